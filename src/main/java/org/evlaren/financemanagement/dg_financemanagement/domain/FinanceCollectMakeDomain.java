/*
 * Handles collection vouchers through their life cycle. Saving checks the voucher and line amounts
 * against the related service books. The lines are then filtered, and the payment and transfer
 * totals are recomputed on the voucher. Lines can be generated from the current account's open
 * books, or refreshed from those books. Status changes go through writeByStatus, which calls
 * writeSubmit, writeValidate and their reversals in a fixed order. These steps update the books'
 * received amounts, the registration flag, the budget actuals, the bank book, transfer targets and
 * external messages. Other helpers serve bills, POS fees, option lists and workflow mails, and all
 * of them read and write through the shared DAO and the voucher's line collection.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.crm_basedata.vo.PoundageVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.TransferMoneyLineVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.constant.FinanceApiTypeCon;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;
import org.json.JSONObject;

/**
 * Overrides the voucher domain's save and posting hooks. Each hook does this class's checks and
 * write-backs first and calls the base method at its end, except writeValidate, which calls the
 * base method before its final filing-status step.
 */
public class FinanceCollectMakeDomain extends PHdVoucherDomain implements IFinanceCollectMakeDomain {
    /**
     * Its value is the name of the findCollectAccountInfo method defined below.
     */
    public static final String FINDCOLLECTaCCOUNTINFO = "findCollectAccountInfo";

    /**
     * Its value is the name of the restructCollectLines method defined below.
     */
    public static final String RESTRUCTCOLLECTLINES = "restructCollectLines";

