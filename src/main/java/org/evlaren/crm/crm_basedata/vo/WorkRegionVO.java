package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: WorkRegionVO
 * @Description: 工作区域
 */
public class WorkRegionVO extends GeneralBasicDataVO {
}
