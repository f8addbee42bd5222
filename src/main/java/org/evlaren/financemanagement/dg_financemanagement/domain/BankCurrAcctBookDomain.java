/*
 * Keeps monthly bank statement totals for each bank account and derives opening and closing
 * balances from them. A balance starts from the first tBankBalanceInit row of the account with
 * status 3. It then adds the net of the tBankCurrAcctBook months from that initial month up to,
 * but not including, the requested month, and finally adds the requested month's own income minus
 * payments. updateBankCurrBook keeps those monthly totals in step as collection and payment
 * documents are added or removed. reloadBankBookList and setBankInitEndBalance fill balances into
 * a list or a single VO. findBankBookLines expands one month into its documents with a running
 * balance, and findbudgetDayReport builds a side-by-side report of cash movements, bank movements
 * and account balances.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.vo.BankCurrAcctBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;

/**
 * 银行对账单查询表 领域类
 * 
 * 
 */
public class BankCurrAcctBookDomain extends GeneralDataDomain implements IBankCurrAcctBookDomain {
    /**
     * Name of the reload operation, kept as a constant for callers that refer to it by name.
     */
    public static final String RELOADBANKBOOKLIST = "reloadBankBookList"; //重新装载银行对账单

    /**
     * 根据输入的起始时间到结束时间重新装载银行对账单
     *
     * @param list
     * @return
     * @throws BfpException
     */
    public List reloadBankBookList(List<BankCurrAcctBookVO> list) throws BfpException {
        // Collects only the rows whose balances were computed; null or empty input returns this
        // empty list, and accepted rows are the caller's own VO instances, changed in place.
        List newList = new ArrayList();
        if ((list != null) && (list.size() > 0)) {
            // Starts empty so the first row always takes the database path.
            String bankAccount = "";
            // The initial year and month of the account last read from the database; they live
            // across loop passes, but only the database branch reads them.
            int initYear = 0;
            int initMonth = 0;
            BigDecimal initBalance = BigDecimal.ZERO; //起始余额
            // Carries the closing balance of the last accepted row, so the shortcut below treats
            // each row as the month directly after the previous row of the same account.
            BigDecimal endBalance = BigDecimal.ZERO; //结束余额
            for (BankCurrAcctBookVO vo : list) {
                // A row whose bank account is null throws here.
                String nowBankAccount = vo.getBankAccount().getOid();
                int nowYear = vo.getYear();
                int nowMonth = vo.getMonth();
                // Null totals become zero and are written back into the VO before any row is
                // skipped, so even dropped rows come back with zero instead of null.
                BigDecimal collectTotal = (vo.getCollectTotal() == null) ? BigDecimal.ZERO
                                                                         : vo.getCollectTotal(); //银行收入
                BigDecimal payTotal = (vo.getPayTotal() == null) ? BigDecimal.ZERO
                                                                 : vo.getPayTotal(); //银行支出
                //设置到vo
                vo.setCollectTotal(collectTotal);
                vo.setPayTotal(payTotal);
                // Same account as the previous row, so this month starts from last month's end
                // balance, e.g. 100 + 30 - 10 = 120 becomes the next opening balance.
                if (bankAccount.equals( nowBankAccount)) { //如果上一次的银行账号和本次的银行账号相同,不需要查数据库
                    initBalance = endBalance; //上次结余就是起始余额
                    endBalance = initBalance.add( collectTotal).subtract( payTotal);
                    vo.setInitBalance( initBalance);
                    vo.setEndBalance( endBalance);
                    newList.add( vo);
                    continue;
                } else {
                    //查询银行账户的起始时间和余额
                    String sql = new StringBuilder(
                            "select fyear,fmonth,isNull(finitBalance,0) from tBankBalanceInit where fbankaccount='")
                                 .append(escapeLiteral(nowBankAccount)).append("' and fstatus=")
                                 .append(3).toString();
                    // Only the first row of the initial-balance result is used, even if several
                    // rows match.
                    List initList = this.getBfpDao().findBySQL(sql);

                    // Columns 0, 1 and 2 are year, month and initial balance in the order of the
                    // select; if no row is found, the input row is dropped.
                    if ((initList != null) && (initList.size() > 0)) {
                        List initVo = (List) initList.get(0);
                        // A null year or month becomes 0, which makes the check below accept any
                        // row month.
                        initYear = (initVo.get(0) == null) ? 0 : ((Integer) initVo.get(0)).intValue();
                        initMonth = (initVo.get(1) == null) ? 0
                                                            : ((Integer) initVo.get(1)).intValue();
                        initBalance = (initVo.get(2) == null) ? BigDecimal.ZERO
                                                              : (BigDecimal) initVo.get(2);
                        // Example: with an initial month of 2023/5, a row for 2023/4 is skipped,
                        // while rows for 2023/5 and 2024/1 are accepted.
                        if (((nowYear == initYear) && (nowMonth >= initMonth)) ||
                                (nowYear > initYear)) { //本次年月要大于起始年月，结果年月要大于起始年月

                            // Set only once the account is accepted, so a skipped row does not let
                            // the next row of the same account reuse a stale balance.
                            bankAccount = nowBankAccount;

                            // Pads the month to two digits so the strings compare in date order,
                            // e.g. year 2023, month 5 gives "202305".
                            String minTime = (initMonth < 10)
                                             ? (new StringBuilder())
                                        .append(initYear)
                                        .append("0")
                                        .append(initMonth)
                                        .toString()
                                             : (new StringBuilder())
                                        .append(initYear)
                                        .append(initMonth)
                                        .toString(); //起始日期
                            // The upper bound is the row's own month and the sum query uses a
                            // strict less-than, so this month comes from the VO totals rather than
                            // the table; e.g. initial 202305 and row 202308 sum the months 202305,
                            // 202306 and 202307.
                            String maxTime = (nowMonth < 10)
                                             ? (new StringBuilder())
                                        .append(nowYear)
                                        .append("0")
                                        .append(nowMonth)
                                        .toString()
                                             : (new StringBuilder())
                                        .append(nowYear)
                                        .append(nowMonth)
                                        .toString(); //结束日期
                            //查询本银行账户的发生过的交易流水(从起始年月到选定的时间)
                            String sumSql = new StringBuilder(
                                    "select isNull(sum(fcollectTotal),0)-isNull(sum(fpayTotal),0) from  (select case when len(fmonth)=1 then '0'+cast(fmonth as varchar(255)) else cast(fmonth as varchar(255)) end fmonth, cast(fyear as varchar(255)) fyear,fbankAccount,fcollecttotal,fpaytotal  from tBankCurrAcctBook)total where fbankAccount='")
                                                .append(escapeLiteral(nowBankAccount)).append(
                                    "' and fyear+fmonth>='").append(minTime).append(
                                    "' and fyear+fmonth<'").append(maxTime).append("'")
                                                .toString();
                            // The inner select pads the stored month with a leading zero and joins
                            // year and month as text, matching the minTime and maxTime format so
                            // that string comparison follows month order.
                            List bookList = this.getBfpDao().findBySQL(sumSql);
                            // With no result row the opening balance stays the bare initial
                            // balance; isNull in the query turns an empty range into 0.
                            if ((bookList != null) && (bookList.size() > 0)) {
                                List book = (List) bookList.get(0);
                                BigDecimal sumInit = (book.get(0) == null) ? BigDecimal.ZERO
                                                                           : (BigDecimal) book.get(0);
                                //在起始余额的基础上加上 本次交易前的总额
                                initBalance = initBalance.add( sumInit);
                            }
                        } else { //没有记录,则继续下一个
                            // The month is earlier than the initial month, so the row is left out
                            // of the result.
                            continue;
                        }
                    } else { //没有记录,则继续下一个
                        // bankAccount is not updated here, so every later row of this account
                        // queries the database again and is dropped in the same way.
                        continue;
                    }

                    // The end balance is the opening balance plus this month's income minus its
                    // payments.
                    endBalance = initBalance.add( collectTotal).subtract( payTotal);
                    // These setters change the caller's VO, and newList holds that same object.
                    vo.setInitBalance( initBalance);
                    vo.setEndBalance( endBalance);
                    newList.add( vo);
                }
            }

            // Both return paths hand back the same list, which is empty when nothing was accepted.
            return newList;
        }
        return newList;
    }

