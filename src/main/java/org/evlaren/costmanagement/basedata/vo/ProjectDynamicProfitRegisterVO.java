/*
 * Carries one record of a project's dynamic profit calculation as a plain data object built on
 * PHDVoucherVO. It holds two line collections plus scalar fields for the reporting year and month,
 * the measuring phase, rates, income, profit, value and area figures. The line collections are not
 * fields here: their accessors pass fixed keys to the inherited getLine and setLine, so the
 * superclass stores them. No method computes or checks anything, so every total and rate must be
 * filled in by callers, and nothing ties one field to another.
 */
package org.evlaren.costmanagement.basedata.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class ProjectDynamicProfitRegisterVO extends PHDVoucherVO{

	/**
	 * Reads the collection the superclass keeps under the key dynamicOutputSummaryLine; the setter
	 * below must use the same literal, or reads and writes would address different entries.
	 */
	public Collection getDynamicOutputSummaryLine() {
		return super.getLine("dynamicOutputSummaryLine");
	}
	public void setDynamicOutputSummaryLine(
			Collection dynamicOutputSummaryLine) {
		super.setLine("dynamicOutputSummaryLine", dynamicOutputSummaryLine);
	}
	/**
	 * Reads the second line collection, keyed saleIncomeSummaryLine; its setter uses the identical
	 * key.
	 */
	public Collection getSaleIncomeSummaryLine() {
		return super.getLine("saleIncomeSummaryLine");
	}
	public void setSaleIncomeSummaryLine(Collection saleIncomeSummaryLine) {
		super.setLine("saleIncomeSummaryLine", saleIncomeSummaryLine);
	}
	/**
	 * Each constant in this class spells exactly the name of the field declared after it, so
	 * renaming a field means changing its constant to match.
	 */
	public final static String REPORTYEAR = "reportYear";
	/**
	 * 申报年份
	 */
	private int reportYear;
	/**
	 * Returns 0 until set, as int fields start at zero; the setter stores any int as given.
	 */
	public int getReportYear() {
		return reportYear;
	}
	public void setReportYear(int reportYear) {
		this.reportYear = reportYear;
	}
	public final static String REPORTMONTH = "reportMonth";
	/**
	 * 申报月份
	 */
	private int reportMonth;
	
	
	/**
	 * Like the year, the month starts at 0 and is stored as given, so no range such as 1 to 12 is
	 * enforced in this class.
	 */
	public int getReportMonth() {
		return reportMonth;
	}
	public void setReportMonth(int reportMonth) {
		this.reportMonth = reportMonth;
	}
	
	public final static String MEASURINGPHASE = "measuringPhase";
	/**
	 * 测算阶段
	 */
	private MeasuringPhaseVO measuringPhase;
	
	
	/**
	 * Returns null until a phase is set, because this reference field has no initial value, unlike
	 * the BigDecimal fields.
	 */
	public MeasuringPhaseVO getMeasuringPhase() {
		return measuringPhase;
	}
	public void setMeasuringPhase(MeasuringPhaseVO measuringPhase) {
		this.measuringPhase = measuringPhase;
	}
	/**
	 * From here on each BigDecimal field starts at BigDecimal.ZERO, so a fresh object reads zero
	 * rather than null; each setter stores its argument unchanged, so passing null replaces that
	 * zero.
	 */
	public final static String INCOMEOUTOFBUSINESS = "incomeOutOfBusiness";
	/**
	 * 其他业务收入
	 */
	private BigDecimal incomeOutOfBusiness = BigDecimal.ZERO;
	
	
	public BigDecimal getIncomeOutOfBusiness() {
		return incomeOutOfBusiness;
	}
	public void setIncomeOutOfBusiness(BigDecimal incomeOutOfBusiness) {
		this.incomeOutOfBusiness = incomeOutOfBusiness;
	}
	public final static String LANDPREMIUMOFNOBILL = "landPremiumOfNoBill";
	/**
	 * 无票据受让土地款
	 */
	private BigDecimal landPremiumOfNoBill = BigDecimal.ZERO;
	
	
	public BigDecimal getLandPremiumOfNoBill() {
		return landPremiumOfNoBill;
	}
	public void setLandPremiumOfNoBill(BigDecimal landPremiumOfNoBill) {
		this.landPremiumOfNoBill = landPremiumOfNoBill;
	}
	public final static String PROPORTIONOFEQUITY = "proportionOfEquity";
	/**
	 * 合作开发中合作方分成所占比例
	 */
	private BigDecimal proportionOfEquity = BigDecimal.ZERO;
	
	
	public BigDecimal getProportionOfEquity() {
		return proportionOfEquity;
	}
	public void setProportionOfEquity(BigDecimal proportionOfEquity) {
		this.proportionOfEquity = proportionOfEquity;
	}
	public final static String LANDTRANSFERTAX = "landTransferTax";
	/**
	 * 营业税税率
	 */
	private BigDecimal landTransferTax = BigDecimal.ZERO;
	
	
	public BigDecimal getLandTransferTax() {
		return landTransferTax;
	}
	public void setLandTransferTax(BigDecimal landTransferTax) {
		this.landTransferTax = landTransferTax;
	}
	public final static String INCOMETAX = "incomeTax";
	/**
	 * 所得税税率
	 */
	private BigDecimal incomeTax = BigDecimal.ZERO;
	
	
	public BigDecimal getIncomeTax() {
		return incomeTax;
	}
	public void setIncomeTax(BigDecimal incomeTax) {
		this.incomeTax = incomeTax;
	}
	public final static String DYNAMICPROFIT = "dynamicProfit";
	/**
	 * 动态利润总额
	 */
	private BigDecimal dynamicProfit = BigDecimal.ZERO;
	
	
	/**
	 * Not derived from the income or tax fields here; it holds whatever was last set, zero by
	 * default.
	 */
	public BigDecimal getDynamicProfit() {
		return dynamicProfit;
	}
	public void setDynamicProfit(BigDecimal dynamicProfit) {
		this.dynamicProfit = dynamicProfit;
	}
	public final static String SALEPROFITRATEBEFORETAX = "saleProfitRateBeforeTax";
	/**
	 * 税前销售利润率
	 */
	private BigDecimal saleProfitRateBeforeTax = BigDecimal.ZERO;
	
	
	public BigDecimal getSaleProfitRateBeforeTax() {
		return saleProfitRateBeforeTax;
	}
	public void setSaleProfitRateBeforeTax(BigDecimal saleProfitRateBeforeTax) {
		this.saleProfitRateBeforeTax = saleProfitRateBeforeTax;
	}
	public final static String DYNAMICNETPROFIT = "dynamicNetProfit";
	/**
	 * 动态净利润
	 */
	private BigDecimal dynamicNetProfit = BigDecimal.ZERO;
	
	
	/**
	 * Not computed from dynamicProfit and incomeTax; the profit figures and the two rates agree
	 * only if whoever sets them keeps them in step.
	 */
	public BigDecimal getDynamicNetProfit() {
		return dynamicNetProfit;
	}
	public void setDynamicNetProfit(BigDecimal dynamicNetProfit) {
		this.dynamicNetProfit = dynamicNetProfit;
	}
	public final static String SALEPROFITRATEAFTERTAX = "saleProfitRateAfterTax";
	/**
	 * 税后销售利润率
	 */
	private BigDecimal saleProfitRateAfterTax = BigDecimal.ZERO;
	public BigDecimal getSaleProfitRateAfterTax() {
		return saleProfitRateAfterTax;
	}
	public void setSaleProfitRateAfterTax(BigDecimal saleProfitRateAfterTax) {
		this.saleProfitRateAfterTax = saleProfitRateAfterTax;
	}
	final static public String GESTDATE = "gestDate";
	/**
	 * 测算截至日期
	 */
	private java.sql.Date gestDate;
	/**
	 * Holds a java.sql.Date, null until set; a plain java.util.Date must be converted before it
	 * can be passed to the setter.
	 */
	public java.sql.Date getGestDate() {
		return gestDate;
	}
	public void setGestDate(java.sql.Date gestDate) {
		this.gestDate = gestDate;
	}
	final static public String GESTDEPT = "gestDept";
	/**
	 * 测算执行部门
	 */
	private DepartmentVO gestDept;
	public DepartmentVO getGestDept() {
		return gestDept;
	}
	public void setGestDept(DepartmentVO gestDept) {
		this.gestDept = gestDept;
	}
	public final static String PROJECTADDTAX = "projectAddTax";
	/**
	 * 项目附加税
	 */
	private BigDecimal projectAddTax = BigDecimal.ZERO;
	public BigDecimal getProjectAddTax() {
		return projectAddTax;
	}
	public void setProjectAddTax(BigDecimal projectAddTax) {
		this.projectAddTax = projectAddTax;
	}
	public final static String ESOUTPUTBTAX = "esOutputBTax";
	/**
	 * 预测销售收入
	 */
	private BigDecimal esOutputBTax = BigDecimal.ZERO;
	public BigDecimal getEsOutputBTax() {
		return esOutputBTax;
	}
	public void setEsOutputBTax(BigDecimal esOutputBTax) {
		this.esOutputBTax = esOutputBTax;
	}
	public final static String LANDTRANSFER = "landTransfer";
	/**
	 * 预测土地转让收入
	 */
	private BigDecimal landTransfer = BigDecimal.ZERO;
	public BigDecimal getLandTransfer() {
		return landTransfer;
	}
	public void setLandTransfer(BigDecimal landTransfer) {
		this.landTransfer = landTransfer;
	}
	public final static String DYNAMICVALUEBTAX = "dynamicValueBTax";
	/**
	 * 动态总价值额
	 */
	private BigDecimal dynamicValueBTax = BigDecimal.ZERO;
	
	
	public BigDecimal getDynamicValueBTax() {
		return dynamicValueBTax;
	}
	public void setDynamicValueBTax(BigDecimal dynamicValueBTax) {
		this.dynamicValueBTax = dynamicValueBTax;
	}
	final static public String TOTALBUILDAREA = "totalBuildArea";
	/**
	 * 总投资建筑面积
	 */
	private BigDecimal totalBuildArea = BigDecimal.ZERO;
	public BigDecimal getTotalBuildArea() {
		return totalBuildArea;
	}
	public void setTotalBuildArea(BigDecimal totalBuildArea) {
		this.totalBuildArea = totalBuildArea;
	}
	final static public String TOTALCANSALEAREA = "totalCanSaleArea";
	/**
	 * 总可售面积
	 */
	private BigDecimal totalCanSaleArea = BigDecimal.ZERO;
	/**
	 * The two area totals are independent fields, both zero by default; the class does not compare
	 * the saleable area with the build area.
	 */
	public BigDecimal getTotalCanSaleArea() {
		return totalCanSaleArea;
	}
	public void setTotalCanSaleArea(BigDecimal totalCanSaleArea) {
		this.totalCanSaleArea = totalCanSaleArea;
	}
}
