package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 绩效考核子表
 */
public interface IKpiassessmentDomain extends IBfpDomain{
}
