package org.evlaren.hrsystem.performancemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 员工月考核明细领域
 */
public interface IEmpEvaluationDetailLineDomain extends IBfpDomain {

}
