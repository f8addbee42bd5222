/*
 * Backs the staff monthly plan voucher screens, from creating and copying a plan header to
 * editing, importing and deleting its task lines. Request parameters and the submitted table XML
 * are parsed into a StaffMonthPlanVO and its StaffMonthPlanLineVO lines, and results go back to
 * the page through addInitData. Several methods share state through the activity context:
 * generateTask stores the candidate task list under "StaffMonthPlanLists" for insertGeneratePlan
 * to read later. displayPlan and initialDetail share "displayDel" and "deleteList" to hide or show
 * deleted lines, and deleteFormEditTable gathers removed lines under "olds". Back-end work goes
 * through InvokeCtrlService, called with a service name and an ordered list of ServiceParam
 * values.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AttentionTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 功能：员工月计划
 */
public class StaffMonthPlanMain extends HdVoucherMain implements
		IStaffMonthPlanMain {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evlaren.core.main.AbstractBfpEntityMain#summary()
	 */
	public void summary() throws BfpException {
	}

	/**
	 * 手工录入时缺省表体属性
	 * 
	 * @return
	 */
	public String getDetailProperty() {
		// The returned name must match the detail collection property of the voucher, because
		// getTableMUIItem compares against the same literal and getBfpTableOrgPromptpicker keys
		// its entries as "staffMonthPlanLine.<column>".
		return "staffMonthPlanLine";
	}
	
	/**
	 * 在编辑界面显示的表体属性名
	 * 
	 * @return
	 */
	public String getEditDetailProperty(){
		return "staffMonthPlanLine";
	}
	
	/**
	 * 获得执行动作的返回结果
	 * 
	 * @param action
	 *            IAction
	 * @return String
	 */
	public String getExecActionResult(MAction action) {
		// Maps an action code to the result name used for page navigation, and passes any code not
		// listed to the superclass. For example, displayPlan gives "mntInput" unless the request
		// carries isShow=true, generateTask gives "importPlan", and refreshDetail and
		// insertGeneratePlan both go back to "mntInput".
		if ("showInformation".equals(action.getCode())) {
			return "information";
		}
		if ("displayPlan".equals(action.getCode())) {
			String isShow = getParameter("isShow");//返回时的参数
			// A page that returns with isShow=true shows the read-only information view instead of
			// the edit form.
			if (isShow!=null&&"true".equals(isShow)) {
				return "information";
			}
			return "mntInput";
		}
		if ("generateTask".equals(action.getCode())) {
			return "importPlan";
		}
		if ("insertGeneratePlan".equals(action.getCode())) {
			return "mntInput";
		}
		if ("viewPerform".equals(action.getCode())) {
			return "viewPerform";
		}
		if ("importPlanByExcelFile".equals(action.getCode())) {
			return "importPlanByExcelFile";
		}
		if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 执行Action
	 * 
	 * @param: action
	 * @return: void
	 * @throws Exception
	 */
	public void execAction(MAction action) throws BfpException {
		// Every code except importPlanByExcelFile is handed to the superclass. The first branch
		// and the final else both call super, so only the Excel import code gets no superclass
		// processing.
		if (("queryData".equals(action.getCode()))
				|| ("commonQuery".equals(action.getCode()))
				|| ("viewScheme".equals(action.getCode()))) {
			super.execAction(action);
		} else if (action.getCode().equals("importPlanByExcelFile")) {
			// Excel导入动作不调用超类处理
		} else {
			super.execAction(action);
		}
	}

	/**
	 * init the StaffMonthPlan tmplyee data
	 * 
	 * @throws BfpException
	 */
	public void initialDetail() throws BfpException {
		// The superclass builds the detail data first. Only the "monthPlanSummaryLine" property is
		// then filtered and re-sorted, and any other property keeps the superclass result
		// unchanged.
		super.initialDetail();


		String propertyStr = getParameter("property");
		if (propertyStr != null && !"".equals(propertyStr)
				&& "monthPlanSummaryLine".equals(propertyStr)) {
			final Collection dataList = (Collection) ActionContext.getContext()
					.getValueStack().findValue("model.detailTableData"); //$NON-NLS-1$
			if (dataList != null) {
				List detailTableData = new ArrayList();
				List temp = new ArrayList(dataList);
				StaffMonthPlanVO vo = (StaffMonthPlanVO) this.getValueObject();
				// versionNum greater than 10 means a copy made by copy(), which adds 10 per
				// version. On copies, lines whose executeStatus is 3 are hidden unless displayDel
				// is "true". Hidden lines are remembered in "deleteList" so that a later call with
				// displayDel "true" can add them back.
				if (vo != null && vo.getVersionNum()>10) {//副本计划按是否显示删除行处理已删除的任务行
					// A missing "displayDel" entry counts as "false", so deleted lines are hidden
					// by default.
					String displayDel = this.getBfpActivityContext().get("displayDel")==null?"false":this.getBfpActivityContext().get("displayDel").toString();
					if (temp != null && !temp.isEmpty()) {
						if(displayDel!=null&&"false".equals(displayDel)){
							List<StaffMonthPlanLineVO> deleteList = null;
							if (this.getBfpActivityContext().get("deleteList") == null) {
								deleteList = new ArrayList<StaffMonthPlanLineVO>();
							}else{
								deleteList=(List)getBfpActivityContext().get("deleteList");
							}
							for (int i = 0; i < temp.size(); i++) {
								StaffMonthPlanLineVO line = (StaffMonthPlanLineVO)temp.get(i);
								// A line is kept only if it is non-null and its executeStatus is
								// not 3. Null lines and status-3 lines both go to deleteList. The
								// contains check, which relies on the line's equals, stops
								// repeated refreshes from adding the same line twice.
								if (line!=null && line.getExecuteStatus()!=3) {
									detailTableData.add(line);
								}else if (!deleteList.contains(line)){
									deleteList.add(line);
								}
							}
							this.getBfpActivityContext().put("deleteList", deleteList);
						}else{
							detailTableData.addAll(temp);
							// When deleted lines are to be shown, every current line is listed,
							// and each remembered deleted line not already present is appended;
							// sorting by index then puts them back in position.
							List<StaffMonthPlanLineVO> deleteList = this.getBfpActivityContext().get("deleteList")==null?null:(List)getBfpActivityContext().get("deleteList");
							if (deleteList!=null&&!deleteList.isEmpty()) {
								for (StaffMonthPlanLineVO line:deleteList) {
									if (line!=null && !detailTableData.contains(line)) {
										detailTableData.add(line);
									}
								}
							}
						}
					}
				}else{
					// Plans at the first version (versionNum 10 or less) show every line with no
					// filtering.
					detailTableData.addAll(temp);
				}

				// Sorts ascending by line index, the value parseBfpTableDatas sets from row
				// position, so the table keeps its submitted order. A comparison with a null line
				// returns 0.
				Collections.sort(detailTableData, new Comparator() { // 按序号排序
							public int compare(Object o1, Object o2) {
								StaffMonthPlanLineVO line1 = (StaffMonthPlanLineVO) o1;
								StaffMonthPlanLineVO line2 = (StaffMonthPlanLineVO) o2;
								if (line1 != null && line2 != null) {
									int index1 = line1.getIndex();
									int index2 = line2.getIndex();
									return index1 - index2;
								}
								return 0;
							}

						});

				addInitData("detailTableData", detailTableData);
				// Resets displayDel to "false" after every render, so deleted lines stay visible
				// only until the next refresh unless displayPlan stores the parameter again.
				this.getBfpActivityContext().put("displayDel", "false");
			}
		}
	}

	/**
	 * on OnExcute Action
	 * 
	 * @param action
	 * @throws Exception
	 */
	public void onExecute(MAction action) throws BfpException {
		// Once the superclass has published an operating value object, the responsible
		// department's manager is added as "responseDepartPeople" in the "name,code,oid" form
		// built by getResponseDepartPeople.
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			StaffMonthPlanVO newVo = (StaffMonthPlanVO) getValueObject();
			String staffStr = getResponseDepartPeople(newVo.getResponseDepart());
			addInitData("responseDepartPeople", staffStr);
		}
		
	}
	
	/**
	 * create a value object
	 * 
	 * @return
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Fills the defaults of a new plan. Calendar.MONTH counts from zero, so in the third month
		// of the year it returns 2 and planMonth becomes 3.
		StaffMonthPlanVO newVo = (StaffMonthPlanVO) super
				.createNewValueObject();
		// 取得年、月信息
		int year = Calendar.getInstance().get(Calendar.YEAR);
		int month = Calendar.getInstance().get(Calendar.MONTH);
		newVo.setPlanYear(year); // 默认当前年份
		newVo.setPlanMonth((short) (month + 1)); // 默认当前月份

			// 默认责任人
		newVo.setResponsePeople(this.getUser().getStaff());
		// Both the responsible person and the department come from the logged-in user's staff
		// record, so this method needs that record to be non-null.
		newVo.setResponseDepart(this.getUser().getStaff().getDepartment());
		// 默认制单人
		newVo.setCreator(this.getUser());
		// 默认版本
		newVo.setVersion("V 1.0");
		// versionNum is ten times the major number in the version text ("V 1.0" pairs with 10).
		// copy() and the "> 10" checks elsewhere depend on this scale.
		newVo.setVersionNum(10);
		newVo.setWeightSum(0);
		return newVo;
	}
	/**
	 * 获取计划责任部门的主管信息
	 * @throws BfpException 
	 */
	public String getResponseDepartPeople(DepartmentVO responseDepart) throws BfpException{
		// Returns "" when the department is null or no row matches. Otherwise it returns
		// "name,code,oid" from the first row of the query, with each null column turned into an
		// empty string, so a row with a null code gives "name,,oid".
		String staffStr = "";
		if (responseDepart!=null) {
			String responsedepartOid = responseDepart.getOid();
			// Selects staff of the given department whose firm position is flagged manager and
			// whose quit field equals 1. The department oid is bound as the single positional
			// parameter.
			String hql = " select StaffVO.name,StaffVO.code,StaffVO.oid from StaffVO StaffVO " +
					" where StaffVO.department.oid=?" +
					" and StaffVO.firmPosition.oid in (" +
					" select FirmPositionVO.oid from FirmPositionVO FirmPositionVO where FirmPositionVO.manager="+true+")" +
					" and StaffVO.quit="+1+" ";
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(hql,String.class));
			splist.add(new ServiceParam(new Object[]{responsedepartOid},Object[].class));
			List list = (List)InvokeCtrlService("findByHQL", splist);
			if (list!=null&&!list.isEmpty()) {
				Object[] obj = (Object[])list.get(0);
				String name = obj[0]==null?"":obj[0].toString();
				String code = obj[1]==null?"":obj[1].toString();
				String oid = obj[2]==null?"":obj[2].toString();
				staffStr = name+","+code+","+oid;
			}
		}
		return staffStr;
	}
	
	/**
	 * 刷新主表列表<br>
	 * 各模块可以重写此方法，增加特殊的处理<br>
	 * 
	 * @param queryScheme
	 *            MQueryScheme
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		// The status filter is stored under "customWhere" in the activity context before
		// super.find runs the query. It excludes vouchers whose status is 7 from the list.
		String staffOID = (this.getUser().getStaff()==null)?"":this.getUser().getStaff().getOid();
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		//设置动态sql:排除状态为7的单据
		this.getBfpActivityContext().put("customWhere", " and StaffMonthPlanVO.status <>7 ");
		return super.find(queryScheme);
	}

	/**
	 * 据实际情况，实现单据在编辑界面需要初始化的数据或者界面部件的状态<br>
	 * 
	 * @throws BfpException
	 */

	public void modify() throws BfpException {
		// The superclass prepares the edit form first. Copies then lock company, planYear and
		// planMonth, the same three fields that copy, displayPlan and insertGeneratePlan lock, so
		// the four places must be kept in step.
		super.modify();
		StaffMonthPlanVO vo=(StaffMonthPlanVO)getCurrentValueObject();
		if(vo.getVersionNum()>10)//针对副本版本的单据，在编辑前禁用部分需要多控制的字段。
		{
			this.enrollComponentStatus("model.oprValueObject.company", true,true);//所属公司
			this.enrollComponentStatus("model.oprValueObject.planYear", true,true);//计划年份
			this.enrollComponentStatus("model.oprValueObject.planMonth", true,true);//计划月份
		}
		
	}

	
	/**
	 * 复制单据<br>
	 * 
	 * @throws BfpException
	 */
	public void copy() throws BfpException {
		this.initEditUI();
		StaffMonthPlanVO oldVo = (StaffMonthPlanVO) getCurrentValueObject();
		int oldVersionNum=oldVo.getVersionNum();
		// The version steps by 10 and the label uses integer division. For example 10 becomes 20
		// and "V 2.0", 20 becomes 30 and "V 3.0", and an odd value such as 25 becomes 35 and "V
		// 3.0".
		int versionNum=oldVersionNum+10;
		String version="V "+versionNum/10+".0";
		try {
			// The copy starts from a clone of the current header and gets its own oid, cleared
			// timestamps and the current user as creator. Lines with executeStatus 3 are skipped
			// and are not carried into the new version.
			StaffMonthPlanVO newVo = (StaffMonthPlanVO) oldVo.clone();
			// The new header oid and each line oid are taken from the id generator.
			newVo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			newVo.setCreateTime(null); // 清空创建时间
			newVo.setLastUpdTime(null); // 清空最近修改时间
			// 设置操作人
			newVo.setCreator(this.getUser());

			Collection<StaffMonthPlanLineVO> lines = newVo.getStaffMonthPlanLine();
			if (lines != null && lines.size() > 0) {
				HashSet newLines = new HashSet();
				int index = 0;
				for (StaffMonthPlanLineVO line : lines) {
					//删除行不复制
					if(line.getExecuteStatus()==3)continue;
					// Each line kept is cloned and attached to the new header as a new line
					// (oprStatus 1) with executeStatus reset to 0. If the source plan has no
					// lines, the cloned collection is left in place.
					StaffMonthPlanLineVO newLine = (StaffMonthPlanLineVO) line
							.clone();
					newLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					newLine.setParent(newVo);
					newLine.setOprStatus((short) 1); // 设置操作状态为‘新增’
					newLine.setExecuteStatus((short) 0);
					newLines.add(newLine);
				}
				// 设置新的单据行
				newVo.setStaffMonthPlanLine(newLines);
			}
			// The header is marked new (oprStatus 1) with status 1, then registered as the
			// operating object so the next save inserts it instead of updating the source plan.
			newVo.setOprStatus((short) 1);
			//复制的单据设置版本 
			newVo.setVersion(version);//版本
			newVo.setVersionNum(versionNum);//版本号
			newVo.setStatus((short) 1);//状态
			this.enrollOprValueObject(newVo);
			addInitData("oprValueObject", newVo);
			this.setContinueSave();
		} catch (Exception e) {
			throw new BfpException(e.getMessage(), e);
		}
		// Clearing "deleteList" stops initialDetail from bringing back deleted lines remembered
		// from the source plan, since those lines were left out of the copy.
		getBfpActivityContext().put("deleteList", null);
		this.enrollComponentStatus("model.oprValueObject.company", true,true);//所属公司
		this.enrollComponentStatus("model.oprValueObject.planYear", true,true);//计划年份
		this.enrollComponentStatus("model.oprValueObject.planMonth", true,true);//计划月份
		this.addInitData("reverse", "true" ); //允许冲销 
	}
	
	/**
	 * 调整计划table行新建
	 * 
	 * @return: String
	 * @throws Exception
	 */
	public void staffMonthPlanLineCreate() throws BfpException {
		// Parses the submitted form, then adds the responsible department's manager to the
		// checkPerson set of the line whose oid equals the "oid" parameter. It creates the set
		// when the line has none. If the oid is empty or the plan has no lines, nothing changes,
		// but the value object is still registered again and returnValue is true.
		setUiEvent(true);
		this.parseModeal(); // 解析界面提交的数据
		String oid = this.getParameter("oid");
		StaffMonthPlanVO vo = (StaffMonthPlanVO) this.getValueObject();
		if (vo != null && !StringUtils.isEmpty(oid) && vo.getStaffMonthPlanLine()!=null&&!vo.getStaffMonthPlanLine().isEmpty()) {
			// With no responsible department an empty oid is sent to findManagerByDept. A null
			// result only skips the add.
			String deptOid = vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid();
			StaffVO checkp = this.getManagerByDept(deptOid);
			Collection<StaffMonthPlanLineVO> coll = vo.getStaffMonthPlanLine();
			for (StaffMonthPlanLineVO line : coll) {
				if (line!=null && oid.equals(line.getOid())) {
					// checkPerson is a set, so adding the same manager again depends on StaffVO
					// equality to avoid a duplicate entry.
					Set<StaffVO> bookStaffs= (Set<StaffVO>)line.getCheckPerson();
					if(bookStaffs==null)
					{
						bookStaffs=new HashSet<StaffVO>();
						line.setCheckPerson(bookStaffs);
					}
					//部门主管不为null时将其加入验证人员集合
					if(checkp!=null)bookStaffs.add(checkp);
				}
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 通过部门获取主管信息
	 * @param deptOid
	 * @throws BfpException 
	 */
	private StaffVO getManagerByDept(String deptOid) throws BfpException{
		// Calls the "findManagerByDept" service with the department oid as its only String
		// parameter, and returns the result cast to StaffVO, which may be null.
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff =(StaffVO)InvokeCtrlService("findManagerByDept", paramList);
		return staff;
	}
	/**
	 * save the Voucher
	 * 
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	/**
	 * 暂存bfpValueObject对象
	 * 
	 * @param bfpValueObject
	 * @return IBfpValueObject
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}

	
	/**
	 * 根据具体需要初始化相关数据<br>
	 * 
	 * @param action
	 *            MAction
	 * @throws BfpException
	 */
	public void initData(MAction action) throws BfpException {
		//显示计划、生成任务以及插入生成的计划行时初始化编辑界面
		if ("displayPlan".equals(action.getCode()) || "generateTask".equals(action.getCode())
				||"insertGeneratePlan".equals(action.getCode())) {
			
			// For these three actions the edit screen's UI metadata, action list, constants and
			// property map are set up before super.initData. They are needed because
			// getExecActionResult sends them to edit-style pages ("mntInput" or "importPlan").
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");		
			initialData();
			
			
		}
		// 调用超类的方法完成基本的处理
		super.initData(action);
	}
	
	
	/**
	 * 显示计划  
	 * @throws BfpException 
	 */
	public void displayPlan() throws BfpException{
		// Publishes the current plan for editing. It copies the displayAssess and displayDel
		// request parameters into the page data, and also stores displayDel in the activity
		// context, where initialDetail reads it when the detail table loads.
		StaffMonthPlanVO vo = (StaffMonthPlanVO)this.getValueObject();
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
		this.addInitData("displayAssess", this.getParameter("displayAssess"));//不考核显隐
		this.addInitData("displayDel", this.getParameter("displayDel"));//删除行显隐
		this.getBfpActivityContext().put("displayDel", this.getParameter("displayDel"));
		if(vo.getVersionNum()>10)//针对副本版本的单据，在编辑前禁用部分需要多控制的字段。
		{
			this.enrollComponentStatus("model.oprValueObject.company", true,true);//所属公司
			this.enrollComponentStatus("model.oprValueObject.planYear", true,true);//计划年份
			this.enrollComponentStatus("model.oprValueObject.planMonth", true,true);//计划月份
		}
		// A voucher with oprStatus 2 has its company locked even at the first version.
		if(getValueObject().getOprStatus()==2){
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
		}
	}
	
	/**
	 * 通过单据查询生成对应的计划时判断必须同一员工一月只能生成一张单据的计划
	 * @throws BfpException 
	 */
	public void checkExistSummary()  throws BfpException{
		// Asks the "checkExistSummary" service whether a summary already exists for the voucher
		// named by "oid". The result is unboxed to a primitive boolean, so the service must return
		// a non-null Boolean.
		setUiEvent(true);
		String oid = this.getParameter("oid");
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		boolean isExist = (Boolean)InvokeCtrlService("checkExistSummary", paramList);
		String ret = "";
		if(isExist){
			StaffMonthPlanVO vo = (StaffMonthPlanVO)getCurrentValueObject();
			String staffName = vo.getResponsePeople().getName();
			int planYear = vo.getPlanYear();
			int planMonth = vo.getPlanMonth();
			// The message is built from the current value object's responsible person, year and
			// month. An empty string means no such summary was found.
			ret = "该员工"+staffName+planYear+"年"+planMonth+"月存在提交或有效的员工月度总结，";
		}
		addInitData("returnValue", ret);
	}
	
	
	/**
	 * 删除界面table行
	 * @throws BfpException 
	 */
	public void deleteFormEditTable() throws BfpException{
		// The "oids" parameter is required, since it is split without a null check. For example
		// "a,,b" splits into "a", "", "b", and the empty entry is skipped.
		setUiEvent(true);
		String oids = this.getParameter("oids");
		Collection<StaffMonthPlanLineVO> lines = ((StaffMonthPlanVO)getValueObject()).getStaffMonthPlanLine();
		String[] oidSplit = oids.split(",");
		if(oidSplit!=null && oidSplit.length>0){
			for (String oid : oidSplit) {
				if(oid==null || oid.equals(""))continue;
				Iterator iter = lines==null?null:lines.iterator();
				while(iter!=null && iter.hasNext()){
					StaffMonthPlanLineVO line = (StaffMonthPlanLineVO)iter.next();
					if(line.getOid().equals(oid)){
						//删除的行放入olds,保存时处理
						HashSet olds = (HashSet)getBfpActivityContext().get("olds");
						if(olds==null){
							olds = new HashSet<StaffMonthPlanLineVO>();
						}
						line.setOprStatus((short) 3);
						olds.add(line);
						getBfpActivityContext().put("olds", olds);
						iter.remove();
						// Only the first line with a matching oid is removed for each requested
						// oid. The iterator's remove takes the line out of the plan's own
						// collection.
						break;
					}
				}
			}
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 清除导入的计划行
	 * @throws BfpException 
	 */
	public void clearImportPlan() throws BfpException{
		// Among imported lines, new ones (oprStatus 1) are dropped from the collection outright.
		// Ones already present before are kept but marked oprStatus 3, so the save step can delete
		// their stored rows. Lines that were not imported are never touched.
		setUiEvent(true);
		Collection<StaffMonthPlanLineVO> lines = ((StaffMonthPlanVO)getValueObject()).getStaffMonthPlanLine();
		Iterator iter = lines==null?null:lines.iterator();
		while(iter!=null && iter.hasNext()){
			StaffMonthPlanLineVO line = (StaffMonthPlanLineVO)iter.next();
			if(line.isImportPlan()){
				if(line.getOprStatus()==1){
					iter.remove();
				}else{
					line.setOprStatus((short) 3);
				}
			}
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 获取数据库连接
	 * 
	 * @param: @return
	 * @return: Connection
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	protected Connection getConnection() throws BfpException {
		// An empty or null login number raises IllegalArgumentException. Otherwise the connection
		// registered for that login number in the ServiceContext singleton is returned.
		// ObjectIdGenerator uses this connection to make new oids.
		if (this.getLoginNo() == null || this.getLoginNo().length() == 0) {
			throw new java.lang.IllegalArgumentException(
					"the login number must not be null!");
		}
		return ServiceContext._singleton()
				.getConnection(this.getLoginNo());
	}

	/**
	 * 取得表格下拉部件时字段的标题
	 * 
	 * @param property
	 *            String
	 * @return String
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected String getTableTitleXML(String property) throws BfpException {
		// Builds the column description XML for the editable detail table. The root "Collumns"
		// holds one "Collumn" per sub-property item, ordered by tableSeqNo. Each column carries
		// name, an empty hidden element, header text, width, align, the editor component, default,
		// readOnly and hasSum. Element names, including the spellings Collumns and Collumn, are
		// written out exactly as they appear here.
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		MUIItem tableItem = this.getTableMUIItem(property);
		if (tableItem != null) {
			root.setAttribute("hasSum", String.valueOf(((MSubClassItem) (Object) tableItem).isHasSum()));//增加是否合计行属性
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();// 明细表字段
			// 排序
			if (subPropertyItemList != null) {
				// Items with equal sequence numbers compare as equal and keep their relative order.
				Collections.sort(subPropertyItemList, new Comparator() {
					// Collections.sort reorders the metadata item list in place, so the item list
					// keeps this order after the method returns.
					public int compare(Object o1, Object o2) {
						if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo())
							return 1;
						else if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo())
							return -1;
						else
							return 0;
					}
				});
			}
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				Element collumn = new Element("Collumn");
				// In the showInformation view, taskType is forced to component type 1
				// (promptpicker) and code is given width 65. In other views, taskType becomes type
				// 2 (combobox) and code gets width 0. These setters change the shared item, and
				// they override any width 0 that getTableMUIItem set on the code column.
				if ("showInformation".equals(this.getAction().getCode())) {// 查询界面显示任务编码
					if ("taskType".equals(item.getMProperty().getCode())) {// 任务类型控件
						item.setMUIComponentTypeCon((short) 1);
					}
					if("code".equals(item.getMProperty().getCode())){
						item.setWidth(65);
					}
				} else {//编辑界面隐藏任务编码
					if ("taskType".equals(item.getMProperty().getCode())) {// 任务类型控件
						item.setMUIComponentTypeCon((short) 2);
					}
					if("code".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
				}
				// 列名
				Element name = new Element("name");
				Text txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);
				
				// 隐藏列
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);
				// 表头
				Element headers = new Element("headers");
				Element header = new Element("header");
				Text txtHeader = new Text(item.getLable() == null ? item
						.getMProperty().getName() : item.getLable());
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);
				// 宽度
				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);
				// 对齐方式
				Element align = new Element("align");
				// Properties of primitive type 1 or 7 get right alignment.
				if (item.getMProperty().getMDataType() != null
						&& (item.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 1 || item
								.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				// For weight a fresh align element replaces any "right" text, so weight is always
				// centered.
				if("weight".equals(item.getMProperty().getCode())){
					align = new Element("align");
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				if("code".equals(item.getMProperty().getCode())){
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);
				// 编辑部件
				Element component = new Element("component");
				// The component type code chooses the editor: 1 promptpicker, 2 combobox, 3 time
				// or date, 7 int, float or text, 12 check, and any other value text.
				switch (item.getMUIComponentTypeCon()) {
				case 1:
					// The tree filter defaults to "" when the context has no "attachment_filter"
					// entry, so appending it later adds nothing.
					String attachment_filter = (this.getBfpActivityContext().get("attachment_filter")==null?"":(String)this.getBfpActivityContext().get("attachment_filter"));
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);

					// 自动加入参数
					String mClassCode = item.getMProperty().getMRelation()
							.getMClass().getCode();
					component.setAttribute("mClassCode", mClassCode);
					// A column with an entry in getBfpTableOrgPromptpicker uses that entry, with
					// each "&" escaped to "%26" and "%26isOrgUnit=true" appended. For example
					// "&property=checkPerson&type=0" becomes
					// "%26property=checkPerson%26type=0%26isOrgUnit=true".
					Map opps = getBfpTableOrgPromptpicker();
					if (opps != null
							&& opps.containsKey(property + "."
									+ item.getMProperty().getCode())) {
						String param = (String) opps.get(property + "."
								+ item.getMProperty().getCode());
						if (!StringUtils.isEmpty(param)) {
							param = param.replaceAll("&", "%26");
							component.setAttribute("param", param
									+ "%26isOrgUnit=true");
						}
					} else {
						// Organization classes without an override get a generated single-select
						// parameter plus a type code: Company 3, Department 1, FirmPosition 2,
						// Staff 0, OrgUnit 4. For a Staff column coded p the result is
						// "%26property=p%26component=p%26multiSelect=false%26hasCompany=true%26isOrgUnit=true%26type=0".
						if ("Company".equals(mClassCode)
								|| "Department".equals(mClassCode)
								|| "FirmPosition".equals(mClassCode)
								|| "Staff".equals(mClassCode)
								|| "OrgUnit".equals(mClassCode)) {
							String param = "%26property="
									+ item.getMProperty().getCode()
									+ "%26component="
									+ item.getMProperty().getCode()
									+ "%26multiSelect=false%26hasCompany=true";
							String type = "1";
							if ("Company".equals(mClassCode)) {
								type = "3";
							} else if ("Department".equals(mClassCode)) {
								type = "1";
							} else if ("FirmPosition".equals(mClassCode)) {
								type = "2";
							} else if ("Staff".equals(mClassCode)) {
								type = "0";
							} else if ("OrgUnit".equals(mClassCode)) {
								type = "4";
							}
							component.setAttribute("param", param
									+ "%26isOrgUnit=true" + "%26type=" + type);
						} else if ("ProjectAccountLine".equals(mClassCode)
								|| "CmpAndProAccountLine".equals(mClassCode)) {
							// Account line classes get "comsubject" and "prosubject" attributes
							// from the two subject maps when those maps hold "property.code". The
							// values are "&"-escaped in the same way.
							Map companySubject = getCompanySubjectPromptpicker();
							if (companySubject != null
									&& companySubject.containsKey(property
											+ "." + item.getMProperty().getCode())) {

								String s = (String) companySubject.get(property
										+ "." + item.getMProperty().getCode());
								if (!StringUtils.isEmpty(s)) {
									s = s.replaceAll("&", "%26");
									component.setAttribute("comsubject", s);
								}

							}
							Map prosubject = getProjectSubjectPromptpicker();
							if (prosubject != null
									&& prosubject.containsKey(property
											+ "." + item.getMProperty().getCode())) {

								String s = (String) prosubject.get(property
										+ "." + item.getMProperty().getCode());
								if (!StringUtils.isEmpty(s)) {
									s = s.replaceAll("&", "%26");
									component.setAttribute("prosubject", s);
								}

							}
						}
					}
					component
							.setAttribute("tree", item.getMProperty()
									.getMRelation().getMClass().isTree() ? "1"
											: "0");
					// For related classes flagged as trees, the escaped attachment_filter is
					// appended to any existing param, or becomes the param when none was set.
					if (item.getMProperty().getMRelation().getMClass().isTree()) {// 树形的追加过滤参数
						if (component.getAttribute("param") == null) {
							component.setAttribute("param", attachment_filter.replaceAll("&", "%26")
									);
						} else {
							component.setAttribute("param", component.getAttributeValue("param") + attachment_filter.replaceAll("&", "%26")
									);
						}
					}

					// 如果配置了queryScheme
					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item
								.getMQueryScheme().getCode());
					}

					component
							.setAttribute("value", item.getMProperty()
									.getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation()
							.getMClass().getMPropertyList();

					// When the related class has no property list loaded, the full class is
					// fetched by login number and class code and stored back on the relation.
					// Later columns and later calls then find it already loaded.
					if (propertyList == null) {
						List paramList=new ArrayList();
						ServiceParam param=new ServiceParam();
						param.setParam(this.getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param=new ServiceParam();
						param.setParam(item.getMProperty()
								.getMRelation()
								.getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						MClass mClass=(MClass)this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation()
								.getMClass().getMPropertyList();
					}
					// hiddenValue is "code" when the related class has a property coded "code".
					// Otherwise it falls back to the relation's display property, the same one
					// used for "value".
					MProperty ppt = null;
					boolean hasCode = false;
					for (int j = 0; propertyList != null
							&& j < propertyList.size(); j++) {
						ppt = (MProperty) propertyList.get(j);
						if (ppt.getCode().equals("code")) {
							hasCode = true;
							break;
						}
					}
					if (hasCode) {
						component.setAttribute("hiddenValue", "code");
					} else {
						component.setAttribute("hiddenValue", item.getMProperty()
								.getMRelation().getMProperty().getCode());
					}
					
					break;
				case 2:
					// Enumerated columns list their literals as "name,id" pairs joined by ";",
					// with the trailing separator removed. For example, literals A (id 1) and B
					// (id 2) give "A,1;B,2".
					txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					// 枚举项的定义
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType()
								.getMEnumerationType() != null
								&& item.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList() != null) {
							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty()
									.getMDataType().getMEnumerationType()
									.getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item
										.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList().get(j);
								options
										.append(literal.getName().trim())
										.append(",").append(literal.getId())
										.append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options.toString());
						}
						// This break runs for any column with a data type, enumerated or not. Only
						// relation columns, which have no data type, reach the initialData lookup
						// below.
						break;
					}
					// Relation comboboxes take their choices from the "initialData" context map,
					// whose keys are MProperty entries matched by oid. Each choice becomes
					// "text,oid", where text is read through BeanUtils from the relation's display
					// property. A read failure leaves the text as "".
					Map initialData = (Map) getBfpActivityContext()
							.get("initialData");
					List cmbDatas = null;
					if (initialData != null) {
						for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
							Map.Entry entry = (Map.Entry) it.next();
							if (((MProperty) entry.getKey()).getOid().equals(
									item.getMProperty().getOid())) {
								cmbDatas = (List) entry.getValue();
								break;
							}
						}
					}
					if (cmbDatas != null) {
						StringBuffer options = new StringBuffer();
						for (Iterator it = cmbDatas.iterator(); it.hasNext();){
							IBfpValueObject vo = (IBfpValueObject) it.next();
							String text = "";
							try {
								text = BeanUtils.getProperty(vo, item
										.getMProperty().getMRelation()
										.getMProperty().getCode());
							} catch (Exception e) {
								// ignore
							}
							options.append(text).append(",").append(
									vo.getOid()).append(";");
						}
						if (options.length() > 0) {
							options = options.deleteCharAt(options.length() - 1);
						}
						component.setAttribute("options", options.toString());
					}
					break;
				case 3:
					// Data type 0 gives a time editor and 1 a date editor. Any other value leaves
					// the component element empty.
					if (item.getDataType() == 0) {
						txtComponent = new Text("time");
						component.addContent(txtComponent);
						break;
					} else if (item.getDataType() == 1) {
						txtComponent = new Text("date");
						component.addContent(txtComponent);
					}
					break;
				case 7:
					// Data type 1 gives int and 2 gives float, which also carries the property's
					// scale. Any other value falls back to text.
					if (item.getDataType() == 1) {
						txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 2) {
						txtComponent = new Text("float");
						component.addContent(txtComponent);
						component.setAttribute("scale", String.valueOf(item
								.getMProperty().getScale()));
					} else {
						txtComponent = new Text("text");
						component.addContent(txtComponent);
					}
					break;
				case 12:
					txtComponent = new Text("check");
					component.addContent(txtComponent);
					break;
				default:
					txtComponent = new Text("text");
					component.addContent(txtComponent);
					break;
				}
				collumn.addContent(component);
				// 缺省值
				Element defaultValue = new Element("default");
				// Default values come from model.bfpTableDefault.<property>.<column>. Basic data
				// renders as "name,code,oid", a voucher as "voucherID,voucherID,oid", and anything
				// else through toString(). With no default the element stays empty.
				Object obj = findValue("model.bfpTableDefault." + property
						+ "." + item.getMProperty().getCode());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) { // 基础资料
						Text defaultVal = new Text(((IBasicDataVO) obj)
								.getName()
								+ ","
								+ ((IBasicDataVO) obj).getCode()
								+ ","
								+ ((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else if (obj instanceof IVoucherVO) { // 单据引用
						Text defaultVal = new Text(((IVoucherVO) obj)
								.getVoucherID()
								+ ","
								+ ((IVoucherVO) obj).getVoucherID()
								+ ","
								+ ((IBfpValueObject) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else {
						Text defaultVal = new Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}
				collumn.addContent(defaultValue);
				// 是否只读
				Element readOnly = new Element("readOnly");
				boolean has = false;
				// The first componentStatus key, in HashMap iteration order, that contains the
				// property oid as a substring supplies readOnly, using the first element of its
				// list. Without such a key the item's own readOnly flag is used.
				HashMap componentStatus = (HashMap) findValue("model.componentStatus");
				if (componentStatus != null) {
					for (Iterator it = componentStatus.keySet().iterator(); it.hasNext();) {
						String key = (String) it.next();
						if (key.indexOf(item.getMProperty().getOid()) != -1) {
							List l = (List) componentStatus.get(key);
							Text readOnlyTxt = new Text(String.valueOf(l.get(0)));
							readOnly.addContent(readOnlyTxt);
							has = true;
							break;
						}
					}
				}
				if (!has) {
					Text readOnlyTxt = new Text(String.valueOf(item.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}
				collumn.addContent(readOnly);
				// 是否合计
				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text(
						String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);
				root.addContent(collumn);
			}
		}

		// Output is pretty-printed and declared GBK, indented with tabs and using "\n" line
		// endings, and returned as a string instead of being written to a stream.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK"); //$NON-NLS-1$
		format.setIndent("	"); // 使用tab进行缩进 //$NON-NLS-1$
		format.setLineSeparator("\n"); //$NON-NLS-1$
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}
	
	/**
	 * 解析表格的数据,设置至model中的key为Temp数据元素
	 * 
	 * @param tblProperty
	 *            String
	 * @throws Exception
	 */
	@Override
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		// 获取属性对应的vo
		IHdVO parentValueObject = getParentValueObject(tblProperty);
		// Rebuilds the parent's detail collection from the XML the page posts in
		// "InnerDataSrc_<property>". Each record is matched to an existing line by oid, or a new
		// line is created. Its columns are then written through the OGNL path model.Temp, and the
		// line is added back to the parent.
		if (parentValueObject == null) {
			return;
		}

		// Only the last segment of a dotted path names the collection, so "a.staffMonthPlanLine"
		// gives "staffMonthPlanLine".
		String[] propertys = StringUtils.split(tblProperty, ".");
		String currentProperty = propertys == null ? null
				: propertys[propertys.length - 1];

		// 获取原明细表数据,用于后续比较
		Collection detailList = parentValueObject.getLine(currentProperty);
		Collection oldDetailList = new ArrayList();
		if (detailList != null) {
			// All existing lines are first copied to oldDetailList, which later resolves
			// references that the picker data sources lack. Lines whose oid is not 18 characters
			// are then removed from the live collection and marked oprStatus 3. This happens even
			// if no XML was posted.
			for (Iterator it = detailList.iterator(); it.hasNext();) {
				IDetailValueObject detailValueObject = (IDetailValueObject) it
						.next();
				oldDetailList.add(detailValueObject);
				if (detailValueObject.getOid() == null
						|| detailValueObject.getOid().length() != 18) {
					it.remove();

					detailValueObject.setOprStatus((short) 3);
				}
			}
		}

		// 取得XML文件
		String innerDataSrcXML = getParameter("InnerDataSrc_" + currentProperty);

		if (innerDataSrcXML == null) {
			return;
		}

		SAXBuilder builder = new SAXBuilder();
		try {


			// Entities resolve only through dtdFolderResolver on WEB-INF/dtd. The plain XML
			// declaration is rewritten to declare gbk and add a DOCTYPE naming
			// xhtml1-transitional.dtd in that folder. The rewrite applies only when the exact text
			// <?xml version="1.0"?> is present.
			String path = getRequest().getSession().getServletContext()
					.getRealPath("/WEB-INF/dtd");
			builder.setEntityResolver(dtdFolderResolver(path));
			innerDataSrcXML = innerDataSrcXML.replace("<?xml version=\"1.0\"?>",
					"<?xml version=\"1.0\" encoding=\"gbk\"?>" + "<!DOCTYPE html SYSTEM \""
							+ path + "\\xhtml1-transitional.dtd"
							+ "\">");
			// The string is encoded as GBK to match the encoding declared just above.
			Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("GBK")));
			Element root = doc.getRootElement(); // 取得根元素
			List recordlist = root.getChildren(); // 取得所有record
			// 获取关联vo类
			MClass detailMClass = this.getDetailMClass(tblProperty);

			// 获取原来的明细表数据
			List retainDetailList = new ArrayList();
			// Each child of the root is one record. Its trimmed oid attribute is compared with the
			// trimmed oids of the lines still in the collection, and a record with no match gets a
			// new detail object from the detail class.
			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {
				Element record = (Element) recordlist.get(i);
				IDetailValueObject detailValueObject = null;
				if (detailList != null) {
					for (Iterator it = detailList.iterator(); it.hasNext();) {
						IDetailValueObject object = (IDetailValueObject)it
								.next();
						String oid = record.getAttributeValue("oid");
						oid = oid == null ? null : oid.trim();
						if (object.getOid() != null
								&& !object.getOid().equals("")
								&& object.getOid().trim().equals(oid)) {
							detailValueObject = object;
							break;
						}
					}
				}
				if (detailValueObject == null) { // 获取新的明细表数据
					detailValueObject = this
							.createNewDetailValueObject(detailMClass);
				}

				// Setting the index to position plus one keeps the submitted row order, and
				// initialDetail later sorts by this index. For example, the third record gets
				// index 3.
				retainDetailList.add(detailValueObject);
				// 放在"Temp"节点下，供ognl使用
				detailValueObject.setIndex(i + 1);
				// The line is published under the model key "Temp" so that
				// setValue("model.Temp.<code>") writes into it. The key is removed again after the
				// record is done.
				this.addInitData("Temp", detailValueObject);
				detailValueObject.setOid(record.getAttributeValue("oid"));

				// 遍历明细字段
				List collumns = record.getChildren();
				for (int k = 0; collumns != null && k < collumns.size(); k++) {
					Element collumn = (Element) collumns.get(k);
					// Each column element is handled by the first property whose code equals the
					// element name. Columns with no matching property are ignored.
					for (int j = 0; detailMClass.getMPropertyList() != null
							&& j < detailMClass.getMPropertyList().size(); j++) {
						MProperty property = detailMClass
								.getMPropertyList().get(j);
						if (!property.getCode().equals(collumn.getName()))
							continue;
						// Properties without a data type are references. An empty cell sets the
						// reference to null, and otherwise the cell text is resolved to objects.
						if (property.getMDataType() == null) { // 为映射类型

							if (collumn.getText() == null
									|| collumn.getText().equals("")) {
								this.getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										null, false);

							} else {
								if (property.getMRelation()
										.getMMultiplicityTypeCon()
										== 2) {
									// Multiplicity 2 marks a collection reference, whose cell
									// holds values separated by "|". A value containing "," is a
									// tree-picker triple whose third part is the oid, and it is
									// looked up in PromptDataSource[column] and then in the old
									// lines' collections.
									String[] values = collumn.getText().split(
											"\\|"); // 转义字符传正则
									Collection newList = new HashSet(); // 最终生成的新列表集合
									for (int n = 0; n < values.length; n++) {
										if (values[n].indexOf(",") > -1) { // 树形控件生成
											String[] promptValues =values[n].split(",");
											Map promptDataSource = (Map) this
											.getBfpActivityContext()
											.get("PromptDataSource");// 取出之前保存的数据源
											Object promptObj = promptDataSource==null?null:
												(Map)promptDataSource.get(collumn.getName())==null?null:
													((Map) promptDataSource
															.get(collumn.getName()))
																	.get(promptValues[2]);
											if (promptObj==null&&oldDetailList!=null && oldDetailList.size() >0) {//如果数据源内不存在记录
												Iterator it = oldDetailList.iterator();
												while (it.hasNext()) {
													IDetailValueObject detailObj = (IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if (obj instanceof Collection) {
														Iterator it2 = ((Collection) obj).iterator();
														while (it2.hasNext()) {
															IBfpValueObject o = (IBfpValueObject) it2.next();
															if (promptValues[2].trim().equals(o.getOid().trim())) {
																promptObj = o;
																break;
															}
														}
													}
												}
											}
											newList.add(promptObj);
											continue;
										}

										// A plain oid is looked up first in the "initialData" list
										// for this property and then in the old lines'
										// collections. If still not found,
										// PromptDataSource[column] is searched with the raw value
										// as key. A value that no source resolves adds null to the
										// new set.
										String oidtext = values[n];
										Map initailData = (Map)this
										.getBfpActivityContext()
										.get("initialData");// 取出之前保存的数据源
										Object oprObj = null;
										// 取得以前保存的数据源
										for (Iterator it = initailData
												.entrySet().iterator(); it.hasNext();) {
											Map.Entry e = (Map.Entry) it.next();
											if (e.getKey() instanceof MProperty) {
												if (((MProperty) e.getKey())
														.getOid().equals(
																property.getOid())) {
													List list = (List) e
															.getValue();
													// 取出对应的组件
													for (int s = 0; list != null
															&& s < list.size(); s++) {
														String oid = BeanUtils
																.getProperty(
																		list
																				.get(s),
																				"oid");
														if (oid.trim().equals(
																oidtext.trim())) {
															oprObj = list.get(s);
															break;
														}
													}
													break;
												}
											}
										}
										if (oprObj == null) {
											// 获得以前的数据，如果编辑，其中oldDetailList有数据
											if (oldDetailList != null
													&& oldDetailList.size() > 0) {
												Iterator it = oldDetailList
														.iterator();
												while (it.hasNext()) {
													IDetailValueObject detailObj = (IDetailValueObject) it
															.next();
													Object obj = PropertyUtils
															.getProperty(
																	detailObj,
																	property
																			.getCode());
													if (obj instanceof java.util.Collection) {
														Iterator it1 = ((java.util.Collection) obj)
																.iterator();
														while (it1.hasNext()) {
															IBfpValueObject o = (IBfpValueObject) it1
																	.next();
															if (oidtext
																	.trim()
																	.equals(
																			o
																					.getOid()
																					.trim())) {
																oprObj = o;
																break;
															}
														}
													}
												}
											}
										}
										if (oprObj == null) { // 获取参照项
																				// 如果还是空着，查看界面上有没有相应数据
											Map promptDataSource = (Map) this
													.getBfpActivityContext()
													.get("PromptDataSource");// 取出之前保存的数据源
											oprObj = promptDataSource==null?null:promptDataSource
													.get(collumn.getName())==null?null
															:((Map) promptDataSource
															.get(collumn.getName()))
															.get(values[n]);
										}
										newList.add(oprObj);

									}
									// The line's existing collection is cleared and refilled
									// instead of replaced, so the same collection instance stays
									// on the line. A new HashSet is set only when the line had
									// none.
									Collection c = (Collection)this.getOgnlValueStack().findValue(
											"model.Temp." + property.getCode());// 旧的集合
									if (c == null) {
										c = new HashSet();
										this.getOgnlValueStack().setValue(
												"model.Temp."
														+ property.getCode(),
												c, false);
									} else {
										c.clear(); // 清空集合
									}
									c.addAll(newList);
									// Leaves the property loop for this column once the collection
									// has been filled.
									break;

								} else {
									// For a single tree-picker reference ("a,b,oid"), nothing
									// changes when the third part equals the current reference's
									// oid. Otherwise the object is taken from PromptDataSource or
									// from the old lines, and may be null.
									if (collumn.getText().indexOf(",") > -1) { // 树形类型的prompt效果
										String[] promptValues = collumn.getText().split(",");
										String oldOid = (String) this.getOgnlValueStack().findValue(
												"model.Temp." + property.getCode()
														+ ".oid");
										oldOid = oldOid == null ? null : oldOid
												.trim();
										if (!promptValues[2].trim().equals(oldOid)) { // 如果当前的对象也是选定的对象，就不处理了
											// 取到之前的数据源
											Map promptDataSource = (Map) this
													.getBfpActivityContext()
													.get("PromptDataSource");// 取出之前保存的数据源
											Object promptObj = promptDataSource==null?null:promptDataSource
													.get(collumn.getName())==null?null:((Map) promptDataSource
													.get(collumn.getName())).get(promptValues[2]);

											if (promptObj==null&&oldDetailList!=null) {
												Iterator it = oldDetailList.iterator();
												while (it.hasNext()) {
													IDetailValueObject detailObj = (IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if (obj instanceof IBfpValueObject) {
														if (promptValues[2].trim().equals(((IBfpValueObject) obj).getOid().trim())) {
															promptObj = obj;
															break;
														}
													}
												}
											}

											this.getOgnlValueStack()
													.setValue(
															"model.Temp."
																	+ property
																			.getCode(),
															promptObj, false);

										}
									} else {
										// 先要判断选择的是否有变
										String oldOid = (String) this
												.getOgnlValueStack().findValue(
														"model.Temp."
																+ property.getCode()
																+ ".oid");
										oldOid = oldOid == null ? null : oldOid
												.trim();
										// A plain single reference is replaced only when its oid
										// differs from the current one. Lookup order is the
										// initialData list, then old lines, then PromptDataSource
										// keyed by the cell text.
										if (!collumn.getText().trim().equals(
												oldOid)) {
											// 取出之前保存的数据源,采用list的数据
											Map initailData = (Map) this
													.getBfpActivityContext().get(
															"initialData");// 取出之前保存的数据源
											Object oprObj = null;
											// 取得以前保存的数据源
											for (Iterator it = initailData
													.entrySet().iterator(); it
													.hasNext();) {
												Map.Entry e = (Map.Entry) it.next();
												if (e.getKey() instanceof MProperty) {
													if (((MProperty) e.getKey())
															.getOid().equals(
																	property.getOid())) {
														List list = (List) e
																.getValue();
														// 取出对应的组件
														for (int s = 0; list != null
																&& s < list.size(); s++) {
															String oid = BeanUtils
																	.getProperty(
																			list
																					.get(s),
																			"oid");
															if (oid.trim().equals(
																	collumn.getText()
																			.trim())) {
																oprObj = list.get(s);
																break;
															}
														}
														break;
													}
												}
											}
											if (oprObj == null) {
												// 获得以前的数据，如果编辑，其中oldDetailList有数据
												if (oldDetailList != null) {
													Iterator it = oldDetailList
															.iterator();
													while (it.hasNext()) {
														IDetailValueObject detailObj = (IDetailValueObject) it
																.next();
														Object obj = PropertyUtils
																.getProperty(
																		detailObj,
																		property
																				.getCode());
														if (obj instanceof IBfpValueObject) {
															if (collumn.getText()
																	.trim().equals(
																			((IBfpValueObject) obj)
																					.getOid()
																					.trim())) {
																oprObj = obj;
																break;
															}
														}
													}
												}
											}
											if (oprObj == null) { // 获取参照项
																					// 如果还是空着，查看界面上有没有相应数据
												Map promptDataSource = (Map) this
														.getBfpActivityContext()
														.get("PromptDataSource");// 取出之前保存的数据源
												oprObj = promptDataSource==null?null:promptDataSource
														.get(collumn.getName())==null?null
																:((Map) promptDataSource
																.get(collumn.getName()))
																.get(collumn.getText());
											}
											this
													.getOgnlValueStack()
													.setValue(
															"model.Temp."
																	+ property
																			.getCode(),
															oprObj, false);
										}
									}
								}
							}
							break;
						}
						// 根据数据类型
						switch (property.getMDataType().getMPrimitiveTypeCon()) {
						case 4:
							Date date = null;
							if (collumn.getText() != null
									&& !collumn.getText().equals("")) {
								date = new Date(new SimpleDateFormat(
										"yyyy-MM-dd").parse(collumn.getText())
										.getTime());
							}
							this.getOgnlValueStack().setValue(
									"model.Temp." + property.getCode(), date,
									false);
							break;
						case 5:
							Timestamp timestamp = null;
							if (collumn.getText() != null
									&& !collumn.getText().equals("")) {
								timestamp = Timestamp
										.valueOf(collumn.getText() + ".0");
							}
							this.getOgnlValueStack().setValue(
									"model.Temp." + property.getCode(),
									timestamp, false);
							break;
						default:
							this.getOgnlValueStack().setValue(
									"model.Temp." + property.getCode(),
									collumn.getText(), false);
							break;
						}
						break;
					}
				}

				// The parent link is set through OGNL while the line is still under "Temp". The
				// key is removed only afterwards, and then the line is handed to the parent with
				// addLine.
				this.getOgnlValueStack().setValue("model.Temp.parent",
						parentValueObject); // 设置父类对象
				((Map) this.getModel()).remove("Temp");
				// add to parent
				IHdVO hdVO = parentValueObject;
				hdVO.addLine(currentProperty, detailValueObject);
			}

		} catch (Exception ex) {
			// Parse and conversion failures are printed and rethrown as BfpException with the
			// message and the underlying exception's cause.
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
	}
	
	/**
	 * 实体解析：仅从DTD目录读取文件，其余外部实体解析为空
	 */
	private static EntityResolver dtdFolderResolver(final String dtdPath) {
		// Resolves an external entity by taking only the file name after the last "/" or "\" of
		// its system id. It opens that name only if it is a regular file directly inside dtdPath.
		// Any other entity, including one whose id ends in a separator, resolves to empty content.
		return new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId)
					throws SAXException, IOException {
				if (dtdPath != null && systemId != null) {
					String name = systemId.substring(Math.max(systemId.lastIndexOf('/'),
							systemId.lastIndexOf('\\')) + 1);
					File dtdFile = new File(dtdPath, name);
					if (name.length() > 0 && dtdFile.isFile()) {
						InputSource source = new InputSource(new FileInputStream(dtdFile));
						source.setSystemId(dtdFile.toURI().toString());
						return source;
					}
				}
				return new InputSource(new StringReader(""));
			}
		};
	}

	/**
	 * 通过来源修正计划查询生成对应的计划时判断必须一员工一月只能生成一张单据的计划
	 * @throws BfpException 
	 */
	public void checkReviseStaffPlan()  throws BfpException{
		// Removes the current plan from the "queryList" context item, then passes it to the
		// "checkReviseStaffPlan" service. returnValue is set to true only if the service call
		// returns without throwing.
		setUiEvent(true);
		this.getBfpActivityContext().removeItem("queryList", this.getCurrentValueObject());
		StaffMonthPlanVO vo =(StaffMonthPlanVO)getCurrentValueObject();
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(vo);
		param.setParamType(StaffMonthPlanVO.class);
		paramList.add(param);
		InvokeCtrlService("checkReviseStaffPlan", paramList);
		addInitData("returnValue", true);
	}
	
	/**
	 * 通过来源总结计划查询生成对应的计划时判断必须一员工一月只能生成一张单据的计划
	 * @throws BfpException 
	 */
	public void checkSummaryStaffPlan()  throws BfpException{
		// Works like checkReviseStaffPlan but calls the "checkSummaryStaffPlan" service. A thrown
		// BfpException leaves returnValue unset.
		setUiEvent(true);
		this.getBfpActivityContext().removeItem("queryList", this.getCurrentValueObject());
		StaffMonthPlanVO vo =(StaffMonthPlanVO)getCurrentValueObject();
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(vo);
		param.setParamType(StaffMonthPlanVO.class);
		paramList.add(param);
		InvokeCtrlService("checkSummaryStaffPlan", paramList);
		addInitData("returnValue", true);
		
	}
	
	/**
	 * 生成计划
	 * 
	 * @throws Exception
	 */
	public void generateTask() throws BfpException {
		// planYear and planMonth must be numeric request parameters, since Integer.parseInt throws
		// otherwise. The title and data lists are stored for the importPlan page, and the data
		// list is also kept as "StaffMonthPlanLists" for insertGeneratePlan.
		this.parseModeal();
		// 获取参数
		String staffOid = this.getParameter("staffOid"), taskOids = this
				.getParameter("taskOids"); // 载入对象的oid
		int planYear = Integer.parseInt(this.getParameter("planYear")), 	//计划年
			planMonth = Integer.parseInt(this.getParameter("planMonth"));	//计划月

		this.getBfpActivityContext().put("totalLineTitle",
				this.getGenerateTableTitle());
		this.getBfpActivityContext().put("totalLineList",
				this.getGenerateDataList(staffOid, planYear, planMonth, taskOids));
	}
	
	/**
	 * 获取指派当前员工和选择月份未转入月度计划的任务列表
	 * 
	 * @param: @param staffOid
	 * @param: @param planYear
	 * @param: @param planMonth
	 * @param: @param taskOids
	 * @return: List
	 */
	@SuppressWarnings("unchecked")
	private List getGenerateDataList(String staffOid,
			int planYear, int planMonth, String taskOids) throws BfpException {
		// The four parameters must stay in this order with these types (String, int, int, String),
		// because the service is invoked by name with a positional parameter list.
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(staffOid);
		param.setParamType(String.class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(planYear);
		param.setParamType(int.class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(planMonth);
		param.setParamType(int.class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(taskOids);
		param.setParamType(String.class);
		paramList.add(param);
		
		List dataList=(List)InvokeCtrlService("getGenerateDataList", paramList);
		this.getBfpActivityContext().put("StaffMonthPlanLists", dataList);
		return dataList;
	}
	
	/**
	 * 生成任务列表表头
	 * @throws Exception 
	 * 
	 */
	private List getGenerateTableTitle() throws BfpException {
		// The first column is hidden and reads taskSingleOid, the value that insertGeneratePlan
		// matches the selected entries against. "hidden" as the display text is what hides the
		// first two columns.
		List result = new ArrayList();
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setPropertyPth("taskSingleOid");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("classCode");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("source");
		tableTitle.setDisplay("来源");
		tableTitle.setAlign("left");
		tableTitle.setWidth(50);
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("project");
		tableTitle.setDisplay("项目");
		tableTitle.setAlign("left");
		tableTitle.setWidth(120);
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("code");
		tableTitle.setDisplay("任务编码");
		tableTitle.setAlign("left");
		tableTitle.setWidth(60);
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("controlName");
		tableTitle.setDisplay("管控级别");
		tableTitle.setAlign("left");
		tableTitle.setWidth(60);
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("name");
		tableTitle.setDisplay("任务名称");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("standard");
		tableTitle.setDisplay("交付成果标准");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("planBeginDate");
		tableTitle.setDisplay("计划开始日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("planEndDate");
		tableTitle.setDisplay("计划结束日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		return result;
	}
	
	/**
	 * 生成主表中行
	 * 
	 * @return: void
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void insertGeneratePlan() throws BfpException {
		// 获取参数
		String taskSingleOids = this.getParameter("taskSingleOids");
		// Turns the selected rows of the generated task list into plan lines. Rows whose task is
		// already in the plan update that line, and the rest are added as new lines. With an empty
		// selection only the edit UI is rebuilt.
		StaffMonthPlanVO vo = (StaffMonthPlanVO) getValueObject();
		if (taskSingleOids != null && !"".equals(taskSingleOids)) {
			Collection<StaffMonthPlanLineVO>  col = new HashSet<StaffMonthPlanLineVO>();
			Map<String,StaffMonthPlanLineVO> col_map = new HashMap<String, StaffMonthPlanLineVO>();
			List dataList = (List) this.getBfpActivityContext().get(
					"StaffMonthPlanLists");
			if (dataList != null && !dataList.isEmpty()) {
				String[] oids = new String[0];
				// A selection string of exactly 20 characters is taken as one entry, and any other
				// length is split on commas.
				if (taskSingleOids.length() == 20) {
					oids = new String[] { taskSingleOids };
				} else {
					oids = taskSingleOids.split(",");
				}
				for (Iterator iterator = dataList.iterator(); iterator
						.hasNext();) {
					StaffMonthPlanBookVO book = (StaffMonthPlanBookVO) iterator
							.next();
					// 判断当前项是否被选中,只有被选中，才放入表格中
					boolean flag = false;
					for (int i = 0; i < oids.length; i++) {
						// Each entry loses its first and last character before comparison, so a
						// wrapped entry such as "'abc'" matches taskSingleOid "abc".
						String oid = oids[i].substring(1, oids[i].length() - 1);
						if (oid.equals(book.getTaskSingleOid())) {
							flag = true;
							break;
						}
					}
					// Each selected book becomes a new line with a fresh oid and executeStatus 1,
					// flagged importPlan. The line gets its own check-person set, filled from the
					// book's set.
					if (flag) {
						StaffMonthPlanLineVO line = (StaffMonthPlanLineVO) createNewDetailValueObject();
						line.setOprStatus((short) 1);
						line.setParent(vo);
						line.setOid(ObjectIdGenerator.generateId(getConnection()));
						line.setClassCode(book.getClassCode());
						line.setTaskSingleOid(book.getTaskSingleOid());
						line.setPlanType(book.getPlanType());
						line.setProject(book.getProject());
						line.setControlLevel(book.getControlLevel());
						line.setName(book.getName());
						line.setStandard(book.getStandard());
						line.setPlanBeginDate(book.getPlanBeginDate());
						line.setPlanEndDate(book.getPlanEndDate());
						line.setAssess(book.isAssess());
						line.setWeight(book.getWeight());
						line.setExecuteStatus((short) 1);
						line.setImportPlan(true);
						line.setIndex(book.getIndex());
						line.setTaskType(book.getTaskType());
						line.setAttentionType(book.getAttentionType());
						line.setAssignedPerson(book.getAssignedPerson());
						line.setExpecteEndDate(book.getExpecteEndDate());
						
							Set<StaffVO> staffs = (Set<StaffVO>) book.getCheckPerson();
							Set<StaffVO> bookStaffs= (Set<StaffVO>)line.getCheckPerson();
							if(bookStaffs==null)
							{
								bookStaffs=new HashSet<StaffVO>();
								line.setCheckPerson(bookStaffs);
							}
							bookStaffs.clear();
							//设置验证人
							if (staffs != null && staffs.size() > 0) {
								for (StaffVO staff : staffs) {
									bookStaffs.add(staff);
								}
							}
						col.add(line);
						col_map.put(line.getTaskSingleOid(), line);
					}
				}
			}
			// An existing line whose taskSingleOid is in col_map is updated in place from the
			// generated line, with executeStatus set to 0, and its key is removed. The unused
			// generated object is discarded along with its oid. Keys still left afterwards are
			// appended as new lines.
			Collection<StaffMonthPlanLineVO> lines = vo.getStaffMonthPlanLine();
			// 已有行按来源任务更新，其余新生成的行追加到末尾
			if(lines!=null&&!lines.isEmpty()){
				if(col_map!=null&&!col_map.isEmpty()){
					Iterator it = lines.iterator();
					while (it.hasNext()) {
						StaffMonthPlanLineVO line = (StaffMonthPlanLineVO) it.next();
						if(line!=null&&line.getTaskSingleOid()!=null&&!"".equals(line.getTaskSingleOid())){
							StaffMonthPlanLineVO monthPlanLine = col_map.get(line.getTaskSingleOid());
							if(monthPlanLine!=null){
								line.setIndex(monthPlanLine.getIndex());
								line.setClassCode(monthPlanLine.getClassCode());
								line.setTaskSingleOid(monthPlanLine.getTaskSingleOid());
								line.setPlanType(line.getPlanType());
								line.setProject(monthPlanLine.getProject());
								line.setControlLevel(monthPlanLine.getControlLevel());
								line.setName(monthPlanLine.getName());
								line.setStandard(monthPlanLine.getStandard());
								line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
								line.setPlanEndDate(monthPlanLine.getPlanEndDate());
								line.setAssess(monthPlanLine.isAssess());
								line.setWeight(monthPlanLine.getWeight());
								line.setExecuteStatus((short) 0);
								line.setImportPlan(true);
								line.setTaskType(monthPlanLine.getTaskType());
								line.setAttentionType(monthPlanLine.getAttentionType());
								line.setAssignedPerson(monthPlanLine.getAssignedPerson());
								line.setExpecteEndDate(monthPlanLine.getExpecteEndDate());
								
									Set<StaffVO> staffs = (Set<StaffVO>) monthPlanLine.getCheckPerson();
									Set<StaffVO> bookStaffs= (Set<StaffVO>)line.getCheckPerson();
									if(bookStaffs==null)
									{
										bookStaffs=new HashSet<StaffVO>();
										line.setCheckPerson(bookStaffs);
									}
									bookStaffs.clear();
									//设置验证人
									if (staffs != null && staffs.size() > 0) {
										for (StaffVO staff : staffs) {
											bookStaffs.add(staff);
										}
									}
							}
							col_map.remove(line.getTaskSingleOid());
						}
					}
					if(col_map!=null&&!col_map.isEmpty()){
						Iterator iterator = col_map.values().iterator();
						while (iterator.hasNext()){
							StaffMonthPlanLineVO monthPlanLine = (StaffMonthPlanLineVO) iterator.next();
							lines.add(monthPlanLine);
						}
					}
				}
				vo.setStaffMonthPlanLine(lines);
			}else{
				// A plan with no lines yet takes the whole set of generated lines as its
				// collection.
				vo.setStaffMonthPlanLine(col);
			}
		}
		// The edit UI is rebuilt with the same display flags and field locks as displayPlan, so
		// the page looks the same after an import.
		this.initEditUI();
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("displayAssess", this.getParameter("displayAssess"));
		this.addInitData("displayDel", this.getParameter("displayDel"));
		if(vo.getVersionNum()>10)//针对副本版本的单据，在编辑前禁用部分需要多控制的字段。
		{
			this.enrollComponentStatus("model.oprValueObject.company", true,true);//所属公司
			this.enrollComponentStatus("model.oprValueObject.planYear", true,true);//计划年份
			this.enrollComponentStatus("model.oprValueObject.planMonth", true,true);//计划月份
		}
		if(getValueObject().getOprStatus()==2){
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
		}
	}

	/**
	 * 查看单据行
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public void viewPerform() throws BfpException{
		// Clears "activity" in the context, then loads the task book record for the line whose oid
		// matches the parameter, calling the service with that line and the int 1. With no match,
		// oprDetailValueObject is null. actionList is null, so the view offers no actions.
		IBfpValueObject bfpValueObject = null;
		this.getBfpActivityContext().put("activity", null);
		String oid = this.getParameter("oid");
		StaffMonthPlanVO vo = (StaffMonthPlanVO)getValueObject();
		Collection<StaffMonthPlanLineVO> col = vo.getStaffMonthPlanLine();
		if(col!=null&&!col.isEmpty()){
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				StaffMonthPlanLineVO line = (StaffMonthPlanLineVO)iters.next();
				if (line!=null&&line.getOid().equals(oid)) {
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam(line,StaffMonthPlanLineVO.class));
					splist.add(new ServiceParam(1,int.class));
					StaffMonthPlanBookVO book = (StaffMonthPlanBookVO)InvokeCtrlService("findStaffMonthPlanBook", splist);
					bfpValueObject = book ;
					break;
				}
			}
		}
		addInitData("oprDetailValueObject",bfpValueObject);
		
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprDetailValueObject");
		initialData();
	}
	
	
	/**
	 * 导出主表记录到EXCEL数据文件
	 * 
	 * @throws BfpException
	 */
	public void exportToExcelAll(MClass mClass, Collection datas) throws BfpException {
		// Hands every call to the superclass export, including calls with an empty collection.
		if (datas != null) {
			if (datas.isEmpty()) {
				
			}
		}
		super.exportToExcelAll(mClass, datas);
	}
	
	/**
	 * 导出模板文件
	 * 
	 * @throws BfpException
	 */
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}
	
	/**
	 * 从Excel文件导入数据，仅供编辑界面的表格用
	 * 
	 * @throws BfpException
	 */
	public void importDataFromExcel() {
		// Runs after the superclass Excel import has filled the plan's lines, and only when a
		// "property" parameter is given. Each line gets a fresh oid. A line not flagged
		// transfer_update has its status mapped: -1 becomes a new assessed line (executeStatus 1,
		// planType 4), and 0 becomes 3.
		super.importDataFromExcel();
		if (!StringUtils.isEmpty(this.getParameter("property"))) {
			String property = this.getParameter("property");
			MClass detailMClass = this.getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			try{
				StaffMonthPlanVO ptv = (StaffMonthPlanVO) this.getValueObject();
				Collection<StaffMonthPlanLineVO> col = ptv.getStaffMonthPlanLine();
				if (col == null) {
					col = new HashSet<StaffMonthPlanLineVO>();
				}
				int weightSum = 0;
				Iterator<StaffMonthPlanLineVO> it1 = col.iterator();
				while (it1.hasNext()) {
					StaffMonthPlanLineVO ptlv = it1.next();
					ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					
					if(!"true".equals(ptlv.getAddInfo("transfer_update"))){
						if(ptlv.getExecuteStatus()==Short.valueOf("-1")){//创建
							ptlv.setParent(ptv);
							ptlv.setAssess(true);
							ptlv.setExecuteStatus((short) 1);
							ptlv.setPlanType((short) 4);
						}else if(ptlv.getExecuteStatus()==0){//不执行
							ptlv.setExecuteStatus((short) 3);
						}else if(ptlv.getExecuteStatus()==3){//已删除
							
						}else{//已执行和未执行

						}
					}
					
					// A line with a "relation_project" name but no project is linked to the first
					// ProjectVO whose fname equals that name. With no match the project stays
					// null.
					String pv = (String)ptlv.getAddInfo("relation_project");
					if(!StringUtils.isEmpty(pv)){
						//按项目名称查找项目
						if(ptlv.getProject()==null){
							String hql = "from ProjectVO ProjectVO where fname=?";					
							List paramList=new ArrayList();
							paramList.add(new ServiceParam(hql,String.class));
							paramList.add(new ServiceParam(new Object[]{pv},Object[].class));
							List l = (List)InvokeCtrlService("findByHQL", paramList);
							if(l!=null&&l.size()>0)ptlv.setProject((ProjectVO)l.get(0));
						}
					}
					// weightSum counts only assessed lines that are not deleted. For example, 30
					// assessed, 20 not assessed and 50 assessed with status 3 give 30.
					if(ptlv.isAssess()&&!(ptlv.getExecuteStatus()==3) && ptlv.getWeight()!=0)
						weightSum += ptlv.getWeight();
					col.add(ptlv);
				}
				ptv.setWeightSum(weightSum);
				ptv.setStaffMonthPlanLine(col);
				this.enrollOprValueObject(ptv);
			} catch(Exception e){
				// Errors here are printed and not rethrown, so the caller gets no sign that part
				// of the post-processing failed.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * <p>
	 * 获取导出的排除字段集合
	 * </p>
	 * <p>
	 * KEY：类属性名路径 Value:需排除的属性数组
	 * </p>
	 * 
	 * @return
	 */
	public Map<String, String[]> getExcelExceptMap() {
		// Export settings are keyed by the detail class name "StaffMonthPlanLine", not the
		// lower-case property name used by the table code.
		String[] except = { "expecteEndDate" };
		Map map = new HashMap();
		map.put("StaffMonthPlanLine", except);
		return map;
	}
	
	/**
	 * <p>
	 * 获取导出的包含字段集合
	 * </p>
	 * <p>
	 * KEY：类属性名路径 Value:需包含的属性数组
	 * </p>
	 * 
	 * @return
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// Only these line properties are exported, in this order.
		String[] include = { "planType", "project","taskType","controlLevel","attentionType", "name", "standard", "assess",
				"weight", "planBeginDate",
				"planEndDate", "checkPerson", "remark"};
		Map map = new HashMap();
		map.put("StaffMonthPlanLine", include);
		return map;
	}
	
	/**
	 * 刷新宽单据表头行
	 * 
	 * @throws Exception
	 */
	public void refreshDetail() throws BfpException {
		// Publishes the current value object again and rebuilds the edit UI, and
		// getExecActionResult sends this action back to "mntInput".
		this.addInitData("oprValueObject", this.getValueObject());
		this.initEditUI();
	}
	
	/** 组织单据的参照项 OVERRIDE **/
	public Map getBfpTableOrgPromptpicker(){
		// getTableTitleXML reads this map. The single entry makes the checkPerson column a
		// multi-select staff picker, and its "&" signs are escaped to "%26" there.
		Map map = new HashMap();
		map.put("staffMonthPlanLine.checkPerson", "&property=checkPerson&component=checkPerson&type=0&multiSelect=true&hasCompany=true&setParam=true");
		return map;
	}
	
	/**
	 * 设置计划责任人和验证人：创建计划默认为员工本身
	 * @throws BfpException 
	 */
	public void setStaffMonthPlanLineAP() throws BfpException{
		// Looks up the first AttentionTypeVO whose attentionDefault is true and returns its oid,
		// or "" if none. This lookup runs before the form is parsed.
		setUiEvent(true);
		String res = "";
		AttentionTypeVO attentionTypeVO = null;
		List list = this.findByProperties("AttentionTypeVO", new String[]{"attentionDefault"}, new Object[]{true});//默认关注类型
		if(list!=null&&!list.isEmpty()){
			attentionTypeVO = (AttentionTypeVO)list.get(0);
			if(attentionTypeVO!=null)res=attentionTypeVO.getOid();
		}
		String line_oid = this.getParameter("line_oid");
		
		this.parseModeal(); // 解析界面提交的数据
		StaffMonthPlanVO vo = (StaffMonthPlanVO) getValueObject();
		if (vo != null && vo.getStaffMonthPlanLine()!=null&&!vo.getStaffMonthPlanLine().isEmpty()) {
			for (Iterator<StaffMonthPlanLineVO> it = vo.getStaffMonthPlanLine().iterator();it.hasNext();) {
				StaffMonthPlanLineVO line = it.next();
				// line_oid is required. The matching line gets the default attention type, and the
				// plan's responsible person becomes both its assigned person and its only check
				// person, replacing any previous set.
				if (line!=null && line_oid.equals(line.getOid())) {
					line.setAttentionType(attentionTypeVO);
					line.setAssignedPerson(vo.getResponsePeople());
					Set<StaffVO> staffs = new HashSet<StaffVO>();
					staffs.add(vo.getResponsePeople());
					line.setCheckPerson(staffs);
				}
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", res);
	}
	
	/**
	 * Sends the class code, property codes and values to the "findByProperties" service in that
	 * order, with the codes and values given as matching arrays.
	 */
	public List findByProperties(final String mClassCode,final String[] wherePropertyCodes,final Object[] whereValues) throws BfpException {
		List<ServiceParam> paramList=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(wherePropertyCodes);
		param.setParamType(String[].class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(whereValues);
		param.setParamType(Object[].class);
		paramList.add(param);
		List result=(List) InvokeCtrlService("findByProperties", paramList);
		return result;
	}
	
	/**
	 *当前单据编辑单据修订类型改变时控制是否允许调整计划 
	 */
	public void changeRevisedType() {
		// returnValue is "true" or "false" from the revised type's isAllowModifyPlan, or "" when
		// the plan or its revised type is null.
		setUiEvent(true);
		String result = "";
		StaffMonthPlanVO vo = (StaffMonthPlanVO) this.getValueObject();
		if(vo!=null&&vo.getRevisedType()!=null){
			result = String.valueOf(vo.getRevisedType().isAllowModifyPlan());
		}
		this.addInitData("returnValue", result);
	}

	
	/**
	 * 取得表体界面数据
	 * 
	 * @return MUIItem
	 */
	protected MUIItem getTableMUIItem(final String property) throws BfpException {
		// In the showInformation view of the staffMonthPlanLine table, each column whose code is
		// not accepted by SchedulemanagementUtils.isValueName for "staffMonthPlanColumn" gets
		// width 0. getTableTitleXML later writes that width, after resetting code to 65 in this
		// view.
		MUIItem tableItem = super.getTableMUIItem(property);
		if(tableItem!=null&&"staffMonthPlanLine".equals(property)//查询界面隐藏未配置显示的列
				&& this.getValueObject()!=null) {
			StaffMonthPlanVO vo = (StaffMonthPlanVO) this.getValueObject();
				// 表体字段
				List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
				for (int i = 0; subPropertyItemList!=null&&i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
					if (item != null) {
						String valueName = item.getMProperty().getCode();
						if("showInformation".equals(this.getAction().getCode()) && !SchedulemanagementUtils.isValueName("staffMonthPlanColumn", valueName)) {
							item.setWidth(0);
						}
					}
				}
		}
		return tableItem;
	}

}
