package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 经营现金流
 *
 */
public interface ICashflowDomain extends IHdVoucherDomain {

}
