/*
 * Voucher domain contract that adds a by-company lookup to the inherited voucher operations.
 */
package org.evlaren.hrsystem.paymanage.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IPaySystemDomain extends IHdVoucherDomain {
	List findPaySystemByCompany(String company) throws BfpException;
}
