/*
 * Contract for value objects that hold one RoomVO through getRoom and setRoom.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.vo.IBfpValueObject;

/**
 * 房间项目抽象接口
 *
 */
public interface IRoomVO extends IBfpValueObject{

	void setRoom(RoomVO roomVO);
	RoomVO getRoom();
}
