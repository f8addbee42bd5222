package org.evlaren.hrsystem.performancemanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 员工月考核分录领域
 */
public class EmployeeEvaluationLineDomain extends BfpDomain implements IEmployeeEvaluationLineDomain {

}
