package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 * @classname: AssetSourceVO.java
 *
 * @description: TODO(使用general类型基础资料模板，资产来源VO)
 */
public class AssetSourceVO extends GeneralBasicDataVO {

}
