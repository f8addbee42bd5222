/*
 * Empty interface for the sale channel company main, extending IHdVoucherMain.
 */
package org.evlaren.salemangement.channelmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ISaleChannelCompanyMain extends IHdVoucherMain {

	
}
