/*
 * Holds one contract record as a value object: its parties and signatories, amounts in the
 * original currency and in base currency, dates, stamp tax, cost-sharing totals, and links to
 * plans, purchases, departments and templates. Nearly every property is a private field with a
 * plain getter and setter, paired with a public String constant that holds the field's name so
 * other code can refer to the property by name. Detail collections such as files, payment items,
 * product lines and cost subject lines are not fields here; they are stored and read through the
 * inherited getLine and setLine under string keys. The sharing, assigning and budget interfaces
 * are served by mapping their methods onto existing members, so the original effective amount and
 * the "subjectLine" collection each answer to several method names. Only a few getters do more
 * than return a field: sumRate and the original effective amount read as zero when unset, and the
 * exchange rate is forced to 1.00 when null or zero.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseFormVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 合同
 */
public class ContractVO extends PVoucherWithAttachmentVO implements
        IRelatedProcessVO, IShareObject, IAssignObject, IBudgetCommonVO {

    /**
     * Each public String constant in the class equals the name of the field it sits beside, e.g.
     * UNCONTPLANAMOUNT is "unContPlanAmount"; renaming a field without its constant puts the two
     * out of step for any code that uses the constant as a property name.
     */
    public static final String UNCONTPLANAMOUNT = "unContPlanAmount";// 采购计划剩余可分配金额(合同剩余可分配预算)
    private BigDecimal unContPlanAmount;// 采购计划剩余可分配金额(合同剩余可分配预算)

    /**
     * 授权用户列表
     */
    public static final String AUTHUSERLIST = "authUserList";
    /**
     * Kept as a single String rather than a collection; the class does not parse it, so any format
     * for several users is left to the code that writes and reads it.
     */
    private String authUserList;

    /**
     * 合同编码
     */
    public static final String CODE = "code";
    private String code;

    /**
     * 合同标题 (1)
     */
    public static final String TITLE = "title";
    private String title;

    /**
     * 甲方(招标单位) (2)
     */
    public static final String PARTA = "partA";
    /**
     * Party A uses the project partner type while parties B, C and D all use the provider
     * directory type, so a value cannot move between party A and the other roles without
     * converting it.
     */
    private ProjectPartnerVO partA;

    /**
     * 甲方签字人(姓名) (3)
     */
    public static final String PARTASIGNATORY = "partASignatory";
    private String partASignatory;

    /**
     * 乙方(中标单位) (4)
     */
    public static final String PARTB = "partB";
    private ProviderDirectoryVO partB;

    /**
     * 乙方签字人(姓名) (5)
     */
    public static final String PARTBSIGNATORY = "partBSignatory";
    private String partBSignatory;

    /**
     * 是否三方 (1)
     */
    public static final String THREEPARTS = "threeParts";
    /**
     * The flag and the C and D fields are independent: nothing here clears partC or partD when it
     * is false, or requires them when it is true.
     */
    private boolean threeParts;

    /**
     * 是否收到第三方授权书 (2)
     */
    public static final String ISAUTHORIZE = "isAuthorize";
    private boolean isAuthorize;

    /**
     * 丙方签字人(姓名) (3)
     */
    public static final String PARTCSIGNATORY = "partCSignatory";
    private String partCSignatory;

    /**
     * 丙方(中标单位) (4)
     */
    public static final String PARTC = "partC";
    private ProviderDirectoryVO partC;

    /**
     * 丁方签字人(姓名) (5)
     */
    public static final String PARTDSIGNATORY = "partDSignatory";
    private String partDSignatory;

    /**
     * 丁方(中标单位) (6)
     */
    public static final String PARTD = "partD";
    private ProviderDirectoryVO partD;

    /**
     * 是否独立合同
     */
    public static final String INDEPENDENCE = "independence";
    private boolean independence;

    /**
     * 是否挂账合同
     */
    public static final String DUMMY = "dummy";
    private boolean dummy;

    /**
     * 合同来源(0 委外合同,1直营合同,其它)
     */
    public static final String CONTRACTSOURCE = "contractSource";
    /**
     * Starts at -1, apart from the 0 and 1 codes listed above, so an object whose source was never
     * set reads as neither of them; the short type accepts any code a caller passes.
     */
    private short contractSource = -1;

    /**
     * 合同成本类别(0 零星用工合同,1 非零星用工合同,其它) typearray:DATA_TYPEARRAY
     */
    public static final String COSTTYPE = "costType";
    /**
     * Also starts at -1, so an unset cost type cannot be mistaken for code 0.
     */
    private short costType = -1;

    /**
     * 合同分摊比例和(最终分摊的合作方有几个几个，分摊比例和就是几个比按的和)
     */
    public static final String SUMRATE = "sumRate";
    /**
     * Read through getSumRate, which hides a null value behind zero.
     */
    private BigDecimal sumRate;

    /**
     * Returns BigDecimal.ZERO when the field is null so callers can add to or compare the sum
     * without a null check; the field itself stays null, so this getter cannot tell an unset sum
     * from a real zero.
     */
    public BigDecimal getSumRate() {
        return sumRate == null ? BigDecimal.ZERO : sumRate;
    }

    public void setSumRate(BigDecimal sumRate) {
        this.sumRate = sumRate;
    }

    /**
     * 合同合作方明细
     */
    public static final String PARTCS = "partCs";
    /**
     * A raw Set with no element type, so nothing here checks what it holds; callers must cast the
     * elements themselves.
     */
    private Set partCs;

    public Set getPartCs() {
        return partCs;
    }

    public void setPartCs(Set partCs) {
        this.partCs = partCs;
    }

    /**
     * 原币总金额合 (注意 与无税额是相反的)
     */
    public static final String ORIGINALTOTALAMOUNT = "originalTotalAmount";
    /**
     * Null until set; unlike the effective amount, getOriginalTotalAmount passes null straight
     * through.
     */
    private BigDecimal originalTotalAmount;

    /**
     * 原币免税总额合 (与总金额是相反的)
     */
    public static final String ORIGINALEXCEPTAMOUNT = "originalExceptAmount";
    private BigDecimal originalExceptAmount;

    /**
     * 原币有效总额合 (与甲供是相反的) 有效总额=总金额-免税金额-甲供金额
     */
    public static final String ORIGINALEFFECTIVEAMOUNT = "originalEffectiveAmount";
    /**
     * Only stored, never computed here: the formula above is applied by whoever calls
     * setOriginalEffectiveAmount or setAssignMoney, e.g. total 1000, exempt 100 and party A
     * supplied 200 give 700. Null reads as zero through its getter.
     */
    private BigDecimal originalEffectiveAmount;

    /**
     * 甲供原币总额
     */
    public static final String ORIGINALPARTAAMOUNT = "originalPartAAmount";
    private BigDecimal originalPartAAmount;

    /**
     * 币种
     */
    public static final String CURRENCY = "currency";
    private CurrencyVO currency;

    /**
     * 汇率
     */
    public static final String EXCHANGERATE = "exchangeRate";
    /**
     * Read through getExchangeRate, which replaces null or zero with 1.00 and writes that value
     * back into this field.
     */
    private BigDecimal exchangeRate;

    /**
     * 本位币免税总额合 (与总金额是相反的)
     */
    public static final String NATURALEXCEPTAMOUNT = "naturalExceptAmount";
    /**
     * Base-currency totals are separate fields; no method here multiplies the original-currency
     * amounts by exchangeRate, so both sets are filled and kept consistent by the caller. Unlike
     * the original effective amount, the base-currency effective amount returns null when unset.
     */
    private BigDecimal naturalExceptAmount;

    /**
     * 本位币原币总金额合 (注意 与无税额是相反的)
     */
    public static final String NATURALTOTALAMOUNT = "naturalTotalAmount";
    private BigDecimal naturalTotalAmount;

    /**
     * 本位币原币有效总额合 (与甲供是相反的) 有效总额=总金额-免税金额-甲供金额
     */
    public static final String NATURALEFFECTIVEAMOUNT = "naturalEffectiveAmount";
    private BigDecimal naturalEffectiveAmount;

    /**
     * 本位币甲供总额
     */
    public static final String NATURALPARTAAMOUNT = "naturalPartAAmount";
    private BigDecimal naturalPartAAmount;

    /**
     * 工期
     */
    public static final String TIMELIMIT = "timeLimit";
    private String timeLimit;

    /**
     * 质量标准
     */
    public static final String ENSURELIMIT = "ensureLimit";
    private String ensureLimit;

    /**
     * 生效日期
     */
    public static final String VALIDDATE = "validDate";
    /**
     * Both this and disableDate are java.sql.Date values with no order check here; a disable date
     * earlier than the valid date is accepted as set.
     */
    private Date validDate;

    /**
     * 失效日期
     */
    public static final String DISABLEDATE = "disableDate";
    private Date disableDate;

    /**
     * 保修期限 质保结束日期
     */
    public static final String ENSUREDATE = "ensureDate";
    private Date ensureDate;

    /**
     * 签订地点
     */
    public static final String SIGNATUREPLACE = "signaturePlace";
    private String signaturePlace;

    /**
     * 经办部门(登记合同的部门)
     */
    public static final String DEPARTMENT = "department";
    private DepartmentVO department;

    /**
     * 结算办法
     */
    public static final String SETTLEMENT = "settlement";
    private String settlement;

    /**
     * 是否生成付款计划
     */
    public static final String GENERATEPAYMENTPLAN = "generatePaymentPlan";
    private boolean generatePaymentPlan;

    /**
     * 主要条款
     */
    public static final String PRIMARYITEM = "primaryItem";
    private String primaryItem;

    /**
     * 其它要求
     */
    public static final String OTHERITEMS = "otherItems";
    private String otherItems;

    /**
     * 主合同(本合同是:主合同/分包合同)
     */
    public static final String MASTERCONTRACT = "masterContract";
    /**
     * One of two references to another ContractVO, next to mainContract; they are separate fields
     * with separate accessors, and setting one leaves the other unchanged.
     */
    private ContractVO masterContract;

    /**
     * 合同类型
     */
    public static final String CONTRACTKIND = "contractKind";
    /**
     * Starts at -1, as do the other short code fields below, so an unset value stays apart from 0.
     */
    private short contractKind = -1;

    /**
     * 合同终结情况 typearray::DATA_TYPEARRAY
     */
    public static final String FINALSTATUS = "finalStatus";
    private short finalStatus = -1;

    /**
     * 印花税完成状态 typearray:DATA_TYPEARRAY
     */
    public static final String STAMPTAXSTATUS = "stampTaxStatus";
    private short stampTaxStatus = -1;

    /**
     * 印花税率
     */
    public static final String STAMPTAXRATE = "stampTaxRate";
    private BigDecimal stampTaxRate;

    /**
     * 印花税金额
     */
    public static final String STAMPTAXAMOUNT = "stampTaxAmount";
    /**
     * Stored as given; nothing here multiplies stampTaxRate by an amount to produce it, so the
     * rate and the amount can disagree unless the caller sets both.
     */
    private BigDecimal stampTaxAmount;

    /**
     * 印花税办理人
     */
    public static final String STAMPTAXHANDLER = "stampTaxHandler";
    private String stampTaxHandler;

    /**
     * 印花税缴纳日期
     */
    public static final String STAMPTAXDATE = "stampTaxDate";
    private Date stampTaxDate;

    /**
     * 是否分摊
     */
    public static final String ISSHARE = "isShare";
    /**
     * Written by both setIsShare and setShare, so either setter changes this same flag.
     */
    private boolean isShare;

    /**
     * 分摊状态 typearray:DATA_TYPEARRAY
     */
    public static final String SHARESTATUS = "shareStatus";
    private short shareStatus = -1;

    /**
     * 分摊总额合
     */
    public static final String TOTALSHARE = "totalShare";
    private BigDecimal totalShare;

    /**
     * 产品分摊总额合
     */
    public static final String PRODUCTSHARE = "productShare";
    private BigDecimal productShare;

    /**
     * 未分摊额度合
     */
    public static final String PRODUCTUNSHARE = "productUnShare";
    /**
     * The three sharing totals are independent fields; the unshared amount is not derived from the
     * total and product shares here.
     */
    private BigDecimal productUnShare;

    /**
     * 合同所属采购计划(页面录入)
     */
    public static final String PURCHASEAPPLY = "purchaseApply";
    /**
     * Also returned by getRelative as the related share object, so leaving it null makes that
     * method return null.
     */
    private PurchasePlanVO purchaseApply;

    /**
     * 单位合同
     */
    public static final String UNITCONTRACT = "unitContract";
    private boolean unitContract;

    /**
     * 工程核查(是否)
     */
    public static final String ENGINEERINGCHECK = "engineeringCheck";
    private boolean engineeringCheck;

    /**
     * 是否分包合同(是/否)
     */
    public static final String SUBPACKAGECONTRACT = "subpackageContract";
    private boolean subpackageContract;

    /**
     * 主合同(当是分包时，选择主合同) ContractVO
     */
    public static final String MAINCONTRACT = "mainContract";
    /**
     * Not tied to subpackageContract: the flag can be false with a main contract set, or true with
     * none.
     */
    private ContractVO mainContract;

    /**
     * 合同模板(页面录入)
     */
    public static final String CONTRACTTEMPLATES = "contractTemplates";
    private ContractTemplatesVO contractTemplates;

    /**
     * 分包金额(披露/保密)
     */
    public static final String SUBPACKAGEMONEY = "subpackageMoney";
    private BigDecimal subpackageMoney;

    /**
     * 保证金额度(比例)
     */
    public static final String MARGINRATIO = "marginRatio";
    /**
     * Ratio and money amount for the margin are kept side by side; neither is computed from the
     * other or from a contract total in this class.
     */
    private BigDecimal marginRatio;

    /**
     * 合同生效充许签发金额
     */
    public static final String VALIDSIGNMONEY = "validSignMoney";
    private BigDecimal validSignMoney;

    /**
     * 保证金额度(金额)
     */
    public static final String MARGINMONEY = "marginMoney";
    private BigDecimal marginMoney;

    /**
     * 责任部门
     */
    public static final String DUTYDEPARTMENT = "dutyDepartment";
    private DepartmentVO dutyDepartment;

    /**
     * 非项目合同
     */
    public static final String UNPROJECTCONTRACT = "unProjectContract";
    private boolean unProjectContract;

    /**
     * 管理部门(采购归口部门)
     */
    public static final String PURCHASEDEPT = "purchaseDept";
    private DepartmentVO purchaseDept;

    /**
     * 签订日期
     */
    public static final String GESTDATE = "gestDate";
    private Date gestDate;

    /**
     * 合同分类
     */
    public static final String CONTRACTTYPE = "contractType";
    private ContractCatalogVO contractType;

    /**
     * 合同是否终止
     */
    public static final String STOPCONTRACT = "stopContract";
    private boolean stopContract;

    /**
     * 合同有效期
     */
    public static final String VALIDTIME = "validTime";
    /**
     * A Timestamp set explicitly to null, not derived from validDate or disableDate.
     */
    private Timestamp validTime = null;

    /**
     * 累计已申请付款总额
     */
    public static final String APPLYSUMPAYMENT = "applySumPayment";
    private BigDecimal applySumPayment;

    /**
     * 累计实际支付总额
     */
    public static final String PAIDAMOUNT = "paidAmount";
    private BigDecimal paidAmount;

    /**
     * 累计已开票总额
     */
    public static final String CHARGESUMAMOUNT = "chargeSumAmount";
    private BigDecimal chargeSumAmount;

    /**
     * 余额
     */
    public static final String BALANCE = "balance";
    /**
     * Stored on its own; it is not recalculated from the paid, applied or invoiced totals above.
     */
    private BigDecimal balance;

    /**
     * 所属合同计划本
     */
    public static final String CONTRACTPLAN = "contractPlan";
    /**
     * Exposed through getContractPlan, which overrides an interface method, so callers through
     * that interface see whatever is set here.
     */
    private ContractPlanBookVO contractPlan;

    @Override
    public ContractPlanBookVO getContractPlan() {
        return contractPlan;
    }

    /**
     * 合同计划金额
     */
    public static final String CONTRACTPLANAMOUNT = "contractPlanAmount";
    /**
     * Plan amount and surplus are separate fields and nothing here subtracts one from the other,
     * so the surplus is only current if set again after the plan amount changes.
     */
    private BigDecimal contractPlanAmount;

    public BigDecimal getContractPlanAmount() {
        return contractPlanAmount;
    }

    /**
     * 合同计划剩余金额
     */
    public static final String CONTRACTPLANSURPLUS = "contractPlanSurplus";
    private BigDecimal contractPlanSurplus;

    public BigDecimal getContractPlanSurplus() {
        return contractPlanSurplus;
    }

    public void setContractPlan(ContractPlanBookVO contractPlan) {
        this.contractPlan = contractPlan;
    }

    public void setContractPlanAmount(BigDecimal contractPlanAmount) {
        this.contractPlanAmount = contractPlanAmount;
    }

    public void setContractPlanSurplus(BigDecimal contractPlanSurplus) {
        this.contractPlanSurplus = contractPlanSurplus;
    }

    /**
     * 税率
     */
    public static final String TAXS = "taxs";
    /**
     * The tax rate is held as a TaxsVO reference, not a number; stampTaxRate and
     * defaultIncomeTaxRate are not derived from it.
     */
    private TaxsVO taxs;

    /**
     * 保修起始日期
     */
    public static final String ENSURESTARTDATE = "ensureStartDate";
    private Date ensureStartDate;

    /**
     * The only field without a matching name constant, so it cannot be named through a constant
     * the way the other properties can.
     */
    private ProjectDevelopProcessVO developProcess;

    public TaxsVO getTaxs() {
        return taxs;
    }

    public void setTaxs(TaxsVO taxs) {
        this.taxs = taxs;
    }

    public Date getEnsureStartDate() {
        return ensureStartDate;
    }

    public void setEnsureStartDate(Date ensureStartDate) {
        this.ensureStartDate = ensureStartDate;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called "isShare", matching the ISSHARE
     * constant; setShare writes the same field.
     */
    public boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * Files live in the inherited line storage under "contractFiles", the same key
     * getAttachmentProperty returns; changing one string without the other makes them disagree.
     */
    public Collection getContractFiles() {
        return super.getLine("contractFiles");
    }

    public void setContractFiles(Collection contractFiles) {
        setLine("contractFiles", contractFiles);
    }

    /**
     * get 合同标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * set 合同标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * get 甲方
     */
    public ProjectPartnerVO getPartA() {
        return partA;
    }

    /**
     * set 甲方
     */
    public void setPartA(ProjectPartnerVO partA) {
        this.partA = partA;
    }

    /**
     * get 甲方签字人
     */
    public String getPartASignatory() {
        return partASignatory;
    }

    /**
     * set 甲方签字人
     */
    public void setPartASignatory(String partASignatory) {
        this.partASignatory = partASignatory;
    }

    /**
     * get 乙方
     */
    public ProviderDirectoryVO getPartB() {
        return partB;
    }

    /**
     * set 乙方
     */
    public void setPartB(ProviderDirectoryVO partB) {
        this.partB = partB;
    }

    /**
     * get 乙方签字人
     */
    public String getPartBSignatory() {
        return partBSignatory;
    }

    /**
     * set 乙方签字人
     */
    public void setPartBSignatory(String partBSignatory) {
        this.partBSignatory = partBSignatory;
    }

    /**
     * get 是否三方
     */
    public boolean isThreeParts() {
        return threeParts;
    }

    /**
     * set 是否三方
     */
    public void setThreeParts(boolean threeParts) {
        this.threeParts = threeParts;
    }

    /**
     * get 丙方签字人
     */
    public String getPartCSignatory() {
        return partCSignatory;
    }

    /**
     * set 丙方签字人
     */
    public void setPartCSignatory(String partCSignatory) {
        this.partCSignatory = partCSignatory;
    }

    /**
     * get 丙方
     */
    public ProviderDirectoryVO getPartC() {
        return partC;
    }

    /**
     * set 丙方
     */
    public void setPartC(ProviderDirectoryVO partC) {
        this.partC = partC;
    }

    /**
     * get 丁方签字人
     */
    public String getPartDSignatory() {
        return partDSignatory;
    }

    /**
     * set 丁方签字人
     */
    public void setPartDSignatory(String partDSignatory) {
        this.partDSignatory = partDSignatory;
    }

    /**
     * get 丁方
     */
    public ProviderDirectoryVO getPartD() {
        return partD;
    }

    /**
     * set 丁方
     */
    public void setPartD(ProviderDirectoryVO partD) {
        this.partD = partD;
    }

    /**
     * get 是否独立合同
     */
    public boolean isIndependence() {
        return independence;
    }

    /**
     * set 是否独立合同
     */
    public void setIndependence(boolean independence) {
        this.independence = independence;
    }

    /**
     * get 是否挂账合同
     */
    public boolean isDummy() {
        return dummy;
    }

    /**
     * set 是否挂账合同
     */
    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    /**
     * get 合同来源
     */
    public short getContractSource() {
        return contractSource;
    }

    /**
     * set 合同来源
     */
    public void setContractSource(short contractSource) {
        this.contractSource = contractSource;
    }

    /**
     * get 合同成本类别
     */
    public short getCostType() {
        return costType;
    }

    /**
     * set 合同成本类别
     */
    public void setCostType(short costType) {
        this.costType = costType;
    }

    /**
     * get 原币总金额合
     */
    public BigDecimal getOriginalTotalAmount() {
        return originalTotalAmount;
    }

    /**
     * set 原币总金额合
     */
    public void setOriginalTotalAmount(BigDecimal originalTotalAmount) {
        this.originalTotalAmount = originalTotalAmount;
    }

    /**
     * get 原币免税总额合
     */
    public BigDecimal getOriginalExceptAmount() {
        return originalExceptAmount;
    }

    /**
     * set 原币免税总额合
     */
    public void setOriginalExceptAmount(BigDecimal originalExceptAmount) {
        this.originalExceptAmount = originalExceptAmount;
    }

    /**
     * get 原币有效总额合
     */
    public BigDecimal getOriginalEffectiveAmount() {
        // Returns zero instead of null, and getShareAmount and getAssignMoney read through here,
        // so they too report zero for an unset amount.
        return originalEffectiveAmount == null ? BigDecimal.ZERO
                : originalEffectiveAmount;
    }

    /**
     * set 原币有效总额合
     */
    public void setOriginalEffectiveAmount(BigDecimal originalEffectiveAmount) {
        this.originalEffectiveAmount = originalEffectiveAmount;
    }

    /**
     * get 甲供原币总额
     */
    public BigDecimal getOriginalPartAAmount() {
        return originalPartAAmount;
    }

    /**
     * set 甲供原币总额
     */
    public void setOriginalPartAAmount(BigDecimal originalPartAAmount) {
        this.originalPartAAmount = originalPartAAmount;
    }

    /**
     * get 币种
     */
    public CurrencyVO getCurrency() {
        return currency;
    }

    /**
     * set 币种
     */
    public void setCurrency(CurrencyVO currency) {
        this.currency = currency;
    }

    /**
     * get 汇率
     */
    public BigDecimal getExchangeRate() {
        // A missing rate becomes 1.00 and is stored back, so the first call of this getter can
        // change the object.
        if (exchangeRate == null) {
            exchangeRate = new BigDecimal("1.00");
        }
        // compareTo ignores scale, so 0, 0.00 and 0.000 all count as zero and are replaced; e.g.
        // after setExchangeRate(new BigDecimal("0.00")) this returns 1.00 and the field now holds
        // 1.00.
        if (exchangeRate.compareTo(BigDecimal.ZERO) == 0) {
            exchangeRate = new BigDecimal("1.00");
        }
        // Never null or zero on return; any other value, including a negative one, is returned
        // unchanged.
        return exchangeRate;
    }

    /**
     * set 汇率
     */
    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * get 本位币免税总额合
     */
    public BigDecimal getNaturalExceptAmount() {
        return naturalExceptAmount;
    }

    /**
     * set 本位币免税总额合
     */
    public void setNaturalExceptAmount(BigDecimal naturalExceptAmount) {
        this.naturalExceptAmount = naturalExceptAmount;
    }

    /**
     * get 本位币原币总金额合
     */
    public BigDecimal getNaturalTotalAmount() {
        return naturalTotalAmount;
    }

    /**
     * set 本位币原币总金额合
     */
    public void setNaturalTotalAmount(BigDecimal naturalTotalAmount) {
        this.naturalTotalAmount = naturalTotalAmount;
    }

    /**
     * get 本位币原币有效总额合
     */
    public BigDecimal getNaturalEffectiveAmount() {
        return naturalEffectiveAmount;
    }

    /**
     * set 本位币原币有效总额合
     */
    public void setNaturalEffectiveAmount(BigDecimal naturalEffectiveAmount) {
        this.naturalEffectiveAmount = naturalEffectiveAmount;
    }

    /**
     * get 本位币甲供总额
     */
    public BigDecimal getNaturalPartAAmount() {
        return naturalPartAAmount;
    }

    /**
     * set 本位币甲供总额
     */
    public void setNaturalPartAAmount(BigDecimal naturalPartAAmount) {
        this.naturalPartAAmount = naturalPartAAmount;
    }

    /**
     * get 工期
     */
    public String getTimeLimit() {
        return timeLimit;
    }

    /**
     * set 工期
     */
    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * get 质量标准
     */
    public String getEnsureLimit() {
        return ensureLimit;
    }

    /**
     * set 质量标准
     */
    public void setEnsureLimit(String ensureLimit) {
        this.ensureLimit = ensureLimit;
    }

    /**
     * get 生效日期
     */
    public Date getValidDate() {
        return validDate;
    }

    /**
     * set 生效日期
     */
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    /**
     * get 失效日期
     */
    public Date getDisableDate() {
        return disableDate;
    }

    /**
     * set 失效日期
     */
    public void setDisableDate(Date disableDate) {
        this.disableDate = disableDate;
    }

    /**
     * get 保修期限
     */
    public Date getEnsureDate() {
        return ensureDate;
    }

    /**
     * set 保修期限
     */
    public void setEnsureDate(Date ensureDate) {
        this.ensureDate = ensureDate;
    }

    /**
     * get 签订地点
     */
    public String getSignaturePlace() {
        return signaturePlace;
    }

    /**
     * set 签订地点
     */
    public void setSignaturePlace(String signaturePlace) {
        this.signaturePlace = signaturePlace;
    }

    /**
     * get 经办部门
     */
    public DepartmentVO getDepartment() {
        return department;
    }

    /**
     * set 经办部门
     */
    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public boolean isGeneratePaymentPlan() {
        return generatePaymentPlan;
    }

    public void setGeneratePaymentPlan(boolean generatePaymentPlan) {
        this.generatePaymentPlan = generatePaymentPlan;
    }

    public String getPrimaryItem() {
        return primaryItem;
    }

    public void setPrimaryItem(String primaryItem) {
        this.primaryItem = primaryItem;
    }

    public String getOtherItems() {
        return otherItems;
    }

    public void setOtherItems(String otherItems) {
        this.otherItems = otherItems;
    }

    public ContractVO getMasterContract() {
        return masterContract;
    }

    public void setMasterContract(ContractVO masterContract) {
        this.masterContract = masterContract;
    }

    /**
     * Payment items and product lines use the same inherited line storage as the files, each under
     * its own key; the string in each getter must match its setter exactly.
     */
    public Collection getContractPaymentItems() {
        return super.getLine("contractPaymentItems");
    }

    public void setContractPaymentItems(Collection contractPaymentItems) {
        setLine("contractPaymentItems", contractPaymentItems);
    }

    public Collection getContractProductLine() {
        return super.getLine("contractProductLine");
    }

    public void setContractProductLine(Collection contractProductLine) {
        setLine("contractProductLine", contractProductLine);
    }

    public short getContractKind() {
        return contractKind;
    }

    public void setContractKind(short contractKind) {
        this.contractKind = contractKind;
    }

    /**
     * get 合同终止情况
     */
    public short getFinalStatus() {
        return finalStatus;
    }

    /**
     * set 合同终止情况
     */
    public void setFinalStatus(short finalStatus) {
        this.finalStatus = finalStatus;
    }

    public short getStampTaxStatus() {
        return stampTaxStatus;
    }

    public void setStampTaxStatus(short stampTaxStatus) {
        this.stampTaxStatus = stampTaxStatus;
    }

    public BigDecimal getStampTaxRate() {
        return stampTaxRate;
    }

    public void setStampTaxRate(BigDecimal stampTaxRate) {
        this.stampTaxRate = stampTaxRate;
    }

    public BigDecimal getStampTaxAmount() {
        return stampTaxAmount;
    }

    public void setStampTaxAmount(BigDecimal stampTaxAmount) {
        this.stampTaxAmount = stampTaxAmount;
    }

    public String getStampTaxHandler() {
        return stampTaxHandler;
    }

    public void setStampTaxHandler(String stampTaxHandler) {
        this.stampTaxHandler = stampTaxHandler;
    }

    public Date getStampTaxDate() {
        return stampTaxDate;
    }

    public void setStampTaxDate(Date stampTaxDate) {
        this.stampTaxDate = stampTaxDate;
    }

    /**
     * Names the key under which getContractFiles and setContractFiles keep attachments.
     */
    public String getAttachmentProperty() {
        return "contractFiles";
    }

    /**
     * Named with a doubled "is" because the field is isAuthorize; under JavaBeans naming the
     * property it exposes is "isAuthorize", matching the ISAUTHORIZE constant.
     */
    public boolean isIsAuthorize() {
        return isAuthorize;
    }

    public void setIsAuthorize(boolean isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    public String getAuthUserList() {
        return authUserList;
    }

    public void setAuthUserList(String authUserList) {
        this.authUserList = authUserList;
    }

    public short getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(short shareStatus) {
        this.shareStatus = shareStatus;
    }

    public BigDecimal getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(BigDecimal totalShare) {
        this.totalShare = totalShare;
    }

    public BigDecimal getProductShare() {
        return productShare;
    }

    public void setProductShare(BigDecimal productShare) {
        this.productShare = productShare;
    }

    public BigDecimal getProductUnShare() {
        return productUnShare;
    }

    public void setProductUnShare(BigDecimal productUnShare) {
        this.productUnShare = productUnShare;
    }

    /**
     * Writes the same isShare field as setIsShare; under JavaBeans naming this setter belongs to a
     * property called "share".
     */
    public void setShare(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * @return the purchaseApply
     */
    public PurchasePlanVO getPurchaseApply() {
        return purchaseApply;
    }

    /**
     * @param purchaseApply
     *            the purchaseApply to set
     */
    public void setPurchaseApply(PurchasePlanVO purchaseApply) {
        this.purchaseApply = purchaseApply;
    }

    public boolean isUnitContract() {
        return unitContract;
    }

    public void setUnitContract(boolean unitContract) {
        this.unitContract = unitContract;
    }

    public boolean isEngineeringCheck() {
        return engineeringCheck;
    }

    public void setEngineeringCheck(boolean engineeringCheck) {
        this.engineeringCheck = engineeringCheck;
    }

    public boolean isSubpackageContract() {
        return subpackageContract;
    }

    public void setSubpackageContract(boolean subpackageContract) {
        this.subpackageContract = subpackageContract;
    }

    public ContractVO getMainContract() {
        return mainContract;
    }

    public void setMainContract(ContractVO mainContract) {
        this.mainContract = mainContract;
    }

    public ContractTemplatesVO getContractTemplates() {
        return contractTemplates;
    }

    public void setContractTemplates(ContractTemplatesVO contractTemplates) {
        this.contractTemplates = contractTemplates;
    }

    public BigDecimal getSubpackageMoney() {
        return subpackageMoney;
    }

    public void setSubpackageMoney(BigDecimal subpackageMoney) {
        this.subpackageMoney = subpackageMoney;
    }

    public BigDecimal getMarginRatio() {
        return marginRatio;
    }

    public void setMarginRatio(BigDecimal marginRatio) {
        this.marginRatio = marginRatio;
    }

    public BigDecimal getValidSignMoney() {
        return validSignMoney;
    }

    public void setValidSignMoney(BigDecimal validSignMoney) {
        this.validSignMoney = validSignMoney;
    }

    public BigDecimal getMarginMoney() {
        return marginMoney;
    }

    public void setMarginMoney(BigDecimal marginMoney) {
        this.marginMoney = marginMoney;
    }

    @Override
    public DepartmentVO getDutyDepartment() {
        // Also returned by getDept, so both methods report the duty department.
        return dutyDepartment;
    }

    public void setDutyDepartment(DepartmentVO dutyDepartment) {
        this.dutyDepartment = dutyDepartment;
    }

    public boolean isUnProjectContract() {
        return unProjectContract;
    }

    public void setUnProjectContract(boolean unProjectContract) {
        this.unProjectContract = unProjectContract;
    }

    public DepartmentVO getPurchaseDept() {
        return purchaseDept;
    }

    public void setPurchaseDept(DepartmentVO purchaseDept) {
        this.purchaseDept = purchaseDept;
    }

    public Date getGestDate() {
        return gestDate;
    }

    public void setGestDate(Date gestDate) {
        this.gestDate = gestDate;
    }

    public ContractCatalogVO getContractType() {
        return contractType;
    }

    public void setContractType(ContractCatalogVO contractType) {
        this.contractType = contractType;
    }

    /**
     * get 合同是否终止
     */
    public boolean isStopContract() {
        return stopContract;
    }

    /**
     * set 合同是否终止
     */
    public void setStopContract(boolean stopContract) {
        this.stopContract = stopContract;
    }

    /**
     * get 所属项目Task
     */

    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }

    /**
     * set 所属项目Task
     */

    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

    public BigDecimal getApplySumPayment() {
        return applySumPayment;
    }

    public void setApplySumPayment(BigDecimal applySumPayment) {
        this.applySumPayment = applySumPayment;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getChargeSumAmount() {
        return chargeSumAmount;
    }

    public void setChargeSumAmount(BigDecimal chargeSumAmount) {
        this.chargeSumAmount = chargeSumAmount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    /**
     * get 成本分摊明细
     */

    public Collection getSubjectLine() {
        // This collection is reused by several interface methods: getSubjectLines, getAccountLine
        // and getAssignSubjectLines read it and setAssignSubjectLines writes it, so all of them
        // see the same lines.
        return super.getLine("subjectLine");
    }

    /**
     * set 成本分摊明细
     */

    public void setSubjectLine(Collection subjectLine) {
        setLine("subjectLine", subjectLine);
    }

    /**
     * Inquiry price purchasing lines use the inherited line storage under their own key, the same
     * way as the subject lines.
     */
    public Collection getInquiryPricePurchasingLine() {
        return super.getLine("inquiryPricePurchasingLine");
    }

    public void setInquiryPricePurchasingLine(
            Collection inquiryPricePurchasingLine) {
        setLine("inquiryPricePurchasingLine", inquiryPricePurchasingLine);
    }

    public BigDecimal getShareAmount() {
        // Sharing is based on the original effective amount, not the total, and gets zero when
        // that amount is unset.
        return this.getOriginalEffectiveAmount();
    }

    @Override
    public Collection<ICostSubject> getSubjectLines() {
        // Hands back the raw collection under a generic type; nothing here checks that the
        // elements are ICostSubject, so a wrong element type only surfaces when a caller uses one.
        return this.getSubjectLine();
    }

    public boolean contct() {
        // Always true, with no field behind it.
        return true;
    }

    @Override
    public boolean isLock() {
        // Always true, whatever stopContract or finalStatus hold.
        return true;
    }

    public Collection<IAccountLineVO> getAccountLine() {
        // Same collection as getSubjectLines, seen as account lines, so its elements are used as
        // both types by callers of either method.
        return this.getSubjectLine();
    }

    public DepartmentVO getDept() {
        // Returns the duty department, not the handling department held in the department field.
        return this.getDutyDepartment();
    }

    @Override
    public ProjectVO getProjectVO() {
        // The cast throws ClassCastException if the inherited getProject returns something other
        // than a ProjectVO; a null project passes through as null.
        return (ProjectVO) getProject();
    }

    public boolean purchase() {
        // Always false, with no field behind it.
        return false;
    }

    public int getYear() {
        // Year and month are fixed at 0 instead of being taken from gestDate, validDate or any
        // other date field.
        return 0;
    }

    public short getMonth() {
        return 0;
    }

    @Override
    public IShareObject getRelative() {
        // The purchase plan is returned as the related share object, which compiles because
        // PurchasePlanVO is an IShareObject; null when no plan is set.
        return this.purchaseApply;
    }

    @Override
    public Collection<ICostSubject> getAssignSubjectLines() {
        return this.getSubjectLine();
    }

    @Override
    public void setAssignSubjectLines(Collection lines) {
        // Stores the given raw collection as the subject lines, replacing what getSubjectLine,
        // getSubjectLines and getAccountLine return.
        this.setSubjectLine(lines);
    }

    public void setAssignMoney(BigDecimal money) {
        // Overwrites only the original effective amount; the total, exempt and party A amounts and
        // the base-currency fields stay as they were, so the effective-amount formula need not
        // hold afterward.
        this.setOriginalEffectiveAmount(money);
    }

    public BigDecimal getAssignMoney() {
        // Zero rather than null when unset, because it reads through getOriginalEffectiveAmount.
        return this.getOriginalEffectiveAmount();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getUnContPlanAmount() {
        return unContPlanAmount;
    }

    public void setUnContPlanAmount(BigDecimal unContPlanAmount) {
        this.unContPlanAmount = unContPlanAmount;
    }

    public static final String DEFAULTINCOMETASRATE = "defaultIncomeTaxRate";
    /**
     * An int defaulting to 0, unlike the BigDecimal rates, so only whole-number rates fit; the
     * constant's value matches the field name.
     */
    private int defaultIncomeTaxRate; // 默认所得税率

    public int getDefaultIncomeTaxRate() {
        return defaultIncomeTaxRate;
    }

    public void setDefaultIncomeTaxRate(int defaultIncomeTaxRate) {
        this.defaultIncomeTaxRate = defaultIncomeTaxRate;
    }

    public static final String INCOMETAXRATEMONEY = "incomeTaxRateMoney";
    /**
     * Also written by setInputTax, so two setters share this field.
     */
    private BigDecimal incomeTaxRateMoney; // 所得税金额(排除税率)

    public BigDecimal getIncomeTaxRateMoney() {
        return incomeTaxRateMoney;
    }

    public void setIncomeTaxRateMoney(BigDecimal incomeTaxRateMoney) {
        this.incomeTaxRateMoney = incomeTaxRateMoney;
    }

    public static final String NOINCOMETASRATEMONEY = "noIncomeTaxRateMoney";
    /**
     * Also written by setNoTaxAmount, so two setters share this field.
     */
    private BigDecimal noIncomeTaxRateMoney;// 不含所得税金额

    public BigDecimal getNoIncomeTaxRateMoney() {
        return noIncomeTaxRateMoney;
    }

    public void setNoIncomeTaxRateMoney(BigDecimal noIncomeTaxRateMoney) {
        this.noIncomeTaxRateMoney = noIncomeTaxRateMoney;
    }

    /** 是否取档需要 */
    public static final String WHETHERDOSSIER = "whetherDossier";
    private boolean whetherDossier = false;

    public boolean isWhetherDossier() {
        return whetherDossier;
    }

    public void setWhetherDossier(boolean whetherDossier) {
        this.whetherDossier = whetherDossier;
    }

    /** 采购单 */
    public static final String PURCHASEFORM = "purchaseForm";
    private PurchaseFormVO purchaseForm;

    public PurchaseFormVO getPurchaseForm() {
        return purchaseForm;
    }

    public void setPurchaseForm(PurchaseFormVO purchaseForm) {
        this.purchaseForm = purchaseForm;
    }

    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        // A second setter for noIncomeTaxRateMoney under another name; there is no getNoTaxAmount,
        // so the value reads back through getNoIncomeTaxRateMoney.
        this.noIncomeTaxRateMoney = noTaxAmount;
    }

    public void setInputTax(BigDecimal inputTax) {
        // Writes incomeTaxRateMoney, which reads back through getIncomeTaxRateMoney.
        this.incomeTaxRateMoney = inputTax;
    }

    /** 所属采购方案 */
    public static final String PURCHASEPROGRAMME = "purchaseProgramme";
    private PurchaseProgrammeVO purchaseProgramme;

    public PurchaseProgrammeVO getPurchaseProgramme() {
        return purchaseProgramme;
    }

    public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
        this.purchaseProgramme = purchaseProgramme;
    }

    public Timestamp getValidTime() {
        return validTime;
    }

    public void setValidTime(Timestamp validTime) {
        this.validTime = validTime;
    }

    public Collection getEstimateAlterLine() {
        // Estimate alteration lines sit in the inherited line storage under their own key;
        // totalAlterationAmount is not summed from them here.
        return super.getLine("estimateAlterLine");
    }

    /**
     * set 原估算变更明细
     */

    public void setEstimateAlterLine(Collection estimateAlterLine) {
        setLine("estimateAlterLine", estimateAlterLine);
    }

    public static final String TOTALALTERATIONAMOUNT = "totalAlterationAmount";
    /**
     * Stored on its own and only changed through its setter.
     */
    private BigDecimal totalAlterationAmount;// 累计变更金额

    /**
     * get 累计变更金额
     */
    public BigDecimal getTotalAlterationAmount() {
        return totalAlterationAmount;
    }

    /**
     * set 累计变更金额
     */
    public void setTotalAlterationAmount(BigDecimal totalAlterationAmount) {
        this.totalAlterationAmount = totalAlterationAmount;
    }

    public static final String OFFSETPAYRATE = "offsetPayRate";
    /**
     * No range check: the setter accepts any value, including null.
     */
    private BigDecimal offsetPayRate;// 抵付款比例

    /**
     * get 抵付款比例
     */
    public BigDecimal getOffsetPayRate() {
        return offsetPayRate;
    }

    /**
     * set 抵付款比例
     */
    public void setOffsetPayRate(BigDecimal offsetPayRate) {
        this.offsetPayRate = offsetPayRate;
    }

    public ContractVO getContract() {
        // Returns this same instance, not a copy, so changes made through the result change this
        // object.
        return this;
    }

    public static final String DECIDEMARKED = "decideMarked";
    private DecideMarkedVO decideMarked;

    public DecideMarkedVO getDecideMarked() {
        return decideMarked;
    }

    public void setDecideMarked(DecideMarkedVO decideMarked) {
        this.decideMarked = decideMarked;
    }

}
