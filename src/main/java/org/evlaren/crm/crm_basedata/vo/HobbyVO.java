package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: HobbyVO
 * @Description: 爱好
 */
public class HobbyVO extends GeneralBasicDataVO {
}
