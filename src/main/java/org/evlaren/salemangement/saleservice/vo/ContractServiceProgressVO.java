/*
 * Holds one mutable bean with a sale's progress through several after-sale service stages: house
 * registration, notice issuing, mortgage, provident fund, check-in and property-right
 * registration. Each stage repeats one pattern: a planned finish date, an actual handle date, a
 * schedule entry, a handling staff member and a collection, plus a number, amount, year, bank or
 * date window where the stage needs it. The sale voucher, room and sale opportunity tie the stages
 * to one sale. There is no logic beyond storage: every getter returns its field as stored and
 * every setter replaces it, so callers may fill and read the bean in any order.
 */
package org.evlaren.salemangement.saleservice.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Each public constant holds exactly the name of the field declared after it, so a caller can name
 * a property through the constant instead of a literal; renaming a field without its constant
 * breaks that match.
 */
public class ContractServiceProgressVO extends PHDVoucherVO {
	public static final String SALEVOUCHER = "saleVoucher";
	/**
	 * The sale voucher this progress belongs to; none of the per-stage fields below carries its
	 * own link to the sale.
	 */
	private SubscribeVVO saleVoucher;

	public static final String ROOM = "room";
	/**
	 * SubscribeVVO also exposes a room, as CustomerServiceFormVO.toString shows, but this field is
	 * set on its own and nothing here keeps the two equal.
	 */
	private RoomVO room;

	public static final String SALEOPPORUNITY = "saleOpporunity";
	/**
	 * Set separately from saleVoucher as well, so a caller that changes the voucher must also
	 * update this field if both are meant to agree.
	 */
	private SaleOpporunityVO saleOpporunity;

	/******************以下为房屋登记********************/
	public static final String RECORDPLANFINISHDATE = "recordPlanFinishDate";
	/**
	 * Planned finish date of house registration; recordHandleDate holds when it was actually
	 * handled, and both may be set at once.
	 */
	private Date recordPlanFinishDate;
	
	public static final String RECORDHANDLER = "recordHandler";
	/**
	 * Staff member handling the registration; null until one is assigned.
	 */
	private StaffVO recordHandler;

	public static final String RECORDHANDLEDATE = "recordHandleDate";
	private Date recordHandleDate;
	
	public static final String RECORDHANDLESCHEDULE = "recordHandleSchedule";
	/**
	 * Schedule entry the registration stage has reached; every stage below uses the same
	 * ScheduleMaintainVO type for this.
	 */
	private ScheduleMaintainVO recordHandleSchedule; 
	
	public static final String RECORDUNINFOS = "recordUnInfos";
	/**
	 * Raw, untyped collection, so its element type is not checked here. The getter returns this
	 * same object, so changes a caller makes to it show up in the bean. It is null when never set,
	 * unlike CustomerServiceFormVO.getUnInfos, which gives an empty set.
	 */
	private Collection recordUnInfos;
	
	public static final String RECORDNO = "recordNo";
	/**
	 * Registration number, stored as text exactly as set.
	 */
	private String recordNo; 
	/****************以上为房屋登记***********************/
	
	/******************以下为发放通知**********************************/
	public static final String NOTICEPLANFINISHDATE = "noticePlanFinishDate";
	/**
	 * The notice stage follows the registration layout: plan date, handle date, schedule, handler,
	 * collection and a number.
	 */
	private Date noticePlanFinishDate;
	
	public static final String NOTICEHANDLEDATE = "noticeHandleDate";
	private Date noticeHandleDate;
	
	public static final String NOTICEHANDLESCHEDULE = "noticeHandleSchedule";
	private ScheduleMaintainVO noticeHandleSchedule; 
	
	public static final String NOTICEHANDLER = "noticeHandler";
	private StaffVO noticeHandler;
	
	public static final String NOTICEUNINFOS = "noticeUnInfos";
	/**
	 * Same rules as recordUnInfos: the reference is shared with callers, and it is null when
	 * unset.
	 */
	private Collection noticeUnInfos;
	
	public static final String NOTICENO = "noticeNo";
	private String noticeNo; 
	/**********************以上为发放通知**************************/
	
	/*********************以下为按揭**************************/
	public static final String LOANHANDLER = "loanHandler";
	/**
	 * The mortgage stage adds an amount, a term in years and a bank to the common stage fields;
	 * its section has no closing marker.
	 */
	private StaffVO loanHandler;
	
	public static final String LOANPLANFINISHDATE = "loanPlanFinishDate";
	private Date loanPlanFinishDate;
	
	public static final String LOANHANDLEDATE = "loanHandleDate";
	private Date loanHandleDate;
	
	public static final String LOANHANDLESCHEDULE = "loanHandleSchedule";
	private ScheduleMaintainVO loanHandleSchedule; 
	
