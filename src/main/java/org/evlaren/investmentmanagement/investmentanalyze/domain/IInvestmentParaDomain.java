package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

/**
 * 投资参数
 *
 */
public interface IInvestmentParaDomain extends IGeneralHdDomain {

}
