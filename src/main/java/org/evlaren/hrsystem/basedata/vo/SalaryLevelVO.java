package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 薪资等级
 * 
 *
 */
public class SalaryLevelVO extends GeneralBasicDataVO {
}
