/*
 * Manages market documents with attachments, naming marketDocumentFilesLine as the only
 * detail-line property.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PGeneralDataWithAttachmentMain;

public class A_MarketDocumentMain extends PGeneralDataWithAttachmentMain implements
		IA_MarketDocumentMain {

	public String getDetailProperty() {
		return "marketDocumentFilesLine";
	}
}
