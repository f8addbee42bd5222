/*
 * Keeps monthly employee evaluation vouchers for a company in step with their older versions, and
 * builds two display queries over them. When a voucher is written, the record for the same year,
 * month and company whose version number is ten lower and whose status is 3 is moved to status 7.
 * Unwriting moves that same version back to status 3. In both cases the parent handling runs
 * afterwards. findEmployeeEvaluation pages the active staff on positions flagged for monthly
 * performance, adding ancestor unit columns by level and a personal performance value for each
 * month. findEvaluationReport lists the company and its departments with the department
 * performance values for each month. Both return rows, totalNumber and orgMap, or an empty map
 * when no company is given.
 */
package org.evlaren.hrsystem.performancemanage.domain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.performancemanage.vo.EmployeeEvaluationVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class EmployeeEvaluationDomain extends HdVoucherDomain implements IEmployeeEvaluationDomain {

    /**
     * Holds the same text as the name of the query method findEmployeeEvaluation below.
     */
    public static final String findEmployeeEvaluation = "findEmployeeEvaluation";

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        EmployeeEvaluationVO vo = (EmployeeEvaluationVO) valueObject;
        // The earlier version is taken to be exactly ten below the current one, so a voucher at
        // version 30 looks for version 20.
        int newVersionNum = vo.getVersionNum() - 10;
        // -生成时检查是消除之前的版本（按状态与版本号）
        String sql = "select foid from TEMPLOYEEEVALUATION where FEVALUATEYEAR=? and FEVALUATEMONTH = ? and fcompanyOid=? and fstatus=3  and fversionNum=?";
        // Year and month are bound as strings, and only the first matching row is acted on.
        List list = this.getBfpDao().findBySQL(sql, new Object[]{String.valueOf(vo.getEvaluateYear()), String.valueOf(vo.getEvaluateMonth()), vo.getCompany().getOid(), newVersionNum});
        if (list != null && !list.isEmpty()) {
            List lis = (List) list.get(0);
            String oldOid = (String) lis.get(0);
            sql = "update TEMPLOYEEEVALUATION set fstatus=? where foid=? ";
            // Only that first old record gets status 7; any further matches are left unchanged.
            this.getBfpDao().executeBySQL(sql, new Object[]{(short) 7, oldOid});
        }

        // The parent's validation runs only after the older version has been handled.
        super.writeValidate(valueObject);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        EmployeeEvaluationVO vo = (EmployeeEvaluationVO) valueObject;
        // Uses the same offset of ten as writeValidate, so it finds the record that writing
        // retired.
        int newVersionNum = vo.getVersionNum() - 10;
        // -反生效时恢复之前的版本（按版本号）
        String sql = "select foid from TEMPLOYEEEVALUATION where FEVALUATEYEAR=? and FEVALUATEMONTH = ? and fcompanyOid=? and fversionNum=?";
        // Unlike writeValidate, this query does not filter on status, so the record at that
        // version goes back to status 3 whatever its present status is.
        List list = this.getBfpDao().findBySQL(sql, new Object[]{String.valueOf(vo.getEvaluateYear()), String.valueOf(vo.getEvaluateMonth()), vo.getCompany().getOid(), newVersionNum});
        if (list != null && !list.isEmpty()) {
            List lis = (List) list.get(0);
            String oldOid = (String) lis.get(0);
            sql = "update TEMPLOYEEEVALUATION set fstatus=? where foid=? ";
            this.getBfpDao().executeBySQL(sql, new Object[]{(short) 3, oldOid});
        }
        // The parent's unwrite handling runs after the restore.
        super.unWriteValidate(valueObject);
    }

    /**
     * 查找员工按公司月考核
     */
    public Map findEmployeeEvaluation(Map<String, String> conds, int pageSize, int page) throws BfpException {
        // Without a company, an empty map is returned, with no rows, totalNumber or orgMap keys.
        String company = conds.get("company");

        if (StringUtils.isEmpty(company)) {
            return new LinkedHashMap();
        }
        String department = conds.get("department");
        String employee = conds.get("employee");
        String year = conds.get("year");
        List orgs = null;
        String oids = null;
        if (StringUtils.isNotEmpty(department)) {
            // The department condition may be a comma-separated list; embedded quotes are doubled
            // and each oid is quoted, so "a,b" becomes 'a','b'.
            oids = new StringBuilder("'").append(department.replace("'", "''").replace(",", "','")).append("'").toString();
        } else if (StringUtils.isNotEmpty(company)) {
            oids = new StringBuilder("'").append(company.replace("'", "''")).append("'").toString();
        }
        String sql0 = "select FSTRUID from TORGUNIT where fOid=? ";
        List c = getBfpDao().findBySQL(sql0, new Object[]{company});
        // The company oid must exist in TORGUNIT, because the first row is read without a check;
        // its struId anchors the level numbering below.
        String cstruId = (String) ((List) c.get(0)).get(0);
        String sql1 = "select distinct org.FSTRUID,org.FTYPE,org.FNAME,dept.ffunctionExplain,org.foid from TORGUNIT org left join TSYSCOREDEPT dept on org.fOid=dept.TOID where org.fstatus=3 and org.FTYPE=1 and org.FOID=? or org.FCOMPANYOID=? and org.fstatus=3 and org.FTYPE=2 and org.FSTRUID like ? order by org.FSTRUID";
        // Each row of orgs holds struId, type, name, function explanation and oid, ordered by
        // struId. These rows are the candidate ancestors for every position row.
        orgs = getBfpDao().findBySQL(sql1, new Object[]{company, company, new StringBuilder(String.valueOf(cstruId)).append("%").toString()});

        // -合并sql
        String select = "select distinct org.foid oidFirm,org.FSTRUID struId,org.FSTRUID struIdFirm,org.FNAME orgFirm,3 typeFirm,firm.fstartPay startPay,firm.fendPay endPay,firm.fpostDuty postDuty,firm.feducation education,firm.fmajar majar,firm.fworkExperience workExperience,firm.fperformance performance,firm.fattendance attendance,firm.fpay pay ";
        // A position is matched to a selected unit o1 when the position's struId starts with o1's
        // struId.
        String from = "from TORGUNIT org inner join TORGUNIT o1 on org.FSTRUID like o1.FSTRUID + '%' left join TFIRMPOSITION firm on org.fOid=firm.FOID ";
        String where = new StringBuilder("where org.fstatus=3 and org.FTYPE in(3) and o1.FOID in(").append(oids).append(") ").toString();

        String selectcount = "select count(org.FOID) ";
        // - 按公司查找
        where = new StringBuilder(String.valueOf(where)).append("and org.FCOMPANYOID='").append(company.replace("'", "''")).append("' ").toString();
        //按照员工月考核
        where = new StringBuilder(String.valueOf(where)).append("and firm.fperformance=1 ").toString();

        // The staff alias used here comes from the join appended a few lines below, which is added
        // before either query runs.
        if (StringUtils.isNotEmpty(employee)) {
            String empOids = new StringBuilder("'").append(employee.replace("'", "''").replace(",", "','")).append("'").toString();
            where = new StringBuilder(String.valueOf(where)).append("and staff.TOID in ( ").append(empOids).append(")").toString();
        }
        // -查找员工
        select = new StringBuilder(String.valueOf(select)).append(",staff.TOID oidStaff,staff.TCODE codeStaff,staff.TNAME orgStaff ").toString();
        // Each staff member on a flagged position becomes one row, so the count switches to staff
        // oids.
        from = new StringBuilder(String.valueOf(from)).append("inner join TSyscoreStaff staff on staff.FFIRMPOSITION=firm.FOID ").toString();
        selectcount = "select count(staff.TOID) ";
        where = new StringBuilder(String.valueOf(where)).append("and staff.Tstatus=").append(3).append(" and staff.FQUIT!=").append(2).toString();

        List l = getBfpDao().findBySQL(new StringBuilder(String.valueOf(selectcount)).append(from).append(where).toString());

        // The total is read from the first cell of the count result.
        int totalNumber = l == null ? 0 : NumberUtils.getInt(((List) l.get(0)).get(0)).intValue();

        int maxLevel = 0;

        List rs = null;
        Map orgMap = new LinkedHashMap();
        List orgUnits = new ArrayList();
        if (totalNumber > 0) {
            // The rows are fetched one page at a time, ordered by struId, and only when the count
            // is above zero.
            rs = getBfpDao().findBySQLPage(new StringBuilder(String.valueOf(select)).append(from).append(where).toString(), "struId", pageSize, page);
            // Four characters of struId make one level. pos sets the company's own level to 1: a
            // company struId of 8 characters gives pos 1, and a 12-character department then gets
            // level 12/4-1=2.
            int pos = cstruId.length() / 4 - 1;
            for (int i = 0; rs != null && i < rs.size(); i++) {
                Map row = (Map) rs.get(i);
                String struId = (String) row.get("struIdFirm");
                OrgUnitVO firm = new FirmPositionVO();
                firm.setOid((String) row.get("oidFirm"));
                firm.setType((short) 3);
                firm.setStruId((String) row.get("struIdFirm"));
                firm.setName((String) row.get("orgFirm"));
                for (int j = 0; orgs != null && j < orgs.size(); j++) {
                    List r = (List) orgs.get(j);
                    String pstruId = (String) r.get(0);
                    // Only strict prefixes count as ancestors, so a unit is never its own
                    // ancestor.
                    if (struId.startsWith(pstruId) && !struId.equals(pstruId)) {
                        OrgUnitVO org = null;
                        short type = NumberUtils.getShort(r.get(1));
                        if (type == 3)
                            org = new FirmPositionVO();
                        else if (type == 2)
                            org = new DepartmentVO();
                        else
                            org = new CompanyVO();
                        org.setType(type);
                        org.setOid((String) r.get(4));
                        org.setStruId(pstruId);
                        org.setName((String) r.get(2));
                        // A unit is added to orgUnits only when an equal one is not already there.
                        if (!orgUnits.contains(org))
                            orgUnits.add(org);
                        // ------计算出当前结构组中机构的层次数量，供页面渲染处理
                        int level = pstruId.length() / 4 - pos;
                        maxLevel = maxLevel < level ? level : maxLevel;
                        // Each ancestor adds columns suffixed with its level, such as org1 and
                        // oid1 for the company and org2 for a level-2 department.
                        row.put(new StringBuilder("org").append(level).toString(), r.get(2));
                        row.put(new StringBuilder("detail").append(level).toString(), r.get(3));
                        row.put(new StringBuilder("oid").append(level).toString(), r.get(4));
                        row.put(new StringBuilder("type").append(level).toString(), NumberUtils.getShort(r.get(1)));
                        row.put(new StringBuilder("struId").append(level).toString(), r.get(0));

                        // Only the first name seen at each level is kept as that level's heading.
                        // The dept or comp flags then record which kinds of unit appeared at that
                        // level.
                        if (!orgMap.containsKey(level)) {
                            orgMap.put(level, r.get(2));
                        }
                        if (NumberUtils.getInt(r.get(1)).intValue() == 2) {
                            orgMap.put(new StringBuilder("dept").append(level).toString(), Boolean.valueOf(true));
                        } else {
                            orgMap.put(new StringBuilder("comp").append(level).toString(), Boolean.valueOf(true));
                        }
                    }
                }
                if (!orgUnits.contains(firm))
                    orgUnits.add(firm);
                // ***************** --------处理员工月绩效考核
                String staffOid = (String) row.get("oidStaff");
                String companyOid = (String) row.get("oid1");
                String deparmentOid = (String) row.get("oid2");
                String firmOid = (String) row.get("oidFirm");
                // Twelve queries run for each row, one per month. The month is written into the
                // SQL, while year and staff oid are bound.
                for (int t = 1; t <= 12; t++) {
                    String sqlt = new StringBuilder("select t2.FPERSONPERFORM as personform from TEMPLOYEEEVALUATION t1 left join TEmployeeEvaluationLine t2 on t1.fOid  = t2.fParent  where t1.fstatus = 3 and t1.fevaluateMonth = '").append(t).append("' and t1.fevaluateYear = ? and t2.femployee = ?").toString();

                    List personList = this.getBfpDao().findBySQL(sqlt, new Object[]{year, staffOid});// 查询当年当月的人员月考核
                    if (personList != null && personList.size() > 0) {
                        List newList = (List) personList.get(0);
                        // Only the first result is kept, and a month with no result leaves its
                        // monthN key absent.
                        row.put(new StringBuilder("month").append(t).toString(), (String) newList.get(0));
                    }
                }

            }
        }
        // orgUnits is sorted by struId so that parents come before their children.
        CollectionUtils.sort(orgUnits, "struId");
        orgMap.put("maxLevel", maxLevel);
        orgMap.put("conds", conds);
        orgMap.put("orgUnits", orgUnits);
        // rows is null when the count was zero.
        Map map = CollectionUtils.map().put("rows", rs).put("totalNumber", totalNumber).put("orgMap", orgMap).get();
        return map;
    }

    /**
     * The departments' evaluation report (HrEvaluationReportMain): the company's row (leaf "0"), then
     * each of its departments (optionally those chosen) with, per month of the year, the department
     * performance its validated evaluations gave it (month1..month12; only evaluation lines of staff
     * whose name holds the employee condition). Answers rows, totalNumber and orgMap (conds).
     */
    public Map findEvaluationReport(Map<String, String> conds, int pageSize, int page) throws BfpException {
        String company = conds.get("company");
        if (StringUtils.isEmpty(company)) {
            return new LinkedHashMap();
        }
        // When no year is given, the current calendar year is used; otherwise only the first four
        // characters of the condition are kept.
        String year = StringUtils.isEmpty(conds.get("year")) ? String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))
                : conds.get("year").substring(0, 4);
        // The condition map is copied so that the caller's map keeps its year value; the copy is
        // what orgMap returns.
        Map<String, String> used = new LinkedHashMap<String, String>(conds);
        used.put("year", year);
        List<Object> values = new ArrayList<Object>();
        values.add(company);
        values.add(company);
        String departments = "";
        if (StringUtils.isNotEmpty(conds.get("department"))) {
            // One placeholder is added per oid, so "a,b" becomes " and FOID in (?, ?)".
            for (String oid : conds.get("department").split(",")) {
                departments += (departments.length() == 0 ? "" : ", ") + "?";
                values.add(oid);
            }
            departments = " and FOID in (" + departments + ")";
        }
        // The values are bound in the order company, company, then the department oids, matching
        // the placeholders in the SQL.
        List<List> units = getBfpDao().findBySQL("select FOID, FNAME, FSTRUID, FTYPE from TORGUNIT where FSTATUS = 3 and (FOID = ? and FTYPE = 1"
                + " or FCOMPANYOID = ? and FTYPE = 2" + departments + ") order by FSTRUID", values.toArray());
        List<Object> lineValues = new ArrayList<Object>();
        lineValues.add(company);
        // The year is bound as an Integer here, unlike the string binding in the write checks.
        lineValues.add(Integer.valueOf(year));
        String employee = "";
        if (StringUtils.isNotEmpty(conds.get("employee"))) {
            // Staff are matched by a substring of their name, not by oid.
            employee = " and s.TNAME like ?";
            lineValues.add("%" + conds.get("employee") + "%");
        }
        // The lines come ordered by month, so the values within each month key keep that order.
        List<List> lines = getBfpDao().findBySQL("select l.FDEPARTMENT, e.FEVALUATEMONTH, l.FDEPTPERFORM from TEMPLOYEEEVALUATIONLINE l"
                + " inner join TEMPLOYEEEVALUATION e on e.FOID = l.FPARENT left join TSYSCORESTAFF s on s.TOID = l.FEMPLOYEE"
                + " where e.FSTATUS = 3 and e.FCOMPANYOID = ? and e.FEVALUATEYEAR = ?" + employee + " order by e.FEVALUATEMONTH",
                lineValues.toArray());
        String companyName = "";
        List rows = new ArrayList();
        for (List unit : units) {
            // A unit of type 1 is the company row, which gets leaf "0" and an empty name.
            boolean isCompany = NumberUtils.getInt(unit.get(3)) == 1;
            // The company name is carried forward onto each later department row.
            companyName = isCompany ? (String) unit.get(1) : companyName;
            Map row = new LinkedHashMap();
            row.put("oid", unit.get(0));
            row.put("struId", unit.get(2));
            row.put("leaf", isCompany ? "0" : "1");
            // rowindex counts across all rows, not within the page.
            row.put("rowindex", rows.size() + 1);
            row.put("companyName", companyName);
            row.put("name", isCompany ? "" : unit.get(1));
            // For each unit, every line of that department with a non-null value is added to its
            // month key.
            for (List line : lines) {
                String key = "month" + NumberUtils.getInt(line.get(1));
                // Wrapping both sides in commas matches whole values only: with "10,20" stored, a
                // new "2" is still added.
                if (unit.get(0).equals(line.get(0)) && line.get(2) != null
                        && (row.get(key) == null || !("," + row.get(key) + ",").contains("," + line.get(2) + ","))) {
                    // Repeated values for a month are joined once each, so the sequence A, B, A
                    // gives "A,B".
                    row.put(key, row.get(key) == null ? line.get(2) : row.get(key) + "," + line.get(2));
                }
            }
            rows.add(row);
        }
        Map orgMap = new LinkedHashMap();
        orgMap.put("conds", used);
        // Paging happens in memory. Page 0 and page 1 both give the first page. The long
        // multiplication keeps a large page number from overflowing int, and clamping makes a page
        // past the end empty. For example, 25 rows with pageSize 10 and page 3 give from 20 and to
        // 25.
        int from = (int) Math.min(rows.size(), (long) Math.max(page - 1, 0) * pageSize);
        int to = (int) Math.min(rows.size(), (long) from + pageSize);
        // totalNumber counts all rows before paging, and the page is copied out of the full list.
        return CollectionUtils.map().put("rows", new ArrayList(rows.subList(from, to))).put("totalNumber", Integer.valueOf(rows.size()))
                .put("orgMap", orgMap).get();
    }
}
