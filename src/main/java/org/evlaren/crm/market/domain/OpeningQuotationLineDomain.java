package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * 开盘单行
 */
public class OpeningQuotationLineDomain extends BfpDomain implements IOpeningQuotationLineDomain {
}
