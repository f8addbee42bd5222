/*
 * Builds a report of workflow mails and their flow records. getConditionList defines the filters
 * shown to the user. getTableTitle turns HandledTaskMain's task columns into report columns and
 * caches them in the activity context. queryDataList calls fetchHandledTaskReport and then reads
 * each title field from every returned object with OGNL. fetchHandledTaskReport rewrites the
 * stored "WfBizMailQuery" scheme's parameters, adds extra where and from fragments and calls the
 * "findByCond" service. The activity context carries state between calls: the cached titles, the
 * current page and the custom fragments from the last filtered request.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.workflow.main.WorkFlowMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.vo.WfBizMailVO;

public class HandledTaskReportMain extends ReportBaseMain {
	/**
	 * Supplies the base column titles and the WorkFlowMain that converts raw query results into
	 * header rows.
	 */
	private HandledTaskMain handledTaskMain=new HandledTaskMain();
	/**
	 * Returns three conditions: company, document class and subject. Company is the only one set
	 * with nullProperty false and the only one shown as a combo box. Company and document class
	 * take their values from the CompanyPrompt and MClassQuery schemes; subject uses operator code
	 * 8.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		condition.setProperty("company.oid");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("metaClass.oid");
		condition.setLabel("单据");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("MClassQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("subject");
		condition.setLabel("主题");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setOperator((short) 8);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Builds the titles once per activity context and reuses the list under "queryTitle" after
	 * that.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> titles = (List<ReportQueryTitle>) this
				.getBfpActivityContext().get("queryTitle");
		if (titles == null) {
			titles = new ArrayList<ReportQueryTitle>();
			try {
				List tableTitle = handledTaskMain.addTaskTableTitle();
				for (int i = 0; tableTitle != null && i < tableTitle.size(); i++) {
					TableTitle tt = (TableTitle) tableTitle.get(i);
					// Columns whose display is "hidden" are dropped entirely.
					if (!"hidden".equals(tt.getDisplay())) {
						// startTime becomes a merged header holding a copy of the original column
						// and a 120-wide group of two 60-wide placeholder columns.
						if("startTime".equals(tt.getName())){
							ReportQueryTitle t1 = new ReportQueryTitle();
							t1.setDisplay("合并2");
							List<ReportQueryTitle> mergerColums = new ArrayList<ReportQueryTitle>();
							t1.setMergerColums(mergerColums);
							ReportQueryTitle rqt = (ReportQueryTitle)ClassUtils.copy(tt,ReportQueryTitle.class);
							mergerColums.add(rqt);
							ReportQueryTitle rqt2=new ReportQueryTitle();
							rqt2.setDisplay("sub2");
							List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
							ReportQueryTitle rqt21=new ReportQueryTitle();
							rqt21.setDisplay("sub21");
							rqt21.setName("sub21");
							rqt21.setWidth(60);
							list.add(rqt21);
							ReportQueryTitle rqt22=new ReportQueryTitle();
							rqt22.setDisplay("sub22");
							rqt22.setName("sub22");
							rqt22.setWidth(60);
							list.add(rqt22);
							rqt2.setMergerColums(list);
							mergerColums.add(rqt2);
							// The merged header spans the original width plus the group, so a
							// 100-wide startTime column gives a 220-wide header.
							t1.setWidth(rqt.getWidth()+120);
							rqt2.setWidth(120);
							titles.add(t1);
						}
						else if("startMan".equals(tt.getName())){
							ReportQueryTitle t1 = new ReportQueryTitle();
							t1.setDisplay("合并1");
							List<ReportQueryTitle> mergerColums = new ArrayList<ReportQueryTitle>();
							t1.setMergerColums(mergerColums);
							ReportQueryTitle rqt = (ReportQueryTitle)ClassUtils.copy(tt,ReportQueryTitle.class);
							mergerColums.add(rqt);
							ReportQueryTitle rqt2=new ReportQueryTitle();
							rqt2.setDisplay("sub1");
							
							List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
							ReportQueryTitle rqt21=new ReportQueryTitle();
							rqt21.setDisplay("sub11");
							rqt21.setName("sub11");
							rqt21.setWidth(60);
							list.add(rqt21);
							ReportQueryTitle rqt22=new ReportQueryTitle();
							rqt22.setDisplay("sub12");
							rqt22.setName("sub12");
							rqt22.setWidth(60);
							list.add(rqt22);
							rqt2.setMergerColums(list);
							mergerColums.add(rqt2);
							t1.setWidth(rqt.getWidth()+120);
							rqt2.setWidth(120);
							titles.add(t1);
						}
						else{
							ReportQueryTitle rqt = (ReportQueryTitle)ClassUtils.copy(tt,ReportQueryTitle.class);
							titles.add(rqt);
						}
					}
				}
			} catch (BfpException e) {
				e.printStackTrace();
				// On failure the partial list is returned without caching it, so the next call
				// rebuilds the titles from scratch.
				return titles;
			}
			this.getBfpActivityContext().put("queryTitle", titles);
		}
		return titles;
	}

	public List<Map<String, Object>> queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		this.getCurrentPage();
		List dataList = this.fetchHandledTaskReport(queryDataList);
		List<ReportQueryTitle> titles = this.getTableTitle();
		List<Map<String, Object>> table = new ArrayList<Map<String, Object>>();
		Set<String> fields = this.getTableTitleFields(titles);
		// A null result gives an empty table. Each row holds one key per title field.
		for (int i = 0;dataList != null && i < dataList.size(); i++) {
			Object data = dataList.get(i);
			Map<String, Object> row = new HashMap<String, Object>();
			Iterator<String> it = fields.iterator();
			while (it.hasNext()) {
				String field = it.next();
				Object value = null;
				try {
					// An OgnlException leaves the value null, so a field that can't be read still
					// appears in the row.
					value = Ognl.getValue(field, data);
				} catch (OgnlException e) {

				}
				row.put(field, value);
			}
			table.add(row);
		}
		return table;
	}
	
	@SuppressWarnings("unchecked")
	public List fetchHandledTaskReport(List<ReportQueryData> queryDataList)
			throws BfpException {
		// 参数 从而确定是报表导出还是查询
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");

		// True only if the comma-separated "exportCurrentPage" parameter contains this activity's
		// code exactly. With "A,B" the code "B" matches; with "A, B" it does not, because the
		// entry is " B".
		boolean isCurrentPage = false;// 导出的应该是所有的数据
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		// Uses the scheme stored in the context if there is one; otherwise looks it up by code.
		MQueryScheme mQueryScheme = (MQueryScheme) this.getBfpActivityContext()
				.get("WfBizMailQuery");
		if (mQueryScheme == null) {
			mQueryScheme = this.findMquerySchemeByCode("WfBizMailQuery");
		}

		// 先清空queryData缓存
		this.getQueryMain().getBfpActivityContext().remove("queryData");

		// The same Page object is later given the total row count, so what is stored here is
		// updated in place.
		Page page = this.getCurrentPage();
		this.getBfpActivityContext().put("queryPage", page);

		this.getQueryMain().setCurrentScheme(mQueryScheme);
		MQueryData queryData = this.getQueryMain().getMQueryData(true,
				isCurrentPage);
		String startTimeWhere="";

		String startManWhere="";

		String overTimeWhere="";
		String overTimeFrom="";
		// Either request parameter drops the cached fragments. Only conditions sent in this
		// request then build the custom where and from parts.
		if(this.getParameter("qyindex")!=null||this.getParameter("isFresh")!=null){
			//查询条件改变时清除缓存的自定义条件
			this.getBfpActivityContext().remove("HandledTaskCustomWhere");
			this.getBfpActivityContext().remove("HandledTaskCustomFrom");

		}
		// Guarantees a set exists, so the status and report parameters added below always have
		// somewhere to go.
		if (queryData.getMQueryDataParams() == null) {
			queryData.setMQueryDataParams(new HashSet());
		}
		// Handler and status parameters are removed; status comes back below with fixed values.
		// startTime, overTime and startMan can't be expressed as plain parameters, so each is
		// turned into a query fragment and removed from the set.
		for (Iterator it = queryData.getMQueryDataParams().iterator(); it
				.hasNext();) {
			MQueryDataParam param = (MQueryDataParam) it.next();
			if (param.getMQueryCondition().getPropertyPath().trim().equals(
			"status")
					|| param.getMQueryCondition().getPropertyPath().trim()
							.equals(WfBizMailVO.HANDLER)) {
				it.remove();
			}
			else if(param.getMQueryCondition().getPropertyPath().trim()
					.equals("startTime")){
				// Operator 5 sets a lower bound and operator 3 an upper bound on the mail's
				// earliest flow-record time. Any other operator adds nothing, but the parameter is
				// still removed.
				if(param.getOperator()==5){
					startTimeWhere=startTimeWhere+" and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='"+escapeLiteral(param.getValue())+"' ";
				}else if(param.getOperator()==3){
					startTimeWhere=startTimeWhere+" and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='"+escapeLiteral(param.getValue())+"' ";
				}

				it.remove();
			}
			else if(param.getMQueryCondition().getPropertyPath().trim()
					.equals("overTime")){
				// Joins the mail's destination node and subtracts the node's allowed time from the
				// seconds since receiveTime. timeUnit 2 counts maxWorkTime in days and timeUnit 1
				// in hours. Example: timeUnit 1, maxWorkTime 2 and a mail received 3 hours ago
				// give 10800 - 7200 = 3600.
				overTimeFrom=overTimeFrom+" ,WfProcessor node ";
				overTimeWhere=overTimeWhere+" and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60)" +
						" when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
				// Value "1" keeps rows with a positive difference, so the example above matches;
				// any other value keeps rows with a negative one.
				if("1".equals(param.getValue())){
					overTimeWhere=overTimeWhere+">0 ";
				}
				else{
					overTimeWhere=overTimeWhere+"<0 ";
				}
				// Also requires that no flow record of this mail leads to a node of nodeType 4.
				overTimeWhere=overTimeWhere+" and (select count(distinct rec) from WfMailFlowRecVO rec , WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";

				it.remove();
			}
			else if(param.getMQueryCondition().getPropertyPath().trim()
					.equals("startMan")){
				String staffoid=(String)param.getValue();
				// Matches creators of records whose createTime equals the earliest createTime for
				// this mail. The oid is quoted with single quotes doubled, so O'Brien becomes
				// 'O''Brien'.
				startManWhere=startManWhere+" and '"+escapeLiteral(staffoid)+"' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(rec3.createTime) from WfMailFlowRecVO rec3 where rec3.srcOid=WfBizMailVO.srcOid)) ";

				it.remove();
			}

		}
		// Adds two status parameters with operator code 2, one with value 1 and one with value 4.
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

		// A report condition with a null or empty value is skipped. Every other one becomes a
		// parameter with the condition's property path and operator.
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				condition = new MQueryCondition();
				condition.setPropertyPath(qd.getProperty());
				dataParam = new MQueryDataParam();
				dataParam.setMQueryCondition(condition);
				dataParam.setOperator(qd.getCondition().getOperator());
				dataParam.setValue(qd.getQueryValue());
				queryData.getMQueryDataParams().add(dataParam);
			}
		}
		String customWhere="";
		String customFrom="";

		// The scheme's own custom where and from values form the base, and the fragments are
		// appended to them.
		if(queryData.getMQueryScheme().getValue("customWhere") !=null){
			customWhere=(String)queryData.getMQueryScheme().getValue("customWhere");
		}
		if(queryData.getMQueryScheme().getValue("customFrom") !=null){
			customFrom=(String)queryData.getMQueryScheme().getValue("customFrom");
		}
		// A fragment differs from its initial "" only if something was appended to it in this
		// call. When none was, the fragments cached by an earlier call in this context are reused
		// instead.
		if(startTimeWhere!="" || overTimeWhere!="" || startManWhere!=""){

			customWhere=customWhere + startTimeWhere;
			customWhere=customWhere + overTimeWhere;
			customWhere=customWhere + startManWhere;
			customFrom=customFrom + overTimeFrom;
			// Only the fragments are cached, not the scheme's base text, so reusing them later
			// does not append the base twice.
			this.getBfpActivityContext().put("HandledTaskCustomWhere", startTimeWhere + overTimeWhere + startManWhere);
			this.getBfpActivityContext().put("HandledTaskCustomFrom", overTimeFrom);
		}
		else{
			if(this.getBfpActivityContext().get("HandledTaskCustomWhere")!=null){
				customWhere=customWhere + this.getBfpActivityContext().get("HandledTaskCustomWhere");
			}
			
			if(this.getBfpActivityContext().get("HandledTaskCustomFrom")!=null){
				customFrom=customFrom + this.getBfpActivityContext().get("HandledTaskCustomFrom");
			}
		}
		queryData.getMQueryScheme().setValue("customWhere",customWhere);
		queryData.getMQueryScheme().setValue("customFrom",customFrom);

		List rs = null;

		// 31、执行查询动作
		try {
			// findByCond receives two arguments: the query data typed as MQueryData and false
			// typed as boolean.
			List list = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParamType(MQueryData.class);
			param.setParam(queryData);
			list.add(param);
			param = new ServiceParam();
			param.setParam(new Boolean(false));
			param.setParamType(boolean.class);
			list.add(param);
			List dataList = (List) this.InvokeCtrlService("findByCond", list);

			// Only when the query starts at offset 0, the first Integer in the result is taken as
			// the total count. It is removed before the rows are converted, and the page is
			// recalculated from it.
			if (null != dataList && queryData.getFrom() == 0) {
				for (Iterator iterator = dataList.iterator(); iterator
						.hasNext();) {
					Object o = iterator.next();
					if (o instanceof Integer) {
						// 有记录总数
						page.setTotalNumber((Integer) o);
						page.autoCalculate();
						iterator.remove();
						break;
					}
				}
			}

			rs = ((WorkFlowMain) handledTaskMain.getWorkFlowMain()).getWfBizMailHeaderInfo(dataList);
		} finally {
			// Runs even if the query fails. It resets the custom values, so this call's fragments
			// don't stay on a scheme that may be reused from the context.
			queryData.getMQueryScheme().setValue("customWhere",null);
			queryData.getMQueryScheme().setValue("customFrom",null);

			queryData.setWfBizMailQuery(true);

		}

		return rs;
	}
	
	/**
	 * Creates the per-login context on first use and returns it afterwards. For login number u1
	 * the key is "u1BFP_Console".
	 */
	public IBfpActivityContext getBfp_ConsoleActivityContext(){
		if(this.getBfpMainContext().getContext(this.getLoginNo()+"BFP_Console")==null){
			this.getBfpMainContext().setContext(this.getLoginNo()+"BFP_Console", new BfpActivityContext());
		}
		return(BfpActivityContext)this.getBfpMainContext().getContext(this.getLoginNo()+"BFP_Console");
	}

	// 转义单引号，防止拼接到查询语句中的值破坏语句
	private static String escapeLiteral(Object value) {
		// String.valueOf turns a null value into the text null.
		return String.valueOf(value).replace("'", "''");
	}
}
