package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 与房地产方案对应的经营期参数
 *
 */
public interface IOperationParaDomain extends IBfpDomain {

}
