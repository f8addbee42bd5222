/*
 * Maintains a financing voucher for a measure scheme. It seeds default loan plans, builds the
 * development, operation and total financing grids shown on screen, and on validation splits the
 * financing totals across the scheme's stages to recompute and save the cost, operating-measure
 * and cash-flow records. initFinancingData calls initFinanCingSubjectData once per grid and
 * serialises the rows to JSON in the voucher's add-info. calculationAfterCostMVO is the shared
 * calculation behind getCalculationCashflow, which only previews a cash flow, and writeValidate,
 * which saves the results. Every stage split follows one rule: each stage but the last takes its
 * share of construction area, and the last stage takes whatever remains.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingPlanVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;

/**
 * Builds on the HdVoucherDomain save and validation lifecycle. Of the hooks it overrides, only
 * save and writeValidate add behaviour; beforeSave, writeSubmit, unWriteSubmit and unWriteValidate
 * just delegate to the parent.
 */
public class FinancingDomain extends HdVoucherDomain implements
		IFinancingDomain {

	/**
	 * Rejects the voucher when two plan lines share a name. List.contains compares with equals, so
	 * two null names also count as duplicates. The plan set must not be null. After the check,
	 * every TFinancingLine row whose parent is this voucher is deleted, and only then does the
	 * parent save run.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		FinancingVO vo = (FinancingVO) valueObject;
		Set plans = (Set) vo.getFinancingPlan();
		List<String> names = new ArrayList<String>();
		for (Iterator it = plans.iterator(); it.hasNext();) {
			FinancingPlanVO planVO = (FinancingPlanVO) it.next();
			if (names.contains(planVO.getName())) {
				throw new BfpException("借款列表 行中的 借款名称 不允许重复!");
			}
			names.add(planVO.getName());
		}
		// Runs only after the name check has passed, so a rejected voucher keeps its stored
		// financing lines.
		String sql = new StringBuilder(
				"DELETE FROM TFinancingLine where fparent='").append(
				valueObject.getOid()).append("'").toString();
		getBfpDao().executeBySQL(sql, null);

		return super.save(valueObject);
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);

	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * Returns a map with key CostM, holding the recomputed cost measure, and, when the project has
	 * operation enabled, key OperatingMeasure, holding the recomputed operating measure; nothing
	 * is saved here. All inputs come from the voucher's add-info maps theValidateInfo and
	 * theValidateOperationInfo. Those maps, and every row read from them below, are required,
	 * because copying a null map with new HashMap throws.
	 */
	public Map calculationAfterCostMVO(FinancingVO vo) throws BfpException {
		Map result = new HashMap();
		CostMVO costMVO = new CostMVO();
		MeasureSchemeVO ms = vo.getMeasureScheme();
		costMVO.setMeasureScheme(ms);
		// Reuses the newest CostMVO saved for the scheme and marks it with oprStatus 2. When none
		// exists, the fresh CostMVO built above, already linked to the scheme, is used with
		// oprStatus 1.
		String hql = new StringBuilder(
				" from CostMVO CostMVO where CostMVO.measureScheme='").append(
				ms.getOid()).append("' order by CostMVO.createTime desc")
				.toString();
		List list = getBfpDao().findByHQL(hql);
		short oprStatus = 1;
		if (list == null || list.isEmpty()) {
		} else {
			costMVO = (CostMVO) list.get(0);
			oprStatus = 2;
		}
		// stage is the scheme's stage count. Any value below 1 takes the unstaged else branches,
		// where each total or row is kept whole.
		int stage = MeasureSchemeUtils.getInstance().stages(ms);
		List financeInterest = new ArrayList();
		List capital = new ArrayList();
		List shareholderLoan = new ArrayList();
		// interestSum, registerSum and shareHolderLoanSum are whole-scheme development totals.
		// They are split per stage into financeInterest, capital and shareholderLoan, the three
		// lists later passed to calculationProfitLoss.
		Map theValidateInfo = (Map) vo.getAddInfo("theValidateInfo");
		Map financingDevelopMap = (Map) theValidateInfo.get("financingDevelop");
		BigDecimal interestSum = (BigDecimal) financingDevelopMap
				.get("interestSum");
		BigDecimal shareHolderLoanSum = (BigDecimal) financingDevelopMap
				.get("shareHolderLoanSum");
		BigDecimal registerSum = (BigDecimal) financingDevelopMap
				.get("registerSum");
		// Each row is copied before it is re-keyed and split, so the maps held in the voucher's
		// add-info keep their original keys and values.
		Map row = (Map) theValidateInfo.get("developRegisterRow");
		Map developRegisterRow = new HashMap(row);
		row = (Map) theValidateInfo.get("developInterestRow");
		Map developInterestRow = new HashMap(row);
		row = (Map) theValidateInfo.get("developShareHolderLoanRow");
		Map developShareHolderLoanRow = new HashMap(row);
		row = (Map) theValidateInfo.get("developInRow");
		Map developInRow = new HashMap(row);
		row = (Map) theValidateInfo.get("developOutRow");
		Map developOutRow = new HashMap(row);
		Map item = null;
		if (stage >= 1) {
			// Returns one row per stage, in ascending stage order, each holding that stage's share
			// of the total construction area (FCONSTRUCTIONAREA1 plus FCONSTRUCTIONAREA2) among
			// TPRODUCTINDEX rows with fid 200. Row i-1 therefore belongs to stage i, and there
			// must be at least stage-1 rows. The same query is repeated before each later split.
			String sql = new StringBuilder(
					"SELECT SUM(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2)/(SELECT sum(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2) from TPRODUCTINDEX where fparent='")
					.append(ms.getOid())
					.append("' and fid=200) ")
					.append("from TPRODUCTINDEX where fparent='")
					.append(ms.getOid())
					.append("' and fid=200 GROUP BY FSTAGE ORDER BY fstage asc")
					.toString();
			list = getBfpDao().findBySQL(sql);
			BigDecimal interestSurplus = interestSum;
			BigDecimal shareHolderLoanSurplus = shareHolderLoanSum;
			BigDecimal registerSurplus = registerSum;
			// Stages 1 to stage-1 receive rate times the total, rounded to 10 decimals. The last
			// stage receives the surplus left after those amounts are subtracted, so the parts
			// always add up exactly to the total and all rounding lands on the last stage.
			// Example: interestSum 100 with shares 0.3, 0.3, 0.4 gives 30, 30 and then 100 - 60 =
			// 40; the last share is never read.
			for (int i = 1; i <= stage; i++) {
				if (i == stage) {
					item = new HashMap();
					item.put("stage", i);
					item.put("money", interestSurplus);
					financeInterest.add(item);

					item = new HashMap();
					item.put("stage", i);
					item.put("money", registerSurplus);
					capital.add(item);

					item = new HashMap();
					item.put("stage", i);
					item.put("money", shareHolderLoanSurplus);
					shareholderLoan.add(item);
					break;
				}
				// Each query row is itself a List whose first element is the stage's share, cast
				// to BigDecimal.
				BigDecimal rate = (BigDecimal) ((List) list.get(i - 1)).get(0);
				BigDecimal val = rate.multiply(interestSum).setScale(10,
						BigDecimal.ROUND_HALF_UP);
				item = new HashMap();
				item.put("stage", i);
				item.put("money", val);
				financeInterest.add(item);
				interestSurplus = interestSurplus.subtract(val);

				val = rate.multiply(registerSum).setScale(10,
						BigDecimal.ROUND_HALF_UP);
				item = new HashMap();
				item.put("stage", i);
				item.put("money", val);
				capital.add(item);
				registerSurplus = registerSurplus.subtract(val);

				val = rate.multiply(shareHolderLoanSum).setScale(10,
						BigDecimal.ROUND_HALF_UP);
				item = new HashMap();
				item.put("stage", i);
				item.put("money", val);
				shareholderLoan.add(item);
				shareHolderLoanSurplus = shareHolderLoanSurplus.subtract(val);
			}
		} else {
			// An unstaged scheme gets a single entry in each list, holding the full total and no
			// stage key.
			item = new HashMap();
			item.put("money", interestSum);
			financeInterest.add(item);

			item = new HashMap();
			item.put("money", registerSum);
			capital.add(item);

			item = new HashMap();
			item.put("money", shareHolderLoanSum);
			shareholderLoan.add(item);
		}

		List developInterestList = new ArrayList();
		List developRegisterList = new ArrayList();
		List developShareHolderLoanList = new ArrayList();
		List developInList = new ArrayList();
		List developOutList = new ArrayList();
		// cycleInfo lists the development cycle names in column order, and developCycle is their
		// count. The extra iteration k = developCycle + 1 below handles the sum column.
		List<String> cycleInfo = MeasureSchemeUtils.getDevelopCycle(vo
				.getMeasureScheme());
		int developCycle = cycleInfo.size();

		// Re-keys each of the five development rows from positional columns Q1..Qn to the cycle
		// names in cycleInfo and multiplies the values by 10000, the same factor
		// initFinanCingSubjectData divides by. The sum column keeps its key and is scaled as well.
		// Example: with cycles A and B and Q1 = 1.5, the row ends with A = 15000 and no Q1 or
		// Q1Color entry. Missing values become 0, so afterwards every cycle name and sum exist in
		// all five rows.
		for (int k = 1; k <= (developCycle + 1); k++) {
			String qs = new StringBuilder("Q").append(k).toString();
			String key = "";
			if (k == developCycle + 1) {
				key = "sum";
				qs = "sum";
			} else {
				key = cycleInfo.get(k - 1);
			}
			// Values are converted through their string form, so numbers or numeric strings both
			// parse; a non-numeric string throws NumberFormatException.
			BigDecimal val = developInterestRow.get(qs) == null ? BigDecimal.ZERO
					: new BigDecimal(new StringBuilder().append(
							developInterestRow.get(qs)).toString());
			developInterestRow.put(key, val.multiply(new BigDecimal(10000)));
			val = developRegisterRow.get(qs) == null ? BigDecimal.ZERO
					: new BigDecimal(new StringBuilder().append(
							developRegisterRow.get(qs)).toString());
			developRegisterRow.put(key, val.multiply(new BigDecimal(10000)));
			val = developShareHolderLoanRow.get(qs) == null ? BigDecimal.ZERO
					: new BigDecimal(new StringBuilder().append(
							developShareHolderLoanRow.get(qs)).toString());
			developShareHolderLoanRow.put(key,
					val.multiply(new BigDecimal(10000)));
			val = developInRow.get(qs) == null ? BigDecimal.ZERO
					: new BigDecimal(new StringBuilder().append(
							developInRow.get(qs)).toString());
			developInRow.put(key, val.multiply(new BigDecimal(10000)));
			val = developOutRow.get(qs) == null ? BigDecimal.ZERO
					: new BigDecimal(new StringBuilder().append(
							developOutRow.get(qs)).toString());
			developOutRow.put(key, val.multiply(new BigDecimal(10000)));
			// Only positional columns and their Color companions are removed; sum stays because it
			// was written back under its own key.
			if (!"sum".equals(qs)) {
				developInterestRow.remove(qs);
				developInterestRow.remove(new StringBuilder(String.valueOf(qs))
						.append("Color").toString());
				developRegisterRow.remove(qs);
				developRegisterRow.remove(new StringBuilder(String.valueOf(qs))
						.append("Color").toString());
				developShareHolderLoanRow.remove(qs);
				developShareHolderLoanRow
						.remove(new StringBuilder(String.valueOf(qs)).append(
								"Color").toString());
				developInRow.remove(qs);
				developInRow.remove(new StringBuilder(String.valueOf(qs))
						.append("Color").toString());
				developOutRow.remove(qs);
				developOutRow.remove(new StringBuilder(String.valueOf(qs))
						.append("Color").toString());
			}
		}
		// The Surplus copies start equal to the full rows and shrink as earlier stages take their
		// shares. The full rows stay unchanged, so every stage's share is computed from the same
		// totals.
		Map developRegisterRowSurplus = new HashMap(developRegisterRow);
		Map developInterestRowSurplus = new HashMap(developInterestRow);
		Map developShareHolderLoanRowSurplus = new HashMap(
				developShareHolderLoanRow);
		Map developOutRowSurplus = new HashMap(developOutRow);
		Map developInRowSurplus = new HashMap(developInRow);
		if (stage >= 1) {

			String sql = new StringBuilder(
					"SELECT SUM(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2)/(SELECT sum(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2) from TPRODUCTINDEX where fparent='")
					.append(ms.getOid())
					.append("' and fid=200) ")
					.append("from TPRODUCTINDEX where fparent='")
					.append(ms.getOid())
					.append("' and fid=200 GROUP BY FSTAGE ORDER BY fstage asc")
					.toString();
			list = getBfpDao().findBySQL(sql);

			Map im = null;
			Map rm = null;
			Map shm = null;
			Map inm = null;
			Map outm = null;
			// Stages before the last get a copy of each full row whose cycle and sum values are
			// replaced by rate times the full value, while the Surplus maps drop by the same
			// amounts. The last stage receives the Surplus map itself, tagged with its stage
			// number, so column by column the stage rows add up to the original row. Example: a
			// column of 50000 with shares 0.25 and 0.75 gives 12500 for stage 1 and 37500 for
			// stage 2.
			for (int i = 1; i <= stage; i++) {
				if (i == stage) {
					developInterestRowSurplus.put("stage", stage);
					developRegisterRowSurplus.put("stage", stage);
					developShareHolderLoanRowSurplus.put("stage", stage);
					developInRowSurplus.put("stage", stage);
					developOutRowSurplus.put("stage", stage);

					developInterestList.add(developInterestRowSurplus);
					developRegisterList.add(developRegisterRowSurplus);
					developShareHolderLoanList
							.add(developShareHolderLoanRowSurplus);
					developInList.add(developInRowSurplus);
					developOutList.add(developOutRowSurplus);
					break;
				}
				im = new HashMap(developInterestRow);
				rm = new HashMap(developRegisterRow);
				shm = new HashMap(developShareHolderLoanRow);
				inm = new HashMap(developInRow);
				outm = new HashMap(developOutRow);

				for (int k = 1; k <= (developCycle + 1); k++) {
					String qs = "";
					if (k == developCycle + 1) {
						qs = "sum";
					} else {
						qs = cycleInfo.get(k - 1);
					}
					BigDecimal rate = (BigDecimal) ((List) list.get(i - 1))
							.get(0);

					// Every cycle name and sum key is guaranteed here by the re-keying loop; a
					// missing key would be read as the text null and fail to parse.
					BigDecimal sum = new BigDecimal(new StringBuilder().append(
							developInterestRow.get(qs)).toString());
					BigDecimal surplus = new BigDecimal(new StringBuilder()
							.append(developInterestRowSurplus.get(qs))
							.toString());
					BigDecimal val = rate.multiply(sum).setScale(10,
							BigDecimal.ROUND_HALF_UP);
					im.put(qs, val);
					surplus = surplus.subtract(val);
					developInterestRowSurplus.put(qs, surplus);

					sum = new BigDecimal(new StringBuilder().append(
							developRegisterRow.get(qs)).toString());
					surplus = new BigDecimal(new StringBuilder().append(
							developRegisterRowSurplus.get(qs)).toString());
					val = rate.multiply(sum).setScale(10,
							BigDecimal.ROUND_HALF_UP);
					rm.put(qs, val);
					surplus = surplus.subtract(val);
					developRegisterRowSurplus.put(qs, surplus);

					sum = new BigDecimal(new StringBuilder().append(
							developShareHolderLoanRow.get(qs)).toString());
					surplus = new BigDecimal(new StringBuilder().append(
							developShareHolderLoanRowSurplus.get(qs))
							.toString());
					val = rate.multiply(sum).setScale(10,
							BigDecimal.ROUND_HALF_UP);
					shm.put(qs, val);
					surplus = surplus.subtract(val);
					developShareHolderLoanRowSurplus.put(qs, surplus);

					sum = new BigDecimal(new StringBuilder().append(
							developInRow.get(qs)).toString());
					surplus = new BigDecimal(new StringBuilder().append(
							developInRowSurplus.get(qs)).toString());
					val = rate.multiply(sum).setScale(10,
							BigDecimal.ROUND_HALF_UP);
					inm.put(qs, val);
					surplus = surplus.subtract(val);
					developInRowSurplus.put(qs, surplus);

					sum = new BigDecimal(new StringBuilder().append(
							developOutRow.get(qs)).toString());
					surplus = new BigDecimal(new StringBuilder().append(
							developOutRowSurplus.get(qs)).toString());
					val = rate.multiply(sum).setScale(10,
							BigDecimal.ROUND_HALF_UP);
					outm.put(qs, val);
					surplus = surplus.subtract(val);
					developOutRowSurplus.put(qs, surplus);
				}

				im.put("stage", i);
				rm.put("stage", i);
				shm.put("stage", i);
				inm.put("stage", i);
				outm.put("stage", i);

				developInterestList.add(im);
				developRegisterList.add(rm);
				developShareHolderLoanList.add(shm);
				developInList.add(inm);
				developOutList.add(outm);
			}

		} else {
			// An unstaged scheme puts each whole scaled row, tagged as stage 1, into its list as
			// the only entry.
			developInterestRow.put("stage", 1);
			developRegisterRow.put("stage", 1);
			developShareHolderLoanRow.put("stage", 1);
			developInRow.put("stage", 1);
			developOutRow.put("stage", 1);

			developInterestList.add(developInterestRow);
			developRegisterList.add(developRegisterRow);
			developShareHolderLoanList.add(developShareHolderLoanRow);
			developInList.add(developInRow);
			developOutList.add(developOutRow);
		}

		// calculationProfitLoss receives the per-stage interest, capital and shareholder-loan
		// lists. The per-stage development rows are attached afterwards as add-info, where
		// getCalculationCashflow and writeValidate read them.
		CostMDomain costMDomain = (CostMDomain) getDomain("CostM");
		costMVO = costMDomain.calculationProfitLoss(costMVO, null,
				financeInterest, capital, shareholderLoan, null, null, null);
		costMVO.setOprStatus(oprStatus);
		// After the system fields are set, the gestor becomes the current user's staff record. The
		// handler becomes that staff member's name or, when the user has no staff record, the
		// user's own name.
		setSystemProperty(costMVO);
		costMVO.setGestor(getUser().getStaff());
		costMVO.setHandler(costMVO.getGestor() != null ? costMVO.getGestor()
				.getName() : getUser().getName());
		costMVO.setAddInfo("developInterestList", developInterestList);
		costMVO.setAddInfo("developRegisterList", developRegisterList);
		costMVO.setAddInfo("developShareHolderLoanList",
				developShareHolderLoanList);
		costMVO.setAddInfo("developInList", developInList);
		costMVO.setAddInfo("developOutList", developOutList);

		result.put("CostM", costMVO);

		OperatingMeasureVO operatingMeasureVO = null;

		// Operation figures are computed only for projects with landType 2 whose operationScope is
		// not 1. initFinancingData uses the same test to decide whether to build the operation and
		// total grids.
		boolean enableOpreation = vo.getMeasureScheme().getInvestProject()
				.getLandType() == 2
				&& vo.getMeasureScheme().getInvestProject()
						.getOperationScope() != 1;

		if (enableOpreation) {
			theValidateInfo = theValidateInfo = (Map) vo
					.getAddInfo("theValidateOperationInfo");

			// Unlike the re-keyed rows below, interest keeps its positional Q keys and unscaled
			// values. interestCopy keeps the full values, while interest is reduced stage by stage
			// until it becomes the last stage's surplus.
			Map r = (Map) theValidateInfo.get("operationInterestRow");
			Map interest = new HashMap(r);
			Map interestCopy = new HashMap(interest);
			List interestList = new ArrayList();
			int operationCycle = MeasureSchemeUtils.getOperationCycle(
					vo.getMeasureScheme()).size();

			// Builds interestList entries of the form {stage, interest}. Earlier stages get fresh
			// maps holding only Q1..Qn and sum, each being rate times the full value. The last
			// stage gets the reduced interest map, which still carries every other key of the
			// original row. Every Qk and sum must exist in the row, because a missing key is read
			// as the text null and throws.
			if (stage >= 1) {

				String sql = new StringBuilder(
						"SELECT SUM(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2)/(SELECT sum(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2) from TPRODUCTINDEX where fparent='")
						.append(ms.getOid())
						.append("' and fid=200) ")
						.append("from TPRODUCTINDEX where fparent='")
						.append(ms.getOid())
						.append("' and fid=200 GROUP BY FSTAGE ORDER BY fstage asc")
						.toString();
				list = getBfpDao().findBySQL(sql);

				Map im = null;

				for (int i = 1; i <= stage; i++) {
					if (i == stage) {
						item = new HashMap();
						item.put("stage", i);
						item.put("interest", interest);
						interestList.add(item);
						break;
					}
					im = new HashMap();
					for (int k = 1; k <= (operationCycle + 1); k++) {
						String qs = new StringBuilder("Q").append(k)
								.toString();
						if (k == operationCycle + 1) {
							qs = "sum";
						}
						BigDecimal sum = new BigDecimal(new StringBuilder()
								.append(interestCopy.get(qs)).toString());
						BigDecimal surplus = new BigDecimal(new StringBuilder()
								.append(interest.get(qs)).toString());
						BigDecimal rate = (BigDecimal) ((List) list.get(i - 1))
								.get(0);
						BigDecimal val = rate.multiply(sum).setScale(10,
								BigDecimal.ROUND_HALF_UP);
						im.put(qs, val);
						surplus = surplus.subtract(val);
						interest.put(qs, surplus);
					}
					item = new HashMap();
					item.put("stage", i);
					item.put("interest", im);
					interestList.add(item);

				}

			} else {
				item = new HashMap();
				item.put("stage", 1);
				item.put("interest", interest);
				interestList.add(item);
			}

			// The register, interest, in and out rows are re-keyed and scaled by 10000 exactly
			// like the development rows; the operation side has no shareholder-loan row.
			row = (Map) theValidateInfo.get("operationRegisterRow");
			Map operationRegisterRow = new HashMap(row);
			row = (Map) theValidateInfo.get("operationInterestRow");
			Map operationInterestRow = new HashMap(row);
			row = (Map) theValidateInfo.get("operationInRow");
			Map operationInRow = new HashMap(row);
			row = (Map) theValidateInfo.get("operationOutRow");
			Map operationOutRow = new HashMap(row);
			List operationInterestList = new ArrayList();
			List operationRegisterList = new ArrayList();
			List operationInList = new ArrayList();
			List operationOutList = new ArrayList();
			cycleInfo = MeasureSchemeUtils.getOperationCycle(vo
					.getMeasureScheme());
			operationCycle = cycleInfo.size();
			for (int k = 1; k <= (operationCycle + 1); k++) {
				String qs = new StringBuilder("Q").append(k).toString();
				String key = "";
				if (k == operationCycle + 1) {
					key = "sum";
					qs = "sum";
				} else {
					key = cycleInfo.get(k - 1);
				}
				BigDecimal val = operationInterestRow.get(qs) == null ? BigDecimal.ZERO
						: new BigDecimal(new StringBuilder().append(
								operationInterestRow.get(qs)).toString());
				operationInterestRow.put(key, val.multiply(new BigDecimal(
						10000)));
				val = operationRegisterRow.get(qs) == null ? BigDecimal.ZERO
						: new BigDecimal(new StringBuilder().append(
								operationRegisterRow.get(qs)).toString());
				operationRegisterRow
						.put(key, val.multiply(new BigDecimal(10000)));
				val = operationInRow.get(qs) == null ? BigDecimal.ZERO
						: new BigDecimal(new StringBuilder().append(
								operationInRow.get(qs)).toString());
				operationInRow.put(key, val.multiply(new BigDecimal(10000)));
				val = operationOutRow.get(qs) == null ? BigDecimal.ZERO
						: new BigDecimal(new StringBuilder().append(
								operationOutRow.get(qs)).toString());
				operationOutRow.put(key, val.multiply(new BigDecimal(10000)));
				if (!"sum".equals(qs)) {
					operationInterestRow.remove(qs);
					operationInterestRow.remove(new StringBuilder(String
							.valueOf(qs)).append("Color").toString());
					operationRegisterRow.remove(qs);
					operationRegisterRow.remove(new StringBuilder(String
							.valueOf(qs)).append("Color").toString());

					operationInRow.remove(qs);
					operationInRow.remove(new StringBuilder(String.valueOf(qs))
							.append("Color").toString());
					operationOutRow.remove(qs);
					operationOutRow.remove(new StringBuilder(String.valueOf(qs))
							.append("Color").toString());
				}
			}

			Map operationRegisterRowSurplus = new HashMap(operationRegisterRow);
			Map operationInterestRowSurplus = new HashMap(operationInterestRow);
			Map operationOutRowSurplus = new HashMap(operationOutRow);
			Map operationInRowSurplus = new HashMap(operationInRow);
			// Applies the same stage split as on the development side: earlier stages take rate
			// times the full value, and the last stage takes the remaining surplus tagged with its
			// stage number.
			if (stage >= 1) {

				String sql = new StringBuilder(
						"SELECT SUM(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2)/(SELECT sum(FCONSTRUCTIONAREA1+FCONSTRUCTIONAREA2) from TPRODUCTINDEX where fparent='")
						.append(ms.getOid())
						.append("' and fid=200) ")
						.append("from TPRODUCTINDEX where fparent='")
						.append(ms.getOid())
						.append("' and fid=200 GROUP BY FSTAGE ORDER BY fstage asc")
						.toString();
				list = getBfpDao().findBySQL(sql);
				Map im = null;
				Map rm = null;
				Map inm = null;
				Map outm = null;
				for (int i = 1; i <= stage; i++) {
					if (i == stage) {
						operationInterestRowSurplus.put("stage", stage);
						operationRegisterRowSurplus.put("stage", stage);
						operationInRowSurplus.put("stage", stage);
						operationOutRowSurplus.put("stage", stage);

						operationInterestList.add(operationInterestRowSurplus);
						operationRegisterList.add(operationRegisterRowSurplus);
						operationInList.add(operationInRowSurplus);
						operationOutList.add(operationOutRowSurplus);
						break;
					}
					im = new HashMap(operationInterestRow);
					rm = new HashMap(operationRegisterRow);
					inm = new HashMap(operationInRow);
					outm = new HashMap(operationOutRow);

					for (int k = 1; k <= (operationCycle + 1); k++) {
						String qs = "";
						if (k == operationCycle + 1) {
							qs = "sum";
						} else {
							qs = cycleInfo.get(k - 1);
						}
						BigDecimal rate = (BigDecimal) ((List) list.get(i - 1))
								.get(0);

						BigDecimal sum = new BigDecimal(new StringBuilder()
								.append(operationInterestRow.get(qs))
								.toString());
						BigDecimal surplus = new BigDecimal(new StringBuilder()
								.append(operationInterestRowSurplus.get(qs))
								.toString());
						BigDecimal val = rate.multiply(sum).setScale(10,
								BigDecimal.ROUND_HALF_UP);
						im.put(qs, val);

						surplus = surplus.subtract(val);
						operationInterestRowSurplus.put(qs, surplus);

						sum = new BigDecimal(new StringBuilder().append(
								operationRegisterRow.get(qs)).toString());
						surplus = new BigDecimal(new StringBuilder().append(
								operationRegisterRowSurplus.get(qs)).toString());
						val = rate.multiply(sum).setScale(10,
								BigDecimal.ROUND_HALF_UP);
						rm.put(qs, val);
						surplus = surplus.subtract(val);
						operationRegisterRowSurplus.put(qs, surplus);

						sum = new BigDecimal(new StringBuilder().append(
								operationInRow.get(qs)).toString());
						surplus = new BigDecimal(new StringBuilder().append(
								operationInRowSurplus.get(qs)).toString());
						val = rate.multiply(sum).setScale(10,
								BigDecimal.ROUND_HALF_UP);
						inm.put(qs, val);
						surplus = surplus.subtract(val);
						operationInRowSurplus.put(qs, surplus);

						sum = new BigDecimal(new StringBuilder().append(
								operationOutRow.get(qs)).toString());
						surplus = new BigDecimal(new StringBuilder().append(
								operationOutRowSurplus.get(qs)).toString());
						val = rate.multiply(sum).setScale(10,
								BigDecimal.ROUND_HALF_UP);
						outm.put(qs, val);
						surplus = surplus.subtract(val);
						operationOutRowSurplus.put(qs, surplus);
					}

					im.put("stage", i);
					rm.put("stage", i);
					inm.put("stage", i);
					outm.put("stage", i);

					operationInterestList.add(im);
					operationRegisterList.add(rm);
					operationInList.add(inm);
					operationOutList.add(outm);
				}

			} else {
				operationInterestRow.put("stage", 1);
				operationRegisterRow.put("stage", 1);
				operationInRow.put("stage", 1);
				operationOutRow.put("stage", 1);

				operationInterestList.add(operationInterestRow);
				operationRegisterList.add(operationRegisterRow);
				operationInList.add(operationInRow);
				operationOutList.add(operationOutRow);
			}
			// Requires at least one OperatingMeasureVO for the scheme. The first one returned is
			// recalculated with the per-stage interest list and marked oprStatus 2. The four
			// per-stage operation lists are then attached to it for the cash-flow calculation.
			hql = new StringBuilder(
					" from OperatingMeasureVO OperatingMeasureVO where OperatingMeasureVO.measureScheme='")
					.append(vo.getMeasureScheme().getOid()).append("'")
					.toString();
			list = getBfpDao().findByHQL(hql);
			operatingMeasureVO = (OperatingMeasureVO) list.get(0);
			OperatingMeasureDomain operatingMeasureDomain = (OperatingMeasureDomain) getDomain("OperatingMeasure");
			operatingMeasureVO = (OperatingMeasureVO) operatingMeasureDomain
					.calculationProfitLoss(operatingMeasureVO, interestList);
			operatingMeasureVO.setOprStatus((short) 2);
			operatingMeasureVO.setAddInfo("operationInterestList",
					operationInterestList);
			operatingMeasureVO.setAddInfo("operationRegisterList",
					operationRegisterList);
			operatingMeasureVO.setAddInfo("operationInList", operationInList);
			operatingMeasureVO.setAddInfo("operationOutList", operationOutList);
			result.put("OperatingMeasure", operatingMeasureVO);
			return result;
		} else {
			return result;
		}

	}

	/**
	 * Previews the cash flow without saving anything. It runs calculationAfterCostMVO and passes
	 * the cost measure, the optional operating measure and all per-stage lists to
	 * analysisCashflow. The operating measure and the operation lists stay null when operation is
	 * not enabled.
	 */
	public CashflowVO getCalculationCashflow(FinancingVO vo)
			throws BfpException {
		Map result = calculationAfterCostMVO(vo);
		CostMVO costMVO = (CostMVO) result.get("CostM");
		List developInterestList = (List) costMVO
				.getAddInfo("developInterestList");
		List developRegisterList = (List) costMVO
				.getAddInfo("developRegisterList");
		List developShareHolderLoanList = (List) costMVO
				.getAddInfo("developShareHolderLoanList");
		List developOutList = (List) costMVO.getAddInfo("developOutList");
		List developInList = (List) costMVO.getAddInfo("developInList");

		List operationInterestList = null;
		List operationRegisterList = null;
		List operationOutList = null;
		List operationInList = null;
		OperatingMeasureVO operatingMeasureVO = (OperatingMeasureVO) result
				.get("OperatingMeasure");
		CashflowDomain cashflowDomain = (CashflowDomain) getDomain("Cashflow");
		CashflowVO cashflowVO = null;
		if (operatingMeasureVO != null) {
			operationInterestList = (List) operatingMeasureVO
					.getAddInfo("operationInterestList");
			operationRegisterList = (List) operatingMeasureVO
					.getAddInfo("operationRegisterList");
			operationOutList = (List) operatingMeasureVO
					.getAddInfo("operationOutList");
			operationInList = (List) operatingMeasureVO
					.getAddInfo("operationInList");
		}
		cashflowVO = cashflowDomain.analysisCashflow(null, costMVO,
				operatingMeasureVO, developInterestList, developRegisterList,
				developShareHolderLoanList, developInList, developOutList,
				operationInterestList, operationRegisterList, null,
				operationInList, operationOutList);

		return cashflowVO;
	}

	/**
	 * After the parent validation, recomputes the measures and saves the cost measure and, when
	 * present, the operating measure. It then builds the cash flow from the instances returned by
	 * those saves and saves it. The development lists are read from the add-info before the save,
	 * so they come straight from the calculation.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);

		FinancingVO vo = (FinancingVO) valueObject;
		Map result = calculationAfterCostMVO(vo);
		CostMVO costMVO = (CostMVO) result.get("CostM");
		List developInterestList = (List) costMVO
				.getAddInfo("developInterestList");
		List developRegisterList = (List) costMVO
				.getAddInfo("developRegisterList");
		List developShareHolderLoanList = (List) costMVO
				.getAddInfo("developShareHolderLoanList");
		List developOutList = (List) costMVO.getAddInfo("developOutList");
		List developInList = (List) costMVO.getAddInfo("developInList");
		if (costMVO != null) {
			CostMDomain costMDomain = (CostMDomain) getDomain("CostM");
			costMVO = (CostMVO) costMDomain.save(costMVO);
		}
		OperatingMeasureVO operatingMeasureVO = (OperatingMeasureVO) result
				.get("OperatingMeasure");
		if (operatingMeasureVO != null) {
			OperatingMeasureDomain operatingMeasureDomain = (OperatingMeasureDomain) getDomain("OperatingMeasure");
			operatingMeasureVO = (OperatingMeasureVO) operatingMeasureDomain
					.save(operatingMeasureVO);
		}
		CashflowDomain cashflowDomain = (CashflowDomain) getDomain("Cashflow");
		CashflowVO cashflowVO = null;

		// Builds the development cash flow first. When operation is enabled, cashflowVO is then
		// replaced by the result of calculationOperationCashflow, and that result is what gets
		// saved with oprStatus 2.
		cashflowVO = cashflowDomain.calculationDevelopmentCashflow(null,
				costMVO, developInterestList, developRegisterList,
				developShareHolderLoanList, developInList, developOutList);
		if (operatingMeasureVO != null) {
			List operationInterestList = (List) operatingMeasureVO
					.getAddInfo("operationInterestList");
			List operationRegisterList = (List) operatingMeasureVO
					.getAddInfo("operationRegisterList");
			List operationOutList = (List) operatingMeasureVO
					.getAddInfo("operationOutList");
			List operationInList = (List) operatingMeasureVO
					.getAddInfo("operationInList");

			cashflowVO = cashflowDomain.calculationOperationCashflow(
					operatingMeasureVO, operationInterestList,
					operationRegisterList, null, operationInList,
					operationOutList);
		}
		cashflowVO.setOprStatus((short) 2);
		cashflowDomain.save(cashflowVO);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * 初始化借款计划
	 */
	public IBfpValueObject initFinancingPlanBeforeCreate(
			IBfpValueObject valueObject) throws BfpException {
		// Seeds a new voucher with default plan lines: a shareholder loan at index 1, a
		// development bank loan at index 3 and, for any landType other than 1, a land-mortgage
		// loan at index 2. The index decides display order once initFinanCingSubjectData sorts by
		// it. The bank, shareholder and other loan rates are also published as add-info. Lines go
		// into the existing plan set, which is created when it is null.
		FinancingVO financingVO = (FinancingVO) valueObject;
		Set lines = (Set) financingVO.getFinancingPlan();

		MeasureSchemeVO measureScheme = financingVO.getMeasureScheme();
		List basicParas = new ArrayList(measureScheme.getBasicPara());
		// Takes the first record in the basic-parameter collection's iteration order; the scheme
		// must have at least one.
		BasicParaVO basicPara = (BasicParaVO) basicParas.get(0);
		valueObject.setAddInfo("bankLoan", basicPara.getBankLoan());
		valueObject.setAddInfo("shareholderLoan", basicPara.getShareholderLoan());
		valueObject.setAddInfo("otherLoan", basicPara.getOtherLoan());

		if (lines == null) {
			lines = new HashSet();
			financingVO.setFinancingPlan(lines);
		}
		InvestmentProjectVO investmentProject = measureScheme
				.getInvestProject();

		/**
		 * 股东借款
		 */
		FinancingPlanVO planLine = new FinancingPlanVO();
		// Each line gets a new object id, generated with a connection for the current login, and
		// oprStatus 1. Type 1 puts the line in the development grid, because
		// initFinanCingSubjectData lists type 1 plans there. loanType 1 later flags the grid rows
		// as the shareholder loan.
		planLine.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));
		planLine.setOprStatus((short) 1);
		planLine.setIndex(1);
		planLine.setLoanType((short) 1);
		planLine.setName("股东借款");
		planLine.setType((short) 1);
		planLine.setInterestRate(basicPara.getShareholderLoan());
		planLine.setLandMortgage(false);
		lines.add(planLine);

		/**
		 * 银行贷款(开发)
		 */
		planLine = new FinancingPlanVO();
		planLine.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));
		planLine.setOprStatus((short) 1);
		// The bank loan takes index 3, so a land-mortgage line, when present, sorts between it and
		// the shareholder loan.
		planLine.setIndex(3);
		planLine.setLoanType((short) 2);
		planLine.setName("银行贷款(开发)");
		planLine.setType((short) 1);
		planLine.setInterestRate(basicPara.getBankLoan());
		planLine.setLandMortgage(false);
		lines.add(planLine);

		/**
		 * 土地抵押贷款
		 */
		if (investmentProject.getLandType() != 1) {
			// Both outcomes of the operationScope test add the same line: index 2, loanType 2, the
			// bank-loan rate, and landMortgage true, which later sets the landMortgage flag on its
			// grid rows.
			if (investmentProject.getOperationScope() != 2
					&& investmentProject.getOperationScope() != 3) {
				planLine = new FinancingPlanVO();
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				planLine.setOprStatus((short) 1);
				planLine.setIndex(2);
				planLine.setLoanType((short) 2);
				planLine.setName("土地抵押贷款");
				planLine.setType((short) 1);
				planLine.setInterestRate(basicPara.getBankLoan());
				planLine.setLandMortgage(true);
				lines.add(planLine);
			} else {

				planLine = new FinancingPlanVO();
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				planLine.setOprStatus((short) 1);
				planLine.setIndex(2);
				planLine.setLoanType((short) 2);
				planLine.setName("土地抵押贷款");
				planLine.setType((short) 1);
				planLine.setInterestRate(basicPara.getBankLoan());
				planLine.setLandMortgage(true);
				lines.add(planLine);

			}
		}
		return valueObject;
	}

	/**
	 * 1:开发用款; 2:运营借款; 3:融资总额
	 */
	public List initFinanCingSubjectData(Map conds) throws BfpException {
		// Builds one financing grid as a list of row maps. conds must hold the voucher under
		// FinancingVO and the grid name under property. financingDevelop and financingOpreation
		// fill each cash-flow subject row with per-cycle totals; any other value loads the
		// subjects for the total grid without values. Next, saved lines override subject values
		// for vouchers whose oprStatus is not 1, and an outflow and an inflow row are inserted per
		// plan of the grid's type. Finally, rows passed under conds[property] overwrite the
		// matching rows' columns.
		List subjectLists = null;
		String property = (String) conds.get("property");
		FinancingVO financingVO = (FinancingVO) conds.get("FinancingVO");
		String sql = "";
		short type = 3;
		List financingPlanLists = new ArrayList();
		MeasureSchemeVO ms = financingVO.getMeasureScheme();
		int cycle = 0;
		// The development grid takes subjects outside calculation range 2 whose structure id is at
		// most 8 characters long, plus every financing subject. Only financing subjects get a
		// subjectOid, which later links them to saved TFinancingLine rows.
		if ("financingDevelop".equals(property)) {
			cycle = MeasureSchemeUtils.getDevelopCycle(ms).size();
			type = 1;
			sql = new StringBuilder(
					"select DISTINCT (case FFINANCING when 1 then foid ELSE NULL END) subjectOid,fcode2 code,fname name,fstructid struId from TPCASHFLOWSUBJECT where ((FCALCULATIONRANGE<>2 and LEN(fstructid)<=8 ) or FFINANCING=1) and fparent='")
					.append(ms.getOid()).append("' ORDER BY struId").toString();
			subjectLists = getBfpDao().findBySQL(sql, true);

			Iterator it = subjectLists.iterator();
			while (it.hasNext()) {

				Map m = (Map) it.next();// subjectOid,code,name,struId
				// Totals fvalue7 of the scheme's cash-flow lines whose subject's structure id
				// starts with this subject's, so a subject includes all its descendants. Totals
				// are keyed by dynamic column name, which is matched against the development cycle
				// names below.
				sql = new StringBuilder(
						"SELECT dyna.fname k,sum(dyna.fvalue7) v from TDYNAMICCOLUMNS dyna LEFT JOIN TCASHFLOWLINE cal on cal.foid=dyna.fparent LEFT JOIN TCASHFLOW ca on ca.foid=cal.fparent LEFT JOIN TPCASHFLOWSUBJECT su on cal.fsubject=su.foid where ca.FMEASURESCHEME='")
						.append(financingVO.getMeasureScheme().getOid())
						.append("' ")
						.append("and su.fstructId like '")
						.append(m.get("struId"))
						.append("%' group BY dyna.fname ")
						.toString();
				Map valueMaps = new HashMap();
				List rs = getBfpDao().findBySQL(sql, true);
				if (rs != null && !rs.isEmpty()) {
					for (int k = 0; k < rs.size(); k++) {
						Map mm = (Map) rs.get(k);
						valueMaps.put(mm.get("k"), mm.get("v"));
					}
				}

				List<String> deveCycle = MeasureSchemeUtils
						.getDevelopCycle(financingVO.getMeasureScheme());
				int index = 1;
				BigDecimal sum = BigDecimal.ZERO, val = BigDecimal.ZERO;
				// Cycle values go to Q1..Qn in cycle order, divided by 10000 at 4 decimals, and
				// sum adds the rounded values. Example: a column total of 123456 becomes 12.3456;
				// with a second cycle that has no data, that cycle is 0 and sum is 12.3456.
				for (String k : deveCycle) {
					val = valueMaps.get(k) == null ? BigDecimal.ZERO
							: new BigDecimal(new StringBuilder().append(
									valueMaps.get(k)).toString())
									.divide(new BigDecimal(10000), 4,
											BigDecimal.ROUND_HALF_UP);
					m.put(new StringBuilder("Q").append(index).toString(), val);
					index++;
					sum = sum.add(val);
				}
				m.put("sum", sum);
			}
			if (financingVO.getFinancingPlan() != null) {
				Iterator it1 = financingVO.getFinancingPlan().iterator();
				while (it1.hasNext()) {
					FinancingPlanVO fp = (FinancingPlanVO) it1.next();
					// Only type 1 plans become loan rows of the development grid.
					if (fp.getType() == 1) {
						financingPlanLists.add(fp);
					}
				}
			}
		} else if ("financingOpreation".equals(property)) {
			// The operation grid repeats the same steps with the operation cycles, subjects
			// outside calculation range 1, the yearly cash-flow lines, codes from fcode3, and type
			// 2 plans.
			cycle = MeasureSchemeUtils.getOperationCycle(ms).size();
			type = 2;
			sql = new StringBuilder(
					"select DISTINCT  (case FFINANCING when 1 then foid ELSE NULL END) subjectOid,foid subOid,fcode3 code,fname name,fstructid struId from TPCASHFLOWSUBJECT where ((FCALCULATIONRANGE<>1 and LEN(fstructid)<=8 ) or FFINANCING=1) and fparent='")
					.append(ms.getOid()).append("' ORDER BY struId").toString();
			subjectLists = getBfpDao().findBySQL(sql, true);

			Iterator it = subjectLists.iterator();
			while (it.hasNext()) {
				Map m = (Map) it.next();// subjectOid,subOid,code,name,struId
				sql = new StringBuilder(
						"SELECT dyna.fname k,sum(dyna.fvalue7) v from TDYNAMICCOLUMNS dyna LEFT JOIN TCASHFLOWYEARLINE cal on cal.foid=dyna.fparent LEFT JOIN TCASHFLOW ca on ca.foid=cal.fparent LEFT JOIN TPCASHFLOWSUBJECT su on cal.fsubject=su.foid where ca.FMEASURESCHEME='")
						.append(financingVO.getMeasureScheme().getOid())
						.append("' ")
						.append("and su.fstructId like '")
						.append(m.get("struId"))
						.append("%' group BY dyna.fname ")
						.toString();

				Map valueMaps = new HashMap();
				List rs = getBfpDao().findBySQL(sql, true);
				if (rs != null && !rs.isEmpty()) {
					for (int k = 0; k < rs.size(); k++) {
						Map mm = (Map) rs.get(k);
						valueMaps.put(mm.get("k"), mm.get("v"));
					}
				}
				List<String> operCycle = MeasureSchemeUtils
						.getOperationCycle(financingVO.getMeasureScheme());
				int index = 1;
				BigDecimal sum = BigDecimal.ZERO, val = BigDecimal.ZERO;
				for (String k : operCycle) {
					val = valueMaps.get(k) == null ? BigDecimal.ZERO
							: new BigDecimal(new StringBuilder().append(
									valueMaps.get(k)).toString())
									.divide(new BigDecimal(10000), 4,
											BigDecimal.ROUND_HALF_UP);
					m.put(new StringBuilder("Q").append(index).toString(), val);

					index++;
					sum = sum.add(val);
				}
				m.put("sum", sum);

			}

			if (financingVO.getFinancingPlan() != null) {
				Iterator it1 = financingVO.getFinancingPlan().iterator();
				while (it1.hasNext()) {
					FinancingPlanVO fp = (FinancingPlanVO) it1.next();
					if (fp.getType() == 2) {
						financingPlanLists.add(fp);
					}
				}
			}

		} else {
			// Any other property builds the total grid: subjects with short structure ids or
			// financing subjects, no cycle values, and every plan regardless of type. Here cycle
			// is the operation cycle count, which bounds the columns copied from conds[property]
			// below.
			cycle = MeasureSchemeUtils.getOperationCycle(ms).size();
			type = 3;
			sql = new StringBuilder(
					"select DISTINCT (case FFINANCING when 1 then foid ELSE NULL END) subjectOid,foid subOid,fcode1 code,fname name,fstructid struId from TPCASHFLOWSUBJECT where (LEN(fstructid)<=8 or FFINANCING=1) and fparent='")
					.append(ms.getOid()).append("' ORDER BY struId").toString();
			subjectLists = getBfpDao().findBySQL(sql, true);
			if (financingVO.getFinancingPlan() != null) {
				financingPlanLists.addAll(financingVO.getFinancingPlan());
			}
		}
		// For saved vouchers (oprStatus not 1), each subject row gets an empty type and its stored
		// TFinancingLine amounts for this grid type, divided by 10000 at 2 decimals. Each amount
		// is keyed by the stored cycle column name and overrides any value already under that key.
		// New vouchers leave type absent, which lets the overlay step below match subject rows by
		// name or plan oid alone.
		if (financingVO.getOprStatus() != 1) {

			Iterator it = subjectLists.iterator();

			while (it.hasNext()) {
				Map m = (Map) it.next();
				m.put("type", "");
				sql = new StringBuilder(
						"select fcyclecolumnname k,fmoney v from TFinancingLine where FPCASHFLOWSUBJECT='")
						.append(m.get("subjectOid"))
						.append("' and ftype=")
						.append(type)
						.append(" and fparent='")
						.append(financingVO.getOid())
						.append("' ORDER BY fcyclecolumnname desc").toString();
				List list = getBfpDao().findBySQL(sql, true);
				Iterator itt = list.iterator();
				while (itt.hasNext()) {
					Map mm = (Map) itt.next();
					BigDecimal val = mm.get("v") == null ? BigDecimal.ZERO
							: new BigDecimal(new StringBuilder().append(
									mm.get("v")).toString())
									.divide(new BigDecimal(10000), 2,
											BigDecimal.ROUND_HALF_UP);
					m.put(mm.get("k"), val);
				}
			}

		}

		// Optional caller-supplied rows for this grid, stored under the same key as the grid name;
		// initFinancingData supplies none.
		List jsonList = (List) conds.get(property);

		// Sorting by index fixes the order of the loan rows, which the reverse-order inserts below
		// preserve.
		CollectionUtils.sort(financingPlanLists, "index");

		/**
		 * 将借款插入列表
		 */
		if (financingPlanLists.size() > 0) {
			// startIndex and endIndex are the last positions of the financing-outflow and
			// financing-inflow subject rows, or 0 when such a row is absent.
			int startIndex = 0;
			int endIndex = 0;
			for (int i = 0; i < subjectLists.size(); i++) {
				Map item = (Map) subjectLists.get(i);
				if ("融资资金流出".equals(item.get("name"))) {
					startIndex = i;
				}
				if ("融资资金流入".equals(item.get("name"))) {
					endIndex = i;
				}

			}
			// 流出
			for (int i = (financingPlanLists.size() - 1); i >= 0; i--) {
				// Outflow rows are inserted in reverse at startIndex + 1, so each insert pushes
				// the earlier ones down and the final order follows plan index. Example: plans
				// with indexes 1, 2, 3 are inserted as 3, then 2, then 1, ending as 1, 2, 3
				// directly below the outflow subject.
				Map item = new HashMap();
				FinancingPlanVO fp = (FinancingPlanVO) financingPlanLists
						.get(i);
				item.put("name", fp.getName());
				item.put("financingPlanOid", fp.getOid());
				item.put("interestRate", fp.getInterestRate());
				item.put("type", "流出");
				item.put("struId", "");
				if (fp.isLandMortgage()) {
					item.put("landMortgage", "true");
				}
				if (fp.getLoanType() == 1) {
					item.put("shareHolderLoan", true);
				}
				// Loads this plan's stored outflow amounts, divided by 10000 at 2 decimals and
				// keyed by the stored cycle column name. sum adds the rounded values, so a plan
				// with no stored lines gets only sum 0.
				sql = new StringBuilder(
						"select fcyclecolumnname k,fmoney v from TFinancingLine where ffinancingplan='")
						.append(fp.getOid()).append("' ")
						.append("and fmode='流出' and fparent='")
						.append(financingVO.getOid())
						.append("' ORDER BY fcyclecolumnname desc").toString();
				List list = getBfpDao().findBySQL(sql, true);

				BigDecimal sum = BigDecimal.ZERO;
				Iterator it = list.iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					BigDecimal val = m.get("v") == null ? BigDecimal.ZERO
							: new BigDecimal(new StringBuilder().append(
									m.get("v")).toString()).divide(
									new BigDecimal(10000), 2,
									BigDecimal.ROUND_HALF_UP);
					sum = sum.add(val);
					item.put(m.get("k"), val);
				}
				item.put("sum", sum);
				subjectLists.add(startIndex + 1, item);

			}
			// 流入
			for (int i = (financingPlanLists.size() - 1); i >= 0; i--) {
				Map item = new HashMap();
				FinancingPlanVO fp = (FinancingPlanVO) financingPlanLists
						.get(i);
				item.put("name", fp.getName());
				item.put("financingPlanOid", fp.getOid());
				item.put("interestRate", fp.getInterestRate());
				item.put("type", "流入");
				item.put("struId", "");
				if (fp.isLandMortgage()) {
					item.put("landMortgage", "true");
				}
				// loanType 1 marks the row as the shareholder loan; landMortgage above is set to
				// the string true, not a boolean.
				if (fp.getLoanType() == 1) {
					item.put("shareHolderLoan", true);
				}

				sql = new StringBuilder(
						"select fcyclecolumnname k,fmoney v from TFinancingLine where ffinancingplan='")
						.append(fp.getOid()).append("'")
						.append("and fmode='流入' and fparent='")
						.append(financingVO.getOid())
						.append("' ORDER BY fcyclecolumnname desc").toString();
				List list = getBfpDao().findBySQL(sql, true);

				BigDecimal sum = BigDecimal.ZERO;
				Iterator it = list.iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					BigDecimal val = m.get("v") == null ? BigDecimal.ZERO
							: new BigDecimal(new StringBuilder().append(
									m.get("v")).toString()).divide(
									new BigDecimal(10000), 2,
									BigDecimal.ROUND_HALF_UP);
					sum = sum.add(val);
					item.put(m.get("k"), val);
				}
				item.put("sum", sum);
				// The inflow subject has moved down by the number of outflow rows just inserted,
				// so endIndex + n + 1 lands directly after it, provided it comes after the outflow
				// subject. Example: outflow at 5, inflow at 9 and two plans: the outflow rows fill
				// 6 and 7, the inflow subject moves to 11, and the inflow rows go to 12 and 13.
				subjectLists.add((endIndex + financingPlanLists.size()) + 1,
						item);
			}
		}
		// Each row takes Q1..Qcycle and sum from the first supplied row with the same name or plan
		// oid, provided this row has no type or the same type. Columns missing from the supplied
		// row become null.
		if (jsonList != null) {

			for (Iterator iter = subjectLists.iterator(); iter.hasNext();) {
				Map item = (Map) iter.next();
				for (Iterator it = jsonList.iterator(); it.hasNext();) {
					Map m = (Map) it.next();
					if (((m.get("name") != null && m.get("name").equals(
							item.get("name")))
							|| (m.get("financingPlanOid") != null && m.get(
									"financingPlanOid").equals(
									item.get("financingPlanOid"))))
							&& (item.get("type") == null || item.get("type")
									.equals(m.get("type")))) {
						for (int mm = 1; mm <= cycle; mm++) {
							item.put(new StringBuilder("Q").append(mm)
									.toString(),
									m.get(new StringBuilder("Q").append(mm)
											.toString()));
						}
						item.put("sum", m.get("sum"));
						break;
					}
				}
			}
		}

		return subjectLists;
	}

	/**
	 * 融资计划界面信息初始化
	 */
	public Object initFinancingData(FinancingVO financingVO) throws BfpException {
		// Prepares the financing screen. It reloads the voucher's plans and builds the development
		// grid; when operation is enabled it also builds the operation grid and a total grid whose
		// columns are yearly sums of both. It then stores the cycle maps and the JSON of all grids
		// in the voucher's add-info. Each cycleInfo map translates the column keys Q1..Qn into
		// cycle names.
		String cycleNo = "";
		Map cycleInfoMap = new HashMap();
		Map cycleInfo = new HashMap();
		List<String> cycleNoList = MeasureSchemeUtils
				.getDevelopCycle(financingVO.getMeasureScheme());
		int cycle = cycleNoList.size();
		for (int i = 1; i <= cycle; i++) {
			cycleNo = cycleNoList.get(i - 1);
			cycleInfo.put(new StringBuilder("Q").append(i).toString(), cycleNo);

		}
		cycleInfoMap.put("financingDevelop", cycleInfo);

		financingVO.setAddInfo("developCycle", cycle);

		// Plans are reloaded from the database into a HashSet, which does not keep the query's
		// index order; initFinanCingSubjectData sorts them by index again.
		String hql = new StringBuilder(
				" from FinancingPlanVO FinancingPlanVO where FinancingPlanVO.parent='")
				.append(financingVO.getOid()).append("' order by FinancingPlanVO.index").toString();
		List plans = getBfpDao().findByHQL(hql);
		Set set = new HashSet(plans);
		financingVO.setFinancingPlan(set);

		Map rowsInfo = new HashMap();
		Map conds = new HashMap();
		conds.put("FinancingVO", financingVO);
		conds.put("property", "financingDevelop");
		// No caller rows are passed for financingDevelop, so the grid reflects stored data only.
		List list = initFinanCingSubjectData(conds);
		Map sumMap = new HashMap();
		String tempYear = "";
		// Folds each row's cycle values into per-year totals in sumMap, keyed by name plus type;
		// the year is the part of the cycle name before the first dash. Consecutive cycles of one
		// year accumulate in sum1, which is stored when the year changes or at the last cycle,
		// starting from any total already stored for that year. Example: cycles 2020-1, 2020-2,
		// 2021-1 with values 1, 2, 4 give {2020: 3, 2021: 4}. At least one development cycle is
		// required.
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map m = (Map) it.next();

			String na = (String) m.get("name");
			String type = (String) m.get("type");
			// A missing type appends the text null, while plan rows append their outflow or inflow
			// direction, so rows sharing a name stay apart. All three grids build keys the same
			// way, so matching rows share one entry.
			String name = new StringBuilder(String.valueOf(na)).append(type)
					.toString();
			Map o3 = (Map) sumMap.get(name);
			if (o3 == null) {
				o3 = new HashMap();
			}
			tempYear = cycleInfo.get("Q1").toString().split("-")[0];
			BigDecimal sum1 = o3.get(tempYear) == null ? BigDecimal.ZERO
					: NumberUtils.getBD(o3.get(tempYear));
			for (int i = 1; i <= cycle; i++) {

				String qs = new StringBuilder("Q").append(i).toString();
				String dateInfo = (String) cycleInfo.get(qs);
				String year = dateInfo.split("-")[0];
				if (!tempYear.equals(year)) {
					o3.remove(tempYear);
					o3.put(tempYear, sum1);
					tempYear = year;
					sum1 = o3.get(tempYear) == null ? BigDecimal.ZERO
							: NumberUtils.getBD(o3.get(tempYear));
				}
				// A missing column counts as 0; any other value is parsed from its string form.
				String val = m.get(qs) == null ? "0" : new StringBuilder()
						.append(m.get(qs)).toString();
				sum1 = sum1.add(new BigDecimal(val));
				if (i == cycle) {
					o3.remove(tempYear);
					o3.put(tempYear, sum1);
				}
			}
			sumMap.put(name, o3);

		}
		rowsInfo.put("financingDevelop", list);
		
		// 判断是否出现运营信息
		boolean enableOpreation = financingVO
				.getMeasureScheme()
				.getInvestProject()
				.getLandType() == 2
				&& financingVO.getMeasureScheme().getInvestProject()
						.getOperationScope() != 1;
		// Applies the same operation test as calculationAfterCostMVO. When it fails, only the
		// development grid is built and no total grid is produced.
		if (enableOpreation) {

				conds.put("property", "financingOpreation");
				list = initFinanCingSubjectData(conds);
				cycleInfo = new HashMap();
				cycleNoList = MeasureSchemeUtils
						.getOperationCycle(financingVO.getMeasureScheme());

				cycle = cycleNoList.size();
				for (int i = 1; i <= cycle; i++) {
					cycleNo = cycleNoList.get(i - 1);
					cycleInfo.put(new StringBuilder("Q").append(i).toString(),
							cycleNo);

				}
				financingVO.setAddInfo("opreationCycle", cycle);
				cycleInfoMap.put("financingOpreation", cycleInfo);

				// Adds the operation values into the same sumMap entries, so a year covered by
				// both periods gets the development and operation amounts together.
				for (Iterator it = list.iterator(); it.hasNext();) {
					Map m = (Map) it.next();

					String na = (String) m.get("name");
					String type = (String) m.get("type");
					String name = new StringBuilder(String.valueOf(na))
							.append(type).toString();
					Map rowInfo1 = (Map) sumMap.get(name);
					if (rowInfo1 == null) {
						rowInfo1 = new HashMap();
					}
					tempYear = cycleInfo.get("Q1").toString().split("-")[0];
					BigDecimal sum1 = rowInfo1.get(tempYear) == null ? BigDecimal.ZERO
							: NumberUtils.getBD(rowInfo1.get(tempYear));

					for (int i = 1; i <= cycle; i++) {
						String qs = new StringBuilder("Q").append(i)
								.toString();
						String dateInfo = (String) cycleInfo.get(qs);
						String year = dateInfo.split("-")[0];
						if (!tempYear.equals(year)) {
							rowInfo1.remove(tempYear);
							rowInfo1.put(tempYear, sum1);
							tempYear = year;
							sum1 = rowInfo1.get(tempYear) == null ? BigDecimal.ZERO
									: NumberUtils.getBD(rowInfo1.get(tempYear));
						}
						String val = m.get(qs) == null ? "0"
								: new StringBuilder().append(m.get(qs))
										.toString();
						sum1 = sum1.add(new BigDecimal(val));
						if (i == cycle) {
							rowInfo1.remove(tempYear);
							rowInfo1.put(tempYear, sum1);
						}
					}
					sumMap.put(name, rowInfo1);
				}
				rowsInfo.put("financingOpreation", list);

			// The total grid is built after both folds. Each column Qi reads the sumMap total for
			// the year equal to the whole cycle name, so the total cycles must be named exactly
			// like the fold's year keys. Rows without a development or operation entry are skipped
			// and keep what initFinanCingSubjectData produced.
			conds.put("property", "financingSum");
			cycleInfo = new HashMap();
			cycleNoList = MeasureSchemeUtils.getCycle(financingVO
					.getMeasureScheme());

			cycle = cycleNoList.size();
			for (int i = 1; i <= cycle; i++) {
				cycleNo = cycleNoList.get(i - 1);
				cycleInfo.put(new StringBuilder("Q").append(i).toString(),
						cycleNo);

			}
			financingVO.setAddInfo("cycle", cycle);
			cycleInfoMap.put("financingSum", cycleInfo);
			financingVO.setAddInfo("cycleInfoMap", cycleInfoMap);
			list = initFinanCingSubjectData(conds);
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map m = (Map) it.next();// subjectOid,subOid,code,name,struId

				String na = (String) m.get("name");
				String type = (String) m.get("type");
				String name = new StringBuilder(String.valueOf(na)).append(type)
						.toString();
				Map rowInfo1 = (Map) sumMap.get(name);
				if (rowInfo1 == null) {
					continue;
				}

				BigDecimal sum = BigDecimal.ZERO;
				for (int i = 1; i <= cycle; i++) {
					String qs = new StringBuilder("Q").append(i).toString();
					String year = (String) cycleInfo.get(qs);

					BigDecimal val = rowInfo1.get(year) == null ? BigDecimal.ZERO
							: new BigDecimal(new StringBuilder().append(
									rowInfo1.get(year)).toString());
					sum = sum.add(val);
					m.put(qs, val);
				}
				m.put("sum", sum);

			}
			rowsInfo.put("financingSum", list);

		}
		// cycleInfoMap is stored again here so that it is present even when operation is off.
		// rowsInfo is serialised with net.sf.json and kept as a string under the rowsInfo key.
		financingVO.setAddInfo("cycleInfoMap", cycleInfoMap);
		JSONObject json = JSONObject.fromObject(rowsInfo);
		financingVO.setAddInfo("rowsInfo", json.toString());
		return financingVO;
	}

}
