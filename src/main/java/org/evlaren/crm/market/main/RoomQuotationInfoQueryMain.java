/*
 * Basic-data query screen whose getDetailProperty returns roomInstrumentLine and attachingRoomLine
 * as one comma-separated string.
 */
package org.evlaren.crm.market.main;

import org.evlaren.web.template.main.HdBasicDataMain;

public class RoomQuotationInfoQueryMain extends HdBasicDataMain implements IRoomQuotationInfoQueryMain {
	public String getDetailProperty() {
		return "roomInstrumentLine,attachingRoomLine";
	}
}
