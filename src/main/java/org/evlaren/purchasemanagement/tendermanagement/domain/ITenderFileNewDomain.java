package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 招标文件主档 Domain 接口
 * 
 * Comments: 招标文件主档 Domain 接口
 */
public interface ITenderFileNewDomain extends IPVoucherWithAttachmentDomain  {

}
