/*
 * Acts as the header of a trial-balance pricing scheme: it holds the project, scheme name, pricing
 * settings, stored price ranges and a set of buildings. It reaches six kinds of detail rows
 * through the inherited getLine and setLine, each keyed by a fixed string. Header fields are plain
 * values, the row collections live in the superclass under those keys, and each row type keeps its
 * own parent field. Short settings start at -1 so an unset choice can be told apart from a real
 * code such as 0.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 试算平衡信息 
 */
public class TrialBalanceVO extends PHDVoucherVO {
	
	//项目
	public static final String PROJECT ="project";
	private ProjectVO project;
	//试算平衡楼栋信息
	public static final String TRIALBALANCEBUILDINGS = "trialBalanceBuildings";
	/**
	 * Raw Set with no element type, so elements are not checked on insert and readers must cast;
	 * it stays null until setTrialBalanceBuildings is called and is separate from the
	 * trialBalanceLine rows held by the superclass.
	 */
	private Set trialBalanceBuildings;
	//方案名称
	public static final String SOLUTIONNAME ="solutionName";
	private String solutionName;
	//选择计价方式
	public static final String PRICETYPE ="priceType";
	/**
	 * -1 marks no price type chosen yet; the field is a primitive short, so the getter never
	 * returns null and callers test for -1 instead.
	 */
	private short priceType = -1;
	//币别
	public static final String CURRENCY ="currency";
	private CurrencyVO currency;
	//单位类型
	public static final String UNITPRICETYPE ="unitPriceType";
	/**
	 * Same -1 convention as priceType: a new object returns -1 from getUnitPriceType until the
	 * setter stores a code.
	 */
	private short unitPriceType = -1;
	//取整类型
	public static final String ROUNDINGTYPE ="roundingType";
	/**
	 * Rounding type also starts at -1 and keeps it until setRoundingType is called.
	 */
	private short roundingType = -1;
	//基准价格
	public static final String BASEPRICE ="basePrice";
	private BigDecimal basePrice;
	//取价精度
	public static final String PRICEPRECISION ="pricePrecision";
	/**
	 * Starts at -1. If an unset -1 reached BigDecimal.setScale it would not fail but round to
	 * tens, e.g. 1234.5 with HALF_UP becomes 1.23E+3, so test for -1 before using it as a scale.
	 */
	private short pricePrecision = -1;
	//计算精度
	public static final String AMOUNTPRECISION ="amountPrecision";
	/**
	 * Follows the same -1 unset rule as pricePrecision.
	 */
	private short amountPrecision = -1;
	//参考合同价格
	public static final String REFERENCECONTRACTPRICE ="referenceContractPrice";
	/**
	 * Primitive booleans default to false, so both flags read false until their setters are
	 * called.
	 */
	private boolean referenceContractPrice;
	//形成报价
	public static final String CREATEQUOTATION ="createQuotation";
	private boolean createQuotation;
	//建筑均价
	public static final String BUILDAVERAGEPRICE ="buildAveragePrice";
	/**
	 * The six average, minimum and maximum price fields are only stored here; nothing in this
	 * class computes them from the rows, and each is null until set.
	 */
	private BigDecimal buildAveragePrice;
	//建筑最小价
	public static final String BUILDMINPRICE ="buildMinPrice";
	private BigDecimal buildMinPrice;
	//套内均价
	public static final String INNERAVERAGEPRICE ="innerAveragePrice";
	private BigDecimal innerAveragePrice;
	//建筑最大价
	public static final String BUILDMAXPRICE ="buildMaxPrice";
	private BigDecimal buildMaxPrice;
	//套内最大价
	public static final String INNERMAXPRICE ="innerMaxPrice";
	private BigDecimal innerMaxPrice;
	//套内最小价
	public static final String INNERMINPRICE ="innerMinPrice";
	private BigDecimal innerMinPrice;
	//尾数调整
	public static final String TRAILAMOUNT ="trailAmount";
	private BigDecimal trailAmount;
	//计算方式
	public static final String METHOD ="method";
	/**
	 * Uses the same -1 unset marker as the other short settings.
	 */
	private short method = -1;
	
	/**
	 * 楼栋信息行
	 */
	public Collection getTrialBalanceLine() {
		// Reads the collection the superclass keeps under the key trialBalanceLine; getter and
		// setter must use the identical key string, or rows written by one are not found by the
		// other.
		return super.getLine("trialBalanceLine");
	}

	public void setTrialBalanceLine(Collection trialBalanceLine) {
	    setLine("trialBalanceLine", trialBalanceLine);
	}
	
	/**
	 * 楼层修正行
	 */
	public Collection getTrialBalanceFloorLine() {
		// Each key string is the property name without get or set, e.g. getTrialBalanceFloorLine
		// uses trialBalanceFloorLine.
		return super.getLine("trialBalanceFloorLine");
	}

	public void setTrialBalanceFloorLine(Collection trialBalanceFloorLine) {
	    setLine("trialBalanceFloorLine", trialBalanceFloorLine);
	}
	
	/**
	 * 户型修正行
	 */
	public Collection getTrialBalanceRoomModelLine() {
		return super.getLine("trialBalanceRoomModelLine");
	}

