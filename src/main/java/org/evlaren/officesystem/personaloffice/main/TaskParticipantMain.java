/*
 * Extends the work plan page for people who take part in a plan. The implement, hasten and process
 * actions open the current plan for update, prepare the detail edit screen, and flag isMaster when
 * the user is the plan's charge man. saveDetail saves a detail and, for the workPlanImplementLine,
 * complete and supervision properties, saves the whole plan again. saveWorkPlan records progress
 * on the plan, and disAbleTask saves it with implement status 4. find limits the listing to plans
 * the user is charge man or actor of, unless the user is an admin or is in the exception list.
 */
package org.evlaren.officesystem.personaloffice.main;

import com.fennorex.ris.util.HFileTools;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.personaloffice.vo.WorkPlanVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TaskParticipantMain extends WorkPlanMain implements ITaskParticipantMain {
	
	/**
	 * Names the four detail properties as one comma-separated string.
	 */
	@Override
	public String getDetailProperty(){
		return "complete,supervision,workPlanImplementLine,workPlanActor";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// processWorkPlan returns its own code as the result name.
		if(action.getCode().equals("processWorkPlan")){
			return "processWorkPlan";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// All three codes share one path. The current plan is enrolled with operation status 2 and
		// the detail object is created. Then the detail class's UI, actions, constants and
		// property map are set up, in the same order as the parent edit screens.
		if(action.getCode().equals("implement") || action.getCode().equals("hasten") || action.getCode().equals("process")){
			IBfpValueObject valueObject=this.getCurrentValueObject();
			valueObject.setOprStatus((short) 2);
			this.addInitData("oprValueObject",valueObject);
			this.enrollOprValueObject(valueObject);
			super.createDetail();
			MUI mui=this.getCurrentEditMUI(this.getDetailMClass());
			this.addInitData("actionList",this.getCurrentMActionList(mui,null));
			this.addInitData("ui",mui);
			this.setConstantData(this.getDetailMClass());
			this.setPropertyMap(this.getDetailMClass(),"oprDetailValueObject");
			WorkPlanVO wpv=(WorkPlanVO)valueObject;
			//获取工作计划责任人信息
			StaffVO staff=wpv.getChargeMan();
			//判断当前用户与计划负责人相同则显示完成进度设置框
			StaffVO user=this.getUser().getStaff();
			// The plan must have a charge man, because staff.getOid() is called whenever the user
			// has a staff record. A user without a staff record gets isMaster false.
			if(user != null && staff.getOid().equals(user.getOid())){
				this.addInitData("isMaster",true);
			}else{
				this.addInitData("isMaster",false);
			}
		} else if(action.getCode().equals("saveDetail")){
			// The parent saves the detail first. Only when the property names one of the three
			// lists is the plan sent to the save service, and the result then replaces the plan in
			// queryList.
			super.execAction(action);
			// A missing property parameter becomes an empty string, so the equals calls below
			// cannot throw.
			String property = this.getParameter("property")==null?"":this.getParameter("property");
            if(property.equals("workPlanImplementLine")||property.equals("complete")||property.equals("supervision")){
            	IBfpValueObject bfpValueObject=this.getValueObject();
            	List paramList=new ArrayList();
                ServiceParam param=new ServiceParam();
                param.setParam(bfpValueObject);
                param.setParamType(IBfpValueObject.class);
                paramList.add(param);
                IBfpValueObject valueObject=
                    (IBfpValueObject)InvokeCtrlService("save",paramList);
                getBfpActivityContext().updateItem("queryList",valueObject);
            }
		} else {
			if(action.getCode().equals("processWorkPlan")){
				// processWorkPlan 只跳转页面，不执行动作
			}else{
				super.execAction(action);
			}
		}
	}
	
	/**
	 * Stores the completion ratio from the process parameter; missing or non-numeric text makes
	 * the BigDecimal constructor throw. The first call also sets the real start date to today and
	 * implement status 2. No save service is called here; the plan is only enrolled for the page.
	 */
	public void saveWorkPlan(){
		this.setUiEvent(true);
		WorkPlanVO wpv=(WorkPlanVO)this.getValueObject();
		//获取当前比例
		String process = this.getParameter("process");
		//获取当前系统日期
		Date date=new Date(System.currentTimeMillis());
		//设置计划完成比例
		BigDecimal proc=new BigDecimal(process);
		wpv.setProcess(proc);
		//设置实际开始日期
		if(wpv.getRealStartDate()==null){
			wpv.setRealStartDate(date);
			wpv.setImplementStatus((short) 2);
		}
		//设置实际结束日期
		if(proc.compareTo(new BigDecimal(100))==0){
			wpv.setRealEndDate(date);
			wpv.setImplementStatus((short) 3);
		}
		wpv.setOprStatus((short) 2);
		this.addInitData("oprValueObject", wpv);
		this.enrollOprValueObject(wpv);
		this.addInitData("returnValue","true");
	}
	
	/**
	 * Unlike saveWorkPlan, this saves the plan at once through the control service and puts the
	 * result into queryList.
	 */
	public void disAbleTask() throws BfpException{
		this.setUiEvent(true);
		WorkPlanVO wpv=(WorkPlanVO)this.getValueObject();
		//设置实施进度状态为作废
		wpv.setImplementStatus((short) 4);
		//设置操作状态为更新
		wpv.setOprStatus((short) 2);
		//同步数据
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(wpv);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		IBfpValueObject valueObject=
		(IBfpValueObject)this.InvokeCtrlService("save",paramList); 
		this.getBfpActivityContext().updateItem("queryList",valueObject);
		//返回成功推出标识
		this.addInitData("returnValue","true");
	}
	
	/**
     * 获取权限过滤查询语句.
     *
     * @return String
     */
    @Override
    protected String getAuthorizeFindWhere() {
        // Returns an extra condition that starts with "and". It keeps plans whose charge man is
        // the user, or whose oid is the parent of an actor row for the user. With no staff record
        // it returns an empty string.
        StringBuffer customWhere = new StringBuffer();
        this.getMClass().getCode();

        // 获取当前用户
        StaffVO curStaffVO = null;
        if (this.getUser() != null && this.getUser().getStaff() != null) {
            curStaffVO = this.getUser().getStaff();
        }
        if (curStaffVO != null) {
            customWhere.append("and (WorkPlanVO.chargeMan.oid='").append(
                    curStaffVO.getOid()).append(
                    "' or " + "WorkPlanVO.oid in (select planActor.parent "
                            + "from WorkPlanActorVO planActor where "
                            + "planActor.actor.oid='").append(curStaffVO.getOid())
                    .append("'))");
        }
        return customWhere.toString();
    }

    /**
     * Unless the user is exempt, stores the same charge-man-or-actor condition under customWhere
     * in the activity context before the parent query runs. Exempt users and users without a staff
     * record get no condition from this method.
     */
    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
            /*
             * 如果当前用户是管理员或权限例外人员可以查看全部 则不走此段代码
             */
            if (!this.isWorkPlanAllowException()) {
                StaffVO curStaffVO = null;
                if (this.getUser() != null && this.getUser().getStaff() != null
                        && this.getUser().getStaff() instanceof StaffVO) {
                    curStaffVO = this.getUser().getStaff();
                }
                if (curStaffVO != null) {
                    this
                            .getBfpActivityContext()
                            .put(
                                    "customWhere",
                                    new StringBuilder(
                                            " and (WorkPlanVO.chargeMan.oid='")
                                            .append(curStaffVO.getOid())
                                            .append(
                                                    "' or WorkPlanVO.oid in"
                                                            + " (select planActor.parent from WorkPlanActorVO "
                                                            + "planActor where planActor.actor.oid='")
                                            .append(curStaffVO.getOid()).append(
                                                    "'))").toString());
                }
            } // end --if

            List result = super.find(queryScheme);
            return result;
    }

    /**
     * 判断当前用户是否为管理员或属于工作计划权限例外人员.
     *
     * @return boolean
     * @throws BfpException
     */
    private boolean isWorkPlanAllowException() throws BfpException {

        // Admins are exempt first. Otherwise the configured comma-separated list is compared entry
        // by entry with the user's oid, exactly and without trimming. For example, "u1, u2"
        // exempts u1 but not u2.
        if (getUser().isAdmin()) {
            return true;
        }

        String workPlanAllowException = HFileTools.getWorkPlanAllowException();

        if (workPlanAllowException != null
                && !workPlanAllowException.trim().equals("")) {

            String[] users = workPlanAllowException.split(",");

            if (users != null && users.length > 0) {

                for (int i = 0; i < users.length; i++) {

                    if (this.getUser().getOid().equals(users[i])) {
                        return true;
                    }
                }
                return false;
            }
            return false;

        }
        return false;
    }
	


}
