/*
 * Controller for the car-return voucher, built on GeneralVoucherMain. returnCar, modify and
 * isReturned each load a CarAssignmentVO by the request's "oid" through the "findByPrimaryKey"
 * control service. modify and showInformation copy the linked application's department and remark
 * onto the record and publish it as "oprValueObject". modify, save and tempSave set the actual
 * driver from the driver. find limits voucherDate to the current year and keeps only records with
 * no return mileage, and execAction adds a status filter to the common query. checkStatus,
 * isReturned and setQeruySchemeParam answer UI events through a "returnValue" init entry.
 */
package org.evlaren.officesystem.carsmanagement.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.carsmanagement.vo.CarApplyVO;
import org.evlaren.officesystem.carsmanagement.vo.CarAssignmentVO;
import org.evlaren.officesystem.carsmanagement.vo.CarsInfoVO;
import org.evlaren.web.template.main.GeneralVoucherMain;

public class CarReturnMain   extends GeneralVoucherMain   implements    ICarReturnMain
{

	private static final long serialVersionUID = -25351913070769645L;

	/**
	 * 处理车辆归还操作事件.
	 */
	public void returnCar() throws BfpException
	{
		String oid = this.getParameter ( "oid" );


		// The control service reads a list of ServiceParam by position: the class code comes first
		// and the primary key second, so the two adds must stay in this order.
		List listParam = new ArrayList () ;
		ServiceParam classParam = new ServiceParam () ;
		classParam.setParam ( "CarAssignmentVO" ) ;
		classParam.setParamType ( String.class ) ;
		listParam.add ( classParam ) ;

		ServiceParam oidParam = new ServiceParam () ;
		oidParam.setParam ( oid ) ;
		oidParam.setParamType ( String.class ) ;
		listParam.add ( oidParam ) ;

		CarAssignmentVO vo =
			( CarAssignmentVO ) this.InvokeCtrlService ( "findByPrimaryKey" , listParam ) ;
		// The loaded record is published as-is for the return form; nothing is copied onto it
		// here, unlike in modify.
		this.addInitData ( "oprValueObject" , vo ) ;
	}
	
	public void showInformation()throws BfpException{
		CarAssignmentVO vo = (CarAssignmentVO)getCurrentValueObject();
		// The department and remark are copied only when an application is linked; without one
		// both keep whatever the record already holds.
		CarApplyVO apply = vo.getApplyID();
		if(apply!=null){
			vo.setApplyDept(apply.getBelongDept());
			// An application without a department shows an empty department name.
			addInitData("applyDept0",apply.getBelongDept()==null ? "" : apply.getBelongDept().getName());
			vo.setUseRemark(apply.getRemark());
			addInitData("useRemark0",apply.getRemark());
		}
		// The record is published after the application fields are copied onto it, and the
		// parent's showInformation runs last.
		addInitData("oprValueObject",vo);
		super.showInformation();
	}

	public String getExecActionResult ( MAction action )
	{
		String code = action.getCode () ;
		// "view" opens the maintenance input page, "showInformation" maps to itself, and every
		// other code falls back to the parent.
		if ( code.equals ( "view" ) )
			return ( "mntInput" ) ;
		if(code.equals("showInformation"))
			return "showInformation";

		return super.getExecActionResult ( action ) ;
	}

