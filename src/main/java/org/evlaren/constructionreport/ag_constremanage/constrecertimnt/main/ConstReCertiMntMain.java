/*
 * Maintains construction report task records: it checks dates on save, fills defaults into new
 * records, loads a record by oid in a "modify2" editing mode, and hides records with processStatus
 * 3 from non-admin queries. It also answers small requests by writing plain text straight to the
 * response. updatecertipos inserts a guide element built from the posted position, size, project
 * and type. resetpos deletes the element named by elementoid, and getDeptAndCompByStaff returns
 * department and company names. The finder helpers wrap their arguments into ordered ServiceParam
 * lists for the control service.
 */
package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.constructionreport.constant.processstatusCon;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReCertificateVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideElementVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReTypeVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 功能说明：建设报建任务单维护
 */
public class ConstReCertiMntMain extends PVoucherWithAttachmentMain implements IConstReCertiMntMain{


	/**
	 * Names the detail line property edited together with the task record.
	 */
	public String getEditDetailProperty() {
		return "constReCertificateTransactionline";
	}

	
	/**
	 * For save, a record whose end date is earlier than its begin transaction date is refused,
	 * because java.sql.Date.compareTo returns exactly -1 in that case. For example, an end date
	 * one day before the begin date gives -1 and throws, while equal dates give 0 and pass. The
	 * three plain-text actions skip the inherited handling and return from this method.
	 */
	public void execAction(MAction action) throws BfpException{
		if("save".equals(action.getCode())){
			//前台数据
			ConstReCertificateVO vo = (ConstReCertificateVO)getValueObject();
			if(vo.getBeginTransactionDate() != null && vo.getEnddate() != null && vo.getEnddate().compareTo(vo.getBeginTransactionDate()) ==-1){
				throw new BfpException("实际发证日期不能小于开始办理日期！");
			}
			
		}
		

		// Runs for every action, including "save" once the date check has passed; the guide's
		// operations are run and answered by getExecActionResult (they have no method of their name).
		if ("updatecertipos".equals(action.getCode()) || "resetpos".equals(action.getCode()) || "getDeptAndCompByStaff".equals(action.getCode())) {
			return;
		}
		super.execAction(action);
	}
	
