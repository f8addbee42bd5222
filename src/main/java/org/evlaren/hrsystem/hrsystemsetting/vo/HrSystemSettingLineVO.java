/*
 * Describes one bracket row of a progressive table: its level, lower and upper bounds, rate and
 * deducted amount, with a back-reference to the owning HRSystemSettingVO. Rows sort by level alone
 * through compareTo.
 */
package org.evlaren.hrsystem.hrsystemsetting.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 薪资计算子表页面 <p>
 * 
 */
public class HrSystemSettingLineVO extends GeneralHdDetailVO implements Comparable{

	/** 累进阶数 */
	public static final String LEVEL = "level";
	private int level;
	
	/** 区间下限 */
	public static final String LOW = "low";
	private BigDecimal low;
	
	@Override
	public int compareTo(Object object) {
		// Casts without a check, so an argument of another type throws ClassCastException and null
		// throws NullPointerException.
		HrSystemSettingLineVO hr=(HrSystemSettingLineVO)object;
		// Compares explicitly instead of subtracting levels, so extreme values cannot overflow;
		// level 2 against 5 returns -1, and two rows both at level 3 return 0 whatever their
		// bounds.
		if(this.getLevel()>hr.getLevel()){
			return 1;
		}else if(this.getLevel()<hr.getLevel()){
			return -1;
		}else{
			return 0;
		}
	}

	/** 税率 */
	public static final String TAXRATE = "taxRate";
	private int taxRate;

	/** 区间上限 */
	public static final String TOP = "top";
	private BigDecimal top;

	/** 速算增额 */
	public static final String DEDUCTED = "deducted";
	private BigDecimal deducted;
	
	

	

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public BigDecimal getLow() {
		return low;
	}

	public void setLow(BigDecimal low) {
		this.low = low;
	}

	public int getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(int taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTop() {
		return top;
	}

	public void setTop(BigDecimal top) {
		this.top = top;
	}

	public BigDecimal getDeducted() {
		return deducted;
	}

	public void setDeducted(BigDecimal deducted) {
		this.deducted = deducted;
	}

	/* 此处添加非数据库字段的get/set方法 */

	private HRSystemSettingVO parent;
	public HRSystemSettingVO getParent() {
		return parent;
	}
	public void setParent(HRSystemSettingVO parent) {
		this.parent = parent;
	}
	
}
