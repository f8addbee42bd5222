package org.evlaren.messagecenter.engine.webservice.domain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.web.utils.Page;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

/**
 * Web service domain that answers list requests by scheme code, using the DAO, user, paging and
 * property helpers of the base class.
 */
public class RIMCloudDomain extends WSBaseDomain {

    /**
     * Builds paged query results for several named schemes, such as feedback, task division and
     * attachment lists, and decorates each row with related comments, staff names and status text.
     */
    public Map findListBySQLCond(String schemeCode, int currentPage, int pageSize, Map conds) throws BfpException {
        // On success the map holds dataList and page. On an unknown scheme it holds code and
        // message.
        Map result = new HashMap();
        String sql = null;
        String from = null;
        String orderby = "";

        if ("FeedBack".equals(schemeCode)) {
            String oid = (String) conds.get("oid");
            sql = "SELECT feedBack.foid oid, staff.toid staff$$oid,staff.fpicture as staff$$picture,staff.tname staff$$name,feedBack.FSCHEDULE schedule,feedback.FSCHEDULESTATUS scheduleStatus,(SELECT top(1) fname from TMENUMERATIONLITERAL where fMENUMERATIONTYPE='4C1103221239209203' and fid=feedback.FSCHEDULESTATUS) status,feedBack.fremark remark,CONVERT(varchar(100), feedBack.fcreateTime, 20) date,CONVERT(varchar(100), feedBack.fcreateTime, 23) createTime,CONVERT(varchar(100), feedBack.fexpecteEndDate, 23) expecteEndDate,CONVERT(varchar(100), feedBack.frealEndDate, 23) realEndDate ";
            // Without an oid, all feedback of the task single is listed, leaving out fstatus 7.
            // With an oid, just that feedback row is returned.
            if (StringUtils.isEmpty(oid)) {
                from = new StringBuilder(" FROM TPROJECTPLANEXECUTEFEEDBACK feedBack LEFT JOIN TSYSCORESTAFF staff on staff.toid =feedBack.FGESTOR  where feedBack.FTASKSINGLEOID='")
                        .append(escapeSql(conds.get("taskSingleOid"))).append("' and feedBack.fstatus<>7 ").toString();
            } else {
                from = new StringBuilder(" FROM TPROJECTPLANEXECUTEFEEDBACK feedBack LEFT JOIN TSYSCORESTAFF staff on staff.toid =feedBack.FGESTOR  where feedBack.foid='")
                        .append(escapeSql(oid)).append("' ").toString();
            }
            sql = new StringBuilder().append(sql).append(from).toString();
            // orderby names output aliases such as date, so renaming an alias in the select list
            // means changing orderby too.
            orderby = "date DESC";

        } else if ("PlanFeedBackList".equals(schemeCode)) {
            // The company filter always applies. Every other filter applies only when given, and
            // the list-valued ones accept comma-separated ids.
            String where = new StringBuilder(" and f.fcompanyOid='").append(escapeSql(conds.get("company"))).append("' ").toString();
            String project = (String) conds.get("project");
            String responseDepartment = (String) conds.get("responseDepartment");
            String planTypeNew = (String) conds.get("planTypeNew");
            String controlLevel = (String) conds.get("controlLevel");
            String progressStatus = (String) conds.get("progressStatus");
            String name = (String) conds.get("name");
            String feedbackDate_LTE = (String) conds.get("feedbackDate_LTE");
            String feedbackDate_GTE = (String) conds.get("feedbackDate_GTE");
            String status = (String) conds.get("status");
            if (!StringUtils.isEmpty(project)) {
                where = new StringBuilder().append(where).append(" and f.fproject in (").append(sqlInList(project)).append(")").toString();
            }
            if (!StringUtils.isEmpty(responseDepartment)) {
                where = new StringBuilder().append(where).append(" and f.fresponseDepartment in (").append(sqlInList(responseDepartment)).append(")").toString();
            }
            if (!StringUtils.isEmpty(planTypeNew)) {
                where = new StringBuilder().append(where).append(" and f.fplanType in (").append(sqlInList(planTypeNew)).append(")").toString();
            }
            if (!StringUtils.isEmpty(controlLevel)) {
                where = new StringBuilder().append(where).append(" and f.fcontrolLevel in (").append(sqlInList(controlLevel)).append(")").toString();
            }
            if (!StringUtils.isEmpty(progressStatus)) {
                where = new StringBuilder().append(where).append(" and f.fprogressStatus in (").append(sqlInList(progressStatus)).append(")").toString();
            }
            if (!StringUtils.isEmpty(status)) {
                where = new StringBuilder().append(where).append(" and f.fstatus in (").append(sqlInList(status)).append(")").toString();
            }
            if (!StringUtils.isEmpty(name)) {
                where = new StringBuilder().append(where).append(" and f.ftaskName like '%").append(escapeSql(name)).append("%'").toString();
            }
            if (!StringUtils.isEmpty(feedbackDate_LTE)) {
                where = new StringBuilder().append(where).append(" and f.ffeedbackDate <='").append(escapeSql(feedbackDate_LTE)).append(" 23:59:59'").toString();
            }
            if (!StringUtils.isEmpty(feedbackDate_GTE)) {
                where = new StringBuilder().append(where).append(" and f.ffeedbackDate >='").append(escapeSql(feedbackDate_GTE)).append(" 00:00:00'").toString();
            }

            // Whatever this returns is appended inside the parenthesised creator/gestor condition,
            // so it must read as a valid continuation there. An empty string is valid.
            String commonPerssion = QueryHelper.instance(getLoginNo()).getCommonQuery(getMClass("ProjectPlanExecuteFeedBack"),
                    "751406191353259404",
                    null);
            sql = "select f.foid oid,f.fstatus status,com.fname company,pro.fname project,depart.fname responseDepartment,f.ftaskName taskName,f.fplanType planTypeNew,f.fcontrolLevel controlLevel,f.fscheduleStatus progressStatus,f.fschedule schedule,f.frealStartDate realBeginDate,f.frealEndDate realEndDate,f.fexpecteEndDate expecteEndDate,f.ffeedBackDate feedBackDate,s.tname gestor,f.fremark remark,f.fdelayReason delayReason,f.fremedialMeasure remedialMeasure ";
            from = new StringBuilder("from TPROJECTPLANEXECUTEFEEDBACK f left join TORGUNIT com on f.fcompanyOid=com.foid left join TORGUNIT depart on f.fresponseDepartment=depart.foid left join TProject pro on f.fproject=pro.foid LEFT JOIN TSYSCORESTAFF s on f.fgestor=s.toid left join Tuser _c on f.fcreator=_c.foid LEFT JOIN TSYSCORESTAFF _c_staff on _c.fstaff=_c_staff.toid LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_department.foid=_c_staff_tfp.FpartTimeDepartment LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader where 1=1 and f.fsrcVoucherId is null ")
                    .append(where)
                    .append(" and (f.fcreator='").append(getUser().getOid()).append("' or f.fgestor='")
                    .append(getUser().getStaff() == null ? "" : getUser().getStaff().getOid()).append("' ").append(commonPerssion).append(")").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = " feedBackDate desc";
        } else if ("TaskDivision".equals(schemeCode)) {
            sql = "SELECT taskDivision.foid oid,CONVERT(varchar(100), taskDivision.fcreateTime, 20) date,staff.fpicture as staff$$picture,staff.tname staff$$name ,staff.toid staff$$oid,fremark remark ";
            from = new StringBuilder(" from TTASKDIVISION taskDivision LEFT JOIN TSYSCORESTAFF staff on staff.toid=taskDivision.FDIVISIONPERSON  where taskDivision.FTASKSINGLEOID='").append(escapeSql(conds.get("taskSingleOid"))).append("' ").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date DESC";
        } else if ("FeedBackRemark".equals(schemeCode)) {
            // A missing feedbackOid turns into the text "null" and matches no row.
            String feedbackOid = new StringBuilder().append(conds.get("feedbackOid")).toString();
            sql = "SELECT rv.foid oid,CONVERT(varchar(100), rv.fcommentdate, 20) date,staff.fpicture as staff$$picture,staff.tname staff$$name ,staff.toid staff$$oid,rv.fcommentremark remark ";
            from = new StringBuilder(" from TREVIEW rv LEFT JOIN TSYSCORESTAFF staff on staff.toid=rv.fcommentpeople where rv.fprojectfeedbackoid='").append(escapeSql(feedbackOid)).append("' and rv.fstatus<>7 ").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date ASC";
        } else if ("FeedBackComment".equals(schemeCode)) {
            // A missing status turns into "null" and takes the else branch, which lists the user's
            // own reviews.
            String status = new StringBuilder().append(conds.get("status")).toString();
            sql = "SELECT feedback.fclassOid oid, feedback.foid feedBackOid,feedback.ftaskSingleOid taskSingleOid, feedback.fclassOid classOid,feedback.fclassCode classCode,feedback.fremark finallyRemark,CONVERT(varchar(100), feedback.fcreatetime, 20) receiveDate,ISNULL(pdepart.fname,mdepart.fname) responseDepart,stf.tname feedBackPeople ";
            if ("1".equals(status)) {
                // The current user is identified by the staff oid when a staff is linked,
                // otherwise by the user oid. The same rule is repeated in every query below.
                sql = new StringBuilder().append(sql).append(",(select count(*) from TProjectPlanExecuteFeedBackAlreadyPersonRel reader  where reader.fProjectPlanExecuteFeedBackOid=feedback.foid and reader.fStaffOid='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("') readed ").toString();
                // Lists feedback in fstatus 3 on which the user is a designated commenter and
                // which the user has not yet reviewed.
                from = new StringBuilder(" from TPROJECTPLANEXECUTEFEEDBACK feedback LEFT JOIN TProjectPlanLine ppl on ppl.foid=feedback.fclassOid LEFT JOIN TMonthPlanAdjustLine mpal on mpal.foid=feedback.fclassOid LEFT JOIN TOrgUnit pdepart on pdepart.foid=ppl.fresponseDepart LEFT JOIN TOrgUnit mdepart on mdepart.foid=mpal.fresponseDepart LEFT JOIN TSYSCORESTAFF stf on stf.toid=feedback.FGESTOR WHERE feedback.foid in(SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackCommentPeopleRel where fstaffoid ='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                        .append("') ").append("and feedback.fstatus=3 and feedback.foid not in (SELECT fprojectfeedbackoid from TREVIEW where fstatus<>7 and fcommentpeople='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("')").toString();
                // Because readed is 0 or a positive count here, ASC lists unread rows first.
                orderby = "readed ASC,receiveDate DESC";
            } else {
                sql = new StringBuilder().append(sql).append(",review.foid commentOid,review.fcommentRemark commentRemark,review.fcommentDate commentDate ").toString();
                from = new StringBuilder(" FROM TREVIEW review LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=review.fprojectfeedbackoid LEFT JOIN TProjectPlanLine ppl on ppl.foid=feedback.fclassOid LEFT JOIN TMonthPlanAdjustLine mpal on mpal.foid=feedback.fclassOid LEFT JOIN TOrgUnit pdepart on pdepart.foid=ppl.fresponseDepart LEFT JOIN TOrgUnit mdepart on mdepart.foid=mpal.fresponseDepart LEFT JOIN TSYSCORESTAFF stf on stf.toid=feedback.FGESTOR WHERE review.fstatus<>7 and review.fcommentpeople='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("'").toString();
                orderby = "commentDate DESC";
            }
            sql = new StringBuilder().append(sql).append(from).toString();
        } else if ("ProjectDailyPaper".equals(schemeCode)) {
            sql = "SELECT atta.FFILENAME fileName,w.fcreatetime date,ffullname path ,stf.TNAME creator ";
            // This scheme takes no condition from conds and is filtered only by a fixed node code.
            from = " from TATTACHMENT atta LEFT JOIN TWorkItem w on w.foid=atta.FVOUCHEROID LEFT JOIN TSYSCORESTAFF stf ON stf.TOID=w.fGestor where w.fnodecode='BFPID000000LRD004I'";
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date DESC";
        } else if ("Attachment".equals(schemeCode)) {
            String oid = (String) conds.get("oid");
            sql = "SELECT atta.FFILENAME fileName,atta.fcreatetime date,ffullname path ,stf.TNAME creator ";
            from = new StringBuilder(" from TATTACHMENT atta left join tuser u on u.foid=atta.fcreator LEFT JOIN TSYSCORESTAFF stf ON stf.TOID=u.fstaff where atta.fvoucherOid='")
                    .append(escapeSql(oid)).append("'").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date DESC";
        } else if ("TaskDivisionListQuery".equals(schemeCode)) {
            // Divisions the user receives or is staff on are listed for "1". Any other value, or
            // none, lists divisions the user made.
            String status = new StringBuilder().append(conds.get("divisionStatus")).toString();
            String keyword = (String) conds.get("keyword");
            String kwWhere = "";
            // The keyword matches either the task name or the division person's name.
            if (!StringUtils.isEmpty(keyword)) {
                kwWhere = new StringBuilder(" and (taskDivision.ftaskName like '%").append(escapeSql(keyword))
                        .append("%' or stf.tname like '%").append(escapeSql(keyword))
                        .append("%') ").toString();
            }

            sql = "SELECT taskDivision.fsrcOid oid,taskDivision.foid taskDivisionOid,taskDivision.ftaskName name,taskDivision.ftaskSingleOid taskSingleOid,taskDivision.fsrcMClass classCode,stf.TNAME divisionPerson,CONVERT(varchar(100), taskDivision.FDIVISIONDATE, 23) date,taskDivision.fremark finallyRemark ";
            if ("1".equals(status)) {
                sql = new StringBuilder().append(sql).append(" ,CONVERT(varchar(100),taskDivision.fcreatetime , 20) createTime,(select count(*) from TTASKDIVISIONAlreadyPersonRel reader  where reader.fTaskDivisionOid=taskDivision.foid and reader.fStaffOid='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("') readed ").toString();
                from = new StringBuilder(" from TTASKDIVISION taskDivision LEFT JOIN TSYSCORESTAFF stf on stf.toid=taskDivision.fdivisionPerson where (taskDivision.foid IN(SELECT ftaskdivisionid from TTaskDivision_receivePerson where fstaff='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                        .append("') ").append("OR taskDivision.foid IN(SELECT ftaskdivisionid from TTaskDivision_Staff where fstaff='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("'))")
                        .append(kwWhere)
                        .toString();
                sql = new StringBuilder().append(sql).append(from).toString();
                orderby = "readed ASC,createTime DESC";
            } else {
                from = new StringBuilder(" from TTASKDIVISION taskDivision LEFT JOIN TSYSCORESTAFF stf on stf.toid=taskDivision.fdivisionPerson where taskDivision.fdivisionPerson='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("' ")
                        .append(kwWhere)
                        .toString();
                sql = new StringBuilder().append(sql).append(from).toString();
                orderby = " date DESC ";
            }
        }
        // An unknown scheme code returns only code and message, with no dataList or page, and
        // nothing is queried.
        if (sql == null) {
            result.put("code", "error");
            result.put("message", "请求格式不正确！");
            return result;
        }
        List dataList = getBfpDao().findBySQLPage(sql, orderby, pageSize, currentPage);
        if ("FeedBack".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                sql = new StringBuilder("SELECT rv.foid oid,CONVERT(varchar(100), rv.fcommentdate, 20) date,staff.fpicture as staff$$picture,staff.tname staff$$name ,staff.toid staff$$oid,rv.fcommentremark remark from TREVIEW rv LEFT JOIN TSYSCORESTAFF staff on staff.toid=rv.fcommentpeople where rv.fprojectfeedbackoid='").append(escapeSql(m.get("oid"))).append("' and rv.fstatus<>7 ").toString();
                List comments = getBfpDao().findBySQL(sql, true);
                m.put("comments", comments);
                // The variable concatenation joins names with commas and no leading comma, so
                // names A and B give "A,B". Only up to 5 distinct commenter names are taken, and
                // the VARCHAR(8000) cap truncates anything longer.
                sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT top(5) S.TNAME NAME FROM TREVIEW P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.fcommentPeople WHERE P.fstatus<>7 and P.fprojectfeedbackoid='").append(escapeSql(m.get("oid"))).append("' GROUP BY s.tname ) TB SELECT @STR AS commentPeople ").toString();
                List rps = getBfpDao().findBySQL(sql, true);
                // The batch ends with a single SELECT of @STR, so it returns one row and get(0) is
                // safe to call. For 3 comments by A and B the tag reads "A,B  等共3条评论". It is empty
                // when there are no comments.
                m.put("commentsTag", comments != null && comments.size() > 0 ? ((Map) rps.get(0)).get("commentPeople") + "  等共" + comments.size() + "条评论" : "");
                Map attaCond = new HashMap();
                attaCond.put("oid", m.get("oid"));
                // This recursive call reuses the Attachment scheme with page 1 and size 100, so
                // each feedback row carries at most 100 attachments. Each call also runs its own
                // count query.
                m.put("attachments", findListBySQLCond("Attachment", 1, 100, attaCond).get("dataList"));
                // The status is compared as text, and a null becomes "null", which leaves dateInfo
                // empty. "1" shows the real end date and "2" the expected one.
                String ss = new StringBuilder().append(getProperty("scheduleStatus", m)).toString();
                if ("1".equals(ss)) {
                    String date = (String) getProperty("realEndDate", m);
                    ss = new StringBuilder("\t\t实际完成:\t").append(date == null ? "" : date).toString();
                } else if ("2".equals(ss)) {
                    String date = (String) getProperty("expecteEndDate", m);
                    ss = new StringBuilder("\t\t预计完成:\t").append(date == null ? "" : date).toString();
                } else {
                    ss = "";
                }
                // createTime only holds the day part. The full timestamp stays in date.
                m.remove("createTime");
                m.put("dateInfo", ss);
            }
        } else if ("FeedBackComment".equals(schemeCode) || "TaskDivisionListQuery".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                // readed becomes a boolean that is true when the count is above zero. Rows from
                // the non-"1" branches have no readed column and get false.
                m.put("readed", m.get("readed") != null
                        && Integer.valueOf(new StringBuilder().append(m.get("readed")).toString()) > 0);
                // The monthly plan adjust line is tried first and the project plan line only when
                // none is found. The newest line by fcreatetime wins if several exist.
                sql = new StringBuilder("select top(1) line.foid oid,line.FSTANDARD standard,(select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=line.FcontrolLevel) controlLevel,p.fname project,CONVERT(varchar(100), line.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), line.fplanEndDate, 23) planEndDate,line.fname name,resD.fname responseDepart  from tMonthPlanAdjustline line left join tproject p on p.foid=line.fproject LEFT JOIN TORGUNIT resD on resD.foid =line.fresponseDepart where line.ftasksingleOid='").append(escapeSql(m.get("taskSingleOid"))).append("' order by line.fcreatetime desc ").toString();
                List rps = getBfpDao().findBySQL(sql, true);
                String tableName = "月度计划";
                String oid = "";
                Map item = null;
                if (rps != null && rps.size() > 0) {
                    item = (Map) rps.get(0);
                } else {
                    tableName = "项目计划";
                    sql = new StringBuilder("select top(1) line.foid oid,line.FSTANDARD standard,p.fname project,CONVERT(varchar(100), line.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), line.fplanEndDate, 23) planEndDate,line.fname name,resD.fname responseDepart  from TPROJECTPLANLine line left join tproject p on p.foid=line.fproject LEFT JOIN TORGUNIT resD on resD.foid =line.fresponseDepart where ftasksingleOid='").append(escapeSql(m.get("taskSingleOid"))).append("' order by line.fcreatetime desc ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    if (rps == null || rps.size() == 0) {
                        // Rows with neither a monthly nor a project plan line are dropped from the
                        // list, but the page totals come from the count query, so they still
                        // include the dropped rows.
                        it.remove();
                        continue;
                    }
                    item = (Map) rps.get(0);
                }
                oid = (String) item.get("oid");
                m.put("planOid", oid);
                m.put("name", item.get("name"));
                m.put("planEndDate", item.get("planEndDate"));
                m.put("planBeginDate", item.get("planBeginDate"));
                m.put("standard", item.get("standard"));

                m.put("project", item.get("project"));
                m.put("responseDepart", item.get("responseDepart"));
                sql = new StringBuilder("SELECT count(*) count from (SELECT * from TMonthPlanAdjustLinePeopleRel UNION SELECT * from TMonthPlanAdjustLineCheckPersonRel) tb where fMonthPlanAdjustLineoid='").append(escapeSql(m.get("MonthPlanAdjustLineOid"))).append("' ")
                        .append("and fstaffoid='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                        .append("'").toString();
                // Project plan lines keep their people in different relation tables, so the
                // monthly query is replaced.
                if ("项目计划".equals(tableName)) {
                    sql = new StringBuilder("SELECT count(*) count from (SELECT * from TProjectPlanLinedutyPersonRel UNION SELECT * from TProjectPlanLineCheckPersonRel) tb where fProjectPlanLineoid='").append(escapeSql(m.get("MonthPlanAdjustLineOid"))).append("' ")
                            .append("and fstaffoid='")
                            .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                            .append("'").toString();
                }
                List ls = getBfpDao().findBySQL(sql, true);
                Map cm = (Map) ls.get(0);
                int count = Integer.valueOf(new StringBuilder().append(cm.get("count")).toString());
                // A count above zero means the current user is on the line's duty or check
                // relation, which selects the first tag.
                String tag = count > 0 ? "反馈" : "督办";
                m.put("oprTag", tag);

                // tableName decides which relation tables supply the responsible people, the check
                // people and the cooperating departments.
                if ("月度计划".equals(tableName)) {
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLinePeopleRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS responsePeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLineCheckPersonRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS checkPeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.FNAME NAME FROM TDeptAdjustPlanLineDeptRel P LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPARTMENTOID WHERE P.fAdjustPlanEditLineOid='").append(escapeSql(oid)).append("') TB SELECT @STR AS coorDepart ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
                } else {
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TProjectPlanLinedutyPersonRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS responsePeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TProjectPlanLineCheckPersonRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS checkPeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.FNAME NAME FROM TPROJECTPLANLine_DEPART P LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPART WHERE P.FProjectPlanLine='").append(escapeSql(oid)).append("') TB SELECT @STR AS coorDepart ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
                }
                // follow is true only for the text "1". A missing value turns into "null" and
                // gives false.
                m.put("follow", "1".equals(new StringBuilder().append(m.get("follow")).toString()));
                // A concatenation batch with no matching rows returns NULL, which is turned into
                // an empty string here.
                m.put("responsePeople", m.get("responsePeople") == null ? "" : m.get("responsePeople"));
                m.put("checkPeople", m.get("checkPeople") == null ? "" : m.get("checkPeople"));
                m.put("coorDepart", m.get("coorDepart") == null ? "" : m.get("coorDepart"));
                // The colour map is read from AppUI.json once and then cached in WebServiceContext
                // for later rows and calls. A planStatus with no entry, including a missing one,
                // falls back to black.
                Map planStatusColors = (Map) WebServiceContext.instance().get("planStatusColors");
                if (planStatusColors == null) {
                    Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
                    planStatusColors = (Map) uiConfig.get("planStatusColors");
                    WebServiceContext.instance().put("planStatusColors", planStatusColors);
                }
                String color = (String) planStatusColors.get(new StringBuilder().append(m.get("planStatus")).toString());
                m.put("planStatusColor", color == null ? "#000000" : color);

                sql = new StringBuilder("select count(*) count from TPROJECTPLANEXECUTEFEEDBACK feedback where feedback.ftasksingleoid='").append(escapeSql(m.get("taskSingleOid"))).append("'").toString();
                List res = getBfpDao().findBySQL(sql, true);
                m.put("feedbackNum", getProperty("count", res.get(0)));

                sql = new StringBuilder("SELECT count(*) count from TREVIEW comment LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=comment.fPROJECTFEEDBACKoid where feedback.ftasksingleoid='").append(escapeSql(m.get("taskSingleOid"))).append("' and comment.fstatus<>7 ").toString();
                res = getBfpDao().findBySQL(sql, true);
                m.put("commentNum", getProperty("count", res.get(0)));

                // Only the newest feedback with fstatus 3 is used. Without one the default text
                // stays.
                sql = new StringBuilder("select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='").append(escapeSql(getProperty("taskSingleOid", m))).append("' and fstatus=3  order by fcreatetime desc ").toString();
                List rs = getBfpDao().findBySQL(sql, true);
                String ss = "暂无进度信息";
                if (rs != null && rs.size() > 0) {
                    Map rsItem = (Map) rs.get(0);
                    ss = new StringBuilder().append(getProperty("scheduleStatus", rsItem)).toString();
                    if ("1".equals(ss)) {
                        // The cast expects the DAO to return date columns as Timestamp. Null dates
                        // turn into an empty string.
                        Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
                        String date = temp == null ? "" : (new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date(temp.getTime()));
                        m.put("realEndDate", date);
                        // With schedule 80 this gives the completed label, then "\t\t80%\t\t",
                        // then the actual end date.
                        ss = new StringBuilder("已完成\t\t").append(getProperty("schedule", rsItem)).append("%\t\t").append("实际完成:\t").append(date).toString();
                    } else if ("2".equals(ss)) {
                        Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
                        String date = temp == null ? "" : (new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date(temp.getTime()));
                        m.put("expecteEndDate", date);
                        ss = new StringBuilder("预计延期\t\t").append(getProperty("schedule", rsItem)).append("%\t\t").append("预计完成:\t").append(date).toString();
                    } else {
                        Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
                        String date = temp == null ? "" : (new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date(temp.getTime()));
                        m.put("expecteEndDate", date);
                        // The expected-completion part is left out entirely when there is no
                        // expected end date.
                        ss = new StringBuilder("正常进行\t\t").append(getProperty("schedule", rsItem)).append("%\t\t").append(StringUtils.isEmpty(date) ? "" : new StringBuilder("预计完成:\t").append(date).toString()).toString();
                    }
                }
                m.put("feedbackInfo", ss);

                String exd = (String) getProperty("expecteEndDate", m);
                String rsd = (String) getProperty("realEndDate", m);
                // Missing plan dates show as "null", because StringBuilder appends null objects
                // that way.
                String dateInfo = new StringBuilder("计划开始:\t").append(getProperty("planBeginDate", m)).append("\t\t计划完成:\t").append(getProperty("planEndDate", m)).toString();
                m.put("dateInfo", dateInfo);
            }
        } else if ("ProjectDailyPaper".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                // The stored full path is replaced by its relative form, and the file name is
                // copied to realName.
                m.put("path", FileUploadStatus.getRelativePath(new StringBuilder().append(m.get("path")).toString(), null));
                m.put("realName", m.get("fileName"));
            }
        } else if ("Attachment".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                m.put("path", FileUploadStatus.getRelativePath(new StringBuilder().append(m.get("path")).toString(), null));
                //更新path 为相对地址
                m.put("path", FileUploadStatus.getRelativePath(new StringBuilder().append(m.get("path")).toString(), null));
                m.put("realName", m.get("fileName"));
            }
        }
        // The count query reuses whichever FROM/WHERE text the chosen scheme left in from, so
        // every branch must put its full FROM and WHERE clauses in from and keep the select list
        // and ORDER BY out of it.
        Page page = getPage(new StringBuilder("select count(*) as count ").append(from).toString(), currentPage, pageSize);
        result.put("dataList", dataList);
        result.put("page", page);
        return result;
    }

    private static String escapeSql(Object value) {
        // Doubling single quotes keeps a value inside its quoted literal, so a'b becomes a''b. A
        // null value becomes the text "null", not SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Turns a comma-separated filter value into a quoted, escaped list for an IN clause. For
     * example, "1,2" gives '1','2'.
     */
    private static String sqlInList(String values) {
        // The -1 limit keeps trailing empty items, so "1,2," yields '1','2','' rather than
        // dropping the last item.
        String[] items = values.split(",", -1);
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                list.append(',');
            }
            list.append('\'').append(escapeSql(items[i])).append('\'');
        }
        return list.toString();
    }

}
