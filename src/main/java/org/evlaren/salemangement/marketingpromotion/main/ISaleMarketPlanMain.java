/*
 * Declares no members of its own; everything comes from IHdVoucherMain.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ISaleMarketPlanMain extends IHdVoucherMain{

}
