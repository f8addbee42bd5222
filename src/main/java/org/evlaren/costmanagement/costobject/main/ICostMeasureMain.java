package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 计量成本单接口
 */
public interface ICostMeasureMain extends IPVoucherWithAttachmentMain {

}
