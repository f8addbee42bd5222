/*
 * Report with no conditions, no column titles and no data: each of its three overridden methods
 * returns null, whatever query values are passed in.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class U_taskqueryMain extends ReportJqMain {



	@Override
	public List<ReportCondition> getConditionList() {
		return null;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	/**
	 * The submitted query values are not read.
	 */
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
	 return null;
	}

}
