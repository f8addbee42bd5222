package org.evlaren.newoperationmanagement.projectsetupmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/*
 * 内部立项申请
 */
public interface IInternalProjectSetupMain extends IPHdVoucherMain {
}
