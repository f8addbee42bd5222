/*
 * Domain contract for meeting plans with attachments, adding two lookups keyed by meeting room
 * oid: all plans of a room, and that room's plans filtered by a date string.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IMeetingPlanDomain extends IVoucherWithAttachmentDomain {

		public Collection findByRoom(String oid) throws BfpException;
		
		public List findByRoomAndDate(String roomOid,String date) throws SysException ;

}
