/*
 * Takes all its behaviour from VoucherWithAttachmentDomain and adds none of its own.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class MarketQuestionnaireDomain extends VoucherWithAttachmentDomain implements IMarketQuestionnaireDomain {
}
