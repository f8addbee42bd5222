/*
 * Backs the provider directory activity. Action codes are routed either to local handlers or to
 * the inherited base. Provider lists, class trees and class prompts are limited to classes with no
 * department or with one of the user's departments. The detail view gains evaluation records,
 * tender participation records and counts, deduction details, and a change log built by diffing
 * consecutive stored snapshots. Most handlers publish results through the activity context or init
 * data under keys the page reads, not through return values. queryNode needs the treeData stored
 * by getZTreeNodes, and createNewValueObject reads the node that queryNode or queryProvider
 * stored.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationDirectoryVO;
import org.evlaren.purchasemanagement.constant.ProviderAttachmentTypeCon;
import org.evlaren.purchasemanagement.constant.PurchaseNodeTypeCon;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderClassVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRankEvaluateVO;
import org.evlaren.system.log.vo.LogDataVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.AttachmentUI;

/**
 * Most database work goes through the inherited InvokeCtrlService, findByHQL, or a BfpDao bean
 * fetched per login number. Table titles built here pair with query column aliases by name, so
 * renaming an alias on one side breaks the column on the other.
 */
public class ProviderDirectoryStickMain extends HdBasicDataMain implements IProviderDirectoryStickMain{
 
 
 	/**
 	 * Created lazily by getQueryMain and then reused for the life of this instance.
 	 */
 	private IBfpQueryMain queryMain;
 	
	/**
	 * Both showInformation and viewProvider resolve to the showInformation view.
	 * showBuckleNumericView has its own view, and every other code falls back to the base mapping.
	 */
	public String getExecActionResult(MAction mAction)
	{
		if("showInformation".equals(mAction.getCode())
				||"viewProvider".equals(mAction.getCode())
				)
			return "showInformation";
		else if(mAction.getCode().equals("showBuckleNumericView")) // 查看供应商扣分明细
		{
			return "showBuckleNumericView";
		}
		else
			return super.getExecActionResult(mAction);
	}
	
	/**
	 * queryProvider and showBuckleNumericView never reach the base execAction. showInformation
	 * first runs initialDetail, so its cleared action list is in place before the base handler
	 * runs.
	 */
	public void execAction(MAction mAction) throws BfpException
	{	
		if (mAction.getCode().equals("queryProvider")) {
			queryProvider();
	    }else if(mAction.getCode().equals("showInformation")){
	    	initialDetail();
	    	super.execAction(mAction);
	    } else if(mAction.getCode().equals("showBuckleNumericView")){ // 查看供应商扣分明细
	    	showBuckleNumericView();
	    }else {
	    	super.execAction(mAction);
	    }	
	}
	
