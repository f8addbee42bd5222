package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计划调整申请表体(ProjectDelayApplyLine)domain接口类
 */
public interface IProjectDelayApplyLineDomain extends IBfpDomain {


}
