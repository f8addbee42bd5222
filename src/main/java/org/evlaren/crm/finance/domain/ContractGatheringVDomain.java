/*
 * Manages contract gathering vouchers, tied by contract type to a subscription or a sale contract
 * for a room. Before save, lines are prepared, the stored lines of a voucher with oprStatus 2 are
 * deleted, and, except for voucher type 2, the lines' original amounts must total the header
 * amount. After removal, a type 2 voucher calls back its contract cancel voucher, while other
 * vouchers have their source document loaded by contract ID and passed to rewriteData. The
 * remaining methods query through HQL, mostly over vouchers with status 3, and delete in bulk the
 * vouchers created from a bank voucher.
 */
package org.evlaren.crm.finance.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.finance.vo.ContractGatheringVLineVO;
import org.evlaren.crm.finance.vo.ContractGatheringVVO;
import org.evlaren.crm.sale.domain.IContractCancelVDomain;
import org.evlaren.crm.sale.domain.ISaleContractDomain;
import org.evlaren.crm.sale.domain.ISubscribeVDomain;
import org.evlaren.crm.sale.vo.ContractCancelVVO;
import org.evlaren.crm.sale.vo.SaleContractPayPlanRoomLineVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * implements IContractGatheringVDomain.
 */
public class ContractGatheringVDomain extends PHdVoucherDomain implements IContractGatheringVDomain {
    /**检查金额抛出异常编码.*/
    public static final String CHECKAMOUNTEXCEPTIONCODE = "B-PRJ-#SAL#-000003";

