/*
 * Runs a voucher that merges sale opportunities within one project. The user picks a project and
 * the opportunity to keep, then picks the opportunities to merge into it, and each one becomes a
 * detail line. setQeruySchemeParam narrows the opportunity prompts through the activity context
 * key "promptParamCustomWhere", and it must run before the parent builds the prompt query.
 * saleOpporunityChange copies the chosen customer's office phone to the client.
 * chooseSaleOpporunity adds lines only for opportunities that have no sale or subscription
 * records, and reports the rest.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.OpporunityMergeLineVO;
import org.evlaren.crm.customer.vo.OpporunityMergeVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.metadata.core.MAction;

public class OpporunityMergeMain extends PHdVoucherMain implements IOpporunityMergeMain {

	/**
	 * Both detail-property getters return the same name, so the view and edit grids bind to the
	 * opporunityMergeLine collection.
	 */
	public String getDetailProperty(){
		return "opporunityMergeLine";
	}
	
	@Override
	public String getEditDetailProperty(){
		return "opporunityMergeLine";
	}
	@Override
	public String getExecActionResult(MAction action){
		// The "showInformation" action maps to a result of the same name, and every other action
		// falls back to the parent.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void changeProject() throws BfpException{
		super.changeProject();
		// The old voucher is read before being replaced, so that its project can carry over into a
		// fresh voucher whose other fields start from defaults.
		OpporunityMergeVO old=(OpporunityMergeVO) getValueObject();
		OpporunityMergeVO vo=(OpporunityMergeVO)createNewValueObject();
		vo.setProject(old.getProject());
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// Every new voucher starts with the current user's staff as gestor and the user as
		// creator, including the one built in changeProject.
		OpporunityMergeVO vo=(OpporunityMergeVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setCreator(getUser());
		return vo;
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}
	
	@Override
	public void initial() throws BfpException {
		super.initial();
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		OpporunityMergeVO vo=(OpporunityMergeVO) getValueObject();
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		OpporunityMergeVO vo=(OpporunityMergeVO) getValueObject();
		String component=getParameter("component");
		// The "mergeOpporunity" prompt needs both the project and the kept opportunity, and it
		// excludes the kept oid so it cannot be merged into itself; the "saleOpporunity" prompt
		// only needs the project.
		if(component!=null && component.equals("mergeOpporunity")) {
			if(vo.getProject() == null) {
				throw new BfpException("请先选择项目,请核实!");
			}
			
			if(vo.getSaleOpporunity() == null) {
				throw new BfpException("请先选择需要保留的商机信息,请核实!");
			}
			
			String customWhere="";
			customWhere+=" and SaleOpporunityVO.oid <> '" + vo.getSaleOpporunity().getOid() +"'";
			customWhere+=" and SaleOpporunityVO.project.oid = '" + vo.getProject().getOid() +"'";
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		}else if(component != null && component.equals("saleOpporunity")) {
			if(vo.getProject() == null) {
				throw new BfpException("请先选择项目,请核实!");
			}
			
			String customWhere="";
			customWhere+=" and SaleOpporunityVO.project.oid = '" + vo.getProject().getOid() +"'";
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		}
		
		// The filter is placed in the context before the parent runs, and "true" tells the client
		// the prompt may open.
		super.setQeruySchemeParam();
		addInitData("returnValue", "true");
	}
	
	/**
	 * 商机选择后带出客户电话
	 */
	public void saleOpporunityChange() throws BfpException {
		setUiEvent(true);
		OpporunityMergeVO vo=(OpporunityMergeVO) getValueObject();
		if(vo.getSaleOpporunity() != null) {
			// The phone is set on the voucher and also returned as JSON with the key officeTel; a
			// cleared opportunity returns false instead.
			vo.setMobile(vo.getSaleOpporunity().getCustomer().getOfficeTel());
			Map map = new HashMap<String, Object>();
			map.put("officeTel", vo.getSaleOpporunity().getCustomer().getOfficeTel());
			addInitData("returnValue",Jacksons.toJson(map));
		}else {
			addInitData("returnValue", false);
		}
	}
	
	/**
	 * 
	 * @Title: chooseSaleOpporunity
	 * @Description:选择待合并的商机
	 * @throws BfpException
	 *@return void
	 */
	public void chooseSaleOpporunity() throws BfpException {
		setUiEvent(true);
		String saleOpporunityOids = getParameter("oids");
		String result="";
		// Empty or missing oids skip all work and return "true".
		if(!StringUtils.isEmpty(saleOpporunityOids)) {
			OpporunityMergeVO vo=(OpporunityMergeVO) getValueObject();
			Collection lines=vo.getOpporunityMergeLine();
			// A missing line collection is created and attached, so the lines added below are kept
			// on the voucher.
			if(lines == null) {
				lines = new HashSet<OpporunityMergeLineVO>();
				vo.setOpporunityMergeLine(lines);
			}
			String oids[] = saleOpporunityOids.split(",");
			//获取销售、认筹记录数
			String sql = null;
			OpporunityMergeLineVO line;
			for(String pOid : oids) {
				// Single quotes are doubled so each oid stays inside its quoted SQL and HQL
				// literal.
				String safeOid = pOid.replace("'", "''");
				// Sums two counts: rows in tRowNumber whose fcustomer is the oid, and rows in
				// TSUBSCRIBEV whose FSALEOPPORUNITY is the oid; for example 0 + 2 gives 2, which
				// rejects the oid.
				sql = "Select Sum(saleNum) as saleNum From (  " + 
						"	Select Count(1) as saleNum From tRowNumber Where fcustomer = '"+safeOid+"' " + 
						"	Union All " + 
						"	Select Count(1) as saleNum From TSUBSCRIBEV Where FSALEOPPORUNITY = '"+safeOid+"') A"; 
				List lists = findBySQLMap(sql);
				if(lists != null && lists.size() > 0) {
					Map map = (Map)(lists.get(0));
					int saleNum = (Integer) map.get("saleNum");
					//获取商机信息
					List<SaleOpporunityVO> list_sj = findByHQL(" from SaleOpporunityVO where oid = '"+safeOid+"' ");
					
					SaleOpporunityVO sjVO = null;
					// Only the first opportunity the HQL returns is used.
					if(list_sj != null && !list_sj.isEmpty()) {
						for (SaleOpporunityVO sj : list_sj) {
							sjVO = sj;
							break;
						}
					}
					//是否有销售、认筹记录
					if(saleNum > 0) {
						result+="【" + sjVO.getCustomer().getName() + ", " + sjVO.getCustomer().getOfficeTel() + "】的商机信息已有认筹或销售记录,请核实!<br>";
					}else {
						line=(OpporunityMergeLineVO) createNewDetailValueObject(getMClass("OpporunityMergeLine"));
						line.setMergeOpporunity(sjVO);
						lines.add(line);
					}
				}
			}
		}
		// The client receives "true" when no oid was rejected, and otherwise the joined messages.
		if(StringUtils.isEmpty(result)) {
			result = "true";
		}
		addInitData("returnValue", result);
	}
	
}
