package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.user.vo.UserVO;

public class RIMSaleDomain extends WSBaseDomain {

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void saleOpporunityQuery(MQueryData queryData, MQueryScheme qs, Map conds)
            throws BfpException {
        String pros = "";
        qs = (MQueryScheme)getClone(qs);
        queryData.setMQueryScheme(qs);
        String keyword = (String)conds.get("keyword");
        String sort = (String)conds.get("sort");
        String type = (String)conds.get("type");
        String com = (String)conds.get("company");
        String pro = (String)conds.get("project");

        String firstDate_GTE = (String)conds.get("firstDate_GTE");
        String firstDate_LTE = (String)conds.get("firstDate_LTE");
        String customer = (String)conds.get("customer");

        // 首次接洽日期没有精确定位内容则去除该查询条件
        boolean isRemoveFirstDateCon = false;
        if(StringUtils.isEmpty(firstDate_LTE) || StringUtils.isEmpty(firstDate_GTE) ||
                ("1900-01-01".equals(firstDate_GTE) && ("2100-01-01".equals(firstDate_LTE) || "2100-12-31".equals(firstDate_LTE)))) {
            isRemoveFirstDateCon = true;
            conds.remove("firstDate_LTE");
            conds.remove("firstDate_GTE");
        }
        boolean isRemoveCompany = false;
        String companyWhere = new StringBuilder(" and SaleOpporunityVO.company.oid= '").append(escapeQuotes(com)).append("' ").toString();
        if(StringUtils.isEmpty(com)) {
            companyWhere = "";
        }
        // 有客户查询条件则去除项目和公司的查询条件
        if(!StringUtils.isEmpty(customer)) {
            pro = "";
            companyWhere = " ";
            isRemoveCompany = true;
        }

        // 有项目查询条件则去除公司的查询条件
        if(!StringUtils.isEmpty(pro)) {
            isRemoveCompany = true;
            conds.remove("company");
            pros = pro;
        }

        // 配置在经营权限分配表的公司，在查询时也加上项目权限过滤
        if(!StringUtils.isEmpty(com) && StringUtils.isEmpty(pro) && SaleManagementUtils.findProjectSaleParameter(com)>0) {
            isRemoveCompany = true;
            conds.remove("company");
            if(StringUtils.isEmpty(pros)) {
                pros = "";
            } else {
                pros = pros.substring(0, pros.length() - 1);
            }
        }
        Iterator<MQueryCondition> it = qs.getMQueryConditionList().iterator();
        while(it.hasNext()) {
            MQueryCondition c = it.next();
            String code = c.getMProperty().getCode();
            if(isRemoveCompany && "company".equals(code)) {
                it.remove();
            }
            if(isRemoveFirstDateCon && "firstDate".equals(code)) {
                it.remove();
            }
            if("obtainType".equals(code) || "project".equals(code) ||
                    "sales".equals(code) || "saleGroup".equals(code) || "opporunityLevel".equals(code)
                    || "opporunitySalePhase".equals(code)) {
                it.remove();
            }
        }
        Iterator<MQueryDataParam> it1 = queryData.getMQueryDataParams().iterator();
        while(it1.hasNext()) {
            MQueryDataParam param = it1.next();
            String code = param.getMQueryCondition().getMProperty().getCode();
            if(isRemoveCompany && "company".equals(code)) {
                it1.remove();
            }
            if(isRemoveFirstDateCon && "firstDate".equals(code)) {
                it1.remove();
            }
            if("obtainType".equals(code) || "project".equals(code) ||
                    "sales".equals(code) || "saleGroup".equals(code) || "opporunityLevel".equals(code)
                    || "opporunitySalePhase".equals(code)) {
                it1.remove();
            }
        }

        //经营管理-权限控制方式以项目控制，当查询项目没有选择时，增加项目的过滤条件。
        String projectWhere = "";
        String projects = pros;
        if(StringUtils.isEmpty(projects)) {
            String sql = new StringBuilder("select fOid oid,fName name from TPROJECT where 1=dbo.checkProjectAuthorize('").append(getUser().getCode()).append("',foid)").toString();
            List perssionProjects = this.getBfpDao().findBySQL(sql, true);
            Map o = null;
            String p = "";
            String pprojectOids = "";
            Iterator<Map> it2 = perssionProjects.iterator();
            while(it2.hasNext()) {
                o = it2.next();
                p = (String)o.get("oid");
                if(!StringUtils.isEmpty(p)) {
                    pprojectOids = new StringBuilder(pprojectOids).append("'").append(p).append("',").toString();
                }
            }
            if(!StringUtils.isEmpty(pprojectOids)) {
                pprojectOids = pprojectOids.substring(0, pprojectOids.length() - 1);
            }
            if(!StringUtils.isEmpty(pprojectOids)) {
                projectWhere = new StringBuilder(projectWhere).append(" and (")
                       .append("SaleOpporunityVO.project.oid=null or ").append("SaleOpporunityVO.project.oid in (").append(pprojectOids).append("))").toString();
            } else {
                projectWhere = new StringBuilder(projectWhere).append(" and (").append("SaleOpporunityVO.project.oid=null)").toString();
            }
        } else {
            projectWhere = new StringBuilder(" and SaleOpporunityVO.project.oid in ")
                .append("('").append(escapeQuotes(projects).replaceAll(",","','")).append("') ").append(isRemoveCompany?companyWhere:"").toString();
        }

        if(!StringUtils.isEmpty(type)) {
            getSaleOpporunityListByType(getUser(),queryData,type, conds);
            if("overDueFollowUp".equals(type) || "traceWarn".equals(type)) {//已到期回访 或 客户信任预警
                sort = "endDateAsc";
            }
        } else if(!StringUtils.isEmpty(keyword)) {
            // 转义单引号，防止关键字破坏查询语句
            keyword = keyword.replace("'", "''");
            queryData.getMQueryScheme().setValue("customFrom",
                    " left join SaleOpporunityVO.customer sale_customer");
            queryData.getMQueryScheme().setValue("customWhere",
                    new StringBuilder(projectWhere).append(" and (")
                    .append("sale_customer.name like '%").append(keyword).append("%' ")
                    .append("or sale_customer.linkTel like '%").append(keyword).append("%' ")
                    .append("or sale_customer.homeTel like '%").append(keyword).append("%' ")
                    .append("or sale_customer.mobile like '%").append(keyword).append("%' ")
                    .append("or (select count(CustomerContactLineVO.oid) from CustomerContactLineVO CustomerContactLineVO ")
                    .append("where CustomerContactLineVO.parent=sale_customer.oid ")
                    .append("and (CustomerContactLineVO.name like '%").append(keyword).append("%' ")
                    .append("or CustomerContactLineVO.mobile like '%").append(keyword).append("%' ")
                    .append("or CustomerContactLineVO.linkTel like '%").append(keyword).append("%' ")
                    .append("or CustomerContactLineVO.certificate like '%").append(keyword).append("%')")
                    .append(")>0 ")
                    .append("or SaleOpporunityVO.requirement like '%").append(keyword).append("%')").toString());
        } else {
            String disType = (String)conds.get("disType");
            String disTypeWhere = "";
            if(!StringUtils.isEmpty(disType)) {
                queryData.getMQueryScheme().setValue("customFrom",
                        " , SaleOpporunityDistributeVO oppo_distri ");
                if("1".equals(disType)) {
                    disTypeWhere = new StringBuilder(" and oppo_distri.saleOpporunity.oid=SaleOpporunityVO.oid and oppo_distri.newSaleMan.oid=")
                    .append("'").append(getUser().getStaff().getOid()).append("'").toString();
                } else if("2".equals(disType)) {
                    disTypeWhere = new StringBuilder(" and oppo_distri.saleOpporunity.oid=SaleOpporunityVO.oid and oppo_distri.distributePeople.oid=")
                    .append("'").append(getUser().getStaff().getOid()).append("'").toString();
                }
            }
            String traceType = (String)conds.get("traceType");
            String traceTypeWhere = "";
            if(!StringUtils.isEmpty(traceType) && !"0".equals(traceType)) {
                StringBuilder w = new StringBuilder();
                if("1".equals(traceType)) {
                    if(getUser().getStaff()==null)
                        w.append(" 1<>1 ");
                    else{
                        String staff = getUser().getStaff().getOid();
                        w.append(" (").append(" select count(distr.oid) from SaleOpporunityDistributeVO distr left join distr.unionSales us where ")
                        .append(" distr.saleOpporunity=SaleOpporunityVO.oid ")
                        .append(new StringBuilder(" and (distr.newSaleMan.oid=")
                        .append("'").append(staff).append("'")
                        .append(" or us.oid=")
                        .append("'").append(staff).append("')").toString()
                        ).append(")>0 ")
                       .append(" and (").append(" select count(trace.oid) from SaleOpporunityTraceVO trace where ")
                       .append(" trace.saleOpporunity=SaleOpporunityVO.oid ")
                       .append(new StringBuilder(" and trace.tracePeople.oid=")
                       .append("'").append(staff).append("'").toString()
                       ).append(")=0 ");
                    }

                    traceTypeWhere = new StringBuilder(" and ").append(w).toString();
                } else if("2".equals(traceType)) { //今日计划回访
                    traceTypeWhere = new StringBuilder(" and SaleOpporunityVO.planTraceDate=")
                    .append("'").append(new SimpleDateFormat("yyyy-MM-dd").format(
                            new Date(System.currentTimeMillis()))).append("'").append(" ").toString();
                } else if("3".equals(traceType)){//到期回访
                    String day = (String)conds.get("day");

                    Date date = new Date();
                    Calendar cl = Calendar.getInstance();
                    cl.setTime(date);
                    cl.add(Calendar.DAY_OF_MONTH, 0 - Integer.valueOf((day==null?"1":day)));
                    String dt = new SimpleDateFormat("yyyy-MM-dd").format(cl.getTime());
                    traceTypeWhere = new StringBuilder(traceTypeWhere).append(" and SaleOpporunityVO.planTraceDate is not null and SaleOpporunityVO.planTraceDate < '")
                        .append(dt).append("'").toString();
                } else if("4".equals(traceType)){//客户信任预警
                    List params = new ArrayList();
                    String oids = "";
                    try {
                        oids = (String)InvokeCtrlService("getWarnSaleOpporunityOids", params);
                    } catch (BfpException e) {
                        e.printStackTrace();
                    }
                    traceTypeWhere = new StringBuilder(" and SaleOpporunityVO.oid in ('")
                        .append(oids.replaceAll(",","','")).append("') ").toString();
                }
            }
            //来源
            String obtainTypeWhere = "";
            String obtainTypes = (String)conds.get("obtainType");
            if(!StringUtils.isEmpty(obtainTypes)) {
                obtainTypeWhere = new StringBuilder(" and SaleOpporunityVO.obtainType.oid in ('")
                   .append(escapeQuotes(obtainTypes).replaceAll(",","','")).append("') ").toString();
            }
            //级别
            String levelWhere = "";
            String levels = (String)conds.get("opporunityLevel");
            if(!StringUtils.isEmpty(levels)) {
                if(levels.contains("_")) {
                    String[] cs = levels.split("_");
                    conds.put(cs[1], cs[0]);
                } else {
                    levelWhere = new StringBuilder(" and SaleOpporunityVO.opporunityLevel.oid in ('")
                    .append(escapeQuotes(levels).replaceAll(",","','")).append("') ").toString();
                }
            }
            //阶段
            String phaseWhere = "";
            String phases = (String)conds.get("opporunitySalePhase");
            if(!StringUtils.isEmpty(phases)) {
                phaseWhere = new StringBuilder(" and SaleOpporunityVO.opporunitySalePhase in ('")
                    .append(escapeQuotes(phases).replaceAll(",","','")).append("') ").toString();
            }
            //营销组
            String ywzWhere = "";
            String ywz = (String)conds.get("saleGroup");
            if(!StringUtils.isEmpty(ywz)) {
                ywzWhere = new StringBuilder(" and SaleOpporunityVO.saleGroup.oid in ('")
                .append(escapeQuotes(ywz).replaceAll(",","','")).append("') ").toString();
            }
            //营销员
            String ywyWhere = "";
            String ywy = (String)conds.get("sales");
            if(!StringUtils.isEmpty(ywy)) {
                ywyWhere = new StringBuilder(" and SaleOpporunityVO.sales.oid in ('")
                .append(escapeQuotes(ywy).replaceAll(",","','")).append("') ").toString();
            }


            //增加过滤：机会信息中配置统领销售组的销售机会（包含自己组的机会) 或 机会主要负责销售组对应营销组的机会
            String publicGroup = (String)conds.get("publicGroup");
            String containsPublicGroup = (String)conds.get("containsPublicGroup");
            String publicWhere = "";
            if(!StringUtils.isEmpty(publicGroup)) { //统领销售组
                publicWhere = new StringBuilder(" and SaleOpporunityVO.saleGroup.oid = '")
                	.append(escapeQuotes(publicGroup)).append("' ").toString();
            }else{ //是否选中包含统领销售组
                publicWhere = StringUtils.isEmpty(containsPublicGroup)?"":" and SaleOpporunityVO.saleGroup.publicGroup = 0 ";
            }

            // 客户信任预警
            String traceValidWarn = (String)conds.get("traceValidWarn");
            String traceValidWarnWhere = "";
            if(!StringUtils.isEmpty(traceValidWarn)) {
            	SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)getDomain("saleOpporunity");
            	String traceValidWarnOid = saleOpporunityDomain.getWarnSaleOpporunityOids();
                traceValidWarnWhere = new StringBuilder(" and SaleOpporunityVO.oid in ('")
                    .append(traceValidWarnOid.replaceAll(",","','")).append("')").toString();
            }

            String where = new StringBuilder(projectWhere)
            		.append(levelWhere).append(ywzWhere).append(ywyWhere).append(traceTypeWhere)
            		.append(obtainTypeWhere).append(disTypeWhere).append(phaseWhere)
            		.append(companyWhere).append(publicWhere).append(traceValidWarnWhere)
            		.toString();
            queryData.getMQueryScheme().setValue("customWhere",	where);
            if("firstDate".equals(sort)) { // 日期 降序
                String orderby = " SaleOpporunityVO.firstDate desc";
                queryData.getMQueryScheme().setValue("customOrderBy", orderby);
            } else if("firstDateAsc".equals(sort)) { // 日期 升序
                String orderby = " SaleOpporunityVO.firstDate asc";
                queryData.getMQueryScheme().setValue("customOrderBy", orderby);
            } else if("customerName".equals(sort)) { // 客户
                String orderby = " sale_customer.name asc";
                queryData.getMQueryScheme().setValue("customResult",
                        " sale_customer.name");
                queryData.getMQueryScheme().setValue("customFrom",
                        " left join SaleOpporunityVO.customer sale_customer");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("salesCode".equals(sort)) { // 营销组或营销员 降序
                String orderby = " cus_saleGroup.code desc,cus_sales.code desc";
                queryData.getMQueryScheme().setValue("customResult",
                        "cus_saleGroup.code,cus_sales.code");
                queryData.getMQueryScheme().setValue("customFrom",
                        " left join SaleOpporunityVO.saleGroup cus_saleGroup " +
                        "left join SaleOpporunityVO.sales cus_sales");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("endDate".equals(sort)) { // 最近回访时间 降序
                String orderby = " SaleOpporunityVO.lastcontactDate desc";
                queryData.getMQueryScheme().setValue("customResult",
                        " SaleOpporunityVO.lastcontactDate");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("endDateAsc".equals(sort)) { // 最近回访时间 升序
                String orderby = " SaleOpporunityVO.lastcontactDate asc";
                queryData.getMQueryScheme().setValue("customResult",
                        " SaleOpporunityVO.lastcontactDate");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("SaleOpporunityQuery_app".equals(qs.getCode())) { // 默认按日期降序
                String orderby = " SaleOpporunityVO.firstDate desc";
                queryData.getMQueryScheme().setValue("customOrderBy", orderby);
            }
        }
    }
    private void getSaleOpporunityListBySort(MQueryData queryData,String sort)
            throws BfpException{

         if("firstDate".equals(sort)) { // 日期 降序
            String orderby = " SaleOpporunityVO.firstDate desc";
            queryData.getMQueryScheme().setValue("customOrderBy", orderby);
        } else if("customerName".equals(sort)) { // 客户
            String orderby = " sale_customer.name asc";
            queryData.getMQueryScheme().setValue("customResult",
                    " sale_customer.name");
            queryData.getMQueryScheme().setValue("customFrom",
                    " left join SaleOpporunityVO.customer sale_customer");
            queryData.getMQueryScheme().setValue("customOrderBy",
                    orderby);
        } else if("salesCode".equals(sort)) { // 营销组或营销员 降序
            String orderby = " cus_saleGroup.code desc,cus_sales.code desc";
            queryData.getMQueryScheme().setValue("customResult",
                    "cus_saleGroup.code,cus_sales.code");
            queryData.getMQueryScheme().setValue("customFrom",
                    " left join SaleOpporunityVO.saleGroup cus_saleGroup " +
                    "left join SaleOpporunityVO.sales cus_sales");
            queryData.getMQueryScheme().setValue("customOrderBy",
                    orderby);
        } else if("endDate".equals(sort)) { // 最近回访时间
            String orderby = " SaleOpporunityVO.lastcontactDate desc";
            queryData.getMQueryScheme().setValue("customResult",
                    " SaleOpporunityVO.lastcontactDate");
            queryData.getMQueryScheme().setValue("customOrderBy",
                    orderby);

        }
    }
    private void getSaleOpporunityListByType(UserVO user, MQueryData queryData, String type, Map conds)
            throws BfpException {

        String staff = null;
        if (user != null && user.getStaff() != null) {
            staff = user.getStaff().getOid();
            SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)getDomain("saleOpporunity");
            String oids = saleOpporunityDomain.getSaleOpporunityOids(type, staff);
            String customerWhere = new StringBuilder(" and SaleOpporunityVO.oid in ('")
                .append(oids.replaceAll(",","','")).append("')").toString();
            if("signReminder".equals(type)) {//签约提醒
            	customerWhere = new StringBuilder(customerWhere)
            		.append(" and SubscribeVVO.status=3 and SubscribeVVO.saleVoucherType=2").toString();
            }
            queryData.getMQueryScheme().setValue("customWhere",	customerWhere);
        }
    }
    public List findSeeLists(Map m) throws BfpException {
        List data = new ArrayList();
        Map m2 = null;
        if(m.get("saleOpporunityOid")!=null){
            String sql = new StringBuilder("select ")
                .append("CONVERT(varchar(100), saleOppoTrace.FTRACEDATE, 23) as traceDate,")
                .append("staff.TNAME as tracePeople,room.fOid as roomOid,room.fName as room,room.FBUILDPRICE as price,room.FBUILDAREA as area,room.FAMOUNT as total ")
                .append("from TSALEOPPORUNITY saleOppo ")
                .append("left join TSALEOPPORUNITYTRACE saleOppoTrace on saleOppo.fOid=saleOppoTrace.FSALEOPPORUNITY ")
                .append("left join TSaleOpporunityTraceRoomRel traceRoom on traceRoom.fSaleOpporunityTraceOid=saleOppoTrace.fOid ")
                .append("left join TROOM room on room.fOid=traceRoom.fRoomOid ")
                .append("left join TSYSCORESTAFF staff on staff.TOID=saleOppoTrace.FTRACEPEOPLE ")
                .append("where saleOppo.fOid='")
                .append(String.valueOf(m.get("saleOpporunityOid")).replace("'", "''"))
                .append("' and traceRoom.fRoomOid is not null ")
                .append("order by saleOppoTrace.FTRACEDATE desc")
                .toString();
            data = getBfpDao().findBySQL(sql, true);
        }else{
            String sql = new StringBuilder("select ")
                .append("saleOppo.foid as saleOppoOid,saleOppo.FREQUIREMENT as saleOppoName,")
                .append("customer.foid as cusOid,customer.fName as cusName,")
                .append("CONVERT(varchar(100), saleOppoTrace.FTRACEDATE, 23) as traceDate,")
                .append("staff.TNAME as tracePeople ")
                .append("from TSALEOPPORUNITY saleOppo ")
                .append("left join TSALEOPPORUNITYTRACE saleOppoTrace on saleOppo.fOid=saleOppoTrace.FSALEOPPORUNITY ")
                .append("left join TSaleOpporunityTraceRoomRel traceRoom on traceRoom.fSaleOpporunityTraceOid=saleOppoTrace.fOid ")
                .append("left join TROOM room on room.fOid=traceRoom.fRoomOid ")
                .append("left join TSYSCORESTAFF staff on staff.TOID=saleOppoTrace.FTRACEPEOPLE ")
                .append("left join TCUSTOMER customer on customer.fOid=saleOppo.FCUSTOMER ")
                .append("where room.fOid='")
                .append(String.valueOf(m.get("roomOid")).replace("'", "''"))
                .append("' and customer.fOid is not null ")
                .append("order by saleOppoTrace.FTRACEDATE desc")
                .toString();
            data = getBfpDao().findBySQL(sql, true);
        }
        return data;
    }




}
