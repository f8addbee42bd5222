/*
 * Runs a document-attachment picker popup: a directory tree on one side, a paged list of
 * attachments for the chosen directory on the other. initialDirectory and initialDocument copy
 * request parameters into the page's init data. initDocumentTree writes tree nodes as JSON, either
 * company/project entries at the top level or subdirectories when a node is expanded.
 * initialDocument and queryData fetch attachments through getDocumentsByDirectory, drop the oids
 * listed in except_oids and leave the result in the activity context under "queryList".
 * getConditionValue writes the HTML input for one query condition. The methods share state through
 * the BFP activity context, under keys such as cmpAndProDirList, queryPage, tableTitle and
 * queryList.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.component.PromptMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

/**
 * 档案选择弹出页面主页面
 */
public class DocumentPickerMain extends PromptMain implements IDocumentPickerMain {

  /**
   * Defaults to "1"; initDocumentTree passes it to getTreeDatas as the tree type.
   */
  private String type = "1";

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void multiSelect() throws BfpException {

  }

  public void select() throws BfpException {

  }

  public void initData(MAction action) throws BfpException {
    super.initData(action);
  }

  /**
   * 指派Action对应的业务逻辑
   * 
   * @param action
   *            BFP动作元模型对象
   */
  public void execAction(MAction action) throws BfpException {
    // Only the initialDocument action gets a promptType flag. It is TRUE only when the promptType
    // parameter is exactly "Multi"; the check is case-sensitive. A missing value or any other
    // value gives FALSE. The inherited dispatch then runs for every action.
    if (action.getCode().equals("initialDocument")) {
      if (null != getParameter("promptType") && getParameter("promptType").equals("Multi")) {
        addInitData("promptType", Boolean.TRUE);
      } else {
        addInitData("promptType", Boolean.FALSE);
      }
    }
    super.execAction(action);
  }

  /**
   * 获取Action对应业务逻辑的执行结果
   * 
   * @param action
   *            BFP动作元模型对象
   */
  public String getExecActionResult(MAction action) {
    // Maps action codes to result names. initDocumentTree maps to "none" because it writes its
    // JSON straight to the response, so no page should be rendered after it.
    if ("initialDirectory".equals(action.getCode())) {
      return "initialDirectory";

    } else if ("initialDocument".equals(action.getCode())) {
      return "initialDocument";
    } else if ("initDocumentTree".equals(action.getCode())) {
      return "none";
    }else{
    return super.getExecActionResult(action);
    }
  }

  /**
   * Copies the popup's request parameters into init data for the directory page. value falls back
   * to "" and type falls back to "1"; the local type shadows the field of the same name. Every
   * other key is passed through as is, including nulls.
   */
  public void initialDirectory() throws BfpException {

    String value = this.getParameter("value");
    String type = this.getParameter("type");
    String docType = this.getParameter("docType");
    String initialValue = value == null ? "" : value;
    String propmptType = type == null ? "1" : type;
    String propertyOid = this.getParameter("propertyOid");
    this.addInitData("initialValue", initialValue);
    this.addInitData("type", propmptType);
    this.addInitData("docType", docType);
    this.addInitData("multiSelect", this.getParameter("multiSelect"));
    this.addInitData("hasCompany", this.getParameter("hasCompany"));
    this.addInitData("wholeDirectory", this.getParameter("wholeDirectory"));
    this.addInitData("relative", this.getParameter("relative"));
    this.addInitData("setParam", this.getParameter("setParam"));
    this.addInitData("component", this.getParameter("component"));
    this.addInitData("hasQuitStaff", this.getParameter("hasQuitStaff"));
    this.addInitData("advanced", this.getParameter("advanced"));
    this.addInitData("propertyPath", this.getParameter("propertyPath"));
    this.addInitData("partTimePosition", this.getParameter("partTimePosition"));
    this.addInitData("isCasCade", this.getParameter("isCasCade"));
    // The property-binding keys are added only when propertyOid is non-empty. multiSelect is
    // written a second time here with the same request value.
    if (!StringUtils.isEmpty(propertyOid)) {
      this.addInitData("propertyOid", this.getParameter("propertyOid"));
      this.addInitData("relationPropertyCode", this.getParameter("relationPropertyCode"));
      this.addInitData("multiplicityType", this.getParameter("multiplicityType"));
      this.addInitData("multiSelect", this.getParameter("multiSelect"));
    }
  }

  /**
   * Opens the document list for the directory and company/project chosen in the tree, starting
   * from the first page. It also prepares the query-scheme dropdown and the table titles used by
   * later queries.
   */
  public void initialDocument() throws BfpException {
    String except_oids = this.getParameter("except_oids");
    String directoryOid = this.getParameter("directoryOid");
    String companyOrProject = this.getParameter("companyOrProject");
    String companyProjectOid = this.getParameter("companyProjectOid");
    String schemeCode = this.getParameter("schemeCode");
    this.addInitData("multiSelect", this.getParameter("multiSelect"));
    this.addInitData("except_oids", except_oids);
    this.addInitData("directoryOid", directoryOid);
    this.addInitData("companyOrProject", companyOrProject);
    this.addInitData("companyProjectOid", companyProjectOid);
    // Each entry is a map that carries at least "type" and "id"; companyOrProject and
    // companyProjectOid from the request must match one of them.
    List<Map<String, Object>> treemaps = this.getCmpAndProDir();
    // findByPrimaryKey returns null on any failure. A missing directory is then passed on as "",
    // the same value findNextSubDirectory is given for the top level.
    DocumentDirectoryVO directory = (DocumentDirectoryVO) this.findByPrimaryKey(
        DocumentDirectoryVO.class.getSimpleName(), directoryOid);
    List<DocumentAttachmentVO> list = new ArrayList<DocumentAttachmentVO>();
    // Dropping the stored Page makes getDocumentsByDirectory build a new one, so reopening the
    // list does not keep the previous paging state.
    this.getBfpActivityContext().remove("queryPage");
    // If several entries match, the last one wins. If none matches, no query runs and the list
    // stays empty.
    for (Map<String, Object> treeMap : treemaps) {
      if (treeMap.get("type").equals(companyOrProject) && treeMap.get("id").equals(companyProjectOid)) {
      list = this.getDocByDirectory(directory == null ? "" : directory.getOid(), treeMap, true, true);
      }
    }
    // except_oids is a comma-separated list of attachment oids to hide. The filter runs after a
    // page has been fetched, so a page can show fewer rows than the page size. Example:
    // except_oids "a,b" on a page [a, c] leaves [c].
    if (except_oids != null && !"".equals(except_oids) && !list.isEmpty()) {
      String[] except_oidstr = except_oids.split(",");
      // The loop walks a copy, so removing from list does not break the iteration. it.remove()
      // only touches the copy, and list.remove takes the matching attachment out of the real
      // result.
      for (Iterator<DocumentAttachmentVO> it = new ArrayList<DocumentAttachmentVO>(list).iterator(); it.hasNext();) {
        DocumentAttachmentVO attachment = it.next();
        for (int i = 0; i < except_oidstr.length; i++) {
          if (attachment.getOid().equals(except_oidstr[i])) {
            it.remove();
            list.remove(attachment);
            break;
          }
        }
      }
    }
    // The query scheme is looked up by the fixed code "DocumentAttachmentQuery" for the logged-in
    // user. The dropdown gets a single node built from that scheme.
    MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean(
        "mQuerySchemeDomain");
    MQueryScheme queryScheme = (MQueryScheme) mQuerySchemeDomain.findAllByCode(this.getLoginNo(),
        "DocumentAttachmentQuery");
    List schemalist = new ArrayList();
    Node node = new Node(queryScheme.getOid(), queryScheme.getName());
    schemalist.add(node);
    this.addInitData("querySchema", schemalist);// 为查询的复选框提供数据
    // Builds the column titles from the scheme's metadata through the inherited overload that
    // takes a scheme.
    List tt = getTableTitle(queryScheme);
    this.addInitData("tableTitle", tt);// 初始化表格的标题
    this.addInitData("valueObjectList", list);
    // The titles and the list are also stored in the activity context. This lets getTableTitle()
    // and later requests reuse them without looking the scheme up again.
    this.getBfpActivityContext().put("tableTitle", tt);
    this.getBfpActivityContext().put("queryList", list);
  }

