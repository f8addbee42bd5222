/*
 * Drives the document-management screens on top of OAVoucherMain: it routes action codes, filters
 * the document list by company and document-type subtree, serves the type tree as JSON, and lets a
 * user pick departments that become mandate lines on a document. It also files a draft document as
 * a new record by copying its file and attachments, marking the draft as filed, and clearing that
 * mark when the record is removed. The methods share state through the activity context. "nowNode"
 * is set by querySupplier and read by queryNode and createNewValueObject. "treeData", "nList",
 * "aList" and "depmentCunits_" are built by selectParticipator and clickNode and then read by
 * submitdepartment and removeOption. The participant dialog therefore expects selectParticipator
 * first, then clickNode, then submitParticipators.
 */
package org.evlaren.officesystem.knowledgebase.main;

import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.core.vo.VoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentVO;
import org.evlaren.officesystem.knowledgebase.vo.DocumentManagerLineVO;
import org.evlaren.officesystem.knowledgebase.vo.DocumentManagerVO;
import org.evlaren.officesystem.knowledgebase.vo.DocumentTypeVO;
import org.evlaren.officesystem.knowledgebase.vo.MandateVO;
import org.evlaren.common.util.FileUtils;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.UploadFileTools;

/**
 * <p>公文管理</p>
 *
 */
