/*
 * Holds one stock record: a storage and a supply as references, with the quantity and the value as
 * BigDecimal.
 */
package org.evlaren.officesystem.supplymanagement.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * Stock of one supply in one storage.
 */
public class GoodsStockVO extends GeneralBasicDataVO {

	/**
	 * 存货地点
	 */
	public static final String STORAGEADDR = "storageAddr";

	/**
	 * storageAddr and supplyName hold whole VO references, not address or name text.
	 */
	private SupplyStorageVO storageAddr;

	/**
	 * 用品
	 */
	public static final String SUPPLYNAME = "supplyName";

	private SupplyVO supplyName;

	/**
	 * 库存数量
	 */
	public static final String AMOUNT = "amount";

	/**
	 * amount and total are set independently. Nothing here derives total from amount or keeps
	 * either non-negative, and both stay null until set.
	 */
	private BigDecimal amount;

	/**
	 * 库存金额
	 */
	public static final String TOTAL = "total";

	private BigDecimal total;

	public SupplyStorageVO getStorageAddr() {
		return storageAddr;
	}

	public void setStorageAddr(SupplyStorageVO storageAddr) {
		this.storageAddr = storageAddr;
	}

	public SupplyVO getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(SupplyVO supplyName) {
		this.supplyName = supplyName;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}
}
