package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 模块名称：放款单明细
 * 模块代码：BatchLoanLine
 * 主键：foid
 * 模块描述：批量放款明细Domain实现类
 **/
public class BatchLoanLineDomain extends BfpDomain implements
    IBatchLoanLineDomain {

}
