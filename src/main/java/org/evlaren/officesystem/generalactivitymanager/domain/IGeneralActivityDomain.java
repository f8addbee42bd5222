/*
 * Marker interface for the general activity domain.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IGeneralActivityDomain extends IVoucherWithAttachmentDomain {

}
