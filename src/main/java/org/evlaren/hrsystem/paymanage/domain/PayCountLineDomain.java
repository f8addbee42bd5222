package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.BfpDomain;

/*******************************************************************************
 * 功能描述： 工资表明细领域层实现类
 ******************************************************************************/

public class PayCountLineDomain extends BfpDomain implements
		IPayCountLineDomain {

}
