/*
 * Handles the material-arrival check voucher on top of the inherited voucher lifecycle. It narrows
 * the picker queries, builds check lines from the selected deposit bills, checks quantities on
 * save and splits an amount across contract products. The header object carries oddNumber, a
 * purchase application, and orderIds, a set of deposit bills. setQeruySchemeParam filters the
 * pickers for each, changApplicationInfo and changOrderIdsInfo react to the choices, and
 * pageDataCheckBySupply fills the check lines. Open quantity for an order and material is worked
 * out as order quantity minus returned quantity minus quantity already checked, with each sum read
 * by SQL. showInformation leaves a showInfo flag in the activity context, and the next
 * initialDetail consumes it to hide empty lines.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

/**
 * 采购管理-物资进场登记
 * 
 */
public class SupplyMaterialsCheckMain extends PSubjectVoucherWithAttachmentMain implements ISupplyMaterialsCheckMain,IPHdVoucherEditMain,IAssignMain {
	@Override
	protected void write(String value) {
		super.write(value);
	}

	/**
	 * Comma-separated names of the two detail collections the framework loads for this voucher;
	 * getEditDetailProperty returns the same pair, so viewing and editing use the same lines.
	 */
	public String getDetailProperty() {
		return "supplyMaterialsCheckLine,supplyMaterialsCheckSubjectLine";
	}

