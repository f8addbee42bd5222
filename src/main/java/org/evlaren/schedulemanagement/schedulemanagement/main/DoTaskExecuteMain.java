/*
 * Handles a task execution voucher whose list queries are limited to the lines of one project
 * plan. addCondition stores the chosen projectPlan oid in the activity context under the login
 * number followed by projectPlanCondition. getAuthorizeFindWhere reads that key to build a
 * ProjectPlanLineVO.parent clause. execAction then puts the clause into the context as
 * paramCustomWhere before the queryData and commonQuery actions run.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralVoucherMain;

/**
 * 任务执行单 Main逻辑处理类.
 * 
 */
public class DoTaskExecuteMain extends GeneralVoucherMain implements IDoTaskExecuteMain {

	/**
     * 返回明细变量字串: 返回想要编辑的明细属性，多个属性以逗号分隔。
     */
    public String getDetailProperty() {
        // Four detail collections are edited with the voucher.
        return "participant,projectCostPlan,projectForegroundtask,projectRefence";
    }

    /**
     * 刷新
     */
    @Override
    public void fresh() throws BfpException {

        String flag = this.getParameter("flag");
        // Flag "1" runs initial again before the refresh.
        if ("1".equals(flag)){
            super.initial();
        }
        super.fresh();

    }
    
    @Override
    public String getExecActionResult(MAction action) {
        // The initCondition action is mapped to a result of the same name; every other action uses
        // the inherited mapping.
        if (action.getCode().equals("initCondition"))
            return "initCondition";
        return super.getExecActionResult(action);
    }

    public void initCondition() {

    }

    /**
     * 根据工作清单动作进行获得相应的数据
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        if (action.getCode().equals("queryData") || action.getCode().equals("commonQuery")) {
            // The clause must be stored under the login number plus activitycode before
            // super.execAction runs the query that reads paramCustomWhere.
            this.getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("paramCustomWhere",
                                                                                                 getAuthorizeFindWhere());
        }
        super.execAction(action);
    }

    /**
     * 加工权限查询条件
     */
    protected String getAuthorizeFindWhere() {
        StringBuffer customWhere = new StringBuffer();
        @SuppressWarnings("unused")
        String mClassCode = getMClass().getCode();

        String projectPlanOid =
            (String) this.getBfpActivityContext().get(new StringBuilder(String.valueOf(getLoginNo())).append("projectPlanCondition").toString());

        // Single quotes in the plan oid are doubled before it is embedded in the clause.
        customWhere.append(" and (ProjectPlanLineVO.parent='").append(projectPlanOid == null ? null : projectPlanOid.replace("'", "''")).append("')");

        return customWhere.toString();
    }
    
    /**
     * 添加查询条件
     */
    public void addCondition() throws BfpException {
   	 this.setUiEvent(true);
        //获取UI数据
        String projectPlanOid = getParameter("projectPlan");
        this.getBfpActivityContext().put(new StringBuilder(String.valueOf(this.getLoginNo())).append("projectPlanCondition").toString(),projectPlanOid);
        this.addInitData("returnValue", true);
    }


}
