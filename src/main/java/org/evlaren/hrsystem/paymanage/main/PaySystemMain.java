/*
 * Controller for editing a pay system voucher whose detail lines sit under paySystemLine, built on
 * HdVoucherMain. The paySystemFormula action turns a comma-separated sysnames request parameter
 * into a list of PaySystemLineVO placed in the ActionContext under list. The showInformation
 * action first runs initialDetail, which sets actionList to null, and then the inherited handling.
 * Both actions map to results of the same name.
 */
package org.evlaren.hrsystem.paymanage.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.paymanage.vo.PaySystemLineVO;
import org.evlaren.hrsystem.paymanage.vo.PaySystemVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.HdVoucherMain;

public class PaySystemMain extends HdVoucherMain implements IPaySystemMain{

	public String getEditDetailProperty() {
		return "paySystemLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if("paySystemFormula".equals(action.getCode())){
			paySystemFormula();
		}else if("showInformation".equals(action.getCode())){
			initialDetail();
			super.execAction(action);
		}else{
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if("paySystemFormula".equals(action.getCode())){
					return "paySystemFormula";
				}else if("showInformation".equals(action.getCode())){
					return "showInformation";
				}else
		return super.getExecActionResult(action);
	}

	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		addInitData("actionList", null);
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	/**获取系统项目列表*/
	private void paySystemFormula() throws BfpException{
		parseModeal();
		List<PaySystemLineVO> pslist = new ArrayList<PaySystemLineVO>();
		// Empty names are skipped, so a,,b gives two lines, and the list is stored under list even
		// when it is empty.
		String sysnames = getParameter("sysnames");
		String [] sysname = new String []{};
			if (sysnames!=null&&!"".equals(sysname)) {
				sysname = sysnames.split(",");
			}
			if (sysname.length!=0) {
		for (int i = 0; i < sysname.length; i++) {
			if(sysname[i]!=null&&!"".equals(sysname[i])){
				PaySystemLineVO pslvo = new PaySystemLineVO();
				pslvo.setSystemName(sysname[i]);
				pslist.add(pslvo);
			}
		}
			}
		ActionContext.getContext().put("list",pslist);
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)	throws BfpException {
		// The cast throws ClassCastException for any value object that is not a PaySystemVO,
		// before anything is saved.
		PaySystemVO psv = (PaySystemVO) bfpValueObject;
		return super.save(bfpValueObject);
	}

	/**	去空的薪酬系统项目	*/
	public List<PaySystemLineVO> getPaySystemLines(Collection<PaySystemLineVO> col){
		// Copies col without its null elements; a null col gives an empty list.
		List<PaySystemLineVO> list = new ArrayList<PaySystemLineVO>();
		if (col!=null) {
			Iterator iters = col.iterator();
			PaySystemLineVO pslvo = new PaySystemLineVO();
			while(iters.hasNext()) {
				pslvo = (PaySystemLineVO) iters.next();
				if (pslvo!=null) {
					list.add(pslvo);
				}
			}
			return list;
		}else {
			return list;
		}
	}
	
	/**
	 * Wraps str as a ServiceParam typed String, the form that controller service calls take.
	 */
	public ServiceParam setParamStr(String str){
		ServiceParam spl = new ServiceParam();
		spl.setParam(str);
		spl.setParamType(String.class);
		return spl;
	}
}
