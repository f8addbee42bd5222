/*
 * Announcement view domain; saveAnnouncementView inserts the given object directly, without
 * checking for an existing record.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;

public class AnnouncementViewDomain extends BfpDomain implements
	IAnnouncementViewDomain {

    public void saveAnnouncementView(IBfpValueObject announcementView)
	    throws SysException {
	this.getBfpDao().insert(announcementView);
    }


}
