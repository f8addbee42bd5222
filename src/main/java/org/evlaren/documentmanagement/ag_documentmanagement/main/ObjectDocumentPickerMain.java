/*
 * Backs a document picker prompt. It offers a tree of company and project entries or directories,
 * and a list of archival object lines for a chosen directory. initDocumentTree writes the tree
 * nodes straight to the HTTP response as a JSON-style array. initialObjectDocument and queryData
 * each fetch one page of lines for the directory under the matching company/project entry, drop
 * excluded oids, and store the list under "queryList". The activity context carries state between
 * requests: "cmpAndProDirList", the table title and the "queryPage" Page. Every data access goes
 * through InvokeCtrlService, which receives a list of ServiceParam values.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.component.PromptMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public class ObjectDocumentPickerMain extends PromptMain implements IDocumentPickerMain {

	/**
	 * Orders value objects by the string form of the named property, ignoring case; both objects
	 * must have a non-null value for that property, because toString is called on it.
	 */
	private class TreeComparator implements Comparator<BfpValueObject> {
		private String sortedProperty = null;

		public TreeComparator(String sortedProperty) {
			this.sortedProperty = sortedProperty;
		}

		public int compare(BfpValueObject o1, BfpValueObject o2) {
			return BfpBeanUtils.getValueByProperty(o1, sortedProperty)
					.toString().compareToIgnoreCase(
							BfpBeanUtils.getValueByProperty(o2, sortedProperty)
									.toString());
		}

	}

	/**
	 * Defaults to "1"; initDocumentTree passes it to getTreeDatas.
	 */
	private String type = "1";

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	
	@Override
	public void multiSelect() throws BfpException {
	}

	
	@Override
	public void select() throws BfpException {
		
	}
	@Override
	public void initData(MAction action) throws BfpException {
		
		super.initData(action);
	}

	/**
	 * For "initialObjectDocument", promptType becomes TRUE only when the request parameter is
	 * exactly "Multi"; an absent or any other value gives FALSE.
	 */
	@Override
    public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("initialObjectDocument")){
			if(getParameter("promptType")!=null && getParameter("promptType").equals("Multi")){
				this.addInitData("promptType", Boolean.TRUE);
			}else
			{
			this.addInitData("promptType", Boolean.FALSE);	
			}
		}
		super.execAction(action);
	}

	/**
	 * The two initial actions map to result names equal to their codes; initDocumentTree maps to
	 * "none" because it writes its own response body.
	 */
	@Override
	public String getExecActionResult(MAction action)
	{
		if ("initialDirectory".equals(action.getCode())) {
			return "initialDirectory";
		}
		if ("initialObjectDocument".equals(action.getCode())) {
			return "initialObjectDocument";
		}
		if ("initDocumentTree".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Copies the prompt's request parameters into init data; a missing value becomes "" and a
	 * missing type becomes "1", while the other parameters are passed on as read, possibly null.
	 */
	public void initialDirectory() throws BfpException {
		String value = getParameter("value");
		String type = getParameter("type");
		String docType = getParameter("docType");
		String initialValue = value == null ? "" : value;
		String propmptType = type == null ? "1" : type;
		String propertyOid=getParameter("propertyOid");
		addInitData("initialValue", initialValue);
		addInitData("type", propmptType);
		addInitData("docType", docType);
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
		// The three relation parameters are only added when propertyOid is non-empty.
		if(!StringUtils.isEmpty(propertyOid)){
			addInitData("propertyOid", getParameter("propertyOid"));
			addInitData("relationPropertyCode", getParameter("relationPropertyCode"));
			addInitData("multiplicityType", getParameter("multiplicityType"));
		}
	}
	
	public void initialObjectDocument() throws BfpException{
		String except_oids = getParameter("except_oids");
		String directoryOid = getParameter("directoryOid");
		String companyOrProject = getParameter("companyOrProject");
		String companyProjectOid = getParameter("companyProjectOid");
		getParameter("schemeCode");
		
		
		addInitData("except_oids", except_oids);
		addInitData("directoryOid", directoryOid);
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("companyOrProject", companyOrProject);
		addInitData("companyProjectOid", companyProjectOid);
		addInitData("documentType", "object");
		
		// The company/project list comes from the activity context, or is rebuilt from the root
		// directories.
		List<Map<String,Object>> treemaps = getCmpAndProDir();
		// An oid that finds no directory leads to a query with "" as the directory.
		DocumentDirectoryVO directory = (DocumentDirectoryVO)findByPrimaryKey("DocumentDirectoryVO", directoryOid);
		List<ArchivalObjectLineVO> list = new ArrayList<ArchivalObjectLineVO>();
		// Removing the stored Page makes getDocumentsByDirectory create a new one, so a fresh
		// prompt does not reuse an earlier page position.
		getBfpActivityContext().remove("queryPage");
		// Only the entry whose type and id both equal the request's companyOrProject and
		// companyProjectOid selects the documents. If none matches, the list stays empty; if
		// several match, the last one wins. The query includes subdirectories and is paged.
		for(Map<String,Object> treeMap : treemaps){
			if(treeMap.get("type").equals(companyOrProject) && treeMap.get("id").equals(companyProjectOid)){
				list = getDocByDirectory(directory==null?"":directory.getOid(),treeMap,true,true);
			}
		}
		
		// except_oids is a comma-separated list, and its entries are not trimmed. For "a,b", lines
		// with oid a or b are removed. Removal goes through the iterator so the list can change
		// during the loop. Exclusion runs on the page already fetched, so a page can hold fewer
		// rows than the page size.
		if(except_oids!=null && !"".equals(except_oids))
		{
			if(!list.isEmpty()){ 
				String[] except_oidstr = except_oids.split(",");
				Iterator<ArchivalObjectLineVO> it = list.iterator();
				while(it.hasNext()){ 
					ArchivalObjectLineVO objectDoc = it.next();
					for(int i=0;i<except_oidstr.length;i++){
						if(objectDoc.getOid().equals(except_oidstr[i])){
							it.remove();
							break;
						}
					}
				} 
			}
		}
		// Loads the "ArchivalObjectLineQuery" scheme for the logged-in user and offers it as the
		// only schema node. Its table title is stored in both init data and the activity context
		// so that getTableTitle can return it on later requests.
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		MQueryScheme queryScheme = (MQueryScheme) (Object) mQuerySchemeDomain.findAllByCode(getLoginNo(),"ArchivalObjectLineQuery");
		List schemalist = new ArrayList();
		Node node = new Node(queryScheme.getOid(),queryScheme.getName());
		schemalist.add(node);
		this.addInitData("querySchema", schemalist);
		List tt = getTableTitle(queryScheme);
		addInitData("tableTitle",tt);
		this.addInitData("valueObjectList", list);
		getBfpActivityContext().put("tableTitle", tt);
		getBfpActivityContext().put("queryList", list);
	}
	
	
	/**
	 * Prefers the title stored by initialObjectDocument and falls back to the inherited one.
	 */
	@Override
	public List getTableTitle() throws BfpException {
		List tt = (List) getBfpActivityContext().get("tableTitle");
		tt = tt == null ? super.getTableTitle() : tt;
		return tt;
	}

	/**
	 * Repeats initialObjectDocument's fetch and exclusion but keeps the stored Page, so paging
	 * continues from the requested currentPage. It only replaces "queryList".
	 */
	@Override
	public void queryData() throws BfpException {
		String except_oids = getParameter("except_oids");
		String directoryOid = getParameter("directoryOid");
		String companyOrProject = getParameter("companyOrProject");
		String companyProjectOid = getParameter("companyProjectOid");
		List<Map<String,Object>> treemaps = getCmpAndProDir();
		DocumentDirectoryVO directory = (DocumentDirectoryVO)findByPrimaryKey("DocumentDirectoryVO", directoryOid);
		List<ArchivalObjectLineVO> list = new ArrayList<ArchivalObjectLineVO>();
		for(Map<String,Object> treeMap : treemaps){
			if(treeMap.get("type").equals(companyOrProject) && treeMap.get("id").equals(companyProjectOid)){
				list = getDocByDirectory(directory==null?"":directory.getOid(),treeMap,true,true);
			}
		}
		
		if(except_oids!=null && !"".equals(except_oids))
		{
			if(!list.isEmpty()){ 
				String[] except_oidstr = except_oids.split(",");
				Iterator<ArchivalObjectLineVO> it = list.iterator();
				while(it.hasNext()){ 
					ArchivalObjectLineVO objectDoc = it.next();
					for(int i=0;i<except_oidstr.length;i++){
						if(objectDoc.getOid().equals(except_oidstr[i])){
							it.remove();
							break;
						}
					}
				} 
			}
		}
		getBfpActivityContext().put("queryList", list);
	}
	
	
	/**
	 * Gives the current company the user's MClass, builds the tree text, and writes it with GBK
	 * encoding; println appends a line separator after the array.
	 */
	public void initDocumentTree() throws IOException, BfpException {
		initialData();
		UserVO currentUser = this.getUser();
		CompanyVO currentCompany = this.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		StringBuffer buffer = new StringBuffer();

		HttpServletResponse rep = getResponse();
		rep.setContentType("text/html;charset=gbk");
		getTreeDatas(this.getType(), buffer);
		rep.getWriter().println(buffer.toString());
	}

	/**
	 * The "id" parameter selects whose child directories are listed, and an absent or empty id
	 * asks for the roots. The output holds directory nodes only when no company/project entries
	 * exist; otherwise it holds one node per entry.
	 */
	protected void getTreeDatas(String type, StringBuffer buffer)throws BfpException {
		String curDirOid = getParameter("id");

		String cptype = getParameter("cptype");
		String cpid = getParameter("cpid");

		List dirlist = null;
		// An empty string and null both lead to the "" root query.
		if (curDirOid != null && !"".equals(curDirOid)) {
			dirlist = findNextSubDirectory(curDirOid);
		} else {
			dirlist = findNextSubDirectory("");
		}

		List doclist = new ArrayList();
		List<ISimpleTreeVO> roots = new ArrayList<ISimpleTreeVO>();
		for (int i = 0; dirlist != null && i < dirlist.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) dirlist.get(i);
			if (simpleTreeVO.getStruId().length() == 4)
				roots.add(simpleTreeVO);
			doclist.add(simpleTreeVO);
		}

		// Sorts by struId text, ignoring case, so directories follow their structure order.
		Collections.sort(doclist, new TreeComparator("struId"));
		getBfpActivityContext().put("doclist", doclist);
		buffer.append("[");
		List<Map<String, Object>> treemap = getCmpAndProDir();

		if (treemap == null || treemap.isEmpty()) {
			List sublist = dirlist;
			if (!(sublist == null || sublist.isEmpty())) {
				for (Object obj : sublist) {
					ISimpleTreeVO ppv = (ISimpleTreeVO) obj;

					// Keeps directories whose struId has at least four characters.
					if (ppv.getStruId().length() - 4 >= 0) {
						buffer.append( "{\"id\":\"" + jsonText(ppv.getOid()) + "\",");
						buffer.append( "\"name\":\"" + jsonText(ppv.toString()) + "\",");
						buffer.append("\"iconCls\":\"icon-directory\",");
						// Each directory node repeats the request's cptype and cpid, which are the
						// same names this method reads as parameters.
						Map<String,Object> hashmap=new HashMap<String,Object>();
						hashmap.put("id", cpid);
						hashmap.put("type", cptype);
						buffer.append( "\"isParent\":\"true\",");
						buffer.append( "\"documentType\":\"DocumentDirectoryVO\",");
						buffer.append("\"cptype\":\"" + jsonText(cptype) + "\",");
						buffer.append("\"cpid\":\"" + jsonText(cpid) + "\",");
						buffer.append("\"attributes\":{");
						buffer.append("\"click\":\"false\",");
						buffer.append("\"order\":\"" + jsonText(ppv.getStruId()) + "\",");
						// The cast requires every listed tree object to be a DocumentDirectoryVO.
						buffer.append("\"code\":\""+ jsonText(((DocumentDirectoryVO)ppv).getCode()) + "\"}");
						buffer.append("},");
					}
				}
				// Drops the comma after the last object.
				buffer.deleteCharAt(buffer.length() - 1);
			}
		} else {
			// Each company/project node sends its type and id twice: once as type/id and once as
			// cptype/cpid.
			for (int k = 0; k < treemap.size(); k++) {
				boolean halfCheck = false;
				buffer.append( "{\"id\":\"" + jsonText(treemap.get(k).get("id")) + "\",");
				buffer.append( "\"name\":\"" + jsonText(treemap.get(k).get("text")) + "\",");
				buffer.append( "\"iconCls\":\"" + jsonText(treemap.get(k).get("iconCls")) + "\",");

				buffer.append( "\"isParent\":\"true\",");
				buffer.append("\"type\":\"" + jsonText(treemap.get(k).get("type")) + "\",");
				buffer.append("\"cptype\":\"" + jsonText(treemap.get(k).get("type"))+ "\",");
				buffer.append("\"cpid\":\"" + jsonText(treemap.get(k).get("id")) + "\"");
				buffer.append("},");
			}
			// The list is non-empty here, so at least one object and its trailing comma exist.
			buffer.deleteCharAt(buffer.length() - 1);

		}
		buffer.append("]");
		getBfpActivityContext().remove("doclist");
		getBfpActivityContext().remove(getLoginNo() + "staff_list");
	}


	private static String jsonText(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '<': case '>': case '&': case '\'':
				sb.append(String.format("\\u%04x", (int) c)); break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * The result always comes from a fresh getDocumentsByDirectory call.
	 */
	private List getDocByDirectory(String directory,Map<String,Object> treeMap,boolean subContains,boolean queryByPage)throws BfpException {
		List<ArchivalObjectLineVO> docList = (List) getBfpActivityContext().get("DataList_" + directory + "_"+ treeMap.get("id"));
		docList = getDocumentsByDirectory(directory,treeMap,subContains,queryByPage);
		return docList;
	}

	/**
	 * Builds the service parameters directory, treeMap and subContains; when paging, it appends
	 * the start index and page size as two int parameters.
	 */
	private List<ArchivalObjectLineVO> getDocumentsByDirectory(String directory,
			Map<String, Object> treeMap, boolean subContains,boolean queryByPage) throws BfpException {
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
		if(queryByPage){
			// The count call gets its own three-parameter list, because paramList later gains the
			// from-index and count.
			List _paramList = new ArrayList();
			ServiceParam _param = new ServiceParam();
			_param.setParam(directory);
			_param.setParamType(String.class);
			_paramList.add(_param);
			_param = new ServiceParam();
			_param.setParam(treeMap);
			_param.setParamType(Map.class);
			_paramList.add(_param);
			_param = new ServiceParam();
			_param.setParam(subContains);
			_param.setParamType(boolean.class);
			_paramList.add(_param);
			int total = (Integer)InvokeCtrlService("getObjectDocumentsCountByDirectory", _paramList);
			// The Page stored in the activity context is reused across requests; it is created and
			// stored only when absent.
			Page page = (Page)getBfpActivityContext().get("queryPage");
			if(page==null){
				page = new Page();
				getBfpActivityContext().put("queryPage",page);
			}
			page.setTotalNumber(total);
			String currentPage = getParameter("currentPage");
			// A blank currentPage means page 0; a non-numeric value makes parseInt throw
			// NumberFormatException.
			if(currentPage==null || "".equals(currentPage.trim())){
				currentPage="0";
			}
			page.setCurrentPage(Integer.parseInt(currentPage));
			// autoCalculate derives the start index and page size from the total and the current
			// page.
			page.autoCalculate();
			int fromindex = page.getStartindex();
			int count = page.getPageSize();
			addInitData("queryPage", page);
			param = new ServiceParam();
			param.setParam(fromindex);
			param.setParamType(int.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(count);
			param.setParamType(int.class);
			paramList.add(param);
		}
		return (List) InvokeCtrlService("getObjectDocumentsByDirectory",
				paramList);
	}

	public List getAuthorizableCompany() throws BfpException {
		return (List) InvokeCtrlService("getAuthorizableCompany", null);
	}

	/**
	 * Only directories can report documents. The check queries that directory alone, without
	 * subdirectories or paging, and is true when any line comes back.
	 */
	public boolean hasDoc(ISimpleTreeVO treevo, Map<String, Object> treeMap)throws BfpException {
		if (treevo instanceof DocumentDirectoryVO) {
			List rs = getDocByDirectory(treevo.getOid(), treeMap,false,false);
			if (rs == null || rs.size() == 0) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Acts only when setParam is exactly "true".
	 */
	public void clearParamCustom() {
		if ("true".equals(getParameter("setParam"))) {// 由编辑打开的选择框清空自定义SQL
			getBfpActivityContext().remove("promptParamCustomFrom");
			getBfpActivityContext().remove("promptParamCustomWhere");
		}
	}

	/**
	 *
	 * @return ArrayList 每一个对象都是一个Map,含id、text、iconCls、type等值
	 * @throws BfpException
	 */
	public List getCmpAndProDir() throws BfpException {
		List<Map<String, Object>> treemap = (List<Map<String, Object>>) getBfpActivityContext().get("cmpAndProDirList");// 取得用户下的公司和项目
		// An empty cached list counts as missing, so it is rebuilt from the root directories on
		// every call until non-empty. The result is stored back each time.
		if (treemap == null || treemap.isEmpty()) {
			List<DocumentDirectoryVO> dirs = findNextSubDirectory("");// 取得所有的根目录
			treemap = DocumentUtils.getInstance().getCmpAndProDir(dirs);
		}
		getBfpActivityContext().put("cmpAndProDirList", treemap);
		return treemap;
	}

	/**
	 * Asks the service for the object that owns the given attachment.
	 */
	public IBfpValueObject getParent(DocumentAttachmentVO attachmentVO)	throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(attachmentVO, DocumentAttachmentVO.class));
		return (IBfpValueObject) InvokeCtrlService("getAttachmentParent",
				paramList);
	}
	/**
	 * Looks up any value object by its metaclass code and oid; callers cast the result to the
	 * concrete type they expect.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode , String oid)throws BfpException{
		IBfpValueObject valueObject = null;
		List paramList = new ArrayList();
		//业务类类型
		ServiceParam param1 = new ServiceParam();
		param1.setParam(mClassCode);
		param1.setParamType(String.class);
		paramList.add(param1);
		//oid
		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);
		valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
		return valueObject;
	}
	/**
	 * An empty oid asks the service for the root directories.
	 */
	private List findNextSubDirectory(String curDirOid) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(curDirOid);
		param.setParamType(String.class);
		paramList.add(param);
		return (List)InvokeCtrlService("findNextSubDirectory", paramList);
	}
}
