package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * @desc 描   述：客户带看表体领域层实现类
 */

public class ReportCustomerTakeLineDomain extends BfpDomain implements IReportCustomerTakeLineDomain {

}
