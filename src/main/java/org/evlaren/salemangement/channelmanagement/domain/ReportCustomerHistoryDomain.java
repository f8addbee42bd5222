/*
 * History entries for reported customers; all behavior comes from GeneralVoucherDomain.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.template.domain.GeneralVoucherDomain;

public class ReportCustomerHistoryDomain extends GeneralVoucherDomain implements IReportCustomerHistoryDomain {
}
