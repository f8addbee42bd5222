/*
 * Builds the workflow mail lists shown to a logged-in user, and turns a selection of those mails
 * into the next UI action. Each list method takes the request's query data, removes status and
 * handler conditions, rewrites start-time, overtime and start-man conditions as HQL text in the
 * scheme's customWhere and customFrom values, and adds its own status conditions and clauses. It
 * then hands the query to queryDataFromQueryScheme, which calls findByCond, stores the total in a
 * Page and caches the rows in the activity context. All shared state lives in that context under
 * fixed string keys, and getBfpActivityContext decides which context that is. checkAndHandleTask
 * validates selected mails and answers with a pipe-separated OK or ERROR string; most other
 * methods wrap one service call.
 */
package org.evlaren.system.workflow.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.commonquery.vo.CommonQueryAuthorizeLineVO;
import org.evlaren.system.commonquery.vo.CommonQueryAuthorizeVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.ICustomCondition;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;

public class WorkFlowMain extends BfpQueryMain implements IWorkFlowMain {

    /**
     * One requested page number per list, filled through the setters below. A fetch method reads
     * its field only when a Page for that list is already stored in the activity context; on the
     * first fetch the field is ignored and rows start at index 0.
     */
    private int unhandledCurrentPage; // 当前页号

    private int handledCurrentPage; // 当前页号

    private int attentionCurrentPage; // 当前页号

    private int noAttentionCurrentPage; // 当前页号

    private int copytoCurrentPage; // 当前页号

    private int overtimeCurrentPage; // 当前页号

    private int sendedCurrentPage; // 当前页号

