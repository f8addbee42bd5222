/*
 * Handles project plans of type 8 on top of the master plan behaviour. New plans and every save
 * are stamped with type 8, and a new plan also gets a special plan type from getTaskClassValue.
 * After each execution with an edited plan, flags for showing delete controls are added to the
 * init data. Excel import and export of plan lines is limited to a fixed set of columns.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;

public class ProjectSpecialPlanMain extends ProjectMasterPlanMain{

	@Override
	public short getPlanTypeValue() { 
		return 8;
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		getCompany();
		super.execAction(action);
	}
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Runs only when the base execution put an oprValueObject in the init data.
		// showdisplayDelPlan is true only for version numbers above 10 (11 gives true, 10 gives
		// false), and displayDel is always the string "false".
		if (this.hasInitData("oprValueObject")) {
			ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
			boolean showdisplayDelPlan = false;
			if (ptv.getVersionNum()>10)
			{
				showdisplayDelPlan = true;
			}
			this.addInitData("showdisplayDelPlan", showdisplayDelPlan);
			this.addInitData("displayDel", "false");				
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		ProjectPlanVO ppv = (ProjectPlanVO) super.createNewValueObject();
		// 0x08 equals getPlanTypeValue, so a new plan and a saved plan carry the same type.
		ppv.setPlanType((short)0x08);
		ppv.setSpecPlanType(this.getTaskClassValue(ppv));
		return ppv;
	}
	
	/**
	 *  保存前，设置计划类型
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) bfpValueObject;
		// Re-stamps the type on every save, so a plan arriving with another type is stored as type
		// 8.
		vo.setPlanType(this.getPlanTypeValue());
		return super.save(bfpValueObject);
	}

	@Override
	public Map<String, String[]> getExcelExceptMap() {
		
		return super.getExcelExceptMap();
	}

	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// Maps the ProjectPlanLine object to these fourteen line fields.
		String[] except = { "isLeaf", "struid", "code", "name","controlLevel","duration","planBeginDate","planEndDate","backFeed",
				"responseDepart","responsePeople","checkPerson","coorDepart","comPlanOutlineDetails"};
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);

		return map;
	}
	
	
}
