package org.evlaren.calculationmanagement.calculationdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <b>功能:</b>预算科目DOMAIN接口<br>
 */

public interface IBudgetItemsDomain extends IGeneralBasicDataDomain{
	
	
}
