/*
 * Adds no members; it only extends IPVoucherWithAttachmentDomain under its own name.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface ISalePlanDomain extends IPVoucherWithAttachmentDomain {
	
}