    /**
     * 查询指定的银行详细交易流水(进入编辑状态)明细
     *
     * @param vo
     * @return
     * @throws BfpException
     */
    public List findBankBookLines(BankCurrAcctBookVO vo) throws BfpException {
        // A null bank account, or a month with no documents, yields an empty list; the input VO is
        // never changed.
        BankAccountVO bankAccount = vo.getBankAccount();
        List list = new ArrayList();
        List<BankCurrAcctBookVO> lines = new ArrayList<BankCurrAcctBookVO>();
        if (bankAccount != null) {
            //依据帐号、年、月去组装银行对账单明细信息的自定义查询语句
            String sql = new StringBuilder(
                    "select foid,fvoucherDate,fcurrentAccountType,fcurrentAccountName,isNull(fcollectTotal,0),isNull(fpayTotal,0),fremark  from( select foid,fvoucherDate,fcurrentAccountType,fcurrentAccountName,fsumAmount fcollectTotal,0 fpayTotal,fremark,fbankAccount  from tfinancecollectmake where fstatus=")
                             .append(3)
                             .append(
                    " union all  select foid,fvoucherDate,fcurrentAccountType,fcurrentAccountName,0 fcollectTotal,fsumAmount fpayTotal,fremark,fbankAccount  from tfinancepaymake where fstatus=")
                             .append(3)
                             .append(
                    ")temp  where fbankAccount='").append(escapeLiteral(bankAccount.getOid()))
                             .append("' and year(fvoucherDate)=").append(
                    vo.getYear()).append(" and month(fvoucherDate)=").append(
                    vo.getMonth()).append(" order by fvoucherDate ").toString();
            // Unions status 3 collection documents (amount as income, zero payment) and status 3
            // payment documents (zero income, amount as payment) for the account in the VO's year
            // and month, ordered by voucher date; the columns are oid, date, type code, name,
            // income, payment and remark.
            list = this.getBfpDao().findBySQL(sql); //查询单据明细
            if ((list != null) && (list.size() > 0)) {
                //设置起始余额
                BigDecimal endBalance = (vo.getInitBalance() == null) ? BigDecimal.ZERO
                                                                      : vo.getInitBalance();
                for (int i=0; i < list.size(); i++) {
                    BankCurrAcctBookVO lineVo = new BankCurrAcctBookVO();
                    List detailList = (List) list.get( i);
                    //交易日期、往来单位类别、名称、收入、支出、备注
                    Timestamp date = (Timestamp) detailList.get( 1);
                    // A null type would throw here; a code outside 1 to 5 leaves the type name
                    // empty.
                    int currType = ((Integer) detailList.get( 2)).intValue();
                    String currTypeName = "";
                    // Codes 1 to 5 each map to one fixed label.
                    if (currType == 4) {
                        currTypeName="公司";
                    } else if (currType == 1) {
                        currTypeName="客户";
                    } else if (currType == 3) {
                        currTypeName="员工";
                     }
                     else if (currType == 2) {
                         currTypeName="供应商";
                      } else if (currType == 5) {
                          currTypeName="其他";
                       }

                    // Both amounts pass through isNull in the query, so they are not null when
                    // added below.
                    BigDecimal collectTotal = (BigDecimal) detailList.get( 4); //本次收入
                    BigDecimal payTotal = (BigDecimal) detailList.get( 5); //本次支出

                    // Running balance: each line's end balance includes every earlier line of the
                    // month.
                    endBalance = endBalance.add( collectTotal).subtract( payTotal);

                    lineVo.setOid((String) detailList.get( 0));
                    // The timestamp is reduced to a java.sql.Date; a null voucher date throws
                    // here.
                    lineVo.setHappenDate(new java.sql.Date(date.getTime())); //交易日期
                    lineVo.setCurrentAccountType( currTypeName); //往来单位类别
                    lineVo.setCurrentAccountName((String) detailList.get( 3)); //往来单位名称
                    lineVo.setCollectTotal( collectTotal); //本次收入
                    lineVo.setPayTotal( payTotal); //本次支出
                    lineVo.setEndBalance( endBalance); //本次结束余额
                    lineVo.setRemark((String) detailList.get( 6)); //备注
                    // Each line is a new VO carrying its own end balance, so the last line's end
                    // balance is the month's closing balance.
                    lines.add( lineVo);
                }
                return lines;
            }
        }
        return lines;
    }

