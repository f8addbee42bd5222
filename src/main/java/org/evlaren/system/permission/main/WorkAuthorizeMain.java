/*
 * Maintains work-authorization documents. Each document has business detail lines, and each line
 * holds department rows. The form renders checkbox grids of the authorizable business classes,
 * read from the "work.authorize.mclass" setting, and of the leaf departments; both lists are
 * cached in the activity context. On save, the detail lines are rebuilt from the checked boxes,
 * and each submitted oid is looked up in those same cached lists. Cancel sets status 7 and calls
 * the cancelAuthorize service. Queries are limited to documents the user created, consigned or was
 * made bailee of.
 */
package org.evlaren.system.permission.main;

import com.opensymphony.webwork.ServletActionContext;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.vo.WorkAuthorizeDeptVO;
import org.evlaren.system.permission.vo.WorkAuthorizeLineVO;
import org.evlaren.system.permission.vo.WorkAuthorizeVO;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.template.main.GeneralHdMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 工作授权
 */

public class WorkAuthorizeMain extends GeneralHdMain implements IWorkAuthorizeMain {
    /**
     * Used only to log how long cancel takes.
     */
    private Logger logger = Logger.getLogger(WorkAuthorizeMain.class);
    
    /**
     * 记录事务性单据的弹出选择业务的名称
     */
    public final static String BUSINESSMCLASS_CONTROLNAME = "businessMClass";
    
    /**
     * 记录事务性单据的弹出选择部门的名称
     */
    public final static String DEPT_CONTROLNAME = "department";
    
    /**
     * 明细面板每行列数，指定为4
     */
    public final static int NUMBEROFLINE = 4 ;

    /**
     * 返回当前界面的必选项明细编码串
     */
    public String getDetailProperty() {
	 // The same collection name is what processLine clears and refills on save.
	 return "workAuthorizeLine";
    }
    
    
    /**
     * 需要设置部分缺省值，委托人设置为当前用户，生效日期为当前日期，作废日期为空
     * 
     * @return
     * @throws BfpException
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
	// The consignor defaults to the logged-in user, and the start date defaults to today.
	WorkAuthorizeVO vo = (WorkAuthorizeVO)super.createNewValueObject();
	vo.setConsignor(this.getUser());
	vo.setStartDate(new Date(System.currentTimeMillis()));
	vo.setEndDate(null);//作废日期为null，永不作废直到作废结束为止
	return vo;
    }
    
    /**
     * 组合业务类html
     * @return  html
     */
    public String getAuthorizesDisplay() throws BfpException {
	WorkAuthorizeVO vo = (WorkAuthorizeVO) this.getValueObject();
	vo = (WorkAuthorizeVO) this.getValueObject();
	if(vo == null) return null;
	
	// With no authorizable businesses the method returns null rather than an empty table.
	List businessList = this.getAllBusinessMClassList();
	if(businessList == null || businessList.isEmpty()) return null;
	
	//业务范围
	StringBuffer html = new StringBuffer();
	html.append("<div>");
	if(businessList != null && businessList.size() > 0) {
		int j = 1;
		html.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");          
		for (int i = 0; i < businessList.size() ; i++ ) {
			MClass businessMClass = (MClass) businessList.get(i);
			// Rows hold NUMBEROFLINE items, and each item takes two cells. With 4 and j starting
			// at 1: at i=0, 5>4 opens a row and sets j=2. At i=3, 8==8 closes that row. At i=4,
			// 9>8 opens the next row and sets j=3.
			if(i+1+NUMBEROFLINE > NUMBEROFLINE * j) {
				html.append("<tr>");
				j++;
			}
			html.append("<td>");
			html.append("<input type=\"checkbox\" name=\"").append(BUSINESSMCLASS_CONTROLNAME);
			html.append("\"").append(" value=\"").append(businessMClass.getOid()).append("\"");

			// 已有明细中的业务默认选中
			Collection detailList = vo.getWorkAuthorizeLine();
			if(detailList != null){
				for (Iterator it = detailList.iterator(); it.hasNext();){
					WorkAuthorizeLineVO lineVO = (WorkAuthorizeLineVO)it.next();
					if(lineVO.getBusinessMClass().getOid().equals(businessMClass.getOid()))
					    html.append(" checked");
				}
			}
			html.append(" >");
			html.append("</td>");

			html.append("<td>");
			html.append(businessMClass.getName());
			html.append("</td>");

			// The last item also closes the row, so a partial row is ended. For example, six items
			// close the second row after i=5.
			if(i == businessList.size() - 1 || i+1+NUMBEROFLINE == NUMBEROFLINE * j) {
				html.append("</tr>");
			}
		}
		html.append("</table>");
	}
	html.append("</div>");
	// The buffer always holds at least the div tags by this point, so the string is returned.
	if(html != null && html.length() >0) {
		return html.toString();
	}else {
		return null;
	}
    }
        
