/*
 * One negotiation line: the provider directory entry taking part, a file reference kept as text,
 * and a back link to the owning TenderNegotiationVO, all set and read through plain accessors.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 商务谈判的招标单位 (line "tenderNegotiationLine" of TenderNegotiationVO)
 */
public class TenderNegotiationLineVO extends HdVoucherDetailVO {

	/**
	 * 招标单位
	 */
	public static final String PROVIDERDIRECTORY = "providerDirectory";
	private ProviderDirectoryVO providerDirectory;

	/**
	 * 文件
	 */
	public static final String FILE = "file";
	private String file;

	public static final String PARENT = "parent";
	/**
	 * Back reference to the header; setParent only assigns this field and leaves the header's own
	 * collection of lines as it was.
	 */
	private TenderNegotiationVO parent;

	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}

	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public TenderNegotiationVO getParent() {
		return parent;
	}

	public void setParent(TenderNegotiationVO parent) {
		this.parent = parent;
	}
}
