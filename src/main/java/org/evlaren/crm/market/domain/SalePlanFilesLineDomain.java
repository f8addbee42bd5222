/*
 * Domain for sale plan file lines that uses BfpDomain unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class SalePlanFilesLineDomain extends BfpDomain implements ISalePlanFilesLineDomain {
}
