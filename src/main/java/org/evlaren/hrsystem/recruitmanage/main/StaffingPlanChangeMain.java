/*
 * Drives the staffing-plan change voucher screen on top of HdVoucherMain. create and changeCompany
 * prefill a header with the current user, their department and today's date, and save and tempSave
 * check every detail line before the parent stores it. Most other public methods answer UI events:
 * they read request parameters, call a named service through getServiceInvoker, call
 * setUiEvent(true) and hand a string back under the init-data key returnValue, often as a
 * brace-wrapped id:value map. The activity context holds shared state: promptParamCustomWhere
 * carries the extra prompt filter, set by setQeruySchemeParam and blanked by execAction, and
 * DataList_position holds the cached position list that parsePromptData searches.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.StaffingPlanChangeLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.StaffingPlanChangeVO;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 *定编调整Main
 *
 */
public class StaffingPlanChangeMain extends HdVoucherMain implements IStaffingPlanChangeMain{

	public StaffingPlanChangeMain(){		
	}
	
	/**
	 * Names the detail line collection; save and tempSave read lines with the same literal through
	 * getLine, so the two must stay equal.
	 */
	public String  getDetailProperty(){
		return "staffingPlanChangeLine";
	}
	
	/**
	 * create splits this value on commas and builds one tableData_ entry per part, so this single
	 * name yields one grid.
	 */
	public String getEditDetailProperty() {
		return "staffingPlanChangeLine";
	}
	/**
	 * Maps the showInformation action to the result name information; every other action code
	 * takes the parent's result.
	 */
	@Override
	public String getExecActionResult(MAction mAction){
		if("showInformation".equals(mAction.getCode())){
			return "information";
		}
		else{
			return super.getExecActionResult(mAction);
		}		
	}
	/**
	 * 可以新增，取消，保存
	 */
	public void create() throws BfpException {
		// With mail=true the object comes from the relation main's generated list, and only its
		// F1TON flag and a title row count are added; otherwise a fresh voucher gets the user as
		// applicant and voucher maker, the department the service returns for the user's staff
		// oid, and today's date.
		IBfpValueObject valueObj=null;
		//增加了邮箱，推送时使用
		if(getParameter("mail")!=null&&getParameter("mail").equals("true")){
			// count starts at 1, so the title request still asks for one row when the relation
			// main returns no list.
			int count=1;
			List values =getRelationMain().getGenerateValueObjects() ;
			if(values!=null){
				valueObj=(IBfpValueObject) values.get(0);
				// F1TON defaults to false when the first object or its add-info entry is missing.
				Boolean f1TON=valueObj!=null&&valueObj.getAddInfo("F1TON")!=null?
						(Boolean)valueObj.getAddInfo("F1TON"):new Boolean(false);
				addInitData("F1TON", f1TON);
				count=values.size();
			}
			addInitData("multiList", getRelationMain().getMultiListTitle(count, 1));
		}else{
			// The apply date is formatted to yyyy-MM-dd and parsed back with
			// java.sql.Date.valueOf, so it holds only the day, with no time of day.
			valueObj=createNewValueObject();
			//套车录入人员
			((StaffingPlanChangeVO)valueObj).setApplyPerson(getUser().getStaff());
			//套车录入部门
			List params = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getUser().getStaff().getOid());
			param.setParamType(String.class);
			params.add(param);
			DepartmentVO d = (DepartmentVO)getServiceInvoker().
					servcieInvoker(
					"StaffingPlanChange",
					"staffingPlanChangeGetDepartment",
					params);
			((StaffingPlanChangeVO)valueObj).setApplyDept(d);
			//套车申请日期(当前日期)
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd"); 
			((StaffingPlanChangeVO)valueObj).setApplyDate(java.sql.Date.valueOf(df.format(new Date())));
			//套车制单人信息(登录人)
			((StaffingPlanChangeVO)valueObj).setVoucherMaker(getUser().getStaff());
		}
		// The object is also published as oprValueObject, the name getDepartment later writes to
		// through the value stack.
		enrollOprValueObject(valueObj);
		addInitData("oprValueObject",valueObj);
		enrollCompany(getUser().getCompany());
		setContinueSave(); //设置保存后，可继续保存
		// Detail grid data is built here only in mail mode, one tableData_<property> entry per
		// detail property, from the value object currently shown.
		if(getEditDetailProperty()!=null){
			//邮件显示或者打印	（直接显示）
			if(getParameter("mail")!=null&&"true".equals(getParameter("mail"))){
				//界面上显示的值
				IBfpValueObject _vo = getValueObject();
				//明细属性构造UI的tableData JS对象，以此构造在created事件中构造Grid ui
				String[] specDetailProps = StringUtils.split(getEditDetailProperty(), ",");

				if ( specDetailProps != null ) {
					for ( int i = 0; i < specDetailProps.length; i++ ) {
						addInitData( "tableData_" + specDetailProps[ i ], getTableDataXML( _vo, specDetailProps[ i ] ) );
					}
					return;
				}
			}
		}
		
	}
	
	public void changeCompany() throws BfpException{
		super.changeCompany();
		// After the parent switches company, the apply date and voucher maker are reset the same
		// way create sets them for a new voucher.
		IBfpValueObject headvo=getValueObject();
		//默认申请日期（当前系统年月日）
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		((StaffingPlanChangeVO)headvo).setApplyDate(java.sql.Date.valueOf(df.format(new Date())));
		//默认制单人（当前登录人）
		((StaffingPlanChangeVO)headvo).setVoucherMaker(getUser().getStaff());

	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// Both branches delegate to the parent. The query actions first blank
		// promptParamCustomWhere, so a filter that setQeruySchemeParam stored under that key does
		// not narrow the query.
		if("queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode())){
			//不需要对招聘组织部门进行限制
			getBfpActivityContext().put("promptParamCustomWhere", "");
			super.execAction(action);
		}else{
			super.execAction(action);
		}
	}

	/**
	 * 申请部门发生变化，触发事件（从岗纳录入时，根据录入人带出）
	 */
	public void getDepartment() throws BfpException{
		// Looks up the department for the oid chosen in the picker and answers with a JS-style
		// literal such as {oid:"D1",name:"Sales"}. When the service returns null the reply is
		// {oid:"",name:""}, and only the applyDept oid on the value stack is cleared.
		setUiEvent(true);
		//公用组件选用的值
		String oid=getParameter("oid");
		//申请部门取值为录入人所在部门
		List params = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		params.add(param);
		DepartmentVO d = (DepartmentVO)getServiceInvoker().
				servcieInvoker(
				"StaffingPlanChange",
				"staffingPlanChangeGetDepartment",
				params);
		//组装return结果		
		StringBuffer sb = new StringBuffer();
		sb.append("{oid:\"");
		if(d!=null){
			sb.append(d.getOid());
			sb.append("\",name:\"");
			sb.append(d.getName());
			sb.append("\"}");
			//更新前台修改部门后的value值
			getOgnlValueStack().setValue("oprValueObject.applyDept", d);
			
		}else{
			getOgnlValueStack().setValue("oprValueObject.applyDept.oid", null);
			sb.append("\",name:\"\"}");
		}
		addInitData("returnValue", sb.toString());
	}
	/**
	 * 定义安置岗位的搜索条件
	 */
	public void setQeruySchemeParam() throws BfpException{
		// The filter is reset first, so a position query with no apply department, or with a
		// department that has no oid, runs unfiltered.
		setUiEvent(true);
		//查询组件
		String component=getParameter("component");
		
		//提示模式参数重新设定	按组装结果返回
		getBfpActivityContext().put("promptParamCustomWhere", "");

		if("position".equals(component)){
			StaffingPlanChangeVO _main=(StaffingPlanChangeVO)getValueObject();
			if(_main.getApplyDept()!=null&&_main.getApplyDept().getOid()!=null){
				// Restricts positions by a LIKE prefix match on the apply department's struId. It
				// also drops the cached DataList_position and AllOrgUnits_position results, which
				// parsePromptData would otherwise search.
				getBfpActivityContext().put("promptParamCustomWhere", " and FirmPositionVO.struId like '"+_main.getApplyDept().getStruId()+"%'");
			
				//清空此次查询的查询结果数据
				getBfpActivityContext().put( "DataList_" + component, null );
				getBfpActivityContext().put( "AllOrgUnits_" + component, null );
			}
		}else if("applyPerson".equals(component)){
			// Applicant search excludes staff whose positionState is 4.
			getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.positionState<>4");
		}
		else{
			super.setQeruySchemeParam();
		}

		// The reply is true for every component, including those handled by the parent.
		addInitData("returnValue", "true");
	}
	
	//从年度定编表中取值
	public void getYearStaffingPlan() throws BfpException{
		//获取岗位的oid
		String checkMarkIds = getParameter("ids");
		// ids is a comma-separated list of position oids; each becomes one key in the reply.
		String[] IdsArray = checkMarkIds.split(",");
		//获取状态年月YYYYMM并转换为YYYY
		String year = getParameter("year");
		//定义定编年
		int reYear = 0;
		// year arrives as YYYYMM and only its first four characters become the plan year. A
		// missing or empty value leaves 0, which is still passed to the service.
		if(year!=null&&!year.equals("")){
			String dcsyear = getParameter("year").substring(0, 4);
			reYear = Integer.parseInt(dcsyear);
		}	
		//获取公司信息
		String companyOid = getParameter( "companyoid" );
		// A CompanyVO carrying only the oid is passed as the first service argument, with the year
		// as the second.
		CompanyVO company = new CompanyVO() ;
		company.setOid( companyOid );
		//调用方法取值
		// 构建查询参数
		List params = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(company);
		param1.setParamType(CompanyVO.class);
		params.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(reYear);
		param2.setParamType(Integer.class);
		params.add(param2);

		List<YearStaffingPlanLineVO> yspList = (List<YearStaffingPlanLineVO>) getServiceInvoker()
		.servcieInvoker("YearStaffingPlan",
						"yearStaffingPlanExistsLastYear", 
						params);
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		boolean find = false;
		// For each id, the first plan line whose orgunit oid equals it supplies nowYearPlanNum.
		// Ids with no line, or any id when the service returns null or an empty list, get 0. For
		// example, ids A,B with a line only for A of 5 give {A:5,B:0}.
		for (int i=0;i<IdsArray.length;i++) {		
			sb.append(IdsArray[i]);
			sb.append(":");
			//查找岗位行
			find = false;
			if( yspList != null && yspList.size() > 0 ){
				for (int j=0;j<yspList.size();j++) {
					YearStaffingPlanLineVO yspl = yspList.get(j);
					if(yspl.getOrgunit().getOid().equals(IdsArray[i])){
						sb.append(yspl.getNowYearPlanNum());
						sb.append(",");
						find = true;
						break;
					}
				}
			}
			if( !find ){
				sb.append(0);
				sb.append(",");
			}
		}
		// Removes the comma left after the last entry before closing the brace.
		sb.deleteCharAt( sb.length() - 1 );
		sb.append("}");
		setUiEvent(true);
		addInitData("returnValue", sb.toString());
	}
	
	//汇总各岗位的年度调整人数
	public void getYearChangeNumSum() throws BfpException{
		//获取岗位的oid
		String checkMarkIds = getParameter("ids");
		String[] IdsArray = checkMarkIds.split(",");
		
		//获取公司OID
		String companyOid = getParameter( "companyoid" );
		//获取状态年月YYYYMM并转换为YYYY
		String year = getParameter("year");
		int reYear = 0;
		if(year!=null&&!year.equals("")){
			String dcsyear = getParameter("year").substring(0, 4);
			reYear = Integer.parseInt(dcsyear);
		}
		
		// 构建查询参数
		List params = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		// Unlike getYearStaffingPlan, the company goes to this service as a plain oid string, not
		// a CompanyVO.
		param1.setParam(companyOid);
		param1.setParamType(String.class);
		params.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(reYear);
		param2.setParamType(Integer.class);
		params.add(param2);
 
		List<StaffingPlanChangeLineVO> yspList = (List<StaffingPlanChangeLineVO>) getServiceInvoker()
				.servcieInvoker(
						"StaffingPlanChange",
						"staffingPlanChangeYearChangeNumSum",
						params);
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// Every matching line is added, not just the first: lines for P with changeNum 3 and -1
		// give P:2, and an id with no lines gives 0.
		for (int i=0;i<IdsArray.length;i++) {
			int changeSum = 0;
			sb.append(IdsArray[i]);
			sb.append(":");
			if( yspList != null && yspList.size() > 0 ){
				for (int j=0;j<yspList.size();j++) {
					StaffingPlanChangeLineVO splcl = yspList.get(j);
					if(splcl.getPosition().getOid().equals(IdsArray[i])){
						changeSum += splcl.getChangeNum();
					}
				}
			}
			sb.append(changeSum);
			sb.append(",");
		}
		sb.deleteCharAt( sb.length() - 1 );
		sb.append("}");
		setUiEvent(true);
		addInitData("returnValue", sb.toString());
	}

	//获取当前岗位人数
	public void getNowStffNum() throws BfpException{
		//获取岗位的oid
		String checkMarkIds =  getParameter("ids");
		String[] IdsArray = checkMarkIds.split(",");
		//获取公司OID
		String companyOid = getParameter( "companyoid" );
		//获取部门OID
		String departmentOid = getParameter( "departmentoid" );
		// The company and department objects are built once and shared by every call; only the
		// FirmPositionVO is new for each id.
		CompanyVO company = new CompanyVO() ;
		company.setOid( companyOid );
		//创建部门
		DepartmentVO depart = new DepartmentVO();
		depart.setOid(departmentOid);
		// 构建查询参数
		FirmPositionVO formPose = null;
		List params = null;
		//返回结果			
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		//循环取值
		for (int i=0;i<IdsArray.length;i++) {
			//创建岗位
			formPose = new FirmPositionVO() ;
			formPose.setOid( IdsArray[i] );
			// One service call per id. The result is read through toString and Integer.parseInt,
			// so the service must return something whose text is a whole number.
			params = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(company);
			param1.setParamType(CompanyVO.class);
			params.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam(depart);
			param2.setParamType(DepartmentVO.class);
			params.add(param2);
			ServiceParam param3 = new ServiceParam();
			param3.setParam(formPose);
			param3.setParamType(FirmPositionVO.class);
			params.add(param3);
			//调用方法

			Integer staffNum  = Integer.parseInt(getServiceInvoker().servcieInvoker(
					"YearStaffingPlan",
					"yearStaffingPlanGetNowStaffNum",
					params).toString());

			sb.append(IdsArray[i]);
			sb.append(":");
			sb.append(staffNum);
			sb.append(",");
			
		}
		sb.deleteCharAt( sb.length() - 1 );
		sb.append("}");
		setUiEvent(true);
		addInitData("returnValue", sb.toString());
	}
	
	/**
	 * Checks every detail line before anything is written. A line with changeNum 0 is reported;
	 * otherwise a negative newStaffPlanNum is reported, so each line adds at most one message. All
	 * messages are collected and thrown together as one BizException via getBfpException. A null
	 * line collection skips the checks.
	 */
	public IBfpValueObject save(IBfpValueObject value) throws BfpException{
		parseModeal();
		StaffingPlanChangeVO main=(StaffingPlanChangeVO)value;
		Collection<StaffingPlanChangeLineVO> lines=(main.getLine("staffingPlanChangeLine"));
		Iterator<StaffingPlanChangeLineVO> items=lines==null?null:lines.iterator();
		List<BfpException> errlist = new ArrayList<BfpException>();
		int index=1;		
		while(items!=null&&items.hasNext()){
			StaffingPlanChangeLineVO object=items.next();			
			//调整人数必须不为0
			if(object.getChangeNum()==0){
				errlist.add(new BfpException("职位 "+(object.getPosition() == null ? "" : object.getPosition().getName())+"对应的调整人数不能为0"));
			}
			else if(object.getNewStaffPlanNum() < 0){//编新人数必须不小于0
				errlist.add(new BfpException("职位 "+(object.getPosition() == null ? "" : object.getPosition().getName())+"对应的新编制人数必须大于等于0"));
			}
			index++;
		}
		
		if(errlist.size()>0){
			throw this.getBfpException(errlist);
		}
		StaffingPlanChangeVO vo = (StaffingPlanChangeVO) value;
		// A voucher number is generated only when oprStatus is 1, using the apply date's year;
		// Date.getYear counts from 1900, hence the addition.
		if(vo.getOprStatus() == 1) 
			vo.setVoucherID(this.getCode(vo.getApplyDate().getYear() + 1900));
		return super.save(value);
	}
	/**
	 * Runs the same line checks and voucher numbering as save, then passes the value to the
	 * parent's tempSave instead.
	 */
	public IBfpValueObject tempSave(IBfpValueObject value) throws BfpException{
		parseModeal();
		StaffingPlanChangeVO main=(StaffingPlanChangeVO)value;
		Collection<StaffingPlanChangeLineVO> lines=(main.getLine("staffingPlanChangeLine"));
		Iterator<StaffingPlanChangeLineVO> items=lines==null?null:lines.iterator();
		List<BfpException> errlist = new ArrayList<BfpException>();
		int index=1;		
		while(items!=null&&items.hasNext()){
			StaffingPlanChangeLineVO object=items.next();
			
			//调整人数必须不为0
			if(object.getChangeNum()==0){
				errlist.add(new BfpException("职位 "+(object.getPosition() == null ? "" : object.getPosition().getName())+"对应的调整人数不能为0"));
			}
			else if(object.getNewStaffPlanNum() < 0){//编新人数必须不小于0
				errlist.add(new BfpException("职位 "+(object.getPosition() == null ? "" : object.getPosition().getName())+"对应的新编制人数必须大于等于0"));
			}
			index++;
		}
		
		if(errlist.size()>0){
			throw this.getBfpException(errlist);
		}
		StaffingPlanChangeVO vo = (StaffingPlanChangeVO) value;
		if(vo.getOprStatus() == 1) 
			vo.setVoucherID(this.getCode(vo.getApplyDate().getYear() + 1900));
		return super.tempSave(value);
	}
	
	/**
	 * Turns double quotes into single quotes and joins the messages with the two characters
	 * backslash and n rather than a real newline. The substring drops the final separator, so
	 * messages a and b become a\nb. The remark keeps its trailing separator. An empty or null
	 * collection yields null.
	 */
	protected BfpException getBfpException(Collection beans) throws BfpException{ 
		if(beans!=null && !beans.isEmpty()){  
			String msg = "";
			String remark = "";
			for(Iterator it=beans.iterator();it.hasNext();){
				BfpException ex = (BfpException)it.next(); 
				msg += ex.getMessage().replaceAll("\"", "'")+"\\n";
				remark+=ex.getRemark()+"\\n"; 
			}  
			BizException bf = new BizException(msg.substring(0,msg.length()-2));
			bf.setRemark(remark);
			return bf;
		}
		return null;
	}
	
	//自动生成单据编码
	private String getCode(int year) throws BfpException {
		// 设计公司的企业代码
		String re =  this.getCompany().getCode();
		// 添加年度
		re += year;

		// 查询库中是否存在重复代码
		List params = new ArrayList();
		// The voucher number is the company code, then the year, then a serial. The serial is the
		// highest numeric suffix among vouchers the service returns for that prefix, plus one,
		// zero-padded to two digits below 10. For example, prefix P with existing suffixes 03 and
		// 11 gives P12, and with none it gives P01.
		ServiceParam param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam(re);
		params.add(param);
		List value = null;
		try {
			value = (List) getServiceInvoker().servcieInvoker(
					"StaffingPlanChange",
					"staffingPlanChangeYearChangeGetAllByCode",
					params);

			StaffingPlanChangeVO vo = null;
			// 将当前库中最大流水号加1
			int max = 0;// 当前数据流水号
			int num = -1;
			for (int i = 0; value != null && i < value.size(); i++) {
				vo = (StaffingPlanChangeVO) value.get(i);
				// The suffix is whatever follows the prefix length in each voucherID, and it must
				// parse as an integer.
				num = Integer.parseInt(vo.getVoucherID().substring(
						re.length()));
				if (num > max)
					max = num;
			}
			max++;
			if (max < 10)
				re += "0" + max;
			else
				re += max;
		} catch (BfpException e) {
			throw e;
		}

		return re;
	}
	
	public void getRecruitPositionMProperty() throws BfpException{
		String component = getParameter("component") ;
		
		String mPropertyOid = null;

		// Finds the oid of the detail class property whose code equals the component parameter;
		// with no match the reply value is null.
		List<MProperty>  mPropertyList = getDetailMClass().getMPropertyList();

		for(MProperty mp : mPropertyList){
			if(component.equals(mp.getCode())){
				mPropertyOid = mp.getOid();
				break;
			}
		}
		
		setUiEvent(true);
		addInitData("returnValue", mPropertyOid);
	}
	
	public void getRecruitPositionCode() throws BfpException{
		//获取岗位的oid
		String checkMarkIds = getParameter("ids");
		String[] IdsArray = checkMarkIds.split(",");
		
		//组装岗位oid的查询参数占位符
		StringBuffer sb1 = new StringBuffer();
		// Builds one ? placeholder per id so the ids travel as query parameters; for example,
		// three ids give in(?,?,?).
		for(int i=0;i<IdsArray.length;i++){
			sb1.append("?,");
		}
		sb1.deleteCharAt( sb1.length() - 1 );
		
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam("select fp from FirmPositionVO as fp where fp.oid in(" + sb1 + ")");
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(IdsArray);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		
		List<FirmPositionVO> list=(List<FirmPositionVO>)getServiceInvoker().servcieInvoker((String)null,"findByHQL",serviceParamList);
		
		StringBuffer sb2 = new StringBuffer();
		// Codes are joined by commas in the order the query returns them.
		for(FirmPositionVO formPosition : list){
			sb2.append(formPosition.getCode());
			sb2.append(",");
		}
		sb2.deleteCharAt( sb2.length() - 1 );
		
		setUiEvent(true);
		addInitData("returnValue", sb2.toString());
	}
	
    public void parsePromptData() throws BfpException {
        //推送提示输出的显示信息
        setUiEvent(true);
        //查询到的OID
        String oid = getParameter("oid");
        
        //自动填充的字段属性
        String property=getParameter("comProperty");
        

		// The position prompt is resolved from the DataList_position list in the activity context.
		// The first entry with the chosen oid is enrolled, and the method returns without using
		// the per-login prompt contexts.
		if("position".equals(property)){
			List<OrgUnitVO> list=(List<OrgUnitVO>)getBfpActivityContext().get("DataList_"+property);
			Iterator<OrgUnitVO> values=list.iterator();
			while(values.hasNext()){
				OrgUnitVO vo=values.next();
				if(vo.getOid().equals(oid)){
					enrollPromptData(property,vo);
					break;
				}
			}
			return;
		}
        
        //使用树形结构
        String tree =getParameter("tree");
        // Other properties are looked up under queryList by oid in the per-login context:
        // treePrompt when tree=true, prompt otherwise. Nothing is enrolled when oid is empty or
        // comProperty is missing.
        if(oid!=null&&!"".equals(oid)&&property!=null){
            IBfpValueObject vo=null;
            if(tree!=null&&tree.equals("true")){
                vo=(IBfpValueObject)getBfpMainContext().getContext(getLoginNo()+"treePrompt").get("queryList",oid);
            }else{
            vo=(IBfpValueObject)getBfpMainContext().getContext(getLoginNo()+"prompt").get("queryList",oid);
            
        }

            enrollPromptData(property,vo);
        }
    }
	
}
