/*
 * Header of a room change voucher. It holds seven boolean switches that describe what the change
 * adjusts and what it should update, and it keeps the collection of change rows in the inherited
 * line storage. The switches default to false and are plain fields with no checks between them,
 * so, for example, updateContractByInnerArea can be true while updateContract is false.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

public class RoomChangeVO extends PHDVoucherVO {

	/**
	 * 面积调整
	 */
	public static final String AREACHANGE = "areaChange";
	private boolean areaChange;

	/**
	 * 价格调整
	 */
	public static final String PRICECHANGE = "priceChange";
	private boolean priceChange;

	/**
	 * 更新报价单
	 */
	public static final String UPDATEQUOTATION = "updateQuotation";
	private boolean updateQuotation;

	/**
	 * 更新合同
	 */
	public static final String UPDATECONTRACT = "updateContract";
	private boolean updateContract;
	
	/**
	 * 按文件更新
	 */
	public static final String UPDATEBYFILE = "updateByFile";
	private boolean updateByFile;
	
	/**
	 * 按套内面积更新合同
	 */
	public static final String UPDATECONTRACTBYINNERAREA = "updateContractByInnerArea";
	private boolean updateContractByInnerArea;
	
	/**
	 * 更新单价
	 */
	public static final String UPDATEUNITPRICE = "updateUnitPrice";
	private boolean updateUnitPrice;

	
	/**
	 * Reads the inherited line store under the key "roomChangeLine", and the setter writes under
	 * the same key; renaming one key without the other would make reads and writes use different
	 * entries. The collection is raw, so callers cast its elements themselves.
	 */
	public Collection getRoomChangeLine() {
		return super.getLine("roomChangeLine");
	}

	public void setRoomChangeLine(Collection roomChangeLine) {
		setLine("roomChangeLine", roomChangeLine);
	}

	public boolean isAreaChange() {
		return areaChange;
	}

	public void setAreaChange(boolean areaChange) {
		this.areaChange = areaChange;
	}

	public boolean isPriceChange() {
		return priceChange;
	}

	public void setPriceChange(boolean priceChange) {
		this.priceChange = priceChange;
	}

	public boolean isUpdateQuotation() {
		return updateQuotation;
	}

	public void setUpdateQuotation(boolean updateQuotation) {
		this.updateQuotation = updateQuotation;
	}

	public boolean isUpdateContract() {
		return updateContract;
	}

	public void setUpdateContract(boolean updateContract) {
		this.updateContract = updateContract;
	}

	public boolean isUpdateByFile() {
		return updateByFile;
	}

	public void setUpdateByFile(boolean updateByFile) {
		this.updateByFile = updateByFile;
	}

	public boolean isUpdateContractByInnerArea() {
		return updateContractByInnerArea;
	}

	public void setUpdateContractByInnerArea(boolean updateContractByInnerArea) {
		this.updateContractByInnerArea = updateContractByInnerArea;
	}

	public boolean isUpdateUnitPrice() {
		return updateUnitPrice;
	}

	public void setUpdateUnitPrice(boolean updateUnitPrice) {
		this.updateUnitPrice = updateUnitPrice;
	}

}
