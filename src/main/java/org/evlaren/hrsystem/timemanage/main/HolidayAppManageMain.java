/*
 * Controls leave application vouchers and their detail lines on top of the voucher base
 * controller. Page actions read the value object being edited and call back-end control services
 * by name, passing ordered ServiceParam lists. Results go back to the page through addInitData,
 * mostly under "returnValue". createNewValueObject fills defaults from the logged-in staff member,
 * and onExecute adds annual and self-managed leave balances after any action that puts
 * "oprValueObject" into init data. importDataFromExcel reshapes flat spreadsheet rows into header
 * and detail column lists and hands them to the "importData" service.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.basedata.vo.LeaveTypeVO;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class HolidayAppManageMain extends HdVoucherMain implements IHolidayAppManageMain {
	@Override
	public String getDetailProperty(){
		return "holidayAppManageLine";
	}

	/**
	 * importDataFromExcel splits this value on commas and builds one child column map per listed
	 * property, so it must name the detail collection exactly as the grid and metadata know it.
	 */
	public String getEditDetailProperty(){
		return "holidayAppManageLine";
	}

	/**
	 * changeAppMan and changeAppType both re-render the edit page, so the page is rebuilt after
	 * the applicant or leave type changes.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(("changeAppMan").equals(action.getCode()) || ("changeAppType").equals(action.getCode())){
			return "mntInput";
		}else if(("showInformation").equals(action.getCode())){
			return "showInformation";
		} 
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if ("create".equals(action.getCode())) {
			// Stored in the activity context before delegating, so that createNewValueObject,
			// which reads "fromReport" from that same context, can mark a record made from the
			// report.
			String fromReport = getParameter("fromReport");
			getParameter("staffOid");
			this.getBfpActivityContext().put("fromReport", fromReport);
		}
		super.execAction(action);
	}
	/**
	 * @description: 更改请假人,同步修改请假人岗位和部门
	 * @throws BfpException
	 */
	public void changeAppMan() throws BfpException{
		HolidayAppManageVO vo = (HolidayAppManageVO) getValueObject();
		String firmPostionOid = getParameter("model.oprValueObject.appMan_firmPosition");
		
		 //修改实体后action回传,有岗位Oid
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList = new ArrayList();
			 ServiceParam param = new  ServiceParam("FirmPositionVO",String.class);
			 paramList.add(param);
			 param = new  ServiceParam(firmPostionOid,String.class);
			 paramList.add(param);
			 //查询岗位信息
			 FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService("findByPrimaryKey", paramList);
			 if(firmPositionVO != null){
				 //获取部门信息，同时在部门上赋值岗位
				OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
				// The climb up superOrgUnit stops at 50 levels. If the unit reached is still a
				// position or is not a DepartmentVO, the department is left unchanged while the
				// position is still set. Example: a position under a position under a department
				// reaches the department after two steps.
				int i =50;
			    while( orgUnit instanceof FirmPositionVO && i>0){ //取岗位的上级部门，防止树状,防止意外死循环
			    	orgUnit = ((FirmPositionVO)orgUnit).getSuperOrgUnit();
			    	i--;
			    }
				if(orgUnit !=null && orgUnit instanceof DepartmentVO){
					vo.setDepartment((DepartmentVO)orgUnit);
				}
				vo.setPosition(firmPositionVO);
			 }
		}else{//修改前台action回传
			StaffVO sv = vo.getAppMan();
			if(sv != null){
				// An applicant with no position sends an empty oid to the lookup, and whatever the
				// service returns for it is then set as the position.
				String postionOid = sv.getFirmPosition()==null?"":sv.getFirmPosition().getOid();
				 List paramList = new ArrayList();
			     ServiceParam param = new  ServiceParam("FirmPositionVO",String.class);
				 paramList.add(param);
				 param = new  ServiceParam(postionOid,String.class);
				 paramList.add(param);
				 //查询岗位信息
				 FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService("findByPrimaryKey", paramList);
				 // On this path the department comes straight from the staff record, with no walk
				 // up the org tree.
				 vo.setDepartment(sv.getDepartment());
				 vo.setPosition(firmPositionVO);
			}
		}
		// The edited object is published as init data and registered before the UI is rebuilt, so
		// the mntInput page shows the new department and position.
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}
	/**
	 * @description: 更改请假类型,刷新编辑界面
	 * @throws BfpException
	 */
	public void changeAppType() throws BfpException{
		this.initEditUI();
	}
	/**
	 * @description: 修改后查询相应年份年假剩余天数
	 * @throws BfpException
	 */
	public void changeYear() throws BfpException {
 		setUiEvent(true);
		HolidayAppManageVO vo = (HolidayAppManageVO) getValueObject();
 		String year = getParameter("year");
 		// The page receives "annual^selfManaged". When the leave type is not self-managed,
 		// queryByearDays returns null, and the second part is then the text null, e.g. "5^null".
 		String yearTotalDays =queryAnnualHolidayDays(year,vo);
 		String bYearTotalDays = queryByearDays(year,vo);
 		addInitData("returnValue", yearTotalDays+"^"+bYearTotalDays);
 	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		HolidayAppManageVO vo = (HolidayAppManageVO) super.createNewValueObject();
		// With no staff bound to the user, the applicant, registrar, handler, position and
		// department all stay empty.
		if(this.getUser().getStaff()!=null){
			//当前员工
			vo.setAppMan(this.getUser().getStaff());//请假人
			vo.setGestor(this.getUser().getStaff());//登记人
			vo.setHandler(this.getUser().getStaff().getName());//办理人
			vo.setPosition(this.getUser().getStaff().getFirmPosition());//岗位
			vo.setDepartment(this.getUser().getStaff().getDepartment());//部门
			vo.setAppHandler(this.getUser().getStaff());//申请人
		}
		// The first active leave type with this name becomes the default. If none matches, appType
		// stays null, so the balance queries in onExecute return "0" and null.
		List lists = this.findByHQL(" from LeaveTypeVO LeaveTypeVO where LeaveTypeVO.name='事假' and LeaveTypeVO.status=3");
		if (lists != null && lists.isEmpty() == false) {
			LeaveTypeVO lt =(LeaveTypeVO)lists.get(0);
			vo.setAppType(lt);
		}
		
		//新增前台可直接选择请假期间的业务,实体类暂存需要在新增时赋默认值
		vo.setSignInException((short)7);
		String fromReport = (String)getBfpActivityContext().get("fromReport");
		// Only the exact string "true" triggers the remark; any other value or a missing one
		// leaves it blank.
		if(fromReport != null && fromReport.equals("true")) {
			vo.setAppRemark("补录考勤");
		}
		return vo;
	}
	public void checkSettingHoliday(){
	setUiEvent(true);
	HolidayAppManageVO vo = (HolidayAppManageVO) getValueObject();
	}

 	@Override
	public void modify() throws BfpException {
		HolidayAppManageVO vo=(HolidayAppManageVO)this.getValueObject();
		// Falls back to the stored record when no edited object is bound, so the handler default
		// also applies when modify runs straight from a list.
		if(vo==null) vo= (HolidayAppManageVO)this.getCurrentValueObject();
		if(this.getUser().getStaff()!=null && StringUtils.isEmpty(vo.getHandler())){
			vo.setHandler(this.getUser().getStaff().getName());
		}
		super.modify();
	}
	public void beforeSave() throws BfpException{
		setUiEvent(true);
		// Messages are collected as "warning^text" items joined by "&", and the page splits them
		// that way. The trailing "&" is removed before returning.
		StringBuffer info = new StringBuffer("");

		HolidayAppManageVO vo = (HolidayAppManageVO) getValueObject();

		Calendar calendar = Calendar.getInstance();
		Collection<HolidayAppManageLineVO> lines = (Collection<HolidayAppManageLineVO>) vo.getHolidayAppManageLine();
		if(lines != null && !lines.isEmpty()) {
			for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
				HolidayAppManageLineVO lineVO = (HolidayAppManageLineVO) iterator.next();
				// Lines with oprStatus 3 are skipped, the same filter onExecute uses, so they
				// raise no warnings.
				if(lineVO.getOprStatus() == 3) {
					continue;
				}
				calendar.setTime(lineVO.getBeginDate());
				int beginDay = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.setTime(lineVO.getEndDate());
				int endDay = calendar.get(Calendar.DAY_OF_MONTH);

				//[2]请假单与休假天数
				int diffDay = DateUtil.daysRealBetween(lineVO.getBeginDate(), lineVO.getEndDate()) + 1;//开始结束间的实际天数
				if ((lineVO.getDays().compareTo(new BigDecimal(1)) >= 0)&&
						new BigDecimal(diffDay).compareTo(lineVO.getDays()) != 0
						) {
					info.append("warning^" + lineVO.getYear() + "年" + lineVO.getMonth() + "月 "+
							beginDay+"日开始日期 ~ "+endDay+"日结束日期与休假天数不一致"+",是否继续?&");
				}

				//[3]请假明细中开始和结束时间为0点的判断
				String beginDateStr = lineVO.getBeginDate().toString().substring(0, lineVO.getBeginDate().toString().length()-2);
				String endDateStr = lineVO.getEndDate().toString().substring(0, lineVO.getEndDate().toString().length()-2);

				boolean b1 = beginDateStr.contains("00:00:00");
				boolean b2 = endDateStr.contains("00:00:00");
				if(b1 && b2){
					info.append("warning^请假明细 "+beginDateStr+" ~ "+endDateStr+
							" 中开始/结束时间为00:00(非工作时间), 请确认是否继续?&");

				}else if(b1){
					info.append("warning^请假明细 "+beginDateStr+"中开始时间为00:00(非工作时间), "+
							"<br>请确认是否继续?&");
				}else if(b2){
					info.append("warning^请假明细 "+endDateStr+"中结束时间为00:00(非工作时间), "+
							"<br>请确认是否继续?&");
				}
			}
		}

		//调用自定义的后台逻辑
		List params = new ArrayList();
		params.add(new ServiceParam(vo, HolidayAppManageVO.class));
		// The back-end check runs even when warnings already exist; its text is appended as
		// another "&" item.
		String errorInfo = (String) this.InvokeCtrlService("checkBeforeHolidayAppSave", params);
		if(!StringUtils.isEmpty(errorInfo)){
			info.append(errorInfo+"&");
		}

		String infoStr = info.toString();
		if(StringUtils.isEmpty(infoStr)){
			addInitData("returnValue", "");
		}else{
			//去掉末尾的分隔符&
			infoStr = infoStr.substring(0, infoStr.length()-1);
			addInitData("returnValue", infoStr);
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		//计算年度休假
		if(this.hasInitData("oprValueObject")){
			HolidayAppManageVO vo=(HolidayAppManageVO)this.getValueObject();//mantain里面用getValueObject
			String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
			Collection<HolidayAppManageLineVO> lines = (Collection<HolidayAppManageLineVO>) vo.getHolidayAppManageLine();
			if(lines!=null && !lines.isEmpty()){
				// The year defaults to the current year, but the year of the first line whose
				// oprStatus is not 3 overrides it, so the balances match the period being
				// requested.
				lines = CollectionUtils.fetch(lines,"oprStatus!=3");
				if(lines!=null && !lines.isEmpty()){
					HolidayAppManageLineVO line = (HolidayAppManageLineVO) lines.toArray()[0];
					year = String.valueOf(line.getYear());
				}
			}
			this.addInitData("yearTotalDays", queryAnnualHolidayDays(year,vo));
			this.addInitData("bYearTotalDays", queryByearDays(year,vo));
			
			//加载请假类型判断库存校验范围
			if(vo.getAppType()!=null){
				// The leave type's control type tells the page how far the stock check against the
				// balance reaches.
				this.addInitData("checkVerQual", vo.getAppType().getHoildControlType());
			}
		}
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = this.getParameter("property");
		// Column changes apply only to the detail grid, and only while the voucher's oprStatus is
		// 0.
		if("holidayAppManageLine".equals(property) && getValueObject().getOprStatus()==0){//检出之前的
			HolidayAppManageVO vo = (HolidayAppManageVO)this.getValueObject();
			JSONObject object = super.getJqGridModel(params);
			// For written-off vouchers, the three write-off columns are unhidden at width 80.
			// Otherwise the base model is returned unchanged.
			if(vo.isWriteoff()){
				List colModel = (List) object.get("colModel");
				for(Iterator iterator = colModel.iterator();iterator.hasNext();){
					Map colMap = (Map) iterator.next();
					String propertyPath = (String) colMap.get("propertyPath");
					if("writeoffStatus".equals(propertyPath) ||"writeoffDate".equals(propertyPath) || "realDays".equals(propertyPath)){
						colMap.put("width", 80);
						colMap.put("hidden", false);
					}
				}
				return object;
			}else{
				return object;
			}
		}else{
			return super.getJqGridModel(params);
		}
	}
	/**
	 * @description:根据明细oid 查询判断是否关联调休单
	 * @throws BfpException
	 */
	public void queryVerification() throws BfpException{
		setUiEvent(true);
		String lineOid = this.getParameter("lineOid");
		// Single quotes are doubled because the oid is concatenated into the SQL literal. A
		// missing parameter becomes the text null inside the quotes.
		String safeLineOid = lineOid == null ? null : lineOid.replace("'", "''");
		String sql = "select fParent from THOLIDAYVERIFICATIONMANAGELine where fSrcVoucherLineOid = '"+safeLineOid+"'";
		List result = this.findBySQL(sql);
		
		// The first column of the first row is the parent of a verification line whose source line
		// is this one; an empty string means none is linked.
		if(result!=null && !result.isEmpty()){
			this.addInitData("returnValue", ((List)result.get(0)).get(0));
		}else{
			this.addInitData("returnValue", "");
		}
	}
	/**
	 * @description:根据年份查询自管假期天数
	 * @return 返回自管假期天数
	 * @throws BfpException
	 */
	private String queryByearDays(String year,HolidayAppManageVO vo) throws BfpException{
		if(vo.getAppType() != null){
			LeaveTypeVO leave = vo.getAppType();
			// A chosen leave type without an applicant is an error here, so onExecute and
			// changeYear raise this message instead of returning a balance.
			if(vo.getAppMan() == null) throw new BfpException("请选择请假人");
			if(leave.isHoliday()){//自管假期作为控制类型时
	            this.addInitData("enableTotal", true);
				 List paramList = new ArrayList();
				 // The parameter order is company, staff, leave type, year; the service receives
				 // them by position.
				 paramList.add(new ServiceParam(vo.getCompany().getOid(),String.class));
				 paramList.add(new ServiceParam(vo.getAppMan().getOid(),String.class));
				 paramList.add(new ServiceParam(leave.getOid(),String.class));
				 paramList.add(new ServiceParam(year,String.class));
				String days = (String) this.InvokeCtrlService("queryHolidayAppManageSettings", paramList);  
				return days;
			}else{
				 this.addInitData("enableTotal", false);
			}
		}
		// This line is reached when the type is not self-managed or no type is set. In both cases
		// totals are disabled and null is returned.
		this.addInitData("enableTotal", false);
		return null;
	}
	/**
	 * @description: 查询汇总天数的精度
	 * @throws BfpException
	 */
	public void trueDayPrecision() throws BfpException{
		setUiEvent(true);
		HRSystemSettingVO HRvo = HRSystemSettingUtil.getInstance().getSettings(null);
		if(HRvo !=null){
			// When no HR settings come back, no returnValue is written at all.
			int num = HRvo.getDayPrecision();
			initialData();
			setContinueSave();
			addInitData("returnValue", num);
		}
	}
	/**
	 * @description: 获取请假类型
	 * @throws BfpException
	 */
	public void getLeaveType() throws BfpException{
		setUiEvent(true);
		HolidayAppManageVO vo = (HolidayAppManageVO) getValueObject();
		String hql = " from LeaveTypeVO LeaveTypeVO where LeaveTypeVO.name = '年假'";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// Looked up through a DAO bound to the login number rather than through findByHQL. The
		// first match is applied to the voucher and sent back as "oid,name".
		List lst = dao.findByHQL(hql, new Object[0]);
		if(lst != null && lst.isEmpty() == false){
			  // A null first element leaves returnValue unset, unlike the empty-list branch, which
			  // returns "".
			  if(lst.get(0)!=null){
				   LeaveTypeVO leaveTypeVO=(LeaveTypeVO)lst.get(0);
				   vo.setAppType(leaveTypeVO);
				   addInitData("returnValue", leaveTypeVO.getOid()+","+leaveTypeVO.getName());
			  } 
		}else {
						addInitData("returnValue", "");
		}
		
	}
	/**
	 * @description: 校验是否重复
	 * @throws BfpException
	 */
	public void validateCreate() throws BfpException {
		setUiEvent(true);
		List paramList = new ArrayList();
		ServiceParam param = new  ServiceParam();
		param = new  ServiceParam(Calendar.getInstance().get(Calendar.YEAR),int.class);
		paramList.add(param);
		// Calendar.MONTH counts from 0, so 1 is added. For March, get returns 2 and the service
		// receives 3.
		param = new  ServiceParam((Calendar.getInstance().get(Calendar.MONTH)+1),int.class);
		paramList.add(param);
		param = new  ServiceParam(this.getUser().getCompany().getOid(),String.class);
		paramList.add(param);
		boolean isExist 
		= (Boolean) InvokeCtrlService("signInReportWhetherExists",paramList);
		addInitData("returnValue", isExist);
	}
	/**
	 * @description: 销假前检测明细是否存在可销假的记录
	 * @throws BfpException
	 */
	public void writeoff() throws BfpException {
		setUiEvent(true);
		// Status is read from the stored record rather than the edited one, so unsaved changes
		// cannot unlock write-off.
		HolidayAppManageVO vo=(HolidayAppManageVO) getCurrentValueObject();//查询数据库数据
		if(vo.getStatus() != 3){
			addInitData("returnValue", "只能对有效的请假单进行销假, 请核实!");
			return;
		}else{
			Collection<HolidayAppManageLineVO> lines = vo.getHolidayAppManageLine();
			if(lines !=null && !lines.isEmpty()){
				boolean isExist = false;
				for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
					HolidayAppManageLineVO line = (HolidayAppManageLineVO) iterator.next();
					// A write-off status of 0 or 1 means the line can still be written off. One
					// such line is enough to allow the action.
					if(line.getWriteoffStatus() == 1 || line.getWriteoffStatus() == 0){
						isExist = true;
						break;
					}
				}
				if(isExist == false){
					addInitData("returnValue", "该请假单已全部销假，不能再次销假, 请核实!");
					return;
				}else{
					addInitData("returnValue", "");
					return;
				}
			}else{
				return;
			}
		}
	}
	/**
	 * @description: 根据年份查询年假剩余天数
	 * @return 返回年假剩余天数
	 * @throws BfpException
	 */
	private String queryAnnualHolidayDays(String year,HolidayAppManageVO vo) throws BfpException{
	
		// Returns "0" when the applicant or leave type is missing. The service parameter order
		// here is year, staff, type, which differs from queryByearDays.
		if(vo.getAppMan()!=null && vo.getAppType() != null){
			List paramList = new ArrayList();
			 ServiceParam param = new  ServiceParam();
			 paramList.add(new ServiceParam(year,String.class));
			 paramList.add(new ServiceParam(vo.getAppMan().getOid(),String.class));
			 paramList.add(new ServiceParam(vo.getAppType().getOid(),String.class));
			String days = (String) InvokeCtrlService("queryAnnualHolidayDays", paramList); 
			return days;
		}
		return "0";
	}
	/**
	 *  重写导入逻辑
	 *  导入文件安装Oid-name 模式
	 * 	表头中有可能包含行数据
	 * */
	@Override
	public void importDataFromExcel(){
		MClass mClass=this.getMClass();
		//数据的唯一键
		Map uniqueKeys=new HashMap();
		if(StringUtils.isEmpty(this.getParameter("uniqueKey"))){
			this.addInitData("errLog", "请设置主表主键,请核实!");
			return;
		}
		//解析唯一键
		String[] keys = this.getParameter("uniqueKey").split(",");
		for (int i = 0; i < keys.length; i++) {
			if(keys[i].contains(".")){
				int pos = keys[i].lastIndexOf(".");
				String k = keys[i].substring(0, pos);
				String v = keys[i].substring(pos+1);
				uniqueKeys.put(k, v);
			}
		}
		uniqueKeys.put("_alertType_",getParameter("alertType"));
		// The header's own class code must appear among the keys, otherwise the import stops with
		// the same error as a missing parameter.
		String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
		if(pUniqueKey == null){
			this.addInitData("errLog", "请设置主表主键,请核实!");
			return;
		}
		pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
		
		StringBuffer sb=new StringBuffer();
		try {
			List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
			if(fileItemList!=null && fileItemList.size()>0){

				//将数据转换为适合远程访问的数据结构
				Map dm=getGridData(mClass,fileItemList);
				//主表集合
				List<Map> rows=(List<Map>) dm.get(mClass.getCode());
				//获取所有相关数据
				Map dataMap = new HashMap();
				String[] linePs = this.getEditDetailProperty().split(",");
				if(rows!=null){
					for (Iterator<Map> iterator = rows.iterator(); iterator.hasNext();) {
						// Header rows get a fixed exception label and the current staff as
						// applicant, handler and registrar before any splitting. Spreadsheet
						// values in those columns are overwritten.
						Map rowMap = iterator.next();
						//新增不需要异常赋默认值
						rowMap.put("signInException", "请假");
						//默认申请人和办理人
						if(this.getUser().getStaff()!=null){
							rowMap.put("appHandler", this.getUser().getStaff().getName());
							rowMap.put("handler",this.getUser().getStaff().getName());
							rowMap.put("gestor",this.getUser().getStaff().getName());
						}
					}
					//数据处理
					Map infos=new HashMap();//分解数据
					Map parentMap=new HashMap();
					// Only the first row's column names decide which header and detail columns
					// exist. A key of exactly three underscore parts is read as
					// child_column_index, and each child's highest index is kept under
					// "<child>Max".
					Map<String, String> item=rows.get(0);
					Set<String> keys1 = item.keySet();
					for(String k:keys1){
						String[] ks = k.split("_"); //请假明细行直接展现开来的,必须Oid-name,详见类ComboxProcessor
						if(ks.length==3){//子表明细数据：childTable_columnCode_index
							Map lm = (Map) infos.get(ks[0]);//具体明细数据
							if(lm==null){
								lm = new HashMap();
								lm.put("parent", new ArrayList()); //主表主键， 用于分单
								lm.put("index", new ArrayList()); //明细数=并且是从1开始
								infos.put(ks[0], lm);	
							}
							List lps =(List) lm.get(ks[1]);
							if(lps==null){
								lm.put(ks[1], new ArrayList());
							}
							Integer maxC = (Integer) infos.get(ks[0]+"Max");
							if(maxC == null)maxC=0;  //对应明细项的最大值
							if(Integer.valueOf(ks[2]).intValue()>maxC.intValue()){
								infos.put(ks[0]+"Max",Integer.valueOf(ks[2]));
							}
						}else{ //搜有数据
							List lps =(List) parentMap.get(k);  
							if(lps==null){
								parentMap.put(k, new ArrayList());
							}
						}
					}
					String[] pks = pUniqueKey.split(",");
					// The header's key field is renamed to "addInfo.parent", and every row gets
					// "IMPORT" plus its key values joined by "-". Example: values S01 and 7 give
					// "IMPORTS01-7". Detail lines use this as their parent link.
					pUniqueKey="addInfo.parent";
					parentMap.put(pUniqueKey, new ArrayList());
						for(Iterator it=rows.iterator();it.hasNext();){
							item=(Map) it.next();
							StringBuilder isb = new StringBuilder();
							for(String pk:pks){
								isb.append(item.get(pk)).append("-");
							}
							//主表展现外键
							item.put(pUniqueKey, "IMPORT"+isb.substring(0, isb.length()-1));
							Set<String> parentPs = parentMap.keySet();
							//存储主表的明细
							for(String p:parentPs){   //存储数据，为后台提供真实主表数据
								List list =(List) parentMap.get(p);  
								list.add(item.get(p));  //important
							}	
							for(String l:linePs){
								Integer maxC = (Integer) infos.get(l+"Max");
								// Detail slots 1 to max are scanned per row. A slot whose
								// non-parent cells are all empty is skipped; otherwise "index"
								// gets the slot number, "parent" gets the row's key, and each
								// column gets its cell.
								if(maxC==null || maxC==0)continue;
								Map psm = (Map) infos.get(l);
								Set<String> ps = psm.keySet();
								for(int i=1;i<=maxC;i++){//明细从1开始
									boolean allEmpty=true;
									for(String p:ps){
										String k=l+"_"+p+"_"+i;
										if(!"parent".equals(p)){
											if(item.get(k)!=null &&
													!StringUtils.isEmpty(item.get(k).toString())){
												allEmpty=false;
												break;
											}
										}
									}
									if(allEmpty)continue;  
									for(String p:ps){  
										List list =(List) psm.get(p);
										if("index".equals(p)){
											list.add(i);
										}else{
											String k=l+"_"+p+"_"+i; 
											if("parent".equals(p)){
												list.add(item.get(pUniqueKey));
											}else{
												list.add(item.get(k));
											}
										}
									}
								}
							}
						}	
						//封装新的主表数据
						parentMap.put("_dataRowCount", rows.size()); //此处使用主表数量（存过程需要）
						parentMap.put("_MClassVO", mClass);
						parentMap.put("_fkCode", null);
						parentMap.put("_fkDataType",(short) 2);
						parentMap.put("_fkMClass",null);
						dataMap.put(mClass.getCode(), parentMap);
						//封装子表
							for(String l:linePs){
								Map psm = (Map) infos.get(l);
								if(psm!=null){
									MClass mcl = this.getMClass(l);
									// The child row count is the length of its parent list, which
									// grows once per non-empty detail slot. The child points back
									// to the header through "addInfo.parent" and is stored under
									// "header.child".
									List pss =(List) psm.get("parent");
									psm.put("_dataRowCount", pss.size()); //此处拆分的子表数量
									psm.put("_MClassVO", mcl);
									psm.put("_fkCode", pUniqueKey);
									psm.put("_fkDataType",(short) 2);
									psm.put("_fkMClass",mClass);
									dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
								}
							}
						//主记录为前台Mclass，子为CLass
				}
				
				List<ServiceParam> paramList = new ArrayList<ServiceParam>();
				paramList.add(new ServiceParam(dataMap,Map.class));  //创建MClass
				paramList.add(new ServiceParam(uniqueKeys,Map.class));
				// The activity's own service receives the reshaped data and the key map together
				// with "_alertType_". Its "_info" text becomes the log.
				Map rs=(Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "importData", paramList);
				if(rs!=null){
					sb.append(rs.get("_info"));
				}
			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		//日志文件
		this.addInitData("errLog", sb==null?"":StringUtils.convertSpecialChar(sb.toString()));
	}
	@Override
	public void exportTemplateFile() throws BfpException {
		// The row-style grid uses a fixed template whose headers follow the child_column_index
		// layout read by importDataFromExcel.
		if("row".equals(getParameter("grid"))){
			addInitData("exportFilePath", "HolidayAppManageTemplate.xls");
		}else{
			super.exportTemplateFile();
		}
	}
}
