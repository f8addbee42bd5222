package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 标书回函登记 Domain 接口
 * 
 * Comments: 标书回函登记 Domain 接口
 */
public interface ITenderAnswerDomain extends IPHdVoucherDomain {

}