	public static final String LOANUNINFOS = "loanUnInfos";
	private Collection loanUnInfos;
	
	public static final String LOANAMOUNT = "loanAmount";
	/**
	 * BigDecimal keeps decimal money amounts exact; null means no amount was entered, which is
	 * distinct from zero.
	 */
	private BigDecimal loanAmount;
	
	public static final String LOANYEAR = "loanYear";
	/**
	 * A primitive int, so an unset term reads as 0 and cannot be told apart from an entered 0.
	 */
	private int loanYear;
	
	public static final String LOANBANK = "loanBank";
	/**
	 * Lending bank for the mortgage; null until chosen.
	 */
	private BankVO loanBank;

	/******************以下为公积金**********************/
	public static final String FUNDPLANFINISHDATE = "fundPlanFinishDate";
	/**
	 * The provident fund stage mirrors the mortgage stage field for field, with fundAmount,
	 * fundYear and fundBank in place of the loan fields.
	 */
	private Date fundPlanFinishDate;
	
	public static final String FUNDHANDLEDATE = "fundHandleDate";
	private Date fundHandleDate;
	
	public static final String FUNDHANDLESCHEDULE = "fundHandleSchedule";
	private ScheduleMaintainVO fundHandleSchedule; 
	
	public static final String FUNDHANDLER = "fundHandler";
	private StaffVO fundHandler;
	
	public static final String FUNDUNINFOS = "fundUnInfos";
	private Collection fundUnInfos;
	
	public static final String FUNDAMOUNT = "fundAmount";
	private BigDecimal fundAmount;
	
	public static final String FUNDYEAR = "fundYear";
	/**
	 * Like loanYear, this reads as 0 when never set.
	 */
	private int fundYear;
	
	public static final String FUNDBANK = "fundBank";
	private BankVO fundBank;
	/****************以上为公积金********************/
	
	public static final String CHECKINHANDLEDATE = "checkInHandleDate";
	/**
	 * The check-in stage has no section markers. Instead of a planned finish date it keeps a start
	 * and end date window, a place and the way the notice was sent.
	 */
	private Date checkInHandleDate;
	
	public static final String CHECKINHANDLESCHEDULE = "checkInHandleSchedule";
	private ScheduleMaintainVO checkInHandleSchedule; 
	
	public static final String CHECKINSTARTDATE = "checkInStartDate";
	private Date checkInStartDate;
	
	public static final String CHECKINHANDLER = "checkInHandler";
	private StaffVO checkInHandler;

	public static final String CHECKINUNINFOS = "checkInUnInfos";
	private Collection checkInUnInfos;

	public static final String CHECKINENDDATE = "checkInEndDate";
	private Date checkInEndDate;

	public static final String CHECKINHANDLEPOSTION = "checkInHandlePostion";
	/**
	 * The field and its constant both keep the spelling Postion; the constant's text must match
	 * the field name, so change both together.
	 */
	private String checkInHandlePostion;

	public static final String CHECKINNOTICESENDMODE = "checkInNoticeSendMode";
	/**
	 * How the check-in notice was sent, stored as free text; nothing here limits it to a fixed set
	 * of values.
	 */
	private String checkInNoticeSendMode; 

	
	/****************以下为产权登记********************/
	public static final String PROPERTYPLANFINISHDATE = "propertyPlanFinishDate";
	/**
	 * The property-right registration stage follows the registration layout and ends in a property
	 * number.
	 */
	private Date propertyPlanFinishDate;
	
	public static final String PROPERTYHANDLEDATE = "propertyHandleDate";
	private Date propertyHandleDate;
	
	public static final String PROPERTYHANDLER = "propertyHandler";
	private StaffVO propertyHandler;
	
	public static final String PROPERTYUNINFOS = "propertyUnInfos";
	private Collection propertyUnInfos;
	
	public static final String PROPERTYHANDLESCHEDULE = "propertyHandleSchedule";
	private ScheduleMaintainVO propertyHandleSchedule;
	
	public static final String PROPERTYNO = "propertyNo";
	private String propertyNo;
	/*****************以上为产权登记****************/
	
	public static final String SERVICESTATUS = "serviceStatus";
	/**
	 * Starts at -1 rather than Java's default 0, so a bean whose status was never set can be told
	 * apart from one set to 0.
	 */
	private short serviceStatus = -1;
	
	public static final String SIGNSCHEDULE = "signSchedule";
	/**
	 * False unless setSignSchedule(true) is called, as with any boolean field.
	 */
	private boolean signSchedule;
	
	public SubscribeVVO getSaleVoucher() {
		return saleVoucher;
	}

