/*
 * Discount-type basic data with no fields beyond those in GeneralBasicDataVO.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class DiscountTypeVO extends GeneralBasicDataVO {

}
