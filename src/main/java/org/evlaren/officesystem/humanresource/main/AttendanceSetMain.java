package org.evlaren.officesystem.humanresource.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.humanresource.vo.AttendanceSetVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * Overrides the base screen's action dispatch, create/modify/remove, initial and initData hooks;
 * the helpers below pass data to each other through the activity context and through addInitData
 * entries for the page.
 */
public class AttendanceSetMain extends HdBasicDataMain implements IAttendanceSetMain{


    /**
     * Always returns the fixed code "attendanceSetLine"; nothing in this class reads it.
     */
    public String getDetailProperty(){
        return "attendanceSetLine";
    }
    
    /**
     * Only the action code "saveAttendanceSet" is handled here and every other code goes to the
     * base class, so a new custom action needs a branch here and a matching result name in
     * getExecActionResult.
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        if (action.getCode().equals("saveAttendanceSet")) {
            this.saveAttendanceSet();
        } else {
            super.execAction(action);
        }
    }

    /**
     * "clickNode" and "saveAttendanceSet" get their own result names; any other code keeps the
     * base class's result.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if (action.getCode().equals("clickNode")) {
           return "mainInitial";
        } else if (action.getCode().equals("saveAttendanceSet")) {
            return "mainSuccess";
        }  else {
            return super.getExecActionResult(action);
        }
    }

    /**
     * Two paths build the object to edit: without a "mail" parameter equal to "true" a fresh
     * object comes from createNewValueObject, otherwise the first object of the relation main's
     * generated list is reused and its flag and list title are published for the page.
     */
    @Override
    public void create() throws BfpException{
        IBfpValueObject bfpValueObject = null;
        // Both a missing parameter and any value other than "true" take the plain path.
        if(getParameter("mail") == null || !getParameter("mail").equals("true")){
            bfpValueObject = createNewValueObject();
        }
        else{
            // The title size stays 1 when the relation main gives no generated list; in that case
            // bfpValueObject also stays null.
            int size = 1;
            List valueObjects = getRelationMain().getGenerateValueObjects();
            if(valueObjects != null){
                bfpValueObject = (IBfpValueObject)valueObjects.get(0);
                // A missing object or a missing "F1TON" entry both publish false, so the page
                // always receives a Boolean.
                Boolean f1TON = bfpValueObject != null &&
                                bfpValueObject.getAddInfo("F1TON") != null
                                ? (Boolean)bfpValueObject.getAddInfo("F1TON")
                                : new Boolean(false);
                addInitData("F1TON", f1TON);
                size = valueObjects.size();
            }
            // The multi-list title is sized by the number of generated objects, for example 3
            // objects give getMultiListTitle(3, 1).
            addInitData("multiList", getRelationMain().getMultiListTitle(size , 1));
        }
        // The object is enrolled and published as "oprValueObject" before super.create() runs, so
        // the base create sees it.
        enrollOprValueObject(bfpValueObject);
        addInitData("oprValueObject", bfpValueObject);
        enrollCompany(getUser().getCompany());
		initialData();
        super.create();
    }
    /**
     * Looks an attendance set up by primary key and answers whether it exists; a BfpException from
     * the service is printed and counted as not found, so the method returns false instead of
     * throwing.
     */
    private boolean queryAttenanceByOid(String oid){
    	boolean loop = false;
    	List paramList  = new ArrayList();
    	ServiceParam param = new ServiceParam();
    	param.setParam(oid);
    	param.setParamType(String.class);
    	
    	ServiceParam param1 = new ServiceParam();
    	param1.setParam(new AttendanceSetVO().getMClassValueObjectCode());
    	param1.setParamType(String.class);
    	paramList.add(param1);
    	
    	// The oid is added after the class code, matching the code-then-key order that
    	// getCurrentVO and initData also pass to "findByPrimaryKey".
    	paramList.add(param);
    	AttendanceSetVO asv = null;
    	try {
			asv = (AttendanceSetVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
     		if(asv !=null){
     			loop = true;
     		}
    	
    	return loop;
    }
    
    @Override
    public void modify() throws BfpException{
    	// Two session entries are written before the base modify runs: the flag "isMODify" set to
    	// "0" and the edited object under "modifyUser"; the cast needs the current value object to
    	// be an AttendanceSetVO.
    	ActionContext.getContext().getSession().put("isMODify", "0");
    	AttendanceSetVO asv = (AttendanceSetVO)getCurrentValueObject();
    	ActionContext.getContext().getSession().put("modifyUser", asv);
    	super.modify();
    }
    @Override
    public void remove(IBfpValueObject bfpValueObject) throws BfpException{
    	 // Removing one attendance set first asks "findByOid" for entries under its oid; any
    	 // returned entry stops the removal with a BfpException telling the user to delete the
    	 // attendance entries first.
    	 AttendanceSetVO asv = (AttendanceSetVO) bfpValueObject;
    	 List attendanceline = null;
    	 // ParamList is used here only as a List holding the single oid parameter.
    	 List paramList = new ParamList();
    	 ServiceParam param = new ServiceParam();
	     param.setParam(asv.getOid());
	     param.setParamType(String.class);
	     paramList.add(param);
    	 attendanceline =(List)this.InvokeCtrlService("findByOid", paramList);
    	 if(attendanceline.size()>0){
    		 throw new BfpException("该人员已有考勤登录信息，请先将考勤信息删除！");
    	 }
    	 
    	 
    	 // Only reached when "findByOid" returned an empty list.
    	 super.remove(bfpValueObject);
   }
   /**
    * 保存批量配置的考勤信息
    * @throws BfpException
    */
    public void saveAttendanceSet() throws BfpException{
    	// Only the attendance type of this submitted object is copied onto the rows; its own staff
    	// and code are not used.
    	AttendanceSetVO asv =(AttendanceSetVO) getValueObject();
    	String oid = getParameter("oid");
    	// A missing or empty "oid" parameter saves nothing and raises no error; otherwise it is
    	// split on commas, so "a1,s7" gives two passes.
    	if(oid!=null && !oid.equals("")){
    	String[] ssoid = oid.split(",");

    	// One DAO, obtained for the current login number, serves every query and update in the
    	// loop.
    	BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());

    	for(int i=0;i<ssoid.length;i++){
    		// The oids are attendance-set keys or, for unsaved rows, staff oids: a matching attendance
    		// row is updated in place; otherwise a new row is built from the staff record with that oid.
    		 List list1 = new ArrayList();	//先对已有数据进行查询，
    		 // Single quotes in the oid are doubled, so a value such as a'b becomes a''b and stays
    		 // inside the HQL string literal; the query matches a row either by its staff oid or
    		 // by its own oid.
    		 String setHql = "from AttendanceSetVO asv where asv.staff.oid='"+ssoid[i].replace("'", "''")+"' or asv.oid='"+ssoid[i].replace("'", "''")+"'";
    		 list1 = bfpDao.findByHQL(setHql);//返回已有的数据
    		if(!list1.isEmpty()){//判断考勤信息表是否有该员工数据，
    		 // When several rows match, only the first one is updated.
    		 AttendanceSetVO asv1 = (AttendanceSetVO)list1.get(0);
    		 asv1.setAttendanceType(asv.getAttendanceType());
    		 bfpDao.update(asv1);
    		}else{
	    	AttendanceSetVO asv2 = new AttendanceSetVO();
	    	// This path expects the oid to name an existing staff record; an empty result makes
	    	// get(0) throw IndexOutOfBoundsException.
	    	String hql = "from StaffVO sv where sv.oid='"+ssoid[i].replace("'", "''")+"'";//先把人员信息从staff表中提取出来，保存到attendanceset表中
	    	List list3 = bfpDao.findByHQL(hql);
	    	asv2.setStaff((StaffVO)list3.get(0));
	    	asv2.setAttendanceType(asv.getAttendanceType());
	    	// The code is built by generateRandomFilename from today's date digits and a random
	    	// number.
	    	String code = this.generateRandomFilename();
	        asv2.setCode(code);
	     	List paramList  = new ArrayList();
	     	
	     	ServiceParam param = new ServiceParam();

	     	param.setParam(asv2);
	     	param.setParamType(IBfpValueObject.class);
	     	paramList.add(param);
	     // Status 1 is the value createNewBfpValueObject gives new objects; clickNode sets 2 on
	     // loaded nodes and remove(List) sets 3 before deleting.
	     asv2.setOprStatus((short)1);
    	InvokeCtrlService("save", paramList);
    	}
    	}
    	}
   }
    
    @Override
    public void initData(MAction action) throws BfpException {
        //初始化树菜单
        if(action.getCode().equals("initial")){
                getValueObject();
                ISimpleTreeVO simpleTreeVO = null;
                try {
                        // The class name is built as package + ".vo." + code + "VO", so a company
                        // class with code "Company" loads the CompanyVO type of that package; the
                        // instance is used only for its class code.
                        simpleTreeVO = (ISimpleTreeVO) Class.forName(getMClass("company").getPackageName()+".vo."+getMClass("company").getCode()+"VO").newInstance();
                }
                catch (Exception e) {
                        e.printStackTrace();
                }

                getValueObject();
                List paramList  = new ArrayList();

                ServiceParam param1 = new ServiceParam();
                param1.setParam(simpleTreeVO.getMClassValueObjectCode());
                param1.setParamType(String.class);
                paramList.add(param1);

                ServiceParam param2 = new ServiceParam();
                // Loads the company stored under the key "_DefaultCompanyOId", the same constant
                // initial() compares the user's company oid against.
                param2.setParam("_DefaultCompanyOId");
                param2.setParamType(String.class);
                paramList.add(param2);

                // The loaded company becomes the "oprValueObject" shown in the form on the initial
                // action.
                simpleTreeVO = (ISimpleTreeVO)InvokeCtrlService("findByPrimaryKey", paramList);
                addInitData("oprValueObject", simpleTreeVO);
                getListMenuName();//获取按钮菜单

                // Constants and the property map are set up from the company class so the form
                // fields match a CompanyVO.
                setConstantData(getMClass("company"));//加载常量
                setPropertyMap(getMClass("company"), "oprValueObject");
        }
        //加载刷新事件
        else if(action.getCode().equals("fresh")){
                // The "type" parameter picks the metadata class through getMClass, for example
                // "department" loads the "Department" class.
                String type = getParameter("type");
                setConstantData(this.getMClass(type));
                setPropertyMap(this.getMClass(type),"oprValueObject");
                initialData();
        }

        //加载新增事件
        else if(action.getCode().equals("create")){
                // The create action prepares the form exactly like fresh: class from "type",
                // constants, property map, then the combobox data from initialData().
                String type = getParameter("type");
                setConstantData(this.getMClass(type));
                setPropertyMap(this.getMClass(type),"oprValueObject");
                initialData();
        }
        else{
                super.initData(action);
        }
    }
    
    
    /**
     * 根据类型，获得MCalss值对象
     */
    @Override
    public MClass getMClass(String type) throws BfpException{
        // Calls the "getClassAllByCode" service with two parameters in fixed order, login number
        // first and class code second; "company", "department" and "firmPosition" map to
        // "Company", "Department" and "FirmPosition".
        List paramList  = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(getLoginNo());
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        // Unknown and empty types fall back to Company; a null type leaves the class code unset.
        if(type!=null && type!=""){
            if("company".equals(type))  param.setParam("Company");
            else if("department".equals(type))  param.setParam("Department");
            else if("firmPosition".equals(type))  param.setParam("FirmPosition");
            else param.setParam("Company");
        }
        param.setParamType(String.class);
        paramList.add(param);

        MClass mcalss = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList); 
        return mcalss;
    }
    
    
    
