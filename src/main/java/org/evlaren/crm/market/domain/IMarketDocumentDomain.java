/*
 * Adds no members; it only extends IPGeneralDataWithAttachmentDomain and is implemented by
 * MarketDocumentDomain.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPGeneralDataWithAttachmentDomain;

public interface IMarketDocumentDomain extends IPGeneralDataWithAttachmentDomain{
}
