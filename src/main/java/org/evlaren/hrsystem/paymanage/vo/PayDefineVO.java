/*
 * Header of a pay definition voucher holding a name and an enable flag, with its definition rows
 * kept in the inherited line store under the key payDefineLine.
 */
package org.evlaren.hrsystem.paymanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class PayDefineVO extends HdVoucherVO {

	/**
	 * 是否有效
	 */
	public final static String ENABLE = "enable";

	/**
	 * False until setEnable is called.
	 */
	private boolean enable;

	/**
	 * 名称
	 */
	public final static String PAYNAME = "payName";

	private String payName;

	public Collection getPayDefineLine() {
		return super.getLine("payDefineLine");
	}

	public void setPayDefineLine(Collection payDefineLine) {
		setLine("payDefineLine", payDefineLine);
	}

	public boolean isEnable() {
		return enable;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public String getPayName() {
		return payName;
	}
	public void setPayName(String payName) {
		this.payName = payName;
	}

}
