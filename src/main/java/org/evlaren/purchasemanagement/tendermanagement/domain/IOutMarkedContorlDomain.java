/*
 * Domain contract for OutMarkedContorl vouchers with attachments, declaring no extra methods.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IOutMarkedContorlDomain extends IPVoucherWithAttachmentDomain {

}
