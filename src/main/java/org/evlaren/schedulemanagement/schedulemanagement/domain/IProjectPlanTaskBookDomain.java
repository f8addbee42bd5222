package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 任务书(ProjectPlanTaskBook)domain接口类
 */
public interface IProjectPlanTaskBookDomain extends IBfpDomain {


}
