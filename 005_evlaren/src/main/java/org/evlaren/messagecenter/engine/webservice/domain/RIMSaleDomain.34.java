package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {

    /**
     * Sale account report: builds SQL filters, gathers room rows with subscription, signing
     * and payment totals, merges them per room and sums the requested fields.
     */
    public Map findSaleAccountReport(Map<String, String> parMap, int pageSize, int page) throws BfpException {
        // 汇总字段，JSON 对象：字段名 -> 初始值
        String sumFiledsStr = parMap.get("sumFileds");
        Map sumFileds = Jacksons.toMap(sumFiledsStr);
        // 页面查询条件,项目,楼栋,房间类型,或者查询关键词
        StringBuilder where = new StringBuilder("");
        String project = parMap.get("project");
        if (StringUtils.isNotEmpty(project)) {
            where.append(" and project.foid='" + project.replace("'", "''") + "'");
        }
        // 查询关键字,模糊查询 房间名称、楼栋、楼层、户型、房间类型
        String keyword = parMap.get("keyWord");
        if (StringUtils.isNotEmpty(keyword)) {
            keyword = keyword.replace("'", "''");
            where.append(" and (room.fname like '%" + keyword + "%' or lz.fname like '%" + keyword +
                    "%' or room.flayerNo like '%" + keyword + "%'" + " or roomModel.fname like '%" + keyword +
                    "%' or prop.fname like '%" + keyword + "%')");
        }
        // 楼栋
        String build = parMap.get("building");
        if (StringUtils.isNotEmpty(build)) {
            where.append(" and lz.foid in " + StringUtils.commaStrToSqlInValue(build.replace("'", "''")));
        }
        // 房间类型
        String propertyType = parMap.get("propertyType");
        if (StringUtils.isNotEmpty(propertyType)) {
            where.append(" and prop.foid in " + StringUtils.commaStrToSqlInValue(propertyType.replace("'", "''")));
        }
        // 户型
        String roomModel = parMap.get("roomModel");
        if (StringUtils.isNotEmpty(roomModel)) {
            where.append(" and roomModel.foid in " + StringUtils.commaStrToSqlInValue(roomModel.replace("'", "''")));
        }
        //期
        String projectStages = parMap.get("projectStages");
        if (StringUtils.isNotEmpty(projectStages)) {
            where.append(" and fq.foid in " + StringUtils.commaStrToSqlInValue(projectStages.replace("'", "''")));
        }
        // 截止日期
        String payEnd = parMap.get("payEnd");
        if (StringUtils.isEmpty(payEnd)) {
            payEnd = "2200-01-01";
        }
        payEnd = payEnd.replace("'", "''");
        Map result = new HashMap();


        // 房间基本信息
        String sql = "SELECT project.foid fproject,room.fpropertyType fpropertyType,prop.fname propertyTypeName,room.FROOMMODEL froomModel, " +
                "lz.FPROJECTSTAGES fprojectStages,lz.foid fbuilding,room.foid oid,lz.fcode buildCode," +
                " room.fname roomName,room.fcode roomCode,project.FSIMPLENAME projectName,lz.fname buildingName,room.flayerNo layerNo," +
                " room.FUNITNO unitName,room.FLAYERCODE layer,fq.fname stageName,proSta.fname partName," +
                " room.fbuildArea buildArea,room.FinnerArea innerArea,room.famount baAmount,room.fbuildPrice baPrice,'否' haveRecord ";
        String from = " FROM TROOM room  LEFT JOIN TPROJECT project ON project.foid = room.fproject" +
                " LEFT JOIN TBUILDING lz ON lz.fOid = room.FBUILDING LEFT JOIN TPROJECTSTAGES fq ON fq.fOid = lz.FPROJECTSTAGES" +
                " LEFT JOIN TPROPERTYTYPE prop ON prop.foid= room.fpropertyType LEFT JOIN TROOMMODEL roomModel ON roomModel.foid= room.froomModel" +
                " LEFT JOIN tprojectStages proSta ON room.fprojectStages= proSta.foid where 1=1 ";
        System.out.println(sql+from+where);
        List rs = getBfpDao().findBySQLPage(sql+from +where, "buildCode,unitName,layerNo,roomName", pageSize, page);
        result.put("rows",rs);
        //查询总数量
        int total = 0;
        List counts =  getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts != null && counts.size() > 0){
            total = ((Number) ((List) counts.get(0)).get(0)).intValue();
        }
        result.put("totalNumber",total);
        // 收款单明细条件：行类型为1、3，或来源明细属于其他房间状态为3的收款单的行类型2
        String skCond =" and make.fvouchertype=1 AND (makeline.flinetype IN ( 1, 3 )  or (makeline.flinetype=2  and " +
                "EXISTS(SELECT mx.foid from TSALEFINANCECOLLECTMAKELINE mx,TSALEFINANCECOLLECTMAKE sk  " +
                "where mx.fparent=sk.foid and sk.fStatus=3 and mx.foid=makeLine.fSrcVoucherLineOid " +
                "and sk.froom<>make.froom ))) ";


        // 认购信息子查询：截止日前状态为2、3或退认购关闭的认购单，且没有已审核签约引用它
        String sqlSub = "SELECT rg.fStatus fstatus,rg.foid rgoid,cus.foid cusOid,  rg.froom roomOid,rg.fsaleopporunity saleOpporOid," +
                "rg.fsaleVoucherType  fsaleVoucherType, '认购' vouType, " +
                "room.fname roomName,rg.fVoucherId subVoucherId,rg.fsaleOpporunityDesc cusName,rg.fVoucherdate subVoucherDate," +
                " rg.FsaleBuildPrice roomPrice,rg.fsaleRoomAmount+isnull(rg.fattachedAmount, 0.00 ) roomTotal," +
                " payMent.fName payType,rg.fbuildArea buildArea,rg.FinnerArea innerArea,rg.fRemark remark, " +
                "stuff( ( SELECT ',' + fname FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS ownerName, " +
                "stuff( ( SELECT ',' + fmobile FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS mobile, " +
                "stuff( ( SELECT ',' + fcertificate FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) + ' ' AS ownerId, " +
                "'否' haveRecord, " +
                "djAmount = " +
                "(SELECT SUM ( makeLine.famount ) " +
                "FROM TSALEFINANCECOLLECTMAKELINE makeLine " +
                "INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
                "LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
                "WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 81 AND make.fVoucherdate<='"+payEnd+"')," +
                " djBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 81 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " sfAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE \tmake.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 1  AND make.fVoucherdate<='"+payEnd+"')," +
                " sfBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 1 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " fkAmount =(SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 4 AND make.fVoucherdate<='"+payEnd+"') ," +
                " fkBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 4 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " sdAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2  and isnull(ac.fbankname,'') not like '%保证金%' "+
                "AND make.fVoucherdate<='"+payEnd+"'),"+
                " sdMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 2 and isnull(ac.fbankname,'') like '%保证金%' "+
                " AND make.fVoucherdate<='"+payEnd+"'),"+

                " gjjAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') not like '%保证金%' "+
                " AND make.fVoucherdate<='"+payEnd+"'),"+
                " gjjMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') like '%保证金%' "+
                " AND make.fVoucherdate<='"+payEnd+"'),"+

                " havePay = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND make.fVoucherdate<='"+payEnd+"'),"+
                " bank=stuff((select DISTINCT ',' + isNull(yh.fbankname,'') from TSALEFINANCECOLLECTMAKELINE makeLine " +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left JOIN TBANKACCOUNT yh on yh.foid=makeLine.fbankAccount" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND make.fVoucherdate<='"+payEnd+"' and isNull(yh.fbankname,'')<>'' FOR XML PATH('')), 1, 1, ''),"+

                " billNo=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6,7) AND make.fStatus IN ( 2, 3 )" +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billAmount=(SELECT sum(makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine " +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"' ),"+
                " loanBank= (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =2 ), "+
                " fundBank=  (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =3 ),"+
                " loanDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " fundDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 3 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '') " +
                " from TSUBSCRIBEV rg " +
                " LEFT JOIN TROOM room ON room.fOid= rg.froom" +
                " LEFT JOIN TPROJECT project ON project.foid = room.fproject" +
                " LEFT JOIN TBUILDING lz ON lz.fOid = room.FBUILDING LEFT JOIN" +
                " TPROJECTSTAGES fq ON fq.fOid = lz.FPROJECTSTAGES" +
                " LEFT JOIN TPROPERTYTYPE prop ON prop.foid= room.fpropertyType" +
                " LEFT JOIN TROOMMODEL roomModel ON roomModel.foid= room.froomModel" +
                " LEFT JOIN tprojectStages proSta ON room.fprojectStages= proSta.foid" +
                " LEFT JOIN TSALEOPPORUNITY oppor ON rg.FSALEOPPORUNITY= oppor.fOid" +
                " LEFT JOIN TCUSTOMER cus ON cus.fOid= oppor.FCUSTOMER" +
                " LEFT JOIN tpaymentMode payMent ON payMent.fOid= rg.FPAYMENTMODE" +
                " where rg.fsaleVoucherType=2 and rg.fVoucherdate<='"+payEnd+"' and (rg.fstatus in (2,3) " +
                " or (rg.fstatus=8 and rg.fclosetype=4 )) "+
                " AND NOT EXISTS(SELECT ht.fsrcVoucherOid from  TSUBSCRIBEV ht  where" +
                " ht.fsrcVoucherOid=rg.foid and ht.fsaleVoucherType=3 " +
                " and ht.fstatus =3 and ht.fVoucherdate<='"+payEnd+"' and ht.fsrcVoucherOid is not null)";
        sqlSub = sqlSub+ where;
        System.out.println(sqlSub);
        List lstSub  = getBfpDao().findBySQLMap(sqlSub,null);
        Map subs = new HashMap();
        if(CollectionUtils.isNotEmpty(lstSub)){
            Iterator<Map> it = lstSub.iterator();
            while (it.hasNext()){
                Map row = it.next();
                // 计算收款合计与贷款合计
                BigDecimal djAmount = NumberUtils.getBD(row.get("djAmount"));
                BigDecimal sfAmount = NumberUtils.getBD(row.get("sfAmount"));
                BigDecimal fkAmount = NumberUtils.getBD(row.get("fkAmount"));
                row.put("skTotal", NumberUtils.add(new BigDecimal[]{djAmount,sfAmount,fkAmount}));
                BigDecimal sdAmount = NumberUtils.getBD(row.get("sdAmount"));
                BigDecimal sdMargin = NumberUtils.getBD(row.get("sdMargin"));
                BigDecimal gjjAmount = NumberUtils.getBD(row.get("gjjAmount"));
                BigDecimal gjjMargin = NumberUtils.getBD(row.get("gjjMargin"));
                row.put("fkTotal", NumberUtils.add(new BigDecimal[]{sdAmount,sdMargin,gjjAmount,gjjMargin}));
            }
            // 按房间存放
            subs = CollectionUtils.CollectionListToMap(lstSub,"roomOid");
        }


        // 签约信息子查询：截止日前已审核的签约单
        String sqlSign ="SELECT rg.fStatus fstatus,rg.foid qyoid,cus.foid cusOid,  rg.froom roomOid,rg.fsaleopporunity saleOpporOid," +
                "rg.fsaleVoucherType  fsaleVoucherType, '签约' vouType,rg.fregistVoucherID regID," +
                "case isnull(rg.fregistVoucherID,'') when '' then '否' else '是' end haveRecord, " +
                "room.fname roomName,rg.fVoucherId subVoucherId,rg.fsaleOpporunityDesc cusName,rg.fVoucherdate saleVoucherDate," +
                " rg.FsaleBuildPrice roomPrice,rg.fsaleRoomAmount+isnull(rg.fattachedAmount, 0.00 ) roomTotal," +
                " payMent.fName payType,rg.fbuildArea buildArea,rg.FinnerArea innerArea,rg.fRemark remark, " +
                "stuff( ( SELECT ',' + fname FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS ownerName, " +
                "stuff( ( SELECT ',' + fmobile FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS mobile, " +
                "stuff( ( SELECT ',' + fcertificate FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) + ' ' AS ownerId, " +

                "djAmount = " +
                "(SELECT SUM ( makeLine.famount ) " +
                "FROM TSALEFINANCECOLLECTMAKELINE makeLine " +
                "INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
                "LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
                "WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 81 AND make.fVoucherdate<='"+payEnd+"')," +
                " djBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 81 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " sfAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE \tmake.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 1  AND make.fVoucherdate<='"+payEnd+"')," +
                " sfBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 1 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " fkAmount =(SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 4 AND make.fVoucherdate<='"+payEnd+"') ," +
                " fkBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 4 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " sdAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2  and isnull(ac.fbankname,'') not like '%保证金%' AND make.fVoucherdate<='"+payEnd+"'),"+
                " sdMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 2 and isnull(ac.fbankname,'') like '%保证金%'  AND make.fVoucherdate<='"+payEnd+"'),"+
                " gjjAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') not like '%保证金%'  AND make.fVoucherdate<='"+payEnd+"'),"+
                " gjjMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') like '%保证金%'  AND make.fVoucherdate<='"+payEnd+"'),"+

                " havePay = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND make.fVoucherdate<='"+payEnd+"'),"+
                " bank=stuff((select DISTINCT ',' + isNull(yh.fbankname,'') from TSALEFINANCECOLLECTMAKELINE makeLine " +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left JOIN TBANKACCOUNT yh on yh.foid=makeLine.fbankAccount" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND make.fVoucherdate<='"+payEnd+"' and isNull(yh.fbankname,'')<>'' FOR XML PATH('')), 1, 1, ''),"+

                " billNo=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6,7) AND make.fStatus IN ( 2, 3 )" +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billAmount=(SELECT sum(makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'),"+
                " loanAmount= (SELECT SUM (famount)  FROM TSalePayPlan spp LEFT JOIN TMoneyName mn ON mn.foid= spp.fmoneyName " +
                " WHERE froom = room.foid  AND fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty in(2,3))," +
                " loanBank= (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =2 ), "+
                " fundBank=  (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =3 ),"+
                " loanDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " fundDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 3 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '') " +


                " from TSUBSCRIBEV rg " +
                " LEFT JOIN TROOM room ON room.fOid= rg.froom" +
                " LEFT JOIN TPROJECT project ON project.foid = room.fproject" +
                " LEFT JOIN TBUILDING lz ON lz.fOid = room.FBUILDING LEFT JOIN" +
                " TPROJECTSTAGES fq ON fq.fOid = lz.FPROJECTSTAGES" +
                " LEFT JOIN TPROPERTYTYPE prop ON prop.foid= room.fpropertyType" +
                " LEFT JOIN TROOMMODEL roomModel ON roomModel.foid= room.froomModel" +
                " LEFT JOIN tprojectStages proSta ON room.fprojectStages= proSta.foid" +
                " LEFT JOIN TSALEOPPORUNITY oppor ON rg.FSALEOPPORUNITY= oppor.fOid" +
                " LEFT JOIN TCUSTOMER cus ON cus.fOid= oppor.FCUSTOMER" +
                " LEFT JOIN tpaymentMode payMent ON payMent.fOid= rg.FPAYMENTMODE" +
                " where rg.fsaleVoucherType=3 and rg.fstatus =3 "+
                " and rg.fVoucherdate<='"+payEnd+"'";
        sqlSign = sqlSign+ where;
        System.out.println(sqlSign);
        List lstSign = getBfpDao().findBySQLMap(sqlSign,null);
        Map signs = new HashMap();
        if(CollectionUtils.isNotEmpty(lstSign)){
            Iterator<Map> it = lstSign.iterator();
            while (it.hasNext()){

                Map row = it.next();
                // 计算收款合计与贷款合计
                BigDecimal djAmount = NumberUtils.getBD(row.get("djAmount"));
                BigDecimal sfAmount = NumberUtils.getBD(row.get("sfAmount"));
                BigDecimal fkAmount = NumberUtils.getBD(row.get("fkAmount"));
                row.put("skTotal", NumberUtils.add(new BigDecimal[]{djAmount,sfAmount,fkAmount}));
                BigDecimal sdAmount = NumberUtils.getBD(row.get("sdAmount"));
                BigDecimal sdMargin = NumberUtils.getBD(row.get("sdMargin"));
                BigDecimal gjjAmount = NumberUtils.getBD(row.get("gjjAmount"));
                BigDecimal gjjMargin = NumberUtils.getBD(row.get("gjjMargin"));
                row.put("fkTotal", NumberUtils.add(new BigDecimal[]{sdAmount,sdMargin,gjjAmount,gjjMargin}));
            }
            // 按房间存放
            signs = CollectionUtils.CollectionListToMap(lstSign,"roomOid");
        }


        if(CollectionUtils.isNotEmpty(rs))  {
            Iterator<Map> it = rs.iterator();
            while (it.hasNext()){
                Map row = it.next();
                String roomOid = (String) row.get("oid");
                //融合认购数据
                Map mSub = (Map) subs.get(roomOid);
                if(mSub!=null&& roomOid.equals(mSub.get("roomOid"))) {
                    Iterator ite = mSub.entrySet().iterator();
                    while (ite.hasNext()) {
                        Map.Entry e = (Map.Entry) ite.next();
                        row.put(e.getKey(), e.getValue());
                    }
                }
                Map mSign = (Map) signs.get(roomOid);
                //融合签约数据
                if(mSign!=null&& roomOid.equals(mSign.get("roomOid"))){
                    Iterator ite = mSign.entrySet().iterator();
                    while (ite.hasNext()) {
                        Map.Entry e = (Map.Entry) ite.next();
                        row.put(e.getKey(), e.getValue());
                    }
                }
                // 累加汇总字段
                Iterator its = sumFileds.entrySet().iterator();
                while (its.hasNext()){
                    Map.Entry e = (Map.Entry) its.next();
                    BigDecimal curVal = NumberUtils.getBD(row.get(e.getKey()));
                    BigDecimal valSum = NumberUtils.getBD(e.getValue());
                    sumFileds.put(e.getKey(),NumberUtils.add(new BigDecimal[]{curVal,valSum}));
                }
            }
            result.put("sum",sumFileds);
            return result;
        }
        return result;
    }

}
