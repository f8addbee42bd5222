/*
 * Reuses the receive-detail report unchanged except that every parameter map built from its
 * conditions gets detailType set to 2 before the query runs.
 */
package org.evlaren.salemangement.saleservice.main;

import java.util.List;
import java.util.Map;

import org.evlaren.crm.finance.main.ReceiveDetailReportMain;
import org.evlaren.report.base.ReportQueryData;

public class UndueUncollectDetailReportMain extends ReceiveDetailReportMain {

    @Override
    public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
        Map m = super.toParameterMap(queryDataList);
        // 明细类型固定为2
        m.put("detailType", "2");
        return m;
    }
}
