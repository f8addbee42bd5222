/*
 * Holds one purchase plan as a voucher with attachments. It keeps plain fields for the plan, its
 * tender schedule and its contacts, plus two line collections, purchase subject lines and product
 * info, which live in the inherited line storage under string keys. Several members answer the
 * implemented interfaces by delegating to other members: getShareAmount reads the getAmount field,
 * getSubjectLines and getAccountLine both return the purchase subject lines, getDept returns the
 * drafting department and getProjectVO casts the inherited project. No setter changes any field
 * other than the one it is named for, so paired fields such as executionStatus and
 * executionStatusStr, or purchaseForm and purchaseFormD, stay out of step until each is set. The
 * public String constants spell the names of the fields they precede, for callers that address
 * properties by name.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Map;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.vo.BuyerCategoryVO;
import org.evlaren.purchasemanagement.basismaterial.vo.EngineeringPropertiesVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseFormVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.ExegeticMarkedAuditingVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRecommendVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 采购计划
 */
@SuppressWarnings("serial")
public class PurchasePlanVO extends PVoucherWithAttachmentVO implements
		IRelatedProcessVO, IShareObject, IBudgetCommonVO {
	/**
	 * 拟定采购
	 */
	public final static String PROPOSEDPROCUREMENT = "proposedProcurement";
	/**
	 * Starts at -1 rather than the short default of 0, so an unset value stays apart from a code
	 * of 0; it is independent of proposedProcurementD, which holds a PurchaseFormVO.
	 */
	private short proposedProcurement = -1;
	
	/**
	 * 建议
	 */
	public final static String RECOMMENDATION = "recommendation";
	private String recommendation; 

	/**
	 * 采购比选/询价供应商
	 */
	public final static String PITCHPROVIDER = "pitchProvider";
	private String pitchProvider;

	public String getPitchProvider() {
		return pitchProvider;
	}

	public void setPitchProvider(String pitchProvider) {
		this.pitchProvider = pitchProvider;
	}

	public final static String PRICEPLANREMARK = "pricePlanRemark";
	private String pricePlanRemark;
	
	/**
	 * 名称
	 */
	public final static String NAME = "name";
	private String name;
	
	/**
	 * 名称编号
	 */
	public final static String NAMENO = "nameNo";
	private String nameNo;
	
	/**
	 * 所属流程
	 */
	public final static String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;
	/**
	 * 说明
	 */
	public final static String EXPLAIN = "explain";
	private String explain;
	/**
	 * 采购形式 参考PurchaseForm
	 */
	public final static String PURCHASEFORM = "purchaseForm";
	/**
	 * Starts at -1 so an unset form is not read as code 0; setPurchaseForm does not update
	 * purchaseFormD, and purchaseFormD does not update this field.
	 */
	private short purchaseForm = -1;
	/**
	 * 合同目录
	 */
	public final static String CONTRACTCATALOG = "contractCatalog";
	private ContractCatalogVO contractCatalog;
	/**
	 * 招标
	 */
	public final static String TENDER = "tender";
	private boolean tender;
	/**
	 * 资格预审
	 */
	public final static String QUALIFICATION = "qualification";
	private boolean qualification;
	/**
	 * 供应商
	 */
	public final static String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;
	/**
	 * 需要时间
	 */
	public final static String DEMANDTIME = "demandTime";
	/**
	 * Like every date field in this class, this is a java.sql.Date and is null until set.
	 */
	private Date demandTime;
	/**
	 * 供应商推荐
	 */
	public final static String PROVIDERRECOMMEND = "providerRecommend";
	private ProviderRecommendVO providerRecommend;
	
	public ProviderRecommendVO getProviderRecommend() {
		return providerRecommend;
	}

	public void setProviderRecommend(ProviderRecommendVO providerRecommend) {
		this.providerRecommend = providerRecommend;
	}

	/**
	 * 预计到货日期
	 */
	public final static String EXPECTTODATE = "expectToDate";
	private Date expectToDate;

	public Date getExpectToDate() {
		return expectToDate;
	}

	public void setExpectToDate(Date expectToDate) {
		this.expectToDate = expectToDate;
	}

	/**
	 * 采购编制单位-部门
	 */
	public final static String FORMULATEDEPART = "formulateDepart";
	private DepartmentVO formulateDepart;
	/**
	 * 采购编制人
	 */
	public final static String FORMULATEMAN = "formulateMan";
	private StaffVO formulateMan;
	/**
	 * 建设性金额
	 */
	public final static String GETAMOUNT = "getAmount";
	/**
	 * Starts at zero, not null. The field is named getAmount, so its accessors are getGetAmount
	 * and setGetAmount. The method getAmount() reads the separate amount field instead.
	 * getShareAmount and getDifferencePitchPrice both read this field.
	 */
	private BigDecimal getAmount = new BigDecimal(0.0);
	/**
	 * 负责人
	 */
	public final static String CHARGEMAN = "chargeMan";
	private StaffVO chargeMan;
	/**
	 * 联系电话
	 */
	public final static String LINKPHONE = "linkPhone";
	private String linkPhone;
	/**
	 * 联系手机
	 */
	public final static String LINKMOBILE = "linkMobile";
	private String linkMobile;

	/**
	 * 联系邮箱
	 */
	public final static String LINKMAIL = "linkMail";
	private String linkMail;

	/**
	 * 编制时间
	 */
	public final static String FORMULATETIME = "formulateTime";
	private Date formulateTime;
	/**
	 * 招标状态（0.标书发送 1.开标 2.评标 3.定标 4.合同拟定 5.合同首签 6.合同复签 7.甲供设备/材料到货 8.乙供设备/材料到货）
	 */
	public final static String TENDERSTATUS = "tenderStatus";
	/**
	 * Defaults to 0, which is the first code in the list above, so a new plan reads as already at
	 * that status until it is set.
	 */
	private short tenderStatus = 0;
	/**
	 * 公告时间
	 */
	public final static String BULLETINTIME = "bulletinTime";
	private Date bulletinTime;
	/**
	 * 开始资格预审时间
	 */
	public final static String QUALIFICATIONTIME = "qualificationTime";
	private Date qualificationTime;
	/**
	 * 给出招标文件时间
	 */
	public final static String GIVESTANDARDTIME = "giveStandardTime";
	private Date giveStandardTime;
	/**
	 * 截止提交投标文件时间
	 */
	public final static String OVERSTANDARDTIME = "overStandardTime";
	private Date overStandardTime;
	/**
	 * 归还招标文件时间
	 */
	public final static String RETURNSTANDARDTIME = "returnStandardTime";
	private Date returnStandardTime;
	/**
	 * 评标时间
	 */
	public final static String RATINGSTANDARDTIME = "ratingStandardTime";
	private Date ratingStandardTime;
	/**
	 * 定标时间
	 */
	public final static String SETSTANDARDTIME = "setStandardTime";
	private Date setStandardTime;
	/**
	 * 采购编号
	 */
	public final static String CODE = "code";
	private String code;
	/**
	 * 采购类型（0国内/1国外）
	 */
	public final static String PURCHASETYPE = "purchaseType";
	/**
	 * Defaults to -1, outside the two listed codes 0 and 1, so an unset type can be told apart
	 * from either.
	 */
	private short purchaseType = -1;
	/**
	 * 采购责任部门
	 */
	public final static String PURCHASEDEPARTMENT = "purchaseDepartment";
	private DepartmentVO purchaseDepartment;
	/**
	 * 采购文件编制单位（0.项目 1.公司）
	 */
	public final static String PURCHASESTRUTS = "purchaseStruts";
	/**
	 * Defaults to -1, outside the listed codes 0 and 1.
	 */
	private short purchaseStruts = -1;

	/**
	 * 标识是否上报签呈外部状态。
	 */
	public final static String WHETHERSIGN = "whetherSign";
	private boolean whetherSign;
	
	/**
	 * 买方大类
	 */	
	public final static String BUYERCATEGORY = "buyerCategory";
	private BuyerCategoryVO buyerCategory;
	/**
	 * 专业属性
	 */	
	public final static String ENGINEERINGPROPERTIES = "engineeringProperties";
	private EngineeringPropertiesVO engineeringProperties;
	/**
	 * 施工单位
	 */	
	public final static String CONSTRUCTIONUNIT = "constructionUnit";
	private ProjectPartnerVO constructionUnit;
	/**
	 * 记录执行阶段状态
	 */	
	public final static String EXECUTIONSTATUS = "executionStatus";
	/**
	 * Defaults to -1. The numeric status is kept apart from executionStatusStr, and setting one
	 * does not change the other.
	 */
	private short executionStatus = -1;
	
	/**
	 * 记录值班表中“是否办理”中改变之前的状态
	 */	
	public final static String OLDEXECUTIONSTATUS = "oldExecutionStatus";
	/**
	 * Nothing in this class copies executionStatus here; a caller that changes executionStatus
	 * must store the earlier value itself.
	 */
	private short oldExecutionStatus = -1;
	/**
	 * 采购比选价格
	 */
	public final static String PITCHPROVIDERPRICE = "pitchProviderPrice";
	/**
	 * Null until set; while it is null, getDifferencePitchPrice returns the stored
	 * differencePitchPrice.
	 */
	private BigDecimal pitchProviderPrice;
	/**
	 * 不含税价审核
	 */
	public final static String CALIBRATIONINFO = "calibrationInfo";
	private ExegeticMarkedAuditingVO calibrationInfo;
	/**
	 * 1.计划公告时间
	 */
	public final static String PLANNOTICEDATE = "planNoticeDate";
	private Date planNoticeDate;
	/**
	 * 2.提供招标文件时间
	 */
	public final static String TENDERFILETIME = "tenderFileTime";
	private Date tenderFileTime;
	/**
	 * 3.开标时间
	 */
	public final static String STARTSTANDARDTIME = "startStandardTime";
	private Date startStandardTime;
	/**
	 * 4.计划合同签订时间
	 */
	public final static String PLANCONTRACTTIME = "planContractTime";
	private Date planContractTime;
	/**
	 * 采购程序备注
	 */
	public final static String PURCHASEPROGRAMMEREMARK = "purchaseProgrammeRemark";
	private String purchaseProgrammeRemark;

	//供应商比选/询价供应商
	public final static String supplierprovider = "supplierProvider";
	private String supplierProvider;

	public final static String AMOUNT = "amount";
	/**
	 * Null by default. It is read by the method getAmount(), which does not read the field named
	 * getAmount.
	 */
	private BigDecimal amount;
	
	public String getExecutionStatusStr() {
		return executionStatusStr;
	}

	public void setExecutionStatusStr(String executionStatusStr) {
		this.executionStatusStr = executionStatusStr;
	}

	/**
	 * Display text only; no method here derives it from executionStatus.
	 */
	private String executionStatusStr;//显示左边值班表执行状态
	
	/**
	 * 采购金额
	 */
	public BigDecimal getAmount() {
		// Returns the amount field, which may be null, and not the zero-initialised getAmount
		// field used for cost sharing and the price difference.
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public DepartmentVO getPurchaseDepartment() {
		return purchaseDepartment;
	}

	public void setPurchaseDepartment(DepartmentVO purchaseDepartment) {
		this.purchaseDepartment = purchaseDepartment;
	}

	public short getPurchaseStruts() {
		return purchaseStruts;
	}

	public void setPurchaseStruts(short purchaseStruts) {
		this.purchaseStruts = purchaseStruts;
	}

	public short getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(short purchaseType) {
		this.purchaseType = purchaseType;
	}
	/**
	 * 获取采购编号
	 */
	public String getCode() {
		return code;
	}
	/**
	 * 采购编号取单据ID，传入值不使用
	 */
	public void setCode(String code) {
		// The argument is ignored and the value comes from the inherited getVoucherID() at the
		// moment of the call, so a later change to the voucher ID is not reflected until setCode
		// runs again.
		this.code = getVoucherID();
	}

	/**
	 * 公司ID+部门ID
	 */
	private String companyandDept;
	public String getCompanyandDept() {
		return companyandDept;
	}
	public void setCompanyandDept(String companyandDept) {
		this.companyandDept = companyandDept;
	}

	/**
	 * 采购标的
	 */
	public Collection getPurchaseSubjectLine() {
		// Reads the inherited line storage under the key "purchaseSubjectLine", the same key that
		// setPurchaseSubjectLine writes; getSubjectLines and getAccountLine return this same
		// collection.
		return super.getLine("purchaseSubjectLine");
	}

	public void setPurchaseSubjectLine(Collection purchaseSubjectLine) {
		// Replaces the collection held under "purchaseSubjectLine", which changes what
		// getSubjectLines and getAccountLine return.
		setLine("purchaseSubjectLine", purchaseSubjectLine);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public short getPurchaseForm() {
		return purchaseForm;
	}

	public void setPurchaseForm(short purchaseForm) {
		this.purchaseForm = purchaseForm;
	}

	public ContractCatalogVO getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(ContractCatalogVO contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	public boolean isTender() {
		return tender;
	}

	public void setTender(boolean tender) {
		this.tender = tender;
	}

	public boolean isQualification() {
		return qualification;
	}

	public void setQualification(boolean qualification) {
		this.qualification = qualification;
	}

	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public Date getDemandTime() {
		return demandTime;
	}

	public void setDemandTime(Date demandTime) {
		this.demandTime = demandTime;
	}

	public BigDecimal getGetAmount() {
		return getAmount;
	}

	public void setGetAmount(BigDecimal getAmount) {
		this.getAmount = getAmount;
	}

	public StaffVO getChargeMan() {
		return chargeMan;
	}

	public void setChargeMan(StaffVO chargeMan) {
		this.chargeMan = chargeMan;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public String getLinkMail() {
		return linkMail;
	}

	public void setLinkMail(String linkMail) {
		this.linkMail = linkMail;
	}

	public Date getFormulateTime() {
		return formulateTime;
	}

	public void setFormulateTime(Date formulateTime) {
		this.formulateTime = formulateTime;
	}

	public DepartmentVO getFormulateDepart() {
		return formulateDepart;
	}

	public void setFormulateDepart(DepartmentVO formulateDepart) {
		this.formulateDepart = formulateDepart;
	}

	public StaffVO getFormulateMan() {
		return formulateMan;
	}

	public void setFormulateMan(StaffVO formulateMan) {
		this.formulateMan = formulateMan;
	}

	/**
	 * 采购标的物 ProductInfo
	 */
	public Collection getProductInfo() {
		// Uses its own key, "productInfo", so product lines are held separately from the purchase
		// subject lines and are not seen by the cost or account views.
		return super.getLine("productInfo");
	}

	public void setProductInfo(Collection productInfo) {
		setLine("productInfo", productInfo);
	}

	public short getTenderStatus() {
		return tenderStatus;
	}

	public void setTenderStatus(short tenderStatus) {
		this.tenderStatus = tenderStatus;
	}

	public Date getBulletinTime() {
		return bulletinTime;
	}

	public void setBulletinTime(Date bulletinTime) {
		this.bulletinTime = bulletinTime;
	}

	public Date getQualificationTime() {
		return qualificationTime;
	}

	public void setQualificationTime(Date qualificationTime) {
		this.qualificationTime = qualificationTime;
	}

	public Date getGiveStandardTime() {
		return giveStandardTime;
	}

	public void setGiveStandardTime(Date giveStandardTime) {
		this.giveStandardTime = giveStandardTime;
	}

	public Date getOverStandardTime() {
		return overStandardTime;
	}

	public void setOverStandardTime(Date overStandardTime) {
		this.overStandardTime = overStandardTime;
	}

	public Date getReturnStandardTime() {
		return returnStandardTime;
	}

	public void setReturnStandardTime(Date returnStandardTime) {
		this.returnStandardTime = returnStandardTime;
	}

	public Date getRatingStandardTime() {
		return ratingStandardTime;
	}

	public void setRatingStandardTime(Date ratingStandardTime) {
		this.ratingStandardTime = ratingStandardTime;
	}

	public Date getSetStandardTime() {
		return setStandardTime;
	}

	public void setSetStandardTime(Date setStandardTime) {
		this.setStandardTime = setStandardTime;
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public BigDecimal getShareAmount() {
		// Shares the getAmount field, for example 0 on a new plan, and not the amount field
		// returned by getAmount().
		return getGetAmount();
	}

	public Collection<ICostSubject> getSubjectLines() {
		// Returns the raw collection with an unchecked conversion. Elements are expected to be
		// ICostSubject, which PurchaseSubjectLineVO implements.
		return getPurchaseSubjectLine();
	}

	public boolean isHappenCost() {
		// Both flags are fixed at false and do not depend on any field.
		return false;
	}

	public boolean isShare() {
		return false;
	}

	/**
	 * Plain holder for a related share object; it is null until setRelative is called.
	 */
	private IShareObject relative;

	public IShareObject getRelative() {
		return relative;
	}

	/**
	 * Holds whatever map is passed to setSubjectShareData; it is null until set and is never
	 * filled by this class.
	 */
	private Map<ICostSubject, BigDecimal> subjectShareData;

	public Map<ICostSubject, BigDecimal> getSubjectShareData() {
		return subjectShareData;
	}

	public void setRelative(IShareObject shareObject) {
		this.relative = shareObject;
	}

	public void setSubjectShareData(Map<ICostSubject, BigDecimal> map) {
		this.subjectShareData = map;
	}

	public Collection<IAccountLineVO> getAccountLine() {
		// The same subject-line collection as getSubjectLines, here typed as IAccountLineVO, which
		// PurchaseSubjectLineVO also implements.
		return getPurchaseSubjectLine();
	}

	public DepartmentVO getDept() {
		// Uses the drafting department, formulateDepart, not purchaseDepartment.
		return this.getFormulateDepart();
	}

	@Override
	public ProjectVO getProjectVO() {
		// Casts the inherited project. A null project passes through as null, and a project of any
		// other type throws ClassCastException.
		return (ProjectVO) this.getProject();
	}

	public boolean isWhetherSign() {
		return whetherSign;
	}

	public void setWhetherSign(boolean whetherSign) {
		this.whetherSign = whetherSign;
	}

	public boolean contct() {
		// This method and the next two return constants: false, true and true, whatever the state
		// of the plan.
		return false;
	}

	public boolean purchase() {
		return true;
	}

	public boolean isLock() {
		return true;
	}

	public int getYear() {
		// The plan-level year and month are fixed at 0; each PurchaseSubjectLineVO carries its own
		// year and month.
		return 0;
	}

	public short getMonth() {
		return 0;
	}

	public BuyerCategoryVO getBuyerCategory() {
		return buyerCategory;
	}

	public void setBuyerCategory(BuyerCategoryVO buyerCategory) {
		this.buyerCategory = buyerCategory;
	}

	public EngineeringPropertiesVO getEngineeringProperties() {
		return engineeringProperties;
	}

	public void setEngineeringProperties(
			EngineeringPropertiesVO engineeringProperties) {
		this.engineeringProperties = engineeringProperties;
	}

	public ProjectPartnerVO getConstructionUnit() {
		return constructionUnit;
	}

	public void setConstructionUnit(ProjectPartnerVO constructionUnit) {
		this.constructionUnit = constructionUnit;
	}

	public short getExecutionStatus() {
		return executionStatus;
	}

	public void setExecutionStatus(short executionStatus) {
		this.executionStatus = executionStatus;
	}

	public String getPricePlanRemark() {
		return pricePlanRemark;
	}

	public void setPricePlanRemark(String pricePlanRemark) {
		this.pricePlanRemark = pricePlanRemark;
	}
	
	public BigDecimal getPitchProviderPrice() {
		return pitchProviderPrice;
	}

	public void setPitchProviderPrice(BigDecimal pitchProviderPrice) {
		this.pitchProviderPrice = pitchProviderPrice;
	}

	public short getOldExecutionStatus() {
		return oldExecutionStatus;
	}

	public void setOldExecutionStatus(short oldExecutionStatus) {
		this.oldExecutionStatus = oldExecutionStatus;
	}

	/**
	 * 是否委托服务
	 */
	public final static String ENTRUSTPURCHASE = "entrustPurchase";
	/**
	 * Defaults to false until set.
	 */
	private boolean entrustPurchase;

	public boolean isEntrustPurchase() {
		return entrustPurchase;
	}

	public void setEntrustPurchase(boolean entrustPurchase) {
		this.entrustPurchase = entrustPurchase;
	}
	
	public ExegeticMarkedAuditingVO getCalibrationInfo() {
		return calibrationInfo;
	}

	public void setCalibrationInfo(ExegeticMarkedAuditingVO calibrationInfo) {
		this.calibrationInfo = calibrationInfo;
	}

	public String getNameNo() {
		return nameNo;
	}

	public void setNameNo(String nameNo) {
		this.nameNo = nameNo;
	}

	public short getProposedProcurement() {
		return proposedProcurement;
	}

	public void setProposedProcurement(short proposedProcurement) {
		this.proposedProcurement = proposedProcurement;
	}

	public String getRecommendation() {
		return recommendation;
	}

	public void setRecommendation(String recommendation) {
		this.recommendation = recommendation;
	}

	/**
	 * 采购比选/询价单投标日期
	 */
	public final static String PITCHPROVIDERDATE = "pitchProviderDate";
	private Date pitchProviderDate;

	public Date getPitchProviderDate() {
		return pitchProviderDate;
	}

	public void setPitchProviderDate(Date pitchProviderDate) {
		this.pitchProviderDate = pitchProviderDate;
	}

	/**
	 * 差额
	 */
	public final static String DIFFERENCEPITCHPRICE = "differencePitchPrice";
	/**
	 * Starts at zero and is returned only when getDifferencePitchPrice cannot compute a positive
	 * difference.
	 */
	private BigDecimal differencePitchPrice = BigDecimal.ZERO;

	/**
	 * 差额：金额高于比选价格时取两者之差，否则取已设定的值
	 */
	public BigDecimal getDifferencePitchPrice() {
		// Uses the getAmount field, not the amount field. For example, getAmount 120 and
		// pitchProviderPrice 100 give 20. getAmount 90 with price 100, or a null price, returns
		// the stored differencePitchPrice, which is 0 unless set.
		if(getAmount != null && pitchProviderPrice != null && getAmount.subtract(pitchProviderPrice).compareTo(new BigDecimal("0"))>0)
			return getAmount.subtract(pitchProviderPrice);
		else
			return differencePitchPrice;
	}
	
	public void setDifferencePitchPrice(BigDecimal differencePitchPrice) {
		// A value set here is hidden whenever getAmount is greater than pitchProviderPrice,
		// because the getter then returns the computed difference.
		this.differencePitchPrice = differencePitchPrice;
	}

	public Date getPlanNoticeDate() {
		return planNoticeDate;
	}

	public void setPlanNoticeDate(Date planNoticeDate) {
		this.planNoticeDate = planNoticeDate;
	}

	public Date getTenderFileTime() {
		return tenderFileTime;
	}

	public void setTenderFileTime(Date tenderFileTime) {
		this.tenderFileTime = tenderFileTime;
	}

	public Date getStartStandardTime() {
		return startStandardTime;
	}

	public void setStartStandardTime(Date startStandardTime) {
		this.startStandardTime = startStandardTime;
	}

	public Date getPlanContractTime() {
		return planContractTime;
	}

	public void setPlanContractTime(Date planContractTime) {
		this.planContractTime = planContractTime;
	}

	public String getPurchaseProgrammeRemark() {
		return purchaseProgrammeRemark;
	}

	public void setPurchaseProgrammeRemark(String purchaseProgrammeRemark) {
		this.purchaseProgrammeRemark = purchaseProgrammeRemark;
	}

	public String getSupplierProvider() {
		return supplierProvider;
	}

	public void setSupplierProvider(String supplierProvider) {
		this.supplierProvider = supplierProvider;
	}
	
	public final static String PURCHASEFORMD = "purchaseFormD";
	/**
	 * An object form, independent of the short purchaseForm code; callers keep the two consistent.
	 */
	private PurchaseFormVO purchaseFormD;
	/**
	 * 采购形式
	 */
	public PurchaseFormVO getPurchaseFormD() {
		return purchaseFormD;
	}

	public void setPurchaseFormD(PurchaseFormVO purchaseFormD) {
		this.purchaseFormD = purchaseFormD;
	}

	public final static String PROPOSEDPROCUREMENTD = "proposedProcurementD";
	/**
	 * An object form, independent of the short proposedProcurement code.
	 */
	private PurchaseFormVO proposedProcurementD;
	/**
	 * 拟定采购形式
	 */
	public PurchaseFormVO getProposedProcurementD() {
		return proposedProcurementD;
	}

	public void setProposedProcurementD(PurchaseFormVO proposedProcurementD) {
		this.proposedProcurementD = proposedProcurementD;
	}

}
