/*
 * Inherits every operation from IPVoucherWithAttachmentDomain and adds none.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IBudgetPlanMDDomain  extends IPVoucherWithAttachmentDomain {

}
