package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 考核计划单 IMain逻辑接口.
 */
public interface ICheckPlanMain extends IHdVoucherMain  {
	
	
	
}
