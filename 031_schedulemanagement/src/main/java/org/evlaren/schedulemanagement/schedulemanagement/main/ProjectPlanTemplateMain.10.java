package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * Helpers for building table titles, query parameters, WBS codes, plan colours
 * and the project structure settings.
 */
public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

    /**
     * 获取前置任务明细表表头
     */
    private List getfrontTaskLineTitle() {
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("index");
        tt.setDisplay("序号");
        tt.setWidth(30);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName(FrontTaskLineDeVO.FRONTTASKNAME);
        tt.setDisplay("前置任务名称");
        tt.setWidth(190);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName(FrontTaskLineDeVO.FRONTT);
        tt.setDisplay("前置类型");
        tt.setAlign("center");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("delayTime");
        tt.setDisplay("延隔时间");
        tt.setWidth(80);
        titleList.add(tt);
        return titleList;
    }
    @Override
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        String component = this.getParameter("component");
        if ("groupManagementNode".equals(component)) {
            ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this
                    .getValueObject();
            ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) this
                    .getDetailValueObject();
            StringBuffer sb = new StringBuffer();
            if (plan.getPropertyType() == null) {
                sb.append("产品类型,");
            }
            // A control level of -1 or 0 counts as not set.
            if (line.getControlLevel() == -1 || line.getControlLevel() == 0) {
                sb.append("管控级别,");
            }
            if (line.getSpecializedPlanType() == null) {
                sb.append("任务分类,");
            }
            // All missing fields are collected first, so a single exception names every one of
            // them.
            if (sb.toString() != null && sb.toString().length() != 0) {
                sb.append("不能为空!");
                throw new BfpException(sb.toString());
            }
            else {
                if (plan.getPropertyType() != null) {
                    String sql = new StringBuilder(
                            "select fGroupManagementNodeOid from TGroupManagementNodeProductTypeRel where fProductTypeOid='")
                                    .append(escapeSqlLiteral(plan.getPropertyType()
                                            .getOid())).append("'").toString();

                    List coms = (List) InvokeCtrlService("findBySQL", sql,
                            String.class);
                    String groups = "";
                    if (coms != null && !coms.isEmpty()) {
                        for (Object object : coms) {
                            List list = (List) object;
                            if (list != null && list.size() != 0) {
                                // This builds a quoted, comma-separated list such as 'a','b', and
                                // the final comma is cut off below.
                                groups = new StringBuilder(groups).append("'")
                                        .append(escapeSqlLiteral(String.valueOf(list.get(0)))).append("',")
                                        .toString();
                            }
                        }
                    }
                    String where = "";
                    if (!"".equals(groups)) {
                        groups = groups.substring(0, groups.length() - 1);
                        where = new StringBuilder(where)
                                .append(" and GroupManagementNodeVO.oid in (")
                                .append(groups).append(")").toString();
                    }
                    // The custom where clause filters group management nodes by the line's control
                    // level and task class. Values in quotes are escaped with escapeSqlLiteral.
                    this.getBfpActivityContext().put(
                                    "promptParamCustomWhere",
                                    new StringBuilder(
                                            " and  GroupManagementNodeVO.controlLevel=")
                                            .append(line.getControlLevel())
                                            .append(" and GroupManagementNodeVO.taskClass='")
                                            .append(escapeSqlLiteral(line.getSpecializedPlanType().getOid()))
                                            .append("'").toString());
                }
            }
        }
        else if (!"groupManagementNode".equals(component)) {
            super.setQeruySchemeParam();
        }
        // returnValue is set on both paths, after the parent's query scheme setup has run.
        this.addInitData("returnValue", "true");
    }

    // 转义SQL字符串常量中的单引号
    private static String escapeSqlLiteral(String value) {
        // Doubling single quotes keeps a value inside its SQL string literal; null passes through
        // unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    // 将指定结构编码的上级明细标为非叶子节点
    private void parentStruid(String struid) {
        ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this
                .getValueObject();
        Collection planTemplateLine = plan.getProjectPlanTemplateLine();
        if (planTemplateLine != null && !planTemplateLine.isEmpty()) {
            Iterator it = planTemplateLine.iterator();
            while (it.hasNext()) {
                ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it
                        .next();
                // A parent's struid is exactly 4 characters shorter than the child's and is its
                // prefix. For example, "0003" is the parent of "00030002".
                if ((template.getStruid().length() + 4) == struid
                                .length()
                        && struid
                                .substring(0, template.getStruid().length())
                                .equals(template.getStruid())) {

                    template.setLeaf(false);
                    // Lines with status 3 or 1 keep that status; any other line is marked 2 so the
                    // leaf change is saved.
                    if (template.getOprStatus() != 3
                            && template.getOprStatus() != 1) {
                        template.setOprStatus((short) 2);
                    }
                    // Only the first matching parent is updated.
                    return;
                }
            }
        }
    }
    /**
     * 内部类
     *
     */
    private class ProjectPlanTemplateLineTreeVO extends
            ProjectPlanTemplateLineVO implements
            ISimpleTreeVO {
        private int level_field;
        private boolean leaf_field;
        private boolean isLeaf;

        @Override
        public int getLevel_field() {
            return level_field;
        }

        @Override
        public void setLevel_field(int level_field) {
            this.level_field = level_field;
        }

        public boolean isLeaf_field() {
            // The leaf flag is always read from the base VO; the leaf_field value set below is
            // never read back.
            if (super.isLeaf()) {
                return true;
            }
            else {
                return false;
            }
        }

        public void setLeaf_field(boolean leaf_field) {
            this.leaf_field = leaf_field;
        }

        @Override
        public boolean isLeaf() {
            return super.isLeaf();
        }

        @Override
        public void setLeaf(boolean isLeaf) {
            super.setLeaf(isLeaf);
        }

        @Override
        public String getStruId() {
            return this.getStruid();
        }

        @Override
        public void setStruId(String struId) {
            this.setStruid(struId);
        }

        public String getCode() {
            return super.getTaskCode();
        }

        public String getName() {
            return super.getTaskName();
        }
    }
    /**
     * With a null argument this builds the next top-level WBS code; otherwise it builds the next
     * child code under the given line.
     */
    private String genWBScode(ProjectPlanTemplateLineVO projectPlanVO) throws BfpException {
        String currentStruID = "";
        ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this
                .getValueObject();
        if(projectPlanVO == null){
            List list = findLineNextLayer(plan
                    .getLine("projectPlanTemplateLine"),"");
            String code = "";
            if(list != null && list.size() != 0){
                // Top-level siblings are sorted first so the last element has the highest code,
                // and the new code is that code plus one.
                sortLineByCode(list);
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)list.get(list.size() - 1);
                code = updateCodeValue(null,line.getTaskCode(),1);
            }
            if(code != null && !"".equals(code)){
                currentStruID = code;
            }else{
                currentStruID = new StringBuilder().append(list.size() + 1).toString();
            }
        }else{
            List list = findLineNextLayer(plan
                    .getLine("projectPlanTemplateLine"),projectPlanVO.getStruid());
            String code = "";
            if(list != null && list.size() != 0){

                // Here the last child is taken in the order findLineNextLayer returns, without
                // sorting.
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)list.get(list.size() - 1);
                code = updateCodeValue(null,line.getTaskCode(),1);
            }
            if(code != null && !"".equals(code)){
                currentStruID = code;
            }else{
                // With no children this falls back to parent code, then ".", then count+1. For
                // example, parent "3" with no children gives "3.1".
                currentStruID = new StringBuilder().append(projectPlanVO.getTaskCode()).append(".").append(list.size() + 1).toString();
            }
        }

        return currentStruID;
    }
    protected List sortLineByCode(List<ProjectPlanTemplateLineVO> taskList) {
        if (taskList == null || taskList.isEmpty()) {
            return taskList;
        }

        // Each dot-separated segment is left-padded with zeros to 30 characters before the strings
        // are compared, so codes sort by number, not by text. For example, "1.10" becomes
        // ...01...10 and sorts after "1.9". A segment longer than 30 characters breaks this
        // ordering.
        Collections.sort(taskList,new Comparator<ProjectPlanTemplateLineVO>() {
            public int compare(ProjectPlanTemplateLineVO o1, ProjectPlanTemplateLineVO o2) {
                // The comparator needs a non-null task code on every line.
                String[] wbs1 = o1.getTaskCode().split("\\.");
                String s1 = "";
                for(int i = 0 ;i < wbs1.length ; i++){
                    s1 = new StringBuilder().append(s1).append(StringUtils.prefix(wbs1[i], 30, "0")).toString();
                }
                String[] wbs2 = o2.getTaskCode().split("\\.");
                String s2 = "";
                for(int i = 0 ;i < wbs2.length ; i++){
                    s2 = new StringBuilder().append(s2).append(StringUtils.prefix(wbs2[i], 30, "0")).toString();
                }

                return s1.compareTo(s2);
            }
        });

        return taskList;
    }
    /**
     * Only the last dot segment is increased by sum, and the prefix is kept as it is. For example,
     * ("1.2.9", 1) gives "1.2.10" and ("7", 1) gives "8". A segment that is not numeric throws
     * NumberFormatException.
     */
    public String updateCodeValue(String struid, String code, int sum) {
        String newCode = "";
        if (!code.contains(".")) {
            newCode = new StringBuilder().append(Integer.parseInt(code) + sum)
                    .toString();
        }
        else {
            String[] codes = code.split("\\.");
            String endCode = codes[codes.length - 1];
            newCode = new StringBuilder().append(
                    code.substring(0, code.length() - endCode.length()))
                    .append(Integer.parseInt(endCode) + sum).toString();
        }
        return newCode;

    }

    private class FrontTaskLineDeVO extends FrontTaskLineVO {
        public static final String FRONTTASKNAME = "frontTaskName";
        private String frontTaskName;
        public static final String FRONTT = "frontT";
        private String frontT;

        public String getFrontTaskName() {
            return frontTaskName;
        }

        public void setFrontTaskName(String frontTaskName) {
            this.frontTaskName = frontTaskName;
        }

        public String getFrontT() {
            // Front types 0 to 3 map to finish-finish, finish-start, start-finish and start-start;
            // any other value gives an empty string.
            short num = super.getFrontType();
            if (num == 0) {
                return "完成-完成";
            }
            else if (num == 1) {
                return "完成-开始";
            }
            else if (num == 2) {
                return "开始-完成";
            }
            else if (num == 3) {
                return "开始-开始";
            }
            else return "";
        }

        public void setFrontT(String frontT) {
            this.frontT = frontT;
        }
    }

    /**
     * 根据并行计划划分计划的流水线,用不同颜色加以区别
     *
     * 实现就是,找到那些没有前置任务的任务来给出色表颜色.颜色依据色表顺序排列,依次取色.
     * 1,根据传递的项目计划树,过滤已删除的,
     *
     * 2,然后查找前置任务为空的分流点,给色表
     *
     * 3,找到此任务的后续任务,如果后续任务与其并存,则给一个色表,否则给与前置任务相同颜色
     * @param lines
     * @param colors
     */
    public static void calPlanColor(Collection<ProjectPlanTemplateLineVO> lines,String[] colors)
        throws BfpException
    {
        if(lines == null || lines.isEmpty()){
            return;
        }
        //过滤已删除的
        lines = new ArrayList(lines);
        Iterator<ProjectPlanTemplateLineVO> it = lines.iterator();
        while(it.hasNext()){
            ProjectPlanTemplateLineVO line = it.next();
            if(line.getOprStatus() == 3){
                it.remove();
                continue;
            }
            line.getAddInfo().remove("calNextPlanColor");
            line.getAddInfo().remove("beforeTaxkCodeColor");
            line.getAddInfo().remove("hasNext");
        }

        if(colors == null || colors.length == 0){
            // With no colours passed in, the comma-separated system parameter "webcolors" supplies
            // the colour table.
            String webcolors = SystemParametersUtil.getInstance().getValue("webcolors");
            colors = webcolors.split(",");
        }

        int i = 0;
        //找到没有前置任务的任务来给色表颜色
        for(it = lines.iterator(); it.hasNext();){
            ProjectPlanTemplateLineVO line = it.next();

            if(line.getFrontTaskLine() == null ||
                    line.getFrontTaskLine().isEmpty()){
                //给分流点颜色,并且找到分流点下的所有流水线计划
                calNextPlanColor(lines,line,colors[i++]);
            }else{
                continue;
            }

            //当分流点下一级任务没有了,那么下一级颜色按此分流点
            boolean hasNext = line.getAddInfo("hasNext") == null ? false : (Boolean)line.getAddInfo("hasNext");
            if(!hasNext){
                line.getAddInfo().remove("beforeTaxkCodeColor");
                i--;
            }

            // The index wraps to 0 so more branch points than colours cycle through the table
            // again.
            if(i >= colors.length){
                i = 0;
            }
        }

    }

    private static void calNextPlanColor(Collection<ProjectPlanTemplateLineVO> lines,
            ProjectPlanTemplateLineVO line,String color)
        throws BfpException
    {
        // The "calNextPlanColor" flag stops the recursion both on lines already visited and on
        // cycles among front tasks.
        if(line.getAddInfo("calNextPlanColor") != null){
            return;
        }
        line.setAddInfo("calNextPlanColor",true);
        line.setAddInfo("beforeTaxkCodeColor",color);
        boolean hasNext = false;
        // This scans every line to find those that list the current line as a live (status not 3)
        // front task. Each match is coloured recursively depth-first, which costs O(n) per visited
        // line.
        for(Iterator<ProjectPlanTemplateLineVO> it = lines.iterator();it.hasNext();){
            ProjectPlanTemplateLineVO current = it.next();
            if(current.getFrontTaskLine() != null && !current.getFrontTaskLine().isEmpty()){
                FrontTaskLineVO front = null;
                for(Iterator<FrontTaskLineVO> it1 = current.getFrontTaskLine().iterator();it1.hasNext();){
                    FrontTaskLineVO flvo = it1.next();
                    if(flvo.getOprStatus() != 3 && flvo.getPlanTemplateLine() != null
                            && line.getOid().equals(flvo.getPlanTemplateLine().getOid())){
                        front = flvo;
                        break;
                    }
                }

                if(front != null){
                    hasNext = true;
                    calNextPlanColor(lines,current,color);
                }

            }
        }

        // "hasNext" records whether any successor was found; calPlanColor reads it to decide
        // whether to give the colour back.
        line.setAddInfo("hasNext",hasNext);
    }
    public void filter() throws BfpException{
        prompListPage();
    }
    public void settingOrgPrompListPage() throws BfpException {

        String oid = this.getParameter("oid");
        if (StringUtils.isNotEmpty(oid)) {
            ProjectPlanTemplateVO ProjectPlanTemplate = (ProjectPlanTemplateVO) this
                    .findByPrimaryKey("ProjectPlanTemplateVO", oid);
            if (ProjectPlanTemplate != null
                    && ProjectPlanTemplate.getProjectPlanTemplateLine() != null
                    && !ProjectPlanTemplate.getProjectPlanTemplateLine()
                            .isEmpty()) {
                // The loaded plan and every line are marked status 2 so later edits are saved as
                // updates.
                ProjectPlanTemplate
                        .setOprStatus((short) 2);
                Iterator<ProjectPlanTemplateLineVO> it = ProjectPlanTemplate
                        .getProjectPlanTemplateLine().iterator();
                while (it.hasNext()) {
                    ProjectPlanTemplateLineVO planline = it.next();
                    if (planline != null) {
                        planline.setOprStatus((short) 2);
                    }
                }
            }
            // The plan is stored under a key made from the login number, so each user sees their
            // own plan. An empty oid stores null so an older plan is not reused.
            this.getBfpActivityContext().put(
                    this.getLoginNo() + "org_ProjectPlanValue",
                    ProjectPlanTemplate);
        }
        else {
            this.getBfpActivityContext().put(
                    this.getLoginNo() + "org_ProjectPlanValue", null);
        }
        addInitData("cur_mail_oid", oid);
        this.addInitData("type",
                this.getParameter("type"));
        this.addInitData("multiSelect",
                this.getParameter("multiSelect"));
        this.addInitData("hasCompany",
                this.getParameter("hasCompany"));
        this.addInitData("hasSubCompany",
                this.getParameter("hasSubCompany"));
        this.addInitData("wholeUnit",
                this.getParameter("wholeUnit"));
        this.addInitData("relative",
                this.getParameter("relative"));
        this.addInitData("setParam",
                this.getParameter("setParam"));
        this.addInitData("component",
                this.getParameter("component"));
        this.addInitData("hasQuitStaff",
                this.getParameter("hasQuitStaff"));
        this.addInitData("advanced",
                this.getParameter("advanced"));
        this.addInitData("propertyPath",
                this.getParameter("propertyPath"));
        this.addInitData("partTimePosition",
                this.getParameter("partTimePosition"));
        String isCasCade = this.getParameter("isCasCade");
        // An empty isCasCade defaults to true.
        this.addInitData("isCasCade",
                StringUtils.isEmpty(isCasCade) ? true : isCasCade);
        this.addInitData("asynchronous",
                this.getParameter("asynchronous"));
        this.addInitData("depType",
                this.getParameter("depType"));
        this.addInitData("uiType",
                this.getParameter("uiType"));
    }

    /**
     * 获取计划明细表表头
     */
    public List getQueryTableProjectPlanLineTitle() throws BfpException {
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("name");
        tt.setDisplay("任务名称");
        tt.setWidth(415);
        titleList.add(tt);
        return titleList;
    }

    public List getQueryTableProjectPlanLineList() throws BfpException {
        List projectplanlineList = new ArrayList();
        ProjectPlanTemplateVO ProjectPlanTemplate = (ProjectPlanTemplateVO) this.getValueObject();
        // A plan stored for this login in settingOrgPrompListPage takes priority over the form's
        // value object.
        if(this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue")!=null){
            ProjectPlanTemplate=(ProjectPlanTemplateVO)this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue");
        }
        if(ProjectPlanTemplate != null
                && ProjectPlanTemplate.getProjectPlanTemplateLine() != null
                && !ProjectPlanTemplate.getProjectPlanTemplateLine().isEmpty()){
            // Sorting works on a copy so the plan's own line collection keeps its order.
            List projectPlanList = new ArrayList(ProjectPlanTemplate.getProjectPlanTemplateLine());
            if (projectPlanList != null && !projectPlanList.isEmpty()) {
                projectPlanList = sortTreeDatas(projectPlanList);
                Iterator it = projectPlanList.iterator();
                while (it.hasNext()) {
                    ProjectPlanTemplateLineVO ProjectPlanTemplateLine = (ProjectPlanTemplateLineVO) it
                            .next();
                    // Only lines that are not deleted, are leaves and are feedback nodes are
                    // listed.
                    if (ProjectPlanTemplateLine != null && ProjectPlanTemplateLine.getOprStatus() != 3
                            && ProjectPlanTemplateLine.isLeaf()
                            && ProjectPlanTemplateLine.isFeedbackNode()) {
                        Map d1 = new LinkedHashMap();
                        d1.put("oid",
                                ProjectPlanTemplateLine.getOid());
                        d1.put("name",
                            ProjectPlanTemplateLine.getTaskName());
                        projectplanlineList.add(d1);

                    }
                }
            }
        }
        CollectionUtils.sort(projectplanlineList, "index");
        return projectplanlineList;
    }

    public void settingProjectStructureLine() throws BfpException {
        setUiEvent(true);
        String result = "";
        // soids holds the oids of the selected people or departments, and poids holds the
        // comma-separated plan line oids.
        String soids = this.getParameter("soids")==null?"":this.getParameter("soids").toString();//修改项的oid
        String poids = this.getParameter("poids")==null?"":this.getParameter("poids").toString();//计划明细的oid
        findValue("poids");
        if(soids!=null&&!StringUtils.isEmpty(soids)&&poids!=null&&!StringUtils.isEmpty(poids)){
            ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this.getValueObject();
            if(this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue")!=null){
                plan=(ProjectPlanTemplateVO)this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue");
            }
            if(plan!=null&&plan.getProjectPlanTemplateLine()!=null&&!plan.getProjectPlanTemplateLine().isEmpty()){
                String type=this.getParameter("type")==null?"":this.getParameter("type").toString();//类型[1为员工 2为部门]
                if(type!=null&&!StringUtils.isEmpty(type)){
                    String snames=this.getParameter("snames")==null?"":this.getParameter("snames").toString();
                    String scodes=this.getParameter("scodes")==null?"":this.getParameter("scodes").toString();
                    Map map=ScheduleManagerHelper.CollectionToMap(plan.getProjectPlanTemplateLine());
                    // type 1 sets responsePeople, 2 sets the response department, 3 sets
                    // checkPerson, and 4 sets checkDepart.
                    if(type.equals("1")){
                        Set set=ScheduleManagerHelper.createSetObjectValue(type, soids, snames, scodes);
                        if(set!=null&&!set.isEmpty()){
                            String[] line_oids=poids.split(",");
                            for(int i=0;i<line_oids.length;i++){
                                // Oids that are not in the plan are skipped without notice.
                                if(map.get(line_oids[i].toString())!=null){
                                    ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                    ScheduleManagerHelper.setSetObjectValue(set, planline, "responsePeople");
                                }
                            }
                        }
                    }else if(type.equals("2")){
                        // The whole soids, snames and scodes strings go into one DepartmentVO, and
                        // that same instance is shared by every selected line.
                        DepartmentVO responseDepart=new DepartmentVO();
                        responseDepart.setOid(soids);
                        responseDepart.setName(snames);
                        responseDepart.setCode(scodes);
                        String[] line_oids=poids.split(",");
                        for(int i=0;i<line_oids.length;i++){
                            if(map.get(line_oids[i].toString())!=null){
                                ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                planline.setResponseDepart(responseDepart);
                            }
                        }
                    }else if(type.equals("3")){
                        Set set=ScheduleManagerHelper.createSetObjectValue(type, soids, snames, scodes);
                        if(set!=null&&!set.isEmpty()){
                            String[] line_oids=poids.split(",");
                            for(int i=0;i<line_oids.length;i++){
                                if(map.get(line_oids[i].toString())!=null){
                                    ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                    ScheduleManagerHelper.setSetObjectValue(set, planline, "checkPerson");
                                }
                            }
                        }
                    }else if(type.equals("4")){
                        Set set=ScheduleManagerHelper.createSetObjectValue(type, soids, snames, scodes);
                        if(set!=null&&!set.isEmpty()){
                            String[] line_oids=poids.split(",");
                            for(int i=0;i<line_oids.length;i++){
                                if(map.get(line_oids[i].toString())!=null){
                                    ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                    ScheduleManagerHelper.setSetObjectValue(set, planline, "checkDepart");
                                }
                            }
                        }
                    }
                }
                this.enrollOprValueObject(plan);
                this.addInitData("oprValueObject",plan);
            }
            // The plan is saved only when it came from the per-login context entry.
            if(this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue")!=null){
                this.saveInMatter(plan);
            }

        }
        this.addInitData("returnValue", true);
    }
}
