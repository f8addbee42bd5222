/*
 * Implements ICashflowSubjectDomain with BfpDomain's behavior and declares nothing new.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class CashflowSubjectDomain extends BfpDomain implements ICashflowSubjectDomain{

}
