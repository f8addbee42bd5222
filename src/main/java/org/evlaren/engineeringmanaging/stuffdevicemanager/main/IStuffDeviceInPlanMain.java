package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 入库计划
 */
public interface IStuffDeviceInPlanMain extends IPVoucherWithAttachmentMain {

}
