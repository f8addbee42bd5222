package org.evlaren.hrsystem.trainingmanage.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 员工培训执行main
 */
public interface ITrainingExecuteMain extends IPVoucherWithAttachmentMain{

}
