/*
 * Multifactor-analysis contract that declares nothing beyond IHdVoucherDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IMultifactorAnalysisDomain extends IHdVoucherDomain {

}
