package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 违约类别维护-doamin接口
 */
public interface IPeccancyTypeDomain extends IGeneralBasicDataDomain {
}
