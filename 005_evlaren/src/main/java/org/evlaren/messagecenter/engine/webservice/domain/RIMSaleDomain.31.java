package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.text.StrBuilder;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.utils.Page;

// Rent-related reminder queries: each method reads the reminder day settings, builds a paged SQL
// query for one kind of rent tip (expiry, signing, should-pay, unpaid) and returns the rows,
// total and page info.
public class RIMSaleDomain extends WSBaseDomain {

    /**
     * 查询要到期的租赁信息
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentExpireTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select fcontractExpirationDays,fcontractExpirationDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select fcontractExpirationDays,fcontractExpirationDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT " +
        		" ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, ht.FroomNo room,FSUMRENTAREA rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fallname rentPropertyType,CONVERT(varchar(100), favailableDate, 23) beginDate," +
                "CONVERT(varchar(100), finavailableDate, 23) endDate," +
                "CONVERT(varchar(100), frentDeadline, 23) rentDeadline, (case when (DATEDIFF(DAY, frentDeadline, GETDATE())<0) then 0 else DATEDIFF(DAY, frentDeadline, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent";

       String from=" from TRENTSIGNNING ht " +
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsaleman = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ht.fStatus=3 " +//取有效的租赁合同
                " and frentDeadline-"+days+"<=GETDATE() and frentDeadline-"+days+"+"+daysTo+">=GETDATE() "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," endDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }
    
    /**
     * 租赁合同签约提醒
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentSignTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select fsignTipDays,fsignTipDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select fsignTipDays,fsignTipDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT " +
        		" ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, room.fname room,room.frentarea rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fname rentPropertyType,CONVERT(varchar(100), fscheduledDate, 23) bookDate," +
                "CONVERT(varchar(100), fplanDate, 23) planDate, (case when (DATEDIFF(DAY, fplanDate, GETDATE())<0) then 0 else DATEDIFF(DAY, fplanDate, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent";

       String from=" from TBOOKINGVOUCHER ht " +
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
       	"LEFT JOIN troom room ON room.foid=ht.froom  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsales = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ht.fStatus=3 " +//取有效的预约单
                " and fplanDate-"+days+"<=GETDATE() and fplanDate-"+days+"+"+daysTo+">=GETDATE() "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," bookDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }
    
    /**
     * 查询应缴款提醒信息
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentShouldPayTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select freminderDays,freminderDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select freminderDays,freminderDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, ht.FroomNo room,FSUMRENTAREA rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fname rentPropertyType,CONVERT(varchar(100), favailableDate, 23) beginDate," +
                "CONVERT(varchar(100), finavailableDate, 23) endDate," +
                "CONVERT(varchar(100), frentDeadline, 23) rentDeadline, (case when (DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE())<0) then 0 else DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent,book.FshouldPayMent shouldPay,book.FhavePayment havePay,CONVERT(varchar(100), book.fshouldPayMentDate, 23) payDate,"+
                "mn.fname moneyName  ";

       String from=" from TRECEIVABLEMONEY ys  " +
       	"LEFT JOIN TSERVICECOMEGOBOOK book on book.fmclassNameOid=ys.foid  "+
	    "LEFT JOIN TMoneyName mn on book.fmoneyName=mn.foid "+
	    " LEFT JOIN TRENTSIGNNING ht on ys.entityoid=ht.foid  "+
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsaleman = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ys.fStatus=3" +//租赁应收款
        " and book.fshouldPayMentDate-"+days+"<=GETDATE() "+
        " and book.fshouldPayMentDate-"+days+"+"+daysTo+">=GETDATE() and book.FshouldPayMent > isnull(book.fhavepayment,0) "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," endDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }
    
    /**
     * 查询逾期未缴款提醒信息
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentUnPayTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select funPayTipDays,funPayTipDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select funPayTipDays,funPayTipDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, ht.FroomNo room,FSUMRENTAREA rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fname rentPropertyType,CONVERT(varchar(100), favailableDate, 23) beginDate," +
                "CONVERT(varchar(100), finavailableDate, 23) endDate," +
                "CONVERT(varchar(100), frentDeadline, 23) rentDeadline, (case when (DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE())<0) then 0 else DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent,book.FshouldPayMent shouldPay,book.FhavePayment havePay,CONVERT(varchar(100), book.fshouldPayMentDate, 23) payDate,"+
                "mn.fname moneyName ";

       String from=" from TRECEIVABLEMONEY ys  " +
       	"LEFT JOIN TSERVICECOMEGOBOOK book on book.fmclassNameOid=ys.foid  "+
	    "LEFT JOIN TMoneyName mn on book.fmoneyName=mn.foid "+
	    " LEFT JOIN TRENTSIGNNING ht on ys.entityoid=ht.foid  "+
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsaleman = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ys.fStatus=3" +//租赁应收款
        " and book.fshouldPayMentDate-"+days+"<=GETDATE() "+
        " and book.fshouldPayMentDate-"+days+"+"+daysTo+">=GETDATE() and book.FshouldPayMent > isnull(book.fhavepayment,0) and getdate()>book.fshouldPayMentDate "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," endDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }

    /**
     * 将字符串中的单引号转义,用于拼接SQL字符串常量
     */
    private static String sqlText(String value)
    {
        return value==null?null:value.replace("'", "''");
    }
}
