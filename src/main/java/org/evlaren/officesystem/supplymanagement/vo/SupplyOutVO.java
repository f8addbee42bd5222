/*
 * Header of a supply issue voucher, holding the issuing department and person, the pickup type and
 * the storage place, with its line records kept by the base voucher under the key supplyOutLine.
 */
package org.evlaren.officesystem.supplymanagement.vo;

import java.util.Collection;

import org.evlaren.officesystem.basedata.vo.ReceiveTypeVO;
import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * SupplyReleaseVO refers to a header of this type through its supplyApplication field.
 */
public class SupplyOutVO extends OAVoucherVO {
	/**
	 * 出库部门
	 */
	public static final String OUTDEP = "outDep";
	private DepartmentVO outDep;
	/**
	 * 出库人
	 */
	public static final String OUTUSER = "outUser";

	private StaffVO outUser;

	public static final String RECEIVETYPE = "receiveType";
	// 领料方式

	private ReceiveTypeVO receiveType;
	/**
	 * 出库仓库地址
	 */
	public static final String STORAGEADDR = "storageAddr";
	private SupplyStorageVO storageAddr;

	/**
	 * 用品领用申请子表
	 */
	public Collection getSupplyOutLine() {
		// The getter and the setter must use the same key string, or lines stored by one are not
		// found by the other.
		return super.getLine("supplyOutLine");
	}

	/**
	 * 用品领用申请子表
	 * 
	 * @param supplyOutLine
	 */
	public void setSupplyOutLine(Collection supplyOutLine) {
		setLine("supplyOutLine", supplyOutLine);
	}

	/**
	 * @return the outDep
	 */
	public DepartmentVO getOutDep() {
		return outDep;
	}

	/**
	 * @param outDep
	 *            the outDep to set
	 */
	public void setOutDep(DepartmentVO outDep) {
		this.outDep = outDep;
	}

	public StaffVO getOutUser() {
		return outUser;
	}

	public void setOutUser(StaffVO outUser) {
		this.outUser = outUser;
	}

	/**
	 * applyMan has no field of its own: it reads and writes outUser, so setting either one changes
	 * both.
	 */
	@Override
	public StaffVO getApplyMan() {
		return outUser;
	}

	@Override
	public void setApplyMan(StaffVO applyMan) {
		this.outUser = applyMan;
	}

	public ReceiveTypeVO getReceiveType() {
		return receiveType;
	}

	public void setReceiveType(ReceiveTypeVO receiveType) {
		this.receiveType = receiveType;
	}

	/**
	 * @return the storageAddr
	 */
	public SupplyStorageVO getStorageAddr() {
		return storageAddr;
	}

	/**
	 * @param storageAddr
	 *            the storageAddr to set
	 */
	public void setStorageAddr(SupplyStorageVO storageAddr) {
		this.storageAddr = storageAddr;
	}
}
