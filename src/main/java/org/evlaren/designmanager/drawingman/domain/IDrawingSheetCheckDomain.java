/*
 * Marker interface adding no members to IVoucherWithAttachmentDomain; DrawingSheetCheckDomain
 * implements it.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IDrawingSheetCheckDomain extends IVoucherWithAttachmentDomain {

}
