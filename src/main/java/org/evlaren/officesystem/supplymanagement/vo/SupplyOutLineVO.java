/*
 * Holds one line of a SupplyOutVO voucher: the storage place, the issued amount, a status, and the
 * received, unreceived and used quantities. These sit on top of the supply name, type, unit and
 * origin inherited from SuperSupplyHDVO. Each string constant gives the property name of the field
 * below it. The line keeps a reference back to its header voucher.
 */
package org.evlaren.officesystem.supplymanagement.vo;

import java.math.BigDecimal;

public class SupplyOutLineVO extends SuperSupplyHDVO {
	/**
	 * 存货地点
	 */
	public static final String STORAGEADDR = "storageAddr";
	private SupplyStorageVO storageAddr;
	/**
	 * 出库数量
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	/**
	 * 出库状态
	 */
	public static final String SUPPLYOUTSTATUS = "supplyOutStatus";
	/**
	 * Starts at -1, so a line whose status was never set is told apart from one set to 0.
	 */
	private short supplyOutStatus = -1;
	/**
	 * Back reference to the header voucher; unlike the other fields it has no name constant.
	 */
	private SupplyOutVO parent;
    /**
     * 领用数量
     */
    public static final String RECEIVENUM = "receiveNum";

	private BigDecimal receiveNum;

    public static final String UNRECEIVENUM = "unReceiveNum";

	private BigDecimal unReceiveNum;

	public BigDecimal getUnReceiveNum() {
		return unReceiveNum;
	}

	public void setUnReceiveNum(BigDecimal unReceiveNum) {
		this.unReceiveNum = unReceiveNum;
	}

	/**
	 * @return the receiveNum
	 */
	public BigDecimal getReceiveNum() {
		return receiveNum;
	}

	/**
	 * @param receiveNum
	 *            the receiveNum to set
	 */
	public void setReceiveNum(BigDecimal receiveNum) {
		this.receiveNum = receiveNum;
	}

	/**
	 * 规格型号
	 */
	public static final String SPECIFICATION = "specification";
	/**
	 * Hides the private field of the same name in SuperSupplyHDVO; the accessors below override
	 * the inherited ones, so calls through either type read and write this field.
	 */
	private String specification;
	/**
	 * @return the specification
	 */
	public String getSpecification() {
		return specification;
	}

	/**
	 * @param specification
	 *            the specification to set
	 */
	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public SupplyStorageVO getStorageAddr() {
		return storageAddr;
	}

	public void setStorageAddr(SupplyStorageVO storageAddr) {
		this.storageAddr = storageAddr;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public short getSupplyOutStatus() {
		return supplyOutStatus;
	}

	public void setSupplyOutStatus(short supplyOutStatus) {
		this.supplyOutStatus = supplyOutStatus;
	}

	public SupplyOutVO getParent() {
		return parent;
	}

	public void setParent(SupplyOutVO parent) {
		this.parent = parent;
	}

	/**
	 * 使用数量
	 */
	public static final String USEDNUM = "usedNum";
	private BigDecimal usedNum;

	public BigDecimal getUsedNum() {
		return usedNum;
	}

	public void setUsedNum(BigDecimal usedNum) {
		this.usedNum = usedNum;
	}
}
