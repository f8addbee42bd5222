/*
 * Voucher detail line that adds a source line OID and a used quantity to DetailValueObject. Both
 * are null until set.
 */
package org.evlaren.core.template.vo;

import java.math.BigDecimal;

import org.evlaren.core.vo.DetailValueObject;

public class HdVoucherDetailVO extends DetailValueObject implements
		IHdVoucherDetailVO {
	private String srcVoucherLineOid = null;
	private BigDecimal usedQty;

	public String getSrcVoucherLineOid() {
		return this.srcVoucherLineOid;
	}

	/**
	 * The parameter is named srcVoucherOid, but the value goes into srcVoucherLineOid.
	 */
	public void setSrcVoucherLineOid(String srcVoucherOid) {
		this.srcVoucherLineOid = srcVoucherOid;
	}

	public BigDecimal getUsedQty() {
		return usedQty;
	}

	public void setUsedQty(BigDecimal usedQty) {
		this.usedQty = usedQty;
	}

}
