package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: DisposalTypeVO.java
 *
 * @description: TODO(使用general类型基础资料模板，处置类型VO)
 */
public class DisposalTypeVO extends GeneralBasicDataVO {

}
