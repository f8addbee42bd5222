package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * @Description: 单据明细表 逻辑实现约束
 *
 */
public class ProjectDelayApplyLineDomain extends BfpDomain implements IProjectDelayApplyLineDomain {
}