	public void modify () throws BfpException
	{
		// The parent's modify runs first, then the record is reloaded by oid and prepared for the
		// edit form below.
		super.modify () ;
		String oid = this.getParameter ( "oid" ) ;

		List listParam = new ArrayList () ;
		ServiceParam classParam = new ServiceParam () ;
		classParam.setParam ( "CarAssignmentVO" ) ;
		classParam.setParamType ( String.class ) ;
		listParam.add ( classParam ) ;

		ServiceParam oidParam = new ServiceParam () ;
		oidParam.setParam ( oid ) ;
		oidParam.setParamType ( String.class ) ;
		listParam.add ( oidParam ) ;

		CarAssignmentVO vo =
			( CarAssignmentVO ) this.InvokeCtrlService ( "findByPrimaryKey" , listParam ) ;

		// The actual driver starts out as the assigned driver.
		vo.setActualDriver(vo.getDriver());
		CarApplyVO apply = vo.getApplyID();
		if(apply!=null){
			vo.setApplyDept(apply.getBelongDept());
			vo.setUseRemark(apply.getRemark());
		}

		CarsInfoVO car = vo.getCar();
		if(car!=null){
			// The initial mileage is taken from the car's current mileage, but only when a car is
			// linked.
			vo.setInitMileage(car.getMileage());
		}
		this.addInitData ( "oprValueObject" , vo ) ;
	}




	@SuppressWarnings ( "unchecked" )
	public  IBfpValueObject save ( IBfpValueObject bfpValueObject ) throws BfpException
	{
		CarAssignmentVO vo = (CarAssignmentVO)bfpValueObject;
		// The actual driver is overwritten with the driver before saving, so the value sent by the
		// form is discarded.
		vo.setActualDriver(vo.getDriver());
		return  ( super.save ( vo ) ) ;
	}
	
	/**
	 * 车辆归还查询 按单据日期筛选出当年没有归还的单据
	 */
	@SuppressWarnings("unchecked")
	public List find ( MQueryScheme queryScheme ) throws BfpException{
		
		Calendar cal = Calendar.getInstance();
		// For year Y the bounds become "Y-01-01" and "Y-12-31" and are parsed with the same
		// pattern.
		String year = cal.get(Calendar.YEAR)+"";

		String firstDayOfYear = year + "-01-01";
		String lastDayOfYear = year + "-12-31";

		Date d1 = new Date();
		Date d2 = new Date();
		try {
			d1 = new SimpleDateFormat("yyyy-MM-dd").parse(firstDayOfYear);
			d2 = new SimpleDateFormat("yyyy-MM-dd").parse(lastDayOfYear);
		} catch (ParseException e) {
			// A parse failure is reported as a BfpException with no message.
			e.printStackTrace();
			throw new BfpException();
		}
		List l = queryScheme.getMQueryConditionList();
        MQueryCondition con = null;
        // Only conditions on voucherDate change: operator type 5 gets the first day of the year
        // and type 3 gets the last day, replacing any date the user entered. Other conditions stay
        // as they are.
        for(int i=0 ; i<l.size();i++ ){
        	con = queryScheme.getMQueryConditionList().get(i);
        	Object propertyPath = con.getPropertyPath();
        	int mOperatorTypeCon = con.getOperatorType();
        	if(propertyPath.toString().equals("voucherDate")){
        		if(mOperatorTypeCon==5){
            		con.setExpression(d1);
            	} else if(mOperatorTypeCon == 3){
            		 con.setExpression(d2);
            	} 
        	}
        }
		getBfpActivityContext ().put ( "closeDefaultMClassPermission" , true ) ; //解除MClass权限约束
		
		// A record counts as not yet returned when its return mileage is null. A null or empty
		// result gives an empty list, never null.
		List datas = super.find(queryScheme);
		List unReuturns = new ArrayList();
		if ( datas!=null && !datas.isEmpty () ){
			for(int i=0;i<datas.size();i++ ){
				CarAssignmentVO vo  = (CarAssignmentVO)datas.get(i);
				BigDecimal miles = vo.getReturnMileage();
				if(miles==null)
					unReuturns.add(vo);
			}
			return unReuturns;
		}
		return unReuturns;
	}


