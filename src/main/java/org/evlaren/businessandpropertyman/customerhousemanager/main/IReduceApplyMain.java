package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 折扣申请管理Main接口
 */
public interface IReduceApplyMain extends IPVoucherWithAttachmentMain {

}
