/*
 * Holds one set of contract, payment and funding-plan switches as a mutable bean extending
 * PGeneralDataVO: boolean flags, short levels, int values, raw Set collections and one
 * ProviderDirectoryVO reference. Each field is paired with a public static String holding its bean
 * property name, plus a getter and a setter that only read and assign the field, with no
 * validation or cross-field logic. Flags without an initializer start false, sets and the supplier
 * start null, and most short fields start at -1, so a new object reports those values until
 * setters run.
 */
package org.evlaren.contractmanagement.basedata.vo;

import com.fennorex.ris.core.vo.PGeneralDataVO;

import java.util.Set;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class ContractSettingsVO extends PGeneralDataVO {

	/**
	 * Each String constant holds the exact property name of the field beside it, matching the
	 * isX/getX and setX accessors under JavaBeans naming; renaming a field or its accessors
	 * without editing the constant's value leaves the two out of step.
	 */
	public static final String ALLOWEXCEED = "allowExceed"; // "允许超计划支付";
	/**
	 * A boolean with no initializer starts false under Java field defaults, so every such switch
	 * in a new settings object is off until its setter is called.
	 */
	private boolean allowExceed;
	public static final String ENABLEUNITPRICECONTRACT = "enableUnitpriceContract"; // "允许单价合同";
	private boolean enableUnitpriceContract;
	public static final String ENABLEPROVCONALERT = "enableProvConAlert"; // "启用供应商合同提醒";
	private boolean enableProvConAlert;
	public static final String ENABLEPROVIDECONSET = "enableProvideConSet"; // "启用供货商及供货责任";
	private boolean enableProvideConSet;
	public static final String ENABLEPROVIDECONPAY = "enableProvideConPay"; // "启用供货商支付条款";
	private boolean enableProvideConPay;
	public static final String ENABLEMATERORDER = "enableMaterOrder"; // "启用采购订单";
	private boolean enableMaterOrder;
	public static final String ENABLECONPAYTERMS = "enableConPayTerms"; // "启用合同支付条款";
	private boolean enableConPayTerms;
	public static final String MANYPROJECT = "manyProject"; // "多立项";
	/**
	 * Raw Set with no element type, so the compiler checks nothing about what it holds; it is null
	 * until setManyProject runs, and code that iterates it has to allow for null.
	 */
	private Set manyProject;
	public static final String ENABLEBILL = "enableBill"; // "启用支付凭证";
	private boolean enableBill;
	public static final String CONTRACTPAYBILL = "contractPayBill"; // "合同支付凭证";
	private boolean contractPayBill;
	public static final String NOCONTRACTBILL = "noContractBill"; // "非合同支付凭证";
	private boolean noContractBill;
	public static final String FINANCEPAYBILL = "financePayBill"; // "财务支付凭证";
	private boolean financePayBill;
	public static final String CONTRACTALTEREDITABLE = "contractAlterEditable"; // "合同变更金额可编辑";
	private boolean contractAlterEditable;
	public static final String CONTRACTALTERENABLED = "contractAlterEnabled"; // "合同变更预算启用";
	private boolean contractAlterEnabled;
	public static final String ALTERENABLESUBJECT = "alterEnableSubject"; // "合同变更预算科目分配";
	private boolean alterEnableSubject;
	public static final String CONTRACTPAYMENTCONTROL = "contractPaymentControl"; // "合同付款控制";
	private boolean contractPaymentControl;
	public static final String HAVEPLANMONEYNOMODIFYSUBJECT = "havePlanMoneyNoModifySubject"; // "已填报合同不能再修改科目";
	private boolean havePlanMoneyNoModifySubject;
	/**
	 * The field this constant names is declared further down, beside its accessors, with an
	 * explicit false initializer; the order of instance members does not affect the accessors.
	 */
	public static final String WHETHERCHECKFINANCINGV = "whetherCheckFinancingV"; // "是否控制合同借款额"

	/**
	 * Accessor pairs only return or assign the field, with no checks or side effects, so a getter
	 * always returns exactly the last value passed to its setter, or the initial value.
	 */
	public boolean isEnableProvConAlert() {
		return enableProvConAlert;
	}

	public void setEnableProvConAlert(boolean enableProvConAlert) {
		this.enableProvConAlert = enableProvConAlert;
	}

	public boolean isEnableProvideConSet() {
		return enableProvideConSet;
	}

	public void setEnableProvideConSet(boolean enableProvideConSet) {
		this.enableProvideConSet = enableProvideConSet;
	}

	public boolean isEnableConPayTerms() {
		return enableConPayTerms;
	}

	public void setEnableConPayTerms(boolean enableConPayTerms) {
		this.enableConPayTerms = enableConPayTerms;
	}

	public boolean isEnableProvideConPay() {
		return enableProvideConPay;
	}

	public void setEnableProvideConPay(boolean enableProvideConPay) {
		this.enableProvideConPay = enableProvideConPay;
	}

	public boolean isEnableMaterOrder() {
		return enableMaterOrder;
	}

	public void setEnableMaterOrder(boolean enableMaterOrder) {
		this.enableMaterOrder = enableMaterOrder;
	}

	/**
	 * Returns the stored Set reference itself, so changes a caller makes to the returned set are
	 * seen by every later reader of this object.
	 */
	public Set getManyProject() {
		return manyProject;
	}

	/**
	 * Keeps the caller's reference as given, null included; later changes the caller makes to that
	 * set show through getManyProject.
	 */
	public void setManyProject(Set manyProject) {
		this.manyProject = manyProject;
	}

	public boolean isEnableBill() {
		return enableBill;
	}

	public void setEnableBill(boolean enableBill) {
		this.enableBill = enableBill;
	}

	public boolean isContractPayBill() {
		return contractPayBill;
	}

	public void setContractPayBill(boolean contractPayBill) {
		this.contractPayBill = contractPayBill;
	}

	public boolean isNoContractBill() {
		return noContractBill;
	}

	public void setNoContractBill(boolean noContractBill) {
		this.noContractBill = noContractBill;
	}

	public boolean isFinancePayBill() {
		return financePayBill;
	}

	public void setFinancePayBill(boolean financePayBill) {
		this.financePayBill = financePayBill;
	}

	/**
	 * Boolean properties use the is prefix, which JavaBeans introspection accepts for primitive
	 * booleans; renaming one to a get prefix changes how such tools find the property.
	 */
	public boolean isAllowExceed() {
		return allowExceed;
	}

	public void setAllowExceed(boolean allowExceed) {
		this.allowExceed = allowExceed;
	}

	public boolean isEnableUnitpriceContract() {
		return enableUnitpriceContract;
	}

	public void setEnableUnitpriceContract(boolean enableUnitpriceContract) {
		this.enableUnitpriceContract = enableUnitpriceContract;
	}

	public boolean isContractAlterEditable() {
		return contractAlterEditable;
	}

	public void setContractAlterEditable(boolean contractAlterEditable) {
		this.contractAlterEditable = contractAlterEditable;
	}

	public boolean isContractAlterEnabled() {
		return contractAlterEnabled;
	}

	public void setContractAlterEnabled(boolean contractAlterEnabled) {
		this.contractAlterEnabled = contractAlterEnabled;
	}

	public boolean isContractPaymentControl() {
		return contractPaymentControl;
	}

	public void setContractPaymentControl(boolean contractPaymentControl) {
		this.contractPaymentControl = contractPaymentControl;
	}

	public boolean isHavePlanMoneyNoModifySubject() {
		return havePlanMoneyNoModifySubject;
	}

	public void setHavePlanMoneyNoModifySubject(boolean havePlanMoneyNoModifySubject) {
		this.havePlanMoneyNoModifySubject = havePlanMoneyNoModifySubject;
	}

	/**
	 * The explicit false equals the boolean default, so dropping the initializer would not change
	 * behavior.
	 */
	private boolean whetherCheckFinancingV = false;

	public boolean isWhetherCheckFinancingV() {
		return whetherCheckFinancingV;
	}

	public void setWhetherCheckFinancingV(boolean whetherCheckFinancingV) {
		this.whetherCheckFinancingV = whetherCheckFinancingV;
	}
	
	
	/**
	 * These funding-plan flags have no initializer and so start false.
	 */
	public static final String MONTHFINANCINGPROJECT = "monthFinancingProject"; // "月度资金计划对自立项进行控制";
	private boolean monthFinancingProject;
	public static final String MONTHFINANCINGDEPARTMENT = "monthFinancingDepartment"; // "月度资金计划所在部门控制科目";
	private boolean monthFinancingDepartment;
	public static final String MONTHFINANCINGREQUIREDSUBJECT = "monthFinancingRequiredSubject"; // "月度资金计划控制预算科目";
	private boolean monthFinancingRequiredSubject;
	public static final String DEFAULTINCOMETAXRATE = "defaultIncomeTaxRate"; // "缺省所得税率";
	/**
	 * An int with no initializer, so the default rate starts at 0; the setter stores any int,
	 * negatives included.
	 */
	private int defaultIncomeTaxRate;
	public static final String YEARCONSTRAINTMONTHFINANCING = "yearConstraintMonthFinancing"; // "年度预算对月度资金计划控制";
	private boolean yearConstraintMonthFinancing;
	/**
	 * Its field is declared below the accessors that follow, initialized to false.
	 */
	public static final String COSTAPPLYENABLEFINANCING = "costApplyEnableFinancing"; // "费用报销是否启用借款";
	
	public boolean isMonthFinancingProject() {
		return monthFinancingProject;
	}

	public void setMonthFinancingProject(boolean monthFinancingProject) {
		this.monthFinancingProject = monthFinancingProject;
	}

	public boolean isMonthFinancingDepartment() {
		return monthFinancingDepartment;
	}

	public void setMonthFinancingDepartment(boolean monthFinancingDepartment) {
		this.monthFinancingDepartment = monthFinancingDepartment;
	}

	public boolean isMonthFinancingRequiredSubject() {
		return monthFinancingRequiredSubject;
	}

	public void setMonthFinancingRequiredSubject(boolean monthFinancingRequiredSubject) {
		this.monthFinancingRequiredSubject = monthFinancingRequiredSubject;
	}

	public int getDefaultIncomeTaxRate() {
		return defaultIncomeTaxRate;
	}

	public void setDefaultIncomeTaxRate(int defaultIncomeTaxRate) {
		this.defaultIncomeTaxRate = defaultIncomeTaxRate;
	}

	public boolean isYearConstraintMonthFinancing() {
		return yearConstraintMonthFinancing;
	}

	public void setYearConstraintMonthFinancing(boolean yearConstraintMonthFinancing) {
		this.yearConstraintMonthFinancing = yearConstraintMonthFinancing;
	}

	/**
	 * Reads a field declared after this method; Java lets instance methods use fields declared
	 * anywhere in the class.
	 */
	public boolean isCostApplyEnableFinancing() {
		return costApplyEnableFinancing;
	}

	public void setCostApplyEnableFinancing(boolean costApplyEnableFinancing) {
		this.costApplyEnableFinancing = costApplyEnableFinancing;
	}
	
	
	private boolean costApplyEnableFinancing = false;
	public static final String MONTHFINANCINGTERM = "monthFinancingTerm";// 资金计划是否含常规领导审批;
	/**
	 * Short settings like this one start at -1 rather than 0, and the setter stores any short
	 * unchecked, so readers get -1 until a value is assigned.
	 */
	private short monthFinancingTerm = -1;
	
	public short getMonthFinancingTerm() {
		return monthFinancingTerm;
	}

	/**
	 * The parameter is short, so setMonthFinancingTerm(2) with an int literal does not compile; it
	 * needs setMonthFinancingTerm((short) 2), and a larger int cast down wraps, for example
	 * (short) 40000 stores -25536.
	 */
	public void setMonthFinancingTerm(short monthFinancingTerm) {
		this.monthFinancingTerm = monthFinancingTerm;
	}
	
	
	public static final String ENABLEBORROWDEF = "enableBorrowDef";// 启用借款增长限制;
	private  short enableBorrowDef = -1;
	
	public short getEnableBorrowDef() {
		return enableBorrowDef;
	}

	public void setEnableBorrowDef(short enableBorrowDef) {
		this.enableBorrowDef = enableBorrowDef;
	}
	
	public static final String YEARCONSTRAINTMONTHFINANCINGCHECKLEVEL = "yearConstraintMonthFinancingCheckLevel"; // "年度预算对月度资金计划控制";
	/**
	 * Shares its existing comment with yearConstraintMonthFinancing, but it is a separate short
	 * field starting at -1; the boolean and this level are set and read independently.
	 */
	private short yearConstraintMonthFinancingCheckLevel = -1;  

	public short getYearConstraintMonthFinancingCheckLevel() {
		return yearConstraintMonthFinancingCheckLevel;
	}

	public void setYearConstraintMonthFinancingCheckLevel(short yearConstraintMonthFinancingCheckLevel) {
		this.yearConstraintMonthFinancingCheckLevel = yearConstraintMonthFinancingCheckLevel;
	}
	
	public static final String CAPITALPLANMODELDEPART = "capitalPlanModelDepart";// 资金计划分部门模板编码
	/**
	 * Both flags start false and are independent; nothing here stops both being true at once.
	 */
	private boolean capitalPlanModelDepart = false; 
	public static final String CAPITALPLANMODELPROJECT = "capitalPlanModelProject";// 资金计划按项目模板编码
	private boolean capitalPlanModelProject = false;
	

	public boolean isCapitalPlanModelDepart() {
		return capitalPlanModelDepart;
	}

	public void setCapitalPlanModelDepart(boolean capitalPlanModelDepart) {
		this.capitalPlanModelDepart = capitalPlanModelDepart;
	}

	public boolean isCapitalPlanModelProject() {
		return capitalPlanModelProject;
	}

	public void setCapitalPlanModelProject(boolean capitalPlanModelProject) {
		this.capitalPlanModelProject = capitalPlanModelProject;
	}

	/**
	 * The class does not link this level to the whetherCheckFinancingV flag, so setting one leaves
	 * the other unchanged.
	 */
	public static final String WHETHERCHECKFINANCINGCHECKLEVEL = "whetherCheckFinancingCheckLevel";// 是否控制合同借款额;
	private short whetherCheckFinancingCheckLevel = -1;
	
	public short getWhetherCheckFinancingCheckLevel() {
		return whetherCheckFinancingCheckLevel;
	}

	public void setWhetherCheckFinancingCheckLevel(short whetherCheckFinancingCheckLevel) {
		this.whetherCheckFinancingCheckLevel = whetherCheckFinancingCheckLevel;
	}
	
	
	
	public static final String CONTRACTPLANCHECKLEVEL="contractPlanCheckLevel"; // 合同付款计划检查深度
	private short contractPlanCheckLevel = -1;
	
	
	public short getContractPlanCheckLevel() {
		return contractPlanCheckLevel;
	}

	public void setContractPlanCheckLevel(short contractPlanCheckLevel) {
		this.contractPlanCheckLevel = contractPlanCheckLevel;
	}
	
	public static final String COSTAPPLYENABLEFINANCINGCHECKLEVEL = "costApplyEnableFinancingCheckLevel"; // 员工借款检查深度
	private short costApplyEnableFinancingCheckLevel = -1;
	
	public short getCostApplyEnableFinancingCheckLevel() {
		return costApplyEnableFinancingCheckLevel;
	}

	public void setCostApplyEnableFinancingCheckLevel(short costApplyEnableFinancingCheckLevel) {
		this.costApplyEnableFinancingCheckLevel = costApplyEnableFinancingCheckLevel;
	}
	
	public static final String CONSTRAINTBEGINMONTH = "constraintBeginMonth";// 控制起始月
	/**
	 * Starts at -1, and the setter limits nothing, so 0, 13 or negative values are stored as
	 * given.
	 */
	private short constraintBeginMonth = -1;
	
	public short getConstraintBeginMonth() {
		return constraintBeginMonth;
	}

	public void setConstraintBeginMonth(short constraintBeginMonth) {
		this.constraintBeginMonth = constraintBeginMonth;
	}
	
	/**
	 * The constant's name differs from its value; the value enditIncomeTax is what matches the
	 * field and isEnditIncomeTax, so map by the string, not by the constant's name.
	 */
	public static final String ENDITINCOMETAXRATE = "enditIncomeTax"; // "所得税取小数点"
	private boolean enditIncomeTax = false;
	
	public boolean isEnditIncomeTax() {
		return enditIncomeTax;
	}

	public void setEnditIncomeTax(boolean enditIncomeTax) {
		this.enditIncomeTax = enditIncomeTax;
	}
	
	
	public static final String BUDGETPRECISION = "budgetPrecision"; // "预算精度"
	/**
	 * Like the other short settings, it is -1 until set and is stored without a range check.
	 */
	private short budgetPrecision = -1;

	public short getBudgetPrecision() {
		return budgetPrecision;
	}

	public void setBudgetPrecision(short budgetPrecision) {
		this.budgetPrecision = budgetPrecision;
	}

	
	public static final String CONTRACTPAYMENTALLOWS = "contractPaymentAllows"; // "合同控制超付原因说明"
	private boolean contractPaymentAllows;
	
	public static final String STAFFAPPLYNOALLOWS = "staffApplyNoAllows"; // "报销申请单是否允许非预算项目报销"
	private boolean staffApplyNoAllows;
	
	public static final String DEFAULTSUPPLIER = "defaultSupplier"; // "默认供应商"
	/**
	 * Null until setDefaultSupplier runs; the getter returns the same object that was stored, so
	 * edits made through it change the supplier seen here.
	 */
	private ProviderDirectoryVO defaultSupplier;
	
	
	public boolean isContractPaymentAllows() {
		return contractPaymentAllows;
	}

	public void setContractPaymentAllows(boolean contractPaymentAllows) {
		this.contractPaymentAllows = contractPaymentAllows;
	}

	public boolean isStaffApplyNoAllows() {
		return staffApplyNoAllows;
	}

	public void setStaffApplyNoAllows(boolean staffApplyNoAllows) {
		this.staffApplyNoAllows = staffApplyNoAllows;
	}

	public ProviderDirectoryVO getDefaultSupplier() {
		return defaultSupplier;
	}

	public void setDefaultSupplier(ProviderDirectoryVO defaultSupplier) {
		this.defaultSupplier = defaultSupplier;
	}
	
	public static final String FILLCYCLESTART = "fillCycleStart"; // "填报开始日期"
	/**
	 * Defaults are 0 and 31; the setters accept any int and do not check that start is not after
	 * end, so setFillCycleStart(20) followed by setFillCycleEnd(5) is stored as is.
	 */
	private int fillCycleStart  = 0 ;
	public static final String FILLCYCLEEND = "fillCycleEnd"; // "填报结束日期"
	private int fillCycleEnd  = 31;

	public int getFillCycleStart() {
		return fillCycleStart;
	}

	public void setFillCycleStart(int fillCycleStart) {
		this.fillCycleStart = fillCycleStart;
	}

	public int getFillCycleEnd() {
		return fillCycleEnd;
	}

	public void setFillCycleEnd(int fillCycleEnd) {
		this.fillCycleEnd = fillCycleEnd;
	}
	
	
	public static final String PROGRESSSETTLEMENTPAYMENTITEMS="progressSettlementPaymentItems"; // "进度结算时必须填写付款项信息"
	private boolean progressSettlementPaymentItems = false;
	
	public boolean isProgressSettlementPaymentItems() {
		return progressSettlementPaymentItems;
	}

	public void setProgressSettlementPaymentItems(boolean progressSettlementPaymentItems) {
		this.progressSettlementPaymentItems = progressSettlementPaymentItems;
	}

	/**
	 * The constant's name does not match its value; the value inquiryPricePurchasing is the one
	 * that matches the field and its accessors.
	 */
	public static final String INQUIRYPRICEPURCHASEING="inquiryPricePurchasing"; // "询价比价"
	private boolean inquiryPricePurchasing = false;
	public static final String CONTRACTVALIDATENOTNULL = "contractValidateNotNull"; // "合同月度计划校验月无效值";
	private boolean contractValidateNotNull;
	public static final String CONTRACTSETTLEMENTVREEXAMINEAMOUNT = "contractSettlementVreexamineAmount"; // "合同结算校验工程量";
	private boolean contractSettlementVreexamineAmount;
	public static final String BORROWMANUALCONFIRM = "borrowManualConfirm"; // "手工确认还借款月份（付款申请审核），结算扣款使用此参数";
	private boolean borrowManualConfirm;
	public static final String AMOUNTNOTEDIT = "amountNotEdit"; // "合同结算成功后不予许修改";
	private boolean amountNotEdit;
	public static final String CONTRACTPAYMENTPROJECT = "contractPaymentProject"; // "合同境外付款归属到工程项目";
	/**
	 * The five Set fields from here on behave like manyProject: raw, null until set, and stored
	 * and returned by reference.
	 */
	private Set contractPaymentProject;
	public static final String NOCONTRACTPAYMENTPROJECT = "noContractPaymentProject"; // "非合同支付款代垫归属到工程项目";
	private Set noContractPaymentProject;
	public static final String PRODUCTAUTOSHAREPROJECT = "productAutoShareProject"; // "质保金自动摊销到项目";
	private Set productAutoShareProject;
	public static final String CONTRACTPAYMENTAPARTNER = "contractPaymentAPartner"; // "合同境外付款归属到对应合作伙伴";
	private Set contractPaymentAPartner;
	public static final String NOCONTRACTPAYMENTAPARTNER = "noContractPaymentAPartner"; // "非合同支付款代垫归属到合作伙伴";
	private Set noContractPaymentAPartner;
	public static final String ENABLEOFFSETPAY = "enableOffsetPay"; // "启用抵销付款";
	private boolean enableOffsetPay;
	
	public boolean isInquiryPricePurchasing() {
		return inquiryPricePurchasing;
	}

	public void setInquiryPricePurchasing(boolean inquiryPricePurchasing) {
		this.inquiryPricePurchasing = inquiryPricePurchasing;
	}
	
	
	public boolean isContractValidateNotNull() {
		return contractValidateNotNull;
	}

	public void setContractValidateNotNull(boolean contractValidateNotNull) {
		this.contractValidateNotNull = contractValidateNotNull;
	}
	
	public boolean isContractSettlementVreexamineAmount() {
		return contractSettlementVreexamineAmount;
	}

	public void setContractSettlementVreexamineAmount(boolean contractSettlementVreexamineAmount) {
		this.contractSettlementVreexamineAmount = contractSettlementVreexamineAmount;
	}
	
	public boolean isBorrowManualConfirm() {
		return borrowManualConfirm;
	}

	public void setBorrowManualConfirm(boolean borrowManualConfirm) {
		this.borrowManualConfirm = borrowManualConfirm;
	}
	
	public boolean isAmountNotEdit() {
		return amountNotEdit;
	}

	public void setAmountNotEdit(boolean amountNotEdit) {
		this.amountNotEdit = amountNotEdit;
	}
	
	public Set getContractPaymentProject() {
		return contractPaymentProject;
	}

	public void setContractPaymentProject(Set contractPaymentProject) {
		this.contractPaymentProject = contractPaymentProject;
	}

	public Set getNoContractPaymentProject() {
		return noContractPaymentProject;
	}

	public void setNoContractPaymentProject(Set noContractPaymentProject) {
		this.noContractPaymentProject = noContractPaymentProject;
	}
	
	/**
	 * These accessors are placed far from their field's declaration; where they sit has no effect.
	 */
	public boolean isAlterEnableSubject() {
		return alterEnableSubject;
	}

	public void setAlterEnableSubject(boolean alterEnableSubject) {
		this.alterEnableSubject = alterEnableSubject;
	}
	
	public Set getProductAutoShareProject() {
		return productAutoShareProject;
	}

	public void setProductAutoShareProject(Set productAutoShareProject) {
		this.productAutoShareProject = productAutoShareProject;
	}
	
	public Set getContractPaymentAPartner() {
		return contractPaymentAPartner;
	}

	public void setContractPaymentAPartner(Set contractPaymentAPartner) {
		this.contractPaymentAPartner = contractPaymentAPartner;
	}

	public Set getNoContractPaymentAPartner() {
		return noContractPaymentAPartner;
	}

	public void setNoContractPaymentAPartner(Set noContractPaymentAPartner) {
		this.noContractPaymentAPartner = noContractPaymentAPartner;
	}
	
	public boolean isEnableOffsetPay() {
		return enableOffsetPay;
	}

	public void setEnableOffsetPay(boolean enableOffsetPay) {
		this.enableOffsetPay = enableOffsetPay;
	}
	
	
	public static final String ENABLEFINANCIALINTERFACE = "enableFinancialInterface"; // "启用财务系统接口";
	private boolean enableFinancialInterface;
	
	public boolean isEnableFinancialInterface() {
		return enableFinancialInterface;
	}

	public void setEnableFinancialInterface(boolean enableFinancialInterface) {
		this.enableFinancialInterface = enableFinancialInterface;
	}
	
	
	/**
	 * Both flags start false and are independent of contractPayBill and noContractBill; nothing
	 * here keeps related flags consistent.
	 */
	public static final String CONTRACTPAYPLANBILL = "contractPayPlanBill"; // "合同付款计划生成支付凭证-实际发生前生成";
	private boolean contractPayPlanBill;
	public static final String NOCONTRACTPAYPLANBILL = "noContractPayPlanBill"; // "非合同付款申请生成支付凭证-实际发生前生成";	
	private boolean noContractPayPlanBill;
	
	public boolean isContractPayPlanBill() {
		return contractPayPlanBill;
	}

	public void setContractPayPlanBill(boolean contractPayPlanBill) {
		this.contractPayPlanBill = contractPayPlanBill;
	}

	public boolean isNoContractPayPlanBill() {
		return noContractPayPlanBill;
	}

	public void setNoContractPayPlanBill(boolean noContractPayPlanBill) {
		this.noContractPayPlanBill = noContractPayPlanBill;
	}
	
	public static final String PLANSURPLUSTYPE = "planSurplusType";// 资金计划预算差额类型;
	/**
	 * Unlike the other short settings, this one starts at 1, so a new object returns 1 from
	 * getPlanSurplusType, not -1.
	 */
	private short planSurplusType = 1;

	public short getPlanSurplusType() {
		return planSurplusType;
	}

	public void setPlanSurplusType(short planSurplusType) {
		this.planSurplusType = planSurplusType;
	}

	public static final String ENBLESUPPLIEREVALUATE = "enbleSupplierEvaluate"; // "启用资金计划供应商评估";
	/**
	 * The constant and the field are both spelled enbleSupplierEvaluate, so a property name
	 * written as enableSupplierEvaluate would not match.
	 */
	private boolean enbleSupplierEvaluate = false;
	
	public boolean isEnbleSupplierEvaluate() {
		return enbleSupplierEvaluate;
	}
	public void setEnbleSupplierEvaluate(boolean enbleSupplierEvaluate) {
		this.enbleSupplierEvaluate = enbleSupplierEvaluate;
	}
	
	
	
}
