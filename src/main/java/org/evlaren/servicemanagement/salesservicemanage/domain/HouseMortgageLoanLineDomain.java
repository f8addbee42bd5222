/*
 * Line domain for mortgage loans, inheriting all behaviour from BfpDomain unchanged.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class HouseMortgageLoanLineDomain extends BfpDomain implements IHouseMortgageLoanLineDomain {

}
