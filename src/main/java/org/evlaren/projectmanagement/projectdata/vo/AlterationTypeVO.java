package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 项目变更分类
 */
public class AlterationTypeVO extends GeneralBasicDataVO {

	/**
	 * 是否现场签证项
	 */
	public static final String SITEVISA = "sitevisa";
	/**
	 * 是否现场签证项
	 */
	private boolean sitevisa;
	/**
	 * 是否变更签证项
	 */
	public static final String DESIGNCHANGE = "designChange";
	/**
	 * 是否变更签证项
	 */
	private boolean designChange;
	/**
	 * 变更原因：0材料变更 1品牌变更 2类型变更 3规格变更 4图纸变更 5现场变更 6 其他变更
	 */
	public static final String ALTERATIONREASON = "alterationReason";
	/**
	 * 变更原因：0材料变更 1品牌变更 2类型变更 3规格变更 4图纸变更 5现场变更 6 其他变更
	 */
	private short alterationReason;

	/**
	 * 是否现场签证项
	 * 
	 */
	public boolean isSitevisa() {
		// Field name constant SITEVISA matches this property, so renaming the field also requires
		// changing the constant string.
		return this.sitevisa;
	}

	/**
	 * 是否现场签证项
	 * 
	 */
	public void setSitevisa(boolean sitevisa) {
		this.sitevisa = sitevisa;
	}

	/**
	 * 是否变更签证项
	 * 
	 */
	public boolean isDesignChange() {
		return this.designChange;
	}

	/**
	 * 是否变更签证项
	 * 
	 */
	public void setDesignChange(boolean designChange) {
		this.designChange = designChange;
	}

	/**
	 * 变更原因：0材料变更 1品牌变更 2类型变更 3规格变更 4图纸变更 5现场变更 6 其他变更
	 * 
	 */
	public short getAlterationReason() {
		// Values 0 to 6 are the reasons listed above; a short holds them, and nothing here rejects
		// numbers outside that range, so callers must check it themselves.
		return this.alterationReason;
	}

	/**
	 * 变更原因：0材料变更 1品牌变更 2类型变更 3规格变更 4图纸变更 5现场变更 6 其他变更
	 * 
	 */
	public void setAlterationReason(short alterationReason) {
		// Stores any short as given, with no range check against the 0 to 6 reason codes.
		this.alterationReason = alterationReason;
	}
}
