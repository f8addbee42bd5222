package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: OutStorageTypeVO.java
 *
 * @description: TODO(使用general类型基础资料，出库类型VO)
 */
public class OutStorageTypeVO extends GeneralBasicDataVO{

}
