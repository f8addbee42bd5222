/*
 * Voucher-with-attachment domain contract with no extra methods.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface INoticeRegisterDomain extends IVoucherWithAttachmentDomain {
	
}
