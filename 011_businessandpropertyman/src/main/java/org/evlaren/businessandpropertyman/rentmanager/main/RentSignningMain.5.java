package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class RentSignningMain extends PVoucherWithAttachmentMain implements
		IRentSignningMain {

	public void changeProject() throws BfpException {

		// The new value object takes the project from the current page object, and is then filled
		// with the sales man, sale group and business department.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project"); // 获取主表数据
		RentSignningVO vo = (RentSignningVO) createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project, new Class[] { IProjectVO.class });
		}

		if (null != getUser().getStaff() && null != vo.getProject()) {
			if (null != getUser().getStaff() && (null != vo.getProject())) {
				List<SaleGroupMemberLineVO> list = findSalesByStaff(getUser().getStaff());
				if (null != list && (!list.isEmpty())) {
					// The first matching group wins. A project group must have the same project,
					// and a group with no project is a shared pool group that must have the same
					// company. The shared pool check reads vo.getCompany(), so the new object
					// needs a company there.
					for (SaleGroupMemberLineVO sale : list) {
						//判断是不是项目里面有效销售员（注：项目销售员以销售团队为主）
						if (sale.getParent().getProject() != null) {
							if (sale.getParent().getProject().getOid().equals(vo.getProject().getOid())) {
								vo.setSaleMan(sale.getProjectStaff());
								vo.setSaleGroup(sale.getParent());
								vo.setBusinessDept(sale.getProjectStaff().getDepartment());
								break;
							}
						} else {//否则为共享池的
							// 判断是否在同一个公司
							if (sale.getParent().getCompany().getOid().equals(vo.getCompany().getOid())) {
								vo.setSaleMan(sale.getProjectStaff());
								vo.setSaleGroup(sale.getParent());
								vo.setBusinessDept(sale.getProjectStaff().getDepartment());
								break;
							}
						}
					}
				}
			}
		}
		// Each detail property named in the comma list gets its table title and empty table data,
		// so the page draws empty tables for the new record.
		if (null != getEditDetailProperty()) { //如果含有明细,则设置明细的title等
			String[] properties = StringUtils.split(getEditDetailProperty(), ",");
			if (null != properties)
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
							getTableTitleXML(properties[i]));
					addInitData("tableData_" + properties[i], null);
				}
			setBFPEditTableActions();
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}

	/**
	 * 根据生效日期与失效日期，计算相差的年、月、日
	 * 有房源明细时，自动设置并计算面积
	 */
	public void setRentDeadLine() throws BfpException {
		// This is a UI event call; the result goes back to the page through the "returnValue" init
		// data and is not saved here.
		setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) getValueObject();
		String returnValue = null;
		if (vo.getAvailableDate() != null
				&& vo.getInavailableDate() != null) {

			if (vo.getAvailableDate().compareTo(vo.getInavailableDate()) > 0) {
				throw new BizException("生效日期大于失效日期,请核实!");
			}

			java.util.Calendar calendarValid = java.util.Calendar
					.getInstance();
			calendarValid.setTime(vo.getAvailableDate());
			java.util.Calendar calendarUnValid = java.util.Calendar
					.getInstance();
			calendarUnValid.setTime(vo.getInavailableDate());
			int[] arr = getNeturalAge(calendarValid, calendarUnValid);
			// The result starts as "years,months,days", for example "1,2,3" for one year, two
			// months and three days.
			returnValue = arr[0] + "," + arr[1] + "," + arr[2];

			if (vo.getLine("houseDetail") != null
					&& (!vo.getLine("houseDetail").isEmpty())) {
				// 根据签约起始日与截止日、房源面积,自动设置 并计算面积
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
				spList.add(sp);
				// The service returns a new value object with the house areas filled in, so the
				// lines are read from the returned object and not the one sent.
				vo = (RentSignningVO) InvokeCtrlService(
						"setHouseDetailArea", spList);

				if (vo != null) {
					Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
					while (it.hasNext()) {
						HouseDetailVO hLine = it.next();
						// Lines with operation status 3 are left out, the same status that
						// initialDetail drops as voided. Each kept line adds
						// ",oid|rentedArea|rentingArea", for example "1,2,3,h1|50|20".
						if (hLine.getOprStatus() != 3)
							returnValue += ("," + hLine.getOid() + "|"
									+ hLine.getRentedArea() + "|" + hLine
									.getRentingArea());
					}
				}
			}
			addInitData("returnValue", returnValue);
		}
	}

	/**
	 * 根据失效日期与提前交租天数，自动计算交租期限
	 */
	public void setDataByUnValidDate() throws BfpException {
		setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) getValueObject();
		if (vo.getInavailableDate() != null) {
			String returnValue = null;
			// Company and project are checked only once an end date is set, because the advance
			// days are looked up per company and project.
			if (vo.getCompany() == null) {
				throw new BizException("请选择公司!");
			}
			if (vo.getProject() == null) {
				throw new BizException("请选择项目!");
			}
			int advancedNum = findRentAdvancedNum(vo
					.getCompany(), (ProjectVO) vo.getProject());

			// 根据提前交租天数，自动计算交租期限
			java.util.Calendar calendar = java.util.Calendar
					.getInstance();
			calendar.setTime(vo.getInavailableDate());
			// The deadline is the end date moved back by the advance days; an end date on the 31st
			// with 5 advance days gives the 26th.
			calendar.add(java.util.Calendar.DAY_OF_YEAR, -advancedNum);
			vo.setRentDeadline(new java.sql.Date(calendar
					.getTimeInMillis()));

			int[] arr = null;
			if (vo.getAvailableDate() != null) {

				if (vo.getAvailableDate().compareTo(vo.getInavailableDate()) > 0) {
					throw new BizException("生效日期大于失效日期,请核实!");
				}

				java.util.Calendar calendarValid = java.util.Calendar
						.getInstance();
				calendarValid.setTime(vo.getAvailableDate());
				java.util.Calendar calendarUnValid = java.util.Calendar
						.getInstance();
				calendarUnValid.setTime(vo.getInavailableDate());
				arr = getNeturalAge(calendarValid, calendarUnValid);
			}

			if (arr != null) {
				// The format is "deadline^years,months,days" followed by the same per-house
				// ",oid|rented|renting" parts as setRentDeadLine.
				returnValue = vo.getRentDeadline() + "^" + arr[0] + ","
						+ arr[1] + "," + arr[2];
				if (vo.getLine("houseDetail") != null
						&& (!vo.getLine("houseDetail").isEmpty())) {
					// 根据签约起始日与截止日、房源面积,自动设置 并计算面积
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
					spList.add(sp);
					vo = (RentSignningVO) InvokeCtrlService(
							"setHouseDetailArea", spList);

					if (vo != null) {
						Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
						while (it.hasNext()) {
							HouseDetailVO hLine = (HouseDetailVO) it.next();
							if (hLine.getOprStatus() != 3)
								returnValue += ("," + hLine.getOid() + "|"
										+ hLine.getRentedArea() + "|" + hLine
										.getRentingArea());
						}
					}
				}
			} else {
				// With no start date the caller still gets the deadline, followed by "^" and no
				// period part.
				returnValue = vo.getRentDeadline() + "^";
			}

			addInitData("returnValue", returnValue);
		}

	}

	/**
	 * 查找提前交租期限（天）
	 */
	private int findRentAdvancedNum(CompanyVO company, ProjectVO project)
			throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(company, CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(project, ProjectVO.class);
		spList.add(sp);
		return (Integer) InvokeCtrlService("findRentAdvancedNum", spList);
	}

	/**
	 * 计算两个日期之间相差的年、月、日，使用数据库函数 dbo.fn_getDateDiff
	 * 查询失败时返回 0
	 */
	public int[] getNeturalAge(java.util.Calendar calendarBirth,
			java.util.Calendar calendarNow) {
		int diffYears = 0;
		int diffMonths = 0;
		int diffDays = 0;
		try {
			// Both dates are sent to the database with seconds, so the time of day is part of what
			// fn_getDateDiff compares.
			String sql = "SELECT dbo.fn_getDateDiff('Y','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss")
							.format(calendarBirth.getTime())
					+ "','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(calendarNow
							.getTime()) + "') as intYear,"
					+ " dbo.fn_getDateDiff('M','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss")
							.format(calendarBirth.getTime())
					+ "','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(calendarNow
							.getTime()) + "') as intMonth,"
					+ " dbo.fn_getDateDiff('D','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss")
							.format(calendarBirth.getTime())
					+ "','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(calendarNow
							.getTime()) + "') as intDay "; 
			List lists = findBySQLMap(sql);
			// If there are no rows or any exception is thrown, the result stays {0, 0, 0}, so
			// callers cannot tell an empty period from a failed query.
			if(lists.size()>0)
			{
				Map item = (Map)lists.get(0);
				diffYears = (Integer) item.get("intYear");
				diffMonths = (Integer) item.get("intMonth");
				diffDays = (Integer) item.get("intDay");
			}
		} catch (Exception e) {
		}
		return new int[]{diffYears, diffMonths, diffDays};
		
	}

	/**
	 * 判断日期是否为月末日
	 */
	public static boolean isEndOfMonth(java.util.Calendar calendar) {
		// getActualMaximum follows the calendar's own month and year, so the 28th of a non-leap
		// February counts as month end.
		int dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH);
		int maxDayNumInMonth = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
		if (dayOfMonth == maxDayNumInMonth)
			return true;
		return false;
	}

	/**
	 * 计算起始日与截止日相差的月数
	 * 
	 * @param calendarBirth:起始日
	 * @param calendarNow:截止日
	 */
	private int getMonthsOfRent(java.util.Calendar calendarBirth, java.util.Calendar calendarNow) {
		int countOfMonth = 0;
		// Only year and month fields are used and days are ignored, so the 31st of one month to
		// the 1st of the next gives 1.
		countOfMonth = (calendarNow.get(java.util.Calendar.YEAR) - calendarBirth
				.get(java.util.Calendar.YEAR)) * 12 + calendarNow.get(java.util.Calendar.MONTH)
				- calendarBirth.get(java.util.Calendar.MONTH) ; 
		return countOfMonth;
	}

	
	private void calcRentSignningLineMoney(RentSignningLineVO lineVO) throws BfpException{
		
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		
		// Only reductions on apply records with status 3 are counted, and only the first row
		// returned is used.
		String sql = "select isnull(freducedMoney,0),isnull(fhavepayment,0) from TSERVICECOMEGOBOOK book ,TCHARGESDETAIL fee,TREDUCEAPPLYLINE jm ,TREDUCEAPPLY apply "
			+"where book.fmclasslineoid=fee.foid and book.foid=jm.fbill and apply.foid=jm.fparent and apply.fstatus=3  and fee.foid=" + StringUtils.fillSingleQuote(lineVO.getOid());
		List rs = dao.findBySQL(sql);
		if(rs != null && rs.size() > 0){
			BigDecimal reducedMoney = (BigDecimal)((List)rs.get(0)).get(0);
			reducedMoney = reducedMoney == null ? BigDecimal.ZERO :reducedMoney;
			
			BigDecimal havepayment = (BigDecimal)((List)rs.get(0)).get(1);
			havepayment = havepayment == null ? BigDecimal.ZERO :havepayment;
			
			lineVO.setReceivedMoney(havepayment);
			lineVO.setReduceMoney(reducedMoney);
			// Unreceived money is the line money minus reduced money minus paid money; 1000 − 100
			// − 300 gives 600. Null amounts count as zero.
			lineVO.setUnReceiveMoney(lineVO.getMoney().subtract(reducedMoney).subtract(havepayment));
		}
	}
	
	
	/**
	 * Adds the current rent area of every house line except status 3 lines and lines with no area.
	 * With no lines the sum is zero.
	 */
	private BigDecimal sumRentHouseAreas(RentSignningVO vo){
		BigDecimal sumRentArea = BigDecimal.ZERO;
		Collection<HouseDetailVO> collection = vo.getLine("houseDetail");
		if(collection==null||collection.isEmpty())
			return sumRentArea;
		for (HouseDetailVO houseLine : collection) {
			// 合计租住面积
			if (houseLine.getOprStatus() != 3)
				if (houseLine.getCurrentRentArea() != null)
					sumRentArea = sumRentArea.add(houseLine
							.getCurrentRentArea());
		}
		return sumRentArea;
	}

	/**
	 * 根据计费面积、费用标准，设置单价、合计金额等字段
	 */
	public void setFLineByFeeStandar() throws BfpException {
		setUiEvent(true);
		this.parseModeal();
		String lineOid = (String) getParameter("lineOid");
		RentSignningVO vo = (RentSignningVO) getValueObject();
		// A missing sign date stops the event before any line is touched; a null value object
		// passes this check.
		if(vo!=null&&vo.getSignDate()==null){
			throw new BfpException("请先选择签约日期！");
		}
		
		if (StringUtils.isNotEmpty(lineOid)) {
			Collection collection = vo.getLine("feeStandLine");
			if(collection!=null&&!collection.isEmpty()) {
			
				Iterator<FeeStandLineVO> it = collection.iterator();
				while (it.hasNext()) {
					FeeStandLineVO line = it.next();
					// Only the line whose oid matches the "lineOid" parameter and has a fee
					// standard is filled; all other lines stay as they are.
					if (line.getFeeStandardd() == null||(!line.getOid().equals(lineOid))) {
						continue;
					} else {
						if(line.getFeeStandardd()!=null){
							line.setFeeName(line.getFeeStandardd().getFeeName()
									.getName());
							line.setProxy(line.getFeeStandardd().isAgencyFund());
							// 费用单价
							line.setUnitPrice(line.getFeeStandardd().getUnitPrice());
							// 计量单位
							line.setMeasurement(line.getFeeStandardd().getMeasurement());
							// 计价单位
							line.setUnitTime(line.getFeeStandardd().getUnitTime());
							// 费用服务周期
							line.setPayCycle(line.getFeeStandardd().getDefaultPayCycle());
							// 费用产生周期类型
							line.setCycleType(line.getFeeStandardd().getCycleType());
							// 费用生产日标准模式
							line.setFeeStandardModel(line.getFeeStandardd().getPayDateStandard());
							// 费用生产日天数(月)
							line.setFeeStandardNum(line.getFeeStandardd().getPayDateNum());
							// 生产日期单位
							line.setFeeStandardUnit(line.getFeeStandardd().getPayDateUnit());
							
							//计费面积
					        line.setNumber(vo.getSumRentArea());
							//开始日期
					        line.setChargingDate(vo.getAvailableDate());
							//结束日期
					        line.setEndDate(vo.getInavailableDate());
						

							// 服务周期为 11 时，调整减免单位与计价单位
							if (line.getPayCycle() == 11) {
								// 减免方式/减免单位
								line.setReduceUnit((short)3);
								// 计价单位
								line.setUnitTime((short)5);
							}
							// When pay cycle 11 has set the unit time to 5, calCaluteStandardItem
							// has no branch for 5 and returns 0 periods, so the total comes out as
							// 0.
							line.setTotalMoney(calcTotalMoney(line));
						}else{
							// 费用名称
							line.setFeeName(null);
							// 费用单价
							line.setUnitPrice(null);
							// 计费面积
							line.setNumber(BigDecimal.ZERO);
							// 计量单位
							line.setMeasurement(( Short ) null);
							// 计价单位
							line.setUnitTime(( Short ) null);
							// 费用服务周期
							line.setPayCycle(( Short ) null);
							// 费用产生周期类型
							line.setCycleType(( Short ) null);
							// 费用生产日标准模式
							line.setFeeStandardModel(( Short ) null);
							// 费用生产日天数(月)
							line.setFeeStandardNum(( Short ) null);
							// 生产日期单位
							line.setFeeStandardUnit(( Short ) null);
							// 合计金额
							line.setTotalMoney(BigDecimal.ZERO);
						}
					}
				}
			}
		}
		
		addInitData("oprValueObject", vo);
		vo.getFeeStandLine();
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}

	/**
	 * 计算合计金额
	 */
	public BigDecimal calcTotalMoney(FeeStandLineVO line) throws BfpException {
		BigDecimal number = line.getNumber();
		// Measurement and unit time are unboxed into primitives here, so both must already be set
		// on the line.
		short measurement = line.getMeasurement();
		short unitTime = line.getUnitTime();
		BigDecimal unitPrice = line.getUnitPrice();
	    Date dateBegin = line.getChargingDate();
	    Date dateEnd = line.getEndDate();
	    // Total money is area × unit price × periods, first rounded to 2 places and then to the
	    // fee standard's total price digits. For example, 10 × 2.5 × 3 gives 75.00.
	    BigDecimal periods = new BigDecimal(calCaluteStandardItem(unitTime, dateBegin, dateEnd)
				+ "");
	    //合计费用
	    BigDecimal totalMoney = number.multiply(unitPrice).multiply(periods)
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		// 按费用标准的总价保留位数进行四舍五入
		int degree = line.getFeeStandardd().getTotalPriceDegree();
		// A negative digit count is treated as 0, which rounds the total to whole units.
		if (degree < 0) {
			degree = 0;
		}
		//调用四舍五入方法
		return NumberUtils.round(totalMoney, degree);
	}

	/**
	 * 按计价单位计算两个日期之间占用的标准项数
	 * 两个日期中有一个为空：默认返回0，不做特别处理
	 */
	public int calCaluteStandardItem(short unitTime, Date dateBegin,
			Date dateEnd) {
		int standardItem = 0;
		if (dateBegin == null || dateEnd == null)
			return standardItem;
		// Unit time 1 to 4 means day, month, quarter and year. Any other value gives 0 periods.
		// The end date is passed to DateUtils.dateDiff before the begin date.
		if (unitTime == 1) {// 如果是日
			standardItem = (int) DateUtils.dateDiff("day", dateEnd, dateBegin);
		} else if (unitTime == 2) {// 如果是月
			standardItem = (int) DateUtils
					.dateDiff("month", dateEnd, dateBegin);
		} else if (unitTime == 3) {// 如果是季
			standardItem = (int) DateUtils.dateDiff("quarter", dateEnd,
					dateBegin);
		} else if (unitTime == 4) {// 如果是年
			standardItem = (int) DateUtils.dateDiff("year", dateEnd, dateBegin);
		}
		return standardItem;
	}	
	
	/**
	 * 在应收费用明细上，进行动态明细的载入，过滤已经作废的明细
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = getParameter("property") == null ? "" : getParameter("property").toString();
		// Filtering and sorting apply only to the "rentSignningLine" detail; other properties keep
		// what super.initialDetail loaded.
		if(StringUtils.isNotEmpty(propertyStr) && "rentSignningLine".equals(propertyStr)){
			Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if (dataList != null) {
				RentSignningVO vo = (RentSignningVO)getValueObject();
				short status = vo==null?0:vo.getStatus();
				//复制一份明细集合，在副本上进行过滤
				List detailTableData = new ArrayList(dataList);
				Iterator it = detailTableData.iterator();
				//根据状态过滤已作废的明细
				while(it.hasNext()){
					RentSignningLineVO line = (RentSignningLineVO)it.next();
					if(line!=null&&line.getOprStatus() == 3){
						it.remove();
					}
				}
				// Sorting by "index" after filtering keeps the shown order stable even where
				// voided lines leave gaps.
				CollectionUtils.sort(detailTableData, "index");
				//用排序并过滤后的数据作为明细数据
				addInitData("detailTableData", detailTableData);
			}
			
		}
		
			
	}

}
