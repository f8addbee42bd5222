package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.MeasuringModelVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements
		ICostMeasureMain {

	@Override
	public void modifyDetail() throws BfpException {
		try {
			if (getParameter("property") != null
					&& getParameter("property").equals("costMeasureLine")) {
				if (getParameter("type") == null) {// 分摊科目
					super.modifyDetail();
					String oid = getParameter("oid");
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
					if (lines != null && lines.size() > 0) {
						Iterator<CostMeasureLineVO> iter = lines.iterator();
						while (iter.hasNext()) {
							CostMeasureLineVO lineVO = iter.next();
							// A line with oprStatus 3 is marked deleted and stays in the
							// collection until it is saved, so it must not be picked up for
							// editing.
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
						if (accountLineVO != null) {
							addInitData("subjectCode", accountLineVO.getCode());
							addInitData("subjectName", accountLineVO.getName());
						}
						// 单价
						BigDecimal priceAmt = BigDecimal.ZERO;
						// A parameter that is sent but not numeric makes the BigDecimal
						// constructor throw NumberFormatException. The catch at the end of the
						// method swallows it, so no field of the line changes.
						BigDecimal costAmt = new BigDecimal(cost);
						BigDecimal costAmTax = new BigDecimal(costTax);
						BigDecimal sumRaten = new BigDecimal(sumRate);
						BigDecimal countAmt = new BigDecimal(count);
						BigDecimal unShare = new BigDecimal(unShareAmt);
						// The unit price is cost divided by count, rounded half-up to two
						// decimals, e.g. 1000 / 3 = 333.33. A count of zero leaves the price at
						// zero instead of throwing ArithmeticException.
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

						// A line under a measure whose oprStatus is 1 is itself still 1, so it
						// stays an insert. Otherwise the line becomes 2 only when the measure is 2
						// and the line is not already 1, so a line created in this session is
						// never turned into an update.
						if (getValueObject().getOprStatus() == 1) {
							measureLineVO.setOprStatus((short) 1);
						} else {
							if (measure.getOprStatus() == 2
									&& measureLineVO.getOprStatus() != 1) {
								measureLineVO.setOprStatus((short) 2);
							}
						}
						enrollOprDetailValueObject(measureLineVO);
						addInitData("oprDetailValueObject", measureLineVO);
					}
				} else {// 分摊产品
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
											// Only product lines that are not deleted, point to
											// this product and point to a leaf of the structure
											// are summed, so an amount under a parent node is not
											// counted again.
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
												// The count is read but not used in any sum.
												BigDecimal count = lineVO
														.getCount() == null ? BigDecimal.ZERO
														: lineVO.getCount();
												costs = costs.add(amount);
												costTs = costTs.add(amountTax);
											}
										}
									}
								}
								// The cost per unit of area is the total cost without tax divided
								// by the area, rounded to two decimals, e.g. 150000 / 120 =
								// 1250.00. An area of zero or null leaves the unit cost at zero.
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
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 计算分摊科目金额总合计
	 */
	public void findTotalCost() {
		setUiEvent(true);
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		Collection<CostMeasureLineVO> lines = measure.getCostMeasureLine();
		BigDecimal totalCost = BigDecimal.ZERO;
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO line = (CostMeasureLineVO) iter.next();
				if (line.getOprStatus() != 3) {
					// Only subject lines whose struId is exactly four characters go into the
					// total; lines with other struId lengths are skipped so that no amount is
					// counted twice in this sum. A subject or struId of null throws here, because
					// neither is checked.
					if (line.getSubject().getStruId().length() == 4) {
						BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO
								: line.getCost();
						// The unshared amount is read but never added to the total; only cost
						// reaches totalCost.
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
		setUiEvent(true);
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		clearCostMeaure(measure);
		addInitData("returnValue", true);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BigDecimal buildArea = BigDecimal.ZERO;
		BigDecimal saleArea = BigDecimal.ZERO;
		CostMeasureVO measure = (CostMeasureVO) super.createNewValueObject();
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
			// Area type 1 is totalled for the building area and type 3 for the saleable area.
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
		// measure.getCompany() must not be null here, or this throws NullPointerException. The
		// project oid may be null when no project is set.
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
		if (Stage != null) {
			measure.setStage(Stage);
		}

		addInitData("buildArea", buildArea);
		addInitData("buildUnit", BigDecimal.ZERO);
		addInitData("saleArea", saleArea);
		addInitData("saleUnit", BigDecimal.ZERO);
		addInitData("buildAreaDisplay",
				new DecimalFormat("###,##0.00").format(buildArea));
		// Both area displays use the pattern "###,##0.00": grouping separators, at least one
		// integer digit and exactly two decimals, so 12345.5 shows as 12,345.50 and 0 shows as
		// 0.00.
		addInitData("saleAreaDisplay",
				new DecimalFormat("###,##0.00").format(saleArea));
		addInitData("totalAmtDisplay", BigDecimal.ZERO);
		return measure;
	}

	@Override
	public void changeProject() throws BfpException {
		// 改变工程项目时，清除科目，产品行数据
		super.changeProject();
		enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project");
		// A fresh value object replaces the old one, so any lines and fields entered before the
		// change of project are thrown away. The current project is read first and then copied
		// onto the new object.
		CostMeasureVO measure = (CostMeasureVO) createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(measure, "project", project,
					new Class[] { IProjectVO.class });
		} else {
			BfpBeanUtils.setValue(measure, "project", null,
					new Class[] { IProjectVO.class });
		}
		clearCostMeaure(measure);
		// 装载模型相关的结构信息
		if (measure.getProject() != null) {
			// With true, these loaders appear to reload the structure, account and parameter data
			// for the new project; an empty oid is passed when there is no project.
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
		enrollOprValueObject(measure);
	}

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
		Collection<CostMeasureLineVO> measureLines = measure
				.getCostMeasureLine();
		if (measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO measureLineVO = iter.next();
				// A line that was never saved (oprStatus 1, or any line of a measure that is
				// itself still new) is removed from the collection outright. Any other line is
				// marked 3, so deleting it can reach the store on save.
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
								// When the parent subject line is marked deleted, its new product
								// lines are dropped. In that branch the measure is never 1, so
								// only product lines in state 1 are removed here.
								productIter.remove();
							}
						}
					}
				} else {
					iter.remove();
				}
			}
		}
		// The total is cleared because every line that fed it is now gone or marked deleted.
		measure.setTotalAmt(null);
	}

	public void getRowJsonById() throws BfpException {
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		String oid = getParameter("oid");
		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		Collection<CostMeasureLineVO> lines = measure.getCostMeasureLine();
		CostMeasureLineVO lineVO = (CostMeasureLineVO) getLineVOByOid(lines, oid);
		String row = parseSubjectTreeToOpenNode(lineVO, parent);
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(row);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void updateRowData() {
		try {
			// The row comes URL-encoded in GBK, while autoMeasure decodes its rows as UTF-8; the
			// encoding must match what the client sends.
			String row = URLDecoder.decode(getParameter("row"), "GBK");
			JSONObject jsonJ = new JSONObject(row);
			// 获得正在编辑的分摊科目
			CostMeasureVO measure = (CostMeasureVO) getValueObject();
			String oid = jsonJ.getString("id");
			Collection<CostMeasureLineVO> lines = measure.getCostMeasureLine();
			CostMeasureLineVO lineVO = (CostMeasureLineVO) getLineVOByOid(lines, oid);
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
			// The unshared amount is recalculated only when the line has product allocations. A
			// line without them keeps zero, not its full cost.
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
			// The line becomes 2 only when neither it nor its parent is new (1), so pending
			// inserts stay inserts.
			if (lineVO.getParent().getOprStatus() != 1
					&& lineVO.getOprStatus() != 1) {
				lineVO.setOprStatus((short) 2);
			}
			// The changed amounts are carried up to the parent subject lines.
			upSubjectParent(lineVO, getDetailMClass("costMeasureLine"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			// The client always receives true, even when the update failed and was swallowed by
			// the catch above.
			rep.getWriter().print(true);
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
		CostMeasureVO costmeasure = (CostMeasureVO) getValueObject();
		String rows = "";
		try {
			rows = URLDecoder.decode(getParameter("rows"), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		JSONArray jsonArray = new JSONArray(rows);
		// Existing allocations are cleared only when at least one row was sent, so an empty array
		// leaves the measure untouched.
		if (jsonArray != null && jsonArray.length() > 0) {
			//清空成本模块
			clearCostMeaure(costmeasure);
			Collection lines = costmeasure.getCostMeasureLine();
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
						List list = getMeasureModelList();
						if (list != null && list.size() > 0) {
							Iterator iterator = list.iterator();
							while (iterator.hasNext()) {
								Object obj = iterator.next();
								MeasuringModelVO valueObject = (MeasuringModelVO)obj;
								// A model is chosen by comparing the row id with the model oid, so
								// the same id is used both for the structure line and for the
								// model.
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
								// Product allocations are added only when checkSubject accepts the
								// current subject lines against the model lines.
								if (checkSubject(lines, modelLines)) {
									addProductShareByMeasureModel(lines,
											modelLines, structLines,
											structLineVO);
								}
							}
						}
					}
				}
				// Updating, registering and returning the measure only runs when subject lines
				// exist. In every case the response is the string "true".
				updateCostMeasure(costmeasure);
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

}
