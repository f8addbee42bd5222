package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 计划明细前置任务 领域逻辑实现类
 */
@SuppressWarnings( { "unchecked", "deprecation" })
public class PlanFrontTaskLineDomain extends BfpDomain implements
		IPlanFrontTaskLineDomain {

}
