/*
 * Advance-payment screen built on SaleFinanceCollectMakeMain and limited to records whose
 * collectType is 1. Its query main is built on first use and adds a collectType=1 condition to
 * every list query. createNewValueObject stamps new records with collectType 1, so they fall
 * inside that same filter. After each action the collectType component status is registered again,
 * and both detail views and edits use the saleFinanceCollectMakeLine property.
 */
package org.evlaren.salemangement.financemanagement.main;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

/**
 * @classpackage:org.evlaren.salemangement.financemanagement.main
 */

public class AdvancePaymentMain extends SaleFinanceCollectMakeMain {
	public  String getDetailProperty() {
		return "saleFinanceCollectMakeLine";
	}
	public  String getEditDetailProperty(){
		return "saleFinanceCollectMakeLine";
	}
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
      // This runs after the superclass has handled the action, so the registration for the
      // collectType field is applied whatever the action did. Both flags are passed as true.
      enrollComponentStatus("model.oprValueObject.collectType",true,true);
	}
	 public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	 
	 /**
	  * Created on the first getQueryMain call and reused by later calls.
	  */
	 BfpQueryMain queryMain = null;
	    public IBfpQueryMain getQueryMain() {
	    	
	        if (queryMain == null)
	            queryMain = new BfpQueryMain() { @SuppressWarnings("unchecked")
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {	            
	                    MQueryScheme ms=null;
	                    Set mdp = new HashSet();
	                    boolean isFromPage = false;                    			                            
						try {
							MQueryScheme m=mQueryData.getMQueryScheme();
							ms=(MQueryScheme) m.clone();
							if (mQueryData.getMQueryDataParams()!=null) {
						    	// When there are no parameters, the empty HashSet created above is
						    	// passed on instead of null.
						    	mdp =new HashSet( mQueryData.getMQueryDataParams());
							}
						} catch (CloneNotSupportedException e) {							
							e.printStackTrace();
						}
						// The condition is set on the cloned scheme. The clone and the copied
						// parameter set then replace those in mQueryData before the superclass
						// runs the query.
						ms.setValue("customWhere", " and SaleFinanceCollectMakeVO.collectType=1");
						mQueryData.setMQueryScheme(ms);
						mQueryData.setMQueryDataParams(mdp);
	                    return super.getQueryDataList(mQueryData);
	            }
	            };
	        return queryMain;
	    }
	    
	    protected IBfpValueObject createNewValueObject() throws BfpException {
	    	SaleFinanceCollectMakeVO vo=(SaleFinanceCollectMakeVO)super.createNewValueObject();
	    	vo.setCollectType((short)1);
	    	return vo;
	    }
}
