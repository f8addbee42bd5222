/*
 * Marker interface typing the template handler as a voucher-with-attachment main.
 */
package org.evlaren.officesystem.generalactivitymanager.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IGeneralActivityTemplateMain extends IVoucherWithAttachmentMain {

}
