/*
 * Serves the document authorization pages: it builds a lazily expanded directory tree for one
 * authorized object, pages the attachments inside a directory, and saves which directories or
 * attachments that object has been granted. Tree nodes, grid rows and the save request all carry
 * oid, cpid and cptype. save matches the submitted JSON checks against the grants already stored
 * for the object. Existing grants are cached in the activity context under keys built from the
 * object oid, and save removes its entry afterwards so the next read goes back to the service.
 * Data access goes through InvokeCtrlService calls named after the service method, with arguments
 * wrapped as ServiceParam lists in a fixed order.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAuthorizeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.DirRelCon;
import org.evlaren.web.utils.Page;

/**
 * Action codes handled here are mapped to result names in getExecActionResult; anything else falls
 * through to the HdBasicDataMain behaviour.
 */
public class DocumentAuthorizeMain extends HdBasicDataMain implements
IDocumentAuthorizeMain{
	/**
	 * Prompt type read through getType(). initDocumentTree overwrites it from docType before
	 * building the tree, getTreeDatas treats "0" as read-only, and addCompany widens its filter
	 * for "3" or "4".
	 */
	private String type = "1";
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * initDocumentTree and getAuthorizedNum write JSON straight to the response, so they map to
	 * "none". save maps to "eventResult" because it sets the UI event flag.
	 */
	public String getExecActionResult(MAction action) { 
		if ("initialAuthorizedObject".equals(action.getCode())) {
			return "initialAuthorizedObject";
		} else if ("initialAuthorizedDocument".equals(action.getCode())) {
			return "initialAuthorizedDocument";
		}else if("initDocumentTree".equals(action.getCode())){
			return "none";
		}else if ("select".equals(action.getCode())) {
			return "mainSuccess";
		}else if ("save".equals(action.getCode())) {
			return "eventResult";
		}else if ("getAuthorizedNum".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Only a DocumentAuthorizeVO or null takes the authorization path; other objects go to the
	 * parent save. The request's documentSelected JSON is compared with the object's stored grants
	 * to build one list of deletions (status 3) and new grants, which is saved in a single service
	 * call.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		
		if (bfpValueObject == null || bfpValueObject instanceof DocumentAuthorizeVO) {
			setUiEvent(true);
		} else {
			return super.save(bfpValueObject);
		}
		
		String objectType = getParameter("objectType");
		String documentType = getParameter("documentType");
		String objectselected = getParameter("objectselected");
		String documentSelected = getParameter("documentSelected");
		// Each array element describes one tree node or grid row, with oid, checked, documentType,
		// cpid and cptype read below.
		JSONArray jsonArray = JSONArray.fromObject(documentSelected);
	
		//声明保存的集合
		List<DocumentAuthorizeVO> saveList = new ArrayList<DocumentAuthorizeVO>();
		//获取以前选中后保存的值
		List<DocumentAuthorizeVO> oldList = getAuthorizedByAuthorizedObject(objectselected);
		
		// Nothing is added when no object is selected or the array is empty, but the count and
		// save below still run, with an empty list.
		if (!"".equals(objectselected) && !"".equals(documentSelected) && jsonArray.size()>0 ) {
			
			//判断以前是否存在过
			if(oldList != null && !oldList.isEmpty()){
				for (int i = 0; i < jsonArray.size(); i++) {
					boolean isHas = false;
					JSONObject json=jsonArray.getJSONObject(i);
					boolean checked = json.getBoolean("checked");
					for (DocumentAuthorizeVO oldAuthorizeVO : oldList) {
						// An existing grant is withdrawn only for an unchecked item with the same
						// document oid. For attachments the company or project is not compared;
						// for directories the grant's company/project oid must also equal the
						// item's cpid.
						if(!checked && oldAuthorizeVO.getAuthorizedDocument().equals(json.get("oid")) 
								&& ("DocumentAttachmentVO".equals(documentType) ||  oldAuthorizeVO.getCompanyProjectOid().equals((String)json.get("cpid")))){
							isHas = true;
							//如果页面上去除选中，只保存一个状态为3的记录
							oldAuthorizeVO.setOprStatus((short) 3);
							oldAuthorizeVO.setMClass(getMClass());
							saveList.add(oldAuthorizeVO);
							// Stops at the first matching grant, so one unchecked item marks at
							// most one stored grant for deletion.
							break;
						}
					}
					//不存在，且页面上有选中，就新增
					if(!isHas && documentType.equals(json.get("documentType")) && (checked)){
						DocumentAuthorizeVO newAuthorizeVO = (DocumentAuthorizeVO) createNewValueObject();
						// Code and name are the object oid, document oid and cpid from its
						// eleventh character on, joined by "_". For example, object "U1", oid "D9"
						// and cpid "CP00000001X7" give "U1_D9_X7". A cpid shorter than ten
						// characters makes substring throw.
						newAuthorizeVO.setCode(objectselected+"_"+json.get("oid")+"_"+((String)json.get("cpid")).substring(10));
						newAuthorizeVO.setName(objectselected+"_"+json.get("oid")+"_"+((String)json.get("cpid")).substring(10));
						newAuthorizeVO.setAuthorizedObjectType(objectType);
						newAuthorizeVO.setAuthorizedObject(objectselected);
						newAuthorizeVO.setAuthorizedDocumentType(documentType);
						newAuthorizeVO.setAuthorizedDocument((String) json.get("oid"));
						newAuthorizeVO.setCompanyOrProject((String)json.get("cptype"));
						newAuthorizeVO.setCompanyProjectOid((String)json.get("cpid"));
						saveList.add(newAuthorizeVO);
					}
				}
			}else{
				// With no stored grants there is nothing to withdraw, so each checked item of the
				// requested type becomes a new grant.
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject json=jsonArray.getJSONObject(i);
					boolean checked = json.getBoolean("checked");
					if(documentType.equals(json.get("documentType")) && (checked)){
						DocumentAuthorizeVO newAuthorizeVO = (DocumentAuthorizeVO) createNewValueObject();
						newAuthorizeVO.setCode(objectselected+"_"+json.get("oid")+"_"+((String)json.get("cpid")).substring(10));
						newAuthorizeVO.setName(objectselected+"_"+json.get("oid")+"_"+((String)json.get("cpid")).substring(10));
						newAuthorizeVO.setAuthorizedObjectType(objectType);
						newAuthorizeVO.setAuthorizedObject(objectselected);
						newAuthorizeVO.setAuthorizedDocumentType(documentType);
						newAuthorizeVO.setAuthorizedDocument((String) json.get("oid"));
						newAuthorizeVO.setCompanyOrProject((String)json.get("cptype"));
						newAuthorizeVO.setCompanyProjectOid((String)json.get("cpid"));
						saveList.add(newAuthorizeVO);
					}
				}
			}
		}
		// Counts the grants of the requested document type that stay active after this save. The
		// withdrawn VOs were changed in place, so they carry status 3 in both oldList and
		// saveList. Example: two stored directory grants, one unchecked and one new checked
		// directory give 2.
		int count = 0 ;
		Set<DocumentAuthorizeVO> set = new HashSet<DocumentAuthorizeVO>(); 
		if(oldList!=null&&oldList.size()>0){
			set.addAll(oldList);
		}
		if(saveList!=null && !saveList.isEmpty()){
			set.addAll(saveList);
		}
		CollectionUtils.unique(set);
		for(Iterator<DocumentAuthorizeVO> it=set.iterator();it.hasNext();){
			DocumentAuthorizeVO da=it.next();
			if(da.getOprStatus()!= 3 && da.getAuthorizedDocumentType().equals(documentType)){
				count ++ ;
			}
		}
		
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// The whole list goes to the service as one List argument, and the returned list replaces
		// saveList.
		param.setParam(saveList);
		param.setParamType(List.class);
		paramList.add(param);
		saveList =(List) InvokeCtrlService("save", paramList);
		
		//移除activitycontext中保存的对象
		getBfpActivityContext().remove("documents_"+objectselected);
		// The page receives the active grant count as returnValue.
		addInitData("returnValue", count);
		return (saveList == null || saveList.isEmpty()) ? null : saveList.get(0);
	}

	/**
	 * Copies prompt options from the request into init data for the object-selection view. value
	 * defaults to "" and type to "1". The local type does not change the field. The relation keys
	 * are passed on only when propertyOid is set.
	 */
	public void initialAuthorizedObject() throws BfpException {
		String value = getParameter("value");
		String type = getParameter("type");
		
		String initialValue = value == null ? "" : value ;
		String propmptType = type == null ? "1" : type;
		
		String propertyOid = getParameter("propertyOid");

		addInitData("initialValue", initialValue);
		addInitData("type", propmptType);
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("hasCompany", getParameter("hasCompany"));
		addInitData("wholeDirectory", getParameter("wholeDirectory"));
		addInitData("relative", getParameter("relative"));
		addInitData("setParam", getParameter("setParam"));
		addInitData("component", getParameter("component"));
		addInitData("hasQuitStaff", getParameter("hasQuitStaff"));
		addInitData("advanced", getParameter("advanced"));
		addInitData("propertyPath", getParameter("propertyPath"));
		addInitData("partTimePosition", getParameter("partTimePosition"));
		addInitData("isCasCade", getParameter("isCasCade"));
		if (!StringUtils.isEmpty(propertyOid)) {
			addInitData("propertyOid", getParameter("propertyOid"));
			addInitData("relationPropertyCode", getParameter("relationPropertyCode"));
			addInitData("multiplicityType", getParameter("multiplicityType"));
		}
	}
	
	
	/**
	 * Same as initialAuthorizedObject for the document-selection view, keyed by docType instead of
	 * type and also passing objectOid through.
	 */
	public void initialAuthorizedDocument() throws BfpException {
		String value = getParameter("value");
		String docType = getParameter("docType");
		
		String initialValue = value == null ? "" : value ;
		String propmptType = docType == null ? "1" : docType;
		
		String propertyOid = getParameter("propertyOid");
		String objectOid = getParameter("objectOid");

		addInitData("initialValue", initialValue);
		addInitData("docType", propmptType);
		addInitData("objectOid", objectOid);
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("hasCompany", getParameter("hasCompany"));
		addInitData("wholeDirectory", getParameter("wholeDirectory"));
		addInitData("relative", getParameter("relative"));
		addInitData("setParam", getParameter("setParam"));
		addInitData("component", getParameter("component"));
		addInitData("advanced", getParameter("advanced"));
		addInitData("propertyPath", getParameter("propertyPath"));
		addInitData("isCasCade", getParameter("isCasCade"));
		if (!StringUtils.isEmpty(propertyOid)) {
			addInitData("propertyOid", getParameter("propertyOid"));
			addInitData("relationPropertyCode", getParameter("relationPropertyCode"));
			addInitData("multiplicityType", getParameter("multiplicityType"));
		}
	}

	@SuppressWarnings({ "unchecked", "unchecked" })
	public void initDocumentTree() throws IOException,BfpException {
		// Must run before getTreeDatas, which reads the type through getType(); without docType
		// the field keeps its previous value.
		if (!StringUtils.isEmpty(getParameter("docType"))) {
			setType(getParameter("docType"));
		}
		
		//初始化参数
		initialData();
		UserVO currentUser = getUser();
		CompanyVO currentCompany = getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		HttpServletResponse rep = this.getResponse();
		// Set before getWriter is called, so the writer encodes the JSON as GBK.
		rep.setContentType("text/html;charset=gbk");
		List<Map> datas = getTreeDatas(getType());
		
 		rep.getWriter().println(Jacksons.instance().obj2Json(datas));
	}
	
	/**
	 * 
	 * @param type	// 为"0"时不读取授权信息且节点不可勾选
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List<Map> getTreeDatas(String type) throws BfpException {
		// Returns one level of the tree as ztree-style maps, with children nested where parent and
		// child are both in the batch. With no oid and no type parameter it returns the
		// company/project entries; otherwise it returns the subdirectories of a company/project
		// root or of one directory. The argument type ("0" = read-only) is separate from the
		// request parameter "type".
		String objectOid = getParameter("objectOid");
		String curDirOid = getParameter("oid");
		String objectType = getParameter("type");
		String cptype = getParameter("cptype");
		String cpid = getParameter("cpid");
		
		List<Map> datas = new ArrayList<Map>();
		
		// Without an authorized object there is nothing to mark, so an empty list is returned.
		if(StringUtils.isEmpty(objectOid)) return datas;
		
		// Indexes every emitted node by its id for the nesting pass at the end.
		Map<String, Map> temp = new HashMap<String, Map>();
		
		List<Map<String, Object>> treemap = getCmpAndProDir();
		if(treemap!=null && !treemap.isEmpty() && StringUtils.isEmpty(curDirOid) && StringUtils.isEmpty(objectType)){
			for (int k = 0; k < treemap.size(); k++) {
				Map data = new LinkedHashMap();
				data.put("oid", treemap.get(k).get("oid"));
				data.put("id", treemap.get(k).get("id"));
				data.put("pId", treemap.get(k).get("pId"));
				data.put("name", treemap.get(k).get("text"));
				data.put("iconSkin",treemap.get(k).get("iconCls"));
				// Company and project entries are always expandable and never checkable, so grants
				// are only made on directories.
				data.put("isParent", true);
				data.put("type",treemap.get(k).get("type"));
				data.put("cptype",treemap.get(k).get("type"));
				data.put("nocheck",true);
				data.put("cpid",treemap.get(k).get("cpid"));
				data.put("cstruId",treemap.get(k).get("cstruId"));
				datas.add(data);
				temp.put((String)data.get("id"), data);
			}
		}else{
			List dirlist = null;
			String cstruId = getParameter("cstruId");
			if(!StringUtils.isEmpty(objectType)){
    			DocumentDirectoryVO dir = new DocumentDirectoryVO();
    			// "Company" roots at struId "0001". Any other type derives the project root from
    			// the first four characters of the id parameter, which must therefore be at least
    			// four long.
    			if("Company".equals(objectType)){
    				dir.setStruId("0001");	// 企业级根目录
    			}else{
    				String docStruId = DirRelCon.getDocStruId(getParameter("id").substring(0,4));
    				dir.setStruId(docStruId);	// 项目级根目录
    			}
    			CompanyVO company = new CompanyVO();
    			company.setStruId(cstruId);
    			
    			dirlist = findNextSubDirectory(dir,company);	// 获取指定目录的所有节点
    			curDirOid = "";
    		}else if(!StringUtils.isEmpty(curDirOid)){
    			dirlist = findNextSubDirectory(curDirOid);	// 获取指定目录的所有节点
    		}
    		if (dirlist!=null) {
    			// Orders siblings by struId, compared case-insensitively as text.
    			Collections.sort(dirlist, new TreeComparator("struId"));
    		}
    		// With type "0" no grants are loaded, so no node is pre-checked. Otherwise all grants
    		// of the object are loaded, with "" as the directory.
    		List<DocumentAuthorizeVO> oldAuthorizes = "0".equals(type) ? null : getAuthorizedByAuthorizedObject(objectOid,"");
    		List sublist = dirlist ;
			if(sublist!=null && !sublist.isEmpty()){
	    		for(Object obj : sublist) {
	    			DocumentDirectoryVO ppv = (DocumentDirectoryVO)obj;
	    			//如果为根目录则不显示
	    			if(ppv.getStruId().length()-4>=0){
	    				Map data = new LinkedHashMap();
	    				data.put("oid", ppv.getOid());
	    				data.put("id", ppv.getStruId());
	    				data.put("pId", ppv.getStruId().substring(0,ppv.getStruId().length()-4));
	    				data.put("name", ppv.toString());
	    				data.put("iconSkin","icon-doc");
	    				//判断节点的授权信息
	    				if(oldAuthorizes !=null && !oldAuthorizes.isEmpty()){
	    					for (int i = 0; i < oldAuthorizes.size(); i++) {
	    						// A directory is pre-checked only if a grant matches both its oid
	    						// and the cpid of the current company or project.
	    						if(oldAuthorizes.get(i).getAuthorizedDocument().equals(ppv.getOid()) && oldAuthorizes.get(i).getCompanyProjectOid().equals(cpid)){
	    							data.put("checked", true);
	    							data.put("isOld", true);
	    							break;
	    						}
	    					}
	    				}
			    		data.put("isParent", !ppv.isLeaf());
			    		data.put("documentType", "DocumentDirectoryVO");
			    		data.put("cptype", cptype);
			    		data.put("cpid", cpid);
			    		// Nodes are checkable unless type is "0".
			    		data.put("nocheck", "0".equals(type));
			    		Map attributes = new LinkedHashMap();
			    		attributes.put("click", false);
			    		attributes.put("order", ppv.getStruId());
			    		attributes.put("code",ppv.getCode());
			    		data.put("attributes",attributes);
			    		datas.add(data);
			    		temp.put((String)data.get("id"), data);
	    			}else{
	    				continue;
	    			}
	    		}
	    		
			}
		}
		
		// Moves each node whose pId is the id of another node in this batch into that node's
		// children list and opens the parent. For example, "00010003" is nested under "0001" if
		// both were returned. Nodes whose parent is not in the batch stay at top level, so the
		// tree can request them later.
		for (Iterator<Map> it = datas.iterator(); it.hasNext();) {
			Map node = it.next();
			if (temp.containsKey(node.get("pId"))) {
				Map pnode = temp.get(node.get("pId"));
				List children = (List)(pnode.get("children"));
				if (children == null) {
					children = new ArrayList();
					pnode.put("children", children);
					pnode.put("open", true);
				}
				children.add(node);
				it.remove();
			}
		}
		//移除doclist 以及 授权人员值
		getBfpActivityContext().remove("doclist");
		getBfpActivityContext().remove(getLoginNo()+"staff_list");
		return datas;
	}

	/**
	 * Lists the direct subdirectories of the directory with this oid. getCmpAndProDir passes "" to
	 * get the top level.
	 */
	protected List findNextSubDirectory(String curDirOid) throws BfpException {

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(curDirOid);
		param.setParamType(String.class);
		paramList.add(param);
		return (List) InvokeCtrlService("findNextSubDirectory", paramList);

	}
	
	/**
	 * Lists the subdirectories of a root directory given by struId, within the company whose
	 * struId is set on the CompanyVO.
	 */
	protected List findNextSubDirectory(DocumentDirectoryVO dir,CompanyVO company) throws BfpException {

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(dir,DocumentDirectoryVO.class));
		paramList.add(new ServiceParam(company,CompanyVO.class));
		return (List) InvokeCtrlService("findNextSubDirectory", paramList);

	}

	@SuppressWarnings("unused")
	protected List findNextSubDirectory(Collection<DocumentAuthorizeVO> authorizes) throws BfpException {

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(authorizes, Collection.class));
		paramList.add(new ServiceParam(false, boolean.class));
		return (List) InvokeCtrlService("findNextSubDirectory", paramList);

	}
	
	
	/**
	 * 返回全部目录
	 * 
	 * @return List
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private List findAllDirectorys() throws BfpException {
		// Reuses the list cached for the current component. An empty cached list counts as a miss.
		List documentList = (List)getBfpActivityContext().get("AllDocuments_" + getParameter("component"));
		if(documentList == null || documentList.size() == 0){
			String hql = "";
			Object[] o = null;
			// Selects five columns in the order constructValueObject expects for type 1: oid,
			// code, name, struId, leaf.
			hql = " select DocumentDirectoryVO.oid,DocumentDirectoryVO.code,DocumentDirectoryVO.name,DocumentDirectoryVO.struId,DocumentDirectoryVO.leaf  from DocumentDirectoryVO DocumentDirectoryVO where 1=1 ";
			hql = hql +  " order by DocumentDirectoryVO.struId ";
			documentList = constructValueObject(findByHQL(hql,o),1);
			// The result is cached only when wholeDirectory is missing, empty or "false".
			boolean wholeDirectory = !StringUtils.isEmpty(getParameter("wholeDirectory")) && !"false".equals(getParameter("wholeDirectory"));
			if(!wholeDirectory && documentList != null && documentList.size() > 0){
				getBfpActivityContext().put("AllDocuments_" + getParameter("component"),documentList);
			}
		}
		return documentList;
	}
	/**
	 * 查看返回目录及编辑目录
	 * 
	 * @throws BfpException
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	private List orgUnitFilter(final List documentList,final List dataList)
			throws BfpException {
		Set orgs = new HashSet();
		List rs = new ArrayList();
		if(documentList!=null && documentList.size()>0 && 
				dataList!=null && dataList.size()>0){
			
			for (int i = 0; i < dataList.size(); i++) {
				
				DocumentDirectoryVO org1 = null;
				if(dataList.get(i) instanceof DocumentAttachmentVO){
					DocumentAttachmentVO doc = (DocumentAttachmentVO)dataList.get(i);
					org1 = doc.getDirectoryObj();
				}else{
					org1 = (DocumentDirectoryVO)dataList.get(i);
				}
				for (int j = 0; j < documentList.size(); j++) {
					DocumentDirectoryVO org2 = (DocumentDirectoryVO) documentList.get(j);
					if (org1.getStruId().startsWith(org2.getStruId())) {
						orgs.add(org2);
					}
				}
			}
		}
		rs.addAll(orgs);
		return rs;
	}
	/*
	 * 与文档相关的处理
	 */
	/**
	 * 返回值对象
	 * 
	 * @return List
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List constructValueObject(List l, int type) throws BfpException {
		if (l == null || l.size() == 0) {
			return null;
		} else {
			List list = new ArrayList();
			for (int i = 0; i < l.size(); i++) {
				Object o = l.get(i);
				if (o instanceof Object[]) {
					Object[] rs = (Object[]) o;
					if (type == 0) {
						DocumentAttachmentVO doc = new DocumentAttachmentVO();
						doc.setOid((String) rs[0]);
						doc.setDocumentCode((String) rs[1]);
						doc.setFilename((String) rs[2]);
						list.add(doc);
					} else if (type == 1) {
						DocumentDirectoryVO obj = new DocumentDirectoryVO();
						obj.setOid((String) rs[0]);
						obj.setCode((String) rs[1]);
						obj.setName((String) rs[2]);
						obj.setStruId((String) rs[3]);
						obj.setLeaf((Boolean) rs[4]);
						list.add(obj);
					}
				} else {
					list.add(o);
				}
			}
			return list;
		}
	}

	/**
	 * Runs the HQL in the service with positional values; the values array may be null, as in
	 * findAllDirectorys.
	 */
	public List findByHQL(String hql, Object[] values) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(values);
		param.setParamType(Object[].class);
		paramList.add(param);
		return (List) InvokeCtrlService("findByHQL", paramList);
	}
	public String addPromptParamCustomFrom(String hql){
		// Appends the stored FROM fragment verbatim, so it must begin with its own separator. This
		// happens only when setParam is "true".
		String promptParamCustomFrom = (String)(getBfpActivityContext().get("promptParamCustomFrom"));
        if("true".equals(getParameter("setParam")) && !StringUtils.isEmpty(promptParamCustomFrom)){
        	hql = hql + promptParamCustomFrom;
        }
        return hql;
	}
	public String addPromptParamCustomWhere(String hql){
		// Same as addPromptParamCustomFrom, for the stored WHERE fragment.
		String promptParamCustomWhere = (String)(getBfpActivityContext().get("promptParamCustomWhere"));
        if("true".equals(getParameter("setParam")) && !StringUtils.isEmpty(promptParamCustomWhere)){
        	hql = hql + promptParamCustomWhere;
        }
        return hql;
	}
	@SuppressWarnings("unchecked")
	public String addCompany(String mClassCode, String hql) throws BfpException {

		boolean hasCompany = !"false".equals(getParameter("hasCompany"));
		Map initialData = (Map)(getBfpActivityContext().get("initialData"));
		List companys = null;
		if(initialData != null){
			for(Iterator i = initialData.entrySet().iterator();i.hasNext();){
				Map.Entry e = (Map.Entry)i.next();
				if("company".equals(((MProperty)(e.getKey())).getCode())){
					companys = (List)e.getValue();
					break;
				}
			}
		}
		if (mClassCode != null) {
			mClassCode += ".";
			if (hasCompany) {
				String companySQL = "";
				ArrayList arCompany = new ArrayList();
				if(companys == null){
					companys = getAuthorizableCompany();
					for(int i = 0;companys != null && i < companys.size();i++){
						arCompany.add(((CompanyVO)companys.get(i)).getOid());
					}
				}else{
					arCompany.add(getCompany().getOid());
				}
				try{
					// A code ending in "VO" is stripped to look up its metadata class. If that
					// class is global-pull, "_DefaultCompanyOId" is added, unless it is already
					// the user's company.
					if (mClassCode.endsWith("VO.")) {
						String temp1 = mClassCode.substring(0, mClassCode.length() - 3);
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean(
								"mClassDomain");
						MClass mClass = (MClass) mClassDomain.findAllByCode(
								getLoginNo(),temp1);
						if (mClass!=null && mClass.isGlobalPull() && !"_DefaultCompanyOId".equals(getUser().getCompany().getOid())) {
							arCompany.add("_DefaultCompanyOId");
						}
					}
				}catch(Exception e){
					throw new SysException(e.getMessage());
				}
				// Builds a quoted, comma-separated list. Oids A and B give "'A','B',", which is
				// trimmed to "'A','B'" below. An empty list becomes "''", so the IN clause stays
				// valid.
				String temp = new String();
				if(!arCompany.isEmpty()){
					for (int i = 0; i < arCompany.size(); i++) {
						temp += "'" + arCompany.get(i) + "',";
					}
				}else{
					temp = "'',";
				}
				// For types "3" and "4" the record's own oid may also be one of the companies.
				if("3".equals(getType()) || "4".equals(getType())){
					companySQL += "("+mClassCode+"company in (" + temp.substring(0, temp.length() - 1) + ") or "+  mClassCode +"oid in (" + temp.substring(0, temp.length() - 1) + "))";
				}else{
					companySQL += "("+mClassCode+"company in (" + temp.substring(0, temp.length() - 1) + "))";
				}
				// Looks for " where " with surrounding spaces. A where clause written in another
				// form would get a second WHERE.
				if (hql.indexOf(" where ") != -1) {
					hql += " and " + companySQL;
				} else {
					hql += " where " + companySQL;
				}
			}
		} else if (hasCompany) {
			String companySQL = "";
			ArrayList arCompany = new ArrayList();
			if(companys == null){
				companys = getAuthorizableCompany();
				for(int i = 0;companys != null && i < companys.size();i++){
					arCompany.add(((CompanyVO)companys.get(i)).getOid());
				}
			}else{
				arCompany.add(getCompany().getOid());
			}
			String temp = new String();
			if(!arCompany.isEmpty()){
				for (int i = 0; i < arCompany.size(); i++) {
					temp += "'" + arCompany.get(i) + "',";
				}
			}else{
				temp = "'',";
			}
			if("3".equals(getType()) || "4".equals(getType())){
				companySQL += "(company in (" + temp.substring(0, temp.length() - 1) + ") or oid in (" + temp.substring(0, temp.length() - 1) + "))";
			}else{
				companySQL += "(company in (" + temp.substring(0, temp.length() - 1) + "))";
			}
			if (hql.indexOf(" where ") != -1) {
				hql += " and " + companySQL;
			} else {
				hql += " where " + companySQL;
			}
		}
		return hql;
	}
	public List getAuthorizableCompany()throws BfpException{
		return (List)InvokeCtrlService("getAuthorizableCompany", null);
	}

	/**
	 * Counts the direct children of treevo in nodes: entries whose struId is exactly four
	 * characters longer and starts with treevo's struId. For "0001", the node "00010002" counts
	 * but "000100020001" does not. Leaves return 0 without scanning.
	 */
	private int leafs(final ISimpleTreeVO treevo,final List nodes) {
		if(treevo.isLeaf()){
			return 0;
		}else{
			int total = 0;
			if(nodes == null || nodes.isEmpty()) return total;
			for (int i = 0; i < nodes.size(); i++) {
				ISimpleTreeVO stv = (ISimpleTreeVO) nodes.get(i);
				if (treevo.getStruId().length() == stv.getStruId()
						.length() - 4 && treevo.getStruId().equals(stv.getStruId().substring(0, treevo.getStruId().length())))
					total++;
			}
			return total;
		}
	}
	
	@SuppressWarnings("unused")
	public boolean hasDoc(ISimpleTreeVO treevo,Map<String, Object> treeMap,boolean subContains) throws BfpException {
		if (treevo instanceof DocumentDirectoryVO) {
			List rs = getDocByDirectory(treevo.getOid() ,treeMap ,subContains);
			return (rs != null && rs.size() != 0) ? true : false;
		} else {
			return false;
		}
	}

	@SuppressWarnings("unchecked")
	protected List getDocByDirectory(String directory,Map<String, Object> treeMap ,boolean subContains) throws BfpException {
		// Cached per directory oid and tree node id. An empty result is stored but treated as a
		// miss, so empty directories are queried again on each call.
		List<DocumentAttachmentVO> docList = (List<DocumentAttachmentVO>) getBfpActivityContext().get("DataList_" + directory +"_"+ treeMap.get("id"));
		if(docList==null || docList.isEmpty()){
			docList = getDocumentsByDirectory(directory, treeMap, subContains);
			getBfpActivityContext().put("DataList_" + directory +"_"+ treeMap.get("id"), docList);
		}
		return docList;
	}
	
	/**
	 * Argument order for the service: directory oid, tree node map, then whether subdirectories
	 * are included.
	 */
	private List<DocumentAttachmentVO> getDocumentsByDirectory(String directory,Map<String, Object> treeMap ,boolean subContains)throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(directory);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(treeMap);
		param.setParamType(Map.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(subContains);
		param.setParamType(boolean.class);
		paramList.add(param);

		return (List<DocumentAttachmentVO>) InvokeCtrlService("getDocumentsByDirectory", paramList);
	}

	/**
	 * Confirms the prompt selection, drops custom HQL fragments set for it, and returns true to
	 * the page.
	 */
	public void select() throws BfpException {
		setUiEvent(true);
		clearParamCustom();
		addInitData("returnValue", true);
	}
	
	public void clearParamCustom(){
		if("true".equals(getParameter("setParam"))){
			getBfpActivityContext().remove("promptParamCustomFrom");
			getBfpActivityContext().remove("promptParamCustomWhere");
		}
	}
	
	protected IBfpValueObject getValueObject(){
		return super.getValueObject();
	}
	
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
	}
	
	@SuppressWarnings("unchecked")
	public List getAuthorizedByAuthorizedObject(final String authorizedObjectOid)throws BfpException{
		List oldList = (List) getBfpActivityContext().get("documents_"+authorizedObjectOid);
		if(oldList==null ||oldList.size()==0){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(authorizedObjectOid);
			param.setParamType(String.class);
			paramList.add(param);
			
			oldList = (List)InvokeCtrlService("getDocumentAuthorizedByAuthorizedObject", paramList);
			getBfpActivityContext().put("documents_"+authorizedObjectOid, oldList);
		}
		
		return oldList;
		
	}
	
	@SuppressWarnings("unchecked")
	public Map getAuthorizedNumByAuthorizedObject(String authorizedObjectOid, short type, List directorys, String cpType, String cpId) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(authorizedObjectOid);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(type);
		param.setParamType(short.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(directorys);
		param.setParamType(List.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(cpType);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(cpId);
		param.setParamType(String.class);
		paramList.add(param);
		
		return (Map)InvokeCtrlService("getAuthorizedNumByAuthorizedObject", paramList);
	}
	
	@SuppressWarnings("unchecked")
	public List getAuthorizedByAuthorizedObject(final String authorizedObjectOid,String directoryOid)throws BfpException{
		List oldList = (List) getBfpActivityContext().get("documentsAuthorize_"+authorizedObjectOid+"_"+directoryOid);
		if(oldList==null ||oldList.size()==0){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(authorizedObjectOid);
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(directoryOid);
			param.setParamType(String.class);
			paramList.add(param);
			
			oldList = (List)InvokeCtrlService("getDocumentAuthorizedByAuthorizedObject", paramList);
			getBfpActivityContext().put("documents_"+authorizedObjectOid+"_"+directoryOid, oldList);
		}
		
		return oldList;
		
	}
	
	@SuppressWarnings("unchecked")
	public List getCmpAndProDir()throws BfpException{
		// Company/project entries come from the session cache, or are built from the top-level
		// directories. The list is written back to the cache on every call.
		List<Map<String, Object>> treemap = (List<Map<String, Object>>)getBfpActivityContext().get("cmpAndProDirList");
		if (treemap==null || treemap.isEmpty()) {
			List<DocumentDirectoryVO> dirs = findNextSubDirectory("");
    		treemap = DocumentUtils.getInstance().getCmpAndProDir(dirs);
		}
		getBfpActivityContext().put("cmpAndProDirList", treemap);
		return treemap;
		
	}
	
	/**
	 * Asks the service for the object that owns the attachment.
	 */
	public IBfpValueObject getParent(final DocumentAttachmentVO attachmentVO) throws BfpException{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(attachmentVO, DocumentAttachmentVO.class));
		return (IBfpValueObject)InvokeCtrlService("getAttachmentParent", paramList);
	}
	
	/**
	 * 
	 * @description:获取页面上的权限数量
	 * @throws BfpException 
	 */
	public void getAuthorizedNum() throws BfpException{
		// Writes the counts from DocumentAuthorizeUtils as a UTF-8 JSON array. A write failure is
		// printed and not raised, so the caller gets no error.
		JSONArray jsonArray = new JSONArray();
		List list = DocumentAuthorizeUtils.getInstance().getAuthorizedNum();
		jsonArray = JSONArray.fromObject(list);
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(jsonArray.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public List getDetailTableList(){
		// For the attachment grid, adds a zero-width "checked" column bound to addInfo.checked,
		// which initialDetail fills. It widens filename to 360, keeps directory, creator, creation
		// time and remark, and hides all other columns. If the title lookup fails, null is
		// returned.
		if("documentAttachment".equals(getParameter("property")) || "documentAttachment".equals(getRequest().getAttribute("property"))){
			List tts = null ;
			try {
				tts = getJqGridUtils().getTableTitle("DocumentAttachment", "documentAttachmentQuery");
				if(tts!=null){
					TableTitle tt = new TableTitle() ;
					tt.setName("checked");
					tt.setPropertyPth("addInfo.checked");
					tt.setWidth(0);
					tts.add(tt);
					for (int i = 0; i < tts.size(); i++) {
						TableTitle t = (TableTitle) tts.get(i);
						if("filename".equals(t.getName())){
							t.setWidth(360);
						}else if("directoryObj".equals(t.getName()) || "creator.staff.name".equals(t.getName()) || "createTime".equals(t.getName()) || "remark".equals(t.getName())){
							//DONOTHINT
						}else{
							t.setHidden(true);
							t.setWidth(0);
						}
					}
				return tts;
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
			return tts ;
		}
		return super.getDetailTableList();
	}
	
	@SuppressWarnings("unchecked")
	public void initialDetail() throws BfpException{
		if("documentAttachment".equals(getParameter("property"))){
			JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + getParameter("property"));
			// The Page is kept in the context under the grid's pageKey, so later requests reuse
			// the same page size.
			Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
			
			if(page == null){
				page = new Page();
				getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getParameter("directory"), String.class));
			String search;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", getParameter("cpid"));
			map.put("type", getParameter("cptype"));
			if(!StringUtils.isEmpty(getParameter("search"))){
				// 转义单引号，防止拼接进查询语句时被注入
				search = "%"+getParameter("search").replace("'", "''")+"%";
				map.put("customWhere", "and (DocumentAttachmentVO.filename like '"+search+"' " +
						"or DocumentAttachmentVO.remark like '"+search+"' " +
						"or (select count(dir.oid) from DocumentDirectoryVO dir where dir.oid=DocumentAttachmentVO.directory and dir.fullName like '"+search+"')>0" +
						")");
			}
			paramList.add(new ServiceParam(map, Map.class));
			paramList.add(new ServiceParam(true, boolean.class));
			int count = (Integer) InvokeCtrlService("getDocumentsCountByDirectory", paramList);
			
			// A missing currentPage gives 1, and values below 1 are raised to 1. Non-numeric input
			// throws NumberFormatException.
			int currentPage = StringUtils.isEmpty(getParameter("currentPage")) ? 1 : Integer.valueOf(getParameter("currentPage"));
			currentPage = currentPage < 1 ? 1 : currentPage;
			
			if(params.get("pageSize") != null) page.setPageSize(params.getInt("pageSize"));
			page.setCurrentPage(currentPage);
			page.setTotalNumber(count);
			page.autoCalculate();
			
			if(count > 0){
				
				// Appended after the count call, so the list query receives the same directory,
				// filter map and flag, plus start index and page size.
				paramList.add(new ServiceParam(page.getStartindex(), int.class));
				paramList.add(new ServiceParam(page.getPageSize(), int.class));
				List detailTableData = (List)InvokeCtrlService("getDocumentsByDirectory", paramList);
				
				List<DocumentAuthorizeVO> oldAuthorizes = getAuthorizedByAuthorizedObject(getParameter("objectOid"),"");
				if(oldAuthorizes!=null && detailTableData!=null && !oldAuthorizes.isEmpty()){
					for (Iterator<DocumentAttachmentVO> it = detailTableData.iterator();it.hasNext();) {
						DocumentAttachmentVO doc = it.next();
						for (int i = 0; i < oldAuthorizes.size(); i++) {
							DocumentAuthorizeVO auth = oldAuthorizes.get(i);
							// Rows are matched on document oid only; unlike the tree, the
							// company/project is not compared.
							if(auth.getAuthorizedDocument().equals(doc.getOid())){
								doc.setAddInfo("checked", true);
								break;
							}
						}
					}
				}
				
				addInitData("detailTableData", detailTableData);
			}
			
		}else{
			super.initialDetail();
		}
	}
	
	/**
	 * Compares two value objects by the text of one property, ignoring case. A null property value
	 * makes toString throw.
	 */
	protected class TreeComparator implements Comparator<BfpValueObject>{

		@SuppressWarnings("unused")
		private String sortedProperty = null;
		
		public TreeComparator(String sortedProperty) {
			this.sortedProperty = sortedProperty;
		}

		public int compare(BfpValueObject o1, BfpValueObject o2) {
			return BfpBeanUtils.getValueByProperty(o1, sortedProperty).toString().compareToIgnoreCase(BfpBeanUtils.getValueByProperty(o2, sortedProperty).toString());
		}
	}
}