	public void setTrialBalanceRoomModelLine(Collection trialBalanceRoomModelLine) {
	    setLine("trialBalanceRoomModelLine", trialBalanceRoomModelLine);
	}
	/**
	 * 朝向修正行
	 */
	public Collection getTrialBalanceOrientationLine() {
		return super.getLine("trialBalanceOrientationLine");
	}

	public void setTrialBalanceOrientationLine(Collection trialBalanceOrientationLine) {
	    setLine("trialBalanceOrientationLine", trialBalanceOrientationLine);
	}
	
	/**
	 * 景观修正行
	 */
	public Collection getTrialBalanceSightLine() {
		return super.getLine("trialBalanceSightLine");
	}

	public void setTrialBalanceSightLine(Collection trialBalanceSightLine) {
	    setLine("trialBalanceSightLine", trialBalanceSightLine);
	}
	
	/**
	 * 特殊修正行
	 */
	public Collection getTrialBalanceSpecialRoomLine() {
		return super.getLine("trialBalanceSpecialRoomLine");
	}

	public void setTrialBalanceSpecialRoomLine(Collection trialBalanceSpecialRoomLine) {
	    setLine("trialBalanceSpecialRoomLine", trialBalanceSpecialRoomLine);
	}
	
	
	/**
	 * Overrides the inherited getProject, so a caller holding this object as a PHDVoucherVO reads
	 * this class's own project field.
	 */
	@Override
	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * Returns the stored Set itself, so changes a caller makes to it change this header.
	 */
	public Set getTrialBalanceBuildings() {
		return trialBalanceBuildings;
	}

	public void setTrialBalanceBuildings(Set trialBalanceBuildings) {
		this.trialBalanceBuildings = trialBalanceBuildings;
	}

	public String getSolutionName() {
		return solutionName;
	}
	public void setSolutionName(String solutionName) {
		this.solutionName = solutionName;
	}
	public short getPriceType() {
		return priceType;
	}
	public void setPriceType(short priceType) {
		this.priceType = priceType;
	}
	public CurrencyVO getCurrency() {
		return currency;
	}
	public void setCurrency(CurrencyVO currency) {
		this.currency = currency;
	}
	public short getUnitPriceType() {
		return unitPriceType;
	}
	public void setUnitPriceType(short unitPriceType) {
		this.unitPriceType = unitPriceType;
	}
	public short getRoundingType() {
		return roundingType;
	}
	public void setRoundingType(short roundingType) {
		this.roundingType = roundingType;
	}
	public BigDecimal getBasePrice() {
		return basePrice;
	}
	public void setBasePrice(BigDecimal basePrice) {
		this.basePrice = basePrice;
	}
	public short getPricePrecision() {
		return pricePrecision;
	}
	public void setPricePrecision(short pricePrecision) {
		this.pricePrecision = pricePrecision;
	}
	public short getAmountPrecision() {
		return amountPrecision;
	}
	public void setAmountPrecision(short amountPrecision) {
		this.amountPrecision = amountPrecision;
	}
	public boolean isReferenceContractPrice() {
		return referenceContractPrice;
	}
	public void setReferenceContractPrice(boolean referenceContractPrice) {
		this.referenceContractPrice = referenceContractPrice;
	}
	public boolean isCreateQuotation() {
		return createQuotation;
	}
	public void setCreateQuotation(boolean createQuotation) {
		this.createQuotation = createQuotation;
	}
	public BigDecimal getBuildAveragePrice() {
		return buildAveragePrice;
	}
	public void setBuildAveragePrice(BigDecimal buildAveragePrice) {
		this.buildAveragePrice = buildAveragePrice;
	}
	public BigDecimal getBuildMinPrice() {
		return buildMinPrice;
	}
	public void setBuildMinPrice(BigDecimal buildMinPrice) {
		this.buildMinPrice = buildMinPrice;
	}
	public BigDecimal getInnerAveragePrice() {
		return innerAveragePrice;
	}
	public void setInnerAveragePrice(BigDecimal innerAveragePrice) {
		this.innerAveragePrice = innerAveragePrice;
	}
	public BigDecimal getBuildMaxPrice() {
		return buildMaxPrice;
	}
	public void setBuildMaxPrice(BigDecimal buildMaxPrice) {
		this.buildMaxPrice = buildMaxPrice;
	}
	public BigDecimal getInnerMaxPrice() {
		return innerMaxPrice;
	}
	public void setInnerMaxPrice(BigDecimal innerMaxPrice) {
		this.innerMaxPrice = innerMaxPrice;
	}
	public BigDecimal getInnerMinPrice() {
		return innerMinPrice;
	}
	public void setInnerMinPrice(BigDecimal innerMinPrice) {
		this.innerMinPrice = innerMinPrice;
	}
	public BigDecimal getTrailAmount() {
		return trailAmount;
	}
	public void setTrailAmount(BigDecimal trailAmount) {
		this.trailAmount = trailAmount;
	}
	public short getMethod() {
		return method;
	}
	public void setMethod(short method) {
		this.method = method;
	}
	
 
}
