/*
 * Manages customer-service handling forms tied to a sale voucher, whose service status selects a
 * stage: 1 record registration, 2 notice registration, 3 loan (loanType 1 bank, 2 fund), 5
 * check-in, 6 property. save fills derived fields, then the parent save runs beforeSave, which
 * validates the form and swaps its schedule for the one matching its company and stage.
 * writeValidate copies the form onto the contract service progress record of its sale voucher and
 * fills bank and year on loan pay plans. unWriteValidate clears that stage and replays
 * writeValidate for the newest remaining submitted form. calCustomerService works out received and
 * unreceived amounts per line.
 */
package org.evlaren.salemangement.saleservice.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.salemangement.constant.CustomerServiceStatusCon;
import org.evlaren.salemangement.financemanagement.domain.SaleFinanceCollectMakeDomain;
import org.evlaren.salemangement.saleservice.vo.ContractServiceProgressVO;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormLineVO;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.servicemanagement.constant.ScheduleMaintainTypeCon;
import org.evlaren.system.user.vo.UserVO;

/**
 * Every query string built here passes text values through escapeLiteral; numeric values are
 * appended as they are.
 */
public class CustomerServiceFormDomain extends PHdVoucherDomain implements ICustomerServiceFormDomain {
	/**
	 * The values of these two constants equal the names of the calCustomerService and saveCheckIn
	 * methods.
	 */
	public static final String CALCUSTOEMRSERVICE = "calCustomerService";
	public static final String SAVECHECKIN = "saveCheckIn";

