/*
 * Subclass of RoomPriceManagerMain that adds nothing; its constructor only calls the parent
 * constructor.
 */
package org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main;

/**
 * <p>Title:OutRoomPriceCheckMain</p>
 * <p>Description:资源外销定价设置单据主表数据业务实体类</p>
 */
public class OutRoomPriceCheckMain extends RoomPriceManagerMain {

	public OutRoomPriceCheckMain() {
		super();
	}

}
