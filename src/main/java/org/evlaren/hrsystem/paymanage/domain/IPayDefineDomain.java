package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/*******************************************************************************
 * 功能描述： 工资项目模板领域层接口
 ******************************************************************************/

public interface IPayDefineDomain extends IHdVoucherDomain {
}
