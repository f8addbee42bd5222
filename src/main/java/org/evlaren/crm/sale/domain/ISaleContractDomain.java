/*
 * Header-detail voucher domain contract for sale contracts. It declares lookups by room, an update
 * of the paid amount, and a status update by oid. It also declares four families of per-project
 * queries, each overloaded for no date, one date, or a start and end date.
 */
package org.evlaren.crm.sale.domain;

import java.sql.Date;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface ISaleContractDomain extends IHdVoucherDomain {

	/**
	 * Returns every contract on the room as a Collection, whereas findByRoom returns a single
	 * SaleContractVO.
	 */
	public Collection getSaleContractsOnRoom(RoomVO roomVO) throws BfpException;

	public SaleContractVO findByRoom(RoomVO roomVO) throws BfpException;

	/**
	 * Returns a List built from a room, kept apart from the contract lookups above.
	 */
	public List findCancelVByRoom(RoomVO roomVO) throws BfpException;

	public void updatePayedAmount(SaleContractVO sc) throws BfpException;

	/**
	 * The plan-payment, sale-contract and exceed-payment info families return Object[], while the
	 * exceed-payment alert family returns a List.
	 */
	public Object[] getPlanPaymentInfo(ProjectVO projectVO) throws BfpException;

	public Object[] getPlanPaymentInfo(ProjectVO projectVO, Date voucherDate)
			throws BfpException;

	public Object[] getPlanPaymentInfo(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException;

	public Object[] getSaleContractInfo(ProjectVO projectVO)
			throws BfpException;

	public Object[] getSaleContractInfo(ProjectVO projectVO, Date voucherDate)
			throws BfpException;

	public Object[] getSaleContractInfo(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException;
	
	public Object[] getExceedPaymentInfo(ProjectVO projectVO)
    throws BfpException;

	public Object[] getExceedPaymentInfo(ProjectVO projectVO, Date voucherDate)
    throws BfpException;

	public Object[] getExceedPaymentInfo(ProjectVO projectVO,Date startVoucherDate, Date endVoucherDate) 
    throws BfpException;
	
	public List getExceedPaymentAlert(ProjectVO projectVO)
    throws BfpException;

	public List getExceedPaymentAlert(ProjectVO projectVO, Date voucherDate)
    throws BfpException;

	public List getExceedPaymentAlert(ProjectVO projectVO,Date startVoucherDate, Date endVoucherDate) 
    throws BfpException;

	/**
	 * ContractCancelVDomain.unValidate calls this with status 3 and the source voucher OID for
	 * contract type 2; the status comes before the oid.
	 */
	void updateContractStatus(short stauts,String oid) throws BfpException;
}
