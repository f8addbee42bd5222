/*
 * Handles settlement documents for contract alterations. On validation, each settlement subject
 * line and product assignment line is matched to the linked alteration's lines by subject oid and
 * product oid. The alteration's current figures are saved onto the settlement lines and then
 * overwritten with the settlement's figures. The alteration is then saved and validated through
 * the alteration domain, and a recomputed margin is written to the contract row. Un-validation
 * reloads the stored settlement, puts the saved figures back onto the alteration and recomputes
 * its amounts. Submit, unsubmit and saveInMatter also write or unwrite the contract plan book
 * through CostHelper, and the query helpers build SQL or HQL by string concatenation.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractASettlementProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.help.CostHelper;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;

/**
 * 合同变更结算 领域逻辑
 */
public class ContractAlterationSettlementDomain extends
		PSubjectVoucherWithAttachmentDomain implements
		IContractAlterationSettlementDomain {

	/**
	 * The values of this constant and the next match the names of the methods findProductByProject
	 * and findContractASByAlteration.
	 */
	public static final String FINDPRODUCTBYPROJECT = "findProductByProject";

	public static final String FINDCONTRACTASBYALTERATION = "findContractASByAlteration";

	/**
	 * Makes two queries. The first SQL query (TOP 1 is SQL Server syntax) picks the highest
	 * FVERSIONNUM product structure of the project that has fStatus 3 and FNEWVER 1. The second,
	 * an HQL query, loads the structure lines whose parent is that structure. It returns null when
	 * the project is null or no structure row matches.
	 */
	public List findProductByProject(ProjectVO project) throws BfpException {
		if (project != null) {
			String sql = "SELECT TOP 1 fOid FROM TPRODUCTSTRUCT "
					+ "WHERE FPROJECT = '"
					+ project.getOid()
					+ "' "
					+ "AND fStatus = 3 AND FNEWVER = 1 ORDER BY FVERSIONNUM DESC";

			List<List<String>> rs = getBfpDao().findBySQL(sql);
			// rs.get(0).get(0) is the first column of the first row, which is the structure's
			// fOid.
			if (rs != null && !rs.isEmpty()) {
				String hql = " from ProductStructLineVO ProductStructLineVO where ProductStructLineVO.parent.oid = '"
						+ rs.get(0).get(0) + "'";
				List list = getBfpDao().findByHQL(hql, null);
				return (list == null) ? null : list;
			}
		}
		return null;
	}

	/**
	 * The parent submit runs first, and the plan book is written only if it returns without
	 * throwing. The value object must implement IAssignObject, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		new CostHelper(this.getBfpDao())
				.writeContractPlanBook((IAssignObject) valueObject);

	}

	/**
	 * Mirrors writeSubmit: the parent unsubmit runs first, then the plan book entries are taken
	 * back.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
		new CostHelper(this.getBfpDao())
				.unWriteContractPlanBook((IAssignObject) valueObject);
	}

	/**
	 * Unlike writeSubmit, the plan book is written before the parent save runs, and it uses the
	 * object as passed in.
	 */
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {
		new CostHelper(this.getBfpDao())
				.writeContractPlanBook((IAssignObject) valueObject);
		return super.saveInMatter(valueObject);

	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) valueObject;
		// An unset valid time defaults to the current moment; a time that is already set is kept.
		if (vo.getValidTime() == null)
			vo.setValidTime(new Timestamp(System.currentTimeMillis()));

		// 合同变更单 领域对象
		ContractAlterationVDomain cvdomain = (ContractAlterationVDomain) this
				.getDomain("contractAlterationV");
		// The alteration is synchronised only when a linked alteration exists and the settlement's
		// oprStatus is 1 or 2. In any other case, no field except the valid time changes.
		if (vo.getContractAlteration() != null) {
			if (vo.getOprStatus() == 1
					|| vo.getOprStatus() == 2) {
				ContractAlterationVVO cavo = vo
						.getContractAlteration();
				Collection<ContractAlterationSettlementSubjectLineVO> colSettleLines = vo
						.getContractAlterationSettlementSubjectLine();
				Collection<ContractAlterationVSubjectLineVO> coll = cavo
						.getContractAlterationVSubjectLine();
				// 将合同结算中 签订的金额，含税金额，税额
				// 拷贝到合同变更科目
				if (colSettleLines != null && !colSettleLines.isEmpty()) {
					// Every settlement subject line is compared with every alteration subject
					// line. If several alteration lines share a subject oid, each of them is
					// updated. Each line must have a project subject, or getOid throws
					// NullPointerException.
					Iterator iterator = colSettleLines.iterator();
					while (iterator.hasNext()) {
						ContractAlterationSettlementSubjectLineVO settleSubjectLineVO = (ContractAlterationSettlementSubjectLineVO) iterator
								.next();
						if (coll != null && !coll.isEmpty()) {
							Iterator iteratorAlt = coll.iterator();
							while (iteratorAlt.hasNext()) {
								ContractAlterationVSubjectLineVO altSubjectLineVO = (ContractAlterationVSubjectLineVO) iteratorAlt
										.next();
								if (settleSubjectLineVO
										.getProjectSubject()
										.getOid()
										.equals(
												altSubjectLineVO
														.getProjectSubject()
														.getOid())) {
									// 保留旧的金额
									settleSubjectLineVO
											.setOldMoney(altSubjectLineVO
													.getMoney());
									settleSubjectLineVO
											.setOldNoTaxMoney(altSubjectLineVO
													.getNoTaxAmount());
									settleSubjectLineVO
											.setOldNumber(altSubjectLineVO
													.getSum());
									settleSubjectLineVO
											.setOldUnitPrice(altSubjectLineVO
													.getUnitPrice());

									// 更新合同变更科目的金额
									altSubjectLineVO
											.setInputTax(settleSubjectLineVO
													.getInputTax());
									altSubjectLineVO
											.setNoTaxAmount(settleSubjectLineVO
													.getNoTaxAmount());
									altSubjectLineVO
											.setMoney(settleSubjectLineVO
													.getMoney());

									// Quantity and unit are copied as well, so the alteration line
									// carries the settlement's money, tax, no-tax amount, sum and
									// unit.
									altSubjectLineVO.setSum(settleSubjectLineVO
											.getSum());
									altSubjectLineVO.setUnit(settleSubjectLineVO
											.getUnit());
									altSubjectLineVO
											.setOprStatus((short) 2);
									Collection<ContractAlterationVProductAssignVO> altAssignVOs = altSubjectLineVO
											.getAssignProductLines();
									Collection<ContractASettlementProductAssignLineVO> settleAssignVOs = settleSubjectLineVO
											.getAssignProductLines();
									// Three cases: if both sides have assignment lines, they are
									// matched by product and overwritten; if only the settlement
									// has them, new alteration lines are built below; if only the
									// alteration has them, they are left unchanged.
									if (altAssignVOs != null
											&& !altAssignVOs.isEmpty()) {
										if (settleAssignVOs != null
												&& !settleAssignVOs.isEmpty()) {
											Iterator iteratorAltP = altAssignVOs
													.iterator();
											while (iteratorAltP.hasNext()) {
												ContractAlterationVProductAssignVO altAssignVO = (ContractAlterationVProductAssignVO) iteratorAltP
														.next();
												Iterator iteratorAltS = settleAssignVOs
														.iterator();
												while (iteratorAltS.hasNext()) {
													ContractASettlementProductAssignLineVO settleAssignVO = (ContractASettlementProductAssignLineVO) iteratorAltS
															.next();
													// Product assignments are matched by product oid. An
													// alteration assignment with no matching settlement
													// product keeps its values.
													if (altAssignVO
															.getProduct()
															.getOid()
															.equals(
																	settleAssignVO
																			.getProduct()
																			.getOid())) {
														// 保留旧的金额
														settleAssignVO
																.setOldAssignMoney(altAssignVO
																		.getMoney());
														settleAssignVO
																.setOldNumber(altAssignVO
																		.getSum());
														settleAssignVO
																.setOldUnitPrice(altAssignVO
																		.getUnitPrice());
														// 更新合同变更产品分解的金额
														altAssignVO
																.setInputTax((settleAssignVO
																		.getInputTax()));
														altAssignVO
																.setNoTaxAmount((settleAssignVO
																		.getNoTaxAmount()));
														altAssignVO
																.setUnit(settleAssignVO
																		.getUnit());
														altAssignVO
																.setMoney(settleAssignVO
																		.getMoney());
														altAssignVO
																.setSum(settleAssignVO
																		.getSum());
														altAssignVO
																.setOprStatus((short) 2);
													}
												}
											}
										}
									}
									// 如果有结算的分解，变更没有分解，将结算的分解全部加到变更里面
									else if (settleAssignVOs != null
											&& !settleAssignVOs.isEmpty()) {
										// The new lines are gathered in a fresh set that replaces
										// the alteration line's assignment collection as a whole.
										Collection c = new HashSet();
										Iterator iteratorAltS = settleAssignVOs
												.iterator();
										while (iteratorAltS.hasNext()) {
											ContractASettlementProductAssignLineVO settleAssignVO = (ContractASettlementProductAssignLineVO) iteratorAltS
													.next();
											ContractAlterationVProductAssignVO Newline = new ContractAlterationVProductAssignVO();

											// Each new line gets an id generated on the service
											// connection of the current login.
											Newline
													.setOid(ObjectIdGenerator
															.generateId(ServiceContext
																	._singleton()
																	.getConnection(
																			this
																					.getLoginNo())));
											// 添加创建时间和最后修改时间

											Newline
													.setCreateTime(new Timestamp(
															System
																	.currentTimeMillis()));
											Newline
													.setLastUpdTime(new Timestamp(
															System
																	.currentTimeMillis()));
											Newline.setCreator(this.getUser());

											// New lines get oprStatus 1 and a parent set to the
											// alteration subject line. Updated lines above get
											// oprStatus 2.
											Newline.setParent(altSubjectLineVO);
											Newline
													.setOprStatus((short) 1);
											Newline.setIndex(settleAssignVO
													.getIndex());
											Newline
													.setInputTax((settleAssignVO
															.getInputTax()));
											Newline
													.setNoTaxAmount((settleAssignVO
															.getNoTaxAmount()));
											Newline
													.setUnit(settleAssignVO
															.getUnit());
											Newline
													.setMoney(settleAssignVO
															.getMoney());
											Newline
													.setSum(settleAssignVO
															.getSum());
											// 产品
											Newline
													.setProduct(settleAssignVO
															.getProduct());
											// 产地
											Newline
													.setArea(settleAssignVO
															.getArea());

											Newline
													.setNumber(settleAssignVO
															.getNumber());
											// The line keeps the settlement assignment oid as its
											// source line, which links it back to where it came
											// from.
											Newline
													.setSrcVoucherLineOid(settleAssignVO
															.getOid());
											// 在变更中添加产品分解
											c.add(Newline);
										}
										altSubjectLineVO
												.setContractAlterationVProductAssign(c);

									}

								}
							}
						}
					}
				}
				// The header totals are copied after all line updates. The settlement amount goes
				// into both originalAmount and alterstion.
				cavo.setOriginalAmount(vo.getSettlementAmount());// 合同变更的“原币金额”值为合同结算单中的结算金额。
				cavo.setNoTaxAmount(vo.getNoTaxAmount());
				cavo.setInputTax(vo.getInputTax());

				cavo.setConNoTaxAmount(vo.getNoTaxAmount());
				cavo.setConInputTax(vo.getInputTax());
				cavo.setAlterstion(vo.getSettlementAmount());
				cavo.setSettlementDate(vo.getSettlementDate());

				cavo.setGuaranteeDate(vo.getGuaranteeDate());

				// Status 3 and the fromContractASettlement flag are set before the save, so the
				// alteration domain's save and writeValidate both receive them.
				cavo.setStatus((short) 3);
				cavo.setOprStatus((short) 2);
				// 标记来源于合同变更结算
				cavo.getAddInfo().put("fromContractASettlement", true);
				// The alteration is saved first and then validated through its own domain, in that
				// order.
				cvdomain.save(cavo);

				cvdomain.writeValidate(cavo);
				// Status 3 is set again on the in-memory alteration after its validation has run.
				cavo.setStatus((short) 3);

				// 更新合同保证金额 ，保证比例
				BigDecimal am = cvdomain
						.getSumAletertionMoneyByContractAndOid(cavo
								.getContract(), cavo.getOid());// 合同累计变更金额
				// 计算后的合同版本原币金额
				BigDecimal cm = (cavo.getContract().getOriginalEffectiveAmount()) == null ? BigDecimal.ZERO
						: cavo.getContract().getOriginalEffectiveAmount();
				cm = cm == null ? BigDecimal.ZERO : cm;
				BigDecimal marginRatio = vo.getMarginRatio() == null ? BigDecimal.ZERO
						: vo.getMarginRatio();// 获取保证比例
				BigDecimal om = (vo.getSettlementAmount()) == null ? BigDecimal.ZERO
						: vo.getSettlementAmount();// 结算单原币金额
				// The margin ratio is a percentage of contract amount plus accumulated alteration
				// plus settlement amount. For example, (100000 + 20000 + 5000) × 5 / 100 = 6250.
				// Dividing by 100 always terminates, so BigDecimal.divide without a rounding mode
				// does not throw here.
				BigDecimal mm = (cm.add(am)).add(om).multiply(marginRatio)
						.divide(new BigDecimal(100));
				vo.setMarginMoney(mm);// 保存保证金额
				cavo.setMarginMoney(vo.getMarginMoney());
				cavo.setMarginRatio(vo.getMarginRatio());

				// Writes guarantee date, margin money and margin ratio straight to the contract
				// row, keyed by the contract oid. Other contract fields stay as they are.
				getBfpDao().updatePropertiesByPrimaryKey(
						new ContractVO().getMClassValueObjectCode(),

						new String[] { "ensureDate", "marginMoney",
								"marginRatio" },
						new Object[] { vo.getGuaranteeDate(),
								vo.getMarginMoney(), vo.getMarginRatio() },
						cavo.getContract().getOid());

			}
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);

		// Works from the persisted settlement, not the incoming object, so the restored values are
		// the old figures stored during validation.
		IBfpValueObject originalObject = this.getBfpDao()
				.findOriginalValueObject(valueObject);
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) originalObject;
		// 回写合同结算的预算金额
		this.writeAmount(originalObject, (short) 2, false);

		// No status check here, unlike writeValidate: any settlement with a linked alteration gets
		// its alteration lines restored.
		if (vo.getContractAlteration() != null) {
			ContractAlterationVVO cavo = vo
					.getContractAlteration();
			Collection<ContractAlterationSettlementSubjectLineVO> colSettleLines = vo
					.getContractAlterationSettlementSubjectLine();
			Collection<ContractAlterationVSubjectLineVO> coll = cavo
					.getContractAlterationVSubjectLine();
			// 将合同结算中 签订的金额，含税金额，税额
			// 修改会旧的变更单科目金额
			if (colSettleLines != null && !colSettleLines.isEmpty()) {
				Iterator iterator = colSettleLines.iterator();
				while (iterator.hasNext()) {
					ContractAlterationSettlementSubjectLineVO settleSubjectLineVO = (ContractAlterationSettlementSubjectLineVO) iterator
							.next();
					if (coll != null && !coll.isEmpty()) {
						Iterator iteratorAlt = coll.iterator();
						while (iteratorAlt.hasNext()) {
							ContractAlterationVSubjectLineVO altSubjectLineVO = (ContractAlterationVSubjectLineVO) iteratorAlt
									.next();
							// Lines are matched by project subject oid, the same key writeValidate
							// uses, so each restored line is the one overwritten there.
							if (settleSubjectLineVO.getProjectSubject()
									.getOid().equals(
											altSubjectLineVO
													.getProjectSubject()
													.getOid())) {
								// 取回原来的数据
								altSubjectLineVO.setMoney(settleSubjectLineVO
										.getOldMoney());
								altSubjectLineVO
										.setNoTaxAmount(settleSubjectLineVO
												.getOldNoTaxMoney());
								altSubjectLineVO.setNumber(settleSubjectLineVO
										.getOldNumber());
								altSubjectLineVO
										.setUnitPrice(settleSubjectLineVO
												.getOldUnitPrice());
								altSubjectLineVO
										.setOprStatus((short) 2);
								// Only money and no-tax amount are persisted immediately through
								// SQL. The other restored fields change only on the in-memory
								// objects.
								String sql = "update tContractAlterationVSubjectLine set fmoney=?,fnotaxamount=? where foid=?";
								getBfpDao()
										.executeBySQL(
												sql,
												new Object[] {
														altSubjectLineVO
																.getMoney(),
														altSubjectLineVO
																.getNoTaxAmount(),
														altSubjectLineVO
																.getOid() });
								Collection<ContractAlterationVProductAssignVO> altAssignVOs = altSubjectLineVO
										.getAssignProductLines();
								Collection<ContractASettlementProductAssignLineVO> settleAssignVOs = settleSubjectLineVO
										.getAssignProductLines();
								if (altAssignVOs != null
										&& !altAssignVOs.isEmpty()) {
									if (settleAssignVOs != null
											&& !settleAssignVOs.isEmpty()) {
										Iterator iteratorAltP = altAssignVOs
												.iterator();
										while (iteratorAltP.hasNext()) {
											ContractAlterationVProductAssignVO altAssignVO = (ContractAlterationVProductAssignVO) iteratorAltP
													.next();
											Iterator iteratorAltS = settleAssignVOs
													.iterator();
											while (iteratorAltS.hasNext()) {
												ContractASettlementProductAssignLineVO settleAssignVO = (ContractASettlementProductAssignLineVO) iteratorAltS
														.next();
												// On a product oid match, the assignment takes back
												// the figures the settlement assignment line
												// recorded in writeValidate.
												if (altAssignVO.getProduct()
														.getOid().equals(
																settleAssignVO
																		.getProduct()
																		.getOid())) {
													// 取回原来的单价和数量
													altAssignVO
															.setUnit(settleAssignVO
																	.getOldUnitPrice());
													altAssignVO
															.setMoney(settleAssignVO
																	.getOldAssignMoney());
													altAssignVO
															.setSum(settleAssignVO
																	.getOldNumber());
													altAssignVO
															.setOprStatus((short) 2);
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

			IBfpDao bfpDao = this.getBfpDao();
			// Clears the alteration's settlement date and zeroes its original amount in storage
			// before the in-memory amounts are recomputed.
			bfpDao
					.updatePropertiesByPrimaryKey(
							(new ContractAlterationVVO())
									.getMClassValueObjectCode(),
							new String[] { "settlementDate", "originalAmount" },
							new Object[] { null, BigDecimal.ZERO }, cavo
									.getOid());

			cavo.setSettlementDate(null);
			// 重新计算原币金额
			BigDecimal sum = BigDecimal.ZERO;
			// The alteration amount is rebuilt as the sum of the subject lines' assign money; for
			// example, lines of 300 and 700 give 1000. With no lines, it stays zero.
			if (coll != null && !coll.isEmpty()) {
				Iterator iteratorAlt = coll.iterator();
				while (iteratorAlt.hasNext()) {
					ContractAlterationVSubjectLineVO altSubjectLineVO = (ContractAlterationVSubjectLineVO) iteratorAlt
							.next();
					BigDecimal money = altSubjectLineVO.getAssignMoney();
					sum = NumberUtils.add(sum, money);
				}
			}

			// The recomputed total becomes both alterstion and originalAmount, and only then is
			// writeAmount called with the alteration.
			cavo.setAlterstion(sum);
			// 重新计算原币金额
			cavo.setOriginalAmount(sum);
			// 把支出预算还回去
			this.writeAmount(cavo, (short) 2, true);
			// 将合同的保证金额比例等信息置为变更之前的
			ContractVO cont = cavo.getContract();
			// The contract's guarantee date, margin money and ratio are put back only when an old
			// margin money was recorded. This changes the in-memory contract only; no DAO call
			// follows here.
			if (vo.getOldMarginMoney() != null) {
				cont.setEnsureDate(vo.getOldGuaranteeDate());
				cont.setMarginMoney(vo.getOldMarginMoney());
				cont.setMarginRatio(vo.getOldMarginRatio());
			}

		}
	}

	/**
	 * 查询合同变更单下已提交、已审核或已生效的合同变更结算单
	 * 
	 * @param alteration
	 * @return 没有结算单时返回null
	 * @throws SysException
	 */
	public List<ContractAlterationSettlementVO> findContractASByAlteration(
			ContractAlterationVVO alteration) throws SysException {
		List<ContractAlterationSettlementVO> list = new ArrayList<ContractAlterationSettlementVO>();
		// The query is skipped for a null alteration or an empty oid.
		if (alteration != null && !"".equals(alteration.getOid())) {
			String hql = "select "
					+ "ContractAlterationSettlementVO.oid,"
					+ "ContractAlterationSettlementVO.settlementDate,"
					+ "ContractAlterationSettlementVO.settlementAmount "
					+ "from ContractAlterationSettlementVO ContractAlterationSettlementVO "
					+ "where  ContractAlterationSettlementVO.contractAlteration.oid = '"
					+ alteration.getOid()
					+ "' "
					+ " and ContractAlterationSettlementVO.status in ("
					+ 1 + "," + 2
					+ ","
					+ 3 + ")";
			// Each result row is an Object[] of oid, settlement date and settlement amount, in the
			// order of the select clause.
			List result = this.getBfpDao().findByHQL(hql, new Object[0]);
			if (result != null && result.size() > 0) {
				for (Iterator it2 = result.iterator(); it2.hasNext();) {
					Object o = it2.next();
					ContractAlterationSettlementVO vo = new ContractAlterationSettlementVO();
					Object[] obj = (Object[]) o;
					// Null columns become an empty oid, a null date and a zero amount, so callers
					// can add amounts without null checks.
					vo.setOid(obj[0] == null ? "" : (String) obj[0]);
					vo.setSettlementDate(obj[1] == null ? null : (Date) obj[1]);
					vo.setSettlementAmount(obj[2] == null ? BigDecimal.ZERO
							: (BigDecimal) obj[2]);
					list.add(vo);
				}
			}

		}
		// The list is never null here, so the result is null only when no row matched.
		return (list == null || list.isEmpty()) ? null : list;
	}

	/**
	 * 计算出 除了自己外 同一张合同变更单里所有的合同结算单
	 * 
	 * @param alterationVVO
	 * @param alterationSettlementVO
	 * @return
	 * @throws BfpException
	 */
	public List findSettlementByAlteration(ContractAlterationVVO alterationVVO,
			ContractAlterationSettlementVO alterationSettlementVO)
			throws BfpException {
		// Returns raw rows of oids for every settlement of the alteration except the given one,
		// with no status filter. Both arguments must be non-null.
		String sql = "select t.foid  from  TContractAlterationSettlement t where t.FCONTRACTALTERATION='"
				+ alterationVVO.getOid()
				+ "' and t.foid!='"
				+ alterationSettlementVO.getOid() + "'";
		List list = this.getBfpDao().findBySQL(sql);
		return list;
	}

	/**
	 * Holds the name of the method below; unlike the constants above, it is not final.
	 */
	public static String GETCONTRACT_ALTERPRODUCTASSIGNMONEY = "getContract_AlterProductAssignMoney";

	/**
	 * 获取合同及其变更在指定科目下的产品分解金额汇总
	 * 
	 * @param settle
	 *            合同结算单的值对象
	 * @param subjectOid
	 *            科目
	 * @return 每行为产品、分解金额合计、产品结构名称、结构id
	 * @throws BfpException
	 */
	public List getContract_AlterProductAssignMoney(
			ContractAlterationSettlementVO settle, String subjectOid)
			throws BfpException {
		// The settlement must reference a contract. Without a plan book the plan oid is empty, and
		// both plan filters below are skipped.
		ContractVO contract = settle.getContract();
		ContractPlanBookVO contractPlan = contract.getContractPlan();
		String contractplanOid = contractPlan == null ? "" : contractPlan
				.getOid();
		// The first branch of the union reads the contract's own product assignments under the
		// given subject, for contracts with status 3.
		String sql = "SELECT fproduct,sum(fmoney),structName,fstruid from(  "
				+
				// 合同的
				"SELECT cp.fproduct,cp.fmoney ,jg.fname structName ,jg.fstruid from  TSUBJECTLINE km,TCONTRACT ht,TCONTRACTPRODUCTASSIGNLINE cp,TProductStructLine jg where km.fparent=ht.foid and cp.fparent=km.foid and jg.foid=cp.fproduct  and ht.fstatus ="
				+ 3 + " ";

		if (!StringUtils.isEmpty(contractplanOid)) {
			sql += " and ht.fcontractplan='" + contractplanOid + "' ";
		}

		// 与指定科目
		sql += " and km.fparent='" + contract.getOid() + "'";
		sql += " and km.fprojectsubject='" + subjectOid + "'";

		// 合的所有变更
		sql += " union ALL";
		// The second branch reads product assignments of status-3 alterations of the same contract
		// under the same subject.
		sql += " SELECT cp.fproduct,cp.fmoney,jg.fname structName ,jg.fstruid  from  TContractAlterationVSubjectLine km,TContractAlterationV bg, TContractAlterationVProductAssign cp,TProductStructLine jg,TCONTRACT ht"
				+ " where km.fparent=bg.foid and cp.fparent=km.foid  and bg.fstatus ="
				+ 3 + " and jg.foid=cp.fproduct "
				+ "and ht.foid=bg.fcontract ";

		if (!StringUtils.isEmpty(contractplanOid))
			sql += " and bg.fcontractplan='" + contractplanOid + "' ";
		sql += " and km.fprojectsubject='" + subjectOid + "'";
		sql += " and ht.foid=" + "'" + contract.getOid() + "'";
		// 排除结算单来源的变更单
		sql += " and bg.foid<>'" + settle.getSrcVoucherID() + "'";
		sql += " ) v ";
		// UNION ALL keeps identical rows from both branches, so their money is summed rather than
		// merged. Rows are grouped per product and structure and ordered by structure id.
		sql += " GROUP BY v.fproduct ,v.structName,v.fstruid order by v.fstruid";
		List list = this.getBfpDao().findBySQL(sql);
		return list;
	}
	
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		ContractAlterationSettlementVO settle=(ContractAlterationSettlementVO) valueObject;
		if(settle.getContract()!=null)
		{
			// Deletion is refused when the contract has any TCONTRACTSETTLEMENTV row with
			// settlement type 2 or 3 and status 2 or 3. The check is skipped when no contract is
			// set.
			String sql="select t.foid from TCONTRACTSETTLEMENTV t where t.FCONTRACT='" +settle.getContract().getOid()+ "' and fcontractSettlementType in(2,3) and fstatus in(2,3)";
			List list=this.getBfpDao().findBySQL(sql);
			if(list!=null && !list.isEmpty()){
				 throw new BfpException("该合同已经结算，不允许删除，请核实");
			}
		}
		super.remove(valueObject);
	}

}
