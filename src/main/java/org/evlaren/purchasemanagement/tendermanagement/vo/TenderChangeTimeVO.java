/*
 * Carries the data for changing a tender's end time, as a voucher extending PHDVoucherVO. It holds
 * the purchase programme, the previous and new end times, a file reference, a valid time and a
 * version counter, all exposed through plain getters and setters with no checks.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Timestamp;

import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class TenderChangeTimeVO extends PHDVoucherVO {
	/**
	 * Each public String constant holds the exact name of the field below it.
	 */
	public static final String PURCHASEPROGRAMME = "purchaseProgramme";
	private org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO purchaseProgramme;
	public static final String VERSION ="version";
	/**
	 * Starts at 1 rather than the int default of 0.
	 */
	private int  version = 1;
	public static final String OLDTENDERENDTIME = "oldtenderEndTime";
	/**
	 * Previous end time, kept next to tenderEndTime so both values travel together; neither setter
	 * compares them.
	 */
	private Timestamp oldtenderEndTime;
	public static final String TENDERENDTIME = "tenderEndTime";
	private Timestamp tenderEndTime;
	public static final String FILE = "file";
	private String file;
	/**
	 * Unlike the other fields, validTime has no matching name constant.
	 */
	private Timestamp validTime;
	
	
	public Timestamp getOldtenderEndTime() {
		return oldtenderEndTime;
	}
	public void setOldtenderEndTime(Timestamp oldtenderEndTime) {
		this.oldtenderEndTime = oldtenderEndTime;
	}
	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public Timestamp getTenderEndTime() {
		return tenderEndTime;
	}
	public void setTenderEndTime(Timestamp tenderEndTime) {
		this.tenderEndTime = tenderEndTime;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public Timestamp getValidTime() {
		return validTime;
	}
	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}
	
	
	
}
