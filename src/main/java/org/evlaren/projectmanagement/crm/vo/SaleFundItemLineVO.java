/*
 * Band row of a SaleFundItemVO. SaleFundItemVO.getAmountMarkValue walks these rows in collection
 * order and returns the value of the first row whose skip mark picks an input that lies inside the
 * row's floor and upper bounds. The class itself only stores the fields.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class SaleFundItemLineVO extends HdBasicDataDetailVO {
	public static final String SALEFUNDITEMSKIPMARK = "saleFundItemSkipMark"; // 跳转基数
	/**
	 * Picks which input the band is tested against: 1 build area, 2 inner area, 3 contract, 4
	 * balance, 5 mortgage, 6 fund, 7 loan amount. The default -1 matches no case, so such a row is
	 * never selected.
	 */
	private short saleFundItemSkipMark = -1;
	
	public static final String FLOOR = "floor"; // 下限
	/**
	 * Exclusive lower bound. If it is null when the band lookup runs, the lookup writes -999999999
	 * into it permanently.
	 */
	private BigDecimal floor;
	
	public static final String UPPER = "upper"; // 上限
	/**
	 * Inclusive upper bound. If it is null when the band lookup runs, the lookup writes 999999999
	 * into it permanently.
	 */
	private BigDecimal upper;
	
	public static final String VALUE = "value"; //比例
	/**
	 * Returned as the amount parameter when this band matches. It may be null, and getAmountValue
	 * then yields zero.
	 */
	private BigDecimal value;
	
	private SaleFundItemVO parent;
	
    public static final String EXPLAIN = "explain"; //说明
    private String explain;
	
	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public short getSaleFundItemSkipMark() {
		return saleFundItemSkipMark;
	}

	public void setSaleFundItemSkipMark(short saleFundItemSkipMark) {
		this.saleFundItemSkipMark = saleFundItemSkipMark;
	}

	public BigDecimal getFloor() {
		return floor;
	}

	public void setFloor(BigDecimal floor) {
		this.floor = floor;
	}

	public BigDecimal getUpper() {
		return upper;
	}

	public void setUpper(BigDecimal upper) {
		this.upper = upper;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public SaleFundItemVO getParent() {
		return parent;
	}

	public void setParent(SaleFundItemVO parent) {
		this.parent = parent;
	}

}
