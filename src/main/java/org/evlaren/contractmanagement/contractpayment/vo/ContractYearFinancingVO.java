/*
 * Holds the header of a contract year financing voucher: year, version number and name, plan
 * amount, amount in use and the voucher's department. Its detail lines are not a field; they are
 * kept in the inherited line store under contractYearFinancingLine. ContractYearFinancingLineVO
 * declares a parent of this type.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class ContractYearFinancingVO extends PHDVoucherVO {
	public static final String YEAR = "year";
	/**
	 * Primitive int, so an unset year reads as 0; versionNo behaves the same way.
	 */
	private int year;
	public static final String MONEYUSING = "moneyUsing";
	/**
	 * Stored as set; nothing in this class sums it from the detail lines.
	 */
	private BigDecimal moneyUsing;

	public static final String PLANMONEY = "planMoney";
	private BigDecimal planMoney;
	public static final String VOUCHERDEPARTMENT = "voucherDepartment";
	private DepartmentVO voucherDepartment;
	public static final String VERSIONNAME = "versionName";
	private String versionName;
	public static final String VERSIONNO="versionNo";
	private int versionNo;
	public int getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(int versionNo) {
		this.versionNo = versionNo;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public Collection getContractYearFinancingLine() {
		return super.getLine("contractYearFinancingLine");
	}

	public void setContractYearFinancingLine(Collection contractYearFinancingLine) {
		setLine("contractYearFinancingLine", contractYearFinancingLine);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BigDecimal getMoneyUsing() {
		return moneyUsing;
	}

	public void setMoneyUsing(BigDecimal moneyUsing) {
		this.moneyUsing = moneyUsing;
	}

	public BigDecimal getPlanMoney() {
		return planMoney;
	}

	public void setPlanMoney(BigDecimal planMoney) {
		this.planMoney = planMoney;
	}

	public DepartmentVO getVoucherDepartment() {
		return voucherDepartment;
	}

	public void setVoucherDepartment(DepartmentVO voucherDepartment) {
		this.voucherDepartment = voucherDepartment;
	}

}
