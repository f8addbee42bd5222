/*
 * Line domain with no members; BfpDomain supplies every operation.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class HousePapersLoanLineDomain extends BfpDomain implements IHousePapersLoanLineDomain {

}