  /**
   * Returns the titles stored by initialDocument when present, and otherwise falls back to the
   * inherited titles.
   */
  public List getTableTitle() throws BfpException {
    List tt = (List) this.getBfpActivityContext().get("tableTitle");
    tt = tt == null ? super.getTableTitle() : tt;
    return tt;
  }

  /**
   * 查询动作中 对应业务逻辑执行的方法
   */
  public void queryData() throws BfpException {
    // Same lookup and except_oids filtering as initialDocument, but the Page in the activity
    // context is kept. The currentPage parameter therefore moves through the existing paging. Only
    // queryList, plus queryPage through getDocumentsByDirectory, is updated.
    String except_oids = this.getParameter("except_oids");
    String directoryOid = this.getParameter("directoryOid");
    String companyOrProject = this.getParameter("companyOrProject");
    String companyProjectOid = this.getParameter("companyProjectOid");
    List<Map<String, Object>> treemaps = this.getCmpAndProDir();
    DocumentDirectoryVO directory = (DocumentDirectoryVO) this.findByPrimaryKey(
        DocumentDirectoryVO.class.getSimpleName(), directoryOid);
    List<DocumentAttachmentVO> list = new ArrayList<DocumentAttachmentVO>();
    for (Map<String, Object> treeMap : treemaps) {
      if (treeMap.get("type").equals(companyOrProject) && treeMap.get("id").equals(companyProjectOid)) {
        list = this.getDocByDirectory(directory == null ? "" : directory.getOid(), treeMap, true, true);
      }
    }
    if (except_oids != null && !"".equals(except_oids) && !list.isEmpty()) {
      String[] except_oidstr = except_oids.split(",");
      for (Iterator<DocumentAttachmentVO> it = new ArrayList<DocumentAttachmentVO>(list).iterator(); it.hasNext();) {
        DocumentAttachmentVO attachment = it.next();
        for (int i = 0; i < except_oidstr.length; i++) {
          if (attachment.getOid().equals(except_oidstr[i])) {
            it.remove();
            list.remove(attachment);
            break;
          }
        }
      }
    }
    // Replaces the list that initialDocument stored, so the page reads the new query result from
    // the same key.
    this.getBfpActivityContext().put("queryList", list);

  }

  /**
   * 初始化文档目录树
   */
  @SuppressWarnings("unchecked")
  public void initDocumentTree() throws IOException, BfpException {
    // Writes the JSON for one level of the directory tree straight to the response. This is why
    // getExecActionResult returns "none" for this action.
    this.initialData();
    UserVO currentUser = this.getUser();
    CompanyVO currentCompany = this.getCompany();
    currentCompany.setMClass(currentUser.getMClass());
    StringBuffer buffer = new StringBuffer();
    HttpServletResponse rep = this.getResponse();
    // The tree JSON is sent with the gbk charset, which differs from the gb2312 used by
    // getConditionValue.
    rep.setContentType("text/html;charset=gbk");
    this.getTreeDatas(this.getType(), buffer);
    rep.getWriter().println(buffer.toString());
  }

