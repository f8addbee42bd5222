package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

    /**
     * 按总因素专项计划类型生成界面表头
     * @return List
     */    
    public List getTotalFactorViewTitle() throws BfpException {
        ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getCurrentValueObject();
        List titles = new ArrayList();
        if (projectplan != null && projectplan.getProjectPlanTemplateLine() != null && !projectplan.getProjectPlanTemplateLine().isEmpty()) {
            Collection coll = projectplan.getProjectPlanTemplateLine();
            List dataList = new ArrayList(coll);
			// The lines are sorted by struid before types are collected, so the order of the
			// column groups follows the first line of each type in struid order.
			CollectionUtils.sort(dataList, "struid");
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
                // 跳过空行和已删除的行（状态3）
                if (line == null || 3 == line.getOprStatus()) {
                    continue;
                }
                if (line.getSpecializedPlanType() != null) {
                    SpecializedPlanTypeVO planType = line.getSpecializedPlanType();
                    if (planType.isTotalFactor()) {
                        // A plan type used by many lines adds only one group of columns. This
                        // relies on the equals method of SpecializedPlanTypeVO.
                        if (!titles.contains(planType)) {
                            titles.add(planType);
                        }
                    }
                }
            }
        }
        // The list is published even when it is empty, so readers of "ProjectPlanTypeList" always
        // find a list whose order matches the column groups.
        this.getBfpActivityContext().put("ProjectPlanTypeList", titles);
        List titleList = new ArrayList();
        for (int i = 0; i < titles.size(); i++) {
	        	SpecializedPlanTypeVO pt = (SpecializedPlanTypeVO)titles.get(i);
			TableTitle tt = new TableTitle();
	        // Each plan type yields eight columns, and every column name ends with the type's code
	        // so that the same field from different types stays apart. A type with code "A1" gives
	        // "plineoid_A1", "Code_A1", and so on.
	        tt.setName("plineoid_" + pt.getCode());
	        // The oid column has width 0, so it carries the line id without being shown.
	        tt.setDisplay("oid");
	        tt.setWidth(0);
	        titleList.add(tt);
	        //任务编码
	        tt = new TableTitle();
	        tt.setName("Code_" + pt.getCode());
	        tt.setDisplay("任务编码");
	        tt.setWidth(60);
	        titleList.add(tt);
	        //任务名称
	        tt = new TableTitle();
	        tt.setName("Name_" + pt.getCode());
	        tt.setDisplay("任务名称");
	        tt.setWidth(200);
	        titleList.add(tt);
            //前置任务列
	        tt = new TableTitle();
	        tt.setName("beforeTaxkCode_" + pt.getCode());
	        tt.setDisplay("前置任务");
	        tt.setWidth(150);
	        titleList.add(tt);
            //前置任务列颜色列
            tt = new TableTitle();
            // The colour column has width 0 and is keyed by the predecessor column name plus
            // "Color".
            tt.setName("beforeTaxkCode_" + pt.getCode()+"Color");
            tt.setDisplay("前置任务");
            tt.setWidth(0);
            titleList.add(tt);
            //标准工期
	        tt = new TableTitle();
	        tt.setName("StandardPeroid_" + pt.getCode());
	        tt.setDisplay("标准工期(天)");
	        tt.setWidth(80);
	        titleList.add(tt);
            //管控级别
	        tt = new TableTitle();
	        tt.setName("ControlLevel_" + pt.getCode());
	        tt.setDisplay("管控级别");
	        tt.setWidth(60);
	        titleList.add(tt);
            //里程碑
	        tt = new TableTitle();
	        tt.setName("Milestone_" + pt.getCode());
	        tt.setDisplay("里程碑");
	        tt.setWidth(50);
	        titleList.add(tt);
            
        }
        return titleList;
    }

    /**
     * <p/>
     * 按参数oid取出模板行，放入PromptDataSource。
     * </p>
     */
    public void setPromptCheckValue() {
        // This is a UI event. The activity context gets an empty map when no line has the given
        // oid, and nothing at all when oid is null or empty.
        this.setUiEvent(true);
        ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getValueObject();
        // This throws a NullPointerException when the value object or its line collection is null,
        // because neither is checked.
        List lines = new ArrayList(projectplan.getProjectPlanTemplateLine());
        String oid = this.getParameter("oid");
        if (oid != null && !StringUtils.isEmpty(oid)) {
            ProjectPlanTemplateLineVO line = null;
            for (Iterator it = lines.iterator(); it.hasNext();) {
                ProjectPlanTemplateLineVO candidate = (ProjectPlanTemplateLineVO)it.next();
                if (candidate != null && oid.equals(candidate.getOid())) {
                    line = candidate;
                    break;
                }
            }
            Map map = new HashMap();
            Map map2 = new HashMap();
            if (line != null) {
                map2.put(line.getOid(), line);
                map.put("planTemplateLine", map2);
            }
            this.getBfpActivityContext().put("PromptDataSource", map);
        }
        // Returns "true" whether or not a line was found.
        this.addInitData("returnValue", "true");
    }

	public short planType = 0;

    /**
     * 查看专项计划模版中的计划类型
     */
    public void getTotalFactorViewPlanType() {
        this.setUiEvent(true);
        ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getValueObject();
        String tName = "";
        if (projectplan != null && projectplan.getProjectPlanTemplateLine() != null && !projectplan.getProjectPlanTemplateLine().isEmpty()) {
            Collection coll = projectplan.getProjectPlanTemplateLine();
            List titles = new ArrayList();
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
                // Unlike the header builder, this method neither skips null lines nor skips lines
                // with status 3, so a null entry throws here.
                if (line.getSpecializedPlanType() != null) {
                    SpecializedPlanTypeVO planType = line.getSpecializedPlanType();
                    if (!titles.contains(planType)) {
                        titles.add(planType);
                        // Each distinct type appends "Code_<code>,<name>^". With two types the
                        // result is "Code_A,X^Code_B,Y" once the trailing "^" is removed.
                        tName += "Code_"+planType.getCode() + "," + planType.getName() + "^";
                    }
                }
            }
            if (!"".equals(tName)) {
                tName = tName.substring(0, tName.length() - 1);
            }
        }
        // The control level select is always initialised to 3, whether or not any lines exist.
        this.addInitData("controlLevelSelect", (short) 3);
        this.addInitData("returnValue",tName);
    }

    @Override
    public void importDataFromExcel() {
        super.importDataFromExcel();
    }

    @Override
    public Map<String, String[]> getExcelExceptMap() {
        return super.getExcelExceptMap();
    }

    /**
     * Only these fields of ProjectPlanTemplateLine are taken part in the Excel exchange, even
     * though the array is named except.
     */
    public Map<String, String[]> getExcelIncludeMap() {
        String[] except = { "index", "struid", "leaf", "taskName", "workStandard", "standardPeroidEmu", "standardPeroid", 
        		"controlLevel", "milestone", "specializedPlanType", "responseDepart", "masterORspecial","groupManagementNode", "checkPerson", "checkDepart", "workResults", "beforeTaxkCode", "responsePeople" };
        Map map = new HashMap();
        map.put("ProjectPlanTemplateLine", except);
        return map;
    }
}
