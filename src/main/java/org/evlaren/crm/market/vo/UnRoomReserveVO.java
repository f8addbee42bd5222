/*
 * Records a return of reserved rooms: it refers to a RoomReserveVO, holds the returned rooms as a
 * raw Set, and derives roomStr, a comma-joined list of room names, from that set in both its
 * getter and its setter.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.util.Iterator;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 已认筹房源退房
 */
public class UnRoomReserveVO extends PGeneralVoucherVO {
	//已认筹房源单号
	public static final String ROOMRESERVE="roomReserve";
	private RoomReserveVO roomReserve;
	//退房房源
	public static final String ROOM="room";
	private Set room;
	//退房房源字符串
	public static final String ROOMSTR="roomStr";
	private String roomStr;
	
	public RoomReserveVO getRoomReserve() {
		return roomReserve;
	}
	
	public void setRoomReserve(RoomReserveVO roomReserve) {
		this.roomReserve = roomReserve;
	}
	
	public Set getRoom() {
		return room;
	}
	
	public void setRoom(Set room) {
		this.room = room;
	}
	
	 
	public String getRoomStr() {
		// builds the room name list lazily when not yet set
		if (StringUtils.isEmpty(roomStr) && room != null && !room.isEmpty()) {
			roomStr = "";
			for (Iterator it = room.iterator(); it.hasNext();) {
				// Each element is cast to RoomVO, so any other type in the set throws
				// ClassCastException; null elements are skipped.
				RoomVO r = (RoomVO)it.next();
				if (r != null)
					roomStr += r.getName() + ",";
			}
			// Drops the trailing comma, e.g. rooms A and B give "A,B," then "A,B"; the result is
			// stored in roomStr.
			if (StringUtils.isNotEmpty(roomStr))
				roomStr = roomStr.substring(0, roomStr.length() - 1);
		}

		return roomStr;
	}
	 
	public void setRoomStr(String roomStr) {
		// the value is always rebuilt from the rooms when any are set
		if (room != null && !room.isEmpty()) {
			roomStr = "";
			for (Iterator it = room.iterator(); it.hasNext();) {
				RoomVO r = (RoomVO)it.next();
				if (r != null)
					roomStr += r.getName() + ",";
			}
			if (StringUtils.isNotEmpty(roomStr))
				roomStr = roomStr.substring(0, roomStr.length() - 1);
		}
		this.roomStr = roomStr;
	}
}
