/*
 * Manages a yearly sales fee target voucher that carries one detail line per month. A new value
 * object gets the current year, version "V 1.0" with version number 10, the logged-in staff,
 * today's date and twelve fresh month lines. Initialising project data for a voucher whose status
 * is not 3 moves the year to one past the year a controller service returns. copy turns the
 * current voucher into the next version, and the whether methods answer UI events with "true" or
 * "false" under returnValue.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeTargetLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesFeeTargetMain extends PHdVoucherMain implements ISalesFeeTargetMain {

    public String getDetailProperty() {
        return "salesFeeTargetLine";
    }

    public String getEditDetailProperty() {
        return "salesFeeTargetLine";
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SalesFeeTargetVO vo = (SalesFeeTargetVO) super.createNewValueObject();
        Calendar c = Calendar.getInstance();
        c.setTime(new java.util.Date());
        int year = c.get(Calendar.YEAR);
        vo.setYear(year); //默认当前年份
        // The version number is ten times the major version, which is the scale copy relies on
        // when it builds the next label.
        vo.setVersionNo("V 1.0");
        vo.setVersionNum(10);
        vo.setGestor(getUser().getStaff());
        vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        vo.setEditorPeople(getUser().getStaff());
        vo.setEditorDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment()); //默认当前登录人员的部门
        vo.setEditorDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))); //当前日期
        Collection<SalesFeeTargetLineVO> col = new HashSet<>();
        // Months 1 to 12 each get one line, indexed by the same month number, so a new target
        // always starts with twelve rows.
        for (int i = 1; i <= 12; i++) {
            SalesFeeTargetLineVO line = new SalesFeeTargetLineVO();
            line.setMonth(i);
            // The temporary oid appends the month to the current millisecond count, so lines built
            // within the same millisecond still get different ids.
            line.setOid(System.currentTimeMillis() + "" + i); //设置行ID
            line.setParent(vo);
            line.setIndex(i);
            line.setOprStatus((short) 1);
            col.add(line);
        }
        vo.setSalesFeeTargetLine(col);
        return vo;
    }

    @Override
    public void create() throws BfpException {
        super.create();
    }

    public SalesFeeTargetVO findSalesFeeTargetYear(SalesFeeTargetVO vo) throws BfpException {
        // The year becomes one past the returned year and the month is never touched; without a
        // project, a company or a service result, the object is returned unchanged.
        if (vo != null && vo.getProject() != null && vo.getCompany() != null) {
            List<ServiceParam> splist = new ArrayList<>();
            splist.add(new ServiceParam(vo.getProject().getOid(), String.class));
            splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
            SalesFeeTargetVO vo_year = (SalesFeeTargetVO) InvokeCtrlService("findSalesFeeTargetYear", splist);
            if (vo_year != null) {
                vo.setYear(vo_year.getYear() + 1);
            }
        }
        return vo;
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
        SalesFeeTargetVO vo = (SalesFeeTargetVO) getValueObject();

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
        SalesFeeTargetVO vo = (SalesFeeTargetVO) getValueObject();
        if (vo != null && vo.getStatus() != 3) {
            this.findSalesFeeTargetYear(vo);
        }
    }

    //改变项目带出默认信息
    @Override
    public void changeProject() throws BfpException {
        // The project is read before createNewValueObject runs, and that call also builds twelve
        // new month lines, so changing the project discards the existing lines and keeps only the
        // project.
        ProjectVO project = ((ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project"));

        SalesFeeTargetVO vo = (SalesFeeTargetVO) createNewValueObject();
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
        // Each check marks the request as a UI event and reports its answer as the string "true"
        // or "false" under returnValue.
        this.setUiEvent(true);
        boolean result = false;
        SalesFeeTargetVO vo = (SalesFeeTargetVO) getCurrentValueObject();
        // The answer is true only when the current voucher has both a verifier and a verification
        // date.
        if (vo != null && (vo.getVerifyMan() != null && vo.getVerifyDate() != null)) {
            result = true;
        }
        this.addInitData("returnValue", String.valueOf(result));
    }

    //判断是否可以修订
    public void whetherRevise() throws BfpException {
        this.setUiEvent(true);
        boolean result = false;
        SalesFeeTargetVO vo = (SalesFeeTargetVO) getCurrentValueObject();
        // Any status other than 3 counts as revisable; a null current voucher gives false.
        if (vo != null && vo.getStatus() != 3) {
            result = true;
        }
        this.addInitData("returnValue", String.valueOf(result));
    }

    //复制为新版本
    @Override
    public void copy() throws BfpException {
        // The current voucher must not be null, since its version number is read straight away.
        SalesFeeTargetVO oldVo = (SalesFeeTargetVO) getCurrentValueObject();

        int oldVersionNum = oldVo.getVersionNum();
        int versionNum = oldVersionNum + 10;
        // Integer division drops any remainder: version number 10 becomes 20 and the label "V
        // 2.0", while 25 would become 35 and still read "V 3.0".
        String version = "V " + versionNum / 10 + ".0";
        try {
            SalesFeeTargetVO newVo = (SalesFeeTargetVO) oldVo.clone();
            // The clone gets a newly generated oid from the login's connection, fresh create and
            // update times, and the current user as creator.
            newVo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
            newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
            newVo.setCreator(getUser());

            Collection<SalesFeeTargetLineVO> lines = newVo.getSalesFeeTargetLine();
            // Each line is cloned, given its own generated oid and re-parented to the new voucher;
            // a null or empty line collection is left as the clone has it.
            if (lines != null && lines.size() > 0) {
                Collection<SalesFeeTargetLineVO> newLines = new HashSet<>();
                for (SalesFeeTargetLineVO line : lines) {
                    SalesFeeTargetLineVO newLine = (SalesFeeTargetLineVO) line.clone();
                    newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    newLine.setParent(newVo);
                    newLine.setOprStatus((short) 1);
                    newLines.add(newLine);
                }
                newVo.setSalesFeeTargetLine(newLines);
            }

            newVo.setOprStatus((short) 1);
            newVo.setVersionNo(version); //版本号
            newVo.setVersionNum(versionNum); //版本ID
            // The header is reset to status 1 before it is enrolled, published as oprValueObject
            // and flagged to continue saving.
            newVo.setStatus((short) 1);

            enrollOprValueObject(newVo);
            addInitData("oprValueObject", newVo);
            setContinueSave();
        } catch (Exception e) {
            // Any failure, including one from clone, is rethrown wrapped as a BfpException.
            throw BfpException.get(e);
        }
    }

    public void whetherVerify() throws BfpException {
        this.setUiEvent(true);
        boolean result = false;
        SalesFeeTargetVO vo = (SalesFeeTargetVO) getCurrentValueObject();
        // Any status other than 2 counts as verifiable; a null current voucher gives false.
        if (vo != null && vo.getStatus() != 2) {
            result = true;
        }
        this.addInitData("returnValue", String.valueOf(result));
    }
}
