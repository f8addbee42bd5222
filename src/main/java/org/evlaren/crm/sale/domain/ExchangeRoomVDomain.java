/*
 * Keeps room statuses in step with a room exchange voucher. Before a save, it copies the old
 * room's stored status onto the new room and sets every new attached-line room to status 6. It
 * then sets the old room and its attached-line rooms to status 2 and calls the inherited save
 * hook. Before a removal, it returns the new room and the new attached-line rooms to status 2, and
 * the old room is left as is.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.ExchangeRoomVNewAttachLineVO;
import org.evlaren.crm.sale.vo.ExchangeRoomVOldAttachLineVO;
import org.evlaren.crm.sale.vo.ExchangeRoomVVO;
import org.evlaren.projectmanagement.crm.domain.IRoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class ExchangeRoomVDomain extends PHdVoucherDomain implements
		IExchangeRoomVDomain {

	public ExchangeRoomVDomain() {
		super();
	}

	protected void beforeSave(IVoucherVO voucher) throws BfpException {
		ExchangeRoomVVO er = (ExchangeRoomVVO) voucher;
		RoomVO oRoom = er.getOldRoom();
		RoomVO nRoom = er.getNewRoom();
		// 修改房产状态，将房产实体变更由OldRoom->NewRoom
		getRoomDomain().updateRoomStatus(nRoom, ((RoomVO) findByPrimaryKey("RoomVO", oRoom.getOid())).getRoomStatus());
		// The old room's status is reread by primary key, so the new room takes the persisted
		// value. This must happen before the old room is reset to 2 below.
		updateNewRoomAttachLinesStatus(er.getExchangeRoomVNewAttachLine(),
				(short) 6);
		getRoomDomain().updateRoomStatus(oRoom, (short) 2);
		updateRoomAttachLinesStatus(er.getExchangeRoomVOldAttachLine(),
				(short) 2);
		super.beforeSave(voucher);
	}

	private void updateRoomAttachLinesStatus(Collection lines, short status)
			throws BfpException {
		// A null line collection is skipped, and each old-line room is passed on without a null
		// check.
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ExchangeRoomVOldAttachLineVO oLine = (ExchangeRoomVOldAttachLineVO) it
						.next();
				RoomVO room = oLine.getRoom();
				getRoomDomain().updateRoomStatus(room, status);
			}
		}
	}

	private void updateNewRoomAttachLinesStatus(Collection lines, short status)
			throws BfpException {
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ExchangeRoomVNewAttachLineVO oLine = (ExchangeRoomVNewAttachLineVO) it
						.next();
				RoomVO room = oLine.getRoom();
				// New lines without a room are skipped.
				if (room != null) {
				getRoomDomain().updateRoomStatus(room, status);
				}
			}
		}
	}

	protected void beforeRemove(IBfpValueObject vo) throws BfpException {
		ExchangeRoomVVO er = (ExchangeRoomVVO) vo;
		RoomVO nRoom = er.getNewRoom();
		getRoomDomain().updateRoomStatus(nRoom, (short) 2);
		updateNewRoomAttachLinesStatus(er.getExchangeRoomVNewAttachLine(),
				(short) 2);
		// The status resets are done before the inherited remove hook runs.
		super.beforeRemove(vo);
	}

	private IRoomDomain getRoomDomain() throws BfpException {
		String roomMClassCode = new RoomVO().getMClassCode();
		return (IRoomDomain) this.getDomain(roomMClassCode);
	}
}
