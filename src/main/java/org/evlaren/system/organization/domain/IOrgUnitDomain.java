/*
 * Org-unit contract that extends tree basic data with one operation: it saves a company together
 * with a default user name, that user's password and a collection of default authority objects.
 */
package org.evlaren.system.organization.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;
import org.evlaren.system.organization.vo.CompanyVO;

public interface IOrgUnitDomain extends ITreeBasicDataDomain {

	public CompanyVO saveCompanyAndDefaultUser(CompanyVO companyVO,
			String defaultUserName, String defaultUserPassword,
			Collection defaultAuthrityVoes) throws BfpException;

}
