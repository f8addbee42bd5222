/*
 * Lotto gathering voucher domain that takes all its behaviour from PGeneralVoucherDomain.
 */
package org.evlaren.crm.finance.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

public class LottoGatheringVDomain extends PGeneralVoucherDomain implements ILottoGatheringVDomain {

}
