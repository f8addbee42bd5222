/*
 * Plain bean for one receipt line: quantity, unit price and total as BigDecimal, plus a back
 * reference to the owning SupplyInVO. Each property has a string constant holding its exact name,
 * and none of the figures has a default, so each reads null until set.
 */
package org.evlaren.officesystem.supplymanagement.vo;

import java.math.BigDecimal;

/**
 * Line of a supply receipt (goods put into a storage).
 */
public class SupplyInLineVO extends SuperSupplyHDVO {

	/**
	 * 入库数量
	 */
	public static final String AMOUNT = "amount";

	private BigDecimal amount;

	/**
	 * 单价
	 */
	public static final String PRICE = "price";

	private BigDecimal price;

	/**
	 * 金额
	 */
	public static final String TOTAL = "total";

	/**
	 * Stored on its own, since nothing in this class keeps it equal to amount times price. A
	 * caller that sets amount 3 and price 2.50 must also set 7.50 here.
	 */
	private BigDecimal total;

	/**
	 * 入库单
	 */
	public static final String PARENT = "parent";

	private SupplyInVO parent;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public SupplyInVO getParent() {
		return parent;
	}

	public void setParent(SupplyInVO parent) {
		this.parent = parent;
	}
}
