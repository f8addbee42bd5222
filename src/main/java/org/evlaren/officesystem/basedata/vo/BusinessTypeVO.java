package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: BusinessTypeVO.java
 *
 * @description: TODO(使用general类型基础资料模板，业务类型VO)
 */
public class BusinessTypeVO extends GeneralBasicDataVO {

}
