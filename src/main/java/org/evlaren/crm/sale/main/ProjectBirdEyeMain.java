/*
 * Backs a project bird's-eye report page and the UI events that load and save its layout. The page
 * shows four filters: a project combobox, a font colour input, a bold checkbox and a font-size
 * select. initial() places the requested project in the activity context, and getConditionList
 * reads it back under "projectCon" as the combobox default. setQeruySchemeParam caches each
 * project's company under "company_"+projectId. findSettingByProject and findBuildByProject return
 * the saved style and building boxes as delimited strings in "returnValue", and saveProjectBirdEye
 * writes them back in the building-id/left/top format it parses.
 */
package org.evlaren.crm.sale.main;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.sale.vo.ProjectBirdEyeLineVO;
import org.evlaren.crm.sale.vo.ProjectBirdEyeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * @ClassName: ProjectBirdEyeMain
 * @Description: 项目鸟瞰图
 */
public class ProjectBirdEyeMain extends ReportJqMain {
    
    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }
    
    @Override
    public void initial() throws BfpException {
        super.initial();
        // Stored before getConditionList runs so the project combobox can show this value as its
        // default; the key "projectCon" must match the lookup there.
        String project = this.getParameter("project");
        getBfpActivityContext().put("projectCon", project);
    }

    /**
     * Reports the largest int as the page size, so no practical row limit is set per page.
     */
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

    /**
     * Builds the four filter controls in display order. Only the project control uses a combobox
     * bound to a query scheme; the other three supply raw HTML through setComp. Their form field
     * names are "color", "strong" and "fontSize".
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        condition = new ReportCondition();
        condition.setLabelWidth(50);
        condition.setWidth(150);
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // Reads the value initial() stored. It is null when no "project" parameter was given, in
        // which case the combobox gets no default.
        String p = (String) getBfpActivityContext().get("projectCon");
        condition.setDefalutValue(p);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("color");
        condition.setLabel("字体颜色");
        // The class "jscolor" on the text input is the hook a client-side colour picker script
        // attaches to; the markup is otherwise passed through unchanged.
        condition.setComp("<label><input class='jscolor' type='text' name='color' style='width:100px;'/></label>");
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setLabelWidth(0);
        condition.setWidth(100);
        condition.setProperty("strong");
        condition.setLabel("");
        condition.setComp("<label><input type='checkbox' name='strong'/>字体加粗</label>");
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("fontSize");
        condition.setLabel("字体大小");

        StringBuffer sb = new StringBuffer();
        // Offers fixed sizes from 16 to 32 with none marked selected, so the browser shows the
        // first option, 16, until the user changes it.
        sb.append("<select name ='fontSize' class='sel' style='width:120px;'>").append("<option value='16'>16</option>")
                .append("<option value='18'>18</option>").append("<option value='20'>20</option>")
                .append("<option value='24'>24</option>").append("<option value='28'>28</option>")
                .append("<option value='30'>30</option>").append("<option value='32'>32</option>");
        sb.append("</select>");

        condition.setComp(sb.toString());
        conditionList.add(condition);

        return conditionList;
    }

    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        return null;
    }

    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
        // Only the project combobox gets the "noCompany" flag, and it is set on the scheme before
        // the base class loads the options.
        if ("project".equals(property)) {
            mQueryScheme.setValue("noCompany", true);
        }
        return super.initComboboxDatas(property, mQueryScheme);
    }

    public List<ReportQueryTitle> getTableTitle() {
        return null;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // The base parameters are set first. For a project component with a non-empty project, the
        // project's company then replaces the current one through setCompany.
        super.setQeruySchemeParam();
        String component = this.getParameter("component");
        if ("project".equals(component)) {
            String project = this.getParameter("project");
            if (!StringUtils.isEmpty(project)) {
                // 从数据库取出分公司
                CompanyVO c = (CompanyVO) getBfpActivityContext().get("company_" + project);
                // On a cache miss the company is read by a left join from the project. An empty
                // result, or a project with no company, yields null. Null is never cached, so a
                // missing company is queried again on every call.
                if (c == null) {
                    String hql = "select c from ProjectVO p left join p.company c where p.oid=?";
                    List rs = this.findByHQL(hql, new Object[] { project });
                    c = rs == null || rs.isEmpty() ? null : (CompanyVO) rs.get(0);
                }
                if (c != null) {
                    this.setCompany(c);
                    getBfpActivityContext().put("company_" + project, c);
                }
            }
        }
    }

    /**
     * @Title: findSettingByProject
     * @Description: 根据项目找底图和一些设置，返回所保存的数据（最后更新的有效记录）
     */
    public void findSettingByProject() throws BfpException {
        // The result is "bgImage,color,strong,fontSize" taken from one stored record, or an empty
        // string when there is none. A null column becomes an empty field, so a found record
        // always gives four comma-separated fields.
        this.setUiEvent(true);
        String projectId = this.getParameter("projectId");
        if (StringUtils.isEmpty(projectId)) {
            projectId = "";
        }
        String result = "";
        // Picks the most recently updated record with status '3', which is the status
        // saveProjectBirdEye writes. Single quotes in the id are doubled so the id stays inside
        // the quoted SQL literal. An empty id matches only rows whose project is the empty string.
        String sql = "select top 1 eye.fbgImage as bgImage,eye.fColor as color,eye.fStrong as strong,eye.ffontSize as fontSize from TProjectBirdEye eye  where eye.fStatus = '3' and eye.fProject = '"
                + projectId.replace("'", "''") + "' " + "order by eye.fLastUpdTime desc";

        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        List list = bfpDao.findBySQL(sql, true);
        if (list != null && list.size() > 0) {
            // A null first row is treated as an empty map, leaving the result as "".
            Map map = list.get(0) != null ? (Map) list.get(0) : new HashMap();
            if (map != null && !map.isEmpty()) {
                String bgImage = map.get("bgImage") != null ? map.get("bgImage").toString() : "";// 底图
                String color = map.get("color") != null ? map.get("color").toString() : "";// 字体颜色
                String strong = map.get("strong") != null ? map.get("strong").toString() : "";// 字体加粗
                String fontSize = map.get("fontSize") != null ? map.get("fontSize").toString() : "";// 字体大小

                result = bgImage + "," + color + "," + strong + "," + fontSize;
            }
        }
        this.addInitData("returnValue", result);
    }

    /**
     * @Title: findBuildByProject
     * @Description: 根据项目找楼栋
     */
    public void findBuildByProject() throws BfpException {
        // Emits one record per row as "name~oid~left,top,width,height~colour", each record
        // followed by "^". An example is "A1~1001~0,0,90,30~#808080^". The colour field is empty
        // when neither highlight applies.
        this.setUiEvent(true);
        String projectId = this.getParameter("projectId");

        StringBuffer result = new StringBuffer();
        String rs = "";

        if (StringUtils.isEmpty(projectId)) {
            projectId = "";
        }

        // The left join keeps buildings that have no saved bird's-eye line, whose position comes
        // back null. A building with several lines yields one row per line. unPublished is grey
        // when none of the building's status-3 rooms has a room status other than 1, which
        // includes a building with no such rooms. unSell is blue when any status-3 room has room
        // status 2.
        String sql = "select build.foid as oid,build.fname as buildName,eyeLine.fposition as positions," +
                "case when (select count(foid) from TRoom where fbuilding = build.foid and froomstatus!=1 and fstatus=3)=0 then '#808080' end unPublished," +
                "case when (select count(foid) from TRoom where fbuilding = build.foid and froomstatus=2 and fstatus=3)>0 then '#0000FF' end unSell " +
                "from TBuilding build " +
                "left join TProjectBirdEyeLine eyeLine on build.foid = eyeLine.fbuilding where build.fproject = '"
                + projectId.replace("'", "''") + "'";

        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        List list = bfpDao.findBySQL(sql, true);
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            // Holds the default grid for buildings without a saved position. Boxes are 90x30 and
            // placed 100 apart. The row wraps once left passes 1200: left 0 to 1200 fits 13 boxes
            // at top 0, then the 14th starts at left 0, top 35.
            int left = 0;
            int top = 0;
            while (it.hasNext()) {
                Map map = (Map) it.next();
                if (map != null && !map.isEmpty()) {
                    rs = map.get("buildName") + "~" + map.get("oid") + "~";
                    if (map.get("positions") == null) {
                        rs += left + "," + top + "," + 90 + "," + 30;
                    } else {
                        rs += map.get("positions");
                    }

                    //map.get("unPublished").tostring()字符串为空直接toString报错
                    if (map.get("unPublished") != null && StringUtils.isNotEmpty(map.get("unPublished").toString())) {
                        rs += "~" + map.get("unPublished");
                    } else if (map.get("unSell") != null && StringUtils.isNotEmpty(map.get("unSell").toString())) {
                        rs += "~" + map.get("unSell");
                    } else {
                        // Keeps the trailing field empty so every record still splits into four
                        // "~" parts.
                        rs += "~";
                    }
                    result.append(rs).append("^");
                    //位置递增
                    left += 100;
                    if (left > 1200) {
                        top += 35;
                        left = 0;
                    }
                }
            }
        }
        this.addInitData("returnValue", result.toString());
    }

    /**
     * @Description: 保存项目鸟瞰图
     * @Title: saveProjectBirdEye
     */
    public void saveProjectBirdEye() throws BfpException {
        // Nothing is written unless bgImage is non-empty, yet "returnValue" is set to true in
        // every case. buildPosition is expected as "buildingId,left,top" entries joined by "^".
        this.setUiEvent(true);
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        String projectId = getParameter("projectId");
        ProjectVO projectVO = new ProjectVO();
        String bgImage = getParameter("bgImage");
        String buildPosition = getParameter("buildPosition");
        String color = getParameter("color");// 字体颜色
        // Bold is stored as true only when the parameter is exactly "1"; a missing value or any
        // other value gives false.
        boolean strong = "1".equals(getParameter("strong"));// 字体加粗
        String fontSize = getParameter("fontSize");// 字体大小

        String hql = "from ProjectBirdEyeVO vo where vo.project.oid = ?";
        List eyeList = this.findByHQL(hql, new Object[] { projectId });

        if (eyeList != null && eyeList.size() > 0) {//已有数据
            if (StringUtils.isNotEmpty(bgImage)) {
                // When several records match the project, only the first returned is updated in
                // place.
                ProjectBirdEyeVO eyeVO = (ProjectBirdEyeVO) eyeList.get(0);
                eyeVO.setOprStatus((short) 2);
                eyeVO.setStatus((short) 3);
                eyeVO.setBgImage(bgImage);
                eyeVO.setColor(color);
                eyeVO.setStrong(strong);
                eyeVO.setFontSize(fontSize);
                bfpDao.update(eyeVO);
                if (StringUtils.isNotEmpty(buildPosition)) {
                    // Maps each building id to "left,top,80,20", so the saved size is always 80x20
                    // whatever the client sent. Because it is a HashMap, a repeated building id
                    // keeps its last entry. For example, "B1,10,20^B2,110,20" maps B1 to
                    // "10,20,80,20" and B2 to "110,20,80,20".
                    String[] buildPosits = buildPosition.split("\\^");
                    Map buildingMap = new HashMap();
                    if (buildPosits != null && buildPosits.length > 0) {
                        for (int i = 0; i < buildPosits.length; i++) {
                            String[] posits = buildPosits[i].split(",");
                            // 宽高固定为80,20
                            String position = posits[1] + "," + posits[2] + "," + 80 + "," + 20;
                            buildingMap.put(posits[0], position);
                        }
                    }
                    Set<String> buildings = buildingMap.keySet();
                    ProjectBirdEyeLineVO lineVO = null;
                    for (String b : buildings) {
                        lineVO = null;
                        String position = (String) buildingMap.get(b);
                        // Finds the existing line for this building by comparing building oid
                        // strings. A match is updated with the new position; otherwise a new line
                        // is inserted. Lines for buildings absent from the map are left as they
                        // were.
                        if (eyeVO.getProjectBirdEyeLine() != null) {
                            for (Iterator<ProjectBirdEyeLineVO> lineIt = eyeVO.getProjectBirdEyeLine().iterator(); lineIt
                                    .hasNext(); ) {
                                ProjectBirdEyeLineVO line = lineIt.next();
                                if (line != null && line.getBuilding() != null && line.getBuilding().getOid() != null
                                        && b.equals(line.getBuilding().getOid().toString())) {
                                    lineVO = line;
                                    break;
                                }
                            }
                        }
                        if (lineVO == null) {

                            lineVO = new ProjectBirdEyeLineVO();

                            lineVO.setOprStatus((short) 1);
                            BuildingVO buildVO = new BuildingVO();

                            lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                    this.getLoginNo())));
                            lineVO.setCreator(this.getUser());
                            lineVO.setParent(eyeVO);
                            // An empty building id skips the lookup and links the new line to a
                            // blank BuildingVO.
                            if (!StringUtils.isEmpty(b)) {
                                buildVO = (BuildingVO) this.findByPrimaryKey(new BuildingVO().getMClassValueObjectCode(), b);
                            }
                            lineVO.setBuilding(buildVO);
                            lineVO.setPosition(position);
                            bfpDao.insert(lineVO);

                        } else {
                            lineVO.setOprStatus((short) 2);
                            lineVO.setPosition(position);
                            bfpDao.update(lineVO);
                        }
                    }
                }
            }
        } else {//无数据
            if (StringUtils.isNotEmpty(bgImage)) {
                // Creates the record with status 3 so findSettingByProject can later find it. The
                // company comes from getCompany, which setQeruySchemeParam may have set from this
                // project.
                ProjectBirdEyeVO eyeVO = new ProjectBirdEyeVO();

                eyeVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                eyeVO.setCreator(this.getUser());
                eyeVO.setStatus((short) 3);
                eyeVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
                eyeVO.setCompany(this.getCompany());
                // An empty projectId keeps the blank ProjectVO created at the start of the method.
                if (!StringUtils.isEmpty(projectId)) {
                    projectVO = (ProjectVO) this.findByPrimaryKey(new ProjectVO().getMClassValueObjectCode(),
                            projectId);
                }
                eyeVO.setProject(projectVO);
                eyeVO.setBgImage(bgImage);
                eyeVO.setColor(color);
                eyeVO.setStrong(strong);
                eyeVO.setFontSize(fontSize);

                bfpDao.insert(eyeVO);

                if (StringUtils.isNotEmpty(buildPosition)) {
                    String[] buildPosits = buildPosition.split("\\^");
                    Map buildingMap = new HashMap();
                    if (buildPosits != null && buildPosits.length > 0) {
                        for (int i = 0; i < buildPosits.length; i++) {
                            String[] posits = buildPosits[i].split(",");
                            String position = posits[1] + "," + posits[2] + "," + 80 + "," + 20;
                            buildingMap.put(posits[0], position);
                        }
                    }

                    // Only when the new record already exposes lines are their positions taken
                    // from the map. A line whose building id is not in the map gets a null
                    // position.
                    if (eyeVO.getProjectBirdEyeLine() != null && eyeVO.getProjectBirdEyeLine().size() > 0) {
                        ProjectBirdEyeLineVO lineVO;
                        String buildingId;

                        for (Iterator<ProjectBirdEyeLineVO> it = eyeVO.getProjectBirdEyeLine().iterator(); it
                                .hasNext(); ) {
                            lineVO = it.next();

                            buildingId = lineVO.getBuilding() != null ? lineVO.getBuilding().getOid().toString() : "";

                            lineVO.setPosition((String) buildingMap.get(buildingId));
                            bfpDao.update(lineVO);
                        }
                    } else {
                        //保存本次项目鸟瞰图里的楼盘位置数据
                        if (buildPosits != null && buildPosits.length > 0) {
                            for (int i = 0; i < buildPosits.length; i++) {
                                String[] posits = buildPosits[i].split(",");
                                ProjectBirdEyeLineVO lineVO = new ProjectBirdEyeLineVO();
                                BuildingVO buildVO = new BuildingVO();

                                lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                        this.getLoginNo())));
                                lineVO.setCreator(this.getUser());
                                lineVO.setParent(eyeVO);
                                if (!StringUtils.isEmpty(posits[0])) {
                                    buildVO = (BuildingVO) this.findByPrimaryKey(new BuildingVO().getMClassValueObjectCode(),
                                            posits[0]);
                                }
                                lineVO.setBuilding(buildVO);
                                lineVO.setPosition(posits[1] + "," + posits[2] + "," + 80 + "," + 20);
                                bfpDao.insert(lineVO);
                            }
                        }
                    }
                }
            }
        }
        // Reports true in every case that returns normally, including when bgImage was empty and
        // nothing was saved.
        this.addInitData("returnValue", true);
    }
}
