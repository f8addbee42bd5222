package org.evlaren.subjectbase.main;

import org.evlaren.web.main.IHdMain;

/**
 * 管理层接口
 */
public interface ISubjectHdVoucherMain extends IHdMain, ISubjectVoucherMain {
	
}
