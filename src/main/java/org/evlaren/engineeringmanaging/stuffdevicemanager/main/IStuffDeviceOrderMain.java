package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 领用单
 */
public interface IStuffDeviceOrderMain extends IPVoucherWithAttachmentMain {

}
