package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 报价
 */
public interface IQuotationDomain extends IPHdVoucherDomain{
	
}
