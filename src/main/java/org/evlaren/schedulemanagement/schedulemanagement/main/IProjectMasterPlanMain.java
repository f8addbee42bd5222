package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>文件名称：年度主计划编制及落实</p>
 */
public interface IProjectMasterPlanMain extends IPHdVoucherMain
{

	/**
	 * <p>功能说明：</p>获取主计划类型(年/季/月)(yPlan/qPlan/mPlan)
	 * 
	 * @return 返回计划类型值
	 */
	public short getPlanTypeValue();

}
