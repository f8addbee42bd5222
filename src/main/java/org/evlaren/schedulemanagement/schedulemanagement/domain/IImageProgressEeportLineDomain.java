package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 形象进度报告行
 */
public interface IImageProgressEeportLineDomain extends IBfpDomain{
}
