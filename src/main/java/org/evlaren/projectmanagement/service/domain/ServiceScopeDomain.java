package org.evlaren.projectmanagement.service.domain;

import com.fennorex.ris.core.domain.PGeneralHdDomain;

/**
 * 服务对象--关联业务对象 的单据类型、单据编号、单据日期、单据状态字段
 */
public class ServiceScopeDomain extends PGeneralHdDomain implements
        IServiceScopeDomain {

}
