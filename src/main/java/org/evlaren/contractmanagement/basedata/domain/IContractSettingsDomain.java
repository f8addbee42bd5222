/*
 * Declares the company-and-project settings lookup that ContractSettingsDomain implements, on top
 * of IPGeneralDataDomain. That implementation returns an empty settings object, not null, when
 * nothing matches.
 */
package org.evlaren.contractmanagement.basedata.domain;

import com.fennorex.ris.core.domain.IPGeneralDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;

public abstract interface IContractSettingsDomain extends IPGeneralDataDomain
{
	public abstract ContractSettingsVO getContractSettings(CompanyVO paramCompanyVO, IProjectVO paramProjectVO) throws BfpException;
}
