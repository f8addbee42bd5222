package org.evlaren.officesystem.carsmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 *车辆类型信息
 *
 */
public class CarTypeVO extends GeneralBasicDataVO {

}
