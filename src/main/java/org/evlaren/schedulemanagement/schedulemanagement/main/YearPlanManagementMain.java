/*
 * Sets up year plans, plan type 4, on top of the project master plan page. New plan objects get
 * the current year and month and no project, and each save clears the project again. The list
 * hides one of two columns, chosen by a company setting. Two maps name the ProjectPlanLine
 * properties that Excel import and export leave out or take in. Most of the other overrides only
 * pass the call on to the superclass.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.web.taglib.data.TableTitle;

public class YearPlanManagementMain extends ProjectMasterPlanMain {
	/**
	 * Plan type code for this page; createNewValueObject writes the same value 4 into planType.
	 */
	public short getPlanTypeValue() {
		return 4;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
  public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Runs after the parent's onExecute and only when init data holds "oprValueObject". A
		// version number above 10 turns the flag on, so version 11 gives true and version 10 gives
		// false. displayDel is always the string "false", not a boolean.
		if(hasInitData("oprValueObject")){
			ProjectPlanVO ptv=(ProjectPlanVO)getValueObject();
			boolean showdisplayDelPlan=false;
    	if(ptv.getVersionNum()>10){
				showdisplayDelPlan=true;
			}
    	addInitData("showdisplayDelPlan", showdisplayDelPlan);
    	addInitData("displayDel", "false");
		}
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPlanVO ppv = (ProjectPlanVO)super.createNewValueObject();
		// Year and month come from two separate Calendar.getInstance() calls.
		int planYear = Calendar.getInstance().get(Calendar.YEAR);
		ppv.setPlanYear(planYear);
		// Calendar.MONTH counts from zero, so March is 2 and is stored as 3.
		int planMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
		ppv.setPlanMonth((short)planMonth);
		ppv.setPlanType((short) 4);
		// getTaskClassValue gets the object after year, month and plan type are already set.
		ppv.setSpecPlanType(getTaskClassValue(ppv));
		// New year plans start with no project, and save clears the project again.
		ppv.setProject(null);
		return ppv;
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	public void initialData() throws BfpException {
		super.initialData();
	}
  
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List list =super.getTableTitle(queryScheme);
		// A null or empty title list is returned unchanged, and the setting is not read.
		if (CollectionUtils.isNotEmpty(list)) {
			// The company-level setting decides which column is hidden by setting its width to 0.
			// A value of 2 hides specPlanType, and any other value hides planMonth.
			short managementPLanTime =(Short)ScheduleManagerSettingsUtil.getInstance().getSettingValue("managementPLanTime", getCompany(),null);
			Iterator it = list.iterator(); 
			while(it.hasNext()){
				TableTitle title = (TableTitle)it.next();
				if (title.getName().equals("specPlanType")&&managementPLanTime ==2) {
					title.setWidth(0);
				} else if (title.getName().equals("planMonth")&&managementPLanTime !=2) {
					title.setWidth(0);
				}
			}
		   return list;
		}
		return list;
	}

	public void create() throws BfpException {
		super.create();
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO)bfpValueObject;
		// Clears the project on every save, whatever the caller passed in.
		vo.setProject(null);
		return super.save(vo);
	}
	
	public Map<String, String[]> getExcelExceptMap() {
    // The comma-separated list is split into ProjectPlanLine property names that Excel handling
    // leaves out. It is keyed by the class code "ProjectPlanLine".
    String[] except = "planType,operationStatus,isLeaf,struid,code,beforeTaxkCode,taskDuration,kpiGetScoreKPI,kpiScoreValue,taskGetScore,isKey,durationText,layerSum,projectPlanMasterOid,backFeedStatus,standardPeroidEmu,progressStatus,progress,backFeedStatus,realBeginDate,realEndDate,expecteEndDate,lastbackFeedDate,finallyRemark,delay,classCode,taskSingleOid,whetherTemplate,master,backFeed,beforeTaxkCode,formationType,remark".split(",");
    Map map = new HashMap();
    map.put("ProjectPlanLine", except);
    return map;
}

public Map<String, String[]> getExcelIncludeMap() {
    // Although the variable is named except, this array holds the ProjectPlanLine columns that
    // Excel handling takes in, in the order written.
    String[] except = "index,struid,isLeaf,project,name,standard,duration,planBeginDate,planEndDate,controlLevel,projectPlanType,responsePeople,responseDepart,checkPerson,coorDepart,comPlanOutlineDetails".split(",");
    Map map = new HashMap();
    map.put("ProjectPlanLine", except);
    return map;
}


}
