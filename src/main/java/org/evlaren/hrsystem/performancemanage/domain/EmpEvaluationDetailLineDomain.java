package org.evlaren.hrsystem.performancemanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 员工月考核明细
 */
public class EmpEvaluationDetailLineDomain extends BfpDomain implements IEmpEvaluationDetailLineDomain {

}
