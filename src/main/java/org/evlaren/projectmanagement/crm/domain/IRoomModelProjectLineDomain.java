package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Title:房型项目线
 * </p>
 * <p>
 * Description:注释，房型项目线
 * </p>
 */
public abstract interface IRoomModelProjectLineDomain extends IBfpDomain
{

}
