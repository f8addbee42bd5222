/*
 * Domain logic for annual plan collection vouchers, which gather the yearly plans of chosen
 * departments. It numbers new vouchers from a prefix built from the plan year and company code,
 * and looks up yearly plans with status 2 or 3. It builds display names for chosen organisation
 * units, using parents found by structure code. It also checks whether departments were already
 * collected in a year. On submit validation it saves the yearly plan of each company-only
 * department as a plan book with status 3, then calls the base validation; pulling data back is
 * always refused.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * <p>Title: 年度计划收集领域实现</p>
 */

public class ComYearPlanCollectDomain extends GeneralVoucherDomain implements IComYearPlanCollectDomain {
    public ComYearPlanCollectDomain() {
        super();
    }

    /**
     * 生成单据号
     *
     * @param comYearPlanCollectVO
     * @return
     * @throws BfpException
     */
    public ComYearPlanCollectVO comYearPlanCollectGenerateVoucherID(ComYearPlanCollectVO comYearPlanCollectVO)
            throws BfpException {
        // An existing voucher number is kept; only a voucher without one gets a new number.
        if (comYearPlanCollectVO.getVoucherID() == null) {
            // The prefix is NDJH, then the plan year, then the company code; every existing
            // voucher number starting with it is fetched.
            String strTemp = "NDJH" + comYearPlanCollectVO.getPlanYear() +
                    comYearPlanCollectVO.getCompany().getCode();
            List comYearPlanCollectList = getBfpDao().findByHQL(
                    "select cyp  from ComYearPlanCollectVO as cyp where cyp.voucherID like ?",
                    new Object[]{strTemp + "%"});
            ComYearPlanCollectVO comYearPlanCollect = null;
            int i = 0;// 计数器
            int max = 0;
            int temp = 0;
            // 取已有单据号末两位的最大流水号
            while ((comYearPlanCollectList != null) && i < comYearPlanCollectList.size()) {
                // A null result list skips the scan and leaves max at 0.
                comYearPlanCollect = (ComYearPlanCollectVO) comYearPlanCollectList.get(i);
                // Only ids made of this prefix plus a two-digit serial are counted; ids of another
                // company whose code starts with this code are longer and skipped.
                if (comYearPlanCollect.getVoucherID().length() == strTemp.length() + 2) {
                    temp = Integer.parseInt(comYearPlanCollect.getVoucherID()
                            .substring(comYearPlanCollect.getVoucherID().length() - 2));
                    if (temp > max) max = temp;
                }
                i++;
            }
            // Example: existing numbers ending 01 and 07 give max 7, so the new serial is 08; with
            // no existing numbers the first serial is 01.
            max += 1;
            // Serials below 10 get a leading zero, keeping the two-digit suffix that the scan
            // above reads.
            if (max < 10) {
                strTemp += "0" + max;
            } else {
                strTemp += max;
            }
            comYearPlanCollectVO.setVoucherID(strTemp);
        }

        return comYearPlanCollectVO;
    }

