/*
 * Builds and refreshes a monthly sales fee voucher. A new value object defaults to the current
 * year and month, the logged-in staff member and today's date. When project data is initialised
 * for a voucher whose status is not 3, the year and month first move to the month after the one a
 * controller service returns, and then the target and fee totals for that period are looked up.
 * changeMonht reruns only the totals, and changeProject starts again from a fresh default object.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeMonthVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesFeeMain extends PGeneralVoucherMain implements ISalesFeeMain {

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        // The showInformation action code keeps its own result name and changeMonht is routed to
        // the mntInput result; every other code falls back to the parent mapping.
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }
        if ("changeMonht".equals(action.getCode())) {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SalesFeeVO vo = (SalesFeeVO) super.createNewValueObject();
        Calendar c = Calendar.getInstance();
        c.setTime(new java.util.Date());
        int year = c.get(Calendar.YEAR);
        vo.setYear(year); //默认当前年份
        // Calendar.MONTH counts from 0, so adding 1 yields the 1 to 12 month numbers that the
        // monthly lines are compared against.
        int month = c.get(Calendar.MONTH) + 1;
        vo.setMonth(month);
        vo.setGestor(getUser().getStaff());
        // Formatting today as yyyy-MM-dd and parsing it back through java.sql.Date.valueOf strips
        // the time of day, leaving a date-only value.
        vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        vo.setEditorPeople(getUser().getStaff());
        vo.setEditorDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment()); //默认当前登录人员的部门
        vo.setEditorDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))); //当前日期
        return vo;
    }

    @Override
    public void create() throws BfpException {
        super.create();
    }

    public SalesFeeVO findSalesFeeYearAndMonth(SalesFeeVO vo) throws BfpException {
        // Without both a project and a company the object is returned untouched; otherwise the
        // same instance is updated in place and returned.
        if (vo != null && vo.getProject() != null && vo.getCompany() != null) {
            List<ServiceParam> splist = new ArrayList<>();
            splist.add(new ServiceParam(vo.getProject().getOid(), String.class));
            splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
            SalesFeeVO vo_year = (SalesFeeVO) InvokeCtrlService("findSalesFeeYearAndMonth", splist);
            if (vo_year != null) {
                // The period rolls forward one month: a returned month 12 of year N gives month 1
                // of year N+1, while a returned month 5 gives month 6 of the same year; a null
                // result keeps the defaults.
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

    /**
     * 当前录入的年度、月份带出月目标和以新回款情况
     */
    public SalesFeeVO findSalesFeeTargetAndFee(SalesFeeVO vo) throws BfpException {
        int year = vo.getYear();
        int month = vo.getMonth();
        vo.setFeeBuget(BigDecimal.ZERO); //月目标
        String project_oid = (vo.getProject() == null ? "" : vo.getProject().getOid());
        List<ServiceParam> splist = new ArrayList<>();
        splist.add(new ServiceParam(year, int.class));
        splist.add(new ServiceParam(month, int.class));
        splist.add(new ServiceParam(project_oid, String.class));
        List list = (List) InvokeCtrlService("findSalesFeeMonthByYearMonthP", splist);
        BigDecimal targetSum = BigDecimal.ZERO;
        BigDecimal FeeSum = BigDecimal.ZERO;
        vo.setFeeBuget(BigDecimal.ZERO); //月目标
        if (list != null && !list.isEmpty()) {
            for (Object o : list) {
                SalesFeeMonthVO line = (SalesFeeMonthVO) o;
                if (line != null) {
                    // For January only the month-1 line counts, and the voucher's own fee is
                    // overwritten by that line's fee, so the rate below becomes that line's fee
                    // divided by its target.
                    if (month == 1) { //录入月份为1月，数据直接带出
                        if (line.getMonth() == 1) {
                            vo.setFeeBuget(line.getFeeTarget()); //月目标
                            FeeSum = line.getFee(); //新回款
                            targetSum = line.getFeeTarget(); //截至当月目标
                            vo.setFee(FeeSum); //提成 , 默认累计
                        }
                        continue;
                    }
                    if (line.getMonth() == month) { //月目标
                        vo.setFeeBuget(line.getFeeTarget());
                    }
                    // Later months accumulate every line up to and including the selected one; for
                    // month 3 with targets 100, 100, 100 and fees 50, 60, 70 this gives targetSum
                    // 300 and FeeSum 180.
                    if (line.getMonth() <= month) { //截至目标、新回款
                        targetSum = targetSum.add(line.getFeeTarget());
                        FeeSum = FeeSum.add(line.getFee());
                    }
                }
            }
        }
        BigDecimal achievingRate = BigDecimal.ZERO; //达成率
        // With a zero target total the division is skipped and the achieving rate on the voucher
        // is left as it was.
        if (targetSum.compareTo(BigDecimal.ZERO) != 0) {
            if (month != 1) {
                // The fee entered on the voucher is added to the accumulated fees, or FeeSum is
                // used alone when it is null: continuing the example with a voucher fee of 30,
                // (180 + 30) / 300 = 0.70 at two decimals with half-even rounding, stored as
                // 70.00.
                achievingRate = (vo.getFee() == null ? FeeSum : FeeSum.add(vo.getFee())).divide(targetSum, 2, BigDecimal.ROUND_HALF_EVEN); //当前录入截至新回款/截至目标
            } else {
                achievingRate = vo.getFee() == null ? BigDecimal.ZERO : vo.getFee().divide(targetSum, 2, BigDecimal.ROUND_HALF_EVEN);
            }
            vo.setAchievingRate(achievingRate.multiply(new BigDecimal("100")));
        }
        vo.setTargetSum(targetSum);
        vo.setFeeSum(FeeSum);
        return vo;
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
        SalesFeeVO vo = (SalesFeeVO) getValueObject();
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
        SalesFeeVO vo = (SalesFeeVO) getValueObject();
        // The year and month are advanced before the totals lookup because that lookup reads them
        // from the same object.
        if (vo != null && vo.getStatus() != 3) {
            this.findSalesFeeYearAndMonth(vo);
            this.findSalesFeeTargetAndFee(vo);
        }
    }

    public void changeProject() throws BfpException {
        // The project is read from the current value object before a fresh default object replaces
        // it, so only the project survives a project change.
        ProjectVO project = ((ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project"));

        SalesFeeVO vo = (SalesFeeVO) createNewValueObject();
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

    public void changeMonht() throws BfpException {
        // Unlike initProjectData this does not advance the year or month; it recomputes totals for
        // whatever period is on the current object and re-initialises the edit UI.
        SalesFeeVO vo = (SalesFeeVO) getValueObject();
        this.findSalesFeeTargetAndFee(vo);
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        initEditUI();
    }
}
