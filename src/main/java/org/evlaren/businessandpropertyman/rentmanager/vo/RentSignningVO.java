/*
 * Carries a lease contract voucher with attachments: the parties partA to partD with their names,
 * phones and address, the key dates, money and area totals, the sales staff and opportunity links,
 * and an earlier contract through beforeContractID. Detail data lives in four keyed line
 * collections handled by the base voucher: houseDetail, rentSignningLine, feeStandLine and
 * rentSignningLine1, the last also returned by getAttachmentProperty. getContractFeeMoney and
 * getContractBail scan the fee-standard lines to derive amounts, separately from the stored
 * contractMoney and bail fields. The other methods only get and set fields.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.businessandpropertyman.basedata.vo.BrandTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentContractTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyTypeVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 租赁合同签订单
 * 
 */
public class RentSignningVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO{

	public static final String SIGNDATE = "signDate";
	
	private java.sql.Date signDate;
	
	public static final String CONTRACTTYPE = "contractType";
	
	private RentContractTypeVO contractType;//类型
	
	public static final String PARTA = "partA";
	
	private ProjectPartnerVO partA;//乙 商家
	
	public static final String PARTANAME = "partAName";
	
	private String partAName;//乙 法人
	
	public static final String PARTATEL = "partATel";
	
	private String partATel;//乙 电话
	
	public static final String PARTB = "partB";
	
	private CustomerVO partB;//甲 商家
	
	public static final String PARTBNAME = "partBName";
	
	private String partBName;//甲 法人
	
	public static final String PARTBTEL = "partBTel";
	
	private String partBTel;//甲 电话
	
	public static final String PARTBADD = "partBAdd";
	
	private String partBAdd;//甲 通讯地址
	
	public static final String PARTBZIPCODE = "partBZipCode";
	
	private String partBZipCode;//甲 邮编
	
	public static final String MAJORLINKMAN = "majorLinkman";
	
	private String majorLinkman;//联系人
	
	public static final String  PARTC= "partC";
	
	private ProviderDirectoryVO partC;//丙方租赁顾问
	
	public static final String  MAJORCONNECT= "majorConnect";
	
	private String majorConnect;//租赁顾问负责人
	
	public static final String  PARTCNAME= "partCName";
	
	private String partCName;//法人
	
	public static final String  PARTCTEL= "partCTel";
	
	private String partCTel;//电话
	
	/**
	 * 甲乙双方可出租日期
	 */
	public static final String  AVAILABLEDATE= "availableDate";
	
	private java.sql.Date availableDate;
	
	/**
	 * 乙方项目不可出租日
	 */
	public static final String  INAVAILABLEDATE= "inavailableDate";
	
	private java.sql.Date inavailableDate;
	
	/**
	 * 付首期日期
	 */
	public static final String  PAYHOUSEDATE= "payHouseDate";
	
	private java.sql.Date payHouseDate;
	
	/**
	 * 乙方交房日期
	 */
	public static final String  RENTDEADLINE= "rentDeadline";
	
	private java.sql.Date rentDeadline;
	
	/**
	 * 合同金额
	 * 应收金额
	 */
	public static final String  CONTRACTMONEY= "contractMoney";
	
	/**
	 * Starts at zero, so getContractMoney returns zero rather than null until set. The value is
	 * stored, and getContractFeeMoney neither reads nor refreshes it.
	 */
	private BigDecimal contractMoney=BigDecimal.ZERO;
	
	/**
	 * Scans feeStandLine and returns the total money of the last line, in the collection's
	 * iteration order, that has a fee standard, an operation status other than 3 and a fee name
	 * whose expense property is 20. Matches are overwritten, not added. For example, lines of 100
	 * (property 20), 50 (property 82) and 300 (property 20, status 3) give 100, while two
	 * qualifying lines of 100 then 200 give 200. A null collection or no match yields zero.
	 */
	public BigDecimal getContractFeeMoney(){
		// This local variable shadows the contractMoney field, so the method's result never
		// touches the stored contract money.
		BigDecimal contractMoney=BigDecimal.ZERO;
		Collection<FeeStandLineVO> rentLine = this.getFeeStandLine();
		if(rentLine != null){
			for(FeeStandLineVO sinLineVO : rentLine){
			    // The && conditions are evaluated left to right, so getFeeStandardd() is checked
			    // for null before its fee name is read.
			    if(sinLineVO.getFeeStandardd() != null && sinLineVO.getOprStatus() != 3  && sinLineVO.getFeeStandardd().getFeeName().getInExpenseProperty() == 20){
				    contractMoney = sinLineVO.getTotalMoney();
			    }
			}
			return contractMoney;
		}else
			return contractMoney;
	}
	
