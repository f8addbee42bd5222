package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 租赁管理 金额定价表，出具金额定价表，并依据该表出具应收应付金额分摊表
 */
public interface IMoenyPriceDomain extends IPHdVoucherDomain {

}
