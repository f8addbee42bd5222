/*
 * Controller for an employee sign-in abnormality voucher: a header with staff, department,
 * position, year and month, plus a collection of detail lines. New vouchers are filled with
 * defaults from the logged-in user and the current date. A fromReport flag is carried from the
 * create action through the activity context into createNewValueObject. Detail lines are built
 * from the approved sign-in records of the chosen staff member, department and month, with one
 * line per day whose codes include 10, 3 or 4. Staff changes mark existing lines with operation
 * status 3, and hasActiveLine ignores lines with that status when deciding which result to report
 * to the page.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInAbnormalManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInAbnormalManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 员工刷卡异常表Main类
 * 
 * 
 */
public class EmployeeSignInAbnormalManageMain extends HdVoucherMain  implements IEmployeeSignInAbnormalManageMain{

	/**
	 * 获得表体属性名称
	 */
	public String getDetailProperty() {
		// The same detail property is used both for display and, through getEditDetailProperty, in
		// edit mode.
		return  "employeeSignInAbnormalManageLine";
	}
	
	/**
	 * 获得表体属性名称(编辑态)
	 */
	public String getEditDetailProperty() {
		return getDetailProperty();
	}
	
	public void execAction(MAction action)throws BfpException {
		// The flag is stored before super.execAction runs, so createNewValueObject can read it
		// from the activity context.
		if("create".equals(action.getCode())){
			String fromReport=getParameter("fromReport");
			getBfpActivityContext().put("fromReport", fromReport);
		}
		super.execAction(action);
	}
	
