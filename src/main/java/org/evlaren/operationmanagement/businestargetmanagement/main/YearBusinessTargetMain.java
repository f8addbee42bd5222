/*
 * Drives the annual business-target voucher on top of the shared voucher base class: it fills a
 * new voucher's defaults, builds the target-purpose and handling-department choice lists, orders
 * the target detail lines, and copies a voucher as the next version. When the company, project or
 * target purpose changes, the handler clears the project or builds a new header, then calls
 * saveYearBusinessTargetLines to rebuild the target lines, and publishes the voucher again as
 * "oprValueObject". That rebuild asks the "findTargetDefinitionsByDisable" service for definitions
 * and makes one zero-valued line per definition, but only for purposes 1 and 2. All methods share
 * the current value object and the init-data map.
 */
package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.businestargetmanagement.vo.TargetDefinitionVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessCruxNodeLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessTargetLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.web.taglib.data.Node;

/**
 * 业务管理单据类----年度经营指标
 */
public class YearBusinessTargetMain extends PHdVoucherMain implements IYearBusinessTargetMain {

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#getDetailProperty()
	 */
	public String getDetailProperty() {
		return "yearBusinessTargetLine";
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#getEditDetailProperty()
	 */
	public String getEditDetailProperty() {
		// The edit view works with both child collections, given as one comma-separated property
		// list, while the plain detail view uses only the target lines.
		return "yearBusinessTargetLine,yearBusinessCruxNodeLine";
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#execAction(org.evlaren.metadate.core.MAction)
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#getExecActionResult(org.evlaren.metadate.core.MAction)
	 */
	public String getExecActionResult(MAction action) {
	      	// Maps action codes to result names; "changeTargetPurpose" returns the edit-input
	      	// result so that the form is drawn again after the purpose changes.
	      	if ("showInformation".equals(action.getCode())){
		return "showInformation";	
		}
		if("changeTargetPurpose".equals(action.getCode())){
					return "mntInput";
				}
		return super.getExecActionResult(action);
	}
	
	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#onExecute(org.evlaren.metadate.core.MAction)
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			YearBusinessTargetVO vo=(YearBusinessTargetVO)getValueObject();
			// Purposes 1 and 2 show the target-line tab and set the flag to true; any other
			// purpose shows only the key-node and attachment tabs.
			if(vo.getTargetPurpose()==1 || vo.getTargetPurpose()==2){
				addInitData("subTitle","年度经营指标行,关键节点,附件");
				addInitData("isyearBusinessTargetLine",true);
			}else{
				addInitData("subTitle","关键节点,附件");
				addInitData("isyearBusinessTargetLine",false);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#find(org.evlaren.query.core.MQueryScheme)
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#createNewValueObject()
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		YearBusinessTargetVO vo = (YearBusinessTargetVO)super.createNewValueObject();
		// The staff and department lookups are guarded against a missing user or staff record, so
		// either field can end up null.
		vo.setGestor(getUser()==null?null:getUser().getStaff());
		vo.setGestorDepart(getUser()==null?null:(getUser().getStaff()==null?null:getUser().getStaff().getDepartment()));
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setCompany(getUser().getCompany());
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(System.currentTimeMillis()));
		int year = c.get(Calendar.YEAR);  
		vo.setYear(year);
		// Calendar.MONTH counts from zero, so one is added to store months 1 to 12.
		int month = c.get(Calendar.MONTH) + 1;
		vo.setMonth((short)month);
		// The text "V 1.0" goes with versionNum 10; copy() raises versionNum in steps of 10 and
		// builds the text from it.
		vo.setVersion("V 1.0");
		vo.setVersionNum(10);
		List list = (List) findValue("model.targetPurpose");
		if (list != null && !list.isEmpty()) {
			Node node=(Node)list.get(0);
			// The default purpose is the key of the first node in the model's purpose list, which
			// must parse as a short.
			short targetPurpose=Short.valueOf(node.getKey().toString()); 
			vo.setTargetPurpose(targetPurpose);
        }
		//默认单据项目为空
		vo.setProject(null);
		return vo;
	}
	
	/**
	 * 初始化数据
	 * 
	 * @throws BfpException
	 */
	public void initialData() throws BfpException {
		super.initialData();
		//初始化指标用途（根据职能部门的设置显示的）
		List list = (List) findValue("model.targetPurpose");
		if (list != null && !list.isEmpty()) {
			List rs=new ArrayList();
			YearBusinessTargetVO vo=(YearBusinessTargetVO)getValueObject();
			//初始化公司和项目对象
			String companyStr = vo == null ? getCompany().getOid():(vo.getCompany() == null ? "" : vo.getCompany().getOid());
			String projectStr = vo == null ? "" : (vo.getProject() == null ? "" : vo.getProject().getOid());
		    	List<ServiceParam> splist = new ArrayList<ServiceParam>();
		    	splist.add(new ServiceParam(companyStr, String.class));
		    	splist.add(new ServiceParam(projectStr, String.class));
			// This two-argument call returns a list of short purpose codes, not definition objects
			// as in the three-argument call in saveYearBusinessTargetLines.
			List<Short> list_td = (List<Short>) InvokeCtrlService("findTargetDefinitionsByDisable", splist);
			if (list_td != null && !list_td.isEmpty()) {
			   //对下拉框内容进行排序
			   java.util.Collections.sort(list_td, new Comparator() {
				 public int compare(Object arg0,Object arg1){
					short line1 =(Short)arg0;
					short line2 =(Short)arg1;
					// Both shorts are widened to int, so the difference cannot overflow and sorts
					// the codes in ascending order.
					return line1-line2;	
				}});
			   Iterator<Short> ita = list_td.iterator();
			   //过滤一下下拉框内容返回符合条件的
			   while (ita.hasNext()) {
				short value=ita.next();
				Iterator it = list.iterator();
				// Keeps each model node whose key equals the decimal text of a returned code, in
				// sorted code order. For example, codes [2,1] with nodes "1","2","3" give nodes
				// "1" then "2"; a code returned twice adds its node twice.
				while (it.hasNext()) {
					Node node=(Node)it.next();
					if(node.getKey().equals(value+"")){
						rs.add(node);						
					}
				}
			   }		
			}else{//未查到指标用途时，默认为职能部门
			   // Used only when the service returns nothing: a single fixed node with key "3"
			   // becomes the only choice.
			   rs.add(new Node("3","职能部门"));
			}					
			addInitData("targetPurpose", rs);	   
	      	}

		//初始化经办部门：本部门及兼职部门
		List list_gestorDepart = (List) findValue("model.gestorDepart");
		// The department list is rebuilt only when the model already has one and the user has a
		// staff record.
		if (list_gestorDepart != null && !list_gestorDepart.isEmpty() && getUser().getStaff()!=null) {
			List rs=new ArrayList();
			if(getUser().getStaff().getDepartment()!=null){
				DepartmentVO GestorDepart=getUser().getStaff().getDepartment();
				String oid=GestorDepart.getOid()==null?"":GestorDepart.getOid();
				String name=GestorDepart.getName()==null?"":GestorDepart.getName();
				// The user's own department comes first, then one entry for each part-time post
				// that has a department; a missing oid or name becomes an empty string.
				rs.add(new Node(oid, name));
			}
			if(getUser().getStaff().getPartTimeInformation()!=null && !getUser().getStaff().getPartTimeInformation().isEmpty()){
				List list_firmPostion = new ArrayList(getUser().getStaff().getPartTimeInformation());
				Iterator ita = list_firmPostion.iterator();				
				while (ita.hasNext()) {
					PartTimeInformationVO PartTimeInformationVO=(PartTimeInformationVO)ita.next();
					if(PartTimeInformationVO!=null && PartTimeInformationVO.getPartTimeDepartment()!=null){
						DepartmentVO GestorDepart=PartTimeInformationVO.getPartTimeDepartment();
						String oid=GestorDepart.getOid()==null?"":GestorDepart.getOid();
						String name=GestorDepart.getName()==null?"":GestorDepart.getName();
						rs.add(new Node(oid, name));						
					}
				}
			}
			addInitData("gestorDepart", rs);
	      	}
	}



	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#create()
	 */
	public void create() throws BfpException {
		super.create();
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#save(org.evlaren.core.vo.BfpValueObject)
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#modify()
	 */
	public void modify() throws BfpException {
		super.modify();
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.BaseMain#showInformation()
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * 初始化明细数据 
	 * @throws BfpException
	 */
	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = getParameter("property");		
		// Only the target-line detail table is filtered and sorted; other detail properties are
		// left as the base class prepared them.
		if(propertyStr!=null && !"".equals(propertyStr) && "yearBusinessTargetLine".equals(propertyStr)){
			Collection<YearBusinessTargetLineVO> dataList = (Collection<YearBusinessTargetLineVO>)
        	ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if(getValueObject()!=null && dataList!=null  && !dataList.isEmpty()){
			  List temp=new ArrayList();
			  for(YearBusinessTargetLineVO line:dataList){
				// Null lines and lines with status 3 are left out of the table shown.
				if(line==null || line.getOprStatus()==3){ //过滤掉删除行
				   continue;				
				}else{
				   temp.add(line);	
				}
			  }
			  List detailTableData = new ArrayList(temp);
			  java.util.Collections.sort(detailTableData, new Comparator() {
				public int compare(Object arg0, Object arg1) {
				   YearBusinessTargetLineVO line1 = (YearBusinessTargetLineVO) arg0;
				   YearBusinessTargetLineVO line2 = (YearBusinessTargetLineVO) arg1;
				   if(line1!=null && line2!=null){
					 	//根据指标分类+指标编码先后排序
					 	String targetClassifyCode1=line1.getTargetClassify()==null?"":line1.getTargetClassify().getCode();
					 	String targetClassifyCode2=line2.getTargetClassify()==null?"":line2.getTargetClassify().getCode();
					 	// Each code is right-padded with spaces to 100 characters, so the classify
					 	// code compares as a whole before the definition code. For example,
					 	// classify "A" and "AB" compare as "A " against "AB", and the space sorts
					 	// first, whatever the definition codes are.
					 	targetClassifyCode1=String.format("%-"+100+"s",targetClassifyCode1);
					 	targetClassifyCode2=String.format("%-"+100+"s",targetClassifyCode2);
					 	String targetDefinitionCode1=line1.getTargetDefinition()==null?"":line1.getTargetDefinition().getCode();
					 	String targetDefinitionCode2=line2.getTargetDefinition()==null?"":line2.getTargetDefinition().getCode();
					 	targetDefinitionCode1=String.format("%-"+100+"s",targetDefinitionCode1);
					 	targetDefinitionCode2=String.format("%-"+100+"s",targetDefinitionCode2);
					 	return (targetClassifyCode1+targetDefinitionCode1).compareTo(targetClassifyCode2+targetDefinitionCode2);						
				   }
				   // A comparison that involves a null line counts as equal, though nulls are
				   // already removed above.
				   return 0;
				}
			    });
			    // The filtered, sorted list replaces the table data for this request.
			    addInitData("detailTableData",detailTableData);   
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.main.PVoucherMain#copy()
	 */
	public void copy() throws BfpException {
		YearBusinessTargetVO oldVo = (YearBusinessTargetVO)getCurrentValueObject();
		int oldVersionNum = oldVo.getVersionNum();
		int versionNum = oldVersionNum+10;
		// Integer division drops any remainder: versionNum 10 becomes 20 and "V 2.0"; 25 would
		// become 35 and "V 3.0".
		String version = "V "+versionNum/10+".0";
		try {
			// The clone receives a fresh oid, new create and update times and the current user as
			// creator, so it is stored as a separate voucher.
			YearBusinessTargetVO newVo = (YearBusinessTargetVO)oldVo.clone();
			newVo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			newVo.setCreator(getUser());
			//复制指标明细子表
			Collection<YearBusinessTargetLineVO> lines = newVo.getYearBusinessTargetLine();
			if (lines != null && lines.size() > 0) {
				Collection<YearBusinessTargetLineVO> newLines = new HashSet();
				int index=0;
				for (YearBusinessTargetLineVO line : lines) {
					// Each target line is cloned with its own new oid, its parent set to the new
					// voucher and status 1, and the copies go into a new HashSet that replaces the
					// cloned collection.
					YearBusinessTargetLineVO newLine = (YearBusinessTargetLineVO) line.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					newLine.setParent(newVo);
					newLine.setOprStatus((short)1);
					newLines.add(newLine);
				}
				newVo.setYearBusinessTargetLine(newLines);
			}
			//复制关键节点子表
			Collection<YearBusinessCruxNodeLineVO> CruxNodeLines = newVo.getYearBusinessCruxNodeLine();
			if (CruxNodeLines != null && CruxNodeLines.size() > 0) {
				Collection<YearBusinessCruxNodeLineVO> newCruxNodeLines = new HashSet();
				int index=0;
				for (YearBusinessCruxNodeLineVO line : CruxNodeLines) {
					// Key-node lines are copied the same way as the target lines.
					YearBusinessCruxNodeLineVO newLine = (YearBusinessCruxNodeLineVO) line.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					newLine.setParent(newVo);
					newLine.setOprStatus((short)1);
					newCruxNodeLines.add(newLine);
				}
				newVo.setYearBusinessCruxNodeLine(newCruxNodeLines);
			}
			newVo.setOprStatus((short)1);
			//设置版本号
			newVo.setVersion(version);
			newVo.setVersionNum(versionNum);
			newVo.setStatus((short)1);
		
			// The copy becomes the value object being worked on and is sent to the view;
			// setContinueSave lets the next save continue with it.
			enrollOprValueObject(newVo);
			addInitData("oprValueObject",newVo);
			setContinueSave();
		} catch (Exception e) {
			// Any failure while cloning or creating ids is wrapped in a BfpException.
			throw BfpException.get(e);
		}		
	}	

	/**
	 * 切换项目时触发
	 */
	public void changeProject() throws BfpException {
		// The project and company are read from the edited object before a new one is built,
		// because createNewValueObject resets every header field to its default.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		// Year, month, version and purpose go back to their defaults here; only the project and
		// company are taken from the edited object.
		YearBusinessTargetVO vo = (YearBusinessTargetVO) createNewValueObject();
		if (project != null) {
			vo.setProject(project);
        } else {
        	vo.setProject(null);
        }
		//保存公司信息
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(getValueObject(), "company");
		if(company != null){
			vo.setCompany(company);
		}else{
			vo.setCompany(getCompany());
		}
		// 更新指标明细指标类型字段列表
		saveYearBusinessTargetLines(vo);
		
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo); // 加入可操作的值对象
		// 重新设置界面、动作、常量等
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
	}
	
	/* (non-Javadoc)
	 * @see org.evlaren.core.main.PMaintance#changeCompany()
	 */
	public void changeCompany() throws BfpException {
		// The base class first applies the company change; then the project is cleared, since it
		// belonged to the old company, and the target lines are rebuilt.
		super.changeCompany();
		YearBusinessTargetVO vo = (YearBusinessTargetVO) getValueObject();
		vo.setProject(null);
		// 更新指标明细指标类型字段列表
		saveYearBusinessTargetLines(vo);
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evlaren.core.main.BaseMain#initEditUI()
	 */
	public void initEditUI() throws BfpException {
		super.initEditUI();
		//初始化指标用途（根据职能部门的设置显示的）
		YearBusinessTargetVO vo=(YearBusinessTargetVO)getValueObject();
		List list = (List) findValue("model.targetPurpose");
		if (list != null && !list.isEmpty()) {
			List rs=new ArrayList();
			//初始化公司和项目对象
			String companyStr = vo == null ? getCompany().getOid():(vo.getCompany() == null ? "" : vo.getCompany().getOid());
			String projectStr = vo == null ? "" : (vo.getProject() == null ? "" : vo.getProject().getOid());
		    	List<ServiceParam> splist = new ArrayList<ServiceParam>();
		    	splist.add(new ServiceParam(companyStr, String.class));
		    	splist.add(new ServiceParam(projectStr, String.class));
			List<Short> list_td = (List<Short>) InvokeCtrlService("findTargetDefinitionsByDisable", splist);
			if (list_td != null && !list_td.isEmpty()) {
			   //对下拉框内容进行排序
			   java.util.Collections.sort(list_td, new Comparator() {
				 public int compare(Object arg0,Object arg1){
					short line1 =(Short)arg0;
					short line2 =(Short)arg1;
					return line1-line2;	
				}});
			   Iterator<Short> ita = list_td.iterator();
			   //过滤一下下拉框内容返回符合条件的
			   while (ita.hasNext()) {
				short value=ita.next();
				Iterator it = list.iterator();
				while (it.hasNext()) {
					Node node=(Node)it.next();
					if(node.getKey().equals(value+"")){
						rs.add(node);						
					}
				}
			   }		
			}else{//未查到指标用途时，默认为职能部门
			   rs.add(new Node("3","职能部门"));
			}					
			addInitData("targetPurpose", rs);	   
	      	}
		
		//初始化经办部门：本部门及兼职部门
		List list_gestorDepart = (List) findValue("model.gestorDepart");
		if (list_gestorDepart != null && !list_gestorDepart.isEmpty() && getUser().getStaff()!=null) {
			List rs=new ArrayList();
			if(getUser().getStaff().getDepartment()!=null){
				DepartmentVO GestorDepart=getUser().getStaff().getDepartment();
				String oid=GestorDepart.getOid()==null?"":GestorDepart.getOid();
				String name=GestorDepart.getName()==null?"":GestorDepart.getName();
				rs.add(new Node(oid, name));
			}
			if(getUser().getStaff().getPartTimeInformation()!=null && !getUser().getStaff().getPartTimeInformation().isEmpty()){
				List list_firmPostion = new ArrayList(getUser().getStaff().getPartTimeInformation());
				Iterator ita = list_firmPostion.iterator();				
				while (ita.hasNext()) {
					PartTimeInformationVO PartTimeInformationVO=(PartTimeInformationVO)ita.next();
					if(PartTimeInformationVO!=null && PartTimeInformationVO.getPartTimeDepartment()!=null){
						DepartmentVO GestorDepart=PartTimeInformationVO.getPartTimeDepartment();
						String oid=GestorDepart.getOid()==null?"":GestorDepart.getOid();
						String name=GestorDepart.getName()==null?"":GestorDepart.getName();
						rs.add(new Node(oid, name));						
					}
				}
			}
			addInitData("gestorDepart", rs);
	      	}
	}	
	
	
	/**
	 * 初始化项目数据，切换公司时清空项目
	 */
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		/** 初始化项目begin **/
		YearBusinessTargetVO vo = (YearBusinessTargetVO) getValueObject();
		// Clears the project only when the current action is the company change.
		if ("changeCompany".equals(getAction().getCode())) {
			if (vo.getProject() != null)
				vo.setProject(null);
			}
		/** 初始化项目end **/
	}
	
	/**
	 * 切换指标用途触发方法
	 * @throws BfpException
	 */
	public void changeTargetPurpose() throws BfpException {
		YearBusinessTargetVO vo = (YearBusinessTargetVO) getValueObject();
		// 更新指标明细指标类型字段列表
		if(vo!=null){
		   // The target lines are rebuilt for the new purpose, then initEditUI rebuilds the
		   // purpose and department lists for the form.
		   saveYearBusinessTargetLines(vo);
		}
		enrollOprValueObject(vo); // 加入可操作的值对象
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	/**
	 * 更新指标明细指标类型字段列表方法
	 * @throws BfpException
	 */
	public YearBusinessTargetVO saveYearBusinessTargetLines(YearBusinessTargetVO vo) throws BfpException {
		// Starts as an empty set; when the voucher already has lines this becomes the voucher's
		// own collection and is changed in place.
		Collection<YearBusinessTargetLineVO> coll=new HashSet();
		if(vo!=null && vo.getYearBusinessTargetLine()!=null && !vo.getYearBusinessTargetLine().isEmpty()){
		    coll = vo.getYearBusinessTargetLine();
		    Collection<YearBusinessTargetLineVO> list_ds = new HashSet();
		    for(YearBusinessTargetLineVO line:coll){
			// If the voucher status is 2, every line that is not new is marked status 3 and stays
			// in the collection. New lines (status 1) are collected and removed in every case. For
			// example, with voucher status 2 and lines x:1 and y:2, x is removed and y becomes 3.
			if(vo.getOprStatus()==2 && line.getOprStatus()!=1){ //更新修改加删除并过滤掉新增行
			   line.setOprStatus((short)3);
		        }else if(line.getOprStatus() == 1){ //过滤掉新行数据
			   list_ds.add(line);
		        }
		    }
		    if (list_ds != null && !list_ds.isEmpty()) { //删除过滤多余的行
		       coll.removeAll(list_ds);			
		    }
		}
		short targetPurpose=vo.getTargetPurpose(); 
		// Only purposes 1 and 2 produce lines; for any other purpose the voucher is returned with
		// just the changes made above.
		if(targetPurpose==2 || targetPurpose==1){
		String companyStr = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String projectStr = vo.getProject() == null ? "" : vo.getProject().getOid();		
		//如果关联项目，则过滤出有关联项目的指标并生成指标明细行
    	List<ServiceParam> splist = new ArrayList<ServiceParam>();
    	splist.add(new ServiceParam(companyStr, String.class));
    	splist.add(new ServiceParam(projectStr, String.class));
    	// Here the service gets a third argument, the purpose, and returns TargetDefinitionVO
    	// objects.
    	splist.add(new ServiceParam(targetPurpose, short.class));
		List<TargetDefinitionVO> list = (List<TargetDefinitionVO>) InvokeCtrlService("findTargetDefinitionsByDisable", splist);
		if (list != null && !list.isEmpty()) {
		   //将集合一一生成明细
		   int index=1;
		   for(TargetDefinitionVO targetd:list){
		    if(targetd!=null){
		       YearBusinessTargetLineVO yearBusinessTargetLine = (YearBusinessTargetLineVO) createNewDetailValueObject(getMClass(new YearBusinessTargetLineVO()
				.getMClassCode()));
		       yearBusinessTargetLine.setParent(vo);
		       // The index counts from 1 and goes up only for non-null definitions, so the numbers
		       // stay continuous when nulls are skipped.
		       yearBusinessTargetLine.setIndex(index);
		       yearBusinessTargetLine.setOprStatus((short)1);
		       yearBusinessTargetLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		       yearBusinessTargetLine.setTargetDefinition(targetd);
		       yearBusinessTargetLine.setTargetClassify(targetd.getTargetClassify());
		       yearBusinessTargetLine.setTargetName(yearBusinessTargetLine.getTargetDefinition().getName());
		       yearBusinessTargetLine.setTargetNumber(BigDecimal.ZERO);
		       coll.add(yearBusinessTargetLine);
		       index++;		       
		    }		    
		   }
		   	vo.setYearBusinessTargetLine(coll);	   		   
		   	return vo;	
		}}		
		return vo;
	}

	/**
	 * 查询指标制定年度方法
	 * @throws BfpException
	 */
	public YearBusinessTargetVO findYearBusinessTargetYear(YearBusinessTargetVO vo) throws BfpException {
		// Does nothing unless the voucher has a company; a missing project is sent as an empty
		// oid.
		if(vo!=null && vo.getCompany()!=null){
		   String projectOid=(vo.getProject() == null ? "" : vo.getProject().getOid());
		    //查询年度	   
	            List<ServiceParam> splist = new ArrayList<ServiceParam>();
	            // The order here is project, company, purpose, which differs from the
	            // company-then-project order of the definition queries.
	            splist.add(new ServiceParam(projectOid, String.class));
	            splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
	            splist.add(new ServiceParam(vo.getTargetPurpose(), short.class));
	            YearBusinessTargetVO vo_year=(YearBusinessTargetVO)InvokeCtrlService("findYearBusinessTargetYear" ,splist);
	            if(vo_year!=null){
	  	      // The year is set to the year of the returned voucher plus one; when nothing is
	  	      // found, the year is left as it was.
	  	      vo.setYear(vo_year.getYear()+1);
		    }
		}
		return vo;
	}
	
	public void whetherVerify() throws BfpException{
		// Answers a UI event: "returnValue" is the text "true" when a current voucher exists and
		// its status is not 3, otherwise "false".
		this.setUiEvent(true);
		boolean result = false;
		YearBusinessTargetVO vo = (YearBusinessTargetVO) getCurrentValueObject();
		if(vo!=null && vo.getStatus()!=3)
			result = true;
		addInitData("returnValue", result+"");
	}
	/**
	 * 需要排除导出字段
	 * @return
	 */
	public Map<String,String[]> getExcelExceptMap(){
		// Keyed by the key-node detail property: these key-node columns are left out of the Excel
		// export.
		String [] except = {"finishType","finishExplain"};
		Map map = new HashMap();
		map.put("yearBusinessCruxNodeLine", except);
		return map;
	}
	/**
	 * 需要包括导出字段
	 * @return
	 */
	public Map<String,String[]> getExcelIncludeMap(){
		// Keyed by the same key-node property: these four columns are included in its Excel
		// export.
		String [] include={"type","cruxNodeMatter","targetEndDate","remark"};
	      Map map = new HashMap();
	      map.put("yearBusinessCruxNodeLine",include);
	    return map;
	}	
	public void exportToExcelAll(MClass mClass,Collection datas) throws BfpException {
		super.exportToExcelAll(mClass,datas);
	};
	
	
	public void exportToExcel() throws BfpException {
	}

}
