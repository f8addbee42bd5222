/*
 * Types the change notification domain as voucher-with-attachment.
 */
package org.evlaren.designmanager.designchanging.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IDesignChangingNotifyDomain extends IVoucherWithAttachmentDomain {
}