	public void setSaleVoucher(SubscribeVVO saleVoucher) {
		this.saleVoucher = saleVoucher;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public Date getRecordPlanFinishDate() {
		return recordPlanFinishDate;
	}

	public void setRecordPlanFinishDate(Date recordPlanFinishDate) {
		this.recordPlanFinishDate = recordPlanFinishDate;
	}

	public StaffVO getRecordHandler() {
		return recordHandler;
	}

	public void setRecordHandler(StaffVO recordHandler) {
		this.recordHandler = recordHandler;
	}

	public Date getRecordHandleDate() {
		return recordHandleDate;
	}

	public void setRecordHandleDate(Date recordHandleDate) {
		this.recordHandleDate = recordHandleDate;
	}

	public ScheduleMaintainVO getRecordHandleSchedule() {
		return recordHandleSchedule;
	}

	public void setRecordHandleSchedule(ScheduleMaintainVO recordHandleSchedule) {
		this.recordHandleSchedule = recordHandleSchedule;
	}

	/**
	 * Returns the stored collection itself, not a copy, and null if nothing was set.
	 */
	public Collection getRecordUnInfos() {
		return recordUnInfos;
	}

	public void setRecordUnInfos(Collection recordUnInfos) {
		this.recordUnInfos = recordUnInfos;
	}

	public String getRecordNo() {
		return recordNo;
	}

	public void setRecordNo(String recordNo) {
		this.recordNo = recordNo;
	}

	public Date getNoticePlanFinishDate() {
		return noticePlanFinishDate;
	}

	public void setNoticePlanFinishDate(Date noticePlanFinishDate) {
		this.noticePlanFinishDate = noticePlanFinishDate;
	}

	public Date getNoticeHandleDate() {
		return noticeHandleDate;
	}

	public void setNoticeHandleDate(Date noticeHandleDate) {
		this.noticeHandleDate = noticeHandleDate;
	}

	public ScheduleMaintainVO getNoticeHandleSchedule() {
		return noticeHandleSchedule;
	}

	public void setNoticeHandleSchedule(ScheduleMaintainVO noticeHandleSchedule) {
		this.noticeHandleSchedule = noticeHandleSchedule;
	}

	public StaffVO getNoticeHandler() {
		return noticeHandler;
	}

	public void setNoticeHandler(StaffVO noticeHandler) {
		this.noticeHandler = noticeHandler;
	}

	public Collection getNoticeUnInfos() {
		return noticeUnInfos;
	}

	public void setNoticeUnInfos(Collection noticeUnInfos) {
		this.noticeUnInfos = noticeUnInfos;
	}

	public String getNoticeNo() {
		return noticeNo;
	}

	public void setNoticeNo(String noticeNo) {
		this.noticeNo = noticeNo;
	}

	public StaffVO getLoanHandler() {
		return loanHandler;
	}

	public void setLoanHandler(StaffVO loanHandler) {
		this.loanHandler = loanHandler;
	}

	public Date getLoanPlanFinishDate() {
		return loanPlanFinishDate;
	}

	public void setLoanPlanFinishDate(Date loanPlanFinishDate) {
		this.loanPlanFinishDate = loanPlanFinishDate;
	}

	public Date getLoanHandleDate() {
		return loanHandleDate;
	}

	public void setLoanHandleDate(Date loanHandleDate) {
		this.loanHandleDate = loanHandleDate;
	}

	public ScheduleMaintainVO getLoanHandleSchedule() {
		return loanHandleSchedule;
	}

	public void setLoanHandleSchedule(ScheduleMaintainVO loanHandleSchedule) {
		this.loanHandleSchedule = loanHandleSchedule;
	}

	public Collection getLoanUnInfos() {
		return loanUnInfos;
	}

	public void setLoanUnInfos(Collection loanUnInfos) {
		this.loanUnInfos = loanUnInfos;
	}

	public BigDecimal getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}

	/**
	 * Returns 0 when setLoanYear was never called.
	 */
	public int getLoanYear() {
		return loanYear;
	}

	public void setLoanYear(int loanYear) {
		this.loanYear = loanYear;
	}

	public BankVO getLoanBank() {
		return loanBank;
	}

	public void setLoanBank(BankVO loanBank) {
		this.loanBank = loanBank;
	}

	public Date getFundPlanFinishDate() {
		return fundPlanFinishDate;
	}

	public void setFundPlanFinishDate(Date fundPlanFinishDate) {
		this.fundPlanFinishDate = fundPlanFinishDate;
	}

	public Date getFundHandleDate() {
		return fundHandleDate;
	}

	public void setFundHandleDate(Date fundHandleDate) {
		this.fundHandleDate = fundHandleDate;
	}

	public ScheduleMaintainVO getFundHandleSchedule() {
		return fundHandleSchedule;
	}

