package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/*******************************************************************************
 * 功能描述： 工资计算模板明细领域层接口
 ******************************************************************************/

public interface IPayDefineLineDomain extends IBfpDomain {
}
