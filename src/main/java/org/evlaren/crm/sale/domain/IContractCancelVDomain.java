/*
 * Contract that ContractCancelVDomain implements: voucher counts per project and date, a lookup by
 * source voucher, and a pair of calls that set and clear the refund state.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.ContractCancelVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface IContractCancelVDomain extends IPGeneralVoucherDomain {
	/**
	 * In the implementation, this overload uses today, the one-date form uses that date as both
	 * bounds, and the range form defaults null bounds.
	 */
	public Object[] getContractCancelVInfo(ProjectVO projectVO)
			throws BfpException;

	public Object[] getContractCancelVInfo(ProjectVO projectVO,
			Date voucherDate) throws BfpException;

	public Object[] getContractCancelVInfo(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException;

	public ContractCancelVVO findBySourceVoucherID(ProjectVO projectVO,
			String sourceVoucherID, short contractType) throws BfpException;
	
	void updateWithdrawGathering(BigDecimal refundment,String oid) throws BfpException;

	/**
	 * Clears the refund flag and date that updateWithdrawGathering set.
	 */
	void callBackWithdrawGathering(String oid) throws BfpException;
	}
