package org.evlaren.crm.crm_basedata.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.crm.sale.util.SaleReportQuery;

/**
 * Sales channel base data that uses only the template's default behaviour.
 */
public class SaleChannelDomain extends GeneralBasicDataDomain implements ISaleChannelDomain {

	public SaleChannelDomain() {
		
	}

	/**
	 * 渠道客户报表 (ChannelCustomerReportMain): per sale channel, the customers (sale opportunities) of the
	 * company and project (its code) first met within the dates (ffirstDate, as the rent customer report
	 * reads them), all of them and by sale phase 1 to 7 (问询 ... 丢失).
	 */
	public Map findChannelCustomerReport(Map conds) throws BfpException {
		StringBuilder sql = new StringBuilder("select sc.FOID as \"oid\", max(sc.FNAME) as \"channelName\", count(tsale.FOID) as \"totalCount\"");
		for (int phase = 1; phase <= 7; phase++) {
			sql.append(", sum(case when tsale.FOPPORUNITYSALEPHASE = ").append(phase).append(" then 1 else 0 end) as \"customerStatus").append(phase).append("\"");
		}
		sql.append(" from TSALEOPPORUNITY tsale inner join TSALECHANNEL sc on sc.FOID = tsale.FSALECHANNEL"
				+ " left join TPROJECT project on project.FOID = tsale.FPROJECT where 1 = 1");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "tsale.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "project.FCODE = ?", conds.get("project"));
		SaleReportQuery.and(sql, params, "tsale.FFIRSTDATE >= ?", conds.get("startDate"));
		SaleReportQuery.and(sql, params, "tsale.FFIRSTDATE <= ?", conds.get("endDate"));
		sql.append(" group by sc.FOID order by max(sc.FCODE)");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, 0, 1);
	}
}
