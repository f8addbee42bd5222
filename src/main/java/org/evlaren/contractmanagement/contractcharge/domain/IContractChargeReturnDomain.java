package org.evlaren.contractmanagement.contractcharge.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 说明：合同收款退款对表
 *
 */
public abstract interface IContractChargeReturnDomain extends IPVoucherWithAttachmentDomain
{
}
