/*
 * Type that only extends IPHdVoucherDomain and declares no methods.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IReportCustomerTakeDomain extends IPHdVoucherDomain
{

}
