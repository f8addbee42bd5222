package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * @Description: 月计划前置任务 逻辑实现约束 细表
 *
 */
public class PlanbookFrontTaskLineDomain extends BfpDomain implements IPlanbookFrontTaskLineDomain {
}
