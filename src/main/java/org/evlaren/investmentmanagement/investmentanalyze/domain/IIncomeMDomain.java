package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 营业收入
 *
 */
public interface IIncomeMDomain extends IHdVoucherDomain {

}
