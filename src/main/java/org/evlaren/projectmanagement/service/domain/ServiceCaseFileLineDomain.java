package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 服务案件文件线
 * 
 */
public class ServiceCaseFileLineDomain extends BfpDomain implements
    IServiceCaseFileLineDomain {

}
