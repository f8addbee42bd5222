/*
 * Adds no members; every behaviour is inherited from BfpDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class FinanceTargetLineDomain extends BfpDomain implements IFinanceTargetLineDomain {
}
