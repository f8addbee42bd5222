package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.BfpDomain;

/*******************************************************************************
 * 功能描述： 工资计算规则明细领域层实现类
 ******************************************************************************/

public class TaxInstallLineDomain extends BfpDomain implements
		ITaxInstallLineDomain {
}
