/*
 * Carries the header of a purchase programme voucher: the need, departments, amounts, tender
 * settings, bond collection details, remark texts and review-template attachment names and paths.
 * Each stored field has a public constant holding its property name. Detail rows are not fields
 * here. The attachment rows are read and written through the inherited getLine and setLine under
 * the key "purchaseProgrammeLine". The node, group and contract-plan collections are abstract, so
 * each subclass binds them to its own line keys. A parent structure code is derived from struId,
 * and getName exposes the need name.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.basismaterial.vo.BuyerCategoryVO;
import org.evlaren.purchasemanagement.basismaterial.vo.EvaluationMethodVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseFormVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRecommendVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Abstract because the three detail-collection accessor pairs have no storage here; a subclass
 * must map each pair onto a line key, as PurchaseProgrammeEditVO does.
 */
public abstract class BasePurchaseProgrammeVO extends PHDVoucherVO {

    //采购事项名称
    public static final String NEEDNAME = "needName";
    private String needName;

    //甲方单位
    public static final String PARTA = "partA";
    private ProjectPartnerVO partA;

    //申请部门
    public static final String APPLYDEPARTMENT = "applyDepartment";
    private DepartmentVO applyDepartment;

    //归口采购部门
    public static final String PROCUREDEPARTMENT = "procureDepartment";
    private DepartmentVO procureDepartment;

    //预计采购金额
    public static final String PURCUREAMOUNT = "purcureAmount";
    /**
     * Starts at BigDecimal.ZERO rather than null, so reading it before any set gives zero; the
     * setter accepts null and would replace it.
     */
    private BigDecimal purcureAmount = BigDecimal.ZERO;

    //版本
    public static final String VERSION = "version";
    private String version;

    //版本编号
    public static final String VERSIONNUM = "versionNum";
    /**
     * Starts at 1, so a new voucher reads as version number 1 until set; the version text is a
     * separate field, and nothing here keeps the two in step.
     */
    private int versionNum = 1;

    //预计供应商
    public static final String PROVIDERRECOMMEND = "providerRecommend";
    private ProviderRecommendVO providerRecommend;

    //预计完成时间
    public static final String EXPECTTODATE = "expectToDate";
    private Date expectToDate;

    //采购方案明细
    public abstract Collection getPurchaseProgrammeNodeLine();
    public abstract void setPurchaseProgrammeNodeLine(Collection purchaseProgrammeNodeLine);

    public abstract Collection getPurchaseProgrammeGroupLine();
    public abstract void setPurchaseProgrammeGroupLine(Collection purchaseProgrammeGroupLine);

    public abstract Collection getPurchaseProgrammeContractPlanLine();
    public abstract void setPurchaseProgrammeContractPlanLine(Collection purchaseProgrammeContractPlanLine);

    //关联采购计划
    public static final String PURCHASEPLAN = "purchasePlan";
    private PurchasePlanVO purchasePlan;

    //采购方式
    public static final String PURCHASEPATTERN = "purchasePattern";
    /**
     * Starts at -1, so an unset choice reads as -1 rather than 0; like the other short codes here,
     * its setter takes any short without a range check.
     */
    private short purchasePattern = -1;

    //是否需要合同
    public static final String WHETHERCONTRACT = "whetherContract";
    /**
     * Explicit false equals the Java default for a boolean field, so behaviour is the same as
     * without the initializer.
     */
    private boolean whetherContract = false;

    //是否委托采购
    public static final String ENTRUSTPURCHASE = "entrustPurchase";
    private boolean entrustPurchase = false;

    //采购负责人
    public static final String PURCHASECHARGEMAN = "purchaseChargeMan";
    private StaffVO purchaseChargeMan;

    //中标供应商
    public static final String SUPPLIER = "supplier";
    private ProviderDirectoryVO supplier;

    //合同计价类型
    public static final String CONTRACTPRICINGTYPE = "contractPricingType";
    private short contractPricingType = -1;

    //是否需要递交样品
    public static final String BIDSAMPLE = "bidSample";
    /**
     * A short code rather than a boolean, starting at -1 like the other codes in this class.
     */
    private short bidSample = -1;

    //是否需要设计样品
    public static final String DESIGNSAMPLE = "designSample";
    private short designSample = -1;

    //评审类型
    public static final String EVALUATIONTYPE = "evaluationType";
    private short evaluationType = -1;

    //评标办法
    public static final String EVALUATIONMETHOD = "evaluationMethod";
    private EvaluationMethodVO evaluationMethod;

    //投标保证金
    public static final String BIDBONDAMOUNT = "bidBondAmount";
    /**
     * Defaults to zero rather than null, like the procurement amount.
     */
    private BigDecimal bidBondAmount = BigDecimal.ZERO;

    //合同价款分标段划分
    public static final String SECTIONDIVISION = "sectionDivision";
    private String sectionDivision;

    //保证金收款单位
    public static final String COLLECTUNIT = "collectUnit";
    private ProjectPartnerVO collectUnit;

