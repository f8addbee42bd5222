package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 租赁管理,租金基本条款(倒挂) 主单据
 */
public interface IRentSignReverseWHDomain extends IPVoucherWithAttachmentDomain {

}
