package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 营业收入行
 *
 */
public interface IIncomeMLineDomain extends IBfpDomain {

}
