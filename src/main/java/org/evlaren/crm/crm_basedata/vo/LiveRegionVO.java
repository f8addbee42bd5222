package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: LiveRegionVO
 * @Description: 居住区域
 */
public class LiveRegionVO extends GeneralBasicDataVO {
}
