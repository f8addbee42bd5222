/*
 * Declares no members beyond those inherited from IHdVoucherMain; BizItemMain implements it.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IBizItemMain extends IHdVoucherMain{

}
