/*
 * Row-number collection screen that behaves exactly as RowNumberMain. Each overridden method
 * (actions, results, detail display, table titles, jqGrid JSON and find) only calls the superclass
 * with the same arguments and returns its result. Its one addition is implementing
 * IRowNumberCollectManageMain, so the screen can be referred to through that interface.
 */
package org.evlaren.salemangement.financemanagement.main;

import java.util.Collection;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.main.RowNumberMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.utils.Page;

/**
 * @classpackage:org.evlaren.salemangement.financemanagement.main
 */
@SuppressWarnings("unchecked")
public class RowNumberCollectManageMain extends RowNumberMain implements
		IRowNumberCollectManageMain {

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}

	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		return super.getTableTitle(queryScheme);
	}

	protected JSONObject getJqGridJsonData(
			JSONObject params, Collection dataList,
			Page page) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page);
	}

	/**
	 * No customWhere condition is added here; the scheme reaches the superclass unchanged.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	

}
