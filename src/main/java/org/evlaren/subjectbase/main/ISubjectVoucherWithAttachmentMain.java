package org.evlaren.subjectbase.main;

import org.evlaren.web.main.IDataWithAttachmentMain;

/**
 * 科目含附件单据界面接口
 */
public interface ISubjectVoucherWithAttachmentMain extends IDataWithAttachmentMain, ISubjectVoucherMain {

}
