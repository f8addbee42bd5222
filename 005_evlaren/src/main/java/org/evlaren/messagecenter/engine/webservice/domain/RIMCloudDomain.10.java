package org.evlaren.messagecenter.engine.webservice.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.push.PushMessageVO;
import org.evlaren.web.utils.Page;

public class RIMCloudDomain extends WSBaseDomain {
	
    /**
     * Every schemeCode other than FeedBackRemark skips all work and still returns success; the
     * preset failure message is overwritten on every path.
     */
    public Map saveBySQL(String schemeCode, Map conds) throws BfpException{
        Map result = new HashMap();
        result.put("success", false);
        result.put("msg", "编码存在问题,请检查数据编码!");
        try {
            if ("FeedBackRemark".equals(schemeCode)) {//反馈点评
                // A missing oprStatus counts as 1, so only an explicit 3 deletes. A non-Integer
                // value throws here and is reported as 操作失败.
                int oprStatus = conds.get("oprStatus") == null ? 1 : (Integer)conds.get("oprStatus");
                if (oprStatus == 3) {//删除
                    String oid = (String)conds.get("oid");
                    // Single quotes are doubled to keep the value inside the SQL literal. A
                    // missing oid becomes the text "null" through String.valueOf.
                    String sql = new StringBuilder("DELETE from TREVIEW where foid='").append(String.valueOf(oid).replace("'", "''")).append("'").toString();
                    getBfpDao().executeBySQL(sql, null);
                } else {
                    String remark = (String)conds.get("commentRemark");//点评内容
                    String feedBackOid = (String)conds.get("feedBackOid");//反馈oid
                    if (StringUtils.isEmpty(remark) || StringUtils.isEmpty(feedBackOid)) {
                        result.put("success", false);
                        result.put("msg", "点评说明不能为空或者反馈单oid不能为空!");
                        return result;
                    }
                    // Only the escaped copy goes into SQL text; the raw feedBackOid is what is
                    // stored on the review.
                    String safeFeedBackOid = feedBackOid.replace("'", "''");
                    // The review class is loaded by name, so a missing class fails at run time and
                    // lands in the catch below.
                    BfpValueObject review = (BfpValueObject) Class.forName("org.evlaren.schedulemanagement.schedulemanagement.vo.ReviewVO")
                        .newInstance();
                    review.setOprStatus((short)1);
                    review.setOid(
                        ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    Ognl.setValue("commentPeople", review, getUser().getStaff());//点评人
                    Ognl.setValue("commentDate", review, new Timestamp(System.currentTimeMillis()));//点评时间
                    Ognl.setValue("commentRemark", review, remark);//点评意见
                    Ognl.setValue("projectFeedBackOid", review, feedBackOid);//反馈单oid
                    review.setMClassCode("Review");
                    getBfpDao().insert(review);//保存
                    //@人员信息推送
                    List<Map> atPeople = (List<Map>)conds.get("atPerson");//@人员oid
                    List<String>  alias = new ArrayList<String>();
                    // The recipients are pushable staff with a push id who are linked, through
                    // either relation table, to the adjust line of this feedback. UNION drops
                    // duplicate relation rows.
                    String sql = new StringBuilder()
                        .append("SELECT stf.fpush_id as oid from  TSYSCORESTAFF stf  where stf.toid in (SELECT fstaffoid from (SELECT * FROM TMonthPlanAdjustLineCheckPersonRel UNION SELECT * from TMonthPlanAdjustLinePeopleRel) tb ")
                        .append("where tb.fMonthPlanAdjustLineOid in(select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where fOid='")
                        .append(safeFeedBackOid).append("')) ")
                        .append("and stf.FPUSHABLE=1 and stf.fpush_id is not null").toString();
                    List ls = getBfpDao().findBySQL(sql, true);
                    if (ls != null && ls.size() > 0) {
                        Iterator it = ls.iterator();
                        while (it.hasNext()) {
                            Map m = (Map)it.next();
                            // The column is aliased as oid, and the SQL filter keeps fpush_id
                            // non-null, so toString has a value.
                            alias.add(m.get("oid").toString());
                        }
                    }
                    if (atPeople != null) {
                        // Each @-mentioned staff adds at most one push id, and only if it is not
                        // already listed. The list therefore stays free of duplicates.
                        for (Map m :  atPeople) {
                            sql = new StringBuilder()
                                .append("SELECT stf.fpush_id as oid from  TSYSCORESTAFF stf  where stf.toid ='")
                                .append(String.valueOf(m.get("oid")).replace("'", "''")).append("' ")
                                .append("and stf.FPUSHABLE=1 and stf.fpush_id is not null").toString();
                            ls = getBfpDao().findBySQL(sql, true);
                            if (ls != null && ls.size() > 0) {
                                m = (Map)ls.get(0);
                                String id = m.get("oid").toString();
                                if (!alias.contains(id))
                                    alias.add(id);
                            }
                        }
                    }
                    //查询反馈单对应的车间月度计划行或项目计划任务书
                    sql = new StringBuilder()
                        .append("SELECT top 1 foid oid from ((SELECT foid from TMonthPlanAdjustLine where ftasksingleoid=")
                        .append("(SELECT top 1 ftasksingleoid from TPROJECTPLANEXECUTEFEEDBACK where foid='")
                        .append(safeFeedBackOid).append("')) ")
                        .append("union ")
                        .append("(SELECT foid from TPROJECTPLANTASKBOOK where ftasksingleoid=")
                        .append("(SELECT top 1 ftasksingleoid from TPROJECTPLANEXECUTEFEEDBACK where foid='")
                        .append(safeFeedBackOid).append("'))").append(")tb").toString();
                    ls = getBfpDao().findBySQL(sql, true);
                    String pushOid = "";
                    if (ls != null && ls.size() > 0) {
                        Map m = (Map)ls.get(0);
                        pushOid = (String)m.get("oid");
                    }
                    
                    //点评消息推送
                    PushMessageApi.pushMessage(new PushMessageVO(
                        new StringBuilder("反馈点评-").append((getUser().getStaff() == null) ? getUser().getName() : getUser().getStaff().getName()).toString(),
                        remark, pushOid, "FeedBack", alias));
                }
            }
            result.put("success", true);
            result.put("msg", "操作成功!");
        } catch (Exception ex) {
            // Every exception ends here and becomes a failure result; nothing is rethrown to the
            // caller.
            ex.printStackTrace();
            result.put("success", false);
            result.put("msg", "操作失败!");
        }
        return result;
    }
    
    public List findGroupListByCond(String schemeCode, Map conds) throws BfpException{
        List result = new ArrayList();
        //根据月度计划的分类，对所有计划进行分组。
        if ("MonthPlanAdjustLineQuery".equals(schemeCode)) {
            conds.put("onlyCount", "true");
            String sql = "SELECT foid oid,fname name from TSPECIALIZEDPLANTYPE where fstatus=3 ";
            result = getBfpDao().findBySQL(sql, true);
            Iterator<Map> it = result.iterator();
            while (it.hasNext()) {
                Map item = it.next();
                // follow is removed so that the total count does not inherit the previous group's
                // follow=1.
                conds.remove("follow");
                conds.put("taskType", item.get("oid"));//大类型进行查询
                //根据分类，进行子项对应的任务进行查询。
                int count = ((Page)findMonthPlanList(1,1, conds).get("page")).getTotalNumber();
                if (count == 0) {
                    // Groups with no tasks are dropped through the iterator, and their follow
                    // count is never queried.
                    it.remove();
                    continue;
                }
                item.put("taskNum", count);
                //查询跟踪的任务的数量
                conds.put("follow", "1");
                count = ((Page)findMonthPlanList(1,1, conds).get("page")).getTotalNumber();
                item.put("followNum", count);
            }
            return result;
        } else if ("ProjectPlanLineQuery".equals(schemeCode)) {
        	//根据项目进行分组，统计项目计划的任务数量。
            String comOid = (String)conds.get("company");//项目对应的单位
            conds.put("planQueryType", "1");
            String sql = null;
            List ls = null;
            String projects = (String)conds.get("project");//oids
            String planMode = (String)conds.get("planMode");
            conds.put("onlyCount", "true");
            if (StringUtils.isEmpty(planMode)) {
                conds.put("planMode", "default");
            }
            List<String> proOids = new ArrayList<String>();
            if (StringUtils.isEmpty(projects)) {//项目为空
               // The empty oid stands for the "other (no project)" group and is always queried
               // first.
               proOids.add("");//默认为其它。
               //其它---项目为空的情况
               //若项目为空，则查询人员有权限的、属于该单位的所有项目
               List<BfpValueObject> pros = getPermissionDomain().getProjectAuthorizeByStaff(getUser().getStaff());
               for (BfpValueObject p : pros) {
                   // On this path company must be present, or equals throws.
                   if (comOid.equals(p.getCompany().getOid())) {
                       proOids.add(p.getOid());
                   }
               }
            } else {
                // For example, "a,,b" gives a, "", b, so the empty middle entry becomes another
                // "other" group. Trailing empty entries are dropped by split.
                Collections.addAll(proOids, projects.split(","));
            }
            for (String oid : proOids) {
                Map m = new HashMap();
                if (StringUtils.isEmpty(oid)) {
                    m.put("oid", "");
                    m.put("name", "其他(项目为空)");
                } else {
                    sql = new StringBuilder("select foid as oid,fname as name from tproject where foid='").append(oid.replace("'", "''")).append("'")
                        .toString();
                    ls = getBfpDao().findBySQL(sql, true);
                    if (ls != null && ls.size() > 0) {
                        // When the project is not found, m stays empty, so project is put as null
                        // for the count.
                        m = (Map)ls.get(0);
                    }
                }
                conds.remove("follow");
                conds.put("project", m.get("oid"));//项目oid
                int count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                if (count > 0) {
                    //只添加有任务的到结果中
                    m.put("taskNum", count);
                    //查询跟踪的任务的数量
                    conds.put("follow", "1");
                    count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                    m.put("followNum", count);
                    result.add(m);
                }
            }
            return result;
        } else if ("MeetingPlanLineQuery".equals(schemeCode)) {
            //会议计划
            String comOid = (String)conds.get("company");
            String planMode = (String)conds.get("planMode");
            if (StringUtils.isEmpty(planMode)) {
                conds.put("planMode", "default");
            }
            conds.put("onlyCount", "true");//只进行数量查询
            // Meeting plans come newest first, and that order carries into the result.
            String sql = "SELECT foid oid,fname name from TPROJECTPLAN where fstatus=3 and fplanType=3 order by fcreatetime desc ";
            result = getBfpDao().findBySQL(sql, true);
            Iterator<Map> it = result.iterator();
            while (it.hasNext()) {
                Map item = it.next();
                conds.remove("follow");
                conds.put("parent", item.get("oid"));
                int count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                if (count == 0) {
                    it.remove();
                    continue;
                }
                item.put("taskNum", count);
                //查询跟踪的任务的数量
                conds.put("follow", "1");
                count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                item.put("followNum", count);
            }
            return result;
        }
        // An unrecognised schemeCode returns an empty list.
        return result;
    }
}
