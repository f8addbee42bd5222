/*
 * Announcement line domain; its publishedAnn accepts an announcement and does nothing.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementVO;

public class AnnouncementLineDomain extends BfpDomain implements IAnnouncementLineDomain{

	public void publishedAnn(AnnouncementVO object) throws BfpException {
		
	}

}
