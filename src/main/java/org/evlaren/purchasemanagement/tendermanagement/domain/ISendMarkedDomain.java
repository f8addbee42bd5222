package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 标书单列 Domain 接口
 * 
 * Comments: 标书单列 Domain 接口
 */
public interface ISendMarkedDomain extends IPVoucherWithAttachmentDomain {

}
