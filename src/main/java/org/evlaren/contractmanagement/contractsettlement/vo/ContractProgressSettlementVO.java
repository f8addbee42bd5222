/*
 * Header of a contract progress settlement voucher: the contract and process node it belongs to,
 * settlement, alteration, receivable and payment-application amounts, the settling staff and
 * department, tax figures and status text. Its detail collections (subject lines, product lines,
 * contract alteration lines) are not fields here but are kept through the base class's getLine and
 * setLine under string keys. The cost interfaces it implements are answered by mapping onto its
 * own members: share amount reads alteration money, assign money reads and writes settlement
 * money, duty department is the settlement department, and both subject-line views use the same
 * subject-line collection.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class ContractProgressSettlementVO extends PVoucherWithAttachmentVO
		implements IShareObject, IRelatedProcessVO, IAssignObject {

	// 项目开发过程节点
	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	// 合同
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	// 单据名称
	public static final String NAME = "name";
	private String name;

	// 结算金额
	public static final String SETTLEMENTMONEY = "settlementMoney";
	/**
	 * Starts at zero rather than null so a fresh voucher reports 0 for this sum; the setter still
	 * accepts null and stores it unchanged.
	 */
	private java.math.BigDecimal settlementMoney = BigDecimal.ZERO;

	// 变更金额
	public static final String ALTERATIONMONEY = "alterationMoney";
	private java.math.BigDecimal alterationMoney = BigDecimal.ZERO;

	// 结算人

	public static final String SETTLEMENTMAN = "settlementman";
	private StaffVO settlementman;

	// 结算部门
	public static final String SETTLEMENTDEPT = "settlementDept";
	private DepartmentVO settlementDept;

	// 经办日期
	public static final String HANDLDATE = "handlDate";
	private java.sql.Date handlDate;

	// 变更类型
	public static final String ALTERATIONTYPE = "alterationType";
	private AlterationTypeVO alterationType;

	// 累计收款金额
	public static final String SUMRECEIVABLEMONEY = "sumReceivableMoney";
	private java.math.BigDecimal sumReceivableMoney = BigDecimal.ZERO;

	// 退价变更
	public static final String EXITALTERAMOUNT = "exitAlterAmount";
	private java.math.BigDecimal exitAlterAmount = BigDecimal.ZERO;

	// 付款备注
	public static final String PAYMENTREMARK = "paymentRemark";
	private String paymentRemark;

	/**
	 * Plain field with no property-name constant and no default; null until setPayMoneyLine is
	 * called.
	 */
	private ContractPaymentItemsVO payMoneyLine;

	/**
	 * 节点获取.
	 * 
	 * @return 节点
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	/**
	 * 节点设置.
	 * 
	 * @param developProcess
	 *            节点
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	/**
	 * 获取合同
	 * 
	 * @return 合同
	 */
	public ContractVO getContract() {
		return contract;
	}

	/**
	 * 设置合同
	 * 
	 * @param contract
	 *            合同
	 */
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	/**
	 * 获取单据名称
	 * 
	 * @return 单据名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置单据名称
	 * 
	 * @param name
	 *            单据名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取结算金额
	 * 
	 */
	public BigDecimal getSettlementMoney() {
		return settlementMoney;
	}

	/**
	 * 设置 结算金额
	 * 
	 * @param settlementMoney
	 *            结算金额
	 */
	public void setSettlementMoney(BigDecimal settlementMoney) {
		this.settlementMoney = settlementMoney;
	}

	/**
	 * 获取 变更金额
	 * 
	 * @return 变更金额
	 */
	public BigDecimal getAlterationMoney() {
		return alterationMoney;
	}

	/**
	 * 
	 * 设置 变更金额
	 * 
	 * @param alterationMoney
	 *            变更金额
	 */
	public void setAlterationMoney(BigDecimal alterationMoney) {
		this.alterationMoney = alterationMoney;
	}

	/**
	 * 得到 结算人
	 * 
	 * @return StaffVO
	 */
	public StaffVO getSettlementman() {
		return this.settlementman;
	}

	/**
	 * 设置 结算人
	 * 
	 * @param settlementman
	 *            结算人
	 */
	public void setSettlementman(StaffVO settlementman) {
		this.settlementman = settlementman;
	}

	/**
	 * 得到 结算部门
	 * 
	 * @return settlementDept
	 */
	public DepartmentVO getSettlementDept() {
		return settlementDept;
	}

	/**
	 * 设置结算部门
	 * 
	 * @param settlementDept
	 *            结算部门
	 */
	public void setSettlementDept(DepartmentVO settlementDept) {
		this.settlementDept = settlementDept;
	}

	/**
	 * 获取 经办日期
	 * 
	 * @return 经办日期
	 */
	public Date getHandlDate() {
		return handlDate;
	}

	/**
	 * 设置 经办日期
	 * 
	 * @param handlDate
	 *            经办日期
	 */
	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}

	/**
	 * 对应成本会计科目分录集合
	 * 
	 * @return 成本会计科目分录集合
	 */
	public Collection getContractProgressSubjectLine() {
		// The key string must match the one in the setter below; getSubjectLines,
		// getAssignSubjectLines and setAssignSubjectLines all route through this pair, so changing
		// the key changes every one of those views.
		return super.getLine("contractProgressSubjectLine");
	}

	/**
	 * 设置 对应成本会计科目明细分录集合
	 * 
	 * @param contractProgressSubjectLine
	 *            成本会计科目明细分录集合
	 */
	public void setContractProgressSubjectLine(Collection contractProgressSubjectLine) {
		this.setLine("contractProgressSubjectLine", contractProgressSubjectLine);
	}

	/**
	 * 对应产品明细分录集合
	 * 
	 * @return 产品明细分录集合
	 */
	public Collection getContractProgressSettleProductLine() {
		// Returned as a raw Collection under its own key; no element type is checked here, so
		// callers cast what they read.
		return super.getLine("contractProgressSettleProductLine");
	}

	/**
	 * 设置 对应产品明细分录集合
	 * 
	 * @param contractProgressSettleProductLine
	 *            产品明细分录集合
	 */
	public void setContractProgressSettleProductLine(Collection contractProgressSettleProductLine) {
		this.setLine("contractProgressSettleProductLine", contractProgressSettleProductLine);
	}

	/**
	 * 获取变更类型
	 * 
	 * @return 变更类型
	 */
	public AlterationTypeVO getAlterationType() {
		return alterationType;
	}

	/**
	 * 设置变更类型
	 * 
	 * @param alterationType
	 *            变更类型
	 */
	public void setAlterationType(AlterationTypeVO alterationType) {
		this.alterationType = alterationType;
	}

	/**
	 * Sharing uses the alteration money while assignment uses the settlement money: with
	 * settlementMoney 1000 and alterationMoney 200, getShareAmount gives 200 and getAssignMoney
	 * gives 1000.
	 */
	public BigDecimal getShareAmount() {
		return this.getAlterationMoney();
	}

	@Override
	public boolean isLock() {
		// Always true for this voucher type, whatever its state.
		return true;
	}

	/**
	 * Fixed answers: purchase is always false and contct always true for this voucher.
	 */
	public boolean purchase() {
		return false;
	}

	public boolean contct() {
		return true;
	}

	@Override
	public IShareObject getRelative() {
		// This voucher never reports a related share object.
		return null;
	}

	@Override
	public Collection<ICostSubject> getSubjectLines() {
		// Hands the raw subject-line collection back under a generic type with no element check,
		// so every element stored under that key must implement ICostSubject or readers fail when
		// they use it.
		return this.getContractProgressSubjectLine();
	}

	// 应收款
	private java.math.BigDecimal receivableMoney = BigDecimal.ZERO;

	// 累计结算金额
	private java.math.BigDecimal sumSettleMoney = BigDecimal.ZERO;

	/**
	 * Names the settlementApplyMoney field declared further down; receivableMoney and
	 * sumSettleMoney just above have no such constants.
	 */
	public static final String SETTLEMENTAPPLYMONEY = "settlementApplyMoney";

	public ContractPaymentItemsVO getPayMoneyLine() {
		return payMoneyLine;
	}

	public void setPayMoneyLine(ContractPaymentItemsVO payMoneyLine) {
		this.payMoneyLine = payMoneyLine;
	}

	/**
	 * 本次应收款金额
	 * 
	 * @return 应收款
	 */
	public BigDecimal getReceivableMoney() {
		return receivableMoney;
	}

	/**
	 * 设置本次应收款
	 * 
	 * @param receivableMoney
	 *            应收款
	 */
	public void setReceivableMoney(BigDecimal receivableMoney) {
		this.receivableMoney = receivableMoney;
	}

	/**
	 * 截止本单累计结算金额
	 * 
	 * @return 累计结算金额
	 */
	public BigDecimal getSumSettleMoney() {
		return sumSettleMoney;
	}

	/**
	 * 设置截止本单累计结算金额
	 * 
	 * @param sumSettleMoney
	 *            累计结算金额
	 */
	public void setSumSettleMoney(BigDecimal sumSettleMoney) {
		this.sumSettleMoney = sumSettleMoney;
	}

	/**
	 * 累计收款金额
	 * 
	 * @return 累计收款金额
	 */
	public BigDecimal getSumReceivableMoney() {
		return sumReceivableMoney;
	}

	/**
	 * 设置累计收款金额
	 * 
	 * @param sumReceivableMoney
	 *            累计收款金额
	 */
	public void setSumReceivableMoney(BigDecimal sumReceivableMoney) {
		this.sumReceivableMoney = sumReceivableMoney;
	}

	/**
	 * 退价变更
	 * 
	 * @return 退价变更
	 */
	public BigDecimal getExitAlterAmount() {
		return exitAlterAmount;
	}

	/**
	 * 退价变更
	 * 
	 * @param exitAlterAmount
	 *            退价变更
	 */
	public void setExitAlterAmount(BigDecimal exitAlterAmount) {
		this.exitAlterAmount = exitAlterAmount;
	}

	/**
	 * 获取合同变更分录
	 * 
	 * @return 合同变更分录
	 */
	public Collection getContractAlterAtion() {
		return super.getLine("contractAlterAtion");
	}

	/**
	 * 设置合同变更分录
	 * 
	 * @param contractAlterAtion
	 *            合同变更分录
	 */
	public void setContractAlterAtion(Collection contractAlterAtion) {
		this.setLine("contractAlterAtion", contractAlterAtion);
	}

	@Override
	public DepartmentVO getDutyDepartment() {
		// The responsible department is the settlement department, so it is null until
		// setSettlementDept is called.
		return this.getSettlementDept();
	}

	@Override
	public Collection getAssignSubjectLines() {
		return this.getContractProgressSubjectLine();
	}

	@Override
	public void setAssignSubjectLines(Collection lines) {
		// Replaces the whole subject-line collection, the same one getSubjectLines and
		// getContractProgressSubjectLine read.
		this.setContractProgressSubjectLine(lines);
	}

	public void setAssignMoney(BigDecimal money) {
		// Assigning money overwrites settlementMoney directly, so after setAssignMoney(500)
		// getSettlementMoney also returns 500.
		setSettlementMoney(money);
	}

	public BigDecimal getAssignMoney() {
		return getSettlementMoney() ;
	}

	@Override
	public ContractPlanBookVO getContractPlan() {
		// Null-safe on the contract: with no contract it returns null instead of throwing;
		// otherwise it returns whatever plan the contract holds, which may itself be null.
		return this.getContract() == null ? null : this.getContract().getContractPlan();
	}
	// 本次结算申请金额
	private BigDecimal settlementApplyMoney = BigDecimal.ZERO;

	/**
	 * 获取结算申请金额
	 * 
	 * @return 结算申请金额
	 */
	public BigDecimal getSettlementApplyMoney() {
		return settlementApplyMoney;
	}

	/**
	 * 设置结算申请金额
	 * 
	 * @param settlementApplyMoney
	 *            结算申请金额
	 */
	public void setSettlementApplyMoney(BigDecimal settlementApplyMoney) {
		this.settlementApplyMoney = settlementApplyMoney;
	}

	// 自定义状态名称
	private String statusName;

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	/**
	 * Free text with no constant and no default; the code here puts no limit on its values.
	 */
	private String settlementType;

	public String getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(String settlementType) {
		this.settlementType = settlementType;
	}

	// 本次申请付款合同额
	public static final String PRESSCONTRACTMONEY = "pressContractMoney";
	private java.math.BigDecimal pressContractMoney = BigDecimal.ZERO;

	// 累计申请付款合同额
	public static final String SUMPRESSCONTRACTMONEY = "sumPressContractMoney";
	private java.math.BigDecimal sumPressContractMoney = BigDecimal.ZERO;

	// 获取本次申请金额
	public BigDecimal getPressContractMoney() {
		return pressContractMoney;
	}

	// 设置本次申请金额
	public void setPressContractMoney(BigDecimal pressContractMoney) {
		this.pressContractMoney = pressContractMoney;
	}

	// 获取 累计申请付款合同额
	public BigDecimal getSumPressContractMoney() {
		return sumPressContractMoney;
	}

	// 设置 累计申请付款合同额
	public void setSumPressContractMoney(BigDecimal sumPressContractMoney) {
		this.sumPressContractMoney = sumPressContractMoney;
	}
	
	
	// 增值税类型
	public static final String TAXS = "taxs";
	private TaxsVO taxs;

	//不含税总金额
	public static final String NOTAXAMOUNT = "noTaxAmount";
	/**
	 * Unlike most amounts on this voucher these tax fields start null, not zero, so sums over them
	 * must check for null first.
	 */
	private BigDecimal noTaxAmount;

	//进项税额
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	
	public TaxsVO getTaxs() {
		return taxs;
	}

	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public String getPaymentRemark() {
		return paymentRemark;
	}

	public void setPaymentRemark(String paymentRemark) {
		this.paymentRemark = paymentRemark;
	}
	
	// 一次性确认
	private java.sql.Timestamp validTime=null;
	/**
	 * validTime starts null and has no other handling in this class beyond its getter and setter.
	 */
	public static final String VALIDTIME = "validTime";
	public java.sql.Timestamp getValidTime() {
		return validTime;
	}
	public void setValidTime(java.sql.Timestamp validTime) {
		this.validTime = validTime;
	}
	
	public static final String OFFSETPAYMONEY = "offsetPayMoney";
	/**
	 * Starts null, like the tax amounts, rather than zero.
	 */
	private BigDecimal offsetPayMoney;
	public BigDecimal getOffsetPayMoney() {
		return offsetPayMoney;
	}

	public void setOffsetPayMoney(BigDecimal offsetPayMoney) {
		this.offsetPayMoney = offsetPayMoney;
	}
	
}
