/*
 * IPCashflowSubjectDomain declares nothing beyond IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPCashflowSubjectDomain extends IBfpDomain {

}
