/*
 * Domain for product structure lines that adds nothing to the inherited base.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProductStructLineDomain extends BfpDomain implements IProductStructLineDomain {

}
