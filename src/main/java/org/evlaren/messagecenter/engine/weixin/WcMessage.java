/*
 * Message type that carries a value object alongside the inherited message data.
 */
package org.evlaren.messagecenter.engine.weixin;

import org.evlaren.core.vo.IBfpValueObject;

public class WcMessage extends WxMessage{
	
	private IBfpValueObject vo;

	public IBfpValueObject getVo() {
		return vo;
	}

	public WcMessage setVo(IBfpValueObject vo) {
		this.vo = vo;
		return this;
	}
	
	/**
	 * Returns a WcMessage typed as WxMessage, so setVo needs a cast.
	 */
	public static WxMessage build(){
		return new WcMessage();
	}

}
