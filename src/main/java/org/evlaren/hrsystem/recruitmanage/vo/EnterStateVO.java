/*
 * Adds nothing to GeneralBasicDataVO; EmployRecordVO.enterState refers to records of this type.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @功能描述:入职状态
 * @模块名称:EnterStateVO
 */
public class EnterStateVO extends GeneralBasicDataVO 
{

	public EnterStateVO()
	{}
}
