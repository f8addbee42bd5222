package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;

public class RIMSaleDomain extends WSBaseDomain {

    public List getSalePhase(Map conds) throws BfpException {
        List result = new ArrayList();

        String s = new StringBuilder().append("select fopporunityType opporunityType from TSaleOpporunity where foid='")
                .append(conds.get("saleOpporunity")).append("'").toString();

        List lists = getBfpDao().findBySQL(s, true);
        String where = OpporunitySalePhaseCon.getSalePhaseWhere();
        if (lists.size() > 0) {
            Map it = (Map) lists.get(0);
            String opporunityType = new StringBuilder().append(it.get("opporunityType")).toString();
            if ("2".equals(opporunityType)) {
                where = OpporunitySalePhaseCon.getRentPhaseWhere();
            }
        }

        String sql = new StringBuilder()
                .append("select fid as id,fname as name from tmenumerationliteral where ")
                .append("FMENUMERATIONTYPE='AD1702271708592701' and fid in (").append(where).append(") order by FID")
                .toString();
        List ls = getBfpDao().findBySQL(sql, true);

        Map map = null;
        int i = 0;
        for (Iterator iterator = ls.iterator(); iterator.hasNext();) {
            Map line = (Map) iterator.next();
            String id = new StringBuilder().append((int) ((Double) line.get("id")).doubleValue()).toString();
            String name = (String) line.get("name");

            map = new HashMap();
            map.put("key", id);
            map.put("name", name);

            sql = null;
            if (Short.valueOf(id).shortValue() == 2)
                sql = new StringBuilder().append("select count(trace.foid) as count from ")
                        .append("TSaleOpporunityTraceRoomRel rel left join TSALEOPPORUNITYTRACE  ")
                        .append("trace on rel.fSaleOpporunityTraceOid=trace.fOid where trace.FSALEOPPORUNITY='")
                        .append(conds.get("saleOpporunity")).append("'").toString();
            else if (Short.valueOf(id).shortValue() == 3)
                sql = new StringBuilder().append("select count(foid) as count from TROWNUMBER where FCUSTOMER ='")
                        .append(conds.get("saleOpporunity")).append("' and fstatus=3 ").toString();
            else if (Short.valueOf(id).shortValue() == 4)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSUBSCRIBEV where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").append(" and fstatus=3 and fsaleVoucherType=")
                        .append(1).toString();
            else if (Short.valueOf(id).shortValue() == 5)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSUBSCRIBEV where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").append(" and fstatus=3 and fsaleVoucherType=")
                        .append(2).toString();
            else if (Short.valueOf(id).shortValue() == 6)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSUBSCRIBEV where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").append(" and fstatus=3 and fsaleVoucherType=")
                        .append(3).toString();
            else if (Short.valueOf(id).shortValue() == 1)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSALEOPPORUNITYTRACE where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").toString();
            else if (Short.valueOf(id).shortValue() == 8)
                sql = new StringBuilder().append("select COUNT(foid) as count from TBOOKINGVOUCHER where FSALEOPPORUNITY='")
                        .append(conds.get("saleOpporunity")).append("' and fstatus=3 ").toString();
            else if (Short.valueOf(id).shortValue() == 9)
                sql = new StringBuilder()
                        .append("select COUNT(foid) as count from TRENTSIGNNING where fstatus=3 and FSALEOPPORUNITY='")
                        .append(conds.get("saleOpporunity")).append("' ").toString();
            else if (Short.valueOf(id).shortValue() == 10)
                sql = new StringBuilder().append("select COUNT(l.foid) as count from TCUSTOMERLIVING l ")
                        .append("left join TRENTSIGNNING r on r.foid=l.entityoId ")
                        .append("where r.FSALEOPPORUNITY='").append(conds.get("saleOpporunity"))
                        .append("' ").append("and l.fstatus=3 ").toString();
            int cou = 0;
            if (Short.valueOf(id).shortValue() == 7) {
                sql = new StringBuilder().append("select FOPPORUNITYSALEPHASE as id from ")
                        .append("TSALEOPPORUNITY where foid='")
                        .append(conds.get("saleOpporunity")).append("'").toString();
                List rl = getBfpDao().findBySQL(sql, true);
                Map m = (Map) rl.get(0);
                String phase = String.valueOf(m.get("id"));
                map.put("state", Boolean.valueOf(phase.equals(new StringBuilder().append(id).toString())));
            } else {
                if (StringUtils.isNotEmpty(sql)) {
                    List rl = getBfpDao().findBySQL(sql, true);
                    Map m = (Map) rl.get(0);
                    cou = ((Integer) m.get("count")).intValue();
                }
                map.put("state", Boolean.valueOf(cou > 0));
            }
            i++;
            result.add(map);
        }
        return result;
    }

