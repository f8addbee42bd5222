package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 投标管理-变更类型doamin接口
 */
public interface IAlterationTypeDomain extends IGeneralBasicDataDomain {
}
