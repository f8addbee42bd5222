/*
 * Basic-data type with no fields of its own beyond GeneralBasicDataVO.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class DevelopFormVO extends GeneralBasicDataVO {

}
