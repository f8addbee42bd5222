package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: IntentionalFormatVO
 * @Description: 意向形态
 */
public class IntentionalFormatVO extends GeneralBasicDataVO {
}
