/*
 * Adds no members; it only extends IVoucherWithAttachmentDomain and is implemented by
 * MarketQuestionnaireDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IMarketQuestionnaireDomain extends IVoucherWithAttachmentDomain{
}