     /**
      * Builds a blank company, department or position object for the tree: it is created by
      * reflection from the class metadata, initialised by BfpValueObjectUtils and given status 1.
      * Two guards return the selected object instead, with a message: a company cannot be created
      * under a department, and only a position can be created under a position. Reflection errors
      * are wrapped in a BfpException naming the VO class.
      */
     protected IBfpValueObject createNewBfpValueObject(String type) throws BfpException {
         IBfpValueObject bfpValueObject = null;
         try {
                 bfpValueObject =  (IBfpValueObject) Class.forName(getMClass(type).getPackageName()+".vo."+getMClass(type).getCode()+"VO").newInstance();
                 bfpValueObject.setMClass(getMClass(type));
                 BfpValueObjectUtils.initialVO(bfpValueObject , getServiceInvoker());
                 bfpValueObject.setOprStatus((short)1);

                 // "structId" holds the struId last stored by clickNode, initial() or
                 // remove(List), and "oprValueObject" holds the currently selected node.
                 String struId = (String) getBfpActivityContext().get("structId");
                 IBfpValueObject currentVO = (IBfpValueObject) getBfpActivityContext().get("oprValueObject");

                 if(type!=null && type!=""){
                     if("company".equals(type) && currentVO instanceof DepartmentVO) {
                         addActionMessage("部门下不能新建公司!");
                         return currentVO;
                     }

                     if(!"firmPosition".equals(type) && currentVO instanceof FirmPositionVO) {
                         addActionMessage("职位下不能新建公司或部门!");
                         return currentVO;
                     }
                 }

                 // A null or empty selection defaults to "0001"; the new object receives the
                 // selected node's struId, not a child id.
                 struId=  (struId==null)?"":struId;
                 if(struId.equals("")){
                         struId = "0001";
                 }

                 if(bfpValueObject!=null){
                         ((ISimpleTreeVO) bfpValueObject).setStruId(struId);
                 }
                 return bfpValueObject;
         }catch(java.lang.ClassNotFoundException ex){
                 throw new BfpException(getMClass(type).getCode()+"VO class not found!",ex);
         }catch(Exception ex){
                 throw new BfpException(getMClass(type).getCode()+"VO class initial error!",ex);
         }
     }
     
     
     /**
      * 点击树，主要进行返回类型值对象信息
      * @throws BfpException
      */
    public void clickNode() throws BfpException {
        //获取传过来的structId参数
        String struId = getParameter("struId");
        // A null parameter becomes "", so the length checks below never see null.
        struId=  (struId==null)?"":struId;
        // Any four-character struId is replaced by the fixed id "00011001", so a click on a
        // top-layer node opens that node instead.
        if(struId.length()==4){
            struId="00011001";
        }
        // The selection is stored under "structId", where createNewBfpValueObject and remove(List)
        // read it later.
        getBfpActivityContext().put("structId", struId);

        //获取全部树节点
        List list = (List) getBfpActivityContext().get("treeData");

        //点击对应的类型，加上其一下的类型
        ISimpleTreeVO isimpleTreeVO = null;
        // Finds the clicked node in the cached tree by exact struId; without a match isimpleTreeVO
        // stays null.
        for(int i=0; list!=null && i<list.size(); i++){
            if(((ISimpleTreeVO)list.get(i)).getStruId().equals(struId)){
                isimpleTreeVO = (ISimpleTreeVO)list.get(i);
                break;
            }
        }
        boolean isQuery = false;
        // A child's struId is its parent's plus four characters, for example "00011001" has a
        // child like "000110010003"; if one such child is cached, the layer is already loaded and
        // no service call is needed.
        for(int i=0; list!=null && i<list.size(); i++){
            ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
            if(simpleTreeVO!=null && simpleTreeVO.getStruId()!=null && simpleTreeVO.getStruId().length()==struId.length()+4
                    && simpleTreeVO.getStruId().substring(0,simpleTreeVO.getStruId().length()-4).equals(struId)){
                isQuery = true;
                break;
            }
        }

        if(isQuery){
            // The query list is rebuilt from cached nodes of the same length that start with
            // struId, and equal length with that prefix means only the node itself is added.
            getBfpActivityContext().remove("queryList");
            for(int i=0; i<list.size(); i++){
                ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
                if(simpleTreeVO!=null && simpleTreeVO.getStruId()!=null && simpleTreeVO.getStruId().length()==struId.length()
                        && simpleTreeVO.getStruId().startsWith(struId)){
                    getBfpActivityContext().addItem("queryList",list.get(i));
                }
            }

            // Companies and positions get their combobox data from initialData(), while
            // departments load positions for their own company through getPositions.
            if(isimpleTreeVO instanceof CompanyVO){
                setConstantData(getMClass("company"));
                setPropertyMap(getMClass("company"),"oprValueObject");
                initialData();
                addInitData("oprValueObject",(CompanyVO)isimpleTreeVO);
            }
            else if(isimpleTreeVO instanceof DepartmentVO){
                setConstantData(getMClass("department"));
                setPropertyMap(getMClass("department"),"oprValueObject");
                getPositions(isimpleTreeVO.getCompany().getOid()); //department（动态属性设值有默认职位查询）
                addInitData("oprValueObject",(DepartmentVO)isimpleTreeVO);
            }
            else if(isimpleTreeVO instanceof FirmPositionVO){
                setConstantData(getMClass("firmPosition"));
                setPropertyMap(getMClass("firmPosition"),"oprValueObject");
                initialData();
                addInitData("oprValueObject",(FirmPositionVO)isimpleTreeVO);
            }

            // The node is replaced by a fully loaded clone before it is stored as "oprValueObject"
            // with status 2.
            isimpleTreeVO = getCurrentVO(isimpleTreeVO);
            getBfpActivityContext().put("oprValueObject", isimpleTreeVO);
            isimpleTreeVO.setOprStatus((short)2);
        }
        else{

            //从数据库里面查询
            List nodeList = findNextLayer(struId, false);
            // An empty next layer marks the clicked node as a leaf, so getTreeDatas draws it with
            // the leaf icon.
            if(nodeList==null || nodeList.size()==0)
                isimpleTreeVO.setLeaf(true);

            // New children are appended to the cached "treeData", so the next click on this node
            // takes the cached path.
            for(int i = 0; nodeList!=null && i <nodeList.size(); i++){
                getBfpActivityContext().addItem("treeData", nodeList.get(i));
            }

            if(isimpleTreeVO instanceof CompanyVO){
                setConstantData(getMClass("company"));
                setPropertyMap(getMClass("company"),"oprValueObject");
                initialData();
                addInitData("oprValueObject",(CompanyVO)isimpleTreeVO);
            }
            else if(isimpleTreeVO instanceof DepartmentVO){
                setConstantData(getMClass("department"));
                setPropertyMap(getMClass("department"),"oprValueObject");
                getPositions(isimpleTreeVO.getCompany().getOid()); //department（动态属性设值有默认职位查询）
                addInitData("oprValueObject",(DepartmentVO)isimpleTreeVO);
            }
            else if(isimpleTreeVO instanceof FirmPositionVO){
                setConstantData(getMClass("firmPosition"));
                setPropertyMap(getMClass("firmPosition"),"oprValueObject");
                initialData();
                addInitData("oprValueObject",(FirmPositionVO)isimpleTreeVO);
            }

            isimpleTreeVO = getCurrentVO(isimpleTreeVO);
            getBfpActivityContext().put("oprValueObject", isimpleTreeVO);
            isimpleTreeVO.setOprStatus((short)2);
        }

        //获取树firstLayer
        List listTree = getTreeDatas((List) getBfpActivityContext().get("treeData"));
        addInitData("treeDatas", listTree);
        //获取按钮菜单
        getListMenuName();
 	   	BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
 	   	
 	   	List list2 = new ArrayList();
 	   	// The type flag is 0 for companies and stays 0 for positions, and 1 for departments; it
 	   	// chooses how staff and attendance rows are merged below.
 	   	int type = 0;
 	   	if(isimpleTreeVO instanceof CompanyVO)
 	   	{
 	   		CompanyVO cv = (CompanyVO) isimpleTreeVO;
 	   	 	// Company staff are matched by company oid; department staff are matched below by both
 	   	 	// department and company oid.
 	   	 	String hql = "from StaffVO sv where sv.company='"+cv.getOid()+"'";
    	   	list2 = bfpDao.findByHQL(hql);
 	   		
 	   	}
 	   	if(isimpleTreeVO instanceof DepartmentVO)
 	   	{
 	   		DepartmentVO dv = (DepartmentVO) isimpleTreeVO;
 	   	 	String hql = "from StaffVO sv where sv.department='"+dv.getOid()+"'and sv.company='"+dv.getCompany().getOid()+"'";
    	   	list2 = bfpDao.findByHQL(hql);
    	   	type = 1;
 	   	}
        
 	   	
 	   	//从数据库中查询出AttendanceSetVO的集合
 	   	List dataList = bfpDao.findByHQL("from AttendanceSetVO ");
 	   	//判断所输入的信息是那一级的信息，如果是集团的信息，stafflist中查询出*条信息需要删除，如果是部门的话，需要保留人员已有的值对象（但是还得和attendancelist中的数据进行比较)
 	    if(type==0)    //判断是否是集团或者部门的数据，0是集团，1是部门
 	    {
 	    	//把所有的员工集合在staffList中查询出来后，都在attenaceset中去查看并且进行比较，如果有相同的值的则删除list的人员，list剩下的就是attendancelist中现有人员以外的人员
 	   			for(int i=0;i<list2.size();i++){
        		StaffVO sv = (StaffVO)list2.get(i);
    			for(int j=0;j<dataList.size();j++){

    				AttendanceSetVO asv = (AttendanceSetVO) dataList.get(j);
    				if(sv.getOid().equals(asv.getStaff().getOid())){
    					list2.remove(i);
    					i--;
    				}

    			}
    		}
        // Each staff member left without an attendance set gets an unsaved placeholder row whose
        // code is its index and whose oid is the staff oid; saveAttendanceSet relies on that oid
        // to find the staff record. Staff s1, s2, s3 with a row for s2 give placeholders for s1
        // with code "0" and s3 with code "1", listed after all stored rows.
        for (int i = 0; i < list2.size(); i++) {//将查出集合与现有的attendancelist集合进行比较

           	AttendanceSetVO asv = new AttendanceSetVO();
        	StaffVO sv = (StaffVO) list2.get(i);
        	asv.setStaff(sv);
        	asv.setCode(String.valueOf(i));//设置编码
        	asv.setOid(sv.getOid());
        	dataList.add(asv);//加入REMOVE后list2剩下的数据添加并且显示出来
        }
 	    }
 	   // For a department, only stored rows of the department's staff are kept, followed by
 	   // placeholders for its staff without a row; a department with no staff yields a null list.
 	   if(type==1) //判断是否是集团或者部门的数据，0是集团，1是部门
	    {
		 // 判断结构树下是否有人员
		 if(list2.size()>0){
	    	//把所有的员工集合在staffList中查询出来后，都在attenaceset中去查看并且进行比较，如果有相同的值的则删除list的人员，list剩下的就是attendancelist中现有人员以外的人员
			 List list4 = new ArrayList();

			 // Rows for s1 and s9 with department staff s1 and s2 give list4 = [row of s1] and
			 // list2 = [s2], so the screen shows the row of s1 and a placeholder for s2.
			 for(int i=0;i<dataList.size();i++){//现有集合数据和查询出集合数据进行比较，有相同值的进行删除list2，此时list表示未在考勤信息表中的数据

				 AttendanceSetVO asv =(AttendanceSetVO) dataList.get(i);

				 for(int j=0;j<list2.size();j++){
					 StaffVO sv =(StaffVO) list2.get(j);
					 if(sv.getOid().equals(asv.getStaff().getOid())){
						 list2.remove(j);
						 j--;
						 list4.add(asv);
					 }


				 }
			 }
			 dataList=list4;
			 //对dataList集合进行初始化，将此时dataLilst中有值的数据加入，则其他未在结构树上人员信息删除，未新增人员全部加上然后显示出来
	        for (int i = 0; i < list2.size(); i++) {//将查出集合与现有的attendancelist集合进行比较

	           	AttendanceSetVO asv = new AttendanceSetVO();
	        	StaffVO sv = (StaffVO) list2.get(i);
	        	asv.setStaff(sv);
	        	asv.setCode(String.valueOf(i));//设置编码
	        	asv.setOid(sv.getOid());
	        	dataList.add(asv);//加入REMOVE后list2剩下的数据添加并且显示出来
	        }
 	    }else{
 	    	dataList=null;
 	    }
	    }
        
        // The rest repeats initial()'s query-scheme setup so the list page keeps its scheme
        // choices after a click.
        MActivity activity = getMActivity();

        // 初始化简单查询方案
        getQueryMain().setCurrentScheme(activity.getMQueryScheme());

        // 第一步：获取所有的查询方案
        List<MQueryScheme> list3 = getQueryMain().getQuerySchemeList();
        //第二步：客制化查询方案条件
        List conditions =this.getCustomQuerySchemaConditions();
        // Custom conditions are stripped before the current ones are added again, so repeated
        // calls leave each scheme with one copy of them instead of piling up duplicates.
        for(int i=0; list3!=null && i<list3.size(); i++){
            MQueryScheme queryScheme = list3.get(i);
            //根据客制化条件，修改原MQueryScheme对象
            if(queryScheme.getMQueryConditionList()!=null){
                Iterator it = queryScheme.getMQueryConditionList().iterator();
                while(it.hasNext()) {
                    MQueryCondition condition = (MQueryCondition) it.next();
                    if(condition.isCustom()) it.remove();
                }

            }
            
            for(int j=0;   conditions!=null && j<conditions.size(); j++) {
                if(queryScheme.getMQueryConditionList() == null)
                    queryScheme.setMQueryConditionList(new ArrayList());
                MQueryCondition condition = (MQueryCondition)conditions.get(j);
                condition.setCustom(true);
                queryScheme.getMQueryConditionList().add(condition);
            }
        }

        //第三步，组织那些可显示的方案
        List schemalist = new ArrayList();
        // Unless the activity is limited to its own scheme, every scheme except those of type
        // PROMPT is offered in the scheme list.
        if(!activity.isUseOnlyQS()){
                for(int i=0;i<list3.size();i++){
                        MQueryScheme mQueryScheme = list3.get(i);
                        if(mQueryScheme.getUseType()!= MQuerySchemeTypeCon.PROMPT){
                        Node node = new Node(mQueryScheme.getOid(), mQueryScheme.getName());
                        schemalist.add(node);
                        }
                }
        }
        else{
                Node node = new Node(activity.getMQueryScheme().getOid(), activity.getMQueryScheme().getName());
                schemalist.add(node);
        }
        addInitData("querySchema",schemalist);

        //第五步，执行查询
        MQueryScheme queryScheme = activity.getMQueryScheme();
        // The merged list is published as "valueObjectList" and stored as "queryList" only when
        // the activity's scheme is set to show automatically; super.initialData() runs the base
        // version, not this class's override.
        if (queryScheme != null && queryScheme.isAutoShow()) {
            if(queryScheme.getMQueryConditionList()!=null){
                Iterator it = queryScheme.getMQueryConditionList().iterator();
                while(it.hasNext()) {
                    MQueryCondition condition = (MQueryCondition) it.next();
                    if(condition.isCustom()) it.remove();
                }

            }
            for(int i=0;   conditions!=null && i<conditions.size(); i++) {
                if(queryScheme.getMQueryConditionList() == null)
                    queryScheme.setMQueryConditionList(new ArrayList());
                MQueryCondition condition = (MQueryCondition)conditions.get(i);
                condition.setCustom(true);
                queryScheme.getMQueryConditionList().add(condition);
            }
            addInitData("valueObjectList", dataList);
			getBfpActivityContext().put("queryList", dataList);
			super.initialData();
 			addInitData("tableTitle", getTableTitle(queryScheme));
    }
	}
    
