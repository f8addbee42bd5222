package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计划反馈查询权限设置行
 */
public interface IFeedbackQueryPermissionLineDomain extends IBfpDomain{
}
