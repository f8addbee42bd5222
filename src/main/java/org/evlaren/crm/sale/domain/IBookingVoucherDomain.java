/*
 * Header-detail voucher domain contract that adds a lookup by room and a status update by oid. It
 * also declares two families of per-project queries, each overloaded for no date, one date, or a
 * start and end date.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface IBookingVoucherDomain extends IPHdVoucherDomain {

	public BookingVoucherVO findByRoom(RoomVO roomVO) throws BfpException;

	/**
	 * Takes the new status first and the voucher's oid second.
	 */
	public void updateBookingVoucherStatus(short status, String oid)
			throws BfpException;

	public Object[] getBookingVoucherInfo(ProjectVO projectVO)
			throws BfpException;

	public Object[] getBookingVoucherInfo(ProjectVO projectVO,
			Date voucherDate) throws BfpException;

	public Object[] getBookingVoucherInfo(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException;

	/**
	 * Returns Object[] like getBookingVoucherInfo, with the same three date overloads.
	 */
	public Object[] getExceedBookingInfo(ProjectVO projectVO)
			throws BfpException;

	public Object[] getExceedBookingInfo(ProjectVO projectVO,
			Date voucherDate) throws BfpException;

	public Object[] getExceedBookingInfo(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException;;
	
}
