/*
 * Backs the car-record screens. It prefills new records from the user's company, requires each
 * record's name to be non-empty and unique, and answers form events by putting a value under
 * "returnValue": use-status text, insurance date, driver checks or the driver's department.
 * execAction sends the checkName code to the local check, and getExecActionResult maps
 * viewUseInfo, getDriverDept and showInformation to their view names. save joins separate month
 * and day request parameters into a date with a fixed year before the superclass saves.
 * viewUseInfo builds an HTML table of one car's use applications, fetched with the car oid and
 * today's date.
 */
package org.evlaren.officesystem.carsmanagement.main;

import com.fennorex.ris.util.HDateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsVO;
import org.evlaren.officesystem.carsmanagement.vo.CarApplyVO;
import org.evlaren.officesystem.carsmanagement.vo.CarsInfoVO;
import org.evlaren.officesystem.carsmanagement.vo.DriverInfoVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class CarInfoMain extends GeneralBasicDataMain implements ICarInfoMain{

	private Logger logger = Logger.getLogger(MntMain.class);
	private static final long serialVersionUID = -5463447826527915685L;
	/* (non-Javadoc)
	 * @see org.evlaren.web.template.main.GeneralBasicDataMain#create()
	 * 把企业信息自动填入车辆信息
	 */
	public void create() throws BfpException {
		long startTime = System.currentTimeMillis();
		CarsInfoVO sivo = (CarsInfoVO) createNewValueObject();
		// Owner and address are copied from getCompany() before the object is enrolled and handed
		// to the form, so a new record opens with both filled.
		sivo.setCarOwner(getCompany().getName());
		sivo.setCarAddress(getCompany().getAddress());
		enrollOprValueObject(sivo);
		/* 初始化组件 */
		addInitData("oprValueObject", sivo);
		enrollCompany(getUser().getCompany());
		// 标记保存后不关闭弹出窗口
		setContinueSave();
		// 增加初始化
        getRequest().getSession().setAttribute("status", "");
		// The log line, including sivo.toString(), is built only when INFO logging is enabled; the
		// elapsed time counts from the start of the method.
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Params(BfpValueObject=")
				.append(sivo.toString())
				.append(") started at ").append(startTime)
				.append(" ended at ").append(endTime)
				.append(" total process ").append((endTime - startTime))
				.append("ms.").toString());
		}
	}

	/**
	 * Form event. A null or empty name sets returnValue to false and throws. Otherwise
	 * checkNameLogic runs first, so a duplicate throws before returnValue is set to true.
	 */
	private void checkName() throws BfpException {
		setUiEvent(true);
		CarsInfoVO civo = (CarsInfoVO) getValueObject();
		if (civo.getName() != null && !"".equals(civo.getName())) {
			checkNameLogic(civo.getName());
			addInitData("returnValue", "true");
		} else {
            addInitData("returnValue", "false");
			throw new BfpException("车辆信息管理：号牌号码不能为空");
		}
	}

	@Override
	/**
	 * 重新自定义检查名称动作，覆盖通用主菜单中的checkName动作
	 */
	public void execAction(MAction action) throws BfpException {
			// Only the checkName code is handled here, by the private checkName; every other
			// action code goes to the superclass unchanged.
			if(action.getCode().equals("checkName")){
				checkName();
			}else{
				super.execAction(action);
			}
	}

	// 加载查询方案时附加特定条件
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the defaultDriver lookup, both context entries are put before
		// super.setQeruySchemeParam is called: automatic permission conditions are switched off
		// and drivers whose positionState is 4 are excluded. Any other component goes straight to
		// the superclass.
		if (component != null && component.equals("defaultDriver")) {
			getBfpActivityContext().put("closeDefaultMClassPermission", true);//系统不自动的添加权限
			getBfpActivityContext().put("promptParamCustomWhere", " and DriverInfoVO.driverName.positionState<>4");
			super.setQeruySchemeParam();
		}
		else {
			super.setQeruySchemeParam();
		}
		// returnValue is true in both branches, so failures reach the caller only as exceptions.
		addInitData("returnValue", "true");
	}

	/**
	 * Any matching row, even a single one, throws. The method returns normally only when the query
	 * finds none.
	 */
	private void checkNameLogic(String name) throws BfpException {
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		CarsInfoVO civo = (CarsInfoVO) getValueObject();
		String hql = "";
		Object[] params;
		// When oprStatus is 2, the record's own oid is excluded, so saving an existing car without
		// changing its name is not reported as a duplicate.
		if(civo.getOprStatus() == 2){  //修改状态下,排除自身oid
			hql = "from CarsInfoVO where name= ? and oid<>?";
			params = new Object[]{name, civo.getOid()};
		}else{
			hql = "from CarsInfoVO where name= ?";
			params = new Object[]{name};
		}
		List list = bfpDao.findByHQL(hql, params);
		if (list.size() > 0) {
			throw new BfpException("车辆信息管理：号牌号码不能重复");
		}

	}

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        return super.createNewValueObject();
    }

	//车辆使用申请信息统计
	public void viewUseInfo() throws BfpException {
		// The car oid comes from the request. The finished table is stored under useInfo, which
		// getExecActionResult routes to the useInfo view.
		String oid = getParameter("oid");
		List list = getUseInfo(oid);
		StringBuffer buffer = new StringBuffer();
		buffer.append("<table width=\"90%\"  border=\"1px #d9d6d6 solid\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>");
		// A null or empty list gives a table with a single no-data row and no header row.
		if (list != null && list.size() > 0) {
			buffer.append("<tr><th>申请人</th><th>申请日期</th><th>开始日期</th><th>结束日期</th></tr>");
			for (Object obj : list) {
				CarApplyVO cavo = (CarApplyVO) obj;
				// A missing applicant becomes an empty cell. The name is XML-escaped because it
				// goes straight into markup, while the dates come from parseDate and are empty
				// when null.
				String applyPerson = cavo.getApplyPerson() == null ? "": cavo.getApplyPerson().getName();
				buffer.append(new StringBuilder("<tr><td>").append(StringUtils.escapeXMLstr(applyPerson)).append("</td>").toString());
				String voucherDate = parseDate(cavo.getVoucherDate());
				buffer.append(new StringBuilder("<td>").append(voucherDate).append("</td>").toString());
				String startTime = parseDate(cavo.getStartTime());
				buffer.append(new StringBuilder("<td>").append(startTime).append("</td>").toString());
				String endTime = parseDate(cavo.getEndTime());
				buffer.append(new StringBuilder("<td>").append(endTime).append("</td></tr>").toString());
			}
		} else {
			buffer.append("<tr><td>无申请信息</td></tr>");
		}
		buffer.append("</table>");
		addInitData("useInfo", buffer.toString());
	}

	/**
	 * Action codes not listed here fall back to the superclass mapping.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewUseInfo")) {
			return "useInfo";
		}
		if (action.getCode().equals("getDriverDept")) {
			return "mntInput";
		}
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	private String parseDate(java.util.Date date) {
		return date == null ? "" : HDateTime.format(date, "yyyy-MM-dd");
	}

	/**
	 * Passes two String parameters to the findByCarAndDate control service in this order: the car
	 * oid first, then today's date formatted by parseDate.
	 */
	private List getUseInfo(String oid) throws BfpException {
		//调用当前会话Bean的方法，统计车辆的使用情况（集合过滤）
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		/* 过滤当前日期后面的情况 */
		param = new ServiceParam();
		param.setParam(parseDate(new java.util.Date(System.currentTimeMillis())));
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findByCarAndDate", paramList);
		return list;
	}

	/**
	 * Form event. It rebuilds the edit UI and initial data, then returns the linked asset's
	 * use-status text, or an empty string when the car has no asset.
	 */
	public void getStatus() throws BfpException{
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		//设置常量构造类
		setConstantData(getMClass());
		addInitData("ui", mui);
		//设置实体表达式
		setPropertyMap(getMClass(), "oprValueObject");
		//设置初始化数据
		initialData();
		CarsInfoVO ov=(CarsInfoVO)getValueObject();
		//根据车辆信息VO获取车辆资产VO
		AssetsVO asset=ov.getAssetId();
		// 初始化车辆当前状态
        String useStatusStr = "";
        if (asset != null) {
            short useStatus = asset.getUseStatus();
            useStatusStr = getUseStatusStr(useStatus);
        }
		addInitData("returnValue", useStatusStr);
	}
	// 显示单据时附加
	public void showInformation() throws BfpException {
		CarsInfoVO car = (CarsInfoVO)getCurrentValueObject();
		//根据车辆信息VO获取车辆资产VO
		short status = car.getAssetId() == null ? 0 : car.getAssetId().getUseStatus();
		//获得车辆信息中的保险时间，格式化显示方式并添加到界面中
		Date date = car.getInsureTime();
		// The date is formatted as yyyy-MM-dd, and substring(5) drops the four-digit year and the
		// hyphen, leaving only MM-dd, which matches save keeping only month and day.
		if(date != null){
			String insureTime = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(date.getTime()));
			insureTime = insureTime.substring(5);
			addInitData("insureTime", insureTime);
		}
		
		// A car without an asset uses status 0, which getUseStatusStr maps to an empty string.
		addInitData("status0", getUseStatusStr(status));
		super.showInformation();
	}

	// 资产使用状态转换为显示文字
	private String getUseStatusStr(short useStatus) {
		String useStatusStr = "";
		// Codes 1 to 5 each map to a fixed label; any other value, including 0, gives an empty
		// string.
		switch (useStatus) {
		case 1 :useStatusStr="在用"; break;
		case 2 :useStatusStr="闲置"; break;
		case 3 :useStatusStr="报废"; break;
		case 4 :useStatusStr="变卖";  break;
		case 5 :useStatusStr="租赁"; break;
		default : useStatusStr =""; break;
		}
		return useStatusStr;
	}

	//保存数据
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		//分成月日，获得确定月日的DATE类
		CarsInfoVO car = (CarsInfoVO)getValueObject();
		// Only month and day come from the request. The year is fixed at 1970 when the string
		// 1970-<month>-<day> is built, and the result is stored as a java.sql.Date.
		String month = getParameter("insureTime_month");
		String day = getParameter("insureTime_day");
		/* 向DATE实例中赋月和日，获得字符串*/
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			//获得一个月日组成的日期对象
			Date date = df.parse("1970-"+month+"-"+day);
			//获得一个数据库专用日期对象
			java.sql.Date insureTime= new java.sql.Date(date.getTime());
			//添加到实体中去
			car.setInsureTime(insureTime);
		} catch (ParseException e) {
			// A missing or malformed month or day makes parse fail, for example "null" in the
			// string. The stack trace is printed and a BfpException with no message stops the save
			// before super.save runs.
			e.printStackTrace();
			throw new BfpException();
		}
		car.getAssetId();
		return super.save(bfpValueObject);
	}


	/**
	 * 取得员工所在部门
	 * @throws BfpException
	 */
	public void getDriverDept() throws BfpException{
		// Rebuilds the edit UI and initial data, then copies the default driver's department onto
		// the car's useDep. The updated car goes back as oprValueObject for the mntInput view.
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		//设置常量构造类
		setConstantData(getMClass());
		addInitData("ui", mui);
		//设置实体表达式
		setPropertyMap(getMClass(), "oprValueObject");
		//设置初始化数据
		initialData();
		CarsInfoVO car = (CarsInfoVO)getValueObject();
		DriverInfoVO driver = car.getDefaultDriver();
		if(driver != null){
			// A driver whose getQuit() is 2 is rejected before any department is copied;
			// validateDriverStatus applies the same test without throwing.
			if(2 == driver.getDriverName().getQuit())
			{
				throw new BfpException("所选驾驶员已离职!");
			}
			DepartmentVO dept = driver.getDriverName().getDepartment();
			car.setUseDep(dept);
		}
		addInitData("oprValueObject", car);
		//返回状态
		addInitData("returnValue", "true");
	}

	/**
	 * @throws BfpException
	 * 获得车辆保险时间
	 */
	public void getInsureTime() throws BfpException{
			//标识表单事件
			setUiEvent(true);
			// Uses the same UI setup as getStatus. A date stored by save carries the year 1970, so
			// only its month and day are meaningful.
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			//设置常量类键值属性与中文解释所构成的VO对象
			setConstantData(getMClass());
			addInitData("ui", mui);
			//设置实体表达式
			setPropertyMap(getMClass(), "oprValueObject");
			//设置初始化数据
			initialData();
			//获得车辆信息实体表现
			CarsInfoVO vo = (CarsInfoVO) getValueObject();
			//获得车辆信息的保险时间
            Date insureTime = vo.getInsureTime();
			//把保险时间传递给界面
            addInitData("returnValue", insureTime);
	}


    public void validateDriverStatus() throws BfpException {
		setUiEvent(true);
        CarsInfoVO vo = (CarsInfoVO) getValueObject();
        DriverInfoVO driver = vo.getDefaultDriver();
		int returnValue = 1;
        // Returns 2 only when a default driver exists and its getQuit() is 2; otherwise it returns
        // 1, with no exception in either case.
        if (driver != null && 2 == driver.getDriverName().getQuit()) {
            returnValue = 2;
        }
		addInitData("returnValue", returnValue);
	}
}
