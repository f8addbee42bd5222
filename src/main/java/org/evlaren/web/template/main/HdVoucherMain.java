package org.evlaren.web.template.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.main.VoucherMain;
import org.evlaren.web.utils.AuditInfoUtils;

public class HdVoucherMain extends HdMain implements IHdVoucherMain {

	/**
	 * Null until first use; getVoucherMain fills it, so other methods read it only through the
	 * getter.
	 */
	private IVoucherMain voucherMain = null;

	/**
	 * 获取 voucherMain.
	 * 
	 * @return Returns the voucherMain.
	 */
	public IVoucherMain getVoucherMain() {
		// Because creation is lazy, a voucherMain set through setVoucherMain before first use
		// replaces the default VoucherMain entirely.
		if (this.voucherMain == null) {
			this.voucherMain = new VoucherMain();
		}
		return this.voucherMain;
	}

	/**
	 * 设置 voucherMain.
	 * 
	 * @param voucherMain
	 *            The voucherMain to set.
	 */
	public void setVoucherMain(IVoucherMain voucherMain) {
		this.voucherMain = voucherMain;
	}

	/**
	 * "validate" and "unValidate" go to close and unClose. The four status codes act on
	 * getCurrentValueObject, while the two quantity codes use getValueObject. Unmatched codes fall
	 * through to HdMain, and the action code must be non-null because equals is called on it.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("cancel")) {
			this.cancel(((IVoucherVO) this.getCurrentValueObject()));
		} else if (action.getCode().equals("unCancel")) {
			this.unCancel(((IVoucherVO) this.getCurrentValueObject()));
		} else if (action.getCode().equals("validate")) {
			this.close(((IVoucherVO) this.getCurrentValueObject()));
		} else if (action.getCode().equals("unValidate")) {
			this.unClose(((IVoucherVO) this.getCurrentValueObject()));
		} else if (action.getCode().equals("usedQty")) {
			this.usedQtySetting(((IHdVoucherVO) this.getValueObject()));
		} else if (action.getCode().equals("saveQty")) {
			this.saveQty(((IHdVoucherVO) this.getValueObject()));
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Empty hook for subclasses, reached through the "saveQty" action code, as usedQtySetting is
	 * through "usedQty".
	 */
	protected void saveQty(IHdVoucherVO voucherVo) {
	}

	protected void usedQtySetting(IHdVoucherVO voucherVo) {

	}

	/**
	 * All four status actions share the "mntSubmit" result, while "usedQty" and "saveQty" return
	 * their own code as the result.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("cancel")) {
			return "mntSubmit";
		} else if (action.getCode().equals("unCancel")) {
			return "mntSubmit";
		} else if (action.getCode().equals("validate")) {
			return "mntSubmit";
		} else if (action.getCode().equals("unValidate")) {
			return "mntSubmit";
		} else if (action.getCode().equals("usedQty")) {
			return "usedQty";
		} else if (action.getCode().equals("saveQty")) {
			return "saveQty";
		} else {
			return super.getExecActionResult(action);
		}
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	/**
	 * The voucherID field is enrolled before HdMain sets up the remaining status, so the enrolment
	 * is already in place when super.initialStatus runs.
	 */
	public void initialStatus(MAction mAction) {
		if (this.isAutoGenVoucherID()) {
			this.enrollComponentStatus("model.oprValueObject.voucherID", true,
					true);
		}
		super.initialStatus(mAction);
	}

	public boolean isAutoGenVoucherID() {
		return this.getVoucherMain().isAutoGenVoucherID();
	}

	public void close(IVoucherVO voucherVO) throws BfpException {
		this.getVoucherMain().close(voucherVO);
	}

	public void unClose(IVoucherVO voucherVO) throws BfpException {
		this.getVoucherMain().unClose(voucherVO);
	}

	public void cancel(IVoucherVO voucherVO) throws BfpException {
		this.getVoucherMain().cancel(voucherVO);
	}

	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		this.getVoucherMain().unCancel(voucherVO);
	}

	/**
	 * 获取所有日志信息，以html的形式
	 */
	public String getAllAuditInfoHtml() throws BfpException {
		// Passes this page so the utility can read its audit data; the two methods below work the
		// same way.
		return AuditInfoUtils.getAllAuditInfoHtml(this);
	}

	/**
	 * 获取所有日志信息
	 * 
	 * @throws BfpException
	 */
	public List getAllAuditInfoList() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoList(this);
	}

	/**
	 * 获取所有日志信息，以html表格的形式
	 */
	public String getAllAuditInfoHtmlTable() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoHtmlTable(this);
	}
}
