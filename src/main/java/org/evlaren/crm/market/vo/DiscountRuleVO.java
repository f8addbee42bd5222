package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.groupmanagement.groupdata.vo.DiscountTypeVO;

/**
 * 折扣规则
 * 
 * @see org.evlaren.crm.market.vo.DiscountRuleVO
 */
public class DiscountRuleVO extends PHdBasicDataVO {

	/**
	 * Both short codes default to -1, which lets "not chosen" be told apart from a real code,
	 * since a primitive cannot be null.
	 */
	public static final String PARAMETER =  "parameter";
	/** 
	 * 制单方式
	 */
	private short parameter = -1;

	/**
	 * The method code selects which of the line collections below carries the per-item discounts,
	 * and nothing here stops the other collections from also holding lines.
	 */
	public static final String METHOD =  "method";
	/** 
	 * 按单元做折扣（DiscountRuleRoomLine）--按单元做折扣;
	 * 按单元类型做折扣(DiscountRuleHouseKindLine)--按单元类型做折扣;
	 * 按微缩图编号做折扣(DiscountRuleBuildingLine)--按微缩图编号做折扣;
	 * 按户形做折扣(DiscountRuleHouseModelLine)--按户形做折扣;
	 * 按朝向做折扣(DiscountRuleOrientationLine)--按朝向做折扣;
	 * 按视野做折扣(DiscountRuleSightLine)--按视野做折扣;
	 * 按付款方式做折扣(DiscountRulePaymentModeLine)--按付款方式做折扣;
	 */
	private short method  = -1;

	/**
	 * This rule-level rate and amount sit beside the per-line values, and this class does not
	 * decide which one takes precedence.
	 */
	public static final String DISCOUNTRATE = "discountRate";
	/** 
	 * 折扣率
	 */
	private BigDecimal discountRate;
	
	/**
	 * Begin and end dates are java.sql.Date, which holds only a day. Nothing here checks that
	 * begin comes before end or that either one is set.
	 */
	public static final String BEGINDATE = "beginDate";
	/** 
	 * 起始日期
	 */
	private Date beginDate ;
	
	public static final String ENDDATE = "endDate";
	/** 
	 * 截止日期
	 */
	private Date endDate ;
	
	public static final String DISCOUNTTYPE = "discountType";
	/** 
	 * 折扣区间
	 */
	private DiscountTypeVO discountType ;
	
	public static final String DISCOUNTAMOUNT = "discountAmount";
	/** 
	 * 折扣额
	 */
	private BigDecimal discountAmount;

	/**
	 * Line collections are stored in the superclass under string keys, so each key must match the
	 * property name used elsewhere.
	 */
	public Collection getDiscountRuleRoomLine() {
		return super.getLine("discountRuleRoomLine");
	}

	public void setDiscountRuleRoomLine(Collection discountRuleRoomLine) {
		super.setLine("discountRuleRoomLine", discountRuleRoomLine);
	}


	/**
	 * No-argument constructor is needed so the framework can instantiate the rule.
	 */
	public DiscountRuleVO() {
		super();
	}
	
	/**
	 * 制单方式 getter
	 * 
	 * @return
	 */
	public short getParameter() {
		return this.parameter;
	}
	
	/**
	 * 制单方式 setter
	 * 
	 * @param parameter 
	 */
	public void setParameter(short parameter) {
		this.parameter = parameter;
	}
	
	/**
	 * 按单元做折扣（DiscountRuleRoomLine）--按单元做折扣; 按单元类型做折扣(DiscountRuleHouseKindLine)--按单元类型做折扣; 按微缩图编号做折扣(DiscountRuleBuildingLine)--按微缩图编号做折扣; 按户形做折扣(DiscountRuleHouseModelLine)--按户形做折扣; 按朝向做折扣(DiscountRuleOrientationLine)--按朝向做折扣; 按视野做折扣(DiscountRuleSightLine)--按视野做折扣; 按付款方式做折扣(DiscountRulePaymentModeLine)--按付款方式做折扣 getter
	 * 
	 * @return
	 */
	public short getMethod() {
		return this.method;
	}
	
	/**
	 * 按单元做折扣（DiscountRuleRoomLine）--按单元做折扣; 按单元类型做折扣(DiscountRuleHouseKindLine)--按单元类型做折扣; 按微缩图编号做折扣(DiscountRuleBuildingLine)--按微缩图编号做折扣; 按户形做折扣(DiscountRuleHouseModelLine)--按户形做折扣; 按朝向做折扣(DiscountRuleOrientationLine)--按朝向做折扣; 按视野做折扣(DiscountRuleSightLine)--按视野做折扣; 按付款方式做折扣(DiscountRulePaymentModeLine)--按付款方式做折扣 setter
	 * 
	 * @param method 
	 */
	public void setMethod(short method) {
		this.method = method;
	}
	
	/**
	 * 折扣率 getter
	 * 
	 * @return
	 */
	public BigDecimal getDiscountRate() {
		return this.discountRate;
	}
	
