package org.evlaren.subjectbase.main;

import org.evlaren.web.main.IHdEditMain;

/**
 * 管理层编辑接口
 */
public interface ISubjectHdVoucherEditMain extends IHdEditMain,ISubjectVoucherMain {
	
	
}
