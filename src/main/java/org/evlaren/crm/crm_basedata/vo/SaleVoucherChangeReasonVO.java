/*
 * Sales-voucher change-reason record adding a transaction-type code; the field starts at -1, which
 * keeps an unset type apart from any code later assigned through the setter.
 */
package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: SaleVoucherChangeReasonVO
 * @Description: 销售凭证更改原因
 */
public class SaleVoucherChangeReasonVO extends GeneralBasicDataVO {
	/**
	 * 交易类型
	 */
	public static final String TRANSACTIONTYPE = "transactionType";
	private short transactionType = -1;

	public short getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(short transactionType) {
		this.transactionType = transactionType;
	}
	
}
