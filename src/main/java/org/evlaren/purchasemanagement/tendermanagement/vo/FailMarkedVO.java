/*
 * Carries a failed-bid voucher's purchase programme and version number through plain getters and
 * setters, and each public constant spells the matching field's property name.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

/**
 * 流标
 */
public class FailMarkedVO extends PHDVoucherVO {

	/**
	 * 采购方案
	 */
	public static final String PURCHASEPROGRAMME = "purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;

	/**
	 * 版本号
	 */
	public static final String VERSION = "version";
	/**
	 * As a primitive int, the version reads 0 until it is set and is never null.
	 */
	private int version;

	/**
	 * 采购方案
	 */
	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	/**
	 * 采购方案
	 * @param purchaseProgramme
	 */
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

	/**
	 * 版本号
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * 版本号
	 * @param version
	 */
	public void setVersion(int version) {
		this.version = version;
	}
}
