package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 延误原因基础数据
 */
public interface IDelayReasonDomain extends IGeneralBasicDataDomain{
}
