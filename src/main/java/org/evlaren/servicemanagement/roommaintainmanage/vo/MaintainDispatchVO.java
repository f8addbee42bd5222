/*
 * Carries a room maintenance dispatch header: the repaire request, a linked client question or
 * complaint, room and customer, warranty and maintenance providers, planned and actual dates,
 * dispatch staff and money figures. Three child row lists live in the inherited line store under
 * string keys and are reached through untyped Collection getter and setter pairs. Their row types
 * (MaintainDispatchLineVO, AccountPayableLedgerVO, ScheduleAccountsReceivableVO) each point back
 * here through a parent field. Scalar fields are stored as set, with no validation or derived
 * totals, and getAttachmentProperty names the same key as the first row list.
 */
package org.evlaren.servicemanagement.roommaintainmanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.servicemanagement.basedata.vo.QualityTypeVO;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.system.organization.vo.StaffVO;

public class MaintainDispatchVO extends PVoucherWithAttachmentVO {
	/**
	 * Returns the raw Collection stored under "maintainDispatchLine" in the inherited line store.
	 * Its elements are untyped, so callers cast them, and the key must match the setter's and
	 * getAttachmentProperty's string exactly.
	 */
	public Collection getMaintainDispatchLine() {
		return super.getLine("maintainDispatchLine");
	}

	/**
	 * Replaces the collection stored under "maintainDispatchLine". Rows inside keep whatever
	 * parent they had, since nothing here calls setParent on them.
	 */
	public void setMaintainDispatchLine(Collection value) {
		setLine("maintainDispatchLine", value);
	}

	/**
	 * Same pattern under the key "accountPayableLedger". A misspelled key in either method would
	 * address a different entry than its partner method.
	 */
	public Collection getAccountPayableLedger() {
		return super.getLine("accountPayableLedger");
	}

	public void setAccountPayableLedger(Collection value) {
		setLine("accountPayableLedger", value);
	}

	/**
	 * Same pattern under "scheduleAccountsReceivable"; the setter below must use the identical
	 * literal.
	 */
	public Collection getScheduleAccountsReceivable() {
		return super.getLine("scheduleAccountsReceivable");
	}

	public void setScheduleAccountsReceivable(Collection value) {
		setLine("scheduleAccountsReceivable", value);
	}

