package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 征地信息项目doamin接口
 *
 */
public interface IProjectLandInformationDomain extends IGeneralBasicDataDomain {

}
