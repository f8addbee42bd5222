/*
 * Serves the web actions for work plans (tasks), built on the voucher template's value-object
 * lifecycle: the plan being edited comes from getValueObject/getCurrentValueObject, results go to
 * the page through addInitData, and caches and query filters live in the activity context.
 * Incoming action codes are dispatched in execAction and mapped to views in getExecActionResult.
 * Creation paths stamp defaults on plans and detail lines. save first syncs participants from a
 * request parameter, then checks dates, task-code uniqueness and progress, and finally derives the
 * execution status. Attachments are copied under the web application directory and streamed back
 * by oid; detail tables are filtered and returned as XML.
 */
package org.evlaren.officesystem.personaloffice.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;
import com.fennorex.ris.util.HFileTools;
import com.opensymphony.xwork.util.OgnlValueStack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.constant.WorkPlanImplementStatusCon;
import org.evlaren.officesystem.constant.workPlanPriorCon;
import org.evlaren.officesystem.personaloffice.vo.CompleteVO;
import org.evlaren.officesystem.personaloffice.vo.SupervisionVO;
import org.evlaren.officesystem.personaloffice.vo.WorkPlanActorVO;
import org.evlaren.officesystem.personaloffice.vo.WorkPlanImplementLineVO;
import org.evlaren.officesystem.personaloffice.vo.WorkPlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * Implementation status values used here: 1 not started, 2 in progress, 3 completed, higher values
 * terminated. oprStatus values: 1 new, 2 modified, 3 marked for deletion, 0 restored.
 */
public class WorkPlanMain extends HdVoucherMain implements IWorkPlanMain{

	//查询部门人员时使用的类型参数
	short type = 0;
	
	/**
	 * Fixed detail property code handed to the template base class for this activity.
	 */
	public String getDetailProperty()
	{
				
		return "workPlanAttach";
	}
	
	/**
	 * 检查任务是否已完成或已终止
	 * @throws BfpException
	 */
	public void chackProcessStatus()throws BfpException{
		
		// Status 3 and every higher value count as finished, so the check uses >=. A null current
		// object falls through to the 'true' branch.
		setUiEvent(true);
		
		WorkPlanVO wpvo = (WorkPlanVO)getCurrentValueObject();
		
		//如果任务已完成或被终止
		if(null != wpvo && wpvo.getImplementStatus() >= 3 
				){
			
			// returnValue is written before the throw, so the flag is already in the init data
			// when the exception ends the action.
			addInitData("returnValue","false");
			throw new BfpException("所选任务已完成或已终止");
		}else{
			
			addInitData("returnValue","true");
		}	
	
	
	}
	
	/**
	 * 删除前检查任务是否已完成
	 * @throws BfpException
	 */
	public void chackProcessStatusWhenRemove()throws BfpException{
		
		// Only status 3 exactly is blocked, so statuses above 3 pass this check and may be
		// removed.
		setUiEvent(true);
		
		WorkPlanVO wpvo = (WorkPlanVO)getCurrentValueObject();
		
		//如果任务已完成,不能删除
		if(null != wpvo && wpvo.getImplementStatus() == 3 ){
			
			addInitData("returnValue","false");
			throw new BfpException("所选任务已完成,不能删除");
		}else{
			
			addInitData("returnValue","true");
		}	
	
	
	}
	/**
	 * 刷新日程界面
	 * @throws BfpException
	 */
	public void workPlanFresh()throws BfpException{
		// Rebuilds the edit screen in this order: UI metadata, action list, constants, property
		// map, company, base initial data. The plan is then registered as the object being edited,
		// with oprStatus 2.
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());    
		addInitData("actionList",getCurrentMActionList(mui, null));            
		addInitData("ui", mui);         
		setConstantData(getMClass()); 
		setPropertyMap(getMClass(), "oprValueObject"); 
				
		setCompany(getValueObject().getCompany());            
		initialData();  
		
		WorkPlanVO bfpValueObject = null;
		bfpValueObject = (WorkPlanVO) getValueObject();
		// Status 2 marks an existing record: save runs the duplicate task-code check only for 1
		// and the progress checks only for 2.
		bfpValueObject.setOprStatus((short) 2);

		getSession().put("showDetailData",Boolean.valueOf(true));

		enrollCompany(bfpValueObject.getCompany());

		enrollComponentStatus("model.oprValueObject.company", true, true);
				
		enrollOprValueObject(bfpValueObject);    
		
