package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 市场资料附件行
 */
public interface IMarketDocumentFilesLineDomain extends IBfpDomain{
}
