/*
 * Backs the edit and view screens of a final cost adjustment voucher: a header carrying a project,
 * subject lines under it, and per-product breakdown rows under each subject line. execAction and
 * the base framework route UI actions to handlers here. Each recalculation handler reads the
 * current detail line, derives the related price, count, amount and tax figures, writes them back
 * to the line, and returns them as a caret-joined string under returnValue.
 * initfinalAdjustProductAssign writes the product tree-grid as JSON straight to the response. It
 * also caches the project's product structure in the activity context under
 * list_ProductStructLineVO, and saveDetail later reads that cache to resolve product oids while
 * rebuilding product rows from the posted datas string. showInformation sets a session flag that
 * the next initialDetail call consumes once to hide columns and actions.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustLineInfoVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;

public class FinalCostAdjustMain extends PHdVoucherMain implements
	IFinalCostAdjustMain {

    /**
     * Code of the detail collection on the voucher; the same code is used in getDetailMClass
     * lookups and in page names such as mntDetailInputfinalCostAdjustLine.
     */
    public String getDetailProperty() {
	return "finalCostAdjustLine";
    }

    /**
     * Before the base query scheme is set up, restricts subject prompts to accounts whose
     * classification has fundFlow 2; every other component is passed through unchanged.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
	setUiEvent(true);

	String component = getParameter("component");
	// The null check lets requests without a component parameter skip the filter; only the subject
	// and psubject prompts receive the condition.
	if (component != null
		&& (component.equals("subject") || component
			.equals("psubject"))) {
	    getBfpActivityContext().put("promptSubjectCondition",
		    " accountClassify.fundFlow==2");

	}
	// The condition is placed in the activity context before delegating, so it is already there
	// when the base setup runs.
	super.setQeruySchemeParam();
    }

    // 执行自定义操作
    public void execAction(MAction action) throws BfpException {
	// 自定义导入
	if ("importPrompt".equals(action.getCode())
		|| action.getCode().equals("importFromGroup")) {
	    // 存放属性
	    addInitData("property", getParameter("property"));
	} else if ("showInformation".equals(action.getCode())) {
	    // The base action loads the voucher first; the loaded object is then tagged with the view
	    // flag, published as oprValueObject and registered, and its company is enrolled.
	    super.execAction(action);
	    BfpValueObject valueObject = (BfpValueObject) getValueObject();
	    valueObject.setAddInfo("view", true);
	    addInitData("oprValueObject", valueObject);
	    enrollOprValueObject(valueObject);

	    enrollCompany(valueObject.getCompany());

	    // HEAD
	    enrollComponentStatus("model.oprValueObject.company", true, true);
	    enrollComponentStatus("model.oprValueObject.project", true, true);
	    enrollComponentStatus("model.oprValueObject.developProcess.name",
		    true, true);
	    enrollComponentStatus("model.oprValueObject.calculatorDate", true,
		    true);
	    enrollComponentStatus("model.oprValueObject.calculator", true, true);
	} else if ("getCostDates".equals(action.getCode())) {
	    // These four codes go to the recalculation and lookup handlers in this class; any code not
	    // matched here falls through to the base execAction.
	    getCostDates();
	} else if ("adjustMentCost".equals(action.getCode())) {
	    adjustMentCost();
	} else if ("currentUnitPrice".equals(action.getCode())) {
	    currentUnitPrice();
	} else if ("currentCount".equals(action.getCode())) {
	    currentCount();
	} else {
	    super.execAction(action);
	}
    }

    /**
     * Drops every newly added detail line and marks the saved ones with status 3 through
     * clearLines, then answers the page with the string "true".
     */
    public void changeDepart() {
	setUiEvent(true);
	clearLines(getValueObject());
	addInitData("returnValue", "true");
    }

    /**
     * After the base project change, clears the header subject and product, looks up the plan
     * phase for the new project, discards all existing lines and rebuilds the edit UI.
     */
    public void changeProject() throws BfpException {
	super.changeProject();
	FinalCostAdjustVO ecost = (FinalCostAdjustVO) getValueObject();
	ecost.setSubject(null);
	ecost.setProduct(null);

	if (ecost != null) {
	    List listParam = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(ecost);
	    param.setParamType(FinalCostAdjustVO.class);
	    listParam.add(param);
	    // The getPlanPhase service receives the voucher as its only parameter; only the first
	    // returned element is used, and a null or empty result keeps whatever plan phase the
	    // voucher already had.
	    List datas = (List) InvokeCtrlService("getPlanPhase", listParam);

	    if (datas != null && datas.size() > 0) {
		CostMeasureGatherVO obj = (CostMeasureGatherVO) datas.get(0);
		if (obj != null) {
		    ecost.setPlanPhase(obj);
		}
	    }
	}
	// Lines are cleared after the header is updated, so that lines built for the previous project
	// are removed or marked deleted before the edit UI is rebuilt.
	clearLines(getValueObject());
	addInitData("oprValueObject", ecost);

	enrollOprValueObject(ecost);
	// The UI is initialised only after the voucher has been re-enrolled, so the rebuilt screen
	// reflects the cleared header and lines.
	initEditUI();
    }

    /**
     * 返回各操作对应的结果页面
     */
    @Override
    public String getExecActionResult(MAction action) {
	// Codes that answer through returnValue or handle their own output map to the result "none";
	// initfinalAdjustProductAssign below maps to none as well, since it prints JSON directly to
	// the response.
	if ("initSubjectList".equals(action.getCode())
		|| "initialLine".equals(action.getCode())
		|| "initProductList".equals(action.getCode())
		|| "saveProductNode".equals(action.getCode())
		|| "initialProductLine".equals(action.getCode())
		|| "saveSubjectNode".equals(action.getCode())) {

	    return "none";
	} else if ("importPrompt".equals(action.getCode())) {
	    return "importPrompt";
	} else if ("promptProductMeasure".equals(action.getCode())) {
	    return "promptProductMeasure";
	} else if ("promptCostMeasureList".equals(action.getCode())) {
	    return "promptCostMeasureList";
	} else if ("addProductLine".equals(action.getCode())) {
	    return "productPrompt";
	} else if ("showInformation".equals(action.getCode())) {
	    return "showInformation";
	} else if ("getCostDates".equals(action.getCode())) {
	    // An operation status of 0 selects the showInformation detail page; any other status
	    // selects the input page for the same detail property.
	    if (getValueObject().getOprStatus() == 0) {
		return "showInformationfinalCostAdjustLine";
	    } else {
		return "mntDetailInputfinalCostAdjustLine";
	    }

	} else if ("initialDetail".equals(action.getCode())) {
	    // The page name is built from the request property, so property finalCostAdjustLine yields
	    // mntDetailInitialfinalCostAdjustLine.
	    return "mntDetailInitial" + getParameter("property");
	} else if ("initfinalAdjustProductAssign".equals(action.getCode())) {
	    return "none";
	} else if ("modifyDetail".equals(action.getCode())) {

	    // Same status rule as getCostDates: status 0 always opens the read-only page, regardless
	    // of the property parameter.
	    if (getValueObject().getOprStatus() == 0) {
		return "showInformationfinalCostAdjustLine";
	    }
	    return "mntDetailInput" + getParameter("property");
	} else {
	    return super.getExecActionResult(action);
	}
    }

    /**
     * Writes the product tree-grid JSON for the current subject line, shaped as
     * {"total":N,"rows":[...],"footer":[...]}, where each row is one product node filled with any
     * saved adjustment values.
     */
    public void initfinalAdjustProductAssign() throws BfpException {
	StringBuffer handlers = new StringBuffer();
	StringBuffer treeJson = new StringBuffer();

	FinalCostAdjustVO casvo = (FinalCostAdjustVO) getValueObject();
	FinalCostAdjustLineVO linevo = (FinalCostAdjustLineVO) getDetailValueObject();
	// Without a current detail line an empty one is used, so the lookups below still have a line
	// to read and every node falls back to zero amounts.
	if (linevo == null) {
	    linevo = new FinalCostAdjustLineVO();
	}
	List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO) casvo
		.getProject());
	System.out.println("aaaa");

	// The product list is cached here under the key that saveDetail reads, so saveDetail can
	// resolve posted product oids only after this method has run in the same activity context.
	getBfpActivityContext().put("list_ProductStructLineVO", list_Product);

	if (list_Product != null) {
	    // 加载产品结构行
	    Collection lines = list_Product;
	    // Recursion starts at the empty struId prefix, which selects the top-level nodes (struIds
	    // four characters long), with an empty parent oid.
	    parseProductStructLineHtml(handlers, linevo, lines, "", "");
	    // total counts every non-deleted structure line in the list, including lines not reached
	    // from the root.
	    int total = countLines(lines);
	    treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
	    // Every node is followed by a comma, so cutting at the last comma turns "{a},{b}," into
	    // "{a},{b}"; the empty check is needed because lastIndexOf returns -1 on an empty buffer
	    // and substring(0, -1) would throw.
	    if (!handlers.toString().equals("")) {
		treeJson.append(handlers.toString().substring(0,
			handlers.toString().lastIndexOf(",")));
	    }
	    treeJson.append("],");
	    // FinalCostAdjustLines returns only the "footer":[...] member without braces, so the
	    // closing brace of the object is appended after it.
	    treeJson.append(FinalCostAdjustLines(linevo));
	    treeJson.append("}");
	} else {
	    // With no product structure the grid gets no rows and a footer with the same keys as
	    // FinalCostAdjustLines, each showing 0.00.
	    treeJson = treeJson
		    .append("{\"total\":0,\"rows\":[],")
		    .append("\"footer\":[{\"productName\":\"合计\"")
		    .append(",\"currentCount\":\"")
		    .append(BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP))
		    .append("\"")
		    .append(",\"adjustAmount\":\"")
		    .append(BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP))
		    .append("\"")
		    .append(",\"adjustCount\":\"").append("0.00").append("\"")
		    .append(",\"afterAdjustAmount\":\"")
		    .append(BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP))
		    .append("\"").append(",\"iconCls\":")
		    .append("\"icon-sum\"}]}");
	}

	// The JSON is printed with the gbk charset; an IOException is printed and not rethrown, so the
	// action completes without any output reaching the page.
	try {
	    HttpServletResponse rep = getResponse();
	    rep.setContentType("text/html;charset=gbk");
	    rep.getWriter().println(treeJson.toString());
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    // 根据项目获取对应的产品结构
    public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project)
	    throws BfpException {
	// A null project returns null, which callers treat as having no product structure; otherwise
	// the findProductByProject service is called with the project typed as ProjectVO.
	if (project != null) {
	    List<ServiceParam> splist = new ArrayList<ServiceParam>();
	    splist.add(new ServiceParam(project == null ? null : project,
		    ProjectVO.class));
	    List<ProductStructLineVO> list = (List<ProductStructLineVO>) InvokeCtrlService(
		    "findProductByProject", splist);
	    return list;
	}
	return null;
    }

    /**
     * Depth-first walk of the structure tree: takes the direct children of struId, sorts them,
     * emits each as a JSON node and then recurses into that child, so every parent row precedes
     * its descendants in the output.
     */
    private void parseProductStructLineHtml(StringBuffer handlers,
	    FinalCostAdjustLineVO casslvo, Collection lines, String struId,
	    String parentOid) throws BfpException {

	// Children are lines whose struId is exactly four characters longer and starts with the given
	// prefix, e.g. prefix 0001 selects 00010001 and 00010002.
	List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
	// Siblings share a prefix and length, so comparing struId strings orders them by their final
	// four-character segment.
	list = sortTreeDatas(list, new Comparator() {
	    @Override
	    public int compare(Object o1, Object o2) {
		return ((ISimpleTreeVO) o1).getStruId().compareTo(
			((ISimpleTreeVO) o2).getStruId());
	    }

	});
	if (list != null && list.size() > 0) {
	    FinalCostAdjustLineInfoVO linevo;
	    int i = 0;
	    for (ISimpleTreeVO gavo : list) {
		i++;
		ProductStructLineVO pslvo = (ProductStructLineVO) gavo;
		// The saved product row for this structure line is looked up in the subject line; when
		// none exists an empty row is used, so all amounts show zero.
		linevo = getFinalCostAdjustLineVO(casslvo, pslvo);
		if (linevo == null) {
		    linevo = new FinalCostAdjustLineInfoVO();
		}

		handlers.append(
			parseSubjectTreeToOpenNode(linevo,
				casslvo.getApportionType(), pslvo, parentOid,
				i)).append(",");
		// The child's struId becomes the prefix for the next level; recursion ends when
		// findTreeLinesNextLayer returns no children.
		parseProductStructLineHtml(handlers, casslvo, lines,
			pslvo.getStruId(), linevo.getOid());

	    }
	}
    }

    /**
     * 生成产品树表中一个节点的JSON
     */
    private String parseSubjectTreeToOpenNode(FinalCostAdjustLineInfoVO casslvo,
	    short assignType, ProductStructLineVO pslvo, String oid, int i)
	    throws BfpException {
	// Builds one grid row as a JSON object from a structure line and its saved product row; every
	// amount that is null on the row is shown as zero.
	StringBuilder node = new StringBuilder();
	BigDecimal targetCost = casslvo.getTargetCost() == null ? BigDecimal.ZERO
		: casslvo.getTargetCost();
	BigDecimal unitPrice = casslvo.getOriginalUnitPrice() == null ? BigDecimal.ZERO
		: casslvo.getOriginalUnitPrice();
	BigDecimal originalCount = casslvo.getOriginalCount() == null ? BigDecimal.ZERO
		: casslvo.getOriginalCount();
	BigDecimal currentUnit = casslvo.getCurrentUnitPrice() == null ? BigDecimal.ZERO
		: casslvo.getCurrentUnitPrice();

	BigDecimal currentCount = casslvo.getCurrentCount() == null ? BigDecimal.ZERO
		: casslvo.getCurrentCount();

	BigDecimal adjustAmount = casslvo.getAdjust() == null ? BigDecimal.ZERO
		: casslvo.getAdjust();

	BigDecimal costTax = casslvo.getCostTax() == null ? BigDecimal.ZERO
		: casslvo.getCostTax();

	BigDecimal adjustUnitPrice = casslvo.getAdjustUnitPrice() == null ? BigDecimal.ZERO
		: casslvo.getAdjustUnitPrice();

	BigDecimal adjustCount = casslvo.getAdjustCount() == null ? BigDecimal.ZERO
		: casslvo.getAdjustCount();

	// Amount after adjustment is target cost plus adjustment, e.g. 1000 + (-200) = 800.
	BigDecimal afterAdjust = (targetCost.add(adjustAmount)) == null ? BigDecimal.ZERO
		: targetCost.add(adjustAmount);

	// The row id is the structure line's oid, and the product name is passed through string2Json
	// before being placed inside the quotes.
	node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
	node.append("\"struId\":\"")
		.append(pslvo.getStruId() == null ? "" : pslvo.getStruId())
		.append("\",");
	node.append("\"productName\":\"")
		.append(pslvo.getName() == null ? "" : StringUtils.string2Json(pslvo.getName()))
		.append("\",");
	// check carries the leaf flag as the text true or false.
	node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
	// Only leaf nodes show the area selected by the subject's apportion type; parent nodes always
	// show 0.00.
	if (pslvo.isLeaf()) {
	    BigDecimal area = getAssignTypeArea(assignType, pslvo);
	    // A null area becomes zero, and every value is rounded half-up to two decimals, e.g.
	    // 123.456 becomes 123.46.
	    node.append("\"area\":\"").append((area == null ? BigDecimal.ZERO : area).setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	} else {
	    node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP))
		    .append("\",");

	}
	// For the area columns, a null area prints as 0 without decimals, while a present area is
	// rounded to two places, e.g. 88.5 becomes 88.50.
	node.append(
		"\"architectureArea\":\"")
		.append(pslvo.getBuildingArea() == null ? BigDecimal.ZERO : pslvo
			.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
	node.append(
		"\"coverArea\":\"")
		.append(pslvo.getOccupyArea() == null ? BigDecimal.ZERO : pslvo
			.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
	node.append(
		"\"salableArea\":\"")
		.append(pslvo.getSaleableArea() == null ? BigDecimal.ZERO
			: pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP))
		.append("\",");
	node.append(
		"\"comprisingConstructionArea\":\"")
		.append(pslvo.getUsableArea() == null ? BigDecimal.ZERO : pslvo
			.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
	node.append(
		"\"undergroundArea\":\"")
		.append(pslvo.getUndergroundArea() == null ? BigDecimal.ZERO
			: pslvo.getUndergroundArea().setScale(2, BigDecimal.ROUND_HALF_UP))
		.append("\",");

	// Money and count columns are all rounded half-up to two decimals, e.g. 12.345 becomes 12.35.
	node.append("\"orgiPrice\":\"").append(unitPrice.setScale(2, BigDecimal.ROUND_HALF_UP))
		.append("\",");

	node.append("\"orgiCount\":\"")
		.append(originalCount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	node.append("\"targetCost\":\"").append(targetCost.setScale(2, BigDecimal.ROUND_HALF_UP))
		.append("\",");

	node.append("\"currentPrice\":\"")
		.append(currentUnit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	node.append("\"currentCount\":\"")
		.append(currentCount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	node.append("\"adjustAmount\":\"")
		.append(adjustAmount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	node.append("\"costTax\":\"").append(costTax.setScale(2, BigDecimal.ROUND_HALF_UP))
		.append("\",");

	node.append("\"adjustPrice\":\"")
		.append(adjustUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	node.append("\"adjustCount\":\"")
		.append(adjustCount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	node.append("\"afterAdjustAmount\":\"")
		.append(afterAdjust.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

	// _parentId is the struId with its last four characters cut off, e.g. 00010002 gives 0001 and
	// a top-level 0001 gives an empty string; struId must therefore be non-null and at least four
	// characters long.
	node.append("\"_parentId\":\"")
		.append(pslvo.getStruId()
			.substring(0, pslvo.getStruId().length() - 4))
		.append("\"}");

	// The object is returned without a trailing comma; parseProductStructLineHtml adds one after
	// each node.
	return node.toString();
    }

    // 返回合计行
    private String FinalCostAdjustLines(FinalCostAdjustLineVO linevo) {

	StringBuffer buffer = new StringBuffer();
	BigDecimal totaltargetCost = BigDecimal.ZERO;
	BigDecimal totalunitPrice = BigDecimal.ZERO;
	BigDecimal totaloriginalCount = BigDecimal.ZERO;
	BigDecimal totalcurrentUnit = BigDecimal.ZERO;
	BigDecimal totalcurrentCount = BigDecimal.ZERO;
	BigDecimal totaladjustAmount = BigDecimal.ZERO;
	BigDecimal totaladjustUnitPrice = BigDecimal.ZERO;
	BigDecimal totaladjustCount = BigDecimal.ZERO;
	BigDecimal totalafterAdjust = BigDecimal.ZERO;

	// A null line, or a line without product rows, yields a footer of four 0.00 totals.
	if (linevo != null) {
	    Collection<FinalCostAdjustLineInfoVO> lines = linevo
		    .getFinalCostAdjustLineInfo();
	    if (lines != null && lines.size() > 0) {
		Iterator iter = lines.iterator();
		while (iter.hasNext()) {
		    FinalCostAdjustLineInfoVO line = (FinalCostAdjustLineInfoVO) iter
			    .next();
		    if (line == null || line.getOprStatus() == 3) {
			continue;
		    }

		    BigDecimal targetCost = line.getTargetCost() == null ? BigDecimal.ZERO
			    : line.getTargetCost();
		    BigDecimal unitPrice = line.getOriginalUnitPrice() == null ? BigDecimal.ZERO
			    : line.getOriginalUnitPrice();
		    BigDecimal originalCount = line.getOriginalCount() == null ? BigDecimal.ZERO
			    : line.getOriginalCount();
		    BigDecimal currentUnit = line.getCurrentUnitPrice() == null ? BigDecimal.ZERO
			    : line.getCurrentUnitPrice();

		    BigDecimal currentCount = line.getCurrentCount() == null ? BigDecimal.ZERO
			    : line.getCurrentCount();

		    BigDecimal adjustAmount = line.getAdjust() == null ? BigDecimal.ZERO
			    : line.getAdjust();

		    BigDecimal adjustUnitPrice = line.getAdjustUnitPrice() == null ? BigDecimal.ZERO
			    : line.getAdjustUnitPrice();

		    BigDecimal adjustCount = line.getAdjustCount() == null ? BigDecimal.ZERO
			    : line.getAdjustCount();

		    // After-adjust total is the sum of each row's target plus adjustment, e.g. rows (1000,
		    // -200) and (500, 50) give 1350.
		    BigDecimal afterAdjust = (targetCost.add(adjustAmount)) == null ? BigDecimal.ZERO
			    : targetCost.add(adjustAmount);

		    totalcurrentCount = totalcurrentCount.add(currentCount);// 合计
		    totaladjustAmount = totaladjustAmount.add(adjustAmount);// 合计adjust
		    totaladjustCount = totaladjustCount.add(adjustCount);// 合计
		    totalafterAdjust = totalafterAdjust.add(afterAdjust);// 合计

		}
	    }
	}

	// Only the current count, adjustment, adjust count and after-adjust totals are emitted; each
	// is rounded half-up to two decimals, so adjustments -200 and 50 show as -150.00.
	buffer.append("\"footer\":[{\"productName\":\"合计\"").append(
		",\"currentCount\":\""
			+ totalcurrentCount.setScale(2, RoundingMode.HALF_UP)
			+ "\"").append(
		",\"adjustAmount\":\""
			+ totaladjustAmount.setScale(2, RoundingMode.HALF_UP)
			+ "\"").append(
		",\"adjustCount\":\""
			+ totaladjustCount.setScale(2, RoundingMode.HALF_UP)
			+ "\"").append(
		",\"afterAdjustAmount\":\""
			+ totalafterAdjust.setScale(2, RoundingMode.HALF_UP)
			+ "\"").append(",\"iconCls\":\"icon-sum\"}]");

	return buffer.toString();
    }

    // 根据分摊方式获取面积
    public BigDecimal getAssignTypeArea(short assignType, ProductStructLineVO pslvo) {
	BigDecimal area = BigDecimal.ZERO;
	// 以建筑面积为基础
	if (assignType == 1) {
	    area = pslvo.getBuildingArea();
	}
	// 占地面积为基础
	else if (assignType == 2) {
	    area = pslvo.getOccupyArea();
	}
	// 可售面积为基础
	else if (assignType == 3) {
	    area = pslvo.getSaleableArea();
	}
	// 可使用面积为基础
	else if (assignType == 4) {
	    area = pslvo.getUsableArea();
	}
	// 地下使用面积为基础
	else if (assignType == 5) {
	    area = pslvo.getUndergroundArea();
	} else {
	    area = BigDecimal.ZERO;
	}
	return area;
    }

    // 统计未删除的行数
    private int countLines(Collection lines) {
	int i = 0;
	if (lines != null && lines.size() > 0) {
	    for (Iterator iter = lines.iterator(); iter.hasNext();) {
		IBfpValueObject valueObject = (IBfpValueObject) iter.next();
		if (valueObject.getOprStatus() != 3) {
		    i++;
		}
	    }
	} else {
	    return i;
	}
	return i;
    }

    /**
     * Returns the first non-deleted product row whose product oid equals the structure line's oid,
     * or null when none matches; each non-deleted row must carry a product, since its oid is read
     * without a null check.
     */
    private FinalCostAdjustLineInfoVO getFinalCostAdjustLineVO(
	    FinalCostAdjustLineVO casslvo, ProductStructLineVO pslvo) {
	FinalCostAdjustLineInfoVO lineVO = null;
	Collection contractASLines = casslvo.getFinalCostAdjustLineInfo();
	if (contractASLines != null && contractASLines.size() > 0) {
	    Iterator iter = contractASLines.iterator();
	    FinalCostAdjustLineInfoVO linevo;
	    while (iter.hasNext()) {
		linevo = (FinalCostAdjustLineInfoVO) iter.next();
		if (linevo.getOprStatus() == 3) {
		    continue;
		}
		if (linevo.getProduct().getOid().equals(pslvo.getOid())) {
		    lineVO = linevo;
		    break;
		}
	    }
	}
	return lineVO;
    }

    /**
     * Sorts the given list in place and returns the same list; null is passed back unchanged.
     */
    protected List sortTreeDatas(List treeDatas, Comparator compare) {
	if (treeDatas == null) {
	    return treeDatas;
	}

	Collections.sort(treeDatas, compare);
	return treeDatas;
    }

    /**
     * Returns the non-deleted lines one level below struid, never null; e.g. for 0001 it keeps
     * 00010001 but not 0001 itself or 000100010001. Every line's struId must be non-null.
     */
    protected List findTreeLinesNextLayer(Collection lines, String struid) {
	List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
	if (lines != null && lines.size() > 0) {
	    Iterator it = lines.iterator();
	    while (it.hasNext()) {
		ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
		if (lineVO.getOprStatus() == 3) {
		    continue;
		}

		if ((lineVO.getStruId().length() - 4) == struid.length()
			&& lineVO.getStruId()

			.substring(0, struid.length()).equals(struid)) {
		    list.add(lineVO);
		}

	    }

	} else {
	    return list;
	}
	return list;
    }

    /**
     * After the base creates the voucher, fills the plan phase as changeProject does, then sets
     * the current user's staff as handler and preparer, today's date as voucher and hand date, the
     * staff's department, and a default project when none is set.
     */
    public IBfpValueObject createNewValueObject() throws BfpException {
	FinalCostAdjustVO voucher = (FinalCostAdjustVO) super
		.createNewValueObject();
	if (voucher != null) {
	    List listParam = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(voucher);
	    param.setParamType(FinalCostAdjustVO.class);
	    listParam.add(param);
	    List datas = (List) InvokeCtrlService("getPlanPhase", listParam);

	    if (datas != null && datas.size() > 0) {
		CostMeasureGatherVO obj = (CostMeasureGatherVO) datas.get(0);
		if (obj != null) {
		    voucher.setPlanPhase(obj);
		}
	    }
	}
	voucher.setGestor(getUser().getStaff());// 调整人
	voucher.setHandPerson(getUser().getStaff());// 制单人
	// java.sql.Date is built from the current time in milliseconds and is stored as the date on
	// both date fields.
	voucher.setHandDate(new Date(System.currentTimeMillis()));// 制单日期
	// The department is copied only when the user has a staff record; the two staff fields above
	// are set even when it is null.
	if (getUser().getStaff() != null) {
	    voucher.setGestorDep(getUser().getStaff().getDepartment());// 调整部门
	}

	voucher.setVoucherDate(new Date(System.currentTimeMillis()));// 单据日期

	// The default project is applied only when the base left the project empty and a default
	// exists.
	if (voucher.getProject() == null && getDefaultProject() != null) {
	    voucher.setProject(getDefaultProject());
	}
	return voucher;
    }

    @Override
    public void initialDetail() throws BfpException {
	super.initialDetail();
	getParameterMap();
	if ("showInformation".equals(getRequest().getSession().getAttribute(
		"showInformation"))) { // 隐藏执行按钮
	    addInitData("actionList", null);
	    // 隐藏已发生金额和本次发生成本列
	    List detailTableList = (List) getOgnlValueStack().findValue(
		    "detailTableTitle");
	    // A filtered copy of the titles is built and written back under model.detailTableTitle;
	    // the other titles keep their original order.
	    List tempDetailTableList = new ArrayList();
	    if (detailTableList != null && detailTableList.size() > 0) {
		for (int index = 0; index < detailTableList.size(); index++) {
		    TableTitle tableTitle = (TableTitle) detailTableList
			    .get(index);
		    if ("alreadyHappenAmt".equals(tableTitle.getName())
			    || "occurCost".equals(tableTitle.getName())) {
			continue;
		    } else {
			tempDetailTableList.add(tableTitle);
		    }

		}
	    }
	    getOgnlValueStack().setValue("model.detailTableTitle",
		    tempDetailTableList);
	    // Removing the flag makes it apply to one detail opening only; later openings show every
	    // column unless showInformation runs again.
	    getRequest().getSession().removeAttribute("showInformation");
	}

    }

    @Override
    protected List getCurrentMActionList(MUI mui, String property) {
	if ("true".equals(getParameter("showInformation"))) {
	    return null;
	} else {
	    return super.getCurrentMActionList(mui, property);
	}
    }

    /**
     * Clears all detail lines, then returns the handler's department as "name,oid,code", e.g. name
     * Design, oid x1 and code 03 give "Design,x1,03"; with no staff or no department the answer is
     * an empty string.
     */
    public void changePerson() {
	setUiEvent(true);
	clearLines(getValueObject());
	FinalCostAdjustVO adjust = (FinalCostAdjustVO) getValueObject();
	StaffVO staff = adjust.getGestor();
	StringBuffer buffer = new StringBuffer();
	if (staff != null) {
	    DepartmentVO department = staff.getDepartment();
	    if (department != null) {
		String departCode = department.getCode();
		String departName = department.getName();
		String departOid = department.getOid();
		buffer.append(departName).append(",").append(departOid)
			.append(",").append(departCode);
	    }
	}
	addInitData("returnValue", buffer.toString());
    }

    @SuppressWarnings("rawtypes")
    private void clearLines(IBfpValueObject bfpValueObject) {
	try {
	    if (bfpValueObject instanceof IHdVO) {
		if (bfpValueObject != null) {
		    Map lines = ((IHdVO) bfpValueObject).getAllDetail();
		    if (lines != null) {
			for (Iterator it = lines.entrySet().iterator(); it
				.hasNext();) {
			    Map.Entry entry = (Map.Entry) it.next();
			    Collection line = (Collection) entry.getValue();
			    if (line != null) {
				for (Iterator iter = line.iterator(); iter
					.hasNext();) {
				    IDetailValueObject valueObject = (IDetailValueObject) iter
					    .next();

				    // 递归删除
				    clearLines(valueObject);

				    // iter.remove() deletes from the collection the voucher itself holds, so those
				    // lines disappear instead of being marked.
				    if (valueObject.getOprStatus() == 1
					    || valueObject.getOprStatus() == 1) {
					// 新增的单据，则直接移除
					iter.remove();
				    } else {
					valueObject
						.setOprStatus((short) 3);
				    }
				}
			    }
			}

		    }
		}
	    }
	} catch (Exception e) {
	    // Any exception during the walk is printed and swallowed, so the caller continues with
	    // whatever state the walk reached.
	    e.printStackTrace();
	}
    }

    /**
     * Zeroes the subject line's price, count and cost figures, and on each of its product rows
     * clears the product and zeroes every amount, ready for getCostDates to refill them.
     */
    public void clearSubject(FinalCostAdjustLineVO adjustline) {
	adjustline.setTargetCost(BigDecimal.ZERO);
	adjustline.setOriginalCount(BigDecimal.ZERO);
	adjustline.setOriginalUnitPrice(BigDecimal.ZERO);
	adjustline.setCurrentCount(BigDecimal.ZERO);
	adjustline.setCurrentUnitPrice(BigDecimal.ZERO);
	adjustline.setAdjustCount(BigDecimal.ZERO);
	adjustline.setAdjustMentCost(BigDecimal.ZERO);
	adjustline.setAdjustUnitPrice(BigDecimal.ZERO);

	if (adjustline != null) {
	    Collection coll = adjustline.getFinalCostAdjustLineInfo();
	    if (coll != null && coll.size() > 0) {
		for (Iterator iterator = coll.iterator(); iterator.hasNext();) {
		    FinalCostAdjustLineInfoVO object = (FinalCostAdjustLineInfoVO) iterator
			    .next();
		    if (object != null) {
			object.setProduct(null);
			object.setTargetCost(BigDecimal.ZERO);
			object.setOriginalCount(BigDecimal.ZERO);
			object.setOriginalUnitPrice(BigDecimal.ZERO);
			object.setCurrentCount(BigDecimal.ZERO);
			object.setCurrentUnitPrice(BigDecimal.ZERO);
			object.setAdjust(BigDecimal.ZERO);
			object.setAdjustCount(BigDecimal.ZERO);
			object.setAdjustUnitPrice(BigDecimal.ZERO);
			object.setAfterAdjustCost(BigDecimal.ZERO);
		    }
		}
	    }
	}

    }

    // 选入科目动态设置其他界面的值
    public void getCostDates() throws BfpException {
	FinalCostAdjustLineVO adjustline = (FinalCostAdjustLineVO) getDetailValueObject();
	String subjectOid = getParameter("subjectOid");
	// clearSubject runs before any lookup, so a value that no later step refills stays at zero.
	clearSubject(adjustline);
	FinalCostAdjustVO adjustVO = ((FinalCostAdjustVO) getValueObject());
	Collection<FinalCostAdjustLineInfoVO> collection = new HashSet<FinalCostAdjustLineInfoVO>();
	if (adjustline != null) {
	    if (adjustVO != null) {
		IProjectVO projectVO = adjustVO.getProject();// 项目
		if (projectVO != null && subjectOid != null) {
		    List listParam3 = new ArrayList();
		    ServiceParam param3 = new ServiceParam();
		    param3.setParam(projectVO);
		    param3.setParamType(IProjectVO.class);
		    listParam3.add(param3);

		    param3 = new ServiceParam();
		    param3.setParam(subjectOid);
		    param3.setParamType(String.class);
		    listParam3.add(param3);

		    // Each returned row is a list of product oid, target cost, count and cost tax, read by
		    // position.
		    List list = (List) InvokeCtrlService("getProductDates",
			    listParam3);

		    if (list != null && list.size() > 0) {
			for (Iterator iterator = list.iterator(); iterator
				.hasNext();) {
			    FinalCostAdjustLineInfoVO adjustLineInfoVO = new FinalCostAdjustLineInfoVO();
			    List object = (List) iterator.next();
			    if (object != null && object.size() > 0) {
				String product = (String) object.get(0);// 产品
				BigDecimal targetCost = (BigDecimal) object
					.get(1);
				BigDecimal count = (BigDecimal) object.get(2);
				BigDecimal costTax = (BigDecimal) object
					.get(3);

				// Unit price is target cost divided by count, rounded half-up to two decimals,
				// e.g. 1000 / 3 = 333.33; a zero count leaves it at zero.
				BigDecimal unit = BigDecimal.ZERO;
				if (count.compareTo(BigDecimal.ZERO) != 0) {
				    unit = targetCost.divide(count, 2, BigDecimal.ROUND_HALF_UP);
				}
				// 根据项目获取产品结构
				List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO) adjustVO
					.getProject());
				if (list_Product != null && list_Product.size() > 0) {
				    for (Iterator iterator2 = list_Product
					    .iterator(); iterator2.hasNext();) {
					ProductStructLineVO productStructLineVO = (ProductStructLineVO) iterator2
						.next();
					if (productStructLineVO != null
						&& productStructLineVO
							.getOid().equals(product)) {
					    adjustLineInfoVO
						    .setProduct(productStructLineVO);// 产品
					}

				    }

				}

				// Original and current figures start out equal, so a new row begins with no
				// adjustment.
				adjustLineInfoVO.setTargetCost(targetCost);// 目标成本
				adjustLineInfoVO.setOriginalCount(count);// 原预测工程量
				adjustLineInfoVO.setOriginalUnitPrice(unit);// 原预测单价
				adjustLineInfoVO.setCurrentCount(count);// 本次预测工程量
				adjustLineInfoVO.setCurrentUnitPrice(unit);// 本次预测单价

				collection.add(adjustLineInfoVO);

			    }

			}
		    }
		}
		// The product set is replaced whenever the header exists, so a missing project or subject
		// oid leaves the line with an empty product set.
		adjustline.setFinalCostAdjustLineInfo(collection);
	    }

	    String projectOid = adjustVO.getProject() == null ? null : adjustVO
		    .getProject().getOid();
	    // Subject, tax rate and cost figures are looked up only when the line already holds a
	    // subject and the subjectOid parameter is present.
	    if (adjustline.getSubject() != null && subjectOid != null) {
		List listParam2 = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		// findByPrimaryKey receives the class code of the project account line and the oid; a
		// found subject also supplies the apportion type, which later chooses the area column in
		// the product grid.
		param2.setParam(new ProjectAccountLineVO().getMClassValueObjectCode());
		param2.setParamType(String.class);
		listParam2.add(param2);

		param2 = new ServiceParam();
		param2.setParam(subjectOid);
		param2.setParamType(String.class);
		listParam2.add(param2);

		ProjectAccountLineVO projectAccountLineVO = (ProjectAccountLineVO) InvokeCtrlService(
			"findByPrimaryKey", listParam2);
		if (projectAccountLineVO != null) {
		    adjustline.setSubject(projectAccountLineVO);

		    adjustline.setApportionType(projectAccountLineVO.getApportionType());// 分摊属性
		    adjustline.setSubjectName(projectAccountLineVO.getCode());
		}

		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectOid);
		param.setParamType(String.class);
		listParam.add(param);

		param = new ServiceParam();
		param.setParam(subjectOid);
		param.setParamType(String.class);
		listParam.add(param);

		// The getCostDates service rows are read by position: index 0 is target cost, 3 is the
		// count and 4 is the unit oid.
		List datas = (List) InvokeCtrlService("getCostDates", listParam);

		// 项目编号和科目编号中的单引号需转义
		String sql = "select line.fsumRate sumRate from TCostMeasureLine line left join tCostMeasure meas on line.fParent=meas.foid where meas.FPROJECT='"
			+ (projectOid == null ? null : projectOid.replace("'", "''"))
			+ "' and line.FSUBJECT='"
			+ subjectOid.replace("'", "''")
			+ "' and meas.fStatus=3 ";
		List list = findBySQLMap(sql);
		// The rate comes from the first matched row, with a null sumRate read as zero; when
		// nothing matches, rate stays zero and is still written by each data row below.
		BigDecimal rate = BigDecimal.ZERO;
		// 目标成本税率
		if (list != null && !list.isEmpty()) {
		    Map map = (Map) list.get(0);
		    rate = (BigDecimal) (map.get("sumRate") == null ? BigDecimal.ZERO
			    : map.get("sumRate"));
		    adjustline.setSumRate(rate);
		}

		// Each data row overwrites the same line fields, so when several rows come back the last
		// one wins.
		if (datas != null && datas.size() > 0) {
		    Iterator iterator = datas.iterator();
		    while (iterator.hasNext()) {
			List li = (List) iterator.next();
			if (li != null && li.size() > 0) {
			    BigDecimal targCost = (BigDecimal) li.get(0);
			    BigDecimal count = (BigDecimal) li.get(3);
			    BigDecimal afterAdjust = targCost;

			    if (afterAdjust == null) {
				afterAdjust = BigDecimal.ZERO;
			    }

			    adjustline.setSumRate(rate);// 目标成本税率
			    adjustline.setTargetCost(targCost);// 目标成本
			    adjustline.setTargetAndAlreadHappenCost(afterAdjust);
			    adjustline.setOriginalCount((BigDecimal) li.get(3));// 原预测工程量
			    // 本次预测工程量
			    adjustline.setCurrentCount((BigDecimal) li.get(3));
			    // Both unit prices are target cost divided by count, e.g. 1000 / 8 = 125.00; a
			    // null or zero count leaves the zeros set by clearSubject.
			    if (count != null
				    && count.compareTo(BigDecimal.ZERO) != 0) {
				adjustline.setOriginalUnitPrice(targCost
					.divide(count, 2, BigDecimal.ROUND_HALF_UP));// 原预测单价
				adjustline.setCurrentUnitPrice(targCost
					.divide(count, 2, BigDecimal.ROUND_HALF_UP));// 本次预测单价
			    }

			    // The unit oid is resolved through findByPrimaryKey with the measure unit class
			    // code and stored as the line's unit.
			    String unit = (String) li.get(4);// 工程量单位

			    if (unit != null && unit != "") {
				List listParam1 = new ArrayList();

				ServiceParam param1 = new ServiceParam();
				param1.setParam(new MeasureUnitVO()
					.getMClassValueObjectCode());
				param1.setParamType(String.class);
				listParam1.add(param1);

				param1 = new ServiceParam();
				param1.setParam(unit);
				param1.setParamType(String.class);
				listParam1.add(param1);

				MeasureUnitVO unitVO = (MeasureUnitVO) InvokeCtrlService(
					"findByPrimaryKey", listParam1);
				adjustline.setUnit(unitVO);
			    }
			}
		    }
		}
	    }
	} else {
	    adjustline.setTargetAndAlreadHappenCost(null);
	    adjustline.setTargetCost(null);// 目标成本
	    adjustline.setAdjustMentCost(null);
	}

	// The refreshed line is published, and the detail edit UI, action list, constants and property
	// map are rebuilt for finalCostAdjustLine before the base initialData runs.
	addInitData("oprDetailValueObject", adjustline);

	MUI mui = getCurrentEditMUI(getDetailMClass("finalCostAdjustLine"));

	// Passing a null property lets getCurrentMActionList return null when showInformation=true,
	// which hides every action on the page.
	final List actionList = getCurrentMActionList(mui, null);

	addInitData("actionList", actionList);
	addInitData("ui", mui);

	setConstantData(getDetailMClass("finalCostAdjustLine"));

	setPropertyMap(getDetailMClass("finalCostAdjustLine"),
		"oprDetailValueObject");

	enrollOprDetailValueObject(adjustline);
	super.initialData();

    }

    @Override
    public void modify() throws BfpException {
	super.modify();

	FinalCostAdjustVO adjustVO = (FinalCostAdjustVO) getValueObject();
	if (adjustVO != null) {
	    List listParam = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(adjustVO);
	    param.setParamType(FinalCostAdjustVO.class);
	    listParam.add(param);
	    List<FinalCostAdjustVO> list = (List) InvokeCtrlService(
		    "checkVoucher", listParam);
	    // 项目是否有多个单据
	    if (list != null && list.size() > 0) {
		throw new BfpException("该项目已经做了新的目标成本调整，请核实！");
	    }

	    Collection<FinalCostAdjustLineVO> coll = adjustVO
		    .getFinalCostAdjustLine();
	    if (coll != null && coll.size() > 0) {
		for (Iterator iterator = coll.iterator(); iterator.hasNext();) {
		    FinalCostAdjustLineVO finalCostAdjustLineVO = (FinalCostAdjustLineVO) iterator
			    .next();
		    if (finalCostAdjustLineVO != null) {
			ProjectAccountLineVO subject = finalCostAdjustLineVO
				.getSubject(); // 科目对象
			if (subject != null) {
			    String subjectOid = subject.getOid(); // 科目Oid
			    List listParam1 = new ArrayList();

			    ServiceParam param1 = new ServiceParam();
			    // The header must have a project whenever a line carries a subject, since its oid
			    // is read here without a check.
			    param1.setParam(adjustVO.getProject().getOid());
			    param1.setParamType(String.class);
			    listParam1.add(param1);
			    param1 = new ServiceParam();
			    param1.setParam(subjectOid);
			    param1.setParamType(String.class);
			    listParam1.add(param1);
			    List datas = (List) InvokeCtrlService("getCostDates",
				    listParam1);
			    if (datas != null) {
				for (Iterator iterator2 = datas.iterator(); iterator2
					.hasNext();) {
				    List li = (List) iterator2.next();
				    if (li != null && li.size() > 0) {
					BigDecimal targetAndAlread = (BigDecimal) li
						.get(0); // 目标成本与已发生成本
					BigDecimal alreadyHappenAmt = (BigDecimal) li
						.get(1); // 已发生金额
					BigDecimal occurCost = (BigDecimal) li
						.get(2); // 本次发生成本

					BigDecimal adjust = finalCostAdjustLineVO
						.getAdjustMentCost(); // 调整额
					if (adjust == null) {
					    adjust = BigDecimal.ZERO;
					}
					BigDecimal targetCost = BigDecimal.ZERO; // 调整后目标成本
					// E.g. a stored value of 5000 with an adjustment of 300 gives a target of 5000
					// and a target-plus-happened cost of 5300; a null adjustment counts as zero.
					targetCost = targetAndAlread.add(adjust);
					finalCostAdjustLineVO
						.setTargetCost(targetAndAlread);
					finalCostAdjustLineVO
						.setTargetAndAlreadHappenCost(targetCost);
				    }

				}

			    }

			}

		    }

		}
	    }

	    enrollOprValueObject(adjustVO);
	    addInitData("oprValueObject", adjustVO);
	}

    }

    // 删除树表的所有信息
    private void removeAllDetail(IBfpValueObject valueobject) {
	Map lines = ((IHdVO) valueobject).getAllDetail();

	if (lines != null) {
	    for (Iterator it = lines.entrySet().iterator(); it.hasNext();) {
		Map.Entry entry = (Map.Entry) it.next();
		Collection line = (Collection) entry.getValue();
		if (line != null) {
		    for (Iterator iter = line.iterator(); iter.hasNext();) {
			IDetailValueObject valueObject1 = (IDetailValueObject) iter
				.next();

			// Only top-level lines are removed outright; a status-1 line nested under a saved line
			// is marked 3 by deleteOprStatus instead.
			if (valueObject1.getOprStatus() == 1) {
			    // 新增的单据，则直接移除
			    iter.remove();
			} else {
			    // 递归设状态
			    deleteOprStatus(valueObject1);
			}

		    }
		}
	    }

	} else {
	    return;
	}
    }

    /**
     * Sets status 3 on the object and then, through every line property returned by getLines, on
     * all of its descendants.
     */
    private void deleteOprStatus(IDetailValueObject valueObject) {
	valueObject.setOprStatus((short) 3);
	Map lines = valueObject.getLines();
	if (lines != null && !lines.isEmpty()) {

	    for (Iterator it = lines.keySet().iterator(); it.hasNext();) {
		String linePropertyCode = (String) it.next();
		Collection detail = valueObject.getLine(linePropertyCode);
		if (detail != null && !detail.isEmpty()) {
		    for (Iterator iter = detail.iterator(); iter.hasNext();) {
			IDetailValueObject detailVO = (IDetailValueObject) iter
				.next();

			// 递归设状态
			deleteOprStatus(detailVO);

		    }

		}

	    }

	} else {
	    return;
	}
    }

    @Override
    public void saveDetail(IDetailValueObject detailValueObject)
	    throws BfpException {
	FinalCostAdjustLineVO linevo = (FinalCostAdjustLineVO) detailValueObject;
	if (linevo != null) {

	    // 先删除
	    removeAllDetail(linevo);

	    Collection<FinalCostAdjustLineInfoVO> col_product = new HashSet<FinalCostAdjustLineInfoVO>();
	    List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) getBfpActivityContext()
		    .get("list_ProductStructLineVO");

	    // 获取交互的结果数据
	    String datas = getParameter("datas");
	    if (datas != null && !"".equals(datas)) {

		// Rows are separated by @ and fields by commas in the order oid, original price, original
		// count, target cost, current price, current count, adjustment, adjust price, adjust count
		// and cost tax, e.g. P1,10,5,50,12,5,60,12,5,55.05.
		String[] row_products = datas.split("@");
		if (row_products != null && row_products.length > 0) {

		    for (int i = 0; i < row_products.length; i++) {

			// Each row must hold all ten fields and every field after the oid must parse as a
			// decimal; a short row or a non-numeric field throws.
			String[] data_prodcut = row_products[i].split(",");

			// 产品oid
			String oid = data_prodcut[0] == null ? "" : data_prodcut[0];

			BigDecimal orgiPrice = data_prodcut[1] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[1]);

			BigDecimal orgiCount = data_prodcut[2] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[2]);

			BigDecimal targetCost = data_prodcut[3] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[3]);

			BigDecimal currentPrice = data_prodcut[4] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[4]);

			BigDecimal currentCount = data_prodcut[5] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[5]);

			BigDecimal adjustAmount = data_prodcut[6] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[6]);

			BigDecimal adjustPrice = data_prodcut[7] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[7]);
			BigDecimal adjustCount = data_prodcut[8] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[8]);
			BigDecimal costTax = data_prodcut[9] == null ? BigDecimal.ZERO
				: new BigDecimal(data_prodcut[9]);
			new FinalCostAdjustLineInfoVO().getMClass();
			FinalCostAdjustLineInfoVO caspalvo = (FinalCostAdjustLineInfoVO) createNewDetailValueObject(getDetailMClass("finalCostAdjustLine.finalCostAdjustLineInfo"));
			// The product is resolved from the list cached by initfinalAdjustProductAssign; if
			// that cache is missing, or the oid matches no leaf, the row gets no product.
			caspalvo.setProduct(getProductStructLine(list_products, oid));
			caspalvo.setOriginalUnitPrice(orgiPrice);
			caspalvo.setOriginalCount(orgiCount);
			caspalvo.setTargetCost(targetCost);
			caspalvo.setCurrentUnitPrice(currentPrice);
			caspalvo.setCurrentCount(currentCount);
			caspalvo.setAdjust(adjustAmount);
			caspalvo.setCostTax(costTax);

			caspalvo.setAdjustUnitPrice(adjustPrice);

			caspalvo.setAdjustCount(adjustCount);

			// Each parsed row is created as new (status 1), so a later removeAllDetail removes it
			// outright rather than marking it.
			caspalvo.setOprStatus((short) 1);
			// The oid is the current time in milliseconds plus the row index, e.g. T, T+1, T+2,
			// which keeps the oids distinct within one call.
			caspalvo.setOid((new java.util.Date().getTime() + i)
				+ "");

			col_product.add(caspalvo);
		    }

		}
	    }
	    // A missing or empty datas parameter leaves the line with an empty product set.
	    linevo.setFinalCostAdjustLineInfo(col_product);
	}
	super.saveDetail(linevo);
	getValueObject();
	getBfpActivityContext().put("FinalCostAdjustLineVO", linevo);
    }

    /**
     * Returns the last leaf line whose oid equals the given oid; a null or empty list or an empty
     * oid gives null, and non-leaf lines never match.
     */
    public ProductStructLineVO getProductStructLine(
	    List<ProductStructLineVO> list_products, String oid) {
	ProductStructLineVO vo = null;
	if (list_products == null || list_products.isEmpty() || oid == null
		|| "".equals(oid)) {
	    return vo;
	}
	for (ProductStructLineVO pslvo : list_products) {
	    if (pslvo.isLeaf() && pslvo.getOid().equals(oid)) {
		vo = pslvo;
	    }
	}
	return vo;
    }

    /**
     * Returns the sum of adjustment amounts over lines not marked 3, treating null as zero, e.g.
     * 100, null and -30 give 70; a missing voucher gives 0.
     */
    public void getTotalAdjust() {
	setUiEvent(true);
	// 合计调整单金额
	BigDecimal adjust = BigDecimal.ZERO;
	FinalCostAdjustVO costAdjustVO = (FinalCostAdjustVO) getValueObject();
	if (costAdjustVO != null) {
	    Collection<FinalCostAdjustLineVO> coll = costAdjustVO
		    .getFinalCostAdjustLine();
	    if (coll != null && coll.size() > 0) {
		for (Iterator iterator = coll.iterator(); iterator.hasNext();) {
		    FinalCostAdjustLineVO finalCostAdjustLineVO2 = (FinalCostAdjustLineVO) iterator
			    .next();
		    if (finalCostAdjustLineVO2.getOprStatus() == 3) {
			continue;
		    }

		    BigDecimal adjustAmt = finalCostAdjustLineVO2
			    .getAdjustMentCost();

		    if (adjustAmt == null) {
			adjustAmt = BigDecimal.ZERO;
		    }

		    adjust = adjust.add(adjustAmt);
		}
	    }
	}
	addInitData("returnValue", adjust);
    }

    @Override
    public void showInformation() throws BfpException {
	super.showInformation();
	FinalCostAdjustVO adjustVO = (FinalCostAdjustVO) getValueObject();
	if (adjustVO != null) {
	    Collection<FinalCostAdjustLineVO> coll = adjustVO
		    .getFinalCostAdjustLine();
	    if (coll != null && coll.size() > 0) {
		for (Iterator iterator = coll.iterator(); iterator.hasNext();) {
		    FinalCostAdjustLineVO finalCostAdjustLineVO = (FinalCostAdjustLineVO) iterator
			    .next();

		    BigDecimal targetCost = finalCostAdjustLineVO
			    .getTargetCost();
		    if (targetCost == null) {
			targetCost = BigDecimal.ZERO;
		    }
		    BigDecimal adjust = finalCostAdjustLineVO.getAdjustMentCost();
		    if (adjust == null) {
			adjust = BigDecimal.ZERO;
		    }
		    targetCost = targetCost.add(adjust);
		    finalCostAdjustLineVO.setTargetAndAlreadHappenCost(targetCost);
		}

	    }
	}
	enrollOprValueObject(adjustVO);
	addInitData("oprValueObject", adjustVO);
	getRequest().getSession().setAttribute("showInformation",
		"showInformation");
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
	    throws BfpException {
	FinalCostAdjustVO adjustVO = (FinalCostAdjustVO) bfpValueObject;

	if (adjustVO != null) {
	    List listParam = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(adjustVO);
	    param.setParamType(FinalCostAdjustVO.class);
	    listParam.add(param);

	    List datas = (List) InvokeCtrlService("checkVoucherStatus", listParam);
	    if (datas != null && datas.size() > 0) {
		for (Iterator iterator = datas.iterator(); iterator.hasNext();) {
		    List object = (List) iterator.next();
		    if (object != null && !object.equals("")) {
			String subject = (String) object.get(0);
			throw new BfpException(subject + "科目已经调整，并且正在审核中，请核实！");

		    }
		}
	    }

	}
	return super.save(bfpValueObject);
    }

    /***************************************************************************
     * @meathod: adjustMentCost
     * @description : 调整额变化时 影响单价 工程量 目标成本与本次预测成本
     * @throws BfpException
     **************************************************************************/
    public void adjustMentCost() throws BfpException {

	setUiEvent(true);
	BigDecimal afterAdjust = BigDecimal.ZERO;
	BigDecimal currentUnitPrice = BigDecimal.ZERO; // 本次预测单价
	BigDecimal currentCount = BigDecimal.ZERO; // 本次预测工程量

	BigDecimal adjustUnitPrice = BigDecimal.ZERO;
	BigDecimal adjustCount = BigDecimal.ZERO; // 工程量调整额
	FinalCostAdjustLineVO adjustLineVO = (FinalCostAdjustLineVO) getDetailValueObject();
	if (adjustLineVO != null) {
	    BigDecimal targetCost = adjustLineVO.getTargetCost(); // 目标成本
	    BigDecimal originalUnitPrice = adjustLineVO.getOriginalUnitPrice(); // 原预测单价
	    BigDecimal originalCount = adjustLineVO.getOriginalCount(); // 原预测工程量
	    BigDecimal adjustMentCost = NumberUtils.getBD(adjustLineVO
		    .getAdjustMentCost());
	    adjustUnitPrice = adjustLineVO.getAdjustUnitPrice();
	    if (adjustUnitPrice != null
		    && adjustUnitPrice.compareTo(BigDecimal.ZERO) != 0) {
		// E.g. target 1000, adjustment 200 and adjust price 40 give adjust count 5.00, an
		// after-adjust amount of 1200 and a current count of 30.00; targetCost must be non-null.
		adjustCount = adjustMentCost.divide(adjustUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
		adjustLineVO.setAdjustCount(adjustCount);// 调整工程量
		afterAdjust = targetCost.add(adjustMentCost);
		currentUnitPrice = adjustUnitPrice;
		currentCount = afterAdjust.divide(currentUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
		adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust);// 目标成本与已发生成本
		adjustLineVO.setCurrentUnitPrice(currentUnitPrice);
		adjustLineVO.setCurrentCount(currentCount);

		BigDecimal sumRate = adjustLineVO.getSumRate();// 税率
		BigDecimal amountTax = BigDecimal.ZERO;
		// sumRate must be non-null here; getCostDates is where it is filled. Cost tax is the
		// adjustment divided by 1 + rate/100, rounded to two decimals, e.g. 218 at rate 9 gives
		// 200.00; a zero rate keeps the adjustment as is.
		if (BigDecimal.ZERO.compareTo(sumRate) != 0) {
		    amountTax = NumberUtils.div(
			    adjustMentCost,
			    NumberUtils.add(new BigDecimal[] { BigDecimal.ONE,
				    NumberUtils.div(sumRate, new BigDecimal(
					    "100")) })).setScale(2, BigDecimal.ROUND_HALF_UP);
		    adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
		} else {// 如果没有目标成本不含税金额
		    amountTax = adjustMentCost;
		    adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
		}
		// The answer order is after-adjust^current price^current count^adjust price^adjust
		// count^cost tax, e.g. 1200^40^30.00^40^5.00^183.49 at rate 9.
		String datas = afterAdjust + "^" + currentUnitPrice + "^"
			+ currentCount + "^" + adjustUnitPrice + "^" + adjustCount
			+ "^" + amountTax;
		addInitData("returnValue", datas);
		return;
	    }
	    // Reached when the adjust price is null or zero; the original unit price is stored as the
	    // adjust price, so originalUnitPrice must be non-null, e.g. price 50, adjustment 100 and
	    // target 1000 give count 2.00 and current count 22.00.
	    adjustUnitPrice = originalUnitPrice;
	    adjustLineVO.setAdjustUnitPrice(adjustUnitPrice);// 调整单价
	    // Both divisions are guarded, so a zero original price yields zero counts instead of an
	    // ArithmeticException.
	    adjustCount = (adjustUnitPrice.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO
		    : adjustMentCost.divide(adjustUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
	    adjustLineVO.setAdjustCount(adjustCount);// 调整工程量
	    afterAdjust = targetCost.add(adjustMentCost);
	    currentUnitPrice = adjustUnitPrice;
	    currentCount = (adjustUnitPrice.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO
		    : afterAdjust.divide(currentUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
	    adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust);// 目标成本与已发生成本
	    adjustLineVO.setCurrentUnitPrice(currentUnitPrice);
	    adjustLineVO.setCurrentCount(currentCount);

	    BigDecimal sumRate = adjustLineVO.getSumRate();// 税率
	    BigDecimal amountTax = BigDecimal.ZERO;
	    if (BigDecimal.ZERO.compareTo(sumRate) != 0) {
		amountTax = NumberUtils.div(
			adjustMentCost,
			NumberUtils.add(new BigDecimal[] { BigDecimal.ONE,
				NumberUtils.div(sumRate, new BigDecimal("100")) }))
			.setScale(2, BigDecimal.ROUND_HALF_UP);
		adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
	    } else {// 如果没有目标成本不含税金额
		amountTax = adjustMentCost;
		adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
	    }
	    String datas = afterAdjust + "^" + currentUnitPrice + "^"
		    + currentCount + "^" + adjustUnitPrice + "^" + adjustCount
		    + "^" + amountTax;
	    addInitData("returnValue", datas);
	}
    }

    /***************************************************************************
     * @meathod: currentUnitPrice
     * @description : 本次预测单价变化时 影响目标成本 本次预测工程量 调整额 调整工程量 +调整工程量不含税金额
     * @throws BfpException
     **************************************************************************/
    public void currentUnitPrice() throws BfpException {

	setUiEvent(true);
	BigDecimal afterAdjust = BigDecimal.ZERO;
	BigDecimal currentUnitPrice = BigDecimal.ZERO; // 本次预测单价
	BigDecimal currentCount = BigDecimal.ZERO; // 本次预测工程量

	BigDecimal adjust = BigDecimal.ZERO;

	BigDecimal adjustUnitPrice = BigDecimal.ZERO;
	BigDecimal adjustCount = BigDecimal.ZERO; // 工程量调整额
	FinalCostAdjustLineVO adjustLineVO = (FinalCostAdjustLineVO) getDetailValueObject();
	if (adjustLineVO != null) {

	    adjust = adjustLineVO.getAdjustMentCost(); // 调整额
	    if (adjust == null)
		adjust = BigDecimal.ZERO;
	    BigDecimal targetCost = adjustLineVO.getTargetCost();
	    if (targetCost == null)
		targetCost = BigDecimal.ZERO;// 目标成本
	    afterAdjust = adjustLineVO.getTargetAndAlreadHappenCost();
	    if (afterAdjust == null)
		afterAdjust = BigDecimal.ZERO; // 已发生成本与目标成本的合计
	    currentCount = adjustLineVO.getCurrentCount(); // 本次预测工程量
	    if (currentCount == null)
		currentCount = BigDecimal.ZERO;
	    currentUnitPrice = adjustLineVO.getCurrentUnitPrice(); // 本次预测单价
	    if (currentUnitPrice == null)
		currentUnitPrice = BigDecimal.ZERO;
	    // With a current count, after-adjust is price times count and the adjustment is that minus
	    // target, e.g. 55 × 20 = 1100 and 1100 − 1000 = 100; multiply keeps the sum of the input
	    // scales, so 55.00 × 20.00 gives 1100.0000.
	    if (currentCount.compareTo(BigDecimal.ZERO) != 0) {
		afterAdjust = (currentUnitPrice.multiply(currentCount)); // 已发生成本或目标成本的合计
		adjust = afterAdjust.subtract(targetCost);// 调整额
	    }
	    // With no current count, the count is derived from the stored target-plus-happened cost,
	    // e.g. 1100 / 55 = 20.00, provided both that cost and the price are non-zero.
	    if (currentCount.compareTo(BigDecimal.ZERO) == 0
		    && afterAdjust != null
		    && afterAdjust.compareTo(BigDecimal.ZERO) != 0
		    && currentUnitPrice.compareTo(BigDecimal.ZERO) != 0) {
		currentCount = afterAdjust.divide(currentUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
	    }

	    // Adjust count is current minus original count (null counts as zero), e.g. 20 − 18 = 2.
	    adjustCount = currentCount
		    .subtract(adjustLineVO.getOriginalCount() == null ? BigDecimal.ZERO
			    : adjustLineVO.getOriginalCount()); // 工程量调整额

	    if (adjustCount == null) {
		adjustCount = BigDecimal.ZERO;
	    }
	    if (adjustCount.compareTo(BigDecimal.ZERO) != 0) {
		// Adjust price is the adjustment over the adjust count, rounded to two decimals, e.g. 100
		// / 2 = 50.00; a zero adjust count leaves it at zero.
		adjustUnitPrice = adjust.divide(adjustCount, 2, BigDecimal.ROUND_HALF_UP);
	    }

	    // A negative quotient is flipped, so an adjustment of -100 over an adjust count of 2 gives
	    // 50.00, not -50.00.
	    if (adjustUnitPrice.compareTo(BigDecimal.ZERO) == -1) {
		adjustUnitPrice = adjustUnitPrice.negate();
	    }
	    adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust); // 目标成本与已发生成本
	    adjustLineVO.setCurrentCount(currentCount);
	    adjustLineVO.setAdjustUnitPrice(adjustUnitPrice);
	    adjustLineVO.setAdjustCount(adjustCount);
	    adjustLineVO.setAdjustMentCost(adjust);
	    // The answer order is after-adjust^current count^adjust price^adjust count^adjustment,
	    // which differs from the order used by adjustMentCost.
	    String datas = afterAdjust + "^" + currentCount + "^"
		    + adjustUnitPrice + "^" + adjustCount + "^" + adjust;
	    addInitData("returnValue", datas);
	}
    }

    /***************************************************************************
     * @meathod: currentCount
     * @description : 本次预测工程量变化时 影响调整额 目标成本与本次预测成本 调整工程量 +调整工程量不含税金额
     * @throws BfpException
     **************************************************************************/
    public void currentCount() throws BfpException {

	setUiEvent(true);
	BigDecimal afterAdjust = BigDecimal.ZERO;
	BigDecimal currentUnitPrice = BigDecimal.ZERO; // 本次预测单价
	BigDecimal currentCount = BigDecimal.ZERO; // 本次预测工程量

	BigDecimal adjust = BigDecimal.ZERO;

	BigDecimal adjustUnitPrice = BigDecimal.ZERO;
	BigDecimal adjustCount = BigDecimal.ZERO; // 工程量调整额
	FinalCostAdjustLineVO adjustLineVO = (FinalCostAdjustLineVO) getDetailValueObject();
	if (adjustLineVO != null) {
	    adjust = adjustLineVO.getAdjustMentCost(); // 调整额
	    if (adjust == null)
		adjust = BigDecimal.ZERO;
	    BigDecimal targetCost = adjustLineVO.getTargetCost();
	    if (targetCost == null)
		targetCost = BigDecimal.ZERO;// 目标成本

	    // Start from target plus the stored adjustment; this value is kept when the current price
	    // is zero.
	    afterAdjust = adjust.add(targetCost); // 已发生成本或目标成本的合计

	    currentCount = adjustLineVO.getCurrentCount(); // 本次预测工程量
	    if (currentCount == null)
		currentCount = BigDecimal.ZERO;
	    currentUnitPrice = adjustLineVO.getCurrentUnitPrice(); // 本次预测单价
	    if (currentUnitPrice == null)
		currentUnitPrice = BigDecimal.ZERO;
	    // With a price, after-adjust is price times count and the adjustment is that minus target,
	    // e.g. 50 × 22 = 1100 and 1100 − 1000 = 100.
	    if (currentUnitPrice.compareTo(BigDecimal.ZERO) != 0) {
		afterAdjust = (currentUnitPrice.multiply(currentCount)); // 已发生成本或目标成本的合计

		adjust = afterAdjust.subtract(targetCost);// 调整额
	    }

	    // With no price but a non-zero adjustment and count, the price is derived from target plus
	    // adjustment, e.g. (1000 + 100) / 22 = 50.00.
	    if (currentUnitPrice.compareTo(BigDecimal.ZERO) == 0
		    && adjust.compareTo(BigDecimal.ZERO) != 0 && adjust != null
		    && currentCount.compareTo(BigDecimal.ZERO) != 0) {
		currentUnitPrice = afterAdjust.divide(currentCount, 2, BigDecimal.ROUND_HALF_UP);
	    }

	    // Adjust count is current minus original count, e.g. 22 − 20 = 2, with a null original
	    // count treated as zero.
	    adjustCount = currentCount
		    .subtract(adjustLineVO.getOriginalCount() == null ? BigDecimal.ZERO
			    : adjustLineVO.getOriginalCount()); // 工程量调整额

	    if (adjustCount == null) {
		adjustCount = BigDecimal.ZERO;
	    }

	    if (adjustCount.compareTo(BigDecimal.ZERO) != 0) {
		adjustUnitPrice = adjust.divide(adjustCount, 2, BigDecimal.ROUND_HALF_UP);
	    }
	    // Negative current and adjust prices are both returned as positive values.
	    if (currentUnitPrice.compareTo(BigDecimal.ZERO) == -1) {
		currentUnitPrice = currentUnitPrice.negate();
	    }

	    if (adjustUnitPrice.compareTo(BigDecimal.ZERO) == -1) {
		adjustUnitPrice = adjustUnitPrice.negate();
	    }

	    adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust); // 目标成本与已发生成本
	    adjustLineVO.setCurrentUnitPrice(currentUnitPrice);
	    adjustLineVO.setAdjustUnitPrice(adjustUnitPrice);// 调整单价
	    adjustLineVO.setAdjustCount(adjustCount); // 工程量调整额
	    adjustLineVO.setAdjustMentCost(adjust);// 调整额

	    // The answer order is after-adjust^current price^adjust price^adjust count^adjustment.
	    String datas = afterAdjust + "^" + currentUnitPrice + "^"
		    + adjustUnitPrice + "^" + adjustCount + "^" + adjust;
	    addInitData("returnValue", datas);
	}
    }

    @Override
    public String getAllAuditInfoHtml() throws BfpException {
	return super.getAllAuditInfoHtml();
    }

    /***************************************************************************
     * @meathod: adjustUnitPrice
     * @description : 调整单价变化时 影响工程量 目标成本与本次预测成本 并且影响本次预测单价 不影响调整额
     * @throws BfpException
     **************************************************************************/
    public void adjustUnitPrice() throws BfpException {

	setUiEvent(true);
	BigDecimal afterAdjust = BigDecimal.ZERO;
	BigDecimal currentUnitPrice = BigDecimal.ZERO; // 本次预测单价
	BigDecimal currentCount = BigDecimal.ZERO; // 本次预测工程量

	BigDecimal adjust = BigDecimal.ZERO;

	BigDecimal adjustUnitPrice = BigDecimal.ZERO;
	BigDecimal adjustCount = BigDecimal.ZERO; // 工程量调整额
	FinalCostAdjustLineVO adjustLineVO = (FinalCostAdjustLineVO) getDetailValueObject();
	if (adjustLineVO != null) {
	    BigDecimal targetCost = adjustLineVO.getTargetCost(); // 目标成本
	    BigDecimal originalUnitPrice = adjustLineVO.getOriginalUnitPrice(); // 原预测单价
	    BigDecimal originalCount = adjustLineVO.getOriginalCount(); // 原预测工程量
	    adjustUnitPrice = adjustLineVO.getAdjustUnitPrice();
	    adjust = adjustLineVO.getAdjustMentCost();
	    // Here the adjust price must be non-null; e.g. adjustment 200 at price 40 gives adjust
	    // count 5.00 and, with target 1000, current count 1200 / 40 = 30.00, while a zero price
	    // gives zero counts.
	    if (adjust != null && adjust.compareTo(BigDecimal.ZERO) != 0) {
		if (adjustUnitPrice.compareTo(BigDecimal.ZERO) == 0) {
		    adjustCount = BigDecimal.ZERO;
		} else {
		    adjustCount = adjust.divide(adjustUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
		}
		adjustLineVO.setAdjustCount(adjustCount);// 调整工程量
		afterAdjust = targetCost.add(adjust);
		currentUnitPrice = adjustUnitPrice;
		if (currentUnitPrice.compareTo(BigDecimal.ZERO) == 0) {
		    currentCount = BigDecimal.ZERO;
		} else {
		    currentCount = afterAdjust
			    .divide(currentUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
		}
		adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust);// 目标成本与已发生成本
		adjustLineVO.setCurrentUnitPrice(currentUnitPrice);
		adjustLineVO.setCurrentCount(currentCount);

		BigDecimal sumRate = adjustLineVO.getSumRate();// 税率
		BigDecimal amountTax = BigDecimal.ZERO;
		if (BigDecimal.ZERO.compareTo(sumRate) != 0) {
		    amountTax = NumberUtils.div(
			    adjust,
			    NumberUtils.add(new BigDecimal[] { BigDecimal.ONE,
				    NumberUtils.div(sumRate, new BigDecimal(
					    "100")) })).setScale(2, BigDecimal.ROUND_HALF_UP);
		    adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
		} else {// 如果没有目标成本不含税金额
		    amountTax = adjust;
		    adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
		}
		// The answer order is after-adjust^current price^current count^adjust
		// count^adjustment^cost tax.
		String datas = afterAdjust + "^" + currentUnitPrice + "^"
			+ currentCount + "^" + adjustCount + "^" + adjust + "^"
			+ amountTax;
		addInitData("returnValue", datas);
		return;
	    }

	    // With no adjustment and no adjust count there is nothing to derive, so the method returns
	    // without setting returnValue.
	    adjustCount = adjustLineVO.getAdjustCount();// 调整工程量
	    if (adjustCount == null
		    || adjustCount.compareTo(BigDecimal.ZERO) == 0) {
		return;
	    }
	    // The adjustment is adjust price times adjust count, e.g. 40 × 5 = 200, and the
	    // after-adjust amount and current count then follow as in the first branch.
	    adjust = adjustUnitPrice.multiply(adjustCount); // 调整额
	    adjustLineVO.setAdjustMentCost(adjust);
	    afterAdjust = targetCost.add(adjust);
	    currentUnitPrice = adjustUnitPrice;
	    if (currentUnitPrice.compareTo(BigDecimal.ZERO) == 0) {
		currentCount = BigDecimal.ZERO;
	    } else {
		currentCount = afterAdjust.divide(currentUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
	    }
	    adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust);// 目标成本与已发生成本
	    adjustLineVO.setCurrentUnitPrice(currentUnitPrice);
	    adjustLineVO.setCurrentCount(currentCount);

	    BigDecimal sumRate = adjustLineVO.getSumRate();// 税率
	    BigDecimal amountTax = BigDecimal.ZERO;
	    if (BigDecimal.ZERO.compareTo(sumRate) != 0) {
		amountTax = NumberUtils.div(
			adjust,
			NumberUtils.add(new BigDecimal[] { BigDecimal.ONE,
				NumberUtils.div(sumRate, new BigDecimal("100")) }))
			.setScale(2, BigDecimal.ROUND_HALF_UP);
		adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
	    } else {// 如果没有目标成本不含税金额
		amountTax = adjust;
		adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
	    }
	    String datas = afterAdjust + "^" + currentUnitPrice + "^"
		    + currentCount + "^" + adjustCount + "^" + adjust + "^"
		    + amountTax;
	    addInitData("returnValue", datas);
	}
    }

    /**
     * Answers with a confirmation message when any line has an enabled subject and a non-zero
     * not-stand amount, stopping at the first such line; otherwise it answers with an empty
     * string.
     */
    public void checkDetailAmount() {
	setUiEvent(true);
	String info = "";
	FinalCostAdjustVO vo = (FinalCostAdjustVO) getValueObject();
	if (vo != null) {
	    Collection<FinalCostAdjustLineVO> colls = vo
		    .getFinalCostAdjustLine();
	    if (colls != null) {
		for (Iterator iterator = colls.iterator(); iterator.hasNext();) {
		    FinalCostAdjustLineVO line = (FinalCostAdjustLineVO) iterator
			    .next();
		    // Operation status is not checked, so lines marked deleted are scanned too, and every
		    // line must carry a subject.
		    ProjectAccountLineVO p = line.getSubject();
		    BigDecimal noShareAmount = line.getNotStandAmount() == null ? BigDecimal.ZERO
			    : line.getNotStandAmount();
		    if (p.isEnable() && noShareAmount.compareTo(BigDecimal.ZERO) != 0) {
			info = "科目的目标成本与产品的目标成本合计不相等,是否继续?";
			break;
		    }

		}

	    }
	}
	addInitData("returnValue", info);
    }

    /***************************************************************************
     * @meathod: adjustCount
     * @description : 调整工程量变化时 影响单价 目标成本与本次预测成本 并且影响本次预测工程量 调整额 调整单价
     * @throws BfpException
     **************************************************************************/
    public void adjustCount() throws BfpException {

	setUiEvent(true);
	BigDecimal afterAdjust = BigDecimal.ZERO;
	BigDecimal currentUnitPrice = BigDecimal.ZERO; // 本次预测单价
	BigDecimal currentCount = BigDecimal.ZERO; // 本次预测工程量

	BigDecimal adjust = BigDecimal.ZERO;

	BigDecimal adjustUnitPrice = BigDecimal.ZERO;
	BigDecimal adjustCount = BigDecimal.ZERO; // 工程量调整额
	FinalCostAdjustLineVO adjustLineVO = (FinalCostAdjustLineVO) getDetailValueObject();
	if (adjustLineVO != null) {
	    BigDecimal targetCost = adjustLineVO.getTargetCost(); // 目标成本
	    BigDecimal originalUnitPrice = adjustLineVO.getOriginalUnitPrice(); // 原预测单价
	    BigDecimal originalCount = adjustLineVO.getOriginalCount(); // 原预测工程量
	    adjustCount = adjustLineVO.getAdjustCount();// 调整工程量
	    adjust = adjustLineVO.getAdjustMentCost();// 调整额
	    // Here the adjust count must be non-null; e.g. adjustment 200 over count 4 gives adjust
	    // price 50.00 and, with target 1000, current count 1200 / 50 = 24.00, while a zero count
	    // gives zero prices and counts.
	    if (adjust != null && adjust.compareTo(BigDecimal.ZERO) != 0) {
		if (adjustCount.compareTo(BigDecimal.ZERO) == 0) {
		    adjustUnitPrice = BigDecimal.ZERO;
		} else {
		    adjustUnitPrice = adjust.divide(adjustCount, 2, BigDecimal.ROUND_HALF_UP);
		}
		adjustLineVO.setAdjustUnitPrice(adjustUnitPrice);// 调整单价
		afterAdjust = targetCost.add(adjust);
		currentUnitPrice = adjustUnitPrice;
		if (currentUnitPrice.compareTo(BigDecimal.ZERO) == 0) {
		    currentCount = BigDecimal.ZERO;
		} else {
		    currentCount = afterAdjust
			    .divide(currentUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
		}
		adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust);// 目标成本与已发生成本
		adjustLineVO.setCurrentUnitPrice(currentUnitPrice);// 本次预测单价
		adjustLineVO.setCurrentCount(currentCount);// 本次预测工程量

		BigDecimal sumRate = adjustLineVO.getSumRate();// 税率
		BigDecimal amountTax = BigDecimal.ZERO;
		if (BigDecimal.ZERO.compareTo(sumRate) != 0) {
		    amountTax = NumberUtils.div(
			    adjust,
			    NumberUtils.add(new BigDecimal[] { BigDecimal.ONE,
				    NumberUtils.div(sumRate, new BigDecimal(
					    "100")) })).setScale(2, BigDecimal.ROUND_HALF_UP);
		    adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
		} else {// 如果没有目标成本不含税金额
		    amountTax = adjust;
		    adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
		}
		// This answer has seven fields: after-adjust^current price^current count^adjust
		// count^adjustment^adjust price^cost tax.
		String datas = afterAdjust + "^" + currentUnitPrice + "^"
			+ currentCount + "^" + adjustCount + "^" + adjust + "^"
			+ adjustUnitPrice + "^" + amountTax;
		addInitData("returnValue", datas);
		return;
	    }

	    // With no adjustment and a null or zero adjust price, the method returns without setting
	    // returnValue.
	    adjustUnitPrice = adjustLineVO.getAdjustUnitPrice();// 调整单价
	    if (adjustUnitPrice == null
		    || adjustUnitPrice.compareTo(BigDecimal.ZERO) == 0) {
		return;
	    }
	    // The adjustment is adjust price times adjust count, e.g. 50 × 4 = 200; cost tax then
	    // follows the same rate rule as the other handlers.
	    adjust = adjustUnitPrice.multiply(adjustCount); // 调整额
	    adjustLineVO.setAdjustMentCost(adjust);
	    afterAdjust = targetCost.add(adjust);
	    currentUnitPrice = adjustUnitPrice;
	    if (currentUnitPrice.compareTo(BigDecimal.ZERO) == 0) {
		currentCount = BigDecimal.ZERO;
	    } else {
		currentCount = afterAdjust.divide(currentUnitPrice, 2, BigDecimal.ROUND_HALF_UP);
	    }
	    adjustLineVO.setTargetAndAlreadHappenCost(afterAdjust);// 目标成本与已发生成本
	    adjustLineVO.setCurrentUnitPrice(currentUnitPrice);
	    adjustLineVO.setCurrentCount(currentCount);

	    BigDecimal sumRate = adjustLineVO.getSumRate();// 税率
	    BigDecimal amountTax = BigDecimal.ZERO;
	    if (BigDecimal.ZERO.compareTo(sumRate) != 0) {
		amountTax = NumberUtils.div(
			adjust,
			NumberUtils.add(new BigDecimal[] { BigDecimal.ONE,
				NumberUtils.div(sumRate, new BigDecimal("100")) }))
			.setScale(2, BigDecimal.ROUND_HALF_UP);
		adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
	    } else {// 如果没有目标成本不含税金额
		amountTax = adjust;
		adjustLineVO.setCostTax(amountTax);// 调整额不含税金额
	    }
	    String datas = afterAdjust + "^" + currentUnitPrice + "^"
		    + currentCount + "^" + adjustCount + "^" + adjust + "^"
		    + adjustUnitPrice + "^" + amountTax;
	    addInitData("returnValue", datas);
	}
    }
}
