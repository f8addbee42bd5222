/*
 * Looks up the currency flagged natural, and refuses to save a second natural currency. Every save
 * then passes through the shared company filter and the inherited hook, in that order.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;

/**
 * <p>
 * Title: Currency 领域
 * </p>
 * <p>
 * Description: 此类是 Currency 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class CurrencyDomain extends GeneralBasicDataDomain implements
		ICurrencyDomain {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public CurrencyVO findNaturalCurrency() throws BfpException {
		// The lookup matches on the natural property name instead of a query string. If several
		// rows match, only the first is returned, and no match gives null.
		List result = getBfpDao().findByProperty(
				new CurrencyVO().getMClassValueObjectCode(), "natural",
				new Boolean(true));
		return result != null && result.size() > 0 ? (CurrencyVO) result.get(0)
				: null;
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		CurrencyVO currencyVO = (CurrencyVO) valueObject;
		if (currencyVO.isNatural()) {
			CurrencyVO oldNaturalVO = findNaturalCurrency();
			// Comparing oids lets the current natural currency be saved again. Saving A as natural
			// while B holds the flag throws B-CON-#GRP#-000001, but saving B again passes.
			if (oldNaturalVO != null && oldNaturalVO.isNatural()
					&& !oldNaturalVO.getOid().equals(currencyVO.getOid()))
				throw getBfpException("B-CON-#GRP#-000001");
		}
		// The company and project filter runs only after the natural check has passed.
		GroupManagementUtils.filtrationCompanyAndProject(currencyVO.getOid(), currencyVO.getOprStatus(), currencyVO.getCompany().getOid(), null, CurrencyVO.class.getSimpleName(), currencyVO.getName(), currencyVO.getCode());
		super.beforeSave(currencyVO);
	}

}
