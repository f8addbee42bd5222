package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: IntentionRegionVO
 * @Description: 意向区域
 */
public class IntentionRegionVO extends GeneralBasicDataVO {
}
