package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 底价
 */
public interface IBasePriceDomain extends IPHdVoucherDomain{
	
}
