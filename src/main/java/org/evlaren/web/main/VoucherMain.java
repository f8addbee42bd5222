package org.evlaren.web.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.utils.AuditInfoUtils;

public class VoucherMain extends MntMain implements IVoucherMain, IVoucherAuditInfoMain {
	private Logger logger = Logger.getLogger(VoucherMain.class);

	@Override
	public void execAction(MAction action) throws BfpException {
		// Action code "validate" runs close and "unValidate" runs unClose; the result
		// mapping below gives these two actions the submit result.
		if (action.getCode().equals("cancel")) {
			// Each branch casts the current value object to IVoucherVO before handing it on.
			this.cancel((IVoucherVO) this.getCurrentValueObject());

		} else if (action.getCode().equals("unCancel")) {
			this.unCancel((IVoucherVO) this.getCurrentValueObject());

		} else if (action.getCode().equals("validate")) {
			this.close((IVoucherVO) this.getCurrentValueObject());

		} else if (action.getCode().equals("unValidate")) {
			this.unClose((IVoucherVO) this.getCurrentValueObject());

		} else {
			// Any other code, including close and unClose, is handled by MntMain.
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("cancel")) {
			return "mntSubmit";

		} else if (action.getCode().equals("unCancel")) {
			return "mntSubmit";

		} else if (action.getCode().equals("close") || action.getCode().equals("validate")) {
			return "mntSubmit";

		} else if (action.getCode().equals("unClose") || action.getCode().equals("unValidate")) {
			return "mntSubmit";

		} else {
			// Codes not handled here take MntMain's result mapping.
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void initData(MAction action) throws BfpException {

		// 如果是新建操作，且要自动生成单据ID，登记单据ID组件状态
		if (action.getCode().equals("create")) {
			if (this.isAutoGenVoucherID()) {
				// Create and modify are treated the same way: the voucherID component path is
				// enrolled with both flags true before the superclass initialisation runs.
				this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
			}

			// 如果是修改操作，且要自动生成单据ID，登记单据ID组件状态
		} else if (action.getCode().equals("modify")) {
			if (this.isAutoGenVoucherID()) {
				this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
			}

		}
		super.initData(action);
	}

	@Override
	public boolean isAutoGenVoucherID() {

		// False when there is no class; otherwise the class's auto-generate flag decides.
		return this.getMClass() == null ? false : this.getMClass().isAutoGenerateVId();
	}

	public void close(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();

		// Check code 3 requires record status 3; operation status 8 is then set before the service
		// call.
		this.checkStatus(voucherVO, (short) 3);

		voucherVO.setOprStatus((short) 8);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucherVO);
		param.setParamType(IVoucherVO.class);
		paramList.add(param);

		// The service code comes from the current action's business service, while cancel and
		// unCancel use fixed service names.
		IVoucherVO vouVO = (IVoucherVO) this.InvokeCtrlService(this.getAction().getMBusinessService().getCode(), paramList);

		// Replaces the record in queryList with the object returned by the service, so the list
		// shows the new state.
		this.getBfpActivityContext().updateItem("queryList", vouVO);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(" + "VoucherVO=" + voucherVO.toString() + ") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime) + "ms.");
		}

	}

	public void unClose(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();

		// Check code 4 requires record status 8; operation status 3 is then set.
		this.checkStatus(voucherVO, (short) 4);
		voucherVO.setOprStatus((short) 3);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();

		param.setParam(voucherVO);
		param.setParamType(IVoucherVO.class);

		paramList.add(param);

		IVoucherVO vouVO = (IVoucherVO) this.InvokeCtrlService(this.getAction().getMBusinessService().getCode(), paramList);

		this.getBfpActivityContext().updateItem("queryList", vouVO);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(" + "VoucherVO=" + voucherVO.toString() + ") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	public void cancel(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();

		// Check code 1 accepts record status 1, 2 or 3; operation status 2 is set and the fixed
		// "cancel" service is called.
		this.checkStatus(voucherVO, (short) 1);

		voucherVO.setOprStatus((short) 2);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucherVO);
		param.setParamType(IVoucherVO.class);
		paramList.add(param);

		IVoucherVO vouVO = (IVoucherVO) this.InvokeCtrlService("cancel", paramList);

		this.getBfpActivityContext().updateItem("queryList", vouVO);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(" + "VoucherVO=" + voucherVO.toString() + ") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();

		// Check code 2 requires record status 7, which the error message names as cancelled.
		this.checkStatus(voucherVO, (short) 2);

		// Operation status is 2 here as it is in cancel; the service name passed below is what
		// differs.
		voucherVO.setOprStatus((short) 2);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucherVO);
		param.setParamType(IVoucherVO.class);
		paramList.add(param);

		IVoucherVO vouVO = (IVoucherVO) this.InvokeCtrlService("unCancel", paramList);

		this.getBfpActivityContext().updateItem("queryList", vouVO);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(" + "VoucherVO=" + voucherVO.toString() + ") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	@Override
	public void checkStatus(IBfpValueObject bfpValueObject, short oprStatus) throws BfpException {

		// Codes 1 to 4 are the checks used by cancel, unCancel, close and unClose; any other code
		// goes to the superclass check.
		if (oprStatus == 1) {
			//判断当前单据的状态是否是已提交或保存或有效，单据的状态值为1、2或3
			if (bfpValueObject.getStatus() != 2
					&& bfpValueObject.getStatus() != 1
					&& bfpValueObject.getStatus() != 3) {
				throw new BfpException("操作记录不是\\'提交\\'、\\'保存\\'或\\'有效\\'状态，不能进行\\'作废\\'操作！");
			}
		} else if (oprStatus == 2) {
			if (bfpValueObject.getStatus() != 7) {
				throw new BfpException("操作记录不是\\'作废\\'状态，不能进行\\'反作废\\'操作！");
			}
		} else if (oprStatus == 3) {
			if (bfpValueObject.getStatus() != 3) {
				throw new BfpException("操作记录不是\\'有效\\'状态，不能进行\\'关闭\\'操作！");
			}
		} else if (oprStatus == 4) {
			//判断当前单据的状态是否是关闭，单据的状态值==8
			if (bfpValueObject.getStatus() != 8) {
				throw new BfpException("操作记录不是\\'关闭\\'状态，不能进行\\'反关闭\\'操作！");
			}
		} else {
			super.checkStatus(bfpValueObject, oprStatus);
		}
	}

	/**
	 * 获取所用审核信息列表信息
	 */
	@SuppressWarnings("rawtypes")
	public List getAllAuditInfoList() throws BfpException {
		// Passes this main to the utility, which builds the list from it; the two HTML methods
		// below delegate the same way.
		return AuditInfoUtils.getAllAuditInfoList(this);
	}

	/**
	 * 获取所有审核信息详细描述
	 */
	public String getAllAuditInfoHtml() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoHtml(this);
	}

	/**
	 * 获取所有审核信息详细描述表格
	 */
	public String getAllAuditInfoHtmlTable() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoHtmlTable(this);
	}
}