    /**
     * Loads the full record only once per node: a node without the "allInfo" mark is fetched by
     * class code and oid, marked, written back into "queryList", and a clone is returned so later
     * edits to it do not touch the cached copy. A node already marked is returned as it is; a
     * failure is printed and the value held at that point is returned.
     */
    private ISimpleTreeVO getCurrentVO(ISimpleTreeVO simpleTreeVO){
        try {
                if(simpleTreeVO.getAddInfo()==null || simpleTreeVO.getAddInfo().get("allInfo")==null){
                        List paramList  = new ArrayList();

                        ServiceParam param = new ServiceParam();
                        param.setParam(simpleTreeVO.getMClassValueObjectCode());
                        param.setParamType(String.class);
                        paramList.add(param);

                        param = new ServiceParam();
                        param.setParam(simpleTreeVO.getOid());
                        param.setParamType(String.class);
                        paramList.add(param);

                        simpleTreeVO = (ISimpleTreeVO)InvokeCtrlService("findByPrimaryKey", paramList);
                        simpleTreeVO.getAddInfo().put("allInfo", Boolean.TRUE);
                        getBfpActivityContext().updateItem("queryList",simpleTreeVO);
                        simpleTreeVO = (simpleTreeVO==null)? null : (ISimpleTreeVO)simpleTreeVO.clone();
                }
        }
        catch (Exception e) {
                e.printStackTrace();
        }
        return simpleTreeVO;
    }

