/*
 * Holds the header of a rent contract voucher with attachments: signing and validity dates,
 * parties A, B and C (each as a linked object plus separate name, phone and address texts),
 * contract money, sales staff and department, a fee model, and links to other RentSignningVO
 * contracts. Four child-row collections are not fields here. They are stored in the inherited line
 * store under string keys, and each getter and setter pair uses the same key.
 * getAttachmentProperty reports one of those keys, rentSignReverseWHLine.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.businessandpropertyman.basedata.vo.RentContractTypeVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Extends PVoucherWithAttachmentVO, whose getLine and setLine hold the child collections and whose
 * getAttachmentProperty is overridden below.
 */
public class RentSignReverseWHVO extends PVoucherWithAttachmentVO {
	/**
	 * signDate, like the other dates here, is java.sql.Date; each constant holds a property name
	 * spelled as its field.
	 */
	public static final String SIGNDATE = "signDate";

	private Date signDate;

	public static final String CONTRACTTYPE = "contractType";

	private RentContractTypeVO contractType;

	public static final String PARTA = "partA";

	/**
	 * partA and partAName are independent fields: setting the ProjectPartnerVO does not fill the
	 * name, and the name can be set with no partner.
	 */
	private ProjectPartnerVO partA;

	public static final String PARTANAME = "partAName";

	private String partAName;

	public static final String PARTB = "partB";

	/**
	 * Party B is a CustomerVO, unlike party A (ProjectPartnerVO) and party C
	 * (ProviderDirectoryVO); its name, phone, address and zip code are kept as separate strings
	 * below.
	 */
	private CustomerVO partB;

	public static final String PARTATEL = "partATel";

	private String partATel;

	public static final String PARTBNAME = "partBName";

	private String partBName;

	public static final String PARTBTEL = "partBTel";

	private String partBTel;

	public static final String PARTBADD = "partBAdd";

	private String partBAdd;

	public static final String PARTBZIPCODE = "partBZipCode";

	private String partBZipCode;

	public static final String MAJORLINKMAN = "majorLinkman";

	private String majorLinkman;

	public static final String PARTC = "partC";

	/**
	 * Party C is a ProviderDirectoryVO; majorConnect, partCName and partCTel are free strings that
	 * are not filled from it.
	 */
	private ProviderDirectoryVO partC;

	public static final String MAJORCONNECT = "majorConnect";

	private String majorConnect;

	public static final String PARTCNAME = "partCName";

	private String partCName;

	public static final String PARTCTEL = "partCTel";

	private String partCTel;

	public static final String AVAILABLEDATE = "availableDate";

	/**
	 * No ordering is checked between availableDate and inavailableDate, or against rentDeadline;
	 * any combination, including nulls, is accepted.
	 */
	private Date availableDate;

	public static final String INAVAILABLEDATE = "inavailableDate";

	private Date inavailableDate;

	public static final String PAYHOUSEDATE = "payHouseDate";

	private Date payHouseDate;

	public static final String RENTDEADLINE = "rentDeadline";

	private Date rentDeadline;

	public static final String CONTRACTMONEY = "contractMoney";

	/**
	 * Stored as given; it is not summed from the fee line collections.
	 */
	private BigDecimal contractMoney;

	public static final String BEFORECONTRACTID = "beforeContractID";

	/**
	 * Holds a RentSignningVO object rather than a String.
	 */
	private RentSignningVO beforeContractID;

	public static final String SALEGROUP = "saleGroup";

	private SaleGroupVO saleGroup;

	public static final String SALEMAN = "saleMan";

	private StaffVO saleMan;

	public static final String DEALDATE = "dealDate";

	private Date dealDate;

	public static final String RENTSIGNREMARK = "rentSignRemark";

	private String rentSignRemark;

	public static final String CLOSEPERSON = "closePerson";

	private StaffVO closePerson;

	public static final String CLOSEDATE = "closeDate";

	private Date closeDate;

	public static final String RELET = "relet";

	/**
	 * Primitive boolean, so it defaults to false and can never be null; its getter is isRelet.
	 */
	private boolean relet;

	public static final String BUSINESSDEPT = "businessDept";

	private DepartmentVO businessDept;

	public static final String USEMODEL = "useModel";

	/**
	 * The fee model is set independently of the reverseFeeStandLine child rows, and nothing here
	 * derives one from the other.
	 */
	private FeeStandardModelVO useModel;

	public static final String COUNTFEEDATE = "countFeeDate";

	private Date countFeeDate;

	public static final String DEVELOPPROCESS = "developProcess";

	private ProjectDevelopProcessVO developProcess;

