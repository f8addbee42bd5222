package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain {

    private void updateOldMonthPlanAdjustVO(MonthPlanAdjustVO vo, boolean isValidate) throws BfpException {
        // 查找上一版本（版本号减10）中已生效或已作废的调整单
        MonthPlanAdjustVO oldVo = null;
        // Versions step by 10, so the previous version of version 30 is 20.
        int newVersionNum = vo.getVersionNum() - 10;
        // Single quotes in the oids are doubled so each value stays inside its HQL string literal.
        String hql = "from MonthPlanAdjustVO vo where vo.company='" + quoteLiteral(vo.getCompany().getOid())
                + "' and vo.planYear=" + vo.getPlanYear()
                + " and planMonth=" + vo.getPlanMonth()
                + " and vo.responseDepart='" + quoteLiteral(vo.getResponseDepart().getOid()) + "' "
                + " and vo.versionNum='" + newVersionNum + "' and vo.status in(3,7) order by vo.createTime desc ";
        List<MonthPlanAdjustVO> list = this.getBfpDao().findByHQL(hql);
        if (list != null && list.size() > 0) {
            // When several rows match, the one with the newest createTime is used.
            oldVo = list.get(0);
            // When true, the previous version becomes status 7. When false, it goes back to status
            // 3, but only if no later version is at status 3.
            if (isValidate) {//置失效
                String sql = "update TMonthPlanAdjust set fstatus=? where foid=? ";
                this.getBfpDao().executeBySQL(sql, new Object[]{(short) 7, oldVo.getOid()});
                // Keeps the loaded object in step with the row just updated.
                oldVo.setStatus((short) 7);
            } else {//置生效
                hql = "from MonthPlanAdjustVO vo where vo.company='" + quoteLiteral(vo.getCompany().getOid())
                        + "' and vo.planYear=" + vo.getPlanYear()
                        + " and planMonth=" + vo.getPlanMonth()
                        + " and vo.responseDepart='" + quoteLiteral(vo.getResponseDepart().getOid()) + "' "
                        + " and vo.versionNum>'" + vo.getVersionNum() + "' and vo.status =3 ";
                List<MonthPlanAdjustVO> list2 = this.getBfpDao().findByHQL(hql);
                // Restore only when no version above this one is at status 3.
                if (CollectionUtils.isEmpty(list2)) {
                    String sql = "update TMonthPlanAdjust set fstatus=? where foid=? ";
                    this.getBfpDao().executeBySQL(sql, new Object[]{(short) 3, oldVo.getOid()});
                    oldVo.setStatus((short) 3);
                }
            }
        }
    }

    private static String quoteLiteral(String value) {
        // A null value is returned as null. Example: a'b becomes a''b.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Appends "<name>" for each line whose task has a matching feedback row, and returns the same
     * buffer it was given.
     */
    public StringBuffer checkGenerateDataList(List dataList, StringBuffer message) throws BfpException {
        if (CollectionUtils.isNotEmpty(dataList)) {
            Iterator iterator = dataList.iterator();
            while (iterator.hasNext()) {
                MonthPlanAdjustLineVO monthPlanLine = (MonthPlanAdjustLineVO) iterator.next();
                String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
                List rs = this.getBfpDao().findBySQL(sql, new Object[]{monthPlanLine.getTaskSingleOid()});
                if (CollectionUtils.isNotEmpty(rs)) {
                    message.append("<" + monthPlanLine.getName() + ">");
                }
            }
            return message;
        } else {
            return message;
        }
    }


    public void checkReviseDeptPlan(MonthPlanAdjustVO vo) throws BfpException {
        // Status 7 is reported first. After that, anything other than 3 is rejected, so only
        // status 3 continues.
        if (vo.getStatus() == 7) {
            //如果当前月计划已经作废，则不能修改
            throw new BfpException("该计划已经作废不可修订，请核实。");
        } else if (vo.getStatus() != 3) {
            //如果当前月计划未生效，则不能修改
            throw new BfpException("该计划未生效不可修订，请核实。");
        }
        int planYear = vo.getPlanYear();
        int planMonth = vo.getPlanMonth();
        CompanyVO cmpVo = vo.getCompany();
        DepartmentVO deptVo = vo.getResponseDepart();
        String oid = vo.getOid();
        isRevisePlan(oid, cmpVo, deptVo, planYear, planMonth);
    }

    @Override
    public MonthPlanAdjustVO monthPlanAdjust_save(MonthPlanAdjustVO bfpValueObject) throws BfpException {
        return bfpValueObject;
    }


    /**
     * 检查是否存在未生效的修订计划，有的话则不能进行修订
     *
     * @param oid      主表OID
     * @param cmpVo    公司
     * @param deptVo   部门VO
     * @param planYear 年份
     * @param planMonth 月度
     * @throws BfpException
     */
    private void isRevisePlan(String oid, CompanyVO cmpVo, DepartmentVO deptVo, int planYear, int planMonth) throws BfpException {
        // Only versions above 10 with status 1 or 2 are counted as revisions that are not yet in
        // effect.
        String sql = "select foid from tMonthPlanAdjust where fPlanYear=" + planYear + " and fplanMonth=" + planMonth + " and fstatus in (1,2) and fversionnum>10";
        List<Object> params = new ArrayList<Object>();
        // The department filter is used when a department is given. The company filter applies
        // only when it is null.
        if (deptVo == null) {
            sql += " and fcompanyoid=? ";
            params.add(cmpVo.getOid());
        } else {
            sql += " and fResponseDepart=? ";
            params.add(deptVo.getOid());
        }
        // A null or empty oid excludes nothing.
        if (oid != null && !"".equals(oid)) {//修改单不判断自己
            sql += " and foid<>? ";
            params.add(oid);
        }
        List list = this.getBfpDao().findBySQL(sql, params.toArray());
        if (list != null && list.size() > 0) {
            if (deptVo == null) {
                throw new BfpException("该公司" + cmpVo.getName() + planYear + "年" + planMonth + "月存在未生效的修订计划，不可修订，请核实。");
            } else {
                throw new BfpException("该部门" + deptVo.getName() + planYear + "年" + planMonth + "月存在未生效的修订计划，不可修订，请核实。");
            }
        }
    }
}
