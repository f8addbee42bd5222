/*
 * Domain contract for project sale plans, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IProjectSalePlanDomain extends IPHdVoucherDomain {

}
