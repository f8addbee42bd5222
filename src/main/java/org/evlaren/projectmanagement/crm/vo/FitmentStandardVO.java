package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 标准装修情况
 * 编码表
 *
 */
public class FitmentStandardVO extends GeneralBasicDataVO {
}
