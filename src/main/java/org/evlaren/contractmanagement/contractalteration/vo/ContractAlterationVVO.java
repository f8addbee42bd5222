/*
 * Holds the data of one contract alteration voucher. Scalar fields carry its amounts, dates,
 * parties, tax data and short status codes, and child line collections are kept in the inherited
 * line store under string keys. Each field has a public string constant holding its property name,
 * so callers can refer to it by name. The subject line collection and the original amount also
 * answer the share, budget and assignment interface methods, so writing either one changes what
 * all of those views return. Several interface methods return fixed values and read no field at
 * all.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.basedata.vo.ProfessionalVO;
import org.evlaren.contractmanagement.constant.alterationEffectCon;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * Serves as the shared object, budget record, related process and assignment object at once. Its
 * interface methods mostly forward to the subject lines, the original amount or the responsible
 * department rather than keeping separate state.
 */
public class ContractAlterationVVO extends PVoucherWithAttachmentVO implements IShareObject,IBudgetCommonVO,IRelatedProcessVO,IAssignObject {

    
    //无预算变更金额
    public static final String FUNCONTPLANAMOUNT = "unContPlanAmount";
    /**
     * Starts as null, unlike most amounts in this class, which start at zero, so code that sums it
     * must handle null first.
     */
    private BigDecimal unContPlanAmount;

    public static final String IMPLEMENTPARTB = "implementPartB";
    private ProviderDirectoryVO implementPartB;
    
    public static final String PROFESSIONAL = "professional";
    private ProfessionalVO professional;
    
    

    /**
     * 影响类型名称
     */
    private String alterationEffectName;
    /**
     * Derives the name on every call by passing the current alterationEffect code to
     * alterationEffectCon.getName. The alterationEffectName field is not read here, so the result
     * follows the effect code, not the last name given to the setter.
     */
    public String getAlterationEffectName() {
        return alterationEffectCon.getName(this.getAlterationEffect());
    }

    /**
     * Stores the name in the field only. To change what getAlterationEffectName reports, change
     * the code through setAlterationEffect.
     */
    public void setAlterationEffectName(String alterationEffectName) {
        this.alterationEffectName = alterationEffectName;
    }
 
    public static final String IMPLEMENTIMAGENO = "implementImageNo";
    private String implementImageNo;
    public static final String IMPROTDATAINFO = "improtDataInfo";
    private String improtDataInfo;
    
    

    public String getImprotDataInfo() {
        return improtDataInfo;
    }

    public void setImprotDataInfo(String improtDataInfo) {
        this.improtDataInfo = improtDataInfo;
    }

    public static final String ALTERATIONEFFECT = "alterationEffect";
    /**
     * Starts at -1 until a code is set. That is the value getAlterationEffectName passes on when
     * nothing has been set.
     */
    private short alterationEffect= -1;
    //结算日期
    public static final String SETTLEMENTDATE = "settlementDate";
    private Date settlementDate;
    //变更名称
    public static final String ALTERATIONNAME = "alterationName";
    private String alterationName;
    
    //定义变更金额
    public static final String ALTERSTIONCALCULATEAMOUNT = "alterstionCalculateAmount";
    /**
     * Defaults to BigDecimal.ZERO, as do the other amounts initialised this way below, so reading
     * or adding them on a fresh object does not throw NullPointerException. A setter can still
     * store null over the default.
     */
    private BigDecimal alterstionCalculateAmount = BigDecimal.ZERO;
    //长期概算结余
    public static final String CONTRACTPLANSURPLUS = "contractPlanSurplus";
    private BigDecimal contractPlanSurplus = BigDecimal.ZERO;
    //生成后预算
    public static final String CONTRACTPLAN = "contractPlan";
    private ContractPlanBookVO contractPlan;
    //生成后金额
    public static final String CONTRACTPLANAMOUNT = "contractPlanAmount";
    /**
     * Held separately from contractPlan; nothing in this class computes it from the plan book or
     * from contractPlanSurplus.
     */
    private BigDecimal contractPlanAmount = BigDecimal.ZERO;
    
    /**
     * 变更获取方式
     */
    public static final String service_findByContract = "findAlterVByContract";

    /**
     * 合同基本信息
     */
    public static final String CONTRACT = "contract";
    private ContractVO contract;

    /**
     * 合同变更标题
     */
    public static final String TITLE = "title";
    private String title;

