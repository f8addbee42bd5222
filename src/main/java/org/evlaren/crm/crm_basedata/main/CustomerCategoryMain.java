/*
 * Supplies a query handler that narrows customer category rows by opporunityType according to the
 * node code it runs under. The handler is built on the first getQueryMain call and then reused,
 * and it adds a customWhere fragment to the query scheme before running the query.
 */
package org.evlaren.crm.crm_basedata.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class CustomerCategoryMain extends GeneralBasicDataMain implements ICustomerCategoryMain {

	/**
	 * Cached handler; stays null until getQueryMain first runs.
	 */
	BfpQueryMain bqm = null;

	public IBfpQueryMain getQueryMain() {
		if (bqm == null) {
			bqm = new BfpQueryMain() {
				@SuppressWarnings("unchecked")
				public List getQueryDataList(boolean isFromPage, boolean isPagination) throws BfpException {
					MQueryData mQueryData = getMQueryData(isFromPage,
							isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					// Node codes ending in 1449626801 and 144962680X select type 1 and 2; any
					// other node adds no customWhere.
					if(this.getNodeCode().equals("911902281449626801$CustomerCategory")){
						queryScheme.setValue("customWhere", " and CustomerCategoryVO.opporunityType=1");
					}else if(this.getNodeCode().equals("91190228144962680X$CustomerCategory")){
						queryScheme.setValue("customWhere", " and CustomerCategoryVO.opporunityType=2");
					}
					return getQueryDataList(mQueryData);
				}
			};
		}
		return bqm;
	}

}
