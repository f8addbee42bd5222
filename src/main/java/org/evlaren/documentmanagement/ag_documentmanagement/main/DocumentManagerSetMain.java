package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetCompanyDirVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;

public class DocumentManagerSetMain extends HdBasicDataMain implements
		IDocumentManagerSetMain {
	private Logger logger = Logger.getLogger(HdMain.class);

	public String getDetailProperty() {
		return "documentManagerSetLine";
	}

	public String getEditDetailProperty() {
		return "documentManagerSetTypeLine,documentManagerSetLine.documentManagerSetCompanyDir";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		getCurrentValueObject();
		super.execAction(action);
	}


	@Override
	public String getExecActionResult(MAction action) {
		// parseMenuTree writes its own response, so no view is rendered after it.
		if("parseMenuTree".equals(action.getCode())){
			return "none";
		} else if("typeinitial".equals(action.getCode())){
			return "typeinitial";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void create() throws BfpException {
		super.create();

		// A new set gets a generated serial code as both name and code. It is also put into the
		// activity context so later steps in this request see it.
		DocumentManagerSetVO dmsv = (DocumentManagerSetVO)getValueObject();
		String serialCode = StringUtils.serialCode();
		dmsv.setName(serialCode);
		dmsv.setCode(dmsv.getName());

		addInitData("oprValueObject", dmsv);
		// 同步一下上下文数据
		getBfpActivityContext().put("oprValueObject", dmsv);
	}

	@SuppressWarnings("unchecked")
	public String parseMenuTree() throws BfpException {
    	// The menu list is cached in the activity context. It is reloaded when it is missing or
    	// empty.
    	List<MenuVO>menus = getBfpActivityContext().get("allProjectMenus") == null? null:
    				(List<MenuVO>) getBfpActivityContext().get("allProjectMenus");
    	if(menus == null || menus.isEmpty()){
    		menus = (List<MenuVO>) getServiceInvoker().servcieInvoker("BFP_Console", "findAllMenu", null);

    		getBfpActivityContext().put("allProjectMenus", menus);
    	}
		StringBuffer rb = new StringBuffer();
		String expandStrutId = getParameter("expandStrutId");
		parseMenuTree(menus, expandStrutId, rb);

		// The fragments are built with single quotes and turned into double quotes here, then
		// wrapped as a JSON array. Menu names are escaped beforehand, so their quotes stay.
		String rs = new StringBuilder("[").append(rb.toString().replaceAll("'", "\"")).append("]").toString();
		HttpServletResponse rep = getResponse();
		rep.setContentType("text/html;charset=gbk");
		try {
			rep.getWriter().println(rs);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rs;
	}

	/**
	 * 获取zTree的节点结构
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void getZTreeNodes() throws BfpException{
		String textName = getParameter("textName");
		JSONArray nodes = getZTreeNodes(textName);
		try {
			if(nodes != null){
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取审批流程及其审批活动的菜单
	 * @return List
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private List getWfMenus() throws BfpException{
		// The result is read from "allAuditMenus" when present, but this method does not store it
		// there.
		List menus = (List) getBfpActivityContext().get("allAuditMenus");
		if(menus != null){
			return menus;
		}
		menus = new ArrayList();
		Map<String, MenuVO> acMap = new HashMap();
		//获取所有审批活动集
		String hql = "from MenuVO where activity.oid in (select activity.oid from WfProcessor)";
		List<MenuVO> wfMenus = (List) InvokeCtrlService("findByHQL",
				hql, String.class);
		if (wfMenus != null) {
			for(Iterator<MenuVO> it=wfMenus.iterator();it.hasNext();){
				MenuVO m = it.next();
				// Keeps the first menu found per activity oid, so a later duplicate menu for the
				// same activity is ignored.
				if(m.getActivity() != null && !acMap.containsKey(m.getActivity().getOid())){
					acMap.put(m.getActivity().getOid(), m);
				}
			}
		}else{
			return menus;
		}
		//添加审批流程到列表
		List<WfProcess> list = (List<WfProcess>) InvokeCtrlService("findAllWfProcess",
				null);
		if(list == null){
			return menus;
		}
		// The workflow branch uses root struId "8888". Order 9999 places it after the other menus.
		// Processes get children numbered under "88880000" through struIdIncrease, and their
		// activities get children under each process id plus "0000".
		String struId = "8888";
		MenuVO menu = new MenuVO();
		menu.setOid(struId);
		menu.setCode(struId);
		menu.setName("审批业务");
		menu.setStruId(struId);
		menu.setVisible(true);
		menu.setOrder(9999);
		menus.add(menu);
		struId = struId + "0000";
		//添加审核流下的活动
		for(Iterator ac = list.iterator();ac.hasNext();){
			WfProcess p = (WfProcess)ac.next();
			if(p.getNodes() == null){
				continue;
			}
			menu = new MenuVO();
			menu.setOid(p.getOid());
			menu.setCode(p.getCode());
			menu.setName(p.getName());
			struId = StringUtils.struIdIncrease(struId);
			menu.setStruId(struId);
			menu.setVisible(true);
			menu.setLeaf(false);
			menus.add(menu);
			String sub = struId + "0000";
			for(Iterator it = p.getNodes().iterator(); it.hasNext();){
				WfNode node = (WfNode)it.next();
				// Only processor nodes with an activity are considered. Of these, only node type 2
				// with function type 3 whose activity also has a menu are added.
				if(!(node instanceof WfProcessor) || ((WfProcessor)node).getActivity() == null){
					continue;
				}
				MActivity ma = ((WfProcessor)node).getActivity();

				MenuVO m = acMap.get(ma.getOid());
				if(m == null || node.getNodeType() != 2 ||
						ma.getMFunctionTypeCon() != 3){//只取业务的审批活动
					continue;
				}
				//获取审批活动的菜单
				menu = new MenuVO();
				menu.setOid(m.getOid());
				menu.setCode(m.getCode());
				menu.setName(m.getName());
				sub = StringUtils.struIdIncrease(sub);
				menu.setStruId(sub);
				menu.setActivity(m.getActivity());
				menu.setLeaf(m.isLeaf());
				menu.setVisible(true);
				menus.add(menu);
			}
		}

		return menus;
	}

	@SuppressWarnings("unchecked")
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		List<MenuVO> menus = null;
		List auditMenus = null;
    	if(menus == null || menus.isEmpty()){
    		if(getUser().isAdmin()){
        		menus = (List<MenuVO>) getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("allProjectMenu");
        	}else{
        		menus = (List<MenuVO>) getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("projectMenu");
        	}
    	}

		//查询快速查询
		String nc = getNodeCode();
		String nodeCode = "";
		if(nc != null){
			// The node code is expected to hold a "$", and the part after the first "$" is used.
			// "DocumentManagerSet" means the tree was opened directly, so no single menu is
			// targeted.
			nodeCode = nc.split("\\$")[1];
			if("DocumentManagerSet".equals(nodeCode)){
				nodeCode = null;
			}
		}
		String struId = getParameter("struId");

		JSONArray treeNodes = new JSONArray();

		// Workflow menus are appended to a copy so the list held in the main context is not
		// modified.
		List wfMenus = getWfMenus();
		if(wfMenus != null && !wfMenus.isEmpty()){
			menus = new ArrayList(menus);
			menus.addAll(wfMenus);
		}

		for(Iterator<MenuVO> it = menus.iterator(); it.hasNext();){
			MenuVO m = it.next();
			if(nodeCode != null){
				if(!nodeCode.equals(m.getCode())){
					continue;
				}
				// When a node code is given, the parent prefix is rebuilt from the matched menu by
				// dropping its last four characters. The level filter below then accepts exactly
				// this menu, for example "00010002" gives parent "0001".
				struId = m.getStruId().substring(0, m.getStruId().length() - 4);
			}
			JSONObject node = new JSONObject();

			String oid = "", id="",name = "";

			id = m.getStruId();
			// Each tree level adds four characters to the struId. With no struId only top-level
			// ids of length 4 pass. Otherwise only ids exactly four characters longer that start
			// with struId pass, so a request returns one level of direct children.
			if((StringUtils.isEmpty(struId) && id.length() != 4) || (!StringUtils.isEmpty(struId) && (id.length() !=  struId.length() + 4 || !id.startsWith(struId)))){
				continue;//过滤掉下面非直属下一层级的节点
			}
			if(id.equals(struId)){//过滤掉自身
				continue;
			}

			if(!m.isVisible()){
				continue;
			}
			//此处的掉期目的是判断是否有子节点，且这个菜单结点要有tree节点
			boolean hasSub = false;
			// Scans the whole list, workflow menus included, for a visible leaf under this id.
			// That leaf must have a maintenance activity or sit under the "8888" branch, and its
			// class must extend one of the three voucher types. Menus without such a leaf are not
			// sent to the tree.
			for(int i = 0; i < menus.size(); i++){
				MenuVO subM = menus.get(i);
				if(!subM.isLeaf() || !subM.getStruId().startsWith(id) || !subM.isVisible()){
					continue;
				}
				MActivity activity = subM.getActivity();
				// Menus built by getWfMenus all carry struIds starting with "8888", so this prefix
				// marks them as workflow menus.
				boolean isWfMenu = subM.getStruId().startsWith("8888");
				if(activity == null){
					continue;
				}
				boolean isMainTenance = activity.getActivityType() == 1;
				if(!isMainTenance && !isWfMenu){
					continue;
				}

				Map activitys = (Map) getBfpActivityContext().get(
						"activitys");
				if (activitys == null) {
					activitys = new HashMap();
					getBfpActivityContext().put("activitys", activitys);
				}
				// 从缓存中取活动，没有则加载
				if (activitys.get(activity.getOid()) == null) {
					// Activities loaded once are kept in the activity context under "activitys"
					// and reused on later requests and iterations.
					activity = getActivityAllByOid(activity.getOid());
					activitys.put(activity.getOid(), activity);
				} else {
					activity = (MActivity) activitys.get(activity.getOid());
				}

				// Same voucher-type test as for the menu itself further down. Workflow menus may
				// lack a query scheme, other menus may not.
				if ((activity.getMClass() == null || activity.getMClass().getMSuperClass() == null
						)
						|| (!"GeneralVoucher".equals(activity.getMClass().getMSuperClass().getCode())
								&& !"VoucherWithAttachment".equals(activity.getMClass().getMSuperClass().getCode())
								&& !"HdVoucher".equals(activity.getMClass().getMSuperClass().getCode())
								)
								|| (activity.getMQueryScheme() == null && !isWfMenu)) {
					continue;
				}
				hasSub = true;
				break;
			}
			if(!hasSub){
				continue;
			}

			MActivity activity = m.getActivity();
			String mActivityOid = "",mActivityCode="",mActivityName = "",mSchemeCode="",MClassCode = "";
			boolean isWfMenu = m.getStruId().startsWith("8888");
			if(activity != null) {
				boolean isMainTenance = activity.getActivityType() == 1;
				if(!isMainTenance && !isWfMenu){
					continue;
				}

			Map activitys = (Map) getBfpActivityContext().get(
					"activitys");
			if (activitys == null) {
				activitys = new HashMap();
				getBfpActivityContext().put("activitys", activitys);
			}
			// 从缓存中取活动，没有则加载
			if (activitys.get(activity.getOid()) == null) {
				activity = getActivityAllByOid(activity.getOid());
				activitys.put(activity.getOid(), activity);
			} else {
				activity = (MActivity) activitys.get(activity.getOid());
			}

			MQueryScheme queryScheme = activity.getMQueryScheme();
			if ((activity.getMClass() == null || activity.getMClass().getMSuperClass() == null
					)
					|| (!"GeneralVoucher".equals(activity.getMClass().getMSuperClass().getCode())
							&& !"VoucherWithAttachment".equals(activity.getMClass().getMSuperClass().getCode())
							&& !"HdVoucher".equals(activity.getMClass().getMSuperClass().getCode())
							)
							|| (queryScheme == null && !isWfMenu)) {
				continue;
			}
			mActivityOid = activity.getOid().trim();
			mActivityCode = activity.getCode();
			mActivityName = activity.getName();
			mSchemeCode = queryScheme == null ? "" : queryScheme.getCode();
			MClassCode = activity.getMClass().getCode();

			}
			oid = m.getOid();
			// The parent id is the struId minus its last level. Top-level nodes get an empty pId.
			String pId = id.length() > 4 ? id.substring(0, id.length() - 4):"";
			name = id;
			try {
				// The display property defaults to "name". It is evaluated with OGNL only when it
				// is a plain dotted identifier path. Otherwise, or when evaluation fails, the
				// struId is shown.
				textName = StringUtils.isEmpty(textName) ? "name":textName;
				if(isPropertyPath(textName)){
					name = (String) Ognl.getValue(textName, m);
				}
			} catch (OgnlException e) {
			} catch (ClassCastException e) {
			}


			node.put("id", id);
			node.put("pId", pId);
			node.put("name", name);
			node.put("oid", oid);
			node.put("struId", id);
			node.put("mActivityOid", mActivityOid);
			node.put("mActivityCode", mActivityCode);
			node.put("mActivityName", mActivityName);
			node.put("mSchemeCode", mSchemeCode);
			node.put("MClassCode", MClassCode);
			node.put("isParent", !m.isLeaf());

			// With a target node code, only the first matching node is returned, flagged with
			// fromMenu.
			if(nodeCode != null){
				node.put("fromMenu", true);
				//如果是从树组件中来的，则只获取对应的节点，该节点下的所有活动即可
				treeNodes.add(node);
				break;
			}else{
				treeNodes.add(node);
			}
		}
		return treeNodes;
	}

	/**
	 * Accepts only paths like "name" or "activity.code": every dot-separated part must be a
	 * non-empty Java identifier. The limit of -1 keeps trailing empty parts, so "name." is
	 * rejected.
	 */
	private static boolean isPropertyPath(String path) {
		for (String part : path.split("\\.", -1)) {
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	// 获取动作对应的活动
	@SuppressWarnings("unchecked")
	private MActivity getActivityAllByOid(String oid)
			throws BfpException {
		// Looks in the per-user "allMActivitysMap" first and calls the service only on a miss. The
		// loaded activity is not added to that map here.
		Map map = (Map) getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("allMActivitysMap");
		if(map != null && oid != null && map.get(oid.trim()) != null){
			return (MActivity) map.get(oid.trim());
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();// 登录人帐号
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();// 活动oid
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		return (MActivity) getServiceInvoker()
				.servcieInvoker(null, "getActivityAllByOid", paramList);
	}

	@SuppressWarnings("unchecked")
	public String parseMenuTree(List menus, String strutid, StringBuffer menuTree) throws BfpException{
		String actInfo = "";
		strutid = (strutid == null ? "":strutid);
		String format = "'id':'%s','text':'%s','iconCls':'%s','checked':%s,'state':'%s','attributes':{'strutId':'%s','halfSelect':'%s','menuOid':'%s'} ";
		boolean hasUnChecked1 = false;
		boolean hasChecked1 = false;
		Iterator it = menus == null ? null:menus.iterator();
		while(it != null && it.hasNext()){
			MenuVO menuVO = (MenuVO) it.next();
			// Picks only direct children of strutid: the struId is exactly four characters longer
			// and begins with strutid. An empty strutid selects the top level.
			if (menuVO.getStruId().length() == strutid.length() + 4
					&& strutid.equals(menuVO.getStruId().substring(0, strutid
							.length()))) {
				StringBuffer subMenuTree = new StringBuffer();
				// Children are rendered first so a non-leaf menu with no rendered child can be
				// skipped. A buffer shorter than 2 characters holds no "{...}" entry.
				parseMenuTree(menus, menuVO.getStruId(), subMenuTree);
				String checked = "true";
				String status = "closed";
				String icon = null;
				if (subMenuTree.length() < 2
						&& !menuVO.isLeaf()) {
					continue;
				}
				MActivity activity = menuVO.getActivity();
				String mClassOid = "", mClassCode = "", mClassName = "", mSchemeCode = "";
				if (activity != null){
					Map activitys = (Map) getBfpActivityContext().get(
							"activitys");
					if (activitys == null) {
						// The map created here is not put back into the context, so activities
						// loaded in this branch are cached only through getMActivityActionByCode.
						activitys = new HashMap();
					}
					// 从缓存中取活动，没有则加载
					if (activitys.get(activity.getOid()) == null) {
						activity = getMActivityActionByCode(activity.getOid());
						activitys.put(activity.getOid(), activity);
					} else {
						activity = (MActivity) activitys.get(activity.getOid());
					}

					boolean isMainTenance = activity.getActivityType() == 1;
					MQueryScheme queryScheme = activity.getMQueryScheme();
					if ((activity.getMClass() == null
							|| activity.getMClass().getMSuperClass() == null
							)
							|| (!"GeneralVoucher".equals(activity.getMClass().getMSuperClass().getCode())
									&& !"VoucherWithAttachment".equals(activity.getMClass().getMSuperClass().getCode())
									&& !"HdVoucher".equals(activity.getMClass().getMSuperClass().getCode())
									)
							|| !isMainTenance
							|| queryScheme == null) {
						continue;
					}

					String packageName = activity.getMClass()
							.getPackageName();
					mClassOid = activity.getMClass().getOid().trim();
					mClassCode = activity.getMClass().getCode();
					mClassName = activity.getMClass().getName();
					mSchemeCode = queryScheme.getCode();

					Class voClass;
					try {
						// The VO class name is derived as package + ".vo." + class code + "VO",
						// for example "a.b" and "Doc" give "a.b.vo.DocVO". Only classes with an
						// attachments property are rendered. If the class cannot be loaded, the
						// menu is still rendered.
						voClass = Class.forName(packageName+".vo."+mClassCode+"VO");
						//如果没有attachments属性则不渲染
						if(!ClassUtils.checkPropertyExists(voClass, "attachments")){
							continue;
						}
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
				String id = menuVO.getOid().trim();
				// Leaf menus bound to an activity get id "Actvty_" plus the activity oid and no
				// open/closed state.
				if(menuVO.isLeaf() && menuVO.getActivity() != null){
					status = "";
					id = "Actvty_" + menuVO.getActivity().getOid();
				}

				// Entries are comma-separated only after a closing brace, so the first entry gets
				// no leading comma.
				if (menuTree.length() > 0 && "}".equals(menuTree.substring(menuTree.length()-1))) {
					menuTree.append(",");
				}
				menuTree.append("{");
				menuTree.append(String.format(format, id, StringUtils.string2Json(menuVO.getName()
						.trim()).replace("'", "\\u0027"), icon, checked, status, menuVO.getStruId(),"false", menuVO.getOid()));


				menuTree.append("}");
			}
		}
		return actInfo;
	}
	//获取动作对应的活动
	@SuppressWarnings("unchecked")
	private MActivity getMActivityActionByCode(String oid) throws BfpException {
		// Uses a per-user cache in the main context keyed by the login number plus "BFP_Console".
		// The cache is created on first use. Oids are trimmed before lookup.
		Map map = (Map) getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("activitys");
		if (map == null) {
			map = new HashMap();
			getBfpMainContext().getContext(getLoginNo()+"BFP_Console").put("activitys", map);
		}
		if(map != null && oid != null && map.get(oid.trim()) != null){
			return (MActivity) map.get(oid.trim());
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();// 登录人帐号
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();// 活动oid
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		return (MActivity) InvokeCtrlService("getActivityAllByOid", paramList);
	}
	private MValueObject[] getAllActivity() throws BfpException{
		if((MValueObject[]) getBfpActivityContext().get("allActivity") == null || ((MValueObject[]) getBfpActivityContext().get("allActivity")).length <= 0){
			loadPackageActivity();
		}
		return (MValueObject[]) getBfpActivityContext().get("allActivity");
	}

	/**
	 * 获取某个包下的活动
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private void loadPackageActivity() throws BfpException {
		ServiceParam bServiceParam = new ServiceParam();
		bServiceParam.setParamType(String.class);
		bServiceParam.setParam(getLoginNo());
		ArrayList serviceParamList = new ArrayList();
		serviceParamList.add(bServiceParam);

		List packageList = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),
				"getMenu", serviceParamList);
		// The service result must have exactly two entries: packages first, activities second. Any
		// other shape leaves the context unchanged.
		if (packageList != null && packageList.size() == 2) {
			getBfpActivityContext().put("allPackage",
					(MValueObject[]) packageList.get(0));
			MValueObject[] valueObjects = (MValueObject[]) packageList.get(1);
			List l = new ArrayList();
			if(valueObjects != null && valueObjects.length > 0){
				for(int i = 0; i < valueObjects.length; i++){
					MActivity activity = (MActivity) valueObjects[i];
					if(activity.isAuthority()){//过滤掉非权限策略中用到的活动
						l.add(activity);
					}
				}
			}
			// Stores null rather than an empty array when no authorised activity exists, so
			// getAllActivity reloads on the next call.
			getBfpActivityContext().put("allActivity", l != null && !l.isEmpty() ? (MValueObject[])l.toArray(new MValueObject[0]):null);
		}
	}
	public void initial() throws BfpException {
		super.initial();
	}
	@SuppressWarnings("unchecked")
	public void initialDetail() throws BfpException {
		IHdVO hdVO = getParentValueObject();
		if(hdVO instanceof DocumentManagerSetLineVO){
			DocumentManagerSetLineVO line = (DocumentManagerSetLineVO) (Object)hdVO;

			//先把所有的公司获取
			Collection allCompany = (Collection) getBfpActivityContext().get("allCompany");
			// All companies are loaded once per activity context and reused.
			if(allCompany == null){
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("from CompanyVO", String.class));
				allCompany = (Collection) InvokeCtrlService("findByHQL", paramList);
				getBfpActivityContext().put("allCompany", allCompany);
			}
			if(allCompany != null){
				if(line.getDocumentManagerSetCompanyDir() == null){
					line.setDocumentManagerSetCompanyDir(new LinkedHashSet());
				}
				DocumentManagerSetCompanyDirVO detail;
				for(Iterator<CompanyVO> it = allCompany.iterator();it.hasNext();){
					CompanyVO comp = it.next();
					// Adds a directory row for each company that has none yet, matched by an OGNL
					// condition on filingCompany.oid. Calling this again therefore adds no
					// duplicates.
					if(!CollectionUtils.contains(line.getDocumentManagerSetCompanyDir(), "'"
						+comp.getOid()+"'.equals(filingCompany.oid)")){
						detail = (DocumentManagerSetCompanyDirVO)createNewDetailValueObject(getDetailMClass("documentManagerSetCompanyDir"));
						detail.setFilingCompany(comp);
						line.addLine("documentManagerSetCompanyDir", detail);
					}
				}
				// Rows are sorted by company struId and written back into the same set. The set is
				// a LinkedHashSet when created here, so it keeps this order.
				List temp = new ArrayList(line.getDocumentManagerSetCompanyDir());
				CollectionUtils.sort(temp, "filingCompany.struId");
				line.getDocumentManagerSetCompanyDir().clear();
				line.getDocumentManagerSetCompanyDir().addAll(temp);
			}
		}
		super.initialDetail();
	}

	@SuppressWarnings("unchecked")
	private void initDocumentTypeList(){
		DocumentManagerSetVO vo = (DocumentManagerSetVO)getValueObject();
		String curPropertyPath = getParameter("property");
		// Only the line-detail page needs the type dropdown, and only when type lines exist.
		if(!"documentManagerSetLine".equals(curPropertyPath) || vo.getDocumentManagerSetTypeLine() == null){
			return;
		}
		List typeList = new ArrayList();
		//获取存在于主表对象上的类型映射实现关系
		MProperty property = MetadataUtils.fetchMProperty(getLoginNo(), getDetailMClass(), "documentType");

		// 传递到页面上，用于下拉框的选项
		Map initialData = (Map) getBfpActivityContext().get(
				"initialData");
		IDetailValueObject line;
		for(Iterator it = vo.getDocumentManagerSetTypeLine().iterator(); it.hasNext(); ){
			line = (IDetailValueObject) it.next();
			// Rows with status 3 are left out of the dropdown.
			if(line.getOprStatus() == 3){
				continue;
			}
			typeList.add(line);
		}
		initialData.put(property,typeList);

        CollectionUtils.sort(typeList, "index");
        addInitData("typeList", typeList);
	}
	public void createDetail() throws BfpException {
		super.createDetail();

		initDocumentTypeList();
	}
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		initDocumentTypeList();
	}
	public void removeDetail() throws BfpException{
		super.removeDetail();
		DocumentManagerSetVO obj = (DocumentManagerSetVO)getValueObject();
		obj.setOprStatus((short) 2);
		boolean has = false;
		// 进入此处表明要么此单据已经保存过，但是进入此处表就算单据已经有保存过的单据，但是本次单据保存也必须
		// 对单据先要保存一下
		if(obj.getDocumentManagerSetLine() != null){
			for(Iterator it = obj.getDocumentManagerSetLine().iterator(); it.hasNext(); ){
				DocumentManagerSetLineVO t = (DocumentManagerSetLineVO) it.next();
				if(t.getParent() == null){
					t.setParent(obj);
				}
				if(t.getOprStatus() != 3){
					has = true;
				}
			}
		}
		// If any line remains that is not status 3, the set is saved. Otherwise the set itself is
		// removed and reset to a new, empty state with status 1.
		if(has){
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(obj, IBfpValueObject.class));
			obj = (DocumentManagerSetVO)InvokeCtrlService("save", serviceParamList);
			obj.setOprStatus((short) 2);
		}else{
			obj.setOprStatus((short) 3);//直接改为已删除，删除之后状态又重新被置为新增
			if(obj.getMClass() == null){
				obj.setMClass(getMClass());
			}
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(obj, IBfpValueObject.class));
			InvokeCtrlService("remove", paramList);
			obj.setOprStatus((short) 1);
			obj.setDocumentManagerSetLine(null);
		}
		getBfpActivityContext().updateItem("queryList", obj);// 查询条件
		addInitData("oprValueObject", obj);// 将刚保存好的主VO对象数据设置到类属性的VO对象中，这一步是必要的
		// 同步更新主VO在session中的值，否则在服务器下次操作该VO时，还是上次没同步成功的数据，这非常重要，否则可能导致程序运行错误。
		enrollOprValueObject(obj);
	}
	@SuppressWarnings("unchecked")
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException{
		parseModeal();

		super.saveDetail(detailValueObject);

		if(detailValueObject instanceof DocumentManagerSetLineVO){
			DocumentManagerSetLineVO line = (DocumentManagerSetLineVO) detailValueObject;

			if(line.getDocumentManagerSetCompanyDir() != null){
				for(Iterator<DocumentManagerSetCompanyDirVO> it = line.getDocumentManagerSetCompanyDir().iterator()
						;it.hasNext(); ){
					// A company row without a directory is dropped. Unsaved rows with status 1 are
					// removed from the set, and saved rows are marked status 3 so the save deletes
					// them.
					DocumentManagerSetCompanyDirVO t = it.next();
					if(t.getDir() == null){
						if(t.getOprStatus() == 1){
							it.remove();
						}else{
							t.setOprStatus((short) 3);
						}
					}
				}
			}
		}

		DocumentManagerSetVO obj = (DocumentManagerSetVO)getValueObject();
		// A new set without a name gets a generated serial code as both name and code, plus the
		// group company.
		if(obj.getOprStatus() == 1 && obj.getName() == null){
			String serialCode = StringUtils.serialCode();
			obj.setName(serialCode);
			obj.setCode(obj.getName());
			obj.setCompany(getGenCompany());
		}
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam(obj, IBfpValueObject.class));
		// The saved object returned by the service replaces the local one. It is marked as status
		// 2 and pushed to the query list, init data and the session.
		obj = (DocumentManagerSetVO)InvokeCtrlService("save", serviceParamList);
		obj.setOprStatus((short) 2);
		getBfpActivityContext().updateItem("queryList", obj);// 查询条件
		addInitData("oprValueObject", obj);// 将刚保存好的主VO对象数据设置到类属性的VO对象中，这一步是必要的
		// 同步更新主VO在session中的值，否则在服务器下次操作该VO时，还是上次没同步成功的数据，这非常重要，否则可能导致程序运行错误。
		enrollOprValueObject(obj);
	}

	public CompanyVO getGenCompany()throws BfpException{
		List paramList = new ArrayList();

		CompanyVO genCompany = (CompanyVO) InvokeCtrlService(
	                "getGenCompany", paramList);
		return genCompany;
	}
	public void initOprValueObject() throws BfpException{
		setUiEvent(true);
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		// With no current object, a new one is created with status 1 and is bound to the menu
		// passed as menuOid when that menu exists. An existing object is set to status 2.
		if(bfpValueObject == null){
			bfpValueObject = createNewValueObject();
			String menuOid = getParameter("menuOid");
			if(!StringUtils.isEmpty(menuOid)){
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam("MenuVO", String.class));
				serviceParamList.add(new ServiceParam(menuOid, String.class));
				Object obj = InvokeCtrlService(
		                "findByPrimaryKey", serviceParamList);
				if(obj != null){
					DocumentManagerSetVO dmsv = (DocumentManagerSetVO) bfpValueObject;
					dmsv.setBusinessMenu((MenuVO) obj);
				}
			}
			bfpValueObject.setOprStatus((short) 1);
		} else{
			bfpValueObject.setOprStatus((short) 2);
		}
		getBfpActivityContext().put("oprValueObject", bfpValueObject);
		addInitData("returnValue", true);
	}
	public void clickFiling() throws BfpException{
		setUiEvent(true);
		DocumentManagerSetLineVO obj = (DocumentManagerSetLineVO)getDetailValueObject();
		if(obj != null){
			String filing = getParameter("filing");
			// Turning filing off marks the line as status 2 and clears both document directories.
			if("false".equals(filing)){
				obj.setOprStatus((short) 2);
				obj.setDocumentList(null);
				obj.setProjectDocumentList(null);
			}
		}
		enrollOprDetailValueObject(obj);
		getOgnlValueStack().setValue("model.oprDetailValueObject",obj);
		addInitData("oprDetailValueObject", obj);
		addInitData("returnValue", true);
	}

	public void getSetByActivity() throws BfpException{
		setUiEvent(true);
		String menuOid = getParameter("menuOid");
		DocumentManagerSetVO dmsv = null;
		dmsv = getSetByActivity(menuOid);
		if(dmsv != null){
			addInitData("returnValue", dmsv.getOid());
		}else{
			addInitData("returnValue", "");
		}
	}
	public DocumentManagerSetVO getSetByActivity(String menuOid) throws BfpException{
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam(menuOid, String.class));
		Object obj = InvokeCtrlService(
                "findSetByActivity", serviceParamList);
		DocumentManagerSetVO dmsv = null;
		if(obj != null){
			dmsv = (DocumentManagerSetVO) obj;
		}

		return dmsv;
	}
	public void getDirectory(){
		setUiEvent(true);
		DocumentManagerSetLineVO obj = (DocumentManagerSetLineVO)getDetailValueObject();
		if(obj != null){
			DocumentDirectoryVO directoryVO = obj.getDocumentList();
			if(directoryVO != null){
				addInitData("returnValue", directoryVO.getOid());
			}
		}
	}
	public void setQeruySchemeParam() throws BfpException{
    	super.setQeruySchemeParam();
    }

	@SuppressWarnings("unchecked")
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		Map map = super.getJqGridEditModel(property, params);
		if(property != null && property.endsWith("documentManagerSetCompanyDir")){
			List colNames = (List) map.get("colNames");
			colNames.add(0, "公司编码");
			colNames.add(1, "公司简称");

			List colModel = (List) map.get("colModel");
			// The last column is assumed to be the directory column and is widened. The company
			// code and name columns are then inserted at the front, in the same positions as their
			// headers.
			Map dirmodel = (Map)colModel.get(colModel.size()-1);
			dirmodel.put("width", "400");
			colModel.add(0,Jacksons.instance().json2Map("{'name':'filingCompany.code','index':'filingCompany.code','width':80,'editable':false,'propertyPath':'filingCompany.code'}"));
			// The displayed name uses the company remark when it is set and falls back to the
			// name.
			colModel.add(1,Jacksons.instance().json2Map("{'name':'filingCompany.name','index':'filingCompany.code','width':120,'editable':false,'propertyPath':'null==filingCompany.remark?filingCompany.name:filingCompany.remark'}"));
		}
		return map;
	}

	/**
	 * 页卡2编辑界面加载
	 */
	public void typeinitial() throws BfpException {
		DocumentManagerSetVO vo = (DocumentManagerSetVO) getValueObject();
		// 生成明细的编辑界面
		initEditUI();
	}

	/**
	 * 页卡2保存
	 */
	public void typeSave() throws BfpException {
		DocumentManagerSetVO vo = (DocumentManagerSetVO) getValueObject();
		// Same naming rule as saveDetail for new, unnamed sets.
		if(vo.getOprStatus() == 1 && vo.getName() == null){
			String serialCode = StringUtils.serialCode();
			vo.setName(serialCode);
			vo.setCode(vo.getName());
			vo.setCompany(getGenCompany());
		}
		String error = "true";
		try {
			parseModeal();

			short oprStatus = vo.getOprStatus();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo, IBfpValueObject.class));
			vo = (DocumentManagerSetVO) InvokeCtrlService(
	                "save", paramList);// 保存
			vo.setOprStatus((short) 2);
	        // 同步更新列表对象及主VO在session中的值，否则在服务器下次操作该VO时，还是上次没同步成功的数据，这非常重要，否则可能导致程序运行错误。
	        if (oprStatus == 1) {
	          getBfpActivityContext()
	              .addItem("queryList", vo);// 查询条件
	        } else {
	          getBfpActivityContext()
	              .updateItem("queryList",
	                  vo);// 查询条件
	        }
	        addInitData("oprValueObject", vo);// 将刚保存好的主VO对象数据设置到类属性的VO对象中，这一步是必要的
	        enrollOprValueObject(vo);
		}catch(Exception e){
			// Any failure is reported to the page as the exception message in place of "true".
			error = e.getMessage() != null ? e.getMessage() : e.toString();
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(error);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
