package org.evlaren.salemangement.financemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * @classpackage:org.evlaren.salemangement.financemanagement.main
 */

public interface IRowNumberCollectManageMain extends IHdVoucherMain {

}
