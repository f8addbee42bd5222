package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 基础参数
 *
 */
public interface IBasicParaDomain extends IBfpDomain {

}
