/*
 * Runs the meeting-plan lookups by room that IMeetingPlanDomain declares as HQL through the
 * inherited DAO, passing the room oid as the query's single positional parameter.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.officesystem.utils.OAVoucherDomain;

/**
 * 会议通知Domain
 * 
 */
public class MeetingPlanDomain extends OAVoucherDomain implements IMeetingPlanDomain {

	@Override
	public Collection findByRoom(String oid) throws BfpException {
		Collection planList = null;
		StringBuilder hql = new StringBuilder();

		hql.append(new StringBuilder("from MeetingPlanVO a where ").append("a.meetingRoom.oid=?").toString());
		planList = getBfpDao().findByHQL(hql.toString(), new Object[]{oid});
		return planList;

	}

	@Override
	public List findByRoomAndDate(String roomOid, String startDate)
			throws SysException {
		
		String hql = "";
		List list = null;
		// Keeps the room's plans whose endTime is on or after startDate, newest created first;
		// startDate is written into the query text as a quoted literal, so it must be in a form
		// the database can compare against endTime.
		hql= new StringBuilder("from MeetingPlanVO mpv where mpv.meetingRoom.oid=? and mpv.endTime>='").append(startDate).append("' order by mpv.createTime desc").toString();
		list=getBfpDao().findByHQL(hql, new Object[]{roomOid});	
		
		return list;
	}

}