    /**
     * 合同变更类型
     */
    public static final String TYPE = "type";
    private AlterationTypeVO type;

    /**
     * 申请人
     */
    public static final String PRESENTER = "presenter";
    private String presenter;

    /**
     * 职务
     */
    public static final String DUTY = "duty";
    private String duty;
    
	/**
	 * 合同变更有效日期
	 */
	public static final String VALIDDATE = "validDate";
    /**
     * Date-only value; the separate validTime Timestamp further down is not kept in step with it.
     */
    private Date validDate;

    /**
     * 变更原因
     */
    public static final String REASONS = "reasons";
    private String reasons;

    /**
     * 变更对质量、工期及合同价格的影响
     */
    public static final String EFFECT = "effect";
    private String effect;

    /**
     * 变更理论依据
     */
    public static final String FOUNDATION = "foundation";
    private String foundation;

    /**
     * 变更金额
     */
    public static final String ORIGINALAMOUNT = "originalAmount";
    /**
     * Backs getShareAmount, getAssignMoney and setAssignMoney as well as its own accessors, so one
     * value feeds the share, assignment and alteration amount views.
     */
    private BigDecimal originalAmount = BigDecimal.ZERO;

    /**
     * 自然变更金额
     */
    public static final String NATURALAMOUNT = "naturalAmount";
    private BigDecimal naturalAmount = BigDecimal.ZERO;

    /**
	 * 是否分摊
	 */
	public static final String ISSHARE = "isShare";
    /**
     * Written by both setShare and setIsShare, so whichever runs last decides what getIsShare
     * returns; defaults to false.
     */
    private boolean isShare;

    /**
     * 分摊状态
     */
    public static final String SHARESTATUS = "shareStatus";
    /**
     * Starts at -1 until a share status is set.
     */
    private short shareStatus = -1;

    /**
     * 总分摊金额
     */
    public static final String TOTALSHARE = "totalShare";
    private BigDecimal totalShare = BigDecimal.ZERO;

    /**
     * 产品本期分摊金额
     */
    public static final String PRODUCTSHARE = "productShare";
    private BigDecimal productShare = BigDecimal.ZERO;

    /**
     * 产品累计分摊金额
     */
    public static final String PRODUCTUNSHARE = "productUnShare";
    /**
     * Starts as null, while productShare starts at zero, so the two cannot be combined without a
     * null check.
     */
    private BigDecimal productUnShare;

    /**
     * 归口部门
     */
    public static final String DUTYDEPARTMENT = "dutyDepartment";
    private DepartmentVO dutyDepartment;

    /**
     * 保修期限
     */
    public static final String GUARANTEEDATE = "guaranteeDate";
    private Date guaranteeDate;

    /**
     * 保修金金额
     */
    public static final String MARGINMONEY = "marginMoney";
    private BigDecimal marginMoney = BigDecimal.ZERO;

    /**
     * 保修金比例
     */
    public static final String MARGINRATIO = "marginRatio";
    /**
     * Kept independently of marginMoney; nothing in this class derives one from the other.
     */
    private BigDecimal marginRatio = BigDecimal.ZERO;

    /**
     * 申请人
     */
    public static final String APPLYMAN = "applyMan";
    private StaffVO applyMan;

    /**
     * 申请日期
     */
    public static final String APPLYDATE = "applyDate";
    private Date applyDate;

    /**
     * 经办日期
     */
    public static final String HANDLINGDATE = "handlingDate";
    private Date handlingDate;

    /**
     * 变更性质
     */
    public static final String ALTERATIONPROPERTY = "alterationProperty";
    /**
     * Starts at -1 until a property code is set.
     */
    private short alterationProperty = -1;

    //竣工截止日期
     public static final String FINISHENDDATE = "finishEndDate";
    private Date finishEndDate;
    //预算额度
    public static final String ALTERSTIONQUOTA = "alterstionQuota";
    private BigDecimal alterstionQuota = BigDecimal.ZERO;
    //变更金额
    public static final String ALTERSTION = "alterstion";
    private BigDecimal alterstion = BigDecimal.ZERO;

    public static final String NEEDSETTLEMENT = "needSettlement";
    /**
     * Defaults to false until set.
     */
    private boolean needSettlement;

    public boolean isNeedSettlement() {
        return needSettlement;
    }

    public void setNeedSettlement(boolean needSettlement) {
        this.needSettlement = needSettlement;
    }




    public Date getFinishEndDate() {
        return finishEndDate;
    }

