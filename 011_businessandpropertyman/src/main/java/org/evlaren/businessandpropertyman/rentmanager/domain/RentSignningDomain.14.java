package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.PropertyFeeLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.common.util.DateTime;

public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {

	/**
	 * 按计费单位和缴费周期设置标准开始日期
	 */
	private Date getStandarBiginDate2(PropertyFeeLineVO pLine, Date beginDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		short unitTime = pLine.getUnitTime();
		// This reads the fee standard's default pay cycle, while calCaluteStandardItem2 reads the
		// line's own pay cycle.
		short cycle = pLine.getFeeStandard().getDefaultPayCycle();
		short cycleType = pLine.getCycleType();
		if (unitTime == 2) {
			if (cycle >= 1 && cycle <= 7 && cycleType == 2) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}
			if (cycle >= 8 && cycle <= 10) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}
		}
		if (unitTime == 3) {
			if ((cycle == 3 || cycle == 6 || cycle == 7) && cycleType == 2) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}

			if (cycle >= 8 && cycle <= 10) {
				calendar = calStandarBeginDateByQuarter(calendar);
			}
		}
		if (unitTime == 4) {
			if (cycle == 7 && cycleType == 2) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}
			if (cycle == 10) {
				// A yearly unit with cycle 10 starts on January 1 of the begin date's year.
				calendar.set(Calendar.MONTH, 0);
				calendar.set(Calendar.DAY_OF_MONTH, 1);
			}
		}
		return new Date(calendar.getTimeInMillis());
	}

	private int calCaluteStandardItem2(PropertyFeeLineVO pLine, Date beginDate, Date endDate) {
		// The value stays 1 when no unit and cycle branch matches, including every unitTime 4
		// line.
		int standardItem = 1;
		short unitTime = pLine.getUnitTime();
		short cycle = pLine.getPayCycle();

		if (unitTime == 1) {
			standardItem = getIntervalDays(beginDate, endDate) + 1;
		}
		if (unitTime == 2) {
			if (cycle >= 1 && cycle <= 6) {
				standardItem = cycle;
			}
			if (cycle == 7) {
				standardItem = 12;
			}
			if (cycle >= 8 && cycle <= 10) { // 正好取到两个日期在月份上的差距
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				// This is an inclusive month count across years. For example, March 2023 to
				// February 2024 gives 1*12 + 1 - 2 + 1 = 12.
				standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + 1;
			}
		}
		if (unitTime == 3) {
			if (cycle == 3 || cycle == 6 || cycle == 7) {
				if (cycle == 7) {
					standardItem = 4;
				} else {
					standardItem = cycle / 3;
				}
			}
			if (cycle == 9 || cycle == 10) {

				// This is an inclusive quarter count. For example, the first through the third
				// quarter gives 3.
				standardItem = this.getQuarterOfDate(endDate) - this.getQuarterOfDate(beginDate) + 1;
			}
		}
		return standardItem;
	}

	public BigDecimal calcReduceMoneyByDay2(ReceivableMoneyVO vo, PropertyFeeLineVO feeStandLine, Date cDate, Date eDate) {

		short unitTime = -1;
		BigDecimal num = BigDecimal.ONE;
		BigDecimal unitPrice = BigDecimal.ZERO;
		BigDecimal reduceMoney = BigDecimal.ZERO; // 最终退款金额

		unitTime = feeStandLine.getUnitTime();
		num = feeStandLine.getNumber();
		unitPrice = feeStandLine.getUnitPrice();

		Date beginDate = (java.sql.Date) vo.getBeginDate().clone();
		Date endDate = vo.getEndDate();
		Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
		Date endOfMonth = getMonthEndDate(beginDate);
		while (beginDate.compareTo(eDate) <= 0) {

			// sumDays counts the whole period inclusively. currentMonthDays counts up to the
			// calendar month end, and the rest belongs to the next month.
			int sumDays = this.getIntervalDays(beginDate, endOfMonth) + 1;
			int currentMonthDays = this.getIntervalDays(beginDate, lastDayOfCurrentMonth) + 1;
			int nextMonthDays = 0;
			nextMonthDays = sumDays - currentMonthDays;

			// When eDate is inside the current calendar month, only the days up to eDate count and
			// nothing spills into the next month.
			if (eDate.compareTo(beginDate) >= 0 && eDate.compareTo(lastDayOfCurrentMonth) <= 0) {

				currentMonthDays = this.getIntervalDays(beginDate, eDate) + 1;
				nextMonthDays = 0;
			}

			// 当前月使用天数与总天数比
			BigDecimal tempCurrentMonthRate = new BigDecimal(currentMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);

			// 下月使用天数与总天数
			BigDecimal tempNextMonthRate = (BigDecimal.ONE).subtract(tempCurrentMonthRate);

			// When eDate falls after the calendar month end but before the period end, the
			// next-month share is eDate's day of month over sumDays. For example, with sumDays 31
			// and eDate on the 10th, the rate is 10/31.
			if (eDate.compareTo(endOfMonth) < 0 && eDate.compareTo(lastDayOfCurrentMonth) > 0) {
				Calendar ctemp = Calendar.getInstance();
				ctemp.setTime(eDate);
				nextMonthDays = ctemp.get(Calendar.DAY_OF_MONTH);
				tempNextMonthRate = new BigDecimal(nextMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);
			}

			// 当前月所占租金
			BigDecimal currentReuduceMoney = BigDecimal.ZERO;

			if (unitTime == 1) {
				// For unitTime 1, and for any unit not listed, the price is scaled by the day
				// count as well as the rate.
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			} else if (unitTime == 2) {
				currentReuduceMoney = unitPrice.multiply(num).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			} else if (unitTime == 3) {// 3个月支付
				// The price covers three months, so it is divided by 3 to get a monthly amount
				// before the rate is applied. unitTime 4 divides by 12 the same way.
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);

			} else if (unitTime == 4) {
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			} else {
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			}
			reduceMoney = reduceMoney.add(currentReuduceMoney);

			// 下月所占租金
			BigDecimal nextReduceMoney = BigDecimal.ZERO;
			if (nextMonthDays > 0) {
				if (unitTime == 1) {
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				} else if (unitTime == 2) {
					nextReduceMoney = unitPrice.multiply(num).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				} else if (unitTime == 3) {// 3个月支付
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);

				} else if (unitTime == 4) {
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				} else {
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				}

				// When this period ends on the receivable's end date, the next-month share becomes
				// the receiving money minus everything accumulated so far, so the total matches
				// the receivable exactly and absorbs rounding.
				if (endOfMonth.compareTo(endDate) == 0) {
					nextReduceMoney = vo.getRecivingMoney().subtract(reduceMoney);
				}
				reduceMoney = reduceMoney.add(nextReduceMoney);
			}

			// The next period starts the day after this one ends, and both month-end dates are
			// recomputed from that start.
			beginDate = addDay(endOfMonth);
			lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
			endOfMonth = this.getMonthEndDate(beginDate);
		}

		return reduceMoney;
	}

}
