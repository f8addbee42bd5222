package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;

/**
 * 租赁单据领域实现
 * 实现生成应收单据。
 */
@SuppressWarnings("unchecked")
public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {

	private ReceivableMoneyVO initNewVO(ReceivableMoneyVO newVO,
			RentSignningVO vo, FeeStandLineVO rentLine) throws BfpException {
		CustomerVO customer = null;
		FeeStandardDefineVO feeStand = null;
		BigDecimal unitPrice = BigDecimal.ZERO;
		BigDecimal num = BigDecimal.ZERO;
		customer = vo.getPartB();
		feeStand = rentLine.getFeeStandardd();
		if (rentLine.isReferStandard()) {
			unitPrice = feeStand.getUnitPrice();
			feeStand.getUnitTime();
		} else {
			unitPrice = rentLine.getUnitPrice();
			rentLine.getUnitTime();
		}
		num = rentLine.getNumber();
		// 租赁单据Id
		newVO.setEntityMetaValue("RentSignningVO");
		// 单据Oid
		newVO.setEntityOId(vo.getOid());
		// 公司
		newVO.setCompany(vo.getCompany());
		// 项目
		newVO.setProject(vo.getProject());
		// 单据类型
		newVO.setType((short) 2);
		// 收款客户
		newVO.setCustomer(customer);
		// 填充当前费用标准
		newVO.setFeeStandard(feeStand);
		// 单价
		newVO.setUnitPrice(unitPrice);
		// 数量
		newVO.setNum(num);
		// 业务日期
		newVO.setDealDate(new Date(System.currentTimeMillis()));
		// 商务部门：优先取租赁单据的商务部门，否则取业务员所在部门
		if (vo.getBusinessDept() != null) {
			newVO.setBusiDept(vo.getBusinessDept());
		} else if (vo.getSaleMan() != null) {
			newVO.setBusiDept(vo.getSaleMan().getDepartment());
		}
		// 经办人为当前用户
		newVO.setGestor(getUser().getStaff());
		newVO.setHandler(getUser().getStaff().getName());
		// 制单日期
		newVO.setVoucherDate(new Date(System.currentTimeMillis()));
		// 单据状态
		newVO.setOprStatus((short) 1);
		// 单据实体类
		newVO.setMClass(getMClass("ReceivableMoney"));
		// 自动生成
		newVO.setAuto(true);
		// 制单人
		newVO.setCreator(getUser());
		// 来源活动
		newVO.setSrcMActivityOid("751305311404021801");
		newVO.setReceivableSource((short) 2);
		// 单据来源房产Id
		// 合同下仅有一条房产信息时，取该房产Id
		if (vo.getLine("houseDetail") != null
				&& !vo.getLine("houseDetail")
						.isEmpty()) {
			Iterator<HouseDetailVO> it = vo.getLine(
					"houseDetail").iterator();
			if (vo.getLine("houseDetail").size() == 1) {
				while (it.hasNext()) {
					HouseDetailVO houseLine = it.next();
					newVO.setHouseID(houseLine.getHouseID());
				}
			}
		} else {
			newVO.setHouseID(null);
		}
		// 属于哪一个合同
		newVO.setContract(vo);
		// 应收子表费用项标准id
		newVO.setFeeStandLineOid(rentLine.getOid());
		return newVO;
	}

	/**
	 * 获取收款日期
	 * @param pLine定义在应收子表中的收款主表数据行
	 * @param beginDate采用开始日期推算的收款日期
	 * @param endDate采用结束日期推算的收款日期
	 */
	private Date getRecDate(FeeStandLineVO pLine, Date beginDate, Date endDate) {

		Calendar calendar = Calendar.getInstance();
		// 收款日期标准
		short feeStandardMol = 0;
		// 收款日期单位
		short feeStandardUnit = 0;
		// 时间
		int feeStandardNum = 0;

		// When the line does not refer to the standard, its own timing fields win. Otherwise
		// getFeeStandardd() must be non-null.
		if (!pLine.isReferStandard()) {
			feeStandardMol = pLine.getFeeStandardModel();
			feeStandardUnit = pLine.getFeeStandardUnit();
			feeStandardNum = pLine.getFeeStandardNum();
		} else {
			feeStandardMol = pLine.getFeeStandardd().getPayDateStandard();
			feeStandardUnit = pLine.getFeeStandardd().getPayDateUnit();
			feeStandardNum = pLine.getFeeStandardd().getPayDateNum();
		}

		// 收款日期标准类型：1,第一次收款各收款日期相对费用起始日期；2,第一次收款各收款日期相对费用结束日期
		if (feeStandardMol == 1) { // 第一次收款各收款日期相对费用起始日期推算
			calendar.setTime(beginDate);
			// 收款日期的单位
			if (feeStandardUnit == 1) {// 按天数推算
				calendar.add(Calendar.DAY_OF_YEAR, -feeStandardNum);
			} else if (feeStandardUnit == 2) {// 按周推算
				calendar.add(Calendar.DAY_OF_YEAR, ((-feeStandardNum) * 7));
			} else if (feeStandardUnit == 3) {// 按月推算
				calendar.add(Calendar.MONTH, -feeStandardNum);
			}
		} else if (feeStandardMol == 2) {
			calendar.setTime(endDate);
			// 第一次收款各收款日期相对费用结束日期推算
			if (feeStandardUnit == 1) {// 按天推算
				calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum);
			} else if (feeStandardUnit == 2) {// 按周推算
				calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum * 7);
			} else if (feeStandardUnit == 3) {// 按月推算
				calendar.add(Calendar.MONTH, feeStandardNum);
			}
		}
		return new java.sql.Date(calendar.getTimeInMillis());
	}

	/**
	 * 根据计费单位、收款周期和费用开始日期，推算首期费用结束日期
	 */
	private Date getFirstItemEndDate(FeeStandardDefineVO feeStandar,
			Date beginDate) {
		int unitTime = feeStandar.getUnitTime(); // 计费单位
		int cycle = feeStandar.getDefaultPayCycle(); // 收款周期
		int cycleType = feeStandar.getCycleType();

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);

		// 3,季度
		if (unitTime == 3) {
			if ((cycle == 3 || cycle == 6 || cycle == 7) && cycleType == 2) {
				// 结束日期取两个月后的月末
				calendar.add(Calendar.MONTH, 2);
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
				return new java.sql.Date(calendar.getTimeInMillis());
			} else if (cycle >= 8 && cycle <= 10) {
				// 按季、按半年和按年
				return new java.sql.Date(calEndDateByQuarter(calendar)
						.getTimeInMillis());
			}
		} else if (unitTime == 4) {
			// 年
			if (cycle == 7 && cycleType == 2) {
				// 一年代月
				calendar.add(Calendar.MONTH, 11);
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
				return new java.sql.Date(calendar.getTimeInMillis());
			} else if (cycle == 10) {
				// 按年收款
				calendar.set(Calendar.MONTH, 11);
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
				return new java.sql.Date(calEndDateByQuarter(calendar)
						.getTimeInMillis());
			}
		}
		return beginDate;
	}

	/**
	 * 计费时间
	 */
	private BigDecimal calculateFeeTime(short unitTime, int num) {
		BigDecimal feeTime = null;
		// Day counts become months, quarters and years using fixed 30-, 90- and 360-day lengths,
		// rounded half-up to 2 places. For example, 45 days in unit 2 gives 1.50. Unit 5 or any
		// unlisted unit returns null.
		switch (unitTime) {
		// 天数
		case 1:
			feeTime = new BigDecimal(num);
			break;
		// 月
		case 2:
			feeTime = (new BigDecimal(num)).divide(new BigDecimal(30),
					2, java.math.RoundingMode.HALF_UP);
			break;
		// 季
		case 3:
			feeTime = (new BigDecimal(num)).divide(new BigDecimal(90),
					2, java.math.RoundingMode.HALF_UP);
			break;
		// 年
		case 4:
			feeTime = (new BigDecimal(num)).divide(new BigDecimal(360),
					2, java.math.RoundingMode.HALF_UP);
			break;
		// 小时
		case 6:
			feeTime = (new BigDecimal(num)).multiply(new BigDecimal(24));
			break;
		}
		return feeTime;
	}

	/**
	 * 获取费用结束日期
	 */
	private Date getEndDate(FeeStandLineVO pLine, Date beginDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);

		short cycleType = 0;
		short payCycle = 0;
		if (!pLine.isReferStandard()) {
			cycleType = pLine.getCycleType();
			payCycle = pLine.getPayCycle(); // 收款周期
		} else {
			cycleType = pLine.getFeeStandardd().getCycleType();
			payCycle = pLine.getFeeStandardd().getDefaultPayCycle(); // 收款周期
		}
		// 收款周期: 0,一次性收款;1,每月收款;2,两月收款;3,季度收款;4,年收款;5,代收款;6,半年收款;7,一年代月收款;8,按季收款;9,按半年收款;10,按年收款
		if (payCycle >= 1 && payCycle <= 7) { // 1每月收款 2两月收款 3季度收款
											  // 4年收款 6半年收款
			// cycleType==1：按整月推算，结束于前一天
			if (cycleType == 1) {
				if (payCycle != 7) {
					calendar.add(Calendar.MONTH, payCycle);
				} else {
					calendar.add(Calendar.MONTH, 12);
				}
				calendar.add(Calendar.DAY_OF_YEAR, -1);
			} else if (cycleType == 2) {
				// cycleType==2：结束于月末
				if (payCycle != 7) {
					calendar.add(Calendar.MONTH, payCycle - 1);
				} else {
					calendar.add(Calendar.MONTH, 11);
				}
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
			}

		}
		// 按季度收款
		if (payCycle == 8) {
			calEndDateByQuarter(calendar);
		}
		// 按半年收款
		if (payCycle == 9) {
			calEndDateByHalfYear(calendar);
		}
		// 按年收款
		if (payCycle == 10) {
			calendar.set(Calendar.MONTH, 11);
			calendar.set(Calendar.DATE, 31);
		}
		// 自定义
		if (payCycle == 11) {
			calendar.setTime(beginDate);
		}
		return new java.sql.Date(calendar.getTimeInMillis());
	}

	/**
	 * 获取所在季度的终止日期
	 */
	private Calendar calEndDateByQuarter(Calendar c) {
		// Calendar months are zero-based, so 1 is added to compare against quarter numbers 1 to 4.
		int month = c.get(Calendar.MONTH) + 1;
		// 第一季度
		if (month >= 1 && month <= 3) {
			c.set(Calendar.MONTH, 2);
			c.set(Calendar.DATE, 31);
			return c;
		} else if (month >= 4 && month <= 6) {
			// 第二季度
			c.set(Calendar.MONTH, 5);
			c.set(Calendar.DATE, 30);
			return c;
		} else if (month >= 7 && month <= 9) {
			// 第三季度
			c.set(Calendar.MONTH, 8);
			c.set(Calendar.DATE, 30);
			return c;
		} else {
			// 第四季度
			c.set(Calendar.MONTH, 11);
			c.set(Calendar.DATE, 31);
			return c;
		}
	}

	/**
	 * 获取所在季度的开始日期
	 */
	private Calendar calStandarBeginDateByQuarter(Calendar c) {
		int month = c.get(Calendar.MONTH) + 1;
		// 第一季度
		if (month >= 1 && month <= 3) {
			c.set(Calendar.MONTH, 0);
			c.set(Calendar.DATE, 1);
		} else if (month >= 4 && month <= 6) {
			// 第二季度
			c.set(Calendar.MONTH, 3);
			c.set(Calendar.DATE, 1);
		} else if (month >= 7 && month <= 9) {
			// 第三季度
			c.set(Calendar.MONTH, 6);
			c.set(Calendar.DATE, 1);
		} else {
			// 第四季度
			c.set(Calendar.MONTH, 9);
			c.set(Calendar.DATE, 1);
		}
		return c;
	}

	/**
	 * 获取一个日期所在的季度
	 */
	private int getQuarterOfDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int month = c.get(Calendar.MONTH) + 1;
		// 第一季度
		if (month >= 1 && month <= 3) {
			return 1;
		} else if (month >= 4 && month <= 6) {
			// 第二季度
			return 2;
		} else if (month >= 7 && month <= 9) {
			// 第三季度
			return 3;
		} else {
			// 第四季度
			return 4;
		}
	}

	/**
	 * 获取半年收款日期的终止日期
	 */
	private void calEndDateByHalfYear(Calendar c) {
		int month = c.get(Calendar.MONTH) + 1;
		// 前一个半年周期
		if (month >= 1 && month <= 6) {
			c.set(Calendar.MONTH, 5);
			c.set(Calendar.DATE, 30);
		} else {
			// 后一个半年周期
			c.set(Calendar.MONTH, 11);
			c.set(Calendar.DATE, 31);
		}
	}

	/**
	 * 字符串转为日期类型
	 * @param str需要转换的字符串
	 * @return Date
	 */
	public static Date strToDate(String str) {
		// A new formatter is made per call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = new Date(format.parse(str).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 日期按照固定格式转换字符串
	 * @param date日期
	 * @return String
	 */
	public static String dateToStr(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String str = format.format(date);
		return str;
	}
}