	/**
	 * A second RentSignningVO link, separate from beforeContractID and with no name constant;
	 * nothing here keeps the two in step.
	 */
	private RentSignningVO rentContract;

	/**
	 * Leaves object fields null, and relet and overMinPrice false.
	 */
	public RentSignReverseWHVO() {

	}

	// 子表
	public Collection getRentSignReverseWHLine() {
		// Reads the child rows stored under the key rentSignReverseWHLine in the inherited line
		// store; the raw Collection carries no element type.
		return super.getLine("rentSignReverseWHLine");
	}

	/**
	 * Writes under the same key the getter reads; a different spelling here would put rows where
	 * getRentSignReverseWHLine cannot find them.
	 */
	public void setRentSignReverseWHLine(Collection rentSignReverseWHLine) {
		setLine("rentSignReverseWHLine", rentSignReverseWHLine);
	}

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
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

	public CustomerVO getPartB() {
		return partB;
	}

	public void setPartB(CustomerVO partB) {
		this.partB = partB;
	}

	public String getPartATel() {
		return partATel;
	}

	public void setPartATel(String partATel) {
		this.partATel = partATel;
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

	public Date getAvailableDate() {
		return availableDate;
	}

	public void setAvailableDate(Date availableDate) {
		this.availableDate = availableDate;
	}

	public Date getInavailableDate() {
		return inavailableDate;
	}

	public void setInavailableDate(Date inavailableDate) {
		this.inavailableDate = inavailableDate;
	}

	public Date getPayHouseDate() {
		return payHouseDate;
	}

	public void setPayHouseDate(Date payHouseDate) {
		this.payHouseDate = payHouseDate;
	}

	public Date getRentDeadline() {
		return rentDeadline;
	}

	public void setRentDeadline(Date rentDeadline) {
		this.rentDeadline = rentDeadline;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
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

	public Date getDealDate() {
		return dealDate;
	}

	public void setDealDate(Date dealDate) {
		this.dealDate = dealDate;
	}

	public String getRentSignRemark() {
		return rentSignRemark;
	}

	public void setRentSignRemark(String rentSignRemark) {
		this.rentSignRemark = rentSignRemark;
	}

	public StaffVO getClosePerson() {
		return closePerson;
	}

	public void setClosePerson(StaffVO closePerson) {
		this.closePerson = closePerson;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public boolean isRelet() {
		return relet;
	}

	public void setRelet(boolean relet) {
		this.relet = relet;
	}

	public DepartmentVO getBusinessDept() {
		return businessDept;
	}

	public void setBusinessDept(DepartmentVO businessDept) {
		this.businessDept = businessDept;
	}

	public FeeStandardModelVO getUseModel() {
		return useModel;
	}

	public void setUseModel(FeeStandardModelVO useModel) {
		this.useModel = useModel;
	}

	public Date getCountFeeDate() {
		return countFeeDate;
	}

	public void setCountFeeDate(Date countFeeDate) {
		this.countFeeDate = countFeeDate;
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	// 子表

	public Collection getReverseHouseDetail() {
		// Each child collection below uses its own key (reverseHouseDetail, reverseFeeLine or
		// reverseFeeStandLine), and each setter must use the identical string its getter reads.
		return super.getLine("reverseHouseDetail");
	}

	public void setReverseHouseDetail(Collection reverseHouseDetail) {
		setLine("reverseHouseDetail", reverseHouseDetail);
	}

	public Collection getReverseFeeLine() {
		return super.getLine("reverseFeeLine");
	}

	public void setReverseFeeLine(Collection reverseFeeLine) {
		setLine("reverseFeeLine", reverseFeeLine);
	}

	public Collection getReverseFeeStandLine() {
		return super.getLine("reverseFeeStandLine");
	}

	public void setReverseFeeStandLine(Collection reverseFeeStandLine) {
		setLine("reverseFeeStandLine", reverseFeeStandLine);
	}

	/**
	 * Names the same key that getRentSignReverseWHLine and setRentSignReverseWHLine pass to the
	 * line store, so changing one of the three strings without the others splits them.
	 */
	@Override
	public String getAttachmentProperty() {
		return "rentSignReverseWHLine";
	}

	public RentSignningVO getRentContract() {
		return rentContract;
	}

	public void setRentContract(RentSignningVO rentContract) {
		this.rentContract = rentContract;
	}

	/**
	 * Declared at the end with an explicit false default and no name constant; it stays false
	 * until setOverMinPrice(true) is called.
	 */
	private boolean overMinPrice = false;

	public boolean isOverMinPrice() {
		return overMinPrice;
	}

	public void setOverMinPrice(boolean overMinPrice) {
		this.overMinPrice = overMinPrice;
	}
}
