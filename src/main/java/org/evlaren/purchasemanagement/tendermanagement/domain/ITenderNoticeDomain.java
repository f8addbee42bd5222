package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 公示列表 Domain 接口
 * 
 * Comments: 公示列表 Domain 接口
 */
public interface ITenderNoticeDomain extends IPVoucherWithAttachmentDomain {

}