    /**
     * 返回树节点值对象列表
     */
    protected List getTreeDatas(List list){
        // Turns each cached node into a TreeData whose id is its struId. A null, empty or
        // four-character struId is a root with parent "-1"; otherwise the parent is the struId
        // minus its last four characters, unless that parent is not cached and the id is not eight
        // characters long, in which case the node hangs under its first four characters. For
        // example "000110020005" without "00011002" cached gets parent "0001".
        List treeDatas=new ArrayList();
        // Requires a "user" in the session with a company; that company's struId goes into every
        // node URL as currentStruId.
        UserVO currentUser = (UserVO)getSession().get("user");
        CompanyVO currentCompany = currentUser.getCompany();
        currentCompany.setMClass(currentUser.getMClass());
        for(int i = 0; list!=null && i <list.size(); i++){
            ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
            String struId = simpleTreeVO.getStruId();
            TreeData data = new TreeData();
            data.setId(simpleTreeVO.getStruId());
            if(struId!=null && !struId.equals("") && struId.length()!=4){

                boolean ifhaveParent = false;
                for(int j=0;list!=null && j<list.size();j++){
                    ISimpleTreeVO oprSimpleTreeVO = (ISimpleTreeVO)list.get(j);
                    if(simpleTreeVO!=null && oprSimpleTreeVO.getStruId()!=null && oprSimpleTreeVO.getStruId().length()==struId.length()-4
                            && oprSimpleTreeVO.getStruId().equals(struId.substring(0,struId.length()-4))){
                        ifhaveParent = true;
                        break;
                    }
                }

                if(struId.length()!=8 && !ifhaveParent){
                    data.setPid(struId.substring(0,4));
                }
                else{
                    data.setPid(struId.substring(0,struId.length()-4));
                }
            }else{
                data.setPid("-1");
            }
            data.setName(simpleTreeVO.toString());
            data.setTarget("_self");
            if(simpleTreeVO instanceof CompanyVO){
                // Each URL calls clickNode with a type string matching getMClass; any node that is
                // neither a company nor a department is linked as "firmPosition".
                data.setUrl(getMActivity().getMUIMain().getCode()+".action?operation=clickNode&struId="+simpleTreeVO.getStruId()+"&activitycode="+
                        getMActivity().getCode()+"&type=company&ifReadOnly=true&currentStruId="+
                        currentCompany.getStruId());
            }
            else if(simpleTreeVO instanceof DepartmentVO){
                data.setUrl(getMActivity().getMUIMain().getCode()+".action?operation=clickNode&struId="+simpleTreeVO.getStruId()+"&activitycode="+
                        getMActivity().getCode()+"&type=department&ifReadOnly=true&currentStruId="+
                        currentCompany.getStruId());
            }
            else{
                data.setUrl(getMActivity().getMUIMain().getCode()+".action?operation=clickNode&struId="+simpleTreeVO.getStruId()+"&activitycode="+
                        getMActivity().getCode()+"&type=firmPosition&ifReadOnly=true&currentStruId="+
                        currentCompany.getStruId());
            }
            // The leaf flag set by clickNode and updateParentLeaf controls both the tree expander
            // and the icon choice below.
            data.setLeaf(simpleTreeVO.isLeaf());
            // The root "0001" gets no icon from here; other nodes get a company, department or
            // position icon in a leaf or branch variant.
            if(!"0001".equals(simpleTreeVO.getStruId())){
			    if(simpleTreeVO instanceof CompanyVO){
				    if(simpleTreeVO.isLeaf()){
					data.setIcon("images/companynode.gif");
					data.setIconOpen("images/companynode.gif");
				    }
				    else{
					data.setIcon("images/company.gif");
					data.setIconOpen("images/company.gif");
				    }
			    }
			    if(simpleTreeVO instanceof DepartmentVO){
				    if(simpleTreeVO.isLeaf()){
					data.setIcon("images/departmentnode.gif");
					data.setIconOpen("images/departmentnode.gif");
				    }
				    else{
					data.setIcon("images/department.gif");
					data.setIconOpen("images/department.gif");
				    }
			    }
			    if(simpleTreeVO instanceof FirmPositionVO){
				    if(simpleTreeVO.isLeaf()){
					data.setIcon("images/firmPositionnode.gif");
					data.setIconOpen("images/firmPositionnode.gif");
				    }
				    else{
					data.setIcon("images/firmPosition.gif");
					data.setIconOpen("images/firmPosition.gif");
				    }
			    }
            }
            treeDatas.add(data);
        }
        return treeDatas;
    }
    
