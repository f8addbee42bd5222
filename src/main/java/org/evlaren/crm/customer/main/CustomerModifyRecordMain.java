/*
 * Adds nothing to GeneralBasicDataMain; all behaviour comes from that parent and its interface.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class CustomerModifyRecordMain extends GeneralBasicDataMain implements ICustomerModifyRecordMain {
}
