/*
 * Domain for trial balance lines that uses BfpDomain behavior unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class TrialBalanceLineDomain extends BfpDomain implements ITrialBalanceLineDomain {
}
