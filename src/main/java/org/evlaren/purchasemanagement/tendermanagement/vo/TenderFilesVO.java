/*
 * Holds a voucher linked to one purchase programme together with a validity timestamp; both are
 * plain stored properties with no derived values or checks.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Timestamp;

import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class TenderFilesVO extends PHDVoucherVO{
	
	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;

	private Timestamp validTime;

	
	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

	
	public Timestamp getValidTime() {
		return validTime;
	}

	
	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}

	
	
}
