package org.evlaren.messagecenter.engine.webservice.domain;

import java.awt.Color;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.query.core.MQueryScheme;

/**
 * Builds query results for the web service. Plan and project plan rows get
 * responsible and check personnel, departments, status colours, feedback counts,
 * schedule text and date summaries attached.
 */
public class RIMCloudDomain extends WSBaseDomain {

	@Override
	public Map findDataListByCond(String schemeCode, int currentPage, int pageSize, Map conds) throws BfpException {
		String sc = schemeCode;
		Map map = null;
		if ("MonthPlanAdjustLineQuery".equals(schemeCode)) {
			map = findMonthPlanList(currentPage, pageSize, conds);
			if (map.get("dataList") != null) {
				Iterator it = ((Collection) map.get("dataList")).iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					String sql = "SELECT count(*) count from (SELECT * from TMonthPlanAdjustLinePeopleRel UNION SELECT * from TMonthPlanAdjustLineCheckPersonRel) tb where fMonthPlanAdjustLineoid='" + m.get("oid") + "' " + "and fstaffoid='" + (getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()) + "'";
					List ls = getBfpDao().findBySQL(sql, true);
					Map cm = (Map) ls.get(0);
					int count = Integer.valueOf(cm.get("count") + "");
					String tag = count > 0 ? "反馈" : "督办";
					m.put("oprTag", tag);
					if ("月度计划".equals(m.get("tableName"))) {
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLinePeopleRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='" + m.get("oid") + "') TB SELECT @STR AS responsePeople ";
						List rps = getBfpDao().findBySQL(sql, true);
						m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLineCheckPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='" + m.get("oid") + "') TB SELECT @STR AS checkPeople ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.FNAME NAME FROM TDeptAdjustPlanLineDeptRel P " + "LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPARTMENTOID WHERE P.fAdjustPlanEditLineOid='" + m.get("oid") + "') TB SELECT @STR AS coorDepart ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
						m.put("classCode", "MonthPlanAdjustLine");
					} else {
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLinedutyPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS responsePeople ";
						List rps = getBfpDao().findBySQL(sql, true);
						m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLineCheckPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS checkPeople ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.FNAME NAME FROM tprojectplanLine_depart P " + "LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPART WHERE P.FProjectPlanLine='" + m.get("oid") + "') TB SELECT @STR AS coorDepart ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
						m.put("classCode", "ProjectPlanLine");
					}
					String name = "";
					int type = m.get("planType") == null ? 0 : Integer.valueOf(m.get("planType") + "").intValue();
					switch (type) {
					case 1:
						name = "主控计划";
						break;
					case 2:
						name = "专项计划";
						break;
					case 3:
						name = "会议计划";
						break;
					case 4:
						name = "管理计划";
						break;
					case 5:
						name = "经营目标";
						break;
					case 6:
						name = "月度计划";
						break;
					case 7:
						name = "临时计划";
						break;
					case 8:
						name = "施工计划";
						break;
					default:
						break;
					}
					m.put("follow", "1".equals(m.get("follow") + ""));
					m.put("responsePeople", m.get("responsePeople") == null ? name + "" : m.get("responsePeople") + "\t\t" + name);
					m.put("checkPeople", m.get("checkPeople") == null ? "" : m.get("checkPeople"));
					m.put("coorDepart", m.get("coorDepart") == null ? "" : m.get("coorDepart"));
					Map planStatusColors = (Map) WebServiceContext.instance().get("planStatusColors");
					if (planStatusColors == null) {
						Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
						planStatusColors = (Map) uiConfig.get("planStatusColors");
						WebServiceContext.instance().put("planStatusColors", planStatusColors);
					}
					String color = "#666666";
					String planStatusStr = "";
					short planStatus = 1;
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + m.get("taskSingleOid") + "'";
					List rpss = getBfpDao().findBySQL(sql, true);
					boolean isFeedbackRows = Integer.valueOf(getProperty("count", rpss.get(0)) + "").intValue() > 0;
					long newDateL = new Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = 0L;
					long planEndDatel = 0L;
					try {
						planBeginDatel = getProperty("planBeginDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planBeginDate", m) + "").getTime();
						planEndDatel = getProperty("planEndDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planEndDate", m) + "").getTime();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (!isFeedbackRows && planBeginDatel > newDateL) {
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", m) == null && ((!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL) || (isFeedbackRows && planEndDatel >= newDateL))) {
						planStatusStr = "正常进行";
						planStatus = 2;
					}
					if (getProperty("realEndDate", m) == null && planEndDatel < newDateL) {
						planStatusStr = "延期";
						planStatus = 3;
					}
					if (getProperty("realEndDate", m) != null) {
						String time = (String) getProperty("realEndDate", m);
						java.util.Date realEnd = new java.util.Date();
						try {
							realEnd = new SimpleDateFormat("yyyy-MM-dd").parse(time);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						if (realEnd.getTime() <= planEndDatel) {
							planStatusStr = "按时完成";
							planStatus = 4;
						} else {
							planStatusStr = "延期完成";
							planStatus = 5;
						}
					}
					color = (String) planStatusColors.get(planStatusStr);
					if (color != null && (color.contains("rgb") || color.contains("RGB"))) {
						String[] cs = color.replace("rgb", "").replace("(", "").replace(")", "").replace("RGB", "").replace("（", "").replace("）", "").trim().split(",");
						color = toHexFromColor(new Color(Integer.valueOf(cs[0].trim()), Integer.valueOf(cs[1].trim()), Integer.valueOf(cs[2].trim())));
					}
					m.put("planStatusColor", color == null ? "#000000" : color);
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK feedback where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "'";
					List res = getBfpDao().findBySQL(sql, true);
					m.put("feedbackNum", getProperty("count", res.get(0)));
					sql = "SELECT count(*) count from TREVIEW comment LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=comment.fPROJECTFEEDBACKoid where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "' " + "and comment.fstatus<>7 ";
					res = getBfpDao().findBySQL(sql, true);
					m.put("commentNum", getProperty("count", res.get(0)));
					sql = "select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + getProperty("taskSingleOid", m) + "' and fstatus=3 order by fcreatetime desc ";
					List rs = getBfpDao().findBySQL(sql, true);
					String ss = "暂无进度信息";
					if (rs != null && rs.size() > 0) {
						Map rsItem = (Map) rs.get(0);
						ss = getProperty("scheduleStatus", rsItem) + "";
						if ("1".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("realEndDate", date);
							ss = "已完成" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "实际完成:\t" + date;
						} else if ("2".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "预计延期" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "预计完成:\t" + date;
						} else {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "正常进行" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + (StringUtils.isEmpty(date) ? "" : "预计完成:\t" + date);
						}
					}
					m.put("feedbackInfo", ss);
					String exd = (String) getProperty("expecteEndDate", m);
					String rsd = (String) getProperty("realEndDate", m);
					String dateInfo = "计划开始:\t" + getProperty("planBeginDate", m) + "\t\t计划完成:\t" + getProperty("planEndDate", m);
					m.put("dateInfo", dateInfo);
				}
				return map;
			}
		} else if ("ProjectPlanLineQuery".equals(schemeCode)) {
			map = findProjectPlanList(currentPage, pageSize, conds);
			if (map.get("dataList") != null) {
				Iterator it = ((Collection) map.get("dataList")).iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					String sql = "SELECT count(*) count from (SELECT * from TMonthPlanAdjustLinePeopleRel UNION SELECT * from TMonthPlanAdjustLineCheckPersonRel) tb where fMonthPlanAdjustLineoid='" + m.get("oid") + "' " + "and fstaffoid='" + (getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()) + "'";
					List ls = getBfpDao().findBySQL(sql, true);
					Map cm = (Map) ls.get(0);
					int count = Integer.valueOf(cm.get("count") + "");
					String tag = count > 0 ? "反馈" : "督办";
					m.put("oprTag", tag);
					sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLinedutyPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS responsePeople ";
					List rps = getBfpDao().findBySQL(sql, true);
					m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
					sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLineCheckPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS checkPeople ";
					rps = getBfpDao().findBySQL(sql, true);
					m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
					sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.FNAME NAME FROM tprojectplanLine_depart P " + "LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPART WHERE P.FProjectPlanLine='" + m.get("oid") + "') TB SELECT @STR AS coorDepart ";
					rps = getBfpDao().findBySQL(sql, true);
					m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
					m.put("follow", "1".equals(m.get("follow") + ""));
					m.put("classCode", "ProjectPlanLine");
					m.put("responsePeople", m.get("responsePeople") == null ? "" : m.get("responsePeople"));
					m.put("checkPeople", m.get("checkPeople") == null ? "" : m.get("checkPeople"));
					m.put("coorDepart", m.get("coorDepart") == null ? "" : m.get("coorDepart"));
					Map planStatusColors = (Map) WebServiceContext.instance().get("planStatusColors");
					if (planStatusColors == null) {
						Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
						planStatusColors = (Map) uiConfig.get("planStatusColors");
						WebServiceContext.instance().put("planStatusColors", planStatusColors);
					}
					String color = "#666666";
					String planStatusStr = "";
					short planStatus = 1;
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + m.get("taskSingleOid") + "'";
					List rpss = getBfpDao().findBySQL(sql, true);
					boolean isFeedbackRows = Integer.valueOf(getProperty("count", rpss.get(0)) + "").intValue() > 0;
					long newDateL = new Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = 0L;
					long planEndDatel = 0L;
					try {
						planBeginDatel = getProperty("planBeginDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planBeginDate", m) + "").getTime();
						planEndDatel = getProperty("planEndDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planEndDate", m) + "").getTime();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (!isFeedbackRows && planBeginDatel > newDateL) {
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", m) == null && ((!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL) || (isFeedbackRows && planEndDatel >= newDateL))) {
						planStatusStr = "正常进行";
						planStatus = 2;
					}
					if (getProperty("realEndDate", m) == null && planEndDatel < newDateL) {
						planStatusStr = "延期";
						planStatus = 3;
					}
					if (getProperty("realEndDate", m) != null) {
						String time = (String) getProperty("realEndDate", m);
						java.util.Date realEnd = new java.util.Date();
						try {
							realEnd = new SimpleDateFormat("yyyy-MM-dd").parse(time);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						if (realEnd.getTime() <= planEndDatel) {
							planStatusStr = "按时完成";
							planStatus = 4;
						} else {
							planStatusStr = "延期完成";
							planStatus = 5;
						}
					}
					color = (String) planStatusColors.get(planStatusStr);
					if (color != null && (color.contains("rgb") || color.contains("RGB"))) {
						String[] cs = color.replace("rgb", "").replace("(", "").replace(")", "").replace("RGB", "").replace("（", "").replace("）", "").trim().split(",");
						color = toHexFromColor(new Color(Integer.valueOf(cs[0].trim()), Integer.valueOf(cs[1].trim()), Integer.valueOf(cs[2].trim())));
					}
					m.put("planStatusColor", color == null ? "#000000" : color);
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK feedback where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "'";
					List res = getBfpDao().findBySQL(sql, true);
					m.put("feedbackNum", getProperty("count", res.get(0)));
					sql = "SELECT count(*) count from TREVIEW comment LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=comment.fPROJECTFEEDBACKoid where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "' " + "and comment.fstatus<>7 ";
					res = getBfpDao().findBySQL(sql, true);
					m.put("commentNum", getProperty("count", res.get(0)));
					sql = "select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + getProperty("taskSingleOid", m) + "'  order by fcreatetime desc ";
					List rs = getBfpDao().findBySQL(sql, true);
					String ss = "暂无进度信息";
					if (rs != null && rs.size() > 0) {
						Map rsItem = (Map) rs.get(0);
						ss = getProperty("scheduleStatus", rsItem) + "";
						if ("1".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("realEndDate", date);
							ss = "已完成" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "实际完成:\t" + date;
						} else if ("2".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "预计延期" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "预计完成:\t" + date;
						} else {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "正常进行" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + (StringUtils.isEmpty(date) ? "" : "预计完成:\t" + date);
						}
					}
					m.put("feedbackInfo", ss);
					String otherInfo = "里程碑:" + ("1".equals(m.get("mileStone")) ? "是" : "否") + "\t\t关键路径:" + ("1".equals(m.get("keyPath")) ? "是" : "否");
					m.remove("mileStone");
					m.remove("keyPath");
					m.put("otherInfo", otherInfo);
					m.put("feedbackInfo", ss);
					String exd = (String) getProperty("expecteEndDate", m);
					String rsd = (String) getProperty("realEndDate", m);
					String dateInfo = "计划开始:\t" + getProperty("planBeginDate", m) + "\t\t计划完成:\t" + getProperty("planEndDate", m);
					m.put("dateInfo", dateInfo);
				}
				return map;
			}
		} else {
			map = super.findDataListByCond(schemeCode, currentPage, pageSize, conds);
			if (schemeCode.equalsIgnoreCase("projectPlanTaskBookQueryScheme")) {
				if (!StringUtils.isEmpty((String) conds.get("divisionStatus")) && map.get("dataList") != null) {
					Iterator it = ((Collection) map.get("dataList")).iterator();
					while (it.hasNext()) {
						Map m = (Map) it.next();
						String[] vs = ((String) conds.get("divisionStatus")).split(",");
						StringBuilder from = new StringBuilder();
						if ("1".equals(vs[0])) {
							MQueryScheme qs2 = getMQueryScheme(getMClass("TaskDivision"));
							qs2 = (MQueryScheme) getClone(qs2);
							Map conds2 = new HashMap();
							conds2.put("taskSingleOid", m.get("taskSingleOid"));
							conds2.put("srcMClass", "ProjectPlanTaskBook");
							from.append(" left join TaskDivisionVO.receivePerson rp ");
							StringBuilder where = new StringBuilder();
							where.append(" and rp.oid='" + getUser().getStaff().getOid() + "' ").append(" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid").append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							qs2.setValue("customFrom", from.toString());
							qs2.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							qs2.setValue("customResult", " max(TaskDivisionVO.divisionDate) ");
							qs2.setValue("customOrderBy", " max(TaskDivisionVO.divisionDate) desc ");
							qs2.setValue("noDistinct", "true");
							Map l2 = findDataListByCond(qs2, 1, 1, conds2, true, false, false);
							if (l2 != null && l2.get("dataList") != null) {
								Map m2 = (Map) ((Collection) l2.get("dataList")).iterator().next();
								if (m.get("addInfo") == null) {
									m.put("addInfo", new HashMap());
								}
								Map addInfo = (Map) m.get("addInfo");
								addInfo.put("taskDivision", m2);
							}
						} else if ("2".equals(vs[0])) {
							MQueryScheme qs2 = getMQueryScheme(getMClass("TaskDivision"));
							qs2 = (MQueryScheme) getClone(qs2);
							Map conds2 = new HashMap();
							conds2.put("taskSingleOid", m.get("taskSingleOid"));
							conds2.put("srcMClass", "ProjectPlanTaskBook");
							StringBuilder where = new StringBuilder();
							where.append(" and TaskDivisionVO.divisionPerson.oid='" + getUser().getStaff().getOid() + "' ").append(" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid").append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							qs2.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							qs2.setValue("customResult", " max(TaskDivisionVO.divisionDate) ");
							qs2.setValue("customOrderBy", " max(TaskDivisionVO.divisionDate) desc ");
							qs2.setValue("noDistinct", "true");
							Map l2 = findDataListByCond(qs2, 1, 1, conds2, true, false, false);
							if (l2 != null && l2.get("dataList") != null) {
								Map m2 = (Map) ((Collection) l2.get("dataList")).iterator().next();
								if (m.get("addInfo") == null) {
									m.put("addInfo", new HashMap());
								}
								Map addInfo = (Map) m.get("addInfo");
								addInfo.put("taskDivision", m2);
							}
						}
					}
					return map;
				}
			} else if (schemeCode.equalsIgnoreCase("ImageProgressEeportQuery")) {
				if (map.get("dataList") != null) {
					Iterator it = ((Collection) map.get("dataList")).iterator();
					while (it.hasNext()) {
						Map m = (Map) it.next();
						String sql = "select top 1 FimgFullName,fimgName from TImageProgressEeportLine where fParent='" + m.get("oid") + "' and FimgFullName is not null order by fId";
						List rs = getBfpDao().findBySQL(sql);
						if (rs != null && rs.size() > 0) {
							String imgFullName = (String) ((List) rs.get(0)).get(0);
							String imgName = (String) ((List) rs.get(0)).get(1);
							Map addInfo = (Map) m.get("addInfo");
							if (addInfo == null) {
								addInfo = new HashMap();
								m.put("addInfo", addInfo);
							}
							addInfo.put("imgName", imgName);
							addInfo.put("imgFullName", imgFullName);
						}
					}
					return map;
				}
			}
		}
		return map;
	}

}
