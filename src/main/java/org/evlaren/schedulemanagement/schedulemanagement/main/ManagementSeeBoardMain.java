/*
 * Management dashboard chart report. Each of its four report hooks (chart options, query
 * conditions, table titles and data rows) returns null instead of building a value.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * <p>
 * Title:管理驾驶舱控制器
 * </p>
 * 
 */
public class ManagementSeeBoardMain extends ReportEChartsMain {

	@Override
	public Map getOptions(List dataList) throws BfpException {
		return null;
	}

	@Override
	public List<ReportCondition> getConditionList() {
		return null;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	/**
	 * The supplied query data is not read.
	 */
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		return null;
	}
}
