/*
 * Adds no members; it only extends IBfpDomain under its own name.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IBudgetTargetLineDomain extends IBfpDomain {
}
