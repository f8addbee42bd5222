/*
 * Extends MntMain with cancel and unCancel actions. It passes them, with the current value object,
 * to an IBasicDataMain delegate, and that delegate also supplies their result names and
 * initializes their data. All other action codes fall through to the parent. The delegate is a new
 * BasicDataMain on first use unless one was injected through the setter.
 */
package org.evlaren.web.template.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.BasicDataMain;
import org.evlaren.web.main.IBasicDataMain;
import org.evlaren.web.main.MntMain;

public class GeneralBasicDataMain extends MntMain implements
		IGeneralBasicDataMain {

	private IBasicDataMain basicDataMain = null;
	
	public GeneralBasicDataMain(){
		
	}
	
	public IBasicDataMain getBasicDataMain() {
		if(this.basicDataMain == null){
			this.basicDataMain = new BasicDataMain();
		}
		
		return basicDataMain;
	}

	public void setBasicDataMain(IBasicDataMain basicDataMain) {
		this.basicDataMain = basicDataMain;
	}

	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		return this.getBasicDataMain().cancel(basicDataVO);
	}

	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		return this.getBasicDataMain().unCancel(basicDataVO);
	}
	
	/**
	 * The current value object is cast to IBasicDataVO only for these two codes.
	 */
	public void execAction(MAction action)throws BfpException{
		//用于核心框架执行特殊业务操作,如凭证审核、取消审核等
		if(action.getCode().equals("cancel")){
			this.cancel((IBasicDataVO)this.getCurrentValueObject());
		}else if(action.getCode().equals("unCancel")){
			this.unCancel((IBasicDataVO)this.getCurrentValueObject());
		}else{
			super.execAction(action);
		}
	}
	
	/**
	 * Unlike the Hd basic-data mains, this asks the delegate for the result name instead of
	 * returning a fixed one.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("cancel")) {
			return this.getBasicDataMain().getExecActionResult(action);
		}else if (action.getCode().equals("unCancel")) {
			return this.getBasicDataMain().getExecActionResult(action);
		}else
			return super.getExecActionResult(action);
	}
	
	/**
	 * For cancel and unCancel the delegate initializes first. The parent's initData then runs for
	 * every code, these two included.
	 */
	public void initData(MAction action)throws BfpException{
		//用于初始化业务数据
		if(action.getCode().equals("cancel")){
			this.getBasicDataMain().initData(action);
		}else if(action.getCode().equals("unCancel")){
			this.getBasicDataMain().initData(action);
		}
		super.initData(action);
	}

}
