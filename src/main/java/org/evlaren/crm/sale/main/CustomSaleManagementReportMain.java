/*
 * Reuses the sales management report's columns and sets the width of the column named
 * discountRemark to zero when that column exists.
 */
package org.evlaren.crm.sale.main;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.report.base.ReportQueryTitle;

public class CustomSaleManagementReportMain extends SaleManagementReportMain {
	public List<ReportQueryTitle> getTableTitle() {
		List list = super.getTableTitle();
		ReportQueryTitle tt = (ReportQueryTitle) CollectionUtils.fetchFirst(list, "'discountRemark'.equals(name)");
		if (tt != null) {
			tt.setWidth(0);
		}
		return list;
	}
}
