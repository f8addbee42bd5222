/*
 * Adds no methods to IHdVoucherMain; AptitudEvaluateOnlineMain implements this interface.
 */
package org.evlaren.purchasemanagement.providercontrol.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IAptitudEvaluateOnlineMain extends IHdVoucherMain {
    
	
	
}
