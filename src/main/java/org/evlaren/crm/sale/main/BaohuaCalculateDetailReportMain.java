/*
 * Produces a paged report of room counts, areas and prices for each project stage and building,
 * along with its query prompts, grid columns and Excel export. getConditionList defines the
 * company, project, stage and building conditions. queryDataList reads the submitted values of
 * those conditions, builds one UNION ALL SQL statement, counts the full result and then fetches
 * one sorted page. getTableTitle names the grid columns, and each name must match a column alias
 * in that SQL. setQeruySchemeParam narrows the prompt lists behind the conditions. exportGrid can
 * re-run the query for every row, writes the rows to an .xlsx file and returns the file's URL.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Most methods here read or write state inherited from ReportJqMain: the pager, the
 * activity-context map, the current company and the user.
 */
public class BaohuaCalculateDetailReportMain extends ReportJqMain {

    /**
     * Before calling the base method, stores an extra condition under promptParamCustomWhere in
     * the activity context. The project prompt then follows the chosen company, and the building
     * and stage prompts follow the chosen project.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // The handled component values project, building and projectStages match condition
        // property names in getConditionList. Any other value leaves the context untouched, and
        // only the base method runs.
        String component = getParameter("component");
        String project = getParameter("project");
        if ("project".equals(component)) {
            String company = getParameter("company");
            // Each single quote in the oid is doubled so that it stays inside the quoted literal;
            // for example, an oid of a'b is written as 'a''b'.
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
            } else {
                // With no company chosen, the condition compares the company oid with null rather
                // than leaving the project prompt without a company filter.
                this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        } else if ("building".equals(component)) {
            // Without a project value, nothing is stored for building or projectStages, so this
            // method does not replace whatever promptParamCustomWhere already holds.
            if (!StringUtils.isEmpty(project)) {
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        new StringBuilder(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
            }
        } else if ("projectStages".equals(component)) {
            if (!StringUtils.isEmpty(project)) {
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
            }
        }
        // Called last, so the condition stored above is already in the context when the base
        // method runs.
        super.setQeruySchemeParam();
    }

    /**
     * 改变了公司
     * 
     * @throws BfpException
     */
    @Override
    public void changeCompany() throws BfpException {
        // Switches the current company to the one whose oid arrives in the company parameter. If
        // the parameter is empty, initialData is absent or no listed company matches, the current
        // company stays and no returnValue is added.
        this.setUiEvent(true);
        String companyoid = this.getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                // The candidates are the CompanyVO entries stored in initialData under company;
                // the check below skips null entries.
                List list = (List) initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    // The loop test also requires company == null, so the loop stops at the first
                    // entry with a matching oid and ignores later duplicates.
                    for (Iterator it = list.iterator(); it.hasNext() && company == null;) {
                        CompanyVO vo = (CompanyVO) it.next();
                        if (vo != null && companyoid.equals(vo.getOid())) {
                            company = vo;
                        }
                    }
                }
                if (company != null) {
                    this.setCompany(company);
                    // Added only when a match was found, so its presence marks a successful
                    // switch.
                    addInitData("returnValue", true);// 控制前台返回结果
                }
            }
        }
    }

    /**
     * Builds the four query conditions in display order: company, project, stage (分区) and building
     * (楼座). Their property strings are the keys queryDataList reads back from the submitted
     * ReportQueryData entries, so renaming one here needs the same change there and in
     * setQeruySchemeParam.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        // This RelativeVariable serves only the company block; each later block assigns a fresh
        // one so its prompt settings do not overwrite the company's.
        RelativeVariable variable = new RelativeVariable();

        // 公司
        {
            condition = new ReportCondition();
            condition.setProperty("company");
            condition.setLabel("公司");
            condition.setNullProperty(false);
            condition.setDataType((short) 7);
            variable.setCombox(true);
            variable.setQuerySchema("CompanyPrompt");
            variable.setDisplayProperty("name");
            variable.setHiddenProperty("oid");
            condition.setRelativeComp(variable);

            // The default is the current company's oid, replaced by companyCond from the activity
            // context when that is non-empty. This line expects getCompany to return a company.
            condition.setDefalutValue(this.getCompany().getOid());
            condition.setAdvancedConditio(false);
            String companyCond = (String) this.getBfpActivityContext().get("companyCond");
            if (StringUtils.isNotEmpty(companyCond)) {
                condition.setDefalutValue(companyCond);
            }
            conditionList.add(condition);
        }

        // 项目
        {
            condition = new ReportCondition();
            condition.setProperty("project");
            condition.setLabel("项目");
            // Project is required and single-select. queryDataList falls back to every project
            // authorized for the user only when this value arrives empty.
            condition.setNullProperty(false);
            condition.setDataType((short) 7);
            variable = new RelativeVariable();
            variable.setCombox(true);
            variable.setQuerySchema("ProjectValiaSaleQuerty");
            variable.setDisplayProperty("name");
            variable.setHiddenProperty("code");
            condition.setRelativeComp(variable);
            condition.setAdvancedConditio(false);
            condition.setMulti(false);
            conditionList.add(condition);
        }

        // 分区
        {
            condition = new ReportCondition();
            condition.setProperty("projectStages");
            condition.setLabel("分区");
            // Stage and building are optional and allow several values. queryDataList casts each
            // submitted value to String, so a selection must arrive as one string before it
            // becomes an SQL in-list.
            condition.setNullProperty(true);
            condition.setDataType((short) 7);
            variable = new RelativeVariable();
            variable.setCombox(true);
            variable.setQuerySchema("ProjectStagesQuery");
            variable.setDisplayProperty("name");
            variable.setHiddenProperty("code");
            condition.setRelativeComp(variable);
            condition.setMulti(true);
            condition.setAdvancedConditio(false);
            conditionList.add(condition);
        }

        // 楼座
        {
            condition = new ReportCondition();
            condition.setProperty("building");
            condition.setLabel("楼座");
            condition.setNullProperty(true);
            condition.setDataType((short) 7);
            variable = new RelativeVariable();
            variable.setCombox(true);
            variable.setMulti(true);
            variable.setQuerySchema("BuildingQuery");
            variable.setDisplayProperty("name");
            variable.setHiddenProperty("code");
            condition.setRelativeComp(variable);
            condition.setAdvancedConditio(false);
            conditionList.add(condition);
        }

        return conditionList;
    }

    /**
     * Returns the grid columns: stage name, building name, then four blocks of five figures
     * (count, predicted area, measured area, contract price). Each block runs in the order 交房, 签约,
     * 大定, 未售, 合计, and every name must equal a column alias of the SQL in queryDataList.
     */
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();

        {
            // fname shows the stage name on detail and subtotal rows; on grand-total rows it shows
            // orderName followed by 总合计.
            tt = new ReportQueryTitle();
            tt.setDisplay("期数");
            tt.setName("fname");
            tt.setWidth(100);
            list.add(tt);
        }
        {
            // buildingName holds the building name on detail rows, 合计 on a stage subtotal and 总合计
            // on a grand total.
            tt = new ReportQueryTitle();
            tt.setDisplay("楼号");
            tt.setName("buildingName");
            tt.setWidth(100);
            list.add(tt);
        }
        {
            // Only the first column of each block carries setGroupNumber2(5) and the block's
            // header text. In the count block, checkInNum counts rooms with FROOMSTATUS 7 or 8 and
            // FAreaStatus 4, and saleNum counts the same statuses with any other FAreaStatus.
            // subNum counts status 6, unsoldNum counts statuses below 6, and allNum counts every
            // room, so a room with status 9 or a null status adds only to allNum.
            tt = new ReportQueryTitle();
            tt.setDisplay("交房");
            tt.setName("checkInNum");
            tt.setGroupNumber2(5);
            tt.setGroupText2("套数");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("签约");
            tt.setName("saleNum");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("大定");
            tt.setName("subNum");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("未售");
            tt.setName("unsoldNum");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("合计");
            tt.setName("allNum");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            // In the predicted-area block, checkInPreArea sums fpreBuildArea and salePreArea sums
            // FBUILDAREA. subPreArea, unsoldPreArea and allPreArea take fpreBuildArea when
            // FAreaStatus is 4 and FBUILDAREA otherwise. Example: an unsold room with FAreaStatus
            // 4 and fpreBuildArea 90, plus one with FAreaStatus 2 and FBUILDAREA 100, give
            // unsoldPreArea 190.
            tt = new ReportQueryTitle();
            tt.setDisplay("交房");
            tt.setName("checkInPreArea");
            tt.setGroupNumber2(5);
            tt.setGroupText2("预测面积");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("签约");
            tt.setName("salePreArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("大定");
            tt.setName("subPreArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("未售");
            tt.setName("unsoldPreArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("合计");
            tt.setName("allPreArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            // Every figure in the measured-area block sums the room's build area, split by the
            // same status rules as the count block; allArea sums it over every room without any
            // status test.
            tt = new ReportQueryTitle();
            tt.setDisplay("交房");
            tt.setName("checkInArea");
            tt.setGroupNumber2(5);
            tt.setGroupText2("实测面积");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("签约");
            tt.setName("saleArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("大定");
            tt.setName("subArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("未售");
            tt.setName("unsoldArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("合计");
            tt.setName("allArea");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            // In the price block, 交房, 签约 and 大定 take FsaleRoomAmount + fareaDiffAmount from the
            // joined TSUBSCRIBEV row with fStatus 2 or 3, using 0 when there is no such row or
            // either part is null. 未售 takes the room's FAMOUNT. allAmount uses that subscription
            // sum for statuses 6 to 8 and FAMOUNT otherwise, so a status-7 room priced 1,000,000
            // with a 5,000 area difference adds 1,005,000.
            tt = new ReportQueryTitle();
            tt.setDisplay("交房");
            tt.setName("checkInAmount");
            tt.setGroupNumber2(5);
            tt.setGroupText2("合同实际总价");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("签约");
            tt.setName("saleAmount");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("大定");
            tt.setName("subAmount");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("未售");
            tt.setName("unsoldAmount");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        {
            tt = new ReportQueryTitle();
            tt.setDisplay("合计");
            tt.setName("allAmount");
            tt.setDataType((short) 7);
            tt.setWidth(100);
            list.add(tt);
        }
        return list;
    }

    /**
     * Reads the submitted condition values and builds the report SQL. Runs it once unpaged to
     * count the rows and once paged to fetch the rows shown, then stores the count in the pager
     * and returns the page rows.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String projectStages = null;
        String building = null;

        // The pager supplies the page size and current page for the paged fetch and receives the
        // total count afterwards.
        Page page = this.getPager();
        // 取出页面上输入的参数
        if (queryDataList != null) {
            for (Iterator it = queryDataList.iterator(); it.hasNext();) {
                ReportQueryData qd = (ReportQueryData) it.next();
                // Null and empty values are skipped, leaving that filter null; if a property
                // appears twice, the later entry wins. Values are cast to String, so any other
                // type throws ClassCastException.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("company".equals(qd.getProperty())) {
                        company = (String) qd.getQueryValue();
                    } else if ("project".equals(qd.getProperty())) {
                        project = (String) qd.getQueryValue();
                    } else if ("projectStages".equals(qd.getProperty())) {
                        projectStages = (String) qd.getQueryValue();
                    } else if ("building".equals(qd.getProperty())) {
                        building = (String) qd.getQueryValue();
                    }
                }
            }
        }
        Map rs = new HashMap();
        // With no project, rooms are limited to the project oids that getProjectAuthorizeTable
        // returns for the user's code. Otherwise, the escaped project value goes through
        // commaStrToSqlInValue, and the result follows ' in ' directly in each branch's WHERE
        // clause.
        String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('")
                .append(escapeSqlLiteral(this.getUser().getCode())).append("')) ").toString() : StringUtils.commaStrToSqlInValue(escapeSqlLiteral(project));
        // Each optional filter becomes an ' and ... in ' fragment, or empty text when no value was
        // given. Either way, it is appended after the fixed WHERE conditions of all five branches,
        // so it applies to detail, subtotal and grand-total rows alike.
        String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : new StringBuilder(" and lz.FPROJECTSTAGES in ")
                .append(StringUtils.commaStrToSqlInValue(escapeSqlLiteral(projectStages))).toString();
        String buildingCond = StringUtils.isEmpty(building) ? " " : new StringBuilder(" and lz.fOid in ").append(
                StringUtils.commaStrToSqlInValue(escapeSqlLiteral(building))).toString();
        // Five UNION ALL branches share the same aggregate columns and differ in grouping and
        // filter. orderNum 1 gives one row per building for types whose FHOUSETYPE is not 3, and 2
        // gives their stage subtotal. 3 and 4 are the same pair for FHOUSETYPE 3, and 5 is one
        // grand total per orderName covering only FHOUSETYPE not 3. Every branch keeps rooms with
        // fStatus 3 in the selected projects. orderName folds a stage whose name contains 东区 or 西区
        // into that word and otherwise keeps the stage name.
        String sql = new StringBuilder("Select * ")
                .append(" From ( ")
                .append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,fq.fname,lz.fName as buildingName,lz.fCode as buildingCode,1 as orderNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as checkInNum, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then 1 else 0 End) as subNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
                .append("		Sum(1) as allNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fpreBuildArea else 0 End) as checkInPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as salePreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS = 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS < 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 then fw.fpreBuildArea else fw.FBUILDAREA End) as allPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fBuildArea else 0 End) as checkInArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as saleArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
                .append("		Sum(fw.FBUILDAREA) as allArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as checkInAmount, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as subAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else fw.FAMOUNT End) as allAmount ")
                .append("	From TROOM fw ")
                .append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                .append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
                .append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
                .append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
                .append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 and yt.FHOUSETYPE <> 3 ")
                .append(projectStagesCond).append(buildingCond)
                .append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End),fq.fname,lz.fName,lz.fCode ")
                .append("	Union All ")
                .append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,fq.fname,'合计' as buildingName,'' as buildingCode,2 as orderNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as checkInNum, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then 1 else 0 End) as subNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
                .append("		Sum(1) as allNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fpreBuildArea else 0 End) as checkInPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as salePreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS = 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS < 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 then fw.fpreBuildArea else fw.FBUILDAREA End) as allPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fBuildArea else 0 End) as checkInArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as saleArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
                .append("		Sum(fw.FBUILDAREA) as allArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as checkInAmount, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as subAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else fw.FAMOUNT End) as allAmount ")
                .append("	From TROOM fw ").append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                .append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
                .append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
                .append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
                .append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 and yt.FHOUSETYPE <> 3 ")
                .append(projectStagesCond).append(buildingCond)
                .append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End),fq.fname ")
                .append("	Union All ")
                .append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,fq.fname,lz.fName as buildingName,lz.fCode as buildingCode,3 as orderNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as checkInNum, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then 1 else 0 End) as subNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
                .append("		Sum(1) as allNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fpreBuildArea else 0 End) as checkInPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as salePreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS = 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS < 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 then fw.fpreBuildArea else fw.FBUILDAREA End) as allPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fBuildArea else 0 End) as checkInArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as saleArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
                .append("		Sum(fw.FBUILDAREA) as allArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as checkInAmount, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as subAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else fw.FAMOUNT End) as allAmount ")
                .append("	From TROOM fw ").append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                .append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
                .append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
                .append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
                .append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 and yt.FHOUSETYPE = 3 ")
                .append(projectStagesCond).append(buildingCond)
                .append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End),fq.fname,lz.fName,lz.fCode ")
                .append("	Union All ")
                .append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,fq.fname,'合计' as buildingName,'' as buildingCode,4 as orderNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as checkInNum, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then 1 else 0 End) as subNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
                .append("		Sum(1) as allNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fpreBuildArea else 0 End) as checkInPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as salePreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS = 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS < 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 then fw.fpreBuildArea else fw.FBUILDAREA End) as allPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fBuildArea else 0 End) as checkInArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as saleArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
                .append("		Sum(fw.FBUILDAREA) as allArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as checkInAmount, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as subAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else fw.FAMOUNT End) as allAmount ")
                .append("	From TROOM fw ").append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                .append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
                .append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
                .append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
                .append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 and yt.FHOUSETYPE = 3 ")
                .append(projectStagesCond).append(buildingCond)
                .append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End),fq.fname ")
                .append("	Union All ")
                .append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,(Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) + '总合计' as fname,'总合计' as buildingName,'' as buildingCode,5 as orderNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as checkInNum, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then 1 else 0 End) as subNum, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
                .append("		Sum(1) as allNum, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fpreBuildArea else 0 End) as checkInPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as salePreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS = 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS < 6 then fw.fpreBuildArea When fw.FAreaStatus <> 4 and fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 then fw.fpreBuildArea else fw.FBUILDAREA End) as allPreArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then fw.fBuildArea else 0 End) as checkInArea, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as saleArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then fw.FBUILDAREA else 0 End) as subArea, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
                .append("		Sum(fw.FBUILDAREA) as allArea, ")
                .append("		Sum(Case When fw.FAreaStatus = 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as checkInAmount, ")
                .append("		Sum(Case When fw.FAreaStatus <> 4 and fw.FROOMSTATUS in (7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS = 6 then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as subAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
                .append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else fw.FAMOUNT End) as allAmount ")
                .append("	From TROOM fw ").append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                .append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
                .append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
                .append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
                .append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 and yt.FHOUSETYPE <> 3 ")
                .append(projectStagesCond).append(buildingCond)
                .append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End),(Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) ").append(") A ")
                .toString();
        // The DAO is looked up by bean name for the login user and serves only the paged fetch;
        // the count goes through the inherited findBySQL.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        System.out.println(sql);
        // The unpaged result is loaded just to take its size as totalNumber, so the count uses
        // exactly the same filters as the page.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber", ds.size());
        // Rows are sorted by orderName, fname, orderNum and buildingCode. Stages named 一期东区 and
        // 二期东区 both fall under 东区. Each stage lists its non-type-3 buildings (1), their subtotal
        // (2), its type-3 buildings (3) and their subtotal (4). The 东区总合计 row (5) sorts by its own
        // fname inside the 东区 group.
        List data = dao.findBySQLPage(sql, " orderName,fname,orderNum,buildingCode ",
                page.getPageSize(), page.getCurrentPage());
        rs.put("rows", data);

        // The total set on the pager comes from the unpaged count, and autoCalculate is called
        // only after that total is set.
        int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")) : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // Returns only the rows of the requested page.
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    /**
     * Doubles each single quote so that a value placed inside a quoted SQL literal cannot end it
     * early; for example, P'1 becomes P''1. A null value is returned unchanged.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Starts from the base grid settings, turns off the footer row and multi-select, and shows row
     * numbers in a column 50 wide.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", false);
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
        return setting;
    }

    /**
     * Fixes the page size at 100 rows.
     */
    public int getPageSize() {
        return 100;
    }

    /**
     * 导出Excel专用模板
     * 
     * @throws BfpException
     */
    @Override
    public void exportGrid() throws BfpException {
        // The exportCurrentPage system parameter is a comma-separated list of activity codes. When
        // it contains this activity's code, the export keeps the page already loaded unless the
        // request asks for all rows.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");// 导出当前页面所有数据配置
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode()) ? true : false;
        }
        // exportPage chooses the scope: all, currentPage, or currentPageForce. currentPageForce
        // forces a current-page export even for an activity missing from exportCurrentPage.
        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {// 强制当前页导出
            isCurrentPage = true;
            currentPage = true;
        }

        // A null property becomes an empty string, so the settings key and sheet class code below
        // are built without the text null.
        String property = getParameter("property");
        property = property == null ? "" : property;
        // Grid settings stored under jqgridParams_ plus the property are reused; otherwise
        // getJqGridModel builds them from a map holding only the property.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }

        Map tb = null;
        Page page = this.getPager();
        // The pager position and size are saved here and put back in the finally block, because a
        // full export changes them.
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();

        String dataKey = (String) setting.get("dataKey");
        // The list under dataKey before the export is kept here and put back in the finally block.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // && binds before ||, so the test reads !isCurrentPage || (all && !currentPage). An
            // activity outside exportCurrentPage always re-queries every row, an activity inside
            // it re-queries only for exportPage=all, and currentPageForce never re-queries. The
            // re-query uses page 0 with Integer.MAX_VALUE as the page size, loading every row as
            // one page.
            if (!isCurrentPage || all && !currentPage) {
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            }

            // On either path, the rows to export are read from the context under dataKey.
            List dataList = (List) this.getBfpActivityContext().get(dataKey);

            // 处理Footer,在数据源添加合计数据
            Map sum = (Map) this.getBfpActivityContext().get("sum");
            // A sum map in the context becomes an extra last row with 共计 in statusStr. The list is
            // copied first so the list stored in the context does not gain that row.
            if (sum != null) {
                sum.put("statusStr", "共计");
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            // getJqGridJsonData formats the rows with the grid settings, and its rows entry fills
            // the sheet below.
            tb = getJqGridJsonData(setting, dataList, page);
        } finally {
            // 还原设置值
            page.setCurrentPage(cp);
            // Runs even when the query or formatting throws; it restores the saved page position
            // and size and recalculates the pager.
            page.setPageSize(ps);
            page.autoCalculate();
            // Restores the list that was under dataKey before the export.
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // 导出
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder().append(this.getMClassCode()).append(".").append(property)
                .toString();
        // The sheet class code is the activity's class code, with a dot and the property appended
        // when one was given; a null tb passes a null row list.
        Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        // The file is named after the activity code plus _data, and the returned URL is handed to
        // the page as exportFilePath.
        String filePath = this.exportGrid(new StringBuilder().append(this.getMActivityCode()).append("_data").toString(), CollectionUtils.list(new Object[] { sheetData }));
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * Excel专用模板导出
     * 
     * @param fileName 文件名称
     * @param sheetDatas 导出的数据集
     *            <ul>
     *            格式如下:
     *            <li>{sheetName:sheet名称,setting:JqGrid设置,rows:此sheet下的数据行}</li>
     *            <li>sheetName:sheet名称{String}</li>
     *            <li>setting:Grid设置{JSONObject}</li>
     *            <li>rows:数据行</li>
     *            <li>--cells:数据单元集合{List}</li>
     *            <li>--cellstyle:"数据单元格式样风格"{String}</li>
     *            <li>--style:"数据行格式样风格"{String}</li>
     *            <li>protection(是否保护sheet){boolean}</li>
     *            <li>--cells数据单元格式:
     *            <ul>
     *            <li>value:value值{Object}</li>
     *            <li>style:"数据单元格式样风格"{String}</li>
     *            </ul>
     *            </li>
     *            </ul>
     * @return 导出文件的访问地址
     * @throws BfpException
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        // A null or empty list is rejected before the try, so this IllegalArgumentException is not
        // wrapped in BfpException.
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }

        POIExcel tool = null;
        try {
            // The temp-directory setting is joined to the host's real path; one leading slash or
            // backslash is dropped first, so /temp becomes temp.
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            // A fresh uuid directory for each export keeps files with the same name from
            // overwriting each other; the path ends in the file name plus .xlsx.
            String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator).append(
                    StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
            tool = POIExcel._instance();

            // The workbook is created once, and each map in sheetDatas then adds one sheet.
            tool.createExcel(filePath);

            for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");
                // colModelTemp gives one entry per column index. A width, when present, sets the
                // column width in pixels, and hidden true hides the column.
                List colModel = (List) setting.get("colModelTemp");
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }
                List rows = (List) sheetData.get("rows");
                // Row i of rows is written to sheet row i and cell j to column j. A null row or
                // cell is skipped but still uses up its index, leaving a blank.
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map) rows.get(i);
                    if (row != null) {
                        List cells = (List) row.get("cells");
                        String cellstyle = (String) row.get("cellstyle");
                        for (int j = 0; j < cells.size(); j++) {
                            Map cell = (Map) cells.get(j);
                            if (cell != null) {
                                // The row's cellstyle and the cell's own style are joined with a
                                // semicolon. Row a and cell b give a;b, a missing row style with
                                // cell b gives ;b, and a missing cell style keeps a.
                                String style = cellstyle == null ? "" : cellstyle;
                                style = cell.get("style") == null ? style : new StringBuilder(style).append(";").append(cell.get("style")).toString();
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // The row style is applied after the row's cells are written, and it may
                        // be null.
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }
                // 是否保护sheet页
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                // A protected sheet uses the tkey system parameter as its password.
                if (protection) {
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }

            }

            tool.setCreateFreezePane(4, 0, 4, 0);

            // save returns the written file, and the URL is built from its absolute path.
            File file1 = tool.save();
            String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\", "/")).toString();

        } catch (Exception e) {
            // Any exception from building or saving the workbook is printed and rethrown as a
            // BfpException that carries it as the cause.
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } finally {
            // The tool is closed whether or not writing succeeded. An IOException on close is only
            // printed and does not replace the returned URL or an earlier exception.
            try {
                if (tool != null) {
                    tool.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