    /**
     * Order matters: lines are prepared first, the stored lines of a voucher with oprStatus 2 are
     * deleted by parent next, the amount check then runs, and the parent save logic runs last.
     */
    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        ContractGatheringVVO vo = (ContractGatheringVVO) voucherVO;
        vo = processDetailVO(vo);
        if (vo.getOprStatus() == 2) {
            deleteDetail(vo);
        }
        checkAmount(vo);
        super.beforeSave(vo);
    }

    /**
     * Passes each line through constructValueObject and setSystemProperty; a null voucher or an
     * empty line list is returned untouched.
     */
    private ContractGatheringVVO processDetailVO(ContractGatheringVVO vo)
            throws BfpException {
        if (vo == null || vo.getContractGatheringVLine() == null
                || vo.getContractGatheringVLine().isEmpty()) {
            return vo;
        }
        Iterator it = vo.getContractGatheringVLine().iterator();
        while (it.hasNext()) {
            ContractGatheringVLineVO lineVO = (ContractGatheringVLineVO) it
                    .next();
            lineVO = (ContractGatheringVLineVO) constructValueObject(lineVO);

            setSystemProperty(lineVO);
        }
        return vo;
    }

    /**
     * Removes every stored ContractGatheringVLineVO whose parent is this voucher, in one DAO call.
     */
    private void deleteDetail(ContractGatheringVVO vo) throws BfpException {
        getBfpDao().deleteByProperties(
                new ContractGatheringVLineVO().getMClassValueObjectCode(),
                new String[] { "parent" },
                new Object[] { vo }, null);
    }

    /**
     * 检查汇总金额与分摊金额是否一致.
     * @param vo the .
     * @throws BfpException the exception
     */
    protected void checkAmount(ContractGatheringVVO vo) throws BfpException {
        if (vo == null) {
            return;
        }
        // Vouchers of type 2 skip the check altogether, so they may carry no lines, or lines that
        // do not add up to the header amount.
        if (vo.getVoucherType() == 2) {
            return;
        }
        // Any voucher whose type is not 2 and that has no lines fails with the same code as a
        // mismatch.
        if (vo.getContractGatheringVLine() == null
                || vo.getContractGatheringVLine().isEmpty()) {
            throw getBfpException(CHECKAMOUNTEXCEPTIONCODE);
        }

        // Unlike the bank voucher check, a null gatheringOAmount is not treated as zero: adding it
        // throws NullPointerException. compareTo ignores scale, so lines of 10.0 and 5.00 match a
        // header of 15.
        BigDecimal paidupAmt = new BigDecimal(0);
        Iterator it = vo.getContractGatheringVLine().iterator();
        while (it.hasNext()) {
            ContractGatheringVLineVO lineVO = (ContractGatheringVLineVO) it
                    .next();
            paidupAmt = paidupAmt.add(lineVO.getGatheringOAmount());
        }

        if (paidupAmt.compareTo(vo.getGatheringAmount()) != 0) {
            throw getBfpException(CHECKAMOUNTEXCEPTIONCODE);
        }

    }

    /**
     * Pushes a removed voucher's effect back to its source document. Type 1 vouchers with no
     * source are left alone. For a sale contract source (contract type 2), the contract is handed
     * to the sale contract domain's updatePayedAmount.
     */
    private void rewriteData(ContractGatheringVVO vo) throws BfpException {
        // 如果是非撤销单据，并且没有合同来源，不做处理
        if (vo.getVoucherType() == 1
                && vo.getSourceVO() == null) {
            return;
        }

        if (vo.getVoucherType() == 2) {
            ContractCancelVVO cancelVVO = getContractCancelVDomain()
                    .findBySourceVoucherID(
                            (ProjectVO) vo.getProject(),
                            vo.getContractVoucherID(), vo.getContractType());
            if (cancelVVO != null) {
                getContractCancelVDomain().updateWithdrawGathering(
                        vo.getGatheringAmount(), cancelVVO.getOid());
            }
            return;
        }

        if (vo.getContractType() == 1) {
            SubscribeVVO subscribeVO = (SubscribeVVO) vo.getSourceVO();

            if (subscribeVO.getSubscribeVLine() == null
                    || subscribeVO.getSubscribeVLine().isEmpty()) {
                return;
            }
            Iterator it = subscribeVO.getSubscribeVLine().iterator();
            while (it.hasNext()) {
                SubscribeVLineVO planVO = (SubscribeVLineVO) it.next();
                BigDecimal payedAmt = null;
                planVO.setPayedAmount(payedAmt);
            }
        } else if (vo.getContractType() == 2) {
            SaleContractVO saleContractVO = (SaleContractVO) vo.getSourceVO();
            if (saleContractVO.getSaleContractPayPlanRoomLine() == null
                    || saleContractVO.getSaleContractPayPlanRoomLine()
                            .isEmpty()) {
                return;
            }
            Iterator it = saleContractVO.getSaleContractPayPlanRoomLine()
                    .iterator();
            while (it.hasNext()) {
                SaleContractPayPlanRoomLineVO planVO = (SaleContractPayPlanRoomLineVO) it
                        .next();
            }
            getSaleContractDomain().updatePayedAmount(saleContractVO);

        }
    }

   /**
    *计算已付金额.
    * @param customerVO the.
    * @param roomVO the.
    * @param moneyTypeVO the.
    * @param planPaymentDate the.
    * @param planAmount the.
    * @return BigDecimal the amount.
    * @throws BfpException the amount.
    */
    @Override
    public BigDecimal calculatePayedAmt(CustomerVO customerVO, RoomVO roomVO,
            SaleFundItemVO moneyTypeVO, Date planPaymentDate, BigDecimal planAmount)
            throws BfpException {
        // A null plan amount is compared as zero.
        planAmount = planAmount == null ? new BigDecimal(0) : planAmount;

        // The selected columns are, in order, voucher date, line original amount and line natural
        // amount, so index 2 below is the natural amount. Only vouchers with status 3 for this
        // customer, room and fund item are read.
        StringBuffer hql = new StringBuffer(
                "select vo.voucherDate,vo.contractGatheringVLine.gatheringOAmount,vo.contractGatheringVLine.gatheringNAmount from ContractGatheringVVO vo ");
        hql
                .append("where vo.status=? and vo.customer=? and vo.room=? and vo.contractGatheringVLine.moneyType=?");
        List temp = getBfpDao().findByHQL(
                hql.toString(),
                new Object[] { new Short((short) 3),
                        customerVO, roomVO, moneyTypeVO });
        if (temp != null) {
            if (temp.size() > 0) {
                // A single matching row is returned as is, whatever the plan amount and date.
                if (temp.size() == 1) {
                    return (BigDecimal) ((Object[]) temp.get(0))[2];
                } else {
                    BigDecimal result = null;
                    for (int i = 0; i < temp.size(); i++) {
                        Object[] values = (Object[]) temp.get(i);
                        // Among several rows, a natural amount equal to the plan amount by
                        // compareTo wins, and if several are equal the last one is kept: a plan of
                        // 500 with rows of 300 and 500 returns 500.
                        if (planAmount.compareTo((BigDecimal) values[2]) == 0) {
                            result = (BigDecimal) values[2];
                        }
                    }
                    // 金额不匹配时取收款日期最接近计划日期的一笔
                    if (result == null && planPaymentDate != null) {
                        long interval = 999999;
                        for (int i = 0; i < temp.size(); i++) {
                            Object[] values = (Object[]) temp.get(i);
                            long tempLong = HDateTime.dateDiff(planPaymentDate,
                                    (Date) values[0]);
                            // Strict less-than keeps the first row among equally close dates: with
                            // distances of 9, 2 and 2, the second row's natural amount is chosen.
                            if (Math.abs(tempLong) < interval) {
                                interval = Math.abs(tempLong);
                                result = (BigDecimal) values[2];
                            }
                        }
                    }

                    // Zero comes back when no amount matched and no plan date was given, or when
                    // no row came within the starting interval.
                    return result == null ? new BigDecimal(0) : result;
                }

            } else {
                return new BigDecimal(0);
            }
        }
        return new BigDecimal(0);
    }


    private ISubscribeVDomain getSubscribeVDomain() throws BfpException {
        return (ISubscribeVDomain) getDomain(new SubscribeVVO().getMClassCode());
    }

    private ISaleContractDomain getSaleContractDomain() throws BfpException {
        return (ISaleContractDomain) getDomain(new SaleContractVO()
                .getMClassCode());
    }

    /**
     * Parent remove logic runs first. A type 2 voucher only calls back the contract cancel voucher
     * found by project, contract voucher ID and contract type, and then stops; other vouchers go
     * on to rewriteData.
     */
    @Override
    protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
        super.afterRemove(tVoucher);
        ContractGatheringVVO vo = (ContractGatheringVVO) tVoucher;

        if (vo.getVoucherType() == 2) {
            ContractCancelVVO cancelVVO = getContractCancelVDomain()
                    .findBySourceVoucherID(
                            (ProjectVO) vo.getProject(),
                            vo.getContractVoucherID(), vo.getContractType());
            if (cancelVVO != null) {
                getContractCancelVDomain().callBackWithdrawGathering(
                        cancelVVO.getOid());
            }
            return;
        }
        // A source document missing from the voucher is loaded by contract ID: contract type 1
        // reads a SubscribeVVO and type 2 a SaleContractVO. Any other type, or no contract ID,
        // leaves the source null.
        if (vo.getSourceVO() == null && vo.getContractID() != null) {
            if (vo.getContractType() == 1) {
                vo.setSourceVO(getSubscribeVDomain().findByPrimaryKey(
                        new SubscribeVVO().getMClassValueObjectCode(),
                        vo.getContractID()));
            }
            if (vo.getContractType() == 2) {
                vo
                        .setSourceVO(getSaleContractDomain()
                                .findByPrimaryKey(
                                        new SaleContractVO()
                                                .getMClassValueObjectCode(),
                                        vo.getContractID()));
            }
        }
        // With a null source, a type 1 voucher returns at once inside rewriteData.
        rewriteData(vo);
    }

    @Override
    public void deleteByBankVoucherOID(String bankVoucherOID)
            throws BfpException {
        // Remove hooks run per voucher before the bulk deletes. This lookup filters on
        // "srcVoucherID", as the deletes below do.
        List result = getBfpDao().findByProperties(
                new ContractGatheringVVO().getMClassValueObjectCode(),
                new String[] { "srcVoucherID" },
                new Object[] { bankVoucherOID }, null, null, null);
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ContractGatheringVVO vo = (ContractGatheringVVO)result.get(i);
                afterRemove(vo);
            }
        }

        // Lines are removed before their headers, through a subquery on the headers' srcVoucherID,
        // so no line is left pointing at a removed header.
        StringBuffer hql = new StringBuffer(
                "delete ContractGatheringVLineVO where parent in (select parentVO.oid from ContractGatheringVVO parentVO where parentVO.srcVoucherID=?)");
        getBfpDao().executeByHQL(hql.toString(), new Object[] { bankVoucherOID });
        getBfpDao().deleteByProperties(
                new ContractGatheringVVO().getMClassValueObjectCode(),
                new String[] { "srcVoucherID" },
                new Object[] { bankVoucherOID }, null);
    }


    /**
     * Matches on both room and srcVoucherID and returns the first result, or null when nothing
     * matches.
     */
    @Override
    public ContractGatheringVVO findByRoomAndBankVoucherID(RoomVO roomVO,String bankVoucherOID) throws BfpException {
        List result = getBfpDao().findByProperties(
                new ContractGatheringVVO().getMClassValueObjectCode(),
                new String[] { "room", "srcVoucherID" },
                new Object[] { roomVO, bankVoucherOID }, null, null, null);
        return result != null && result.size() > 0 ? (ContractGatheringVVO)result.get(0) : null;
    }


    /**
     * Counts the status 3 vouchers of a project dated within a range. A null start or end is
     * replaced by a fixed early or late bound; a parse failure is printed and rethrown as a
     * BfpException with its message.
     */
    @Override
    public Object[] getContractGatheringVInfo(ProjectVO projectVO,Date startVoucherDate, Date endVoucherDate) throws BfpException {
        try {
            startVoucherDate = startVoucherDate == null ? HDateTime
                    .parseDate("1980-01-01", "yyyy-MM-dd") : startVoucherDate;
            endVoucherDate = endVoucherDate == null ? HDateTime.parseDate(
                    "2050-12-31", "yyyy-MM-dd") : endVoucherDate;
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage());
        }
        List temp = null;
        StringBuffer hql = new StringBuffer(
                "select count(*) from ContractGatheringVVO vo where vo.project=? and vo.status=?");
        // Equal bounds use a single equality test on voucherDate; otherwise both ends of the range
        // are inclusive.
        if (startVoucherDate.equals(endVoucherDate)) {
            hql.append(" and vo.voucherDate=?");
            temp = getBfpDao().findByHQL(hql.toString(),
                    new Object[] { projectVO, new Short((short) 3), startVoucherDate });
        } else {
            hql
                    .append(" and vo.voucherDate>=? and vo.voucherDate<=?");
            temp = getBfpDao().findByHQL(
                    hql.toString(),
                    new Object[] { projectVO, new Short((short) 3),
                            startVoucherDate, endVoucherDate });
        }

        // The count comes back as an Integer in a one-element array, or 0 when the query returns
        // no rows.
        Object[] result = new Object[1];
        if (temp != null && temp.size() > 0) {
            result[0] = ((Number) temp.get(0)).intValue();
        } else {
            result[0] = 0;
        }
        return result;
    }


    @Override
    public Object[] getContractGatheringVInfo(ProjectVO projectVO,Date voucherDate) throws BfpException {
        // Passes the same date as both ends, so a real date takes the equality branch. A null date
        // becomes the two default bounds, which differ, so every voucher dated between them is
        // counted.
        return getContractGatheringVInfo(projectVO, voucherDate, voucherDate);
    }

    @Override
    public Object[] getContractGatheringVInfo(ProjectVO projectVO)
            throws BfpException {
        // Uses the current moment, as a java.sql.Date, for both bounds.
        return getContractGatheringVInfo(projectVO, new Date(System
                .currentTimeMillis()));
    }

    /**
     * Looked up by the class code of a new ContractCancelVVO, like the other domain getters.
     */
    private IContractCancelVDomain getContractCancelVDomain()
            throws BfpException {
        return (IContractCancelVDomain) getDomain(new ContractCancelVVO()
                .getMClassCode());
    }

    @Override
    public BigDecimal calPayedAmountByRoomAndCustomer(RoomVO roomVO,
            CustomerVO customerVO) throws BfpException {
        StringBuffer hql = new StringBuffer();
        // Only vouchers with status 3 are summed, as in the other queries. A sum over no rows
        // comes back as a single null row, which is returned as zero.
        hql.append("select sum(vo.gatheringAmount) from ContractGatheringVVO vo where vo.room=? and vo.customer=? and vo.status=?");
        List tempValue = getBfpDao().findByHQL(hql.toString(), new Object[]{roomVO,customerVO,new Short((short) 3)});
        if(tempValue != null && tempValue.size()>0 && tempValue.get(0) != null){
            return (BigDecimal)tempValue.get(0);
        }
        return new BigDecimal(0);
    }
}
