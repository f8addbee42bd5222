/*
 * Declares the domain service for final-accounts vouchers, built on the attachment-capable voucher
 * domain. It adds lookups by contract and three per-project summaries, for the current month, the
 * current year and the whole project; each can throw BfpException.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAccountsVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 工程决算申请接口
 * 
 */
public interface IContractFinalAccountsVDomain extends
		IPVoucherWithAttachmentDomain {
	/**
	 * Returns a single voucher, unlike findAllByContract below, which returns every voucher of the
	 * contract as a list.
	 */
	public ContractFinalAccountsVVO findValidVByContract(ContractVO contract)
			throws BfpException;

	public List<ContractFinalAccountsVVO> findAllByContract(ContractVO contract)
			throws BfpException;

	/**
	 * The raw Map carries no key or value types, so callers must match the keys the implementation
	 * fills.
	 */
	public Map getCurMonthFinalInfo(ProjectVO project) throws BfpException;

	public Map getCurYearFinalInfo(ProjectVO project) throws BfpException;

	public Map getCurProjectFinalInfo(ProjectVO project) throws BfpException;
}
