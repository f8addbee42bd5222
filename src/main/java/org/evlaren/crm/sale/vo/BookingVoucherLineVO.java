/*
 * Holds one detail row of a booking voucher: accept and defer dates, the handler, the auditer, the
 * defer reason, and a reference back to the owning BookingVoucherVO. Its property-name constants
 * equal their field names.
 */
package org.evlaren.crm.sale.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class BookingVoucherLineVO extends HdVoucherDetailVO {

	public static final String ACCEPTDATE = "acceptDate";
	private Date acceptDate;

	public static final String DEFERDATE = "deferDate";
	private Date deferDate;

	public static final String HANDLER = "handler";
	private String handler;

	public static final String AUDITER = "auditer";
	private String auditer;

	public static final String DEFERREASON = "deferReason";
	private String deferReason;

	/**
	 * Back-reference to the owning voucher. It is assigned only through setParent, so a row built
	 * on its own has a null parent.
	 */
	private BookingVoucherVO parent;

	public Date getAcceptDate() {
		return acceptDate;
	}

	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	public Date getDeferDate() {
		return deferDate;
	}

	public void setDeferDate(Date deferDate) {
		this.deferDate = deferDate;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public String getAuditer() {
		return auditer;
	}

	public void setAuditer(String auditer) {
		this.auditer = auditer;
	}

	public String getDeferReason() {
		return deferReason;
	}

	public void setDeferReason(String deferReason) {
		this.deferReason = deferReason;
	}

	public BookingVoucherVO getParent() {
		return parent;
	}

	public void setParent(BookingVoucherVO parent) {
		this.parent = parent;
	}

}
