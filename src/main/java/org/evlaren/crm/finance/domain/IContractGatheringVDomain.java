/*
 * Domain contract for contract gathering vouchers, a header-and-line voucher type built on
 * IPHdVoucherDomain. It ties these vouchers to bank gathering vouchers by the bank voucher's OID.
 * It also declares project-level summary queries and paid-amount calculations per room, customer
 * and sale fund item.
 */
package org.evlaren.crm.finance.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.finance.vo.ContractGatheringVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface IContractGatheringVDomain extends IPHdVoucherDomain
{
	/**
	 * <p><b>Description:</b></p>
	 * 删除指定银行收款凭证对应的合同进账凭证
	 * 
	 * @param bankVoucherOID
	 * 
	 * @throws BfpException
	 *
	 */
	public void deleteByBankVoucherOID(
			final String bankVoucherOID)
		throws BfpException;
	
	/**
	 * <p><b>Description:</b></p>
	 * 通过房间和银行收款凭证ID查找合同进账收款凭证
	 * 
	 * @throws BfpException
	 *
	 */
	public ContractGatheringVVO findByRoomAndBankVoucherID(
			final RoomVO room,
			final String bankVoucherOID)
		throws BfpException;
	
	/**
	 * The three overloads take the same project and differ only in time scope: no date, a last
	 * report date, or a start and end date.
	 */
	public Object[] getContractGatheringVInfo(
			final ProjectVO project)
		throws BfpException;
	
	public Object[] getContractGatheringVInfo(
			final ProjectVO project,
			final Date lastReportDate)
		throws BfpException;
	
	public Object[] getContractGatheringVInfo(
			final ProjectVO project,
			final Date startDate,
			final Date endDate)
		throws BfpException;
	
	/**
	 * Works from the customer, room, sale fund item, voucher date and a paid amount, and returns
	 * the result as a BigDecimal.
	 */
	public BigDecimal calculatePayedAmt(
			final CustomerVO customer,
			final RoomVO room,
			final SaleFundItemVO saleFundItem,
			final Date voucherDate,
			final BigDecimal payedAmount)
		throws BfpException;
	
	/**
	 * Scoped to one room and one customer together, not to either of them alone.
	 */
	public BigDecimal calPayedAmountByRoomAndCustomer(
			final RoomVO room,
			final CustomerVO customer)
		throws BfpException;
}
