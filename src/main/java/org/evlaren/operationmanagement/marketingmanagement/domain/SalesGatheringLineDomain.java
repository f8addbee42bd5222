/*
 * Sales gathering line domain inheriting all behaviour from BfpDomain unchanged.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SalesGatheringLineDomain extends BfpDomain implements ISalesGatheringLineDomain {
}
