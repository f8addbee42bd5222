package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IMeasureUnitDomain 
 * @Description: (计量单位类接口) 
 */
public interface IMeasureUnitDomain extends IGeneralBasicDataDomain {

}
