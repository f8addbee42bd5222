package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 检查计划表头
 */
public interface ICheckPlanDomain extends IHdVoucherDomain {
}
