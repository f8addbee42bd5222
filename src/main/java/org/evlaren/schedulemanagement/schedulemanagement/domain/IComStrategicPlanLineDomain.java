package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 战略规划目标分解表行
 */
public interface IComStrategicPlanLineDomain extends IBfpDomain {
}
