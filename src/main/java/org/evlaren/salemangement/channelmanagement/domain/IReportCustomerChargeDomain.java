/*
 * Type that only extends IPGeneralVoucherDomain and declares no methods.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IReportCustomerChargeDomain extends IPGeneralVoucherDomain
{

}
