package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: NoticeHandleProgessVO
 * @Description: 客户预约处理情况
 */
public class NoticeHandleProgessVO extends GeneralBasicDataVO {
}
