package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {


    /**
     * 检查待删除任务是否为其他任务的前置任务，返回引用它的任务列表
     */
    public void checkIsMasterTaskOfEvery() throws BfpException {
        setUiEvent(true);
        String result = "";
        String oid = (String) getParameter("oid");
        ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
        if (vo != null && oid != null && !StringUtils.isEmpty(oid)) {
            if (!vo.getProjectPlanLine().isEmpty()) {
                ProjectPlanLineVO plan = getProjectPlanLine(oid);
                if (plan != null) {
                    // 判断是否为模板，若模板且后台设置为真，不允许删除导入节点。
                    boolean planTemplate = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", plan.getCompany(), plan.getProject())).booleanValue();
                    boolean templateImportNotRemove = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("templateImportNotRemove", vo.getCompany(), vo.getProject())).booleanValue();
                    if ((getPlanTypeValue() == 1 || getPlanTypeValue() == 2) && planTemplate && templateImportNotRemove && plan.isWhetherTemplate())
                        throw new BfpException(new StringBuilder("【").append(plan.getCode()).append(":").append(plan.getName()).append("】为模板引入节点不允许删除!").toString());


                    if (plan.getOperationStatus() == 3)
                        throw new BfpException(new StringBuilder("任务:").append(plan.getName()).append(" " + "已经是删除状态，请核实！").toString());


                    if (getPlanTypeValue() == 8 && whetherMonthplanByPlanline(plan)) {
                        throw new BfpException(new StringBuilder("任务:").append(plan.getName()).append(" 已关联月度计划或存在反馈记录，不允许删除，请核实！").toString());
                    }
                    Collection<ProjectPlanLineVO> coll = vo.getProjectPlanLine();
                    Iterator it = coll.iterator();
                    while (it.hasNext()) {
                        ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
                        if (line != null && !line.getOid().equals(plan.getOid()) && line.getOprStatus() != 3) {
                            if (line.getPlanFrontTaskLine() != null && !line.getPlanFrontTaskLine().isEmpty()) {
                                boolean flag = false;
                                Collection<PlanFrontTaskLineVO> planFrontTaskLines = line.getPlanFrontTaskLine();
                                Iterator planFrontTaskLines_it = planFrontTaskLines.iterator();
                                while (planFrontTaskLines_it.hasNext()) {
                                    PlanFrontTaskLineVO PlanFrontTaskLine = (PlanFrontTaskLineVO) planFrontTaskLines_it.next();
                                    if (PlanFrontTaskLine != null && PlanFrontTaskLine.getProjectPlanLine() != null) {
                                        String lineOid = PlanFrontTaskLine.getProjectPlanLine().getOid();
                                        if (lineOid.equals(plan.getOid())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                                if (flag) {
                                    result = new StringBuilder(result).append(line.getCode()).append(" ：").append(line.getName()).append(",</br>").toString();
                                }
                            }
                        }
                    }
                }
            }
        }
        if (result != null && !StringUtils.isEmpty(result))
            result = result.substring(0, result.length() - 6);
        addInitData("returnValue", result);
    }


    /**************************************************** 存在删除的任务前置时的处理 ****************************************/

    public void removePlanFrontaskLineValue(IDetailValueObject curVo, IHdVO vo, String propertyName, String PlanFrontTaskLineName) {
        if (curVo != null && vo != null && vo.getLine(propertyName) != null && !vo.getLine(propertyName).isEmpty()) {
            Collection coll = vo.getLine(propertyName);
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                IDetailValueObject line = (IDetailValueObject) it.next();
                if (line != null && !curVo.getOid().equals(line.getOid()) &&
                        line.getOprStatus() != 3 && line.getLine(PlanFrontTaskLineName) != null &&
                        !line.getLine(PlanFrontTaskLineName).isEmpty()) {
                    Collection planFrontTaskLines = line.getLine(PlanFrontTaskLineName);
                    Iterator planFrontTaskLines_it = planFrontTaskLines.iterator();
                    while (planFrontTaskLines_it.hasNext()) {
                        PlanFrontTaskLineVO PlanFrontTaskLine = (PlanFrontTaskLineVO) planFrontTaskLines_it.next();
                        if (PlanFrontTaskLine != null && PlanFrontTaskLine.getOprStatus() == 3 && PlanFrontTaskLine.getProjectPlanLine() != null) {
                            String lineOid = PlanFrontTaskLine.getProjectPlanLine().getOid();
                            if (lineOid.equals(curVo.getOid())) {
                                if (vo.getOprStatus() == 1)
                                    planFrontTaskLines_it.remove();
                                else if (PlanFrontTaskLine.getOprStatus() == 1) {
                                    planFrontTaskLines_it.remove();
                                } else
                                    PlanFrontTaskLine.setOprStatus((short) 3);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除计划行，并一并删除其下级节点
     */
    @Override
    public void removeDetail() throws BfpException {
        String property = (String) getParameter("property");
        if (!property.equals("projectPlanLine") || getPlanTypeValue() != 1 && getPlanTypeValue() != 2)
            super.removeDetail();
        else {
            String oid = (String) getParameter("oid");
            IHdVO hdVO = getParentValueObject();
            String[] oids = new String[0];
            if (oid.length() > 18)
                oids = oid.split(",");
            else {
                oids = new String[]{oid};
            }
            for (int i = 0; i < oids.length; i++) {
                oid = oids[i];
                IDetailValueObject curVO = null;
                Collection lines = hdVO.getLine(getCurrentProperty());
                Iterator it = lines == null ? null : lines.iterator();
                if (getValueObject().getOprStatus() == 1) {
                    if (oid != null) {
                        while (it != null && it.hasNext()) {
                            IDetailValueObject object = (IDetailValueObject) it.next();
                            if (object.getOprStatus() != 3 && object.getOid().equals(oid)) {
                                curVO = object;
                                ProjectPlanLineVO template = getParentPlanLine(object);
                                if (template != null) {
                                    setParentTreeProperty(template, object, 0);
                                }
                                removePlanFrontaskLineValue(curVO, hdVO, "projectPlanLine", "planFrontTaskLine");
                                if (((ProjectPlanLineVO) curVO).getOperationStatus() == 1)
                                    it.remove();
                                else {
                                    ((ProjectPlanLineVO) curVO).setOperationStatus((short) 3);
                                }
                                removeLeaf(object);
                                break;
                            }
                        }
                    }
                } else if (oid != null) {
                    while (it != null && it.hasNext()) {
                        IDetailValueObject detailVO = (IDetailValueObject) it.next();
                        if (detailVO.getOprStatus() != 3 && detailVO.getOid().equals(oid)) {
                            curVO = detailVO;
                            if (detailVO.getOprStatus() == 1) {
                                ProjectPlanLineVO template = getParentPlanLine(detailVO);
                                if (template != null) {
                                    setParentTreeProperty(template, detailVO, 1);
                                }
                                removePlanFrontaskLineValue(curVO, hdVO, "projectPlanLine", "planFrontTaskLine");
                                if (((ProjectPlanLineVO) curVO).getOperationStatus() == 1)
                                    it.remove();
                                else {
                                    ((ProjectPlanLineVO) curVO).setOperationStatus((short) 3);
                                }
                                removeLeaf(detailVO);
                                break;
                            } else {
                                ProjectPlanLineVO template = getParentPlanLine(detailVO);
                                if (template != null) {
                                    setParentTreeProperty(template, detailVO, 1);
                                }
                                removePlanFrontaskLineValue(curVO, hdVO, "projectPlanLine", "planFrontTaskLine");
                                if (((ProjectPlanLineVO) curVO).getOperationStatus() == 1)
                                    detailVO.setOprStatus((short) 3);
                                else {
                                    ((ProjectPlanLineVO) curVO).setOperationStatus((short) 3);
                                }
                                removeLeaf(detailVO);
                                break;
                            }
                        }
                    }
                }
            }
            enrollOprValueObject(hdVO);
            addInitData("oprValueObject", hdVO);
        }
    }


    /**
     * 获取节点的父节点
     *
     * @param detailValueObject 当前节点
     * @return 未删除的父节点，找不到时为null
     */
    public ProjectPlanLineVO getParentPlanLine(IDetailValueObject detailValueObject) {
        ProjectPlanLineVO planLine = null;
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        ProjectPlanLineVO planT = (ProjectPlanLineVO) detailValueObject;
        Collection projectPlanLine = plan.getProjectPlanLine();
        if (projectPlanLine != null && planT != null) {
            Iterator it = projectPlanLine.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
                if (projectPlan.getOprStatus() != 3 && projectPlan.getOperationStatus() != 3)
                    if (projectPlan.getStruid().length() + 4 == planT.getStruid().length() && projectPlan.getStruid().equals(planT.getStruid().substring(0, projectPlan.getStruid().length()))) {
                        planLine = projectPlan;
                        break;
                    }
            }
        }
        return planLine;
    }


    /**
     * 父节点下除leaf外已无其他子节点时，将父节点标记为叶子节点
     *
     * @param detailValueObject 父节点
     * @param leaf 被删除的子节点
     * @param type 为1时同时将父节点置为修改状态
     */
    public void setParentTreeProperty(ProjectPlanLineVO detailValueObject, IDetailValueObject leaf, int type) {
        ProjectPlanLineVO planLine = null;
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        ProjectPlanLineVO planT = (ProjectPlanLineVO) detailValueObject;
        Collection projectPlanLine = plan.getProjectPlanLine();
        Iterator it = projectPlanLine.iterator();
        boolean displayDel = getParameter("displayDel") == null ? false : Boolean.valueOf(getParameter("displayDel").toString()).booleanValue();
        boolean hasLeaf = true;
        while (it.hasNext()) {
            ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
            if (projectPlan.getOprStatus() != 3 && !leaf.getOid().equals(projectPlan.getOid()))
                if (projectPlan.getStruid().length() - 4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0, planT.getStruid().length()))) {
                    if (displayDel) {
                        hasLeaf = false;
                        break;
                    }
                    if (projectPlan.getOperationStatus() != 3) {
                        hasLeaf = false;
                        break;
                    }
                }
        }
        if (hasLeaf && detailValueObject != null) {
            detailValueObject.setIsLeaf(true);
            if (type == 1)
                detailValueObject.setOprStatus((short) 2);
        }
    }

    /**
     * 根据节点移除子集
     *
     * @param detailValueObject 父节点
     */
    public void removeLeaf(IDetailValueObject detailValueObject) throws BfpException {
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        ProjectPlanLineVO planT = (ProjectPlanLineVO) detailValueObject;
        Collection projectPlanLine = plan.getProjectPlanLine();
        if (projectPlanLine != null) {
            Iterator it = projectPlanLine.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
                if (projectPlan.getOprStatus() != 3) {
                    if (projectPlan.getStruid().length() - 4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0, planT.getStruid().length()))) {
                        removePlanFrontaskLineValue(planT, plan, "projectPlanLine", "planFrontTaskLine");
                        if (projectPlan.getOperationStatus() == 1) {
                            if (plan.getOprStatus() != 1)
                                projectPlan.setOprStatus((short) 3);
                            else
                                it.remove();
                        } else
                            projectPlan.setOperationStatus((short) 3);
                        removeLeaf(projectPlan);
                    }
                }
            }
        }
    }

    /**
     * 恢复删除节点及其子节点
     */
    public void unRemoveDetail() throws BfpException {
        setUiEvent(true);
        String oid = (String) getParameter("oid");
        ProjectPlanVO vo = (ProjectPlanVO) getValueObject();

        Collection<ProjectPlanLineVO> lines = vo.getProjectPlanLine();
        ProjectPlanLineVO line = null;
        if (lines != null && oid != null) {
            for (ProjectPlanLineVO candidate : lines) {
                if (candidate != null && oid.equals(candidate.getOid())) {
                    line = candidate;
                    break;
                }
            }
        }

        if (line != null) {
            if (line.getStruId() != null && !StringUtils.isEmpty(line.getStruid()) && line.getStruId().length() >= 4) {
                ProjectPlanLineVO vo1 = (ProjectPlanLineVO) CollectionUtils.fetchFirst(lines, "struid.equals('" + line.getStruId().substring(0, 4) + "')");
            }
            List<ProjectPlanLineVO> childList = CollectionUtils.fetch(lines, "struid.startsWith('" + line.getStruId() + "')");
            for (ProjectPlanLineVO li : childList) {
                short operationStatus = 1;
                if (vo.getVersionNum() > 10 && vo.isAdjustplan() && vo.getOprStatus() == 1) {
                    operationStatus = 0;
                }
                li.setOperationStatus(operationStatus);

            }
        }
        addInitData("returnValue", Boolean.valueOf(true));
    }

    /**
     * 根据节点恢复子集
     *
     * @param planT 父节点
     */
    public void unRemoveLeaf(ProjectPlanLineVO planT) {
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        Collection projectPlanLine = plan.getProjectPlanLine();
        if (projectPlanLine != null) {
            Iterator it = projectPlanLine.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
                if (projectPlan.getStruid().length() - 4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0, planT.getStruid().length())))
                    projectPlan.setOperationStatus((short) 2);
            }
        }
    }


    public void showDetailInfo() throws BfpException {
        String oid = (String) getParameter("oid");
        System.out.println(new StringBuilder("planlineoid===").append(oid).toString());
        ProjectPlanLineVO line = null;
        ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
        if (plan == null) {
            List<ServiceParam> splist = new ArrayList();
            // 拼入查询条件前转义单引号
            String safeOid = oid == null ? null : oid.replace("'", "''");
            splist.add(new ServiceParam(new StringBuilder(" and mx.foid='").append(safeOid).append("' ").toString(), String.class));
            splist.add(new ServiceParam(Boolean.valueOf(true), boolean.class));

            List list = (List) InvokeCtrlService("findValidateOrSubmitMasterPlan", splist);
            if (CollectionUtils.isNotEmpty(list)) {
                ProjectPlanLineVO detailValueObject = (ProjectPlanLineVO) list.get(0);
                try {
                    line = (ProjectPlanLineVO) detailValueObject.clone();
                    line.setAddInfo("clone_property", getCurrentProperty());
                    line.setAddInfo("clone_parent", line.getParent());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

                plan = (ProjectPlanVO) line.getParent();
            }
        } else {
            line = (ProjectPlanLineVO) getCurrentDetailValueObject();
        }


        //未取到时按主键查询详细信息
        if (null == line) {
            line = (ProjectPlanLineVO) findByPrimaryKey("ProjectPlanLineVO", oid);
            line.setOprStatus((short) 0);//查到后置为查询状态
        }

        //目标维度相关的解析
        String targetName = "";
        if (line != null && line.getComPlanOutlineDetails() != null && !line.getComPlanOutlineDetails().isEmpty()) {
            Iterator it = line.getComPlanOutlineDetails().iterator();
            while (it.hasNext()) {
                ComPlanOutlineDetailVO ComPlanOutlineDetail = (ComPlanOutlineDetailVO) it.next();
                targetName = new StringBuilder(targetName).append(ComPlanOutlineDetail.getTargetName()).append(",").toString();
            }
        }
        addInitData("targetNameV", targetName);

        MUI mui = getCurrentEditMUI(getDetailMClass("projectPlanLine"));
        addInitData("ui", mui);
        setConstantData(getDetailMClass("projectPlanLine"));
        setPropertyMap(getDetailMClass("projectPlanLine"), "oprDetailValueObject");
        addInitData("oprDetailValueObject", line);
        enrollOprDetailValueObject(line, "projectPlanLine");
    }


    public void checkUnRemoveDetail() throws BfpException {
        setUiEvent(true);
        String oid = (String) getParameter("oid");
        IHdVO hdVO = getParentValueObject();
        ProjectPlanLineVO curVO = null;
        Collection lines = hdVO.getLine("projectPlanLine");
        Iterator it = lines == null ? null : lines.iterator();
        String messageString = "";
        boolean result = true;
        while (it != null && it.hasNext()) {
            IDetailValueObject object = (IDetailValueObject) it.next();
            if (object.getOprStatus() != 3 && object.getOid().equals(oid)) {
                curVO = (ProjectPlanLineVO) object;
                break;
            }
        }
        ProjectPlanLineVO parentPlanLineVO = getParentPlanLine(curVO);
        if (parentPlanLineVO != null && parentPlanLineVO.getOperationStatus() == 3) {
            messageString = new StringBuilder(messageString).append("·选中节点的父节点是删除状态，不可以恢复当前节点!").toString();
            result = false;
        } else if (curVO.getOperationStatus() != 3) {
            messageString = new StringBuilder(messageString).append("·选中节点不是删除状态，不可以恢复当前节点!").toString();
            result = false;
        }
        addInitData("returnValue", new StringBuilder(String.valueOf(result)).append("@").append(messageString).toString());
    }

    public void setSubCode(Collection lines, List<ProjectPlanLineVO> list, String code) {
        ScheduleManagerHelper.sortLineByCode((List) list);
        int index = 1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProjectPlanLineVO line = (ProjectPlanLineVO) list.get(i);
                if (getPlanTypeValue() == 1 || getPlanTypeValue() == 2) {
                    if (!line.isWhetherTemplate())
                        line.setCode(new StringBuilder(code).append(".").append(index).toString());
                } else {
                    line.setCode(new StringBuilder(code).append(".").append(index).toString());
                }
                List list1 = findLineNextLayer(lines, line.getStruid());
                if (list1 != null && !list1.isEmpty())
                    line.setIsLeaf(false);
                else
                    line.setIsLeaf(true);
                setSubCode(lines, list1, new StringBuilder(code).append(".").append(index).toString());
                index++;
            }
        }
    }

    /**
     * 判断给定日期是否在休息日列表中
     *
     * @param defaultCalendar 以逗号分隔并以分隔符结尾的休息日列表
     * @param day 待判断的日期
     * @return 在列表中时为true
     * @throws BfpException
     */
    public boolean restWeekCondtion(String defaultCalendar, int day) throws BfpException {
        String[] diffDay = null;
        boolean condtion = false;
        if (!"".equals(defaultCalendar)) {
            diffDay = defaultCalendar.substring(0, defaultCalendar.length() - 1).split(",");
        }
        if (diffDay != null) {
            for (int j = 0; j < diffDay.length; j++) {
                if (day == Integer.parseInt(diffDay[j])) {
                    condtion = true;
                    break;
                }
            }
        }
        return condtion;
    }


    /**
     * 判断当前节点是否存在下级节点
     */
    public void checkHasLines() {
        setUiEvent(true);
        String oid = (String) getParameter("oid");
        IHdVO hdVO = getParentValueObject();
        boolean isHasLines = false;
        if (oid != null) {

            //获取当前表体集合
            Collection lines = hdVO.getLine(getCurrentProperty());
            Iterator it = lines == null ? null : lines.iterator();

            ProjectPlanLineVO pple = null;
            List list = new ArrayList();
            ProjectPlanLineVO ppvo = null;
            while (it != null && it.hasNext()) {
                IDetailValueObject object = (IDetailValueObject) it.next();
                if (object.getOprStatus() != 3) {
                    ppvo = (ProjectPlanLineVO) object;
                    if (ppvo.getOid().equals(oid)) {
                        pple = ppvo;
                    } else {
                        list.add(ppvo);
                    }
                }
            }

            /*
             判断有无子节点
             判断其余任务中是否存在struid以pple的struid开头且低一层的，存在的话则说明有下级
             */
            if (list != null && list.size() > 0 && pple != null) {

                for (Object obj : list) {
                    ProjectPlanLineVO temp = (ProjectPlanLineVO) obj;
                    //是否为当前选中节点的直接下级
                    if (temp.getStruid().length() - 4 == pple.getStruid().length() && pple.getStruid().equals(temp.getStruid().substring(0, pple.getStruid().length()))) {
                        isHasLines = true;
                        break;
                    }
                }
            }
        }
        addInitData("returnValue", Boolean.valueOf(isHasLines));
    }


}
