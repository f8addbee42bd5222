package org.evlaren.costmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralDataVO;

/**
 * Subject coding parameters, one record per company (company, status and oprStatus come from the
 * base value object). toplevel is the code length of a first level subject, lowlevel the code
 * length added by each lower level.
 */
public class SubjectParamVO extends GeneralDataVO {

	/**
	 * Each string constant must match its field name exactly, because the constants serve as
	 * property names.
	 */
	public final static String TOPLEVEL = "toplevel";
	/**
	 * 一级科目编码长度
	 */
	private int toplevel = 0;

	public final static String LOWLEVEL = "lowlevel";
	/**
	 * 下级科目编码长度
	 */
	private int lowlevel = 0;

	/**
	 * Enabled on the edit screen once the company has purchase plans.
	 */
	public final static String PURCHASEENABLE = "purchaseEnable";
	private boolean purchaseEnable = false;

	public int getToplevel() {
		return toplevel;
	}

	public void setToplevel(int toplevel) {
		this.toplevel = toplevel;
	}

	public int getLowlevel() {
		return lowlevel;
	}

	public void setLowlevel(int lowlevel) {
		this.lowlevel = lowlevel;
	}

	public boolean isPurchaseEnable() {
		return purchaseEnable;
	}

	public void setPurchaseEnable(boolean purchaseEnable) {
		this.purchaseEnable = purchaseEnable;
	}
}
