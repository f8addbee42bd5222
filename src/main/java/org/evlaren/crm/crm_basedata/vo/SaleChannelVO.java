package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: SaleChannelVO
 * @Description: 销售渠道
 */
public class SaleChannelVO extends GeneralBasicDataVO {
	/**
	 * 渠道类型
	 */
	public static final String CHANNELTYPE = "channelType";
	/**
	 * Starts at -1 until a channel type is set, so an unset value can be told apart from any value
	 * that was set.
	 */
	private short channelType = -1;

	public short getChannelType() {
		return channelType;
	}

	public void setChannelType(short channelType) {
		this.channelType = channelType;
	}

}
