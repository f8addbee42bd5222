/*
 * Holds one month's project investment schedule record: the year and month, the planned and actual
 * monthly investment amount and progress, the year-to-date actuals, two completion rates and the
 * reporting department. Each property name is also published as a string constant. The actual and
 * year-to-date fields start at BigDecimal.ZERO, while the target and rate fields start null, so
 * code doing arithmetic on them must handle null. Detail lines are not kept in a field here; they
 * live in the superclass's line storage under the key "investmentScheduleLine".
 */
package org.evlaren.operationmanagement.investmentmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/** 
 *
 * 项目投资进度表VO． 
 */
public class InvestmentScheduleVO extends PHDVoucherVO{
	
	/**
	  * 年
	  * <p> <strong>标识：</strong> year  </p>
	  */
	public static final String YEAR = "year";
	/**
	 * Primitive int, so an unset year reads as 0 rather than null.
	 */
	private int year;

	/**
	  * 月
	  * <p> <strong>标识：</strong> month  </p>
	  */
	public static final String MONTH = "month";
	private int month;

	/**
	  * 本月投资		计划
	  * <p> <strong>标识：</strong> investMoneyTarget  </p>
	  */
	public static final String INVESTMONEYTARGET = "investMoneyTarget";
	/**
	 * Planned values have no default and stay null until set, unlike the actual values below.
	 */
	private BigDecimal investMoneyTarget;

	/**
	  * 本月投资进度		计划
	  * <p> <strong>标识：</strong> investAreaTarget  </p>
	  */
	public static final String INVESTAREATARGET = "investAreaTarget";
	private BigDecimal investAreaTarget;

	/**
	  * 本月投资		实际
	  * <p> <strong>标识：</strong> investMoney  </p>
	  */
	public static final String INVESTMONEY = "investMoney";
	/**
	 * Actual and year-to-date amounts default to zero, so summing them works before any setter is
	 * called.
	 */
	private BigDecimal investMoney = BigDecimal.ZERO;

	/**
	  * 本月投资进度		实际
	  * <p> <strong>标识：</strong> investArea  </p>
	  */
	public static final String INVESTAREA = "investArea";
	private BigDecimal investArea = BigDecimal.ZERO;

	/**
	  * 年累计投资		实际
	  * <p> <strong>标识：</strong> investMoneyY  </p>
	  */
	public static final String INVESTMONEYY = "investMoneyY";
	private BigDecimal investMoneyY = BigDecimal.ZERO;

	/**
	  * 年累计投资进度		实际
	  * <p> <strong>标识：</strong> investAreaY  </p>
	  */
	public static final String INVESTAREAY = "investAreaY";
	private BigDecimal investAreaY = BigDecimal.ZERO;

	/**
	  * 投资完成率 
	  * <p> <strong>标识：</strong> investMoneyRate  </p>
	  */
	public static final String INVESTMONEYRATE = "investMoneyRate";
	/**
	 * Only stored here; nothing in this class derives the rate from the actual and target values,
	 * so whoever fills the record must set it.
	 */
	private BigDecimal investMoneyRate;

	/**
	  * 投资进度完成率 
	  * <p> <strong>标识：</strong> investAreaRate  </p>
	  */
	public static final String INVESTAREARATE = "investAreaRate";
	private BigDecimal investAreaRate;
	
	/**
   * 填报部门  
   * <p> <strong>标识：</strong> editorDepartment  </p>
   */
	public static final String EDITORDEPARTMENT = "editorDepartment";
	/**
	 * Department object reference; its data is not copied into this record.
	 */
	private DepartmentVO editorDepartment;

	
	@SuppressWarnings("unchecked")
	public Collection getInvestmentScheduleLine() {
		// The key must match the one used in setInvestmentScheduleLine, or lines written there
		// will not be read back here.
		return super.getLine("investmentScheduleLine");
	}

	@SuppressWarnings("unchecked")
	public void setInvestmentScheduleLine(Collection investmentScheduleLine) {
		// Stores the collection in the superclass under the same key that
		// getInvestmentScheduleLine reads.
		setLine("investmentScheduleLine",investmentScheduleLine);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	
	public BigDecimal getInvestMoneyTarget() {
		return investMoneyTarget;
	}

	public void setInvestMoneyTarget(BigDecimal investMoneyTarget) {
		this.investMoneyTarget = investMoneyTarget;
	}

	public BigDecimal getInvestAreaTarget() {
		return investAreaTarget;
	}

	public void setInvestAreaTarget(BigDecimal investAreaTarget) {
		this.investAreaTarget = investAreaTarget;
	}

	public BigDecimal getInvestMoney() {
		return investMoney;
	}

	public void setInvestMoney(BigDecimal investMoney) {
		// Passing null replaces the zero default, so later sums must check for null again.
		this.investMoney = investMoney;
	}

	public BigDecimal getInvestArea() {
		return investArea;
	}

	public void setInvestArea(BigDecimal investArea) {
		this.investArea = investArea;
	}

	public BigDecimal getInvestMoneyY() {
		return investMoneyY;
	}

	public void setInvestMoneyY(BigDecimal investMoneyY) {
		this.investMoneyY = investMoneyY;
	}

	public BigDecimal getInvestAreaY() {
		return investAreaY;
	}

	public void setInvestAreaY(BigDecimal investAreaY) {
		this.investAreaY = investAreaY;
	}

	public BigDecimal getInvestMoneyRate() {
		return investMoneyRate;
	}

	public void setInvestMoneyRate(BigDecimal investMoneyRate) {
		this.investMoneyRate = investMoneyRate;
	}

	public BigDecimal getInvestAreaRate() {
		return investAreaRate;
	}

	public void setInvestAreaRate(BigDecimal investAreaRate) {
		this.investAreaRate = investAreaRate;
	}

	public DepartmentVO getEditorDepartment() {
		return editorDepartment;
	}

	public void setEditorDepartment(DepartmentVO editorDepartment) {
		this.editorDepartment = editorDepartment;
	}

	
}
