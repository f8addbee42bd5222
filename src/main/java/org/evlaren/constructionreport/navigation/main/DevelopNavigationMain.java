/*
 * Builds the guide navigation page for a project. It first checks the develop settings before
 * showing any action result, then loads the project's guides and sorts them by dotted code. The
 * guides become tree nodes and table rows. Page state lives in one activity context per login
 * (treeData, queryList, structId, struoid and the current project oid), so fresh can redraw from
 * the cached lists without a new query, and changeProject and changeCompany store new choices and
 * then re-run initial. Remote control services are called with lists of ServiceParam objects, each
 * pairing an argument with its declared type.
 */
package org.evlaren.constructionreport.navigation.main;

import com.fennorex.ris.core.main.IProjectMain;
import com.fennorex.ris.core.main.ProjectMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideVO;
import org.evlaren.constructionreport.navigation.vo.DevelopSettingsVO;
import org.evlaren.constructionreport.navigation.vo.PreposeWorkLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.SimpleTreeMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.Page;

/**
 * 业务导航
 * 
 */
public class DevelopNavigationMain extends VoucherWithAttachmentMain implements
		IDevelopNavigationMain {
	
	private static final long serialVersionUID = -5613614640511241106L;

	/**
	 * The two detail property codes are returned as one comma-separated string.
	 */
	public String getEditDetailProperty() {
		return "constReGuideRoleLine,constReGuideHotLine";
	}
	
	/**
	 * Log lines from this class are filed under SimpleTreeMain's logger name.
	 */
	private Logger logger = Logger.getLogger(SimpleTreeMain.class);
	
	/**
	 * 项目主数据提供控制对象
	 */
	private IProjectMain projectMain = null;
	/**
	 * Context key for the chosen project oid; changeProject writes it, initial and findNextLayer
	 * read it, and fresh copies it into the ActionContext.
	 */
	private final static String DEFAULTPROJECT = "currentProjectOid";
	
	public final static String PROJECTUINAME = "project";

	/**
	 * 获取项目主数据提供控制对象
	 * 
	 * @return IProjectMain 项目主数据提供控制对象
	 */
	public IProjectMain getProjectMain() {
		// Created once per instance and bound to the current model; later calls reuse the same
		// object.
		if (projectMain == null) {
			projectMain = new ProjectMain();
			projectMain.setInitParams(null);
			projectMain.setActualModel((Map) getModel());
		}
		return projectMain;
	}

	/**
	 * 执行动作
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * 取得动作的执行结果,此结果是一个字符串,在配置文件中已经对应了执行结果显示的页面
	 * 
	 * @param action
	 *            当前动作对象
	 * @return 执行结果
	 */
	public String getExecActionResult(MAction action) {
		DevelopSettingsVO developSettings = null;
		try{
			// The settings come from a no-argument control service call. When they are missing or
			// navigation is disabled, the message of error B-DEV-#DEV#-000001 is published as
			// errMsg and the fixed result disableDevelopNavigation replaces whatever page the
			// action would map to.
			developSettings = (DevelopSettingsVO)InvokeCtrlService("getDevelopSettings",new Object[]{},new Class[]{});
			if (developSettings == null||!developSettings.isEnableDevelopNavigation()){
				BfpException e = 
					BfpExceptionUtil._singleton().
						getBfpException("B-DEV-#DEV#-000001");
				addInitData("errMsg", e.getRemark());
				return "disableDevelopNavigation";
			}	
		}catch(BfpException e){
			// A failed settings lookup is only printed, so control falls through to the normal
			// result of the action.
			e.printStackTrace();
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 初始化业务导航页面数据
	 *
	 * @throws BfpException
	 */
	public void initial() throws BfpException {
		//初始化项目数据
		getProjectMain().initProjectData();
		
		super.initial();

		long startTime = System.currentTimeMillis();

		MActivity activity = getMActivity();
		// On the first visit no project oid is stored yet, so findAllGuides falls back to the
		// default project.
		String project = (String) getBfpActivityContext().get(
				DevelopNavigationMain.DEFAULTPROJECT);
		//获取导航数据
		List<ConstReGuideVO> list = findAllGuides(project);
		getBfpActivityContext().put("treeData", list);
		// queryList is a new list holding the same guide objects, so it keeps the plain code order
		// from findAllGuides while the original list is re-sorted in place on the next line.
		getBfpActivityContext().put("queryList", getListClone(list));
		//构造树数据
		List treeDatas = getTreeDatas(sortTreeDatas(list));

		getBfpActivityContext().put("structId", "");

		getQueryMain().setCurrentScheme(activity.getMQueryScheme());

		addInitData("tableTitle", getTableTitle(activity.getMQueryScheme()));
		// By this point list has been re-sorted in place by sortTreeDatas, so the table rows and
		// defaultGuideOid follow the segment-padded order, e.g. 1.9 before 1.10.
		addInitData("valueObjectList", list);
		if(list!=null && !list.isEmpty())
			addInitData("defaultGuideOid", list.get(0).getOid());
		addInitData("treeDatas", treeDatas);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}
	
	private List<ConstReGuideVO> findAllGuides(String project) throws BfpException{
		// A missing or empty project falls back to the default project; if there is none, project
		// stays null.
		if (project == null || "".equals(project)) {
			IProjectVO projectVO = getProjectMain().getDefaultProject();
			if (projectVO != null) {
				project = projectVO.getOid();
			}
		}
		MQueryScheme queryScheme = getMActivity().getMQueryScheme();
		
		getBfpActivityContext().put("closeDefaultMClassPermission",true);
		
		//项目编号来自请求参数，单引号需转义
		String projectOid = project == null ? null : project.replace("'", "''");
		// The filter is appended to the query scheme as raw text, so the project oid must already
		// be quote-escaped, e.g. a'b becomes a''b.
		queryScheme.setValue("customWhere", "and ConstReGuideVO.project.oid='"
				+ projectOid + "'");
		Page page = new Page();
		// The page object stored as queryPage sets a page size of 1000 before find runs.
		page.setPageSize(1000);
		getBfpActivityContext().put("queryPage", page);
		List<ConstReGuideVO> dataList = this.find(queryScheme);
		if (dataList != null && !dataList.isEmpty()) {
			// Plain String order on the code, so "10" sorts before "2"; a null code throws here.
			Collections.sort(dataList, new Comparator() {
				//按编号升序排序
				public int compare(Object o1, Object o2) {
					return ((ConstReGuideVO) o1).getCode().compareTo(
							((ConstReGuideVO) o2).getCode());
				}
			});
		}
		return dataList;
	}
	
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		// The hidden struId column is appended after the inherited columns, and only for the first
		// property whose code is struId. With no such property, the list is returned unchanged.
		List tableTitleList = super.getTableTitle(queryScheme);
		List propertyList = this.getMClass().getMPropertyList();
		for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
			MProperty property = (MProperty) propertyList.get(i);
			if (property.getCode().equals("struId")) {
				//构造struId属性的隐藏列
				TableTitle title = new TableTitle();
				title.setName("struId");
				title.setDisplay("hidden");
				title.setMProperty(property);
				tableTitleList.add(title);
				break;
			}
		}
		return tableTitleList;
	}
	
	public void initData(MAction action) throws BfpException{
		// On initial and fresh, the current company is removed from the combobox and reinserted at
		// index 0 so it shows first.
		if (action.getCode().equals("initial") 
				|| action.getCode().equals("fresh")){
			initialData();
			List comboboxList = (List) findValue("model.company");
			Node node = new Node(getCompany().getOid(),getCompany().toString());
			if(comboboxList != null){
				comboboxList.remove(node);
				comboboxList.add(0,node);
			}
		}
		else if(action.getCode().equals("changeCompany")){
			// changeCompany publishes the action list and the edit UI and then returns before
			// super.initData runs.
			this.initialData();
			addInitData("actionList", getCurrentMActionList(null,null));
			addInitData("ui",getCurrentEditMUI(this.getMClass()));
			return ;
		}
		else if (action.getCode().equals("create")) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		super.initData(action);
	}

	public void initialDetail() throws BfpException {
		long startTime = System.currentTimeMillis();
		// The attachments detail is handled on its own; every other detail gets the
		// preposeWorkLine actions, UI and table.
		if("attachments".equals(getCurrentProperty())){
			initAttachments(getParentValueObject(),"attachments");
		}
		else{

			MUI mui = this.getCurrentEditMUI(this.getMClass());
			addInitData("actionList", getCurrentMActionList(mui,"preposeWorkLine"));
	
			MClass mclass = this.getDetailMClass();
			if (mclass != null) {
				addInitData("ui", this.getCurrentEditMUI(mclass));
				addInitData("detailTableTitle", this.getDetailTableList());
			}
			//属性配置数据处理
			IHdVO hdVO = this.getParentValueObject();
			// Each line that is kept gets code, business activity and remark copied from its
			// referenced prepose work, so the table can show them.
			if(hdVO!=null && hdVO.getLine("preposeWorkLine")!=null){
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine("preposeWorkLine");
				Iterator it = lines==null?null:lines.iterator();
				
				while(it!=null && it.hasNext()){
					PreposeWorkLineVO detailVO = (PreposeWorkLineVO)it.next();
					//跳过已删除的行
					if(detailVO.getOprStatus()!=3){
						detailVO.setPreposeWorkCode(detailVO.getPreposeWork().getCode());
						detailVO.setBosinessActivity(detailVO.getPreposeWork().getBosinessActivity());
						detailVO.setRemark(detailVO.getPreposeWork().getRemark());
						detailTableData.add(detailVO);
					}
				}
				//从小到大排序
				Collections.sort(detailTableData,new Comparator(){
					public int compare(Object arg0, Object arg1) {
						// Orders by detail index, e.g. indexes 3, 1, 2 become 1, 2, 3; equal
						// indexes keep their relative order because Collections.sort is stable.
						if(((IDetailValueObject)arg0).getIndex()>((IDetailValueObject)arg1).getIndex())
						{
							return 1;
						}
						else if(((IDetailValueObject)arg0).getIndex()<((IDetailValueObject)arg1).getIndex())
						{
							return -1;
						}
						else
						{
							return 0;
						}
					}				
				});
				addInitData("detailTableData", detailTableData);
			}
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}
	
	public void setQeruySchemeParam() throws BfpException {
		// Only answers returnValue "true"; nothing is read from the value object.
		this.setUiEvent(true);
		
		ConstReGuideVO vo = (ConstReGuideVO)getValueObject();
		addInitData("returnValue", "true");
	}
	
	/**
	 * 保存、删除操作结束后刷新界面
	 */
	public void fresh() throws BfpException {
		long startTime = System.currentTimeMillis();

		MActivity activity = getMActivity();
		// No query runs here: rows and tree come from the queryList and treeData cached by initial
		// in this login's context. If initial never ran, the tree is empty.
		getQueryMain().setCurrentScheme(activity.getMQueryScheme());
		addInitData("tableTitle", getTableTitle(activity.getMQueryScheme()));
		addInitData("valueObjectList",getBfpActivityContext().get("queryList"));
		List list = this.getTreeDatas(this.sortTreeDatas((List)getBfpActivityContext().get("treeData")));
		
		addInitData("treeDatas", list);
		
		// Copies the stored project oid into the ActionContext for this request.
		ActionContext.getContext().put(DEFAULTPROJECT, getBfpActivityContext().get(DEFAULTPROJECT));

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}
	
	/**
	 * 取得当前登录用户的业务导航上下文，不存在时创建
	 * @return 业务导航上下文
	 */
	public IBfpActivityContext getBfpActivityContext(){
		// The key is the login number plus DevelopNavigation, so each user keeps one context
		// across requests and every method here shares it.
		Object context = getBfpMainContext().getContext(getLoginNo()+"DevelopNavigation");
		if(context == null){
			context =  new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo()+"DevelopNavigation", (IBfpContext)context);
		}
		return (IBfpActivityContext)context;
	}
	
	public void clickNode() throws BfpException{
		String code = getParameter("code");
		String oid = getParameter("oid");
		// A missing code is stored as an empty structId, while a missing oid is stored as null.
		code = code == null ? "" : code;
		getBfpActivityContext().put("structId", code);
		getBfpActivityContext().put("struoid",oid);
		List l = (List)getBfpActivityContext().get("treeData");
		boolean isQuery = false;
	}
	
	protected List findNextLayer(String struId) throws BfpException{
		String project = (String)getBfpActivityContext().get(DEFAULTPROJECT);
		// mClassCode, struId, project
		List paramList = new ArrayList();
		// The three String arguments go in the order class code, struId, project, matching the
		// findNextLayer service.
		ServiceParam param = new ServiceParam();
		param.setParam("ConstReGuideVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		return (List)InvokeCtrlService("findNextLayer", paramList);
	}
		
	protected List getTreeDatas(List list) {
		List treeDatas = new ArrayList();
		for (int i = 0; list != null && i < list.size(); i++) {
			ConstReGuideVO guideVO = (ConstReGuideVO) list.get(i);
			String code = guideVO.getCode();
			TreeData data = new TreeData();
			data.setId(guideVO.getCode());
			// The id is the code and the parent is the code before its last dot; a code without a
			// dot hangs under root "0". Example: "1.2.3" gets parent "1.2", and "4" gets parent
			// "0".
			if (code.indexOf(".") == -1) {
				data.setPid("0");
			} else {
				data.setPid(code.substring(0, code.lastIndexOf(".")));
			}
			data.setName(guideVO.getCode()+" - "+guideVO.getName());
			data.setTarget("navigation");
			// Each node opens the navigation action for its guide oid with type 2 in the frame
			// named navigation.
			data.setUrl("A_ConstReNavigation.action?operation=navigation&activitycode=A_ConstReNavigation&oid="+guideVO.getOid()+"&type=" + 2);
			treeDatas.add(data);
		}
		return treeDatas;
	}
	
	protected List getListClone(List l){
		if (l != null) {
			try {
				// The copy is shallow: a new list of the same objects, so edits to a guide show in
				// both lists. A non-IBfpValueObject element makes the method print the error and
				// return null.
				ArrayList ar = new ArrayList();
				for(int i = 0; i < l.size(); i ++){
				  ar.add((IBfpValueObject)l.get(i));
				}
				return ar;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		else
			return null;
	}
	
	/**
	 * 业务导航排序，主要为编号码进行排序
	 */
	protected List sortTreeDatas(List treeDatas){
		if(treeDatas==null){
			return treeDatas;
		}
		// Sorts in place and returns the same list. Each dot segment is padded to four characters
		// before the strings are compared, so segments order numerically: "1.10" becomes
		// "0001.0010" and "1.9" becomes "0001.0009", putting 1.9 first.
		Collections.sort(treeDatas,new Comparator(){
			public int compare(Object o1, Object o2) {
				String code1 = ((ConstReGuideVO)o1).getCode();
				String code2 = ((ConstReGuideVO)o2).getCode();
				StringBuffer str_code1 = new StringBuffer("");
				StringBuffer str_code2 = new StringBuffer("");
				for(int i=0;i<code1.split("\\.").length;i++){
					str_code1.append(codeFormat(code1.split("\\.")[i])).append(".");
				}
				// Drops the trailing dot left by the loop; an empty code yields "0000".
				str_code1 = str_code1.deleteCharAt(str_code1.length()-1);
				for(int i=0;i<code2.split("\\.").length;i++){
					str_code2.append(codeFormat(code2.split("\\.")[i])).append(".");
				}
				str_code2 = str_code2.deleteCharAt(str_code2.length()-1);
				return str_code1.toString().compareTo(str_code2.toString());
			}	
		});
		return treeDatas;
	}
	/**
	 * 编号码的规范化
	 */
	public static String codeFormat(String num){
		// Keeps only the last four characters, e.g. "7" gives "0007" and "12345" gives "2345".
		String str = "0000"+num;  //将字符串num中的字符前置补0。
		return str.substring(str.length()-4);
	}
	
	public void changeProject() throws BfpException{
		this.setUiEvent(true);
		
		String currentProjectOid = getParameter("project");	
		getBfpActivityContext().put(DEFAULTPROJECT, currentProjectOid);
		// initial reloads guides, tree and table for the newly stored project.
		this.initial();
	}
	/**
	 * 当公司改变时触发
	 * 
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		// The company oid is read from the request parameter literally named getCompany().
		String cpyOid = getParameter("getCompany()");
        try {
             Map initailData = (Map)
                 getBfpActivityContext().get("initialData");
             if (initailData != null) {
                 // Scans the cached initial data for the company property and takes the first
                 // entry in its option list whose oid matches. If nothing matches, the current
                 // company is left unchanged. Any failure, including a null oid, is rethrown as a
                 // BfpException.
                 Iterator i = initailData.entrySet().iterator();
                 while (i.hasNext()) {
                     Map.Entry e = (Map.Entry) i.next();
                     if (e.getKey() instanceof MProperty
                    		  && ((MProperty)e.getKey()).getCode().equals("company")) {
                         List list = (List) e.getValue();
                         for (int j = 0; list != null && j < list.size(); j++) {
                             String oid = BeanUtils.getProperty(list.get(j), "oid");
                             if (oid.equals(cpyOid)) {
                                 setCompany((CompanyVO) list.get(j));
                                 break;
                             }  //end if
                         }  //end for j
                         break;
                     }  //end if
                 }  //end while i
             }  //end if
        }  //end try
        catch (Exception ex) {
             throw new BfpException(ex.getMessage(), ex);
        }  //end catch
      
        if (getCompany() != null) {
	        List comboboxList = (List) findValue("model.company");
	        Node node = new Node(getCompany().getOid(),getCompany().toString());
	        if(comboboxList != null){
	        	comboboxList.remove(node);
	        	comboboxList.add(0,node);
	        }
        }
        // The cached project list is cleared before project data is rebuilt. changeProject then
        // stores this request's project parameter and re-runs initial.
        getBfpActivityContext().put("projectdataList",null);
        getProjectMain().initProjectData();
        changeProject();
	}
	/**
	 * 当检索条件公司数据改变时
	 * 
	 * @throws BfpException
	 */
	public void changeQueryCompany() throws BfpException {
		this.setUiEvent(true);
		
		String currentCompanyOid = getParameter("currentCompanyOid");
		// Only stores the choice; nothing is reloaded.
		getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
	}
	
	public IBfpValueObject findByPrimaryKey(String mClassValueObjectCode, String oid)
			throws BfpException {
		// Two String arguments, the value object class code and then the oid, collected in an Axis
		// ParamList.
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassValueObjectCode);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		return (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
	}
	
	public List findAllChildLayer(ConstReGuideVO vo) throws BfpException{
		
		// Returns null when the guide or its project is missing, and a new empty list otherwise.
		if(vo == null){
			return null;
		}
		if(vo.getProject() == null)
			return null;
		String project = vo.getProject().getOid();
		if(getBfpActivityContext().get(DEFAULTPROJECT) != null)
			project = (String)getBfpActivityContext().get(DEFAULTPROJECT);
		List nodeList = new ArrayList();
		return nodeList;
	}
	
	protected List findFirstChildLayer(IProjectVO project) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// findChildren gets DevelopNavigation, an empty string and the project oid, in that order;
		// a null project throws here.
		param.setParam("DevelopNavigation");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam("");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(project.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		List nodeList = (List)InvokeCtrlService("findChildren", paramList);
		return nodeList;
	}

 	/**
	 * 按PROPERTY查询
	 * @param mClassCode String
	 * @param wherePropertyCodes String[]
	 * @param whereValues Object[]
	 * @return List
	 * @throws BfpException
	 */
	public List findByProperties(String mClassCode,String[] wherePropertyCodes, Object[] whereValues)
	    throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
	    ServiceParam param = new ServiceParam();
	    param.setParam(mClassCode);
	    param.setParamType(String.class);
	    paramList.add(param);
	    param = new ServiceParam();
	    // Argument types are declared as String, String[] and Object[], in that order.
	    param.setParam(wherePropertyCodes);
	    param.setParamType(String[].class);
	    paramList.add(param);
	    param = new ServiceParam();
	    param.setParam(whereValues);
	    param.setParamType(Object[].class);
	    paramList.add(param);
	    List result = (List) this.InvokeCtrlService("findByProperties", paramList);
	    return result;
	}
	
	public Object InvokeCtrlService(String serviceCode,Object[] params,Class[] paramTypes)throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = null;
		// Pairs params and paramTypes by position, so paramTypes must be at least as long as
		// params. Empty arrays give an empty list, as getExecActionResult uses.
		for(int i=0;i<params.length;i++){
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		return InvokeCtrlService(serviceCode,paramList);
	}
}
