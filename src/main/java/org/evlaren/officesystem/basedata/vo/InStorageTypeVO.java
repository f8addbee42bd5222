package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: InStorageTypeVO.java
 *
 * @description: TODO(使用general类型基础资料模板，入库类型VO)
 */
public class InStorageTypeVO extends GeneralBasicDataVO{

}
