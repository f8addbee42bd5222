/*
 * Manages yearly training-plan vouchers, each with a set of plan lines. A new plan starts with the
 * current year, the user's staff record as creator, and the user's home department. The screen
 * also gets a "list" of departments to choose from: the home department plus the departments where
 * the user holds part-time posts. modify and the "modify" action rebuild that list around the
 * plan's stored department, and setDep and getDep change the department from the UI. save rejects
 * a second plan for the same company and year, and flattens each line's posts into a display
 * string before saving.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanForYearLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanForYearVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class TrainingPlanForYearMain extends HdVoucherMain implements ITrainingPlanForYearMain {
    public TrainingPlanForYearMain() {
    }


    public String getDetailProperty() {
        return "trainingPlanForYearLine";
    }

    /**
     * The editable detail property is the same as the display one, so edits work on the same line
     * set.
     */
    public String getEditDetailProperty() {
        return "trainingPlanForYearLine";
    }


    protected IBfpValueObject createNewValueObject() throws BfpException {

        TrainingPlanForYearVO train = (TrainingPlanForYearVO)super.createNewValueObject();
        Date d = new Date(System.currentTimeMillis());
        // Takes the four-digit year of today's date and stores it as an int.
        DateFormat df = new SimpleDateFormat("yyyy");
        train.setYear(Integer.parseInt(df.format(d)));
        List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();
        List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
        StaffVO svo = getUser().getStaff();
        // With no staff record, the empty oid is still passed to the part-time query.
        String staffOid = "";
        if (svo != null) {
            staffOid =  svo.getOid();

        }
        DepartmentVO dvo = null;
        if (svo != null) {
            dvo = svo.getDepartment();
        }
        if (dvo != null) {
            departList.add(dvo);
        }
        // add the departments where the staff holds a part-time position
        String hql = "from PartTimeInformationVO vo where vo.parent.oid=?";
        BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        list = dao.findByHQL(hql,new Object[]{staffOid});
        if(list != null && !list.isEmpty()){
            for(PartTimeInformationVO vo : list){
                // Departments are matched by name, so a part-time department named like the home
                // department is skipped. Two part-time records for the same department are both
                // added. With no home department, every part-time department is added.
                if(dvo == null || !dvo.getName().equals(vo.getPartTimeDepartment().getName())){
                    departList.add(vo.getPartTimeDepartment());
                }
            }
        }
        train.setCreateMan(svo);

        train.setDepartment(dvo);

        // The "list" init data feeds the department choices, and "oprValueObject" is the new plan
        // itself.
        addInitData("list", departList);
        addInitData("oprValueObject", train);

        return train;
    }


    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        // parseModeal runs first so that getValueObject returns the plan as edited on the screen
        // rather than the bfpValueObject argument.
        parseModeal();
        TrainingPlanForYearVO train= (TrainingPlanForYearVO)getValueObject();

        List<TrainingPlanForYearVO> list = new ArrayList<TrainingPlanForYearVO>();
        List<TrainingPlanForYearVO> yearList = new ArrayList<TrainingPlanForYearVO>();
        CompanyVO cvo = null;
        int year = 0;
        if (train != null) {
            cvo = train.getCompany();
            year = train.getYear();
        }
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        String oid = train.getOid();
        short status = train.getOprStatus();
        // only one yearly plan per company and year is allowed
        if (status == 2) {
            String hql = "from TrainingPlanForYearVO vo where vo.company=?";
            list = dao.findByHQL(hql, new Object[] {cvo});

            // The year query runs only when the company has at least one plan. An empty
            // company-wide result means there can be no same-year duplicate.
            if (list.size() != 0) {
                String yearHql =
                    "from TrainingPlanForYearVO vo where vo.company=? and vo.year=? and vo.oid!=?";
                yearList = dao.findByHQL(yearHql, new Object[] {cvo, year, oid});
                if (yearList.size() != 0) {
                    throw new BfpException("该公司的年度计划已经存在！");
                }
            }
        }
        if (status == 1) {
            String hql = "from TrainingPlanForYearVO vo where vo.company=?";
            list = dao.findByHQL(hql, new Object[] {cvo});
            if (list.size() != 0) {
                String yearHql =
                    "from TrainingPlanForYearVO vo where vo.company=? and vo.year=?";
                yearList = dao.findByHQL(yearHql, new Object[] {cvo, year});
                if (yearList.size() != 0) {
                    throw new BfpException("该公司的年度计划已经存在！");
                }
            }

        }

        // The line set is cast to LinkedHashSet, so lines keep their insertion order while they
        // are processed.
        LinkedHashSet linSet = (LinkedHashSet)train.getTrainingPlanForYearLine();
        if (linSet != null && linSet.size() > 0) {
          Iterator<TrainingPlanForYearLineVO> it = linSet.iterator();
          while (it.hasNext()) {
            TrainingPlanForYearLineVO lineVO = it.next();
            Collection<FirmPositionVO> coll  = lineVO.getPost();
            StringBuffer str = new StringBuffer("");
            if (lineVO.getPost() != null) {
               for (FirmPositionVO pos : coll) {
                  String name = pos.getName();
                  // Post names are joined with a full-width comma. For posts A and B the buffer
                  // becomes "，A，B"; substring(1) removes the first character and leaves "A，B".
                  str.append("，" + pos.getName());
               }
               // drop the leading separator
               lineVO.setPostString(str.length() > 0 ? str.toString().substring(1) : "");
               // Only lines whose post collection is non-null go through saveDetail. The lines are
               // saved before the header save at the end.
               super.saveDetail(lineVO);
            }
         }
        }
        return super.save(train);
    }


    public void showInformation() throws BfpException {
        TrainingPlanForYearVO train = (TrainingPlanForYearVO) this.getCurrentValueObject();
        List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
        // Only the plan's stored department is offered while viewing.
        departList.add(train.getDepartment());
        addInitData("list", departList);
        super.showInformation();
    }

    public void modify() throws BfpException{
        TrainingPlanForYearVO tvo = (TrainingPlanForYearVO) this.getCurrentValueObject();
        List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();
        List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
        // The plan's own department always comes first. The user's home department and part-time
        // departments follow only when their names differ from the plan department's name.
        departList.add(tvo.getDepartment());
        StaffVO svo = getUser().getStaff();
        String staffOid = "";
        if (svo != null) {
            staffOid =  svo.getOid();

        }
        DepartmentVO dvo = svo != null ? svo.getDepartment() : null;

            // The check compares against the plan's department, not the user's home department, so
            // a part-time department matching the home department can appear twice.
            if (dvo != null && !tvo.getDepartment().getName().equals(dvo.getName())) {
                departList.add(dvo);
            }

        String hql = "from PartTimeInformationVO vo where vo.parent.oid=?";
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        list = dao.findByHQL(hql, new Object[] {staffOid});
        if (list != null && !list.isEmpty()) {
            for (PartTimeInformationVO vo : list) {
                if (!tvo.getDepartment().getName().equals(vo.getPartTimeDepartment().getName())) {
                    departList.add(vo.getPartTimeDepartment());
                }
            }
        }

        addInitData("list", departList);
        // The department list must be in the init data before the parent modify builds the edit
        // screen.
        super.modify();
    }



    /**
     * Maps the "showInformation" action to the "showInformation" result and "getDep" to
     * "mntInput". Any other code falls back to the parent's mapping.
     */
    public String getExecActionResult(MAction action) {
        if (action.getCode().equals("showInformation")) {
            return "showInformation";
        }
        if (action.getCode().equals("getDep")) {
            return "mntInput";
        }

        return super.getExecActionResult(action);
    }

    public void execAction(MAction action) throws BfpException {


        // For the "modify" action, the same department list as in modify() is built before the
        // parent dispatches the action.
        if ("modify".equals(action.getCode())) {
            TrainingPlanForYearVO tvo = (TrainingPlanForYearVO) this.getCurrentValueObject();
            List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();
            List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
            departList.add(tvo.getDepartment());
            StaffVO svo = getUser().getStaff();
            String staffOid = "";
            if (svo != null) {
                staffOid =  svo.getOid();

            }
            DepartmentVO dvo = svo != null ? svo.getDepartment() : null;

                if (dvo != null && !tvo.getDepartment().getName().equals(dvo.getName())) {
                    departList.add(dvo);
                }

            String hql = "from PartTimeInformationVO vo where vo.parent.oid=?";
            BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
            list = dao.findByHQL(hql, new Object[] {staffOid});
            if (list != null && !list.isEmpty()) {
                for (PartTimeInformationVO vo : list) {
                    if (!tvo.getDepartment().getName().equals(vo.getPartTimeDepartment().getName())) {
                        departList.add(vo.getPartTimeDepartment());
                    }
                }
            }

            addInitData("list", departList);
        }

        super.execAction(action);
    }

    public void setDep() throws BfpException {

        // Marks the call as a UI event and updates the plan's department from the "oid" request
        // parameter. If no department has that oid, the plan keeps its current department.
        this.setUiEvent(true);
        TrainingPlanForYearVO tvo = (TrainingPlanForYearVO)getValueObject();


        String oid = this.getParameter("oid");
        String hql="from DepartmentVO dvo where dvo.oid=?";
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        List<DepartmentVO> list =  dao.findByHQL(hql, new Object[] {oid});

        if (list != null && list.size() != 0) {
            // Oid is a unique key here, so the first result is taken.
            tvo.setDepartment(list.get(0));
        }

    }

  public void getDep() throws BfpException {
    // Rebuilds the edit screen's actions, constants and property map before resetting the
    // department from the plan's creator.
    this.setUiEvent(true);
    MUI mui = getCurrentEditMUI(getMClass());
    addInitData("actionList", getCurrentMActionList(mui, null));
    setConstantData(getMClass());
    setPropertyMap(getMClass(), "oprValueObject");
    initialData();

    TrainingPlanForYearVO trvo = (TrainingPlanForYearVO) this.getValueObject();
    List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
    String staffOid = "";
    StaffVO svo = null;
    if(trvo != null ){
          // The department comes from the plan's creator, not the current user, and the list
          // offers only that one department. With no creator, the list is empty and the department
          // is unchanged.
          svo = trvo.getCreateMan();
          if(svo != null){
              trvo.setDepartment(svo.getDepartment());
              staffOid = svo.getOid();
              if(svo.getDepartment() != null){
                departList.add(svo.getDepartment());
              }
          }

    }
    addInitData("oprValueObject", trvo);
    addInitData("list", departList);
    // setContinueSave is called last, after "oprValueObject" and "list" have been set.
    setContinueSave();
  }

}
