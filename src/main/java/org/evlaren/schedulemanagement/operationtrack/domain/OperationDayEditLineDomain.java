package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 项目运营日报填报子表Domain.
 *
 */
public class OperationDayEditLineDomain extends BfpDomain implements IOperationDayEditLineDomain {

}
