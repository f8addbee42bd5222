/*
 * Manages a contract property-right record whose detail lines, one per step of the type 3 service
 * flow, are held in the HTTP session under "crDetail" between opening the form and saving it.
 * Create builds fresh lines from the flow's steps, while modify and view copy the stored lines
 * into new objects. On save, the posted date, handler and remark for each step are written into
 * the staged lines, these replace the record's lines, and the session entry is removed. A new
 * record is rejected when the control service reports that the contract already has a right
 * record.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PGeneralHdMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.ContractRightInfoLineVO;
import org.evlaren.crm.service.vo.ContractRightInfoVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowLineVO;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractRightMain extends PGeneralHdMain implements
		IA_ContractRightMain {
	
	public String getDetailProperty() {
			return "contractRightInfoLine";
		
	}


	/**
	 * The session staging comes after the parent's action because it reads the value object that
	 * the parent loads or creates.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		String code=action.getCode();
		if(code.equals("create")){
			super.execAction(action);
			addDetail2Session();
		}else if(code.equals("modify")){
			super.execAction(action);
			takeDetail2Session();
		}else if(code.equals("showInformation")){
			super.execAction(action);
			takeDetail2Session();
		}else {
			super.execAction(action);
		}
	}
    
	/**
	 * Any earlier staging is cleared first. If no type 3 flow exists, nothing is staged, and save
	 * then keeps the record's existing lines.
	 */
	private void addDetail2Session() throws BfpException {
		HttpServletRequest request=this.getRequest();
		HttpSession session=request.getSession();
		session.removeAttribute("crDetail");
		List list=new ArrayList();
		ContractRightInfoVO cr=(ContractRightInfoVO)this.getValueObject();
		Collection lines=getServiceFlowLines();
		if (lines==null)
			return ;
		Iterator it=lines.iterator();
		while(it.hasNext()){
			ServiceFlowLineVO line=(ServiceFlowLineVO)it.next();
			ContractRightInfoLineVO crDetail=generateDetailVO(cr);
			crDetail.setServiceFlowLine(line);
			list.add(crDetail);
		}
		List newList=orderList(list);
		session.setAttribute("crDetail", newList);
	}
	
	
	/**
	 * Copies the step, handler, date and remark into new lines parented to this record with
	 * oprStatus 1, and stages those copies instead of the loaded line objects.
	 */
	private void takeDetail2Session() {
		HttpServletRequest request=this.getRequest();
		HttpSession session=request.getSession();
		session.removeAttribute("crDetail");
		ContractRightInfoVO cri=(ContractRightInfoVO)this.getValueObject();
		Collection list=cri.getContractRightInfoLine();
		Collection newDetail=new ArrayList();
		if(list==null)
			return ;
		Iterator it=list.iterator();
		while(it.hasNext()){
			ContractRightInfoLineVO oldLine=(ContractRightInfoLineVO)it.next();
			ContractRightInfoLineVO newLine=generateDetailVO(cri);
			ServiceFlowLineVO sfl=oldLine.getServiceFlowLine();
			newLine.setServiceFlowLine(sfl);
			
			String handler=oldLine.getHandler();
			newLine.setHandler(handler);
			
			Date pDate=oldLine.getProcessDate();
			newLine.setProcessDate(pDate);
			
			String remark=oldLine.getRemark();
			newLine.setRemark(remark);
			
			newLine.setOprStatus((short) 1);
			newDetail.add(newLine);
		}
		List newList=orderList(newDetail);
		session.setAttribute("crDetail",newList);
		
	}


	/**
	 * Puts each line into slot (step index − 1), so steps with indexes 3, 1, 2 come out in the
	 * order 1, 2, 3 whatever the input order. The step indexes must run from 1 to the line count.
	 * The list that Arrays.asList returns cannot change size.
	 */
	private List orderList(Collection detail) {
		ContractRightInfoLineVO[] lines=new ContractRightInfoLineVO[detail.size()];
		Iterator it=detail.iterator();
		while(it.hasNext()){
			ContractRightInfoLineVO element=(ContractRightInfoLineVO)it.next();
			ServiceFlowLineVO sfl=element.getServiceFlowLine();
			int index=sfl.getIndex()-1;
			lines[index]=element;
		}
		return Arrays.asList(lines);
	}


	/**
	 * Every new line is parented to the record and has oprStatus 1.
	 */
	private ContractRightInfoLineVO generateDetailVO(ContractRightInfoVO cr) {
		ContractRightInfoLineVO line=new ContractRightInfoLineVO();
		line.setParent(cr);
		line.setOprStatus((short) 1);
		return line;
	}


	/**
	 * Returns the steps of the first flow, in findAll order, whose service type is 3, or null if
	 * there is no such flow.
	 */
	private Collection getServiceFlowLines() throws BfpException {
		Collection data=getAllDataByVO(new ServiceFlowVO());
		if(data!=null){
			Iterator it=data.iterator();
			while(it.hasNext()){
				ServiceFlowVO sf=(ServiceFlowVO)it.next();
				short type=sf.getServiceType();
				if(type==3){
					return sf.getServiceFlowLine();
				}
			}
		}
		return null;
	}


	/**
	 * Calls the findAll control service with the class code and the short value 3 as its two
	 * arguments.
	 */
	private Collection getAllDataByVO(IBfpValueObject vo) throws BfpException{
		Collection data=null;
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(vo.getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		
		ServiceParam param2=new ServiceParam();
		param2.setParam((short) 3);
		param2.setParamType(short.class);
		paramList.add(param2);
		
		data=(List)InvokeCtrlService("findAll", paramList);
		return data;
	}


	public void saveDataOfProccess() throws BfpException {
		HttpServletRequest request=this.getRequest();
		HttpSession session=request.getSession();
		
		List list=(List)session.getAttribute("crDetail");
		if(list==null){
			return ;
		}
		Iterator it=list.iterator();
		while(it.hasNext()){
			ContractRightInfoLineVO line=(ContractRightInfoLineVO)it.next();
			ServiceFlowLineVO sfl=line.getServiceFlowLine();
			String oid=sfl.getOid();
			
			// Form fields are named by the step oid followed by a suffix. A two-digit year gets
			// the prefix "20", so "24-03-05" becomes 2024-03-05. The time of day is taken from the
			// current clock. Input with fewer than three parts, or with non-numeric parts, is
			// rejected with a BizException.
			String date=request.getParameter(oid+"HandleDate");
			if(date!=null&&!date.trim().equals("")){
				String[] ymd=date.split("-");
				if(ymd.length<3){
					throw new BizException("处理日期格式不正确，应为年-月-日");
				}
				if(ymd[0].length()==2){
					ymd[0]="20"+ymd[0];
				}
				Calendar c=Calendar.getInstance();
				try{
					c.set(Integer.parseInt(ymd[0]),  Integer.parseInt(ymd[1])-1, Integer.parseInt(ymd[2]));
				}catch(NumberFormatException e){
					throw new BizException("处理日期格式不正确，应为年-月-日");
				}
				line.setProcessDate(new java.sql.Date(c.getTimeInMillis()));
			}
			// The handler and remark are assigned even when the fields are absent, which
			// overwrites the staged values with whatever the request holds.
			String proccessor=this.getParameter(oid+"Proccessor");
			line.setHandler(proccessor);
			String remark=request.getParameter(oid+"ProccessRemark");
			line.setRemark(remark);
		}
		// When the record has no project, the project_select form value is matched against the
		// oids of all projects from findAll. If nothing matches, the project stays unset.
		ContractRightInfoVO cri=(ContractRightInfoVO)this.getValueObject();
		if(cri.getProject()==null){
			String prjOid=request.getParameter("model.oprValueObject.project_select");
			Collection prjs=getAllDataByVO(new ProjectVO());
			Iterator it1=prjs.iterator();
			while(it1.hasNext()){
				ProjectVO prj=(ProjectVO)it1.next();
				String oid=prj.getOid();
				if(oid.equals(prjOid)){
					cri.setProject(prj);
					return ;
				}
			}
		}
	}


	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		// The duplicate check applies only to records with oprStatus 1; updates skip it.
		if(vo.getOprStatus()==1){
			boolean flag=checkHasRighted(vo);
			if(!flag){
				throw new BizException("该合同已办理产权。</br>请勿重复办理");
			}
		}
		saveDataOfProccess();
		
		HttpServletRequest request=this.getRequest();
		HttpSession session=request.getSession();
		List list=(List)session.getAttribute("crDetail");
		ContractRightInfoVO cri=(ContractRightInfoVO)vo;
		// The record's lines are replaced only when staged lines exist. The session entry is
		// removed in every case, so a second save without reopening the form leaves the lines
		// unchanged.
		if(list!=null&&list.size()>0){
			cri.removeAllLine("contractRightInfoLine");
			Iterator it=list.iterator();
			while(it.hasNext()){
				ContractRightInfoLineVO cril=(ContractRightInfoLineVO)it.next();
				cri.addLine("contractRightInfoLine", cril);
			}
		}
		session.removeAttribute("crDetail");
		return super.save(vo);
	}
		
	/**
	 * Returns true only when the count in element 0 of the service result is zero.
	 */
	private boolean checkHasRighted(IBfpValueObject vo) throws BfpException{
		ContractRightInfoVO cr=(ContractRightInfoVO)vo;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(cr.getContract());
		param.setParamType(SaleContractVO.class);
		paramList.add(param);
		Object[] data = (Object[]) InvokeCtrlService("checkHasRighted",
				paramList);
		Integer count=(Integer)data[0];
		if(count.longValue()==0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * For the contract picker, passes the current project to the prompt as the "project" entry of
	 * promptParam. returnValue is always "true".
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		final String component = getParameter("component");
		if (component != null && component.equals("contract")) {
			Map params=new HashMap();
			params.put("project", getVO().getProject());
			getBfpActivityContext()
			.put("promptParam",params);
		}
		addInitData("returnValue", "true");
	}
	
	private ContractRightInfoVO getVO(){
		return (ContractRightInfoVO)this.getValueObject();
	}
}
