/*
 * Marker interface that adds no members to IVoucherWithAttachmentMain.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IContractShareMainMain extends IVoucherWithAttachmentMain {

}
