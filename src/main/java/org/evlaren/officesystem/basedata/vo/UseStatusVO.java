package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: UseStatusVO.java
 *
 * @description: TODO(使用general类型基础资料模板，使用状态VO)
 */
public class UseStatusVO extends GeneralBasicDataVO {

}
