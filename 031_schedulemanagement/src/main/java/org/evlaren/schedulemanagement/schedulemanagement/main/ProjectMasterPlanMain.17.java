package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.PHDVoucherVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.TimeUnit;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ScheduleAlertVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

    /**
     * Marks which plan lines follow this one, walking successor links depth first. The visited
     * flag is set before any recursion, so a chain that loops back to an already visited plan type
     * stops here instead of recursing forever.
     */
    private void calNextPlanColor(String planTypeCode, List lines, Map map, String color)
        throws BfpException {
      if (map.get("calNextPlanColor_" + planTypeCode) != null) {
        return;
      } else {
        map.put("calNextPlanColor_" + planTypeCode, true);
      }
      // Every line reached in the walk is tagged with the colour passed in at the start, so a
      // whole successor chain shares one colour.
      map.put("beforeTaxkCode_" + planTypeCode + "Color", color);
      boolean hasNext = false;
      for (Iterator it = lines.iterator(); it.hasNext(); ) {
        Map current = (Map) it.next();
        // A line is a successor only if one of its comma separated predecessor codes resolves,
        // through getBeforeInfoByType with type 1, to the index of the current map.
        String current_planTypeCode = current.get("planType").toString();
        if (current.get("beforeTaxkCode_" + current_planTypeCode) == null ||
            StringUtils.isEmpty(current.get("beforeTaxkCode_" + current_planTypeCode).
                                toString())) {
          // Lines with no predecessor codes for their own plan type can never follow the current
          // one.
          continue;
        }
        String front = "";
        String[] beforeTaxkCodes = current.get("beforeTaxkCode_" +
                                               current_planTypeCode).
            toString().split(",");
        for (int i = 0; i < beforeTaxkCodes.length; i++) {
          if (beforeTaxkCodes[i] != null &&
              !StringUtils.isEmpty(beforeTaxkCodes[i])) {
            String flvo_index = this.getBeforeInfoByType(beforeTaxkCodes[i], 1);
            if (map.get("index").toString().equals(flvo_index)) {
              front = beforeTaxkCodes[i];
              // The first matching code is enough to count the line as a successor.
              break;
            }
          }
        }
        if (front == null || StringUtils.isEmpty(front)) {
          continue;
        }
        hasNext = true;
        // The recursion passes the successor's own map, so its "index" is what the next level
        // matches against.
        calNextPlanColor(current_planTypeCode, lines, current, color);
      }
      // Written only after all successors have been walked, so a line with no successors ends with
      // false.
      map.put("hasNext_" + planTypeCode, hasNext);
    }

    /**
     * 导入计划校验
     */
    public void importPlanCheck() {
      ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
    }
    /**
     * 修改关键路径节点
     * @throws BfpException 
     */
    public void updateProjectPlanLineKeyP() throws BfpException {
      this.setUiEvent(true);
      // oids is a comma separated list of line oids. A missing parameter becomes empty and nothing
      // is changed.
      String oids = this.getParameter("oids") == null ? "" :
          this.getParameter("oids");
      if (oids != null && !StringUtils.isEmpty(oids)) {
        ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
        // A missing isSetting clears the key path flag, because it defaults to false.
        boolean isSetting = getParameter("isSetting") == null ? false :
            Boolean.valueOf(getParameter("isSetting")).booleanValue();
        if (vo != null && vo.getProjectPlanLine() != null &&
            !vo.getProjectPlanLine().isEmpty()) {
          String[] oidStr = oids.split(",");
          for (int i = 0; i < oidStr.length; i++) {
            String oid = oidStr[i];
            for (Iterator it = vo.getProjectPlanLine().iterator(); it.hasNext(); ) {
              ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
              // Only the first line with a given oid is updated. Unknown oids are ignored.
              if (line != null && line.getOid().equals(oid)) {
                line.setKeyPath(isSetting);
                break;
              }
            }
          }
        }
        this.addInitData("oprValueObject", vo);
        enrollOprValueObject(this.getValueObject());
      }

      // returnValue is true even when no oids were given.
      addInitData("returnValue", true);
    }

    /**
     *	@param key 字段Key
     *	@return 日期字符串
     *	@throws BfpException
     */
    public String getDateString(String key) throws BfpException {
        String dateString = "";
        ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
        this.getValueObject();
        // The property named by key must hold a Timestamp or be null. Null gives an empty string,
        // and a set value gives a date such as 2-digit month and day in yyyy-MM-dd form.
        Timestamp date = (Timestamp)
                                  BfpBeanUtils.getValueByProperty(vo,
                key);
        if (date != null) {
          dateString = DateTime.format(new Date(date.getTime()),
                                       "yyyy-MM-dd");
        }
        return dateString;
    }

    /**
     * 校验是否符合导入标准
     *  @param vwav 头数据
     * @throws BfpException
     */
    public void checkDatasProperty(PHDVoucherVO vwav) throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam> ();
        ServiceParam param = new ServiceParam();
        param.setParam(vwav);
        param.setParamType(PHDVoucherVO.class);
        paramList.add(param);
        InvokeCtrlService("checkDatasProperty", paramList);
    }

    /**
     * 查询所有超过预警日期的数据
     * @throws BfpException
     */
    public void querySel() throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam> ();
        ServiceParam p1 = new ServiceParam();
        p1.setParam(this.getUser().getOid());
        p1.setParamType(java.lang.String.class);
        paramList.add(p1);

        // Only tasks returned for the current user are checked against the alert settings.
        List tasklist = (List) InvokeCtrlService("findTasksByUsers", paramList);
        List alertList = queryAlert();
        ProjectPlanLineVO ppv = null;
        Date date = new Date();
        List tasks = new ArrayList();
        if (tasklist != null) {
            for (Object obj : tasklist) {
                ProjectPlanLineVO pplv = (ProjectPlanLineVO) obj;
                if (alertList != null) {
                    // only the first alert setting of the task's project applies
                    for (Object obj1 : alertList) {
                        ScheduleAlertVO sav = (ScheduleAlertVO) obj1;
                        if (pplv.getParent().getProject().getOid().equals(sav.
                                getProject().getOid())) {
                            Date planBeginDate = pplv.getPlanBeginDate();
                            // day is the plan begin date minus today in whole calendar days. It is
                            // positive when the task starts in the future, and -99999 means a date
                            // was missing.
                            int day = differDay(date, planBeginDate);
                            if (day != -99999) {
                                // Type 0 is added for a start within the alert window, from today
                                // up to pralertday days ahead.
                                if (sav.isIspraler() && day >= 0 &&
                                    day <= sav.getPralertday()) {
                                    Map map = new HashMap();
                                    map.put("obj_taskname", pplv.getName());
                                    map.put("obj_tasktype", "0");
                                    tasks.add(map);
                                }
                                // Type 1 is added for a start today or already past. Such a task
                                // starting today also gets type 0 and type 2.
                                if (sav.isIspraler() && day <= 0 &&
                                    day <= sav.getPralertday()) {
                                    Map map = new HashMap();
                                    map.put("obj_taskname", pplv.getName());
                                    map.put("obj_tasktype", "1");
                                    tasks.add(map);
                                }
                                // Type 2 uses the same condition as type 0, so each task in the
                                // window is listed twice under two types.
                                if (sav.isIspraler() && day >= 0 &&
                                    day <= sav.getPralertday()) {
                                    Map map = new HashMap();
                                    map.put("obj_taskname", pplv.getName());
                                    map.put("obj_tasktype", "2");
                                    tasks.add(map);
                                }
                            }
                            break;
                        }
                    }
                }
            }

        }
        // The result is a list of maps with obj_taskname and obj_tasktype, and it is empty when
        // nothing matched.
        this.addInitData("bftv", tasks);
    }

    /**
     * 查询所有预警设置
     * @throws BfpException
     */
    public List queryAlert() throws BfpException{
      List paramList = new ArrayList<ServiceParam> ();
      ServiceParam param = new ServiceParam();
      param.setParam(new ScheduleAlertVO().getMClassValueObjectCode());
      param.setParamType(String.class);
      paramList.add(param);
      List list = (List) InvokeCtrlService("findAll", paramList);
      return list;
    }

    /**
     * Returns date2 minus date1 in days, counted on calendar dates. Both values are cut to
     * yyyy-MM-dd first, so the time of day never changes the result. For example, late evening
     * today compared with early morning two days later gives 2, not 1.
     */
    public int differDay(Date date1, Date date2){
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      // -99999 is the sentinel for a null argument or a parse failure. Callers must test for it
      // before comparing ranges.
      int differDay = -99999;
      if (date1 != null && date2 != null){
        String dd1 = sdf.format(date1);
        String dd2 = sdf.format(date2);
        try {
          Date tempdate1 = (Date)sdf.parseObject(dd1);
          Date tempdate2 = (Date)sdf.parseObject(dd2);
          long time1 = tempdate1.getTime();
          long time2 = tempdate2.getTime();
          // Integer division by 86,400,000 ms per day. Daylight saving shifts can make an exact
          // day count come out one short.
          differDay = (int)((time2 - time1) / (1000l * 3600l * 24l));
        }
        catch (ParseException e) {
          e.printStackTrace();
        }
      }

      return differDay;
    }

    public void updateHistoryData(ProjectPlanVO projectPlan) throws
        BfpException {
      List paramList = new ArrayList<ServiceParam> ();
      ServiceParam param = new ServiceParam();
      param.setParam(projectPlan);
      param.setParamType(PHDVoucherVO.class);
      paramList.add(param);
      InvokeCtrlService("updateHistoryData",
                        paramList);
    }

    /**
     * 返回前置任务的数据
     * @throws BfpException
     */
    public void select() throws BfpException {
        this.setUiEvent(true);
        String oid = getParameter("oid");
        // The selected line becomes the foreTask of the current detail row. Reflection errors are
        // only printed, and the row stays unchanged.
        ProjectPlanLineVO projectPlan = getProjectPlanLine(oid);
        PlanFrontTaskLineVO ffv = (PlanFrontTaskLineVO)
                                  this.getDetailValueObject();
        try {
            org.apache.commons.beanutils.BeanUtils.setProperty(ffv, "foreTask",
                                  projectPlan);
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (
            InvocationTargetException e) {
            e.printStackTrace();
        }
        this.addInitData("oprValueObject", this.getValueObject());
        enrollOprValueObject(this.getValueObject());
    }
    /**
     * 作废数据
     *  @param projectPlan 头数据
     * @throws BfpException
     */
    public void cancelData(ProjectPlanVO projectPlan) throws
        BfpException {
      List paramList = new ArrayList<ServiceParam> ();
      ServiceParam param = new ServiceParam();
      param.setParam(projectPlan);
      param.setParamType(PHDVoucherVO.class);
      paramList.add(param);
      InvokeCtrlService("cancelObject", paramList);
    }
    /**
     * 解析子表得树形结构
     */
    public void parseLineHtml(StringBuffer handlers, Collection projectPlanLine,
                              String struId) throws BfpException {
        // Emits rows depth first: each row is followed at once by its whole subtree, which the
        // tree table needs in order to nest child-<parent> rows. The root call uses an empty
        // struId.
        List<ProjectPlanLineVO> list = findLineNextLayer(projectPlanLine, struId);
        list = ScheduleManagerHelper.sortTreeDatas(list);
        if (list != null && list.size() > 0) {
          for (ProjectPlanLineVO ptlv : list) {
            handlers.append(parseTreeToOpenNode(ptlv, struId));
            parseLineHtml(handlers, projectPlanLine, ptlv.getStruid());
          }
          return;
        }
    }
    /**
     * 初始化树形结构
     * @throws BfpException
     */
    public void initTreeList() throws BfpException {
          StringBuffer handlers = new StringBuffer();
          handlers.append("<thead style=\"color:#fff\">").
              append("<th style=\"width=120px\">WBS编码</th>").
              append("<th style=\"width=120px\">任务名称</th>").
              append("<th style=\"width=80px\">工期</th>").
              append("<th style=\"width=80px\">权重</th>").
              append("<th style=\"width=120px\">计划开始日期</th>").
              append("<th style=\"width=120px\">计划完成日期</th>").
              append("<th style=\"width=90px\">责任部门</th>").
              append("<th style=\"width=90px\">责任人</th>").
              append("<th style=\"width=120px\"\'>前置任务</th>").
              append("<th style=\"width=200px\">备注</th>").
              append("<th style=\"width=300px\"  style=\"display:none\">oid</th>").
              append("</thead>");
          ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();
          Collection projectPlan = plan.getProjectPlanLine();
          Collection tempPlan = new HashSet();
          if (projectPlan != null) {
            Iterator it = projectPlan.iterator();
            while (it != null && it.hasNext()) {
              IDetailValueObject detailVO = (IDetailValueObject) it.next();
              // skip deleted lines
              if (detailVO.getOprStatus() != 3) {
                tempPlan.add(detailVO);
              }
            }

            // tbody is written only when the plan has a line collection. Otherwise only the header
            // is output.
            handlers.append("<tbody>");
            parseLineHtml(handlers, tempPlan, "");
            handlers.append("</tbody>");

          }
          this.addInitData("treeTableList", handlers.toString());
          // The same HTML is stored both as init data and in the activity context.
          this.getBfpActivityContext().put("treeTableList", handlers.toString());
    }
    /**
     * 子表数据得树形数据
     */
    public String parseTreeToOpenNode(BfpValueObject hbdvo, String struId) throws
        BfpException {
        StringBuilder node = new StringBuilder();
        ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) hbdvo;
        // The row id is the line's struid, and child rows refer to it through class
        // child-<struid>.
        node.append("<tr id=\"").append(escapeHtml(projectPlan.getStruid())).append("\"");
        if (struId != "") {
            node.append(" class=\"child-").append(escapeHtml(struId)).append("\"");
        }
        node.append("><td><span class=\"");
        // Non-leaf lines get the folder icon class, and leaves get the file icon class.
        if (projectPlan.isIsLeaf() != true) {
            node.append("folder\">");
        }
        else {
            node.append("file\">");
        }
        node.append(escapeHtml(projectPlan.getCode())).
            append(
                "</span></td>").append("<td>").append(escapeHtml(projectPlan.getName())).
            append("</td>").append("<td>").
            append(projectPlan.getDuration() + "").
            append("</td>").
            append("<td>").
            append(projectPlan.getWeight() == null ? "0.00" : (Object) projectPlan.getWeight()).
            append("</td>").
            append("<td>").
            append(projectPlan.getPlanBeginDate() == null ? "" : (Object) projectPlan.getPlanBeginDate()).
            append("</td>").
            append("<td>").
            append(projectPlan.getPlanEndDate() == null ? "" : (Object) projectPlan.getPlanEndDate()).
            append("</td>").append("<td>").append(projectPlan.getResponseDepart() == null ? "" : (Object) projectPlan.getResponseDepart()).
            append(
                "</td>").append("<td>").
            append("").
            append("</td>")
            .append("<td>").
            append(
                ForeTaskString(projectPlan)).
            append("</td>")
            .append("<td>").
            append(escapeHtml(projectPlan.getRemark())).
            append("</td>")
            .append("<td style=\"display:none\"><div id=\"tree_oid\">").
            append(projectPlan.
                   getOid()).append("</div></td></tr>");
        return node.toString();
    }

    /**
     * Escapes the five HTML special characters so that user text cannot break the markup. Null
     * becomes an empty string.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * 获取位置第几位
     * @param projectPlan 计划行
     * @return 排序后的位置（从1开始），未找到时为0
     */
    public int getLocation(ProjectPlanLineVO projectPlan) {
        ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();
        Collection template = plan.getProjectPlanLine();
        List tasklist = new ArrayList();
        Iterator it = template == null ? null : template.iterator();
        while (it != null && it.hasNext()) {
            IDetailValueObject detailVO = (IDetailValueObject) it.next();
            if (detailVO.getOprStatus() != 3) {
                tasklist.add(detailVO);
            }
        }
        int i = 0;
        boolean flag = true;
        if (tasklist != null) {
            ScheduleManagerHelper.sortTreeDatas(tasklist);
            for (Object obj : tasklist) {
                ProjectPlanLineVO projectPlanline = (ProjectPlanLineVO) obj;
                i++;
                if (projectPlanline != null &&
                    projectPlanline.getOid().equals(projectPlan.getOid())) {
                    flag = false;
                    break;
                }
            }
        }
        // Returns 0 when the line is not found. A found line gets its 1-based position.
        if (flag) {
            i = 0;
        }
        return i;
    }

    /**
     * 校验通过，直接返回 true
     */
    public void checkValidateOrSubmitPlan() throws BfpException {
        this.setUiEvent(true);
        this.addInitData("returnValue", true);
    }

    /**
     * 递归遍历导入数据中的层级关系
     * @param projectfile Projectfile
     * @param sb 树形
     * @param mapData_list List
     * @param projectPlan_list 值对象数组
     */
    public void importProjectData(ProjectFile projectfile, StringBuffer sb,
                                  List projectPlan_list, List mapData_list) {
        // A null file does nothing. Parse and BfpException failures are printed and not rethrown,
        // so the caller gets whatever lists were filled before the failure.
        if (projectfile != null) {
            try {
                try {
                    listHierarchy(projectfile, sb, projectPlan_list, mapData_list);

                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            catch (BfpException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置前置任务
     * @param ppv ProjectPlanVO
     * @param file ProjectFile
     * @throws BfpException
     */
    public void setPredecessors(ProjectPlanVO ppv, ProjectFile file) throws
        BfpException {
        Collection planLines = ppv.getProjectPlanLine();
        List<Task> tasks = file.getAllTasks();
        if (tasks != null && tasks.size() > 0 && planLines != null) {
            for (Task t : tasks) {
                List<Relation> list = (List<Relation>) t.getPredecessors();
                if (list != null && list.size() > 0) {
                    Iterator<ProjectPlanLineVO> iter = planLines.iterator();
                    while (iter.hasNext()) {
                        ProjectPlanLineVO pplv = (ProjectPlanLineVO) iter.next();
                        // Status 1 means every imported relation is applied. Status 2 applies a
                        // relation only when the task's line is missing or is itself new (status
                        // 1), so existing lines keep their predecessors.
                        if (ppv.getOprStatus() == 1) {
                            this.addPredecessor(list, t, pplv, ppv);
                        } else if (ppv.getOprStatus() == 2) {
                            ProjectPlanLineVO pplvo = this.getPlanLineByTaskID(ppv, t.getID());
                            // 获取输入行信息(原始数据)
                            if (pplvo == null) {
                              this.addPredecessor(list, t, pplv, ppv);
                              continue;
                            }
                            if (pplvo.getOprStatus() == 1) {
                              this.addPredecessor(list, t, pplv, ppv);
                            }
                        }

                    }
                }
            }
            return;
        }
    }
    /**
     * 为计划行添加前置任务行
     * @param list Relation 列表
     * @param t Task
     * @param pplv ProjectPlanLineVO
     * @param ppv ProjectPlanVO
     * @throws BfpException
     */
    public void addPredecessor(List<Relation> list, Task t, ProjectPlanLineVO pplv,
                                ProjectPlanVO ppv) throws BfpException {
      // Only the line whose taskID add-info equals the task's ID receives predecessor rows. Calls
      // for all other lines do nothing.
      if (pplv.getAddInfo("taskID") != null &&
          pplv.getAddInfo("taskID").equals(t.getID())) {
        int i = 0;
        for (Relation rela : list) {
          // Predecessor rows are numbered from 1 in relation order.
          i++;
          Task task = (Task) rela.getTargetTask();
          // Returns null if the predecessor task has no live imported line.
          ProjectPlanLineVO line = this.getPlanLineByTaskID(ppv, task.getID());
          PlanFrontTaskLineVO pfvo = this.createProjectForegroundtask();
          pfvo.setIndex(i);
          // The oid is the current time in milliseconds with the index appended, so rows created
          // in the same millisecond differ only by index.
          pfvo.setOid(String.valueOf(new Date().getTime()) + i);
          pfvo.setProjectPlanLine(line); //前置任务
          // frontType stores the ordinal of the MPXJ relation type, so it depends on the order of
          // that enum.
          pfvo.setFrontType(Integer.valueOf(rela.getType().ordinal()).shortValue());
        // Only a lag in days is stored. Any other unit leaves delayTime unset and logs a warning.
        if (TimeUnit.DAYS == rela.getLag().getUnits()) {
          pfvo.setDelayTime(NumberUtils.getInt(rela.getLag().getDuration())); //delayTime
        } else {
          logger().warn(pplv.getName() + "-->前置任务【" + line.getName() +
                        "】:延隔时间单位必须为Days!");
        }
          pfvo.setParent(pplv);
          pplv.addLine("planFrontTaskLine", pfvo);
        }
      }
    }

    /**
     * Maps FF, FS, SF and SS to 0 to 3 in that order. Any other string, including null, gives -1,
     * because indexOf replaces the initial 1.
     */
    public short getTaskLinkType(String relationType) {
        Integer type = 1;
        String[] relationTypes = {"FF", "FS", "SF", "SS"};
        type = Arrays.asList(relationTypes).indexOf(relationType);
        return type.shortValue();
    }


    /**
     *  创建计划前置任务行对象
     * @return 计划前置任务
     * @throws BfpException
     */
    public PlanFrontTaskLineVO createProjectForegroundtask() throws BfpException {
        PlanFrontTaskLineVO pfvo = null;
        // The detail path must match the metadata of the predecessor line table under the plan
        // line.
        MClass ppl = this.getDetailMClass("projectPlanLine.planFrontTaskLine");
        pfvo = (PlanFrontTaskLineVO) createNewDetailValueObject(ppl);
        return pfvo;
    }

    /**
     * 根据TaskID获取工程计划行信息
     *
     * @param ppv: ProjectPlanVO
     * @param taskID: 任务ID
     * @return ProjectPlanLineVO
     */
    public ProjectPlanLineVO getPlanLineByTaskID(ProjectPlanVO ppv, int taskID) {
        Collection planLines = ppv.getProjectPlanLine();
        ProjectPlanLineVO pplv = null;
        if(planLines != null && !planLines.isEmpty()){
          Iterator<ProjectPlanLineVO> iter = planLines.iterator();
          while (iter.hasNext()) {
            ProjectPlanLineVO pplvo = (ProjectPlanLineVO) iter.next();
            // 获取输入行信息(原始数据)
            if (pplvo.getOprStatus() == 3) {
              continue;
            }
            if (pplvo.getAddInfo("taskID") == null) { continue; }
            if (pplvo.getAddInfo("taskID").equals(taskID)) {
              pplv = pplvo;
              break;
            }
          }
        }
        return pplv;
    }


}
