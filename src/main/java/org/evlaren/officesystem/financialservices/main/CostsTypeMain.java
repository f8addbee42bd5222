/*
 * Tracks the company used to filter the cost-type tree. changeQueryCompany stores the requested
 * oid in the activity context. Each later execAction publishes it as currentCompanyOid, falling
 * back to getCompany() when it is absent or the string "null".
 */
package org.evlaren.officesystem.financialservices.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class CostsTypeMain extends TreeBasicDataMain implements ICostsTypeMain{
   public void execAction(MAction action)throws BfpException {
	   String currentCompanyOid=(String)getBfpActivityContext().get("currentCompanyOid");
		 currentCompanyOid=currentCompanyOid!=null&&!currentCompanyOid.equals("null")?currentCompanyOid:getCompany().getOid();
		addInitData("currentCompanyOid", currentCompanyOid);
		super.execAction(action);
	}
   public void changeQueryCompany()throws BfpException{
	    setUiEvent(true);
		String currentCompanyOid=getParameter("currentCompanyOid");
		getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
	    return ;
	}
}
