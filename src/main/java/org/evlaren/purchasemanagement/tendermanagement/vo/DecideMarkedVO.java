/*
 * Holds an award-decision voucher: the tender notice, winning provider and price, evaluation dates
 * and result, the purchase programme, and free-text terms. Four child line collections are kept in
 * the base voucher through getLine and setLine, each under a fixed string key. The budget and
 * cost-sharing interfaces are answered from this state: the share amount is the winning price, the
 * subject-line collection serves as both cost subjects and account lines, and the department is
 * formulateDepart. Several interface methods return constants instead, and getSignName fills in
 * its value lazily from the purchase programme.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.vo.EvaluationMethodVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ExegeticMarkedResultVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Each public String constant spells the name of the field declared after it; for example,
 * GETAMOUNT is "getAmount", the String field read by getGetAmount.
 */
public class DecideMarkedVO extends PVoucherWithAttachmentVO  implements IRelatedProcessVO,IShareObject,IBudgetCommonVO {
	
	
	
	//信函标书
	public static final String SIGNBOARD="signboard";
	private TenderNoticeVO signboard;
	
	//合同目录
	public static final String CONTRACTCATALOG="contractCatalog";
	private String contractCatalog;
	
	//购买计划
	public static final String PURCHASEPLAN="purchasePlan";
	private String purchasePlan;
	
	//中标通知书生成时间
	public static final String DECIDETIME="decideTime";
	private Timestamp decideTime;

	public static final String GETAMOUNT="getAmount";
	/**
	 * A String distinct from the BigDecimal amount declared near the end; getAmount() returns that
	 * other field, not this one.
	 */
	private String getAmount;
	
	//中标供应商
	public static final String PITCHPROVIDER="pitchProvider";
	private ProviderDirectoryVO pitchProvider;
	
	//备用供应商
	public static final String KEEPMARKED="keepMarked";
	/**
	 * Starts false, as does multiMarked; both are set only through their setters.
	 */
	private boolean keepMarked=false;
	
	//中标供应商价格(万元)
	public static final String PITCHPROVIDERPRICE="pitchProviderPrice";
	/**
	 * Has no default; getShareAmount returns it, so the share amount stays null until a price is
	 * set.
	 */
	private BigDecimal pitchProviderPrice;
	
	//供应商评分
	public static final String MAPPER="mapper";
	private String mapper;

	//中标理由
	public static final String PITCHEXPLAIN="pitchExplain";
	private String pitchExplain;
	
	//非中标供应商
	private List<OutMarkedProvideraVO> list;
	
	//签字类型
	public static final String SIGNNAME="signName";
	private String signName;
    
	//采购形式
	public static final String PURCHASEFORM="purchaseform";
	private String purchaseform;
	
	//采购分类
	public static final String PURCHASETYPE="purchaseType";
	/**
	 * A primitive short, so it reads 0 until set, whereas stage starts at -1.
	 */
	private short purchaseType;
	
	 //合同签订日期
	public static final String CONVENTIONSIGNDATE="conventionSignDate";
	private Date conventionSignDate;
	
	//开标时间
	public static final String REALOPENMARKED="realOpenMarked";
	private Date realOpenMarked;
	
	//评标完成时间
	public static final String REALEXEGETICDATE="realExegeticDate";
	private Date realExegeticDate;
	
	//开发流程
	public static final String DEVELOPPROCESS="developProcess";
	private ProjectDevelopProcessVO developProcess;
	
	//阶段
	public static final String STAGE="stage";
	/**
	 * -1 marks no stage set.
	 */
	private short stage=-1;
	
	//制定部门
	public static final String FORMULATEDEPART="formulateDepart";
	private DepartmentVO formulateDepart;
	
	//采购项目代码
	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;
	
	//评标结果
	public static final String EXEGETICMARKEDRESULT="exegeticMarkedResult";
	private ExegeticMarkedResultVO exegeticMarkedResult;
	
	//开标日期
	public static final String OPENMARKEDDATE="openMarkedDate";
	private Timestamp openMarkedDate;
	
