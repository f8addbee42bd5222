/*
 * Marker interface for the general activity template domain.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IGeneralActivityTemplateDomain extends IVoucherWithAttachmentDomain {

}
