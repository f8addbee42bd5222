package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *Desc				:月度出租业绩情况子表
 */
public class MonthlyLeasingPerformanceLineDomain extends BfpDomain implements IMonthlyLeasingPerformanceLineDomain {

}