    /**
     * 查找指定年份状态为2、3的年度规划。
     */
    public List<ComYearPlanEditVO> comYearPlanCollectFindComYearPlanEdit(int year) {
        List<ComYearPlanEditVO> list = null;
        try {
            // The int year is concatenated into the HQL; only plans with status 2 or 3 are
            // returned, and a SysException yields null.
            list = getBfpDao().findByHQL(
                    "select cype from ComYearPlanEditVO as cype where cype.status in (2,3) and cype.planYear=" + year,
                    null);
        } catch (SysException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据选择的部门组得到他们的名称
     *
     * @param strOid
     * @return
     */
    public String comYearPlanCollectFindDepts(String strOid) {
        try {
            // Oids are comma-separated; one placeholder is built per oid and the trailing comma
            // dropped, so three oids give ?,?,?.
            String[] arrOid = strOid.split(",");
            StringBuffer sbOID = new StringBuffer();
            for (int i = 0; i < arrOid.length; i++) {
                sbOID.append("?,");
            }
            sbOID.deleteCharAt(sbOID.length() - 1);
            // All units of type 1 or 2 form the pool in which each chosen unit's parent is looked
            // up.
            List<OrgUnitVO> listAllUnit = getBfpDao().findByHQL(
                    "select ou from OrgUnitVO as ou where ou.type in (1,2)", null);
            HashMap<String, String> map = new HashMap<String, String>();
            // The chosen units come back sorted by structure code.
            List<OrgUnitVO> list_OrgUnitVOs = getBfpDao().findByHQL(
                    "select ou from OrgUnitVO as ou where ou.oid in (" + sbOID.toString() + ") order by ou.struId asc",
                    arrOid);
            for (int i_ou = 0; i_ou < list_OrgUnitVOs.size(); i_ou++) {
                OrgUnitVO po = getParent(listAllUnit, list_OrgUnitVOs.get(i_ou));
                // Each found unit first maps to its own name; the branch below may replace that
                // with the parent's name prefixed.
                map.put(list_OrgUnitVOs.get(i_ou).getOid(), list_OrgUnitVOs.get(i_ou).getName());
                // The name stays plain for a type 1 unit, for a unit without a parent in the pool,
                // and for a unit whose parent is type 2.
                if (list_OrgUnitVOs.get(i_ou).getType() == 1 || po == null ||
                        po.getType() == 2) {
                    continue;
                } else {
                    // The parent's name is prefixed as soon as another chosen unit, other than the
                    // parent, has a structure code no longer than the parent's. The unit itself
                    // never qualifies, because its code is 4 characters longer than its parent's.
                    for (int i = 0; i < list_OrgUnitVOs.size(); i++) {
                        if (po != null && (!po.getOid().equals(list_OrgUnitVOs.get(i).getOid())) &&
                                (po.getStruId().length() >= list_OrgUnitVOs.get(i).getStruId().length()))
                        {
                            map.put(list_OrgUnitVOs.get(i_ou).getOid(), po.getName() + list_OrgUnitVOs.get(i_ou).getName());
                            break;
                        }
                    }
                }
            }
            StringBuffer sb_o = new StringBuffer();
            // Output follows the input order, not the sorted query order; an oid that matched no
            // unit appends the text null.
            for (String oid : arrOid) {
                sb_o.append(map.get(oid));
                sb_o.append(",");
            }
            sb_o.deleteCharAt(sb_o.length() - 1);
            return sb_o.toString();
        } catch (SysException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 上级组织的结构编码比下级少末尾4位
    private OrgUnitVO getParent(List<OrgUnitVO> list, OrgUnitVO ou) {
        OrgUnitVO po = null;
        for (Iterator<OrgUnitVO> iter = list.iterator(); iter.hasNext(); ) {
            OrgUnitVO temp = iter.next();
            // Example: code 00010002 has parent 0001. Comparing lengths first means a code shorter
            // than 4 characters matches nothing, so substring is never called with a negative end.
            if (temp.getStruId().length() == ou.getStruId().length() - 4) {
                if (temp.getStruId().equals(ou.getStruId().substring(0, ou.getStruId().length() - 4))) {
                    po = temp;
                    break;
                }
            }
        }
        return po;
    }

    /***
     * 检查当前的收集部门是否已经被收集过
     * @param id
     * @param deptOid
     * @param year
     * @return
     */
    public boolean comYearPlanCollectCheck(String id, String deptOid, int year) {
        // Any exception is reported as "already collected" (true), so a failed query blocks
        // collection.
        boolean result = true;
        try {
            // Oids may arrive quoted: 'a','b' becomes parameters a and b, followed by the year and
            // then the optional id.
            String[] arrOid = deptOid.split(",");
            List<Object> params = new ArrayList<Object>();
            StringBuffer sbOID = new StringBuffer();
            for (int i = 0; i < arrOid.length; i++) {
                sbOID.append(i == 0 ? "?" : ",?");
                params.add(unquote(arrOid[i]));
            }
            params.add(Integer.valueOf(year));
            // Matches any collect voucher of that year that shares at least one department with
            // the given list.
            String hql = "select cyp from ComYearPlanCollectVO as cyp join cyp.collectDeparts as ou where " +
                    "ou.oid in (" + sbOID.toString() + ") and cyp.planYear=?";

            // A non-null id excludes that voucher, so re-checking an existing voucher does not
            // count its own departments.
            if (id != null) {
                hql += " and cyp.oid<>?";
                params.add(unquote(id));
            }

            List list = getBfpDao().findByHQL(hql, params.toArray());
            // No match means none of the departments has been collected that year.
            if (list == null || list.size() <= 0) {
                result = false;
            }
        } catch (Exception ex) {
            result = true;
            ex.printStackTrace();
        }
        return result;
    }

    private static String unquote(String value) {
        // Trims, then strips one pair of enclosing single quotes, so 'abc' with spaces around
        // becomes abc; a lone quote is kept, because two characters are required.
        String v = value.trim();
        if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    /**
     * 校验所有部门是否能够收集
     *
     * @param valueObject
     * @throws BfpException
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        ComYearPlanCollectVO vo = (ComYearPlanCollectVO) valueObject;
        List<PlanManageSystemSetLineVO> list = null;
        OrgUnitVO orgUnit = null;
        //校验系统设置是否可以被收集

        for (Iterator i = vo.getCollectDeparts().iterator(); i.hasNext(); ) {
            // Each department is handled on its own, and only the first system-setting line found
            // for its unit is consulted.
            orgUnit = (OrgUnitVO) i.next();
            list = getBfpDao().findByHQL("select pmsl from PlanManageSystemSetLineVO as pmsl where " +
                    "pmsl.orgOid.oid=?", new Object[]{orgUnit.getOid()});
            //只到公司收集时，把年度规划保存为年度规划单并置为状态3
            if (list != null && !list.isEmpty() && list.get(0).isCompanyCollect() && !list.get(0).isGruopCollect()) {
                // This runs only when company collection is on and group collection is off. It
                // looks for a version 10 yearly plan of this department and year with status 2 or
                // 3, and converts only the first match.
                String sql = "from ComYearPlanEditVO where department=? and planYear=? and versionNum=10 " +
                        "and status in (2,3)";
                List<ComYearPlanEditVO> editVOs = getBfpDao().findByHQL(sql,
                        new Object[]{orgUnit, Integer.valueOf(vo.getPlanYear())});
                if (editVOs != null && editVOs.size() > 0) {
                    ComYearPlanEditVO comYearPlanEditVO = editVOs.get(0);
                    //调用域逻辑
                    ComYearPlanEditBookDomain comYearPlanEditBookDomain = (ComYearPlanEditBookDomain) this
                            .getDomain("comYearPlanEditBook");
                    //保存为年度规划单
                    comYearPlanEditVO = comYearPlanEditBookDomain.saveComYearPlanEditBook(comYearPlanEditVO, true);
                    // The object returned by saveComYearPlanEditBook, called with true, is the one
                    // given status 3 and written back.
                    comYearPlanEditVO.setStatus((short) 3);
                    getBfpDao().update(comYearPlanEditVO);//修改原年度规划单的状态
                }
            }
        }
        // The base validation runs only after every department has been processed.
        super.writeValidate(valueObject);
    }


    /**
     * 当前单据不允许回收
     *
     * @param valueObject
     * @throws BfpException
     */
    public void beforePullData(IBfpValueObject valueObject) throws BfpException {
        // Always throws, so no voucher of this kind can be pulled back.
        throw new BfpException("当前单据不能被回收!");
    }

}
