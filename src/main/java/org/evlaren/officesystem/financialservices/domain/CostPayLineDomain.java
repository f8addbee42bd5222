/*
 * Domain for cost payment lines, taking all behaviour from BfpDomain unchanged.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.BfpDomain;

public class CostPayLineDomain extends BfpDomain implements ICostPayLineDomain {

}
