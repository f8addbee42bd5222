package org.evlaren.subjectbase.main;

import org.evlaren.core.exception.BfpException;

/**
 * 业务层继承本接口，项目抽象结构
 */
public interface IPSubjectHdVoucherMain extends ISubjectHdVoucherMain {
	/**
	 * 切换项目
	 * 
	 * @throws BfpException
	 */
	public void changeProject() throws BfpException;
}
