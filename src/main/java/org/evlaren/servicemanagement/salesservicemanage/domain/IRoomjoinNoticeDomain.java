/*
 * Declares nothing beyond the IPVoucherWithAttachmentDomain operations it inherits.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IRoomjoinNoticeDomain extends IPVoucherWithAttachmentDomain {

}
