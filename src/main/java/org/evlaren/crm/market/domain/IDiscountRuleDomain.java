package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

/** 
 * 商谈房价优惠规则
 */
public interface IDiscountRuleDomain extends IPHdBasicDataDomain {
}
