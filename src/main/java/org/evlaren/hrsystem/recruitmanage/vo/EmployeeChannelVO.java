/*
 * Adds no fields or behavior to GeneralBasicDataVO; it only gives these records a type of their
 * own.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @功能描述:员工渠道
 * @模块名称:EmployeeChannelVO
 */
public class EmployeeChannelVO extends GeneralBasicDataVO
{

	public EmployeeChannelVO(){}


}
