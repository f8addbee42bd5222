package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 服务对象-建筑物
 */
public interface IServiceScopeBuildingLineDomain extends IBfpDomain {

}