	/**
	 * 押金
	 */
	public static final String  BAIL= "bail";
	
	/**
	 * Starts at zero like contractMoney. It is a stored value that getContractBail does not read
	 * or update.
	 */
	private BigDecimal bail=BigDecimal.ZERO;
	/**
	 * 按费用标准行取得押金
	 * @return
	 */
	public BigDecimal getContractBail(){
		// Reuses the name contractMoney for a local that, as in getContractFeeMoney, is reassigned
		// rather than summed. With lines of 500 (property 82) then 800 (property 84) the result is
		// 800, and a line with operation status 3 is skipped. A null collection or no match
		// returns zero.
		BigDecimal contractMoney=BigDecimal.ZERO;
		Collection<FeeStandLineVO> rentLine = this.getFeeStandLine();
		if(rentLine != null){
			for(FeeStandLineVO sinLineVO : rentLine){
			    if(sinLineVO.getFeeStandardd() != null && sinLineVO.getOprStatus() != 3  && (sinLineVO.getFeeStandardd().getFeeName().getInExpenseProperty() == 82
			    		|| sinLineVO.getFeeStandardd().getFeeName().getInExpenseProperty() == 84)){
				    contractMoney = sinLineVO.getTotalMoney();
			    }
			}
			return contractMoney;
		}else
			return contractMoney;
	}
	/**
	 * 租赁面积
	 */
	public static final String  SUMRENTAREA= "sumRentArea";
	
	/**
	 * Starts at zero and is only what a caller sets; it is not recalculated from the houseDetail
	 * lines.
	 */
	private BigDecimal sumRentArea=BigDecimal.ZERO;
	
	/**
	 * 续租---变更完善分支下的产品信息
	 * 
	 */
	public static final String  BEFORECONTRACTID= "beforeContractID";
	
	/**
	 * Holds the whole earlier RentSignningVO object rather than a key, so contracts can be chained
	 * through this reference.
	 */
	private RentSignningVO beforeContractID;
	
	/**
	 * 项目租赁小组 租赁顾问1 租赁顾问2
	 */
	public static final String  SALEGROUP= "saleGroup";
	
	private SaleGroupVO saleGroup;
	/**
	 * 租赁经理（项目租赁经理）
	 */
	public static final String  SALEMAN= "saleMan";
	
	private StaffVO saleMan;
	
	/**
	 * 落实日期
	 */
	public static final String  DEALDATE= "dealDate";
	
	private java.sql.Date dealDate;
	/**
	 * 成交落实确认人
	 */
	public static final String  CLOSEPERSON= "closePerson";
	
	private StaffVO closePerson;
	/**
	 * 备注
	 */
	public static final String  RENTSIGNREMARK= "rentSignRemark";
	
	private String rentSignRemark;
	
	/**
	 * 他人可推迟关闭日期
	 */
	public static final String  CLOSEDATE= "closeDate";
	
	private java.sql.Date closeDate;
	
	/**
	 * 是否续租
	 */
	public static final String  RELET= "relet";
	
	/**
	 * Defaults to false until setRelet is called.
	 */
	private boolean relet;
	
	/**是否用默认的商机*/
	public static final String  DEFAULTSALEOPPOR= "defaultSaleOppor";
	
	/**
	 * Defaults to false. It is stored next to saleOpporunity but does not fill or clear that
	 * field.
	 */
	private boolean defaultSaleOppor;
	

	/**
	 * @return the defaultSaleOppor
	 */
	public boolean isDefaultSaleOppor() {
		return defaultSaleOppor;
	}
	/**
	 * @param defaultSaleOppor the defaultSaleOppor to set
	 */
	public void setDefaultSaleOppor(boolean defaultSaleOppor) {
		this.defaultSaleOppor = defaultSaleOppor;
	}
	
	/**
	 * 关联开发流程
	 */
	public static final String  DEVELOPPROCESS= "developProcess";
	
	private ProjectDevelopProcessVO developProcess;
	
	/**
	 * 变更审批初始数据
	 */
	public static final String  ORIGINALDATA= "originalData";
	
	private String originalData;
	
	
	/**
	 * 预计退租时间
	 */
	public static final String  UNRENTDATE= "unRentDate";
	
