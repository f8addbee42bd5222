/*
 * Empty subclass: every behavior comes from PVoucherWithAttachmentDomain, typed as
 * IDrawingSheetCheckDomain.
 */
package org.evlaren.designmanager.drawingman.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class DrawingSheetCheckDomain extends PVoucherWithAttachmentDomain
		implements IDrawingSheetCheckDomain {

}
