/*
 * Change-bill screen built on SaleFinanceCollectMakeMain and limited to records with voucherType
 * 2. The query main, built on first use, adds a voucherType=2 condition to every list query.
 * createNewValueObject gives new records voucherType 2 so they match that filter. Action handling,
 * results and create pass straight to the superclass.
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

public class ChangeBillManageMain extends SaleFinanceCollectMakeMain {
	public String getDetailProperty() {
		return "saleFinanceCollectMakeLine";
	}

	public String getEditDetailProperty() {
		return "saleFinanceCollectMakeLine";
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	/**
	 * Built once by getQueryMain and reused by later calls.
	 */
	BfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain() {

		if (queryMain == null)
			queryMain = new BfpQueryMain() {
				@SuppressWarnings("unchecked")
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null;
					// Stays null when mQueryData has no parameters, and that null is then set back
					// on mQueryData.
					Set mdp = null;
					boolean isFromPage = false;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms = (MQueryScheme) m.clone();
						// As on the advance-payment screen, the parameters are copied only
						// when present.
						if (mQueryData.getMQueryDataParams() != null)
							mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					// The condition is set on the cloned scheme, which replaces the original in
					// mQueryData before the superclass query runs.
					ms.setValue("customWhere",
							" and SaleFinanceCollectMakeVO.voucherType=2");	
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
			};
		return queryMain;
	}

	public void create() throws BfpException {
		super.create();
	
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
    	SaleFinanceCollectMakeVO vo=(SaleFinanceCollectMakeVO)super.createNewValueObject();
    	vo.setVoucherType((short)2);
    	return vo;
	}
}