	/**
	 * Each constant is the literal name of the field beneath it, spelled exactly as the field
	 * (repaireDate, complaintHanding and so on). A field rename needs the matching constant
	 * changed with it.
	 */
	public static final String REPAIREDATE = "repaireDate";
	private Date repaireDate;
	public static final String CLIENTQUESTION = "clientQuestion";
	/**
	 * clientQuestion and complaintHanding are independent references; nothing here requires one,
	 * both or neither to be set.
	 */
	private ClientQuestionRegisterVO clientQuestion;
	public static final String COMPLAINTHANDING = "complaintHanding";
	private ClientComplaintDisposeVO complaintHanding;
	public static final String ROOM = "room";
	private RoomVO room;
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	public static final String QUALITYTYPE = "qualityType";
	private QualityTypeVO qualityType;
	public static final String MAINTAINTYPE = "maintainType";
	/**
	 * maintainType, bearerType and repaireType start at -1 instead of Java's default 0 for short.
	 * A getter that returns -1 therefore means the setter was never called or was passed -1, so an
	 * unset field can be told apart from one set to 0.
	 */
	private short maintainType = -1;
	public static final String BEARERTYPE = "bearerType";
	private short bearerType = -1;
	public static final String WARRANTYUNIT = "warrantyUnit";
	/**
	 * warrantyUnit and maintainUnit share the ProviderDirectoryVO type but are separate fields;
	 * setting one leaves the other unchanged.
	 */
	private ProviderDirectoryVO warrantyUnit;
	public static final String PREDICTMONEY = "predictMoney";
	/**
	 * predictMoney and sumMoney are BigDecimal and stay null until set. No code here compares them
	 * or sums child rows into sumMoney.
	 */
	private BigDecimal predictMoney;
	public static final String PAYMONEY = "payMoney";
	/**
	 * This boolean is read through isPayMoney rather than getPayMoney, following the JavaBeans
	 * naming for boolean properties, and defaults to false.
	 */
	private boolean payMoney;
	public static final String MAINTAINPERSON = "maintainPerson";
	private String maintainPerson;
	public static final String MAINTAINUNIT = "maintainUnit";
	private ProviderDirectoryVO maintainUnit;
	public static final String MAINTAINLINKPHONE = "maintainLinkPhone";
	private String maintainLinkPhone;
	/**
	 * The planned and actual begin and end dates are java.sql.Date values stored as given; no
	 * check here keeps a begin date on or before its end date.
	 */
	public static final String MAINTAINPLANBEGINDATE = "maintainPlanBeginDate";
	private Date maintainPlanBeginDate;
	public static final String MAINTAINPLANENDDATE = "maintainPlanEndDate";
	private Date maintainPlanEndDate;
	public static final String DISPATCHPERSON = "dispatchPerson";
	/**
	 * dispatchPerson is free text while dispatchHandler is a StaffVO reference; the two are not
	 * kept in sync here.
	 */
	private String dispatchPerson;
	public static final String DISPATCHHANDLER = "dispatchHandler";
	private StaffVO dispatchHandler;
	public static final String DISPATCHDATE = "dispatchDate";
	private Date dispatchDate;
	public static final String DISPATCHHANDDATE = "dispatchHandDate";
	private Date dispatchHandDate;
	public static final String MAINTAINREALBEGINDATE = "maintainRealBeginDate";
	private Date maintainRealBeginDate;
	public static final String MAINTAINREALENDDATE = "maintainRealEndDate";
	private Date maintainRealEndDate;
	public static final String REALMAINTAINPERSON = "realMaintainPerson";
	private String realMaintainPerson;
	public static final String SUMMONEY = "sumMoney";
	private BigDecimal sumMoney;
	public static final String CHARGEREMARK = "chargeRemark";
	private String chargeRemark;
	public static final String MAINTAINCONTENT = "maintainContent";
	private String maintainContent;
	public static final String REPAIREPERSON = "repairePerson";
	private String repairePerson;
	public static final String REPAIRETYPE = "repaireType";
	private short repaireType = -1;
	public static final String REPAIREPERSONLINE = "repairePersonLine";
	private String repairePersonLine;
	public static final String REPAIRECONTENT = "repaireContent";
	private String repaireContent;

	public Date getRepaireDate() {
		return this.repaireDate;
	}

	public void setRepaireDate(Date Value) {
		this.repaireDate = Value;
	}

	public ClientQuestionRegisterVO getClientQuestion() {
		return this.clientQuestion;
	}

	public void setClientQuestion(ClientQuestionRegisterVO Value) {
		this.clientQuestion = Value;
	}

	public ClientComplaintDisposeVO getComplaintHanding() {
		return this.complaintHanding;
	}

	public void setComplaintHanding(ClientComplaintDisposeVO Value) {
		this.complaintHanding = Value;
	}

	public RoomVO getRoom() {
		return this.room;
	}

	public void setRoom(RoomVO Value) {
		this.room = Value;
	}

	public CustomerVO getCustomer() {
		return this.customer;
	}

	public void setCustomer(CustomerVO Value) {
		this.customer = Value;
	}

	public QualityTypeVO getQualityType() {
		return this.qualityType;
	}

	public void setQualityType(QualityTypeVO Value) {
		this.qualityType = Value;
	}

	public short getMaintainType() {
		return this.maintainType;
	}

	public void setMaintainType(short Value) {
		this.maintainType = Value;
	}

	public short getBearerType() {
		return this.bearerType;
	}

	public void setBearerType(short Value) {
		this.bearerType = Value;
	}

	public ProviderDirectoryVO getWarrantyUnit() {
		return this.warrantyUnit;
	}

	public void setWarrantyUnit(ProviderDirectoryVO Value) {
		this.warrantyUnit = Value;
	}

