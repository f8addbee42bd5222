package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 基础测算时使用的土地增值税参数
 *
 */
public interface IBasicLandAddedTaxParaDomain extends IBfpDomain {

}