	@Override
    public void fresh() throws BfpException {
        // After the base refresh, initial() rebuilds the tree, the staff list and the scheme data
        // from scratch.
        super.fresh();
        initial();
    }
    
    /**
     * 查询结构树的下一层节点
     * @param struId
     * @param initial
     * @throws BfpException
     */
    protected List findNextLayer(String struId, boolean initial) throws BfpException {
        // Asks the "findNextLayer" service with three parameters in fixed order: "OrgUnitVO", the
        // parent struId and the initial flag; initial() passes "" and then a company struId with
        // true, clickNode passes the clicked struId with false.
        List paramList  = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam("OrgUnitVO");
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(struId);
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(initial);
        param.setParamType(boolean.class);
        paramList.add(param);

        List list = (List)getServiceInvoker().servcieInvoker(null, "findNextLayer", paramList);
        return list;
    }
   
    @Override
    public void remove(List valueObjects) throws BfpException{
        // Two removals happen here: the selected tree node, taken from getValueObject() and fully
        // loaded by getCurrentVO, and the attendance sets in valueObjects.
        List l = new ArrayList();
        IBfpValueObject currentVO = getCurrentVO((ISimpleTreeVO)getValueObject());
        l.add(currentVO);
        // getCurrentVO can yield null, so the node is checked before it is deleted.
        if(currentVO==null){
                throw new BfpException("the value objcet must not be null!");
        }

        String struId = ((ISimpleTreeVO)getValueObject()).getStruId();
        
        //设置值对象状态
        for(Iterator i = l.iterator(); i.hasNext();){
                ((IBfpValueObject)i.next()).setOprStatus((short)3);
        }

        List paramList = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(l);
        param.setParamType(List.class);
        paramList.add(param);

        super.remove(currentVO);

        //从查询列表中移除
        for(Iterator i1 = l.iterator(); i1.hasNext();){
                IBfpValueObject bfpValueObject = (IBfpValueObject)i1.next();
                getBfpActivityContext().removeItem("queryList", bfpValueObject);
        }

        //从树目录中移除
        for(Iterator i2 = l.iterator(); i2.hasNext();){
                ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)i2.next();
                for(Iterator it = ((List) getBfpActivityContext().get("treeData")).iterator();it.hasNext();){
                        if(((ISimpleTreeVO)it.next()).getStruId().startsWith(simpleTreeVO.getStruId())){
                                it.remove();
                        }
                }
        }
        // Runs after the cache is pruned, so only siblings still cached keep the parent a branch.
        updateParentLeaf(struId);

        // The parent id becomes the new selection, for example "00011002" leaves "0001"; the
        // struId needs at least four characters or substring throws.
        getBfpActivityContext().put("structId", struId.substring(0, struId.length()-4));

        //将最新的值对象放入到oprValueObject中
        if(currentVO instanceof CompanyVO){
                this.enrollOprValueObject(createNewBfpValueObject("company"));
        }
        else if(currentVO instanceof DepartmentVO){
                this.enrollOprValueObject(createNewBfpValueObject("department"));
        }
        else if(currentVO instanceof FirmPositionVO){
                this.enrollOprValueObject(createNewBfpValueObject("firmPosition"));
        }
        else{
                this.enrollOprValueObject(createNewBfpValueObject("company"));
        }
		
    	boolean loop = false;
    	StringBuffer user = new StringBuffer();
    	user.append("用户");
    	List attendanceObject  = new ArrayList();
    	// Each attendance set is checked with "findByOid"; those with entries are collected and
    	// their staff names are added in brackets to the message, for example two blocked staff
    	// give the prefix followed by "【A】【B】".
    	for(int i = 0;i<valueObjects.size();i++){
    		AttendanceSetVO asv = (AttendanceSetVO) valueObjects.get(i);
    		List attendanceline = null;
    		List paramList1 = new ParamList();
    		ServiceParam param1 = new ServiceParam();
    		param1.setParam(asv.getOid());
    		param1.setParamType(String.class);
    		paramList1.add(param1);
    		attendanceline = (List)this.InvokeCtrlService("findByOid", paramList1);
    		if(attendanceline.size()>0){
    			user.append("【"+asv.getStaff().getName()+"】");
    			attendanceObject.add(asv);
    			loop = true;
    			continue;
    		}
    		
        }
        if(attendanceObject.size()>0){
        	for(int j = 0;j<attendanceObject.size();j++){
        		// Blocked sets are removed from the caller's list, so after this method
        		// valueObjects holds only the sets that were deleted.
        		valueObjects.remove(attendanceObject.get(j));
        	}
        }
        if(!valueObjects.isEmpty()){
        	// The remaining sets are deleted before the exception below is thrown, so a partly
        	// blocked request still deletes the others.
        	super.remove(valueObjects);
        }
        
