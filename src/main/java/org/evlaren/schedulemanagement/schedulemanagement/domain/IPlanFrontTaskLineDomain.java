package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计划完成简报事项(PlanFrontTaskLine)domain接口类
 */
public interface IPlanFrontTaskLineDomain extends IBfpDomain {


}
