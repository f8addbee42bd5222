/*
 * Inherits all behaviour from PVoucherWithAttachmentDomain and adds no members of its own.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class ProjectModifyVDomain extends PVoucherWithAttachmentDomain implements IProjectModifyVDomain{

}