    public void setFinishEndDate(Date finishEndDate) {
        this.finishEndDate = finishEndDate;
    }

    public BigDecimal getAlterstionQuota() {
        return alterstionQuota;
    }

    public void setAlterstionQuota(BigDecimal alterstionQuota) {
        this.alterstionQuota = alterstionQuota;
    }

    public BigDecimal getAlterstion() {
        return alterstion;
    }

    public void setAlterstion(BigDecimal alterstion) {
        this.alterstion = alterstion;
    }

    /**
     * Writes the same isShare field as setIsShare, so the two setters are interchangeable.
     */
    public void setShare(boolean isShare) {
		this.isShare = isShare;
	}

	public ProviderDirectoryVO getImplementPartB() {
        return implementPartB;
    }

    public void setImplementPartB(ProviderDirectoryVO implementPartB) {
        this.implementPartB = implementPartB;
    }

    public ProfessionalVO getProfessional() {
        return professional;
    }

    public void setProfessional(ProfessionalVO professional) {
        this.professional = professional;
    }

    public String getImplementImageNo() {
        return implementImageNo;
    }

    public void setImplementImageNo(String implementImageNo) {
        this.implementImageNo = implementImageNo;
    }
    
    
    
    public short getAlterationEffect() {
        return alterationEffect;
    }

    public void setAlterationEffect(short alterationEffect) {
        this.alterationEffect = alterationEffect;
    }

    public Date getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public String getAlterationName() {
        return alterationName;
    }

    public void setAlterationName(String alterationName) {
        this.alterationName = alterationName;
    }

    public BigDecimal getAlterstionCalculateAmount() {
        return alterstionCalculateAmount;
    }

    public void setAlterstionCalculateAmount(BigDecimal alterstionCalculateAmount) {
        this.alterstionCalculateAmount = alterstionCalculateAmount;
    }

    public BigDecimal getContractPlanSurplus() {
        return contractPlanSurplus;
    }

    public void setContractPlanSurplus(BigDecimal contractPlanSurplus) {
        this.contractPlanSurplus = contractPlanSurplus;
    }

    /**
     * Also implements an interface getter, so code that reads the plan book through that interface
     * sees this same field, which is null until setContractPlan runs.
     */
    @Override
    public ContractPlanBookVO getContractPlan() {
        return contractPlan;
    }

    public void setContractPlan(ContractPlanBookVO contractPlan) {
        this.contractPlan = contractPlan;
    }

    public BigDecimal getContractPlanAmount() {
        return contractPlanAmount;
    }

    public void setContractPlanAmount(BigDecimal contractPlanAmount) {
        this.contractPlanAmount = contractPlanAmount;
    }

    public boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * Reads the attachment collection from the inherited line store under the key
     * contractAlterationFiles, the same key that getAttachmentProperty reports, so both name one
     * collection.
     */
    public Collection getContractAlterationFiles(){
        return super.getLine("contractAlterationFiles");
    }

    /**
     * Replaces the whole collection stored under that key. The key string must match the getter
     * and getAttachmentProperty exactly, or the files end up in a separate entry.
     */
    public void setContractAlterationFiles( Collection contractAlterationFiles ){
        setLine("contractAlterationFiles",contractAlterationFiles);
    }

    public ContractVO getContract(){
        return this.contract;
    }

    public void setContract( ContractVO contract){
        this.contract = contract;
    }

    public String getTitle(){
        return this.title;
    }

    public void setTitle( String title ){
        this.title = title;
    }

    public AlterationTypeVO getType(){
        return this.type;
    }

    public void setType( AlterationTypeVO type){
        this.type = type;
    }

    public String getPresenter(){
        return this.presenter;
    }

    public void setPresenter( String presenter ){
        this.presenter = presenter;
    }

    public String getDuty(){
        return this.duty;
    }

    public void setDuty( String duty ){
        this.duty = duty;
    }

    
    public Date getValidDate() {
		return validDate;
	}

	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	public String getReasons(){
        return this.reasons;
    }

    public void setReasons( String reasons ){
        this.reasons = reasons;
    }

    public String getEffect(){
        return this.effect;
    }

    public void setEffect( String effect ){
        this.effect = effect;
    }

    public String getFoundation(){
        return this.foundation;
    }

    public void setFoundation( String foundation ){
        this.foundation = foundation;
    }

