package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 实施评估执行表行
 */
public interface IImplementationLineDomain extends IBfpDomain{
}
