/*
 * Empty subclass: every behavior comes from PVoucherWithAttachmentDomain, typed as
 * ITechnicalDisclosureDomain.
 */
package org.evlaren.designmanager.drawingman.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class TechnicalDisclosureDomain extends PVoucherWithAttachmentDomain
		implements ITechnicalDisclosureDomain {
}
