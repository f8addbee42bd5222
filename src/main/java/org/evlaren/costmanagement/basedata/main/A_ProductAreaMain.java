/*
 * Maintains a project's area indicator records, one per area type, each with one detail line per
 * project product. clickNode stores the chosen project oid and that project's records in the
 * activity context under "projectOid" and "queryList"; checkData, isAreaFull, create, copy and the
 * lookups below read them back. Detail lines form a tree keyed by the product's struId, where each
 * level adds four characters, so "0001" is the parent of "00010002". detailDatas writes that tree
 * to the response as nested Object elements. upDateDetail edits one figure and adds the same
 * change to every ancestor line.
 */
package org.evlaren.costmanagement.basedata.main;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductAreaLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductAreaVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.costmanagement.constant.AreaTypeCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.workflow.vo.WfBizMailVO;

public class A_ProductAreaMain extends HdBasicDataMain implements
		IA_ProductAreaMain {
	
	private static final String DETAIL_DATA_SPLIT_L = "^";
	private static final String DETAIL_DATA_SPLIT_I = ",";

	public void BtnCopy() throws BfpException {
	}
	
	/**
	 * The key of the detail collection on the value object; initProductLines creates its set under
	 * the same "productAreaLine" key.
	 */
	public String getDetailProperty() {
		return "productAreaLine";
	}
	
	/**
	 * Fails unless a project was chosen through clickNode; otherwise it reports "isOK" back to the
	 * page as a UI event.
	 */
	public void checkData() throws BfpException {
		setUiEvent(true);
		initialData();
		String poid = (String) getBfpActivityContext().get("projectOid");
		if (poid == null || "".equals(poid)) {
			throw new BfpException("目前您没有指定操作的项目,请选择一个项目!");
		}
		addInitData("returnValue", "isOK");
	}
	
	/**
	 * Rejects adding another indicator once the chosen project already has four or more records in
	 * queryList.
	 */
	public void isAreaFull() throws BfpException {
		setUiEvent(true);
		Collection<ProductAreaVO> products =(Collection<ProductAreaVO>) getBfpActivityContext().get("queryList");
			if (products == null) {
				throw new BfpException("没有操作的数据。");
			}
			if (4 <= products.size()) {
				throw new BfpException("目前不可以再增加面积指标，请删除相应的指标类型再进行添加!");
			}
			
		addInitData("returnValue", "isOK");
	}
	
	/**
	 * Dispatches this class's own action codes and hands the rest to the parent. Every branch is
	 * followed by a reload of the initial data and the project list, including the row events that
	 * have already written their own response.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("clickNode".equals(action.getCode())) {
			clickNode();
		}
		else if ("create".equals(action.getCode())) {
			create();
		}
		else if ("detailDatas".equals(action.getCode())) {
			try {
				detailDatas();
			} catch (Exception e) {
				e.printStackTrace();
				throw new BfpException("明细数据出错");
			}
		}
		else if ("upDateDetail".equals(action.getCode())) {
			try {
				upDateDetail();
			} catch (IOException e) {
				e.printStackTrace();
				throw new BizException("明细行保存出错");
			}
		}
		else {
			super.execAction(action);
		}
		initialData();
		initMyTreeData();
	}

	/**
	 * Loads the record, using the workflow copy when the activity is in process, and passes it
	 * through the action's business service. It then marks it fully loaded and adds zeroed lines
	 * for products that have none. Status 2 puts it into edit mode.
	 */
	public void modify() throws BfpException {
		System.currentTimeMillis();
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		if (getMActivity().isInProcess()) {
			bfpValueObject = getRelationMain().getCurrVOWithWF(
					bfpValueObject);
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		bfpValueObject = (IBfpValueObject) InvokeCtrlService(this.getAction()
				.getMBusinessService().getCode(), paramList);
		bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
		beforeModify(bfpValueObject);
		initDetailForFreshAndShow((ProductAreaVO) bfpValueObject);
		bfpValueObject.setOprStatus((short) 2);
		enrollCompany(bfpValueObject.getCompany());
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		afterModify(bfpValueObject);
		enrollComponentStatus("model.oprValueObject.areaType", true, true);
	}
	
	/**
	 * Both row events print their reply straight to the response, so no result page may be
	 * rendered after them.
	 */
	public String getExecActionResult(MAction action) {
		if ("detailDatas".equals(action.getCode()) || "upDateDetail".equals(action.getCode())) {// 行事件直接返回结果
			return "none";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Works out which area types are still free: start from every type, then drop each type
	 * already used by one of the project's records. The used types are also removed from the
	 * "areaType" options in the model, so the form offers only free ones. The new record gets the
	 * first free type and a zeroed line for every product.
	 */
	public void create() throws BfpException {
		Collection<ProductAreaVO> products =(Collection<ProductAreaVO>) getBfpActivityContext().get("queryList");
			if (products == null) {
				throw new BfpException("没有操作的数据。");
			}
			List<Short> rmIndex = new ArrayList<Short>();
			List aTypes = new AreaTypeCon().getTypes();
		for (ProductAreaVO product : products) {
			if(aTypes.contains(product.getAreaType())){
			try {
				short rmval = product.getAreaType();
				rmIndex.add(rmval);
				// Passing a Short calls List.remove(Object), which removes by value; a primitive
				// short would widen to int and call remove(int), which removes by position.
				aTypes.remove(Short.valueOf(rmval));
			} catch (IndexOutOfBoundsException e) {
				throw new BfpException("数据错误!!");
			}
			}
		}
		Map model = (Map) getModel();
		List<Node> nodeList = (List<Node>) model.get("areaType");
		// After each removal the labelled continue starts a fresh for-each over the list, so no
		// iterator is used again after the list has changed. For example, with used types 1 and 3,
		// one pass removes node 1, and the next pass removes node 3.
		next: while (rmIndex.size() > 0) {
			for (Node node : nodeList) {
				Short index = Short.valueOf(node.getKey());
				if (rmIndex.contains(index)) {
					rmIndex.remove(index);
					nodeList.remove(node);
					continue next;
				}
			}
		}
		// With all types taken, e.g. four records covering four types, no new record can be made.
		if (aTypes.size() == 0 ) {
			throw new BfpException("目前不可以再增加面积指标，请删除相应的指标类型再进行添加!");
		}
		IBfpValueObject bfpValueObject = null;
		// From the mail flow, the first generated value object is used, and its F1TON flag is
		// passed to the page (false when it is absent). multiList is sized by how many objects
		// were generated, or 1 when there are none.
		if (getParameter("mail") != null
				&& getParameter("mail").equals("true")) {
			int size = 1;
			List valueObjects = getRelationMain().getGenerateValueObjects();
			if (valueObjects != null) {
				bfpValueObject = (IBfpValueObject) valueObjects.get(0);
				Boolean f1TON;
				if (bfpValueObject != null
						&& bfpValueObject.getAddInfo("F1TON") != null) {
					f1TON = (Boolean) bfpValueObject.getAddInfo("F1TON");
				} else {
					f1TON = new Boolean(false);
				}
				addInitData("F1TON", f1TON);
				size = valueObjects.size();
			}
			addInitData("multiList", getRelationMain().getMultiListTitle(size, 1));
		} else {
			bfpValueObject = createNewValueObject();
		}
		ProductAreaVO pavo = (ProductAreaVO)bfpValueObject;
		ProjectVO project = getCurrentProject();
		pavo.setProject(project);
		pavo.setAreaType((Short) aTypes.get(0));
		initProductLines(pavo);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		enrollCompany(getUser().getCompany());
		setContinueSave();
	}
	
	
	/**
	 * Runs the same free-type check and option pruning as create before the parent copy, so a copy
	 * cannot be made once every area type is in use.
	 */
	public void copy() throws BfpException {
		Collection<ProductAreaVO> products =(Collection<ProductAreaVO>) getBfpActivityContext().get("queryList");
			if (products == null) {
				throw new BfpException("没有操作的数据。");
			}
			List<Short> rmIndex = new ArrayList<Short>();
			List aTypes = new AreaTypeCon().getTypes();
		for (ProductAreaVO product : products) {
			if(aTypes.contains(product.getAreaType())){
			try {
				short rmval = product.getAreaType();
				rmIndex.add(rmval);
				aTypes.remove(Short.valueOf(rmval));
			} catch (IndexOutOfBoundsException e) {
				throw new BfpException("数据错误!!");
			}
			}
		}
		Map model = (Map) getModel();
		List<Node> nodeList = (List<Node>) model.get("areaType");
		next: while (rmIndex.size() > 0) {
			for (Node node : nodeList) {
				Short index = Short.valueOf(node.getKey());
				if (rmIndex.contains(index)) {
					rmIndex.remove(index);
					nodeList.remove(node);
					continue next;
				}
			}
		}
		if (aTypes.size() == 0) {
			throw new BfpException("目前不可以再增加面积指标，请删除相应的指标类型再进行添加!");
		}
	
		super.copy();
	}
	
	/**
	 * Calls findAll with the project class code. On a service error the trace is printed and null
	 * is returned.
	 */
	private Collection<IBasicDataVO> getAllProjecByCompany(){
		Collection projectList = null;
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new ProjectVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam((short)3);
		param2.setParamType(short.class);
		try {
			projectList = (List) InvokeCtrlService("findAll", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return projectList;
	}
	
	/**
	 * Publishes the project list in the action context under "projectList" for the page's project
	 * tree.
	 */
	private void initMyTreeData() {
		ActionContext req = ActionContext.getContext();

		Collection projectList = getAllProjecByCompany();
		req.put("projectList", projectList);

	}
	
	/**
	 * A blank or missing proOid clears both the project oid and queryList; otherwise it loads that
	 * project's records.
	 */
	public void clickNode() throws BfpException {
		String poid = getParameter("proOid");
		Collection queryList = null;
		if (poid != null &&!"".equals(poid.trim())) {
			getBfpActivityContext().put("projectOid", poid);
			 queryList = getProductAreaList(poid);
		}else{
			getBfpActivityContext().put("projectOid", null);
		}
		getBfpActivityContext().put("queryList", queryList);
	}
	
	public void initial() throws BfpException {
		super.initial();
	}
	
	/**
	 * Returns the records of one project through the findByProjectOid service.
	 */
	private Collection getProductAreaList(String poid) throws BfpException {
		Collection productAreaList = null;
		ArrayList paramList = new ArrayList();
		ServiceParam projectOid = new ServiceParam();
		projectOid.setParam(poid);
		projectOid.setParamType(String.class);
		paramList.add(projectOid);
		productAreaList = (Collection) InvokeCtrlService("findByProjectOid",paramList);
		return productAreaList;
	}
	
	public void fresh() throws BfpException {
		super.fresh();
	}
	
	/**
	 * Opens a record read-only. When an overriding page exists, it is located as "jsp/" plus each
	 * lower-cased package name plus the UI code plus "Information.jsp". For packages
	 * ["Cost","Base"] and code "ProductArea", that is jsp/cost/base/ProductAreaInformation.jsp.
	 */
	public void showInformation() throws BfpException {
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		initDetailForFreshAndShow((ProductAreaVO) bfpValueObject);
        StringBuffer informationPage = new StringBuffer("jsp/");
        MActivity activity = getMActivity();
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(activity);
        param.setParamType(MActivity.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(this.getLoginNo());
        param.setParamType(String.class);
        paramList.add(param);
        List packageList = (List) getServiceInvoker().servcieInvoker(null,
                        "getPacageByActivity", paramList);
        for (int i = 0; packageList != null && i < packageList.size(); i++) {
                informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
        }
        informationPage.append(activity.getMUIMain().getCode()).append("Information.jsp");
        // The file check is made under the web application's real root path; only then are uifile,
        // the hidden primary_oid input and the session's "detailData" set.
        String path = ServletActionContext.getServletContext().getRealPath("/");
        File file = new File(path + informationPage.toString());
        addInitData("isOverridedInformation", new Boolean(file.exists()));
        if (file.exists()) {
                addInitData("uifile", new StringBuilder("/").append(informationPage.toString()).toString());
                StringBuffer html = new StringBuffer();
                html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
                addInitData("primary_oid", html.toString());
                this.getSession().put("detailData", bfpValueObject);
        }
		addInitData("oprValueObject", bfpValueObject);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		enrollOprValueObject(bfpValueObject);
		// Status 0 marks the record as display-only.
		bfpValueObject.setOprStatus((short) 0);
	}

	/**
	 * Resolves the oid request parameter from one of three sources. In the mail flow it comes from
	 * the user's task list, falling back to a stub built from the mail's source oid and class.
	 * With optType "random" it is a stub of the oid and current class. Otherwise it is the cached
	 * queryList item.
	 */
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		String oid = getParameter("oid");
		IBfpValueObject valueObject = null;
		WfBizMailVO mailVO = null;
		// Without an oid no lookup is made and null is returned.
		if (oid != null) {
			if (getParameter("mail") != null
					&& getParameter("mail").equals("true")) {
				mailVO = (WfBizMailVO) getBfpMainContext().getContext(
						getLoginNo() + "BFP_Console").get("UserTaskList", oid);
				valueObject = mailVO.getBizData();
				if (valueObject == null) {
					valueObject = new BfpValueObject();
					valueObject.setOid(mailVO.getSrcOid());
					valueObject.setMClass(mailVO.getMetaClass());
				}
			} else if (getParameter("optType") != null
					&& getParameter("optType").equals("random")) {
				valueObject = new BfpValueObject();
				valueObject.setOid(oid);
				valueObject.setMClass(getMClass());
			} else
				valueObject = (IBfpValueObject) getBfpActivityContext().get(
						"queryList", oid);
			if (valueObject == null) {
				return null;
			} else {
				// Records not yet marked "allInfo" are reloaded by primary key, marked, given the
				// mail when there is one, and written back into queryList, so later calls skip the
				// reload.
				if (valueObject.getAddInfo() == null
						|| valueObject.getAddInfo().get("allInfo") == null) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(new ProductAreaVO().getMClassValueObjectCode());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(valueObject.getOid());
					param.setParamType(String.class);
					paramList.add(param);
					valueObject = (IBfpValueObject) InvokeCtrlService(
							"findByPrimaryKey", paramList);
					valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
					if (mailVO != null) {
						valueObject.setAddInfo("bizMail", mailVO);
					}
					this.getBfpActivityContext().updateItem("queryList", valueObject);
				}
			}
		}
		// A clone is returned, not the object held in queryList.
		try {
			return valueObject == null ? null
					: (IBfpValueObject) valueObject.clone();
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}
	
	public void createDetail() throws BfpException {
		super.createDetail();
	}

	/**
	 * Fetches the chosen project's products through findByProject and also caches them in the
	 * activity context under the project oid plus "_products". It fails when no project is chosen.
	 */
	private Collection getProducts() throws BfpException {
		Collection products = null;
		String poid = (String) getBfpActivityContext().get("projectOid");
		if (poid != null && !"".equals(poid)) {
			List paramList = new ArrayList();
			ServiceParam mcode = new ServiceParam();
			mcode.setParam(new ProjectProductVO().getMClassValueObjectCode());
			mcode.setParamType(String.class);
			ServiceParam projectOid = new ServiceParam();
			projectOid.setParam(poid);
			projectOid.setParamType(String.class);
			paramList.add(mcode);
			paramList.add(projectOid);
			products = (Collection) InvokeCtrlService(
					"findByProject", paramList);
			getBfpActivityContext().put(poid + "_products", products);
		} else {
			throw new BfpException("没有指定项目，请选择相应的项目。");
		}

		return products;
	}
	
	/**
	 * Loads the chosen project's value object by primary key; it fails when no project is chosen.
	 */
	private ProjectVO getCurrentProject() throws BfpException {
		ProjectVO project = null;
		String poid = (String) getBfpActivityContext().get("projectOid");

		if (poid != null && !"".equals(poid)) {
			List paramList = new ArrayList();
			ServiceParam mCode = new ServiceParam();
			mCode.setParam(new ProjectVO().getMClassValueObjectCode());
			mCode.setParamType(String.class);
			ServiceParam projectOid = new ServiceParam();
			projectOid.setParam(poid);
			projectOid.setParamType(String.class);
			paramList.add(mCode);
			paramList.add(projectOid);
			project = (ProjectVO) InvokeCtrlService("findByPrimaryKey",
					paramList);
		} else {
			throw new BfpException("目前您没有指定操作的项目,请选择一个项目!");
		}

		return project;

	}
	
	/**
	 * Gives a new record one line per project product, with all five area figures at zero. The
	 * detail map and its set are created first when the record has none.
	 */
	private void initProductLines(ProductAreaVO pavo) throws BfpException{
		Collection<ProjectProductVO> myproduct = getProducts();
		
		Map detail = pavo.getAllDetail();
		if (detail == null) {
			detail = new HashMap<String, Collection>();
			detail.put("productAreaLine", new HashSet());
			pavo.setAllDetail(detail);
		}
		
		Collection detailItems = (Collection) detail.get("productAreaLine");
		
		ProductAreaLineVO palvo = null;
		for (ProjectProductVO product : myproduct) {
			palvo = (ProductAreaLineVO) createNewDetailValueObject();
			palvo.setOccupyArea(new BigDecimal(0));
			palvo.setBuildingArea(new BigDecimal(0));
			palvo.setUsableArea(new BigDecimal(0));
			palvo.setSaleableArea(new BigDecimal(0));
			palvo.setOtherArea(new BigDecimal(0));
			palvo.setProject(product);
			palvo.getAllDetail();
			palvo.setParent(pavo);
			detailItems.add(palvo);
		}
	}
	
	
	/**
	 * Replies with the detail tree, wrapped in a root Object element and encoded as GBK, which the
	 * page reads as a row event.
	 */
	public void detailDatas() throws Exception {
		StringBuilder rtn = new StringBuilder();
		rtn.append("<Object product=\"产品\">");
		parseDetailXML(rtn, "");
		rtn.append("</Object>");

		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = res.getWriter();
		out.print(rtn.toString());
		out.flush();
		
	}
	
	/**
	 * Depth-first: each line's opening node is written, then its children (lines one level deeper
	 * under its struId), then its closing tag. An empty struId starts from the top-level lines.
	 */
	public void parseDetailXML(StringBuilder xmlBuf, String struId) throws BfpException {
		List<ProductAreaLineVO> list = loadLines(struId);
		if (list == null || list.size() <= 0) {
			return;
		}
		for (ProductAreaLineVO palvo : list) {
			xmlBuf.append(parseObjectToOpenNode(palvo));
			parseDetailXML(xmlBuf, palvo.getProject().getStruId());
			xmlBuf.append("</Object>");
		}
	}
	
	private String parseObjectToOpenNode(ProductAreaLineVO palvo){
		StringBuilder node = new StringBuilder();
		node.append("<Object product=\"").append(escapeXmlAttribute(palvo.getProject().getName())).append("\" ");
		// The struId becomes the node id that upDateDetail later receives as productStruId.
		node.append("id=\"").append(palvo.getProject().getStruId()).append("\" ");
		// Values with more than two decimal places are rounded half up to two places.
		node.append("occupyArea=\"").append(palvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ");
		node.append("buildingArea=\"").append(palvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ");
		node.append("usableArea=\"").append(palvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ");
		node.append("saleableArea=\"").append(palvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\">");
		return node.toString();
	}
	
	// Escapes characters that would break an XML attribute value
	private String escapeXmlAttribute(String value) {
		// Ampersands are replaced first so that the entities added by later replacements are not
		// escaped twice.
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	/**
	 * Selects the lines of one tree level from the record in the current value object. With an
	 * empty struId, it takes lines whose struId has at most four characters. Otherwise it takes
	 * lines whose struId, minus its last four characters, equals the given one; "00010002" is a
	 * child of "0001". The result is sorted with ProductAreaLineComparator.
	 */
	private List<ProductAreaLineVO> loadLines(String struId) throws BfpException {
		ProductAreaVO pavo = (ProductAreaVO)getValueObject();
		Collection<ProductAreaLineVO> lineList = pavo.getProductAreaLine();
		if (lineList == null) {
			lineList = new HashSet<ProductAreaLineVO>();
		}
		List list = new ArrayList();
		if (struId == null || "".equals(struId)) {
			for (ProductAreaLineVO palvo : lineList) {
				if (palvo.getProject().getStruId().length() <= 4) {
					list.add(palvo);
				}
			}
		}else{
			for (ProductAreaLineVO palvo : lineList) {
				ProjectProductVO ppvo =  palvo.getProject();
				if (ppvo.getStruId().substring(0, ppvo.getStruId().length() - 4).equals(struId)) {
					list.add(palvo);
				}
			}
		}
		Collections.sort(list, ProductAreaLineComparator.instance());
		return list;
	}
	
	
	/**
	 * Sets one figure on one line from the productStruId, property and propertypeValue parameters
	 * and replies with "true" on failure or "false" on success. A blank value counts as 0. A
	 * missing struId or property gives "true". When no line has the struId, nothing changes and
	 * "false" is sent.
	 */
	private void upDateDetail() throws IOException {
		boolean error =false;
		String pstruId = getParameter("productStruId");
		String property = getParameter("property");
		String valStr = getParameter("propertypeValue");
		BigDecimal valObj = null;
		if (valStr == null || "".equals(valStr.trim())) {
			valStr = "0";
		}
		if (pstruId ==null || property ==null) {
			error =true;
		}else{
		valObj = new BigDecimal(valStr);
		ProductAreaVO pavo = (ProductAreaVO)getValueObject();
		Collection<ProductAreaLineVO> lineList = pavo.getProductAreaLine();
		for (ProductAreaLineVO palvo : lineList) {
			if (pstruId.equals(palvo.getProject().getStruId())) {
				error = changeProperty(palvo, property, valObj);
				break;
			}
		}
		}
		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = res.getWriter();
		out.print(error);
		out.flush();
	}
	
	/**
	 * Applies the change (new value minus old) to the line and to every ancestor found by
	 * stripping four characters at a time. For example, if line "00010002" goes from 5 to 8, the
	 * change is 3, so that line and line "0001" each rise by 3. A missing old value counts as 0.
	 * The returned flag is the one from the last setter call made.
	 */
	private boolean changeProperty(ProductAreaLineVO palvo, String field, BigDecimal valObj){
		boolean error = false;
		BigDecimal before = (BigDecimal)getDetailFieldValue(palvo, field, null);
		if (before ==null) {
			before = new BigDecimal(0);
		}
		BigDecimal sum = valObj.subtract(before);
		String struId = palvo.getProject().getStruId();
		ProductAreaVO pavo = (ProductAreaVO)getValueObject();
		Collection<ProductAreaLineVO> lineList = pavo.getProductAreaLine();
		while( struId.length()>=4){
			for (ProductAreaLineVO lineVO : lineList) {
				if (lineVO.getProject().getStruId().equals(struId)) {
					BigDecimal result = (BigDecimal)getDetailFieldValue(lineVO, field, null);
					if (result ==null) {
						result = new BigDecimal(0);
					}
					BigDecimal after = result.add(sum);
					// Lines already at status 1 keep it; others take the record's status.
					if (lineVO.getOprStatus() != 1)
						 lineVO.setOprStatus(pavo.getOprStatus());
					error = detailEvaluate(lineVO, field, after);
				}
			}
			struId = struId.substring(0, struId.length() - 4);
		}
		return error;
	}
	
	/**
	 * Calls the bean setter for the field, e.g. "occupyArea" becomes setOccupyArea, turning a
	 * lower-case first letter into upper case by subtracting 32. The setter is looked up by the
	 * runtime class of val, so it must take exactly that type. It returns true when the name is
	 * unusable or the call fails.
	 */
	private boolean detailEvaluate(Object obj, String field, Object val) {
		boolean error = false;

		StringBuilder methodName = new StringBuilder();
		methodName.append("set");

		char firstChar = field.charAt(0);

		if ('A' <= firstChar && firstChar <= 'Z') {
			methodName.append(field);
		} else if ('a' <= firstChar && firstChar <= 'z') {
			firstChar -= ((char) 32);
			methodName.append(firstChar).append(field.substring(1));
		} else {
			error = true;
		}

		if (!error) {
			try {

				Method method = obj.getClass().getMethod(methodName.toString(),
						new Class[] { val.getClass() });

				method.invoke(obj, new Object[] { val });

			} catch (Exception e) {
				e.printStackTrace();
				error = true;
			}
		}
		return error;
	}
	
	/**
	 * Calls the matching bean getter, e.g. "usableArea" becomes getUsableArea. It returns null
	 * when the name is unusable or the call fails, and changeProperty then treats that as 0.
	 */
	private Object getDetailFieldValue(Object obj, String field, Object val){
		Object valObj = null;
		boolean error = false;

		StringBuilder methodName = new StringBuilder();
		methodName.append("get");

		char firstChar = field.charAt(0);

		if ('A' <= firstChar && firstChar <= 'Z') {
			methodName.append(field);
		} else if ('a' <= firstChar && firstChar <= 'z') {
			firstChar -= ((char) 32);
			methodName.append(firstChar).append(field.substring(1));
		} else {
			error = true;
		}
		if (!error) {
			try {

				Method method = obj.getClass().getMethod(methodName.toString(),
						null);

				valObj = method.invoke(obj, null);

			} catch (Exception e) {
				e.printStackTrace();
				error = true;
			}
		}
		
		return valObj;		
	}
	
	/**
	 * Before showing or editing, adds a zeroed line for each project product that has none yet, so
	 * every product appears in the tree. The record's line collection must not be null.
	 */
	private void initDetailForFreshAndShow(ProductAreaVO bfpValueObject) throws BfpException{
		Collection areaLine = bfpValueObject.getProductAreaLine();
		Collection<ProjectProductVO> coll = getProducts();
		for (ProjectProductVO product : coll) {
			if (!productInAreaCollection(product, areaLine)) {
				ProductAreaLineVO palvo = (ProductAreaLineVO) createNewDetailValueObject();
				palvo.setOccupyArea(new BigDecimal(0));
				palvo.setBuildingArea(new BigDecimal(0));
				palvo.setUsableArea(new BigDecimal(0));
				palvo.setSaleableArea(new BigDecimal(0));
				palvo.setOtherArea(new BigDecimal(0));
				palvo.setProject(product);
				palvo.getAllDetail();
				palvo.setParent(bfpValueObject);
				areaLine.add(palvo);
			}
		}
	}
	
	/**
	 * Matches a product to a line by calling equals on the line's product.
	 */
	private boolean productInAreaCollection(ProjectProductVO product, Collection<ProductAreaLineVO> col){
		boolean isIn = false;
		for (ProductAreaLineVO palvo : col) {
			if (palvo.getProject().equals(product)) {
				isIn = true;
				break;
			}
		}
		return isIn;
	}
	
}