	private java.sql.Date unRentDate;
	
	
	/**
	 * 续约次数
	 */
	public static final String  VERSION= "version";
	
	/**
	 * Starts at 1, so a newly built contract reports 1. Nothing in this class increments it;
	 * callers set it through setVersion.
	 */
	private int version =1;
	/**
	 * @return the originalData
	 */
	public String getOriginalData() {
		return originalData;
	}
	/**
	 * @param originalData the originalData to set
	 */
	public void setOriginalData(String originalData) {
		this.originalData = originalData;
	}
	/**
	 * The constant is declared here, ahead of the accessors, while its field saleOpporunity sits
	 * after them; the constant's value matches the field's spelling.
	 */
	public static final String  SALEOPPORUNITY= "saleOpporunity";
	/**
	 * @return the developProcess
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}
	/**
	 * @param developProcess the developProcess to set
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	/**
	 * @return the saleOpporunity
	 */
	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}
	/**
	 * @param saleOpporunity the saleOpporunity to set
	 */
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
	private SaleOpporunityVO saleOpporunity;
	
	
	public static final String  REVERSEOBJ= "reverseObj";
	
	private String reverseObj;//商家状况

	
	
	
	/**
	 * Unlike the other constants here, its name carries an extra VO suffix, but its value matches
	 * the field bookingVoucher.
	 */
	public static final String  BOOKINGVOUCHERVO= "bookingVoucher";
	
	private BookingVoucherVO bookingVoucher;

	
	/**
	 * Uses the same key, "rentSignningLine1", that getAttachmentProperty returns, so this
	 * collection is the one that method names. Changing the key in one place but not the other
	 * separates them.
	 */
	@SuppressWarnings("unchecked")
	public Collection getRentSignningLine1() {
		return super.getLine("rentSignningLine1");
	}
	public void setRentSignningLine1(Collection rentSignningLine1) {
		setLine("rentSignningLine1", rentSignningLine1);
	}
	
	
	/**
	 * @return the bookingVoucher
	 */
	public BookingVoucherVO getBookingVoucher() {
		return bookingVoucher;
	}
	public void setBookingVoucher(BookingVoucherVO bookingVoucher) {
		this.bookingVoucher = bookingVoucher;
	}
	/**
	 * @return the reverseObj
	 */
	public String getReverseObj() {
		return reverseObj;
	}
	/**
	 * @param reverseObj the reverseObj to set
	 */
	public void setReverseObj(String reverseObj) {
		this.reverseObj = reverseObj;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(int version) {
		this.version = version;
	}
	/**
	 * @return the version
	 */
	public int getVersion() {
		return version;
	}
	private DepartmentVO businessDept;//商圈
	
	/**
	 * Date resolves to java.sql.Date through the import, like the other date fields. The field is
	 * public, so code can change it without going through setCountFeeDate.
	 */
	public Date countFeeDate;
	
	public static final String  USEMODEL= "useModel";
	
	/**
	 * Public, like countFeeDate, even though USEMODEL names it as a property.
	 */
	public FeeStandardModelVO useModel;
	public FeeStandardModelVO getUseModel() {
		return useModel;
	}
	public void setUseModel(FeeStandardModelVO useModel) {
		this.useModel = useModel;
	}
	
	/**
	 * @return the businessDept
	 */
	public DepartmentVO getBusinessDept() {
		return businessDept;
	}
	/**
	 * @param businessDept the businessDept to set
	 */
	public void setBusinessDept(DepartmentVO businessDept) {
		this.businessDept = businessDept;
	}
	
	
	/**
	 * 保留一个可供每笔款项都受用的开始计费时间
	 * @return
	 */
	public Date getCountFeeDate() {
		return countFeeDate;
	}
	public void setCountFeeDate(Date countFeeDate) {
		this.countFeeDate = countFeeDate;
	}
	public java.sql.Date getSignDate() {
		return signDate;
	}
	public void setSignDate(java.sql.Date date) {
		this.signDate = date;
	}
	public RentContractTypeVO getContractType() {
		return contractType;
	}
	public void setContractType(RentContractTypeVO contractType) {
		this.contractType = contractType;
	}
	public ProjectPartnerVO getPartA() {
		return partA;
	}
	public void setPartA(ProjectPartnerVO partA) {
		this.partA = partA;
	}
	public String getPartAName() {
		return partAName;
	}
	public void setPartAName(String partAName) {
		this.partAName = partAName;
	}
	public String getPartATel() {
		return partATel;
	}
	public void setPartATel(String partATel) {
		this.partATel = partATel;
	}
	public CustomerVO getPartB() {
		return partB;
	}
	public void setPartB(CustomerVO partB) {
		this.partB = partB;
	}
	public String getPartBName() {
		return partBName;
	}
	public void setPartBName(String partBName) {
		this.partBName = partBName;
	}
	public String getPartBTel() {
		return partBTel;
	}
	public void setPartBTel(String partBTel) {
		this.partBTel = partBTel;
	}
	public String getPartBAdd() {
		return partBAdd;
	}
	public void setPartBAdd(String partBAdd) {
		this.partBAdd = partBAdd;
	}
	public String getPartBZipCode() {
		return partBZipCode;
	}
	public void setPartBZipCode(String partBZipCode) {
		this.partBZipCode = partBZipCode;
	}
	public String getMajorLinkman() {
		return majorLinkman;
	}
	public void setMajorLinkman(String majorLinkman) {
		this.majorLinkman = majorLinkman;
	}
	public ProviderDirectoryVO getPartC() {
		return partC;
	}
	public void setPartC(ProviderDirectoryVO partC) {
		this.partC = partC;
	}
	public String getMajorConnect() {
		return majorConnect;
	}
	public void setMajorConnect(String majorConnect) {
		this.majorConnect = majorConnect;
	}
	public String getPartCName() {
		return partCName;
	}
	public void setPartCName(String partCName) {
		this.partCName = partCName;
	}
	public String getPartCTel() {
		return partCTel;
	}
	public void setPartCTel(String partCTel) {
		this.partCTel = partCTel;
	}
	public java.sql.Date getAvailableDate() {
		return availableDate;
	}
	public void setAvailableDate(java.sql.Date availableDate) {
		this.availableDate = availableDate;
	}
	public java.sql.Date getInavailableDate() {
		return inavailableDate;
	}
	public void setInavailableDate(java.sql.Date inavailableDate) {
		this.inavailableDate = inavailableDate;
	}
	public java.sql.Date getPayHouseDate() {
		return payHouseDate;
	}
	public void setPayHouseDate(java.sql.Date payHouseDate) {
		this.payHouseDate = payHouseDate;
	}
	public java.sql.Date getRentDeadline() {
		return rentDeadline;
	}
	public void setRentDeadline(java.sql.Date rentDeadline) {
		this.rentDeadline = rentDeadline;
	}
	public BigDecimal getContractMoney() {
		return contractMoney;
	}
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	public BigDecimal getBail() {
		return bail;
	}
	public void setBail(BigDecimal bail) {
		this.bail = bail;
	}
	public BigDecimal getSumRentArea() {
		return sumRentArea;
	}
	public void setSumRentArea(BigDecimal sumRentArea) {
		this.sumRentArea = sumRentArea;
	}
	public RentSignningVO getBeforeContractID() {
		return beforeContractID;
	}
	public void setBeforeContractID(RentSignningVO beforeContractID) {
		this.beforeContractID = beforeContractID;
	}
	
	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}
	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}
	public StaffVO getSaleMan() {
		return saleMan;
	}
	public void setSaleMan(StaffVO saleMan) {
		this.saleMan = saleMan;
	}
	public java.sql.Date getDealDate() {
		return dealDate;
	}
	public void setDealDate(java.sql.Date dealDate) {
		this.dealDate = dealDate;
	}
	public StaffVO getClosePerson() {
		return closePerson;
	}
	public void setClosePerson(StaffVO closePerson) {
		this.closePerson = closePerson;
	}
	public String getRentSignRemark() {
		return rentSignRemark;
	}
	public void setRentSignRemark(String rentSignRemark) {
		this.rentSignRemark = rentSignRemark;
	}
	public java.sql.Date getCloseDate() {
		return closeDate;
	}
	public void setCloseDate(java.sql.Date closeDate) {
		this.closeDate = closeDate;
	}
	
	/**
	 * Stored by the base class under "houseDetail". Replacing this collection does not update
	 * sumRentArea.
	 */
	@SuppressWarnings("unchecked")
	public Collection getHouseDetail() {
		return super.getLine("houseDetail");
	}
	public void setHouseDetail(Collection houseDetail) {
		setLine("houseDetail", houseDetail);
	}
	
	/**
	 * Keyed "rentSignningLine", separate from the "rentSignningLine1" collection returned by
	 * getAttachmentProperty, even though the names differ only by the suffix.
	 */
	@SuppressWarnings("unchecked")
	public Collection getRentSignningLine() {
		return super.getLine("rentSignningLine");
	}
	public void setRentSignningLine(Collection rentSignningLine) {
		setLine("rentSignningLine", rentSignningLine);
	}
	
	
	
	/**
	 * "feeStandLine" is the collection scanned by getContractFeeMoney and getContractBail, so
	 * replacing it with setFeeStandLine changes what those two return.
	 */
	@SuppressWarnings("unchecked")
	public Collection getFeeStandLine() {
		return super.getLine("feeStandLine");
	}
	public void setFeeStandLine(Collection feeStandLine) {
		setLine("feeStandLine", feeStandLine);
	}
	
	/**
	 * @return the relet
	 */
	public boolean isRelet() {
		return relet;
	}
	/**
	 * @param relet the relet to set
	 */
	public void setRelet(boolean relet) {
		this.relet = relet;
	}
	/**
	 * Names "rentSignningLine1" as the attachment collection, the same key that
	 * getRentSignningLine1 and setRentSignningLine1 use.
	 */
	@Override
	public String getAttachmentProperty() {
		return "rentSignningLine1";
	}

		/**
		 * Starts false and changes only through setOverMinPrice; this class makes no price
		 * comparison.
		 */
		private boolean overMinPrice = false;
		
		public boolean isOverMinPrice() {
			return overMinPrice;
		}
		public void setOverMinPrice(boolean overMinPrice) {
			this.overMinPrice = overMinPrice;
		}

		/**
		 * Mirrors the same-named constant and field of RentSignningStorpVO but is a separate copy,
		 * so keeping the two vouchers' room numbers in step is up to callers.
		 */
		public static final String ROOMNO="roomNo";
		private String roomNo;
		
		public static final String THREEPARTS = "threeParts";

		/**
		 * Defaults to false. partD is stored whether or not this flag is set, since no setter
		 * checks one against the other.
		 */
		private boolean threeParts;

		public static final String PARTD = "partD";
		private ProviderDirectoryVO partD;
		
		public static final String MANAGEBRAND="manageBrand";
		private String manageBrand;//商家类别(管家)--商家品牌
		
		public static final String BRANDTYPE="brandType";
		private BrandTypeVO brandType;//商家行业--商家品牌行业

		public static final String RENTPROPERTYTYPE="rentPropertyType";
		private RentPropertyTypeVO rentPropertyType;//产权情况类型（自有产权、代理经营、代理出租）
		
		public static final String FREERENT = "freeRent";
		
		private String freeRent;//免租市场基本情况
		
		public static final String OUTID = "outID";
		
		/**
		 * Free text, stored as given with no format check.
		 */
		private String outID;

		public String getRoomNo() {
			return roomNo;
		}
		public void setRoomNo(String roomNo) {
			this.roomNo = roomNo;
		}
		
		public boolean isThreeParts() {
			return threeParts;
		}
		public void setThreeParts(boolean threeParts) {
			this.threeParts = threeParts;
		}
		public ProviderDirectoryVO getPartD() {
			return partD;
		}
		public void setPartD(ProviderDirectoryVO partD) {
			this.partD = partD;
		}
		
		/**
		 * These accessors sit apart from their field unRentDate, which is declared earlier with
		 * the other contract dates.
		 */
		public java.sql.Date getUnRentDate() {
			return unRentDate;
		}
		public void setUnRentDate(java.sql.Date unRentDate) {
			this.unRentDate = unRentDate;
		}
		public String getManageBrand() {
			return manageBrand;
		}
		public void setManageBrand(String manageBrand) {
			this.manageBrand = manageBrand;
		}
		public BrandTypeVO getBrandType() {
			return brandType;
		}
		public void setBrandType(BrandTypeVO brandType) {
			this.brandType = brandType;
		}

		public RentPropertyTypeVO getRentPropertyType() {
			return rentPropertyType;
		}
		public void setRentPropertyType(RentPropertyTypeVO rentPropertyType) {
			this.rentPropertyType = rentPropertyType;
		}
		public String getFreeRent() {
			return freeRent;
		}
		public void setFreeRent(String freeRent) {
			this.freeRent = freeRent;
		}
		public String getOutID() {
			return outID;
		}
		public void setOutID(String outID) {
			this.outID = outID;
		}
	
}
