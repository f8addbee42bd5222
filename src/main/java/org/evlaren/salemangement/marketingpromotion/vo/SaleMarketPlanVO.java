/*
 * Monthly marketing plan header keyed by year and month, with a department and budget, actual and
 * rete amounts. Its detail rows and a last-month summary are not kept in fields here. They are
 * stored through the inherited getLine and setLine under fixed string keys, so those key strings
 * must match what the base class and any callers use.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 月度营销计划
 */
public class SaleMarketPlanVO extends PHDVoucherVO {
	/**
	 * year and month are plain ints, so an unset plan reads as 0 for both rather than null.
	 */
	public static final String YEAR = "year";
	private int year;
	public static final String MONTH = "month";
	private int month;
	public static final String BUDGET = "budget";
	private BigDecimal budget;
	public static final String ACTUAL = "actual";
	private BigDecimal actual;
	public static final String RETE = "rete";
	private BigDecimal rete;
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	//明细
	public Collection getSaleMarketPlanLine() {
		// Returns whatever raw Collection the base class holds under "saleMarketPlanLine"; the
		// elements are untyped here, even though SaleMarketPlanLineVO names this class as its
		// parent.
		return  super.getLine("saleMarketPlanLine");
	}
	public void setSaleMarketPlanLine(Collection saleMarketPlanLine) {
		super.setLine("saleMarketPlanLine",saleMarketPlanLine);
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
	public BigDecimal getBudget() {
		return budget;
	}
	public void setBudget(BigDecimal budget) {
		this.budget = budget;
	}
	public BigDecimal getActual() {
		return actual;
	}
	public void setActual(BigDecimal actual) {
		this.actual = actual;
	}
	public BigDecimal getRete() {
		return rete;
	}
	public void setRete(BigDecimal rete) {
		this.rete = rete;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	public Collection getLastMonthPlanSummary() {
		return  super.getLine("lastMonthPlanSummary");
	}
	public void setLastMonthPlanSummary(Collection lastMonthPlanSummary) {
		super.setLine("lastMonthPlanSummary",lastMonthPlanSummary);
	}
}
