/*
 * Handles repair records, whose lines each carry an amount and an isEnsure flag. The header keeps
 * the running sum of lines with isEnsure 0 as its un-ensured fund. updateMoney adds one line to
 * that sum, and afterDetailLineRemoved rebuilds it from all lines. find rewrites voucher-date
 * conditions to the current calendar year, and getApplyInfo copies car details from the linked
 * apply voucher.
 */
package org.evlaren.officesystem.carsmanagement.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.carsmanagement.vo.CarRepairApplyVO;
import org.evlaren.officesystem.carsmanagement.vo.CarRepairRecordLineVO;
import org.evlaren.officesystem.carsmanagement.vo.CarRepairRecordVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 修理记录接报价. 
 */
public class CarRepairRecordMain extends HdVoucherMain implements
ICarRepairRecordMain {
	private static final long serialVersionUID = 8921342451628314495L;

	public String getDetailProperty() {
		return "carRepairRecordLine";
	}
	

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Maps two local action codes to fixed pages and leaves all others to the parent.
		if (action.getCode().equals("showInformation")){
			return "showInformation";
		} else if(action.getCode().equals("getApplyInfo")){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * 创建车辆修理管理接报价的展示信息
	 */
	@Override
	public void showInformation() throws BfpException{
		// After the parent builds the page, it loads the lines by querying on the header's oid
		// rather than using the in-memory collection, and shows them as "detailTableData".
		super.showInformation();
		CarRepairRecordVO vo = (CarRepairRecordVO)getCurrentValueObject();
		String oid = vo.getOid();
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		//单引号转义，防止拼接的查询被篡改
		String hql = "from CarRepairRecordLineVO vo where vo.parent='"+String.valueOf(oid).replace("'", "''")+"'";
		List list = bfpDao.findByHQL(hql);
		addInitData("detailTableData", list);
	}
	
	@Override
	public void modify() throws BfpException{
		super.modify();
	}
	
	//重写查询方法
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
	//获取到现在的年份
		Calendar cal = Calendar.getInstance(); 
		// Takes the year from the server clock, so the bounds are YEAR-01-01 and YEAR-12-31 at
		// midnight in the default time zone.
		String year = cal.get(Calendar.YEAR)+"";
		//设置FirstYearDate
		String firstDayOfYear = year+"-01-01";
		//设置lastYearDate
		String lastDayOfYear = year+"-12-31";
		//新建日期型date
		Date d1 = new Date();
		Date d2 = new Date();
		//进行格式转换
		try {
			d1 = new SimpleDateFormat("yyyy-MM-dd").parse(firstDayOfYear);
			d2 = new SimpleDateFormat("yyyy-MM-dd").parse(lastDayOfYear);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BfpException();
		}
		// Only "voucherDate" conditions are changed. Operator type 5 gets the year's first day and
		// type 3 its last day, whatever the user entered, and other conditions pass through
		// unchanged.
		List list = queryScheme.getMQueryConditionList();
		MQueryCondition con = null;
		//开始循环来提取
		for (int i = 0;i<list.size();i++){
			con = queryScheme.getMQueryConditionList().get(i);
			//获取属性名
			Object propertyPath = con.getPropertyPath();
			//获取操作符类型
			int mOperatorTypeCon = con.getOperatorType();
			//如果查出来的是凭证日期的属性
			if (propertyPath.toString().equals("voucherDate")){
				if (mOperatorTypeCon == 5){
					//将查找条件修改为一月一日 d1
					con.setExpression(d1);
				}else if (mOperatorTypeCon == 3){
					//将查找条件修改为十二月三十一日 d2
					con.setExpression(d2);
				}
			}
		}
		return super.find(queryScheme);
	}
	
	/**
	 * Adds this line's money to the header's un-ensured fund only when isEnsure is 0 and money is
	 * non-null, and a null fund starts from the money. For example, a fund of 200 and a line of 50
	 * give 250. Otherwise nothing changes and the page receives zero.
	 */
	public void updateMoney() throws BfpException{
		setUiEvent(true);
		CarRepairRecordLineVO line = (CarRepairRecordLineVO)getDetailValueObject();
		BigDecimal newValue = BigDecimal.ZERO;
		short isEnsure = line.getIsEnsure();
		if(isEnsure == 0){
			BigDecimal money = line.getMoney();
			if(money!=null){
				CarRepairRecordVO record = line.getParent();
				if(record.getUnEnsureFund()==null){
					newValue = money;
					record.setUnEnsureFund(money);
				}else{
					newValue = record.getUnEnsureFund().add(money); 
					record.setUnEnsureFund(newValue);
				}
			}
		}
		addInitData("returnValue", newValue);
	}
	
	/**
	 * 用来更新未报销金额
	 * @throws BfpException
	 */
	public void afterDetailLineRemoved() throws BfpException{
		setUiEvent(true);
		CarRepairRecordVO vo = (CarRepairRecordVO)getValueObject();
		Collection<CarRepairRecordLineVO> lines = vo.getCarRepairRecordLine();
		BigDecimal result = BigDecimal.ZERO;
		if(lines!=null && lines.size()>0){
			for (CarRepairRecordLineVO lineVO : lines) {
				if(3==lineVO.getOprStatus())
					continue;
				if(lineVO.getIsEnsure()==0 && lineVO.getMoney()!=null)
					result=result.add(lineVO.getMoney());
			}
		}
		vo.setUnEnsureFund(result);
		addInitData("returnValue", result);
	}
	

	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
		throws BfpException {
		super.saveDetail(detailValueObject);
	}

	/**
	 * 修改prompt的查询参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// For the "fetchPerson" prompt, it adds a filter that excludes drivers with position state
		// 4 instead of calling the parent. It returns "true" in either case.
		setUiEvent(true);
		String component = getParameter("component");
		if(component!=null && component.equals("fetchPerson")){
			getBfpActivityContext().put("promptParamCustomWhere", " and DriverInfoVO.driverName.positionState<>4");
		}else
			super.setQeruySchemeParam();
		addInitData("returnValue", "true");
	}
	
	/**
	 * 获取车辆编号，以及其它车辆信息
	 * @throws BfpException
	 */
	public void  getApplyInfo() throws BfpException{
		// Prepares the edit UI first, then fills the header from the selected apply voucher. The
		// sender is also used as the fetch person, and the start mileage comes from the apply's
		// car. Without an apply, the header is returned unchanged.
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null/*实例对象未知*/));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		CarRepairRecordVO vo = (CarRepairRecordVO)getValueObject();
		CarRepairApplyVO apply = vo.getApplyID();
		if(apply!=null){
			vo.setCarID(apply.getCarID());
			vo.setRepairCompany(apply.getRepairCompany());
			vo.setStartMileage(apply.getCarID().getMileage());
			vo.setSendUserID(apply.getSendUserID());
			vo.setFetchPerson(apply.getSendUserID());
		}
		addInitData("oprValueObject", vo);
	}
}
