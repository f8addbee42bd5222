package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title:房间模型类别 ---- Domain
 * </p>
 * <p>
 * Description:注释，房间模型类别 ---- Domain
 * </p>
 */
public abstract interface IRoomModelCatDomain extends IGeneralBasicDataDomain
{

}
