package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/*******************************************************************************
 * 功能描述： 工资计算规则明细领域层接口
 ******************************************************************************/

public interface ITaxInstallLineDomain extends IBfpDomain {
}
