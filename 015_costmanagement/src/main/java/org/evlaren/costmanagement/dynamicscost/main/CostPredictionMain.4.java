package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionProductLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;

public class CostPredictionMain extends PHdVoucherMain implements
		ICostPredictionMain {

	/**
	 * 产品线录入成本
	 * 
	 * @throws BfpException
	 */
	public void changeProductIntendCost() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String rowId = this.getParameter("rowId"); // 行oid
		String rowIntendCost = this.getParameter("rowIntendCost"); // 行录入成本
		
		CostPredictionLineVO vo = (CostPredictionLineVO)this.getDetailValueObject();
		Collection lines = vo.getCostPredictionProductLine();
		CostPredictionProductLineVO line = null;
		Iterator lineIt = lines.iterator();
		while (lineIt.hasNext()) {
			CostPredictionProductLineVO candidate = (CostPredictionProductLineVO)lineIt.next();
			if (String.valueOf(rowId).equals(candidate.getOid())) {
				line = candidate;
				break;
			}
		}
		// This assumes a line with the given rowId exists. If none matches, line stays null and
		// this call throws. A non-numeric rowIntendCost makes the BigDecimal constructor throw.
		line.setIntendCost(new BigDecimal(rowIntendCost));
		line.setDynamicCost(line.getHappenCost().add(line.getUnHappenCost()).add(
				line.getIntendCost()));

		// Status 1 is left alone. Any other status is marked 2, so the change is picked up when
		// the voucher is saved.
		if (line.getOprStatus() != 1) {
			line.setOprStatus((short) 2);
		}
		
		// The first 4 characters of struId name the top-level node, so only that branch is
		// re-collected and re-summed. Lines whose struId is shorter than 4 characters throw here.
		String struId = line.getStruId().substring(0, 4);
		
		List parents = new ArrayList();
		List leafs = new ArrayList(); 
		List ps = new ArrayList(); // 一级节点
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CostPredictionProductLineVO l = (CostPredictionProductLineVO)it.next();
			// Membership is a string prefix test on struId, so a node covers every line whose
			// struId begins with its own.
			if (l.getStruId().startsWith(struId)){
				if (l.isLeaf()) {
					leafs.add(l);
				} else {
					parents.add(l);
				}
			}
			// Top-level nodes are gathered from all lines, not just this branch, so the header
			// total covers every branch.
			if (l.getStruId().length() == 4) {
				ps.add(l);
			}
		}
		
		// Each parent is recomputed from leaves only, not from child parents. This way nested
		// levels give correct sums in any iteration order.
		Iterator it1 = parents.iterator();
		while(it1.hasNext()) {
			BigDecimal intendCost = BigDecimal.ZERO;
			BigDecimal dynamicCost = BigDecimal.ZERO;
			CostPredictionProductLineVO p = (CostPredictionProductLineVO)it1.next();
			String pstr = p.getStruId();
			Iterator itt = leafs.iterator();
			while (itt.hasNext()) {
				CostPredictionProductLineVO l = (CostPredictionProductLineVO)itt.next();
				// This relies on a parent's struId being a prefix of every descendant's struId.
				if (l.getStruId().startsWith(pstr)) {
					intendCost = intendCost.add(l.getIntendCost());
					dynamicCost = dynamicCost.add(l.getDynamicCost());
				}
			}
			
			if (p.getOprStatus() != 1) {
				p.setOprStatus((short) 2);
			}
			p.setIntendCost(intendCost);
			p.setDynamicCost(dynamicCost);
		}
		
		BigDecimal intendCostSum = BigDecimal.ZERO;
		BigDecimal dynamicCostSum = BigDecimal.ZERO;
		if (ps != null && !ps.isEmpty()) {
			Iterator it2 = ps.iterator(); 
			while (it2.hasNext()) {
				CostPredictionProductLineVO p = (CostPredictionProductLineVO)it2.next();
				intendCostSum = intendCostSum.add(p.getIntendCost());
				dynamicCostSum = dynamicCostSum.add(p.getDynamicCost());
			}
		}
		vo.setIntendCost(intendCostSum);
		// The header dynamic cost is happen + unHappen + intend, using the intend total of the
		// top-level nodes summed above.
		vo.setDynamicCost(vo.getHappenCost().add(vo.getUnHappenCost()).add(vo.getIntendCost()));
		vo.setDiff(vo.getDynamicCost().subtract(vo.getFinalCost()));
		// The ratio is rounded to 4 places before multiplying by 100, so the percentage carries
		// only 2 real decimals. For example, diff 5 and final 300 give 0.0167, then 1.67. A zero
		// final cost gives a rate of zero instead of a division error.
		BigDecimal rate = vo.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : vo.getDiff().divide(vo.getFinalCost(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		vo.setDiffRate(rate);
	
		// The updated detail is registered for saving and also returned to the page, together with
		// the summary figures.
		this.enrollOprDetailValueObject(vo);
		this.addInitData("oprDetailValueObject", vo);
		JSONObject result = new JSONObject();
		result.put("intendCost", intendCostSum); // 录入成本
		result.put("dynamicCost", vo.getDynamicCost()); // 最新动态成本
		result.put("diff", vo.getDiff()); // 录入与决算差异
		result.put("diffRate", vo.getDiffRate()); // 差异率
		this.addInitData("returnValue", result);
		
	}
	
	/**
	 * 科目录入成本
	 * 
	 * @throws BfpException
	 */
	public void changeSubjectIntendCost() throws BfpException {
		this.setUiEvent(true);
		String rowIntendCost = this.getParameter("rowIntendCost"); // 行录入成本
		// Unlike changeProductIntendCost, the parameter is read before parseModeal. That order is
		// harmless here because the two steps don't depend on each other.
		this.parseModeal();
		
		CostPredictionLineVO vo = (CostPredictionLineVO)this.getDetailValueObject();
		vo.setIntendCost(new BigDecimal(rowIntendCost));
		vo.setDynamicCost(vo.getHappenCost().add(vo.getUnHappenCost()).add(vo.getIntendCost()));
		vo.setDiff(vo.getDynamicCost().subtract(vo.getFinalCost()));
		// Unlike the other rate calculations, this one is not rescaled to 2 places, so it keeps
		// scale 4. For example, -0.0125 * 100 gives -1.2500.
		BigDecimal rate = vo.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : vo.getDiff().divide(vo.getFinalCost(),4, 4).multiply(new BigDecimal("100"));
		vo.setDiffRate(rate);
		
		Collection lines = vo.getCostPredictionProductLine();
		List parents = new ArrayList();
		List leafs = new ArrayList(); 
		// ps is filled but not read later in this method.
		List ps = new ArrayList(); // 一级节点
		BigDecimal areaSum = BigDecimal.ZERO;
		BigDecimal intendCostSum = vo.getIntendCost();
		
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CostPredictionProductLineVO l = (CostPredictionProductLineVO)it.next();
			// Every line is taken regardless of branch, because the entered subject cost is spread
			// across all leaves.
			if (l.isLeaf()) {
				leafs.add(l);
				areaSum = areaSum.add(l.getArea());
			} else {
				parents.add(l);
			}
			if (l.getStruId().length() == 4) {
				ps.add(l);
			}
		}
		
		// 按面积分摊录入成本，最后一个叶子节点取剩余部分
		for (int i = 0 ;i < leafs.size(); i++) {
			CostPredictionProductLineVO l = (CostPredictionProductLineVO) leafs.get(i);
			BigDecimal ic = BigDecimal.ZERO;
			if (i == leafs.size() - 1) {
				// The last leaf takes whatever is still unallocated, so the leaf amounts always
				// add up exactly to the entered total despite rounding. If areaSum is zero, every
				// earlier leaf gets zero and the last leaf gets the whole amount.
				ic = intendCostSum;
			} else if (areaSum != null && areaSum.compareTo(BigDecimal.ZERO) > 0) {
				// Each non-last leaf gets intendCost * area / areaSum at scale 4, rounding mode 4
				// (HALF_UP). Example: total 100, areas 1, 1, 1 give 33.3333 and 33.3333, and the
				// last leaf takes the 33.3334 left over.
				ic = vo.getIntendCost().multiply(l.getArea()).divide(areaSum, 4, 4);
			}
			
			// intendCostSum starts as the entered total and shrinks by each share, which is what
			// the last leaf receives.
			intendCostSum = intendCostSum.subtract(ic);
			l.setIntendCost(ic);
			l.setDynamicCost(l.getHappenCost().add(l.getUnHappenCost())
					.add(ic));
		} 
		
		Iterator it1 = parents.iterator();
		while (it1.hasNext()) {
			BigDecimal intendCost = BigDecimal.ZERO;
			BigDecimal dynamicCost = BigDecimal.ZERO;
			CostPredictionProductLineVO p = (CostPredictionProductLineVO) it1
					.next();
			String pstr = p.getStruId();
			Iterator itt = leafs.iterator();
			while (itt.hasNext()) {
				CostPredictionProductLineVO l = (CostPredictionProductLineVO) itt
						.next();
				if (l.getStruId().startsWith(pstr)) {
					intendCost = intendCost.add(l.getIntendCost());
					dynamicCost = dynamicCost.add(l.getDynamicCost());
				}
			}

			if (p.getOprStatus() != 1) {
				p.setOprStatus((short) 2);
			}
			p.setIntendCost(intendCost);
			p.setDynamicCost(dynamicCost);
		}
		
		JSONObject result = new JSONObject();
		result.put("intendCost", vo.getIntendCost()); // 录入成本
		result.put("dynamicCost", vo.getDynamicCost()); // 最新动态成本
		result.put("diff", vo.getDiff()); // 录入与决算差异
		result.put("diffRate", vo.getDiffRate()); // 差异率
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 实体实时计算
	 * @param line
	 * @throws BfpException
	 */
	public void changeCostPredictionLine(CostPredictionLineVO line)
			throws BfpException {
		// The edited line is taken from the page, while aggregation runs over the lines held in
		// the header value object.
		CostPredictionVO vo = (CostPredictionVO) this.getValueObject();
		// The "amount/rate%" display text is set only for a nonzero balance, so zero or null
		// balances show no added text.
		if (line.getExpectOutBalance() != null && line.getExpectOutBalance().compareTo(BigDecimal.ZERO) != 0 ) { 
			line.setAddInfo("expectOutBalance", line.getExpectOutBalance()+"/"+line.getExpectOutBalanceRate()+"%");
		}

		Collection lines = vo.getCostPredictionLine();
		CostPredictionLineVO line2 = null;
		Iterator lineIt = lines.iterator();
		while (lineIt.hasNext()) {
			CostPredictionLineVO candidate = (CostPredictionLineVO) lineIt.next();
			if (String.valueOf(line.getOid()).equals(candidate.getOid())) {
				line2 = candidate;
				break;
			}
		}
		String struId = line.getStruId().substring(0, 4);
		
		List parents = new ArrayList();
		List leafs = new ArrayList(); 
		List ps = new ArrayList(); // 一级节点
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CostPredictionLineVO l = (CostPredictionLineVO)it.next();
			if (l.getStruId().startsWith(struId)){
				if (l.isLeaf()) {
					leafs.add(l);
				} else {
					parents.add(l);
				}
			}
			if (l.getStruId().length() == 4) {
				ps.add(l);
			}
		}
		
		Iterator it1 = parents.iterator();
		while(it1.hasNext()) {
			BigDecimal intendCost = BigDecimal.ZERO; 
			BigDecimal dynamicCost = BigDecimal.ZERO;
			BigDecimal expectOutBalance = BigDecimal.ZERO;
			BigDecimal unHappenCost = BigDecimal.ZERO;
			
			BigDecimal upDynamicFinal = BigDecimal.ZERO;// 完整动态决算
			BigDecimal thisFinalUpDiff =  BigDecimal.ZERO;// 充分动态决算同决算差异
			
			CostPredictionLineVO p = (CostPredictionLineVO)it1.next();
			String pstr = p.getStruId();
			Iterator itt = leafs.iterator();
			while (itt.hasNext()) {
				CostPredictionLineVO l = (CostPredictionLineVO)itt.next();
				if (l.getStruId().startsWith(pstr)) {
					// These fields may be null on leaves, so nulls count as zero. The top-level
					// sums below also treat some fields as null-safe; the others assume a value is
					// set.
					intendCost = intendCost.add(l.getIntendCost() == null ? BigDecimal.ZERO :l.getIntendCost());
					dynamicCost = dynamicCost.add(l.getDynamicCost() == null ? BigDecimal.ZERO : l.getDynamicCost());
					expectOutBalance = expectOutBalance.add(l.getExpectOutBalance() == null ? BigDecimal.ZERO : l.getExpectOutBalance());
					unHappenCost = unHappenCost.add(l.getUnHappenCost() == null ? BigDecimal.ZERO : l.getUnHappenCost());
					upDynamicFinal = upDynamicFinal.add(l.getUpDynamicFinal() == null ? BigDecimal.ZERO : l.getUpDynamicFinal());
					thisFinalUpDiff = thisFinalUpDiff.add(l.getThisFinalUpDiff() == null ? BigDecimal.ZERO : l.getThisFinalUpDiff());
				}
			}
			
			// Parents take the header's status rather than the 1 and 2 rule used in the other
			// methods.
			p.setOprStatus(vo.getOprStatus());
			p.setIntendCost(intendCost);
			p.setDynamicCost(dynamicCost);
			p.setDiff(p.getDynamicCost().subtract(p.getFinalCost()));
			BigDecimal rate = p.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : p.getDiff().divide(p.getFinalCost(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
			p.setDiffRate(rate);
			p.setUnHappenCost(unHappenCost);
			p.setExpectOutBalance(expectOutBalance);
			// Like the diff rate, this is the balance divided by the final cost, as a percentage
			// with 2 decimals, and zero when the final cost is zero.
			BigDecimal expectOutBalanceRate =  p.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : p.getExpectOutBalance().divide(p.getFinalCost(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
			p.setExpectOutBalanceRate(expectOutBalanceRate);
			if (expectOutBalance != null && expectOutBalance.compareTo(BigDecimal.ZERO) != 0) {
				p.setAddInfo("expectOutBalance", expectOutBalance+"/"+expectOutBalanceRate+"%");
			}
			p.setUpDynamicFinal(upDynamicFinal);
			p.setThisFinalUpDiff(thisFinalUpDiff);
			
			// This rate is based on upDynamicFinal, not finalCost, and is zero when that total is
			// zero.
			BigDecimal thisFinalUpDiffRate =  p.getUpDynamicFinal().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO :p.getThisFinalUpDiff().divide(p.getUpDynamicFinal(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
			p.setThisFinalUpDiffRate(thisFinalUpDiffRate);
		}
		
		BigDecimal finalCostSum = BigDecimal.ZERO;
		BigDecimal happenCostSum = BigDecimal.ZERO;
		BigDecimal paymentedCostSum = BigDecimal.ZERO;
		BigDecimal paymentCostSum = BigDecimal.ZERO;
		BigDecimal dynamicCostSum = BigDecimal.ZERO;
		BigDecimal intendCostSum = BigDecimal.ZERO;
		BigDecimal diffSum = BigDecimal.ZERO;

		BigDecimal finalbalanceSum = BigDecimal.ZERO;
		BigDecimal thisFinalUpDiffSum = BigDecimal.ZERO;
		BigDecimal upDynamicFinalSum = BigDecimal.ZERO;

		if (ps != null && !ps.isEmpty()) {
			Iterator it2 = ps.iterator();
			while (it2.hasNext()) {
				CostPredictionLineVO p = (CostPredictionLineVO) it2.next();
				finalCostSum = finalCostSum.add(p.getFinalCost());
				happenCostSum = happenCostSum.add(p.getHappenCost());
				dynamicCostSum = dynamicCostSum.add(p.getDynamicCost());
				intendCostSum = intendCostSum.add(p.getIntendCost());
				diffSum = diffSum.add(p.getDiff());

				finalbalanceSum = finalbalanceSum.add(p.getExpectOutBalance() == null ? BigDecimal.ZERO : p.getExpectOutBalance());
				thisFinalUpDiffSum = thisFinalUpDiffSum.add(p.getThisFinalUpDiff() == null ? BigDecimal.ZERO : p
						.getThisFinalUpDiff());
				upDynamicFinalSum = upDynamicFinalSum.add(p.getUpDynamicFinal() == null ? BigDecimal.ZERO : p
						.getUpDynamicFinal());
			}
		}
		// The header total is the intend cost summed over the top-level nodes.
		vo.setTotal(intendCostSum);
		vo.setFinalCost(finalCostSum);
		vo.setHappenCost(happenCostSum);
		vo.setDynamicCost(dynamicCostSum);
		vo.setDiff(diffSum);

		vo.setFinalbalance(finalbalanceSum);
		vo.setThisFinalUpDiff(thisFinalUpDiffSum);

		BigDecimal finalbalanceRateSum = BigDecimal.ZERO;
		BigDecimal diffRateSum = BigDecimal.ZERO;
		if (finalCostSum != null && finalCostSum.compareTo(BigDecimal.ZERO) != 0) {
			// This rate is not rescaled to 2 places, unless the diff rate next to it.
			finalbalanceRateSum = finalbalanceSum.divide(finalCostSum, 4, 4).multiply(new BigDecimal("100"));
			diffRateSum = diffSum.divide(finalCostSum, 4, 4).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setFinalbalanceRate(finalbalanceRateSum);
		vo.setDiffRate(diffRateSum);

		BigDecimal thisFinalUpDiffRateSum = BigDecimal.ZERO;
		if (upDynamicFinalSum != null && upDynamicFinalSum.compareTo(BigDecimal.ZERO) != 0) {
			thisFinalUpDiffRateSum = thisFinalUpDiffSum.divide(upDynamicFinalSum, 4, 4).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setThisFinalUpDiffRate(thisFinalUpDiffRateSum);
		
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);

		// All lines are sent back so the page can refresh the recomputed parent rows.
		addInitData("detailTableData", lines);
	}

}