    public BigDecimal getOriginalAmount(){
        return this.originalAmount;
    }

    public void setOriginalAmount( BigDecimal originalAmount ){
        this.originalAmount = originalAmount;
    }

    public BigDecimal getNaturalAmount(){
        return this.naturalAmount;
    }

    public void setNaturalAmount( BigDecimal naturalAmount ){
        this.naturalAmount = naturalAmount;
    }

    /**
     * Returns the line key under which attachments are stored, identical to the key used by
     * getContractAlterationFiles and setContractAlterationFiles.
     */
    public String getAttachmentProperty(){
        return "contractAlterationFiles";
    }

    public short getShareStatus(){
        return this.shareStatus;
    }

    public void setShareStatus( short shareStatus ){
        this.shareStatus = shareStatus;
    }

    public BigDecimal getTotalShare(){
        return this.totalShare;
    }

    public void setTotalShare( BigDecimal totalShare ){
        this.totalShare = totalShare;
    }

    public BigDecimal getProductShare(){
        return this.productShare;
    }

    public void setProductShare( BigDecimal productShare ){
        this.productShare = productShare;
    }

    public BigDecimal getProductUnShare(){
        return this.productUnShare;
    }

    public void setProductUnShare( BigDecimal productUnShare){
        this.productUnShare = productUnShare;
    }

    /**
     * Also answers getDept, so the responsible department and the budget department are always one
     * value.
     */
    @Override
    public DepartmentVO getDutyDepartment() {
        return this.dutyDepartment;
    }

    public void setDutyDepartment( DepartmentVO dutyDepartment ){
        this.dutyDepartment = dutyDepartment;
    }

    public Date getGuaranteeDate(){
        return this.guaranteeDate;
    }

    public void setGuaranteeDate( Date guaranteeDate ){
        this.guaranteeDate = guaranteeDate;
    }

    public BigDecimal getMarginMoney(){
        return this.marginMoney;
    }

    public void setMarginMoney( BigDecimal marginMoney ){
        this.marginMoney = marginMoney;
    }

    public BigDecimal getMarginRatio(){
        return this.marginRatio;
    }

    public void setMarginRatio( BigDecimal marginRatio){
        this.marginRatio = marginRatio;
    }

    public StaffVO getApplyMan(){
        return this.applyMan;
    }

    public void setApplyMan( StaffVO applyMan ){
        this.applyMan = applyMan;
    }

    public Date getApplyDate(){
        return this.applyDate;
    }

    public void setApplyDate( Date applyDate ){
        this.applyDate = applyDate;
    }

    public Date getHandlingDate(){
        return this.handlingDate;
    }

    public void setHandlingDate( Date handlingDate ){
        this.handlingDate = handlingDate;
    }

    public short getAlterationProperty(){
        return this.alterationProperty;
    }

    public void setAlterationProperty( short alterationProperty ){
        this.alterationProperty = alterationProperty;
    }

    /**
     * Subject lines live in the line store under contractAlterationVSubjectLine. getSubjectLines,
     * getAccountLine and getAssignSubjectLines all return this same collection, and
     * setAssignSubjectLines replaces it.
     */
    public Collection getContractAlterationVSubjectLine(){
        return super.getLine("contractAlterationVSubjectLine");
    }

    public void setContractAlterationVSubjectLine( Collection contractAlterationVSubjectLine ){
        setLine("contractAlterationVSubjectLine",contractAlterationVSubjectLine);
    }

	/**
	 * The share amount is the original alteration amount itself. For example, after
	 * setAssignMoney(new BigDecimal("500")), both getShareAmount and getOriginalAmount return 500,
	 * and on a fresh object they return zero.
	 */
	public BigDecimal getShareAmount() {
		//分摊金额
		return this.getOriginalAmount();
	}

	@Override
	public Collection<ICostSubject> getSubjectLines() {
		return this.getContractAlterationVSubjectLine();
	}

	/**
	 * Returns the same collection as getSubjectLines, viewed as IAccountLineVO. For both views to
	 * work, every subject line element must implement both interfaces.
	 */
	public Collection<IAccountLineVO> getAccountLine() {
		return this.getContractAlterationVSubjectLine();
	}

	/**
	 * Forwards to getDutyDepartment, so it returns null until a duty department is set.
	 */
	public DepartmentVO getDept() {
		return this.getDutyDepartment();
	}
	
