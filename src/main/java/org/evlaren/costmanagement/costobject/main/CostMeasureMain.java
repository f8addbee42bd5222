/*
 * Serves the pages of a cost measure bill. The bill has a header with project, stage, department
 * and total, subject lines (costMeasureLine), and product lines (costSubjectProductLine) under
 * each subject line. Actions come in through execAction and getExecActionResult, which map action
 * codes to work and to result pages, and many actions write JSON tree rows straight to the servlet
 * response. Subject and product trees are ordered by struIds that grow four characters per level,
 * so helpers find children, parents and roots by length and prefix, skip lines whose oprStatus is
 * 3, and roll leaf amounts up into parent lines. The latest project account, product structure and
 * project parameters are cached per login in the activity context by the getLatest* helpers, and
 * callers pass true to reload them after a project change.
 */
package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IPDataVO;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Date;
import java.text.ParseException;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.costmanagement.basedata.vo.MeasuringModelVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.LinkedHashSet;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringModelLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import java.util.Comparator;
import java.util.HashSet;
import java.sql.Timestamp;
import java.util.Collections;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import java.io.File;
import org.evlaren.costmanagement.basedata.main.FinalCostImportDataUtils;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import com.opensymphony.webwork.ServletActionContext;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import com.fennorex.ris.util.HDateTime;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {
	/**
	 * Returns both detail property names in one comma-separated string: subject lines first, then
	 * the product lines held under each subject line.
	 */
	public String getDetailProperty() {
		return "costMeasureLine,costSubjectProductLine";
	}

	/**
	 * The permission flag goes into the activity context before the base query runs and is not
	 * cleared afterwards, so it stays set for the rest of that context.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		// 关闭元数据的默认权限
		getBfpActivityContext().put(
				"closeDefaultMClassPermission", true); 
		return super.find(queryScheme);
	}

	/**
	 * Maps an action code to the name of its result page. Codes whose methods write their own
	 * response (JSON trees, row updates, autoMeasure) get "none". initialDetail and modifyDetail
	 * choose a detail page from the current property and the type and property parameters. Any
	 * code not listed falls back to the base class mapping.
	 */
	public String getExecActionResult(MAction action) {
		String actionResult = "none";
		if ("initSubjectList".equals(action.getCode())
				|| "initProductList".equals(action.getCode())
				|| "getRowJsonById".equals(action.getCode())
				|| "initComflexProductList".equals(action.getCode())
				|| "initComflexSubjectList".equals(action.getCode())
				|| "updateRowData".equals(action.getCode())
				|| "initSubjectPromptList".equals(action.getCode())
				|| "initProductPromptList".equals(action.getCode())
				|| "autoMeasure".equals(action.getCode())
				|| "initViewProductList".equals(action.getCode())
				|| "initViewComflexSubjectList".equals(action.getCode())) {
			actionResult = "none";
		} else if ("initialDetail".equals(action.getCode())) {
			// On the subject-line property, type=product switches to the product-line initial
			// page. type=subject, any other value or no type at all gives mntDetailInitial
			// followed by the current property name, for example mntDetailInitialcostMeasureLine.
			if (getCurrentProperty().equals("costMeasureLine")) {
				if ((getParameter("type") != null)
						&& getParameter("type").equals("subject")) {
					actionResult = new StringBuilder("mntDetailInitial").append(
							getCurrentProperty()).toString();
				} else if ((getParameter("type") != null)
						&& getParameter("type").equals("product")) {
					actionResult = "mntDetailInitialcostSubjectProductLine";
				} else {
					actionResult = new StringBuilder("mntDetailInitial").append(
							getCurrentProperty()).toString();
				}
			} else if (getCurrentProperty()
					.equals("costSubjectProductLine")) {
				actionResult = new StringBuilder("mntDetailInitial").append(
						getCurrentProperty()).toString();
			} else {
				actionResult = new StringBuilder("mntDetailInitial").append(
						getCurrentProperty()).toString();
			}

		} else if ("autoShareInit".equals(action.getCode())) {
			actionResult = "promptAutoShare";
		} else if ("importFinalCostFromExcel".equals(action.getCode())) {
			actionResult = "importdata";
		}  else if ("initImportExcel".equals(action.getCode())) {
			actionResult = "importFile";
		}else if ("initSubjectShare".equals(action.getCode())) {
			actionResult = "subjectDetail";
		} else if ("initProductShare".equals(action.getCode())) {
			actionResult = "productDetail";
		} else if ("promptProductMeasure".equals(action.getCode())) {
			actionResult = "promptProductMeasure";
		} else if ("initViewSubjectPage".equals(action.getCode())) {
			actionResult = "subjectViewList";
		} else if ("initViewProductPage".equals(action.getCode())) {
			actionResult = "productViewList";
		} else if ("viewSubjectDetail".equals(action.getCode())) {
			actionResult = "subjectViewDetail";
		} else if ("viewProductDetail".equals(action.getCode())) {
			actionResult = "productViewDetail";
		} else if ("showInformation".equals(action.getCode())) {
			actionResult = "showInformation";
		} else if ("modifyDetail".equals(action.getCode())) {
			// When a subject line is edited, any non-null type parameter, not only "product",
			// selects the product-line input page. Edits of other properties use the base mapping.
			if (getParameter("property") != null
					&& getParameter("property").equals("costMeasureLine")) {
				if (getParameter("type") != null) {
					actionResult = "mntDetailInputcostSubjectProductLine";
				} else {
					actionResult = new StringBuilder("mntDetailInput").append(
							getParameter("property")).toString();
				}
			} else {
				actionResult = super.getExecActionResult(action);
			}
		} else {
			actionResult = super.getExecActionResult(action);
		}
		return actionResult;
	}

	/**
	 * Does the server-side work of an action before its page is chosen. The three view and
	 * import-page codes return at once. importData and exportToExcel run the methods of this
	 * class. promptProductMeasure seeds the product prompt. create, modify and showInformation run
	 * the base action and then reload the cached account, structure and parameters for the bill's
	 * project.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("initImportExcel".equals(action.getCode())||"initViewProductPage".equals(action.getCode())||"initViewSubjectPage".equals(action.getCode())) {
			return;
		}
		if ("importData".equals(action.getCode())) {
			// The import runs under the action code importData; its report reaches the page as
			// errLog.
			importFinalCostFromExcel();
		} else if("exportToExcel".equals(action.getCode())) {
			exportToExcel();
		} else if ("promptProductMeasure".equals(action.getCode())) {
			CostMeasureVO vo = (CostMeasureVO) getValueObject();
			// Reads the cached structure without reloading, so the product oid sent to the prompt
			// belongs to whatever structure is cached for this login and project. An empty string
			// is sent when no structure exists.
			ProductStructVO pt = getLatestProductStruct(vo.getProject()
					.getOid(), false);
			if (pt != null) {
				addInitData("product", pt.getOid());
			} else {
				addInitData("product", "");
			}
			addInitData("property", "");
			addInitData("parent", "");
			// Cast through IPDataVO, this is the same value object as vo above, so the same
			// project oid is sent.
			addInitData("project", ((IPDataVO) getValueObject()).getProject()
					.getOid());
		} else if ("create".equals(action.getCode())
				|| "modify".equals(action.getCode())
				|| "showInformation".equals(action.getCode())) {
			// The base action runs first, so the value object read next is the one that action
			// loaded or created.
			super.execAction(action);
			CostMeasureVO vo = (CostMeasureVO) getValueObject();
			// With an empty oid, the account and parameter helpers clear their per-login cache
			// entries. All three helpers then return null without calling a service.
			if (vo.getProject() != null){
				getLatestProductStruct(vo.getProject().getOid(), true);
				getLatestProjectAccount(vo.getProject().getOid(), true);
				getLatestProjectParamVO(vo.getProject().getOid(), true);
			} else {
				getLatestProductStruct("", true);
				getLatestProjectAccount("", true);
				getLatestProjectParamVO("", true);
			}
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Decides whether the current bill may be removed. returnValue "true" is added only when the
	 * bill's status is not 1 and its stage differs from the stage of the project's newest bill
	 * that has a voucher id. Otherwise no returnValue is added, and the page gets none.
	 */
	public void removeVerify() throws BfpException {
		setUiEvent(true);
		CostMeasureVO vo = (CostMeasureVO) getCurrentValueObject();

		String maxID = "";
		// The project oid goes into the SQL text with its quotes doubled by quoteLiteral. Rows
		// come back newest first by creation time, so the first row holds the newest stage.
		String sql = new StringBuilder(
				"select fstage from tcostmeasure where fproject='").append(
						quoteLiteral(vo.getProject().getOid())).append("' ")
						.append("and fvoucherId is not null  ").append(
						" order  by fcreateTime desc ").toString();

		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam(sql, String.class);
		listParam.add(param);
		// findBySql answers one list per row, each holding the selected column values. Here each
		// row holds a single value, the stage oid.
		List list = (List) InvokeCtrlService("findBySql", listParam);

		if (list == null || list.size() == 0) {

		} else {
			for (int i = 0; i < list.size(); i++) {
				List costMeasures = (List) list.get(0);
				if (costMeasures == null) {
					continue;
				} else {
					maxID = (String) costMeasures.get(0);
					break;
				}
			}
		}

		// When no bill with a voucher id exists, maxID stays empty, so only the status test
		// decides. Example: a bill at status 2 whose stage is not the newest stage gets "true".
		if (vo != null && maxID != null && vo.getStatus() != 1
				&& !(maxID.equals(vo.getStage().getOid()))) {
			// 此单据可移除
			addInitData("returnValue", "true");
		}
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example
	 * O'Brien becomes O''Brien. A null stays null, and StringBuilder.append then writes the text
	 * "null".
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Runs the base modify. It then reverts a status-3 bill when asked and publishes area totals
	 * and unit costs for the page.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		CostMeasureVO vo = (CostMeasureVO) getValueObject();
		String removeGather = getParameter("removeGather");
		// A non-empty removeGather parameter on a status-3 bill calls the removeGather control
		// service with the bill oid. The bill is then set to status 1, flagged in its add-info,
		// and enrolled and published again so the page shows the new state.
		if ((vo.getStatus() == 3) && (removeGather != null)
				&& !("").equals(removeGather)) {// 将已上报的单据状态置为已暂存
			List listparam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(String.class);
			listparam.add(param);
			InvokeCtrlService("removeGather", listparam);
			// Status 1 is the state that checkCostMeaureGather and removeVerify treat as not yet
			// gathered.
			vo.setStatus((short) 1);
			vo.setAddInfo("removeGather", true);
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		}
		// The project component's flags are set only when the bill is not at status 3. A status-3
		// bill keeps whatever flags the base modify set.
		if (vo.getStatus() != 3) {
			enrollComponentStatus("model.oprValueObject.project", false,
					false);
		}
		// Areas come from a freshly created bill that only copies the project, while cost is the
		// edited bill's total (zero if unset).
		CostMeasureVO bill = (CostMeasureVO) super.createNewValueObject();
		// The area lookups read only the project, so the fresh bill needs nothing else copied from
		// vo.
		bill.setProject(vo.getProject());

		BigDecimal buildArea = BigDecimal.ZERO;// 建筑面积
		BigDecimal saleArea = BigDecimal.ZERO;// 可售面积
		BigDecimal buildUnit = BigDecimal.ZERO;// 建筑面积单方
		BigDecimal saleUnit = BigDecimal.ZERO;// 可售面积单方
		// Cost falls back to zero so the divisions below never see null.
		BigDecimal cost = (vo.getTotalAmt() == null) ? BigDecimal.ZERO
				: vo.getTotalAmt();// 总成本

		// 基础数据
		bill.setGestor(getUser().getStaff());
		bill.setEditPerson(getUser().getStaff());
		bill.setHandlerDate(new java.sql.Date(System.currentTimeMillis()));
		bill.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		if (getUser().getStaff() != null) {
			bill.setDep(getUser().getStaff().getDepartment());
		}
		if (bill.getProject() != null) {
			// Type 1 sums building area and type 3 sums saleable area over the top-level product
			// nodes (struId length 4) of the cached structure.
			buildArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 1);// 建筑面积
			saleArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 3);// 可售面积
		}
		// Example: a total of 1,200,000 over a building area of 8,000 gives buildUnit 150.00. Over
		// a saleable area of 7,000 it gives 171.43, rounded HALF_UP to two decimals. A zero area
		// leaves the unit at zero instead of dividing.
		if (buildArea.compareTo(BigDecimal.ZERO) != 0) {
			buildUnit = cost.divide(buildArea, 2, RoundingMode.HALF_UP);
		}
		if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
			saleUnit = cost.divide(saleArea, 2, RoundingMode.HALF_UP);
		}

		// Raw values are sent for calculation, and the Display variants as grouped text with two
		// decimals; for example 1234567.5 becomes 1,234,567.50.
		addInitData("buildArea", buildArea);
		addInitData("buildUnit", buildUnit);
		addInitData("saleArea", saleArea);
		addInitData("saleUnit", saleUnit);
		addInitData("buildAreaDisplay", new DecimalFormat("###,##0.00")
				.format(buildArea));
		addInitData("saleAreaDisplay", new DecimalFormat("###,##0.00")
				.format(saleArea));
		addInitData("totalAmtDisplay", new DecimalFormat("###,##0.00")
				.format(cost));
	}

	/**
	 * Before the base save, each live subject line whose taxed cost is zero gets its untaxed cost
	 * copied into the taxed cost, and so does each of its live product lines. Subject lines with a
	 * non-zero taxed cost leave their product lines untouched, even when a product line has a zero
	 * taxed cost.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		CostMeasureVO measureVO = (CostMeasureVO) bfpValueObject;
		Collection<CostMeasureLineVO> coll = measureVO.getCostMeasureLine();
		if (!CollectionUtils.isEmpty(coll)) {
			for (CostMeasureLineVO line : coll) {
				// 含税成本为零时取不含税成本
				if (line.getOprStatus() != 3
						&& BigDecimal.ZERO.compareTo(line.getCostTax()) == 0) {
					line.setCostTax(line.getCost());
					Collection<CostSubjectProductLineVO> nColl = line.getCostSubjectProductLine();
					if (!CollectionUtils.isEmpty(nColl)) {
						for (CostSubjectProductLineVO nline : nColl) {
							// Each live product line under such a subject takes its own untaxed
							// cost as taxed cost, whatever taxed value it held before.
							if (nline.getOprStatus() != 3) {
								nline.setCostTax(nline.getCost());
							}
						}
					}
				}
			}
		}
		return super.save(measureVO);
	}

	/**
	 * Always answers returnValue "true". The control service of the same name is called from
	 * modify, not from here.
	 */
	public void removeGather() throws BfpException {
		setUiEvent(true);
		addInitData("returnValue", "true");
	}

	/**
	 * Shows a bill read-only. After the base call it fills handler fields on a bill with oprStatus
	 * 1, publishes area totals and unit costs, the edit UI and the property map, and finally sets
	 * the bill's oprStatus to 0.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		// 设置总面积、可售面积和单方成本
		String oid = getParameter("oid");
		CostMeasureVO bill = (CostMeasureVO) getCurrentValueObject();
		String audit = getParameter("audit");
		BigDecimal buildArea = BigDecimal.ZERO;// 建筑面积
		BigDecimal saleArea = BigDecimal.ZERO;// 可售面积
		BigDecimal buildUnit = BigDecimal.ZERO;// 建筑面积单方
		BigDecimal saleUnit = BigDecimal.ZERO;// 可售面积单方
		BigDecimal cost = (bill.getTotalAmt() == null) ? BigDecimal.ZERO
				: bill.getTotalAmt();// 总成本

		// 基础数据
		if (bill.getOprStatus() == 1) {
			bill.setGestor(getUser().getStaff());
			bill.setEditPerson(getUser().getStaff());
			bill.setHandlerDate(new java.sql.Date(System.currentTimeMillis()));
			bill.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
			if (getUser().getStaff() != null) {
				bill.setDep(getUser().getStaff().getDepartment());
			}
		}
		// Areas come from the top-level nodes of the cached structure for the bill's project. They
		// stay zero when the bill has no project.
		if (bill.getProject() != null) {
			buildArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 1);// 建筑面积
			saleArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 3);// 可售面积
		}
		// Same rule as in modify: a cost of 500,000 over a building area of 4,000 gives 125.00,
		// and a zero area keeps the unit at zero.
		if (buildArea.compareTo(BigDecimal.ZERO) != 0) {
			buildUnit = cost.divide(buildArea, 2, RoundingMode.HALF_UP);
		}
		if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
			saleUnit = cost.divide(saleArea, 2, RoundingMode.HALF_UP);
		}

		addInitData("buildArea", buildArea);
		addInitData("buildUnit", buildUnit);
		addInitData("saleArea", saleArea);
		addInitData("saleUnit", saleUnit);
		addInitData("buildAreaDisplay", new DecimalFormat("###,##0.00")
				.format(buildArea));
		addInitData("saleAreaDisplay", new DecimalFormat("###,##0.00")
				.format(saleArea));
		addInitData("totalAmtDisplay", new DecimalFormat("###,##0.00")
				.format(cost));
		// audit is true whenever the parameter is present, even with an empty value.
		addInitData("audit", audit == null ? false : true);

		addInitData("oprValueObject", bill);
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);

		// Constants and the property map are set for the bill's own class so the page can render
		// the header fields.
		this.setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		enrollOprValueObject(bill);
		// oprStatus 0 is set only after the bill has been enrolled and published, on that same
		// object.
		bill.setOprStatus((short) 0);
	}

	/**
	 * Finds the product structure line whose oid equals the oid parameter in the cached structure
	 * of the bill's project, and publishes its oid and name. Empty strings are sent when the bill
	 * has no project or no live line matches.
	 */
	public void viewSubjectDetail() throws BfpException {
		String oid = getParameter("oid");
		CostMeasureVO bill = (CostMeasureVO) getValueObject();
		String productId = "";
		String productName = "";
		if (bill.getProject() != null) {
			ProductStructVO pt = getLatestProductStruct(bill.getProject()
					.getOid(), false);
			// getLineVOByOid skips lines with oprStatus 3 and returns the first live match or
			// null.
			ProductStructLineVO pLine = (ProductStructLineVO) getLineVOByOid(pt
					.getProductStructLine(), oid);
			if (pLine != null) {
				productId = pLine.getOid();
				productName = pLine.getName();
			}
		}
		addInitData("productId", productId);
		addInitData("productName", productName);
	}

	/**
	 * Finds the live subject line whose oid equals the oid parameter and publishes its oid and
	 * subject name. Empty strings are sent when nothing matches.
	 */
	public void viewProductDetail() throws BfpException {
		String oid = getParameter("oid");
		CostMeasureVO bill = (CostMeasureVO) getValueObject();
		Collection<CostMeasureLineVO> coll = bill.getCostMeasureLine();
		// 分录为空且单据已保存时，直接请求后台取科目
		if ((coll == null || coll.size() <= 0)
				&& (bill.getOid() != null)) {
			// The loaded collection is stored back on the bill, so later requests on the same bill
			// do not ask the service again.
			List listparam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bill);
			param.setParamType(CostMeasureVO.class);
			listparam.add(param);
			coll = (Collection<CostMeasureLineVO>) InvokeCtrlService(
					"findSubjectByParent", listparam);
			bill.setCostMeasureLine(coll);
		}

		// 查询成本分解对象
		String measureLineId = "";
		String subjectName = "";
		if (coll != null && coll.size() > 0) {
			Iterator<CostMeasureLineVO> iter = coll.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO line = iter.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				// The loop does not stop at a match, so if two live lines share the oid, the later
				// one's values are published.
				if (line.getOid().equals(oid)) {
					ProjectAccountLineVO pxmkmLine = line.getSubject();
					measureLineId = line.getOid();
					if (pxmkmLine != null) {
						subjectName = pxmkmLine.getName();
					}
				}
			}
		}
		addInitData("subjectName", subjectName);
		addInitData("measureLineId", measureLineId);
	}

	/**
	 * 检查目标成本分解数据是否符合上报条件，返回 "false"、"1" 或 "2"
	 */
	public void checkCostMeaureGather() throws BfpException {
		// Answers "false" when the bill may be gathered, and "1" when it is at status 3 and a
		// gather record already exists for its project and stage. "1" becomes "2" when the project
		// has no parameters or forbids final-cost editing and the activity is not in process. With
		// no oid parameter the status stays -1 and the answer is "false".
		setUiEvent(true);
		String loop = "false";// 返回信息
		String oid = getParameter("oid");
		String projectOid = "";// 工程ID
		String stage = "";// 期间
		short status = -1;// 审批状态
		if (oid != null) {
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			// The service answers one comma-joined string of project oid, stage oid and status,
			// split here in that order; for example "p1,s2,3" gives status 3.
			String projectAndStage = (String) InvokeCtrlService(
					"findProjectAndStageByOid", paramList);
			if (projectAndStage != null) {
				String[] datas = projectAndStage.split(",");
				if (datas != null) {
					projectOid = (datas[0] == null) ? null : datas[0]
							.toString();
					stage = (datas[1] == null) ? null : datas[1].toString();
					status = (datas[2] == null) ? null : Short
							.valueOf(datas[2].toString());
				}
			}
		}
		checkContractPlanBook(oid, loop);

		// Only a bill at status 3 looks for an existing gather record for its project and stage.
		if ((status == 3)) {// 单据状态已上报时，查询同一工程同一期间的汇总记录
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(projectOid);
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(stage);
			param.setParamType(String.class);
			paramList.add(param);
			List list = (List) InvokeCtrlService(
					"findCostMeasureGatherByProjectAndStage", paramList);
			if (list != null && list.size() > 0) {
				// The first column of the first row is the number of matching gather records; any
				// count above zero sets "1".
				int total = (Integer) ((ArrayList) list.get(0)).get(0);
				if (total > 0) {
					loop = "1";
				}
			}
		}

		// This read goes through the parameter cache, whose key holds only the login number. An
		// empty projectOid clears that entry and returns null.
		ProjectParamVO pVO = getLatestProjectParamVO(projectOid, false);
		if (pVO == null
				|| (pVO != null && !pVO.isFinalcostEdit())) {
			if (!getMActivity().isInProcess()&&loop=="1") {
				loop = "2";
			}
		}
		// 返回校验信息
		addInitData("returnValue", loop);
	}

	/**
	 * Echoes the parent parameter into the page data; a missing parameter is sent as null.
	 */
	public void initProductShare() {

		String parent = getParameter("parent");
		addInitData("parent", parent);
	}

	/**
	 * Echoes the product parameter into the page data; a missing parameter is sent as null.
	 */
	public void initSubjectShare() {

		String product = getParameter("product");
		addInitData("product", product);
	}

	/*
	 * 根据人员变更部门
	 */
	public void changePerson() throws BfpException {
		// Moves the bill to the editor's department. Subject lines are cleared when the department
		// really changes. The answer is "<changed>^<oid>,<name>" for the new department, for
		// example "true^d7,Sales", and departInfo is empty when the editor has no department.
		setUiEvent(true);
		String departInfo = "";//部门信息
		CostMeasureVO am = (CostMeasureVO) getValueObject();

		StaffVO staff = am.getEditPerson();//编制人信息
		DepartmentVO editDep = am.getDep(); //变更前的部门
		boolean change = false;
		if (staff != null) {
			DepartmentVO depart = staff.getDepartment();//变更后的部门
			am.setDep(depart);
			if (depart != null) {
				departInfo = depart.getOid() + "," + depart.getName();
				if (editDep != null) {
					// Lines are cleared when the new department differs from the old one or when
					// no department was set before. Moving to no department reports a change
					// without clearing anything.
					if (!editDep.getOid().equals(depart.getOid())) {//部门不同，则需要清空分录数据
						clearCostMeaure(am);//清空分录数据
						change = true;
					}
				} else {
					clearCostMeaure(am);
					change = true;
				}
			} else {
				if (editDep != null) {
					change = true;
				}
			}
		} else {
			if (editDep != null) {
				change = true;
			}
		}
		// Makes sure initialData holds data for the dep property before the page reads it.
		initialDepartList();
		addInitData("returnValue", change + "^" + departInfo);
	}

	/**
	 * Makes sure the activity's initialData map has an entry for the dep property. When none is
	 * there, it takes the first UI property item coded dep that has a relation and a query scheme,
	 * asks the initialData control service for that item's data, and stores the answer under the
	 * property.
	 */
	private void initialDepartList() throws BfpException {
		boolean exits = false;
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null && initialData.size() > 0) {
			Iterator<Map.Entry<MProperty, Object>> iter = initialData.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<MProperty, Object> entry = iter.next();
				MProperty key = entry.getKey();
				// initialData is keyed by MProperty objects, so entries are found by their code,
				// not by key lookup.
				if (key.getCode().equals("dep")) {
					exits = true;
					break;
				}
			}
		}

		if (exits) return;

		List argumentList = new ArrayList();
		MProperty mproperty = null;
		List uiList = getMActivity().getMUIMain().getMUIList();
		for (int k = 0; uiList != null && k < uiList.size(); k++) {
			MUI mui = (MUI) uiList.get(k);
			if (mui != null) {
				List uiItemList = mui.getMUIItemList();
				for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
					MUIItem item = (MUIItem) uiItemList.get(i);
					// Item type 1 is the kind cast to MPropertyItem, so only those items are
					// checked for a property.
					if (item.getMUIItemTypeCon() == 1) {
						MProperty property = ((MPropertyItem) item).getMProperty();
						if (property != null && property.getCode().equals("dep")
								&& property.getMRelation() != null && ((MPropertyItem) item).getMQueryScheme() != null) {
							List argument = new ArrayList(2);
							mproperty = property;
							argument.add(mproperty);
							argument.add(((MPropertyItem) item).getMQueryScheme());
							// Each argument is a two-element list: the property and its query
							// scheme, in that order.
							argumentList.add(argument);
							break;
						}
					}
				}
			}
			// The search stops at the first UI that yields a dep item; later UIs are not searched.
			if (mproperty != null) {
				break;
			}
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(argumentList);
		param.setParamType(List.class);
		paramList.add(param);
		// The service answers a map keyed by property, and only the dep entry is copied into
		// initialData.
		Map depData = (Map) InvokeCtrlService("initialData", paramList);
		if (initialData == null)
			initialData = new HashMap();
		Object dep = depData.get(mproperty);
		initialData.put(mproperty, dep);
		// The map is put back into the context, so a newly created map becomes visible to later
		// reads.
		getBfpActivityContext().put("initialData", initialData);
	}


	/**
	 * Prepares a subject line or a product view for editing. With no type parameter it applies the
	 * numbers sent by the page to the matching live subject line and publishes its price. With any
	 * type it publishes the chosen product's cost totals, areas and unit costs, summed over all
	 * live subject lines.
	 */
	@Override
	public void modifyDetail() throws BfpException {
		try {
			if (getParameter("property") != null
					&& getParameter("property").equals("costMeasureLine")) {
				if (getParameter("type") == null) {// 分摊科目
					super.modifyDetail();
					String oid = getParameter("oid");
					// Each missing number defaults to "0". For example cost=1000 and count=8 give
					// price 125.00, while count 0 leaves the price at zero.
					String count = getParameter("count") == null ? "0"
							: getParameter("count");
					String cost = getParameter("cost") == null ? "0"
							: getParameter("cost");
					String costTax = getParameter("costTax") == null ? "0"
							: getParameter("costTax");
					String sumRate = getParameter("sumRate") == null ? "0"
							: getParameter("sumRate");
					String unShareAmt = getParameter("unShareAmt") == null ? "0"
							: getParameter("unShareAmt");
					// 获得正在编辑的分摊科目
					CostMeasureVO measure = (CostMeasureVO) getValueObject();
					Collection<CostMeasureLineVO> lines = measure
							.getCostMeasureLine();
					CostMeasureLineVO measureLineVO = null;
					// Only live lines are matched; a line with oprStatus 3 and the same oid is
					// ignored.
					if (lines != null && lines.size() > 0) {
						Iterator<CostMeasureLineVO> iter = lines.iterator();
						while (iter.hasNext()) {
							CostMeasureLineVO lineVO = iter.next();
							if (lineVO.getOprStatus() != 3
									&& lineVO.getOid().equals(oid)) {
								measureLineVO = lineVO;
								break;
							}
						}
					}
					if (measureLineVO != null) {
						// 科目编码和名称
						ProjectAccountLineVO accountLineVO = measureLineVO
								.getSubject();
						// Subject code and name are sent only when the line has a subject.
						if (accountLineVO != null) {
							addInitData("subjectCode", accountLineVO.getCode());
							addInitData("subjectName", accountLineVO.getName());
						}
						// 单价
						BigDecimal priceAmt = BigDecimal.ZERO;
						// A parameter that is sent but not numeric makes the BigDecimal
						// constructor throw NumberFormatException. The catch at the end of the
						// method passes it on as a BfpException, so no field of the line changes.
						BigDecimal costAmt = new BigDecimal(cost);
						BigDecimal costAmTax = new BigDecimal(costTax);
						BigDecimal sumRaten = new BigDecimal(sumRate);
						BigDecimal countAmt = new BigDecimal(count);
						BigDecimal unShare = new BigDecimal(unShareAmt);
						if (countAmt.compareTo(BigDecimal.ZERO) != 0) {
							priceAmt = costAmt.divide(countAmt, 2,
									RoundingMode.HALF_UP);
						}
						// 分摊成本
						measureLineVO.setCost(costAmt);
						measureLineVO.setSumRate(sumRaten);
						measureLineVO.setCostTax(costAmTax);
						measureLineVO.setCount(countAmt);
						measureLineVO.setUnShareAmt(unShare);
						addInitData("price", priceAmt);

						// A line on a new bill (oprStatus 1) is marked 1 like the bill. On a bill
						// at oprStatus 2, an existing line is marked 2 unless it is new itself.
						// Otherwise the line keeps its status.
						if (getValueObject().getOprStatus() == 1) {
							measureLineVO.setOprStatus((short) 1);
						} else {
							if (measure.getOprStatus() == 2
									&& measureLineVO.getOprStatus() != 1) {
								measureLineVO.setOprStatus((short) 2);
							}
						}
						// The changed line is enrolled and also sent back as oprDetailValueObject
						// so the page shows the values that were stored.
						enrollOprDetailValueObject(measureLineVO);
						addInitData("oprDetailValueObject", measureLineVO);
					}
				} else {// 分摊产品
					// In this branch oid names a product structure line, not a subject line.
					String product = getParameter("oid");
					CostMeasureVO measure = (CostMeasureVO) getValueObject();
					// 工程结构
					ProductStructVO structVO = getLatestProductStruct(measure
							.getProject().getOid(), false);
					if (structVO != null) {
						Collection<ProductStructLineVO> lines = structVO
								.getProductStructLine();
						ProductStructLineVO structLine = (ProductStructLineVO) getLineVOByOid(
								lines, product);
						if (structLine != null) {
							Collection<CostMeasureLineVO> measureLines = measure
									.getCostMeasureLine();
							// Missing building or saleable areas count as zero, which keeps the
							// unit costs at zero below.
							BigDecimal buildArea = structLine
									.getBuildingArea() == null ? BigDecimal.ZERO
									: structLine.getBuildingArea();
							BigDecimal saleArea = structLine.getSaleableArea() == null ? BigDecimal.ZERO
									: structLine.getSaleableArea();
							BigDecimal buildUnit = BigDecimal.ZERO, saleUnit = BigDecimal.ZERO;// 单方
							BigDecimal costs = BigDecimal.ZERO, costTs = BigDecimal.ZERO;// 总共金额，含税、不含税
							if (measureLines != null && measureLines.size() > 0) {
								List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
								Iterator<CostMeasureLineVO> iter = measureLines
										.iterator();
								while (iter.hasNext()) {
									CostMeasureLineVO lineVO = iter.next();
									if (lineVO.getOprStatus() != 3) {
										measureList.add(lineVO);
									}
								}
								for (CostMeasureLineVO measureLine : measureList) {
									// 找到产品
									Collection<CostSubjectProductLineVO> products = measureLine
											.getCostSubjectProductLine();
									if (products != null && products.size() > 0) {
										Iterator<CostSubjectProductLineVO> iter1 = products
												.iterator();
										while (iter1.hasNext()) {
											CostSubjectProductLineVO lineVO = iter1
													.next();
											// Only product lines for exactly this product count,
											// and only when it is a leaf. For a branch product no
											// line qualifies, so its sums and unit costs stay
											// zero.
											if (lineVO.getOprStatus() != 3
													&& lineVO.getProduct() != null
													&& lineVO.getProduct()
															.getOid().equals(
																	product)
													&& lineVO.getProduct()
															.isLeaf()) {
												BigDecimal amount = lineVO
														.getCost() == null ? BigDecimal.ZERO
														: lineVO.getCost();
												BigDecimal amountTax = lineVO
														.getCostTax() == null ? BigDecimal.ZERO
														: lineVO.getCostTax();
												BigDecimal count = lineVO
														.getCount() == null ? BigDecimal.ZERO
														: lineVO.getCount();
												costs = costs.add(amount);
												costTs = costTs.add(amountTax);
											}
										}
									}
								}
								// Unit costs use the untaxed sum; for example 300,000 over a
								// building area of 2,000 gives 150.00.
								if (buildArea.compareTo(BigDecimal.ZERO) != 0) {
									buildUnit = costs.divide(buildArea, 2,
											RoundingMode.HALF_UP);
								}
								if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
									saleUnit = costs.divide(saleArea, 2,
											RoundingMode.HALF_UP);
								}
							}
							addInitData("product", structLine.getOid());
							addInitData("productCode", structLine.getCode());
							addInitData("productName", structLine.getName());
							// sum and sumTax are rounded to two decimals. The Dis variants are the
							// same values as grouped display text.
							addInitData("sum", costs.setScale(2,
									RoundingMode.HALF_UP));
							addInitData("sumTax", costTs.setScale(2,
									RoundingMode.HALF_UP));
							addInitData("buildArea", buildArea.setScale(2,
									RoundingMode.HALF_UP));
							addInitData("saleArea", saleArea.setScale(2,
									RoundingMode.HALF_UP));
							addInitData("sumDis", new DecimalFormat(
									"###,##0.00").format(costs.setScale(2, RoundingMode.HALF_UP)));
							addInitData("buildAreaDis", new DecimalFormat(
									"###,##0.00").format(buildArea.setScale(2, RoundingMode.HALF_UP)));
							addInitData("saleAreaDis", new DecimalFormat(
									"###,##0.00").format(saleArea.setScale(2, RoundingMode.HALF_UP)));
							addInitData("buildUnit", new DecimalFormat(
									"###,##0.00").format(buildUnit.setScale(2, RoundingMode.HALF_UP)));
							addInitData("saleUnit", new DecimalFormat(
									"###,##0.00").format(saleUnit.setScale(2, RoundingMode.HALF_UP)));
						}
					}
				}
			}
		} catch (BfpException e) {
			// A BfpException passes through unchanged. Any other exception, including
			// NumberFormatException from the BigDecimal parsing above, is printed and wrapped with
			// its message.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 计算分摊科目金额总合计
	 */
	public void findTotalCost() {
		// Adds up the untaxed cost of live top-level subject lines (struId length 4) and returns
		// the sum as returnValue. Child lines are left out because their amounts are already
		// included in their top-level ancestors.
		setUiEvent(true);
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		Collection<CostMeasureLineVO> lines = measure.getCostMeasureLine();
		BigDecimal totalCost = BigDecimal.ZERO;
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO line = (CostMeasureLineVO) iter.next();
				if (line.getOprStatus() != 3) {
					if (line.getSubject().getStruId().length() == 4) {
						BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO
								: line.getCost();
						BigDecimal unShareAmt = line.getUnShareAmt() == null ? BigDecimal.ZERO
								: line.getUnShareAmt();
						totalCost = totalCost.add(cost);
					}
				}
			}
		}
		addInitData("returnValue", totalCost);
	}

	/**
	 * 切换部门执行函数，清空所有的的分摊记录
	 * 
	 * @throws BfpException
	 */
	public void changeDepart() throws BfpException {
		// Clears the subject lines through clearCostMeaure, which also resets the total, and
		// always answers true.
		setUiEvent(true);
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		clearCostMeaure(measure);
		addInitData("returnValue", true);
	}

	/**
	 * Builds a new bill. It sets the default project when there is none, the current user as
	 * handler and editor with their department, today's dates, a default stage found from company
	 * and project, and area totals for the page. Unit costs are sent as zero because a new bill
	 * has no cost yet.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BigDecimal buildArea = BigDecimal.ZERO;
		BigDecimal saleArea = BigDecimal.ZERO;
		CostMeasureVO measure = (CostMeasureVO) super.createNewValueObject();
		// getDefaultProject supplies a project only when the base factory left none.
		if (measure.getProject() == null) {
			measure.setProject(getDefaultProject());
		}
		measure.setGestor(getUser().getStaff());
		measure.setEditPerson(getUser().getStaff());
		measure.setHandlerDate(new Date(System.currentTimeMillis()));
		measure.setVoucherDate(new Date(System.currentTimeMillis()));
		if (getUser().getStaff() != null) {
			measure.setDep(getUser().getStaff().getDepartment());
		}
		String ProjectOid = null;
		// 单位面积价格
		if (measure.getProject() != null) {
			buildArea = getTotalAreaByType(measure.getProject().getOid(),
					(short) 1);
			saleArea = getTotalAreaByType(measure.getProject().getOid(),
					(short) 3);
			ProjectOid = measure.getProject().getOid();
		}
		/************************************************************************************
		 * 通过分摊单的公司、项目找到默认的阶段
		 **************************************************************************************/
		List<ServiceParam> paramList = new ArrayList<ServiceParam>(); // 保存参数值
		ServiceParam param = new ServiceParam();
		// The company must already be set by the base factory, since its oid is read without a
		// null check. A null project oid is still passed to the stage lookup.
		param.setParam(measure.getCompany().getOid());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(ProjectOid);
		param.setParamType(String.class);
		paramList.add(param);
		MeasuringPhaseVO Stage = null;
		Stage = (MeasuringPhaseVO) InvokeCtrlService(
				"findDefaultStageByProjectOid", paramList);
		// A null answer leaves whatever stage the base factory set.
		if (Stage != null) {
			measure.setStage(Stage);
		}

		addInitData("buildArea", buildArea);
		addInitData("buildUnit", BigDecimal.ZERO);
		addInitData("saleArea", saleArea);
		addInitData("saleUnit", BigDecimal.ZERO);
		addInitData("buildAreaDisplay",
				new DecimalFormat("###,##0.00").format(buildArea));
		addInitData("saleAreaDisplay",
				new DecimalFormat("###,##0.00").format(saleArea));
		// totalAmtDisplay goes out as a zero BigDecimal, not as formatted text like the area
		// display values.
		addInitData("totalAmtDisplay", BigDecimal.ZERO);
		return measure;
	}

	/**
	 * Handles a project switch. After the base handler, it builds a fresh bill that carries the
	 * selected project, clears its lines, reloads the cached account, structure and parameters,
	 * computes areas and the default stage again, and publishes the fresh bill as the one being
	 * edited.
	 */
	@Override
	public void changeProject() throws BfpException {
		// 改变工程项目时，清除科目，产品行数据
		super.changeProject();
		enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		// The project is read by property name from the current bill before that bill is replaced
		// below.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project");
		// This call uses the override in this class, so the area and stage lookups also run inside
		// it once before the ones below.
		CostMeasureVO measure = (CostMeasureVO) createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(measure, "project", project,
					new Class[] { IProjectVO.class });
		} else {
			BfpBeanUtils.setValue(measure, "project", null,
					new Class[] { IProjectVO.class });
		}
		// Clearing also sets the fresh bill's total to null, so the page starts from an empty
		// total.
		clearCostMeaure(measure);
		// 装载模型相关的结构信息
		if (measure.getProject() != null) {
			// true forces a reload, so the caches now hold data for the new project. An empty oid
			// clears the account and parameter entries instead.
			getLatestProductStruct(measure.getProject().getOid(), true);// 取产品结构信息
			getLatestProjectAccount(measure.getProject().getOid(), true);// 取科目规划信息
			getLatestProjectParamVO(measure.getProject().getOid(), true);
		} else {
			getLatestProductStruct("", true);// 取产品结构信息
			getLatestProjectAccount("", true);// 取科目规划信息
			getLatestProjectParamVO("", true);
		}
		// 单位面积价格
		BigDecimal buildArea = BigDecimal.ZERO;
		BigDecimal saleArea = BigDecimal.ZERO;
		String projectOid = null;
		if (measure.getProject() != null) {
			buildArea = getTotalAreaByType(measure.getProject().getOid(),
					(short) 1);
			saleArea = getTotalAreaByType(measure.getProject().getOid(),
					(short) 3);
			projectOid = measure.getProject().getOid();
		}
		/************************************************************************************
		 * 通过分摊单的公司、项目找到默认的阶段
		 **************************************************************************************/
		List<ServiceParam> paramList = new ArrayList<ServiceParam>(); // 保存参数值
		ServiceParam param = new ServiceParam();
		param.setParam(measure.getCompany().getOid());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(projectOid);
		param.setParamType(String.class);
		paramList.add(param);
		MeasuringPhaseVO Stage = null;
		Stage = (MeasuringPhaseVO) InvokeCtrlService(
				"findDefaultStageByProjectOid", paramList);
		if (Stage != null) {
			measure.setStage(Stage);
		}

		addInitData("buildArea", buildArea);
		addInitData("buildUnit", BigDecimal.ZERO);
		addInitData("saleArea", saleArea);
		addInitData("saleUnit", BigDecimal.ZERO);
		addInitData("buildAreaDisplay",
				new DecimalFormat("###,##0.00").format(buildArea));
		addInitData("saleAreaDisplay",
				new DecimalFormat("###,##0.00").format(saleArea));

		addInitData("oprValueObject", measure);
		// The fresh bill becomes the operated value object; the bill that was edited before is not
		// kept.
		enrollOprValueObject(measure);
	}

	/**
	 * After the base handler, clears the current bill's lines and reloads the cached account,
	 * structure and parameters for its project. Nothing is published here.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		clearCostMeaure(measure);
		if (measure.getProject() != null) {
			getLatestProductStruct(measure.getProject().getOid(), true);// 取产品结构信息
			getLatestProjectAccount(measure.getProject().getOid(), true);// 取科目规划信息
			getLatestProjectParamVO(measure.getProject().getOid(), true);
		} else {
			getLatestProductStruct("", true);// 取产品结构信息
			getLatestProjectAccount("", true);// 取科目规划信息
			getLatestProjectParamVO("", true);
		}

	}

	/**
	 * 清空分摊记录：新增的行直接移除，其余行标记为删除
	 */
	private void clearCostMeaure(CostMeasureVO measure) throws BfpException {
		// Lines are removed from the collection when the bill or the line has oprStatus 1; other
		// lines are marked 3 together with their product lines. Product lines of a marked line
		// follow the same rule on their own status. The total is reset to null in every case, even
		// with no lines.
		Collection<CostMeasureLineVO> measureLines = measure
				.getCostMeasureLine();
		if (measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO measureLineVO = iter.next();
				// Removal goes through the iterator. Calling remove on the collection while
				// looping would make the iterator throw ConcurrentModificationException.
				if (measure.getOprStatus() != 1
						&& measureLineVO.getOprStatus() != 1) {
					measureLineVO.setOprStatus((short) 3);
					Collection<CostSubjectProductLineVO> productLines = measureLineVO
							.getCostSubjectProductLine();
					if (productLines != null && productLines.size() > 0) {
						Iterator<CostSubjectProductLineVO> productIter = productLines
								.iterator();
						while (productIter.hasNext()) {
							CostSubjectProductLineVO productLineVO = productIter
									.next();
							if (measure.getOprStatus() != 1
									&& productLineVO.getOprStatus() != 1) {
								productLineVO.setOprStatus((short) 3);
							} else {
								productIter.remove();
							}
						}
					}
				} else {
					iter.remove();
				}
			}
		}
		measure.setTotalAmt(null);
	}

	/**
	 * Writes one subject line as a tree-grid JSON row straight to the response. The parent
	 * parameter becomes its _parentId, and an empty parent gives a root row.
	 */
	public void getRowJsonById() throws BfpException {
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		String oid = getParameter("oid");
		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		Collection<CostMeasureLineVO> lines = measure.getCostMeasureLine();
		CostMeasureLineVO lineVO = (CostMeasureLineVO) getLineVOByOid(lines, oid);
		String row = parseSubjectTreeToOpenNode(lineVO, parent);
		try {
			HttpServletResponse rep = getResponse();
			// The response declares GBK, so the page must decode the JSON as GBK.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(row);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Applies one edited subject row to the matching subject line and rolls the change up to the
	 * parent subjects. The row arrives as GBK URL-encoded JSON in the row parameter. The method
	 * then writes true or false to the response.
	 */
	public void updateRowData() {
		boolean updated = true;
		try {
			// This row is decoded as GBK, while autoMeasure and saveDetail decode their rows as
			// UTF-8, so the page must encode each request to match.
			String row = URLDecoder.decode(getParameter("row"), "GBK");
			JSONObject jsonJ = new JSONObject(row);
			// 获得正在编辑的分摊科目
			CostMeasureVO measure = (CostMeasureVO) getValueObject();
			String oid = jsonJ.getString("id");
			Collection<CostMeasureLineVO> lines = measure.getCostMeasureLine();
			CostMeasureLineVO lineVO = (CostMeasureLineVO) getLineVOByOid(lines, oid);
			// org.json's getString throws JSONException when a key is absent, so an absent field
			// ends in the catch below and false is written.
			String cost = jsonJ.getString("cost") == null ? "0" : jsonJ
					.getString("cost");
			String count = jsonJ.getString("count") == null ? "0" : jsonJ
					.getString("count");
			String sumRate = jsonJ.getString("sumRate") == null ? "0" : jsonJ
					.getString("sumRate");
			String costTax = jsonJ.getString("costTax") == null ? "0" : jsonJ
					.getString("costTax");
			BigDecimal total = new BigDecimal(cost);
			BigDecimal unShareAmt = BigDecimal.ZERO;
			// The unshared amount is recomputed only when getProductSubjectLines is non-empty:
			// cost minus the cost on live top-level product lines, for example 1000 - 700 = 300.
			// Otherwise it is set to zero.
			if (lineVO.getProductSubjectLines() != null
					&& lineVO.getProductSubjectLines().size() != 0) {
				BigDecimal alreadyAmt = getSubjectAlreadyAmt(lineVO);// 已分摊额
				unShareAmt = total.subtract(alreadyAmt);
			}

			lineVO.setSumRate(new BigDecimal(sumRate));
			lineVO.setCostTax(new BigDecimal(costTax));
			lineVO.setCost(total);
			lineVO.setCount(new BigDecimal(count));
			lineVO.setUnShareAmt(unShareAmt);
			// The line keeps oprStatus 1 when it or its bill is new; otherwise it is marked 2 so
			// the change is stored.
			if (lineVO.getParent().getOprStatus() != 1
					&& lineVO.getOprStatus() != 1) {
				lineVO.setOprStatus((short) 2);
			}
			// upSubjectParent sums each ancestor subject line again from its children and creates
			// any ancestor line that is missing.
			upSubjectParent(lineVO, getDetailMClass("costMeasureLine"));
		} catch (Exception e1) {
			e1.printStackTrace();
			updated = false;
		}
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			// The client receives false when the update failed and was caught above.
			rep.getWriter().print(updated);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 自动分摊
	 * 
	 * @throws ParseException
	 * @throws BfpException
	 * @throws JSONException
	 */
	public void autoMeasure() throws ParseException, BfpException,
			JSONException {
		// Fills product shares from measuring models. rows is a UTF-8 URL-encoded JSON array of
		// objects with id, model and parentProduct. For each row, the product structure line and
		// the cached measuring model whose oids equal id are looked up. When every live leaf
		// subject has a matching model line, each subject gets build unit times product area added
		// to its cost. The method always writes "true".
		CostMeasureVO costmeasure = (CostMeasureVO) getValueObject();
		String rows = "";
		try {
			rows = URLDecoder.decode(getParameter("rows"), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		JSONArray jsonArray = new JSONArray(rows);
		if (jsonArray != null && jsonArray.length() > 0) {
			//清空成本模块
			Collection lines = costmeasure.getCostMeasureLine();
			// Each live subject line's cost is set to zero before clearProductShare runs, so the
			// unshared amount that clearProductShare copies from the cost is zero too. Running the
			// action twice therefore does not add shares twice.
			if (lines != null) {
				for (Object obj : lines) {
					CostMeasureLineVO oldLine = (CostMeasureLineVO) obj;
					if (oldLine.getOprStatus() != 3) {
						oldLine.setCost(BigDecimal.ZERO);
						clearProductShare(oldLine);
					}
				}
			}
			// The total is cleared here; nothing in this method sets it again.
			costmeasure.setTotalAmt(null);
			// 获得工程结构
			String oid;
			String model;
			String parentProduct;
			ProductStructVO structVO = getLatestProductStruct(costmeasure
					.getProject().getOid(), false);
			if (lines != null && lines.size() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonJ = jsonArray.getJSONObject(i);
					oid = "";
					model = "";
					parentProduct = "";
					// Missing keys default to empty strings. has() is checked first because
					// getString throws on an absent key.
					if (jsonJ.has("id")) {
						oid = jsonJ.getString("id") == null ? "" : jsonJ
								.getString("id");
					}
					if (jsonJ.has("model")) {
						model = jsonJ.getString("model") == null ? "" : jsonJ
								.getString("model");
					}
					if (jsonJ.has("parentProduct")) {
						parentProduct = jsonJ.getString("parentProduct") == null ? ""
								: jsonJ.getString("parentProduct");
					}
					if (structVO != null) {
						Collection structLines = structVO
								.getProductStructLine();
						ProductStructLineVO structLineVO = (ProductStructLineVO) getLineVOByOid(
								structLines, oid);
						MeasuringModelVO measure = null;
						// The model list comes from the per-login cache, so every row looks in the
						// same list.
						List list = getMeasureModelList();
						if (list != null && list.size() > 0) {
							Iterator iterator = list.iterator();
							while (iterator.hasNext()) {
								Object obj = iterator.next();
								MeasuringModelVO valueObject = (MeasuringModelVO)obj;
								// A model matches only when its own oid equals the row id, the
								// same id used for the structure line above.
								if (valueObject.getOprStatus() != 3
										&& oid.equals(valueObject.getOid())) {
									measure = valueObject;
									break;
								}
							}
						}
						if (measure != null) {
							Collection modelLines = measure
									.getMeasuringModelLine();
							if (modelLines != null && modelLines.size() > 0) {
								// checkSubject demands a model line for every live leaf subject;
								// one unmatched subject skips this model entirely.
								if (checkSubject(lines, modelLines)) {
									addProductShareByMeasureModel(lines,
											modelLines, structLines,
											structLineVO);
								}
							}
						}
					}
				}
				// After all rows, each live leaf subject gets a zero unshared amount and its
				// parent chain is summed again.
				updateCostMeasure(costmeasure);
				// The bill is enrolled and published again only when it had subject lines. The
				// response is "true" in every case.
				enrollOprValueObject(costmeasure);
				addInitData("oprValueObject", costmeasure);
			}
		}
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	/**
	 * For each live leaf subject line, sets the unshared amount to zero and sums its ancestors
	 * again through updateSubejctParentNode.
	 */
	private void updateCostMeasure(CostMeasureVO measure) {
		Collection measureLines = measure.getCostMeasureLine();
		if(measureLines!=null&&measureLines.size()>0){
			Iterator iter = measureLines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO measureLine = (CostMeasureLineVO) iter.next();
				if (measureLine.getOprStatus() != 3
						&& measureLine.getSubject().isLeaf()) {
					BigDecimal cost = measureLine.getCost() == null ? BigDecimal.ZERO
							: measureLine.getCost();
					BigDecimal area = getTotalAreaBySubject(measureLine);
					BigDecimal buildUnit = BigDecimal.ZERO;
					if (area.compareTo(BigDecimal.ZERO) != 0)
						buildUnit = cost
								.divide(area, 2, BigDecimal.ROUND_HALF_UP);
					measureLine.setUnShareAmt(new BigDecimal(0));
					updateSubejctParentNode(measureLines, measureLine);
				}
			}
		}
	}


	/**
	 * Sets the direct parent's cost, count and unshared amount to the sums over its children and
	 * copies the unit, then recurses until it reaches a top-level subject. StruIds grow by 4
	 * characters per level, so a struId of
	 * length 4 is top level and stops the recursion.
	 */
	private void updateSubejctParentNode(Collection lines,
			CostMeasureLineVO lineVO) {

		// Example: for struId 00010002 the parent has struId 0001. The parent's cost, count and
		// unshared amount become the sums over all live lines whose struId is 0001 followed by
		// four more characters.
		if (lineVO.getSubject().getStruId().length() == 4 || lines.size() <= 0)
			return;
		String struId = lineVO.getSubject().getStruId();
		Iterator iter = lines.iterator();
		while (iter.hasNext()) {
			CostMeasureLineVO measure = (CostMeasureLineVO) iter.next();
			String lineStruId = measure.getSubject().getStruId();
			if (measure.getOprStatus() == 3)
				continue;
			// Only a line one level shorter can be the direct parent; every other length is
			// skipped.
			if (lineStruId.length() + 4 != struId.length())
				continue;
			if (struId.substring(0, lineStruId.length()).equals(lineStruId)) {
				BigDecimal totalCost = BigDecimal.ZERO;
				BigDecimal totalCount = BigDecimal.ZERO;
				BigDecimal totalUnShare = BigDecimal.ZERO;
				for (Object obj : findSubjectShareLineNextLayer(lines, lineStruId)) {
					CostMeasureLineVO child = (CostMeasureLineVO) obj;
					totalCost = totalCost.add(child.getCost() == null ? BigDecimal.ZERO : child.getCost());
					totalCount = totalCount.add(child.getCount() == null ? BigDecimal.ZERO : child.getCount());
					totalUnShare = totalUnShare.add(child.getUnShareAmt() == null ? BigDecimal.ZERO : child.getUnShareAmt());
				}
				measure.setCost(totalCost);
				// The parent takes the unit of the child that started this call.
				measure.setUnit(lineVO.getUnit());
				measure.setCount(totalCount);
				measure.setUnShareAmt(totalUnShare);
				// The parent is marked 2 only when neither the bill nor the parent line is new.
				if(this.getValueObject().getOprStatus()!=1 && measure.getOprStatus()!=1){
					measure.setOprStatus((short) 2);
				}
				updateSubejctParentNode(lines, measure);
				// Only the first matching parent is updated, and the recursion then continues one
				// level up from it.
				break;
			}
		}
	}

	/**
	 * For each live leaf subject line, finds the model line whose subject oid equals the subject's
	 * share-type group account. On a match, product cost is the model's build unit times the
	 * product's area of the kind named by the line's share type, and it is added to the subject's
	 * cost. For example 120 × 2,500 = 300,000 added to 50,000 gives 350,000. A product line is
	 * created for the product and copied to each ancestor product.
	 */
	private void addProductShareByMeasureModel(Collection lines,
			Collection modelLines, Collection structLines, ProductStructLineVO structLineVO)
			throws BfpException {
		List subjectList = getSubjectLeafNodes(lines);
		List modelList = getMeaureModelLeafNodes(modelLines);
		int i=0;
		// The product-line class metadata is looked up once and used for every product line
		// created here.
		MClass productMclass = getDetailMClass("costMeasureLine.costSubjectProductLine");
		for (Object obj : subjectList) {
			CostMeasureLineVO lineVO = (CostMeasureLineVO) obj;
			ProjectAccountLineVO acccountLine = lineVO.getSubject();
			GroupAccountLineVO groupAccount = acccountLine.getShareTypeID();
			MeasuringModelLineVO modelLine = getMeasuringModelByGroupAccount(
					modelList, groupAccount.getOid());
			if (modelLine != null) {
				i++;
				BigDecimal buildUnit = modelLine.getBuildUnit() == null ? BigDecimal.ZERO
						: modelLine.getBuildUnit();
				BigDecimal cost = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
				// The share type is used directly as the area code of getArea: 1 building, 2
				// occupied, 3 saleable, 4 usable, 5 underground.
				BigDecimal area = getArea(structLineVO, lineVO.getShareType());
				BigDecimal productCost = buildUnit.multiply(area);
				BigDecimal totalCost = cost.add(productCost);
				lineVO.setCost(totalCost);		
				// The subject counts as fully shared after the model amount is added, so its
				// unshared amount is zero.
				lineVO.setUnShareAmt(new BigDecimal(0));
				CostSubjectProductLineVO infoVO = (CostSubjectProductLineVO) createNewDetailValueObject(productMclass);
				infoVO.setProduct(structLineVO);
				infoVO.setCost(productCost);
				// The oid is the current time in milliseconds followed by the match counter i. For
				// example, <millis>1 and <millis>2 keep oids apart within one call.
				infoVO.setOid(String.valueOf(new java.util.Date().getTime())+i);
				infoVO.setParent(lineVO);
				lineVO.addLine("costSubjectProductLine", infoVO);
				// The same cost is copied up to every ancestor product of this subject line.
				createProductParent(structLines,infoVO,productMclass);
				CostMeasureVO measure =lineVO.getParent();
				// getParent() here is the bill. The subject line is marked 2 unless the bill or
				// the line is new.
				if(measure.getOprStatus()!=1 && lineVO.getOprStatus()!=1){
					lineVO.setOprStatus((short)2);
				}
				
				}
		}
	}

	/**
	 * Copies a product line up the product tree. For each ancestor found by struId, another
	 * product line with the same cost is created on the same subject line, until a top-level
	 * product (struId length 4) is reached. The oid gets "1" appended at each level, for example
	 * <id> then <id>1 then <id>11.
	 */
	private void createProductParent(Collection structLines,
			CostSubjectProductLineVO infoVO,MClass productMclass) throws BfpException {

		CostMeasureLineVO meaureLineVO =infoVO.getParent();
		ProductStructLineVO structLine =infoVO.getProduct();
		if(structLine.getStruId().length()==4){
			return;			
		}
		// findParentNode searches the full structure, so the ancestor exists even when the subject
		// line has no product line for it yet.
		ProductStructLineVO parent = (ProductStructLineVO)findParentNode(structLines,structLine.getStruId());
		if(parent!=null){
			CostSubjectProductLineVO lineInfo = (CostSubjectProductLineVO) createNewDetailValueObject(productMclass);
			lineInfo.setProduct(parent);
			lineInfo.setCost(infoVO.getCost());
			lineInfo.setOid(infoVO.getOid()+1);
			lineInfo.setParent(meaureLineVO);
			meaureLineVO.addLine("costSubjectProductLine", lineInfo);
			createProductParent(structLines,lineInfo,productMclass);
		}		
	}

	/**
	 * Returns the live node whose struId is the given struId without its last four characters, for
	 * example 0001 for 00010003. Returns null when no node matches or the collection is empty.
	 */
	private ISimpleTreeVO findParentNode(Collection lines, String struid) {
		ISimpleTreeVO simpleTree=null;
		if(lines==null||lines.size()<=0)
			return simpleTree;
		Iterator it = lines.iterator();
		while(it.hasNext()){
			ISimpleTreeVO treeVO = (ISimpleTreeVO)it.next();
			if(treeVO.getOprStatus()==3)
					continue;
			if(treeVO.getStruId().length()+4!=struid.length())
				continue;
			if(struid.substring(0,treeVO.getStruId().length()).equals(treeVO.getStruId())){
				simpleTree = treeVO;
				break;
			}
		}
		return simpleTree;
	}

	private MeasuringModelLineVO getMeasuringModelByGroupAccount(List modelList,
			String groupAccount) {
		MeasuringModelLineVO lineVO = null;
		for (Object obj : modelList) {
			MeasuringModelLineVO modelLine = (MeasuringModelLineVO) obj;
			// The first model line whose subject oid matches wins; the list passed in holds only
			// live leaf model lines.
			if (modelLine.getSubject().getOid().equals(groupAccount)) {
				lineVO = modelLine;
				break;
			}
		}
		return lineVO;
	}

	/**
	 * Returns true only when both leaf lists are non-empty and every live leaf subject has a
	 * share-type group account matched by some leaf model line's subject. A subject with no
	 * account or no group account also gives false.
	 */
	private boolean checkSubject(Collection lines, Collection modelLines) {
		boolean loop = true;
		List subjectList = getSubjectLeafNodes(lines);
		List modelList = getMeaureModelLeafNodes(modelLines);
		if (subjectList == null || modelList ==null ||subjectList.size()<=0 || modelList.size()<=0) {
			loop = false;
			return loop;
		}
		for(Object obj : subjectList){
			CostMeasureLineVO lineVO = (CostMeasureLineVO)obj;
			if(lineVO.getOprStatus()==3)
				continue;
			ProjectAccountLineVO acccountLine = lineVO.getSubject();
			if(acccountLine==null){
				loop = false;
				return loop;
			}
			GroupAccountLineVO gavo = acccountLine.getShareTypeID();
			if(gavo==null){
				loop = false;
				return loop;
			}
			// i drops by one for each model line that does not match. Reaching 0 means the whole
			// list passed with no match, so the check fails at once.
			int i = modelList.size();
			for(Object o : modelList){
				MeasuringModelLineVO mmvo = (MeasuringModelLineVO)o;
				if(mmvo.getSubject().getOid().equals(gavo.getOid())){
					loop =true;
					break;
				}
				i--;
			}
			if( i == 0){
				loop = false;
				return loop;
			}
		}
		return loop;
	}

	/**
	 * Live subject lines whose subject is a leaf, in collection order; the list is empty for null
	 * or empty input.
	 */
	private List getSubjectLeafNodes(Collection lines) {
		List list = new ArrayList();
		if(lines==null||lines.size()<=0)
			return list;
		for (Iterator iter = lines.iterator(); iter.hasNext();) {
			CostMeasureLineVO cmlinvo = (CostMeasureLineVO) iter.next();
			if(cmlinvo.getOprStatus()!=3
					&& cmlinvo.getSubject()!=null
						&& cmlinvo.getSubject().isLeaf()){
				list.add(cmlinvo);
			}
		}
		return list;
	}

	/**
	 * Live model lines whose subject is a leaf, in collection order; the list is empty for null or
	 * empty input.
	 */
	private List getMeaureModelLeafNodes(Collection lines) {
		List list = new ArrayList();
		if(lines==null||lines.size()<=0)
			return list;
		for (Iterator iter = lines.iterator(); iter.hasNext();) {
			MeasuringModelLineVO cmlinvo = (MeasuringModelLineVO) iter.next();
			if(cmlinvo.getOprStatus()!=3
					&& cmlinvo.getSubject()!=null
						&& cmlinvo.getSubject().isLeaf()){
				list.add(cmlinvo);
			}
		}
		return list;
	}

	/**
	 * Loads all measuring models once per login and keeps them in the activity context under
	 * <login>_measureList. Later calls return the cached list, so models changed afterwards are
	 * not seen while that entry remains. A null answer is stored as null and therefore asked for
	 * again on the next call.
	 */
	private List getMeasureModelList() throws BfpException {
		List list = (List) getBfpActivityContext().get(getLoginNo()+"_measureList");
		if (list == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			MeasuringModelVO mvo =new MeasuringModelVO();
			// findAll is called with the metadata class code of the measuring model value object,
			// which a fresh instance supplies.
			param.setParam(mvo.getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			list =  (List) InvokeCtrlService("findAll", paramList);
			getBfpActivityContext().put(getLoginNo()+"_measureList", list);
		}
		return list;
	}





	/**
	 * Writes the subject tree grid for the bill as JSON {total, rows, footer}. Subjects come from
	 * the project's latest account, without disabled and non-expense subjects, limited to the
	 * bill's department when the project allows department editing, plus subjects already used on
	 * the bill's lines. parseSubjectLineHtml builds the rows and adds an empty subject line to the
	 * bill for each subject that has none.
	 */
	public void initSubjectList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
		if (measure != null) {
			DepartmentVO depart = measure.getDep();
			if (measure.getProject() != null) {
				ProjectAccountVO pavo = getLatestProjectAccount(
						measure.getProject().getOid(), false);
				if (pavo != null) {
					Collection<ProjectAccountLineVO> lines = null;
					// filterForbidSubject keeps enabled top-level subjects and the enabled expense
					// subjects below them; the result is an unordered set.
					lines = filterForbidSubject(pavo.getProjectAccountLine());
					ProjectParamVO paramVO = getLatestProjectParamVO(measure.getProject().getOid(),
							false);
					if (paramVO != null && paramVO.isFinalcostEdit()) {
						// With department editing on, only the department's leaf subjects and
						// their ancestors stay in the list.
						lines = filterSubjectByDep(lines, depart);
					}
					
					if(measure.getOprStatus()!=1){
						// The lines of a saved bill are loaded when the bill holds none, copied
						// into a LinkedHashSet to keep their order, and stored back on the bill.
						if((measureLines==null||measureLines.size()<=0) && measure.getOid()!=null){
							List listparam = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(measure);
							param.setParamType(CostMeasureVO.class);
							listparam.add(param);
							Collection<CostMeasureLineVO> rs = (Collection<CostMeasureLineVO>) InvokeCtrlService("findSubjectByParent", listparam);
							measureLines = rs==null?null:new LinkedHashSet<CostMeasureLineVO>(rs);
							measure.setCostMeasureLine(measureLines);
						}
						
						if(measureLines!=null && measureLines.size()>0){
							Collection subjects = new java.util.HashSet();
							Iterator<CostMeasureLineVO> iter = measureLines.iterator();
							while(iter.hasNext()){
								CostMeasureLineVO lineVO = iter.next();
								// Enabled subjects of live lines are added back when the filters
								// removed them, so lines that already exist still show in the
								// grid.
								if(lineVO.getSubject()!=null && lineVO.getOprStatus()!= 3
										&& lineVO.getSubject().isEnable()	){
								   subjects.add(lineVO.getSubject());
								}
							}
							
							if(subjects.size()>0){
								Iterator<ProjectAccountLineVO> iter1 = subjects.iterator();
								while(iter1.hasNext()){
									ProjectAccountLineVO accountLine = iter1.next();
									boolean loop = false;
									Iterator<ProjectAccountLineVO> piter = lines.iterator();
									while(piter.hasNext()){
										ProjectAccountLineVO apvo =piter.next();
										// Subjects are compared by oid, so a subject still present
										// in the filtered list is not added twice.
										if(accountLine.getOid().equals(apvo.getOid())){
											loop =true;
											break;
										}
									}
									if(!loop)
										lines.add(accountLine);
								}
							}							
						}
					}
					
					if (lines != null && lines.size() > 0) {
						MClass subjectClass = getDetailMClass("costMeasureLine");
						// The subject tree is walked from the top level (empty struId) with no
						// parent id.
						parseSubjectLineHtml(measureLines,handlers, measure, subjectClass,
								lines, "", "");
						// Each row in handlers ends with a comma, and cutting at the last comma
						// drops the final one. Math.max keeps the cut at 0 when handlers is empty.
						// total is the number of subjects.
						treeJson.append("{\"total\":")
								.append(lines.size()).append(",\"rows\":[")
								.append(handlers.toString().substring(0,Math.max(0,handlers.toString().lastIndexOf(","))))
								.append("],");
						// The footer sums only top-level lines, so parent and child amounts are
						// not counted twice.
						treeJson.append(parseSubjectFooter(measure.getCostMeasureLine()));
						treeJson.append("}");
					} else {
						// Every empty answer still carries a footer with zero totals, so the page
						// always receives a footer row.
						treeJson = treeJson.append(
								"{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\","
								+ "\"costTax\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					}
				} else {
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\","
							+ "\"costTax\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

				}
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\","
						+ "\"costTax\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

			}

			try {
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/html;charset=gbk");
				// The JSON is written directly; the action result "none" keeps a page from being
				// rendered after it.
				rep.getWriter().print(treeJson.toString());
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

	}

	/**
	 * Writes the subject tree for one product, named by the product parameter, with per-subject
	 * costs for that product. It needs both a department and a project. Subjects are filtered as
	 * in initSubjectList. Row text comes from the parseComflexSubjectLineHtml control service, and
	 * the footer totals live leaf lines of that product.
	 */
	public void initComflexSubjectList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		DepartmentVO depart = measure.getDep();
		String product = getParameter("product");
		ProductStructLineVO structLineVO = null;
		if (depart != null && measure.getProject() != null) {
			ProjectAccountVO pavo = getLatestProjectAccount(
					measure.getProject().getOid(), false);
			if (pavo != null) {
				Collection<ProjectAccountLineVO> lines = null;		
				lines = filterForbidSubject(pavo.getProjectAccountLine());
				ProjectParamVO paramVO = getLatestProjectParamVO(measure.getProject()
						.getOid(), false);
				if (paramVO != null && paramVO.isFinalcostEdit()) {
					lines = filterSubjectByDep(lines, depart);
				}
				// Only a bill that is not new adds back subjects from its existing lines.
				if(measure.getOprStatus()!=1){					
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
					if(measureLines!=null && measureLines.size()>0){
						Collection<ProjectAccountLineVO> subjects = new java.util.HashSet<ProjectAccountLineVO>();
						Iterator<CostMeasureLineVO> iter = measureLines.iterator();
						while(iter.hasNext()){
							CostMeasureLineVO lineVO = iter.next();
							if(lineVO.getSubject()!=null && lineVO.getOprStatus()!=3){
							   subjects.add(lineVO.getSubject());
							}
						}
						
						if(subjects.size()>0){
							Iterator<ProjectAccountLineVO> iter1 = subjects.iterator();
							while(iter1.hasNext()){
								ProjectAccountLineVO accountLine = iter1.next();
								boolean loop = false;
								Iterator<ProjectAccountLineVO> piter = lines.iterator();
								while(piter.hasNext()){
									ProjectAccountLineVO apvo =piter.next();
									if(accountLine.getOid().equals(apvo.getOid())){
										loop =true;
										break;
									}
								}
								if(!loop)
									lines.add(accountLine);
							}
						}							
					}
				}
				
				// 读取产品结构
				ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(),false);
				if(structVO!=null){
					Collection<ProductStructLineVO> productLines = structVO.getProductStructLine();
					// structLineVO stays null when the structure is missing or no live structure
					// line has the product oid, and it is passed to the service as null.
					structLineVO = (ProductStructLineVO)getLineVOByOid(productLines,product);
				}
				
				if (lines != null && lines.size() > 0) {
				
					// Only live subject lines go to the service and the footer.
					List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
					Iterator<CostMeasureLineVO> iter = measureLines.iterator();
					while(iter.hasNext()){
			        	CostMeasureLineVO lineVO = iter.next();
			        	if(lineVO.getOprStatus()!=3){
			        		measureList.add(lineVO);
			        	}
					}
					// Arguments go in this order: buffer, live subject lines, bill, product line,
					// subjects, root struId "" and empty parent oid. The service answers the
					// filled buffer.
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(handlers);
					param.setParamType(StringBuffer.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(measureList);
					param.setParamType(List.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(measure);
					param.setParamType(CostMeasureVO.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(structLineVO);
					param.setParamType(ProductStructLineVO.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(lines);
					param.setParamType(Collection.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam("");
					param.setParamType(String.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam("");
					param.setParamType(String.class);
					listParam.add(param);
					handlers = (StringBuffer)InvokeCtrlService("parseComflexSubjectLineHtml", listParam);
					treeJson.append("{\"total\":")
							.append(lines.size()).append(",\"rows\":[")
							.append(handlers.toString().substring(0,Math.max(0,handlers.toString().lastIndexOf(","))))
							.append("],");
					// The footer sums cost over live product lines for exactly this product where
					// both product and subject are leaves.
					treeJson.append(parseComflexSubjectFooter(measure.getCostMeasureLine(),measureList,product));
					treeJson.append("}");
				} else {
					treeJson = treeJson.append(
							"{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				}
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}

		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(treeJson.toString());
		} catch (IOException e) {

			e.printStackTrace();
		}

	}


	/**
	 * 初始化指定产品下的科目清单树
	 * 
	 * @throws BfpException
	 */
	public void initViewComflexSubjectList() throws BfpException {
		// Read-only version of the per-product subject tree. Its subjects are only those on the
		// bill's live lines, with no account filtering, and both rows and footer come from control
		// services. A missing department, project, account, product line or subject set gives the
		// empty JSON with a zero footer.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
		DepartmentVO depart = measure.getDep();
		String product = getParameter("product");
		ProductStructLineVO structLineVO = null;
		if (depart != null) {
			if (measure.getProject() != null) {
				ProjectAccountVO pavo = getLatestProjectAccount(measure.getProject().getOid(), false);
				if (pavo != null) {
					Collection<ProjectAccountLineVO> lines = null;
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
					if (measureLines != null && measureLines.size() > 0) {
						Collection<ProjectAccountLineVO> subjects = new HashSet<ProjectAccountLineVO>();
						for (Iterator<CostMeasureLineVO> iter = measureLines.iterator(); iter.hasNext();) {
							CostMeasureLineVO lineVO = iter.next();
							if (lineVO.getSubject() != null && lineVO.getOprStatus() != 3)
								subjects.add(lineVO.getSubject());
						}
						// lines stays null when the bill has no subject lines, which leads to the
						// empty answer below.
						lines = subjects;
					}
					ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
					if (structVO != null) {
						Collection<ProductStructLineVO> productLines = structVO.getProductStructLine();
						structLineVO = (ProductStructLineVO) getLineVOByOid(productLines, product);
					}
					if (structLineVO != null) {
						if (lines != null && lines.size() > 0) {
							List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
							for (Iterator<CostMeasureLineVO> iter = measureLines.iterator(); iter.hasNext();) {
								CostMeasureLineVO lineVO = iter.next();
								if (lineVO.getOprStatus() != 3)
									measureList.add(lineVO);
							}
							List listParam = new ArrayList();

							ServiceParam param = new ServiceParam();
							param.setParam(handlers);
							param.setParamType(StringBuffer.class);
							listParam.add(param);
							param = new ServiceParam();
							param.setParam(measureList);
							param.setParamType(List.class);
							listParam.add(param);
							param = new ServiceParam();
							param.setParam(measure);
							param.setParamType(CostMeasureVO.class);
							listParam.add(param);
							param = new ServiceParam();
							param.setParam(structLineVO);
							param.setParamType(ProductStructLineVO.class);
							listParam.add(param);
							param = new ServiceParam();
							param.setParam(lines);
							param.setParamType(Collection.class);
							listParam.add(param);
							param = new ServiceParam();
							param.setParam("");
							param.setParamType(String.class);
							listParam.add(param);
							param = new ServiceParam();
							param.setParam("");
							param.setParamType(String.class);
							listParam.add(param);
							handlers = (StringBuffer) this.InvokeCtrlService(
									"parseComflexSubjectLineHtml", listParam);
							// The trailing comma left by the recursive builder is cut with
							// lastIndexOf(","); with no row appended the row list stays empty.
							treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
									handlers.toString().substring(0, Math.max(0, handlers.toString().lastIndexOf(",")))).append(
									"],");
							List listParam1 = new ArrayList();
							ServiceParam param1 = new ServiceParam();
							param1.setParam(structLineVO);
							param1.setParamType(ProductStructLineVO.class);
							listParam1.add(param1);
							param1 = new ServiceParam();
							param1.setParam(measureList);
							param1.setParamType(List.class);
							listParam1.add(param1);
							// The footer text is built by the parseViewComflexSubjectFooter
							// control service from the product line and the live subject lines.
							String total = (String) this.InvokeCtrlService(
									"parseViewComflexSubjectFooter", listParam1);
							treeJson.append(total);
							treeJson.append("}");
						} else
							treeJson = treeJson
									.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					} else
						treeJson = treeJson
								.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				} else
					treeJson = treeJson
							.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			} else
				treeJson = treeJson
						.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		} else
			treeJson = treeJson
					.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends one JSON row per subject on the level below struId, sorted by struId and each
	 * followed by a comma. It recurses into non-leaf subjects with the subject's oid as parent id,
	 * so rows come out depth-first, parent before children. Returns the same buffer it was given.
	 */
	public StringBuffer parseComflexSubjectLineHtml(StringBuffer handlers, List<CostMeasureLineVO> measureList,
			final CostMeasureVO measure, ProductStructLineVO product, final Collection<ProjectAccountLineVO> lines,
			final String struId, final String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		// Sorting by struId puts siblings in code order, for example 00010001 before 00010002.
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return (((ISimpleTreeVO) o1).getStruId()).compareTo(((ISimpleTreeVO) o2).getStruId());
			}

		});
		if (list != null && list.size() > 0)
			for (Iterator<ISimpleTreeVO> iter = list.iterator(); iter.hasNext();) {
				ProjectAccountLineVO pavo = (ProjectAccountLineVO) iter.next();

				handlers.append(parseComflexSubjectTreeToOpenNode(measure, measureList, pavo, parentOid, product))
						.append(",");
				// Leaf subjects are not descended into; a branch passes its own oid as the
				// _parentId of its children.
				if (!pavo.isLeaf())
					parseComflexSubjectLineHtml(handlers, measureList, measure, product, lines, pavo.getStruId(), pavo
							.getOid());
			}
		else {
			return handlers;
		}
		return handlers;

	}

	
	/**
	 * 初始化产品清单为树形式显示
	 * 
	 * @throws BfpException
	 */
	public void initViewProductList() throws BfpException {
		// Writes the product tree grid for one subject line, named by the parent parameter. A leaf
		// subject shows its own product lines. A non-leaf subject shows, per product, the sums
		// over all live leaf subject lines below it. A missing parent, project, line or structure
		// gives the empty JSON with a zero footer.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();

		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		if (!parent.equals("")) {
			if (measure.getProject() != null) {

				Collection<CostMeasureLineVO> subejectlines = measure.getCostMeasureLine();
				CostMeasureLineVO parentLine = null;
				if (subejectlines != null && subejectlines.size() > 0) {
					CostMeasureLineVO lineVO;
					for (Iterator<CostMeasureLineVO> iter = subejectlines.iterator(); iter.hasNext();) {
						lineVO = iter.next();
						// The parent parameter is a subject line oid, matched only against live
						// lines.
						if (lineVO.getOprStatus() != 3 && lineVO.getOid().equals(parent)) {
							parentLine = lineVO;
							break;
						}
					}
				}
				if (parentLine != null) {
	
					List<CostMeasureLineVO> childrenList = new ArrayList<CostMeasureLineVO>();
					ProjectAccountLineVO parentAccount = parentLine.getSubject();
					if (parentAccount.isLeaf()) {
						// 说明是叶子
						ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
						if (structVO != null) {
							Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
							if (lines != null && lines.size() > 0) {
								MClass productClass = this.getDetailMClass("costMeasureLine.costSubjectProductLine");
								// parseProductLineHtml also creates an empty product line on the
								// subject line for each structure product the line does not have
								// yet.
								parseProductLineHtml(handlers, parentLine, productClass, lines, "", "");
								// 构建tree的json
								treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
										handlers.toString().substring(0, Math.max(0, handlers.toString().lastIndexOf(","))))
										.append("],");
								String oid = parentLine.getOid();
								// 增加footer，用于显示总价
								treeJson.append(parseProductFooter(parentLine.getCostSubjectProductLine()));
								treeJson.append("}");
							} else
								treeJson = treeJson
										.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
						} else
							treeJson = treeJson
									.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					} else {
						// 说明不是叶子，即合并显示其下级叶子明细
						if (subejectlines != null && subejectlines.size() > 0) {
							CostMeasureLineVO lineVO;
							for (Iterator<CostMeasureLineVO> iter = subejectlines.iterator(); iter.hasNext();) {
								lineVO = iter.next();
								if (lineVO.getOprStatus() != 3) {
									ProjectAccountLineVO subject = lineVO.getSubject();
									// A descendant is any live leaf subject whose struId starts
									// with the parent's struId, the parent itself excluded.
									if (!subject.getOid().equals(parentAccount.getOid())
											&& subject.getStruId().startsWith(parentAccount.getStruId())
											&& subject.isLeaf()) {
										childrenList.add(lineVO);
									}
								}
							}
						}
						ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
						if (structVO != null) {
							Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
							if (lines != null && lines.size() > 0) {
								// parseNoLeafProductLineHtml only reads the descendants' product
								// lines; no line is created for a non-leaf subject.
								parseNoLeafProductLineHtml(handlers, childrenList, lines, "", "");
								// 构建tree的json
								treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
										handlers.toString().substring(0, Math.max(0, handlers.toString().lastIndexOf(","))))
										.append("],");
								// 增加footer，用于显示总价
								StringBuffer buffer1 = new StringBuffer();
								BigDecimal totalCost = BigDecimal.ZERO;
								BigDecimal totalCount = BigDecimal.ZERO;
								for (CostMeasureLineVO cmlvo : childrenList) {
									Collection<CostSubjectProductLineVO> cspl = cmlvo.getCostSubjectProductLine();
									if (cspl != null && cspl.size() > 0) {
										for (Iterator iter1 = cspl.iterator(); iter1.hasNext();) {
											CostSubjectProductLineVO line = (CostSubjectProductLineVO) iter1.next();
											if (line.getOprStatus() != 3
													&& line.getProduct().getStruId().length() == 4) {
												BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO : line.getCost();
												BigDecimal count = line.getCount() == null ? BigDecimal.ZERO : line.getCount();
												totalCost = totalCost.add(cost);
												totalCount = totalCount.add(count);
											}
										}
									}
								}
								buffer1.append("\"footer\":[{\"name\":\"合计\",\"count\":\"" + totalCount.setScale(2, RoundingMode.HALF_UP)
										+ "\"").append(",\"cost\":\"" + totalCost.setScale(2, RoundingMode.HALF_UP) + "\"").append(
										",\"iconCls\":\"icon-sum\"}]");
								// parseViewProductFooter sums the top-level product lines of those
								// same descendants.
								treeJson.append(parseViewProductFooter(parentLine, childrenList));
								treeJson.append("}");
							} else
								treeJson = treeJson
										.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
						} else
							treeJson = treeJson
									.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					}
				} else
					treeJson = treeJson
							.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

			} else
				treeJson = treeJson
						.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		} else
			treeJson = treeJson
					.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			// println adds a line break after the JSON text.
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化产品清单为树形式
	 * 
	 * @throws BfpException
	 */
	public void initProductList() throws BfpException {
		// Editable version for one subject line: writes the product tree of the line named by
		// parent, creates missing product lines, and adds a footer of top-level product totals
		// that includes taxed cost.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();

		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		if (!parent.equals("")) {
			if (measure.getProject() != null) {
				Collection<CostMeasureLineVO> subejectlines = measure.getCostMeasureLine();
				CostMeasureLineVO parentLine = null;
				if (subejectlines != null && subejectlines.size() > 0) {
					CostMeasureLineVO lineVO;
					for (Iterator<CostMeasureLineVO> iter = subejectlines.iterator(); iter.hasNext();) {
						lineVO = iter.next();
						if (lineVO.getOprStatus() != 3 && lineVO.getOid().equals(parent)) {
							parentLine = lineVO;
							break;
						}
					}
				}
				// Like the view method, the tree is built only when a line matches "parent";
				// otherwise the zero footer is sent.
				ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
				// The cached structure is read without reloading; a project change must have
				// refreshed it beforehand.
				if (structVO != null && parentLine != null) {
					Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
					if (lines != null && lines.size() > 0) {
						MClass productClass = this.getDetailMClass("costMeasureLine.costSubjectProductLine");
						// Product rows start at the top level (empty struId) with no parent id.
						parseProductLineHtml(handlers, parentLine, productClass, lines, "", "");
						// 构建tree的json
						treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
								handlers.toString().substring(0, Math.max(0, handlers.toString().lastIndexOf(",")))).append("],");
						// 增加footer，用于显示总价
						treeJson.append(parseProductFooter(parentLine.getCostSubjectProductLine()));
						treeJson.append("}");
					} else
						treeJson = treeJson
								.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				} else
					treeJson = treeJson
							.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

			} else
				treeJson = treeJson
						.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		} else
			treeJson = treeJson
					.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one row per product on each level, depth-first. Cost and count are summed across the
	 * given subject lines' product lines for that product, and areas and unit costs are added. It
	 * only reads; no product line is created here.
	 */
	private void parseNoLeafProductLineHtml(final StringBuffer handlers, List<CostMeasureLineVO> measureList,
			final Collection<ProductStructLineVO> lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return (((ISimpleTreeVO) o1).getStruId()).compareTo(((ISimpleTreeVO) o2).getStruId());
			}

		});
		if (list != null && list.size() > 0) {
			ProductStructLineVO structLine;
			CostMeasureLineVO measureLine;
			CostSubjectProductLineVO productLineVO;
			int i = 0;
			for (Iterator<ISimpleTreeVO> iter = list.iterator(); iter.hasNext();) {
				ProductStructLineVO line = (ProductStructLineVO) iter.next();
				structLine = line;
				BigDecimal cost = BigDecimal.ZERO;
				BigDecimal count = BigDecimal.ZERO;
				BigDecimal price = BigDecimal.ZERO;
				// Area codes 1, 3, 4 and 2 give building, saleable, usable and occupied area of
				// the structure line.
				BigDecimal buidArea = getArea(structLine, (short) 1);
				BigDecimal buidUnit = BigDecimal.ZERO;
				BigDecimal saleArea = getArea(structLine, (short) 3);
				BigDecimal saleUnit = BigDecimal.ZERO;
				BigDecimal usableArea = getArea(structLine, (short) 4);
				BigDecimal occupyArea = getArea(structLine, (short) 2);
				// 汇总各下级叶子科目在该产品上的成本与数量
				for (Iterator<CostMeasureLineVO> iter1 = measureList.iterator(); iter1.hasNext();) {
					measureLine = iter1.next();
					// getProductLineByProduct may load a subject line's product lines from a
					// control service when the line has none in memory.
					productLineVO = getProductLineByProduct(measureLine, structLine.getOid());
					if (productLineVO != null) {
						BigDecimal amt = productLineVO.getCost() == null ? BigDecimal.ZERO : productLineVO.getCost();
						BigDecimal ct = productLineVO.getCount() == null ? BigDecimal.ZERO : productLineVO.getCount();
						cost = cost.add(amt);
						count = count.add(ct);
					}
				}
				StringBuilder node = new StringBuilder();
				if (count.compareTo(BigDecimal.ZERO) !=  0)
					price = cost.divide(count,RoundingMode.HALF_UP);
				if (buidArea.compareTo(BigDecimal.ZERO) !=  0)
					buidUnit = cost.divide(buidArea, 2,RoundingMode.HALF_UP);
				if (saleArea.compareTo(BigDecimal.ZERO) !=  0)
					saleUnit = cost.divide(saleArea, 2,RoundingMode.HALF_UP);
				node.append("{\"id\":\"").append(structLine.getOid()).append("\",");
				node.append("\"struId\":\"").append(structLine.getStruId() == null ? "" : structLine.getStruId())
						.append("\",");
				// Names go through string2Json so quotes in a product name do not break the row.
				node.append("\"name\":\"").append(structLine.getName() == null ? "" : StringUtils.string2Json(structLine.getName())).append("\",");
				node.append("\"cost\":\"").append(cost.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"leaf\":\"").append(structLine.isLeaf()).append("\",");
				node.append("\"count\":\"").append(count.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"buildArea\":\"").append(buidArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"buildUnit\":\"").append(buidUnit.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"saleArea\":\"").append(saleArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"saleUnit\":\"").append(saleUnit.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"usableArea\":\"").append(usableArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"occupyArea\":\"").append(occupyArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				// Root rows have no _parentId; nested rows name their parent structure line's oid.
				if (!parentOid.equals("")) {
					node.append("\"price\":\"").append(price.setScale(2,RoundingMode.HALF_UP)).append("\",");
					node.append("\"_parentId\":\"").append(parentOid).append("\"}");
				} else
					node.append("\"price\":\"").append(price.setScale(2,RoundingMode.HALF_UP)).append("\"}");

				handlers.append(node.toString()).append(",");
				// Only non-leaf products are descended into, with their own oid as parent id.
				if (!structLine.isLeaf()) {
					parseNoLeafProductLineHtml(handlers, measureList, lines, structLine.getStruId(), structLine
							.getOid());
				}
			}
		}
	}


	/**
	 * 初始化综合核算分产品视图数据
	 * 
	 * @throws BfpException
	 */
	public void initComflexProductList() throws BfpException{
		// Passes the whole product view to the initComflexProductList control service with the
		// bill and its project's cached structure. It writes the service's JSON, or the empty JSON
		// with a zero footer when there is no project, no structure or a null answer.
		StringBuffer buffer=new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		CostMeasureLineVO line=(CostMeasureLineVO) getDetailValueObject();
		if(measure.getProject()!=null){
			ProductStructVO structVO=getLatestProductStruct(measure.getProject().getOid(), false);	
			if(structVO!=null){
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(measure, CostMeasureVO.class));
				paramList.add(new ServiceParam(structVO, ProductStructVO.class));
				String json = (String) InvokeCtrlService("initComflexProductList", paramList);
				if(json!=null){
					treeJson.append(json);
				}				
			}
		}
		// An empty buffer means nothing was produced, so the zero-footer answer is used.
		if(treeJson.length()==0){
			treeJson=treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}			
	}

	
	/**
	* 解析出核算对象合计值
	*/	
	private String parseSubjectFooter(Collection lines){
		// Builds the subject grid footer: sums of cost, taxed cost and unshared amount over live
		// top-level subject lines, each rounded to two decimals. For example costs 100.005 and 50
		// give "150.01".
		StringBuffer buffer=new StringBuffer();
		BigDecimal totalCost=BigDecimal.ZERO;
		BigDecimal totalCostTax=BigDecimal.ZERO;
		BigDecimal totalUnshare=BigDecimal.ZERO;		
		if(lines!=null&&lines.size()>0){
			Iterator iter=lines.iterator();
			while(iter.hasNext()){
				CostMeasureLineVO line=(CostMeasureLineVO) iter.next();	
				if(line.getOprStatus()!=3){
					// Lines without a subject are skipped, and only top-level subjects (struId
					// length 4) count.
					if(line.getSubject()!=null&&line.getSubject().getStruId().length()==4){
						BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
						BigDecimal unShareAmt = (line.getUnShareAmt() == null) ? BigDecimal.ZERO : line.getUnShareAmt();
						BigDecimal costTax = (line.getCostTax() == null) ? BigDecimal.ZERO : line.getCostTax();
						totalCost=totalCost.add(cost);
						totalUnshare=totalUnshare.add(unShareAmt);
						totalCostTax=totalCostTax.add(costTax);
					}
				}
			}
		}
		buffer.append("\"footer\":[{\"code\":\"合计\",\"cost\":\""+totalCost.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"costTax\":\""+totalCostTax.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"productUnShare\":\""+totalUnshare.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}

	
	/**
	 * 解析综合核算分产品视图合计数据
	 */
	private String parseViewComflexSubjectFooter(ProductStructLineVO structLine,List<CostMeasureLineVO> measureList) throws BfpException{
		// For a leaf product, sums the cost of live product lines on exactly that product where
		// both product and subject are leaves. For a branch product, sums the leaf products whose
		// struId starts with the branch's struId, the branch itself excluded. Only the cost total
		// goes into the footer.
		StringBuffer buffer=new StringBuffer();		
		BigDecimal costs=BigDecimal.ZERO;
		BigDecimal counts=BigDecimal.ZERO;	
		for(CostMeasureLineVO measureLine : measureList){
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if (products != null && products.size() > 0) {
				Iterator<CostSubjectProductLineVO> iter = products.iterator();
				while (iter.hasNext()) {
					CostSubjectProductLineVO lineVO = iter.next();
					if (lineVO.getOprStatus() != 3) {
						if(structLine.isLeaf()){//产品级别取底级
							ProductStructLineVO product=lineVO.getProduct();
							ProjectAccountLineVO accountLine=lineVO.getSubject();
							if(product!=null&&product.getOid().equals(structLine.getOid())&&product.isLeaf()&&accountLine.isLeaf()){
								BigDecimal amount=lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
								BigDecimal count=lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
								costs=costs.add(amount);
								counts=counts.add(count);								
							}
						}else{
							ProductStructLineVO product = lineVO.getProduct();
							ProjectAccountLineVO accountLine = lineVO.getSubject();
							if (product != null && product.isLeaf() && !product.getOid().equals(structLine.getOid()) && product.getStruId().startsWith(structLine.getStruId())&&accountLine.isLeaf()) {
								BigDecimal amount=lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
								BigDecimal count=lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
								costs=costs.add(amount);
								counts=counts.add(count);							
							}							
						}
					}		
				}				
			}
		}
		buffer.append("\"footer\":[{\"code\":\"合计\",\"cost\":\""+costs.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}

	
	/**
	 * 解析指定产品的综合核算合计数据
	 */
	private String parseComflexSubjectFooter(Collection lines,List<CostMeasureLineVO> measureList,String product) throws BfpException{
		// Sums the cost of live product lines for the given product oid where both product and
		// subject are leaves, and returns a footer with that cost only.
		StringBuffer buffer=new StringBuffer();		
		BigDecimal costs=BigDecimal.ZERO;
		BigDecimal counts=BigDecimal.ZERO;
		for(CostMeasureLineVO measureLine : measureList){
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if (products != null && products.size() > 0) {
				Iterator<CostSubjectProductLineVO> iter = products.iterator();
				while (iter.hasNext()) {
					CostSubjectProductLineVO lineVO = iter.next();
					if (lineVO.getOprStatus() != 3) {
						ProductStructLineVO structLine=lineVO.getProduct();
						ProjectAccountLineVO accountLine=lineVO.getSubject();
						if(structLine!=null&&structLine.getOid().equals(product)&&structLine.isLeaf()&&accountLine.isLeaf()){
							BigDecimal amount=lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
							BigDecimal count=lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
							costs=costs.add(amount);
							counts=counts.add(count);
						}
					}		
				}				
			}
		}
		buffer.append("\"footer\":[{\"code\":\"合计\",\"cost\":\""+costs.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}

	/**
	 * 解析汇总分产品合计数据
	 * @return	
	 */
	private String parseProductFooter(Collection lines) {
		// Sums cost, taxed cost and count over live product lines whose product is at the top
		// level (struId length 4). Each live line must have a product.
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalCost = BigDecimal.ZERO;
		BigDecimal totalCostTax = BigDecimal.ZERO;
		BigDecimal totalCount = BigDecimal.ZERO;
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				CostSubjectProductLineVO line = (CostSubjectProductLineVO) iter.next();
				if (line.getOprStatus() != 3) {
					if(line.getProduct().getStruId().length()==4){
						BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
						BigDecimal costTax = (line.getCostTax() == null) ? BigDecimal.ZERO : line.getCostTax();
						BigDecimal count = (line.getCount() == null) ? BigDecimal.ZERO : line.getCount();
						totalCost = totalCost.add(cost);
						totalCostTax = totalCostTax.add(costTax);
						totalCount = totalCount.add(count);
					}
				}
			}
		}
		buffer.append("\"footer\":[{\"name\":\"合计\",\"count\":\"" + totalCount.setScale(2, RoundingMode.HALF_UP)
				+ "\"").append(",\"cost\":\"" + totalCost.setScale(2, RoundingMode.HALF_UP) + "\"")
				.append(",\"costTax\":\"" + totalCostTax.setScale(2, RoundingMode.HALF_UP) + "\"")
				.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}

	
	/**
	 * 解析分产品合计数据
	 * @return	
	 */
	private String parseViewProductFooter(CostMeasureLineVO parentLine,List<CostMeasureLineVO> measureList) {
		// For a leaf subject, totals the line's own top-level product lines. For a non-leaf
		// subject, totals the top-level product lines of every live leaf descendant in
		// measureList. Zeros are returned when the line has no subject.
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalCost = BigDecimal.ZERO;
		BigDecimal totalCount = BigDecimal.ZERO;
		ProjectAccountLineVO account=parentLine.getSubject();
		if(account!=null){
			if(account.isLeaf()){
				Collection<CostSubjectProductLineVO> productLines=parentLine.getCostSubjectProductLine();
				if (productLines != null && productLines.size() > 0) {
					Iterator iter = productLines.iterator();
					while (iter.hasNext()) {
						CostSubjectProductLineVO line = (CostSubjectProductLineVO) iter.next();
						if (line.getOprStatus() != 3) {
							if(line.getProduct().getStruId().length()==4){
								BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
								BigDecimal count = (line.getCount() == null) ? BigDecimal.ZERO : line.getCount();
								totalCost = totalCost.add(cost);
								totalCount = totalCount.add(count);
							}
						}
					}
				}
			}else{
				if(measureList!=null&&measureList.size()>0){
					for(CostMeasureLineVO measureLine:measureList){
						if(measureLine.getOprStatus()!=3){
							ProjectAccountLineVO subject=measureLine.getSubject();
							// A descendant is a live leaf subject whose struId starts with the
							// parent's struId, the parent excluded.
							if(subject!=null&&subject.isLeaf()&&!subject.getOid().equals(account.getOid())&&subject.getStruId().startsWith(account.getStruId())){
								Collection<CostSubjectProductLineVO> productLines=measureLine.getCostSubjectProductLine();
								if (productLines != null && productLines.size() > 0) {
									Iterator piter = productLines.iterator();
									while (piter.hasNext()) {
										CostSubjectProductLineVO line = (CostSubjectProductLineVO) piter.next();
										if (line.getOprStatus() != 3) {
											if(line.getProduct().getStruId().length()==4){
												BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
												BigDecimal count = (line.getCount() == null) ? BigDecimal.ZERO : line.getCount();
												totalCost = totalCost.add(cost);
												totalCount = totalCount.add(count);
											}
										}
									}
								}								
							}
						}
					}
				}
			}
		}
		buffer.append("\"footer\":[{\"name\":\"合计\",\"count\":\"" + totalCount.setScale(2, RoundingMode.HALF_UP)+"\"")
				.append(",\"cost\":\"" + totalCost.setScale(2, RoundingMode.HALF_UP) + "\"")
				.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}

	
	/**
	 * 查询对于类别面积总数 BigDecimal
	 * @param type	类型
	 * @return	返回对应的面积总数
	 * @throws BfpException 
	 */
	private BigDecimal getTotalAreaByType(String project,short type) throws BfpException {
		// Sums one kind of area over top-level product nodes: 1 building, 2 occupied, 3 saleable,
		// 4 usable; any other type adds zero. Nodes are not filtered by oprStatus. Example: top
		// nodes with building areas 5,000 and 3,000 give 8,000 for type 1.
		ProductStructVO struct=getLatestProductStruct(project, false);
		BigDecimal totalArea = BigDecimal.ZERO;
		if(struct!=null){			
			Collection<ProductStructLineVO> structLines=struct.getProductStructLine();
			if(structLines!=null&&structLines.size()>0){
				Iterator<ProductStructLineVO> iter=structLines.iterator();
				while(iter.hasNext()){
					ProductStructLineVO structLineVO=iter.next();
					if(structLineVO.getStruId().length()==4){ // 一级节点面积
						BigDecimal amount=BigDecimal.ZERO;
						switch(type){
							case 1:{
								amount=(structLineVO.getBuildingArea()==null)?BigDecimal.ZERO:structLineVO.getBuildingArea();
								break;
							}
							case 2:{
								amount=(structLineVO.getOccupyArea()==null)?BigDecimal.ZERO:structLineVO.getOccupyArea();
								break;
							}
							case 3:{
								amount=(structLineVO.getSaleableArea()==null)?BigDecimal.ZERO:structLineVO.getSaleableArea();
								break;
							}
							case 4:{
								amount=(structLineVO.getUsableArea()==null)?BigDecimal.ZERO:structLineVO.getUsableArea();
								break;
							}
						}
						totalArea=totalArea.add(amount);						
					}
				}
				return totalArea;
			}
		}
		return totalArea;
	}

	
	/**
	 * 查询对于类别面积总数 BigDecimal
	 * @param type	类型
	 * @return	返回对应的面积总数
	 * @throws BfpException 
	 */
	private BigDecimal getTotalAreaByType1(IBfpValueObject bfpValue,String project,short type) throws BfpException {
		// Like getTotalAreaByType, but only top-level products that carry a non-zero cost on the
		// given subject line count. When the line has no such product line, every top-level
		// product counts. Example: costs on products A and C only give area(A) + area(C).
		CostMeasureLineVO hbdvo = (CostMeasureLineVO) bfpValue;
		Collection<CostSubjectProductLineVO> coll = hbdvo.getCostSubjectProductLine();
		List list = new ArrayList();
		if(CollectionUtils.isNotEmpty(coll)) {
			for (CostSubjectProductLineVO line : coll) {
				if (line.getOprStatus() != 3 && 
						line.getProduct() != null && line.getCost() != null && BigDecimal.ZERO.compareTo(line.getCost()) != 0) {
					// Only oids of products with a non-zero cost are collected; these are the
					// products the line has really shared to.
					list.add(line.getProduct().getOid());
				}
			}
		}
		ProductStructVO struct=getLatestProductStruct(project, false);
		BigDecimal totalArea = BigDecimal.ZERO;
		if(struct!=null){			
			Collection<ProductStructLineVO> structLines=struct.getProductStructLine();
			if(structLines!=null&&structLines.size()>0){
				Iterator<ProductStructLineVO> iter=structLines.iterator();
				while(iter.hasNext()){
					ProductStructLineVO structLineVO=iter.next();
					if(structLineVO.getStruId().length()==4 && (CollectionUtils.isEmpty(list) 
							|| (CollectionUtils.isNotEmpty(list) && list.contains(structLineVO.getOid())))){ // 一级节点面积
						BigDecimal amount=BigDecimal.ZERO;
						switch(type){
							case 1:{
								amount=(structLineVO.getBuildingArea()==null)?BigDecimal.ZERO:structLineVO.getBuildingArea();
								break;
							}
							case 2:{
								amount=(structLineVO.getOccupyArea()==null)?BigDecimal.ZERO:structLineVO.getOccupyArea();
								break;
							}
							case 3:{
								amount=(structLineVO.getSaleableArea()==null)?BigDecimal.ZERO:structLineVO.getSaleableArea();
								break;
							}
							case 4:{
								amount=(structLineVO.getUsableArea()==null)?BigDecimal.ZERO:structLineVO.getUsableArea();
								break;
							}
						}
						totalArea=totalArea.add(amount);						
					}
				}
				return totalArea;
			}
		}
		return totalArea;
	}

	
	/**
	 * 根据部门filter核算项目
	 * @param subejctLines	
	 * @param depart	
	 * @return
	 */
	private Collection filterSubjectByDep(Collection subejctLines,DepartmentVO depart){
		// Keeps leaf subjects handled by the department plus their ancestors. A null department
		// gives an empty set. The result is a HashSet, so the struId sort done here does not carry
		// over and callers sort again when they need order.
		Collection lines = new HashSet();
		if(depart!=null){
			List subejctList = findSubejctLeafNodeByDep(subejctLines, depart);
			subejctList = this.sortTreeDatas(subejctList, new Comparator() {
				public int compare(Object obj1, Object obj2) {
					return ((ProjectAccountLineVO) obj1).getStruId().compareTo(((ProjectAccountLineVO) obj2).getStruId());
				}
			});
			if (subejctList != null && subejctList.size() > 0) {
				for(Object obj : subejctList){
					lines.add(obj);
				}
				return lines;
			}
		}
		return lines;
	}

	
	/**
	 * 获取部门下底级核算项目行及其上级行
	 */
	private List findSubejctLeafNodeByDep(Collection lines,DepartmentVO depart){
		// Collects enabled leaf subjects whose handler department oid equals depart's, each
		// followed by its ancestors from findParents. depart must not be null.
		List list=new ArrayList();
		if(lines!=null&&lines.size()>0){
			Iterator iter=lines.iterator();
			while(iter.hasNext()){
				ProjectAccountLineVO pavo=(ProjectAccountLineVO)iter.next();
				if(pavo.isEnable()&&pavo.isLeaf()&&pavo.getHandlerDep()!=null&&depart.getOid().equals(pavo.getHandlerDep().getOid())){
					list.add(pavo);
					// An ancestor shared by several leaves is added once per leaf; the set built
					// by the caller removes the duplicates.
					List parents = findParents(lines, pavo.getStruId());
					if(parents != null && parents.size() > 0){
						for(Object o : parents){
							ProjectAccountLineVO line = (ProjectAccountLineVO)o;
							list.add(line);
						}
					}
				}
			}
			return list;
		}
		return list;
	}

	
	/**
	 * 查询父亲节点
	 * 
	 */
	private List findParents(Collection lines, String struid) {
		// Returns the live nodes whose struId is a proper prefix of struid on a four-character
		// boundary. For 000100020003 that is 0001 and 00010002. Returns null for an empty, null or
		// top-level struid.
		if (struid == null || struid.equals("") || struid.length() == 4) {
			return null;
		} 
		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			int len = struid.length() / 4;	//导航码长度按每四位计
			// len - 1 prefixes are built, one per ancestor level; for a 12-character struid these
			// are the first 4 and the first 8 characters.
			String[] struds = new String[len - 1];
			for (int i = 0; i < len - 1; i++) {
				struds[i] = struid.substring(0, (i + 1) * 4);
			}
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				for (int j = 0; j < struds.length; j++) {
					if (treeVO.getOprStatus() != 3 && treeVO.getStruId().equals(struds[j])) {
						list.add(treeVO);
						break;
					}
				}
			}
		}
		return list;
	}

	
	/**
	 * 排序逻辑
	 * @param treeDatas	需要排序的List
	 * @param compare	排序器
	 * @return	返回排序好的List
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the list in place with Collections.sort and returns the same list; null passes
		// through.
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	
	/**
	 * 解析对应核算信息
	 * @param costMeasureLineVO		核算项目
	 * @param handlers
	 * @param measure	核算主数据
	 * @param subjectClass	核算信息对应的class
	 * @param lines	核算项目行
	 * @param struId
	 * @param parentOid
	 * @throws BfpException
	 */
	private void parseSubjectLineHtml(Collection<CostMeasureLineVO> costMeasureLineVO, StringBuffer handlers, CostMeasureVO measure,
			MClass subjectClass, Collection<ProjectAccountLineVO> lines,String struId,String parentOid)throws BfpException {
		// Writes subject rows depth-first from the level below struId. A subject with no live line
		// on the bill gets a new line first, carrying share type, unit and project from the
		// subject, and that line is added under the current property before its row is written.
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object obj1, Object obj2) {
				return ((ISimpleTreeVO) obj1).getStruId().compareTo(((ISimpleTreeVO) obj2).getStruId());
			}
		});
		if(list==null||list.size()<0)	return;
		for(ISimpleTreeVO gavo:list){
			ProjectAccountLineVO pavo=(ProjectAccountLineVO)gavo;
			// An existing line is matched by subject oid, so one subject never gets two lines from
			// this walk.
			CostMeasureLineVO linevo = getMeasureLineBySubject(costMeasureLineVO, pavo);
			if(linevo==null){
				linevo = (CostMeasureLineVO) createNewDetailValueObject(subjectClass);
				// The new line's oid is the subject oid without its first three characters; for
				// example "abc123" gives "123".
				linevo.setOid(pavo.getOid().substring(3, pavo.getOid().length()));
				linevo.setShareType(pavo.getApportionType());
				linevo.setSubject(pavo);
				linevo.setParent(measure);
				linevo.setUnit(pavo.getUnit());
				linevo.setProject(pavo.getProject());
				// The line is added under getCurrentProperty(), so the current property must name
				// the subject-line collection when this tree is requested.
				measure.addLine(getCurrentProperty(), linevo);				
			}	
			handlers.append(this.parseSubjectTreeToOpenNode(linevo, parentOid))
				.append(",");
			// Recursion runs for every subject; a leaf finds no children and returns.
			parseSubjectLineHtml(costMeasureLineVO, handlers, measure, 
					subjectClass,lines,pavo.getStruId(),linevo.getOid());
		}
	}

	
	/**
	 * 创建新的对应DetailVO实例，并将实例默认生效
	 * 
	 * @param clazz
	 * @return
	 * @throws BfpException
	 */
	protected IDetailValueObject createNewDetailValueObject(MClass clazz) throws BfpException {
		// Creates the detail value object by reflection: package name + ".vo." + class code +
		// "VO", so package p.q and code CostMeasureLine give p.q.vo.CostMeasureLineVO. It then
		// sets the class, creation and update times, creator and oprStatus 1. Any failure becomes
		// a BfpException that names the class.
		IDetailValueObject detailValueObject = null;
		try {
			detailValueObject = (IDetailValueObject) Class
					.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
			detailValueObject.setMClass(clazz);
			detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setCreator(this.getUser());
			detailValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			throw new BfpException(clazz.getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(clazz.getCode() + "VO class initial error!", ex);
		}
		return detailValueObject;
	}


    /**
     * 前台预计成本分摊明细表
     * 复杂楼栋执行
     */
    private void parseComflexNoLeafSubjectLineHtml(StringBuffer handlers, List<CostMeasureLineVO> measureList, CostMeasureVO measure,
            ProductStructLineVO product, Collection<ProjectAccountLineVO> lines, String struId, String parentOid)
            throws BfpException {
        // For each subject on the level below struId, computes cost and count from product lines
        // of products other than the given product. Price, areas and unit costs are taken from the
        // given product. The method then recurses into branch subjects.
        List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
            }
        });
        if (list == null || list.size() <= 0)
            return;
        for (ISimpleTreeVO gavo : list) {
            ProjectAccountLineVO accountLine = (ProjectAccountLineVO) gavo;
            StringBuilder node = new StringBuilder();
            BigDecimal costs = BigDecimal.ZERO; // 对应科目金额
            BigDecimal counts = BigDecimal.ZERO; // 数量
            BigDecimal price = BigDecimal.ZERO; // 单价
            MeasureUnitVO unit = null; // 计量单位
            if (accountLine.isLeaf()) {
                // For a leaf subject, each subject line's first matching product line replaces the
                // values found on earlier lines; they are not added.
                for (CostMeasureLineVO measureLine : measureList) {
                    Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
                    if (products != null && products.size() > 0) {
                        Iterator<CostSubjectProductLineVO> iter = products.iterator();
                        CostSubjectProductLineVO lineVO = null;
                        while (iter.hasNext()) {
                            lineVO = iter.next();
                            if (lineVO.getOprStatus() != 3) {
                                ProductStructLineVO pslvo = lineVO.getProduct();
                                if (lineVO.getSubject() != null && lineVO.getSubject().getOid().equals(accountLine.getOid()) && pslvo != null
                                        && !pslvo.getOid().equals(product.getOid()) && pslvo.getStruId().startsWith(pslvo.getStruId())) {
                                    costs = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost(); // 获取对应科目金额
                                    counts = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount(); // 获取数量
                                    CostMeasureLineVO mlvo = lineVO.getParent();
                                    unit = mlvo.getUnit(); // 获取计量单位
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // For a branch subject, matches from all leaf subjects under its struId are added
                // together.
                for (CostMeasureLineVO measureLine : measureList) {
                    Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
                    if (products != null && products.size() > 0) {
                        Iterator<CostSubjectProductLineVO> iter = products.iterator();
                        CostSubjectProductLineVO lineVO = null;
                        while (iter.hasNext()) {
                            lineVO = iter.next();
                            if (lineVO.getOprStatus() != 3) {
                                ProductStructLineVO pslvo = lineVO.getProduct();
                                ProjectAccountLineVO subject = lineVO.getSubject();
                                if (subject != null && subject.isLeaf() && subject.getStruId().startsWith(accountLine.getStruId())
                                        && pslvo != null && !pslvo.getOid().equals(product.getOid())
                                        && pslvo.getStruId().startsWith(pslvo.getStruId())) {
                                    costs = costs.add(lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost()); // 获取对应科目金额
                                    counts = counts.add(lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount()); // 获取数量
                                }
                            }
                        }
                    }
                }
            }
            // Example: cost 1,000 over count 3 gives price 333.33; a count of zero keeps the price
            // at zero.
            if (counts.compareTo(BigDecimal.ZERO) != 0) {
                price = costs.divide(counts, 2, RoundingMode.HALF_UP); // 单价
            }

            BigDecimal buidArea = getArea(product, (short) 1);
            BigDecimal buidUnit = BigDecimal.ZERO;// 单方成本
            BigDecimal saleArea = getArea(product, (short) 3);
            BigDecimal saleUnit = BigDecimal.ZERO;// 可售方成本

            if (buidArea.compareTo(BigDecimal.ZERO) != 0) {
                buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP); // 获取单方成本
            }
            if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
                saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP); // 获取可售方成本
            }

            node.append("{\"id\":\"").append(accountLine.getOid()).append("\",");
            node.append("\"struId\":\"").append(accountLine.getStruId() == null ? "" : accountLine.getStruId()).append("\",");
            node.append("\"code\":\"").append(accountLine.getCode() == null ? "" : accountLine.getCode()).append("\",");
            node.append("\"name\":\"").append(accountLine.getName() == null ? "" : StringUtils.string2Json(accountLine.getName())).append("\",");

            node.append("\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"count\":\"").append(counts.setScale(2, RoundingMode.HALF_UP)).append("\",");

            node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

            node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

            if (accountLine != null && accountLine.isLeaf()) {
                node.append("\"unit\":\"").append(unit == null ? "" : unit.getName()).append("\",");
            }
            if (!parentOid.equals("")) {
                node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
                node.append("\"_parentId\":\"").append(parentOid).append("\"}");
            } else {
                node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\"}");
            }

            if (!accountLine.isLeaf()) {
                parseComflexNoLeafSubjectLineHtml(handlers, measureList, measure, product, lines, accountLine.getStruId(), accountLine.getOid());
            }

        }
    }

    
    /**
     * 解析成本对象明细树
     */
    private String parseSubjectTreeToOpenNode(IBfpValueObject hbdvo, String oid) throws BfpException {

        // Turns one subject line into a JSON row. It carries costs, the already-shared amount
        // (cost minus unshared, for example 1000 - 250 = 750) and unit costs over the areas of the
        // top-level products that carry cost on this line. Leaf subjects add count, rate, price,
        // unit and share type. A non-empty oid becomes _parentId.
        CostMeasureVO costMeasure = (CostMeasureVO) this.getValueObject();
        StringBuilder node = new StringBuilder();
        BigDecimal buildArea = BigDecimal.ZERO; // 总面积

        BigDecimal saleArea = BigDecimal.ZERO; // 可售面积

        // 面积求和，得到总面积和可售面积
        if (costMeasure != null && costMeasure.getProject() != null) {
            // getTotalAreaByType1 limits the area to products this line has shared to, so unit
            // costs reflect only those products.
            buildArea = getTotalAreaByType1(hbdvo, costMeasure.getProject().getOid(), (short) 1);
            saleArea = getTotalAreaByType1(hbdvo, costMeasure.getProject().getOid(), (short) 3);
        }

        BigDecimal singleSale = BigDecimal.ZERO; // 单均可售面积成本
        BigDecimal singleBuild = BigDecimal.ZERO; // 单均建筑面积成本
        CostMeasureLineVO measure = (CostMeasureLineVO) hbdvo;

        BigDecimal cost = measure.getCost() == null ? BigDecimal.ZERO : measure.getCost(); // 对应科目金额
        BigDecimal sumRate = measure.getSumRate() == null ? BigDecimal.ZERO : measure.getSumRate(); // 分摊比例
        BigDecimal costTax = measure.getCostTax() == null ? BigDecimal.ZERO : measure.getCostTax(); // 获取税额

        // A zero area keeps the unit cost at zero instead of dividing.
        if (saleArea != null && saleArea.compareTo(BigDecimal.ZERO) != 0) {
            singleSale = cost.divide(saleArea, 2, RoundingMode.HALF_UP);
        }
        if (buildArea != null && buildArea.compareTo(BigDecimal.ZERO) != 0) {
            singleBuild = cost.divide(buildArea, 2, RoundingMode.HALF_UP);
        }
        BigDecimal productUnShare = measure.getUnShareAmt() == null ? BigDecimal.ZERO : measure.getUnShareAmt(); // 获取产品的未分摊成本
        BigDecimal alreadyShare = cost.subtract(productUnShare);// 获取产品的已分摊金额
        BigDecimal count = measure.getCount() == null ? BigDecimal.ZERO : measure.getCount(); // 获取数量
        BigDecimal price = BigDecimal.ZERO; // 单价
        if (count.compareTo(BigDecimal.ZERO) != 0) {
            price = cost.divide(count, 2, RoundingMode.HALF_UP); // 获取单价
        }
        node.append("{\"id\":\"").append(measure.getOid()).append("\",");
        node.append("\"struId\":\"").append(measure.getSubject().getStruId() == null ? "" : measure.getSubject().getStruId()).append("\",");
        node.append("\"code\":\"").append(measure.getSubject().getCode() == null ? "" : measure.getSubject().getCode()).append("\",");
        node.append("\"name\":\"").append(measure.getSubject().getName() == null ? "" : StringUtils.string2Json(measure.getSubject().getName())).append("\",");
        node.append("\"leaf\":\"").append(measure.getSubject().isLeaf()).append("\",");

        node.append("\"cost\":\"").append(cost.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"costTax\":\"").append(costTax.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"alreadyShare\":\"").append(alreadyShare.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"singleSale\":\"").append(singleSale.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"singleBuild\":\"").append(singleBuild.setScale(2, RoundingMode.HALF_UP)).append("\",");

        ProjectAccountLineVO accountLine = measure.getSubject();
        if (accountLine != null && accountLine.isLeaf()) {
            node.append("\"count\":\"").append(count.setScale(2, RoundingMode.HALF_UP)).append("\",");
            // The rate is written with six decimals while amounts use two.
            node.append("\"sumRate\":\"").append(sumRate.setScale(6, RoundingMode.HALF_UP)).append("\",");
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"unit\":\"").append(measure.getUnit() == null ? "" : measure.getUnit()).append("\",");
            // A share type of -1 is written as empty. Types 0 and -1 get an empty name, and other
            // types get their ApportionTypeCon text.
            node.append("\"apportionType\":\"").append(measure.getShareType() == -1 ? "" : measure.getShareType()).append("\",");
            if (measure.getShareType() == 0 || measure.getShareType() == -1) {
                node.append("\"apportionTypeName\":\"").append("").append("\",");
            } else {
                node.append("\"apportionTypeName\":\"").append(
                        measure.getShareType() == -1 ? "" : ApportionTypeCon.getEnumString(measure.getShareType()))
                        .append("\",");
            }
        }

        // productUnShare is written in both branches; only _parentId depends on oid.
        if (!oid.equals("")) {
            node.append("\"productUnShare\":\"").append(productUnShare.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"_parentId\":\"").append(oid).append("\"}");
        } else {
            node.append("\"productUnShare\":\"").append(productUnShare.setScale(2, RoundingMode.HALF_UP)).append("\"}");
        }
        return node.toString();
    }

    
    /**
     * 复杂楼栋解析分摊明细表
     */
    private String parseComflexSubjectTreeToOpenNode(CostMeasureVO measure, List<CostMeasureLineVO> measureList, ProjectAccountLineVO accountLine,
            String parent, ProductStructLineVO product) throws BfpException {
        // Gets cost and count for the subject on the product from a control service:
        // getCostAndCountByOid for leaf subjects and getCostAndCount for branches. The answer is
        // "cost,count" text, so "1200.50,3" gives price 400.17. The unit is taken from the first
        // line in measureList, whatever its subject.
        StringBuilder node = new StringBuilder();
        BigDecimal costs = BigDecimal.ZERO; // 对应科目金额
        BigDecimal counts = BigDecimal.ZERO; // 数量
        BigDecimal price = BigDecimal.ZERO; // 单价
        MeasureUnitVO unit = null; // 计量单位

        if (accountLine.isLeaf()) {
            List listParam = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(measure);
            param.setParamType(CostMeasureVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(product);
            param.setParamType(ProductStructLineVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(accountLine);
            param.setParamType(ProjectAccountLineVO.class);
            listParam.add(param);

            String costAndCount = (String) InvokeCtrlService("getCostAndCountByOid", listParam);
            if (costAndCount != null) {
                // split on commas, so the answer must hold at least two parts for datas[1] to
                // exist.
                String datas[] = costAndCount.split(",");
                if (datas[0] != null) {
                    costs = new BigDecimal(datas[0].toString());// 获取对应科目金额
                }
                if (datas[1] != null) {
                    counts = new BigDecimal(datas[1].toString());// 获取数量
                }
            }

            Iterator iterator = measureList.iterator();
            if (iterator.hasNext()) {
                CostMeasureLineVO measureLine = (CostMeasureLineVO) iterator.next();
                unit = measureLine.getUnit(); // 获取计量单位
            }
        } else {
            List listParam = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(measure);
            param.setParamType(CostMeasureVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(product);
            param.setParamType(ProductStructLineVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(accountLine);
            param.setParamType(ProjectAccountLineVO.class);
            listParam.add(param);

            String costAndCount = (String) InvokeCtrlService("getCostAndCount", listParam);

            if (costAndCount != null) {
                String datas[] = costAndCount.split(",");
                if (datas[0] != null) {
                    costs = new BigDecimal(datas[0].toString());// 获取对应科目金额
                }
                if (datas[1] != null) {
                    counts = new BigDecimal(datas[1].toString());// 获取数量
                }
            }
        }

        if (counts.compareTo(BigDecimal.ZERO) != 0) {
            price = costs.divide(counts, 2, RoundingMode.HALF_UP); // 单价
        }

        // Areas and unit costs come from the product passed in, not from the subject.
        BigDecimal buidArea = getArea(product, (short) 1);
        BigDecimal buidUnit = BigDecimal.ZERO;// 单方成本
        BigDecimal saleArea = getArea(product, (short) 3);
        BigDecimal saleUnit = BigDecimal.ZERO;// 可售方成本

        if (buidArea.compareTo(BigDecimal.ZERO) != 0) {
            buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP); // 获取单方成本
        }
        if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
            saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP); // 获取可售方成本
        }

        node.append("{\"id\":\"").append(accountLine.getOid()).append("\",");
        node.append("\"struId\":\"").append(accountLine.getStruId() == null ? "" : accountLine.getStruId()).append("\",");
        node.append("\"code\":\"").append(accountLine.getCode() == null ? "" : accountLine.getCode()).append("\",");
        node.append("\"name\":\"").append(accountLine.getName() == null ? "" : StringUtils.string2Json(accountLine.getName())).append("\",");

        node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\",");

        // Unit, count and price are written only for leaf subjects.
        if (accountLine != null && accountLine.isLeaf()) {
            node.append("\"unit\":\"").append(unit == null ? "" : unit.getName()).append("\",");
            node.append("\"count\":\"").append(counts.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");

        }

        // saleUnit is written in both branches; only _parentId depends on parent.
        if (!parent.equals("")) {
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

            node.append("\"_parentId\":\"").append(parent).append("\"}");
        } else {
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\"}");
        }
        return node.toString();
    }

    
    /**
     * 构建产品树
     */
    private void parseProductLineHtml(StringBuffer handlers, CostMeasureLineVO measureLine, MClass productClass,
            Collection<ProductStructLineVO> lines, String struId, String parentOid) throws BfpException {
        // Writes product rows depth-first for one subject line. Each product the line lacks gets a
        // new product line with oid = millis + level counter, added under getCurrentProperty(),
        // which must name the product-line collection. Existing lines are written as they are.
        List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
            }
        });
        if (list == null || list.size() <= 0)
            return;
        int i = 0;
        for (ISimpleTreeVO gavo : list) {
            i++;
            ProductStructLineVO pavo = (ProductStructLineVO) gavo;
            // The lookup matches live product lines by product oid and may load the line's
            // products from a control service first.
            CostSubjectProductLineVO productLineVO = getProductLineByProduct(measureLine, pavo.getOid());
            if (productLineVO == null) {
                productLineVO = (CostSubjectProductLineVO) createNewDetailValueObject();
                productLineVO.setOid(String.valueOf(System.currentTimeMillis()) + i);
                productLineVO.setProduct(pavo);
                productLineVO.setParent(measureLine);
                measureLine.addLine(getCurrentProperty(), productLineVO);
            }
            // The counter i is passed on to the row builder and restarts at 1 on each level.
            handlers.append(parseProductTreeToOpenNode(productLineVO, parentOid, i)).append(",");
            if (!pavo.isLeaf()) {
                // Children use the product line's oid as their _parentId, not the structure line's
                // oid.
                parseProductLineHtml(handlers, measureLine, productClass, lines, pavo.getStruId(), productLineVO.getOid());
            }
        }
    }


    /**
     * Writes one product line as a row with five kinds of area. Unit costs are computed for
     * building and saleable areas only; the usable, underground and occupied units stay zero.
     */
    private String parseProductTreeToOpenNode(IBfpValueObject hbdvo, String oid, int i) throws BfpException {
        StringBuilder node = new StringBuilder();
        CostSubjectProductLineVO productLine = (CostSubjectProductLineVO) hbdvo;
        final BigDecimal cost = productLine.getCost() == null ? BigDecimal.ZERO : productLine.getCost();
        final BigDecimal costTax = productLine.getCostTax() == null ? BigDecimal.ZERO : productLine.getCostTax();
        final BigDecimal count = productLine.getCount() == null ? BigDecimal.ZERO : productLine.getCount();
        BigDecimal price = BigDecimal.ZERO;
        if (count.compareTo(BigDecimal.ZERO) != 0) {
            // The price keeps the cost's scale, for example 90.00/4 gives 22.50 and 90/4 gives 23
            // with HALF_UP.
            price = cost.divide(count, RoundingMode.HALF_UP);
        }
        // 获取产品
        final ProductStructLineVO structLine = productLine.getProduct();
        // 获取建筑面积
        BigDecimal buidArea = this.getArea(structLine, (short) 1);
        BigDecimal buidUnit = BigDecimal.ZERO;
        // 可售面积
        BigDecimal saleArea = this.getArea(structLine, (short) 3);
        BigDecimal saleUnit = BigDecimal.ZERO;
        // 套内建筑面积
        BigDecimal usableArea = this.getArea(structLine, (short) 4);
        BigDecimal usableUnit = BigDecimal.ZERO;
        // Area code 5 is the underground area.
        BigDecimal underableArea = this.getArea(structLine, (short) 5);
        BigDecimal underableUnit = BigDecimal.ZERO;
        // 占用
        BigDecimal occupyArea = this.getArea(structLine, (short) 2);
        BigDecimal occupyUnit = BigDecimal.ZERO;

        // Example: cost 60,000 over a building area of 400 gives 150.00; a zero area leaves the
        // unit at zero.
        if (buidArea.compareTo(BigDecimal.ZERO) != 0) {
            buidUnit = cost.divide(buidArea, 2, RoundingMode.HALF_UP);
        }
        if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
            saleUnit = cost.divide(saleArea, 2, RoundingMode.HALF_UP);
        }

        node.append("{\"id\":\"").append(productLine.getOid()).append("\",");
        node.append("\"struId\":\"").append(structLine.getStruId() == null ? "" : structLine.getStruId()).append(
                "\",");
        node.append("\"name\":\"").append(structLine.getName() == null ? "" : StringUtils.string2Json(structLine.getName())).append("\",");
        node.append("\"cost\":\"").append(cost.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"costTax\":\"").append(costTax.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"leaf\":\"").append(structLine.isLeaf()).append("\",");

        node.append("\"count\":\"").append(count.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"usableArea\":\"").append(usableArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"usableUnit\":\"").append(usableUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"underableArea\":\"").append(underableArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"underableUnit\":\"").append(underableUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"occupyArea\":\"").append(occupyArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"occupyUnit\":\"").append(occupyUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

        if (!oid.equals("")) {
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"_parentId\":\"").append(oid).append("\"}");
        } else {
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\"}");
        }

        return node.toString();
    }

    /**
     * Returns the first live line whose subject oid equals the account line's oid, or null. Every
     * live line must have a subject.
     */
    private CostMeasureLineVO getMeasureLineBySubject(Collection<CostMeasureLineVO> measueLines,
            ProjectAccountLineVO pavo) throws BfpException {
        CostMeasureLineVO lineVO = null;
        final CostMeasureVO cmvo = (CostMeasureVO) this.getValueObject();
        if ((measueLines != null) && (measueLines.size() > 0)) {
            for (Iterator iter = measueLines.iterator(); iter.hasNext();) {
                CostMeasureLineVO cmlvo = (CostMeasureLineVO) iter.next();
                // 已删除的不考虑
                if (cmlvo.getOprStatus() == 3) {
                    continue;
                }
                if (cmlvo.getSubject().getOid().equals(pavo.getOid())) {
                    lineVO = cmlvo;
                    break;
                }
            }
        }
        return lineVO;
    }

    /**
     * Publishes the project oid, the property names of account and structure lines, and the oids
     * of the cached account and structure (empty when missing) for the auto-share prompt. Nothing
     * is published when there is no project.
     */
    public void autoShareInit() throws BfpException {
        CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
        if (measure.getProject() != null) {
            String project = measure.getProject().getOid();
            // 取最新的科目和工程产品的结构树
            ProjectAccountVO projectAcoount = this.getLatestProjectAccount(project, false);
            ProductStructVO struct = this.getLatestProductStruct(project, false);
            this.addInitData("project", project);
            this.addInitData("subjectProperty", "projectAccountLine");
            this.addInitData("productProperty", "productStructLine");

            this.addInitData("subjectOid", projectAcoount == null ? "" : projectAcoount.getOid());
            this.addInitData("productOid", struct == null ? "" : struct.getOid());
        }
    }

    // 分摊产品
    public void productAutoShare() throws BfpException {
        // Splits subjectOids on commas and keeps those that name a live line with a leaf subject.
        // It shares each of them across productOids by area and answers true.
        this.setUiEvent(true);
        this.getRequest().getParameterMap();
        System.out.println(this.getParameter("subjectOids"));
        System.out.println(this.getParameter("productOids"));

        CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
        if (measure != null) {
            String subjectOids = this.getParameter("subjectOids");
            String productOids = this.getParameter("productOids");
            List<CostMeasureLineVO> subjectList = new ArrayList<CostMeasureLineVO>();
            if (subjectOids != null && !subjectOids.equals("")) {
                String[] subjects = subjectOids.split("\\,");
                Collection<CostMeasureLineVO> costLines = measure.getCostMeasureLine();
                for (int i = 0; i < subjects.length; i++) {
                    CostMeasureLineVO costline = this.getShareLineBySubject(costLines, subjects[i]);
                    // Non-leaf subjects are dropped because only leaf subjects hold product
                    // shares; their parents are summed again afterwards.
                    if (costline != null && costline.getSubject().isLeaf()) {
                        subjectList.add(costline);
                    }
                }
            }
            this.autoShareSubject(subjectList, productOids);
            this.addInitData("returnValue", true);
        }
    }

    // 自动按比例分摊产品
    // subjects 用户在前端所勾选的科目 只能是末级科目
    // oids 用户在前端所勾选的产品
    private void autoShareSubject(List<CostMeasureLineVO> subjects, String oids) throws BfpException {
        // Shares each selected subject line's cost and taxed cost over the chosen products in
        // proportion to their area of the line's share type. Lines that are deleted or have no
        // positive cost are skipped. Existing product shares are dropped first. Top-level products
        // split the full amount, and shareProduct splits each share again among the next level
        // down.
        if ((subjects != null) && (subjects.size() > 0)) {
            CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
            for (Iterator subjectIter = subjects.iterator(); subjectIter.hasNext();) {
                // 一、删除选中科目下所有已经分摊的产品
                CostMeasureLineVO measureline = (CostMeasureLineVO) subjectIter.next();
                // compareTo(...) != 1 skips zero and negative costs; BigDecimal.compareTo answers
                // -1, 0 or 1.
                if (measureline.getOprStatus() == 3
                        || measureline.getCost() == null || (measureline.getCost().compareTo(BigDecimal.ZERO) != 1)) {
                    continue;
                }
                // Dropping the old shares first means running the share again replaces the amounts
                // instead of adding to them.
                this.clearProductShare(measureline);
                measureline.getCostSubjectProductLine();

                // 二、级联选中产品
                String[] productOids = null;
                MClass subjectMclass = this.getDetailMClass("costMeasureLine");
                MClass productMclass = this.getDetailMClass("costMeasureLine.costSubjectProductLine");

                // 三、获取工程产品最新结构树上的所有产品

                ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
                // The structure is read from the cache without reloading.
                Collection<ProductStructLineVO> productLines = structVO.getProductStructLine();

                List<CostSubjectProductLineVO> pcostInfo = new ArrayList<CostSubjectProductLineVO>();

                // The query adds the non-leaf structure lines one level above the chosen leaves
                // that share a parent with a chosen line. Their oids are appended to oids, which
                // is the same variable used for the next subject.
                if (StringUtils.isNotEmpty(oids)) {
                    // 补充所选末级产品的上级产品
                    String oidsInValue = this.toSqlInValue(oids);
                    String sql = new StringBuilder(
                            "select line.fOid oid from tProductStructLine line where line.FSTRUID in (")
                            .append(" select substring(nline.FSTRUID,0,LEN(nline.FSTRUID)-3)")
                            .append(" from tProductStructLine nline where nline.fOid in ")
                            .append(oidsInValue)
                            .append(" and nline.FLEAF=1) ")
                            .append(" and line.FLEAF=0  ")
                            .append(" and line.fparent in(select distinct fparent from tProductStructLine mx where mx.foid in ")
                            .append(oidsInValue).append(")").toString();

                    List list = findBySQLMap(sql);
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            Map map = (Map) list.get(i);
                            String oid = (String) map.get("oid");
                            if (oids.indexOf(oid) == -1) {
                                oids += "," + oid;
                            }
                        }
                    }
                }

                if (oids.indexOf(",") != -1) {
                    productOids = oids.split("\\,");
                } else {
                    productOids = new String[] { oids };
                }
                // 四 为选中的产品创建分摊明细
                for (int i = 0; i < productOids.length; i++) {
                    ProductStructLineVO product = (ProductStructLineVO) getLineVOByOid(productLines, productOids[i]);
                    CostSubjectProductLineVO productCost = (CostSubjectProductLineVO) createNewDetailValueObject(productMclass);
                    // The oid is millis followed by the product index, so product lines created in
                    // one pass get different oids.
                    productCost.setOid(String.valueOf(System.currentTimeMillis()) + i);
                    productCost.setProduct(product);
                    pcostInfo.add(productCost); // 记录需要分摊的产品，逐个
                }
                if (pcostInfo.size() > 0) {
                    BigDecimal totalAmount = (measureline.getCost() == null ? BigDecimal.ZERO
                            : measureline.getCost());
                    BigDecimal totalTaxAmount = (measureline.getCostTax() == null ? BigDecimal.ZERO
                            : measureline.getCostTax());
                    BigDecimal sumRate = (measureline.getSumRate() == null ? BigDecimal.ZERO
                            : measureline.getSumRate());

                    // 五 分摊
                    BigDecimal totalArea = BigDecimal.ZERO;
                    for (Object obj : pcostInfo) {
                        CostSubjectProductLineVO costInfoVO = (CostSubjectProductLineVO) obj;
                        // 计算总面积
                        if (costInfoVO.getProduct().getStruId().length() == 4) {
                            totalArea = totalArea.add(getArea(costInfoVO.getProduct(), measureline.getShareType()));
                            System.out.println(getArea(costInfoVO.getProduct(), measureline.getShareType()));
                        }
                        // 获取面积，之所以要设置Area，也是因为要排序
                        costInfoVO.setSortArea(getArea(costInfoVO.getProduct(), measureline.getShareType()));
                    }

                    // With an empty struId this returns the top-level products among the new
                    // lines.
                    List<CostSubjectProductLineVO> costInfoList = this.findProductLineNextLayer(pcostInfo, "");
                    int i = 0;
                    BigDecimal addAmount = BigDecimal.ZERO;
                    BigDecimal addAmountTax = BigDecimal.ZERO;

                    // sortArea was set above so the list can be ordered by area; the product that
                    // ends up last takes the remainder.
                    CollectionUtils.sort2(costInfoList, "sortArea", false);
                    for (Object obj : costInfoList) {
                        BigDecimal amount = BigDecimal.ZERO;
                        BigDecimal amountTax = BigDecimal.ZERO;
                        CostSubjectProductLineVO costInfoVO = (CostSubjectProductLineVO) obj;
                        BigDecimal area = getArea(costInfoVO.getProduct(), measureline.getShareType());
                        BigDecimal scale = BigDecimal.ZERO;
                        if (totalArea.compareTo(BigDecimal.ZERO) != 0) {
                            // The scale keeps six decimals; for example 1/3 of the area gives
                            // 0.333333.
                            scale = area.divide(totalArea, 6, BigDecimal.ROUND_HALF_UP);
                        }

                        // 最后一个产品取剩余金额，避免尾差
                        if (i == (costInfoList.size() - 1)) {
                            // The last product gets total minus what was already given out. For
                            // example 100 split 0.333333/0.333333/rest gives 33.33, 33.33 and
                            // 33.34.
                            amount = totalAmount.subtract(addAmount);
                            amountTax = totalTaxAmount.subtract(addAmountTax);
                        } else {
                            amount = NumberUtils.round(totalAmount.multiply(scale), 2);
                            addAmount = NumberUtils.round(addAmount.add(amount), 2);

                            amountTax = NumberUtils.round(totalTaxAmount.multiply(scale), 2);
                            addAmountTax = addAmountTax.add(amountTax);
                        }

                        costInfoVO.setCost(amount);
                        costInfoVO.setCostTax(amountTax);
                        costInfoVO.setParent(measureline);

                        // 在科目分摊信息上增加产品分摊明细

                        measureline.addLine("costSubjectProductLine", costInfoVO);

                        // shareProduct then splits each top-level amount among that product's
                        // chosen children, level by level.
                        this.shareProduct(pcostInfo, costInfoVO.getProduct().getStruId(), amount, amountTax, measureline, sumRate);
                        i++; // 计数
                    }

                    // After sharing, the unshared amount is zero and the subject's ancestors are
                    // summed again.
                    measureline.setUnShareAmt(BigDecimal.ZERO);
                    upSubjectParent(measureline, subjectMclass);
                }
            }
        }
    }

    // 将逗号分隔的字符串转换为SQL的IN值列表，字符串中的单引号按SQL规则转义
    private String toSqlInValue(String commaStr) {
        // Builds a quoted IN list with single quotes doubled; for example a,b'c gives
        // ('a','b''c'), and an empty string gives ('').
        StringBuilder in = new StringBuilder("(");
        String[] values = commaStr.split("\\,");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                in.append(",");
            }
            in.append("'").append(values[i].replace("'", "''")).append("'");
        }
        return in.append(")").toString();
    }

    // 逐级向上更新父级科目的信息
    private void upSubjectParent(CostMeasureLineVO measureLine, MClass shareLineMclass) throws BfpException {
        // Sums the parent subject line of measureLine again from all its live children (cost,
        // taxed cost, count, unshared) and recurses upward. The parent subject is found by struId
        // in the account that owns the subject. A missing parent line is created, with oid =
        // subject oid without its first three characters, and added to the bill. The walk stops
        // when no parent subject matches.
        ProjectAccountLineVO costSubject = measureLine.getSubject();
        final String struid = costSubject.getStruId();
        CostMeasureVO meaure = measureLine.getParent();
        final Collection<CostMeasureLineVO> shareLines = meaure.getCostMeasureLine();
        // For a top-level struId the prefix is empty, so the recursion ends unless some subject
        // has an empty struId.
        ProjectAccountLineVO parentSubject = getSubjectParentByStruid(costSubject.getParent()
                .getProjectAccountLine(), struid);
        // 当其父级还有时，需要向上找父级
        if (parentSubject != null) {

            CostMeasureLineVO linevo = this.getShareLineBySubject(shareLines, parentSubject.getOid());

            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            BigDecimal totalCount = BigDecimal.ZERO;
            BigDecimal totalUnShareAmt = BigDecimal.ZERO;
            // 父节点没有在中间表上生成
            if (linevo == null) {
                linevo = (CostMeasureLineVO) this.createNewDetailValueObject(shareLineMclass);
                // Uses the same oid rule as parseSubjectLineHtml, so both paths give a subject the
                // same line oid.
                linevo.setOid(parentSubject.getOid().substring(3, parentSubject.getOid().length()));
                linevo.setSubject(parentSubject);
                linevo.setParent(meaure);

                List list = this.findSubjectShareLineNextLayer(shareLines, parentSubject.getStruId());
                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    CostMeasureLineVO cmlvo = (CostMeasureLineVO) iter.next();
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalTax = totalTax.add(cmlvo.getCostTax() == null ? BigDecimal.ZERO : cmlvo.getCostTax());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                    totalUnShareAmt = totalUnShareAmt.add(cmlvo.getUnShareAmt() == null ? BigDecimal.ZERO : cmlvo
                            .getUnShareAmt());
                }

                linevo.setCost(totalAmt);
                linevo.setCostTax(totalTax);
                linevo.setCount(totalCount);
                linevo.setUnShareAmt(totalUnShareAmt);

                // The new parent line keeps oprStatus 1 from createNewDetailValueObject.
                meaure.addLine("costMeasureLine", linevo);

            } else {
                // 重计算分摊的父科目
                List list = this.findSubjectShareLineNextLayer(shareLines, parentSubject.getStruId());
                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    CostMeasureLineVO cmlvo = (CostMeasureLineVO) iter.next();
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalTax = totalTax.add(cmlvo.getCostTax() == null ? BigDecimal.ZERO : cmlvo.getCostTax());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                    totalUnShareAmt = totalUnShareAmt.add(cmlvo.getUnShareAmt() == null ? BigDecimal.ZERO : cmlvo
                            .getUnShareAmt());
                }

                linevo.setCost(totalAmt);
                linevo.setCostTax(totalTax);
                linevo.setCount(totalCount);
                linevo.setUnShareAmt(totalUnShareAmt);
                // 先前不存在，后来加进来的并没有修改Opr状态，所以在如果不是整单新增的情况下 需要考虑修改为Opr UPDATE状态
                if (this.getValueObject().getOprStatus() != 1 && linevo.getOprStatus() != 1) {
                    linevo.setOprStatus((short) 2);
                }
            }
            upSubjectParent(linevo, shareLineMclass);
        }
    }

    /**
     * Returns the first subject whose struId equals struid without its last four characters.
     * struid must have at least four characters.
     */
    private ProjectAccountLineVO getSubjectParentByStruid(Collection<ProjectAccountLineVO> subjectList, String struid)
            throws BfpException {
        ProjectAccountLineVO costSubejct = null;
        if ((subjectList != null) && (subjectList.size() > 0)) {
            for (Iterator<ProjectAccountLineVO> iter = subjectList.iterator(); iter.hasNext();) {
                ProjectAccountLineVO subject = iter.next();
                if (struid.substring(0, struid.length() - 4).equals(subject.getStruId())) {
                    costSubejct = subject;
                    break;
                }
            }
        }
        return costSubejct;
    }

    /**
     * Product counterpart of getSubjectParentByStruid with the same rule: struid without its last
     * four characters, at least four characters required.
     */
    private ProductStructLineVO getProductParentByStruid(Collection<ProductStructLineVO> productList, String struid)
            throws BfpException {
        ProductStructLineVO product = null;
        if ((productList != null) && (productList.size() > 0)) {
            for (Iterator<ProductStructLineVO> iter = productList.iterator(); iter.hasNext();) {
                ProductStructLineVO lineVO = iter.next();
                if (struid.substring(0, struid.length() - 4).equals(lineVO.getStruId())) {
                    product = lineVO;
                    break;
                }
            }
        }
        return product;
    }

    // 逐级向上更新父级产品的信息
    private void upProductParent(CostSubjectProductLineVO productLineVO, MClass productLineMclass)
            throws BfpException {
        // Product-side counterpart of upSubjectParent on one subject line. The parent product line
        // is summed again from its live child product lines (cost and count only), or created with
        // oid = current millis, and the recursion then moves up.
        ProductStructLineVO productLine = productLineVO.getProduct();
        final String struid = productLine.getStruId();
        CostMeasureLineVO meaureLine = productLineVO.getParent();
        final Collection<CostSubjectProductLineVO> shareLines = meaureLine.getCostSubjectProductLine();
        ProductStructLineVO structLineVO = getProductParentByStruid(productLine.getParent().getProductStructLine(),
                struid);

        // 当其父级还有时，需要向上找父级
        if (structLineVO != null) { // STRUID的后4位没有，说明找到了父节点
            // The parent line is looked up on the same subject line, so each subject keeps its own
            // product tree.
            CostSubjectProductLineVO linevo = this.getProductLineByProduct(meaureLine, structLineVO.getOid());

            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalCount = BigDecimal.ZERO;
            BigDecimal totalUnShareAmt = BigDecimal.ZERO;
            // 父节点没有在中间表上生成
            if (linevo == null) {
                linevo = (CostSubjectProductLineVO) this.createNewDetailValueObject(productLineMclass);
                linevo.setOid(String.valueOf(System.currentTimeMillis()));
                linevo.setProduct(structLineVO);
                linevo.setParent(meaureLine);

                List<CostSubjectProductLineVO> list = this.findProductLineNextLayer(shareLines, structLineVO.getStruId());
                for (CostSubjectProductLineVO line : list) {
                    CostSubjectProductLineVO cmlvo = line;
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                }

                linevo.setCost(totalAmt);
                linevo.setCount(totalCount);

                // A new parent line's taxed cost is not filled here; only cost and count are
                // summed.
                meaureLine.addLine("costSubjectProductLine", linevo);

            } else {
                // 重计算分摊的父产品
                List<CostSubjectProductLineVO> list = this.findProductLineNextLayer(shareLines, structLineVO.getStruId());
                for (Object obj : list) {
                    CostSubjectProductLineVO cmlvo = (CostSubjectProductLineVO) obj;
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                }

                linevo.setCost(totalAmt);
                linevo.setCount(totalCount);
                // 先前不存在，后来加进来的并没有修改Opr状态，所以在如果不是整单新增的情况下 需要考虑修改为Opr UPDATE状态
                if (this.getValueObject().getOprStatus() != 1 && linevo.getOprStatus() != 1) {
                    linevo.setOprStatus((short) 2);
                }
            }
            // The walk continues until getProductParentByStruid finds no structure line one level
            // up.
            upProductParent(linevo, productLineMclass);
        }
    }


	/**
	 * 从Excel导入最终成本数据，并记录导入日志
	 */
	public void importFinalCostFromExcel() {
		//日志信息输出
		StringBuffer sb = new StringBuffer();
		// Imports final costs from the first uploaded file. It parses the file, clears the bill's
		// lines, and lets a control service build subject and product lines from the rows.
		// Non-expense subjects, and subjects of other departments when department editing is on,
		// are then dropped. Sums are rolled up and a report is written into errLog. Every
		// exception is caught and its message appended, so the page always gets a log.
		try {
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");//excel文件对象列表
			if (fileItemList != null && fileItemList.size() > 0) {
				File file = (File) fileItemList.get(0);
				FinalCostImportDataUtils._singleton();
				// Parsed rows come back under "dats" and parser messages under "message"; the
				// message text starts the log.
				Map importDatas = FinalCostImportDataUtils.importFinalCostData(file);//excel文件数据对象
				List datas = (List) importDatas.get("dats");//excel数据集
				String message = (String) importDatas.get("message");//excel文件提取错误信息
				sb.append(message);
				if (datas != null && datas.size() > 0) {
					CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
					// Clearing first means the import replaces the bill's content instead of
					// merging with it.
					clearCostMeaure(measure);//清空所有产品行

					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(measure);
					param.setParamType(IBfpValueObject.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(getDetailMClass("costMeasureLine"));
					param.setParamType(MClass.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(getDetailMClass("costMeasureLine.costSubjectProductLine"));
					param.setParamType(MClass.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(datas);
					param.setParamType(List.class);
					paramList.add(param);
					// This call goes through getServiceInvoker with the activity code. Its
					// arguments are bill, subject-line class, product-line class and rows, in that
					// order.
					CostMeasureVO costmeasure = (CostMeasureVO) this.getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importFinalCostFromExcel",
							paramList);
					if (costmeasure != null) {
						Collection<CostMeasureLineVO> ecostLines = costmeasure.getCostMeasureLine();//其中的科目行
						if(ecostLines != null && ecostLines.size() > 0){
							//去除非费用类核算科目并且根据参数控制，去除无权限的核算科目
							DepartmentVO depart = measure.getDep();
							ProjectParamVO paramVO = getLatestProjectParamVO(measure.getProject().getOid(), false);
							for(Iterator<CostMeasureLineVO> iter=ecostLines.iterator();iter.hasNext();){
								CostMeasureLineVO measureLine = iter.next();
								ProjectAccountLineVO account = measureLine.getSubject();
								AccountClassifyVO classify = account.getAccountClassify();
								if(classify != null){
									// Subjects whose classification has a fund flow other than 2
									// are dropped. New lines are removed outright and saved lines
									// are marked 3.
									if(classify.getFundFlow() != 2){//不是费用类
										if(this.getValueObject().getOprStatus() == 1 || measureLine.getOprStatus() == 1){
											iter.remove();
											continue;
										}else{
											measureLine.setOprStatus((short)3);
										}
									}
								}
								if(paramVO != null && paramVO.isFinalcostEdit()){
									if(depart == null || account.getHandlerDep() == null || !depart.getOid().equals(account.getHandlerDep().getOid()) ){//不属于当前部门的科目不显示
										// A line already marked 3 by the fund-flow test can be
										// marked again here. It cannot be removed twice, because a
										// removed line continues to the next one above.
										if(this.getValueObject().getOprStatus() == 1 || measureLine.getOprStatus() == 1){
											iter.remove();
										}else{
											measureLine.setOprStatus((short)3);
										}
									}
								}
							}
						}
						// updateFinalcost builds the branch product lines and unshared amounts
						// before the bill is published.
						this.updateFinalcost(costmeasure);
						this.enrollOprValueObject(costmeasure);
						this.addInitData("oprValueObject", costmeasure);
						if (ecostLines != null && ecostLines.size() > 0) {
							StringBuffer subjectMess = new StringBuffer();
							Iterator<CostMeasureLineVO> iter = ecostLines.iterator();
							int count = 0;
							StringBuffer temp = new StringBuffer();
							List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
							while (iter.hasNext()) {
								CostMeasureLineVO measurelineVO = iter.next();
								// Only live lines count toward the report.
								if (measurelineVO.getOprStatus() != 3) {
									count++;
									measureList.add(measurelineVO);
								}
							}
							if(measureList.size() > 0){
								// Live lines are sorted by subject struId so the report lists
								// subjects in tree order.
								measureList = sortTreeDatas(measureList, new Comparator<CostMeasureLineVO>() {
									public int compare(CostMeasureLineVO arg0, CostMeasureLineVO arg1) {
										return arg0.getSubject().getStruId().compareTo(arg1.getSubject().getStruId());
									}
								});
								int i = 0;
								for(CostMeasureLineVO lineVO : measureList){
									String subjectName = lineVO.getSubject().getName();
									String subjectCode = lineVO.getSubject().getCode();
									boolean exists = false;
									for(int j=0;j<datas.size();j++){
										Map map = (Map) datas.get(j);
										String subject = (String) map.get("subject") == null ? "" : (String) map.get("subject");
										// A subject is reported as imported only when its code
										// appears as the subject value of some parsed row.
										if(subjectCode.equals(subject)){
											exists = true;
											break;
										}
									}
									if(exists){
										i++;
										// \\n in the source is a backslash and an n in the text,
										// so the page receives an escaped newline inside the log
										// string.
										subjectMess.append(i + "、【" + subjectCode +":"+ subjectName + "】").append("科目数据").append("导入成功:\\n");
										Collection<CostSubjectProductLineVO> products = lineVO.getCostSubjectProductLine();//获取导入的产品数据
										if (products != null && products.size() > 0) {
											List<CostSubjectProductLineVO> productList = new ArrayList<CostSubjectProductLineVO>();
											if (products != null && products.size() > 0) {
												for (Iterator<CostSubjectProductLineVO> productIter = products.iterator(); productIter.hasNext();) {
													CostSubjectProductLineVO productCost = productIter.next();
													if (productCost.getOprStatus() != 3 && productCost.getProduct() != null && productCost.getProduct().isLeaf()) {
														productList.add(productCost);
													}
												}
											}
											// The count covers live leaf products only.
											subjectMess.append("导入成功").append(productList.size()).append("个产品数据：\\n");
											for (Iterator<CostSubjectProductLineVO> it = products.iterator(); it.hasNext();) {
												CostSubjectProductLineVO productInfo = it.next();
												if (productInfo.getProduct() != null && productInfo.getProduct().isLeaf()) {
													String productName = productInfo.getProduct().getName();
													subjectMess.append("【").append(productName).append("】产品数据").append("导入成功\\n");
												}
											}
										} else {
											subjectMess.append("导入成功0个产品数据\\n");
										}
										subjectMess.append("\\n");
									}
								}
								if (i > 0) {
									temp.append("导入成功").append(i).append("个科目数据，其中：\\n").append(subjectMess);
									sb.append(temp.toString());
								} else {
									sb.append("导入成功0个科目数据\\n");
								}
							}else{
								sb.append("导入成功0个科目数据\\n");
							}
						} else {
							sb.append("导入0条数据\\n");
						}
					} else {
						sb.append("导入失败\\n");
					}
				} else {
					sb.append("导入失败\\n");
				}
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！\\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The exception message is appended to whatever the log already holds.
			sb.append(e.getMessage());
		}
		this.addInitData("errLog",sb==null?"":sb.toString());
	}

	/**
	 * 直接拆（面积）
	 * 
	 * @param pcostInfo
	 *            科目行中的所有数据
	 * @param struId
	 *            拆分的层次依据
	 * @param totalAmount
	 *            需要拆分的金额（计税前）
	 * @param totalAmountTax
	 *            需要拆分的金额（计税后）
	 * @param measureline
	 *            科目行
	 * @param sumRate
	 *            原样传递给下一层
	 * @throws BfpException
	 */
	private void shareProduct(List<CostSubjectProductLineVO> pcostInfo, String struId, BigDecimal totalAmount, BigDecimal totalAmountTax, CostMeasureLineVO measureline,
			BigDecimal sumRate) throws BfpException {
		// Splits totalAmount among the chosen products directly below struId in proportion to
		// area; the last product takes the remainder. It then recurses into each product. A
		// product with no chosen children ends its branch.
		List<CostSubjectProductLineVO> costInfoList = findProductLineNextLayer(pcostInfo, struId);
		if (costInfoList != null && costInfoList.size() > 0) {
			BigDecimal totalArea = BigDecimal.ZERO;
			for (CostSubjectProductLineVO obj : costInfoList) {
				CostSubjectProductLineVO costInfoVO = obj;
				if (costInfoVO.getProduct().getStruId().length() == (struId.length() + 4)
						&& costInfoVO.getProduct().getStruId().substring(0, struId.length()).equals(struId))
					totalArea = totalArea.add(getArea(costInfoVO.getProduct(), measureline.getShareType()));
				// sortArea is stored so the list can be ordered by area before amounts are given
				// out.
				costInfoVO.setSortArea(getArea(costInfoVO.getProduct(), measureline.getShareType()));
			}
			int i = 0;
			BigDecimal addAmount = BigDecimal.ZERO;
			BigDecimal addAmountTax = BigDecimal.ZERO;
			CollectionUtils.sort2(costInfoList, "sortArea", false);
			for (CostSubjectProductLineVO obj : costInfoList) {
				BigDecimal amount = BigDecimal.ZERO;
				BigDecimal amountTax = BigDecimal.ZERO;
				CostSubjectProductLineVO costInfoVO = obj;
				BigDecimal area = getArea(costInfoVO.getProduct(), measureline.getShareType());
				BigDecimal scale = BigDecimal.ZERO;
				if (totalArea.compareTo(BigDecimal.ZERO) != 0)
					scale = area.divide(totalArea, 6, BigDecimal.ROUND_HALF_UP);
				// Example: 1,000 over areas 3:1 gives 750.00 to the first product and the
				// remaining 250.00 to the last.
				if (i == costInfoList.size() - 1) {// 末尾数据，取剩余未分摊金额
					amount = totalAmount.subtract(addAmount);
					amountTax = totalAmountTax.subtract(addAmountTax);
				} else {// 非末尾数据，按面积比例分摊
					amount = NumberUtils.round(totalAmount.multiply(scale), 2);
					addAmount = addAmount.add(amount);

					// The taxed share is the plain product of the amount and the six-decimal
					// scale, for example 1000.00 × 0.333333 = 333.33300000.
					amountTax = totalAmountTax.multiply(scale);
					addAmountTax = addAmountTax.add(amountTax);
				}
				costInfoVO.setCost(amount);
				costInfoVO.setCostTax(amountTax);
				costInfoVO.setParent(measureline);
				measureline.addLine("costSubjectProductLine", costInfoVO);
				shareProduct(pcostInfo, costInfoVO.getProduct().getStruId(), amount, amountTax, measureline, sumRate);
				i++;
			}
		}
	}

	/**
	 * 保存成本分摊页面提交的明细信息
	 * 
	 * @param detailValueObject
	 * 
	 * @throws BfpException
	 * 
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		// Works in two modes. Without type, rows carries edited product rows of the subject line
		// being saved: each matching live product line gets cost, taxed cost and count, the
		// subject's ancestors are summed again, and the base save stores the line. Errors are
		// printed and the save still runs. With type, rows names subjects to which the chosen
		// product is added or updated; product parents and subject sums are then rebuilt, and
		// errors become BfpException.
		if (getParameter("type") == null) {//更新成本分摊的产品行
			CostMeasureLineVO lineVO = (CostMeasureLineVO) detailValueObject;
			try {
				// The rows are decoded as UTF-8, unlike updateRowData, which uses GBK.
				String rows = URLDecoder.decode(getParameter("rows"), "UTF-8");
				JSONArray jsonArray = new JSONArray(rows);
				if (jsonArray != null && jsonArray.length() > 0) {
					MClass subjectMClass = getDetailMClass("costMeasureLine");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonJ = jsonArray.getJSONObject(i);
						String oid = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
						CostSubjectProductLineVO productLine = (CostSubjectProductLineVO) getLineVOByOid(lineVO.getCostSubjectProductLine(), oid);
						if (productLine != null) {
							String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
							String costTax = jsonJ.getString("costTax") == null ? "0" : jsonJ.getString("costTax");
							String count = jsonJ.getString("count") == null ? "0" : jsonJ.getString("count");
							productLine.setCost(new BigDecimal(cost));
							productLine.setCostTax(new BigDecimal(costTax));
							productLine.setCount(new BigDecimal(count));
							// The product line is marked 2 unless it or the bill is new.
							if ((lineVO.getParent().getOprStatus() != 1) && (productLine.getOprStatus() != 1))
								productLine.setOprStatus((short) 2);
						}
					}
					// Runs only when rows held at least one element, once after all rows.
					upSubjectParent(lineVO, subjectMClass);// 上推数据(上级科目)
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.saveDetail(lineVO);
		} else {//添加产品成本行并汇总（添加的是末级科目,需要自动汇总）
			try {
				String product = getParameter("product");//获得添加的产品数据
				CostMeasureVO measure = (CostMeasureVO) getValueObject();
				// The account and structure are read from the cache without reloading.
				ProjectAccountVO accountVO = getLatestProjectAccount(measure.getProject().getOid(), false);//获得项目科目
				ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);//获得项目产品树结构
				String rows = URLDecoder.decode(getParameter("rows"), "UTF-8");
				JSONArray jsonArray = new JSONArray(rows);
				if (jsonArray != null && jsonArray.length() > 0) {
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();//成本分摊所有的科目行
					List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();//由科目过滤的成本分摊非删除的科目分录
					List<CostSubjectProductLineVO> productList = new ArrayList<CostSubjectProductLineVO>();//由成本分摊非删除的科目行过滤得到非删除的产品行
					MClass productMClass = getDetailMClass("costMeasureLine.costSubjectProductLine");//产品成本行元数据
					//获取所有科目和产品
					for(Iterator<CostMeasureLineVO> iter = measureLines.iterator();iter.hasNext();){
						CostMeasureLineVO lineVO = iter.next();
						if(lineVO.getOprStatus() != 3)
							measureList.add(lineVO);
					}
					for (CostMeasureLineVO measureLine : measureList) {//过滤得到非删除的产品
						Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
						if (products != null && products.size() > 0) {
							for (Iterator<CostSubjectProductLineVO> iter = products.iterator(); iter.hasNext();) {
								CostSubjectProductLineVO lineVO = iter.next();
								if (lineVO.getOprStatus() != 3)
									productList.add(lineVO);
							}
						}
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonJ = jsonArray.getJSONObject(i);
						String subject = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
						ProjectAccountLineVO accountLine = (ProjectAccountLineVO) getLineVOByOid(accountVO.getProjectAccountLine(), subject);
						// Non-leaf subjects are skipped, since only leaf subjects hold product
						// costs.
						if(!accountLine.isLeaf())	continue;//只能添加末级科目
						// An existing product line is matched on its own subject and product oids
						// and updated in place.
						CostSubjectProductLineVO productLine = findShareLineByProductAndSubject(productList, subject, product);
						if (productLine != null) {//已经添加了的产品成本行
							ProductStructLineVO structLine = (ProductStructLineVO) getLineVOByOid(structVO.getProductStructLine(), product);
							String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
							String costTax = jsonJ.getString("costTax") == null ? "0" : jsonJ.getString("costTax");
							String count = jsonJ.getString("count") == null ? "0" : jsonJ.getString("count");
							productLine.setProduct(structLine);
							productLine.setCost(new BigDecimal(cost));
							productLine.setCostTax(new BigDecimal(costTax));
							productLine.setCount(new BigDecimal(count));
							if ((measure.getOprStatus() != 1) && (productLine.getOprStatus() != 1))
								productLine.setOprStatus((short) 2);
						} else {//未添加产品成本行，需要新增
							productLine =  (CostSubjectProductLineVO)createNewDetailValueObject(productMClass);//创建成本分摊产品行
							// The subject line is looked up by subject oid among live lines, and
							// the new product line is attached to it.
							CostMeasureLineVO measureLine = getShareLineBySubject(measure.getCostMeasureLine(), accountLine.getOid());
							ProductStructLineVO structLine = (ProductStructLineVO) getLineVOByOid(structVO.getProductStructLine(), product);
							String costTax = jsonJ.getString("costTax") == null ? "0" : jsonJ.getString("costTax");
							String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
							String count = jsonJ.getString("count") == null ? "0" : jsonJ.getString("count");
							productLine.setCost(new BigDecimal(cost));
							productLine.setCostTax(new BigDecimal(costTax));
							productLine.setCount(new BigDecimal(count));
							productLine.setProduct(structLine);
							productLine.setParent(measureLine);
							measureLine.addLine("costSubjectProductLine", productLine);
						}
						// After each row, the product's ancestors on that subject line are summed
						// again.
						upProductParent(productLine, productMClass);//上推产品和科目行数据
					}
				}
				// Every live leaf subject's totals are then rebuilt from its top-level product
				// lines.
				collectionProductToSubject(measure);//把产品数据汇总到科目行
			} catch (Exception e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			}
		}
	}

	
	/**
	 * 根据科目和产品获得科目产品行
	 * @param list
	 * @param subject
	 * @param product
	 * @return
	 */
	private CostSubjectProductLineVO findShareLineByProductAndSubject(List<CostSubjectProductLineVO> list, String subject, String product){
		// Returns the first product line whose product oid and subject oid both equal the given
		// ones, or null.
		CostSubjectProductLineVO lineVO = null;
		if(list != null && list.size() > 0){
			for(int i=0;i<list.size();i++){
				CostSubjectProductLineVO productLineVO = list.get(i);
				ProductStructLineVO p = productLineVO.getProduct();
				ProjectAccountLineVO s = productLineVO.getSubject();
				if(p != null && p.getOid().equals(product) && s != null && s.getOid().equals(subject)){
					lineVO = productLineVO;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * 根据产品汇总成本到科目行
	 * @param measure
	 * @throws BfpException 
	 */
	private void collectionProductToSubject(CostMeasureVO measure) throws BfpException{
		Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
		if(measureLines != null && measureLines.size() > 0){
			MClass shareLineMclass = getDetailMClass("costMeasureLine");//成本分摊科目行元数据
			for(Iterator<CostMeasureLineVO> iter=measureLines.iterator();iter.hasNext();){
				CostMeasureLineVO measureLine = iter.next();
				// Non-leaf subjects are skipped here; upSubjectParent fills them from their
				// leaves.
				if(measureLine.getOprStatus() == 3 || !measureLine.getSubject().isLeaf())
					continue;
				Collection<CostSubjectProductLineVO> productCostInfos = measureLine.getCostSubjectProductLine();//科目行下的产品行
				List<CostSubjectProductLineVO> productlist = findProductLineNextLayer(productCostInfos, "");//取第一层产品行
				productlist = sortTreeDatas(productlist, new Comparator<CostSubjectProductLineVO>() {
					public int compare(CostSubjectProductLineVO o1, CostSubjectProductLineVO o2) {
						return o2.getProduct().getStruId().compareTo(o1.getProduct().getStruId());
					}
				});
				BigDecimal productTotalAmt = BigDecimal.ZERO;
				BigDecimal countAmt = BigDecimal.ZERO;
				BigDecimal countTax = BigDecimal.ZERO;
				if (productlist.size() > 0) {
					for (CostSubjectProductLineVO obj : productlist) {
						CostSubjectProductLineVO productCost = obj;
						BigDecimal amt = (productCost.getCost() == null ? BigDecimal.ZERO : productCost.getCost());
						BigDecimal tax = (productCost.getCostTax() == null ? BigDecimal.ZERO : productCost.getCostTax());
						BigDecimal count = (productCost.getCount() == null ? BigDecimal.ZERO : productCost.getCount());
						productTotalAmt = productTotalAmt.add(amt);// 合计，不含税；
						countAmt = countAmt.add(count);// 合计，数量；
						countTax = countTax.add(tax);// 合计，含税；
					}
				}
				measureLine.setCost(productTotalAmt);// 更新成本:计税前
				measureLine.setCostTax(countTax);// 更新成本:计税后
				measureLine.setCount(countAmt);// 更新数量
				measureLine.setUnShareAmt(BigDecimal.ZERO);//未分摊金额
				if ((this.getValueObject().getOprStatus() != 1) && (measureLine.getOprStatus() != 1))
					measureLine.setOprStatus((short) 2);
				upSubjectParent(measureLine, shareLineMclass);// 上推分摊科目汇总金额到成本分摊
			}
		}
	}


	/**
	 * After an import, fills each live leaf subject line's non-leaf product lines from the bottom
	 * up. Missing branch lines are created with sums of cost, taxed cost and count, while existing
	 * ones get cost only. Each line's unshared amount is then cost minus the top-level product
	 * total, and all ancestors are summed again.
	 */
	private void updateFinalcost(CostMeasureVO measure) throws BfpException {
		Collection<CostMeasureLineVO> measureLines = measure
				.getCostMeasureLine();
		// Returns early without changes when there are no lines or no structure for the project.
		if (measureLines == null || measureLines.size() <= 0) {
			return;
		}
		ProductStructVO struct = this.getLatestProductStruct(measure
				.getProject().getOid(), false);
		if (struct == null) {
			return;
		}
		Collection<ProductStructLineVO> structs = struct
				.getProductStructLine();
		MClass subjectMClass = this.getDetailMClass("costMeasureLine");
		MClass productMClass = this
				.getDetailMClass("costMeasureLine.costSubjectProductLine");
		Iterator<CostMeasureLineVO> iter = measureLines.iterator();
		List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
		while (iter.hasNext()) {
			CostMeasureLineVO measureLine = iter.next();
			if (measureLine.getOprStatus() != 3) {
				if (measureLine.getSubject().isLeaf()) {
					Collection<CostSubjectProductLineVO> productCostInfos = measureLine
							.getCostSubjectProductLine();
					// Branch nodes are sorted in descending struId order. A descendant is its
					// ancestor's struId plus more characters, so every node comes after all of its
					// descendants and a child branch is summed before its parent.
					List structList = findNoLeafNodes(structs);
					structList = this.sortTreeDatas(structList,
							new Comparator() {
								public int compare(Object o1, Object o2) {
									return ((ISimpleTreeVO) o2).getStruId()
											.compareTo(
													((ISimpleTreeVO) o1)
															.getStruId());
								}
							});
					if (structList.size() > 0) {
						int i = 0;
						for (Object obj : structList) {
							i++;
							ProductStructLineVO structLine = (ProductStructLineVO) obj;
							CostSubjectProductLineVO productCost = this
									.getProductLineByProduct(measureLine,
											structLine.getOid());

							BigDecimal productTotalAmt = BigDecimal.ZERO;
							BigDecimal productTaxTotal = BigDecimal.ZERO;
							BigDecimal countAmt = BigDecimal.ZERO;
							if (productCost == null) {
								productCost = (CostSubjectProductLineVO) this
										.createNewDetailValueObject(productMClass);
								// A new branch line's oid is the structure oid without its first
								// character; for example "p123" gives "123".
								productCost.setOid(structLine.getOid()
										.substring(1,
												structLine.getOid().length()));
								productCost.setProduct(structLine);
								productCost.setParent(measureLine);
								List<CostSubjectProductLineVO> list = findProductLineNextLayer(
										productCostInfos, structLine.getStruId());

								if (list.size() > 0) {
									for (CostSubjectProductLineVO p : list) {
										CostSubjectProductLineVO product = p;
										BigDecimal amt = product
												.getCost() == null ? BigDecimal.ZERO
												: product.getCost();
										BigDecimal amtTax = product.getCostTax() == null ? BigDecimal.ZERO
												: product.getCostTax();
										BigDecimal count = product
												.getCount() == null ? BigDecimal.ZERO
												: product.getCount();

										productTotalAmt = productTotalAmt
												.add(amt);

										countAmt = countAmt.add(count);
										productTaxTotal = productTaxTotal
												.add(amtTax);
									}

								}
								productCost.setCount(countAmt);
								productCost.setCost(productTotalAmt);
								productCost.setCostTax(productTaxTotal);
								measureLine.addLine("costSubjectProductLine",
										productCost);
								i++;
							} else {
								List<CostSubjectProductLineVO> list = findProductLineNextLayer(
										productCostInfos, structLine.getStruId());

								if (list.size() > 0) {
									for (CostSubjectProductLineVO p : list) {
										CostSubjectProductLineVO product = p;
										BigDecimal amt = product
												.getCost() == null ? BigDecimal.ZERO
												: product.getCost();

										productTotalAmt = productTotalAmt
												.add(amt);

									}
								}
								productCost.setCost(productTotalAmt);
								if (measure.getOprStatus() != 1
										&& productCost.getOprStatus() != 1) {
									productCost.setOprStatus((short) 2);
								}
							}
						}
					}
					BigDecimal cost = measureLine.getCost() == null ? BigDecimal.ZERO
							: measureLine.getCost().setScale(2, RoundingMode.HALF_UP);
					BigDecimal buildUnit = BigDecimal.ZERO;
					BigDecimal alreadyAmt = getSubjectAlreadyAmt(measureLine);
					// Example: cost 1,000 with top-level products summing 800 leaves an unshared
					// amount of 200.00.
					BigDecimal unShareAmt = cost.setScale(2, RoundingMode.HALF_UP).subtract(
							alreadyAmt.setScale(2, RoundingMode.HALF_UP));

					measureLine.setCost(cost);
					measureLine.setUnShareAmt(unShareAmt);
					if (measure.getOprStatus() != 1
							&& measureLine.getOprStatus() != 1) {
						measureLine.setOprStatus((short) 2);
					}
					measureList.add(measureLine);

				}
			}
		}

		// Parents are summed only after every leaf line is done, so each ancestor sees the final
		// leaf values.
		for (CostMeasureLineVO lineVO : measureList) {
			upSubjectParent(lineVO, subjectMClass);
		}
	}

	private void clearProductShare(CostMeasureLineVO measureLine) {
		measureLine.setUnShareAmt(measureLine.getCost());
		CostMeasureVO measure = measureLine.getParent();
		Collection<CostSubjectProductLineVO> productLines = measureLine
				.getCostSubjectProductLine();
		if (productLines != null && productLines.size() > 0) {
			Iterator<CostSubjectProductLineVO> iter = productLines.iterator();
			while (iter.hasNext()) {
				CostSubjectProductLineVO productLine = iter.next();
				if (productLine.getOprStatus() != 1
						&& measure.getOprStatus() != 1) {
					// Both branches mark 3, so new product lines stay in the collection as deleted
					// instead of being removed.
					productLine.setOprStatus((short) 3);
				} else {
					productLine.setOprStatus((short) 3);
				}
			}
		}
		if (measure.getOprStatus() != 1
				&& measureLine.getOprStatus() != 1) {
			measureLine.setOprStatus((short) 2);
		}
	}

	public void importLastVerson() throws BfpException {
		// Copies the previous version's leaf subject lines into this bill. The source bill is
		// found by project and, with department editing on, by department. This bill's lines are
		// cleared, and each allowed leaf subject gets a new line with the source's count, unshared
		// amount and cost plus any stage cost adjustment. Product lines are copied with their
		// product and the subject's count, and parents are summed again. Leaf subjects missing
		// from the source get lines of zero.
		this.setUiEvent(true);
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
		if (measure.getProject() != null) {
			String project = measure.getProject().getOid();
			ProjectParamVO paramVO = getLatestProjectParamVO(project, false);
			CostMeasureVO costMeasure = null;
			ProjectAccountVO pavo = this.getLatestProjectAccount(measure
					.getProject().getOid(), false);
			// A project without an account stops the copy with an error before anything is
			// cleared.
			if (pavo == null) {
				throw new BfpException("暂无上一版本项目科目,请核实!");
			}

			Collection<ProjectAccountLineVO> accountlines = pavo
					.getProjectAccountLine();
			accountlines = this.filterForbidSubject(accountlines);
			if (accountlines != null && accountlines.size() > 0) {
				if (paramVO != null) {
					if (paramVO.isFinalcostEdit()) {
						// With department editing on, a department is required, since both the
						// lookup and the subject filter use it.
						if (measure.getDep() == null) {
							throw new BfpException("请选择编制部门!");
						}
						if (measure.getOprStatus() == 1) {
							costMeasure = findCostByProjectAndDep(project,
									measure.getDep().getOid(), 0);
						} else {
							int vserionNo = measure.getVersionNo();
							// Index 0 is asked for in both branches: any versionNo other than 10
							// passes 0 directly, and 10 passes 10 - 10 = 0.
							if (vserionNo != 10) {
								costMeasure = findCostByProjectAndDep(project,
										measure.getDep().getOid(), 0);
							} else {
								costMeasure = findCostByProjectAndDep(project,
										measure.getDep().getOid(),
										vserionNo - 10);
							}
						}
						accountlines = filterSubjectByDep(accountlines, measure
								.getDep());
					} else {
						if (measure.getOprStatus() == 1) {
							costMeasure = findCostByProjectAndDep(project, "", 0);
						} else {
							int vserionNo = measure.getVersionNo();
							if (vserionNo != 10) {
								costMeasure = findCostByProjectAndDep(project, "", 0);
							} else {
								costMeasure = findCostByProjectAndDep(project, "",
										vserionNo - 10);
							}
						}
					}
				} else {
					if (measure.getOprStatus() == 1) {
						costMeasure = findCostByProjectAndDep(project, "", 0);
					} else {
						int vserionNo = measure.getVersionNo();
						if (vserionNo != 10) {
							costMeasure = findCostByProjectAndDep(project, "", 0);
						} else {
							costMeasure = findCostByProjectAndDep(project, "",
									vserionNo - 10);
						}
					}
				}
				// A missing source bill stops the copy before this bill's lines are cleared.
				if (costMeasure == null) {
					throw new BfpException("不存在上一阶段目标成本！");
				}

				this.clearCostMeaure(measure);

				MClass subjectMClass = this.getDetailMClass("costMeasureLine");
				MClass productMClass = getDetailMClass("costMeasureLine.costSubjectProductLine");
				Collection<CostMeasureLineVO> lines = costMeasure
						.getCostMeasureLine();
				if (lines != null && lines.size() > 0) {
					if (accountlines != null && accountlines.size() > 0) {
						int i = 0;
						Iterator<ProjectAccountLineVO> iter = accountlines
								.iterator();
						CostMeasureLineVO lineVO;
						while (iter.hasNext()) {
							ProjectAccountLineVO accountLine = iter.next();
							if (accountLine.isLeaf()) {
								lineVO = this.getShareLineBySubject(lines,
										accountLine.getOid());
								if (lineVO != null) {
									CostMeasureLineVO newLine = (CostMeasureLineVO) createNewDetailValueObject(subjectMClass);

									// new Date(millis).getTime() is the current millis, and
									// appending i gives oids such as <millis>0, <millis>1.
									newLine.setOid(new Date(System
											.currentTimeMillis()).getTime()
											+ "" + i);
									newLine.setSubject(lineVO.getSubject());
									if (accountLine.isLeaf()) {
										newLine.setCount(lineVO.getCount());
										// addCostAdjust gives the adjustment recorded for the
										// subject at the source bill's stage; zero when there is
										// none.
										BigDecimal tP = this.addCostAdjust(
												lineVO, costMeasure);
										if (lineVO.getCost() != null) {
											newLine.setCost(lineVO.getCost()
													.add(tP));
										} else {
											newLine.setCost(tP);
										}
										newLine.setUnShareAmt(lineVO
												.getUnShareAmt());
									}

									newLine.setShareType(lineVO.getShareType());
									newLine.setUnit(lineVO.getUnit());
									newLine.setParent(measure);
									Collection<CostSubjectProductLineVO> products = lineVO
											.getCostSubjectProductLine();
									if (products != null && products.size() > 0) {
										int j = 0;
										Iterator<CostSubjectProductLineVO> productIter = products
												.iterator();
										while (productIter.hasNext()) {
											CostSubjectProductLineVO productLine = productIter
													.next();
											CostSubjectProductLineVO newProductLine = (CostSubjectProductLineVO) this
													.createNewDetailValueObject(productMClass);

											newProductLine.setOid(new Date(
													System.currentTimeMillis())
													.getTime()
													+ "" + j);
											newProductLine.setProduct(productLine
													.getProduct());
											// Each copied product line takes the subject line's
											// count, not its own, and gets no cost.
											newProductLine.setCount(lineVO
													.getCount());
											newProductLine.setParent(newLine);
											newLine.addLine(
													"costSubjectProductLine",
													newProductLine);
											j++;
										}
									}

									measure.addLine("costMeasureLine", newLine);
									// Parents are summed after each copied leaf, so ancestor lines
									// are created as they are needed.
									this.upSubjectParent(newLine,
											subjectMClass);
									i++;
								} else {
									// Leaf subjects not in the source still get a line, with zero
									// cost, count and unshared amount.
									CostMeasureLineVO newLine = (CostMeasureLineVO) this
											.createNewDetailValueObject(subjectMClass);
									newLine.setOid(new Date(System
											.currentTimeMillis()).getTime()
											+ "" + i);
									newLine.setSubject(accountLine);
									newLine.setCount(BigDecimal.ZERO);
									newLine.setCost(BigDecimal.ZERO);
									newLine.setShareType(accountLine
											.getApportionType());
									newLine.setUnit(accountLine.getUnit());
									newLine.setUnShareAmt(BigDecimal.ZERO);
									newLine.setParent(measure);
									measure.addLine("costMeasureLine", newLine);
									i++;
								}
							}
						}
					}
				}
			}
		} else {
			throw new BfpException("请先选择项目!");
		}

		this.addInitData("returnValue", true);
	}

	/**
	 * 查询科目在目标成本所属阶段的成本调整金额
	 *
	 * @param lineVO
	 * @param costMeasure
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal addCostAdjust(CostMeasureLineVO lineVO,
			CostMeasureVO costMeasure) throws BfpException {
		// Looks up adjustment amounts recorded for the subject in adjustments whose gather record
		// points to a stage with the same name as the source bill's stage. The name and oid are
		// put into the SQL with quotes doubled. When several rows match, the value in the last
		// row's second column is returned; no rows give zero.
		String sql = "select  banben.fName, line.fadjustMentCost,line.FSUBJECT  from tFinalCostAdjustline line "
				+ "  left join TFINALCOSTADJUST adjust "
				+ " on  line.fParent=adjust.fOid "
				+ "  left join TCOSTMEASUREGATHER hz on hz.foid=adjust.fplanPhase   "
				+ "  left join TMEASURINGPHASE banben on  banben.fOid=hz.FSTAGE   "
				+ " where banben.fName='"
				+ String.valueOf(costMeasure.getStage().getName()).replace("'", "''")
				+ "' and line.FSUBJECT='"
				+ String.valueOf(lineVO.getSubject().getOid()).replace("'", "''") + "'";

		List listParam = new ArrayList();
		ServiceParam param = null;
		param = new ServiceParam(sql, String.class);
		listParam.add(param);
		BigDecimal adjustSum = BigDecimal.ZERO;
		List listAdjusts = (List) this.InvokeCtrlService("findBySql", listParam);
		if (listAdjusts == null || listAdjusts.size() == 0) {
			return adjustSum;
		}
		for (int j = 0; j < listAdjusts.size(); j++) {
			List listAdjust = (List) listAdjusts.get(j);
			if (listAdjust != null) {
				// Column 1 is the adjustment amount; columns 0 and 2 are the stage name and the
				// subject.
				adjustSum = (BigDecimal) listAdjust.get(1);
			}
		}
		return adjustSum;
	}

	public void findEditDepParam() throws BfpException {
		// Answers whether the project's parameters allow department editing, false when there are
		// none. Throws when the bill has no project.
		this.setUiEvent(true);
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
		boolean editDep = false;
		if (measure.getProject() != null) {
			ProjectParamVO paramVO = this.getLatestProjectParamVO(measure
					.getProject().getOid(), false);
			if (paramVO != null) {
				editDep = paramVO.isFinalcostEdit();
			}
			this.addInitData("returnValue", editDep);

			this.addInitData("returnValue", editDep);
		} else {
			throw new BfpException("请先选择项目!");
		}
	}

	@SuppressWarnings("unchecked")
	private CostMeasureVO findCostByProjectAndDep(String project,
			String editDep, int index) throws BfpException {
		// Calls the findCostByProjectAndDep service with project, department oid (empty when not
		// by department) and index. Returns the first bill of the answer, or null.
		CostMeasureVO measure = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(editDep);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(index);
		param.setParamType(int.class);
		paramList.add(param);
		List list = (List) this.InvokeCtrlService("findCostByProjectAndDep",
				paramList);
		if (list != null && list.size() > 0) {
			measure = (CostMeasureVO) list.get(0);
		}
		return measure;
	}

	/**
	 * Returns live nodes exactly one level below struid: their struId is four characters longer
	 * and starts with struid. An empty struid gives the top level. For example 0001 matches
	 * 00010002 but not 000100020001.
	 */
	protected List findNextLayerLines(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO lineVO = (ISimpleTreeVO) it.next();
				if (lineVO.getOprStatus() != 3
						&& lineVO.getStruId().length() - 4 == struid.length()
						&& lineVO.getStruId().substring(0, struid.length())
								.equals(struid)) {
					list.add(lineVO);
				}
			}
		}
		return list;
	}

	/**
	 * Same one-level rule applied to the subjects of subject lines; each line must have a subject.
	 */
	protected List findSubjectShareLineNextLayer(
			Collection<CostMeasureLineVO> lines, String struid) {
		List<CostMeasureLineVO> list = new ArrayList<CostMeasureLineVO>();
		if (lines != null && lines.size() > 0) {
			Iterator<CostMeasureLineVO> it = lines.iterator();
			while (it.hasNext()) {
				CostMeasureLineVO lineVO = it.next();
				if (lineVO.getOprStatus() != 3
						&& lineVO.getSubject().getStruId().length() - 4 == struid
								.length()
						&& lineVO.getSubject().getStruId()
								.substring(0, struid.length()).equals(struid)) {
					list.add(lineVO);
				}
			}
		}
		return list;
	}

	/**
	 * Same one-level rule applied to the products of product lines; each live line must have a
	 * product.
	 */
	protected List<CostSubjectProductLineVO> findProductLineNextLayer(
			Collection<CostSubjectProductLineVO> lines, String struid) {
		List<CostSubjectProductLineVO> list = new ArrayList<CostSubjectProductLineVO>();
		if (lines != null && lines.size() > 0) {
			Iterator<CostSubjectProductLineVO> it = lines.iterator();
			while (it.hasNext()) {
				CostSubjectProductLineVO infoVO = it.next();
				if (infoVO.getOprStatus() != 3
						&& infoVO.getProduct().getStruId().length() - 4 == struid
								.length()
						&& infoVO.getProduct().getStruId()
								.substring(0, struid.length()).equals(struid)) {
					list.add(infoVO);
				}
			}
		}
		return list;
	}

	/**
	 * Returns the first live line whose subject oid equals the given oid, or null.
	 */
	private CostMeasureLineVO getShareLineBySubject(
			Collection<CostMeasureLineVO> shareLines, String subject) {
		CostMeasureLineVO lineVO = null;
		if (shareLines != null && shareLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = shareLines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO measureLine = iter.next();
				if (measureLine.getOprStatus() != 3) {
					if (measureLine.getSubject().getOid().equals(subject)) {
						lineVO = measureLine;
						break;
					}
				}
			}
		}
		return lineVO;
	}

	/**
	 * Finds the live product line for a product oid on a subject line. When the line's collection
	 * is null and the line has an oid, product lines are loaded through
	 * getCostSubjectProductLineVO and stored on the line, but only when the answer is non-empty.
	 */
	public CostSubjectProductLineVO getProductLineByProduct(
			CostMeasureLineVO measureLine, String product) throws BfpException {
		CostSubjectProductLineVO lineVO = null;
		String measureOid = measureLine.getOid();
		Collection<CostSubjectProductLineVO> productLines = measureLine
				.getCostSubjectProductLine();
		if (productLines == null) {
			if (measureOid != null) {
				List listParam = new ArrayList();
				ServiceParam param = null;

				param = new ServiceParam();
				param.setParam(measureOid);
				param.setParamType(String.class);
				listParam.add(param);
				productLines = (Collection) this.InvokeCtrlService(
						"getCostSubjectProductLineVO", listParam);
				if (productLines != null && productLines.size() > 0) {
					measureLine.setCostSubjectProductLine(productLines);
					Iterator<CostSubjectProductLineVO> iter = productLines
							.iterator();
					while (iter.hasNext()) {
						CostSubjectProductLineVO productLine = iter.next();
						if (productLine.getOprStatus() != 3) {
							if (productLine.getProduct().getOid().equals(
									product)) {
								lineVO = productLine;
								break;
							}
						}
					}
				}
			}
		} else {
			if (productLines != null && productLines.size() > 0) {
				Iterator<CostSubjectProductLineVO> iter = productLines
						.iterator();
				while (iter.hasNext()) {
					CostSubjectProductLineVO productLine = iter.next();
					if (productLine.getOprStatus() != 3) {
						if (productLine.getProduct().getOid().equals(product)) {
							lineVO = productLine;
							break;
						}
					}
				}
			}
		}
		return lineVO;
	}

	/**
	 * Keeps the latest project account per login under CostMeasure_Project_<login>. The key does
	 * not include the project, so a cached account is returned for any non-empty project until
	 * fresh is true. An empty or null project clears the entry and returns null.
	 */
	private ProjectAccountVO getLatestProjectAccount(String project,
			boolean fresh) throws BfpException {
		if (project == null || project.equals("")) {// 如果没有设置项目，则重置
			this.getBfpActivityContext().put(
					"CostMeasure_Project_" + this.getLoginNo(), null);
			return null;
		}
		ProjectAccountVO account = (ProjectAccountVO) this
				.getBfpActivityContext()
				.get("CostMeasure_Project_" + this.getLoginNo());
		if (account == null) {
			List list = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(project);
			param.setParamType(String.class);
			list.add(param);
			account = (ProjectAccountVO) this.InvokeCtrlService(
					"getProjectAccountLatestVer", list);
			this.getBfpActivityContext().put(
					"CostMeasure_Project_" + this.getLoginNo(), account);
		} else {
			if (fresh) {
				List list = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(project);
				param.setParamType(String.class);
				list.add(param);
				account = (ProjectAccountVO) this.InvokeCtrlService(
						"getProjectAccountLatestVer", list);
				this.getBfpActivityContext().put(
						"CostMeasure_Project_" + this.getLoginNo(), account);
			}
		}
		return account;
	}


	/**
	 * Caches the latest structure under CostMeasure_ProductStruct_<login><project oid>, so each
	 * project has its own entry, and refreshData forces a reload. An empty oid stores null under
	 * the key with an empty suffix and returns null; entries of other projects are kept.
	 */
	private ProductStructVO getLatestProductStruct(String oid, boolean refreshData) throws BfpException {
		if (oid != null && !oid.equals("")) {

			ProductStructVO productStruct = (ProductStructVO) this
					.getBfpActivityContext().get(
							"CostMeasure_ProductStruct_"
									+ this.getLoginNo() + oid);

			if (productStruct == null) {
				List params = new ArrayList();
				ServiceParam iParam = new ServiceParam();
				iParam.setParam(oid);
				iParam.setParamType(String.class);
				params.add(iParam);
				productStruct = (ProductStructVO) InvokeCtrlService(
						"getProductStructLatestVerByProject", params);
				this.getBfpActivityContext().put(
						"CostMeasure_ProductStruct_" + this.getLoginNo() + oid,
						productStruct);
			} else {
				if (refreshData) {
					List params = new ArrayList();
					ServiceParam iParam = new ServiceParam();
					iParam.setParam(oid);
					iParam.setParamType(String.class);
					params.add(iParam);
					productStruct = (ProductStructVO) InvokeCtrlService(
							"getProductStructLatestVerByProject", params);
					this.getBfpActivityContext().put(
							"CostMeasure_ProductStruct_" + this.getLoginNo()
									+ oid, productStruct);
				}
			}

			return productStruct;
		} else {
			this.getBfpActivityContext().put(
					"CostMeasure_ProductStruct_" + this.getLoginNo() + oid,
					null);
			return null;
		}
	}

	/**
	 * Same pattern for project parameters, keyed by login only (CostMeasure_ProjectParam_<login>).
	 * A cached object is therefore returned for any non-empty oid until refreshData is true or an
	 * empty oid clears it.
	 */
	private ProjectParamVO getLatestProjectParamVO(String oid, boolean refreshData) throws BfpException {
		if (oid != null && !oid.equals("")) {

			ProjectParamVO projectParamVO = (ProjectParamVO) this
					.getBfpActivityContext().get(
							"CostMeasure_ProjectParam_"
									+ this.getLoginNo());

			if (projectParamVO == null) {
				List params = new ArrayList();
				ServiceParam iParam = new ServiceParam();
				iParam.setParam(oid);
				iParam.setParamType(String.class);
				params.add(iParam);
				projectParamVO = (ProjectParamVO) InvokeCtrlService(
						"findProjectParamByProject", params);
				this.getBfpActivityContext().put(
						"CostMeasure_ProjectParam_" + this.getLoginNo(),
						projectParamVO);
			} else {
				if (refreshData) {
					List params = new ArrayList();
					ServiceParam iParam = new ServiceParam();
					iParam.setParam(oid);
					iParam.setParamType(String.class);
					params.add(iParam);
					projectParamVO = (ProjectParamVO) InvokeCtrlService(
							"findProjectParamByProject", params);
					this.getBfpActivityContext().put(
							"CostMeasure_ProjectParam_" + this.getLoginNo(),
							projectParamVO);
				}
			}

			return projectParamVO;
		} else {
			this.getBfpActivityContext().put(
					"CostMeasure_ProjectParam_" + this.getLoginNo(),
					null);
			return null;
		}
	}

	/**
	 * Keeps enabled top-level subjects, each kept even when nothing below it survives. Below them,
	 * the enabled expense subjects chosen by filterChildrenSubject are kept. The result is an
	 * unordered HashSet.
	 */
	private Collection filterForbidSubject(Collection<ProjectAccountLineVO> lines) {
		Collection subjectLines = new HashSet();
		if ((lines != null) && (lines.size() > 0)) {

			List<ProjectAccountLineVO> list = findNextLayerLines(lines, "");
			for (ProjectAccountLineVO accountLineVO : list) {
				if (accountLineVO.isEnable()) {
					List subjectList = new ArrayList();
					subjectLines.add(accountLineVO);
					boolean enable = filterChildrenSubject(subjectList, lines,
							accountLineVO.getStruId());
					// A top-level subject's descendants are added only when at least one enabled
					// expense leaf lies below it.
					if (enable && subjectList != null && subjectList.size() > 0) {
						for (Object obj : subjectList) {
							subjectLines.add(obj);
						}
					}
				}
			}
			return subjectLines;
		} else {
			return subjectLines;
		}
	}

	/**
	 * Adds enabled expense children (fund flow 2) below parentId to subjectLines. Leaves are added
	 * directly; branches are always added, and their kept descendants only when an enabled expense
	 * leaf lies beneath. Returns true when such a leaf was found at any depth.
	 */
	private boolean filterChildrenSubject(List subjectLines,
			Collection<ProjectAccountLineVO> lines, String parentId) {
		boolean enbale = false;
		if ((lines != null) && (lines.size() > 0)) {

			List<ProjectAccountLineVO> subjectList = findNextLayerLines(lines,
					parentId);
			for (ProjectAccountLineVO accountLineVO : subjectList) {
				if (accountLineVO.isEnable()) {
					AccountClassifyVO classify = accountLineVO
							.getAccountClassify();
					if (classify != null) {
						int dir = classify.getFundFlow();
						if (dir == 2) {
							if (accountLineVO.isLeaf()) {
								subjectLines.add(accountLineVO);
								enbale = true;
							} else {
								List list = new ArrayList();
								subjectLines.add(accountLineVO);
								boolean hasEnable = filterChildrenSubject(list,
										lines, accountLineVO.getStruId());
								if (hasEnable && list != null && list.size() > 0) {
									for (Object obj : list) {
										subjectLines.add(obj);
									}
									enbale = true;
								}
							}
						}
					}
				}
			}
			return enbale;
		} else {
			return enbale;
		}
	}


	/**
	 * Gives the area of a product by code: 1 building, 2 occupied, 3 saleable, 4 usable, 5
	 * underground. A null area, a null product or any other code gives zero. Share types are
	 * passed in as these codes in several places.
	 */
	protected BigDecimal getArea(ProductStructLineVO infoVO, short area) {
		if (infoVO == null)
			return BigDecimal.ZERO;

		BigDecimal value = BigDecimal.ZERO;

		switch (area) {
		case 1:
			value = infoVO.getBuildingArea() == null ? BigDecimal.ZERO : infoVO
					.getBuildingArea();
			break;
		case 2:
			value = infoVO.getOccupyArea() == null ? BigDecimal.ZERO : infoVO
					.getOccupyArea();
			break;
		case 3:
			value = infoVO.getSaleableArea() == null ? BigDecimal.ZERO : infoVO
					.getSaleableArea();
			break;
		case 4:
			value = infoVO.getUsableArea() == null ? BigDecimal.ZERO : infoVO
					.getUsableArea();
			break;
		case 5:
			value = infoVO.getUndergroundArea() == null ? BigDecimal.ZERO
					: infoVO.getUndergroundArea();
			break;
		}

		return value;
	}

	/**
	 * Sums the area of each live product line, with the kind taken from the subject line's share
	 * type. Leaf and branch products both count.
	 */
	private BigDecimal getTotalAreaBySubject(CostMeasureLineVO lineVO) {
		BigDecimal totalArea = BigDecimal.ZERO;
		Collection<CostSubjectProductLineVO> lines = lineVO.getCostSubjectProductLine();
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			CostSubjectProductLineVO infoVO;
			while (iter.hasNext()) {
				infoVO = (CostSubjectProductLineVO)iter.next();
				// skip lines marked as deleted
				if(infoVO.getOprStatus() == 3)continue;
				BigDecimal areaValue = getArea(infoVO.getProduct(),	lineVO.getShareType());
				totalArea = totalArea.add(areaValue);
			}
			return totalArea;
		} else {
			return totalArea;
		}
	}

	/**
	 * Returns the first live item with the given oid, or null. oid must not be null, since equals
	 * is called on it.
	 */
	private IBfpValueObject getLineVOByOid(Collection lines, String oid) {
		IBfpValueObject valueObject = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				IBfpValueObject treeVO = (IBfpValueObject) it.next();
				if (treeVO.getOprStatus() == 3)
					continue;
				if (oid.equals(treeVO.getOid())) {
					valueObject = treeVO;
					break;
				}
			}
		} else {
			return valueObject;
		}

		return valueObject;
	}

	/**
	 * Live non-leaf nodes in collection order; empty for null or empty input.
	 */
	private List findNoLeafNodes(Collection lines) {
		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				ISimpleTreeVO tree = (ISimpleTreeVO)iter.next();
				if(tree.getOprStatus() == 3)
					continue;
				if (!tree.isLeaf()) {
					list.add(tree);
				}
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * For a leaf subject, the sum of costs on live top-level product lines (struId length 4), so a
	 * cost is not counted again on child products. Zero for a non-leaf subject or a line without
	 * products.
	 */
	private BigDecimal getSubjectAlreadyAmt(CostMeasureLineVO measureLine) {
		BigDecimal total = BigDecimal.ZERO;
		ProjectAccountLineVO accountLine = measureLine.getSubject();
		if (accountLine != null && accountLine.isLeaf()) {
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if (products != null && products.size() > 0) {
				Iterator<CostSubjectProductLineVO> iter = products.iterator();
				CostSubjectProductLineVO costInfo;
				while (iter.hasNext()) {
					costInfo = iter.next();
					if (costInfo.getOprStatus() == 3)
						continue;
					ProductStructLineVO lineVO = costInfo.getProduct();
					if (lineVO != null) {
						if (lineVO.getStruId().length() != 4) {
							continue;
						}
					} else {
						continue;
					}
					BigDecimal amount = costInfo.getCost() == null ? BigDecimal.ZERO
							: costInfo.getCost();
					total = total.add(amount);
				}
			} else {
				return total;
			}
			return total;
		} else {
			return total;
		}
	}


	/**
	 * Offers the final cost import template. If FinalCostLine.xls exists under the configured
	 * transfer directory it is returned by name; otherwise a template is generated from the class
	 * metadata and its path returned.
	 */
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		// 获取文件路径设置
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
	
		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/");
		// The template path is joined with a backslash separator.
		String oldFilePath = realPath + templateFilePath
		+ "\\FinalCostLine.xls";
		File file = new File(oldFilePath);
		if (file.exists()) {
			this.addInitData("exportFilePath", "FinalCostLine.xls");
		} else {
			String filePath = TransferDataUtils._singleton()
					.exportTemplateFile(this.getMClass(),
					realPath + templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}
	}

	/**
	 * Writes the subject prompt tree as a JSON array of nodes with text, state, attributes and
	 * children. It uses the filtered account, limited to the department when that option is on.
	 * Branches start closed and their children are filled by parseSubjectTreeHTML.
	 */
	public void initSubjectPromptList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		
		CostMeasureVO measure = (CostMeasureVO)this.getValueObject();
		if (measure.getProject() != null) {
			ProjectAccountVO gavo = this.getLatestProjectAccount(measure.getProject().getOid(), false);
			if (gavo != null) {	
				
				Collection accountlines = gavo.getProjectAccountLine();
				Collection<ProjectAccountLineVO> lines = filterForbidSubject(accountlines);
				
				ProjectParamVO paramVO = this.getLatestProjectParamVO(measure.getProject().getOid(),false);
				// filter subject by dep
				if (paramVO != null && paramVO.isFinalcostEdit()) { // enable filter by dep
					lines = filterSubjectByDep(lines, measure.getDep());
				}
					
				if (lines != null && lines.size() > 0) {
					// Only top-level subjects start the tree; their children come from the same
					// filtered set.
					List<ISimpleTreeVO> childrens = findNextLayerLines(lines, "");
					
					List<ISimpleTreeVO> list = sortTreeDatas(childrens, new Comparator() {
						public int compare(Object o1, Object o2) {	
							return ((ProjectAccountLineVO) o1).getStruId().compareTo(
							((ProjectAccountLineVO) o2).getStruId());
					}});
	
					if (list != null && list.size() > 0) {
						handlers.append("[");
						ProjectAccountLineVO projectAccount = null;
						for ( ISimpleTreeVO treeVO : list) {
							 projectAccount = (ProjectAccountLineVO)treeVO;
							 
							handlers.append("{\"id\":\"").append(projectAccount.getOid()).append("\",");
							List<ISimpleTreeVO> accounts = findNextLayerLines(lines, projectAccount.getStruId());
							if (accounts != null && accounts.size() > 0) {
								handlers.append("\"text\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"state\":\"closed\",");
	
								handlers.append("\"attributes\":{");
								// parent holds the account's oid, not the oid of a parent subject.
								handlers.append("\"parent\":\""
										+ (gavo.getOid() == null ? "" : gavo.getOid())
										+ "\",");
								handlers.append("\"struId\":\""
										+ jsonText(projectAccount.getStruId())
										+ "\",");
								handlers.append("\"code\":\""
										+ jsonText(projectAccount.getCode())
										+ "\",");
								handlers.append("\"name\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"remark\":\""
										+ jsonText(projectAccount.getRemark())
										+ "\"},");
	
								handlers.append("\"children\":[");
								//递归解析树
								parseSubjectTreeHTML(accounts,handlers,lines,projectAccount.getStruId());
								
								handlers.append("]");
	
							} else {
								handlers.append("\"text\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"attributes\":{");
								handlers.append("\"parent\":\"" + (gavo.getOid() == null ? "" : gavo.getOid())
										+ "\",");
								handlers.append("\"struId\":\""
										+ jsonText(projectAccount.getStruId())
										+ "\",");
								handlers.append("\"code\":\""
										+ jsonText(projectAccount.getCode())
										+ "\",");
								handlers.append("\"name\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"remark\":\"" + jsonText(projectAccount.getRemark()) + "\"" + "}");
							}
							handlers.append("},");
						}
					
					// Cutting at the last comma drops the separator after the final node. When the
					// list is empty nothing is appended, so the response body is empty.
					treeJson.append(handlers.toString().substring(
							0,
							handlers.toString().lastIndexOf(","))).append("]");
					}
				} else {
					treeJson = treeJson.append("[]");
				}
			} else {
				treeJson = treeJson.append("[]");	
			}
		} else {
			treeJson = treeJson.append("[]");	
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
			// The writer is flushed and closed, so nothing more can be written to this response.
			rep.getWriter().flush();
			rep.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	private static String jsonText(String value) {
		if (value == null)
			return "";
		StringBuilder sb = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\''
						|| c == '\u2028' || c == '\u2029') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Appends the nodes of one level, separated by commas with none after the last, and recurses
	 * into nodes that have live children. The leaf attribute is the subject's own flag, while the
	 * closed state and the children array depend on children actually found.
	 */
	private void parseSubjectTreeHTML(List<ISimpleTreeVO> list, StringBuffer handlers, Collection lines, String parentStruId) {
		int i = 0;

		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {	
				return ((ProjectAccountLineVO) o1).getStruId().compareTo(
				((ProjectAccountLineVO) o2).getStruId());
			}});
		
		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO treeVO : list) {
				i++;
				// Items without class metadata get the activity's detail class.
				if (treeVO.getMClass() == null) {
					treeVO.setMClass(this.getDetailMClass());
				}
				ProjectAccountLineVO gavo = (ProjectAccountLineVO)treeVO;

				AccountClassifyVO acvo = gavo.getAccountClassify();

				int preWarnScale = gavo.getPreWarnScale();
				handlers.append("{\"id\":\"").append(gavo.getOid()).append("\",");

				List<ISimpleTreeVO> childrens = findNextLayerLines(lines, gavo.getStruId());
				
				childrens = sortTreeDatas(childrens, new Comparator() {
					public int compare(Object o1, Object o2) {	
						return ((ProjectAccountLineVO) o1).getStruId().compareTo(
						((ProjectAccountLineVO) o2).getStruId());
				}});

				if (childrens != null && childrens.size() > 0) {

					String code = gavo.getCode() == null ? "" : gavo.getCode();
					String name = gavo.getName() == null ? "" : gavo.getName();
					String text = code + ":" + name;

					handlers.append("\"text\":\"" + jsonText(text) + "\",");
					handlers.append("\"state\":\"closed\",");
					handlers.append("\"attributes\":{");
					// leaf is written as the text "true" or "false", while projectSubject and
					// isEnable are written as bare JSON values.
					handlers.append("\"leaf\":\"" + (gavo.isLeaf()) + "\",");
					handlers.append("\"struId\":\""
							+ jsonText(gavo.getStruId())
							+ "\",");
					handlers.append("\"code\":\"" + jsonText(code) + "\",");
					handlers.append("\"name\":\"" + jsonText(name) + "\",");
					handlers.append("\"accountClassify\":\""
							+ (acvo == null ? "" : gavo.getAccountClassify().getOid())
							+ "\",");
					handlers.append("\"projectSubject\":"
							+ (acvo == null ? false : acvo.isProAccount())
							+ ",");
					// A control grade, control type or apportion type of -1 is written as an empty
					// string.
					handlers.append("\"ctrlGrade\":\""
							+ (gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade())
							+ "\",");
					handlers.append("\"preWarnScale\":\"" + preWarnScale + "\",");
					handlers.append("\"ctrlType\":\""
							+ (gavo.getCtrlType() == -1 ? "" : gavo.getCtrlType())
							+ "\",");		
					
					handlers.append("\"isEnable\":" + ((gavo.isIsEnable()) ? 1 : 0) + ",");				
					handlers.append("\"apportionType\":\""
							+ (gavo.getApportionType() == -1 ? "" : gavo.getApportionType())
							+ "\",");	

					
					handlers.append("\"remark\":\""
							+ jsonText(gavo.getRemark()) + "\"},");

					handlers.append("\"children\":[");
					// 递归获取下级节点
					parseSubjectTreeHTML(childrens, handlers, lines,
							gavo.getStruId());
					handlers.append("]");

				} else {
					String code = gavo.getCode() == null ? "" : gavo.getCode();
					String name = gavo.getName() == null ? "" : gavo.getName();
					String text = code + ":" + name;
					handlers.append("\"text\":\"" + jsonText(text) + "\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"" + (gavo.isLeaf()) + "\",");
					handlers.append("\"struId\":\""
							+ jsonText(gavo.getStruId())
							+ "\",");
					handlers.append("\"code\":\"" + jsonText(code) + "\",");
					handlers.append("\"name\":\"" + jsonText(name)
							+ "\",");
					handlers.append("\"accountClassify\":\""
							+ (acvo == null ? "" : gavo.getAccountClassify().getOid())
							+ "\",");
					handlers.append("\"projectSubject\":"
							+ (acvo == null ? false : acvo.isProAccount())
							+ ",");
					handlers.append("\"ctrlGrade\":\""
							+ (gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade())
							+ "\",");

					handlers.append("\"preWarnScale\":\"" + preWarnScale + "\",");
					handlers.append("\"ctrlType\":\""
							+ (gavo.getCtrlType() == -1 ? "" : gavo.getCtrlType())
							+ "\",");

					handlers.append("\"isEnable\":" + ((gavo.isIsEnable()) ? 1 : 0) + ",");

					handlers.append("\"apportionType\":\""
							+ (gavo.getApportionType() == -1 ? "" : gavo.getApportionType())
							+ "\",");		
					
					handlers.append("\"remark\":\""
							+ jsonText(gavo.getRemark()) + "\"}");
				}
				// i counts nodes on this level, so the last node closes without a trailing comma.
				if (i == list.size()) {
					handlers.append("}");
				} else {
					handlers.append("},");
				}
			}	
		} else {
			return;
		}
	}

