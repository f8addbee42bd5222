package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: TransportVO
 * @Description: 运输方式
 */
public class TransportVO extends GeneralBasicDataVO {
}
