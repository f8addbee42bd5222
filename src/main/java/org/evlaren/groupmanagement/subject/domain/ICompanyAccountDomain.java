/*
 * Contract for company account vouchers: fetch a company's newest account version and list the
 * companies that already have company accounts.
 */
package org.evlaren.groupmanagement.subject.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

public interface ICompanyAccountDomain extends IHdVoucherDomain {

	public IBfpValueObject getCompanyAccountLatestVer(String oid) throws BfpException;

	public List findCompanyAccountByCompany() throws BfpException;

}
