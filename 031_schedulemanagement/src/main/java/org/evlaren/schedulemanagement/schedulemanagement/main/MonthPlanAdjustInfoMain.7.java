package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * Voucher-page controller for monthly plan adjustments; checkGenerateDataList reports through the
 * "returnValue" init data rather than by throwing.
 */
public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain{

    public void checkGenerateDataList() throws BfpException {
        setUiEvent(true);
        parseModeal();
        MonthPlanAdjustVO monthPlanAdjustVO = (MonthPlanAdjustVO)getValueObject();
        List dataList = new ArrayList();
        String deptOid = getParameter("deptOid");
        if(StringUtils.isNotEmpty(deptOid))
        {
            // Both parameters must be numeric once deptOid is present, or parseInt throws
            // NumberFormatException.
            int planYear = Integer.parseInt(getParameter("planYear"));
            int planMonth = Integer.parseInt(getParameter("planMonth"));
            String taskOids = getParameter("taskOids");
            String singleOids = getParameter("taskSingleOids");
            // Existing lines are keyed by taskSingleOid, so lines sharing that value collapse to
            // one entry before generation.
            Map colls = ScheduleManagerHelper.CollectionToMap(monthPlanAdjustVO.getMonthPlanAdjustLine(), "taskSingleOid");
            boolean isDepartmentMonthGenerateSetting = ((Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthGenerate", monthPlanAdjustVO.getCompany(), null)).booleanValue();
            // Rule "2" regenerates lines from the department's month tasks; rule "1" reuses
            // "totalLineList" from the activity context, which may be null.
            String monthPlanImportRule = isDepartmentMonthGenerateSetting ? "2" : "1";
            if("2".equals(monthPlanImportRule))
                dataList = getGenerateDataList(colls, monthPlanAdjustVO.getVersionNum(), monthPlanAdjustVO.getCompany(), deptOid, planYear, planMonth, taskOids);
            else
                dataList = (List)getBfpActivityContext().get("totalLineList");
        } else
        if(CollectionUtils.isNotEmpty(monthPlanAdjustVO.getMonthPlanAdjustLine()))
        {
            Collection coll = monthPlanAdjustVO.getMonthPlanAdjustLine();
            dataList.addAll(coll);
        }
        String rs = "";
        if(CollectionUtils.isNotEmpty(dataList))
        {
            List paramList;
            StringBuffer message = new StringBuffer();
            paramList = new ArrayList();
            paramList.add(new ServiceParam(dataList, java.util.List.class));
            paramList.add(new ServiceParam(message, java.lang.StringBuffer.class));
            // The service's returned buffer replaces the local one; a non-empty result means some
            // task lines need confirmation.
            message = (StringBuffer)InvokeCtrlService("checkGenerateDataList", paramList);
            if(StringUtils.isNotEmpty(message.toString()))
                rs = (new StringBuilder()).append("名称 ").append(message.toString()).append("任务行存在关联提交中反馈完成状态反馈单,是否继续？").toString();
        }
        // An empty string tells the page no confirmation is needed.
        addInitData("returnValue", rs);
    }

}
