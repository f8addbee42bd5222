package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: BackNumberReasonVO
 * @Description: 退号原因
 */
public class BackNumberReasonVO extends GeneralBasicDataVO {
}
