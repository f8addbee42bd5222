package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

/*******************************************************************************
 * 功能描述： 工资计算规则领域层实现类
 ******************************************************************************/

public class TaxInstallDomain extends HdVoucherDomain implements
		ITaxInstallDomain {

}
