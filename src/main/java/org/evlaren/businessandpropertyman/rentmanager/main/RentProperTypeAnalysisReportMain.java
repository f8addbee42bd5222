/*
 * Builds a rent report that counts active rent contracts per building and business type. It shows
 * the counts in a table and as a pie chart, and narrows the prompt lists used by the report's
 * filters. queryDataList reads the filter values declared by getConditionList, runs one grouped
 * SQL query, and adds to each row a rate against all active contracts of the same project and
 * building. getTableTitle names the same row keys as table columns, and getOptions turns the rows
 * of the first building into pie slices. setQeruySchemeParam and initComboboxDatas put a where
 * fragment into the activity context before handing over to the parent class.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class RentProperTypeAnalysisReportMain extends ReportEChartsMain {
    /**
     * Turns on the tabular view beside the chart; its columns come from getTableTitle.
     */
    public boolean isTableEnable() {
        return true;
    }

    /**
     * Integer.MAX_VALUE puts every row on one page, and getJqGridModel also turns the pager off.
     */
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

    /**
     * Only rows whose buildingName equals the first row's feed the chart; rows of other buildings
     * stay in the table but get no slice. Slices are keyed by rentpropertytype in first-seen
     * order, with values summed from rentSum. For example, rows (A, Shop, 2), (A, Office, 3), (B,
     * Shop, 5) and (A, Shop, 1) give the slices Shop=3 and Office=3 under the title A.
     */
    public Map getOptions(List dataList) throws BfpException {
        // Stays empty when there are no rows, so the title text is blank.
        String defaultDimension = "";

        Map datas = new LinkedHashMap();
        if (dataList != null && dataList.size() > 0) {

            Map map = (Map) dataList.get(0);
            defaultDimension = (String) map.get("buildingName");

            int index = 0;
            for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                Map data = (Map) it.next();

                String dimensionV = (String) data.get("buildingName");

                // The comparison is null-safe: if the first row has no building name, then only
                // rows without one form the chart.
                if (dimensionV == null ? defaultDimension == null : dimensionV.equals(defaultDimension)) {
                    // rentSum is cast straight to Integer, so the column must arrive as an
                    // Integer; another numeric type raises ClassCastException.
                    Integer cnt = (Integer) data.get("rentSum");
                    String legend = (String) data.get("rentpropertytype");

                    Map d = (Map) datas.get(legend);
                    // The first row of a type creates its slice with value 0 and the type as its
                    // name, the value/name shape that a pie series reads.
                    if (d == null) {
                        d = new LinkedHashMap();
                        d.put("value", 0);
                        d.put("name", legend);

                        datas.put(legend, d);
                    }

                    Integer sum = (Integer) d.get("value");
                    sum += cnt;
                    d.put("value", sum);
                }
            }

        }

        Map title = Jacksons.toMap("{x:'center'}");
        title.put("text", defaultDimension);

        Map legend = Jacksons.toMap("{orient:'vertical',left:'left'}");
        // Legend entries are the slice names, in the same order as the series data below.
        legend.put("data", new ArrayList(datas.keySet()));

        Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");

        getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip).setToolbox(true, true, null, true, true);

        // With no matching rows no series is added, so the chart shows only the title, legend and
        // toolbox.
        if (datas.size() > 0) {
            Map serie = Jacksons.toMap("{type:'pie',radius:'55%',center:['50%','50%']}");
            serie.put("name", defaultDimension);
            Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
            serie.put("itemStyle", itemStyle);
            serie.put("data", new ArrayList(datas.values()));

            getHelper().addSerie(serie);
        }

        Map cdata = new LinkedHashMap();

        cdata.put("rows", dataList);

        // The background is set on the same option object that the helper built up above, and that
        // object is returned.
        getHelper().getOption().put("backgroundColor", "#fff");

        return getHelper().getOption();
    }


    /**
     * Declares the filter fields; each property name is the key queryDataList looks for among the
     * submitted values. Company must be filled and defaults to the current company's oid, while
     * the other fields may stay empty. Contract type, business type, brand, area and rent are
     * flagged as advanced conditions.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        RelativeVariable variable = new RelativeVariable();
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
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("building");
        condition.setLabel("楼座");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        // Multi-select: the chosen codes arrive as one comma separated string, which queryDataList
        // turns into an SQL IN list.
        condition.setMulti(true);
        variable.setCombox(true);
        variable.setQuerySchema("BuildingValidQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("contractType");
        condition.setLabel("合同类型");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("RentContractTypeQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("rentPropertyType");
        condition.setLabel("业态");
        condition.setDataType((short) 7);
        condition.setMulti(true);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("RentPropertyTypeQuery");
        variable.setDisplayProperty("allName");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("brandType");
        condition.setLabel("品牌分类");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("BrandTypeQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setLabelWidth(90);
        condition.setWidth(120);
        // The two comma separated property names match the input names areaGT and areaLT in the
        // HTML below, so each box is submitted as its own value.
        condition.setProperty("areaGT,areaLT");
        condition.setLabel("面积m&sup2;");
        condition.setComp("<input type='text' name='areaGT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'><span style='margin:0 6px;'>到&emsp;</span><input type='text' name='areaLT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setLabelWidth(90);
        condition.setWidth(120);
        // The rent bounds filter on the room's unit price r.funitPrice, not on a contract amount.
        condition.setProperty("rentGT,rentLT");
        condition.setLabel("租金");
        condition.setComp("<input type='text' name='rentGT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'><span style='margin:0 6px;'>到&emsp;</span><input type='text' name='rentLT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        return conditionList;
    }

    /**
     * Column names are the row keys produced by queryDataList: the SQL aliases buildingName,
     * rentpropertytype and rentSum, and the rate entry added after the query.
     */
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("楼栋");
        tt.setName("buildingName");
        tt.setWidth(200);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("业态");
        tt.setName("rentpropertytype");
        tt.setWidth(200);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("数值(个)");
        tt.setName("rentSum");
        tt.setWidth(200);
        // The count column uses a two-decimal pattern, so a count of 3 shows as 3.00.
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("比例 (%)");
        tt.setName("rate");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(100);
        list.add(tt);

        return list;
    }

    // 转义单引号，使取值可安全放入SQL字符串常量中
    private static String escapeSql(String value) {
        // Null passes through unchanged; for example it's becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the rows of the findBySQL service, each a map keyed by the SQL aliases, with a rate
     * entry added to each; a null or empty result is returned as is.
     */
    public List queryDataList(List<ReportQueryData> queryDataList)
            throws BfpException {
        String company = null, project = null, building = null, contractType = null,
                rentPropertyType = null, brandType = null, areaGT = null, areaLT = null, rentGT = null, rentLT = null;

        ReportQueryData qd = null;
        if (queryDataList != null) {
            for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext(); ) {
                qd = it.next();
                // Empty values are skipped, so an unset filter leaves its variable null and adds
                // no condition.
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
                    continue;
                }
                if ("company".equals(qd.getProperty())) {
                    // Each value is cast to String; properties not listed here are ignored, and a
                    // repeated property keeps its last value.
                    company = (String) qd.getQueryValue();
                    continue;
                }
                if ("project".equals(qd.getProperty())) {
                    project = (String) qd.getQueryValue();
                    continue;
                }
                if ("building".equals(qd.getProperty())) {
                    building = (String) qd.getQueryValue();
                    continue;
                }
                if ("contractType".equals(qd.getProperty())) {
                    contractType = (String) qd.getQueryValue();
                    continue;
                }
                if ("rentPropertyType".equals(qd.getProperty())) {
                    rentPropertyType = (String) qd.getQueryValue();
                    continue;
                }
                if ("brandType".equals(qd.getProperty())) {
                    brandType = (String) qd.getQueryValue();
                    continue;
                }
                if ("areaGT".equals(qd.getProperty())) {
                    areaGT = (String) qd.getQueryValue();
                    continue;
                }
                if ("areaLT".equals(qd.getProperty())) {
                    areaLT = (String) qd.getQueryValue();
                    continue;
                }
                if ("rentGT".equals(qd.getProperty())) {
                    rentGT = (String) qd.getQueryValue();
                    continue;
                }
                if ("rentLT".equals(qd.getProperty())) {
                    rentLT = (String) qd.getQueryValue();
                    continue;
                }
            }
        }

        // Single-value text filters are quoted after escapeSql, while the multi-select ones go
        // through commaStrToSqlInValue instead.
        String companycon = "";
        if (StringUtils.isNotEmpty(company)) {
            companycon = " and r.fcompanyOid = '" + escapeSql(company) + "'";
        }

        String projectcon = "";
        if (StringUtils.isNotEmpty(project)) {
            projectcon = " and a.project = '" + escapeSql(project) + "'";
        }

        String buildingcon = "";
        if (StringUtils.isNotEmpty(building)) {
            buildingcon = " and a.building in " + StringUtils.commaStrToSqlInValue(building);
        }

        String contractTypecon = "";
        if (StringUtils.isNotEmpty(contractType)) {
            contractTypecon = " and rent.fcontractType = '" + escapeSql(contractType) + "'";
        }

        String rentPropertyTypecon = "";
        if (StringUtils.isNotEmpty(rentPropertyType)) {
            rentPropertyTypecon = " and t.foid in " + StringUtils.commaStrToSqlInValue(rentPropertyType);
        }

        String brandTypecon = "";
        if (StringUtils.isNotEmpty(brandType)) {
            brandTypecon = " and rent.fbrandType = '" + escapeSql(brandType) + "'";
        }

        String areaGTcon = "";
        if (StringUtils.isNotEmpty(areaGT)) {
            // Parsing through BigDecimal puts only a number into the SQL, and a non-numeric bound
            // throws NumberFormatException; toPlainString writes 1E+3 as 1000.
            areaGTcon = " and r.frentArea >= " + new BigDecimal(areaGT).toPlainString();
        }

        String areaLTcon = "";
        if (StringUtils.isNotEmpty(areaLT)) {
            areaLTcon = " and r.frentArea <=" + new BigDecimal(areaLT).toPlainString();
        }

        String rentGTcon = "";
        if (StringUtils.isNotEmpty(rentGT)) {
            rentGTcon = " and r.funitPrice >= " + new BigDecimal(rentGT).toPlainString();
        }

        String rentLTcon = "";
        if (StringUtils.isNotEmpty(rentLT)) {
            rentLTcon = " and r.funitPrice <=" + new BigDecimal(rentLT).toPlainString();
        }

        // Company, area and rent filters act on rooms inside subquery a, while project, building,
        // contract type, brand and business type act on the joined contracts. Only contracts with
        // status 2 or 3 and a non-null business type full name are counted, grouped per project,
        // building and type. Because the where clause tests rent and t columns, rooms without such
        // a contract drop out despite the left joins.
        String select = "select a.project as project,a.projectName as projectName,a.building as building,a.buildCode as buildCode, " +
                "a.buildingName as buildingName, t.fallname as rentpropertytype, count(rent.fOid) as rentSum" +
                "  from (select r.foid as roomoid,p.foid as project,p.fname as projectName,b.foid as building,b.fCode as buildCode,b.fname as buildingName " +
                "  FROM TRoom r LEFT JOIN TProject p ON p.foid = r.fproject LEFT JOIN TBuilding b ON b.fOid = r.fBuilding  where 1=1 " + companycon + areaGTcon + areaLTcon + rentGTcon + rentLTcon +
                ") a" +
                " LEFT JOIN THOUSEDETAIL h ON h.fhouseID = a.roomoid " +
                " LEFT JOIN TRENTSIGNNING rent ON rent.fOid = h.fParent" +
                " LEFT JOIN Trentpropertytype t ON t.fOid = rent.FrentPropertyType" +
                " where rent.fStatus in (2,3) and t.fallName is not null " + projectcon + buildingcon + contractTypecon + brandTypecon + rentPropertyTypecon +
                " group by a.project,a.projectName,a.building,a.buildCode,a.buildingName  ,t.fallname ";

        System.out.print("sql=" + select);

        List paramList = new ArrayList();

        paramList.add(new ServiceParam(select, String.class));
        paramList.add(new ServiceParam("project,buildCode", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));
        List rs = (List) InvokeCtrlService("findBySQL", paramList);
        if (rs != null && !rs.isEmpty()) {
            // Caches the denominator per project and building, so rows of the same building share
            // one count query.
            Map m = new HashMap();
            for (int i = 0; i < rs.size(); i++) {
                Map map = (Map) rs.get(i);

                int rentSignningSum = 0;
                // layerCode is always empty, so the cache key is just the project oid followed by
                // the building oid.
                String layerCode = "";
                String poid = map.get("project") == null ? "" : map.get("project").toString();
                String buildingoid = map.get("building") == null ? "" : map.get("building").toString();

                if (m.get(poid + buildingoid + layerCode) != null) {
                    rentSignningSum = (int) m.get(poid + buildingoid + layerCode);
                } else {
                    // The denominator counts status 2 or 3 contracts linked to any room of the
                    // building, either directly or through TSUBSCRIBEATTACHINGROOM rows whose room
                    // is in it. It ignores the report's other filters, so with filters set the
                    // rates of a building can add up to less than 100.
                    String roomsql = "select r.foid from troom r where r.fproject='" + escapeSql(poid) + "' and r.fBuilding='" + escapeSql(buildingoid) + "'  ";

                    String sql = " SELECT count(rent.foid) rentSignningSum" +
                            "	FROM TRENTSIGNNING rent left join THOUSEDETAIL h on h.fParent = rent.foid  WHERE rent.fstatus in(2,3) and ( h.fhouseID in(" + roomsql + ") or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom in(" + roomsql + ")))" + " ";

                    List l = this.findBySQL(sql);
                    if (CollectionUtils.isNotEmpty(l)) {
                        List list = (List) l.get(0);
                        // The first column of the first row holds the count, and null counts as 0.
                        // When the query returns no rows nothing is cached and the count stays 0.
                        rentSignningSum = list.get(0) == null ? 0 : Integer.valueOf(list.get(0).toString());
                        m.put(poid + buildingoid + layerCode, rentSignningSum);
                    }
                }


                BigDecimal rate = BigDecimal.ZERO;
                // A zero denominator leaves the rate at 0 instead of dividing by zero.
                if (rentSignningSum != 0) {
                    int rentSum = map.get("rentSum") == null ? 0 : Integer.valueOf(map.get("rentSum").toString());
                    // Divides to four places with half-up rounding, then scales to percent. For
                    // example, 3 of 8 contracts gives 0.3750, times 100 is 37.5000, which is then
                    // rounded to two places; 1 of 3 gives 0.3333 and then 33.33.
                    rate = new BigDecimal(rentSum + "").divide(new BigDecimal(rentSignningSum + ""), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                    rate = NumberUtils.round(rate, 2);
                }
                // The rate goes into the same row map, where the rate column of getTableTitle
                // reads it.
                map.put("rate", rate);
            }
            return rs;
        }
        return rs;
    }

    /**
     * 重写controller中设置参数的方法，主要是对promptParamCustomWhere参数赋值
     * 该参数会作为 sql的 where条件传入参照
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // component names the prompt being loaded; each branch below sets a where fragment only
        // for that prompt.
        String component = this.getParameter("component");
        String company = this.getParameter("company");
        String project = this.getParameter("project");
        String sqlquestionnaire = "";
        String questionnaireoid = "";

        if ("project".equals(component)) {
            if (!StringUtils.isEmpty(company)) {
                getBfpActivityContext().put("promptParamCustomWhere",
                        " and ProjectVO.company.oid='" + escapeSql(company) + "' ");
            }
        } else if ("questionnaire".equals(component)) {    //问卷调查设计要根据项目带出来
            if (!StringUtils.isEmpty(project)) {
                // Collects the questionnaire oids set up in the chosen project's sale parameters.
                sqlquestionnaire = "select FQuestionnAireOid from tProjectSaleParameter par,TProjectSaleParameterQuestionnAire parline where par.foid=parline.FProjectSaleParameterOid and par.fproject='" + escapeSql(project) + "' ";
                List lstquestionnaire = this.findBySQL(sqlquestionnaire);
                if (lstquestionnaire.size() > 0) {
                    for (Iterator it = lstquestionnaire.iterator(); it.hasNext(); ) {
                        // Builds a comma separated list with a trailing comma, the form then
                        // handed to commaStrToSqlInValue.
                        questionnaireoid += ((List) it.next()).get(0) + ",";
                    }
                }
                getBfpActivityContext().put("promptParamCustomWhere",
                        " and QuestionnaireVO.oid in " + StringUtils.commaStrToSqlInValue(questionnaireoid));
            } else {
                getBfpActivityContext().put("promptParamCustomWhere",
                        " and QuestionnaireVO.company.oid='" + escapeSql(company) + "' ");
            }
        } else if ("salegroup".equals(component)) {
            if (!StringUtils.isEmpty(project)) {
                // Offers the sale groups of the chosen project plus those with no project at all.
                getBfpActivityContext().put("promptParamCustomWhere",
                        " and (SaleGroupVO.project.oid='" + escapeSql(project) + "' or SaleGroupVO.project.oid is null) ");
            } else {
                getBfpActivityContext().put("promptParamCustomWhere",
                        " and SaleGroupVO.project is null ");
            }
        } else if ("saler".equals(component)) {
            //业务员要根据项目和销售组带出来
            String promptParamCustomWhere = "";
            if (!StringUtils.isEmpty(project)) {
                // The project and sale group restrictions are joined with and, so a staff member
                // must pass both.
                promptParamCustomWhere = " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff "
                        + " from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='"
                        + escapeSql(project) + "' or SaleGroupMemberLineVO.parent.project.oid is null)";
            }
            String salegroup = getParameter("salegroup");
            if (!StringUtils.isEmpty(salegroup)) {
                promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff "
                        + " from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='" + escapeSql(salegroup) + "')";
            } else {
                // Without a chosen sale group, only staff on member lines whose parent is null are
                // offered.
                promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff "
                        + " from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)";
            }
            getBfpActivityContext().put("promptParamCustomWhere", promptParamCustomWhere);
        } else if ("media".equals(component)) {
            //广告媒体要根据各自类型带出来
            String media = getParameter("media");
            if (StringUtils.isNotEmpty(media)) {
                getBfpActivityContext().put("promptParamCustomWhere",
                        " and AdvertisingMediaLineVO.parent.oid='" + escapeSql(media) + "' ");
            }
        }
        // The fragment is stored before the parent call so that the parent can pick it up.
        super.setQeruySchemeParam();
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {

        // Starts from the parent's grid settings and turns off selection, pager, row numbers and
        // footer, which fits the single page set by getPageSize.
        JSONObject setting = super.getJqGridModel(params);
        //去掉序号
        setting.put("multiselect", false);
        setting.put("pager", false);
        setting.put("rownumbers", false);
        setting.put("footer", false);

        return setting;
    }

    /**
     * 重写父类初始化父类的下拉菜单，其中如果传入的property=questionnaire，
     * 则下拉菜单状态更改为3，即已审
     */
    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
        // property is dereferenced here, so it must not be null; other properties pass straight to
        // the parent.
        if (property.equals("questionnaire")) {//问卷调查
            mQueryScheme.setValue("noCompany", true);
            this.getBfpActivityContext().put("promptParamCustomWhere", " and QuestionnaireVO.status=3");
        }
        return super.initComboboxDatas(property, mQueryScheme);
    }
}
