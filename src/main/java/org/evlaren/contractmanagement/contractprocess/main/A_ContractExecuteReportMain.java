/*
 * Drives the edit screen for contract execution reports: new reports are prefilled with the
 * logged-in user's staff, that staff's department and the current date, and the showInformation
 * and modify actions first add the contract's total original amount to the init data. Saving or
 * removing a report puts null in the activity context under the contract oid plus
 * ALLEXECUTEREPORTLIST, clearing whatever that key held. After each action, onExecute stores the
 * report title and the contract's report list whenever an oprValueObject was prepared. The
 * contract lookup is narrowed by a where fragment built from the report's company and project.
 */
package org.evlaren.contractmanagement.contractprocess.main;

import com.fennorex.ris.util.HCommonUtil;
import com.fennorex.ris.util.HDateTime;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.contractmanagement.contractprocess.vo.ContractExecuteReportVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;

public class A_ContractExecuteReportMain extends ContractBaseMain implements
		IA_ContractExecuteReportMain {

	/**
	 * Suffix joined to a contract oid to form the activity-context key that save and remove set to
	 * null, one entry per contract.
	 */
	public static final String ALLEXECUTEREPORTLIST="allExecuteReportList";
	
	/**
	 * Takes the base object and fills gestor and undertaker with the current user's staff, the
	 * undertaking department from that staff, and both handling and undertaking dates with the
	 * current time as java.sql.Date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		ContractExecuteReportVO vo=(ContractExecuteReportVO)super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setHandlDate(new Date(System.currentTimeMillis()));
		vo.setUndertakeDate(new Date(System.currentTimeMillis()));
		vo.setUndertaker(this.getUser().getStaff());
		vo.setUndertakeDepartment(this.getUser().getStaff().getDepartment());
		return vo;
	}
	
	
	/**
	 * For showInformation and modify, the total original amount of the current report's contract
	 * and the fromAudit request parameter go into init data before the base action runs; every
	 * other code goes straight to the base class.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("showInformation".equals(action.getCode())
				||"modify".equals(action.getCode())) {
			ContractExecuteReportVO vo=(ContractExecuteReportVO)this.getCurrentValueObject();
			this.addInitData("totalOriginalAmount", this.getTotalOriginalAmount(vo.getContract()));
			this.addInitData("fromAudit", this.getParameter("fromAudit"));
			super.execAction(action);
		} else {
			super.execAction(action);
		}

	}

	/**
	 * showInformation keeps its own result name and changeContract reuses mntInput, so the edit
	 * page is shown again; other codes defer to the base class.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("changeContract".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * When a contract is set, its report-list entry is reset and checkContractStatus runs with 2
	 * and true before the base save; a report without a contract skips both steps.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ContractExecuteReportVO reportVO=(ContractExecuteReportVO)bfpValueObject;
		if(reportVO.getContract()!=null)
		{
			this.getBfpActivityContext().put(reportVO.getContract().getOid()+ALLEXECUTEREPORTLIST,null);
			this.checkContractStatus(reportVO.getContract(),(short) 2,true);
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * Resets the activity-context entry for the report's contract before the base removal, so the
	 * next onExecute rebuilds that list.
	 */
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		ContractExecuteReportVO vo=(ContractExecuteReportVO)bfpValueObject;
		this.getBfpActivityContext().put(vo.getContract().getOid()+ALLEXECUTEREPORTLIST,null);
		super.remove(bfpValueObject);
	}
	
	protected ContractExecuteReportVO getValueObject()
	{
		return (ContractExecuteReportVO) super.getValueObject();
	}
	
	
	/**
	 * For the contract component, copies the report's project into the viewschemeparamcontract map
	 * taken from the main context (or a new map) and stores a where fragment under
	 * promptParamCustomWhere; other components use the base method. Either way returnValue is set
	 * to true.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component=this.getParameter("component");	
		ContractExecuteReportVO reportVO=this.getValueObject();
		
		if(component!=null&&component.equals("contract"))
		{
			Map viewSchemeParam=(Map)this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamcontract");
        	if(viewSchemeParam==null)
        	{
        		viewSchemeParam=new HashMap();
        	}
        	viewSchemeParam.put("project",reportVO.getProject());
        	this.getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
        	
			String where_oid="";
			if(reportVO.getOid()!=null && !"".equals(reportVO.getOid()))
	  		{
	  			where_oid = " and foid <> '"+escapeLiteral(reportVO.getOid())+"'";
	  		}
			
			// Limits contracts to the report's company, to its project or to none when no project
			// is set, and drops contracts named by stop applications whose status is outside 1 and
			// 7; with company oid c1 and no project it begins " and ContractVO.company.oid = 'c1'
			// and ContractVO.project is null".
			String where_=" and ContractVO.company.oid = '"+escapeLiteral(reportVO.getCompany().getOid())+"'"+(reportVO.getProject()==null?" and ContractVO.project is null":" and ContractVO.project.oid = '"+escapeLiteral(reportVO.getProject().getOid())+"'")+
			" and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )";
	  		this.getBfpActivityContext().put("promptParamCustomWhere",where_);
		}else
		{
          super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");

	}
	
	
	/**
	 * Rebuilds the form around the chosen contract: a fresh value object takes that contract and
	 * copies its project and company, the total original amount is recomputed, and the object
	 * replaces oprValueObject before initEditUI redraws. With no contract, the fresh object keeps
	 * its defaults.
	 */
	public void changeContract() throws BfpException
	{
		ContractExecuteReportVO vo=this.getValueObject();
		ContractExecuteReportVO temp=(ContractExecuteReportVO)this.createNewValueObject();
		if(vo.getContract()!=null)
		{
		   temp.setContract(vo.getContract());
		   temp.setProject(vo.getContract().getProject());
		   temp.setCompany(vo.getContract().getCompany());
		}
		this.addInitData("totalOriginalAmount", this.getTotalOriginalAmount(vo.getContract()));
		this.addInitData("oprValueObject", temp);
		this.initEditUI();
	}
	
	
	/**
	 * Formats contract.voucherDate, undertakeDate or handlDate as yyyy-MM-dd; a null object or
	 * date gives null, while any other key gives an empty string.
	 */
	public String getDateString(IBfpValueObject bfpValueObject,String key) throws BfpException {
		if(bfpValueObject==null)
		{
			return null;
		}
		ContractExecuteReportVO vo=(ContractExecuteReportVO)bfpValueObject;
		
		if("contract.voucherDate".equals(key))
		{
			return vo.getContract().getVoucherDate() == null ? null
					: HDateTime.format(vo.getContract().getVoucherDate(), "yyyy-MM-dd");
		}else if("undertakeDate".equals(key))
		{
			return vo.getUndertakeDate() == null ? null
					: HDateTime.format(vo.getUndertakeDate(), "yyyy-MM-dd");
		}else if("handlDate".equals(key))
		{
			return vo.getHandlDate() == null ? null
					: HDateTime.format(vo.getHandlDate(), "yyyy-MM-dd");
		}else
		{
			return "";
		}
      
	}
	
    /**
     * A null object gives null; otherwise HCommonUtil.getEnumString resolves the key.
     */
    public String getEnumString(IBfpValueObject vo,String key) throws BfpException
    {
    	if (vo == null) {
			return null;
		} 
    	
       return HCommonUtil.getEnumString(vo, key);
    }	
	
	/**
	 * Applies the two-argument form to the current value object, returning null when there is
	 * none.
	 */
	public String getDateString(String key)  throws BfpException
	{
		if(this.getValueObject()==null)
		{
			return null;
		}
		IBfpValueObject vo=this.getValueObject();
		return this.getDateString(vo,key);
	}
	
	
    /**
     * Same pattern as getDateString(String): null without a current object, else the two-argument
     * lookup.
     */
    public String getEnumString(String key) throws BfpException
    {
    	if (this.getValueObject() == null) {
			return null;
		} 
    	IBfpValueObject vo=this.getValueObject();
       return this.getEnumString(vo,key);
    }
    
    /**
     * After the base project change, registers voucherID with two true flags, clears the contract
     * and rebuilds the form through changeContract. The object fetched again afterwards receives
     * the company and project read from the earlier object, so the chosen project is kept on the
     * rebuilt form.
     */
    public void changeProject() throws BfpException
    {
    	super.changeProject();
    	this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
    	ContractExecuteReportVO vo=this.getValueObject();
    	vo.setContract(null);
    	this.changeContract();
    	ContractExecuteReportVO newvo=this.getValueObject();
    	newvo.setCompany(vo.getCompany());
    	newvo.setProject(vo.getProject());
    }
    
    /**
     * Only actions that left oprValueObject in init data refresh allExecuteReportTitle and
     * allExecuteReportList; the list is null when there is no current value object.
     */
    public void onExecute(MAction action) throws BfpException
	{
		super.onExecute(action);
		if(this.hasInitData("oprValueObject"))
		{
			ContractExecuteReportVO vo=this.getValueObject();
			this.getBfpActivityContext().put("allExecuteReportTitle", this.getAllExecuteReportTitle());
			this.getBfpActivityContext().put("allExecuteReportList", (vo==null?null: this.getAllExecuteReportList(vo.getContract())));
		}

	}

	/**
	 * Doubles each single quote so a value stays inside its quoted literal in the where fragment,
	 * e.g. a'b becomes a''b; null passes through unchanged.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				buf.append('\'');
			}
			buf.append(c);
		}
		return buf.toString();
	}
    
}
