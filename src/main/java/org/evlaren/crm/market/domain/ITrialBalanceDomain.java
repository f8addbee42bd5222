package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 * 试算单
 */
public interface ITrialBalanceDomain extends IPHdVoucherDomain {

}
