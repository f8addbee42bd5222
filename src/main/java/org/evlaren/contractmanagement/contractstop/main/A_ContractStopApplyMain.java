/*
 * Handles the page side of contract stop applications. New records are prefilled with the current
 * user's staff, department and today's date. Saving rejects a contract that has any settlement,
 * payment plan, charge or deposit voucher at status 2. Several actions push paid and unpaid totals
 * into the page data. For non-admin users the contract picker is narrowed to the same company and
 * project. A reverse stop (cancel) stamps who reversed it and when, sends the voucher to the
 * action's business service, and puts the result back into the query list.
 */
package org.evlaren.contractmanagement.contractstop.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractstop.vo.ContractStopApplyVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;

/**
 * 合同终止
 * 
 */
public class A_ContractStopApplyMain extends ContractBaseMain implements IA_ContractStopApplyMain {

	@Override
	public String getDetailProperty() {
		return "contractStopApplyLine";
	}

	/**
	 * CONTRACTMCLASSCODE and CONTRACTMCLASSCODE_ch are parallel arrays. Index i of the first is
	 * the class code searched, and the same index of the second is the label shown in the error,
	 * so both must keep the same length and order.
	 */
	final static String[] CONTRACTMCLASSCODE = new String[] { "ContractSettlementVVO", "ContractPaymentPlanVVO",
			"ContractChargeVO", "ContractDepositVVO" };

	final static String[] CONTRACTMCLASSCODE_ch = new String[] { "合同结算", "付款申请", "扣款申请", "质保金付款" };

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractStopApplyVO vo = (ContractStopApplyVO) super.createNewValueObject();
		vo.setApplyman(this.getUser().getStaff());
		vo.setApplyDepartment(this.getUser().getStaff().getDepartment());
		vo.setGestor(this.getUser().getStaff());
		vo.setHandlDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		// These four actions recompute the totals after the inherited handling has loaded the
		// value object.
		if ("showInformation".equals(action.getCode()) || "modify".equals(action.getCode())
				|| "getContractInfo".equals(action.getCode()) || "changeProject".equals(action.getCode())) {
			ContractStopApplyVO vo = this.getValueObject();
			if (vo != null) {
				ContractVO contract = vo.getContract();
				// With no contract the effective amount falls back to zero, though the two helper
				// totals still receive null.
				BigDecimal originalEffectiveAmount = contract == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount();
				BigDecimal totalOriginalAmount = this.getTotalOriginalAmount(contract);
				BigDecimal paidupSumAmount = this.getPaidupSumAmount(contract);
				addInitData("totalOriginalAmount", totalOriginalAmount);
				addInitData("paidMoney", paidupSumAmount);
				// Unpaid equals original effective plus total original minus paid. For example,
				// 1000 + 200 - 300 gives 900.
				addInitData("unpaidMoney", originalEffectiveAmount.add(totalOriginalAmount).subtract(paidupSumAmount));
			}
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("getContractInfo".equals(action.getCode())) {
			return "mntInput";
		}
		// A reverse stop reuses the submit result page.
		if ("reverseStop".equals(action.getCode())) {
			return "mntSubmit";
		}
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ContractStopApplyVO vo = (ContractStopApplyVO) bfpValueObject;
		if (vo.getContract() != null) {
			ContractVO contract = vo.getContract();
			checkContractStatus(contract, (short) 2, true);
			// For each class code, the loop searches records with this contract at status 2. The
			// first non-empty result throws an error naming the label at the same index, so a
			// pending ContractChargeVO reports the label at index 2.
			for (int i = 0; i < CONTRACTMCLASSCODE.length; i++) {
				List list = findByProperties(CONTRACTMCLASSCODE[i], new String[] { "contract", "status" }, new Object[] { contract,
						Short.valueOf((short) 2) });
				if (list != null && !list.isEmpty()) {
					throw new BfpException("该合同尚有在流程中的" + CONTRACTMCLASSCODE_ch[i] + "单据，不能终止");
				}
			}
		}
		return super.save(vo);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("contract")) {
			ContractStopApplyVO stopApplyVO = getValueObject();
			// Admins get no customWhere written and see the unfiltered picker.
			if (!this.getUser().isAdmin()) {
				StringBuffer customWhere = new StringBuffer(" and ContractVO.company.oid = '").append(stopApplyVO.getCompany().getOid())
						.append("'");
				// Without a project, only contracts that also lack a project match.
				if (stopApplyVO.getProject() == null) {
					customWhere.append(" and ContractVO.project is null");
				} else {
					customWhere.append(" and ContractVO.project.oid = '").append(stopApplyVO.getProject().getOid()).append("'");
				}
				// Excludes contracts already flagged stopped, and contracts referenced by any stop
				// application whose status is outside 1 and 7.
				customWhere
						.append(" and ContractVO.stopContract = 0 and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )");
				this.getSession().put("customWhere", customWhere.toString());
			}
		} else {
			super.setQeruySchemeParam();
		}
		// Runs in both branches, so the page always receives returnValue.
		this.addInitData("returnValue", "true");
	}

	public void getContractInfo() throws BfpException {
		ContractStopApplyVO vo = this.getValueObject();
		if (vo.getContract() != null) {
			// A contract without a project clears the application's project and re-enrolls the
			// project component. Otherwise the project and voucher ID are copied from the
			// contract.
			if (vo.getContract().getProject() == null) {
				vo.setProject(null);
				enrollComponentStatus("model.oprValueObject.project", true, true);
			} else {
				vo.setProject(vo.getContract().getProject());
			}
			vo.setVoucherID(vo.getContract().getVoucherID());
		}
		// Runs even when no contract is chosen, passing null to the total helper.
		this.addInitData("totalOriginalAmount", this.getTotalOriginalAmount(vo.getContract()));
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	@Override
	public ContractStopApplyVO getValueObject() {
		return (ContractStopApplyVO) super.getValueObject();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		System.currentTimeMillis();
		ContractStopApplyVO stopApplyVO = (ContractStopApplyVO) voucherVO;
		// oprStatus 1 routes to the override below, which demands status 3 before the reversal
		// proceeds.
		this.checkStatus(stopApplyVO, (short) 1);
		// 设置处理状态
		stopApplyVO.setOprStatus((short) 2);
		// 反终止时，处理人和处理日期都做了修改
		stopApplyVO.setReverseStopman(this.getUser().getStaff());
		stopApplyVO.setReverseStopDate(new java.sql.Date(System.currentTimeMillis()));

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(stopApplyVO);
		param.setParamType(IVoucherVO.class);
		paramList.add(param);
		// Calls the service named by the current action's business service code, passing the
		// voucher as a single IVoucherVO-typed parameter. The returned voucher replaces the
		// matching entry in queryList.
		IVoucherVO vouVO = (IVoucherVO) this.InvokeCtrlService(getAction().getMBusinessService().getCode(), paramList);
		this.getBfpActivityContext().updateItem("queryList", vouVO);
	}

	@Override
	public void checkStatus(IBfpValueObject bfpValueObject, short oprStatus) throws BfpException {
		// Code 1 is the reverse-stop check. Every other code uses the inherited check.
		if (oprStatus == 1) {
			if (bfpValueObject.getStatus() != 3) {
				throw new BfpException("操作记录不是\\'有效\\'状态，不能进行\\'反终止\\'操作！");
			}
		} else {
			super.checkStatus(bfpValueObject, oprStatus);
		}
	}

	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		// After the inherited project change, the voucherID component is re-enrolled.
		enrollComponentStatus("model.oprValueObject.voucherID", true, true);
	}

}
