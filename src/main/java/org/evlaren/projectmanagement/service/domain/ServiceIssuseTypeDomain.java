package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 * 服务事项类别
 */
public class ServiceIssuseTypeDomain extends TreeBasicDataDomain implements
        IServiceIssuseTypeDomain {

}
