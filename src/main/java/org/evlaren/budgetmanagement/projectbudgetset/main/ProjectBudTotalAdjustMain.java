/*
 * Serves the project budget total-target adjustment voucher: a header with duty department,
 * project and version, plus two detail collections holding per-account total-target lines and
 * per-account, per-year amount lines. execAction and getExecActionResult route framework actions,
 * and initVersionNo numbers each new voucher from the previous version, which a control service
 * returns. initTreeList and initialLine order the detail lines by account struId (4 characters per
 * level), write them to the response as a tree, and store the flattened lists in the activity
 * context under the voucher ID; exportToExcelFile reads those lists back. Grid edits arrive
 * through updateData and removeNode. save rejects totals whose year amounts do not add up, and on
 * modify re-attaches the lines initTreeList set aside, marked with operation status 3.
 */
package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalYearLineVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class ProjectBudTotalAdjustMain extends BudgetCommonSuperMain implements  IProjectBudTotalAdjustMain{

    /**
     * Comma-separated names of the two detail collections; the same names are used as
     * activity-context key suffixes and in removeAllDetail's getLine calls.
     */
    public String getDetailProperty() {
        return "projectBudTotalSetLine,projectBudTotalYearLine";
    }

    public void execAction(MAction action) throws BfpException {
    	// The superclass must run first so that getValueObject returns the new voucher, because
    	// initVersionNo reads its project and department to look up the previous version.
    	if("create".equals(action.getCode())||"changeCompany".equals(action.getCode())) {	
    		super.execAction(action);
    		initVersionNo();
    		getBfpActivityContext().remove("currentYear");
        } else if("initialDetail".equals(action.getCode())) {
        	super.execAction(action);
    		addInitData("property",getParameter("property"));
    	}
    	else if("commonQuery".equals(action.getCode())||"queryData".equals(action.getCode())||"viewScheme".equals(action.getCode())){
    		getBfpActivityContext().remove("customWhere");
    		String sql=" and ProjectBudTotalSetVO.versionNum > 10";
        	getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).put("paramCustomWhere", sql);
    		super.execAction(action);
    	} else if("showInformation".equals(action.getCode())){
    		addInitData("fromAudit", getParameter("fromAudit"));
    		super.execAction(action);
    	}
    	else {
    		super.execAction(action);
    	}
    }

    /**
     * initTreeList, initialLine and getColumn print their own output to the response, so they
     * return "none" and no view is rendered; updateData also returns "none".
     */
    public String getExecActionResult(MAction action) {
        if("initTreeList".equals(action.getCode()) || "initialLine".equals(action.getCode())){
            return "none";
        }else if("updateData".equals(action.getCode())){
        	return "none";
        }else if("showInformation".equals(action.getCode())){
        	return "showInformation";
        } else if(action.getCode().equals("initialDetail")) {
			// The read-only information view is chosen only when the showInformation parameter is
			// exactly "true"; any other value, including null, gives the editable detail view.
			if ("true".equals(getParameter("showInformation"))) {
				return "mntDetailInitialInformation";
			} else {
				return "mntDetailInitial";
			}
	    }else if("getColumn".equals(action.getCode())){
	    	return "none";
	    }
        return super.getExecActionResult(action);
    }
    
    public void create()throws BfpException{
    	super.create();
    }
    
    /**
     * Sets the defaults for a new voucher: the logged-in user's staff department as duty
     * department, the current calendar year as begin year, the staff as gestor, the user as
     * creator, and the current time as the voucher date.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
	   ProjectBudTotalSetVO projectBudTotalSetVO = (ProjectBudTotalSetVO)super.createNewValueObject() ;
       projectBudTotalSetVO.setDutyDept(this.getUser().getStaff().getDepartment());
       projectBudTotalSetVO.setBeginYear(Calendar.getInstance().get(Calendar.YEAR));
       projectBudTotalSetVO.setGestor(this.getUser().getStaff());
       projectBudTotalSetVO.setCreator(this.getUser());
       projectBudTotalSetVO.setVoucherDate(new Date(System.currentTimeMillis()));
       return  projectBudTotalSetVO;
    }

    protected ProjectBudTotalSetVO getValueObject() {
        return (ProjectBudTotalSetVO) super.getValueObject();
    }

    /**
     * For initialDetail only, after the superclass has loaded the voucher, the page receives
     * checkSetIsHas, which the control service works out for this voucher.
     */
    public void initData(MAction action) throws BfpException {
        super.initData(action);
        if ("initialDetail".equals(action.getCode())) {
            ProjectBudTotalSetVO setObj = getValueObject();
            if (setObj != null) {
            boolean checkSetIsHas =  getNewVerSetByProjectAndDept(setObj);
            	addInitData("checkSetIsHas", checkSetIsHas);
            	
            }
            
        }
    }
    
    /**
     * @param setObj
     *            项目预算设置单
     * @return boolean
     */
    private boolean getNewVerSetByProjectAndDept(ProjectBudTotalSetVO setObj)
            throws BfpException {

        // Sends the voucher (typed as IBfpValueObject) and a one-element Short array holding 3 to
        // checkProjectBudgetIsRep; the result is unboxed, so the service has to return a non-null
        // Boolean.
        List paramList2 = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(setObj);
        param.setParamType(IBfpValueObject.class);
        paramList2.add(param);
        param = new ServiceParam();
        param.setParam(new Short[] { (short) 3 });
        param.setParamType(Short[].class);
        paramList2.add(param);
        boolean isRep= (Boolean) InvokeCtrlService("checkProjectBudgetIsRep", paramList2);
    	return isRep;
    }

    /**
     * Sets customWhere fresh on every call; execAction removes the key for the query actions
     * before it delegates, so the filter does not linger between requests.
     */
    public List find(MQueryScheme queryScheme) throws BfpException {
    	//添加自定义查询条件：版本号 >10 且状态为3
    	String sql=" and ProjectBudTotalSetVO.versionNum > 10" +
    			" and ProjectBudTotalSetVO.status=3";
    	getBfpActivityContext().put("customWhere", sql);
	    	 
        return super.find(queryScheme);
    }

    /**
     * The total check runs before the merge below, so only the current lines are checked; it also
     * writes each checked line's balance.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        ProjectBudTotalSetVO parent = (ProjectBudTotalSetVO)bfpValueObject;
        if(!checkEqualTotalTarget(parent)){
        	throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000003");
        }
        // On modify (operation status 2), the line objects initTreeList set aside before replacing
        // them with regenerated copies are added back with status 3, the same mark clearLines and
        // removeAllDetail give to dropped lines. A null detail collection becomes a new HashSet.
        if(bfpValueObject.getOprStatus() == 2){
        	Collection oldSetLines = (Collection)getBfpActivityContext().get("oldSetLines");
        	Iterator iterator = (oldSetLines == null ? null : oldSetLines.iterator());
        	Collection lines = parent.getProjectBudTotalSetLine() == null ? new HashSet() : parent.getProjectBudTotalSetLine();

			while(iterator!= null && iterator.hasNext()){
				BfpValueObject valueObject = (BfpValueObject)iterator.next();
				valueObject.setOprStatus((short) 3);
				lines.add(valueObject);
			}
			parent.setProjectBudTotalSetLine(lines);
			// The context keys are cleared after use, so a second save in the same activity does
			// not add the old lines again; if initTreeList never ran, both keys are null and
			// nothing is merged.
			if(oldSetLines != null){
				getBfpActivityContext().put("oldSetLines",null);
			}
        	Collection oldYearLines = (Collection)getBfpActivityContext().get("oldYearLines");
        	iterator = (oldYearLines == null ? null : oldYearLines.iterator());
        	Collection yearLines = parent.getProjectBudTotalYearLine() == null ? new HashSet() : parent.getProjectBudTotalYearLine();

			while(iterator!= null && iterator.hasNext()){
				BfpValueObject valueObject = (BfpValueObject)iterator.next();
				valueObject.setOprStatus((short) 3);
				yearLines.add(valueObject);
			}
			parent.setProjectBudTotalYearLine(yearLines);
			if(oldYearLines != null){
				getBfpActivityContext().put("oldYearLines",null);
			}
        }
        
        return super.save(parent);
    }

    /**
     * Does the same merge of set-aside lines as save, but skips the total-target check, so an
     * unbalanced voucher can be stored temporarily.
     */
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
    	ProjectBudTotalSetVO parent = (ProjectBudTotalSetVO)bfpValueObject;
    	if(bfpValueObject.getOprStatus() == 2){
        	Collection oldSetLines = (Collection)getBfpActivityContext().get("oldSetLines");
        	Iterator iterator = (oldSetLines == null ? null : oldSetLines.iterator());
        	Collection lines = parent.getProjectBudTotalSetLine() == null ? new HashSet() : parent.getProjectBudTotalSetLine();

			while(iterator!= null && iterator.hasNext()){
				BfpValueObject valueObject = (BfpValueObject)iterator.next();
				valueObject.setOprStatus((short) 3);
				lines.add(valueObject);
			}
			parent.setProjectBudTotalSetLine(lines);
			if(oldSetLines != null){
				getBfpActivityContext().put("oldSetLines",null);
			}
        	Collection oldYearLines = (Collection)getBfpActivityContext().get("oldYearLines");
        	iterator = (oldYearLines == null ? null : oldYearLines.iterator());
        	Collection yearLines = parent.getProjectBudTotalYearLine() == null ? new HashSet() : parent.getProjectBudTotalYearLine();

			while(iterator!= null && iterator.hasNext()){
				BfpValueObject valueObject = (BfpValueObject)iterator.next();
				valueObject.setOprStatus((short) 3);
				yearLines.add(valueObject);
			}
			parent.setProjectBudTotalYearLine(yearLines);
			if(oldYearLines != null){
				getBfpActivityContext().put("oldYearLines",null);
			}
        }
    	return super.tempSave(bfpValueObject);
    }
    
   /**
    * Returns true when there are no set lines. Otherwise, for each line it sums the year amounts
    * with the same account OID (null counts as zero) and stores totalTarget minus that sum as the
    * line's balance. It stops with false at the first non-zero balance, so later lines keep their
    * old balance. Example: target 100 with years 40 and 60 gives balance 0 and passes; 40 and 50
    * gives 10 and fails.
    */
   private boolean checkEqualTotalTarget(ProjectBudTotalSetVO parent){
	   Collection<ProjectBudTotalSetLineVO> lines = parent.getProjectBudTotalSetLine();
	   Collection<ProjectBudTotalYearLineVO> years = parent.getProjectBudTotalYearLine();
	   if(lines == null || lines.isEmpty()){
		   return true;
	   }
	   for(ProjectBudTotalSetLineVO line : lines){
		   BigDecimal totalTarget = BigDecimal.ZERO;
		   // With no year lines at all, every line passes and no balance is written.
		   if(years != null && !years.isEmpty()){
			   for(ProjectBudTotalYearLineVO year : years){
				   if(line.getAcctOid().getOid().equals(year.getAcctOid().getOid())){
					   totalTarget = totalTarget.add(year.getAmount() == null ? BigDecimal.ZERO : year.getAmount());
				   }
			   }
			   line.setBalance(line.getTotalTarget().subtract(totalTarget));
			   // compareTo is used instead of equals so that scale does not matter: a balance of
			   // 0.00 counts as zero.
			   if(line.getBalance().compareTo(BigDecimal.ZERO) != 0){
				   return false;
			   }
		   }
	   }
	   return true;
   }
   
   /**
    * 初始化单据版本号：在上一版本号基础上加1，无上一版本时为11
    * @throws BfpException
    */
   private void initVersionNo() throws BfpException{
	   // The voucher must already have a duty department, because getLastVersionProjectBudget
	   // reads its OID.
	   ProjectBudTotalSetVO newVO = getValueObject();
       ProjectBudTotalSetVO projectBudTotalSetVO=getLastVersionProjectBudget(newVO);
	    int version;
	    // Starts at 11 when there is no previous version or the previous number is 0; otherwise it
	    // is the previous number plus one, e.g. 14 gives 15.
	    if(projectBudTotalSetVO==null || projectBudTotalSetVO.getVersionNum()==0 )
	    	version=11;
	    else 
	    	version=projectBudTotalSetVO.getVersionNum()+1;
		// Replacing the empty pattern puts a dot before, between and after every digit; the
		// substring then strips the outer dots. So 11 becomes ".1.1.", then "1.1", then "v 1.1",
		// and 105 becomes "v 1.0.5".
		String versionStr = new StringBuilder(version+"").toString().replaceAll("","."); 
		versionStr=versionStr.substring(1,versionStr.length()-1);
		versionStr = new StringBuilder("v ").append(versionStr).toString();
		newVO.setVersionNum(version);
		newVO.setVersion(versionStr);
	    // Registers the updated voucher both as page init data and as the operating object, so the
	    // new version number reaches the client and the server-side state.
	    addInitData("oprValueObject", newVO);
	    enrollOprValueObject(newVO);
   }
   
   /**
    * 获得项目预算数据上一版本
    * @param vo
    * @return
    * @throws BfpException
    */
    private ProjectBudTotalSetVO getLastVersionProjectBudget(
			ProjectBudTotalSetVO vo) throws BfpException {
    	// A voucher without a project sends an empty project OID; the duty department, however, is
    	// read without a null check.
    	String proId = vo.getProject()==null?"":vo.getProject().getOid();
        List paramList2 = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(proId);
        param.setParamType(String.class);
        paramList2.add(param);
        param = new ServiceParam();
        param.setParam(vo.getDutyDept().getOid());
        param.setParamType(String.class);
        paramList2.add(param); 

        ProjectBudTotalSetVO projectBudTotalSetVO= (ProjectBudTotalSetVO)InvokeCtrlService("getLastVersionProjectBudget", paramList2);
        return projectBudTotalSetVO; 
	}

	/**
     * 项目预算明细
     * 1、先判断所选部门或项目是否发生改变，如果改变，则丢弃当前明细并重新加载；
     * 2、当前单据有明细时按明细组织树，否则按上一版本预算设置单组织树，无上一版本则清空明细
     * @throws BfpException
     */
   public void initTreeList() throws BfpException{
   	// The response is built as a bracketed list of top-level account nodes, each with nested
   	// children.
   	StringBuffer handlers=new StringBuffer("[");
   	String dutyDept = getParameter("dutyDept")==null?"":getParameter("dutyDept");
   	String project = getParameter("project")==null?"":getParameter("project");
    	ProjectBudTotalSetVO parent = getValueObject();
       Collection<ProjectBudTotalSetLineVO> setLines = parent.getProjectBudTotalSetLine();
       Collection<ProjectBudTotalYearLineVO> yearLines = parent.getProjectBudTotalYearLine();
       // Only on the first call during a modify are the original collections remembered; later
       // calls would see the regenerated copies, so they must not overwrite the keys. save and
       // tempSave consume and clear them.
       if(parent.getOprStatus()==2){
  	      Collection oldSetLines = (Collection)getBfpActivityContext().get("oldSetLines");
  		  if(oldSetLines == null){
  			getBfpActivityContext().put("oldSetLines", setLines);
  		  }
  		  Collection oldYearLines = (Collection)getBfpActivityContext().get("oldYearLines");
  		  if(oldYearLines == null){   
  			getBfpActivityContext().put("oldYearLines", yearLines); 
   		  }
  	   }
       // If the request's project or department differs from the voucher's, the current lines are
       // discarded so the tree is rebuilt from the last version. The department is reloaded by OID
       // (single quotes doubled in the HQL) and set to null if it is not found; the project is
       // compared but not updated here.
       if(!project.equals(parent.getProject()==null?"":parent.getProject().getOid())||!dutyDept.equals(parent.getDutyDept()==null?"":parent.getDutyDept().getOid())){
       	setLines = null;
       	String hql = new StringBuilder("from DepartmentVO dvo where dvo.oid='").append(dutyDept.replace("'", "''")).append("'").toString();
           BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
           List<DepartmentVO> list = dao.findByHQL(hql);
           if(list!=null&& list.size()>0){
           	parent.setDutyDept(list.get(0));
           }
           else{
       		parent.setDutyDept(null);
       	}
       }
       // Sorting by struId puts each parent before its children, because a string sorts before any
       // longer string it is a prefix of, e.g. "0001" < "00010001" < "0002".
       if (setLines!= null&&setLines.size()>0){
       	Set lineSetList=new HashSet();
       	Set lineYearList=new HashSet();
           setLines = (Collection<ProjectBudTotalSetLineVO>)sortTreeDatas(new ArrayList<ProjectBudTotalSetLineVO>(setLines), new Comparator() {
               public int compare(Object o1, Object o2) {
                   return ((ProjectBudTotalSetLineVO)o1).getAcctOid().getStruId().compareTo(((ProjectBudTotalSetLineVO)o2).getAcctOid().getStruId());
               }});
           List<ProjectBudTotalSetLineVO> _tempSetList = new ArrayList<ProjectBudTotalSetLineVO>();//存放整棵树结构的明细
           // Rows from the previous version give each account its old per-year amount, so nodes
           // here show old, new and adjustment values.
           List<List> lastYearLines = findYearLineVoByVersion(parent);
           // getTreeData rebuilds the lines as fresh objects with new OIDs in depth-first order,
           // with parentId set to the new parent line's OID.
           getTreeData(new ArrayList<ProjectBudTotalSetLineVO>(setLines), _tempSetList,"",""); 
           // Year lines are copied with new OIDs, operation status 1 and status 3. Top-level nodes
           // are rendered from the original year lines and children from these copies; both hold
           // the same amounts.
           for (ProjectBudTotalYearLineVO yearLine : yearLines) {
          	    ProjectBudTotalYearLineVO line =new ProjectBudTotalYearLineVO();
                line.setOid(ObjectIdGenerator.generateId(getConnection()));
                line.setAcctOid(yearLine.getAcctOid());  
                line.setParent(parent);
                line.setYear(yearLine.getYear());
                line.setOprStatus((short) 1);
                line.setStatus((short) 3);
                line.setAmount(yearLine.getAmount());
                lineYearList.add(line); 
           }
           for (ProjectBudTotalSetLineVO lineVo : _tempSetList) {
           	   lineVo.setParent(parent); 
               lineSetList.add(lineVo);  
              	// Only 4-character struIds are roots. parseTreeToOpenNode leaves the object open
              	// after the acctName value, so the children array and the closing "]}" are
              	// appended here; the children key is written unquoted.
              	if(lineVo.getAcctOid().getStruId().length() == 4){
      	        	handlers.append(parseTreeToOpenNode(lineVo,yearLines,lastYearLines)).append(",");
      	             handlers.append("children:[");
      	             if (!lineVo.getAcctOid().isLeaf()) { 
      		         	parseChileNode(handlers, _tempSetList, new ArrayList<ProjectBudTotalYearLineVO>(lineYearList),lastYearLines,lineVo.getAcctOid().getStruId());  
      		             // Removes the comma after the last child parseChileNode wrote; a leaf
      		             // keeps an empty children array.
      		             handlers.deleteCharAt(handlers.length() - 1);
      	             }
      	             handlers.append("]},");   
      	       }  
           } 
           // Drops the comma after the last top-level node before the closing bracket is added.
           handlers.deleteCharAt(handlers.length() - 1); 
       	parent.setProjectBudTotalSetLine(lineSetList);  
       	parent.setProjectBudTotalYearLine(lineYearList);     
       	// The ordered rebuilt list and the year set are stored under voucher ID plus detail name;
       	// exportToExcelFile reads exactly these keys.
       	getBfpActivityContext().put(parent.getVoucherID()+"projectBudTotalSetLine",_tempSetList); 
       	getBfpActivityContext().put(parent.getVoucherID()+"projectBudTotalYearLine",lineYearList);
       }
       else {
			// With no current lines, or after a project or department change, the previous
			// version's lines and year amounts are copied onto this voucher as new lines. Empty
			// lastYearLines lists make the node writers show old and new equal with zero
			// adjustment.
			ProjectBudTotalSetVO oldSetVO = getLastVersionProjectBudget(parent);
			 if(oldSetVO!=null){
		       	Collection<ProjectBudTotalSetLineVO> oldLines = oldSetVO.getProjectBudTotalSetLine();
		       	Collection<ProjectBudTotalYearLineVO> oldYearLines = oldSetVO.getProjectBudTotalYearLine();
		       	Set lineSetList=new HashSet();
		       	Set lineYearList=new HashSet();
		       	oldLines = (Collection<ProjectBudTotalSetLineVO>)sortTreeDatas(new ArrayList<ProjectBudTotalSetLineVO>(oldLines), new Comparator() {
		               public int compare(Object o1, Object o2) {
		                   return ((ProjectBudTotalSetLineVO)o1).getAcctOid().getStruId().compareTo(((ProjectBudTotalSetLineVO)o2).getAcctOid().getStruId());
		               }});
		           List<ProjectBudTotalSetLineVO> _tempSetList = new ArrayList<ProjectBudTotalSetLineVO>();//存放整棵树结构的明细
		           getTreeData(new ArrayList<ProjectBudTotalSetLineVO>(oldLines), _tempSetList,"",""); 
		           for (ProjectBudTotalYearLineVO yearLine : oldYearLines) {
		          	    ProjectBudTotalYearLineVO line =new ProjectBudTotalYearLineVO();
		                line.setOid(ObjectIdGenerator.generateId(getConnection()));
		                line.setAcctOid(yearLine.getAcctOid());  
		                line.setParent(parent);
		                line.setYear(yearLine.getYear());
		                line.setOprStatus((short) 1);
		                line.setStatus((short) 3);
		                line.setAmount(yearLine.getAmount());
		                lineYearList.add(line); 
		           }
		           for (ProjectBudTotalSetLineVO lineVo : _tempSetList) {
		          	   lineVo.setParent(parent); 
		               lineSetList.add(lineVo); 
		              	if(lineVo.getAcctOid().getStruId().length() == 4){
		      	        	handlers.append(parseTreeToOpenNode(lineVo,lineYearList,new ArrayList<List>())).append(",");
		      	             handlers.append("children:[");
		      	             if (!lineVo.getAcctOid().isLeaf()) { 
		      		         	parseChileNode(handlers, _tempSetList, new ArrayList<ProjectBudTotalYearLineVO>(lineYearList),new ArrayList<List>(),lineVo.getAcctOid().getStruId());  
		      		             handlers.deleteCharAt(handlers.length() - 1);
		      	             }
		      	             handlers.append("]},");   
		      	       }  
		           } 
		           handlers.deleteCharAt(handlers.length() - 1); 
		        	parent.setProjectBudTotalSetLine(lineSetList);  
		        	parent.setProjectBudTotalYearLine(lineYearList);     
		        	getBfpActivityContext().put(parent.getVoucherID()+"projectBudTotalSetLine",_tempSetList); 
		        	getBfpActivityContext().put(parent.getVoucherID()+"projectBudTotalYearLine",lineYearList);
			 }else{
				 parent.setProjectBudTotalSetLine(null);  
				 parent.setProjectBudTotalYearLine(null);     
			 } 
       }
       // The tree is sent as GBK text with an HTML content type; an IOException is only printed,
       // so the caller gets no error.
       try {
       	handlers.append("]");
           HttpServletResponse rep = getResponse();
           rep.setContentType("text/html;charset=gbk"); 
           rep.getWriter().println(handlers.toString());
       }
       catch (IOException e) {
           e.printStackTrace();
       }
   }
   
   /**
    * Sorts the given list in place and returns the same list; a null list is returned as is.
    */
   protected List sortTreeDatas(List treeDatas, Comparator compare) {
       if (treeDatas == null){
           return treeDatas;
       }
       Collections.sort(treeDatas, compare);
       return treeDatas;
   }
   
   /**  
    * 得到树型结构数据 
    * @param lines 
    * @param _tempSetList 
    * @param struid 
    * @param parentOid 
    */ 
   private BigDecimal getTreeData(List<ProjectBudTotalSetLineVO> lines,List<ProjectBudTotalSetLineVO> _tempSetList, String struid, String parentOid) throws BfpException {
       // Selects the lines exactly one level (4 characters) below struid that start with it, and
       // appends a new copy of each (new OID, account, code, name, total target, struId, parentId)
       // to _tempSetList. Non-leaf accounts recurse right away, giving pre-order. Example: "0001",
       // "00010001", "0002" from root "" yields 0001, 00010001, 0002.
       BigDecimal total = new BigDecimal(0);
       if (lines != null && lines.size() > 0) {
           for (ProjectBudTotalSetLineVO treeVO : lines) {
               ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
               // The length test restricts the match to direct children, and the prefix test to
               // descendants of struid; with the root "" every 4-character struId matches.
               if ((cmpLine.getStruId().length() - 4 == struid.length())&&(cmpLine.getStruId().substring(0, struid.length()).equals(struid))) {
                   ProjectBudTotalSetLineVO line =new ProjectBudTotalSetLineVO();
                   line.setOid(ObjectIdGenerator.generateId(getConnection()));
                   line.setMClass(getDetailMClass());
                   line.setOprStatus((short) 1);
                   line.setAcctOid(cmpLine);
                   line.setAcctCode(cmpLine.getCode());
                   line.setAcctName(cmpLine.getName());
                   line.setTotalTarget(treeVO.getTotalTarget());
                   line.setParentId(parentOid);
                   line.setStruId(cmpLine.getStruId()); 
                   _tempSetList.add(line);
                   if (!cmpLine.isLeaf()) {
                       // The child lines get the copy's new OID as parentId, not the original
                       // line's OID.
                       getTreeData(lines,_tempSetList, cmpLine.getStruId(), line.getOid());
                   }

               }
           }
           return total;
       }
       return total;
   }
   
   /**
    * Writes one node's fields as JSON text without the closing brace, so the caller can append
    * children. Amounts use the pattern ###,##0.00, so 1234.5 prints as "1,234.50".
    */
   private String parseTreeToOpenNode(IBfpValueObject setLineVo,Collection<ProjectBudTotalYearLineVO> yearLines,List<List> lastYearLines) throws BfpException {
       StringBuilder node = new StringBuilder();     
       DecimalFormat df = new DecimalFormat("###,##0.00");
       ProjectBudTotalSetLineVO lineVo = (ProjectBudTotalSetLineVO)setLineVo;
       node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",");
       node.append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid()).append("\",");
       node.append("\"acctCode\":\"").append(lineVo.getAcctCode() == null ? "" : lineVo.getAcctCode()).append("\",");
       node.append("\"struId\":\"").append(lineVo.getStruId()==null?"":lineVo.getStruId()).append("\",");
       BigDecimal yearAmountSum = BigDecimal.ZERO;
       // Each row of lastYearLines is read as [account OID, amount, year]. For each row of this
       // account, old<year> comes from the row; the first year line with the same account and year
       // gives new<year> and adjust<year> = new − old. Example: old 100 and new 120 give adjust
       // "20.00". Only matched new amounts go into the sum.
       if(lastYearLines!=null && !lastYearLines.isEmpty()){ //当列表中的内容来源于上一版本
           for(List lastYearLine:lastYearLines){
        	   if(lastYearLine.get(0).equals(lineVo.getAcctOid().getOid())){
        		   BigDecimal lastAmount = lastYearLine.get(1)==null?BigDecimal.ZERO:new BigDecimal(lastYearLine.get(1).toString());
        		   node.append(new StringBuilder("\"old").append(lastYearLine.get(2)).append("\":\"").append(df.format(lastAmount)).append("\",").toString());
        		   if (yearLines != null&& !yearLines.isEmpty()) { 
        			   for(ProjectBudTotalYearLineVO yearLine:yearLines){
        				   if(yearLine.getAcctOid().getOid().equals(lineVo.getAcctOid().getOid()) &&Integer.parseInt(lastYearLine.get(2).toString())==yearLine.getYear()){
        					   BigDecimal amount = yearLine.getAmount()==null?BigDecimal.ZERO:yearLine.getAmount();
        					   node.append(new StringBuilder("\"new").append(yearLine.getYear()).append("\":\"").append(df.format(amount)).append("\",").toString());
        					   node.append(new StringBuilder("\"adjust").append(yearLine.getYear()).append("\":\"").append(df.format(amount.subtract(lastAmount))).append("\",").toString());
        					   yearAmountSum = yearAmountSum.add(amount);
        					   break;
        				   } 
        			   }
        		   }
        	   }
           }
       }else{ //当列表中的内容来自于新建
           // Without previous-version rows, each year line of the account shows old and new as its
           // own amount and adjust as 0. A null amount is written as the plain string "0" and
           // counts as zero.
           if (yearLines != null&& !yearLines.isEmpty()) {
           	for(ProjectBudTotalYearLineVO yearLine:yearLines){ 
           		   if(yearLine.getAcctOid().getOid().equals(lineVo.getAcctOid().getOid())){
           		   node.append(new StringBuilder("\"old").append(yearLine.getYear()).append("\":\"").append(yearLine.getAmount()==null? (Object) BigDecimal.ZERO:(Object) df.format(yearLine.getAmount())).append("\",").toString());
           		   node.append(new StringBuilder("\"new").append(yearLine.getYear()).append("\":\"").append(yearLine.getAmount()==null? (Object) BigDecimal.ZERO:(Object) df.format(yearLine.getAmount())).append("\",").toString());
           		   node.append(new StringBuilder("\"adjust").append(yearLine.getYear()).append("\":\"").append(BigDecimal.ZERO).append("\",").toString());
           		   yearAmountSum = yearAmountSum.add(yearLine.getAmount()==null?BigDecimal.ZERO:yearLine.getAmount());
           	    }
           	}
           }
       }
       
       // balance is the total target minus the summed new amounts, e.g. target 500 with years 200
       // and 250 gives "50.00"; a null target leaves both fields empty.
       BigDecimal finaleCost = lineVo.getTotalTarget();
       node.append("\"totalTarget\":\"").append(finaleCost==null?"":df.format(finaleCost)).append("\",");
       node.append("\"balance\":\"").append(finaleCost==null?"":df.format(finaleCost.subtract(yearAmountSum))).append("\",");
       // The account name goes through string2Json; only its closing quote is appended, with no
       // trailing comma, since the caller continues the object.
       node.append("\"acctName\":\"").append(lineVo.getAcctOid().getName()==null?"":StringUtils.string2Json(lineVo.getAcctOid().getName()));    
       node.append("\"");
       return node.toString();
   }
   
    
 
   /**
    * Appends a complete object for each direct child of struId in list order, recursing for
    * non-leaf accounts, and follows each object with a comma that the caller removes. It differs
    * from parseTreeToOpenNode in writing "0" for a null total target and taking struId from the
    * account.
    */
   private void parseChileNode(StringBuffer handlers,List<ProjectBudTotalSetLineVO> lines,List<ProjectBudTotalYearLineVO> yearLines,List<List> lastYearLines, String struId) throws BfpException {
       DecimalFormat df = new DecimalFormat("###,##0.00");
       for (ProjectBudTotalSetLineVO line : lines) {
           ProjectBudTotalSetLineVO lineVo = line;
           // The struId with its last 4 characters removed must equal the parent's struId, which
           // is the same direct-child test getTreeData uses.
           if (((lineVo.getAcctOid().getStruId().length() - 4)==struId.length())&&( lineVo.getAcctOid().getStruId().substring(0,lineVo.getAcctOid().getStruId().length()-4 ).equals(struId))) {
        	   handlers.append("{\"oid\":\"").append(line.getOid()).append("\",");
        	   handlers.append("\"acctOid\":\"").append(line.getAcctOid().getOid()).append("\",");
        	   handlers.append("\"acctCode\":\"").append(line.getAcctCode() == null ? "" : line.getAcctCode()).append("\",");
        	   handlers.append("\"struId\":\"").append(line.getAcctOid().getStruId()).append("\",");
        	   BigDecimal yearAmountSum = BigDecimal.ZERO;
        	   if(lastYearLines!=null && !lastYearLines.isEmpty()){ //当列表中的内容来源于上一版本
        		   for(List lastYearLine:lastYearLines){
        			   if(lastYearLine.get(0).equals(lineVo.getAcctOid().getOid())){
        				   BigDecimal lastAmount = lastYearLine.get(1)==null?BigDecimal.ZERO:new BigDecimal(lastYearLine.get(1).toString());
        				   handlers.append(new StringBuilder("\"old").append(lastYearLine.get(2)).append("\":\"").append(df.format(lastAmount)).append("\",").toString());
        				   if (yearLines != null&& !yearLines.isEmpty()) { 
        					   for(ProjectBudTotalYearLineVO yearLine:yearLines){
        						   if(yearLine.getAcctOid().getOid().equals(lineVo.getAcctOid().getOid()) &&Integer.parseInt(lastYearLine.get(2).toString())==yearLine.getYear()){
        							   BigDecimal amount = yearLine.getAmount()==null?BigDecimal.ZERO:yearLine.getAmount();
        							   handlers.append(new StringBuilder("\"new").append(yearLine.getYear()).append("\":\"").append(df.format(amount)).append("\",").toString());
        							   handlers.append(new StringBuilder("\"adjust").append(yearLine.getYear()).append("\":\"").append(df.format(amount.subtract(lastAmount))).append("\",").toString());
        							   yearAmountSum = yearAmountSum.add(amount);
        							   break;
        						   } 
        					   }
        				   }
        			   }
        		   }
        	   }else{ //当列表中的内容来自于新建
        		   if (yearLines != null&& !yearLines.isEmpty()) {
        			   for(ProjectBudTotalYearLineVO yearLine:yearLines){
        				   if(yearLine.getAcctOid().getOid().equals(lineVo.getAcctOid().getOid())){
        					   handlers.append(new StringBuilder("\"old").append(yearLine.getYear()).append("\":\"").append(yearLine.getAmount()==null? (Object) BigDecimal.ZERO:(Object) df.format(yearLine.getAmount())).append("\",").toString());
        					   handlers.append(new StringBuilder("\"new").append(yearLine.getYear()).append("\":\"").append(yearLine.getAmount()==null? (Object) BigDecimal.ZERO:(Object) df.format(yearLine.getAmount())).append("\",").toString());
        					   handlers.append(new StringBuilder("\"adjust").append(yearLine.getYear()).append("\":\"").append(BigDecimal.ZERO).append("\",").toString());
        					   yearAmountSum = yearAmountSum.add(yearLine.getAmount()==null?BigDecimal.ZERO:yearLine.getAmount());
        				   }
        			   }
        		   }
        	   }
        	   BigDecimal finaleCost = lineVo.getTotalTarget();
        	   handlers.append("\"totalTarget\":\"").append(finaleCost==null?(Object) BigDecimal.ZERO:(Object) df.format(finaleCost)).append("\",");
        	   handlers.append("\"balance\":\"").append(finaleCost==null? (Object) BigDecimal.ZERO:(Object) df.format(finaleCost.subtract(yearAmountSum))).append("\",");
        	   handlers.append("\"acctName\":\"").append(line.getAcctOid().getName()==null?"":StringUtils.string2Json(line.getAcctOid().getName()));
               handlers.append("\",children:[");
               if (!line.getAcctOid().isLeaf()) { 
                   // Recursion writes the grandchildren inside this child's children array; the
                   // comma after the last one is deleted next.
                   parseChileNode(handlers, lines, yearLines,lastYearLines,line.getAcctOid().getStruId());
                   handlers.deleteCharAt(handlers.length() - 1);
               }
               handlers.append("]},");
           }
       }
   }
   
   
   
   /**
    * @param cmpLines
    * @param setLines
    * @param yearLines
    * @param dutyDept
    * @param project
    * @param struid
    * @param parentOid
    * @throws BfpException
    */
   protected void genernatorLineData(Collection<ProjectAccountLineVO> cmpLines,List<ProjectBudTotalSetLineVO> setLines,List yearLines,String dutyDept,String project, String struid, String parentOid) throws BfpException {
	   // Walks the accounts level by level from struid. For each direct child account it reuses
	   // the detail line with the same account OID or creates a new one (new OID, code, name,
	   // parentId), and recurses for non-leaf accounts with that line's OID as parent. New lines
	   // get no total target.
	   if (cmpLines != null && cmpLines.size() > 0) {
   		List<ProjectAccountLineVO> _projectAccountLineList = new ArrayList<ProjectAccountLineVO>();
	       for (ProjectAccountLineVO treeVO : cmpLines) {
	           if ((treeVO.getStruId().length() - 4 == struid.length())&&(treeVO.getStruId().substring(0, struid.length()).equals(struid))) {
	        	   ProjectBudTotalSetLineVO line =null;
	        	   boolean isEqual= false;
	        	   for (ProjectBudTotalSetLineVO lineVo : setLines) {
	                  	  if(lineVo.getAcctOid().getOid().equals(treeVO.getOid())){ 
	 	                      line = lineVo;
	 	                      isEqual= true;
	 	                      break; 
	                  	   }
	              }
                  // Only accounts that had no detail line are collected, so the year-amount lookup
                  // below fetches data just for newly added accounts.
                  if(!isEqual){
		            line =(ProjectBudTotalSetLineVO) super.createNewDetailValueObject();
		            line.setOid(ObjectIdGenerator.generateId(getConnection())); 
		            line.setAcctOid(treeVO);
		            line.setAcctCode(treeVO.getCode());
		            line.setAcctName(treeVO.getName());
		            line.setParentId(parentOid);
		            setLines.add(line);
		            _projectAccountLineList.add(treeVO);
                  }
	               if (!treeVO.isLeaf()) {
	            	   genernatorLineData(cmpLines,setLines,yearLines,dutyDept,project,treeVO.getStruId(),line.getOid());
	               }
	           }
	       }
	      // The lookup runs once per recursion level, for that level's new accounts, using the
	      // project and department strings given.
	      if(_projectAccountLineList !=null && !_projectAccountLineList.isEmpty()){
	    	  List paramList = new ArrayList();
	          ServiceParam param = new ServiceParam();
	          param.setParam(project);
	          param.setParamType(String.class);
	          paramList.add(param);
	          param = new ServiceParam();
	          param.setParam(dutyDept);
	          param.setParamType(String.class);
	          paramList.add(param);
	          param = new ServiceParam();
	          param.setParam(_projectAccountLineList);
	          param.setParamType(Collection.class);
	          paramList.add(param);
	          // The returned year lines are copied with new OIDs, the current voucher as parent
	          // and operation status 1, then added to the caller's yearLines list.
	          Collection<ProjectBudTotalYearLineVO> tempYearList=(List<ProjectBudTotalYearLineVO>)InvokeCtrlService("findProjectBudgetYearLineByAccountList", paramList); 
	          Set addyearLines =new HashSet();
	    	  if (tempYearList!=null &&!tempYearList.isEmpty()) {
               	for(ProjectBudTotalYearLineVO yearLineObj:tempYearList){ 
                     ProjectBudTotalYearLineVO line =new ProjectBudTotalYearLineVO();
                     line.setOid(ObjectIdGenerator.generateId(getConnection()));
                       line.setAcctOid(yearLineObj.getAcctOid());
                       line.setParent(getValueObject());
                       line.setYear(yearLineObj.getYear());
                       line.setAmount(yearLineObj.getAmount());
                       line.setOprStatus((short) 1); 
                       addyearLines.add(line);
                    }
               	if(addyearLines !=null && !addyearLines.isEmpty()){
               		yearLines.addAll(addyearLines);
               	}
                }
	      }
	       
	   }
   }
   /**
    * Connections are taken per login number from ServiceContext; an empty or null login number
    * raises IllegalArgumentException before any lookup. Here the connection only feeds
    * ObjectIdGenerator.
    */
   protected Connection getConnection() throws BfpException{
   	String userId=getLoginNo();
   	   if(userId == null || userId.length() == 0)
   	        throw new IllegalArgumentException("the login number must not be null!");
   	    else
   	        return ServiceContext._singleton().getConnection(getLoginNo());
   }
   public void changeYearColumns()throws BfpException{
	   
   }
   /**
    * Marks the year lines of the given year with operation status 3 and leaves them in the
    * collection.
    */
   private void removeYearLine(Collection<ProjectBudTotalYearLineVO> yearLists,int currentYear){
	   Iterator<ProjectBudTotalYearLineVO> iterator = yearLists.iterator();
   	   	
	   while(iterator.hasNext()){
		   ProjectBudTotalYearLineVO yearLineObj = iterator.next();
		   if(yearLineObj.getYear()==currentYear){
			   yearLineObj.setOprStatus((short) 3);
		   }
		
	   }
			 
				
   }

   /**
    * Creates one blank year line (no amount) per leaf account for the given year, with a new OID
    * and the current voucher as parent; non-leaf accounts get none. Null or empty input returns an
    * empty set.
    */
   protected Collection genernatorYearLineData(Collection<ProjectAccountLineVO> cmpLines,int currentYear) throws BfpException {
	    Set addyearLines =new HashSet();
	    if (cmpLines != null && cmpLines.size() > 0) {
	        for (ProjectAccountLineVO treeVO : cmpLines) {
	        	if(treeVO.isLeaf()){
		            ProjectBudTotalYearLineVO line =new ProjectBudTotalYearLineVO();
		            line.setOid(ObjectIdGenerator.generateId(getConnection())); 
		            line.setAcctOid(treeVO);
		            line.setParent(getValueObject());
		            line.setYear(currentYear);
		            line.setOprStatus((short) 1); 
		            addyearLines.add(line);
	        	}
	        }
	    }
	    return addyearLines;
   }
   /**
    * 更新已存在的明细数据到对象
    * @throws BfpException
    */
   public void updateData() throws BfpException{
	   // ids and budgetDatas are parallel comma-separated lists: the i-th amount belongs to the
	   // set line with the i-th OID, for the year in budgetYear.
	   String[] ids=getParameter("ids").split(",");
	   String[] budgetDatas=getParameter("budgetDatas").split(",");
	   int budgetYear=Integer.parseInt(getParameter("budgetYear"));
	   ProjectBudTotalSetVO setVO = getValueObject(); 
	   Collection<ProjectBudTotalSetLineVO> setLines = setVO.getProjectBudTotalSetLine();
	   String[] AcctOid = new String[ids.length];
	   // Maps each line OID to its account OID; an id that matches no line leaves a null entry,
	   // which no year line matches below.
	   for (int i=0;i<ids.length;i++){
		   for(ProjectBudTotalSetLineVO setLine : setLines){
			   if(ids[i].equals(setLine.getOid())){
				   AcctOid[i] = setLine.getAcctOid().getOid();
			   }
		   }
	   }
	   Collection<ProjectBudTotalYearLineVO> yearLines = setVO.getProjectBudTotalYearLine();
	   if(yearLines != null && !yearLines.isEmpty()){
		   // Sorting works on a new list, but the list holds the voucher's own year-line objects,
		   // so the amounts set below change the voucher. An empty amount string becomes 0.
		   yearLines = (Collection<ProjectBudTotalYearLineVO>)sortTreeDatas(new ArrayList<ProjectBudTotalYearLineVO>(yearLines), new Comparator() {
               public int compare(Object o1, Object o2) {
                   return ((ProjectBudTotalYearLineVO)o1).getYear()-(((ProjectBudTotalYearLineVO)o2).getYear());
               }});
		   for(int i=0;i<ids.length;i++){
			   for(ProjectBudTotalYearLineVO line : yearLines){
				   if(line.getAcctOid().getOid().equals(AcctOid[i]) && line.getYear() == budgetYear){
					   line.setAmount(new BigDecimal(budgetDatas[i].equals("")?"0":budgetDatas[i])); 
				   }
			   }
		   }
	   }
	   // Re-registers the voucher so the edited amounts reach the page and the operating-object
	   // state.
	   addInitData("oprValueObject", setVO);
	   enrollOprValueObject(setVO);
   } 

    protected void initProjectData() throws BfpException {
    	super.initProjectData();
    }
    
    /**
     * Existing details are dropped before the superclass handles the project change.
     */
    public void changeProject() throws BfpException {
       IHdVO hderLineVo = (IHdVO)getValueObject();
       clearLines(hderLineVo);
       super.changeProject();
    }

    /**
     * Changing department clears the details and recomputes the version, since the previous
     * version is looked up by department. The new version string is returned to the page.
     */
    public void changeDepart() throws BfpException {
        setUiEvent(true);
        IHdVO hderLineVo = (IHdVO)getValueObject();
        clearLines(hderLineVo);
        initVersionNo();
        addInitData("returnValue", getValueObject().getVersion());
    }
    
    /**
     * For every detail collection of a header, it first recurses into each detail, then removes
     * lines with operation status 1 and marks the rest 3. Any exception is printed and swallowed,
     * so clearing can stop partway without telling the caller.
     */
    private void clearLines(IBfpValueObject bfpValueObject){
   	 try {
          if(bfpValueObject instanceof IHdVO){
         	 IHdVO hd=(IHdVO)bfpValueObject;
         	 if(hd!=null){
	             Map lines=hd.getAllDetail();
		      	  if(lines!=null){
		      		 Iterator it=lines.entrySet().iterator();
		      		 while(it.hasNext()){
		      			 Map.Entry entry=(Map.Entry)it.next();
		      			 Collection line=(Collection)entry.getValue();
				      	  if(line!=null){
				           	   Iterator iter=line.iterator();
				           	   while(iter.hasNext()){
				           		   IDetailValueObject valueObject=(IDetailValueObject)iter.next();
				           		   clearLines(valueObject);
				               	   if(valueObject.getOprStatus()==1||valueObject.getOprStatus()==1){
				               		   iter.remove();
				               	   }else {
				                    	 valueObject.setOprStatus((short) 3);
				                     }
				                  }
				           }
		      		 }
			      }
         	 }
         } 
		} catch (Exception e) {
			e.printStackTrace();
		}
   }
    
    /**
     * 预算设置初始化时的数据加载，按所选科目生成明细并输出树结构
     * 
     * @throws BfpException
     */
     public void initialLine() throws BfpException {
          // Adds lines for the accounts the user picked in the oids parameter to the existing
          // lines, then writes the whole tree to the response.
          StringBuffer handlers=new StringBuffer("[");
          Set setLineList=new HashSet();
      	  Set yearLineList=new HashSet();
          String dutyDept = getParameter("dutyDept")==null?"":getParameter("dutyDept");
      	  String project = getParameter("project")==null?"":getParameter("project");
          ProjectBudTotalSetVO parent = getValueObject();
          Collection<ProjectBudTotalSetLineVO> lines = parent.getProjectBudTotalSetLine();
          Collection<ProjectBudTotalYearLineVO> yearLines = parent.getProjectBudTotalYearLine();
          String oids=getParameter("oids")==null?"":getParameter("oids");
   	   	  String[] oidSplit = oids.split(",");
   	   	  // The list starts with "''" so the IN list is never empty. Example: oids "A,B" with A
   	   	  // already present gives "'','B',", and the trim below gives "'','B'". An empty oids
   	   	  // parameter gives "'',''".
   	   	  String oidList = "'',";
   	   	  List<ProjectBudTotalSetLineVO> _tempList=new ArrayList<ProjectBudTotalSetLineVO>();
   	   	  if(lines!=null && lines.size()>0){
   	   		  _tempList.addAll(lines); 
   	   	  }
   	   	  if(oidSplit != null && oidSplit.length> 0 ){
   		   for (String oid : oidSplit) {
   			   // Only OIDs without an existing line are queried; quotes inside an OID are doubled.
   			   if(lines!=null && lines.size()>0){
   				   boolean isEqual= false;
   				   for (ProjectBudTotalSetLineVO line : lines) {
   					   if(oid.equals(line.getAcctOid().getOid())){
   						   isEqual= true;
   						   break;
   					   }
   				   } 
   				   if(!isEqual){
   					   oidList+="'"+oid.replace("'", "''")+"',";
   				   }
   			   }else{
   				   oidList+="'"+oid.replace("'", "''")+"',";
   			   }
   		   }
   	   	  }
   	   	   if(oidList.length()>0){
   	   		   oidList = oidList.substring(0,oidList.length()-1);
   	   	   }
          List paramList = new ArrayList();
          ServiceParam param = new ServiceParam();
          param.setParam(oidList);
          param.setParamType(String.class);
          paramList.add(param);
          List<ProjectAccountLineVO> cmpList=(List<ProjectAccountLineVO>)InvokeCtrlService("findProjectAccountByOids", paramList); 
          
          List<ProjectBudTotalSetLineVO> tempLineList=new ArrayList<ProjectBudTotalSetLineVO>();
          List<ProjectBudTotalYearLineVO> tempYearLineList=new ArrayList<ProjectBudTotalYearLineVO>();
          if(yearLines!=null){
        	  tempYearLineList.addAll(yearLines);
          }
          if(cmpList!=null && cmpList.size()>0){
     		 // Existing lines in _tempList are reused; missing ones are created, and their year
     		 // amounts are appended to tempYearLineList.
     		 genernatorLineData(cmpList,_tempList,tempYearLineList,dutyDept,project,"","");
          } 
          // Collects the lines reachable from the roots in depth-first order, then sorts them by
          // struId; a line whose parent chain does not reach a 4-character root is left out.
          caculateParentData(_tempList,tempLineList,"",""); 
          tempLineList = (List<ProjectBudTotalSetLineVO>)sortTreeDatas(tempLineList, new Comparator() {
              public int compare(Object o1, Object o2) {
                  return ((ProjectBudTotalSetLineVO)o1).getAcctOid().getStruId().compareTo(((ProjectBudTotalSetLineVO)o2).getAcctOid().getStruId());
              }});
          if (tempLineList!= null&&tempLineList.size()>0){
          	for (ProjectBudTotalSetLineVO lineVo : tempLineList) {
          		lineVo.setParent(parent);
                 setLineList.add(lineVo); 
                 if(lineVo.getAcctOid().getStruId().length() == 4){
		                 handlers.append(parseTreeToOpenNode(lineVo,tempYearLineList,new ArrayList<List>()));
		                 handlers.append(",children:[");
		                 if (!lineVo.getAcctOid().isLeaf()) { 
		                   // Children are written from _tempList, so they come out in that list's
		                   // order, not in sorted order.
		                   parseChileNode(handlers, _tempList, tempYearLineList,new ArrayList<List>(), lineVo.getAcctOid().getStruId()); 
		                   handlers.deleteCharAt(handlers.length() - 1); 
		                 }
		                 handlers.append("]},");
                 } 
              }
          	for (ProjectBudTotalYearLineVO yearVo : tempYearLineList) { 
              	 yearLineList.add(yearVo); 
              }
          	handlers.deleteCharAt(handlers.length() - 1);
          	// Details are replaced only when at least one line was collected; otherwise the
          	// voucher is left as it was and the response is "[]".
          	parent.setProjectBudTotalSetLine(setLineList); 
          	parent.setProjectBudTotalYearLine(yearLineList);
          }
          try {
          	handlers.append("]");
              HttpServletResponse rep = getResponse();
              rep.setContentType("text/html;charset=gbk");
              rep.getWriter().println(handlers.toString());
          }
          catch (IOException e) {
              e.printStackTrace();
          }
      }
      
     /**
      * The service returns {max, min} years for the project and department, and the list runs from
      * min to max inclusive, e.g. {12, 10} gives 10, 11, 12. A null or empty result gives an empty
      * list.
      */
     private List initYears(String projectOid,String deptOid) throws BfpException{
    	List years=new ArrayList();
  		List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(projectOid);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(deptOid);
        param.setParamType(String.class);
        paramList.add(param);  
  		Integer[] tempYearLineList=(Integer[])InvokeCtrlService("findMaxMinYearByProjectAndDept", paramList);
  		if(tempYearLineList!=null&&tempYearLineList.length>0){
				  int maxYear=tempYearLineList[0];
	 	 		  int minYear=tempYearLineList[1];
		  		  for(int i=minYear;i<=maxYear;i++){
		  		   years.add(i);	 
		  	 	  }
		    	  return years;			  
 		}  		
    	return years;  	
    }
      
      /**
       * 按层级顺序递归收集明细
       * @param lines
       * @param _tempList
       * @param struid
       * @param parentOid 
       * @return
       * @throws BfpException
       */
      private BigDecimal[] caculateParentData(List<ProjectBudTotalSetLineVO> lines,List<ProjectBudTotalSetLineVO> _tempList, String struid, String parentOid) throws BfpException {
      	 // Uses the same child selection as getTreeData, but appends the existing line objects
      	 // rather than copies; the returned array holds 96 zeros.
      	 BigDecimal[] total = new BigDecimal[96];  
      	 for(int i=0;i<96;i++){
      		 total[i]=new BigDecimal(0);
      	 }
      	if (lines != null && lines.size() > 0) {
             for (ProjectBudTotalSetLineVO treeVO : lines) {
                 ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
                 if ((cmpLine.getStruId().length() - 4 == struid.length())
                         && (cmpLine.getStruId().substring(0, struid.length()).equals(struid))) {  
                	 _tempList.add(treeVO);
                     if (!cmpLine.isLeaf()) {
                         caculateParentData(lines,_tempList,cmpLine.getStruId(),treeVO.getOid());
                     }

                 }
             }
             return total;
         }
         return total;
      }
      
      /**
       * Removes the line with the given OID and all its descendants, then removes each ancestor
       * left without children. returnValue is the OID of the highest ancestor removed, or the
       * original OID if no ancestor was removed or no line matched.
       */
      public void removeNode(){ 
          setUiEvent(true);
      	String oid=getParameter("oid");
      	IHdVO hdVO = (IHdVO)getValueObject();
          ProjectBudTotalSetLineVO curVO = null;
          String struid="";
          Collection<ProjectBudTotalSetLineVO> lines=hdVO.getLine(getCurrentProperty()); 
          if(lines!=null&&lines.size()>0){
          	for(ProjectBudTotalSetLineVO line:lines){
          		if(line.getOid().equals(oid)){
          			curVO=line;
          			break;
          		}
          	}
          }
          if(curVO!=null){
          	struid = curVO.getAcctOid().getStruId();
           lines.remove(curVO);
  	      removeChilds(lines,struid); 
  	      List<ProjectBudTotalSetLineVO> tempList = new ArrayList<ProjectBudTotalSetLineVO>(); 
  	      // The removed line is already gone from lines at this point, so findParentNode's sibling
  	      // check sees only the remaining children.
  	      oid=findParentNode(lines, tempList, curVO, oid);
           if(tempList!=null&&tempList.size()>0){
              	for(ProjectBudTotalSetLineVO temp:tempList){
              		lines.remove(temp);
              	}
              }
  	    
          }
  	      addInitData("returnValue", oid);
  	   
  	    
      }
      
      /**
       * 删除所有子节点 
       * @param lines
       * @param struid
       */
      private void removeChilds(Collection<ProjectBudTotalSetLineVO> lines,String struid){
      	// Matches are collected first and removed afterwards, because removing inside the for-each
      	// would throw ConcurrentModificationException. The prefix test covers descendants at every
      	// depth.
      	List<ProjectBudTotalSetLineVO> list=new ArrayList<ProjectBudTotalSetLineVO>();
       for(ProjectBudTotalSetLineVO line:lines){
       	ProjectAccountLineVO acctVo = line.getAcctOid();
       	if((acctVo.getStruId().length() > struid.length()) && (acctVo.getStruId().startsWith(struid))){
       		list.add(line);
       	}
       }
       if(list!=null&&list.size()>0){
       	for(ProjectBudTotalSetLineVO simpleTree:list){
       		lines.remove(simpleTree);
       	}
      } 
      }
      
      /**
       * 统计所有上层该删除的父节点
       * @param lines
       * @param tempList
       * @param curVo
       * @param oid
       * @return
       */
     private String findParentNode(Collection<ProjectBudTotalSetLineVO> lines,List<ProjectBudTotalSetLineVO> tempList,ProjectBudTotalSetLineVO curVo,String oid){
    	 // Finds the line whose struId is exactly 4 characters shorter and a prefix of curVo's,
    	 // i.e. its parent. If the parent has another child, the current OID is returned.
    	 // Otherwise the parent is queued for removal and the search climbs on from it. Example:
    	 // removing "000100010001" whose parent "00010001" has no other child, while "0001" also
    	 // has "00010002", queues 00010001 and returns its OID.
    	 String struid = curVo.getAcctOid().getStruId();
    	 boolean isDelete = true;
    	 for (ProjectBudTotalSetLineVO line : lines) {
    		 ProjectAccountLineVO acctVo = line.getAcctOid();
    		 if(((acctVo.getStruId().length()+4) == struid.length()) &&(struid.substring(0,acctVo.getStruId().length()).equals(acctVo.getStruId()))  ){
    			 for(ProjectBudTotalSetLineVO lineVo : lines){
    				 if((lineVo.getAcctOid().getStruId().length() - 4 == acctVo.getStruId().length())
    						 && (lineVo.getAcctOid().getStruId().substring(0, acctVo.getStruId().length()).equals(acctVo.getStruId()))
    						 && !lineVo.getOid().equals(curVo.getOid())){
    					 isDelete = false;
    					 break;
    				 }
    			 }
    			 if(isDelete == false)return oid;
    			 tempList.add(line);
    			 oid = line.getOid(); 
    			 oid=findParentNode(lines, tempList, line, oid);
    		 }
    	 }
    	 return oid;
     }
     
     /**
      * Builds the grid's column definition: eight fixed columns (row number, hidden OID, account
      * ID and struId, then account code, account name, total target and balance), followed by
      * three columns per year. Their dataIndex keys old<year>, new<year> and adjust<year> match
      * the tree writers; only the new<year> column has an editor.
      */
     public void getColumn() throws BfpException{
   	  String project = getParameter("project");
   	  String dutyDept = getParameter("dutyDept");
   	  List<Integer> years=initYears(project,dutyDept);
   	  StringBuffer columnJson= new StringBuffer();
	  columnJson.append("");
   	  columnJson = columnJson.append("{\"columns\":[");
   	  columnJson = columnJson.append("{\"header\":\"\",\"width\":\"40\",\"dataIndex\":\"index\",\"enableMove\":false,\"renderer\":\"function(v, r, c, rowIndex){return rowIndex+1;}\"},");
      columnJson = columnJson.append("{\"header\":\"OID\",\"dataIndex\":\"oid\",\"width\":\"100\",\"visible\":false},");
      columnJson = columnJson.append("{\"header\":\"科目ID\",\"dataIndex\":\"acctOid\",\"width\":\"120\",\"visible\":false},");
      columnJson = columnJson.append("{\"header\":\"struId\",\"dataIndex\":\"struId\",\"width\":\"120\",\"visible\":false},");
   	  columnJson = columnJson.append("{\"header\":\"科目编码\",\"dataIndex\":\"acctCode\",\"id\":\"acctCode\",\"width\":\"150\",\"visible\":true},");
   	  columnJson = columnJson.append("{\"header\":\"科目名称\",\"dataIndex\":\"acctName\",\"width\":\"120\",\"visible\":true},");
   	  columnJson = columnJson.append("{\"header\":\"总目标\",\"dataIndex\":\"totalTarget\",\"width\":\"100\",\"visible\":true},");
   	  columnJson = columnJson.append("{\"header\":\"差额\",\"dataIndex\":\"balance\",\"width\":\"100\",\"visible\":true},");
   	  for(Integer year:years){
	  	columnJson = columnJson.append(new StringBuilder("{\"dataIndex\":\"old").append(year).append("\",\"header\":\"").append(year).append("\",\"width\":\"100\",\"visible\":true},").toString());  
	  	columnJson = columnJson.append(new StringBuilder("{\"dataIndex\":\"new").append(year).append("\",\"header\":\"").append(year).append("调整后金额\",\"width\":\"100\",\"editor\":{\"type\":\"text\"},\"visible\":true},").toString());
	  	columnJson = columnJson.append(new StringBuilder("{\"dataIndex\":\"adjust").append(year).append("\",\"header\":\"").append(year).append("调整额\",\"width\":\"100\",\"visible\":true},").toString());
   	  }	
	
   	  // Removes the comma after the last column; the fixed columns guarantee there is one.
   	  columnJson = columnJson.deleteCharAt(columnJson.toString().length() - 1);
   	  columnJson = columnJson.append("]}");
   	  try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().println(columnJson.toString());
        }
        catch (IOException e) {
            e.printStackTrace();
        }
     }
     
     /**
      * The export file is written under the web root, in the configured transfer directory, named
      * after the class code and the login number, and is created if it is missing. Rows come from
      * the list initTreeList stored for this voucher, so nothing is exported unless the tree was
      * loaded first.
      */
     public void exportToExcelFile() throws BfpException{
   	  try {
   		  String columns_code = getParameter("columns_code");
   		  String columns_name = getParameter("columns_name");
            String templateFilePath = ((BfpPropertiesConfig._sigleton("bfpweb")).getConfigProperty("bfp.transferFileHome"));
            String realPath = ServletActionContext.getServletContext().getRealPath("/");
            File excelFile = new File(new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append(getMClass().getCode()).append("_").append(getLoginNo()).append("_data.xls").toString());
            if (!excelFile.exists()) {
                excelFile.createNewFile();
            }
            List exportData = new ArrayList();
            // The first entry is the title (class name plus query-scheme name), the second the
            // column titles array (null if none were sent), then one list per detail line.
            exportData.add((new StringBuilder(String.valueOf(getMClass().getName())).append("_").append(getQueryMain().getCurrentScheme().getName())).toString());
             
            String[] titles = null;
            if (columns_name != null && !"".equals(columns_name)) {
                titles = columns_name.split(",");
            }
            String[] titles_code = null;
  		  
            if (columns_code != null && !"".equals(columns_code)) {
            	titles_code = columns_code.split(",");
  		  	}
            exportData.add(titles);
            
            List queryData = (List)getBfpActivityContext().get(getValueObject().getVoucherID()+"projectBudTotalSetLine");
            Collection<ProjectBudTotalYearLineVO> queryYearData = (Collection<ProjectBudTotalYearLineVO>)getBfpActivityContext().get(getValueObject().getVoucherID()+"projectBudTotalYearLine");
  		  	Object value = null;
            String title_code = "";
            if (queryData != null && queryData.size() > 0) {
            	for (int i = 0; i < queryData.size(); i++) {
                    IBfpValueObject bfpValueObject = (IBfpValueObject) queryData.get(i);
                    List detailList = new ArrayList();
                    if (titles_code != null && titles_code.length > 0) {
                        for (int j = 0; j < titles_code.length; j++) {
                            title_code = titles_code[j];
                            value = null;
                            try {
                            	// The first four columns by position are read as bean properties,
                            	// with acctCode resolved through acctOid.code.
                            	if(j<=3){
                            		if("acctCode".equals(title_code.trim())){
                            			value = BfpBeanUtils.getValueByProperty(bfpValueObject,"acctOid.code");
                            		}else{
                            			value = BfpBeanUtils.getValueByProperty(bfpValueObject, title_code);
                            		}
                            	}
                            	else{
                            		// Later column codes lose their first 3 characters, so
                            		// old<year> or new<year> turns into the year. The value is the
                            		// amount of the year line for this account and year, whichever
                            		// prefix the code had.
                            		title_code=title_code.substring(3);
                            		String acctOid = ((ProjectBudTotalSetLineVO)bfpValueObject).getAcctOid().getOid();
                                    if (queryYearData != null &&!queryYearData.isEmpty()) { 
                                          	for(ProjectBudTotalYearLineVO yearLine:queryYearData){ 
                                          		if(acctOid.equals(yearLine.getAcctOid().getOid())){
                                          			new String();
                                          			if(title_code.equals(String.valueOf((yearLine.getYear())))){
                                          				value = yearLine.getAmount();
                                          			}
                                          		}
                                          	}
                                    }
                            		
                                }

                            } catch (NestedNullException e) {
                                // A null step in a property path exports an empty string instead
                                // of failing.
                                value = "";
                            }
                            if (value != null && (!"".equals(value))) {
                                detailList.add(value);
                            } else {
                                detailList.add(value);
                            }

                        }
                    }
                    exportData.add(detailList);
                }
            }

            // The file name, not the full path, is returned to the page as exportFilePath; an
            // IOException is rethrown as BfpException.
            exportToExcel(getQueryMain().getCurrentScheme().getName(),exportData, excelFile);
            addInitData("exportFilePath",excelFile.getName());
     }catch (IOException e) {
     	 e.printStackTrace();
        	 throw new BfpException(e.getMessage(), e);
     }
   }
     
     /**
      * Vouchers with status 3 (effective) or 7 (voided) cannot be modified; any other status goes
      * on to the superclass check.
      */
     protected void beforeModify(IBfpValueObject bfpValueObject) throws BfpException {
       	 if(bfpValueObject.getStatus()==3){
       		 throw new BfpException("已生效单据不允许修改！");
       	 }
       	 if(bfpValueObject.getStatus()==7){
       		 throw new BfpException("已作废单据不允许修改！");
       	 }
       	super.beforeModify(bfpValueObject);
    }
     
     /**
      * Each returned row is read by the node writers as [account OID, amount, year] from the
      * previous version.
      */
     private List<List> findYearLineVoByVersion(ProjectBudTotalSetVO newVo) throws BfpException{
   	  List paramList = new ArrayList();
         ServiceParam param = new ServiceParam();
         param.setParam(newVo);
         param.setParamType(ProjectBudTotalSetVO.class);
         paramList.add(param);
         List<List> lastYearLines = (List<List>)InvokeCtrlService("findYearLineVoByVersion", paramList);
         return lastYearLines;
     }
     
     /**
      * For both detail collections, lines with operation status 1 are removed outright and the
      * others are marked 3; unlike clearLines, it does not recurse into the details.
      */
     private void removeAllDetail(IBfpValueObject valueobject){
    	    Collection<IDetailValueObject> lines=((IHdVO)valueobject).getLine("projectBudTotalSetLine");
    	    Collection<IDetailValueObject> yearLines=((IHdVO)valueobject).getLine("projectBudTotalYearLine");
          if(lines!=null&&lines.size()>0){ 
          	Iterator iter=lines.iterator();
               while(iter.hasNext()){
              	 IDetailValueObject line=(IDetailValueObject)iter.next();
              	 if(line.getOprStatus()==1){
              		 iter.remove();
              	 }else {
                 	 line.setOprStatus((short) 3);
                  }
               }
          }
          if(yearLines!=null&&yearLines.size()>0){ 
            	Iterator iter=yearLines.iterator();
                 while(iter.hasNext()){
                	 IDetailValueObject line=(IDetailValueObject)iter.next();
                	 if(line.getOprStatus()==1){
                		 iter.remove();
                	 }else {
                   	 line.setOprStatus((short) 3);
                    }
                 }
            }
     }
}
