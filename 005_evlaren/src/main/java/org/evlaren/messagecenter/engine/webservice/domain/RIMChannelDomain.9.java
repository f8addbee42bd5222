package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

/*
 * Query methods that build SQL for Yuanquan stage, building, row-number, subscription and signing data
 * and run it through the DAO.
 */
public class RIMChannelDomain extends RIMSaleDomain  {

    /**
     * Returns every room in one stage with its building, property type, status codes and latest
     * deal; the "code" key holds 0 on success or 101 when stageCode is blank.
     */
    public Map getStageRoomByYuanquan(Map params) throws BfpException {
        String stageCode = (String) params.get("stageCode");
        Map result = new HashMap();
        try {
            // Code 101 is set before the throw, so the catch below keeps it and adds only "msg"
            // and an empty "data" map.
            if (StringUtils.isEmpty(stageCode)) {
                result.put("code",101);
                throw new BfpException("分期编码为空，请核实");
            }

            // Signing (qy) takes precedence over subscription (rg) for price, amount, customers
            // and adviser, and either falls back to 0 or ''. The roomStatus and roomtradestatus
            // CASE lists are the outgoing code mapping; a FROOMSTATUS not listed yields ''. Both
            // deal subqueries keep only rowNum = 1, the newest voucher per room, so a room never
            // repeats. Owners are ordered by fId then fcreateTime, and only the first four become
            // customerName1..4 and mobile1..4; a fifth owner is dropped. The subscription side
            // also admits status 8 with close type 4, so a subscription that moved on to signing
            // still reports its date. Quotes in stageCode are doubled so the value stays inside
            // one SQL string literal.
            String ssql = "Select fq.fOid as stageCode,lz.fName as buildNum,lz.fOid as buildCode, " +
                    "\t(Case yt.FHOUSETYPE When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' End) as buildTypeName1, " +
                    "\t(Case yt.FHOUSETYPE When 1 then 'dwelling' When 2 then 'business' When 3 then 'parking' When 4 then 'office' When 5 then 'other' End) as buildTypeCode1, " +
                    "\tyt.fName as buildTypeName2,yt.fOid as buildTypeCode2, " +
                    "\t(Case fw.FROOMSTATUS When 2 then '1' When 3 then '5' When 6 then '2' When 7 then '3' When 8 then '3' else '' End) as roomStatus, " +
                    "\t(Case fw.FROOMSTATUS When 6 then '1' When 7 then '2' When 8 then '2' else '' End) as roomtradestatus, " +
                    "\tFUNITCODE as element,FLAYERCODE as floor,fw.fCode as roomNums,fw.fOid as roomId, " +
                    "\tConvert(varchar,fw.FBUILDAREA) as archarea,Convert(varchar,fw.FINNERAREA) as tnarea,Convert(varchar,fw.FBUILDPRICE) as archuprc,Convert(varchar,fw.FAMOUNT) as archTotalPrice, " +
                    "\tisnull(hx.fname,'') as contactstru,Convert(varchar,(Case When qy.fOid is not NULL then qy.FsaleBuildPrice When rg.fOid is not NULL then rg.FsaleBuildPrice else 0 End)) as makeunitPrice, " +
                    "\tConvert(varchar,(Case When qy.fOid is not NULL then qy.FsaleRoomAmount When rg.fOid is not NULL then rg.FsaleRoomAmount else 0 End)) as totalAmount, " +
                    "\tisnull(rg.rgDate,'') as subscrDate,isnull(qy.qyDate,'') as signedDate, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName1 When rg.fOid is not NULL then rg.customerName1 else '' End) as customerName1, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName2 When rg.fOid is not NULL then rg.customerName2 else '' End) as customerName2, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName3 When rg.fOid is not NULL then rg.customerName3 else '' End) as customerName3, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName4 When rg.fOid is not NULL then rg.customerName4 else '' End) as customerName4, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile1 When rg.fOid is not NULL then rg.mobile1 else '' End) as mobile1, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile2 When rg.fOid is not NULL then rg.mobile2 else '' End) as mobile2, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile3 When rg.fOid is not NULL then rg.mobile3 else '' End) as mobile3, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile4 When rg.fOid is not NULL then rg.mobile4 else '' End) as mobile4, " +
                    "\t(Case When qy.fOid is not NULL then qy.FSALESDESC When rg.fOid is not NULL then rg.FSALESDESC else '' End) as adviseroa," +
                    "(Case When qy.fOid is not NULL then qy.FSALESDESC When rg.fOid is not NULL then rg.FSALESDESC else '' End) as adviser, " +
                    "\txm.fOid as projcode,xm.fName as projname,(Case When qy.fOid is not NULL then qy.fOid When rg.fOid is not NULL then rg.fOid else '' End) as tradeCode, " +
                    "\t(Case When qy.fOid is not NULL then qy.FSALEOPPORUNITY When rg.fOid is not NULL then rg.FSALEOPPORUNITY else '' End) as erpChanceCode " +
                    "From TBUILDING lz " +
                    "Inner Join TPROJECT xm On lz.FPROJECT = xm.fOid " +
                    "Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid " +
                    "Inner Join TROOM fw On lz.fOid = fw.FBUILDING " +
                    "Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid " +
                    "Left Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid " +
                    "Left Join ( " +
                    "\tSelect ROW_NUMBER () Over (Partition by rg.FROOM Order by rg.fVoucherdate desc) as rowNum,rg.fOid,rg.FROOM,rg.FSALESDESC,rg.FSALEOPPORUNITY,Convert(varchar,rg.fVoucherdate,23) as rgDate,rg.FsaleBuildPrice,rg.FsaleRoomAmount, " +
                    "\t\tcustomerName1,mobile1,customerName2,mobile2,customerName3,mobile3,customerName4,mobile4 " +
                    "\tFrom TSUBSCRIBEV rg " +
                    "\tLeft Join ( " +
                    "\t\tSelect fparent,Max(Case When rowNum = 1 then fname else '' End) as customerName1,Max(Case When rowNum = 1 then fmobile else '' End) as mobile1, " +
                    "\t\t\tMax(Case When rowNum = 2 then fname else '' End) as customerName2,Max(Case When rowNum = 2 then fmobile else '' End) as mobile2, " +
                    "\t\t\tMax(Case When rowNum = 3 then fname else '' End) as customerName3,Max(Case When rowNum = 3 then fmobile else '' End) as mobile3, " +
                    "\t\t\tMax(Case When rowNum = 4 then fname else '' End) as customerName4,Max(Case When rowNum = 4 then fmobile else '' End) as mobile4 " +
                    "\t\tFrom ( " +
                    "\t\t\tSelect ROW_NUMBER () Over (Partition by fparent Order by fId,fcreateTime) as rowNum,* " +
                    "\t\t\tFrom TPropertyOwnerLine " +
                    "\t\t) A " +
                    "\t\tGroup by fparent " +
                    "\t) qyr On rg.fOid = qyr.fparent " +
                    "\tWhere (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4)) " +
                    ") rg On fw.fOid = rg.FROOM and rg.rowNum = 1 " +
                    "Left Join ( " +
                    "\tSelect ROW_NUMBER () Over (Partition by qy.FROOM Order by qy.fVoucherdate desc) as rowNum,qy.fOid,qy.FROOM,qy.FSALESDESC,qy.FSALEOPPORUNITY,Convert(varchar,qy.fVoucherdate,23) as qyDate,qy.FsaleBuildPrice,qy.FsaleRoomAmount, " +
                    "\t\tcustomerName1,mobile1,customerName2,mobile2,customerName3,mobile3,customerName4,mobile4 " +
                    "\tFrom TSUBSCRIBEV qy " +
                    "\tLeft Join ( " +
                    "\t\tSelect fparent,Max(Case When rowNum = 1 then fname else '' End) as customerName1,Max(Case When rowNum = 1 then fmobile else '' End) as mobile1, " +
                    "\t\t\tMax(Case When rowNum = 2 then fname else '' End) as customerName2,Max(Case When rowNum = 2 then fmobile else '' End) as mobile2, " +
                    "\t\t\tMax(Case When rowNum = 3 then fname else '' End) as customerName3,Max(Case When rowNum = 3 then fmobile else '' End) as mobile3, " +
                    "\t\t\tMax(Case When rowNum = 4 then fname else '' End) as customerName4,Max(Case When rowNum = 4 then fmobile else '' End) as mobile4 " +
                    "\t\tFrom ( " +
                    "\t\t\tSelect ROW_NUMBER () Over (Partition by fparent Order by fId,fcreateTime) as rowNum,* " +
                    "\t\t\tFrom TPropertyOwnerLine " +
                    "\t\t) A " +
                    "\t\tGroup by fparent " +
                    "\t) qyr On qy.fOid = qyr.fparent " +
                    "\tWhere qy.fStatus in (2,3) " +
                    ") qy On fw.fOid = qy.FROOM and qy.rowNum = 1 " +
                    "Where fq.fOid = '" + stageCode.replace("'", "''") + "' ";
            // The second argument is passed as true by every query in this class. Rows come back
            // keyed by the column aliases above.
            List ls = getBfpDao().findBySQL(ssql, true);
            result.put("code",0);
            result.put("message","success");
            result.put("data", ls);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions other than the blank-input checks leave no "code" key in the result, only
            // "msg" and an empty map under "data".
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Lists the rooms of one building that have the given second-level property type name
     * (yt.fName). Returns code 101 when BldGUID is blank and 102 when buildName is blank.
     */
    public Map getSaleControlByYuanquan(Map params) throws BfpException {
        String buildingOid = (String) params.get("BldGUID");
        String propertyName = (String) params.get("buildName");
        Map result = new HashMap();
        try {
            if (StringUtils.isEmpty(buildingOid)) {
                result.put("code",101);
                throw new BfpException("楼栋编码为空，请核实");
            }
            // The two checks run in order, so when both values are blank only 101 is reported.
            if (StringUtils.isEmpty(propertyName)) {
                result.put("code",102);
                throw new BfpException("二级业态名称为空，请核实");
            }

            // The left join to subscriptions with status 2 or 3 can match several rows for one
            // room, and each match yields its own output row. The sales column joins the distinct
            // staff names with commas through FOR XML PATH, and STUFF removes the leading comma,
            // e.g. ",Li,Wang" becomes "Li,Wang". Both inputs have their quotes doubled before they
            // are placed in the literals.
            String ssql = "Select lz.fOid as BldGUID,fw.fOid as RoomGUID,fw.FUNITCODE as Unit,fw.FLAYERCODE as Floor,fw.FLEVELNO as No,fw.fCode as Room, " +
                    "\tfw.FBUILDAREA as BldArea,fw.FINNERAREA as TnArea,fw.FBUILDPRICE as Price,fw.FAMOUNT as Total, " +
                    "\t(Case fw.FROOMSTATUS When 2 then '待售' When 3 then '销控' When 5 then '小订' When 6 then '认购' When 7 then '签约' When 8 then '签约' else '' End) as Status, " +
                    "\tisnull(fp.sales,'') as sales " +
                    "From TBUILDING lz " +
                    "Inner Join TROOM fw On lz.fOid = fw.FBUILDING " +
                    "Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid " +
                    "Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") fp On xsd.fOid = fp.fOid " +
                    "Where lz.fOid = '" + buildingOid.replace("'", "''") + "' and yt.fName = '" + propertyName.replace("'", "''") + "' ";
            List ls = getBfpDao().findBySQL(ssql,true);
            List dataList = new ArrayList();
            if (ls != null) {
                Iterator it = ls.iterator();
                while (it.hasNext()) {
                    Map roomMap = (Map) it.next();
                    // Copies only the listed columns into a new map, so "sales" itself is left out
                    // and replaced by UserCodeList.
                    Map newMap = new HashMap();
                    newMap.put("BldGUID",roomMap.get("BldGUID"));
                    newMap.put("RoomGUID",roomMap.get("RoomGUID"));
                    newMap.put("Floor",roomMap.get("Floor"));
                    newMap.put("Unit",roomMap.get("Unit"));
                    newMap.put("No",roomMap.get("No"));
                    newMap.put("Room",roomMap.get("Room"));
                    newMap.put("BldArea",roomMap.get("BldArea"));
                    newMap.put("TnArea",roomMap.get("TnArea"));
                    newMap.put("Price",roomMap.get("Price"));
                    newMap.put("Total",roomMap.get("Total"));
                    newMap.put("Status",roomMap.get("Status"));
                    // isnull in the query makes this "" rather than null when there are no
                    // salespeople. Splitting "" gives a one-element array holding "", not an empty
                    // array.
                    String sales = (String) roomMap.get("sales");
                    String[] userCodeList = sales.split(",");
                    newMap.put("UserCodeList",userCodeList);

                    dataList.add(newMap);
                }
            }
            result.put("code",0);
            result.put("message","success");
            result.put("data",dataList);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Returns row-number records created or updated on or after "time", plus those whose
     * back-number record was created since then. A blank "time" falls back to "2000-01-01", which
     * selects nearly everything.
     */
    public Map getRowNumberByYuanquan(Map params) throws BfpException {
        String beginDate = (String) params.get("time");
        Map result = new HashMap();
        try {
            if (StringUtils.isEmpty(beginDate)) {
                beginDate = "2000-01-01";
            }

            // Dates are converted with style 23 (yyyy-mm-dd) and compared as strings. The
            // comparison is only chronological when "time" has the same zero-padded form;
            // "2024-3-1" sorts after "2024-10-01". The three conditions are OR-ed with no other
            // filter, so any one of them is enough to include a row. closeTime comes from a left
            // join and is null when there is no back-number record.
            String ssql = "Select xsy.TNAME as salerId,Convert(varchar,ph.fVoucherDate,23) as identifyTime,Convert(varchar,ph.frowNumberFees) as identifyAmount, " +
                    "\t'' as stageCode,'' as stageName,sj.fOid as erpChanceCode, " +
                    "\t(Case When ph.fStatus in (2,3) then '激活' else '关闭' End) as status, " +
                    "\t(Case When ph.FCLOSETYPE = 1 then '退筹' When ph.FCLOSETYPE = 3 then '转认购' When ph.FCLOSETYPE = 4 then '转签约' else '' End) as closeReason,Convert(varchar,th.fVoucherDate,23) as closeTime, " +
                    "\txm.fName as projectName,xm.fOid as projectCode,ph.fOid as identifyCode,kh.FOFFICETEL as mobileTel " +
                    "From tRowNumber ph " +
                    "Inner Join TSALEOPPORUNITY sj On ph.fcustomer = sj.fOid " +
                    "Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid " +
                    "Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID " +
                    "Inner Join TPROJECT xm On ph.fproject = xm.fOid " +
                    "Left Join TBACKNUMBER th On ph.fOid = th.FROWNUMBER " +
                    "Where Convert(varchar,ph.fCreateTime,23) >= '" + beginDate.replace("'", "''") + "' or Convert(varchar,ph.fLastUpdTime,23) >= '" + beginDate.replace("'", "''") + "' " +
                    "or isnull(Convert(varchar,th.fCreateTime,23),'') >= '" + beginDate.replace("'", "''") + "' ";
            List ls = getBfpDao().findBySQL(ssql,true);
            result.put("code",0);
            result.put("message","success");
            result.put("data",ls);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Returns subscription vouchers (fsaleVoucherType = 2) in status 2, 3, 7 or 8 that were
     * created, updated or closed on or after "time". A blank "time" becomes "2000-01-01".
     */
    public Map getSubscribeByYuanquan(Map params) throws BfpException {
        String beginDate = (String) params.get("time");
        Map result = new HashMap();
        try {
            if (StringUtils.isEmpty(beginDate)) {
                beginDate = "2000-01-01";
            }

            // Status 2 and 3 map to active, and every other status maps to closed. sfAmount and
            // compprefPrice both repeat FsaleRoomAmount, and ajAmount is always "0". The inner
            // joins to payment mode and room model drop any subscription that lacks either one.
            // closeTime uses style 21, and an empty string when there is no close date. That empty
            // value compares below any date, so the close-date condition matches only rows that
            // were really closed. Multiple owner mobiles and salespeople are comma-joined with the
            // leading comma removed.
            String ssql = "Select isnull(fp.sales,'') as salerId,Convert(varchar,rg.fVoucherdate,21) as subscrDate,Convert(varchar,rg.FsaleRoomAmount) as totalPrice, " +
                    "\tfkfs.fName as payForWay,Convert(varchar,rg.FsaleRoomAmount) as sfAmount,Convert(varchar,0) as ajAmount,lz.FPROJECTSTAGES as stageCode, " +
                    "\tfw.fOid as roomId,fw.fName as roomNum,xm.fOid as projectCode,xm.fName as projectName, " +
                    "\t(Case When rg.fStatus in (2,3) then '激活' When rg.fStatus = 8 then '关闭' else '关闭' End) as status, " +
                    "\t(Case rg.fcloseType When 4 then '转签约' When 5 then '退房' When 6 then '换房' else '' End) as closeReason, " +
                    "\tisnull(Convert(varchar,rg.fcloseDate,21),'') as closeTime,rg.fOid as tradeCode,rg.FSALEOPPORUNITY as erpChanceCode, " +
                    "\trg.fOid as subscrCode,Convert(varchar,rg.FBUILDAREA) as archArea,Convert(varchar,rg.FINNERAREA) as tnArea,hx.fName as houseType, " +
                    "\tConvert(varchar,rg.FsaleRoomAmount) as compprefPrice,isnull(qyr.mobileTel,'') as mobileTel,Convert(varchar,rg.fCreateTime,21) as createdOn " +
                    "From TSUBSCRIBEV rg " +
                    "Inner Join TROOM fw On rg.FROOM = fw.fOid " +
                    "Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
                    "Inner Join TPROJECT xm On rg.FPROJECT = xm.fOid " +
                    "Inner Join TPAYMENTMODE fkfs On rg.FPAYMENTMODE = fkfs.fOid " +
                    "Inner Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tmobileTel=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") qyr On rg.fOid = qyr.fOid " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") fp On rg.fOid = fp.fOid " +
                    "Where rg.fStatus in (2,3,7,8) and rg.fsaleVoucherType = 2 and (Convert(varchar,rg.fCreateTime,23) >= '" + beginDate.replace("'", "''") + "' or Convert(varchar,rg.fLastUpdTime,23) >= '" + beginDate.replace("'", "''") + "' " +
                    "or isnull(Convert(varchar,rg.fcloseDate,21),'') >= '" + beginDate.replace("'", "''") + "') ";
            List ls = getBfpDao().findBySQL(ssql,true);
            result.put("code",0);
            result.put("message","success");
            result.put("data",ls);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Returns signing vouchers (fsaleVoucherType = 3) under the same status and "time" rules as
     * getSubscribeByYuanquan.
     */
    public Map getSignByYuanquan(Map params) throws BfpException {
        String beginDate = (String) params.get("time");
        Map result = new HashMap();
        try {
            if (StringUtils.isEmpty(beginDate)) {
                beginDate = "2000-01-01";
            }

            // sfAmount adds up the plan amounts whose finExpenseProperty is 1, 4 or 81, and
            // ajAmount adds those with 2 or 3. For example, plans of 300000 (type 1) and 700000
            // (type 2) give sfAmount 300000 and ajAmount 700000. Plans are matched by both room
            // and sale opportunity. When no plan matches, isnull turns both amounts into 0. Close
            // reasons other than 5 and 6 produce ''.
            String ssql = "Select isnull(fp.sales,'') as salerId,Convert(varchar,qy.fVoucherdate,21) as signedDate,Convert(varchar,qy.FsaleRoomAmount) as totalAmount, " +
                    "\tfkfs.fName as payForWay,Convert(varchar,isnull(fkjh.sfAmount,0)) as sfAmount,Convert(varchar,isnull(fkjh.ajAmount,0)) as ajAmount,lz.FPROJECTSTAGES as stageCode, " +
                    "\tfw.fOid as roomId,fw.fName as roomNum,xm.fOid as projectCode,xm.fName as projectName, " +
                    "\t(Case When qy.fStatus in (2,3) then '激活' When qy.fStatus = 8 then '关闭' else '关闭' End) as status, " +
                    "\t(Case qy.fcloseType When 5 then '退房' When 6 then '换房' else '' End) as closeReason, " +
                    "\tisnull(Convert(varchar,qy.fcloseDate,21),'') as closeTime,qy.fOid as tradeCode,qy.FSALEOPPORUNITY as erpChanceCode, " +
                    "\tqy.fOid as signedCode,Convert(varchar,qy.FBUILDAREA) as archArea,Convert(varchar,qy.FINNERAREA) as tnArea,hx.fName as houseType, " +
                    "\tConvert(varchar,qy.FsaleRoomAmount) as roomTotalPrices,isnull(qyr.mobileTel,'') as mobileTel,Convert(varchar,qy.fCreateTime,21) as createdOn " +
                    "From TSUBSCRIBEV qy " +
                    "Inner Join TROOM fw On qy.FROOM = fw.fOid " +
                    "Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
                    "Inner Join TPROJECT xm On qy.FPROJECT = xm.fOid " +
                    "Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.fOid " +
                    "Inner Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tmobileTel=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") qyr On qy.fOid = qyr.fOid " +
                    "Left Join ( " +
                    "\tSelect jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as sfAmount, " +
                    "\t\tSum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as ajAmount " +
                    "\tFrom TSalePayPlan jh " +
                    "\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
                    "\tWhere kx.finExpenseProperty in (1,2,3,4,81) " +
                    "\tGroup by jh.froom,jh.fsaleOpporunity " +
                    ") fkjh On qy.FROOM = fkjh.froom and qy.FSALEOPPORUNITY = fkjh.fsaleOpporunity " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") fp On qy.fOid = fp.fOid " +
                    "Where qy.fStatus in (2,3,7,8) and qy.fsaleVoucherType = 3 and (Convert(varchar,qy.fCreateTime,23) >= '" + beginDate.replace("'", "''") + "' or Convert(varchar,qy.fLastUpdTime,23) >= '" + beginDate.replace("'", "''") + "' " +
                    "or isnull(Convert(varchar,qy.fcloseDate,21),'') >= '" + beginDate.replace("'", "''") + "') ";
            List ls = getBfpDao().findBySQL(ssql,true);
            result.put("code",0);
            result.put("message","success");
            result.put("data",ls);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }
}
