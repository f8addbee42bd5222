package org.evlaren.web.main;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.workflow.vo.WfBizMailVO;

public class MntMain extends BfpMain implements IMntMain{
    
	private IBfpQueryMain queryMain = null;
	
	private IRelationMain relationMain = null;
	
	private boolean existDetailPage = false;
	
	private Map componentStatus = new HashMap();
	
    /**
     * @return the queryMain
     */
    public IBfpQueryMain getQueryMain(){
        // Created lazily on first access; a value set through the setter is used instead.
        if(queryMain == null)
            queryMain = new BfpQueryMain();
        return queryMain;
    }

    /**
     * @param queryMain the queryMain to set
     */
    public void setQueryMain(IBfpQueryMain queryMain){
        this.queryMain = queryMain;
    }
    
    /**
     * @return the relationMain
     */
    public IRelationMain getRelationMain(){
        // The lazily created instance receives the current model once, when it is created.
        if(relationMain == null){
            relationMain = new RelationMain();
            relationMain.setModel(getModel());
        }
        return relationMain;
    }

    /**
     * @param relationMain the relationMain to set
     */
    public void setRelationMain(IRelationMain relationMain){
        this.relationMain = relationMain;
    }
    
    /**
     * 创建并初始化值对象
     * @return IBfpValueObject
     * @throws BfpException
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
    	IBfpValueObject bfpValueObject = null;
        try{
            // new a value object
            bfpValueObject  = (IBfpValueObject) Class.forName(
                getMClass().getPackageName()+ ".vo."+getMClass().getCode()+"VO").newInstance();
            // set BfpMClass
            bfpValueObject.setMClass(getMClass());
            // Initialisation runs before the company and operation status are set, so the two
            // values set after it are the ones that remain.
            BfpValueObjectUtils.initialVO(bfpValueObject,getServiceInvoker());
            // 把当前公司编号初始化值对象的公司编号属性
            bfpValueObject.setCompany(getCompany());
            // 默认检出
            bfpValueObject.setOprStatus((short) 1);
            return bfpValueObject;
        }catch(ClassNotFoundException e){
            throw new BfpException(getMClass().getCode() + "VO class not found!",e);
        }catch(Exception e){
            throw new BfpException(getMClass().getCode() + "VO class initial error!",e);
        }
    }
    
    /**
     * 根据元类编码创建并初始化值对象
     */
    protected IBfpValueObject createNewValueObject(String mClassCode) throws BfpException {
    	IBfpValueObject bfpValueObject = null;
    	MClass mClass = getMClass(mClassCode);
        try{
            // new a value object
            bfpValueObject  = (IBfpValueObject) Class.forName(
                    mClass.getPackageName()+ ".vo."+mClass.getCode()+"VO").newInstance();
            // set BfpMClass
            bfpValueObject.setMClass(mClass);
            BfpValueObjectUtils.initialVO(bfpValueObject,getServiceInvoker());
            // 把当前公司编号初始化值对象的公司编号属性
            bfpValueObject.setCompany(getCompany());
            // 默认检出
            bfpValueObject.setOprStatus((short) 1);
            return bfpValueObject;
        }catch(ClassNotFoundException e){
            throw new BfpException(mClass.getCode() + "VO class not found!",e);
        }catch(Exception e){
            throw new BfpException(mClass.getCode() + "VO class initial error!",e);
        }
    }
    
