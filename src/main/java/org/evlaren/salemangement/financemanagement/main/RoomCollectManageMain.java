/*
 * Room collection list screen built on A_SubscribeVMain. Every override except find only calls the
 * superclass with the same arguments. find narrows the subscription query before delegating, so
 * this screen lists only the subscriptions that pass that condition.
 */
package org.evlaren.salemangement.financemanagement.main;

import java.util.Collection;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.main.A_SubscribeVMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.utils.Page;

/**
 * @classpackage:org.evlaren.salemangement.financemanagement.main
 */
@SuppressWarnings("unchecked")
public class RoomCollectManageMain extends A_SubscribeVMain implements
		IRoomCollectManageMain {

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

	public List find(MQueryScheme queryScheme) throws BfpException {
		// The condition is written onto the caller's scheme itself, not a copy, so the caller sees
		// customWhere set after the call. A row is kept only when its closeType is not 1, 2 or 3
		// and its status is 3 or 8.
		queryScheme.setValue("customWhere",
				" and SubscribeVVO.closeType not in(1,2,3) and SubscribeVVO.status in(3,8)");
		List lists = super.find(queryScheme);
		return lists;
	}

}