        if(loop){
        	throw new BfpException(user+"已有考勤登录信息 请先将考勤信息删除！");
        }

    }
    
    
    /**
     * main初始化
     * @throws BfpException
     */
    @Override
    public void initial() throws BfpException {
        // Builds the first screen; the session "user" must carry a company and a linked staff
        // record.
        MActivity activity = getMActivity();

        UserVO currentUser = (UserVO) getSession().get("user");
        CompanyVO currentCompany = currentUser.getCompany();
        currentCompany.setMClass(currentUser.getMClass());

        getBfpActivityContext().get("queryList");
        
            // The root layer comes first, then a second layer: the company stored under
            // "_DefaultCompanyOId" expands "0001", any other company expands its own struId.
            List list = findNextLayer("", true);
            //判断当前公司是否为默认集团
            if("_DefaultCompanyOId".equals(currentCompany.getOid())){
                List twoLayerList = findNextLayer("0001", true);
                if(twoLayerList!=null){
                    list.addAll(twoLayerList);
                }
            }
            else{
                List twoLayerList = findNextLayer(currentCompany.getStruId(),true);
                if(twoLayerList!=null){
                    list.addAll(twoLayerList);
                }
            }

            //移除与当前用户公司内外部属性不一致的公司
            if(list!=null && list.size()>0){
                // Companies whose isOutcomp flag differs from the user's company are dropped;
                // departments and positions stay.
                for(Iterator it=list.iterator();it.hasNext();){
                    BfpValueObject valueObject = (BfpValueObject) it.next();
                    if(valueObject instanceof CompanyVO && getUser().getCompany().isOutcomp()!=((CompanyVO)valueObject).isOutcomp()){
                        it.remove();
                    }
                }
            }

            // The cache stored here is what clickNode, updateParentLeaf and remove(List) read; the
            // selection is reset to "".
            getBfpActivityContext().put("treeData", list);
            List treeDatas = getTreeDatas(list);
            getBfpActivityContext().put("structId", "");
            addInitData("treeDatas", treeDatas);
         
        	BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());//构造BfpDao对象
            
     	   	// A user without a linked staff record stops here with a BfpException, before any list
     	   	// is published.
     	   	StaffVO sv = currentUser.getStaff();
     	   	if(sv==null){
     	   		throw new BfpException ("当前登录用户没有关联人员！");
     	   	}
     	   	// Staff of the user's own company are listed, matched by company oid.
     	   	String hql = "from StaffVO sv where sv.company='"+sv.getCompany().getOid()+"'";
     	   	List list2 = bfpDao.findByHQL(hql);
     	   	List dataList = bfpDao.findByHQL("from AttendanceSetVO ");
     	   	// Staff without an attendance row get placeholder rows, also when the attendance table
     	   	// is empty.
     	   	if(dataList!=null){
     	   		
     	   	// The iterator's remove avoids the index shifts of list.remove, and break stops after
     	   	// the first matching row for each staff member.
     	   	Iterator it = list2.iterator();
     		while(it.hasNext()){
     			StaffVO sv1 = (StaffVO)it.next();
     			for(int j=0;j<dataList.size();j++){
    				AttendanceSetVO asv = (AttendanceSetVO) dataList.get(j);
    				if(sv1.getOid().equals(asv.getStaff().getOid())){
    					it.remove();
    					break;
    				}
    			}
     		}
     		
     		
             // Placeholder rows are built exactly as in clickNode: code is the index, oid is the
             // staff oid.
             for (int i = 0; i < list2.size(); i++) {//将查出集合与现有的attendancelist集合进行比较

                	AttendanceSetVO asv = new AttendanceSetVO();
             	StaffVO sv1 = (StaffVO) list2.get(i);
             	asv.setStaff(sv1);
             	asv.setCode(String.valueOf(i));//设置编码
             	asv.setOid(sv1.getOid());
             	dataList.add(asv);//加入REMOVE后list2剩下的数据添加并且显示出来
             }
     	   	}
     	 	// Query-scheme setup: custom conditions are refreshed in every scheme, the non-PROMPT
     	 	// schemes are offered, and the merged list is published only for an auto-show scheme.
     	 	getQueryMain().setCurrentScheme(activity.getMQueryScheme());

            // 第一步：获取所有的查询方案
            List<MQueryScheme> list3 = getQueryMain().getQuerySchemeList();
            //第二步：客制化查询方案条件
            List conditions =this.getCustomQuerySchemaConditions();
            for(int i=0; list3!=null && i<list3.size(); i++){
                MQueryScheme queryScheme = list3.get(i);
                //根据客制化条件，修改原MQueryScheme对象
                if(queryScheme.getMQueryConditionList()!=null){
                    Iterator it = queryScheme.getMQueryConditionList().iterator();
                    while(it.hasNext()) {
                        MQueryCondition condition = (MQueryCondition) it.next();
                        if(condition.isCustom()) it.remove();
                    }

                }
                for(int j=0;   conditions!=null && j<conditions.size(); j++) {
                    if(queryScheme.getMQueryConditionList() == null)
                        queryScheme.setMQueryConditionList(new ArrayList());
                    MQueryCondition condition = (MQueryCondition)conditions.get(j);
                    condition.setCustom(true);
                    queryScheme.getMQueryConditionList().add(condition);
                }
            }

            //第三步，组织那些可显示的方案
            List schemalist = new ArrayList();
            if(!activity.isUseOnlyQS()){
                    for(int i=0;i<list3.size();i++){
                            MQueryScheme mQueryScheme = list3.get(i);
                            if(mQueryScheme.getUseType()!= MQuerySchemeTypeCon.PROMPT){
                            Node node = new Node(mQueryScheme.getOid(), mQueryScheme.getName());
                            schemalist.add(node);
                            }
                    }
            }
            else{
                    Node node = new Node(activity.getMQueryScheme().getOid(), activity.getMQueryScheme().getName());
                    schemalist.add(node);
            }
            addInitData("querySchema",schemalist);

            //第五步，执行查询
            MQueryScheme queryScheme = activity.getMQueryScheme();
            if (queryScheme != null && queryScheme.isAutoShow()) {
                if(queryScheme.getMQueryConditionList()!=null){
                    Iterator it = queryScheme.getMQueryConditionList().iterator();
                    while(it.hasNext()) {
                        MQueryCondition condition = (MQueryCondition) it.next();
                        if(condition.isCustom()) it.remove();
                    }

                }
                for(int i=0;   conditions!=null && i<conditions.size(); i++) {
                    if(queryScheme.getMQueryConditionList() == null)
                        queryScheme.setMQueryConditionList(new ArrayList());
                    MQueryCondition condition = (MQueryCondition)conditions.get(i);
                    condition.setCustom(true);
                    queryScheme.getMQueryConditionList().add(condition);
                }
                // Stored as "queryList" so clickNode and getCurrentVO work on the same list the
                // page shows.
                addInitData("valueObjectList", dataList);
                getBfpActivityContext().put("queryList", dataList);
      			addInitData("tableTitle", getTableTitle(queryScheme));
            }
    	 	
    }
    
    @Override
    public void initialData() throws BfpException {
            //获取UI接口
            MUI mui1 = getCurrentEditMUI(getMClass());
            addInitData("actionList", getCurrentMActionList(mui1, null));
            addInitData("ui", mui1);

            setPropertyMap(getMClass(), "oprValueObject");
            //动态拼装Map值
            Map initialData = (Map)getBfpActivityContext().get("initialData");
            // The property-to-values map is cached under "initialData" for the activity, so the
            // service runs only on the first call; getPositions writes the same key, so a later
            // call reuses the position map instead.
            if(initialData==null){
                    initialData = new HashMap();
                    List argumentList  = new ArrayList();
                    //通过mui接口，获取其需要查询的属性
                    List uiList = getMActivity().getMUIMain().getMUIList();

                    // Only the first UI of the activity is scanned for relation fields.
                    MUI mui = (uiList==null)? null : (MUI)uiList.get(0);
                    if(mui!=null){
                        List uiItemList = mui.getMUIItemList();
                        for(int i=0; uiItemList!=null && i<uiItemList.size(); i++){
                            MUIItem item = (MUIItem)uiItemList.get(i);
                            // An item qualifies when its item type is 1 and its component type is
                            // 2 or 14, and its property has a relation; each becomes a [property,
                            // query scheme] pair for the service.
                            if(item.getMUIItemTypeCon()==1
                                    && (((MPropertyItem)item).getMUIComponentTypeCon()==2
                                        || ((MPropertyItem)item).getMUIComponentTypeCon()==14)){
                                MProperty property = ((MPropertyItem)item).getMProperty();
                                if(property!=null && property.getMRelation()!=null){
                                    List argument = new ArrayList(2);
                                    argument.add(property);
                                    argument.add(((MPropertyItem)item).getMQueryScheme());
                                    argumentList.add(argument);
                                }
                            }
                        }
                    }
                    //对部门进行职位的查询
                    MProperty property = (MProperty)findValue("model.property.positions");
                    if(property!=null){
                        List argument = new ArrayList(2);
                        argument.add(property);
                        argument.add(null);
                        argumentList.add(argument);
                    }

                    // With no pairs, nothing is cached and the map stays empty, so the scan
                    // repeats on the next call.
                    if(argumentList.size()!=0){
                        List paramList  = new ArrayList();

                        ServiceParam param = new ServiceParam();
                        param.setParam(argumentList);
                         param.setParamType(List.class);
                         paramList.add(param);

                         initialData = (Map)InvokeCtrlService("initialData", paramList);
                         getBfpActivityContext().put("initialData", initialData);
                    }
            }

            //动态设置值
            for(Iterator i = initialData.entrySet().iterator();i.hasNext();){
                Map.Entry e = (Map.Entry)i.next();
                // Multiplicity 1 gives a combobox of Nodes keyed by index; for related objects
                // whose related property code is "name", the labels come from each object's name
                // property.
                if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon()==1){
                    List comboboxList = new ArrayList();
                    for(int j=0;e.getValue()!=null&& j<((List)e.getValue()).size(); j++){
                        Object value = null;
                        try {
                                value = BeanUtils.getProperty(((List)e.getValue()).get(j),((MProperty)e.getKey()).getMRelation().getMProperty().getCode());
                        }
                        catch (Exception ex) {
                                ex.printStackTrace();
                        }
                        // When the property cannot be read, the object itself is used as the label
                        // through its toString().
                        value = (value==null)? ((List)e.getValue()).get(j) : value;
                        Node node = new Node(String.valueOf(j), value.toString());
                        comboboxList.add(node);
                    }
                    addInitData(((MProperty)e.getKey()).getCode(), comboboxList);
                }
                else if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon()==2){
                    List checkboxList = new ArrayList();
                    for(int j=0;e.getValue()!=null&& j<((List)e.getValue()).size(); j++){
                        checkboxList.add(((List)e.getValue()).get(j));
                    }
                    addInitData(((MProperty)e.getKey()).getCode(), checkboxList);
                }
            }
    }

    public void updateParentLeaf(String struId) throws BfpException{
        // Recomputes the leaf flag of the parent of struId from the cached tree: the parent is
        // struId minus its last four characters, and it stays a branch only while a cached node of
        // struId's length still has that prefix.
        boolean hasNextLayer = false;
        ISimpleTreeVO simpleTreeVO = null;
        List list = (List) getBfpActivityContext().get("treeData");
        for(int i=0;list!=null && i<list.size();i++){
            if(((ISimpleTreeVO)list.get(i)).getStruId().equals(struId.substring(0,struId.length()-4))){
                simpleTreeVO = (ISimpleTreeVO)list.get(i);
            }

            // 查看该子结构下是否还有兄弟节点
            if(((ISimpleTreeVO)list.get(i)).getStruId().startsWith(struId.substring(0,struId.length()-4))
                    && ((ISimpleTreeVO)list.get(i)).getStruId().length() == struId.length()){
                // For example, after "00011002" is pruned, a cached "00011003" keeps "0001" a
                // branch; without it "0001" becomes a leaf.
                hasNextLayer = true;
            }
        }

        if(hasNextLayer && simpleTreeVO!=null) {
            simpleTreeVO.setLeaf(false);
        }
        else if(simpleTreeVO!=null)
            simpleTreeVO.setLeaf(true);
    }

    public void getListMenuName(){
        // Publishes the MAction of the activity action coded "create" under "create"; with several
        // such entries the last one wins, and none leaves the entry unset.
        for(int i=0;i < getMActivity().getMActivityActionList().size();i++){
            if("create".equals((((MActivityAction)getMActivity().getMActivityActionList().get(i))).getMAction().getCode()))
            {
                addInitData("create",((MActivityAction)getMActivity().getMActivityActionList().get(i)).getMAction());
            }

        }
    }

    public void getPositions(String companyOid)throws BfpException{
        // Builds the same [property, query scheme] pairs as initialData(), but always calls the
        // "getPositions" service for the given company instead of reading the cache.
        Map initialData = new HashMap();
        List argumentList  = new ArrayList();

        //通过mui接口，获取其需要查询的属性
        List uiList = getMActivity().getMUIMain().getMUIList();

        MUI mui = (uiList==null)? null : (MUI)uiList.get(0);
        if(mui!=null){
            List uiItemList = mui.getMUIItemList();
            for(int i=0; uiItemList!=null && i<uiItemList.size(); i++){
                MUIItem item = (MUIItem)uiItemList.get(i);
                if(item.getMUIItemTypeCon()==1
                        && (((MPropertyItem)item).getMUIComponentTypeCon()==2
                            || ((MPropertyItem)item).getMUIComponentTypeCon()==14)){
                    MProperty property = ((MPropertyItem)item).getMProperty();
                    if(property!=null && property.getMRelation()!=null){
                        List argument = new ArrayList(2);
                        argument.add(property);
                        argument.add(((MPropertyItem)item).getMQueryScheme());
                        argumentList.add(argument);
                    }
                }
            }
        }
        //对部门进行职位的查询
        MProperty property = (MProperty)findValue("model.property.positions");
        if(property!=null){
            List argument = new ArrayList(2);
            argument.add(property);
            argument.add(null);
            argumentList.add(argument);
        }

        if(argumentList.size()!=0){
            List paramList  = new ArrayList();

            ServiceParam param = new ServiceParam();
            // The three parameters go in fixed order: "PositionVO", the company oid, then the pair
            // list.
            param.setParam("PositionVO");
             param.setParamType(String.class);
             paramList.add(param);

            param = new ServiceParam();
             param.setParam(companyOid);
             param.setParamType(String.class);
             paramList.add(param);

             param = new ServiceParam();
             param.setParam(argumentList);
             param.setParamType(List.class);
             paramList.add(param);

             initialData = (Map)InvokeCtrlService("getPositions", paramList);
             // Overwrites the shared "initialData" entry, which initialData() then reuses.
             getBfpActivityContext().put("initialData", initialData);
        }
        //动态设置值
        for(Iterator i = initialData.entrySet().iterator();i.hasNext();){
            Map.Entry e = (Map.Entry)i.next();
            if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon()==1){
                List comboboxList = new ArrayList();
                for(int j=0;e.getValue()!=null&& j<((List)e.getValue()).size(); j++){
                    Object value = null;
                    try {
                            value = BeanUtils.getProperty(((List)e.getValue()).get(j),((MProperty)e.getKey()).getMRelation().getMProperty().getCode());
                    }
                    catch (Exception ex) {
                            ex.printStackTrace();
                    }
                    value = (value==null)? ((List)e.getValue()).get(j) : value;
                    Node node = new Node(String.valueOf(j), value.toString());
                    comboboxList.add(node);
                }
                addInitData(((MProperty)e.getKey()).getCode(), comboboxList);
            }
            else if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon()==2){
                List checkboxList = new ArrayList();
                for(int j=0;e.getValue()!=null && j<((List)e.getValue()).size(); j++){
                    checkboxList.add(((List)e.getValue()).get(j));
                }
                addInitData(((MProperty)e.getKey()).getCode(), checkboxList);
            }
        }
    }

    protected String getFullName(IBfpValueObject bfpValueObject) throws BfpException{
        // The cast requires a FirmPositionVO; the service receives the activity class code plus
        // "VO" and the struId.
        String struId = ((FirmPositionVO)bfpValueObject).getStruId();
        List paramList  = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(getMClass().getCode()+"VO");
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(struId);
        param.setParamType(String.class);
        paramList.add(param);

        String fullName = (String) InvokeCtrlService("getFullName", paramList);
        // A non-empty prefix is joined with "->", so "HQ" and name "Sales" give "HQ->Sales"; an
        // empty prefix gives just "Sales".
        if(!"".equals(fullName)){
            fullName += "->"+((OrgUnitVO) bfpValueObject).getName();
        }
        else
            fullName += ((OrgUnitVO) bfpValueObject).getName();
        return fullName;
    }

    /**
     * 返回上级组织单元
     * @param bfpValueObject
     * @return
     * @throws BfpException
     */
    protected OrgUnitVO getSuperOrgUnit(IBfpValueObject bfpValueObject)  throws BfpException{
        // Asks "getSuperOrgUnit" with the activity class code plus "VO" and the object's struId;
        // the cast requires a FirmPositionVO.
        String struId = ((FirmPositionVO)bfpValueObject).getStruId();
        List paramList  = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(getMClass().getCode()+"VO");
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(struId);
        param.setParamType(String.class);
        paramList.add(param);

        OrgUnitVO orgUnitVO = (OrgUnitVO) InvokeCtrlService("getSuperOrgUnit", paramList);
        return orgUnitVO;
    }

    /**
     * 职位对应的直接领导or业务领导
     * @return
     */
    public List initFirmPositionPrompt(IBfpValueObject bfpValueObject) throws BfpException{
        // For each position property coded "directLeader" or "businessLeader", the positions
        // returned by "initFirmPositionPrompt" become a combobox of Nodes keyed by position code
        // and labelled by name. An existing object (status other than 1) drops its last four
        // struId characters before the call, while a new object already carries the selected
        // node's struId from createNewBfpValueObject.
        MClass clazz = getMClass("firmPosition");
        List result = new ArrayList();
        if(clazz!=null){
            List mPropertyList = clazz.getMPropertyList();
            if(mPropertyList!=null && mPropertyList.size()>0){
                for(int i=0;i<mPropertyList.size();i++){
                    MProperty mProperty = (MProperty) mPropertyList.get(i);
                    String code = mProperty.getCode();
                    if("directLeader".equals(code) || "businessLeader".equals(code)){
                        String struId = ((FirmPositionVO)bfpValueObject).getStruId();
                        if(bfpValueObject.getOprStatus()!=1){
                            struId = struId.substring(0,struId.length()-4);
                        }

                        List paramList  = new ArrayList();

                        ServiceParam param = new ServiceParam();
                        param.setParam(getMClass().getCode()+"VO");
                        param.setParamType(String.class);
                        paramList.add(param);

                        param = new ServiceParam();
                        param.setParam(struId);
                        param.setParamType(String.class);
                        paramList.add(param);

                        // With both properties present the service runs twice, and the result of
                        // the last call is returned; a class without these properties returns an
                        // empty list.
                        result = (List) InvokeCtrlService("initFirmPositionPrompt", paramList);


                        List comboboxList = new ArrayList();
                        if(result!=null){
                            for(int j=0; j<result.size();j++){
                                FirmPositionVO firmPositionVO = (FirmPositionVO) result.get(j);
                                Node node = new Node(firmPositionVO.getCode(), firmPositionVO.getName());
                                comboboxList.add(node);
                            }
                        }

                        addInitData(mProperty.getCode(),comboboxList);
                    }
                }
                return result;
            }
        }
        return result;
    }

   @Override
   public void setQeruySchemeParam() throws BfpException {
        // Stale prompt conditions are cleared first, so a prompt for another component does not
        // reuse them.
        setUiEvent(true);
        getBfpActivityContext().remove("PromptQuerySchemeCondition");
        getBfpActivityContext().remove("PromptQuerySchemeCompanyCondition");
        String component = getParameter("component");
        if(component!=null){
            if("directLeader".equals(component) || "businessLeader".equals(component)){
                ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)getValueObject();
                String struId = simpleTreeVO.getStruId();
                List list = new ArrayList();
                MQueryCondition condition = new MQueryCondition();
                // A new object (status 1) limits the prompt to struIds made of its own struId,
                // eight underscores and %, written with the LIKE wildcards.
                if(simpleTreeVO.getOprStatus() == 1){
                    condition.setDisplay(false);
                    condition.setPropertyPath("struId");
                    condition.setOperatorType((short)15);
                    condition.setExpression(struId+"________%");
                    list.add(condition);
                }
                else if(simpleTreeVO.getOprStatus() == 2){
                    condition.setDisplay(false);
                    condition.setPropertyPath("struId");
                    condition.setOperatorType((short)15);
                    String symbol = "";
                    int j = 0;
                    // For a 12-character struId, i = (12 - 4) / 4 = 2 and the loop runs three
                    // times, giving "0001" followed by twelve underscores and "%"; the struId
                    // itself is added as a second condition.
                    int i=(struId.length()-4)/4;
                    while(j<=i){
                        j++;
                        symbol+="____";
                    }
                    condition.setExpression("0001"+symbol+"%");
                    list.add(condition);

                    condition = new MQueryCondition();
                    condition.setDisplay(false);
                    condition.setPropertyPath("struId");
                    condition.setOperatorType((short)15);
                    condition.setExpression(struId);
                    list.add(condition);
                }
                // A hidden condition on "type" with operator 1 and the value 3 is always added for
                // leader prompts.
                condition = new MQueryCondition();
                condition.setDisplay(false);
                condition.setPropertyPath("type");
                condition.setOperatorType((short)1);
                condition.setExpression(Integer.valueOf("3"));
                list.add(condition);
                getBfpActivityContext().put("PromptQuerySchemeCondition", list);
                getBfpActivityContext().put("PromptQuerySchemeCompanyCondition", Boolean.TRUE);
                Map params = new HashMap();
                // Fills the leader comboboxes for the edited position as a side effect of the
                // prompt setup.
                List positionList = initFirmPositionPrompt(getValueObject());
                if(positionList!=null && positionList.size()>0){
                    for(int i=0; i<positionList.size();i++){
                         params.put("directLeader", (FirmPositionVO)positionList.get(i));
                         params.put("businessLeader", (FirmPositionVO)positionList.get(i));
                    }
                }
            }
        }
        else{
            super.setQeruySchemeParam();
        }
        // Every path, including the base-class one, reports "returnValue" as "true".
        addInitData("returnValue", "true");
    }

    public void synchronize() throws BfpException {
        // Calls the "synchronizeOrgUnit" service with no parameter list; the success message is
        // added only when the call returns without throwing.
        InvokeCtrlService("synchronizeOrgUnit", null);
        addInitData("bfpMessage","同步TEEMS组织结构成功!");
    }
    /**
     * 生成日期随机数
     * @return
     */
    public String generateRandomFilename() {

    	// Joins the year, month (1 to 12) and day digits without padding, so month 3 gives "3",
    	// not "03", and then appends the absolute value of a random int; a random value of 0 gives
    	// "0".
    	String RandomFilename = "";

    	Random rand = new Random();

    	int random = rand.nextInt();

    	Calendar calCurrent = Calendar.getInstance();

    	int intDay = calCurrent.get(Calendar.DATE);

    	int intMonth = calCurrent.get(Calendar.MONTH) + 1;

    	int intYear = calCurrent.get(Calendar.YEAR);

    	String now = String.valueOf(intYear) + String.valueOf(intMonth) + String.valueOf(intDay);

    	// A negative random value is negated; for Integer.MIN_VALUE the negation overflows and the
    	// result keeps its minus sign.
    	RandomFilename = now + String.valueOf(random > 0 ? random : (-1) * random);
    	return RandomFilename;

    	}
}
