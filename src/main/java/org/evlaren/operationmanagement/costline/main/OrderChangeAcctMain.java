/*
 * Controller for order change vouchers whose detail rows live in orderChangeAcctLine. A new
 * voucher gets the current user's staff as gestor and today's apply date. setQeruySchemeParam
 * requires a project before the cost item picker opens and limits the order picker to OrderAcctVO
 * records of the same project. changeProject keeps only the project on a fresh voucher.
 * getOrderName returns the linked order's name, and getExcelIncludeMap lists header and line
 * columns. The saved vouchers feed the order totals that OrderChangeAcctDomain adjusts.
 */
package org.evlaren.operationmanagement.costline.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.operationmanagement.costline.vo.OrderChangeAcctVO;

public class OrderChangeAcctMain extends PHdVoucherMain implements IOrderChangeAcctMain {
	
	public String getDetailProperty() {
		return "orderChangeAcctLine";
	}
	public String getEditDetailProperty() {
		return "orderChangeAcctLine";
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		OrderChangeAcctVO vo = (OrderChangeAcctVO)super.createNewValueObject();
		vo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		vo.setApplyDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	/***********************************************************************************************
	 * Propmt
	 **********************************************************************************************/
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if("costItem".equals(component)){
			OrderChangeAcctVO vo = (OrderChangeAcctVO)getValueObject();
			if(vo == null || vo.getProject() == null){
				// Throws before returnValue is set, so the picker cannot open without a project.
				throw new BfpException("请先选择项目！");
			}
		} else if ("order".equals(component)){
			OrderChangeAcctVO vo = (OrderChangeAcctVO)getValueObject();
			// Without a project no filter is added and the base setup is skipped for this
			// component.
			if(vo != null && vo.getProject() != null){
				// The clause filters on OrderAcctVO because the order picker lists order
				// accounting records, e.g. project P1 adds " and OrderAcctVO.project.oid='P1' ".
				this.getBfpActivityContext().put( "promptParamCustomWhere" , 
						" and OrderAcctVO.project.oid='"+vo.getProject().getOid() +"' ");	
			}
		}
		else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", Boolean.TRUE);
	}
	
	public Map getProjectSubjectPromptpicker() {
		Map map = new HashMap();
		// An empty map means no extra picker parameters. Otherwise the line's costItem path gets
		// the project oid and subject type 2.
		if(this.getValueObject()!= null && ((IPDataVO)this.getValueObject()).getProject() != null){
			OrderChangeAcctVO vo = (OrderChangeAcctVO)this.getValueObject();
			String param = "&project=" + vo.getProject().getOid(); 
			if(vo!=null){
				param += "&subjectType=2";
			}
			map.put("orderChangeAcctLine.costItem", param);	
		}		
		return map;
	}

	/***********************************************************************************************
	 * Action
	 **********************************************************************************************/
	@Override
	public void changeProject() throws BfpException {
		OrderChangeAcctVO vo = (OrderChangeAcctVO)this.getValueObject();
		// Only the project carries over; other entered fields take new-voucher defaults.
		OrderChangeAcctVO bfpObject = (OrderChangeAcctVO)createNewValueObject();
		bfpObject.setProject(vo.getProject());
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
		super.changeProject();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	/***********************************************************************************************
	 * Simple
	 **********************************************************************************************/
	public void getOrderName(){
		setUiEvent(true);
		OrderChangeAcctVO vo = (OrderChangeAcctVO)this.getValueObject();
		// Returns an empty string when no order is linked.
		String name = vo.getOrder()==null?"":vo.getOrder().getName();
		addInitData("returnValue", name);
	}

	public Map<String, String[]> getExcelIncludeMap() {
		Map<String, String[]> includes = new HashMap<String, String[]>();
		includes.put("OrderChangeAcct", 
				new String [] {"company","project","order","type1","voucherID", "name", "type2","sponser","applyDate","confirmDate","changeMoney","estimated","money","confirmMoney","orderHandler","remark"}
		);
		includes.put("OrderChangeAcct.OrderChangeAcctLine",  
				new String [] {"parent","index","costItem","cost"}
		);
		return includes;
	}


}
