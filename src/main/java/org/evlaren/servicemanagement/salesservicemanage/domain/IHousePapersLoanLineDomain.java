/*
 * Contract implemented by HousePapersLoanLineDomain; it adds nothing to IBfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IHousePapersLoanLineDomain extends IBfpDomain {

}
