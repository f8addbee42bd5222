package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: CardTerminalVO
 * @Description: 刷卡终端
 */
public class CardTerminalVO extends GeneralBasicDataVO {
}
