package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.TaskMode;
import net.sf.mpxj.TimeUnit;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.office.utils.POIProject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * <p/>
 * <pre>计划导入相关的方法</pre>
 */
public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

    /**
     * <p/>
     * <pre>根据父级计划行ID以及WBS 在内存中构建编码</pre>
     *
     * @param struid   eg: parent 1200
     */
    private void setNextTaskStruid(Collection dataList, String struid, String code) {
        //查询 struid 下的子级
        List nextStruidList = findLineNextLayer(dataList, struid);
        // Children are ordered by their current struid so the new codes follow the old sibling
        // order; each child then gets code + a four-character segment starting at "1100".
        CollectionUtils.sort(nextStruidList, "struid");
        String currentStruID = "1100";
        for (int i = 0; i < nextStruidList.size(); i++) {
            ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) nextStruidList.get(i);

            // The code is built before recursing so the grandchildren can be prefixed with this
            // child's new code rather than its old one.
            String newStruid = code + currentStruID;
            // The lookup by the old struid must happen before setStruid overwrites it, otherwise
            // the child's own children would no longer be found.
            List list = findLineNextLayer(dataList, line.getStruid());
            if (list != null && list.size() > 0) {
                setNextTaskStruid(dataList, line.getStruid(), newStruid);
            }
            line.setStruid(newStruid);
            // Each sibling advances the segment by 36*36, which steps the third character of the
            // four-character segment by one, so siblings come out as 1100, 1200 and so on.
            currentStruID = updateStruIdValue(currentStruID, 36 * 36);
        }
    }

    public ProjectPlanTemplateLineVO getProjectPlanLineValueByIndex(Collection col, int index) {
        ProjectPlanTemplateLineVO ProjectPlanLine = null;
        if (col != null && !col.isEmpty()) {
            Iterator<ProjectPlanTemplateLineVO> it1 = col.iterator();
            while (it1.hasNext()) {
                ProjectPlanTemplateLineVO ptlv = it1.next();
                // Matching is on the line's index, and only the first line with that index is
                // returned; null comes back when the collection is empty or nothing matches.
                if (ptlv.getIndex() == index) {
                    ProjectPlanLine = ptlv;
                    break;
                }
            }
        }
        return ProjectPlanLine;
    }

    public void importProjectFile() throws BfpException {
        //action中设置的 importDataFile 是一个File 类型
        StringBuffer sb = new StringBuffer();//错误日志信息
        StringBuffer tempsb = new StringBuffer();//错误日志信息
        ProjectPlanTemplateVO ppv = (ProjectPlanTemplateVO) this.getValueObject();
        // Only the first file of the uploaded list is read; any further files are ignored.
        List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
        if (fileItemList != null && fileItemList.size() > 0) {
            File file = null;
            if (fileItemList != null && fileItemList.size() > 0) {
                file = (File) fileItemList.get(0);
            }
            ProjectFile projectfile = POIProject.readFile(file.getAbsolutePath());

            List projectPlan_list = new ArrayList();
            List mapData_list = new ArrayList();
            importProjectData(projectfile, sb, projectPlan_list, mapData_list);//导入数据
            List serviceParamList = new ArrayList();
            ppv.getAddInfo().put("projectPlan_list", projectPlan_list);
            ppv.getAddInfo().put("mapData_list", mapData_list);
            serviceParamList.add(new ServiceParam(getDetailMClass("projectPlanTemplateLine"), MClass.class));
            serviceParamList.add(new ServiceParam(ppv, IBfpValueObject.class));
            // The service returns a HashSet, so the order in which lines are renumbered below is
            // the set's iteration order, not the order of the source tasks.
            Collection set = (HashSet) InvokeCtrlService("setPropertyValueByDataMapForLine", serviceParamList);
            if (set != null && !set.isEmpty()) {
                Iterator tempIt = set.iterator();
                int i = 0;
                while (tempIt.hasNext()) {
                    ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO) tempIt.next();
                    // Any line already attached for the same source task ID is removed first, so
                    // each task ends up with exactly one line, the one coming back from the
                    // service.
                    if (ppv.getProjectPlanTemplateLine() != null) {
                        ProjectPlanTemplateLineVO line = getPlanLineByTaskID(ppv, (Integer) ptlv.getAddInfo("taskID"));
                        ppv.getProjectPlanTemplateLine().remove(line);
                    }
                    ptlv.setParent(ppv);
                    sb.append("导入描述为：" + "'" + ptlv.getTaskCode() + "'" + " 的任务成功!*");
                    ptlv.setCompany(ppv.getCompany());
                    // Indexes are renumbered from 1 in iteration order, replacing the task ID that
                    // genarateLine used as the index.
                    ptlv.setIndex(i + 1);
                    // The temporary time-plus-counter oid from genarateLine is replaced here with
                    // a generated one; the task single oid gets its own separate generated value.
                    ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));

                    ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    ptlv.setOprStatus((short) 1);
                    // This runs after the oid is set, so the before-task code is computed against
                    // the line's final identity.
                    ptlv.setBeforeTaxkCode(this.getBeforeTaxkCodeByLine(ptlv));
                    i += 1;
                    ppv.addLine("projectPlanTemplateLine", ptlv);
                }
            }
            addInitData("isImport", true);
            Collection lines = ((ProjectPlanTemplateVO) getValueObject()).getLine("projectPlanTemplateLine");
            int size = 0;
            if (lines != null && lines.size() > 0) {
                Iterator it_temp = lines.iterator();
                while (it_temp.hasNext()) {
                    ProjectPlanTemplateLineVO pplv_temp = (ProjectPlanTemplateLineVO) it_temp.next();
                    // Lines with status 3 are marked deleted and stay in the collection, so they
                    // are left out of the success count.
                    if (pplv_temp.getOprStatus() != 3) {
                        size++;
                    }
                }
            }
            tempsb.append("成功导入" + size + "条记录!*");
            tempsb.append(sb);
            // errLog holds the count first, then the per-task messages, with entries separated by
            // '*'.
            addInitData("errLog", tempsb.length() == 0 ? "" : tempsb.toString());
        } else {
            // This message only goes into the local buffer and is never passed to errLog, so an
            // empty upload produces no visible log entry.
            sb.append("上传的文件为空,或者上传的过程中出错!*");
        }
    }

    /**
     * @Description导入计划并且设置前置任务
     */

    public void importProjectData(ProjectFile projectfile, StringBuffer sb, List projectPlan_list, List mapData_list) {
        if (projectfile != null) {
            try {
                //从其他系统导入计划
                listHierarchy(projectfile, sb, projectPlan_list, mapData_list);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (BfpException e) {
                e.printStackTrace();
            }
        }
    }

    public void listHierarchy(ProjectFile file, StringBuffer sb, List projectPlan_list, List mapData_list) throws BfpException, ParseException {
        // 单据VO
        ProjectPlanTemplateVO bvobject = (ProjectPlanTemplateVO) this.getValueObject();
        // Existing detail lines have to be cleared before tasks are read, because listHierarchy
        // skips any task ID that still matches a line which is not deleted.
        removeAllDetail(bvobject);//先删除原先的数据，在导入
        try {
            int i = 0;
            for (Task task : file.getChildTasks()) {
                ProjectPlanTemplateLineVO ppv = null;
                // Tasks whose ID is 0 or less produce no line of their own, but their children are
                // still walked with a null parent line.
                if (task.getID() > 0) {
                    ppv = genarateLine(task, bvobject, null, sb, projectPlan_list, mapData_list, i);
                }
                listHierarchy(task, bvobject, ppv, sb, projectPlan_list, mapData_list, i);
                i++;
            }
            // Predecessors are resolved only after every line exists, because a relation can point
            // to a task that comes later in the file.
            setPredecessors(bvobject, file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPredecessors(ProjectPlanTemplateVO ppv, ProjectFile file) throws BfpException {
        Collection planLines = ppv.getProjectPlanTemplateLine();
        List<Task> tasks = file.getAllTasks();
        if (tasks != null && tasks.size() > 0) {
            if (planLines != null) {
                for (Task t : tasks) {
                    List<Relation> list = t.getPredecessors();
                    if (list != null && list.size() > 0) {
                        Iterator<ProjectPlanTemplateLineVO> iter = planLines.iterator();
                        while (iter.hasNext()) {
                            ProjectPlanTemplateLineVO pplv = iter.next();
                            // For a new plan (status 1) every line gets its relations; for an
                            // edited plan (status 2) only tasks with no live line, or whose line
                            // is new, get them.
                            if (ppv.getOprStatus() == 1) {
                                addPredecessor(list, t, pplv, ppv);
                            } else if (ppv.getOprStatus() == 2) {
                                ProjectPlanTemplateLineVO pplvo = getPlanLineByTaskID(ppv, t.getID());
                                if (pplvo == null) {
                                    addPredecessor(list, t, pplv, ppv);
                                } else if (pplvo.getOprStatus() == 1) {//新增的子视图行
                                    addPredecessor(list, t, pplv, ppv);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void addPredecessor(List<Relation> list, Task t, ProjectPlanTemplateLineVO pplv, ProjectPlanTemplateVO ppv) throws BfpException {
        // Only the line that carries this task's ID takes its predecessors; calls for every other
        // line do nothing.
        if (pplv.getAddInfo("taskID") != null && pplv.getAddInfo("taskID").equals(t.getID())) {
            int i = 0;
            for (Relation rela : list) {
                i++;
                Task task = rela.getTargetTask();
                // If the target task has no live line, line is null and the next lines will throw.
                ProjectPlanTemplateLineVO line = getPlanLineByTaskID(ppv, task.getID());
                FrontTaskLineVO pfvo = createProjectForegroundtask();
                pfvo.setIndex(i);
                // The oid is the current time in milliseconds plus the relation's 1-based
                // position; two calls within the same millisecond can produce equal oids.
                pfvo.setOid(String.valueOf(((new Date()).getTime())) + i);
                pfvo.setPlanTemplateLine(line);
                pfvo.setFrontOid(line.getOid());
                // The link type is stored as the ordinal of the relation type enum.
                pfvo.setFrontType(Integer.valueOf(rela.getType().ordinal()).shortValue());
                // The lag is kept only when it is in days; any other unit logs a warning and
                // leaves the delay unset.
                if (TimeUnit.DAYS == rela.getLag().getUnits()) {
                    pfvo.setDelayTime(NumberUtils.getInt(rela.getLag().getDuration()));
                } else {
                    logger().warn(pplv.getTaskName() + "-->前置任务【" + line.getTaskName() + "】:" + "延隔时间单位必须为Days!");
                }
                pfvo.setParent(pplv);
                pplv.addLine("frontTaskLine", pfvo);
            }
        }
    }

    public short getTaskLinkType(String relationType) {
        Integer type = 1;
        String[] relationTypes = {"FF", "FS", "SF", "SS"};
        // The position in {FF, FS, SF, SS} is returned, e.g. "FS" gives 1; any other string gives
        // -1, because the initial 1 is overwritten.
        type = Arrays.asList(relationTypes).indexOf(relationType);
        return type.shortValue();
    }

    public FrontTaskLineVO createProjectForegroundtask() throws BfpException {
        FrontTaskLineVO pfvo = null;
        MClass ppl = this.getDetailMClass("projectPlanTemplateLine.frontTaskLine");
        pfvo = (FrontTaskLineVO) this.createNewDetailValueObject(ppl);
        return pfvo;
    }

    public ProjectPlanTemplateLineVO getPlanLineByTaskID(ProjectPlanTemplateVO ppv, int taskID) {
        Collection planLines = ppv.getProjectPlanTemplateLine();
        ProjectPlanTemplateLineVO pplv = null;
        if (planLines != null && !planLines.isEmpty()) {
            Iterator<ProjectPlanTemplateLineVO> iter = planLines.iterator();
            while (iter.hasNext()) {
                ProjectPlanTemplateLineVO pplvo = iter.next();
                // Lines marked deleted (3) are skipped, so a task whose only line has been deleted
                // is treated as not yet imported.
                if (pplvo.getOprStatus() != 3) {//排除已经删除的值
                    // The taskID value is stored as an Integer, so equals works here through
                    // autoboxing of the int argument.
                    if (pplvo.getAddInfo("taskID") != null && pplvo.getAddInfo("taskID").equals(taskID)) {
                        pplv = pplvo;
                        break;
                    }
                }
            }
        }
        return pplv;
    }

    public void listHierarchy(Task tasks, ProjectPlanTemplateVO projectPlan, ProjectPlanTemplateLineVO projectPlanLine, StringBuffer sb, List projectPlan_list, List mapData_list, int i) throws ParseException, BfpException {
        for (Task task : tasks.getChildTasks()) {
            // On an edited plan (status 2), a task that already has a live line is skipped
            // together with its whole subtree.
            if (projectPlan.getOprStatus() == 1) {
                ProjectPlanTemplateLineVO ppv = genarateLine(task, projectPlan, projectPlanLine, sb, projectPlan_list, mapData_list, i);
                listHierarchy(task, projectPlan, ppv, sb, projectPlan_list, mapData_list, i);
            } else if (projectPlan.getOprStatus() == 2) {
                if (getPlanLineByTaskID(projectPlan, task.getID()) == null) {//新增的任务
                    ProjectPlanTemplateLineVO ppv = genarateLine(task, projectPlan, projectPlanLine, sb, projectPlan_list, mapData_list, i);
                    listHierarchy(task, projectPlan, ppv, sb, projectPlan_list, mapData_list, i);
                }
            }
            // The same i is given to every child and to its descendants, so the oid suffix only
            // varies between siblings.
            i++;
        }
    }

    /**
     * 按WBS编码排序，每一级编码左补零后逐级比较
     *
     * @param taskList
     * @return
     */
    protected List sortBTaskWBS(List taskList) {
        if (taskList == null) {
            return taskList;
        }
        Collections.sort(taskList, new Comparator() {
            public int compare(Object o1, Object o2) {
                Task task1 = (Task) o1;
                Task task2 = (Task) o2;
                String[] wbs1 = task1.getWBS().split("\\.");
                String s1 = "";
                for (int i = 0; i < wbs1.length; i++) {
                    // Each WBS level is left-padded with zeros to 30 characters so levels compare
                    // numerically; e.g. "1.10" sorts after "1.9".
                    s1 += StringUtils.prefix(wbs1[i], 30, "0");
                }
                String[] wbs2 = task2.getWBS().split("\\.");
                String s2 = "";
                for (int i = 0; i < wbs2.length; i++) {
                    s2 += StringUtils.prefix(wbs2[i], 30, "0");
                }
                return s1.compareTo(s2);
            }
        });
        return taskList;
    }

    /**
     * @Description 与HD单据封装结构相同
     */
    public void removeAllDetail(IBfpValueObject valueobject) {
        Map lines = ((IHdVO) valueobject).getAllDetail();
        if (lines != null) {
            Iterator it = lines.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Collection line = (Collection) entry.getValue();
                if (line == null || line.isEmpty()) {
                    continue;
                }
                Iterator iter = line.iterator();
                while (iter.hasNext()) {
                    IDetailValueObject valueObject = (IDetailValueObject) iter.next();
                    // Lines that were never saved (status 1) are removed outright; saved lines are
                    // kept and marked deleted so the deletion can be persisted.
                    if (valueObject.getOprStatus() == 1) {
                        iter.remove();
                    } else {
                        this.deleteOprStatus(valueObject);//递归设置
                    }
                }
            }
        }
    }

    /**
     * @return void
     * @Description 递归设置所有明细操作状态为Delete
     */
    public void deleteOprStatus(IDetailValueObject valueObject) {
        // The node itself is marked deleted before its children, and new child lines are dropped
        // just as in removeAllDetail.
        valueObject.setOprStatus((short) 3);
        Map lines = valueObject.getLines();
        if (lines == null || lines.isEmpty()) {
            return;
        }
        Iterator it = lines.keySet().iterator();
        while (it.hasNext()) {
            String linePropertyCode = (String) it.next();
            Collection detail = valueObject.getLine(linePropertyCode);
            if (detail == null || detail.isEmpty()) {
                continue;
            }
            Iterator iter = detail.iterator();
            while (iter.hasNext()) {//递归调用
                IDetailValueObject detailVO = (IDetailValueObject) iter.next();
                if (detailVO.getOprStatus() == 1) {
                    iter.remove();
                } else {
                    this.deleteOprStatus(detailVO);
                }
            }
        }
    }

    public ProjectPlanTemplateLineVO genarateLine(Task task, ProjectPlanTemplateVO ppvo, ProjectPlanTemplateLineVO projectPlanLine, StringBuffer sb, List projectPlan_list, List mapData_list, int oid_index) throws BfpException, ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 获取前台设置的专业计划类型
        String projectPlanType = null;

        ProjectPlanTemplateLineVO ppv = new ProjectPlanTemplateLineVO();
        ppv.setMClass(this.getDetailMClass("projectPlanTemplateLine"));
        // 对象ID,用当前时间加序号生成
        ppv.setOid(String.valueOf(((new Date()).getTime())) + oid_index);
        int maxId = 1;

        ppv.setIndex(task.getID());
        ppv.setAddInfo("taskID", task.getID());
        ppv.setMilestone(task.getMilestone());// 里程碑
        // Both codes come from the parent line, which is null for top-level tasks.
        ppv.setTaskCode(genWBScode(projectPlanLine));
        ppv.setStruid(genStruID(projectPlanLine));

        ppv.setTaskCode(ppv.getTaskCode());
        ppv.setTaskName(task.getName());
        // 是否关键路径
        ppv.setKeyPath(task.getCritical());
        if (task.getChildTasks() != null && task.getChildTasks().size() > 0) {
            ppv.setLeaf(false);
        } else {
            ppv.setLeaf(true);
        }
        // 自动排程
        TaskMode tm = task.getTaskMode();
        ppv.setAutoPlan(tm != TaskMode.MANUALLY_SCHEDULED);
        // A duration text that is empty or only whitespace counts as no text; the period is then
        // read from the duration field that matches the task's scheduling mode.
        if (StringUtils.isEmpty(task.getDurationText()) || StringUtils.test(task.getDurationText(), "^[\\s\\p{Zs}]+$")) {
            ppv.setStandardPeroidEmu((short) 1);
            // If the text is whitespace rather than null, the period is set to 0 instead of being
            // read.
            if (task.getDurationText() == null) {
                if (tm == TaskMode.AUTO_SCHEDULED) {//自动排程
                    if (task.getDuration() != null) {
                        ppv.setStandardPeroid((int) task.getDuration().getDuration());
                    }
                } else if (tm == TaskMode.MANUALLY_SCHEDULED) {//人工排程
                    if (task.getManualDuration() != null) {
                        ppv.setStandardPeroid((int) task.getManualDuration().getDuration());
                    }
                } else {
                    ppv.setStandardPeroid(0);
                }
            } else {
                ppv.setStandardPeroid(0);
            }
        } else {
            ppv.setStandardPeroidEmu((short) 2);
            // Only the leading digits of the text are kept, e.g. "5 days" gives "5".
            String text = StringUtils.fetchString(task.getDurationText(), "^\\d+");
            ppv.setDurationText(text);
        }


        // A missing custom field becomes an empty string, so the map never holds null for these
        // keys; only remark can be null.
        projectPlanType = (task.getFieldByAlias("任务分类") == null ? "" : task.getFieldByAlias("任务分类")).toString();
        // 获取管控级别的设置
        String controlLevel = (task.getFieldByAlias("管控级别") == null ? "" : task.getFieldByAlias("管控级别")).toString();
        // 获取责任人的设置
        String responsePeople = (task.getFieldByAlias("责任人") == null ? "" : task.getFieldByAlias("责任人")).toString();
        // 获取责任部门的设置
        String responseDepart = (task.getFieldByAlias("责任部门") == null ? "" : task.getFieldByAlias("责任部门")).toString();
        //检查人
        String checkPerson = (task.getFieldByAlias("检查人") == null ? "" : task.getFieldByAlias("检查人")).toString();
        //设置检查部门；配合部门
        String coorDepart = (task.getFieldByAlias("配合部门") == null ? "" : task.getFieldByAlias("配合部门")).toString();
        //集团管控节点
        String groupManagementNode = (task.getFieldByAlias("集团管控节点") == null ? "" : task.getFieldByAlias("集团管控节点")).toString();
        //工作标准
        String workStandard = (task.getFieldByAlias("工作标准") == null ? "" : task.getFieldByAlias("工作标准")).toString();
        //反馈节点
        String backFeed = (task.getFieldByAlias("反馈节点") == null ? "" : task.getFieldByAlias("反馈节点")).toString();
        //关键节点
        String keyNode = (task.getFieldByAlias("关键节点") == null ? "" : task.getFieldByAlias("关键节点")).toString();
        //描述
        String remark = task.getNotes();
        Map data_map = new HashMap();
        data_map.put("specializedPlanType", projectPlanType);
        data_map.put("controlLevel", controlLevel);
        data_map.put("responsePeople", responsePeople);
        data_map.put("responseDepart", responseDepart);
        data_map.put("checkPerson", checkPerson);
        // The value of the coordinating department field is stored under the checkDepart key.
        data_map.put("checkDepart", coorDepart);
        data_map.put("feedbackNode", backFeed);
        data_map.put("groupManagementNode", groupManagementNode);
        data_map.put("keyNode", keyNode);
        data_map.put("remark", remark);
        ppv.setWorkStandard(workStandard);
        ppv.setOprStatus((short) 1);
        try {
            ppv.setParent(ppvo);
            BeanUtils.setProperty(ppv, "parent", ppvo);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // The line list and the map list are appended together, so position n in one always
        // corresponds to position n in the other.
        projectPlan_list.add(ppv);
        mapData_list.add(data_map);
        ppvo.addLine("projectPlanTemplateLine", ppv);
        return ppv;
    }

}
