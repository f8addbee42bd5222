package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 土地增值税基础参数
 *
 */
public interface IBasicLandAddedTaxPreParaDomain extends IBfpDomain {

}
