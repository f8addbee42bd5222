package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 服务对象-类别
 * 
 */
public class ServiceScopeTypeLineDomain extends BfpDomain  implements
        IServiceScopeTypeLineDomain {

}
