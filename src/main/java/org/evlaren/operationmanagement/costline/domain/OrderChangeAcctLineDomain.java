/*
 * Adds no behaviour of its own; everything comes from BfpDomain.
 */
package org.evlaren.operationmanagement.costline.domain;

import org.evlaren.core.domain.BfpDomain;

public class OrderChangeAcctLineDomain extends BfpDomain implements IOrderChangeAcctLineDomain {

}
