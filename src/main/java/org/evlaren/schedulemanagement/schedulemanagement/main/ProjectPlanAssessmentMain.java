/*
 * Backs the project schedule assessment voucher. A new voucher defaults to the current year and
 * month, with the logged-in staff member and their department as evaluator. create() and
 * findassessmentlinesByYearMonth() both fill the voucher's lines through setAssessmentLine. That
 * method asks the control service for lines matching the voucher's department, year and month, and
 * copies them into fresh line objects owned by this voucher. The filled voucher is then handed to
 * the page as oprValueObject; the year-month lookup also reinitialises the edit UI.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAssessmentLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAssessmentVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 项目进度考核/修改/新增/查看
 */
public class ProjectPlanAssessmentMain extends HdVoucherMain implements IProjectPlanAssessmentMain {

    public String getDetailProperty() {
        return "projectPlanAssessmentLine";
    }

    public String getEditDetailProperty() {
        return "projectPlanAssessmentLine";
    }

    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    public String getExecActionResult(MAction action) {
        // Maps action codes to result names: showInformation keeps its own name, the year-month
        // lookup returns mntInput, and any other code is left to the parent.
        String actCode = action.getCode();
        if ("showInformation".equals(actCode)) {
            return "showInformation";
        } else if ("findassessmentlinesByYearMonth".equals(actCode)) {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 新增
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        ProjectPlanAssessmentVO vo = (ProjectPlanAssessmentVO) super.createNewValueObject();
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;  //注意，Calendar对象默认一月为0
        vo.setYear(year);
        vo.setMonthly(month);
        vo.setEvaluationPerson(getUser() == null ? null : getUser().getStaff());  //考评人员
        // Each step checks for null, so with no user or no staff the department stays null instead
        // of throwing.
        vo.setExaminationDepartmen(getUser() == null ? null : ((getUser().getStaff() == null) ? null : getUser().getStaff().getDepartment()));   //考评部门
        return vo;
    }

    /**
     * （注意： 进入新增界面之前调用的方法）
     */
    public void create() throws BfpException {
        super.create();
        ProjectPlanAssessmentVO vo = (ProjectPlanAssessmentVO) getValueObject();
        // Replaces whatever lines the new voucher holds with those found for its department, year
        // and month.
        Collection<ProjectPlanAssessmentLineVO> coll = setAssessmentLine(vo);
        //把信息传入到页面
        vo.setProjectPlanAssessmentLine(coll);
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
    }

    public void modify() throws BfpException {
        super.modify();
    }

    public void showInformation() throws BfpException {
        super.showInformation();
    }


    public void findassessmentlinesByYearMonth() throws BfpException {
        // Reads the year and month currently set on the voucher, so changing them and rerunning
        // this action reloads the lines.
        ProjectPlanAssessmentVO vo = (ProjectPlanAssessmentVO) getValueObject();
        Collection<ProjectPlanAssessmentLineVO> coll = setAssessmentLine(vo);
        //把信息传入到页面
        vo.setProjectPlanAssessmentLine(coll);
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.initEditUI();
    }

    public Collection<ProjectPlanAssessmentLineVO> setAssessmentLine(ProjectPlanAssessmentVO vo) throws BfpException {
        List<ProjectPlanAssessmentLineVO> list_lines;
        // A HashSet holds the result, so line order is not kept; the index field records each
        // line's position instead.
        Collection<ProjectPlanAssessmentLineVO> coll_lines = new HashSet<ProjectPlanAssessmentLineVO>();
        List<ServiceParam> splist = new ArrayList<ServiceParam>();
        splist.add(new ServiceParam(vo.getExaminationDepartmen(), DepartmentVO.class));
        splist.add(new ServiceParam(vo.getYear(), int.class));
        splist.add(new ServiceParam(vo.getMonthly(), int.class));

        // The service receives department, year and month in that order, each tagged with its
        // parameter type.
        list_lines = (List<ProjectPlanAssessmentLineVO>) InvokeCtrlService("findassessmentlinesByYearMonth", splist);

        if (list_lines == null || list_lines.isEmpty()) {
            // No matches gives an empty set, never null, so callers can assign it directly.
            return coll_lines;
        }
        int i = 0;
        for (ProjectPlanAssessmentLineVO line : list_lines) {
            if (line != null) {
                // Only company, project, node counts and completion rate are copied into a new
                // object, so the service's own line objects are never attached to this voucher.
                ProjectPlanAssessmentLineVO line_new = new ProjectPlanAssessmentLineVO();
                line_new.setCompany(line.getCompany());
                line_new.setProject(line.getProject());
                line_new.setNumberNodes(line.getNumberNodes());
                line_new.setNodeCompletionNumber(line.getNodeCompletionNumber());
                line_new.setCompletionRate(line.getCompletionRate());
                // Each copied line gets a fresh id and this voucher as its parent.
                line_new.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                line_new.setParent(vo);
                line_new.setIndex(i);
                line_new.setOprStatus((short) 1);
                coll_lines.add(line_new);
            }
            // i also counts null entries, so indexes follow positions in the service list: for [a,
            // null, b] the lines get indexes 0 and 2.
            i++;
        }
        return coll_lines;
    }

}
