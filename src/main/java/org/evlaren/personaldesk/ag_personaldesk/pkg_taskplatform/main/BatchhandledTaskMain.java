/*
 * Builds a paged report of workflow mails in status 1 whose current node belongs to one chosen
 * business activity and that the current user may handle, either directly or through an authorized
 * role. getConditionList and getTableTitle describe the search form and the grid columns to the
 * ReportJqMain base. queryDataList turns the submitted conditions into SQL and runs a count query
 * and then a paged query. It then adds computed columns to each row: elapsed time, standard time,
 * an overdue flag and colours, and the window size and activity used to open the record.
 * changeCompany stores the chosen company oid in the activity context under "currentCompanyCond",
 * and initComboboxDatas reads that key when it fills the project combobox.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import com.fennorex.ris.core.vo.IPDataVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class BatchhandledTaskMain extends ReportJqMain {

    // Returns a fixed 100 rows per page; no request parameter changes it here.
    public int getPageSize() {
        return 100;
    }

    @Override
    public String getExecActionResult(MAction action) {
        // The action code "batchAudit" maps to a result of the same name, and every other action
        // falls through to the base class mapping.
        String oid = action.getCode();
        if ("batchAudit".equals(oid))
            return "batchAudit";
        else
            return super.getExecActionResult(action);
    }

    // Stores the oid of the submitted company as "currentCompanyCond", or an empty string when the
    // parameter is empty, there is no initialData, or no CompanyVO in it matches. It answers
    // returnValue true in every case.
    public void changeCompany() throws BfpException {
        this.setUiEvent(true);
        String companyoid = this.getParameter("company");
        String currentCompanyCond = "";
        if (!StringUtils.isEmpty(companyoid)) {
            // initialData is read as a Map whose "company" entry is a list. Entries that are not
            // CompanyVO are skipped by findCompanyByOid.
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata.get("company");
                CompanyVO company = findCompanyByOid(list, companyoid);
                if (company != null) {
                    this.setCompany(company);
                    currentCompanyCond = company.getOid();
                }
            }
        }
        // The key is written even when empty, so picking no company clears a condition left by an
        // earlier call.
        getBfpActivityContext().put("currentCompanyCond", currentCompanyCond);
        addInitData("returnValue", true);
    }

    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
        // Only the project combobox is changed. With no company condition in the context, the
        // query scheme is flagged acrossBusiness before the base class loads the options. Every
        // other property goes straight to the base class.
        if ("project".equals(property)) {
            String currentCompanyCond = (String) getBfpActivityContext().get("currentCompanyCond");
            if (StringUtils.isEmpty(currentCompanyCond))
                mQueryScheme.setValue("acrossBusiness", true);
        }
        return super.initComboboxDatas(property, mQueryScheme);
    }

    // Builds eleven conditions in display order. Their property names are the keys that
    // queryDataList reads back through toParameterMap, so renaming one here means renaming it
    // there too.
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("activity");
        condition.setLabel("业务类型");
        StringBuffer sel = new StringBuffer();
        // The activity picker is written as raw HTML. The select has no empty option, so when no
        // option is marked selected, the browser shows the first activity.
        sel.append("<select name='activity' class='sel' style='width:120px;' search='true'>");
        List all = getAllActivityInProcess();
        String nodeName = null;
        if (all != null) {
            String mailOid = this.getParameter("mailOid");
            String def = null;
            // When the page is opened for a particular mail, the activity of that mail's current
            // node becomes the preselected option.
            if (mailOid != null) {
                // 取该消息当前节点所属的业务，作为默认选中项
                String sql = "select p.FACTIVITY from twfbizmail m left join" + " twfprocessor p on p.foid=m.fcurnode where m.foid='" + escapeSql(mailOid) + "'";
                try {
                    // With a single SQL argument, findBySQL yields rows as lists, so the activity
                    // oid is the first column of the first row. A service failure is swallowed and
                    // the dropdown is rendered without a preselection.
                    List rs = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
                    if (rs != null)
                        def = (String) ((List) rs.get(0)).get(0);
                } catch (BfpException e) {
                }
            }
            Iterator it = all.iterator();
            while (it.hasNext()) {
                Map row = (Map) it.next();
                // Each option carries its node name as an attribute. Rows are maps with the keys
                // oid, name and nodeName, as aliased in getAllActivityInProcess.
                sel.append("<option nodeName='").append(row.get("nodeName")).append("' ");
                // The matching option is marked selected, and its node name is kept as the default
                // value of the read-only destNodeName condition that follows.
                if (def != null && def.equals(row.get("oid"))) {
                    sel.append("selected value='");
                    nodeName = (String) row.get("nodeName");
                } else
                    sel.append("value='");
                sel.append(row.get("oid")).append("'>").append(row.get("name")).append("</option>");
            }
        }
        sel.append("</select>");
        condition.setComp(sel.toString());
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("destNodeName");
        condition.setLabel("业务工作");
        condition.setDataType((short) 2);
        condition.setReadOnly(true);
        condition.setDefalutValue(nodeName);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        // The company picker displays the name and submits the oid, which queryDataList compares
        // with vo.fcompanyOid.
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        // The project picker submits the code property. queryDataList applies it only to classes
        // whose VO extends IPDataVO.
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("dept");
        condition.setLabel("经办部门");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("DepartmentQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // The format string is passed to the picker as is, in the same way as the staff picker
        // below.
        condition.setFormat("{OrgPrompt:true,hasCompany:false}");
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("gestor");
        condition.setLabel("经办人");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("StaffQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setFormat("{OrgPrompt:true,type:0,advanced:true,hasCompany:false}");
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("voucherDate_GTE");
        condition.setLabel("经办日期>=");
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("voucherDate_LTE");
        condition.setLabel("经办日期<=");
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("receiveTime_GTE");
        condition.setLabel("接收时间>=");
        condition.setDataType((short) 6);
        // The receive-time range and the subject are flagged as advanced conditions.
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setProperty("receiveTime_LTE");
        condition.setLabel("接收时间<=");
        condition.setDataType((short) 6);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setLabelWidth(70);
        condition.setWidth(360);
        condition.setProperty("subject");
        condition.setLabel("主题");
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        return conditionList;
    }

    // The first six titles are hidden columns. They carry oid, srcOid, window size and activity
    // code and name, which queryDataList sets on each row. Every name here must match an SQL alias
    // or a key added in queryDataList. queryDataList also calls this method to colour each listed
    // column of an overdue row, so a new title gets that colour too.
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> titleList = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("srcOid");
        tt.setName("srcOid");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("width");
        tt.setName("width");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("height");
        tt.setName("height");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("activitycode");
        tt.setName("activitycode");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("activityname");
        tt.setName("activityname");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("statusStr");
        tt.setDisplay("状态");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("destNodeName");
        tt.setDisplay("业务工作");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("startMan");
        tt.setDisplay("发起人");
        tt.setWidth(60);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("startTime");
        tt.setDisplay("发起时间");
        tt.setWidth(120);
        tt.setFormat("yyyy-MM-dd HH:mm");
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("subject");
        tt.setDisplay("主题");
        tt.setWidth(240);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("addresser");
        tt.setDisplay("上一节点");
        tt.setWidth(60);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("receiveTime");
        tt.setDisplay("审批人接收时间");
        tt.setFormat("yyyy-MM-dd HH:mm");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("standardTime");
        tt.setDisplay("标准用时");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("handleTime");
        tt.setDisplay("已耗时");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("transmitMan");
        tt.setDisplay("委托人");
        tt.setWidth(60);
        titleList.add(tt);
        tt = new ReportQueryTitle();
        tt.setName("transmitTime");
        tt.setDisplay("委托时间");
        tt.setWidth(130);
        tt.setFormat("yyyy-MM-dd HH:mm");
        titleList.add(tt);
        return titleList;
    }

    /**
     * 查询当前用户正在处理的流程
     */
    public List getAllActivityInProcess() {
        // Lists the distinct activities, with their node names, of status-1 mails that have a
        // participator who is either the user or a role authorized to the user. TWFNODE is joined
        // on the same FOID as the processor.
        List rs = null;
        String sql = "select distinct ma.FOID oid,ma.FNAME name,n.FNAME nodeName from TWFBIZMAIL mail inner join TWFMAILPARTICIPATOR mp on " + "mp.FWFBIZMAIL=mail.FOID inner join TWFPROCESSOR p on p.FOID=mail.FCURNODE inner join" + " TWFNODE n on n.FOID=p.FOID inner join TMACTIVITY ma  " + "on p.FACTIVITY=ma.FOID where mail.FSTATUS=1 and "
                + "(mp.ENTITYOID in(" + " select prr.FROLEOID from TPERMISSIONAUTHORIZEROLEREL prr left join " + "TPERMISSIONAUTHORIZE pr on pr.FOID=prr.FPERMISSIONAUTHORIZEOID where pr.ENTITYOID='" + getUser().getOid() + "' " + ") or mp.ENTITYOID='" + getUser().getOid() + "' ";
        String mailOid = this.getParameter("mailOid");
        // A given mail oid is added as a third alternative inside the participator parenthesis, so
        // that mail's activity is listed even when the user does not participate in it.
        if (!StringUtils.isEmpty(mailOid)) {
            sql += " or mail.FOID='" + escapeSql(mailOid) + "' ";
        }
        // Closes the parenthesis opened before the participator test; it is needed whether or not
        // the mail clause was added.
        sql += ")";
        try {
            // The paged form of findBySQL takes, in order, the SQL, the ordering, the page size
            // and the page number. Integer.MAX_VALUE rows on page 1 returns every row in one page,
            // ordered by oid.
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(sql, String.class));
            paramList.add(new ServiceParam("oid", String.class));
            paramList.add(new ServiceParam(Integer.valueOf(Integer.MAX_VALUE), int.class));
            paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
            rs = (List) this.InvokeCtrlService("findBySQL", paramList);
        } catch (BfpException e) {
            // On failure the stack trace is printed and null is returned, which getConditionList
            // renders as an empty select.
            e.printStackTrace();
        }
        return rs;
    }

    public MActivity getMActivityByOid(String oid) throws BfpException {
        // An empty oid returns null without a service call. queryDataList treats that null as "no
        // activity chosen".
        if (StringUtils.isEmpty(oid))
            return null;
        List paramList = new ArrayList();
        paramList.add(new ServiceParam("MActivity", String.class));
        paramList.add(new ServiceParam(oid, String.class));
        return (MActivity) this.InvokeCtrlService("findByPrimaryKey", paramList);
    }

    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        // Condition values are keyed by the property names set in getConditionList.
        Map<String, String> conds = toParameterMap(queryDataList);
        MActivity ma = this.getMActivityByOid(conds.get("activity"));
        // Without an activity, the method returns before any counting, so the pager keeps its
        // previous totals.
        if (ma == null)
            return null;
        MClass mc = ma.getMClass();
        // The record table name is "T" plus the class code; for example, the code "Expense" gives
        // "TExpense".
        String tname = "T" + mc.getCode();
        boolean isVoucher = true;// 是否为凭证档案
        boolean isPData = false;
        try {
            // The VO class name is built from the package, ".vo.", the code and "VO"; for example,
            // package "a.b" and code "Expense" give "a.b.vo.ExpenseVO". If the class is missing,
            // the defaults stand: the class is treated as a voucher and not as PData.
            Class c = Class.forName(new StringBuilder().append(mc.getPackageName()).append(".vo.").append(mc.getCode()).append("VO").toString());
            if (!ClassUtils.isExtends(c, IVoucherVO.class))
                isVoucher = false;
            if (ClassUtils.isExtends(c, IPDataVO.class))
                isPData = true;
        } catch (ClassNotFoundException e) {
        }
        // The status label is a constant. startTime is the earliest flow record for the same
        // source. transmitMan and transmitTime come from the newest forwarding record, using "top
        // 1" with a descending creation time.
        String select = "select mail.foid oid,'审批中' statusStr,n.fname destNodeName,gestor.tname startMan, " + "(select min(fcreatetime) from twfmailflowrec where fsrcoid=mail.fsrcoid) startTime,mail.fsubject subject,mail.faddresser addresser,mail.freceiveTime receiveTime," + "p.fmaxworktime maxworktime,p.ftimeunit timeunit,mail.fsrcoid srcOid,mail.fmclass mClass" + ",(select top 1 u.fname transmitMan from TWFBIZMAILTRANSMITREC rec left join " + "tuser u on rec.fcreator=u.foid" + " where rec.FBIZMAIL=mail.foid order by rec.fcreateTime desc) transmitMan,(select top 1 rec.fcreateTime from "
                + "TWFBIZMAILTRANSMITREC rec left join tuser u on rec.fcreator=u.foid where rec.FBIZMAIL=mail.foid order by rec.fcreateTime desc) transmitTime ";
        // The record table is left-joined on the mail's source oid, so its columns are null for
        // mails without a matching record.
        String from = "from TWFBIZMAIL mail left join TWFPROCESSOR p on p.FOID=mail.FCURNODE left join TWFNODE n on n.FOID=p.FOID left join TMACTIVITY ma on ma.FOID=p.FACTIVITY left join " + tname + " vo on vo.foid=mail.fsrcoid ";
        from += "left join tsignparticipator sign on sign.fWfBizMail=mail.foid ";
        // Voucher classes take the date and the handler from the record itself. Other classes use
        // the creation day at midnight, keeping the yyyy-mm-dd part of style 120, and reach the
        // handler through the creator's staff entry.
        if (isVoucher) {
            select += ",vo.fvoucherDate voucherDate ";
            from += "left join tsyscorestaff gestor on gestor.toid=vo.fgestor ";
        } else {
            select += ",cast(convert(char(10),vo.fCreateTime,120)+' 00:00:00.000' as DateTime) voucherDate ";
            from += "left join tuser u on u.foid=vo.fcreator left join tsyscorestaff gestor on gestor.toid=u.fstaff ";
        }
        // Rows are limited to status-1 mails whose current node belongs to the chosen activity and
        // that have at least one participator who is the user or one of the user's authorized
        // roles.
        String where = "where mail.FSTATUS=1 and p.factivity='" + ma.getOid() + "' ";
        where += " and (select count(*) from TWFMAILPARTICIPATOR mp where mp.FWFBIZMAIL=mail.foid and (mp.ENTITYOID in(" + "select prr.FROLEOID from TPERMISSIONAUTHORIZEROLEREL prr left join TPERMISSIONAUTHORIZE pr on pr.FOID=prr.FPERMISSIONAUTHORIZEOID where pr.ENTITYOID='"
                + getUser().getOid() + "'" + ") or mp.ENTITYOID='" + getUser().getOid() + "')" + ")>0 ";
        if (!StringUtils.isEmpty(conds.get("company"))) {
            where += " and vo.fcompanyOid='" + escapeSql(conds.get("company")) + "' ";
        }
        // The project filter is applied only when the VO extends IPDataVO; otherwise a chosen
        // project is ignored.
        if (isPData) {
            if (!StringUtils.isEmpty(conds.get("project"))) {
                where += " and vo.fproject='" + escapeSql(conds.get("project")) + "' ";
            }
        }
        if (!StringUtils.isEmpty(conds.get("dept"))) {
            where += " and gestor.tdepartmentoid='" + escapeSql(conds.get("dept")) + "' ";
        }
        if (!StringUtils.isEmpty(conds.get("gestor"))) {
            where += " and gestor.toid='" + escapeSql(conds.get("gestor")) + "' ";
        }
        // Each date bound is compared with the same expression that is selected as voucherDate, so
        // in both branches the filter matches the value shown.
        if (!StringUtils.isEmpty(conds.get("voucherDate_GTE"))) {
            if (isVoucher)
                where += " and vo.fvoucherDate>='" + escapeSql(conds.get("voucherDate_GTE")) + "' ";
            else
                where += " and cast(convert(char(10),vo.fCreateTime,120)+' 00:00:00.000' as DateTime)>='" + escapeSql(conds.get("voucherDate_GTE")) + "' ";
        }
        if (!StringUtils.isEmpty(conds.get("voucherDate_LTE"))) {
            if (isVoucher)
                where += " and vo.fvoucherDate<='" + escapeSql(conds.get("voucherDate_LTE")) + "' ";
            else
                where += " and cast(convert(char(10),vo.fCreateTime,120)+' 00:00:00.000' as DateTime)<='" + escapeSql(conds.get("voucherDate_LTE")) + "' ";
        }
        // The subject is matched with LIKE and surrounding wildcards. escapeSql only doubles
        // quotes, so a % or _ typed by the user still acts as a wildcard.
        if (!StringUtils.isEmpty(conds.get("subject"))) {
            where += " and mail.fsubject like '%" + escapeSql(conds.get("subject")) + "%' ";
        }
        if (!StringUtils.isEmpty(conds.get("receiveTime_GTE"))) {
            where += " and mail.freceiveTime>='" + escapeSql(conds.get("receiveTime_GTE")) + "' ";
        }
        if (!StringUtils.isEmpty(conds.get("receiveTime_LTE"))) {
            where += " and mail.freceiveTime<='" + escapeSql(conds.get("receiveTime_LTE")) + "' ";
        }
        String selectcount = "select count(mail.foid) ";
        // The count query shares the FROM and WHERE clauses of the data query. A null result
        // leaves the count at 0.
        List l = (List) this.InvokeCtrlService("findBySQL", selectcount + from + where, String.class);
        int count = 0;
        if (l != null) {
            count = NumberUtils.getInt(((List) l.get(0)).get(0));
        }
        // The pager is updated before the zero check, so an empty result still resets the paging
        // controls. The method then returns null rather than an empty list.
        Page page = this.getPager();
        page.setTotalNumber(count);
        page.autoCalculate();
        if (count <= 0)
            return null;
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select + from + where, String.class));
        // The query is sorted by newest receive time, using the pager's size and current page.
        paramList.add(new ServiceParam("receiveTime desc", String.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
        List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
        new HashMap<String, MUI>();
        if (rs != null) {
            Iterator<Map> it = rs.iterator();
            while (it.hasNext()) {
                Map row = it.next();
                Date receiveTime = (Date) row.get("receiveTime");
                long curtime = System.currentTimeMillis();
                // handleTime is the time elapsed since the approver received the mail, formatted
                // by DateTime.getDiffString.
                row.put("handleTime", DateTime.getDiffString((curtime - receiveTime.getTime())));
                String standardTime = "";
                long standardTimeMillis = 0;
                int maxworktime = NumberUtils.getInt(row.get("maxworktime"));
                int timeunit = NumberUtils.getInt(row.get("timeunit"));
                // Unit 2 means days and unit 1 means hours; for example, 3 days gives "3天" and
                // 259,200,000 ms, and 3 hours gives 10,800,000 ms. The cast to long comes before
                // the multiplication, because 30 days, at 2,592,000,000 ms, exceeds the int range.
                // Any other unit leaves an empty label and 0, and such a row is never marked
                // overdue.
                if (timeunit == 2) {
                    standardTime = new StringBuilder().append(maxworktime).append("天").toString();
                    standardTimeMillis = (long) maxworktime * 24 * 60 * 60 * 1000;
                } else if (timeunit == 1) {
                    standardTime = new StringBuilder().append(maxworktime).append("小时").toString();
                    standardTimeMillis = (long) maxworktime * 60 * 60 * 1000;
                }
                row.put("standardTime", standardTime);
                row.put("standardTimeMillis", standardTimeMillis);
                if (standardTimeMillis > 0) {
                    if ((curtime - receiveTime.getTime()) > standardTimeMillis) {
                        // An overdue row gets overTime 1 plus one key per column title, named
                        // after the column with "Color" appended (such as "subjectColor"), all set
                        // to the same colour value.
                        row.put("overTime", 1);
                        List taskTableTitle = this.getTableTitle();
                        for (int j = 0; taskTableTitle != null && j < taskTableTitle.size(); j++) {
                            TableTitle tt = (TableTitle) taskTableTitle.get(j);
                            row.put(new StringBuilder().append(tt.getName()).append("Color").toString(), "#FF9900");
                        }
                    }
                }
                // The activity used to open the row is resolved from the mail's class code through
                // getMntMActivity.
                MActivity mntactivity = getMntMActivity((String) row.get("mClass"));
                if (mntactivity != null) {
                    MUI mui = null;
                    // Picks the first MUI of this page's main UI whose class oid equals that of
                    // the queried activity's class mc. All rows share that activity, so each row
                    // gets the same MUI.
                    List muiList = getMActivity().getMUIMain().getMUIList();
                    for (int i = 0; muiList != null && i < muiList.size(); i++) {
                        if (((MUI) muiList.get(i)).getMClass() != null && ((MUI) muiList.get(i)).getMClass().getOid().equals(mc.getOid())) {
                            mui = ((MUI) muiList.get(i));
                            break;
                        }
                    }

                    // When there is no MUI, or it has a zero size, the window defaults to 1024
                    // wide by 768 high; each dimension falls back separately.
                    int height = (mui == null || mui.getHeight() == 0) ? 768 : (int) mui.getHeight(), width = (mui == null || mui.getWidth() == 0) ? 1024 : (int) mui.getWidth();
                    row.put("height", height);
                    row.put("width", width);
                    row.put("activitycode", mntactivity.getCode());
                    // The display name is the class name when the activity has a class, and the
                    // activity's own name otherwise.
                    row.put("activityname", mntactivity.getMClass() == null ? mntactivity.getName() : mntactivity.getMClass().getName());
                }
            }
            return rs;
        }
        return rs;
    }

    public MActivity getMntMActivity(String mClassCode) throws BfpException {
        // The activity context is checked first under "MntMActivity_" plus the class code.
        MActivity activity = (MActivity) this.getBfpActivityContext().get("MntMActivity_" + mClassCode);
        if (activity == null) {
            List paramList = new ArrayList();
            // The service receives the login number and the class code, plus a default activity
            // code when the "default" properties define "defaultActivityCode_" with the class code
            // appended. A failure while reading the configuration is ignored, and the call then
            // goes out with two arguments.
            paramList.add(new ServiceParam(getLoginNo(), String.class));
            paramList.add(new ServiceParam(mClassCode, String.class));
            try {
                String defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_" + mClassCode);
                if (!StringUtils.isEmpty(defaultActivityCode)) {
                    paramList.add(new ServiceParam(defaultActivityCode, String.class));
                }
            } catch (Exception e) {
            }
            activity = (MActivity) this.getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
            // The looked-up activity is stored in the context under "wfAuditMClass".
            this.getBfpActivityContext().put("wfAuditMClass", activity);
        }
        return activity;
    }

    public void beforeBatchAudit() throws BfpException {
        // Marks the request as a UI event and answers returnValue true, the same reply shape that
        // changeCompany uses.
        this.setUiEvent(true);
        this.addInitData("returnValue", true);
    }

    public void batchAudit() throws BfpException {
    }

    private static CompanyVO findCompanyByOid(List list, String oid) {
        // Does a linear scan that returns the first CompanyVO whose oid equals the given one. A
        // null list or no match gives null. oid must not be null; changeCompany checks it is not
        // empty before calling.
        if (list == null)
            return null;
        for (Object item : list) {
            if (item instanceof CompanyVO && oid.equals(((CompanyVO) item).getOid()))
                return (CompanyVO) item;
        }
        return null;
    }

    // 转义单引号，防止拼接到 SQL 字符串中的值破坏语句
    private static String escapeSql(String value) {
        // For example, O'Brien becomes O''Brien; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
