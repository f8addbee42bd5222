package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: CapitalTypeVO.java
 *
 * @description: TODO(使用general类型基础资料模板，资本类型VO)
 */
public class CapitalTypeVO extends GeneralBasicDataVO {

}
