package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 居住区域
*/
public interface ILiveRegionDomain extends IGeneralBasicDataDomain {
}
