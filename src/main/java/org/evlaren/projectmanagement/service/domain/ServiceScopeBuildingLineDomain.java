package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 服务对象-建筑物
 */
public class ServiceScopeBuildingLineDomain extends BfpDomain implements
        IServiceScopeBuildingLineDomain {

}
