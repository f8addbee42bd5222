package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 
 * <p>
 * Title:风景 -领域接口
 * </p>
 * <p>
 * Description:风景
 * </p>
 */
public abstract interface ISightDomain extends IGeneralBasicDataDomain
{

}