    /**
     * 可授权的业务范围List 返回可授权业务显示的 MClassList
     * @return List
     * @throws BfpException
     */
    private List getAllBusinessMClassList() throws BfpException {
	// An empty cached list is treated like a missing one, and the list is rebuilt.
	List allBusinessMClassList = (List)this.getBfpActivityContext().get("allBusinessMClassList");
	if(allBusinessMClassList == null || allBusinessMClassList.size() <= 0) {
		// The setting is a comma-separated list of class codes. A missing setting yields null.
		String ableMclass = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("work.authorize.mclass");
		if(ableMclass == null) return null;
		allBusinessMClassList = new ArrayList();
		String[] mClassCodes = ableMclass.split(",");
		for(int i = 0; i < mClassCodes.length; i ++){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(mClassCodes[i]);
			param.setParamType(String.class);
			paramList.add(param);
			// Each code is resolved through the service using the login number and the code.
			MClass mClass = (MClass)this.InvokeCtrlService("getClassAllByCode", paramList);
			// A code that resolves to nothing is skipped, so the list holds only resolved classes.
			if(mClass != null) {
				allBusinessMClassList.add(mClass);
			}
		}
	}else {
		return allBusinessMClassList;
	}
	// The list is cached only when it is non-empty; otherwise null is returned and the next call
	// tries again.
	if(allBusinessMClassList != null && allBusinessMClassList.size() > 0) {
		this.getBfpActivityContext().put("allBusinessMClassList", allBusinessMClassList);
		return allBusinessMClassList;
	} else {
		return null;
	}
    }
    
    
    /**
     * 可授权部门html
     * @return html
     * @throws BfpException
     */
    public String getAuthorizesDept() throws BfpException {
	WorkAuthorizeVO vo = (WorkAuthorizeVO) this.getValueObject();
	vo = (WorkAuthorizeVO) this.getValueObject();
	if(vo == null) return null;
	
	// With no leaf departments the method returns null rather than an empty table.
	List deptList = this.getAllDeptList();
	if(deptList == null || deptList.isEmpty()) return null;
	
	//部门范围
	StringBuffer html = new StringBuffer();
	html.append("<div>");
	if(deptList != null && deptList.size() > 0) {
		int j = 1;
		html.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");          
		for (int i = 0; i < deptList.size() ; i++ ) {
			DepartmentVO deptVO = (DepartmentVO) deptList.get(i);
			if(i+1+NUMBEROFLINE > NUMBEROFLINE * j) {
				html.append("<tr>");
				j++;
			}
			html.append("<td>");
			html.append("<input type=\"checkbox\" name=\"").append(DEPT_CONTROLNAME);
			html.append("\"").append(" value=\"").append(deptVO.getOid()).append("\"");

			
			Collection detailList = vo.getWorkAuthorizeLine();
			if(detailList != null){
				Iterator it = detailList.iterator();
				// 每个业务明细行引入的部门相同，取第一行比较即可
				if(it.hasNext()){
					WorkAuthorizeLineVO lineVO = (WorkAuthorizeLineVO)it.next();
					Collection workDeptList = lineVO.getWorkAuthorizeDept();
					if(workDeptList != null){
						for (Iterator itDept = workDeptList.iterator(); itDept.hasNext();){
							WorkAuthorizeDeptVO workAuthorizeDeptVO = (WorkAuthorizeDeptVO)itDept.next();
							// 已引入的可经办部门默认选中
							if(workAuthorizeDeptVO.getDept().getOid().equals(deptVO.getOid()))
							    html.append(" checked");
						}
					}
				}
			}
			html.append(" >");
			html.append("</td>");

			html.append("<td>");
			html.append(deptVO.getName());
			html.append("</td>");

			// Rows are opened and closed exactly as in the business grid.
			if(i == deptList.size() - 1 || i+1+NUMBEROFLINE == NUMBEROFLINE * j) {
				html.append("</tr>");
			}
		}
		html.append("</table>");
	}
	html.append("</div>");
	if(html != null && html.length() >0) {
		return html.toString();
	}else {
		return null;
	}
    }
    
    /**
     * 可授权的部门List 返回所有叶子部门
     * @return List
     * @throws BfpException
     */
    private List getAllDeptList() throws BfpException {
	// Leaf departments are fetched once through findAllLeafDept with no parameters and then reused
	// from the context. An empty result is neither cached nor returned.
	List allDepartmentList = (List)this.getBfpActivityContext().get("allDepartmentList");
	if(allDepartmentList == null || allDepartmentList.size() <= 0) {
	    allDepartmentList = (List) this.InvokeCtrlService("findAllLeafDept", null);
	    if(allDepartmentList == null || allDepartmentList.size() <= 0) return null;
	    getBfpActivityContext().put("allDepartmentList", allDepartmentList);
	}
	return allDepartmentList;     
    }
    
