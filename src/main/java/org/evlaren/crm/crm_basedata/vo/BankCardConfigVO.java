package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: BankCardConfigVO
 * @Description: 银行卡配置
 */
public class BankCardConfigVO extends GeneralBasicDataVO {
}
