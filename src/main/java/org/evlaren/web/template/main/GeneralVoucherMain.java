package org.evlaren.web.template.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.main.VoucherMain;
import org.evlaren.web.utils.AuditInfoUtils;

public class GeneralVoucherMain extends MntMain implements
		IGeneralVoucherMain {

	private IVoucherMain voucherMain = null;
	
	public GeneralVoucherMain(){
		
	}
	
	public IVoucherMain getVoucherMain() {
		if(this.voucherMain == null){
			this.voucherMain = new VoucherMain();
		}
		
		return voucherMain;
	}

	public void setVoucherMain(IVoucherMain voucherMain) {
		this.voucherMain = voucherMain;
	}
	
	/**
	 * create and modify take the same branch. super.initData runs afterwards for every action
	 * code, whichever branch was taken.
	 */
	public void initData(MAction action)throws BfpException{
		//用于初始化业务数据
		if(action.getCode().equals("create")){
			//判断是否是内码转显示凭证字号
			if(isAutoGenVoucherID()){
				this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
			}
		}else if(action.getCode().equals("modify")){
			//判断是否是内码转显示凭证字号
			if(isAutoGenVoucherID()){
				this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
			}
		}
		super.initData(action);
	}
	
	/**
	 * The action codes and the method names differ here: validate calls close and unValidate calls
	 * unClose. Any other code reaches the parent.
	 */
	public void execAction(MAction action)throws BfpException{
		//用于核心框架执行特殊业务操作,如凭证审核、取消审核等
		if(action.getCode().equals("cancel")){
			this.cancel((IVoucherVO)this.getCurrentValueObject());
		}else if(action.getCode().equals("unCancel")){
			this.unCancel((IVoucherVO)this.getCurrentValueObject());
		}else if(action.getCode().equals("validate")){
			this.close((IVoucherVO)this.getCurrentValueObject());
		}else if(action.getCode().equals("unValidate")){
			this.unClose((IVoucherVO)this.getCurrentValueObject());
		}else{
			super.execAction(action);
		}
	}
	
	/**
	 * All four special codes take their result name from the delegate. Only other codes use the
	 * parent's result.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("cancel")) {
			return this.getVoucherMain().getExecActionResult(action);
		}else if (action.getCode().equals("unCancel")) {
			return this.getVoucherMain().getExecActionResult(action);
		}else if (action.getCode().equals("validate")) {
			return this.getVoucherMain().getExecActionResult(action);
		}else if (action.getCode().equals("unValidate")) {
			return this.getVoucherMain().getExecActionResult(action);
		}else
			return super.getExecActionResult(action);
	}
	
	/**
	 * 判读模块是否是采用凭证内码生成策略生成凭证号
	 */
	public boolean isAutoGenVoucherID(){
		// Unlike the Hd voucher mains, which answer false, this asks the delegate, so the create
		// and modify branches in initData depend on it.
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
	 * The three audit getters pass this instance to AuditInfoUtils and return its result
	 * unchanged: HTML text, a list, or an HTML table.
	 */
	public String getAllAuditInfoHtml() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoHtml(this);
    }
    
	public List getAllAuditInfoList() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoList(this);
    }
    
	public String getAllAuditInfoHtmlTable()throws BfpException {
		return AuditInfoUtils.getAllAuditInfoHtmlTable(this);
    }

}