	//截至时间
	public static final String EXEGETICENDDATE="exegeticEndDate";
	private Date exegeticEndDate;
	
	//是否多家中标
	public static final String MULTIMARKED="multiMarked";
	private boolean multiMarked=false;
	
	//评标委员会主任
	public static final String EXEGETICPERSON="exegeticPerson";
	private String exegeticPerson;
	
	/**
	 * Stored independently of formulateDepart; setting the department does not fill in this oid.
	 */
	private String formulateDepartOid;
	
	public String getFormulateDepartOid() {
		return formulateDepartOid;
	}

	public void setFormulateDepartOid(String formulateDepartOid) {
		this.formulateDepartOid = formulateDepartOid;
	}

	public DepartmentVO getFormulateDepart() {
		return formulateDepart;
	}

	public void setFormulateDepart(DepartmentVO formulateDepart) {
		this.formulateDepart = formulateDepart;
	}

	public TenderNoticeVO getSignboard() {
		return signboard;
	}

	public void setSignboard(TenderNoticeVO signboard) {
		this.signboard = signboard;
	}

	/*****采购管理参数*************/
	
	/**数量，采对应招标评标报告中规格型号和数量的信息*/
	public Collection getDecideMarkedLine() {
		// The base voucher keeps lines under this key, so the getter and setter must use the
		// identical string or reads miss writes; the raw Collection does not check element types.
		return super.getLine("decideMarkedLine");
	}

	public void setDecideMarkedLine(Collection decideMarkedLine) {
		setLine("decideMarkedLine", decideMarkedLine);
	}
	
	/**多个预算科目和费用科目*/
	public Collection getDecideMarkedSubjectLine() {
		// The same collection is returned by getSubjectLines and getAccountLine through unchecked
		// conversion; DecideMarkedSubjectLineVO implements both element interfaces.
		return super.getLine("decideMarkedSubjectLine");
	}

	public void setDecideMarkedSubjectLine(Collection decideMarkedSubjectLine) {
		setLine("decideMarkedSubjectLine", decideMarkedSubjectLine);
	}
	
	/**
	 * 1>采购部门的线
	 * */
	public Collection getTenderDepartmentList() {
		// Also returned by getTenderDepartment as a Collection of ICostSubject, with no element
		// check.
		return super.getLine("tenderDepartmentList");
	}

	public void setTenderDepartmentList(Collection tenderDepartmentList) {
		setLine("tenderDepartmentList", tenderDepartmentList);
	}
	
	
	 /**合同计划*/
	public Collection getDecideMarkedContractPlanLine() {
		// Holds DecideMarkedContractPlanLineVO rows by key, like the other line collections.
		return super.getLine("decideMarkedContractPlanLine");
	}

	public void setDecideMarkedContractPlanLine(Collection decideMarkedContractPlanLine) {
		setLine("decideMarkedContractPlanLine", decideMarkedContractPlanLine);
	}

