/*
 * Types the cost-check domain as a voucher-with-attachment domain.
 */
package org.evlaren.designmanager.designchanging.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface ICostCheckDomain extends IVoucherWithAttachmentDomain {
}
