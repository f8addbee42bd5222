package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 机会来源
 * 编码表，机会的来源
 *
 */
public class OpportunitySourceVO extends PGeneralBasicDataVO {

}
