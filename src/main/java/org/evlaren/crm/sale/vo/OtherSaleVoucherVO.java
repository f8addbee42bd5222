package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 其他销售单
 *
 * A voucher that takes a room out of normal sale for another use; removing it puts the room back
 * on sale.
 */
public class OtherSaleVoucherVO extends PGeneralVoucherVO {

	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

}
