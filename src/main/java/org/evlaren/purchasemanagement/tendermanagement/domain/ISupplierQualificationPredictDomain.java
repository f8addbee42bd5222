package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 入围供应商预审 Domain 接口
 * 
 * Comments: 入围供应商预审 Domain 接口
 */
public interface ISupplierQualificationPredictDomain extends IPVoucherWithAttachmentDomain {

}
