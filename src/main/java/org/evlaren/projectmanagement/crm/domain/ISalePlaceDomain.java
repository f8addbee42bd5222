package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

/**
 * <p>
 * Title:销售地点
 * </p>
 * <p>
 * Description:注释，销售地点
 * </p>
 */
public abstract interface ISalePlaceDomain extends IPGeneralBasicDataDomain
{

}
