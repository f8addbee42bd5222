package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: 资金科目领域
 * </p>
 */

@SuppressWarnings("serial")
public class FundItemDomain extends GeneralBasicDataDomain implements IFundItemDomain {
	
}
