/*
 * Marker interface adding no members to IVoucherWithAttachmentDomain; TechnicalDisclosureDomain
 * implements it.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface ITechnicalDisclosureDomain extends IVoucherWithAttachmentDomain {

}
