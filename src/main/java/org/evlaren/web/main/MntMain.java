/*
 * Serves the maintenance screens of business classes described by metadata. It turns an action
 * code into a create, modify, save, remove, copy, revise, query, export, import, print or
 * workflow-check step, and maps the same code to the name of the page shown next. Each step reads
 * request parameters, calls back-end services through InvokeCtrlService or the service invoker,
 * and hands page data over through addInitData. State shared between requests lives in the
 * activity context: "queryList" holds the listed value objects keyed by oid, and other keys cache
 * classes, query schemes, combobox data, grid settings and page positions. Query work goes through
 * the lazily made query helper; generated documents, bill splitting and activation go through the
 * relation helper.
 */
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
import java.io.File;
import java.sql.Timestamp;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.Collection;
import java.util.LinkedHashSet;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.core.WfProcessor;
import com.fennorex.ris.util.HParameter;
import net.sf.json.JSONObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.utils.Page;
import com.fennorex.ris.util.BfpBeanUtils;
import java.util.Collections;
import java.util.Comparator;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import java.math.BigDecimal;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.metadata.core.MEnablePropery;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.web.utils.PropertiesConfig;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.core.WfVoucherRelationLine;
import org.evlaren.workflow.vo.WfMailParticipatorVO;
import com.fennorex.ris.util.HDateTime;
import java.util.Date;
import org.evlaren.common.util.Jacksons;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfParticipator;
import com.opensymphony.xwork.config.ConfigurationManager;
import java.util.LinkedHashMap;
import net.sf.json.JSONArray;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.workflow.core.WfProcess;

/**
 * Holds four pieces of state besides what BfpMain holds: the two lazily built helpers, a flag that
 * tells getExecActionResult a custom detail page was found, and the component status map filled by
 * enrollComponentStatus. Subclasses change behaviour through no-op or null-returning hooks such as
 * getCustomQuerySchemaConditions, getExcelIncludeMap, getExcelExceptMap, beforeModify,
 * afterModify, getComboBoxDataList and getSplitBillFileName.
 */
public class MntMain extends BfpMain implements IMntMain{
    
	/**
	 * The where a combobox may add to its query: conditions " and <property path> <comparison> <value>", or in a list of
	 * values, or is (not) null, each value a number or quoted with its quotes doubled.
	 */
	public static final Pattern COMBOBOX_WHERE = Pattern.compile("(?i)(\\s*and\\s+[a-z_]\\w*(\\.\\w+)*\\s*((=|<>|!=|<=|>=|<|>|\\s(not\\s+)?like\\s)\\s*"
			+ "('([^']|'')*+'|-?\\d+(\\.\\d+)?)|\\s(not\\s+)?in\\s*\\(\\s*('([^']|'')*+'|-?\\d+(\\.\\d+)?)(\\s*,\\s*('([^']|'')*+'|-?\\d+(\\.\\d+)?))*\\s*\\)"
			+ "|\\sis\\s+(not\\s+)?null))*\\s*");

	/**
	 * Created on first use by getQueryMain; call setQueryMain beforehand to use another
	 * implementation. The query actions in execAction and getExecActionResult cast it to
	 * IBfpAction, so a replacement must implement that interface too.
	 */
	private IBfpQueryMain queryMain = null;
	
	/**
	 * Created on first use together with the model present at that moment. Save and saveInMatter
	 * with generateFlag, activize, create from the mailbox, initialStatus and the split-bill
	 * screens all go through it.
	 */
	private IRelationMain relationMain = null;
	
	/**
	 * Turned on by showInformation and showInforRemind when a custom Information.jsp exists under
	 * the web root. getExecActionResult then answers "information" instead of "mntInput" for
	 * showInformation and showInforRemind. Code in this class only ever sets it to true.
	 */
	private boolean existDetailPage = false;
	
	/**
	 * Maps a component path such as "model.oprValueObject.company" to a two-element list of
	 * Booleans: disabled first, read-only second. A later entry for the same path replaces the
	 * earlier one, and initialStatus relies on that to let activity settings win over
	 * generated-document settings.
	 */
	private Map componentStatus = new HashMap();
	
