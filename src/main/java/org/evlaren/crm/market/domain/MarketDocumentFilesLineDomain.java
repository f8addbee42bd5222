package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * 市场资料附件行
 */
public class MarketDocumentFilesLineDomain extends BfpDomain implements IMarketDocumentFilesLineDomain {
}
