/*
 * Links cost confirmations to their visa records. One method finds a site visa oid by raw SQL, one
 * finds a confirmation through a visa application by HQL, and one forwards a property update
 * straight to the DAO. Only the HQL lookup is declared on ICostConfirmDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.CostConfirmVO;

public class CostConfirmDomain extends PVoucherWithAttachmentDomain implements
		ICostConfirmDomain {

	public CostConfirmDomain() {
		super();
	}

	/**
	 * Returns the foid of the first tSiteVisa row whose fcostConfirm matches, or null when no row
	 * comes back or that row has no columns; if several rows match, the rest are ignored.
	 */
	public String getVisaAppOidByCost(String costConfirmOid) throws BfpException{
		// quotes are doubled so the oid cannot break out of the SQL literal
		String safeOid=costConfirmOid==null?null:costConfirmOid.replace("'", "''");
		String sql="select foid from tSiteVisa where fcostConfirm='"+safeOid+"'";
		List<List> list=getBfpDao().findBySQL(sql);
		if(list!=null&&!list.isEmpty()){
			List l=list.get(0);
			if(l!=null&&!l.isEmpty()){
				// The cast assumes the first column comes back as a String; any other type throws
				// ClassCastException.
				return (String)l.get(0);
			}
		}
		return null;
	}

	@Override
	public CostConfirmVO findCostConfirmByVisaApp(String oid)
			throws BfpException {
		List result=getBfpDao().findByHQL("from CostConfirmVO confirm where confirm.currentVisaApp.oid=?", new Object[]{oid});
		// If several confirmations point at the same visa application, only the first result is
		// returned; null means none was found.
		CostConfirmVO confirm=(result!=null&&!result.isEmpty())?(CostConfirmVO)result.get(0):null;
		return confirm;
	}

	 /**
	  * All arguments go unchanged to the DAO, and the method adds no checks of its own.
	  */
	 public void updateMailStatusByVisaAppSrcOid(String mClassCode,String[] propertyCodes,String[] wherePropertyCodes,Object[] value,Object[] whereValue,short[] mOperatorTypes) throws SysException {
	     getBfpDao().updatePropertiesByProperties(mClassCode, propertyCodes, wherePropertyCodes, value, whereValue, mOperatorTypes);
	  }

}
