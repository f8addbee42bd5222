package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 地产发展商调查表附件行
 */
public class MarketQuestionnaireFilesLineDomain extends BfpDomain implements
		IMarketQuestionnaireFilesLineDomain {
}
