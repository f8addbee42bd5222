/*
 * Declares the contract alteration domain operations that are added to the subject voucher base.
 * These are lookup by contract, removing and building an alteration from a contract final accounts
 * voucher, alteration summaries for a project over the current month, the current year or the
 * whole project, and a direct save.
 */
package org.evlaren.contractmanagement.contractalteration.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAccountsVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.domain.IPSubjectVoucherWithAttachmentDomain;

/**
 * IContractAlterationVDomain 接口.
 *
 */
public interface IContractAlterationVDomain extends IPSubjectVoucherWithAttachmentDomain {
	
	/**
	 * Returns a raw list of the alterations found for the given contract.
	 */
	@SuppressWarnings("rawtypes")
	public List findByContract(ContractVO contract) throws BfpException;
	
	/**
	 * 根据合同结算单删除所属合同变更单
	 * @param finalAccounts  合同结算单VO
	 * @throws BfpException  BfpException
	 */
	void deleteContractAlterVByFinalAccounts(ContractFinalAccountsVVO finalAccounts) throws BfpException;
	
	/**
	 * 根据合同结算单生成合同变更单
	 * @param finalAccounts  合同结算单VO
	 * @return ContractAlterationVVO
	 * @throws BfpException  BfpException
	 */
	public ContractAlterationVVO generateContractAlterVByFinalAccounts(ContractFinalAccountsVVO finalAccounts) throws BfpException;
	
	/**
	 * The month, year and project variants each take only the project and return a raw Map, whose
	 * keys and values are set by the implementation.
	 */
	@SuppressWarnings("rawtypes")
	public Map getCurMonthAlterationInfo(ProjectVO project)throws BfpException;
	
	@SuppressWarnings("rawtypes")
	public Map getCurYearAlterationInfo(ProjectVO project)throws BfpException;
	
	@SuppressWarnings("rawtypes")
	public Map getCurProjectAlterationInfo(ProjectVO project)throws BfpException;
	
	/**
	 * Saves the given value object and returns a value object as the result.
	 */
	public IBfpValueObject directSave(IBfpValueObject valueObject) throws BfpException;

	}
