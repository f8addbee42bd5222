/*
 * Domain for sale plan lines that uses BfpDomain behavior unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class SalePlanLineDomain extends BfpDomain implements ISalePlanLineDomain {
}
