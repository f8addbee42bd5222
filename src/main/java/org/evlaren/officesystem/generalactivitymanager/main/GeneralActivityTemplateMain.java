/*
 * Web handler for general activity templates that keeps detail lines under
 * "generalActivityTemplateLine" and otherwise inherits voucher-with-attachment behaviour.
 */
package org.evlaren.officesystem.generalactivitymanager.main;

import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class GeneralActivityTemplateMain
	extends VoucherWithAttachmentMain 
	implements IGeneralActivityTemplateMain {

	public String getDetailProperty() {
		return "generalActivityTemplateLine";
	}

	public GeneralActivityTemplateMain() {

	}
}
