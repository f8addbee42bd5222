/*
 * Seal-record interface that inherits the attachment-capable general data contract, adding
 * nothing.
 */
package org.evlaren.officesystem.sealmanagement.main;

import org.evlaren.web.template.main.IGeneralDataWithAttachmentMain;

public interface ISealMain extends IGeneralDataWithAttachmentMain {

}
