/*
 * Contract for received payment accounts, adding no methods to IPGeneralVoucherDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IReceivedPaymentAccountDomain extends IPGeneralVoucherDomain {

}
