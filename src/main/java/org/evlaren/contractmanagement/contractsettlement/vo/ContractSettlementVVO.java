/*
 * Holds one contract settlement voucher. Its scalar fields cover the linked contract, currency and
 * exchange rate, and paired amounts for the original and the altered contract: totals excluding
 * alterations, alterations and visas, payments, penalties, this settlement and the settlement
 * total. Other fields hold retention, handler, report and review data and tax figures. Most fields
 * have a public string constant carrying their property name. Multi-row data (attachments,
 * payments, penalties, alterations, products and subject lines) is not kept in fields but passed
 * through the superclass's getLine and setLine under string keys. The remaining methods serve the
 * sharing, related-process, budget and assignment interfaces by forwarding to these fields and
 * lines or by returning fixed values.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * <p>
 * Title:结算单
 * </p>
 */

public class ContractSettlementVVO extends PVoucherWithAttachmentVO implements
		IShareObject, IRelatedProcessVO, IBudgetCommonVO, IAssignObject {
	public static final String service_findByContract = "findSettlementVByContract";
	/** 合同属性名称 */
	public static final String CONTRACT = "contract";
	/**
	 * The linked contract is the only source for getContractPlan and, through it,
	 * getContractPlanMoney; while it is null both return null.
	 */
	private ContractVO contract;
	/** 结算单主题属性名称 */
	public static final String TITLE = "title";
	private String title;
	/** 币种属性名称 */
	public static final String CURRENCY = "currency";
	private CurrencyVO currency;
	/** 汇率属性名称 */
	public static final String EXCHANGERATE = "exchangeRate";
	/**
	 * Stored as given; no method in this class applies the rate to any of the amounts.
	 */
	private BigDecimal exchangeRate;
	/** 剔除变更及签证的原合同属性名称 */
	public static final String TOTALALTEROAMOUNT = "totalAlterOAmount";
	/**
	 * The amount fields that follow come in pairs: the O name holds the figure against the
	 * original contract and the N name the figure against the altered contract. The setters store
	 * each value alone, with no check that the two agree.
	 */
	private BigDecimal totalAlterOAmount;
	/** 剔除变更及签证的变更后合同属性名称 */
	public static final String TOTALALTERNAMOUNT = "totalAlterNAmount";
	private BigDecimal totalAlterNAmount;
	/** 变更与签证的原合同属性名称 */
	public static final String TOTALPARTAOAMOUNT = "totalPartAOAmount";
	private BigDecimal totalPartAOAmount;
	/** 变更与签证的变更后属性名称 */
	public static final String TOTALPARTANAMOUNT = "totalPartANAmount";
	private BigDecimal totalPartANAmount;
	/** 已付款的原合同属性名称 */
	public static final String TOTALPAYMENTOAMOUNT = "totalPaymentOAmount";
	private BigDecimal totalPaymentOAmount;
	/** 已付款的变更后合同属性名称 */
	public static final String TOTALPAYMENTNAMOUNT = "totalPaymentNAmount";
	private BigDecimal totalPaymentNAmount;
	/** 已发生的罚款的原合同属性名称 */
	public static final String TOTALPENALTYOAMOUNT = "totalPenaltyOAmount";
	private BigDecimal totalPenaltyOAmount;
	/** 已发生的罚款的变更后合同属性名称 */
	public static final String TOTALPENALTYNAMOUNT = "totalPenaltyNAmount";
	private BigDecimal totalPenaltyNAmount;
	/** 本次申请结算的原合同属性名称 */
	public static final String SETTLEMENTOAMOUNT = "settlementOAmount";
	private BigDecimal settlementOAmount;
	/** 本次申请结算的变更后合同属性名称 */
	public static final String SETTLEMENTNAMOUNT = "settlementNAmount";
	private BigDecimal settlementNAmount;

	/** 结算总额变更后合同属性名称 */
	public static final String TOTALSETTLEMENTNAMOUNT = "totalSettlementNAmount";
	private BigDecimal totalSettlementNAmount;

	/** 结算总额原合同属性名称 */
	public static final String TOTALSETTLEMENTOAMOUNT = "totalSettlementOAmount";
	private BigDecimal totalSettlementOAmount;
	public static final String CONFIRMSETTLEMENT = "confirmSettlement";
	/**
	 * Primitive flag, so a new voucher starts unconfirmed (false) and the value can never be null.
	 */
	private boolean confirmSettlement;
	/** 本次结算审定额属性名称 */
	public static final String SETTLEMENTADJUSTMONEY = "settlementadjustMoney";
	/**
	 * Read through getSettlementadjustMoney, which turns null into zero. The share and assignment
	 * methods read and write this same field, so it is the one amount that cost sharing and
	 * assignment both see.
	 */
	private BigDecimal settlementadjustMoney;
	/** 质保期到期日期属性名称 */
	public static final String ENSUREDATE = "ensureDate";
	private Date ensureDate;
	/** 质保金额属性名称 */
	public static final String MARGINMONEY = "marginMoney";
	private BigDecimal marginMoney;
	/** 本金支付比例属性名称 */
	public static final String MARGINRATIO = "marginRatio";
	private BigDecimal marginRatio;

	/** 经办人属性名称 */
	public static final String SETTLEMENTMAN = "settlementman";
	private StaffVO settlementman;
	/** 经办部门属性名称 */
	public static final String SETTLEMENTDEPARTMENT = "settlementDepartment";
	private DepartmentVO settlementDepartment;
	/** 备注属性名称 */
	public static final String SETLEMENTREMARK = "setlementRemark";
	private String setlementRemark;
	/** 经办日期属性名称 */
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;

	/** 开发过程属性名称 */
	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	/** 变更类型属性名称 */
	public static final String ALTERATIONTYPE = "alterationType";
	private AlterationTypeVO alterationType;

	/** 合同结算单申请附件表 */
	public static final String CONTRACTSETTLEMENTFILES = "contractSettlementFiles";

	/** 合同结算单合同付款表 */
	public static final String CONTRACTSETTLEMENTPAYMENTLINE = "contractSettlementPaymentLine";

	/** 合同结算单合同罚款表 */
	public static final String CONTRACTSETTLEMENTPENALTYLINE = "contractSettlementPenaltyLine";

	/** 合同结算单变更与签证表 */
	public static final String CONTRACTSETTLEMENTALTERLINE = "contractSettlementAlterLine";

	/** 申报金额 */
	public static final String REPORTAMOUNT = "reportAmount";
	private BigDecimal reportAmount;
	/** 复审金额 */
	public static final String REEXAMINEAMOUNT = "reexamineAmount";
	private BigDecimal reexamineAmount;
	/** 审核备注 */
	public static final String REEXAMINEREMARK = "reexamineRemark";
	private String reexamineRemark;
	/** 本次结算日期金额 */
	public static final String SETTLEMENTMONEY = "settlementMoney";
	private BigDecimal settlementMoney;
	/** 公司内部的结算额 */
	private BigDecimal settlementMoneysum = BigDecimal.ZERO;

	/** 申报备注 */
	public static final String REPORTREMARK = "reportRemark";
	private String reportRemark;
	/** 申报日期 */
	public static final String REPORTDATE = "reportDate";
	private Date reportDate;
	/** 甲供金额属性名称 */
	public static final String PARTASUPPLYAMOUNT = "partASupplyAmount";
	private BigDecimal partASupplyAmount;
	/** 合计计划金额属性名称 */
	private ContractPlanBookVO contractPlan;
	private BigDecimal contractPlanMoney;
	/** 合计计划余额属性名称 */
	private BigDecimal contractPlanRemainder;

	/** 税金属性名称 */
	public static final String TAXS = "taxs";
	/**
	 * The tax record is held alongside inputTax and noTaxAmount; no method in this class computes
	 * either amount from it.
	 */
	private TaxsVO taxs;
	/** 进项税额属性名称 */
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	/** 不含税金额属性名称 */
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	/** 合同来源属性名称 */
	public static final String CONTRACTSOURCE = "contractSettlementType";

	/**
	 * @return the settlementMoneysum
	 */
	public BigDecimal getSettlementMoneysum() {
		// Starts at zero rather than null, so callers that add to it need no null check unless
		// someone has passed null to the setter.
		return settlementMoneysum;
	}

	/**
	 * @param settlementMoneysum
	 *            the settlementMoneysum to set
	 */
	public void setSettlementMoneysum(BigDecimal settlementMoneysum) {
		this.settlementMoneysum = settlementMoneysum;
	}

	/**
	 * @return the reportAmount
	 */
	public BigDecimal getReportAmount() {
		return reportAmount;
	}

	/**
	 * @param reportAmount
	 *            the reportAmount to set
	 */
	public void setReportAmount(BigDecimal reportAmount) {
		this.reportAmount = reportAmount;
	}

	/**
	 * @return the reexamineAmount
	 */
	public BigDecimal getReexamineAmount() {
		return reexamineAmount;
	}

	/**
	 * @param reexamineAmount
	 *            the reexamineAmount to set
	 */
	public void setReexamineAmount(BigDecimal reexamineAmount) {
		this.reexamineAmount = reexamineAmount;
	}

	/**
	 * @return the reportRemark
	 */
	public String getReportRemark() {
		return reportRemark;
	}

	/**
	 * @param reportRemark
	 *            the reportRemark to set
	 */
	public void setReportRemark(String reportRemark) {
		this.reportRemark = reportRemark;
	}

	/**
	 * @return the reexamineRemark
	 */
	public String getReexamineRemark() {
		return reexamineRemark;
	}

	/**
	 * @param reexamineRemark
	 *            the reexamineRemark to set
	 */
	public void setReexamineRemark(String reexamineRemark) {
		this.reexamineRemark = reexamineRemark;
	}

	/**
	 * @return the reportDate
	 */
	public Date getReportDate() {
		return reportDate;
	}

	/**
	 * @param reportDate
	 *            the reportDate to set
	 */
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public Collection getContractSettlementFiles() {
		// Attachment rows are kept in the superclass's line store under the
		// CONTRACTSETTLEMENTFILES key. getAttachmentProperty reports the same key, so the generic
		// attachment handling and this getter address one collection.
		return (super.getLine(CONTRACTSETTLEMENTFILES));
	}

	public void setContractSettlementFiles(Collection contractSettlementFiles) {
		// Stores the given collection under the attachment key; because the parameter is a raw
		// Collection, the row types are not checked here.
		setLine(CONTRACTSETTLEMENTFILES, contractSettlementFiles);
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	/**
	 * 获得结算单主题属性
	 * 
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 设置结算单主题属性
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 获得币种属性
	 * 
	 * @return
	 */
	public CurrencyVO getCurrency() {
		return currency;
	}

	/**
	 * 设置币种属性
	 * 
	 * @param currency
	 */
	public void setCurrency(CurrencyVO currency) {
		this.currency = currency;
	}

	/**
	 * 获得汇率属性
	 * 
	 * @return
	 */
	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	/**
	 * 设置汇率属性
	 * 
	 * @param exchangeRate
	 */
	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * 获得剔除变更及签证的原合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalAlterOAmount() {
		return totalAlterOAmount;
	}

	/**
	 * 设置剔除变更及签证的原合同
	 * 
	 * @param totalAlterOAmount
	 */
	public void setTotalAlterOAmount(BigDecimal totalAlterOAmount) {
		this.totalAlterOAmount = totalAlterOAmount;
	}

	/**
	 * 获得剔除变更及签证的变更后合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalAlterNAmount() {
		return totalAlterNAmount;
	}

	/**
	 * 设置剔除变更及签证的变更后合同
	 * 
	 * @param totalAlterNAmount
	 */
	public void setTotalAlterNAmount(BigDecimal totalAlterNAmount) {
		this.totalAlterNAmount = totalAlterNAmount;
	}

	/**
	 * 获得变更与签证的原合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalPartAOAmount() {
		return totalPartAOAmount;
	}

	/**
	 * 设置变更与签证的原合同
	 * 
	 * @param totalPartAOAmount
	 */
	public void setTotalPartAOAmount(BigDecimal totalPartAOAmount) {
		this.totalPartAOAmount = totalPartAOAmount;
	}

	/**
	 * 获得变更与签证的变更后合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalPartANAmount() {
		return totalPartANAmount;
	}

	/**
	 * 设置变更与签证的变更后合同
	 * 
	 * @param totalPartANAmount
	 */
	public void setTotalPartANAmount(BigDecimal totalPartANAmount) {
		this.totalPartANAmount = totalPartANAmount;
	}

	/**
	 * 获得已付款的原合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalPaymentOAmount() {
		return totalPaymentOAmount;
	}

	/**
	 * 设置已付款的原合同
	 * 
	 * @param totalPaymentOAmount
	 */
	public void setTotalPaymentOAmount(BigDecimal totalPaymentOAmount) {
		this.totalPaymentOAmount = totalPaymentOAmount;
	}

	/**
	 * 获得已付款的变更后合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalPaymentNAmount() {
		return totalPaymentNAmount;
	}

	/**
	 * 设置已付款的变更后合同
	 * 
	 * @param totalPaymentNAmount
	 */
	public void setTotalPaymentNAmount(BigDecimal totalPaymentNAmount) {
		this.totalPaymentNAmount = totalPaymentNAmount;
	}

	/**
	 * 获得已发生的罚款的原合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalPenaltyOAmount() {
		return totalPenaltyOAmount;
	}

	/**
	 * 设置已发生的罚款的原合同
	 * 
	 * @param totalPenaltyOAmount
	 */
	public void setTotalPenaltyOAmount(BigDecimal totalPenaltyOAmount) {
		this.totalPenaltyOAmount = totalPenaltyOAmount;
	}

	/**
	 * 获得已发生的罚款的变更后合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalPenaltyNAmount() {
		return totalPenaltyNAmount;
	}

	/**
	 * 设置已发生的罚款的变更后合同
	 * 
	 * @param totalPenaltyNAmount
	 */
	public void setTotalPenaltyNAmount(BigDecimal totalPenaltyNAmount) {
		this.totalPenaltyNAmount = totalPenaltyNAmount;
	}

	/**
	 * 获得本次申请结算的原合同
	 * 
	 * @return
	 */
	public BigDecimal getSettlementOAmount() {
		return settlementOAmount;
	}

	/**
	 * 设置本次申请结算的原合同
	 * 
	 * @param settlementOAmount
	 */
	public void setSettlementOAmount(BigDecimal settlementOAmount) {
		this.settlementOAmount = settlementOAmount;
	}

	/**
	 * 获得本次申请结算的变更后合同
	 * 
	 * @return
	 */
	public BigDecimal getSettlementNAmount() {
		return settlementNAmount;
	}

	/**
	 * 设置本次申请结算的变更后合同
	 * 
	 * @param settlementNAmount
	 */
	public void setSettlementNAmount(BigDecimal settlementNAmount) {
		this.settlementNAmount = settlementNAmount;
	}

	/**
	 * 得到结算总额变更后合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalSettlementNAmount() {
		return totalSettlementNAmount;
	}

	/**
	 * 设定结算总额变更后合同
	 */
	public void setTotalSettlementNAmount(BigDecimal totalSettlementNAmount) {
		this.totalSettlementNAmount = totalSettlementNAmount;
	}

	/**
	 * 获得结算总额原合同
	 * 
	 * @return
	 */
	public BigDecimal getTotalSettlementOAmount() {
		return totalSettlementOAmount;
	}

	/**
	 * 设定结算总额原合同
	 */
	public void setTotalSettlementOAmount(BigDecimal totalSettlementOAmount) {
		this.totalSettlementOAmount = totalSettlementOAmount;
	}

	/**
	 * 获得本次结算日期金额属性
	 * 
	 * @return
	 */
	public BigDecimal getSettlementMoney() {
		return settlementMoney;
	}

	/**
	 * 设置本次结算日期金额属性
	 * 
	 * @param settlementMoney
	 */
	public void setSettlementMoney(BigDecimal settlementMoney) {
		this.settlementMoney = settlementMoney;
	}

	/**
	 * 获得结算已确认
	 * 
	 * @return
	 */
	public boolean isConfirmSettlement() {
		return confirmSettlement;
	}

	/**
	 * 设定结算已确认
	 */
	public void setConfirmSettlement(boolean confirmSettlement) {
		this.confirmSettlement = confirmSettlement;
	}

	/**
	 * 获得本次结算审定额属性
	 * 
	 * @return
	 */
	public BigDecimal getSettlementadjustMoney() {
		// Null-safe read: an unset amount comes back as BigDecimal.ZERO, so getShareAmount and
		// getAssignMoney never return null. For example, after setAssignMoney(null) both return 0.
		return settlementadjustMoney == null ? BigDecimal.ZERO
				: settlementadjustMoney;
	}

	/**
	 * 设置本次结算审定额属性
	 * 
	 * @param settlementadjustMoney
	 */
	public void setSettlementadjustMoney(BigDecimal settlementadjustMoney) {
		this.settlementadjustMoney = settlementadjustMoney;
	}

	/**
	 * 获得质保期到期日期
	 * 
	 * @return
	 */
	public Date getEnsureDate() {
		return ensureDate;
	}

	/**
	 * 设定质保期到期日期
	 */
	public void setEnsureDate(Date ensureDate) {
		this.ensureDate = ensureDate;
	}

	/**
	 * 获得质保金额
	 * 
	 * @return
	 */
	public BigDecimal getMarginMoney() {
		return marginMoney;
	}

	/**
	 * 设定质保金额
	 */
	public void setMarginMoney(BigDecimal marginMoney) {
		this.marginMoney = marginMoney;
	}

	/**
	 * 获得本次结算比例
	 * 
	 * @return
	 */
	public BigDecimal getMarginRatio() {
		return marginRatio;
	}

	/**
	 * 设定本次结算比例
	 */
	public void setMarginRatio(BigDecimal marginRatio) {
		this.marginRatio = marginRatio;
	}

	/**
	 * 获得经办人
	 * 
	 * @return
	 */
	public StaffVO getSettlementman() {
		return settlementman;
	}

	/**
	 * 设定经办人
	 */
	public void setSettlementman(StaffVO settlementman) {
		this.settlementman = settlementman;
	}

	/**
	 * 获得经办部门
	 * 
	 * @return
	 */
	public DepartmentVO getSettlementDepartment() {
		return settlementDepartment;
	}

	/**
	 * 设定经办部门
	 */
	public void setSettlementDepartment(DepartmentVO settlementDepartment) {
		this.settlementDepartment = settlementDepartment;
	}

	/**
	 * 获得备注
	 * 
	 * @return
	 */
	public String getSetlementRemark() {
		return setlementRemark;
	}

	/**
	 * 设定备注
	 */
	public void setSetlementRemark(String setlementRemark) {
		this.setlementRemark = setlementRemark;
	}

	/**
	 * 获得经办日期
	 * 
	 * @return
	 */
	public Date getHandlDate() {
		return handlDate;
	}

	/**
	 * 设定经办日期
	 */
	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}

	/**
	 * 获得变更类型
	 * 
	 * @return
	 */
	public AlterationTypeVO getAlterationType() {
		return alterationType;
	}

	/**
	 * 设置变更类型
	 * 
	 * @param alterationType
	 */
	public void setAlterationType(AlterationTypeVO alterationType) {
		this.alterationType = alterationType;
	}

	/**
	 * Penalty, payment and alteration rows each use their own key constant. A getter and its
	 * setter must pass the same key, or they address different lines.
	 */
	public Collection getContractSettlementPenaltyLine() {
		return (super.getLine(CONTRACTSETTLEMENTPENALTYLINE));
	}

	public void setContractSettlementPenaltyLine(
			Collection contractSettlementPenaltyLine) {
		setLine(CONTRACTSETTLEMENTPENALTYLINE, contractSettlementPenaltyLine);
	}

	public Collection getContractSettlementPaymentLine() {
		return (super.getLine(CONTRACTSETTLEMENTPAYMENTLINE));
	}

	public void setContractSettlementPaymentLine(
			Collection contractSettlementPaymentLine) {
		setLine(CONTRACTSETTLEMENTPAYMENTLINE, contractSettlementPaymentLine);
	}

	public Collection getContractSettlementAlterLine() {
		return (super.getLine(CONTRACTSETTLEMENTALTERLINE));
	}

	public void setContractSettlementAlterLine(
			Collection contractSettlementAlterLine) {
		setLine(CONTRACTSETTLEMENTALTERLINE, contractSettlementAlterLine);
	}

	public Collection getContractSettlementProductLine() {
		// This line and the subject line are keyed by string literals instead of constants, so
		// renaming one means changing the spelling in the getter and the setter together.
		return (super.getLine("contractSettlementProductLine"));
	}

	public void setContractSettlementProductLine(
			Collection contractSettlementProductLine) {
		setLine("contractSettlementProductLine", contractSettlementProductLine);
	}

	public Collection getContractSettlementVSubjectLine() {
		// Subject lines are the shared store behind getAccountLine, getSubjectLines and
		// getAssignSubjectLines; replacing them through the setter changes what all three return.
		return (super.getLine("contractSettlementVSubjectLine"));
	}

	public void setContractSettlementVSubjectLine(
			Collection contractSettlementVSubjectLine) {
		setLine("contractSettlementVSubjectLine", contractSettlementVSubjectLine);
	}

	/**
	 * 获取拥有多行属性哪个附件的名称
	 * 
	 * @return
	 */
	public String getAttachmentProperty() {
		// Returns the line key that holds attachment rows. It must stay equal to the key that
		// getContractSettlementFiles and setContractSettlementFiles pass to the line store.
		return CONTRACTSETTLEMENTFILES;
	}

	/**
	 * 获取开发过程
	 * 
	 * @return
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	/**
	 * 设置开发过程
	 * 
	 * @param developProcess
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public Collection<IAccountLineVO> getAccountLine() {
		// Returns the raw subject-line collection typed as Collection<IAccountLineVO> through an
		// unchecked conversion. The rows must actually be IAccountLineVO for callers that iterate
		// this view.
		return this.getContractSettlementVSubjectLine();
	}

	public DepartmentVO getDept() {
		// getDept and getDutyDepartment both report the handling department, so both follow
		// whatever setSettlementDepartment last stored.
		return this.getSettlementDepartment();
	}

	@Override
	public ProjectVO getProjectVO() {
		// Narrows the superclass's getProject() with a cast. A project of another type makes this
		// throw ClassCastException, while null passes through as null.
		return (ProjectVO) getProject();
	}

	public BigDecimal getShareAmount() {
		// The shared amount is the approved settlement amount, which is zero when unset.
		return this.getSettlementadjustMoney();
	}

	@Override
	public boolean isLock() {
		// A fixed answer: this voucher always reports itself as locked, whatever its state.
		return true;
	}

	public boolean purchase() {
		// A fixed answer: this voucher never reports itself as a purchase.
		return false;
	}

	public boolean contct() {
		// A fixed answer: this voucher always reports true here, the opposite of purchase().
		return true;
	}

	@Override
	public IShareObject getRelative() {
		// There is never a related share object; callers receive null.
		return null;
	}

	@Override
	public Collection<ICostSubject> getSubjectLines() {
		return this.getContractSettlementVSubjectLine();
	}

	public int getYear() {
		// No period is derived from the voucher's dates: the year is always 0, and getMonth below
		// likewise always returns 0.
		return 0;
	}

	public short getMonth() {
		return 0;
	}

	/**
	 * @return the contractPlan
	 */
	@Override
	public ContractPlanBookVO getContractPlan() {
		// Read from the linked contract on every call, so the result follows whatever plan that
		// contract currently holds; with no contract it is null.
		if (contract != null) {
			return contract.getContractPlan();
		}
		return null;
	}

	/**
	 * @param contractPlan
	 *            the contractPlan to set
	 */
	public void setContractPlan(ContractPlanBookVO contractPlan) {
		this.contractPlan = contractPlan;
	}

	/**
	 * @return the contractPlanMoney
	 */
	public BigDecimal getContractPlanMoney() {
		// The amount of the contract's plan, looked up twice through getContractPlan. It is null
		// when there is no contract or the contract has no plan.
		if (getContractPlan() != null) {
			return getContractPlan().getAmount();
		}
		return null;
	}

	/**
	 * @param contractPlanMoney
	 *            the contractPlanMoney to set
	 */
	public void setContractPlanMoney(BigDecimal contractPlanMoney) {
		this.contractPlanMoney = contractPlanMoney;
	}

	/**
	 * @return the contractPlanRemainder
	 */
	public BigDecimal getContractPlanRemainder() {
		return contractPlanRemainder;
	}

	/**
	 * @param contractPlanRemainder
	 *            the contractPlanRemainder to set
	 */
	public void setContractPlanRemainder(BigDecimal contractPlanRemainder) {
		this.contractPlanRemainder = contractPlanRemainder;
	}

	@Override
	public DepartmentVO getDutyDepartment() {
		return this.getSettlementDepartment();
	}

	@Override
	public Collection getAssignSubjectLines() {
		// Assignment rows are the same subject-line collection, so setAssignSubjectLines also
		// replaces the rows seen through getAccountLine and getSubjectLines.
		return this.getContractSettlementVSubjectLine();
	}

	@Override
	public void setAssignSubjectLines(Collection lines) {
		this.setContractSettlementVSubjectLine(lines);
	}

	public void setAssignMoney(BigDecimal money) {
		// Assigning money overwrites the approved settlement amount, which is also the share
		// amount; for example, setAssignMoney(500) makes getShareAmount() return 500.
		this.setSettlementadjustMoney(money);
	}

	public BigDecimal getAssignMoney() {
		return this.getSettlementadjustMoney();
	}

	/**
	 * @return the partASupplyAmount
	 */
	public BigDecimal getPartASupplyAmount() {
		return partASupplyAmount;
	}

	/**
	 * @param partASupplyAmount
	 *            the partASupplyAmount to set
	 */
	public void setPartASupplyAmount(BigDecimal partASupplyAmount) {
		this.partASupplyAmount = partASupplyAmount;
	}

	/**
	 * @return the taxs
	 */
	public TaxsVO getTaxs() {
		return taxs;
	}

	/**
	 * @param taxs
	 *            the taxs to set
	 */
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	/**
	 * @return the inputTax
	 */
	public BigDecimal getInputTax() {
		return inputTax;
	}

	/**
	 * @param inputTax
	 *            the inputTax to set
	 */
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	/**
	 * @return the noTaxAmount
	 */
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	/**
	 * @param noTaxAmount
	 *            the noTaxAmount to set
	 */
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

    /** 合同来源 */
    private short contractSettlementType = -1;

	/**
	 * @return the contractSettlementType
	 */
	public short getContractSettlementType() {
		// Starts at -1 until the setter is called; the CONTRACTSOURCE constant carries this
		// property's name.
		return contractSettlementType;
	}

	/**
	 * @param contractSettlementType
	 *            the contractSettlementType to set
	 */
	public void setContractSettlementType(short contractSettlementType) {
		this.contractSettlementType = contractSettlementType;
	}
	
	/**有效时间*/
    public static final String VALIDTIME = "validTime";
    /**
     * These three fields start as null explicitly and, unlike settlementMoneysum, have no zero
     * default. settlementInputTax and settlementNoTaxAmount are held separately from inputTax and
     * noTaxAmount, and no method in this class derives one pair from the other.
     */
    private java.sql.Timestamp validTime = null;
    
	/**合同进项税额*/
    public static final String SETTLEMENTINPUTTAX = "settlementInputTax";
    private java.math.BigDecimal settlementInputTax = null;
    
    /**合同不含税额*/
    public static final String SETTLEMENTNOTAXAMOUNT = "settlementNoTaxAmount";
    private java.math.BigDecimal settlementNoTaxAmount = null;

	/**
	 * @return the validTime
	 */
	public java.sql.Timestamp getValidTime() {
		return validTime;
	}

	/**
	 * @param validTime the validTime to set
	 */
	public void setValidTime(java.sql.Timestamp validTime) {
		this.validTime = validTime;
	}

	/**
	 * @return the settlementInputTax
	 */
	public java.math.BigDecimal getSettlementInputTax() {
		return settlementInputTax;
	}

	/**
	 * @param settlementInputTax the settlementInputTax to set
	 */
	public void setSettlementInputTax(java.math.BigDecimal settlementInputTax) {
		this.settlementInputTax = settlementInputTax;
	}

	/**
	 * @return the settlementNoTaxAmount
	 */
	public java.math.BigDecimal getSettlementNoTaxAmount() {
		return settlementNoTaxAmount;
	}

	/**
	 * @param settlementNoTaxAmount the settlementNoTaxAmount to set
	 */
	public void setSettlementNoTaxAmount(
			java.math.BigDecimal settlementNoTaxAmount) {
		this.settlementNoTaxAmount = settlementNoTaxAmount;
	}

}
