package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: BatchNumberVO
 * @Description: 批次/针数
 */
public class BatchNumberVO extends GeneralBasicDataVO {
}
