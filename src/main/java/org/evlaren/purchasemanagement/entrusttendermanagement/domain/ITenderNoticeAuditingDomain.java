package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * <p>Title:招标公告审核申请单Domain</p>
 */
public interface ITenderNoticeAuditingDomain extends IPVoucherWithAttachmentDomain {

}
