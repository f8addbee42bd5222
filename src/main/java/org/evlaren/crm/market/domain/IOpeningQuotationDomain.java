package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 * 开盘放收单Domain
 */
public interface IOpeningQuotationDomain extends IPHdVoucherDomain{
}
