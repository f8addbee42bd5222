/*
 * Checks, saves, validates and unvalidates leave applications, and keeps the monthly sign-in sheet
 * in step with their lines. Before saving, callers use checkBeforeHolidayAppSave. It answers an
 * empty string or a message prefixed "forbidden^" or "warning^", and hands each line's period to
 * checkIsOverLap to compare it with the applicant's other applications. On validation each line's
 * dates go to the sign-in sheet domain with status "7". On unvalidation the stored lines are
 * reversed. A month whose sign-in report is validated (status 3) is skipped on validation and
 * refused on unvalidation. queryAnnualHolidayDays totals one staff member's validated days of one
 * leave type in a year.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageVO;

public class HolidayAppManageDomain extends HdVoucherDomain implements
		IHolidayAppManageDomain {

	/**
	 * Each of these constants equals the name of a public method below.
	 */
	public static final String CHECKBEFOREHOLIDAYAPPSAVE= "checkBeforeHolidayAppSave";
	public static final String QUERYANNUALHOLIDAYDAYS= "queryAnnualHolidayDays";

	/**
	 * Adds nothing to the inherited save preparation; the line checks are in
	 * checkBeforeHolidayAppSave.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {

		super.beforeSave(voucherVO);
	}

	/**
	 * On validation, each line not deleted passes its period to writeDayStatus before the
	 * inherited validation runs; an exception from writeDayStatus stops it.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		HolidayAppManageVO vo = (HolidayAppManageVO) valueObject;
		Collection<HolidayAppManageLineVO> lines = vo.getHolidayAppManageLine();
		EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this
				.getDomain("EmployeeSignInManage");
		for (HolidayAppManageLineVO line : lines) {
			// oprStatus 3 marks a deleted line, as the skip in checkIsOverLap shows.
			if (line.getOprStatus() != 3) {
				// Finds a validated sign-in report of the voucher's company for the line's year
				// and month; the oid is passed through quote because it is concatenated into the
				// HQL literal.
				List list = this
						.getBfpDao()
						.findByHQL(
								" from EmployeeSignInReportVO EmployeeSignInReportVO where EmployeeSignInReportVO.status="
										+ 3
										+ " and EmployeeSignInReportVO.company.oid='"
										+ quote(vo.getCompany().getOid())
										+ "' and EmployeeSignInReportVO.year="
										+ line.getYear()
										+ " and EmployeeSignInReportVO.month="
										+ line.getMonth());
				// Here such a month is skipped without error, whereas unWriteValidate throws for
				// the same case.
				if (null != list && !list.isEmpty()) {
					// 考勤表已生成的月份不再写入考勤状态
					continue;
				}
				// Passes the company, the line's begin and end dates, the applicant, status code
				// "7" and the flag true.
				domain.writeDayStatus(vo.getCompany(),
						line.getBeginDate(), line.getEndDate(),
						vo.getAppMan(), String.valueOf(7), true);
			}
		}
		super.writeValidate(valueObject);
	}

	/**
	 * A 10-character voucher ID of a new or changed voucher (oprStatus 1 or 2) gets the company
	 * code and "_" in front, e.g. "ABC" and "0000000001" give "ABC_0000000001", so the longer ID
	 * is not prefixed again; the inherited afterSave runs only for 10-character IDs.
	 */
	@Override
	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		HolidayAppManageVO vo = (HolidayAppManageVO) valueObject;
		if (vo.getVoucherID().length() == 10) {
			if (vo.getOprStatus() == 1 || vo.getOprStatus() == 2) {
				vo.setVoucherID(vo.getCompany().getCode() + "_"
						+ vo.getVoucherID());
			}
			super.afterSave(valueObject);
		}

	}

	/**
	 * Runs the inherited unvalidation first, then works on the voucher as stored
	 * (findOriginalValueObject) rather than the one passed in.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		HolidayAppManageVO vo = (HolidayAppManageVO) this.getBfpDao()
				.findOriginalValueObject(valueObject);
		Collection lines = vo.getHolidayAppManageLine();
		EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this
				.getDomain("EmployeeSignInManage");
		if (null != lines) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				HolidayAppManageLineVO line = (HolidayAppManageLineVO) it.next();
				List list = this
						.getBfpDao()
						.findByHQL(
								" from EmployeeSignInReportVO EmployeeSignInReportVO where EmployeeSignInReportVO.status="
										+ 3
										+ " and EmployeeSignInReportVO.company.oid='"
										+ quote(vo.getCompany().getOid())
										+ "' and EmployeeSignInReportVO.year="
										+ line.getYear()
										+ " and EmployeeSignInReportVO.month="
										+ line.getMonth());
				// A month with a validated report aborts the whole call with an exception, so
				// lines after it are not processed.
				if (null != list && !list.isEmpty()) {
					throw new BfpException(line.getYear()
							+ "年"
							+ line.getMonth()
							+ "月考勤表已经生成不可以修改,删除和作废，请核实！");
				}
				// Same call as in writeValidate but with the flag false, made for every stored
				// line, whatever its oprStatus.
				domain.writeDayStatus(vo.getCompany(), line.getBeginDate(),
						line.getEndDate(), vo.getAppMan(), String
								.valueOf(7), false);
			}
		}

	}

	/**
	 * Stops at the first finding: "forbidden^" messages block, "warning^" messages ask to
	 * continue, "" means nothing to report.
	 */
	public String checkBeforeHolidayAppSave(HolidayAppManageVO vo)
			throws BfpException {
		//校验明细行请假天数总和是否为指定天数的倍数
		BigDecimal minDay = (BigDecimal)HRSystemSettingUtil.getInstance().getSettingValue("minDaysForHoliday", vo.getCompany());
		// A minimum of zero or less turns the check off; with minDay 0.5, appDays 2.5 leaves
		// remainder 0 and passes, while 2.3 leaves 0.3 and is refused.
		if(minDay.compareTo(BigDecimal.ZERO) > 0){
			BigDecimal[] result = vo.getAppDays().divideAndRemainder(minDay);
			if(result.length == 2 && result[1].compareTo(BigDecimal.ZERO) != 0){
				return "forbidden^明细行请假天数之和必须是 " + minDay + " 的倍数, 请核实!";
			}
		}
		
		// When the voucher has no line collection at all, the method answers "" without any
		// further check.
		Collection lines = vo.getHolidayAppManageLine();
		// 时间段map
		Map<String, Map<Date, Date>> dateMap = new HashMap<String, Map<Date, Date>>();
		if (null != lines) {
			// Keeps lines whose oprStatus is not 3; if none remain, the voucher is refused as
			// having no lines.
			lines=  (Collection)CollectionUtils.fetch(lines, "oprStatus!=3");
			if (null == lines || lines.isEmpty()) {
				return "forbidden^员工请假明细不能为空, 请核实!";
			}
			// 从lines获取当前新增或者修改的明细的年份
			HolidayAppManageLineVO firstLine = (HolidayAppManageLineVO) lines
					.toArray()[0];
			// The first remaining line's year is the reference that every other line must match.
			int tempYear = firstLine.getYear();
			int year;
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				HolidayAppManageLineVO line = (HolidayAppManageLineVO) it
						.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				// A line ending before it begins is refused.
				if ((line.getEndDate().getTime()) < (line.getBeginDate()
						.getTime())) {
					return "forbidden^明细行的开始日期不能大于结束日期, 请核实!";
				}
				year = line.getYear();
				// 年份是否相同
				if (year != tempYear) {
					return "forbidden^明细行年份必须相同, 请核实!";
				}
				tempYear = year;
				int month = line.getMonth();
				// Calendar.MONTH counts from 0, hence the +1: a begin date in March gives 2 + 1 =
				// 3 to compare with the line's month.
				Calendar bc = Calendar.getInstance();// 请假单明细的开始日期和结束日期的所在年月应和明细行的年月相同
				bc.setTime(line.getBeginDate());
				if ((bc.get(Calendar.YEAR) != year)
						|| (bc.get(Calendar.MONTH) + 1 != month)) {
					return "forbidden^请假明细行的开始日期的所在年月应和明细行的年月相同, 请核实!";
				}
				bc.setTime(line.getEndDate());
				if ((bc.get(Calendar.YEAR) != year)
						|| (bc.get(Calendar.MONTH) + 1 != month)) {
					return "forbidden^请假明细行的结束日期的所在年月应和明细行的年月相同, 请核实!";
				}
				// Any line falling in a month whose sign-in report is validated blocks the save.
				List list = this
						.getBfpDao()
						.findByHQL(
								" from EmployeeSignInReportVO EmployeeSignInReportVO where EmployeeSignInReportVO.status="
										+ 3
										+ " and EmployeeSignInReportVO.year="
										+ line.getYear()
										+ " and EmployeeSignInReportVO.month="
										+ line.getMonth()
										+ " and EmployeeSignInReportVO.company.oid='"
										+ quote(vo.getCompany().getOid())
										+ "'");
				if (null != list && !list.isEmpty()) {
					return "forbidden^" + line.getYear() + "年"
							+ line.getMonth() + "月考勤表已经生成, 不可以新增、修改和删除, 请核实!";
				}
				// Formatting and parsing with this pattern drops the sub-second part but keeps the
				// time of day.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String beginDateString = sdf.format(line.getBeginDate());
				String endDateString = sdf.format(line.getEndDate());
				try {
					Date beginDate = new java.sql.Date(sdf.parse(beginDateString).getTime());
					Date endDate = new java.sql.Date(sdf.parse(endDateString).getTime());
					
					// Each entry of dateMap holds exactly one begin-to-end pair, keyed by the
					// line's oid.
					Map<Date, Date> lineDateMap = new HashMap<Date, Date>();
					lineDateMap.put(beginDate, endDate);
					dateMap.put(line.getOid(), lineDateMap);
					
				} catch (ParseException e) {
					// A parse failure is only printed, and that line is then left out of the
					// overlap check.
					e.printStackTrace();
				}
			}
			
			/**
			 * 校验维护好的数据中日期之间是否重复
			 *  1. 日期有交叉(重叠)
			 *  2. 有交叉(重叠), 但是存在已审核销假单且销假日期等于新增或修改的请假明细行的开始日期, 给出警告
			 */	
			String errorInfo = this.checkIsOverLap(vo, dateMap);
			return errorInfo;
		} else {
			return "";
		}
	}
	
	/**
	 * 校验维护好的数据中日期之间是否重复 
	 * @param source-即将保存到数据库的请假单主表数据VO
	 * @param dateMap	请假单新增或修改的时间段: Map<请假单明细Oid, Map<开始日期, 结束日期>>
	 * @return 提示信息, 无提示时为空字符串
	 */
	public String checkIsOverLap(HolidayAppManageVO source,Map<String, Map<Date, Date>> dateMap) throws BfpException {
		// sdf keeps the time of day for period comparison; dateSdf cuts a begin date to midnight
		// so that it can equal a write-off date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
		// 该员工状态为2、3的其它请假单, 当前请假单放在首位
		List list = this.getBfpDao().findByHQL(" from HolidayAppManageVO HolidayAppManageVO where HolidayAppManageVO.status in (2,3) and HolidayAppManageVO.appMan.oid='"+quote(source.getAppMan().getOid())+"' and HolidayAppManageVO.oid <> '"+quote(source.getOid())+"'");  
		// The voucher being saved is put first, ahead of the applicant's other vouchers in status
		// 2 or 3; the query excludes its own oid so it is not compared twice.
		if(null != list) {
			list.add(0, source);
		} else {
			list = new ArrayList<HolidayAppManageVO>();
			list.add(source);
		}
		
		// 是否有销假单
		boolean hasVerification = false;
		// 警告信息
		String warningInfo = "";
		Iterator iterator = list.iterator();
	
		// Each non-deleted line of each voucher is compared with every dateMap period whose oid
		// differs from the line's, so a line is never compared with itself.
		while(iterator.hasNext()) {
			HolidayAppManageVO holidayVO = (HolidayAppManageVO) iterator.next();
			Collection<HolidayAppManageLineVO> lineVOs = holidayVO.getHolidayAppManageLine();
			if (lineVOs != null && !lineVOs.isEmpty()) {
				
				// 循环该请假单下的明细行
				for (HolidayAppManageLineVO lineVO : lineVOs) {
					// 跳过已删除的行
					if (lineVO.getOprStatus() == 3) {
						continue;
					}
					String beginDateString = sdf.format(lineVO.getBeginDate());
					String endDateString = sdf.format(lineVO.getEndDate());
					try {
						Date beginDate = new java.sql.Date(sdf.parse(beginDateString).getTime());
						Date endDate = new java.sql.Date(sdf.parse(endDateString).getTime());
						
						// 与Map中除自身以外的时间段逐一校验是否重叠
						for (String lineOid : dateMap.keySet()) {
							if (!lineVO.getOid().equals(lineOid)) {
								Map<Date, Date> lineDateMap = dateMap.get(lineOid);
								
								// DateUtil decides whether this line's begin-to-end range overlaps
								// the single period in lineDateMap.
								boolean isOverlap = DateUtil.checkDateIsOverlap(beginDate, endDate, lineDateMap);
								
								if (isOverlap) {
									// The voucher being saved comes first in the list, so
									// hasVerification is still false when its own lines overlap,
									// and the overlap warning is returned at once.
									if (!holidayVO.getOid().equals(source.getOid())) {
										
										// 查询该明细行对应的已销假的销假单
										String sql = "select verLine.FWRITEOFFDATE writeoffDate from THOLIDAYVERIFICATIONMANAGE verParent, " +
												"THOLIDAYVERIFICATIONMANAGELine verLine " +
												"where verLine.fParent = verParent.fOid and verParent.fStatus in (2,3) and " +
												"verLine.FWRITEOFFSTATUS = 3 and verLine.fSrcVoucherLineOid = '"+ quote(lineVO.getOid()) +"'";
										
										// Looks up write-offs in status 2 or 3 with write-off
										// status 3 whose source is this stored line; only the
										// first row found is used.
										List writeoffLines = this.getBfpDao().findBySQLMap(sql, null);
										
										if (writeoffLines != null && !writeoffLines.isEmpty()) {
											
											// 取第一个销假单
											Map item = (Map) writeoffLines.get(0);
											
											// 销假日期
											Timestamp writeoffDateTime = (Timestamp) item.get("writeoffDate");
											Date writeoffDate = new java.sql.Date(writeoffDateTime.getTime());
											
											// 该段日期的开始日期
											Date currentBeginDate = (Date) lineDateMap.keySet().toArray()[0];
											String currentBeginDateStr = dateSdf.format(currentBeginDate);
											currentBeginDate = new java.sql.Date(dateSdf.parse(currentBeginDateStr).getTime());
											
											// 如果销假日期 > 开始日期, 则不存在请假时间段重叠的情况
											// 如果销假日期 = 开始日期, 则存在销假的前提下, 可以忽略时间段重叠的校验
											// 如果销假日期 < 开始日期, 则存在请假时间段重叠的情况
											// 即, 可在已销假的前提下, 对未销假的时间段继续增加请假时间
											if (writeoffDate.getTime() > currentBeginDate.getTime()) {
												hasVerification = false;
											} else if (writeoffDate.getTime() == currentBeginDate.getTime()) {
												hasVerification = true;
												// This warning is answered at the end only if no
												// later comparison returns the overlap warning
												// first.
												warningInfo = "warning^存在销假日期和请假开始日期: " + currentBeginDateStr +"相同的销假单, 是否继续?";
											} else {
												hasVerification = true;
											}
										} else {
											hasVerification = false;
										}
										
									}
									// An overlap that is not excused returns at once, so later
									// lines are not checked.
									if (!hasVerification) {
										// 该员工已有请假单明细的请假时间段与当前请假单明细的请假时间段存在重叠的情况
										// 提示是否继续操作
										return "warning^请假人不能在同一时间段内多次申请请假, 是否继续?";
									}
								}
							}
						}
						
					} catch (ParseException e) {
						e.printStackTrace();
						throw new BfpException("发生未知错误");
					}
				}
			}
		}

		if (StringUtils.isEmpty(warningInfo)) {
			warningInfo = "";
		}
		
		// Answers the last same-day write-off warning, or "" when there was none.
		return warningInfo;
	}
	
	/** This year's days, as the mobile holiday service asks (RIMHrDomain). */
	public String queryAnnualHolidayDays(String staffOid, String type) throws BfpException {
		// Takes the current calendar year, as text, for the three-argument form.
		return queryAnnualHolidayDays(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), staffOid, type);
	}

	/**
	 * The year is trimmed and parsed with Integer.parseInt, so text that is not a number throws
	 * NumberFormatException before any query runs.
	 */
	public String queryAnnualHolidayDays(String year, String staffOid, String type) throws BfpException {
		
		// 按照销假状态分组的日期总天数
		String sql = "SELECT case when FWRITEOFFSTATUS in (0,1) then SUM(line.FDAYS) " +
				"else SUM(line.FREALDAYS) end count " +
				"FROM THOLIDAYAPPMANAGELine line LEFT JOIN THOLIDAYAPPMANAGE ma on ma.fOid = line.fParent " +
				"WHERE ma.fstatus = 3 AND line.fyear = " + Integer.parseInt(year.trim()) + " and ma.FAPPMAN = '" + quote(staffOid) + "' " +
				"AND ma.FAPPTYPE = '" + quote(type) + "' group by line.FWRITEOFFSTATUS";
		
		// One row per write-off status, keyed by the alias "count": statuses 0 and 1 sum the
		// requested days (FDAYS), the others sum the real days (FREALDAYS).
		List results = this.getBfpDao().findBySQLMap(sql, null);
		
		BigDecimal totalDays = BigDecimal.ZERO;
		
		if (results != null && !results.isEmpty()) {
			
			for (int i = 0; i < results.size(); i++) {
				Map item = (Map) results.get(i);
				// A null group sum counts as zero; groups of 3 and 1.5 give 4.5, answered as "4.5"
				// through floatValue.
				totalDays = NumberUtils.add(new BigDecimal[] {totalDays, item.get("count") == null ? BigDecimal.ZERO : (BigDecimal) item.get("count")});
			}
			
			return String.valueOf(totalDays.floatValue());
		} else {
			// No matching group gives "0", while a group summing to zero gives "0.0".
			return "0";
		}
		
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL or HQL literal; null
	 * stays null and is concatenated as the text "null".
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
