/*
 * Shows a cost record. The view action looks up the activity named on the record, gives the
 * record's underlying voucher that activity's class, and either points the page at an
 * audit-information JSP when that file exists under the web root or builds an iframe to the
 * activity's main UI. initial and fresh add a happen flag of true after the inherited setup.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.template.main.GeneralDataMain;

public class HappenCostMain extends GeneralDataMain implements
		IHappenCostMain {

	@Override
	public String getExecActionResult(MAction action){
		// Only the view action leads to the information result; every other action uses the
		// parent's result.
		if(action.getCode().equals("view")){
			return "information";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * The activity is looked up for the logged-in user; when none is found, the voucher is left
	 * unchanged and information is set empty.
	 */
	public void view()throws BfpException{
		HappenCostVO costVo = (HappenCostVO)getCurrentValueObject();
		String mActCode = costVo.getMactivity();
		String mClass = costVo.getMclassCode();
		IVoucherVO costOpr = costVo.getHappenCost();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mActCode);
		param.setParamType(String.class);
		paramList.add(param);
		MActivity mActivity = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
		StringBuffer html=new StringBuffer();
		if(mActivity!=null){
			costOpr.setMClass(mActivity.getMClass());
			StringBuffer information=new StringBuffer("jsp/");
			paramList=new ArrayList();
			param=new ServiceParam();
			param.setParam(mActivity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			param=new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			List list=(List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			// The path is jsp/, then each package name lower-cased with a slash, then the record's
			// class code and AuditInformation.jsp; packages A and B with class X give
			// jsp/a/b/XAuditInformation.jsp.
			for(int i=0;list!=null&&i<list.size();i++){
				information.append(list.get(i).toString().toLowerCase()).append("/");
			}
			information.append(mClass).append("AuditInformation.jsp");
			String realPath=ServletActionContext.getServletContext().getRealPath("/");
			File file=new File(realPath+information.toString());
			addInitData("isOverridedInformation", file.exists());
			// When the file exists the page includes it and html stays empty; otherwise an iframe
			// opens the activity's main UI with operation showInformation for the voucher's oid.
			// In both cases the voucher goes into the session as detailData.
			if(file.exists()){
				addInitData("oprValueObject",costOpr);
				addInitData("uifile", "/"+information.toString());
				StringBuffer htmloid=new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='").append(costOpr.getOid()).append("'>");
				addInitData("primary_oid", htmloid.toString());
				this.getSession().put("detailData", costOpr);
			}else{
				addInitData("oprValueObject",costOpr);
				html=new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='").append(costOpr.getOid()).append("'>")
				.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
				.append("src='").append(mActivity.getMUIMain().getCode()).append(".action?operation=showInformation")
				.append("&activitycode=").append(mActivity.getCode()).append("&oid=").append(costOpr.getOid()).append("'></iframe>");
				this.getSession().put("detailData", costOpr);
			}
		}
		addInitData("information", html.toString());
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		addInitData("happen", true);
	}
	@Override
	public void fresh() throws BfpException {
		super.fresh();
		addInitData("happen", true);
	}
}
