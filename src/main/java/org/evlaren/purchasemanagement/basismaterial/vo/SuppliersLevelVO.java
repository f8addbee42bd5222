/*
 * Holds a supplier level as basic data with two independent flags, qualified and hardcore. Each
 * flag has a name constant matching its field.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 供应商等级的VO
 *
 */
public class SuppliersLevelVO extends GeneralBasicDataVO {


	/**
	 * 备选
	 */
	public static final String QUALIFIED = "qualified";
	/**
	 * Defaults to false; nothing here prevents both flags from being true at once.
	 */
	private boolean qualified;
	/**
	 * 核心
	 */
	public static final String HARDCORE = "hardcore";
	private boolean hardcore;


	public boolean isQualified() {
		return qualified;
	}

	public void setQualified(boolean qualified) {
		this.qualified = qualified;
	}

	public boolean isHardcore() {
		return hardcore;
	}

	public void setHardcore(boolean hardcore) {
		this.hardcore = hardcore;
	}
}
