package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 服务案件文件线
 */
public interface IServiceCaseFileLineDomain extends IBfpDomain {

}
