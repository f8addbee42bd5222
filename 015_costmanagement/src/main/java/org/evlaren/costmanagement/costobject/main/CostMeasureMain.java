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

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {
	public String getDetailProperty() {
		return "costMeasureLine,costSubjectProductLine";
	}

	public List find(MQueryScheme queryScheme) throws BfpException {
		// 关闭元数据的默认权限
		getBfpActivityContext().put(
				"closeDefaultMClassPermission", true); 
		return super.find(queryScheme);
	}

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
			// Under costMeasureLine, type=product opens the product-line detail page; every other
			// case builds the page name from the current property.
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
			if (getParameter("property") != null
					&& getParameter("property").equals("costMeasureLine")) {
				// Any type value, not only "product", sends the edit to the product-line input
				// page.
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

	public void execAction(MAction action) throws BfpException {
		// These actions only open a page and need no server-side work.
		if ("initImportExcel".equals(action.getCode())||"initViewProductPage".equals(action.getCode())||"initViewSubjectPage".equals(action.getCode())) {
			return;
		}
		if ("importData".equals(action.getCode())) {
			importFinalCostFromExcel();
		} else if("exportToExcel".equals(action.getCode())) {
			exportToExcel();
		} else if ("promptProductMeasure".equals(action.getCode())) {
			CostMeasureVO vo = (CostMeasureVO) getValueObject();
			ProductStructVO pt = getLatestProductStruct(vo.getProject()
					.getOid(), false);
			if (pt != null) {
				addInitData("product", pt.getOid());
			} else {
				addInitData("product", "");
			}
			addInitData("property", "");
			addInitData("parent", "");
			addInitData("project", ((IPDataVO) getValueObject()).getProject()
					.getOid());
		} else if ("create".equals(action.getCode())
				|| "modify".equals(action.getCode())
				|| "showInformation".equals(action.getCode())) {
			super.execAction(action);
			CostMeasureVO vo = (CostMeasureVO) getValueObject();
			// With no project, an empty oid is passed so the latest-data lookups still run.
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

	public void removeVerify() throws BfpException {
		setUiEvent(true);
		CostMeasureVO vo = (CostMeasureVO) getCurrentValueObject();

		String maxID = "";
		String sql = new StringBuilder(
				"select fstage from tcostmeasure where fproject='").append(
						quoteLiteral(vo.getProject().getOid())).append("' ")
						.append("and fvoucherId is not null  ").append(
						" order  by fcreateTime desc ").toString();

		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam(sql, String.class);
		listParam.add(param);
		List list = (List) InvokeCtrlService("findBySql", listParam);

		if (list == null || list.size() == 0) {

		} else {
			for (int i = 0; i < list.size(); i++) {
				// Only the first row of the result is ever read, because the loop index is not
				// used; the first non-null row ends the loop, and a null first row makes every
				// pass skip. With rows ordered by fcreateTime descending, that row holds the stage
				// of the newest measure that has a voucher.
				List costMeasures = (List) list.get(0);
				if (costMeasures == null) {
					continue;
				} else {
					maxID = (String) costMeasures.get(0);
					break;
				}
			}
		}

		// Removal is flagged only when the bill is not in status 1 and its stage differs from the
		// newest vouchered stage. When no row is found, maxID stays empty, so any bill outside
		// status 1 is treated as removable.
		if (vo != null && maxID != null && vo.getStatus() != 1
				&& !(maxID.equals(vo.getStage().getOid()))) {
			// 此单据可移除
			addInitData("returnValue", "true");
		}
	}

	/**
	 * Doubles each single quote so the project oid can sit inside a quoted SQL literal. Null
	 * passes through and ends up in the SQL text as the word null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		CostMeasureVO vo = (CostMeasureVO) getValueObject();
		String removeGather = getParameter("removeGather");
		// A reported bill (status 3) with a non-empty removeGather parameter goes through the
		// removeGather service, then back to status 1 and is re-enrolled, so the step below sees
		// status 1 and locks the project field.
		if ((vo.getStatus() == 3) && (removeGather != null)
				&& !("").equals(removeGather)) {// 将已上报的单据状态置为已暂存
			List listparam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(String.class);
			listparam.add(param);
			InvokeCtrlService("removeGather", listparam);
			vo.setStatus((short) 1);
			vo.setAddInfo("removeGather", true);
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		}
		// The project component is disabled for every bill not in reported status, including one
		// just reset above.
		if (vo.getStatus() != 3) {
			enrollComponentStatus("model.oprValueObject.project", false,
					false);
		}
		// Areas and unit costs come from a freshly created bill that only copies the project, so
		// cost is that new bill's total (zero if unset), not the edited bill's total.
		CostMeasureVO bill = (CostMeasureVO) super.createNewValueObject();
		bill.setProject(vo.getProject());

		BigDecimal buildArea = BigDecimal.ZERO;// 建筑面积
		BigDecimal saleArea = BigDecimal.ZERO;// 可售面积
		BigDecimal buildUnit = BigDecimal.ZERO;// 建筑面积单方
		BigDecimal saleUnit = BigDecimal.ZERO;// 可售面积单方
		BigDecimal cost = (bill.getTotalAmt() == null) ? BigDecimal.ZERO
				: bill.getTotalAmt();// 总成本

		// 基础数据
		bill.setGestor(getUser().getStaff());
		bill.setEditPerson(getUser().getStaff());
		bill.setHandlerDate(new java.sql.Date(System.currentTimeMillis()));
		bill.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		if (getUser().getStaff() != null) {
			bill.setDep(getUser().getStaff().getDepartment());
		}
		if (bill.getProject() != null) {
			buildArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 1);// 建筑面积
			saleArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 3);// 可售面积
		}
		if (buildArea.compareTo(BigDecimal.ZERO) != 0) {
			// Unit cost is rounded half up to two places, e.g. 1000 / 3 gives 333.33. A zero area
			// leaves the unit at zero so the divide never sees a zero divisor.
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
	}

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

	public void removeGather() throws BfpException {
		setUiEvent(true);
		addInitData("returnValue", "true");
	}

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
		bill.setGestor(getUser().getStaff());
		bill.setEditPerson(getUser().getStaff());
		bill.setHandlerDate(new java.sql.Date(System.currentTimeMillis()));
		bill.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		if (getUser().getStaff() != null) {
			bill.setDep(getUser().getStaff().getDepartment());
		}
		if (bill.getProject() != null) {
			buildArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 1);// 建筑面积
			saleArea = getTotalAreaByType(bill.getProject().getOid(),
					(short) 3);// 可售面积
		}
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
		// Only the presence of the audit parameter counts; any value, even an empty one, gives
		// true.
		addInitData("audit", audit == null ? false : true);

		addInitData("oprValueObject", bill);
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);

		this.setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		enrollOprValueObject(bill);
		// The status is reset after enrolling, so the enrolled bill is first seen with its earlier
		// status.
		bill.setOprStatus((short) 0);
	}

	public void viewSubjectDetail() throws BfpException {
		String oid = getParameter("oid");
		CostMeasureVO bill = (CostMeasureVO) getValueObject();
		String productId = "";
		String productName = "";
		if (bill.getProject() != null) {
			ProductStructVO pt = getLatestProductStruct(bill.getProject()
					.getOid(), false);
			// pt is dereferenced without a check, so a project with no product structure fails
			// here.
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

	public void viewProductDetail() throws BfpException {
		String oid = getParameter("oid");
		CostMeasureVO bill = (CostMeasureVO) getValueObject();
		Collection<CostMeasureLineVO> coll = bill.getCostMeasureLine();
		// 分录为空且单据已保存时，直接请求后台取科目
		if ((coll == null || coll.size() <= 0)
				&& (bill.getOid() != null)) {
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
				// A null line oid throws here. If oids repeat, the last match wins.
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
			String projectAndStage = (String) InvokeCtrlService(
					"findProjectAndStageByOid", paramList);
			if (projectAndStage != null) {
				String[] datas = projectAndStage.split(",");
				if (datas != null) {
					projectOid = (datas[0] == null) ? null : datas[0]
							.toString();
					stage = (datas[1] == null) ? null : datas[1].toString();
					// A null datas[2] would fail while unboxing into the short. The split also
					// assumes at least three comma-separated fields, otherwise the index is out of
					// range.
					status = (datas[2] == null) ? null : Short
							.valueOf(datas[2].toString());
				}
			}
		}
		checkContractPlanBook(oid, loop);

		// Status stays -1 when oid is null or the service returns nothing, so the gather lookup is
		// skipped in that case.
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
				// The service is read as returning rows of columns, with an Integer count in the
				// first cell of the first row. A different row type would fail the casts here.
				int total = (Integer) ((ArrayList) list.get(0)).get(0);
				if (total > 0) {
					loop = "1";
				}
			}
		}

		ProjectParamVO pVO = getLatestProjectParamVO(projectOid, false);
		// With no project parameter, or with final cost editing turned off, an existing gather
		// ("1") is raised to "2", but only when the activity is not running inside a process.
		if (pVO == null
				|| (pVO != null && !pVO.isFinalcostEdit())) {
			// The comparison uses == against the literal "1". It holds only because loop was
			// assigned that same literal above, so it must stay a literal and must not be built at
			// run time.
			if (!getMActivity().isInProcess()&&loop=="1") {
				loop = "2";
			}
		}
		// 返回校验信息
		addInitData("returnValue", loop);
	}

	public void initProductShare() {

		String parent = getParameter("parent");
		addInitData("parent", parent);
	}

	public void initSubjectShare() {

		String product = getParameter("product");
		addInitData("product", product);
	}

	/*
	 * 根据人员变更部门
	 */
	public void changePerson() throws BfpException {
		setUiEvent(true);
		String departInfo = "";//部门信息
		CostMeasureVO am = (CostMeasureVO) getValueObject();

		// The department follows the edit person. Lines are cleared only when a new department
		// exists and differs from the old one, or when there was none before. Losing the
		// department reports a change but keeps the lines.
		StaffVO staff = am.getEditPerson();//编制人信息
		DepartmentVO editDep = am.getDep(); //变更前的部门
		boolean change = false;
		if (staff != null) {
			DepartmentVO depart = staff.getDepartment();//变更后的部门
			am.setDep(depart);
			if (depart != null) {
				departInfo = depart.getOid() + "," + depart.getName();
				if (editDep != null) {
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
		initialDepartList();
		// Reply format is "<changed>^<oid>,<name>", with an empty tail when no department was
		// found.
		addInitData("returnValue", change + "^" + departInfo);
	}

	private void initialDepartList() throws BfpException {
		boolean exits = false;
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null && initialData.size() > 0) {
			Iterator<Map.Entry<MProperty, Object>> iter = initialData.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<MProperty, Object> entry = iter.next();
				MProperty key = entry.getKey();
				// When a "dep" entry is already cached in initialData, the service round trip
				// below is skipped.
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
		// The scan stops at the first dep property item that has both a relation and a query
		// scheme.
		for (int k = 0; uiList != null && k < uiList.size(); k++) {
			MUI mui = (MUI) uiList.get(k);
			if (mui != null) {
				List uiItemList = mui.getMUIItemList();
				for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
					MUIItem item = (MUIItem) uiItemList.get(i);
					if (item.getMUIItemTypeCon() == 1) {
						MProperty property = ((MPropertyItem) item).getMProperty();
						if (property != null && property.getCode().equals("dep")
								&& property.getMRelation() != null && ((MPropertyItem) item).getMQueryScheme() != null) {
							List argument = new ArrayList(2);
							mproperty = property;
							argument.add(mproperty);
							argument.add(((MPropertyItem) item).getMQueryScheme());
							argumentList.add(argument);
							break;
						}
					}
				}
			}
			if (mproperty != null) {
				break;
			}
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(argumentList);
		param.setParamType(List.class);
		paramList.add(param);
		Map depData = (Map) InvokeCtrlService("initialData", paramList);
		if (initialData == null)
			initialData = new HashMap();
		// If no item matched, mproperty is null and the result is stored under a null key. depData
		// itself is assumed non-null.
		Object dep = depData.get(mproperty);
		initialData.put(mproperty, dep);
		getBfpActivityContext().put("initialData", initialData);
	}
}
