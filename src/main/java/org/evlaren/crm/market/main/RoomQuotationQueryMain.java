/*
 * Voucher query screen that takes all behaviour from GeneralVoucherMain and adds no members.
 */
package org.evlaren.crm.market.main;

import org.evlaren.web.template.main.GeneralVoucherMain;

public class RoomQuotationQueryMain extends GeneralVoucherMain implements IRoomQuotationQueryMain {


}
