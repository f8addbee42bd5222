/*
 * Carries one record of a project's target profit calculation as a plain data object on
 * PHDVoucherVO, with the same layout as the dynamic profit register but target figures, an added
 * forecastDate and no equity proportion. Its two line collections live in the superclass under
 * fixed string keys passed to getLine and setLine. Every scalar field has a public constant
 * spelling its exact name, and each BigDecimal starts at zero. Nothing is computed or checked, so
 * callers must set the profits and rates consistently themselves.
 */
package org.evlaren.costmanagement.basedata.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class ProjectTargetProfitRegisterVO extends PHDVoucherVO{

	/**
	 * Reads the collection stored in the superclass under targetIncomeSummaryLine; the setter must
	 * use the identical key for the two to meet.
	 */
	public Collection getTargetIncomeSummaryLine() {
		return super.getLine("targetIncomeSummaryLine");
	}
	public void setTargetIncomeSummaryLine(Collection targetIncomeSummaryLine) {
		super.setLine("targetIncomeSummaryLine", targetIncomeSummaryLine);
	}
	/**
	 * Same pattern for targetOutputSummaryLine; a misspelt key in either accessor would silently
	 * address a different entry.
	 */
	public Collection getTargetOutputSummaryLine() {
		return super.getLine("targetOutputSummaryLine");
	}
	public void setTargetOutputSummaryLine(Collection targetOutputSummaryLine) {
		super.setLine("targetOutputSummaryLine", targetOutputSummaryLine);
	}

	/**
	 * The constant's value equals the field name forecastDate, as with every constant in this
	 * class.
	 */
	public final static String FORECASTDATE = "forecastDate";
	/**
	 * 预测日期
	 */
	private Date forecastDate;
	
	
	/**
	 * Returns a java.sql.Date, null until set; gestDate below has the same type, written fully
	 * qualified.
	 */
	public Date getForecastDate() {
		return forecastDate;
	}
	public void setForecastDate(Date forecastDate) {
		this.forecastDate = forecastDate;
	}
	public final static String MEASURINGPHASE = "measuringPhase";
	/**
	 * 测算阶段
	 */
	private MeasuringPhaseVO measuringPhase;
	
	
	public MeasuringPhaseVO getMeasuringPhase() {
		return measuringPhase;
	}
	public void setMeasuringPhase(MeasuringPhaseVO measuringPhase) {
		this.measuringPhase = measuringPhase;
	}
	public final static String INCOMEOUTOFBUSINESS = "incomeOutOfBusiness";
	/**
	 * 其他业务收入
	 */
	private BigDecimal incomeOutOfBusiness = BigDecimal.ZERO;
	
	
	/**
	 * Starts at BigDecimal.ZERO like every BigDecimal here, so an unfilled record reads zero; the
	 * setter stores null if given null.
	 */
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
	public final static String TARGETPROFIT = "targetProfit";
	/**
	 * 目标利润总额
	 */
	private BigDecimal targetProfit = BigDecimal.ZERO;
	
	
	/**
	 * Not derived from income, tax or value fields; it holds whatever was last set.
	 */
	public BigDecimal getTargetProfit() {
		return targetProfit;
	}
	public void setTargetProfit(BigDecimal targetProfit) {
		this.targetProfit = targetProfit;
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
	public final static String TARGETNETPROFIT = "targetNetProfit";
	/**
	 * 目标净利润
	 */
	private BigDecimal targetNetProfit = BigDecimal.ZERO;
	
	
	/**
	 * Independent of targetProfit and incomeTax in this class; the net figure agrees with them
	 * only if the caller sets it that way.
	 */
	public BigDecimal getTargetNetProfit() {
		return targetNetProfit;
	}
	public void setTargetNetProfit(BigDecimal targetNetProfit) {
		this.targetNetProfit = targetNetProfit;
	}
	final static public String GESTDATE = "gestDate";
	/**
	 * 测算截至日期
	 */
	private java.sql.Date gestDate;
	/**
	 * Returns null until set, unlike the BigDecimal fields, since this reference has no initial
	 * value.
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
	/**
	 * The department reference is kept as passed and is null until set.
	 */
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
	public final static String TARGETVALUEBEFORETAX = "targetValueBeforeTax";
	/**
	 * 目标总价值额
	 */
	private BigDecimal targetValueBeforeTax = BigDecimal.ZERO;
	/**
	 * Stored separately from targetTotalOutputBTax and landTransfer; no sum of them is formed
	 * here.
	 */
	public BigDecimal getTargetValueBeforeTax() {
		return targetValueBeforeTax;
	}
	public void setTargetValueBeforeTax(BigDecimal targetValueBeforeTax) {
		this.targetValueBeforeTax = targetValueBeforeTax;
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
	public final static String TARGETTOTALOUTPUTBTAX = "targetTotalOutputBTax";
	/**
	 * 预测销售收入
	 */
	private BigDecimal targetTotalOutputBTax = BigDecimal.ZERO;
	public BigDecimal getTargetTotalOutputBTax() {
		return targetTotalOutputBTax;
	}
	public void setTargetTotalOutputBTax(BigDecimal targetTotalOutputBTax) {
		this.targetTotalOutputBTax = targetTotalOutputBTax;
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
	 * Both area totals default to zero and are set independently; the class does not compare them.
	 */
	public BigDecimal getTotalCanSaleArea() {
		return totalCanSaleArea;
	}
	public void setTotalCanSaleArea(BigDecimal totalCanSaleArea) {
		this.totalCanSaleArea = totalCanSaleArea;
	}
}
