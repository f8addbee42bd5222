package org.evlaren.projectmanagement.projectmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 工程投资方式
 * 
 */
public class InvestTypeVO extends GeneralBasicDataVO {

}
