/*
 * Marker interface adding no members to IVoucherWithAttachmentMain; DrawingSheetCheckMain
 * implements it.
 */
package org.evlaren.designmanager.drawingman.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IDrawingSheetCheckMain extends IVoucherWithAttachmentMain {

}
