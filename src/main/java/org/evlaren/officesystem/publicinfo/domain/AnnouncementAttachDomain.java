package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <pre>
 *  公告附件DOMAIN
 * </pre>
 */
public class AnnouncementAttachDomain extends
		BfpDomain implements
			IAnnouncementAttachDomain {

}
