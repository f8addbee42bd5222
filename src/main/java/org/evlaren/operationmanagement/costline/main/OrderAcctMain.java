/*
 * Controller for order accounting vouchers whose detail rows live in orderAcctLine. A new voucher
 * gets the current user's staff as gestor and today's order date. setQeruySchemeParam governs two
 * pickers: the cost item picker needs a project first, and the mainOrder picker is limited to
 * orders of the same project through a custom where clause in the activity context. changeProject
 * keeps only the project on a fresh voucher. getOrderName returns the main order's name to the
 * page. getExcelIncludeMap lists header and line columns.
 */
package org.evlaren.operationmanagement.costline.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.operationmanagement.costline.vo.OrderAcctVO;

/**
 * 征订费核算
 */
public class OrderAcctMain extends PHdVoucherMain implements IOrderAcctMain {

	public String getDetailProperty() {
		return "orderAcctLine";
	}
	public String getEditDetailProperty() {
		return "orderAcctLine";
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		OrderAcctVO vo = (OrderAcctVO)super.createNewValueObject();
		vo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		vo.setOrderDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		// Returns the base titles unchanged.
		List list = super.getTableTitle(queryScheme);
		return list;
	}
	
	/***********************************************************************************************
	 * Propmt
	 **********************************************************************************************/
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if("costItem".equals(component)){
			OrderAcctVO vo = (OrderAcctVO)getValueObject();
			// Throws before returnValue is set, so the cost item picker stays closed until a
			// project is chosen.
			if(vo == null || vo.getProject() == null){
				throw new BfpException("请先选择项目！");
			}
		} else if ("mainOrder".equals(component)){
			OrderAcctVO vo = (OrderAcctVO)getValueObject();
			// Without a project no clause is added, and the base setup is not called for this
			// component either.
			if(vo != null && vo.getProject() != null){
				// Worked case: project oid P1 appends " and OrderAcctVO.project.oid='P1' " to the
				// prompt's query.
				this.getBfpActivityContext().put( "promptParamCustomWhere" , 
						" and OrderAcctVO.project.oid='"+vo.getProject().getOid() +"' ");	
			}
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", Boolean.TRUE);
	}
	
	public Map getProjectSubjectPromptpicker() {
		Map map = new HashMap();
		// The map stays empty when no voucher or project is present. Otherwise the line's costItem
		// path maps to "&project=<oid>&subjectType=2".
		if(this.getValueObject()!= null && ((IPDataVO)this.getValueObject()).getProject() != null){
			OrderAcctVO vo = (OrderAcctVO)this.getValueObject();
			String param = "&project=" + vo.getProject().getOid(); 
			if(vo!=null){
				param += "&subjectType=2";
			}
			map.put("orderAcctLine.costItem", param);	
		}		
		return map;
	}
	
	/***********************************************************************************************
	 * Action
	 **********************************************************************************************/
	@Override
	public void changeProject() throws BfpException {
		OrderAcctVO vo = (OrderAcctVO)this.getValueObject();
		// Only the project survives the switch; every other field takes new-voucher defaults.
		OrderAcctVO bfpObject = (OrderAcctVO)createNewValueObject();
		bfpObject.setProject(vo.getProject());
		addInitData("oprValueObject",bfpObject);
		// The fresh voucher is enrolled before super.changeProject so the base step acts on it.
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
		OrderAcctVO vo = (OrderAcctVO)this.getValueObject();
		// Returns an empty string rather than null when no main order is linked.
		String name = vo.getMainOrder()==null?"":vo.getMainOrder().getName();
		addInitData("returnValue", name);
	}

	public Map<String, String[]> getExcelIncludeMap() {
		Map<String, String[]> includes = new HashMap<String, String[]>();
		includes.put("OrderAcct", 
				new String [] {"company","project","code", "name", "type", "mainOrder","supplier","orderDept","orderHandler","orderDate","money","siteVisa","designChange","ortherChange","outputValue","balanceAcct","application","payment"}
		);
		// Line columns are keyed under the header name so each sheet maps to its own level.
		includes.put("OrderAcct.OrderAcctLine",  
				new String [] {"parent","index","costItem","cost","realityCost","payment"}
		);
		return includes;
	}


}
