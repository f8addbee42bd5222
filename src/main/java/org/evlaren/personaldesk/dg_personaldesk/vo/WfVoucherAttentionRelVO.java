package org.evlaren.personaldesk.dg_personaldesk.vo;

import org.evlaren.core.vo.BfpValueObject;

/**
 * <p>
 * Title: WfVoucherAttentionRelVO
 * </p>
 * 
 * <p>
 * Description: 工作流单据关注对象关系
 * </p>
 * 
 */
public class WfVoucherAttentionRelVO extends BfpValueObject {

	private static final long serialVersionUID = 8551376974918851271L;

	// 数据库关键字段
	private WfVoucherAttentionRelVO_KEY key;

	/**
	 * getKey
	 * 
	 * @return WfVoucherAttentionRelVO_KEY
	 */
	public WfVoucherAttentionRelVO_KEY getKey() {
		return key;
	}

	/**
	 * setKey
	 * 
	 * @param key
	 *            WfVoucherAttentionRelVO_KEY
	 */
	public void setKey(WfVoucherAttentionRelVO_KEY key) {
		this.key = key;
	}
}
