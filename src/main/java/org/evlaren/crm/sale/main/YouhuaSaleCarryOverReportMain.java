/*
 * Builds a monthly carry-over sales report: a condition form (company, one project, stages,
 * buildings, property types, year and month), a fixed column layout, and one SQL query. The query
 * sums signed sales and fully paid sales per stage and property type up to the end of the chosen
 * month, plus one total row per project. setQeruySchemeParam and changeCompany react to events on
 * the condition form. queryDataList turns the submitted conditions into SQL fragments, runs the
 * query once for a row count and once for the requested page, and updates the shared Page.
 * exportGrid can rerun the query over every row, appends the stored totals row, writes an .xlsx
 * file through the exportGrid(String, List) overload, and then restores the pager and the cached
 * data.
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
import org.evlaren.common.util.Jacksons;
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
 * Plugs into ReportJqMain by overriding its condition, title, query, grid and export hooks;
 * parameters, the activity context, the pager and the current user all come from inherited
 * methods.
 */
public class YouhuaSaleCarryOverReportMain extends ReportJqMain {

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // The branch runs only while the project prompt is loading, and it narrows that prompt to
        // projects of the company currently chosen on the form.
        String component = getParameter("component");
        if("project".equals(component)){//修改公司为空时，项目也为空
            String company=getParameter("company");
            if(!StringUtils.isEmpty(company)){
                // Single quotes in the company oid are doubled before it is placed inside the
                // quoted literal, so an oid a'b becomes 'a''b' in the fragment.
                getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
            }
            else{
                // With no company chosen the fragment still compares the project's company oid, to
                // null, rather than dropping the company filter.
                getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        }

            // The base call comes after the fragment is stored, so promptParamCustomWhere is
            // already in the context when the base implementation runs.
            super.setQeruySchemeParam();

    }
    /**
     *
     * 公司选择框发生改变的时候，调用此方法。
     */
    @Override
    public void changeCompany() throws BfpException{
        // Marks the request as a UI event, then looks the chosen oid up among the objects cached
        // under initialData.company. Only on a match is the current company switched and
        // returnValue true sent back; an empty oid, a missing cache or list, or no match leaves
        // the company unchanged and adds no returnValue.
        setUiEvent(true);
        String companyoid=getParameter("company");
        if(!StringUtils.isEmpty(companyoid)){
            Map initialdata=(Map) getBfpActivityContext().get("initialData");
            if(initialdata!=null){
                List list=(List)initialdata.get("company");
                CompanyVO company = null;
                if(list!=null){
                    for(Iterator it = list.iterator(); it.hasNext();){
                        Object item = it.next();
                        // Entries that are not CompanyVO are skipped, and the first entry whose
                        // oid equals the parameter wins.
                        if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
                            company = (CompanyVO)item;
                            break;
                        }
                    }
                }
                if(company!=null){
                    setCompany(company);
                    addInitData("returnValue", true);
                }
            }
        }
    }

    public List<ReportCondition> getConditionList() {

        // Conditions are added in display order: company, project, stages, buildings, property
        // type, then year and month. Each prompt-backed condition pairs a ReportCondition with a
        // RelativeVariable that names its query schema. The prompt shows the name and keeps the
        // oid for company and the code for the others as the hidden value.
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
        // The default starts as the current company's oid and is replaced by companyCond from the
        // activity context whenever that holds a non-empty string.
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        String companyCond = (String)getBfpActivityContext().get("companyCond");
        if(StringUtils.isNotEmpty(companyCond)){
            condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition);

        condition = new ReportCondition();
        // Project is required and single-select, while stages, buildings and property types below
        // are optional and multi-select; queryDataList passes their values through
        // StringUtils.commaStrToSqlInValue to build IN lists.
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);  //不可为空
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false); //单选
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("projectStages");
        condition.setLabel("分期");
        condition.setNullProperty(true);  //可以为空
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectStagesQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(true); //可以多选
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("building");
        condition.setLabel("楼座");
        condition.setNullProperty(true);  //可以为空
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);  //是否用选择框
        variable.setQuerySchema("BuildingValidQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(true); //可以多选
        conditionList.add(condition);


        condition = new ReportCondition();
        condition.setProperty("propertyType");
        condition.setLabel("业态");
        condition.setNullProperty(true);  //可以为空
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);  //为true则是选择框
        variable.setQuerySchema("PropertyTypeQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(true); //可以多选
        conditionList.add(condition);

        condition = new ReportCondition();
        // Year and month are two required conditions with formats yyyy and MM. The month has an
        // empty label and zero label width, so it sits right after the year under the single label
        // 查询年月. queryDataList joins the two into the SQL literal year-month-1.
        condition.setProperty("year");
        condition.setLabel("查询年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("month");
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);

        return conditionList;
    }

    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        // Each title binds to a row-map key by name, so these names must match the column aliases
        // of the SQL in queryDataList: stagesName, propertyName, the allSale columns, the payOff
        // columns and payOffRate.
        ReportQueryTitle tt = new ReportQueryTitle();

        tt = new ReportQueryTitle();
        tt.setDisplay("分期");
        tt.setName("stagesName");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("业态");
        tt.setName("propertyName");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("allSaleNum");
        // The group number equals the count of columns placed under the group header: four allSale
        // columns here, and five payOff columns, payOffRate included, in the group below.
        tt.setGroupNumber2(4);
        tt.setGroupText2("累计签约");
        tt.setAlign("center");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("销售面积(㎡)");
        tt.setName("allSaleArea");
        // Area, amount and price columns use ###,###.00, so 12345.6 displays as 12,345.60; the
        // counts and the rate carry no format.
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("销售收入(万元)");
        tt.setName("allSaleAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("平均单价");
        tt.setName("allSalePrice");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("payOffNum");
        tt.setGroupNumber2(5);
        tt.setGroupText2("全款结清");
        tt.setAlign("center");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("销售面积(㎡)");
        tt.setName("payOffArea");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("销售收入(万元)");
        tt.setName("payOffAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("平均单价");
        tt.setName("payOffPrice");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("全款结清率");
        tt.setName("payOffRate");
        tt.setWidth(100);
        list.add(tt);

        return list;
    }

    /**
     * 查询方法的实现
     * queryDataList：查询条件对应的查询数据
     * 最后返回一个List<Map<String,Object>>
     * */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        // Each condition starts as null and gets a value only from a non-null, non-empty entry, so
        // an untouched optional filter stays null and adds no SQL fragment below.
        String company = null;
        String project = null;
        String projectStages = null;
        String building = null;
        String propertyType = null;
        String year = null;
        String month = null;

        Page page=this.getPager();
        if(queryDataList!=null){
            // Entries are matched by property name; an unknown property is ignored, and a repeated
            // one overwrites the earlier value.
            for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
                ReportQueryData qd = it.next();
                if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
                    if("company".equals(qd.getProperty())){
                        // Values are cast to String, so every condition, multi-select ones
                        // included, has to arrive as a string or this cast throws
                        // ClassCastException.
                        company = (String)qd.getQueryValue();
                    }else if("project".equals(qd.getProperty())){
                        project = (String)qd.getQueryValue();
                    }else if("projectStages".equals(qd.getProperty())){
                        projectStages = (String)qd.getQueryValue();
                    }else if("building".equals(qd.getProperty())){
                        building = (String)qd.getQueryValue();
                    }else if("propertyType".equals(qd.getProperty())){
                        propertyType = (String)qd.getQueryValue();
                    }else if("year".equals(qd.getProperty())){
                        year = (String)qd.getQueryValue();
                    }else if("month".equals(qd.getProperty())){
                        month = (String)qd.getQueryValue();
                    }
                }
            }
        }
        // 年月直接拼入SQL字符串常量，需转义单引号
        year = year == null ? null : year.replace("'", "''");
        // The SQL builds the literal year-month-1 and takes dateadd(mm,1,...) - 1 as the month
        // end: for month 02 that is the first of month 03 minus one day, the last day of February.
        // Every signing, closing and collection date is compared against that day.
        month = month == null ? null : month.replace("'", "''");

        // rs only carries the row count and the page rows between the two queries below.
        Map rs=new HashMap();

        String companyCond = StringUtils.isEmpty(company) ? "" : (" and xsd.fcompanyOid='"+company.replace("'", "''")+"' ") ;
        // Without a chosen project, the IN list becomes a subquery over getProjectAuthorizeTable,
        // called with the current user's code. With a project, commaStrToSqlInValue builds the
        // list. projectCond is therefore never empty, which keeps every FPROJECT in clause below
        // complete.
        String projectCond = StringUtils.isEmpty(project) ? (" (select foid from getProjectAuthorizeTable('"+getUser().getCode()+"')) ") : StringUtils.commaStrToSqlInValue(project);
        // Each optional filter starts with and and is empty when unset, so it can follow the
        // project IN clause directly. The same filters are repeated in every branch of the query,
        // so skeleton rows, sales and totals are filtered alike.
        String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : (" and fw.FPROJECTSTAGES in "+StringUtils.commaStrToSqlInValue(projectStages)+" ") ;
        String buildingCond = StringUtils.isEmpty(building) ? "" : (" and fw.FBUILDING in "+StringUtils.commaStrToSqlInValue(building)+" ") ;
        // In the SQL that follows, a sale adds 1 and its area and amount when its earliest
        // matching collection date falls on or before the month end. It adds -1 and negated values
        // when its status is 8, its close type is 5 or 6, and it closed by the month end. A row is
        // fully paid when saleNum is above 0 and saleAmount is no more than skAmount, the
        // collections summed up to the month end. Amounts are divided by 10000: 1,250,000 gives
        // 125.00. Price is amount over area: 1,250,000 over 100 ㎡ gives 12500.00. The rate is
        // payOffArea * 100 / allSaleArea: 300 of 1200 gives 25.00. A zero area gives 0.
        String propertyTypeCond = StringUtils.isEmpty(propertyType) ? "" : (" and fw.FPROPERTYTYPE in "+StringUtils.commaStrToSqlInValue(propertyType)+" ") ;

        // 按分期、业态汇总截至所选年月的累计签约和全款结清数据；分期为'ZZZ'且业态为99的行为项目合计
        String sql = "Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType = 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName, "+
                "	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) as propertyName, "+
                "	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum, "+
                "	qy.allSaleNum,qy.allSaleArea,Convert(numeric(14,2),isnull(qy.allSaleAmount,0) / 10000.00) as allSaleAmount,(Case When isnull(qy.allSaleArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.allSaleAmount,0) / isnull(qy.allSaleArea,0)) else 0 End) as allSalePrice, "+
                "	qy.payOffNum,qy.payOffArea,Convert(numeric(14,2),isnull(qy.payOffAmount,0) / 10000.00) as payOffAmount,(Case When isnull(qy.payOffArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.payOffAmount,0) / isnull(qy.payOffArea,0)) else 0 End) as payOffPrice, "+
                "	(Case When isnull(qy.allSaleArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.payOffArea,0) * 100.00 / isnull(qy.allSaleArea,0)) else 0 End) as payOffRate "+
                "From ( "+
                "	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode,houseType) as rowNum "+
                "	From ( "+
                "		Select distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,yt.FHOUSETYPE as houseType "+
                "		From TROOM fw "+
                "		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
                "		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid "+
                "		Where fw.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond +
                "		Union All "+
                "		Select distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,99 as houseType "+
                "		From TROOM fw "+
                "		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
                "		Where fw.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond +
                "	) A "+
                ") fw "+
                "Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid " +
                "Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid " +
                "Left Join ( "+
                "	Select fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, "+
                "		Sum(sale.saleNum) as allSaleNum,Sum(sale.saleArea) as allSaleArea,Sum(sale.saleAmount) as allSaleAmount, "+
                "		Sum((Case When sale.saleNum > 0 and sale.saleAmount <= sale.skAmount then 1 else 0 End)) as payOffNum, "+
                "		Sum((Case When sale.saleNum > 0 and sale.saleAmount <= sale.skAmount then sale.saleArea else 0 End)) as payOffArea, "+
                "		Sum((Case When sale.saleNum > 0 and sale.saleAmount <= sale.skAmount then sale.saleAmount else 0 End)) as payOffAmount "+
                "	From TROOM fw "+
                "	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
                "	Inner Join ( "+
                "		Select xsd.froom,xsd.FSALEOPPORUNITY, "+
                "			((Case When sk.skDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then -1 else 0 End)) as saleNum, "+
                "			((Case When sk.skDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then -xsd.FBUILDAREA else 0 End)) as saleArea, "+
                "			((Case When sk.skDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as saleAmount , "+
                "			skThis.skAmount "+
                "		From TSUBSCRIBEV xsd "+
                "		Inner Join TROOM fw On xsd.FROOM = fw.fOid "+
                "		Inner Join ( "+
                "			Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate "+
                "			from TSALEFINANCECOLLECTMAKE skd "+
                "			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
                "			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
                "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) "+
                "			Group by skd.FVOUCHEROID "+
                "		) sk On xsd.fOid = sk.FVOUCHEROID "+
                "		Inner Join ( "+
                "			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) skAmount "+  //历史累计
                "			from TSALEFINANCECOLLECTMAKE skd "+
                "			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
                "			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
                "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,81) "+
                "				and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) "+
                "			Group by skd.FROOM,skd.FSALEOPPORUNITY "+
                "		) skThis On xsd.FROOM = skThis.FROOM and xsd.FSALEOPPORUNITY = skThis.FSALEOPPORUNITY "+
                "		Where xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 "+
                "			and xsd.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond +

                "	) sale On fw.fOid = sale.FROOM "+
                "	Where fw.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond +
                "	Group by fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ'),yt.FHOUSETYPE "+
                "	Union All "+
                "	Select fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, "+
                "		Sum(sale.saleNum) as allSaleNum,Sum(sale.saleArea) as allSaleArea,Sum(sale.saleAmount) as allSaleAmount, "+
                "		Sum((Case When sale.saleNum > 0 and sale.saleAmount <= sale.skAmount then 1 else 0 End)) as payOffNum, "+
                "		Sum((Case When sale.saleNum > 0 and sale.saleAmount <= sale.skAmount then sale.saleArea else 0 End)) as payOffArea, "+
                "		Sum((Case When sale.saleNum > 0 and sale.saleAmount <= sale.skAmount then sale.saleAmount else 0 End)) as payOffAmount "+
                "	From TROOM fw "+
                "	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
                "	Inner Join ( "+
                "		Select xsd.froom,xsd.FSALEOPPORUNITY, "+
                "			((Case When sk.skDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then -1 else 0 End)) as saleNum, "+
                "			((Case When sk.skDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then -xsd.FBUILDAREA else 0 End)) as saleArea, "+
                "			((Case When sk.skDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as saleAmount, "+
                "			skThis.skAmount "+
                "		From TSUBSCRIBEV xsd "+
                "		Inner Join TROOM fw On xsd.FROOM = fw.fOid "+
                "		Inner Join ( "+
                "			Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate "+
                "			from TSALEFINANCECOLLECTMAKE skd "+
                "			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
                "			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
                "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) "+
                "			Group by skd.FVOUCHEROID "+
                "		) sk On xsd.fOid = sk.FVOUCHEROID " +
                "		Inner Join ( "+
                "			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) skAmount "+//历史累计
                "			from TSALEFINANCECOLLECTMAKE skd "+
                "			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
                "			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
                "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,81) "+
                "				and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'" + year + "-" + month + "-1') - 1) "+
                "			Group by skd.FROOM,skd.FSALEOPPORUNITY "+
                "		) skThis On xsd.FROOM = skThis.FROOM and xsd.FSALEOPPORUNITY = skThis.FSALEOPPORUNITY "+
                "		Where xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 "+
                "			and xsd.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond +

                "	) sale On fw.fOid = sale.FROOM "+
                "	Where fw.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond +
                "	Group by fw.FPROJECT "+
                ") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.houseType = qy.houseType ";

        // The paging query goes through a BfpDao bean fetched for the login number, while the
        // count query uses the inherited findBySQL.
        BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());

        // The row skeleton is every distinct project, stage and house type among the filtered
        // rooms, plus one row per project with stage ZZZ and type 99, which shows as 项目合计. Rooms
        // without a stage also get ZZZ. Sales are left joined, so a skeleton row without sales
        // still appears, with zero amounts and null counts and areas. This first run fetches every
        // row only to count them.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber",ds.size());
        // Pages are ordered by rowNum, which is numbered per project by stage code then house
        // type. The total row uses stage code ZZZ and type 99, so it follows every row of its
        // project whose stage code sorts below ZZZ.
        List data=dao.findBySQLPage(sql, " rowNum ", page.getPageSize(), page.getCurrentPage());
        rs.put("rows", data);
        // The pager total comes from the full count before autoCalculate, so the pager reflects
        // all rows, not just this page.
        int totalNumber=rs!=null && rs.get("totalNumber")!=null ? (Integer)rs.get("totalNumber") : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        List list=rs==null ? null : (List)rs.get("rows");

        return list;
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException{
        JSONObject setting= super.getJqGridModel(params);
        setting.put("footer", false);
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);

        return setting;
    }

    public int getPageSize(){
        // Fixed size of 500 rows per page for this report.
        return 500;
    }

    //region 合计
    public void  getFooterData(){
        // Reads the totals map stored under sum in the activity context, labels its rn entry 共计,
        // and returns it as JSON in returnValue; the sum entry has to be present when this runs.
        setUiEvent(true);
        Map sum= (Map) getBfpActivityContext().get("sum");
        sum.put("rn","共计");
        String json=Jacksons.toJson(sum);
        addInitData("returnValue", json);
    }
    //endregion

    //region 导出方法
    @Override
    public void exportGrid() throws BfpException{

        // The exportCurrentPage system parameter is read as a comma-separated list of activity
        // codes; when this activity's code is listed, exports default to the current page.
        String settings=SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage=false;
        if(!StringUtils.isEmpty(settings)){
            isCurrentPage=Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }

        // exportPage chooses the scope. all and currentPage are read here, and currentPageForce
        // sets current-page export even when the system parameter does not list this activity.
        boolean all="all".equals(getParameter("exportPage"));//是否全局
        boolean currentPage="currentPage".equals(getParameter("exportPage"));//是否全局导出当前页
        if("currentPageForce".equals(getParameter("exportPage"))){
            isCurrentPage=true;
            currentPage=true;
        }

        String property=getParameter("property");
        property=property==null ? "" : property;

        // Grid settings come from the cached jqgridParams_ entry for this property, or are rebuilt
        // through getJqGridModel when nothing is cached.
        JSONObject setting=(JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
        if(setting==null){
            setting=this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
        }

        Map tb=null;
        Page page=this.getPager();
        // Page number, page size and the cached data list are saved first, so the finally block
        // can put them back even when the query or the conversion throws.
        int cp=page.getCurrentPage();
        int ps=page.getPageSize();
        String dataKey=(String)setting.get("dataKey");
        List oldList=(List)getBfpActivityContext().get(dataKey);
        try{
            // Only the current page is kept when current-page mode is on and the request is not a
            // plain all. For example, with this activity listed and exportPage=all, the else
            // branch runs. That branch asks for page 0 with Integer.MAX_VALUE rows and reruns
            // queryData; dataKey is read again afterwards.
            if(isCurrentPage && !(all && !currentPage)){
                //不是全局页，查询当前页
            }else{
                //全局页，查询全局
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            }

            List dataList=(List)getBfpActivityContext().get(dataKey);
            //region  += field total
            Map sum= (Map) getBfpActivityContext().get("sum");
            if(sum!=null){
                // The totals row is labelled 共计 under statusStr before it becomes the last
                // exported row.
                sum.put("statusStr","共计");
                // Appends the total row to a copy of the list that is exported, so the previous
                // list, put back by the finally block, stays as it was.
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            //endregion
            //转换dataList为json
            tb=getJqGridJsonData(setting,dataList,page);
        }finally{
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            // Putting oldList back undoes any full-result list stored during the export, so the
            // grid on screen keeps its own page of data.
            getBfpActivityContext().put(dataKey, oldList);
        }
        // A non-empty property is added to the class code after a dot: class code C with property
        // p gives C.p.
        String mClassCode=StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode()+"."+property;
        Map sheetData=this.getSheetData(this.getMActivity().getName(),mClassCode,setting,tb==null ? null : (List)tb.get("rows"));
        // The workbook is named after the activity code plus _data and holds the single sheet
        // built above.
        String  filePath=this.exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(sheetData));
        this.addInitData("exportFilePath",filePath);
    }

    /** sheet conf */
    private static final String SHEET_NAME="sheetName";
    /**
     * Keys every sheet map must use for its name, its grid settings and its rows.
     */
    private static final String SHEET_SETTING="setting";
    private static final String SHEET_ROWS="rows";

    /**
     * 将各sheet数据导出为Excel文件，返回文件的访问地址
     */
    public String exportGrid(String fileName,List sheetDatas) throws BfpException{
        // A null or empty sheet list is rejected before any file is created.
        if(sheetDatas ==null || sheetDatas.isEmpty()){
            throw new  IllegalArgumentException("the parameter is invalid!");
        }
        POIExcel tool=null;
        try {

            // One leading slash or backslash is stripped from the temp directory setting so it can
            // follow the host real path. Each call writes into a fresh uuid folder, so two exports
            // with the same file name do not collide.
            String tempfile=PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            tempfile= (tempfile.startsWith("\\") || tempfile.startsWith("/")) ?  tempfile.substring(1) : tempfile;
            String filePath=ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
            tool=POIExcel._instance();
            tool.createExcel(filePath);

            Iterator it=sheetDatas.iterator();
            while(it.hasNext()){
                Map sheetData=(Map)it.next();
                String sheetName=(String)sheetData.get(YouhuaSaleCarryOverReportMain.SHEET_NAME);
                tool.createSheet(sheetName);
                Map setting=(Map)sheetData.get(YouhuaSaleCarryOverReportMain.SHEET_SETTING);
                // colModelTemp must be present in the settings, and its order has to match the
                // cell order, because both are addressed by the same column index.
                List colModel=(List)setting.get("colModelTemp");
                //region set col width
                for(int i=0; i<colModel.size(); i++){
                    Map model=(Map)colModel.get(i);
                    if(model.get("width")!=null){
                        tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));
                    }
                    if(Boolean.TRUE.equals(model.get("hidden"))){
                        tool.hideCol(i);
                    }
                }
                //endregion
                //write data
                List rows=(List)sheetData.get(YouhuaSaleCarryOverReportMain.SHEET_ROWS);
                // List entry i is written to sheet row i, and a null entry leaves that row blank.
                // A cell's style is the row cellstyle, then a semicolon, then the cell's own
                // style: row a with cell b gives a;b, and a row without cellstyle gives ;b.
                for(int i=0; i<rows.size(); i++){
                    Map row=(Map)rows.get(i);
                    if(row!=null){
                        List cells=(List)row.get("cells");
                        String cellstyle=(String)row.get("cellstyle");
                        for(int j=0; j<cells.size(); j++){
                            Map cell=(Map)cells.get(j);
                            if(cell!=null){
                                String style=cellstyle==null ? "" : cellstyle;
                                style=cell.get("style")==null ? style : style+";"+cell.get("style");
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // The row style is applied after the row's cells are written.
                        tool.setRowStyle(i,(String)row.get("style"));
                    }
                }

                // Only sheets whose protection entry is Boolean true are locked, with the tkey
                // system parameter as the password.
                boolean protection=Boolean.TRUE.equals(sheetData.get("protection"));
                if(protection){
                    String password=SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            tool.setCreateFreezePane(4, 0, 4, 0);
            File file= tool.save();
            // The returned link is the host URL plus the file path relative to the host real path,
            // with backslashes turned into slashes. A file under R\tmp\x\f.xlsx becomes
            // hostUrl/tmp/x/f.xlsx.
            String url=file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\","/");
        } catch (Exception e) {
            // Any failure is printed first, and the catch then wraps it in a BfpException.
            e.printStackTrace();
            // Any failure is printed and rethrown as BfpException with the original message and
            // the original exception as its cause.
            throw new BfpException(e.getMessage(), e);
        }finally{
            try {
                // The tool is closed whether the export succeeds or fails; an IOException from
                // close is only printed, so it never replaces the returned link or the thrown
                // BfpException.
                if(tool != null)tool.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    //endregion
}
