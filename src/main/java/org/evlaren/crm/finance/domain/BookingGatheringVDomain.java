package org.evlaren.crm.finance.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

/**
 * implements IBookingGatheringVDomain.
 */
public class BookingGatheringVDomain extends PGeneralVoucherDomain implements IBookingGatheringVDomain{


}
