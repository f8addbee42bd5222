/*
 * Line entry of a complaint-disposal record: it keeps the attachment data inherited from
 * AttachmentVO and adds a reference back to the ClientComplaintDisposeVO that owns it.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ClientComplaintDisposeLineVO extends AttachmentVO { 
	private ClientComplaintDisposeVO parent;

	public ClientComplaintDisposeVO getParent() {
		return parent;
	}

	public void setParent(ClientComplaintDisposeVO parent) {
		this.parent = parent;
	}
}