	/**
	 * 折扣率 setter
	 * 
	 * @param discountRate 
	 */
	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}
	
	/**
	 * 起始日期 getter
	 * 
	 * @return
	 */
	public Date getBeginDate() {
		return this.beginDate;
	}
	
	/**
	 * 起始日期 setter
	 * 
	 * @param beginDate 
	 */
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}
	
	/**
	 * 截止日期 getter
	 * 
	 * @return
	 */
	public Date getEndDate() {
		return this.endDate;
	}
	
	/**
	 * 截止日期 setter
	 * 
	 * @param endDate 
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	/**
	 * 折扣区间 getter
	 * 
	 * @return
	 */
	public DiscountTypeVO getDiscountType() {
		return this.discountType;
	}
	
	/**
	 * 折扣区间 setter
	 * 
	 * @param discountType 
	 */
	public void setDiscountType(DiscountTypeVO discountType) {
		this.discountType = discountType;
	}
	
	/**
	 * 折扣额 getter
	 * 
	 * @return
	 */
	public BigDecimal getDiscountAmount() {
		return this.discountAmount;
	}
	
	/**
	 * 折扣额 setter
	 * 
	 * @param discountAmount 
	 */
	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	/**
	 * 折扣规则-按付款方式（折扣） getter
	 * 
	 * @return
	 */
	public Collection getDiscountRulePaymentModeLine() {
		// Raw Collection; elements are expected to be DiscountRulePaymentModeLineVO, but no type
		// check is made on the way in or out.
		return super.getLine("discountRulePaymentModeLine");
	}

	/**
	 * 折扣规则-按付款方式（折扣） setter
	 * 
	 * @param discountRulePaymentModeLine
	 */
	public void setDiscountRulePaymentModeLine(
			Collection discountRulePaymentModeLine) {
		// The collection is handed to the superclass as is, and the lines' parent fields are not
		// set here.
		super.setLine("discountRulePaymentModeLine",
				discountRulePaymentModeLine);
	}

	/**
	 * 折扣规则-按单元类型（折扣） getter
	 * 
	 * @return
	 */
	public Collection getDiscountRuleHouseKindLine() {
		// The house-kind line key is read and written through the generic line store; no typed
		// field exists for it.
		return super.getLine("discountRuleHouseKindLine");
	}

	/**
	 * 折扣规则-按单元类型（折扣） setter
	 * 
	 * @param discountRuleHouseKindLine
	 */
	public void setDiscountRuleHouseKindLine(
			Collection discountRuleHouseKindLine) {
		super.setLine("discountRuleHouseKindLine", discountRuleHouseKindLine);
	}

	/**
	 * 折扣规则明细-按微缩图编号（折扣） getter
	 * 
	 * @return
	 */
	public Collection getDiscountRuleBuildingLine() {
		// The building line key must be spelled the same in getter and setter, or the two will
		// address different collections.
		return super.getLine("discountRuleBuildingLine");
	}

	/**
	 * 折扣规则明细-按微缩图编号（折扣） setter
	 * 
	 * @param discountRuleBuildingLine
	 */
	public void setDiscountRuleBuildingLine(Collection discountRuleBuildingLine) {
		super.setLine("discountRuleBuildingLine", discountRuleBuildingLine);
	}

	/**
	 * 折扣规则-按户形（折扣） getter
	 * 
	 * @return
	 */
	public Collection getDiscountRuleHouseModelLine() {
		// Values pass through the superclass line store untouched.
		return super.getLine("discountRuleHouseModelLine");
	}

	/**
	 * 折扣规则-按户形（折扣） setter
	 * 
	 * @param discountRuleHouseModelLine
	 */
	public void setDiscountRuleHouseModelLine(
			Collection discountRuleHouseModelLine) {
		super.setLine("discountRuleHouseModelLine", discountRuleHouseModelLine);
	}

	/**
	 * 折扣规则-按朝向（折扣） getter
	 * 
	 * @return
	 */
	public Collection getDiscountRuleOrientationLine() {
		// Raw Collection; elements are expected to be DiscountRuleOrientationLineVO.
		return super.getLine("discountRuleOrientationLine");
	}

	/**
	 * 折扣规则-按朝向（折扣） setter
	 * 
	 * @param discountRuleOrientationLine
	 */
	public void setDiscountRuleOrientationLine(
			Collection discountRuleOrientationLine) {
		// The collection is stored as given, with no copy made and no parent link set.
		super.setLine("discountRuleOrientationLine",
				discountRuleOrientationLine);
	}

	/**
	 * 折扣规则-按视野（折扣） getter
	 * 
	 * @return
	 */
	public Collection getDiscountRuleSightLine() {
		return super.getLine("discountRuleSightLine");
	}

	/**
	 * 折扣规则-按视野（折扣） setter
	 * 
	 * @param discountRuleSightLine
	 */
	public void setDiscountRuleSightLine(Collection discountRuleSightLine) {
		// The key "discountRuleSightLine" must match the property name used by the mapping layer.
		super.setLine("discountRuleSightLine", discountRuleSightLine);
	}

}
