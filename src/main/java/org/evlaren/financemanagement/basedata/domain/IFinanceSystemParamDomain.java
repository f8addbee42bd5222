package org.evlaren.financemanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * 财务系统参数设置
 *
 */
public interface IFinanceSystemParamDomain extends IGeneralDataDomain {

}
