/*
 * Value object for area records, with only the fields it inherits from GeneralBasicDataVO.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class AreaNewVO extends GeneralBasicDataVO {

}
