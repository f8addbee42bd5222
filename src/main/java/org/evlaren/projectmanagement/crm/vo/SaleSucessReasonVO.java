package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 销售合同成功原因VO
 */
public class SaleSucessReasonVO extends PGeneralBasicDataVO {

}
