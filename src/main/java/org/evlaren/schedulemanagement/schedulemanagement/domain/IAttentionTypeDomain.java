package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 关注类型基础数据
 */
public interface IAttentionTypeDomain extends IGeneralBasicDataDomain{
}
