package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.BfpDomain;

/*******************************************************************************
 * 功能描述：薪资体系明细领域处理实现类
 ******************************************************************************/

public class PaySystemLineDomain extends BfpDomain implements
		IPaySystemLineDomain {

}
