/*
 * Holds one customer service form for a sale: links to the sale voucher, room and opportunity, a
 * service status, and single-stage details such as plan finish date, amount, schedule, year, bank,
 * start and end dates, position, notice send mode and loan type. Its lines are not a field; they
 * sit in the inherited line store under the key customerServiceFormLine and are reached through
 * getLine and setLine. getPayer and toString both read through the sale voucher, and toString
 * builds a slash-separated subject from it.
 */
package org.evlaren.salemangement.saleservice.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.CustomerServiceStatusCon;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;

public class CustomerServiceFormVO extends PHDVoucherVO {
	public static final String SALEVOUCHER = "saleVoucher";
	private SubscribeVVO saleVoucher;

	public static final String ROOM = "room";
	private RoomVO room;

	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;

	public static final String SERVICESTATUS = "serviceStatus";
	/**
	 * Starts at -1 rather than 0, so an unset status differs from one set to 0; toString turns
	 * this value into text through CustomerServiceStatusCon.getName.
	 */
	private short serviceStatus = -1;

	public static final String PLANFINISHDATE = "planFinishDate";
	private Date planFinishDate;

	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	public static final String SCHEDULE = "schedule";
	private ScheduleMaintainVO schedule;

	public static final String UNINFOS = "unInfos";
	private Collection unInfos;

	public static final String YEAR = "year";
	private int year;

	public static final String BANK = "bank";
	private BankVO bank;

	public static final String STARTDATE = "startDate";
	private Date startDate;

	public static final String ENDDATE = "endDate";
	private Date endDate;

	public static final String POSITION = "position";
	private String position;

	public static final String NOTICESENDMODE = "noticeSendMode";
	private String noticeSendMode;

	public static final String LOANTYPE = "loanType";
	/**
	 * Also starts at -1, so an unset loan type differs from a type set to 0.
	 */
	private short loanType = -1;

	public static final String SUBSCRIBEVS = "subscribevs";
	/**
	 * Raw Set that is null when never set; unlike getUnInfos, its getter gives no empty fallback.
	 */
	private Set subscribevs;

	public static final String NUMBER = "number";
	private String number;

	/**
	 * The getter and setter must use the same key string, because the lines live in the inherited
	 * store rather than in a field of this class.
	 */
	public Collection getCustomerServiceFormLine() {
		return super.getLine("customerServiceFormLine");
	}

	public void setCustomerServiceFormLine(Collection customerServiceFormLine) {
		setLine("customerServiceFormLine", customerServiceFormLine);
	}

	public SubscribeVVO getSaleVoucher() {
		return this.saleVoucher;
	}

	public void setSaleVoucher(SubscribeVVO saleVoucher) {
		this.saleVoucher = saleVoucher;
	}

	public RoomVO getRoom() {
		return this.room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public SaleOpporunityVO getSaleOpporunity() {
		return this.saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public short getServiceStatus() {
		return this.serviceStatus;
	}

	public void setServiceStatus(short serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public Date getPlanFinishDate() {
		return this.planFinishDate;
	}

	public void setPlanFinishDate(Date planFinishDate) {
		this.planFinishDate = planFinishDate;
	}

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public ScheduleMaintainVO getSchedule() {
		return this.schedule;
	}

	public void setSchedule(ScheduleMaintainVO schedule) {
		this.schedule = schedule;
	}

	public Collection getUnInfos() {
		// When unInfos is unset this returns a new empty HashSet, so callers can iterate without a
		// null check. That set is never stored, so adding to it leaves the bean unchanged.
		return this.unInfos == null ? new HashSet() : this.unInfos;
	}

	public void setUnInfos(Collection unInfos) {
		this.unInfos = unInfos;
	}

	public int getYear() {
		return this.year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BankVO getBank() {
		return this.bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getPosition() {
		return this.position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getNoticeSendMode() {
		return this.noticeSendMode;
	}

	public void setNoticeSendMode(String noticeSendMode) {
		this.noticeSendMode = noticeSendMode;
	}

	public short getLoanType() {
		return this.loanType;
	}

	public void setLoanType(short loanType) {
		this.loanType = loanType;
	}

	public Set getSubscribevs() {
		return this.subscribevs;
	}

	public void setSubscribevs(Set subscribevs) {
		this.subscribevs = subscribevs;
	}

	public String getNumber() {
		return this.number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * Returns an empty string when there is no sale voucher; otherwise it returns whatever the
	 * voucher's getPayer gives, which may itself be null.
	 */
	public String getPayer() {
		if (getSaleVoucher() != null) {
			return getSaleVoucher().getPayer();
		}
		return "";
	}

	@Override
	public String toString() {
		// With no sale voucher, the subject falls back to the inherited toString.
		if (getSaleVoucher() == null) {
			return super.toString();
		}
		// The project name is read by property name through the inherited getProperty.
		// String.valueOf turns a null name into the text "null", and the appended slash starts the
		// next part.
		String subject = new StringBuilder(String.valueOf((String) getProperty(getProject(), "name")))
				.append("/").toString();
		// Builds project/voucher/room/customer/status/schedule, for example
		// "P1/V001/101/Smith/Open/Visit". A null room, opportunity, customer or schedule here
		// gives the text "null" for that part.
		subject = new StringBuilder(String.valueOf(subject)).append(getSaleVoucher().getVoucherID()).append("/")
				.append(getSaleVoucher().getRoom() == null ? null : getSaleVoucher().getRoom().getName()).append("/")
				.append(getSaleVoucher().getSaleOpporunity() == null
						|| getSaleVoucher().getSaleOpporunity().getCustomer() == null ? null
								: getSaleVoucher().getSaleOpporunity().getCustomer().getName()).append("/")
				.append(CustomerServiceStatusCon.getName(getServiceStatus())).append("/")
				.append(getSchedule() == null ? null : getSchedule().getName()).toString();
		// A new SimpleDateFormat is made on each call, so no formatter is shared between calls. A
		// set date appends a seventh slash-separated part in yyyy-MM-dd form.
		try {
			subject = new StringBuilder(String.valueOf(subject)).append("/")
					.append(new SimpleDateFormat("yyyy-MM-dd").format(getPlanFinishDate())).toString();
		} catch (Exception e) {
			// without a plan finish date the subject ends after the schedule
		}
		// The subject has six parts, or seven when a plan finish date is set.
		return subject;
	}
}
