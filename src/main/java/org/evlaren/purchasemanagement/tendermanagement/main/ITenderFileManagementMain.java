package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 招标(评标)文件管理
 * 
 */
public interface ITenderFileManagementMain extends IPHdVoucherMain {

}
