/*
 * Contract authorization operations, implemented by ContractAuthorizationDomain: saving replaces
 * any existing record for the contract, and both lookups return the first match or null.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import com.fennorex.ris.core.domain.IPGeneralHdDomain;

import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractAuthorizationVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;

public interface IContractAuthorizationDomain extends IPGeneralHdDomain {

	/**
	 * Returns the saved record; afterwards the contract row's authUserList and isAuthorize match
	 * the values on authorizeVO's contract.
	 */
	public ContractAuthorizationVO saveContractAuthorization(ContractAuthorizationVO authorizeVO) throws BfpException;

	public void upDateContractAuditList(ContractVO contractVO) throws BfpException;

	public ContractAuthorizationVO findByContractVO(ContractVO contractVO) throws BfpException;

	public void removeAuthorizationByContract(ContractVO contract) throws BfpException;

	public ContractAuthorizationVO findAuthorizeByContractVO(ContractVO contract) throws BfpException;

	/**
	 * 根据合同信息集查询合同授权信息，授权信息为字符串拼接值
	 */
	public List findContractAuthorizeDatas(List contractList) throws BfpException;

}
