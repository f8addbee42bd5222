/*
 * Empty domain class for AdPlanPefromV; every operation comes from PHdVoucherDomain.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

public class AdPlanPefromVDomain extends PHdVoucherDomain implements IAdPlanPefromVDomain
{

}