    /**
     * @return the queryMain
     */
    public IBfpQueryMain getQueryMain(){
        // Every query-related call in this class, from initial and fresh to the exports and grids,
        // reaches the helper through this getter. The default BfpQueryMain is therefore used only
        // when nothing was injected before the first call.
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
        // The relation helper is bound to getModel() once, when it is created. A helper injected
        // through setRelationMain is used as given, without that binding.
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
    	// Builds the value-object class name from the current class metadata as package + ".vo." +
    	// code + "VO". A class with package "a.b" and code "Order" is loaded as "a.b.vo.OrderVO"
    	// and created through its no-argument constructor. The new object gets its MClass before
    	// initialVO runs, then the current company and operation status 1. This version either
    	// returns a new object or throws BfpException, with one message for a missing class and
    	// another for any other failure.
    	IBfpValueObject bfpValueObject = null;
        try{
            // new a value object
            bfpValueObject  = (IBfpValueObject) Class.forName(
                getMClass().getPackageName()+ ".vo."+getMClass().getCode()+"VO").newInstance();
            // set BfpMClass
            bfpValueObject.setMClass(getMClass());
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
    	// Same steps as createNewValueObject() but for the class looked up by code through
    	// getMClass(String). That lookup serves the class from the activity-context cache, so the
    	// new object carries the cached MClass instance.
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
    	// nothing is cached, so the next call asks the service again. Exceptions are passed on
    	// to the caller as BfpException.
    	MClass mClass = (MClass)getBfpActivityContext().get("MClass_" + code);
    	if(mClass == null){
    		List paramList = new ArrayList();
            paramList.add(new ServiceParam(getLoginNo(), String.class));
            paramList.add(new ServiceParam(code, String.class));
            try {
            	MClass clz = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
    			if(clz != null){
    				mClass = (MClass)clz.clone();
    				getBfpActivityContext().put("MClass_" + code, mClass);
    			}
    			else{
    				return null;
    			}
    			
    		} catch (Exception e) {
    			throw new BfpException(e.getMessage(), e);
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
        // Resolves the document named by the "oid" request parameter and returns a clone of it, so
        // a screen can edit the result while the copy in "queryList" keeps the loaded data.
        // Without an oid parameter nothing is looked up and null is returned.
        IBfpValueObject valueObject = null;
        WfBizMailVO mailVO = null;

        if(oid != null){
        	//处理邮件
            if(getParameter("mail")!=null && getParameter("mail").equals("true")){
            	// From the mailbox, the oid names a workflow mail. It is looked up first in the
            	// user's console task list (context key: login number + "BFP_Console") and loaded
            	// from the service only when missing there. The document is the mail's business
            	// data.
            	mailVO= (WfBizMailVO)getBfpMainContext().
            		getContext(getLoginNo() + "BFP_Console").get("UserTaskList",oid);
            	if(mailVO==null){
            		List paramList= new ArrayList();
                    paramList.add(new ServiceParam(oid, String.class));
            		mailVO= (WfBizMailVO)this.InvokeCtrlService("findWfBizMailByPrimaryKey", paramList);
            	}
            	if(mailVO != null){
            		valueObject = mailVO.getBizData();
            		// A mail without business data yields a bare object that carries the source
            		// oid and the mail's class. It has no "allInfo" mark, so the full load below
            		// always replaces it.
            		if(valueObject ==null){
            			valueObject = (IBfpValueObject)new BfpValueObject();
            			valueObject.setOid(mailVO.getSrcOid());
                		valueObject.setMClass(mailVO.getMetaClass());
            		}            	
            	}
            } 
            else if(getParameter("optType") != null && getParameter("optType").equals("random")) {
            	// Random opening from a menu skips the list cache. The bare object has no
            	// "allInfo" mark, so the full load below always runs for it.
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
                	// Entering the detail view from another activity throws away the cached list
                	// entry, so the detail shows freshly loaded data.
                	valueObject = null ;
                }
            }
            // An "allInfo" entry in addInfo marks an object that findByPrimaryKey loaded in full;
            // list rows without it hold only the query columns. The lookup uses the current class
            // code plus "VO". For a mail it uses the mail's source oid rather than the request
            // oid: mail oid "M1" with source oid "S1" on class "Order" calls
            // findByPrimaryKey("OrderVO", "S1").
            if(valueObject == null || valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
	            List paramList= new ArrayList();
	            ServiceParam param1 = new ServiceParam();
	            param1.setParam(getMClass().getCode() + "VO");
	            param1.setParamType(String.class);
	            paramList.add(param1);
	            ServiceParam param2 = new ServiceParam();
	            param2.setParam(mailVO != null ? mailVO.getSrcOid() : oid);
	            param2.setParamType(String.class);
	            paramList.add(param2);
	            try{
		            // Any exception from the lookup is passed on as BfpException, so a failed
		            // lookup never leaves a partial cached entry or null as the current document.
		            valueObject = (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
		            if(valueObject != null)
		            	valueObject.getAddInfo().put("allInfo", true);
	            }
	            catch(Exception ex) {
	            	throw new BfpException(ex.getMessage(), ex);
	            	
	            }
            }
            // A key the service does not find ends here with null, before the list cache or the
            // clone slot is touched.
            if(valueObject == null)
            	return null;
            if(mailVO != null)
            	valueObject.setAddInfo("bizMail", mailVO);
            // Writing the loaded object back into "queryList" lets the next call find it marked
            // "allInfo" and skip the service.
            getBfpActivityContext().updateItem("queryList", valueObject);
        }
        try {
        	//每次都克隆值对象，保证进入修改的时候数据是原始的非修改过的
        	if(valueObject != null) {
	        	// The clone is kept in ServiceContext under "_cloned". When the same document (by
	        	// equals) is asked for again within that ServiceContext scope, the kept clone is
	        	// returned. Callers in the scope therefore share one copy and see each other's
	        	// changes, rather than each getting a fresh, unchanged clone.
	        	ServiceContext._singleton();
	        	Object cloned = ServiceContext.local("_cloned");
	        	if(valueObject.equals(cloned)) {
	        		valueObject = (IBfpValueObject)cloned;
	        		return valueObject;
	        	}
	        	valueObject = (IBfpValueObject)valueObject.clone();
	        	ServiceContext._singleton();
	        	ServiceContext.local("_cloned", valueObject);
        	}
        }
        catch(CloneNotSupportedException ex) {
            throw new BfpException(ex.getMessage(), ex);
        }
        //获取当前值对象未查看的邮件
        if(valueObject != null && valueObject.getOid() != null) 
        	valueObject.setCurUnReadMail(getCurrentValueObjectUnBizMail(valueObject.getOid()));
        // The unread-mail refresh above runs only on the path that made a new clone. The early
        // return hands back the kept clone with the mail list it got the first time.
        return valueObject;
    }
    
    /**
     * @param oid 当前值对象的Oid
     * @return List
     * @throws BfpException
     * 方法描述：获取当前值对象未查看的邮件
     */
    protected List getCurrentValueObjectUnBizMail(String oid)throws BfpException{
    	// A null or empty oid returns null without a service call. Otherwise the list comes
    	// straight from findNnReadWfBizMailBySrcOid, keyed by the document oid.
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
        // "oid" may name several documents separated by commas: "a1,b2" resolves two documents in
        // that order, and a repeated oid is resolved and added twice. Unlike
        // getCurrentValueObject, the list holds the cached objects themselves, not clones.
        String[] oids = getParameter("oid") == null ? null: getParameter("oid").split(",");
        ArrayList list = new ArrayList();
        for(int i = 0; oids != null && i < oids.length; i++) {
            IBfpValueObject valueObject = (IBfpValueObject) getBfpActivityContext().get("queryList", oids[i]);
            // An entry missing from the cache, or cached without "allInfo", is loaded using the
            // class code of the cached row when there is one, otherwise the current class. A
            // loaded object is marked "allInfo" and written back to the cache.
            if(valueObject == null || valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
                List paramList= new ArrayList();
                ServiceParam param = new ServiceParam();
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
        // An empty result comes back as null, not as an empty list; remove(List) returns at once
        // on null.
        return list.size() == 0 ? null : list; 
    }

    /**
     * 子类可覆盖该方法，在查询方案中动态加入额外的查询条件
     * @return 值对象为MQueryCondition(查询条件)
     */
    protected List getCustomQuerySchemaConditions() {
        // Override this to return MQueryCondition objects. initial() removes conditions already
        // marked custom, then marks each returned condition custom and appends the same instances
        // to every query scheme.
        return null;
    }
    
    /**
     * 解析属性路径，返回路径上各属性名称的拼接
     * @param mClass
     * @return
     */
    private String parsePropertyPath(MClass mClass, String propertyPath) throws BfpException {
    	// Walks a dotted property path from the given class and joins the display names of the
    	// properties it passes, with no separator. For path "customer.name", where property
    	// "customer" is named "Customer" and relates to a class whose "name" is named "Name", the
    	// result is "CustomerName".
    	StringBuffer result = new StringBuffer();
    	if(propertyPath != null) {
	    	String[] propertyArray = StringUtils.split(propertyPath, ".");
	    	MClass mRelationClass = mClass;
	    	iterator_first:
	        for(int i = 0; propertyArray != null && propertyArray.length != 0 && i < propertyArray.length; i++) {
	        	String property = propertyArray[i];
	        	// A class reached through a relation may arrive without its property list. It is
	        	// then replaced by the full class loaded through getClassAllByCode for this login.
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
		        		// A match appends the property name and, when the property is a relation,
		        		// moves the walk to the related class. A segment with no matching code
		        		// appends nothing, and the next segment is searched in the same class.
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
        // The activity's default scheme becomes current. Without one, the first scheme of the list
        // is used and also written back onto the activity, so fresh() and later calls see it as
        // the default. That branch needs a non-empty scheme list.
        MQueryScheme qScheme = activity.getMQueryScheme();                      //默认查询方案
        List list = getQueryMain().getQuerySchemeList();
        
        //用于UI设置当前查询方案OID
        if(qScheme!= null)
            getQueryMain().setCurrentScheme(activity.getMQueryScheme());        //如果有默认查询方案设置当前查询方案为默认查询方案
        else {
            getQueryMain().setCurrentScheme((MQueryScheme) list.get(0));
            activity.setMQueryScheme((MQueryScheme) list.get(0));               //否则设置当前查询方案为第一个方案
        }
        // Fetched once, so all schemes share the same condition objects.
        List conditions = getCustomQuerySchemaConditions();
        for(int i = 0; list != null && i < list.size(); i++) {
            MQueryScheme queryScheme = (MQueryScheme) list.get(i);
            // 给查询方案加上自定义的查询条件 | 先删除以前对自定义条件的加入
            if(queryScheme.getMQueryConditionList() != null) {
                // Stripping conditions already marked custom before adding them again keeps
                // repeated initial() calls from stacking copies. When the hook returns the same
                // two conditions on every run, each scheme keeps exactly two custom entries
                // however often this runs.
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
        // The scheme picker lists all schemes except PROMPT-type ones. When the activity is
        // limited to its own scheme, it lists only that one.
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
        // An auto-show scheme is queried at once. Its custom conditions are applied again with the
        // same remove-then-add step, which still leaves one set when the loop above already
        // handled this scheme.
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
        	// The page gets an empty list in place of null. The context keeps the raw result,
        	// possibly null, under "queryList" for later lookups by oid.
        	getBfpActivityContext().put("queryList", dataList);
        }

        // Column titles are published whether or not the query ran.
        addInitData("tableTitle", getTableTitle(queryScheme));
        if(logger.isInfoEnabled()) {
        	long endTime = System.currentTimeMillis();
        	logger.info(new StringBuilder("started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ")
        			.append(endTime - startTime).append("ms.").toString());
        }
    }
    
    /**
     * Overridable source of column titles. initial, fresh, the exports and the grid builders all
     * read their titles through it.
     */
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{  
    	return getQueryMain().getTableTitle(queryScheme);
    }

    /**
     * Returns the object bound to "model.oprValueObject" on the value stack, which is what the
     * submitted form filled in. It is null when the request binds no such object.
     */
    protected IBfpValueObject getValueObject(){
        return (IBfpValueObject)this.getOgnlValueStack().findValue("model.oprValueObject");
    }
        
    @Override
    public String execute() throws Exception {
        // onExecute runs after the whole BfpMain cycle. Its locks replace any status registered
        // for the same components while the action ran.
        String result = super.execute();
        onExecute(getAction());
        return result;
    }
    
    private Set initDataKey = new HashSet();
    
    /**
     * True only for keys whose last addInitData call carried a non-null value.
     */
    public boolean hasInitData(String key) {
    	return initDataKey.contains(key);
    }
    
	@Override
	public void addInitData(String key,Object value) {
		// A null value clears the key from initDataKey but is still passed on to BfpMain, so the
		// page receives the null as well.
		if(value != null)
			initDataKey.add(key);
		else
			initDataKey.remove(key);
		super.addInitData(key,value);
	}
	
    @Override
    public void execAction(MAction action)throws BfpException{
        // Unlisted codes, including copy, revise and showInformation, fall through to
        // BfpMain.execAction. "importDataFromExcel" only opens the upload page; "importData"
        // processes the upload. The query-scheme codes are handed to the query helper.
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
    	// Opening a document for editing or viewing marks its message read first. A failure there
    	// is only printed, so the page is still returned.
    	if("modify".equals(action.getCode())
    			|| "showInformation".equals(action.getCode())) {
    		//读取信息
    		try {
				readMessage();
			} catch (BfpException e) {
				e.printStackTrace();
			}
    	}
        // Each code maps to the result name configured for the next page. create, modify, copy,
        // revise, changeCompany and activize all reopen the input page "mntInput". Codes not
        // listed go to BfpMain.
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
        	// printModel has a page only while init data "printhtml" holds a non-null value;
        	// otherwise the result is "none".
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
		// Skipped for UI and ajax events and when no form object is bound. Any operation status
		// other than 1, the status createNewValueObject gives new objects, locks the company,
		// project and development-process name fields. For example, after modify() sets status 2,
		// the three fields come up disabled and read-only.
		if(!isUiEvent() && !isAjaxEvent() && !"true".equals(getParameter("isAjaxEvent")) && getValueObject() != null && getValueObject().getOprStatus() != 1) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
		}
    }

	/**
	 * 保存
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 在流程单据中使用
		String genrateFlag = getParameter("generateFlag");
		// With generateFlag=true the relation helper saves the generated documents. The passed
		// object comes back unchanged, and no cache entry or log is touched here.
		if (genrateFlag != null && genrateFlag.equals("true")) {
			getRelationMain().save();
			return bfpValueObject;
		}

		long startTime = System.currentTimeMillis();
		// 调用服务代码

		List paramList = new ArrayList();
		// The service called is the business service attached to the current action, with the
		// object as its only parameter.
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		// 工作流使用
		if (getMActivity().isInProcess()) {
			// In a workflow activity the service receives "isWorkFlow" through addInfo, plus the
			// chosen "participator" when the request names one.
			bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			String participator = getParameter("participator");
			if (participator != null && !participator.trim().equals("")) {
				bfpValueObject.setAddInfo("participator", participator);
			}

		}
		// 更新该单据在缓存中的数据
		short oprStatus = bfpValueObject.getOprStatus();

		// 转换File为正式存储
		if (bfpValueObject.getAddInfo() != null
				&& bfpValueObject.getAddInfo().get("importDataFile") != null) {
			// Import files staged under a path containing "tmpmodel" are copied, under the same
			// file name, to the host real path followed by "attachment/store". Files elsewhere in
			// the list are left out. For example, ".../tmpmodel/a.xls" becomes "<host
			// path>attachment/store/a.xls".
			List list = (List) bfpValueObject.getAddInfo().get("importDataFile");
			String importDataFileRealName = (String) bfpValueObject
					.getAddInfo().get("importDataFileRealName");

			List<File> importDataFiles = list;
			List copyImportDataFiles = new ArrayList();
			if (importDataFiles != null) {
				for (File importDataFile : importDataFiles) {
					if (importDataFile != null
							&& importDataFile.getAbsolutePath()
									.contains("tmpmodel")) {
						String store = ServiceContext._singleton()
								.getHostRealPath()
								+ "attachment/store";
						File source = importDataFile;
						File destination = new File(store + File.separator
								+ source.getName());
						FileUtils.copyFile(source, destination);
						copyImportDataFiles.add(destination);
					}
				}
			}

			for (int i = 0; i < copyImportDataFiles.size(); i++) {
				File file = (File) copyImportDataFiles.get(i);
				String fileName = file.getPath();

				// Each copied file becomes a new attachment line. All of them share the single
				// uploaded name from "importDataFileRealName" as display name and keep the stored
				// path as real name.
				AttachmentVO attachment = new AttachmentVO();
				attachment.setOprStatus((short) 1);
				attachment.setFileName(importDataFileRealName);
				attachment.setRealName(fileName);
				// The next index is one above the highest existing attachment index, so indices 1
				// and 3 give 4. When fetchMax finds none, the index keeps its default.
				Integer max = (Integer) CollectionUtils.fetchMax(
						((IHdVO) bfpValueObject).getAttachments(), "index");
				if (max != null) {
					attachment.setIndex(max.intValue() + 1);
				}
				attachment.setFileExt(FileUtils.getExtension(fileName));
				attachment.setFileSize((int) file.length());
				attachment.setMd5(FileUtils.getFileMD5(file));
				attachment.setSource("数据导入");
				attachment.setRemark("数据导入");
				attachment.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				attachment.setCreator(getUser());
				// Each attachment oid comes from ObjectIdGenerator on the connection of this
				// login.
				attachment.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(this.getLoginNo())));
				((IHdVO) bfpValueObject).addLine("attachments", attachment);
			}
		}

		// The action's business service saves the object. Its reply must be non-null, because the
		// import keys are then removed from it so they do not travel into the cache.
		IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService(
				getAction().getMBusinessService().getCode(), paramList);
		vo.getAddInfo().remove("importDataFile");
		vo.getAddInfo().remove("importDataFileRealName");
		// The status was read before the call, from the object as submitted. Status 1 adds the
		// saved document to "queryList"; any other status replaces its entry.
		if (oprStatus == 1) {
			getBfpActivityContext().addItem("queryList", vo);
		} else {
			getBfpActivityContext().updateItem("queryList", vo);
		}
		// 在邮件中使用
		if (getParameter("mail") != null
				&& getParameter("mail").equals("true")
				&& vo instanceof IVoucherVO) {
			// From the mailbox, the new voucher ID is returned to the page as "returnVoucherID".
			this.addInitData("returnVoucherID",
					((IVoucherVO) vo).getVoucherID());

		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + vo.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}

		// 缓存提交保存set 参数
		String submitSavePrint = getParameter("submitSavePrint");
		// With submitSavePrint=true, the saved oid is handed to the page as "savePrintOid".
		if ("true".equals(submitSavePrint)) {
			addInitData("savePrintOid", vo.getOid());
		}
		
		//同步更新工作台的单据
		if (vo.equals(this.getSession().get("detailData"))) {
			this.getSession().put("detailData",vo);
		}

		return vo;
	}

	/**
	 * 凭单录入-保存
	 * 
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject bfpValueObject)
			throws BfpException {

		// The "saveInMatter" flag travels to the service in addInfo. The finally block strips it
		// again on every path, including the generateFlag return and exceptions.
		bfpValueObject.setAddInfo("saveInMatter", true);

		try {
			// 在流程单据中使用
			String genrateFlag = getParameter("generateFlag");
			if (genrateFlag != null && genrateFlag.equals("true")) {
				getRelationMain().saveInMatter();
				return bfpValueObject;
			}

			long startTime = System.currentTimeMillis();
			// 调用服务代码

			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bfpValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);

			// 工作流使用
			if (getMActivity().isInProcess()) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
				String participator = getParameter("participator");
				if (participator != null && !participator.trim().equals("")) {
					bfpValueObject.setAddInfo("participator", participator);
				}

			}

			// 更新该单据在缓存中的数据
			short oprStatus = bfpValueObject.getOprStatus();
			// Always calls the fixed "saveInMatter" service, not the action's business service.
			IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService(
					"saveInMatter", paramList);
			bfpValueObject.getAddInfo().remove("saveInMatter");
			// After this reassignment, the finally block strips the flag from the returned object
			// as well; the submitted object lost it on the line above.
			bfpValueObject = vo;

			if (oprStatus == 1) {
				getBfpActivityContext().addItem("queryList", vo);
			} else {
				getBfpActivityContext().updateItem("queryList", vo);
			}
			// 在邮件中使用
			if (getParameter("mail") != null
					&& getParameter("mail").equals("true")
					&& vo instanceof IVoucherVO) {
				this.addInitData("returnVoucherID",
						((IVoucherVO) vo).getVoucherID());

			}
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info("Params(BfpValueObject=" + vo.toString()
						+ ") started at " + startTime + " ended at " + endTime
						+ " total process " + (endTime - startTime) + "ms.");
			}

			return vo;
		} finally {
			bfpValueObject.getAddInfo().remove("saveInMatter");
		}
	}

	/**
	 * 凭单修改
	 * 
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public IBfpValueObject updateInMatter(IBfpValueObject bfpValueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();

		// 更新该单据在缓存中的数据
		short oprStatus = bfpValueObject.getOprStatus();
		// Calls "updateInMatter" with the object as its single parameter. There is no
		// generateFlag, workflow or mail handling here, only the cache update and the log.
		IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService(
				"updateInMatter", bfpValueObject, IBfpValueObject.class);
		if (oprStatus == 1) {
			getBfpActivityContext().addItem("queryList", vo);
		} else {
			getBfpActivityContext().updateItem("queryList", vo);
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + vo.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return vo;

	}

	/**
	 * 临时保存方法
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 调用服务代码
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		// 更新该单据在缓存中的数据
		short oprStatus = bfpValueObject.getOprStatus();

		// Unlike save(), uploaded files are attached from where they are, with no copy into the
		// attachment store, and the fixed "tempSave" service is called.
		if (bfpValueObject.getAddInfo() != null
				&& bfpValueObject.getAddInfo().get("importDataFile") != null) {
			List list = (List) bfpValueObject.getAddInfo().get("importDataFile");
			String importDataFileRealName = (String) bfpValueObject
					.getAddInfo().get("importDataFileRealName");
			for (int i = 0; i < list.size(); i++) {
				File file = (File) list.get(i);
				String fileName = file.getPath();

				AttachmentVO attachment = new AttachmentVO();
				attachment.setOprStatus((short) 1);
				attachment.setFileName(importDataFileRealName);
				attachment.setRealName(fileName);
				Integer max = (Integer) CollectionUtils.fetchMax(
						((IHdVO) bfpValueObject).getAttachments(), "index");
				if (max != null) {
					attachment.setIndex(max.intValue() + 1);
				}
				attachment.setFileExt(FileUtils.getExtension(fileName));
				attachment.setFileSize((int) file.length());
				attachment.setMd5(FileUtils.getFileMD5(file));
				attachment.setSource("数据导入");
				attachment.setRemark("数据导入");
				attachment.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				attachment.setCreator(getUser());
				attachment.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(this.getLoginNo())));
				((IHdVO) bfpValueObject).addLine("attachments", attachment);
			}

		}

		IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService("tempSave",
				paramList);
		vo.getAddInfo().remove("importDataFile");
		vo.getAddInfo().remove("importDataFileRealName");
		if (oprStatus == 1) {
			getBfpActivityContext().addItem("queryList", vo);
		} else {
			getBfpActivityContext().updateItem("queryList", vo);
		}
		// 在邮件中使用
		if (getParameter("mail") != null
				&& getParameter("mail").equals("true")
				&& vo.getAddInfo("bizMail") != null) {
			// From the mailbox, the mail in the console task list gets the temporarily saved
			// object as its business data, so the mail path of getCurrentValueObject starts from
			// the saved object.
			String oid = ((WfBizMailVO) vo.getAddInfo("bizMail")).getOid();
			WfBizMailVO mail = (WfBizMailVO) getBfpMainContext().getContext(
					getLoginNo() + "BFP_Console").get(
					"UserTaskList", oid);
			if (mail != null) {
				mail.setBizData(vo);
			}
		}

		return vo;

	}

	/**
	 * 数据录入 删除--单个删除
	 */
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		// The permission check comes before any change; if it throws, the object and the cache are
		// left as they were.
		checkActionPermission(bfpValueObject, getAction().getCode());

		// Status 3 marks the object for deletion by the action's business service. An object
		// without class metadata gets the current class first.
		bfpValueObject.setOprStatus((short) 3);
		if (bfpValueObject.getMClass() == null) {
			bfpValueObject.setMClass(getMClass());
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		InvokeCtrlService(getAction().getMBusinessService().getCode(),
				paramList);
		// The cache entry is dropped only after the service call returns.
		getBfpActivityContext().removeItem("queryList", bfpValueObject);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + bfpValueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 数据录入 删除--批删
	 */
	@Override
	public void remove(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		// Null or empty input does nothing; getCurrentValueObjects reports "nothing selected" as
		// null.
		if (valueObjects == null || valueObjects.size() <= 0) {
			return;
		}

		if (getMActivity().isInProcess()) {
			IBfpValueObject bfpValueObject = getCurrentValueObject();
			// In a workflow only the current document can be deleted; the incoming list is
			// replaced by that one object. If getCurrentValueObject() returns null with a
			// single-item list, a missing-document error is raised.
			if (valueObjects != null && valueObjects.size() > 1
					&& bfpValueObject == null) {
				throw new BfpException("工作流单据不允许批量删除！");
			}
			if (bfpValueObject == null) {
				throw new BfpException("源单据不存在或已删除！");
			}
			// The single workflow document is flagged for deletion here, before the list is
			// rebuilt around it.
			bfpValueObject.setOprStatus((short) 3);
			valueObjects.clear();

			// A document whose status is other than 1 is sent with "isWorkFlow" set.
			if (bfpValueObject.getStatus() != 1) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			}
			valueObjects.add(bfpValueObject);
		}

		String err = null;
		// 检查单据权限，如果单据没有权限删除提示，以及没有删除的原因
		for (Iterator i = valueObjects.iterator(); i.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) i.next();
			try {
				checkActionPermission(bfpValueObject, getAction().getCode());
				// 工作流使用，如果不在工作流单据级别，直接设置操作状态为删除
				if (!getMActivity().isInProcess()) {
					bfpValueObject.setOprStatus((short) 3);
				}
			} catch (BfpException e) {
				if ("checkActionPermission".equals(e.getCode())) {
					// The first refusal's message heads the text, and each refused document adds a
					// line. Two refusals give "msg<br>Co A： doc1<br>Co B： doc2", where msg is the
					// first refusal's message.
					err = (err == null ? e.getMessage() : err);
					String company = bfpValueObject.getCompany() == null ? ""
							: bfpValueObject.getCompany().getName();
					err += "<br>" + company + "： "
							+ bfpValueObject.toString();
					i.remove();
				} else {
					throw e;
				}
			}
		}

		// One refusal cancels the whole batch: the error is thrown and no document, not even a
		// permitted one, reaches the service.
		if (StringUtils.isNotEmpty(err)) {
			throw new BfpException(err);
		} else {
			// 调用服务代码
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(valueObjects);
			param.setParamType(List.class);
			paramList.add(param);
			// The whole list goes to the service in one call. Cache entries are removed
			// afterwards, one per document.
			InvokeCtrlService(getAction().getMBusinessService().getCode(),
					paramList);

			for (Iterator iter = valueObjects.iterator(); iter.hasNext();) {
				IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
				getBfpActivityContext()
						.removeItem("queryList", bfpValueObject);

			}
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info("Params(BfpValueObjects="
						+ valueObjects.toString() + ") started at "
						+ startTime + " ended at " + endTime
						+ " total process " + (endTime - startTime) + "ms.");
			}

			return;
		}
	}

	/**
	 * 数据录入 新增
	 */
	@Override
	public void create() throws BfpException {
		long startTime = System.currentTimeMillis();

		// 是否切换单位
		CompanyVO c = null;

		// 凭证继续复制时，创建单据业务实例加载公司使用凭证当前公司
		String continueSave = getParameter("continueSave");
		// "Continue save" keeps the company of the document just entered; otherwise the default
		// company applies.
		if ("true".equals(continueSave) && getValueObject() != null) {
			IBfpValueObject prev = getValueObject();
			c = prev.getCompany();
		} else {
			c = getDefaultCompany();
		}

		// Combobox and other initial data are reloaded only when the chosen company differs from
		// the current one.
		if (c != null && !this.getCompany().equals(c)) {
			this.setCompany(c);
			initialData();
		}

		IBfpValueObject bfpValueObject = null;
		// 邮件回执操作使用
		if (getParameter("mail") != null && getParameter("mail").equals("true")) {
			// From the mailbox, the document is the first one in the relation helper's generated
			// list. Its "F1TON" flag goes to the page (false when absent), and the list size
			// shapes the multi-list title.
			int size = 1;
			List valueObjects = getRelationMain().getGenerateValueObjects();
			if (valueObjects != null) {
				bfpValueObject = (IBfpValueObject) valueObjects.get(0);
				// 特殊处理[为邮件Confirm]因为本位币与汇率需要使用新增
				Boolean f1TON = bfpValueObject != null
						&& bfpValueObject.getAddInfo("F1TON") != null ? (Boolean) bfpValueObject
						.getAddInfo("F1TON") : new Boolean(false);
				addInitData("F1TON", f1TON);
				size = valueObjects.size();
			}
			addInitData("multiList", getRelationMain().getMultiListTitle(size,
					1));

		} else {
			bfpValueObject = createNewValueObject();
			// null: the screen has written its own reply (the portal memo of a day)
			if (bfpValueObject == null)
				return;
		}
		// Registering the object, publishing it as "oprValueObject", recording the company and
		// setting the continue-save flag happen in this order on both create paths.
		enrollOprValueObject(bfpValueObject);
		// 在初始加载数据上增加当前操作的业务实体
		addInitData("oprValueObject", bfpValueObject);

		// 记录公司
		enrollCompany(bfpValueObject.getCompany());

		// 凭证继续复制使用
		setContinueSave();

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + bfpValueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 数据录入 复制
	 * 
	 * @throws BfpException
	 */
	@Override
	public void copy() throws BfpException {
		try {
			// The copy starts from the clone of the current document and gets a temporary oid from
			// System.currentTimeMillis(). Creation time, last update time, creator and voucher ID
			// are cleared.
			IBfpValueObject bfpValueObject = (IBfpValueObject) getCurrentValueObject()
					.clone();
			bfpValueObject.setOid(String.valueOf(System.currentTimeMillis()));
			bfpValueObject.setCreateTime(null);
			bfpValueObject.setLastUpdTime(null);
			bfpValueObject.setCreator(null);
			if (bfpValueObject instanceof IVoucherVO) {
				((IVoucherVO) bfpValueObject).setVoucherID(null);
			}
			// A tree code loses its last four characters, so "00010002" becomes "0001". A code of
			// exactly four characters, or a missing one, becomes null.
			if (bfpValueObject instanceof ISimpleTreeVO) {
				String struid = ((ISimpleTreeVO) bfpValueObject).getStruId();
				if (struid != null && struid.length() != 4) {
					((ISimpleTreeVO) bfpValueObject).setStruId(struid
							.substring(0, struid.length() - 4));
				} else {
					((ISimpleTreeVO) bfpValueObject).setStruId(null);
				}
			}
			if (bfpValueObject instanceof IHdVO) {
				// Detail lines get new oids, the copy as parent and status 1, recursively.
				cloneAllDetail((IHdVO) bfpValueObject);
			}

			bfpValueObject.setOprStatus((short) 1);
			enrollOprValueObject(bfpValueObject);
			// 在初始加载数据上增加当前操作的业务实体
			addInitData("oprValueObject", bfpValueObject);
			// The recorded company is the user's, not the copied document's.
			enrollCompany(getUser().getCompany());

			// 凭证继续复制使用
			setContinueSave();
			return;
		} catch (Exception e) {
			// Any failure, including a null current document or a failed clone, is passed on as
			// BfpException.
			throw new BfpException(e);
		}
	}

	/**
	 * 获取单据版本列表的属性配置信息（可以重写此方法来设置你想要设置的属性）
	 */
	public Map getVersionMap() {
		// Defaults for revise(): versions live in property "version", use format "#.#" and are
		// raised at level 0. Override this to use another property or format.
		Map vmap = new HashMap();

		vmap.put("property", "version");
		vmap.put("format", "#.#");
		vmap.put("level", 0);

		return vmap;
	}

	/**
	 * 获取当前单据的最新版本号
	 */
	public String getLastVersionNo(IBfpValueObject bfpValueObject)
			throws BfpException {

		// Selects the version property of every stored object of the same runtime class, with no
		// filter, e.g. "select vo.version from a.b.vo.OrderVO vo". The greatest value under the
		// configured format is then taken.
		String hql = "select vo." + getVersionMap().get("property")
				+ " from ";
		hql += bfpValueObject.getClass().getName() + " vo ";

		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(hql, String.class));
		serviceParamList.add(new ServiceParam(new Object[] {}, Object[].class));

		List versions = (List) InvokeCtrlService("findByHQL", serviceParamList);

		if (versions != null) {
			String current = StringUtils.getMaxVersion(versions,
					(String) getVersionMap().get("format"));
			return current;
		}
		return null;
	}

	/**
	 * 根据旧版本克隆一个新版本，可以在此方法中对版本或其他参数进行初始化
	 * 
	 * @param oldVO
	 */
	public IBfpValueObject getNewVersion(IBfpValueObject oldVO)
			throws BfpException {

		IBfpValueObject bfpValueObject = null;
		// 设置版本号
		try {
			// 克隆一个新版本
			bfpValueObject = (IBfpValueObject) oldVO.clone();
			// The new clone keeps the source object under "revise_old" in addInfo.
			bfpValueObject.setAddInfo("revise_old", oldVO);
			Map vmap = this.getVersionMap();
			String property = (String) vmap.get("property");

			// Only classes that have the version property get a new number. The stored maximum is
			// preferred; the source object's own value is the fallback when nothing is stored.
			if (ClassUtils.checkPropertyExists(oldVO.getClass(), property)) {
				try {
					String lastVersion = this
							.getLastVersionNo(bfpValueObject);

					if (StringUtils.isEmpty(lastVersion)) {
						lastVersion = (String) Ognl.getValue(property, oldVO);
					}

					String version = StringUtils.calVersion(lastVersion,
							(String) vmap.get("format"), (Integer) vmap
									.get("level"));
					Ognl.setValue(property, bfpValueObject, version);
				} catch (OgnlException e) {
					throw new BfpException(e);
				}
			}
		} catch (Exception e) {
			throw new BfpException(e);
		}
		return bfpValueObject;
	}

	/**
	 * 数据录入修订
	 * 
	 * @throws BfpException
	 */
	public void revise() throws BfpException {
		try {

			// Same preparation as copy(), but on a new version of the current document, and with a
			// null oid instead of a temporary one.
			IBfpValueObject bfpValueObject = getNewVersion(getCurrentValueObject());
			bfpValueObject.setOid(null);
			bfpValueObject.setCreateTime(null);
			bfpValueObject.setLastUpdTime(null);
			bfpValueObject.setCreator(null);
			if (bfpValueObject instanceof IVoucherVO) {
				((IVoucherVO) bfpValueObject).setVoucherID(null);
			}
			if (bfpValueObject instanceof ISimpleTreeVO) {
				String struid = ((ISimpleTreeVO) bfpValueObject).getStruId();
				if (struid != null && struid.length() != 4) {
					((ISimpleTreeVO) bfpValueObject).setStruId(struid
							.substring(0, struid.length() - 4));
				} else {
					((ISimpleTreeVO) bfpValueObject).setStruId(null);
				}
			}
			if (bfpValueObject instanceof IHdVO) {
				cloneAllDetail((IHdVO) bfpValueObject);
			}

			bfpValueObject.setOprStatus((short) 1);
			enrollOprValueObject(bfpValueObject);
			// 在初始加载数据上增加当前操作的业务实体
			addInitData("oprValueObject", bfpValueObject);
			enrollCompany(getUser().getCompany());
			// 凭证继续复制要使用
			setContinueSave();
		} catch (Exception e) {
			return;
		}
	}
    public void cloneAllDetail(IHdVO hdVO) throws CloneNotSupportedException {
        // For each named detail collection, each line gets a new oid made from the current time
        // plus a running index starting at 0, the header as "parent" and status 1. Nested headers
        // are handled the same way. The collection is then replaced by a LinkedHashSet that keeps
        // the line order.
        Map lines = hdVO.getAllDetail();
        if (lines == null) {
            return;
        }
        Map.Entry<String, Collection<IDetailValueObject>> entry;
        for (Iterator it = lines.entrySet().iterator(); it.hasNext();) {
            entry = (Map.Entry<String, Collection<IDetailValueObject>>) it.next();
            Collection<IDetailValueObject> line = entry.getValue();
            if (line != null) {
                Set hs = new LinkedHashSet();
                int index = 0;
                for (Iterator iter = line.iterator(); iter.hasNext();) {
                    IDetailValueObject valueObject = (IDetailValueObject) iter
                            .next();
                    valueObject.setOid(System.currentTimeMillis() + ""
                            + (index++));
                    BeanUtils.setValue(valueObject, "parent", hdVO);
                    valueObject.setOprStatus((short) 1);
                    if (valueObject instanceof IHdVO) {
                        cloneAllDetail((IHdVO) valueObject);
                    }
                    hs.add(valueObject);
                }
                hdVO.setLine(entry.getKey(), hs);
            }
        }
    }
	@Override
	public void initData(MAction action) throws BfpException {
		// The header screen (initial, fresh) and the edit screen (create, modify, copy, revise,
		// changeCompany, multiLanguage) are prepared before BfpMain.initData runs. For activize,
		// the relation helper prepares first.
		if (action.getCode().equals("initial") || action.getCode().equals("fresh")) {
			initHeaderUI();
		}
		if (action.getCode().equals("create") || action.getCode().equals("modify") || 
			action.getCode().equals("copy") || action.getCode().equals("revise") || 
			action.getCode().equals("changeCompany") || action.getCode().equals("multiLanguage")) {  
			initEditUI();                                               //设置编辑状态                                            
		}
		if (action.getCode().equals("activize")) {
			getRelationMain().initData(action);
		}                                          
		super.initData(action);
	}
	@Override
	public void fresh() throws BfpException {
		// Rebuilds the list page from the cached "queryList" without querying again. The scheme
		// picker follows the same rules as initial().
		long startTime = System.currentTimeMillis();
		
		addInitData("tableTitle", getTableTitle(getQueryMain().getCurrentScheme()));       
		List list = (List) getBfpActivityContext().get("queryList");
		addInitData("valueObjectList",
				list == null ? new ArrayList() : list);
		List querySchemalist=getQueryMain().getQuerySchemeList();
		List schemalist=new ArrayList();
		MActivity activity=getMActivity();
		if(!activity.isUseOnlyQS()){
			for(int i=0;i<querySchemalist.size();i++){
				MQueryScheme mQueryScheme=(MQueryScheme) querySchemalist.get(i);
				if(mQueryScheme.getUseType()!=MQuerySchemeTypeCon.PROMPT){
					Node node=new Node(mQueryScheme.getOid(),mQueryScheme.getName());
					schemalist.add(node);
				}
			}
		}else{
			Node node=new Node(activity.getMQueryScheme().getOid(),activity.getMQueryScheme().getName());
			schemalist.add(node);
		}
		addInitData("querySchema", schemalist);
		MQueryScheme mScheme=activity.getMQueryScheme();  
		addInitData("querySchemeCondition",
				getQueryMain().getConditionList(mScheme));       
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime)
					+ "ms.");
		}
	}
	@Override
	public void modify() throws BfpException {
		long startTime = System.currentTimeMillis();
		// Works on the clone from getCurrentValueObject. In a workflow activity, the relation
		// helper's getCurrVOWithWF returns the object used from then on.
		IBfpValueObject bfpValueObject = getCurrentValueObject(); 			
		if(getMActivity().isInProcess()){
			bfpValueObject=getRelationMain().getCurrVOWithWF(bfpValueObject);
		}
		beforeModify(bfpValueObject); 
		// Status 2 is what onExecute later sees when it locks company, project and development
		// process; the company field is also locked here directly.
		bfpValueObject.setOprStatus((short) 2);
		enrollCompany(bfpValueObject.getCompany());
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);    
		afterModify(bfpValueObject);
		String oid=getParameter("oid");
		// When the mail's target node belongs to this activity and its source node's activity has
		// function type 3, the source node is stored on the object as "directNode".
		if(oid!=null && getParameter("mail")!=null && getParameter("mail").equals("true")){
			WfBizMailVO mailVO=(WfBizMailVO)getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("UserTaskList",oid);
			if(mailVO!=null){
				WfProcessor destNode=(WfProcessor)(Object)mailVO.getDestNode();
				if(destNode.getActivity().getOid().equals(getMActivity().getOid()) && 
						((WfProcessor)(Object)mailVO.getSrcNode()).getActivity().getMFunctionTypeCon()==3){
					bfpValueObject.getAddInfo().put("directNode", mailVO.getSrcNode());
				}
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject="+bfpValueObject.toString()+") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime)
					+ "ms.");
		}		
	}
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		long startTime = System.currentTimeMillis();
		
		// A null scheme, as the "find" action passes, goes to the helper unchanged. Data is
		// treated as requested from the page except during "initial".
		getQueryMain().setCurrentScheme(queryScheme);
		boolean isFromPage = !("initial".equals(getAction().getCode()));
		List obj = getQueryMain().getQueryDataList(isFromPage, true);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(MQueryScheme="
					+ (queryScheme == null ? "" : queryScheme.toString()) + ") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime)
					+ "ms.");
		}
		// An empty result comes back as null.
		return obj == null || obj.size() == 0 ? null : obj;
	}
	@Override
	public void exportTemplateFile() throws BfpException {
		// "grid=true" exports the grid layout instead. Otherwise the template goes into the web
		// root plus the "bfp.transferFileHome" folder from the bfpweb properties. "HDType=true"
		// asks for a header-and-detail template, which receives the whole include map rather than
		// this class's entry.
		if ("true".equals(getParameter("grid"))) {
			exportGrid();
		} else {
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			String filePath = null;
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap == null ? null : ((String[]) ExceptMap
					.get(getMClass().getCode()));
			Map includeMap = getExcelIncludeMap();
			if ("true".equals(getParameter("HDType"))) {
				filePath = TransferDataUtils._singleton().exportTemplateFileHD(
						getMClass(), realPath + templateFilePath, includeMap,
						except);
			} else {
				String[] include = includeMap == null ? null : ((String[]) includeMap
						.get(getMClass().getCode()));
				filePath = TransferDataUtils._singleton().exportTemplateFile(
						getMClass(), realPath + templateFilePath, include,
						except);
			}
			addInitData("exportFilePath", filePath);
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	public void exportToExcelFile() throws BfpException {
		// The oid column is never written to the file.
		List tableTitle = getTableTitle(getQueryMain().getCurrentScheme());
		List tableTitles = new ArrayList(); 
		if(tableTitle != null && tableTitle.size() > 0){
			for(int i = 0 ;i < tableTitle.size();i++){
				TableTitle title = (TableTitle)tableTitle.get(i);
				if(title != null && title.getMProperty() != null && title.getMProperty().getCode() != null)
					if(!"oid".equals(title.getMProperty().getCode().trim()))
						tableTitles.add(title);
			}
		}
		// The system parameter "exportCurrentPage" lists activity codes separated by commas. For a
		// listed activity, e.g. "A01" in "A01,B02", only the rows already in "queryList" are
		// exported.
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(","))
					.contains(getMActivity().getCode());
		}
		List queryData = null;
		if (isCurrentPage) {
			queryData = (List) getBfpActivityContext().get("queryList");
		} else {
			MQueryData mQueryData = (MQueryData) getBfpActivityContext().get(
					"queryData");
			// Otherwise the last query stored as "queryData" runs again from row 0, capped at
			// 65500 rows.
			mQueryData.setFrom(0);
			mQueryData.setCount(65500);
			ServiceParam param = new ServiceParam();
			param.setParamType(MQueryData.class);
			param.setParam(mQueryData);
			List list = new ArrayList();
			list.add(param);
			Boolean promptQuerySchemeCompanyCondition = (Boolean) getBfpMainContext()
					.getContext(
							getLoginNo() + getParameter("activitycode"))
					.get("PromptQuerySchemeCompanyCondition");
			// A prompt scheme with a company condition gets an extra false boolean argument for
			// findByCond.
			if (promptQuerySchemeCompanyCondition != null
					&& promptQuerySchemeCompanyCondition) {
				param = new ServiceParam();
				param.setParamType(boolean.class);
				param.setParam(Boolean.FALSE);
				list.add(param);
			}
			// The last custom from, where and permission clauses are reapplied, together with the
			// default class and project permissions, so the export covers the same rows as the
			// screen's query.
			String customFrom = (String) getBfpActivityContext().get("lastCustomFrom");
			String customWhere = (String) getBfpActivityContext().get("lastCustomWhere");
			String customPermissionWhere = (String) getBfpActivityContext().get("lastCustomPermissionWhere");
			mQueryData.getMQueryScheme().setValue("customFrom", customFrom);
			mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
			mQueryData.getMQueryScheme().setValue("customPermissionWhere", customPermissionWhere);
			getQueryMain().addDefaultMClassPermission(mQueryData.getMQueryScheme());
			getQueryMain().addDefaultProjectPermission(
					mQueryData.getMQueryScheme());
			queryData = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),
					"findByCond", list);
		}
		if (queryData != null && queryData.size() > 0) {
			// The cap equals the limit, so a result that reached the cap is refused rather than
			// exported in part. This count includes the Integer entry removed below.
			if(queryData.size()>=65500){
				throw new BfpException("数据过多，只支持65500行以内的数据导出！");
			}
			// drop the first Integer entry from the result list
			for (Iterator it = queryData.iterator(); it.hasNext();) {
				if (it.next() instanceof Integer) {
					it.remove();
					break;
				}
			}
		}
		String exportAll = getParameter("exportAll");
		// "exportAll=true" writes every property of the class; otherwise only the titled columns
		// are written, in title order.
		if ("true".equals(exportAll)) {
			exportToExcelAll(getMClass(), queryData);
		} else {
			exportToExcel(getMClass().getCode(), getMClass().getName(),
					getQueryMain().getCurrentScheme().getName(), tableTitles,
					queryData);
		}

	}
	public void exportToExcelAll(MClass mClass, Collection datas) throws BfpException {
		try{
			// Builds one map per row, from every property code to its value, and writes them
			// through TransferDataUtils into "<class code>_<login>_data.xls" in the transfer
			// folder.
			mClass.getName();
			List exportData = new ArrayList();
	    	String fileName = "bfpweb";
	        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
	        String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
	        String realPath = ServletActionContext.getServletContext().getRealPath("/");
	        // The file name carries the class code and the login number, so each user's export of a
	        // class overwrites only that user's own file.
	        File excelFile = new File(realPath + templateFilePath + File.separator + mClass.getCode() + "_" + getLoginNo() + "_data.xls");
	        if(!excelFile.exists()){
	        	excelFile.createNewFile();
	        }
			if(datas != null && datas.size() > 0){
				// An "orderby" request parameter sorts a copy of the rows by that property,
				// descending with "desc=true". Without it, rows of detail classes are sorted by
				// "index" and other rows keep their order.
				String orderby = this.getParameter("orderby");
				if(!StringUtils.isEmpty(orderby)){
					boolean desc = "true".equals(this.getParameter("desc"));
					datas = new ArrayList(datas);
				     CollectionUtils.sort((List)datas, orderby, desc);
				}else{
					String className = mClass.getPackageName()+".vo."+ mClass.getCode() + "VO";
					if(ClassUtils.checkClassExtends(className, IDetailValueObject.class.getName())){
						orderby = "index";
						datas = new ArrayList(datas);
						CollectionUtils.sort((List)datas, orderby);
					}
				}
				for(Iterator it = datas.iterator();it.hasNext();){
					Object o = it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject)o;
					// Rows with operation status 3 are skipped.
					if(bfpValueObject.getOprStatus() == 3)
						continue;
					Map data = new HashMap();
					// A property whose getter fails is written as an empty string. A non-empty
					// value of primitive type code 8 is wrapped in a File.
					for(Iterator it1 = mClass.getMPropertyList().iterator();it1.hasNext();){		
						MProperty mProperty = (MProperty)it1.next();   
						Object value = null;
						String propertyPath = mProperty.getCode();
						try{
							value = BeanUtils.getValue(bfpValueObject,  propertyPath);
						}catch(Exception e){
							value = "";
						}
						if(value == null || "".equals(value)){
							data.put(propertyPath, value);
						}else{
							if(mProperty != null && mProperty.getMDataType() != null && mProperty.getMDataType().getMPrimitiveTypeCon() == 8){
								data.put(propertyPath, new File(value +""));
							}else{ 
								data.put(propertyPath, value);
							}
						}
					}
					exportData.add(data);
				}
			}
			
			// Hook for subclasses to change the row maps before they are written.
			exportDataToExcelAll(exportData);
			
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap == null ? null : ((String[]) ExceptMap.get(mClass.getCode()));
			Map includeMap = getExcelIncludeMap();
			String[] include = includeMap == null ? null : (String[]) includeMap.get(mClass.getCode());
			TransferDataUtils._singleton().exportToExcelAll(mClass, exportData, excelFile,include, except);
	       
	    	this.addInitData("exportFilePath", excelFile.getName());
		
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	public void exportDataToExcelAll(List exportData) throws BfpException {}
	public void exportToExcel(String mClassCode, String mClassName, String sheetName, List<TableTitle> tableTitles, Collection datas) throws BfpException {
		try{
			// An empty class code, class name or sheet name, or no titles, writes nothing and
			// publishes no file path.
			if (StringUtils.isEmpty(mClassCode) || StringUtils.isEmpty(mClassName) || StringUtils.isEmpty(sheetName))
				return;
			if(tableTitles == null || tableTitles.size() == 0)
				return;
			MClass mClass = getMClass(mClassCode);
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap == null ? null : ((String[]) ExceptMap.get(mClass.getCode()));
			Map includeMap = getExcelIncludeMap();
			String[] include = includeMap == null ? null : (String[]) includeMap.get(mClass.getCode());
			List<TableTitle> includelist = null;
			// The include list fixes the leading columns in its own order, and the except list
			// removes columns only from the included set. With titles a,b,c,d, include c,a and
			// except a: the included set becomes [c], the titles are reordered to c,a,b,d, and
			// exceptPos is 1. The passed title list is reordered in place.
			if(include != null){
				includelist = new ArrayList<TableTitle>();
				for(int i=0; i<include.length; i++){
					for(Iterator it1 = tableTitles.iterator();it1.hasNext();){		
						TableTitle tt = (TableTitle)it1.next();
						String p = tt.getMProperty() != null ? tt.getMProperty().getCode() : tt.getPropertyPth();
						if(p.equals(include[i])){
							includelist.add(tt);
							break;
						}
					}
				}
			}
			else{
				includelist = new ArrayList<TableTitle>(tableTitles);
			}
			if(except != null){
				for(Iterator it1 = includelist.iterator();it1.hasNext();){		
					TableTitle tt = (TableTitle)it1.next();
					String p = tt.getMProperty() != null ? tt.getMProperty().getCode() : tt.getPropertyPth();
					for(int j=0; j<except.length; j++){
						if(p.equals(except[j])){
							it1.remove();
							break;
						}
					}
				}
			}
			if(includelist.size()<=tableTitles.size()){
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0,includelist);
			}
			int exceptPos=includelist.size();
			String[] titles = new String[tableTitles.size()];
			for(int i=0; i<tableTitles.size(); i++){
				TableTitle tt = tableTitles.get(i);
				titles[i] = tt.getDisplay();
			}
	    	String fileName = "bfpweb";
	        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
	        String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
	        String realPath = ServletActionContext.getServletContext().getRealPath("/");
	        File excelFile = new File(realPath + templateFilePath + File.separator + mClassCode + "_" + getLoginNo() + "_data.xls");
	        if(!excelFile.exists()){
	        	excelFile.createNewFile();
	        }
	    	List exportData = new ArrayList();
	    	// The data list starts with the sheet label "<class name>_<sheet name>" and the title
	    	// row; every later element is one row.
	    	exportData.add(mClassName + "_" + sheetName);
	    	exportData.add(titles);
			if(datas != null && datas.size() > 0){
				String orderby = this.getParameter("orderby");
				if(!StringUtils.isEmpty(orderby)){
					boolean desc = "true".equals(this.getParameter("desc"));
					datas = new ArrayList(datas);
				     CollectionUtils.sort((List)datas, orderby, desc);
				}else{
					String className = mClass.getPackageName()+".vo."+ mClass.getCode() + "VO";
					if(ClassUtils.checkClassExtends(className, IDetailValueObject.class.getName())){
						orderby = "index";
						datas = new ArrayList(datas);
						CollectionUtils.sort((List)datas, orderby);
					}
				}
				for(Iterator it = datas.iterator();it.hasNext();){
					Object o = it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject)o;
					if(bfpValueObject.getOprStatus() == 3)
						continue;
					List dataList = new ArrayList();
					for(int j = 0;j < tableTitles.size();j++){
						TableTitle item = tableTitles.get(j);					
						Object value = null;
						try{
							// The cell value comes from the title's expression, otherwise its
							// property path, otherwise its property code.
							String propertyPath = StringUtils.isEmpty(item.getExpression()) ? (StringUtils.isEmpty(item.getPropertyPth()) ? item.getMProperty().getCode() : item.getPropertyPth()) : item.getExpression();
							value = BeanUtils.getValue(bfpValueObject,  propertyPath);
						}catch(Exception e){
							value = "";
						}
						if(value == null || "".equals(value)){
							dataList.add(value);
						}else{
							// Primitive type code 8 becomes a File; codes 1, 4, 5 and 7 keep the
							// raw value; other codes are formatted the way the grid tag formats
							// them.
							if(item.getMProperty() != null && item.getMProperty().getMDataType() != null && item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 8){
								dataList.add(new File(value +""));
							}else if(item.getMProperty() != null && item.getMProperty().getMDataType() != null && 
									(item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || 
											item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 4 || 
											item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 5 || 
											item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)){ 
								dataList.add(value);
							}else{
								dataList.add(BfpTagUtils.parseToStr(value, item));
							}
						}
					}
					exportData.add(dataList);
				}
			}
			
			TransferDataUtils._singleton().exportToExcel(sheetName, exportData, excelFile,exceptPos);
	    	this.addInitData("exportFilePath", excelFile.getName());
		
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	public Map<String,String[]> getExcelExceptMap() {
		// Hook mapping a class code to property codes left out of templates, imports and exports;
		// null means none are left out.
		return null;
	}
	public Map<String,String[]> getExcelIncludeMap() {
		// Hook mapping a class code to property codes to include; null means no restriction.
		return null;
	}
	/**
	 * 接收到导入的数据模型
	 * 
	 * @param dataMap
	 *            （已解析的Excel文件数据模型）
	 * @throws BfpException
	 */
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		// 用于重载操作
	}

	/**
	 * 导入excel数据
	 */
	@Override
	public void importDataFromExcel() {
		// "grid=true" goes to importGrid and returns before anything else runs.
		if ("true".equals(getParameter("grid")))
		{
			importGrid();
			return;
		}
		StringBuffer sb = new StringBuffer();
		try {
			// The upload step leaves the uploaded files in the activity context under
			// "importDataFile".
			List fileItemList = (List) getBfpActivityContext()
					.get("importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				Map<String, String[]> ExceptMap = getExcelExceptMap();
				String[] except = ExceptMap == null ? null : ExceptMap
						.get(getMClass().getCode());

				Map<String, String[]> includeMap = getExcelIncludeMap();
				Map dataMap = null;
				if ("true".equals(getParameter("grid")))
				{
					dataMap=getGridData(getMClass(), fileItemList);
				}
				else
				{
					// Parses the files for the current class into a data map, using the web root's
					// "upload" folder and the include and except settings.
					dataMap = TransferDataUtils._singleton()
							.getImportData(getMClass(), fileItemList,
									path + "upload", includeMap, except);
				}
				
				handleGetImportDataMap(dataMap);
				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(dataMap);
				mapParam.setParamType(Map.class);
				paramList.add(mapParam);

				// The activity's "importData" service returns a list whose first element, when
				// present, is its message for the page.
				List question = (List) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), "importData", paramList);
				if (question != null && question.size() > 0) {
					sb.append((String) question.get(0));
				}
				// The list is reloaded after the import so the page shows the new rows.
				getBfpActivityContext().put("queryList",
						getQueryMain().getQueryDataList(false, true));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		// Exception text also ends up in "errLog"; the page always receives the key, empty when
		// nothing went wrong.
		addInitData("errLog", sb == null ? "" : sb.toString());

	}
	public void exportGrid() throws BfpException {
		// A "property" parameter exports the grid of the class with that code; otherwise the
		// current class is used. An unknown class code ends without a file.
		String property = getParameter("property");
		MClass mClass=null;
		if (StringUtils.isEmpty(property)) {
			mClass = getMClass();
		} else {
			mClass = getMClass(property);
		}
		if (mClass == null) return;

		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			List<String> tmp = Arrays.asList(settings.split(","));
			isCurrentPage = tmp.contains(getMActivity().getCode());
		}
		// "exportPage" may ask for "all" or "currentPage".
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));

		property = property == null ? "" : property;

		// The export grid's settings are built once per context and kept under
		// "jqgridParams_export_grid". Building them with getJqGridModel overwrites
		// "jqgridParams_<property>", so the grid's own settings are read first and put back
		// afterwards.
		JSONObject setting1 = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
				"jqgridParams_export_grid");
		if (null == setting) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
			getBfpActivityContext().put("jqgridParams_export_grid", setting);
			getBfpActivityContext().put("jqgridParams_"+property, setting1);
		}
		// Settings without page or data keys fall back to "noPageKey" and "noDataKey", which
		// become the context keys used below.
		if (setting.get("pageKey") == null) {
			setting.put("pageKey", "noPageKey");
		}
		if (setting.get("dataKey") == null) {
			setting.put("dataKey", "noDataKey");
		}
		Map tb = null;
		// A template export without exportAll gets header rows only.
		if ("exportTemplateFile".equals(getAction().getCode()) 	&& !"true".equals(getParameter("exportAll"))) {
			// 导出模板时不导出数据
		} else {
			Page page = (Page) getBfpActivityContext().get(
					setting.getString("pageKey"));
			if (page == null) {
				page = new Page();
				getBfpActivityContext()
						.put(setting.getString("pageKey"), page);
			}
			// The page position, page size and the list under the data key are saved here and
			// restored in the finally block, so the export leaves the on-screen grid as it was.
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			String dataKey = (String) setting.get("dataKey");
			List oldList=(List) getBfpActivityContext().get(dataKey);
			try {
				// 如果未设置仅导出当前页数据，或者设置为导出所有且不导出当前页，则需要导出所有的数据
				if (!isCurrentPage || all && !currentPage) {
					// The full query runs unless the activity is listed for current-page export; a
					// listed activity still runs it for exportPage=all. It repeats the query of
					// exportToExcelFile: from row 0, a 65500-row cap, the last custom clauses and
					// the default permissions.
					MQueryData mQueryData = (MQueryData)getBfpActivityContext()	.get("queryData");
                    mQueryData.setFrom(0);
                    mQueryData.setCount(65500);
					ServiceParam param = new ServiceParam();
					param.setParamType(MQueryData.class);

					param.setParam(mQueryData);
					List list = new ArrayList();
					list.add(param);
					Boolean promptQuerySchemeCompanyCondition = (Boolean) getBfpMainContext()
							.getContext(getLoginNo() + getParameter("activitycode"))
							.get("PromptQuerySchemeCompanyCondition");
					if (promptQuerySchemeCompanyCondition != null && promptQuerySchemeCompanyCondition) {
						param = new ServiceParam();
						param.setParamType(boolean.class);
						param.setParam(false);
						list.add(param);
					}
					String customFrom = (String)getBfpActivityContext().get("lastCustomFrom");
                    String customWhere = (String)getBfpActivityContext().get("lastCustomWhere");
                    String customPermissionWhere = (String)getBfpActivityContext().get("lastCustomPermissionWhere");
                    mQueryData.getMQueryScheme().setValue("customFrom", customFrom);
                    mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
                    mQueryData.getMQueryScheme().setValue("customPermissionWhere", customPermissionWhere);
					//在设置自定义条件之后，追加默认的公司／项目权限过滤
					getQueryMain().addDefaultMClassPermission(mQueryData.getMQueryScheme());
					getQueryMain().addDefaultProjectPermission(mQueryData.getMQueryScheme());

					List queryData = (List) getServiceInvoker()
							.servcieInvoker(getMActivity().getCode(),
									"findByCond", list);
					if (queryData != null && queryData.size() > 0) {

						if (queryData.size() >= 65500) {
		                    throw new BfpException("数据过多，只支持65500行以内的数据导出！");
		                }
						// 去掉结果中的第一个Integer元素
						for (Iterator it = queryData.iterator(); it.hasNext();) {
							Object o = it.next();
							if (o instanceof Integer) {
								it.remove();
								break;
							}
						}
					}
					// The new rows sit under the data key only long enough to build the JSON rows;
					// the finally block puts the old list back.
					getBfpActivityContext().put(dataKey, queryData);
				}
				List dataList = (List) getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, page);
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
				getBfpActivityContext().put(dataKey, oldList);
			}
		}

		// The sheet holds the "rows" of the grid JSON, or no rows for a template.
		Map sheetData = getSheetData(getMActivity().getName(), mClass.getCode(), 
				setting, tb==null ? null : (List) tb.get("rows"));
		String filePath = TransferDataUtils._singleton().exportGrid(mClass.getCode()+"_data",sheetData);
		addInitData("exportFilePath", filePath);
	}
	/**
	 * 导入grid
	 */
	public void importGrid() {
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext()
					.get("importDataFile");
			String importDataFileRealName= (String)getBfpActivityContext().get("importDataFileRealName");
			if (fileItemList != null && fileItemList.size() > 0) {
				getParameter("property");
				MClass mClass = getMClass();
				Map dataMap=getGridData(mClass, fileItemList);
				handleGetImportDataMap(dataMap);
				// "uniqueKey" lists entries such as "customer.code_value", separated by commas.
				// The part before the last dot is the key; the rest, with underscores turned into
				// dots, is the value, giving customer → "code.value". Entries without a dot are
				// skipped. "alertType" is stored as "_alertType_" only when uniqueKey is given.
				Map uniqueKeys=new HashMap();
				if(!StringUtils.isEmpty(getParameter("uniqueKey")))
				{
					String[] keys=getParameter("uniqueKey").split(",");
					for(int i=0;i<keys.length;i++)
					{
						if(keys[i].contains("."))
						{
							int pos=keys[i].lastIndexOf(".");
							String k=keys[i].substring(0, pos);
							String v=keys[i].substring(pos+1);
							v=v.replaceAll("_", ".");
							uniqueKeys.put(k, v);
						}
					}
					uniqueKeys.put("_alertType_", getParameter("alertType"));
				}
				// The map passed to "importData" also carries the unique keys (an empty map when
				// none were given), the uploaded files and their real name.
				dataMap.put("uniqueKeys", uniqueKeys);
				dataMap.put("importDataFile", fileItemList);
				dataMap.put("importDataFileRealName", importDataFileRealName);
				List paramList = new ArrayList();
				
				paramList.add(new ServiceParam(mClass,MClass.class));
				paramList.add(new ServiceParam(dataMap,Map.class));

				List question = (List) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), "importData", paramList);
				if (question != null && question.size() > 0) {
					sb.append(question.get(0).toString());
				}
				getBfpActivityContext().put("queryList",
						getQueryMain().getQueryDataList(false, true));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		addInitData("errLog", sb == null ? "" : sb.toString());

	}
	/**
	 * 按导出设置组装工作表数据
	 * 
	 * @param sheetName
	 * @param mClassCode
	 * @param setting
	 * @param dataList
	 * @return
	 * @throws BfpException
	 */
	public Map getSheetData(String sheetName,String mClassCode,Map setting,List dataList) throws BfpException {
		// Writes the request's "operation" parameter into the given setting map before the sheet
		// is built.
		setting.put("operation", getParameter("operation"));
		return TransferDataUtils._singleton()
				.getSheetData(sheetName,mClassCode, setting, dataList, null);
	}

	/**
	 * 解析上传文件中的表格数据
	 * 
	 * @param mClass
	 * @param fileItemList
	 * @return
	 * @throws BfpException
	 */
	public Map getGridData(MClass mClass,List fileItemList) throws BfpException {
		return TransferDataUtils._singleton()
				.getGridData(mClass, fileItemList);
	}
	/**
	 * 构造枚举字段数据
	 */
	protected void setConstantData(MClass clazz){
		// Each enumeration property publishes its literals as nodes under the property code, with
		// names trimmed. For example, literals 1 "Open " and 2 "Closed" give
		// [("1","Open"),("2","Closed")] under "status".
		for (int i = 0; clazz.getMPropertyList() != null && i < clazz.getMPropertyList().size(); i++) {
			MProperty property = clazz.getMPropertyList().get(i);
			if(property.getMDataType()!=null
					&&property.getMDataType().getMEnumerationType()!=null
					&&property.getMDataType().getMEnumerationType().getMEnumerationLiteralList()!=null){
				
				List listItem = new ArrayList();
				for(int j =0;j<property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
					MEnumerationLiteral literal = property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
					
					Node node = new Node(String.valueOf(literal.getId()),literal.getName().trim());
					listItem.add(node);
				}
				addInitData(property.getCode(), listItem);
			}
		}
	}
	/**
	 * 构造枚举字段数据
	 */
	protected void setConstantData(MClass clazz,String ... propertycode){
		// When codes are given, only those properties are published; no codes means all.
		// Properties of a class other than the current one are published under "<class
		// code>_<property code>", e.g. "OrderLine_status".
		List propertys=null;
		if(propertycode!=null&&propertycode.length!=0)
		 propertys = Arrays.asList(propertycode);
		for (int i = 0; clazz.getMPropertyList() != null && i < clazz.getMPropertyList().size(); i++) {
			MProperty property = clazz.getMPropertyList().get(i);
			boolean contains=true;
			if(propertys!=null&&propertys.size()!=0)
				contains=propertys.contains(property.getCode());
			
			if(contains&&property.getMDataType()!=null
					&&property.getMDataType().getMEnumerationType()!=null
					&&property.getMDataType().getMEnumerationType().getMEnumerationLiteralList()!=null){
				
				List listItem = new ArrayList();
				for(int j =0;j<property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
					MEnumerationLiteral literal = property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
					
					Node node = new Node(String.valueOf(literal.getId()),literal.getName().trim());
					listItem.add(node);
				}
				String path=property.getCode();
				if(!this.getMClass().getCode().equals(clazz.getCode()))
				{
					path=clazz.getCode()+"_"+path;
				}
				addInitData(path, listItem);
			}
		}
	}

	// 存储类的属性映射及公式表达式
	protected void setPropertyMap(MClass clazz,String expression) {
		// Publishes a map from property code to MProperty, plus the "voExpression" entry. A map
		// holding nothing but that entry, as for a null class or one without properties, is not
		// published.
		Map propertyMap = new HashMap();
		for (int i = 0; clazz!=null&&clazz.getMPropertyList() != null
				&& i < clazz.getMPropertyList().size(); i++) {
			MProperty property = clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		propertyMap.put("voExpression", expression);
		if(propertyMap.size()!=1) {
			addInitData("property", propertyMap);
		}
	}
	/**
	 * 获取属性的 code NAME
	 * 
	 * @param code
	 * @return
	 */
	public String getPropertyName(String code) {
		// The label of the first property UI item (type 1) bound to the same code wins over the
		// property name. Required properties (nullity false) get a red asterisk, e.g. "Amount<font
		// color=red>*</font>". model.property.<code> must exist.
		StringBuffer result = new StringBuffer();
		MProperty property = (MProperty) findValue("model.property." + code);
		MUI mui = (MUI) findValue("model.ui");
		MUIItem uiItem = null;
		for (int i = 0; mui != null
				&& i < mui.getMUIItemList().size(); i++) {
			MUIItem item = (MUIItem) mui.getMUIItemList().get(i);
			if (item.getMUIItemTypeCon() == 1
					&& ((MPropertyItem) item).getMProperty() != null
					&& ((MPropertyItem) item).getMProperty().getCode().equals(
							property.getCode())) {
				uiItem = item;
				break;
			}
		}
		if (uiItem != null && uiItem.getLable() != null
				&& !uiItem.getLable().equals("")) {
			result.append(((MPropertyItem) uiItem).getLable());
		} else {
			result = result.append(property.getName());
		}
		if (!property.isNullity()) {
			result.append("<font color=red>*</font>");
		}

		return result.toString();
	}
	public void checkStatus(IBfpValueObject bfpValueObject, short oprStatus) throws BfpException {//用于重载
		
	}
	public void checkActivityModified() throws BfpException {

		setUiEvent(true);
		// In a workflow activity the document is taken from the mail, from a bare object for
		// random opening, or from the list cache, with getCurrentValueObject as the fallback; none
		// of these cache paths clone.
		if (getMActivity().isInProcess()) {
			IBfpValueObject bfpValueObject = null;
			String oid = getParameter("oid");
			if (oid != null)
			{
				if (getParameter("mail") != null && getParameter("mail").equals("true"))//来自邮箱
				{
					WfBizMailVO mailVO = (WfBizMailVO)getBfpMainContext()
					.getContext(getLoginNo() + "BFP_Console")
					.get("UserTaskList", oid);
					if (mailVO != null)
						bfpValueObject = mailVO.getBizData();
					if (bfpValueObject == null)
					{
						bfpValueObject =new BfpValueObject();
						if(mailVO != null)
						{
							bfpValueObject.setOid(mailVO.getSrcOid());
							bfpValueObject.setMClass(mailVO.getMetaClass());
						}
					}
				} else if (getParameter("optType") != null
						&& getParameter("optType").equals("random"))// 处理菜单随机加载
				{
						bfpValueObject = new BfpValueObject();
						bfpValueObject.setOid(oid);
						bfpValueObject.setMClass(getMClass());
				} else
					bfpValueObject = (IBfpValueObject) getBfpActivityContext()
							.get("queryList", oid);
				// A cached document without a company or a company struId gets both from a query
				// on its oid; a new CompanyVO is created when the document has none.
				if(bfpValueObject ==null)
					bfpValueObject = getCurrentValueObject();
				else if(bfpValueObject.getCompany()==null||bfpValueObject.getCompany().getStruId()==null)
				{
					List paramList = new ArrayList();
					paramList.add(new ServiceParam("select vo.company.oid,vo.company.struId from "+getMClass().getCode()+"VO vo where vo.oid=?",String.class));
					paramList.add(new ServiceParam(new Object[]{oid},Object[].class));
					List rs=(List)InvokeCtrlService("findByHQL", paramList);
					if(rs!=null&&rs.size()>0)
					{
						Object[] row=(Object[])rs.get(0);
						String companyOid=(String)row[0];
						String struId=(String)row[1];
						if(bfpValueObject.getCompany()==null)
							bfpValueObject.setCompany(new CompanyVO());
						bfpValueObject.getCompany().setOid(companyOid);
						bfpValueObject.getCompany().setStruId(struId);
					}
				}
					
			}
			if(bfpValueObject==null)
				throw new BfpException("源单据不存在或已删除！");
			addInitData("oprValueObject", bfpValueObject);
			// Answers through init data "returnValue". Status 1 gives "RANDOM" unless opr=remove;
			// statuses 7, 8 and 4 give "NOTMODIFYSTATUS"; any other status asks the activity's
			// "checkActivityModified" service.
			if (bfpValueObject.getStatus() == 1&&!"remove".equals(getParameter("opr")))
				addInitData("returnValue", "RANDOM");
			else if (bfpValueObject.getStatus() != 7
					&& bfpValueObject.getStatus() != 8
					&& bfpValueObject.getStatus() != 4) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(getLoginNo() + "/" + getMActivity().getCode());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(bfpValueObject);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);

				Short ret = (Short) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), "checkActivityModified",
						paramList);
				// Service answer 3 gives "NOTCALLBACK"; answer 2 gives "CANCALLBACK" unless the
				// system parameter "workflowCanCallBack" is "false"; any other answer gives
				// "RANDOM".
				if (ret.shortValue() == 3) {
					addInitData("returnValue", "NOTCALLBACK");
				} else if (ret.shortValue() == 2) {
					if("false".equals(HParameter.getStringParameter("workflowCanCallBack")))
					{
						addInitData("returnValue", "NOTCALLBACK");
					}
					else addInitData("returnValue", "CANCALLBACK");
				} else
				{
					addInitData("returnValue", "RANDOM");
				}
			} else {
				addInitData("returnValue", "NOTMODIFYSTATUS");
			}
		}else
		{
			// Outside a workflow, the check looks only at the document status.
			checkStatusModified();
		}
	}

	public void checkStatusModified() throws BfpException {
		// The document comes from the mail or the list cache, otherwise from
		// getCurrentValueObject; if none is found, the method throws.
		setUiEvent(true);
		IBfpValueObject bfpValueObject = null;
		String oid = getParameter("oid");
		if (oid != null) {
			if (getParameter("mail") != null && getParameter("mail").equals("true")) {
				WfBizMailVO mailVO = (WfBizMailVO)getBfpMainContext()
						.getContext(getLoginNo() + "BFP_Console")
						.get("UserTaskList", oid);
				if (mailVO != null)
					bfpValueObject = mailVO.getBizData();
			} else
				bfpValueObject = (IBfpValueObject) getBfpActivityContext().get("queryList", oid);
			if (bfpValueObject == null)
				bfpValueObject = getCurrentValueObject();
		}
		if (bfpValueObject == null) {
			throw new BfpException("源单据不存在或已删除！");
		}
		addInitData("oprValueObject", bfpValueObject);
		// Statuses other than 7 and 8 give "RANDOM". With 7 or 8, removing basic data still gives
		// "RANDOM", and everything else gives "NOTMODIFYSTATUS".
		if (bfpValueObject == null
				|| bfpValueObject.getStatus() != 7
				&& bfpValueObject.getStatus() != 8) {
			addInitData("returnValue", "RANDOM");
		} else {
			if ("remove".equals(getParameter("opr")) && bfpValueObject instanceof IBasicDataVO) {
				addInitData("returnValue", "RANDOM");
			}
			else {
				addInitData("returnValue", "NOTMODIFYSTATUS");
			}
		}
	}


		/**
		 * In a workflow, a document whose status is not 1 is pulled back by the activity's
		 * "pullBackData" service, and the returned object replaces its cache entry. The page
		 * always gets "hasPullBack".
		 */
		public void pullBackData() throws BfpException {
			this.setUiEvent(true);
			if (this.getMActivity().isInProcess()) {
				IBfpValueObject bfpValueObject = this.getCurrentValueObject();
				if (bfpValueObject.getStatus() != 1) {
					List paramList = new ArrayList();
					ServiceParam param1 = new ServiceParam();
					param1.setParam(bfpValueObject);
					param1.setParamType(IBfpValueObject.class);
					paramList.add(param1);
					bfpValueObject = (IBfpValueObject) this.getServiceInvoker()
							.servcieInvoker(this.getMActivity().getCode(),
									"pullBackData", paramList);			
					this.getBfpActivityContext().updateItem("queryList", bfpValueObject);
				}
			}
			this.addInitData("returnValue", "hasPullBack");
		}

		public void checkWfProcessorType() throws BfpException {
			this.setUiEvent(true);
			if (this.getMActivity().isInProcess()) {
				 List paramList = new ArrayList();
				 ServiceParam param = new ServiceParam();
				 param.setParam(this.getLoginNo()+"/"+this.getMActivity().getCode());
				 param.setParamType(String.class);
				 paramList.add(param);
				 param = new ServiceParam();
				 param.setParam(this.getValueObject());
				 param.setParamType(IBfpValueObject.class);
				 paramList.add(param);
				 Object rs = this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
							"checkWfProcessorType", paramList);
				 // Only a Boolean reply becomes "true" or "false"; any other reply, or an activity
				 // outside a workflow, gives "false".
				 if(rs != null && rs instanceof Boolean ) {					
					 this.addInitData("returnValue", String.valueOf(rs));
				 } else
					 this.addInitData("returnValue", "false");
			}
			else
				this.addInitData("returnValue", "false");
			
		}

	public void initialData() throws BfpException {
		// BfpMain fills the comboboxes first. For modify, showInformation and create from the
		// mailbox, the company and project lists are then narrowed to the document's own values.
		super.initialData();
		
		if(this.getAction().getCode().equals("modify") || this.getAction().getCode().equals("showInformation") ||
				(this.getAction().getCode().equals("create") && "true".equals(this.getParameter("mail")))) {
			IBfpValueObject bfpValueObject = null;
			boolean setcompany = true;
			boolean setproject = true;
			// The detail view reuses the session's "detailData" unless the request names another
			// oid or sets data_reload=true, and makes that document's company current.
			if (this.getAction().getCode().equals("showInformation")) {
				bfpValueObject = 
					(IBfpValueObject)this.getSession().get("detailData");
				if(!StringUtils.isEmpty(this.getParameter("oid")) && bfpValueObject != null)
				{
					if(!this.getParameter("oid").equals(bfpValueObject.getOid()))
						bfpValueObject = null;
				}
				
				
				if(this.getParameter("data_reload") != null && "true".equals(this.getParameter("data_reload")))
					bfpValueObject = null;
				
				if(bfpValueObject == null)
					bfpValueObject = this.getCurrentValueObject();					
				if(bfpValueObject != null)
					this.setCompany(bfpValueObject.getCompany());
			}
			else if(this.getAction().getCode().equals("modify")) {
				bfpValueObject = this.getCurrentValueObject();					
			}
			else {//create or mail
				// From the mailbox, the lists are narrowed only for the generated document bound
				// to the form, and only for fields already registered as disabled or read-only in
				// model.componentStatus.
				setcompany = false;
				setproject = false;
				List valueObjects = this.getRelationMain().getGenerateValueObjects();
				if(valueObjects != null && !valueObjects.isEmpty() && valueObjects.get(0).equals(this.getValueObject()))
				{
					bfpValueObject = this.getValueObject();
					Map m = (Map)this.findValue("model.componentStatus");
					if ( m != null && m.get("model.oprValueObject.company") != null){
						List statusList = (List)m.get("model.oprValueObject.company");
						if((Boolean)statusList.get(0) || (Boolean)statusList.get(1) )
							setcompany = true;
					}
					if ( m != null && m.get("model.oprValueObject.project") != null){
						List statusList =(List)m.get("model.oprValueObject.project");
						if((Boolean)statusList.get(0) || (Boolean)statusList.get(1) )
							setproject = true;
					}
				}
			}
			if(setcompany && bfpValueObject != null && bfpValueObject.getCompany() != null) {
				List comboboxList = 
					(List)this.findValue("model.company");
				Node node = null;
				// The combobox is left with a single node, the document's company. The same
				// company is appended to the cached initial data of the "company" property when
				// missing there, marked "tmp_initialData".
				node = new Node(bfpValueObject.getCompany().getOid(),bfpValueObject.getCompany().toString(),bfpValueObject.getCompany());
				
				if(comboboxList != null) {
					comboboxList.clear();
					comboboxList.add(0,node);				
				}
				//将公司添加到初始化的comboBox数据当中
				Map initialData = (Map)this.getBfpActivityContext().get("initialData");				
				if(initialData != null) {
					Iterator it = initialData.entrySet().iterator();
					while(it.hasNext())
					{
						Map.Entry entry = (Map.Entry)it.next();
						if((entry.getKey() instanceof MProperty) && ((MProperty)entry.getKey()).getCode().equals("company") && !((List)entry.getValue()).contains(bfpValueObject.getCompany())) {
							CompanyVO company = bfpValueObject.getCompany();
							company.setAddInfo("tmp_initialData", true);
							((List)entry.getValue()).add(bfpValueObject.getCompany());
						}
					}
				}
			}	
			
			//同时添加到项目时的逻辑
			if(setproject && bfpValueObject != null && ClassUtils.checkPropertyExists(bfpValueObject.getClass(), "project")) 
			{
				// Project handling mirrors company handling, and also creates the cached list when
				// the entry has none.
				IBfpValueObject project = null;			
				project = (IBfpValueObject)BfpBeanUtils.getValueByProperty(bfpValueObject,"project");
				if(project != null) {
					List comboboxList = 
						(List)this.findValue("model.project");
					Node node = null;
					node = new Node(project.getOid(),project.toString(),project);				
				
					
					if(comboboxList != null) {
						comboboxList.clear();
						comboboxList.add(0,node);				
					}
					//将项目添加到初始化的comboBox数据当中
					Map initialData = (Map)this.getBfpActivityContext().get("initialData");				
					if(initialData != null) {
						Iterator it = initialData.entrySet().iterator();
						while(it.hasNext())
						{
							Map.Entry entry = (Map.Entry)it.next();
							if ((entry.getKey() instanceof MProperty)
									&& ((MProperty) entry.getKey()).getCode()
											.equals("project")) {
								if (entry.getValue() == null)
									entry.setValue(new ArrayList());
								if (!((List) entry.getValue()).contains(project)) {
									project.setAddInfo("tmp_initialData", true);
									((List) entry.getValue()).add(project);
								}
							}
						}
					}
				}	
			}
		}
		// Custom initial data is merged last, so its entries replace entries with the same key.
		Map initialDataCustom = (Map)this.getBfpActivityContext().get("initialDataCustom");
		if(initialDataCustom != null)
		{
			Map initialData = (Map)this.getBfpActivityContext().get("initialData");
			initialData.putAll(initialDataCustom);
		}
		
	}
	
	public void initialData(MClass clazz, String... propertycode) throws BfpException {
		// Related-data lists are cached in "allInitialData" per company and class, under keys such
		// as "C1_Order". They are also merged into a per-company map under the bare company oid,
		// which the context exposes as "initialData".
		Map<String,Map> all = (Map<String,Map>)this.getBfpActivityContext().get("allInitialData");
		if(all == null) {
			all = new HashMap<String,Map>();
			this.getBfpActivityContext().put("allInitialData", all);
		}	
		// A cached entry skips the service; only the page data below is rebuilt.
		Map datas = all.get(this.getCompany().getOid()+"_"+clazz.getCode());
		if(datas == null){	
			List propertys = null;
			if(propertycode != null && propertycode.length != 0)
				propertys = Arrays.asList(propertycode);
			List argumentList = new ArrayList();
			for(int i = 0 ; (clazz.getMPropertyList() != null) && i < clazz.getMPropertyList().size() ; i++) {
				MProperty property = clazz.getMPropertyList().get(i);
				boolean contains = true;
				if(propertys != null && propertys.size() != 0)
					contains = propertys.contains(property.getCode());
				if(contains && property.getMRelation() != null){
					// Only properties with association kind 1 whose related class has a query
					// scheme are loaded. Each becomes a [property, scheme] pair, and all pairs go
					// out in one "initialData" service call.
					if(property.getMRelation().getMAssociationKindCon() == 1) {
						//查询到和此属性关联的MQueryScheme则进行数据预缓存查询
						MQueryScheme qs = this.getQuerySchemeByMClassCode(property.getMRelation().getMClass().getCode());
						if(qs != null){
							List argument = new ArrayList(2);
							argument.add(property);
							argument.add(qs);
							argumentList.add(argument);
						}
					}
				}
			}
			if(argumentList.size() != 0) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(argumentList);
				param.setParamType(List.class);
				paramList.add(param);
				datas = (Map)this.InvokeCtrlService("initialData", paramList);
				all.put(this.getCompany().getOid()+"_"+clazz.getCode(), datas);
				// The context's "initialData" is set to the company's merged map, created on first
				// use, and the new lists are added to it.
				Map initialData = all.get(this.getCompany().getOid());
				this.getBfpActivityContext().put("initialData", initialData);
				if(initialData == null) {
					initialData = new HashMap();
					all.put(this.getCompany().getOid(), initialData);
					this.getBfpActivityContext().put("initialData", initialData);
				}
				initialData.putAll(datas);
			}
		}
		
		// When nothing was loaded, nothing is published.
		if(datas == null)
			return;
		Iterator i = datas.entrySet().iterator();
		while(i.hasNext()) {
			Map.Entry e = (Map.Entry)i.next();
			// Multiplicity 1 gives combobox nodes of (oid, value of the relation's display
			// property, object). When that value is missing, the object's own text is shown.
			if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon() == 1) {
				List comboboxList = new ArrayList();
				String property = ((MProperty)e.getKey()).getMRelation().getMProperty().getCode();
				// For the company property, the user's own company is taken out of the list and
				// put first: [A, U, B] with U as the user's company gives [U, A, B].
				if(((MProperty)e.getKey()).getCode().equals("company"))
				{
					Object value = null;
					String key = null;
					boolean b = false;
					for(int j = 0 ; e.getValue() != null && j <((List)e.getValue()).size();j++) {
						if(((List)e.getValue()).get(j).equals(this.getUser().getCompany()))
							b = true;
						else {
							Object o = ((List)e.getValue()).get(j);
							try{
								value = BeanUtils.getValue(o, property);
								key = (String)BeanUtils.getValue(o, "oid");
							}catch(Exception ex) {
								ex.printStackTrace();
							}
							
							value = value == null?o:value;
							Node node = new Node(key,value.toString(),o);
							comboboxList.add(node);
						}
					}
					Object defaultCompany = null;
					try{
						defaultCompany = BeanUtils.getValue(this.getUser().getCompany(), property);
						key = (String)BeanUtils.getValue(this.getUser().getCompany(), "oid");
					}catch(Exception ex) {}					
					if(b) {
						Node node = new Node(key,defaultCompany.toString(),this.getUser().getCompany());	
						comboboxList.add(0,node);
					}						
				}
				else{
					for(int j = 0 ; e.getValue() != null && j <((List)e.getValue()).size();j++) {					
						Object value = null;
						String key = null;
						Object o = ((List)e.getValue()).get(j);
						try{
							value = BeanUtils.getValue(o, property);
							key = (String)BeanUtils.getValue(o, "oid");
						}catch(Exception ex) {
							ex.printStackTrace();
						}
						
						value = value == null?((List)e.getValue()).get(j):value;
						Node node = new Node(key,value.toString(),o);	
						comboboxList.add(node);
					}
				}			
				
				// Lists for a class other than the current one are published as "<class
				// code>_<property code>".
				String path = ((MProperty)e.getKey()).getCode();
				if(!this.getMClass().getCode().equals(clazz.getCode()))
					path = clazz.getCode() + "_" + path;				
				this.addInitData(path,comboboxList);
			}
			else if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon() == 2){
				List checkboxList = new ArrayList();				 
				for(int j = 0 ; e.getValue() != null && j <((List)e.getValue()).size();j++) {
				checkboxList.add(((List)e.getValue()).get(j));				
			}
			String path = ((MProperty)e.getKey()).getCode();
		
			if(!this.getMClass().getCode().equals(clazz.getCode()))
				path = clazz.getCode() + "_" + path;	
			
			this.addInitData(path,checkboxList);
		}
	 }
	}

	/**
	 * 根据实体类编号查找默认或者第一个查询条件
	 */
	protected MQueryScheme getQuerySchemeByMClassCode(String mClassCode) throws BfpException{
		// Prefers the scheme marked as default, otherwise the first one returned; null when the
		// class has none.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(this.getLoginNo(),String.class));
		paramList.add(new ServiceParam(mClassCode,String.class));
		MValueObject[] rs = (MValueObject[])this.InvokeCtrlService("getQuerySchemeByMClassCode", paramList);
		if(rs != null && rs.length>0) { 
			for(int i = 0; rs != null && i<rs.length;i++) {
				MQueryScheme qs = (MQueryScheme)(Object)rs[i];
				if(qs.isDefaultScheme())
					return qs;
			}
			return (MQueryScheme)(Object)rs[0];
		}
		return null;
	}
	
	protected MQueryScheme findQuerySchemeByCode(String schemeCode) throws BfpException{
		// Schemes are cached per code under "MQueryScheme_<code>" as clones of the service result;
		// a null result is not cached.
		MQueryScheme scheme = 
			(MQueryScheme)this.getBfpActivityContext().get("MQueryScheme_"+schemeCode);
		if(scheme == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(),String.class));
			paramList.add(new ServiceParam(schemeCode,String.class));		
			scheme = (MQueryScheme)this.InvokeCtrlService("findQuerySchemeByCode", paramList);
			if(scheme != null) {
				try{
					scheme = (MQueryScheme)scheme.clone();
				}catch(CloneNotSupportedException e) {
					
				}
				this.getBfpActivityContext().put("MQueryScheme_"+schemeCode, scheme);
			}			
		}
		return scheme;
	}
	
	public void changeCompany() throws BfpException {
		// The company comes from the submitted form. A new document for that company replaces the
		// form object, and the company is also stored in the context as "company".
		CompanyVO company = 
			this.getValueObject().getCompany();
		this.getBfpActivityContext().put("company",company);
		IBfpValueObject bfpValueObject = this.createNewValueObject() ; 			
		bfpValueObject.setCompany(company);
		this.enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject",bfpValueObject);
		this.enrollCompany(company);
		this.setCompany(company);
		this.setContinueSave();
	}

	/**
	 * 根据请求参数continueSave设置继续保存标志
	 */
	protected void setContinueSave() {
		// Always publishes the flag, so the page sees an explicit false when continueSave is
		// missing.
		if(this.getParameter("continueSave") != null && this.getParameter("continueSave").equals("true")) {
			this.addInitData("continueSave", Boolean.TRUE);
		}
		else
			this.addInitData("continueSave", Boolean.FALSE);
	}


	protected void enrollCompany(CompanyVO company) {
		// Resets the context's "promptParam" to a new empty map.
		Map params = new HashMap();
		this.getBfpActivityContext().put("promptParam",params);
	}
	
	protected void enrollComponentStatus(String component ,boolean isDisabled ,boolean isReadonly ,boolean isVisible) {	
		// Stores [isDisabled, isReadonly] for the component; initialData reads these two
		// positions.
		List statusList = new ArrayList();
		statusList.add(isDisabled);
		statusList.add(isReadonly);
		componentStatus.put(component,statusList);
	}
	
	public String getQueryConditionInfo(String module) throws BfpException{
		return this.getQueryMain().getQueryConditionInfo(module);

	}

	
