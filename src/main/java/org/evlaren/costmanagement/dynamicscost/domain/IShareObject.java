/*
 * Value-object contract for a voucher whose amount can be shared across cost subjects, exposing
 * its share amount, project, status flags, a related share object and subject lines.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public interface IShareObject extends IBfpValueObject, IVoucherVO {
	public BigDecimal getShareAmount();

	public IProjectVO getProject();

	public boolean isLock();

	public boolean purchase();

	public boolean contct();

	public IShareObject getRelative();

	Collection<ICostSubject> getSubjectLines();
}
