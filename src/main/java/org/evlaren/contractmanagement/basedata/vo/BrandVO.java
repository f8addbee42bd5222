/*
 * Empty subclass: all fields and behavior come from GeneralBasicDataVO.
 */
package org.evlaren.contractmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class BrandVO extends GeneralBasicDataVO {

}
