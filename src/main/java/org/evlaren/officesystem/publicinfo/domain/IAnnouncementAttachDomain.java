/*
 * Adds no methods; AnnouncementAttachDomain and NewAttachmentDomain both implement it.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAnnouncementAttachDomain extends IBfpDomain {
}
