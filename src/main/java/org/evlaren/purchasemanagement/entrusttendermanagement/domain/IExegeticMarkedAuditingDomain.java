package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * <p>Title:定标审核单Domain</p>
 */
public interface IExegeticMarkedAuditingDomain extends IPVoucherWithAttachmentDomain {

}