    private int wfMonitorCurrentPage; // 当前页号

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getHandledCurrentPage() {
        return handledCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param handledCurrentPage 当前页号
     */
    public void setHandledCurrentPage(int handledCurrentPage) {
        this.handledCurrentPage = handledCurrentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getUnhandledCurrentPage() {
        return unhandledCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param unhandledCurrentPage 当前页号
     */
    public void setUnhandledCurrentPage(int unhandledCurrentPage) {
        this.unhandledCurrentPage = unhandledCurrentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getAttentionCurrentPage() {
        return attentionCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param attentionCurrentPage 当前页号
     */
    public void setAttentionCurrentPage(int attentionCurrentPage) {
        this.attentionCurrentPage = attentionCurrentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getNoAttentionCurrentPage() {
        return noAttentionCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param noAttentionCurrentPage 当前页号
     */
    public void setNoAttentionCurrentPage(int noAttentionCurrentPage) {
        this.noAttentionCurrentPage = noAttentionCurrentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getCopytoCurrentPage() {
        return copytoCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param copytoCurrentPage 当前页号
     */
    public void setCopytoCurrentPage(int copytoCurrentPage) {
        this.copytoCurrentPage = copytoCurrentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getOvertimeCurrentPage() {
        return overtimeCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param overtimeCurrentPage 当前页号
     */
    public void setOvertimeCurrentPage(int overtimeCurrentPage) {
        this.overtimeCurrentPage = overtimeCurrentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getSendedCurrentPage() {
        return sendedCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param sendedCurrentPage 当前页号
     */
    public void setSendedCurrentPage(int sendedCurrentPage) {
        this.sendedCurrentPage = sendedCurrentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getWfMonitorCurrentPage() {
        return wfMonitorCurrentPage;
    }

    /*
     * 设置当前页号
     * 
     * @param wfMonitorCurrentPage 当前页号
     */
    public void setWfMonitorCurrentPage(int wfMonitorCurrentPage) {
        this.wfMonitorCurrentPage = wfMonitorCurrentPage;
    }

    /**
     * 获取待办事宜数据分页信息
     * 
     * @return 分页信息
     */
    public Page getUnhandledPage() {
        // Returns the Page stored under UserTaskPage, or a fresh Page that is not stored;
        // queryDataFromQueryScheme sets the total on it and puts it back under the same key, so
        // these getters and that method must agree on the key strings.
        Page page = (Page) getBfpActivityContext().get("UserTaskPage");
        if (page == null)
            page = new Page();

        return page;
    }

    /**
     * 获取已办事宜数据分页信息
     * 
     * @return 分页信息
     */
    public Page getHandledPage() {
        // The handled list's Page is kept under recoverPage, the same key that
        // queryDataFromQueryScheme writes for type 1.
        Page page = (Page) getBfpActivityContext().get("recoverPage");
        if (page == null)
            page = new Page();

        return page;
    }

    /**
     * 获取关注事宜数据分页信息
     * 
     * @return 分页信息
     */
    public Page getAttentionPage() {
        Page page = (Page) getBfpActivityContext().get("attentionPage");
        if (page == null)
            page = new Page();

        return page;
    }

    /**
     * 获取未关注事宜数据分页信息
     * 
     * @return 分页信息
     */
    public Page getNoAttentionPage() {
        Page page = (Page) getBfpActivityContext().get("noAttentionPage");
        if (page == null)
            page = new Page();

        return page;
    }

    /**
     * 获取抄送事宜数据分页信息
     * 
     * @return 分页信息
     */
    public Page getCopytoPage() {
        // Key casing differs between lists (CopytoPage and OvertimePage against attentionPage and
        // sendedPage); the strings here must match those in queryDataFromQueryScheme exactly.
        Page page = (Page) getBfpActivityContext().get("CopytoPage");
        if (page == null)
            page = new Page();

        return page;
    }

    /**
     * 获取超时事宜数据分页信息
     * 
     * @return 分页信息
     */
    public Page getOvertimePage() {
        Page page = (Page) getBfpActivityContext().get("OvertimePage");
        if (page == null)
            page = new Page();

        return page;
    }

    /**
     * 获取已发事宜数据分页信息
     * 
     * @return 分页信息
     */
    public Page getSendedPage() {
        Page page = (Page) getBfpActivityContext().get("sendedPage");
        if (page == null)
            page = new Page();

        return page;
    }

    /**
     * 获取流程监控数据分页信息
     * 
     * @return 分页信息
     */
    public Page getWfMonitorPage() {
        // fetchWfMonitor(MQueryData) reads wfMonitorPage directly as well, and builds a fresh Page
        // the same way when none is stored.
        Page page = (Page) getBfpActivityContext().get("wfMonitorPage");
        if (page == null)
            page = new Page();

        return page;
    }

    public List getTaskTableTitle() throws BfpException {
        // getDefaultQueryScheme caches its pick in the context, so the second call here returns
        // the same scheme without another service call; if no scheme matched, both calls return
        // null and both reach the service.
        setCurrentScheme(getDefaultQueryScheme(new WfBizMailVO().getMClassCode()));

        List tableList = getTableTitle(getDefaultQueryScheme(new WfBizMailVO().getMClassCode()));
        return tableList;
    }

    public MQueryScheme getDefaultQueryScheme(String mClassCode) throws BfpException {
        // The chosen scheme is cached per class code under "Console" + mClassCode. The login
        // number and the class code are passed to getQuerySchemeByMClassCode in that order.
        if (getBfpActivityContext().get("Console" + mClassCode) == null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(getLoginNo());
            param.setParamType(String.class);
            paramList.add(param);

            param = new ServiceParam();
            param.setParam(mClassCode);
            param.setParamType(String.class);
            paramList.add(param);

            // Portal users get the first scheme not flagged as default, and other users get the
            // first scheme flagged as default; the loop stops at the first match in the order the
            // service returned.
            if (getUser().isPortalUser()) {
                MValueObject[] querySchemes = (MValueObject[]) InvokeCtrlService("getQuerySchemeByMClassCode",paramList);
                if (querySchemes != null && querySchemes.length > 0) {
                    for (int i =0;i<querySchemes.length;i++){
                        MQueryScheme queryScheme = (MQueryScheme)querySchemes[i];
                        if (queryScheme.isDefaultScheme() == false){
                            getBfpActivityContext().put("Console" + mClassCode, queryScheme);
                            break;
                        }
                    }
                }
            } else {
                MValueObject[] querySchemes = (MValueObject[]) InvokeCtrlService("getQuerySchemeByMClassCode",paramList);
                if (querySchemes != null && querySchemes.length > 0) {
                    for (int i =0;i<querySchemes.length;i++){
                        MQueryScheme queryScheme = (MQueryScheme)querySchemes[i];
                        if (queryScheme.isDefaultScheme() == true){
                            getBfpActivityContext().put("Console" + mClassCode, queryScheme);
                            break;
                        }
                    }
                }
            }
        }
        // When no scheme qualifies nothing is cached, so this returns null and the next call
        // queries the service again.
        return (MQueryScheme) getBfpActivityContext().get("Console" + mClassCode);
    }

    public MClass getMClass() {
        // The metadata class of the workflow mail VO is cached in the context under bizMailMClass
        // after the first successful load.
        MClass mClass = (MClass) getBfpActivityContext().get("bizMailMClass");

        if (mClass == null) {
            try {
                List paramList = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(getLoginNo());
                param.setParamType(String.class);
                paramList.add(param);
                param = new ServiceParam();
                param.setParam(new WfBizMailVO().getMClassCode());
                param.setParamType(String.class);
                paramList.add(param);

                // The service-name argument is null here, unlike the InvokeCtrlService calls
                // elsewhere; getClassAllByCode receives the login number and the mail class code.
                mClass = (MClass) getServiceInvoker().servcieInvoker(null,
                                                                     "getClassAllByCode", paramList);
                getBfpActivityContext().put("bizMailMClass", mClass);
            } catch (BfpException e) {
                // A failed load prints the stack trace and returns null; nothing is cached, so a
                // later call tries again.
                e.printStackTrace();
            }
        }
        return mClass;
    }

    public MQueryScheme getCurrentScheme() {
        // A scheme stored under querySchema in the context takes priority over the one held by the
        // superclass.
        return (MQueryScheme) getBfpActivityContext().get("querySchema") == null ? super.getCurrentScheme() : (MQueryScheme) getBfpActivityContext().get("querySchema");
    }

    /**
     * 转义HQL字符串常量中的单引号
     */
    private static String escapeQuote(Object value) {
        // String.valueOf turns null into the text null, and each single quote is doubled so the
        // value stays inside its quoted HQL literal; for example a'b becomes a''b.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Steps run in a fixed order: paging, stripping and rebuilding conditions, adding status
     * conditions, merging HQL fragments, ordering, querying, then clearing the scheme values. The
     * other list methods follow the same order with their own keys and clauses.
     */
    public List fetchUnhandledTask(boolean isFromPage) throws BfpException {
        MQueryData queryData = getMQueryData(isFromPage, false);
        // Only a query starting at row 0 lets queryDataFromQueryScheme read a total count, so the
        // first fetch uses row 0 and the default page size. Later fetches apply the requested page
        // number, and autoCalculate derives the start index from it.
        Page page = (Page) getBfpActivityContext().get("UserTaskPage");
        if (page == null) {
            page = new Page();
            queryData.setFrom(0);
            queryData.setCount(page.getPageSize());
        } else {
            page.setCurrentPage(getUnhandledCurrentPage());
            page.autoCalculate();
            queryData.setFrom(page.getStartindex());
            queryData.setCount(page.getPageSize());
        }

        queryData.setWfBizMailQuery(true);

        Iterator it = queryData.getMQueryDataParams().iterator();

        String startTimeWhere = "";
        String startManWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        // The saved date, overtime and starter fragments last only across page turns. A request
        // without currentPage, or any request carrying isFresh, drops them, so a new search starts
        // from the scheme's own conditions.
        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("UnhandledTaskCustomWhere");
            getBfpActivityContext().remove("UnhandledTaskCustomFrom");
        }
        // Conditions that findByCond cannot express directly are pulled out of the parameter list
        // here and rebuilt as HQL text; removal goes through the iterator so the list can change
        // while it is walked.
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();

			// Status and handler conditions chosen by the user are discarded, so only the status
			// conditions this method adds after the loop remain.
			if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
					|| param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
            	it.remove();
				continue;
            }
            if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
        	// Operator 5 becomes a lower bound (>=) and operator 3 an upper bound (<=) on the
        	// earliest createTime among flow records with the same srcOid. Any other operator adds
        	// nothing, but the condition is still removed.
        	if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
        	}else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
        	}
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
        	// The overtime check joins the mail's destination node as node and compares the
        	// seconds elapsed since receiveTime with maxWorkTime times 86400 for timeUnit 2, or
        	// times 3600 for timeUnit 1. Example: maxWorkTime 2, timeUnit 2, received 259200
        	// seconds ago gives 259200 - 172800 = 86400, which passes the >0 branch selected by
        	// the value "1". Any other value selects <0.
        	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
        	overTimeWhere = overTimeWhere
                + " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
        	if ("1".equals(param.getValue())){
            		overTimeWhere = overTimeWhere+">0 ";
        	}else{
            		overTimeWhere = overTimeWhere+"<0 ";
        	}
        	// A mail whose source has any flow record into a node of type 4 fails this filter,
        	// because that count must be zero.
        	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
		// The value is cast to String, so a start-man condition must carry a staff oid string. It
		// matches when that staff created a flow record at the earliest createTime of the same
		// source.
		String staffoid = (String)param.getValue();
        	startManWhere = startManWhere
        		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

        	it.remove();
            }
        }

        // 按状态过滤
        MQueryCondition condition = new MQueryCondition();
        // Two status conditions with operator 2 are appended, for the values 2 and 3; they are the
        // only status conditions left after the loop removed the user's.
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 2));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");
        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 3));
        queryData.getMQueryDataParams().add(dataParam);

        // 将过滤条件设置成未读
        if ("1".equals(getParameter("status"))) {
            // The status request parameter narrows the list further: "1" or "4" adds an operator 1
            // condition with that value, and any other value adds nothing.
            condition = new MQueryCondition();
            condition.setPropertyPath("status");

            dataParam = new MQueryDataParam();
            dataParam.setMQueryCondition(condition);
            dataParam.setOperator((short) 1);
            dataParam.setValue(new Short((short) 1));

            queryData.getMQueryDataParams().add(dataParam);
        } else if ("4".equals(getParameter("status"))) {
            condition = new MQueryCondition();
            condition.setPropertyPath("status");

            dataParam = new MQueryDataParam();
            dataParam.setMQueryCondition(condition);
            dataParam.setOperator((short) 1);
            dataParam.setValue(new Short((short) 4));

            queryData.getMQueryDataParams().add(dataParam);
        }
        String customWhere = "";
        String customFrom = "";
        // The customWhere and customFrom already stored on the scheme form the base onto which the
        // fragments built above are appended.
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        // The fragments are compared by identity with the literal "". A fragment stays that same
        // object only while nothing was appended to it, so this branch means the current request
        // added no fragment. In that case the fragments saved by an earlier request, which survive
        // page turns, are reused.
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("UnhandledTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("UnhandledTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("UnhandledTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("UnhandledTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("UnhandledTaskCustomWhere",customWhere);
        	// The saved where text includes the scheme's own customWhere as well as the new
        	// fragments, while the saved from text holds only the overtime join.
        	getBfpActivityContext().put("UnhandledTaskCustomFrom",overTimeFrom);
        }
        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);

	// A status ordering goes first unless the list already has one, as tested by the property
	// expression given to CollectionUtils.contains; with a null order-by list nothing is added.
	List orderbylist = queryData.getMQueryScheme().getMOrderByList();
	if (orderbylist!=null && !CollectionUtils.contains(orderbylist,"'status'.equals(propertyPath)")){
		MQueryOrderBy orderby = new MQueryOrderBy();
		orderby.setPropertyPath("status");
		orderbylist.add(0,orderby);
	}

        List rs = null;
        try{
        // Type 0 makes queryDataFromQueryScheme keep the total in UserTaskPage and the rows in
        // UserTaskList.
        rs = queryDataFromQueryScheme(queryData, 0); // 待办
        }finally{
            // The finally block clears customWhere and customFrom from the scheme whether or not
            // the query throws, so these fragments do not carry into the next query built on it.
            queryData.getMQueryScheme().setValue("customWhere",null);
            queryData.getMQueryScheme().setValue("customFrom",null);
            queryData.setWfBizMailQuery(true);
        }
        return rs;
    }

    /**
     * Follows the same steps as fetchUnhandledTask, with its own context keys (recoverPage,
     * HandledTaskCustomWhere and HandledTaskCustomFrom), status values 1, 2 and 4, and a
     * descending lastUpdTime ordering placed first.
     */
    public List fetchHandledTask(boolean isFromPage) throws BfpException {
        MQueryData queryData = getMQueryData(isFromPage, false);
        Page page = (Page) getBfpActivityContext().get("recoverPage");
        if (page == null) {
            page = new Page();
            queryData.setFrom(0);
            queryData.setCount(page.getPageSize());
        } else {
            page.setCurrentPage(getHandledCurrentPage());
            page.autoCalculate();
            queryData.setFrom(page.getStartindex());
            queryData.setCount(page.getPageSize());
        }

        queryData.setWfBizMailQuery(true);


        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String startManWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("HandledTaskCustomWhere");
            getBfpActivityContext().remove("HandledTaskCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();

            // There is no continue after removing a status or handler condition, but the checks
            // that follow match none of those paths, so the iterator is not asked to remove the
            // same element twice.
            if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
            }
                if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
                	if (param.getOperator()==5){
                		startTimeWhere = startTimeWhere
                        	+ " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        	+ escapeQuote(param.getValue()) + "' ";
                	}else if (param.getOperator()==3){
                		startTimeWhere = startTimeWhere
                        	+ " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        	+ escapeQuote(param.getValue()) + "' ";
                	}
                	it.remove();
                } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec , WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();
                } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	// Here the inner subqueries are aliased rec3, while most list methods use an
                	// unaliased inner subquery. Both forms pick the flow record with the earliest
                	// createTime for the source.
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(rec3.createTime) from WfMailFlowRecVO rec3 where rec3.srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
                }
        }

        // 按状态过滤
        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 1));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 2));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 4));

        queryData.getMQueryDataParams().add(dataParam);

        String customWhere = "";
        String customFrom = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("HandledTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("HandledTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("HandledTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("HandledTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("HandledTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("HandledTaskCustomFrom",overTimeFrom);
        }
        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);


       	// A missing order-by list is created and set on the scheme, so the lastUpdTime ordering
       	// can be inserted. It goes in at index 0 with desc set and an MProperty coded lastUpdTime,
       	// unless an ordering on lastUpdTime is already present.
       	List orderbylist = queryData.getMQueryScheme().getMOrderByList();
	if (orderbylist==null){
		orderbylist = new ArrayList();
		queryData.getMQueryScheme().setMOrderByList(orderbylist);
	}
       	if (!CollectionUtils.contains(orderbylist,"'lastUpdTime'.equals(propertyPath)")){
		MQueryOrderBy ob = new MQueryOrderBy();
		ob.setPropertyPath("lastUpdTime");
		MProperty mProperty = new MProperty();
		mProperty.setCode("lastUpdTime");
		ob.setMProperty(mProperty);
		ob.setDesc(true);
		orderbylist.add(0,ob);
	}

        List rs = null;
        try{
        // Type 1 stores the total under recoverPage and the rows under recoverTaskList; callBack
        // later replaces items in that list.
        rs = queryDataFromQueryScheme(queryData, 1); // 已办
        }finally{
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.setWfBizMailQuery(true);
        }
        return rs;
    }

    /**
     * Returns null when the logged-in user has no staff, because the attention clause below needs
     * the staff oid.
     */
    public List fetchAttentionTask(boolean isFromPage) throws BfpException {
        if (getUser().getStaff()==null) return null;
        MQueryData queryData = getMQueryData(isFromPage, false);
        Page page = (Page) getBfpActivityContext().get("attentionPage");
        if (page == null) {
            page = new Page();
            queryData.setFrom(0);
            queryData.setCount(page.getPageSize());
        } else {
            page.setCurrentPage(getAttentionCurrentPage());
            page.autoCalculate();
            queryData.setFrom(page.getStartindex());
            queryData.setCount(page.getPageSize());
        }
        queryData.setWfBizMailQuery(false);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String startManWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("AttentionTaskCustomWhere");
            getBfpActivityContext().remove("AttentionTaskCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();
            //过滤不能用
            if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
                continue;
            }

                if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
		    if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
		    }else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
		    }
		    it.remove();
                } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();

                } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
                }

        }

        // 按状态过滤
        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 2));

        queryData.getMQueryDataParams().add(dataParam);

        String customFrom = "";
        String customWhere = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("AttentionTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("AttentionTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("AttentionTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("AttentionTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("AttentionTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("AttentionTaskCustomFrom",overTimeFrom);
        }
        // The attention relation class is added to the FROM list, using its own class name as
        // alias, and is joined in the where text through voucherOid = srcOid.
        customFrom = customFrom + " ,WfVoucherAttentionRelVO WfVoucherAttentionRelVO ";

        // For each source document one mail row is kept: the one whose key equals the maximum key
        // among mails of that srcOid with status 1, 3 or 4. The key is a digit, then createTime as
        // style 121 text, then the oid. The digit is 6 for subjects starting 抄送 or 转发, 5 for 加签,
        // else 10 minus status. So status 1 (9) beats status 3 (7), and equal digits fall to the
        // later createTime, then the larger oid.
        customWhere = customWhere + " and (convert(varchar,(case when WfBizMailVO.subject like '抄送%' or WfBizMailVO.subject like '转发%' then (10-4) when WfBizMailVO.subject like '加签%' then (10-5) else (10-WfBizMailVO.status) end))+convert(varchar,WfBizMailVO.createTime,121)+WfBizMailVO.oid)=(select max(convert(varchar,(case when mail.subject like '抄送%' or mail.subject like '转发%' then (10-4) when mail.subject like '加签%' then (10-5) else (10-mail.status) end))+convert(varchar,mail.createTime,121)+mail.oid) from WfBizMailVO mail where mail.srcOid=WfBizMailVO.srcOid and mail.status in(1,3,4)) and WfVoucherAttentionRelVO.key.voucherOid = WfBizMailVO.srcOid";
        // The staff oid ties the relation to the current user's staff.
        customWhere = customWhere + " and WfVoucherAttentionRelVO.key.attentionOid='"+getUser().getStaff().getOid()+"' ";

        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);
        List rs = null;
        try{
        // Type 2 stores the rows under attentionTaskList and the total under attentionPage.
        rs = queryDataFromQueryScheme(queryData, 2); // 关注
        }finally{
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.setWfBizMailQuery(true);
        }
        return rs;
    }

    /**
     * Returns null without staff, since the exclusion subquery below needs the staff oid; the
     * result is type 4, kept under noAttentionPage and noAttentionTaskList.
     */
    public List fetchNoAttentionTask(boolean isFromPage) throws BfpException {
        if (getUser().getStaff()==null) return null;
        MQueryData queryData = getMQueryData(isFromPage, false);
        Page page = (Page) getBfpActivityContext().get("noAttentionPage");
        if (page == null) {
            page = new Page();
            queryData.setFrom(0);
            queryData.setCount(page.getPageSize());
        } else {
            page.setCurrentPage(getNoAttentionCurrentPage());
            page.autoCalculate();
            queryData.setFrom(page.getStartindex());
            queryData.setCount(page.getPageSize());
        }
        queryData.setWfBizMailQuery(false);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        String startManWhere = "";

        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("NoAttentionTaskCustomWhere");
            getBfpActivityContext().remove("NoAttentionTaskCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();
            //过滤不能用
              if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
                continue;
            }

            if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
        	if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
        	}else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
        	}
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
            }
        }


        // 按状态过滤
        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 2));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 4));

        queryData.getMQueryDataParams().add(dataParam);

        String customFrom = "";
        String customWhere = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("NoAttentionTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("NoAttentionTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("NoAttentionTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("NoAttentionTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("NoAttentionTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("NoAttentionTaskCustomFrom",overTimeFrom);
        }

        // Keeps status 1 mails whose subject does not start with 转发, 抄送 or 加签 and whose srcOid has
        // no attention relation for the current staff.
        customWhere = customWhere + " and WfBizMailVO.subject not like '转发%' and WfBizMailVO.subject not like '抄送%' and WfBizMailVO.subject not like '加签%' and WfBizMailVO.status=1 and WfBizMailVO.srcOid not in(select WfVoucherAttentionRelVO.key.voucherOid from WfVoucherAttentionRelVO WfVoucherAttentionRelVO where WfVoucherAttentionRelVO.key.attentionOid='"+getUser().getStaff().getOid()+"') ";
		// Appends the clause from getCommonQueryAuthorizeWhere, which limits rows to document
		// classes the user holds authorizations for. With no authorizations that clause is and
		// 1<>1, which matches no rows.
		customWhere += getCommonQueryAuthorizeWhere();//蓝色待办提醒权限
        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);
        List rs = null;
        try{
        rs = queryDataFromQueryScheme(queryData, 4); // 未关注
        }finally{
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.setWfBizMailQuery(true);
        }
        return rs;
    }

    /**
     * Lists mails with status 4 or a subject starting 转发 or 抄送. No status conditions are added to
     * the parameter list; the where text carries the whole filter.
     */
    public List fetchCopytoTask(boolean isFromPage) throws BfpException {
        if (getUser().getStaff()==null) return null;
        MQueryData queryData = getMQueryData(isFromPage, false);
        Page page = (Page) getBfpActivityContext().get("CopytoPage");
        if (page == null) {
            page = new Page();
            queryData.setFrom(0);
            queryData.setCount(page.getPageSize());
        } else {
            page.setCurrentPage(getCopytoCurrentPage());
            page.autoCalculate();
            queryData.setFrom(page.getStartindex());
            queryData.setCount(page.getPageSize());
        }
        queryData.setWfBizMailQuery(true);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        String startManWhere = "";

        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("CopytoTaskCustomWhere");
            getBfpActivityContext().remove("CopytoTaskCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();
            //过滤不能用
           if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
                continue;
            }

            if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
        	if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
        	}else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
        	}
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
            }
        }

        String customFrom = "";
        String customWhere = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("CopytoTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("CopytoTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("CopytoTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("CopytoTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("CopytoTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("CopytoTaskCustomFrom",overTimeFrom);
        }
        customWhere = customWhere + " and (WfBizMailVO.status=4 or WfBizMailVO.subject like '转发%' or WfBizMailVO.subject like '抄送%') ";

        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);
        List rs = null;
        try{
        // Type 7 keeps the total under CopytoPage and the rows under CopytoTaskList.
        rs = queryDataFromQueryScheme(queryData, 7); // 抄送
        }finally{
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.setWfBizMailQuery(false);
        }
        return rs;
    }

    /**
     * Delegates with onlyCount false and no extra where text.
     */
    public List fetchOvertimeTask(boolean isFromPage) throws BfpException {
	return fetchOvertimeTask(isFromPage,false,null);
    }

    /**
     * With onlyCount true the onlyCount add-info is set on the query data. If findByCond then
     * answers with a single Integer, queryDataFromQueryScheme returns that one-element list as is,
     * skipping page and header handling. A non-null where argument is appended before the saved or
     * new fragments.
     */
    public List fetchOvertimeTask(boolean isFromPage,boolean onlyCount,String where) throws BfpException {
        if (getUser().getStaff()==null) return null;
        MQueryData queryData = getMQueryData(isFromPage, false);
        Page page = (Page) getBfpActivityContext().get("OvertimePage");
        if (page == null) {
            page = new Page();
            queryData.setFrom(0);
            queryData.setCount(page.getPageSize());
        } else {
            page.setCurrentPage(getOvertimeCurrentPage());
            page.autoCalculate();
            queryData.setFrom(page.getStartindex());
            queryData.setCount(page.getPageSize());
        }
        queryData.setWfBizMailQuery(true);
	queryData.setAddInfo("onlyCount",onlyCount);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        String startManWhere = "";

        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("OvertimeTaskCustomWhere");
            getBfpActivityContext().remove("OvertimeTaskCustomFrom");
        }
        // This loop does not handle overTime conditions, so a user's overTime condition stays in
        // the parameter list and reaches findByCond as an ordinary condition.
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();
            //过滤不能用
              if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
                continue;
            }

            if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
        	if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
        	}else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
        	}
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
				String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
					+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
            }
        }

        // 只查询超时的任务
        overTimeFrom = overTimeFrom + " ,WfProcessor node ";
        // The overtime test is applied here unconditionally with >0, using the same
        // elapsed-seconds formula as the other lists.
        overTimeWhere = overTimeWhere
        	+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
        overTimeWhere = overTimeWhere+" >0 ";
        overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";

                    // 按状态过滤
        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 2));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 4));

        queryData.getMQueryDataParams().add(dataParam);

        String customFrom = "";
        String customWhere = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
	if (where!=null){
            customWhere += where;
	}
        // overTimeWhere was extended above before this test, so the else branch runs on every
        // call. OvertimeTaskCustomWhere and OvertimeTaskCustomFrom are rewritten each time, and
        // earlier saved fragments are not reused.
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("OvertimeTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("OvertimeTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("OvertimeTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("OvertimeTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("OvertimeTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("OvertimeTaskCustomFrom",overTimeFrom);
        }

        // Subjects starting 转发 or 抄送 are excluded after the fragments were saved, so this part is
        // not stored in the saved where text.
        customWhere = customWhere + " and WfBizMailVO.subject not like '转发%' and WfBizMailVO.subject not like '抄送%' ";

        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);
        List rs = null;
        try{
        rs = queryDataFromQueryScheme(queryData, 8); // 超时
        }finally{
	queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.setWfBizMailQuery(false);
	// onlyCount is reset to null, so a later query on the same data does not come back as a bare
	// count.
	queryData.setAddInfo("onlyCount",null);
        }
        return rs;
    }

    /**
     * Lists the latest mail of each source document the user started. The document must have a
     * mail created by the user's oid from a node coded manpower, and only rows whose createTime is
     * a per-source maximum under the same filters are kept.
     */
    public List fetchSendedTask(boolean isFromPage) throws BfpException {
        if (getUser().getStaff()==null) return null;
        MQueryData queryData = getMQueryData(isFromPage, false);
        Page page = (Page) getBfpActivityContext().get("sendedPage");
        if (page == null) {
            page = new Page();
            queryData.setFrom(0);
            queryData.setCount(page.getPageSize());
        } else {
            page.setCurrentPage(getSendedCurrentPage());
            page.autoCalculate();
            queryData.setFrom(page.getStartindex());
            queryData.setCount(page.getPageSize());
        }
        queryData.setWfBizMailQuery(false);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String startManWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("SendedTaskCustomWhere");
            getBfpActivityContext().remove("SendedTaskCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();
            //过滤不能用
               if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
                continue;
            }

            if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
        	if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
        	}else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
        	}
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
            }
        }

        // 按状态过滤
        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 4));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 2));

        queryData.getMQueryDataParams().add(dataParam);

        String customFrom = "";
        String customWhere = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("SendedTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("SendedTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("SendedTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("SendedTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("SendedTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("SendedTaskCustomFrom",overTimeFrom);
        }
        customWhere = customWhere + " and WfBizMailVO.subject not like '转发%' and WfBizMailVO.subject not like '抄送%' and WfBizMailVO.subject not like '加签%' ";

        // mailvo_temp is a placeholder for the mail class inside this subquery. It does not
        // contain the text WfBizMailVO, so the renaming below leaves it alone, and the last
        // replace turns it back into WfBizMailVO.
        customWhere = customWhere + " and WfBizMailVO.srcOid in (select mail1.srcOid from mailvo_temp mail1,WfNode node1 where node1.oid=mail1.srcNodeOid and node1.code='manpower' and mail1.creator='"+getUser().getOid()+"') ";

		// tempWhere is a copy of every filter so far, rewritten for the alias tempMail, with node1
		// renamed tempNode, so the max subquery applies the same filters to its own rows. Example:
		// WfBizMailVO.subject not like '转发%' becomes tempMail.subject not like '转发%'.
		String tempWhere = customWhere.replace("WfBizMailVO", "tempMail");
        tempWhere = tempWhere.replace("node1", "tempNode");

        // The outer mail's createTime must be among the per-srcOid maxima of createTime, taken
        // over tempMail rows that pass the same filters.
        customWhere = customWhere + " and WfBizMailVO.createTime in (select max(tempMail.createTime) from WfBizMailVO tempMail where 1=1 " + tempWhere + " group by tempMail.srcOid)";
        // This runs last, after tempWhere was built into customWhere, so both copies of the
        // subquery end up reading from WfBizMailVO.
        customWhere = customWhere.replace("mailvo_temp", "WfBizMailVO");
        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);
        List rs = null;
        try{
        // Type 3 keeps the total under sendedPage and the rows under sendedTaskList.
        rs = queryDataFromQueryScheme(queryData, 3); // 已发
        }finally{
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.setWfBizMailQuery(true);
        }
        return rs;
    }

    /**
     * Runs the same query as fetchSendedTask for export, but sets no paging here. It reads and
     * writes the same SendedTaskCustomWhere and SendedTaskCustomFrom keys, so a search saved by
     * one method is reused by the other.
     */
    public List fetchSendedTaskReport(boolean isFromPage) throws BfpException {
        if (getUser().getStaff()==null) return null;

		//是否打印页面选定的数据行
		SystemParametersUtil util = SystemParametersUtil.getInstance();
	    // exportCurrentPage is a comma-separated list of activity codes; getMQueryData's second
	    // argument is true when the current activity's code is in it. Example: "A,B" with activity
	    // code B gives true; an empty setting gives false.
	    String settings = util.getValue("exportCurrentPage");
	    boolean isCurrentPage = false;
	    if ( !StringUtils.isEmpty(settings))
	      isCurrentPage =Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());

        MQueryData queryData = getMQueryData(isFromPage, isCurrentPage);
        queryData.setWfBizMailQuery(false);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String startManWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("SendedTaskCustomWhere");
            getBfpActivityContext().remove("SendedTaskCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();
            //过滤不能用
               if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
                continue;
            }

            if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
        	if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
        	}else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
        	}
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
            }
        }

        // 按状态过滤
        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 4));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 2));

        queryData.getMQueryDataParams().add(dataParam);

        String customFrom = "";
        String customWhere = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("SendedTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("SendedTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("SendedTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("SendedTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("SendedTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("SendedTaskCustomFrom",overTimeFrom);
        }
        customWhere = customWhere + " and WfBizMailVO.subject not like '转发%' and WfBizMailVO.subject not like '抄送%' and WfBizMailVO.subject not like '加签%' ";

        customWhere = customWhere + " and WfBizMailVO.srcOid in (select mail1.srcOid from mailvo_temp mail1,WfNode node1 where node1.oid=mail1.srcNodeOid and node1.code='manpower' and mail1.creator='"+getUser().getOid()+"') ";

		String tempWhere = customWhere.replace("WfBizMailVO", "tempMail");
        tempWhere = tempWhere.replace("node1", "tempNode");

        customWhere = customWhere + " and WfBizMailVO.createTime in (select max(tempMail.createTime) from WfBizMailVO tempMail where 1=1 " + tempWhere + " group by tempMail.srcOid)";
        customWhere = customWhere.replace("mailvo_temp", "WfBizMailVO");

        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);
        List rs = null;
        try{
        rs = queryDataFromQueryScheme(queryData, 3); // 已发
        }finally{
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.setWfBizMailQuery(true);
        }
        return rs;
    }

    /**
     * Export query for handled mails: conditions as in fetchHandledTask, but with status values 1
     * and 4 and a handler condition for the current user's oid. It uses type 5, so no Page or list
     * is written to the context.
     */
    public List fetchHandledTaskReport(boolean isFromPage) throws BfpException {
		//是否打印页面选定的数据行
		SystemParametersUtil util = SystemParametersUtil.getInstance();
	    String settings = util.getValue("exportCurrentPage");
	    boolean isCurrentPage = false;
	    if ( !StringUtils.isEmpty(settings))
	      isCurrentPage =Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());

        MQueryData queryData = getMQueryData(isFromPage, isCurrentPage);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String startManWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("HandledTaskCustomWhere");
            getBfpActivityContext().remove("HandledTaskCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();

            if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
            }
                if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
                	if (param.getOperator()==5){
                		startTimeWhere = startTimeWhere
                        	+ " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        	+ escapeQuote(param.getValue()) + "' ";
                	}else if (param.getOperator()==3){
                		startTimeWhere = startTimeWhere
                        	+ " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        	+ escapeQuote(param.getValue()) + "' ";
                	}
                	it.remove();
                } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec , WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();
                } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(rec3.createTime) from WfMailFlowRecVO rec3 where rec3.srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
                }
        }

        // 按状态和处理人过滤
        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 1));

        queryData.getMQueryDataParams().add(dataParam);

        condition = new MQueryCondition();
        condition.setPropertyPath("status");

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        dataParam.setValue(new Short((short) 4));

        queryData.getMQueryDataParams().add(dataParam);

        // The handler condition is added after the loop removed any user-chosen handler condition,
        // so the export is tied to the logged-in user.
        condition = new MQueryCondition();
        condition.setPropertyPath(WfBizMailVO.HANDLER);

        dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 1);
        dataParam.setValue(getUser().getOid());

        queryData.getMQueryDataParams().add(dataParam);

        String customWhere = "";
        String customFrom = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("HandledTaskCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("HandledTaskCustomWhere");
        	}
        	if (getBfpActivityContext().get("HandledTaskCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("HandledTaskCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("HandledTaskCustomWhere",customWhere);
        	getBfpActivityContext().put("HandledTaskCustomFrom",overTimeFrom);
        }
        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);

        List rs = null;
        try{
        // Type 5 falls through every branch in queryDataFromQueryScheme, so the total count is not
        // kept and the rows are only returned.
        rs = queryDataFromQueryScheme(queryData, 5); // 已办
        }finally{
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.setWfBizMailQuery(true);
        }
        return rs;
    }

    /**
     * Builds the query data from the request and passes it on; the other two overloads let a
     * caller supply its own query data and Page.
     */
    public List fetchWfMonitor(boolean isFromPage) throws BfpException {
        // 获取查询条件
        MQueryData queryData = getMQueryData(isFromPage, false);

        return fetchWfMonitor(queryData);
    }

    /**
     * Without a stored wfMonitorPage a fresh Page is used, and the next overload reads its start
     * index directly; with a stored one, the requested monitor page number is applied first.
     */
    public List fetchWfMonitor(MQueryData queryData) throws BfpException {
        Page page = (Page) getBfpActivityContext().get("wfMonitorPage");

        if (page == null) {
            page = new Page();
        } else {
            page.setCurrentPage(getWfMonitorCurrentPage());
            page.autoCalculate();
        }
        return fetchWfMonitor(queryData,page);
    }

    /**
     * From and count come from the Page as given, so the caller's Page decides which rows are
     * returned.
     */
    public List fetchWfMonitor(MQueryData queryData, Page page) throws BfpException {
        queryData.setFrom(page.getStartindex());
        queryData.setCount(page.getPageSize());
        queryData.setWfBizMailQuery(true);

        Iterator it = queryData.getMQueryDataParams().iterator();
        String startTimeWhere = "";
        String startManWhere = "";
        String overTimeWhere = "";
        String overTimeFrom = "";
        if (getParameter("currentPage") == null ||getParameter("isFresh") != null){
            getBfpActivityContext().remove("wfMonitorCustomWhere");
            getBfpActivityContext().remove("wfMonitorCustomFrom");
        }
        while (it.hasNext()) {
            MQueryDataParam param = (MQueryDataParam) it.next();

            // Conditions carrying an html add-info or implementing ICustomCondition are skipped
            // untouched and stay in the list, even when their path is status or handler.
            if (param.getMQueryCondition().getAddInfo("html")!=null ||
            param.getMQueryCondition() instanceof ICustomCondition){
        	continue;
            }
            //过滤不能用
              if (param.getMQueryCondition().getPropertyPath().trim().equals("status")
                    ||param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
                it.remove();
                continue;
            }

            if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
        	if (param.getOperator()==5){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"
                        + escapeQuote(param.getValue()) + "' ";
        	}else if (param.getOperator()==3){
                	startTimeWhere = startTimeWhere
                        + " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"
                        + escapeQuote(param.getValue()) + "' ";
        	}
        	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
                	overTimeFrom = overTimeFrom + " ,WfProcessor node ";
                	overTimeWhere = overTimeWhere
                		+ " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
                	if ("1".equals(param.getValue())){
                	    overTimeWhere = overTimeWhere+">0 ";
                	}else{
                	    overTimeWhere = overTimeWhere+"<0 ";
                	}
                	overTimeWhere = overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
                	it.remove();
            } else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
			String staffoid = (String)param.getValue();
                	startManWhere = startManWhere
                		+ " and '"+escapeQuote(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";

                	it.remove();
            }
        }

        MQueryCondition condition = new MQueryCondition();
        condition.setPropertyPath("status");

        MQueryDataParam dataParam = new MQueryDataParam();
        dataParam.setMQueryCondition(condition);
        dataParam.setOperator((short) 2);
        // A single status condition with operator 2 and value -1 takes the place of any removed
        // ones.
        dataParam.setValue(( short) -1);

        queryData.getMQueryDataParams().add(dataParam);

        String customWhere = "";
        String customFrom = "";
        if (queryData.getMQueryScheme().getValue("customWhere") != null) {
            customWhere = (String)queryData.getMQueryScheme().getValue("customWhere");
        }
        if (queryData.getMQueryScheme().getValue("customFrom") != null) {
            customFrom = (String)queryData.getMQueryScheme().getValue("customFrom");
        }
        if (startTimeWhere=="" && overTimeWhere=="" && startManWhere==""){
        	if (getBfpActivityContext().get("wfMonitorCustomWhere")!=null){
        		customWhere = customWhere + getBfpActivityContext().get("wfMonitorCustomWhere");
        	}
        	if (getBfpActivityContext().get("wfMonitorCustomFrom")!=null){
        		customFrom = customFrom + getBfpActivityContext().get("wfMonitorCustomFrom");
        	}
        }else{
        	customWhere = customWhere + startTimeWhere;
        	customWhere = customWhere + overTimeWhere;
        	customWhere = customWhere + startManWhere;
        	customFrom = customFrom + overTimeFrom;
        	getBfpActivityContext().put("wfMonitorCustomWhere",customWhere);
        	getBfpActivityContext().put("wfMonitorCustomFrom",overTimeFrom);
        }
        queryData.getMQueryScheme().setValue("customWhere",customWhere);
        queryData.getMQueryScheme().setValue("customFrom",customFrom);
	// noParticipatorWhere is set only for this query and is removed from the add-info map in the
	// finally block.
	queryData.setAddInfo("noParticipatorWhere",true);
        List rs = null;
        try{
        // Type 6 keeps the total under wfMonitorPage and the rows under wfMonitorList.
        rs = queryDataFromQueryScheme(queryData, 6); // 流程监控
        }finally{
        queryData.getMQueryScheme().setValue("customWhere",null);
        queryData.getMQueryScheme().setValue("customFrom",null);
        queryData.setWfBizMailQuery(true);
	queryData.getAddInfo().remove("noParticipatorWhere");
        }
        return rs;
    }

    /**
     * 根据查询方案执行查询
     * 
     * @param mQueryData
     *                  查询信息
     * @param type
     *                  任务类型
     * @return 查询结果
     * @throws BfpException
     *                  访问服务异常
     */
    private List queryDataFromQueryScheme(MQueryData mQueryData, int type)
            throws BfpException {
        // findByCond receives the query data and the boolean false, in that order.
        List list = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParamType(MQueryData.class);
        param.setParam(mQueryData);
        list.add(param);

        param = new ServiceParam();
        param.setParam(new Boolean(false));
        param.setParamType(boolean.class);
        list.add(param);

        // 查询属性
        List dataList = (List) InvokeCtrlService("findByCond", list);
		// onlyCount holds only when the add-info is Boolean true. A count-only answer is
		// recognised as a one-element list holding an Integer and is returned before any other
		// handling.
		boolean onlyCount = (mQueryData.getAddInfo("onlyCount")!=null&&(Boolean)mQueryData.getAddInfo("onlyCount"));
		if (onlyCount && dataList!=null && dataList.size()==1 && dataList.get(0) instanceof Integer){
		    return dataList;
		}
        // The total count is looked for only when the query starts at row 0; on later pages the
        // stored Page keeps the total from the first page.
        if (dataList != null && mQueryData.getFrom() == 0) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Object o = it.next();
                if ( o instanceof Integer) {
                    // The first Integer in the list is removed as the total, and the loop breaks
                    // right after, so the iterator is not advanced over the changed list.
                    dataList.remove(o);
                    if (type==1) {
                        Page page = getHandledPage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("recoverPage", page);
                    } else if (type == 2) {
                        Page page = getAttentionPage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("attentionPage", page);
                    } else if (type == 3) {
                        Page page = getSendedPage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("sendedPage", page);
                    } else if (type == 4) {
                        Page page = getNoAttentionPage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("noAttentionPage", page);
                    } else if (type == 6) {
                        Page page = getWfMonitorPage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("wfMonitorPage", page);
                    } else if (type == 7) {
                        Page page = getCopytoPage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("CopytoPage", page);
                    } else if (type == 8) {
                        Page page = getOvertimePage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("OvertimePage", page);
                    } else if (type != 5) {
                        Page page = getUnhandledPage();
                        page.setTotalNumber(((Integer) o).intValue());
                        page.autoCalculate();
                        getBfpActivityContext().put("UserTaskPage", page);
                    }
                    break;
                }
            }
        }
        // The service fills in header information. A null or empty list comes back as null, so
        // callers get null when there are no rows.
        dataList = getWfBizMailHeaderInfo(dataList);
        if (type==1) {
            getBfpActivityContext().put("recoverTaskList", dataList);
        } else if (type == 2) {
            getBfpActivityContext().put("attentionTaskList", dataList);
        } else if (type == 3) {
            getBfpActivityContext().put("sendedTaskList", dataList);
        } else if (type == 4) {
            getBfpActivityContext().put("noAttentionTaskList", dataList);
        } else if (type == 6) {
            getBfpActivityContext().put("wfMonitorList", dataList);
        } else if (type == 7) {
            getBfpActivityContext().put("CopytoTaskList", dataList);
        } else if (type == 8) {
            getBfpActivityContext().put("OvertimeTaskList", dataList);
        } else if (type != 5) {
            getBfpActivityContext().put("UserTaskList", dataList);
        }
        return dataList;
    }

    /**
     * 根据PK查询工作流邮件数据VO
     * 
     * @param oid
     *                  pk
     * @return 工作流邮件数据VO
     * @throws BfpException
     *                  业务处理异常
     */
    public WfBizMailVO findWfBizMailByPrimaryKey(String oid) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);

        paramList.add(param);

        // The mail is loaded by primary key, then passed through the header-info service; a null
        // result stays null.
        return getWfBizMailHeaderInfo((WfBizMailVO) InvokeCtrlService("findWfBizMailByPrimaryKey",paramList));
    }

    /**
     * Sends the mail and the current activity code to getWfBizMailHeaderInfo; a null mail yields
     * null without a service call.
     */
    private WfBizMailVO getWfBizMailHeaderInfo(WfBizMailVO mail) throws BfpException{
        if (mail!=null){
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(mail);
            param.setParamType(WfBizMailVO.class);

            paramList.add(param);

 	    param = new ServiceParam();
            param.setParam(this.getMActivity().getCode());
            param.setParamType(String.class);

            paramList.add(param);

            return (WfBizMailVO) InvokeCtrlService("getWfBizMailHeaderInfo",paramList);
        }
        return null;
    }

    /**
     * Batch form of the header lookup, with the current activity code as the second parameter. An
     * empty list returns null, not an empty list.
     */
    public List getWfBizMailHeaderInfo(List mails) throws BfpException{
        if (mails!=null&&mails.size()>0){
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(mails);
            param.setParamType(List.class);

            paramList.add(param);

 	    param = new ServiceParam();
            param.setParam(this.getMActivity().getCode());
            param.setParamType(String.class);

            paramList.add(param);

            return (List) InvokeCtrlService("getWfBizMailHeaderInfo",paramList);
        }
        return null;
    }

    /**
     * Validates the selected tasks and returns a pipe-separated reply: ERROR|message (sometimes
     * ERROR|view|message), or OK|action|activity code|UI code|oids|class code|dialog features. The
     * action depends on the subject, the destination activity's function type, and whether that
     * activity works on the task's own class.
     */
    public Object checkAndHandleTask(String[] taskOid, String currentOid) throws BfpException {
        String mClassCode = null;
        MActivity activity = null;
        List srcVOList = new ArrayList();
        // Default dialog size, replaced by the size of a view or split UI when one is found.
        String sFeatures = "dialogHeight:768px;dialogwidth:1024px;";
        // <oid,bizMail>
        Map map = new HashMap();
        boolean hasModify = false;

        // 检查数据类型的一致性
        // bizData,素材数据
        Collection userTaskList = (Collection)getBfpActivityContext().get("UserTaskList");
        // A null taskOid skips the loop and leaves activity null, which leads to the error reply
        // after the loop.
        for (int i = 0; taskOid != null && i < taskOid.length; i++) {
            // 考虑到效率，从本地拿已经查询出的数据
            WfBizMailVO bizMail = (WfBizMailVO) getBfpActivityContext().get("UserTaskList", taskOid[i]);
            // A task not found in the cached UserTaskList is loaded and added to it, after
            // creating the list in the context when it is absent.
            if (bizMail==null){
		bizMail = findWfBizMailByPrimaryKey(taskOid[i]);//这里是查询一个头信息
		if (userTaskList==null){
		    userTaskList = new ArrayList();
		    getBfpActivityContext().put("UserTaskList",userTaskList);
		}
		userTaskList.add(bizMail);
	    }else if (bizMail.getMetaClass().getOid()==null || bizMail.getSrcNode()==null){
		//本地是头信息（列表的行不带来源节点）
		bizMail = findWfBizMailByPrimaryKey(taskOid[i]);
		// A cached row without a metaClass oid or a source node holds only header data, so the
		// full mail is reloaded and replaces that item.
		getBfpActivityContext().updateItem("UserTaskList",bizMail);
            }

            map.put(bizMail.getOid(), bizMail);

            List paramList = new ArrayList();
            // The current status is read from the database by HQL, since the cached row may be
            // older than the last handling; a null or empty result keeps the cached status.
            paramList.add(new ServiceParam("select mail.status from WfBizMailVO mail where mail.oid=?", String.class));
            paramList.add(new ServiceParam(new Object[]{bizMail.getOid()}, Object[].class));
            List statusrs = (List) InvokeCtrlService("findByHQL", paramList);
            if (statusrs!=null&&statusrs.size()>0&&statusrs.get(0)!=null){
                short status = ((Number) statusrs.get(0)).shortValue();
                bizMail.setStatus(status);
            }
            // Status 3 stops the whole batch with an error reply, as do a missing destination or
            // source node below.
            if (bizMail.getStatus() == 3) {
                return "ERROR|工作已经收回或转交下一步或结束，你不能处理!";
            }
            if (bizMail.getDestNode() == null) {
                return "ERROR|view|邮件目标节点已删除，不能处理!";
            }
            if (bizMail.getSrcNode() == null) {
                return "ERROR|view|邮件来源节点已删除，不能处理!";
            }
            // The first task fixes the class code; a task of another class makes the batch fail.
            if (mClassCode == null) {
                mClassCode = bizMail.getMetaClass().getCode();
            } else if (!(mClassCode.equals(bizMail.getMetaClass().getCode()))) {
                return "ERROR|请检查，多条任务必须是同一种业务数据类型!";
            }

            // A subject starting 会签 must be handled alone; more than one selected task is
            // rejected. Otherwise the reply is OK|Audit_Parallel with the source node's activity
            // code, its main UI code, the task oid, the class code and the dialog features.
            if ( bizMail.getSubject() != null&&bizMail.getSubject().startsWith("会签")){
            	if (taskOid.length > 1) {
                	return "ERROR|请检查，不能同时会签多条数据！";
            	}
            	// 直接返回会签特殊任务列表
            	StringBuffer rs = new StringBuffer();
            	MActivity srcActivity = ((WfProcessor)bizMail.getSrcNode()).getActivity();
            	srcActivity = findMActivity(srcActivity.getCode());
            	rs.append("OK|Audit_Parallel|").append(srcActivity.getCode()).append("|")
	            	.append(srcActivity.getMUIMain().getCode()).append("|").append(taskOid[0]).append("|").append(mClassCode).append("|").append(sFeatures);
        	return rs.toString();
            }
            boolean isPlusSign = false;
            // A subject starting 正在加签: is refused only when several tasks are selected.
            if (bizMail.getSubject() != null&&bizMail.getSubject().startsWith("加签:")){
                isPlusSign = true;
            }else if (taskOid.length > 1 && bizMail.getSubject() != null&&bizMail.getSubject().startsWith("正在加签:")) {
                return "ERROR|请检查，正在加签的任务不能批量处理！";
            }
            // 可能没有数据，出错
            if (activity == null) {
                // The activity comes from the first task's destination node; each later task must
                // point at an activity with the same oid.
                activity = findMActivity(((WfProcessor)bizMail.getDestNode()).getActivity().getCode());
            } else {
                if (!(activity.getOid().equals(((WfProcessor)bizMail.getDestNode()).getActivity().getOid()))) {
                    return "ERROR|请检查，多条任务必须是位于同一个业务工作的记录！";
                }
            }
            IBfpValueObject bizData = bizMail.getBizData();
            // The business data is reloaded unless it is flagged allInfo TRUE, the flag
            // findValueObject sets, so partial data from the list is not used.
            if (bizData == null || bizData.getAddInfo("allInfo") == null || !((Boolean)bizData.getAddInfo("allInfo")).booleanValue()) {
                bizData = (IBfpValueObject) findValueObject(bizMail.getMetaClass(), bizMail.getSrcOid(), activity);
            }

            if (bizData == null) {
                return "ERROR|邮件[" + bizMail.getSubject() + "]源单据不存在！";
            }
            // Mail and business data are linked both ways before the data is collected for voucher
            // generation.
            bizData.getAddInfo().put("bizMail", bizMail);
            srcVOList.add(bizData);
            bizMail.setBizData(bizData);
        }
        // 审批流程特殊处理
        // 如果是审核
        if (activity == null) {
            // activity is set only inside the loop, so this catches a null or empty taskOid; past
            // here taskOid has at least one element.
            return "ERROR|请选择要处理的任务！";
        }
        // For activities of function type 3 the reply takes the form
        // OK|Audit_Create|activity|AuditMain|oids|| followed by the features, with the class slot
        // left empty.
        if (activity.getMFunctionTypeCon() == 3){
            // The first task's mail comes from the map filled in the loop, with a reload as
            // fallback.
            WfBizMailVO bizMail =  (WfBizMailVO)map.get(taskOid[0]);
            if (bizMail==null){
                bizMail = findWfBizMailByPrimaryKey(taskOid[0]);
            }
            //对于不是会签的特殊处理
            if (bizMail.getDestNode().getWfAuditType()!=3 && bizMail.getDestNode().getWfAuditType()!=2)
            {
		if (hasModify){
		    if (taskOid.length>1){
			return "ERROR|请检查，不能同时修改多条审核单数据！";
		    }
		    StringBuffer rs = new StringBuffer();
		    rs.append("OK|Audit_Modify|")
			.append(activity.getCode()).append("|")
			.append("AuditMain|")
			.append(taskOid[0])
			.append("||")
			.append(sFeatures);
		    return rs.toString();
		}else{
            	    // The oids are joined with commas: {a, b} gives ",a,b", and substring(1) gives
            	    // "a,b".
            	    String oids = "";
            	    for (int i=0;i<taskOid.length;i++){
                	oids += ","+taskOid[i];
            	    }
            	    oids = oids.substring(1);
            	    StringBuffer rs = new StringBuffer();
            	    rs.append("OK|Audit_Create|")
                      .append(activity.getCode()).append("|")
                      .append("AuditMain|")
                      .append(oids)
		      .append("||")
                      .append(sFeatures);
            	    return rs.toString();
		}
            }
            else {
            	String oids = "";
                for (int i=0;i<taskOid.length;i++){
                    oids += ","+taskOid[i];
                }
                oids = oids.substring(1);
                StringBuffer rs = new StringBuffer();
                rs.append("OK|Audit_Create|")
                      .append(activity.getCode()).append("|")
                      .append("AuditMain|")
                      .append(oids)
		      .append("||")
                      .append(sFeatures);
            	return rs.toString();
            }
        }
        
        // When the activity works on the task's own class, the task is opened for maintenance as
        // OK|Mnt_Modify, one task at a time.
        if (activity.getMClass().getCode().equals(mClassCode)) {
            // 合并修改
            if (taskOid.length > 1) {
                return "ERROR|请检查，不能同时处理多条退回或修改的数据！";
            }
            MUI mui = null;
            List muiList = activity.getMUIMain().getMUIList();
            // The first UI of type 1 in the main UI's list sets the dialog size; for height 500
            // and width 700 the string becomes dialogHeight:500px;dialogwidth:700px;.
            for (int i=0;muiList!=null&&i<muiList.size();i++){
                MUI ui = (MUI)muiList.get(i);
                if (ui.getMUITypeCon()==1){//VIEW
                    mui = ui;
                    break;
                }
            }
            if(mui!=null){
            	sFeatures = "dialogHeight:"+mui.getHeight()+"px;dialogwidth:"+mui.getWidth()+"px;";
            }
            StringBuffer rs = new StringBuffer();
            rs.append("OK|Mnt_Modify|")
                      .append(activity.getCode()).append("|")
                      .append(activity.getMUIMain().getCode()).append("|")
                      .append(taskOid[0])
                      .append("||")
                      .append(sFeatures);
            return rs.toString();
        } else {
            // 判断生成的条数
            if (srcVOList != null && srcVOList.size() > 0) {
                // Otherwise vouchers of the activity's class are produced from the collected
                // source data, which is stored under srcDatas first.
                getBfpActivityContext().put("srcDatas", srcVOList);
                IBfpValueObject bfpValueObject = (IBfpValueObject) srcVOList.get(0);
                // 是否生成分单UI，可能为空
                MUI splitMUI = getSplitBillUI(activity, bfpValueObject.getMClass());
                StringBuffer rs = new StringBuffer();
                rs.append("OK|");
                try {
                    // When getSplitBillUI returns a UI, its voucher relation is copied onto the
                    // matching entry of the activity's UI list, found with indexOf.
                    // dealSelExpression on BFP_Console then returns a reworked source list that
                    // replaces srcDatas, and the dialog size comes from the split UI.
                    if (splitMUI != null) { // 处理分单信息;
                        List muiList = activity.getMUIMain().getMUIList();
                        MUI ui = (MUI) muiList.get(muiList.indexOf(splitMUI));
                        // 首单的时候获得
                        ui.setWfVoucherRelation(splitMUI.getWfVoucherRelation());
                        rs.append("Generate_DisplayMUI|");
                        sFeatures = "dialogHeight:"+splitMUI.getHeight()+"px;dialogwidth:"+splitMUI.getWidth()+"px;";
                        List paramList = new ArrayList();
                        ServiceParam param0 = new ServiceParam();
                        param0.setParam(getLoginNo() + "/" + activity.getCode());
                        param0.setParamType(String.class);
                        paramList.add(param0);
                        ServiceParam param1 = new ServiceParam();
                        param1.setParam(splitMUI.getWfVoucherRelation());
                        param1.setParamType(splitMUI.getWfVoucherRelation().getClass());
                        paramList.add(param1);
                        ServiceParam param2 = new ServiceParam();
                        param2.setParam(srcVOList);
                        param2.setParamType(Collection.class);
                        paramList.add(param2);
                        srcVOList = (List) getServiceInvoker().servcieInvoker("BFP_Console",
                                "dealSelExpression", paramList);

                        getBfpActivityContext().put("srcDatas", srcVOList);
                    } else {
                        // Without a split UI, generateVouchers builds the target vouchers at once
                        // and stores them under generateVouchers.
                        Collection targetVouchers = generateVouchers(bfpValueObject.getMClass(),
                                activity.getMClass(), srcVOList, activity);
                        getBfpActivityContext().put("generateVouchers", targetVouchers);
                        rs.append("Generate_NoneMUI|");
                    }
                } catch (BfpException ex) {
                    // A BfpException from either path becomes an ERROR reply carrying its message.
                    return "ERROR|" + ex.getMessage();
                }
                // A second size string for the maintenance dialog: 800x600 unless the main UI list
                // has a type 1 UI.
                String mntFeatures = "dialogHeight:600px;dialogwidth:800px;";
                MUI mui = null;
                List muiList = activity.getMUIMain().getMUIList();
                for (int i=0;muiList!=null&&i<muiList.size();i++){
                    MUI ui = (MUI)muiList.get(i);
                    if (ui.getMUITypeCon()==1){//VIEW
                        mui = ui;
                        break;
                    }
                }
                if(mui!=null){
                	mntFeatures = "dialogHeight:"+mui.getHeight()+"px;dialogwidth:"+mui.getWidth()+"px;";
                }
                String oids = "";
                for (int i=0;i<taskOid.length;i++){
                    oids += ","+taskOid[i];
                }
                oids = oids.substring(1);
                // Example reply:
                // OK|Generate_NoneMUI|ACT|MAIN|a,b||dialogHeight:768px;dialogwidth:1024px;|dialogHeight:600px;dialogwidth:800px;.
                rs = rs.append(activity.getCode()).append("|")
                           .append(activity.getMUIMain().getCode()).append("|")
                           .append(oids)
                           .append("||")
                           .append(sFeatures)
			   .append("|")
			   .append(mntFeatures);
                return rs.toString();
            } else {
                return "ERROR|生成的目标单据为空";
            }
        }
    }

    /**
     * Asks the activity's own service for a split-bill UI for the source class; a null result
     * makes checkAndHandleTask generate vouchers without one.
     */
    private MUI getSplitBillUI(MActivity activity, MClass clazz) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(activity);
        param.setParamType(MActivity.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(clazz);
        param.setParamType(MClass.class);
        paramList.add(param);
        MUI mui = (MUI) getServiceInvoker().servcieInvoker(activity.getCode(), "getSplitBillUI", paramList);
        return mui;
    }

    /**
     * Calls generateVouchers on BFP_Console with the login number and activity code, the source
     * and target classes, the source objects and the activity, in that order.
     */
    private Collection generateVouchers(MClass srcClass, MClass targetClass,
            List valueObjectList, MActivity activity) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param1 = new ServiceParam();
        param1.setParam(getLoginNo() + "/" + activity.getCode());
        param1.setParamType(String.class);
        paramList.add(param1);
        ServiceParam param2 = new ServiceParam();
        param2.setParam(srcClass);
        param2.setParamType(MClass.class);
        paramList.add(param2);
        ServiceParam param3 = new ServiceParam();
        param3.setParam(targetClass);
        param3.setParamType(MClass.class);
        paramList.add(param3);
        ServiceParam param4 = new ServiceParam();
        param4.setParam(valueObjectList);
        param4.setParamType(Collection.class);
        paramList.add(param4);
        ServiceParam param5 = new ServiceParam();
        param5.setParam(activity);
        param5.setParamType(MActivity.class);
        paramList.add(param5);
        return (Collection) getServiceInvoker().servcieInvoker("BFP_Console",
                "generateVouchers", paramList);
    }

    private Object findValueObject(MClass metaClass, String srcOid, MActivity activity)
            throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param1 = new ServiceParam();
        // The VO name passed to findByPrimaryKey is the class code with VO appended; class code X
        // gives XVO.
        param1.setParam(metaClass.getCode() + "VO");
        param1.setParamType(String.class);
        paramList.add(param1);
        ServiceParam param2 = new ServiceParam();
        param2.setParam(srcOid);
        param2.setParamType(String.class);
        paramList.add(param2);

        IBfpValueObject rs = (IBfpValueObject) getServiceInvoker().servcieInvoker(
            activity.getCode(), "findByPrimaryKey", paramList);
		if (rs!=null){
			// A found object is flagged allInfo TRUE, and checkAndHandleTask checks that flag to
			// avoid loading it again.
			rs.getAddInfo().put("allInfo",Boolean.TRUE);
		}
		return rs;
    }

    private MActivity findMActivity(String code) throws BfpException {
        //如果上下文中有了就直接返回,如果没有就从中心获取
        MActivity activity = null;
        // Activities are cached in the main context under login number + activity code, so each
        // user has a separate entry per activity.
        if (getBfpMainContext().getContext(getLoginNo() + code) != null) {
            activity = (MActivity) getBfpMainContext().getContext(getLoginNo() + code).get(
                "activity");
        }
        if (activity == null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(getLoginNo());
            param.setParamType(String.class);
            paramList.add(param);
            param = new ServiceParam();
            param.setParam(code);
            param.setParamType(String.class);
            paramList.add(param);

            activity = (MActivity) InvokeCtrlService(
                "getActivityAllByCode", paramList);
            // The per-activity context is created on first use, before the activity is stored in
            // it.
            if (getBfpMainContext().getContext(getLoginNo() + code) == null) {
                getBfpMainContext().setContext(getLoginNo() + code,
                        new BfpActivityContext());
            }
            getBfpMainContext().getContext(getLoginNo() + code).put("activity", activity);
        }
        return activity;
    }

    /**
     * Sends the task list to saveTaskList; the overload below adds a map as a second parameter to
     * the same service.
     */
    public void save(ArrayList taskList) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(taskList);
        param.setParamType(List.class);
        paramList.add(param);

        InvokeCtrlService("saveTaskList", paramList);
    }

    public void save(ArrayList taskList, Map plusSignInfo)
            throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(taskList);
        param.setParamType(List.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(plusSignInfo);
        param.setParamType(Map.class);
        paramList.add(param);

        InvokeCtrlService("saveTaskList", paramList);
    }

    /**
     * 根据源单据的主键获取当前单据跳转的历史任务
     * 
     * @param srcOid
     *            源单据的主键
     * @return 历史任务列表
     * @throws BfpException
     *             访问服务异常
     */
    public List fetchFlowRecordBySrcOid(String srcOid) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        // The first parameter joins the login number and BFP_Console with a slash; the source
        // document oid follows.
        param.setParam(getLoginNo() + "/" + "BFP_Console");
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(srcOid);
        param.setParamType(String.class);
        paramList.add(param);

        return (List) InvokeCtrlService("fetchFlowRec", paramList);
    }
    
    /**
     * 收回的处理
     * 
     * @param wfBizMailVO
     *            工作流邮件VO
     * @return 处理结果
     * @throws BfpException
     *             处理异常
     */
    public String callBack(WfBizMailVO wfBizMailVO) throws BfpException {
        // Returns result|activity code|voucher oid|UI code|action, or NOTCALLBACK alone when no
        // mail is given.
        String result = "NOTCALLBACK";
        if (wfBizMailVO==null) return result;
        // A mail without add-info, or without the allInfo flag, is reloaded in full, flagged, and
        // replaces its item in recoverTaskList.
        if ((wfBizMailVO != null && wfBizMailVO.getAddInfo() == null) || wfBizMailVO.getAddInfo().get("allInfo") == null) {
            wfBizMailVO = findWfBizMailByPrimaryKey(wfBizMailVO.getOid());
            wfBizMailVO.getAddInfo().put("allInfo", Boolean.TRUE);
            getBfpActivityContext().updateItem("recoverTaskList", wfBizMailVO);
        }

        List paramList = new ArrayList();
        MActivity activity = findMActivity(((WfProcessor)wfBizMailVO.getDestNode()).getActivity().getCode());
        ServiceParam param = new ServiceParam();
        param.setParam(getLoginNo() + "/" + activity.getCode());
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(wfBizMailVO);
        param.setParamType(WfBizMailVO.class);
        paramList.add(param);

        // The destination activity's callback service returns a Short: 3 gives NOTCALLBACK, 2
        // gives CANCALLBACK, and null or any other value gives RANDOM.
        Short rs = (Short) getServiceInvoker().servcieInvoker(activity.getCode(), "callback",
                paramList);
        if (rs==null){
            result = "RANDOM";
        }else{
            if (rs.shortValue()==3){
                result = "NOTCALLBACK";
            }else if (rs.shortValue()==2){
                result = "CANCALLBACK";
            }else{
                result = "RANDOM";
            }
        }
        // Function type 3 activities are answered with AuditMain and remove, others with the
        // activity's main UI code and pullBackData. Example: 2 from the service, activity X,
        // voucher V and main UI M give CANCALLBACK|X|V|M|pullBackData.
        if (activity.getMFunctionTypeCon() == 3){
        	result += "|"+activity.getCode()+"|"+wfBizMailVO.getVoucherOid()+"|AuditMain|remove";
        }else{
	        result += "|"+activity.getCode()+"|"+wfBizMailVO.getVoucherOid()+"|"+activity.getMUIMain().getCode()+"|pullBackData";
        }
        return result;
    }

    public void viewScheme() throws BfpException {
        // Selects the cached default scheme for the mail class, then reloads the data with it.
        setCurrentScheme(getDefaultQueryScheme(new WfBizMailVO().getMClassCode()));
        initialData();
    }

    /**
     * encyclic and transmit send the mail and the participator collection to the services of the
     * same names.
     */
    public void encyclic(WfBizMailVO bizMailVO, Collection participators) throws BfpException{
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(bizMailVO);
        param.setParamType(WfBizMailVO.class);
        paramList.add(param);
	param = new ServiceParam();
        param.setParam(participators);
        param.setParamType(Collection.class);
        paramList.add(param);

        InvokeCtrlService("encyclic", paramList);
    }

    public void transmit(WfBizMailVO bizMailVO, Collection participators) throws BfpException{
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(bizMailVO);
        param.setParamType(WfBizMailVO.class);
        paramList.add(param);
	param = new ServiceParam();
        param.setParam(participators);
        param.setParamType(Collection.class);
        paramList.add(param);

        InvokeCtrlService("transmit", paramList);
    }

    public IBfpActivityContext getBfpActivityContext() {

        // Requests whose activitycode is UnhandledTask share one context per login, keyed login
        // number + BFP_Console and created on first use. Every context read and write in this
        // class goes through this method, so pages, cached lists and saved fragments for those
        // requests live there.
        if ("UnhandledTask".equals(getParameter("activitycode"))){
            if (getBfpMainContext().getContext(getLoginNo() + "BFP_Console") == null) {
                getBfpMainContext().setContext(getLoginNo() + "BFP_Console",
                        new BfpActivityContext());
            }
            return (BfpActivityContext)(getBfpMainContext().getContext(getLoginNo() + "BFP_Console"));
        }
        return super.getBfpActivityContext();
    }

    /**
     * 根据登录信息查询某个人的查阅授权(待办提醒)
     *
     * @return 查阅授权列表
     */
    public List getCommonQueryAuthorizeList() throws BfpException{
        // The authorization list is cached in the context after the first query; a null result for
        // a user without staff or roles is not cached.
        List commonQueryAuthorizeList = (List)getBfpActivityContext().get("commonQueryAuthorizeList");
        if (commonQueryAuthorizeList!=null) return commonQueryAuthorizeList;
        // The HQL matches authorizations granted to the user's staff oid or to any of the user's
        // roles, joined by or when both exist.
        String hql = " from CommonQueryAuthorizeVO vo where ";
        boolean flag = false;
        if (getUser().getStaff()!=null){
        	hql += " (vo.ableMetaValue='StaffVO' and vo.ableOid='"+getUser().getStaff().getOid()+"') ";
        	flag = true;
        }
        // 根据用户查询其拥有的角色
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam(getUser(), UserVO.class);
        paramList.add(param);
        Collection roles = (Collection) InvokeCtrlService("getRolesByUser", paramList);
        String rolesOid = "";
        if (roles != null && roles.size() > 0) {
            Iterator it = roles.iterator();
            while (it.hasNext()) {
                RoleVO role = (RoleVO) it.next();
                // Role oids are quoted and comma-joined; with roles r1 and r2 the text becomes
                // 'r1','r2' once the trailing comma is cut.
                rolesOid += "'"+role.getOid()+"'"+",";
            }
        }
        if (!StringUtils.isEmpty(rolesOid)){
		    rolesOid = rolesOid.substring(0,rolesOid.length()-1);
		    if (getUser().getStaff()!=null){
		        hql += " or ";
		    }
		    hql += " (vo.ableMetaValue='RoleVO' and vo.ableOid in ("+rolesOid+")) ";
		    flag = true;
        }
        // Without staff and roles the HQL would end at where, so null is returned without a query.
        if (!flag) return null;
        paramList.clear();
        param = new ServiceParam(hql,String.class);
        paramList.add(param);
        param = new ServiceParam(new Object[] {}, Object[].class);
        paramList.add(param);
        commonQueryAuthorizeList = (List)InvokeCtrlService("findByHQL",paramList);
		getBfpActivityContext().put("commonQueryAuthorizeList",commonQueryAuthorizeList);
        return commonQueryAuthorizeList;
    }

    public String getCommonQueryAuthorizeWhere() throws BfpException{
    	Map map = new HashMap();//各单据的权限 <classOid,权限>
        List commonQueryAuthorizeList = getCommonQueryAuthorizeList();
        if (commonQueryAuthorizeList!=null&&commonQueryAuthorizeList.size()>=0){
            for (int i=0;i<commonQueryAuthorizeList.size();i++){ //user-->集团角色(staff,role,user)
                CommonQueryAuthorizeVO commonQueryAuthorize = (CommonQueryAuthorizeVO)commonQueryAuthorizeList.get(i);
                Iterator it = commonQueryAuthorize.getCommonQueryAuthorizeLine().iterator();//query-->单据
                while (it.hasNext()){
                	// A class seen for the first time starts from seven '0' flags; otherwise the
                	// stored array is updated in place.
                	char[] rs = "0000000".toCharArray();
                    CommonQueryAuthorizeLineVO line = (CommonQueryAuthorizeLineVO)it.next();
                    if (map.containsKey(line.getMetaClass().getOid().trim())){
                        rs = (char[])map.get(line.getMetaClass().getOid().trim());
                    }
                    char[] chars = line.getQueryAuthorize().toCharArray();
                    // Flags are only switched on: a 1 at position k sets slot k, and a 0 leaves
                    // it. A string longer than seven characters throws
                    // ArrayIndexOutOfBoundsException, and a shorter one leaves the remaining slots
                    // as they were.
                    for (int k=0;k<chars.length;k++){
                        if (chars[k]=='1'){
                            rs[k]='1';
                        }
                    }
                    map.put(line.getMetaClass().getOid().trim(),rs);
                }
            }
        }

        String where = "";
        if (map.size()>0){
            Iterator it = map.keySet().iterator();
            while (it.hasNext()){
                String metaClass = (String)it.next();
                char[] authorize = (char[])map.get(metaClass);
                String customWhere = "";
                // Flag 6 grants every mail of the class. Otherwise each set flag from 0 to 5 adds
                // its own term, written as metaClass = x and condition, which relies on and
                // binding tighter than or.
                if (authorize[6]=='1'){
                	customWhere += " or WfBizMailVO.metaClass='"+metaClass+"'";
                }else{
                	// Flag 0 matches when the staff who created the earliest flow record of the
                	// source holds the user's firm position.
                	if (authorize[0]=='1'&&getUser().getStaff()!=null&&getUser().getStaff().getFirmPosition()!=null){ //集团岗位序列
            	        customWhere += " or WfBizMailVO.metaClass='"+metaClass+"'"
                    	    +" and (select rec2.creator.staff.firmPosition.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid))='"
                        	+getUser().getStaff().getFirmPosition().getOid()+"'";
                	}
                	// Flag 1 matches when the starter's position has the user's position as direct
                	// leader. It is skipped when flag 2 is set, because flag 2's subordinate set
                	// includes those positions.
                	if (authorize[1]=='1'&&getUser().getStaff()!=null&&getUser().getStaff().getFirmPosition()!=null&&(authorize[2]!='1')){ //直接上级
                        customWhere += " or WfBizMailVO.metaClass='"+metaClass+"'"
                            +" and (select rec2.creator.staff.firmPosition.directLeader.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid))='"
                            +getUser().getStaff().getFirmPosition().getOid()+"'";
                    }
                    if (authorize[2]=='1'&&getUser().getStaff()!=null&&getUser().getStaff().getFirmPosition()!=null){ //所有下级
                        List paramList = new ArrayList();
                        // Every position with a direct leader is loaded, and getDirectSubordinates
                        // collects the positions below the user's at any depth.
                        ServiceParam param = new ServiceParam(" select distinct FirmPositionVO from FirmPositionVO FirmPositionVO where FirmPositionVO.directLeader is not null ",String.class);
                        paramList.add(param);
                        param = new ServiceParam(new Object[] {}, Object[].class);
                        paramList.add(param);
                        List src = (List)InvokeCtrlService("findByHQL",paramList);
                        Set dest = new HashSet();
                        getDirectSubordinates(getUser().getStaff().getFirmPosition().getOid(),src,dest);
                        if (dest!=null&&dest.size()>0){
                            String oids = "";
		                    Iterator it1 = dest.iterator();
                            while(it1.hasNext()){
                                oids += "'"+it1.next()+"',";
                            }
                            // The trailing comma is cut before the oids go into an in list; the
                            // term then requires the starter's position to be in that set.
                            oids = oids.substring(0,oids.lastIndexOf(","));
                            customWhere += " or WfBizMailVO.metaClass='"+metaClass+"'"
                                +" and (select count(*) from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)"+" and "
                                +"rec2.creator.staff.firmPosition.oid in ("+oids+"))>0";
                        }
                    }
                    if (authorize[3]=='1'&&getUser().getStaff()!=null&&getUser().getStaff().getFirmPosition()!=null&&(authorize[4]!='1')){ //业务上级
                        List paramList = new ArrayList();
                        // Flag 3, skipped when flag 4 is set, uses the positions whose business
                        // leader is the user's position, passed as a bound HQL parameter.
                        ServiceParam param = new ServiceParam(" select distinct FirmPositionVO.oid from FirmPositionVO FirmPositionVO where FirmPositionVO.businessLeader.oid=?",String.class);
                        paramList.add(param);
                        param = new ServiceParam(new Object[] {getUser().getStaff().getFirmPosition().getOid()}, Object[].class);
                        paramList.add(param);
                        List src = (List)InvokeCtrlService("findByHQL",paramList);
                        if (src!=null&&src.size()>0){
                            Iterator it1 = src.iterator();
                            String oids = "";
                            while (it1.hasNext()){
                                oids += "'"+it1.next()+"',";
                            }
                            oids = oids.substring(0,oids.lastIndexOf(","));
                            customWhere += " or WfBizMailVO.metaClass='"+metaClass+"'"
                                +" and (select count(*) from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)"+" and "
                                +"rec2.creator.staff.firmPosition.oid in ("+oids+"))>0";
                        }
                    }
                    // Flag 4 follows business-leader links recursively through
                    // getBusinessSubordinates.
                    if (authorize[4]=='1'&&getUser().getStaff()!=null&&getUser().getStaff().getFirmPosition()!=null){ //所有业务下级
                        List paramList = new ArrayList();
                        ServiceParam param = new ServiceParam(" select distinct FirmPositionVO from FirmPositionVO FirmPositionVO where FirmPositionVO.businessLeader.oid is not null ",String.class);
                        paramList.add(param);
                        param = new ServiceParam(new Object[] {}, Object[].class);
                        paramList.add(param);
                        List src = (List)InvokeCtrlService("findByHQL",paramList);
                        Set dest = new HashSet();
                        getBusinessSubordinates(getUser().getStaff().getFirmPosition().getOid(),src,dest);
                        if (dest!=null&&dest.size()>0){
	                        String oids = "";
		                    Iterator it1 = dest.iterator();
                            while(it1.hasNext()){
                                oids += "'"+it1.next()+"',";
                            }
                            oids = oids.substring(0,oids.lastIndexOf(","));
                            customWhere += " or WfBizMailVO.metaClass='"+metaClass+"'"
                                +" and (select count(*) from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)"+" and "
                                +"rec2.creator.staff.firmPosition.oid in ("+oids+"))>0";
                        }
                    }
                    // Flag 5 matches documents whose starter's staff belongs to the user's
                    // department.
                    if (authorize[5]=='1'&&getUser().getStaff()!=null&&getUser().getStaff().getDepartment()!=null){ //同一部门
                        customWhere += " or WfBizMailVO.metaClass='"+metaClass+"'"
                            +" and (select rec2.creator.staff.department.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid))='"
                            +getUser().getStaff().getDepartment().getOid()+"'";
                    }
                }
                
                if (customWhere!=null&&!"".equals(customWhere)){
                    // The leading " or " (four characters) is cut, and the class's terms are
                    // wrapped as one group: " or a or b" becomes " or (a or b)".
                    customWhere = " or ("+customWhere.substring(4,customWhere.length())+")";
                }
                where += customWhere;
            }
        }
        // No usable authorization yields and 1<>1, which matches no row; otherwise the first
        // group's leading or is cut and the whole is wrapped after and.
        if (StringUtils.isEmpty(where)){
            where = " and 1<>1 ";
        }else{
            where = " and ("+where.substring(4,where.length())+") ";
        }
        return where;
    }

    /**
     * Collects into dest the oids of positions whose direct-leader chain reaches oid. Example: A
     * leads B and B leads C; starting from A adds B, then the recursion from B adds C, giving {B,
     * C}.
     */
    public void getDirectSubordinates(String oid,List src,Set dest){
		if (src!=null&&src.size()>0){
			Iterator it = src.iterator();
			while (it.hasNext()){
				FirmPositionVO fp = (FirmPositionVO)it.next();
				if (fp.getDirectLeader()!=null&&fp.getDirectLeader().getOid().equals(oid)){
				    // A matched position is removed from this level's list. The recursion works on
				    // a copy, so its own removals do not disturb this iterator, and the dest check
				    // stops a position from being visited twice.
				    it.remove();
				    if (!dest.contains(fp.getOid())){
						dest.add(fp.getOid());
						List l = new ArrayList();
				        l.addAll(src);
				        getDirectSubordinates(fp.getOid(),l,dest);
					}
				}
			}
		}
    }

	/**
	 * Same walk as getDirectSubordinates, except that a position matches when any of its business
	 * leaders has the given oid.
	 */
	public void getBusinessSubordinates(String oid,List src,Set dest){
		if (src!=null&&src.size()>0){
			Iterator it = src.iterator();
			while (it.hasNext()){
				FirmPositionVO fp = (FirmPositionVO)it.next();
				if (fp.getBusinessLeader()!=null&&fp.getBusinessLeader().size()>0){
					Iterator it1 = fp.getBusinessLeader().iterator();
					while (it1.hasNext()){
						FirmPositionVO fp1 = (FirmPositionVO)it1.next();
						if (fp1.getOid().equals(oid)){
							it.remove();
							if (!dest.contains(fp.getOid())){
								dest.add(fp.getOid());
								List l = new ArrayList();
								l.addAll(src);
								getBusinessSubordinates(fp.getOid(),l,dest);
							}
						    // After a match the position is already removed, so its remaining
						    // leaders are not checked.
						    break;
						}
					}
				}
			}
		}
	}
}
