package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * @description:(考核评分表 逻辑实现约束)
 */
public class ProjectAuditDataFillDomain extends PHdVoucherDomain implements IProjectAuditDataFillDomain {
}
