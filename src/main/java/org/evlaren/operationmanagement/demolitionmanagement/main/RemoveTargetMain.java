/*
 * Controls a yearly target voucher that holds twelve monthly target lines under removeTargetLine.
 * New vouchers default to the current year, label V 1.0 with version number 10, the logged-in
 * staff member and department, today's date and a zero removed area. create, changeProject and
 * changeCompany each attach twelve fresh month lines with generated ids. save labels an
 * unversioned voucher from the versions already stored for the same project and year, while copy
 * clones the current voucher and its lines with a version number 10 higher. When a voucher is
 * loaded and its status is not 3, its year is moved past the yearly task found for its project and
 * company.
 */
package org.evlaren.operationmanagement.demolitionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveTargetLineVO;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class RemoveTargetMain extends PHdVoucherMain implements IRemoveTargetMain{

	/**
	 * The view and edit screens both use the same detail collection, removeTargetLine.
	 */
	public String getDetailProperty() {
		return "removeTargetLine";
	}

	public String getEditDetailProperty() {
		return "removeTargetLine";
	}
	
	
	
    
    //版本相关
	public Map getVersionMap(){
		// Rebuilt on every call. The keys are property (versionNo), format (V #.#) and level (0,
		// which save passes to StringUtils.calVersion).
		Map vmap = new HashMap();
		vmap.put("property", "versionNo");
		vmap.put("format", "V #.#");
		vmap.put("level", 0);
		return vmap;
	}
	
	public String getLastVersionNo(IBfpValueObject bfpValueObject) 
		throws BfpException {
		RemoveTargetVO vo = (RemoveTargetVO)bfpValueObject;
		// The HQL selects versionNo from the voucher's own class for rows whose project and year
		// match the two ? placeholders, in that order.
		String hql = new StringBuilder("select vo.")
						.append((String)getVersionMap().get("property"))
						.append(" from ")
		                .append(bfpValueObject.getClass().getName())
		                .append(" vo where vo.project=? and vo.year=?")
		                .toString();
	   
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(hql,String.class));
        // Parameters go in as one Object[] whose order must match the placeholders: project first,
        // then year.
        serviceParamList.add(new ServiceParam(new Object[]{
        		vo.getProject(),vo.getYear()},
        		Object[].class));
		
		List versions = (List)InvokeCtrlService("findByHQL", serviceParamList);
		// A null result from the service yields null, which save treats as having no earlier
		// version.
		if(versions!=null){
			return StringUtils.getMaxVersion(
					versions, 
					(String)getVersionMap().get("format"));
		}
		return null;
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		RemoveTargetVO vo = (RemoveTargetVO)bfpValueObject;
		// Only a voucher with no label and oprStatus 1 gets a new label here; all others keep
		// theirs.
		if(vo.getVersionNo()==null &&
				vo.getOprStatus()==1){
			//设置版本号
        	String lastVersion = getLastVersionNo(vo);
        	Map vmap = getVersionMap();
        	// With no earlier version, the calculation starts from V 0.0.
        	lastVersion = StringUtils.isEmpty(lastVersion)?"V 0.0":lastVersion;
        	String version = StringUtils.calVersion(
        			lastVersion, 
        			(String)vmap.get("format"), 
        			(Integer)vmap.get("level"));
        	vo.setVersionNo(version);
        }
		return super.save(bfpValueObject);
	}
	
	
	protected IBfpValueObject createNewValueObject() throws BfpException { 
		RemoveTargetVO vo = (RemoveTargetVO)super.createNewValueObject();
		//年份默认为当前系统时间的年份
		Calendar c = Calendar.getInstance();
	    c.setTime(new Date());
	    int year = c.get(Calendar.YEAR);
	    vo.setYear(year);
		//设置默认的制单人、及制单日期(当前登录者并且日期为当天)
		vo.setGestor(getUser().getStaff());
		//设置与状态相关的版本号
		vo.setVersionNo("V 1.0");
		// The number 10 pairs with the label V 1.0; copy builds labels as number / 10 followed by
		// .0.
		vo.setVersionNum(10);
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		vo.setEditorDepartment(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
		vo.setRemoveArea(new BigDecimal("0.00"));
		return vo;
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		RemoveTargetVO vo = (RemoveTargetVO)getValueObject();
		//加入明细项
		Collection<RemoveTargetLineVO> col = new HashSet<RemoveTargetLineVO>();
		for(int i=1;i<=12;i++){
			RemoveTargetLineVO line = new RemoveTargetLineVO();
			line.setMonth(i);
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().
        			getConnection(getLoginNo())));
			line.setParent(vo);
			line.setIndex(i);
			line.setOprStatus((short)1);
			col.add(line);
		}
		// The new set replaces the voucher's line collection before the voucher is published and
		// enrolled.
		vo.setRemoveTargetLine(col);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}
	
	public void whetherRevise()throws BfpException{
		setUiEvent(true);
		boolean result = false;
		// Returns the string true when a current voucher exists and its status is not 3; otherwise
		// it returns false.
		RemoveTargetVO vo = (RemoveTargetVO)getCurrentValueObject();
		if(vo!=null){
			if(vo.getStatus()!=3)
				result = true;
		}
		addInitData("returnValue", String.valueOf(result));
	}
	
	public void copy()throws BfpException{
		RemoveTargetVO oldVo = (RemoveTargetVO)getCurrentValueObject();
		// The new number adds 10 and the label uses number / 10. For example, 10 becomes 20 and V
		// 2.0, and 25 would become 35 and V 3.0 by integer division.
		int oldVersionNum = oldVo.getVersionNum();
		int versionNum = oldVersionNum + 10;
		String version = new StringBuilder("V ")
									.append(versionNum/10)
									.append(".0")
									.toString();
		try{
			// Clone failures and any other exception in this block are rethrown wrapped by
			// BfpException.get.
			RemoveTargetVO newVo = (RemoveTargetVO)oldVo.clone();
			// The copy gets its own id, fresh creation and update timestamps, and the current user
			// as creator.
			newVo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().
        			getConnection(getLoginNo())));
			newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			newVo.setCreator(getUser());
			
			// Each line is cloned, given a new id and pointed at the copy, and the clones go into
			// a new set. A null or empty line collection is left as cloned.
			Collection<RemoveTargetLineVO> lines = newVo.getRemoveTargetLine();
			if(lines!=null && lines.size()>0){
				Collection<RemoveTargetLineVO> newLines = new HashSet<RemoveTargetLineVO>();
				RemoveTargetLineVO line,newLine;
				int index = 0;
				for(Iterator i = lines.iterator();i.hasNext();){
					line = (RemoveTargetLineVO)i.next();
					newLine = (RemoveTargetLineVO)line.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().
		        			getConnection(getLoginNo())));
					newLine.setParent(newVo);
					newLine.setOprStatus((short)1);
					newLines.add(newLine);
				}
				newVo.setRemoveTargetLine(newLines);;
				
			}
			// The copy is marked oprStatus 1 and status 1 with the new version, then enrolled,
			// published and flagged with setContinueSave.
			newVo.setOprStatus((short)1);
			newVo.setVersionNo(version);
			newVo.setVersionNum(versionNum);
			newVo.setStatus((short)1);
			enrollOprValueObject(newVo);
			addInitData("oprValueObject", newVo);
			setContinueSave();
		}catch(Exception e){
			throw BfpException.get(e);
		}
	}
	
	@Override
	public void changeProject() throws BfpException { 
	        // Reads the selected project off the current voucher, then replaces that voucher with
	        // a fresh one that keeps only the project plus twelve new month lines, and reloads the
	        // edit UI.
	        ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
	        RemoveTargetVO vo = (RemoveTargetVO)createNewValueObject();
			if(project != null){
				// 设置项目
				BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
			}
			//加入明细项
			Collection<RemoveTargetLineVO> col = new HashSet<RemoveTargetLineVO>();
			for(int i=1;i<=12;i++){
				RemoveTargetLineVO line = new RemoveTargetLineVO();
				line.setMonth(i);
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().
        				getConnection(getLoginNo())));
				line.setParent(vo);
				line.setIndex(i);
				line.setOprStatus((short)1);
				col.add(line);
			}
			vo.setRemoveTargetLine(col);
			addInitData("oprValueObject", vo);
			enrollOprValueObject(vo);
			
			// The UI must be fetched before the action list that is built from it.
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui,null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass() ,"oprValueObject");
	 }
	
	public void changeCompany()throws BfpException{
		// Same flow as changeProject, but it carries the selected company, which is set with
		// CompanyVO as the declared type.
		CompanyVO company = (CompanyVO)BfpBeanUtils.getValueByProperty(getValueObject(), "company");
		RemoveTargetVO vo = (RemoveTargetVO)createNewValueObject();
		if(company != null){
			//设置单位
			BfpBeanUtils.setValue(vo, "company", company, new Class[]{CompanyVO.class});
		}
		//加入明细项
		Collection<RemoveTargetLineVO> col = new HashSet<RemoveTargetLineVO>();
		for(int i=1;i<=12;i++){
			RemoveTargetLineVO line = new RemoveTargetLineVO();
			line.setMonth(i);
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().
    				getConnection(getLoginNo())));
			line.setParent(vo);
			line.setIndex(i);
			line.setOprStatus((short)1);
			col.add(line);
		}
		vo.setRemoveTargetLine(col);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass() ,"oprValueObject");
	}
	
	//根据已有年度任务推算年份
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		RemoveTargetVO vo = (RemoveTargetVO)getValueObject();
		if(vo!=null){
			// Vouchers with status 3 keep their stored year; others may have it advanced.
			if(vo.getStatus()!=3){
				// findRemoveTargetYear changes vo in place and returns that same object.
				vo = findRemoveTargetYear(vo);
			}
		}
	}
    
	public RemoveTargetVO findRemoveTargetYear(RemoveTargetVO vo)throws BfpException{
		//根据项目和单位，找年度已有任务
		 if(vo != null && vo.getProject() != null && vo.getCompany() != null){
			 // Runs only when both project and company are set; otherwise vo is returned
			 // unchanged. The service gets the project oid and then the company oid, in that
			 // order.
			 List<ServiceParam> splist = new ArrayList<ServiceParam>();
			 splist.add(new ServiceParam(vo.getProject().getOid(),String.class));//项目
			 splist.add(new ServiceParam(vo.getCompany().getOid(),String.class));//单位
			 RemoveTargetVO vo_year = (RemoveTargetVO)InvokeCtrlService("findRemoveTargetYear", splist);
			// If the service finds a yearly task with year Y, the voucher's year becomes Y + 1;
			// otherwise the year is left as it was.
			if( vo_year != null){
					 vo.setYear(vo_year.getYear()+1);
			}
		 }
		 return vo;
	}
	
}
