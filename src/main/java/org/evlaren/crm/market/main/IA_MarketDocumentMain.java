/*
 * Adds nothing to IPGeneralDataWithAttachmentMain; implementors need only satisfy that contract.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPGeneralDataWithAttachmentMain;

public interface IA_MarketDocumentMain extends IPGeneralDataWithAttachmentMain {
}
