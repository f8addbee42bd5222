package org.evlaren.messagecenter.engine.webservice.domain;

import java.awt.Color;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;

public class RIMCloudDomain extends WSBaseDomain {
	@Override
	protected Map getPageViewData(IBfpValueObject valueObject, MQueryScheme queryScheme) throws BfpException {
		try {
			String currentService = WebServiceContext.instance().getCurrentService();
			if (queryScheme.getCode().equals("projectPlanTaskBookQueryScheme")) {
				boolean backFeed = (Boolean) getProperty("backFeed", valueObject);
				Set dutyPerson = (Set) getProperty("dutyPerson", valueObject);
				Set checkPerson = (Set) getProperty("checkPerson", valueObject);
				if (backFeed) {
					if (dutyPerson != null && dutyPerson.size() > 0 || checkPerson != null && checkPerson.size() > 0) {
						if (getUser() != null && getUser().getStaff() != null) {
							if (CollectionUtils.contains(dutyPerson, getUser().getStaff())
									|| CollectionUtils.contains(checkPerson, getUser().getStaff())) {
								valueObject.setAddInfo("canBackFeed", true);
							}
						}
					}
				}
				// 项目计划控制规则扩展用代码
				short ControlLevel = (Short) getProperty("controlLevel", valueObject);
				BfpValueObject planWarnSet = null;
				String color = null;
				String planStatusStr = null;
				short planStatus = 0;
				if (ControlLevel == 1) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_1");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_1", planWarnSet);
					}
				} else if (ControlLevel == 2) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_2");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_2", planWarnSet);
					}
				} else if (ControlLevel == 3) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_3");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_3", planWarnSet);
					}
				} else if (ControlLevel == 4) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_4");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_4", planWarnSet);
					}
				}
				// 如果planWarnSet是空的（没有控制规则），那么默认以前的设置展示，如果存在设置，就展示设置的颜色
				if (planWarnSet != null) {
					long newDateL = new java.sql.Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = getProperty("planBeginDate", valueObject) == null ? 0
							: ((Date) getProperty("planBeginDate", valueObject)).getTime();
					long planEndDatel = getProperty("planEndDate", valueObject) == null ? 0
							: ((Date) getProperty("planEndDate", valueObject)).getTime();
					String taskSingleOid = (String) getProperty("taskSingleOid", valueObject);
					// 当有存在状态 是 2 或者 3 的 反馈时候， 代表 可以再执行的
					// 那么就不是未开始
					String sql_ = new StringBuilder(
							"select foid from tProjectPlanExecuteFeedBack where fstatus in (2,3) and ").append(
							"ftasksingleoid = '").append(String.valueOf(taskSingleOid).replace("'", "''")).append("' ").toString();
					List list_FeedBacks = getBfpDao().findBySQL(sql_);
					if (list_FeedBacks != null && !list_FeedBacks.isEmpty() && list_FeedBacks.size() > 0) {
						// 存在 再反馈的进行， 那么 未开始 和 延期的 可以 覆盖掉
						Ognl.setValue("feedbackRows", valueObject, true);
					}

					boolean isFeedbackRows = (Boolean) getProperty("feedbackRows", valueObject);
					// 计划状态：0--初始化、1-未开始、2-进行、3-延期、4-完成
					if (!isFeedbackRows && planBeginDatel > newDateL){
						color = (String) getProperty("noPerformColor", planWarnSet);
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", valueObject) == null
							&& (!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL || isFeedbackRows
									&& planEndDatel >= newDateL)) {
						color = (String) getProperty("normalColor", planWarnSet);
						planStatusStr = "执行中";
						planStatus = 2;
					}
					if (getProperty("realEndDate", valueObject) == null && planEndDatel < newDateL){
						color = (String) getProperty("delayColor", planWarnSet);
						planStatusStr = "延期";
						planStatus = 3;
					}
					if (getProperty("realEndDate", valueObject) != null){
						color = (String) getProperty("completeColor", planWarnSet);
						planStatusStr = "已完成";
						planStatus = 4;
					}
				} else {
					boolean isFeedbackRows = (Boolean) getProperty("feedbackRows", valueObject);

					long newDateL = new java.sql.Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = getProperty("planBeginDate", valueObject) == null ? 0
							: ((Date) getProperty("planBeginDate", valueObject)).getTime();
					long planEndDatel = getProperty("planEndDate", valueObject) == null ? 0
							: ((Date) getProperty("planEndDate", valueObject)).getTime();

					if (!isFeedbackRows && planBeginDatel > newDateL){
						//未开始
						color = "#666666";
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", valueObject) == null
							&& (!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL || isFeedbackRows
									&& planEndDatel >= newDateL)) {
						// 执行中
						color = "#ff00ff";
						planStatusStr = "执行中";
						planStatus = 2;
					}
					if (getProperty("realEndDate", valueObject) == null && planEndDatel < newDateL){
						//延期
						color = "#cc0000";
						planStatusStr = "延期";
						planStatus = 3;
					}
					if (getProperty("realEndDate", valueObject) != null){
						// 完成
						color = "#00ff00";
						planStatusStr = "已完成";
						planStatus = 4;
					}
				}
				// rgb(r,g,b) 形式的颜色转为十六进制
				if (color.contains("rgb") || color.contains("RGB")) {
					String[] cs = color.replace("rgb", "").replace("(", "").replace(")", "").replace("RGB", "").replace("（", "").replace("）", "")
							.trim().split(",");
					color = toHexFromColor(new Color(Integer.valueOf(cs[0].trim()), Integer.valueOf(cs[1].trim()), Integer.valueOf(cs[2].trim())));
				}
				Ognl.setValue("addInfo.color", valueObject, color);
				Ognl.setValue("addInfo.planStatus", valueObject, planStatus);
				Ognl.setValue("addInfo.planStatusStr", valueObject, planStatusStr);

				/**
				 * 如果 第一次 初始化任务页面， 那么顺便把 反馈列表和 分解任务信息列表
				 * 一起拿了
				 */
				if ("findValueObjectPageInfo".equals(currentService)) {

					/**
					 * 如果传入的 taskSingleOid 是空， 那么 就不取， 防止 某些值对象没有赋值的情况出现
					 */
					String taskSingleOid = null;
					try {
						taskSingleOid = (String) getProperty("taskSingleOid", valueObject);
					} catch (Exception e) {

					}
					if (!StringUtils.isEmpty(taskSingleOid)) {
						Jacksons.instanceNormal();
						MQueryScheme qs1 = getMQueryScheme(getMClass("ProjectPlanExecuteFeedBack"));
						Map conds1 = new HashMap();
						conds1.put("taskSingleOid", taskSingleOid);
						conds1.put("classCode", "ProjectPlanTaskBook");
						Map l1 = findDataListByCond(qs1, 1, Integer.MAX_VALUE, conds1, true, false, false);
						MQueryScheme qs2 = getMQueryScheme(getMClass("TaskDivision"));
						Map conds2 = new HashMap();
						conds2.put("taskSingleOid", taskSingleOid);
						conds2.put("srcMClass", "ProjectPlanTaskBook");
						qs2.setValue("noDistinct", "true");
						Map l2 = findDataListByCond(qs2, 1, Integer.MAX_VALUE, conds2, true, false, false);
						valueObject.setAddInfo("projectPlanExecuteFeedBackList", l1);
						valueObject.setAddInfo("taskDivisionList", l2);
					}
				}
			}
		} catch (OgnlException e2) {
		}
		return super.getPageViewData(valueObject, queryScheme);
	}

	protected Map findProjectPlanTaskInfo(String oid) throws BfpException {
		String mClassCode = "ProjectPlanTaskBook";
		Map map = super.findValueObjectPageInfo(mClassCode, oid, false);

		@SuppressWarnings("rawtypes")
		Map valueObject = (Map) map.get("valueObject");
		if (valueObject != null) {
			String sql = new StringBuilder("DECLARE @STR VARCHAR(8000) ").append(
					"SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM ").append("(SELECT S.TNAME NAME ").append(
					"FROM TProjectPlanTaskBookCheckPersonRel P ").append(
					"LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID ").append(
					"WHERE P.FProjectPlanTaskBookOID='").append(String.valueOf(oid).replace("'", "''")).append("') TB SELECT @STR AS checkPeople ")
					.toString();
			List rps = getBfpDao().findBySQL(sql, true);
			valueObject.put("checkPerson", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");

			// 正常进行 预计延期(时间) 实际完成(时间)
			sql = new StringBuilder("select top(1) ").append("FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,")
					.append("FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK ")
					.append("where ftaskSingleOid='").append(String.valueOf(getProperty("taskSingleOid", valueObject)).replace("'", "''")).append(
							"'  order by fcreatetime desc ").toString();

			List rs = getBfpDao().findBySQL(sql, true);
			String ss = "暂无最新反馈";
			if (rs != null && rs.size() > 0) {
				Map rsItem = (Map) rs.get(0);
				ss = getProperty("scheduleStatus", rsItem) + "";
				if ("1".equals(ss)) {
					Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
					String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp
							.getTime()));
					ss = new StringBuilder("已完成").append("\t\t").append(getProperty("schedule", rsItem)).append("%\t\t")
							.append("实际完成:\t").append(date).toString();
				} else if ("2".equals(ss)) {
					Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
					String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp
							.getTime()));
					setProperty(valueObject, "expecteEndDate", date);

					ss = new StringBuilder("预计延期").append("\t\t").append(getProperty("schedule", rsItem))
							.append("%\t\t").append("预计完成:\t").append(date).toString();
				} else {
					ss = new StringBuilder("正常进行").append("\t\t").append(getProperty("schedule", rsItem))
							.append("%\t\t")
							.toString();
				}
			}
			valueObject.put("feedbackInfo", ss);

			String exd = (String) getProperty("expecteEndDate", valueObject);
			String rsd = (String) getProperty("realEndDate", valueObject);
			String dateInfo = new StringBuilder("计划开始:\t").append(getProperty("planBeginDate", valueObject))
					.append("\t\t").append("计划完成:\t").append(getProperty("planEndDate", valueObject)).toString();
			valueObject.put("dateInfo", dateInfo);
		}

		return map;
	}

	@Override
	public Map findValueObjectPageInfo(String mClassCode, String oid) throws BfpException {
		if ("ProjectPlanTaskBook".equals(mClassCode)) {
			return findProjectPlanTaskInfo(oid);
		} else {
			return super.findValueObjectPageInfo(mClassCode, oid);
		}
	}

	@Override
	protected MQueryScheme getMQueryScheme(String schemeCode) throws BfpException {
		if ("projectPlanTaskBookQueryScheme".equals(schemeCode)) {
			return getProjectPlanTaskMQueryScheme();
		} else if ("TaskDivisionQuery".equals(schemeCode) || "ProjectPlanExecuteFeedBackQuery".equals(schemeCode)) {
			MQueryScheme queryScheme = super.getMQueryScheme(schemeCode);
			// 缺少任务唯一标识或任务来源条件时，在副本上补充这两个条件
			boolean has = false;
			boolean hasSrc = false;
			String srcMClass = "TaskDivisionQuery".equals(schemeCode) ? "srcMClass" : "classCode";

			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
				MQueryCondition con = (MQueryCondition) it.next();
				String p = con.getPropertyPath();
				p = StringUtils.isEmpty(p) ? (con.getMProperty() != null ? con.getMProperty().getCode() : "") : p;
				if ("taskSingleOid".equals(p)) {
					has = true;
				}
				if (srcMClass.equals(p)) {
					hasSrc = true;
				}
			}
			if (!has) {
				queryScheme = (MQueryScheme) getClone(queryScheme);
				String rs5 = "{mproperty:{code:'taskSingleOid',name:'任务唯一标识'},propertyPath:'taskSingleOid',operatorType:1}";
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add((MQueryCondition) jackson.json2Obj(rs5, MQueryCondition.class));
			}
			if (!hasSrc) {
				queryScheme = (MQueryScheme) getClone(queryScheme);
				String rs5 = new StringBuilder("{mproperty:{code:'").append(srcMClass).append("',name:'任务来源编码'}")
						.append(",propertyPath:'").append(srcMClass).append("',operatorType:1}").toString();
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add((MQueryCondition) jackson.json2Obj(rs5, MQueryCondition.class));
			}
			return queryScheme;
		} else {
			return super.getMQueryScheme(schemeCode);
		}
	}

	@Override
	@SuppressWarnings( { "unchecked" })
	protected MQueryScheme getMQueryScheme(MClass mclass) throws BfpException {
		if ("ProjectPlanTaskBook".equals(mclass.getCode())) {
			MQueryScheme queryScheme = getProjectPlanTaskMQueryScheme();
			Jacksons jackson = Jacksons.instanceNormal();

			String rs1 = "{mproperty:{code:'planBeginDate',name:'计划开始日期',mdataType:{mprimitiveTypeCon:4}}"
					+ ",propertyPath:'planBeginDate',display:true,seqNum:110}";
			String rs2 = "{mproperty:{code:'realBeginDate',name:'实际开始日期',mdataType:{mprimitiveTypeCon:4}}"
					+ ",propertyPath:'realBeginDate',display:true,seqNum:120},";
			String rs3 = "{mproperty:{code:'progress',name:'项目进度',mdataType:{mprimitiveTypeCon:0}}"
					+ ",propertyPath:'progress',display:true,seqNum:130},";
			String rs7 = "{mproperty:{code:'code',name:'编码'}"
					+ ",propertyPath:'code',display:true,seqNum:180}";
			queryScheme.getMQueryResultList().add((MQueryResult) jackson.json2Obj(rs1, MQueryResult.class));
			queryScheme.getMQueryResultList().add((MQueryResult) jackson.json2Obj(rs2, MQueryResult.class));
			queryScheme.getMQueryResultList().add((MQueryResult) jackson.json2Obj(rs3, MQueryResult.class));
			queryScheme.getMQueryResultList().add((MQueryResult) jackson.json2Obj(rs7, MQueryResult.class));
			return queryScheme;
		}
		else if ("TaskDivision".equals(mclass.getCode()) || "ProjectPlanExecuteFeedBack".equals(mclass.getCode())) {
			MQueryScheme queryScheme = super.getMQueryScheme(mclass);
			// 缺少任务唯一标识或任务来源条件时，在副本上补充这两个条件
			boolean has = false;
			boolean hasSrc = false;
			String srcMClass = "TaskDivision".equals(mclass.getCode()) ? "srcMClass" : "classCode";

			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
				MQueryCondition con = (MQueryCondition) it.next();
				String p = con.getPropertyPath();
				p = StringUtils.isEmpty(p) ? (con.getMProperty() != null ? con.getMProperty().getCode() : "") : p;
				if ("taskSingleOid".equals(p)) {
					has = true;
				}
				if (srcMClass.equals(p)) {
					hasSrc = true;
				}
			}
			if (!has) {
				queryScheme = (MQueryScheme) getClone(queryScheme);

				String rs5 = "{mproperty:{code:'taskSingleOid',name:'任务唯一标识'},propertyPath:'taskSingleOid',operatorType:1}";
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add((MQueryCondition) jackson.json2Obj(rs5, MQueryCondition.class));
			}
			if (!hasSrc) {
				queryScheme = (MQueryScheme) getClone(queryScheme);
				String rs5 = new StringBuilder("{mproperty:{code:'").append(srcMClass).append("',name:'任务来源编码'}")
						.append(",propertyPath:'").append(srcMClass).append("',operatorType:1}").toString();
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add((MQueryCondition) jackson.json2Obj(rs5, MQueryCondition.class));
			}
			return queryScheme;
		} else {
			return super.getMQueryScheme(mclass);
		}
	}

	@Override
	protected void doJacksonFilter(Class c, MQueryScheme queryScheme) throws BfpException {
		super.doJacksonFilter(c, queryScheme);
	}
}
