/*
 * Records a negotiation for one purchase programme: provider, file reference, version, validity
 * time and a collection of negotiation-result lines. Scalar accessors store and return fields as
 * they are. The lines live in the superclass under a string key that the getter and setter share.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class TenderNegotiationVO extends PHDVoucherVO {
	/**
	 * 版本号
	 */
	public static final String VERSION = "version";
	/**
	 * Starts at 1, so a new negotiation counts as the first version without a call to setVersion.
	 */
	private int version = 1;
	
	/**
	 * 供应商
	 */
	public static final String PROVIDERDIRECTORY = "providerDirectory";
	private ProviderDirectoryVO providerDirectory;
	
	/**
	 * 采购方案
	 */
	public static final String PURCHASEPROGRAMME = "purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;

	/**
	 * 文件
	 */
	public static final String FILE = "file";
	private String file;
	
	/**
	 * Unlike the other properties, it has no property-name constant.
	 */
	private Timestamp validTime;
	
	/**
	 * 获得版本号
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
	
	/**
	 * 供应商
	 */
	public ProviderDirectoryVO getProviderDirectory() {
		return this.providerDirectory;
	}

	/**
	 * 供应商
	 * @param providerDirectory
	 */
	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}
	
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
	 * 文件
	 */
	public String getFile() {
		return file;
	}

	/**
	 * 文件
	 * @param file
	 */
	public void setFile(String file) {
		this.file = file;
	}
	
	public Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}
	
    /**
     * 获得谈判结果文件
     * @return Collection
     */
	public Collection getTenderNegotiationLine() {
		// Reads the collection the superclass keeps under "tenderNegotiationLine";
		// setTenderNegotiationLine must use the same key for the two to meet.
		return super.getLine("tenderNegotiationLine");
	}

    /**
     * 谈判结果文件
     * @param tenderNegotiationLine
     */
	public void setTenderNegotiationLine(Collection tenderNegotiationLine) {
		setLine("tenderNegotiationLine",tenderNegotiationLine);
	}
}
