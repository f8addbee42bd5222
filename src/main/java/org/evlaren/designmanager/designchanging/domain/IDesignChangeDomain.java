/*
 * Types the design-change domain as a P voucher-with-attachment domain.
 */
package org.evlaren.designmanager.designchanging.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IDesignChangeDomain extends IPVoucherWithAttachmentDomain {
}
