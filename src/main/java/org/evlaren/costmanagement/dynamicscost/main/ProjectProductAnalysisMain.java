/*
 * Drives a project cost-analysis screen. initialData loads the user's company projects into the
 * activity context, along with the product-level, cost-column and view-mode comboboxes. AJAX
 * actions answer with XML trees of cost subjects, either for one project or split per product, and
 * with JSON grids of detail vouchers. Detail pages get derived cost figures, and a tree posted
 * back as XML is exported to an Excel file. Cost rows are positional lists: index 0 subject oid, 1
 * code, 2 name, 3 leaf flag, 4 struid, 5–10 amounts. A struid grows by four characters per tree
 * level.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.SimpleProcessMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Overrides SimpleProcessMain's action dispatch and result mapping for its own action codes. Any
 * code not matched here falls through to the parent class.
 */
public class ProjectProductAnalysisMain extends SimpleProcessMain implements IProjectProductAnalysisMain {
	private static final String	ALLCOSTLIST	= "projectProductList";
	/**
	 * Context key under which initialData stores the raw ProjectVO list that getCurrentProject
	 * searches.
	 */
	private static final String	PROJECTLIST	= "projectList";
	/**
	 * Code of the MProperty key whose entry in the initialData map holds the project list.
	 * getDefaultP finds that entry by comparing this code.
	 */
	private static final String	PROJECTUINAME	= "project";
	/**
	 * Context key caching the selected project. fresh and getDefaultProject use the same text as a
	 * literal, so changing it means changing those literals too.
	 */
	private static final String	DEFAULTPROJECT	= "allprojectcost_default_project";

	/**
	 * Routes action codes to handlers. The two all-project list actions write their response body
	 * directly, and getExecActionResult maps them to "none". A projectProductList code matches the
	 * first branch and runs no code here.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("projectProductList".equals(action.getCode()))
			;
		else if ("allProjectSubjectList".equals(action.getCode()))
			allProjectSubjectList();
		else if ("allProjectProductList".equals(action.getCode()))
			allProjectProductList();
		else if (action.getCode().equals("initial"))
		{
			// initialData runs first and the parent's handling of "initial" after it, so the init
			// data is already registered when the parent runs.
			initialData();
			super.execAction(action);
		}
		else
		{
			super.execAction(action);
		}
	}

	/**
	 * Rebuilds init data from scratch and then re-registers the project combobox with the default
	 * project moved to the front.
	 */
	public void fresh() throws BfpException {
		// A null "initialData" makes initialData() create a new map and re-add the company
		// combobox instead of reusing the cached map.
		this.getBfpActivityContext().put("initialData", null);
		initialData();
		// initialData has just cached the first project as default. Clearing it here makes
		// getDefaultProject resolve again through getDefaultP, which honours a "project" request
		// parameter.
		this.getBfpActivityContext().put("allprojectcost_default_project", null);
		ProjectVO project = getDefaultProject();
		@SuppressWarnings("unchecked")
		Map<MProperty, Object> map = (Map<MProperty, Object>) this.getModel();
		@SuppressWarnings("unchecked")
		List<ProjectVO> projectList = (List<ProjectVO>) map.get(PROJECTUINAME);
		@SuppressWarnings("unchecked")
		List<Node> list = new ArrayList();
		// The default project goes first, then every other entry whose key differs from its oid,
		// so it never appears twice. Example: entries A, B, C with default B give B, A, C.
		if ((projectList != null) && (projectList.size() > 0)) {
			list.add(new Node(project.getOid(), project.getName()));
			for (Object obj : projectList) {
				Node projectVO = (Node) obj;
				if (!projectVO.getKey().equals(project.getOid())) {
					list.add(projectVO);
				}
			}
		}
		this.addInitData("project", list);
	}

	/**
	 * Maps action codes to view result names. "none" marks actions that have already printed their
	 * own response, and unknown codes defer to the parent.
	 */
	public String getExecActionResult(MAction action) {
		if ("projectProductList".equals(action.getCode()))
			return "projectProductList";
		if (("allProjectSubjectList".equals(action.getCode())) || ("findListInfo".equals(action.getCode())))
			return "none";
		if ("allProjectProductList".equals(action.getCode()))
			return "none";
		if (action.getCode().equals("changeProject"))
			return "mainInitial";
		if (action.getCode().equals("viewDetail"))
			return "mainInitialDetail";
		if ("exportCost".equals(action.getCode()))
			return "exportCost";
		if ("initQueryList".equals(action.getCode()))
			return "queryList";
		if (action.getCode().equals("view"))
			return "information";
		return super.getExecActionResult(action);
	}

	public void changeProject() throws BfpException {
	}

	/**
	 * A null or blank oid returns the first project. Otherwise it does a linear search and returns
	 * null when nothing matches. It reads the PROJECTLIST entry, so initialData must have run.
	 */
	private ProjectVO getCurrentProject(String currentProjectOid) {
		List<ProjectVO> allProjectList = (List<ProjectVO>) this.getBfpActivityContext().get("projectList");

		if ((currentProjectOid == null) || (currentProjectOid.trim().equals(""))) {
			return allProjectList.get(0);
		}
		for (int i = 0; i < allProjectList.size(); i++) {
			ProjectVO projectVO = allProjectList.get(i);
			if (projectVO.getOid().equals(currentProjectOid)) {
				return projectVO;
			}
		}
		return null;
	}

