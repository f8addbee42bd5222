package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.DevelopmentCycleParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureTempletVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.POpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	public void setProjectCycleInfo(MeasureSchemeVO vo) throws BfpException {

		// Cycle information is only set for projects whose land type is 2 and whose templet has
		// development-cycle parameters. In every other case the existing basic parameter line is
		// left as it is.
		if (vo != null
				&& vo.getMeasureTemplet() != null
				&& MeasureSchemeUtils.getInstance()
						.getMeasureTempletDevelopmentCyclePara(vo) != null
				&& !MeasureSchemeUtils.getInstance()
						.getMeasureTempletDevelopmentCyclePara(vo).isEmpty()
				&& vo.getInvestProject() != null

				&& vo.getInvestProject().getLandType() == 2

		) {

			int cycle = 0;
			short cycleType = 2;

			vo.getMeasureTemplet();

			InvestmentProjectVO InvestmentProject = vo.getInvestProject();

			BigDecimal constructionArea = InvestmentProject
					.getConstructionArea();

			List<DevelopmentCycleParaVO> coll = new ArrayList<DevelopmentCycleParaVO>(
					MeasureSchemeUtils.getInstance()
							.getMeasureTempletDevelopmentCyclePara(vo));

			// Rows are compared in "index" order, so each threshold is read against its neighbour
			// in that order.
			CollectionUtils.sort(coll, "index");

			// With two or more rows, the first row sets the default cycle. Each later row i then
			// replaces it when the project area is strictly greater than the construction area of
			// row i-1. Because the rows are sorted by index, the last threshold the area passes
			// wins. Example: thresholds of 10000 and 50000 with an area of 30000 select row 1, not
			// row 2.
			if (coll.size() >= 2) {
				for (int i = 0; i < coll.size(); i++) {

					if (i == 0) {

						DevelopmentCycleParaVO DevelopmentCyclePara_0 = coll
								.get(i);

						cycle = DevelopmentCyclePara_0.getDevelopmentCycle();

						cycleType = DevelopmentCyclePara_0.getCycleUnit();

					}
					if (i > 0) {

						DevelopmentCycleParaVO DevelopmentCyclePara_0 = coll
								.get(i - 1);

						DevelopmentCycleParaVO DevelopmentCyclePara_i = coll
								.get(i);

						// A previous row with no construction area is skipped, and the cycle
						// picked so far stays in place.
						if (DevelopmentCyclePara_0 != null
								&& DevelopmentCyclePara_0.getConstructionArea() != null
								&& DevelopmentCyclePara_i != null) {

							BigDecimal DevelopmentCyclePara_c = DevelopmentCyclePara_0
									.getConstructionArea();

							// This throws if the project has no construction area. An area exactly
							// equal to a threshold does not move up to the next row.
							if (constructionArea
									.compareTo(DevelopmentCyclePara_c) > 0) {

								cycle = DevelopmentCyclePara_i
										.getDevelopmentCycle();

								cycleType = DevelopmentCyclePara_i
										.getCycleUnit();

							}

						}

					}

				}
			} else {
				// Only the one-row case reaches this point, because the outer condition rejects an
				// empty parameter list.
				DevelopmentCycleParaVO DevelopmentCyclePara = coll.get(0);

				if (DevelopmentCyclePara != null) {
					cycle = DevelopmentCyclePara.getDevelopmentCycle();

					cycleType = DevelopmentCyclePara.getCycleUnit();
				}

			}

			// This edits the basic parameter line and hands it to the page as
			// "oprLineValueObject".
			BasicParaVO line = MeasureSchemeUtils.getInstance().getBasicPara(vo);

			line.setCycle(cycle);

			line.setCycleUnit(cycleType);

			vo.setAddInfo("oprLineValueObject", line);

		}

	}

	public void setFinishRatioValueInfo(MeasureSchemeVO vo) throws BfpException {

		if (vo != null && vo.getMeasureTemplet() != null) {

			MeasureTempletVO temp = vo.getMeasureTemplet();

			int start = temp.getStart();
			int onSale = temp.getOnSale();
			int seal_roof = temp.getSealRoof();
			int finish = temp.getFinish();
			int blankDelivery = temp.getBlankDelivery();
			int hardcoverDelivery = temp.getHardcoverDelivery();

			// The six milestone ratios are joined with commas in a fixed order: start, on sale,
			// seal roof, finish, blank delivery, hardcover delivery. Any reader of
			// "finishRatioValue" depends on this order.
			vo.setAddInfo("finishRatioValue", start + "," + onSale + ","
					+ seal_roof + "," + finish + "," + blankDelivery + ","
					+ hardcoverDelivery);

		}

	}

	/**
	 * Rebuilds the scheme's measure, operation measure and cash flow lines from the selected
	 * templet, then shows the scheme in the edit page. The cash flow lines are built last because
	 * they link to the lines built in the two steps before them.
	 */
	public void changMeasureTemplet() throws BfpException {

		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();

		if (vo != null && vo.getMeasureTemplet() != null) {

			MeasureTempletVO measureTemplet = vo.getMeasureTemplet();

			// change project cycle info
			setProjectCycleInfo(vo);

			// change finish ratio info
			setFinishRatioValueInfo(vo);

			// pMeasureSubject
			MeasureSchemeUtils.removeAllDetail(vo, "pMeasureSubject");

			Collection<PMeasureSubjectVO> pMeasureSubject = vo
					.getpMeasureSubject();
			// An empty collection is swapped for a new set, so new lines are not added to the
			// collection that removeAllDetail has just processed.
			if (pMeasureSubject == null || pMeasureSubject.isEmpty()) {
				pMeasureSubject = new HashSet<PMeasureSubjectVO>();
			}

			PMeasureSubjectVO pMeasureSubject_line;

			int index = 0;

			if (measureTemplet.getMeasureSubject() != null
					&& !measureTemplet.getMeasureSubject().isEmpty()) {
				List<MeasureSubjectVO> list_MeasureSubjects = new ArrayList<MeasureSubjectVO>(
						measureTemplet.getMeasureSubject());

				// Lines are numbered from 0 in structId order, so the index follows the templet
				// structure.
				CollectionUtils.sort(list_MeasureSubjects, "structId");

				for (MeasureSubjectVO MeasureSubject : list_MeasureSubjects) {
					pMeasureSubject_line = createPMeasureSubjectVOLine(index,
							MeasureSubject);

					pMeasureSubject_line.setParent(vo);

					pMeasureSubject.add(pMeasureSubject_line);

					index++;

				}

			}

			// pOpreationMeasureSubject
			MeasureSchemeUtils.removeAllDetail(vo, "pOpreationMeasureSubject");

			Collection<POpreationMeasureSubjectVO> pOpreationMeasureSubject = vo
					.getpOpreationMeasureSubject();
			if (pOpreationMeasureSubject == null
					|| pOpreationMeasureSubject.isEmpty()) {
				pOpreationMeasureSubject = new HashSet<POpreationMeasureSubjectVO>();
			}

			POpreationMeasureSubjectVO pOpreationMeasureSubject_line;

			if (measureTemplet.getOpreationMeasureSubject() != null
					&& !measureTemplet.getOpreationMeasureSubject().isEmpty()) {
				List<OpreationMeasureSubjectVO> list_OpreationMeasureSubjects = new ArrayList<OpreationMeasureSubjectVO>(
						measureTemplet.getOpreationMeasureSubject());

				// Each kind of line starts its own numbering again from 0.
				index = 0;

				CollectionUtils.sort(list_OpreationMeasureSubjects, "structId");

				for (OpreationMeasureSubjectVO OpreationMeasureSubject : list_OpreationMeasureSubjects) {
					pOpreationMeasureSubject_line = createPOpreationMeasureSubjectVOLine(
							index, OpreationMeasureSubject);

					pOpreationMeasureSubject_line.setParent(vo);

					pOpreationMeasureSubject.add(pOpreationMeasureSubject_line);

					index++;

				}

			}

			// pCashflowSubject
			MeasureSchemeUtils.removeAllDetail(vo, "pCashflowSubject");

			Collection<PCashflowSubjectVO> pCashflowSubject = vo
					.getpCashflowSubject();
			if (pCashflowSubject == null || pCashflowSubject.isEmpty()) {
				pCashflowSubject = new HashSet<PCashflowSubjectVO>();
			}

			PCashflowSubjectVO pCashflowSubject_line;

			if (measureTemplet.getCashflowSubject() != null
					&& !measureTemplet.getCashflowSubject().isEmpty()) {
				List<CashflowSubjectVO> list_CashflowSubjects = new ArrayList<CashflowSubjectVO>(
						measureTemplet.getCashflowSubject());

				index = 0;

				CollectionUtils.sort(list_CashflowSubjects, "structId");

				for (CashflowSubjectVO CashflowSubject : list_CashflowSubjects) {
					pCashflowSubject_line = createPCashflowSubjectVOLine(index,
							CashflowSubject);

					pCashflowSubject_line.setParent(vo);

					// The link to the new measure line is found through the templet oid stored on
					// that line by createPMeasureSubjectVOLine, so the measure lines must already
					// be in pMeasureSubject at this point.
					pCashflowSubject_line
							.setMeasureSubject1(getPMeasureSubjectVOValue(
									pMeasureSubject, CashflowSubject));

					pCashflowSubject_line
							.setMeasureSubject2(getPOpreationMeasureSubjectVOValue(
									pOpreationMeasureSubject, CashflowSubject));

					pCashflowSubject.add(pCashflowSubject_line);

					index++;

				}

			}

			vo.setpMeasureSubject(pMeasureSubject);

			vo.setpCashflowSubject(pCashflowSubject);

			vo.setpOpreationMeasureSubject(pOpreationMeasureSubject);

		}
		// This runs even when there is no templet, and then the cast value object can be null.
		vo.setStagesValue(MeasureSchemeUtils.getInstance().stages(vo));

		this.addInitData("oprValueObject", vo);

		this.enrollOprValueObject(vo);

		this.initEditUI();
	}

	/**
	 * 编制摸板存储对象转换成测算方案存储对象
	 * 
	 * @param index
	 * @param MeasureSubject
	 * @return PMeasureSubjectVO
	 * @throws BfpException
	 */
	public PMeasureSubjectVO createPMeasureSubjectVOLine(int index,
			MeasureSubjectVO MeasureSubject) throws BfpException {

		// Each line gets a new oid, so it is not linked to the templet row it was copied from. The
		// templet oid is kept only in the add-info "MeasureSubjectOid" so that cash flow lines can
		// find it.
		PMeasureSubjectVO PMeasureSubject = (PMeasureSubjectVO) this
				.createNewDetailValueObject(getMClass(new PMeasureSubjectVO()
						.getMClassCode()));

		if (MeasureSubject != null) {

			PMeasureSubject.setCode(MeasureSubject.getCode());
			PMeasureSubject.setType(MeasureSubject.getType());
			PMeasureSubject.setName(MeasureSubject.getName());
			PMeasureSubject.setCalculationRange(MeasureSubject
					.getCalculationRange());
			PMeasureSubject.setSubjectType(MeasureSubject.getSubjectType());
			PMeasureSubject.setProductMeasure(MeasureSubject
					.getProductMeasure());
			PMeasureSubject.setComputingMethod(MeasureSubject
					.getComputingMethod());
			PMeasureSubject.setCoefficientType(MeasureSubject
					.getCoefficientType());
			PMeasureSubject.setDefaultValue(MeasureSubject.getDefaultValue());
			PMeasureSubject.setDefaultCoefficient(MeasureSubject
					.getDefaultCoefficient());
			PMeasureSubject.setBaseFormula(MeasureSubject.getBaseFormula());
			PMeasureSubject.setInputTax(MeasureSubject.getInputTax());
			PMeasureSubject.setTax(MeasureSubject.isTax());
			PMeasureSubject.setNotSum(MeasureSubject.isNotSum());
			PMeasureSubject.setSystem(MeasureSubject.isSystem());
			PMeasureSubject.setLeaf(MeasureSubject.isLeaf());
			PMeasureSubject.setEnable(MeasureSubject.isEnable());
			PMeasureSubject.setNotUpdate(MeasureSubject.isNotUpdate());
			PMeasureSubject.setStructId(MeasureSubject.getStructId());
			PMeasureSubject.setRemark(MeasureSubject.getRemark());

			PMeasureSubject.setAddInfo("MeasureSubjectOid",
					MeasureSubject.getOid());

		}

		PMeasureSubject.setIndex(index);

		PMeasureSubject.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));

		return PMeasureSubject;

	}

	/**
	 * 编制摸板存储对象转换成测算方案存储对象
	 * 
	 * @param index
	 * @param MeasureSubject
	 * @return POpreationMeasureSubjectVO
	 * @throws BfpException
	 */
	public POpreationMeasureSubjectVO createPOpreationMeasureSubjectVOLine(
			int index, OpreationMeasureSubjectVO MeasureSubject)
			throws BfpException {

		POpreationMeasureSubjectVO POpreationMeasureSubject = (POpreationMeasureSubjectVO) this
				.createNewDetailValueObject(getMClass(new POpreationMeasureSubjectVO()
						.getMClassCode()));

		if (MeasureSubject != null) {

			POpreationMeasureSubject.setCode(MeasureSubject.getCode());
			POpreationMeasureSubject.setType(MeasureSubject.getType());
			POpreationMeasureSubject.setName(MeasureSubject.getName());
			POpreationMeasureSubject.setCalculationRange(MeasureSubject
					.getCalculationRange());
			POpreationMeasureSubject.setSubjectType(MeasureSubject
					.getSubjectType());
			POpreationMeasureSubject.setProductMeasure(MeasureSubject
					.getProductMeasure());
			POpreationMeasureSubject.setComputingMethod(MeasureSubject
					.getComputingMethod());
			POpreationMeasureSubject.setCoefficientType(MeasureSubject
					.getCoefficientType());
			POpreationMeasureSubject.setDefaultValue(MeasureSubject
					.getDefaultValue());
			POpreationMeasureSubject.setDefaultCoefficient(MeasureSubject
					.getDefaultCoefficient());
			POpreationMeasureSubject.setBaseFormula(MeasureSubject
					.getBaseFormula());
			POpreationMeasureSubject.setInputTax(MeasureSubject.getInputTax());
			POpreationMeasureSubject.setTax(MeasureSubject.isTax());
			POpreationMeasureSubject.setNotSum(MeasureSubject.isNotSum());
			POpreationMeasureSubject.setSystem(MeasureSubject.isSystem());
			POpreationMeasureSubject.setLeaf(MeasureSubject.isLeaf());
			POpreationMeasureSubject.setEnable(MeasureSubject.isEnable());
			POpreationMeasureSubject.setNotUpdate(MeasureSubject.isNotUpdate());
			POpreationMeasureSubject
					.setStructId(MeasureSubject.getStructId());
			POpreationMeasureSubject.setRemark(MeasureSubject.getRemark());

			// This is the key that getPOpreationMeasureSubjectVOValue matches on.
			POpreationMeasureSubject.setAddInfo("OpreationMeasureSubjectOid",
					MeasureSubject.getOid());

		}
		POpreationMeasureSubject.setIndex(index);

		POpreationMeasureSubject.setOid(ObjectIdGenerator
				.generateId(ServiceContext._singleton().getConnection(
						getLoginNo())));

		return POpreationMeasureSubject;

	}

	/**
	 * 分类 编制摸板存储对象转换成测算方案存储对象
	 * 
	 * @param index
	 * @param CashflowSubject
	 * @return PCashflowSubjectVO
	 * @throws BfpException
	 */
	public PCashflowSubjectVO createPCashflowSubjectVOLine(int index,
			CashflowSubjectVO CashflowSubject) throws BfpException {

		PCashflowSubjectVO PMeasureSubject = (PCashflowSubjectVO) this
				.createNewDetailValueObject(getMClass(new PCashflowSubjectVO()
						.getMClassCode()));

		// Cash flow lines copy no measure subject links here. The caller sets MeasureSubject1 and
		// MeasureSubject2 after this returns.
		if (CashflowSubject != null) {

			PMeasureSubject.setCode2(CashflowSubject.getCode2());
			PMeasureSubject.setCode3(CashflowSubject.getCode3());
			PMeasureSubject.setCode1(CashflowSubject.getCode1());
			PMeasureSubject.setName(CashflowSubject.getName());
			PMeasureSubject.setSubjectType(CashflowSubject.getSubjectType());
			PMeasureSubject.setCalculationRange(CashflowSubject
					.getCalculationRange());
			PMeasureSubject.setFinancing(CashflowSubject.isFinancing());
			PMeasureSubject.setMeasureType(CashflowSubject.getMeasureType());
			PMeasureSubject.setNotUpdate(CashflowSubject.isNotUpdate());
			PMeasureSubject.setSystem(CashflowSubject.isSystem());
			PMeasureSubject.setLeaf(CashflowSubject.isLeaf());
			PMeasureSubject.setEnable(CashflowSubject.isEnable());
			PMeasureSubject.setStructId(CashflowSubject.getStructId());
			PMeasureSubject.setRemark(CashflowSubject.getRemark());

		}

		PMeasureSubject.setIndex(index);

		PMeasureSubject.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));

		return PMeasureSubject;

	}

	/**
	 * Finds the measure subject line that was copied from the cash flow
	 * subject's first measure subject.
	 * 
	 * @param pMeasureSubject
	 * @param CashflowSubject
	 * @return the matching line, or null
	 */
	public PMeasureSubjectVO getPMeasureSubjectVOValue(
			Collection<PMeasureSubjectVO> pMeasureSubject,
			CashflowSubjectVO CashflowSubject) {

		PMeasureSubjectVO PMeasureSubjectValue = null;

		if (CashflowSubject != null
				&& CashflowSubject.getMeasureSubject1() != null) {
			String PMeasureSubject1Oid = CashflowSubject.getMeasureSubject1()
					.getOid();

			// Lines with status 3, or with no stored templet oid, are skipped. The first line that
			// matches is returned, and the result is null when nothing matches.
			for (PMeasureSubjectVO PMeasureSubject : pMeasureSubject) {

				if (PMeasureSubject == null
						|| PMeasureSubject.getOprStatus() == 3
						|| PMeasureSubject.getAddInfo("MeasureSubjectOid") == null
						|| StringUtils.isEmpty(PMeasureSubject.getAddInfo(
								"MeasureSubjectOid").toString())
						|| !PMeasureSubject.getAddInfo("MeasureSubjectOid")
								.equals(PMeasureSubject1Oid)) {

					continue;

				}

				PMeasureSubjectValue = PMeasureSubject;

				break;

			}

		}

		return PMeasureSubjectValue;

	}

	/**
	 * Finds the operation measure subject line that was copied from the cash
	 * flow subject's second measure subject.
	 * 
	 * @param pOpreationMeasureSubject
	 * @param CashflowSubject
	 * @return the matching line, or null
	 */
	public POpreationMeasureSubjectVO getPOpreationMeasureSubjectVOValue(
			Collection<POpreationMeasureSubjectVO> pOpreationMeasureSubject,
			CashflowSubjectVO CashflowSubject) {

		POpreationMeasureSubjectVO POpreationMeasureSubjectValue = null;

		if (CashflowSubject != null
				&& CashflowSubject.getMeasureSubject2() != null) {
			String PMeasureSubject2Oid = CashflowSubject.getMeasureSubject2()
					.getOid();

			for (POpreationMeasureSubjectVO POpreationMeasureSubject : pOpreationMeasureSubject) {

				// This follows the same rules as getPMeasureSubjectVOValue, matching on the
				// "OpreationMeasureSubjectOid" add-info.
				if (POpreationMeasureSubject == null
						|| POpreationMeasureSubject.getOprStatus() == 3
						|| POpreationMeasureSubject
								.getAddInfo("OpreationMeasureSubjectOid") == null
						|| StringUtils
								.isEmpty(POpreationMeasureSubject.getAddInfo(
										"OpreationMeasureSubjectOid")
										.toString())
						|| !POpreationMeasureSubject.getAddInfo(
								"OpreationMeasureSubjectOid").equals(
								PMeasureSubject2Oid))
					continue;

				POpreationMeasureSubjectValue = POpreationMeasureSubject;

				break;

			}

		}

		return POpreationMeasureSubjectValue;

	}

	/**
	 * sortProductSchemes
	 * 
	 * @param coll
	 * @return List
	 */
	public List sortProductSchemes(Collection coll) {

		List<ProductSchemeVO> List = new ArrayList<ProductSchemeVO>(coll);

		Collections.sort(List, new Comparator() {

			@Override
			public int compare(Object first, Object second) {

				int index1 = ((ProductSchemeVO) first).getIndex();
				int index2 = ((ProductSchemeVO) second).getIndex();

				boolean Overground1 = ((ProductSchemeVO) first).isOverground();
				boolean Overground2 = ((ProductSchemeVO) second)
						.isOverground();

				// 排序键依次为编号、是否地上、产品类型编码
				String index1Overground1 = index1
						+ String.format("%-50s", String.valueOf(Overground1));
				String index2Overground2 = index2
						+ String.format("%-50s", String.valueOf(Overground2));

				// A product scheme with no product type is keyed as an empty code padded to 50
				// spaces, so it sorts before every scheme with a non-blank code.
				String ProductType1 = ((ProductSchemeVO) first)
						.getProductType() == null ? ""
						: ((ProductSchemeVO) first).getProductType().getCode();
				String ProductType2 = ((ProductSchemeVO) second)
						.getProductType() == null ? ""
						: ((ProductSchemeVO) second).getProductType().getCode();

				ProductType1 = String.format("%-50s",
						String.valueOf(ProductType1));
				ProductType2 = String.format("%-50s",
						String.valueOf(ProductType2));

				// Keys are joined into one string, so the order is by text, not by number: index
				// 10 sorts before index 9 because "1" is less than "9". Padding each part to 50
				// characters keeps one field from running into the next.
				return (index1Overground1 + ProductType1)
						.compareTo(index2Overground2 + ProductType2);

			}

		});

		return List;

	}

	/**
	 * reloadProductScheme
	 * 
	 * @return void
	 * @throws BfpException
	 */
	public void reloadProductScheme() throws BfpException {

		this.setUiEvent(true);

		parseModeal();
		MeasureSchemeVO vo = (MeasureSchemeVO) this.getValueObject();

		String changeMeasureOfProduct = getParameter("changeMeasureOfProduct");
		// Product scheme lines are only cleared when the request carries a non-empty
		// "changeMeasureOfProduct". The size stored afterwards is read after the removal, and it
		// is 0 when the utility returns null.
		if (changeMeasureOfProduct != null
				&& !StringUtils.isEmpty(changeMeasureOfProduct)) {
			MeasureSchemeUtils.removeAllDetail(vo, "productScheme");

			vo.setAddInfo("productSchemeSizeOld", MeasureSchemeUtils
					.getInstance().getProductScheme(vo) == null ? 0
					: MeasureSchemeUtils.getInstance().getProductScheme(vo)
							.size());

		}

		this.addInitData("oprValueObject", vo);

		this.enrollOprValueObject(vo);

		// The key is spelled "retrunValue" and must be read back with exactly that spelling.
		this.addInitData("retrunValue", true);

	}

}
