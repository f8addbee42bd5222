package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 销售参数
 *
 */
public interface ISaleParaDomain extends IBfpDomain {

}
