/*
 * Backs the yearly staffing plan voucher screen. Its detail lines hold one row per firm position
 * of the plan's company, with planned, current and missing head counts plus a monthly hiring
 * string. createNewValueObject (when a company is already set) and copy call setLineData, which
 * walks the company's org tree and builds the lines, counting current staff per position with one
 * SQL query each. A line's yearRecrStaff is kept as comma-separated entries such as "3M5D" (month
 * 3, 5 people); it is switched to the "3月5人" display form for grids and Excel, and back to M/D
 * form on import and after export. The grid methods share a department depth cached under
 * "departLevel" in the activity context: showInformation or getJqGridModel stores it,
 * getDetailTableList uses it to add one depart_N column per level, and the five-argument
 * getJqGridJsonData fills those columns with department names and per-department totals.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * 年度编制计划MainBean实现类
 */
public class YearStaffingPlanMain extends HdVoucherMain implements
        IYearStaffingPlanMain {

    /**
     * Names the detail collection property that the voucher template uses for the plan lines;
     * getEditDetailProperty returns the same name.
     */
    @Override
    public String getDetailProperty() {
        return "yearStaffingPlanLine";
    }

    public String getEditDetailProperty() {
        return "yearStaffingPlanLine";
    }

    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /**
     * showSupply leads to the result mntDetailInitialyearStaffingPlanLine and showInformation to a
     * result of its own name; every other action falls through to the template's mapping.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if ("showSupply".equals(action.getCode())) {
            return "mntDetailInitialyearStaffingPlanLine";
        } else if ("showInformation".equals(action.getCode())) {
            return ("showInformation");
        }
        return super.getExecActionResult(action);
    }

    /**
     * Presets a new plan: the year is the current calendar year, the handler and planner are the
     * logged-in user's staff record, and the version starts at "V 1.0". When the template already
     * filled in a company, the lines are built from its org tree with copy set to false.
     */
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        YearStaffingPlanVO vo = (YearStaffingPlanVO) super
                .createNewValueObject();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        vo.setYear(year);

        // 制单人和业务经办人
        vo.setGestor(getUser().getStaff());
        vo.setStaffPlanPerson(getUser().getStaff());
        // 版本号

        initVersionNo(vo);
        if (vo.getCompany() != null) {
            setLineData(vo, false);
        }
        return vo;
    }

    /**
     * Exports the detail lines named by the "property" request parameter. yearRecrStaff is
     * converted to the 月/人 display form on the line objects themselves, so every path that returns
     * after that conversion must convert it back; the early returns before the conversion leave
     * the lines untouched.
     */
    public void exportDetailToExcel() throws BfpException {
        String property = this.getParameter("property");
        if (StringUtils.isEmpty(property)) {
            return;
        }
        MClass detailMClass = getDetailMClass(property);
        if (detailMClass == null) {
            return;
        }
        // The last segment of a dotted path such as "a.yearStaffingPlanLine" is the name of the
        // line collection on the parent value object.
        String[] propertys = StringUtils.split(property, ".");
        Collection lines = getParentValueObject(property)
                .getLine(propertys[propertys.length - 1]);
        Iterator<YearStaffingPlanLineVO> it = null;
        if (lines != null) {
            it = lines.iterator();
            while (it.hasNext()) {
                YearStaffingPlanLineVO line = it.next();
                String yearRecrStaff = line.getYearRecrStaff();
                // Replaces every M with 月 and every D with 人, so "3M5D,7M2D" becomes "3月5人,7月2人".
                if (!StringUtils.isEmpty(yearRecrStaff)) {
                    yearRecrStaff = yearRecrStaff.replaceAll("M", "月")
                            .replaceAll("D", "人");
                    line.setYearRecrStaff(yearRecrStaff);
                }
            }
        }
        // With "true", the export goes through exportToExcelAll using the class metadata alone.
        // Otherwise the columns come from the table UI item, which getTableMUIItem has already
        // given a display expression for yearRecrStaff.
        String exportAll = this.getParameter("exportAll");
        if ("true".equals(exportAll)) {
            exportToExcelAll(detailMClass, lines);
        } else {
            List<TableTitle> tableTitles = new ArrayList<TableTitle>();
            MUIItem tableItem = getTableMUIItem(propertys[propertys.length - 1]);
            List subPropertyItemList = null;
            if (tableItem != null) {
                subPropertyItemList = ((MSubClassItem) tableItem)
                        .getMSubPropertyItemList();
                // Without column metadata nothing is exported; the already converted lines are
                // switched back to stored form first.
                if (subPropertyItemList == null) {
                    if (lines != null) {
                        it = lines.iterator();
                        while (it.hasNext()) {
                            YearStaffingPlanLineVO line = it.next();
                            String yearRecrStaff = line.getYearRecrStaff();
                            if (!StringUtils.isEmpty(yearRecrStaff)) {
                                line.setYearRecrStaff(yearRecrStaff.replaceAll("月", "M")
                                        .replaceAll("人", "D"));
                            }
                        }
                    }
                    return;
                }
                if (subPropertyItemList != null) {
                    // Orders the columns by tableSeqNo ascending; items with equal numbers keep
                    // their relative order because Collections.sort is stable.
                    Collections.sort(subPropertyItemList, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2)
                                    .getTableSeqNo()) {
                                return 1;
                            } else {
                                return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
                            }
                        }
                    });
                }
                if (subPropertyItemList != null
                        && subPropertyItemList.size() > 0) {
                    for (int i = 0; i < subPropertyItemList.size(); i++) {
                        MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
                                .get(i);
                        // The oid column is never exported, and the header falls back to the
                        // property's own name when the item has no label.
                        if ("oid".equals(item.getMProperty().getCode().trim())) {
                            continue;
                        }
                        TableTitle tt = new TableTitle();
                        tt.setName(item.getName());
                        tt.setPropertyPth(item.getPropertyPath());
                        tt
                                .setDisplay(item.getLable() != null ? item
                                        .getLable() : item.getMProperty()
                                        .getName());
                        tt.setMProperty(item.getMProperty());
                        tableTitles.add(tt);
                    }
                }
            }
            exportToExcel(detailMClass.getCode(), detailMClass.getName(), "明细",
                    tableTitles, lines);
        }
        // Restores the M/D form after the export so the in-memory lines keep the same form that
        // importDataFromExcel writes; without this step the voucher would keep the display text.
        if (lines != null) {
            it = lines.iterator();
            while (it.hasNext()) {
                YearStaffingPlanLineVO line = it.next();
                String yearRecrStaff = line.getYearRecrStaff();
                if (!StringUtils.isEmpty(yearRecrStaff)) {
                    yearRecrStaff = yearRecrStaff.replaceAll("月", "M")
                            .replaceAll("人", "D");
                    line.setYearRecrStaff(yearRecrStaff);
                }
            }
        }
    }

    /**
     * After the template switches to edit mode, every existing line gets oprStatus 2.
     * importDataFromExcel relies on this value to tell the lines already present apart from the
     * others.
     */
    @Override
    public void modify() throws BfpException {
        super.modify();
        YearStaffingPlanVO vo = (YearStaffingPlanVO) getValueObject();
        if (vo.getYearStaffingPlanLine() != null
                && !vo.getYearStaffingPlanLine().isEmpty()) {
            Iterator<YearStaffingPlanLineVO> it = vo.getYearStaffingPlanLine()
                    .iterator();
            while (it.hasNext()) {
                YearStaffingPlanLineVO line = it.next();
                line.setOprStatus((short) 2);

            }
        }
    }

    @Override
    public void modifyDetail() throws BfpException {
        super.modifyDetail();
    }

    /**
     * Maps the key "YearStaffingPlanLine" to the ten line property codes used for the Excel
     * columns.
     */
    @Override
    public Map<String, String[]> getExcelIncludeMap() {
        String[] except = { "index", "department", "firmPosition",
                "nowYearPlanNum", "nowStaffNum", "lackNum", "remark",
                "planMoneyBegin", "planMoneyEnd", "yearRecrStaff" };
        Map map = new HashMap();
        map.put("YearStaffingPlanLine", except);
        return map;
    }

    /**
     * 当月新增加的明细行，其oprStatus应该为NEW，如果不是，应该是编辑导致的修改，那么将修改前的行删除。
     */
    public void importDataFromExcel() {
        // Before the template import runs, lines in status 2 are set to 3 and kept, and every
        // other line is taken out of the collection. The import therefore starts from a collection
        // that holds only the former status-2 lines, now in status 3.
        YearStaffingPlanVO vo = (YearStaffingPlanVO) getValueObject();
        List list = new ArrayList();
        if (vo.getYearStaffingPlanLine() != null
                && !vo.getYearStaffingPlanLine().isEmpty()) {
            Iterator<YearStaffingPlanLineVO> it = vo.getYearStaffingPlanLine()
                    .iterator();
            while (it.hasNext()) {
                YearStaffingPlanLineVO line = it.next();
                if (line.getOprStatus() == 2) {
                    line.setOprStatus((short) 3);
                } else {
                    list.add(line);
                }

            }
            // removeAll runs after the loop because removing through the collection while its
            // iterator is open can throw ConcurrentModificationException in the standard
            // collections.
            vo.getYearStaffingPlanLine().removeAll(list);
        }
        super.importDataFromExcel();
        if (vo.getYearStaffingPlanLine() != null
                && !vo.getYearStaffingPlanLine().isEmpty()) {
            Iterator<YearStaffingPlanLineVO> it = vo.getYearStaffingPlanLine()
                    .iterator();
            while (it.hasNext()) {
                YearStaffingPlanLineVO line = it.next();

                // When an imported line shares its firm position oid with another line, the
                // position is looked up again by name under the line's department. The line then
                // points at the position of that name whose parent org unit is that department;
                // the first match wins, and a failed lookup only prints its stack trace.
                if (line.getDepartment() != null
                        && line.getFirmPosition() != null) {
                    YearStaffingPlanLineVO org = findOtherLineOfFirm(
                            vo.getYearStaffingPlanLine(), line);
                    if (org != null) {
                        // escapeSql doubles the single quotes in the department oid and the
                        // position name, so a name containing an apostrophe still keeps the HQL
                        // string literal closed.
                        String hql = "from FirmPositionVO firm   where firm.superOrgUnit.oid='"
                                + escapeSql(line.getDepartment().getOid())
                                + "'"
                                + " and '"
                                + escapeSql(line.getFirmPosition().getName())
                                + "'=(select org.name from OrgUnitVO org where org.oid=firm.oid)";
                        try {
                            List list1 = (List) InvokeCtrlService("findbyHQL",
                                    hql, String.class);
                            if (list1 != null && !list1.isEmpty()) {
                                FirmPositionVO frim = (FirmPositionVO) list1
                                        .get(0);
                                line.setFirmPosition(frim);
                            }
                        } catch (BfpException e) {
                            e.printStackTrace();
                        }

                    }

                }

                // Imported cells arrive in the 月/人 display form and are stored back as M/D, e.g.
                // "3月5人" becomes "3M5D"; text that is already in M/D form passes through
                // unchanged.
                String yearRecrStaff = line.getYearRecrStaff();
                if (!StringUtils.isEmpty(yearRecrStaff)) {
                    yearRecrStaff = yearRecrStaff.replaceAll("月", "M")
                            .replaceAll("人", "D");
                    line.setYearRecrStaff(yearRecrStaff);
                }
            }
        }
    }

    /**
     * Sets the plan's version fields. versionNum is ten times the major number, so the starting
     * value 10 gives "V 1.0", and copy adds 10 for each copy.
     */
    public void initVersionNo(YearStaffingPlanVO vo) throws BfpException {
        String maxRelease = "";
        int versionNum = 0;
        // Both sides are the same interned literal, so this comparison holds and versionNum
        // becomes 10.
        if ("" == maxRelease) {
            versionNum = 10;// 初始版本为1
        } else {
            versionNum = Integer.valueOf(maxRelease);
        }
        String version = "V " + (versionNum / 10) + ".0";
        vo.setVersion(version);
        vo.setVersionNum(versionNum);
    }

    // 取该公司该年度已登账计划的版本号
    public String getMaxRelease(CompanyVO com, int year) throws BfpException {
        // Reads fVersionNum of the company's plans for the given year that have status 3, and
        // returns the first row's value as text. It returns "10" when there is no row or the value
        // is null.
        String maxrelease = "10";
        String sql = "select fVersionNum from tYearStaffingPlan vo where vo.fstatus=3 and vo.fcompanyoid='"
                + com.getOid() + "' and vo.fyear=" + year;
        List list = (List) InvokeCtrlService("findBySQL", sql, String.class);
        if(list.size()>0){
        	  List temp = (List) list.get(0);
              maxrelease = temp.get(0) == null ? "10" : temp.get(0).toString();
        }
      
        return maxrelease;
    }

    /**
     * Rebuilds the plan's lines from the company's org tree, one line per firm position. With copy
     * false, any existing lines are cleared first and every line is new. With copy true, an
     * existing line for the same position is reused with a fresh oid instead of being recounted.
     * The result replaces the plan's line collection, so lines whose position is not found again
     * are dropped.
     */
    public void setLineData(YearStaffingPlanVO vo, boolean copy)
            throws BfpException {
        if (vo.getCompany() != null) {
            Collection coll = vo.getYearStaffingPlanLine();
            if (!copy && coll != null && !coll.isEmpty()) {
                coll.clear();
            }

            String company = vo.getCompany().getOid();

            // Selects org units with status 3 that belong to the company and whose struId starts
            // with the company's struId. They are sorted by struId, so each parent comes before
            // its children.
            String hql = " from OrgUnitVO vo  where " + " vo.struId like '"
                    + vo.getCompany().getStruId() + "%' and  vo.status=3"
                    + " and vo.company.oid='"
                    + vo.getCompany().getOid() + "'  order by vo.struId ";
            List list = (List) InvokeCtrlService("findByHQL", hql, String.class);
            Set<YearStaffingPlanLineVO> lines = new HashSet<YearStaffingPlanLineVO>();
            if (list != null) {
                // index numbers only the position lines, starting at 1, in struId order; the
                // HashSet below has no order, so index is what keeps the sequence.
                int index = 1;
                DepartmentVO depart = null;
                String departOid = "";
                for (int i = 0; i < list.size(); i++) {
                    OrgUnitVO obj = (OrgUnitVO) list.get(i);
                    // 编制计划是针对岗位而不是部门
                    if (obj instanceof FirmPositionVO) {
                        YearStaffingPlanLineVO line = (YearStaffingPlanLineVO) this
                                .createNewDetailValueObject(getMClass(new YearStaffingPlanLineVO().getMClassCode()));
                        line.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(getLoginNo())));
                        line.setIndex(index++);
                        FirmPositionVO firm = (FirmPositionVO) obj;
                        line.setFirmPosition(firm);
                        // oprStatus 1 marks the line as new; reused lines in copy mode get the
                        // same value.
                        line.setOprStatus((short) 1); 
                        // 通过计算得到上级部门
                        String parentStruid = firm.getStruId().substring(0,
                                firm.getStruId().length() - 4);
                        // Each struId level is four characters, so for a position "000100020005"
                        // the parent struId is "00010002". The parent is searched within the same
                        // query result.
                        OrgUnitVO org = (OrgUnitVO) CollectionUtils
                                .fetchFirst(list, "'" + parentStruid
                                        + "'.equals(struId)");
                        // depart and departOid are updated only when the parent is a department,
                        // and they feed both the count query and setDepartment below.
                        if (org instanceof DepartmentVO) {
                            depart = (DepartmentVO) org;
                            departOid = depart.getOid();
                        }
                      
                        // In copy mode, a copied line for the same position oid is reused: it gets
                        // a new oid and status 1, keeps its copied values, and the staff count
                        // query is skipped for it.
                        if (copy && coll != null) {
                            YearStaffingPlanLineVO lin = (YearStaffingPlanLineVO) CollectionUtils
                                    .fetchFirst(coll, "'" + firm.getOid()
                                            + "'.equals(firmPosition.oid)");
                            if (lin != null) {
                                lin.setOid(ObjectIdGenerator.generateId(ServiceContext
                                        ._singleton().getConnection(getLoginNo())));
                                lin.setOprStatus((short) 1);
                                lines.add(lin);
                                continue;
                            }
                        }
                        // 统计该岗位的现有人数：入职申请、录用申请及在职员工

                        String firmOid = firm.getOid();
                        // Counts the position's current head count in this company and department
                        // as the sum of three sets. The first is entry applications in status 2 or
                        // 3. The second is employment applications in status 2 or 3 whose office
                        // type is not 4 and that no such entry application refers to. The third is
                        // staff whose position state is not 4 or 5 and whose entry number is empty
                        // or not one of those entry applications. The exclusions keep one person
                        // from being counted in two of the sets.
                        String sql = "select count(dd.oid) from ( "
                                + "select rz.foid oid from tApplyEntryEmploy rz where rz.fstatus in (2,3) and rz.fcompanyOid='"
                                + company
                                + "' and rz.fenDepartment='"
                                + departOid
                                + "'"
                                + " and '"
                                + firmOid
                                + "'=rz.ffirmPosition"
                                + " union all"
                                /** 有申请流程时 */
                                + " select ly.fOid oid from tApplyForEmploy ly where ly.fstatus in (2,3) and ly.fcompanyOid='"
                                + company
                                + "' and ly.fenDepartment='"
                                + departOid
                                + "'"
                                + " and '"
                                + firmOid
                                + "'=ly.ffirmPosition"
                                + " and ly.fofficeType<>4"
                                + " and FOID not in (select rz.fapplyForEmploy from tApplyEntryEmploy rz where rz.fstatus in (2,3) and rz.fapplyForEmploy is not null)"
                                + " union all"
                                + " select toid oid from TSysCoreStaff where 1=1 and TCOMPANYOID='"
                                + company
                                + "'"
                                + " and tDepartmentOid='"
                                + departOid
                                + "'"
                                + " and '"
                                + firmOid
                                + "'=FFIRMPOSITION "
                                + " and fpositionState not in (4,5)  and (fentrantNumber is null or fentrantNumber not in (select foid from tApplyEntryEmploy rz where  rz.fstatus in (2,3) and rz.fcompanyOid='"
                                + company
                                + "' and rz.fenDepartment='"
                                + departOid
                                + "'" + " and '" + firmOid + "'=rz.ffirmPosition ))" + " ) dd";
                        List lists = (List) InvokeCtrlService("findBySQL", sql, String.class);

                        if(lists!=null){
                        	  List nums = (List) lists.get(0);
                              if(nums!=null){
                            	  // The count comes back as the first column of the first row and
                            	  // is cast to Integer; a null row leaves nowStaffNum unset.
                            	  int num = (Integer) nums.get(0);
                                  line.setNowStaffNum(num);
                              }
                        }
                      
                        line.setDepartment(depart);
                        lines.add(line);
                    }
                }

                // The collection is replaced only when the query returned a list; a null result
                // leaves the plan's lines as they were after the clear above.
                vo.setYearStaffingPlanLine(lines);
            }
        }
    }

    /**
     * For the plan line table, works on a clone of the template's table item and swaps the
     * yearRecrStaff property path for an expression. That expression yields '' for null or empty
     * text and otherwise the 月/人 display form. If cloning fails, the original item is returned
     * unchanged, and other properties get the template item as is.
     */
    protected MUIItem getTableMUIItem(String property) throws BfpException {
        MUIItem tableItem = super.getTableMUIItem(property);
        if ("yearStaffingPlanLine".equals(property)) {
            try {
                tableItem = (MUIItem) tableItem.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return tableItem;
            }
            List subPropertyItemList = ((MSubClassItem) tableItem)
                    .getMSubPropertyItemList();
            for (int i = 0; subPropertyItemList != null
                    && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
                        .get(i);
                if (item != null) {
                    String valueName = item.getMProperty().getCode();
                    if ("yearRecrStaff".equals(valueName)) {
                        item
                                .setPropertyPath(" (yearRecrStaff==null || \"\".equals(yearRecrStaff)) ? '':yearRecrStaff.replaceAll(\"M\",\"月\").replaceAll(\"D\",\"人\")");
                    }
                }
            }
        }
        return tableItem;
    }

    /**
     * Adds a grouped header "部门" over the depart_N columns when the plan's oprStatus is 0. The
     * depth comes from the activity context if showInformation or an earlier call stored it;
     * otherwise it is computed here and stored. The header goes into params, not into the returned
     * setting.
     */
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting=super.getJqGridModel(params);
         YearStaffingPlanVO vo = (YearStaffingPlanVO) getValueObject();
            List two = new ArrayList();
            Map twoLevel = null;
            int level = 0;
            if (vo != null) {
                if (vo.getOprStatus() == 0) {
                    if (getBfpActivityContext().get("departLevel") != null) {
                        level = (Integer) getBfpActivityContext().get("departLevel");

                    } else {
                        // Depth is the longest department structure id divided by four, the
                        // characters per level. The company's own depth is then subtracted.
                        String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4,0)) num from TYearStaffingPlanLine line "
                                + " left join TORGUNIT org on org.FOID=line.fdepartment "
                                + " left join  TYearStaffingPlan pla on pla.fOid=line.fparent "
                                + "where pla.foid='" + vo.getOid() + "'";
                        List lists = (List) InvokeCtrlService("findBySQL", sql, String.class);
                        if(lists!=null&& lists.size()>0){
                        	 List temp = (List) lists.get(0);
                             // For example, a deepest department struId of 16 characters gives 4,
                             // and a company struId of 8 characters subtracts 2. The level is then
                             // 2, and the header spans depart_1 and depart_2.
                             level = (Integer) temp.get(0);
                        	 level-=vo.getCompany().getStruId().length() / 4;
                        }
                      
                    }
                    getBfpActivityContext().put("departLevel", level);
                    twoLevel = new HashMap();
                    // numberOfColumns equals level, so a depth of 0 yields a header over no
                    // columns.
                    twoLevel.put("numberOfColumns", level);
                    twoLevel.put("startColumnName", "depart_1");
                    twoLevel.put("titleText","<div style='text-align:center'>部门</div>");
                    two.add(twoLevel);

                    Map groupHeader = new HashMap();
                    groupHeader.put("useColSpanStyle", true);
                    groupHeader.put("groupHeaders", two);

                    params.put("groupHeader", groupHeader);
                }
            }
            return setting;
    }


    /**
     * Puts one depart_N title per department level in front of the template's detail titles, then
     * adjusts three kinds of columns. The level comes from the cached "departLevel" or, when that
     * is missing, from the deepest non-leaf, non-position org unit under the company, minus the
     * company's own depth.
     */
    public List getDetailTableList() {
        List list = super.getDetailTableList();
        List newTitles = new ArrayList();
        if (list != null) {
            YearStaffingPlanVO vo = (YearStaffingPlanVO) getValueObject();

            int level = 0;
            if (getBfpActivityContext().get("departLevel") != null) {
                level = (Integer) getBfpActivityContext().get("departLevel");
            } else {
                // FLEAF=0 and the tFirmPosition exclusion leave only units with children that are
                // not positions. For a company struId "0001" and a deepest such unit
                // "000100020003", the level is 3 - 1 = 2.
                String sql = "select convert(int,isnull(MAX(len(fstruid))/4,0)) num from TORGUNIT where  fstatus=3 and FCOMPANYOID='"
                        + vo.getCompany().getOid()
                        + "' "
                        + " and FSTRUID like '"
                        + vo.getCompany().getStruId()
                        + "%' and FLEAF=0 and foid not in ( select foid from tFirmPosition )";
                try {
                    List lists = (List) InvokeCtrlService("findBySQL", sql, String.class);
                    if (list != null && lists.size() > 0) {
                    	 List temp = (List) lists.get(0);
                         level = (Integer) temp.get(0) - vo.getCompany().getStruId().length() / 4;
                    }
                } catch (BfpException e) {
                    e.printStackTrace();
                    // A query failure is rethrown unchecked because this getter declares no
                    // BfpException.
                    throw new RuntimeException(e);
                }
            }
            // The titles are named depart_1 to depart_level and shown as "1级部门" and so on; the
            // first column is 200 wide and deeper ones are 100.
            for (int i = 1; i <= level; i++) {

                TableTitle tt = new TableTitle();
                tt.setDisplay(i + "级部门");
                tt.setName("depart_" + i);
                if (i != 1) {
                    tt.setWidth(100);
                } else {
                    tt.setWidth(200);
                }
                newTitles.add(tt);

            }
            // Inserting at index 0 places the department levels before all template columns, in
            // level order.
            list.addAll(0, newTitles);
        }

        for (int i = 0; i < list.size(); i++) {
            TableTitle item = (TableTitle) list.get(i);
            // department gets width 0 because its name is shown through the depart_N columns
            // instead; yearRecrStaff gets the same display expression as in getTableMUIItem.
            if ("department".equals(item.getName())) {
                item.setWidth(0);
            } else if ("yearRecrStaff".equals(item.getName())) {
                item
                        .setPropertyPth("(yearRecrStaff==null || \"\".equals(yearRecrStaff)) ? '':yearRecrStaff.replaceAll(\"M\",\"月\").replaceAll(\"D\",\"人\")");
            } else if (item.getName().startsWith("depart_")) {
                item.setPropertyPth(" true ? '\\\\' : " + item.getName());
            }

        }

        return list;
    }

    /** 重写复制方法，需要复制配线行的数据,如果已有数据需要添加进去，没有数据获取最新的数据 */
    public void copy() throws BfpException {
        // After the template copy, the plan gets a new oid and its version rises by one major
        // number, e.g. versionNum 20 becomes 30 and "V 3.0". The copy is then registered as the
        // operating value object, the current user becomes the handler, and the creation time is
        // set to now. Finally, setLineData with copy true rebuilds the lines from the current org
        // tree, reusing copied lines per position.
        super.copy();
        YearStaffingPlanVO copyPlan = (YearStaffingPlanVO) getValueObject();
        copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
        int versionNum = copyPlan.getVersionNum() + 10;
        String version = "V " + (versionNum / 10) + ".0";
        copyPlan.setVersion(version);
        copyPlan.setVersionNum(versionNum);
        this.addInitData("oprValueObject", copyPlan);
        this.enrollOprValueObject(copyPlan);
        copyPlan.setGestor(getUser().getStaff());
        this.enrollComponentStatus("model.oprValueObject.project", true, true);// 主体
        this.enrollComponentStatus("model.oprValueObject.company", true, true);// 公司
        this.addInitData("copy", true);
        copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));

        setLineData(copyPlan, true);
    }

    /**
     * 复写设置rows的各列的数据，为年度用工明细行设置背景色
     */
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)
            throws BfpException {
        // For the grid named yearRecrStaffDetail, every row gets numColor #FAFAD2; other grids are
        // returned as the template built them.
        JSONObject datas = super.getJqGridJsonData(params, dataList, page);
        if("yearRecrStaffDetail".equals(params.get("name"))){
        	JSONArray list =(JSONArray)datas.get("rows");
        	for(int i=0;i<list.size();i++){
        		JSONObject sd = (JSONObject)list.get(i);
        		sd.put("numColor", "#FAFAD2");//设置背景色
        	}
        	return datas;
        }
        return datas;
    }

    /**
     * 复写设置rows的各列的数据，设置合计
     */
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,
            String property, MActivity mActivity) throws BfpException {
        // Rewrites the rows only when the plan's oprStatus is 0; otherwise the template result is
        // returned unchanged, though the org unit query still runs first.
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page,property, mActivity);
        YearStaffingPlanVO vo = (YearStaffingPlanVO) getValueObject();
        // Loads the struId and name of every non-leaf unit of the company with status 3. Rows are
        // later matched to these units by department name, so two units with the same name resolve
        // to the first one returned.
        String sql = "select fstruid struid,fname name from TORGUNIT where  fstatus=3 and FCOMPANYOID='" + vo.getCompany().getOid() + "' "
                + " and FSTRUID like '" + vo.getCompany().getStruId() + "%' and FLEAF=0";
        // size is the struId length of the company's first sublevel and levSize is the company's
        // depth; for company "0001" they are 8 and 1.
        int size = vo.getCompany().getStruId().length() + 4;// 从第二级再开始计算
        int levSize = vo.getCompany().getStruId().length() / 4;
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(sql, String.class));
        List listMap = (List) InvokeCtrlService("findBySqlBackMap", paramList);
        if(vo.getOprStatus() == 0 && jsonObject!=null && jsonObject.get("rows")!=null){
        	 JSONArray jsons = (JSONArray) jsonObject.get("rows");
             JSONArray jsonOs=new JSONArray();
             // jsonOs holds the same rows and is scanned in the inner loop to total every row that
             // has the current row's department name.
             jsonOs.addAll(jsons);
             for (int i = 0; i < jsons.size(); i++) {
                 JSONObject json = (JSONObject) jsons.get(i);
                 /*
                  * 先把 所有部门名称 去掉.换成各级部门
                  */
                 String department = (String) json.get("department");
                 String firmPosition = (String) json.get("firmPosition");
                 Integer nowYearPlanNum = 0;
                 Integer nowStaffNum = 0;
                 BigDecimal recrNum = BigDecimal.ZERO;
                 for (int j = 0; j < jsonOs.size(); j++) {
                     JSONObject jsonO = (JSONObject) jsonOs.get(j);
                     String departmentO = (String) jsonO.get("department");
                     String firmPositionO = (String) jsonO.get("firmPosition");
                     
                     // Each matching row adds its planned and current counts, with empty strings
                     // counting as 0. It also adds to recrNum its calculationPerTotal value plus
                     // its current count.
                     if(department.equals(departmentO)){
                    	 int nowY = StringUtils.isEmpty((String)jsonO.get("nowYearPlanNum"))?0:Integer.parseInt((String)jsonO.get("nowYearPlanNum"));
                         int nowS = StringUtils.isEmpty((String)jsonO.get("nowStaffNum"))?0:Integer.parseInt((String)jsonO.get("nowStaffNum"));
                         String yearRecr = (String)jsonO.get("yearRecrStaff");

                         nowYearPlanNum += nowY;
                         nowStaffNum += nowS;
                    	 BigDecimal recr = calculationPerTotal(yearRecr);//如果年度预测为空，返还BigDecimal.ZERO
                         recr = recr.add(new BigDecimal(nowS));
                         recrNum = recrNum.add(recr);
                     }
                     
                 }
                 // Walks from the department's struId up toward the company, four characters per
                 // step, writing each level's name into depart_level. For company "0001" and
                 // department "000100020003", it writes depart_2 for the department, then depart_1
                 // for "00010002", and stops at "0001" because its length of 4 is below size 8.
                 Map departMap=findMapByValue(listMap, "name", department.trim());
                 if(departMap!=null){
                	 int level = 0;
                     String struid = (String) (departMap.get("struid")==null?"":departMap.get("struid"));
                     while (struid.length() >= size) {
                         level = struid.length() / 4 - levSize;
                         Map dMap = findMapByValue(listMap, "struid", struid);
                         json.put("depart_" + level, dMap.get("name"));
                         struid = struid.substring(0, struid.length() - 4);
                         // At level 1, department is replaced by the top-level name, so the
                         // summary below is labeled with that name while its totals are still
                         // those of the row's own department.
                         if(level == 1 ){
                         	department = (String) dMap.get("name");
                         }
                     }
                 }
                 // recrNum is rounded half up to one decimal, e.g. 12.345 becomes 12.3.
                 recrNum = recrNum.setScale(1, BigDecimal.ROUND_HALF_UP);
                 // depart_1 is overwritten with the department name followed by the planned,
                 // current and total labor figures. If the name was not found in the org query,
                 // the row's own department name is used.
                 json.put("depart_1", department
                 		+"<font color='red'>(编制人员:"+nowYearPlanNum+",现有人员:"+nowStaffNum+",用工总量:"+recrNum+"人/年)</font>");                 
             }     
            return jsonObject;
        }
       
        return jsonObject;
       
    }


    /**
     * 计算用工总量
     * @param yearRecr
     * @return
     */
    private BigDecimal calculationPerTotal(String yearRecr) {
    	// Accepts both forms, because display text is first converted to M/D. Each entry "mMnD"
    	// counts n people from month m through December, in person-years: n × (12 − m + 1) / 12,
    	// rounded half up to two decimals per entry. For "3M6D,12M4D", that is 6 × 10 / 12 = 5.00
    	// plus 4 × 1 / 12 = 0.33, which gives 5.33. Null or empty input yields zero.
    	if(!StringUtils.isEmpty(yearRecr)){
         	yearRecr=yearRecr.replaceAll("月", "M").replaceAll("人", "D");
             String[] yearRec=yearRecr.split(",");   
             BigDecimal sum= BigDecimal.ZERO;
             BigDecimal twelve = new BigDecimal("12");
             for(int i=0;i<yearRec.length;i++){
            	 String yearR=yearRec[i];
            	 BigDecimal month = new BigDecimal(yearR.substring(0,yearR.indexOf("M")));
            	 // The count is the text between M and the last character; the last character is
            	 // dropped as the closing D.
            	 BigDecimal num = new BigDecimal(yearR.substring(yearR.indexOf("M")+1,yearR.length()-1));
            	 sum=sum.add(num.multiply(twelve.subtract(month).add(BigDecimal.ONE)).divide(twelve, 2, BigDecimal.ROUND_HALF_UP));
             }
             return sum;
         }else{
          	 return BigDecimal.ZERO;
         }	
	}

    /**
     * 转义查询语句字符串常量中的单引号
     */
    private String escapeSql(String value) {
        // Doubles every single quote so the value can sit inside a quoted SQL or HQL literal; null
        // stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 查找同一岗位的其他明细行
     */
    private YearStaffingPlanLineVO findOtherLineOfFirm(Collection lines, YearStaffingPlanLineVO line) {
        // Returns the first other line, in the collection's iteration order, that has the same
        // firm position oid. The given line is skipped by comparing line oids, and a null
        // collection gives null.
        if (lines == null) {
            return null;
        }
        String firmOid = String.valueOf(line.getFirmPosition().getOid());
        String lineOid = String.valueOf(line.getOid());
        for (Object o : lines) {
            YearStaffingPlanLineVO other = (YearStaffingPlanLineVO) o;
            if (other.getFirmPosition() != null
                    && firmOid.equals(other.getFirmPosition().getOid())
                    && !lineOid.equals(other.getOid())) {
                return other;
            }
        }
        return null;
    }

    /**
     * 按键值查找第一个匹配的Map
     */
    private Map findMapByValue(List maps, String key, String value) {
        // Returns the first Map whose entry under key equals value; elements that are not maps are
        // skipped, and a null list gives null. value must not be null, since equals is called on
        // it.
        if (maps == null) {
            return null;
        }
        for (Object o : maps) {
            if (o instanceof Map && value.equals(((Map) o).get(key))) {
                return (Map) o;
            }
        }
        return null;
    }


	/**
	 * Puts the monthly table's titles and twelve rows into the activity context under
	 * showSupplyTitle and showSupplyList, for the showSupply result.
	 */
	public void showSupply() {
        List title = getYearRecrStaffTitle();
        List lists = getYearRecrStaffList();
        getBfpActivityContext().put("showSupplyTitle", title);
        getBfpActivityContext().put("showSupplyList", lists);
    }

    /**
     * 重写，提供额外的参数，使部门列可以动态增加
     *
     * @throws BfpException
     */
    public void showInformation() throws BfpException {
        // After the template's view setup, computes the department depth of this plan's lines: the
        // deepest line department's struId length / 4, minus the company depth. It stores the
        // result in the context and in the init data under departLevel, so getJqGridModel and
        // getDetailTableList reuse it instead of querying.
        super.showInformation();
        addInitData("showInformation", true);
        YearStaffingPlanVO vo = (YearStaffingPlanVO) getValueObject();
        String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4,0)) num from TYearStaffingPlanLine line "
                + " left join TORGUNIT org on org.FOID=line.fdepartment "
                + " left join  TYearStaffingPlan pla on pla.fOid=line.fparent "
                + "where pla.foid='" + vo.getOid() + "'";
        List lists = (List) InvokeCtrlService("findBySQL", sql, String.class);
        int level = 0;
        int size = vo.getCompany().getStruId().length() / 4;
        if(lists!=null&& lists.size()>0){
       	 	 List temp = (List) lists.get(0);
             level = (Integer) temp.get(0)-size;
       	  
        }
        getBfpActivityContext().put("departLevel", level);
        this.addInitData("departLevel", level);
    }

    /**
     * Builds three columns: a hidden oid, the month label 80 wide, and the person count 90 wide
     * with the format "##,###".
     */
    public List getYearRecrStaffTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("月份");
        tt.setName("mon");
        tt.setWidth(80);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("人数");
        tt.setFormat("##,###");
        tt.setName("num");
        tt.setWidth(90);
        list.add(tt);
        return list;
    }

    /**
     * Returns twelve rows, one per month, each with mon "1月" to "12月", oid 1 to 12, and num when
     * an entry for that month exists. The entries come from the yearRecrStaff request parameter.
     * When that parameter is empty and lackNum is given, a single entry puts the whole lackNum in
     * December.
     */
    public List getYearRecrStaffList() {
        setUiEvent(true);
        String yearRecrStaff = this.getParameter("yearRecrStaff");
        String lackNum = this.getParameter("lackNum");
        String[] strs = null;
        if (!StringUtils.isEmpty(yearRecrStaff)) {
            strs = yearRecrStaff.split(",");
        } else if (!StringUtils.isEmpty(lackNum)) {
            // e.g. lackNum 3 gives "12M3D", so only month 12 shows 3.
            String sn = "12M" + lackNum + "D";
            strs = new String[1];
            strs[0] = sn;
        }
        this.addInitData("lackNum", lackNum);

        Map map = null;
        List list = new ArrayList();
        for (int i = 1; i <= 12; i++) {
            map = new HashMap();
            map.put("mon", i + "月");
            map.put("oid", i);
            if (strs != null) {
                for (int j = 0; j < strs.length; j++) {
                    String strValue = strs[j];
                    // The prefix is the month number plus M, so month 1 matches "1M4D" but not
                    // "11M4D"; if two entries share a month, the later one wins.
                    if (strValue.startsWith(i + "M")) {
                        // num is kept as the text between M and the trailing D, e.g. "4" from
                        // "7M4D".
                        String num = strValue.substring(strValue.indexOf("M") + 1, strValue.length() - 1);
                        map.put("num", num);
                    }
                }
            }
            list.add(map);
        }

        return list;
    }

    /**
     * Stores a line's monthly hiring string sent from the page. detailOid carries the new
     * yearRecrStaff value, or "isNull" to clear it, and selectOid names the target line by oid.
     * Missing parameters or no matching line leave the plan unchanged, and returnValue is set to
     * true in every case.
     */
    public void setYearRecrStaffDetail() {
        setUiEvent(true);
        String detailOid = this.getParameter("detailOid");
        if (!StringUtils.isEmpty(detailOid)) {
            String selectOid = this.getParameter("selectOid");
            if (!StringUtils.isEmpty(selectOid)) {
                // 文本框对应的设置行
                YearStaffingPlanVO vo = (YearStaffingPlanVO) getValueObject();
                if (vo.getYearStaffingPlanLine() != null && !vo.getYearStaffingPlanLine().isEmpty()) {
                    Iterator<YearStaffingPlanLineVO> it = vo.getYearStaffingPlanLine().iterator();
                    while (it.hasNext()) {
                        YearStaffingPlanLineVO line = it.next();
                        if (selectOid.equals(line.getOid())) {
                            if ("isNull".equals(detailOid)) {
                                // 清除年度用工明细
                                line.setYearRecrStaff(null);
                            } else {
                                line.setYearRecrStaff(detailOid);
                            }

                        }
                    }
                }


            }
        }
        addInitData("returnValue", true);
    }
}