	@SuppressWarnings("unchecked")
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		// Only casts before delegating; all checks are the parent's, and an argument of another
		// type fails here with ClassCastException.
		CustomerServiceFormVO vo = (CustomerServiceFormVO) voucherVO;
		return super.validate(vo);
	}

	@SuppressWarnings("unchecked")
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		CustomerServiceFormVO vo = (CustomerServiceFormVO) valueObject;
		if (vo != null) {
			// Room and opportunity are copied from the sale voucher because writeValidate later
			// uses them to choose which pay plan rows get a bank and year.
			if (vo.getSaleVoucher() != null) {
				vo.setSaleOpporunity(vo.getSaleVoucher().getSaleOpporunity());
				vo.setRoom(vo.getSaleVoucher().getRoom());
			}
			// Only check-in forms (status 5) get a generated voucher ID before the parent save;
			// other statuses keep the ID they carry.
			if (vo.getServiceStatus() == 5) {
				vo.getMClass().setAutoGenerateVId(true);
				vo.setVoucherID(genVoucherID(vo));
			}
		}
		return super.save(vo);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		CustomerServiceFormVO vo = (CustomerServiceFormVO) voucherVO;
		// 办结时登记号必填
		if (vo.getSchedule().getChildType() == 3) {
			if (vo.getServiceStatus() == 1 && StringUtils.isEmpty(vo.getNumber())) {
				throw new BfpException("备案登记号不允许为空，请核实!");
			}
			if (vo.getServiceStatus() == 2 && StringUtils.isEmpty(vo.getNumber())) {
				throw new BfpException("预告登记号不允许为空，请核实!");
			}
			if (vo.getServiceStatus() == 6
					&& StringUtils.isEmpty(vo.getNumber())) {
				throw new BfpException("产权登记号不允许为空，请核实!");
			}
		}
		// The duplicate checks run only when oprStatus is 1 and the form already has an oid.
		if (vo != null && vo.getOprStatus() == 1 && StringUtils.isNotEmpty(vo.getOid())) {
			// A sale voucher whose status is anything other than 3 is rejected before the lookups
			// below.
			if (vo.getSaleVoucher() != null && vo.getSaleVoucher().getStatus() != 3) {
				throw new BfpException("该房屋的签约单非有效状态，请核实!");
			}
			if (vo.getSaleVoucher() != null) {
				String subOid = vo.getSaleVoucher().getOid();
				// The sale voucher is reloaded by primary key to prove it still exists in storage,
				// not only on the form.
				SubscribeVVO subVO = (SubscribeVVO) this.findByPrimaryKey(new SubscribeVVO().getMClassValueObjectCode(),
						subOid);
				if (subVO == null || StringUtils.isEmpty(subVO.getOid())) {
					throw new BfpException("该房屋的签约单已经被删除，请核实!");
				}
			}
			String subOid = vo.getSaleVoucher() != null ? vo.getSaleVoucher().getOid() : null;
			// Counts other forms with status 2 or 3 on the same sale voucher and service status
			// whose schedule has childType 3. For status 3 the loan type is matched too, so a
			// finished fund loan does not block a bank loan form for the same voucher.
			String sql = new StringBuilder(
					"select count(vo.foid) as cnt from TCustomerServiceForm vo left join TScheduleMaintain schedule on vo.fschedule = schedule.foid")
							.append(" where (vo.fstatus = '2'")
							.append(" or vo.fstatus = '3')")
							.append(" and vo.fsaleVoucher = '" + escapeLiteral(subOid) + "' and vo.fServiceStatus = '"
									+ vo.getServiceStatus() + "' ")
							.append("and schedule.fchildType = 3 ")
							.append(vo.getServiceStatus() == 3
									? " and vo.floanType=" + vo.getLoanType() : "")
							.toString();
			// The count arrives as the cnt column of the first row; any value above zero rejects
			// the save with the stage name.
			List<Map<String, Object>> list = (List) this.getBfpDao().findBySQL(sql, true);
			if (list != null && !list.isEmpty()) {
				Map<String, Object> map = list.get(0);
				int cnt = Integer.parseInt(map.get("cnt").toString());
				if (cnt > 0) { // 有已提交的记录
					throw new BfpException(new StringBuilder("该房屋合同已经“").append(CustomerServiceStatusCon.getName(vo.getServiceStatus())).append("”已办理完成，请核实!").toString());
				}
			}
		}
		// The else-if chain means the amount is checked only when the loan type fits the payment
		// mode. Example: payment mode type 3 with loanType 2 passes the first two tests and then
		// needs a nonzero amount.
		if (vo.getServiceStatus() == 3) {
			if (vo.getSaleVoucher().getPaymentMode().getType() == 3
					&& vo.getLoanType() == 1) {
				throw new BfpException("销售单付款方式类型为公积金贷款不可进行商业贷款登记,请核实!");
			} else if (vo.getSaleVoucher().getPaymentMode().getType() == 2
					&& vo.getLoanType() == 2) {
				throw new BfpException("销售单付款方式类型为商业贷款不可进行公积金贷款登记,请核实!");
			} else if (vo.getAmount() == null || vo.getAmount().compareTo(BigDecimal.ZERO) == 0) {
				throw new BfpException("贷款金额不能为0,请核实!");
			}
		}

		// The schedule is reloaded by oid so the company, name, type and childType read below are
		// the stored ones.
		if (vo.getSchedule() != null) {
			ScheduleMaintainVO sm = (ScheduleMaintainVO) this.findByPrimaryKey("ScheduleMaintainVO", vo.getSchedule().getOid());
			vo.setSchedule(sm);
			if (vo.getSchedule() != null && vo.getSchedule().getCompany() != null) {
				// When the schedule belongs to another company, the same-named schedule of the
				// same type in the form's company replaces it.
				if (!vo.getSchedule().getCompany().getOid().equals(vo.getCompany().getOid())) {
					List<ScheduleMaintainVO> lists = this.getBfpDao()
							.findByHQL(" from ScheduleMaintainVO ScheduleMaintainVO where ScheduleMaintainVO.name='"
									+ escapeLiteral(vo.getSchedule().getName()) + "' " + "and ScheduleMaintainVO.type="
									+ vo.getSchedule().getType() + " and ScheduleMaintainVO.company.oid in ('"
									+ escapeLiteral(vo.getCompany().getOid()) + "') order by createTime desc");
					if (lists.isEmpty()) {
						throw new BfpException("公司下不存在 " + CustomerServiceStatusCon.getName(vo.getServiceStatus()) + " 的 "
								+ vo.getSchedule().getName() + " 客服办理进度基础数据,请核实!");
					}
					// The loop breaks at once, so it keeps the first row, which is the newest by
					// createTime.
					for (ScheduleMaintainVO it : lists) {
						vo.setSchedule(it);
						break;
					}
				}
			}
		}
		// Fund loan forms need a schedule of type 4; every other form needs a schedule whose type
		// equals its service status. Example: a status 6 form on a type 1 schedule is moved to the
		// same-named type 6 schedule of its company.
		if (vo.getServiceStatus() == 3 && vo.getLoanType() == 2) {
			if (vo.getSchedule().getType() != 4) {
				List<ScheduleMaintainVO> lists = this.getBfpDao()
						.findByHQL(" from ScheduleMaintainVO ScheduleMaintainVO where ScheduleMaintainVO.name='"
								+ escapeLiteral(vo.getSchedule().getName()) + "' " + "and ScheduleMaintainVO.type=4 and ScheduleMaintainVO.company.oid in ('" + escapeLiteral(vo.getCompany().getOid()) + "') order by createTime desc");
				if (lists.isEmpty()) {
					throw new BfpException("公司下不存在 " + CustomerServiceStatusCon.getName(vo.getServiceStatus()) + " 的 "
							+ vo.getSchedule().getName() + " 客服办理进度基础数据,请核实!");
				}
				for (ScheduleMaintainVO it : lists) {
					vo.setSchedule(it);
					break;
				}
			}
		} else if (vo.getSchedule().getType() != vo.getServiceStatus()) {
			List<ScheduleMaintainVO> lists = this.getBfpDao()
					.findByHQL(" from ScheduleMaintainVO ScheduleMaintainVO where ScheduleMaintainVO.name='"
							+ escapeLiteral(vo.getSchedule().getName()) + "' " + "and ScheduleMaintainVO.type="
							+ vo.getServiceStatus() + " and ScheduleMaintainVO.company.oid in ('"
							+ escapeLiteral(vo.getCompany().getOid()) + "') order by createTime desc");
			if (lists.isEmpty()) {
				throw new BfpException("公司下不存在 " + CustomerServiceStatusCon.getName(vo.getServiceStatus()) + " 的 "
						+ vo.getSchedule().getName() + " 客服办理进度基础数据,请核实!");
			}
			for (ScheduleMaintainVO it : lists) {
				vo.setSchedule(it);
				break;
			}
		}
		// The parent runs last, so it sees the schedule chosen above.
		super.beforeSave(vo);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Parent checks run first; a null form then ends the method with nothing written.
		super.writeValidate(valueObject);
		CustomerServiceFormVO vo = (CustomerServiceFormVO) valueObject;
		if (vo == null) {
			return;
		}
		String subOid = vo.getSaleVoucher() != null ? vo.getSaleVoucher().getOid() : null;
		SubscribeVVO subVO = vo.getSaleVoucher();
		// Only the first progress record found for the sale voucher is updated; without one, just
		// the pay plan step below runs.
		String hql = new StringBuilder(" from ContractServiceProgressVO vo where  vo.saleVoucher.oid = '").append(escapeLiteral(subOid)).append("' ").toString();
		List<ContractServiceProgressVO> list = this.getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			ContractServiceProgressVO cspVO = list.get(0);
			if (cspVO != null) {
				if (vo.getServiceStatus() == 1) {// 备案登记
					cspVO.setRecordPlanFinishDate(vo.getPlanFinishDate());
					cspVO.setRecordHandleDate(vo.getVoucherDate());
					cspVO.setRecordHandleSchedule(vo.getSchedule());
					cspVO.setRecordHandler(vo.getGestor());
					// Uninfos are copied into a new set, so the progress record does not hold the
					// form's own collection.
					cspVO.setRecordUnInfos(new HashSet<>(vo.getUnInfos()));
					cspVO.setRecordNo(vo.getNumber());
					if (vo.getSchedule() != null && vo.getSchedule().getChildType() == 3) {// 办结
						// The overall status is only raised, never lowered. Example: progress
						// already at 5 stays 5 when a record registration finishes.
						if (cspVO.getServiceStatus() < 1) {
							cspVO.setServiceStatus((short) 1);
						}
					}
				} else if (vo.getServiceStatus() == 2) {// 预告登记
					cspVO.setNoticePlanFinishDate(vo.getPlanFinishDate());
					cspVO.setNoticeHandleDate(vo.getVoucherDate());
					cspVO.setNoticeHandleSchedule(vo.getSchedule());
					cspVO.setNoticeHandler(vo.getGestor());
					cspVO.setNoticeUnInfos(new HashSet<>(vo.getUnInfos()));
					cspVO.setNoticeNo(vo.getNumber());
					if (vo.getSchedule() != null && vo.getSchedule().getChildType() == 3) {// 办结
						if (cspVO.getServiceStatus() < 2) {
							cspVO.setServiceStatus((short) 2);
						}
					}
				} else if (vo.getServiceStatus() == 3
						&& vo.getLoanType() == 1) {
					// 银行贷款备案登记
					cspVO.setLoanPlanFinishDate(vo.getPlanFinishDate());
					cspVO.setLoanHandleDate(vo.getVoucherDate());
					cspVO.setLoanHandleSchedule(vo.getSchedule());
					cspVO.setLoanHandler(vo.getGestor());
					cspVO.setLoanUnInfos(new HashSet<>(vo.getUnInfos()));
					cspVO.setLoanAmount(vo.getAmount());
					cspVO.setLoanYear(vo.getYear());
					cspVO.setLoanBank(vo.getBank());
					cspVO.setLoanHandleSchedule(vo.getSchedule());
					// A finished bank loan raises progress to 3 only when the payment mode type is
					// 2, or type 4 with the fund loan schedule already finished. Example: type 4
					// with the fund still open leaves the status as it is.
					if (vo.getSchedule().getChildType() == 3) {
						if ((subVO.getPaymentMode().getType() == 4
								&& cspVO.getFundHandleSchedule() != null
								&& cspVO.getFundHandleSchedule().getChildType() == 3)
								|| subVO.getPaymentMode().getType() == 2) {
							// 办结
							if (cspVO.getServiceStatus() < 3) {
								cspVO.setServiceStatus((short) 3);
							}
						}
					}
				} else if (vo.getServiceStatus() == 3
						&& vo.getLoanType() == 2) {
					// 公积金贷款备案登记
					cspVO.setFundPlanFinishDate(vo.getPlanFinishDate());
					cspVO.setFundHandleDate(vo.getVoucherDate());
					cspVO.setFundHandleSchedule(vo.getSchedule());
					cspVO.setFundHandler(vo.getGestor());
					cspVO.setFundUnInfos(new HashSet<>(vo.getUnInfos()));
					cspVO.setFundAmount(vo.getAmount());
					cspVO.setFundYear(vo.getYear());
					cspVO.setFundBank(vo.getBank());
					cspVO.setFundHandleSchedule(vo.getSchedule());
					// Mirror of the bank loan rule: payment mode type 3 on its own, or type 4 once
					// the bank loan schedule has childType 3.
					if (vo.getSchedule().getChildType() == 3) {
						if ((subVO.getPaymentMode().getType() == 4
								&& cspVO.getLoanHandleSchedule() != null
								&& cspVO.getLoanHandleSchedule().getChildType() == 3)
								|| subVO.getPaymentMode().getType() == 3) {
							// 办结
							if (cspVO.getServiceStatus() < 3) {
								cspVO.setServiceStatus((short) 3);
							}
						}
					}
				} else if (vo.getServiceStatus() == 5) {
					// Check-in records its start and end dates, position and notice mode, but no
					// plan finish date or number.
					cspVO.setCheckInStartDate(vo.getStartDate());
					cspVO.setCheckInEndDate(vo.getEndDate());
					cspVO.setCheckInHandlePostion(vo.getPosition());
					cspVO.setCheckInNoticeSendMode(vo.getNoticeSendMode());
					cspVO.setCheckInHandleDate(vo.getVoucherDate());
					cspVO.setCheckInHandleSchedule(vo.getSchedule());
					cspVO.setCheckInHandler(vo.getGestor());
					cspVO.setCheckInUnInfos(new HashSet<>(vo.getUnInfos()));
					if (vo.getSchedule() != null && vo.getSchedule().getChildType() == 3) {// 办结
						if (cspVO.getServiceStatus() < 5) {
							cspVO.setServiceStatus((short) 5);
						}
					}
				} else if (vo.getServiceStatus() == 6) {// 产权办证
					cspVO.setPropertyPlanFinishDate(vo.getPlanFinishDate());
					cspVO.setPropertyHandleDate(vo.getVoucherDate());
					cspVO.setPropertyHandleSchedule(vo.getSchedule());
					cspVO.setPropertyHandler(vo.getGestor());
					cspVO.setPropertyUnInfos(new HashSet<>(vo.getUnInfos()));
					cspVO.setPropertyNo(vo.getNumber());
					if (vo.getSchedule() != null && vo.getSchedule().getChildType() == 3) {// 办结
						if (cspVO.getServiceStatus() < 6) {
							cspVO.setServiceStatus((short) 6);
						}
					}
				}
				// oprStatus is set to 2 on every update made here.
				cspVO.setOprStatus((short) 2);
				this.getBfpDao().update(cspVO);
			}
		}
		// Bank and year go only into pay plan rows whose bank is still null, for the form's room
		// and opportunity. Bank loans target money names with inExpenseProperty 2; fund loans
		// target 3.
		if (vo.getServiceStatus() == 3 && vo.getBank() != null) {
			if (vo.getLoanType() == 1) {
				String sql = new StringBuilder("Update jh Set jh.fbank = '")
						.append(escapeLiteral(vo.getBank().getOid()))
						.append("',jh.fyear = ")
						.append(vo.getYear())
						.append(
								" From TSalePayPlan jh Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid Where jh.fbank is NULL and kx.finExpenseProperty = 2")
						.append(" and jh.FROOM = '").append(escapeLiteral(vo.getRoom().getOid())).append("'")
						.append(" and jh.FSALEOPPORUNITY = '").append(escapeLiteral(vo.getSaleOpporunity().getOid())).append("'")
						.toString();
				this.getBfpDao().executeBySQL(sql, null);
			} else if (vo.getLoanType() == 2) {
				String sql = new StringBuilder("Update jh Set jh.fbank = '")
						.append(escapeLiteral(vo.getBank().getOid()))
						.append("',jh.fyear = ")
						.append(vo.getYear())
						.append(" From TSalePayPlan jh Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid Where jh.fbank is NULL and kx.finExpenseProperty = 3")
						.append(" and jh.FROOM = '").append(escapeLiteral(vo.getRoom().getOid())).append("'")
						.append(" and jh.FSALEOPPORUNITY = '").append(escapeLiteral(vo.getSaleOpporunity().getOid())).append("'")
						.toString();
				this.getBfpDao().executeBySQL(sql, null);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// Works from the object returned by findOriginalValueObject, not the argument, so the
		// stage and sale voucher come from that object.
		CustomerServiceFormVO csfVO = (CustomerServiceFormVO) this.getBfpDao().findOriginalValueObject(valueObject);
		if (csfVO != null) {
			SubscribeVVO sub1VO = csfVO.getSaleVoucher();
			if (sub1VO != null) {
				String hql = new StringBuilder(" from ContractServiceProgressVO vo where  vo.saleVoucher.oid = '").append(escapeLiteral(sub1VO.getOid())).append("' ").toString();
				List<ContractServiceProgressVO> list = this.getBfpDao().findByHQL(hql);
				if (list != null && !list.isEmpty()) {
					ContractServiceProgressVO cspVO = list.get(0); // 合同客服办理进度
					// The fallback schedule is the newest childType 1 schedule of the voucher's
					// company for this form's service type. It stays null when none exists, and
					// the cleared stage then has no schedule.
					List<ScheduleMaintainVO> lists = this.getBfpDao().findByHQL(
									" from ScheduleMaintainVO where childType=1 and company.oid in ('" + escapeLiteral(sub1VO.getCompany().getOid()) + "') and type=" + ScheduleMaintainTypeCon.getServiceType(csfVO)
											+ " order by createTime desc");
					ScheduleMaintainVO unHandleSchedult = null;
					if (lists.size() > 0) {
						unHandleSchedult = lists.get(0);
					}
					if (cspVO != null) {
						if (csfVO.getServiceStatus() == 1) {// 备案登记
							cspVO.setRecordPlanFinishDate(null);
							cspVO.setRecordHandleDate(null);
							cspVO.setRecordHandleSchedule(unHandleSchedult);
							cspVO.setRecordHandler(null);
							cspVO.setRecordUnInfos(null);
							cspVO.setRecordNo(null);
							// Every branch resets the overall status to -1; the replay at the end
							// may raise it again.
							cspVO.setServiceStatus(Short.valueOf("-1"));
						} else if (csfVO.getServiceStatus() == 2) {// 预告登记
							cspVO.setNoticePlanFinishDate(null);
							cspVO.setNoticeHandleDate(null);
							cspVO.setNoticeHandleSchedule(unHandleSchedult);
							cspVO.setNoticeHandler(null);
							cspVO.setNoticeUnInfos(null);
							cspVO.setNoticeNo(null);
							cspVO.setServiceStatus(Short.valueOf("-1"));
						} else if (csfVO.getServiceStatus() == 3
								&& csfVO.getLoanType() == 1) {
							// 银行贷款备案登记
							cspVO.setLoanPlanFinishDate(null);
							cspVO.setLoanHandleDate(null);
							cspVO.setLoanHandleSchedule(unHandleSchedult);
							cspVO.setLoanHandler(null);
							cspVO.setLoanUnInfos(null);
							// Loan amount and year are reset to zero, not null.
							cspVO.setLoanAmount(BigDecimal.ZERO);
							cspVO.setLoanYear(0);
							cspVO.setLoanBank(null);
							// The pending schedule is set again here, so a reversed bank loan
							// ends with the pending schedule. The fund loan branch does the same.
							cspVO.setLoanHandleSchedule(unHandleSchedult);
							cspVO.setServiceStatus(Short.valueOf("-1"));
						} else if (csfVO.getServiceStatus() == 3
								&& csfVO.getLoanType() == 2) {
							// 公积金贷款备案登记
							cspVO.setFundPlanFinishDate(null);
							cspVO.setFundHandleDate(null);
							cspVO.setFundHandleSchedule(unHandleSchedult);
							cspVO.setFundHandler(null);
							cspVO.setFundUnInfos(null);
							cspVO.setFundAmount(BigDecimal.ZERO);
							cspVO.setFundYear(0);
							cspVO.setFundBank(null);
							cspVO.setFundHandleSchedule(unHandleSchedult);
							cspVO.setServiceStatus(Short.valueOf("-1"));
						} else if (csfVO.getServiceStatus() == 5) {
							cspVO.setCheckInStartDate(null);
							cspVO.setCheckInEndDate(null);
							cspVO.setCheckInHandlePostion(null);
							cspVO.setCheckInNoticeSendMode(null);
							cspVO.setCheckInHandleDate(null);
							cspVO.setCheckInHandleSchedule(unHandleSchedult);
							cspVO.setCheckInHandler(null);
							cspVO.setCheckInUnInfos(null);
							cspVO.setServiceStatus(Short.valueOf("-1"));
						} else if (csfVO.getServiceStatus() == 6) {// 产权办证
							cspVO.setPropertyPlanFinishDate(null);
							cspVO.setPropertyHandleDate(null);
							cspVO.setPropertyHandleSchedule(unHandleSchedult);
							cspVO.setPropertyHandler(null);
							cspVO.setPropertyUnInfos(null);
							cspVO.setPropertyNo(null);
							cspVO.setServiceStatus(Short.valueOf("-1"));
						}
						cspVO.setOprStatus((short) 2);
						this.getBfpDao().update(cspVO);
					}
				}
				// Looks for the newest other form (status 2 or 3) on the same voucher, ordered by
				// voucher date.
				String hq12 = new StringBuilder("from CustomerServiceFormVO vo where vo.saleVoucher.oid = '").append(escapeLiteral(sub1VO.getOid())).append("'")
						.append("and vo.oid<>'").append(escapeLiteral(valueObject.getOid())).append("'")
						.append(" and (vo.status = 2 or vo.status = 3)")
						.append(" order by vo.voucherDate desc ").toString();
				List<CustomerServiceFormVO> list3 = this.getBfpDao().findByHQL(hq12);
				if (list3 != null && !list3.isEmpty()) {
					CustomerServiceFormVO vo = list3.get(0);
					if (vo != null) {
						// Only that one form is replayed. Its writeValidate rebuilds its own
						// stage, can raise the status again and reruns the pay plan update.
						this.writeValidate(vo);
					}
				}
			}
		}
	}

	/**
	 * 计算已收和未收金额
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Collection<CustomerServiceFormLineVO> calCustomerService(Collection<CustomerServiceFormLineVO> coll, CustomerServiceFormVO vo) throws BfpException {
		if (coll instanceof List) {
			// Only a List can be sorted in place; any other collection keeps its iteration order.
			CollectionUtils.sort((List) coll, "planDate", false);
		}
		if (coll != null) {
			BigDecimal ytAmount = BigDecimal.ZERO;
			for (CustomerServiceFormLineVO line : coll) {
				// A negative due amount is a credit: its size is added to ytAmount and the line
				// shows zero received and unreceived. Example: due -2000 adds 2000.
				if (line.getShouldReceivedAmount().compareTo(BigDecimal.ZERO) < 0) {
					ytAmount = ytAmount.subtract(line.getShouldReceivedAmount());
					line.setReceivedAmount(BigDecimal.ZERO);
					line.setUnReceivedAmount(BigDecimal.ZERO);
					continue;
				}
				BigDecimal haveMoney = BigDecimal.ZERO;
				SubscribeVVO subVO = vo.getSaleVoucher();
				// The finance domain is looked up once per positive line.
				SaleFinanceCollectMakeDomain fcDomain = (SaleFinanceCollectMakeDomain)this.getDomain("SaleFinanceCollectMake");
				
				Map moneyNameInfos = fcDomain.getVoucherPaymentAmountInfo(subVO, line.getMoneyName());
				// The surplusAmount entry for this voucher and money name is used as the received
				// amount.
				haveMoney = (BigDecimal) moneyNameInfos.get("surplusAmount");
				
				line.setReceivedAmount(haveMoney);
				// Overpayment gives zero unreceived; otherwise the difference. Example: due 10000,
				// received 4000 gives 6000.
				if (haveMoney.compareTo(line.getShouldReceivedAmount()) > 0) {
					line.setUnReceivedAmount(BigDecimal.ZERO);
					continue;
				}
				line.setUnReceivedAmount(NumberUtils.sub(line.getShouldReceivedAmount(), haveMoney));
			}
			// The second pass spends the credit in the sorted order, only on positive lines whose
			// money name has inExpenseProperty 1 or 4.
			if (ytAmount.compareTo(BigDecimal.ZERO) > 0) {
				for (CustomerServiceFormLineVO line : coll) {
					if (ytAmount.compareTo(BigDecimal.ZERO) > 0 && line.getShouldReceivedAmount().compareTo(BigDecimal.ZERO) > 0
						&& (line.getMoneyName().getInExpenseProperty() == 1 || line.getMoneyName().getInExpenseProperty() == 4)) {
						// When the offset exceeds the line's due amount, the due amount becomes
						// zero and the rest of ytAmount is kept for the next eligible line. Example:
						// offset 5000 against due 3000 zeroes that line and 2000 carries on.
						if (ytAmount.compareTo(line.getShouldReceivedAmount()) > 0) {
							ytAmount = ytAmount.subtract(line.getShouldReceivedAmount());
							line.setShouldReceivedAmount(BigDecimal.ZERO);
							line.setUnReceivedAmount(BigDecimal.ZERO);
							continue;
						}
						// Unreceived drops by the credit, floored at zero. Example: credit 2000 on
						// unreceived 3000 leaves 1000.
						if (ytAmount.compareTo(line.getUnReceivedAmount()) <= 0) {
							line.setUnReceivedAmount(NumberUtils.sub(line.getUnReceivedAmount(), ytAmount));
						} else {
							line.setUnReceivedAmount(BigDecimal.ZERO);
						}
						// The credit is set to zero here even when unreceived was smaller than it,
						// so no later line gets any of it.
						ytAmount = BigDecimal.ZERO;
					}
				}
				return coll;
			}
			return coll;
		}
		// A null collection is returned as null.
		return coll;
	}
	
	/**
	 * 保存入住办理
	 */
	public void saveCheckIn(CustomerServiceFormVO custVO) throws BfpException {
		// Saves through the domain fetched by name rather than through this instance.
		CustomerServiceFormDomain cusDomain = (CustomerServiceFormDomain)this.getDomain("CustomerServiceForm");
		cusDomain.save(custVO);
	}
	
	public void saveNetSignIsRecord(CustomerServiceFormVO custVO) throws BfpException {
		CustomerServiceFormDomain cusDomain = (CustomerServiceFormDomain)this.getDomain("CustomerServiceForm");
		// After the save, writeValidate is called directly and the status is then forced to 3 by a
		// key update.
		cusDomain.save(custVO);
		cusDomain.writeValidate(custVO);
		this.getBfpDao().updatePropertiesByPrimaryKey("CustomerServiceFormVO",
				new String[] { "status" }, new Object[] { (short) 3 }, custVO.getOid());
		// The inner parameters use %26 in place of an ampersand, so they stay inside the url
		// parameter.
		String url = new StringBuilder(
				"mainFrame.action?url=RecordCustomerService.action?operation=showInformation%26activitycode=RecordCustomerService%26oid=")
				.append(custVO.getOid()).toString();
		// 获取消息接受者
		List<UserVO> receiverList = new ArrayList<UserVO>();
		// The ENTITYOID values of this query are then used as oids in the UserVO lookup.
		String sql = "select auth.ENTITYOID roleOid from tpermissionauthorize auth left join tpermissionauthorizerolerel authREL "
				+ "on authREL.FPERMISSIONAUTHORIZEOID = auth.FOID where authREL.FROLEOID in (select FPARENT from "
				+ "TMACTIVITYPERMISSION permission left join TROLE role on role.FOID = permission.FPARENT left join "
				+ "TMACTION action on action.FOID = permission.FMACTION where FMACTIVITY = '7E2001161255921201')";
		List result = this.getBfpDao().findBySQLMap(sql, null);
		// The values are joined with commas and the trailing comma is cut. Example: rows a and b
		// give "a,b," and then "a,b".
		String roleOid = "";
		if (result != null && !result.isEmpty()) {
			for (int i = 0; i < result.size(); i++) {
				Map item = (Map) result.get(i);
				roleOid += item.get("roleOid") + ",";
			}
			if (StringUtils.isNotEmpty(roleOid)) {
				roleOid = roleOid.substring(0, roleOid.length() - 1);
				String hql = " from UserVO userVO where userVO.oid in " + StringUtils.commaStrToSqlInValue(roleOid);
				receiverList = this.getBfpDao().findByHQL(hql);
			}
		}
		
		// Users whose staff authorizations do not contain the form's project oid are dropped
		// through the iterator. The test is a substring match on the comma string.
		for (Iterator iterator = receiverList.iterator(); iterator.hasNext();) {
			UserVO user = (UserVO) iterator.next();
			String authorizeProjectOid = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(user.getStaff());
			if(StringUtils.isEmpty(authorizeProjectOid) || !authorizeProjectOid.contains(custVO.getProject().getOid())) {
				iterator.remove();
			}
		}
		
		// A message goes out only when some user remains; its text is custVO.toString().
		if (receiverList != null && receiverList.size() > 0) {
			MessageCenter.sendBiz(this.getUser(), receiverList, custVO.toString(), url, PushRange.InsideMessage,
					(short) 1);
		}

	}

	/**
	 * 转义字符串字面量中的单引号
	 */
	private static String escapeLiteral(String value) {
		// Doubles each single quote, so a'b becomes a''b. String.valueOf turns null into the four
		// letters "null".
		return String.valueOf(value).replace("'", "''");
	}

}
