package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 退租类型基础数据VO
 */
public class ReturnTypeVO extends GeneralBasicDataVO{

}
