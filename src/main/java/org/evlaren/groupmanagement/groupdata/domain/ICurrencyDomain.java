package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;

/**
 * <p>
 * Title: Currency 领域接口
 * </p>
 * <p>
 * Description: 此类是 Currency 领域接口
 * </p>
 */
public interface ICurrencyDomain extends IGeneralBasicDataDomain {

	/**
	 * Returns the currency flagged natural, or null when none is set.
	 */
	public CurrencyVO findNaturalCurrency() throws BfpException;
}