	/**采购提布**/
	public String getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(String contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	public String getPurchasePlan() {
		return purchasePlan;
	}

	public void setPurchasePlan(String purchasePlan) {
		this.purchasePlan = purchasePlan;
	}

	public Timestamp getDecideTime() {
		return decideTime;
	}

	public void setDecideTime(Timestamp decideTime) {
		this.decideTime = decideTime;
	}

	public String getGetAmount() {
		return getAmount;
	}

	public void setGetAmount(String getAmount) {
		this.getAmount = getAmount;
	}

	public ProviderDirectoryVO getPitchProvider() {
		return pitchProvider;
	}

	public void setPitchProvider(ProviderDirectoryVO pitchProvider) {
		this.pitchProvider = pitchProvider;
	}



	public boolean isKeepMarked() {
		return keepMarked;
	}

	public void setKeepMarked(boolean keepMarked) {
		this.keepMarked = keepMarked;
	}

	public BigDecimal getPitchProviderPrice() {
		return pitchProviderPrice;
	}

	public void setPitchProviderPrice(BigDecimal pitchProviderPrice) {
		this.pitchProviderPrice = pitchProviderPrice;
	}

	public String getMapper() {
		return mapper;
	}

	public void setMapper(String mapper) {
		this.mapper = mapper;
	}

	public String getPitchExplain() {
		return pitchExplain;
	}

	public void setPitchExplain(String pitchExplain) {
		this.pitchExplain = pitchExplain;
	}
	
	public Date getConventionSignDate() {
		return conventionSignDate;
	}

	public void setConventionSignDate(Date conventionSignDate) {
		this.conventionSignDate = conventionSignDate;
	}
	

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	
	public String getPurchaseform() {
		return purchaseform;
	}

	public void setPurchaseform(String purchaseform) {
		this.purchaseform = purchaseform;
	}
	
	public short getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(short purchaseType) {
		this.purchaseType = purchaseType;
	}
	
	public Date getRealExegeticDate() {
		return realExegeticDate;
	}

	public void setRealExegeticDate(Date realExegeticDate) {
		this.realExegeticDate = realExegeticDate;
	}
	
	public Date getRealOpenMarked() {
		return realOpenMarked;
	}

	public void setRealOpenMarked(Date realOpenMarked) {
		this.realOpenMarked = realOpenMarked;
	}
	
	
	
	public String getSignName() {
		// When StringUtils.isEmpty reports signName empty, the getter takes the programme's need
		// name, or "" with no programme, and stores it. A non-empty name is then kept even if
		// purchaseProgramme changes, while an empty need name leaves the lookup to run again on
		// the next call.
		if(StringUtils.isEmpty(signName)){
			signName=purchaseProgramme==null? "":purchaseProgramme.getNeedName();
		}
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public List<OutMarkedProvideraVO> getList() {
		return list;
	}

	public void setList(List<OutMarkedProvideraVO> list) {
		this.list = list;
	}


	/**
	 * The winning provider's price, not the BigDecimal amount, is what gets shared.
	 */
	public BigDecimal getShareAmount() {
		return getPitchProviderPrice();
	}

	public Collection<ICostSubject> getSubjectLines() {
		return getDecideMarkedSubjectLine();
	}

	public Collection<ICostSubject> getTenderDepartment() {
		return getTenderDepartmentList();
	}

	/**真实的费用*/
	/**标底费用 中标通知书费用 未中标通知书费用：*/
	public boolean isHappenCost() {
		// Both always false, so this voucher reports neither a cost that happened nor a share.
		return false;
	}

	public boolean isShare() {
		return false;
	}

	/**
	 * Set only by setRelative and returned as stored.
	 */
	private IShareObject relative;

	public IShareObject getRelative() {
		return relative;
	}

	/**
	 * setSubjectShareData stores the caller's map itself, so later changes to that map show
	 * through the getter.
	 */
	private Map<ICostSubject, BigDecimal> subjectShareData;

	public Map<ICostSubject, BigDecimal> getSubjectShareData() {
		return subjectShareData;
	}

	public void setRelative(IShareObject shareObject) {
		relative = shareObject;
	}

	public void setSubjectShareData(Map<ICostSubject, BigDecimal> map) {
		subjectShareData = map;
		
	}

	public short getStage() {
		return stage;
	}

	public void setStage(short stage) {
		this.stage = stage;
	}

	/**
	 * Serves the subject lines again, now as account lines.
	 */
	public Collection<IAccountLineVO> getAccountLine() {
		return getDecideMarkedSubjectLine();
	}

	public DepartmentVO getDept() {
		return getFormulateDepart();
	}

	@Override
	public ProjectVO getProjectVO() {
		// Casts the base class's project, so a project of another type would throw
		// ClassCastException here.
		return (ProjectVO) getProject();
	}

	public boolean contct() {
		return false;
	}

	public boolean purchase() {
		return false;
	}

	/**
	 * Always reports the voucher as locked.
	 */
	public boolean isLock() {
		return true;
	}

	/**
	 * getYear and getMonth return 0 whatever the dates hold, while each subject line keeps its own
	 * year and month.
	 */
	public int getYear() {
		return 0;
	}

	public short getMonth() {
		return 0;
	}
	
	public String getPurchasePlanOid() {
		return purchasePlanOid;
	}

	public void setPurchasePlanOid(String purchasePlanOid) {
		this.purchasePlanOid = purchasePlanOid;
	}

	public Timestamp getOpenMarkedDate() {
		return openMarkedDate;
	}

	public void setOpenMarkedDate(Timestamp openMarkedDate) {
		this.openMarkedDate = openMarkedDate;
	}

	public Date getExegeticEndDate() {
		return exegeticEndDate;
	}

	public void setExegeticEndDate(Date exegeticEndDate) {
		this.exegeticEndDate = exegeticEndDate;
	}

	public boolean isMultiMarked() {
		return multiMarked;
	}

	public void setMultiMarked(boolean multiMarked) {
		this.multiMarked = multiMarked;
	}

	public String getExegeticPerson() {
		return exegeticPerson;
	}

	public void setExegeticPerson(String exegeticPerson) {
		this.exegeticPerson = exegeticPerson;
	}

	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

	public ExegeticMarkedResultVO getExegeticMarkedResult() {
		return exegeticMarkedResult;
	}

	public void setExegeticMarkedResult(ExegeticMarkedResultVO exegeticMarkedResult) {
		this.exegeticMarkedResult = exegeticMarkedResult;
	}


	
	
	/**
	 * Reads a field declared at the end of the class, which is a primitive short and so reads 0
	 * until set.
	 */
	public short getContractPricingType() {
		return contractPricingType;
	}

	public void setContractPricingType(short contractPricingType) {
		this.contractPricingType = contractPricingType;
	}
	
	

	public EvaluationMethodVO getEvaluationMethod() {
		return evaluationMethod;
	}

	public void setEvaluationMethod(EvaluationMethodVO evaluationMethod) {
		this.evaluationMethod = evaluationMethod;
	}

	/**
	 * Null until set, since this field has no default, unlike the contract-plan lines' amount.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public ProviderDirectoryVO getProjectPartner() {
		return projectPartner;
	}

	public void setProjectPartner(ProviderDirectoryVO projectPartner) {
		this.projectPartner = projectPartner;
	}

	public String getPartnerExplain() {
		return partnerExplain;
	}

	public void setPartnerExplain(String partnerExplain) {
		this.partnerExplain = partnerExplain;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getPriceExplain() {
		return priceExplain;
	}

	public void setPriceExplain(String priceExplain) {
		this.priceExplain = priceExplain;
	}

	public String getExegiticExplain() {
		return exegiticExplain;
	}

	public void setExegiticExplain(String exegiticExplain) {
		this.exegiticExplain = exegiticExplain;
	}

	public String getExegeticOpinion() {
		return exegeticOpinion;
	}

	public void setExegeticOpinion(String exegeticOpinion) {
		this.exegeticOpinion = exegeticOpinion;
	}
	
	

	/**
	 * A raw Set, so its element type is not checked.
	 */
	public Set getBizItems() {
		return bizItems;
	}

	public void setBizItems(Set bizItems) {
		this.bizItems = bizItems;
	}

	public Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}

	/**采购计划标识符*/
	public static final String PURCHASEPLANOID="purchasePlanOid";
	private String purchasePlanOid;
	
	
	
	//合同计价方式
	private short contractPricingType;
    //评标办法
	private EvaluationMethodVO evaluationMethod;
	//拟中标金额
	private BigDecimal amount;
	//指定合作商 
	private ProviderDirectoryVO projectPartner;
	//指定合作伙伴说明
	private String partnerExplain;
	//范围
	private String range;
	//原因
	private String reason;
	//期限
	private String duration;
    //结算方式
	private String paymentMode;
	//价格说明
	private String priceExplain;
	//情况说明
	private String exegiticExplain;
	//评标委员建议
	private String exegeticOpinion;
	
	//业务事项多选
	private Set bizItems;
	
	//有效供货期
	private Timestamp validTime;
	
}
