package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/*******************************************************************************
 * 功能描述： 工资计算规则领域层接口
 ******************************************************************************/

public interface ITaxInstallDomain extends IHdVoucherDomain {
}
