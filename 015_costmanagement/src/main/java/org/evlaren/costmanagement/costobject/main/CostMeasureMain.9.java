package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;

/**
 * Form controller for cost measures: builds lines from the previous stage and keeps the subject
 * and product amounts rolled up across the subject and product-structure trees.
 */
public class CostMeasureMain extends PVoucherWithAttachmentMain implements
		ICostMeasureMain {

	/**
	 * Recalculates leaf subject lines. Each product line gets totals from its next product layer,
	 * each leaf gets its unshared amount, and parent subjects are then rolled up from the leaves.
	 */
	private void updateFinalcost(CostMeasureVO measure) throws BfpException {
		Collection<CostMeasureLineVO> measureLines = measure
				.getCostMeasureLine();
		// A null or empty line collection, or a project with no product structure, leaves the
		// measure unchanged.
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
			// Lines with status 3 are skipped here and in every lookup helper below.
			if (measureLine.getOprStatus() != 3) {
				if (measureLine.getSubject().isLeaf()) {
					Collection<CostSubjectProductLineVO> productCostInfos = measureLine
							.getCostSubjectProductLine();
					List structList = findNoLeafNodes(structs);
					// Descending struId order puts a child such as "00010001" before its parent
					// "0001", so a node's next layer has its totals before the node itself is
					// summed.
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
							// Creates the missing product line and fills its count, cost and tax
							// from the next product layer.
							if (productCost == null) {
								productCost = (CostSubjectProductLineVO) this
										.createNewDetailValueObject(productMClass);
								// The product line oid is the structure line oid without its first
								// character, e.g. "P123" becomes "123".
								productCost.setOid(structLine.getOid()
										.substring(1,
												structLine.getOid().length()));
								productCost.setProduct(structLine);
								productCost.setParent(measureLine);
								// Only direct children are summed, meaning struIds exactly 4
								// characters longer with this prefix. Null cost, tax or count
								// counts as zero.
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
								// Status 1 on the measure or the line is kept, so records not yet
								// saved stay new. Anything else becomes status 2.
								if (measure.getOprStatus() != 1
										&& productCost.getOprStatus() != 1) {
									productCost.setOprStatus((short) 2);
								}
							}
						}
					}
					// Cost is rounded to 2 places half-up, e.g. 10.005 becomes 10.01. A null cost
					// becomes zero.
					BigDecimal cost = measureLine.getCost() == null ? BigDecimal.ZERO
							: measureLine.getCost().setScale(2, RoundingMode.HALF_UP);
					BigDecimal buildUnit = BigDecimal.ZERO;
					BigDecimal alreadyAmt = getSubjectAlreadyAmt(measureLine);
					// Unshared amount is the cost minus the amount already shared, e.g. 100.00 -
					// 40.00 = 60.00.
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

		// Parents are updated only after every leaf is final, so each rollup sees the finished
		// leaf values.
		for (CostMeasureLineVO lineVO : measureList) {
			upSubjectParent(lineVO, subjectMClass);
		}
	}

	/**
	 * Resets the line's unshared amount to its full cost and marks every product line with status
	 * 3.
	 */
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
					productLine.setOprStatus((short) 3);
				} else {
					productLine.setOprStatus((short) 3);
				}
			}
		}
		if (measure.getOprStatus() == 1
				&& measure.getOprStatus() != 1) {
			measureLine.setOprStatus((short) 2);
		}
	}

	/**
	 * Replaces the measure's lines with copies from the previous stage for each leaf account
	 * subject. Throws when there is no project, no latest account version or no earlier measure.
	 */
	public void importLastVerson() throws BfpException {
		this.setUiEvent(true);
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
		if (measure.getProject() != null) {
			String project = measure.getProject().getOid();
			ProjectParamVO paramVO = getLatestProjectParamVO(project, false);
			CostMeasureVO costMeasure = null;
			ProjectAccountVO pavo = this.getLatestProjectAccount(measure
					.getProject().getOid(), false);
			if (pavo == null) {
				throw new BfpException("暂无上一版本项目科目,请核实!");
			}

			Collection<ProjectAccountLineVO> accountlines = pavo
					.getProjectAccountLine();
			// Forbidden subjects are removed before any lines are matched.
			accountlines = this.filterForbidSubject(accountlines);
			if (accountlines != null && accountlines.size() > 0) {
				if (paramVO != null) {
					// When the department can be edited, a department is required. The earlier
					// measure is looked up for that department and the subjects are filtered by
					// it. Otherwise an empty department string is passed.
					if (paramVO.isFinalcostEdit()) {
						if (measure.getDep() == null) {
							throw new BfpException("请选择编制部门!");
						}
						if (measure.getOprStatus() == 1) {
							costMeasure = findCostByProjectAndDep(project,
									measure.getDep().getOid(), 0);
						} else {
							int vserionNo = measure.getVersionNo();
							// Both branches pass index 0, because vserionNo is 10 in the else
							// branch and 10 - 10 = 0.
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
				if (costMeasure == null) {
					throw new BfpException("不存在上一阶段目标成本！");
				}

				// The current lines are cleared first so imported lines do not mix with old ones.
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

									// The oid is the current milliseconds followed by the counter
									// i, which separates lines created in the same millisecond.
									newLine.setOid(new Date(System
											.currentTimeMillis()).getTime()
											+ "" + i);
									newLine.setSubject(lineVO.getSubject());
									if (accountLine.isLeaf()) {
										newLine.setCount(lineVO.getCount());
										// The new cost is the previous cost plus this stage's
										// adjustment. A null previous cost yields just the
										// adjustment.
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
											// Product lines take the subject line's count. Their
											// cost is not copied and starts unset.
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
									// Parent subjects are rolled up as each copied line is added.
									this.upSubjectParent(newLine,
											subjectMClass);
									i++;
								} else {
									// A leaf subject with no earlier line starts at zero count,
									// cost and unshared amount, using the account's apportion type
									// and unit.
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
		// Single quotes are doubled to keep the values inside the SQL literals. String.valueOf
		// turns a null name or oid into the text "null".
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
		// No rows means an adjustment of zero.
		if (listAdjusts == null || listAdjusts.size() == 0) {
			return adjustSum;
		}
		// The result is the adjustment column of the last non-null row, not a sum.
		for (int j = 0; j < listAdjusts.size(); j++) {
			List listAdjust = (List) listAdjusts.get(j);
			if (listAdjust != null) {
				adjustSum = (BigDecimal) listAdjust.get(1);
			}
		}
		return adjustSum;
	}

	/**
	 * Reports whether the project lets the department be edited. The result is false when the
	 * project has no parameters, and the method throws when no project is chosen.
	 */
	public void findEditDepParam() throws BfpException {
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

	/**
	 * Returns the first measure found for the project, department and index, or null. An empty
	 * department string is passed when the department is not used.
	 */
	@SuppressWarnings("unchecked")
	private CostMeasureVO findCostByProjectAndDep(String project,
			String editDep, int index) throws BfpException {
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
	 * Returns the direct children of struid: not status 3, with a struId 4 characters longer that
	 * starts with it. For example, "0001" matches "00010002" but not "000100020001".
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
	 * Returns the first line not in status 3 whose subject oid matches, or null.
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
	 * When the product collection is null and the line has an oid, the lines are loaded and
	 * attached to the measure line, so later calls reuse them. An empty collection is not
	 * reloaded.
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
	 * The account is cached in the activity context per login. An empty project clears the cache
	 * and returns null, and fresh forces a reload.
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


}
