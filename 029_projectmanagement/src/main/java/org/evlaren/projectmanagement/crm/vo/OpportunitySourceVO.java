package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 机会来源
 * 编码表，机会的来源
 *
 */
public class OpportunitySourceVO extends GeneralBasicDataVO {

}
