package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.constant.CoefficientTypeCon;
import org.evlaren.investmentmanagement.constant.ComputingMethodCon;
import org.evlaren.investmentmanagement.constant.OperationTypeCon;
import org.evlaren.investmentmanagement.constant.ProductMeasureCon;
import org.evlaren.investmentmanagement.constant.ReceivedPaymentTypeCon;
import org.evlaren.investmentmanagement.constant.SubjectTypeCon;
import org.evlaren.investmentmanagement.constant.progressTypeCon;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.POpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * Builds the tabular data (section caption, title row, detail rows) for the
 * measure scheme sections: product indexes, sale assumptions, operation
 * assumptions, progress plans, and the measure subject lists.
 */
public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	public List findProductIndexDatas(MeasureSchemeVO vo) throws BfpException {
		// Dynamic column names come from the activity context, not from the VO. When they are
		// missing or empty, only the fixed columns are used.
		List dynamicNames = (List) this.getBfpActivityContext().get("List_productindexDynamicNames");
		String[] title;
		if (dynamicNames != null && !dynamicNames.isEmpty()) {
			// The four fixed columns come first, so dynamic name i goes in column i + 4. Blank
			// names leave their slot null, and the data rows skip those names too, so rows can be
			// shorter than the title.
			int len = dynamicNames.size() + 4;
			title = new String[len];
			title[0] = "序号";
			title[1] = "指标名称";
			title[2] = "指标值";
			title[3] = "整体合计";
			for (int i = 0; i < dynamicNames.size(); i++) {
				String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
				if (!StringUtils.isEmpty(dynamicName)) {
					title[i + 4] = this.getDynamicNameStr(dynamicName);
				}
			}
		} else {
			title = new String[] { "序号", "指标名称", "指标值" };
		}
		List totalDataList = new ArrayList();
		totalDataList.add("规划指标信息");
		totalDataList.add(title);
		// With no product indexes the result is only the caption and title. It has no empty detail
		// list, unlike the other sections.
		if (vo.getProductIndex() == null || vo.getProductIndex().isEmpty()) {
			return totalDataList;
		}
		List<ProductIndexVO> list = new ArrayList<ProductIndexVO>(vo.getProductIndex());
		// The list is sorted by index and then by oprStatus. The oprStatus sort runs last, and it
		// works on a copy so the list held by the VO keeps its order.
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");

		for (ProductIndexVO ProductIndex : list) {
			// Null entries and entries with oprStatus 3 are skipped in every section.
			if (ProductIndex == null || ProductIndex.getOprStatus() == 3) {
				continue;
			}
			// Rows with index 200 are left out, and so are rows whose code is null or "10".
			// Because of the null check, a row needs a code to be printed.
			if (ProductIndex.getIndex() != 200
					&& ProductIndex.getCode() != null && !ProductIndex.getCode().equals("10")) {
				List detailList = new ArrayList();
				detailList.add(Integer.valueOf(ProductIndex.getIndex()));
				// Non-breaking space entities are stripped from names before output, and a null
				// name throws here.
				detailList.add(ProductIndex.getProductName().replace("&nbsp;", ""));
				detailList.add(ProductIndex.getProductValue());
				// The overall total column and the dynamic columns are only added when the title
				// has them, so row width follows the title built above.
				if (dynamicNames != null && !dynamicNames.isEmpty()) {
					detailList.add(ProductIndex.getProductSumValue());
					for (int i = 0; i < dynamicNames.size(); i++) {
						String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
						if (!StringUtils.isEmpty(dynamicName)) {
							String dynamicNameValue = "";
							// A null dynamic value counts as zero. Only strictly positive values
							// are printed, so zero, negative and missing values all give an empty
							// cell. The value goes through its string form, so whatever
							// getDynamicValue returns must print as a number or the BigDecimal
							// constructor throws.
							BigDecimal value = ProductIndex.getDynamicValue(dynamicName) == null ? BigDecimal.ZERO : new BigDecimal(ProductIndex.getDynamicValue(dynamicName).toString());
							if (value.compareTo(BigDecimal.ZERO) > 0) {
								dynamicNameValue = value.toString();
							}
							detailList.add(dynamicNameValue);
						}
					}
				}
				totalDataList.add(detailList);
			}
		}

		return totalDataList;
	}

	public List findSaleParaDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("销售假设信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		// An empty section still returns three entries: the caption, an empty title array and an
		// empty detail list. Callers can then read every section by the same positions.
		if (vo.getSalePara() == null || vo.getSalePara().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		title = new String[] { "产品", "销售面积/个数", "起始单价", "调价周期", "调价幅度%", "首付比例%", "按揭汇款方式", "开盘期", "备注" };
		totalDataList.add(title);
		List<SaleParaVO> list = new ArrayList<SaleParaVO>(vo.getSalePara());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (SaleParaVO SalePara : list) {
			if (SalePara == null || SalePara.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			detailList.add(SalePara.getProductStr().replace("&nbsp;", ""));
			detailList.add(SalePara.getSaleArea1andSum());
			detailList.add(SalePara.getOpenPrice());
			// Adjustment cycle is a primitive int, so it is boxed for the untyped row list.
			detailList.add(Integer.valueOf(SalePara.getAdjustmentCycle()));
			detailList.add(SalePara.getAdjustmentRatio());
			detailList.add(SalePara.getFirstPaymentRatio());
			// The payment type code is shown as its display name.
			detailList.add(ReceivedPaymentTypeCon.getName(SalePara.getReceivedPaymentType()));
			detailList.add(SalePara.getOpeningStage());
			detailList.add(SalePara.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	public List findOperationParaDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("运营假设信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getOperationPara() == null || vo.getOperationPara().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		title = new String[] { "产品", "运营面积", "出租率%", "起始单价", "调价周期", "调价幅度%", "运营周期", "起始年度", "备注" };
		totalDataList.add(title);
		List<OperationParaVO> list = new ArrayList<OperationParaVO>(vo.getOperationPara());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (OperationParaVO operationPara : list) {
			if (operationPara == null || operationPara.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			detailList.add(operationPara.getProductStr().replace("&nbsp;", ""));
			detailList.add(operationPara.getSaleArea1andSum());
			detailList.add(operationPara.getRentalRate());
			detailList.add(operationPara.getPrice());
			detailList.add(Integer.valueOf(operationPara.getAdjustmentCycle()));
			detailList.add(operationPara.getAdjustmentRatio());
			detailList.add(Integer.valueOf(operationPara.getOperationCycle()));
			detailList.add(operationPara.getBeginningYear());
			detailList.add(operationPara.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	public List findProgressParaDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("工程进度信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getProgressPara() == null || vo.getProgressPara().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		// The progress column names are read only after the empty check, so an empty section never
		// touches the context.
		List dynamicNames = (List) this.getBfpActivityContext().get("List_progressParaDynamicNames");
		if (dynamicNames != null && !dynamicNames.isEmpty()) {
			// The two fixed columns come first, so dynamic name i goes in column i + 2.
			int len = dynamicNames.size() + 2;
			title = new String[len];
			title[0] = "项目分期";
			title[1] = "进度合计%";
			for (int i = 0; i < dynamicNames.size(); i++) {
				String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
				if (!StringUtils.isEmpty(dynamicName)) {
					title[i + 2] = dynamicName;
				}
			}
		} else {
			title = new String[] { "项目分期", "进度合计%" };
		}
		totalDataList.add(title);
		List<ProgressParaVO> list = new ArrayList<ProgressParaVO>(vo.getProgressPara());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (ProgressParaVO ProgressPara : list) {
			// Rows with index 200 are left out here as well as deleted (status 3) rows, so the
			// total row never appears in the detail list.
			if (ProgressPara == null || ProgressPara.getOprStatus() == 3 ||ProgressPara.getIndex()==200) {
				continue;
			}
			detailList = new ArrayList();
			detailList.add(ProgressPara.getProjectePriod().replace("&nbsp;", ""));
			detailList.add(ProgressPara.getFinishRatioSum());
			if (dynamicNames != null && !dynamicNames.isEmpty()) {
				for (int i = 0; i < dynamicNames.size(); i++) {
					String dynamicName = dynamicNames.get(i) == null ? "" : dynamicNames.get(i).toString();
					if (!StringUtils.isEmpty(dynamicName)) {
						// Stage rows hold stage names or their numeric codes, and the cell shows
						// the progress type name. Other rows show the raw dynamic value unchanged.
						if (ProgressPara.isWhetherrojectePriod()) {
							// Map the stage name or its numeric code to the progress type
							BigDecimal line1_productId = BigDecimal.ZERO;
							Object obj=ProgressPara.getDynamicValue(dynamicName);
							if(obj!=null && !StringUtils.isEmpty(obj.toString())){
								if ("开工".equals(obj.toString()) || "1".equals(obj.toString())) {
									line1_productId = BigDecimal.ONE;
								} else if ("开售".equals(obj.toString()) || "2".equals(obj.toString())) {
									line1_productId = new BigDecimal("2");
								} else if ("封顶".equals(obj.toString()) || "3".equals(obj.toString())) {
									line1_productId = new BigDecimal("3");
								} else if ("竣工".equals(obj.toString()) || "4".equals(obj.toString())) {
									line1_productId = new BigDecimal("4");
								} else if ("毛坯交付".equals(obj.toString()) || "5".equals(obj.toString())) {
									line1_productId = new BigDecimal("5");
								} else if ("精装交付".equals(obj.toString()) || "6".equals(obj.toString())) {
									line1_productId = new BigDecimal("6");
								}
							}
							// Text other than the six stage names or the codes 1 to 6 leaves the
							// id at zero, so getName is called with 0.
							detailList.add(progressTypeCon.getName(line1_productId.shortValue()));
						} else {
							detailList.add(ProgressPara.getDynamicValue(dynamicName));
						}
					}
				}
			}
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	public List findPMeasureSubjectDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("测算科目信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getpMeasureSubject() == null || vo.getpMeasureSubject().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		title = new String[] { "科目编码", "科目名称", "系统内置", "科目类型", "测算范围", "产品测算类型", "计算方法", "系数类型", "系数缺省值", "缺省系数", "基数计算公式", "进项税率", "含税", "不可修改", "不向上汇总", "明细科目", "启用", "备注" };
		totalDataList.add(title);
		List<PMeasureSubjectVO> list = new ArrayList<PMeasureSubjectVO>(vo.getpMeasureSubject());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (PMeasureSubjectVO PMeasureSubject : list) {
			if (PMeasureSubject == null || PMeasureSubject.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			detailList.add(PMeasureSubject.getCode());
			detailList.add(PMeasureSubject.getName());
			// Boolean flags are written as 是 or 否 rather than true or false.
			detailList.add(PMeasureSubject.isSystem() ? "是" : "否");
			detailList.add(SubjectTypeCon.getName(PMeasureSubject.getSubjectType()));
			detailList.add(OperationTypeCon.getName(PMeasureSubject.getCalculationRange()));
			detailList.add(ProductMeasureCon.getName(PMeasureSubject.getProductMeasure()));
			detailList.add(ComputingMethodCon.getName(PMeasureSubject.getComputingMethod()));
			detailList.add(CoefficientTypeCon.getName(PMeasureSubject.getCoefficientType()));
			detailList.add(PMeasureSubject.getDefaultValue());
			detailList.add(PMeasureSubject.getDefaultCoefficient());
			detailList.add(PMeasureSubject.getBaseFormula());
			detailList.add(PMeasureSubject.getInputTax());
			detailList.add(PMeasureSubject.isTax() ? "是" : "否");
			detailList.add(PMeasureSubject.isNotUpdate() ? "是" : "否");
			detailList.add(PMeasureSubject.isNotSum() ? "是" : "否");
			detailList.add(PMeasureSubject.isLeaf() ? "是" : "否");
			detailList.add(PMeasureSubject.isEnable() ? "是" : "否");
			detailList.add(PMeasureSubject.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	public List findPOpreationMeasureSubjectDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();
		totalDataList.add("运营测算科目信息");
		String[] title = new String[]{};
		List detailList = new ArrayList();
		if (vo.getpOpreationMeasureSubject() == null || vo.getpOpreationMeasureSubject().isEmpty()) {
			totalDataList.add(title);
			totalDataList.add(detailList);
			return totalDataList;
		}
		// The cells below must follow this column order exactly, because rows are matched to
		// titles by position.
		title = new String[] { "科目编码", "科目名称", "系统内置", "科目类型", "测算范围", "产品测算类型", "计算方法", "系数类型", "缺省系数", "系数缺省值", "基数计算公式", "进项税率", "含税", "不可修改", "不向上汇总", "明细科目", "启用", "备注" };
		totalDataList.add(title);
		List<POpreationMeasureSubjectVO> list = new ArrayList<POpreationMeasureSubjectVO>(vo.getpOpreationMeasureSubject());
		CollectionUtils.sort(list, "index");
		CollectionUtils.sort(list, "oprStatus");
		for (POpreationMeasureSubjectVO POpreationMeasureSubject : list) {
			if (POpreationMeasureSubject == null || POpreationMeasureSubject.getOprStatus() == 3) {
				continue;
			}
			detailList = new ArrayList();
			detailList.add(POpreationMeasureSubject.getCode());
			detailList.add(POpreationMeasureSubject.getName());
			detailList.add(POpreationMeasureSubject.isSystem() ? "是" : "否");
			detailList.add(SubjectTypeCon.getName(POpreationMeasureSubject.getSubjectType()));
			detailList.add(OperationTypeCon.getName(POpreationMeasureSubject.getCalculationRange()));
			detailList.add(ProductMeasureCon.getName(POpreationMeasureSubject.getProductMeasure()));
			detailList.add(ComputingMethodCon.getName(POpreationMeasureSubject.getComputingMethod()));
			detailList.add(CoefficientTypeCon.getName(POpreationMeasureSubject.getCoefficientType()));
			// The coefficient comes before the default value here, the reverse of the measure
			// subject table. This matches this title row, so swapping one needs swapping the
			// other.
			detailList.add(POpreationMeasureSubject.getDefaultCoefficient());
			detailList.add(POpreationMeasureSubject.getDefaultValue());
			detailList.add(POpreationMeasureSubject.getBaseFormula());
			detailList.add(POpreationMeasureSubject.getInputTax());
			detailList.add(POpreationMeasureSubject.isTax() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isNotUpdate() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isNotSum() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isLeaf() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.isEnable() ? "是" : "否");
			detailList.add(POpreationMeasureSubject.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}
}
