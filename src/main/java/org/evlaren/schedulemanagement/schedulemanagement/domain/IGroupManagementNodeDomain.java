package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 集团管控节点基础数据
 */
public interface IGroupManagementNodeDomain extends IGeneralBasicDataDomain{
}
