/*
 * Prepares the plan-execution screen for one project plan. It reads the plan's oid from the
 * request, keeps it in the activity context, loads the plan through the "findByPrimaryKey" control
 * service and shows its header fields as init data. The planExecute action is sent to the
 * "mntInput" result, and the plan-line relations loaded with the plan are listed in one
 * comma-separated string.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;

/** 
 * 计划执行控制器实现层。
 */
public class ProjectPlanExecuteMain extends TaskPlanGanttMain implements IProjectPlanExecuteMain {

	@Override
	public void planExecute() throws BfpException {
		String planid = this.getParameter("oid");
		// The oid is put in the context before the lookup, so it is there even when no plan is
		// found.
		this.getBfpActivityContext().put("planOid", planid);
		List paramList = new ArrayList();
		// The two parameters are added in call order: first the value-object type name, then the
		// key, each with its declared type.
		ServiceParam param = new ServiceParam();
    	param.setParam("ProjectPlanVO");
    	param.setParamType(String.class);
    	paramList.add(param);
    	param = new ServiceParam();
    	param.setParam(planid);
    	param.setParamType(planid.getClass());
    	paramList.add(param);
    	ProjectPlanVO projectplan = null;
    	projectplan = (ProjectPlanVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
    	// When no plan comes back, no init data is added and the screen gets only the oid from the
    	// context.
    	if(projectplan!=null){
    		this.addInitData("company", projectplan.getCompany().getName());
    		this.addInitData("project", ((ProjectVO)projectplan.getProject()).getName());
    		this.addInitData("planname", projectplan.getName());
    		this.addInitData("person", projectplan.getHandler());
    		this.addInitData("handtime", projectplan.getHanlerTime());
    	}
	}
	
	@Override
    public String getDetailProperty(){
        return "projectPlanLine,projectPlanLine.participant,projectPlanLine.projectCostPlan,projectPlanLine.projectForegroundtask,projectPlanLine.projectRefence";
    }
	
	@Override
	public String getExecActionResult(MAction action){
		// Only the planExecute code gets the "mntInput" result; every other action keeps the
		// superclass result.
		if(action.getCode().equals("planExecute")){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}
}
