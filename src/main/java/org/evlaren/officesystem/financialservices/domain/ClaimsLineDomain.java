/*
 * Domain for claim lines, inheriting everything from BfpDomain unchanged.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.BfpDomain;

public class ClaimsLineDomain extends BfpDomain implements IClaimsLineDomain {

}
