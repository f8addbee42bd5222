package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.domain.ReceivableMoneyDomain;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;

/**
 * Domain for rent signing contracts. It generates receivables, and for periodic fee lines also
 * cashier entries, from the contract's fee standard lines.
 */
public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {

    public static final String caculateReceiveMoney = "caculateReceiveMoney";

    /**
     * 计算应收
     * 
     * @param vo       RentSignning
     * @param isoverride  是否覆盖已有应收
     * @param isAuto   是否为第一次自动生成 isLeaseContract(ture)生成的应收就是人为生成。
     * @param tempSave boolean类型，标识是否是临存方法进入->true 则不插入新应收，新应收放入addInfo
     * @return vo
     * @throws BfpException
     */
    public RentSignningVO caculateReceiveMoney(RentSignningVO vo, boolean isoverride, boolean isAuto, boolean tempSave)
            throws BfpException {
        // 查看合同周期内有未生效的费用减免申请
        String sqlT = "select count(*) from TREDUCEAPPLYLINE line,TREDUCEAPPLY app,TSERVICECOMEGOBOOK book,TRECEIVABLEMONEY rec  where line.fbill=book.foid and line.fparent=app.foid and rec.fbill=book.foid and rec.entityoid='"
                + escapeSql(vo.getOid()) + "' " + " and isnull(line.freducedMoney,0)<>0 and app.fstatus =2  ";
        // Counts non-zero reduction lines in fee reduction applications with status 2 that are
        // tied to this contract's receivables. Any such line blocks the calculation below.
        List rs = this.getBfpDao().findBySQL(sqlT);
        int count = 0;
        if (rs != null && rs.size() > 0) {
            List tempList1 = (List) rs.get(0);
            if (tempList1 != null && !tempList1.isEmpty()) {
                count = ((Number) tempList1.get(0)).intValue();
            }
        }

        // Stops here so that receivables are not regenerated while a reduction application against
        // them is still in progress.
        if (count > 0) {
            throw new BfpException("该合同存在提交中的费用减免申请，不允许计算应收,请核实");
        }

        RentPropertyConfigVO config = RentPropertyConfigUtil.getInstance()
                .getRentPropertyConfig(vo.getCompany(), vo.getProject());
        // Manual runs always proceed. Automatic runs proceed only when a config exists and its
        // lease contract flag is set; otherwise vo is returned unchanged.
        if ((config != null && config.getIsLeaseContract() && isAuto) || !isAuto) {// 手动生成或者自动生成为“是”的情况
            if (vo.getLine("feeStandLine") == null
                    || vo.getLine("feeStandLine").isEmpty()) {
                // With no fee standard lines there is nothing to generate, so vo comes back as
                // passed in.
                return vo;
            } else {

                // 在tempSave为true的情况下，先移除上次临存在addInfo里的自动生成应收，防止重复添加
                if (tempSave) {
                    Collection c = new HashSet<ReceivableMoneyVO>();
                    if (vo.getAddInfo().get("receiveMoneyLine") != null) {
                        c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
                        if (null != c && !c.isEmpty()) {
                            Iterator it = c.iterator();
                            while (it.hasNext()) {
                                ReceivableMoneyVO rec = (ReceivableMoneyVO) it.next();
                                // Only receivables with source 2, the ones this method generates,
                                // are dropped from addInfo. Others stay, so repeated temp saves do
                                // not pile up duplicates.
                                if (rec.getReceivableSource() == 2) {
                                    it.remove();
                                }
                            }

                        }
                    }
                }
                // 明细先按序号排个序
                List feeStandLineList = new ArrayList(vo.getLine("feeStandLine"));
                // Lines are processed in "index" order, which is also the order in which their
                // receivables are generated.
                CollectionUtils.sort(feeStandLineList, "index");
                Iterator<FeeStandLineVO> it = feeStandLineList.iterator();
                while (it.hasNext()) {
                    FeeStandLineVO hLine = it.next();
                    int degree = hLine.getFeeStandardd().getTotalPriceDegree();
                    // A negative scale is clamped to 0, so amounts round to whole units instead of
                    // to tens or hundreds.
                    if (degree < 0) {
                        degree = 0;
                    }
                    // A missing date throws for the whole call. Receivables for earlier lines may
                    // already have been deleted or inserted by then.
                    if (hLine.getChargingDate() == null) {
                        throw new BfpException("收费标准中计费开始日期不能为空,请核实");
                    }
                    if (hLine.getEndDate() == null) {
                        throw new BfpException("收费标准中计费结束日期不能为空,请核实");
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // 计费开始时间
                    String beginDate = sdf.format(hLine.getChargingDate());
                    Date fStartDate = hLine.getChargingDate();
                    String endDate = sdf
                            .format((hLine.getEndDate() == null) ? vo.getInavailableDate() : hLine.getEndDate());
                    Date DateEndDate = (hLine.getEndDate() == null) ? vo.getInavailableDate() : hLine.getEndDate();

                    // 有缴费记录的不能生成和覆盖---- 无论isoverride是否都不生成
                    String sql2 = "SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.foid  where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"
                            + escapeSql(vo.getOid()) + "'" + " and ys.ffeeStandard='" + escapeSql(hLine.getFeeStandardd().getOid()) + "'"
                            + " and ((fbeginDate>='" + beginDate + "' and  fbeginDate<='" + endDate + "' ) "
                            + " or (fendDate>='" + beginDate + "' and  fendDate<='" + endDate + "'))" + " and wl.FhavePayment>0";
                    // A line is skipped entirely, whatever isoverride says, if any receivable for
                    // this contract and fee standard has a payment above 0. The receivable matches
                    // when its begin or end date falls inside the line's yyyy-MM-dd range.
                    List list2 = this.getBfpDao().findBySQL(sql2);
                    if (list2 == null || list2.isEmpty()) {
                        // 已有应收的只在isoverride为true时覆盖
                        String sql3 = "SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"
                                + escapeSql(vo.getOid()) + "'" + " and ys.ffeeStandard='" + escapeSql(hLine.getFeeStandardd().getOid()) + "'"
                                + " and ((fbeginDate>='" + beginDate + "' and  fbeginDate<='" + endDate + "' ) "
                                + " or (fendDate>='" + beginDate + "' and  fendDate<='" + endDate + "'))";
                        List list3 = this.getBfpDao().findBySQL(sql3);
                        // Existing receivables in the window are replaced only when none exist or
                        // when isoverride is true.
                        if (list3 == null || list3.isEmpty() || isoverride) {// 没有已有应收或者覆盖的时候
                            if (!tempSave) {// 非临存情况
                                // 查询应收以及应收的摊销(删除操作依次完成)
                                Object[] delParams = new Object[]{vo.getOid(), hLine.getFeeStandardd().getOid(),
                                        beginDate, endDate, beginDate, endDate};
                                // Apportion rows are deleted first. Their subquery selects the
                                // receivables that the next statement removes, so reversing the
                                // order would leave those apportion rows behind.
                                String sqldelFT = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY in ( "
                                        + "SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill "
                                        + "where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?"
                                        + " and ys.ffeeStandard=?"
                                        + " and ((fbeginDate>=? and  fbeginDate<=? ) "
                                        + " or (fendDate>=? and fendDate<=?"
                                        + "))) ";
                                this.getBfpDao().executeBySQL(sqldelFT, delParams);
                                String sqldel = "delete from TRECEIVABLEMONEY where foid in ( "
                                        + "SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?"
                                        + " and ys.ffeeStandard=?"
                                        + " and ((fbeginDate>=? and  fbeginDate<=? ) "
                                        + " or (fendDate>=? and fendDate<=?"
                                        + "))) and FRECEIVABLESOURCE=2 ";
                                this.getBfpDao().executeBySQL(sqldel, delParams);
                            } else {// 临存的情况就把应收的memo置成 待删除
                                // A temp save deletes nothing. Matching generated receivables are
                                // only marked in fremark, so the stored data stays intact until a
                                // real save.
                                String sqldel = "update TRECEIVABLEMONEY set fremark='待删除' where foid in ( "
                                        + "SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?"
                                        + " and ys.ffeeStandard=?"
                                        + " and ((fbeginDate>=? and  fbeginDate<=? ) "
                                        + " or (fendDate>=? and fendDate<=?"
                                        + "))) and FRECEIVABLESOURCE=2";
                                this.getBfpDao().executeBySQL(sqldel, new Object[]{vo.getOid(),
                                        hLine.getFeeStandardd().getOid(), beginDate, endDate, beginDate, endDate});
                            }

                            fStartDate = hLine.getChargingDate(); //计费开始日期
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(hLine.getChargingDate());
                            calendar.add(Calendar.DAY_OF_YEAR, -1);
                            // This is the day before charging starts. It is only used as the
                            // starting value of beginDate.
                            String fRecendDate = sdf.format(calendar.getTime());

                            // 寄存费用不在此生成应收
                            if (!hLine.isProxy()) {
                                // 按计费周期循环生成：计费开始日期——计费结束日期
                                while (fStartDate.compareTo(DateEndDate) < 0) {
                                    // Pay cycle 11 produces one receivable for the whole period.
                                    // Setting fStartDate to the end date makes the while loop exit
                                    // after this pass.
                                    if (hLine.getPayCycle() == 11) {
                                        // 整个计费期间只生成一条应收
                                        beginDate = endDate;
                                        fStartDate = DateEndDate;
                                        ReceivableMoneyVO recVO = new ReceivableMoneyVO();
                                        recVO.setBeginDate(hLine.getChargingDate());
                                        recVO.setEndDate(hLine.getEndDate());
                                        this.initNewVO(recVO, vo, hLine);
                                        // The amount is the unit price as set by initNewVO, then
                                        // rounded to degree decimal places.
                                        recVO.setRecivingMoney(recVO.getUnitPrice());
                                        recVO.setRecivingMoney(NumberUtils.round(recVO.getRecivingMoney(), degree));
                                        recVO.setReceivingDate(this.getRecDate(hLine, hLine.getChargingDate(), DateEndDate));
                                        // 减免金额
                                        BigDecimal reduceMoney = BigDecimal.ZERO;
                                        short reducedMode = hLine.getReducedMode();
                                        int reducedNum = hLine.getReducedNum();
                                        short reduceUnit = hLine.getReduceUnit();
                                        // Mode 1 waives the full amount. Otherwise, a positive
                                        // reducedNum with unit 3 is taken as a fixed reduction
                                        // amount. Any other combination gives no reduction.
                                        if (reducedMode == 1) {
                                            reduceMoney = recVO.getRecivingMoney();
                                        } else if (reducedMode != 1 && reducedNum > 0 && reduceUnit == 3) {
                                            reduceMoney = new BigDecimal(reducedNum);
                                        }
                                        recVO.setCalcReduceMoney(reduceMoney);
                                        recVO.setReduceMoney(reduceMoney);
                                        this.checkProperty(recVO);
                                        this.checkClass(recVO);
                                        this.setSystemProperty(recVO);
                                        this.setVoucherProperty(recVO);
                                        this.setHdProperty(recVO);
                                        if (!tempSave) {
                                            String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
                                            IBfpDao bfpDao = this.getBfpDao();
                                            // Status is written as 3 and fbill as null. Unlike the
                                            // periodic branch, this one-off receivable gets no
                                            // cashier entry.
                                            bfpDao.executeBySQL(sqlinsert, new Object[]{recVO.getHandler(), vo.getVoucherDate(),
                                                    recVO.getVoucherID(), recVO.getRemark(), recVO.getSrcMActivityOid(),
                                                    recVO.getSrcMClassOid(), recVO.getSrcVoucherID(), recVO.getSrcVoucherOid(),
                                                    recVO.getVocherSource(), recVO.getCreateTime(), recVO.getLastUpdTime(), recVO.getCreator().getOid(),
                                                    3, recVO.getCompany().getOid(), recVO.getGestor().getOid(),
                                                    recVO.getProject().getOid(), recVO.getType(), recVO.getReceivingDate(), recVO.getCustomer().getOid(),
                                                    recVO.getFeeStandard().getOid(), recVO.getUnitPrice(), recVO.getNum(),
                                                    recVO.getRecivingMoney(), recVO.getBeginDate(), recVO.getEndDate(), recVO.getDealDate(),
                                                    recVO.getBusiDept().getOid(), recVO.getRecMoneyRemark(), recVO.getEntityMetaValue(), recVO.getEntityOId(),
                                                    null, recVO.isAuto() ? 1 : 0, recVO.getReduceMoney(), recVO.getOid(),
                                                    recVO.getHouseID() == null ? null : recVO.getHouseID().getOid(), recVO.getReceivableSource(), recVO.getCalcReduceMoney()});

                                            // 摊销
                                            ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this
                                                    .getDomain(new ReceivableMoneyVO().getMClassCode());
                                            receivableMoneyDomain.apportionReceivableMoney(recVO);
                                            receivableMoneyDomain.apportionReducedMoney(recVO);
                                            // The loop condition is now false, so continue ends
                                            // the loop and skips the temp save code below.
                                            continue;
                                        }
                                        Collection c = new HashSet<ReceivableMoneyVO>();
                                        if (vo.getAddInfo().get("receiveMoneyLine") != null) {
                                            c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
                                        }
                                        c.add(recVO);
                                        vo.getAddInfo().put("receiveMoneyLine", c);
                                        continue;
                                    }
                                    beginDate = fRecendDate;
                                    // 计算结束时间，不超过计费结束日期
                                    Date fEndDate = this.getEndDate(hLine, fStartDate);
                                    // A result of 0 or more means on or after the line's end date.
                                    // Each period is clipped to the end date, so the last period
                                    // may be shorter than a full cycle.
                                    if (fEndDate.compareTo(hLine.getEndDate()) > -1) {
                                        fEndDate = hLine.getEndDate();
                                    }
                                    // 根据到账周期计算出到账日期
                                    Date recDate = this.getRecDate(hLine, fStartDate, fEndDate);
                                    ReceivableMoneyVO newVO = new ReceivableMoneyVO();
                                    newVO.setBeginDate(fStartDate);
                                    newVO.setEndDate(fEndDate);
                                    // 付款日期
                                    newVO.setReceivingDate(recDate);
                                    // 初始化vo
                                    this.initNewVO(newVO, vo, hLine);
                                    // 是否参照收费标准
                                    if (hLine.isReferStandard()) {
                                        // 参照收费标准
                                        this.setRecMoney(hLine, newVO, config, fStartDate, fEndDate);
                                    } else {
                                        // 不参照收费标准
                                        this.setRecMoney(hLine, newVO, config, fStartDate, fEndDate);
                                    }
                                    // Only the receiving money is rounded here. Its value comes
                                    // from setRecMoney, which is called the same way whether or
                                    // not the line refers to the standard.
                                    newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
                                    this.checkProperty(newVO);
                                    this.checkClass(newVO);
                                    this.setSystemProperty(newVO);
                                    this.setVoucherProperty(newVO);
                                    this.setHdProperty(newVO);
                                    if (!tempSave) {
                                        String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
                                        IBfpDao bfpDao = this.getBfpDao();
                                        bfpDao.executeBySQL(sqlinsert, new Object[]{newVO.getHandler(), vo.getVoucherDate(),
                                                newVO.getVoucherID(), newVO.getRemark(), newVO.getSrcMActivityOid(),
                                                newVO.getSrcMClassOid(), newVO.getSrcVoucherID(), newVO.getSrcVoucherOid(),
                                                newVO.getVocherSource(), newVO.getCreateTime(), newVO.getLastUpdTime(), newVO.getCreator().getOid(),
                                                3, newVO.getCompany().getOid(), newVO.getGestor().getOid(),
                                                newVO.getProject().getOid(), newVO.getType(), newVO.getReceivingDate(), newVO.getCustomer().getOid(),
                                                newVO.getFeeStandard().getOid(), newVO.getUnitPrice(), newVO.getNum(),
                                                newVO.getRecivingMoney(), newVO.getBeginDate(), newVO.getEndDate(), newVO.getDealDate(),
                                                newVO.getBusiDept().getOid(), newVO.getRecMoneyRemark(), newVO.getEntityMetaValue(), newVO.getEntityOId(),
                                                null, newVO.isAuto() ? 1 : 0, newVO.getReduceMoney(), newVO.getOid(),
                                                newVO.getHouseID() == null ? null : newVO.getHouseID().getOid(), newVO.getReceivableSource(), newVO.getCalcReduceMoney()});

                                        // 生成出纳
                                        List<ServiceComeGoBookVO> list = ((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).insertComeGoAfterValidate(newVO);
                                        // Only the first cashier entry returned is linked to the
                                        // receivable.
                                        if (list != null && list.size() > 0) {
                                            ServiceComeGoBookVO bill = list.get(0);
                                            if (bill != null) {
                                                // 更新应收出纳关联关系
                                                String sql1 = "update TRECEIVABLEMONEY set fbill=? where foid=?";
                                                // The receivable was inserted with a null fbill, so
                                                // the link is written once the cashier entry exists.
                                                this.getBfpDao().executeBySQL(sql1, new Object[]{bill.getOid(), newVO.getOid()});
                                                newVO.setBill(bill);
                                            }
                                        }
                                        // 摊销
                                        ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this
                                                .getDomain(new ReceivableMoneyVO().getMClassCode());
                                        // Apportioning runs after the bill link is set, so newVO
                                        // already carries its bill at this point.
                                        receivableMoneyDomain.apportionReceivableMoney(newVO);
                                        receivableMoneyDomain.apportionReducedMoney(newVO);
                                    } else {
                                        // Temp-saved receivables get status 1. They live only in
                                        // addInfo under "receiveMoneyLine" and are never inserted.
                                        newVO.setStatus((short) 1);
                                        // An existing collection in addInfo is reused, so
                                        // receivables from all lines and periods accumulate in it.
                                        // A new HashSet is used only when none is present.
                                        Collection c = new HashSet<ReceivableMoneyVO>();
                                        if (vo.getAddInfo().get("receiveMoneyLine") != null) {
                                            c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
                                        }
                                        c.add(newVO);
                                        vo.getAddInfo().put("receiveMoneyLine", c);
                                    }
                                    // 下一周期从本周期结束日的次日开始
                                    Calendar calendar_32 = Calendar.getInstance();
                                    calendar_32.setTime(fEndDate);
                                    calendar_32.add(Calendar.DAY_OF_YEAR, 1);
                                    // The next period starts the day after this one ends, e.g. a
                                    // period ending on day 31 of a month leads to one starting on
                                    // day 1 of the next. The value is converted back to
                                    // java.sql.Date for the loop comparison.
                                    fStartDate = new Date(calendar_32.getTimeInMillis());
                                }
                            }
                        }
                    }
                }

            }
        }

        return vo;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
     * becomes O''Neil. A null value becomes the text "null" through String.valueOf.
     */
    private static String escapeSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