    public List getRoomPhase(Map conds) throws BfpException {
        List result = new ArrayList();
        String roomOid = (String) conds.get("room");
        String rentalType = (String) conds.get("rentalType");

        if (!"2".equals(rentalType)) {
            String sql = new StringBuilder()
                    .append("select FROOMSTATUS from TROOM where foid='")
                    .append(roomOid).append("'").toString();
            List ls = getBfpDao().findBySQL(sql);
            int id = 1;
            if ((ls == null) || (ls.size() == 0)) {
                id = 1;
            } else {
                List line = (List) ls.get(0);
                id = ((Integer) line.get(0)).intValue();
            }

            Map map = new HashMap();
            map.put("name", "待开盘");
            map.put("state", Boolean.valueOf(true));
            result.add(map);

            map = new HashMap();
            map.put("name", "待售");
            map.put("state", Boolean.valueOf(id > 1));
            result.add(map);
            String[] states = { "保留", "选房", "小订", "认购", "签约" };
            String[] tables = { "TRoomReserve", "TCENTRALIZEDCHOOSEHOUSE",
                    "TSUBSCRIBEV", "TSUBSCRIBEV", "TSUBSCRIBEV" };
            for (int i = 0; i < states.length; i++) {
                map = new HashMap();
                map.put("name", states[i]);
                if (StringUtils.isEmpty(tables[i])) {
                    map.put("state", Boolean.valueOf(false));
                } else if (("小订".equals(states[i])) || ("认购".equals(states[i])) ||
                        ("签约".equals(states[i]))) {
                    short type = 2;
                    if ("小订".equals(states[i]))
                        type = 1;
                    else if ("签约".equals(states[i])) {
                        type = 3;
                    }
                    sql = new StringBuilder()
                            .append("select COUNT(foid) as count from ")
                            .append("TSUBSCRIBEV where FROOM='").append(roomOid)
                            .append("' and fstatus in (2,3) and fsaleVoucherType=")
                            .append(type).toString();
                    List rl = getBfpDao().findBySQL(sql);
                    List rlline = (List) rl.get(0);
                    int cou = ((Integer) rlline.get(0)).intValue();
                    sql = new StringBuilder()
                            .append("select COUNT(l.foid) as count from ")
                            .append("TSUBSCRIBEATTACHINGROOM  l left join TSUBSCRIBEV p on l.fparent=p.foid ")
                            .append("where l.FROOM='").append(roomOid)
                            .append("' and p.fstatus in (2,3) and p.fsaleVoucherType=")
                            .append(type).toString();
                    rl = getBfpDao().findBySQL(sql);
                    rlline = (List) rl.get(0);
                    cou += ((Integer) rlline.get(0)).intValue();
                    map.put("state", Boolean.valueOf(cou > 0));
                } else if ("保留".equals(states[i])) {
                    sql = new StringBuilder().append("select COUNT(rr.foid) as count from ")
                            .append("TRoomReserve rr Inner Join TRoomReserveRoom rrr On ")
                            .append("rr.fOid = rrr.fRoomReserveOid Inner Join TROOM fw On ")
                            .append("rrr.froomOid = fw.fOid where rrr.froomOid='")
                            .append(roomOid).append("'").append(" and rr.fstatus in (2,3)")
                            .append(" and fw.FROOMSTATUS = 3 ").toString();

                    List rl = getBfpDao().findBySQL(sql);
                    List rlline = (List) rl.get(0);
                    int cou = ((Integer) rlline.get(0)).intValue();
                    map.put("state", Boolean.valueOf(cou > 0));
                } else {
                    sql = new StringBuilder().append("select COUNT(foid) as count from ")
                            .append(tables[i]).append(" where FROOM='").append(roomOid)
                            .append("' and fstatus in (2,3) ").toString();
                    List rl = getBfpDao().findBySQL(sql);
                    List rlline = (List) rl.get(0);
                    int cou = ((Integer) rlline.get(0)).intValue();
                    map.put("state", Boolean.valueOf(cou > 0));
                }
                result.add(map);
            }

            map = new HashMap();
            map.put("name", "备案");

            sql = new StringBuilder()
                    .append("SELECT COUNT(cs.fOid) from TCustomerServiceForm cs LEFT JOIN TScheduleMaintain s ")
                    .append("on s.foid=fschedule where cs.fserviceStatus=1 ")
                    .append("and s.fchildType=3 and cs.fstatus in (2,3) and cs.froom='").append(roomOid)
                    .append("'")
                    .toString();
            List rl = getBfpDao().findBySQL(sql);
            List rlline = (List) rl.get(0);
            map.put("state", Boolean.valueOf(((Integer) rlline.get(0)).intValue() > 0));
            result.add(map);

            map = new HashMap();
            map.put("name", "入住");

            sql = new StringBuilder()
                    .append("SELECT COUNT(cs.fOid) from TCustomerServiceForm cs LEFT JOIN TScheduleMaintain s ")
                    .append("on s.foid=fschedule where cs.fserviceStatus=5 ")
                    .append("and s.fchildType=3 and cs.fstatus in (2,3) and cs.froom='").append(roomOid)
                    .append("'")
                    .toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            map.put("state", Boolean.valueOf(((Integer) rlline.get(0)).intValue() > 0));
            result.add(map);

            map = new HashMap();
            map.put("name", "产权办理");

            sql = new StringBuilder()
                    .append("SELECT COUNT(cs.fOid) from TCustomerServiceForm cs LEFT JOIN TScheduleMaintain s ")
                    .append("on s.foid=fschedule where cs.fserviceStatus=6 ")
                    .append("and s.fchildType=3 and cs.fstatus in (2,3) and cs.froom='").append(roomOid)
                    .append("'").toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            map.put("state", Boolean.valueOf(((Integer) rlline.get(0)).intValue() > 0));
            result.add(map);
        } else {
            String sql = new StringBuilder()
                    .append("select frentstatus as id from troom where foid='")
                    .append(roomOid).append("'").toString();
            List ls = getBfpDao().findBySQL(sql, true);
            Map m = (Map) ls.get(0);
            int id = ((Integer) m.get("id")).intValue();
            short[] status = { 1, 2, 6, 3, 5 };
            Map map = new HashMap();
            map.put("name", "未推");
            map.put("state", Boolean.valueOf(true));
            result.add(map);

            map = new HashMap();
            map.put("name", "未租");
            map.put("state", Boolean.valueOf(id > 1));
            result.add(map);

            sql = new StringBuilder()
                    .append("select COUNT(foid) as count from TBOOKINGVOUCHER")
                    .append(" where FROOM='").append(roomOid).append("' and fstatus=3 ")
                    .toString();
            List rl = getBfpDao().findBySQL(sql);
            List rlline = (List) rl.get(0);
            int cou = ((Integer) rlline.get(0)).intValue();
            map = new HashMap();
            map.put("name", "预租");
            map.put("state", Boolean.valueOf(cou > 0));
            result.add(map);

            sql = new StringBuilder()
                    .append("select COUNT(d.foid) as count from ")
                    .append("THOUSEDETAIL d LEFT JOIN TRENTSIGNNING s ")
                    .append("on s.foid=d.fparent where s.fstatus=3 and ")
                    .append("d.fhouseID='").append(roomOid).append("' ")
                    .toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            cou = ((Integer) rlline.get(0)).intValue();
            map = new HashMap();
            map.put("name", "已租");
            map.put("state", Boolean.valueOf(cou > 0));
            result.add(map);

            sql = new StringBuilder()
                    .append("select COUNT(foid) as count from TCUSTOMERLIVING ")
                    .append("where FHOUSINGID='").append(roomOid)
                    .append("' and fstatus=3 ")
                    .toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            cou = ((Integer) rlline.get(0)).intValue();
            map = new HashMap();
            map.put("name", "已入住");
            map.put("state", Boolean.valueOf(cou > 0));
            result.add(map);
        }

        return result;
    }

