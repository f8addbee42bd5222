package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 供应商质疑清单 Domain 接口
 * 
 * Comments: 供应商质疑清单 Domain 接口
 */
public interface IProviderTenderQuestionDomain extends IPHdVoucherDomain {

}
