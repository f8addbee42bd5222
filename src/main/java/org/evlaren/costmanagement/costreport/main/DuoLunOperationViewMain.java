/*
 * Provides an initial board code and a web-service session id to a view that defines no filters,
 * header or data of its own. On the "initial" action, the board code is taken from the node code.
 * On every action result, a service session id is created once, cached in the user's session map,
 * and passed along with the user code.
 */
package org.evlaren.costmanagement.costreport.main;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class DuoLunOperationViewMain extends ReportBaseMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		// The default is "duolun". Otherwise the text before the first '$' in the node code is
		// used, unless it equals the fixed identifier checked below; for example "abc$xyz" gives
		// "abc".
		if ("initial".equals(action.getCode())) {
			String nc = getNodeCode();
			String boardCode = "duolun";
			if (!StringUtils.isEmpty(nc)) {
				String[] cs = nc.split("\\$");
				if (!"322004191715992103".equals(cs[0])) {
					boardCode = cs[0];
				}
			}
			this.addInitData("boardCode", boardCode);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		Map ss = getSession();
		String sessionID = (String)ss.get("sessionID");
		String userCode = getUser()!=null?getUser().getCode():"";
		// A new service session is created only when none is cached under "sessionID", so later
		// calls reuse it. It carries the current user under WS_UserInfo.
		if(StringUtils.isEmpty(sessionID)){
			java.util.Map session = WebServiceContext.instance().createSession();
			session.put("type", "service");
			java.util.Map map = new ConcurrentPutHashMap();
			map.put("user", this.getUser());
			session.put("WS_UserInfo", map);
			sessionID = (String)session.get("id");
			ss.put("sessionID", sessionID);
		}
		addInitData("sessionID", sessionID);
		addInitData("userCode", userCode);
		return super.getExecActionResult(action);
	}

	@Override
	public List<ReportCondition> getConditionList() {
		return null;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		return null;
	}

}
