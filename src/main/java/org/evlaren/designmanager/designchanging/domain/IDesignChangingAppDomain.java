/*
 * Types the design-changing application domain as voucher-with-attachment.
 */
package org.evlaren.designmanager.designchanging.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IDesignChangingAppDomain extends IVoucherWithAttachmentDomain {
}
