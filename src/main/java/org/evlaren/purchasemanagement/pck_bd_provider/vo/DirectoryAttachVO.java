/*
 * Adds to AttachmentVO only a back-reference to the ProviderDirectoryVO that the attachment
 * belongs to.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import org.evlaren.core.vo.AttachmentVO;

public class DirectoryAttachVO extends AttachmentVO {

	private ProviderDirectoryVO parent;

	public ProviderDirectoryVO getParent() {
		return parent;
	}

	public void setParent(ProviderDirectoryVO parent) {
		this.parent = parent;
	}

}
