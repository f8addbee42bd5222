package org.evlaren.salemangement.financemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * @classpackage:org.evlaren.salemangement.financemanagement.main
 */

public interface IRoomCollectManageMain extends IHdVoucherMain {

}