	/**
	 * New records get the current user's staff as gestor and the current date as the begin
	 * transaction date. When a developProcess oid is passed, the process and its project are
	 * attached, and status flags are registered for the company, developProcess and project
	 * components. A missing or empty oid skips all of this.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		ConstReCertificateVO vo = (ConstReCertificateVO)super.createNewValueObject();
		
		String process_oid = this.getParameter("developProcess");
		if( !(process_oid==null || process_oid.equals("")) ){
			ProjectDevelopProcessVO developProcess = (ProjectDevelopProcessVO)findByPrimaryKey((new ProjectDevelopProcessVO()).getMClassValueObjectCode(), process_oid);
			
			vo.setDevelopProcess(developProcess);
			vo.setProject(developProcess.getProject());
			
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.developProcess", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		
		vo.setGestor(this.getUser().getStaff());
		vo.setBeginTransactionDate(new java.sql.Date(System.currentTimeMillis()));
		
		return vo;
	}
	
	public void initialDetail() throws BfpException{
		super.initialDetail();
	}


	/**
	 * updatecertipos and resetpos do their work here, write a one-word reply (or the new element
	 * oid) and return "none". A BfpException from either one writes "error" through
	 * writeErrorReply, while an IOException is only printed. In modify mode, the modify2 parameter
	 * selects the modify2 result. Saving from that mode writes a script that closes the window
	 * instead of rendering a page.
	 */
	public String getExecActionResult(MAction action){
		if("updatecertipos".equals(action.getCode())){
			PrintWriter wr;
			try {
				wr = getResponse().getWriter();
				// On success the reply is the oid returned by the insert, falling back to "done"
				// if that oid is null. A missing type or project gives "error".
				if(updatecertipos()){
					if(elementoid == null){
						wr.write("done");
					}else{
						wr.write(elementoid);
					}
				}else{
					wr.write("error");
				}
				wr.flush();
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (BfpException e) {
				e.printStackTrace();
				writeErrorReply();
			}
			return "none";
		}
		if("resetpos".equals(action.getCode())){
			PrintWriter wr;
			try {
				wr = getResponse().getWriter();
				if(resetpos()){
					wr.write("updated");
				}else{
					wr.write("error");
				}
				wr.flush();
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (BfpException e) {
				e.printStackTrace();
				writeErrorReply();
			}
			return "none";
		}
		if("modify".equals(action.getCode()) ){
			if(getParameter("modify2") != null){
				return "modify2";
			}
		    return super.getExecActionResult(action);
		}else if("save".equals(action.getCode()) ){
			if("modify2".equals(getParameter("modifysavetag"))){
				PrintWriter wr;
				try {
					wr = getResponse().getWriter();
					wr.write("<script type='text/javascript'>window.closeWindow();</script>");
					wr.flush();
					wr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return "none";
			}
		    return super.getExecActionResult(action);
		}else if("getDeptAndCompByStaff".equals(action.getCode())){
			return "none";
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Writes the single word "error" and closes the writer; it is called after a BfpException has
	 * stopped the normal reply.
	 */
	private void writeErrorReply(){
		try {
			PrintWriter wr = getResponse().getWriter();
			wr.write("error");
			wr.flush();
			wr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected IBfpValueObject getCurrentValueObject() throws BfpException{
		// In modify2 mode the record is loaded directly by oid. If the query finds
		// nothing, null is returned; a query failure is thrown.
		if(getParameter("modify2") != null){
			String oid = getParameter("oid");
			List paramlist = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam("FROM ConstReCertificateVO t where t.oid= ?");
			p.setParamType(String.class);
			paramlist.add(p);
			p = new ServiceParam();
			p.setParam(new Object[]{oid});
			p.setParamType(Object[].class);
			paramlist.add(p);
			List list = null;
			try {
				list = (List) InvokeCtrlService("guidequeryHQL", paramlist);
			} catch (BfpException e) {
				e.printStackTrace();
				throw e;
			}
			if(list != null && list.size() > 0){
				return (IBfpValueObject) list.get(0);
			}
			return null;
		}else{
			return super.getCurrentValueObject();
		}
	}

	/**
	 * Passes the fromAudit request value to the page as init data before the inherited display
	 * runs.
	 */
	public void showInformation() throws BfpException{
		addInitData("fromAudit", getParameter("fromAudit"));
		super.showInformation();
	}

	//删除elementoid对应的流程图元素
	private boolean resetpos()throws BfpException{
		List paramlist=new ArrayList();

		ServiceParam p = new ServiceParam();
		p.setParam("FROM ConstReGuideElementVO where foid = ?");
		p.setParamType(String.class);
		paramlist.add(p);

		ServiceParam p2 = new ServiceParam();
		p2.setParam(new Object[]{elementoid});
		p2.setParamType(Object[].class);
		paramlist.add(p2);
		List list=(List) InvokeCtrlService("guidequeryHQL", paramlist);
		// Only the first element matching elementoid is deleted; when none matches, nothing
		// changes and false is returned.
		if (list.size()>0){
			ConstReGuideElementVO vo=(ConstReGuideElementVO) list.get(0);
			p.setParam(vo);
			p.setParamType(Object.class);
			// Removing the argument array leaves the element VO as the only parameter for the
			// delete service.
			paramlist.remove(1);
			InvokeCtrlService("guidedeleteobj", paramlist);
			return true;
		}

		return false;

	}

	/**
	 * Looks up the type by constretypeid and the project by projectid, reusing the same parameter
	 * objects for the second query. A new guide element is inserted only when both lookups find a
	 * record. The position and size strings are copied unchanged, and the oid returned by the
	 * insert is stored in elementoid for the reply.
	 */
	private boolean updatecertipos() throws BfpException{
		List paramlist=new ArrayList();


		ServiceParam p = new ServiceParam();
		p.setParam("FROM ConstReTypeVO where foid = ?");
		p.setParamType(String.class);
		paramlist.add(p);
		ServiceParam p2 = new ServiceParam();
		p2.setParam(new Object[]{constretypeid});
		p2.setParamType(Object[].class);
		paramlist.add(p2);
		List listtype=(List) InvokeCtrlService("guidequeryHQL", paramlist);
		


		p.setParam("FROM ProjectVO where foid = ?");
		p.setParamType(String.class);
		p2.setParam(new Object[]{projectid});
		List listproj=(List) InvokeCtrlService("guidequeryHQL", paramlist);
		
		if(listtype.size()>0 && listproj.size()>0){
			ConstReTypeVO tobj=(ConstReTypeVO) listtype.get(0);
			ProjectVO pobj=(ProjectVO) listproj.get(0);
			
			ConstReGuideElementVO vo=new ConstReGuideElementVO();
			
			vo.setTop(top);
			vo.setLeft(left);
			vo.setWidth(width);
			vo.setHeight(height);
			vo.setProject(pobj);
			vo.setConstReType(tobj);
			
			p.setParam(vo);
			p.setParamType(Object.class);
			// Dropping the argument entry leaves only the new element as the insert service's
			// parameter.
			paramlist.remove(1);
			elementoid=(String) InvokeCtrlService("guideinsertobj", paramlist);
			return true;
		}

		return false;
	}


	/**
	 * Position and size of the element as sent by the client, kept as strings; projectid and
	 * constretypeid select the project and type used by updatecertipos.
	 */
	private String top,left,width,height,projectid,constretypeid;
	public String getTop() {
		return top;
	}


	public String getLeft() {
		return left;
	}


	public String getWidth() {
		return width;
	}


	public String getHeight() {
		return height;
	}


	public void setTop(String top) {
		this.top = top;
	}


	public void setLeft(String left) {
		this.left = left;
	}


	public void setWidth(String width) {
		this.width = width;
	}


	public void setHeight(String height) {
		this.height = height;
	}
	/**
	 * Guide element oid: it is the input to resetpos, and updatecertipos overwrites it with the
	 * newly inserted element's oid.
	 */
	private String elementoid;
	public String getElementoid() {
		return elementoid;
	}
	public void setElementoid(String elementoid) {
		this.elementoid = elementoid;
	}
	public String getProjectid() {
		return projectid;
	}
	public String getConstretypeid() {
		return constretypeid;
	}
	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}
	public void setConstretypeid(String constretypeid) {
		this.constretypeid = constretypeid;
	}

	//根据经手人获取该员工所在部门和公司
	public void getDeptAndCompByStaff() throws BfpException{
		// Reads a comma-separated list of staff oids and replies with "department,company" pairs
		// joined by "^". An empty name is used when either value is missing, and oids with no
		// staff record are skipped. For oids "a,b" with both found, the buffer "D1,C1^D2,C2^"
		// loses its last "^", so "D1,C1^D2,C2" is sent.
		String oids = getParameter("oids");
		StringBuffer returnValue = new StringBuffer("");
		if(oids != null && !"".equals(oids)){
			String[] oidss = oids.split(",");
			for(String oid : oidss){
				StaffVO vo = (StaffVO) (Object) this.findByPrimaryKey("StaffVO", oid);
				if(vo != null){
					returnValue.append(vo.getDepartment() == null ? "" : vo.getDepartment().getName()).append(",").append(vo.getCompany() == null ? "" : vo.getCompany().getName()).append("^");
				}
			}
		}
		String str = "";
		// Every appended entry contains a comma, so this test is true exactly when at least one
		// staff record was found; otherwise an empty string is sent.
		if(returnValue.indexOf(",") != -1){
			str = returnValue.substring(0, returnValue.length()-1);
		}
		try {
			// The encoding is set before getWriter is called, since the servlet API ignores an
			// encoding change once the writer has been obtained.
			getResponse().setCharacterEncoding("utf-8");  
			getResponse().getWriter().write(str);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends the class code, the property names and the values as three typed parameters, in that
	 * order, to the findByProperties service.
	 */
	public List findByProperties(String mClassCode,
			String[] wherePropertyCodes, Object[] whereValues)
		throws BfpException {
		List paramList=new ArrayList();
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
		
		List result=(List)InvokeCtrlService("findByProperties", paramList);
		
		return result;
	}
	
	/**
	 * Looks up one record by class code and oid through the findByPrimaryKey service; this class
	 * uses it for the develop process and for staff.
	 */
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
		throws BfpException {
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result=(BfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}
	/**
	 * @param object 若不需要变动值，请传null
	 */
	public List findListByHQL(String hql,Object[] object ) throws BfpException {
		
		List paramList=new ArrayList();
		
		ServiceParam param=new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);
		
		param=new ServiceParam();
		param.setParam(object);
		param.setParamType(Object[].class);
		paramList.add(param);
		
		// Unlike the other finders, this one calls the service invoker directly, with a null first
		// argument and the findByHQL service.
		return (List)this.getServiceInvoker().servcieInvoker(null, "findByHQL", paramList);
	}
	
	/**
	 * Returns the Chinese label for the current record's processStatus, an empty string for any
	 * other key, and null when no record is loaded.
	 */
	public String getEnumValue(String key) throws BfpException {
		ConstReCertificateVO vo = (ConstReCertificateVO)this.getValueObject();
		if(vo == null) return null;
		if(key.equals("processStatus")) return processstatusCon.getString_zh_CN(vo.getProcessStatus());
		return "";
	}
	
	/*
	 * 自定义查询
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Only the ConstReCertificateQuery scheme gets the extra condition. It is stored as
		// "customWhere" in the activity context before the inherited query runs, and for admins
		// the stored clause is empty.
		if(queryScheme.getCode().equals("ConstReCertificateQuery")) 
		{
		  StringBuffer sb2 = new StringBuffer("");
		  	//普通用户看不到processStatus为3的数据，管理员可以看到所有数据
			if(!getUser().isAdmin()){
		  		sb2.append(" and ConstReCertificateVO.processStatus != 3");
		  	}
		  this.getBfpActivityContext().put("customWhere",sb2.toString());
		}
		return super.find(queryScheme);
	}
}
