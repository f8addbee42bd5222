/*
 * Header of a batch of marketing QR codes: a collect-type code, a count, and lines the superclass
 * keeps under a string key.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;
import java.util.Collection;

/**
 * 营销二维码, 明细为SaleQrCodeLineVO
 */
public class SaleQrCodeVO extends PHDVoucherVO {

	/**
	 * 收款类型(CollectTypeCon), 决定二维码前缀
	 */
	public static final String TYPE = "type";
	/**
	 * Starts at -1 rather than Java's default 0, so an unset type does not read as code 0.
	 */
	private short type = -1;

	/**
	 * 二维码数量
	 */
	public static final String NUMBER = "number";
	private int number;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	/**
	 * Lines are held by the superclass under the key "saleQrCodeLine".
	 */
	public Collection getSaleQrCodeLine() {
		// The key must match the one in setSaleQrCodeLine, or lines set are not read back.
		return super.getLine("saleQrCodeLine");
	}

	public void setSaleQrCodeLine(Collection saleQrCodeLine) {
		super.setLine("saleQrCodeLine", saleQrCodeLine);
	}
}
