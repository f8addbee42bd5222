package org.evlaren.purchasemanagement.statisticsanalysis.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IBfpReportMain;

/**
 * 物品/物品组统计分析报表
 * */
public interface IProductPriceAnalysisMain extends IBfpReportMain{
	/**
	 * 更改公司
	 * */
	public void ProductPriceAnalysis__changeCompany()throws BfpException;
}
