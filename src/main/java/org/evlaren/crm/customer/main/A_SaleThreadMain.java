/*
 * Handles the screen actions for a sales thread record. New records get a project, a sales
 * representative and a sales group, taken from the login user's in-service projects. Closing and
 * conversion are refused unless the record's threadStatus is 1. Most actions follow the same path:
 * read the bound record, wrap arguments in a ServiceParam list, call a named controller service
 * through InvokeCtrlService, then write the result into queryList or into init data for the page.
 * execAction and getExecActionResult must agree on the action codes this class takes over,
 * closeThread and saveThreadStatus.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleThreadVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Holds no fields of its own; all state lives in the inherited current value object, activity
 * context and init data.
 */
public class A_SaleThreadMain extends PGeneralBasicDataMain implements
		IA_SaleThreadMain {

	/**
	 * @MethodInfo ：转化为商机
	 */
	public void transferOpporunity() throws BfpException {
		// Reads the row currently selected. Any threadStatus other than 1 aborts with a
		// BfpException before the service is called.
		SaleThreadVO vo = (SaleThreadVO) getCurrentValueObject();
		// 非维护状态是已经关闭的
		if (vo.getThreadStatus() != 1) {
			throw new BfpException("该线索已经关闭，不能转换为商机！");
		}
		// Controller services take their arguments as a list of ServiceParam, each pairing a value
		// with the type it is passed as.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(SaleThreadVO.class);
		paramList.add(param);
		// The record returned by the service, not the local copy, is what gets written back to the
		// list.
		vo = (SaleThreadVO) this.InvokeCtrlService("transferOpporunity",
				paramList);
		this.getBfpActivityContext().updateItem("queryList", vo); // 更新list的值
	}

	/**
	 * @MethodInfo ：关闭线索
	 */
	public void closeThread() throws BfpException {
		// Unlike transferOpporunity, a missing current record ends this call quietly instead of
		// failing.
		SaleThreadVO vo = (SaleThreadVO) getCurrentValueObject();
		if (vo == null)
			return;
		// 非维护状态是已经关闭的
		if (vo.getThreadStatus() != 1) {
			throw new BfpException("该线索已经关闭，不能再次关闭！");
		}
		// Builds the close dialog from the edit MUI of this class: its action list, the constants,
		// and the property map bound to oprValueObject. freshPage repeats these same steps.
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this
				.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject"); // 设置属性-校验规则描述
		initialData(); // 初始化控件状态和校验规则
		setContinueSave();
		// 带入关闭日期和关闭人
		vo.setCloseDate(new java.sql.Date(System.currentTimeMillis()));
		// The close date comes from the server clock and the close man is the login user's name.
		// Both are filled in before the form is returned, so the dialog opens with them already
		// set.
		vo.setCloseMan(this.getUser().getName());
		//设置公司
		enrollCompany(vo.getCompany());
		// 设置数据类型值变化对组件状态的影响。
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
		// 根据ValueObject初始化前端控制项状态
		this.enrollOprValueObject(vo);
		// Sent under oprValueObject, the same key passed to setPropertyMap above.
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * Starts from the parent's new record, then fills in defaults. The project falls back to
	 * getDefaultProject. Sales and group are set only when the user has a staff record, a project
	 * is present and that staff has at least one in-service project; otherwise they stay as the
	 * parent left them.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SaleThreadVO newVo = (SaleThreadVO) super.createNewValueObject();
		// 设置默认项目，销售代表，业务组
		if (newVo.getProject() == null) {
			newVo.setProject(this.getDefaultProject());
		}
		if (this.getUser().getStaff() != null && newVo.getProject() != null) {
			List projectstafflist = this.findProjectStaff(this.getUser()
					.getStaff());// 只查询在服项目
			// 存在在服项目时，根据当前登录人查询其业务代表和业务组，若不存在则不设置
			if (projectstafflist.size() > 0) {
				// loop ends true when any in-service entry of the staff has the same project oid
				// as the new record.
				boolean loop = false;
				// 获取当前登录项目，判断当前登录人对应的在服项目数组中是否存在该项目
				for (int i = 0; i < projectstafflist.size(); i++) {
					ProjectStaffVO projectstaff = (ProjectStaffVO) projectstafflist
							.get(i);
					if (projectstaff.getProject().getOid().equals(
							newVo.getProject().getOid()))
						loop = true;
				}
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				// Example: the record's project is P2 and the staff's in-service projects are [P1,
				// P3]. loop stays false, so P1 becomes both the query project and the record's
				// project.
				if (loop) {
					param.setParam(newVo.getProject()); // 当前登录项目存在
					param.setParamType(IProjectVO.class);
				} else {
					ProjectStaffVO projectstaff = (ProjectStaffVO) projectstafflist
							.get(0);
					param.setParam(projectstaff.getProject()); // 当前登录项目不存在,取第一个
					param.setParamType(IProjectVO.class);
					newVo.setProject(projectstaff.getProject());
				}
				paramList.add(param);
				// The second argument is the login user's staff, giving the same
				// project-then-staff order that salerChanged uses.
				param = new ServiceParam();
				param.setParam(this.getUser().getStaff());
				param.setParamType(StaffVO.class);
				paramList.add(param);
				// The result is read as a two-slot array: slot 0 is the sales representative and
				// slot 1 is the sales group. A null slot leaves that field unset.
				Object[] result = (Object[]) this.InvokeCtrlService(
						"findSalesAndGroup", paramList);
				if (result != null && result[0] != null)
					newVo.setSales((ProjectStaffVO) result[0]);
				if (result != null && result[1] != null)
					newVo.setSaleGroup((SaleGroupVO) result[1]);

			}

		}
		return newVo;
	}

	/**
	 * Asks the controller for the staff's project entries. createNewValueObject reads each entry
	 * as a ProjectStaffVO and compares its project.
	 */
	private List findProjectStaff(StaffVO staff) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(staff);
		param.setParamType(StaffVO.class);
		paramList.add(param);
		List projectstaff = (List) this.InvokeCtrlService(
				"findInserviceProjectListStaffByStaff", paramList);
		return projectstaff;
	}
	
	/**
	 * Replies through returnValue as "flag,message". A match for type 1, 2 or 3 gives "true,"
	 * followed by that type's message; no match gives "false,". A match for any other type number
	 * also replies "false,", because no branch sets the flag.
	 */
	public void checkIsRep() throws BfpException {
		setUiEvent(true);
		String value = getParameter("value");
		int type = Integer.parseInt(getParameter("type"));
		boolean loop = false;
		String info = "";
		StringBuffer sb = new StringBuffer();
		if (this.checkIsExits(value, type)) {
			if (type == 1) { // 移动电话验证
				info = "移动电话已经存在";
				loop = true;
			}
			if (type == 2) { // 办公电话验证
				loop = true;
				info = "办公电话已经存在";
			}
			if (type == 3) {
				loop = true;
				info = "家庭电话已经存在";
			}
		}
		sb.append(loop).append(",").append(info);
		this.addInitData("returnValue", sb.toString());
	}

	/**
	 * 按类型查询该电话是否已经存在
	 */
	public boolean checkIsExits(String value, int type) throws BfpException {
		// Sends the value and the type as the two arguments of queryInfoByVaule. Any non-empty
		// result counts as a match, whatever the rows hold.
		boolean loop = false;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(value);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		// The int is boxed to store it, but its declared type is the primitive int.class.
		param.setParam(type);
		param.setParamType(int.class);
		paramList.add(param);
		Collection valuelist = (Collection) this.InvokeCtrlService(
				"queryInfoByVaule", paramList);
		if (valuelist.size() > 0)
			loop = true;
		return loop;
	}
	
	/**
	 * Before a lookup opens, the sales and saleGroup components both get the record's project
	 * under the key project in promptParam. Any other component puts nothing there. returnValue is
	 * "true" in every case.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// 业务代表
		if (component != null && component.equals("sales")) {
			// promptParam的key值项目主键，value项目对象
			Map<String, IBfpValueObject> params = new HashMap<String, IBfpValueObject>();
			params.put("project",((SaleThreadVO) getValueObject()).getProject());
			this.getBfpActivityContext().put("promptParam", params);
		}
		// 业务班组
		if (component != null && component.equals("saleGroup")) {
			Map<String, IBfpValueObject> params = new HashMap<String, IBfpValueObject>();
			params.put("project",((SaleThreadVO) getValueObject()).getProject());
			this.getBfpActivityContext().put("promptParam", params);
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Takes over only closeThread and saveThreadStatus; every other action code goes to the
	 * parent.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("closeThread")) {
			this.closeThread();	
		}else if (action.getCode().equals("saveThreadStatus")) {
			this.saveThreadStatus();
		}else {
			super.execAction(action);
		}
	}
	/**
	 * Must list the same codes as execAction. closeThread leads to the closeThread result and
	 * saveThreadStatus leads to mainSuccess.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("closeThread")) {
			return "closeThread";
		}
		if (action.getCode().equals("saveThreadStatus")) {
			return "mainSuccess";
		}else
		return super.getExecActionResult(action);
	}

	/**
	 * Applies the status chosen in the form and saves it through the saveThreadStatus service.
	 * threadStatus 3 or 2 changes the status; any other value leaves it at 1 and still saves. For
	 * status 2, closedThreadStatus "2" sets transferOpporunity and "1" sets transferCustomer.
	 */
	private void saveThreadStatus() throws BfpException{
		SaleThreadVO vo = getSaleThreadVO();
		if (vo==null) return;
		// 非维护状态是已经关闭的
		if (vo.getThreadStatus() != 1) {
			throw new BfpException("该线索已经关闭，不能再次关闭！");
		}
		// new Short parses the text, so non-numeric input throws NumberFormatException. The
		// comparisons unbox the Short to an int.
		String threadStatus = getParameter("threadStatus");
		// 如果是无效线索			
		if(new Short(threadStatus) == 3){
			vo.setThreadStatus((short)3);		
		}
		// 已转化线索 
		if(new Short(threadStatus) == 2){
			vo.setThreadStatus((short)2);
			String closedThreadStatus = getParameter("closedThreadStatus");
			if(closedThreadStatus.equals("2")){
				vo.setTransferOpporunity(true);
			}
			if(closedThreadStatus.equals("1")){
				vo.setTransferCustomer(true);
			}
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(SaleThreadVO.class);
		paramList.add(param);
		// As in transferOpporunity, the saved copy from the service replaces the list entry.
		vo = (SaleThreadVO) this.InvokeCtrlService("saveThreadStatus",paramList);
		this.getBfpActivityContext().updateItem("queryList", vo); // 更新list的值
	}
	
	/**
	 * Reads the form-bound record through getValueObject, whereas closeThread uses
	 * getCurrentValueObject.
	 */
	private SaleThreadVO getSaleThreadVO()throws BfpException{
		SaleThreadVO vo = (SaleThreadVO) this.getValueObject();
		return vo;
	}
	/**
	 * Runs the same form setup as closeThread, rebuilding actions, constants and rules for the
	 * page.
	 */
	private void freshPage()throws BfpException{
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this
				.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject"); // 设置属性-校验规则描述
		initialData(); // 初始化控件状态和校验规则		
		setContinueSave();
	}
	
	/**
	 * Rebuilds the page, then calls findSalesAndGroup with the record's project and the chosen
	 * representative's staff, and copies only slot 1, the group, onto the record. With no
	 * representative or a null reply the group is left unchanged.
	 */
	public void salerChanged() throws BfpException {
		freshPage();
		IBfpValueObject vo = getValueObject();
		SaleThreadVO bv = (SaleThreadVO)vo;
		ProjectStaffVO ps = bv.getSales();
		if(ps == null)
			return;
		
		Object data = invokeService("findSalesAndGroup",new Object[]{bv.getProject(),ps.getStaff()},new Class[]{IProjectVO.class,StaffVO.class});
		if (data == null)
			return ;
		Object[] result = (Object[])data;
		
		 SaleGroupVO sg = (SaleGroupVO) result[1];
		bv.setSaleGroup(sg);
	}


	/**
	 * Pairs each argument with the class at the same index, so paramClass must be at least as long
	 * as paramObj and in the service's argument order. With null or empty arguments it returns
	 * null without calling the service.
	 */
	private Object invokeService(String serviceName, Object[] paramObj,Class[] paramClass) throws BfpException {
		List paramList = new ParamList();
		if(paramObj == null || paramObj.length == 0)
			return null;
		for(int i = 0, l = paramObj.length; i < l;i++){
			ServiceParam param = new ServiceParam();
			param.setParam(paramObj[i]);
			param.setParamType(paramClass[i]);
			paramList.add(param);
		}
		Object data = this.InvokeCtrlService(serviceName, paramList);
		return data;
	}
}
