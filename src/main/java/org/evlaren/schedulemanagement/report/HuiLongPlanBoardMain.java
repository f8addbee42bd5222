/*
 * Passes start-up data to a plan board page and defines no report conditions, titles or rows of
 * its own, since all three report hooks return null. On the "initial" action, execAction picks a
 * board code from the node code. Every action result first makes sure a web-service session id is
 * cached in the user session, then passes it and the user code along. The "yugutu" and "quanyaosu"
 * codes map to result names of the same name, and the two matching methods copy the "oid" request
 * parameter into init data.
 */
package org.evlaren.schedulemanagement.report;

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

/**
 * 回龙计划看板
 */
public class HuiLongPlanBoardMain extends ReportBaseMain {

    @Override
    public void execAction(MAction action) throws BfpException {
        // The base action handling runs before the board code is added.
        super.execAction(action);
        // 用于显示不同的看板界面
        if("initial".equals(action.getCode())){
            String nc = this.getNodeCode();
            String boardCode = "huilong";
            if(!StringUtils.isEmpty(nc)){
                // split takes a regex, so '$' is escaped to split on the literal character, and
                // only the first segment matters; e.g. "abc$x" gives "abc", and "$x" gives an
                // empty first segment.
                String[] cs = nc.split("\\$");
                // 来源页签，首页
                if("322004191715992999".equals(cs[0])){

                }else{
                    // Any first segment other than the constant above replaces the default
                    // "huilong"; a matching one keeps the default.
                    boardCode = cs[0];
                }
            }
            // Added on every "initial" action, as "huilong" when the node code is empty.
            addInitData("boardCode", boardCode);
        }
    }
    @Override
    public String getExecActionResult(MAction action) {
        // The session map outlives one request, so the cached "sessionID" lets the web-service
        // session be created once per user session.
        Map ss = getSession();
        // 将sessionID传递到前台
        String sessionID = (String)ss.get("sessionID");
        // 将userCode传递到前台
        String userCode = getUser() != null ? getUser().getCode() : "";
        // Only when nothing is cached: a service-type session is created with the current user
        // under "WS_UserInfo", and its "id" is stored back for later calls.
        if (StringUtils.isEmpty(sessionID)) {
            Map session = WebServiceContext.instance().createSession();
            session.put("type", "service");
            Map map = new ConcurrentPutHashMap();
            map.put("user", getUser());
            session.put("WS_UserInfo", map);
            sessionID = (String)session.get("id");
            ss.put("sessionID", sessionID);
        }
        addInitData("sessionID", sessionID);
        addInitData("userCode", userCode);

        // These two codes return their own result names; every other code uses the base result.
        if (action.getCode().equals("yugutu")) {
            return "yugutu";
        } else if (action.getCode().equals("quanyaosu")) {
            return "quanyaosu";
        } else {
            return super.getExecActionResult(action);
        }
    }

    public void yugutu() throws  BfpException{
        String oid = this.getParameter("oid");
        addInitData("oid", oid);
    }

    public void quanyaosu() throws BfpException{
        String oid = this.getParameter("oid");
        addInitData("oid", oid);
    }

    /**
     * A null list here and in the two methods below means the board supplies no conditions, titles
     * or query rows.
     */
    public List<ReportCondition> getConditionList() {
        return null;
    }

    public List<ReportQueryTitle> getTableTitle() {
        return null;
    }

    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        return null;
    }
}
