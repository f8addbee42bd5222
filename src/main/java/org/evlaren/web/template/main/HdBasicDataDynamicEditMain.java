/*
 * Abstract dynamic-edit main for basic data. It handles cancel and unCancel by passing the current
 * value object, cast to IBasicDataVO, to an IBasicDataMain, and reports mntSubmit for both. Other
 * codes go to HdDynamicEditMain. Unlike the other basic-data mains here, the delegate is never
 * created on demand.
 */
package org.evlaren.web.template.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.HdDynamicEditMain;
import org.evlaren.web.main.IBasicDataMain;

public abstract class HdBasicDataDynamicEditMain extends HdDynamicEditMain
		implements IHdBasicDataDynamicEditMain {

	private IBasicDataMain basicDataMain = null;

	public HdBasicDataDynamicEditMain(){
		super();
	}
	
	/**
	 * Returns the field as it stands, null until setBasicDataMain is called. A delegate must
	 * therefore be set before cancel or unCancel runs.
	 */
	public IBasicDataMain getBasicDataMain() {
		return basicDataMain;
	}

	public void setBasicDataMain(IBasicDataMain basicDataMain) {
		this.basicDataMain = basicDataMain;
	}

	public void execAction(MAction action) throws BfpException {
		// 用于核心框架执行特殊业务操作,如凭证审核、取消审核等
		if (action.getCode().equals("cancel")) {
			this.cancel((IBasicDataVO) this.getCurrentValueObject());
		} else if (action.getCode().equals("unCancel")) {
			this.unCancel((IBasicDataVO) this.getCurrentValueObject());
		} else {
			super.execAction(action);
		}
	}
	
	/**
	 * Both special codes return the fixed name mntSubmit, whatever the delegate did.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("cancel")) {
			return "mntSubmit";
		}else if (action.getCode().equals("unCancel")) {
			return "mntSubmit";
		}else
			return super.getExecActionResult(action);
	}
	
    public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
    	return this.getBasicDataMain().cancel(basicDataVO);
    }
    
    public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
    	return this.getBasicDataMain().unCancel(basicDataVO);
    }
	
}
