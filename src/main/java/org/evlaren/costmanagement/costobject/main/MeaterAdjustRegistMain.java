/*
 * Handles an adjustment voucher whose header value object holds two collections of supply lines.
 * createRegistLine turns the comma-separated supply oids in the request into new lines on one of
 * those collections, skipping supplies already present among the lines not flagged with status 3.
 * showSupply supplies a picker table of all supplies with their measure units. copy clears header
 * and line amounts on a copied voucher. checkCancel reports whether the voucher's cost subject is
 * linked to a progress settlement in status 2 or 3. Results reach the page through addInitData and
 * the activity context.
 */
package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.costobject.vo.MeaterAdjustRegistLineHVO;
import org.evlaren.costmanagement.costobject.vo.MeaterAdjustRegistLineVO;
import org.evlaren.costmanagement.costobject.vo.MeaterAdjustRegistVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.web.taglib.data.TableTitle;

public class MeaterAdjustRegistMain extends PHdVoucherMain implements
		IMeaterAdjustRegistMain {
	
	public String getDetailProperty(){
		// Names both detail collections in one comma-separated string; createRegistLine fills
		// these same two properties.
		return "meaterAdjustRegistLine,meaterAdjustRegistLineH";
	}
	
	/**
	 * The two custom action codes map to results of the same name; any other code falls back to
	 * the inherited mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("showSupply".equals(action.getCode()))
			return "showSupply";
		else if ("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}
	
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		MeaterAdjustRegistVO vo = (MeaterAdjustRegistVO)getValueObject();
		String component = getParameter("component");
		// Only the cost subject prompt gets a project filter, and it reads
		// vo.getProject().getOid(), so a project must already be set on the voucher; other
		// components use the inherited query setup.
		if(component != null && component.equals("costSubject")){
			Map m = new HashMap();
			m.put("project", vo.getProject());
			getBfpActivityContext().put("promptParam", m);
			// quotes are doubled so the oid stays a literal inside the query
			String projectOid = String.valueOf(vo.getProject().getOid()).replace("'", "''");
			// Limits the prompt to leaf account lines of this project whose parent has newVer=1.
			String pWhere = " and  ProjectAccountLineVO.project.oid='"+projectOid+"' "+"and ProjectAccountLineVO.leaf=1 and ProjectAccountLineVO.parent.newVer=1 ";
			getBfpActivityContext().put("promptParamCustomWhere", pWhere);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue",true);
	}
	
	public void execAction(MAction action) throws BfpException{
		super.execAction(action);
	}
	
	public void modify() throws BfpException{
		super.modify();
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MeaterAdjustRegistVO vo = (MeaterAdjustRegistVO) super.createNewValueObject();
		// A new voucher starts with the current user's staff as gestor and the current year and
		// month.
		vo.setGestor(getUser().getStaff());
		
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		
		int currentYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so March gives 2 + 1 = 3 and the stored month ranges
		// from 1 to 12.
		int currentMonth = c.get(Calendar.MONTH)+1;

		vo.setYear(currentYear);
		vo.setMonth(currentMonth);
		return vo;
	}
	
	public void createRegistLine() throws BfpException {
		setUiEvent(true);
		String detailCode = getParameter("detailCode");
		String detailOid = getParameter("detailOid");
		String oids = "";
		MeaterAdjustRegistVO vo = (MeaterAdjustRegistVO)getValueObject();
		// detailOid must be present, since it is split without a null check; empty entries such as
		// the middle one in a,,b are skipped.
		String[] datas = detailOid.split(",");
		for (int i = 0; i < datas.length; i++) {
			String detail = datas[i];
			if (detail == null || "".equals(detail))
				continue;
			// quotes are doubled so the oid stays a literal inside the query
			oids += "'" + detail.replace("'", "''") + "',";
		}
		// Drops the trailing comma, so a,b becomes 'a','b'. If no oid was given, no query is run
		// and no lines are added.
		if (oids != null && !"".equals(oids))
			oids = oids.substring(0, oids.length() - 1);
		String hql = " from SupplyVO su where su.oid in (" + oids + ")";
		// coms stays null when no oid remains, and every insert loop below is guarded by coms !=
		// null, so nothing is added.
		List<SupplyVO> coms = null;
		if (!"".equals(oids))
			coms = (List<SupplyVO>) InvokeCtrlService("findByHQL",
					hql, String.class);

		// A detailCode of meaterAdjustRegistLine fills the first collection; any other value, null
		// included, fills the H collection.
		if ("meaterAdjustRegistLine".equals(detailCode)) {
			Collection<MeaterAdjustRegistLineVO> lines = vo
					.getMeaterAdjustRegistLine();
			int index = 1;
			if (lines != null && !lines.isEmpty()) {
				Set ls = new HashSet();
				for (final MeaterAdjustRegistLineVO line : lines) { // 这个列表已经剔除了删除标志的物资
					// Lines with oprStatus 3 are left out of both the duplicate check and the
					// count that numbering starts from.
					if (line.getOprStatus() != 3)
						ls.add(line);
				}
				// Numbering continues after the kept lines: with four lines, one of them in status
				// 3, index becomes 3 and the first new line gets 4.
				index = ls.size();
				if(coms!=null){
					for (final SupplyVO su : coms) {
						// fetchFirst evaluates the expression string against the kept lines; a
						// supply whose oid already equals a line's product oid is not added a
						// second time.
						if (CollectionUtils.fetchFirst(ls, "'" + su.getOid()
								+ "'.equals(product.oid)") == null) {
							// Each new line gets a generated oid from the user's connection, the
							// supply as product, the supply's unit, status 1 and the current time.
							MeaterAdjustRegistLineVO PlanFrontTaskLine = (MeaterAdjustRegistLineVO) createNewDetailValueObject(getMClass(new MeaterAdjustRegistLineVO()
									.getMClassCode()));
							PlanFrontTaskLine
									.setOid(ObjectIdGenerator
											.generateId(ServiceContext
													._singleton()
													.getConnection(
															getLoginNo())));
							index++;
							PlanFrontTaskLine.setIndex(index);
							PlanFrontTaskLine.setProduct(su);
							PlanFrontTaskLine.setOprStatus((short) 1);
							PlanFrontTaskLine.setUnit(su.getMeasureUnits());
							PlanFrontTaskLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
							// No setter is called on this path, so the new lines reach the voucher
							// only through the collection that the getter returned.
							lines.add(PlanFrontTaskLine);
						}
					}
				}
			}else{
				// With no existing lines, a fresh set is numbered from 1 and stored on the voucher
				// only when supplies were found.
				lines = new HashSet();
				if(coms!=null){
					for (final SupplyVO su : coms) {
						MeaterAdjustRegistLineVO PlanFrontTaskLine = (MeaterAdjustRegistLineVO) createNewDetailValueObject(getMClass(new MeaterAdjustRegistLineVO()
								.getMClassCode()));
						PlanFrontTaskLine
								.setOid(ObjectIdGenerator
										.generateId(ServiceContext
												._singleton()
												.getConnection(
														getLoginNo())));
						PlanFrontTaskLine.setIndex(index++);
						PlanFrontTaskLine.setProduct(su);
						PlanFrontTaskLine.setOprStatus((short) 1);
						PlanFrontTaskLine.setUnit(su.getMeasureUnits());
						PlanFrontTaskLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						lines.add(PlanFrontTaskLine);
					}
					vo.setMeaterAdjustRegistLine(lines);
				}
			}
		} else {
			// Same steps as above, applied to the H collection.
			Collection<MeaterAdjustRegistLineHVO> lines = vo
					.getMeaterAdjustRegistLineH();
			int index = 1;
			if (lines != null && !lines.isEmpty()) {
				Set ls = new HashSet();
				for (final MeaterAdjustRegistLineHVO line : lines) { // 这个列表已经剔除了删除标志的物资
					if (line.getOprStatus() != 3)
						ls.add(line);
				}
				index = ls.size();
				if(coms!=null){
					for (final SupplyVO su : coms) {
						if (CollectionUtils.fetchFirst(ls, "'" + su.getOid()
								+ "'.equals(product.oid)") == null) {
							MeaterAdjustRegistLineHVO PlanFrontTaskLine = (MeaterAdjustRegistLineHVO) createNewDetailValueObject(getMClass(new MeaterAdjustRegistLineHVO()
									.getMClassCode()));
							PlanFrontTaskLine
									.setOid(ObjectIdGenerator
											.generateId(ServiceContext
													._singleton()
													.getConnection(
															getLoginNo())));
							index++;
							PlanFrontTaskLine.setIndex(index);
							PlanFrontTaskLine.setProduct(su);
							PlanFrontTaskLine.setOprStatus((short) 1);
							PlanFrontTaskLine.setUnit(su.getMeasureUnits());
							PlanFrontTaskLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
							lines.add(PlanFrontTaskLine);
						}
					}
				}
			}else{
				lines = new HashSet();
				if(coms!=null){
					for (final SupplyVO su : coms) {
						MeaterAdjustRegistLineHVO PlanFrontTaskLine = (MeaterAdjustRegistLineHVO) createNewDetailValueObject(getMClass(new MeaterAdjustRegistLineHVO()
								.getMClassCode()));
						PlanFrontTaskLine
								.setOid(ObjectIdGenerator
										.generateId(ServiceContext
												._singleton()
												.getConnection(
														getLoginNo())));
						PlanFrontTaskLine.setIndex(index++);
						PlanFrontTaskLine.setProduct(su);
						PlanFrontTaskLine.setOprStatus((short) 1);
						PlanFrontTaskLine.setUnit(su.getMeasureUnits());
						PlanFrontTaskLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						lines.add(PlanFrontTaskLine);
					}
					vo.setMeaterAdjustRegistLineH(lines);
				}
			}
		}
		addInitData("returnValue", true);
	}
	
	public void showSupply() throws SysException {
		// The list rows and the title columns share the aliases oid, uOid, name and uname, so the
		// page can match each column to its row field.
		List lists = getshowSupplyList();
		List title = getshowSupplyTitle();
		getBfpActivityContext().put("showSupplyTitle", title);
		getBfpActivityContext().put("showSupplyList", lists);
	}
	private List getshowSupplyList() throws SysException {
		// The left join keeps supplies that have no measure unit, with null uOid and uname.
		String sql = "select su.foid oid ,su.fname name,unit.foid uOid,unit.fname uname "
			+ "from tSupply su left join tMeasureUnit unit on su.fmeasureunits=unit.foid";
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// Passes Integer.MAX_VALUE as the page size and 1 as the page, with oid as the key
		// argument.
		List list = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
		return list;
	}
	private List getshowSupplyTitle(){
		List titleList = new ArrayList();
		// oid and uOid are hidden columns; only name and uname are shown, each 200 wide with a
		// Chinese caption.
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("uOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("物品信息");
		tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("uname");
		tt.setDisplay("计量单位");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	
	public void copy() throws BfpException {
		// After the inherited copy, the header becomes a new draft: current user as creator and
		// gestor, today's voucher date and create time, zero adjust amount, status 1 and an empty
		// remark.
		super.copy();
		MeaterAdjustRegistVO vo = (MeaterAdjustRegistVO)getValueObject();
		vo.setCreator(getUser());
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setAdjustAmount(BigDecimal.ZERO);
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		vo.setOprStatus((short) 1);
		vo.setRemark("");
		
		Collection<MeaterAdjustRegistLineVO> coll = vo.getMeaterAdjustRegistLine();
		if(coll != null){
			for(MeaterAdjustRegistLineVO line :coll){
				// Each line keeps its product and unit but has quantity, settle price and sum
				// reset to zero.
				line.setNum(BigDecimal.ZERO);
				line.setSettlePrice(BigDecimal.ZERO);
				line.setSum(BigDecimal.ZERO);
			}
		}
		Collection<MeaterAdjustRegistLineHVO> collH = vo.getMeaterAdjustRegistLineH();
		if(collH != null){
			for(MeaterAdjustRegistLineHVO line :collH){
				line.setNum(BigDecimal.ZERO);
				line.setSettlePrice(BigDecimal.ZERO);
				line.setSum(BigDecimal.ZERO);
			}
		}
		
		// The changed copy is registered and then sent back to the page as oprValueObject.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	public void checkCancel() throws BfpException{
		setUiEvent(true);
		String oid = getParameter("oid");
		// quotes are doubled so the oid stays a literal inside the query
		String safeOid = oid == null ? null : oid.replace("'", "''");
		String sql = " select subjectP.fOid from tProjectAccountLine subjectP "+
		" left join tContractProgressSubjectLine proLine on subjectP.fOid=proline.FPROJECTSUBJECT "+
		" left join tContractProgressSettlement proSet on proLine.fParent=proSet.fOid "+
		" where proSet.fStatus in (2,3) "+
		" and subjectP.fOid in(" +
		" select fcostSubject from tMeaterAdjustRegist "+
		" where fOid='"+safeOid+"'" +" )";
		List coms = (List) InvokeCtrlService("findBySQL", sql, String.class);
		// returnValue is true only when the voucher's cost subject has at least one progress
		// settlement in status 2 or 3.
		if(coms==null ||coms.isEmpty() || coms.size() == 0){
			addInitData("returnValue",false);
		}else{
			addInitData("returnValue",true);
		}
	}
}
