package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * <p/>
 * 项目名称：投资管理
 * <p/>
 * 文件描述：指标方案单据Main类
 * <p/>
 */
public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	/**
	 * 功能描述:为动态字段赋值
	 */
	public void initRowsDynamicNameValue(Map map, String property) {

		// 区位指标
		if (!StringUtils.isEmpty(property) && "productIndex".equals(property)) {
			// The key format read here must match the one written by createDynamicNamesValue:
			// index~codeStr~fieldName. For example, index 2 with codeStr "jsydmj" reads
			// "2~jsydmj~productSumValue".
			List dynamicNames = (List) this.getBfpActivityContext().get(
					"List_productindexDynamicNames");
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_productindexDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_productindexDynamicNames_value"));
			// With no cached values there is nothing to fill, and the row keeps whatever it
			// already had. Only one property matches per call, so returning here skips no other
			// section.
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			// Every row must carry "index"; a missing one throws a NullPointerException here.
			String key_index = map.get("index").toString();

			String LJ = "~";
			// A row without codeStr is looked up with an empty middle segment, for example
			// "5~~productSumValue".
			String key_PCodeStr = (map.get("codeStr") == null ? "" : map.get("codeStr").toString());
			map.put("productSumValue", dynamicNames_value.get(key_index + LJ + key_PCodeStr + LJ
					+ "productSumValue"));

			// Each configured dynamic column name becomes a row field of the same name. Blank or
			// null names are skipped so no empty key is written.
			if (dynamicNames != null && !dynamicNames.isEmpty()) {
				for (int i = 0; i < dynamicNames.size(); i++) {
					String dynamicName = (dynamicNames.get(i) == null ? "" : dynamicNames.get(i))
							.toString();
					if (StringUtils.isEmpty(dynamicName)) {
						continue;
					}
					map.put(dynamicName, dynamicNames_value.get(key_index + LJ + key_PCodeStr + LJ
							+ dynamicName));
				}
			}
		}

		// 销售参数
		if (!StringUtils.isEmpty(property) && "salePara".equals(property)) {
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_saleParaDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_saleParaDynamicNames_value"));
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			String key_index = map.get("index").toString();

			String LJ = "~";
			String key_stage = (map.get("stage") == null ? "" : map.get("stage").toString());
			String key_productId = (map.get("productId") == null ? "" : map.get("productId")
					.toString());
			// The key is index~stage~productId~, and the field name is appended to it. Every part
			// must match the values used when the map was built.
			String key = key_index + LJ + key_stage + LJ + key_productId + LJ;

			map.put("openPrice", dynamicNames_value.get(key + "openPrice"));
			map.put("adjustmentCycle", dynamicNames_value.get(key + "adjustmentCycle"));
			map.put("adjustmentCycle", dynamicNames_value.get(key + "adjustmentCycle"));
			map.put("adjustmentRatio", dynamicNames_value.get(key + "adjustmentRatio"));
			map.put("firstPaymentRatio", dynamicNames_value.get(key + "firstPaymentRatio"));
			map.put("receivedPaymentType", dynamicNames_value.get(key + "receivedPaymentType"));
			map.put("remark", dynamicNames_value.get(key + "remark"));
			map.put("openingStage", dynamicNames_value.get(key + "openingStage"));
		}

		// 经营参数
		if (!StringUtils.isEmpty(property) && "operationPara".equals(property)) {
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_operationParaDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_operationParaDynamicNames_value"));
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			String key_index = map.get("index").toString();

			String LJ = "~";
			String key_stage = (map.get("stage") == null ? "" : map.get("stage").toString());
			String key_productId = (map.get("productId") == null ? "" : map.get("productId")
					.toString());
			// This uses the same index~stage~productId~ layout as the sale parameters, but reads
			// from the operation parameter map, so equal keys in both maps do not collide.
			String key = key_index + LJ + key_stage + LJ + key_productId + LJ;

			map.put("rentalRate", dynamicNames_value.get(key + "rentalRate"));
			map.put("price", dynamicNames_value.get(key + "price"));
			map.put("adjustmentCycle", dynamicNames_value.get(key + "adjustmentCycle"));
			map.put("adjustmentRatio", dynamicNames_value.get(key + "adjustmentRatio"));
			map.put("remark", dynamicNames_value.get(key + "remark"));
			map.put("operationCycle", dynamicNames_value.get(key + "operationCycle"));
			map.put("beginningYear", dynamicNames_value.get(key + "beginningYear"));
		}

		// 进度计划
		if (!StringUtils.isEmpty(property) && "progressPara".equals(property)) {
			List dynamicNames = (List) this.getBfpActivityContext().get(
					"List_progressParaDynamicNames");
			Map dynamicNames_value = (this.getBfpActivityContext().get(
					"List_progressParaDynamicNames_value") == null ? null : (Map) this
					.getBfpActivityContext().get("List_progressParaDynamicNames_value"));
			if (dynamicNames_value == null || dynamicNames_value.isEmpty()) {
				return;
			}

			// Progress rows are keyed by index and period, not by stage and product.
			String key_index = map.get("index").toString();

			String LJ = "~";
			String key_period = (map.get("period") == null ? "" : map.get("period").toString());
			map.put("finishRatioSum", dynamicNames_value.get(key_index + LJ + key_period + LJ
					+ "finishRatioSum"));

			if (dynamicNames != null && !dynamicNames.isEmpty()) {
				for (int i = 0; i < dynamicNames.size(); i++) {
					String dynamicName = (dynamicNames.get(i) == null ? "" : dynamicNames.get(i))
							.toString();
					if (StringUtils.isEmpty(dynamicName)) {
						continue;
					}
					map.put(dynamicName, dynamicNames_value.get(key_index + LJ + key_period + LJ
							+ dynamicName));
				}
			}
		}
	}

	/**
	 * 功能描述:初始化页面动态字段
	 */
	public void createDynamicNamesValue(MeasureSchemeVO vo) throws BfpException {

		// A null document clears all four cached maps, so rows rendered afterwards are not filled
		// from a previous document.
		if (vo == null) {
			this.getBfpActivityContext().put("List_productindexDynamicNames_value", null);
			this.getBfpActivityContext().put("List_saleParaDynamicNames_value", null);
			this.getBfpActivityContext().put("List_operationParaDynamicNames_value", null);
			this.getBfpActivityContext().put("List_progressParaDynamicNames_value", null);
		}

		// 区位指标
		if (vo != null && vo.getProductIndex() != null && !vo.getProductIndex().isEmpty()) {
			Collection<ProductIndexVO> coll = vo.getProductIndex();

			Map<String, Object> map = null;
			// The list of dynamic column names is read from the context. It must already be there
			// before this runs, or only productSumValue is cached.
			List list = (this.getBfpActivityContext().get("List_productindexDynamicNames") == null ? null
					: (List) this.getBfpActivityContext().get("List_productindexDynamicNames"));

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				ProductIndexVO productIndex = (ProductIndexVO) it.next();
				// Rows with oprStatus 3, index 200, code "10" or a null code are never cached.
				// Rows rejected by isWhether are skipped as well.
				if (productIndex == null || productIndex.getOprStatus() == 3
						|| productIndex.getIndex() == 200 || productIndex.getCode() == null
						|| productIndex.getCode().equals("10")
						|| this.isWhether(vo, productIndex) == false) {
					// 业态/是否有多业态且当前指标无相应业态过滤
					continue;
				}

				String LJ = "~";
				// The codeStr is appended as returned, so this must produce the same text that
				// initRowsDynamicNameValue rebuilds from the row's "codeStr".
				String key_index_PCodeStr = productIndex.getIndex() + LJ + productIndex.getCodeStr();
				map.put(key_index_PCodeStr + LJ + "productSumValue",
						productIndex.getProductSumValue());

				if (list != null && !list.isEmpty()) {
					for (int i = 0; i < list.size(); i++) {
						String dynamicName = (list.get(i) == null ? "" : list.get(i)).toString();
						if (StringUtils.isEmpty(dynamicName)) {
							continue;
						}
						map.put(key_index_PCodeStr + LJ + dynamicName,
								productIndex.getDynamicValue(dynamicName));
					}
				}
			}
			// The map is replaced as a whole. Rows that were skipped above have no entry, so they
			// read back as null.
			this.getBfpActivityContext().put("List_productindexDynamicNames_value", map);
		}

		// 销售参数
		if (vo != null && vo.getSalePara() != null && !vo.getSalePara().isEmpty()) {
			Collection<SaleParaVO> coll = vo.getSalePara();

			Map<String, Object> map = null;

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				SaleParaVO salePara = (SaleParaVO) it.next();
				// Rows with oprStatus 3 are left out of the cache, so their fields come back as
				// null when the page is filled.
				if (salePara == null || salePara.getOprStatus() == 3) {
					continue;
				}

				String LJ = "~";
				String key_index_stage_productId = salePara.getIndex() + LJ + salePara.getStage()
						+ LJ + salePara.getProductId();

				map.put(key_index_stage_productId + LJ + "openPrice", salePara.getOpenPrice());
				map.put(key_index_stage_productId + LJ + "adjustmentCycle",
						salePara.getAdjustmentCycle());
				map.put(key_index_stage_productId + LJ + "adjustmentCycle",
						salePara.getAdjustmentCycle());
				map.put(key_index_stage_productId + LJ + "adjustmentRatio",
						salePara.getAdjustmentRatio());
				map.put(key_index_stage_productId + LJ + "firstPaymentRatio",
						salePara.getFirstPaymentRatio());
				map.put(key_index_stage_productId + LJ + "receivedPaymentType",
						salePara.getReceivedPaymentType());
				map.put(key_index_stage_productId + LJ + "remark", salePara.getRemark());
				map.put(key_index_stage_productId + LJ + "openingStage", salePara.getOpeningStage());

			}
			this.getBfpActivityContext().put("List_saleParaDynamicNames_value", map);
		}

		// 经营参数
		if (vo != null && vo.getOperationPara() != null && !vo.getOperationPara().isEmpty()) {
			Collection<OperationParaVO> coll = vo.getOperationPara();

			Map<String, Object> map = null;

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				OperationParaVO operationPara = (OperationParaVO) it.next();
				if (operationPara == null || operationPara.getOprStatus() == 3) {
					continue;
				}

				String LJ = "~";
				String key_index_stage_productId = operationPara.getIndex() + LJ
						+ operationPara.getStage() + LJ + operationPara.getProductId();

				map.put(key_index_stage_productId + LJ + "rentalRate",
						operationPara.getRentalRate());
				map.put(key_index_stage_productId + LJ + "price", operationPara.getPrice());
				map.put(key_index_stage_productId + LJ + "adjustmentCycle",
						operationPara.getAdjustmentCycle());
				map.put(key_index_stage_productId + LJ + "adjustmentRatio",
						operationPara.getAdjustmentRatio());
				map.put(key_index_stage_productId + LJ + "remark", operationPara.getRemark());
				map.put(key_index_stage_productId + LJ + "operationCycle",
						operationPara.getOperationCycle());
				map.put(key_index_stage_productId + LJ + "beginningYear",
						operationPara.getBeginningYear());

			}
			this.getBfpActivityContext().put("List_operationParaDynamicNames_value", map);
		}

		// 进度参数
		if (vo != null && vo.getProgressPara() != null && !vo.getProgressPara().isEmpty()) {
			Collection<ProgressParaVO> coll = vo.getProgressPara();

			Map<String, Object> map = null;
			List list = (this.getBfpActivityContext().get("List_progressParaDynamicNames") == null ? null
					: (List) this.getBfpActivityContext().get("List_progressParaDynamicNames"));

			map = new HashMap<String, Object>();
			Iterator it = coll.iterator();
			while (it.hasNext()) {

				ProgressParaVO progressPara = (ProgressParaVO) it.next();
				// Rows with index 200 are excluded, matching the rows that parseModeal removes or
				// marks with status 3.
				if (progressPara == null || progressPara.getOprStatus() == 3
						|| progressPara.getIndex() == 200) {
					continue;
				}

				String LJ = "~";
				String key_index_Period = progressPara.getIndex() + LJ + progressPara.getPeriod();
				map.put(key_index_Period + LJ + "finishRatioSum",
						progressPara.getFinishRatioSum());

				if (list != null && !list.isEmpty()) {
					for (int i = 0; i < list.size(); i++) {
						String dynamicName = (list.get(i) == null ? "" : list.get(i)).toString();
						if (StringUtils.isEmpty(dynamicName)) {
							continue;
						}
						map.put(key_index_Period + LJ + dynamicName,
								progressPara.getDynamicValue(dynamicName));
					}
				}

			}
			this.getBfpActivityContext().put("List_progressParaDynamicNames_value", map);
		}

	}

	/**
	 * 功能描述:排查动态业态无相应业态的过滤
	 */
	public boolean isWhether(MeasureSchemeVO vo, ProductIndexVO productIndex) throws BfpException {

		boolean falg = false;
		// A row is filtered out only when OperationScope returns 3 and a product scheme exists. In
		// that case it passes only if its codeStr splits into exactly four parts on "_" (for
		// example "a_b_c_d") or equals "jsydmj".
		if (MeasureSchemeUtils.getInstance().OperationScope(vo) == 3) {
			if (MeasureSchemeUtils.getInstance().getProductScheme(vo) == null
					|| MeasureSchemeUtils.getInstance().getProductScheme(vo).isEmpty()) {
				falg = true;
			} else if ((productIndex.getCodeStr() != null && productIndex.getCodeStr().split("_").length == 4)
					|| "jsydmj".equals(productIndex.getCodeStr())) {
				falg = true;
			}
		} else {
			falg = true;
		}
		return falg;
	}

	/**
	 * 功能描述:产生文件编号
	 * 
	 */
	public void createProductSchemeOid() throws BfpException {
		// 如果是UI录入
		this.setUiEvent(true);
		// The id comes from the generator using this login's connection and is handed back to the
		// page as "returnValue".
		String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
				this.getLoginNo()));
		this.addInitData("returnValue", oid);
	}

	// 解析模板
	@Override
	protected void parseModeal() throws BfpException {
		// The base parsing runs first so that getValueObject returns the parsed document.
		super.parseModeal();

		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();

		// 区位指标
		if (vo != null && vo.getProductIndex() != null && !vo.getProductIndex().isEmpty()) {

			// OperationScope stays 0 when there is no invest project, and then none of the scope
			// branches below set any area.
			short OperationScope = 0;
			if (vo.getInvestProject() != null) {
				OperationScope = vo.getInvestProject().getOperationScope();
			}
			int stagesValue = MeasureSchemeUtils.getInstance().stages(vo);

			List<ProductIndexVO> list_p = new ArrayList<ProductIndexVO>();

			Collection<ProductIndexVO> coll = vo.getProductIndex();
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				ProductIndexVO productIndex = (ProductIndexVO) it.next();
				// 行删除
				if (productIndex.getCode() == null ||  StringUtils.isEmpty(productIndex.getCode()) 
						|| !("10".equals(productIndex.getCode()))
						|| productIndex.getIndex() != 200) {
					continue;
				}
				// A row with oprStatus 1 is removed from the collection outright. Any other such
				// row is kept and marked with status 3.
				if (productIndex.getOprStatus() == 1) {
					it.remove();
				} else {
					productIndex.setOprStatus((short) 3);
				}
			}

			// 录入区位指标时候，在占地面积，计容面积，建筑面积，可售面积 复制按阶段记录
			for (ProductIndexVO line : coll) {
				// Every remaining row must have a non-null code, or equals throws here. Rows
				// without code "10" are reset to stage 0.
				if(!line.getCode().equals("10")){
					line.setStage(0);
				}
				// 占地面积
				if (2 == line.getIndex() && line.getCodeStr().equals("jsydmj")
						&& line.getOprStatus() != 3) {

					// 当经营范围为开发
					if (OperationScope == 1) {
						line.setFloorArea1(line.getProductSumValue());
						// 当经营范围为持有
					} else if (OperationScope == 2) {
						line.setFloorArea2(line.getProductSumValue());
						// 当经营范围为开发注持有
					} else if (OperationScope == 3) {

						// When OperationScope is 3, the two areas come from the "0_XS" and "0_ZC"
						// dynamic values, and a missing value counts as zero.
						BigDecimal floorArea1 = (line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_XS")));
						BigDecimal floorArea2 = (line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_ZC")));

						line.setFloorArea1(floorArea1);
						line.setFloorArea2(floorArea2);
					}
					// The per-stage copies are collected in list_p and are not added to coll
					// inside this loop, which would fail the iteration.
					try {
						this.createProductIndexVOvalue(list_p, vo, OperationScope, stagesValue,
								line, 1);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				// 计容面积
				if (6 == line.getIndex() && line.getCodeStr().equals("zjzmj")
						&& line.getOprStatus() != 3) {
					// 当经营范围为开发
					if (OperationScope == 1) {
						line.setConstructionArea1(line.getProductSumValue());
						// 当经营范围为持有
					} else if (OperationScope == 2) {
						line.setConstructionArea2(line.getProductSumValue());
						// 当经营范围为开发注持有
					} else if (OperationScope == 3) {

						BigDecimal constructionArea1 = (line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_XS")));
						BigDecimal constructionArea2 = (line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_ZC")));

						line.setConstructionArea1(constructionArea1);
						line.setConstructionArea2(constructionArea2);
					}
					try {
						this.createProductIndexVOvalue(list_p, vo, OperationScope, stagesValue,
								line, 2);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

				}

				// 增加复制地库按阶段 1、汇总区域根据经营范围复制到建面和可售(所有明细车库别按阶段复制)
				if (line.getProductId() != null && !StringUtils.isEmpty(line.getProductId())
						&& line.getOprStatus() != 3) {
					// 当经营范围为开发
					if (OperationScope == 1) {
						line.setConstructionArea1(line.getProductSumValue());
						if (line.isParking()) {
							// intValue drops the fraction, so a sum of 120.9 is stored as 120.
							line.setParkingSum1(line.getProductSumValue().intValue());
						}
						// 当经营范围为持有
					} else if (OperationScope == 2) {
						line.setConstructionArea2(line.getProductSumValue());
						if (line.isParking()) {
							line.setParkingSum2(line.getProductSumValue().intValue());
						}
						// 当经营范围为开发注持有
					} else if (OperationScope == 3) {
						BigDecimal constructionArea1 = (line.getDynamicValue("0_XS") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_XS")));
						BigDecimal constructionArea2 = (line.getDynamicValue("0_ZC") == null ? BigDecimal.ZERO
								: NumberUtils.getBD(line.getDynamicValue("0_ZC")));

						line.setConstructionArea1(constructionArea1);
						line.setConstructionArea2(constructionArea2);
						if (line.isParking()) {
							line.setParkingSum1(constructionArea1.intValue());
							line.setParkingSum2(constructionArea2.intValue());
						}
					}
					try {
						this.createProductIndexVOvalue(list_p, vo, OperationScope, stagesValue,
								line, 2);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
			}

			// The copies are added only after iteration over coll has finished.
			if (list_p != null && !list_p.isEmpty()) {
				for (ProductIndexVO line : list_p) {
					coll.add(line);
				}
			}

			// 记录当前原始区位指标size
			vo.setAddInfo("productSchemeSizeOld",
					MeasureSchemeUtils.getInstance().getProductScheme(vo) == null ? 0 : MeasureSchemeUtils
							.getInstance().getProductScheme(vo).size());

			// 记录原始investprojectOid
			String investprojectOid_Old = (vo == null ? "" : (vo.getInvestProject() == null ? ""
					: vo.getInvestProject().getOid()));
			vo.setAddInfo("investprojectOid_Old", investprojectOid_Old);
			// The cache is built after the copies are added, so it includes them.
			this.createDynamicNamesValue(vo);
		}

		// 进度表录入
		if (vo != null && vo.getProgressPara() != null && !vo.getProgressPara().isEmpty()) {

			int stagesValue = vo.getStagesValue();

			List<ProgressParaVO> list_p = new ArrayList<ProgressParaVO>();
			Collection<ProgressParaVO> coll = vo.getProgressPara();

			Iterator it = coll.iterator();
			while (it.hasNext()) {
				ProgressParaVO ProgressPara = (ProgressParaVO) it.next();
				// 行删除
				if (ProgressPara.getIndex() != 200) {
					continue;
				}
				// A row with oprStatus 1 is removed. Any other row with index 200 is kept with
				// status 3, and the sorting below then places it after the rows that are not at
				// status 3.
				if (ProgressPara.getOprStatus() == 1) {
					it.remove();
				} else {
					ProgressPara.setOprStatus((short) 3);
				}
			}

			// The sort works on a copy, so the order of coll itself is unchanged.
			List<ProgressParaVO> coll_progressPara = new ArrayList<ProgressParaVO>(coll);
			CollectionUtils.sort(coll_progressPara, "index");
			CollectionUtils.sort(coll_progressPara, "oprStatus");

			// 录入开发周期时候去复制施工周期和销售周期的值过去
			if (stagesValue > 1) {
				// Stage i takes rows 2i-1 and 2i of the sorted list, counting from 1. For example,
				// stage 2 uses list positions 2 and 3. The list must hold at least 2 × stagesValue
				// rows, or get throws IndexOutOfBoundsException.
				for (int i = 1; i <= stagesValue; i++) {
					int i_0 = i * 2 - 1;
					int i_1 = i * 2;
					this.createProgressParaVOvalue(list_p, vo, i, coll_progressPara.get(i_0 - 1),
							coll_progressPara.get(i_1 - 1));
				}
			} else {
				// For a single stage, the first two sorted rows are used, so at least two rows are
				// required.
				this.createProgressParaVOvalue(list_p, vo, 1, coll_progressPara.get(0),
						coll_progressPara.get(1));
			}

			if (list_p != null && !list_p.isEmpty()) {
				for (ProgressParaVO line : list_p) {
					coll.add(line);
				}
			}

			// The cache is built after the progress copies are added, so it includes them.
			this.createDynamicNamesValue(vo);
		}

	}

}
