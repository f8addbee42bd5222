/*
 * Declares the two extra detail-line values of HdVoucherDetailVO: used quantity and source line
 * OID. Both are implemented there as plain fields.
 */
package org.evlaren.core.template.vo;

import java.math.BigDecimal;

import org.evlaren.core.vo.IDetailValueObject;

public interface IHdVoucherDetailVO extends IDetailValueObject {
	public BigDecimal getUsedQty();
	public void setUsedQty(BigDecimal usedQty);

	/**
	 * 源单据分录OID
	 */
	public String getSrcVoucherLineOid();
	/**
	 * 源单据分录OID
	 */
	public void setSrcVoucherLineOid(String srcVoucherLineOid);
}
