package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	/**
	 * 对面积指标内容进行切分修改
	 * 
	 * @param list
	 * @param vo
	 * @param OperationScope
	 * @param stagesValue
	 * @param line
	 * @throws CloneNotSupportedException
	 */
	public void createProductIndexVOvalue(List<ProductIndexVO> list, MeasureSchemeVO vo, short OperationScope,
			int stagesValue, ProductIndexVO line, int type) throws CloneNotSupportedException, BfpException {
		// Splits one source row into stagesValue rows numbered 1..stagesValue; zero, one or a
		// negative value takes the single-row branch and yields exactly one row with stage 1.
		if (stagesValue > 1) {// 拆分
			for (int i = 1; i <= stagesValue; i++) {
				ProductIndexVO line_ = createProductIndexVO(vo, 0, line.getProductName());
				line_.setProductValue(line.getProductValue());
				line_.setProductSumValue(line.getProductSumValue());
				line_.setProductLineNo(line.getProductLineNo());
				line_.setProductId(line.getProductId());
				line_.setProductType(line.getProductType());
				line_.setCodeStr(line.getCodeStr());
				line_.setStatus((short) 3);
				line_.setIndex(200);
				line_.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				line_.setCode("10");
				line_.setStage(i);
				line_.setParking(line.isParking());
				if (OperationScope == 1) { // 营运方案1求值方式赋值
					// Stage i reads its value from the dynamic key "<i>_ZT", so stage 2 reads
					// "2_ZT"; a missing key gives zero, while a non-numeric value makes the
					// BigDecimal constructor throw NumberFormatException.
					BigDecimal value = line.getDynamicValue(i + "_ZT") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_ZT").toString());
					// type 1 fills floor area; any other type fills construction area and, for
					// parking rows, the parking count as well.
					if (type == 1) {
						line_.setFloorArea1(value);
					} else {
						line_.setConstructionArea1(value);
						if (line.isParking())
							line_.setParkingSum1(value.intValue());
					}
				} else if (OperationScope == 2) { // 营运方案2求值方式赋值
					BigDecimal value = line.getDynamicValue(i + "_ZT") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_ZT").toString());
					if (type == 1) {
						line_.setFloorArea2(value);
					} else {
						line_.setConstructionArea2(value);

						if (line.isParking())
							line_.setParkingSum2(value.intValue());
					}
				} else if (OperationScope == 3) { // 营运方案1和营运方案2求值方式赋值
					// Scope 3 fills both schemes at once, scheme 1 from "<i>_XS" and scheme 2 from
					// "<i>_ZC", so stage 3 reads "3_XS" and "3_ZC".
					BigDecimal value1 = line.getDynamicValue(i + "_XS") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_XS").toString());
					BigDecimal value2 = line.getDynamicValue(i + "_ZC") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue(i + "_ZC").toString());

					if (type == 1) {
						line_.setFloorArea1(value1);
						line_.setFloorArea2(value2);
					} else {
						line_.setConstructionArea1(value1);
						line_.setConstructionArea2(value2);

						if (line.isParking()) {
							line_.setParkingSum1(value1.intValue());
							line_.setParkingSum2(value2.intValue());
						}
					}
				}
				// Every split row is appended to the caller's list; nothing already in the list is
				// removed or checked for duplicates.
				list.add(line_);
			}
		} else { // 不拆则直接取数
			// Each row built here receives a fresh oid from the login connection, so calling this
			// twice for one source row adds two rows with different ids.
			ProductIndexVO line_ = createProductIndexVO(vo, 0, line.getProductName());
			line_.setProductValue(line.getProductValue());
			line_.setProductSumValue(line.getProductSumValue());
			line_.setProductLineNo(line.getProductLineNo());
			line_.setProductId(line.getProductId());
			line_.setProductType(line.getProductType());
			line_.setCodeStr(line.getCodeStr());
			line_.setStatus((short) 3);
			line_.setIndex(200);
			line_.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line_.setCode("10");
			line_.setStage(1);
			line_.setParking(line.isParking());
			// Schemes 1 and 2 copy the product sum value directly; only scheme 3 reads the "0_XS"
			// and "0_ZC" dynamic keys. Any other OperationScope leaves every area unset.
			if (OperationScope == 1) {// 营运方案1
				if (type == 1) {
					line_.setFloorArea1(line.getProductSumValue());
				} else {
					line_.setConstructionArea1(line.getProductSumValue());
					if (line.isParking())
						line_.setParkingSum1(line.getProductSumValue().intValue());
				}
			} else if (OperationScope == 2) {// 营运方案2
				if (type == 1) {
					line_.setFloorArea2(line.getProductSumValue());
				} else {
					line_.setConstructionArea2(line.getProductSumValue());
					if (line.isParking())
						line_.setParkingSum2(line.getProductSumValue().intValue());
				}
			} else if (OperationScope == 3) {// 营运方案1+营运方案2
				if (type == 1) {
					// Stage 0 keys are used here because this unsplit row has no stage number to
					// build the key from.
					BigDecimal floorArea1 = line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_XS").toString());
					BigDecimal floorArea2 = line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_ZC").toString());
					line_.setFloorArea1(floorArea1);
					line_.setFloorArea2(floorArea2);
				} else {
					BigDecimal constructionArea1 = line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_XS").toString());
					BigDecimal constructionArea2 = line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
							: new BigDecimal(line.getDynamicValue("0_ZC").toString());
					line_.setConstructionArea1(constructionArea1);
					line_.setConstructionArea2(constructionArea2);
					if (line.isParking()) {
						line_.setParkingSum1(constructionArea1.intValue());
						line_.setParkingSum2(constructionArea2.intValue());
					}
				}
			}

			list.add(line_);
		}

	}

	/**
	 * 投资进度指标内容切分修改
	 * 
	 * @param list
	 * @param vo
	 * @param stagesValue
	 * @param line1
	 * @param line2
	 * @throws BfpException
	 */
	public void createProgressParaVOvalue(List<ProgressParaVO> list, MeasureSchemeVO vo, int stagesValue,
			ProgressParaVO line1, ProgressParaVO line2) throws BfpException {
		// A missing scheme, stage row or ratio row adds nothing to the list.
		if (vo == null || line1 == null || line2 == null) {
			return;
		}

		// The progress column names are stored as a JSON list; every name produces one output row,
		// in list order.
		List list_DynamicNames = new ArrayList(Jacksons.toList(vo.getProgressDynamicNamesValue()));

		if (list_DynamicNames == null || list_DynamicNames.isEmpty()) {
			return;
		}

		for (int i = 0; i < list_DynamicNames.size(); i++) {
			// An empty name still produces a row, with product id 0 and a finish ratio of zero.
			String projectePriod = "";
			ProgressParaVO line_ = createProgressParaVO(vo, stagesValue, 200, projectePriod);

			short productId = 0;
			BigDecimal finishRatio = BigDecimal.ZERO;

			String dynamicName = list_DynamicNames.get(i) == null ? "" : list_DynamicNames.get(i).toString();

			if (!StringUtils.isEmpty(dynamicName)) {
				line_.setCycleNo(dynamicName);

				// 阶段名称或编号映射为阶段序号
				BigDecimal line1_productId = BigDecimal.ZERO;
				if (line1.getDynamicValue(dynamicName) != null
						&& !StringUtils.isEmpty(line1.getDynamicValue(dynamicName).toString())) {
					String StageDynamicName_Value = line1.getDynamicValue(dynamicName).toString();
					// Stage text or its code maps to 1..6, so "开售" or "2" both give 2; any other
					// text gives 0.
					if ("开工".equals(StageDynamicName_Value) || "1".equals(StageDynamicName_Value)) {
						line1_productId = BigDecimal.ONE;
					} else if ("开售".equals(StageDynamicName_Value) || "2".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("2");
					} else if ("封顶".equals(StageDynamicName_Value) || "3".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("3");
					} else if ("竣工".equals(StageDynamicName_Value) || "4".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("4");
					} else if ("毛坯交付".equals(StageDynamicName_Value) || "5".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("5");
					} else if ("精装交付".equals(StageDynamicName_Value) || "6".equals(StageDynamicName_Value)) {
						line1_productId = new BigDecimal("6");
					} else {
						line1_productId = BigDecimal.ZERO;
					}
				}
				BigDecimal line2_finishRatio = BigDecimal.ZERO;
				if (line2.getDynamicValue(dynamicName) != null
						&& !StringUtils.isEmpty(line2.getDynamicValue(dynamicName).toString())) {
					// The finish ratio is taken as written, so a value of "30" stays 30;
					// non-numeric text throws NumberFormatException.
					line2_finishRatio = new BigDecimal(line2.getDynamicValue(dynamicName).toString());
				}
				// Values stay within 0..6, so the narrowing to short loses nothing.
				productId = line1_productId.shortValue();
				finishRatio = line2_finishRatio;
			}
			line_.setProductId(productId);
			line_.setFinishRatio(finishRatio);
			line_.setStatus((short) 3);
			list.add(line_);
		}
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		MeasureSchemeVO vo = (MeasureSchemeVO) bfpValueObject;
		return super.tempSave(bfpValueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		MeasureSchemeVO vo = (MeasureSchemeVO) bfpValueObject;

		return super.save(bfpValueObject);
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();

		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();
		if (vo.getProductIndexDynamicNamesValue() != null
				&& !StringUtils.isEmpty(vo.getProductIndexDynamicNamesValue())) {
			List list = new ArrayList(Jacksons.toList(vo.getProductIndexDynamicNamesValue()));
			// Column lists go into the activity context only when stored names exist; otherwise
			// those keys are absent, not empty.
			getBfpActivityContext().put("List_productindexDynamicNames", list);
		}
		if (vo.getProgressDynamicNamesValue() != null && !StringUtils.isEmpty(vo.getProgressDynamicNamesValue())) {
			List list = new ArrayList(Jacksons.toList(vo.getProgressDynamicNamesValue()));
			getBfpActivityContext().put("List_progressParaDynamicNames", list);
		}
		createDynamicNamesValue(vo);
		// This must run after createDynamicNamesValue so the basic parameters see the dynamic name
		// values it sets.
		vo.setAddInfo("oprLineValueObject", MeasureSchemeUtils.getInstance().getBasicPara(vo));
		addInitData("incomemoid_oid", "BFPID000000LTB008I");

		String IncomeMOid = "";
		String ProjectProfitMeasureOid = "";
		String OperatingMeasureOid = "";
		String CashflowOid = "";
		String FinancingOid = "";
		String CalculationResultOid = "";
		// The simulation is a service call; each node is matched by mClassCode to pick its oid.
		// Nodes with a missing class code are skipped, and if a class appears twice the last node
		// wins.
		Map map = wfSimulation(vo);
		if (map != null && !map.isEmpty() && map.get("nodes") != null) {
			List list = (List) map.get("nodes");
			if (list != null && !list.isEmpty()) {
				for (int i = 0; i < list.size(); i++) {
					Map map_node = (HashMap) list.get(i);
					if (map_node != null && map_node.get("mClassCode") != null) {
						if ("IncomeM".equals(map_node.get("mClassCode"))) {// 基本指标
							// This assumes each matched node has an oid; a matched node without
							// one throws NullPointerException here.
							IncomeMOid = map_node.get("oid").toString();
						} else if ("ProjectProfitMeasure".equals(map_node.get("mClassCode"))) {// 销售利润表
							ProjectProfitMeasureOid = map_node.get("oid").toString();
						} else if ("OperatingMeasure".equals(map_node.get("mClassCode"))) {// 营运
							OperatingMeasureOid = map_node.get("oid").toString();
						} else if ("Cashflow".equals(map_node.get("mClassCode"))) {// 销售现金流
							CashflowOid = map_node.get("oid").toString();
						} else if ("Financing".equals(map_node.get("mClassCode"))) {
							FinancingOid = map_node.get("oid").toString();
						} else if ("CalculationResult".equals(map_node.get("mClassCode"))) {
							CalculationResultOid = map_node.get("oid").toString();
						}
					}
				}
			}
		}

		// Oids with no matching node are still sent, as empty strings.
		addInitData("IncomeMOid", IncomeMOid);
		addInitData("ProjectProfitMeasureOid", ProjectProfitMeasureOid);
		addInitData("OperatingMeasureOid", OperatingMeasureOid);
		addInitData("CashflowOid", CashflowOid);
		addInitData("FinancingOid", FinancingOid);
		addInitData("CalculationResultOid", CalculationResultOid);

		// 清空session
		MeasureSchemeUtils.putExportTemplate(getSession(), "incomeMLineTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "incomeMLineCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "incomeMLineRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitListTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitListCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitListRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "profitInfo", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "operatingMeasureLineTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "operatingMeasureLineCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "operatingMeasureLineRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingPlanTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingPlanCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingPlanRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingDevelopRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingOpreationTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingOpreationCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingOpreationRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingSumTitle", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingSumCode", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "financingSumRows", null);
		MeasureSchemeUtils.putExportTemplate(getSession(), "measureSchemeCalculationResult", null);
	}

	public void measure() throws BfpException {
		// Marks this as a UI event before the edit UI is rebuilt with the current object as
		// initial data.
		this.setUiEvent(true);
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
		addInitData("oprValueObject", vo);
		super.initialData();
		super.initEditUI();
	}

	public void getWfSimulationInfo() {
		try {
			MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
			Map map = wfSimulation(vo);
			String data = Jacksons.instance().obj2Json(map);
			// Both the success and error responses are written as GBK JSON. Any failure is sent as
			// {"status":"error"} and does not reach the caller.
			getResponse().setHeader("Content-type", "text/json;charset=GBK");
			getResponse().setCharacterEncoding("GBK");
			try {
				getResponse().getWriter().write(data);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (Exception e) {
			getResponse().setHeader("Content-type", "text/json;charset=GBK");
			getResponse().setCharacterEncoding("GBK");
			try {
				Map map = new HashMap();
				map.put("status", "error");
				getResponse().getWriter().write(Jacksons.instanceNormal().obj2Json(map));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	public Map wfSimulation(MeasureSchemeVO vo) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, MeasureSchemeVO.class));
		Map m = (Map) InvokeCtrlService("measureImage", paramList);
		return m;
	}

	public void canModifyRe() throws BfpException {
		this.setUiEvent(true);
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
		if (vo != null) {
			short num = vo.getMeasureState();
			// States 4 or 5 return "1", states 2 or 3 return "2", and all others return "3". A
			// null object sets no return value.
			if (num == 4 || num == 5) {
				addInitData("returnValue", "1");

			} else if (num == 2 || num == 3) {
				addInitData("returnValue", "2");
			} else {
				addInitData("returnValue", "3");
			}
		}
	}

	public void whetherVerify() throws BfpException {
		this.setUiEvent(true);
		boolean result = false;
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject();
		// Returns "true" for any status other than 3, and "false" when the object is null.
		if (vo != null && vo.getStatus() != 3) {
			result = true;
		}
		addInitData("returnValue", new StringBuilder(String.valueOf(result)).toString());
	}
}
