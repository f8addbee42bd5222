package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 罚款类别-doamin接口
 *
 */
public interface IPalaverTypeDomain extends IGeneralBasicDataDomain {

}
