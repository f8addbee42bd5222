/*
 * Type that only extends IGeneralVoucherDomain and declares no methods.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IReportCustomerHistoryDomain extends IGeneralVoucherDomain
{

}
