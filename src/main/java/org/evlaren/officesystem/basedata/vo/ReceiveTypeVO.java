package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: ReceiveTypeVO.java
 *
 * @description: TODO(使用general类型基础资料模板，收文类型VO)
 */
public class ReceiveTypeVO extends GeneralBasicDataVO {

}
