/*
 * Announcement domain contract on top of the attachment voucher domain. In AnnouncementDomain,
 * publishedAnn only updates the announcement, and parseMessage returns null unless the status is 2
 * and users are found.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementVO;
import org.evlaren.system.message.vo.MessageVO;

public interface IAnnouncementDomain extends IVoucherWithAttachmentDomain {
	public void publishedAnn(AnnouncementVO object) throws BfpException;
	public MessageVO parseMessage(MActivity mactivity,IBfpValueObject valueObject)throws BfpException ;

}
