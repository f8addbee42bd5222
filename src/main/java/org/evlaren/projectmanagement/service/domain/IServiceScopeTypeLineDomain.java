package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 服务对象-类别
 */
public interface IServiceScopeTypeLineDomain extends IBfpDomain {

}
