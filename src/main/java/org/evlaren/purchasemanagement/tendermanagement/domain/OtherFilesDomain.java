package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * 其他文件 Domain 实现
 * 
 * Comments: 其他文件 Domain 实现
 */
public class OtherFilesDomain extends VoucherWithAttachmentDomain implements IOtherFilesDomain {

}
