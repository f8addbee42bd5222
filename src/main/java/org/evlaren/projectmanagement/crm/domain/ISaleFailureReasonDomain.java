package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

/**
 * <p>Title:销售失败原因</p>
 * <p>Description:注释，销售失败原因</p>
 */
public abstract interface ISaleFailureReasonDomain extends IPGeneralBasicDataDomain
{

}
