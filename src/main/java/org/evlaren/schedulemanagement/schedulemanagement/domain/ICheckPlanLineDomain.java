package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 检查计划行
 */
public interface ICheckPlanLineDomain extends IBfpDomain {
}
