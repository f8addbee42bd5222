/*
 * Empty interface; its whole contract comes from IGeneralVoucherMain in the web template package.
 */
package org.evlaren.crm.market.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IRoomQuotationQueryMain extends IGeneralVoucherMain {

}
