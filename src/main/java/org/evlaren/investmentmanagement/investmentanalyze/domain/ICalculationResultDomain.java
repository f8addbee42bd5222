package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 计算结果
 *
 */
public interface ICalculationResultDomain extends IGeneralVoucherDomain {

}
