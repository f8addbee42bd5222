package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 报价单附加页
 */
public interface IQuotationAnnexDomain extends IBfpDomain{
	
}
