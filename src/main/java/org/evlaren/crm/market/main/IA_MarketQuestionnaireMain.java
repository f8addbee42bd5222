/*
 * Empty interface whose contract is entirely inherited from IVoucherWithAttachmentMain.
 */
package org.evlaren.crm.market.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IA_MarketQuestionnaireMain extends IVoucherWithAttachmentMain {

}