    /**
     * @param code
     * @return
     * @throws BfpException
     * 方法描述：通过ClassCode获取元类，获取的方式为从缓存中获取，如果没有就调用服务去加载，加载后放入缓存供下次使用
     */
    @Override
    public MClass getMClass(String code) throws BfpException{
    	// Classes are cached in the activity context under "MClass_" + code, and each cached entry
    	// is a clone of the service result. If the service returns null, null is returned and
    	// nothing is cached, so the next call asks the service again. Exceptions are printed and
    	// swallowed, which also yields null.
    	MClass mClass = (MClass)getBfpActivityContext().get("MClass_" + code);
    	if(mClass == null){
    		List paramList = new ArrayList();
            paramList.add(new ServiceParam(getLoginNo(), String.class));
            paramList.add(new ServiceParam(code, String.class));
            try {
            	MClass clz = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
    			if(clz != null){
    				mClass = (MClass)((MClass)clz).clone();
    				getBfpActivityContext().put("MClass_" + code, mClass);
    			}
    			else{
    				return null;
    			}
    			
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            return mClass;
    	}
        return mClass;
    }

    /**
     * 获取当前值对象,以克隆值对象的方式获取，保证查询值对象的原始数据
     * @return
     * @throws BfpException
     */
    protected IBfpValueObject getCurrentValueObject() throws BfpException {
        // get the record of the current oid from the query list
        String oid = getParameter("oid");
        IBfpValueObject valueObject = null;
        WfBizMailVO mailVO = null;

        if(oid != null){
        	//处理邮件
            if(getParameter("mail")!=null && getParameter("mail").equals("true")){
            	// For mail links the oid is taken as the mail's key, not the business object's.
            	// The user task list cached per login is checked first, and the service is used
            	// only on a miss.
            	mailVO= (WfBizMailVO)getBfpMainContext().
            		getContext(getLoginNo() + "BFP_Console").get("UserTaskList",oid);
            	if(mailVO==null){
            		List paramList= new ArrayList();
                    paramList.add(new ServiceParam(oid, String.class));
            		mailVO= (WfBizMailVO)this.InvokeCtrlService("findWfBizMailByPrimaryKey", paramList);
            	}
            	if(mailVO != null){
            		valueObject = mailVO.getBizData();
            		// When the mail carries no business data, only a stub is built, holding the
            		// source oid and meta class. It has no "allInfo" marker, so the full record is
            		// then fetched by primary key.
            		if(valueObject ==null){
            			valueObject = (IBfpValueObject)new BfpValueObject();
            			valueObject.setOid(mailVO.getSrcOid());
                		valueObject.setMClass(mailVO.getMetaClass());
            		}            	
            	}
            } 
            else if(getParameter("optType") != null && getParameter("optType").equals("random")) {
            	valueObject = (IBfpValueObject)new BfpValueObject();
        		valueObject.setOid(oid);
        		valueObject.setMClass(getMClass());
            }
            else {
            	/*在值对象进行缓存的基础上，添加查询值对象功能*/
                valueObject = (IBfpValueObject) getBfpActivityContext().get("queryList", oid);
    		    //showInformation的时候，并且由页面跳转进入，进入详细信息没有值对象的信息
                if(valueObject != null && "showInformation".equals(getAction().getCode()) 
                		&& getParameter("srcActivity") != null){ 
                	// Discards the cached entry when showInformation is reached from another
                	// activity ("srcActivity" present). This forces a fresh load by primary key
                	// further down.
                	valueObject = null ;
                }
            }
            // The full record is loaded by primary key when nothing was cached, or when the cached
            // entry lacks the "allInfo" marker. A list row may hold only the columns the query
            // returned, so the marker is what tells a complete record apart from a partial one.
            if(valueObject == null || valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
	            List paramList= new ArrayList();
	            ServiceParam param1 = new ServiceParam();
	            param1.setParam(getMClass().getCode() + "VO");
	            param1.setParamType(String.class);
	            paramList.add(param1);
	            ServiceParam param2 = new ServiceParam();
	            param2.setParam(oid);
	            param2.setParamType(String.class);
	            paramList.add(param2);
	            try{
		            // Any exception from the lookup is swallowed here, so a failed lookup leaves
		            // valueObject as it was before the call. That can be a partial cached entry or
		            // null.
		            valueObject = (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
		            if(valueObject != null)
		            	valueObject.getAddInfo().put("allInfo", true);
	            }
	            catch(Exception ex) {
	            	
	            }
            }
            if(valueObject == null)
            	return null;
            if(mailVO != null)
            	valueObject.setAddInfo("bizMail", mailVO);
            // Writes the complete object back into "queryList" so that later requests find it with
            // "allInfo" set and skip the service call.
            getBfpActivityContext().updateItem("queryList", valueObject);
        }
        try {
        	//每次都克隆值对象，保证进入修改的时候数据是原始的非修改过的
        	if(valueObject != null) {
	        	// Reuses the clone already stored under "_cloned" in ServiceContext when it equals
	        	// the current value object, so repeated calls in one request hand back the same
	        	// copy instead of cloning again. If that guard goes, each caller gets its own
	        	// clone and edits made through one copy are invisible to the others.
	        	ServiceContext._singleton();
	        	Object cloned = ServiceContext.local("_cloned");
	        	if(valueObject.equals(cloned)) {
	        		valueObject = (IBfpValueObject)cloned;
	        		return valueObject;
	        	}
	        	// Always hands out a clone rather than the object cached in "queryList". That
	        	// keeps the cached query data unchanged when the caller edits the returned object
	        	// during modification.
	        	valueObject = (IBfpValueObject)valueObject.clone();
	        	ServiceContext._singleton();
	        	ServiceContext.local("_cloned", valueObject);
        	}
        }
        catch(CloneNotSupportedException ex) {
            throw new BfpException(ex.getMessage(), ex.getCause());
        }
        //获取当前值对象未查看的邮件
        if(valueObject != null && valueObject.getOid() != null) 
        	valueObject.setCurUnReadMail(getCurrentValueObjectUnBizMail(valueObject.getOid()));
        return valueObject;
    }
    
    /**
     * @param oid 当前值对象的Oid
     * @return List
     * @throws BfpException
     * 方法描述：获取当前值对象未查看的邮件
     */
    protected List getCurrentValueObjectUnBizMail(String oid)throws BfpException{
    	if(oid == null || "".equals(oid)) return null;
    	List paramList= new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        List unMail = (List)this.InvokeCtrlService("findNnReadWfBizMailBySrcOid", paramList);
        return unMail;
    }

    /**
     * 获取多个当前值对象
     * @return
     */
    protected List getCurrentValueObjects() {
        // The oid parameter may hold several comma-separated keys, for example "a,b" gives two
        // lookups. Entries that cannot be found are skipped, and the method returns null rather
        // than an empty list when nothing is found.
        String[] oids = getParameter("oid") == null ? null: getParameter("oid").split(",");
        ArrayList list = new ArrayList();
        for(int i = 0; oids != null && i < oids.length; i++) {
            IBfpValueObject valueObject = (IBfpValueObject) getBfpActivityContext().get("queryList", oids[i]);
            if(valueObject == null || valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
                List paramList= new ArrayList();
                ServiceParam param = new ServiceParam();
                // A cached partial entry supplies its own value object code. Only when nothing is
                // cached does the lookup fall back to the current class's code.
                param.setParam(valueObject != null ? valueObject.getMClassValueObjectCode() : (getMClass().getCode() + "VO"));
                param.setParamType(String.class);
                paramList.add(param);
                param = new ServiceParam();
	            param.setParam(oids[i]);
	            param.setParamType(String.class);
	            paramList.add(param);
	            try {
	            	valueObject = (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
	            }
	            catch(BfpException ex) {
	            	
	            }
	            if(valueObject != null) {
	            	valueObject.getAddInfo().put("allInfo", true);
	            	getBfpActivityContext().updateItem("queryList", valueObject);
	            }
            }
            if(valueObject != null)
            	list.add(valueObject);
        }
        return list.size() == 0 ? null : list; 
    }

    /**
     * 子类可覆盖该方法，在查询方案中动态加入额外的查询条件
     * @return 值对象为MQueryCondition(查询条件)
     */
    protected List getCustomQuerySchemaConditions() {
        return null;
    }
    
    /**
     * 解析属性路径，返回路径上各属性名称的拼接
     * @param mClass
     * @return
     */
    private String parsePropertyPath(MClass mClass, String propertyPath) throws BfpException {
    	// Walks a dotted path such as "a.b", appending the display name of each matched property
    	// and switching to the related class whenever a property has a relation. A segment with no
    	// match adds nothing and the walk goes on with the same class.
    	StringBuffer result = new StringBuffer();
    	if(propertyPath != null) {
	    	String[] propertyArray = StringUtils.split(propertyPath, ".");
	    	MClass mRelationClass = mClass;
	    	iterator_first:
	        for(int i = 0; propertyArray != null && propertyArray.length != 0 && i < propertyArray.length; i++) {
	        	String property = propertyArray[i];
	        	// A class without a loaded property list is fetched in full from the service
	        	// before its properties are searched.
	        	if(mRelationClass.getMPropertyList() == null) {
	        		List paramList = new ArrayList();
		            ServiceParam param = new ServiceParam();
		            param.setParam(getLoginNo());
		            param.setParamType(String.class);
		            paramList.add(param);
		            
		            param =  new ServiceParam();
		            param.setParam(mRelationClass.getCode());
		            param.setParamType(String.class);
		            paramList.add(param);
		            mRelationClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
	        	}
	        	if(mRelationClass.getMPropertyList() != null) {
		        	Iterator it = mRelationClass.getMPropertyList().iterator();
		        	while(it != null && it.hasNext()) {
		        		MProperty mProperty = (MProperty)it.next();
		        		if(mProperty != null && property.equals(mProperty.getCode())) {
		        			MRelation mRelation = mProperty.getMRelation();
		        			if(mRelation != null)
		        				mRelationClass = mRelation.getMClass();
		        			result.append(mProperty.getName());
		        			continue iterator_first;
		        		}
		        	}
	        	}
	        }
    	}
        return result.toString() == null ? "" : result.toString();
    }
    
    /**
     * Logger for this class
     */
    private Logger logger = Logger.getLogger(MntMain.class);

    /*
     * <p>设置当前查询方案，没有默认查询方案时选中第一个方案，并给查询方案加上自定义的查询条件</p>
     */
    @Override
    public void initial() throws BfpException {
    	long startTime = System.currentTimeMillis();
        MActivity activity = getMActivity();
        MQueryScheme qScheme = activity.getMQueryScheme();                      //默认查询方案
        List list = getQueryMain().getQuerySchemeList();
        
        //用于UI设置当前查询方案OID
        if(qScheme!= null)
            getQueryMain().setCurrentScheme(activity.getMQueryScheme());        //如果有默认查询方案设置当前查询方案为默认查询方案
        else {
            // Assumes the scheme list is non-empty when the activity has no default scheme. An
            // empty or null list throws here, before the later null checks on the list are
            // reached.
            getQueryMain().setCurrentScheme((MQueryScheme) list.get(0));
            activity.setMQueryScheme((MQueryScheme) list.get(0));               //否则设置当前查询方案为第一个方案
        }
        List conditions = getCustomQuerySchemaConditions();
        // Custom conditions are removed before being added again, so each scheme holds each custom
        // condition only once even when initial() runs repeatedly. The same condition objects are
        // shared by every scheme and flagged custom so the next run can find and strip them.
        for(int i = 0; list != null && i < list.size(); i++) {
            MQueryScheme queryScheme = (MQueryScheme) list.get(i);
            // 给查询方案加上自定义的查询条件 | 先删除以前对自定义条件的加入
            if(queryScheme.getMQueryConditionList() != null) {
                Iterator it = queryScheme.getMQueryConditionList().iterator();
                while(it.hasNext()) {
                    MQueryCondition condition = (MQueryCondition) it.next();
                    if(condition.isCustom())
                        it.remove();
                }
            }
            // 重新加入自定义条件
            for(int j = 0; conditions != null && j < conditions.size(); j++) {
                if(queryScheme.getMQueryConditionList() == null) {
                    queryScheme.setMQueryConditionList(new ArrayList());
                }
                MQueryCondition condition = (MQueryCondition) conditions.get(j);
                condition.setCustom(true);
                queryScheme.getMQueryConditionList().add(condition);
            }
        }
                
        List schemalist = new ArrayList();
        // With isUseOnlyQS set, only the activity's scheme is offered, even if it is a prompt
        // scheme. Otherwise every scheme except prompt schemes is listed.
        if(!activity.isUseOnlyQS()) {
	        for(int i = 0; i < list.size(); i++) {
	            MQueryScheme mQueryScheme = (MQueryScheme) list.get(i);
	            if(mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT) {       // 过滤掉提示方案
	            	Node node = new Node(mQueryScheme.getOid(), mQueryScheme.getName());
	                schemalist.add(node);
	            }
	        }
        }
        else {
        	Node node = new Node(activity.getMQueryScheme().getOid(), activity.getMQueryScheme().getName());
            schemalist.add(node);
        }
        addInitData("querySchema", schemalist);//查询方案
        MQueryScheme mScheme = activity.getMQueryScheme();
        this.addInitData("querySchemeCondition", getQueryMain().getConditionList(mScheme));
        
        // 如果查询方案设置为自动显示，则直接查询并显示结果
        MQueryScheme queryScheme = activity.getMQueryScheme();
        // The active scheme goes through the same strip-and-add again before the automatic query.
        // If it is also in the list, the custom conditions it already holds are replaced rather
        // than doubled.
        if(queryScheme != null && queryScheme.isAutoShow()) {
        	// 给查询方案加上自定义的查询条件 | 先删除以前对自定义条件的加入
            if(queryScheme.getMQueryConditionList() != null) {
                Iterator it = queryScheme.getMQueryConditionList().iterator();
                while(it.hasNext()) {
                    MQueryCondition condition = (MQueryCondition) it.next();
                    if(condition.isCustom())
                        it.remove();
                }
            }
            // 重新加入自定义条件
            for(int i = 0; conditions != null && i < conditions.size(); i++) {
                if(queryScheme.getMQueryConditionList() == null) {
                    queryScheme.setMQueryConditionList(new ArrayList());
                }
                MQueryCondition condition = (MQueryCondition) conditions.get(i);
                condition.setCustom(true);
                queryScheme.getMQueryConditionList().add(condition);
            }
        	List dataList = this.find(queryScheme);
        	addInitData("valueObjectList", dataList == null ? new ArrayList() : dataList);
        	// Stores the raw result, which may be null, as "queryList". The page data gets an
        	// empty list in place of null.
        	getBfpActivityContext().put("queryList", dataList);
        }

        addInitData("tableTitle", getTableTitle(queryScheme));
        if(logger.isInfoEnabled()) {
        	long endTime = System.currentTimeMillis();
        	logger.info(new StringBuilder("started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ")
        			.append(endTime - startTime).append("ms.").toString());
        }
    }
    
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{  
    	return getQueryMain().getTableTitle(queryScheme);
    }

    protected IBfpValueObject getValueObject(){
        return (IBfpValueObject)this.getOgnlValueStack().findValue("model.oprValueObject");
    }
        
    @Override
    public String execute() throws Exception {
        // onExecute runs after the superclass has executed the action, so it sees the value object
        // as the action left it.
        String result = super.execute();
        onExecute(getAction());
        return result;
    }
    
    private Set initDataKey = new HashSet();
    
    public boolean hasInitData(String key) {
    	return initDataKey.contains(key);
    }
    
	@Override
	public void addInitData(String key,Object value) {
		if(value != null)
			initDataKey.add(key);
		else
			initDataKey.remove(key);
		super.addInitData(key,value);
	}
	
    @Override
    public void execAction(MAction action)throws BfpException{
        if(action.getCode().equals("create")){
            //新建一个值对象
            create();
        }
        else if(action.getCode().equals("modify")){
            //初始化编写界面
            modify();
        }
        else if(action.getCode().equals("save")){
            //保存值对象
            this.save(getValueObject());
        }
        else if(action.getCode().equals("tempSave")){
            //暂存值对象
            this.tempSave(getValueObject());
        }
        else if(action.getCode().equals("remove")){
            //删除已保存的值对象
            remove(getCurrentValueObjects());
        }
        else if(action.getCode().equals("find")){
            //创建界面查询所需要的东西
            find(null);
        }
        else if(action.getCode().equals("fresh")){
            //刷新值对象
            fresh();
        }
        else if(action.getCode().equals("exportTemplateFile")){
        	//创建Excel导入模板
            exportTemplateFile();
        }
        else if(action.getCode().equals("importDataFromExcel")){
            //导入入口只跳转页面，此处不做处理
        }
        else if(action.getCode().equals("exportToExcel")){
        	//导出Excel文件
            exportToExcelFile();
        }
        else if(action.getCode().equals("importData")){
        	//导入Excel文件
            importDataFromExcel();
        }
        else if(action.getCode().equals("viewScheme")){
            ((IBfpAction)getQueryMain()).execAction(action);
        }
        else if(action.getCode().equals("queryData")){
            ((IBfpAction)getQueryMain()).execAction(action);
        }
        else if("printReports".equals(action.getCode())) {
            //打印
            printReports();
        }
        else if(action.getCode().equals("hasCondition")){
            ((IBfpAction)getQueryMain()).execAction(action);
        }
        else if(action.getCode().equals("getConditionValue")){
            ((IBfpAction)getQueryMain()).execAction(action);
        }
        else if(action.getCode().equals("commonQuery")){
            ((IBfpAction)getQueryMain()).execAction(action);
        }
        else if (action.getCode().equals("activize")) {
            //激活值对象
            activize();
        }
        else
            super.execAction(action);
    }
    
    @Override
    public String getExecActionResult(MAction action){
    	// The message is read before the result is chosen for modify and showInformation. A
    	// failure is only printed, so navigation still goes ahead.
    	if("modify".equals(action.getCode())
    			|| "showInformation".equals(action.getCode())) {
    		//读取信息
    		try {
				readMessage();
			} catch (BfpException e) {
				e.printStackTrace();
			}
    	}
        if(action.getCode().equals("create"))
            return "mntInput";
        else if(action.getCode().equals("modify"))
            return "mntInput";
        else if(action.getCode().equals("copy"))
            return "mntInput";
        else if(action.getCode().equals("revise"))
            return "mntInput";
        else if(action.getCode().equals("save"))
            return "mainSuccess";
        else if(action.getCode().equals("tempSave"))
            return "mainSuccess";
        else if(action.getCode().equals("remove"))
            return "mntSubmit";
        else if(action.getCode().equals("find"))
            return "success";
        else if(action.getCode().equals("exportTemplateFile"))
            return "mntexportTemplate";
        else if(action.getCode().equals("exportToExcel"))
            return "mntexportFile";
        else if(action.getCode().equals("importDataFromExcel"))
            return "viewuploadFile";			//跳转到文件选择页面
        else if(action.getCode().equals("importData"))
            return "importdata";				//跳转到显示数据并提供导入操作的页面
        else if(action.getCode().equals("viewScheme"))
            return ((IBfpAction)getQueryMain()).getExecActionResult(action);
        else if(action.getCode().equals("queryData"))
            return ((IBfpAction)getQueryMain()).getExecActionResult(action);
        else if(action.getCode().equals("hasCondition"))
            return ((IBfpAction)getQueryMain()).getExecActionResult(action);
        else if(action.getCode().equals("changeCompany"))
            return "mntInput";
        else if(action.getCode().equals("showInformation"))
        	if(existDetailPage)
        		return "information";
        	else
        		return "mntInput";
        else if(action.getCode().equals("showInforRemind"))
        	if(existDetailPage)
        		return "information";
        	else
        		return "mntInput";
        else if(action.getCode().equals("multiLanguage"))
            return "multiLanguage";
        else if(action.getCode().equals("printReport"))  //打印报表
            return "printReport";

        else if(action.getCode().equals("parseParticipator"))
            return "participator";
        else if(action.getCode().equals("parseMultimedia"))
            return "none";
        else if(action.getCode().equals("seeOtherWfAudit"))	//查询工作流中的其他人审核记录 
            return "seeOtherWfAudit";
        else if(action.getCode().equals("activize"))
            return "mntInput";
        else if("splitBill".equals(action.getCode()))
        	return "SplitMntInput";		//拆单页面
        else if("printReports".equals(action.getCode())) {
            return "printReports";
        }
        else if("printModel".equals(action.getCode())) {
        	// Falls back to "none" when no "printhtml" init data was added.
        	return hasInitData("printhtml") ? "printModel" : "none";
        }
        else 
            return super.getExecActionResult(action);
    }
    
    /**
     * @param action
     * @throws BfpException
     * 方法描述：值对象未处于检出状态时，将公司、项目和开发过程字段设为不可编辑
     */
    public void onExecute(MAction action) throws BfpException{
		// Applies only to full page requests, not UI or Ajax events, so partial refreshes do not
		// re-register the component status. The company, project and developProcess fields are
		// locked only when the object is not checked out (status other than 1).
		if(!isUiEvent() && !isAjaxEvent() && !"true".equals(getParameter("isAjaxEvent")) && getValueObject() != null && getValueObject().getOprStatus() != 1) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
		}
    }
}
