/*
 * Builds a paged sales report of house delivery checks, one row per sale voucher, comparing
 * contract areas and prices with measured room areas and showing amounts paid, owed and planned
 * for collected-on-behalf fees. The report framework calls getConditionList and getTableTitle to
 * build the grid, then queryDataList to fetch rows. getTableTitle stores a "sumSql" aggregate list
 * in the activity context, and queryDataList reads it back to compute totals, so the titles must
 * be built first. The totals are kept in the context under "sum" for getFooterData and exportGrid.
 * One distinct money-name query is run in both places to produce matching dynamic fee columns.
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
import org.evlaren.core.persistence.IBfpDao;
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
 * Report page class. The base ReportJqMain drives it through the overridden hooks below, and its
 * methods share state only through the activity context and the pager.
 */
@SuppressWarnings("all")
public class RunchengDeliverHouseCheckReportMain extends ReportJqMain {

    /**
     * When the prompt being loaded is the project picker, its query is limited to the company
     * currently chosen. Single quotes in the company oid are doubled so the value stays inside the
     * string literal. With no company, a fixed null comparison is used instead of leaving the
     * picker unfiltered.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        String component = getParameter("component");
        if ("project".equals(component)) {
            String company = getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
            } else {
                this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        }
        // Runs after the context entry is set so the base implementation can pick up
        // "promptParamCustomWhere".
        super.setQeruySchemeParam();
    }

    /**
     * Switches the report company to the CompanyVO in initialData's "company" list whose oid
     * equals the request parameter. "returnValue" true is added only on a match. An empty
     * parameter, missing initial data or no matching oid leaves the company unchanged and adds no
     * return value.
     */
    @Override
    public void changeCompany() throws BfpException {
        setUiEvent(true);
        String companyoid = getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    for (Object item : list) {
                        // The instanceof check skips any non-CompanyVO entries in the list instead
                        // of failing on the cast.
                        if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
                            company = (CompanyVO) item;
                            break;
                        }
                    }
                }
                if (company != null) {
                    this.setCompany(company);
                    this.addInitData("returnValue", Boolean.valueOf(true));
                }
            }
        }
    }

    /**
     * Declares the five query conditions: company, project, sign-date start, sign-date end and
     * room name. Their property names are the keys queryDataList looks for. Company and project
     * are pickers driven by named prompt query schemes. The two dates use the yyyy-MM-dd format
     * that the SQL date comparisons expect.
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
        // The default is the current company, replaced below by a non-empty "companyCond" from the
        // context.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        String companyCond = (String) this.getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond))
            condition.setDefalutValue(companyCond);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        // A fresh RelativeVariable is needed because the first one is already attached to the
        // company condition, and reusing it would change that condition's picker too.
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        // The project picker submits the project code, not the oid, as the condition value.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("qybegin");
        condition.setLabel("签约日期起始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("qyend");
        condition.setLabel("签约日期截止");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("roomName");
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        // Room name is the only advanced condition. It is matched as a substring in queryDataList.
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        return conditionList;
    }

    /**
     * Builds the grid columns in display order and, alongside them, the SELECT list used to total
     * the report. Each summable column appends "sum(name) name,". For example, after the first two
     * area columns sumSql is "sum(saleBuildArea) saleBuildArea,sum(saleInnerArea) saleInnerArea,".
     * Rates, unit prices and text columns are left out of the totals.
     */
    public List<ReportQueryTitle> getTableTitle() {
        String sumSql = "";
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        // This first instance is replaced straight away and never added to the list.
        ReportQueryTitle tt = new ReportQueryTitle();

        tt = new ReportQueryTitle();
        tt.setDisplay("项目名称");
        tt.setName("projectName");
        tt.setWidth(150);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("房间号码");
        tt.setName("roomName");
        tt.setWidth(300);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("合同编号");
        tt.setName("fVoucherId");
        tt.setWidth(150);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("客户名称");
        tt.setName("fsaleOpporunityDesc");
        tt.setWidth(150);
        list.add(tt);


        tt = new ReportQueryTitle();
        tt.setDisplay("建筑面积");
        tt.setName("saleBuildArea");
        // Group number 3 puts a "合同面积" header over this column and the next two area columns.
        tt.setGroupNumber2(3);
        tt.setGroupText2("合同面积");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("套内面积");
        tt.setName("saleInnerArea");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("分摊面积");
        tt.setName("saleApportionArea");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";


        tt = new ReportQueryTitle();
        tt.setDisplay("建筑面积");
        tt.setName("buildArea");
        // Same three-column grouping, for the measured areas that come from the room record
        // instead of the voucher.
        tt.setGroupNumber2(3);
        tt.setGroupText2("实测面积");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("套内面积");
        tt.setName("innerArea");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("分摊面积");
        tt.setName("apportionArea");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";


        tt = new ReportQueryTitle();
        tt.setDisplay("建面面积差异");
        tt.setName("fbuildAreaDiff");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        // Not added to sumSql, because adding up per-row percentages would not give an overall
        // rate.
        tt.setDisplay("建面面积差异率");
        tt.setName("areaDiffRate");
        tt.setWidth(100);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("付款方式");
        tt.setName("paymentModeName");
        tt.setWidth(100);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("按揭银行");
        tt.setName("yhName");
        tt.setWidth(200);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("按揭金额");
        tt.setName("dkAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("建筑成交单价");
        tt.setName("saleBuildPrice");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("套内成交单价");
        tt.setName("saleInnerPrice");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("合同总价");
        tt.setName("saleRoomAmount");
        // Group number 6 spans this column and the five after it, from the contract total through
        // the accumulated arrears.
        tt.setGroupNumber2(6);
        tt.setGroupText2("房款");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("实际成交总价");
        tt.setName("finalAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("面积补差金额");
        tt.setName("fareaDiffAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("已交房款");
        tt.setName("fkSkAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("欠交房款");
        tt.setName("fkWskAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("累计欠款");
        tt.setName("wskAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 每个代收费款项生成一列
        String sql = " Select distinct jh.fmoneyName,kx.fCreateTime,kx.fName as moneyName From TSalePayPlan jh Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid Where kx.finExpenseProperty = 6 Order by kx.fCreateTime ";
        try {
            List dsfs = findBySQLMap(sql);
            if (dsfs != null && !dsfs.isEmpty()) {
                for (int i = 0; i < dsfs.size(); i++) {
                    Map maps = (Map) dsfs.get(i);
                    String ois = (String) maps.get("fmoneyName");
                    String name = (String) maps.get("moneyName");


                    int iNum = dsfs.size();
                    tt = new ReportQueryTitle();
                    tt.setDisplay(name);
                    tt.setName(ois + "_jhAmount");
                    // Only the first dynamic column carries the group header, spanning all iNum
                    // fee columns under "应收代收费".
                    if (i == 0) {
                        tt.setGroupNumber2(iNum);
                        tt.setGroupText2("应收代收费");
                    }
                    tt.setFormat("##,###.00");
                    tt.setWidth(80);
                    list.add(tt);
                    sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
                }
            }
        } catch (BfpException e) {
            // On a query failure the trace is printed and the titles carry on without the dynamic
            // fee columns.
            e.printStackTrace();
        }


        tt = new ReportQueryTitle();
        tt.setDisplay("代收费合计");
        tt.setName("dsfjhAmount");
        tt.setFormat("##,###.00");
        tt.setWidth(80);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("总应收费合计");
        tt.setName("totalAmount");
        tt.setFormat("##,###.00");
        tt.setWidth(80);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        tt.setDisplay("备注");
        tt.setName("fRemark");
        tt.setWidth(300);
        list.add(tt);

        // Drops the final trailing comma, for example "...sum(totalAmount) totalAmount," becomes
        // "...sum(totalAmount) totalAmount", so it can follow "select" directly.
        if (sumSql.endsWith(",")) sumSql = sumSql.substring(0, sumSql.length() - 1);
        // Kept in the context for queryDataList, which builds the totals query from it.
        this.getBfpActivityContext().put("sumSql", sumSql);
        return list;
    }

    /**
     * Runs the report query three ways: once for the row count, once wrapped with sumSql for the
     * totals, and once paged for the visible rows. It returns only the page rows. Condition values
     * that are null or empty strings are ignored, and a property seen twice keeps its last value.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String qybegin = null;
        String qyend = null;
        String roomName = null;
        Page page = this.getPager();
        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("company".equals(qd.getProperty())) {
                        company = (String) qd.getQueryValue();
                    } else if ("project".equals(qd.getProperty())) {
                        project = (String) qd.getQueryValue();
                    } else if ("qybegin".equals(qd.getProperty())) {
                        qybegin = (String) qd.getQueryValue();
                    } else if ("qyend".equals(qd.getProperty())) {
                        qyend = (String) qd.getQueryValue();
                    } else if ("roomName".equals(qd.getProperty())) {
                        roomName = (String) qd.getQueryValue();
                    }
                }
            }
        }
        Map rs = new HashMap();

        String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
        // With no project chosen, rows are limited to the projects returned by
        // getProjectAuthorizeTable for the current user code. Otherwise the comma-separated
        // selection is turned into a value usable after SQL "in".
        String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString() : StringUtils.commaStrToSqlInValue(project);
        // Convert style 23 renders the voucher date as yyyy-mm-dd, so comparing strings with the
        // yyyy-MM-dd condition values orders correctly. Both bounds are inclusive.
        String qybeginCond = StringUtils.isEmpty(qybegin) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) >= '").append(qybegin.replace("'", "''")).append("' ").toString();
        String qyendCond = StringUtils.isEmpty(qyend) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) <= '").append(qyend.replace("'", "''")).append("' ").toString();
        // The room name matches anywhere in the room's name through a %…% LIKE pattern.
        String roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fName like '%").append(roomName.replace("'", "''")).append("%' ").toString();

        // 代收费款项动态列
        String mainSelectSQL = "";
        String jhSelectSQL = "";
        String dsfsql = " Select distinct jh.fmoneyName,kx.fCreateTime,kx.fName as moneyName From TSalePayPlan jh Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid Where kx.finExpenseProperty = 6 Order by kx.fCreateTime ";
        try {
            List dsfs = findBySQLMap(dsfsql);
            if (dsfs != null && !dsfs.isEmpty()) {
                for (int i = 0; i < dsfs.size(); i++) {
                    Map maps = (Map) dsfs.get(i);
                    String ois = (String) maps.get("fmoneyName");
                    mainSelectSQL += ",dsfjh." + ois + "_jhAmount";
                    jhSelectSQL += ",Sum(Case When jh.fmoneyName = '" + ois + "' then jh.FAMOUNT else 0 End) as [" + ois + "_jhAmount]";
                }
            }
        } catch (BfpException e) {
            e.printStackTrace();
        }

        // Starts from sale vouchers of type 3 in status 2 or 3 and joins room, project and payment
        // mode. Left-joined subqueries, each keyed by room and sale opportunity, add planned
        // amounts for expense properties 2 and 3 (dk), collections (sk) and fee plans with
        // property 6 (dsfjh). The two loan-form subqueries keep only the latest form per voucher
        // (rowNum 1 by voucher date descending) for loan types 2 and 1. Their bank names are
        // joined by a space.
        String sql = "select xm.fName as projectName,fw.fName as roomName,xsd.fVoucherId,xsd.fsaleOpporunityDesc,Convert(varchar,xsd.fVoucherdate,23) as voucherdate, " +
                "\txsd.FBUILDAREA as saleBuildArea,xsd.FINNERAREA as saleInnerArea,xsd.FBUILDAREA - xsd.FINNERAREA as saleApportionArea, " +
                "\tfw.FBUILDAREA as buildArea,fw.FINNERAREA as innerArea,fw.FAPPORTIONAREA as apportionArea, " +
                "\txsd.fbuildAreaDiff,(Case When xsd.FBUILDAREA <> 0 then Convert(numeric(14,2),xsd.fbuildAreaDiff * 100.0 / xsd.FBUILDAREA) else 0 End) as areaDiffRate, " +
                "\tfkfs.fName as paymentModeName,isnull(sydkaj.sydkBank,'') + ' ' + isnull(gjjaj.gjjBank,'') as yhName,dk.dkAmount," +
                "xsd.FsaleBuildPrice as saleBuildPrice,xsd.FsaleInnerPrice as saleInnerPrice, " +
                "\txsd.FsaleRoomAmount as saleRoomAmount,xsd.fareaDiffAmount,xsd.FsaleRoomAmount + xsd.fareaDiffAmount as finalAmount,sk.fkSkAmount,sk.bcSkAmount,xsd.FsaleRoomAmount - isnull(sk.fkSkAmount,0) as fkWskAmount, " +
                "\txsd.fareaDiffAmount - isnull(sk.bcSkAmount,0) as bcWskAmount,xsd.FsaleRoomAmount - isnull(sk.fkSkAmount,0) + xsd.fareaDiffAmount - isnull(sk.bcSkAmount,0) as wskAmount, " +
                "\tdsfjh.dsfjhAmount,xsd.FsaleRoomAmount + xsd.fareaDiffAmount + isnull(dsfjh.dsfjhAmount,0) as totalAmount,xsd.fRemark " + mainSelectSQL + " " +
                "from TSUBSCRIBEV xsd " +
                "Inner Join TROOM fw On xsd.FROOM = fw.fOid " +
                "Inner Join TPROJECT xm On xsd.FPROJECT = xm.fOid " +
                "Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid " +
                "Left Join ( " +
                "\tSelect jh.froom,jh.fsaleOpporunity,Sum(jh.FAMOUNT) as dkAmount " +
                "\tFrom TSalePayPlan jh " +
                "\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
                "\tWhere kx.finExpenseProperty in (2,3) " +
                "\tGroup by jh.froom,jh.fsaleOpporunity " +
                ") dk On xsd.FROOM = dk.froom and xsd.FSALEOPPORUNITY = dk.fsaleOpporunity " +
                "Left Join ( " +
                "\tselect ROW_NUMBER () Over (Partition by aj.FSALEVOUCHER Order by aj.fVoucherDate desc) as rowNum,aj.FSALEVOUCHER,yh.fname as gjjBank " +
                "\tfrom TCustomerServiceForm aj " +
                "\tLeft Join TBANK yh On aj.fbank = yh.fOid " +
                "\tWhere aj.FSERVICESTATUS = 3 and aj.floantype = 2 and aj.FPROJECT in " + projectCond + " " +
                ") gjjaj On xsd.fOid = gjjaj.FSALEVOUCHER and gjjaj.rowNum = 1 " +
                "Left Join ( " +
                "\tselect ROW_NUMBER () Over (Partition by aj.FSALEVOUCHER Order by aj.fVoucherDate desc) as rowNum,aj.FSALEVOUCHER,yh.fname as sydkBank " +
                "\tfrom TCustomerServiceForm aj " +
                "\tLeft Join TBANK yh On aj.fbank = yh.fOid " +
                "\tWhere aj.FSERVICESTATUS = 3 and aj.floantype = 1 and aj.FPROJECT in " + projectCond + " " +
                ") sydkaj On xsd.fOid = sydkaj.FSALEVOUCHER and sydkaj.rowNum = 1 " +
                "Left Join ( " +
                "\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,2,3,4,81) then skmx.FAMOUNT else 0 End) as fkSkAmount,Sum(Case When kx.finExpenseProperty = 5 then skmx.FAMOUNT else 0 End) as bcSkAmount " +
                "\tFrom TSALEFINANCECOLLECTMAKE skd " +
                "\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
                "\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
                "\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) " +
                "\tGroup by skd.FROOM,skd.FSALEOPPORUNITY " +
                ") sk On xsd.froom = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY " +
                "Left Join ( " +
                "\tSelect jh.froom,jh.fsaleOpporunity,Sum(jh.FAMOUNT) as dsfjhAmount " + jhSelectSQL +
                "\tFrom TSalePayPlan jh " +
                "\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
                "\tWhere kx.finExpenseProperty = 6 " +
                "\tGroup by jh.froom,jh.fsaleOpporunity " +
                ") dsfjh On xsd.FROOM = dsfjh.froom and xsd.FSALEOPPORUNITY = dsfjh.fsaleOpporunity " +
                "Where xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) and xsd.FPROJECT in " + projectCond + qybeginCond + qyendCond + roomNameCond;

        // The paged DAO is bound to the login number. The totals query below uses a separately
        // fetched bean.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        // Loads the full unpaged result only to count it for the pager's total.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber", Integer.valueOf(ds.size()));

        String sumSql = (String) getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
        // Wraps the report query as derived table tb and totals it. The sum map's keys equal the
        // column names, so it can be shown as a footer row or appended as a last data row.
        List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ", true);
        if (sumMap.size() > 0) {
            rs.put("sum", sumMap.get(0));
        }
        // Written even when no sum row came back, which replaces any total left from an earlier
        // query with null.
        getBfpActivityContext().put("sum", rs.get("sum"));
        // Fetches only the current page, newest voucher date first, using the pager's size and
        // current page.
        List data = dao.findBySQLPage(sql, " voucherdate desc ", page.getPageSize(), page.getCurrentPage());
        rs.put("rows", data);


        // 设置 page 总记录数
        int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
        page.setTotalNumber(totalNumber);
        page.autoCalculate();

        // 获取 列表 数据
        List list = rs == null ? null : (List) rs.get("rows");

        return list;
    }

    /**
     * Takes the base grid model and enables a footer row (filled by getFooterData), single
     * selection and a 50-pixel row-number column.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", Boolean.valueOf(true));
        setting.put("multiselect", Boolean.valueOf(false));


        setting.put("rownumWidth", 50);
        setting.put("rownumbers", Boolean.valueOf(true));

        return setting;
    }

    /**
     * Fixed page size of 100 rows.
     */
    public int getPageSize() {
        return 100;
    }

    /**
     * Returns the stored totals as JSON for the grid footer, labelled "共计" under the "rn" key. It
     * needs queryDataList to have put a sum map in the context, and it changes that shared map in
     * place.
     */
    public void getFooterData() {
        setUiEvent(true);
        Map sum = (Map) this.getBfpActivityContext().get("sum");
        sum.put("rn", "共计");
        String json = Jacksons.toJson(sum);
        this.addInitData("returnValue", json);
    }

    /**
     * Exports the grid to an xlsx file and returns its URL as "exportFilePath". If the activity
     * code is listed in the comma-separated "exportCurrentPage" system parameter, only the current
     * page is used. Otherwise all rows are queried. exportPage "all" without "currentPage" forces
     * all rows, and "currentPageForce" always keeps the current page. For example, an unlisted
     * activity with no exportPage parameter re-queries everything.
     */
    @Override
    public void exportGrid() throws BfpException {
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }
        String property = this.getParameter("property");
        property = property == null ? "" : property;
        // Grid settings are cached per property under "jqgridParams_<property>" and are rebuilt
        // through getJqGridModel only when absent.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // The cached page list is saved so the on-screen data can be put back after an all-rows
        // export replaces it.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            if (!isCurrentPage || (all && !currentPage)) {
                // Page 0 with an Integer.MAX_VALUE page size makes queryData fetch every row into
                // the context under dataKey.
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            }
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            Map sum = (Map) this.getBfpActivityContext().get("sum");
            if (sum != null) {
                // The sum map and row list are copied before the "共计" total row is appended under
                // projectName, so the cached totals and rows are left untouched. With no sum, no
                // total row is added.
                sum = new HashMap(sum);
                sum.put("projectName", "共计");
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            tb = getJqGridJsonData(setting, dataList, page);
        } finally {
            // Pager settings and the cached list are restored even if the query or the grid
            // conversion throws.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // With a property, the class code becomes "<class>.<property>", matching how per-property
        // grids are keyed.
        String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
        Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        // The file is named from the activity code plus "_data", and the single sheet is wrapped
        // in a list.
        String filePath = exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into a new xlsx
     * workbook and returns its public URL. The file goes under the configured temp directory
     * inside the host's real path, in a new uuid-named folder, so exports with the same file name
     * do not collide. A null or empty sheet list throws IllegalArgumentException.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        if (sheetDatas != null && !sheetDatas.isEmpty()) {
            POIExcel tool = null;
            try {
                String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
                // A single leading slash or backslash is removed so the directory is appended
                // under the host real path rather than read as a root path.
                tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);
                String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
                tool = POIExcel._instance();
                tool.createExcel(filePath);
                Iterator it = sheetDatas.iterator();
                while (it.hasNext()) {
                    Map sheetData = (Map) it.next();
                    String sheetName = (String) sheetData.get("sheetName");
                    tool.createSheet(sheetName);
                    Map setting = (Map) sheetData.get("setting");
                    List colModel = (List) setting.get("colModelTemp");
                    // Column index i in colModelTemp matches cell index j in each row, so widths
                    // and hidden flags apply to the same columns as the values.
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
                    for (int i = 0; i < rows.size(); i++) {
                        Map row = (Map) rows.get(i);
                        if (row != null) {
                            List cells = (List) row.get("cells");
                            String cellstyle = (String) row.get("cellstyle");
                            for (int j = 0; j < cells.size(); j++) {
                                Map cell = (Map) cells.get(j);
                                if (cell != null) {
                                    // The row style comes first and the cell style is appended
                                    // after ";". For example, "a" and "b" give "a;b", and a row
                                    // with only a cell style "b" gives ";b".
                                    String style = cellstyle == null ? "" : cellstyle;
                                    style = cell.get("style") == null ? style : style + ";" + cell.get("style");
                                    tool.setValue(i, j, cell.get("value"), style);
                                }
                            }
                            // Applied after the row's cells are written. Null rows and null cells
                            // are skipped without shifting later indexes.
                            tool.setRowStyle(i, (String) row.get("style"));
                        }
                    }
                    boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                    if (protection) {
                        // The sheet protection password is read from a system parameter at export
                        // time.
                        String password = SystemParametersUtil.getInstance().getValue("tkey");
                        tool.setSheetProtection(password);
                    }
                }
                // Called once after all sheets are written, not inside the per-sheet loop.
                tool.setCreateFreezePane(4, 0, 4, 0);

                File file = tool.save();
                // Removing the real-path prefix leaves the path relative to the web root. Its
                // backslashes become slashes for the URL.
                String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
                return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure is printed and rethrown as a BfpException that keeps the original
                // message and cause.
                throw new BfpException(e.getMessage(), e);
            } finally {
                // The workbook is closed on every path. A close failure is only printed, so it
                // cannot replace the returned URL or the exception already being thrown.
                try {
                    if (tool != null) {
                        tool.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only for a null or empty sheet list, because the non-empty path always returns
        // or throws.
        throw new IllegalArgumentException("the parameter is invalid!");
    }
}
