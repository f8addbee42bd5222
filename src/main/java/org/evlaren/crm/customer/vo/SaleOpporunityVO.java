/*
 * Central record of a sale opportunity: its customer, owning sale group and staff member, joint
 * sales, channel, media source, level, phase, trace dates, closing data, distribution and earlier
 * owners, brand and rent property types, and several identifiers. It extends PHDVoucherVO and is
 * referenced by SaleOpporunityTraceVO and SaleOpporunityTracePlanVO. Fields up to customerSource
 * each have a public constant equal to their name; those declared from yunkeId onward, apart from
 * customerSource, have none. The accessors only store and return values, and toString is the only
 * method with logic, building a label from the customer.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.BrandTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyTypeVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.groupmanagement.groupdata.vo.LoseReasonVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleOpporunityVO extends PHDVoucherVO{
	
	public final static String INTENTIONREGION = "intentionRegion";
	/**
	 * Raw Set, so element types are not checked at compile time, and the getter hands out the
	 * stored set itself.
	 */
	private Set intentionRegion;
	public Set getIntentionRegion() {
		return intentionRegion;
	}
	public void setIntentionRegion(Set intentionRegion) {
		this.intentionRegion = intentionRegion;
	}
	
	public final static String ELECTRICTOVISIT = "electricToVisit";
	/**
	 * electricToVisit, its date and its trace oid belong together, but nothing here keeps them in
	 * step: the flag defaults to false while the date and oid stay null until set.
	 */
	private boolean electricToVisit;
	public boolean isElectricToVisit() {
		return electricToVisit;
	}
	public void setElectricToVisit(boolean electricToVisit) {
		this.electricToVisit = electricToVisit;
	}
	
	public final static String ELECTRICTOVISITDATE = "electricToVisitDate";	
	private Date electricToVisitDate;
	public Date getElectricToVisitDate() {
		return electricToVisitDate;
	}
	public void setElectricToVisitDate(Date electricToVisitDate) {
		this.electricToVisitDate = electricToVisitDate;
	}
	
	public final static String ELECTRICTOVISITTRACEOID = "electricToVisitTraceOid";
	private String electricToVisitTraceOid;
	public String getElectricToVisitTraceOid() {
		return electricToVisitTraceOid;
	}
	public void setElectricToVisitTraceOid(String electricToVisitTraceOid) {
		this.electricToVisitTraceOid = electricToVisitTraceOid;
	}
	
	public final static String UNIONSALESTR = "unionSaleStr";
	/**
	 * unionSaleStr sits beside the unionSales set; neither is derived from the other, so setting
	 * one leaves the other unchanged.
	 */
	private String unionSaleStr;
	
	public String getUnionSaleStr() {
		return unionSaleStr;
	}
	public void setUnionSaleStr(String unionSaleStr) {
		this.unionSaleStr = unionSaleStr;
	}
	
	public final static String SALECHANNEL = "saleChannel";
	private SaleChannelVO saleChannel;
	public SaleChannelVO getSaleChannel() {
		return saleChannel;
	}
	public void setSaleChannel(SaleChannelVO saleChannel) {
		this.saleChannel = saleChannel;
	}
	
	public final static String UNIONSALES = "unionSales";
	/**
	 * Also a raw Set returned without copying, so callers share and can change it.
	 */
	private Set unionSales ;
	public Set getUnionSales() {
		return unionSales;
	}
	public void setUnionSales(Set unionSales) {
		this.unionSales = unionSales;
	}
	
	public final static String CUSTOMER=  "customer";
	/**
	 * toString reads this field; while it is null the label falls back to the superclass form.
	 */
	private CustomerVO customer;
	public CustomerVO getCustomer() {
		return customer;
	}
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}
	
	public final static String FIRSTDATE = "firstDate";
	/**
	 * java.sql.Date, so only the day is stored, unlike the Timestamp fields such as
	 * lastcontactDate.
	 */
	private Date firstDate;
	public Date getFirstDate() {
		return firstDate;
	}
	public void setFirstDate(Date firstDate) {
		this.firstDate = firstDate;
	}
	
	public final static String OBTAINTYPE = "obtainType";
	/**
	 * Same FollowTypeVO type as traceTypeNew on SaleOpporunityTraceVO.
	 */
	private FollowTypeVO obtainType;
	public FollowTypeVO getObtainType() {
		return obtainType;
	}
	public void setObtainType(FollowTypeVO obtainType) {
		this.obtainType = obtainType;
	}	
	
	public final static String OPPORUNITYLEVEL = "opporunityLevel";
	private OpporunityLevelVO opporunityLevel; 
	public OpporunityLevelVO getOpporunityLevel() {
		return opporunityLevel;
	}
	public void setOpporunityLevel(OpporunityLevelVO opporunityLevel) {
		this.opporunityLevel = opporunityLevel;
	}
	
	public final static String SALES = "sales";
	private StaffVO sales; 
	public StaffVO getSales() {
		return sales;
	}
	public void setSales(StaffVO sales) {
		this.sales = sales;
	}
	
	public final static String SALEGROUP = "saleGroup";
	private SaleGroupVO saleGroup;
	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}
	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}
	
	
	public final static String HANDLER = "handler";
	private StaffVO handler; 

	
	public final static String PLANTRACEDATE = "planTraceDate";
	private Date planTraceDate;
	public Date getPlanTraceDate() {
		return planTraceDate;
	}
	public void setPlanTraceDate(Date planTraceDate) {
		this.planTraceDate = planTraceDate;
	}
	
	public final static String REQUIREMENT = "requirement";
	private String requirement;
	
	public String getRequirement() {
		return requirement;
	}
	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}
	
	public final static String CLOSEREASON = "closeReason";  
	/**
	 * closeReason, closeMan and closeDate are set independently; no method here fills one when
	 * another is set.
	 */
	private LoseReasonVO closeReason;
	public LoseReasonVO getCloseReason() {
		return closeReason;
	}
	public void setCloseReason(LoseReasonVO closeReason) {
		this.closeReason = closeReason;
	}
	
	public final static String LASTCONTACTDATE = "lastcontactDate";
	/**
	 * The constant value is lastcontactDate with a lower-case c, matching this field exactly, not
	 * the camel case of LASTCONTACTCONTENT.
	 */
	private Timestamp lastcontactDate;

	public Timestamp getLastcontactDate() {
		return lastcontactDate;
	}
	public void setLastcontactDate(Timestamp lastcontactDate) {
		this.lastcontactDate = lastcontactDate;
	}
	public final static String CLOSEMAN = "closeMan"; 
	private StaffVO closeMan;
	public StaffVO getCloseMan() {
		return closeMan;
	}
	public void setCloseMan(StaffVO closeMan) {
		this.closeMan = closeMan;
	}	
	public final static String CLOSEDATE = "closeDate";
	private Date closeDate;
	public Date getCloseDate() {
		return closeDate;
	}
	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}
	
	public final static String OPPORUNITYTYPE = "opporunityType";
	/**
	 * Starts at 1 in every new instance instead of the short default 0; the setter accepts any
	 * short with no range check.
	 */
	private short opporunityType = 1;
	public short getOpporunityType() {
		return opporunityType;
	}
	public void setOpporunityType(short opporunityType) {
		this.opporunityType = opporunityType;
	}
	
	public final static String OPPORUNITYSALEPHASE = "opporunitySalePhase";
	/**
	 * Also starts at 1; like opporunityType it is a bare short code with no mapping to names in
	 * this class.
	 */
	private short opporunitySalePhase = 1;
	public short getOpporunitySalePhase() {
		return opporunitySalePhase;
	}
	public void setOpporunitySalePhase(short opporunitySalePhase) {
		this.opporunitySalePhase = opporunitySalePhase;
	}	
	
	public final static String ONLYOID = "onlyOid";
	private String onlyOid;
	public String getOnlyOid() {
		return onlyOid;
	}
	public void setOnlyOid(String onlyOid) {
		this.onlyOid = onlyOid;
	}
	
	public final static String LASTCONTACTCONTENT = "lastContactContent";
	private String lastContactContent;
	public String getLastContactContent() {
		return lastContactContent;
	}
	public void setLastContactContent(String lastContactContent) {
		this.lastContactContent = lastContactContent;
	}
	
	public final static String INTRODUCER = "introducer";
	private String introducer;
	public String getIntroducer() {
		return introducer;
	}
	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}
	
	public final static String TEMPID = "tempID";
	/**
	 * tempID, outID, filingId and onlyOid are plain Strings; none is checked for format or
	 * uniqueness here.
	 */
	private String tempID;
	public String getTempID() {
		return tempID;
	}
	public void setTempID(String tempID) {
		this.tempID = tempID;
	}
	public final static String OUTID = "outID";
	/**
	 * outID's getter and setter come further down, after the rentPropertyType accessors.
	 */
	private String outID;
	
	
	public final static String FILINGID = "filingId";
	private String filingId;
	public String getFilingId() {
		return filingId;
	}
	public void setFilingId(String filingId) {
		this.filingId = filingId;
	}
	public final static String MEDIA = "media";
	/**
	 * media and mediaLine are separate references; nothing checks that the line belongs to the
	 * chosen media.
	 */
	private AdvertisingMediaVO media;
	public AdvertisingMediaVO getMedia() {
		return media;
	}
	public void setMedia(AdvertisingMediaVO media) {
		this.media = media;
	}
	
	public final static String OLDSALES = "oldSales";
	/**
	 * oldSales and oldSaleGroup are Strings, not StaffVO or SaleGroupVO like sales and saleGroup,
	 * so they hold text, not references to those objects.
	 */
	private String oldSales;
	public final static String OLDSALEGROUP = "oldSaleGroup";
	private String oldSaleGroup;
	public String getOldSales() {
		return oldSales;
	}
	public void setOldSales(String oldSales) {
		this.oldSales = oldSales;
	}
	public String getOldSaleGroup() {
		return oldSaleGroup;
	}
	public void setOldSaleGroup(String oldSaleGroup) {
		this.oldSaleGroup = oldSaleGroup;
	}
	public final static String DISTRIBUTEMAN = "distributeMan";
	/**
	 * A String, unlike the StaffVO used for sales and closeMan.
	 */
	private String distributeMan;
	public String getDistributeMan() {
		return distributeMan;
	}
	public void setDistributeMan(String distributeMan) {
		this.distributeMan = distributeMan;
	}
	public final static String DISTRIBUTETIME = "distributeTime";
	private Timestamp distributeTime;
	public Timestamp getDistributeTime() {
		return distributeTime;
	}
	public void setDistributeTime(Timestamp distributeTime) {
		this.distributeTime = distributeTime;
	}
	public final static String MEDIALINE = "mediaLine";
	private AdvertisingMediaLineVO mediaLine;
	public AdvertisingMediaLineVO getMediaLine() {
		return mediaLine;
	}
	public void setMediaLine(AdvertisingMediaLineVO mediaLine) {
		this.mediaLine = mediaLine;
	}
	
	public final static String TOPPING = "topping";
	/**
	 * Primitive boolean, so it reads false until set.
	 */
	private boolean topping;
	public boolean isTopping() {
		return topping;
	}
	public void setTopping(boolean topping) {
		this.topping = topping;
	}
	
	
	public final static String MANAGEBRAND = "manageBrand";
	/**
	 * manageBrand is free text, separate from the BrandTypeVO in brandType.
	 */
	private String manageBrand;
	public String getManageBrand() {
		return manageBrand;
	}
	public void setManageBrand(String manageBrand) {
		this.manageBrand = manageBrand;
	}
	
	public final static String BRANDTYPE = "brandType";
	private BrandTypeVO brandType;
	public BrandTypeVO getBrandType() {
		return brandType;
	}
	public void setBrandType(BrandTypeVO brandType) {
		this.brandType = brandType;
	}
	public final static String RENTPROPERTYTYPE = "rentPropertyType";
	private RentPropertyTypeVO rentPropertyType;
	public RentPropertyTypeVO getRentPropertyType() {
		return rentPropertyType;
	}
	public void setRentPropertyType(RentPropertyTypeVO rentPropertyType) {
		this.rentPropertyType = rentPropertyType;
	}
	public String getOutID() {
		return outID;
	}
	public void setOutID(String outID) {
		this.outID = outID;
	}
	
	/**
	 * Has no property-name constant, so a lookup by name needs a literal string.
	 */
	private String yunkeId;
	public String getYunkeId() {
		return yunkeId;
	}
	public void setYunkeId(String yunkeId) {
		this.yunkeId = yunkeId;
	}
	
	public final static String CUSTOMERSOURCE = "customerSource";
	private String customerSource;
	public String getCustomerSource() {
		return customerSource;
	}
	public void setCustomerSource(String customerSource) {
		this.customerSource = customerSource;
	}

	@Override
	public String toString() {
		// With a customer set, returns its name and office phone joined by a hyphen: name N and
		// phone T give N-T, and a null name or phone prints as null through string concatenation.
		if(getCustomer()!=null){
			return getCustomer().getName() + "-" + getCustomer().getOfficeTel();
		}else{
			// Without a customer, falls back to the superclass label.
			return super.toString();
		}
	}
	/**
	 * Like yunkeId, has no property-name constant.
	 */
	private String changeName;

	public String getChangeName() {
		return changeName;
	}

	public void setChangeName(String changeName) {
		this.changeName = changeName;
	}

	/**
	 * The explicit null equals the default for a reference field; valideDate, reportTime, takeTime
	 * and endVisitDate all start null.
	 */
	private Timestamp valideDate=null;

	public Timestamp getValideDate() {
		return valideDate;
	}
	public void setValideDate(Timestamp valideDate) {
		this.valideDate = valideDate;
	}
	
	//上报时间
	private Timestamp reportTime=null;

	public Timestamp getReportTime() {
		return reportTime;
	}

	public void setReportTime(Timestamp reportTime) {
		this.reportTime = reportTime;
	}
	
	private Timestamp takeTime=null;

	/**
	 * Timestamp, so both date and time are kept.
	 */
	public Timestamp getTakeTime() {
		return takeTime;
	}

	public void setTakeTime(Timestamp takeTime) {
		this.takeTime = takeTime;
	}
	
	private Timestamp endVisitDate=null;

	/**
	 * Timestamp like takeTime, unlike the java.sql.Date firstDate and closeDate.
	 */
	public Timestamp getEndVisitDate() {
		return endVisitDate;
	}
	public void setEndVisitDate(Timestamp endVisitDate) {
		this.endVisitDate = endVisitDate;
	}
}