  /**
   * 取得树节点的json字符串
   * 
   * @throws BfpException
   */
  @SuppressWarnings("unchecked")
  protected void getTreeDatas(String type, StringBuffer buffer) throws BfpException {
    // The tree widget sends back id, cptype and cpid, which getTreeDatas itself wrote into the
    // node being expanded. For the first request all three are absent.
    String curDirOid = this.getParameter("id");
    String cptype = this.getParameter("cptype");
    String cpid = this.getParameter("cpid");
    // 下一级档案目录
    List dirlist = null;
    // A non-empty id means a directory node is being expanded, so its direct subdirectories are
    // fetched. Otherwise "" asks for the top-level directories.
    if (curDirOid != null && !"".equals(curDirOid)) {// 树节点的展开
      dirlist = this.findNextSubDirectory(curDirOid);
    } else {
// 展开顶级节点
      dirlist = this.findNextSubDirectory("");
    }
    List doclist = new ArrayList();
    List<ISimpleTreeVO> roots = new ArrayList<ISimpleTreeVO>();
    for (int i = 0; dirlist != null && i < dirlist.size(); i++) {
      ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) dirlist.get(i);
      if (simpleTreeVO.getStruId().length() == 4) {
        roots.add(simpleTreeVO);
      }
      doclist.add(simpleTreeVO);
    }
    // Sorted by struId as text, ignoring case, using TreeComparator. The sorted copy is only kept
    // in the context while this method runs and is removed before it returns.
    Collections.sort(doclist, new TreeComparator("struId"));
    this.getBfpActivityContext().put("doclist", doclist);
    buffer.append("[");
    List<Map<String, Object>> treemap = this.getCmpAndProDir();
    // On the first request, with no id and at least one company/project entry, the top level shows
    // one node per company/project instead of directories. Each node carries its own type and id
    // as cptype/cpid, so the next expand request knows which company/project it belongs to.
    if (treemap != null && !treemap.isEmpty() && (curDirOid == null || "".equals(curDirOid))) {
      for (int k = 0; k < treemap.size(); k++) {
        boolean halfCheck = false;
        // Builds JSON by string concatenation. Only the name goes through escapeScriptText; id,
        // iconCls and type are written as they are.
        buffer.append("{\"id\":\"" + treemap.get(k).get("id") + "\",");
        buffer.append("\"name\":\"" + escapeScriptText(treemap.get(k).get("text")) + "\",");
        buffer.append("\"iconCls\":\"" + treemap.get(k).get("iconCls") + "\",");
        buffer.append("\"isParent\":\"true\",");
        buffer.append("\"type\":\"" + treemap.get(k).get("type") + "\",");
        buffer.append("\"cptype\":\"" + treemap.get(k).get("type") + "\",");
        buffer.append("\"cpid\":\"" + treemap.get(k).get("id") + "\"");
        buffer.append("},");
      }
      // The entry list was checked to be non-empty, so at least one object ended with "," and this
      // removes that trailing comma before "]".
      buffer.deleteCharAt(buffer.length() - 1);
    } else {
      // Used when a node is expanded, or when no company/project entries exist: each fetched
      // directory becomes a node.
      List sublist = dirlist;
      if (sublist != null && !sublist.isEmpty()) {
        for (Object obj : sublist) {
          ISimpleTreeVO ppv = (ISimpleTreeVO) obj;
          // Directories whose struId is shorter than 4 characters are not shown.
          if (ppv.getStruId().length() - 4 < 0) {
            continue;
          }
          buffer.append("{\"id\":\"" + ppv.getOid() + "\",");
          buffer.append("\"name\":\"" + escapeScriptText(ppv.toString()) + "\",");
          buffer.append("\"iconCls\":\"icon-directory\",");
          // leafs counts the direct children of this directory that appear in the same fetched
          // list.
          int amount = this.leafs(ppv, sublist);
          boolean nonLeaf = amount > 0;
          Map<String, Object> hashmap = new HashMap<String, Object>();
          hashmap.put("id", cpid);
          hashmap.put("type", cptype);
          buffer.append("\"isParent\":\"true\",");
          buffer.append("\"documentType\":\"DocumentDirectoryVO\",");
          // cptype and cpid are copied from the request into every directory node. This way
          // expanding any deeper node still carries the company/project context that
          // getDocumentsByDirectory needs.
          buffer.append("\"cptype\":\"" + escapeScriptText(cptype) + "\",");
          buffer.append("\"cpid\":\"" + escapeScriptText(cpid) + "\",");
          buffer.append("\"attributes\":{");
          buffer.append("\"click\":\"false\",");
          buffer.append("\"order\":\"" + ppv.getStruId() + "\",");
          buffer.append("\"code\":\"" + ((DocumentDirectoryVO) ppv).getCode() + "\"}");
          buffer.append("},");
        }
        buffer.deleteCharAt(buffer.length() - 1);
      }
    }
    buffer.append("]");
    // Removes the temporary keys so they do not remain in the activity context after this request.
    this.getBfpActivityContext().remove("doclist");
    this.getBfpActivityContext().remove(this.getLoginNo() + "staff_list");
  }

  /**
   * 根据目录取档案
   * 
   * @throws BfpException
   */
  private List getDocByDirectory(String directory, Map<String, Object> treeMap, boolean subContains, boolean queryByPage) throws BfpException {
    // The value read from the context is replaced at once, so the result always comes from
    // getDocumentsByDirectory and therefore from the service.
    List<DocumentAttachmentVO> docList = (List) this.getBfpActivityContext().get(
        "DataList_" + directory + "_" + treeMap.get("id"));
    docList = this.getDocumentsByDirectory(directory, treeMap, subContains, queryByPage);
    return docList;
  }

  /**
   * 取得档案目录下的档案
   * 
   * @param directory
   *          档案目录oid
   * @throws BfpException
   */
  @SuppressWarnings("unchecked")
  private List<DocumentAttachmentVO> getDocumentsByDirectory(String directory, Map<String, Object> treeMap,
      boolean subContains, boolean queryByPage) throws BfpException {
    // The service's arguments are matched by type and position: directory oid (String),
    // company/project entry (Map) and whether subdirectories are included (boolean).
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
    // With paging on, the same three arguments first go to the count service to get the total.
    // From-index and page size are then added as two int arguments, so the paged call takes five
    // arguments instead of three.
    if (queryByPage) {// 根据分页条件查询.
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
      // 得到目录下档案的总数
      int total = (Integer) InvokeCtrlService("getDocumentsCountByDirectory", _paramList);
      // The Page is kept in the activity context, so page size and state persist between queryData
      // calls until initialDocument removes it.
      Page page = (Page) this.getBfpActivityContext().get("queryPage");
      if (page == null) {
        page = new Page();
        this.getBfpActivityContext().put("queryPage", page);
      }
      page.setTotalNumber(total);
      String currentPage = this.getParameter("currentPage");
      // A missing or blank currentPage becomes 0. A non-numeric value makes Integer.parseInt throw
      // NumberFormatException.
      if (currentPage == null || "".equals(currentPage.trim())) {
        currentPage = "0";
      }
      page.setCurrentPage(Integer.parseInt(currentPage));
      // autoCalculate runs after the total and current page are set and before the start index and
      // page size are read. Those two values then bound the service query.
      page.autoCalculate();
      int fromindex = page.getStartindex();
      int count = page.getPageSize();
      this.addInitData("queryPage", page);
      // fromindex and count are added in this order after the three base arguments.
      param = new ServiceParam();
      param.setParam(fromindex);
      param.setParamType(int.class);
      paramList.add(param);
      param = new ServiceParam();
      param.setParam(count);
      param.setParamType(int.class);
      paramList.add(param);
    }
    return (List<DocumentAttachmentVO>) InvokeCtrlService("getDocumentsByDirectory", paramList);
  }

  @SuppressWarnings("unchecked")
  private List findAllDirectorys() throws BfpException {
    // Directories are cached per "component" parameter, so different picker components keep
    // separate lists.
    List documentList = (List) this.getBfpActivityContext().get("AllDocuments_" + this.getParameter("component"));
    if (documentList == null || documentList.size() == 0) { // 查询简单树数据
      String hql = "";
      Object[] o = null;
      // The five selected columns come in the order constructValueObject expects for type 1: oid,
      // code, name, struId, leaf. Ordering by struId places parents before their children.
      hql = " select DocumentDirectoryVO.oid,DocumentDirectoryVO.code,DocumentDirectoryVO.name,DocumentDirectoryVO.struId,DocumentDirectoryVO.leaf  from DocumentDirectoryVO DocumentDirectoryVO where 1=1 ";
      hql += " order by DocumentDirectoryVO.struId ";
      documentList = this.constructValueObject(this.findByHQL(hql, o), 1);
      // wholeDirectory is on when the parameter is non-empty and not "false", and then nothing is
      // cached, so every call queries again. An empty result is not cached either, because
      // constructValueObject returns null for it.
      boolean wholeDirectory = !StringUtils.isEmpty(this.getParameter("wholeDirectory"))
          && !"false".equals(this.getParameter("wholeDirectory"));
      if (!wholeDirectory && null != documentList && documentList.size() > 0) {
        this.getBfpActivityContext().put("AllDocuments_" + this.getParameter("component"),
            documentList);
      }
    }
    return documentList;
  }

  /**
   * 取得数据所在目录的各级上级目录
   * 
   * @throws BfpException
   */
  @SuppressWarnings("unchecked")
  private List orgUnitFilter(List documentList, List dataList) throws BfpException {
    // For every data item, collects each directory whose struId is a prefix of the item's
    // directory struId, which includes the item's own directory. Example: an item in "00010002"
    // with directories "0001", "00010002" and "0002" collects the first two.
    Set orgs = new HashSet();
    List rs = new ArrayList();
    if (documentList != null && documentList.size() > 0 && dataList != null && dataList.size() > 0) {
      for (int i = 0; i < dataList.size(); i++) {
        DocumentDirectoryVO org1 = null;
        // An attachment contributes the directory it belongs to; any other item is treated as a
        // directory itself.
        if (dataList.get(i) instanceof DocumentAttachmentVO) {
          DocumentAttachmentVO doc = (DocumentAttachmentVO) dataList.get(i);
          DocumentDirectoryVO dir = doc.getDirectoryObj();
          org1 = dir;
        } else {
          org1 = (DocumentDirectoryVO) dataList.get(i);
        }
        for (int j = 0; j < documentList.size(); j++) {
          DocumentDirectoryVO org2 = (DocumentDirectoryVO) documentList.get(j);
          if ((org1.getStruId()).startsWith(org2.getStruId())) {
            orgs.add(org2);
          }
        }
      }
    }
    // The HashSet drops directories reached from several items, so the returned order is not
    // defined. If either input is null or empty, the result is an empty list.
    rs.addAll(orgs);
    return rs;
  }

  /**
   * 数据构造方法,传入查询获得的List用于转换为值对象
   * 
   * @param l
   *          查询获得的List
   */
  protected List constructValueObject(List l, int type) throws BfpException {
    // Turns raw query rows into value objects. A null or empty input gives null rather than an
    // empty list, and callers such as findAllDirectorys must handle that.
    if (null == l || l.size() == 0) {
      return null;
    } else {
      List list = new ArrayList();
      for (int i = 0; i < l.size(); i++) {
        Object o = l.get(i);
        if (o instanceof Object[]) {
          Object[] rs = (Object[]) o;
          // Type 0 reads columns 0 to 2 as attachment oid, document code and filename.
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
          // Rows that are not Object[], such as rows already returned as entities, are passed
          // through as they are.
          list.add(o);
        }
      }
      return list;
    }
  }

  /**
   * 根据hql获取符合条件的值对象组List
   * 
   * @param hql
   *          hql语句
   * @param values
   *          hql语句中用到的参数
   */
  @SuppressWarnings("unchecked")
  public List findByHQL(String hql, Object[] values) throws BfpException {
    // Sends the HQL text and its parameter array to the control service "findByHQL" as String and
    // Object[] arguments.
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

  public String addPromptParamCustomFrom(String hql) {
    // The extra FROM fragment comes from the activity context and is added only when the request
    // sets setParam to "true". The WHERE method below and clearParamCustom use the same switch.
    String promptParamCustomFrom = (String) this.getBfpActivityContext().get("promptParamCustomFrom");
    if ("true".equals(this.getParameter("setParam"))) {
      if (!StringUtils.isEmpty(promptParamCustomFrom)) {
        hql += promptParamCustomFrom;
      }
    }
    return hql;
  }

  public String addPromptParamCustomWhere(String hql) {
    String promptParamCustomWhere = (String) this.getBfpActivityContext().get("promptParamCustomWhere");
    if ("true".equals(this.getParameter("setParam"))) {
      if (!StringUtils.isEmpty(promptParamCustomWhere)) {
        hql = hql + promptParamCustomWhere;
      }
    }
    return hql;
  }

  /**
   * 根据MetaClass生成sql where中的公司过滤条件
   * 
   * @param mClassCode
   *          元类编码
   * @param hql
   *          hql语句
   * @return 加上公司过滤条件的hql语句
   * @throws BfpException
   */
  public String addCompany(String mClassCode, String hql) throws BfpException {
    // Company filtering is on unless hasCompany is exactly "false"; a missing parameter leaves it
    // on.
    boolean hasCompany = !"false".equals(this.getParameter("hasCompany"));
    // Looks for an init-data entry whose MProperty code is "company". Only whether that entry
    // exists is used later, not its list contents.
    Map initialData = (Map) this.getBfpActivityContext().get("initialData");
    List companys = null;
    if (initialData != null) { // 遍历initialValues
      Iterator i = initialData.entrySet().iterator();
      while (i.hasNext()) {
        Map.Entry e = (Map.Entry) i.next();
        if ("company".equals(((MProperty) e.getKey()).getCode())) {
          companys = (List) e.getValue();
          break;
        }
      }
    }
    if (mClassCode != null) {
      mClassCode = mClassCode + ".";
      if (hasCompany) {
        String companySQL = "";
        ArrayList arCompany = new ArrayList();
        // With no company entry, the filter allows every company returned by
        // getAuthorizableCompany. With one, it allows only the current company's oid.
        if (companys == null) {
          companys = this.getAuthorizableCompany();
          for (int i = 0; companys != null && i < companys.size(); i++) {
            arCompany.add(((CompanyVO) companys.get(i)).getOid());
          }
        } else {
          arCompany.add(this.getCompany().getOid());
        }
        try {
          // A code ending in "VO." has that suffix removed to get the metadata class code, so
          // "DocumentDirectoryVO." looks up "DocumentDirectory". When that class is global-pull
          // and the user's company is not "_DefaultCompanyOId", that literal is also allowed.
          if (mClassCode.endsWith("VO.")) {
            String temp1 = mClassCode.substring(0, mClassCode.length() - 3);
            MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
            MClass mClass = (MClass) mClassDomain.findAllByCode(this.getLoginNo(), temp1);
            if (null != mClass && mClass.isGlobalPull()) {
              if (!"_DefaultCompanyOId".equals(this.getUser().getCompany().getOid())) {
                arCompany.add("_DefaultCompanyOId");
              }
            }
          }
        } catch (Exception e) {
          // Any failure during the metadata lookup is rethrown as SysException with only the
          // original message.
          throw new SysException(e.getMessage());
        }
        String temp = new String();
        // Builds the quoted IN list. Example: oids c1 and c2 give "'c1','c2',", and after the
        // trailing comma is cut the clause reads "(DocumentDirectoryVO.company in ('c1','c2'))".
        // An empty list becomes in ('').
        if (!arCompany.isEmpty()) {
          for (int i = 0; i < arCompany.size(); i++) {
            temp += "'" + arCompany.get(i) + "',";
          }
        }
        companySQL += "(";
        companySQL += mClassCode + "company in (" + (temp.length() == 0 ? "''" : temp.substring(0, temp.length() - 1)) + ")";
        companySQL += ")";
        // Only " where " with a space on each side counts as an existing WHERE clause; the filter
        // is joined with " and " in that case, otherwise with " where ".
        if (hql.indexOf(" where ") != -1) {
          hql += " and " + companySQL;
        } else {
          hql += " where " + companySQL;
        }
      }
    } else {
      // Without a class code, the column is written as plain "company" and no global-pull company
      // is added.
      if (hasCompany) {
        String companySQL = "";
        ArrayList arCompany = new ArrayList();
        if (companys == null) {
          companys = this.getAuthorizableCompany();
          for (int i = 0; companys != null && i < companys.size(); i++) {
            arCompany.add(((CompanyVO) companys.get(i)).getOid());
          }
        } else {
          arCompany.add(this.getCompany().getOid());
        }
        String temp = new String();
        if (!arCompany.isEmpty()) {
          for (int i = 0; i < arCompany.size(); i++) {
            temp += "'" + arCompany.get(i) + "',";
          }
        }
        companySQL += "(";
        companySQL += "company in (" + (temp.length() == 0 ? "''" : temp.substring(0, temp.length() - 1)) + ")";
        companySQL += ")";
        if (hql.indexOf(" where ") != -1) {
          hql += " and " + companySQL;
        } else {
          hql += " where " + companySQL;
        }
      }
    }
    return hql;
  }

  /**
   * Calls the control service with no parameters.
   */
  public List getAuthorizableCompany() throws BfpException {
    return (List) this.InvokeCtrlService("getAuthorizableCompany", null);
  }

  private int leafs(ISimpleTreeVO treevo, List nodes) {
    // Returns 0 for a directory flagged as leaf, without looking at the list. Otherwise it counts
    // entries exactly one 4-character level deeper whose struId starts with this struId. Example:
    // "0001" with "00010001", "00010002" and "000100010001" gives 2.
    if (treevo.isLeaf()) {
      return 0;
    }
    int total = 0;
    for (int i = 0; i < nodes.size(); i++) {
      ISimpleTreeVO stv = (ISimpleTreeVO) nodes.get(i);
      if ((treevo.getStruId().length() == stv.getStruId().length() - 4)
          && treevo.getStruId().equals(stv.getStruId().substring(0, treevo.getStruId().length()))) {
        total++;
      }
    }
    return total;
  }

  /**
   * 判断目录节点下是否有档案
   * 
   * @throws BfpException
   */
  public boolean hasDoc(ISimpleTreeVO treevo, Map<String, Object> treeMap) throws BfpException {
    // Only directory nodes are checked; any other tree node gives false.
    boolean hasDoc = false;
    if (treevo instanceof DocumentDirectoryVO) {
      // Asks for this directory's documents without subdirectories and without paging, so the
      // whole list is fetched only to test whether it is empty.
      List rs = this.getDocByDirectory(treevo.getOid(), treeMap, false, false);
      hasDoc = rs != null && rs.size() != 0;
    }
    return hasDoc;
  }

  /**
   * Orders value objects by the text of one property, read through BfpBeanUtils, ignoring case.
   * getTreeDatas uses it with "struId", which keeps parents ahead of their children.
   */
  private class TreeComparator implements Comparator<BfpValueObject> {
    private String sortedProperty = null;

    public TreeComparator(String sortedProperty) {
      this.sortedProperty = sortedProperty;
    }

    public int compare(BfpValueObject o1, BfpValueObject o2) {
      return BfpBeanUtils.getValueByProperty(o1, sortedProperty).toString().compareToIgnoreCase(
          BfpBeanUtils.getValueByProperty(o2, sortedProperty).toString());
    }
  }

  public void clearParamCustom() {
    if ("true".equals(this.getParameter("setParam"))) {
      this.getBfpActivityContext().remove("promptParamCustomFrom");
      this.getBfpActivityContext().remove("promptParamCustomWhere");
    }
  }

  /**
   * 取得授权
   * 
   * @throws BfpException
   */
  @SuppressWarnings("unchecked")
  public List getAuthorizedByAuthorizedObject(String authorizedObjectOid, String directoryOid)
      throws BfpException {
    // Returns the list stored under "documentsAuthorize_<object>_<directory>" when it is
    // non-empty. Otherwise it calls the control service with both oids as String arguments.
    List oldList = (List) this.getBfpActivityContext().get(
        "documentsAuthorize_" + authorizedObjectOid + "_" + directoryOid);
    if (oldList == null || oldList.size() == 0) {
      List paramList = new ArrayList();
      ServiceParam param = new ServiceParam();
      param.setParam(authorizedObjectOid);
      param.setParamType(String.class);
      paramList.add(param);
      param = new ServiceParam();
      param.setParam(directoryOid);
      param.setParamType(String.class);
      paramList.add(param);
      oldList = (List) InvokeCtrlService("getDocumentAuthorizedByAuthorizedObject", paramList);
      // The service result is stored under a key that starts with "documents_".
      this.getBfpActivityContext().put("documents_" + authorizedObjectOid + "_" + directoryOid,
          oldList);
    }
    return oldList;
  }

  /**
   * 取得公司和项目目录
   * 
   * @throws BfpException
   */
  @SuppressWarnings("unchecked")
  public List getCmpAndProDir() throws BfpException {
    // The company/project entries are built once from the top-level directories through
    // DocumentUtils and then reused from the activity context. An empty cached list is rebuilt.
    List<Map<String, Object>> treemap = (List<Map<String, Object>>) this.getBfpActivityContext().get(
        "cmpAndProDirList");
    if (treemap == null || treemap.isEmpty()) {
      List<DocumentDirectoryVO> dirs = this.findNextSubDirectory("");
      treemap = DocumentUtils.getInstance().getCmpAndProDir(dirs);
    }
    // Stored again on every call, including when the value came from the cache.
    this.getBfpActivityContext().put("cmpAndProDirList", treemap);
    return treemap;
  }

  // 取父节点
  public IBfpValueObject getParent(DocumentAttachmentVO attachmentVO) throws BfpException {
    List paramList = new ArrayList();
    // Sends the attachment with an explicit DocumentAttachmentVO parameter type.
    paramList.add(new ServiceParam(attachmentVO, DocumentAttachmentVO.class));
    return (IBfpValueObject) this.InvokeCtrlService("getAttachmentParent", paramList);
  }

  /**
   * Loads one value object by metadata class code and oid through the control service.
   */
  protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) {
    IBfpValueObject valueObject = null;
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(mClassCode);
    param1.setParamType(String.class);
    paramList.add(param1);
    ServiceParam param2 = new ServiceParam();
    param2.setParam(oid);
    param2.setParamType(String.class);
    paramList.add(param2);
    try {
      // Every exception is swallowed here, so a failed or missing lookup returns null. Callers
      // must check for null.
      valueObject = (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
    } catch (Exception e) {
    }
    return valueObject;
  }

  /**
   * Builds the condition dropdown for the query form in a fixed order: displayed name/title
   * conditions first, then code/voucherID, then the remaining displayed ones. Each node is
   * labelled with the condition's label, then the names along its property path, then the property
   * name.
   */
  public void initQueryScheme(MQueryScheme queryScheme) throws BfpException {
    List mConditionList = queryScheme.getMQueryConditionList();
    List conditionsList = new ArrayList();
    if (null != mConditionList && mConditionList.size() > 0) {
      // First pass: name and title come first, so they lead the list whatever their position in
      // the scheme.
      for (int i = 0; i < mConditionList.size(); i++) {
        MQueryCondition condition = (MQueryCondition) mConditionList.get(i);
        if (condition.isDisplay() && (null != condition.getMProperty())) {
          if (condition.getMProperty().getCode().equals("name") || condition.getMProperty().getCode().equals("title")) {
            String propertyName = "";
            if (null != condition.getLabel()) {
              propertyName = condition.getLabel();
            } else {
              if (null != condition.getPropertyPath() && !condition.getPropertyPath().equals("")) {
                propertyName = this.parsePropertyPath(this.getMClass(), condition.getPropertyPath());
              } else {
                propertyName = condition.getMProperty().getName();
              }
            }
            Node defaultNode = new Node(condition.getOid(), propertyName);
            conditionsList.add(defaultNode);
          }
        }
      }
      // Second pass: code and voucherID follow.
      for (int i = 0; i < mConditionList.size(); i++) {
        MQueryCondition condition = (MQueryCondition) mConditionList.get(i);
        if (condition.isDisplay() && (null != condition.getMProperty())) {
          if (condition.getMProperty().getCode().equals("code") || condition.getMProperty().getCode().equals("voucherID")) {
            String propertyName = "";
            if (null != condition.getLabel()) {
              propertyName = condition.getLabel();
            } else {
              if (null != condition.getPropertyPath() && !condition.getPropertyPath().equals("")) {
                propertyName = this.parsePropertyPath(this.getMClass(), condition.getPropertyPath());
              } else {
                propertyName = condition.getMProperty().getName();
              }
            }
            Node defaultNode = new Node(condition.getOid(), propertyName);
            conditionsList.add(defaultNode);
          }
        }
      }
      // Third pass: every other displayed condition. It skips the four codes already added so none
      // appears twice.
      for (int i = 0; i < mConditionList.size(); i++) {
        MQueryCondition condition = (MQueryCondition) mConditionList.get(i);
        if (condition.isDisplay()) {
          String mPropertyCode = condition.getMProperty().getCode();
          if (mPropertyCode.equals("code") || mPropertyCode.equals("voucherID") || mPropertyCode.equals("name") || mPropertyCode.equals("title")) {
            continue;
          }
          if (condition.getMProperty().getMDataType() != null) {
            short mPrimitiveTypeCon = condition.getMProperty().getMDataType().getMPrimitiveTypeCon();
            // Skips primitive types 4 and 5, the types that getConditionValue renders with
            // createDateTimePicker.
            if (mPrimitiveTypeCon == 4 || mPrimitiveTypeCon == 5) {
              continue;
            }
          }
          // Same label rule as in the two passes above.
          String propertyName = "";
          if (null != condition.getLabel()) {
            propertyName = condition.getLabel();
          } else {
            if (null != condition.getPropertyPath() && !condition.getPropertyPath().equals("")) {
              propertyName = this.parsePropertyPath(this.getMClass(), condition.getPropertyPath());
            } else {
              propertyName = condition.getMProperty().getName();
            }
          }
          Node node = new Node(condition.getOid(), propertyName);
          conditionsList.add(node);
        }
      }
    }
    this.addInitData("querySchemeCondition", conditionsList);
  }

  @SuppressWarnings("unchecked")
  private String parsePropertyPath(MClass mClass, String propertyPath) throws BfpException {
    StringBuffer result = new StringBuffer();
    if (null != propertyPath) {
      String[] propertyArray = StringUtils.split(propertyPath, ".");
      MClass mRelationClass = mClass;
      // Each segment is looked up in the current class. A matching property with a relation moves
      // the walk to the related class, so the next segment is looked up there.
      for (int i = 0; null != propertyArray && propertyArray.length != 0 && i < propertyArray.length; i++) {
        String property = propertyArray[i];
        // A class without a loaded property list is reloaded in full through the
        // "getClassAllByCode" service before the lookup.
        if (null == mRelationClass.getMPropertyList()) {
          List paramList = new ArrayList();
          ServiceParam param = new ServiceParam();
          param.setParam(this.getLoginNo());
          param.setParamType(String.class);
          paramList.add(param);
          param = new ServiceParam();
          param.setParam(mRelationClass.getCode());
          param.setParamType(String.class);
          paramList.add(param);
          mRelationClass = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
        }
        if (null != mRelationClass.getMPropertyList()) {
          for (Iterator it = mRelationClass.getMPropertyList().iterator(); it != null && it.hasNext();) {
            MProperty mProperty = (MProperty) it.next();
            if (null == mProperty) {
              continue;
            }
            // A segment matching no property adds nothing, and the walk stays on the same class.
            if (property.equals(mProperty.getCode())) {
              MRelation mRelation = mProperty.getMRelation();
              if (null != mRelation) {
                mRelationClass = mRelation.getMClass();
              }
              result.append(mProperty.getName());
              break;
            }
          }
        }
      }
    }
    
    // StringBuffer.toString never returns null, so the collected names are always returned,
    // possibly as "".
    return result.toString() == null ? "" : result.toString();
  }

  /**
   * 获得条件的录入控件
   * 
   * @throws BfpException
   */
  public void getConditionValue() throws BfpException {
    // Writes straight to the response the HTML input control for one condition of a query scheme,
    // for use in the query form. The condition is chosen by cdIndex, and any value already entered
    // in the stored queryData is used as the control's default.
    StringBuffer sb = new StringBuffer();
    Object defaultValue = null; // 默认值
    MQueryCondition mQueryCondition = null;// 查询条件
    MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean(
        "mQuerySchemeDomain");
    // 初始化querySchemeList querySchemeOid
    MQueryScheme mScheme = (MQueryScheme) mQuerySchemeDomain.findAllByCode(this.getLoginNo(),
        this.getParameter("schemeCode"));
    // When schemeCode finds no scheme, the first scheme of getQuerySchemeList is used. Without
    // cdIndex, the scheme's first condition is used.
    List list = this.getQuerySchemeList();
    if (mScheme == null) {
      mScheme = (MQueryScheme) list.get(0);
    }
    // 通过传入的oid获得条件
    if (this.getParameter("cdIndex") != null && !this.getParameter("cdIndex").equals("")) {
      List condList = mScheme.getMQueryConditionList();
      for (int i = 0; i < condList.size(); i++) {
        MQueryCondition tempcondition = (MQueryCondition) condList.get(i);
        if (tempcondition.getOid().trim().equals(this.getParameter("cdIndex").trim())) {
          mQueryCondition = tempcondition;
          break;
        }
      }
    } else {
      // 模式默认第一个显示条件
      mQueryCondition = mScheme.getMQueryConditionList().get(0);
    }
    // 默认值的初始化
    MQueryData queryData = (MQueryData) this.getBfpActivityContext().get("queryData");
    // Takes the default from the query data stored in the context, using the parameter whose
    // condition oid matches after trimming.
    if (null != queryData && queryData.getMQueryDataParams() != null
        && queryData.getMQueryDataParams().size() > 0) {
      for (Iterator it = queryData.getMQueryDataParams().iterator(); it.hasNext();) {
        MQueryDataParam param = (MQueryDataParam) it.next();
        if (param.getMQueryCondition().getOid() != null
            && mQueryCondition.getOid().trim().equals(param.getMQueryCondition().getOid().trim())) {
          defaultValue = param.getValue();
          break;
        }
      }
    }
    try {
      boolean isFind = false;
      // Process component 1 renders a lookup field: a hidden input for the value and a text input
      // for the display text. The field name is propertyPath followed by the condition oid twice,
      // and every branch below reuses that name.
      if (mQueryCondition.getProcessComponent() == 1) {
        isFind = true;
        String name = mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
            + mQueryCondition.getOid().trim();
        // On focus and blur the display text is swapped with hiddenValue, so two texts take turns
        // in the same box.
        sb
            .append("<table border='0' cellpadding='0' cellspacing='0'><tr><td>")
            .append("<input type='hidden' name='")
            .append(name)
            .append("' value=''>")
            .append(
                "<input class='text' type='text' style='width:80px' name='display"
                    + name
                    + "' onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ")
            .append(
                " onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ");
        // For non-tree classes, typing a value opens a modal findByProperty prompt. The returned
        // array fills the hidden value, the display text and hiddenValue.
        if (!mQueryCondition.getSchemeOfProcessComponet().getMClass().isTree()) {
          String activityCode = this.getParameter("activitycode");
          StringBuffer jsChange = new StringBuffer();
          jsChange
              .append("onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){")
              .append(
                  "var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=")
              .append(escapeScriptText(activityCode)).append("%26MClassCode=").append(
                  mQueryCondition.getSchemeOfProcessComponet().getMClass().getCode()).append(
                  "%26property=").append(
                  mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()).append(
                  "%26type=0%26value='+event.srcElement.value").append(");").append("if(rs!=null){").append(
                  "document.all('display").append(name).append("').value=rs[1]==null?'':rs[1];")
              .append("document.all('").append(name).append("').value=rs[0]==null?'':rs[0];")
              .append("document.all('display").append(name).append(
                  "').hiddenValue=rs[2]==null?'':rs[2];}}\" ");
          sb.append(jsChange);
        }
        // Key code 119 (F8) fires the click of the lookup image in the next cell.
        sb.append(
            " onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"")
            .append("");
        if (mQueryCondition.isReadOnly()) {
          sb.append("disabled");
        }
        sb.append(">").append("</td><td>");
        sb.append("<img src='images/lookup.gif' style='cursor:hand'");
        if (mQueryCondition.isReadOnly()) {
          sb.append("%26disabled%26");
        }
        // Tree classes open the "treePrompt" component; all other classes open "prompt".
        if (mQueryCondition.getSchemeOfProcessComponet().getMClass().isTree()) {
          sb.append("onclick='var rs =invoker(\"treePrompt\",\"initial\",null,null,\"%26property=");
        } else {
          sb.append("onclick='var rs =invoker(\"prompt\",\"initial\",null,null,\"%26property=");
        }
        sb.append(
            mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()).append(
            "%26MClassCode=").append(
            mQueryCondition.getSchemeOfProcessComponet().getMClass().getCode()).append("%26type=0\");").append(
            "if(rs!=null){").append("document.all(\"").append("display").append(name).append(
            "\").value=rs[2]==null?\"\":rs[2];").append("document.all(\"").append(name).append(
            "\").value=rs[0]==null?\"\":rs[0];").append("document.all(\"").append("display").append(
            name).append("\").hiddenValue=rs[1]==null?\"\":rs[1];}'>").append("</td>").append(
            "</tr></table>");
      }
      // Process component 2 renders a select list. Only when component 1 did not match does isFind
      // stay false for the type-based inputs further down.
      if (!isFind && mQueryCondition.getProcessComponent() == 2) {
        isFind = true;
        // A read-only condition with a default writes the value into a hidden input, the oid for
        // value objects and the text otherwise. The select is disabled and named "Select_", and by
        // the HTML rules a disabled control is not submitted, so only the hidden field carries the
        // value.
        if (defaultValue != null && mQueryCondition.isReadOnly()) {
          if (defaultValue instanceof IBfpValueObject) {
            sb
                .append(
                    "<input type='hidden' name='" + mQueryCondition.getPropertyPath()
                        + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim()
                        + "' value='" + ((IBfpValueObject) defaultValue).getOid() + "'>")
                .toString();
          } else {
            sb
                .append(
                    "<input type='hidden' name='" + mQueryCondition.getPropertyPath()
                        + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim()
                        + "' value='" + defaultValue.toString() + "'>").toString();
          }
          // The disabled select uses the "Select_" prefix so its name does not collide with the
          // hidden input of the same field.
          sb.append(
              new StringBuilder("<select style='width:100px' name='Select_"
                  + mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                  + mQueryCondition.getOid().trim() + "' disabled>").toString()).toString();
        } else if (defaultValue == null && mQueryCondition.isReadOnly()) {
          sb.append(
              new StringBuilder("<select style='width:100px' name='Select_"
                  + mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                  + mQueryCondition.getOid().trim() + "' disabled>").toString()).toString();
        } else {
          sb.append(
              new StringBuilder("<select style='width:100px' name='"
                  + mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                  + mQueryCondition.getOid().trim() + "'>").toString()).toString();
        }
        // Conditions flagged isHasNotBlank get a leading "--" option with value -1.
        if (mQueryCondition.isHasNotBlank()) {
          sb.append("<option  value='-1'>--</option>").toString();
        }
        // Relation properties of association kind 1 take their options from "findInitialData" in
        // the context, keyed by the condition's MProperty. All other properties use enumeration
        // literals.
        if ((null != mQueryCondition.getMProperty().getMRelation())
            && (mQueryCondition.getMProperty().getMRelation().getMAssociationKindCon() == 1)) {
          if (null != mQueryCondition.getSchemeOfProcessComponet()) {
            List data = null;
            // With no initial data, or none for this property, no options are written.
            Map initialData = (Map) this.getBfpActivityContext().get("findInitialData");
            if (null != initialData) {
              data = (List) initialData.get(mQueryCondition.getMProperty());
            }
            Iterator iter = (null == data || data.size() <= 0) ? null : data.listIterator();
            while (iter != null && iter.hasNext()) {
              Object o = iter.next();
              if (o instanceof IBfpValueObject) {
                IBfpValueObject valueObject = (IBfpValueObject) o;
                // An option is selected when its oid matches the default value, either a value
                // object's oid or the default's text, or else the condition's expression. The
                // label is read by reflection from the related property.
                if (null != defaultValue && defaultValue instanceof IBfpValueObject
                    && ((IBfpValueObject) defaultValue).getOid().trim().equals(valueObject.getOid())) {
                  sb.append(
                      new StringBuilder("<option selected value='"
                          + valueObject.getOid()
                          + "'>"
                          + BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty()
                              .getMRelation().getMProperty().getCode()) + "</option>").toString())
                      .toString();
                } else if (null != defaultValue && defaultValue.toString().trim().equals(valueObject.getOid())) {
                  sb.append(
                      new StringBuilder("<option selected value='"
                          + valueObject.getOid()
                          + "'>"
                          + BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty()
                              .getMRelation().getMProperty().getCode()) + "</option>").toString())
                      .toString();

                } else if (null != mQueryCondition.getExpression()
                    && mQueryCondition.getExpression().toString().trim().equals(
                          valueObject.getOid().trim())) {
                  sb.append(
                      new StringBuilder("<option selected value='"
                          + valueObject.getOid()
                          + "'>"
                          + BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty()
                              .getMRelation().getMProperty().getCode()) + "</option>").toString())
                      .toString();
                } else {
                  sb.append(
                      new StringBuilder("<option value='"
                          + valueObject.getOid()
                          + "'>"
                          + BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty()
                              .getMRelation().getMProperty().getCode()) + "</option>").toString())
                      .toString();
                }
              } else if (o instanceof MNameElement) {
                MNameElement element = (MNameElement) o;
                if (null != defaultValue && defaultValue.toString().trim().equals(element.getOid())) {
                  sb.append(
                      new StringBuilder("<option selected value='"
                          + element.getOid()
                          + "'>"
                          + BeanUtils.getProperty(element, mQueryCondition.getMProperty()
                              .getMRelation().getMProperty().getCode()) + "</option>").toString())
                      .toString();
                } else if (null != mQueryCondition.getExpression()
                    && mQueryCondition.getExpression().toString().trim().equals(
                          element.getOid().trim())) {
                  sb.append(
                      new StringBuilder("<option selected value='"
                          + element.getOid()
                          + "'>"
                          + BeanUtils.getProperty(element, mQueryCondition.getMProperty()
                              .getMRelation().getMProperty().getCode()) + "</option>").toString())
                      .toString();
                } else {
                  sb.append(
                      new StringBuilder("<option value='"
                          + element.getOid()
                          + "'>"
                          + BeanUtils.getProperty(element, mQueryCondition.getMProperty()
                              .getMRelation().getMProperty().getCode()) + "</option>").toString())
                      .toString();
                }
              }
            }
          }
        } else {
          // Enumeration literals are used only when data type, enumeration type and literal list
          // are all present. Otherwise iter stays null and the select has no options beyond the
          // optional "--".
          Iterator iter = (null == mQueryCondition.getMProperty().getMDataType() || null == mQueryCondition
              .getMProperty().getMDataType().getMEnumerationType() || null == mQueryCondition.getMProperty()
              .getMDataType().getMEnumerationType().getMEnumerationLiteralList()) ? null
              : mQueryCondition.getMProperty().getMDataType().getMEnumerationType()
                  .getMEnumerationLiteralList().iterator();
          while (iter != null && iter.hasNext()) {
            MEnumerationLiteral literal = (MEnumerationLiteral) iter.next();
            if (null != defaultValue && defaultValue.toString().trim().equals(
                String.valueOf(literal.getId()))) {
              sb.append(
                  new StringBuilder("<option selected value='"
                      + literal.getId() + "'>" + literal.getName().trim() + "</option>").toString())
                  .toString();
            } else if (null != mQueryCondition.getExpression()
                && mQueryCondition.getExpression().toString().trim().equals(
                    String.valueOf(literal.getId()))) {
              sb.append(
                  new StringBuilder("<option selected value='"
                      + literal.getId() + "'>" + literal.getName().trim() + "</option>").toString())
                  .toString();
            } else {
              sb.append(
                  new StringBuilder("<option value='" + literal.getId() + "'>" + literal.getName().trim() + "</option>")
                      .toString()).toString();
            }
          }
        }
        sb.append("</select>");
      }
      // Used only when neither process component matched. The input is then chosen by the
      // property's primitive type code, and codes other than 1 to 7 write nothing.
      if (isFind == false) {
        switch (mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
          case 1:
          case 2:
          case 7:
            // Codes 1, 2 and 7 get a text input. Its value is the default, otherwise the
            // expression, otherwise empty.
            sb.append("<input width='70' style='width:100px' class='text'  type='text'");
            if (mQueryCondition.isReadOnly()) {
              sb.append("  readonly ");
              sb.append(" style=\"color:gray\" ");
            }
            if (null != defaultValue && !"".equals(defaultValue)) {
              sb.append(
                  new StringBuilder(" value='" + defaultValue.toString() + "'" + " name='"
                      + mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                      + mQueryCondition.getOid().trim() + "'>").toString()).toString();
            } else {
              sb.append(
                  new StringBuilder(" value='"
                      + (null == mQueryCondition.getExpression() ? "" : mQueryCondition.getExpression())
                      + "'" + " name='" + mQueryCondition.getPropertyPath()
                      + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim() + "'>")
                      .toString()).toString();
            }
            break;
          // Code 3 gets a pair of yes/no radios with values 1 and 0. The one matching the default
          // is checked, or the one matching the expression when there is no default.
          case 3:
            if (null != defaultValue && !"".equals(defaultValue)) {
              if (mQueryCondition.isReadOnly()) {
                sb.append(
                    "<input type='radio' value=1 name='Radio_" + mQueryCondition.getPropertyPath()
                        + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim() + "' "
                        + ("1".equals(defaultValue.toString().trim()) ? "checked" : "") + " disabled>"
                        + getResource("resource/resource", "query.yes")).toString();
                sb.append(
                    "<input type='radio' value=0 name='Radio_" + mQueryCondition.getPropertyPath()
                        + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim() + "' "
                        + ("0".equals(defaultValue.toString().trim()) ? "checked" : "") + " disabled>"
                        + getResource("resource/resource", "query.no") + "");
                // When read-only, the radios are disabled and renamed with a "Radio_" prefix, and
                // a hidden input keeps the field name with the default value.
                sb.append(
                    "<input type='hidden' disabled name='" + mQueryCondition.getPropertyPath()
                        + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim()
                        + "' value='" + defaultValue.toString() + "'>");
              } else {
                sb.append(
                    "<input type='radio' value=1 name='" + mQueryCondition.getPropertyPath()
                        + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim() + "' "
                        + ("1".equals(defaultValue.toString().trim()) ? "checked" : "") + ">"
                        + getResource("resource/resource", "query.yes")).toString();
                sb
                    .append(
                        "<input type='radio' value=0 name='" + mQueryCondition.getPropertyPath()
                            + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim()
                            + "' "
                            + ("0".equals(defaultValue.toString().trim()) ? "checked" : "") + ">"
                            + getResource("resource/resource", "query.no") + "").toString();
              }
            } else {
              sb.append(
                  "<input type='radio' value=1 name='" + mQueryCondition.getPropertyPath()
                      + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim() + "' "
                      + ("1".equals(mQueryCondition.getExpression()) ? "checked" : "") + ">"
                      + getResource("resource/resource", "query.yes")).toString();
              sb.append(
                  "<input type='radio' value=0 name='" + mQueryCondition.getPropertyPath()
                      + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim() + "' "
                      + ("0".equals(mQueryCondition.getExpression()) ? "checked" : "") + ">"
                      + getResource("resource/resource", "query.no") + "");
            }
            break;
          // Code 4 renders a script-created date picker whose variable name is the field name.
          case 4:
            sb.append("<script language='JavaScript'>");
            // Mode "3" is used when the property path is exactly "year" after trimming, and "1"
            // otherwise.
            sb
                .append(
                    "var " + mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                        + mQueryCondition.getOid().trim()).append(
                    "=createDateTimePicker('"
                        + (null != mQueryCondition.getPropertyPath()
                            && "year".equals(mQueryCondition.getPropertyPath().trim()) ? "3" : "1")
                        + "','"
                        + (mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim())
                        + "');");
            if (null == mQueryCondition.getExpression()) {

            }
            // The default must be a Date here. Calendar months start at 0, so 1 is added: a March
            // date gives MONTH 2 and is sent as 3. Seconds are always sent as 0.
            if (null != defaultValue) {
              Calendar calendar = Calendar.getInstance();
              calendar.setTime((Date) defaultValue);
              sb
                  .append(
                      mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                          + mQueryCondition.getOid().trim()).append(".setCurDateTime(").append(
                      calendar.get(Calendar.YEAR)).append(",").append(
                      (calendar.get(Calendar.MONTH) + 1)).append(",").append(
                      calendar.get(Calendar.DAY_OF_MONTH)).append(",").append(
                      calendar.get(Calendar.HOUR_OF_DAY)).append(",").append(
                      calendar.get(Calendar.MINUTE)).append(",0);");
            } else {
              sb.append(
                  mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                      + mQueryCondition.getOid().trim()).append(".setNull(true);");
            }
            if (mQueryCondition.isReadOnly()) {
              sb
                  .append(
                      mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                          + mQueryCondition.getOid().trim()).append(".setReadOnly(true)");
            }
            sb.append("</" + "script>");
            break;
          // Code 5 uses picker mode "0", and its default must be a Timestamp.
          case 5:
            sb.append("<script language='JavaScript'>");
            sb
                .append(
                    "var " + mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                        + mQueryCondition.getOid().trim()).append(
                    "=createDateTimePicker('" + "0" + "','"
                        + (mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim())
                        + "');");
            // setNull is called only when neither an expression nor a default exists.
            if (null == mQueryCondition.getExpression() && null == defaultValue) {
              sb.append(
                  mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                      + mQueryCondition.getOid().trim() + ".setNull();");
            }
            if (null != defaultValue) {
              Calendar calendar = Calendar.getInstance();
              calendar.setTimeInMillis((((Timestamp) defaultValue).getTime()));
              sb
                  .append(
                      mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                          + mQueryCondition.getOid().trim()).append(".setCurDateTime(").append(
                      calendar.get(Calendar.YEAR)).append(",").append(
                      (calendar.get(Calendar.MONTH) + 1)).append(",").append(
                      calendar.get(Calendar.DAY_OF_MONTH)).append(",").append(
                      calendar.get(Calendar.HOUR_OF_DAY)).append(",").append(
                      calendar.get(Calendar.MINUTE)).append(",0);");
            }
            if (mQueryCondition.isReadOnly()) {
              sb
                  .append(
                      mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                          + mQueryCondition.getOid().trim()).append(".setReadOnly(true);");
            }
            // Always shifts the picker's left gap by -1115.
            sb.append(
                mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim()
                    + mQueryCondition.getOid().trim()).append(".setLeftGap(-1115);");
            sb.append("</" + "script>");
            break;
          // Code 6 gets a textarea holding the default, or the expression when there is no
          // default. Its name has the condition oid only once, unlike the other inputs.
          case 6:
            sb.append("<textarea cols='70' class='textarea'");
            if (mQueryCondition.isReadOnly()) {
              sb.append(" disabled ");
            }
            if (null != defaultValue && !"".equals(defaultValue)) {
              sb.append(
                  new StringBuilder(" name='" + mQueryCondition.getPropertyPath()
                      + mQueryCondition.getOid().trim() + "' "
                      + (mQueryCondition.isReadOnly() ? "readonly" : "") + ">"
                      + defaultValue.toString() + "</textarea>").toString()).toString();
            } else {
              sb.append(
                  new StringBuilder(" name='" + mQueryCondition.getPropertyPath()
                      + mQueryCondition.getOid().trim()
                      + "'>"
                      + (null == mQueryCondition.getExpression() ? "" : mQueryCondition.getExpression())
                      + "</textarea>").toString()).toString();
            }
            break;
        }
      }
      // Sends the markup as gb2312, then flushes and closes the writer, so nothing else can be
      // written to this response.
      HttpServletResponse response = this.getResponse();
      response.setContentType("text/html; charset=gb2312");
      response.getWriter().print(sb.toString() == null ? "" : sb.toString());
      response.flushBuffer();
      response.getWriter().close();
    } catch (NoSuchMethodException e) {
      // The reflection exceptions come from BeanUtils.getProperty when option labels are read.
      // Every branch records an action error, prints the trace and rethrows as BfpException with
      // the same message.
      this.addActionError(e.getMessage());
      e.printStackTrace();
      throw new BfpException(e.getMessage());

    } catch (IllegalAccessException e) {
      this.addActionError(e.getMessage());
      e.printStackTrace();
      throw new BfpException(e.getMessage());

    } catch (InvocationTargetException e) {
      this.addActionError(e.getMessage());
      e.printStackTrace();
      throw new BfpException(e.getMessage());

    } catch (Exception e) {
      this.addActionError(e.getMessage());
      e.printStackTrace();
      throw new BfpException(e.getMessage());
    }
  }

  /**
   * Makes text safe inside the double-quoted JSON strings of getTreeDatas and inside JavaScript
   * strings. String.valueOf turns null into the text "null".
   */
  private static String escapeScriptText(Object value) {
    String text = String.valueOf(value);
    StringBuilder out = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Control characters, both quote marks, the backslash, <, >, & and the line/paragraph
      // separators U+2028 and U+2029 are escaped. These would otherwise end a string, break a line
      // or open HTML markup.
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
          || c == (char) 0x2028 || c == (char) 0x2029) {
        out.append(String.format("\\u%04x", (int) c));
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }

  @SuppressWarnings("unchecked")
  private List findNextSubDirectory(String curDirOid) throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param = new ServiceParam();
    param.setParam(curDirOid);
    param.setParamType(String.class);
    paramList.add(param);
    return (List) InvokeCtrlService("findNextSubDirectory", paramList);
  }

}
