package org.evlaren.hrsystem.performancemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 员工月考核分录领域
 */
public interface IEmployeeEvaluationLineDomain extends IBfpDomain {

}