	/**
	 * 执行一般操作.
	 */
	public void execAction ( MAction action ) throws BfpException
	{
		String code = action.getCode () ;
		if ( code.equals ( "commonQuery" ) ) //一般查询
		{
			/*
			* 设置查询条件
			*/
			MQueryScheme queryScheme =
				( MQueryScheme ) ( this.getQueryMain ().getQuerySchemeList ().get ( 0 ) ) ;
			// The filter is appended to the first query scheme only and keeps rows with status 3,
			// the value isReturned treats as returned.
			String condition = " and CarAssignmentVO.status=3" ;
			queryScheme.setValue ( "customWhere" , condition ) ;
		}
		super.execAction ( action ) ;
	}
	
	/**
	 * 检查某个单据的状态.状态不为1时返回true
	 */
	@SuppressWarnings("unchecked")
	public void checkStatus() throws BfpException{
		this.setUiEvent ( true ) ;
		String oid = this.getParameter ( "oid" ) ;
		// The oid is bound to the positional "?" through an Object[] parameter that follows the
		// query string.
		String hql = "from CarAssignmentVO where FOid=?";
		List hqlParamList = new ArrayList () ;
		hqlParamList.add ( new ServiceParam ( hql , String.class ) ) ;
		hqlParamList.add ( new ServiceParam ( new Object[] { oid } , Object[].class ) ) ;
		List list = (List) this.InvokeCtrlService ( "findByHQL" , hqlParamList ) ;
		// A missing record gives "false", the same answer as status 1, so the caller cannot tell
		// the two apart.
		if(list==null ||list.size()==0){
			this.addInitData("returnValue","false");
			return;
		}
		// Only the first matching row is checked.
		CarAssignmentVO vo = (CarAssignmentVO)list.get(0);
		short status = vo.getStatus();
		if(status==1){
			this.addInitData("returnValue","false");
		}else{
			this.addInitData("returnValue","true");
		}
	}

	/**
	 * 检查单据是否已经归还
	 * @throws BfpException
	 */
	public void isReturned() throws BfpException{
		this.setUiEvent ( true ) ;
		String oid = this.getParameter ( "oid" ) ;
		List listParam = new ArrayList () ;
		ServiceParam classParam = new ServiceParam () ;
		classParam.setParam ( "CarAssignmentVO" ) ;
		classParam.setParamType ( String.class ) ;
		listParam.add ( classParam ) ;

		ServiceParam oidParam = new ServiceParam () ;
		oidParam.setParam ( oid ) ;
		oidParam.setParamType ( String.class ) ;
		listParam.add ( oidParam ) ;

		CarAssignmentVO vo =
			( CarAssignmentVO ) this.InvokeCtrlService ( "findByPrimaryKey" , listParam ) ;
		short status = vo.getStatus();
		Date returnDate = vo.getReturnDate();
		// The answer is "true" only when a return date is set and the status is 3. A missing date
		// gives "false" before the status is read.
		if(returnDate==null){
			//没有填写归还日期
			addInitData("returnValue","false");
			return;
		}
		if(status==3){
			//已归还
			addInitData("returnValue","true");
		}else{
			addInitData("returnValue","false");
		}
	}
	
	public  IBfpValueObject tempSave ( IBfpValueObject bfpValueObject )
	throws BfpException
	{
		CarAssignmentVO vo = (CarAssignmentVO)bfpValueObject;
		// tempSave applies the same driver copy as save.
		vo.setActualDriver(vo.getDriver());
		return  ( super.tempSave ( vo ) ) ;
	}
	
	public void setQeruySchemeParam() throws BfpException{
		this.setUiEvent ( true ) ;
		String component = getParameter("component");
		String customWhere ="";
		// Only the actualDriver prompt gets a filter, which excludes drivers whose linked staff
		// has position state 3 + 1 = 4. It is placed in the activity context. Other components go
		// to the parent, and "true" is returned in both cases.
		if(component!=null&&component.equals("actualDriver")){
			customWhere = " and DriverInfoVO.driverName.positionState<>4";
			this.getBfpActivityContext ().put ( "promptParamCustomWhere" , customWhere ) ;
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData ( "returnValue" , "true" ) ;
	}
}