    //保证金账户
    public static final String COLLECTBANKACCOUNT = "collectBankAccount";
    /**
     * Unit, account and bank are stored independently; nothing here checks that the account
     * belongs to the bank or the unit.
     */
    private BankAccountVO collectBankAccount;

    //开户银行
    public static final String COLLECTBANK = "collectBank";
    private BankVO collectBank;

    //工程基本概况
    public static final String PROJECTREMARK = "projectRemark";
    private String projectRemark;

    //招标范围和内容
    public static final String BIDSCOPE = "bidScope";
    private String bidScope;

    //委托采购范围
    public static final String ENTRUSTSCOPE = "entrustScope";
    private String entrustScope;

    //要求工期
    public static final String DURATIONREMARK = "durationRemark";
    private String durationRemark;

    //中标人条件
    public static final String WINNERREMARK = "winnerRemark";
    private String winnerRemark;

    //合同付款方式
    public static final String PAYMODEREMARK = "paymodeRemark";
    private String paymodeRemark;

    //其他说明
    public static final String OTHERREMARK = "otherRemark";
    private String otherRemark;

    //技术评审模板附件名称
    public static final String TECHTEMPNAME = "techTempName";
    private String techTempName;

    //技术评审模板附件地址
    public static final String TECHTEMPPATH = "techTempPath";
    /**
     * Name and path of each review template are separate strings; setting one never updates its
     * partner.
     */
    private String techTempPath;

    //商务评审模板附件名称
    public static final String BUSINESSTEMPNAME = "businessTempName";
    private String businessTempName;

    //商务评审模板附件地址
    public static final String BUSINESSTEMPPATH = "businessTempPath";
    private String businessTempPath;

    //是否是门户开放平台
    public static final String USEPORTAL = "usePortal";
    private boolean usePortal = false;

    //采购形式
    public static final String PURCHASEPATTERND = "purchasePatternD";
    /**
     * An object reference kept beside the short purchasePattern code; the two are set separately
     * and nothing here keeps them consistent.
     */
    private PurchaseFormVO purchasePatternD;

    public String getNeedName() {
        return needName;
    }

    public void setNeedName(String needName) {
        this.needName = needName;
    }

    public ProjectPartnerVO getPartA() {
        return partA;
    }

    public void setPartA(ProjectPartnerVO partA) {
        this.partA = partA;
    }

    public DepartmentVO getApplyDepartment() {
        return applyDepartment;
    }

    public void setApplyDepartment(DepartmentVO applyDepartment) {
        this.applyDepartment = applyDepartment;
    }

    public DepartmentVO getProcureDepartment() {
        return procureDepartment;
    }

    public void setProcureDepartment(DepartmentVO procureDepartment) {
        this.procureDepartment = procureDepartment;
    }

    public BigDecimal getPurcureAmount() {
        return purcureAmount;
    }

