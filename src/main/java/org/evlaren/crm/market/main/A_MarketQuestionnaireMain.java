/*
 * Manages market questionnaire vouchers with attachments, naming marketQuestionnaireFilesLine as
 * the only detail-line property.
 */
package org.evlaren.crm.market.main;

import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class A_MarketQuestionnaireMain extends VoucherWithAttachmentMain implements
		IA_MarketQuestionnaireMain {

	public String getDetailProperty() {
		return "marketQuestionnaireFilesLine";
	}
}