	/**
	 * Casts the inherited project to ProjectVO. A null project comes back as null, and a project
	 * of any other type throws ClassCastException.
	 */
	@Override
	public ProjectVO getProjectVO() {
		return (ProjectVO)this.getProject();
	}

	/**
	 * Always returns null, so code that follows the relative shared object from an alteration must
	 * handle null.
	 */
	@Override
	public IShareObject getRelative() {
		return null;
	}

    /**
     * Set and read only through its own accessors; no other method in this class uses it.
     */
    private ProjectDevelopProcessVO developProcess;

    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }

    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

    /**
     * Always returns true, whatever the state of the voucher.
     */
    public boolean contct() {
        return true;
    }

    /**
     * Always reports the voucher as locked, regardless of shareStatus or any other field.
     */
    @Override
    public boolean isLock() {
        return true;
    }

    /**
     * Always returns false, whatever the state of the voucher.
     */
    public boolean purchase() {
        return false;
    }

    /**
     * Always returns 0 and does not look at applyDate, validDate or any other date. Period filters
     * relying on it see year 0.
     */
    public int getYear() {
        return 0;
    }

    /**
     * Always returns 0, like getYear, whatever dates are set.
     */
    public short getMonth() {
        return 0;
    }

    /**
     * Payment lines are stored under their own key, so they are never part of the subject line
     * views used for sharing, budgets and assignment.
     */
    public Collection getContractAlterationVPaymentLine(){
        return super.getLine("contractAlterationVPaymentLine");
    }

    public void setContractAlterationVPaymentLine( Collection contractAlterationVPaymentLine ){
        setLine("contractAlterationVPaymentLine",contractAlterationVPaymentLine);
    }

	/**
	 * Same collection as getSubjectLines, returned without any element checks.
	 */
	@Override
	public Collection getAssignSubjectLines() {
		return this.getContractAlterationVSubjectLine();
	}

	/**
	 * Replaces the subject line collection, which also changes what getSubjectLines and
	 * getAccountLine return.
	 */
	@Override
	public void setAssignSubjectLines(Collection lines) {
		this.setContractAlterationVSubjectLine(lines);
	}

	/**
	 * Writes originalAmount, so it also changes getShareAmount and getOriginalAmount; passing null
	 * makes all three return null.
	 */
	public void setAssignMoney(BigDecimal money) {
		this.setOriginalAmount(money);
	}

	public BigDecimal getAssignMoney() {
		return this.getOriginalAmount();
	}
	
	
	
	public BigDecimal getUnContPlanAmount() {
        return unContPlanAmount;
    }

    public void setUnContPlanAmount(BigDecimal unContPlanAmount) {
        this.unContPlanAmount = unContPlanAmount;
    }
    
    
    /* 开票征个税 */
    public static final String TAXS = "taxs";
    private TaxsVO taxs;
    
    /* 控预算征个税 */
    public static final String CONTAXS = "contaxs";
    private TaxsVO contaxs;

    /* 开票进项税 */
    public static final String INPUTTAX = "inputTax";
    /**
     * These tax amounts, like the two TaxsVO fields above, start as null. Nothing in this class
     * derives one from another, or any of them from originalAmount.
     */
    private BigDecimal inputTax;

    /* 控预算进项税 */
    public static final String CONINPUTTAX = "conInputTax";
    private BigDecimal conInputTax;

    /* 开票不含税 */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;

    /* 控预算不含税 */
    public static final String CONNOTAXAMOUNT = "conNoTaxAmount";
    private BigDecimal conNoTaxAmount;
    
    
    public TaxsVO getTaxs() {
		return taxs;
	}

	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	public TaxsVO getContaxs() {
		return contaxs;
	}

	public void setContaxs(TaxsVO contaxs) {
		this.contaxs = contaxs;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public BigDecimal getConInputTax() {
		return conInputTax;
	}

	public void setConInputTax(BigDecimal conInputTax) {
		this.conInputTax = conInputTax;
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public BigDecimal getConNoTaxAmount() {
		return conNoTaxAmount;
	}

	public void setConNoTaxAmount(BigDecimal conNoTaxAmount) {
		this.conNoTaxAmount = conNoTaxAmount;
	}
	
	  /* 控制日期 */
    public final static String VALIDTIME = "validTime";

    /**
     * Starts as null and is independent of validDate. Setting one does not update the other, so
     * code comparing control dates must pick which field it reads.
     */
    private Timestamp validTime = null;

	public Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}
    
    
	
}
