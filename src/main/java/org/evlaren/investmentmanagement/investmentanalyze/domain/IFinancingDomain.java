package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 融资
 *
 */
public interface IFinancingDomain extends IHdVoucherDomain {

}
