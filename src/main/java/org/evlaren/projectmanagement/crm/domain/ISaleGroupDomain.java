package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

/**
 * <p>Title:员工团队</p>
 * <p>Description:注释，员工团队</p>
 */
public abstract interface ISaleGroupDomain extends IPHdBasicDataDomain
{

}
