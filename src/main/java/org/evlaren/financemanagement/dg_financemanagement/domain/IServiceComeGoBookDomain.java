package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * <li> Description:往来账目标表
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain
 */
public interface IServiceComeGoBookDomain extends IGeneralDataDomain {

}
