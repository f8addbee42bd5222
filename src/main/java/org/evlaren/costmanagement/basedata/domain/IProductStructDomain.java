/*
 * Extends the voucher domain contract with a per-project lookup that throws SysException rather
 * than BfpException. It also adds the findExitsPorject and findMaxStruid queries, which return
 * lists.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;

public interface IProductStructDomain extends IPHdVoucherDomain {
	
	public IBfpValueObject getProductStructLatestVerByProject(String projectOid)throws SysException;
	public List findExitsPorject()throws BfpException;
	
	public List findMaxStruid(String struId)throws BfpException;
}
