/*
 * Sale plan voucher domain that inherits all behavior from PVoucherWithAttachmentDomain.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class SalePlanDomain extends PVoucherWithAttachmentDomain implements ISalePlanDomain {

}
