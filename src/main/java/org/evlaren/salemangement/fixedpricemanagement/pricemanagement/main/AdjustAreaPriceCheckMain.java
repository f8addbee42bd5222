/*
 * Main-table subclass of RoomPriceManagerMain whose only change is naming its detail property
 * roomPriceManagerLine.
 */
package org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main;

/**
 * <p>Title:AdjustAreaPriceCheckMain</p>
 * <p>Description:调自然间面积价格设置单据主表数据业务实体类</p>
 */
public class AdjustAreaPriceCheckMain extends RoomPriceManagerMain {

	public AdjustAreaPriceCheckMain() {
		super();
	}

	/**
	 * Returns the same key RoomPriceManagerVO uses for its line collection.
	 */
	@Override
	public String getDetailProperty() {
		return "roomPriceManagerLine";
	}

}
