/*
 * Serves a query-authorization page: it loads, saves and serializes CommonQueryAuthorizeVO
 * headers, each bound to a staff or role and holding line VOs that pair an entity, a menu and a
 * queryAuthorize value, and it builds a menu tree from which those values are picked. confirmSave
 * parses the page's JSON and merges it into headers fetched through getCommonQueryAuthorize, which
 * caches them in the activity context under "authorizeMap". It then sets line and header statuses,
 * calls the "save" control service and answers with the saved headers rendered by
 * parseAuthorizeToJson. The tree side reads menu lists from a per-login console context and
 * resolves activities through the context map "activitys" or a service call. It emits nodes
 * recursively, with seven fixed scope options under each qualifying leaf.
 */
package org.evlaren.system.commonquery.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;


import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.commonquery.vo.CommonQueryAuthorizeLineVO;
import org.evlaren.system.commonquery.vo.CommonQueryAuthorizeVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.template.main.GeneralHdMain;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class CommonQueryAuthorizeMain extends GeneralHdMain implements ICommonQueryAuthorizeMain {

	/**
	 * Names the header's line collection; the same key is used by addLine in confirmSave and in
	 * the JSON include list.
	 */
	public String getDetailProperty() {
		return "commonQueryAuthorizeLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	/**
	 * When the "component" parameter is "clear", stores the always-true fragment " and 1=1 " as
	 * the custom where clause in the activity context; returnValue is "true" in every case.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		if ("clear".equals(component)) {
			this.getBfpActivityContext().put("promptParamCustomWhere", " and 1=1 ");
		}
		this.addInitData("returnValue", "true");
	}

	@Override
	public void initial() throws BfpException {
	}
	
	public void fresh(){}
	
	/**
	 * Expects pageData to be a JSON array of records, each with an "authorizable" object (oid,
	 * MClassValueObjectCode) and a "commonQueryAuthorizeLine" array of {metaClassOid,
	 * queryAuthorize, menuOid}. Empty pageData answers true without saving; any exception during
	 * the merge or save answers "error".
	 */
	@SuppressWarnings("unchecked")
	public void confirmSave(){
		this.setUiEvent(true);
		String pageData = this.getParameter("pageData");
		if (StringUtils.isEmpty(pageData)){
			this.addInitData("returnValue", true);
			return;
		}
		@SuppressWarnings("unused")
		SAXBuilder builder = new SAXBuilder();
		boolean success = true;
		try {
			JSONArray recordlist = JSONArray.fromObject(pageData);
			List retainList = new ArrayList();//需要保存的单头VO
			CommonQueryAuthorizeVO commonQueryAuthorize = null;//单头对象
			CommonQueryAuthorizeLineVO commonQueryAuthorizeLine = null;//单行对象
			// Records without an "authorizable" object are skipped entirely, so neither their
			// header nor its lines reach the save.
			for (int i = 0; recordlist != null && i < recordlist.size(); i ++){
				//单头
				JSONObject record = (JSONObject)recordlist.get(i);
				JSONObject ableElement = (JSONObject)record.get("authorizable");
				if (ableElement != null){
					String ableOid = (String)ableElement.get("oid");
					String ableMetaValue = (String)ableElement.get("MClassValueObjectCode");
					// A found header is the same instance held in "authorizeMap", so the edits
					// below also change the cached copy.
					commonQueryAuthorize = getCommonQueryAuthorize(ableOid, ableMetaValue);
					if (commonQueryAuthorize == null){
						//新增
						commonQueryAuthorize = (CommonQueryAuthorizeVO) this.createNewValueObject();
						IBfpValueObject able = null;
						// The authorizable type is chosen from MClassValueObjectCode; StaffVO and
						// RoleVO are the two values handled here.
						if ("StaffVO".equals(ableMetaValue)){
							able = new StaffVO();
						}else if ("RoleVO".equals(ableMetaValue)){
							able = new RoleVO();
						}
						able.setOid(ableOid);
						commonQueryAuthorize.setAuthorizable(able);
					}

					// Every header with an authorizable is kept for now; the header pass after
					// this loop decides whether it is saved or marked for deletion.
					retainList.add(commonQueryAuthorize);
					// Collects the lines this record still lists on the page; the status pass
					// compares the header's full line collection against it.
					List <CommonQueryAuthorizeLineVO>retainLineList = new ArrayList<CommonQueryAuthorizeLineVO>();
					//单行
					JSONArray lines = (JSONArray)record.get("commonQueryAuthorizeLine");
					for (int k = 0; lines != null && k < lines.size(); k++){
						JSONObject collumn = (JSONObject)lines.get(k);
						String metaClassOid = (String)collumn.get("metaClassOid");
						String queryAuthrize = (String)collumn.get("queryAuthorize");
						String menuOid = (String)collumn.get("menuOid");
						//查找实体与菜单都相同的已有行，找不到就新增
						if(!StringUtils.isEmpty(metaClassOid) && !StringUtils.isEmpty(queryAuthrize) && !StringUtils.isEmpty(menuOid)){
							commonQueryAuthorizeLine = null;
							Collection c = commonQueryAuthorize.getCommonQueryAuthorizeLine();
							if (c != null && c.size() > 0){
								Iterator it = c.iterator();
								while (it.hasNext()){
									CommonQueryAuthorizeLineVO line = (CommonQueryAuthorizeLineVO)it.next();
									// Entity oid plus menuOid form the match key. For example, the
									// same entity under two menus gives two separate lines.
									if (line.getMetaClass().getOid().equals(metaClassOid) && menuOid.equals(line.getMenuOid())){
										commonQueryAuthorizeLine = line;
										break;
									}
								}
							}
							if (commonQueryAuthorizeLine == null){
								commonQueryAuthorizeLine = (CommonQueryAuthorizeLineVO) this.createNewDetailValueObject();
								MClass metaClass = new MClass();
								metaClass.setOid(metaClassOid);
								commonQueryAuthorizeLine.setMetaClass(metaClass);
								commonQueryAuthorizeLine.setParent(commonQueryAuthorize);
								//新增保存前把页面信息赋给vo中
								commonQueryAuthorizeLine.setMenuOid(menuOid);
								commonQueryAuthorize.addLine("commonQueryAuthorizeLine", commonQueryAuthorizeLine);
							}
							// queryAuthorize is written only when the page value differs from the
							// stored one.
							if (!queryAuthrize.equals(commonQueryAuthorizeLine.getQueryAuthorize())){
								commonQueryAuthorizeLine.setQueryAuthorize(queryAuthrize);
							}
							retainLineList.add(commonQueryAuthorizeLine);
						}
					}
					//设置每一行数据的状态
					Iterator it = commonQueryAuthorize.getCommonQueryAuthorizeLine().iterator();
					while (it.hasNext()){
						CommonQueryAuthorizeLineVO clinevo = (CommonQueryAuthorizeLineVO)it.next();
						CommonQueryAuthorizeLineVO rlinevo = null;
						boolean flag = false;
						Iterator it2 = retainLineList.iterator();
						while (it2.hasNext()){
							rlinevo = (CommonQueryAuthorizeLineVO)it2.next();
							//实体与菜单都相同的视为同一项
							if (rlinevo.getMetaClass().getOid().equals(clinevo.getMetaClass().getOid()) && clinevo.getMenuOid() != null && clinevo.getMenuOid().equals(rlinevo.getMenuOid())){
								flag = true;
								break;
							}
						}
						//更改行状态
						if (flag && (!"0000000".equals(clinevo.getQueryAuthorize()))){
							if (clinevo.getOprStatus() == 0){
								clinevo.setOprStatus(Short.valueOf("2"));
							}
						}else {
							//不查询就删除
							if (clinevo.getOprStatus() == 1){
								it.remove();
							}
							clinevo.setOprStatus(Short.valueOf("3"));
						}
					}
				}
			}//end 设置所有行状态

			//判断单头是否停止生效
			CommonQueryAuthorizeVO rvo = null;
			boolean flag = false;
			// A header counts as kept only if at least one line is not in status 3. A header with
			// no such line is removed from the list if its status is 1, and otherwise set to 3. A
			// kept header moves from 0 to 2.
			Iterator it2 = retainList.iterator();
			while (it2.hasNext()) {
				rvo = (CommonQueryAuthorizeVO) it2.next();
				String roid = (String) BfpBeanUtils.getValueByProperty(rvo,
						"authorizable.oid");
				String rmetaValue = (String) BfpBeanUtils.getValueByProperty(
						rvo, "authorizable.mClassCode");
				//要保存的对象
				boolean hasline = false;
				if (rvo.getCommonQueryAuthorizeLine() != null) {
					Iterator it = rvo.getCommonQueryAuthorizeLine().iterator();
					while (it.hasNext()) {
						CommonQueryAuthorizeLineVO clinevo = (CommonQueryAuthorizeLineVO) it
								.next();
						if (clinevo.getOprStatus() != 3) {
							hasline = true;
							break;
						}
					}
				}
				// 整行删除
				if (!hasline) {
					if (rvo.getOprStatus() == 1) {
						it2.remove();
					}
					rvo.setOprStatus(Short.valueOf("3"));
				} else {
					if (rvo.getOprStatus() == 0) {
						rvo.setOprStatus(Short.valueOf("2"));
					}
				}
			}

			// The whole header list goes to the "save" service as one List parameter. The returned
			// list replaces it and is converted header by header into the JSON reply; a null
			// result answers "[]".
			List <ServiceParam>paramList = new ArrayList <ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(retainList);
			param.setParamType(List.class);
			paramList.add(param);
			retainList = (List)this.InvokeCtrlService("save", paramList);
			JSONArray l = new JSONArray();
			if (retainList != null){
				Iterator it = retainList.iterator();
				while (it.hasNext()){
					CommonQueryAuthorizeVO avo = (CommonQueryAuthorizeVO)it.next();
					JSONObject json = parseAuthorizeToJson(avo);
					l.add(json);
				}
			}
			
			this.addInitData("returnValue", l.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
			this.addInitData("returnValue", "error");
		}		
	}
	
	/**
	 * Looks a header up by authorizable oid and type, using the key oid + "@" + type. For example,
	 * oid "42" with "StaffVO" gives "42@StaffVO". Only hits are cached, so a missing header is
	 * queried again on each call. Empty arguments return null, which confirmSave treats as a new
	 * header.
	 */
	public CommonQueryAuthorizeVO getCommonQueryAuthorize(String oid, String ableMetaValue) throws BfpException{
		if (StringUtils.isEmpty(oid) || StringUtils.isEmpty(ableMetaValue)) return null;

		CommonQueryAuthorizeVO vo = null;
		@SuppressWarnings("unchecked")
		Map<String, CommonQueryAuthorizeVO>authorizeMap = (Map<String, CommonQueryAuthorizeVO>)getBfpActivityContext().get("authorizeMap");
		if (authorizeMap == null){
			authorizeMap = new HashMap<String, CommonQueryAuthorizeVO>();
			getBfpActivityContext().put("authorizeMap", authorizeMap);
		}
		vo = authorizeMap.get(oid + "@" + ableMetaValue);
		if (vo == null){
			List paramList = new ArrayList();
			// HQL with two positional parameters, bound below from the Object[] {oid,
			// ableMetaValue}; only the first row is used.
			paramList.add(new ServiceParam(" from CommonQueryAuthorizeVO CommonQueryAuthorizeVO where CommonQueryAuthorizeVO.ableOid=? and CommonQueryAuthorizeVO.ableMetaValue=?", String.class));
			paramList.add(new ServiceParam(new Object[]{oid, ableMetaValue}, Object[].class));
			List rs = (List)this.InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0){
				vo = (CommonQueryAuthorizeVO)rs.get(0);
				authorizeMap.put(oid + "@" + ableMetaValue,vo);
				// The fetched header gets this page's MClass before it is returned.
				vo.setMClass(this.getMClass());
			}
		}		
		return vo;
	}
	
	/**
	 * Serializes only the listed properties for each class. The header, staff or role, and line
	 * VOs each have their own include list, so nested objects are cut down to those fields. A null
	 * header returns null.
	 */
	protected JSONObject parseAuthorizeToJson(CommonQueryAuthorizeVO vo) throws BfpException{
		if (vo == null) return null;
		
		Map<Class, List<String>>includes = new HashMap<Class, List<String>>();
		String [] ps = {"oid", "authorizable", "commonQueryAuthorizeLine"};		
		includes.put(CommonQueryAuthorizeVO.class, Arrays.asList(ps));
		ps = new String[]{"oid", "MClassValueObjectCode"};
		includes.put(StaffVO.class, Arrays.asList(ps));
		ps = new String[]{"oid", "MClassValueObjectCode"};
		includes.put(RoleVO.class, Arrays.asList(ps));
		ps = new String[]{"oid", "metaClassOid","queryAuthorize","menuOid"};
		includes.put(CommonQueryAuthorizeLineVO.class, Arrays.asList(ps));
		
		JSONObject json = StringUtils.getJsonObject(vo, includes);
		return json;
	}
	
	/**
	 * Reads "oid" and "ableMetaValue" from the request and answers the header as JSON, or an empty
	 * string when none exists.
	 */
	public void loadAuthorize() throws BfpException{
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String ableMetaValue = getParameter("ableMetaValue");
		JSONObject json = this.parseAuthorizeToJson(this.getCommonQueryAuthorize(oid, ableMetaValue));
		String s = json == null?"":json.toString();
		this.addInitData("returnValue", s);
	}

	@SuppressWarnings("unchecked")
	protected String getPageDataXML(Collection dataList) throws BfpException {
		Element root = new Element("Records");
		Document doc = new Document(root);
		if (dataList != null) {
			Iterator it = dataList.iterator();
			while (it.hasNext()){
				CommonQueryAuthorizeVO commonQueryAuthorizeVO = (CommonQueryAuthorizeVO)it.next();
				//构造一个单头
				Element record = new Element("Record");
				
				Element eleItem;
				Text txtName;
				Object value;

				//Record的oid属性
				record.setAttribute("oid", commonQueryAuthorizeVO.getOid() == null?"":commonQueryAuthorizeVO.getOid());

				//构造一个标签able给被授权对象信息
				eleItem = new Element("able");
				Object authorizable = commonQueryAuthorizeVO.getAuthorizable();
				String oid = (String)BfpBeanUtils.getValueByProperty(authorizable, "oid");
				String metaValue = (String)BfpBeanUtils.getValueByProperty(authorizable, "mClassCode");
				value = oid + ","+ metaValue + "VO";
				txtName = new Text(value == null ? "" : value.toString());
				eleItem.addContent(txtName);
				
				record.addContent(eleItem);
				
				Collection commonQueryAuthorizeLine = commonQueryAuthorizeVO.getCommonQueryAuthorizeLine();
				if (commonQueryAuthorizeLine != null && commonQueryAuthorizeLine.size() > 0){
					Iterator it1 = commonQueryAuthorizeLine.iterator();
					while (it1.hasNext()){
						CommonQueryAuthorizeLineVO commonQueryAuthorizeLineVO = (CommonQueryAuthorizeLineVO)it1.next();

						//构造一行
						Element subRecord = new Element("line");
						//line的oid属性
						subRecord.setAttribute("oid", commonQueryAuthorizeLineVO.getOid() == null?"":commonQueryAuthorizeLineVO.getOid());
						
						// Each line gets an "mClass" child only when its entity is set and an
						// "auth" child only when queryAuthorize is set; a line with neither is an
						// empty element carrying just its oid.
						if (commonQueryAuthorizeLineVO.getMetaClass() != null){
							// 构造一个标签mClass给实体元素的OID
							eleItem = new Element("mClass");

							MClass metaClass = commonQueryAuthorizeLineVO.getMetaClass();
							value = (String)BfpBeanUtils.getValueByProperty(metaClass, "oid");
							txtName = new Text(value == null ? "" : value.toString());
							eleItem.addContent(txtName);
							
							subRecord.addContent(eleItem);
						}
						if (commonQueryAuthorizeLineVO.getQueryAuthorize() != null){
							// 构造一个标签auth给查询权限
							eleItem = new Element("auth");

							value = commonQueryAuthorizeLineVO.getQueryAuthorize();
							txtName = new Text(value == null ? "0000000" : value.toString());
							eleItem.addContent(txtName);
							
							subRecord.addContent(eleItem);
						}
						record.addContent(subRecord);
					}
				}
					
				root.addContent(record);
			}
		}
		// An empty indent and line separator make the pretty format emit the whole document on one
		// line.
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	protected List getQueryAuthorizeTitle(){
		return null;
	}
	
	/*
	 * 给树使用，返回查询权限的各个选项
	 */
	@SuppressWarnings("rawtypes")
	protected List getQueryAuthorizeList(String pid){
		List queryAuthorizeList = new ArrayList();
		QueryAuthorize queryAuthorize = new QueryAuthorize();
		queryAuthorize.setOid("1");
		queryAuthorize.setName("职位");
		queryAuthorize.setRemark("可查询同职位数据");
		queryAuthorize.setStruId(pid + "0001");
		queryAuthorize.setId(pid + "0001");
		queryAuthorize.setpId(pid);
		queryAuthorizeList.add(queryAuthorize);

		queryAuthorize = new QueryAuthorize();
		queryAuthorize.setOid("2");
		queryAuthorize.setName("直接行政下级");
		queryAuthorize.setRemark("可查询直接行政下级的数据");
		queryAuthorize.setStruId(pid + "0002");
		queryAuthorize.setId(pid + "0002");
		queryAuthorize.setpId(pid);
		queryAuthorizeList.add(queryAuthorize);

		queryAuthorize = new QueryAuthorize();
		queryAuthorize.setOid("3");
		queryAuthorize.setName("所有行政下级");
		queryAuthorize.setRemark("可查询所有行政下级的数据");
		queryAuthorize.setStruId(pid + "0003");
		queryAuthorize.setId(pid + "0003");
		queryAuthorize.setpId(pid);
		queryAuthorizeList.add(queryAuthorize);

		queryAuthorize = new QueryAuthorize();
		queryAuthorize.setOid("4");
		queryAuthorize.setName("直接业务下级");
		queryAuthorize.setRemark("可查询直接业务下级的数据");
		queryAuthorize.setStruId(pid + "0004");
		queryAuthorize.setId(pid + "0004");
		queryAuthorize.setpId(pid);
		queryAuthorizeList.add(queryAuthorize);

		queryAuthorize = new QueryAuthorize();
		queryAuthorize.setOid("5");
		queryAuthorize.setName("所有业务下级");
		queryAuthorize.setRemark("可查询所有业务下级的数据");
		queryAuthorize.setStruId(pid + "0005");
		queryAuthorize.setId(pid + "0005");
		queryAuthorize.setpId(pid);
		queryAuthorizeList.add(queryAuthorize);

		queryAuthorize = new QueryAuthorize();
		queryAuthorize.setOid("6");
		queryAuthorize.setName("部门");
		queryAuthorize.setRemark("可查询直接所属部门（不包括兼职部门）下人员的数据");
		queryAuthorize.setStruId(pid + "0006");
		queryAuthorize.setId(pid + "0006");
		queryAuthorize.setpId(pid);
		queryAuthorizeList.add(queryAuthorize);

		queryAuthorize = new QueryAuthorize();
		queryAuthorize.setOid("7");
		queryAuthorize.setName("所有");
		queryAuthorize.setRemark("可查询所有用户的数据");
		queryAuthorize.setStruId(pid + "0007");
		queryAuthorize.setId(pid + "0007");
		queryAuthorize.setpId(pid);
		queryAuthorizeList.add(queryAuthorize);
		
		return queryAuthorizeList;
	}
	
	/**
	 * Bean serialized into tree nodes by JSONArray.addAll. type is fixed to "queryAuthorize" and
	 * has no setter, which distinguishes these nodes from menu nodes. As an inner class, it needs
	 * an enclosing instance.
	 */
	public class QueryAuthorize{
		private String oid;
		private String name;
		private String remark;
		
		private String struId;
		private String id;
		private String pId;
		private String type = "queryAuthorize";
		public String getOid() {
			return oid;
		}
		public void setOid(String oid) {
			this.oid = oid;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getRemark() {
			return remark;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public String getStruId() {
			return struId;
		}
		public void setStruId(String struId) {
			this.struId = struId;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getpId() {
			return pId;
		}
		public void setpId(String pId) {
			this.pId = pId;
		}
		public String getType(){
			return type;
		}
	}
	
	/**
	 * 获取登录用户相关的BFP控制台的缓存
	 */
	public IBfpActivityContext getBFP_ConsoleActivityContext(){
		if (this.getBfpMainContext().getContext(getLoginNo() + "BFP_Console") == null){
			this.getBfpMainContext().setContext(getLoginNo() + "BFP_Console", new BfpActivityContext());
		}
		return (BfpActivityContext)this.getBfpMainContext().getContext(getLoginNo() + "BFP_Console");
	}
	/**
	 * 根据Activity的抽象Oid，获取Activity对象
	 */
	private MActivity getActivityAllByOid(String oid) throws BfpException{
		// Reads "allMActivitysMap" straight from the console context, so that context must already
		// exist; getZTreeNodes(String) creates it before parseZTreeNodes runs. A map hit is looked
		// up with the trimmed oid; otherwise the service is called with the login number and the
		// untrimmed oid.
		Map map = (Map)this.getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("allMActivitysMap");
		if (map != null && oid != null && (map.get(oid.trim()) != null)){
			return (MActivity)map.get(oid.trim());
		}else{
			List paramList = new ArrayList();
			
			ServiceParam param1 = new ServiceParam();
			param1.setParam(getLoginNo());
			param1.setParamType(String.class);
			paramList.add(param1);
			
			ServiceParam param2 = new ServiceParam();
			param2.setParam(oid);
			param2.setParamType(String.class);
			paramList.add(param2);
			//参数类型需要完全显示声明
	
			return (MActivity)this.getServiceInvoker().servcieInvoker(null, "getActivityAllByOid", paramList);
		}
	}
	/**
	 * 获取Zree树的节点集
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException{
		// The tree is built once and cached as "activityTreeNodes" in the console context; later
		// calls return that array, whatever struId they pass.
		String struId = this.getParameter("struId");
		JSONArray nodes = (JSONArray)this.getBFP_ConsoleActivityContext().get("activityTreeNodes");
		if (nodes == null){
			List menus = this.getBFP_ConsoleActivityContext().get("allProjectMenu")==null ? null:(List)this.getBFP_ConsoleActivityContext().get("allProjectMenu");
			if(menus==null || menus.isEmpty()){
				if (this.getUser().isAdmin()){
					//超级管理员取全部菜单
					menus = (List)this.getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("allProjectMenu");
				}else{
					// A user who is not an admin gets the "projectMenu" list when "allProjectMenu"
					// is absent or empty.
					menus = (List)this.getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("projectMenu");
				}
			}
			nodes = parseZTreeNodes(menus, struId, textName);
			this.getBFP_ConsoleActivityContext().put("activityTreeNodes", nodes);
		}
		return nodes;
	}
	/**
	 * 获取Zree树的节点集
	 */
	public void getZTreeNodes() throws BfpException{
		// With async=true, data=true and a struId, only the seven scope options for that node are
		// returned. Otherwise the full, possibly cached, tree is returned. Null nodes write
		// nothing.
		JSONArray nodes = new JSONArray();
		if ("true".equals(this.getParameter("async")) && "true".equals(this.getParameter("data")) && !StringUtils.isEmpty(this.getParameter("struId"))){
			nodes.addAll(this.getQueryAuthorizeList(this.getParameter("struId")));
		}else{
			nodes = getZTreeNodes(this.getParameter("textName"));
		}
		try {
			if(nodes != null){
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取Zree树的节点集
	 * @param menus
	 * @param struId
	 * @param textName
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public JSONArray parseZTreeNodes(List menus, String struId, String textName) throws BfpException {
		// struIds grow by four characters per level. With an empty struId, only four-character ids
		// are taken. Otherwise only ids exactly four characters longer that start with struId are
		// taken. For example, "0001" selects "00010003" but not "000100030001". Hidden menus are
		// skipped.
		JSONArray treeNodes = new JSONArray();
		for(Iterator<MenuVO> it = menus.iterator(); it.hasNext();){
			MenuVO menuVO = it.next();
			JSONObject node = new JSONObject();
			String id = "";
			String oid = "";
			id = menuVO.getStruId();
			if ((StringUtils.isEmpty(struId) && (id.length() == 4) 
					||(!StringUtils.isEmpty(struId) && (id.length() == struId.length() + 4) && id.startsWith(struId)))
					&& !id.equals(struId) && menuVO.isVisible()){
				
				boolean hasSub = false;
				// Set of visible non-leaf struIds, built on first use from the menus list of that
				// call and then reused from the activity context by every later call, including
				// recursive ones.
				Set pset = (Set)this.getBfpActivityContext().get("parentStruIds");
				if (pset == null){
					pset = new HashSet();
					this.getBfpActivityContext().put("parentStruIds", pset);
					for (int i = 0; i < menus.size(); i++){
						MenuVO m = (MenuVO)menus.get(i);
						if (!m.isLeaf() && m.isVisible()){
							pset.add(m.getStruId());
						}
					}
				}

				// A branch is shown only if some visible descendant leaf has an activity whose
				// type is 1, has a query scheme and has every ancestor in the set. The scan stops
				// at the first such leaf.
				for (int i = 0; !menuVO.isLeaf() && i < menus.size(); i++){
					//只遍历子节点，判断是否下级实体节点，是则显示为枝节点
					MenuVO m = (MenuVO)menus.get(i);
					if (m.isLeaf() && m.getStruId().startsWith(id) && !m.getStruId().equals(id) && m.isVisible()){
						MActivity activity = m.getActivity();
						if (activity == null){
							continue;
						}
						boolean isMainTenance = activity.getActivityType() == 1 ? true : false;
						if (!isMainTenance){
							continue;
						}
						@SuppressWarnings("unchecked")
						Map<String, MActivity>activitys = (Map<String, MActivity>)this.getBfpActivityContext().get("activitys");
						if (activitys == null){
							activitys = new HashMap<String, MActivity>();
							this.getBfpActivityContext().put("activitys", activitys);
						}
						if (activitys.get(activity.getOid()) == null){
							activity = this.getActivityAllByOid(activity.getOid());
							activitys.put(activity.getOid(), activity);
						}else{
							activity = activitys.get(activity.getOid());
						}
						
						if (activity.getMQueryScheme() == null){
							continue;
						}
						//判断所有父节点都具有权限
						String s = m.getStruId();
						boolean hasparent = true;
						// Strips four characters at a time and checks each prefix. For example,
						// "000100020003" checks "00010002" and then "0001". An empty set skips the
						// check.
						while (pset.size() > 0 && s.length() > 4){
							s = s.substring(0, s.length() - 4);
							if (!pset.contains(s)){
								hasparent = false;
								break;
							}
						}
						if (!hasparent){
							continue;
						}
						hasSub = true;
						break;						
					}
				}
				// Leaves pass through the same ancestor check; branches already passed it through
				// their qualifying descendant.
				if (menuVO.isLeaf() || hasSub){
					//判断所有父节点都具有权限
					if (menuVO.isLeaf()){
						String s = menuVO.getStruId();
						boolean hasparent = true;
						while (pset.size() > 0 && s.length() > 4){
							s = s.substring(0, s.length() - 4);
							if (!pset.contains(s)){
								hasparent = false;
								break;
							}
						}
						if (!hasparent){
							continue;
						}
					}
					
					MActivity activity = menuVO.getActivity();
					String mActivityOid = "";
					String mActivityCode = "";
					String mActivityName = "";
					String mSchemeCode = "";
					String MClassCode = "";
					String MClassOid = "";
					// A leaf without an activity skips these checks and keeps empty activity
					// fields.
					if (activity != null){
						boolean isMainTenance = activity.getActivityType() == 1 ? true : false;
						if (!isMainTenance){
							continue;
						}
						@SuppressWarnings("unchecked")
						Map<String, MActivity>activitys = (Map<String, MActivity>)this.getBfpActivityContext().get("activitys");
						if (activitys == null){
							activitys = new HashMap<String, MActivity>();
							this.getBfpActivityContext().put("activitys", activitys);
						}
						if (activitys.get(activity.getOid()) == null){
							activity = this.getActivityAllByOid(activity.getOid());
							activitys.put(activity.getOid(), activity);
						}else{
							activity = activitys.get(activity.getOid());
						}
						
						MQueryScheme queryScheme = activity.getMQueryScheme();
						if (queryScheme == null){
							continue;
						}
						
						mActivityOid = activity.getOid().trim();
						mActivityCode = activity.getCode();
						mActivityName = activity.getName();		
						mSchemeCode = queryScheme.getCode();
						MClassCode = activity.getMClass().getCode();
						MClassOid = activity.getMClass().getOid();
					}
					
					oid = menuVO.getOid();
					// Parent id is the struId without its last four characters; top-level nodes
					// get an empty pId.
					String pId = id.length() > 4 ? id.substring(0, id.length()-4) : "";
					String name = id;//显示具体菜单名
					try{
						// The label property defaults to "name"; if reading it fails, the struId
						// stays as the label.
						textName = StringUtils.isEmpty(textName) ? "name" : textName;
						name = (String)BfpBeanUtils.getValueByProperty(menuVO, textName);
					}catch(Exception ex){
					}
					node.put("id", id);
					node.put("pId", pId);
					node.put("name", name);
					node.put("oid", oid);
					node.put("struId", id);
					node.put("isParent", !menuVO.isLeaf());
					//实体名称添加到节点中
					if (!StringUtils.isEmpty(mActivityOid) && menuVO.isLeaf()){
						node.put("mActivityOid", mActivityOid);
						node.put("mActivityCode", mActivityCode);						
						node.put("mActivityName", mActivityName);
						node.put("mSchemeCode", mSchemeCode);
						node.put("MClassCode", MClassCode);
						node.put("MClassOid", MClassOid);
						node.put("isParent", true);
						node.put("data", true);
						if (!"true".equals(this.getParameter("async"))){
							treeNodes.addAll(this.getQueryAuthorizeList(node.getString("struId")));
						}
					}else{
						treeNodes.addAll(parseZTreeNodes(menus, node.getString("struId"), textName));
					}					
					// Each node is added after its children or options, so descendants come before
					// their parent in the array.
					treeNodes.add(node);
				}
			}
		}
		return treeNodes;
	}
}