    public List getMoneyRows(Map conds) throws BfpException {
        List result = new ArrayList();
        String startDate = (String) conds.get("startDate");
        String endDate = (String) conds.get("endDate");
        if (StringUtils.isEmpty(startDate))
            startDate = "1900-01-01";
        if (StringUtils.isEmpty(endDate)) {
            endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        String sql = null;

        if ("1".equals(conds.get("moneyType"))) {
            sql = new StringBuilder()
                    .append("select cast(sum(subLine.fmoney)/10000 as decimal(10,   2)) ")
                    .append("as money,staff.FPROJECTSTAFF as oid,staff.FstaffName as name ")
                    .append("from TSALEGROUPMEMBERLINE staff left join TSALEGROUP grou on ")
                    .append("staff.fParent=grou.fOid left join (select salesLine.fsale as fsale,")
                    .append("(sub.fsubscribeamount*salesLine.frate)/100 as fmoney ")
                    .append("from TSUBSCRIBESALESLINE salesLine left join TSUBSCRIBEV  sub  on ")
                    .append("salesLine.fparent =sub.foid ")
                    .append("where sub.fproject='").append(conds.get("project")).append("' ")
                    .append("and ('").append(startDate).append("'<sub.fhandleDate and ")
                    .append("sub.fhandleDate<'").append(endDate).append("')) subLine ")
                    .append("on subLine.fsale=staff.FPROJECTSTAFF ")
                    .append("where grou.FPROJECT='").append(conds.get("project")).append("' ")
                    .append("group by staff.FPROJECTSTAFF,staff.FstaffName ")
                    .append("order by sum(subLine.fmoney) desc")
                    .toString();
        } else if ("2".equals(conds.get("moneyType"))) {
            sql = new StringBuilder()
                    .append("select cast(sum(subLine.fmoney)/10000 as decimal(10,   2)) ")
                    .append("as money,staff.FPROJECTSTAFF as oid,staff.FstaffName as name ")
                    .append("from TSALEGROUPMEMBERLINE staff left join TSALEGROUP grou on ")
                    .append("staff.fParent=grou.fOid left join (select salesLine.fsale as fsale,")
                    .append("(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney ")
                    .append("from TSALECONTRACTSALESLINE salesLine left join TSALECONTRACT  sub  on ")
                    .append("salesLine.fparent =sub.foid ")
                    .append("where sub.fproject='").append(conds.get("project")).append("'")
                    .append("and ('").append(startDate).append("'<sub.fhandleDate and ")
                    .append("sub.fhandleDate<'").append(endDate).append("')) subLine ")
                    .append("on subLine.fsale=staff.FPROJECTSTAFF ")
                    .append("where grou.FPROJECT='").append(conds.get("project")).append("' ")
                    .append("group by staff.FPROJECTSTAFF,staff.FstaffName ")
                    .append("order by sum(subLine.fmoney) desc")
                    .toString();
        } else if ("3".equals(conds.get("moneyType"))) {
            sql = new StringBuilder()
                    .append("select cast(sum(mon.money)/10000 as decimal(10,   2)) ")
                    .append("as money,sales.FPROJECTSTAFF as oid,staff.TNAME as name ")
                    .append("from TSALEGROUPMEMBERLINE sales left join TSALEGROUP grou on ")
                    .append("grou.fOid=sales.fParent left join TSYSCORESTAFF staff on ")
                    .append("staff.TOID=sales.FPROJECTSTAFF ")
                    .append("left join (select FSALES as oid, sum(FNOWPAYMENT) as money ")
                    .append(",ht.fproject as project ")
                    .append("from TFINANCECOLLECTMAKELine wl inner JOIN TSERVICECOMEGOBOOK book ")
                    .append("ON book.foid=wl.FBOOKOID ")
                    .append("left join TFinanceCollectMake sk on sk.fOid=wl.Fparent ")
                    .append("LEFT JOIN TSUBSCRIBEV ht ON book.fmclassnameoid=ht.foid ")
                    .append("where ht.fproject='")
                    .append(conds.get("project")).append("' ")
                    .append("and ('").append(startDate).append("'< sk.fVoucherDate and")
                    .append(" sk.fvoucherDate<'").append(endDate).append("') ")
                    .append("group by ht.FSALES,ht.FPROJECT")
                    .append(") mon on (mon.oid=sales.FPROJECTSTAFF) ")
                    .append("where grou.FPROJECT='").append(conds.get("project")).append("' ")
                    .append("group by sales.FPROJECTSTAFF, mon.money,staff.TNAME ")
                    .append("order by mon.money desc")
                    .toString();
        }
        result = getBfpDao().findBySQL(sql, true);
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                Map m = (Map) result.get(i);
                m.put("position", Integer.valueOf(i + 1));
            }
        }
        return result;
    }

    public Map initStatisticsFilter(String classCode, Map conds)
            throws BfpException {
        Map result = new HashMap();
        if ("NewCustomerSaleOpporunity".equals(classCode)) {
            String project = (String) conds.get("project");
            List groups = getSalesByPermission(project, conds);

            result.put("sales", groups);

            String sql = "select foid as oid,fname as name from TOPPORUNITYLEVEL";
            List levels = getBfpDao().findBySQL(sql, true);

            result.put("level", levels);
        }

        return result;
    }

    public List findStatisticsDataByCond(String classCode, Map conds)
            throws BfpException {
        List sales = null;
        if ("NewCustomerSaleOpporunity".equals(classCode)) {
            String project = (String) conds.get("project");
            String sale = (String) conds.get("sale");
            String saleGroup = (String) conds.get("saleGroup");

            if (sale == null) {
                sale = "";
                List groups = getSalesByPermission(project, conds);
                sales = new ArrayList();
                List salesOid = new ArrayList();
                for (Iterator it = groups.iterator(); it.hasNext();) {
                    Map item = (Map) it.next();
                    List s = (List) item.get("sales");
                    for (Iterator itt = s.iterator(); itt.hasNext();) {
                        Map ss = (Map) itt.next();
                        String sOid = (String) ss.get("oid");
                        if (!salesOid.contains(sOid)) {
                            salesOid.add(sOid);
                            sales.add(ss);
                            if (StringUtils.isEmpty(sale))
                                sale = new StringBuilder().append(sOid).append(",").toString();
                            else {
                                sale = new StringBuilder().append(sale).append(sOid)
                                        .append(",").toString();
                            }
                        }
                    }
                }
                if (sale.endsWith(",")) {
                    sale = sale.substring(0, sale.length() - 1);
                }
                sale = sale.replaceAll(",", "','");
            } else {
                sale = sale.replaceAll(",", "','");
                String sql = new StringBuilder()
                        .append("select toid as oid ,tname as name ,fpicture as picture from TSYSCORESTAFF where toid in('")
                        .append(sale).append("')").toString();
                sales = getBfpDao().findBySQL(sql, true);
            }

            for (Iterator it = sales.iterator(); it.hasNext();) {
                Map item = (Map) it.next();
                String oid = (String) item.get("oid");
                List rs = getNewCustomerCountBySales(oid, conds);
                item.put("info", rs);
            }
            conds.put("type", "合计");
            Map total = new HashMap();
            total.put("name", "合计");
            total.put("oid", "合计");
            total.put("picture", "");
            total.put("info", getNewCustomerCountBySales(sale, conds));
            sales.add(0, total);
            return sales;
        }
        return sales;
    }

    public List getNewCustomerCountBySales(String sale, Map conds)
            throws BfpException {
        List result = null;
        String project = (String) conds.get("project");
        String level = (String) conds.get("level");
        String startData = (String) conds.get("startDate");
        String endData = (String) conds.get("endDate");
        String saleGroup = (String) conds.get("saleGroup");
        String type = (String) conds.get("type");
        startData = startData == null ? "1900-01-01" : startData;
        endData = endData == null ? new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                : endData;
        if (level != null) {
            level = level.replaceAll(",", "','");
        }
        String sql = null;
        if ("合计".equals(type)) {
            sql = new StringBuilder()
                    .append("select oppo.count as count,lev.foid as oid,lev.fname as name ")
                    .append("from TOPPORUNITYLEVEL lev LEFT JOIN (select count(foid) as count, ")
                    .append("FOPPORUNITYLEVEL from TSALEOPPORUNITY ")
                    .append("where ('")
                    .append(startData).append("'<=FFIRSTDATE and ")
                    .append("FFIRSTDATE<='").append(endData).append("') ")
                    .append("and FPROJECT='").append(project).append("' ")
                    .append("and fsales in('").append(sale).append("') ")
                    .append(saleGroup != null ? new StringBuilder().append(" and fsaleGroup='")
                    .append(saleGroup).append("' ").toString() : "")
                    .append("GROUP BY FOPPORUNITYLEVEL) oppo on oppo.fopporunitylevel=lev.foid ")
                    .toString();
        } else {
            sql = new StringBuilder()
                    .append("select oppo.count as count,lev.foid as oid,lev.fname as name ")
                    .append("from TOPPORUNITYLEVEL lev LEFT JOIN (select count(foid) as count, ")
                    .append("FOPPORUNITYLEVEL from TSALEOPPORUNITY ")
                    .append("where ('")
                    .append(startData).append("'<=FFIRSTDATE and ")
                    .append("FFIRSTDATE<='").append(endData).append("') ")
                    .append("and FPROJECT='").append(project).append("' ")
                    .append("and fsales='").append(sale).append("' ")
                    .append(saleGroup != null ? new StringBuilder().append(" and fsaleGroup='")
                    .append(saleGroup).append("' ").toString() : "")
                    .append("GROUP BY FOPPORUNITYLEVEL) oppo on oppo.fopporunitylevel=lev.foid ")
                    .toString();
        }
        if (level != null) {
            sql = new StringBuilder().append(sql).append("where lev.foid in('")
                    .append(level).append("')").toString();
        }
        result = getBfpDao().findBySQL(sql, true);
        return result;
    }

    @Override
    public Map createVO(String mClassCode) throws BfpException {
        return createVO(mClassCode, null);
    }
}
