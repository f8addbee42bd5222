package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 薪资项目类型
 * 
 *
 */
public class SalaryProjectTypeVO   extends
		GeneralBasicDataVO{
}