		addInitData("oprValueObject",bfpValueObject);		
	}
	
	/**
	 * 获取当前编辑的voucherVO
	 */
	private WorkPlanVO getVOFromValueObject() throws BfpException{
		return (WorkPlanVO)getValueObject();
	}
	/**
	 * 微件提醒 
	 */
	public void prompt() throws BfpException{		
		// With no selected plan this returns without calling the service. After the service call
		// the plan is removed from the cached queryList, so the list shown next no longer holds
		// it.
		WorkPlanVO vo=(WorkPlanVO)this.getCurrentValueObject();
		if(vo==null){
			return;
		}
		// Each ServiceParam pairs a value with its declared type; the controller service resolves
		// the target method from this list.
		List paramList=new ParamList();
		ServiceParam p=new ServiceParam();
		p.setParam(vo);
		p.setParamType(WorkPlanVO.class);
		paramList.add(p);
		
		
		this.InvokeCtrlService("prompt", paramList);
		this.getBfpActivityContext().removeItem("queryList", vo);
	}
	
	@Override
	public String getExecActionResult(MAction action)
	{
		
		// Maps an action code to the framework result name. Codes not listed here fall through to
		// the base class at the end.
		if (action.getCode().equals("implement")) {
			return "implement";
		}
		if (action.getCode().equals("selectParticipator")) {
			return "selectParticipator";
		}
	
		if (action.getCode().equals("hasten")) {
			return "hasten";
		}
		if (action.getCode().equals("process")) {
			return "process";
		}
		
		// A refresh reuses the 'process' view.
		if (action.getCode().equals("workPlanFresh")) {
			return "process";
		}
		
		if (action.getCode().equals("viewCompleteInfo")) {
			return "viewCompleteInfo";
		}
		if (action.getCode().equals("prompt")) {
			return "mainSuccess";
		}
		
		if (action.getCode().equals("detailView")) {
			// Detail actions append the request's property, so each detail collection gets its own
			// view; initialDetail with property=complete yields "mntDetailInitialcomplete". A
			// missing property appends the text "null".
			return "mntDetailInitialView" + getParameter("property");
		}
		if (action.getCode().equals("download")) {
			// 'none' is returned for actions that write the HTTP response themselves, such as
			// fileDownload (file bytes) and viewDetail (XML).
			return "none";
		}
		if (action.getCode().equals("fileDownload")) {
			return "none";
		}
				
		if (action.getCode().equals("showInformation")) {
			return "information";
		}	
	
		if (action.getCode().equals("showInforRemind")) {
			return "information";
		}
							
		if (action.getCode().equals("viewAttachment")) {
			return "viewAttachment";
		}	
		
		if(action.getCode().equals("initialDetail")){
			return "mntDetailInitial"+getParameter("property");
		}

		
		if(action.getCode().equals("viewDetail")){
			return "none";
		}
		
		if (action.getCode().equals("removeDetail")) {
			return "mntDetailInitial" + getParameter("property");
		}

		return super.getExecActionResult(action);
	}
	
	@Override
	protected IDetailValueObject createNewDetailValueObject()throws BfpException
	{
		// The base class builds the detail object. Each known detail type is then stamped with the
		// current user's name and today's date.
		IDetailValueObject vo=super.createNewDetailValueObject();
		if(vo instanceof WorkPlanImplementLineVO)
		{
			((WorkPlanImplementLineVO)vo).setProcessMan(this.getUser().getName());
			((WorkPlanImplementLineVO)vo).setProcessDate(new Date(System.currentTimeMillis()));
		}
		
		
		if(vo instanceof SupervisionVO)
		{
			((SupervisionVO)vo).setSuperMan(this.getUser().getName());
			((SupervisionVO)vo).setSuperDate(new Date(System.currentTimeMillis()));
		}
		
		
		//进度跟踪
		if(vo instanceof CompleteVO)
		{		
			((CompleteVO)vo).setIsLatest(true);
			((CompleteVO)vo).setWriter(this.getUser().getName());
			((CompleteVO)vo).setCompleteDate(new Date(System.currentTimeMillis()));
			
			//将之前的最新数据状态置为否
			WorkPlanVO wpv = (WorkPlanVO)this.getValueObject();
			// Only one progress row per user stays flagged latest. The current user's previous
			// latest row is cleared and marked modified (2) so the change is persisted. If the
			// user has rows r1 (latest) and r2, and a new row r3 is created, r1 loses the flag and
			// r3 gets it; the loop stops at the first match.
			Collection complete = wpv.getComplete();
			if(null != complete){
				Iterator iter = complete.iterator();
			while(iter.hasNext()){
				CompleteVO cvo = (CompleteVO)iter.next();
				if(cvo.isIsLatest() &&  (getUser().getOid()).equals(cvo.getUserOid())){
					
					cvo.setIsLatest(false);
					cvo.setOprStatus((short) 2);
					break;}
				}
			}					
			
		}
		
		return vo;
		
		
	}
	/**
	 * 根据选择的部门修改班子成员列表
	 * @throws BfpException
	 */
	public void departmentChanged() throws BfpException {
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		
		// Returns the chosen department's staff to the page as "name#oid" pairs separated by
		// commas, then "^" and the charge man's string form. For staff X(oid 10) and Y(oid 11)
		// this gives "X#10,Y#11^" plus the charge man. With no department set, no returnValue is
		// written.
		WorkPlanVO vo = this.getVOFromValueObject();
		if(null != vo && null != vo.getChargeDept()){
			
			List managers = this.getManagerList(vo.getChargeDept());
			
			if(managers !=null){
				
				for (int j = 0; j < managers.size(); j++) {
					// The trailing comma is removed after the loop, so a single staff member gives
					// "X#10" with no separator.
					result.append(((StaffVO)managers.get(j)).getName()).append("#").append(((StaffVO)managers.get(j)).getOid()).append(",");
				}
				if(result != null && result.length()>0){
				result.deleteCharAt(result.length()-1);
				}
				// getManagerList may already have set the charge man to the first staff found when
				// it was empty, so this is never the empty case when managers were returned.
				result.append("^").append(vo.getChargeMan());
				
				addInitData("returnValue",result.toString());
			}
			// Written again unconditionally, so when the lookup returns null the client receives
			// an empty string.
			addInitData("returnValue",result.toString());
			
			return ;
		}		

	}
	
	/**
	 * 获取当前部门下的部门经理
	 * @param departmentVO
	 * @return
	 * @throws BfpException
	 */
	private List getManagerList(DepartmentVO departmentVO)throws BfpException
	{
		// A null department short-circuits to null without calling the service.
		if(departmentVO==null)return null;		
		StringBuffer result = new StringBuffer();
		List paramList=new ParamList();
		
		ServiceParam param = new ServiceParam();
		param.setParam(departmentVO);
		param.setParamType(DepartmentVO.class);
		paramList.add(param);
		
		ServiceParam param1 = new ServiceParam();
		// type is the instance field, initialised to 0 and not changed anywhere in this class,
		// sent as the service's short argument.
		param1.setParam(type);
		param1.setParamType(short.class);
		paramList.add(param1);
		
		List processList = (List)this.InvokeCtrlService("findByDepartment", paramList);
		
		if (processList != null && processList.size() > 0)
		{
			// Publishes the staff list as the option list of the chargeMan property, so the combo
			// box shows the department's staff.
			this.addListToInitialData(processList, "chargeMan");
			// The default charge man is the first staff returned, applied only when none is
			// chosen.
			if(this.getVOFromValueObject().getChargeMan()==null){
				this.getVOFromValueObject().setChargeMan((StaffVO)processList.get(0));
				}
			
			for (int j = 0; j < processList.size(); j++) {

				result.append(((StaffVO)processList.get(j)).getOid()).append("#")
						.append(((StaffVO)processList.get(j)).getName()).append(",");
			}
			
			// The buffer is built from every entry, so any non-empty list makes it non-empty and
			// the list itself is returned. An empty or null list yields null.
			if(result != null && result.length()>0){ return processList;}
			else{return null;}
		}
		else
			return null;
	}
	/**
	 * 获取当前选中人员编号
	 */
	private String getStaffOIDOfComboBox() throws BfpException{
		 	
		// "-1" is the placeholder oid returned when there is no plan or no charge man.
		if(this.getVOFromValueObject() ==null || this.getVOFromValueObject().getChargeMan() ==null){
			return "-1";
		}else{
			
		return this.getVOFromValueObject().getChargeMan().getOid();
		}
	}
	
	/**
	 * 将list中的数据缓存在initialData中
	 * @param processList 需要保存的list
	 * @param key 关联list的缓存key
	 * @throws BfpException
	 */
	protected void addListToInitialData(List processList,String key)throws BfpException
	{
		// initialData is keyed by MProperty objects, not by code strings. The loop finds the first
		// property of this class whose code equals key and replaces its entry. If there is no
		// initialData map or no matching property, nothing changes.
		Map initialData=(Map)(this.getBfpActivityContext().get("initialData"));
		if(initialData!=null)
		{
			List propertyList=this.getMClass().getMPropertyList();
			for(int i=0;i<propertyList.size();i++)
			{
				MProperty property=(MProperty)(propertyList.get(i));
				if(property!=null && property.getCode().equals(key))
				{	
					// The old entry is removed before the put, so the map ends up holding this
					// property object as the key.
					initialData.remove(property);
					initialData.put(property, processList);	
					break;
				}
			}
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		
		long startTime= System.currentTimeMillis();
		
		// The new plan defaults its charge man and department to the logged-in user's staff
		// record. If the user has no staff record, both stay unset.
		WorkPlanVO vo = (WorkPlanVO)super.createNewValueObject();
		if(null != this.getUser() && null != this.getUser().getStaff()){
			
			if(this.getUser().getStaff() instanceof StaffVO){
				vo.setChargeMan(this.getUser().getStaff());
				vo.setChargeDept(this.getUser().getStaff().getDepartment());
			}
		}
		
		
		// Both plan dates use the same instant. Date.before is false for equal values, so a fresh
		// plan passes save's end-before-start check.
		vo.setPlanEndDate(new Date(startTime));
		vo.setPlanStartDate(new Date(startTime));
		return	vo;
	}
	
	/**
	 * 获取对象某字段的日期类型值
	 * @throws BfpException 
	 */
	public String getDate(String key) throws BfpException{
		
		// Formats one of three plan dates as yyyy-MM-dd. A missing plan or an unset date gives
		// null; any other key gives an empty string.
		if(this.getVOFromValueObject() == null )
		return null;
		WorkPlanVO vo = this.getVOFromValueObject();
		if(key.equals("voucherDate")){
			return vo.getVoucherDate()== null? null:HDateTime.format(vo.getVoucherDate(), "yyyy-MM-dd");
		}
		if(key.equals("planStartDate")){
			return vo.getPlanStartDate()== null? null:HDateTime.format(vo.getPlanStartDate(), "yyyy-MM-dd");
		}
		if(key.equals("planEndDate")){
			return vo.getPlanEndDate()== null? null:HDateTime.format(vo.getPlanEndDate(), "yyyy-MM-dd");
		}
		return "";
	}
	/**
	 * 文件下载
	 */
	public void fileDownload() throws BfpException{
		// The implement line is chosen by the request's oid. If no line matches, or the plan has
		// none, the method returns with only the content type set.
		String oid = getParameter("oid");
		try {
			
			HttpServletResponse response = this.getResponse();
			response.setContentType("application/x-msdownload");
			WorkPlanVO vo=getVOFromValueObject();
		
			// Returns early for a missing plan or an empty implement-line collection, so nothing
			// is written to the body.
			if(vo==null || vo.getWorkPlanImplementLine()==null||vo.getWorkPlanImplementLine().isEmpty()){
				return;
			}
			Collection attachments=vo.getWorkPlanImplementLine();
			if(attachments!=null){
				
				Iterator it=attachments.iterator();
				while(it.hasNext()){
			
					WorkPlanImplementLineVO attachmentVO=(WorkPlanImplementLineVO)it.next();
					if(oid!=null&&attachmentVO.getOid().equals(oid)){
						// The file name is encoded to GBK bytes and those bytes are reread as
						// ISO-8859-1. The header string then carries the raw GBK bytes unchanged,
						// one character per byte.
						response.setHeader("Content-Disposition", "attachment; filename="
								+ new String(attachmentVO.getFileName().getBytes("GBK"), "ISO-8859-1"));
						String srcFile=attachmentVO.getRealName();
						
						// The file is read in 1024-byte chunks. flip limits the buffer to the
						// bytes just read before writing, and clear resets it for the next read.
						ByteBuffer buf = ByteBuffer.allocate(1024);
						
						RandomAccessFile raf = new RandomAccessFile(srcFile, "r");
						try {
						FileChannel fc = raf.getChannel();
						
						while(fc.read(buf)!=-1){
							// allocate creates a heap buffer, so hasArray is true and the backing
							// array can be written directly from 0 to limit.
							buf.flip();
							if(buf.hasArray()){
								response.getOutputStream().write(buf.array(), 0, buf.limit());
							}
							buf.clear();
						}
						} finally {
							// The file is closed even if writing fails. Any exception, including a
							// missing file, is rethrown as a BfpException carrying its message.
							raf.close();
						}
						
						return;
					}
				}
			}	
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}
	
	
	public String getEnumValue(String key) throws BfpException {
		
		// Returns the Chinese display label for an enumerated plan field. A missing plan gives
		// null; an unknown key gives an empty string.
		if(this.getVOFromValueObject() == null )
		return null;
		WorkPlanVO vo = this.getVOFromValueObject();
		// planType is an object; its name is read directly.
		if(key.equals("planType")){
			return vo.getPlanType().getName();
		}
		if(key.equals("prior")){
			
			return workPlanPriorCon.getString_zh_CN(vo.getPrior());
		}
		if(key.equals("implementStatus")){
			return WorkPlanImplementStatusCon.getString_zh_CN(vo.getImplementStatus());
		}		
		return "";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// viewAttachment only loads the detail data and does not run the base action.
		if (action.getCode().equals("viewAttachment")) {
			
			this.initialDetail();
		}else {
		
				// After the base view action runs, the participant names and attachment links are
				// added for the information page.
				if (action.getCode().equals("showInformation") ) {
					super.execAction(action);
					
					this.initialWorkActor();
					this.initAttachs();
				}else {
					if (action.getCode().equals("saveDetail")) {
						// A missing property parameter becomes "" so the equals checks below stay
						// null-free.
						String property = getParameter("property") == null ? "" : getParameter("property");
				
						if (property.equals("supervision")) {
							SupervisionVO supervision = (SupervisionVO) getDetailValueObject();
							
							supervision.setUserOid(getUser().getOid());
						}
						
						if (property.equals("complete")) {
							CompleteVO complete = (CompleteVO) getDetailValueObject();
							complete.setUserOid(getUser().getOid());
							
							// Progress rows are stamped with their author's oid. This lets
							// handlerLine filter rows by user and createNewDetailValueObject find
							// the user's latest row.
							BigDecimal proc = complete.getProcess();
							java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
							//自动设置实际开始时间和实际结束时间
							if(null == complete.getRealStartDate()){
								// A row without a real start date is dated today and given planCat
								// 2, matching the in-progress status value.
								complete.setRealStartDate(date);
								complete.setPlanCat((short) 2);
							}
							// compareTo ignores scale, so a progress of 100 or 100.00 both count
							// as complete: the end date becomes today and planCat becomes 3. A
							// null progress skips this step.
							if(proc != null && proc.compareTo(new BigDecimal(100))==0){
								complete.setRealEndDate(date);
								complete.setPlanCat((short) 3);
							}
							
							this.addInitData("oprDetailValueObject", complete);
							this.enrollOprDetailValueObject(complete);
						}
						
						if (property.equals("workPlanImplementLine")) {
							
							WorkPlanImplementLineVO attachmentVO = (WorkPlanImplementLineVO) getDetailValueObject();
							attachmentVO.setUserOid(getUser().getOid());
							
							// The upload's file name comes from the first element of the request's
							// file-name array. Without an upload the name is an empty string.
							String fileName = "";
							if(this.getParameterValue("model.oprDetailValueObject.fileContentFileName")!=null){
								fileName	= ((String[])this.getParameterValue("model.oprDetailValueObject.fileContentFileName"))[0];
							}
							attachmentVO.setFileName(fileName);
							
							// Only the first uploaded file is stored.
							File[] files = (File[])this.getParameterValue("model.oprDetailValueObject.fileContent");
							if(files!=null&&files.length>0){
								FileOutputStream out=null;
								FileInputStream in=null;
								try{
									// The file on disk is named by System.nanoTime(), not by the
									// user's file name. The absolute path is stored in realName,
									// which fileDownload later opens.
									String newFileName = String.valueOf(System.nanoTime());
									String newPath = this.getFilesDirPath() + File.separator + newFileName;
									attachmentVO.setRealName(newPath);
		
									out=new FileOutputStream(newPath);
									in=new FileInputStream(files[0]);
									byte[] buf=new byte[2048];
									int index=-1;
									
									while((index=in.read(buf))!=-1){
										out.write(buf,0,index);
									}
									out.flush();
									out.close();
									in.close();
								}catch(Exception e){
									e.printStackTrace();
									throw new BfpException(e.getMessage(), e);
								}finally{
									// The streams are closed again in finally. This covers the
									// error path, since the explicit closes above are skipped when
									// copying fails.
									try { if (out != null) out.close(); } catch (Exception e) {}
									try { if (in != null) in.close(); } catch (Exception e) {}
								}							
							}
							this.addInitData("oprDetailValueObject", attachmentVO);
							this.enrollOprDetailValueObject(attachmentVO);
						}
						
							super.execAction(action);
						}else{

						// Both query actions get the same creator restriction.
						if (action.getCode().equals("queryData")
								|| action.getCode().equals("commonQuery")) {
									
							// Users without the exception right get a creator filter. It is stored
							// in the context keyed by login number plus the request's
							// activitycode, where the base query reads paramCustomWhere.
							if(!this.isWorkPlanAllowException() ){
								this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode")).put("paramCustomWhere",this.getAuthorizeFindWhere());
							}
							
							super.execAction(action);
						} else {
							super.execAction(action);
						}
					}
				}
		}
	}    
	/**
	 * 获取权限控制sql语句
	 * @return
	 */
	protected String getAuthorizeFindWhere() {
		
		// Builds an HQL fragment that limits rows to those the current user created. For class
		// code WorkPlan and user oid 42 the result is " and (WorkPlanVO.creator='42')". The
		// leading " and" means it is appended to an existing where clause.
		StringBuffer customWhere=new StringBuffer();
		String mClassCode = getMClass().getCode();
		customWhere.append(" and (").append(mClassCode).append("VO.creator='").append(getUser().getOid()).append("')");
		
		return customWhere.toString(); 
	}
	
	/**
	 * 返回当前用户上传文件的物理存储路径
	 * 文件存储路径:attachment/活动编码/用户编码
	 * @return
	 * @throws BfpException
	 */
	private String getFilesDirPath() throws BfpException {
		HttpServletRequest req = this.getRequest();
		String fileDir = null;
			// The directory layout is <web application root>/attachment/<activity code>/<user
			// code>. Missing directories are created before the path is returned.
			fileDir = "attachment" + File.separator + this.getMActivity().getCode()
					+ File.separator + this.getUser().getCode();
			
		String tmppath = req.getSession().getServletContext().getRealPath("") + File.separator
				+ fileDir;

		File tmpdir = new File(tmppath);

		if (!tmpdir.exists()) {
			tmpdir.mkdirs();
		}
		tmpdir = null;

		return tmppath;
	}
	
	
	/**
	 * 无超级权限的用户只查询自己创建的数据
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException   {
		
		// The creator filter is placed in the activity context only when the scheme carries no
		// customWhere of its own.
		if(!this.isWorkPlanAllowException()){
			if(null == queryScheme.getValue("customWhere")){
				this.getBfpActivityContext().put("customWhere"," and (WorkPlanVO.creator='"+getUser().getOid()+"' )");			
			}
		}
		List result=super.find(queryScheme);
		
		return result; 
	}
	
	/**
	 * 判断用户任务计划是否拥有超级权限
	 * @return
	 */
	private boolean isWorkPlanAllowException() throws BfpException{
		
		// Administrators always get the exception right.
		if(this.getUser().isAdmin()){
			return true;
		}
		
		// The allowed user list is a comma-separated string of user oids read through HFileTools.
		// A null or blank value means no user has the right.
		String workPlanAllowException = HFileTools.getWorkPlanAllowException();
		if(workPlanAllowException == null || workPlanAllowException.trim().equals("")){
			return false;
		}else{
			// Entries are compared untrimmed with the exact oid, so "a, b" does not match oid "b".
			String[] users = workPlanAllowException.split(",");
			if(null != users && users.length > 0){
				for(int i = 0;i < users.length;i++){
					if(this.getUser().getOid().equals(users[i])){
						return true;
					}
				}
				return false;
			}else{
				return false;
			}
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		// Order matters: participants are synced from the request before any check, so a rejected
		// save has already changed the actor lines of the plan in memory.
		WorkPlanVO wpvo = (WorkPlanVO)bfpValueObject;

		saveOrUpdateParticipators();
		
		// An end date equal to the start date is accepted.
		if(wpvo.getPlanEndDate().before(wpvo.getPlanStartDate())){
			
			throw new BfpException("计划结束时间早于计划开始时间！");
		}
		
	
		
		// Only new plans (oprStatus 1) are checked against stored plans with the same task code.
		// Any match rejects the save.
		if(wpvo.getOprStatus()==1){
			String taskCode = wpvo.getTaskCode();
			BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			String hql = "from WorkPlanVO where taskCode=?";
			List list = bfpDao.findByHQL(hql, new Object[]{taskCode});
			if(list!=null&&list.size()>0){
				throw new BfpException("任务编码重复！");
			}
		}
		
		// Progress checks apply to modified plans only, and only when the real start date, the
		// status (not -1) and the progress are all set.
		if(wpvo.getOprStatus()==2){
			Date startDate = wpvo.getRealStartDate();
			Date endDate = wpvo.getRealEndDate();
			short istatu = wpvo.getImplementStatus();
			BigDecimal process = wpvo.getProcess();
			//实际开始时间、执行状态、完成情况都有值时才进行校验
			if(startDate!=null&&istatu!=-1&&process!=null){
			
				//判断实际结束时间不能小于实际开始时间
				if(endDate!=null&&endDate.before(startDate)){
					// The real end date may be missing; it is compared only when present.
					throw new BfpException("实际结束时间早于实际开始时间！");
				}
				// BigDecimal.compareTo returns -1, 0 or 1, so ==1 means above 100, ==-1 below 0
				// and ==0 equal.
				if(process.compareTo(BigDecimal.valueOf(100))==1){
					throw new BfpException("完成情况超出100%！");
				}
				
				if(process.compareTo(BigDecimal.valueOf(0))==-1){
					throw new BfpException("完成情况不能为负数！");
				}
				
				// Progress of exactly 100 requires status 3 (completed), and exactly 0 requires
				// status 1 (not started).
				if(process.compareTo(BigDecimal.valueOf(100))==0&&istatu!=3){
					throw new BfpException("执行状态请选择【已完成】！");
				}
				if(process.compareTo(BigDecimal.valueOf(0))==0&&istatu!=1){
					throw new BfpException("执行状态请选择【未执行】！");
				}
				
				// For progress strictly between 0 and 100, statuses 1 and 3 are rejected. Any
				// other status records a progress row, e.g. process 40 with status 2.
				if(process.compareTo(BigDecimal.valueOf(0))==1&&process.compareTo(BigDecimal.valueOf(100))==-1){
					switch (istatu) {
					case 1:
						throw new BfpException("您现在的完成情况只可选择【执行中】或者【任务终止】！");						
					case 3:
						throw new BfpException("您现在的完成情况只可选择【执行中】或者【任务终止】！");
					default:
						// The progress row copies the plan's real dates, status, progress and
						// completion remark. It is attached to the plan's complete lines and saved
						// at once. createNewDetailValueObject also clears the user's earlier
						// latest row, so this row becomes the latest.
						Object obj = this.createNewDetailValueObject();
						if (obj instanceof CompleteVO){
							CompleteVO cvo = (CompleteVO)this.createNewDetailValueObject();
							cvo.setWriter(getUser().getName());
							cvo.setCompleteDate(new Date(System.currentTimeMillis()));
							
							cvo.setRealStartDate(startDate);
							cvo.setRealEndDate(endDate);
							cvo.setPlanCat(istatu);
							cvo.setProcess(process);
							cvo.setParent(wpvo);
							cvo.setCreator(getUser());
							cvo.setRemark(wpvo.getCompleteRemark());
							wpvo.addLine("complete",cvo);
							saveDetail(cvo);					
						}
					}
				}
			}
		}
				
		//根据实际开始、结束时间设置执行状态
		if(wpvo.getRealStartDate()!=null){
			// The status is derived from the real dates and overrides the chosen one: a start and
			// an end date give 3, a start date alone gives 2. With no start date the status is
			// left as chosen.
			if(wpvo.getRealEndDate()!=null){
				wpvo.setImplementStatus((short) 3);
			}else{
				wpvo.setImplementStatus((short) 2);
			}
		}
		
		// The base save persists the plan with the status derived above.
		return super.save(wpvo);
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		setUiEvent(true);
		
		// When the charge man combo changes, the plan's department follows the selected staff
		// member's department. Other components use the base behaviour.
		String component = this.getParameter("component");
		if(null != component && component.equals("chargeMan") ){
			WorkPlanVO wpvo = (WorkPlanVO)getValueObject();
			if(null != wpvo){
				StaffVO chargeMan = ((WorkPlanVO)this.getValueObject()).getChargeMan();
				if(null != chargeMan){
					wpvo.setChargeDept(chargeMan.getDepartment());
					addInitData("oprValueObject",wpvo);
				}
			}
			
		}else{
			super.setQeruySchemeParam();
		}
		
		// returnValue is "true" on every path that does not throw.
		addInitData("returnValue","true");

	}
	
	public void chargeManChanged(){
		
		setUiEvent(true);
		// No plan, or no charge man, returns without writing returnValue.
		WorkPlanVO wpvo = (WorkPlanVO)this.getValueObject();
		if(null == wpvo){
			return ;
		}else{
			StaffVO chargeMan = ((WorkPlanVO)this.getValueObject()).getChargeMan();
			if(null != chargeMan){
				DepartmentVO dvo = chargeMan.getDepartment();
				
				// Returns "code^name" of the charge man's department only when it differs from the
				// plan's current department. For department code D1 named Sales this is
				// "D1^Sales"; otherwise the value is "false".
				if(null != dvo && !dvo.equals(wpvo.getChargeDept())){
					StringBuffer sb = new StringBuffer();
					sb.append(dvo.getCode());
					sb.append("^");
					sb.append(dvo.getName());
					
					addInitData("returnValue",sb.toString());
				}else{
					addInitData("returnValue","false");
				}
			}
		}
		
		
	}
	

		
	public void detailView()throws BfpException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
	// Opens the current detail row for editing (oprStatus 2) and exposes it to the page. When info
	// logging is enabled on the HdMain logger, the elapsed time is logged.
	long startTime = System.currentTimeMillis();
	IDetailValueObject detailValueObject = getCurrentDetailValueObject();
	detailValueObject.setOprStatus((short) 2);
	enrollOprDetailValueObject(detailValueObject);
	addInitData("oprDetailValueObject", detailValueObject);
	if (Logger.getLogger(HdMain.class)
			.isInfoEnabled()) {
		long endTime = System.currentTimeMillis();
		Logger.getLogger(HdMain.class)
				.info(
						"Params(DetailValueObject="
								+ detailValueObject
										.toString()
								+ ") " + "started at "
								+ startTime + " ended at "
								+ endTime
								+ " total process "
								+ (endTime - startTime)
								+ "ms.");
	}
}
	
	@Override
	public void remove(List valueObjects) throws BfpException {		
		// Every plan is checked before any is removed. One plan in progress (implement status 2)
		// with record status 3 rejects the whole batch.
		for(Iterator iter = valueObjects.iterator(); iter.hasNext();) {			
			WorkPlanVO object = (WorkPlanVO)iter.next();
			// The exception's remark tells the user to terminate the task from the progress
			// tracking screen first.
			if(object.getImplementStatus() ==2 && object.getStatus() == 3)
			{
				BfpException exc = new BfpException("该计划执行状态为【执行中】！请终止该任务后进行删除操作！");		
				exc.setRemark("需要任务负责人在任务列表功能中的进度跟踪界面进行任务终止操作！");
				throw exc;
			}			
		}
		super.remove(valueObjects);
	}
	
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// Same rule as the list overload, applied to a single plan.
		WorkPlanVO wpvo = (WorkPlanVO)bfpValueObject;
		if(wpvo.getImplementStatus() == 2 && wpvo.getStatus() == 3)
		{
			BfpException exc = new BfpException("该计划执行状态为【执行中】！请终止该任务后进行删除操作！");		
			exc.setRemark("需要任务负责人在任务列表功能中的进度跟踪界面进行任务终止操作！");
			throw exc;
		}
		super.remove(bfpValueObject);
		
	}
	
	public String getDetailDate(String key) throws BfpException, IllegalAccessException, InvocationTargetException, NoSuchMethodException  {
		IDetailValueObject detailValueObject = getCurrentDetailValueObject();
		
		// Reads the property as a string through BeanUtils; a null value becomes an empty string.
		return  BeanUtils.getProperty(detailValueObject, key)==null? "": BeanUtils.getProperty(detailValueObject, key);
	}
	
	public void selectParticipator() throws BfpException{
		// getSelected runs twice: once for the page and once to exclude those people from the
		// alternatives.
		addInitData("selectedElement", getSelected());
		addInitData("alternativeElement", getAlternative(getSelected()));
	}
	
	/**
	 * 获得可选人员
	 * @param selected 已经选择的人员
	 * @return
	 * @throws BfpException 
	 */
	public List getAlternative(List selected) throws BfpException{
		
		// The staff list is cached in the activity context per company code. It is loaded through
		// StaffMnt.findAll only when the cache is missing or empty.
		List users = getBfpActivityContext().get("alternativeUsers_"+this.getCompany().getCode())==null?null:(List)getBfpActivityContext().get("alternativeUsers_"+this.getCompany().getCode());
		
		if(users==null||users.isEmpty()){
			
			List paramList = new ArrayList();
			
			ServiceParam param1=new ServiceParam();
			param1.setParam(new StaffVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			
	
			
			users = (List)this.getServiceInvoker().servcieInvoker("StaffMnt", "findAll", paramList);	
			
			getBfpActivityContext().put("alternativeUsers_"+this.getCompany().getCode(), users);
		}
		
		List nodes = new ArrayList();
		if(null != users && users.size()>0){
			// The full list is also stored under "users" on every call with data.
			getBfpActivityContext().put("users", users);	
			for(Iterator it = users.iterator();it.hasNext();){
				StaffVO user = (StaffVO)it.next();
				Node node = new Node(user.getOid(),user.getName());
				// The exclusion uses List.contains, so it depends on how Node defines equality. A
				// null or empty selection keeps every staff member.
				if((selected==null ||selected.isEmpty()) || !selected.contains(node))
				nodes.add(node);
			}
			return nodes;
		}else{
			return nodes;
		}
	}
	
	/**
	 * 获得已选择的参与人
	 * @return
	 * @throws BfpException 
	 */
	public List getSelected() throws BfpException{
		
		
		// Actors marked for deletion (oprStatus 3) are left out of the selected list; all others
		// become oid/name nodes.
		WorkPlanVO wpv = (WorkPlanVO)getValueObject();
		Collection workPlanActors = wpv.getWorkPlanActor();
		
		if(null == workPlanActors || workPlanActors.isEmpty()){
			return new ArrayList();
		}else{
			List nodes = new ArrayList();
			for(Iterator iter = workPlanActors.iterator();iter.hasNext();){
				WorkPlanActorVO wpa = (WorkPlanActorVO)iter.next();
				
				if(wpa.getOprStatus()!=3){
					StaffVO actor = wpa.getActor();
					nodes.add(new Node(actor.getOid(),actor.getName()));	
				}
			}
			return nodes;
		}
	}
	
	private void initAttachs() {

		StringBuffer attachmentHTML = new StringBuffer();
		
		// Builds one clickable link per attachment, calling attachment_review with its oid. File
		// names are XML-escaped; a null name appends the text "null".
		Collection attachments = (Collection) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "attachments");
		
		if (attachments != null && attachments.size() > 0) {
				Iterator it = attachments.iterator();
				while (it.hasNext()) {
					
					IAttachmentVO attachmentVO = (IAttachmentVO)it.next();
			
					attachmentHTML.append("<a name='").append(attachmentVO.getOid())
					.append("' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\"").append(" onclick=\"attachment_review('")
							.append(attachmentVO.getOid()).append("');\" >")
							.append(attachmentVO.getFileName() == null ? null : StringUtils.escapeXMLstr(attachmentVO.getFileName())).append("</a><br>");
				}
			}
			this.addInitData("attachments", attachmentHTML);
	}
	
	/**
	 * 初始化计划参与人员
	 */
	private void initialWorkActor() throws BfpException{
		// Joins the names of actors that have a staff record into a comma list, regardless of
		// their oprStatus. For actors A and B this gives "A,B".
		WorkPlanVO valueObject = (WorkPlanVO)this.getCurrentValueObject();
		
		Collection workPlan = valueObject.getWorkPlanActor();
		StringBuffer names = new StringBuffer();
		
		if(workPlan != null){
			Iterator iter = workPlan.iterator();
			while(iter.hasNext()){
				WorkPlanActorVO actor = (WorkPlanActorVO)iter.next();
				StaffVO staff = actor.getActor();
				if(staff != null){
					names.append(staff.getName()).append(",");
				}
			}
		}
		String planActor = names.toString();
		// Only the trailing separator is stripped. Any name yields a trailing comma, so this
		// always applies when at least one name was added.
		if(planActor.indexOf(",") != -1){
			planActor = planActor.substring(0,planActor.length()-1);
		}
		this.addInitData("workPlanActor",planActor);
	}
	
	public void saveOrUpdateParticipators() throws BfpException {
		// The request carries participant staff oids as a comma-separated string. An absent
		// parameter leaves the actor lines untouched.
		String paticipators = getParameter("model.workPlanActor_oid");
		List paramList = new ArrayList();		
		//查询全部人员
		ServiceParam param1=new ServiceParam();
		param1.setParam(new StaffVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		
		// All staff are loaded on each call to resolve oids to staff records.
		List userss = (List)this.getServiceInvoker().servcieInvoker("StaffMnt", "findAll", paramList);

		
		WorkPlanVO wpv = (WorkPlanVO)this.getValueObject();
		Collection workPlanActors = wpv.getWorkPlanActor();
		
		if(paticipators != null){
			String[] it = paticipators.split(",");
			// With no existing actors, each oid that matches a staff record becomes a new actor
			// line (oprStatus 1). Unknown oids are skipped and the method returns.
			if(null == workPlanActors || workPlanActors.isEmpty()){
				
				for (int i=0;i<it.length;i++) {
					for(Iterator iter = userss.iterator();iter.hasNext();){
						StaffVO user = (StaffVO)iter.next();
						if(user.getOid().equals(it[i])){
							WorkPlanActorVO apav = (WorkPlanActorVO) createNewObject("WorkPlanActor");
							
							apav.setActor(user);
							
							apav.setOprStatus((short) 1);
							
							apav.setParent(wpv);
							wpv.addLine("workPlanActor", apav);
							break;
						}						
					}
				}
				
				return ;
			}
			
			// Existing actors whose staff oid is not in the request list are dropped. For request
			// "B,C" over actors A and B, A is dropped. An empty parameter splits to [""] and drops
			// every actor.
			for(Iterator its = workPlanActors.iterator();its.hasNext();){
				WorkPlanActorVO actor = (WorkPlanActorVO)its.next();
				StaffVO svo = actor.getActor();
				
				boolean isDel = true;
				for (int i=0;i<it.length;i++) {
					if(svo!=null && svo.getOid().equals(it[i])){
						isDel = false;
						break;
					}
				}
				if(isDel){ // 如果数据在页面中标记为删除:
					// A new plan has nothing stored yet, so the line is removed from the
					// collection through the iterator instead of being marked deleted.
					if (wpv.getOprStatus() == 1) {
						// 新增数据不用改为删除状态而是直接删除
						its.remove();
					} else {
						actor.setOprStatus((short) 3);
					}
				}
			}	
			
			// Second pass: each requested oid either revives a matching actor line or is added as
			// a new line. In the "B,C" example, B is kept and C is added.
			for (int i=0;i<it.length;i++) {
				// 判断此行在ValueObject行中是否存在.
				boolean isNew = true;
				for(Iterator iterss = workPlanActors.iterator();iterss.hasNext();){
					WorkPlanActorVO actor = (WorkPlanActorVO)iterss.next();
					StaffVO svo = actor.getActor();
					
					if(svo != null)
					if (svo.getOid().equals(it[i])) {
						// A line marked deleted and chosen again is reset to oprStatus 0 instead
						// of gaining a duplicate line.
						if (actor.getOprStatus() == 3){
							actor.setOprStatus((short) 0);
						}
						isNew = false;
						break;
					}
				}
				// 判断此行在VO不存在.
				if (isNew && it[i].length() > 0) {
					// Blank oids are skipped. An oid with no matching staff still gets a new line,
					// with a null actor.
					WorkPlanActorVO apav = (WorkPlanActorVO) createNewObject("WorkPlanActor");
					
					StaffVO tempUser = null;
					for(Iterator iterss = userss.iterator();iterss.hasNext();){
						StaffVO user = (StaffVO)iterss.next();
						if(user.getOid().equals(it[i])){
							tempUser = user;
							break;
						}						
					}
					
					apav.setActor(tempUser);
					apav.setOprStatus((short) 1);
					apav.setParent(wpv);
					wpv.addLine("workPlanActor", apav);
				}
			
			}
		}else{
			return;  
		}
	}
	/**
	 * 以XML形式输出明细数据
	 * 
	 **/	
	public void viewDetail() throws IOException, BfpException{		
		// The base detail load puts the table titles and rows on the value stack. handlerLine may
		// then replace them before they are serialised.
		super.initialDetail();
		this.handlerLine();

		String tableTitle = "model.detailTableTitle";
		String tableData = "model.detailTableData";

		HttpServletResponse res = this.getResponse();

		// The response is declared as GBK XML and written from the string convertToXml builds.
		res.setContentType("application/xml;charset=gbk");
		PrintWriter out = res.getWriter();
		out.print(this.convertToXml(tableTitle, tableData));
		out.flush();
	}	
	
	private void handlerLine(){
		// The condition parameter filters the detail rows: isLatest keeps only latest progress
		// rows, userOid keeps the current user's rows, perOid keeps the rows of the requested
		// userOid.
		String condition = this.getParameter("condition");
		if(condition != null && !condition.equals("")){
			Object datas;
			datas = this.getOgnlValueStack().findValue("detailTableData");
			
			
			List detailTableData = new ArrayList();
			// This branch casts every row to CompleteVO, so isLatest only fits the complete detail
			// collection.
			if(condition.equals("isLatest")){
			
				if( datas != null ){
					Collection tableDatas = (Collection)datas;
					for(Iterator iter = tableDatas.iterator();iter.hasNext();){
						CompleteVO complete = (CompleteVO)iter.next();
						if(complete.isIsLatest()){
							detailTableData.add(complete);
						}					
					}					
				}
			}
		
			
			// Rows are matched on their userOid property, read reflectively so any detail type
			// that has one works.
			if(condition.equals("userOid")){
				if( datas != null ){
					Collection tableDatas = (Collection)datas;
					for(Iterator iter = tableDatas.iterator();iter.hasNext();){
						IBfpValueObject valueObject = (IBfpValueObject)iter.next();
						String userOid = (String)BfpBeanUtils.getValueByProperty(valueObject, "userOid");
						if(getUser().getOid().equals(userOid)){
							detailTableData.add(valueObject);
						}					
					}					
				}
			}
			// The requested userOid is compared by calling equals on it.
			if(condition.equals("perOid")){
				if( datas != null ){
					String userOid = this.getParameter("userOid");
					Collection tableDatas = (Collection)datas;
					for(Iterator iter = tableDatas.iterator();iter.hasNext();){
						IBfpValueObject valueObject = (IBfpValueObject)iter.next();
						String user = (String)BfpBeanUtils.getValueByProperty(valueObject, "userOid");
						if(userOid.equals(user)){
							detailTableData.add(valueObject);
						}					
					}					
				}
			}
			
			// Any non-empty condition replaces the rows, so an unrecognised condition produces an
			// empty table.
			this.addInitData("detailTableData",detailTableData);
		}
		
		// For the complete collection, a hidden userOid column is appended so each XML record
		// carries its author's oid.
		if(this.getParameter("property") != null && this.getParameter("property").equals("complete")){
			Object titles;
			titles = this.getOgnlValueStack().findValue("detailTableTitle");
			if(titles !=null){
				Collection tableTiles = (Collection)titles;
				
				// The title is added to the stacked collection itself, then re-published under the
				// same key.
				TableTitle title = new TableTitle();
				title.setName("userOid");
				title.setDisplay("hidden");
				tableTiles.add(title);
				
				this.addInitData("detailTableTitle",tableTiles);			
			}
		}

		
	
	}
	
	/**
	 * 创建一个新的明细数据
	 * @param className
	 * @return
	 * @throws BfpException
	 */
	protected IDetailValueObject createNewObject(String className)throws BfpException{
		
		IDetailValueObject detailValueObject=null;
		try {
			// The class name is built from the detail package: "WorkPlanActor" becomes
			// <package>.vo.WorkPlanActorVO. The class must have a public no-argument constructor.
			detailValueObject=(IDetailValueObject)Class.forName(getDetailMClass().getPackageName()+".vo."+className+"VO").newInstance();
			detailValueObject.setMClass(getDetailMClass());
			
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			
			// Each new line gets a freshly generated oid from the login's connection and oprStatus
			// 1, so saving inserts it.
			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			detailValueObject.setOprStatus((short) 1);			
			
			
		} catch (ClassNotFoundException ex) {
			throw new BfpException(getDetailMClass().getCode()+"VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(getDetailMClass().getCode()+"VO class initial error!", ex);
		}
		return detailValueObject;
	}
	
	private String convertToXml(String tableTitle, String tableData) {
		OgnlValueStack ognValue=this.getOgnlValueStack();
		
		// Titles, rows and the row count are all read from the value stack. The count comes from
		// the OGNL expression "<key>.size" and is cast to Integer.
		Collection titles = (Collection) ognValue.findValue(tableTitle);
        Collection datas = (Collection) ognValue.findValue(tableData);
        // Null or zero rows still produce one Record of empty elements, one per title, so the
        // client receives the column set.
        Object length = ognValue.findValue(tableData + ".size"); //取结果集的记录数
        
		StringBuffer result = new StringBuffer();

		result.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");

		// With no titles, the result is only the XML declaration.
		if (!(titles == null || titles.isEmpty())) {
			result.append("<Collumn_table>");
			
			// 写表名
			String tableName = this.getDetailMClass().getName();
			result
					.append("<TableName>")
					.append(tableName)
					.append("</TableName>");
			// 写表头
			result.append("<TableTitle>");
			int j = 0;
			for (Iterator i = titles.iterator(); i.hasNext(); j++) {
				TableTitle title = (TableTitle) i.next();
				result.append("<Collumn>");
				result
						.append("<name>")
						.append((title.getName() == null) ? "" : title
								.getName()).append("</name>");
				result.append("<display>").append(
						(title.getDisplay() == null) ? "" : title.getDisplay())
						.append("</display>");
				result.append("<width>").append(
						title.getWidth()).append(
						"</width>");
				result.append("<keytype>").append(
						(title.getKeyType() == null) ? "" : title
								.getKeyType()).append("</keytype>");
				result.append("<linkkey>").append(
						(title.getLinkKey() == null) ? "" : title
								.getLinkKey()).append("</linkkey>");
				result.append("<align>").append(
						(title.getAlign() == null) ? "" : title
								.getAlign()).append("</align>");
				result.append("<hintorno>").append(
						(title.getHintorno() == null) ? "" : title
								.getHintorno()).append("</hintorno>");
				result.append("</Collumn>");
			}
			result.append("</TableTitle>");

			// 表内容
			if (length == null || ((Integer) length).intValue() == 0) {
				// Each element is named by the raw title name; values are left empty in this
				// branch.
				result.append("<Records>");
				result.append("<Record>");
				Iterator iTitle = titles.iterator();
				while (iTitle.hasNext()) {
					
					TableTitle tbTitle = (TableTitle) iTitle.next();
					
					String title = tbTitle.getName();
					
					if(title!=null&&title.indexOf("Hidden")>-1){
						title = title.substring(title.indexOf("Hidden")+6);
					}
					else if(title!=null&&title.equals("primary_oid")){
						title = "oid";
					}
					else if(title!=null&&title.equals("primary_struId")){
						title = "struId";
					}
					
					result.append("<").append(tbTitle.getName()).append(">");
					
					String value = "";
						
					result.append(value).append("</").append(
								tbTitle.getName()).append(">");
				}
				result.append("</Record>");
				result.append("</Records>");
			} else {
				result.append("<Records>");
				
					
					// Each record holds one element per title. The value is read by index through
					// OGNL, e.g. "model.detailTableData[0].oid".
					for (int i = 0; i < ((Integer) length).intValue(); i++) {
					
						result.append("<Record>");
						Iterator iTitle = titles.iterator();
						while (iTitle.hasNext()) {
							TableTitle tbTitle = (TableTitle) iTitle.next();
							String title = tbTitle.getName();
							// A name containing "Hidden" reads the text after it: "xHiddenname"
							// reads property "name". primary_oid reads oid and primary_struId
							// reads struId. The element still uses the unmapped name.
							if(title!=null&&title.indexOf("Hidden")>-1){
								title = title.substring(title.indexOf("Hidden")+6);
							}
							else if(title!=null&&title.equals("primary_oid")){
								title = "oid";
							}
							else if(title!=null&&title.equals("primary_struId")){
								title = "struId";
							}
							result.append("<").append(tbTitle.getName()).append(">");

							String value;
							// Titles bound to a metadata property are converted through that
							// property's type; other titles use the title's format.
							if(tbTitle.getMProperty()!=null){
								value =  BfpTagUtils.parseToStr(ognValue.findValue(tableData + "[" + i + "]." + title),tbTitle.getMProperty());
							}else{
								value =  BfpTagUtils.formatToStr(ognValue.findValue(tableData + "[" + i
										+ "]." + title), tbTitle.getFormat());
							}
							// Only values are escaped; title names go into tags as they are.
							value = StringUtils.escapeXMLstr(value);
							result.append(value).append("</").append(
									tbTitle.getName()).append(">");
						}
						result.append("</Record>");
					}
				
				result.append("</Records>");
			}
			
			result.append("</Collumn_table>");
			
		}
		

		return result.toString();
	}
	public void viewCompleteInfo() throws BfpException{
		// Copies the requested userOid into the init data for the completion-info view.
		this.addInitData("userOid", getParameter("userOid"));
	}
}
