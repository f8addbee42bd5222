/*
 * Contract for group account vouchers: look up a company's newest version, copy a voucher and its
 * lines as fresh rows with new keys, and list companies that have group accounts.
 */
package org.evlaren.groupmanagement.subject.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;

public interface IGroupAccountDomain extends IHdVoucherDomain {

	public IBfpValueObject getGroupAccountLatestVer(String oid) throws BfpException;

	public IBfpValueObject saveOldVersion(HdVoucherVO valueObject) throws BfpException;

	public List findGroupAccountByGroup() throws BfpException;

}
