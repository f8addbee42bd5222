/*
 * Records giving up a tender for one purchase programme, with the provider, a file reference and a
 * version number. Every accessor stores or returns its field unchanged, and the string constants
 * repeat the field names.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class TenderGiveupVO extends PHDVoucherVO {
	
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
	 * As a primitive int, the version is 0 until set, whereas TenderNegotiationVO starts its
	 * version at 1.
	 */
	private int version;
	
	/**
	 * 文件
	 */
	public static final String FILE = "file";
	private String file;

	/**
	 * 供应商
	 */
	public static final String PROVIDERDIRECTORY = "providerDirectory";
	private ProviderDirectoryVO providerDirectory;
	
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
	
	/**
	 * 供应商
	 */
	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}

	/**
	 * 供应商
	 * @param providerDirectory
	 */
	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}
	
}
