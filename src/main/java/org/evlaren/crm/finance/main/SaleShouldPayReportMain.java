/*
 * Builds the instalment payment report from ReceiveDetailReportMain. It reuses the parent's
 * conditions and gives the "endDate" condition today's date as its default when the parent set
 * none. It also adds detailType "1" to the query parameters built by the parent.
 */
package org.evlaren.crm.finance.main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;

/**
 * 分期缴款情况表
 */
public class SaleShouldPayReportMain extends ReceiveDetailReportMain {

    @Override
    public List<ReportCondition> getConditionList(){
        List conds = super.getConditionList();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String first=format.format(c.getTime());
        // Finds the first condition whose property is "endDate", or null if there is none.
        ReportCondition rc = (ReportCondition) CollectionUtils.fetchFirst(conds,"'endDate'.equals(property)");
        // A default already set by the parent is kept, and today's date in yyyy-MM-dd is used only
        // in its place.
        if (rc!=null && rc.getDefalutValue()==null){
            rc.setDefalutValue(first);
        }
        return conds;
    }

    @Override
    public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
        Map<String, String> m = super.toParameterMap(queryDataList);
        //分期缴款
        m.put("detailType","1");
        return m;
    }

}
