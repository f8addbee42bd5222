/*
 * Domain contract for OtherFiles vouchers with attachments, declaring no extra methods.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IOtherFilesDomain extends IVoucherWithAttachmentDomain {

}
