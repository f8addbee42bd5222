package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.util.HDateTime;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.Iterator;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.PropertyFeeLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;

public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {

    /**
     * 初始化自动生成的应收对象。
     */
    private ReceivableMoneyVO initNewVO2(ReceivableMoneyVO newVO, RentSignningVO vo, PropertyFeeLineVO rentLine)
            throws BfpException {

        CustomerVO customer = null;
        FeeStandardDefineVO feeStand = null;
        BigDecimal unitPrice = BigDecimal.ZERO;
        BigDecimal num = BigDecimal.ZERO;
        // 获取合同的乙方
        customer = vo.getPartB();
        // 获取其他字段 begin
        feeStand = rentLine.getFeeStandard();
        // When the line refers to the standard, the unit price comes from the fee standard,
        // otherwise from the line. The standard itself is stored on the receivable either way.
        if (rentLine.isReferStandard()) { // 单价带入标准
            unitPrice = feeStand.getUnitPrice();
            feeStand.getUnitTime();
        } else {
            unitPrice = rentLine.getUnitPrice();
            rentLine.getUnitTime();
        }
        num = rentLine.getNumber();
        newVO.setEntityMetaValue("RentSignningVO");
        newVO.setEntityOId(vo.getOid());
        newVO.setCompany(vo.getCompany());
        newVO.setProject(vo.getProject());
        newVO.setType((short) 2);
        newVO.setCustomer(customer);
        newVO.setFeeStandard(feeStand);
        newVO.setUnitPrice(unitPrice);
        newVO.setNum(num);
        newVO.setDealDate(new Date(System.currentTimeMillis()));
        // The business department falls back to the salesman's department. If both are null,
        // busiDept is left as the passed-in object had it.
        if (vo.getBusinessDept() != null) {
            newVO.setBusiDept(vo.getBusinessDept());
        } else if (vo.getSaleMan() != null) {
            newVO.setBusiDept(vo.getSaleMan().getDepartment());
        }
        newVO.setGestor(getUser().getStaff());
        newVO.setHandler(getUser().getStaff().getName());
        newVO.setVoucherDate(new Date(System.currentTimeMillis()));
        newVO.setOprStatus((short) 1);
        // 收租的类型
        newVO.setMClass(getMClass("ReceivableMoney"));
        newVO.setAuto(true);// 设置为自动产生标志
        newVO.setCreator(getUser());
        // 把应收的源活动设置为，收租的活动
        newVO.setSrcMActivityOid("751305311404021801");
        // 设置应收来源属性
        newVO.setReceivableSource((short) 7);
        // 得到房号(房号就一条记录,也就是一个房号,多条数据就不要房号)
        if (vo.getLine("houseDetail") != null
                && !vo.getLine("houseDetail").isEmpty()) {
            Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
            // A house is set only when there is exactly one house detail. With several, houseID
            // keeps whatever the passed-in object held. It is cleared only when the list is null
            // or empty.
            if (vo.getLine("houseDetail").size() == 1) {
                while (it.hasNext()) {
                    HouseDetailVO houseLine = it.next();
                    // 设置房号
                    newVO.setHouseID(houseLine.getHouseID());
                }
            }
        } else {
            newVO.setHouseID(null);
        }
        // 设置租金合同
        newVO.setContract(vo);
        // 以下为追迹功能:
        // 设置应收产生自费用标准产生的vo,是本次签名产生的费用标准行
        String fFeeStandLineOid = StringUtils.isEmpty(rentLine.getSrcVoucherLineOid()) ? rentLine.getOid()
                : rentLine.getSrcVoucherLineOid();
        // Tracing points at the source voucher line when one is recorded, otherwise at this fee
        // line.
        newVO.setFeeStandLineOid(fFeeStandLineOid);
        return newVO;
    }

    /**
     * Receivable date from the pay-date rule. Mode 1 counts back from beginDate and mode 2 counts
     * forward from endDate. Unit 1 is days, 2 is weeks and 3 is months. Example: mode 1, unit 3, 1
     * month, begin on the 15th gives the 15th of the previous month. Any other mode leaves the
     * calendar at the current time.
     */
    private Date getRecDate2(PropertyFeeLineVO pLine, Date beginDate, Date endDate) {
        Calendar calendar = Calendar.getInstance();
        short feeStandardMol = 0;// 计费日标准
        short feeStandardUnit = 0;// 计费日单位
        int feeStandardNum = 0;// 计费日数量
        if (pLine.isReferStandard() == false) {
            feeStandardMol = pLine.getFeeStandardModel();
            feeStandardUnit = pLine.getFeeStandardUnit();
            feeStandardNum = pLine.getFeeStandardNum();
        } else {
            feeStandardMol = pLine.getFeeStandard().getPayDateStandard();
            feeStandardUnit = pLine.getFeeStandard().getPayDateUnit();
            feeStandardNum = pLine.getFeeStandard().getPayDateNum();
        }
        if (feeStandardMol == 1) {// 前置
            calendar.setTime(beginDate);
            if (feeStandardUnit == 1) {
                calendar.add(Calendar.DAY_OF_YEAR, -feeStandardNum);
            } else if (feeStandardUnit == 2) {
                calendar.add(Calendar.DAY_OF_YEAR, -feeStandardNum * 7);
            } else if (feeStandardUnit == 3) {
                calendar.add(Calendar.MONTH, -feeStandardNum);
            }
        } else if (feeStandardMol == 2) {// 后置
            calendar.setTime(endDate);
            if (feeStandardUnit == 1) {
                calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum);
            } else if (feeStandardUnit == 2) {
                calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum * 7);
            } else if (feeStandardUnit == 3) {
                calendar.add(Calendar.MONTH, feeStandardNum);
            }
        }
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * 计算每期结束时间
     *
     * @param pLine     费用行
     * @param beginDate 本期开始时间
     * @return 本期结束时间
     */
    private Date getEndDate2(PropertyFeeLineVO pLine, Date beginDate) {
        // Period end is beginDate moved by the pay cycle. For pay cycles 1–7 with a cycle type
        // other than 1 or 2, or any pay cycle outside 1–11, beginDate is returned as is.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);

        short cycleType = 0;
        short payCycle = 0;//周期

        if (pLine.isReferStandard() == false) {
            cycleType = pLine.getCycleType();
            payCycle = pLine.getPayCycle();
        } else {
            cycleType = pLine.getFeeStandard().getCycleType();
            payCycle = pLine.getFeeStandard().getDefaultPayCycle();
        }
        if (payCycle >= 1 && payCycle <= 7) {
            // Rolling cycle: begin + payCycle months − 1 day, where 7 means 12 months. Begin on
            // the 10th with payCycle 3 ends on the 9th three months later.
            if (cycleType == 1) {
                if (payCycle != 7) {
                    calendar.add(Calendar.MONTH, payCycle);
                } else {
                    calendar.add(Calendar.MONTH, 12);
                }
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            } else if (cycleType == 2) {
                if (payCycle != 7) {
                    calendar.add(Calendar.MONTH, payCycle - 1);
                } else {
                    calendar.add(Calendar.MONTH, 11);
                }
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        }
        if (payCycle == 8) { //季
            calEndDateByQuarter(calendar);
        }
        if (payCycle == 9) { //半年
            calEndDateByHalfYear(calendar);
        }
        // Ends on 31 December of beginDate's year.
        if (payCycle == 10) { //当年年末
            calendar.set(Calendar.MONTH, 11);
            calendar.set(Calendar.DAY_OF_MONTH, 31);
        }
        // Pay cycle 11 makes the period end on its own begin date.
        if (payCycle == 11) { //开始时间
            calendar.setTime(beginDate);
        }
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * 设置应收对应的账单应收金额
     *
     * @param pLine     费用行
     * @param newVO     应收
     * @param config    租金配置
     * @param beginDate 计费起始时间
     * @param endDate   计费结束时间
     */
    public String setRecMoney2(PropertyFeeLineVO pLine, ReceivableMoneyVO newVO, RentPropertyConfigVO config,
                               Date beginDate, Date endDate) {
        // mesg is never reassigned, so callers always get it back unchanged.
        String mesg = "";
        // 开始时间计算从起算日期开始算，如果是结束时间，都是从计费起始时间开始算
        //减免相关计算
        short reducedMode = pLine.getReducedMode();
        int reducedNum = pLine.getReducedNum();
        short reduceUnit = pLine.getReduceUnit();
        Date cDate = null;
        Date eDate = null;
        // Start-of-term reduction window. It starts at the line's charging date. Day units end n −
        // 1 days later (10 days from the 1st ends on the 10th). Month units end n months later
        // less one day. With unit 3 (amount) eDate stays null.
        if (reducedMode == 2 && reducedNum > 0) {
            //以计费起算日期为减免开始日期
            cDate = pLine.getChargingDate();
            switch (reduceUnit) {
                case 1:
                    Calendar c = Calendar.getInstance();
                    c.setTime(cDate);
                    c.add(Calendar.DAY_OF_MONTH, reducedNum - 1);
                    eDate = new Date(c.getTimeInMillis());
                    break;
                case 2:
                    c = Calendar.getInstance();
                    c.setTime(cDate);
                    c.add(Calendar.MONTH, reducedNum);
                    c.add(Calendar.DAY_OF_MONTH, -1);
                    eDate = new Date(c.getTimeInMillis());
                    break;
            }

        } else if (reducedMode == 3 && reducedNum > 0) {
            //以费用行结束时间为减免结束日期
            eDate = pLine.getEndDate();
            switch (reduceUnit) {
                case 1:
                    Calendar c = Calendar.getInstance();
                    c.setTime(beginDate);
                    c.add(Calendar.DAY_OF_MONTH, reducedNum);
                    cDate = new Date(c.getTimeInMillis());
                    break;
                case 2:
                    c = Calendar.getInstance();
                    c.setTime(beginDate);
                    c.add(Calendar.MONTH, reducedNum - 1);
                    cDate = new Date(c.getTimeInMillis());
                    cDate = getMonthEndDate(cDate);
                    break;
            }
        }
        FeeStandardDefineVO feeStandar = pLine.getFeeStandard();//费用标准定义
        //总价的小数位数
        int degree = feeStandar.getTotalPriceDegree();
        // A negative degree is treated as 0, so totals round to whole units.
        if (degree < 0) {
            degree = 0;
        }

        Date standardBiginDate = getStandarBiginDate2(pLine, beginDate);
        // A period that does not start on the standard billing day is free when the standard's
        // lessThanCycle is 1. The receivable gets zero and no reduction is set.
        if (beginDate.compareTo(standardBiginDate) != 0 && pLine.getFeeStandard().getLessThanCycle() == 1) {
            //不足周期
            newVO.setRecivingMoney(BigDecimal.ZERO);
            return mesg;
        }

        // 获取欠费数量
        int standardItem = calCaluteStandardItem2(pLine, beginDate, endDate);
        //标准计费日  and 计费起始日相等
        if (standardBiginDate.compareTo(beginDate) == 0) {

            // 按面积计租，单价按天：租金金额=单价X面积X月数X（365/12）
            if (pLine.getUnitTime() == 1
                    && pLine.getMeasurement() == 1
                    && config.getMonthRentFormula() == 1
                && feeStandar.getFeeName().getInExpenseProperty() == 20) {

                // Months are counted inclusively by calendar month. A begin in January and an end
                // in March gives 3.
                Calendar c1 = Calendar.getInstance();
                Calendar c2 = Calendar.getInstance();
                Calendar c3 = Calendar.getInstance();
                c1.setTime(beginDate);
                c2.setTime(endDate);
                c3.setTime(beginDate);
                // 算出月数
                standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12
                        + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + 1;

                c3.add(Calendar.MONTH, standardItem);
                c3.add(Calendar.DAY_OF_MONTH, -1);
                long offsetDays = 0;
                BigDecimal offsetMoney = new BigDecimal(0);
                //c3.getTime().compareTo(c2.getTime()) 大于0   意思是   这个月实际结束时间  超出了   系统的结束时间   则此月按天折算
                if( c3.getTime().compareTo(c2.getTime()) > 0 ){
                    standardItem --;
                    c1.add(Calendar.MONTH, standardItem);
                    c1.add(Calendar.DAY_OF_MONTH, -1);
                    // Whole days between the end of the last full month and endDate. Integer
                    // division drops any part day.
                    offsetDays = (c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000);
                    offsetMoney = pLine.getUnitPrice().multiply(pLine.getNumber()).multiply(new BigDecimal(offsetDays)).setScale(2, BigDecimal.ROUND_HALF_UP);
                }


                // 租金金额=单价X面积X月数X（365/12）
                BigDecimal recMoney = new BigDecimal(0);
                recMoney = pLine.getUnitPrice().multiply(pLine.getNumber());
                recMoney = recMoney.multiply(new BigDecimal(standardItem));
                // Monthly rent is the daily price × 365/12. Example: price 2, area 100, 3 months
                // gives 2 × 100 × 3 × 365 / 12 = 18250.00.
                recMoney = recMoney.multiply(new BigDecimal(365.0));
                recMoney = recMoney.divide(new BigDecimal(12.0), 10, BigDecimal.ROUND_HALF_UP);

                recMoney = recMoney.setScale(2, BigDecimal.ROUND_HALF_UP);

                newVO.setRecivingMoney(recMoney);

                //加上后面的几天折算的钱
                newVO.setRecivingMoney( newVO.getRecivingMoney().add(offsetMoney).setScale(2, BigDecimal.ROUND_HALF_UP) );


                newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));

            } else {

                // 到期时间
                Date newEndDate = getEndDate2(pLine, beginDate);

                // When one cycle from beginDate ends exactly at endDate, the amount is unit price
                // × periods × number.
                if( newEndDate.compareTo(endDate) == 0 ){//如果费用当前周期结束时间等于计费结束时间
                    newVO.setRecivingMoney(pLine.getUnitPrice()
                            .multiply(new BigDecimal(standardItem)).multiply(pLine.getNumber()));
                    newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
                }else{//如果计费周期不相等（计费结束时间小于到期时间）则采用实际日期计费
                    //求出中间有几个整月，剩余天数按当月天数折算
                    int itemSum = 0;
                    BigDecimal standardItem2 =  BigDecimal.ZERO ;

                    // For a monthly standard, count whole months by stepping a month end forward
                    // while it is not after endDate. The leftover days from begin + itemSum months
                    // through endDate are divided by the day count of endDate's month. Example:
                    // begin on the 1st of a 30-day month, end on the 15th of the next 31-day month
                    // gives 1 + 15/31 = 1.4838709677.
                    if (feeStandar.getUnitTime() == 2) {
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(beginDate);
                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(endDate);
                        c1.add(c1.MONTH, 1); //先加一个整月
                        c1.add(Calendar.DAY_OF_MONTH, -1);
                        while(c1.compareTo(c2) <= 0){
                            itemSum++;
                            c1.add(c1.MONTH, 1); //  最后  算出完整月数
                        }

                        Calendar c3 = Calendar.getInstance();
                        c3.setTime(beginDate);
                        c3.add(Calendar.MONTH, itemSum);
                        Date newDate = new Date(c3.getTimeInMillis());
                        int notFullDay = 0;
                        if(newDate.compareTo(endDate) < 0){
                            notFullDay = getIntervalDays(newDate, endDate) + 1;
                        }

                        Date lastDate = HDateTime.getLastDayOfCurrentMonth(endDate);
                        //定义一个Calendar对象
                        Calendar a = Calendar.getInstance();
                        a.setTime(lastDate);
                        //设为当月1号
                        a.set(Calendar.DATE,1);
                        //回滚一天,得到当月最后一天
                        a.roll(Calendar.DATE, -1);
                        //获取当月的天数
                        int maxDate=a.get(Calendar.DATE);

                        standardItem2 = new BigDecimal(itemSum).add(new BigDecimal(notFullDay).divide(new BigDecimal(maxDate), 10, BigDecimal.ROUND_HALF_UP));


                    }else if (feeStandar.getUnitTime() == 1) {
                        standardItem2 = new BigDecimal(standardItem) ;
                    }else if (feeStandar.getUnitTime() == 3) {
                        // 季：期数保持为零
                    }else if (feeStandar.getUnitTime() == 4) {
                        // 年：期数保持为零
                    }
                    newVO.setRecivingMoney(pLine.getUnitPrice()
                            .multiply( standardItem2 ).multiply(
                                    pLine.getNumber()));
                    newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
                }



            }
            // Full reduction: both the calculated and the applied reduction equal the whole
            // receivable.
            if (reducedMode == 1) {// 全额减免
                newVO.setCalcReduceMoney(newVO.getRecivingMoney());
                newVO.setReduceMoney(newVO.getRecivingMoney());
            } else if (reducedMode == 2 && reducedNum > 0) {//期初减免
                BigDecimal reduceMoney = BigDecimal.ZERO;
                // The start-of-term reduction applies only to the period whose begin equals the
                // charging date.
                if (cDate.compareTo(beginDate) == 0) {
                    if (pLine.getUnitTime() == 1) {//单位是天
                        if (reduceUnit == 1) {//天
                            reduceMoney = new BigDecimal(reducedNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            //这里获取的单位是天
                            int dayNum = getIntervalDays(cDate,eDate) + 1;
                            reduceMoney = new BigDecimal(dayNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 2) { //单位是月
                        if (reduceUnit == 1) {//天
                            // For monthly prices, day and month reductions are both priced over
                            // the reduction window by calcReduceMoneyByDay2.
                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, eDate);
                        } else if (reduceUnit == 2) {

                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, eDate);
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 3) {//单位是季
                        if (reduceUnit == 1) {//天
                            BigDecimal daysOfYear = new BigDecimal(365);
                            BigDecimal QuarterOfYear = new BigDecimal(4);
                            // Quarterly price to daily price: × 4 / 365. A quarterly 365 becomes 4
                            // per day.
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear).divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            // Quarterly price to monthly price: ÷ 3.
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 4) {//单位是年
                        BigDecimal daysOfYear = new BigDecimal(365);
                        BigDecimal MonthsOfYear = new BigDecimal(12);

                        if (reduceUnit == 1) {//天
                            // Yearly price is spread over 365 days, or over 12 months below.
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    }
                    // Reductions are rounded to the same total-price degree as the receivable.
                    reduceMoney = NumberUtils.round(reduceMoney, degree);

                    newVO.setCalcReduceMoney(reduceMoney);
                    newVO.setReduceMoney(reduceMoney);
                }

            }
            if (reducedMode == 3 && reducedNum > 0) {//期末减免
                BigDecimal reduceMoney = BigDecimal.ZERO;
                // The end-of-term reduction applies only to the period whose end equals the line's
                // end date.
                if (eDate.compareTo(endDate) == 0) {//实际到期时间 与计费结束时间相等
                    if (pLine.getUnitTime() == 1) {//单位是天
                        if (reduceUnit == 1) {//天
                            reduceMoney = new BigDecimal(reducedNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            //这里获取的单位是天
                            int dayNum = getIntervalDays(cDate,eDate) + 1;
                            reduceMoney = new BigDecimal(dayNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 2) { //单位是月
                        if (reduceUnit == 1) {//天
                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, cDate);
                        } else if (reduceUnit == 2) {
                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, cDate);
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 3) {//单位是季
                        if (reduceUnit == 1) {//天
                            BigDecimal daysOfYear = new BigDecimal(365);
                            BigDecimal QuarterOfYear = new BigDecimal(4);
                            //（单价*4(季度) ） / （365天） * 天数
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear).divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            // 单价/3 * 月数
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 4) {//单位是年
                        BigDecimal daysOfYear = new BigDecimal(365);
                        BigDecimal MonthsOfYear = new BigDecimal(12);

                        if (reduceUnit == 1) {//天
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    }
                    reduceMoney = NumberUtils.round(reduceMoney, degree);
                    newVO.setCalcReduceMoney(reduceMoney);
                    newVO.setReduceMoney(reduceMoney);
                }

            }
        } else {
            // This branch prices a period that starts after the standard billing day. itemSum is
            // the day count of one cycle. lessThanCycle 2 takes it from the rent config.
            // lessThanCycle 3 takes the actual days of beginDate's month, or of the first quarter
            // or year cycle. Otherwise it stays 1. Reductions are never computed on this path.
            int itemSum = 1;
            if (feeStandar.getLessThanCycle() == 2) { //临时周期： 周期的比率   计算
                if (feeStandar.getUnitTime() == 2) {
                    itemSum = config.getDayOfMonth();
                } else if (feeStandar.getUnitTime() == 3) {
                    itemSum = config.getDayOfQuarter();
                } else if (feeStandar.getUnitTime() == 4) {
                    itemSum = config.getDayOfYear();
                }
            } else if(feeStandar.getLessThanCycle() == 3) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                if (feeStandar.getUnitTime() == 2) {
                    itemSum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                }else if(feeStandar.getUnitTime() == 3 || feeStandar.getUnitTime() == 4){
                    //临时周期 ： 周期的比率   计算
                    itemSum = getIntervalDays(standardBiginDate, getFirstItemEndDate(feeStandar, beginDate)) + 1;
                }
            }
            // The skipped days are capped at itemSum, so the subtracted fraction never exceeds one
            // cycle.
            int notFullDay = getIntervalDays(standardBiginDate, beginDate);
            if (notFullDay > itemSum) {
                notFullDay = itemSum;
            }

            // Partial period amount = standard unit price × number × (standardItem −
            // notFullDay/itemSum), rounded to 2 places and then to degree. It uses the standard's
            // price, not the line's. Example: standardItem 1, itemSum 30, notFullDay 10 gives
            // price × number × 0.6666666667.
            BigDecimal recMoney = feeStandar.getUnitPrice()
                    .multiply(pLine.getNumber())
                    .multiply(
                            new BigDecimal(standardItem).subtract(new BigDecimal(notFullDay).divide(new BigDecimal(itemSum),10,BigDecimal.ROUND_HALF_UP)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            // 不足周期统一四舍五入
            recMoney = NumberUtils.round(recMoney, degree);
            newVO.setRecivingMoney(recMoney);
        }
        return mesg;
    }

}
