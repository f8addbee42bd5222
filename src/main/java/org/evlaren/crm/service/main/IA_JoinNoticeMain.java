package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 加入通知
 * 
 *
 */
public interface IA_JoinNoticeMain extends IPHdVoucherMain {

}
