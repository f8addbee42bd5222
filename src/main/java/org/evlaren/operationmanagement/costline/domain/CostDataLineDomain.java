/*
 * Cost data line domain; all its behaviour comes from the base domain class.
 */
package org.evlaren.operationmanagement.costline.domain;

import org.evlaren.core.domain.BfpDomain;

public class CostDataLineDomain extends BfpDomain implements ICostDataLineDomain {
}
