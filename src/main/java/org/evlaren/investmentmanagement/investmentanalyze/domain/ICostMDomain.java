package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 成本费用
 *
 */
public interface ICostMDomain extends IHdVoucherDomain {

}
