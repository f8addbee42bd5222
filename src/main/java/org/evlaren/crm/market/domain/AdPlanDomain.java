/*
 * Empty domain class for AdPlan; every operation comes from PHdVoucherDomain unchanged.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

public class AdPlanDomain extends PHdVoucherDomain implements IAdPlanDomain
{

}
