package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.template.main.HdVoucherMain;

public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) bfpValueObject;
        StringBuffer message = new StringBuffer();

        if (vo.getPropertyType() == null) {
            message.append("产品类型不能为空，请核实！</br>");
        }
        // A version number above 10 is treated as a revision, and a revision needs an adjustment
        // remark.
        if ((vo.getVersionNum() > 10) && (StringUtils.isEmpty(vo.getAdjustRemark()))) {
            message.append("修订时，修订原因不能为空，请核实！</br>");
        }
        // Header errors are collected and thrown together before any line is checked.
        if (message != null && !StringUtils.isEmpty(message.toString()))
            throw new BfpException(message.toString());

        if (CollectionUtils.isNotEmpty(vo.getProjectPlanTemplateLine())) {
            Collection planTemplatelines = vo.getProjectPlanTemplateLine();
            // The struid index is built from every line, including deleted ones, and is used later
            // to find each leaf's parent by struid.
            Map map_planTemplatelines = ScheduleManagerHelper.CollectionToMap(planTemplatelines, "struid");
            List list = new ArrayList();
            list.addAll(planTemplatelines);
            // Lines are processed in struid order, so collected messages follow the tree order
            // rather than the entry order.
            CollectionUtils.sort(list, "struid");
            for (Iterator it = list.iterator(); it.hasNext();) {
                ProjectPlanTemplateLineVO planTemplateLine = (ProjectPlanTemplateLineVO) it.next();
                // OprStatus 3 marks a line as deleted; such lines are skipped in every check in
                // this class.
                if (planTemplateLine == null || planTemplateLine.getOprStatus() == 3) {
                    continue;
                }
                String struid = planTemplateLine.getStruid();
                planTemplateLine.getTaskName();
                // Struids are built from 4-character segments; dropping the last segment gives the
                // parent prefix, so siblings share it. A struid shorter than 4 characters makes
                // substring throw.
                List<ProjectPlanTemplateLineVO> sameLevel = findLineNextLayer(list,
                        planTemplateLine.getStruid().substring(0, planTemplateLine.getStruid().length() - 4));
                for (int i = 0; i < sameLevel.size(); i++) {
                    ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
                    if (templateLine == null || templateLine.getOprStatus() == 3
                            || templateLine.getOid() == planTemplateLine.getOid()) {
                        continue;
                    }
                    if (templateLine.getTaskName().equals(planTemplateLine.getTaskName())) {
                        message.append("第" + planTemplateLine.getIndex() + "行与第(" + templateLine.getIndex()
                                + ")行的任务名称重复,请核实!</br>");
                    }
                }
                // Each line receives a task single oid the first time it is saved; lines that
                // already have one keep it.
                if (StringUtils.isEmpty(planTemplateLine.getTaskSingleOid())) {
                    planTemplateLine
                            .setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                }
                if (planTemplateLine.isLeaf()) {
                    // Every leaf is forced to be a feedback node here, so the feedback checks
                    // below apply to all leaves in save.
                    planTemplateLine.setFeedbackNode(true);
                    if (planTemplateLine.getMasterORspecial() == 1) {
                        // For a main-item (1) leaf, no non-leaf line returned for its struid may
                        // be a special-item (2) node.
                        sameLevel = findLineAllLayer(list, planTemplateLine.getStruid());
                        for (int i = 0; i < sameLevel.size(); i++) {
                            ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
                            if (templateLine == null || templateLine.getOprStatus() == 3) {
                                continue;
                            }
                            if (!templateLine.isLeaf() && templateLine.getMasterORspecial() == 2) {
                                message.append("第" + planTemplateLine.getIndex() + "行主项节点上级不允许有专项节点,请核实!</br>");
                            }
                        }
                    }
                }

                Collection taskLine = planTemplateLine.getFrontTaskLine();
                List frontOids = new ArrayList();
                if (taskLine != null && !taskLine.isEmpty()) {
                    for (Iterator ite = taskLine.iterator(); ite.hasNext();) {
                        FrontTaskLineVO line = (FrontTaskLineVO) ite.next();
                        if (line.getOprStatus() == 3)
                            continue;
                        if (line.getPlanTemplateLine() == null) {
                            message.append("第" + planTemplateLine.getIndex() + "行前置任务名称" + " 不能为空!");
                            continue;
                        }
                        // The same predecessor may not be listed twice for one line; deleted
                        // entries are ignored.
                        if (frontOids.contains(line.getPlanTemplateLine().getOid())) {
                            message.append("第" + planTemplateLine.getIndex() + "行前置任务名称" + " 不能重复!");
                        } else {
                            frontOids.add(line.getPlanTemplateLine().getOid());
                        }
                    }
                }
                if (planTemplateLine.isLeaf() && planTemplateLine.isFeedbackNode()) {
                    if (planTemplateLine.getSpecializedPlanType() == null) {
                        message.append("第" + planTemplateLine.getIndex() + "行任务分类不能为空,请核实!");
                    }
                    if (planTemplateLine.getResponseDepart() == null) {
                        message.append("第" + planTemplateLine.getIndex() + "行责任部门不能为空,请核实!");
                    }
                    if (planTemplateLine.getControlLevel() <= 0) {
                        message.append("第" + planTemplateLine.getIndex() + "行管控级别不能为空,请核实!");
                    }
                    if (planTemplateLine.getMasterORspecial() < 1) {
                        message.append("第" + planTemplateLine.getIndex() + "行节点(是否主项/专项节点)不能为空,请核实!");
                    }
                    if (planTemplateLine.isKeyNode() && planTemplateLine.getGroupManagementNode() == null) {
                        message.append("第" + planTemplateLine.getIndex() + "行集团管控节点不能为空,请核实!");
                    }

                    // The parent is looked up by its struid with the last 4 characters removed; a
                    // root line has no entry and is not compared.
                    ProjectPlanTemplateLineVO pptlv = (ProjectPlanTemplateLineVO) map_planTemplatelines
                            .get(struid.substring(0, struid.length() - 4));
                    if (pptlv != null && pptlv.getControlLevel() > 0 && (pptlv.getControlLevel() > planTemplateLine.getControlLevel())) {
                        message.append("第" + planTemplateLine.getIndex() + "新建子节点管控级别不允许＞父级节点管控级别,请核实!");
                    }
                }
            }

            // Line errors are gathered across all lines so that one exception reports every row,
            // and nothing is saved.
            if (message != null && !StringUtils.isEmpty(message.toString()))
                throw new BfpException(message.toString());
        }
        return super.save(bfpValueObject);
    }

    @Override
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        // Unlike save, this validates one detail line and throws on the first error found; it does
        // not set the feedback flag on leaves, so the feedback checks depend on the line's current
        // value.
        ProjectPlanTemplateLineVO planTemplateLine = (ProjectPlanTemplateLineVO) detailValueObject;
        ProjectPlanTemplateVO t = (ProjectPlanTemplateVO) this.getValueObject();
        Collection lines = t.getProjectPlanTemplateLine();
        Collection taskLine = planTemplateLine.getFrontTaskLine();

        List frontOids = new ArrayList();
        if (taskLine != null && !taskLine.isEmpty()) {
            for (Iterator ite = taskLine.iterator(); ite.hasNext();) {
                FrontTaskLineVO line = (FrontTaskLineVO) ite.next();
                if (line.getOprStatus() == 3)
                    continue;
                // A predecessor entry with no template line is rejected here, before the cycle
                // walk reads its oid.
                if (line.getPlanTemplateLine() == null) {
                    throw new BfpException("前置任务名称" + " 不能为空!");
                }
                if (frontOids.contains(line.getPlanTemplateLine().getOid())) {
                    throw new BfpException("前置任务名称" + " 不能重复!");
                } else {
                    frontOids.add(line.getPlanTemplateLine().getOid());
                }
            }
        }

        Collection planTemplatelines = t.getProjectPlanTemplateLine();
        List<ProjectPlanTemplateLineVO> sameLevel = findLineNextLayer(planTemplatelines,
                planTemplateLine.getStruid().substring(0, planTemplateLine.getStruid().length() - 4));
        for (int i = 0; i < sameLevel.size(); i++) {
            ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
            if (templateLine == null || templateLine.getOprStatus() == 3
                    || templateLine.getOid() == planTemplateLine.getOid()) {
                continue;
            }
            if (templateLine.getTaskName().equals(planTemplateLine.getTaskName())) {
                throw new BfpException("同级任务名称重复,请核实!");
            }
        }

        if (planTemplateLine.isLeaf() && planTemplateLine.getMasterORspecial() == 1) {
            sameLevel = findLineAllLayer(planTemplatelines, planTemplateLine.getStruid());
            for (int i = 0; i < sameLevel.size(); i++) {
                ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
                if (templateLine == null || templateLine.getOprStatus() == 3){
                    continue;
                }
                if (!templateLine.isLeaf() && templateLine.getMasterORspecial() == 2) {
                    throw new BfpException("主项节点上级不允许有专项节点（" + templateLine.getTaskName() + "）,请核实!");
                }
            }
        }

        if (planTemplateLine.isLeaf() && planTemplateLine.isFeedbackNode()) {
            if (planTemplateLine.getSpecializedPlanType() == null) {
                throw new BfpException("任务分类" + "不能为空,请核实!");
            }
            if (planTemplateLine.getResponseDepart() == null) {
                throw new BfpException("责任部门" + "不能为空,请核实!");
            }
            if (planTemplateLine.getControlLevel() <= 0) {
                throw new BfpException("管控级别" + "不能为空,请核实!");
            }
            if (planTemplateLine.getMasterORspecial() < 1) {
                throw new BfpException("是否主项/专项节点" + "不能为空,请核实!");
            }
            if (planTemplateLine.isKeyNode() && planTemplateLine.getGroupManagementNode() == null) {
                throw new BfpException("集团管控节点" + "不能为空,请核实!");
            }
            ProjectPlanTemplateLineVO pptlv = null;
            if (CollectionUtils.isNotEmpty(lines) && planTemplateLine != null) {
                for (Iterator it = lines.iterator(); it.hasNext();) {
                    ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it.next();
                    if (projectPlan.getOprStatus() == 3) {
                        continue;
                    }
                    // The parent is the non-deleted line whose struid is exactly one 4-character
                    // segment shorter and a prefix of this one, e.g. "00010002" for
                    // "000100020003".
                    if ((projectPlan.getStruid().length() + 4 == planTemplateLine.getStruid().length())
                            && (projectPlan.getStruid().equals(planTemplateLine.getStruid().substring(0, projectPlan.getStruid().length())))) {
                        pptlv = projectPlan;
                        break;
                    }
                }
            }
            // A parent control level of 0 or less counts as unset and is not compared; otherwise
            // the child's level must not be lower than the parent's.
            if (pptlv != null && pptlv.getControlLevel() > 0 && (pptlv.getControlLevel() > planTemplateLine.getControlLevel())) {
                throw new BfpException("新建子节点管控级别不允许＞父级节点管控级别,请核实!");
            }
        }

        Map map_lines = ScheduleManagerHelper.CollectionToMap(lines);
        frontOids = new ArrayList();
        // The chain is seeded with the line being saved, so any predecessor path that leads back
        // to it throws in getFrontTaskRecursion.
        frontOids.add(planTemplateLine.getOid());

        if (taskLine != null && !taskLine.isEmpty()) {
            for (Iterator ite = taskLine.iterator(); ite.hasNext();) {
                FrontTaskLineVO line = (FrontTaskLineVO) ite.next();
                if (line == null || line.getOprStatus() == 3)
                    continue;
                String frontOid = line.getPlanTemplateLine().getOid();
                getFrontTaskRecursion(frontOids, frontOid, map_lines);
                // Each direct predecessor is removed once its walk ends, leaving only the saved
                // line's oid before the next predecessor is checked.
                frontOids.remove(frontOid);
            }
        }
        // When the isFeed flag is set, the direct parent stops being a feedback node. If no line
        // in the collection has the parent struid, fetchFirst's result is dereferenced unchecked.
        if (planTemplateLine.getAddInfo("isFeed") != null && (Boolean) planTemplateLine.getAddInfo("isFeed")) {
            String parentStruid = planTemplateLine.getStruid().substring(0, planTemplateLine.getStruid().length() - 4);
            ProjectPlanTemplateLineVO parentLine = (ProjectPlanTemplateLineVO) CollectionUtils.fetchFirst(lines,
                    "'" + parentStruid + "'.equals(struid)");
            parentLine.setFeedbackNode(false);
        }
        parentStruid(planTemplateLine.getStruid());
        super.saveDetail(planTemplateLine);
    }

    /**
     * 递归，直到前项任务到头
     * 
     * @param frontOids
     * @param oid
     * @throws BfpException
     */
    @SuppressWarnings("rawtypes")
    private void getFrontTaskRecursion(List frontOids, String oid, Map lines) throws BfpException {
        // An oid already on the current chain means the predecessor links loop back, e.g. A before
        // B and B before A; this is the only cycle signal.
        if (!frontOids.contains(oid)) {
            frontOids.add(oid);
            // Predecessors are looked up in the oid map; an oid missing from the map yields null
            // here and fails on the next line. The recursive call below checks for null first, but
            // the first call from saveDetail does not.
            ProjectPlanTemplateLineVO templateLine = (ProjectPlanTemplateLineVO) lines.get(oid);
            Collection front = templateLine.getFrontTaskLine();
            if (front == null || front.isEmpty()) {
                return;
            }
            for (Iterator it = front.iterator(); it.hasNext();) {
                FrontTaskLineVO task = (FrontTaskLineVO) it.next();
                if (task == null || task.getOprStatus() == 3)
                    continue;
                String frontOid = task.getPlanTemplateLine().getOid();
                Object object = lines.get(frontOid);
                if (object != null)
                    getFrontTaskRecursion(frontOids, frontOid, lines);
                // Pops the predecessor after its branch is explored, so frontOids holds only the
                // current chain. Two lines sharing a predecessor (diamond) therefore do not count
                // as a cycle; only a repeat on the current path does.
                frontOids.remove(frontOid);
            }
        } else {
            throw new BfpException("选择的前置任务不应该形成闭环(例如 A的前置为B，B的前置为A),请核实!");
        }
    }

    @Override
    public void getJqGridData() throws BfpException {
        super.getJqGridData();
    }
}
