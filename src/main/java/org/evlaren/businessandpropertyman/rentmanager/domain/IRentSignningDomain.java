package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 租赁管理,租金基本条款(指导价=客户最终签署) 主单据
 */
public interface IRentSignningDomain extends IPVoucherWithAttachmentDomain {

}
