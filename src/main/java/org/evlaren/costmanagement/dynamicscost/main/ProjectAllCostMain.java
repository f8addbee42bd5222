/*
 * Serves a project-wide dynamic cost view. It picks a company and project, then turns per-subject
 * cost rows from the control service into one of three outputs: a nested XML subject tree, an HTML
 * detail breakdown for one subject, or an Excel sheet with recomputed parent rows and a total row.
 * All state lives in the activity context: the selected project under DEFAULTPROJECT, the project
 * list under PROJECTLIST, and caches keyed by project oid for cost rows, subjects and each kind of
 * share line. execAction always runs initialData first, which fills the project list and default
 * project that changeProject, fresh and the cost queries read later. Several helpers get their
 * input through temporary context entries that the caller puts just before the call and removes
 * just after, so those steps must keep their order.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.dynamicscost.vo.AlterationShareSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractPaymentShareSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractShareSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.IntendingCostSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractPaymentShareSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractShareSelectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.compass.core.util.backport.java.util.Collections;

public class ProjectAllCostMain extends GeneralBasicDataMain implements
		IProjectAllCostMain {
	/**
	 * Serves both as an action code and as the result name returned for that action.
	 */
	private static final String ALLCOSTLIST = "allCostList"; //动态成本list;
	/**
	 * Context key for the List of ProjectVO found for the current company; initialData writes it
	 * and getCurrentProject reads it.
	 */
	private static final String PROJECTLIST = "projectList";
	/**
	 * Code of the project property in the initialData map, and also the name of the request
	 * parameter read by changeProject.
	 */
	private static final String PROJECTUINAME="project";
	/**
	 * Context key for the currently selected ProjectVO; the cache keys used below are built from
	 * this project's oid.
	 */
	private static final String DEFAULTPROJECT="allprojectcost_default_project";

	/**
	 * 用户操作方法回调接口.通过Action参数调用不同的方法.
	 */
	public void execAction(MAction action) throws BfpException {
		// initialData runs before every action, so PROJECTLIST and DEFAULTPROJECT are in place for
		// whichever branch follows.
		initialData();

		if (ALLCOSTLIST.equals(action.getCode())) {
			allCostList();
		} else if ("allProjectSubjectList".equals(action.getCode())) {
			allProjectSubjectList();
		} else if ("showAllCostBySubject".equals(action.getCode())) {
			showAllCostBySubject();
		} else {
			// 因为界面上有数据显示，需要调用initData.
			initData(action);
			super.execAction(action);
		}
	}

	public void fresh() throws BfpException {
		// Requires DEFAULTPROJECT to hold a project, because its oid is read below without a null
		// check; the company set by changeQueryCompany is exposed alongside it.
		super.fresh();
		ProjectVO pv=(ProjectVO)getBfpActivityContext().get(DEFAULTPROJECT);
		addInitData("projectOid", pv.getOid());
		addInitData("companyOid", getBfpActivityContext().get("currentCompanyOid"));
	}

	public String getExecActionResult(MAction action) {
		// allProjectSubjectList maps to none because that action writes its XML straight to the
		// response; exportCost has no branch in execAction, so it goes through super.execAction
		// and maps to mntexportFile.
		if (ALLCOSTLIST.equals(action.getCode())) {
			return ALLCOSTLIST;
		} else if ("allProjectSubjectList".equals(action.getCode())) {
			return "none";
		} else if ("showAllCostBySubject".equals(action.getCode())) {
			return "mntInput";
		} else if ("exportCost".equals(action.getCode())) {
			return "mntexportFile";
		}
		return super.getExecActionResult(action);
	}
	
	//项目控件初始化，联动造价汇总
	public void changeProject() {  
		// After marking the request as a UI event, stores the project chosen in the project
		// parameter as the new default; since the cache keys carry the project oid, later queries
		// use that project's own cached entries.
		setUiEvent(true);
		String currentProjectOid=getParameter(PROJECTUINAME);
		getBfpActivityContext().put(DEFAULTPROJECT, getCurrentProject(currentProjectOid));
	}

	/*
	 * 获取当前选中的项目
	 */
	
	private ProjectVO getCurrentProject(String currentProjectOid) {
		// Resolves the selection against the list initialData stored. A blank oid picks the first
		// project, a matching oid returns that ProjectVO, and an oid not in the list returns null.
		List allProjectList=(List)getBfpActivityContext().get(PROJECTLIST);
		//默认选择第一个项目
		if(currentProjectOid==null||currentProjectOid.trim().equals("")){
			return (ProjectVO)allProjectList.get(0);
		}
		for (int i = 0; i < allProjectList.size(); i++) {
			ProjectVO projectVO = (ProjectVO) allProjectList.get(i);
			if (projectVO.getOid().equals(currentProjectOid)) {
				return projectVO;
			}
		}
		return null;
	}
	
	
	private List getAllProjectList() throws BfpException {
		// The company comes from the context value set by changeQueryCompany, falling back to the
		// logged-in company; without a company or a default project the method returns null.
		String companyOid=(String)getBfpActivityContext().get("currentCompanyOid");
		if(companyOid==null){
			companyOid=getCompany()==null?null:getCompany().getOid();
		}
		ProjectVO project=getDefaultProject();
		if(companyOid!=null&&project!=null){
			List allProductList=null;
			// Rows are cached under the project oid plus _AllProjectList, so later calls for the
			// same project reuse them without another service call; the key does not include the
			// company.
			allProductList=(List)getBfpActivityContext().get(project.getOid()+"_AllProjectList");
			if(allProductList ==null){
				// findAllProductCost takes the company oid, then the project oid. Each row is an
				// ArrayList: name, oid, leaf flag, structure code, target cost, then alteration,
				// contract, non-contract, contract payment and non-contract payment shares, the
				// intending amount, and at index 11 the subject code.
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(companyOid);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(project.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				allProductList=  (List) super.InvokeCtrlService(
						"findAllProductCost", paramList);
				getBfpActivityContext().put(project.getOid()+"_AllProjectList", allProductList);
			}
			return allProductList;
		}
		return null;
	}

	/**
	 * 返回项目科目成本的xml。查询全部科目数据后直接遍历生成xml返回
	 * @throws BfpException 
	 */
	private void allProjectSubjectList() throws BfpException {
		// Wraps the tree of first-level subjects and their descendants in a fixed root node; any
		// failure is printed and answered with HTTP 500 instead of being thrown.
		try {
			List allProductList=getAllProjectList();
			//1、 通过查询直接获取数据
			getBfpActivityContext().put("allProjectList", allProductList);
			//2、 直接遍历该list，生成xml
			String str = "<"+ "Object" + "><" + "Object" + " " + "subjectName=\"成本科目\""
			+ " " + "alreadyCost=\"\""+  ">"
			+ parseObjectListXML("")
			+ "</"+ "Object" + ">" + "</"+ "Object" + ">";
			//3、删除allProjectList
			getBfpActivityContext().remove("allProjectList");
			//4、通过response返回
			HttpServletResponse res=getResponse();
			// The body is encoded as GBK, which the content type declares.
			res.setContentType("text/html;charset=gbk");
			PrintWriter out = res.getWriter();
			out.print(str);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				getResponse().sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	/**
	 * 遍历科目的list，递归生成科目树的xml
	 * @param struId
	 * @return
	 * @throws BfpException 
	 */
	private String parseObjectListXML(String struId) throws BfpException {
		// 1、准备参考list，和创建xml
		StringBuilder sbuilder = new StringBuilder();
		// Reads the full row list that allProjectSubjectList put in the context just before the
		// first call; every recursive call rescans the whole list.
		List list = (List) getBfpActivityContext().get("allProjectList");

		// 2、遍历全部的科目，查找struId的直接下级科目
		List allProductList = new ArrayList();
		// Compares by reference, which matches the literal "" passed at the root. A different
		// empty string object would take the else branch, which selects the same four-character
		// codes, because 0 + 4 equals 4 and every code starts with the empty prefix.
		if (struId == "") {
			for (Object obj : list) {
				ArrayList alist = (ArrayList) obj;
				String struid = (String) alist.get(3);
				if (struid.length() == 4) { // 结构码长度为4的是一级科目
					allProductList.add(alist);
				}
			}
		} else {
			for (Object obj : list) {
				ArrayList alist = (ArrayList) obj;
				String struid = (String) alist.get(3);
				// A direct child is exactly four characters longer and starts with the parent
				// code. For parent 0101, the code 01010003 qualifies, but 010100030002 does not,
				// because it is one level deeper.
				if (struId.length() + 4 == struid.length()
						&& struid.substring(0, struid.length() - 4).equals(
								struId)) {
					allProductList.add(alist);
				}
			}

		}

		// 3.遍历科目，生成xml。
		for (Object obj : allProductList) {
			ArrayList alist = (ArrayList) obj;
			String subjectName = (String) alist.get(0);
			String oid = (String) alist.get(1);
			Integer leaf = (Integer) alist.get(2);
			String struid = (String) alist.get(3);
			// Null amounts in a row count as zero in all the figures below.
			BigDecimal finalCost = new BigDecimal(0);
			if (alist.get(4) != null)
				finalCost = (BigDecimal) alist.get(4);
			BigDecimal alterationShareAmount = new BigDecimal(0);
			if (alist.get(5) != null)
				alterationShareAmount = (BigDecimal) alist.get(5);
			BigDecimal contractShareAmount = new BigDecimal(0);
			if (alist.get(6) != null)
				contractShareAmount = (BigDecimal) alist.get(6);
			BigDecimal nonContractShareAmount = new BigDecimal(0);
			if (alist.get(7) != null)
				nonContractShareAmount = (BigDecimal) alist.get(7);
			BigDecimal contractPaymentShareAmount = new BigDecimal(0);
			if (alist.get(8) != null)
				contractPaymentShareAmount = (BigDecimal) alist.get(8);
			BigDecimal nonContractPaymentShareAmount = new BigDecimal(0);
			if (alist.get(9) != null)
				nonContractPaymentShareAmount = (BigDecimal) alist.get(9);
			BigDecimal intendingAmount = new BigDecimal(0);
			if (alist.get(10) != null)
				intendingAmount = (BigDecimal) alist.get(10);		
			/*
			 *  已发生成本 = 合同分摊 + 变更分摊 + 非合同分摊 
			 *  已实现成本= 合同付款分摊 + 非合同付款分摊 
			 *  动态成本   = max(目标成本, 已发生成本) + 预提库技改无资金
			 */
			BigDecimal alreadyCost = contractShareAmount
					.add(alterationShareAmount).add(nonContractShareAmount);
			BigDecimal encashCost = contractPaymentShareAmount
					.add(nonContractPaymentShareAmount);
			// Written as shouldCost. It is target minus incurred, can be negative, and leaves out
			// the intending amount, which is written separately as intendCost.
			BigDecimal intendingCost = finalCost.subtract(alreadyCost);//待发生成本
			BigDecimal dynamicCost = new BigDecimal(0);//动态成本
			// BigDecimal.compareTo returns -1, 0 or 1, so this tests target >= incurred. Example:
			// target 100, incurred 120 and intending 5 give dynamic cost 125 and shouldCost
			// -20.00; target 150 with the same values gives 155.
			if (finalCost.compareTo(alreadyCost) == 0
					|| finalCost.compareTo(alreadyCost) == 1) {// 当目标成本>=已发生成本
				dynamicCost = finalCost.add(intendingAmount);
			} else {// 当目标成本<已发生成本
				dynamicCost = alreadyCost.add(intendingAmount);
			}

			// Each subject becomes one element carrying every figure, rounded half-up to two
			// decimals, with its children nested inside.
			sbuilder.append("<" + "Object");
			// Only the subject name is escaped; the id and structure code are written as they are.
			sbuilder.append(" " + "subjectName=\"" + escapeXml(subjectName) + "\""+ " " + "id=\"" + oid + "\"" + " "
					+ "struid=\"" + struid + "\"" + " " + "dynamicCost=\""
					+ dynamicCost.setScale(2, BigDecimal.ROUND_HALF_UP) + "\"" + " " + "shouldCost=\""
					+ intendingCost.setScale(2, BigDecimal.ROUND_HALF_UP) + "\"" + " " + "alreadyCost=\""
					+ alreadyCost.setScale(2, BigDecimal.ROUND_HALF_UP) + "\"" + " " + "encashCost=\""
					+ encashCost.setScale(2, BigDecimal.ROUND_HALF_UP) + "\"" + " " + "finalCost=\""
					+ finalCost.setScale(2, BigDecimal.ROUND_HALF_UP) + "\"" + " " + "intendCost=\""
					+ intendingAmount.setScale(2, BigDecimal.ROUND_HALF_UP) + "\"" + ">");
			// Recursion descends by structure code; a row whose parent code has no row in the list
			// is never reached from the top level.
			sbuilder.append(parseObjectListXML(struid));
			sbuilder.append("</" + "Object" + ">");
		}
		return sbuilder.toString();
	}

	/**
	 * 转义XML属性值中的特殊字符
	 */
	private String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first, so the entities added by the later replacements are not
		// escaped again: a&b<"c" becomes a&amp;b&lt;&quot;c&quot;. A null name returns null, which
		// the caller's concatenation turns into the text null.
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

	private void loadData() {

	}

	private void allCostList() {
	}

	/**
	 * 如果没有设置默认项目就放一个进去
	 * @return
	 * @throws BfpException
	 */
	private ProjectVO getDefaultProject() throws BfpException {
		// Falls back to getDefaultP and stores its result under DEFAULTPROJECT. A null result is
		// stored too, so the next call tries getDefaultP again.
		ProjectVO project = (ProjectVO)getBfpActivityContext().get(DEFAULTPROJECT);
		if (project == null) {
			project = (ProjectVO) this.getDefaultP();
			getBfpActivityContext().put(DEFAULTPROJECT,
					project);
		}
		return project;
	}

	// 以下是动态
	/**
	 * 根据科目struId，从目标成本FinalECostVO中获取科目的目标成本
	 * @throws BfpException 
	 */
	private BigDecimal getSubjectFinalCostBySubjectStruId(String subjectStruId) throws BfpException {
		// Reads the target cost object that showAllCostBySubject puts under finaleCostselect just
		// before this call and removes just after; without that object the result is zero.
		BigDecimal finalcost = new BigDecimal(0);
		FinalECostVO fcost = (FinalECostVO) getBfpActivityContext().get(
				"finaleCostselect");
		CompanyVO company = getCompany();
		if (fcost != null) {
			Collection<FinalECostLineVO> lines = fcost.getFinalECostLine();
			// An empty code totals every leaf line, which gives the project-level target.
			// Otherwise the first line whose subject code matches and whose subject company equals
			// the current company supplies the amount; no match leaves zero.
			if ("".equals(subjectStruId)) {
				for (FinalECostLineVO fcostline : lines) {
					if (fcostline.getCostSubjectP().isLeaf()) {
						finalcost = finalcost.add(fcostline.getSumOfMoney());
					}
				}
			} else {
				for (FinalECostLineVO fcostline : lines) {
					if (fcostline.getCostSubjectP().getStruId().equals(
							subjectStruId)
							&& fcostline.getCostSubjectP().getCompany().equals(
									company)) {
						finalcost = fcostline.getSumOfMoney();
						break;
					}
				}
			}
		}
		return finalcost;
	}

	/**
	 * 获取合同分摊
	 * @param subjectStruId
	 * @return
	 * @throws BfpException 
	 */
	private BigDecimal getContractShareAmountBySubjectStruId(String struId) throws BfpException {
		// Each share getter follows the same pattern. It takes the default project, loads that
		// project's select objects once through getShareLines, and caches them under a type prefix
		// plus the project oid. It then flattens all their line collections and sums them for the
		// code with getShareLineAmount. No code in this class removes these caches.
		ProjectVO project = null;
		try {
			project = getDefaultProject();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String shareKey = "ContractShare_" + project.getOid();
		List list = (List) getBfpActivityContext().get(shareKey);
		List shareLines = new ArrayList();
		if (list == null) {
			list = getShareLines(
					new ContractShareSelectVO().getMClassCode(), project);
			getBfpActivityContext().put(shareKey, list);
		}
		for (Object obj : list) {
			ContractShareSelectVO as = (ContractShareSelectVO) obj;
			if (as != null && as.getContractShareLine() != null
					&& !as.getContractShareLine().isEmpty()) {
				shareLines.addAll(as.getContractShareLine());
			}
		}
		return getShareLineAmount(shareLines, struId);
	}

	/**
	 * 获取合同分摊付款，同上
	 * @param subjectStruId
	 * @return
	 * @throws BfpException 
	 */
	private BigDecimal getContractPaymentShareAmountBySubjectStruId(String struId) throws BfpException {

		// The same pattern, over ContractPaymentShareSelectVO lines under the ContractPayment_
		// prefix; the sum counts toward realised cost.
		ProjectVO project = null;
		try {
			project = getDefaultProject();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String shareKey = "ContractPayment_" + project.getOid();
		List list = (List) getBfpActivityContext().get(shareKey);
		List shareLines = new ArrayList();
		if (list == null) {
			list = getShareLines(new ContractPaymentShareSelectVO()
					.getMClassCode(), project);
			// 缓存 List
			getBfpActivityContext().put(shareKey, list);
		}
		for (Object obj : list) {
			ContractPaymentShareSelectVO as = (ContractPaymentShareSelectVO) obj;
			if (as != null && as.getContractPaymentShareLine() != null
					&& !as.getContractPaymentShareLine().isEmpty()) {
				shareLines.addAll(as.getContractPaymentShareLine());
			}
		}

		return getShareLineAmount(shareLines, struId);
	}

	/**
	 * 获取技改无资金的。
	 * @param subjectStruId
	 * @return
	 */
	private BigDecimal getIntendingAmountBySubjectStruId(String struId) throws BfpException {

		// The same pattern, over IntendingCostSelectVO lines; showAllCostBySubject adds this
		// amount to the outstanding cost.
		ProjectVO project = null;
		try {
			project = getDefaultProject();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String shareKey = "Intending_" + project.getOid();
		List list = (List) getBfpActivityContext().get(shareKey);
		List shareLines = new ArrayList();
		if (list == null) {
			list = getShareLines(new IntendingCostSelectVO().getMClassCode(),
					project);
			// 缓存 List
			getBfpActivityContext().put(shareKey, list);
		}
		for (Object obj : list) {
			IntendingCostSelectVO as = (IntendingCostSelectVO) obj;
			if (as != null && as.getIntendingCostLine() != null
					&& !as.getIntendingCostLine().isEmpty()) {
				shareLines.addAll(as.getIntendingCostLine());
			}
		}

		return getShareLineAmount(shareLines, struId);

	}

	/**
	 * 根据类名和项目查找对应的分摊对象（合同、变更、非合同、付款、非付款、技改无资金）
	 * @param shareclass
	 * @param project
	 * @return
	 * @throws BfpException 
	 */
	private List getShareLines(String className, ProjectVO project) throws BfpException {
		// findShareByProject gets the metadata class code of a select VO and the project, typed by
		// the project's runtime class. The class code is the only argument that differs between
		// the share getters.
		List result = null;
		List paramList = new ArrayList();
		ServiceParam param0 = new ServiceParam();
		param0.setParam(className);
		param0.setParamType(String.class);
		paramList.add(param0);
		ServiceParam param1 = new ServiceParam();
		param1.setParam(project);
		param1.setParamType(project.getClass());
		paramList.add(param1);
		result = (List) super.InvokeCtrlService(
				"findShareByProject", paramList);
		return result;
	}

	/**
	 * 获取变更分摊。和合同分摊没有区别。
	 * @param subjectStruId
	 * @return
	 * @throws BfpException 
	 */
	private BigDecimal getAlterationShareAmountBySubjectStruId(String struId) throws BfpException {

		// The same pattern, under the alterationShare_ prefix. Its amount goes into incurred cost
		// and into the contract cost behind the unpaid contract figure.
		ProjectVO project = null;
		try {
			project = getDefaultProject();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String shareKey = "alterationShare_" + project.getOid();
		List list = (List) getBfpActivityContext().get(shareKey);
		List alterationShareLines = new ArrayList();
		if (list == null) {
			list =
			getShareLines(new AlterationShareSelectVO().getMClassCode(),
					project);
			// 缓存 List
			getBfpActivityContext().put(shareKey, list);
		}
		for (Object obj : list) {
			AlterationShareSelectVO as = (AlterationShareSelectVO) obj;
			if (as != null && as.getAlterationShareLine() != null
					&& !as.getAlterationShareLine().isEmpty()) {
				alterationShareLines.addAll(as.getAlterationShareLine());
			}
		}

		return getShareLineAmount(alterationShareLines, struId);
	}

	/**
	 * 获取非合同分摊
	 * @param subjectStruId
	 * @return
	 * @throws BfpException 
	 */
	private BigDecimal getNonContractShareAmountBySubjectStruId(String struId) throws BfpException {

		// The same pattern, over NonContractShareSelectVO lines under the NonContract_ prefix.
		ProjectVO project = null;
		try {
			project = getDefaultProject();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String shareKey = "NonContract_" + project.getOid();
		List list = (List) getBfpActivityContext().get(shareKey);
		List shareLines = new ArrayList();
		if (list == null) {
			list = getShareLines(new NonContractShareSelectVO().getMClassCode(),	project);
			getBfpActivityContext().put(shareKey, list);
		}
		for (Object obj : list) {
			NonContractShareSelectVO as = (NonContractShareSelectVO) obj;
			if (as != null && as.getNonContractShareLine() != null
					&& !as.getNonContractShareLine().isEmpty()) {
				shareLines.addAll(as.getNonContractShareLine());
			}
		}
		return getShareLineAmount(shareLines, struId);
	}

	/**
	 * 获取非合同付款分摊
	 * @param subjectStruId
	 * @return
	 * @throws BfpException 
	 */
	private BigDecimal getNonContractPaymentShareAmountBySubjectStruId(String struId) throws BfpException {

		// The same pattern, over NonContractPaymentShareSelectVO lines under the
		// NonContractPayment_ prefix.
		ProjectVO project = null;
		try {
			project = getDefaultProject();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String shareKey = "NonContractPayment_" + project.getOid();
		List list = (List) getBfpActivityContext().get(shareKey);
		List shareLines = new ArrayList();
		if (list == null) {
			list = getShareLines(new NonContractPaymentShareSelectVO()
					.getMClassCode(), project);
			getBfpActivityContext().put(shareKey, list);
		}
		for (Object obj : list) {

			NonContractPaymentShareSelectVO as = (NonContractPaymentShareSelectVO) obj;
			if (as != null && as.getNonContractPaymentShareLine() != null
					&& !as.getNonContractPaymentShareLine().isEmpty()) {
				shareLines.addAll(as.getNonContractPaymentShareLine());
			}
		}
		return getShareLineAmount(shareLines, struId);
	}

	/**
	 * 按科目结构码汇总分摊明细金额；结构码为空时汇总所有末级科目
	 */
	private BigDecimal getShareLineAmount(Collection list, String struId) {
		// A non-empty code matches subjects exactly, not by prefix, so a parent code sums only
		// lines booked on that parent. With lines of 10 on 0101 and 5 on 01010001, the code 0101
		// gives 10. Properties are read by name, so every line type must expose costSubject and
		// amount.
		BigDecimal result = new BigDecimal(0);
		if (list != null && list.size() > 0) {
			Iterator iter = list.iterator();
			// An empty code sums only leaf subjects, so parent and child amounts are not counted
			// twice. Both branches treat a null amount as zero.
			if ("".equals(struId)) {
				while (iter.hasNext()) {
					Object obj = iter.next();
					CostSubjectPVO pVO = (CostSubjectPVO) BfpBeanUtils
							.getValueByProperty(obj, "costSubject");
					if (pVO.isLeaf() && BfpBeanUtils.getValueByProperty(obj, "amount") != null) {
						result = result.add((BigDecimal) BfpBeanUtils
								.getValueByProperty(obj, "amount"));
					}
				}
			} else {
				while (iter.hasNext()) {
					Object obj = iter.next();
					if (BfpBeanUtils.getValueByProperty(obj,
							"costSubject.struId").equals(struId)) {
						if (BfpBeanUtils.getValueByProperty(obj, "amount") != null) {
							result = result.add((BigDecimal) BfpBeanUtils
									.getValueByProperty(obj, "amount"));
						} else {
							// A matched line without an amount adds a zero of scale 2; the sum is
							// unchanged but gets at least two decimal places.
							result = result
									.add(new BigDecimal(0).setScale(2));
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * 通过一些条件，得到一个数据库集合
	 * @param className 类名
	 * @param properyty HSQL查询条件
	 * @param value 查询条件 多个
	 */
	@SuppressWarnings("unused")
	private Collection getShareLineByProject(String className, String properyty,
			Collection value) {
		Collection dataList = null;
		ArrayList paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(className);
		param1.setParamType(String.class);
		paramList.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(properyty);
		param2.setParamType(String.class);
		paramList.add(param2);
		ServiceParam param3 = new ServiceParam();
		param3.setParam(value);
		param3.setParamType(Collection.class);
		paramList.add(param3);
		try {
			dataList = (Collection) super.InvokeCtrlService("findCostByProperty",paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return dataList;
	}

	@SuppressWarnings("unused")
	private void setValueBySubjectStruId(String struId, String field,
			BigDecimal amount) {
	}

	/**
	 * 按项目查询目标成本
	 * @param project
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unused")
	private FinalECostVO getFinalProductByProject(ProjectVO project) throws BfpException {
		// Calls findFinalCostByProject with the project oid alone; showAllCostBySubject passes the
		// result on through the finaleCostselect context entry.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		FinalECostVO finalCost = (FinalECostVO) InvokeCtrlService(
				"findFinalCostByProject", paramList);
		return finalCost;
	}

	/**
	 * 获取默认的项目。
	 * 
	 * @return
	 * @throws BfpException
	 */
	public IProjectVO getDefaultP() throws BfpException {
		List processList = null;
		// A value object that carries its own project wins. Otherwise the project entry of the
		// initialData map is used; initialData stores the company's ProjectVO list there, so the
		// first project is returned. Without the map or the entry the result is null.
		if (this.getValueObject() instanceof IPDataVO
				&& this.getValueObject() != null
				&& ((IPDataVO) this.getValueObject()).getProject() != null) {
			return ((IPDataVO) this.getValueObject()).getProject();
		} else {
			Map initialData = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialData !=null) {
				Iterator i = initialData.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry e = (Map.Entry) i.next();
					if (e.getKey() instanceof MProperty) {
						if (((MProperty) e.getKey()).getCode().equals("project")) {
							processList = (List) e.getValue();
							break;
						}
					}
				}
				if (processList == null)
					return null;
				return (IProjectVO) processList.get(0);
			} else {
				return null;
			}
		}
	}

	
	/**
	 * 通过默认项目查询科目list，并按项目缓存
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private Collection getSubjectList() throws BfpException {
		// Needs DEFAULTPROJECT and a logged-in company. Subjects are cached under the project oid
		// plus _subjectList; a size is never negative, so only a missing entry makes
		// findSubjectByProjectOid run, with the project oid first and then the company oid.
		String projectOid = ((ProjectVO)getBfpActivityContext().get(DEFAULTPROJECT)).getOid();
		Collection subjectList = (Collection) getBfpActivityContext().get(projectOid + "_subjectList");
		if (subjectList == null || subjectList.size() < 0) {
			List paramList = new ArrayList();
			ServiceParam oidparam = new ServiceParam();
			oidparam.setParam(projectOid);
			oidparam.setParamType(String.class);
			paramList.add(oidparam);
			oidparam = new ServiceParam();
			oidparam.setParam(getCompany().getOid());
			oidparam.setParamType(String.class);
			paramList.add(oidparam);
			subjectList = (Collection) super.InvokeCtrlService(
					"findSubjectByProjectOid", paramList);
			getBfpActivityContext().put(projectOid + "_subjectList",
					subjectList);
		}
		return subjectList;
	}
/**
 * 通过科目的列表来找下级科目列表
 * @param struId
 * @return
 * @throws BfpException 
 */
	private List getSubjectByStruId(String struId) throws BfpException {
		ArrayList list = new ArrayList();
		Collection<CostSubjectPVO> srcList = (Collection) getBfpActivityContext().get("costsubjectlist");
		if (struId == null)
			struId = "";
		boolean flag = false;
		for (CostSubjectPVO subject : srcList) {
			String substruId = subject.getStruId();
			// 该科目的struid长度(去掉上一级的4的长度)一定与传入的Struid相同
			// 传入的struid为空,则为第一级科目
			flag = (substruId.length() - 4 == struId.length() && (struId.length() == 0 || substruId
					.substring(0, struId.length()).equals(struId)));
			if (flag)
				list.add(subject);
		}
		Collections.sort(list, new Comparator<CostSubjectPVO>() {
			public int compare(CostSubjectPVO o1, CostSubjectPVO o2) {
				return o1.getStruId().compareTo(o2.getStruId());
			}

		});
		return list;
	}

	/**
	 * 整个project的初始化数据。重写父方法initialData
	 * 
	 */
	@Override
	public void initialData() throws BfpException {
		// The code below runs only while the project entry of the initialData map is empty.
		// Projects are therefore queried once, and later calls leave the stored list and the
		// default project as they are. The map must already be in the context after
		// super.initialData.
		super.initialData();
		Map<MProperty, Object> initialData = (Map<MProperty, Object>) getBfpActivityContext()
				.get("initialData");

		MProperty pkey = null;
		// Finds the existing project key, if there is one, so the write below goes to that same
		// key.
		for (MProperty obj : initialData.keySet()) {
			if (PROJECTUINAME.equals(obj.getCode()))
				pkey = obj;
		}
		if (initialData.get(pkey) == null) {

			// 1、确定公司
			String compOid = null;
			boolean isnew = true;
			// The context company is read only when the map has a company entry; a missing or
			// blank value falls back to the key of the first node in the company list.
			for (MProperty mpt : initialData.keySet()) {
				if ("company".equals(mpt.getCode())) {
					compOid = (String) getBfpActivityContext().get("currentCompanyOid");
				}
			}
			isnew = compOid == null || "".equals(compOid.trim());
			if (isnew) {// 没有当前公司时取第一个公司
				List<Node> companys = (List<Node>) findValue("company");
				if (companys != null && companys.size() > 0)
					compOid = companys.get(0).getKey();
			}

			List projects = new ArrayList();
			List<ProjectVO> projectList = null;

			// 2、查询projectVOList
			projects = new ArrayList();
			{
				// The service receives the company oid as its single parameter.
				ArrayList paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(new ProjectVO().getMClassValueObjectCode());
				param1.setParamType(String.class);
				ServiceParam param2 = new ServiceParam();
				param2.setParam(compOid);
				param2.setParamType(String.class);
				paramList.add(param2);
				projectList = (List<ProjectVO>) super.InvokeCtrlService(
						"findProjectByCompanyOid", paramList);
			}

			// 3、写回初始化数据
			if (pkey == null) {
				pkey = new MProperty();
				pkey.setCode(PROJECTUINAME);
			}
			// The raw ProjectVO list goes into the initialData map, which getDefaultP reads, and
			// into PROJECTLIST for getCurrentProject; the UI gets Node entries instead.
			initialData.put(pkey, projectList);
			getBfpActivityContext().put(PROJECTLIST, projectList);// 临时动态项目的list
			getBfpActivityContext().put("initialData",
					initialData);

			// 4.项目
			// 4.1、没有默认项目时取第一个项目
			if (projectList != null && projectList.size() > 0) {
				// A selection made earlier, for example by changeProject, is kept.
				if(getBfpActivityContext().get(DEFAULTPROJECT)==null){
					getBfpActivityContext().put(DEFAULTPROJECT, projectList.get(0));
				}
				// 4.2、返回project（node）：project-oid+项目名字，存储到 addInitData

				for (ProjectVO pvo : projectList) {
					// Each option is a Node of oid and name; with no projects, an empty list is
					// still published under project.
					projects.add(new Node(pvo.getOid(), pvo.getName()));
				}
			}
			addInitData("project", projects);
		}
	}

	/**
	 * 按科目查询单据编号与金额
	 * 
	 * @param struid
	 * @param name
	 * @return
	 * @throws BfpException
	 */
	private List findAllObjectsByStruid(String struid, String name,String arg1,String arg2)throws BfpException {
		// Parameters go in this order: oid list, document name, voucher column, amount column.
		// showAllCostBySubject puts index 0 and index 1 of each returned row into two table cells.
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
		list = (List) super.InvokeCtrlService(
				"findAllObjectsByStruid", paramList);
		return list;
	}
	/**
	 * 显示每个科目的明细
	 * @param subjectOid
	 * @throws BfpException 
	 */
	private void showAllCostBySubject() throws BfpException {
	// The subject list must be in costsubjectlist before getStruId runs, because
	// findCostSubjectList scans it; it is removed once the detail lists are built.
	String subjectOid = getParameter("oid");
	Collection subjectList = this.getSubjectList();
	getBfpActivityContext().put("costsubjectlist",subjectList);
	//科目的struid
	BfpValueObject bvo = (BfpValueObject) BfpBeanUtils.findObjectByPropertyAtCollection(subjectList,"oid",subjectOid,false);
	// An unknown oid finds no subject, so the code is reset to empty and every getter then returns
	// project-wide totals over leaf subjects.
	String subjectStruId = BfpBeanUtils.getValueByProperty(bvo, "struId")+"";
    if(bvo==null)
    	subjectStruId = "";
    // 变更金额  
    BigDecimal alterationAmount=this.getAlterationShareAmountBySubjectStruId(subjectStruId);
    //合同金额
	BigDecimal contractAmount = this.getContractShareAmountBySubjectStruId(subjectStruId);
	// Contract cost counts alterations together with the contract share, and the unpaid contract
	// figure below is based on it.
	BigDecimal contractCost=contractAmount.add(alterationAmount);
	//非合同金额
	BigDecimal nonContractAmount =this.getNonContractShareAmountBySubjectStruId(subjectStruId) ;
	// 合同付款
	BigDecimal payContractAmount = this.getContractPaymentShareAmountBySubjectStruId(subjectStruId);
	// 非合同付款
	BigDecimal payNonContractAmount = this.getNonContractPaymentShareAmountBySubjectStruId(subjectStruId);
	ProjectVO project = null;
	try {
		project = this.getDefaultProject();
	} catch (BfpException e1) {
		e1.printStackTrace();
	}
	// The target cost object reaches getSubjectFinalCostBySubjectStruId only through the context,
	// so the put, the call and the remove must stay together in this order.
	FinalECostVO fcost = this.getFinalProductByProject(project);
	getBfpActivityContext().put("finaleCostselect", fcost);
	BigDecimal finalCost = getSubjectFinalCostBySubjectStruId(subjectStruId);
	getBfpActivityContext().remove("finaleCostselect");

	BigDecimal alreadyCost = alterationAmount.add(contractAmount).add(nonContractAmount);
	BigDecimal encashCost = payContractAmount.add(payNonContractAmount);
	BigDecimal sumImprove = getIntendingAmountBySubjectStruId(subjectStruId);//预提库
	// Unlike shouldCost in the XML tree, outstanding cost here includes the intending amount.
	// Example: target 100, incurred 80 and intending 5 give 25.
	BigDecimal intendingCost = finalCost.subtract(alreadyCost).add(sumImprove);
	
	// Example: a contract share of 60 plus an alteration of 10, with 50 paid, leaves 20 unpaid.
	// The non-contract figure is the share minus its payments.
	BigDecimal unPayContractAmount=contractCost.subtract(payContractAmount);
	BigDecimal unPayNonContract=nonContractAmount.subtract(payNonContractAmount);
	
	//根据stru查询相关系统单据
	StringBuffer buffer = new StringBuffer();

	ActionContext request = ActionContext.getContext();
			// Despite its name, this holds the quoted oids of the subject's leaf descendants, such
			// as 'a','b', and every detail query below receives it.
			String struId = getStruId(subjectOid);
			/**
			 * 查询合同列表
			 */
			List list= findAllObjectsByStruid(struId,"ContractQuery","fvoucherID","FORIGINALEFFECTIVEAMOUNT");
			// Each of the five blocks builds rows this way. The first row opens a label cell
			// spanning as many rows as there are documents, so three contracts give one labelled
			// row followed by two rows of voucher and amount only. An empty or null result gives a
			// single 0.00 row spanning both value columns.
			if(list!=null&&list.size()>0){
				for(int i=0;i<list.size();i++){
					if(i==0){
						buffer.append("<tr height=\"25\"><td rowspan=\"").append(list.size()).append("\" width=\"20%\">合同金额</td>").append("<td>");
						List argList = (List)list.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
						  
					}else {
							buffer.append("<tr height=\"25\"><td>");
							List argList = (List)list.get(i);
						buffer.append(argList.get(0))  
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}
				}
			}else{
				buffer.append("<tr height=\"25\"><td width=\"20%\">合同金额</td>")
				.append("<td colspan=\"2\" width=\"20%\">0.00</td></tr>");
			}
			
			/***
			 * 查询非合同列表
			 */
			List list1= findAllObjectsByStruid(struId,"NonContractRegister","fvoucherID","FCOSTAMOUNT");
			if(list1!=null&&list1.size()>0){
				for(int i=0;i<list1.size();i++){
					if(i==0){
						buffer.append("<tr height=\"25\"><td rowspan=\"").append(list1.size()).append("\" width=\"20%\">非合同金额</td>").append("<td>");
						List argList = (List)list1.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}else {
							buffer.append("<tr height=\"25\"><td>");
							List argList = (List)list1.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}
				}
			}else{
				buffer.append("<tr height=\"25\"><td width=\"20%\">非合同金额</td>")
				.append("<td colspan=\"2\" width=\"20%\">0.00</td></tr>");
			}
			
			
			/***
			 * 查询变更列表
			 */
			List list2= findAllObjectsByStruid(struId,"ContractAlteration","fvoucherID","FORIGINALAMOUNT");
			if(list2!=null&&list2.size()>0){
				for(int i=0;i<list2.size();i++){
					if(i==0){
						buffer.append("<tr height=\"25\"><td rowspan=\"").append(list2.size()).append("\" width=\"20%\">变更金额</td>").append("<td>");
						List argList = (List)list2.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}else {
							buffer.append("<tr height=\"25\"><td>");
							List argList = (List)list2.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}
				}
			}else{
				buffer.append("<tr height=\"25\"><td width=\"20%\">变更金额</td>")
				.append("<td colspan=\"2\" width=\"20%\">0.00</td></tr>");
			}
			
			
			/***
			 * 查询合同付款列表
			 */
			List list3= findAllObjectsByStruid(struId,"ContractPayment","fvoucherID","FPAYMENTOAMOUNT");
			if(list3!=null&&list3.size()>0){
				for(int i=0;i<list3.size();i++){
					if(i==0){
						buffer.append("<tr height=\"25\"><td rowspan=\"").append(list3.size()).append("\" width=\"20%\">合同付款金额</td>").append("<td>");
						List argList = (List)list3.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}else {
							buffer.append("<tr height=\"25\"><td>");
							List argList = (List)list3.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}
				}
			}else{
				buffer.append("<tr height=\"25\"><td width=\"20%\">合同付款金额</td>")
				.append("<td colspan=\"2\" width=\"20%\">0.00</td></tr>");
			}
			
			
			/***
			 * 查询非合同付款列表
			 */
			List list4= findAllObjectsByStruid(struId,"NonContractPayment","fvoucherID","FPAYMENTAMOUNT");
			if(list4!=null&&list4.size()>0){
				for(int i=0;i<list4.size();i++){
					if(i==0){
						buffer.append("<tr height=\"25\"><td rowspan=\"").append(list4.size()).append("\" width=\"20%\">非合同付款金额</td>").append("<td>");
						List argList = (List)list4.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}else {
							buffer.append("<tr height=\"25\"><td>");
							List argList = (List)list4.get(i);
						buffer.append(argList.get(0))
								.append("</td><td>").append(argList.get(1)).append("</td></tr>");
					}
				}
			}else{
				buffer.append("<tr height=\"25\"><td width=\"20%\">非合同付款金额</td>")
				.append("<td colspan=\"2\" width=\"20%\">0.00</td></tr>");
			}
			
			
			// The figures go into the action context as BigDecimal values, and the table rows as
			// one HTML string.
			request.put("listinfo", buffer.toString());
			request.put("payContractAmount", payContractAmount);
			request.put("unPayContractAmount", unPayContractAmount);
	        request.put("sumUnPay", unPayContractAmount.add(unPayNonContract));
	        request.put("alterationAmount", alterationAmount==null?"0.00":alterationAmount);
	        request.put("sumImprove", sumImprove ==null?"0.00":sumImprove);
	        request.put("contractAmount", contractAmount==null?"0.00":contractAmount);
	        request.put("nonContractAmount", nonContractAmount==null?"0.00":nonContractAmount);
	        request.put("payNonContractAmount", payNonContractAmount==null?"0.00":payNonContractAmount);
			request.put("payContractAmount", payContractAmount==null?"0.00":payContractAmount);
			// Each value is a comma-joined list for one document type, built by getContractList
			// from the same oid list.
			String Contractlist = getContractList(struId,"ContractQuery");
			String ContractAlterationlist = getContractList(struId,"ContractAlteration");
			String NonContractRegisterlist = getContractList(struId,"NonContractRegister");
			String IntendingCostlist = getContractList(struId,"IntendingCost");
			request.put("Contractlist",Contractlist);
			request.put("ContractAlterationlist",ContractAlterationlist);
			request.put("NonContractRegisterlist",NonContractRegisterlist);
			request.put("IntendingCostlist",IntendingCostlist);
	
		// Removed only after getStruId has finished; the share and subject caches stay in place.
		getBfpActivityContext().remove("costsubjectlist");

	    request.put("finalCost", finalCost);
		request.put("intendingCost", intendingCost);
		request.put("unPayNonContract", unPayNonContract);
		request.put("payNonContract", payNonContractAmount);
	    request.put("sumPay", encashCost);
	    // Equals target plus intending amount, because incurred cost cancels out of incurred plus
	    // outstanding: 80 + 25 = 105 = 100 + 5.
	    request.put("sumAmount", alreadyCost.add(intendingCost));
	
	    }
	
	/**
	 * 拼接合同VoucherId字符串
	 * @param stru
	 * @param name
	 * @return
	 * @throws BfpException 
	 */
	public String getContractList(String stru,String name) throws BfpException{
		// Each element's string form is cut to the text between its first [ and its last ], so an
		// element printing as [x, y] contributes x, y. With no elements, the result is the empty
		// string.
		List contractlist = findAllContract(stru,name);
		StringBuffer sb = new StringBuffer();
		String contralist ="";
		if (contractlist!=null&& contractlist.size()>0) {
			for(Object obj : contractlist){
		        String contract=obj.toString();
		        sb.append(contract.substring(contract.indexOf("[")+1, contract.lastIndexOf("]"))+",");
			}
			// The trailing comma is removed from the buffer before it is returned.
			sb.setLength(sb.lastIndexOf(","));
		}
		contralist = sb.toString();
		return contralist;
	}
	/**
	 * 递归查询科目，把末级科目oid拼接成字符串
	 * @param costsubjectid
	 * @return
	 * @throws BfpException 
	 */
	private String getStruId(String costsubjectid) throws BfpException {
		// The empty list stored in CostSubject_list is the accumulator that findCostSubjectList
		// appends to; it is read back and removed right after. Leaves x and y give 'x','y'.
		List endSubjectList = new ArrayList();
		getBfpActivityContext().put("CostSubject_list", endSubjectList);
		findCostSubjectList(costsubjectid);
		List list1 = (List)getBfpActivityContext().get("CostSubject_list");
		getBfpActivityContext().remove("CostSubject_list");
		StringBuffer sb = new StringBuffer();
		if (list1.size()>0) { 
		for(Object obj : list1){
	            sb.append("'"+obj.toString()+"',");
		}
		}
		String stru=sb.toString().substring(0,sb.toString().lastIndexOf(","));
		return stru;
	}
	/**
	 * 递归查询科目，拿到末级科目id
	 * @param oid
	 * @throws BfpException 
	 */
	private void findCostSubjectList(String oid) throws BfpException {
		// Loads the subject by oid, then scans costsubjectlist for direct children (four
		// characters longer, same prefix) and recurses into each. A subject without children adds
		// its own oid, so the accumulator ends with every leaf under the starting subject, or with
		// the subject itself if it is a leaf. Each subject visited costs one findByPrimaryKey
		// call.
		CostSubjectPVO costsubject=(CostSubjectPVO)findCostSubjectById(oid,new CostSubjectPVO().getMClassValueObjectCode());
		String struid = costsubject.getStruId();
		List<CostSubjectPVO> list =(List) getBfpActivityContext().get("costsubjectlist");
		boolean flag = false;
		int i=0;
		for(CostSubjectPVO costsub:list){
			String struId = costsub.getStruId();
			flag = (struId.length() - 4 == struid.length() && (struid.length() == 0 || struId.substring(0,struid.length()).equals(struid)));
			if (flag){
				//这里表示有下级科目
				i++;
				this.findCostSubjectList(costsub.getOid());
				}
			}
		//这里表示没有下级科目
		if (i==0) {
			List costsubjectlist = (List)getBfpActivityContext().get("CostSubject_list");
				costsubjectlist.add(costsubject.getOid());
				getBfpActivityContext().put("CostSubject_list", costsubjectlist);
				}
			}

	/**
	 * 通过科目的struid，查询每类表中相对应的科目
	 * @param stu
	 * @param name
	 * @return
	 * @throws BfpException 
	 */
	private List findAllContract(String stu,String name) throws BfpException{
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
		// findAllObjectLikeStruid gets the oid list first, then the document name.
		list1 = (List)super.InvokeCtrlService("findAllObjectLikeStruid", paramList);
		return list1;
		
		
	}

	
	/**
	 * 通过科目oid，查询科目
	 * @param oid
	 * @param type
	 * @return
	 * @throws BfpException 
	 */
	private BfpValueObject findCostSubjectById(String oid,String type) throws BfpException{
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
		// findByPrimaryKey takes the type code before the oid.
		valueobject=(BfpValueObject)super.InvokeCtrlService("findByPrimaryKey",paramlist);
		return valueobject;
	}
	
	public void exportCost() throws BfpException {
		try {
			// The file lives in the configured transfer folder under the web application root. Its
			// name is built from the metadata class code and the login number, so each user and
			// class reuse one file name.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");// 获得模板路径
			String realPath = ServletActionContext.getServletContext().getRealPath("/");// 获得项目路径
			File excelFile = new File(realPath + templateFilePath + File.separator + getMClass().getCode()+ "_" + getLoginNo() + "_data.xls");//新建excel文件
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// Row 0 holds the sheet title and row 1 the column titles; data rows follow in service
			// order, each with nine cells in the order of those titles.
			List exportData = new ArrayList();
			exportData.add(getMClass().getName() + "_"+ getQueryMain().getCurrentScheme().getName());
			String[] titles = {"科目代码","科目名称","目标成本","已发生成本","已实现成本","待发生成本","动态成本","明细节点","结构码"};
			exportData.add(titles);
			List allProductList=getAllProjectList();
			for (Object obj : allProductList) {
				List detailList = new ArrayList();
				ArrayList alist = (ArrayList) obj;
				String subjectName = (String) alist.get(0);
				// The code comes from index 11 and goes into the first cell, ahead of the name,
				// the five figures, the leaf flag and the structure code.
				String subjectCode = (String) alist.get(11);
				Integer leaf = (Integer) alist.get(2);
				String struid = (String) alist.get(3);
				BigDecimal finalCost = new BigDecimal(0);
				if (alist.get(4) != null)
					finalCost = (BigDecimal) alist.get(4);
				BigDecimal alterationShareAmount = new BigDecimal(0);
				if (alist.get(5) != null)
					alterationShareAmount = (BigDecimal) alist.get(5);
				BigDecimal contractShareAmount = new BigDecimal(0);
				if (alist.get(6) != null)
					contractShareAmount = (BigDecimal) alist.get(6);
				BigDecimal nonContractShareAmount = new BigDecimal(0);
				if (alist.get(7) != null)
					nonContractShareAmount = (BigDecimal) alist.get(7);
				BigDecimal contractPaymentShareAmount = new BigDecimal(0);
				if (alist.get(8) != null)
					contractPaymentShareAmount = (BigDecimal) alist.get(8);
				BigDecimal nonContractPaymentShareAmount = new BigDecimal(0);
				if (alist.get(9) != null)
					nonContractPaymentShareAmount = (BigDecimal) alist.get(9);
				BigDecimal intendingAmount = new BigDecimal(0);
				if (alist.get(10) != null)
					intendingAmount = (BigDecimal) alist.get(10);		
				/*
				 *  已发生成本 = 合同分摊 + 变更分摊 + 非合同分摊 
				 *  已实现成本= 合同付款分摊 + 非合同付款分摊 
				 *  动态成本   = max(目标成本, 已发生成本) + 预提库技改无资金
				 */
				BigDecimal alreadyCost = contractShareAmount
						.add(alterationShareAmount).add(nonContractShareAmount);
				BigDecimal encashCost = contractPaymentShareAmount
						.add(nonContractPaymentShareAmount);
				// The same formulas as the XML tree, so leaf rows match the figures shown on
				// screen.
				BigDecimal intendingCost = finalCost.subtract(alreadyCost);//待发生成本
				BigDecimal dynamicCost = new BigDecimal(0);//动态成本
				if (finalCost.compareTo(alreadyCost) == 0
						|| finalCost.compareTo(alreadyCost) == 1) {// 当目标成本>=已发生成本
					dynamicCost = finalCost.add(intendingAmount);
				} else {// 当目标成本<已发生成本
					dynamicCost = alreadyCost.add(intendingAmount);
				}
				detailList.add(subjectCode);
				detailList.add(subjectName);
				// Figures are rounded half-up to two decimals and stored as Double for the
				// spreadsheet.
				detailList.add(Double.parseDouble(finalCost.setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
				detailList.add(Double.parseDouble(alreadyCost.setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
				detailList.add(Double.parseDouble(encashCost.setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
				detailList.add(Double.parseDouble(intendingCost.setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
				detailList.add(Double.parseDouble(dynamicCost.setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
				detailList.add(leaf);
				detailList.add(struid);
				exportData.add(detailList);
			}
			//重算非明细节点的动态成本
			this.calDynamicCost(exportData);
			//增加累计合计数据
			exportData.add(2,this.calTotalCost(exportData));
			// Only the file name is published, as exportFilePath, once the export call returns.
			TransferDataUtils._singleton().exportToExcel("全项目动态成本列表", exportData,excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			// IO failures are wrapped in BfpException; both kinds are printed and then thrown on.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} catch (BfpException e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	//动态成本:按下级明细重新计算非明细节点的成本
	private void calDynamicCost(List exportData) throws BfpException{
		// Title rows fail the List check, since row 0 is a String and row 1 a String array. Each
		// parent row gets the sums of all its leaf descendants in columns 2 to 6, so its dynamic
		// cost is the sum of its leaves' dynamic costs. Leaves at target 100, incurred 120 and
		// target 50, incurred 10 give 120 + 50 = 170, not max(150, 130). This must run before the
		// total row is inserted, because that row's empty leaf cell is not an Integer.
		if (exportData != null && !exportData.isEmpty()) {
			Iterator it = exportData.iterator();
			while (it.hasNext()) {//遍历成本表格中的每一行
				Object o = it.next();
				if (o instanceof List) {
					List detailList = (List) o;
					// A leaf flag of 1 marks a leaf. Each non-leaf row triggers five full scans,
					// one per column.
					if ((Integer) detailList.get(7) == 1) {//明细节点不重算
						continue;
					}
					//重算目标成本	
					detailList.set(2, Double.parseDouble(calSubDynamicCost(exportData, (String) detailList.get(8))[0].toString()));
					//重算已发生成本	
					detailList.set(3, Double.parseDouble(calSubDynamicCost(exportData, (String) detailList.get(8))[1].toString()));
					//重算已实现成本	
					detailList.set(4, Double.parseDouble(calSubDynamicCost(exportData, (String) detailList.get(8))[2].toString()));
					//重算待发生成本	
					detailList.set(5, Double.parseDouble(calSubDynamicCost(exportData, (String) detailList.get(8))[3].toString()));
					//重算动态成本	
					detailList.set(6, Double.parseDouble(calSubDynamicCost(exportData, (String) detailList.get(8))[4].toString()));
				}
			}
		}
	}
	
	//动态成本:计算下级明细节点的累计成本,返回一个5个元素的BigDecimal数组包括目标成本~动态成本
	private BigDecimal[] calSubDynamicCost(List exportData,String parentStruid) throws BfpException{
		//返回结果
		BigDecimal[] result = {BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO};
		// Only leaf rows are added, so the result does not depend on whether parent rows were
		// already overwritten during the caller's pass.
		if (exportData != null && !exportData.isEmpty()) {
			Iterator it = exportData.iterator();
			while (it.hasNext()) {//遍历每一行
				Object o = it.next();
				if (o instanceof List) {
					List detailList = (List) o;
					if ((Integer) detailList.get(7) == 1) {//明细节点才计入
						String childStruid = (String)detailList.get(8);
						//判断是否为参数节点的下级节点
						if(childStruid.startsWith(parentStruid)&&childStruid.length()>parentStruid.length()){
							// new BigDecimal(Double) takes the exact binary value of the double;
							// the rounding below brings each sum back to two decimals.
							result[0] = result[0].add(new BigDecimal((Double)detailList.get(2)));
							result[1] = result[1].add(new BigDecimal((Double)detailList.get(3)));
							result[2] = result[2].add(new BigDecimal((Double)detailList.get(4)));
							result[3] = result[3].add(new BigDecimal((Double)detailList.get(5)));
							result[4] = result[4].add(new BigDecimal((Double)detailList.get(6)));
						}
					}
				}
			}
			// setScale returns a new value, so each sum is reassigned to its two-decimal
			// rounding. The total row is rounded the same way.
			result[0] = result[0].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[1] = result[1].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[2] = result[2].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[3] = result[3].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[4] = result[4].setScale(2,BigDecimal.ROUND_HALF_UP);
		}
		return result;
	}
	
	//动态成本:计算全项目合计行
	private List calTotalCost(List exportData) throws BfpException{
		// Called after the parent rows are recomputed, so first-level rows already hold their leaf
		// sums, and adding only four-character codes counts each amount once. Cells 0 and 1 carry
		// the label and cells 7 and 8 stay empty, giving the row the same nine columns as the
		// others. It returns null only for an empty list, which exportCost never passes, since the
		// title rows are always there.
		if (exportData != null && !exportData.isEmpty()) {
			List aList = new ArrayList(); 
			aList.add("全项目成本");
			//0,1固定填入
			aList.add("全项目成本");
			BigDecimal[] result = {BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO};
			Iterator it = exportData.iterator();
			while (it.hasNext()) {//遍历每一行
				Object o = it.next();
				// Both title rows fail this check, so only data rows are read.
				if (o instanceof List) {
					List detailList = (List) o;
					String childStruid = (String)detailList.get(8);
					//累计第一级科目的数据
					if(childStruid.length()==4){
						result[0] = result[0].add(new BigDecimal((Double)detailList.get(2)));
						result[1] = result[1].add(new BigDecimal((Double)detailList.get(3)));
						result[2] = result[2].add(new BigDecimal((Double)detailList.get(4)));
						result[3] = result[3].add(new BigDecimal((Double)detailList.get(5)));
						result[4] = result[4].add(new BigDecimal((Double)detailList.get(6)));
					}
				}
			}
			result[0] = result[0].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[1] = result[1].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[2] = result[2].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[3] = result[3].setScale(2,BigDecimal.ROUND_HALF_UP);
			result[4] = result[4].setScale(2,BigDecimal.ROUND_HALF_UP);
			//封装总计
			aList.add(Double.parseDouble(result[0].toString()));
			aList.add(Double.parseDouble(result[1].toString()));
			aList.add(Double.parseDouble(result[2].toString()));
			aList.add(Double.parseDouble(result[3].toString()));
			aList.add(Double.parseDouble(result[4].toString()));
			//7,8属性数据无需
			aList.add("");
			aList.add("");
			return aList;
		}
		return null;
	}

	public void changeQueryCompany() throws BfpException{
		// Stores the chosen company for getAllProjectList, fresh and initialData, and drops the
		// selected project so that getDefaultProject falls back to getDefaultP; the per-project
		// caches are left in place.
		setUiEvent(true);
		String currentCompanyOid=getParameter("company");
		getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
		getBfpActivityContext().remove(DEFAULTPROJECT);
	}
}