	public String getExecActionResult(MAction action) {
		// The changeSingInStaff action re-renders the "mntInput" result instead of the default
		// result.
		if ("changeSingInStaff".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		EmployeeSignInAbnormalManageVO vo=(EmployeeSignInAbnormalManageVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setSignInStaff(getUser().getStaff());
		Calendar c=Calendar.getInstance();
		vo.setYear(c.get(Calendar.YEAR));
		// Calendar.MONTH is 0-based, hence the +1.
		vo.setMonth(c.get(Calendar.MONTH)+1);
		if(vo.getSignInStaff()!=null){
			vo.setDepartment(vo.getSignInStaff().getDepartment());
			vo.setFirmPosition(vo.getSignInStaff().getFirmPosition());
		}
		String fromReport=(String) getBfpActivityContext().get("fromReport");
		// Only the exact string "true" sets the remark.
		if(fromReport!=null && fromReport.equals("true"))
			vo.setRemark("补录考勤");
		return vo;
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		return super.save(bfpValueObject);
	}
	
	public void checkBeforeSave() throws BfpException{
		this.setUiEvent(true);
		parseModeal();
		IBfpValueObject bfpValueObject = this.getValueObject();
		String mClassCode = bfpValueObject.getMClassCode();
		java.util.List params = new ArrayList();
		params.add(new ServiceParam(bfpValueObject,
				IBfpValueObject.class));
		params.add(new ServiceParam(mClassCode, String.class));
		// The VO and its class code go to the "checkBeforeSave" service, and the service's
		// returned string is passed to the page as returnValue.
		String warnInfo = (String) InvokeCtrlService("checkBeforeSave", params);
		this.addInitData("returnValue", warnInfo);
		
	}
	
	public void modify() throws BfpException{
		super.modify();
		EmployeeSignInAbnormalManageVO vo=(EmployeeSignInAbnormalManageVO) getValueObject();
		// Every existing detail line is given operation status 2 after super.modify. When the
		// collection is null, nothing is changed.
		if(vo.getEmployeeSignInAbnormalManageLine()!=null){
			Collection<EmployeeSignInAbnormalManageLineVO> coll = vo.getEmployeeSignInAbnormalManageLine();
			for(EmployeeSignInAbnormalManageLineVO line:coll){
				line.setOprStatus((short) 2);
			}
		}else{
			return;
		}
	}
	
	/**
	 * 得到表体UI MUIITEM
	 * 
	 * @return
	 * @throws BfpException
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		
		return super.getTableMUIItem(property);
	}
	
	
	
	public void setEmployssLine(EmployeeSignInAbnormalManageVO vo) throws BfpException{
		this.setUiEvent(true);
		if(vo==null)
			vo=(EmployeeSignInAbnormalManageVO) getValueObject();
		String dataS="";
		// Builds a year-month prefix with a zero-padded month, so month 3 of year Y becomes
		// "Y-03".
		if(vo.getMonth()>9)
			dataS=vo.getYear()+"-"+vo.getMonth();
		else
			dataS=vo.getYear()+"-0"+vo.getMonth();
		// The query runs only when both staff and department are set. It is limited to headers of
		// this company, year and month that have fstatus 3. The day columns are aliased day1 to
		// day31, which are the map keys read below.
		if(vo.getSignInStaff()!=null&&vo.getDepartment()!=null){
			//遍历当前用户 dataS月所有异常
			String sql=new StringBuilder()
						.append("select line.fday1 day1,line.fday2 day2,line.fday3 day3,line.fday4 day4,line.fday5 day5,")
						.append("line.fday6 day6,line.fday7 day7,line.fday8 day8,line.fday9 day9,line.fday10 day10,")
						.append("line.fday11 day11,  line.fday12 day12,line.fday13 day13,line.fday14 day14,line.fday15 day15,")
						.append("line.fday16 day16,line.fday17 day17,line.fday18 day18,line.fday19 day19,line.fday20 day20,")
						.append("line.fday21 day21,line.fday22 day22,line.fday23 day23,  line.fday24 day24,line.fday25 day25,")
						.append("line.fday26 day26,line.fday27 day27, line.fday28 day28, line.fday29 day29, line.fday30 day30, ")
						.append("line.fday31 day31 ")
						.append("   from TEmployeeSignInManageLine line left join tEmployeeSignInManage sim on line.fparent=sim.foid ")
						.append(" where line.fsignInStaff='")
						.append(vo.getSignInStaff().getOid())
						.append("' and line.fdepartment='")
						.append(vo.getDepartment().getOid())
						.append("' ")
						.append(" and sim.fyear=").append(vo.getYear())
						.append(" and sim.fmonth=").append(vo.getMonth())
						.append(" and sim.fcompanyoid='").append(vo.getCompany().getOid())
						.append("' and sim.fstatus=3 ")
		    			.toString();	
			java.util.List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			List list=(List) InvokeCtrlService("findBySqlBackMap", paramList);
			if(list!=null){
				  SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd" );  
				//数据封装到 子类 vo 中
				  Set ls=new HashSet();
					for(int i=0;i<list.size();i++){
						Map map= (Map) list.get(i);
						// The index restarts at 1 for each returned row, so with several rows the
						// indexes repeat.
						int index = 1;//初始索引（第几行）
						for(int j=1;j<=31;j++){
							if(map.get("day"+j)!=null){
								  String day="";
								  // Zero-pads the day so that, for example, day 7 gives "Y-03-07"
								  // when combined with the prefix.
								  if(j>9)
									  day="-"+j;
								  else
									  day="-0"+j;
								  day=dataS+day;
								  java.util.Date date;
								try {
									date = format.parse(day);

								 String mapDay=(String) map.get("day"+j);
								if(!StringUtils.isEmpty(mapDay)){
									  // The cell is a comma-separated list of codes matched
									  // exactly after splitting. "1,3" qualifies, while "13" does
									  // not.
									  String[] mapDays=mapDay.split(",");
									 List<String> mds= Arrays.asList(mapDays);
									 if (mds.contains("10")||mds.contains("3")||mds.contains("4")) {
										 EmployeeSignInAbnormalManageLineVO line = (EmployeeSignInAbnormalManageLineVO) this
										 						.createNewDetailValueObject(this.getMClass(new EmployeeSignInAbnormalManageLineVO().getMClassCode()));
										 // Each line gets a fresh oid from ObjectIdGenerator,
										 // using the connection of the current login.
										 line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
										 line.setIndex(index++);
										 line.setOprStatus((short)1);
										 line.setSignInDate(new Date(date.getTime()));
										 line.setSignInStatus((short)8);
										 line.setCreateTime(new Timestamp(System.currentTimeMillis()));
										 line.setOperationStatus("带入");
										 line.setParent(vo);
										 ls.add(line);
									 }
								}
								} catch (ParseException e) {
									e.printStackTrace();
								}
							} 
						}
					}
					// New lines are appended to any existing collection, including lines already
					// marked 3 by callers, or become the collection when there is none.
					if(vo.getEmployeeSignInAbnormalManageLine()!=null)
						vo.getEmployeeSignInAbnormalManageLine().addAll(ls);
					else
						vo.setEmployeeSignInAbnormalManageLine(ls);
			}
		}
		// The check also runs when the query was skipped. returnValue is then either the tip
		// string or Boolean true, depending on whether any line without status 3 exists.
		if(!hasActiveLine(vo.getEmployeeSignInAbnormalManageLine())){
			String tip="当前用户"+vo.getYear()+"年"+vo.getMonth()+"月考勤记录表中没有异常记录，请核实!";
			this.addInitData("returnValue", tip);
		}else{
			this.addInitData("returnValue", true);
		}
	}
	
	
	/**
	 * All current lines are marked 3 before reloading, so only the newly loaded lines count as
	 * active afterwards.
	 */
	public void setEmployssLine() throws BfpException, ParseException{
		this.setUiEvent(true);
		EmployeeSignInAbnormalManageVO vo=(EmployeeSignInAbnormalManageVO) getValueObject();
		 Collection lines=vo.getEmployeeSignInAbnormalManageLine();
		if(lines!=null&&lines.size()>0){
			Iterator  iterator=lines.iterator();
			while(iterator.hasNext()){
				EmployeeSignInAbnormalManageLineVO lineVO=(EmployeeSignInAbnormalManageLineVO) iterator.next();
				lineVO.setOprStatus((short)3);
			}
		}
		setEmployssLine(vo);
		
	}
	
	public void beforeChangeSingInStaff() throws BfpException{
		this.setUiEvent(true);
		EmployeeSignInAbnormalManageVO vo=(EmployeeSignInAbnormalManageVO) getValueObject();
		// The department and position are refreshed from the staff member before reloading. Old
		// lines are not marked 3 here, so they remain beside the new ones.
		if(vo.getSignInStaff()!=null){
			vo.setDepartment(vo.getSignInStaff().getDepartment());
			vo.setFirmPosition(vo.getSignInStaff().getFirmPosition());
			setEmployssLine(vo);
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
	}
	
	public void changeSingInStaff() throws BfpException{
		this.setUiEvent(true);
		EmployeeSignInAbnormalManageVO vo=(EmployeeSignInAbnormalManageVO) getValueObject();
		if(vo.getSignInStaff()!=null){
			java.util.List<FirmPositionVO> positions=null;
			if(vo.getSignInStaff().getFirmPosition()!=null){
				// The position is reloaded by oid. When found, it replaces the position on both
				// the staff member and the voucher. Otherwise the staff member's own position is
				// used.
				String hql=" from FirmPositionVO vo where vo.oid = '" + vo.getSignInStaff().getFirmPosition().getOid() + "'";
				positions=findByHQL(hql);
			}
			if(positions!=null&&!positions.isEmpty()){
				vo.getSignInStaff().setFirmPosition(positions.get(0));
				vo.setFirmPosition(positions.get(0));
			}else{
				vo.setFirmPosition(vo.getSignInStaff().getFirmPosition());
			}
			vo.setDepartment(vo.getSignInStaff().getDepartment());
		}
		Collection lines=vo.getEmployeeSignInAbnormalManageLine();
		// Existing lines are marked 3, but no new lines are loaded here. The edit UI is then
		// rebuilt with the updated VO.
		if(lines!=null&&lines.size()>0){
			Iterator  iterator=lines.iterator();
			while(iterator.hasNext()){
				EmployeeSignInAbnormalManageLineVO lineVO=(EmployeeSignInAbnormalManageLineVO) iterator.next();
				lineVO.setOprStatus((short)3);
			}
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	/**
	 * Returns true as soon as one line has a status other than 3. A null or empty collection gives
	 * false.
	 */
	private boolean hasActiveLine(Collection lines) {
		if (lines == null)
			return false;
		for (Object o : lines) {
			if (((EmployeeSignInAbnormalManageLineVO) o).getOprStatus() != 3)
				return true;
		}
		return false;
	}
	
}
