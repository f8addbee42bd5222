/*
 * Declares no methods beyond those of IPVoucherWithAttachmentDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface ISiteVisaConfirmDomain extends IPVoucherWithAttachmentDomain {

}
