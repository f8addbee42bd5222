/*
 * Abstract dynamic-edit voucher main. The cancel, unCancel, validate and unValidate codes send the
 * current value object, cast to IVoucherVO, to an IVoucherMain delegate, and all four report
 * mntSubmit. The delegate is a new VoucherMain on first use unless injected. The showInformation
 * code is executed by the parent, but its result is fixed to mntInput. Every other code uses
 * HdDynamicEditMain throughout.
 */
package org.evlaren.web.template.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.HdDynamicEditMain;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.main.VoucherMain;

/**
 * 处理缓存型凭证数据的类。缓存型凭证是指凭证先进行不缓存到数据库，在此
 * 类中完成校验，通过校验之后再进行缓存到数据库。模块级别的缓存主数据
 * 维护类应该继承此类
 */
public abstract class HdVoucherDynamicEditMain extends HdDynamicEditMain
		implements IHdVoucherDynamicEditMain {

	private IVoucherMain voucherMain = null;
	
	public HdVoucherDynamicEditMain(){
		super();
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
	 * validate closes and unValidate reopens through close and unClose. showInformation is not
	 * caught here, so it reaches super.execAction.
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
	
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("cancel")) {
			return "mntSubmit";
		}else if (action.getCode().equals("unCancel")) {
			return "mntSubmit";
		}else if (action.getCode().equals("validate")) {
			return "mntSubmit";
		}else if (action.getCode().equals("unValidate")) {
			return "mntSubmit";
		}else if (action.getCode().equals("showInformation")) {
			return "mntInput";
		}else
			return super.getExecActionResult(action);
	}
	
	/**
	 * 判读模块是否是采用凭证内码生成策略生成凭证号
	 */
	public boolean isAutoGenVoucherID(){
		// Always false here. Unlike GeneralVoucherMain, it does not ask the delegate.
		return false;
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

}
