/*
 * Builds a monthly sales gathering voucher whose detail lines live under salesGatheringLine. A new
 * value object defaults to the current year and month, the logged-in staff member and today's
 * date. When project data is initialised for a voucher whose status is not 3, the year and month
 * move to the month after the one a controller service returns for the project and company.
 * changeProject starts again from a fresh default object that keeps only the chosen project, while
 * save, modify, create, showInformation and changeCompany pass straight to the parent.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesGatheringVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesGatheringMain extends PHdVoucherMain implements ISalesGatheringMain {

    public String getDetailProperty() {
        return "salesGatheringLine";
    }

    public String getEditDetailProperty() {
        return "salesGatheringLine";
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        // Only the showInformation action code gets its own result name here; all others use the
        // parent mapping.
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SalesGatheringVO vo = (SalesGatheringVO) super.createNewValueObject();
        Calendar c = Calendar.getInstance();
        c.setTime(new java.util.Date());
        int year = c.get(Calendar.YEAR);
        vo.setYear(year); //默认当前年份
        // Calendar.MONTH is zero-based, so the +1 gives a month from 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        vo.setMonth(month);
        vo.setGestor(getUser().getStaff());
        // Round-tripping today through a yyyy-MM-dd string and java.sql.Date.valueOf keeps the
        // date and drops the time of day.
        vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        vo.setEditorPeople(getUser().getStaff());
        // A user without a staff record gets a null department instead of a NullPointerException.
        vo.setEditorDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment()); //默认当前登录人员的部门
        vo.setEditorDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))); //当前日期
        return vo;
    }

    @Override
    public void create() throws BfpException {
        super.create();
    }

    public SalesGatheringVO findSalesGatheringYearAndMonth(SalesGatheringVO vo) throws BfpException {
        // Without both a project and a company nothing is looked up, and the object is returned as
        // passed in.
        if (vo != null && vo.getProject() != null && vo.getCompany() != null) {
            List<ServiceParam> splist = new ArrayList<>();
            splist.add(new ServiceParam(vo.getProject().getOid(), String.class));
            splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
            SalesGatheringVO vo_year = (SalesGatheringVO) InvokeCtrlService("findSalesGatheringYearAndMonth", splist);
            if (vo_year != null) {
                // A returned month 12 of year N rolls over to month 1 of year N+1; any other month
                // advances by one within the same year, so month 7 gives month 8.
                if (vo_year.getMonth() == 12) {
                    vo.setYear(vo_year.getYear() + 1); //设置年
                    vo.setMonth(1); //设置月份
                } else {
                    vo.setYear(vo_year.getYear());
                    vo.setMonth(vo_year.getMonth() + 1);
                }
            }
        }
        return vo;
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        return super.save(bfpValueObject);
    }


    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
    }

    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    @Override
    protected void initProjectData() throws BfpException {
        super.initProjectData();
        SalesGatheringVO vo = (SalesGatheringVO) getValueObject();
        // Vouchers with status 3 keep their stored year and month.
        if (vo != null && vo.getStatus() != 3) {
            this.findSalesGatheringYearAndMonth(vo);
        }
    }

    //改变项目带出默认信息
    @Override
    public void changeProject() throws BfpException {
        // The project is captured before a fresh default object replaces the current one, so every
        // other field reverts to its default after a project change.
        ProjectVO project = ((ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project"));

        SalesGatheringVO vo = (SalesGatheringVO) createNewValueObject();
        if (project != null) {
            BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
        } else {
            vo.setProject(null);
        }

        addInitData("oprValueObject", vo);

        enrollOprValueObject(vo);
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);

        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
    }

    public void whetherRemove() throws BfpException {

    }

    public void whetherRevise() throws BfpException {

    }

    @Override
    public void copy() throws BfpException {

    }

    public void whetherVerify() throws BfpException {

    }
}