	@Override
	public String getEditDetailProperty() {
		return "supplyMaterialsCheckLine,supplyMaterialsCheckSubjectLine";
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			SupplyMaterialsCheckVO valueObject = (SupplyMaterialsCheckVO) super.getValueObject();
		}
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Maps the two custom action codes to result names. After changApplicationInfo the page goes
	 * back to the "mntInput" result; any other code falls through to the inherited mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		if("changApplicationInfo".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	/**
	 * Post-processes the detail grid data only when the requested property is the check-line
	 * table. Other properties keep whatever the inherited initialDetail produced.
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// A missing parameter becomes an empty string, so the equals test below is simply false
		// instead of failing.
		String propertyStr = getParameter("property") == null ? "" : getParameter("property").toString();
		if (StringUtils.isNotEmpty(propertyStr) && "supplyMaterialsCheckLine".equals(propertyStr)) {
			Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			// The showInfo flag is set only by showInformation. In that read-only view, lines
			// whose checkNumber compares equal to zero and that are not flagged differentNumber
			// are hidden. For example, a line with checkNumber 0.00 and differentNumber false is
			// dropped, while 0.00 with differentNumber true stays.
			if (getBfpActivityContext().get("showInfo") != null) {
				// The filtering works on a copy of the grid collection, and the copy is what gets
				// published as detailTableData.
				List detailTableData = new ArrayList<>(dataList);
				for (Iterator it = detailTableData.iterator(); it.hasNext();) {
					SupplyMaterialsCheckLineVO line = (SupplyMaterialsCheckLineVO) it.next();
					if (line != null && line.getCheckNumber().compareTo(BigDecimal.ZERO) == 0 && !line.isDifferentNumber()) {
						it.remove();
					}
				}
				// The flag is removed once it has been used, so a later edit load of the same
				// activity shows all lines again.
				getBfpActivityContext().remove("showInfo");
				addInitData("detailTableData", detailTableData);
				return;
			} 
			// Outside the read-only view, only rows whose oprStatus is 3 are filtered out. When
			// dataList is null nothing is published and the inherited data stands.
			if (dataList != null){
				List detailTableData = new ArrayList<>(dataList);
				for (Iterator it = detailTableData.iterator(); it.hasNext();) {
					DetailValueObject line = (DetailValueObject) it.next();
					// 去掉已标记删除的行
					if (line != null && line.getOprStatus() == 3) {
						it.remove();
					}	
				}
				addInitData("detailTableData", detailTableData);
				return;
			}
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) super.createNewValueObject();
		// 默认填充
		vo.setGestor(getUser()==null ? null : getUser().getStaff());
		vo.setDept(getUser()==null ? null : getUser().getStaff()==null ? null : getUser().getStaff().getDepartment());
		// Builds a java.sql.Date from the current instant, so the time part is dropped on the
		// database date column.
		vo.setVoucherDate(new Date(Calendar.getInstance().getTimeInMillis()));
		return vo;
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
	}

	@Override
	public IBfpQueryMain getQueryMain() {
		BfpQueryMain queryMain = null;
		return super.getQueryMain();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The grid data is parsed before the component check, so both custom branches and the
		// inherited fallback see the submitted rows.
		setUiEvent(true);
		parseJqGridDatas();
		String component = getParameter("component");
		// Application picker: keeps status-3 purchase applications where at least one line still
		// has open quantity and which have a matching deposit bill. The result goes to the picker
		// as an extra HQL where-fragment under promptParamCustomWhere.
		if (StringUtils.isNotEmpty(component) && component.equals("oddNumber")) {
			String oids="";
			// Every application line whose parent application has status 3 is examined one by one,
			// and each line issues up to three SQL queries.
			List<SupplyApplicationLineVO> applicationLineList = findByHQL("from SupplyApplicationLineVO a where a.parent.status=3");
			if(CollectionUtil.isNotEmpty(applicationLineList)){
				for (SupplyApplicationLineVO supplyApplicationLineVO : applicationLineList) {
					// Total returned quantity for this application and material code, taken from
					// status-3 return vouchers. The isnull wrappers make an empty match come back
					// as 0 instead of null.
					List<List<BigDecimal>> unsubscribeList =findBySQL(new StringBuilder("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a left join TSupplyUnsubscribe b on a.fparent=b.fOid where b.fpurchaseOrderNumber='").append(supplyApplicationLineVO.getParent().getOid()).append("' and a.fcode = '").append(supplyApplicationLineVO.getCode().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
					BigDecimal unsubscribeNum=BigDecimal.ZERO;
					if (CollectionUtil.isNotEmpty(unsubscribeList)) {
						unsubscribeNum = unsubscribeNum.add(unsubscribeList.get(0).get(0));
					}
					
					// Total already checked for this application and material across status-3
					// check vouchers. It is matched on the header's oddNumber column, whereas the
					// deposit-bill branch below matches on the line's column.
					List<List<BigDecimal>> totalCheckedNumList = findBySQL(new StringBuilder("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where b.foddNumber='").append(supplyApplicationLineVO.getParent().getOid()).append("' and a.fsupplyInfo='").append(supplyApplicationLineVO.getCode().getOid()).append("' and b.fstatus = ").append(3).toString());
					BigDecimal totalCheckedNum=BigDecimal.ZERO;
					if (CollectionUtil.isNotEmpty(totalCheckedNumList)) {
						totalCheckedNum = totalCheckedNum.add(totalCheckedNumList.get(0).get(0));
					}
					// The test uses float values. With applicationNum 100, returned 10 and checked
					// 90, 100 <= 100 holds and the line still qualifies; with checked 91 it does
					// not.
					if(unsubscribeNum.add(totalCheckedNum).floatValue()<= supplyApplicationLineVO.getApplicationNum().floatValue()){
						// Besides the quantity test, the application needs at least one status-3
						// deposit bill referencing it whose supplyBillStatus is 1 or 2.
						List orderList=findBySQL(new StringBuilder("select * from TSupplyDepositBill a where a.fsupplyVoucherID='").append(supplyApplicationLineVO.getParent().getOid()).append("' and a.fStatus=").append(3).append(" and a.fsupplyBillStatus in (").append(1).append(",").append(2).append(")").toString());
						if (CollectionUtil.isNotEmpty(orderList)) {
							// An application with several qualifying lines is appended once per
							// line. Duplicate oids in the IN list do not change which rows match.
							oids+="'"+supplyApplicationLineVO.getParent().getOid()+"',";
						}
					}
				}
				// Drops the trailing comma. When no application qualifies, the quoted empty
				// literal keeps the IN clause well-formed.
				if (StringUtils.isNotEmpty(oids)) {
					oids=oids.substring(0,oids.length()-1);
				}else {
					oids="''";
				}
				// This wrapping runs only when some status-3 application lines exist. With none,
				// oids stays empty and the picker is filtered by status alone.
				oids = new StringBuilder(" and SupplyApplicationVO.oid in (").append(oids).append(")").toString();
			}
			String hql = new StringBuilder(" and SupplyApplicationVO.status=3").append(oids).append(" order by SupplyApplicationVO.createTime desc").toString();
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		}else if (StringUtils.isNotEmpty(component) && component.equals("orderIds")) {
			SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) getValueObject();
			// The deposit bills are looked up through the selected application, so picking bills
			// before an application raises an error.
			if(vo == null || vo.getOddNumber() == null) {
				throw new BfpException("请先选择材料采购申请单！");
			}
			List<SupplyDepositBillVO> bvo=findByHQL(new StringBuilder("from SupplyDepositBillVO a where a.status=3 and a.supplyVoucherID.oid='").append(vo.getOddNumber().getOid()).append("' ").toString());
			// 采购任务ID
			String oids="";
			if (CollectionUtils.isNotEmpty(bvo)) {
				for (SupplyDepositBillVO bill : bvo) {
					String hql=new StringBuilder(" from SupplyDepositBillLineVO billLineVO where billLineVO.parent.oid = ('").append(bill.getOid()).append("')").toString();
					List<SupplyDepositBillLineVO> dbVo = findByHQL(hql);
					if (CollectionUtil.isNotEmpty(dbVo)) {
						// The label sits on the line loop, so break OUTER only stops scanning the
						// current bill once it has qualified. The scan then moves on to the next
						// bill, and each bill is listed at most once.
						OUTER: for (SupplyDepositBillLineVO billLineVO : dbVo) {
							// Any check line for this order and material flagged differentNumber=1
							// makes this bill line ineligible, whatever its quantities.
							List list=findByHQL(new StringBuilder(" from SupplyMaterialsCheckLineVO a where a.oddNumber='").append(billLineVO.getParent_2().getOid()).append("' and a.supplyInfo='").append(billLineVO.getSupply().getOid()).append("' and a.differentNumber=1 ").toString());
							if (CollectionUtil.isNotEmpty(list)) { // 该采购订单状态已更改为存在异常
								continue;
							}
							List<List<BigDecimal>> unsubscribeList =findBySQL(new StringBuilder("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a left join TSupplyUnsubscribe b on a.fparent=b.fOid where b.forderNumber='").append(billLineVO.getParent_2().getOid()).append("' and a.fcode = '").append(billLineVO.getSupply().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
							BigDecimal unsubscribeNum=BigDecimal.ZERO;
							if (CollectionUtil.isNotEmpty(unsubscribeList)) {
								unsubscribeNum = unsubscribeNum.add(unsubscribeList.get(0).get(0));
							}
							// Here the checked total is matched on the check line's own oddNumber
							// column, which refers to the order (parent_2), not the application.
							List<List<BigDecimal>> totalCheckedNumList = findBySQL(new StringBuilder("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foddNumber='").append(billLineVO.getParent_2().getOid()).append("' and a.fsupplyInfo='").append(billLineVO.getSupply().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
							BigDecimal totalCheckedNum=BigDecimal.ZERO;
							if (CollectionUtil.isNotEmpty(totalCheckedNumList)) {
								totalCheckedNum = totalCheckedNum.add(totalCheckedNumList.get(0).get(0));
							}
							BigDecimal checkNum =  BigDecimal.ZERO;			
							// A bill line counts as fully covered when billSum equals returned
							// plus checked as floats. For example, billSum 50 with 5 returned and
							// 45 checked is skipped, while 44 checked leaves 1 open and qualifies
							// the bill.
							if(billLineVO.getBillSum().floatValue()==unsubscribeNum.add(totalCheckedNum).floatValue()){
								continue;
							}
							oids+="'"+bill.getOid()+"',";
							break OUTER;
						}
					}
				}
			}
			// Same list finishing as the application branch: an empty result becomes a quoted
			// empty literal, otherwise the trailing comma is cut.
			if (StringUtils.isEmpty(oids)) {
				oids="''";
			}else {
				oids=oids.substring(0,oids.length()-1);
			}
			// The fragment starts with "and" and carries its own ordering by applyDate, newest
			// first.
			String where = new StringBuilder("and SupplyDepositBillVO.oid in (").append(oids).append(") order by SupplyDepositBillVO.applyDate desc").toString();
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}else{
			super.setQeruySchemeParam();
		}
		// Set for all three branches, including the inherited fallback.
		addInitData("returnValue", "true");
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		// Line totals are refreshed on the loaded voucher before it is registered as the operation
		// object, so the edit form shows current returned and checked totals.
		SupplyMaterialsCheckVO vo=(SupplyMaterialsCheckVO) getValueObject();
		queryTotalCheckNumber(getValueObject(), null);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}
	@Override
	public void showInformation() throws BfpException {
		// Loads the voucher read-only, refreshes the line totals and sets the showInfo flag that
		// initialDetail uses to hide zero lines.
		super.showInformation();
		SupplyMaterialsCheckVO vo=(SupplyMaterialsCheckVO) getValueObject();
		vo.getOrderId();
		queryTotalCheckNumber(getValueObject(), "showInformation");
		getBfpActivityContext().put("showInfo", true);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		return super.getTableMUIItem(property);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Only when an application is chosen: the demand name and construction unit are copied
		// from it onto the current value object, and checkSave runs on the object being saved.
		// Without an application the voucher is saved with no quantity checks.
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) getValueObject();
		if(vo != null && vo.getOddNumber() != null) {
			vo.setDemandName(vo.getOddNumber().getName());
			vo.setConstructionUnit(vo.getOddNumber().getContractPart());
			checkSave(bfpValueObject);
		}
		return super.save(bfpValueObject);
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		super.saveDetail(detailValueObject);
	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) getValueObject();
		vo.getSupplyMaterialsCheckLine();
		super.remove(bfpValueObject);
	}
	/**
	 * 选择采购申请单后，填充需求名称、建设合同、施工单位及验收日期
	 */
	public void changApplicationInfo() throws BfpException{
		// With an application chosen, the demand name, construction contract and construction unit
		// are copied from it, and the check date is set to now. With none, those fields and the
		// check date are cleared. Project and company are written back unchanged in both cases.
		// The form is then re-registered and the edit UI rebuilt.
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) getValueObject();
		if(vo != null){
			if(vo.getOddNumber() != null){
				vo.setDemandName(vo.getOddNumber() == null ? "" : vo.getOddNumber().getName());
				vo.setConstructionContract(vo.getOddNumber() == null ? null : vo.getOddNumber().getContract());
				vo.setConstructionUnit(vo.getOddNumber() == null ? null: vo.getOddNumber().getContractPart());
				vo.setProject(vo.getProject());
				vo.setCompany(vo.getCompany());
				Timestamp ts = new Timestamp(System.currentTimeMillis());
				vo.setCheckDate(ts);
			}else{
				vo.setDemandName(null);
				vo.setConstructionContract(null);
				vo.setConstructionUnit(null);
				vo.setProject(vo.getProject());
				vo.setCompany(vo.getCompany());
				vo.setCheckDate(null);
			}
		}
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	public void changOrderIdsInfo() throws BfpException{
		// Runs when the deposit-bill selection changes. All selected bills must share one
		// contractPartA, taken as the first bill's in the set's iteration order.
		setUiEvent(true);
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) getValueObject();
		if(vo != null){
			if(vo.getOrderIds() != null){
				Set<SupplyDepositBillVO> orderids = vo.getOrderIds();
				List<SupplyDepositBillVO> list = new ArrayList<>(orderids);
				String contractPartA="";
				if (list.get(0).getContractPartA() != null) {
					contractPartA = list.get(0).getContractPartA().getOid();
				}
				for (SupplyDepositBillVO bill : orderids) {
					// Bills with a null contractPartA are not compared. Any bill whose party oid
					// differs from the first one clears the selection, the supplier and the lines,
					// and reports "false".
					if(bill.getContractPartA() != null && !contractPartA.equals(bill.getContractPartA().getOid())){
						//如果供应商不同
						vo.setOrderIds(null);
						vo.setContractPartA(null);
						vo.setSupplyMaterialsCheckLine(null);
						addInitData("oprValueObject", vo);
						addInitData("returnValue", "false");
						// The mismatch path returns without calling enrollOprValueObject; only the
						// cleared object is passed back as init data.
						return;
					}
				}
				// On success, returnValue carries the supplier name, or an empty string when the
				// first bill has no party. The check lines are then rebuilt from the bills.
				addInitData("returnValue", list.get(0).getContractPartA() == null ? "" : list.get(0).getContractPartA().getName());
				//根据订单id查询出所有的供应商,材料清单
				vo.setContractPartA(list.get(0).getContractPartA());
				Collection<SupplyMaterialsCheckLineVO> lineVoList=pageDataCheckBySupply(vo);
				vo.setSupplyMaterialsCheckLine(lineVoList);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				return;
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	/**
	 * 根据所选的订单id,查询出当前采购订单下的所有的材料清单及供应商
	 * @param vo
	 */
	private List<SupplyDepositBillLineVO> findMaterialsByOid(SupplyMaterialsCheckVO vo) throws BfpException{
		// Loads every line of all selected deposit bills in a single HQL query, ordered by line
		// index. An empty or null selection returns an empty list without querying.
		Set<SupplyDepositBillVO> orderids = vo.getOrderIds();
		if (orderids == null || orderids.isEmpty()) {
			return new ArrayList<SupplyDepositBillLineVO>();
		}
		String orderid = "";
		for (SupplyDepositBillVO bill : orderids) {
			orderid += "'" + bill.getOid() + "',";
		}
		orderid = orderid.substring(0, orderid.length() - 1);
		String hql = new StringBuilder(" from SupplyDepositBillLineVO billLineVO where billLineVO.parent.oid in (").append(orderid).append(") order by billLineVO.index").toString();
		List<SupplyDepositBillLineVO> list = findByHQL(hql);
		return list;
	}
	/**
	 * 根据选中的订单id查询出所有的材料及合同量
	 */
	private Collection<SupplyMaterialsCheckLineVO> pageDataCheckBySupply(SupplyMaterialsCheckVO vo) throws BfpException{
		// Builds one check line per open order line of the selected bills. The result is a
		// HashSet, so iteration order does not follow the index values assigned here.
		Collection<SupplyMaterialsCheckLineVO> lineVoList=new HashSet<SupplyMaterialsCheckLineVO>();
		List<SupplyDepositBillLineVO> lineList=findMaterialsByOid(vo);
		if (CollectionUtil.isNotEmpty(lineList)) {
			int i=1;
			for (SupplyDepositBillLineVO billLineVO : lineList) {
				SupplyMaterialsCheckLineVO lineVo = new SupplyMaterialsCheckLineVO();
				// Order lines already flagged differentNumber=1 on any check line are left out
				// entirely.
				List list=findByHQL(new StringBuilder(" from SupplyMaterialsCheckLineVO a where a.oddNumber='").append(billLineVO.getParent_2().getOid()).append("' and a.supplyInfo='").append(billLineVO.getSupply().getOid()).append("' and a.differentNumber=1 ").toString());
				if (CollectionUtil.isNotEmpty(list)) {
					continue;
				}
				
				if (billLineVO.getParent_2()!=null) {
					lineVo.setOddNumber(billLineVO.getParent_2());
					lineVo.setSupplier(billLineVO.getParent_2().getContractPartA());
				}
				lineVo.setCode(billLineVO.getCode());
				lineVo.setName(billLineVO.getName());
				lineVo.setType(billLineVO.getSupplyType());
				lineVo.setUnit(billLineVO.getMeasureUnits());
				lineVo.setModel(billLineVO.getSpecification());
				// The order quantity is taken from the bill line's billSum, and the price is
				// carried over for the amount worked out in checkSave.
				lineVo.setOrderNumber(billLineVO.getBillSum());
				lineVo.setBillPrice(billLineVO.getBillPrice());
				
				List<List<BigDecimal>> unsubscribeList =findBySQL(new StringBuilder("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a left join TSupplyUnsubscribe b on a.fparent=b.fOid where b.forderNumber='").append(billLineVO.getParent_2().getOid()).append("' and a.fcode = '").append(billLineVO.getSupply().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
				BigDecimal unsubscribeNum=BigDecimal.ZERO;
				if (CollectionUtil.isNotEmpty(unsubscribeList)) {
					unsubscribeNum = unsubscribeNum.add(unsubscribeList.get(0).get(0));
				}
				lineVo.setUnsubscribeNum(unsubscribeNum);
				
				
				List<List<BigDecimal>> totalCheckedNumList = findBySQL(new StringBuilder("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foddNumber='").append(billLineVO.getParent_2().getOid()).append("' and a.fsupplyInfo='").append(billLineVO.getSupply().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
				BigDecimal totalCheckedNum=BigDecimal.ZERO;
				if (CollectionUtil.isNotEmpty(totalCheckedNumList)) {
					totalCheckedNum = totalCheckedNum.add(totalCheckedNumList.get(0).get(0));
				}
				lineVo.setTotalCheckNumber(totalCheckedNum);
				BigDecimal checkNum = BigDecimal.ZERO;
				// The suggested check quantity is what is still open. For example, order 100,
				// returned 10 and checked 30 give 60. Both sums count only status-3 vouchers.
				checkNum = lineVo.getOrderNumber().subtract(unsubscribeNum).subtract(totalCheckedNum);
				lineVo.setCheckNumber(checkNum);
				lineVo.setSupplyInfo(billLineVO.getSupply());
				lineVo.setOddNumber(billLineVO.getParent_2());
				// The index is set before the coverage test but i grows only for kept lines. Kept
				// lines are therefore numbered 1, 2, 3 with no gaps, and a skipped line's number
				// is reused.
				lineVo.setIndex(i);
				// Lines whose order quantity equals returned plus checked (compared as floats) are
				// fully covered and are not offered.
				if(lineVo.getOrderNumber().floatValue()==unsubscribeNum.add(totalCheckedNum).floatValue()){
					continue;
				}
				i++;
				lineVoList.add(lineVo);
			}
		}
		// When the voucher already exists, its saved check lines replace the freshly built ones
		// for the same order and material.
		if (vo.getOid() != null) {
			// 非新增界面
			Set<SupplyDepositBillVO> orderids = vo.getOrderIds();
			String orderid = "";
			for (SupplyDepositBillVO bill : orderids) {
				orderid += "'" + bill.getOid() + "',";
			}
			orderid = orderid.substring(0, orderid.length() - 1);
			// 获取本单已有的验收登记明细
			String hql = new StringBuilder(" from SupplyMaterialsCheckLineVO CheckLineVO where CheckLineVO.parent.oid='").append(vo.getOid()).append("'").toString();
			List<SupplyMaterialsCheckLineVO> checkLinelist = findByHQL(hql);
			if (CollectionUtil.isNotEmpty(checkLinelist)) {
				for (SupplyMaterialsCheckLineVO checkLineVO : checkLinelist) {
					List<List<BigDecimal>> unsubscribeList =findBySQL(new StringBuilder("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a left join TSupplyUnsubscribe b on a.fparent=b.fOid where b.forderNumber='").append(checkLineVO.getOddNumber().getOid()).append("' and a.fcode = '").append(checkLineVO.getSupplyInfo().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
					BigDecimal unsubscribeNum=BigDecimal.ZERO;
					if (CollectionUtil.isNotEmpty(unsubscribeList)) {
						unsubscribeNum = unsubscribeNum.add(unsubscribeList.get(0).get(0));
					}
					checkLineVO.setUnsubscribeNum(unsubscribeNum);
					
					// Excluding this line's own oid means totalCheckNumber counts only other check
					// lines. For example, order 100, returned 10 and 30 checked elsewhere make
					// checkNumber 60, replacing the saved quantity.
					List<List<BigDecimal>> totalCheckedNumList = findBySQL(new StringBuilder("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foddNumber='").append(checkLineVO.getOddNumber().getOid()).append("' and a.fsupplyInfo='").append(checkLineVO.getSupplyInfo().getOid()).append("'").append(" and a.foid !='").append(checkLineVO.getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
					BigDecimal totalCheckedNum=BigDecimal.ZERO;
					if (CollectionUtil.isNotEmpty(totalCheckedNumList)) {
						totalCheckedNum = totalCheckedNum.add(totalCheckedNumList.get(0).get(0));
					}
					checkLineVO.setTotalCheckNumber(totalCheckedNum);
					// A saved line whose order is fully covered by returns and other checks is
					// neither added nor used to displace a fresh line for the same key.
					if(checkLineVO.getOrderNumber().floatValue()==unsubscribeNum.add(totalCheckedNum).floatValue()){
						continue;
					}
					BigDecimal checkNum = BigDecimal.ZERO;
					checkNum = checkLineVO.getOrderNumber().subtract(unsubscribeNum).subtract(totalCheckedNum);
					checkLineVO.setCheckNumber(checkNum);
					// Only unsaved lines (oid null) with the same order oid and supply oid are
					// removed. Each key then ends up with the saved line in place of the generated
					// one.
					for (Iterator<SupplyMaterialsCheckLineVO> it = lineVoList.iterator(); it.hasNext();) {
						SupplyMaterialsCheckLineVO fresh = it.next();
						if (fresh.getOid() == null && fresh.getOddNumber().getOid().equals(checkLineVO.getOddNumber().getOid())
								&& fresh.getSupplyInfo().getOid().equals(checkLineVO.getSupplyInfo().getOid())) {
							it.remove();
						}
					}
					lineVoList.add(checkLineVO);
				}
			} else {
				return lineVoList;
			}
		}else{
			return lineVoList;
		}
		return lineVoList;
	}

	//保存的时候做判断
	private void checkSave(IBfpValueObject valueObject) throws BfpException{
		// Validates the lines before saving and works out the voucher's total amount. It throws
		// when the line list is empty, when every checkNumber is zero, or when a line would push
		// its order over billSum.
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) valueObject;
		List<SupplyDepositBillLineVO> lineList=findMaterialsByOid(vo);
		//采购订单数量map集合
		Map<String, SupplyDepositBillLineVO> map = new HashMap<>();
		if(CollectionUtil.isNotEmpty(lineList)){
			for (SupplyDepositBillLineVO supplyDepositBillLineVO : lineList) {
				String mapString=supplyDepositBillLineVO.getParent_2().getOid()+"-"+supplyDepositBillLineVO.getSupply().getOid();
				//采购订单订购数量
				map.put(mapString, supplyDepositBillLineVO);
			}
		}
		Collection<SupplyMaterialsCheckLineVO> lineVOs = vo.getSupplyMaterialsCheckLine();
		if(CollectionUtil.isNotEmpty(lineVOs)){
			// 各项验收数量全部为0时不允许保存
			Boolean resBoolea = true;
			BigDecimal totalAmount = BigDecimal.ZERO;
			for (SupplyMaterialsCheckLineVO supplyMaterialsCheckLineVO : lineVOs) {
				//验收表材料总数
				List<List<BigDecimal>> list = findBySQL(new StringBuilder("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foddNumber='").append(supplyMaterialsCheckLineVO.getOddNumber().getOid()).append("' and a.fsupplyInfo='").append(supplyMaterialsCheckLineVO.getSupplyInfo().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
				//退货表材料总数
				List<List<BigDecimal>> list1 = findBySQL(new StringBuilder("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a left join TSupplyUnsubscribe b on a.fparent=b.fOid where b.forderNumber='").append(supplyMaterialsCheckLineVO.getOddNumber().getOid()).append("' and a.fcode = '").append(supplyMaterialsCheckLineVO.getSupplyInfo().getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
				//本单验收数量
				List<List<BigDecimal>> thisCheckNumberList = findBySQL(new StringBuilder("select ISNULL(a.fcheckNumber,0) from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foid='").append(supplyMaterialsCheckLineVO.getOid()).append("'").append(" and b.fstatus = ").append(3).toString());
				// The line's own stored quantity, counted only while its voucher has status 3, is
				// subtracted below. This keeps the stored quantity from being counted twice: once
				// in the status-3 total and once as the new value.
				BigDecimal thisCheckNumber = BigDecimal.ZERO;
				BigDecimal listNum=BigDecimal.ZERO;
				BigDecimal list1Num=BigDecimal.ZERO;
				if(CollectionUtil.isNotEmpty(list)){
					listNum=listNum.add(list.get(0).get(0));
				}
				if(CollectionUtil.isNotEmpty(list1)){
					list1Num=list1Num.add(list1.get(0).get(0));
				}
				if (CollectionUtil.isNotEmpty(thisCheckNumberList)) {
					thisCheckNumber = thisCheckNumber.add(thisCheckNumberList.get(0).get(0));
				}
				String mapString=supplyMaterialsCheckLineVO.getOddNumber().getOid()+"-"+supplyMaterialsCheckLineVO.getSupplyInfo().getOid();
				// Only lines whose key is in the selected bills and which are not flagged
				// differentNumber are bounded. With billSum 100, new check 40, status-3 total 70
				// (including 20 stored for this line), returned 5 and own stored 20, the sum is
				// 40+70+5-20=95 and the save passes; a new check of 50 gives 105 and throws.
				if(map.containsKey(mapString)&&supplyMaterialsCheckLineVO.isDifferentNumber()==false){
					if(map.get(mapString).getBillSum().floatValue()<supplyMaterialsCheckLineVO.getCheckNumber().add(listNum).add(list1Num).subtract(thisCheckNumber).floatValue()){
						throw new BfpException("材料登记验收总数量超过订单有效总数量，请检查各项验收数量！");
					}
				}
				if(supplyMaterialsCheckLineVO.getCheckNumber().floatValue() != BigDecimal.ZERO.floatValue()){
					resBoolea = false;
				}
				// The price comes from the first bill line matching this material and order. Lines
				// with no match add nothing to the total.
				List<SupplyDepositBillLineVO> billLineVOs=findByHQL(new StringBuilder("from SupplyDepositBillLineVO a where a.supply.oid='").append(supplyMaterialsCheckLineVO.getSupplyInfo().getOid()).append("' and a.parent='").append(supplyMaterialsCheckLineVO.getOddNumber().getOid()).append("'").toString());
				if(CollectionUtil.isNotEmpty(billLineVOs)){
					// The amount is rounded half-up to 2 places after each addition. For example,
					// 3 × 12.345 adds 37.035, which is stored as 37.04 before the next line is
					// added.
					totalAmount = totalAmount.add(supplyMaterialsCheckLineVO.getCheckNumber().multiply(billLineVOs.get(0).getBillPrice()));
					totalAmount = totalAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
				}
				// The total is written after every line, so the value left after the loop is the
				// full sum.
				vo.setTotalAmount(totalAmount);
			}
			if(resBoolea){
				throw new BfpException("请检查各项验收数量，不能全部为0！");
			}
		}else{
			throw new BfpException("材料验收项，不能为空！");
		}
		
	}
	/**
	 * 查询时，计算出退货总数量和验收总数量
	 * @param valueObject
	 * @throws BfpException 
	 */
	private void queryTotalCheckNumber(IBfpValueObject valueObject, String lastStr) throws BfpException {
		// Refreshes each line's returned and checked totals and replaces the line collection with
		// a new HashSet. A voucher with no lines ends with an empty set.
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) valueObject;
		Collection<SupplyMaterialsCheckLineVO> checkLineVOs = vo.getSupplyMaterialsCheckLine();
		Collection<SupplyMaterialsCheckLineVO> resLines = new HashSet<>();
		if (CollectionUtil.isNotEmpty(checkLineVOs)) {
			String lastSql = "";
			// The status-3 filter is applied only when this voucher itself has status 3. Otherwise
			// the sums include check and return vouchers of any status.
			if(3 == vo.getStatus()){
				lastSql = " and b.fstatus = 3";
			}
			for (SupplyMaterialsCheckLineVO vo2 : checkLineVOs) {
				// 该行最新验收总数量
				List<List<BigDecimal>> list = findBySQL(new StringBuilder("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foddNumber='").append(vo2.getOddNumber().getOid()).append("' and a.fsupplyInfo='").append(vo2.getSupplyInfo().getOid()).append("'").append(lastSql).toString());
				// 该行最新退货总数量
				List<List<BigDecimal>> list1 = findBySQL(new StringBuilder("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a left join TSupplyUnsubscribe b on a.fparent=b.fOid where b.forderNumber='").append(vo2.getOddNumber().getOid()).append("' and a.fcode = '").append(vo2.getSupplyInfo().getOid()).append("'").append(lastSql).toString());
				
				BigDecimal list1Num = BigDecimal.ZERO;
				if (CollectionUtil.isNotEmpty(list1)) {
					// The value is converted through its string form, and a null first row counts
					// as zero.
					list1Num = list1Num.add(list1.get(0) == null ? BigDecimal.ZERO : new BigDecimal(list1.get(0).get(0) + "") );
				}
				BigDecimal totalCheckNumber = BigDecimal.ZERO;
				if (CollectionUtil.isNotEmpty(list)) {
					BigDecimal aa = list.get(0) == null ? BigDecimal.ZERO : new BigDecimal(list.get(0).get(0) + "");
					totalCheckNumber = totalCheckNumber.add(aa);
				}
				vo2.setUnsubscribeNum(list1Num);
				// The stored totalCheckNumber excludes this line's own quantity. For example, a
				// sum of 80 that includes this line's 20 is stored as 60.
				vo2.setTotalCheckNumber(totalCheckNumber.subtract(vo2.getCheckNumber()));
				resLines.add(vo2);
			}
		}
		vo.setSupplyMaterialsCheckLine(resLines);
	}
	
	@Override
	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	
	/**
	 * 自动分摊工程量、合同金额
	 */
	@Override
	public void productAutoShare(Object vo, String subjectOid,  String productOids, BigDecimal unitPrice,
			BigDecimal number, BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax) throws BfpException {
		// 合同签证变更金额
		assignMoney = (assignMoney == null) ? BigDecimal.ZERO : assignMoney;
		// 暂估收入
		incomeRates = (incomeRates == null) ? BigDecimal.ZERO : incomeRates;
		// 暂估销项税
		inputTax = (inputTax == null) ? BigDecimal.ZERO : inputTax;
		// 不含税金额=暂估金额-销项税
		BigDecimal noTaxAmount = assignMoney.subtract(inputTax).setScale(2, BigDecimal.ROUND_HALF_UP);
		// Splits assignMoney and its tax-free part across the products named in productOids, using
		// the contract's product assignments for the chosen subject line. The split is returned as
		// a JSON array of maps holding product oid, number, unit price, money, tax-free amount and
		// tax.
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList<>();
		SupplyMaterialsCheckVO settle = (SupplyMaterialsCheckVO) vo;
		ContractVO contract = settle.getConstructionContract();

		//根据科目ID获取同一科目分摊详情
		SupplyMaterialsCheckSubjectLineVO _subject = null;
		// Finds the subject line whose oid equals subjectOid. When none matches, _subject stays
		// null, no assignment lines are collected and no returnValue is produced.
		Collection<SupplyMaterialsCheckSubjectLineVO> subjectLines = settle.getSupplyMaterialsCheckSubjectLine();
		for(SupplyMaterialsCheckSubjectLineVO subject:subjectLines) {
			if(subject.getOid().equals(subjectOid)) {
				_subject = subject;
				break;
			}
		}
		//选中记录的条码总数
		int productNum = 0;
		// The count of comma-separated entries decides which matched product takes the remainder.
		// For example, "A,B,C" gives 3.
		productNum = productOids.split(",").length;
		// 不汇总合同变更
		Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = null;
		// The alteration lines are passed as null, so only the contract's own assignment lines are
		// summed.
		Map<String, Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines,_subject);
		if (productData.size()>0) {
			// 获取全部明细的中的金额总和
			BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
			Set<Map.Entry<String, Object[]>> set = productData.entrySet();
			// 遍历Map，访问其属性
			Iterator<Map.Entry<String, Object[]>> it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO)objs[2];
				// Wrapping both sides in commas matches whole entries only. For example,
				// ",A1,A12," contains ",A1," but ",A12," does not match an entry "A1". The match
				// is on the product's name, not its oid.
				if(("," + productOids + ",").contains("," + product.getName() + ",")) {
					totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal)objs[1]);
				}
				
				
			}
			// n counts matched products in map iteration order. The product reached when n equals
			// productNum takes the remainder.
			int n = 1;
			// 循环累加后的总金额
			BigDecimal sumAssignMoney = BigDecimal.ZERO;
			BigDecimal sumContractAssignMoney = BigDecimal.ZERO;
			BigDecimal sumNoTax = BigDecimal.ZERO;
			// 遍历Map，访问其属性
			it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				String productOid = entry.getKey();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO) objs[2];
				if(("," + productOids + ",").contains("," + product.getName() + ",")) {
						//最后一条取剩余金额，其余按比例分摊
					BigDecimal _assignMoney = BigDecimal.ZERO;
					BigDecimal price = BigDecimal.ZERO;
					BigDecimal newNumber = (BigDecimal) objs[0];
					// 不含税金额
					BigDecimal noTax = BigDecimal.ZERO;
					if (n != productNum) {
						//按比例分摊，所选产品合计为零时平均分摊
						BigDecimal shareBase = isBigDecimalZERO(totalProductAssignMoney) ? (BigDecimal) objs[1] : BigDecimal.ONE;
						BigDecimal shareTotal = isBigDecimalZERO(totalProductAssignMoney) ? totalProductAssignMoney : new BigDecimal(productNum);
						_assignMoney = assignMoney.multiply(shareBase).divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
						sumAssignMoney = sumAssignMoney.add(_assignMoney);// 将金额累加
						noTax = noTaxAmount.multiply(shareBase).divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
						sumNoTax = sumNoTax.add(noTax);
					} else {
						// The last product takes what is left, so the shares add up exactly to
						// assignMoney and noTaxAmount despite rounding. If fewer names match than
						// were listed, no product reaches this branch.
						_assignMoney = assignMoney.subtract(sumAssignMoney);
						noTax = noTaxAmount.subtract(sumNoTax);
					}
					Map map = new HashMap<>();
					// 销项税
					BigDecimal tax = _assignMoney.subtract(noTax);
					map.put("inputTax", tax);
					map.put("noTaxAmount", noTax);
					// The unit price is money / number, rounded half-up to 2 places. It stays zero
					// when the summed quantity is null or zero.
					if (newNumber != null && newNumber.compareTo(BigDecimal.ZERO) != 0) {
						price = _assignMoney.divide(newNumber, 2, BigDecimal.ROUND_HALF_UP);
					}
					
					map.put("productStruct", product.getOid());
					map.put("number", newNumber);
					map.put("unitPrice", price);
					map.put("money", _assignMoney);
					comboboxList.add(map);
					n++;
				}
				
			}
		}
		// returnValue is set only when at least one product matched; otherwise the page receives
		// nothing from this call.
		jsonArray = JSONArray.fromObject(comboboxList);
		if (jsonArray == null || jsonArray.size() == 0) {
		} else {
			addInitData("returnValue", jsonArray.toString());
		}
		
	}
	
	/**
	 * Returns true when b is non-null and differs from zero, compared with compareTo so that 0.00
	 * counts as zero. A null b gives false.
	 */
	public boolean isBigDecimalZERO(BigDecimal b){
		if(b!=null && b.compareTo(BigDecimal.ZERO)!=0){
			return true;
		}
		return false;
	}
	
	/**
	 * Collects the contract's product assignment lines that belong to the given subject line, then
	 * sums them per product oid into {number, money, product}. The subject is matched by project
	 * subject when the contract has a project, otherwise by company subject. A null subject line
	 * or a line without the needed subject matches nothing.
	 */
	private Map<String, Object[]> getProductAssignLineData(ContractVO contract,
			Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, SupplyMaterialsCheckSubjectLineVO subjectLine) {
		Map<String, Object[]> productData = new HashMap<String, Object[]>();
		boolean isProjectAccount = true;
		if (contract.getProjectVO() == null) {
			isProjectAccount = false;
		}
		Collection<ContractProductAssignLineVO> contractProductAssignLines = null;
		Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines = null;
		// 1.先汇总合同上的，项目级或公司级
		Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");
		if ((contract_subjectLines != null) && (contract_subjectLines.size() > 0)) {
			for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
				if (isProjectAccount) {
					if (contract_subjectLine != null && subjectLine != null) {
						if ((contract_subjectLine.getProjectSubject() != null)
								&& (subjectLine.getProjectSubject() != null)) {
							if (contract_subjectLine.getProjectSubject().getOid()
									.equals(subjectLine.getProjectSubject().getOid())) {
								Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine
										.getLine("contractProductAssignLine");
								if (contractProductAssignLines2 != null) {
									// The first matching collection is kept as it is, and later
									// matches are appended to it with addAll.
									if (contractProductAssignLines == null) {
										contractProductAssignLines = contractProductAssignLines2;
									} else {
										contractProductAssignLines.addAll(contractProductAssignLines2);
									}
								}
							}
						}
					}
				} else {
					if (contract_subjectLine != null && subjectLine != null) {
						if ((contract_subjectLine.getCompanySubject() != null)
								&& (subjectLine.getCompanySubject() != null)) {
							if (contract_subjectLine.getCompanySubject().getOid()
									.equals(subjectLine.getCompanySubject().getOid())) {
								Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine
										.getLine("contractProductAssignLine");
								if (contractProductAssignLines2 != null) {
									if (contractProductAssignLines == null) {
										contractProductAssignLines = contractProductAssignLines2;
									} else {
										contractProductAssignLines.addAll(contractProductAssignLines2);
									}
								}
							}
						}
					}
				}
			}
		}
		// 再汇总合同变更上的，项目级或公司级
		if (alteration_subjectLines != null && alteration_subjectLines.size() > 0) {
			for (ContractAlterationVSubjectLineVO alterationSubject : alteration_subjectLines) {
				if (isProjectAccount) {
					if (alterationSubject != null && subjectLine != null) {
						if ((alterationSubject.getProjectSubject() != null) && (subjectLine.getProjectSubject() != null)) {
							if (alterationSubject.getProjectSubject().getOid()
									.equals(subjectLine.getProjectSubject().getOid())) {
								Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject
										.getLine("contractAlterationVProductAssign");
								if (alterationProductAssignLines2 != null) {
									if (alterationProductAssignLines == null) {
										alterationProductAssignLines = alterationProductAssignLines2;
									} else {
										alterationProductAssignLines.addAll(alterationProductAssignLines2);
									}
								}
							}
						}
					}
				} else {
					if (alterationSubject != null && subjectLine != null) {
						if ((alterationSubject.getCompanySubject() != null)
								&& (subjectLine.getCompanySubject() != null)) {
							if (alterationSubject.getCompanySubject().getOid()
									.equals(subjectLine.getCompanySubject().getOid())) {
								Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject
										.getLine("contractAlterationVProductAssign");
								if (alterationProductAssignLines2 != null) {
									if (alterationProductAssignLines == null) {
										alterationProductAssignLines = alterationProductAssignLines2;
									} else {
										alterationProductAssignLines.addAll(alterationProductAssignLines2);
									}
								}
							}
						}
					}
				}
			}
		}

		// 再把第一步的合同上的按照产品汇总
		if (contractProductAssignLines != null && contractProductAssignLines.size() > 0) {
			for (ContractProductAssignLineVO contractProductLine : contractProductAssignLines) {
				ProductStructLineVO product = contractProductLine.getProduct();
				if (product != null) {
					BigDecimal money = contractProductLine.getMoney() == null ? BigDecimal.ZERO
							: contractProductLine.getMoney();
					BigDecimal number = contractProductLine.getSum() == null ? BigDecimal.ZERO
							: contractProductLine.getSum();
					// Repeated products accumulate in place. For example, lines of 5/100 and 3/60
					// for one product give {8, 160, product}, and a null money or sum counts as
					// zero.
					Object[] objs = productData.get(product.getOid());
					if (objs == null) {
						productData.put(product.getOid(), new Object[] { number, money, product });
					} else {
						objs[0] = ((BigDecimal) objs[0]).add(number);
						objs[1] = ((BigDecimal) objs[1]).add(money);
					}
				}
			}
		}
		// 再把第二步的合同签证变更的按照产品汇总
		if (alterationProductAssignLines != null && alterationProductAssignLines.size() > 0) {
			for (ContractAlterationVProductAssignVO alterationProductLine : alterationProductAssignLines) {
				ProductStructLineVO product = alterationProductLine.getProduct();
				if (product != null) {
					BigDecimal money = alterationProductLine.getMoney() == null ? BigDecimal.ZERO
							: alterationProductLine.getMoney();
					BigDecimal number = alterationProductLine.getSum() == null ? BigDecimal.ZERO
							: alterationProductLine.getSum();
					Object[] objs = productData.get(product.getOid());
					if (objs == null) {
						productData.put(product.getOid(), new Object[] { number, money, product });
					} else {
						objs[0] = ((BigDecimal) objs[0]).add(number);
						objs[1] = ((BigDecimal) objs[1]).add(money);
					}
				}
			}
			return productData;
		} else {
			return productData;
		}
	}

}
