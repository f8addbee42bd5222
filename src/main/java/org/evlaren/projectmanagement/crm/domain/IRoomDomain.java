package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * Adds room publishing and status updates to the basic data domain.
 */
public interface IRoomDomain extends IPHdBasicDataDomain {
	
	/**
	 * 房间审核的时候生成房间锁定
	 * @param room
	 * @return
	 * @throws BfpException
	 */
	public RoomVO publishSave(RoomVO room) throws BfpException;
		
	/**
	 *更新房间状态
	 *@param ro
	 *@param status
	 *@throws BfpException
	 */
	public void updateRoomStatus(RoomVO ro, short status)throws BfpException;
}
