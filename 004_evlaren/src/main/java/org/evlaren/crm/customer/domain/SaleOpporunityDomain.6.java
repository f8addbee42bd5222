package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * 销售商机
 */
public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain{
    /**
     *  自动发送商机消息
     * @throws BfpException
     */
    public void autoSendSaleOpporunityMessage() throws BfpException{
        //删除重复的创建商机跟进日志，只保留最新的一条
        try{
            // Picks only opportunities that have more than one "创建商机" trace, so those with a
            // single trace are never touched by the cleanup below.
            List list = getBfpDao().findBySQL("select foid oid from TSALEOPPORUNITY where (select COUNT(foid) from TSALEOPPORUNITYTRACE where FSALEOPPORUNITY=TSALEOPPORUNITY.fOid and FTRACECONTENT='创建商机')>1",true);
            if(list!=null){
                Iterator it = list.iterator();
                while(it.hasNext()){
                    Map m = (Map) it.next();
                    // Sorted newest first so that index 0 is the trace to keep; changing the order
                    // would keep a different row.
                    List ls = getBfpDao().findBySQL("select fOid oid from TSALEOPPORUNITYTRACE where fsaleopporunity='"+m.get("oid")+"' and FTRACECONTENT='创建商机' order by fCreateTime desc",true);
                    if(ls!=null&&ls.size()>1){
                        StringBuffer sb = new StringBuffer();
                        // Starting at 1 skips the newest trace; every later row is collected for
                        // deletion.
                        for(int i=1;i<ls.size();i++){
                            m = (Map)ls.get(i);
                            sb.append(m.get("oid")).append(",");
                        }
                        // Drops the trailing comma and wraps each oid in quotes, e.g. "a,b,"
                        // becomes ('a','b'); the size check above guarantees at least one oid
                        // here.
                        getBfpDao().executeBySQL("delete from TSALEOPPORUNITYTRACE where foid in ('"+sb.substring(0,sb.length()-1).replaceAll(",","','")+"')",null);//删除
                    }
                }
            }
        }catch(Exception e){

        }

        // The cleanup exceptions are swallowed above, so a failed cleanup never stops the
        // reminders below from being sent.
        List lists;
        // Default of 3 days, used only when no project sets a positive value; it feeds the text of
        // the birthday message, while the count itself re-reads the same parameter.
        int day= 3;//客户生日提醒多少天
        //查找系统参数
        lists = getBfpDao().findBySQL("select MIN(FCUSTOMERBIRTHDAYTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERBIRTHDAYTIPDAYS>0");
        if(lists!=null&&!lists.isEmpty()){
            // Each result row is itself a List, so the first column of the first row holds the MIN
            // value.
            lists = (List)lists.get(0);
            Number n = (Number)lists.get(0);
            // MIN over no matching rows yields a null column, which leaves the default in place.
            if(n!=null) day=n.intValue();
        }

        //主要是销售员id，用于判断每个人的情况，然后向对应的人发送消息
        lists = getBfpDao().findBySQL("select fprojectStaff oid,fstaffName name,p.fcompanyOid company from TSALEGROUPMEMBERLINE l left join TSALEGROUP p on p.foid=l.fparent GROUP BY fprojectStaff,fstaffName,p.fcompanyOid",true);
        if(lists!=null&&!lists.isEmpty()){

            // The same staff list is walked once per reminder type; each block starts with a fresh
            // buffer so recipients never leak between message types.
            StringBuilder sb = new StringBuilder();
            Iterator it = lists.iterator();
            //对于每个人，判断是否有新客户
            while(it.hasNext()){
                Map m = (Map)it.next();
                String soid = (String)m.get("oid");
                // A staff member is added only when the count for this type is positive; a zero
                // count sends nothing to that person.
                int count = getSaleOpporunityNumber("newCustomer", soid);
                if(count>0){
                    sb.append(soid).append(",");
                }
            }

            // An empty buffer means no staff qualified, so no user query is run and no message is
            // sent.
            if(sb.length()>0){
                //获取以上销售员的接收者
                List receiverList =  getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('"+sb.substring(0,sb.length()-1).replaceAll(",","','")+"')");
                //发出提醒
                if(receiverList!=null&&!receiverList.isEmpty()){
                    // Inside the url parameter, "&" is written as %26 so the inner query string
                    // stays part of the single url value.
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有未跟进新客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newCustomer%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.newCustomer);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断是否有即将过/已过生日的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                int count = getSaleOpporunityNumber("customerBirthday", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }

            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有"+day+"天内即将过生日的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=customerBirthday%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.customerBirthday);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断是否有需要跟进回访的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                int count = getSaleOpporunityNumber("todayVisit", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }

            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有需要跟进回访的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=todayVisit%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.todayVisit);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断是否有逾期未跟进的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                int count = getSaleOpporunityNumber("overDueFollowUp", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }

            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有需要跟进处理的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=overDueFollowUp%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.overDueFollowUp);
                }
            }


            sb = new StringBuilder();
            // Collects the companies of the staff who get the trace warning, each company added
            // once, for the rule lookup below.
            String com="";
            //对于每个人，判断是否有即将跟进到期或已过期的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                String coid = (String) m.get("company");
                int count = getSaleOpporunityNumber("traceWarn", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                    if(!com.contains(coid)){
                        com=com+coid+",";
                    }
                }
            }

            if (sb.length() > 0) {
                // Removes the trailing comma before the list is turned into quoted values.
                if(com.endsWith(",")){
                    com = com.substring(0, com.length()-1);
                }
                List t=getBfpDao().findBySQL("select l.foid from TCUSTOMERKEEPUPVALIDDATES l LEFT JOIN TPROJECTSALEPARAMETER p on p.foid=l.fparent where p.fCompanyOid in ('"+com.replaceAll(",","','")+"')",true);
                String content="";
                //如果有客户跟进配置规则，说明有自动分配，显示进行自动分配
                if(t.size()>0){
                    content="进行自动分配";
                }
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有客户即将跟进到期或已过期"+content+"，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=traceWarn%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.traceWarn);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断需要签约客户
            it = lists.iterator();

            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");

                int count = getSaleOpporunityNumber("signReminder", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }
            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有即将签约的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=signReminder%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.signReminder);
                }
            }
        }
    }

    /**
     * 根据消息类型和销售员id，获取对应的商机数量
     * @throws BfpException
     */
    public int getSaleOpporunityNumber(String sales,String soid)throws BfpException{
        //查询此销售员的销售群列表
        QueryHelper  helper = QueryHelper.instance(getLoginNo());
        // Both values are comma separated oid lists that are turned into quoted IN lists below.
        String sales_ = helper.getSaleOids(soid);
        String saleGroup = helper.getSaleGroupOids(soid);

        // Every type is limited to the staff member's sale groups; the fsales filter is added only
        // when a sales list exists.
        String where = " and fsaleGroup in ('"+saleGroup.replaceAll(",","','")+"')";
        if(!StringUtils.isEmpty(sales_)){
            where+="and fsales in ('"+sales_.replaceAll(",","','")+"') ";
        }
        // New customers are counted only for opportunities where this staff member is the
        // salesperson.
        if("newCustomer".equals(sales)){
            where+="and fsales ='"+escapeLiteral(soid)+"' ";
        }
        where+="and fopporunityType=1 ";

        String sql = null;
        int count = 0;
        if("newCustomer".equals(sales)){
            // A new customer here is an opportunity before phase 4 with no trace by this staff
            // member and no subscription or row number in status 2 or 3.
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <4  "+where;
            sql = sql + "and (select count(foid) from TSALEOPPORUNITYTRACE where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and ftracePeople='"+escapeLiteral(soid)+"')=0 ";
            sql = sql + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
            sql = sql + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
        }else if("todayVisit".equals(sales)){
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "+where;
            // DATEDIFF of 0 days means the planned trace date is today, and the last contact
            // predates the plan.
            sql = sql +" and DATEDIFF(DAY,FPLANTRACEDATE,GETDATE())=0 and FlastcontactDate<FPLANTRACEDATE ";
        }else if("overDueFollowUp".equals(sales)){
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // Formatted as a date only, so the comparison below means the plan date is before
            // today's midnight.
            String date = f.format(new java.util.Date());
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <5 "+where;
            sql = sql +" and FPLANTRACEDATE<'"+date+"' and FlastcontactDate<FPLANTRACEDATE  ";
            // A trace created after the planned date counts as follow-up and removes the
            // opportunity from the overdue count.
            sql = sql + "and (select count(foid) from TSaleOpporunityTrace where fsaleOpporunity=TsaleOpporunity.foid and fcreateTime>TsaleOpporunity.FPLANTRACEDATE)=0 ";
            sql = sql + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
            sql = sql + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
        }else if("customerBirthday".equals(sales)){
            // Same lookup and default as in the sending method, so the count window matches the
            // day number in the message.
            int day= 3;
            //查找系统参数
            List lists = getBfpDao().findBySQL("select MIN(FCUSTOMERBIRTHDAYTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERBIRTHDAYTIPDAYS>0");
            if(lists!=null&&!lists.isEmpty()){
                lists = (List)lists.get(0);
                Number n = (Number)lists.get(0);
                if(n!=null) day=n.intValue();
            }
            sql = "select count(s.foid) from TsaleOpporunity s left join Tcustomer c on c.foid=s.fcustomer where s.fstatus=3 ";
            // Only birthdays in the current month count; with today the 10th and day 3, birthdays
            // on the 10th to the 13th match, and a window crossing the month end is cut at the
            // month end.
            sql = sql+where+"and c.fbirthday is not null and datepart(mm,c.fbirthday)=datepart(mm,getdate()) ";
            sql = sql+"and (datepart(day,c.fbirthday)-datepart(day,getdate()) between 0 and  "+day+")";
        } else if("signReminder".equals(sales)){
            int day= 3;
            //查找系统参数
            List lists = getBfpDao().findBySQL("select MIN(FCUSTOMERSIGNTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERSIGNTIPDAYS>0");
            if(lists!=null&&!lists.isEmpty()){
                lists = (List)lists.get(0);
                Number n = (Number)lists.get(0);
                if(n!=null) day=n.intValue();
            }
            sql = "select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "+where;
            sql = sql +"and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and fsaleVoucherType=2 ";
            // The difference is also negative for past handle dates, so overdue subscriptions are
            // counted along with those due within day days.
            sql = sql+"and fshouldHandleDate is not null and DATEDIFF(DAY,GETDATE(),fshouldHandleDate)<="+day+")>0";
        }else if("traceWarn".equals(sales)){
            //获取需要跟进预警的商机
            String oids = getWarnSaleOpporunityOids(soid);
            // Restricted to the oids returned for this staff member by the warning lookup.
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "+where;
            sql = sql +" and foid in ('"+oids.replaceAll(",","','")+"')";
        }else if("newQuDaoCustomer".equals(sales)){
            //根据系统参数newQuDaoCustomerPush决定统计条件
            String newQuDaoCustomerPush = SystemParametersUtil.getInstance().getValue("newQuDaoCustomerPush");
            if(StringUtils.isNotEmpty(newQuDaoCustomerPush) && newQuDaoCustomerPush.equals("1")){
                where = " and fsaleGroup in ('"+saleGroup.replaceAll(",","','")+"')";
                if(!StringUtils.isEmpty(sales_)){
                    where+="and fsales in ('"+sales_.replaceAll(",","','")+"') ";
                }
                where+="and s.fopporunityType=1 ";
                // With the parameter set to "1", only opportunities whose level category is 7 and
                // that have a filing id are counted.
                sql = "select count(s.foid) from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 "+where + "  and s.ffilingId is not null";
            }else{
                sql = "select count(s.foid) from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunitySalePhase <7 "+where + "  and s.ffilingId is not null ";
            }
        }else if("needJudgeSaleOpporunityMsg".equals(sales)){
            where = " and fsaleGroup in ('"+saleGroup.replaceAll(",","','")+"')";
            if(!StringUtils.isEmpty(sales_)){
                where+="and fsales in ('"+sales_.replaceAll(",","','")+"') ";
            }
            where+="and s.fopporunityType=1 ";
            sql = "select count(s.foid) from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 "+where + "  and isnull(s.frequirement,'') = '咨客'";
        }
        // A count query always returns one row; its first column holds the number.
        List ls = getBfpDao().findBySQL(sql);
        if(ls!=null&&!ls.isEmpty()){
            ls = (List)ls.get(0);
            Number n = (Number)ls.get(0);
                count = n.intValue();
        }

        return count;
    }

    /**
     * 将值转为SQL字符串字面量内容（单引号加倍）
     */
    private static String escapeLiteral(String value){
        // Doubling single quotes keeps the value inside the SQL literal, e.g. O'Neil becomes
        // O''Neil; null stays null.
        return value == null ? null : value.replace("'", "''");
    }
}