	/**
	 * Counts are added only when the base has put an oprValueObject. Index 0 of the array from
	 * getDecideNumber is the tender participation count and index 1 is the won count.
	 */
	public void onExecute(MAction mAction) throws BfpException {
		super.onExecute(mAction);
		if(hasInitData("oprValueObject"))
		{
			addInitData("title",getMActivity().getName());
			// 重新加载参与采招数和中标数
			int [] numberArr = getDecideNumber();
			addInitData("tenderNumber", numberArr[0]);
			addInitData("decideNumber", numberArr[1]);
		}
	}
	
	
	/**
	 * The anonymous query main extends the scheme's customFrom and customWhere with a department
	 * filter on every call, then lets the base run the query with them.
	 */
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {
				public List getQueryDataList(MQueryData queryData) throws BfpException {
					MQueryScheme mQueryScheme= queryData.getMQueryScheme();
					String where = (String)mQueryScheme.getValue("customWhere");
					where = where==null? "": where;
					String from= (String)mQueryScheme.getValue("customFrom");
					from= from==null? "": from;
					
					// Left joins keep providers whose class has no departments. Those rows come
					// back with a null depts.oid, which the where clause below accepts.
					from += " left join ProviderDirectoryVO.providerClass providerClass left join providerClass.departments depts ";
					// The department string is placed verbatim inside "in (...)", so it has to
					// arrive as a ready SQL list. When it is empty, only classes without
					// departments pass.
					String userDepts=QueryHelper.instance(getLoginNo()).getDepartmentStr(getUser().getStaff());
					if(StringUtils.isNotEmpty(userDepts))
						where += " and (depts.oid is null or depts.oid in (" + userDepts + ")) ";
					else
						where += " and depts.oid is null ";
					// The extended clauses are written back into the scheme because the base
					// getQueryDataList reads them from there.
					mQueryScheme.setValue("customWhere",where);
					mQueryScheme.setValue("customFrom",from);
					return super.getQueryDataList(queryData);
				}
			};
		}
		return queryMain;
	}
	/**
	 * Ajax entry point that writes the class tree as JSON, with node names taken from the textName
	 * request parameter. A null array writes nothing, and an IOException is only printed.
	 */
	public void getZTreeNodes() throws BfpException
	{
		JSONArray treeNodes = getZTreeNodes(getParameter("textName"));
		try
		{
			setAjaxEvent(true);
			if (treeNodes != null) {
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(treeNodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns provider classes with status 3 as tree nodes, filtered by the requested struId and
	 * by the user's departments. The HQL selects distinct (oid, VO) pairs, so each row is an
	 * Object[] whose VO sits at index 1. That row list is also the treeData that queryNode later
	 * searches.
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException
	{
		String struId = getParameter("struId");
		String select = "select distinct ProviderClassVO.oid,ProviderClassVO from ProviderClassVO ProviderClassVO left join ProviderClassVO.departments depts ";
		String where="where ProviderClassVO.status=3 ";
		String userDepts="";
		// A missing struId, or the value "root", leaves the query unnarrowed. Otherwise quotes are
		// doubled so the value stays inside its SQL string literal.
		if(StringUtils.isNotEmpty(struId)&&!"root".equals(struId))
		{
			where+=" and struId='" + struId.replace("'", "''") + "'";
		}
		userDepts = QueryHelper.instance(getLoginNo()).getDepartmentStr(getUser().getStaff());
		if(StringUtils.isNotEmpty(userDepts))
			where += " and (depts.oid is null or depts.oid in (" + userDepts + ")) ";
		else
			where += " and (depts.oid is null) ";
		// Ordering by struId lists a parent before its children, because a child's struId extends
		// its parent's. For example "0001" sorts before "00010002".
		List nodes = findByHQL(select + where + " order by ProviderClassVO.struId ");
		
		// treeData is stored before the loop below filters anything, so it still holds the row
		// whose struId equals the requested one.
		getBfpActivityContext().put("treeData", nodes);
		JSONArray treeNodes = new JSONArray();
		if (nodes != null) {
			Iterator it = nodes.iterator();
			while (it.hasNext()) {
				Object[] obj = (Object[]) it.next();
				if (obj[1] instanceof ISimpleTreeVO) {
					String id = "";
					id = ((ISimpleTreeVO) obj[1]).getStruId();
					// Rows whose struId equals the requested struId are left out of the JSON. A
					// null struId never matches, so every row is kept.
					if(id.equals(struId)) continue;
					JSONObject node = parseZTreeNode(obj[1], textName);
					if (node != null)
						treeNodes.add(node);
				}
			}		
			return treeNodes;
		} else 
			return treeNodes;
	}
	
	/**
	 * Returns an empty JSONObject, not null, when the object is not an ISimpleTreeVO.
	 */
	public JSONObject parseZTreeNode(Object obj, String textName) {
		JSONObject node = new JSONObject();
		if (obj instanceof ISimpleTreeVO) {
			String id = "";
			String oid = "";
			id = ((ISimpleTreeVO) obj).getStruId();
			oid = ((ISimpleTreeVO) obj).getOid();
			// The parent id drops the last four characters: "00010002" gives "0001", and a struId
			// of four characters or fewer gives "" and becomes a root.
			String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
			String name = id;
			try
			{
				// Only dotted property paths such as "name" or "parent.name" are passed to OGNL;
				// anything else falls back to "name". If evaluation throws OgnlException, the node
				// name stays equal to the struId.
				textName = StringUtils.isEmpty(textName) || !Pattern.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*", textName) ? "name" : textName;
				name = (String) Ognl.getValue(textName, obj);
			} catch (OgnlException e) {
				// 取值失败时以struId作为名称
			}
			node.put("id", id);
			node.put("pId", pId);
			node.put("name", name);
			node.put("oid", oid);
			node.put("struId", id);
			// The client's isParent flag is the inverse of the VO's leaf flag.
			node.put("isParent", !((ISimpleTreeVO) obj).isLeaf());
		}
		return node;
	}

	
	
		/**
		 * After the base has set prompt parameters, adds filters for two prompt components; any
		 * other component keeps only the base behaviour.
		 */
		public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		String component = getParameter("component");
		// The providerClass prompt gets the same department filter as the tree. It is stored under
		// the promptParamCustomFrom and promptParamCustomWhere keys.
		if ("providerClass".equals(component)) {
			String customFrom = " left join ProviderClassVO.departments depts ";
			String customWhere="";
			
			String userDepts=QueryHelper.instance(getLoginNo()).getDepartmentStr(getUser().getStaff());
			if(StringUtils.isNotEmpty(userDepts))
				customWhere += " and (depts.oid is null or depts.oid in (" + userDepts + ")) ";
			else
				customWhere += " and (depts.oid is null) ";
			
			getBfpActivityContext().put("promptParamCustomFrom", customFrom);
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		}else if("supplierQualificationDirectory".equals(component)){
			ProviderDirectoryVO vo = (ProviderDirectoryVO) getValueObject();
			if(vo.getSupplierQualification()==null)
				throw new BfpException("请先选择资质等级！");
			String customWhere = " and SupplierQualificationDirectoryVO.supplierQualification.oid ='"
				+ vo.getSupplierQualification().getOid() + "' ";
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		}
	}
		
		/**
		 * Only the main grid, identified by an empty property parameter, is narrowed by class.
		 * Detail grids pass a property and go straight to the base.
		 */
		public void getJqGridData() throws BfpException
		{
			String property = getParameter("property");
			if (StringUtils.isEmpty(property)){
				String customWhere="";
				String struId=getParameter("struId");
				if(!StringUtils.isEmpty(struId)){
					// The trailing % makes this a prefix match. struId "0001" keeps providers of
					// class "0001" and of every class below it, such as "00010002".
					customWhere+=" and ProviderDirectoryVO.providerClass.struId like '"+struId.replace("'", "''")+"%' ";
				}
				getBfpActivityContext().put("paramCustomWhere", customWhere);
				// Drops any stored jqGridInitial_ entry for this grid before the base builds the
				// data.
				getBfpActivityContext().remove("jqGridInitial_"+property);
			}
			super.getJqGridData();
		}
		
		/**
		 * The enableSupplierEvaluate flag comes from the company's contract settings. It goes into
		 * init data alongside a fixed comma-separated list of five tab titles.
		 */
		private void setSubTitleName() throws BfpException {
			ProviderDirectoryVO stickVO = (ProviderDirectoryVO) getValueObject();
			// 添加供应商评估标签
			boolean enbleSupplierEvaluate=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue( ContractSettingsUtil.ContractSettingEnum.ENBLESUPPLIEREVALUATE, getCompany(),null);
			// Unboxing the Boolean from the settings lookup needs that lookup to return a value.
			addInitData("enbleSupplierEvaluate",enbleSupplierEvaluate);
			// The tab titles, in order: contacts, evaluation records, tender participation
			// records, attachments and provider change log.
			String subTitle = "联系人,评估记录,参与采招记录,附件,供应商修改日志";
			addInitData("subTitle", subTitle);
		}
		/**
		 * 重写获取附件信息
		 */
		@Override
		public AttachmentUI getAttachmentUI() {
			// Only delegates to the base; no provider-specific attachment settings are applied
			// here.
			return super.getAttachmentUI();
		}
	
	// 保存供应商，名称不能为空，简称为空时取名称
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Name is required; an empty name throws before anything is saved. An empty short name is
		// filled from the name, so a provider named "ABC Co." with no short name is saved with
		// short name "ABC Co.".
		ProviderDirectoryVO pvo = (ProviderDirectoryVO) bfpValueObject;
		if(StringUtils.isEmpty(pvo.getName()))
			throw new BfpException("名称不能为空！");
		if (pvo != null && StringUtils.isEmpty(pvo.getShortened()))
			pvo.setShortened(pvo.getName());
		return super.save(bfpValueObject);
	}
	
	/**
	 * Loads the provider by the oid parameter, with a missing oid passed as "". It then decides
	 * whether an overriding Information.jsp exists for this activity and prepares all init data
	 * for the read-only view.
	 */
	public void viewProvider() throws BfpException {
	
			String oid=getParameter("oid")==null?"":getParameter("oid");
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
				ServiceParam param = new ServiceParam();
				param.setParam(new ProviderDirectoryVO()
						.getMClassValueObjectCode());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(oid);
				param.setParamType(String.class);
				paramList.add(param);
				
				// findByPrimaryKey takes two string parameters in this order: the class value
				// object code, then the oid.
				ProviderDirectoryVO provider = (ProviderDirectoryVO) InvokeCtrlService(
						"findByPrimaryKey", paramList);
				
				// The path is built as "jsp/" + each package name in lower case + "/" + the main
				// UI code + "Information.jsp". Packages A and B with code "Provider" give
				// "jsp/a/b/ProviderInformation.jsp".
				StringBuffer informationPage = new StringBuffer("jsp/");
				MActivity mActivity = this.getMActivity();
				// 设置jsp页面地址
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>();
				param = new ServiceParam();
				param.setParam(mActivity);
				param.setParamType(MActivity.class);
				paramList2.add(param);
				param = new ServiceParam();
				param.setParam(getLoginNo());
				param.setParamType(String.class);
				paramList2.add(param);
				// The packages for the activity come from the getPacageByActivity service, which
				// is called with the activity and the login number.
				List packageList = (List) getServiceInvoker()
						.servcieInvoker(null, "getPacageByActivity", paramList2);
				for (int i = 0; packageList != null && i < packageList.size(); i++) {

					informationPage.append(
							packageList.get(i).toString().toLowerCase()).append(
							"/");
				}
				informationPage.append(mActivity.getMUIMain().getCode()).append(
						"Information.jsp");
				//重写过后的jsp路径
				String path = ServletActionContext.getServletContext().getRealPath("/");
				// The override check resolves the path against the web application's real root
				// directory on disk.
				File file = new File(path+informationPage.toString());
				// Only when the override file exists are the uifile path, the hidden primary_oid
				// input and the session copy under detailData set.
				addInitData("isOverridedInformation", file.exists());
				if (file.exists()) {
					addInitData("uifile", "/" + informationPage.toString());
					StringBuffer html = new StringBuffer();
					html.append(
							"<input type='hidden' name='primary_oid' value='")
							.append(provider.getOid()).append("'>");
					// primary_oid holds ready-made HTML for a hidden input carrying the provider
					// oid.
					addInitData("primary_oid", html.toString());	
					// 保存执行参数到session
					getSession().put("detailData", provider);
				}
				
				addInitData("oprValueObject", provider);
				
				MUI mui = this.getCurrentEditMUI(getMClass());
				
				addInitData("actionList", null);
				addInitData("ui",mui);
				
				setConstantData(getMClass());
				// 设置参照键值对
				setPropertyMap(getMClass(), "oprValueObject");
				
				
				// initialData runs after the UI, constants and property map are set and before the
				// provider is enrolled. oprStatus is then set to 0 on the loaded provider.
				initialData();
				enrollOprValueObject(provider);
				provider.setOprStatus((short) 0);

				// getEditDetailProperty is overridden below to return a fixed list, so this branch
				// always runs here. Each name produces a tableData_ entry, such as
				// tableData_productList from getTableDataXML.
				if (getEditDetailProperty() != null) {
					// 初始化分录数据
					IBfpValueObject vobject = getValueObject();
					String _detailArr[] = StringUtils.split(
							getEditDetailProperty(), ",");
					if (_detailArr != null)
						for (int i = 0; i < _detailArr.length; i++)
							addInitData("tableData_" + _detailArr[i],
									getTableDataXML(vobject, _detailArr[i]));
				}
	}
	
	/**
	 * 多表体时显示所有的表体单据
	 */
	public String getEditDetailProperty() {
		// Comma-separated detail property names that viewProvider splits. Adding a name here adds
		// a tableData_ entry for it.
		return "productList,aptitud,iinkMan";
	}
	/**
	 * The base detail setup runs first; the action list is then cleared in init data.
	 */
	public void initialDetail() throws BfpException {
		super.initialDetail();
		addInitData("actionList", null);
	}
	
	/**
	 * After the base detail view, the tab flags and titles are added and the evaluation record
	 * grid is placed under evaluationRecordsTitle and evaluationRecordsList.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		// 动态设置供应商页面标签栏名称
		setSubTitleName();
		
		// 供应商评估记录
		List titleList = getEvaluationRecordsTitle();
		// The rows come from native SQL keyed by the current provider oid, so getValueObject must
		// already hold the provider.
		List lineList=  getEvaluationRecordsList();
		getBfpActivityContext().put("evaluationRecordsTitle",titleList);
		getBfpActivityContext().put("evaluationRecordsList",lineList);
	}
	
	// 初始化树
	private void initMyTreeData() {
		
		// A failure in initialData is printed and the tree is still built.
		try {
			initialData();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		ActionContext req = ActionContext.getContext();
		Collection<IBasicDataVO> productClassList = this
				.getAllProjecByCompany();
		List<ProviderClassVO> productList = new ArrayList<ProviderClassVO>();
		List<ProviderClassVO> subproducts = new ArrayList<ProviderClassVO>();
		
		// The cached collection is cast to a List of ProviderClassVO; a null result leaves both
		// node lists empty.
		List<ProviderClassVO>  list = (List) productClassList;
		if(list!=null){
	     // A struId of four characters or fewer is a root. For example "0001" goes to productList
	     // while "00010003" goes to subNode.
	     for (ProviderClassVO ppv : list) {// 循环遍历所有产品分类，最大的默认为根节点，其他的作为节点加进去
				if (ppv.getStruId().length() <= 4) {
					productList.add(ppv);
				} else {
					subproducts.add(ppv);
					// Each sub node also maps its struId to its parent's struId in the action
					// context, so "00010003" maps to "0001".
					req.put(ppv.getStruId(), ppv.getStruId().substring(0,
							ppv.getStruId().length() - 4));
				}
			}
		}
		req.put("productList", productList);
		req.put("subNode", subproducts);
		
	}
	
	/**
	 * Caches the findAll result in the activity context under the login number plus "productList",
	 * so later calls with the same login reuse it. A BfpException is printed and null is returned.
	 */
	private Collection<IBasicDataVO> getAllProjecByCompany() {
		@SuppressWarnings("unchecked")
		Collection<IBasicDataVO> projectList = (Collection<IBasicDataVO>) getBfpActivityContext()
				.get(getLoginNo() + "productList");
		// A null cache entry triggers a fresh load. An empty list is cached and returned as is.
		if (projectList == null) {
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(new ProviderClassVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam((short) 3);
			param.setParamType(Short.TYPE);

			try {
				projectList = (List<IBasicDataVO>) InvokeCtrlService(
						"findAll", paramList);
				getBfpActivityContext().put(
						getLoginNo() + "productList", projectList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return projectList;
	}
	
	/**
	 * Loads the provider class given by the oid parameter, then its providers through
	 * findByProvider using the class struId. The providers go under queryList and the class under
	 * node, which createNewValueObject reads. A BfpException is only printed, leaving null values
	 * in the context.
	 */
	private void queryProvider(){
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		List<ServiceParam> paramList1 = new ArrayList<ServiceParam>();
		ServiceParam param1=new ServiceParam();
		param1.setParam(getParameter("oid"));
		param1.setParamType(String.class);
		
		ServiceParam param2 = new ServiceParam();
		// The class code is added to the list before the oid, matching the order that
		// findByPrimaryKey expects.
		param2.setParam(new ProviderClassVO().getMClassValueObjectCode());
		param2.setParamType(String.class);
		paramList1.add(param2);
		paramList1.add(param1);
		
		List bfpValueObject=null;
		ProviderClassVO pvo=null;
		
		try {
			pvo=(ProviderClassVO) InvokeCtrlService("findByPrimaryKey", paramList1);
			
			ServiceParam param3 = new ServiceParam();
			param3.setParam(pvo.getStruId());
			param3.setParamType(String.class);
			paramList.add(param3);
			bfpValueObject = (List) InvokeCtrlService("findByProvider", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		getBfpActivityContext().put("queryList",  bfpValueObject);
		getBfpActivityContext().put("node", pvo);
	}
	
	/**
	 * Checks that a provider may be created under currentStruId and records the chosen class. It
	 * returns "true" and stores node only when that struId is found in treeData and is a leaf.
	 */
	public void queryNode() throws BfpException{
		setUiEvent(true);
		String currentStruId = getParameter("currentStruId");
		List list=(List) getBfpActivityContext().get("treeData");
		// treeData exists only after getZTreeNodes has run in this activity context; without it no
		// class can be matched.
		if(list==null||list.size()==0)
			throw new BfpException("请先录入 供应商分类 数据");
		if(StringUtils.isEmpty(currentStruId))
			throw new BfpException("非叶节点无法新建");
		ProviderClassVO pcvo=null;
		Iterator it=list.iterator();
		while(it.hasNext()){
			Object[] obj=(Object[]) it.next();
			ProviderClassVO pc=(ProviderClassVO)obj[1];
			if(pc.getStruId().equals(currentStruId)){
				pcvo=pc;
				break;
			}
		}
		// A struId that is missing from treeData and a struId that belongs to a non-leaf class
		// both produce "false" and the same exception.
		if(pcvo!=null&&pcvo.isLeaf()){
			getBfpActivityContext().put("node", pcvo);
			addInitData("returnValue", "true");
		}else{
			addInitData("returnValue", "false");
			throw new BfpException("非叶节点无法新建");
		}
	}
	
	/**
	 * A new provider takes its class from the node that queryNode or queryProvider stored, so the
	 * class is null if neither ran. It is created as certified, with no login date, and with an
	 * oid generated from the current connection.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProviderDirectoryVO pd=(ProviderDirectoryVO) super.createNewValueObject();
		ProviderClassVO pcvo=(ProviderClassVO) getBfpActivityContext().get("node");
		pd.setProviderClass(pcvo);
		pd.setCertifiedProvider(true);
		pd.setLoginDate(null);
		pd.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
				.getConnection(getLoginNo())));
		return pd;
	}
	
	
	/**
	 * Builds the code as class code + four-digit current year + two-digit month + four-digit
	 * serial. The serial continues from maxCode, the value returned by findCodeByProviderDirectory
	 * for this class and company.
	 */
	public String getCodeValue(ProviderDirectoryVO pvo) throws BfpException{
		//供应商代码为分类编码+本年+本月+本月的供应商流水数字0001,0002
		String code = pvo.getCode();
		String coid = pvo.getProviderClass().getOid();
		String companyOid = pvo.getCompany().getOid();
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(coid, String.class));
		splist.add(new ServiceParam(companyOid, String.class));
		// An empty maxCode starts the serial at "0001".
		String maxCode = (String) InvokeCtrlService("findCodeByProviderDirectory", splist);
		
		//分类编码
		String topv = pvo.getProviderClass().getCode();
		//获取系统当前时间年月
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, hence the +1. May gives 5, which is padded to "05".
		int month = Calendar.getInstance().get(Calendar.MONTH)+1;
		String monthStr = month<10?("0"+month):(month+"");
		//id大于空，截取后4为字符为供应商流水数字
		if(StringUtils.isNotEmpty(maxCode)){
			// Only maxCode's last four characters feed the serial; its year and month parts are
			// not compared with the current ones.
			String endv = "";
			// A maxCode ending in "0007" gives "0008". A four-character tail that is not all
			// digits becomes 0 and therefore "0001".
			if(maxCode.length()>4){
				endv = maxCode.substring(maxCode.length()-4,maxCode.length());
				Pattern pattern = Pattern.compile("[0-9]*");
				if(!pattern.matcher(endv).matches()){
					endv = "0";
				}
				int i = Integer.valueOf(endv);
				i++;
				// %04d pads to four digits but does not cut longer numbers, so 9999 + 1 gives
				// "10000".
				endv = endv = String.format("%04d", i);
			}else{
				// A maxCode of four characters or fewer is used whole: "12" gives "0013", and a
				// non-numeric value restarts at "0001".
				Pattern pattern = Pattern.compile("[0-9]*");
				if(!pattern.matcher(maxCode).matches()){
					endv = "0001";
				}else{
					endv = String.format("%04d", Integer.valueOf(maxCode)+1);
				}
			}
			// Class code "A01" with serial "0008" in May gives "A01", then the four-digit year,
			// then "05" and "0008".
			code = topv+year+monthStr+endv;
		}else{
			code = topv+year+monthStr+"0001";}
		return code;
	}
	
	/**
	 * Loads every provider into queryList with no department or class filter. If the load fails,
	 * queryList is set to null.
	 */
	public void queryAll(){
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new ProviderDirectoryVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		
		List bfpValueObject=null;
		try {
			bfpValueObject = (List) InvokeCtrlService("findAll", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		getBfpActivityContext().put("queryList",  bfpValueObject);
			
	}
	
	/**
	 * 传入属性的参数说明
	 * @param property 
	 * @param value
	 * @return
	 */
	public List<ServiceParam> setParamProperty(String property,String value){
		// Returns the two-string parameter pair used by findByPrimaryKey: the value object code
		// first, then the oid.
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		ServiceParam sp1 = new ServiceParam();
		sp1.setParamType(String.class);
		sp1.setParam(property);
		splist.add(sp1);
		ServiceParam sp3 = new ServiceParam();
		sp3.setParamType(String.class);
		sp3.setParam(value);
		splist.add(sp3);
		return splist;
	}
	
	/**
	 * 异步获取资质等级编码
	 * @throws BfpException void
	 */
	public void changeCode() throws BfpException{
		// Ajax handler whose returnValue is the selected qualification directory's code. An empty
		// oid or a missing record returns "".
		setUiEvent(true);
		String oid = this.getParameter("oid");
		String code = "";
		if(oid!=null&&!"".equals(oid)){
			SupplierQualificationDirectoryVO sqdvo = (SupplierQualificationDirectoryVO) InvokeCtrlService("findByPrimaryKey", setParamProperty("SupplierQualificationDirectoryVO",oid));
			if(sqdvo!=null){
				code = sqdvo.getCode();
			}
		}
		addInitData("returnValue",code);
	}
	
	/**
	 * 未设置接口参数时隐藏数据同步操作
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List getCurrentMActionList(MUI currentEditMUI, String oprStatus) {
		// Both settings come from the "system" parameter group. The sync action is dropped when
		// either is null; an empty string still keeps it.
		String url = SystemParametersUtil.getInstance().getValue("system", "interfaceIp", true);//系统参数中设置
		String supplierName = SystemParametersUtil.getInstance().getValue("system", "supplierSynName", true);//系统参数中设置
		List actionList = super.getCurrentMActionList(currentEditMUI, oprStatus);
		for(Iterator it=actionList.iterator();it.hasNext();){
			MActivityAction act = (MActivityAction)it.next();
			// Removing through the iterator avoids a ConcurrentModificationException while walking
			// the list, and only the dataSynchronous action can be removed.
			if("dataSynchronous".equals(act.getMAction().getCode())){
				if(url==null||supplierName==null)
					it.remove();
			}
		}
		return actionList;
	}
	
	/**
	 * 获取供应商评估记录表头
	 * @return
	 */
	public List getEvaluationRecordsTitle() {
		// Titles pair with the aliases in getEvaluationRecordsList by name. The extra contractOid
		// alias has no title and is not shown.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		
		// oid
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		
		// 评估类别
		tt = new TableTitle();
		tt.setName("aptitudStickType");
		tt.setDisplay("评估类别");
		tt.setWidth(80);
		titleList.add(tt);
		
		// 完成时间
		tt = new TableTitle();
		tt.setName("aptituDate");
		tt.setDisplay("完成时间");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);
		

		// 合同
		tt = new TableTitle();
		tt.setName("contract");
		tt.setDisplay("合同");
		tt.setWidth(200);
		titleList.add(tt);
		
		// 评估得分
		tt = new TableTitle();
		tt.setName("score");
		tt.setDisplay("评估得分");
		tt.setFormat("###,##0.00");
		tt.setWidth(60);
		titleList.add(tt);

		// 供应商等级
		tt = new TableTitle();
		tt.setName("aptitudLevel");
		tt.setDisplay("供应商级别");
		tt.setWidth(80);
		titleList.add(tt);
		
		// 评估结果
		tt = new TableTitle();
		tt.setName("aptitudResult");
		tt.setDisplay("是否合格");
		// The expression turns the boolean result column into a yes or no text.
		tt.setExpression("aptitudResult ? '是' : '否'");
		tt.setWidth(60);
		titleList.add(tt);
		
		// 评估结果说明
		tt = new TableTitle();
		tt.setName("aptituAttitude");
		tt.setDisplay("评估结果说明");
		tt.setWidth(450);
		titleList.add(tt);

		return titleList;
	}
	
	/**
	 * 获取供应商评估记录行数据
	 * @return
	 */
	public List getEvaluationRecordsList() {
		// The provider oid from getValueObject filters the rows, and only status 3 evaluations are
		// included.
		ProviderDirectoryVO vo = (ProviderDirectoryVO) this.getValueObject();
		// ISNULL, the SQL Server function, replaces a null attitude with "" so that cell is never
		// null.
		String sql = " select vo.fOid oid,c.foid contractOid,c.fTitle contract,ast.fName aptitudStickType,vo.FaptituDate aptituDate, "
				+ "level.fName aptitudLevel,vo.faptitudResult aptitudResult,ISNULL(vo.FAPTITUATTITUDE,'') aptituAttitude,"
				+ "vo.fscore score "
				+ " from TAPTITUDEVALUATE vo "
				+ " left join TSUPPLIERSLEVEL level on vo.FAPTITUDLEVEL = level.fOid "
				+ " left join TPROVIDERDIRECTORY dic on vo.FPROVIDER = dic.fOid "
				+ " left join TCONTRACT c on vo.fcontract=c.foid "
				+ " left join TAptitudStickType ast on vo.faptitudStickType=ast.foid "
				+ " where vo.fStatus = 3 "
				+ " and dic.foid='" + vo.getOid() + "'";
		List rs = null;
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		try
		{
			// A page size of Integer.MAX_VALUE on page 1 returns every row sorted by aptituDate.
			// On SysException the result is null.
			rs = dao.findBySQLPage(sql, "aptituDate", Integer.MAX_VALUE, 1);
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return rs;
	}
	
	/**
	 * 供应商参与采招记录表头
	 * @return
	 */
	public List getTenderRecordsTitle() {
		// Titles pair with the aliases of the per-programme SQL in getTenderRecordsList by name.
		List titleList = new ArrayList();
		
		TableTitle tt = new TableTitle();
		// oid
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("exegeticDate");
		tt.setDisplay("评标时间");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("projectName");
		tt.setDisplay("项目");
		tt.setWidth(200);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("工程名称");
		tt.setWidth(300);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("executionStatus");
		tt.setDisplay("投标状态");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("successfulBidAmount");
		tt.setDisplay("中标金额");
		tt.setFormat("##,###.00");
		tt.setWidth(95);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("contractAmount");
		tt.setDisplay("合同金额");
		tt.setFormat("##,###.00");
		tt.setWidth(95);
		titleList.add(tt);
		
		return titleList;
	}
	
	/**
	 * 获取供应商参与采招记录行数据
	 * @return
	 */
	public List getTenderRecordsList() {
		// Returns one row per purchase programme the provider took part in. A SysException returns
		// null, and so does the case where the provider is in no programme, so callers must handle
		// null rather than an empty list.
		ProviderDirectoryVO vo = (ProviderDirectoryVO) this.getValueObject();
		// Five approved sources are each tagged with a fixed step number: 2, 3, 5, 6 and 8.
		// Grouping by programme and taking max(step) keeps the furthest step reached. A provider
		// found with steps 2 and 5 in programme P yields the single row (P, 5).
		String sql = "select pp,max(step) from (select vo.fPurchaseProgramme pp,line.FTENDERUNIT provider,2 step from TTENDERUNITLIST line " +
						"left join TSUPPLIERQUALIFICATIONPREDICT vo on vo.fOid=line.fParent " +
						"where vo.fStatus=3" +
						" union all " +
						"select vo.fPurchaseProgramme pp,line.FoutMarkedProvider provider,3 step from TInMarkedList line " +
						"left join TOutMarkedContorl vo on vo.fOid=line.fParent " +
						"where vo.fStatus=3" +
						" union all " +
						"select vo.fPurchaseProgramme pp,vo.FproviderDirectory provider,5 step from TProviderTender vo " +
						"left join TPurchaseProgramme p on p.fOid=vo.fPurchaseProgramme " +
						"where vo.fStatus=3 and p.flastversion=vo.fversion " +
						" union all " +
						"select vo.fPurchaseProgramme pp,line.FoutMarkedProvider provider,6 step from TOutMarkedProvidera line " +
						"left join TExegeticMarked vo on vo.fOid=line.fParent " +
						"left join TPurchaseProgramme p on p.fOid=vo.fPurchaseProgramme " +
						"where vo.fStatus=3 and p.flastversion=vo.fversion " +
						" union all " +
						"select vo.fPurchaseProgramme pp,pd.fOid provider,8 step from TDecideMarked vo " +
						"left join TTenderDepartmentList line on vo.fOid=line.fParent " +
						"left join TProviderDirectory pd on (vo.fprojectPartner=pd.fOid or line.FIFMARKED=1 and line.FtenderProvider=pd.fOid) " +
						"where vo.fStatus=3" +
						" ) t";
		// Applied to the union as a whole, so the provider filter covers all five branches. The
		// two branches tagged 5 and 6 also require the document version to equal the programme's
		// last version.
		sql += " where provider=?";
		sql += " group by pp";
		try
		{
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			// Each result row is a List holding the programme oid at index 0 and the max step at
			// index 1.
			List rs = dao.findBySQL(sql, new Object[]{vo.getOid()});
			if (CollectionUtils.isNotEmpty(rs))
			{
				List list = new ArrayList();
				for (int i=0; i<rs.size(); i++)
				{
					List row = (List) rs.get(i);
					String pp = (String) row.get(0);
					// The step number is turned into its display name by PurchaseNodeTypeCon and
					// inlined into the next query as the executionStatus literal.
					String step = PurchaseNodeTypeCon.getName(NumberUtils.getShort(row.get(1)));
					// The won amount uses the decision's amount when it has a project partner,
					// otherwise the marked tender's final quotation, and falls back to 0. The
					// contract amount sums the approved contracts of the programme, also
					// defaulting to 0.
					sql = "select project.fName projectName,program.FneedName name,executionStatus=('" + step + "'),program.fVoucherDate voucherDate, " +
							"exegeticDate=(select max(exegetic.FEXEGETICENDDATE) from TExegeticMarked exegetic left join TOutMarkedProvidera line on line.fParent=exegetic.fOid " +
							"where exegetic.fStatus=3 and exegetic.fpurchaseProgramme=program.fOid " +
							"and exegetic.fversion=program.flastversion and line.foutMarkedProvider=?)," +
							"successfulBidAmount=ISNULL((select case when decide.fprojectPartner is not null then decide.famount else " +
							"tender.ffinalQuotation end from TDECIDEMARKED decide left join TTENDERDEPARTMENTLIST tender on tender.fParent=decide.fOid " +
							"where decide.fStatus=3 and decide.fpurchaseProgramme=program.fOid " +
							"and (decide.fprojectPartner=? or tender.FIFMARKED=1 and tender.FTENDERPROVIDER=?)),0)," +
							"pitchExplain=ISNULL((select decide.FPITCHEXPLAIN from TDECIDEMARKED decide left join TTENDERDEPARTMENTLIST tender on tender.fParent=decide.fOid " +
							"where decide.fStatus=3 and decide.fpurchaseProgramme=program.fOid " +
							"and (decide.fprojectPartner=? or tender.FIFMARKED=1 and tender.FTENDERPROVIDER=?)),''), " +
							"contractAmount=ISNULL((select sum(contract.foriginalEffectiveAmount) from TContract contract where contract.fStatus=3 " +
									"and contract.FpurchaseProgramme=program.fOid),0) " +
							"from TPurchaseProgramme program " +
							"left join TPROJECT project on project.fOid=program.FPROJECT " +
							"where program.fOid=?";
					// The parameters follow the placeholder order: one provider oid for the
					// evaluation date, two each for the won amount and the explanation, then the
					// programme oid.
					List l = dao.findBySQLPage(sql, new Object[]{vo.getOid(), vo.getOid(), vo.getOid(), vo.getOid(), vo.getOid(), pp}, "voucherDate", Integer.MAX_VALUE, 1);
					list.addAll(l);
				}
				return list;
			}
			// Reached when the union query returns no rows.
			return null;
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 获取供应商参与采招数以及中标数
	 * @return
	 */
	public int[] getDecideNumber() {
		// The result defaults to {0, 0}; it stays that way when no provider can be found or a
		// query fails.
		int [] arr = new int[2];
		ProviderDirectoryVO vo = (ProviderDirectoryVO) this.getValueObject();
		// When getValueObject yields nothing, the current value object is tried instead. A failure
		// there is only printed.
		if (vo == null)
		{
			try
			{
				vo = (ProviderDirectoryVO) this.getCurrentValueObject();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		if (vo != null)
		{
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			// Counts distinct programmes across the same five approved sources that
			// getTenderRecordsList uses. The count is the number of rows that list would contain.
			String sql1 = "select count(distinct pp) from (select vo.fPurchaseProgramme pp,line.FTENDERUNIT provider from TTENDERUNITLIST line " +
							"left join TSUPPLIERQUALIFICATIONPREDICT vo on vo.fOid=line.fParent " +
							"where vo.fStatus=3" +
							" union all " +
							"select vo.fPurchaseProgramme pp,line.FoutMarkedProvider provider from TInMarkedList line " +
							"left join TOutMarkedContorl vo on vo.fOid=line.fParent " +
							"where vo.fStatus=3" +
							" union all " +
							"select vo.fPurchaseProgramme pp,vo.FproviderDirectory provider from TProviderTender vo " +
							"left join TPurchaseProgramme p on p.fOid=vo.fPurchaseProgramme " +
							"where vo.fStatus=3 and p.flastversion=vo.fversion " +
							" union all " +
							"select vo.fPurchaseProgramme pp,line.FoutMarkedProvider provider from TOutMarkedProvidera line " +
							"left join TExegeticMarked vo on vo.fOid=line.fParent " +
							"left join TPurchaseProgramme p on p.fOid=vo.fPurchaseProgramme " +
							"where vo.fStatus=3 and p.flastversion=vo.fversion " +
							" union all " +
							"select vo.fPurchaseProgramme pp,pd.fOid provider from TDecideMarked vo " +
							"left join TTenderDepartmentList line on vo.fOid=line.fParent " +
							"left join TProviderDirectory pd on (vo.fprojectPartner=pd.fOid or line.FIFMARKED=1 and line.FtenderProvider=pd.fOid) " +
							"where vo.fStatus=3" +
							" ) t";
			sql1 += " where provider=? ";
			// Counts distinct programmes whose approved decision names the provider, either as
			// project partner or as a tender line flagged FIFMARKED=1.
			String sql2 = "select count(distinct vo.fPurchaseProgramme) from TDecideMarked vo " +
						"left join TTenderDepartmentList line on vo.fOid=line.fParent " +
						"where vo.fStatus=3 and (vo.fprojectPartner=? or line.FIFMARKED=1 and line.FtenderProvider=?)";
			try
			{
				// A count query returns a single row, whose first column NumberUtils turns into an
				// int.
				List rs = dao.findBySQL(sql1, new Object[]{vo.getOid()});
				if (rs != null && rs.get(0) != null)
					arr[0] = NumberUtils.getInt(((List) rs.get(0)).get(0));
				
				// The provider oid is passed twice because sql2 has two placeholders.
				rs = dao.findBySQL(sql2, new Object[]{vo.getOid(),vo.getOid()});
				if (rs != null && rs.get(0) != null)
					arr[1] = NumberUtils.getInt(((List) rs.get(0)).get(0));
			} catch (SysException e) {
				e.printStackTrace();
			}
		}
		return arr;
	}
	
	/*
	 * 重写表头，当是否启用供应商多因素评估参数为是时，显示供应商评估得分列
	 */
	@SuppressWarnings("unchecked")
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{
		// The score column follows the enableSupplierEvaluate contract setting: hidden when it is
		// false, shown when it is true.
		List list = super.getTableTitle(queryScheme);
		boolean enbleSupplierEvaluate=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue( ContractSettingsUtil.ContractSettingEnum.ENBLESUPPLIEREVALUATE, getCompany(),null);
		if(list!=null&&!list.isEmpty()){
			TableTitle t;
			for(Iterator it=list.iterator();it.hasNext();){
				t = (TableTitle) it.next();
				// Only the first title named "score" is changed.
				if("score".equals(t.getName())){
					t.setHidden(!enbleSupplierEvaluate);
					break;
				}
			}
		}
		return list;
	}
	
	/** 查看供应商扣分明细 */
	public void showBuckleNumericView() throws BfpException {
		// The oid parameter identifies a comprehensive evaluation line, not a provider. The title
		// and rows are placed under showBuckleNumericViewTitle and showBuckleNumericView.
		String oid = getParameter("oid");		
		List titleList = getBuckleNumericViewTitle();
		List lineList=  getBuckleNumericViewList(oid);
		getBfpActivityContext().put("showBuckleNumericViewTitle",titleList);
		getBfpActivityContext().put("showBuckleNumericView",lineList);
	}
	
	/**
	 * 查看供应商评估扣分数表头
	 * @return
	 */
	public List getBuckleNumericViewTitle() throws BfpException {
		// Titles pair by name with the aliases shared by both queries in getBuckleNumericViewList.
		List titleList = new ArrayList();
		
		TableTitle tt = new TableTitle();
		// oid
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		
		// 扣分日期
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("扣分日期");
		tt.setAlign("center");
		tt.setWidth(80);
		titleList.add(tt);
		
		// 扣分项目
		tt = new TableTitle();
		tt.setName("project");
		tt.setDisplay("扣分项目");
		tt.setWidth(120);
		titleList.add(tt);

		// 来源
		tt = new TableTitle();
		tt.setName("contract");
		tt.setDisplay("来源合同");
		tt.setWidth(200);
		titleList.add(tt);
		
		// 来源单据，可能因为来源表不同，所以也需临时存储
		tt = new TableTitle();
		tt.setName("srcVoucher");
		tt.setDisplay("来源单据");
		tt.setWidth(100);
		titleList.add(tt);
		
		// 扣分分值
		tt = new TableTitle();
		tt.setName("buckleNumeric");
		tt.setDisplay("扣分分值");
		tt.setAlign("center");
		tt.setWidth(80);
		titleList.add(tt);
		
		// 备注
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(380);
		titleList.add(tt);

		return titleList;
	}
	
	/**
	 * 获取扣分数行数据
	 * @param oid 供应商综合评价行oid
	 * @return
	 */
	public List getBuckleNumericViewList(String oid) throws BfpException{		
		// An empty oid returns null, and so does a line oid that matches no record.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		if(StringUtils.isEmpty(oid))
			return null;
		
		ProviderRankEvaluateVO vo = null;
		ProviderDirectoryVO pVO = null;
		// Fetches the evaluation document that owns the line, plus the line's provider, as a
		// two-element row.
		String hql = "select vo.parent,vo.provider from ProviderRankEvaluateLineVO vo where vo.oid=?";
		// 查询评价行所属的评价单据及供应商
		List l = dao.findByHQL(hql, new Object[]{oid});
		if (!CollectionUtils.isEmpty(l))
		{
			Object[] o = (Object[])l.get(0);
			vo = (ProviderRankEvaluateVO)o[0];
			pVO = (ProviderDirectoryVO)o[1];
			
			// 定义上该供应商的最后一次综合评价日期
			SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			// The fixed fallback date is the lower bound when no earlier evaluation exists, so all
			// earlier deductions are included. A parse failure is swallowed and leaves the bound
			// null.
			String dateStringToParse = "1900-1-1";
			Date date = null;
			java.sql.Date lastDate = null;
			try { 
			    date = bartDateFormat.parse(dateStringToParse); 
			    lastDate = new java.sql.Date(date.getTime()); 
			} catch (Exception e) {
			    
			} 
			// Finds the latest other approved evaluation of the same company dated on or before
			// this one. Because of <=, another evaluation on the same date counts as the previous
			// one.
			String hql2 = "select voucherDate from ProviderRankEvaluateVO v where v.voucherDate<=? and v.company=? and v.status=3 and v.oid<>? order by v.voucherDate desc ";
			List list = dao.findByHQL(hql2, new Object[]{vo.getVoucherDate(),vo.getCompany(),vo!=null&&vo.getOid()!=null?vo.getOid():""});
			
			if(CollectionUtils.isNotEmpty(list))
			{
				// Only voucherDate is selected, so each element is a date; the latest one becomes
				// the exclusive lower bound.
				lastDate = (java.sql.Date)list.get(0);
			}
			// Deductions come from performance evaluations of this provider dated within the
			// window. With the previous evaluation on D1 and this one on D2, rows dated after D1
			// up to and including D2 are kept.
			String sql = "select CONVERT(varchar(100),a.fvoucherdate,23) voucherDate, a.foid oid,a.fbuckleNumeric buckleNumeric, c.ftitle contract ,t.fname project,"
							+ "'履约评估' as srcVoucher,a.FAPTITUATTITUDE remark "
							+ " from TAptitudEvaluate a "
							+ " left join TPROVIDERDIRECTORY p on a.FPROVIDER=p.foid "
							+ "LEFT JOIN TCONTRACT c on c.foid=a.fcontract "
							+ "left JOIN TPROJECT t on t.foid=a.fproject "
							+ "where a.fprovider='" + pVO.getOid() + "'"
							+ " and a.fvoucherdate>'" + lastDate + "'"
							+ " and a.fvoucherDate<='" + bartDateFormat.format(vo.getVoucherDate()) + "'";
			List rs = dao.findBySQLPage(sql, "voucherDate", Integer.MAX_VALUE, 1);
			
			// A second source, inspection feedback, is matched by construction unit and by
			// inspection start date within the same window. The contract column is an empty string
			// here so both result sets share the same columns.
			sql = "select  CONVERT(varchar(100), a.finspectionStartDate,23) voucherDate, a.foid oid,a.fbuckleNumeric buckleNumeric, '' contract ,"
					+ "t.fname project,'工程巡检' as srcVoucher,a.fcontentRemark remark  "
					+ " from TProblemFeedback a "
					+ " left join TPROVIDERDIRECTORY p on a.FCONSTRUCTIONUNIT=p.foid "
					+ "left JOIN TPROJECT t on t.foid=a.fproject "
					+ "where a.FCONSTRUCTIONUNIT='" + pVO.getOid() + "'"
					+ " and a.finspectionStartDate>'" + lastDate + "'"
					+ " and a.finspectionStartDate<='" + bartDateFormat.format(vo.getVoucherDate()) + "'";
			List rs2 = dao.findBySQLPage(sql, "voucherDate", Integer.MAX_VALUE, 1);
			// Feedback rows are added after the evaluation rows and the combined list is not
			// sorted again.
			if(rs2!=null&&rs2.size()>0){
				rs.addAll(rs2);
			}
			return rs;
		}
		return null;
	}
	
	/** 供应商评估时添加填报单位联动 */
	public void changeReferrer() throws BfpException{
		// Ajax handler that returns the referrer's company and department as one display string.
		setUiEvent(true);
		ProviderDirectoryVO vo =(ProviderDirectoryVO) getValueObject();
		addInitData("returnValue",getReferrerDept(vo));
	}
	
	private String getReferrerDept(ProviderDirectoryVO vo) throws BfpException{
		// The result is the company name, then "/" and the department name, for example
		// "Company/Department". It is "" when there is no referrer, and it starts with "/" when
		// the staff member has no company.
		String result = "";
		String firmPostionOid = getParameter("model.oprValueObject.referrer_firmPosition");
		if(vo!=null&&vo.getReferrer()!=null){
			StaffVO svo = vo.getReferrer();
			if(svo.getCompany()!=null){
				result += svo.getCompany().getName();
			}
			// A firm position chosen on the form overrides the staff member's own department.
			if(!StringUtils.isEmpty(firmPostionOid)){
				DepartmentVO department = getDepartmentByFirmPostion(firmPostionOid);
				if(department != null){
					result += "/" + department.getName();
				}
			}else{
				// Used only when no firm position parameter was sent.
				DepartmentVO department = svo.getDepartment();
				if(department!=null){
					result += "/"+department.getName();
				}
			}
		}
		return result;
	}
	
	private DepartmentVO getDepartmentByFirmPostion(String firmPostionOid) throws BfpException{
		// Loads the firm position by oid, using the same (code, oid) parameter pair as the other
		// findByPrimaryKey calls.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
		paramList.add(param);
		param = new ServiceParam(firmPostionOid, String.class);
		paramList.add(param);
		FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService("findByPrimaryKey", paramList);
		if(firmPositionVO!=null){
			OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
			// Caps the climb through nested firm positions at 50 steps. If the unit is still a
			// firm position after that, it is not a department and null is returned.
			int i = 50;
			while(org instanceof FirmPositionVO&&i>0){
				org = ((FirmPositionVO) org).getSuperOrgUnit();
				i--;
			}
			// The first ancestor that is not a firm position is returned only if it is a
			// department; any other org unit type gives null.
			if(org != null && org instanceof DepartmentVO){
				return (DepartmentVO) org;
			}
		}
		return null;
	}
	
	public List getLogDataTitle()
	{
		// userName and content are not entity properties. The expressions read them from addInfo,
		// which getLogDataList fills.
		List titleList = new ArrayList();
		
		TableTitle tt = new TableTitle();
		// oid
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("userName");
		tt.setDisplay("修改人");
		tt.setExpression("addInfo.userName");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("operateTime");
		tt.setDisplay("修改时间");
		tt.setFormat("yyyy-MM-dd HH:mm:ss");
		tt.setWidth(130);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("content");
		tt.setDisplay("内容");
		tt.setExpression("addInfo.content");
		tt.setWidth(800);
		titleList.add(tt);

		return titleList;
	}
	
	public List getLogDataList() throws BfpException
	{
		// Returns only log entries that changed something visible, each with userName and content
		// set in addInfo.
		List list = new ArrayList();
		ProviderDirectoryVO vo = (ProviderDirectoryVO) getValueObject();
		// A provider with no oid, such as one not yet saved, gets an empty list.
		if (vo != null && vo.getOid() != null)
		{
			// Entries are ordered by operateTime so that each snapshot is compared with the one
			// just before it.
			String hql = "from LogDataVO where logType=2 and businessService.oid=? and operateClass.oid=? and voucherOid=? order by operateTime";
			MClass mc = getMClass("ProviderDirectory");
			List rs = findByHQL(hql, new Object[]{"MService0000000001", mc.getOid(), vo.getOid()});
			Map prev = null;
			// operateData holds a JSON snapshot of the provider, which Jacksons turns into a map.
			for (int i=0; rs!=null && i<rs.size(); i++)
			{
				LogDataVO d = (LogDataVO) rs.get(i);
				Map data = Jacksons.toMap(d.getOperateData());
				Map addInfo = (Map) data.get("addInfo");
				// The name stored in the snapshot's from_user entry takes precedence over the
				// log's own user.
				if (addInfo!=null && addInfo.get("from_user")!=null)
				{
					Map u = (Map) addInfo.get("from_user");
					d.setAddInfo("userName", u.get("name"));
				}
				else if (d.getUser()!=null)
				{
					d.setAddInfo("userName", d.getUser().getName());
				}
				String content = "";
				// The first entry has no predecessor, so its content stays empty and it is left
				// out of the result.
				if (prev != null)
				{
					// Maps each snapshot key to the label used in the change text.
					KeyValue[] kvs = new KeyValue[] {
							new KeyValue("name", "名称"),
							new KeyValue("providerClass", "供应商分类"),
							new KeyValue("suppliersLevel", "供应商级别"),
							new KeyValue("paymentBank", "开户行"),
							new KeyValue("bankAccount", "银行账号"),
							new KeyValue("bankName", "户名"),
							new KeyValue("supplierQualificationStr", "资质等级"),
							new KeyValue("remark", "备注")};
					// comparePropertis reports each field as added, deleted or modified.
					String s = comparePropertis(prev, data, kvs);
					if (StringUtils.isNotEmpty(s))
						content += s;
					
					// Contacts are matched by name. With old [A, B] and new [B, C], A is reported
					// deleted, B modified if any compared field differs, and C added.
					List<Map> lines0 = (List<Map>) prev.get("iinkMan");
					List<Map> lines = (List<Map>) data.get("iinkMan");
					if (CollectionUtils.isNotEmpty(lines0))
					{
						CollectionUtils.sort(lines0, "index");
						List<Map> newList = new ArrayList();
						if (CollectionUtils.isNotEmpty(lines))
							newList.addAll(lines);
						// Each matched new contact is removed from newList, so whatever remains
						// afterwards counts as added.
						for (Map a0 : lines0)
						{
							Map a = null;
							// Null-safe equality, so two contacts that both lack a name also match
							// each other.
							for (Map n : newList)
								if (a0.get("name") == null ? n.get("name") == null : a0.get("name").equals(n.get("name"))) { a = n; break; }
							if (a == null)
								content += "删除联系人--"+a0.get("name")+"<br>";
							else
							{
								// Only these fields decide whether a matched contact counts as
								// modified; "sex" appearing twice does not change the comparison.
								String [] arr = new String [] {
										"name", "telphone", "sex", "position", "sex", "username", "password", "register"};
								Map m0 = new HashMap();
								Map m = new HashMap();
								for (int k=0; k<arr.length; k++)
								{
									m0.put(arr[k], a0.get(arr[k]));
									m.put(arr[k], a.get(arr[k]));
								}
								// The two maps hold the same keys, so equals compares just the
								// listed values.
								if (!m0.equals(m))
									content += "修改联系人--"+a.get("name")+"<br>";
								newList.remove(a);
							}
						}
						// Leftover contacts are sorted by index before being reported as added.
						if (CollectionUtils.isNotEmpty(newList))
						{
							CollectionUtils.sort(newList, "index");
							for (Map a : newList)
								content += "增加联系人--"+a.get("name")+"<br>";
						}
					}
					else if (CollectionUtils.isNotEmpty(lines))
					{
						// With no earlier contacts, every current contact is reported as added.
						CollectionUtils.sort(lines, "index");
						for (Map a : lines)
							content += "增加联系人--"+a.get("name")+"<br>";
					}
					
					// Attachments first try to match on type plus md5, or on type with a null md5
					// when the old md5 is empty. They then fall back to the first remaining
					// attachment of the same type.
					lines0 = (List<Map>) prev.get("attachments");
					lines = (List<Map>) data.get("attachments");
					if (CollectionUtils.isNotEmpty(lines0))
					{
						CollectionUtils.sort(lines0, "index");
						List<Map> newList = new ArrayList();
						if (CollectionUtils.isNotEmpty(lines))
							newList.addAll(lines);
						for (Map a0 : lines0)
						{
							Map a = null;
							// The values are placed in quotes inside the expression text passed to
							// fetchFirst as string literals.
							if (StringUtils.isNotEmpty((String)a0.get("md5")))
								a = (Map) CollectionUtils.fetchFirst(newList, "\""+a0.get("type")+"\"" + ".equals(type) && \""+a0.get("md5")+"\"" + ".equals(md5)");
							else
								a = (Map) CollectionUtils.fetchFirst(newList, "\""+a0.get("type")+"\"" + ".equals(type) && null==md5" );
							// The type-only fallback pairs a replaced file with its old slot, so
							// it is reported as modified rather than as deleted and added.
							if (a == null)
								a = (Map) CollectionUtils.fetchFirst(newList, "\"" + a0.get("type") + "\"" + ".equals(type)" );
							if (a == null)
								content += "删除附件--" + getAttachemntInfo(a0) + "<br>";
							else
							{
								// A matched attachment counts as modified when any of these
								// metadata fields differs, including md5 and fileName.
								String [] arr = new String [] {
										"fileName", "md5", "type", "directory", "editOrg", "gestorName", "auditOrg", "auditMan", "versionDate", "documentGrade", "stockTime", "remark"};
								Map m0 = new HashMap();
								Map m = new HashMap();
								for (int k=0; k<arr.length; k++)
								{
									m0.put(arr[k], a0.get(arr[k]));
									m.put(arr[k], a.get(arr[k]));
								}
								if (!m0.equals(m))
									content += "修改附件--" + getAttachemntInfo(a) + "<br>";
								newList.remove(a);
							}
						}
						if (CollectionUtils.isNotEmpty(newList))
						{
							CollectionUtils.sort(newList, "index");
							for (Map a : newList)
								content += "增加附件--" + getAttachemntInfo(a) + "<br>";
						}
					}
					else if (CollectionUtils.isNotEmpty(lines))
					{
						CollectionUtils.sort(lines, "index");
						for (Map a : lines)
							content += "增加附件--" + getAttachemntInfo(a) + "<br>";
					}
				}
				if (StringUtils.isNotEmpty(content))
				{
					d.setAddInfo("content", content);
					list.add(d);
				}
				prev = data;
			}
		}
		return list;
	}

	private String comparePropertis(Map<String, ?> prev, Map<String, ?> curr, KeyValue<String, String> ... kvs)
	{
		// Returns "" when either snapshot or the key list is null.
		StringBuffer sb = new StringBuffer();
		if (prev==null || curr==null || kvs==null)
			return sb.toString();
		for (int i=0; i<kvs.length; i++)
		{
			KeyValue<String, String> kv = kvs[i];
			Object v0 = prev.get(kv.getKey());
			Object v1 = curr.get(kv.getKey());
			// Null and "" both count as empty. Empty to filled is an addition, and filled to empty
			// is a deletion.
			if ((v0 == null || "".equals(v0)) && v1 != null && !"".equals(v1))
				sb.append("增加-").append(kv.getValue()).append("<br>");
			else if (v0 != null && !"".equals(v0) && (v1 == null || "".equals(v1)))
				sb.append("删除-").append(kv.getValue()).append("<br>");
			else if (v0 != null && !"".equals(v0) && v1 != null && !"".equals(v1))
			{
				// Reference fields arrive as nested maps and are compared by oid only. A
				// providerClass going from oid X to oid Y is reported as modified.
				if (v0 instanceof Map && v1 instanceof Map && ((Map)v0).containsKey("oid") && ((Map)v1).containsKey("oid"))
				{
					v0 = ((Map)v0).get("oid");
					v1 = ((Map)v1).get("oid");
				}
				// The identity check short-circuits for the same object before equals is used.
				if (v0 != v1 && !v0.equals(v1))
					sb.append("修改-").append(kv.getValue()).append("<br>");
			}
		}
		return sb.toString();
	}

	private String getAttachemntInfo(Map a)
	{
		// The prefix is the display text for the attachment's type code, followed by a colon.
		String s = ProviderAttachmentTypeCon.text(NumberUtils.getShort(a.get("type")).shortValue()) + ":";
		String fn = (String)a.get("fileName");
		// The file name is appended when present, otherwise only "type:" is returned.
		s = a.get("fileName")!=null? s+a.get("fileName"): s;
		return s;
	}
}
