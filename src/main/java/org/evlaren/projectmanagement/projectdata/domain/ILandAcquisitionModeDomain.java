package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 土地征用方式维护doamin接口
 *
 */
public interface ILandAcquisitionModeDomain extends IGeneralBasicDataDomain {

}
