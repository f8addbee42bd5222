package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 前置任务行
 */
public interface IFrontTaskLineDomain extends IBfpDomain{
}
