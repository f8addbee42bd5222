/*
 * A value object for one sale contract voucher. It holds buyer, room, price, loan, fitment,
 * online-signing and registration data in plain fields with getters and setters. It keeps detail
 * collections (files, payment plan, buyers, sales staff, discounts, area measurements, attaching
 * rooms) in the inherited line store through getLine/setLine, addressed by string keys. Most
 * public constants repeat a field's property name or a line key, and the service_ constants hold
 * service names. Only a few methods do more than read or write a field: getRoomAmount swaps a null
 * amount for zero, getBuyersInfo joins the buyers line into one string, and getAttachmentProperty
 * names the files line.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.groupmanagement.groupdata.vo.SaleContractTypeVO;
import org.evlaren.projectmanagement.crm.vo.FitmentStandardVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title:SaleContractVO </p>
 * <p>Description:销售合同单据VO</p>
 */
public class SaleContractVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
		/**
		 * 通过房源，查找该房源所在楼盘之内，对应开发流水
		 */
	public static final String service_findByRoom="findByRoomVO";
		/**
		 * 找到开流水上作废的销售合同
		 */
		public static final String service_findCancelVByRoom = "findCancelSaleContractByRoom";
		
	/**
	 * 通过房源得到该房源最后一个销售合同
	 */
		public static final String service_findAllVByRoom = "getSaleContractsOnRoom";
		
		/**
		 * 通过客户得到销售合同上的房源
		 */
		public static final String service_findRoomFromContractByCus = "findRoomFromContractByCus";

		/**
	 * 开发流水
	 *
	 **/
	public static final String DEVELOPPROCESS = "developProcess";
	/**
	 * The development process linked to this contract, held as a plain reference. It is read and
	 * written through getDevelopProcess/setDevelopProcess near the end of the class.
	 */
	private ProjectDevelopProcessVO developProcess;

	/**
	 * 购房意向审批单
	 */
	public static final String BOOKINGVOUCHER = "bookingVoucher";
	/**
	 * Booking voucher this contract relates to. It stays null until a caller sets it, and nothing
	 * in this class checks it.
	 */
	private BookingVoucherVO bookingVoucher;

	/**
	 * 房源低价
	 *
	 **/
	public static final String ROOMLOWPRICE = "roomLowPrice";
	/**
	 * Kept exactly as set. No code in this class compares it against listAmount, roomAmount or
	 * contractAmount.
	 */
	private BigDecimal roomLowPrice;

	/**
	 * 客户(购房人)
	 *
	 **/
	public static final String CUSTOMER = "customer";
	/**
	 * Buyer as a customer reference. The comma-joined buyer text from getBuyersInfo comes from the
	 * buyers line, not from this field.
	 */
	private CustomerVO customer;

	/**
	 * 销售机会
	 *
	 **/
	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	/**
	 * 证件号
	 *
	 **/
	public static final String CERTIFICATEID = "certificateID";
	/**
	 * Certificate number, certificate address, office phone and customer category sit on the
	 * contract as separate fields. Nothing here keeps them in step with the customer reference.
	 */
	private String certificateID;
	/**
	 * 证件地址
	 *
	 **/
	public static final String CERTIFICATEADDRESS = "certificateAddress";
	private String certificateAddress;
	/**
	 * 单位电话
	 *
	 **/
	public static final String OFFICETEL = "officeTel";
	private String officeTel;
	/**
	 * 客户分类
	 *
	 **/
	public static final String CUSTOMERCATEGORY = "customerCategory";
	private CustomerCategoryVO customerCategory;
	/**
	 * 建筑面积
	 *
	 **/
	public static final String BUILDAREA = "buildArea";
	/**
	 * The two areas are BigDecimal values that are null until set. Neither one is derived from the
	 * other or from the room in this class.
	 */
	private BigDecimal buildArea;
	/**
	 * 套内面积
	 *
	 **/
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;
	/**
	 * 付款方式
	 *
	 **/
	public static final String PAYMENTMODE = "paymentMode";
	private PaymentModeVO paymentMode;
	/**
	 * 标价总额
	 *
	 **/
	public static final String LISTAMOUNT = "listAmount";
	private BigDecimal listAmount;

	/**
	 * 合同房款
	 *
	 **/
	public static final String ROOMAMOUNT = "roomAmount";
	/**
	 * The only amount field whose getter replaces null with zero. Every other BigDecimal getter
	 * here can return null.
	 */
	private BigDecimal roomAmount;

	/**
	 * 首期房款
	 *
	 **/
	public static final String BUILDPRICE = "buildPrice";
	private BigDecimal buildPrice;

	/**
	 * 复核金额
	 *
	 **/
	public static final String INNERPRICE = "innerPrice";
	private BigDecimal innerPrice;

	/**
	 * 合同面积单价
	 *
	 **/
	public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
	private BigDecimal contractBuildPrice;

	/**
	 * 合同套内单价
	 *
	 **/
	public static final String CONTRACTINNERPRICE = "contractInnerPrice";
	private BigDecimal contractInnerPrice;

	/**
	 * 折扣
	 *
	 **/
	public static final String DISCOUNT = "discount";
	/**
	 * The discount and discountAmount are stored independently. This class does not compute one
	 * from the other or apply either to roomAmount.
	 */
	private BigDecimal discount;
	
	/**
	 * 折扣金额
	 *
	 **/
	public static final String DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal discountAmount;
	
	/**
	 * 贷款总额
	 *
	 **/
	public static final String LOANAMOUNT = "loanAmount";
	/**
	 * Loan total with its commercial and provident-fund parts in the next two fields. No code here
	 * sums the parts into this total, so callers that change one must keep the others consistent.
	 */
	private BigDecimal loanAmount;

	/**
	 * 商业贷款金额
	 *
	 **/
	public static final String BIZLOANAMOUNT = "bizLoanAmount";
	private BigDecimal bizLoanAmount;
	
	/**
	 * 公积金贷款金额
	 *
	 **/
	public static final String FUNDLOANAMOUNT = "fundLoanAmount";
	private BigDecimal fundLoanAmount;
	
	/**
	 * 计划交房时间
	 *
	 **/
	public static final String PLANJOINDATE = "planJoinDate";
	/**
	 * All date fields in this class are java.sql.Date, the JDBC date type, not java.util.Date, so
	 * setters require that type.
	 */
	private Date planJoinDate;
	
	/**
	 * 计划下贷时间
	 *
	 **/
	public static final String PLANLOANDATE = "planLoanDate";
	private Date planLoanDate;
	
	/**
	 * 销售人员说明
	 *
	 **/
	public static final String SALESDESC = "salesDesc";
	private String salesDesc;

	/**
	 * 销售组说明
	 *
	 **/
	public static final String SALEGROUPDESC = "saleGroupDesc";
	private String saleGroupDesc;

	/**
	 * 销售人员
	 *
	 **/
	public static final String SALES = "sales";
	/**
	 * Staff reference paired with the free-text salesDesc. The sales group is likewise held both
	 * as a reference and as text, and each pair is stored separately.
	 */
	private StaffVO sales;

	/**
	 * 销售组
	 *
	 **/
	public static final String SALEGROUP = "saleGroup";
	private SaleGroupVO saleGroup;

	/**
	 * 合同金额
	 *
	 **/
	public static final String CONTRACTAMOUNT = "contractAmount";
	private BigDecimal contractAmount;

	/**
	 * 合同附加金额
	 *
	 **/
	public static final String ATTACHEDAMOUNT = "attachedAmount";
	private BigDecimal attachedAmount;

	/**
	 * 房源
	 *
	 **/
	public static final String ROOM = "room";
	/**
	 * The room the contract is for. The lastRoom field further down is a separate reference, and
	 * setting this one does not change it.
	 */
	private RoomVO room;
	/**
	 * 合同对应的认购书
	 *
	 **/
	public static final String SUBSCRIBEV = "subscribeV";
	/**
	 * Subscription voucher the contract corresponds to, held as a plain reference that may be
	 * null.
	 */
	private SubscribeVVO subscribeV;
	/**
	 * 销售部门
	 */
	public static final String SALEDEPARTMENT = "saleDepartment";
	private DepartmentVO saleDepartment;
	/**
	 * 经办日期
	 */
	public static final String HANDLEDATE = "handleDate";
	private Date handleDate;
	/**
	 * 折扣说明
	 */
	public static final String DISCOUNTINFO = "discountInfo";
	private String discountInfo;

	/**
	 * 附加条款
	 */
	public static final String ADDITIONALARTICLE = "additionalArticle";

	private String additionalArticle;
	/**
	 * 免物业费
	 */
	public static final String FREEPROPERTYFEE = "freePropertyFee";
	/**
	 * A primitive boolean, so it defaults to false and cannot express "not set". An unset contract
	 * reads as no free property fee.
	 */
	private boolean freePropertyFee;
	
	/**
	 * 装修标准
	 */
	public static final String FITMENTSTANDARD = "fitmentStandard";
	private FitmentStandardVO fitmentStandard;

	/**
	 * 装修要求
	 */
	public static final String FITMENTREQUIREMENT = "fitmentRequirement";
	private String fitmentRequirement;
	
	/**
	 * 装修单价
	 */
	public static final String FITMENTUNITPRICE = "fitmentUnitPrice";
	private BigDecimal fitmentUnitPrice;

	/**
	 * 装修总价
	 */
	public static final String FITMENTTOTALPRICE = "fitmentTotalPrice";
	private BigDecimal fitmentTotalPrice;

	/**
	 * 装修标准和合同是否绑定
	 */
	public static final String FITMENTBINDCONTRACT = "fitmentBindContract";
	/**
	 * Also a primitive that defaults to false, so a new contract reads as fitment not bound unless
	 * a caller sets it.
	 */
	private boolean fitmentBindContract;
	
	/**
	 * 销售合同类型
	 */
	public static final String SALECONTRACTTYPE = "saleContractType";
	private SaleContractTypeVO saleContractType;
	
	/**
	 * 合同网签备案号
	 */
	public static final String CONTRACTREGISTERNO = "contractRegisterNo";
	private String contractRegisterNo;
	/**
	 * 网签日期
	 */
	public static final String NETSIGNDATE = "netSignDate";
	private Date netSignDate;
	
	/**
	 * 网上签约负责人
	 */
	public static final String NETSIGNGESTOR = "netSignGestor";
	private StaffVO netSignGestor;
	
	/**
	 * 网上签约经办日期
	 */
	public static final String NETSIGNHANDLERDATE = "netSignHandlerDate";
	private Date netSignHandlerDate;
	
	/**
	 * 网签备注
	 */
	public static final String NETSIGNREMARK = "netSignRemark";
	private String netSignRemark;
	
	/**
	 * 房产登记日期
	 */
	public static final String REGISTERDATE = "registerDate";
	private Date registerDate;
	
	/**
	 * 交预告登记日期
	 */
	public static final String NOTICEREGISTERDATE = "noticeRegisterDate";
	private Date noticeRegisterDate;
	
	/**
	 * 商贷签约日期
	 */
	public static final String BUINESSDATE = "buinessDate";
	private Date buinessDate;

	/**
	 * 公积金签约日期
	 */
	public static final String PUBLICFUNDDATE = "publicFundDate";
	private Date publicFundDate;
	
	/**
	 * 商贷年限
	 */
	public static final String BUSINESSYEARLIMIT = "businessYearLimit";
	/**
	 * Primitive int, so an unset term reads as 0 years rather than null. The same holds for
	 * publicFundYearLimit below.
	 */
	private int businessYearLimit;
	
	/**
	 * 公积金年限
	 */
	public static final String PUBLICFUNDYEARLIMIT = "publicFundYearLimit";
	private int publicFundYearLimit;
	
	/**
	 * Keys for the detail-line collections held by the inherited line store. Only
	 * ADDSALEDISCOUNTLINE, SALECONTRACTBUYERSLINE, SALECONTRACTPAYPLANROOMLINE and
	 * SALECONTRACTFILESLINE are passed by the line accessors in this class.
	 */
	public static final String ADDSALEDISCOUNTLINE = "addSaleDiscountLine";
	public static final String SALECONTRACTBUYERSLINE = "saleContractBuyersLine";
	public static final String SALECONTRACTPAYPLANROOMLINE = "saleContractPayPlanRoomLine";
	public static final String SALECONTRACTPAYPLANOTHERLINE = "saleContractPayPlanOtherLine";
	public static final String SALECONTRACTFILESLINE = "saleContractFilesLine";
	public static final String SALECONTRACTATTACHROOMLINE = "SaleContractAttachRoomLine";
	public static final String SALECONTRACTADDTIONAL = "SaleContractAddtional";
	public static final String SALECONTRACTSALESLINE = "SaleContractSalesLine";
	public static final String SALECONTRACTVDISCOUNTLINE = "SaleContractVDiscountLine";
	public static final String SALECONTRACTGROUPLINE = "SaleContractGroupLine";
	
	public BookingVoucherVO getBookingVoucher() {
		return bookingVoucher;
	}
	public void setBookingVoucher(BookingVoucherVO bookingVoucher) {
		this.bookingVoucher = bookingVoucher;
	}
	public BigDecimal getRoomLowPrice() {
		return roomLowPrice;
	}
	public void setRoomLowPrice(BigDecimal roomLowPrice) {
		this.roomLowPrice = roomLowPrice;
	}
	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}
	public Date getRegisterDate() {
		return registerDate;
	}
	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}
	public String getNetSignRemark() {
		return netSignRemark;
	}
	public void setNetSignRemark(String netSignRemark) {
		this.netSignRemark = netSignRemark;
	}
	public Date getNetSignDate() {
		return netSignDate;
	}
	public void setNetSignDate(Date netSignDate) {
		this.netSignDate = netSignDate;
	}
	public StaffVO getNetSignGestor() {
		return netSignGestor;
	}
	public void setNetSignGestor(StaffVO netSignGestor) {
		this.netSignGestor = netSignGestor;
	}
	public Date getNetSignHandlerDate() {
		return netSignHandlerDate;
	}
	public void setNetSignHandlerDate(Date netSignHandlerDate) {
		this.netSignHandlerDate = netSignHandlerDate;
	}
	public FitmentStandardVO getFitmentStandard() {
		return fitmentStandard;
	}
	public void setFitmentStandard(FitmentStandardVO fitmentStandard) {
		this.fitmentStandard = fitmentStandard;
	}
	public String getFitmentRequirement() {
		return fitmentRequirement;
	}
	public void setFitmentRequirement(String fitmentRequirement) {
		this.fitmentRequirement = fitmentRequirement;
	}
	public BigDecimal getFitmentUnitPrice() {
		return fitmentUnitPrice;
	}
	public void setFitmentUnitPrice(BigDecimal fitmentUnitPrice) {
		this.fitmentUnitPrice = fitmentUnitPrice;
	}
	public BigDecimal getFitmentTotalPrice() {
		return fitmentTotalPrice;
	}
	public void setFitmentTotalPrice(BigDecimal fitmentTotalPrice) {
		this.fitmentTotalPrice = fitmentTotalPrice;
	}
	public boolean isFitmentBindContract() {
		return fitmentBindContract;
	}
	public void setFitmentBindContract(boolean fitmentBindContract) {
		this.fitmentBindContract = fitmentBindContract;
	}
	public SaleContractTypeVO getSaleContractType() {
		return saleContractType;
	}
	public void setSaleContractType(SaleContractTypeVO saleContractType) {
		this.saleContractType = saleContractType;
	}

	public int getBusinessYearLimit() {
		return businessYearLimit;
	}
	public void setBusinessYearLimit(int businessYearLimit) {
		this.businessYearLimit = businessYearLimit;
	}
	public int getPublicFundYearLimit() {
		return publicFundYearLimit;
	}
	public void setPublicFundYearLimit(int publicFundYearLimit) {
		this.publicFundYearLimit = publicFundYearLimit;
	}
	public Date getPublicFundDate() {
		return publicFundDate;
	}
	public void setPublicFundDate(Date publicFundDate) {
		this.publicFundDate = publicFundDate;
	}
	public Date getNoticeRegisterDate() {
		return noticeRegisterDate;
	}
	public void setNoticeRegisterDate(Date noticeRegisterDate) {
		this.noticeRegisterDate = noticeRegisterDate;
	}
	public Date getBuinessDate() {
		return buinessDate;
	}
	public void setBuinessDate(Date buinessDate) {
		this.buinessDate = buinessDate;
	}
	public String getAdditionalArticle() {
		return additionalArticle;
	}
	public void setAdditionalArticle(String additionalArticle) {
		this.additionalArticle = additionalArticle;
	}
	public boolean isFreePropertyFee() {
		return freePropertyFee;
	}
	public void setFreePropertyFee(boolean freePropertyFee) {
		this.freePropertyFee = freePropertyFee;
	}
	public DepartmentVO getSaleDepartment() {
		return saleDepartment;
	}
	public void setSaleDepartment(DepartmentVO saleDepartment) {
		this.saleDepartment = saleDepartment;
	}
	public Date getHandleDate() {
		return handleDate;
	}
	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}
	public String getDiscountInfo() {
		return discountInfo;
	}
	public void setDiscountInfo(String discountInfo) {
		this.discountInfo = discountInfo;
	}
	/**
	 * Attachment files line. getAttachmentProperty returns this same key, so the attachment
	 * property and this accessor address one collection.
	 */
	public Collection getSaleContractFilesLine(){
		return super.getLine(SALECONTRACTFILESLINE);
	}

	public void setSaleContractFilesLine(Collection saleContractFilesLine){
		setLine(SALECONTRACTFILESLINE, saleContractFilesLine);
	}

	/**
	 * Uses a literal key with no matching constant. The setter below must use the identical
	 * string, or values stored through it would not be read back here.
	 */
	public Collection getRoomCMeasureHouseAreaLine(){
		return super.getLine("roomCMeasureHouseAreaLine");
	}

	/**
	 * Replaces the whole collection stored under the literal key. Nothing here copies or validates
	 * its elements.
	 */
	public void setRoomCMeasureHouseAreaLine(Collection roomCMeasureHouseAreaLine){
		setLine("roomCMeasureHouseAreaLine", roomCMeasureHouseAreaLine);
	}

	/**
	 * Payment-plan line for the room amount, addressed through the SALECONTRACTPAYPLANROOMLINE
	 * constant.
	 */
	public Collection getSaleContractPayPlanRoomLine(){
		return super.getLine(SALECONTRACTPAYPLANROOMLINE);
	}

	public void setSaleContractPayPlanRoomLine(Collection saleContractPayPlanRoomLine){
		setLine(SALECONTRACTPAYPLANROOMLINE, saleContractPayPlanRoomLine);
	}

	/**
	 * Passes the literal "saleContractSalesLine" rather than a constant. The setter uses the same
	 * literal, so the pair reads and writes one entry.
	 */
	public Collection getSaleContractSalesLine(){
		return super.getLine("saleContractSalesLine");
	}

	public void setSaleContractSalesLine(Collection saleContractSalesLine){
		setLine("saleContractSalesLine", saleContractSalesLine);
	}
	/**
	 * Buyers line. getBuyersInfo casts every element to SaleContractBuyersLineVO, so anything else
	 * stored here makes that method throw ClassCastException.
	 */
	public Collection getSaleContractBuyersLine(){
		return super.getLine(SALECONTRACTBUYERSLINE);
	}

	public void setSaleContractBuyersLine(Collection saleContractBuyersLine){
		setLine(SALECONTRACTBUYERSLINE, saleContractBuyersLine);
	}
	/**
	 * Additional discount line, stored under the ADDSALEDISCOUNTLINE key.
	 */
	public Collection getAddSaleDiscountLine(){
		return super.getLine(ADDSALEDISCOUNTLINE);
	}

	public void setAddSaleDiscountLine(Collection addSaleDiscountLine){
		setLine(ADDSALEDISCOUNTLINE, addSaleDiscountLine);
	}

	public CustomerVO getCustomer() {
		return customer;
	}
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}
	public BigDecimal getBuildArea() {
		return buildArea;
	}
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}
	public BigDecimal getInnerArea() {
		return innerArea;
	}
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	public PaymentModeVO getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}
	public BigDecimal getListAmount() {
		return listAmount;
	}
	public void setListAmount(BigDecimal listAmount) {
		this.listAmount = listAmount;
	}
	/**
	 * Lazily replaces a null amount with zero and stores it in the field. After the first call the
	 * field stays non-null until setRoomAmount(null) is called again. new BigDecimal(0.0) gives an
	 * exact zero with scale 0.
	 */
	public BigDecimal getRoomAmount() {
		if(roomAmount==null) {
			roomAmount = new BigDecimal(0.0);
		}
		return roomAmount;
	}
	/**
	 * Accepts null, and the next getRoomAmount call turns it back into zero.
	 */
	public void setRoomAmount(BigDecimal roomAmount) {
		this.roomAmount = roomAmount;
	}
	public BigDecimal getBuildPrice() {
		return buildPrice;
	}
	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}
	public BigDecimal getInnerPrice() {
		return innerPrice;
	}
	public void setInnerPrice(BigDecimal innerPrice) {
		this.innerPrice = innerPrice;
	}
	public BigDecimal getContractBuildPrice() {
		return contractBuildPrice;
	}
	public void setContractBuildPrice(BigDecimal contractBuildPrice) {
		this.contractBuildPrice = contractBuildPrice;
	}
	public BigDecimal getContractInnerPrice() {
		return contractInnerPrice;
	}
	public void setContractInnerPrice(BigDecimal contractInnerPrice) {
		this.contractInnerPrice = contractInnerPrice;
	}
	public BigDecimal getDiscount() {
		return discount;
	}
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}
	public BigDecimal getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}
	public BigDecimal getBizLoanAmount() {
		return bizLoanAmount;
	}
	public void setBizLoanAmount(BigDecimal bizLoanAmount) {
		this.bizLoanAmount = bizLoanAmount;
	}
	public BigDecimal getFundLoanAmount() {
		return fundLoanAmount;
	}
	public void setFundLoanAmount(BigDecimal fundLoanAmount) {
		this.fundLoanAmount = fundLoanAmount;
	}
	public Date getPlanJoinDate() {
		return planJoinDate;
	}
	public void setPlanJoinDate(Date planJoinDate) {
		this.planJoinDate = planJoinDate;
	}
	public String getSalesDesc() {
		return salesDesc;
	}
	public void setSalesDesc(String salesDesc) {
		this.salesDesc = salesDesc;
	}
	public String getSaleGroupDesc() {
		return saleGroupDesc;
	}
	public void setSaleGroupDesc(String saleGroupDesc) {
		this.saleGroupDesc = saleGroupDesc;
	}
	public StaffVO getSales() {
		return sales;
	}
	public void setSales(StaffVO sales) {
		this.sales = sales;
	}
	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}
	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}
	public BigDecimal getContractAmount() {
		return contractAmount;
	}
	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}
	public BigDecimal getAttachedAmount() {
		return attachedAmount;
	}
	public void setAttachedAmount(BigDecimal attachedAmount) {
		this.attachedAmount = attachedAmount;
	}
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	public SubscribeVVO getSubscribeV() {
		return subscribeV;
	}
	public void setSubscribeV(SubscribeVVO subscribeV) {
		this.subscribeV = subscribeV;
	}


	public Date getPlanLoanDate() {
		return planLoanDate;
	}
	public void setPlanLoanDate(Date planLoanDate) {
		this.planLoanDate = planLoanDate;
	}
	/**
	 * Returns the files-line key, the same one used by get/setSaleContractFilesLine.
	 */
	public String getAttachmentProperty() {
		return SALECONTRACTFILESLINE;
	}
	/**
	 * Builds a comma-separated string of each buyer line's getBuyer() value, in iterator order. It
	 * returns null, never an empty string, when the buyers line is null or empty. The line is
	 * fetched through getSaleContractBuyersLine on each of three accesses.
	 */
	public String getBuyersInfo(){
		if(getSaleContractBuyersLine()!= null && !getSaleContractBuyersLine().isEmpty()){
			StringBuffer result = new StringBuffer();
			Iterator it = getSaleContractBuyersLine().iterator();
			while(it.hasNext()){
				SaleContractBuyersLineVO buyersLineVO = (SaleContractBuyersLineVO)it.next();
				// Adds a comma after every buyer, including the last one. If getBuyer() returns
				// null, StringBuffer.append writes the text "null".
				result.append(buyersLineVO.getBuyer()).append(",");
			}
			// Drops the single trailing comma. For example, buyers A and B build "A,B," (length
			// 4), and substring(0,3) gives "A,B". The non-empty check above guarantees at least
			// one comma, so the length is at least 1.
			return result.substring(0,result.length()-1);
		}else{
			return null;
		}
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
	public final static String SALECONTRACTATTACHINGROOM = "SaleContractAttachingRoom";
	/**
	 * Reads and writes under the literal key "saleContractAttachingRoom", and the setter uses the
	 * same literal. Keep the two identical so stored rooms are read back.
	 */
	public Collection getSaleContractAttachingRoom() {
	return super.getLine("saleContractAttachingRoom");
	}
	public void setSaleContractAttachingRoom(Collection SaleContractAttachingRoom) {
	setLine("saleContractAttachingRoom", SaleContractAttachingRoom);
	}
	
	/**
	 * 最后关联的房源
	 */
	public static final String LASTROOM="lastRoom";
	/**
	 * Room most recently associated with the contract, kept apart from room. No setter in this
	 * class updates one when the other changes.
	 */
	private RoomVO lastRoom;
	public RoomVO getLastRoom() {
		return lastRoom;
	}
	public void setLastRoom(RoomVO lastRoom) {
		this.lastRoom = lastRoom;
	}
	/**
	 * Online-signing registration number, held as free text with no format check here.
	 */
	public String getContractRegisterNo() {
		return contractRegisterNo;
	}
	public void setContractRegisterNo(String contractRegisterNo) {
		this.contractRegisterNo = contractRegisterNo;
	}
	/**
	 * 证件编号
	 */
	public String getCertificateID() {
		// Returns the certificate number exactly as set. No format or checksum is enforced in this
		// class.
		return certificateID;
	}
	public void setCertificateID(String certificateID) {
		this.certificateID = certificateID;
	}
	/**
	 * 证件地址
	 */
	public String getCertificateAddress() {
		return certificateAddress;
	}
	public void setCertificateAddress(String certificateAddress) {
		this.certificateAddress = certificateAddress;
	}
	/**
	 * 单位电话
	 */
	public String getOfficeTel() {
		return officeTel;
	}
	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}
	/**
	 * 客户分类
	 */
	public CustomerCategoryVO getCustomerCategory() {
		// Category reference held on the contract itself. Changing the customer does not update
		// it.
		return customerCategory;
	}
	public void setCustomerCategory(CustomerCategoryVO customerCategory) {
		this.customerCategory = customerCategory;
	}

}