    /**
     * 根据年、月计算银行对账起始余额和结束余额

     *
     * @param vo
     * @return
     * @throws BfpException
     */
    public BankCurrAcctBookVO setBankInitEndBalance(BankCurrAcctBookVO vo) throws BfpException {
        // Runs the same computation as the database branch of reloadBankBookList for one VO and
        // returns that same VO. Its balances stay unchanged when there is no bank account or no
        // initial row, or when the month is before the initial month.
        BankAccountVO bankVo = vo.getBankAccount();
        if (bankVo != null) {
            //查询银行账户的起始时间和余额
            String sql = new StringBuilder(
                    "select fyear,fmonth,isNull(finitBalance,0) from tBankBalanceInit where fbankaccount='")
                                 .append(escapeLiteral(bankVo.getOid())).append("' and fstatus=")
                                 .append(3).toString();
            List initList = this.getBfpDao().findBySQL(sql);

            if ((initList != null) && (initList.size() > 0)) {
                List initVo = (List) initList.get(0);
                // A null initial year or month becomes 0, so any requested month passes the check
                // below.
                int initYear = (initVo.get(0) == null) ? 0 : ((Integer) initVo.get(0)).intValue();
                int initMonth = (initVo.get(1) == null) ? 0
                                                        : ((Integer) initVo.get(1)).intValue();
                int nowYear = vo.getYear();
                int nowMonth = vo.getMonth();
                // Unlike reloadBankBookList, null totals here are treated as zero only locally and
                // are not written back to the VO.
                BigDecimal collectTotal = (vo.getCollectTotal() == null) ? BigDecimal.ZERO
                                                                         : vo.getCollectTotal(); //银行收入
                BigDecimal payTotal = (vo.getPayTotal() == null) ? BigDecimal.ZERO
                                                                 : vo.getPayTotal(); //银行支出
                BigDecimal initBalance = (initVo.get(2) == null) ? BigDecimal.ZERO
                                                                 : (BigDecimal) initVo.get(2);
                BigDecimal endBalance = BigDecimal.ZERO;
                // The month is accepted when it is equal to or later than the initial year and
                // month.
                if (((nowYear == initYear) && (nowMonth >= initMonth)) ||
                        (nowYear > initYear)) { //本次年月要大于起始年月，结果年月要大于起始年月
                    // Pads the month to two digits, e.g. year 2024 and month 11 give "202411", and
                    // year 2024 and month 3 give "202403".
                    String minTime = (initMonth < 10) ? (new StringBuilder()).append(
                            initYear).append("0").append(initMonth).toString()
                                                      : (new StringBuilder()).append(
                            initYear).append(initMonth).toString(); //起始日期
                    String maxTime = (nowMonth < 10) ? (new StringBuilder()).append(
                            nowYear).append("0").append(nowMonth).toString()
                                                     : (new StringBuilder()).append(
                            nowYear).append(nowMonth).toString(); //结束日期
                    //查询本银行账户的发生过的交易流水(从起始年月到选定的时间)
                    String sumSql = new StringBuilder(
                            "select isNull(sum(fcollectTotal),0)-isNull(sum(fpayTotal),0) from  (select case when len(fmonth)=1 then '0'+cast(fmonth as varchar(255)) else cast(fmonth as varchar(255)) end fmonth, cast(fyear as varchar(255)) fyear,fbankAccount,fcollecttotal,fpaytotal  from tBankCurrAcctBook)total where fbankAccount='")
                                            .append(escapeLiteral(bankVo.getOid())).append(
                            "' and fyear+fmonth>='").append(minTime).append(
                            "' and fyear+fmonth<'").append(maxTime).append("'")
                                            .toString();
                    // Sums the net of the stored months from the initial month up to, but not
                    // including, the requested month.
                    List bookList = this.getBfpDao().findBySQL(sumSql);
                    if ((bookList != null) && (bookList.size() > 0)) {
                        List book = (List) bookList.get(0);
                        BigDecimal sumInit = (book.get(0) == null) ? BigDecimal.ZERO
                                                                   : (BigDecimal) book.get(0);
                        //在起始余额的基础上加上 本次交易前的总额
                        initBalance = initBalance.add( sumInit);
                    }
                    // Uses the VO's own income and payments for the month, with null treated as
                    // zero.
                    endBalance = initBalance.add( collectTotal).subtract( payTotal);
                    // Both balances are set only on the accepted path; for a month before the
                    // initial month the VO keeps whatever balances it already had.
                    vo.setInitBalance( initBalance);
                    vo.setEndBalance( endBalance);
                }
            }
        }
        return vo;
    }

