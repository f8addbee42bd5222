package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * @ClassName: MeasureUnitDomain 
 * @Description: (计量单位类) 
 */
public class MeasureUnitDomain extends GeneralBasicDataDomain implements IMeasureUnitDomain {

}
