package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * <p>Title:招标代理申请单Domain</p>
 */
public interface ITenderAgentAppDomain extends IPVoucherWithAttachmentDomain {

}
