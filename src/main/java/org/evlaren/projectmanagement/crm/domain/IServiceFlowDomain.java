package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

/**
 * <p>
 * Title:销售服务流程
 * </p>
 * <p>
 * Description:注释，销售服务流程
 * </p>
 */
public abstract interface IServiceFlowDomain extends IPHdBasicDataDomain
{

}
