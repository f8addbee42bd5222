package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.util.HDateTime;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.common.util.NumberUtils;

public class RentSignningDomain extends PVoucherWithAttachmentDomain implements
		IRentSignningDomain {

	/**
	 * 根据费用标准明细行, 计算区间内的应收额及优惠额, 结果写入应收单据行
	 * @param pLine
	 * @param newVO
	 * @param config
	 * @param beginDate
	 * @param endDate
	 * @return 提示信息
	 */
	private String setRecMoney(FeeStandLineVO pLine, ReceivableMoneyVO newVO,RentPropertyConfigVO config,Date beginDate,Date endDate){
		
		// Never reassigned, so an empty string is always returned.
		String mesg ="";
		// 获取优惠模式
		short reducedMode = pLine.getReducedMode();
		// 获取优惠期数
		int reducedNum = pLine.getReducedNum();
		// 获取优惠期单位
		short reduceUnit = pLine.getReduceUnit();
		// 计算优惠起止日期
		Date cDate = null;
		Date eDate = null;
		// Mode 2 reduces from the charging date forward and mode 3 reduces back from the end date.
		// An unknown reduceUnit leaves the other bound null.
		if (reducedMode == 2 && reducedNum > 0) {
			cDate = pLine.getChargingDate();
			switch (reduceUnit) {
			case 1: // 按天
				Calendar c = Calendar.getInstance();
				c.setTime(cDate);
				// Day count is inclusive: 3 days from 03-01 end on 03-03.
				c.add(Calendar.DATE, reducedNum - 1);
				eDate = new Date(c.getTimeInMillis());
				break;
			case 2: // 按月
				c = Calendar.getInstance();
				c.setTime(cDate);
				// Month count ends the day before the same date: 2 months from 01-15 end on 03-14.
				c.add(Calendar.MONTH, reducedNum);
				c.add(Calendar.DATE, -1);
				eDate = new Date(c.getTimeInMillis());
				break;
			}
		} else if (reducedMode == 3 && reducedNum > 0) {
			eDate = pLine.getEndDate();
			Calendar c = Calendar.getInstance();
			switch (reduceUnit) {
			case 1: // 按天
				int payCicleMonths = this.getStandardItem((short) 1, pLine
						.getPayCycle(), beginDate, endDate);
				int beginReduceMonth = payCicleMonths - reducedNum;
				c = Calendar.getInstance();
				c.setTime(beginDate);
				c.add(Calendar.DATE, reducedNum);
				cDate = new Date(c.getTimeInMillis());
				break;
			case 2: // 按月
				payCicleMonths = this.getStandardItem((short) 2, pLine
						.getPayCycle(), beginDate, endDate);
				beginReduceMonth = payCicleMonths - reducedNum;
				// 计算取消优惠的开始日期
				int size = reducedNum / payCicleMonths;
				// Ceiling division. Example: reducedNum 5 with a 2-month cycle gives size 3.
				if (reducedNum % payCicleMonths > 0)
					size++;
				// Step back from eDate by whole cycles, largest step first. cDate is set only when
				// a step lands exactly on endDate. Otherwise it stays null and the expiry
				// reduction below is skipped for this period.
				for (int i = 1; i <= size; i++) {
					int cc = payCicleMonths * (size - i);
					c.setTime(eDate);
					c.add(Calendar.MONTH, -cc);//冲销期数向前计算
					Date bdate = new Date(c.getTimeInMillis());
					if (bdate.compareTo(endDate) == 0) {
						cDate = endDate;
						break;
					}
				}
				break;
			}
		}
		// 精度
		FeeStandardDefineVO feeStandar = pLine.getFeeStandardd();
		int degree = feeStandar.getTotalPriceDegree();
		// Negative precision is treated as 0 decimal places.
		if (degree < 0)
			degree = 0;
		// 判断是否够月
		Date standardBiginDate = getStandarBiginDate(pLine, beginDate);
		// A first period that does not start on the standard begin date is charged zero when
		// lessThanCycle is 1.
		if (beginDate.compareTo(standardBiginDate) != 0 && pLine.getFeeStandardd().getLessThanCycle() == 1) {
			newVO.setRecivingMoney(BigDecimal.ZERO);
		} else {
			int standardItem = this.calCaluteStandardItem(pLine, beginDate, endDate);
			if (standardBiginDate.compareTo(beginDate) == 0) {
				// 按日单价、月租金公式计算
				if (pLine.getUnitTime() == 1 && pLine.getMeasurement() == 1
						&& config.getMonthRentFormula() == 1
						&& feeStandar.getFeeName().getInExpenseProperty() == 20) {
					Calendar c1 = Calendar.getInstance();
					Calendar c2 = Calendar.getInstance();
					Calendar c3 = Calendar.getInstance();
					c1.setTime(beginDate);
					c2.setTime(endDate);
					c3.setTime(beginDate);
					standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR))
							* 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + 1;
					c3.add(Calendar.MONTH, standardItem);
					c3.add(Calendar.DATE, -1);
					long offsetDays = 0;
					BigDecimal offsetMoney = new BigDecimal(0);
					if(c3.getTime().compareTo(c2.getTime())>0){
						standardItem -= 1;
						c1.add(Calendar.MONTH, standardItem);
						c1.add(Calendar.DATE, -1);
						// Whole days from the end of the last complete month to endDate, truncated
						// by the millisecond division. Example: begin 2023-01-01, end 2023-02-15
						// gives 1 full month, c1 = 2023-01-31, offsetDays = 15; with price 2 and
						// number 10 the total is 20*365/12 = 608.33 plus 20*15 = 300, so 908.33.
						offsetDays = (c2.getTimeInMillis()-c1.getTimeInMillis()) / 86400000;
						offsetMoney = pLine.getUnitPrice().multiply(pLine.getNumber())
								.multiply(new BigDecimal(offsetDays))
								.setScale(2,BigDecimal.ROUND_HALF_UP);
					}
					BigDecimal recMoney = new BigDecimal(0);
					recMoney = pLine.getUnitPrice().multiply(pLine.getNumber());
					recMoney = recMoney.multiply(new BigDecimal(standardItem));
					recMoney = recMoney.multiply(new BigDecimal(365));
					// Monthly rent is the daily price times 365/12. Divide at scale 10 before the
					// final scale of 2 so that the division does not round twice.
					recMoney = recMoney.divide(new BigDecimal(12),10,BigDecimal.ROUND_HALF_UP);
					recMoney = recMoney.setScale(2,BigDecimal.ROUND_HALF_UP);
					newVO.setRecivingMoney(recMoney);
					newVO.setRecivingMoney(newVO.getRecivingMoney().add(offsetMoney).setScale(2,BigDecimal.ROUND_HALF_UP));
					// Rounding type 1 rounds, 2 rounds down and 3 rounds up to degree. Any other
					// value keeps the amount as computed.
					if (pLine.getFeeStandardd().getRoundingType() == Short.valueOf("1")
							.shortValue()) {
						newVO.setRecivingMoney(
								NumberUtils.round(newVO.getRecivingMoney(), degree));
					} else if (pLine.getFeeStandardd().getRoundingType() == Short
							.valueOf("2").shortValue()) {
						newVO.setRecivingMoney(NumberUtils.rounddown(newVO
								.getRecivingMoney(), degree));
					} else if (pLine.getFeeStandardd().getRoundingType() == Short
							.valueOf("3").shortValue()) {
						newVO.setRecivingMoney(NumberUtils.roundup(newVO
								.getRecivingMoney(), degree));
					}
				} else {
					// 结束日期和标准截止日期一致 按照标准单价计算
					Date newEndDate = getEndDate(pLine, beginDate);
					// A period that ends exactly on the standard end is priced as whole units with
					// no day proration.
					if (newEndDate.compareTo(endDate) == 0) {
						newVO.setRecivingMoney(pLine.getUnitPrice()
						.multiply(new BigDecimal(standardItem)).multiply(pLine.getNumber()));
						if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("1").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.round(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("2").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.rounddown(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("3").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.roundup(newVO
									.getRecivingMoney(), degree));
						}
					} else {
						// 结束日期和标准截止日期不一致 不足月的天数按当月天数折算
						int itemSum = 0;
						BigDecimal standardItem2 = BigDecimal.ZERO;
						if (feeStandar.getUnitTime() == 2) {
							Calendar c1 = Calendar.getInstance();
							c1.setTime(beginDate);
							Calendar c2 = Calendar.getInstance();
							c2.setTime(endDate);
							c1.add(Calendar.MONTH, 1);
							c1.add(Calendar.DATE, -1);
							while (c1.compareTo(c2) <= 0) {
								itemSum++;
								c1.add(Calendar.MONTH, 1);
							}
							Calendar c3 = Calendar.getInstance();
							c3.setTime(beginDate);
							c3.add(Calendar.MONTH, itemSum);
							Date newDate = new Date(c3.getTimeInMillis());
							int notFullDay = 0;
							if (newDate.compareTo(endDate) < 0) {
								notFullDay = this.getIntervalDays(newDate,
										endDate) + 1;
							}
							Date lastDate = HDateTime
									.getLastDayOfCurrentMonth(endDate);
							Calendar maxDateCalendar = Calendar.getInstance();
							maxDateCalendar.setTime(lastDate);
							maxDateCalendar.set(Calendar.DATE, 1);
							// Setting the day to 1 and rolling back one day wraps to the last day
							// of the same month, so maxDate is the number of days in that month.
							maxDateCalendar.roll(Calendar.DATE, -1);
							int maxDate = maxDateCalendar
									.get(Calendar.DATE);
							// Whole months plus leftover days over the length of endDate's month.
							// Example: 2023-01-10 to 2023-03-20 gives itemSum 2, leftover days
							// from 03-10 to 03-20 inclusive = 11, giving 2 + 11/31 = 2.3548387097.
							standardItem2 = new BigDecimal(itemSum).add(new BigDecimal(notFullDay)
									.divide(new BigDecimal(maxDate),10,BigDecimal.ROUND_HALF_UP));
						} else if (feeStandar.getUnitTime() == 1) {
							standardItem2 = new BigDecimal(standardItem);
						} else if (feeStandar.getUnitTime() == 3) {
						} else {
							feeStandar.getUnitTime();
						}
						newVO.setRecivingMoney(pLine.getUnitPrice().multiply(standardItem2).multiply(pLine.getNumber()));
						if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("1").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.round(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("2").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.rounddown(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("3").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.roundup(newVO
									.getRecivingMoney(), degree));
						}
					}
				}
				// 按上述规则重新计算的应收额, 需要再次计算优惠部分的应收额
				if (reducedMode == 1) {
					// The reduction takes the receivable before it is rounded to degree.
					newVO.setCalcReduceMoney(newVO.getRecivingMoney());
					newVO.setReduceMoney(newVO.getRecivingMoney());
					newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
				} else if (reducedMode == 2 && reducedNum > 0 && cDate != null) {
					// 优惠 - 前期优惠
					BigDecimal reduceMoney = BigDecimal.ZERO;
					// The front reduction is applied only to the period that begins on the
					// charging date.
					if (cDate.compareTo(beginDate) == 0) {
						if (pLine.getUnitTime() == 1) { //按日计费
							if (reduceUnit == 1) {//按天优惠
								reduceMoney = new BigDecimal(reducedNum)
										.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								int dayNum = getIntervalDays(cDate, eDate)+1;
								reduceMoney = new BigDecimal(dayNum)
										.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
							}else if (reduceUnit == 3) {//按金额优惠
								// With unit 3, reducedNum is taken as the reduction amount itself.
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 2) { //按月计费
							if (reduceUnit == 1) { //按天优惠
								reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, eDate);
							} else if (reduceUnit == 2) {//按月优惠
								// When the reduced months equal the whole period, the full
								// receivable becomes the reduction, so there is no day-based
								// remainder.
								if (standardItem == reducedNum) {
									reduceMoney = newVO.getRecivingMoney();
								} else {
									reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, eDate);
								}
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 3) { //按季度计费
							if(reduceUnit == 1) {//按天优惠
								BigDecimal daysOfYear = new BigDecimal(365);
								BigDecimal QuarterOfYear = new BigDecimal(4);
								// Converts the quarterly price to a daily price as price*4/365.
								BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear)
										.divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice()
										.divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 4) { //按年计费
							BigDecimal daysOfYear = new BigDecimal(365);
							BigDecimal MonthsOfYear = new BigDecimal(12);
							if (reduceUnit == 1) {//按天优惠
								BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						}
						
						reduceMoney = NumberUtils.round(reduceMoney, degree);
						newVO.setCalcReduceMoney(reduceMoney);
						newVO.setReduceMoney(reduceMoney);
					}
				}
				if (reducedMode == 3 && reducedNum > 0 && cDate != null) { //期满冲销
					BigDecimal reduceMoney = BigDecimal.ZERO;
					// The expiry reduction is applied only to the period whose end matches cDate.
					if (cDate.compareTo(endDate) == 0) {
						if (pLine.getUnitTime() == 1) { //按日计费
							if (reduceUnit == 1) {//按天优惠
								reduceMoney = new BigDecimal(reducedNum)
										.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								if(cDate.compareTo(beginDate) == 0){
									reduceMoney = newVO.getRecivingMoney();
								}else{
									int dayNum = getIntervalDays(cDate, eDate)+1;
									reduceMoney = new BigDecimal(dayNum)
											.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
								}
							}else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 2) { //按月计费
							if (reduceUnit == 1) { //按天优惠
								reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, cDate);
							} else if (reduceUnit == 2) {//按月优惠
								if (standardItem == reducedNum) {
									reduceMoney = newVO.getRecivingMoney();
								} else {
									reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, cDate);
								}
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 3) { //按季度计费
							if(reduceUnit == 1) {//按天优惠
								BigDecimal daysOfYear = new BigDecimal(365);
								BigDecimal QuarterOfYear = new BigDecimal(4);
								BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear)
										.divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice()
										.divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
							
						} else if (pLine.getUnitTime() == 4) { //按年计费
							BigDecimal daysOfYear = new BigDecimal(365);
							BigDecimal MonthsOfYear = new BigDecimal(12);
							if (reduceUnit == 1) {//按天优惠
								BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						}
						reduceMoney = NumberUtils.round(reduceMoney, degree);
						newVO.setCalcReduceMoney(reduceMoney);
						newVO.setReduceMoney(reduceMoney);
					}
				}
			} else {
				// The first period is partial: charge the full items minus the share of days
				// before beginDate. itemSum is the number of days in one unit and defaults to 1.
				int itemSum = 1;
				if (feeStandar.getLessThanCycle() == 2) {
					if (feeStandar.getUnitTime() == 2) {
						itemSum = config.getDayOfMonth();
					} else if (feeStandar.getUnitTime() == 3) {
						itemSum = config.getDayOfQuarter();
					} else if (feeStandar.getUnitTime() == 4) {
						itemSum = config.getDayOfYear();
					}
				} else if (feeStandar.getLessThanCycle() == 3) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(beginDate); 
					if (feeStandar.getUnitTime() == 2) {
						itemSum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					} else if (feeStandar.getUnitTime() == 3 || feeStandar.getUnitTime() == 4) {
						// For quarter and year, the unit length is the day count of the first
						// item, inclusive.
						itemSum = this.getIntervalDays(standardBiginDate,
								this.getFirstItemEndDate(feeStandar, beginDate)) + 1;
					}
				}
				int notFullDay = this.getIntervalDays(standardBiginDate,
						beginDate);
				// Cap the deduction at one whole period so notFullDay/itemSum never exceeds 1.
				// Example: 3 items, price 100, itemSum 30, 10 days short gives
				// 100*(3-0.3333333333) = 266.67.
				if(notFullDay > itemSum){
					notFullDay = itemSum;
				}
				
				newVO
						.setRecivingMoney(feeStandar.getUnitPrice().multiply(pLine.getNumber())
								.multiply(new BigDecimal(standardItem)
										.subtract(new BigDecimal(notFullDay)
												.divide(new BigDecimal(
														itemSum), 10,
														BigDecimal.ROUND_HALF_UP)))
								.setScale(2,BigDecimal.ROUND_HALF_UP));
				if (pLine.getFeeStandardd().getRoundingType() == Short.valueOf(
						"1").shortValue()) {
					newVO.setRecivingMoney(NumberUtils.round(newVO
							.getRecivingMoney(), degree));
				} else if (pLine.getFeeStandardd().getRoundingType() == Short
						.valueOf("2").shortValue()) {
					newVO.setRecivingMoney(NumberUtils.rounddown(newVO
							.getRecivingMoney(), degree));
				} else if (pLine.getFeeStandardd().getRoundingType() == Short
						.valueOf("3").shortValue()) {
					newVO.setRecivingMoney(NumberUtils.roundup(newVO
							.getRecivingMoney(), degree));
				}
			}
		}
		return mesg;
	}
	
	/**
	 * 计算区间相隔天数
	 * @param begin
	 * @param end
	 * @return
	 */
	private int getIntervalDays(Date begin, Date end) {
		Calendar aCalendar = Calendar.getInstance();
		Calendar bCalendar = Calendar.getInstance();
		aCalendar.setTime(begin);
		bCalendar.setTime(end);
		int days = 0;
		// Counts calendar days by stepping one day at a time. Returns 0 when end is not after
		// begin, and the time of day counts.
		while (aCalendar.before(bCalendar)) {
			// 日期加1
			days += 1;
			aCalendar.add(Calendar.DAY_OF_YEAR, 1);
		}
		return days;
	}

	/**
	 * 根据配置计算款项时长
	 * @param pLine
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	private int calCaluteStandardItem(FeeStandLineVO pLine, Date beginDate, Date endDate) {
		// Stays 1 for unit and cycle combinations not listed below, including unitTime 4.
		int standardItem = 1;
		short unitTime = pLine.getUnitTime();
		short cycle = pLine.getPayCycle();
		// 按天
		if (unitTime == 1) {
			// Inclusive day count: the same begin and end date gives 1.
			standardItem = getIntervalDays(beginDate, endDate)+1;
		}
		// 按月
		if (unitTime == 2) {
			// 自定义月数
			if (cycle >= 1 && cycle <= 6) {
				standardItem = cycle;
			}
			// 年
			if (cycle == 7) {
				standardItem = 12;
			}
			// 计算自然月月数
			if (cycle >= 8 && cycle <= 10) {
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				// Inclusive natural months. Example: 2023-11 to 2024-02 gives 4.
				standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR))
						* 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH)
						+ 1;
			} 
		}
		// 按季
		if (unitTime == 3) {
			// Cycles 3 and 6 give 1 and 2 quarters, and cycle 7 gives 4.
			if (cycle == 3 || cycle == 6 || cycle == 7) {
				if (cycle == 7)
					standardItem = 4;
				else
					standardItem = cycle / 3;
			}
			if (cycle == 9 || cycle == 10) {
				standardItem = getQuarterOfDate(endDate)
						- getQuarterOfDate(beginDate) + 1;
			}
		}
		return standardItem;
	}

	
}
