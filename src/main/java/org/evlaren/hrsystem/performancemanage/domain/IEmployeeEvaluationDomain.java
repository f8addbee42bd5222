package org.evlaren.hrsystem.performancemanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 员工月考核领域
 */
public interface IEmployeeEvaluationDomain extends IHdVoucherDomain {

}
