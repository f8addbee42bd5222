package org.evlaren.engineeringmanaging.checkmananger.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 现场电子点验收单
 * 电子点验收
 */
public interface ICheckManagerBookMain extends IPVoucherWithAttachmentMain{

}
