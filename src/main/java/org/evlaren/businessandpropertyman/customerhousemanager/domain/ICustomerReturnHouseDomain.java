/*
 * Declares nothing of its own beyond what IPVoucherWithAttachmentDomain already requires.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface ICustomerReturnHouseDomain extends IPVoucherWithAttachmentDomain {
}
