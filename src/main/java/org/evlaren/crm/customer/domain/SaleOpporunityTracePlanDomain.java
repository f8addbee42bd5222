/*
 * Keeps a sales opportunity's planned trace date in line with its trace plans and serves paged
 * trace-plan and trace listings for one opportunity. Writing a plan moves the opportunity's date
 * to the plan's next trace date when that date is earlier, or when the current date is missing or
 * already past. Unwriting a plan replaces the date with the earliest future date of the
 * opportunity's other plans. Either way the opportunity is updated before the base validation
 * runs. findTracePlanBySaleOid builds SQL Server queries from a parameter map and enriches each
 * trace row with its replies.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityTracePlanVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;

/**
 *  线索追踪下发
 */
public class SaleOpporunityTracePlanDomain
    extends PHdVoucherDomain implements ISaleOpporunityTracePlanDomain {

    public SaleOpporunityTracePlanDomain() {
    }

   /**
     * 重载保存方法，以注入业务逻辑
     * @param valueObject IBfpValueObject
     * @throws BfpException
     * @return IBfpValueObject
     */
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        return super.save(valueObject);
    }

    /**
     * 重载删除方法，以注入业务逻辑
     * @param valueObject IBfpValueObject
     * @throws BfpException
     */
    public void remove(IBfpValueObject valueObject) throws BfpException {
        super.remove(valueObject);
    }

    /**
     * The opportunity is updated before super.writeValidate runs on the plan.
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        SaleOpporunityTracePlanVO vo = (SaleOpporunityTracePlanVO)valueObject;
        SaleOpporunityVO saleop = vo.getSaleOpporunity();
        if (saleop != null) {
             // Example: if the current plan date is the 10th (still ahead) and this plan's next
             // date is the 5th, the date becomes the 5th. A next date of the 12th leaves the 10th
             // in place.
             if (saleop.getPlanTraceDate() == null || saleop.getPlanTraceDate().before(new Date(System.currentTimeMillis()))
                 || vo.getNextTraceDate().compareTo(saleop.getPlanTraceDate()) < 0
                 ) { //小于计划追踪日期
                 saleop.setPlanTraceDate(vo.getNextTraceDate());
                 // The operation status is set to 2 only when the date changes; otherwise the
                 // opportunity is not updated at all.
                 saleop.setOprStatus((short) 2);
                 getBfpDao().update(saleop);
             }
        }
        super.writeValidate(vo);
    }

    /**
     * Mirrors writeValidate. The opportunity is always saved with operation status 2 when present,
     * even if its date is kept.
     */
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        SaleOpporunityTracePlanVO vo = (SaleOpporunityTracePlanVO)valueObject;
        SaleOpporunityVO saleop = vo.getSaleOpporunity();
        if (saleop != null) {
            // Only when this plan set the current date, or no date is set, is a replacement searched
            // for; otherwise the date set by another plan is kept.
            if (saleop.getPlanTraceDate() == null || saleop.getPlanTraceDate().compareTo(vo.getNextTraceDate()) == 0) {
                
                // Takes the earliest next trace date of the opportunity's other plans that is
                // later than the database server's current time (GETDATE). The plan being
                // unwritten is left out by its oid.
                String sql = "select min(fnextTraceDate) dayDate from tSaleOpporunityTracePlan " +
                              "where fsaleOpporunity='" + escapeSql(vo.getSaleOpporunity().getOid()) + "'" + 
                              " and fnextTraceDate>GETDATE()" +
                              " and foid <> '" + escapeSql(vo.getOid()) + "'";
                List list = getBfpDao().findBySQLMap(sql, null);
                Date date = null;
                if (list != null && !list.isEmpty()){
                  Map map = (Map)list.get(0);
                  // The aggregate comes back as a Timestamp and is narrowed to a java.sql.Date.
                  // With no qualifying plans, min returns null and the date stays null.
                  java.sql.Timestamp date1 = (Timestamp)map.get("dayDate"); 
                  if (date1 != null) date = new Date(date1.getTime());
                }
                // A null result clears the planned trace date, so an opportunity whose remaining
                // plans all lie in the past ends up with no date.
                if (date != null) saleop.setPlanTraceDate(date);
                else saleop.setPlanTraceDate(null);
                
            }
            else {
                // The current date belongs to another plan and stays.
            }
            saleop.setOprStatus((short) 2);
            getBfpDao().update(saleop);
        }
        // The base unwrite runs after the opportunity has been updated.
        super.unWriteValidate(vo);
    }
    
    /**
     * The map's "type" entry picks the query: "tracePlan" lists plans and "trace" lists traces. An
     * empty map or any other type returns null. The page and pageSize values go straight to
     * findBySQLPage, which sorts by tranceDate descending.
     */
    public List findTracePlanBySaleOid(Map map, int page, int pageSize) throws BfpException{
        if(!map.isEmpty()){
            String type = "tracePlan";
            String sql = "";
            if(type.equals(map.get("type"))){
                String saleOid = escapeSql((String)map.get("saleOid"));
                // Lists plans with status 2 or 3. Style 23 formats the date as yyyy-mm-dd, and
                // traceNum counts the plan's traces that have status 3.
                sql="select traPlan.foid oid," +
                    "CONVERT(CHAR(10), traPlan.fnextTraceDate, 23) tranceDate,"+
                    "isnull(fnextTraceContent,'') content,"+
                    "sysn.TNAME staffName ,"+
                    " traceNum=(select COUNT(rea.foid) from  tSaleOpporunityTrace rea where rea.fStatus=3 and rea.ftracePlan=traPlan.foid)"+
                    "from tSaleOpporunityTracePlan traPlan left join TSysCoreStaff sysn on sysn.TOID=traPlan.fgestor "+ 
                    " where fsaleOpporunity='"+saleOid+"' and fstatus in (2,3) ";
                List rs = getBfpDao().findBySQLPage(sql," tranceDate  desc ",pageSize,page);
                return rs;
            }else if("trace".equals(map.get("type"))){
              
              
              //商机 + 跟进时间 + 跟进方式 + 跟进人 + 跟进计划
              String saleOid = escapeSql((String)map.get("saleOpporunity"));
              String traceDate_GTE = (String)map.get("traceDate_GTE");
              String traceDate_LTE = (String)map.get("traceDate_LTE");
              String traceTypeNew = (String)map.get("traceTypeNew");
              String tracePeople = (String)map.get("tracePeople");
              String tracePlanOid = (String)map.get("tracePlanOid");
              
              // Each optional filter turns into an extra AND clause, and an empty or missing value
              // turns into an empty string. This lets all five be appended unconditionally.
              traceDate_GTE = StringUtils.isEmpty(traceDate_GTE) ? "" : " and trace.ftraceDate>='"+escapeSql(traceDate_GTE)+"' ";
              traceDate_LTE = StringUtils.isEmpty(traceDate_LTE) ? "" : " and trace.ftraceDate<='"+escapeSql(traceDate_LTE)+"' ";
              traceTypeNew  = StringUtils.isEmpty(traceTypeNew) ? "" : " and trace.ftraceTypeNew='"+escapeSql(traceTypeNew)+"' ";
              tracePeople   = StringUtils.isEmpty(tracePeople) ? "" : " and trace.ftracePeople='"+escapeSql(tracePeople)+"' ";
              tracePlanOid   = StringUtils.isEmpty(tracePlanOid) ? "" : " and trace.ftracePlan='"+escapeSql(tracePlanOid)+"' ";
              
              
              
              // Style 20 gives yyyy-mm-dd hh:mi:ss. The content column joins the trace text, four
              // spaces and the comma-separated room names built with FOR XML PATH; STUFF drops the
              // leading comma. Because both parts are wrapped in isnull, content is never null.
              sql= "select trace.foid oid," +
              "CONVERT(CHAR(20), trace.ftraceDate, 20) tranceDate,"+
              "sysn.fpicture titImage,"+
              "fty.fName typeName,"+
              "sysn.Tname staffName, "+
              " isnull(trace.ftraceContent,'')+'    '+isnull(stuff((select ','+room.fName from TSaleOpporunityTraceRoomRel zl left join troom room on zl.fRoomOid=room.fOid where fSaleOpporunityTraceOid=trace.foid for xml path('')),1,1,''),'')  content "+
              " from tSaleOpporunityTrace trace left join TFOLLOWTYPE fty on trace.ftraceTypeNew=fty.foid "+ 
              " left join TSysCoreStaff sysn on sysn.TOID=trace.ftracePeople "+ 
              " where trace.fsaleOpporunity='"+saleOid+"' and trace.fstatus in(2,3) "
              +traceDate_GTE+traceDate_LTE+traceTypeNew+tracePeople+tracePlanOid;
   
              List rs = getBfpDao().findBySQLPage(sql," tranceDate  desc ",pageSize,page);
              
              if(rs!=null && !rs.isEmpty()){
                  Iterator it = rs.iterator();
                  while(it.hasNext()){
                      Map data = (Map)it.next();
                      String titImage = (String)data.get("titImage");
                      if(!StringUtils.isEmpty(titImage)){
                          // Keeps only the text before the first colon. For example, "a.jpg:b"
                          // becomes "a.jpg".
                          String[] dss=  titImage.split(":");
                          data.put("titImage", dss[0]);
                      }
                      
                      String oid = (String)data.get("oid");
                      String content = (String)data.get("content");
                      // Single quotes in the content are replaced by hyphens before the row is
                      // returned.
                      if(!"".equals(content) && content.indexOf("'")!=-1){
                          content = content.replaceAll("\\'", "-");
                          data.put("content", content);
                      }
                      
                      // One extra query runs per trace row on the page to load that trace's
                      // replies, with the replier's name.
                      sql=" select sysn.Tname staffName,freplyContent content,reply.fimage img,reply.fvoice voi,reply.fisThumbsUp from tSaleOpporunityTraceReply reply "  
                          +"  left join TSysCoreStaff sysn on sysn.TOID=reply.freplyPeople "
                          +" where reply.fopporunityTrace='"+escapeSql(oid)+"'";
                      
                      List list = getBfpDao().findBySQL(sql, true);
                      
                      // The reply rows are stored on the trace row under the key "traceReply".
                      data.put("traceReply", list);
                  }
              }
              return rs;
            }
        }
        return null;
    }

    //单引号转义，防止拼接SQL时注入
    private static String escapeSql(String value) {
        // Doubles single quotes so the value can be embedded in a quoted SQL literal; null stays
        // null.
        return value == null ? null : value.replace("'", "''");
    }

}
