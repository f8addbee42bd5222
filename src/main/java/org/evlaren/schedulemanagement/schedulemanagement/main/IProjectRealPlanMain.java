package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

import org.evlaren.core.exception.BfpException;

/**
 * <p>文件名称：年度项目实施计划编制</p>
 */
public interface IProjectRealPlanMain extends IPHdVoucherMain
{
	/**
	 * <p>功能说明：</p>修订
	 */
	public void revise() throws BfpException;

	/**
	 * <p>功能说明：</p>快照
	 */
	public void snapshot() throws BfpException;
}
