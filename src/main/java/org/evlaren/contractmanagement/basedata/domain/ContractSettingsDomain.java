/*
 * Reads and saves contract settings records and re-saves the line items of several kinds of
 * documents. Settings are looked up per company with HQL through getBfpDao. When no company is
 * known, the lookup falls back to the row whose company oid is '_DefaultCompanyOId', and the first
 * match wins. save writes its result into the map from ContractSettingsUtil, keyed by company oid.
 * productAutoShareProject uses a class code to pick another domain through getDomain and passes
 * each line of each document to that domain's saveLine.
 */
package org.evlaren.contractmanagement.basedata.domain;

import com.fennorex.ris.core.domain.PGeneralDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.domain.ContractPaymentPlanVDomain;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.domain.ContractDomain;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.domain.ContractAlterationSettlementDomain;
import org.evlaren.contractmanagement.contractsettlement.domain.ContractProgressSettlementDomain;
import org.evlaren.contractmanagement.contractsettlement.domain.ContractSettlementVDomain;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.domain.StaffApplyDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ContractSettingsDomain extends PGeneralDataDomain implements IContractSettingsDomain
{
	/**
	 * Method name string for findContractSettingsByProject, kept as a public constant beside that
	 * method.
	 */
	public static final String FINDCONTRACTSETTINGSBYPROJECT = "findContractSettingsByProject";

	/**
	 * Method name string for productAutoShareProject, kept as a public constant beside that
	 * method.
	 */
	public static final String PRODUCTAUTOSHAREPROJECT = "productAutoShareProject";

	/**
	 * Looks up settings for a company, or the default-company row when company is null. When no
	 * row matches it returns the new, empty ContractSettingsVO built below rather than null.
	 */
	@Override
	public ContractSettingsVO getContractSettings(CompanyVO company, IProjectVO project) throws BfpException
	{
		ContractSettingsVO vo = new ContractSettingsVO();
		List<ContractSettingsVO> list = new ArrayList<ContractSettingsVO>();
		if (null != company)
		{
			// If several rows share the company oid, the first one returned is used; the query has
			// no order by, so the database decides which.
			list = this.getBfpDao().findByHQL("from ContractSettingsVO ContractSettingsVO where ContractSettingsVO.company.oid=?", new Object[] { company.getOid() });
		}
		else
		{
			// With no company, the row stored under the literal company oid '_DefaultCompanyOId'
			// serves as the fallback settings.
			list = this.getBfpDao().findByHQL("from ContractSettingsVO ContractSettingsVO where ContractSettingsVO.company.oid='_DefaultCompanyOId'");
		}
		if ((list != null) && (!list.isEmpty()) && (list.size() > 0))
		{
			vo = list.get(0);
		}
		return vo;
	}
	
	/**
	 * Takes the company from the project and, unlike the two-argument form, throws instead of
	 * returning an empty VO when no row exists. A null project, or a project without a company,
	 * falls back to the '_DefaultCompanyOId' row.
	 */
	public ContractSettingsVO getContractSettings( IProjectVO project) throws BfpException
	{
		List<ContractSettingsVO> list = new ArrayList<ContractSettingsVO>();
		CompanyVO company = null;
		if (project != null) {
			company = project.getCompany();
		}
		if (null != company)
		{
			list = this.getBfpDao().findByHQL("from ContractSettingsVO ContractSettingsVO where ContractSettingsVO.company.oid=?", new Object[] { company.getOid() });
		}
		else
		{
			list = this.getBfpDao().findByHQL("from ContractSettingsVO ContractSettingsVO where ContractSettingsVO.company.oid='_DefaultCompanyOId'");
		}
		if ((list != null) && (!list.isEmpty()) && (list.size() > 0))
		{
			return list.get(0);
		}
		else
		{
			// The message asks the user to configure contract parameters for the named company;
			// the name is blank when the default row was searched.
			throw new BfpException("请设置系统参数中的【"+(company != null ? company.getName() : "")+"】的合同参数！");
			
		}
	}

	/**
	 * Returns every ContractSettingsVO row; whatever findByHQL returns, including an empty result,
	 * is passed back unchanged.
	 */
	public Collection<ContractSettingsVO> findContractSettingsByProject(String project) throws BfpException
	{
		Collection<ContractSettingsVO> list = null;
		//note: 不按project过滤，返回全部合同参数
		list = this.getBfpDao().findByHQL("from ContractSettingsVO ", null);
		if ((list != null) && (!list.isEmpty()) && (list.size() > 0))
		{
			return list;
		}
		return list;
	}

	/**
	 * Saves through the parent first, so the map receives the VO returned by that save rather than
	 * the input object.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
	{

		ContractSettingsVO contSetting = (ContractSettingsVO) super.save(valueObject);
		Map<String, ContractSettingsVO> setting = ContractSettingsUtil.getInstance().getSettingsMap();
		// The entry is keyed by the company oid, or by the literal key "company" when the settings
		// have no company; any existing entry under that key is replaced.
		if (contSetting.getCompany() != null)
			setting.put(contSetting.getCompany().getOid(), contSetting);
		else
			setting.put("company", contSetting);
		return contSetting;
	}

	/**
	 * Re-saves the lines of each document in list through the domain matching mclasscode, then
	 * returns the same list. The recognised codes are Contract, ContractAlterationV,
	 * ContractAlterationSettlement, ContractProgressSettlement, ContractSettlementV,
	 * ContractPaymentPlanV and StaffApply. Any other code, or a null or empty list, saves nothing.
	 * mclasscode must be non-null when list has elements, because equals is called on it. Every
	 * element must be of that code's VO type, or the cast throws ClassCastException.
	 */
	public List productAutoShareProject(List list, String mclasscode) throws BfpException
	{
		if ((list != null) && (!list.isEmpty()))
		{
			// Example: code Contract with two contracts holding 3 and 0 subject lines gives three
			// saveLine calls; the second contract is skipped by the emptiness check.
			if (mclasscode.equals("Contract"))
			{
				// Each branch asks getDomain for its code with a lowercase first letter and casts
				// the result to the matching domain class.
				ContractDomain voDomain = (ContractDomain) this.getDomain("contract");
				for (Iterator it = list.iterator(); it.hasNext();)
				{
					ContractVO contract = (ContractVO) it.next();
					// Null documents and documents with a null or empty line collection are
					// skipped rather than failing.
					if ((contract != null) && (contract.getSubjectLine() != null) && (!contract.getSubjectLine().isEmpty()))
					{
						Collection subjectLines = contract.getSubjectLine();
						SubjectLineVO subject;
						for (Iterator sub = subjectLines.iterator(); sub.hasNext();)
						{
							subject = (SubjectLineVO) sub.next();
							// Lines are saved one at a time in iteration order; a BfpException
							// from saveLine stops the loop and propagates, after earlier lines
							// have already been passed to saveLine.
							voDomain.saveLine(subject);
						}
					}
				}
				// Every branch returns the input list itself; the values saveLine produces are not
				// collected.
				return list;
			}
			else if (mclasscode.equals("ContractAlterationV"))
			{

				ContractAlterationVDomain voDomain = (ContractAlterationVDomain) this.getDomain("contractAlterationV");
				for (Iterator it = list.iterator(); it.hasNext();)
				{
					ContractAlterationVVO vo = (ContractAlterationVVO) it.next();
					if ((vo != null) && (vo.getContractAlterationVSubjectLine() != null) && (!vo.getContractAlterationVSubjectLine().isEmpty()))
					{
						Collection subjectLines = vo.getContractAlterationVSubjectLine();
						ContractAlterationVSubjectLineVO subject;
						for (Iterator sub = subjectLines.iterator(); sub.hasNext();)
						{
							subject = (ContractAlterationVSubjectLineVO) sub.next();
							voDomain.saveLine(subject);
						}
					}
				}
				return list;
			}
			else if (mclasscode.equals("ContractAlterationSettlement"))
			{

				ContractAlterationSettlementDomain voDomain = (ContractAlterationSettlementDomain) this.getDomain("contractAlterationSettlement");
				for (Iterator it = list.iterator(); it.hasNext();)
				{
					ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) it.next();
					if ((vo != null) && (vo.getContractAlterationSettlementSubjectLine() != null) && (!vo.getContractAlterationSettlementSubjectLine().isEmpty()))
					{
						Collection subjectLines = vo.getContractAlterationSettlementSubjectLine();
						ContractAlterationSettlementSubjectLineVO subject;
						for (Iterator sub = subjectLines.iterator(); sub.hasNext();)
						{
							subject = (ContractAlterationSettlementSubjectLineVO) sub.next();
							voDomain.saveLine(subject);
						}
					}
				}
				return list;
			}
			else if (mclasscode.equals("ContractProgressSettlement"))
			{

				ContractProgressSettlementDomain voDomain = (ContractProgressSettlementDomain) this.getDomain("contractProgressSettlement");
				for (Iterator it = list.iterator(); it.hasNext();)
				{
					ContractProgressSettlementVO vo = (ContractProgressSettlementVO) it.next();
					if ((vo != null) && (vo.getContractProgressSubjectLine() != null) && (!vo.getContractProgressSubjectLine().isEmpty()))
					{
						Collection subjectLines = vo.getContractProgressSubjectLine();
						ContractProgressSubjectLineVO subject;
						for (Iterator sub = subjectLines.iterator(); sub.hasNext();)
						{
							subject = (ContractProgressSubjectLineVO) sub.next();
							voDomain.saveLine(subject);
						}
					}
				}
				return list;
			}
			else if (mclasscode.equals("ContractSettlementV"))
			{

				ContractSettlementVDomain voDomain = (ContractSettlementVDomain) this.getDomain("contractSettlementV");
				for (Iterator it = list.iterator(); it.hasNext();)
				{
					ContractSettlementVVO vo = (ContractSettlementVVO) it.next();
					if ((vo != null) && (vo.getContractSettlementVSubjectLine() != null) && (!vo.getContractSettlementVSubjectLine().isEmpty()))
					{
						Collection subjectLines = vo.getContractSettlementVSubjectLine();
						ContractSettlementVSubjectLineVO subject;
						for (Iterator sub = subjectLines.iterator(); sub.hasNext();)
						{
							subject = (ContractSettlementVSubjectLineVO) sub.next();
							voDomain.saveLine(subject);
						}
					}
				}
				return list;
			}
			else if (mclasscode.equals("ContractPaymentPlanV"))
			{
				ContractPaymentPlanVDomain voDomain = (ContractPaymentPlanVDomain) this.getDomain("contractPaymentPlanV");
				for (Iterator it = list.iterator(); it.hasNext();)
				{
					ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) it.next();
					if ((vo != null) && (vo.getContractPaymentPlanVSubjectLine() != null) && (!vo.getContractPaymentPlanVSubjectLine().isEmpty()))
					{
						Collection subjectLines = vo.getContractPaymentPlanVSubjectLine();
						ContractPaymentPlanVSubjectLineVO subject;
						for (Iterator sub = subjectLines.iterator(); sub.hasNext();)
						{
							subject = (ContractPaymentPlanVSubjectLineVO) sub.next();
							voDomain.saveLine(subject);
						}
					}
				}
				return list;
			} else if (mclasscode.equals("StaffApply")) {
				StaffApplyDomain voDomain = (StaffApplyDomain) this.getDomain("staffApply");
				for (Iterator it = list.iterator(); it.hasNext();)
				{
					StaffApplyVO vo = (StaffApplyVO) it.next();
					if ((vo != null) && (vo.getStaffApplyLine() != null) && (!vo.getStaffApplyLine().isEmpty()))
					{
						Collection subjectLines = vo.getStaffApplyLine();
						StaffApplyLineVO subject;
						for (Iterator sub = subjectLines.iterator(); sub.hasNext();)
						{
							subject = (StaffApplyLineVO) sub.next();
							voDomain.saveLine(subject);
						}
					}
				}
				return list;
			}
		}
		// Reached for a null or empty list or an unrecognised code, and returns the list
		// untouched.
		return list;
	}
}