    /**
     * Copies the company or project subject onto the generic subject fields. The company subject
     * (C) wins when both are set, and lines with neither are left unchanged.
     */
    private FinanceCollectMakeVO setVoucherSubject(IVoucherVO voucherVO) {
        FinanceCollectMakeVO vo = (FinanceCollectMakeVO) voucherVO;
        Collection lines = vo.getLine("financeCollectMakeLine");

        // An empty or missing line set returns the same voucher object with no change, so callers
        // can assign the result back without checking.
        if ((lines == null) || (lines.isEmpty())) { return vo; }

        Iterator it = lines.iterator();
        while (it.hasNext()) {
            FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO) it.next();
            CmpAndProAccountLineVO sub1 = line.getSubjectC();
            ProjectAccountLineVO sub2 = line.getSubjectP();

            if (sub1 != null) {
                line.setSubject(sub1);
                // The meta value names the subject's type, so the subject can later be found by
                // type and oid. listFinanceCollectMakeLineVO reads book rows by these same two
                // type strings.
                line.setSubjectEntityMetaValue("CmpAndProAccountLineVO");
                line.setSubjectEntityOId(sub1.getOid());

                continue;
            }
            if (sub2 != null) {
                line.setSubject(sub2);
                line.setSubjectEntityMetaValue("ProjectAccountLineVO");
                line.setSubjectEntityOId(sub2.getOid());
            }

        }
        return vo;
    }

    /**
     * 暂存: 本次收款为0的新增或修改明细标记为删除, 并汇总转款金额
     * 
     * @param valueObject
     * @return
     * @throws BfpException
     */
    @Override
    public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
        FinanceCollectMakeVO vo = (FinanceCollectMakeVO) valueObject;
        Collection<FinanceCollectMakeLineVO> lines = vo.getFinanceCollectMakeLine();
        // 汇总转款金额
        if (lines != null && !lines.isEmpty()) {
            BigDecimal sum = BigDecimal.ZERO;
            for (FinanceCollectMakeLineVO line : lines) {
                // Tempsave marks lines with a zero payment as deleted (3) if they are new (1) or
                // modified (2). Only transfer amounts on lines with a payment go into turnAmount.
                BigDecimal nowPayment = (line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment());
                if (BigDecimal.ZERO.compareTo(nowPayment) == 0) {
                    if ((line.getOprStatus() == 2)
                            || (line.getOprStatus() == 1)) {
                        line.setOprStatus((short) 3);
                    }
                    // Zero-payment lines never add their transfers to the total, including lines
                    // left at status 0, which are not marked deleted.
                    continue;
                }
                Collection<TransferMoneyLineVO> collTrans = line.getTransferMoneyLine();
                if (collTrans != null) {
                    for (TransferMoneyLineVO trans : collTrans) {
                        // Transfers marked deleted (3) or with no amount are skipped. Here a
                        // missing transfer amount is not an error, unlike in beforeSave, where it
                        // stops the save.
                        if (trans.getOprStatus() != 3 && trans.getNowMoney() != null) {
                            sum = sum.add(trans.getNowMoney());
                        }
                    }
                }
            }
            // turnAmount is only set when there are lines, so a voucher with no lines keeps its
            // earlier value.
            vo.setTurnAmount(sum);
        }
        // The base temporary save runs on the same object after the line statuses and turnAmount
        // have been changed.
        return super.tempSave(valueObject);
    }

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        // A null voucher is passed straight to the base check, and none of the checks below run
        // for it.
        FinanceCollectMakeVO vo = (FinanceCollectMakeVO) voucherVO;
        if (vo == null) {
            super.beforeSave(vo);
            return;
        }
        // 验证单据号是否重复
        String hqlt = new StringBuilder("select voucherID from FinanceCollectMakeVO where voucherID = ?")
                .append(" and (status = 2 or status = 3) and company.oid = ? and oid <> ?").toString();
        // The voucher number must be unique in the company among submitted (2) and validated (3)
        // vouchers. The voucher's own oid is excluded, so saving an existing voucher again does
        // not match itself.
        List listt = getBfpDao().findByHQL(hqlt,
                new Object[] { vo.getVoucherID(), vo.getCompany().getOid(), vo.getOid() });
        if (listt.size() > 0) { throw new BfpException(vo.getCompany().getName() + "下该收款单号已存在,请核实!"); }

        String hql1 = new StringBuilder(
                "select  useBillMangement from  ProjectSaleParameterVO  where project.oid is null  and company.oid = ?")
                .toString();
        List list1 = getBfpDao().findByHQL(hql1, new Object[] { vo.getCompany().getOid() });
        // Bill management is read from the company-level parameter row, the one whose project is
        // null. Only the first row counts, and a missing row turns the check off.
        if (list1.size() > 0) {
            Boolean useBillMangement = (Boolean) list1.get(0);
            if (useBillMangement.booleanValue()) {
                // With bill management on, a bill number is required on every voucher. The bill's
                // holder and status are checked only for unbudgeted vouchers.
                if (vo.getModeNum() == null) {
                    throw new BfpException(vo.getCompany().getName() + "已经启用票据管理，票据号必填!");
                }
                if (vo.isUnbudget()) { // 如果不是实时预算
                    // A bill number must belong to the handler and have billStatus 2. It must also
                    // not appear with any other status for that handler; either failure stops the
                    // save.
                    String hql2 = new StringBuilder(
                            " select  voucherID  from  FinanceBillVO where billStatus=2  and receivePreson.oid = ?")
                            .append(" and voucherID=?").toString();
                    // Both bill queries bind the handler's oid and the bill number in that order,
                    // so the voucher must have a handler once this branch is reached.
                    List list2 = getBfpDao().findByHQL(hql2,
                            new Object[] { vo.getGestor().getOid(), vo.getModeNum() });
                    if (list2.size() <= 0) {
                        throw new BfpException(" 该票据" + vo.getModeNum() + "不存在,请核实!");
                    }

                    String hql = new StringBuilder(
                            " select  voucherID  from  FinanceBillVO where billStatus<>2  and receivePreson.oid = ?")
                            .append(" and voucherID=?").toString();
                    List list = getBfpDao().findByHQL(hql,
                            new Object[] { vo.getGestor().getOid(), vo.getModeNum() });
                    if (list.size() > 0) {
                        throw new BfpException(" 该票据" + vo.getModeNum() + "已经被使用,请核实!");
                    }
                }
                /**** 判断是否存在此票据结束 ****/
            }
        }

        // 校验收款明细
        validateCollectLines(vo);
        // This reference keeps the original collection. The book-oid scan further down reads it,
        // not the filtered set that replaces it.
        Collection<FinanceCollectMakeLineVO> lines = vo.getFinanceCollectMakeLine();
        /************************************* 判断子表是否有效数据 *********************************/
        Set<FinanceCollectMakeLineVO> newLines = new HashSet<FinanceCollectMakeLineVO>();
        BigDecimal sum = BigDecimal.ZERO;
        if (lines != null && !lines.isEmpty()) {
            // 变更单据状态,减少数据库的操作
            for (FinanceCollectMakeLineVO line : lines) {
                BigDecimal nowPayment = (line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment());
                // A line with a zero payment is kept only when its status is 2 or 3, and is then
                // marked 3 so the stored row is deleted. A new line with zero payment (status 1)
                // is left out of the set and is never saved. Lines with a payment are always kept.
                if (BigDecimal.ZERO.compareTo(nowPayment) == 0) {
                    if ((line.getOprStatus() == 2)
                            || (line.getOprStatus() == 3)) {
                        line.setOprStatus((short) 3);
                        newLines.add(line);
                    }
                } else {
                    newLines.add(line);
                }
                // The total counts the payment of every line not marked deleted. Lines that are
                // dropped still add their amount, and that amount is zero.
                if (line.getOprStatus() != 3) {
                    sum = sum.add(nowPayment);
                }
            }
        }
        // From here on the voucher carries only the filtered lines, and the transfer checks below
        // read this filtered set.
        vo.setFinanceCollectMakeLine(newLines);
        vo.setSumAmount(sum); // 总实收金额
        // Stores the current activity's oid as the voucher's source activity. checkVoucherPayed
        // reads this field back when this voucher is the source of another.
        vo.setSrcMActivityOid(getActivity().getOid()); // 单据类型
        /************************************* 判断合同是否存在提交状态的终止单 *********************************/
        if (lines != null && !lines.isEmpty()) {
            // The placeholders and their values are built in the same order, so each book oid is
            // bound to its own question mark.
            String bookOids = "";
            List<Object> bookOidParams = new ArrayList<Object>();
            for (FinanceCollectMakeLineVO line : lines) {
                line.getBookOid();
                // Each non-empty book oid adds one placeholder. Example: two books give "?,?," and
                // then "?,?" after the trailing comma is cut.
                if ((line.getBookOid() != null) && !line.getBookOid().isEmpty()) {
                    bookOids = bookOids + "?,";
                    bookOidParams.add(line.getBookOid());
                }
            }
            if (!"".equals(bookOids)) {
                bookOids = bookOids.substring(0, bookOids.length() - 1);
                // Looks for submitted (status 2) rent termination lines whose receivable's bill is
                // one of these books. A single match stops the save.
                String sql = new StringBuilder(
                        " select  line.fOid,rent.fvoucherId  from TRentSignningStorpLine line "
                                + "\t left join tReceivableMoney rece on rece.fOid=line.freceivableMoneyOid "
                                + "\t left join TRentSignningStorp sto on line.fParent=sto.fOid  "
                                + " left join  TRENTSIGNNING rent on rent.foid=sto.fsignning "
                                + " where sto.fStatus=2 and rece.fbill is not null ")
                        .append(" and rece.fbill in (").append(bookOids).append(")").toString();
                List list = getBfpDao().findBySQL(sql, bookOidParams.toArray());
                String contractName = "";
                if ((list != null) && (!list.isEmpty())) {
                    // SQL rows come back as lists. Column 1 is the rent contract's voucher id used
                    // in the message, and column 0 is the termination line oid.
                    List lis = (List) list.get(0);
                    if (lis != null) {
                        contractName = (String) lis.get(1);
                    }
                    throw new BfpException(contractName + "合同存在提交状态得合同终止单,请核实!");
                }
            }
        }
        Collection<FinanceCollectMakeLineVO> coll = vo.getFinanceCollectMakeLine();
        if (coll != null && coll.size() != 0) {
            // sumTurn totals every live transfer on the voucher and becomes turnAmount. sumTrans
            // is reset for each line for the per-line check. The map holds per-account totals for
            // the check against other vouchers.
            BigDecimal sumTurn = BigDecimal.ZERO;
            Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
            for (FinanceCollectMakeLineVO line : coll) {
                // This loop reads the filtered set built above. A missing payment counts as zero,
                // as in the filter above.
                BigDecimal nowPayment = (line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment());
                if (BigDecimal.ZERO.compareTo(nowPayment) == 0) {
                    continue;
                }
                Collection<TransferMoneyLineVO> transColl = line.getTransferMoneyLine();
                if (transColl == null || transColl.size() == 0) {
                    continue;
                }
                BigDecimal sumTrans = BigDecimal.ZERO;
                for (TransferMoneyLineVO transLine : transColl) {
                    // Unlike tempSave, a missing transfer amount stops the save. The check runs
                    // before the deleted-status test, so it applies to transfers marked deleted
                    // too.
                    if (transLine.getNowMoney() == null) {
                        throw new BfpException("本次转款金额不能为空,请核实!");
                    }
                    if (transLine.getOprStatus() != 3) {
                        sumTurn = sumTurn.add(transLine.getNowMoney());
                        sumTrans = sumTrans.add(transLine.getNowMoney());
                        // Transfer amounts are totalled per account oid across all lines. Each
                        // account is then checked once against its received amount minus the
                        // transfers already made on other status-2 or status-3 vouchers.
                        if (map.get(transLine.getAccOid()) == null) {
                            map.put(transLine.getAccOid(), (transLine.getNowMoney() == null ? BigDecimal.ZERO
                                    : transLine.getNowMoney()));
                        } else {
                            BigDecimal nowP = map.get(transLine.getAccOid());
                            BigDecimal singMoney = (transLine.getNowMoney() == null ? BigDecimal.ZERO
                                    : transLine.getNowMoney());
                            nowP = nowP.add(singMoney);
                            map.put(transLine.getAccOid(), nowP);
                        }
                    }
                }
                // Within a single line, the transfers may not exceed that line's payment. Example:
                // a payment of 100 with transfers of 60 and 50 is rejected.
                if (nowPayment.compareTo(sumTrans) < 0) {
                    throw new BfpException("本次收款金额小于转款金额,请核实!");
                }

            }
            // turnAmount is overwritten with the total from the filtered lines. This is only done
            // when the filtered set is not empty.
            vo.setTurnAmount(sumTurn);
            if (map != null && map.size() != 0) {
                Iterator keys = map.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    BigDecimal value = map.get(key);
                    // The account's received amount is the sum of havePayment over books whose
                    // source oid is the account oid and whose receivable is positive. isnull turns
                    // an empty result into 0.
                    String sql = "select isnull(sum(fhavepayment),0) haveMoney from tservicecomegobook where fmclassnameoid=?"
                            + " and fshouldpayment>0";
                    // findBySQLMap returns rows as maps keyed by column alias, which is why the
                    // values are read as haveMoney and nowPay.
                    List list = (List) getBfpDao().findBySQLMap(sql, new Object[] { key });
                    if (list == null) {
                        continue;
                    }
                    Map data = (Map) list.get(0);
                    // The sum is parsed through its string form, so any numeric type returned for
                    // the column becomes a BigDecimal.
                    BigDecimal haveMoney = new BigDecimal(data.get("haveMoney") == null ? "0" : data.get("haveMoney")
                            .toString());
                    // Sums the transfers already made to this account on other submitted or
                    // validated collections. This voucher is excluded because its own transfers
                    // are already in the map value.
                    sql = "select isnull(sum(trans.fnowMoney),0) nowPay from TTransferMoneyLine trans"
                            + " left join TFinanceCollectMakeLine line on trans.fparent=line.foid"
                            + " left join tFinanceCollectMake coll on coll.foid=line.fparent"
                            + " where coll.fstatus in (2,3)  and trans.faccOid=?" + " and coll.foid<>?";
                    List listP = (List) getBfpDao().findBySQLMap(sql, new Object[] { key, vo.getOid() });
                    if (listP == null) {
                        continue;
                    }
                    Map dataP = (Map) listP.get(0);
                    BigDecimal haveBackMoney = new BigDecimal(dataP.get("nowPay") == null ? "0" : dataP.get("nowPay")
                            .toString());
                    // Example: received 1000, transferred elsewhere 700, this voucher 400. That is
                    // 400 against 300, so the save is rejected.
                    if (value.compareTo(haveMoney.subtract(haveBackMoney)) > 0) {
                        throw new BfpException("本次转款金额大于已收金额减去已转款金额,请核实!");
                    }

                }
            }
        }
        // The base checks run last, on the filtered lines and the recomputed totals.
        super.beforeSave(vo);
    }

    /**
     * Checks each live line with a payment against its service book. Prepayment books must not go
     * negative, and other books must not be overpaid. Subscription books are also checked against
     * contract and transaction plans, and a locked book blocks the save. Book-less lines need a
     * subject and a department. Any failure throws, naming the line by its index plus one.
     */
    private void validateCollectLines(FinanceCollectMakeVO vo) throws BfpException {
        Collection<FinanceCollectMakeLineVO> lines = vo.getFinanceCollectMakeLine();
        if (lines == null || lines.size() <= 0) { return; }
        ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
        for (FinanceCollectMakeLineVO line : lines) {
            BigDecimal nowPay = line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment();
            // 已删除和本行本次收款金额为0时不需要处理
            if (line.getOprStatus() == 3 || nowPay.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            String bookOid = line.getBookOid();
            MoneyNameVO moneyName = line.getMoneyName();
            // The property is read before the book branch, so every live line with a payment must
            // carry a money name.
            short inExpenseProperty = moneyName.getInExpenseProperty();
            // A line without a book is checked only when it is a prepayment (60); its own payment
            // must not be negative.
            if (bookOid == null || "".equals(bookOid.trim())) {
                if (60 == inExpenseProperty) {
                    if (nowPay.compareTo(BigDecimal.ZERO) == -1) { throw new BfpException("该往来户的预收款已小于0，请核实！"); }
                }
            } else {
                List bookList = bookDomain.findServiceComeGoBookByOid(bookOid, vo.getOid());
                if (bookList == null || bookList.size() <= 0) {
                    // Row numbers in messages are the line index plus one, so they count from 1.
                    throw new BfpException("第" + (line.getIndex() + 1) + "行相关的业务往来台账已经删除，请核实！");
                }
                // Only the first row is used. Its columns are read by position: 0 source type, 1
                // source oid, 3 receivable, 4 received, 5 lock, 7 other received, 8 occupied
                // funds, 9 linked plan line oid.
                List book = (List) bookList.get(0);
                BigDecimal havePayment = (book.get(4) == null ? BigDecimal.ZERO : (BigDecimal) book.get(4));// 已收金额
                BigDecimal otherPay = (book.get(7) == null ? BigDecimal.ZERO : (BigDecimal) book.get(7));// 他项已收金额
                BigDecimal acHavePayment = (book.get(8) == null ? BigDecimal.ZERO : (BigDecimal) book.get(8));// 占用户资金金额
                // For prepayment books, the payment plus the received amount plus the other
                // received amount must stay at or above zero. Refunds are allowed down to that
                // limit.
                if (60 == inExpenseProperty) {
                    // Example: a refund of -500 against 300 received and 100 other received gives
                    // -100 and is rejected. A refund of -400 gives 0 and passes.
                    BigDecimal sum = nowPay.add(havePayment).add(otherPay);
                    if (sum.compareTo(BigDecimal.ZERO) == -1) {
                        throw new BfpException("该往来户的预收款已小于0，请核实！");
                    }
                } else {
                    BigDecimal shouldPay = (book.get(3) == null ? BigDecimal.ZERO : (BigDecimal) book.get(3));// 应收金额
                    // 应收金额改为扣除占户资金后的金额
                    if (line.getBookOid() != null || !line.isIsMake()) {
                        shouldPay = (shouldPay.subtract(acHavePayment)).abs();
                    }
                    // The payment's absolute value is compared, so refunds are limited the same
                    // way as receipts. Example: with the limit at 800, a payment of 900 or -900 is
                    // rejected, and 800 passes.
                    if (nowPay.abs().compareTo(shouldPay) == 1) { throw new BfpException("第" + (line.getIndex() + 1) + "行["
                            + line.getMoneyName().getName() + "]的本次收款已超未收款，请核实！"); }
                    String mclassLineOid = (String) book.get(9);// 关联的明细oid
                    String mclassOid = (String) book.get(0);
                    // Subscription books linked to a plan line are also checked against the signed
                    // contract's plan and any active transaction plan. Positive payments may not
                    // exceed the matching plan amount.
                    if ("A_SubscribeV".equals(mclassOid) && !StringUtils.isEmpty(mclassLineOid)) {
                        String mclassNameOid = (String) book.get(1);
                        // Only subscriptions whose signed contract is in status 1 or 2 are
                        // checked, and only the first contract returned is used.
                        String sql = "select foid from tsalecontract where fsubscribev=?"
                                + " and fstatus in (1,2)";
                        List listSign = getBfpDao().findBySQL(sql, new Object[] { mclassNameOid });
                        if (listSign != null && listSign.size() > 0) {
                            String contractOid = (String) ((List) listSign.get(0)).get(0);
                            // Plan lines are matched by source oid, with trailing blanks trimmed
                            // on the stored side. Lines edited as deleted are left out.
                            sql = "select foid,famount from TSalecontractPayPlanRoomLine where rtrim(fsrcoid)=?"
                                    + " and fparent=? and feditstatus<>'删除'";
                            List listPayLines = getBfpDao().findBySQL(sql, new Object[] { mclassLineOid, contractOid });
                            // Once a contract exists, a missing plan line is an error for any
                            // payment, including a negative one.
                            if (listPayLines == null || (listPayLines != null && listPayLines.size() == 0)) { throw new BfpException(
                                    "第" + (line.getIndex() + 1) + "行[" + line.getMoneyName().getName()
                                            + "]对应的付款计划已经转签约并且签约付款计划无此关联款项或标记为删除，请核实！"); }
                            if (listPayLines != null && listPayLines.size() > 0) {
                                List lst = (List) listPayLines.get(0);
                                BigDecimal amount = (lst.get(1) == null ? BigDecimal.ZERO : (BigDecimal) lst.get(1));// 应收金额
                                // Only positive payments are compared with the plan amount, so
                                // refunds pass this check. Example: a plan amount of 5000 rejects
                                // a payment of 6000.
                                if (nowPay.compareTo(BigDecimal.ZERO) > 0 && nowPay.compareTo(amount) > 0) { throw new BfpException(
                                        "第" + (line.getIndex() + 1) + "行[" + line.getMoneyName().getName()
                                                + "]对应的付款计划已经转签约并且本次收款金额大于签约付款计划的应收金额，请核实！"); }
                            }
                        }
                        // Transactions of types 2, 4 or 7 in status 1 or 2 get the same check
                        // against their own plan lines. A line can be checked by both the contract
                        // and the transaction step.
                        sql = "select foid from tSaleTransaction where fsubscribev=?"
                                + " and fstatus in (1,2) and ftransactionType in (2,4,7)";
                        List lstST = getBfpDao().findBySQL(sql, new Object[] { mclassNameOid });
                        if (lstST != null && lstST.size() > 0) {
                            String stOid = (String) ((List) lstST.get(0)).get(0);
                            // Plan lines marked as deleted or as waiting to be voided are left out
                            // of the match.
                            sql = "select foid,famount from TSaleTransactionPayPlanLine where rtrim(fsrcoid)=?"
                                    + " and fparent=? and frowmark not in ('删除','待作废') ";
                            List listPayLines = getBfpDao().findBySQL(sql, new Object[] { mclassLineOid, stOid });
                            if (listPayLines == null || (listPayLines != null && listPayLines.size() == 0)) { throw new BfpException(
                                    "第" + (line.getIndex() + 1) + "行[" + line.getMoneyName().getName()
                                            + "]对应的付款计划有业务变更并且付款计划无此关联款项或已标记为删除或待作废，请核实！"); }
                            if (listPayLines != null && listPayLines.size() > 0) {
                                List lst = (List) listPayLines.get(0);
                                BigDecimal amount = (lst.get(1) == null ? BigDecimal.ZERO : (BigDecimal) lst.get(1));// 应收金额
                                if (nowPay.compareTo(BigDecimal.ZERO) > 0 && nowPay.compareTo(amount) > 0) { throw new BfpException(
                                        "第" + (line.getIndex() + 1) + "行[" + line.getMoneyName().getName()
                                                + "]对应的付款计划有业务变更并且付款计划本次收款金额大于业务变更款计划的应收金额，请核实！"); }
                            }
                        }
                    }
                }

                // Column 5 of the book row is the finance lock; a value of 1 blocks the save.
                int financeLocking = (book.get(5) == null ? 0 : Integer.parseInt(book.get(5).toString()));
                if (financeLocking == 1) { throw new BfpException("第" + (line.getIndex() + 1) + "行相关的业务往来台账被锁定,请核实!"); }
            }
            // 校验收款科目和款项部门
            Object subjectC = line.getSubjectC();
            // Both subjects are only tested for null, so a line needs either the company subject
            // or the project subject.
            Object subjectP = line.getSubjectP();

            // The subject and money-department checks apply only to lines without a book on
            // unbudgeted vouchers and lines. The department is required only when the voucher has
            // no project.
            if (line.getBookOid() == null && vo.isUnbudget() && line.isUnbudgetLine()
                    && ((subjectC == null) && (subjectP == null))) { throw new BfpException("第" + (line.getIndex() + 1)
                    + "行的收款科目不能为空！"); }
            if (line.getBookOid() == null && vo.isUnbudget() && line.isUnbudgetLine() && vo.getProject() == null
                    && line.getMoneyDepartment() == null) { throw new BfpException("第" + (line.getIndex() + 1)
                    + "行的款项部门不能为空！"); }
        }
    }

    /**
     * 查询往来户未收清的业务往来台账, 生成收款明细
     * 
     * @return
     * @throws BfpException
     */
    public Set findCollectAccountInfo(FinanceCollectMakeVO vo) throws BfpException {
        IProjectVO project = vo.getProject();
        String projectOid = null;
        if (project != null) {
            projectOid = project.getOid();
        }
        List<Object> params = new ArrayList<Object>();
        // The company object itself is bound and compared with book.company as an entity, not by
        // oid.
        params.add(vo.getCompany());
        // The order of the selected columns matters, because listFinanceCollectMakeLineVO reads
        // each row by position 0 to 13.
        StringBuffer hql = new StringBuffer(
                "select moneyDepartment,book.oid,book.remark,moneyName,room,book.shouldPayMentDate,");
        hql.append(
                "book.subjectEntityMetaValue,book.subjectEntityOId,book.havePayment,book.shouldPayMent,book.mclassOid,book.mclassNameOid,")
                .append("book.unbudget,book.financeHandle from ServiceComeGoBookVO book ")
                .append(" left join book.moneyName moneyName left join book.room room  left join book.moneyDepartment moneyDepartment ")
                .append(" where book.status=3 and book.company=? and ");
        short currentAccountType = vo.getCurrentAccountType();
        // Account type 4 skips the project filter, so books from any project match. Every other
        // type matches only the voucher's project, or only books with no project when the voucher
        // has none.
        if (currentAccountType != 4) { // 往来户类型不为内部职员
            if (projectOid != null && !"".equals(projectOid)) {
                hql.append("book.project.oid=? and ");
                params.add(projectOid);
            } else {
                hql.append("book.project is null and ");
            }
        }
        // Only validated (status 3) receivable books (inExpenseTyep 2) that are not finance-locked
        // are selected, and only those of the voucher's current account, matched by type string
        // and oid.
        hql.append(" book.entityMetaValue=? and book.entityOId=? and book.inExpenseTyep=2 and book.financeLocking=0");
        params.add(vo.getEntityMetaValue());
        params.add(vo.getEntityOId());
        // Books that are fully paid are left out, except prepayments (60), which are always
        // offered.
        hql.append(" and (book.shouldPayMent<>book.havePayment or book.moneyName.inExpenseProperty=60)");
        hql.append(" order by book.mclassNameOid, book.shouldPayMentDate desc");

        List<Object[]> list = getBfpDao().findByHQL(hql.toString(), params.toArray());
        // Results go into a HashSet, so the query's sort order is not kept in the returned set.
        Set lineList = new HashSet();
        if (list == null || list.isEmpty()) { return lineList; }
        for (Object[] bookVo : list) {
            // Each row becomes one new line. Building it runs several lookups and takes a fresh
            // oid, so the cost grows with the number of open books.
            FinanceCollectMakeLineVO line = listFinanceCollectMakeLineVO(vo, bookVo);
            lineList.add(line);// 添加收款明细
        }
        return lineList;
    }

    /**
     * Runs the same query as the one-argument version, limited to books whose source oid appears
     * in receivableOids. That quoted list is parsed by splitInList. The generated lines are then
     * merged with the voucher's existing lines.
     */
    public Set findCollectAccountInfo(FinanceCollectMakeVO vo, String receivableOids)
            throws BfpException {
        IProjectVO project = vo.getProject();
        String projectOid = null;
        if (project != null) {
            projectOid = project.getOid();
        }
        List<Object> params = new ArrayList<Object>();
        params.add(vo.getCompany());
        StringBuffer hql = new StringBuffer(
                "select moneyDepartment,book.oid,book.remark,moneyName,room,book.shouldPayMentDate,");
        hql.append(
                "book.subjectEntityMetaValue,book.subjectEntityOId,book.havePayment,book.shouldPayMent,book.mclassOid,book.mclassNameOid,")
                .append("book.unbudget,book.financeHandle from ServiceComeGoBookVO book ")
                .append(" left join book.moneyName moneyName left join book.room room  left join book.moneyDepartment moneyDepartment ")
                .append(" where book.status=3 and book.company=? and ");
        short currentAccountType = vo.getCurrentAccountType();
        if (currentAccountType != 4) { // 往来户类型不为内部职员
            if (projectOid != null && !"".equals(projectOid)) {
                hql.append("book.project.oid=? and ");
                params.add(projectOid);
            } else {
                hql.append("book.project is null and ");
            }
        }
        hql.append(" book.entityMetaValue=? and book.entityOId=? and book.inExpenseTyep=2 and book.financeLocking=0");
        params.add(vo.getEntityMetaValue());
        params.add(vo.getEntityOId());
        hql.append(" and (book.shouldPayMent<>book.havePayment or book.moneyName.inExpenseProperty=60)");
        // An empty or null oid list adds "1=0", so no books are returned instead of every book.
        List<String> receivableOidList = splitInList(receivableOids);
        if (receivableOidList.isEmpty()) {
            hql.append(" and 1=0");
        } else {
            hql.append(" and book.mclassNameOid in (");
            // Adds one bound placeholder for each parsed oid. Example: three oids give in (?,?,?).
            for (int i = 0; i < receivableOidList.size(); i++) {
                hql.append(i == 0 ? "?" : ",?");
                params.add(receivableOidList.get(i));
            }
            hql.append(")");
        }

        hql.append(" order by book.mclassNameOid, book.shouldPayMentDate desc");

        List<Object[]> list = getBfpDao().findByHQL(hql.toString(), params.toArray());
        // The existing lines are read before the query and are returned together with the new
        // lines. The voucher's own line set is not changed.
        Collection oldLines = vo.getFinanceCollectMakeLine();
        Set lineList = new HashSet();
        if (list != null && !list.isEmpty()) {
            for (Object[] bookVo : list) {
                FinanceCollectMakeLineVO line = listFinanceCollectMakeLineVO(vo, bookVo);
                lineList.add(line);// 添加收款明细
            }
        }
        if (oldLines != null && oldLines.size() > 0) {
            // Existing lines are merged into the new set. The generated lines have fresh oids and
            // are all marked new (1).
            lineList.addAll(oldLines);
        }

        return lineList;
    }

    /**
     * Turns one row of the book query into a new line. It copies the department, book oid, remark,
     * money name, room and due date, and loads the subject entity. It sets the amounts with a zero
     * payment and looks up the source activity name. For rent receivables it also fills party A
     * and a generated summary.
     */
    private FinanceCollectMakeLineVO listFinanceCollectMakeLineVO(FinanceCollectMakeVO parent, Object[] bookVo)
            throws BfpException {
        FinanceCollectMakeLineVO line = new FinanceCollectMakeLineVO();
        // Each call takes a new id over the domain's connection, so the line has an oid before it
        // is ever saved.
        line.setOid(ObjectIdGenerator.generateId(getConnection()));// 生成oid
        line.setMoneyDepartment((DepartmentVO) bookVo[0]);
        // Column 1 is the book oid and must not be null, since toString is called on it directly.
        line.setBookOid(bookVo[1].toString());// 设置BookOid
        line.setComment(bookVo[2] == null ? "" : bookVo[2].toString());// 设置摘要
        line.setMoneyName((MoneyNameVO) bookVo[3]);// 设置款项名称
        line.setHourseId((RoomVO) bookVo[4]);// 设置房间号
        // The due date is parsed from its string form, which Date.valueOf accepts only as
        // yyyy-[m]m-[d]d.
        line.setShouldMakeDate(bookVo[5] == null ? null : java.sql.Date.valueOf(bookVo[5].toString()));// 应收日期
        /******************************** 设置科目 *************************************/
        String subjectEntityMetaValue = (bookVo[6] == null ? "" : bookVo[6].toString());
        String subjectEntityOId = (bookVo[7] == null ? "" : bookVo[7].toString());
        if (subjectEntityMetaValue != null && subjectEntityOId != null && !subjectEntityMetaValue.trim().equals("")
                && !subjectEntityOId.trim().equals("")) {
            // Meta values other than the two known types leave both subject fields unset.
            if (subjectEntityMetaValue.trim().equals("CmpAndProAccountLineVO")) {
                CmpAndProAccountLineVO subject = (CmpAndProAccountLineVO) getBfpDao().findByPrimaryKey(
                        "CmpAndProAccountLineVO", subjectEntityOId);
                line.setSubjectC(subject);
            } else if (subjectEntityMetaValue.trim().equals("ProjectAccountLineVO")) {
                ProjectAccountLineVO subject = (ProjectAccountLineVO) getBfpDao().findByPrimaryKey(
                        "ProjectAccountLineVO", subjectEntityOId);
                line.setSubjectP(subject);
            }
        }
        BigDecimal havePayment = (bookVo[8] == null ? BigDecimal.ZERO : (BigDecimal) bookVo[8]);// 已录金额
        BigDecimal shouldpayment = (bookVo[9] == null ? BigDecimal.ZERO : (BigDecimal) bookVo[9]);// 应收金额

        line.setHavePayment(havePayment);
        line.setShouldPayMent(shouldpayment);
        // New lines start with a zero payment. beforeSave drops a new (status 1) line that is
        // still at zero, so untouched generated lines are never stored.
        line.setNowPayment(BigDecimal.ZERO);
        line.setIsMake(false);
        // The unpaid amount is the receivable minus the received amount. Example: 1000 minus 400
        // gives 600.
        line.setUnPayment(shouldpayment.subtract(havePayment));// 未收金额

        String voucherID = "";
        String mclassOid = (bookVo[10] == null ? "" : bookVo[10].toString()); // 源单据类型
        String mclassNameOid = (bookVo[11] == null ? "" : bookVo[11].toString()); // 源单据oid
        // The table name comes from the metadata tables and is concatenated into the next query,
        // because SQL cannot bind table names as parameters.
        String sql = "select a.ftablename from tmactivity b left join tmclass a on a.foid = b.fmclass where b.fcode=?";// 单据名称
        String tableName = "";

        List l = getBfpDao().findBySQL(sql, new Object[] { mclassOid });
        if ((l == null) || (l.isEmpty())) {
        } else {
            List nameList = (List) l.get(0);
            tableName = (String) nameList.get(0);
        }
        if (!tableName.equals("")) {
            String sql0 = "select fvoucherID from " + tableName + " where foid=?";
            List datas = getBfpDao().findBySQL(sql0, new Object[] { mclassNameOid });
            if ((datas == null) || (datas.isEmpty())) {
            } else {
                List data = (List) datas.get(0);
                voucherID = (String) data.get(0);
            }
        }
        line.setSrcBillOid(mclassNameOid);// 源头单据oid

        /******************************** 设置源头单据号码 *************************************/
        String srcCode = null;// 源头单据号码
        String mactivityname = null;
        String msql = "select fname from tmactivity where fcode=?";// 单据类型
        List mdatas = getBfpDao().findBySQL(msql, new Object[] { mclassOid });
        if ((mdatas == null) || (mdatas.isEmpty())) {
        } else {
            List mdata = (List) mdatas.get(0);
            mactivityname = (String) mdata.get(0);
        }
        // When no activity name is found, the code becomes "null^" followed by the book oid.
        srcCode = mactivityname + "^" + line.getBookOid();// 源头单据的业务往来台账的oid
        line.setSrcBillCode(srcCode);
        /************************************* end **************************************/
        line.setUnbudgetLine(bookVo[12] == null ? false : (Boolean) bookVo[12]);// 标志是实时预算还是非预算项
        line.setFinanceHandle((bookVo[13] == null ? (short) 0 : ((Short) bookVo[13]).shortValue()));
        // Marked new (1). validateCollectLines and beforeSave treat it as a live line once a
        // payment is entered.
        line.setOprStatus((short) 1);
        /************************************* 租金回访项目,保证金 *************************************/
        String partA = "";
        // Only rent receivables (source type ReceivableMoney) get party A and a generated summary.
        // Other source types keep the book's remark and an empty party A.
        if ("ReceivableMoney".equals(mclassOid)) {
            // top 1 makes the subquery give a single rent contract even when several receivable
            // rows match.
            String sqlP = "select fpartA from tRentSignning where fOid = (select top 1 entityOId from tReceivableMoney where entityMetaValue='RentSignningVO' and "
                    + " fOid=?) ";// 回访项目
            List dataP = getBfpDao().findBySQL(sqlP, new Object[] { mclassNameOid });
            if ((dataP == null) || (dataP.isEmpty())) {
            } else {
                List datad = (List) dataP.get(0);
                partA = (String) datad.get(0);
            }
            /************************************* 自动带出摘要 *************************************/
            ProjectVO p = (ProjectVO) parent.getProject();
            if (p != null) {
                // Property 82 gets a fixed deposit summary. Other receivables build a summary from
                // the room and the period, or from the contract kind when there is no room.
                if ("82".equals(line.getMoneyName().getInExpenseProperty() + "")) {// 00082 保证金
                    line.setComment(parent.getCurrentAccountName() + ", " + p.getName() + "," + "保证金");
                } else {
                    // The columns are area, start date, end date and contract. The area is printed
                    // with a square-metre unit, and the two dates are joined by a dash.
                    List list = getBfpDao().findByHQL(
                            " select num,beginDate,endDate,contract from ReceivableMoneyVO where oid=?",
                            new Object[] { mclassNameOid });
                    if (list != null && list.size() > 0) {
                        Object[] rm = (Object[]) list.get(0);
                        if (line.getHourseId() != null) {
                            // The summary reads account, project, building, room, area and period.
                            // Example: "Account, Project, Block A, 101, 120㎡, start - end".
                            line.setComment(parent.getCurrentAccountName() + ", " + p.getName() + ", "
                                    + line.getHourseId().getBuilding().getName() + ", " + line.getHourseId().getName()
                                    + ", " + rm[0] + "㎡, " + rm[1] + " - " + rm[2]);
                        } else {
                            Object object = rm[3];
                            // instanceof is false for null, so a missing contract leaves the
                            // book's remark in place.
                            if (object instanceof RentSignningVO) {
                                RentSignningVO rentVO = (RentSignningVO) rm[3];
                                if (rentVO != null) {
                                    line.setComment(parent.getCurrentAccountName() + ", " + p.getName() + ", "
                                            + rentVO.getRoomNo() + ", " + rm[0] + "㎡, " + rm[1] + " - " + rm[2]);
                                }
                            } else if (object instanceof SaleContractVO) {
                                line.setComment(parent.getCurrentAccountName() + ", " + p.getName() + ", " + rm[1]
                                        + " - " + rm[2]);
                            }

                        }
                    }
                }
            }
        }
        // 设置回访项目，保证金
        line.setPartA(partA);// 回访项目
        /************************************* end *************************************/
        return line;
    }

    /**
     * Posts a submit. For each line it finds or creates the book and recomputes the book's
     * received amount from submitted and validated vouchers. It then refreshes the line's received
     * and unpaid figures and marks the voucher registered. Finally it inserts books for unmatched
     * prepayments and posts the budget actuals and the bank book before the base submit.
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        FinanceCollectMakeVO vo = (FinanceCollectMakeVO) valueObject;
        ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
        Collection<FinanceCollectMakeLineVO> lines = vo.getLine("financeCollectMakeLine");
        // 记账改变业务往来台账的已收金额
        Set<FinanceCollectMakeLineVO> newLines = new HashSet<FinanceCollectMakeLineVO>();
        if (lines != null && !lines.isEmpty()) {
            for (FinanceCollectMakeLineVO line : lines) {
                String bookOid = line.getBookOid();
                MoneyNameVO moneyName = line.getMoneyName();
                if (moneyName != null) {
                    short inExpenseProperty = moneyName.getInExpenseProperty();
                    // A prepayment line (property 60) with no book is matched to an existing book
                    // by company, money name, account and project. When no book matches, the line
                    // is gathered into newLines so a book can be created for it after
                    // registration.
                    if (60 == inExpenseProperty && (bookOid == null || "".equals(bookOid.trim()))) {// 预收款
                        // The company comes from the line, while the project, account type and
                        // account oid come from the parent voucher.
                        String companyOid = (line.getCompany().getOid());// 公司OID
                        IProjectVO project = line.getParent().getProject();// 项目OID
                        String projectOid = "";
                        if (project != null) {
                            projectOid = project.getOid();
                        }
                        String entityMetaValue = (line.getParent().getEntityMetaValue());// 往来户类型
                        String entityOid = (line.getParent().getEntityOId());// 往来户OID
                        String moneyNameOid = (line.getMoneyName().getOid());// 款项oid

                        // Each missing value becomes an is null clause instead of a bound value.
                        // An unset account therefore matches only books that have no account
                        // either.
                        String sql = "select foid from TServiceComeGoBook where fcompanyoid=?"
                                + " and fmoneyName=?";
                        List<Object> params = new ArrayList<Object>();
                        params.add(companyOid);
                        params.add(moneyNameOid);
                        if (entityMetaValue == null || entityMetaValue.equals("")) {
                            sql += " and entityMetaValue is null ";
                        } else {
                            sql += " and entityMetaValue=? ";
                            params.add(entityMetaValue);
                        }
                        if (entityOid == null || entityOid.equals("")) {// 往来户
                            sql += " and entityOid is null ";
                        } else {
                            sql += " and entityOid=? ";
                            params.add(entityOid);
                        }
                        if (projectOid.equals("")) {
                            sql += " and fproject is null";
                        } else {
                            sql += " and fproject=?"; // 项目
                            params.add(projectOid);
                        }
                        // When several books match, only the first one returned is used and its
                        // oid is written onto the line.
                        List list = getBfpDao().findBySQL(sql, params.toArray());
                        if ((list == null) || (list.isEmpty())) {
                            // An unmatched line keeps its empty book oid, so the check just below
                            // skips it in this loop.
                            newLines.add(line);
                        } else {
                            List l = (List) list.get(0);
                            bookOid = (String) l.get(0);
                            line.setBookOid(bookOid);
                        }

                    }
                }
                // Lines that still have no book after the prepayment lookup are skipped and do not
                // update any book.
                if (bookOid == null || "".equals(bookOid.trim())) {
                    continue;
                }
                List bookList = bookDomain.findServiceComeGoBookByOid(bookOid, vo.getOid());
                if (bookList != null && bookList.size() > 0) {
                    List book = (List) bookList.get(0);
                    BigDecimal havePayment = (book.get(4) == null ? BigDecimal.ZERO : (BigDecimal) book.get(4));// 已收金额
                    BigDecimal nowPayment = (line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment());
                    // BigDecimal is immutable and the result of add is not kept, so havePayment is
                    // unchanged here; the stored value is reread after the update below.
                    havePayment.add(nowPayment);
                    String balanceMode = (vo.getBalanceMode() == null ? null : vo.getBalanceMode().getOid());
                    String bankAccount = (vo.getBankAccount() == null ? null : vo.getBankAccount().getOid());
                    vo.getVoucherDate();
                    // A line marked deleted (3) contributes zero, so rebuilding the total drops
                    // its earlier amount.
                    if (line.getOprStatus() == 3) {
                        nowPayment = BigDecimal.ZERO;// 废掉从累计金额中减去
                    }
                    // The received amount is rebuilt as the sum of this book's lines on every
                    // other submitted or validated collection (status 2 or 3), plus this line's
                    // payment. Excluding this voucher's own oid keeps its amount from being
                    // counted twice. Example: other vouchers 300 plus this line 200 gives 500.
                    String sql = "update tserviceComeGoBook set fhavepayment=(select isnull(sum(mx.fnowpayment),0)+"
                            + nowPayment
                            + " from TfinanceCollectMakeLine mx,TfinanceCollectMake make "
                            + " where mx.fparent=make.foid and mx.fbookoid=book.foid and make.fstatus in(2,3) and make.foid<>?"
                            + ") " + " from tserviceComeGoBook book where book.foid=? ";
                    // The payment is concatenated into the statement as text. The two bound values
                    // are this voucher's oid, which is excluded from the sum, and the book oid.
                    getBfpDao().executeBySQL(sql, new Object[] { vo.getOid(), bookOid });
                    sql = "select isnull(fhavePayment,0) from TServiceComeGoBook book where book.foid=?";
                    // Rereads the stored received amount, so the line shows the value the update
                    // produced rather than one computed here.
                    List lstbook = getBfpDao().findBySQL(sql, new Object[] { bookOid });
                    if ((lstbook == null) || (lstbook.isEmpty())) {

                    } else {
                        havePayment = (BigDecimal) ((List) lstbook.get(0)).get(0);
                        line.setHavePayment(havePayment);

                        // The unpaid amount is the receivable minus the new received amount.
                        // Example: 1000 minus 500 gives 500.
                        line.setUnPayment(NumberUtils.sub(line.getShouldPayMent(), havePayment));
                        // Keeps the amount written for this line. Lines marked deleted record
                        // zero.
                        line.setNowPaymentRecord(nowPayment); // 记录本次回写的收款金额
                    }
                }
            }
        }
        // The registration flag is set on the object and also written straight to the table by
        // oid.
        vo.setRegistration(true);// 记账后,设置凭证已经记账
        String oid = vo.getOid();
        getBfpDao().executeBySQL("update tfinanceCollectmake set fregistration=1 where foid=?", new Object[] { oid });
        // The new books are inserted from a temporary line set that holds only the unmatched
        // prepayment lines. The full line set is put back right after, so the budget and bank
        // postings see every line.
        if (newLines != null && !newLines.isEmpty()) {
            vo.setFinanceCollectMakeLine(newLines);
            // Copies each new line's company or project subject onto its generic subject fields
            // before the books are inserted.
            vo = setVoucherSubject(vo);
            bookDomain.insertComeGoAfterValidate(vo);
        }
        vo.setFinanceCollectMakeLine(lines);

        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
        // The second argument is true here and in writeValidate, and false in unWriteValidate,
        // which passes the voucher returned by findOriginalValueObject.
        budSave.writeActual(vo, true);
        /************************************* 回写账户余额 *************************************/
        BankCurrAcctBookDomain bankBook = (BankCurrAcctBookDomain) getDomain("bankCurrAcctBook");
        // The last argument is true here and in writeValidate, and false in unWriteValidate.
        bankBook.updateBankCurrBook(vo, false, true); // 收款单回写余额_行政存款

        super.writeSubmit(valueObject);
    }

    /**
     * Reverses a submit. It reverses the budget actuals using the voucher from
     * findOriginalValueObject. Then, for each line with a book, it either deletes a book that a
     * collection created or recomputes that book's received amount without this voucher. It clears
     * the registration flag and passes the incoming voucher to the base unsubmit.
     */
    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        // The voucher returned here drives the budget reversal and the registration flag. The book
        // loop works on the incoming voucher's lines.
        FinanceCollectMakeVO oldVO = (FinanceCollectMakeVO) getBfpDao().findOriginalValueObject(valueObject);
        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean(
                "budgetSaveCommon");
        budSave.writeActualing(oldVO, null, false);

        FinanceCollectMakeVO newVO = (FinanceCollectMakeVO) valueObject;
        ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
        Collection<FinanceCollectMakeLineVO> lines = newVO.getLine("financeCollectMakeLine");
        if (lines != null && !lines.isEmpty()) {
            for (FinanceCollectMakeLineVO line : lines) {
                String bookOid = line.getBookOid();
                if (bookOid == null || "".equals(bookOid.trim())) {
                    continue;
                }
                // Book rows are fetched with the oid of the voucher returned by
                // findOriginalValueObject. The update below excludes the incoming voucher's oid.
                List bookList = bookDomain.findServiceComeGoBookByOid(bookOid, oldVO.getOid());

                if (bookList != null && bookList.size() > 0) {
                    List book = (List) bookList.get(0);
                    String mclassOid = (String) book.get(0);
                    // A book created by a collection voucher is deleted outright when that voucher
                    // is unsubmitted.
                    if ("FinanceCollectMake".equals(mclassOid)) { // 往来台账由收款单生成时，删除此条往来台账
                        getBfpDao().executeBySQL("delete from tserviceComeGoBook where foid=?",
                                new Object[] { bookOid });
                    } else {
                        BigDecimal nowPay = (line.getNowPayment() == null ? BigDecimal.ZERO : line.getNowPayment());// 本次收款
                        BigDecimal havePayment = (book.get(4) == null ? BigDecimal.ZERO : (BigDecimal) book.get(4));// 已收金额
                        // The result of subtract is discarded, so havePayment is unchanged. The
                        // value actually used is reread after the update.
                        havePayment.subtract(nowPay);
                        // Unlike the submit update, no current amount is added. The total
                        // therefore keeps only the other status-2 and status-3 vouchers, which
                        // removes this voucher's share.
                        String sql = "update tserviceComeGoBook set fhavepayment=(select isnull(sum(mx.fnowpayment),0) from TfinanceCollectMakeLine mx,TfinanceCollectMake make "
                                + " where mx.fparent=make.foid and mx.fbookoid=book.foid and make.fstatus in(2,3) and make.foid<>?"
                                + ") " + " from tserviceComeGoBook book where book.foid=? ";
                        // The bound values are this voucher's oid, which is excluded from the sum,
                        // and the book oid.
                        getBfpDao().executeBySQL(sql, new Object[] { newVO.getOid(), bookOid });
                        sql = "select isnull(fhavePayment,0) from TServiceComeGoBook book where book.foid=?";
                        List lstbook = getBfpDao().findBySQL(sql, new Object[] { bookOid });
                        if ((lstbook == null) || (lstbook.isEmpty())) {

                        } else {
                            havePayment = (BigDecimal) ((List) lstbook.get(0)).get(0);
                            // A line whose status is 0 is set to 2, so the recomputed amounts on
                            // it are saved.
                            if (line.getOprStatus() == 0) {
                                line.setOprStatus((short) 2);
                            }
                            line.setHavePayment(havePayment);
                            // Example: a receivable of 1000 with 300 left from other vouchers
                            // leaves 700 unpaid on the line.
                            line.setUnPayment(NumberUtils.sub(line.getShouldPayMent(), havePayment));
                        }
                    }
                }
            }
        }
        oldVO.setRegistration(false);
        String oid = oldVO.getOid();

        getBfpDao()
                .executeBySQL("update tfinanceCollectmake set fregistration=0 where foid=?", new Object[] { oid });
        // 使用newVO的明细
        oldVO.setFinanceCollectMakeLine(lines);
        super.unWriteSubmit(valueObject);
    }

    /**
     * Posts validation. It marks the voucher registered, inserts books through the book domain,
     * and posts the budget actuals and the bank book. When enabled it sends the receivable
     * message. It then splits tax per line, adds transfer amounts to deposit or number targets and
     * calls the base validate. Last, if the project's sale parameter asks for it, it reports a
     * fully paid filing through QuDaoEngine.
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {

        ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");

        FinanceCollectMakeVO vo = (FinanceCollectMakeVO) valueObject;
        Collection<FinanceCollectMakeLineVO> lines = vo.getLine("financeCollectMakeLine");
        vo.setRegistration(true);// 记账后,设置凭证已经记账
        String oid = vo.getOid();
        getBfpDao().executeBySQL("update tfinanceCollectmake set fregistration=1 where foid=?", new Object[] { oid });

        // The subjects are copied onto the generic fields before the books are inserted, as
        // writeSubmit does for its unmatched prepayment lines.
        vo = setVoucherSubject(vo);
        bookDomain.insertComeGoAfterValidate(vo);
        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean(
                "budgetSaveCommon");
        budSave.writeActual(vo, true);

        /************************************* 回写账户余额 *************************************/
        BankCurrAcctBookDomain bankBook = (BankCurrAcctBookDomain) getDomain("bankCurrAcctBook");
        bankBook.updateBankCurrBook(vo, false, true); // 收款单回写余额_行政存款

        // The accounts-receivable message is sent only when the engine is enabled, the account
        // type is 1, and the first book source found is a subscription.
        if (MessageCenter.isFinanceCollectEnginEnable() && vo.getCurrentAccountType() == 1 && isSubscribeV(vo)) {
            // financeCollectInsertAR returns the same object it receives, so vo and valueObject
            // still refer to one voucher afterwards.
            valueObject = financeCollectInsertAR(valueObject);
        }

        /************************************* 回写转款记录 *************************************/
        Collection<FinanceCollectMakeLineVO> coll = vo.getFinanceCollectMakeLine();
        if (coll != null && coll.size() != 0) {
            String sql = "";
            Object[] sqlParams = null;
            for (FinanceCollectMakeLineVO line : coll) {
                // There is no null default here, so every line must carry a payment value, because
                // compareTo throws on null.
                BigDecimal nowPayment = line.getNowPayment();
                if (BigDecimal.ZERO.compareTo(nowPayment) == 0) {
                    continue;
                }

                /******************************** 设置税额 ************************************/
                if (line.getHourseId() != null && line.getHourseId().getRentTaxTate() != null
                        && line.getHourseId().getRentTaxTate().compareTo(BigDecimal.ZERO) == 1) {
                    line.setTaxRate(line.getHourseId().getRentTaxTate());// 设置销项税率
                    BigDecimal b = new BigDecimal(100);
                    // Tax is taken out of a tax-inclusive amount: amount×100/(100+rate) to 4
                    // places, then ×rate/100 to 2 places. Rounding mode 4 is half-up. Example:
                    // 1090 at rate 9 gives 1000, then 90.00 tax.
                    BigDecimal taxAmount = line.getAmount().multiply(b).divide(b.add(line.getTaxRate()), 4, BigDecimal.ROUND_HALF_UP)
                            .multiply(line.getTaxRate()).divide(b, 2, BigDecimal.ROUND_HALF_UP);// 实收金额*100/（（1+税率）*100）*税率/100 保留两位小数
                    // The tax-free part is the amount minus the tax. Example: 1090 with 90.00 tax
                    // gives 1000.00. The split uses the line's amount, not its current payment.
                    BigDecimal noTaxAmount = line.getAmount().subtract(taxAmount);
                    line.setNoTaxAmount(noTaxAmount);// 不含税金额 = 实收金额 - 税额
                    line.setTaxAmount(taxAmount);
                } else {
                    // Without a positive room tax rate the whole amount counts as tax-free, and
                    // the line's tax rate and tax amount are not set.
                    line.setNoTaxAmount(line.getAmount()); // 不含税金额 = 实收金额
                }
                /************************************* end *************************************/

                Collection<TransferMoneyLineVO> transColl = line.getTransferMoneyLine();
                if (transColl == null || transColl.size() == 0) {
                    continue;
                }
                for (TransferMoneyLineVO transLine : transColl) {
                    BigDecimal nowMoney = transLine.getNowMoney();
                    String accOid = transLine.getAccOid();
                    String accType = transLine.getAccType();
                    // The deposit and number types each add the transfer to their target's
                    // turnAmount. The sql value carries over from the previous iteration, so an
                    // unknown type repeats the last statement.
                    if ("deposit".equals(accType)) { // 按认购单收取的定金
                        // The transfer amount is concatenated into the statement, and only the
                        // target oid is bound.
                        sql = " update tBookingVoucher set fturnAmount=fturnAmount+" + nowMoney + " where foid=?";
                        sqlParams = new Object[] { accOid };
                    } else if ("number".equals(accType)) { // 按此项目收取的金额
                        sql = " update tRowNumber set fturnAmount=fturnAmount+" + nowMoney + " where foid=?";
                        sqlParams = new Object[] { accOid };
                    }
                    if (!StringUtils.isEmpty(sql)) {
                        getBfpDao().executeBySQL(sql, sqlParams);
                    }
                }
            }
        }
        super.writeValidate(valueObject);

        ProjectVO projectVO = (ProjectVO) vo.getProject();

        ProjectSaleParameterVO projectSaleParameterVO = getProjectSaleParameterDomain().findSaleParameter(projectVO);
        if (projectSaleParameterVO != null) {
            if (projectSaleParameterVO.isCannelFilingTip()) {
                String roomId = "";
                String saleOppHql = "select filingId from SaleOpporunityVO where customer.oid = ?";
                // Only the first sale opportunity of the current account is used. A missing or
                // null value gives an empty filing id, and the step ends.
                List saleOppList = getBfpDao().findByHQL(saleOppHql, new Object[] { vo.getEntityOId() });
                String filingId = saleOppList != null && !saleOppList.isEmpty() && saleOppList.get(0) != null
                        ? saleOppList.get(0).toString() : "";

                if (StringUtils.isNotEmpty(filingId)) {
                    if (lines != null && !lines.isEmpty()) {
                        for (FinanceCollectMakeLineVO line : lines) {
                            // Room oids are joined into a comma-terminated string, and indexOf
                            // keeps the same oid from being added twice. Example: rooms r1, r1, r2
                            // give "r1,r2,".
                            String room1Id = line.getHourseId() != null ? line.getHourseId().getOid() : "";
                            if (StringUtils.isNotEmpty(room1Id)) {
                                if (roomId.indexOf(room1Id) < 0) {
                                    roomId = roomId + room1Id + ",";
                                }
                            }
                        }
                    }
                    // The flag is not reset between rooms. Once any room is paid less than its
                    // contract amount, the status call after the loop is skipped.
                    boolean flag = true;
                    // split drops the trailing empty part, so "r1,r2," gives two rooms. The status
                    // call further down also requires roomId to be non-empty.
                    String[] roomIds = roomId.split(",");
                    for (int t = 0; t < roomIds.length; t++) {
                        // The contract amount comes from the validated (status 3) subscription on
                        // the room, and only the first row is used.
                        String subscribveSQL = "select fcontractAmount as contractAmount from TSUBSCRIBEV where fstatus = 3 and froom = ?";
                        List subscribveList = getBfpDao().findBySQL(subscribveSQL, new Object[] { roomIds[t] });
                        // Sums the received amounts over all of the room's subscription books,
                        // leaving out books with status 7.
                        String goBookSQL = "SELECT sum(t2.fhavePayment) as havePayment FROM TSUBSCRIBEV t1 INNER JOIN TSERVICECOMEGOBOOK t2  ON t1.fOid = t2.fmclassNameOid where t1.froom = ?"
                                + " and t2.fstatus<>7 group by t1.froom ORDER BY t1.froom ";
                        List goBookList = getBfpDao().findBySQL(goBookSQL, new Object[] { roomIds[t] });
                        BigDecimal contractAmount = null;
                        BigDecimal havePayment = null;
                        if (subscribveList != null && subscribveList.size() > 0) {
                            List list1 = (List) subscribveList.get(0);
                            if (list1 != null && list1.size() > 0) contractAmount = (BigDecimal) list1.get(0);
                        }
                        if (goBookList != null && goBookList.size() > 0) {
                            List list1 = (List) goBookList.get(0);
                            if (list1 != null && list1.size() > 0) havePayment = (BigDecimal) list1.get(0);
                        }
                        // A room with no subscription, or with no books, leaves the flag as it
                        // was.
                        if (contractAmount != null && havePayment != null) {
                            if (havePayment.compareTo(contractAmount) < 0) {
                                flag = false;
                            }
                        }
                    }
                    /**
                     * 调接口
                     */
                    if (flag && !"".equals(roomId)) {
                        Map filingMap = new HashMap();
                        filingMap.put("filingId", filingId);
                        filingMap.put("status", "全款付清");
                        String param = JSONObject.valueToString(filingMap);

                        // The request body is the filing id and a fixed status string, serialized
                        // as JSON.
                        Map result = QuDaoEngine.UpdateCustomerStatus(param);
                        if (result != null) {
                            // The reply counts as successful only when its code is the string 0.
                            // Any other code is only printed, and validation still completes.
                            if (!"0".equals(result.get("code"))) {
                                try {
                                    // The exception is thrown and caught at once, so the message
                                    // is printed with a stack trace and nothing is passed up.
                                    throw new Exception("渠道报备接口输入参数：" + filingMap + ",渠道报备系统接口错误信息："
                                            + result.get("msg").toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A missing sales parameter is only printed and does not stop validation. The project
            // must still be non-null when it is named in the message.
            try {
                throw new Exception("未设置" + projectVO.getName() + "的系统参数，请核实!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * When the voucher has lines, sends it as an insertAR finance message, giving it a credentials
     * code first if needed. It returns the same object it was given.
     */
    public IBfpValueObject financeCollectInsertAR(IBfpValueObject valueObject) throws BfpException {
        FinanceCollectMakeVO financeCollectMakeVO = (FinanceCollectMakeVO) valueObject;
        Collection<FinanceCollectMakeLineVO> lines = financeCollectMakeVO.getFinanceCollectMakeLine();
        if (lines != null && !lines.isEmpty()) {
            String billNo = financeCollectMakeVO.getCredentialsCode();
            // A credentials code without the "RIM" prefix is replaced with a newly generated one
            // before sending. The code is set again after a success reply.
            if (StringUtils.isEmpty(billNo) || !billNo.startsWith("RIM")) {
                // The new code comes from FinanceApiTypeCon.billNo over the domain's connection
                // and is written to the voucher before sending.
                billNo = FinanceApiTypeCon.billNo("RIM3", "jindie_003", getConnection());
                financeCollectMakeVO.setCredentialsCode(billNo);
            }
            FinanceMessage message = new FinanceMessage(valueObject, "insertAR");
            // send's result is cast to String. Because the code was set before sending, a failed
            // send still leaves the generated code on the voucher.
            String result = (String) MessageCenter.send(message);
            if ("success".equals(result)) {
                financeCollectMakeVO.setCredentialsCode(billNo);
            }
        }
        return valueObject;
    }

    /**
     * Takes the first row of distinct source types among the company's receivable books with money
     * properties 1 to 5 or 81. The result is true only when that type is A_SubscribeV. With a
     * project, only that project's books count.
     */
    public boolean isSubscribeV(FinanceCollectMakeVO vo) throws BfpException {
        String projectWhere = "";
        List<Object> params = new ArrayList<Object>();
        // The company oid is always the first parameter. The project oid is added only when the
        // project clause with its placeholder is appended.
        params.add(vo.getCompany().getOid());
        if (vo.getProject() != null) {
            projectWhere = " and book.fproject = ?";
            params.add(vo.getProject().getOid());
        }
        boolean isSubscribe = false;
        String sql = "SELECT distinct fmclassOid from TSERVICECOMEGOBOOK book INNER JOIN TMONEYNAME money on book.FmoneyName=money.fOid and money.finExpenseType=2 and money.finExpenseProperty in(1,2,3,4,5,81) "
                + "left join TORGUNIT org on org.fOid = book.fCompanyOid "
                + "where org.foid = ?"
                + projectWhere;
        List lst = getBfpDao().findBySQL(sql, params.toArray());
        if ((lst != null) && (!lst.isEmpty())) {
            if (lst.get(0) != null) {
                String code = (String) ((List) lst.get(0)).get(0);
                if (code.equals("A_SubscribeV")) {
                    isSubscribe = true;
                }
            }
        }
        return isSubscribe;
    }

    /**
     * Reverses validation. When enabled and the stored code has the prefix, it withdraws the
     * receivable entry. It then reverses the budget actuals with the stored voucher, subtracts
     * transfer amounts from deposit and number targets, and reverses the bank book before calling
     * the base method.
     */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        FinanceCollectMakeVO newVO = (FinanceCollectMakeVO) valueObject;
        FinanceCollectMakeVO oldVO = (FinanceCollectMakeVO) getBfpDao().findOriginalValueObject(valueObject);
        ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");

        if (MessageCenter.isFinanceCollectEnginEnable()) {
            String billNo = oldVO.getCredentialsCode();
            // Only codes with the "RIM" prefix are withdrawn from accounts receivable. On success
            // the codes are cleared and every line is marked modified (2) so the change is saved.
            if (!StringUtils.isEmpty(billNo) && billNo.startsWith("RIM")) {
                // The prefix test reads the code on the voucher returned by
                // findOriginalValueObject, while the message is built from the incoming voucher.
                FinanceMessage message = new FinanceMessage(valueObject, "backFrmAR");
                String result = (String) MessageCenter.send(message);
                if ("success".equals(result)) {
                    oldVO.setCredentialsCode(null);
                    newVO.setCredentialsCode(null);
                    Collection oldLines = oldVO.getFinanceCollectMakeLine();
                    if (oldLines != null) {
                        Iterator iterator = oldLines.iterator();
                        while (iterator.hasNext()) {
                            FinanceCollectMakeLineVO lineVO = (FinanceCollectMakeLineVO) iterator.next();
                            lineVO.setCredentialsCode(null);
                            lineVO.setOprStatus((short) 2);
                        }
                    }
                    Collection newLines = newVO.getFinanceCollectMakeLine();
                    if (newLines != null) {
                        Iterator iterator = newLines.iterator();
                        while (iterator.hasNext()) {
                            FinanceCollectMakeLineVO lineVO = (FinanceCollectMakeLineVO) iterator.next();
                            lineVO.setCredentialsCode(null);
                            lineVO.setOprStatus((short) 2);
                        }
                    }
                }
            }
        }
        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean(
                "budgetSaveCommon");
        budSave.writeActual(oldVO, false);

        /************************************* 冲销账户余额 *************************************/
        Collection<FinanceCollectMakeLineVO> coll = newVO.getFinanceCollectMakeLine();
        if (coll != null && coll.size() != 0) {
            String sql = "";
            Object[] sqlParams = null;
            for (FinanceCollectMakeLineVO line : coll) {
                // As in writeValidate, there is no null default, so each line needs a payment
                // value.
                BigDecimal nowPayment = line.getNowPayment();
                if (BigDecimal.ZERO.compareTo(nowPayment) == 0) {
                    continue;
                }

                Collection<TransferMoneyLineVO> transColl = line.getTransferMoneyLine();
                if (transColl == null || transColl.size() == 0) {
                    continue;
                }
                for (TransferMoneyLineVO transLine : transColl) {
                    BigDecimal nowMoney = transLine.getNowMoney();
                    String accOid = transLine.getAccOid();
                    String accType = transLine.getAccType();
                    if ("deposit".equals(accType)) { // 按认购单收取的定金
                        // Mirrors the validate write-back by subtracting the same transfer
                        // amounts. The stale sql value carries over here too.
                        sql = " update tBookingVoucher set fturnAmount=fturnAmount-" + nowMoney + " where foid=?";
                        sqlParams = new Object[] { accOid };
                    } else if ("number".equals(accType)) { // 按此项目收取的金额
                        sql = " update tRowNumber set fturnAmount=fturnAmount-" + nowMoney + " where foid=?";
                        sqlParams = new Object[] { accOid };
                    }
                    if (!StringUtils.isEmpty(sql)) {
                        getBfpDao().executeBySQL(sql, sqlParams);
                    }
                }
            }
        }
        /************************************* 回写账户余额 *************************************/
        BankCurrAcctBookDomain bankBook = (BankCurrAcctBookDomain) getDomain("bankCurrAcctBook");
        // Called with the voucher returned by findOriginalValueObject and false as the last
        // argument, where writeSubmit and writeValidate pass the current voucher and true.
        bankBook.updateBankCurrBook(oldVO, false, false); // 收款单回写余额_行政存款

        super.unWriteValidate(valueObject);
    }

    /**
     * 分解收款明细
     * 
     * @param vo
     *            编制收款信息主表
     * @return 业务往来明细
     * @throws BfpException
     */
    public Collection restructCollectLines(FinanceCollectMakeVO vo) throws BfpException {
        // Refreshes the existing lines from their books instead of building new ones. Party A,
        // source oid and code, finance mark, received, unpaid and receivable amounts are all reset
        // from the book row.
        Collection<FinanceCollectMakeLineVO> lines = vo.getFinanceCollectMakeLine();
        if (lines == null || lines.size() <= 0) { return lines; }
        ServiceComeGoBookDomain bookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
        for (FinanceCollectMakeLineVO line : lines) {
            String bookOid = line.getBookOid();
            // Only null or empty oids are skipped here; the oid is not trimmed first, unlike in
            // validateCollectLines.
            if (bookOid == null || "".equals(bookOid)) {
                continue;
            }
            List bookList = bookDomain.findServiceComeGoBookByOid(bookOid, vo.getOid());
            if (bookList != null && bookList.size() > 0) {
                List book = (List) bookList.get(0);
                String voucherID = "";
                String mclassOid = (String) book.get(0);
                String mclassNameOid = (String) book.get(1);// 对应单据的OID
                String sql = "select a.ftablename from tmactivity b left join tmclass a on a.foid = b.fmclass where b.fcode=?";// 单据名称
                String tableName = "";

                List l = getBfpDao().findBySQL(sql, new Object[] { mclassOid });
                if ((l == null) || (l.isEmpty())) {
                } else {
                    List nameList = (List) l.get(0);
                    tableName = (String) nameList.get(0);
                }
                if (!tableName.equals("")) {
                    String sql0 = "select fvoucherID from " + tableName + " where foid=?";
                    List datas = getBfpDao().findBySQL(sql0, new Object[] { mclassNameOid });
                    if ((datas == null) || (datas.isEmpty())) {
                    } else {
                        List data = (List) datas.get(0);
                        voucherID = (String) data.get(0);
                    }
                }
                /************************************* 租金回访项目,保证金 *************************************/
                // 回访项目
                String partA = "";
                if ("ReceivableMoney".equals(mclassOid)) {
                    String sqlP = "select fpartA from tRentSignning where fOid = (select top 1 entityOId from tReceivableMoney where entityMetaValue='RentSignningVO' and  "
                            + "fOid=?) ";// 回访项目
                    List dataP = getBfpDao().findBySQL(sqlP, new Object[] { mclassNameOid });
                    if ((dataP == null) || (dataP.isEmpty())) {
                    } else {
                        List datad = (List) dataP.get(0);
                        partA = (String) datad.get(0);
                    }
                }
                // 设置回访项目，保证金
                line.setPartA(partA);
                /************************************* end *************************************/

                line.setSrcBillOid(mclassNameOid);
                /******************************** 设置源头单据号码 *************************************/
                String srcCode = null;// 源头单据号码
                String mactivityname = null;
                String msql = "select fname from tmactivity where fcode=?";// 单据类型
                List mdatas = getBfpDao().findBySQL(msql, new Object[] { mclassOid });
                if ((mdatas == null) || (mdatas.isEmpty())) {
                } else {
                    List mdata = (List) mdatas.get(0);
                    mactivityname = (String) mdata.get(0);
                }
                srcCode = mactivityname + "^" + line.getBookOid();// 源头单据的业务往来台账的oid
                line.setSrcBillCode(srcCode);
                /************************************* end **************************************/
                line.setFinanceHandle(((Integer) book.get(2)).shortValue()); // 财务标记
                BigDecimal shouldPayment = (BigDecimal) book.get(3);
                BigDecimal havePayment = (BigDecimal) book.get(4);
                line.setHavePayment(havePayment);
                // The book amounts are used without zero defaults, so the receivable and received
                // columns must both be present. Example: 1000 receivable and 400 received give 600
                // unpaid.
                line.setUnPayment(shouldPayment.subtract(havePayment));
                line.setShouldPayMent(shouldPayment);
            }
        }
        return lines;
    }

    /**
     * 判断当前单据的公司是否启用了票据管理 如果启用的话且当前登陆人持有票据 则自动带出票据号
     * 
     * @param com
     *            公司
     * @return Modenum票据号
     */
    public String findBillMgtByComId(CompanyVO com, ProjectVO project, StaffVO staff) throws Exception {
        // Reads the same company-level parameter row (no project) that beforeSave uses to decide
        // on bill management.
        String hql = "select  useBillMangement from  ProjectSaleParameterVO  where project.oid   is null  and company.oid = ?";
        List list = getBfpDao().findByHQL(hql, new Object[] { com.getOid() });
        if (list.size() > 0) {
            Boolean useBillMangement = (Boolean) list.get(0);
            if (useBillMangement.booleanValue()) {

                // Parameters are added in placeholder order: company, then the project only when
                // its clause uses a placeholder, then the staff member.
                List<Object> params = new ArrayList<Object>();
                params.add(com.getOid());
                if (project != null) {
                    params.add(project.getOid());
                }
                params.add(staff.getOid());
                // Offers the staff member's held bills (status 2) for the company and project that
                // no submitted or validated collection has used, ordered by receive date and then
                // number. The first bill is returned. When none qualify, or bill management is
                // off, the result is an empty string.
                String hql2 = " select  voucherID  from  FinanceBillVO where billStatus=2 "
                        + "and company.oid = ?"
                        + (project == null ? " and project.oid is null "
                                : " and project.oid=?")
                        + " and  receivePreson.oid = ? "
                        + "and voucherID not in(select modeNum from FinanceCollectMakeVO make where make.status in (2,3) and make.modeNum is not NULL "
                        + " )  order by receiveDate ,voucherID  ";
                List list2 = getBfpDao().findByHQL(hql2, params.toArray());
                if (list2.size() > 0) { return (String) list2.get(0); }
            }
        }
        return "";
    }

    /**
     * 根据传来的公司,查找该公司下是否启用了预算设置
     * 
     * @param com
     * @return 能找到记录则返回是否启用,否则返回false
     * @throws Exception
     */
    public boolean findBudgetSetBycomOid(CompanyVO com) throws Exception {
        // Only the first BudgetSetVO row for the company counts, and with no row the answer is
        // false.
        String hql = "select   isEnableBud from BudgetSetVO  where  company.oid = ?";
        List list = getBfpDao().findByHQL(hql, new Object[] { com.getOid() });
        if (list.size() > 0) {
            Boolean isEnableBud = (Boolean) list.get(0);
            return isEnableBud.booleanValue();
        }
        return false;
    }

    /**
     * 打印前检查票据 (FinanceCollectMakeMain.beforePrint, when the company uses bill management): as the save checks it, no
     * bill of the collection's bill number held by its handler is used, and one is held (billStatus 2); aferPrintSave then
     * marks it issued (3), so a bill is printed once. Otherwise the print is refused.
     */
    public void printCheck(FinanceCollectMakeVO vo) throws Exception {
        if (vo.getModeNum() == null) {
            throw new BfpException(vo.getCompany().getName() + "已经启用票据管理，票据号必填!");
        }
        // A voucher without a handler binds null in place of the handler oid.
        Object[] bill = { vo.getGestor() == null ? null : vo.getGestor().getOid(), vo.getModeNum() };
        // The used-bill check runs before the existence check, which is the reverse of the order
        // in beforeSave.
        if (!getBfpDao().findByHQL(" select voucherID from FinanceBillVO where billStatus<>2 and receivePreson.oid = ? and voucherID=?", bill).isEmpty()) {
            throw new BfpException(" 该票据" + vo.getModeNum() + "已经被使用,请核实!");
        }
        if (getBfpDao().findByHQL(" select voucherID from FinanceBillVO where billStatus=2 and receivePreson.oid = ? and voucherID=?", bill).isEmpty()) {
            throw new BfpException(" 该票据" + vo.getModeNum() + "不存在,请核实!");
        }
    }

    /**
     * 把检查打印状态设置为已经打印
     * 
     * @throws Exception
     */
    public void aferPrintSave(FinanceCollectMakeVO vo) throws Exception {
        // One date value is used as the bill's verify and pay dates and as the voucher's billing
        // date.
        Date day = new Date(System.currentTimeMillis());// 当前日期
        String updateSQL = "update TFINANCEBILL set "
                + "FBILLSTATUS=?,FVERIFYDATE=?,FPAYMONEY=?,FPAYPERSON=?,FPAYDATE=?  where  FRECEIVEPRESON=? and fvoucherID=? ";
        // 已开 核销日期 开票金额
        getBfpDao().executeBySQL(
                updateSQL,
                new Object[] { (short) 3, day, vo.getSumAmount(), vo.getCurrentAccountName(), day,
                        vo.getGestor().getOid(), vo.getModeNum() });

        String upSql = "update TFINANCECOLLECTMAKE set FBILLINGDATE=?  where foid=?";
        getBfpDao().executeBySQL(upSql, new Object[] { day, vo.getOid() });
    }

    /**
     * 计算 POS 手续费
     * 
     * @return
     * @throws Exception
     */
    public BigDecimal findPoundage(FinanceCollectMakeVO vo) throws Exception {
        // Returns null when the voucher has no project, when no fee row matches, or when the row's
        // kind is neither 1 nor 2.
        BigDecimal counterFee = null;// 手续费
        String hql = null;
        BigDecimal w = new BigDecimal(100);
        List list = new ArrayList<Object>();
        if (vo.getProject() != null) {
            // 后台POS机+银行卡数据匹配手续费参数
            if (vo.getBankCard() != null && vo.getPosBachine() != null) {
                hql = " from PoundageVO   " + "where project.oid= ?  "
                        + "and company.oid = ?  " + " and  cardTerminal.oid = ? " + "and bankCard.oid= ?";

                list = getBfpDao().findByHQL(hql, new Object[] { vo.getProject().getOid(), vo.getCompany().getOid(),
                        vo.getPosBachine().getOid(), vo.getBankCard().getOid() });
            } else if (vo.getPosBachine() != null) {
                hql = " from PoundageVO   " + "where project.oid= ?  "
                        + "and company.oid = ?  " + " and  cardTerminal.oid = ? ";

                list = getBfpDao().findByHQL(hql, new Object[] { vo.getProject().getOid(), vo.getCompany().getOid(),
                        vo.getPosBachine().getOid() });
            }
            // With no POS terminal the list stays empty and the method returns null.
            if (list.size() != 0) {
                PoundageVO pou = (PoundageVO) list.get(0);
                if (pou != null) {
                    pou.getCardTerminal();
                    if (pou.getKind() == 1) {// 按费率计算
                        // The rate is a percentage. Example: a rate of 0.6 on a 10000 total gives
                        // 60, which is then raised to the minimum or lowered to the maximum when
                        // limits are in use.
                        counterFee = pou.getRate().divide(w).multiply(
                                vo.getSumAmount() == null ? BigDecimal.ZERO : vo.getSumAmount());
                        if (pou.getUseLimit() == 1) {// 使用最大、最小值
                            // The minimum is tested first. Example: a fee of 60 with a minimum of
                            // 100 becomes 100, and a fee of 60 with a maximum of 50 becomes 50.
                            int bjmin = (pou.getMinAmount().compareTo(counterFee));
                            int bjmax = (pou.getMaxAmount().compareTo(counterFee));
                            if (bjmin == 1) {
                                counterFee = pou.getMinAmount();
                            } else if (bjmax == -1) {
                                counterFee = pou.getMaxAmount();
                            }
                        }

                    } else if (pou.getKind() == 2) { // 固定金额
                        counterFee = pou.getAmount();
                    }
                }
            }

        }
        return counterFee;
    }

    /**
     * Builds option data keyed by property. The company property gets the authorized companies
     * with the current one first. Other properties run their query scheme with the conditions that
     * apply, and the last element of the result is dropped. Properties without a query scheme get
     * no entry.
     */
    public Map initialData(List argumentList) throws BfpException {
        System.currentTimeMillis();
        Map map = new HashMap();

        for (int i = 0; (argumentList != null) && (i < argumentList.size()); i++) {
            List argument = (List) argumentList.get(i);
            // 查找显示字段是否存在
            MProperty property = (MProperty) argument.get(0);
            MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
            // A property that appears twice is processed only once, so its first occurrence wins.
            if (map.containsKey(property)) {
                continue;
            }
            // 公司新增时，组装公司列表
            if (property.getCode().equals("company")) {
                Collection c = getAuthorizableCompany();
                if (c != null) {
                    ArrayList ar = new ArrayList();
                    // The current company is listed first when it is authorized, followed by the
                    // rest in their original order.
                    if (c.contains(getCompany())) {
                        ar.add(getCompany());
                    }
                    Iterator it = c.iterator();
                    while (it.hasNext()) {
                        CompanyVO companyVO = (CompanyVO) it.next();
                        if (!companyVO.equals(getCompany())) {
                            ar.add(companyVO);
                        }
                    }
                    map.put(property, ar);
                }
            } else {
                // 查询权限
                if (queryScheme != null) {
                    MQueryData queryData = new MQueryData();
                    Set set = new HashSet();
                    List conditonList = queryScheme.getMQueryConditionList();
                    for (int j = 0; (conditonList != null) && (j < conditonList.size()); j++) {
                        MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
                        // Conditions with no expression are skipped. So are conditions with
                        // process component 2 that have the non-blank flag set.
                        if ((mQueryCondition.getExpression() == null)
                                || ("".equals(mQueryCondition.getExpression()))) continue;
                        if ((mQueryCondition.getProcessComponent() == 2)
                                && (mQueryCondition.isHasNotBlank())) {
                            continue;
                        }
                        MQueryDataParam mQueryDataParam = new MQueryDataParam();
                        mQueryDataParam.setMQueryCondition(mQueryCondition);
                        mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
                        mQueryDataParam.setValue(mQueryCondition.getExpression());
                        set.add(mQueryDataParam);
                    }
                    queryData.setMQueryScheme(queryScheme);
                    queryData.setMQueryDataParams(set);
                    // 营销项目
                    if ((property.getCode().equals("project")) && (getMenuOid() != null)
                            && (getMenuOid().equals("666303252353658201"))) {
                        // For one fixed menu oid, project lists are limited to marketing projects
                        // by setting a custom where clause on the scheme.
                        queryScheme.setValue("customWhere", " and ProjectVO.marketing=1");
                    }
                    QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil._singleton().getBean("queryDomain");
                    // The query domain is initialized with the login number before findByCond
                    // runs.
                    queryDomain.initial(getLoginNo());
                    List queryList = queryDomain.findByCond(queryData);
                    // The last element of the query result is removed before the list is stored.
                    if ((queryList != null) && (!queryList.isEmpty())) {
                        queryList.remove(queryList.size() - 1);
                    }
                    map.put(property, queryList);
                }
            }
        }
        return map;
    }

    /**
     * Adjusts workflow mails for this collection. When the voucher has a source voucher, mails
     * between that source and this voucher's class are reopened or closed depending on whether the
     * source is fully paid. Without a source voucher, once the current account is fully paid, open
     * mails from other collections on its settled books are closed.
     */
    public void doWorkflow(FinanceCollectMakeVO vo) throws BfpException {
        IBfpValueObject srcVO = getRelationsVO(vo);
        if ((srcVO != null) && ((srcVO instanceof IVoucherVO))) {
            String destMClassOid = vo.getMClass().getOid();
            // If the source is not fully paid, the latest finished mail from the source is cloned
            // as a new open mail. If the source is fully paid, the latest open mail for it or its
            // collections is closed (status 3).
            if (!checkVoucherPayed((IVoucherVO) srcVO)) {
                // 判断来源单据是否流转成功过
                String sql = "select top 1 m.foid from twfbizmail m left join twfprocessor srcNode on m.fsrcnode=srcNode.foid "
                        + "left join twfprocessor destNode on destNode.foid=m.fcurnode where m.fstatus=? and m.fsrcoid=? and srcNode.fdatatype=? and destNode.fdatatype=? order by m.fcreatetime desc ";
                // The bound values are status 3, the source oid, the source class and this
                // voucher's class. top 1 with creation time descending picks the newest finished
                // mail.
                List rs = getBfpDao().findBySQL(sql,
                        new Object[] { Short.valueOf((short) 3), srcVO.getOid(), srcVO.getMClass().getOid(), destMClassOid });
                if ((rs != null) && (rs.size() > 0)) {
                    String moid = (String) ((List) rs.get(0)).get(0);
                    WfBizMailVO mail = (WfBizMailVO) getBfpDao().findByPrimaryKey("WfBizMailVO", moid);
                    try {
                        WfBizMailVO bizMailVO = (WfBizMailVO) mail.clone();
                        // The clone gets no oid, is marked new (1) with status 1 and a fresh
                        // receive time, and every participator is cleared the same way and pointed
                        // at the clone.
                        bizMailVO.setOid(null);
                        bizMailVO.setOprStatus((short) 1);
                        bizMailVO.setStatus((short) 1);
                        bizMailVO.setReceiveTime(new Timestamp(System.currentTimeMillis()));

                        Iterator it = bizMailVO.getMailParticipators().iterator();
                        while (it.hasNext()) {
                            WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
                            p.setOid(null);
                            p.setOprStatus((short) 1);
                            p.setParent(bizMailVO);
                        }

                        bizMailVO = (WfBizMailVO) ((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
                    } catch (CloneNotSupportedException e) {
                        // A failed clone is only printed, and no mail is created.
                        e.printStackTrace();
                    }
                }
            } else {
                // 把这张单对应的未收款收款单的流转作废
                String sql = "select m.foid from twfbizmail m left join twfprocessor srcNode on m.fsrcnode=srcNode.foid "
                        + "left join twfprocessor destNode on destNode.foid=m.fcurnode where m.fstatus=? and (m.fsrcoid=? and srcNode.fdatatype=? and destNode.fdatatype=? or m.fsrcoid in (select foid from tFinanceCollectMake where fSrcVoucherOid=?)) order by m.fcreatetime desc ";
                List rs = getBfpDao().findBySQL(
                        sql,
                        new Object[] { Short.valueOf((short) 1), srcVO.getOid(),
                                srcVO.getMClass().getOid(), destMClassOid, srcVO.getOid() });
                if ((rs != null) && (rs.size() > 0)) {
                    String moid = (String) ((List) rs.get(0)).get(0);
                    // The update checks status 1 again, so a mail that is already closed is left
                    // as it is.
                    String hql = "update WfBizMailVO mail set mail.status=? where mail.status=? and mail.oid=?";
                    getBfpDao().executeByHQL(hql, new Object[] { (short) 3,
                            (short) 1, moid });
                }
            }
        } else {
            if (vo.getCurrentAccount() != null) {
                // The account's class code plus VO gives the meta value stored on its books, which
                // is the same form the book queries above bind.
                String metaValue = vo.getCurrentAccount().getMClassCode() + "VO";
                String sql = "select sum(FshouldPayMent) should ,sum(FhavePayment) have "
                        + " from TSERVICECOMEGOBOOK servicecom1_ where servicecom1_.entityMetaValue=?"
                        + " and servicecom1_.entityOId=?";
                List res = getBfpDao().findBySQL(sql, new Object[] { metaValue, vo.getCurrentAccount().getOid() });
                if ((res != null) && (!res.isEmpty())) {
                    List item = (List) res.get(0);
                    // Missing sums are read as zero, so an account without books counts as fully
                    // paid.
                    BigDecimal should = NumberUtils.getBD(new BigDecimal(item.get(0) == null ? "0" : item.get(0)
                            .toString()));
                    BigDecimal have = new BigDecimal(item.get(1) == null ? "0" : item.get(1).toString());
                    // Once this account is fully paid, other open mails from collections on
                    // settled books of the account are closed. The current voucher's mail is
                    // excluded.
                    if (should.compareTo(have) <= 0) {
                        String sqlU = "update TWfBizMail set fstatus=3 where fstatus=1 and fsrcOid<>?"
                                + " and fsrcOid in(" + "select p.foid from tServiceComeGoBook book,tFinanceCollectMakeLine line,tFinanceCollectMake p"
                                + "\twhere book.entityMetaValue=? and p.foid=line.fparent"
                                + "\tand book.entityOId=?"
                                + " and book.fshouldPayMent=book.fhavePayment "
                                + "\tand line.fbookOid=book.foid and book.finExpenseTyep=2" + ") ";
                        getBfpDao().executeBySQL(sqlU,
                                new Object[] { vo.getOid(), metaValue, vo.getCurrentAccount().getOid() });
                    }
                }
            }
        }
    }

    /**
     * Compares the total receivable with the total received over the receivable books whose source
     * is srcVO. The source type is the code of the activity found from srcVO's source activity
     * oid.
     */
    public boolean checkVoucherPayed(IVoucherVO srcVO) throws BfpException {
        String hql = "select sum(book.shouldPayMent),sum(book.havePayment) from ServiceComeGoBookVO book where book.mclassNameOid=? and book.mclassOid=? and book.inExpenseTyep=?";

        MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
        MActivity mActivity = (MActivity) (Object) mActivityDomain.findAllByCode(getLoginNo(), srcVO.getSrcMActivityOid());
        List rs = getBfpDao().findByHQL(hql,
                new Object[] { srcVO.getOid(), mActivity.getCode(), Short.valueOf((short) 2) });
        if (rs != null && rs.size() > 0) {
            Object[] row = (Object[]) rs.get(0);
            BigDecimal shouldPayMent = (BigDecimal) row[0];
            shouldPayMent = (shouldPayMent == null ? BigDecimal.ZERO : shouldPayMent);
            BigDecimal havePayment = (BigDecimal) row[1];
            havePayment = (havePayment == null ? BigDecimal.ZERO : havePayment);
            // The source counts as paid only when the total received exactly equals the total
            // receivable; a zero total with no rows also counts as paid.
            if (shouldPayMent.compareTo(havePayment) == 0) { return true; }
        }
        return false;
    }

    public ServiceComeGoBookVO findServiceBookOid(String oid) throws BfpException {
        // Loads a single book by primary key through the domain's own lookup.
        ServiceComeGoBookVO vo = (ServiceComeGoBookVO) findByPrimaryKey("ServiceComeGoBookVO", oid);
        return vo;
    }

    /**
     * Routes a status change to the posting methods. A starting status outside 1, 2, 3, 4 and 7
     * posts nothing, and so do pairs such as 1 to 1.
     */
    public void writeByStatus(IBfpValueObject valueObject, short fromStatus, short toStatus)
            throws BfpException {
        // A status of zero or below is treated as 1 for both ends, so an unset status follows the
        // same path as status 1.
        fromStatus = (fromStatus <= 0 ? (short) 1 : fromStatus);
        toStatus = (toStatus <= 0 ? (short) 1 : toStatus);
        // Statuses 1, 7 and 4 are handled alike as not yet posted; moving to 2 only posts the
        // submit, and moving to 3 posts the submit and then the validate, in that order.
        if (fromStatus == 1 || fromStatus == 7
                || fromStatus == 4) {

            if (toStatus == 2) {
                writeSubmit(valueObject);
            }
            if (toStatus == 3) {
                writeSubmit(valueObject);
                writeValidate(valueObject);
            }
        } else if (fromStatus == 2) {

            if (toStatus == 1 || toStatus == 7
                    || toStatus == 4) {
                // Going back from 2 only undoes the submit postings, because no validate postings
                // exist yet.
                unWriteSubmit(valueObject);
            }

            // Resubmitting from 2 to 2 first reverses the earlier submit postings and then writes
            // them again, so the book totals are recomputed from the current lines.
            if (toStatus == 2) {
                unWriteSubmit(valueObject);
                writeSubmit(valueObject);
            }

            // From 2 to 3 only the validate postings are added, because the submit postings are
            // already in place.
            if (toStatus == 3) {

                writeValidate(valueObject);

            }
        } else if (fromStatus == 3) {
            if (toStatus == 1 || toStatus == 7
                    || toStatus == 4) {

                // Leaving status 3 undoes in reverse order: the relation check first, then the
                // validate postings, then the submit postings.
                checkRelation(valueObject);
                unWriteValidate(valueObject);
                unWriteSubmit(valueObject);
            }

            if (toStatus == 2) {

                checkRelation(valueObject);
                unWriteValidate(valueObject);
                unWriteSubmit(valueObject);
                // 3 to 2 undoes both sets of postings and then writes the submit again, which
                // leaves the voucher posted as submitted only.
                writeSubmit(valueObject);
            }

            if (toStatus == 3) {

                // From 3 to 3 only the validate postings are redone; the submit postings stay as
                // they are.
                checkRelation(valueObject);
                unWriteValidate(valueObject);
                writeValidate(valueObject);

            }
        }

    }

    private ProjectSaleParameterDomain getProjectSaleParameterDomain() throws BfpException {
        // Each call looks up the domain and initializes it with the login number before it is
        // used.
        ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) getDomain("ProjectSaleParameter");
        domain.initial(getLoginNo());
        return domain;
    }

    /**
     * 将形如 ('a','b') 的列表拆分为单个值
     */
    private static List<String> splitInList(String inList) {
        List<String> values = new ArrayList<String>();
        // A null list gives an empty result, which makes the two-argument findCollectAccountInfo
        // return no books.
        if (inList == null) { return values; }
        String s = inList.trim();
        // Example: "('a','b''c')" gives a and b'c, with doubled quotes unescaped and empty parts
        // dropped.
        if (s.startsWith("(")) {
            s = s.substring(1);
        }
        if (s.endsWith(")")) {
            s = s.substring(0, s.length() - 1);
        }
        // Every comma splits, including commas inside quotes. Example: "('a,b')" gives 'a and b',
        // which keep their quotes because neither part is quoted at both ends.
        for (String part : s.split(",")) {
            String v = part.trim();
            // Parts without surrounding quotes are kept as trimmed. Example: "('a', b)" gives a
            // and b.
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            }
            if (v.length() > 0) {
                values.add(v);
            }
        }
        return values;
    }

}
