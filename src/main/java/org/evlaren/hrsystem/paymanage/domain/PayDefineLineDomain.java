package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.BfpDomain;

/*******************************************************************************
 * 功能描述： 工资模版项目明细领域处理实现类
 ******************************************************************************/

public class PayDefineLineDomain extends BfpDomain implements
		IPayDefineLineDomain {
}
