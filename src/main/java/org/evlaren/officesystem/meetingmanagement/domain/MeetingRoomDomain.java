/*
 * Finds the meeting plans of one room that span a given moment: the date string is placed in the
 * query as a literal tested between startTime and endTime, and only plans whose status equals 3
 * are returned.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.officesystem.meetingmanagement.vo.MeetingPlanVO;

public class MeetingRoomDomain extends GeneralBasicDataDomain implements IMeetingRoomDomain {

	public List<MeetingPlanVO> findByRoomAndDate(String roomOid,String date)throws SysException
	{
		String hql=new StringBuilder("from MeetingPlanVO where meetingRoom.oid = ?")
		.append(" and '")
		.append(date)
		.append("' between startTime and endTime and status = 3 ")
		.toString();
		return getBfpDao().findByHQL(hql, new Object[]{roomOid});
	}
}
