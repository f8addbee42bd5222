/*
 * Holds one line of a payment mode: currency, benchmark, accuracy, terms in days and months,
 * money, rate, a formula with its display name, payment day, period count and a per-period month
 * step. Each line points back to its PaymentModeVO through parent. Most accessors are plain
 * pass-throughs. Two getters normalise their values: getRate turns null into zero, and getPeriods
 * turns zero into one. Callers therefore see non-null rates and non-zero period counts even when
 * the stored values differ.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
 * 付款方式分录VO
 */
public class PaymentModeLineVO extends HdVoucherDetailVO {
	
	/**
	 * 币种
	 */
    public static final String MONEYNAME = "moneyName";
    private MoneyNameVO moneyName;
    
    /**
     * 付款基准/首付比例基准
     */
    public static final String PAYMENTDATEBENCHMARK = "paymentDateBenchmark";
    /**
     * Starts at -1 and keeps that value until a caller sets a benchmark.
     */
    private short paymentDateBenchmark = -1;

    
    /**
     * 贷款精度
     */
    public static final String LOANACCURACY = "loanAccuracy";
    /**
     * Starts at 1 here, while PaymentModeVO starts its own loanAccuracy at -1, so the two defaults
     * differ.
     */
    private short loanAccuracy = 1;
    
    /**
     * 期限（天）
     */
    public static final String DAYS = "days";
    private int days;
    
    /**
     * 期限（月）
     */
    public static final String MONTHS = "months";
    private int months;
    
    /**
     * 扣除定金
     */
    public static final String REMOVEEARNEST = "removeEarnest";
    private boolean removeEarnest;
    
    /**
     * 金额
     */
    public static final String MONEY = "money";
    private BigDecimal money;
    
    /**
     * 比例(%)
     */
    public static final String RATE = "rate";
    private BigDecimal rate;
    
    /**
     * 允许累加误差
     */
    public static final String ADDERROR = "addError";
    private boolean addError;
    
    /**
     * 计算公式
     */
    public static final String CALCULFORMULA = "calculFormula";
    private String calculFormula;
    
    /**
     * 计算公式中的名称
     */
    public static final String CALCULFORMULA_NAME = "calculFormula_name";
    /**
     * Stored separately from calculFormula; nothing in this class keeps the two strings in step.
     */
    private String calculFormula_name;
    
    /**
     * 还款日
     */
    public static final String PAYMENTDAY = "paymentDay";
    private int paymentDay;
    
    /**
     * 期数
     */
    public static final String PERIODS = "periods";
    /**
     * Starts at 1. getPeriods also reports 1 when the stored value is 0.
     */
    private int periods = 1;
    
    /**
     * 随期数变化增加(月/期)
     */
    public static final String MONTHLY = "monthly";
    /**
     * Starts at 0, so by default the month value does not grow from one period to the next.
     */
    private int monthly = 0;
   
    public short getLoanAccuracy() {
        return loanAccuracy;
    }

    public void setLoanAccuracy(short loanAccuracy) {
        this.loanAccuracy = loanAccuracy;
    }

	/**
	 * Back reference to the owning PaymentModeVO. It is declared after the first accessors and has
	 * no name constant.
	 */
	private PaymentModeVO parent;

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public short getPaymentDateBenchmark() {
		return paymentDateBenchmark;
	}

	public void setPaymentDateBenchmark(short paymentDateBenchmark) {
		this.paymentDateBenchmark = paymentDateBenchmark;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public int getMonths() {
		return months;
	}

	public void setMonths(int months) {
		this.months = months;
	}

	public boolean isRemoveEarnest() {
		return removeEarnest;
	}

	public void setRemoveEarnest(boolean removeEarnest) {
		this.removeEarnest = removeEarnest;
	}

	/**
	 * Unlike getRate, this getter has no null guard, so it returns null until setMoney is called.
	 */
	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	/**
	 * A null rate is reported as BigDecimal.ZERO. For example, after setRate(null), getRate()
	 * returns 0, so callers can do arithmetic without a null check. The field itself still holds
	 * null.
	 */
	public BigDecimal getRate() {
		return rate==null?BigDecimal.ZERO:rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
	
	public boolean isAddError() {
		return addError;
	}

	public void setAddError(boolean addError) {
		this.addError = addError;
	}

	public String getCalculFormula() {
		return calculFormula;
	}

	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}

	public String getCalculFormula_name() {
		return calculFormula_name;
	}

	public void setCalculFormula_name(String calculFormula_name) {
		this.calculFormula_name = calculFormula_name;
	}

	public int getPaymentDay() {
		return paymentDay;
	}

	public void setPaymentDay(int paymentDay) {
		this.paymentDay = paymentDay;
	}

	/**
	 * Only an exact 0 is replaced. For example, setPeriods(0) makes getPeriods() return 1, while
	 * setPeriods(-2) returns -2 unchanged.
	 */
	public int getPeriods() {
		if(periods==0)
			return 1;
		return periods;
	}

	public void setPeriods(int periods) {
		this.periods = periods;
	}

	public int getMonthly() {
		return monthly;
	}

	public void setMonthly(int monthly) {
		this.monthly = monthly;
	}

	public PaymentModeVO getParent() {
		return parent;
	}

	public void setParent(PaymentModeVO parent) {
		this.parent = parent;
	}
}