/**
  * 返回当前界面的action列表，mui可能为空
  */
	protected List getCurrentMActionList(MUI mui ,String property) {
		List actionList = new ArrayList();
		IBfpValueObject vo = this.getValueObject();
		// A document marked "saveInMatter", asked for without a property, gets a single "save"
		// action labelled 提交 with permission granted, and nothing else.
		if (vo !=null && Boolean.TRUE.equals(vo.getAddInfo("saveInMatter")) && StringUtils.isEmpty(property))
		{
			MActivityAction action = new MActivityAction();
			MAction mAction = new MAction();
			mAction.setCode("save");
			mAction.setName("提交");
			action.setMAction(mAction);
			action.setPermission(true);
			actionList.add(action);
			return actionList;
		}

		// Without a UI, the activity's actions are read for no company.
		CompanyVO company = this.getCompany();
		if(mui == null)
			company = null;
		List mActivityActionList = this.getMActivity(company).getMActivityActionList();
		if(mActivityActionList != null) {
			// Sorting a copy by sequence number leaves the activity's own list in its stored
			// order.
			mActivityActionList = new ArrayList(mActivityActionList);
			Collections.sort(mActivityActionList, new Comparator(){

				public int compare(Object o1, Object o2) {
					return ((MActivityAction)o1).getSeqNo()-((MActivityAction)o2).getSeqNo();
				}
				
			});
		}
		//当mui 为空，添加GENERALLIST类型的actions
		int i = 0;
		// The header, which has no UI, gets the GENERALLIST actions.
		if(mui == null)
		{
			for(i=0;mActivityActionList != null && i< mActivityActionList.size(); i++)
			{
				MActivityAction action = (MActivityAction)mActivityActionList.get(i);
				if(action.getMActivityActionCon() == MActivityActionTypeCon.GENERALLIST)
					actionList.add(action);
			}
			
		}
		else if(mui.getMUITypeCon() == 1)
		{	
			// A maintenance UI keeps only the last segment of the property path, so
			// "model.oprValueObject.lines" becomes "lines". With no property, the MAINTENANCE
			// actions not bound to a UI item are taken; with a property, the ones bound to that
			// property's UI item.
			if(!StringUtils.isEmpty(property))
				property = property.substring(property.lastIndexOf(".")+1);
			for(i=0;mActivityActionList != null && i< mActivityActionList.size(); i++)
			{
				MActivityAction action = (MActivityAction)mActivityActionList.get(i);
				if(action.getMActivityActionCon() == MActivityActionTypeCon.MAINTENANCE)
				{
					if(property == null)
					{
						if((action.getMUIItem() == null)) 
							actionList.add(action);
					}
					else if(action.getMUIItem() != null && ((MPropertyItem)(Object)action.getMUIItem()).getMProperty().getCode().equals(property))
							actionList.add(action);
					
				}
			}
		}
		else if(mui.getMUITypeCon() == 2)
		{
			// A detail UI takes the DETAIL actions of that UI, filtered by property the same way
			// when one is given.
			if(!StringUtils.isEmpty(property))
				property = property.substring(property.lastIndexOf(".")+1);
			for(i=0;mActivityActionList != null && i< mActivityActionList.size(); i++)
			{
				MActivityAction action = (MActivityAction)mActivityActionList.get(i);
				if(action.getMActivityActionCon() == MActivityActionTypeCon.DETAIL && action.getMUI() != null &&	action.getMUI().getOid().equals(mui.getOid()))
				{
					if(property == null)
					{
						actionList.add(action);
					}						
					else if(action.getMUIItem() != null && ((MPropertyItem)(Object)action.getMUIItem()).getMProperty().getCode().equals(property))
						actionList.add(action);
				}
			}
		}
		// Grouping changes actionList in place, so the returned value is not needed here.
		this.getActionListGroup(actionList,mui,property);
		
		return actionList;
	}
	
	protected List getBaseActions(MUI mui ,String property)
	{
		// Only the header has base actions (create, modify, remove, view). Other UIs return null
		// and are left ungrouped.
		if(mui == null)
			return CollectionUtils.list(new Object[]{"create" ,"modify", "remove", "view"});
		else if(mui.getMUITypeCon() == 1)
		{	
			
		}
		else if(mui.getMUITypeCon() == 2)
		{
			
		}
		return null;
	}
	/**
	 * 将超过基本功能的actions放入“更多”分组
	 */
	protected List getActionListGroup(List actionList,MUI mui ,String property)
	{
		// Visible actions outside the base set move into one "_more" action labelled 更多, held
		// under addInfo "subActions", but only when there are at least two of them. [create,
		// modify, export, print] becomes [create, modify, _more(export, print)], while [create,
		// export] stays as it is.
		List base = getBaseActions(mui, property);
		if(base == null || actionList == null)
			return actionList;
		MActivityAction more = null;
		List subActions = null;
		for(Iterator it = actionList.iterator(); it.hasNext();)
		{
			MActivityAction action = (MActivityAction)it.next();
			if(!action.isHide()&&!base.contains(action.getMAction().getCode()))
			{
				if(more == null)
				{
					more = new MActivityAction();
					MAction mAction = new MAction();
					mAction.setCode("_more");
					mAction.setName("更多");
					more.setMAction(mAction);
					more.setPermission(true);
					subActions = new ArrayList();
					more.setAddInfo("subActions", subActions);
				}
				subActions.add(action);
			}
		}
		if(more != null && subActions != null && subActions.size() > 1)
		{
			actionList.removeAll(subActions);
			actionList.add(more);
			
		}			
		
		return actionList;
	}

	private MActivityAction createActionSplit() {
		// Builds a "_split" pseudo-action with permission granted and no name.
		MActivityAction divider = new MActivityAction();
		MAction mAction = new MAction();
		mAction.setCode("_split");			
		divider.setMAction(mAction);
		divider.setPermission(true);			
		
		return divider;
	}
	
	/**
	 * 获取当前界面的头部功能按钮
	 */
	public List getHeaderActionList() {
		
		return getCurrentMActionList(null, null);
	}

	protected MUI getCurrentEditMUI(MClass clazz) {
		MUI mui = null;
		
		// Returns the first UI of the activity whose class oid equals the given class's oid; null
		// when none matches or no class is given.
		if(clazz != null) {
			List muiList = this.getMActivity().getMUIMain().getMUIList();
			for(int i=0; muiList != null && i < muiList.size(); i++)
			{
				if(((MUI)muiList.get(i)).getMClass() != null && ((MUI)muiList.get(i)).getMClass().getOid().equals(clazz.getOid())){
					mui = (MUI)muiList.get(i);
					break;
				}
			}			
		}
		
		
		return mui;
	}


	/**
	 *显示详细数据
	 *<li>1、首先判断是否取得相应的明细数据库值对象以及是否需要重载</li>
	 *<li>2、是否存在定制的明细显示结构</li>
	 *<li>3、为未读业务邮件中的角色参与者补充其用户名</li>
	 */
	@Override
	public void showInformation() throws BfpException {
		// The flag is published first, so the page knows it is the detail view.
		addInitData("isShowInformation",true);

		//首先判断是否取得相应的明细数据库值对象以及是否需要重载
		IBfpValueObject bfpValueObject = (IBfpValueObject)getSession().get("detailData");
		// The session's "detailData" is reused when the request names no other oid, no reload is
		// asked for and its class code matches the current class; its unread mails are refreshed.
		// Otherwise the document is loaded fresh.
		if((!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject!=null && !(getParameter("oid").equals(bfpValueObject.getOid())))||
				(getParameter("data_reload")!= null && "true".equals(getParameter("data_reload")))){

			bfpValueObject = getCurrentValueObject();

		}else if(bfpValueObject!=null && (getMClass()==null ||bfpValueObject.getMClassCode().equals(getMClass().getCode()))){

			List unReadMailList = getCurrentValueObjectUnBizMail(bfpValueObject.getOid());
			bfpValueObject.setCurUnReadMail(unReadMailList);

		}else{

			bfpValueObject = getCurrentValueObject();

		}
		if(bfpValueObject !=null){


		if (bfpValueObject.getCurUnReadMail() == null) {
			String oid = (bfpValueObject).getOid();

			List unReadMailList = getCurrentValueObjectUnBizMail(oid);

			bfpValueObject.setCurUnReadMail(unReadMailList);

		}
		List unReadMailList = bfpValueObject.getCurUnReadMail();

		// Role participants (type 1) of each unread mail get their users' names appended: role
		// "Managers" with users u1 and u2 becomes "Managers(u1,u2)". Roles without users keep
		// their name.
		for (int i = 0; unReadMailList!= null && i < unReadMailList.size(); i++) {
			WfBizMailVO mail = (WfBizMailVO) unReadMailList.get(i);


			Collection set = mail.getMailParticipators();

			if (set != null) {
				Iterator it = set.iterator();
				while (it.hasNext()) {
					WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();

					if (p.getType() == 1) {
						RoleVO role = (RoleVO)p.getWfMailParticipator();

						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(role.getOid());
						param.setParamType(String.class);
						paramList.add(param);

						List list = (List)InvokeCtrlService("findUserByRoleOid", paramList);


						String s = "";
						for (int j = 0; list != null && j < list.size(); j++) {
							String name = (String) BfpBeanUtils.getValueByProperty(list.get(j),"name");
							if (name != null) {
								s = s + name + ",";
							}
						}
						if (s.length() > 0) {
							s = s.substring(0, s.length() - 1);
							role.setName(role.getName() + "(" +
									s + ")");
						}
					}
				}
			}
		}

		/*
		 * 判断是否存在明细数据定制的显示结构
		 */
		StringBuffer informationPage = new StringBuffer("jsp/");
		//	得到操作是所在的包结构路径

		MActivity activity = getMActivity();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		// The page path is "jsp/", then each package name returned for the activity in lower case,
		// then the main UI code and "Information.jsp", e.g.
		// "jsp/sales/order/SoMainInformation.jsp".
		paramList = (List)getServiceInvoker().servcieInvoker(null,"getPacageByActivity",paramList);
		for(int i = 0 ; paramList!= null && i<paramList.size() ; i++ ){
			informationPage.append(paramList.get(i).toString().toLowerCase()).append("/");
		}
		informationPage.append(activity.getMUIMain().getCode()).append("Information.jsp");

		//	判断是否存在定制的明细数据页面
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path + informationPage.toString());
		addInitData("isOverridedInformation",file.exists());

		// When that page exists, getExecActionResult answers "information". The page gets its path
		// and a hidden "primary_oid" field holding the HTML-escaped oid.
		if(file.exists()){

			existDetailPage = true;
			addInitData("uifile","/"+informationPage.toString());

			/*定制的明细显示结构需要主表OID的隐藏域*/
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='" + escapeHtml(bfpValueObject.getOid()) + "'>");
			addInitData("primary_oid",html.toString());
		}

		addInitData("oprValueObject",bfpValueObject);

		// 初始化明细界面
		initInformationUI();

		// 登记当前操作的值对象
		enrollOprValueObject(bfpValueObject);
		// Status 0 is set after the object is registered.
		bfpValueObject.setOprStatus((short)0);

		}else{
			throw new BfpException("源单据未找到或已被删除,请核实！");
		}
	}
	private static String escapeHtml(String value) {
		// Null stays null. &, <, >, " and ' are replaced by entities, so a'b becomes a&#39;b and
		// the value cannot close the single-quoted attribute it is placed in.
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * <p>此方法返回报表名称</p>
	 * 系统默认报表名称为 "\\" + activity code + "Report.raq"，界面配置了打印文件时使用该文件
	 * <p>returns String </p>
	 */
	public String getReportName() {
		// The default report file is a backslash, the activity code and "Report.raq", e.g.
		// "\SO01Report.raq". A non-empty print file on the main UI replaces it.
		String strReportName = (new StringBuilder("\\")).append(getMActivity().getCode()).append("Report.raq").toString();
		if (getMActivity().getMUIMain().getPrintFile()!=null && getMActivity().getMUIMain().getPrintFile().length() > 0) {
			strReportName = getMActivity().getMUIMain().getPrintFile();
		}
		return strReportName;
	}
	/**
	 * <p>打印报表，默认不做处理</p>
	 * @throws BfpException
	 */
	public void printReport() throws BfpException {
	}
	/**
	 * <p>此方法返回报表数据源连接字符串，格式如下：</p>
	 * <li>数据源名=驱动类,url,用户名,密码,数据源类型,GBK</li>
	 *
	 * @return String
	 */
	public String getConnectionStr() {
		StringBuffer sb = new StringBuffer();
		// The servlet init parameter "hibernateConfigLocation" names the properties file that
		// holds the JDBC driver, URL, user and password. The report data-source name and type come
		// from bfpweb.properties. The result is "name=driver,url,user,password,type,GBK".
		String hibernate = ServletActionContext.getServletContext().getInitParameter("hibernateConfigLocation");

	    sb.append(PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.report.datasourceName"))
		.append("=")
		.append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.driverClassName"))
		.append(",").append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.url"))
		.append(",").append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.username"))
		.append(",").append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.password"))
		.append(",").append(PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.report.datasourceType"))
		.append(",").append("GBK");

		return sb == null ? "" : sb.toString();
	}

	/**
	 * 加载组件名称
	 * @param mProperty
	 * @param mProperyPath
	 */
	protected String[] getComponentName(MProperty mProperty,String mProperyPath){
		// Returns an array of two component paths, with unused slots left null; returns null when
		// there is no property.
		if(mProperty == null){
			return null;
		}
		String[] componentNames = new String[2];
		// Primitive type codes 4 and 5 give only the bare property code.
		if( mProperty.getMDataType()!=null && (mProperty.getMDataType().getMPrimitiveTypeCon() == 4 || mProperty.getMDataType().getMPrimitiveTypeCon() == 5) ){
			componentNames[0] = mProperty.getCode();
		} else if(mProperty.getMRelation()!= null && mProperty.getMRelation().getMAssociationKindCon() == 1  ){
			MProperty associationMProperty = mProperty.getMRelation().getMProperty();
			if(mProperyPath.indexOf(".") == -1){
				componentNames[0] = "model.oprValueObject." + mProperty.getCode() + "." + associationMProperty.getCode();
				componentNames[1] = "model.oprValueObject." + mProperty.getCode();
			}else{
				componentNames[0] = "model.oprDetailValueObject." + mProperty.getCode() + "." + associationMProperty.getCode();
				componentNames[1] = "model.oprDetailValueObject." + mProperty.getCode();
			}
		}else{
			if(mProperyPath.indexOf(".") == -1)
				componentNames[0] = "model.oprValueObject." + mProperty.getCode();
			else
				componentNames[0] = "model.oprDetailValueObject." + mProperty.getCode();
		}
		return componentNames;
	}
	/**
	 * <p>此方法子类一般不必重载，先主动找关联关系生成的单据对各字段是否“禁用”
	 * 的控制，然后，根据活动上属性的可用、不可用设置，如果最终该活动需要把该属
	 * 性设为“禁用”，则其优先级别最高；</p>
	 */
	@Override
	public void initialStatus(MAction mAction) {
		// Only create, modify, createDetail and modifyDetail register field status.
		try {
			if(!"create".equals(mAction.getCode()) && !"modify".equals(mAction.getCode()) && //处理明细字表
					!"createDetail".equals(mAction.getCode()) && !"modifyDetail".equals(mAction.getCode()))
				return;
			//1、取得生单定义控制的字段的读、写属性
			if("true".equals(getParameter("generateFlag"))){//由关联关系执行了生单操作
				// For a generated document, relation lines marked disabled lock their fields as
				// disabled and read-only.
				List valueObjects = getRelationMain().getGenerateValueObjects();
				if(valueObjects != null && valueObjects.size() != 0){
					IBfpValueObject valueObject = (IBfpValueObject) (valueObjects.iterator().next());
					if(valueObject == null)
						return;
					WfVoucherRelation wfVoucherRelation = (WfVoucherRelation)valueObject.getAddInfo().get("wfVoucherRelation");
					MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
					MClass mClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(), wfVoucherRelation.getTargetClass().getCode());
					Iterator it = wfVoucherRelation.getLines().iterator();
					while(it.hasNext()){
						WfVoucherRelationLine wfVoucherRelationLine = (WfVoucherRelationLine)it.next();
						MProperty mProperty = MetadataUtils.getProperty(mClass, wfVoucherRelationLine.getPropertyPath());
						if(wfVoucherRelationLine.isDisable()){
							String[] componentNames = getComponentName(mProperty,wfVoucherRelationLine.getPropertyPath());
							if(componentNames == null || componentNames.length == 0)
								continue;
							// The loop stops before the last element, so only the first component
							// name of each pair is registered.
							for(int i = 0 ;i < componentNames.length -1 ; i++){
								String componentName = componentNames[i];
								if(componentName == null || componentName.length() == 0)
									continue;
								enrollComponentStatus(componentName,wfVoucherRelationLine.isDisable(),true);
							}
						}
					}
				}
			}
			//2、取得系统管理定义控制的字段的读、写属性
			MActivity mActivity = getMActivity();
			// Activity enable-property settings are registered after the generated-document
			// settings and replace them for the same component.
			if(mActivity.getMEnableProperyList() == null || mActivity.getMEnableProperyList().isEmpty())
				return;
			Iterator it = mActivity.getMEnableProperyList().iterator();
			while(it.hasNext()){
				MEnablePropery mEnablePropery = (MEnablePropery)it.next();
				String[] componentNames = getComponentName(mEnablePropery.getMProperty(),mEnablePropery.getMPropertyPath());
				if(componentNames == null || componentNames.length == 0)
					continue;
				for(int i = 0 ;i < componentNames.length -1 ; i++){
					String componentName = componentNames[i];
					if(componentName == null || componentName.length() == 0)
						continue;
					enrollComponentStatus(componentName,mEnablePropery.isDisable(),mEnablePropery.isVisible());
				}
			}
		} catch(BfpException ee){
			ee.printStackTrace();
		}
	}
	/**
	 * <p>多语种对照,弹出多语种对应的窗口</p>
	 */
	@Override
	public void multiLanguage() throws BfpException {
		// Same preparation as modify.
		modify();
	}
	/**
	 * 解析参与者，默认不做处理
	 */
	public void parseParticipator() throws BfpException {
	}
	/**
	 * <p>此方法把相关多媒体数据写入响应</p>
	 */
	@Override
	public void parseMultimedia() throws BfpException {
		String name = getParameter("name");
		// Only a plain dotted identifier path, such as "model.oprValueObject.photo", is evaluated
		// on the value stack. Anything else, such as a method call or an index, is rejected before
		// evaluation.
		if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*"))
			throw new BfpException("invalid name: " + name);
		try {
			// The value must be a byte array; it is written unchanged to the response.
			byte[] multimedia = (byte[])findValue(name);
			HttpServletResponse response = getResponse();
			response.getOutputStream().write(multimedia);
		} catch (IOException ex) {
			throw new BfpException(ex.getMessage(),ex);
		}
	}

	/**
	 * 按当前主界面的记录，查看相关的审核信息页面
	 * 这里将多个审核放一个页面
	 */
	public void seeOtherWfAudit() throws BfpException {
		// Titles come from the WfAudit class. Rows come from the "seeOtherWfAudit" service for the
		// form object, or an empty list when it returns null.
		addInitData("tableTitle", getWfAuditTitle());

		IBfpValueObject bfpValueObject = getValueObject();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		List valueObjects = (List)InvokeCtrlService("seeOtherWfAudit",paramList);

		addInitData("valueObjectList",	valueObjects==null?new ArrayList():valueObjects);

	}
	public List getWfAuditTitle() {

		// Builds five columns from the WfAudit class in a fixed order: voucherID (hidden, 80),
		// voucherDate (审批日期, 100), handler (50), result (50) and opinion (200). A failed class
		// load is logged and gives an empty list; a loaded class must have all five properties.
		List titleList = new ArrayList();

		Map propertyMap = new HashMap();


		MClass clazz = null;

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam("WfAudit");
		param.setParamType(String.class);
		paramList.add(param);

		try { //取类元数据时的异常记入日志
			clazz =  (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		for (int i = 0; clazz!=null && clazz.getMPropertyList() != null &&
				i < clazz.getMPropertyList().size(); i++) {
			MProperty property = clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		if (!propertyMap.isEmpty()) {

			MProperty property = (MProperty)propertyMap.get("voucherID");

			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);

			property = (MProperty)propertyMap.get("voucherDate");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("审批日期");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(100);
			titleList.add(tableTitle);

			property = (MProperty) propertyMap.get("handler");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			property =  (MProperty)propertyMap.get("result");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			property =  (MProperty)propertyMap.get("opinion");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(200);
			titleList.add(tableTitle);

		}
		return titleList;
	}

	/**
	 * 激活档案对象
	 */
	public void activize() throws BfpException {
		getRelationMain().activize();
	}

	/**
	 * <p>委托后台拆单信息</p>
	 * @throws BfpException
	 */
	public void splitBill() throws BfpException {
		//初始化数据
		initialData();

		//后台处理拆单信息
		List srcVOList = (List) getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("srcDatas");
		// The source documents come from the console context's "srcDatas"; without them nothing
		// happens.
		if(srcVOList==null || srcVOList.size()<=0) {
			return;
		}
		IBfpValueObject bizData = (IBfpValueObject) srcVOList.get(0);

		//找到相应的关联关系配置
		MUI mui = null;
		Iterator it = getMActivity().getMUIMain().getMUIList().iterator();
		while(it.hasNext()) {
			MUI ui = (MUI) it.next();
			// The split UI is the first UI of type 5 whose voucher relation starts from the class
			// of the first source document.
			if(ui.getMUITypeCon()==5) {
				if(bizData.getMClass().equals(ui.getWfVoucherRelation().getSrcClass())) {
					mui = ui;
					break;
				}
			}
		}

		//根据配置的关联关系，找到相应的功能按钮
		List actionList = new ArrayList();
		Map actions = new HashMap();
		List editTableAction = new ArrayList();
		for(int i=0; i<getMActivity().getMActivityActionList().size(); i++) {
			MActivityAction action = (MActivityAction) getMActivity().getMActivityActionList().get(i);
			// That UI's actions are divided: "splitRelation" and "removeRelation" go to the
			// relation table's editor under "relationTable", and all others go to the page action
			// list.
			if(action.getMUI()!=null && action.getMUI().getOid().equals(mui.getOid())) {
				if(action.getMAction().getCode().equals("splitRelation") ||
						action.getMAction().getCode().equals("removeRelation")) {
					editTableAction.add(action);
				} else {
					actionList.add(action);
				}
			}
		}
		addInitData("actionList", actionList);
		actions.put("relationTable", editTableAction);
		addInitData("editTableActions", actions);

		//组装表格可编辑表Title和Data数据
		MUIItem tableItem = getRelationMain().getTableUIItem(bizData.getMClass()); //获取表格元数据定义
		addInitData("tableTitle_RelTable", getRelationMain().getSplitTableTitle(bizData.getMClass(), tableItem));
		addInitData("tableData_RelTable", getRelationMain().getSplitTableData(srcVOList, tableItem));

		//设置uifile
		String file = getSplitBillFileName();
		// Without an override, the page is "/<UI path>/<UI code>Info.jsp".
		if(file == null) {
			file = new StringBuilder("/").append(getMUIPath()).append("/").append(mui.getCode()).append("Info.jsp").toString();
		}
		addInitData("uifile", file);

	}

	/**
	 * Hook for a custom split page; null keeps the default path.
	 */
	protected String getSplitBillFileName() { //提供一个给具体类重写的方法
		return null;
	}

	public void confirmRelation() throws BfpException {
		List srcs = getRelationMain().getSplitedDatas();

		if(srcs==null || srcs.size()<=0) {
			return;
		}
		//获取源单用量情况
		Map map = new HashMap();
		for(int i=0; i<srcs.size(); i++) {
			IHdVO hdVO = (IHdVO) srcs.get(i);
			if(hdVO.getLines() != null) {
				Iterator it = hdVO.getLines().entrySet().iterator();
				while(it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					Collection line = (Collection) entry.getValue();
					if(line != null) {
						Iterator iter = line.iterator();
						while(iter.hasNext()) {
							IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
							String oid = bfpValueObject.getOid().substring(0,18);
							BigDecimal splitBillQty = (BigDecimal) bfpValueObject.getAddInfo("splitBillQty");
							BigDecimal useQty = (BigDecimal) bfpValueObject.getAddInfo("useqty");
							if(splitBillQty==null && useQty==null) {
								continue;
							} else {
								BigDecimal qty = (BigDecimal)map.get(oid);
								qty = qty==null? new BigDecimal("0") : qty;
								map.put(oid, splitBillQty == null ? qty : qty.add(splitBillQty));
							}
						}//while(iter.hasNext())
					}
				}
			}
		}

		// "generateVouchers" is called on the console with login/activity, the source class, the
		// target class, the split sources and the activity. Its result is left in the console
		// context under "generateVouchers".
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(getLoginNo()+"/"+getMActivity().getCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(((IBfpValueObject)srcs.get(0)).getMClass());
		param2.setParamType(MClass.class);
		paramList.add(param2);
		ServiceParam param3 = new ServiceParam();
		param3.setParam(getMActivity().getMClass());
		param3.setParamType(MClass.class);
		paramList.add(param3);
		ServiceParam param4 = new ServiceParam();
		param4.setParam(srcs);
		param4.setParamType(Collection.class);
		paramList.add(param4);
		ServiceParam param5 = new ServiceParam();
		param5.setParam(getMActivity());
		param5.setParamType(MActivity.class);
		paramList.add(param5);

		Collection generateVouchers = (Collection)getServiceInvoker().servcieInvoker("BFP_Console", "generateVouchers", paramList);
		getBfpMainContext().getContext(getLoginNo() + "BFP_Console").put("generateVouchers", generateVouchers);

	}


	public void parsePromptData() throws BfpException {
		// The chosen prompt row is looked up by oid in the prompt context's "queryList" and
		// registered under the "comProperty" parameter.
		setUiEvent(true);
		String oid = getParameter("oid");
		String property = getParameter("comProperty");

		Object promptVO = getBfpMainContext().getContext(getLoginNo() + "prompt").get("queryList", oid);


		enrollPromptData(property, (IBfpValueObject) promptVO);

	}

	/**
	 * 此方法把提示数据按属性登记到当前活动上下文中
	 * @param property
	 * @param promptVO
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected void enrollPromptData(String property,IBfpValueObject promptVO) throws BfpException {
		// The context keeps a map from property to a map from oid to prompt object; registering
		// the same oid again replaces the earlier object.
		Map promptDataSource = (Map)getBfpActivityContext().get("PromptDataSource");
		if(promptDataSource == null){
			promptDataSource = new HashMap();
			getBfpActivityContext().put("PromptDataSource", promptDataSource);
		}

		Map propertyValue = (Map)promptDataSource.get(property);
		if(propertyValue == null){
			propertyValue = new HashMap();
			promptDataSource.put(property, propertyValue);
		}
		propertyValue.put(promptVO.getOid(), promptVO);

	}


	public void multiSubmit() throws BfpException {
		// Saves the form object through save().
		save(getValueObject());

	}

	/**
	 * 修改前的扩展点，默认不做处理
	 * @param oprValueObject
	 */
	protected void beforeModify(IBfpValueObject oprValueObject) throws BfpException {
	}
    /*
     * 修改后的扩展点，默认不做处理
     */
	protected void afterModify(IBfpValueObject oprValueObject) throws BfpException {
	}

	/** 启动明细业务操作执行方法 **/
	@Override
	public void showInforRemind() throws BfpException {
		// Runs initial() first, so the query schemes and any auto-show query are in place before
		// the detail is built.
		this.initial();
		IBfpValueObject ivo = this.getCurrentValueObject();
		StringBuffer infoPage = new StringBuffer("jsp/");
		MActivity activity = getMActivity();
		// 获取扩展包名称
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		List packList = (List) this.getServiceInvoker().servcieInvoker(null,
				"getPacageByActivity", paramList);
		for (int i = 0; packList != null && i < packList.size(); i++) {
			infoPage.append(packList.get(i).toString().toLowerCase()).append("/");
		}
		infoPage.append(activity.getMUIMain().getCode()).append(
				"Information.jsp");
		String physicalPath = ServletActionContext.getServletContext()
				.getRealPath("/");
		String url = physicalPath + infoPage.toString();
		File file = new File(url);
		addInitData("isOverridedInformation", file.exists());
		// As in showInformation, an existing custom page sets existDetailPage; here the document
		// is also stored in the session as "detailData".
		if (file.exists()) {
			existDetailPage = true;
			addInitData("uifile", "/" + infoPage.toString());
			StringBuffer fbuff = new StringBuffer();
			fbuff.append(
					"<input type='hidden' name='primary_oid' value='")
					.append(ivo.getOid()).append("'>");
			this.addInitData("primary_oid", fbuff.toString());
			// 标记明细页面界面
			getSession().put("detailData", ivo);
		}
		this.addInitData("oprValueObject", ivo);
		this.initInformationUI();
		//注册业务对象
		enrollOprValueObject(ivo);
		// Status 0 is set after registration, and the session flag "showDetailData" marks the
		// detail view.
		ivo.setOprStatus((short) 0);
		getSession().put("showDetailData",true);
	}

	public void printReports() throws BfpException {

	};

	/** 取得启动业务操作主表单表单的界面对象, **/
	public void initHeaderUI() throws BfpException {
		//设置非唯一的操作
		this.addInitData("actionList", getCurrentMActionList(null, null));
		MUI ui = getCurrentEditMUI(getMClass());
		this.addInitData("ui", ui);
		// viewFeatures
		StringBuffer sFeatures = new StringBuffer();
		// Dialog features use the UI size, falling back to 768 by 1024 when there is no UI or a
		// size is 0, e.g. "status:no;scroll=no;dialogHeight:768px;dialogwidth:1024px;".
		sFeatures
				.append("status:no;scroll=no;")
				.append("dialogHeight:")
				.append(
						(ui != null && ui.getHeight() != 0) ? (int) ui
								.getHeight() : 768)
				.append("px;").append("dialogwidth:").append(
						(ui != null && ui.getWidth() != 0) ? (int) ui
								.getWidth() : 1024).append("px;");
		this.addInitData("viewFeatures", sFeatures.toString());

	}

	/** 当作表单启动时，设置表单上的数据 **/
	public void initEditUI() throws BfpException {
		// Publishes the UI, the enumeration lists, the property map and the form object, in that
		// order.
		MUI ui = getCurrentEditMUI(getMClass());
		this.addInitData("ui", ui);
		// 设置常量数据
		this.setConstantData(this.getMClass());

		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.addInitData("oprValueObject", getValueObject());
		// 修改操作将带入原始数据
		if (getAction().getCode().equals("modify")
				|| getAction().getCode().equals("copy")
				|| getAction().getCode().equals("revise")
				|| getAction().getCode().equals("multiLanguage")) {
			// Editing an existing document clears "initialData" so the combobox data is rebuilt,
			// and publishes the stored document in place of the form object. If the stored
			// document is not found, the method throws.
			this.getBfpActivityContext().put("initialData", null);
			IBfpValueObject sourceVo = getCurrentValueObject();
			if (sourceVo == null)
				throw new BfpException("源单据不存在！请刷新后操作");
			this.addInitData("oprValueObject", sourceVo);
		} else if (getAction().getCode().equals("changeCompany")) {
			this.getBfpActivityContext().put("initialData", null);
		}
		// The form object's company becomes current. With modifyInMatter=true and an oid, the
		// "saveInMatter" flag is set before the action list is built, so getCurrentMActionList
		// offers only the submit action.
		if (getValueObject() != null) {
			IBfpValueObject vo = getValueObject();
			this.setCompany(vo.getCompany());
			// 如果是在途数据修改,将参数放到vo
			if ("true".equals(this.getParameter("modifyInMatter"))
					&& this.getParameter("oid") != null) {
				vo.setAddInfo("saveInMatter", true);
			}
		}
		// 按钮
		this.addInitData("actionList", this.getCurrentMActionList(ui, null));
		// 设置初始化数据
		initialData();

		this.setContinueSave();
	}

	/** 当作表单启动时，设置表单上的数据 **/
	@SuppressWarnings("unchecked")
	public void initInformationUI() throws BfpException {
		//这里明细业务操作的界面对象
		MUI informationUI = getCurrentEditMUI(getMClass());
		// A null action list removes the key, so the detail view shows no actions.
		this.addInitData("actionList",null);
		this.addInitData("ui",informationUI);
		// 设置常量数据
		this.setConstantData(this.getMClass());

		this.setPropertyMap(this.getMClass(), "oprValueObject");
		if (getValueObject() != null) {
			IBfpValueObject vo = getValueObject();
			this.setCompany(vo.getCompany());
		}
		// 设置初始化数据
		initialData();
		this.addInitData("isShowInformation",true);
	}

	public String formatToString(String propertyExpression, String formatStr) throws BfpException{
		// Uses type code 4 as the default.
		return formatToString(propertyExpression, formatStr, (short) 4);
	}
	public String formatToString(String propertyExpression, String formatStr,short dataTypeCon)
			throws BfpException {
		Object object = this.findValue(propertyExpression);
		if(object == null)
			return "";
		// Formatting applies only when a format string is given, or for type codes 3 and 0.
		// Otherwise the value's text is returned, with collections joined by commas: [a, null, b]
		// gives "a,,b". A null value gives "".
		if (!StringUtils.isEmpty(formatStr)
				|| dataTypeCon == 3
				|| dataTypeCon == 0) {
			String rs = "";
			switch (dataTypeCon) {
			// Codes 4 and 5 format a Date; 1 and 7 format a number; 3 gives 是 or 否; 2 and 6 use
			// String.format; any other code gives "".
			case 4:
			case 5:
				rs = HDateTime.format((Date) object, formatStr);
				break;
			case 1:
			case 7:
				rs = StringUtils.formatNumber(object.toString(), formatStr);
				break;
			case 3:
				rs = (Boolean.TRUE.equals(object) ? "是" : "否");
				break;
			// The enumeration name comes from model.property.<last path segment>, found by
			// matching the Short value against the literal ids.
			case 0:
			{
				// 枚举类型取枚举项名称
				String property = propertyExpression;
				if(property.indexOf(".")>-1)
					property = property.substring(property.lastIndexOf(".")+1);
				MProperty model = (MProperty)this.findValue("model.property." + property);
				if(model != null && model.getMDataType() != null
						&& model.getMDataType().getMEnumerationType() != null){
					List l = model.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					if(l != null)
						for(int i=0; i<l.size(); i++){
							MEnumerationLiteral m = (MEnumerationLiteral)l.get(i);
							short value = ((Short)object).shortValue();
							if(value == m.getId())
								rs = m.getName();
						}
				}
				} break;
			case 2:
			case 6:
				rs = String.format(formatStr, object);
				break;
			}
			return rs;
		}else{
			if (object instanceof Collection) {
				StringBuilder sb = new StringBuilder();
				Iterator it = ((Collection) object).iterator();
				while (it.hasNext()) {
					Object obj = it.next();
					sb.append(obj == null ? "" : obj.toString());
					if (it.hasNext()) {
						sb.append(",");
					}
				}
				return sb.toString();

			} else {
				return object.toString();
			}
		}
	}

	/** 数据打印操作 */
	public void printModel() throws BfpException {
		String modelId = getParameter("modelId");
		String batch = getParameter("batch");
		boolean output = !"false".equals(getParameter("output"));
		String printType = getParameter("printType");
		// batch=true prints all selected documents with the activity's print models; otherwise the
		// model named by modelId prints the current document.
		if ((StringUtils.isEmpty(batch) ? false : "true".equals(batch))) {
			// 批量打印调用
			ArrayList<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(getMActivity(),
					MActivity.class);
			spList.add(sp);
			List<ContractPrtModelVO> list = (List<ContractPrtModelVO>) InvokeCtrlService(
					"getPrtModelByMActivity", spList);
			Map map = new HashMap();
			if (list != null && !list.isEmpty()) {
				for (ContractPrtModelVO prtVO : list) {
					// Models with both company and project are kept under activity code + company
					// oid + project oid, the first one winning, e.g. "SO01"+"C1"+"P1". A
					// default-view model is also kept under company + project. Company-only models
					// follow the same scheme without the project.
					if (prtVO.getCompany() != null
							&& prtVO.getProject() != null) {
						if (!map.containsKey(prtVO.getActivity().getCode()
								+ prtVO.getCompany().getOid()
								+ prtVO.getProject().getOid()))
							map.put(prtVO.getActivity().getCode()
									+ prtVO.getCompany().getOid()
									+ prtVO.getProject().getOid(), prtVO);
						if (prtVO.isDefaultView()
								&& !map.containsKey(prtVO.getCompany()
										.getOid()
										+ prtVO.getProject().getOid()))
							map.put(prtVO.getCompany().getOid()
									+ prtVO.getProject().getOid(), prtVO);
					} else if (prtVO.getCompany() != null
							&& prtVO.getProject() == null) {
						if (!map.containsKey(prtVO.getActivity().getCode()
								+ prtVO.getCompany().getOid()))
							map.put(prtVO.getActivity().getCode()
									+ prtVO.getCompany().getOid(), prtVO);
						if (prtVO.isDefaultView()
								&& !map.containsKey(prtVO.getCompany()
										.getOid()))
							map.put(prtVO.getCompany().getOid(), prtVO);
					}
				}
			}
			if (map.size() > 0) {
				String printinfo = new PrtModelUtils(this).replaceFileContext(map,
						this.getPrintDatas(), printType,output);
				// A result containing "client" goes to client printing as "clientInfo"; otherwise
				// it is published as "printinfo".
				if (printinfo.indexOf("client") != -1)
				{
					this.addInitData("client", true);
					this.addInitData("clientInfo", printinfo);
				}else{
					this.addInitData("printinfo", printinfo);
				}
			}
		} else {
			// Without a modelId, or when the model is not found, nothing is printed.
			if (modelId == null || modelId.length() <= 0)
				return;

			ArrayList paramList = new ArrayList();
			ServiceParam mclass = new ServiceParam();
			mclass.setParam("ContractPrtModelVO");
			mclass.setParamType(String.class);
			paramList.add(mclass);
			ServiceParam oid = new ServiceParam();
			oid.setParam(modelId);
			oid.setParamType(String.class);
			paramList.add(oid);
			IHdVO cpmvo = null;
			try {
				cpmvo = (IHdVO) InvokeCtrlService("findByPrimaryKey",
						paramList);
			} catch (Exception e) {}
			
			if (cpmvo == null) {
				return;
			}
			this.addInitData("returnValue", "0");
			String printinfo = new PrtModelUtils(this).replaceFileContext(cpmvo,
					this.getPrintData(), printType,output);
			if (printinfo.indexOf("client") != -1)
			{
				this.addInitData("client", true);
				this.addInitData("clientInfo", printinfo);
			}else{
				this.addInitData("printinfo", printinfo);
			}
		}
	}
	
	/**
	 * Hooks supplying the data for single and batch printing.
	 */
	protected Object getPrintData() throws BfpException {
		return getCurrentValueObject();
	}
	protected List getPrintDatas() throws BfpException {
		return getCurrentValueObjects();
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException{
      // BfpMain runs first; the development-process prompt then gets its own filter.
      super.setQeruySchemeParam();
      String component = this.getParameter("component");
      //定制参照开发流程
      if(!StringUtils.isEmpty(component) && component.equals("developProcess")){
    	  //使用表达式过滤
    	  this.setUiEvent(true);
    	  String struId = this.getParameter("struId");
    	  String companyOid = this.getParameter("companyOid");
    	  String voName = this.getMClass().getCode()+"VO";
    	  String curID =this.getValueObject().getOid();
    	  String project_oid = (String)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project.oid");
    	  // With no project on the form object, the filter matches nothing.
    	  String exwhere = " and 1<>1 ";//一般不满足范围，过滤掉所有数据
    	  if(project_oid != null){
        	  // Single quotes in the project oid are doubled, so O'B becomes O''B; the activity
        	  // oid is inserted unchanged.
        	  exwhere = " and ProjectDevelopProcessVO.project='"+project_oid.replace("'", "''")+"' " +//来源项目为当前项目
        	  "and ProjectDevelopProcessVO.status=3 " +//必须为归档的数据
        	  "and ProjectDevelopProcessVO.start=1 " +//是开工的数据
        	  "and ProjectDevelopProcessVO.developProcess=1 " +//必须为开发数据
        	  "and ProjectDevelopProcessVO.bosinessActivity='"+this.getMActivity().getOid()+"' "+//业务活动为当前业务活动
        	  //重复开发或之前未发生过重复开发的数据
        	  "and (ProjectDevelopProcessVO.repeat=1 or "+
           	  "ProjectDevelopProcessVO.repeat=0 and "+
                  "ProjectDevelopProcessVO.oid not in (select key.process from RelatedProcessRelVO)) "+
              //过滤掉前置活动对应的开发流程不为非归档的数据。
              " and (select count(pre.oid) from PreposeWorkLineVO pre where "+
              "pre.parent=ProjectDevelopProcessVO.oid and pre.preposeWork.status=3 "+
              "and pre.preposeWork.start=1 "+
              "and pre.preposeWork.developProcess=1 "+
              "and pre.checkoutType=2 "+
              "and pre.preposeWork not in (select rel.key.process from RelatedProcessRelVO rel where "+
              "rel.relatedProcessStatus=3)"+
              ")=0 ";
    	 
    	  }
    	  // The filter is left under "promptParamCustomWhere" for the prompt query.
    	  this.getBfpActivityContext().put("promptParamCustomWhere", exwhere);
    	  this.addInitData("returnValue", "true");
      }
	}

	/** 处理权限 */

	protected Map getPermissions() {
		// Permission flags live in one map in the context, created on first use; the four setters
		// store booleans under fixed keys.
		Map map = (Map) getBfpActivityContext().get("permissions");
		if (map == null) {
			map = new HashMap();
			getBfpActivityContext().put("permissions", map);
		}
		return map;
	}

	/** 处理公共权限 */
	public void setCommonPermission(boolean enable) {
		this.getPermissions().put("commonPermission", enable);
	}

	/** 设置项目权限 */
	public void setProjectPermission(boolean enable) {
		this.getPermissions().put("projectPermission", enable);
	}

	/** 设置用户权限 */
	public void setUserPermission(boolean enable) {
		this.getPermissions().put("userPermission", enable);
	}

	/** 设置合同权限 */
	public void setContractPermission(boolean enable) {
		this.getPermissions().put("contractPermission", enable);
	}

	/** 获取枚举类型 */
	public MEnumerationType getMEnumerationTypeByCode(String code)
			throws BfpException {
		// Enumeration types are cached per code as clones under "MEnumerationType_<code>". A null
		// service result returns null and is not cached.
		MEnumerationType menum = (MEnumerationType) this.getBfpActivityContext()
				.get("MEnumerationType_" + code);
		if (menum == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(code, String.class));
			try {
				MEnumerationType menum1 = (MEnumerationType) this.InvokeCtrlService(
						"findMenumByCode", paramList);
				if (menum1 != null) {
					menum = (MEnumerationType) menum1.clone();
					this.getBfpActivityContext()
							.put("MEnumerationType_" + code, menum);
				} else
					return null;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return menum;
	}

	/** 下拉框数据用户自定义扩展* */
	public List<IBfpValueObject> getComboBoxDataList(String component,
			String cascade) throws BfpException {
		// Hook supplying combobox rows for a component; returning null makes getComboBoxList
		// return null.
		return null;
	}

	public List<Node> getComboBoxList(String component, String cascade)
			throws BfpException {
		List<IBfpValueObject> rs = this.getComboBoxDataList(component, cascade);
		if (rs != null && rs.size() > 0) {
			MClass mClass = getMClass();
			String propertyPath = component;
			// A form path loses its "model.oprValueObject." prefix, where 15 is the length of
			// "oprValueObject.". For example, "model.oprValueObject.customer.oid" becomes
			// "customer.oid".
			if (propertyPath.startsWith("model.oprValueObject.")){
				propertyPath = propertyPath.substring(propertyPath.indexOf("oprValueObject") + 15);
				String expression = propertyPath;
				if(expression.indexOf(".") > -1)
					expression = expression.substring(0, expression.indexOf("."));
				String path = "model.oprValueObject.";
				if("addInfo".equals(expression) && propertyPath.indexOf(".") > -1){
					// A path through addInfo, such as "...addInfo.line.product.oid", switches to
					// the class found at "model.oprValueObject.addInfo.line.mClass" and continues
					// with "product.oid".
					String es[] = propertyPath.split("\\.");
					if(es.length > 2){
						path += es[0] + "." + es[1] + ".";
						propertyPath = propertyPath.substring(es[0].length() + es[1].length()+2);
						expression = es[2];
						Object o = this.findValue(path+"mClass");
						if(o != null && o instanceof MClass)
							mClass = (MClass)o;
						component = propertyPath;
					}
				}
			}
			// A trailing ".oid" is dropped so the property itself can be found.
			if(propertyPath.endsWith(".oid"))
				propertyPath = propertyPath.substring(0, propertyPath.length()-4);
			MProperty property = MetadataUtils.fetchMProperty(getLoginNo(), mClass, propertyPath);
			// For multiplicity 1, the cached initial-data list of that property is replaced by the
			// rows; a property with no entry gets a new one. Nothing is cached when "initialData"
			// is absent.
			if(property != null && property.getMRelation() != null && property.getMRelation().getMMultiplicityTypeCon() == 1){
				Map initailData = (Map)this.getBfpActivityContext().get("initialData");
				List list = null;
				if(initailData != null){
					boolean has = false;
					Iterator i = initailData.entrySet().iterator();
					while(i.hasNext()){
						Map.Entry e = (Map.Entry)i.next();
						if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
							list = (List)e.getValue();
							if(list == null){
								list = new ArrayList();
								e.setValue(list);
							}
							has = true;
							break;
						}
					}
					if(!has){
						list = new ArrayList();
						initailData.put(property, list);
					}
					list.clear();
					list.addAll(rs);
				}
			}
			// Each node carries the oid, the text and the object.
			List<Node> list = new ArrayList<Node>();
			Iterator<IBfpValueObject> it = rs.iterator();
			while (it.hasNext()) {
				IBfpValueObject vo = it.next();
				Node node = new Node(vo.getOid(), vo.toString(), vo);
				list.add(node);
				
			}
			return list;
		}
		return null;
	}

	public void getComboBoxList() throws BfpException {
		String component = this.getParameter("component");
		String cascade = this.getParameter("cascade");
		String nullity = this.getParameter("nullity");
		List list = getComboBoxList(component, cascade);
		// Writes "[]" when there are no rows. nullity=true puts a "--请选择--" node with an empty
		// value first.
		String json = "[]";
		if (list != null) {
			if ("true".equals(nullity))
				list.add(0, new Node("", "--请选择--"));
			json = Jacksons.toJson(list);
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void getPredefinePartis() throws BfpException {
		IBfpValueObject vo = getValueObject();
		String json = "[]";
		try {
			boolean noplussign = "true".equals(this.getParameter("noPlusSign"));
			// Applies only to a workflow document whose current node is a processor with an audit
			// type other than 2 and 3; errors leave the reply at "[]".
			if (vo != null && getMActivity().isInProcess()) {
				WfNode node = getCurrentNode(vo);
				WfProcessor wp = null;
				if (node instanceof WfProcessor) {
					wp = (WfProcessor) node;
					if (wp.getWfAuditType() != 2
							&& wp.getWfAuditType() != 3) {
						List partis = new ArrayList();
						// Plus participators come first, flagged "plus", unless noPlusSign=true.
						if(!noplussign){
							Collection ps = wp.getWfPlusParticipator();
							String label = wp.getPartiPlusLabel();
							if (ps != null) {
								Iterator it = ps.iterator();
								while (it.hasNext()) {
									WfParticipator parti = (WfParticipator) it.next();
									Map mp = this.getPartiMap(parti);
									mp.put("label", label);
									mp.put("plus", true);
									partis.add(mp);
								}
							}
						}
						List paramList = null;
						boolean isPrev = false;
						paramList = new ArrayList();
						paramList.add(new ServiceParam(wp,
								WfNode.class));
						paramList.add(new ServiceParam(vo,
								IBfpValueObject.class));
						// Simulated next nodes that join the previous step contribute their
						// participators with their previous-step label. When none does, the
						// current node's next participators are used.
						List nodes = (List) InvokeCtrlService(
								"wfSimulation", paramList);
						if (nodes != null && nodes.size() > 0) {
							Iterator it0 = nodes.iterator();
							while (it0.hasNext()) {
								Object next = it0.next();
								if (next instanceof WfProcessor
										&& ((WfProcessor) next).isMntPrevJoin()) {
									Collection ps = ((WfProcessor) next)
											.getWfParticipator();
									String label = ((WfProcessor) next)
											.getPartiPrevLabel();
									if (ps != null) {
										Iterator it = ps.iterator();
										while (it.hasNext()) {
											WfParticipator parti = (WfParticipator) it
													.next();
											Map mp = getPartiMap(parti);
											mp.put("label", label);
											partis.add(mp);
										}
									}
									isPrev = true;
								}
							}
						}
						if (!isPrev) {
							Collection ps = wp.getWfNextParticipator();
							String label = wp.getPartiNextLabel();
							if (ps != null) {
								Iterator it = ps.iterator();
								while (it.hasNext()) {
									WfParticipator parti = (WfParticipator) it.next();
									Map mp = this.getPartiMap(parti);
									mp.put("label", label);
									partis.add(mp);
								}
							}
						}
						json = Jacksons.toJson(partis);
						// The chosen participator is cleared from the form object's addInfo after
						// the list is built.
						vo.getAddInfo().remove("participator");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	protected Map getPartiMap(WfParticipator wfParticipator) {
		// A LinkedHashMap keeps the JSON key order oid, type, name, id.
		Map parti = new LinkedHashMap();
		parti.put("oid", wfParticipator.getOid());
		parti.put("type", wfParticipator.getType());
		// Types 1 to 7 take name and id from the macro, role, user (plus staff oid and name),
		// business service, expression, position and firm position. A type whose source is missing
		// gets only oid and type.
		if (wfParticipator.getType() == 1
				&& wfParticipator.getMacro() != null) {
			parti.put("name", wfParticipator.getMacro().getName());
			parti.put("id", wfParticipator.getMacro().getOid());
		} else if (wfParticipator.getType() == 2
				&& wfParticipator.getRole() != null) {
			parti.put("name", wfParticipator.getRole().getName());
			parti.put("id", wfParticipator.getRole().getOid());
		} else if (wfParticipator.getType() == 3
				&& wfParticipator.getUser() != null) {
			parti.put("name", wfParticipator.getUser().getName());
			parti.put("id", wfParticipator.getUser().getOid());
			if (wfParticipator.getUser().getStaff() != null) {
				parti.put("staff", wfParticipator.getUser().getStaff().getOid());
				parti.put("staffName", wfParticipator.getUser().getStaff()
						.getName());
			}
		} else if (wfParticipator.getType() == 4
				&& wfParticipator.getBusinessService() != null) {
			parti.put("name", wfParticipator.getBusinessService().getName());
			parti.put("id", wfParticipator.getBusinessService().getOid());
		} else if (wfParticipator.getType() == 5) {
			parti.put("name", wfParticipator.getExpression());
			parti.put("id", wfParticipator.getExpression());
		} else if (wfParticipator.getType() == 6
				&& wfParticipator.getPosition() != null) {
			parti.put("name", wfParticipator.getPosition().getName());
			parti.put("id", wfParticipator.getPosition().getOid());
		}else if (wfParticipator.getType() == 7
				&& wfParticipator.getFirmPosition() != null) {
			parti.put("name", wfParticipator.getFirmPosition().getName());
			parti.put("id", wfParticipator.getFirmPosition().getOid());
		}
		return parti;
	}

	private WfNode getCurrentNode(IBfpValueObject vo) throws BfpException {
		WfNode node = null;
		WfBizMailVO wfBizMailVO = null;
		Object o = vo.getAddInfo("bizMail");
		// "bizMail" may hold one mail or a collection, in which case the first mail is used; that
		// mail's target node is the current node.
		if(o instanceof Collection){
			wfBizMailVO = (WfBizMailVO) ((Collection) o).iterator().next();
		}else{
			wfBizMailVO = (WfBizMailVO)o;
		}
		
		// Without a mail, the first processor node (type 2) in the activity's process for the
		// document's company whose activity oid matches is returned, with its activity replaced by
		// the current instance. If none matches, the result is null.
		if (wfBizMailVO == null) {
			MActivity activity = this.getMActivity();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(activity, MActivity.class));
			paramList.add(new ServiceParam(vo.getCompany(), OrgUnitVO.class));
			WfProcess wfProcess = (WfProcess) this.InvokeCtrlService(
					"findAllWfProcess", paramList);
			if (wfProcess != null && wfProcess.getNodes() != null) {
				for (Iterator it = wfProcess.getNodes().iterator(); it
						.hasNext();) {
					WfNode wfNode = (WfNode) it.next();
					if (wfNode.getNodeType() == 2
							&& ( (WfProcessor) wfNode).getActivity().getOid()
							.equals(activity.getOid())) {
						( (WfProcessor) wfNode).setActivity(activity);
						return wfNode;
					}
				}
			}
			node = null;
		} else {
			node = wfBizMailVO.getDestNode();
		}
		return node;
	}

	private JqGridUtils jqGridUtils = null;
	protected JqGridUtils getJqGridUtils() {
		// Created on first use and bound to this instance.
		if(jqGridUtils==null)
			setJqGridUtils(JqGridUtils.getInstance(this));
		return jqGridUtils;
	}
	protected void setJqGridUtils(JqGridUtils jqGridUtils) {
		this.jqGridUtils = jqGridUtils;
	}
	@Override
	public JSONObject getJqGridModel() throws BfpException {
		// "tagParams" carries the grid settings as JSON. The built model is also written to the
		// response as GBK JSON. Without the parameter the result is null.
		String params = this.getParameter("tagParams");
		if (!StringUtils.isEmpty(params)) {
			JSONObject json = JSONObject.fromObject(params);
			JSONObject p = this.getJqGridModel(json);
			try {
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(p.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return p;
		} else {
			return null;
		}
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params)
			throws BfpException {
		boolean tree = false;
		boolean multiselect = false;
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");
		// The "property" in params wins over the request parameter; empty means the main grid.
		property = StringUtils.isEmpty(params.optString("property")) ? property	: params.optString("property");
		// Without a pager all rows are shown (rowNum -1). With a pager, the page kept under
		// pageKey is created on first use and takes a new positive pageSize.
		if(StringUtils.isEmpty((String)params.get("pager"))){
			params.put("rowNum", -1);
		}else{
			Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
			if (page == null) {
				page = new Page();
				this.getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			if (params.get("pageSize") != null && params.getInt("pageSize") > 0 && params.getInt("pageSize") != page.getPageSize()){
				page.setPageSize(params.getInt("pageSize"));
				page.autoCalculate();
			}
			params.put("rowNum", page.getPageSize());
		}	
		// Titles come from the context key named by "titleKey" when given, otherwise from the
		// current scheme.
		List titles = params.get("titleKey") == null ? getTableTitle(getQueryMain().getCurrentScheme()) : 
			(List)this.getBfpActivityContext().get(params.getString("titleKey"));
		boolean edit = params.containsKey("edit") ? params.getBoolean("edit") : false;
		boolean readOnly = params.containsKey("readOnly") ? params.getBoolean("readOnly") : false;
		boolean prompt = params.containsKey("prompt") ? params.getBoolean("prompt") : false;

		//创建grid模板  titles-标题集合
		if ((edit || prompt)) {
			// Edit and prompt grids show all rows and carry a pager flag.
			params.put("property", property);
			params.put("rowNum", -1);
			params.put("pager", true);
			getJqGridUtils().getJqGridEditModel(titles,params);
		} else{
			getJqGridNormalModel(titles, params);
		}
		// The settings are stored as "jqgridParams_<property>", where getJqGridData and exportGrid
		// read them.
		this.getBfpActivityContext().put("jqgridParams_" + property, params);
		return params;
	}
	protected Map getJqGridNormalModel(List tableTitles, JSONObject params) throws BfpException {
		return getJqGridUtils().getJqGridNormalModel(tableTitles,params);
	}

	@Override
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		Map tb = null;
		try {
			tb = getJqGridData(property);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/json;charset=gbk");
		try {
			// Errors give "{}". Escaped closing tags "<\/" are turned back into "</", so "<\/td>"
			// becomes "</td>".
			rep.getWriter().println(tb == null?"{}":tb.toString().replaceAll("<\\\\/","</"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public Map getJqGridData(String property) throws BfpException {
		// Needs the settings stored earlier by getJqGridModel for the same property.
		JSONObject params = (JSONObject) this.getBfpActivityContext().get(
				"jqgridParams_" + property);
		
		// 对查询页面进行查询
		if (this.getBfpActivityContext().get("jqGridInitial_" + property) == null &&
				"queryList".equals(params.getString("dataKey"))) {
			// A list grid reruns its query on each data request, except the one right after a
			// "jqGridInitial_<property>" mark, which is consumed here.
			this.getQueryMain().queryData();
		}else
			this.getBfpActivityContext().remove("jqGridInitial_" + property);

		Page page = (Page) this.getBfpActivityContext().get(
				params.getString("pageKey"));
		if (page == null) {
			page = new Page();
			this.getBfpActivityContext().put(params.getString("pageKey"), page);
		}
		Collection dataList = (List) this.getBfpActivityContext().get(
				params.getString("dataKey"));
		return getJqGridJsonData(params, dataList, page);
	}
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page) throws BfpException {
		// treeGrid=true wraps the data in a tree model. A grid with a titleKey passes no titles;
		// the others use the current scheme's titles.
		if(params.get("treeGrid")!=null && (Boolean)params.get("treeGrid")){
		   return getJqGridJsonData(params, dataList,page,JqGridTreeModel.instance(params, dataList));
		}
		if (!StringUtils.isEmpty((String) params.get("titleKey")))
			return getJqGridUtils().getJqGridData(params,
					dataList, null,
					(List)null, page);
		return getJqGridUtils().getJqGridData(params,
				dataList, null,
				getTableTitle(getQueryMain().getCurrentScheme()), page);
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page, IJqGridTreeModel treeModel) throws BfpException {
		if (!StringUtils.isEmpty((String) params.get("titleKey")))
			return getJqGridUtils().getJqGridData(params,
					dataList, null,
					(List)null, page, treeModel);
		return getJqGridUtils().getJqGridData(params,
				dataList, null,
				getTableTitle(getQueryMain().getCurrentScheme()), page, treeModel);
	}

	/*行编辑、删除*/
	@Override
	public void jqGridOper() throws BfpException {
		JSONArray result = null;
		try {
			// 编辑，删除操作
			if ("edit".equals(getParameter("oper")))
				result = detailRowEdit(this.getParameterMap(), this
										.getParameter("property"));
			else if ("del".equals(getParameter("oper")))
				result = detailRowDel(this.getParameterMap(), this
										.getParameter("property"));
            // A missing handler result means success, [true]. An exception gives [false,
            // "数据操作异常！"] when no result had been set.
            if (result == null) {
                result = new JSONArray();
                result.add(Boolean.valueOf(true));
            }
		} catch (Exception e) {
			e.printStackTrace();
            if (result == null) {
                result = new JSONArray();
                result.add(Boolean.valueOf(false));
                result.add("数据操作异常！");
            }
		}
		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/html;charset=gbk");
		try {
			rep.getWriter().println(result);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/*行编辑*/
	public JSONArray detailRowEdit(Map rowdata, String property)
			throws BfpException {
		// Hooks that return [ok, message]; the defaults report success with an empty message.
		JSONArray result = new JSONArray();
		result.add(Boolean.valueOf(true));
		result.add("");
		return result;
	}

	/*行删除*/
	public JSONArray detailRowDel(Map rowdata, String property)
			throws BfpException {
		JSONArray result = new JSONArray();
		result.add(Boolean.valueOf(true));
		result.add("");
		return result;
	}

	public Map getParameterMap() {
		// Keeps the first value of each request parameter, so a=1&a=2 gives "1"; parameters
		// without values are left out.
		Map map = new HashMap();
		Map temp = getRequest().getParameterMap();
		for (Iterator it = temp.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			String[] values = (String[]) temp.get(key);
			if (values != null && values.length > 0)
				map.put(key, values[0]);
		}
		return map;
	}

	/*给当前消息设置已阅读标记*/
	public void readMessage() throws BfpException {
		// Marks the current document's message as read through "setMessageReadStatus".
		BfpValueObject vo = (BfpValueObject) this.getCurrentValueObject();
        if (vo != null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(vo.getOid());
            param.setParamType(String.class);
            paramList.add(param);
            this.InvokeCtrlService("setMessageReadStatus", paramList);
        }
	}

	public void getComboboxDataList() throws BfpException {
		String schemeCode = this.getParameter("schemeCode");//获取取查询方案(schemeCode)
		String MClassCode = this.getParameter("MClassCode");//获取实体信息类(MClassCode)
		String valueKey = this.getParameter("valueKey");
		String textKey = this.getParameter("textKey");
		String nullity = this.getParameter("nullity");
		String multiple = this.getParameter("multiple");
		// 接收其它参数
		String where = this.getParameter("where");
		// The "where" text must match COMBOBOX_WHERE. " and status = 1 and name like 'A%'" passes,
		// while " and 1=1" or " or x = 1" throw before any query runs.
		if (StringUtils.isNotEmpty(where) && !COMBOBOX_WHERE.matcher(where).matches()) {
			throw new BfpException("where must list conditions on properties");
		}
		String acrossBusiness = this.getParameter("acrossBusiness");
		List cmbDatas = new ArrayList();
		// An empty "--" node comes first when nullity is true or "1", except in multiple
		// selection.
		if (("true".equals(nullity)||"1".equals(nullity)) && !"true".equals(multiple))
			cmbDatas.add(new Node("", "--"));
		MQueryData mQueryData = new MQueryData();
		mQueryData.setFrom(0);
		// Returns all matching rows, with no paging.
		mQueryData.setCount(Integer.MAX_VALUE);//查询所有记录(Integer.MAX_VALUE)
		MQueryScheme qs = null;
		// A scheme code wins; otherwise the class's default scheme is used, else its first scheme.
		// One of these must yield a scheme.
		if (StringUtils.isNotEmpty(schemeCode)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			qs = (MQueryScheme) this.InvokeCtrlService(
					"findQuerySchemeByCode", paramList);
		} else if (StringUtils.isNotEmpty(MClassCode)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(MClassCode, String.class));
			MValueObject[] mValueObjects = (MValueObject[]) this
					.InvokeCtrlService("getQuerySchemeByMClassCode", paramList);
			for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
				MQueryScheme queryScheme = (MQueryScheme) mValueObjects[i];
				if (queryScheme != null && queryScheme.isDefaultScheme()) {
					qs = queryScheme;
					break;
				}
			}
			qs = qs == null && mValueObjects != null && mValueObjects.length > 0 ? (MQueryScheme) mValueObjects[0]
					: qs;
		}
		// The checked where text and the acrossBusiness flag are carried on the scheme.
		qs.setValue("customWhere", StringUtils.isEmpty(where)?null:where);//设置 自定义过滤条件
		qs.setValue("acrossBusiness", "true".equals(acrossBusiness));//设置 忽略权限
		mQueryData.setMQueryScheme(qs);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mQueryData, MQueryData.class));
		List list = (List) this.InvokeCtrlService("findByCond", paramList);
		// 添加到请求
		if (list != null) {
			Object o;
			// Entries that are not value objects are dropped; each value object is also added to
			// the context's "comboboxDataList".
			for (Iterator it = list.iterator(); it.hasNext();) {
				o = it.next();
				if (!(o instanceof IBfpValueObject)) {
					it.remove();
				} else {
					this.getBfpActivityContext().addItem("comboboxDataList", o);
				}
			}
			list = parseTreeSelect(list, null, textKey, valueKey);
			isTreeSelect(list);
			for (Iterator it = list.iterator(); it.hasNext();) {
				o = it.next();
				if (o instanceof IBfpValueObject) {
					IBfpValueObject vo = (IBfpValueObject) o;
					// The value comes from the OGNL "valueKey", otherwise the oid; the text from
					// "textKey", otherwise toString. Rows with a null value are skipped, an OGNL
					// failure skips the row, and Map entries are passed on as they are.
					try {
						// 设置value
						Object key = StringUtils.isEmpty(valueKey) ? 
								vo.getOid() : Ognl.getValue(valueKey,vo);

						// 设置text
						Object text = StringUtils.isEmpty(textKey) ? 
								o.toString() : Ognl.getValue(textKey,o);

						if(key != null){
							cmbDatas.add(new Node(key.toString(),text == null ? "" : text.toString(),vo));
						}
					} catch (OgnlException e) {
						e.printStackTrace(); 
					}
				} else if (o instanceof Map) {
					cmbDatas.add(o);
				}
			}
		}
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(cmbDatas));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected boolean checkCustomPage(String result) {
        // Only results registered as custom results are considered.
        if (!getCustemResults().keySet().contains(result))
            return false;
        MenuVO menu = getMenuVO();
		// The menu must belong to this activity. The UI design is looked up in the preloaded cache
		// with an expression such as "'M1'.equals(menuOid)&&'success'.equals(result)", and the
		// first match's oid is published as "ui_oid".
		if(menu != null && result != null && getMActivity().equals(menu.getActivity())){
			List list = (List) PreReadingManager
					._singleton()
					.findFromCache("UIDesign",
									new StringBuilder("'").append(getMenuOid()).append("'.equals(menuOid)&&'").append(result).append("'.equals(result)").toString());
			if (list != null && !list.isEmpty()) {
				UIDesignVO vo = (UIDesignVO) list.get(0);
				this.addInitData("ui_oid", vo.getOid());
				// When the current main action is not configured in the root namespace, the page
				// is told to use "CustomPage".
				Map map = ConfigurationManager.getConfiguration()
						.getRuntimeConfiguration().getActionConfigs();
				Map configs = (Map) map.get("");
				String action = (String) findValue("model.main");
				if (configs.get(action) == null)
					this.addInitData("main", "CustomPage");
				return true;
			}
		}
		return false;
    }
}
