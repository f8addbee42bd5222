package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目运营日报填报子表Domain.
 *
 */
public interface IOperationDayEditLineDomain extends IBfpDomain {

}
