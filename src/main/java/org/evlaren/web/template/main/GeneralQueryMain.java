/*
 * A ReportJqMain that returns null for its condition list, its table titles and its query results.
 */
package org.evlaren.web.template.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class GeneralQueryMain extends ReportJqMain implements
		IGeneralQueryMain {

	public List<ReportCondition> getConditionList() {
		return null;
	}

	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	/**
	 * The queryDataList argument is not read, and the result is null whatever is passed.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		return null;
	}

}
