package org.evlaren.hrsystem.trainingmanage.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 员工培训评估main
 */
public interface ITrainingEvaluateMain extends IVoucherWithAttachmentMain{

}
