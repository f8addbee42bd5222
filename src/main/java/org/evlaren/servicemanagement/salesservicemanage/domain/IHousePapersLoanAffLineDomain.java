/*
 * Contract implemented by HousePapersLoanAffLineDomain; it adds nothing to IBfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IHousePapersLoanAffLineDomain extends IBfpDomain {

}
