/*
 * Holds one answer record tied to a purchase plan: a file string, a version number, a validity
 * Timestamp and a sended string, each stored and returned as given.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class TenderAnswerVO extends PHDVoucherVO{
	
	//加入邀标供应商标
	public static final String FILE="file";
	private String file;
	
	//当前的版本号
	public static final String VERSION="version";
	/**
	 * Primitive int with no initialiser, so it starts at 0, unlike the version fields in
	 * ProviderTenderVO and SendMarkedVO, which start at 1.
	 */
	private int version;

	//所属采购计划
	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;

	private java.sql.Timestamp validTime;

	public java.sql.Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(java.sql.Timestamp validTime) {
		this.validTime = validTime;
	}

	/**
	 * A plain String with no name constant; this class does not restrict it to any set of values.
	 */
	private String sended;

	public String getSended() {
		return sended;
	}

	public void setSended(String sended) {
		this.sended = sended;
	}
	
	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

}
