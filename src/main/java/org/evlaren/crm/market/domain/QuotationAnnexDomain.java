package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * 报价单附加页
 */
public class QuotationAnnexDomain extends BfpDomain implements IQuotationAnnexDomain{
	
}