	/**
	 * Asks the findAllProductCost service for the default project's positional cost rows. It
	 * passes an empty string as the oid when no default project resolves.
	 */
	private List<ArrayList<Object>> getAllProjectList() throws BfpException {
		ProjectVO project = getDefaultProject();
		String projectoid = "";
		if (project != null) {
			projectoid = project.getOid();
		}
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectoid);
		param.setParamType(String.class);
		paramList.add(param);
		List<ArrayList<Object>> list = (List) InvokeCtrlService("findAllProductCost", paramList);
		return list;
	}

	/**
	 * The "param" value is split on "^" into level, showWay and comma-separated cost-column
	 * indices (0–5). Level "0" returns the single-project tree. Any other level splits every
	 * subject by the products at that struid depth.
	 */
	private void allProjectProductList() throws BfpException {
		try {
			String param = getParameter("param");
			String[] params = StringUtils.split(param, "^");
			String str = "";
			String[] title = StringUtils.split(params[2], ",");
			String productName = "";
			// Non-zero level: one row list per product at that depth, in product order, so a
			// list's index in tempList is the product index used in the XML attribute names.
			if (!params[0].equals("0")) {
				List<List<List<Object>>> tempList = new ArrayList<List<List<Object>>>();
				List<ProductStructLineVO> productList = getProductByLevel(Integer.parseInt(params[0]));
				if ((productList != null) && (productList.size() > 0)) {
					for (Object obj : productList) {
						ProductStructLineVO pv = (ProductStructLineVO) obj;
						// productName starts empty and gains "@" plus a name per product, so it
						// always begins with "@". Example: products P1 and P2 give "@P1@P2".
						productName = String.valueOf(productName) + "@" + pv.getName();

						List<List<Object>> allProductList = getAllProductProjectList(pv.getOid());
						tempList.add(allProductList);
					}
					// Reply prefix is the escaped original param, then "^" and the product names,
					// followed below by "^" and the XML.
					str = escapeHtml(param) + "^" + productName;
					getBfpActivityContext().put(
							getUser().getCode() + "_" + "allProjectList", tempList.get(0));
					str = String.valueOf(str)
							+ "^<Object><Object subjectName=\"成本科目\" alreadyCost=\"\">"
							+ parseProjectProductListXML("", params[1], title, tempList)
							+ "</Object></Object>";
					// Drops the per-user structure list that getProductByLevel cached, so the next
					// request fetches the product structure again.
					getBfpActivityContext().remove(getUser().getCode() + "_" + "productList");
				}
			} else {
				// The non-user-scoped "allProjectList" entry exists only while parseObjectListXML
				// runs and is removed right after.
				List<ArrayList<Object>> allProductList = getAllProjectList();
				getBfpActivityContext().put("allProjectList", allProductList);
				// Reply is the escaped level, "^", the escaped column indices, "^", and then the
				// XML tree.
				str = escapeHtml(params[0])
						+ "^" + escapeHtml(params[2]) + "^<Object><Object subjectName=\"成本科目\" alreadyCost=\"\">"
						+ parseObjectListXML("") + "</Object></Object>";
				getBfpActivityContext().remove("allProjectList");
			}
			// The reply is written as GBK-encoded text/html; the body is the caret-separated
			// string with embedded XML.
			HttpServletResponse res = getResponse();
			res.setContentType("text/html;charset=gbk");
			PrintWriter out = res.getWriter();
			out.print(str);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			throw BfpException.get(e);
		}
	}

	/**
	 * Replaces the five markup-special characters with entities so a value can sit inside a
	 * double-quoted XML attribute. Example: a"b<c becomes a&quot;b&lt;c. A null gives the text
	 * "null", as String.valueOf would.
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return "null";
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
	 * Caches the project's product-structure lines per user in the activity context. It refetches
	 * when the cache is missing or empty, and keeps lines whose struid length equals level × 4.
	 * Example: level 2 keeps 8-character struids. The result is empty, never null, when nothing
	 * matches.
	 */
	private List<ProductStructLineVO> getProductByLevel(int level) throws BfpException {
		List list = (List) this.getBfpActivityContext().get(getUser().getCode() + "_" + "productList");
		if ((list == null) || (list.size() == 0)) {
			list = getProduct();
			this.getBfpActivityContext().put(getUser().getCode() + "_" + "productList", list);
		}
		List<ProductStructLineVO> productList = new ArrayList();
		if ((list != null) && (list.size() > 0)) {
			for (Object obj : list) {
				ProductStructLineVO pv = (ProductStructLineVO) obj;
				if (pv.getStruId().length() == level * 4) {
					productList.add(pv);
				}
			}
			return productList;
		}
		return productList;
	}

	/**
	 * Reads the latest product-structure version for the default project and copies its lines into
	 * a new list. It returns an empty list when there is no structure or it has no lines.
	 */
	private List<ProductStructLineVO> getProduct() throws BfpException {
		List<ProductStructLineVO> allProductList = new ArrayList<ProductStructLineVO>();
		ProjectVO project = getDefaultProject();
		String projectoid = "";
		if (project != null) {
			projectoid = project.getOid();
		}
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectoid);
		param.setParamType(String.class);
		paramList.add(param);
		ProductStructVO struct = (ProductStructVO) InvokeCtrlService("getProductStructLatestVerByProject",
				paramList);
		if (struct != null) {
			@SuppressWarnings("rawtypes")
			Collection structLines = struct.getProductStructLine();
			if ((structLines != null) && (structLines.size() > 0)) {
				@SuppressWarnings("rawtypes")
				Iterator iter = structLines.iterator();
				while (iter.hasNext()) {
					allProductList.add((ProductStructLineVO) iter.next());
				}
				return allProductList;
			}
		}
		return allProductList;
	}

	/**
	 * Returns the positional cost rows for one product from the findAllProjectProductByParams
	 * service. The rows use the same column layout as the all-project rows.
	 */
	private List<List<Object>> getAllProductProjectList(String productOid) throws BfpException {
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(productOid);
		param.setParamType(String.class);
		paramList.add(param);
		@SuppressWarnings("unchecked")
		List<List<Object>> allProductList = (List<List<Object>>) InvokeCtrlService("findAllProjectProductByParams",
				paramList);
		return allProductList;
	}

	@SuppressWarnings("unchecked")
	private void allProjectSubjectList() throws BfpException {
		try {
			List<ArrayList<Object>> allProductList = getAllProjectList();
			getBfpActivityContext().put("allProjectList", allProductList);
			// A fixed wrapper element with an empty alreadyCost attribute encloses the tree. Its
			// inner element is the first "Object" node exportCost later reads.
			String str = "<Object><Object subjectName=\"成本科目\" alreadyCost=\"\">"
					+ parseObjectListXML("") + "</Object></Object>";
			getBfpActivityContext().remove("allProjectList");
			HttpServletResponse res = getResponse();
			res.setContentType("text/html;charset=gbk");
			PrintWriter out = res.getWriter();
			out.print(str);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			throw BfpException.get(e);
		}
	}

	/**
	 * The generic findByPrimaryKey service takes the value-object code, formed by appending "VO"
	 * to the metadata class code, followed by the oid.
	 */
	private IBfpValueObject getObjectByMClassAndOid(String mclassCode, String oid) throws BfpException {
		@SuppressWarnings("rawtypes")
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mclassCode + "VO");
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",
				listParam);
		return valueObject;
	}

	/**
	 * Loads the activity named by "mactivity" for the logged-in user and the object named by
	 * "oid". It then shows the class's custom audit-information JSP if that file exists on disk,
	 * or an iframe onto the activity's own information page otherwise.
	 */
	public void view() throws BfpException {
		String mActivityCode = getParameter("mactivity");
		@SuppressWarnings("rawtypes")
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mActivityCode);
		param.setParamType(String.class);
		paramList.add(param);
		MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(null,
				"getActivityAllByCode", paramList);
		MClass mclass = activity.getMClass();
		String oid = getParameter("oid");
		IBfpValueObject valueObject = getObjectByMClassAndOid(mclass.getCode(), oid);
		valueObject.setMClass(activity.getMClass());
		StringBuffer informationPage;
		StringBuffer html = new StringBuffer();
		if (activity != null) {
			informationPage = new StringBuffer("jsp/");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			List packageList = (List) getServiceInvoker().servcieInvoker(null, "getPacageByActivity",
					paramList);
			// The JSP path is "jsp/", then each package name lowercased with "/", then the class
			// code and "AuditInformation.jsp". Example: packages Cost and Dyn with class Foo give
			// jsp/cost/dyn/FooAuditInformation.jsp.
			for (int i = 0; (packageList != null) && (i < packageList.size()); i++) {
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			informationPage.append(mclass.getCode()).append("AuditInformation.jsp");

			// Existence is checked against the web application's real directory, so the page must
			// be deployed as a file.
			String path = ServletActionContext.getServletContext().getRealPath("/");
			File file = new File(String.valueOf(path) + informationPage.toString());
			// The page uses this flag to choose between including "uifile" and rendering the
			// "information" HTML.
			addInitData("isOverridedInformation", Boolean.valueOf(file.exists()));
			if (file.exists()) {
				addInitData("oprValueObject", valueObject);
				addInitData("uifile", "/" + informationPage.toString());
				StringBuffer htmloid = new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='")
						.append(valueObject.getOid()).append("'>");
				addInitData("primary_oid", htmloid.toString());
				// Both branches put the loaded object into the session under "detailData".
				getSession().put("detailData", valueObject);
			} else {
				addInitData("oprValueObject", valueObject);
				html = new StringBuffer();
				// The iframe loads the activity's main UI action with operation=showInformation,
				// the activity code and the oid.
				html.append("<input type='hidden' name='primary_oid' value='")
						.append(valueObject.getOid())
						.append("'>")
						.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
						.append("src='").append(activity.getMUIMain().getCode())
						.append(".action?operation=showInformation").append("&activitycode=")
						.append(activity.getCode()).append("&oid=")
						.append(valueObject.getOid()).append("'></iframe>");
				getSession().put("detailData", valueObject);
			}
		}
		// Stays empty when the custom JSP exists, since html is only filled in the iframe branch.
		addInitData("information", html.toString());
	}

	/**
	 * "subject" holds "oid,leafFlag,struid". A missing leaf flag means leaf, and a missing struid
	 * means null. Example: "S1,0,00010002" gives leaf false and struid "00010002".
	 */
	public void viewDetail() throws BfpException {
		String subject = getParameter("subject");
		String project = getParameter("project");
		String[] dats = subject.split(",");
		boolean leaf = dats.length > 1 ? "1".equals(dats[1]) : true;
		String struid = dats.length > 2 ? dats[2] : null;
		@SuppressWarnings("rawtypes")
		List costInfo = findCostBySubjectAndProject(dats[0], leaf, struid, project);
		// Only the first row is read. Indices used: 0 project, 1 code, 2 name, 3 final, 4 total
		// final, 5 contract, 6 non-contract, 8 intended, 9 dynamic, 10 contract paid, 11 staff
		// paid, 12 direct paid. Nulls become zero.
		if ((costInfo != null) && (costInfo.size() > 0)) {
			@SuppressWarnings("rawtypes")
			ArrayList info = (ArrayList) costInfo.get(0);
			String projectName = (String) info.get(0);
			String subjectCode = (String) info.get(1);
			String subjectName = (String) info.get(2);
			BigDecimal finalecost = info.get(3) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(3);
			BigDecimal totalFinalecost = info.get(4) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(4);
			// Derived figures: adjust = totalFinal − final, happen = contract + nonContract,
			// unhappen = totalFinal − happen. Example: final 100, totalFinal 120, contract 50,
			// nonContract 30 give adjust 20, happen 80, unhappen 40.
			BigDecimal adjustCost = totalFinalecost.subtract(finalecost);
			BigDecimal contractCost = info.get(5) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(5);
			BigDecimal nonContractCost = info.get(6) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(6);
			BigDecimal intendCost = info.get(8) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(8);
			BigDecimal dynamicCost = info.get(9) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(9);
			BigDecimal contractPayCost = info.get(10) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(10);
			BigDecimal contractUnPayCost = contractCost.subtract(contractPayCost);
			BigDecimal staffPayCost = info.get(11) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(11);
			BigDecimal directPayCost = info.get(12) == null ? BigDecimal.ZERO
					: (BigDecimal) info.get(12);
			// Non-contract paid is staff plus direct payments. Total paid ("paymentAmt") adds
			// contract paid on top of that.
			BigDecimal nonContractPayCost = staffPayCost.add(directPayCost);
			BigDecimal nonContractUnPayCost = nonContractCost.subtract(nonContractPayCost);
			BigDecimal happenCost = contractCost.add(nonContractCost);
			BigDecimal unhappenCost = totalFinalecost.subtract(happenCost);
			this.addInitData("projectName", projectName);
			this.addInitData("subjectCode", subjectCode);
			this.addInitData("subjectName", subjectName);
			this.addInitData("finalecost", formatBigDecimal(finalecost));
			this.addInitData("totalFinalecost", formatBigDecimal(totalFinalecost));
			this.addInitData("adjustCost", formatBigDecimal(adjustCost));
			this.addInitData("contractCost", formatBigDecimal(contractCost));
			this.addInitData("nonContractCost", formatBigDecimal(nonContractCost));
			this.addInitData("paymentAmt",
					formatBigDecimal(contractPayCost.add(nonContractPayCost)));
			this.addInitData("intendCost", formatBigDecimal(intendCost));
			this.addInitData("dynamicCost", formatBigDecimal(dynamicCost));
			this.addInitData("contractPayCost", formatBigDecimal(contractPayCost));
			this.addInitData("contractUnPayCost", formatBigDecimal(contractUnPayCost));
			this.addInitData("nonContractPayCost", formatBigDecimal(nonContractPayCost));
			this.addInitData("nonContractUnPayCost", formatBigDecimal(nonContractUnPayCost));
			this.addInitData("happenCost", formatBigDecimal(happenCost));
			this.addInitData("unhappenCost", formatBigDecimal(unhappenCost));
		}
		// These keys are set even when no cost row came back, so the page can still issue its
		// detail queries.
		this.addInitData("subjectId", dats[0]);
		this.addInitData("project", project);
		this.addInitData("leaf", Boolean.valueOf(leaf));
		this.addInitData("struid", struid);
	}

	/**
	 * Converts through double and formats with thousands grouping and two decimals. Example:
	 * 1234567.891 becomes "1,234,567.89". The amount must be non-null; every caller substitutes
	 * ZERO for null.
	 */
	private String formatBigDecimal(BigDecimal amount) {
		return new DecimalFormat("###,##0.00").format(amount.doubleValue());
	}

	/**
	 * Service parameter order is project, subject, leaf (primitive boolean), struid, type
	 * (primitive int). findCostBySubjectAndProject uses a different order, so the two must not be
	 * swapped.
	 */
	private List findCostDetailBySubjectAndProject(String project, String subject,
			boolean leaf, String struid, int type) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(subject);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(Boolean.valueOf(leaf));
		param.setParamType(Boolean.TYPE);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struid);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(Integer.valueOf(type));
		param.setParamType(Integer.TYPE);
		paramList.add(param);
		List list = (List) InvokeCtrlService(
				"findCostDetailBySubjectAndProject", paramList);
		return list;
	}

	/**
	 * Parameter order here is subject, leaf, struid, project, as findCostBySubjectAndProject
	 * expects.
	 */
	private List findCostBySubjectAndProject(String subject, boolean leaf, String struid,
			String project) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(subject);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(Boolean.valueOf(leaf));
		param.setParamType(Boolean.TYPE);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struid);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findCostBySubjectAndProject", paramList);
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void initQueryList() {
		String subjectId = getParameter("subjectId");
		String project = getParameter("project");
		String struid = getParameter("struid");
		boolean leaf = Boolean.valueOf(getParameter("leaf")).booleanValue();
		int type = Integer.parseInt(getParameter("type"));
		List titleList = new ArrayList();
		switch (type) {
		// These column names must match the keys findListInfo emits for the same type, or the grid
		// shows empty cells.
		case 0:
			titleList.add(parseTitle("voucherId", "合同编码", 180, "left"));
			titleList.add(parseTitle("contractName", "合同名称", 180, "left"));
			titleList.add(parseTitle("voucherDate", "签约日期", 100, "center"));
			titleList.add(parseTitle("subjectName", "科目名称", 150, "center"));
			titleList.add(parseTitle("shareAmount", "分摊金额", 120, "right"));
			titleList.add(parseTitle("alterAmount", "累计变更", 120, "right"));
			titleList.add(parseTitle("countAmount", "累计付款", 120, "right"));
			this.addInitData("sortName", "voucherId");
			this.addInitData("sortOrder", "desc");
			break;
		case 1:
			titleList.add(parseTitle("voucherId", "报销单号", 150, "left"));
			titleList.add(parseTitle("voucherDate", "报销日期", 100, "center"));
			titleList.add(parseTitle("subjectName", "科目名称", 100, "center"));
			titleList.add(parseTitle("shareAmount", "分摊金额", 120, "right"));
			titleList.add(parseTitle("countAmount", "累计付款", 120, "right"));
			this.addInitData("sortName", "voucherId");
			this.addInitData("sortOrder", "desc");
			break;
		case 2:
			titleList.add(parseTitle("voucherId", "付款单号", 150, "left"));
			titleList.add(parseTitle("voucherDate", "付款日期", 100, "center"));
			titleList.add(parseTitle("subjectName", "科目名称", 100, "center"));
			titleList.add(parseTitle("shareAmount", "分摊金额", 120, "right"));
			this.addInitData("sortName", "voucherId");
			this.addInitData("sortOrder", "desc");
			break;
		case 3:
			titleList.add(parseTitle("voucherId", "付款单号", 150, "left"));
			titleList.add(parseTitle("voucherDate", "付款日期", 100, "center"));
			titleList.add(parseTitle("subjectName", "科目名称", 100, "center"));
			titleList.add(parseTitle("shareAmount", "分摊金额", 120, "right"));
			this.addInitData("sortName", "voucherId");
			this.addInitData("sortOrder", "desc");
		}
		this.addInitData("tableTiles", titleList);
		this.addInitData("subjectId", subjectId);
		this.addInitData("struid", struid);
		this.addInitData("project", project);
		this.addInitData("leaf", Boolean.valueOf(leaf));
		this.addInitData("type", Integer.valueOf(type));
	}

	/**
	 * Builds one grid column header from its field name, display text, pixel width and alignment.
	 */
	private TableTitle parseTitle(String name, String display, int width, String align) {
		TableTitle title = new TableTitle();
		title.setName(name);
		title.setDisplay(display);
		title.setWidth(width);
		title.setAlign(align);
		return title;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void findListInfo() throws BfpException {
		String project = getParameter("project");
		String subject = getParameter("subjectId");
		String struid = getParameter("struid");
		boolean leaf = Boolean.valueOf(getParameter("leaf")).booleanValue();
		int type = Integer.parseInt(getParameter("type"));
		List<Map> list = findCostDetailBySubjectAndProject(project, subject, leaf, struid,
				type);
		List footVals = new ArrayList();
		StringBuffer buffer = new StringBuffer();
		String[] columns;
		BigDecimal shareTotal;
		BigDecimal alterTotal;
		BigDecimal countTotal;
		switch (type) {
		case 0:
			columns = new String[] { "id", "voucherId", "contractName",
					"voucherDate", "subjectName", "shareAmount", "alterAmount",
					"countAmount"
			};
			// Totals are computed only for a non-empty list, and a null amount counts as zero.
			// footVals must stay in the same order as the footer column names passed below.
			if ((list != null) && (list.size() > 0)) {
				shareTotal = BigDecimal.ZERO;
				alterTotal = BigDecimal.ZERO;
				countTotal = BigDecimal.ZERO;
				// Example: two rows with shareAmount 10 and null give a shareAmount footer of
				// "10.00".
				for (Map map : list) {
					BigDecimal shareAmt = map.get("shareAmount") == null ? BigDecimal.ZERO
							: (BigDecimal) map.get("shareAmount");
					BigDecimal alterAmt = map.get("alterAmount") == null ? BigDecimal.ZERO
							: (BigDecimal) map
							.get("alterAmount");
					BigDecimal cAmt = map.get("countAmount") == null ? BigDecimal.ZERO
							: (BigDecimal) map
							.get("countAmount");
					shareTotal = shareTotal.add(shareAmt);
					countTotal = countTotal.add(cAmt);
					alterTotal = alterTotal.add(alterAmt);
				}
				footVals.add(shareTotal);
				footVals.add(alterTotal);
				footVals.add(countTotal);
			}
			parseTableLineJson(list, buffer, columns, new String[] { "shareAmount",
					"alterAmount", "countAmount" }, footVals);
			break;
		case 1:
			columns = new String[] { "id", "voucherId", "voucherDate",
					"subjectName", "shareAmount", "countAmount" };
			if ((list != null) && (list.size() > 0)) {
				shareTotal = BigDecimal.ZERO;
				countTotal = BigDecimal.ZERO;
				for (Map map : list) {
					BigDecimal shareAmt = map.get("shareAmount") == null ? BigDecimal.ZERO
							: (BigDecimal) map.get("shareAmount");
					BigDecimal cAmt = map.get("countAmount") == null ? BigDecimal.ZERO
							: (BigDecimal) map
							.get("countAmount");
					shareTotal = shareTotal.add(shareAmt);
					countTotal = countTotal.add(cAmt);
				}
				footVals.add(shareTotal);
				footVals.add(countTotal);
			}
			parseTableLineJson(list, buffer, columns, new String[] { "shareAmount",
					"countAmount" }, footVals);
			break;
		case 2:
			columns = new String[] { "id", "voucherId", "voucherDate",
					"subjectName", "shareAmount" };
			if ((list != null) && (list.size() > 0)) {
				shareTotal = BigDecimal.ZERO;
				for (Map map : list) {
					BigDecimal shareAmt = map.get("shareAmount") == null ? BigDecimal.ZERO
							: (BigDecimal) map.get("shareAmount");
					shareTotal = shareTotal.add(shareAmt);
				}
				footVals.add(shareTotal);
			}
			parseTableLineJson(list, buffer, columns, new String[] { "shareAmount" },
					footVals);
			break;
		case 3:
			columns = new String[] { "id", "voucherId", "voucherDate",
					"subjectName", "shareAmount" };
			if ((list != null) && (list.size() > 0)) {
				shareTotal = BigDecimal.ZERO;
				for (Map map : list) {
					BigDecimal shareAmt = map.get("shareAmount") == null ? BigDecimal.ZERO
							: (BigDecimal) map.get("shareAmount");
					shareTotal = shareTotal.add(shareAmt);
				}
				footVals.add(shareTotal);
			}
			parseTableLineJson(list, buffer, columns, new String[] { "shareAmount" },
					footVals);
		}
		// A type outside 0–3 leaves the buffer empty, so the response body is empty. An
		// IOException while writing is only printed.
		try {
			HttpServletResponse res = getResponse();
			res.setContentType("text/html;charset=gbk");
			PrintWriter out = res.getWriter();
			out.print(buffer.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes {"total":n,"rows":[...],"footer":[{...}]}. Every value is emitted as a JSON string. A
	 * null or empty list yields a fixed object with zero total and empty arrays.
	 */
	@SuppressWarnings("rawtypes")
	private void parseTableLineJson(List<Map> list, StringBuffer buffer, String[] columns,
			String[] footerColumns, List footerVals) {
		if ((list != null) && (list.size() > 0)) {
			buffer.append("{\"total\":").append(list.size()).append(",\"rows\":[");
			StringBuffer json = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				Map map = list.get(i);
				json.append("{");
				for (int j = 0; j < columns.length; j++) {
					json.append("\"").append(columns[j]).append("\":\"");
					// BigDecimal values get grouped two-decimal formatting and Timestamps become
					// yyyy-MM-dd. Anything else, including null, goes through String.valueOf and
					// then StringUtils.string2Json.
					if ((map.get(columns[j]) instanceof BigDecimal)) {
						json.append(
								formatBigDecimal((BigDecimal) map
										.get(columns[j])))
										.append("\",");
					} else if ((map.get(columns[j]) instanceof Timestamp)) {
						SimpleDateFormat fomatter = new SimpleDateFormat("yyyy-MM-dd");
						json.append(fomatter.format(new Date(((Timestamp) map
								.get(columns[j])).getTime())))
								.append("\",");
					} else {
						json.append(StringUtils.string2Json(String.valueOf(map.get(columns[j])))).append("\",");
					}
				}
				// Each field ends with a comma, so the last one is removed before the row is
				// closed. The comma after the final row is removed at the next step.
				json.deleteCharAt(json.length() - 1).append("},");
			}
			buffer.append(json.deleteCharAt(json.length() - 1)).append("]");
			// The footer is written only when footer columns were given. It reads footerVals by
			// the same index, which holds because totals exist whenever the list is non-empty.
			if (footerColumns.length > 0) {
				buffer.append(",\"footer\":[{");
				for (int i = 0; i < footerColumns.length; i++) {
					buffer.append("\"").append(footerColumns[i]).append("\":\"");
					if ((footerVals.get(i) instanceof BigDecimal)) {
						buffer.append(formatBigDecimal((BigDecimal) footerVals.get(i)))
						.append("\",");
					} else {
						buffer.append(footerVals.get(i)).append("\",");
					}
				}
				buffer.deleteCharAt(buffer.length() - 1).append("}]");
			}
			buffer.append("}");
		} else {
			buffer.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
		}
	}

	/**
	 * Recursively renders the subject tree split by product. It walks the first product's rows
	 * stored under the user-scoped "allProjectList" key, and each other product's values are
	 * attached by subject oid. productList holds one row list per product.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private String parseProjectProductListXML(String struId, String showWay, String[] title,
			List productList) throws BfpException {
		StringBuilder sbuilder = new StringBuilder();
		List list = (List) getBfpActivityContext().get(
				getUser().getCode() + "_" + "allProjectList");
		List allProductList = new ArrayList();
		// An empty struId selects top-level rows (4-character struids). Otherwise it selects
		// direct children, whose struid is exactly four characters longer and starts with the
		// parent's. Example: parent "0001" matches "00010003" but not "000100030001".
		if (struId == "") {
			for (Object obj : list) {
				ArrayList alist = (ArrayList) obj;
				String struid = (String) alist.get(4);
				if (struid.length() == 4) {
					allProductList.add(alist);
				}
			}
		} else {
			for (Object obj : list) {
				ArrayList alist = (ArrayList) obj;
				String struid = (String) alist.get(4);
				if ((struId.length() + 4 == struid.length())
						&& (struid.substring(0, struid.length() - 4).equals(struId))) {
					allProductList.add(alist);
				}
			}
		}
		String[] titles;
		List plist;
		int tilePos;
		Object[] datas;
		for (int i = 0; i < allProductList.size(); i++) {
			ArrayList alist = (ArrayList) allProductList.get(i);
			String subjectOid = (String) alist.get(0);
			String subjectcode = (String) alist.get(1);
			String subjectName = (String) alist.get(2);
			Integer leaf = (Integer) alist.get(3);
			String struid = (String) alist.get(4);
			BigDecimal finalCost = alist.get(5) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(5);
			BigDecimal contractCost = alist.get(6) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(6);
			BigDecimal nonContractCost = alist.get(7) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(7);
			BigDecimal paymentCost = alist.get(8) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(8);
			BigDecimal intendCost = alist.get(9) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(9);
			BigDecimal dynamicCost = alist.get(10) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(10);
			BigDecimal alreadyCost = contractCost.add(nonContractCost);
			BigDecimal unHappenCost = finalCost.subtract(alreadyCost);
			// The datas order (final, already, unhappen, paid as shouldCost, intended, dynamic) is
			// what the title indices 0–5 from the cost combobox point into. Each value is rounded
			// HALF_UP to two places.
			datas = new Object[] { finalCost.setScale(2, BigDecimal.ROUND_HALF_UP), alreadyCost.setScale(2, BigDecimal.ROUND_HALF_UP),
					unHappenCost.setScale(2, BigDecimal.ROUND_HALF_UP), paymentCost.setScale(2, BigDecimal.ROUND_HALF_UP),
					intendCost.setScale(2, BigDecimal.ROUND_HALF_UP), dynamicCost.setScale(2, BigDecimal.ROUND_HALF_UP) };
			// showWay "1": first the plain attributes for the selected costs, then, for every
			// product j including the first, the same names suffixed "_j" via the helper.
			if (showWay.equals("1")) {
				titles = new String[] { "finalCost", "alreadyCost", "unHappenCost",
						"shouldCost", "intendCost", "dynamicCost" };
				sbuilder.append("<Object");
				sbuilder.append(" subjectName=\"").append(escapeHtml(subjectName))
				.append("\" id=\"").append(subjectOid).append("\" struid=\"")
				.append(struid).append("\" leaf=\"").append(leaf)
				.append("\" subjectCode=\"").append(subjectcode);
				for (int m = 0; m < title.length; m++) {
					tilePos = Integer.parseInt(title[m]);
					// Each fragment starts with a closing quote, which ends the previous
					// attribute's value. The final "\">" closes the last one.
					sbuilder.append("\" " + titles[tilePos] + "=\"").append(
							datas[tilePos]);
				}
				for (int j = 0; j < productList.size(); j++) {
					plist = (List) productList.get(j);
					sbuilder.append(parseProjectProductListXML(subjectOid, showWay,
							plist, title, j, 0));
				}
				sbuilder.append("\">");
				sbuilder.append(parseProjectProductListXML(struid, showWay, title,
						productList));
				sbuilder.append("</Object>");
			} else if (showWay.equals("0")) {
				sbuilder.append("<Object");
				sbuilder.append(" subjectName=\"").append(escapeHtml(subjectName))
				.append("\" id=\"").append(subjectOid).append("\" struid=\"")
				.append(struid).append("\" leaf=\"").append(leaf)
				.append("\" subjectCode=\"").append(subjectcode);
				for (int m = 0; m < title.length; m++) {
					for (int n = 0; n < productList.size(); n++) {
						if (n == 0) {
							tilePos = Integer.parseInt(title[m]);
							sbuilder.append("\" Product_" + m + "_" + n + "=\"")
							.append(datas[tilePos]);
						} else {
							plist = (List) productList.get(n);
							sbuilder.append(parseProjectProductListXML(subjectOid,
									showWay, plist, title, m, n));
						}
					}
				}
				sbuilder.append("\">");
				// Recursion continues with this row's struid, so nesting depth follows struid
				// length. Any showWay other than "0" or "1" renders nothing.
				sbuilder.append(parseProjectProductListXML(struid, showWay, title,
						productList));
				sbuilder.append("</Object>");
			}
		}
		return sbuilder.toString();
	}

	/**
	 * Finds the first row in one product's list whose subject oid equals oid and renders only that
	 * row's attributes. It returns an empty string when no row matches. Output begins with a quote
	 * that closes the preceding attribute.
	 */
	private String parseProjectProductListXML(String oid, String showWay, List list,
			String[] title, int code, int pos) {
		StringBuilder sbuilder = new StringBuilder();
		int i = 0;
		while (i < list.size()) {
			@SuppressWarnings("rawtypes")
			ArrayList alist = (ArrayList) list.get(i);
			String subjectOid = (String) alist.get(0);

			if (!subjectOid.equals(oid)) {
				i++;
				continue;
			}

			String subjectcode = (String) alist.get(1);
			String subjectName = (String) alist.get(2);
			Integer leaf = (Integer) alist.get(3);
			String struid = (String) alist.get(4);
			BigDecimal finalCost = alist.get(5) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(5);
			BigDecimal contractCost = alist.get(6) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(6);
			BigDecimal nonContractCost = alist.get(7) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(7);
			BigDecimal paymentCost = alist.get(8) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(8);
			BigDecimal intendCost = alist.get(9) == null ? BigDecimal.ZERO
					: (BigDecimal) alist.get(9);
			BigDecimal dynamicCost = alist.get(10) == null ? BigDecimal.ZERO
					: (BigDecimal) alist
					.get(10);
			BigDecimal alreadyCost = contractCost.add(nonContractCost);
			BigDecimal unHappenCost = finalCost.subtract(alreadyCost);
			Object[] datas = { finalCost.setScale(2, BigDecimal.ROUND_HALF_UP), alreadyCost.setScale(2, BigDecimal.ROUND_HALF_UP),
					unHappenCost.setScale(2, BigDecimal.ROUND_HALF_UP), paymentCost.setScale(2, BigDecimal.ROUND_HALF_UP),
					intendCost.setScale(2, BigDecimal.ROUND_HALF_UP), dynamicCost.setScale(2, BigDecimal.ROUND_HALF_UP) };
			String[] titles = { "finalCost", "alreadyCost", "unHappenCost",
					"shouldCost", "intendCost", "dynamicCost" };
			// showWay "1" emits every selected cost with the "_code" suffix, where code is the
			// product index passed by the caller.
			if (showWay.equals("1")) {
				for (int j = 0; j < title.length; j++) {
					int tilePos = Integer.parseInt(title[j]);
					sbuilder.append("\" " + titles[tilePos] + "_" + code + "=\"")
					.append(datas[tilePos]);
				}
				break;
			}
			// showWay "0" emits one value: the cost at title[code], named Product_code_pos.
			if (showWay.equals("0")) {
				int po = Integer.parseInt(title[code]);
				sbuilder.append("\" Product_" + code + "_" + pos + "=\"").append(
						datas[po]);
			}
			break;
		}
		return sbuilder.toString();
	}

	@SuppressWarnings("rawtypes")
	private String parseObjectListXML(String struId) throws BfpException {
		StringBuilder sbuilder = new StringBuilder();
		List list = (List) this.getBfpActivityContext().get("allProjectList");
		List allProductList = new ArrayList();
		if (struId == "") {
			for (Object obj : list) {
				ArrayList alist = (ArrayList) obj;
				String struid = (String) alist.get(4);
				if (struid.length() == 4) {
					allProductList.add(alist);
				}
			}
		} else {
			for (Object obj : list) {
				ArrayList alist = (ArrayList) obj;
				String struid = (String) alist.get(4);
				if ((struId.length() + 4 == struid.length())
						&& (struid.substring(0, struid.length() - 4).equals(struId))) {
					allProductList.add(alist);
				}
			}
		}
		for (Object obj : allProductList) {
			ArrayList detailInfo = (ArrayList) obj;
			String subjectOid = (String) detailInfo.get(0);
			String subjectcode = (String) detailInfo.get(1);
			String subjectName = (String) detailInfo.get(2);
			Integer leaf = (Integer) detailInfo.get(3);
			String struid = (String) detailInfo.get(4);
			BigDecimal finalCost = detailInfo.get(5) == null ? BigDecimal.ZERO
					: (BigDecimal) detailInfo.get(5);
			BigDecimal contractCost = detailInfo.get(6) == null ? BigDecimal.ZERO
					: (BigDecimal) detailInfo.get(6);
			BigDecimal nonContractCost = detailInfo.get(7) == null ? BigDecimal.ZERO
					: (BigDecimal) detailInfo
					.get(7);
			BigDecimal paymentCost = detailInfo.get(8) == null ? BigDecimal.ZERO
					: (BigDecimal) detailInfo.get(8);
			BigDecimal intendCost = detailInfo.get(9) == null ? BigDecimal.ZERO
					: (BigDecimal) detailInfo.get(9);
			BigDecimal dynamicCost = detailInfo.get(10) == null ? BigDecimal.ZERO
					: (BigDecimal) detailInfo.get(10);
			// already = contract + non-contract, and unHappen = final − already. Every amount is
			// rounded HALF_UP to two places. Example: 12.345 becomes 12.35.
			BigDecimal alreadyCost = contractCost.add(nonContractCost);
			BigDecimal unHappenCost = finalCost.subtract(alreadyCost);
			sbuilder.append("<Object");
			sbuilder.append(" subjectName=\"").append(escapeHtml(subjectName)).append("\" id=\"")
			.append(subjectOid).append("\" struid=\"").append(struid)
			.append("\" leaf=\"").append(leaf).append("\" subjectCode=\"")
			.append(subjectcode).append("\" shouldCost=\"")
			.append(paymentCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" alreadyCost=\"")
			.append(alreadyCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" unHappenCost=\"")
			.append(unHappenCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" finalCost=\"")
			.append(finalCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" intendCost=\"")
			.append(intendCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" dynamicCost=\"")
			.append(dynamicCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\">");
			sbuilder.append(parseObjectListXML(struid));
			sbuilder.append("</Object>");
		}
		return sbuilder.toString();
	}

	@SuppressWarnings("rawtypes")
	private ProjectVO getDefaultProject() throws BfpException {
		ProjectVO project = (ProjectVO) getBfpActivityContext().get(
				"allprojectcost_default_project");
		if (project == null) {
			project = (ProjectVO) getDefaultP();
			getBfpActivityContext().put("allprojectcost_default_project", project);
		}

		return project;
	}

	@SuppressWarnings("rawtypes")
	public IProjectVO getDefaultP() throws BfpException {
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			List processList = null;
			Iterator i = initialData.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry) i.next();
				if (!(e.getKey() instanceof MProperty))
					continue;
				MProperty p = (MProperty) e.getKey();
				if (!p.getCode().equals("project"))
					continue;
				processList = (List) e.getValue();
				break;
			}
			if (processList == null)
				return null;
			IProjectVO pro = null;
			String project = getParameter("project");
			if ((project != null) && (!project.equals(""))) {
				Iterator iterator = processList.iterator();
				do {
					if (!iterator.hasNext())
						break;
					Object obj = iterator.next();
					IProjectVO projectVO = (IProjectVO) obj;
					if (!projectVO.getOid().equals(project))
						continue;
					pro = projectVO;
					break;
				} while (true);
			} else {
				pro = (IProjectVO) processList.get(0);
			}
			return pro;
		}
		return null;
	}

	@SuppressWarnings({ "unused", "unchecked" })
	public void initialData() throws BfpException {
		super.initialData();

		IProjectVO project = null;

		Map<MProperty, Object> initialData = (Map<MProperty, Object>) this
				.getBfpActivityContext().get("initialData");

		MProperty pkey = null;

		// The map and the company combobox are created only when no map is cached yet. fresh
		// clears the cache to force this branch.
		if (initialData == null) {
			initialData = new HashMap<MProperty, Object>();
			List comboboxList = new ArrayList();
			CompanyVO company = getUser().getCompany();
			Node node = new Node(company.getOid(), company.getName());
			comboboxList.add(node);
			this.addInitData("company", comboboxList);
		}
		List projects = new ArrayList();
		List<ProjectVO> projectList = null;

		projects = new ArrayList();
		ArrayList paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new ProjectVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam(getUser().getCompany().getOid());
		param2.setParamType(String.class);
		
		paramList.add(param2);
		projectList = (List<ProjectVO>)InvokeCtrlService("findProjectByCompanyOid",paramList);
		
			// pkey is always null at this point, so a new key with code "project" is made on each
			// call. getDefaultP looks the entry up by that code, not by key identity.
			if (pkey == null) {
				pkey = new MProperty();
				pkey.setCode(PROJECTUINAME);
			}
			initialData.put(pkey, projectList);
		
		getBfpActivityContext().put(PROJECTLIST, projectList);
		getBfpActivityContext().put("initialData", initialData);
		if ((projectList != null) && projectList.size() > 0) {
			// An already cached default project survives re-initialisation. Only an empty cache
			// takes the first project.
			if (getBfpActivityContext().get(DEFAULTPROJECT) == null) {
				getBfpActivityContext().put(DEFAULTPROJECT, projectList.get(0));
			}
			for (ProjectVO pvo : projectList) {
				projects.add(new Node(pvo.getOid(), pvo.getName()));
			}
			// The level combobox is built from the first project in the list, not from the cached
			// default.
			project = projectList.get(0);
		}
		// init product tree level
		if (project != null) {
			// Level options run from 0 to maxLevel. Option 0 has a fixed label and the others show
			// their number. Example: maxLevel 3 gives options 0, 1, 2, 3. When there is no
			// structure (-1) no level data is added.
			int maxLevel = getMaxLevel(project.getOid());
			if (maxLevel != -1) {
                List levelList = new ArrayList();
                for(int i = 0; i < maxLevel + 1; i++){
                    if(i == 0)
                        levelList.add(new Node(String.valueOf(0),"未分级"));
                    else
                        levelList.add(new Node(String.valueOf(i),String.valueOf(i)));
                    this.addInitData("level", levelList);
                }
            }
		}
		enrollComponentStatus("productLevel_select", true, true);

		// init cost list
		List costList = new ArrayList();
        // Index i of these six labels is the cost index 0–5 that the XML builders and exportCost
        // use to pick final, already-spent, unspent, paid, intended and dynamic cost.
        String[] cost = {"目标成本", "已发生成本", "未发生成本", "已付款成本", "预测调整", "动态成本"};
        for(int i = 0; i < cost.length; i++)
            costList.add(new Node(String.valueOf(i),cost[i]));
        this.addInitData("cost", costList);
		
        // init check way
        List checkWayList = new ArrayList();
        // Two view-mode options with values "0" and "1".
        String[] checkWay = {"按成本查看", "按产品查看"};
        for(int i = 0; i < checkWay.length; i++)
            checkWayList.add(new Node(String.valueOf(i),checkWay[i]));
        this.addInitData("checkWay", checkWayList);
		
        // Names and indices are listed in the same order as the cost combobox.
        this.addInitData("productArgsName", "目标成本,已发生成本,未发生成本,已付款成本,预测调整,动态成本");
        this.addInitData("productArgs", "0,1,2,3,4,5");
		
		this.addInitData("project", projects);
	}
	@SuppressWarnings("rawtypes")
	private int getMaxLevel(String fproject) throws BfpException{
	    int maxLevel = -1;
	    List paramList = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(fproject);
	    param.setParamType(String.class);
	    paramList.add(param);
	    List list = (List)InvokeCtrlService("findMaxStruid",paramList);
	    if(list != null && list.size() >0){
	    	ArrayList arr = (ArrayList)list.get(0);
	    	if(arr.get(0) != null)
	    		maxLevel = ((Integer)arr.get(0)).intValue() == 0 ? -1 :((Integer)arr.get(0)).intValue();
	    }
	    if(maxLevel != -1){
	        maxLevel = maxLevel / 4;
	    }
	    return maxLevel;
	}

	@SuppressWarnings("rawtypes")
	private List findAllObjectsByStruid(String struid, String name, String arg1,
			String arg2) throws BfpException {
		List list = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(struid);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(name);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(arg1);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(arg2);
		param.setParamType(String.class);
		paramList.add(param);
		list = (List) InvokeCtrlService("findAllObjectsByStruid", paramList);
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	public String getContractList(String stru, String name) throws BfpException {
		List contractlist = findAllContract(stru, name);
		StringBuffer sb = new StringBuffer();
		String contralist = "";
		if ((contractlist != null) && (contractlist.size() > 0)) {
			for (Object obj : contractlist) {
				String contract = obj.toString();
				sb.append(
						String.valueOf(contract.substring(contract.indexOf("[") + 1,
								contract.lastIndexOf("]")))
								.concat(",")).toString();
			}
			contralist = sb.toString()
					.substring(0, sb.toString().lastIndexOf(","));
		}
		return contralist;
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	private String getStruId(String costsubjectid) throws BfpException {
		List endSubjectList = new ArrayList();
		getBfpActivityContext().put("CostSubject_list", endSubjectList);
		findCostSubjectList(costsubjectid);
		List list1 = (List) getBfpActivityContext().get("CostSubject_list");
		getBfpActivityContext().remove("CostSubject_list");
		StringBuffer sb = new StringBuffer();
		if (list1.size() > 0) {
			for (Object obj : list1) {
				sb.append("'".concat(obj.toString()).concat("',")).toString();
			}
		}
		String stru = sb.toString().substring(0, sb.toString().lastIndexOf(","));
		return stru;
	}

	@SuppressWarnings("rawtypes")
	private void findCostSubjectList(String oid) throws BfpException {
		ProjectAccountLineVO costsubject = (ProjectAccountLineVO) (Object) findCostSubjectById(oid,
				new ProjectAccountVO().getMClassValueObjectCode());
		String struid = costsubject.getStruId();
		List<ProjectAccountLineVO> list = (List<ProjectAccountLineVO>) getBfpActivityContext()
				.get("costsubjectlist");
		int i = 0;
		for (ProjectAccountLineVO costsub : list) {
			String struId = costsub.getStruId();
			boolean flag = (struId.length() - 4 == struid.length())
					&& ((struid.length() == 0) || (struId.substring(0, struid.length()).equals(struid)));
			if (flag) {
				i++;
				findCostSubjectList(costsub.getOid());
			}
		}
		if (i == 0) {
			List costsubjectlist = (List) getBfpActivityContext().get(
					"CostSubject_list");
			costsubjectlist.add(costsubject.getOid());
			getBfpActivityContext().put("CostSubject_list", costsubjectlist);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List findAllContract(String stu, String name) throws BfpException {
		List paramList = new ArrayList();
		List list1 = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(stu);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(name);
		param.setParamType(String.class);
		paramList.add(param);
		list1 = (List) this.InvokeCtrlService("findAllObjectLikeStruid", paramList);
		return list1;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private BfpValueObject findCostSubjectById(String oid, String type)
			throws BfpException {
		BfpValueObject valueobject = null;
		List paramlist = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(type);
		param.setParamType(String.class);
		paramlist.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramlist.add(param);
		valueobject = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramlist);
		return valueobject;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void parseCostList(List list, Element element, String[] title) {
		List cotsList = new ArrayList();
		for (int i = 0; i < title.length; i++) {
			if ((i == 0) || (i == 1) || (i == title.length - 1)
					|| (i == title.length - 2)) {
				cotsList.add(element.getAttribute(title[i]));
			} else {
				String v = element.getAttribute(title[i]);
				v = StringUtils.isEmpty(v) ? "0" : v;
				cotsList.add(Double.valueOf(Double.parseDouble(v)));
			}
		}
		list.add(cotsList);
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	public void exportCost() throws IOException {
		// The parameter is re-read as UTF-8 from its ISO-8859-1 bytes, undoing the container's
		// single-byte decoding.
		String param = new String(getParameter("param").getBytes("iso-8859-1"),
				"UTF-8");
		String[] titleCode = { "struid", "subjectName", "finalCost", "alreadyCost",
				"unHappenCost", "shouldCost", "intendCost", "dynamicCost", "leaf",
				"subjectCode" };
		String[] titleName = { "科目代码", "科目名称", "目标成本", "已发生成本", "未发生成本",
				"已付款成本", "预测调整", "动态成本", "明细节点", "结构码" };
		StringBuffer fileName = new StringBuffer();
		HttpServletRequest request = getRequest();
		request.setCharacterEncoding("UTF-8");
		String templateFilePath = BfpPropertiesConfig._sigleton(
				"bfpweb").getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/");
		// The file lives under the configured bfp.transferFileHome folder in the web root and is
		// named per login. A later export by the same user overwrites it.
		File excelFile = new File(String.valueOf(realPath) + templateFilePath + File.separator
				+ "ProjectProduct_" + getLoginNo() + "_data.xls");
		if (!excelFile.exists()) {
			excelFile.createNewFile();
		}
		String line = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// the XML comes from the request, so no DTDs or external entities
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setExpandEntityReferences(false);
			DocumentBuilder db = factory.newDocumentBuilder();
			String xmlString = URLDecoder.decode(getParameter("xml"), "utf-8");
			ByteArrayInputStream is = new ByteArrayInputStream(xmlString.getBytes("utf-8"));
			Document doc = db.parse(is);
			Element elmtInfo = doc.getDocumentElement();
			// getElementsByTagName returns every descendant "Object" in document order, so nested
			// subjects become consecutive rows. The fixed wrapper element comes first.
			NodeList nodes = elmtInfo.getElementsByTagName("Object");
			List exportData = new ArrayList();
			String[] titlecode = (String[]) null;
			for (int i = 0; i < nodes.getLength(); i++) {
				Element node = (Element) nodes.item(i);
				// Flat layout: a title string, the ten header names, then one row per node using
				// the ten fixed attribute codes.
				if (param.equals("")) {
					if (i == 0) {
						exportData.add("项目产品分析");
						exportData.add(titleName);
					}
					parseCostList(exportData, node, titleCode);
				}
				else
				{
					String[] params = StringUtils.split(param, "^");
					int showWay = Integer.parseInt(params[0]);
					String[] tempTitles = StringUtils.split(params[1], ",");
					// Dropping the first character removes the leading "@" before splitting.
					// Example: "@A@B" gives product names A and B.
					String[] tempTiles_1 = StringUtils.split(params[2].substring(1,
							params[2].length()), "@");
					int titleNameTotal = tempTitles.length;
					int titleNameTotal_1 = tempTiles_1.length;
					// Two code columns plus two trailing ones, plus one per cost and product.
					// Example: 2 costs and 3 products give 10 columns.
					int titleCodeTotal = titleNameTotal * titleNameTotal_1 + 4;
					String[] realTitleCode;
					String[] realTileName_1;
					if (showWay == 1) {
						realTitleCode = new String[titleCodeTotal];
						// Header arrays and titlecode are filled only for the first node. Later
						// nodes reuse titlecode, and the array allocated for them is not read.
						if (i == 0) {
							realTileName_1 = new String[titleCodeTotal];
							String[] realTileName_2 = new String[titleNameTotal_1];
							realTileName_1[0] = "科目代码";
							realTileName_1[1] = "科目名称";
							realTileName_1[titleCodeTotal - 2] = "明细结点";
							realTileName_1[titleCodeTotal - 1] = "结构码";
							realTitleCode[0] = "struid";
							realTitleCode[1] = "subjectName";
							realTitleCode[titleCodeTotal - 2] = "leaf";
							realTitleCode[titleCodeTotal - 1] = "subjectCode";
							int m = 0;
							int n = 0;
							// showWay 1 groups by product. The upper header holds product names
							// with "$" replaced by "#", the lower one the cost names. The first
							// product uses plain attribute names and later ones "_n", e.g.
							// finalCost, finalCost_1.
							for (int j = 0; j < titleNameTotal_1; j++) {
								realTileName_2[j] = StringUtils.replace(
										tempTiles_1[j], "$", "#");
								for (int k = 0; k < titleNameTotal; k++) {
									realTileName_1[(m + 2)] = titleName[(Integer
											.parseInt(tempTitles[k]) + 2)];
									String head = titleCode[(Integer
											.parseInt(tempTitles[k]) + 2)];
									if (j > 0)
										realTitleCode[(m + 2)] = (head + "_" + n);
									else {
										realTitleCode[(m + 2)] = head;
									}

									m++;
								}
								n++;
							}
							titlecode = realTitleCode;
							exportData.add("项目产品分析");
							exportData.add(realTileName_1);
							exportData.add(realTileName_2);
						}
						parseCostList(exportData, node, titlecode);
					} else if (showWay == 0) {
						realTitleCode = new String[titleCodeTotal];
						if (i == 0) {
							realTileName_1 = new String[titleCodeTotal];
							String[] realTileName_2 = new String[titleNameTotal];
							realTileName_1[0] = "科目代码";
							realTileName_1[1] = "科目名称";
							realTileName_1[titleCodeTotal - 2] = "明细结点";
							realTileName_1[titleCodeTotal - 1] = "结构码";
							realTitleCode[0] = "struid";
							realTitleCode[1] = "subjectName";
							realTitleCode[titleCodeTotal - 2] = "leaf";
							realTitleCode[titleCodeTotal - 1] = "subjectCode";
							int m = 0;
							int t = 0;
							// showWay 0 groups by cost. The upper header holds cost names, the
							// lower one product names, and codes are Product_m_n. Example: titles
							// "0,5" with products A, B give Product_0_0, Product_0_1, Product_1_0,
							// Product_1_1.
							for (int j = 0; j < titleNameTotal; j++) {
								realTileName_2[j] = titleName[(Integer
										.parseInt(tempTitles[j]) + 2)];
								int n = 0;
								for (int k = 0; k < titleNameTotal_1; k++) {
									realTileName_1[(t + 2)] = tempTiles_1[k];
									realTitleCode[(t + 2)] = ("Product_" + m + "_" + n);
									n++;
									t++;
								}
								m++;
							}
							titlecode = realTitleCode;
							exportData.add("项目产品分析");
							exportData.add(realTileName_1);
							exportData.add(realTileName_2);
						}
						parseCostList(exportData, node, titlecode);
					}
				}
			}
			// The product-split layouts need this class's exporter, which reads a second header
			// array at data index 2. The flat layout goes to the shared TransferDataUtils
			// exporter.
			if (!param.equals(""))
				exportToExcel("项目成本分析列表", exportData, excelFile);
			else {
				TransferDataUtils._singleton().exportToExcel("项目成本分析列表",
						exportData, excelFile);
			}
			addInitData("exportFilePath", excelFile.getName());
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse, layout or write failure is printed and rethrown as an IOException
			// carrying the original cause.
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Writes one sheet. Row 0 holds the title merged across all columns, rows 1–2 a two-level
	 * header, and data from row 3. data must hold the title, the column header array, the group
	 * header array and then one list per row with at least as many cells as columns.
	 */
	public void exportToExcel(String sheetName, List data, File file)
			throws BfpException {
		if (!file.isFile()) {
			throw new IllegalArgumentException(
					"The parameter file is not a normal File,may be it is a directory!");
		}
		if ((data == null) || (data.size() <= 0)) {
			throw new IllegalArgumentException(
					"The parameter data is not null!");
		}
		WritableWorkbook wb = null;
		try {
			System.out.println("exporting excel...");
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(sheetName, 0);

			int count = data.size();
			// The column count comes from the header array, and every data row is read up to that
			// width.
			int colcount = ((String[]) data.get(1)).length;

			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);

			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);

			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);

			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);

			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);

			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);

			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);

			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);

			Label xlslabel = null;

			Object cellData = null;

			List dataList = null;

			ws.mergeCells(0, 0, colcount - 1, 0);
			ws.addCell(new Label(0, 0, data.get(0).toString(), headerFormat));

			String[] titles = (String[]) data.get(1);
			String[] titles_1 = (String[]) data.get(2);
			// The first two and last two columns are merged vertically across both header rows.
			// The middle columns get their group label in row 1 and their own name in row 2.
			ws.mergeCells(0, 1, 0, 2);
			ws.addCell(new Label(0, 1, titles[0], titleFormat));
			ws.mergeCells(1, 1, 1, 2);
			ws.addCell(new Label(1, 1, titles[1], titleFormat));
			// Each group spans (columns − 4) / groups columns. Example: 10 columns and 3 groups
			// give width 2, so group i covers columns 2i+2 to 2i+3.
			int total = (titles.length - 4) / titles_1.length;
			for (int i = 0; i < titles_1.length; i++) {
				int cols_first = total * i + 2;
				int cols_end = total * (i + 1) + 1;
				ws.mergeCells(cols_first, 1, cols_end, 1);
				ws.addCell(new Label(total * i + 2, 1, titles_1[i], titleFormat));
			}
			for (int i = 2; i < titles.length - 2; i++) {
				ws.addCell(new Label(i, 2, titles[i], titleFormat));
			}
			ws.mergeCells(titles.length - 2, 1, titles.length - 2, 2);
			ws.addCell(new Label(titles.length - 2, 1, titles[(titles.length - 2)],
					titleFormat));
			ws.mergeCells(titles.length - 1, 1, titles.length - 1, 2);
			ws.addCell(new Label(titles.length - 1, 1, titles[(titles.length - 1)],
					titleFormat));

			// Data index i is written to sheet row i, because the three leading entries already
			// occupy rows 0–2.
			for (int i = 3; i < count; i++) {
				dataList = (List) data.get(i);
				for (int j = 0; j < colcount; j++) {
					cellData = dataList.get(j);

					if (cellData != null)
						if ((cellData instanceof Timestamp)) {
							// Timestamps and Dates are shifted forward by 28,800,000 ms (eight
							// hours) before writing. Timestamp is tested first because it is also
							// a Date.
							Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime()
									+ 28800000L);

							ws.addCell(new DateTime(j, i, datetime, datetimeFormat));
						} else if ((cellData instanceof Date)) {
							Date date = new Date(((Date) cellData).getTime() + 28800000L);

							DateTime dateTime = new DateTime(j, i, date, dateFormat);

							ws.addCell(dateTime);
						} else if ((cellData instanceof Integer)) {
							jxl.write.Number number = new jxl.write.Number(j, i,
									((Number) cellData).doubleValue(), intFormat);

							ws.addCell(number);
						} else if ((cellData instanceof Double)) {
							jxl.write.Number number = new jxl.write.Number(j, i,
									((Number) cellData).doubleValue(), doubleFormat);

							ws.addCell(number);
						} else if ((cellData instanceof byte[])) {
							// Byte arrays and Files are placed as images anchored at the cell,
							// spanning 2 columns by 3 rows.
							WritableImage writableImage = new WritableImage(j, i, 2.0D, 3.0D, (byte[]) cellData);

							ws.addImage(writableImage);
						} else if ((cellData instanceof File)) {
							WritableImage writableImage = new WritableImage(j, i, 2.0D, 3.0D, (File) cellData);

							ws.addImage(writableImage);
						} else {
							String txt = cellData.toString();

							xlslabel = new Label(j, i, txt, normalFormat);

							ws.addCell(xlslabel);
						}
					else
					{
						// Null cells become empty labels so every column of the row still gets a
						// cell.
						xlslabel = new Label(j, i, "", normalFormat);

						ws.addCell(xlslabel);
					}
				}
			}
			// The workbook is closed and the reference nulled on success, so the finally block
			// does not close it a second time.
			wb.write();
			wb.close();
			wb = null;
		} catch (Exception e) {
			e.printStackTrace();
			// On FileNotFoundException a console message about the open file is printed before
			// rethrowing.
			if ((e instanceof FileNotFoundException)) {
				System.out.println("导出文件已打开，关闭后才能重新导出。");
			}
			throw new BfpException(e.getMessage(), e);
		} finally {
			// On the failure path the workbook is still closed, and any error from closing is only
			// printed.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println("exported excel.");
	}
}
