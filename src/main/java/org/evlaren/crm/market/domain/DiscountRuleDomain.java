package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

/**
 * 房间折扣规则
 */
public class DiscountRuleDomain extends PHdBasicDataDomain implements IDiscountRuleDomain
{

}