	public void setFundHandleSchedule(ScheduleMaintainVO fundHandleSchedule) {
		this.fundHandleSchedule = fundHandleSchedule;
	}

	public StaffVO getFundHandler() {
		return fundHandler;
	}

	public void setFundHandler(StaffVO fundHandler) {
		this.fundHandler = fundHandler;
	}

	public Collection getFundUnInfos() {
		return fundUnInfos;
	}

	public void setFundUnInfos(Collection fundUnInfos) {
		this.fundUnInfos = fundUnInfos;
	}

	public BigDecimal getFundAmount() {
		return fundAmount;
	}

	public void setFundAmount(BigDecimal fundAmount) {
		this.fundAmount = fundAmount;
	}

	/**
	 * Returns 0 when setFundYear was never called.
	 */
	public int getFundYear() {
		return fundYear;
	}

	public void setFundYear(int fundYear) {
		this.fundYear = fundYear;
	}

	public BankVO getFundBank() {
		return fundBank;
	}

	public void setFundBank(BankVO fundBank) {
		this.fundBank = fundBank;
	}

	public Date getCheckInHandleDate() {
		return checkInHandleDate;
	}

	public void setCheckInHandleDate(Date checkInHandleDate) {
		this.checkInHandleDate = checkInHandleDate;
	}

	public ScheduleMaintainVO getCheckInHandleSchedule() {
		return checkInHandleSchedule;
	}

	public void setCheckInHandleSchedule(ScheduleMaintainVO checkInHandleSchedule) {
		this.checkInHandleSchedule = checkInHandleSchedule;
	}

	public Date getCheckInStartDate() {
		return checkInStartDate;
	}

	public void setCheckInStartDate(Date checkInStartDate) {
		this.checkInStartDate = checkInStartDate;
	}

	public StaffVO getCheckInHandler() {
		return checkInHandler;
	}

	public void setCheckInHandler(StaffVO checkInHandler) {
		this.checkInHandler = checkInHandler;
	}

	public Collection getCheckInUnInfos() {
		return checkInUnInfos;
	}

	public void setCheckInUnInfos(Collection checkInUnInfos) {
		this.checkInUnInfos = checkInUnInfos;
	}

	public Date getCheckInEndDate() {
		return checkInEndDate;
	}

	public void setCheckInEndDate(Date checkInEndDate) {
		this.checkInEndDate = checkInEndDate;
	}

	/**
	 * The accessor names follow the field's spelling, so a property looked up by the
	 * CHECKINHANDLEPOSTION text matches them.
	 */
	public String getCheckInHandlePostion() {
		return checkInHandlePostion;
	}

	public void setCheckInHandlePostion(String checkInHandlePostion) {
		this.checkInHandlePostion = checkInHandlePostion;
	}

	public String getCheckInNoticeSendMode() {
		return checkInNoticeSendMode;
	}

	public void setCheckInNoticeSendMode(String checkInNoticeSendMode) {
		this.checkInNoticeSendMode = checkInNoticeSendMode;
	}

	public Date getPropertyPlanFinishDate() {
		return propertyPlanFinishDate;
	}

	public void setPropertyPlanFinishDate(Date propertyPlanFinishDate) {
		this.propertyPlanFinishDate = propertyPlanFinishDate;
	}

	public Date getPropertyHandleDate() {
		return propertyHandleDate;
	}

	public void setPropertyHandleDate(Date propertyHandleDate) {
		this.propertyHandleDate = propertyHandleDate;
	}

	public StaffVO getPropertyHandler() {
		return propertyHandler;
	}

	public void setPropertyHandler(StaffVO propertyHandler) {
		this.propertyHandler = propertyHandler;
	}

	public Collection getPropertyUnInfos() {
		return propertyUnInfos;
	}

	public void setPropertyUnInfos(Collection propertyUnInfos) {
		this.propertyUnInfos = propertyUnInfos;
	}

	public ScheduleMaintainVO getPropertyHandleSchedule() {
		return propertyHandleSchedule;
	}

	public void setPropertyHandleSchedule(ScheduleMaintainVO propertyHandleSchedule) {
		this.propertyHandleSchedule = propertyHandleSchedule;
	}

	public String getPropertyNo() {
		return propertyNo;
	}

	public void setPropertyNo(String propertyNo) {
		this.propertyNo = propertyNo;
	}

	/**
	 * Returns -1 until setServiceStatus is called.
	 */
	public short getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(short serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	/**
	 * The is prefix is the JavaBean form for a boolean property, so the property name stays
	 * signSchedule, matching SIGNSCHEDULE.
	 */
	public boolean isSignSchedule() {
		return signSchedule;
	}

	public void setSignSchedule(boolean signSchedule) {
		this.signSchedule = signSchedule;
	}
}
