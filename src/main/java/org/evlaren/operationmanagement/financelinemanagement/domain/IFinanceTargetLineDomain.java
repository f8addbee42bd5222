/*
 * Adds no members; FinanceTargetLineDomain implements it through BfpDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IFinanceTargetLineDomain extends IBfpDomain {
}
