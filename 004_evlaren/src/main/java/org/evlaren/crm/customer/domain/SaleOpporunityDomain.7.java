package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain {

    public String getSaleOpporunityOids(String type, String soid) throws BfpException {
        QueryHelper helper = QueryHelper.instance(getLoginNo());
        String sales = helper.getSaleOids(soid);
        String saleGroups = helper.getSaleGroupOids(soid);
        String where = " and fsaleGroup in ('" + saleGroups.replaceAll(",", "','") + "')";
        if (!StringUtils.isEmpty(sales)) {
            where += "and fsales in ('" + sales.replaceAll(",", "','") + "') ";
        }

        if ("newCustomer".equals(type)) {
            where += "and fsales ='" + escapeLiteral(soid) + "' ";
        }
        int count = 0;
        String sql = null;
        if ("newCustomer".equals(type)) {
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <4 " + where
                    + "and (select count(foid) from TSALEOPPORUNITYTRACE where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and ftracePeople='"
                    + escapeLiteral(soid) + "')=0 "
                    + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 "
                    + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";

        } else if ("todayVisit".equals(type)) {
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 " + where
                    + " and DATEDIFF(DAY,FPLANTRACEDATE,GETDATE())=0 and FlastcontactDate<FPLANTRACEDATE ";

        } else if ("overDueFollowUp".equals(type)) {
            String date = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date());
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <5 " + where
                    + " and FPLANTRACEDATE<'" + date
                    + "' and FlastcontactDate<FPLANTRACEDATE "
                    + "and (select count(foid) from TSaleOpporunityTrace where fsaleOpporunity=TsaleOpporunity.foid and fcreateTime>TsaleOpporunity.FPLANTRACEDATE)=0 "
                    + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 "
                    + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";

        } else if ("customerBirthday".equals(type)) {
            List lists = getBfpDao()
                    .findBySQL(
                            "select MIN(FCUSTOMERBIRTHDAYTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERBIRTHDAYTIPDAYS>0");
            int day = 3;
            if (lists != null && !lists.isEmpty()) {
                lists = (List) lists.get(0);
                Number n = (Number) lists.get(0);

                if (n != null) {
                    day = n.intValue();
                }
            }
            sql = "select s.foid oid from TsaleOpporunity s left join Tcustomer c on c.foid=s.fcustomer where s.fstatus=3 "
                    + where
                    + "and c.fbirthday is not null and datepart(mm,c.fbirthday)=datepart(mm,getdate()) "
                    + "and (datepart(day,c.fbirthday)-datepart(day,getdate()) between 0 and  "
                    + day + ")";
        } else if ("signReminder".equals(type)) {
            List lists = getBfpDao()
                    .findBySQL(
                            "select MIN(FCUSTOMERSIGNTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERSIGNTIPDAYS>0");
            int day = 3;
            if (lists != null && !lists.isEmpty()) {
                lists = (List) lists.get(0);
                Number n = (Number) lists.get(0);

                if (n != null) {
                    day = n.intValue();
                }
            }
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "
                    + where
                    + " and fsaleGroup in ('"
                    + saleGroups.replaceAll(",", "','")
                    + "') "
                    + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and fsaleVoucherType=2 and fshouldHandleDate is not null and DATEDIFF(DAY,GETDATE(),fshouldHandleDate)<="
                    + day + ")>0";
        } else if ("traceWarn".equals(type)) {
            String oids = getWarnSaleOpporunityOids(soid);
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "
                    + where + " and foid in ('"
                    + oids.replaceAll(",", "','") + "')";
        } else if ("newQuDaoCustomer".equals(type)) {
            // 探查报备参数是否已启用
            String newQuDaoCustomerPush = SystemParametersUtil.getInstance().getValue("newQuDaoCustomerPush");
            if (StringUtils.isNotEmpty(newQuDaoCustomerPush) && newQuDaoCustomerPush.equals("1")) {
                where = " and fsaleGroup in ('" + saleGroups.replaceAll(",", "','") + "')";
                if (!StringUtils.isEmpty(sales)) {
                    where += "and fsales in ('" + sales.replaceAll(",", "','") + "') ";
                }
                where += "and s.fopporunityType=1 ";

                // 报备号不为空
                sql = "select s.foid oid from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer "
                        + "Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid "
                        + "where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 " + where + "  and s.ffilingId is not null";
            } else {
                sql = "select s.foid oid from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunitySalePhase <7 "
                        + where + "  and s.ffilingId is not null ";
            }
        } else if ("needJudgeSaleOpporunityMsg".equals(type)) {
            where = " and fsaleGroup in ('" + saleGroups.replaceAll(",", "','") + "')";
            if (!StringUtils.isEmpty(sales)) {
                where += "and fsales in ('" + sales.replaceAll(",", "','") + "') ";
            }
            where += "and s.fopporunityType=1 ";

            sql = "select s.foid oid from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer "
                    + "Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid "
                    + "where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 " + where + "  and isnull(s.frequirement,'') = '咨客'";
        }
        List<Map> ls = getBfpDao().findBySQL(sql, true);
        StringBuilder sb = new StringBuilder();
        if (ls != null && !ls.isEmpty()) {
            Map<String, Object> item;
            String oid;
            for (Iterator<Map> i = ls.iterator(); i.hasNext(); ) {
                item = i.next();
                oid = (String) item.get("oid");
                sb.append(oid).append(",");
            }
        }

        return (sb.length() > 0) ? sb.substring(0, sb.length() - 1) : "";
    }

    public Map filing_sucess(List lists) throws BfpException, ParseException {
        Map result = new HashMap();
        if (lists != null) {
            Map item;
            for (Iterator it = lists.iterator(); it.hasNext(); ) {
                item = (Map) it.next();
                filing_sucess(item);
            }
        } else {
            throw new BfpException("报备信息不能为空,请核实!");
        }
        return result;

    }

    public Map filingUpdateFilingStatus(List lists) throws BfpException, ParseException {
        Map result = new HashMap();
        if (lists != null) {
            Map item;
            for (Iterator it = lists.iterator(); it.hasNext(); ) {
                item = (Map) it.next();
                filingUpdateFilingStatus(item);
            }
        } else {
            throw new BfpException("报备信息不能为空,请核实!");
        }
        return result;

    }

    public Map filingUpdateCustomerStatus(Map conds) throws BfpException {
        Map result = new HashMap();

        //如果项目参数没有启用则不处理
        String projectId = (String) conds.get("projectId");
        ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(null, projectId);

        conds.remove("projectId");

        if (ps.isEnableHandleCustomerStatus()) {

            String filingId = (String) conds.get("filingId");
            String sql = "update TSaleOpporunity set ";
            Set<String> keys = conds.keySet();
            for (String key : keys) {
                sql += columnName(key) + "='" + escapeLiteral(String.valueOf(conds.get(key))) + "',";
            }
            sql = sql.substring(0, sql.length() - 1);
            sql += " where ffilingId='" + escapeLiteral(filingId) + "'";
            getBfpDao().executeBySQL(sql, null);

            // 相关客户的状态跟报备保持一致
            for (String key : keys) {
                if (key.equals("status") || key.equals("Status")) {
                    String sql2 = "Update kh Set f" + key + "='" + escapeLiteral(String.valueOf(conds.get(key))) + "' "
                            + " From TSALEOPPORUNITY sj Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid "
                            + "Where sj.FFILINGID = '" + escapeLiteral(filingId) + "' ";
                    getBfpDao().executeBySQL(sql2, null);

                    break;
                }
            }
        }

        return result;
    }

    public Map updateFilingStatusFromWangXiaoBao(Map conds) throws BfpException {

        Map result = new HashMap();

        // 项目id
        String projectId = (String) conds.get("projectId");

        // 报备id
        String reportId = (String) conds.get("reportId");

        // 报备状态
        String clueStatus = (String) conds.get("clueStatus");

        // 保护期限
        String protectLimitTime = (String) conds.get("protectLimitTime");

        //报备失效操作时间
        String operationTime = (String) conds.get("operationTime");

        //报备失效操作人
        String operationName = (String) conds.get("operationName");

        //报备失效操作内容
        String operationContent = (String) conds.get("operationContent");
        if (StringUtils.isEmpty(operationName)) {
            operationName = "";
        }
        if (StringUtils.isEmpty(operationContent)) {
            operationContent = "";
        }

        if (StringUtils.isNotEmpty(reportId) && StringUtils.isNotEmpty(clueStatus)) {
            if (clueStatus.equals("2") || clueStatus.equals("3")) {
                Timestamp operaDate = null;
                try {

                    if (operationTime != null && operationTime.contains(":") == false) {
                        operationTime += " 00:00:00";
                    }

                    // 只有时和分时补上秒
                    int count = 0;
                    int index = 0;
                    while ((index = operationTime.indexOf(":", index)) != -1) {
                        index = index + ":".length();
                        count++;
                    }

                    if (count == 1) {
                        operationTime += ":00";
                    }
                    operaDate = Timestamp.valueOf(operationTime);

                    //销售机会：状态变为7
                    String sql = "update TSaleOpporunity set fstatus = 7 where ffilingId='" + escapeLiteral(reportId) + "'";
                    getBfpDao().executeBySQL(sql, null);

                    //相关客户：状态变为7
                    sql = "Update kh Set kh.fstatus = 7 From TSALEOPPORUNITY sj Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid "
                            + "Where sj.FFILINGID ='" + escapeLiteral(reportId) + "'";
                    getBfpDao().executeBySQL(sql, null);

                    //销售渠道报备：保存报备失效操作人、操作时间、操作内容，状态变为7
                    sql = "update TSALECANNELFILING set fstatus = 7,FInvalidOperationName = '" + escapeLiteral(operationName) + "'"
                            + ",FInvalidOperationTime = '" + operaDate + "',FInvalidOperationContent = '" + escapeLiteral(operationContent) + "'"
                            + " where ffilingId='" + escapeLiteral(reportId) + "'";
                    getBfpDao().executeBySQL(sql, null);

                    result.put("code", "success");
                    result.put("msg", "操作成功!");
                } catch (Exception e) {
                    e.printStackTrace();
                    result.put("code", "error");
                    result.put("msg", e.getMessage());
                }
            }
        } else {
            result.put("code", "error");
            result.put("msg", "未获取到[报备ID]或[线索状态]");
        }

        return result;
    }

    public Map filing_sucess(Map conds) throws BfpException, ParseException {

        try {
            System.out.println("filing_sucess single:" + Jacksons.toJson(conds));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }
        Map result = new HashMap();

        try {

            String projectId = (String) conds.get("projectId");
            String[] pros = projectId.split(",");
            if (pros.length > 1) {
                for (String pro : pros) {
                    Map m = new HashMap(conds);
                    m.put("projectId", pro);
                    insertFilingCustomerSaleOpporunity(m);
                }
            } else {
                insertFilingCustomerSaleOpporunity(conds);
            }
            result.put("code", "success");
            result.put("msg", "操作成功!");
        } catch (Exception e) {
            e.printStackTrace();

            String srcCode = (String) conds.get("srcCode");

            if (StringUtils.isEmpty(srcCode)) {
                throw e;
            } else {
                result.put("code", "error");
                if (e instanceof BfpException) {
                    result.put("msg", e.getMessage());
                } else {
                    result.put("msg", "操作失败!");
                }
            }
        }

        try {
            System.out.println("filing_sucess result:" + Jacksons.toJson(result));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }

        return result;
    }

    public Map filingUpdateFilingStatus(Map conds) throws BfpException, ParseException {
        try {
            System.out.println("filingUpdateFilingStatus single:" + Jacksons.toJson(conds));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }

        Map result = new HashMap();

        try {

            String filingId = (String) conds.get("filingid");
            String fstatus = (String) conds.get("status");

            String reportInvalidStr = "";
            String takeLookInvalidStr = "";
            if (StringUtils.isEmpty(fstatus)) {
                fstatus = "7";
            }

            //只处理状态3和7，其他状态按7处理
            if (!fstatus.equals("3") && !fstatus.equals("7")) {
                fstatus = "7";
            }

            //如果失效，加上失效日期
            if (fstatus.equals("7")) {
                reportInvalidStr = " ,FREPORTINVALIDTIME = (Case When FTAKELOOKTIME is NULL then GetDate() else FREPORTINVALIDTIME End) ";
                takeLookInvalidStr = " ,FTAKELOOKINVALIDTIME = (Case When FTAKELOOKTIME is not NULL then GetDate() else FTAKELOOKINVALIDTIME End) ";
            }
            // 销售渠道报备：状态
            String sql = "update TSALECANNELFILING set fStatus = " + fstatus + " " + reportInvalidStr + takeLookInvalidStr + " where FFILINGID='" + escapeLiteral(filingId) + "'";
            getBfpDao().executeBySQL(sql, null);

            if (fstatus.equals("7")) {

                //销售机会：状态、销售阶段（7 失效）
                sql = "update TSALEOPPORUNITY set FOPPORUNITYSALEPHASE = 7,fStatus = 7 "
                        + "where FFILINGID='" + escapeLiteral(filingId) + "'"
                        + " and FOPPORUNITYSALEPHASE in (1,2,7) "
                        + " and fOid not in (Select FSALEOPPORUNITY from TSUBSCRIBEV "
                        + "Where fStatus in (1,2,3) and FSALEOPPORUNITY is not NULL) ";
                getBfpDao().executeBySQL(sql, null);
            }

            result.put("code", "success");
            result.put("msg", "操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof BfpException) {
                result.put("msg", e.getMessage());
            } else {
                result.put("msg", "操作失败!");
            }
        }


        try {
            System.out.println("filingUpdateFilingStatus result:" + Jacksons.toJson(result));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }

        return result;
    }

    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private static String columnName(String key) {
        return "[f" + String.valueOf(key).replace("]", "]]") + "]";
    }

}
