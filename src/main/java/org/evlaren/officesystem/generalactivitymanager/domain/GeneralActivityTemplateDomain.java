/*
 * Domain object for general activity templates that inherits voucher-with-attachment behaviour
 * unchanged.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class GeneralActivityTemplateDomain
	extends VoucherWithAttachmentDomain 
	implements IGeneralActivityTemplateDomain {

	public GeneralActivityTemplateDomain() {
		super();
	}
}
