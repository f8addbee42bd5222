package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

/**
 * <p>
 * Title:项目参数配置
 * </p>
 * <p>
 * Description:注释，项目参数配置
 * </p>
 */
public class ProjectParamConfigDomain extends PHdBasicDataDomain implements IProjectParamConfigDomain
{

}
