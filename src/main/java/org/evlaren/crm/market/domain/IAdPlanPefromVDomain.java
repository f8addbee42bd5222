/*
 * Interface for AdPlanPefromV that declares nothing beyond IPHdVoucherDomain.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IAdPlanPefromVDomain extends IPHdVoucherDomain
{

}
