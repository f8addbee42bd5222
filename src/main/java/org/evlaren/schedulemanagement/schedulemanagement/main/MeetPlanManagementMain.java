/*
 * Controls meeting plans as project plans of type 3 with no project: both new objects and every
 * save clear the project. After each action that sends an oprValueObject, it adds the deleted-plan
 * display flags. It also supplies the column lists for Excel import and template download of
 * ProjectPlanLine details.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;

/**
 * <p>
 * Title: 会议计划的主控制器
 * </p>
 * 
 */
public class MeetPlanManagementMain extends ProjectMasterPlanMain implements IMeetPlanManagementMain {

	/**
	 * 计划类型
	 */
	public short getPlanTypeValue() {
		// Matches the type set in createNewValueObject; the leader-assigned subclass overrides
		// both.
		return 3;
	}
	
	public void execAction(MAction action) throws BfpException{
		super.execAction(action);
	}
    
    public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action);
    }
    
    /**
     * 重写：动作执行完成后的处理，包括向客户端送与动作相关的数据
     * @param action BfpAction 动作
     * @throws BfpException 异常
     */
    public void onExecute(MAction action) throws BfpException{
    	super.onExecute(action);
    	// The flags are added only when the action sent an oprValueObject, because they read the
    	// current object's version number.
    	if(this.hasInitData("oprValueObject")){
        	ProjectPlanVO ptv=(ProjectPlanVO)this.getValueObject();
    		boolean showdisplayDelPlan = false;//“显示删除的计划”默认不勾选
    		// Versions above 10 pre-tick the show-deleted-plans box, e.g. version 11 gives true
    		// and version 10 gives false. displayDel always starts as the string false.
    		if(ptv.getVersionNum()>10)
    			showdisplayDelPlan = true;//“显示删除的计划”默认勾选
        	this.addInitData("showdisplayDelPlan", showdisplayDelPlan);
    		this.addInitData("displayDel", "false");//是否显示删除的计划
    	}
    }
    
    protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPlanVO ppv = (ProjectPlanVO) super.createNewValueObject();
		ppv.setPlanType((short) 3);
		// The special plan type is derived after the plan type is set to 3.
		ppv.setSpecPlanType(getTaskClassValue(ppv));
		ppv.setProject(null);
		return ppv;
	
		
	}

	/**
	 * 保存
	 * 
	 * @param bfpValueObject 值对象
	 * @return 操作后的值对象
	 * @throws BfpException 异常
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ProjectPlanVO vo =(ProjectPlanVO)bfpValueObject;
		// The project is cleared again on save, so a meeting plan is never stored with a project
		// even if one was set while editing.
		vo.setProject(null);
		return super.save(vo);
	}

	 /**
	  * 用于排除Excel导入的列
	  * @return 按明细类分组的排除字段
	  */
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// Property codes of ProjectPlanLine excluded from Excel import. struid and isLeaf also
		// appear in the template list below.
		String[] except = {
		"planType",
		"operationStatus",
		"isLeaf",
		"struid",
		"code",
		"beforeTaxkCode",
		"taskDuration",
		"kpiGetScoreKPI",
		"kpiScoreValue",
		"taskGetScore",
		"isKey",
		"durationText",
		"layerSum",
		"projectPlanMasterOid",
		"backFeedStatus",
		"standardPeroidEmu",
		"backFeedStatus",
		"expecteEndDate",
		"lastbackFeedDate",
		"delay",
		"classCode",
		"taskSingleOid",
		"whetherTemplate",
		"master",
		"backFeed",
		"beforeTaxkCode",
		"formationType"
		};
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);
		return map;
	}
	 /**
	  * 包含用于Excel导入模板下载的列
	  * @return 按明细类分组的包含字段
	  */
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		String[] except = {
		"index",//序号
		"struid",//结构号
		"isLeaf",//节点
		"project",//折叠节点
		"name",//任务名称
		"standard",//说明
		"duration",//计划工期
		"planBeginDate",//计划开始
		"planEndDate",//计划完成
		"controlLevel",//项目控制级别
		"projectPlanType",//项目计划类型
		"responsePeople",//完成责任人
		"responseDepart",//完成责任部门
		"checkPerson",//验证人
		"coorDepart",//协同部门
		"remark"
		};
		Map map = new HashMap();
		// Only ProjectPlanLine has an entry, so other detail classes get no include list from this
		// map.
		map.put("ProjectPlanLine", except);
		return map;
	}
}
