/*
 * Marker domain interface for booking gathering vouchers; it declares no members beyond
 * IPGeneralVoucherDomain.
 */
package org.evlaren.crm.finance.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IBookingGatheringVDomain extends IPGeneralVoucherDomain 
{
	
}