//分包 产品树
	public void initProductPromptList() throws BfpException {
		// Writes the product prompt tree from the cached structure as a JSON array in the same
		// shape as the subject prompt tree, with names as node text and parent set to the
		// structure's oid.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		if (measure.getProject() != null) {

			ProductStructVO gavo = getLatestProductStruct(measure.getProject().getOid(), false);
			if (gavo != null) {
				// 找到下一层级的科目数据
				Collection lines = gavo.getProductStructLine();
				if (lines != null && lines.size() > 0) {
					List<ISimpleTreeVO> childrens = findNextLayerLines(lines, "");
					// 排序
					List<ISimpleTreeVO> list = sortTreeDatas(childrens, new Comparator() {

						@Override
						public int compare(Object o1, Object o2) {
							return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
						}
					});
					if (list != null && list.size() > 0) {
						handlers.append("[");
						for (ISimpleTreeVO treeVO : list) {
							 
							if (treeVO.getMClass() == null) {
								treeVO.setMClass(getDetailMClass());
							}
							ProductStructLineVO groupAcount = (ProductStructLineVO) treeVO;
							// The oid goes through String.valueOf, so a null oid becomes the text
							// "null" and is then escaped.
							handlers.append("{\"id\":\"").append(toJsonText(String.valueOf(groupAcount.getOid()))).append("\",");
							// 判断是否有其子科目
							List<ISimpleTreeVO> accounts = findNextLayerLines(lines, groupAcount.getStruId());
							if (accounts != null && accounts.size() > 0) {
								handlers.append("\"text\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								handlers.append("\"state\":\"closed\",");
								handlers.append("\"attributes\":{");
								// 父节点
								handlers.append("\"parent\":\"").append(toJsonText(gavo.getOid())).append("\",");
								// 结构ID
								handlers.append("\"struId\":\"").append(toJsonText(groupAcount.getStruId())).append("\",");
								// 科目代码
								handlers.append("\"code\":\"").append(toJsonText(groupAcount.getCode())).append("\",");
								// 科目名称
								handlers.append("\"name\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								// 备注
								handlers.append("\"remark\":\"").append(toJsonText(groupAcount.getRemark())).append(
										"\"},");
								handlers.append("\"children\":[");
								// parseProductTreeHTML fills the children array and writes no
								// comma after the last child.
								parseProductTreeHTML(accounts, handlers, lines, groupAcount.getStruId());
								handlers.append("]");

							} else {
								handlers.append("\"text\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								handlers.append("\"attributes\":{");
								// 父节点
								handlers.append("\"parent\":\"").append(toJsonText(gavo.getOid())).append("\",");
								// 结构ID
								handlers.append("\"struId\":\"").append(toJsonText(groupAcount.getStruId())).append("\",");
								// 科目代码
								handlers.append("\"code\":\"").append(toJsonText(groupAcount.getCode())).append("\",");
								// 科目名称
								handlers.append("\"name\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								// 备注
								handlers.append("\"remark\":\"").append(toJsonText(groupAcount.getRemark())).append(
										"\"}");
							}
 
							handlers.append("},");
						}
						// The cut drops the final comma. An empty top level appends nothing, so
						// the body is empty.
						treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("]");

					}
				} else {
					treeJson = treeJson.append("[]");
				}
			} else {
				treeJson = treeJson.append("[]");
			}
		} else {
			treeJson = treeJson.append("[]");
		}
		try {

			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
			rep.getWriter().flush();
			rep.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

//目标成本录入  分包一览树
	private void parseProductTreeHTML(List<ISimpleTreeVO> list, StringBuffer handlers, Collection lines, String struId) {
		// Appends product nodes of one level, sorted by struId, separated by commas, recursing
		// where live children exist. Nested nodes carry no parent attribute.
		list = sortTreeDatas(list,new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO treeVO : list) {
				i++;
				if (treeVO.getMClass() == null) {
					treeVO.setMClass(getDetailMClass());
				}
				ProductStructLineVO gavo = (ProductStructLineVO) treeVO;
				handlers.append("{\"id\":\"").append(toJsonText(String.valueOf(gavo.getOid()))).append("\",");
				// 判断是否有其子科目 : 其下层级若还有科目则此为枝节点，否则叶子节点
				List<ISimpleTreeVO> childrens = findNextLayerLines(lines, gavo.getStruId());
				if (childrens != null && childrens.size() > 0) {
					handlers.append("\"text\":\"").append(toJsonText(gavo.getName())).append("\",");
					handlers.append("\"state\":\"closed\",");
					handlers.append("\"attributes\":{");
					// 结构ID
					handlers.append("\"struId\":\"").append(toJsonText(gavo.getStruId())).append("\",");
					// 科目代码
					handlers.append("\"code\":\"").append(toJsonText(gavo.getCode())).append("\",");
					// 科目名称
					handlers.append("\"name\":\"").append(toJsonText(gavo.getName())).append("\",");
					// 备注
					handlers.append("\"remark\":\"").append(toJsonText(gavo.getRemark())).append("\"},");
					handlers.append("\"children\":[");

					parseProductTreeHTML(childrens, handlers, lines, gavo.getStruId());
					handlers.append("]");
				} else {
					handlers.append("\"text\":\"").append(toJsonText(gavo.getName())).append("\",");
					handlers.append("\"attributes\":{");
					// 结构ID
					handlers.append("\"struId\":\"").append(toJsonText(gavo.getStruId())).append("\",");
					// 科目代码
					handlers.append("\"code\":\"").append(toJsonText(gavo.getCode())).append("\",");
					// 科目名称
					handlers.append("\"name\":\"").append(toJsonText(gavo.getName())).append("\",");
					// 备注
					handlers.append("\"remark\":\"").append(toJsonText(gavo.getRemark())).append("\"}");
				}
				if (i == list.size()) {
					handlers.append("}");
				} else {
					handlers.append("},");
				}

			}
		}
	}

	private static String toJsonText(Object value) {
		if (value == null) {
			return "";
		}
		String s = value.toString();
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"') {
				sb.append("\\\"");
			} else if (c == '\\') {
				sb.append("\\\\");
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

    public String getDateString(String key) throws BfpException {
    	getValueObject();
    	CostMeasureVO measure=(CostMeasureVO)getValueObject();
    	// The property must hold a java.sql.Date, since the value is cast to that class. A null
    	// value gives an empty string, otherwise the date as yyyy-MM-dd.
    	Date date=(Date) BfpBeanUtils.getValueByProperty(measure, key);
        String dateStr = date == null ? "" : HDateTime.format(date, "yyyy-MM-dd");
        return dateStr;
    }

    @Override
    public String getAllAuditInfoHtml() throws BfpException {

        return super.getAllAuditInfoHtml();
    }

    
    /**
     * 科目不分摊金额校验
     */
    public void checkSubjectUnshareAmount() throws BfpException {
    	// Lists the subjects whose lines still have a non-zero unshared amount, as pieces like
    	// "【0101:Land】," joined together. The answer is empty when nothing is unshared, when there
    	// are no lines, or when unit products are not enabled for the bill's company and project.
    	setUiEvent(true);
		String subject = "";
		CostMeasureVO costMeasureVO = (CostMeasureVO)getValueObject();
		if (costMeasureVO != null) {
			boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(costMeasureVO.getCompany(), (ProjectVO)costMeasureVO.getProject());
			
			Collection<CostMeasureLineVO> collection = costMeasureVO.getCostMeasureLine();
			if (!enableUnitProduct) {
				// 项目未启用单元时，不做校验
			} else if (collection == null || collection.size() <= 0) {
				// 为单元，但不包含明细数据(collection为空或数量为0)时，不做校验
			} else {
				for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
					CostMeasureLineVO costMeasureLineVO = (CostMeasureLineVO)iterator.next();
					if (costMeasureLineVO != null) {
						BigDecimal unshareAmt = costMeasureLineVO.getUnShareAmt();
						if (unshareAmt != null && unshareAmt.compareTo(BigDecimal.ZERO) != 0) {
							String code = (costMeasureLineVO.getSubject() == null) ? null : costMeasureLineVO.getSubject().getCode();
							String name = (costMeasureLineVO.getSubject() == null) ? null : costMeasureLineVO.getSubject().getName();
							
							// A line without a subject shows null for code and name.
							StringBuilder sb = new StringBuilder("【").append(code).append(":").append(name).append("】").append(",");
							subject += sb;
						}
					}
				}
			}
		}
		addInitData("returnValue", subject);
	}

    
    /**
	 * 导出xls
	 */
	public void exportToExcel() throws BfpException {
		// Exports the live subject lines, sorted by subject struId, to an .xls file. The first
		// entry is the title and the second the column headers. Then comes one row per line with
		// code, name, leaf flag, share type name, count, unit, unit price, cost, rate and taxed
		// cost. An IOException becomes a BfpException.
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			
			//判断excel文件是否存在，不存在则创建
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The export writes to a file name that carries the login number under the transfer
			// directory, so concurrent exports of different users do not overwrite each other.
			File excelFile = new File(realPath + templateFilePath + File.separator + "costMeasureLine_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()){
				// createNewFile runs only when the file is absent; an existing file keeps its
				// name.
				excelFile.createNewFile();
			}
			
			List exportData = new ArrayList();
			// exportData holds the title string, then the header array, then one list per line, in
			// that order.
			exportData.add("目标成本科目明细表");

			String[] titles = {};
			String str="科目编码,科目名称,末级,分摊类型,数量,计量单位,单价,目标成本,综合税率,目标成本(不含税)";
			 
			CostMeasureVO costMeasureVO = (CostMeasureVO) getValueObject();
			int pslines = 0;
			if (costMeasureVO != null) {
				if (costMeasureVO.getProject() != null) {
					ProductStructVO structVO = getLatestProductStruct(costMeasureVO.getProject().getOid(), false);
					if (structVO != null) {
						Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
						if (lines != null && lines.size() > 0) {
							pslines = lines.size();
							for (int i = 0; i < lines.size(); i++) {
								 
							}
						}
					}
				}

				titles = str.split(",");
				exportData.add(titles);
				if (costMeasureVO.getCostMeasureLine() != null) {

					Collection<CostMeasureLineVO> col= costMeasureVO.getCostMeasureLine();// 多条目目标成本

					// getPCountLines drops deleted and null lines before sorting.
					List<CostMeasureLineVO> list_col = getPCountLines(col);
					Collections.sort(list_col, new Comparator() {
						@Override
						public int compare(Object o1, Object o2) {
							CostMeasureLineVO line1 = (CostMeasureLineVO) o1;
							CostMeasureLineVO line2 = (CostMeasureLineVO) o2;
							if (line1.getSubject()!=null&&line2.getSubject()!=null) {
								return line1.getSubject().getStruId().compareTo(line2.getSubject().getStruId());
							}
							return 0;
						}
					});
					for (int i = 0; i < list_col.size(); i++) {
						CostMeasureLineVO line = list_col.get(i);
						if (line != null) {
							List list = new ArrayList();
							list.add(line.getSubject() == null ? "" : line.getSubject().getCode());
							list.add(line.getSubject() == null ? "" : line.getSubject().getName());
							String dataStr="";
							if (line.getSubject()!=null) {
								if (line.getSubject().isLeaf()) {
									dataStr="是";
								}else{
									dataStr="否";
								}
							}
							
							list.add(dataStr);
							dataStr=ApportionTypeCon.getEnumString(line.getShareType());
							list.add(dataStr);
							list.add(line.getCount()==null?BigDecimal.ZERO:line.getCount());
							list.add(line.getUnit());
							// The 单价 column is cost over count.
							list.add((line.getCount() == null || line.getCount().compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO
									: (line.getCost() == null ? BigDecimal.ZERO : line.getCost()).divide(line.getCount(), 2, RoundingMode.HALF_UP));
							list.add(line.getCost()==null?BigDecimal.ZERO:line.getCost());
							list.add(line.getSumRate());
							// getBD converts the taxed cost for the last column.
							list.add(NumberUtils.getBD(line.getCostTax()));
							exportData.add(list);
						}
					}
				}
				
			}
			// The page receives only the file name, not the full path.
			TransferDataUtils._singleton().exportToExcel("目标成本", exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// The message of the IOException is kept, and the IOException itself is passed on as
			// the cause.
			throw new BfpException(e.getMessage(), e);
		}
	}

	
	/**
	 * 获取未删除的明细行
	 * 
	 * @param col
	 * @return
	 */
	public List<CostMeasureLineVO> getPCountLines(Collection<CostMeasureLineVO> col) {
		// Returns the non-null lines that are not at oprStatus 3, in collection order; empty for
		// null input.
		List<CostMeasureLineVO> list = new ArrayList();
		if (col != null) {
			Iterator iters = col.iterator();
			CostMeasureLineVO pslvo = new CostMeasureLineVO();
			while (iters.hasNext()) {
				pslvo = (CostMeasureLineVO) iters.next();
				// 剔除删除状态的和空行
				if (pslvo != null && pslvo.getOprStatus() != 3) {
					list.add(pslvo);
				}
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * 查询当前成本计量所在的已生效预算书
	 * 
	 * @param oid
	 * @throws BfpException
	 */
	public void checkContractPlanBook(String oid,String info) throws BfpException {
		if(StringUtils.isNotEmpty(oid)){
			String sql="select rel.fCostMeasureGatherOid oid from TCostMeasureGatherCostMeasureRel rel inner join  tCostMeasureGather meaGat on rel.fCostMeasureGatherOid=meaGat.fOid where fCostMeasureOid='"
					+ oid.replace("'", "''")
					+ "' and meaGat.fStatus in (2,3) and meaGat.foid in (select book.fcostMeasure from TcontractplanBook book  where book.fstatus in (2,3)) ";
			List list=findBySQLMap(sql);
			CollectionUtils.isNotEmpty(list);
		}
	}

}
