/*
 * Configures a contract's detail and information page on top of the shared contract page logic.
 * The two prompt-picker methods turn the current contract, or the current user when there is no
 * contract, into query-string parameters for picking a company subject or a project subject, and
 * only one of them yields an entry for a given contract. showInformation loads five related record
 * lists into the page's init data, and getPropertyName repeats the same five lookups to decide
 * which tab titles appear, so the two must stay in step.
 */
package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.vo.IPDataVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;

public class A_ContractDetailMain extends A_ContractSuperMain
		implements IA_ContractDetailMain
{

	public A_ContractDetailMain()
	{
		super();	
	}

	/**
	 * Narrows the detail properties to the subject lines alone, replacing the wider list the
	 * parent class returns.
	 */
	public String getDetailProperty(){
		return "subjectLine";
	}
		
	public String getEditDetailProperty(){
		return "subjectLine";
	}
	
	/**
	 * @desp 合同的供需方提示选择器
	 */
	public Map getCompanySubjectPromptpicker()
	{
		Map map = new HashMap();
		// Runs only when there is no contract or the contract has no project; otherwise the map
		// stays empty and the project picker takes over. Example: company C1 and duty department
		// D7 give "&company=C1&depart=D7&subjectType=2".
		if(this.getValueObject()==null || ((IPDataVO)getValueObject()).getProject()==null)
		{
			ContractVO contractVO = (ContractVO) getValueObject();	
			String paramString="&company="+getCompany().getOid();
			
			if(contractVO!=null)
			{
				String dutydepartOid=contractVO.getDutyDepartment() == null ? "" : contractVO.getDutyDepartment().getOid();
				if(! dutydepartOid.equals(""))
				{
					paramString+="&depart="+dutydepartOid;
				}
				paramString+="&subjectType="+2;
			}
			else
			{
				// With no contract, the user's staff department stands in for the duty department;
				// if the user or staff is missing, only the company parameter is sent.
				if (getUser() != null && getUser().getStaff() != null)
				{
					if (getUser().getStaff().getDepartment() != null)
					{
						paramString+="&depart="+getUser().getStaff().getDepartment().getOid();
						paramString+="&subjectType="+2;
					}
					else
					{
						paramString+="&subjectType="+2;
					}
				}
			}
			map.put("subjectLine.companySubject", paramString);
		}		
		return map;
		
		
	}
	
	/**
	 * @desp 合同的项目主体提示选择器
	 */
	public Map getProjectSubjectPromptpicker()
	{
		Map map = new HashMap();
		// This is the exact opposite of the company picker's condition, so a contract with a
		// project gets only this entry, keyed to the project subject field.
		if (this.getValueObject()!=null && ((IPDataVO)getValueObject()).getProject()!=null)
		{
			ContractVO contractVO = (ContractVO) getValueObject();	
			String paramString="&project="+contractVO.getProject().getOid();
			if(contractVO!=null)
			{
				String dutydepartOid=contractVO.getDutyDepartment() == null ? "" : contractVO.getDutyDepartment().getOid();
				if(! dutydepartOid.equals(""))
				{
					paramString+="&depart="+dutydepartOid;
				}
				paramString+="&subjectType="+2;
			}
			else if (getUser() != null && getUser().getStaff() != null)
			{
				if (getUser().getStaff().getDepartment() != null)
				{
					paramString+="&depart="+getUser().getStaff().getDepartment().getOid();
					paramString+="&subjectType="+2;
				}
				else
				{
					paramString+="&subjectType="+2;
				}
			}
			map.put("subjectLine.projectSubject", paramString);
		}
		return map;
		
		
	}
	
	public void execAction(MAction mAction) throws BfpException {
	    	super.execAction(mAction);
	}

	public String getExecActionResult(MAction mAction) {
		// The showInformation action goes to the input view rather than the parent's default
		// result.
		if(mAction.getCode().equals("showInformation"))
			return "mntInput";
		else
			return super.getExecActionResult(mAction);
	}
	
	public void showInformation() throws BfpException{
		// Parent handling runs first, and then the five related lists are added under the keys the
		// page reads.
		super.showInformation();
		
		ContractVO contractVO = (ContractVO) getValueObject();
		
		addInitData("plans", getPaymentPlanList(contractVO));
		
		addInitData("charges", getAllContractChargeList(contractVO));
		
		addInitData("alterations", getAllAlterationList(contractVO));
		
		addInitData("reports", getAllExecuteReportList(contractVO));
		
		addInitData("clarifications", getAllContractClarificationList(contractVO));
	}
	
	public String getPropertyName(String propertyName)

	{
	    // Builds the comma-separated tab title list: five fixed titles always, then one for each
	    // related list that is non-empty, in the same order that showInformation loads them.
	    if (propertyName.equals("myConTitle")){
	    	StringBuilder builder=new StringBuilder();
			builder.append("基本信息");
			builder.append(",科目分摊");
			builder.append(",结算条款");
			builder.append(",其他条款");
			builder.append(",合同附件");
			try {
				List list=getPaymentPlanList(getContractVO());
				if(list!=null && !list.isEmpty()){
					builder.append(",付款记录");
				}
			
				List list2=getAllContractChargeList(getContractVO());
				if(list2!=null && !list2.isEmpty()){
					builder.append(",扣款记录");
				}
			
				List list3=getAllAlterationList(getContractVO());
				if(list3!=null && !list3.isEmpty()){
					builder.append(",变更记录");
				}
			
				List list4=getAllExecuteReportList(getContractVO());
				if(list4!=null && !list4.isEmpty()){
					builder.append(",执行汇报");
				}
			
				List list5=getAllContractClarificationList(getContractVO());
				if(list5!=null && !list5.isEmpty()){
					builder.append(",交底记录");
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
			return builder.toString();
		}
		else return super.getPropertyName(propertyName);
	}
	
}
