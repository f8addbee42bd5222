/*
 * Backs the car repair application vouchers. New vouchers get the current staff member as creator,
 * and choosing a car copies its default driver and mileage onto the voucher. find pins voucherDate
 * conditions to the current calendar year before querying. Form events answer through
 * "returnValue" with either the car's mileage or whether the application found by FOid has a
 * status other than 1 or 2.
 */
package org.evlaren.officesystem.carsmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.carsmanagement.vo.CarRepairApplyVO;
import org.evlaren.officesystem.carsmanagement.vo.CarsInfoVO;
import org.evlaren.officesystem.carsmanagement.vo.DriverInfoVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CarRepairApplyMain extends PHdVoucherMain implements ICarRepairApplyMain {

	private static final long serialVersionUID = 7284013642724264463L;

	/**
	 * getRelateInfo re-renders the input form and showInformation goes to its own view; every
	 * other code uses the superclass mapping.
	 */
	public String getExecActionResult(MAction mAction) {
		if (mAction.getCode().equals("getRelateInfo")) {
			return "mntInput";
		}
		if (mAction.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(mAction);
	}

	public void showInformation() throws BfpException {
		CarRepairApplyVO vo = (CarRepairApplyVO) getCurrentValueObject();
		CarsInfoVO car = vo.getCarID();
		// The car oid and the creation date (yyyy-MM-dd) are added only when present, before the
		// superclass builds the rest of the view.
		if(car != null){
			String carID_oid = car.getOid();
			addInitData("carID_oid", carID_oid);
		}
		//创建时间
		Timestamp time = vo.getCreateTime();
		if(time != null){
			Date date = new Date(time.getTime());
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			addInitData("createTime0", df.format(date));
		}
		super.showInformation();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException{
		CarRepairApplyVO vo = (CarRepairApplyVO)super.createNewValueObject();
		//新建时为申请人录入值
		StaffVO currentUser = getUser().getStaff();
		// Each new voucher gets the logged-in user's staff record as its creator.
		vo.setVoucherCreater(currentUser);
		new Timestamp(System.currentTimeMillis());
		new SimpleDateFormat("yyyy-MM-dd");

		return vo;
	}

	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the sendUserID lookup, only the positionState filter is put into the context and the
		// superclass is not called. Other components use the superclass behaviour, and returnValue
		// is true in both cases.
		if (component != null && component.equals("sendUserID")){
			getBfpActivityContext().put("promptParamCustomWhere", " and DriverInfoVO.driverName.positionState<>4");
		}else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	public void getRelateInfo() throws BfpException{
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		//加载界面元素
		addInitData("ui", mui);
		//设置常量构造类
		setConstantData(getMClass());
		//设置实体表达式
		setPropertyMap(getMClass(), "oprValueObject");
		CarRepairApplyVO vo = (CarRepairApplyVO) getValueObject();
		CarsInfoVO car = vo.getCarID();
		// Choosing a car copies its default driver into sendUserID and its mileage onto the
		// voucher. With no car, the voucher is returned unchanged.
		if (car != null){
			DriverInfoVO driver = car.getDefaultDriver();
			BigDecimal mileage = car.getMileage();
			vo.setSendUserID(driver);
			vo.setMileage(mileage);
		}
		addInitData("oprValueObject",vo);
		//设置初始化数据
		initialData();
	}

	public List find(MQueryScheme queryScheme) throws BfpException{
		//获得当前年份
	    Calendar cal=Calendar.getInstance();
	    // The current year Y from Calendar gives the strings Y-01-01 and Y-12-31, which are parsed
	    // into d1 and d2. A parse failure throws a BfpException before any condition changes.
	    String year = new StringBuilder(String.valueOf(cal.get(Calendar.YEAR))).toString();
	    String firstDayOfYear = new StringBuilder(String.valueOf(year)).append("-01-01").toString();
	    String lastDayOfYear = new StringBuilder(String.valueOf(year)).append("-12-31").toString();
	    java.util.Date d1 = new java.util.Date();
	    java.util.Date d2 = new java.util.Date();
		try {
			d1 = new SimpleDateFormat("yyyy-MM-dd").parse(firstDayOfYear);
			d2 = new SimpleDateFormat("yyyy-MM-dd").parse(lastDayOfYear);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BfpException();
		}
		List list = queryScheme.getMQueryConditionList();
		MQueryCondition con = null;
		// Every voucherDate condition has its expression overwritten: operator type 5 gets d1 and
		// operator type 3 gets d2, replacing whatever the user entered. Conditions on other
		// properties and other operator types are left as they are.
		for (int i = 0; i < list.size(); i++){
			con = queryScheme.getMQueryConditionList().get(i);
			//得到查询条件的属性路径
			Object propertyPath =  con.getPropertyPath();
			//得到查询条件的运算符
			int mOperatorTypeCon =  con.getOperatorType();
			if (propertyPath.toString().equals("voucherDate")){
				if (mOperatorTypeCon == 5){
					con.setExpression(d1);
		 		  }
				else if (mOperatorTypeCon == 3){
					con.setExpression(d2);
		 		  }
			}
		}
		return super.find(queryScheme);
	}

    @Override
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
    		throws BfpException {
        return super.tempSave(bfpValueObject);
    }

	public void getInitMileage() throws BfpException {
		setUiEvent(true);
		//取得车辆维修申请VO
		CarRepairApplyVO vo = (CarRepairApplyVO) getValueObject();
		//判断车辆不为null
		CarsInfoVO car = vo.getCarID();
		// When no car is selected, no returnValue is added.
		if (car != null) {
	        BigDecimal mileage = car.getMileage();
	        addInitData("returnValue", mileage);
	    }
	}

	public void checkStatus() throws BfpException{
		setUiEvent(true);
		String oid = getParameter("oid");
		//通过泛化类BfpDao调用数据库连接方法
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		//根据oid查询该记录的“是否维修完成的状态”
		String hql = "from CarRepairApplyVO where FOid=?";
		// Checks only the first row whose FOid equals the request oid. Status 1 or 2 gives false,
		// any other status gives true, and no rows give false.
		List list = bfpDao.findByHQL(hql, new Object[]{oid});
        if (list != null && list.size() != 0) {
            CarRepairApplyVO vo = (CarRepairApplyVO) list.get(0);
            short status = vo.getStatus();
            if (status ==1 || status == 2)
            {
                addInitData("returnValue", "false");
            }
            else {
                addInitData("returnValue", "true");
            }
        }
        else{
            addInitData("returnValue", "false");
        }
	}

}
