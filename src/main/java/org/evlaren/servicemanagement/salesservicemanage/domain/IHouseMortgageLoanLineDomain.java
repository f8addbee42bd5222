/*
 * Marker interface that declares nothing beyond IBfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IHouseMortgageLoanLineDomain extends IBfpDomain {

}
