/*
 * Builds a payment-reminder list over subscription payment-plan lines and enriches each grid row
 * with extra figures. The query object from getQueryMain picks a custom HQL filter by activity
 * code, then runs the query on a cloned scheme. getJqGridJsonData runs direct SQL per row to add
 * paid amount, sales details, owners and day difference. getTableTitle inserts columns whose names
 * match those added row keys: addInfo.propertyOwner, saleVoucherType, yAmount, yDay, salesDesc and
 * saleGroupDesc. findSubscribeVByOid is a separate lookup that returns a subscription voucher oid
 * to the page.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class ShouldPayRemindMain extends HdVoucherMain implements IShouldPayRemindMain {
    @Override
    protected List getBaseActions(MUI mui, String property) {
        // Without UI metadata the screen gets these four fixed action codes; with metadata the
        // parent decides.
        if(mui==null)return CollectionUtils.list(new Object[] { "backRoom", "delaySaleRemind","followOppor","financeColl" });
        return super.getBaseActions(mui, property);
    }

    /**
     * Cached query object, created on the first getQueryMain call and reused by later calls.
     */
    BfpQueryMain bqm = null;

    public IBfpQueryMain getQueryMain() {
        if(bqm == null)
            bqm = new BfpQueryMain(){
                @Override
                public List getQueryDataList(boolean isFromPage, boolean isPagination)
                        throws BfpException {
                    MQueryData mQueryData = this.getMQueryData(isFromPage,isPagination);
                    MQueryScheme queryScheme = mQueryData.getMQueryScheme();
                    // Today's date as text is used only by the AnticipatedNoPayRemind filter,
                    // where it is compared as a string literal.
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String currentDate = format.format(date);
                    if (this.getMActivity().getCode().equals("ShouldPayRemind")) {

                        // Keeps approved lines that have an approved voucher for the same room and
                        // opportunity, fall in a window around today, and are not fully collected.
                        // The window comes from the company-wide parameter, meaning status 3 and
                        // no project. With debtTipDays 5 and debtTipContinueDays 10, a line due in
                        // 3 days or due 8 days ago is kept, and one due 12 days ago is not.
                        // Collected means the sum of collection lines whose parent has status 2 or
                        // 3, for the same room, opportunity and money name.
                        queryScheme.setValue("customWhere", "  and SubscribeVLineVO.status=3 and 0<>(select count(*) from  SubscribeVVO vo where vo.status=3 and vo.room.oid=SubscribeVLineVO.room.oid " +
                            " and vo.saleOpporunity.oid=SubscribeVLineVO.saleOpporunity.oid)" +
                            "  and SubscribeVLineVO.planDate<= CURRENT_DATE()+(select ps.debtTipDays from ProjectSaleParameterVO ps where ps.company=SubscribeVLineVO.company " +
                            " and ps.status=3 and ps.project is null) and CURRENT_DATE()<=SubscribeVLineVO.planDate+" +
                            "(select ps.debtTipContinueDays from ProjectSaleParameterVO ps where ps.company=SubscribeVLineVO.company " +
                            "and ps.status=3  and ps.project is null) " +
                            " and SubscribeVLineVO.amount>(select isnull(sum(line.amount),0) from SaleFinanceCollectMakeLineVO line " +
                            " left join  line.parent ppo  where ppo.status in (2,3) and ppo.room.oid=SubscribeVLineVO.room.oid and ppo.saleOpporunity.oid=SubscribeVLineVO.saleOpporunity.oid and line.moneyName.oid=SubscribeVLineVO.moneyName.oid )");
                    } else if (this.getMActivity().getCode().equals("AnticipatedNoPayRemind")) {
                        // Overdue variant: same approval and unpaid checks, but only lines whose
                        // planDate is before today. Any other activity code leaves customWhere as
                        // the scheme already had it.
                        queryScheme.setValue("customWhere", "  and SubscribeVLineVO.status=3 " +
                            " and 0<>(select count(*) from  SubscribeVVO vo where vo.status=3 and vo.room.oid=SubscribeVLineVO.room.oid " +
                            " and vo.saleOpporunity.oid=SubscribeVLineVO.saleOpporunity.oid)" +
                            "  and SubscribeVLineVO.planDate<'" + currentDate + "'" +
                            " and SubscribeVLineVO.amount>(select isnull(sum(line.amount),0) from SaleFinanceCollectMakeLineVO line " +
                            " left join  line.parent ppo " +
                            " where ppo.status in (2,3) and ppo.room.oid=SubscribeVLineVO.room.oid and ppo.saleOpporunity.oid=SubscribeVLineVO.saleOpporunity.oid " +
                            "and line.moneyName.oid=SubscribeVLineVO.moneyName.oid )");
                    }
                    return this.getQueryDataList(mQueryData);
                }
                public List getQueryDataList(MQueryData mQueryData) throws BfpException {
                    // The scheme and parameter set are cloned before customWhere is set, and the
                    // clones are put back on mQueryData before the parent runs the query.
                    MQueryScheme ms = null; Set mdp = null;
                    Set qdps = mQueryData.getMQueryDataParams();
                    Map maps = new HashMap();
                    for (Iterator it = qdps.iterator(); it.hasNext();) {
                        MQueryDataParam m = (MQueryDataParam) it.next();
                        maps.put(m.getMQueryCondition().getOid(), m.getValue());
                    }
                    try {
                        MQueryScheme m = mQueryData.getMQueryScheme();
                        ms = (MQueryScheme) m.clone();
                        mdp = new HashSet(mQueryData.getMQueryDataParams());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }

                    String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
                    // A customWhere placed in the activity context takes precedence over the
                    // scheme's value.
                    if(this.getBfpActivityContext().get("customWhere")!=null)customWhere = (String)this.getBfpActivityContext().get("customWhere");


                    this.getBfpActivityContext().put("customWhere_page",customWhere);
                    ms.setValue("customWhere", customWhere);

                    String property = this.getParameter("property");
                    // Before the grid for this property is flagged as initialised, the filter
                    // saved under customWhere_page a few lines above is applied.
                    if(this.getBfpActivityContext().get("jqGridInitial_"+property)==null){
                        ms.setValue("customWhere", this.getBfpActivityContext().get("customWhere_page"));
                    }
                    mQueryData.setMQueryScheme(ms);
                    mQueryData.setMQueryDataParams(mdp);

                    return  super.getQueryDataList(mQueryData);
                }

                @Override
                public List getQuerySchemeList() throws BfpException {
                    // Drops every scheme whose code is not AntPayRemindQuery, so at most the
                    // matching schemes remain. The filtered list is also stored in the activity
                    // context under querySchemaList.
                    List list =  super.getQuerySchemeList();
                    List other  = new ArrayList();
                    if(list != null && list.isEmpty() == false){
                        for(int i=0;i<list.size();i++){
                            MQueryScheme query = (MQueryScheme)list.get(i);
                            String queryCode = "AntPayRemindQuery";
                            if(queryCode.equals(query.getCode()) == false){
                                other.add(query);
                            }
                        }
                    }
                    list.removeAll(other);
                    this.getBfpActivityContext().put("querySchemaList",list);
                    return list;
                }
            };
        return bqm;
    }

    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
      // Each row is rebuilt from the parent's JSON using room.oid, saleOpporunity.oid,
      // moneyName.oid and planDate. A row is kept only if its planDate parses as yyyy-MM-dd.
      JSONObject jsonObject= super.getJqGridJsonData(params, dataList, page);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String dateStr = format.format(date);

        JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
        JSONArray newJa = new JSONArray();
        if(jsonArray!= null && jsonArray.isEmpty() == false){
            for(int i=0;i<jsonArray.size();i++){
                JSONObject obj = (JSONObject)jsonArray.get(i);
                String room = (String)obj.get("room.oid");
               String saleOpporunity = (String)obj.get("saleOpporunity.oid");
               String moneyName = (String)obj.get("moneyName.oid");
                String planDate = (String)obj.get("planDate");
                 // Total collected for this row's room, opportunity and money name, counting
                 // collections with status 2 or 3.
                 String sql =  "select  SUM(line.famount) amount " +
                "   from TSaleFinanceCollectMakeLine line left join  TSaleFinanceCollectMake coll on line.fparent=coll.fOid "
                        +" where coll.froom='"+escapeSql(room)+"' and coll.fsaleOpporunity='"+escapeSql(saleOpporunity)+
                        "' and line.fmoneyName='"+escapeSql(moneyName)+
                        "' "+
                        "\tand coll.fStatus in (2,3)";
                List list1  = this.findBySQLMap(sql);
                if(list1 != null && list1.isEmpty() == false) {
                    Map map =(Map) list1.get(0);
                    if(map != null){
                         // A SUM over no rows is null, so a row with no collections gets yAmount
                         // 0.
                         BigDecimal amount  = (BigDecimal) (map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
                        obj.accumulate("yAmount",amount);
                    }
                }
                // Only the first voucher with status 2 or 3 for the room and opportunity is read,
                // so the loop below runs at most once. Its oid is used later to find owners.
                sql  = "select top 1 foid oid,fsaleVoucherType saleVoucherType,fsalesDesc salesDesc,fsaleGroupDesc saleGroupDesc from tsubscribev where froom='"+escapeSql(room)+"' and fstatus in (2,3) and fsaleOpporunity='"+escapeSql(saleOpporunity)+"'";
                List list =this.findBySQLMap(sql);
                if(list != null && list.isEmpty() == false){
                    Map item = (Map) list.get(0);
                    for (Iterator it = list.iterator(); it.hasNext();) {
                        Map map =  (Map)it.next();
                        // A missing voucher type becomes 0 before it is turned into a display
                        // name.
                        Integer sou = (Integer) (map.get("saleVoucherType")==null?new Integer(0):map.get("saleVoucherType"));
                        String salesDesc = (String) (map.get("salesDesc")==null?"":map.get("salesDesc"));
                          String saleGroupDesc  = (String) (map.get("saleGroupDesc")==null?"":map.get("saleGroupDesc"));


                        obj.accumulate("saleVoucherType",SaleVoucherTypeCon.getName(Short.parseShort(sou.toString())));
                     obj.accumulate("salesDesc",salesDesc);
                        obj.accumulate("saleGroupDesc", saleGroupDesc);
                    };
                    // Joins each owner as "name mobile" with commas through FOR XML PATH, strips
                    // the leading comma with STUFF, then swaps commas for <br>. Two owners give
                    // "nameA mobileA<br>nameB mobileB" in one cell.
                    sql ="(select REPLACE(stuff(( select ','+l.fname+' '+l.fmobile from TPROPERTYOWNERLINE l where l.fparent ='"+escapeSql(String.valueOf(item.get("oid")))+"' for xml path('')),1,1,''),',','<br>') propertyOwner) ";
                     list = this.findBySQLMap(sql);
                    if(list != null && list.isEmpty() == false){
                        Map map = (Map) list.get(0);
                        Object propertyOwner = map.get("propertyOwner")==null?"":map.get("propertyOwner");
                        obj.put("addInfo.propertyOwner",propertyOwner);
                    }else{
                        obj.put("addInfo.propertyOwner","");
                    }
                }
                try {
                    // Re-parsing today's formatted string drops the time of day, so the difference
                    // to planDate counts whole days.
                    date = format.parse(dateStr);
                    Date shDate = format.parse(planDate);
                    BigDecimal day= DateUtils.timeDiffBetween(shDate,date,DateUtils.TimeType.day);
                    obj.accumulate("yDay",day);

                    newJa.add(obj);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Replaces the original rows with only the rows that were kept and enriched.
        jsonObject.remove("rows");
        jsonObject.accumulate("rows",newJa);
        return jsonObject;
    }

    @Override
    public void initial() throws BfpException {
        super.initial();
    }

    @Override
    public void exportToExcelFile() throws BfpException {
        super.exportToExcelFile();
    }

    @Override
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
        TableTitle tt = new ReportQueryTitle();

        List list = super.getTableTitle(queryScheme);
        TableTitle officeTel = null,amount = null;
        for (Iterator it=list.iterator();it.hasNext();) {
            TableTitle rqt = (TableTitle) it.next();
            if("saleOpporunity.customer.officeTel".equals(rqt.getName())){
                officeTel = rqt;
            }
            if("amount".equals(rqt.getName())){
                amount = rqt;
            }
        }
        // The owner column goes right after the office telephone column when that column sits at
        // position 1 or later. Position 0 or absence gives no owner column.
        int index = list.indexOf(officeTel);
        if(index > 0){
            tt = new TableTitle();
            tt.setDisplay("权益人");
            tt.setName("addInfo.propertyOwner");
            tt.setWidth(0);
            list.add(index+1,tt);

            // Shifting index makes the status column land after the owner column. If officeTel is
            // at 3, the owner goes to 4 and the status to 5. With no officeTel, index is -1 and
            // the status goes to position 0.
            index ++;
        }
        tt = new TableTitle();
        tt.setDisplay("销售状态");
        tt.setName("saleVoucherType");
        tt.setWidth(60);
        list.add(index+1,tt);

        // Paid amount, day count, consultant and group go right after amount. If amount is at 7
        // they land at 8, 9, 10 and 11. With no amount column they start at position 0.
        index = list.indexOf(amount);
        tt = new ReportQueryTitle();
        tt.setDisplay("已交金额");
        tt.setName("yAmount");
        tt.setFormat("###,##0.00");
        tt.setWidth(90);
        list.add(index+1,tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("逾期天数");
        tt.setFormat("###,##0");
         tt.setName("yDay");
        tt.setWidth(60);
        list.add(index+2,tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("置业顾问");
        tt.setName("salesDesc");
        tt.setWidth(100);
        list.add(index+3,tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("业务组");
        tt.setName("saleGroupDesc");
        tt.setWidth(100);
        list.add(index+4,tt);
        return list;
    }

    /**
     * Returns the first voucher oid for the given room and opportunity with status 2 or 3 under
     * returnValue. When nothing matches, no returnValue is added.
     */
    public void findSubscribeVByOid() throws BfpException {
        this.setUiEvent(true);
        String roomOid = this.getParameter("roomOid");
        String saleOpporunity = this.getParameter("saleOpporunity");
         String sql = "select foid oid from tsubscribev where froom='"+escapeSql(roomOid)+"' and fsaleOpporunity='"+escapeSql(saleOpporunity)+"' and fstatus in (2,3)";
        List list =this.findBySQLMap(sql);
        if(list != null && list.isEmpty() == false){
            Map map = (Map)list.get(0);
            if(map != null && map.isEmpty() == false){
                String oid =(String) map.get("oid");
            this.addInitData("returnValue",oid);
            return;
            }
        }
    }

    // Doubles single quotes so a value cannot end the SQL string literal
    private static String escapeSql(String value) {
        // Null stays null, so it is concatenated as the text null; O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }
}
