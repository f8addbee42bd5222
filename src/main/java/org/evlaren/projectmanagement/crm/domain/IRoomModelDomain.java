package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

/**
 * <p>Title:房型名称</p>
 * <p>Description:注释，房型名称</p>
 */
public abstract interface IRoomModelDomain extends IPHdBasicDataDomain
{

}
