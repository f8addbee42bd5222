package org.evlaren.subjectbase.main;

import org.evlaren.web.main.IHdDynamicEditMain;

/**
 * 管理层动态编辑接口
 */
public interface ISubjectHdVoucherDynamicEditMain extends IHdDynamicEditMain,ISubjectVoucherMain {

}
