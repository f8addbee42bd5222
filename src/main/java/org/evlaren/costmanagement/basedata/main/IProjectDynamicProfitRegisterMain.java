package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

import org.evlaren.core.exception.BfpException;

/**
 * 项目动态收益处理
 * 
 */
public interface IProjectDynamicProfitRegisterMain extends IPHdVoucherMain{
	/**
	 * 计算目标收入
	 */
	public void targetIncomeCal() throws BfpException;

	/**
	 * 导入目标收入
	 */
	public void targetIncomeInputExcel() throws BfpException;

	/**
	 * 计算目标产出
	 */
	public void targetOutputCal() throws BfpException;
	
	/**
	 * 导入目标产出
	 */
	public void targetOutputInputExcel() throws BfpException;
}
