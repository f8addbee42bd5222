package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Title:服务流流转线
 * </p>
 * <p>
 * Description:注释，服务流流转线
 * </p>
 */
public abstract interface IServiceFlowLineDomain extends IBfpDomain
{

}