    public void setPurcureAmount(BigDecimal purcureAmount) {
        this.purcureAmount = purcureAmount;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public ProviderRecommendVO getProviderRecommend() {
        return providerRecommend;
    }

    public void setProviderRecommend(ProviderRecommendVO providerRecommend) {
        this.providerRecommend = providerRecommend;
    }

    public Date getExpectToDate() {
        return expectToDate;
    }

    public void setExpectToDate(Date expectToDate) {
        this.expectToDate = expectToDate;
    }

    /**
     * Reads the attachment collection from the inherited line store by key. The key must match the
     * setter below and getAttachmentProperty, or reads and writes would address different
     * collections.
     */
    public Collection getPurchaseProgrammeLine() {
        return super.getLine("purchaseProgrammeLine");
    }

    public void setPurchaseProgrammeLine(Collection purchaseProgrammeLine) {
        setLine("purchaseProgrammeLine", purchaseProgrammeLine);
    }

    /**
     * Names the attachment collection key. A subclass can override it again, as
     * PurchaseProgrammeEditVO does, to point it at its own key.
     */
    @Override
    public String getAttachmentProperty() {
        return "purchaseProgrammeLine";
    }

    public PurchasePlanVO getPurchasePlan() {
        return purchasePlan;
    }

    public void setPurchasePlan(PurchasePlanVO purchasePlan) {
        this.purchasePlan = purchasePlan;
    }

    public short getPurchasePattern() {
        return purchasePattern;
    }

    public void setPurchasePattern(short purchasePattern) {
        this.purchasePattern = purchasePattern;
    }

    public boolean isWhetherContract() {
        return whetherContract;
    }

    public void setWhetherContract(boolean whetherContract) {
        this.whetherContract = whetherContract;
    }

    public boolean isEntrustPurchase() {
        return entrustPurchase;
    }

    public void setEntrustPurchase(boolean entrustPurchase) {
        this.entrustPurchase = entrustPurchase;
    }

    public StaffVO getPurchaseChargeMan() {
        return purchaseChargeMan;
    }

    public void setPurchaseChargeMan(StaffVO purchaseChargeMan) {
        this.purchaseChargeMan = purchaseChargeMan;
    }

    public ProviderDirectoryVO getSupplier() {
        return supplier;
    }

    public void setSupplier(ProviderDirectoryVO supplier) {
        this.supplier = supplier;
    }

    public short getContractPricingType() {
        return contractPricingType;
    }

    public void setContractPricingType(short contractPricingType) {
        this.contractPricingType = contractPricingType;
    }

    public short getBidSample() {
        return bidSample;
    }

    public void setBidSample(short bidSample) {
        this.bidSample = bidSample;
    }

    public short getDesignSample() {
        return designSample;
    }

    public void setDesignSample(short designSample) {
        this.designSample = designSample;
    }

    public short getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(short evaluationType) {
        this.evaluationType = evaluationType;
    }

    public EvaluationMethodVO getEvaluationMethod() {
        return evaluationMethod;
    }

    public void setEvaluationMethod(EvaluationMethodVO evaluationMethod) {
        this.evaluationMethod = evaluationMethod;
    }

    public BigDecimal getBidBondAmount() {
        return bidBondAmount;
    }

    public void setBidBondAmount(BigDecimal bidBondAmount) {
        this.bidBondAmount = bidBondAmount;
    }

    public String getSectionDivision() {
        return sectionDivision;
    }

    public void setSectionDivision(String sectionDivision) {
        this.sectionDivision = sectionDivision;
    }

    public ProjectPartnerVO getCollectUnit() {
        return collectUnit;
    }

    public void setCollectUnit(ProjectPartnerVO collectUnit) {
        this.collectUnit = collectUnit;
    }

    public BankAccountVO getCollectBankAccount() {
        return collectBankAccount;
    }

    public void setCollectBankAccount(BankAccountVO collectBankAccount) {
        this.collectBankAccount = collectBankAccount;
    }

    public BankVO getCollectBank() {
        return collectBank;
    }

    public void setCollectBank(BankVO collectBank) {
        this.collectBank = collectBank;
    }

    public String getProjectRemark() {
        return projectRemark;
    }

    public void setProjectRemark(String projectRemark) {
        this.projectRemark = projectRemark;
    }

    public String getBidScope() {
        return bidScope;
    }

    public void setBidScope(String bidScope) {
        this.bidScope = bidScope;
    }

    public String getEntrustScope() {
        return entrustScope;
    }

    public void setEntrustScope(String entrustScope) {
        this.entrustScope = entrustScope;
    }

    public String getDurationRemark() {
        return durationRemark;
    }

    public void setDurationRemark(String durationRemark) {
        this.durationRemark = durationRemark;
    }

    public String getWinnerRemark() {
        return winnerRemark;
    }

    public void setWinnerRemark(String winnerRemark) {
        this.winnerRemark = winnerRemark;
    }

    public String getPaymodeRemark() {
        return paymodeRemark;
    }

    public void setPaymodeRemark(String paymodeRemark) {
        this.paymodeRemark = paymodeRemark;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public String getTechTempName() {
        return techTempName;
    }

    public void setTechTempName(String techTempName) {
        this.techTempName = techTempName;
    }

    public String getTechTempPath() {
        return techTempPath;
    }

    public void setTechTempPath(String techTempPath) {
        this.techTempPath = techTempPath;
    }

    public String getBusinessTempName() {
        return businessTempName;
    }

    public void setBusinessTempName(String businessTempName) {
        this.businessTempName = businessTempName;
    }

    public String getBusinessTempPath() {
        return businessTempPath;
    }

    public void setBusinessTempPath(String businessTempPath) {
        this.businessTempPath = businessTempPath;
    }

    public boolean isUsePortal() {
        return usePortal;
    }

    public void setUsePortal(boolean usePortal) {
        this.usePortal = usePortal;
    }

    public PurchaseFormVO getPurchasePatternD() {
        return purchasePatternD;
    }

    public void setPurchasePatternD(PurchaseFormVO purchasePatternD) {
        this.purchasePatternD = purchasePatternD;
    }

    /**
     * Defaults to an empty string rather than null, so getPstruId yields an empty result until a
     * code is set.
     */
    private String struId = "";

    public String getStruId() {
        return struId;
    }

    public void setStruId(String struId) {
        this.struId = struId;
    }

    //上级结构编码：去掉末尾4位
    public String getPstruId() {
        // Drops the last four characters. For example "00010002" gives "0001". A code of four
        // characters or fewer, or null, gives an empty string, so a top-level code has no parent
        // code.
        String pstruId = "";
        // Read through the getter rather than the field, so a subclass override of getStruId
        // changes the result; this local also shadows the field.
        String struId = getStruId();
        if (struId != null && struId.length() > 4) {
            pstruId = struId.substring(0, struId.length() - 4);
        }
        return pstruId;
    }

    /**
     * Returns needName, so anything asking this voucher for a name gets the need name; there is no
     * separate name field or setter.
     */
    public String getName() {
        return this.getNeedName();
    }

    //采购事项分类（选单选择）
    public static final String BUYERCATEGORY = "buyerCategory";
    private BuyerCategoryVO buyerCategory;

    public BuyerCategoryVO getBuyerCategory() {
        return buyerCategory;
    }

    public void setBuyerCategory(BuyerCategoryVO buyerCategory) {
        this.buyerCategory = buyerCategory;
    }

}
