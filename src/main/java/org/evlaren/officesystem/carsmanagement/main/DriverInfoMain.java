/*
 * Maintains driver records on GeneralBasicDataMain. A new record gets the next sequential code,
 * worked out from the highest stored code. save rejects duplicate licence numbers, builds the
 * inspection date from month and day request parameters, and copies the linked staff name. Several
 * handlers load the linked employee by oid and publish its details, either as separate init
 * entries or as one ":"-joined string. getWorkStatus and getSexStr turn numeric codes into labels.
 * The protected findByHQL and findByPrimaryKey helpers wrap the positional ServiceParam lists for
 * the control services.
 */
package org.evlaren.officesystem.carsmanagement.main;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.carsmanagement.vo.DriverInfoVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.IStaffVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 司机信息维护
 * 
 * 初始代码编号:JSY_0000001
 */
public class  DriverInfoMain extends GeneralBasicDataMain
    implements  IDriverInfoMain
{
	private static final long serialVersionUID = -3982270066731135976L;
	//初始代码编号
	private static final String DRIVERCODE = "JSY_0000001";
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		DriverInfoVO divo = (DriverInfoVO) super.createNewValueObject();
		//直接生成编码
		List paramList = new ArrayList();
		// max() compares the codes as strings, so the zero padding below keeps string order equal
		// to numeric order while the number fits in seven digits.
		paramList.add(new ServiceParam("select max(vo.code) from DriverInfoVO vo)",String.class));
		List list = (List)(this.InvokeCtrlService ("findByHQL" ,paramList));
		String code = DRIVERCODE;
		if (list != null && list.get(0) != null && !"".equals(list) && list.size() > 0){
			code = (String)list.get(0);
			// Example: "JSY_0000041" splits into "JSY" and "0000041". Then 41 + 1 = 42, which is
			// padded to "0000042", giving "JSY_0000042".
			String[] codes = code.split("_");
			int i = Integer.parseInt(codes[1]) + 1;
			//进行补零操作
			String str = "";
			// Each range adds enough zeros to reach seven digits. From 1000000 upward the number
			// is used unpadded and the code grows wider.
			if(i > 0 && i < 10){
				str = "000000"+ i;
			}
			if(i >= 10 && i < 100){
				str = "00000"+ i;
			}
			if(i >= 100 && i < 1000){
				str = "0000"+ i;
			}
			if (i >= 1000 && i < 10000){
				str = "000"+ i;
			}
			if(i >= 10000 && i < 100000){
				str = "00" + i;
			}
			if(i >= 100000 && i < 1000000){
				str = "0" + i;
			}
			if(i >= 1000000){
				str = "" + i;
			};
			code = codes[0]+"_"+str;
		}
		divo.setCode(code);
		return divo;
	}
	
    public String getExecActionResult ( MAction action )
    {
        // getRelateInfo renders with the maintenance input page.
        if ( action.getCode ().equals ( "getRelateInfo" ) )
            return "mntInput";
        if ( action.getCode ().equals ( "showInformation" ) )
            return "showInformation";
        return super.getExecActionResult ( action ) ;
    }
	/**
	 * 获取关联员工的信息 
	 */
    public void getRelateInfo () throws BfpException
    {
    	this.setUiEvent ( true ) ;
    	
    	// The edit UI context is set up first: action list, constants and property map.
    	// initialData then fills the value object that getValueObject reads, so this order must
    	// hold.
    	MUI mui =  this.getCurrentEditMUI ( this.getMClass () ) ;
    	this.addInitData ( "actionList" , this.getCurrentMActionList ( mui , null  ) )  ;
    	
    	this.setConstantData ( this.getMClass () ) ;
    	this.setPropertyMap ( this.getMClass () , "oprValueObject" ) ;
    	
		this.initialData () ;
		DriverInfoVO driver = (DriverInfoVO)this.getValueObject();
		
		IStaffVO staff =driver.getDriverName();
		if(staff!=null){
			staff.getName();
			String oid = staff.getOid();
			// The staff reference is replaced with the full employee loaded by oid, so the
			// republished driver carries the complete employee record.
			EmployeeVO employee = (EmployeeVO)this.findByPrimaryKey ("EmployeeVO" ,oid);
			driver.setDriverName(employee);
			this.addInitData ( "oprValueObject" , driver ) ;
			this.addInitData ( "telephone" , employee.getFirmphone() ) ;
			this.addInitData ( "moble" , employee.getCellphone() ) ;
			this.addInitData ( "address" , employee.getPresentAddres() ) ;
			this.addInitData ( "birthday" , employee.getBirthdate() ) ;
			this.addInitData ( "country" , employee.getNativePlace() ) ;
			this.addInitData ( "workStatus" ,  getWorkStatus(employee.getPositionState())) ;
			this.addInitData ( "sex" ,getSexStr(employee.getSex()));
		}
		// "true" is returned even when no staff is linked; in that case no employee details are
		// published.
		this.addInitData ( "returnValue" , "true" ) ;
    	
    }
    
	/**
	 * 取得员工工作状态,1：实习；2：试用；3：正式；4：离职
	 * @param status
	 * @return
	 * @throws BfpException
	 */
	private  String getWorkStatus(short status) throws BfpException{
		String workStatusStr = null;
		// Codes outside 1 to 4 give an empty label.
		switch(status){
			case 1:workStatusStr = "实习";break;
			case 2:workStatusStr = "试用";break;
			case 3:workStatusStr = "正式";break;
			case 4:workStatusStr = "离职";break;
			default:workStatusStr = "";break;
		}
		return workStatusStr;
	}
	
	/**
	 * 取得员工性别 1：男；2：女；其他：未知
	 * @param sex
	 * @return
	 * @throws BfpException
	 */
	private  String getSexStr(short sex) throws BfpException{
		String sexStr = null;
		switch(sex){
			case 1:sexStr="男";break;
			case 2:sexStr="女";break;
			default:sexStr="未知";break;
		}
		return sexStr;
	}
	
	@SuppressWarnings("unchecked")
	public  IBfpValueObject save ( IBfpValueObject bfpValueObject ) throws BfpException
	{
		DriverInfoVO vo = (DriverInfoVO)bfpValueObject;
		//校验驾驶证号是否重复
		String certNumber = vo.getCertNumber();
		// The count query returns a single Long row.
		List list = this.findByHQL("select count(oid) from DriverInfoVO where certNumber=?", new Object[] { certNumber });
		//状态为2时允许已存在一条相同证号的记录
		if(vo.getOprStatus()!=2){
			if(list!=null && !list.isEmpty()){
				if((Long)list.get(0)>0)
					throw new BfpException("驾驶证号不能重复");
			}
		}else{
			if((Long)list.get(0)>1)
				throw new BfpException("驾驶证号不能重复");
		}
		
		String month = getParameter("inpectTime_month");
		String day = getParameter("inpectTime_day");
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// The year is fixed at 1970, so only the month and day matter. For example, month "3"
			// and day "15" give 1970-03-15. A lenient SimpleDateFormat rolls over out-of-range
			// days into the next month.
			Date date = df.parse("1970-"+month+"-"+day);
			java.sql.Date inpectTime = new java.sql.Date(date.getTime());
			vo.setInpectTime(inpectTime);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BfpException();
		}	
		//设置员工关联姓名
		String name  = vo.getDriverName().getName();
		vo.setName(name);
		return  ( super.save ( vo ) ) ;
	}
	
	@Override
	public void showInformation()throws BfpException{
		DriverInfoVO driver = (DriverInfoVO)getCurrentValueObject();
		IStaffVO staff =driver.getDriverName();
		if(staff!=null){
			
			EmployeeVO employee = (EmployeeVO)this.findByPrimaryKey ("EmployeeVO" ,staff.getOid());
			
			addInitData("country", employee.getNativePlace());
			java.sql.Date birth = employee.getBirthdate();
			// The birth date is published only when present, formatted as yyyy-MM-dd.
			if(birth!=null){
				String str = (new SimpleDateFormat("yyyy-MM-dd")).format(birth);
				addInitData("birthday", str);
			}
			addInitData("address",employee.getPresentAddres());
			addInitData("telephone",employee.getFirmphone());
			addInitData("moble",employee.getCellphone());
			addInitData("workStatus", getWorkStatus(employee.getPositionState()));
			addInitData("sex",getSexStr(employee.getSex()));
		}
		java.sql.Date date =driver.getInpectTime();
		if(date!=null){
			String inpectTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(date.getTime()));
			// Dropping the first five characters removes "yyyy-" and leaves "MM-dd", matching the
			// month-and-day-only value built in save. For example, 1970-03-15 becomes "03-15".
			inpectTime = inpectTime.substring(5);
			addInitData("inpectTime", inpectTime);
		}
		super.showInformation();
	}
	/**
	 * 取得员工基本信息
	 * @throws BfpException
	 */
	public void getDriverNameRelateValue()throws BfpException{
		this.setUiEvent ( true );
		DriverInfoVO vo = (DriverInfoVO)getValueObject();
		IStaffVO driverName = vo.getDriverName();
		// The fields are joined with ":" in this fixed order: native place, birth date, address,
		// cell phone, firm phone, sex label, work status. A client must split them in the same
		// order. Null fields appear as "null", and with no staff linked the result is an empty
		// string.
		StringBuilder s = new StringBuilder("");
		if(driverName!=null){
			EmployeeVO employee =(EmployeeVO) this.findByPrimaryKey("EmployeeVO",driverName.getOid());
			s.append(employee.getNativePlace()).append(":").append(employee.getBirthdate()).append(":")
			.append(employee.getPresentAddres());
			s.append(":").append(employee.getCellphone()).append(":").append(employee.getFirmphone()).append(":");
			s.append(getSexStr(employee.getSex())).append(":").append(getWorkStatus(employee.getPositionState()));
		}
		this.addInitData ( "returnValue" , s.toString() ) ;
	}
	
	public void getInpectTime(){
		this.setUiEvent ( true ) ;
		DriverInfoVO vo = (DriverInfoVO)getValueObject();
		java.sql.Date inpectTime = vo.getInpectTime();
		// The inspection date is returned raw, including its 1970 year.
		this.addInitData("returnValue",inpectTime);
	}
	/**
	 * 初始化司机档案姓名信息
	 * @throws BfpException
	 */
	public void getDriverName()throws BfpException{
		this.setUiEvent ( true ) ;
		DriverInfoVO vo = (DriverInfoVO)this.getValueObject();
		// With no value object or no linked staff, no "returnValue" is published.
		if(vo==null)
			return;
		//获取关联员工的值
		IStaffVO staff = vo.getDriverName();
		if(staff!=null){
			// The lookup uses the "StaffVO" class code and answers "name$code", e.g. name N and
			// code C give "N$C".
			IStaffVO fullStaff = (IStaffVO) this.findByPrimaryKey
			("StaffVO" , staff.getOid()) ;
			String name = fullStaff.getName();
			String code = fullStaff.getCode();
			this.addInitData("returnValue",name+"$"+code);
		}
	}
	
	protected List findByHQL ( String hql,Object[] values) throws BfpException
	{
		// The values array binds the "?" placeholders in order and must follow the query string in
		// the list.
		List serviceParamList = new ArrayList() ;
		serviceParamList.add ( new ServiceParam ( hql,String.class )) ;
		serviceParamList.add ( new ServiceParam ( values,Object[].class )) ;
		return  ( (List )this.InvokeCtrlService ( "findByHQL" , serviceParamList ) ) ;
	} 
	
	protected List findByHQL ( String hql) throws BfpException
	{
		// This variant runs a query with no bound parameters.
		List serviceParamList = new ArrayList() ;
		serviceParamList.add ( new ServiceParam ( hql,String.class )) ;
		return  ( (List )this.InvokeCtrlService ( "findByHQL" , serviceParamList ) ) ;
	} 
	
	/**
	 * 按主键查找指定类型的对象
	 */
	protected IBfpValueObject findByPrimaryKey ( String mClassCode,String oid) throws BfpException
	{
		// The class code goes first and the oid second. Callers cast the result to the concrete
		// type they asked for.
		List paramList = new ArrayList() ;
		paramList.add ( new ServiceParam ( mClassCode,String.class )) ;
		paramList.add ( new ServiceParam ( oid,String.class )) ;
		return  ( ( IBfpValueObject )this.InvokeCtrlService ( "findByPrimaryKey" , paramList ) ) ;
	} 
	
	    
}
