package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 租赁管理 每月租赁客户情况，出具月度租金收入业绩表及公司该月度应收租金分摊表。
 * 标准单据
 */
public interface IMonthlyLeasingPerformanceDomain extends IHdVoucherDomain {

}