    /**
     * 修改银行账户交易记录
     *
     * @param vo vo
     * @param isPay 是否是支出单据(如果是收入了,isPay为false)
     * @param isAdd 增加(true)还是减少(false)交易记录
     * @throws BfpException
     */
    public void updateBankCurrBook(IBfpValueObject vo, boolean isPay, boolean isAdd)
        throws BfpException {
        // Only the side chosen by isPay receives the document amount; the other total stays zero,
        // so an update changes only that column.
        String company = "";
        int year = 0;
        int month = 0;
        String bank = "";
        String bankAccount = "";
        BigDecimal payTotal = BigDecimal.ZERO;
        BigDecimal collectTotal = BigDecimal.ZERO;
        // Splits the voucher date into year and month using the default time zone of the Calendar.
        Calendar cal = Calendar.getInstance();

        if (isPay) { //支出单据
            // vo must be a FinancePayMakeVO when isPay is true and a FinanceCollectMakeVO
            // otherwise; any other type throws ClassCastException.
            FinancePayMakeVO payVo = (FinancePayMakeVO) vo;
            // A document flagged as invented leaves the monthly totals untouched.
            if (payVo.isInvented()) { //判断单据金额是否计算入财务逻辑
                return;
            }
            company = payVo.getCompany().getOid();
            Date voucherDate = payVo.getVoucherDate();
            cal.setTime( voucherDate);
            year = cal.get( Calendar.YEAR);
            // Calendar months start at 0, so one is added to get 1 to 12.
            month = cal.get( Calendar.MONTH) + 1;
            BankAccountVO bankAcc = payVo.getBankAccount();
            if (bankAcc != null) {
                // The parent of the bank account is taken as the bank; a null parent throws here.
                bank = bankAcc.getParent().getOid(); //当前的上级,即银行
                bankAccount = bankAcc.getOid();
            }
            // The document's sum amount becomes this call's payment delta.
            payTotal = payVo.getSumAmount();
        } else { //收入
            FinanceCollectMakeVO makeVo = (FinanceCollectMakeVO) vo;
            if (makeVo.isInvented()) { //判断单据金额是否计算入财务逻辑
                return;
            }
            company = makeVo.getCompany().getOid();
            Date voucherDate = makeVo.getVoucherDate();
            cal.setTime( voucherDate);
            year = cal.get( Calendar.YEAR);
            month = cal.get( Calendar.MONTH) + 1;
            BankAccountVO bankAcc = makeVo.getBankAccount();
            if (bankAcc != null) {
                bank = bankAcc.getParent().getOid(); //当前的父级,即银行
                bankAccount = bankAcc.getOid();
            }
            collectTotal = makeVo.getSumAmount();
        }
        // An empty bank means there is no bank account, so nothing is recorded.
        if ((bank == null) || ("".equals( bank))) { //银行id错误,返回
            return;
        }
        //查询现有的银行交易
        String sql = new StringBuilder(
                "select foid,isNull(fpayTotal,0),isNull(fcollectTotal,0) from tBankCurrAcctBook where fyear=")
                             .append(year).append(" and fmonth=").append(month)
                             .append(" and fbankAccount='").append(escapeLiteral(bankAccount))
                             .append("'").toString();
        // The insert stores year and month both as numbers and as the padded text fyearandmonth.
        String inserSql = "insert into tBankCurrAcctBook(foid,fcompanyoid,fyear,fmonth,fbank,fbankaccount,fcollectTotal,fpayTotal,fyearandmonth) values(?,?,?,?,?,?,?,?,?)";
        String updateSQL = "update tBankCurrAcctBook set fcollectTotal=?,fpayTotal=? where foid=?";
        // Only the first matching monthly row is updated.
        List list = this.getBfpDao().findBySQL(sql);
        // Uses the oid and both stored totals of the existing monthly row; the query wraps both
        // totals in isNull, so they are never null.
        if ((list != null) && (list.size() > 0)) {
            List retList = (List) list.get(0);
            String oid = (String) retList.get(0);
            BigDecimal oldPayTotal = (BigDecimal) retList.get(1);
            BigDecimal oldColTotal = (BigDecimal) retList.get(2);
            // Example: adding a payment of 50 to a row holding pay 200 and collect 80 gives pay
            // 250 and collect 80, since the collect delta is 0.
            if (isAdd) {
                payTotal = payTotal.add( oldPayTotal);
                collectTotal = collectTotal.add( oldColTotal);
            } else {
                // Removing a document takes its amount out of the stored totals; the untouched
                // column stays the same because its own amount is zero.
                payTotal = oldPayTotal.subtract( payTotal);
                collectTotal = oldColTotal.subtract( collectTotal);
            }
            // The order follows the placeholders of updateSQL: collect total, pay total, then oid.
            Object[] param = { collectTotal, payTotal, oid };
            this.getBfpDao().executeBySQL(updateSQL, param);
        } else { //没有记录,则添加
            // The new row id is generated from this domain's connection.
            String oid = ObjectIdGenerator.generateId(this.getConnection());
            // Pads the month as elsewhere, e.g. year 2024 and month 3 give "202403".
            String yearAndMonth = (month < 10) ? (new StringBuilder()).append(
                    year).append("0").append(month).toString()
                                               : (new StringBuilder()).append(
                    year).append(month).toString();
            // With no existing row, a removal is stored as negative totals, e.g. paying 50 gives
            // payTotal -50.
            if (!isAdd) {
                payTotal = BigDecimal.ZERO.subtract( payTotal);
                collectTotal = BigDecimal.ZERO.subtract( collectTotal);
            }
            Object[] param = { oid, company, year, month, bank, bankAccount,
                               collectTotal, payTotal, yearAndMonth };
            // The parameter order matches the column list of inserSql.
            this.getBfpDao().executeBySQL(inserSql, param);
        }
    }