    /**
     * 更新数据
     * 
     * @param bfpValueObject
     * @return
     * @throws BfpException
     */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
	    throws BfpException {
	// The page's current value object is rebuilt and saved; the argument passed in is not used.
	WorkAuthorizeVO vo = (WorkAuthorizeVO) this.getValueObject();// 当前页面实体
	vo = processLine(vo);
	return super.save(vo);
    }

    /**
     * 数据处理，按页面选择的业务和部门重建明细
     * 
     * @param vo WorkAuthorizeVO
     * @return WorkAuthorizeVO
     * @throws BfpException
     */
    private WorkAuthorizeVO processLine(WorkAuthorizeVO vo)
	    throws BfpException {
	String[] values = null;
	// Browsers submit only checked boxes, so null means nothing was selected.
	values = ServletActionContext.getRequest().getParameterValues(BUSINESSMCLASS_CONTROLNAME);
	if(values == null) {//必须至少选择一个业务
	    throw new BfpException("请选择授权业务！");
	}
	String[] valuesDept = null;
	valuesDept = ServletActionContext.getRequest().getParameterValues(DEPT_CONTROLNAME);
	if(valuesDept == null) {//必须至少选择一个部门
	    throw new BfpException("请选择授权部门！");
	}
	// Existing detail lines are cleared once both selections are present, so the saved detail is
	// exactly the businesses and departments checked on the page.
	vo.removeAllLine("workAuthorizeLine");//清空所有明细
	    if (values != null && values.length > 0) { // 有业务值
		// One detail line is added per checked business.
		for (int i = 0; i < values.length; i++) {
			// 添加进明细中
			vo.addLine("workAuthorizeLine", createWorkAuthorizeLine(vo, values[i], valuesDept));
		}
		return vo;
	    } else {
		return vo;
	    }
    }

    /**
     * 
     * 创建一行明细
     * @param vo WorkAuthorizeVO
     * @param mClassoid String
     * @param valuesDept String[]
     * @return WorkAuthorizeLineVO
     * @throws BfpException
     */
    private WorkAuthorizeLineVO createWorkAuthorizeLine(WorkAuthorizeVO vo, String mClassoid, String[] valuesDept)
	    throws BfpException {
	WorkAuthorizeLineVO lineVO = new WorkAuthorizeLineVO();
	// An oid not found in the cached business list gives the line a null business class.
	lineVO.setBusinessMClass(getBusinessMClass(mClassoid));
	lineVO.setParent(vo);
	lineVO.setOprStatus((short) 1);
	// Every line gets a row for every checked department. For example, 2 businesses and 3
	// departments give 2 lines with 3 rows each.
	for(int i = 0; i < valuesDept.length; i ++){//分别添加进行部门明细列表
		lineVO.addLine("workAuthorizeDept", createWorkAuthorizeDept(lineVO, valuesDept[i]));
	}
	return lineVO;
    }

    /**
     * 
     * 获得业务类 MClass
     * @param mClassoid String
     * @return MClass
     * @throws BfpException
     */
    private MClass getBusinessMClass(String mClassoid) throws BfpException {
	// The lookup is a linear search over the cached list, rebuilt through getAllBusinessMClassList
	// if the context no longer holds it.
	List allBusinessMClassList = this.getAllBusinessMClassList();
	if(allBusinessMClassList != null && allBusinessMClassList.size() > 0) {
		for(int i = 0; i < allBusinessMClassList.size(); i++) {
			MClass vo = (MClass)allBusinessMClassList.get(i);
			if(vo.getOid().equals(mClassoid)) {//根据Oid查找适合的业务MClass
				return vo;
			}
		}
	}
	return null;
    }
    
    
    /**
     * 
     * 创建一个部门行
     * @param lineVO WorkAuthorizeLineVO
     * @param mDeptoid String
     * @return WorkAuthorizeDeptVO
     * @throws BfpException
     */
    private WorkAuthorizeDeptVO createWorkAuthorizeDept(WorkAuthorizeLineVO lineVO, String mDeptoid)
    throws BfpException {
	WorkAuthorizeDeptVO workAuthorizeDeptVO = new WorkAuthorizeDeptVO();
	// An oid not found in the cached leaf-department list gives the row a null department.
	workAuthorizeDeptVO.setDept(getDepartment(mDeptoid));
	workAuthorizeDeptVO.setParent(lineVO);
	workAuthorizeDeptVO.setOprStatus((short) 1);
	return workAuthorizeDeptVO;
    }

