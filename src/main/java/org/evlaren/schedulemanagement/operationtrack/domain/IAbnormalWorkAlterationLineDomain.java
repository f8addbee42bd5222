package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 非正常作业及变更子表Domain.
 *
 */
public interface IAbnormalWorkAlterationLineDomain extends IBfpDomain {

}