    /**
     * Name of the day report operation, kept as a constant for callers that refer to it by name.
     */
    public static final String FINDBUDGETDAYREPORT = "findbudgetDayReport"; //资金日报

    /**
     * 资金日报 (BudgetDayReportMain): from begindate to enddate (yyyy-MM-dd) of company coid (every
     * company when empty), the cash movements (valid collection and payment bills without a bank
     * account) and the bank movements (with one), payments negative, and each bank account of the
     * company with its balance at enddate (its opening balance and the bills since its opening month),
     * side by side a row each; amounts as text, red where negative.
     */
    public Map findbudgetDayReport(Map<String, String> conds, int pageSize, int currentPage) throws BfpException {
        // An empty or missing coid selects every company; begindate and enddate must be present in
        // yyyy-MM-dd form, or Date.valueOf throws.
        String company = conds.get("coid");
        boolean all = (company == null) || "".equals(company);
        Date begin = Date.valueOf(conds.get("begindate"));
        Calendar cal = Calendar.getInstance();
        cal.setTime(Date.valueOf(conds.get("enddate")));
        // Moves the end one day past enddate, so the exclusive bound covers any time on that day;
        // e.g. enddate 2024-03-31 gives an end of 2024-04-01.
        cal.add(Calendar.DATE, 1);
        Date end = new Date(cal.getTimeInMillis());
        // The same filter appears in both halves of the union, so params repeats begin, end and,
        // when filtering by company, the company once per half.
        String bills = " where fstatus=3 and fvoucherDate>=? and fvoucherDate<?" + (all ? "" : " and fcompanyOid=?");
        Object[] params = all ? new Object[] { begin, end, begin, end } : new Object[] { begin, end, company, begin, end, company };
        // The fifth column is 1 for collections and 2 for payments, so on the same date
        // collections sort first; payment amounts are negated.
        List<List> moves = this.getBfpDao().findBySQL("select fbankAccount,coalesce(fremark,fcurrentAccountName),fsumAmount,fvoucherDate,1 from tfinancecollectmake"
                + bills + " union all select fbankAccount,coalesce(fremark,fcurrentAccountName),-fsumAmount,fvoucherDate,2 from tfinancepaymake"
                + bills + " order by 4,5", params);
        List<String[]> cash = new ArrayList<String[]>();
        List<String[]> bank = new ArrayList<String[]>();
        for (int i = 0; (moves != null) && (i < moves.size()); i++) {
            List m = moves.get(i);
            BigDecimal amount = (m.get(2) == null) ? BigDecimal.ZERO : (BigDecimal) m.get(2);
            // Each cell holds the remark, the amount rounded half up to two places, and "red" for
            // negatives; e.g. -12.345 gives "-12.35" and red.
            String[] cell = { (String) m.get(1), amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), (amount.signum() < 0) ? "red" : "" };
            ((m.get(0) == null) ? cash : bank).add(cell);
        }
        // Left joins attach the bank name through the account's parent and the status 3 initial
        // balance; an account with no initial row gets a null year and, through coalesce, a
        // balance of 0.
        List<List> accounts = this.getBfpDao().findBySQL("select a.foid,a.faccount,b.fname,i.fyear,i.fmonth,coalesce(i.finitBalance,0) from tBankAccount a"
                + " left join tBank b on b.foid=a.fparent left join tBankBalanceInit i on i.fbankAccount=a.foid and i.fstatus=3"
                + (all ? "" : " where a.fbeloadCompany=?") + " order by a.faccount", all ? new Object[0] : new Object[] { company });
        List<String[]> balances = new ArrayList<String[]>();
        for (int i = 0; (accounts != null) && (i < accounts.size()); i++) {
            List a = accounts.get(i);
            // The start is the first day of the initial month, e.g. 2023 and 5 give "2023-05-01";
            // with no initial row it starts at 1900-01-01.
            Date from = Date.valueOf((a.get(3) == null) ? "1900-01-01"
                    : (a.get(3) + "-" + (((Integer) a.get(4)).intValue() < 10 ? "0" : "") + a.get(4) + "-01"));
            // Net of status 3 collections minus payments on this account from the start date up to
            // the end bound; coalesce makes each sum 0 when no document matches.
            List<List> sums = this.getBfpDao().findBySQL("select (select coalesce(sum(fsumAmount),0) from tfinancecollectmake where fstatus=3"
                    + " and fbankAccount=? and fvoucherDate>=? and fvoucherDate<?)-(select coalesce(sum(fsumAmount),0) from tfinancepaymake"
                    + " where fstatus=3 and fbankAccount=? and fvoucherDate>=? and fvoucherDate<?)", new Object[] { a.get(0), from, end, a.get(0), from, end });
            // Balance at enddate equals the initial balance plus that net; e.g. 1000 plus
            // collections of 300 minus payments of 120 gives 1180.
            BigDecimal balance = ((BigDecimal) a.get(5)).add((BigDecimal) sums.get(0).get(0));
            // Element order is account number, balance text, colour, then bank name, which the row
            // builder reads as indexes 0, 1, 2 and 3.
            balances.add(new String[] { (String) a.get(1), balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                    (balance.signum() < 0) ? "red" : "", (String) a.get(2) });
        }
        List rows = new ArrayList();
        // The three lists are joined by index, so the row count equals the longest list and the
        // shorter columns are padded with empty strings.
        for (int i = 0; (i < cash.size()) || (i < bank.size()) || (i < balances.size()); i++) {
            Map<String, String> row = new LinkedHashMap<String, String>();
            String[] c = (i < cash.size()) ? cash.get(i) : new String[] { "", "", "" };
            String[] b = (i < bank.size()) ? bank.get(i) : new String[] { "", "", "" };
            String[] l = (i < balances.size()) ? balances.get(i) : new String[] { "", "", "", "" };
            // LinkedHashMap keeps the keys in this insertion order.
            row.put("cashRemark", c[0]);
            row.put("cash", c[1]);
            row.put("bankRemark", b[0]);
            row.put("bank", b[1]);
            row.put("balanceb", l[0]);
            row.put("balance", l[1]);
            row.put("balanceRemark", l[3]);
            // A remark and its amount share one colour, so both turn red when the amount is
            // negative.
            row.put("cashRemarkColor", c[2]);
            row.put("cashColor", c[2]);
            row.put("bankRemarkColor", b[2]);
            row.put("bankColor", b[2]);
            row.put("balancebColor", l[2]);
            row.put("balanceColor", l[2]);
            rows.add(row);
        }
        Map result = new HashMap();
        // totalNumber is the row count, and the result holds every row.
        result.put("totalNumber", Integer.valueOf(rows.size()));
        result.put("rows", rows);
        return result;
    }

    /**
     * Doubles each single quote so the value stays inside a quoted SQL literal; null returns null,
     * which StringBuilder then appends as the text "null".
     */
    private static String escapeLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }
}