    /**
     * 
     * 获得部门 Department
     * @param mDeptoid String
     * @return DepartmentVO
     * @throws BfpException
     */
    private DepartmentVO getDepartment(String mDeptoid) throws BfpException {
	// The lookup is a linear search over the cached leaf departments, refetched if the context no
	// longer holds them.
	List allDeptList = this.getAllDeptList();
	if(allDeptList != null && allDeptList.size() > 0) {
		for(int i = 0; i < allDeptList.size(); i++) {
			DepartmentVO vo = (DepartmentVO)allDeptList.get(i);
			if(vo.getOid().equals(mDeptoid)) {//根据Oid查找适合的部门Department
				return vo;
			}
		}
	}
	return null;
    }

    
    public void cancel(WorkAuthorizeVO vo) throws BfpException {
	long startTime = System.currentTimeMillis();
	// Status 7 is set on the document before it is sent to the cancelAuthorize service.
	vo.setOprStatus((short) 7);
	List paramList = new ArrayList();
	ServiceParam param = new ServiceParam();
	param.setParam(vo);
	param.setParamType(WorkAuthorizeVO.class);
	paramList.add(param);
	WorkAuthorizeVO vouVO = (WorkAuthorizeVO) this.InvokeCtrlService(
		"cancelAuthorize", paramList);
	// The document the service returns replaces its entry in "queryList", so the list shows the
	// cancelled state.
	this.getBfpActivityContext().updateItem("queryList", vouVO);
	// Timing is built and logged only when INFO is enabled.
	if (logger.isInfoEnabled()) {
	    long endTime = System.currentTimeMillis();
	    logger.info("Params(VoucherVO=" + vo.toString() + 
		    ") started at " + startTime
		    + " ended at " + endTime + " total process "
		    + (endTime - startTime) + "ms.");
	}
    }

    public void execAction(MAction action) throws BfpException {
	// cancel works on the current value object. queryData first stores the user restriction under
	// "promptParamCustomWhere" and then runs the action on the query main.
	if (action.getCode().equals("cancel")) {
	    cancel((WorkAuthorizeVO) this.getCurrentValueObject());
	}else if(action.getCode().equals("queryData")){
		String customWhere = getAuthorizeFindWhere();
		if (customWhere != null) {
		    this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		}
		((IBfpAction)this.getQueryMain()).execAction(action);
	}else {
	    super.execAction(action);
	}
    }

    public String getExecActionResult(MAction action) {
	// After a cancel the framework goes to the "mntSubmit" result.
	if (action.getCode().equals("cancel")) {
	    return "mntSubmit";
	} else {
	    return super.getExecActionResult(action);
	}
    }
    
    /**
     * 限制查询单据范围
     * 1 -  自己创建的
     * 2 -  作为委托人的
     * 3 -  作为被授权人的
     * @return 
     * @throws BfpException
     */
    protected String getAuthorizeFindWhere() throws BfpException {
	// The fragment starts with " and (" so it can be appended to an existing condition. For a user
	// with oid A and code B it reads: and ((WorkAuthorizeVO.creator='A') or (
	// WorkAuthorizeVO.consignor.code='B') or ( WorkAuthorizeVO.bailee.code='B')).
	StringBuffer sWhere = new StringBuffer();
	sWhere.append(" and (");
	sWhere.append("(").append("WorkAuthorizeVO.creator='").append(this.getUser().getOid()).append("')");
	sWhere.append(" or ").append("(");
	sWhere.append(" WorkAuthorizeVO.consignor.code='").append(this.getUser().getCode()).append("')");
	sWhere.append(" or ").append("(");
	sWhere.append(" WorkAuthorizeVO.bailee.code='").append(this.getUser().getCode()).append("')");
	sWhere.append(")");
	return sWhere.toString();
    }
    
    @SuppressWarnings("unchecked")
    public List find(MQueryScheme queryScheme) throws BfpException {
	// getAuthorizeFindWhere never returns null, so every find applies the user restriction.
	String customWhere = getAuthorizeFindWhere();
	if (customWhere != null) {
	    queryScheme.setValue("customWhere", customWhere.toString());
	}
	return super.find(queryScheme);
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // For the bailee component, the always-true condition stored here overwrites any
        // restriction that queryData put under the same key.
        setUiEvent(true);
	String component = this.getParameter("component");
	if(component != null){
	    if(component.equals("bailee")){
		this.getBfpActivityContext().put("promptParamCustomWhere", " and 1=1");
	    }
	}
	// The page is told to return a value.
	this.addInitData("returnValue", "true");
    }
}
