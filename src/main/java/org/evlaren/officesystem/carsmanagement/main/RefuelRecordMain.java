/*
 * Backs the refuel-record voucher screen. It stamps new records with the current user, fills in a
 * car's default driver, starting mileage and running totals, and recomputes the totals and unit
 * price when the amount or quantity changes. getRelateInfo, calculateTotalMoney and
 * calculateTotalQuantity each read the value object, query TREFUELRECORD for per-car sums over
 * status-3 records, write the results back to the value object and pass data to the page through
 * addInitData. The two calculate methods reply with one "returnValue" string in the form
 * total$price, or "invalid" for a negative input. find forces voucher-date conditions into the
 * current calendar year before delegating.
 */
package org.evlaren.officesystem.carsmanagement.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.carsmanagement.vo.CarsInfoVO;
import org.evlaren.officesystem.carsmanagement.vo.DriverInfoVO;
import org.evlaren.officesystem.carsmanagement.vo.RefuelRecordVO;
import org.evlaren.web.template.main.GeneralVoucherMain;

/**
 * 车辆加油登记
 * 
 */
public class RefuelRecordMain extends GeneralVoucherMain implements IRefuelRecordMain {

	private static final long serialVersionUID = -8060733839720205695L;

	@Override
	public void create() throws BfpException {
		// The parent must build the value object first, because the record person is written onto
		// the object it creates.
		super.create();
		RefuelRecordVO vo = (RefuelRecordVO) this.getValueObject();
		vo.setRecordPerson(this.getUser().getName());
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The two custom actions get their own result names, and every other code falls through to
		// the parent mapping.
		if (action.getCode().equals("getRelateInfo")) {
			return "mntInput";
		}else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * 获取车辆相关的司机和累计信息
	 * 
	 * @throws BfpException
	 */
	public void getRelateInfo() throws BfpException {
		// Rebuilds the edit UI data before reading the value object, then copies the selected
		// car's default driver and mileage into driver and startMileage. When no car is chosen,
		// only the UI data and the unchanged value object are sent back, and allMoney and
		// allQuantity keep their earlier values.
		setUiEvent(true);
		// 初始化界面信息
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		RefuelRecordVO vo = (RefuelRecordVO) this.getValueObject();
		CarsInfoVO car = vo.getCar();
		if (car != null) {
			DriverInfoVO driver = car.getDefaultDriver();
			BigDecimal mileage = car.getMileage();
			vo.setDriver(driver);
			vo.setStartMileage(mileage);
			// 自动带出累计加油金额和总加油量
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			// Only records with fStatus = 3 count toward the totals. Because of GROUP BY, a car
			// with no such records returns no row, and allMoney is then set to zero.
			String sql1 = "select sum(fmoney) as money from TREFUELRECORD where fcar='" + quoteLiteral(car.getOid()) + "' and fStatus = 3 group by FCAR ";//已审核状态才考虑在累计加油金额内
			List list1 = bfpDao.findBySQL(sql1);
			if (list1 != null && list1.size() > 0) {
				List obj = (List) list1.get(0);
				// A row whose sum is null also becomes zero, so allMoney is never left null once a
				// car is selected.
				if (obj.get(0) != null) {
					BigDecimal mo = new BigDecimal(obj.get(0).toString());
					vo.setAllMoney(mo);
				} else {
					vo.setAllMoney(new BigDecimal(0));
				}

			} else {
				vo.setAllMoney(new BigDecimal(0));
			}
			String sql2 = "select SUM(fquantity) as money from TREFUELRECORD where fcar='" + quoteLiteral(car.getOid()) + "' and fStatus = 3 group by FCAR";//已审核状态才考虑在累计加油量内
			List list2 = bfpDao.findBySQL(sql2);
			if (list2 != null && list2.size() > 0) {
				List obj = (List) list2.get(0);
				if (obj.get(0) != null) {
					BigDecimal mo = new BigDecimal(obj.get(0).toString());
					vo.setAllQuantity(mo);
				} else {
					vo.setAllQuantity(new BigDecimal(0));
				}
			} else {
				vo.setAllQuantity(new BigDecimal(0));
			}
		}
		addInitData("oprValueObject", vo);
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Builds 1 January and 31 December of the current year on the server clock, so a year Y
		// gives Y-01-01 and Y-12-31, each parsed at midnight local time.
		Calendar cal = Calendar.getInstance();
		String year = cal.get(cal.YEAR) + "";
		String firstDayOfYear = year + "-01-01";// 从当年1月1日开始
		String lastDayOfYear = year + "-12-31";// 到当年12月31日结束
		Date d1 = new Date();
		Date d2 = new Date();
		try {
			d1 = new SimpleDateFormat("yyyy-MM-dd").parse(firstDayOfYear);
			d2 = new SimpleDateFormat("yyyy-MM-dd").parse(lastDayOfYear);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BfpException();

		}
		List list = queryScheme.getMQueryConditionList();
		MQueryCondition con = null;
		for (int i = 0; i < list.size(); i++) {
			con = queryScheme.getMQueryConditionList().get(i);
			Object propertyPath = con.getPropertyPath();
			int mOperatorTypeCon = con.getOperatorType();
			// Only voucherDate conditions are rewritten. Operator type 5 receives the first day of
			// the year and operator type 3 the last, replacing whatever was entered, and all other
			// conditions pass through unchanged.
			if (propertyPath.toString().equals("voucherDate")) {

				if (mOperatorTypeCon == 5) {
					con.setExpression(d1);
				} else if (mOperatorTypeCon == 3) {
					con.setExpression(d2);
				}
			}

		}
		return super.find(queryScheme);
	}

	/**
	 * 计算累计金额和平均油价
	 */
	public void calculateTotalMoney() throws BfpException {
		// The total is the sum of status-3 money for this car plus the amount now entered. For
		// example, other records summing 500 and an entered 100 give 600, and with quantity 40 the
		// price is 100 / 40 = 2.50, so the reply is "600$2.50".
		setUiEvent(true);
		RefuelRecordVO vo = (RefuelRecordVO) this.getValueObject();
		BigDecimal money = vo.getMoney();
		// A negative amount stops here with "invalid", before any query runs or the value object
		// changes.
		if (money != null && money.compareTo(BigDecimal.ZERO) == -1) {
			addInitData("returnValue", "invalid");
			return;
		}
		BigDecimal allMoney = vo.getAllMoney() == null ? BigDecimal.ZERO : vo
				.getAllMoney();
		BigDecimal result = null;

		// 获得原来的累加额
		CarsInfoVO car = vo.getCar();
		if (car != null) {
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			String sql = "select sum(fmoney) as money from TREFUELRECORD where fcar='" + quoteLiteral(car.getOid()) + "' and fStatus = 3 group by FCAR ";
			// When editing, this record's own foid is excluded so its saved amount is not counted
			// alongside the newly entered one.
			if (vo.getOprStatus() == 2) {// 修改状态，再保存以前的金额需减去
				sql = "select sum(fmoney) as money from TREFUELRECORD where fcar='" + quoteLiteral(car.getOid()) + "' and fStatus = 3 and foid <>'"
				+ quoteLiteral(vo.getOid()) + "' group by FCAR";
			}
			List list = bfpDao.findBySQL(sql);
			if (list != null && list.size() > 0) {
				List obj = (List) list.get(0);
				if (obj.get(0) != null) {
					BigDecimal mo = new BigDecimal(obj.get(0).toString());
					allMoney = mo.add( money==null? BigDecimal.ZERO:money );
					vo.setAllMoney(allMoney);
				} else {
					vo.setAllMoney(allMoney);
				}

			} else {
				// No row means there is no status-3 record to count, so the total is just the
				// entered amount, or zero if none was entered.
				allMoney = money==null? BigDecimal.ZERO:money;
				vo.setAllMoney(allMoney);
			}
		}

		BigDecimal quantity = vo.getQuantity();

		// result stays zero when quantity or money is null or quantity is zero, so the reply then
		// ends in "$0".
		result = BigDecimal.ZERO;
		if(quantity!=null&&money!=null){
			if(quantity.compareTo(new BigDecimal(0))!=0){
				// The price is rounded half up to cents. For example, 100 / 3 = 33.333… becomes
				// 33.33, and 10 / 4 = 2.5 becomes 2.50.
				result = money.divide(quantity, 2, BigDecimal.ROUND_HALF_UP);
				vo.setPrice(result);
			}else
				vo.setPrice(BigDecimal.ZERO);
		}

		// 重新登记
		this.enrollOprValueObject(vo);
		addInitData("returnValue", allMoney + "$" + result);
	}

	/**
	 * 计算累计加油量
	 */
	public void calculateTotalQuantity() throws BfpException {
		// Mirrors calculateTotalMoney with quantities: the sum of status-3 fquantity for the car
		// plus the entered quantity. For example, 300 on record and 40 entered give 340, and money
		// 100 gives a price of 2.50, so the reply is "340$2.50".
		setUiEvent(true);
		RefuelRecordVO vo = (RefuelRecordVO) this.getValueObject();
		BigDecimal quantity = vo.getQuantity();
		if (quantity != null && quantity.compareTo(BigDecimal.ZERO) == -1) {
			addInitData("returnValue", "invalid");
			return;
		}
		BigDecimal allquantity = vo.getAllQuantity() == null ? BigDecimal.ZERO : vo
				.getAllQuantity();
		BigDecimal result = null;

		// 获得原来的累加额
		CarsInfoVO car = vo.getCar();
		if (car != null) {
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			String sql = "select SUM(fquantity) as money from TREFUELRECORD where fcar='" + quoteLiteral(car.getOid()) + "' and fStatus = 3 group by FCAR";
			// When editing, excluding this record's own foid keeps its stored quantity from being
			// counted twice.
			if (vo.getOprStatus() == 2) {// 修改状态，再保存以前的加油量需减去
				sql = "select SUM(fquantity) as money from TREFUELRECORD where fcar='" + quoteLiteral(car.getOid()) + "' and fStatus = 3  and foid <>'"
				+ quoteLiteral(vo.getOid()) + "' group by FCAR";
			}
			List list = bfpDao.findBySQL(sql);
			if (list != null && list.size() > 0) {
				List obj = (List) list.get(0);
				if (obj.get(0) != null) {
					BigDecimal mo = new BigDecimal(obj.get(0).toString());
					allquantity = mo.add( quantity==null? BigDecimal.ZERO:quantity );
					vo.setAllQuantity(allquantity);
				} else {
					vo.setAllQuantity(allquantity);
				}

			} else {
				allquantity = quantity==null? BigDecimal.ZERO:quantity;
				vo.setAllQuantity(allquantity);
			}
		}

		BigDecimal money = vo.getMoney();

		result = BigDecimal.ZERO;
		if(quantity!=null&&money!=null){
			if(quantity.compareTo(new BigDecimal(0))!=0){
				result = money.divide(quantity, 2, BigDecimal.ROUND_HALF_UP);
				vo.setPrice(result);
			}else
				vo.setPrice(BigDecimal.ZERO);
		}

		// 重新登记
		this.enrollOprValueObject(vo);
		addInitData("returnValue", allquantity + "$" + result);
	}

	/**
	 * For the driver picker, adds a where clause that excludes drivers whose positionState is 4,
	 * while other components use the parent's scheme setup. The reply is "true" in either case.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("driver")) {// 排除岗位状态为4的司机
			this.getBfpActivityContext().put("promptParamCustomWhere",
					" and DriverInfoVO.driverName.positionState<>4");
		} else
			super.setQeruySchemeParam();
		addInitData("returnValue", "true");
	}

	/**
	 * Doubles each single quote so the value stays inside the quoted SQL literal, so a'b becomes
	 * a''b. A null value becomes the text "null".
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
