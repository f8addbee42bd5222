/*
 * Finds the current visa confirmation that belongs to a current cost confirmation. It uses the
 * same single-row SQL lookup as getVisaAppOidByCost in CostConfirmDomain, but against
 * tCurrentVisaConfirm.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;

public class CurrentCostConfirmDomain  extends PVoucherWithAttachmentDomain implements ICurrentCostConfirmDomain {

	public CurrentCostConfirmDomain() {
		super();
	}
	/**
	 * Returns the first matching foid, or null when no row or no column comes back; any extra
	 * matches are ignored.
	 */
	public String getVisaConOidByCost(String currentCostConOid) throws BfpException{
		// quotes are doubled so the oid cannot break out of the SQL literal
		String safeOid=currentCostConOid==null?null:currentCostConOid.replace("'", "''");
		String sql="select foid from tCurrentVisaConfirm where fcurrentCostConfirm='"+safeOid+"'";
		List<List> list=getBfpDao().findBySQL(sql);
		if(list!=null&&!list.isEmpty()){
			List l=list.get(0);
			if(l!=null&&!l.isEmpty()){
				return (String)l.get(0);
			}
		}
		return null;
	}
}
