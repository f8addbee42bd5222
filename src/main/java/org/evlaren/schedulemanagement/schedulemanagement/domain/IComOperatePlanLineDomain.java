package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * KPI单据编制表行
 */
public interface IComOperatePlanLineDomain extends IBfpDomain {
}