	public BigDecimal getPredictMoney() {
		return this.predictMoney;
	}

	public void setPredictMoney(BigDecimal Value) {
		this.predictMoney = Value;
	}

	public boolean isPayMoney() {
		return this.payMoney;
	}

	public void setPayMoney(boolean Value) {
		this.payMoney = Value;
	}

	public String getMaintainPerson() {
		return this.maintainPerson;
	}

	public void setMaintainPerson(String Value) {
		this.maintainPerson = Value;
	}

	public ProviderDirectoryVO getMaintainUnit() {
		return this.maintainUnit;
	}

	public void setMaintainUnit(ProviderDirectoryVO Value) {
		this.maintainUnit = Value;
	}

	public String getMaintainLinkPhone() {
		return this.maintainLinkPhone;
	}

	public void setMaintainLinkPhone(String Value) {
		this.maintainLinkPhone = Value;
	}

	public Date getMaintainPlanBeginDate() {
		return this.maintainPlanBeginDate;
	}

	public void setMaintainPlanBeginDate(Date Value) {
		this.maintainPlanBeginDate = Value;
	}

	public Date getMaintainPlanEndDate() {
		return this.maintainPlanEndDate;
	}

	public void setMaintainPlanEndDate(Date Value) {
		this.maintainPlanEndDate = Value;
	}

	public String getDispatchPerson() {
		return this.dispatchPerson;
	}

	public void setDispatchPerson(String Value) {
		this.dispatchPerson = Value;
	}

	public StaffVO getDispatchHandler() {
		return this.dispatchHandler;
	}

	public void setDispatchHandler(StaffVO Value) {
		this.dispatchHandler = Value;
	}

	public Date getDispatchDate() {
		return this.dispatchDate;
	}

	public void setDispatchDate(Date Value) {
		this.dispatchDate = Value;
	}

	public Date getDispatchHandDate() {
		return this.dispatchHandDate;
	}

	public void setDispatchHandDate(Date Value) {
		this.dispatchHandDate = Value;
	}

	public Date getMaintainRealBeginDate() {
		return this.maintainRealBeginDate;
	}

	public void setMaintainRealBeginDate(Date Value) {
		this.maintainRealBeginDate = Value;
	}

	public Date getMaintainRealEndDate() {
		return this.maintainRealEndDate;
	}

	public void setMaintainRealEndDate(Date Value) {
		this.maintainRealEndDate = Value;
	}

	public String getRealMaintainPerson() {
		return this.realMaintainPerson;
	}

	public void setRealMaintainPerson(String Value) {
		this.realMaintainPerson = Value;
	}

	public BigDecimal getSumMoney() {
		return this.sumMoney;
	}

	public void setSumMoney(BigDecimal Value) {
		this.sumMoney = Value;
	}

	public String getChargeRemark() {
		return this.chargeRemark;
	}

	public void setChargeRemark(String Value) {
		this.chargeRemark = Value;
	}

	public String getMaintainContent() {
		return this.maintainContent;
	}

	public void setMaintainContent(String Value) {
		this.maintainContent = Value;
	}

	public String getRepairePerson() {
		return this.repairePerson;
	}

	public void setRepairePerson(String Value) {
		this.repairePerson = Value;
	}

	public short getRepaireType() {
		return this.repaireType;
	}

	public void setRepaireType(short Value) {
		this.repaireType = Value;
	}

	public String getRepairePersonLine() {
		return this.repairePersonLine;
	}

	public void setRepairePersonLine(String Value) {
		this.repairePersonLine = Value;
	}

	public String getRepaireContent() {
		return this.repaireContent;
	}

	public void setRepaireContent(String Value) {
		this.repaireContent = Value;
	}

	/**
	 * Returns the line key whose rows are the attachments, the same literal used by
	 * getMaintainDispatchLine and setMaintainDispatchLine. If that key changes, all three strings
	 * must change together.
	 */
	public String getAttachmentProperty() {
		return "maintainDispatchLine";
	}
}
