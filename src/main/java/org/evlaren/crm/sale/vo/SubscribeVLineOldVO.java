/*
 * Value object for one line of a subscription payment plan, placed in a voucher detail structure
 * by extending HdVoucherDetailVO. It holds the plan date, money name, amount, late fee, paid
 * amount and remark, plus links to an account subject and a source record, each with a getter and
 * setter. Three getters derive or default values: the unpaid amount is computed from amount and
 * payedAmount, the income/expense type follows moneyName when one is set, and payedAmount reads as
 * zero when unset. Public String constants give the property names for most fields.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * Older form of a subscription payment-plan line; unlike SubscribeVLineVO its parent is held as a
 * String, not a SubscribeVVO.
 */
public class SubscribeVLineOldVO extends HdVoucherDetailVO {

	/**
	 * Fixed so that serialized instances stay compatible while the class shape is unchanged.
	 */
	private static final long serialVersionUID = -7152937463660324452L;

	//计划日期
	public final static String PLANDATE = "planDate";
	private Date planDate;
	//项目名称
	public final static String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	//金额
	public final static String AMOUNT = "amount";
	private BigDecimal amount;
	//滞纳金
	public final static String LATEFEE = "latefee";
	private BigDecimal latefee;
	//备注
	public final static String REMARK = "remark";
	private String remark;
	//已收金额
	public final static String PAYEDAMOUNT = "payedAmount";
	private BigDecimal payedAmount;
	
	/**
	 * Unlike most fields, parent has no property-name constant.
	 */
	private String parent;
	
	public final static String SUBJECT = "subject";
	
	private ProjectAccountLineVO subject;
	
	public final static String INEXPENSETYEP = "inExpenseTyep";
	
	/**
	 * As a primitive it defaults to 0, which getInExpenseTyep returns when neither this setter nor
	 * moneyName has been set.
	 */
	private short inExpenseTyep;
	
	/**
	 * Stored separately from the subject object; nothing in this class keeps these two strings in
	 * step with it.
	 */
	private String subjectEntityMetaValue;

	private String subjectEntityOId;
	
	public final static String UNPAYMENTAMOUNT = "unPaymentAmount";
	
	private BigDecimal unPaymentAmount;
	
	public final static String WHETHERCONTRACT = "whetherContract";
	
	/**
	 * Primitive flags default to false until set.
	 */
	private boolean whetherContract;
	
	public final static String WHETHERTRANSACTION = "whetherTransaction";
	
	private boolean whetherTransaction;
	
	public final static String SRCOID = "srcOid";
	
	private String srcOid;//源Oid
	
	public ProjectAccountLineVO getSubject() {
		return subject;
	}
	
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}

	/**
	 * Computed as amount minus payedAmount, e.g. 1000 and 300 give 700; the stored unPaymentAmount
	 * field is never read here.
	 */
	public BigDecimal getUnPaymentAmount() {
		// Null amounts are written back as ZERO, so calling this getter changes the object's
		// state.
		if(amount == null){
			amount = BigDecimal.ZERO;
		}
		if(payedAmount == null){
			payedAmount = BigDecimal.ZERO;
		}
		// No lower bound is applied, so overpayment gives a negative result, e.g. amount 500 and
		// payedAmount 800 return -300.
		return amount.subtract(payedAmount);
	}

	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}

	public String getSubjectEntityMetaValue() {
		return subjectEntityMetaValue;
	}

	public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
		this.subjectEntityMetaValue = subjectEntityMetaValue;
	}

	public String getSubjectEntityOId() {
		return subjectEntityOId;
	}

	public void setSubjectEntityOId(String subjectEntityOId) {
		this.subjectEntityOId = subjectEntityOId;
	}

	public short getInExpenseTyep() {
		// Derived from moneyName when it is set; otherwise the stored inExpenseTyep field is
		// returned.
		if(this.getMoneyName() == null){
			return inExpenseTyep;
		}
		// Once moneyName is non-null, values passed to setInExpenseTyep are kept but no longer
		// returned.
		return this.getMoneyName().getInExpenseType();
	}

	public void setInExpenseTyep(short inExpenseTyep) {
		this.inExpenseTyep = inExpenseTyep;
	}

	public Date getPlanDate() {
		return planDate;
	}

	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getLatefee() {
		return latefee;
	}

	public void setLatefee(BigDecimal latefee) {
		this.latefee = latefee;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getPayedAmount() {
		// Returns ZERO for null without storing it, unlike getUnPaymentAmount which does store it.
		if(payedAmount == null){
			// Callers can compare or subtract the result without a null check.
			return BigDecimal.ZERO;
		}
		return payedAmount;
	}

	public void setPayedAmount(BigDecimal payedAmount) {
		this.payedAmount = payedAmount;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public boolean isWhetherContract() {
		return whetherContract;
	}

	public void setWhetherContract(boolean whetherContract) {
		this.whetherContract = whetherContract;
	}

	public boolean isWhetherTransaction() {
		return whetherTransaction;
	}

	public void setWhetherTransaction(boolean whetherTransaction) {
		this.whetherTransaction = whetherTransaction;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

		
}
