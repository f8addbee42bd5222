/*
 * Domain object for general activities that inherits voucher-with-attachment persistence
 * unchanged.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class GeneralActivityDomain
	extends VoucherWithAttachmentDomain
	implements IGeneralActivityDomain {

	public GeneralActivityDomain() {
		super();
	}
}
