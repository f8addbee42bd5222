package org.evlaren.financemanagement.readymoneymangement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 年度资金管理目标录入行表 Domain
 */
public class YearManageMoneyLineDomain extends BfpDomain
		implements IYearManageMoneyLineDomain {

}
