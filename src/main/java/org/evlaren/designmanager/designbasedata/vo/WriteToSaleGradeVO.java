package org.evlaren.designmanager.designbasedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 项目出图级别设置VO
 */
public class WriteToSaleGradeVO extends GeneralBasicDataVO{

}
