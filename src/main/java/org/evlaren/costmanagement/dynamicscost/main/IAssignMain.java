package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.IHdMain;

/**
 * Operations for assigning amounts across company and project subjects.
 */
public interface IAssignMain extends IHdMain{

	/**
	 * 
	 * View the table promptpicker on web page for company subjects
	 * 
	 * Show the company subjects by company info on web page table promptpicker.
	 */
	@SuppressWarnings("unchecked")
	public abstract Map getCompanySubjectPromptpicker();

	/**
	 * 
	 * 
	 * View the table promptpicker on web page for project subjects
	 * 
	 * Show the project subjects by project info on web page table promptpicker.
	 */
	@SuppressWarnings("unchecked")
	public abstract Map getProjectSubjectPromptpicker();

	/**
	 * 
	 * Sets the company.
	 */
	@SuppressWarnings("unused")
	public abstract void setCompany(CompanyVO company);

	public abstract void setQueryMain(IBfpQueryMain queryMain);

	public abstract String getEditDetailProperty();

	public abstract void setQeruySchemeParam() throws BfpException;

	public abstract void parsePromptData() throws BfpException;

	public abstract void parseJqGridDatas() throws BfpException;

	public abstract Map getContractPlanInfo()throws BfpException;

	/**
	 * The rate and amount values are BigDecimal, so the exact decimal scale is kept.
	 */
	@SuppressWarnings("unchecked")
	public abstract void productAutoShare(Object contractId, String subjectOid,
			String projectOid, BigDecimal rate, BigDecimal become_amount,
			BigDecimal become_count, BigDecimal share_rate, BigDecimal remain_amount)
			throws BfpException;

	     
}