public class DocumentManagerMain extends OAVoucherMain implements
		IDocumentManagerMain {
	private static final long serialVersionUID = 1L;

	/**
	 * <p>获取明细属性名称</p>
	 * 
	 * @return 明细属性名称
	 */
	public String getDetailProperty() {
		// Property name under which attachment lines are added to a document; createNewValueObject
		// passes it to addLine for the filed file and for each copied draft attachment.
		return "documentManagerLine";
	}

	/**
	 * <p>重写执行动作</p>
	 * 	
	 * @param action 动作
	 */
	public void execAction(MAction action) throws BfpException {
		// The codes "querySupplier", "queryAll" and "showInformation" run local loaders.
		// "documentList" does no work here, so only the result name from getExecActionResult
		// matters for it. Every other code falls through to the base class.
		if (action.getCode().equals("querySupplier"))
			querySupplier();
		else if (action.getCode().equals("queryAll"))
			queryAll();
		else if (action.getCode().equals("documentList"))
			return;
		else if (action.getCode().equals("showInformation"))
			showInformation();
		else
			super.execAction(action);
	}

	/**
	 * <p>重载初始化界面数据</p>
	 */
	public void initHeaderUI() throws BfpException {
		//树属性设置
		initialData();
		// initialData runs before the tree setting is added and before the base header setup. The
		// setting tells the header tree to load its nodes from the DocumentType action and
		// activity, under a root labelled with the given text.
		addInitData("headerTreeSetting","{action:'DocumentType',activitycode:'DocumentType',root:'文档类型'}");
		super.initHeaderUI();
	}
	/**
	 * <p>重载是否to judgeAuthorize()</p>
	 */
	@Override
	protected boolean isUseAuthorize() throws BfpException {
		// Answers false to the base class's question about whether authorization is in use; what
		// the base class skips as a result is decided there.
		return false;
	}
	
	/**
	 * <p>重载获取查询列表数据方法（追加自定义查询条件）</p>
	 */
	public void getJqGridData() throws BfpException {
		// Extra conditions are only added when no "property" parameter is sent, that is, for the
		// main document grid rather than a detail grid.
		String property = this.getParameter("property");
		if (StringUtils.isEmpty(property)) {
			// The where text is built by appending. For company oid "C1" and struId "0001" it
			// becomes " and DocumentManagerVO.company.oid='C1'  and
			// DocumentManagerVO.documentType.struId like '0001%' ". The trailing % makes the
			// chosen type match together with every type whose structure code starts with it.
			// Single quotes in struId are doubled before insertion.
			String where = "";
			//综合范围
			String company = this.getCompany().getOid();
			if (!StringUtils.isEmpty(company))
				where += " and DocumentManagerVO.company.oid='" + company + "' ";
			//文档类型
			String struId = this.getParameter("struId");
			if (!StringUtils.isEmpty(struId))
				where += " and DocumentManagerVO.documentType.struId like '" 
					+ struId.replace("'", "''") + "%' ";
			// The condition must be stored under "paramCustomWhere" before super.getJqGridData
			// runs, because the base method reads it from the activity context.
			this.getBfpActivityContext().put(
					"paramCustomWhere", where);
			//移除查询列表jqGrid缓存			
			this.getBfpActivityContext().remove(
					"jqGridInitial_" + property);
		}
		super.getJqGridData();
	}

	/**
	 * <p>按文档类型查询</p>
	 */
	public void querySupplier() throws BfpException {
		// Loads the documents of one document type and its subtypes. The "oid" parameter names the
		// type node that was clicked in the tree.
		super.initial();
		this.addInitData("actionList", this.getCurrentMActionList(null, null));
		MActivity activity = this.getMActivity();
		MQueryScheme queryScheme = activity.getMQueryScheme();
		String dType = this.getParameter("oid");
		
		// Parameters go in the order class code, then oid, which is the same order findByOid uses
		// for "findByPrimaryKey".
		List plist1 = new ArrayList();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(dType);
		p1.setParamType(String.class);
		ServiceParam p2 = new ServiceParam();
		p2.setParam(new DocumentTypeVO().getMClassValueObjectCode());
		p2.setParamType(String.class);
		plist1.add(p2);
		plist1.add(p1);

		List dataList = null;
		
		DocumentTypeVO dtv=null;
		try {
			// The loaded type's struId becomes the LIKE prefix, so documents of all its descendant
			// types are included. For example, struId "0001" also matches "00010002".
			dtv=(DocumentTypeVO)InvokeCtrlService("findByPrimaryKey", plist1);	
			
			queryScheme.setValue("customWhere",  "  and DocumentManagerVO.documentType.struId like '" + dtv.getStruId()+"%'");
			dataList = super.find(queryScheme);
		} catch (BfpException e) {
			throw e;
		}
		// The same result list is published twice: in the activity context as "queryList" and to
		// the page as "valueObjectList". The type is then kept as "nowNode" for queryNode and
		// createNewValueObject.
		getBfpActivityContext().put("queryList",dataList);
		addInitData("valueObjectList", dataList);
		
		//记录当前节点
		getBfpActivityContext().put("nowNode", dtv);
	}

	/**
	 * <p>查询所有文档</p>
	 */
	public void queryAll() throws BfpException {
		// The "and 1=1" customWhere replaces any type prefix left on the shared query scheme, so
		// every document matches. "nowNode" is left as it was.
		super.initial();
		this.addInitData("actionList", this.getCurrentMActionList(null, null));
		MActivity activity = this.getMActivity();
		MQueryScheme queryScheme = activity.getMQueryScheme();
		queryScheme.setValue("customWhere",  "  and 1=1");
		List dataList = find(queryScheme);
		getBfpActivityContext().put("queryList",dataList);		
		addInitData("valueObjectList", dataList);
	}
	
	/**
	 * <p>异步查询树数据</p>
	 */
	public void queryDocumentTree() throws IOException, BfpException {
		// Builds the document-type tree as a JSON array for an asynchronous tree widget and writes
		// it straight to the response. getExecActionResult maps this action to "none".
		Collection DocumentMList = getAllProduct();

		StringBuffer buffer = new StringBuffer();

		Collection RootList = new ArrayList();
		Collection SubList = new ArrayList();
		if (DocumentMList != null) {
			for (Object obj : DocumentMList) {
				DocumentTypeVO ppv = (DocumentTypeVO) obj;
				// Structure codes grow by four characters per level. A code of four characters or
				// fewer is a root; for a deeper code, subOid is the parent's code, e.g. "00010003"
				// gives subOid "0001".
				if (ppv.getStruId().length() <= 4) {
					RootList.add(ppv);
				} else {
					SubList.add(ppv);
					ppv.setSubOid(ppv.getStruId().substring(0,
							ppv.getStruId().length() - 4));
				}

			}
		}
		// The child list is parked in the activity context because parseJson reads it from there
		// on every recursion. It is removed again once the JSON is complete.
		this.getBfpActivityContext().put("subList", SubList);
		buffer.append("[");
		if (RootList != null && !RootList.isEmpty()) {
			int max = RootList.size();
			int i = 0;
			for (Object obj : RootList) {
				i++;
				DocumentTypeVO ppv = (DocumentTypeVO) obj;
				// Each node is written as {"id":oid,"text":name}, with the name JSON-escaped.
				// Non-leaf nodes get a "children" array from parseJson before the closing brace.
				buffer.append("{\"id\":\"" + ppv.getOid() + "\",");
				buffer.append("\"text\":\"" + StringUtils.string2Json(ppv.getName()) + "\"");
				if (!ppv.isLeaf()) {
					parseJson(ppv.getStruId(), buffer);
				}
				// The counter i is compared with the root count so that a comma is placed only
				// between root objects and never after the last one.
				if (i < max) {
					buffer.append("},");
				} else {
					buffer.append("}");
				}
			}
		}
		buffer.append("]");
		this.getBfpActivityContext().remove("subList");

		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/html;charset=gbk");
		// parseJson closes each children array with a placeholder, producing for instance
		// [{"id":"a","text":"A"},{}]. Removing ",{}" here turns it into [{"id":"a","text":"A"}].
		// The output is sent as text/html in the GBK charset.
		rep.getWriter().println(StringUtils.replace(buffer.toString(), ",{}", ""));
	}

	// 递归给出树的层次关系
	private void parseJson(String struid, StringBuffer buffer) {
		// Scans the whole child list at every level and picks entries whose subOid equals the
		// given struId. Each match is written with a trailing comma, and non-leaf matches recurse
		// one level deeper.
		Collection sublist = (Collection) this.getBfpActivityContext().get(
				"subList");
		if (sublist != null && !sublist.isEmpty()) {
			buffer.append(",\"children\":[");
			for (Object obj : sublist) {
				DocumentTypeVO ppv = (DocumentTypeVO) obj;
				if (ppv.getSubOid().equals(struid)) {
					buffer.append("{\"id\":\"" + ppv.getOid() + "\",");
					buffer.append("\"text\":\"" + StringUtils.string2Json(ppv.getName()) + "\"");
					if (!ppv.isLeaf()) {
						parseJson(ppv.getStruId(), buffer);
					}
					buffer.append("},");
				}
			}
			// The "{}" gives the last trailing comma something to precede; queryDocumentTree
			// strips the resulting ",{}" pairs.
			buffer.append("{}]");
		}
	}

	// 初始化文档类型树数据
	public void initMyTreeData() throws BfpException {
		// Splits the types the same way as queryDocumentTree, with four-character roots and deeper
		// nodes getting subOid set to their parent code. The two lists go into the XWork
		// ActionContext as "ManagerList" and "subNode" for a page to render.
		ActionContext req = ActionContext.getContext();
		Collection DocumentMList = getAllProduct();
		Collection ManagerList = new ArrayList();
		Collection Documents = new ArrayList();

		List<DocumentTypeVO> dlist = (List<DocumentTypeVO>) DocumentMList;
		if (dlist != null) {
			for (DocumentTypeVO ppv : dlist) {
				if (ppv.getStruId().length() <= 4) {
					ManagerList.add(ppv);
				} else {
					Documents.add(ppv);
					ppv.setSubOid(ppv.getStruId().substring(0,
							ppv.getStruId().length() - 4));
				}

			}
		}
		req.put("ManagerList", ManagerList);
		req.put("subNode", Documents);
	}

	// 获取所有文档类型
	private Collection<TreeBasicDataVO> getAllProduct() throws BfpException {
		// Fetches every document-type object through the "findAll" service, passing the
		// DocumentTypeVO class code as the only parameter. A BfpException is rethrown unchanged.
		Collection proList = null;
		List prlist = new ArrayList();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(new DocumentTypeVO().getMClassValueObjectCode());
		p1.setParamType(String.class);
		prlist.add(p1);
		try {
			proList = (List<TreeBasicDataVO>) InvokeCtrlService("findAll",
					prlist);
		} catch (BfpException e) {
			throw e;
		}
		return proList;
	}
	
	/**
	 * <p>判断当前节点是否业务节点，非业务节点不能新建</p>
	 */
	public void queryNode() throws BfpException {
		// Checked before a new document is created: only a leaf type may receive documents. A
		// non-leaf node sets returnValue "false" and then throws. A missing "nowNode", meaning
		// querySupplier has not run, throws with a prompt to click a tree node.
		setUiEvent(true);
		
		DocumentTypeVO dvo=(DocumentTypeVO)this.getBfpActivityContext().get("nowNode");

		if (dvo != null) {
			if (!dvo.isLeaf()) {
				addInitData("returnValue", "false");
				throw new BfpException("非业节点无法新建");
			} else {
				addInitData("returnValue", "true");
			}
		}else{
			throw new BfpException("请点击树节点");
		}
	}

	/**
	 * <p>公文管理查询列表</p>
	 */
	public void showInformation() throws BfpException {
		// initial runs before the base showInformation so that the shared page data is present
		// when the base method uses it.
		this.initial();
		super.showInformation();
	}

	/**
	 * <p>重载获取执行动作结果Jsp文件名（动作结果为查询列表）</p>
	 */
	public String getExecActionResult(MAction action) {
		//查询部门
		if (action.getCode().equals("selectParticipator")) {
			// Each action code is mapped to a result name. "none" is used for actions that write
			// the HTTP response themselves (queryDocumentTree, getDocumentList), and both
			// participant actions use the "selectParticipator" page.
			return "selectParticipator";
		} else if (action.getCode().equals("queryDocumentTree")) {
			return "none";
		} else if (action.getCode().equals("clickNode")) {
			return "selectParticipator";
		} else if ("getDocumentList".equals(action.getCode())) {
			return "none";
		} else if ("documentList".equals(action.getCode())) {
			return "documentList";
		} else if (action.getCode().equals("querySupplier")) {
			// With frame=fileMain the query result is shown in the "mainInitial" layout. Any other
			// frame value, or none, uses the base result; queryAll below follows the same rule.
			String frame = this.getParameter("frame");
			if ("fileMain".equals(frame)) {
				return "mainInitial";
			} else {
				return super.getExecActionResult(action);
			}
		} else if (action.getCode().equals("queryAll")) {
			String frame = this.getParameter("frame");
			if ("fileMain".equals(frame)) {
				return "mainInitial";
			} else {
				return super.getExecActionResult(action);
			}
		} else {
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * <p>新建时保存已选部门信息</p>
	 * 
	 * @throws BfpException
	 */
	public void submitParticipators() throws BfpException {
		// Saving the chosen departments is the same as submitdepartment.
		this.submitdepartment();
	}
	
	/**
	 * Brings the document's "mandate" lines into line with the departments the user chose, then
	 * reports the names of the kept lines.
	 */
	public void submitdepartment() throws BfpException {
		setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		// "selectedElement" is a string holding department oids. Membership is tested with
		// indexOf, i.e. by substring containment, not by splitting the string.
		String paticipators = this.getParameter("selectedElement");
		
		DocumentManagerVO message = (DocumentManagerVO)this.getValueObject();
		if (paticipators != null && paticipators.length() > 0) {
			// "depmentCunits_" is the list of available departments that clickNode collects. If no
			// node has been clicked it is absent, and the mandate lines are left unchanged.
			List users = this.getBfpActivityContext().get("depmentCunits_") == null ? null
					: (List) this.getBfpActivityContext()
							.get("depmentCunits_");
			if (users != null) {
				// Maps the oids of departments already on the document to their names, so that a
				// department that is already mandated is not added a second time.
				HashMap uservos = new HashMap();
				if (message.getMandate() != null
						&& message.getMandate().size() > 0) {
					// 将已选的oid存入集合
					Iterator it = message.getMandate().iterator();
					while (it.hasNext()) {
						MandateVO rvo = (MandateVO) it.next();
						uservos.put(rvo.getMessageParticipator().getOid(), rvo.getMessageParticipator().getName());
					}
				}
				// 可选部门全集
				Iterator it = users.iterator();
				while (it.hasNext()) {
					DepartmentVO uservo = (DepartmentVO) it.next();

					// 添加新增的
					if ((paticipators.indexOf(uservo.getOid()) > -1)
							&& (message.getMandate() == null || (message
									.getMandate() != null && uservos.get(uservo
									.getOid()) == null))) {
						// A new mandate line gets type 1 and operation status 1, the status this
						// class also uses for newly created detail lines. It points back to the
						// document through setParent.
						MandateVO dvo = new MandateVO();
						dvo.setType(1);
						dvo.setMessageParticipator(uservo);
						dvo.setParent(message);
						dvo.setOprStatus((short) 1);
						message.addLine("mandate", dvo);
					}
				}

				// 移除被删除的
				if (message.getMandate() != null
						&& message.getMandate().size() > 0) {

					// Removal uses the iterator so that lines can be dropped while iterating.
					// Lines whose department oid no longer appears in the selection are removed;
					// the names of the rest are gathered, each followed by a comma.
					Iterator it1 = message.getMandate().iterator();
					while (it1.hasNext()) {
						MandateVO cvo = (MandateVO) it1.next();
						if (paticipators.indexOf(cvo.getMessageParticipator()
								.getOid()) == -1) {
							it1.remove();
						} else {
							sb.append(cvo.getMessageParticipator().getName()+",");
						}
					}
				}
			}
		} else {
			// An empty or missing selection clears every mandate line.
			if (message.getMandate() != null)
				message.getMandate().clear();
			
		}
		// The trailing comma is cut off, so two kept departments named A and B give returnValue
		// "A,B". When no name was gathered, only an empty "result" is sent.
		if(sb!=null&&sb.toString().indexOf(",")>-1){
			this.addInitData("returnValue", sb.toString().substring(0,sb.toString().length()-1));	
		}else{
			this.addInitData("result", "");	
		}
	}
	/**
	 * Opens the department picker. It resets the selected ("nList") and available ("aList") lists
	 * and seeds the tree with the top layer plus the current company's layer.
	 */
	public void selectParticipator() throws BfpException{
		// 清空已选和可选节点
		this.getBfpActivityContext().remove("nList");
		this.getBfpActivityContext().remove("aList");
		// 当前用户
		UserVO currentUser = (UserVO) this.getSession().get("user");
		// 当前公司
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());

		// 获取公司权限树的第一层
		List list = findNextLayer("", true);
		// 设置第二层到第一层
		if ("_DefaultCompanyOId".equals(currentCompany.getOid())) {
			// When the current company's oid equals the literal "_DefaultCompanyOId", the second
			// layer is loaded under structure code "0001". Otherwise it is loaded under the
			// company's own struId.
			List twoLayerList = findNextLayer("0001", true);
			if (twoLayerList != null) {
				list.addAll(twoLayerList);
			}
		} else {
			List twoLayerList = findNextLayer(currentCompany.getStruId(), true);
			if (twoLayerList != null) {
				list.addAll(twoLayerList);
			}
		}

		// The raw node list is kept as "treeData" so that clickNode can search it and append to
		// it. The clicked-node marker "structId" is reset to empty.
		getBfpActivityContext().put("treeData", list);

		List treeDatas = getTreeDatas(list);
		// 当前节点结构码
		this.getBfpActivityContext().put("structId", "");
		this.addInitData("treeDatas", treeDatas);

	}
	/**
	 * <p>查找节点的下一层</p>
	 * 
	 * @param struId
	 *            结构码
	 * @return List<ISimpleTreeVO>
	 * @throws BfpException
	 *             Bfp异常
	 * 
	 */
	@SuppressWarnings("unchecked")
	protected List findNextLayer(String struId, boolean initial)
			throws BfpException {
		// Calls the "findNextLayer" service with three parameters in a fixed order: the class name
		// "OrgUnitVO", the parent struId and the initial flag. An empty struId is used for the top
		// layer.
		List paramList = new ArrayList();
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
		List list = (List) getServiceInvoker().servcieInvoker(null,
				"findNextLayer", paramList);
		return list;
	}

	/**
	 * <p>获取树数据</p>
	 * 
	 * @param list
	 *            tree数据集合
	 * @return List<TreeData> 树返回数据集合
	 * 
	 */
	@SuppressWarnings("unchecked")
	protected List getTreeDatas(List list) {

		// Turns organisation nodes into TreeData entries whose ids are structure codes and whose
		// parent ids point at the enclosing code, or "-1" for the roots.
		List treeDatas = new ArrayList();
		UserVO currentUser = (UserVO) this.getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());

		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);

			String struId = simpleTreeVO.getStruId();
			TreeData data = new TreeData();
			data.setId(simpleTreeVO.getStruId());
			// A node with no code or a four-character code is a root.
			if (struId == null || struId.equals("") || struId.length() == 4) {
				data.setPid("-1");
			} else {
				// Looks in the same list for the node whose code is this code minus its last four
				// characters.
				boolean ifhaveParent = false;
				for (int j = 0; list != null && j < list.size(); j++) {
					ISimpleTreeVO oprSimpleTreeVO = (ISimpleTreeVO) list.get(j);
					if (simpleTreeVO != null
							&& oprSimpleTreeVO.getStruId() != null
							&& oprSimpleTreeVO.getStruId().length() == struId
									.length() - 4
							&& oprSimpleTreeVO.getStruId().equals(
									struId.substring(0, struId.length() - 4))) {
						ifhaveParent = true;
						break;
					}
				}

				// If that parent is present, or the code is eight characters long, pid is the code
				// minus its last segment. Otherwise the node is hung directly under its
				// four-character top code, e.g. "000100020003" without "00010002" in the list gets
				// pid "0001".
				if (struId.length() == 8 || ifhaveParent) {
					data.setPid(struId.substring(0, struId.length() - 4));
				} else {
					data.setPid(struId.substring(0, 4));
				}
			}
			data.setName(simpleTreeVO.toString());
			data.setTarget("_self");
			// Each link calls clickNode with the node's struId, the activity code, a type of
			// company, department or firmPosition, ifReadOnly=true and the current company's
			// struId. Node types other than CompanyVO and DepartmentVO are labelled firmPosition.
			if (simpleTreeVO instanceof CompanyVO) {
				data.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=clickNode"
						+ "&struId=" + simpleTreeVO.getStruId() + "&activitycode="
						+ getMActivity().getCode() + "&type=company"
						+ "&ifReadOnly=true" + "&currentStruId="
						+ currentCompany.getStruId());
			} else if (simpleTreeVO instanceof DepartmentVO) {
				data.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=clickNode"
						+ "&struId=" + simpleTreeVO.getStruId() + "&activitycode="
						+ getMActivity().getCode() + "&type=department"
						+ "&ifReadOnly=true" + "&currentStruId="
						+ currentCompany.getStruId());
			} else {
				data.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=clickNode"
						+ "&struId=" + simpleTreeVO.getStruId() + "&activitycode="
						+ getMActivity().getCode() + "&type=firmPosition"
						+ "&ifReadOnly=true" + "&currentStruId="
						+ currentCompany.getStruId());
			}
			data.setLeaf(simpleTreeVO.isLeaf());
			// Nodes with code "0001" get no icon from this method. Every other node gets an icon
			// chosen by its type and by whether it is a leaf.
			if (!"0001".equals(simpleTreeVO.getStruId())) {
				if (simpleTreeVO instanceof CompanyVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/companynode.gif");
						data.setIconOpen("images/companynode.gif");
					} else {
						data.setIcon("images/company.gif");
						data.setIconOpen("images/company.gif");
					}
				}
				if (simpleTreeVO instanceof DepartmentVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/departmentnode.gif");
						data.setIconOpen("images/departmentnode.gif");
					} else {
						data.setIcon("images/department.gif");
						data.setIconOpen("images/department.gif");
					}
				}
				if (simpleTreeVO instanceof FirmPositionVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/firmPositionnode.gif");
						data.setIconOpen("images/firmPositionnode.gif");
					} else {
						data.setIcon("images/firmPosition.gif");
						data.setIconOpen("images/firmPosition.gif");
					}
				}
			}
			treeDatas.add(data);
		}
		return treeDatas;
	}

	/**
	 * <p>点击某个节点加载其属性，根据返回的nList判断是否选中</p>
	 * 
	 * @throws BfpException
	 */
	public void clickNode() throws BfpException {
		setUiEvent(true);

		// A missing struId parameter becomes the empty string, so the equality and length checks
		// below never meet null.
		String struId = this.getParameter("struId");
		struId = struId == null ? "" : struId;
		// 当前节点结构码
		this.getBfpActivityContext().put("structId", struId);
		List list = (List) this.getBfpActivityContext().get("treeData");
		// 当前组织机构数据
		ISimpleTreeVO isimpleTreeVO = null;
		// Finds the clicked node in the cached tree list by exact structure code; it stays null
		// when the code is not present.
		for (int i = 0; list != null && i < list.size(); i++) {
			if (((ISimpleTreeVO) list.get(i)).getStruId().equals(struId)) {
				isimpleTreeVO = (ISimpleTreeVO) list.get(i);
				break;
			}
		}
		// 在点击节点之前，该节点的下级节点是否已知
		boolean isQuery = false;
		// isQuery is true only when some cached entry has the same length as struId and equals
		// struId once its last four characters are removed. Otherwise the else branch loads the
		// next layer from the service.
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			if (simpleTreeVO != null
					&& simpleTreeVO.getStruId() != null
					&& simpleTreeVO.getStruId().length() == struId.length()
							&& simpleTreeVO.getStruId().substring(0,
									simpleTreeVO.getStruId().length() - 4)
									.equals(struId)) {
				isQuery = true;
				break;
			}
		}
		// 当前点击的组织节点的所有下一层组织机构及其所有人员都存在list中了，
		// 直接循环list查询出下级、人员，没有查询数据库
		if (isQuery) {
			// 生成下级
			for (int i = 0; i < list.size(); i++) {
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
				if (simpleTreeVO != null && simpleTreeVO.getStruId() != null
						&& simpleTreeVO.getStruId().length() == struId.length()) {
					if (simpleTreeVO.getStruId().startsWith(struId)) {

					}
				}
			}
			// The metaclass and property map are chosen by the clicked node's type. Departments
			// also load position data for their own company through getPositions.
			if (isimpleTreeVO instanceof CompanyVO) {
				setConstantData(getMClass("company"));
				setPropertyMap(getMClass("company"), "oprValueObject");
				initialData();

			} else if (isimpleTreeVO instanceof DepartmentVO) {
				setConstantData(getMClass("department"));
				setPropertyMap(getMClass("department"), "oprValueObject");
				getPositions(isimpleTreeVO.getCompany().getOid());

			} else if (isimpleTreeVO instanceof FirmPositionVO) {
				setConstantData(getMClass("firmPosition"));
				setPropertyMap(getMClass("firmPosition"), "oprValueObject");
				initialData();
			}
			// 设置为修改状态
			isimpleTreeVO.setOprStatus((short) 2);
		} else {
			// 查找下一层
			List nodeList = findNextLayer(struId, false);
			if (nodeList == null || nodeList.size() == 0) {
				isimpleTreeVO.setLeaf(true);
			}
			List nList = (List) this.getBfpActivityContext().get("nList");
			if (nList == null) {
				nList = new ArrayList();
			}

			List<DepartmentVO> alist = (List<DepartmentVO>) this.getBfpActivityContext().get("aList");
			if (alist == null) {
				alist = new ArrayList<DepartmentVO>();
			}

			// Every fetched child is appended to "treeData". Departments are added to both nList
			// (as key/name Nodes) and aList (as objects), each checked by oid so that clicking the
			// same node twice adds no duplicates.
			for (int i = 0; nodeList != null && i < nodeList.size(); i++) {
				// 加入到list用于树构造
				this.getBfpActivityContext().addItem("treeData",
						nodeList.get(i));
				// 如果为部门将部门添加到nList和aList中
				if (nodeList.get(i) instanceof DepartmentVO) {
					DepartmentVO dvo = (DepartmentVO) nodeList.get(i);
					// 添加到已选择的nList中,去重
					boolean flag1 = false;
					for (Object obj : nList) {
						if (((Node) obj).getKey().equals(dvo.getOid())) {
							flag1 = true;
							break;
						}
					}
					if (!flag1) {
						nList.add(new Node(dvo.getOid(), dvo.getName()));
					}

					// 添加到可选择的alist中，去重
					boolean flag2 = false;
					for (Object obj : alist) {
						if (((DepartmentVO) obj).getOid().equals(dvo.getOid())) {
							flag2 = true;
							break;
						}
					}
					if (!flag2) {
						alist.add(dvo);
					}
				}
			}
			// 重新设置nList
			this.addInitData("selectedElement", nList);

			// Both lists are kept between clicks; only selectParticipator clears them. Departments
			// therefore build up as the user expands more nodes.
			this.getBfpActivityContext().put("nList", nList);
			this.getBfpActivityContext().put("aList", alist);

			// 如果左侧选中为空，将初始状态左侧可选填入右侧
			if (nList.size() == 0) {
				// nList can be empty while aList is not, after removeOption has taken entries out;
				// in that case every available department is copied back into the selection.
				for (DepartmentVO departmentVO : alist) {
					// 添加到已选择的nList中,去重
					boolean flag = false;
					for (Object obj : nList) {
						if (((Node) obj).getKey().equals(departmentVO.getOid())) {
							flag = true;
							break;
						}
					}
					if (!flag) {
						nList.add(new Node(departmentVO.getOid(), departmentVO
								.getName()));
					}
				}
				this.addInitData("selectedElement", nList);
			}

			// 可选部门集合
			this.getBfpActivityContext().put("depmentCunits_", alist);

			// aList has just been published as "depmentCunits_", the pool submitdepartment checks
			// the submitted oids against. The metaclass and property setup follows the same type
			// rules as the branch above.
			if (isimpleTreeVO instanceof CompanyVO) {
				setConstantData(getMClass("company"));
				setPropertyMap(getMClass("company"), "oprValueObject");
				initialData();

			} else if (isimpleTreeVO instanceof DepartmentVO) {
				setConstantData(getMClass("department"));
				setPropertyMap(getMClass("department"), "oprValueObject");
				getPositions(isimpleTreeVO.getCompany().getOid());

			} else if (isimpleTreeVO instanceof FirmPositionVO) {
				setConstantData(getMClass("firmPosition"));
				setPropertyMap(getMClass("firmPosition"), "oprValueObject");
				initialData();
			}
		}

		// The tree is rebuilt from the enlarged "treeData", so nodes fetched on earlier clicks
		// stay visible. getListMenuName then exposes the "create" action.
		List listTree = getTreeDatas((List) this.getBfpActivityContext().get(
				"treeData"));
		this.addInitData("treeDatas", listTree);
		this.getListMenuName();
	}

	/**
	 * <p>获取元类</p>
	 * 
	 * @return 元类
	 * @throws BfpException
	 */
	public MClass getMClass(String type) throws BfpException {
		// The service "getClassAllByCode" receives the login number and a metaclass code.
		// "company", "department" and "firmPosition" map to Company, Department and FirmPosition;
		// any other non-empty type falls back to Company.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		if (type != null && type != "") {
			if ("company".equals(type)) {
				param.setParam("Company");
			} else if ("department".equals(type)) {
				param.setParam("Department");
			} else if ("firmPosition".equals(type)) {
				param.setParam("FirmPosition");
			} else {
				param.setParam("Company");
			}
		}
		param.setParamType(String.class);
		paramList.add(param);

		MClass mcalss = (MClass) getServiceInvoker().servcieInvoker(null,
				"getClassAllByCode", paramList);

		return mcalss;
	}

	/**
	 * <p>
	 * 获取组织树上面的所有信息
	 * </p>
	 * 
	 * @throws BfpException
	 */
	public void getPositions(String companyOid) throws BfpException {
		// Collects pairs of [property, query scheme] for the first UI of the main form and asks
		// the "getPositions" service for their candidate values within the given company.
		Map initialData = new HashMap();

		// pData [0]改属性,[1]改属性明细;
		List argumentList = new ArrayList();

		// 获取树的属性
		List uiList = this.getMActivity().getMUIMain().getMUIList();
		MUI mui = uiList == null ? null : (MUI) uiList.get(0);
		if (mui != null) {
			List uiItemList = mui.getMUIItemList();
			for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
				MUIItem item = (MUIItem) uiItemList.get(i);
				// Only property items (item type 1) with component type 2 or 14 whose property has
				// a relation are included.
				if (item.getMUIItemTypeCon() == 1) {
					if (((MPropertyItem) item).getMUIComponentTypeCon() == 2
							|| ((MPropertyItem) item).getMUIComponentTypeCon() == 14) {
						MProperty property = ((MPropertyItem) item)
								.getMProperty();
						if (property != null && property.getMRelation() != null) {
							List argument = new ArrayList(2);
							argument.add(property);
							argument.add(((MPropertyItem) item)
									.getMQueryScheme());
							argumentList.add(argument);
						}
					}
				}
			}
		}
		// 追加岗位属性
		MProperty property = (MProperty) findValue("model.property.positions");
		// The positions property is always requested when the model defines it, with a null query
		// scheme.
		if (property != null) {
			List argument = new ArrayList(2);

			argument.add(property);
			argument.add(null);
			argumentList.add(argument);
		}

		// When nothing was collected the service is not called, initialData stays an empty map,
		// and the loop below publishes nothing.
		if (argumentList.size() != 0) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("PositionVO");
			param.setParamType(String.class);
			paramList.add(param);

			ServiceParam param1 = new ServiceParam();
			param1.setParam(companyOid);
			param1.setParamType(String.class);
			paramList.add(param1);

			ServiceParam param2 = new ServiceParam();
			param2.setParam(argumentList);
			param2.setParamType(List.class);
			paramList.add(param2);

			initialData = (Map) InvokeCtrlService("getPositions", paramList);
			getBfpActivityContext().put("initialData", initialData);
		}

		Iterator i = initialData.entrySet().iterator();

		while (i.hasNext()) {
			Map.Entry e = (Map.Entry) i.next();
			// For a relation of multiplicity 1, each value becomes a Node whose key is its list
			// index and whose label is the related property read through BeanUtils. Values [A, B]
			// become Node("0", label of A) and Node("1", label of B). If the read fails or gives
			// null, the object's own text is used.
			if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 1) {

				List comboboxList = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					Object value = null;
					try {
						value = BeanUtils.getProperty(((List) e.getValue())
								.get(j), ((MProperty) e.getKey()).getMRelation()
								.getMProperty().getCode());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					value = value == null ? ((List) e.getValue()).get(j)
							: value;
					Node node = new Node(String.valueOf(j), value.toString());
					comboboxList.add(node);
				}
				addInitData(((MProperty) e.getKey()).getCode(), comboboxList);
			}
			else if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 2) {
				// For multiplicity 2, the objects are published unchanged under the property code,
				// for checkbox rendering.
				List checkboxList = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					checkboxList.add(((List) e.getValue()).get(j));
				}
				addInitData(((MProperty) e.getKey()).getCode(), checkboxList);
			}
		}
	}

	/**
	 * 获取名称
	 * 
	 * @throws BfpException
	 */
	protected String getFullName(IBfpValueObject bfpValueObject)
			throws BfpException {

		// The value object is read as a FirmPositionVO for its struId and as an OrgUnitVO for its
		// name. The class name sent is the current metaclass code plus "VO".
		String struId = ((FirmPositionVO) bfpValueObject).getStruId();

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		String fullName = (String) InvokeCtrlService("getFullName", paramList);
		// The unit's own name is appended to the service's path. A path "HQ->Sales" for a unit
		// named "Lead" gives "HQ->Sales->Lead"; an empty path gives just "Lead".
		if (!"".equals(fullName)) {
			fullName += ("->" + ((OrgUnitVO) bfpValueObject).getName());
		} else {
			fullName += ((OrgUnitVO) bfpValueObject).getName();
		}
		return fullName;
	}

	/**
	 * 获取上级
	 * 
	 * @throws BfpException
	 */
	protected OrgUnitVO getSuperOrgUnit(IBfpValueObject bfpValueObject)
			throws BfpException {

		// Returns the parent unit as found by the "getSuperOrgUnit" service. It uses the same two
		// parameters as getFullName: the class name and the position's struId.
		String struId = ((FirmPositionVO) bfpValueObject).getStruId();

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		OrgUnitVO orgUnitVO = (OrgUnitVO) InvokeCtrlService(
				"getSuperOrgUnit", paramList);
		return orgUnitVO;
	}

	/**
	 * 本岗位关联上级为可选/选中
	 */
	public List initFirmPositionPrompt(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Fills the candidate lists for the "directLeader" and "businessLeader" properties of the
		// FirmPosition metaclass.
		MClass clazz = getMClass("firmPosition");
		List result = new ArrayList();
		if (clazz != null) {
			List mPropertyList = clazz.getMPropertyList();
			if (mPropertyList != null && mPropertyList.size() > 0) {
				for (int i = 0; i < mPropertyList.size(); i++) {
					MProperty mProperty = (MProperty) mPropertyList.get(i);
					String code = mProperty.getCode();
					if ("directLeader".equals(code)
							|| "businessLeader".equals(code)) {
						String struId = ((FirmPositionVO) bfpValueObject)
								.getStruId();
						// Unless the object is new (status 1), the last four characters are cut
						// off so that candidates are sought from the parent level. For example,
						// "00010002" becomes "0001".
						if (bfpValueObject.getOprStatus() != 1) {
							struId = struId.substring(0, struId.length() - 4);
						}

						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(getMClass().getCode() + "VO");
						param.setParamType(String.class);
						paramList.add(param);

						param = new ServiceParam();
						param.setParam(struId);
						param.setParamType(String.class);
						paramList.add(param);

						result = (List) InvokeCtrlService(
								"initFirmPositionPrompt", paramList);
						// Candidates become Nodes keyed by position code and labelled by name,
						// published under the property code. The list returned to the caller is
						// the one from the last matching property.
						List comboboxList = new ArrayList();
						if (result != null) {
							for (int j = 0; j < result.size(); j++) {
								FirmPositionVO firmPositionVO = (FirmPositionVO) result
										.get(j);
								Node node = new Node(firmPositionVO.getCode(),
										firmPositionVO.getName());
								comboboxList.add(node);
							}
						}
						addInitData(mProperty.getCode(), comboboxList);
					}
				}
				return result;
			}
		}
		return result;
	}

	/**
	 * <p>获取当前活动结对界面按钮名称</p>
	 */
	public void getListMenuName() {
		// Publishes the MAction whose code is "create" under the key "create". If several activity
		// actions carry that code, the last one wins.
		for (int i = 0; i < this.getMActivity().getMActivityActionList().size(); i++) {
			if ("create".equals(((MActivityAction) this.getMActivity()
					.getMActivityActionList().get(i)).getMAction().getCode())) {
				addInitData("create", ((MActivityAction) this.getMActivity()
						.getMActivityActionList().get(i)).getMAction());
			}
		}
	}

	/*
	 * 新建公文管理
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A new document takes its type from the "nowNode" that querySupplier recorded, which is
		// null if no type node was chosen.
		DocumentTypeVO dvo = (DocumentTypeVO) this.getBfpActivityContext().get(
				"nowNode");

		DocumentManagerVO dtv = (DocumentManagerVO) super
				.createNewValueObject();

		dtv.setDocumentType(dvo);
		
		// The filing path runs only when a draft oid is passed. It builds the document from the
		// draft's generated file and its attachments.
		if (this.getParameter("filingDraftDocumentOid") != null) {

			DraftDocumentVO ddv = (DraftDocumentVO) findByOid(
					(new DraftDocumentVO()).getMClassValueObjectCode(),
					this.getParameter("filingDraftDocumentOid"));

			AttachmentVO attachmentVO = (AttachmentVO) createFilingDocumentDetail();

			String fileName = this.getParameter("filingDocumentFileName");
			// The file must exist and lie inside the application's "tmpmodel" directory, as
			// checked by UploadFileTools.isInside. Any other path throws before anything is read.
			File doc = new File(fileName);
			// 公文文档只取自应用的临时目录(tmpmodel)
			File tmpDir = new File(ServiceContext._singleton().getHostRealPath(), "tmpmodel");
			if (!doc.exists() || !UploadFileTools.isInside(tmpDir, doc)) {
				throw new BfpException("公文文档不存在！");
			}
			// The name is the part after the last "/" and the extension the part after the last
			// ".". For ".../tmpmodel/report.doc" this gives "report.doc" and "doc"; a name without
			// a dot gives the whole name as its extension.
			attachmentVO
					.setFileName(fileName.substring(fileName.lastIndexOf("/") + 1));
			attachmentVO.setFileExt(attachmentVO.getFileName().substring(
					attachmentVO.getFileName().lastIndexOf(".") + 1));
			// A read failure is only printed. The content then stays unset and the size is not
			// filled in.
			try {
				attachmentVO.setFileContent(FileUtils.getBytes(doc));
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (attachmentVO.getFileContent() != null) {
				attachmentVO.setFileSize(attachmentVO.getFileContent().length);
			}
			((DocumentManagerLineVO) attachmentVO).setParent(dtv);

			// The line is added before the temporary file is deleted just below. Its bytes have
			// already been copied into the attachment, so removing the file loses no data.
			dtv.addLine(this.getDetailProperty(), attachmentVO);

			// 删除文件
			doc.delete();

			// 公文文档附件

			if (ddv.getAttachments() != null) {
				for (Object obj : ddv.getAttachments()) {
					AttachmentVO avo = (AttachmentVO) obj;

					// Each draft attachment is copied field by field into a fresh line. The copy
					// has its own new oid and status 1 from createFilingDocumentDetail and points
					// to the new document.
					AttachmentVO line = (AttachmentVO) createFilingDocumentDetail();
					((DocumentManagerLineVO) line).setParent(dtv);
					line.setFileContent(avo.getFileContent());
					line.setFileExt(avo.getFileExt());
					line.setFileName(avo.getFileName());
					line.setFileSize(avo.getFileSize());
					line.setRealName(avo.getRealName());

					dtv.addLine(this.getDetailProperty(), line);
				}
			}
			
			// The source oid and metaclass oid link the record back to its draft.
			// getSrcValueObject, isFilingSave and getSrcVoucherLink all rely on these two fields.
			dtv.setSrcVoucherOid(ddv.getOid());
			dtv.setSrcMClassOid(ddv.getMClass().getOid());
			dtv.setCreateTime(new Timestamp(System.currentTimeMillis()));
			
			// On this path the document type set from "nowNode" above is replaced by the type
			// loaded with this fixed oid.
			DocumentTypeVO type = (DocumentTypeVO) findByOid((new DocumentTypeVO()).getMClassValueObjectCode(), "BFPID0000003XJ000D");
			dtv.setDocumentType(type);
			// The document is registered as the object being worked on and sent to the page. It is
			// also assigned to the logged-in user's company before setContinueSave is called.
			this.enrollOprValueObject(dtv);
			this.addInitData("oprValueObject", dtv);
			//默认归档到当前登录人公司
			this.enrollCompany(getUser().getCompany());
			// setContinueSave is the last step of the filing path; what it changes about the save
			// is decided in the base class.
			this.setContinueSave();
		}
		return dtv;
	}

	/**
	 * 创建文件上传明细
	 * 
	 * @return 明细值对象
	 * @throws BfpException
	 */
	protected IDetailValueObject createFilingDocumentDetail()
			throws BfpException {
		// The detail line is created by reflection and given the detail metaclass, which the error
		// messages below also use. It is initialised through BfpValueObjectUtils and gets a new
		// oid from a connection for the login, plus status 1 (new).
		IDetailValueObject detailValueObject = null;
		try {
			detailValueObject = (IDetailValueObject) Class.forName(
					"org.evlaren.officesystem.knowledgebase.vo.DocumentManagerLineVO")
					.newInstance();

			detailValueObject.setMClass(this.getDetailMClass());

			BfpValueObjectUtils.initialVO(detailValueObject, this
					.getServiceInvoker());

			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			detailValueObject.setOprStatus((short) 1);

			return detailValueObject;
		} catch (ClassNotFoundException ex) {
			// A missing class and any other creation failure are both wrapped in a BfpException
			// whose message starts with the detail class code.
			throw new BfpException(this.getDetailMClass().getCode()
					+ "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(this.getDetailMClass().getCode()
					+ "VO class initial error!", ex);
		}
	}

	/*
	 * 根据Oid查询相应的值对象
	 */
	@Override
	protected IBfpValueObject findByOid(String MClassValueObjectCode, String oid)
			throws BfpException {
		// The "findByPrimaryKey" service receives the value-object class code first and the oid
		// second.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(MClassValueObjectCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",
				paramList);
	}

	/**
	 * 公文归档保存
	 * 
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject filingSave() throws BfpException {
		// Saves a filed document, then marks its source draft as filed.
		setUiEvent(true);

		IBfpValueObject bfpValueObject = getValueObject();

		IBfpValueObject rs = null;

		// generateFlag为true时由关联主控保存
		String genrateFlag = getParameter("generateFlag");
		// With generateFlag=true the related controller saves, and the object held by this
		// controller is returned as it was. Otherwise the "save" service is called here.
		if (genrateFlag != null && genrateFlag.equals("true")) {

			this.getRelationMain().save();
			
			rs = bfpValueObject;
		} else {

			long t0 = System.currentTimeMillis();

			List<ServiceParam> paramList = new ArrayList<ServiceParam>();

			ServiceParam param = new ServiceParam();
			param.setParam(bfpValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			
			// Inside a workflow process the object is tagged with isWorkFlow=true, and with a
			// non-blank "participator" parameter when one is given.
			if (this.getMActivity().isInProcess()) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
				
				String participator = this.getParameter("participator");
				if (participator != null && !participator.trim().equals("")) {
					bfpValueObject.setAddInfo("participator", participator);
				}
			}

			// The status is read before the save, so that an object submitted as new (1) is added
			// to "queryList" while any other status updates the existing entry.
			short oprStatus = bfpValueObject.getOprStatus();
			IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
					"save", paramList);
			if (oprStatus == 1)
				this.getBfpActivityContext()
						.addItem("queryList", valueObject);
			else
				this.getBfpActivityContext().updateItem("queryList",
						valueObject);
			
			// With mail=true and a voucher result, the voucher id is sent back to the page as
			// "returnVoucherID".
			if (this.getParameter("mail") != null && this.getParameter("mail").equals("true") && valueObject instanceof IVoucherVO)
				addInitData("returnVoucherID", ((IVoucherVO) valueObject).getVoucherID());
			
			rs = valueObject;
		}

		// If the saved record came from a draft document, the draft is flagged as filed, given
		// status 2 and stored through "tempSave".
		IBfpValueObject srcValueObject = getSrcValueObject(rs);
		if (srcValueObject != null && srcValueObject instanceof DraftDocumentVO) {
			DraftDocumentVO ddv = (DraftDocumentVO) srcValueObject;
			ddv.setFiling(true);
			ddv.setOprStatus((short) 2);

			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(srcValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			IBfpValueObject object = (IBfpValueObject) InvokeCtrlService(
					"tempSave", paramList);
		}

		this.addInitData("returnValue", "true");

		return rs;
	}

	/*
	 * 判断文书归档是否成功
	 */
	public void isFilingSave() {
		// Reports "true" only when both source fields are set, i.e. when the document was created
		// from a draft.
		setUiEvent(true);

		String rs = "false";
		DocumentManagerVO vo = (DocumentManagerVO) this.getValueObject();
		if (vo.getSrcVoucherOid() != null && vo.getSrcMClassOid() != null) {
			rs = "true";
		}

		this.addInitData("returnValue", rs);
	}

	/*
	 * 删除公文操作
	 */
	@Override
	public void remove(List valueObjects) throws BfpException {
		// The base removal runs first. Afterwards each removed record's source draft is flagged as
		// not filed again.
		super.remove(valueObjects);
		
		// 恢复来源拟稿单的归档状态
		for(Object obj : valueObjects ){
			setSrcValueObjectFilingStatus((IBfpValueObject)obj);
		}
	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// Same as the list version, for one object: remove it, then reopen its draft.
		super.remove(bfpValueObject);

		// 恢复来源拟稿单的归档状态
		setSrcValueObjectFilingStatus(bfpValueObject);
	}
	
	public void setSrcValueObjectFilingStatus(IBfpValueObject bfpValueObject) throws BfpException{
		// This undoes what filingSave does: the source draft is found, its filing flag is set to
		// false with status 2, and it is stored through "tempSave". Other source types are
		// ignored.
		IBfpValueObject srcValueObject = getSrcValueObject(bfpValueObject);
		if (srcValueObject != null && srcValueObject instanceof DraftDocumentVO) {
			srcValueObject.setOprStatus((short) 2);
			((DraftDocumentVO) srcValueObject).setFiling(false);

			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(srcValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			IBfpValueObject object = (IBfpValueObject) InvokeCtrlService(
					"tempSave", paramList);
		}
	}

	/**
	 * 获取线索单据出处
	 * 
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject getSrcValueObject(IBfpValueObject bfpValueObject)
			throws BfpException {
		String srcOid = null;
		String srcMClassOid = null;
		// VoucherWithAttachmentVO is tested before VoucherVO. Any other object, or one whose two
		// source fields are not both set, yields null.
		if (bfpValueObject instanceof VoucherWithAttachmentVO) {
			srcOid = ((VoucherWithAttachmentVO) bfpValueObject).getSrcVoucherOid();
			srcMClassOid = ((VoucherWithAttachmentVO) bfpValueObject).getSrcMClassOid();
		} else if (bfpValueObject instanceof VoucherVO) {
			srcOid = ((VoucherVO) bfpValueObject).getSrcVoucherOid();
			srcMClassOid = ((VoucherVO) bfpValueObject).getSrcMClassOid();
		} else {
			return null;
		}

		if (srcOid != null && srcMClassOid != null) {
			// The metaclass is loaded by its oid, and its code plus "VO" names the class of the
			// source object. For example, code "X" leads to a lookup of "XVO" by the source oid.
			MClass mclass = (MClass) findByOid(
					(new MClass()).getMClassValueObjectCode(), srcMClassOid);

			IBfpValueObject srcVO = findByOid(mclass.getCode() + "VO",
					srcOid);

			return srcVO;
		}

		return null;
	}
	/**
	 * <p>异步删除之前选择的已选部门</p>
	 */
	public void removeOption(){
		// Takes a comma-separated list of oids and removes the matching Nodes from the selected
		// list "nList". aList and "depmentCunits_" are left as they are.
		setUiEvent(true);
		String oids=this.getParameter("oids");
		if(oids!=null){
			List nList = (List) this.getBfpActivityContext().get("nList");
			if(nList!=null){
				String[] array=oids.split(",");						
				Iterator it = nList.iterator();				
				while(it.hasNext()){
					Node vo = (Node)it.next();
					for(int i=0;i<array.length;i++){
						if(vo.getKey().equals(array[i])){
							it.remove();
						}
					}	
				}
			}
		}
	}

	/**
	 * 
	 * 重写getAuthorizeFindWhere() 设置查询线索单是的权限where,一般都从数据库中读取单据，单据处理流程表中读取权限过滤条件。
	 */
	@Override
	protected String getAuthorizeFindWhere() throws BfpException {
		// Builds a query condition for the voucher class, with X standing for the metaclass code:
		// records the user created, records with a workflow audit created or handled by the user,
		// or records whose applyMan code is the user's code. A further alternative is records
		// mandated to the user's department with status 3.
		String mClassCode = getVoucherMClassCode();
		if (mClassCode != null) {
			StringBuffer sWhere = new StringBuffer();
			sWhere.append(" and ((")
					.append("(")
					.append(mClassCode)
					.append("VO.creator='")
					.append(getUser().getOid())
					.append("')")
					.append(" or ")
					.append("(")
					.append(mClassCode)
					.append(
							"VO.oid in (select wfAuditVO.srcOid from WfAuditVO wfAuditVO where wfAuditVO.metaClass.code='")
					.append(mClassCode).append(
							"' and (wfAuditVO.creator='").append(
							getUser().getOid()).append("' or wfAuditVO.handler='").append(getUser().getName()).append("'))").append(
							")");
			// getHandlerPropertyCode always returns "applyMan" here, so the applicant condition is
			// always included.
			String applyCode = getHandlerPropertyCode();
			if (applyCode != null)
				sWhere.append(" or ").append("(").append(mClassCode).append(
						"VO.").append(applyCode).append(".code='").append(
						getUser().getCode()).append("'").append(")");
			
			sWhere.append(")");
			// The department oid comes from the user's staff record and is compared with the
			// mandate's department. Together with status = 3, this closes the outer parenthesis
			// opened by " and ((".
			String depr=getUser().getStaff().getDepartment().getOid().toString();
			// 或授权给本部门且状态为3的单据
			sWhere.append(" or ( ").append(mClassCode).append(
					"VO.mandate.messageParticipator='").append(depr).append(
					"'");
			sWhere.append(" and ").append(mClassCode).append(
					"VO.status = 3 ))");
			return sWhere.toString();
		}
		return null;
	}

	/**
	 * 获取HandlerPropertyCode
	 */
	protected String getHandlerPropertyCode() throws BfpException {
		return "applyMan";
	}

	/**
	 * 获取当前元类编号
	 */
	protected String getVoucherMClassCode() throws BfpException {
		// The voucher metaclass code is the current metaclass code, so getAuthorizeFindWhere
		// always has a code when getMClass returns one.
		return getMClass().getCode();
	}
	
	/**
	 * 异步获取公文文档列表
	 * 
	 * @throws BfpException
	 */
	public void getDocumentList() throws BfpException, IOException {
		// Writes the HTML fragment from getDocuments, or "-1", to the response as GBK text/html. A
		// failure while writing is only printed.
		String messageList = getDocuments();

		HttpServletResponse res = this.getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.flush();
			out.print(messageList);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取文档列表组装为字符串
	 * 
	 * @return HTML列表
	 * @throws BfpException
	 */
	public String getDocuments() throws BfpException {

		StringBuffer buffer = new StringBuffer();

		// A missing page asks for rows 0 to 10. Page n asks for rows (n-1)*10 to n*10, so page 3
		// gives start 20 and end 30. A non-numeric value throws NumberFormatException.
		int page = Integer.parseInt(this.getParameter("page") == null ? "-1"
				: this.getParameter("page"));

		int start = 0;
		int end = 10;

		if (page != -1) {
			start = (page - 1) * 10;
			end = page * 10;
		}

		boolean isLast = false;

		// Each document becomes an <li> whose link calls viewDocument(oid). The title is
		// XML-escaped, "无标题" is shown for a null name, and the creation date is formatted as
		// yyyy-MM-dd.
		buffer.append("<ul class=\"con_ul\">");
		List documentList = getDocumentList(start, end);
		if (documentList != null && documentList.size() > 0) {
			for (Object obj : documentList) {
				DocumentManagerVO document = (DocumentManagerVO) obj;
				String subject = document.getName() == null ? "无标题" : document
						.getName();
				buffer.append(" <li><a href=\"javascript:viewDocument('"
						+ document.getOid() + "')\">" + StringUtils.escapeXMLstr(subject) + "</a>");
				Timestamp createtime = document.getCreateTime();
				Date date = new Date(createtime.getTime());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				buffer.append("<span>[" + sdf.format(date) + "]</span></li>");
			}
		} else {
			// An empty page that was asked for explicitly means the list has run out, and "-1" is
			// returned in place of the HTML. Without a page parameter an empty list still gives an
			// empty <ul>.
			if (page != -1) {
				isLast = true;
			}
		}
		buffer.append("</ul>");

		if (isLast) {
			return "-1";
		}
		return buffer.toString();
	}

	/**
	 * 查询公文文档不同区间的列表
	 * 
	 * @param start
	 * @param end
	 * @return
	 * @throws BfpException
	 */
	private List getDocumentList(int start, int end) throws BfpException {
		// The "findDocumentList" service receives the row bounds as two int parameters, start
		// first.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(start);
		param.setParamType(int.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(end);
		param.setParamType(int.class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findDocumentList", paramList);

		return list;
	}
	
	/**
	 * 获取归档公文的出处线索单
	 * @return
	 * @throws BfpException 
	 */
	public String getSrcVoucherLink() throws BfpException {
		StringBuffer html = new StringBuffer();
		
		DocumentManagerVO vo = (DocumentManagerVO) getValueObject();

		vo = ((DocumentManagerVO) getValueObject());
		
			String srcVoucherOid = vo.getSrcVoucherOid();
			// The source metaclass is cached in the activity context, keyed by its own oid, so
			// repeated rendering loads it only once.
			MClass srcMClass = (MClass) this.getBfpActivityContext().get(
					vo.getSrcMClassOid());
			if (srcMClass == null) {
				srcMClass = (MClass) findByPrimaryKey(new MClass()
						.getMClassValueObjectCode(), vo.getSrcMClassOid());
				this.getBfpActivityContext().put(vo.getSrcMClassOid(),
						srcMClass);
			}
			// Without a source metaclass the link is an empty string.
			if (srcMClass == null)
				return "";

			IBfpValueObject valueObject = findByOid(srcMClass.getCode()
					+ "VO", srcVoucherOid);

			String text = valueObject.toString();

			html.append("<a style = 'text-decoration:none;color:blue;'");

			// The anchor calls openDetailLink with the metaclass code and the source oid, and
			// shows the source object's toString text.
			html.append(" href='javascript:openDetailLink(\"").append(
					srcMClass.getCode()).append("\",\"").append(srcVoucherOid)
					.append("\")'");

			html.append(" >").append(text).append("</a>");

		return html.toString();
	}
	
}
