package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Domain logic for month plan adjustment vouchers. It covers project lookups during generation,
 * the latest expected end date per task, scheduled generation of department plans, and the checks
 * run before cancelling.
 */
public class MonthPlanAdjustDomain extends HdVoucherDomain implements
		IMonthPlanAdjustDomain {
	
    
    /**
     * 月度计划生成时,获得计划所关联的项目信息
     */
    @SuppressWarnings("rawtypes")

    public Map findProjectGenerateList(Map map_p) throws BfpException{
        // Maps each line's task key to its project oid. A subtask is replaced by its superior,
        // looked up in the same map by its superior task value, so the map keys must be those
        // values. Several subtasks of one superior collapse into one entry. A subtask whose
        // superior is absent is dropped.
        Map mline_projects = new HashMap();
        Iterator it = map_p.values().iterator();
        MonthPlanAdjustLineVO line;
        while(it.hasNext()){
            line = (MonthPlanAdjustLineVO)it.next();
            if(line != null && line.getProject()!=null){
                if(line.isSubtask()){
                    line = (MonthPlanAdjustLineVO)map_p.get(line.getSuperiorTask());
                }
                if(line != null){
                    mline_projects.put(line.getTaskSingleOid(), line.getProject().getOid());
                }
            }
        }
        return mline_projects;
    }
    
    /**
     * 按任务主键取最新的预计结束时间
     * 返回值中每个任务对应一个集合: 第一个值是结束时间来源(1:执行反馈, 2:项目实际计划), 第二个值是对应的结束时间
     */
    @SuppressWarnings("rawtypes")
    public Map findProjectRealplanlinesbyProejct(Map map_p) throws BfpException {
        // For each task key in the input, returns a two-element list of source and end date.
        // Source 1 is the latest effective execution feedback and source 2 is today's real plan.
        // The date is returned as java.sql.Date.
        Map map = new HashMap();
        String projectoid_="";

        Iterator it = map_p.keySet().iterator();
        while(it.hasNext()){
            String taskSingleOid= (String) it.next();
            MonthPlanAdjustLineVO mline =(MonthPlanAdjustLineVO) map_p.get(taskSingleOid);
            String projectOid = mline==null?"":mline.getProject() == null?"":mline.getProject().getOid();
            short PlanTypemasterPlan=mline==null?0:mline.getPlanClassify();
            Timestamp Feedback_expecteEndDate=null;
            Timestamp endFeedbackDate=null;
            // Only the newest feedback in status 3 for the task is read, newest by creation time.
            // "top 1" is SQL Server syntax.
            List rs =getBfpDao().findBySQL("select top 1 fexpecteEndDate,fCreateTime from tProjectPlanExecuteFeedBack  where fstatus=3 and ftasksingleoid=?  order by fCreateTime desc",new Object[]{taskSingleOid});
            if (rs !=null && !rs.isEmpty())
            {
                List ls = (List)rs.get(0);
                if(ls.get(0)!=null)Feedback_expecteEndDate = ls.get(0)==null?null:(Timestamp)ls.get(0);
                if(ls.get(1)!=null)endFeedbackDate = ls.get(1)==null?null:(Timestamp)ls.get(1);
            }
            
            //查询项目主计划的最新版的计划结束时间
            Timestamp PROJECTREALPLAN_expecteEndDate=null;
            Timestamp PROJECTREALPLAN_createTime =null;
            String pline_oid="";               
            // The plan type used here is the line's plan classify, or 0 when the line is null.
            // Only plan lines not in operation status 3, under plans in status 3 for the project,
            // are matched.
            List rs3=getBfpDao().findBySQL(
                              " select foid,ftaskSingleOid from  tprojectplanline where  ftaskSingleOid = ? and foperationStatus <>3  and fParent in " 
                            + "(select fOid from tprojectplan where  fproject =? and fplanType =" + PlanTypemasterPlan + " and fStatus =" + 3 + ") " +""
                    ,new Object[]{taskSingleOid,projectOid});
                if (rs3 !=null && !rs3.isEmpty())
                {
                    List ls = (List)rs3.get(0);
                    if(ls.get(1)!=null)pline_oid=ls.get(0)==null?"":ls.get(0).toString() ;
                } 
                Date   curDate   =   new   Date(System.currentTimeMillis());//获取当前时间       
                SimpleDateFormat f = new  SimpleDateFormat("yyyy-MM-dd");
                String dateStr = f.format(curDate);
               
                // Only the real plan whose voucher date equals today, formatted as yyyy-MM-dd, is
                // consulted for the project. The plan line is matched through pline_oid found
                // above.
                String sql="select fplanLineoid,fendDate,fCreateTime from TPROJECTREALPLANLINE  where fplanLineoid=? "
                       + " and fparent=(select top 1 foid from TProjectRealPlan vo where vo.FvoucherDate='" +dateStr + "' and vo.Fproject=?) ";              
                List rs2=getBfpDao().findBySQL(sql, new Object[]{pline_oid, projectOid});
                if (rs2 != null && !rs2.isEmpty()){
                    List ls =(List)rs2.get(0);
                    if(ls.get(1)!=null)PROJECTREALPLAN_expecteEndDate = ls.get(1)==null?null:(Timestamp)ls.get(1) ;
                    if(ls.get(2)!=null)PROJECTREALPLAN_createTime = ls.get(2)==null?null:(Timestamp)ls.get(2) ;
                }
                
                List expecteEndDates = new ArrayList();
                if(endFeedbackDate!=null && PROJECTREALPLAN_createTime!=null){
                    // The source whose record was created later wins. This is judged by creation
                    // time, not by comparing the two end dates.
                    if(endFeedbackDate.getTime()> PROJECTREALPLAN_createTime.getTime()){//以最新的时间为准
                        expecteEndDates.add(1);
                        expecteEndDates.add(new java.sql.Date(Feedback_expecteEndDate.getTime()));
                    }else{
                        expecteEndDates.add(2);
                        expecteEndDates.add(new java.sql.Date(PROJECTREALPLAN_expecteEndDate.getTime()));
                    } 
                }else if(PROJECTREALPLAN_expecteEndDate!=null){
                    expecteEndDates.add(2);
                    expecteEndDates.add(new java.sql.Date(PROJECTREALPLAN_expecteEndDate.getTime()));
                }else if(Feedback_expecteEndDate!=null){
                    expecteEndDates.add(1);
                    expecteEndDates.add(new java.sql.Date(Feedback_expecteEndDate.getTime()));
                }
                // Every input key gets an entry. The entry is an empty list when neither source
                // gave a date, so callers must check the size before reading the pair.
                map.put(taskSingleOid, expecteEndDates);
            }
        return map;
    }
    
    /**
     * Scheduled generation of department month plans. It runs only when the auditGenerateMonthplan
     * setting is on and today's day of month equals auditGenerateMonthplanDay. A month setting of
     * 2 targets the next month; any other value targets the current one. Only departments in
     * checkDepart with status 3 are handled. An existing plan in status 2 or 3 for that
     * department, year and month blocks a new one.
     */
    public void auditGenerateMonthplan() throws BfpException {
        CompanyVO company = this.getCompany();
        // Without a session company, the default company record is used, and every setting below
        // is read for it.
        if(company==null){
            company = (CompanyVO)this.getBfpDao().findByPrimaryKey(CompanyVO.class.getSimpleName(),
                    "_DefaultCompanyOId");
        }
        // These casts unbox the setting values, so each setting read here must be present and
        // non-null.
        boolean auditGenerateMonthplan=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplan", company, null);
        if(auditGenerateMonthplan){
            long newtime = System.currentTimeMillis();
            Calendar cal = Calendar.getInstance();//使用日历类
            int year = cal.get(Calendar.YEAR);//得到年
            int month = cal.get(Calendar.MONTH) + 1;//得到月，因为从0开始的，所以要加1
            int day = cal.get(Calendar.DAY_OF_MONTH);//得到天
            int auditGenerateMonthplanDay=(Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplanDay", company, null);
            if(auditGenerateMonthplanDay==day){
                int auditGenerateMonthplanMonth=(Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplanMonth", company, null);
                if(auditGenerateMonthplanMonth==2){
                    // The 1-based month is written into the 0-based Calendar field, and the
                    // lenient calendar rolls the year over. For month 12, field 13 lands in the
                    // next year, so year becomes year+1 and month reads back as 1.
                    cal.set(Calendar.MONTH, month+1);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                }
                List departs=(List)ScheduleManagerSettingsUtil.getInstance().getSettingValue("checkDepart", company, null);
                if(CollectionUtils.isNotEmpty(departs)){
                    Iterator it =departs.iterator();
                    while (it.hasNext()) {
                        DepartmentVO depart = (DepartmentVO) it.next(); 
                        if(depart!= null && depart.getStatus()==3){
                            String sql=" select mpa.foid from TMonthPlanAdjust mpa where mpa.fstatus in(2,3) "
                            +" and mpa.fResponseDepart='" +depart.getOid()+"' and mpa.fplanYear="+year+" and mpa.fplanMonth="+month
                            +"";
                            List list = getBfpDao().findBySQL(sql);
                            if(CollectionUtils.isEmpty(list)){
                                MonthPlanAdjustVO monthPlan = new MonthPlanAdjustVO ();
                                // 添加业务类型
                                monthPlan.setMClass(this.getMClass(new MonthPlanAdjustVO().getMClassCode()));
                                // 设置单据操作状态。
                                monthPlan.setOprStatus((short) 1);
                                //新增时：单据状态默认为活动（创建中）
                                monthPlan.setStatus((short) 1);
                                // oid。
                                monthPlan.setOid(ObjectIdGenerator.generateId(this.getConnection()));
                                // 设置服务器端的创建时间
                                monthPlan.setCreateTime(new java.sql.Timestamp(new java.util.Date().getTime()));
                                // 设置服务器端的最后更新时间 
                                monthPlan.setLastUpdTime(new java.sql.Timestamp(new java.util.Date().getTime()));
                                // 系统单号。
                                monthPlan.setVoucherID(this.genVoucherID(monthPlan));
                                monthPlan.setVersionNum(10);
                                monthPlan.setVersion("V 1.0");
                                monthPlan.setPlanYear(year);
                                monthPlan.setPlanMonth((short) month);
                                monthPlan.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
                                monthPlan.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
                                monthPlan.setWeightSum(0);
                                monthPlan.setResponseDepart(depart);
                                
                                // The plan's manager is chosen in this order: the department
                                // director, then the first active staff member of the department
                                // by code, then the first active staff member anywhere. The result
                                // can still be null. The same person becomes responsible person,
                                // adjuster and handler.
                                StaffVO gestor = null;
                                ContactLetterDomain domain = (ContactLetterDomain)this.getDomain(new ContactLetterVO().getMClassCode());
                                List dps = domain.findDeptDirectorByDept(depart);   
                                if(CollectionUtils.isNotEmpty(dps)){
                                    gestor = (StaffVO)dps.get(0);// 设置部门的总经理。
                                }
                                if (gestor == null) { //if2
                                    sql=" select top(1) StaffVO.Toid oid,StaffVO.Tname name from TSysCoreStaff StaffVO where StaffVO.fquit=1 and StaffVO.tstatus=3 "+
                                        " and StaffVO.Tdepartmentoid ='"+depart.getOid() +"' and fpositionState != 4 order by StaffVO.tcode ";
                                    List l =  getBfpDao().findBySQL(sql,true);
                            
                                    if(CollectionUtils.isNotEmpty(l)){
                                        Map m = (Map)l.get(0);
                                        String staffoid = m.get("oid").toString();
                                        gestor = new StaffVO();
                                        gestor.setOid(staffoid);
                                        String name = m.get("name").toString();
                                        gestor.setName(name);
                                    }
                                }
                                if (gestor == null) { //if3
                                    sql=" select top(1) StaffVO.Toid oid,StaffVO.Tname name from TSysCoreStaff StaffVO where StaffVO.fquit=1 and StaffVO.tstatus=3 "+
                                        " and fpositionState != 4 order by StaffVO.tcode ";
                                    List l =  getBfpDao().findBySQL(sql,true);
                            
                                    if(CollectionUtils.isNotEmpty(l)){
                                        Map m = (Map)l.get(0);
                                        String staffoid = m.get("oid").toString();
                                        gestor = new StaffVO();
                                        gestor.setOid(staffoid);
                                        String name = m.get("name").toString();
                                        gestor.setName(name);
                                    }
                                }
                                // 设置 部门负责人 
                                monthPlan.setGestor(gestor);
                                // 设置责任人
                                monthPlan.setResponsePeople(gestor);
                                // 设置调整人
                                monthPlan.setAdjustMan(gestor);
                                monthPlan.setCompany(company);
                                // 答辩人（制单人）。
                                monthPlan.setHandler(gestor == null ? null : gestor.getName());
                                // 设置经理的用户。
                                if (monthPlan.getGestor() != null) {
                                    String hql = " from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid ='"
                                            + monthPlan.getGestor().getOid() + "' ";
                                    List users = (List) this.getBfpDao().findByHQL(hql);
                                    if (CollectionUtils.isNotEmpty(users)) {
                                        UserVO user = (UserVO) users.get(0);
                                        monthPlan.setCreator(user);
                                    }
                                } else {
                                    UserVO user = getUser();
                                    if (user == null) {
                                        user = new UserVO();
                                        user.setOid("_DefaultUserOID001");
                                    }
                                    monthPlan.setCreator(user);
                                }
                                int taskScore = 0;
                                // A null result leaves dataList null, and a result without
                                // dataList gives an empty list. Either way no plan is created for
                                // the department.
                                Map map = getGenerateDataDeptList(null, monthPlan.getVersionNum(),monthPlan.getCompany(), depart.getOid(), year, month, null);
                                List dataList = map == null ? null : map.get("dataList") == null ? new ArrayList()
                                        : (List) map.get("dataList");
                                if (CollectionUtils.isNotEmpty(dataList)) {
                                    if (CollectionUtils.isNotEmpty(dataList)) {
                                        Collection col = new HashSet();
                                        monthPlan.setMonthPlanAdjustLine(col);
                                        int index = 1;
                                        // Lines receive struIds 1000, 1001, … and indexes 1, 2, …
                                        // in sorted order.
                                        int struId = 1000; // 构造一个自动编号的结构id.
                                        // 排序模板数据。
                                        dataList = listSort(dataList);
                                        MonthPlanAdjustLineVO monthPlanLine;
                                        Iterator iterator = dataList.iterator();
                                        while (iterator.hasNext()) {
                                            monthPlanLine = (MonthPlanAdjustLineVO) iterator.next();
                                            MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO();
                                            // 添加业务类型
                                            line.setMClass(this.getMClass(new MonthPlanAdjustLineVO().getMClassCode()));
                                            // 设置单据操作状态。
                                            line.setOprStatus((short) 1);
                                            // 设置服务器端的创建时间
                                            line.setCreateTime(monthPlan.getCreateTime());
                                            // 设置服务器端的最后更新时间
                                            line.setLastUpdTime(monthPlan.getLastUpdTime());
                                            // 计划大类
                                            line.setPlanClassify(monthPlanLine.getPlanClassify());// 设置计划大类
                                            line.setOperationStatus((short) 1); // 默认
                                            // 新设置Project字段
                                            line.setProject(monthPlanLine.getProject());
                                            // 设置任务类别
                                            line.setTaskClass(monthPlanLine.getTaskClass());
                                            line.setPutForward(monthPlanLine.isPutForward());
                                            line.setPlanType(monthPlanLine.getPlanType());
                                            line.setAssess(true);
                                            line.setIsHost(true);
                                            line.setTaskType(monthPlanLine.getTaskType());// 设置默认任务类型。
                                            // 设置控制级别。
                                            line.setControlLevel(monthPlanLine.getControlLevel());
                                            // 设置任务名字。
                                            line.setName(monthPlanLine.getName());
                                            // 设置里程碑标准。
                                            line.setStandard(monthPlanLine.getStandard());
                                            // 设置计划开始日期。
                                            line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
                                            // 设置计划结束日期。
                                            line.setPlanEndDate(monthPlanLine.getPlanEndDate());
                                            // 主责人
                                            line.setResponsePeople(monthPlanLine.getResponsePeople());
                                            // 配合部门
                                            line.setCoorDepart(monthPlanLine.getCoorDepart());
                                            // 任务内容
                                            line.setTaskContent(monthPlanLine.getTaskContent());
                                            // 设置权重
                                            line.setWeight(monthPlanLine.getWeight());
                                            // 设置完成情况。
                                            line.setProcess(monthPlanLine.getProcess());
                                            // 设置任务主键
                                            line.setTaskSingleOid(monthPlanLine.getTaskSingleOid());
                                            // 层次码
                                            line.setClassCode(monthPlanLine.getClassCode());
                                            // 设置 关注类型字段
                                            line.setAttentionType(monthPlanLine.getAttentionType());
                                            // 设置 监督人
                                            line.setCheckPerson(monthPlanLine.getCheckPerson());
                                            // 设置 是否上个月里程碑
                                            line.setLastMonth(monthPlanLine.isLastMonth());
                                            // 设置 配合人
                                            line.setAssignedPerson(monthPlanLine.getAssignedPerson());
                                            // 设置 预计计划进度.
                                            line.setSchedule(monthPlanLine.getSchedule());
                                            // 任务评分
                                            line.setTaskScore(monthPlanLine.getTaskScore());
                                            // 设置是否重点工作字段
                                            line.setKey(monthPlanLine.isKey());
                                            // 设置是否重点里程碑
                                            line.setMilestone(monthPlanLine.isMilestone());
                                            
                                            line.setGroupManagementNode(monthPlanLine.getGroupManagementNode());
                                            line.setSubtask(monthPlanLine.isSubtask());
                                            line.setLeaf(monthPlanLine.isLeaf());
                                            /**
                                             ** 不需要设置上级任务单，因为这里是月度计划变更单，上级 任务单并不存在。
                                             * 
                                             */
                                            line.setStruId(String.valueOf(struId));
                                            // 设置业务主体
                                            line.setCompany(monthPlan.getCompany());
                                            struId++;
                                            // 设置执行责任部门为当前单据备注部门
                                            line.setResponseDepart(monthPlanLine.getResponseDepart() == null ? monthPlan
                                                    .getResponseDepart() : monthPlanLine.getResponseDepart());
                                            // 设置评估小组。
                                            Set<StaffVO> examiners = monthPlanLine.getExaminer();
                                            // Examiners are copied one by one into the line's own
                                            // set, which is created if absent, rather than the
                                            // template set being assigned.
                                            Set ns = line.getExaminer();
                                            if (ns == null) {
                                                ns = new HashSet();
                                                line.setExaminer(ns);
                                            }
                                            if (examiners != null) {
                                                for (StaffVO staff : examiners) {
                                                    ns.add(staff);
                                                }
                                            }
                                            // 设置预计计划进度。
                                            line.setSchedule(monthPlanLine.getSchedule()); // 任务计划进度（手动）
                                            // 设置实际开始时间。
                                            line.setRealBeginDate(monthPlanLine.getRealBeginDate());
                                            // 设置实际结束日期。
                                            line.setRealEndDate(monthPlanLine.getRealEndDate());
                                            // 设置任务进度状态。
                                            line.setProgressStatus(monthPlanLine.getProgressStatus());
                                            // 设置进度反馈状态。
                                            line.setFeedbackStatus((short) 1);
                                            // 设置是否继承计划进度。
                                            line.setParentSchedule(monthPlanLine.getParentSchedule());
                                            // 计划大类不为6时，计划进度固定为100.
                                            if (line.getPlanClassify() != 6) {
                                                line.setParentSchedule(100);
                                            }
                                            // 设置序号。
                                            line.setIndex(index);
                                            index++;
                                            // 设置附属单据。
                                            line.setParent(monthPlan);
                                            // 设置行的操作状态。
                                            line.setOprStatus((short) 1);
                                            // 复制任务的oid.
                                            line.setOid(monthPlanLine.getOid());
                                            col.add(line);
                                            
                                            // A line without a plan end date keeps the current
                                            // time, so it is compared by today's year and month.
                                            Calendar now = Calendar.getInstance();
                                            if(line.getPlanEndDate()!=null)
                                               now.setTime(line.getPlanEndDate());
                                            int year1 = now.get(Calendar.YEAR);
                                            int month1 = now.get(Calendar.MONTH) +1;
                                            boolean flag = false;
                                            
                                            // A line counts toward the plan score when its
                                            // progress status is 1, 5 or 7, or when its plan end
                                            // falls in or before the plan month. For plan month 5,
                                            // a line ending in month 4 of the same year counts, a
                                            // line ending in month 6 does not, and any line ending
                                            // in an earlier year counts.
                                            if( ((line.getProgressStatus()!=1 
                                                    && line.getProgressStatus()!=5
                                                    && line.getProgressStatus()!=7)
                                                &&
                                                   ( (year1<monthPlan.getPlanYear()) || ( (year1==monthPlan.getPlanYear()) && (month1<=monthPlan.getPlanMonth()))))
                                                   || line.getProgressStatus()==1
                                                   || line.getProgressStatus()==5
                                                   || line.getProgressStatus()==7
                                                    )
                                            {
                                                flag = true;
                                            }
                                            if(flag){
                                                taskScore += line.getTaskScore();
                                            }
                                        }
                                        // The plan score is the sum of the task scores of the
                                        // counted lines only.
                                        monthPlan.setTaskScore(taskScore);
                                        // 自动生成结构id.
                                        autoEditStruID(monthPlan);
                                        // 自动生成层次码。
                                        autoEditCode(monthPlan);
                                        // 新建时：如果业务类型流程中，由业务类型的参数决定（如果参数为是：跳转到流程页面，如果参数为否：单据状态置为已生效）
                                        MActivity mactivity = (MActivity)this.getBfpDao().findByPrimaryKey(MActivity.class.getSimpleName(),
                                                "881303311428320102");
                                        // Status is 3 when the activity is missing or not in a
                                        // process, otherwise 1. The same test later decides
                                        // whether validate runs.
                                        if(mactivity == null || !mactivity.isInProcess()){
                                            //单据状态默认为已生效
                                            monthPlan.setStatus((short) 3);
                                        }else{
                                            //单据状态默认为活动（创建中）
                                            monthPlan.setStatus((short) 1);
                                        }
                                        // 保存到数据库
                                        this.getBfpDao().insert(monthPlan);
                                        monthPlan.setSubmitStauts((short)1);
                                        short oldStatus = monthPlan.getStatus();
                                        checkProperty(monthPlan);
                                        checkClass(monthPlan);
                                        checkStatus(monthPlan);
                                        setSystemProperty(monthPlan);//设置系统属性
                                        setVoucherProperty(monthPlan);
                                        setHdProperty(monthPlan);
                                        beforeSave(monthPlan);
                                        writeBeforeSave(monthPlan, oldStatus);
                                        if(mactivity == null || !mactivity.isInProcess()){
                                            //校验
                                            validate(monthPlan);
                                        }
                                        afterSave(monthPlan);
                                        //清空实体的操作状态，页面需要判断
                                        clearOprStatus(monthPlan);
                                        //发送消息到部门负责人。
                                        if(monthPlan.getResponsePeople()!=null){
                                            List receiverList=new ArrayList();
                                            UserVO receiver=null;
                                            
                                            if(monthPlan.getGestor()!=null){
                                                String hql=" from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid ='"
                                                  +monthPlan.getResponsePeople().getOid()+"' ";
                                                List users=(List)this.getBfpDao().findByHQL(hql);
                                                if(CollectionUtils.isNotEmpty(users)){
                                                    receiver=(UserVO)users.get(0);
                                                }
                                                
                                            }else{//没有部门负责人，则取系统用户
                                                UserDomain userDomain=(UserDomain)getDomain("User");
                                                receiver=(UserVO)userDomain.findSystemUser(company.getOid());
                                            }
                                            // If no user was found for the responsible person, a
                                            // null receiver is still added to the list.
                                            receiverList.add(receiver);
                                            String content=year+"年"+month+"月"
                                                  +"(" +depart.getName()+")"
                                                  +"部门月度计划已经生成，请及时关注！";
                                            
                                            // The plan creator is the sender, and the push range
                                            // is the month plan channel.
                                            MessageCenter.sendBiz(monthPlan.getCreator(),receiverList,content,"mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage",PushRange.MonthPlan);
                                            
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                long newtime1 = System.currentTimeMillis();
            }
        }
        
    }

    /**
     * Cancelling is refused when any line not in operation status 3 shares its task key with a
     * line that has feedback in status 2 or 3. That line must belong to an effective plan (status
     * 3) of the same department, year and month. The error lists the distinct task names found.
     * The voucher's responsible department must be set.
     */
    @Override
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
        MonthPlanAdjustVO vo = (MonthPlanAdjustVO)voucherVO;
        Collection cDel = CollectionUtils.fetch(vo.getMonthPlanAdjustLine(), "operationStatus!=3");
        if(CollectionUtils.isNotEmpty(cDel)){

    		// The task keys are joined into one comma string. The helper splits them back and
    		// appends one parameter per key after the department oid, matching the placeholder
    		// order in the SQL.
    		String taskSingleOids =  CollectionUtils.toString(cDel, "taskSingleOid");
    		List params = new ArrayList();
    		params.add(vo.getResponseDepart().getOid());
    		 
    		 String sql = "select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk "
    		 +" where mx.fparent=p.foid and fk.fclassOid=mx.foid and p.fStatus=3 and p.fplanyear='" +vo.getPlanYear()+"'"
    		 +" and p.fplanmonth='" +vo.getPlanMonth()+ "' and p.fresponseDepart=? "
    		 +" and fk.fstatus in(2,3) and mx.ftaskSingleOid in " + toSqlInPlaceholders(taskSingleOids, params);
    		 List list = getBfpDao().findBySQLMap(sql, params.toArray());
    		 if(list!=null&&list.size()>0){
    			 String pname = CollectionUtils.toString(list, "name");
    			 throw new BfpException("任务【"+pname+"】存在提交和生效的反馈记录，不允许作废，请核实!");
    		 }

        }
        return super.cancel(voucherVO);
    }

    /**
     * Turns "a, b" into "(?,?)" and appends "a" and "b" to params. Null input still yields "(?)"
     * with one empty value, so the IN list is never empty. params must already hold every value
     * for placeholders that come before the IN list.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String toSqlInPlaceholders(String commaStr, List params) {
        // String.split drops trailing empty pieces, so "a,b," gives two values. An inner empty
        // piece, as in "a,,b", stays as an empty value.
        String[] values = commaStr == null ? new String[0] : commaStr.split(",");
        if (values.length == 0) {
            values = new String[]{""};
        }
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
            params.add(values[i].trim());
        }
        sb.append(")");
        return sb.toString();
    }
}
