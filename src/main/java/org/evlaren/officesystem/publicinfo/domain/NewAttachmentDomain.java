/*
 * Plain BfpDomain implementing IAnnouncementAttachDomain, with no code of its own.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;

public class NewAttachmentDomain extends BfpDomain implements IAnnouncementAttachDomain{

}
