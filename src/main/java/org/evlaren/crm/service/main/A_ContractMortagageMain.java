/*
 * Drives the edit screen for a contract's mortgage record, and keeps its process lines and the
 * project's mortgage documents in the HTTP session between requests. Creating a record seeds one
 * line per step of the service flow whose type is 2. Modify and showInformation copy the record's
 * stored lines instead. Both lists are ordered by step index and cached under cmiDetail, and the
 * document list is cached as cmi_mds and as an oid map in cmi_mdMap. On save, form fields are
 * merged into the cached lines, those lines and the checked documents replace the record's own,
 * the session keys are cleared, and the base save runs.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PGeneralHdMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.ContractMortagageInfoLineVO;
import org.evlaren.crm.service.vo.ContractMortagageInfoVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.MortagageDocumentVO;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowLineVO;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractMortagageMain extends PGeneralHdMain implements
		IA_ContractMortagageMain {

	/**
	 * Names the record's line collection; save() passes the same name to removeAllLine and
	 * addLine.
	 */
	public String getDetailProperty() {
		return "contractMortagageInfoLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();

		// The session detail is built only after the base handling of the action has run. Create
		// seeds new lines, while modify and showInformation rebuild them from the stored record.
		if (code.equals("create")) {
			super.execAction(action);
			this.addDetail2Session();
		}
		else if(code.equals("modify")){
			super.execAction(action);
			this.takeDetail2Session();
		}
		else if(code.equals("showInformation")){
			super.execAction(action);
			this.takeDetail2Session();
		}
		else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		String code = action.getCode();

		// contractChanged resolves to the mntInput result instead of whatever the base class would
		// return.
		if (code.equals("contractChanged")) {

			return "mntInput";
		}

		return super.getExecActionResult(action);
	}

	private void addDetail2Session() throws BfpException {
		HttpServletRequest request = this.getRequest();
		HttpSession session = request.getSession();
		// Any earlier cmiDetail list is removed first, so a list left from another record never
		// carries over into this one.
		session.removeAttribute("cmiDetail");

		List list = new ArrayList();

		ContractMortagageInfoVO cmi = (ContractMortagageInfoVO) this
				.getValueObject();

		Collection lines = getServiceFlowLines();

		// With no type-2 service flow the method stops here, leaving cmiDetail unset and skipping
		// the mortgage document lookup.
		if (lines == null)
			return;

		ContractMortagageInfoLineVO cmiDetail;
		for (Iterator it = lines.iterator(); it.hasNext();) {
			ServiceFlowLineVO line = (ServiceFlowLineVO) it.next();

			// Each flow step gets a fresh line tied to the record; handler, date and remark stay
			// empty until the form is saved.
			cmiDetail = generateDetailVO(cmi);

			cmiDetail.setServiceFlowLine(line);

			list.add(cmiDetail);
		}

		List newList = orderList(list);

		session.setAttribute("cmiDetail", newList);
		
		//贷款资料
		this.addMortagageDoc2Session();
	}

	private void takeDetail2Session() throws BfpException {
		HttpServletRequest request = this.getRequest();
		HttpSession session = request.getSession();
		session.removeAttribute("cmiDetail");


		ContractMortagageInfoVO cmi = (ContractMortagageInfoVO) this
				.getValueObject();

		Collection list = cmi.getContractMortagageInfoLine();

		Collection newDetail = new ArrayList();

		// A record without lines returns here, before the document list and selection are loaded.
		if (list == null)
			return;

		ContractMortagageInfoLineVO oldLine,newLine;
		ServiceFlowLineVO sfl;
		for (Iterator it = list.iterator(); it.hasNext();) {
			oldLine = (ContractMortagageInfoLineVO) it.next();

			// The stored lines are not reused. Each one is copied into a new line with status 1,
			// carrying over only the flow step, handler, process date and remark.
			newLine = generateDetailVO(cmi);

			sfl = oldLine.getServiceFlowLine();
			newLine.setServiceFlowLine(sfl);
			
			String handler = oldLine.getHandler();
			newLine.setHandler(handler);
			
			Date pDate = oldLine.getProcessDate();
			newLine.setProcessDate(pDate);
			
			String remark= oldLine.getRemark();
			newLine.setRemark(remark);
			
			newDetail.add(newLine);
		}

		List newList = orderList(newDetail);
		
		session.setAttribute("cmiDetail", newList);

		this.takeMortagageDoc2Session();
	}

	/**
	 * Fetches every service flow and returns the lines of the first one whose service type is 2.
	 * Returns null when none matches or the query yields null.
	 */
	private Collection getServiceFlowLines() throws BfpException {
		Collection data = getAllDataByVO(new ServiceFlowVO());
		if (data != null) {
			for (Iterator it = data.iterator(); it.hasNext();) {
				ServiceFlowVO sf = (ServiceFlowVO) it.next();

				short type = sf.getServiceType();
				
				if(type==2){
					return sf.getServiceFlowLine();
				}
			}
		}

		return null;

	}

	private ContractMortagageInfoLineVO generateDetailVO(
			ContractMortagageInfoVO cmi) {
		ContractMortagageInfoLineVO line = new ContractMortagageInfoLineVO();
		line.setParent(cmi);
		// Lines are always built with the record as parent and an operation status of 1.
		line.setOprStatus((short) 1);

		return line;
	}

	/**
	 * Sorts by direct placement: a line whose step index is n lands in slot n-1, so steps indexed
	 * 3, 1, 2 come out as 1, 2, 3. Indexes must run from 1 to the number of lines. A larger index
	 * throws ArrayIndexOutOfBoundsException, and two lines with the same index leave one slot
	 * null.
	 */
	private List orderList(Collection detail) {
		ContractMortagageInfoLineVO[] lines = new ContractMortagageInfoLineVO[detail.size()];

		for (Iterator it = detail.iterator(); it.hasNext();) {
			ContractMortagageInfoLineVO element = (ContractMortagageInfoLineVO) it
					.next();

			ServiceFlowLineVO sfl = element.getServiceFlowLine();

			int index = sfl.getIndex();

			lines[index - 1] = element;
		}

		// The returned list is fixed-size and backed by the array, so callers can replace elements
		// but cannot add or remove any.
		return Arrays.asList(lines);
	}

	/**
	 * Builds the two-argument findAll call from the value object's class code as a String and the
	 * short 3. Only the class code is read, so any fresh instance of the wanted type serves as the
	 * argument.
	 */
	private Collection getAllDataByVO(IBfpValueObject vo) throws BfpException {
		Collection data = null;

		// 构造参数
		List paramList;

		ServiceParam param;

		paramList = new ArrayList();

		// 值对象代码
		param = new ServiceParam();
		param.setParam(vo.getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);

		// 查询类型
		param = new ServiceParam();
		param.setParam((short) 3);
		param.setParamType(short.class);
		paramList.add(param);

		// 调用服务
		data = (List) InvokeCtrlService("findAll", paramList);

		return data;
	}

	/**
	 * Merges the submitted form into the cached cmiDetail lines in place. The fields for each line
	 * are named by its flow step oid plus a fixed suffix.
	 */
	public void saveDataOfProccess() throws BfpException{
		HttpServletRequest request = this.getRequest();
		HttpSession session = request.getSession();
		List list = (List) session.getAttribute("cmiDetail");

		if (list == null)
			return;

		ContractMortagageInfoLineVO line;
		ServiceFlowLineVO sfl;
		
		String oid;
		
		for (Iterator it = list.iterator(); it.hasNext();) {
			line = (ContractMortagageInfoLineVO) it.next();

			sfl = line.getServiceFlowLine();

			oid = sfl.getOid();

			String date = request.getParameter(oid + "HandleDate");
			
			// A blank or absent date leaves the line's existing process date unchanged.
			if(date!=null&&!date.trim().equals("")){
				// The date is read as year-month-day separated by "-". A two-digit year is taken
				// to be 20xx, so "24-3-5" becomes 2024-03-05. Input with fewer than three parts,
				// or with non-numeric parts, is rejected with a BizException.
				String[] ymd = date.split("-");
				if(ymd.length<3){
					throw new BizException("处理日期格式不正确，应为年-月-日");
				}
				
				if(ymd[0].length()==2){
					ymd[0] = "20" + ymd[0];
				}
				
                // Parts after the third are ignored. Calendar.set replaces only year, month and
                // day, so the stored value keeps the current time of day. The calendar is lenient,
                // so 2024-13-01 rolls over to 2025-01-01.
                Calendar c = Calendar.getInstance();
                try{
                    c.set(Integer.parseInt(ymd[0]),Integer.parseInt(ymd[1])-1,Integer.parseInt(ymd[2]));
                }catch(NumberFormatException e){
                    throw new BizException("处理日期格式不正确，应为年-月-日");
                }
                
                line.setProcessDate(new java.sql.Date(c.getTimeInMillis()));
			}

			
			// Handler and remark are overwritten on every save, and they become null when the
			// field is absent from the request.
			String proccessor = this.getParameter(oid+"Proccessor");
			
			line.setHandler(proccessor);

			String remark = request.getParameter(oid + "ProccessRemark");

			line.setRemark(remark);
		}
		

		ContractMortagageInfoVO cri = (ContractMortagageInfoVO) this.getValueObject();

		// A record without a project takes it from the project picker's submitted oid, matched
		// against all projects. With no match the project stays null.
		if(cri.getProject()==null){
			String prjOid = request.getParameter("model.oprValueObject.project_select");
			
			
			Collection prjs=this.getAllDataByVO(new ProjectVO());
			for(Iterator it = prjs.iterator();it.hasNext();){
				ProjectVO prj = (ProjectVO)it.next();
				String oid1 = prj.getOid();
				
				if(oid1.equals(prjOid)){
					cri.setProject(prj);
					
					break;
				}
			}
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		// The duplicate-loan check applies only when the record's status is 1. It runs before the
		// form is merged, so a rejected save leaves the cached lines untouched.
		if(vo.getOprStatus()==1){
			boolean flag = this.checkHasLoad(vo);
		
			if(!flag){
				throw new BizException("该合同已办理贷款。</br>请勿重复办理");
			}
		}
		
		this.saveDataOfProccess();
		
		HttpServletRequest request = this.getRequest();
		HttpSession session = request.getSession();
		List list = (List) session.getAttribute("cmiDetail");

		ContractMortagageInfoVO cmi = (ContractMortagageInfoVO) vo;

		// The record's lines are replaced wholesale only when the session holds a non-empty list;
		// otherwise its existing lines are kept.
		if (list != null && list.size() > 0) {
			cmi.removeAllLine("contractMortagageInfoLine");

			ContractMortagageInfoLineVO cmil;
			for (Iterator it = list.iterator(); it.hasNext();) {
				cmil = (ContractMortagageInfoLineVO) it.next();

				cmi.addLine("contractMortagageInfoLine", cmil);
			}
		}
		session.removeAttribute("cmiDetail");

		// Checked documents arrive as oids and are resolved through the map cached by the document
		// loaders. When none are submitted, the record's document set is left as it was.
		String[] mds = request.getParameterValues("mortagageDoc");
		if(mds!=null){
			Map mdMap = (Map)session.getAttribute("cmi_mdMap");
			Set cmdSet = new HashSet();
			for(int i=0;i<mds.length;i++){
				MortagageDocumentVO md = (MortagageDocumentVO)mdMap.get(mds[i]);
				cmdSet.add(md);
			}
			cmi.setMortagageDocument(cmdSet);
		}

		// The cached document entries are cleared before the base save runs, so they are gone
		// whether or not that save succeeds.
		session.removeAttribute("cmi_mdMap");
		session.removeAttribute("cmi_mds");
		session.removeAttribute("cmi_mdsSelected");
		
		return super.save(vo);
	}

	public void contractChanged() throws BfpException {
		// The page data is rebuilt first, so the screen is refreshed even when no contract is
		// chosen and the method returns early.
		this.freshPage();
		
		ContractMortagageInfoVO cmi = (ContractMortagageInfoVO) this
				.getValueObject();

		SaleContractVO sc = cmi.getContract();
		
		if(sc==null) return;

		BigDecimal loan = sc.getLoanAmount();
		BigDecimal cLoan = sc.getBizLoanAmount();
		BigDecimal fundLoan = sc.getFundLoanAmount();//公积金

		// The three loan amounts are copied from the contract onto the record, replacing any
		// values already entered.
		cmi.setLoanAmount(loan);
		cmi.setBizLoanAmount(cLoan);
		cmi.setFundAmount(fundLoan);

		// Only a record with status 1 reloads its document list here.
		if(cmi.getOprStatus()==1){
			this.addMortagageDoc2Session();
		}
		
		this.enrollComponentStatus("model.oprValueObject.company",true,true);
  	    this.enrollComponentStatus("model.oprValueObject.project",true,true);
	}

	private void freshPage() throws BfpException {
		// 准备MClass
		MUI mui = getCurrentEditMUI(getMClass());
		// Rebuilds the page setup from the current edit UI: the action list, the UI definition,
		// constant data and the property map of oprValueObject, followed by initial data and the
		// continue-save setting.
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);

		setConstantData(getMClass());

		setPropertyMap(getMClass(), "oprValueObject");

		initialData();

		setContinueSave();
	}
	
	/**
	 * 设置贷款资料到页面
	 * @throws BfpException
	 */
	private void addMortagageDoc2Session()throws BfpException{
		// Clears the previous list and map but not cmi_mdsSelected. An empty or null lookup result
		// leaves both keys absent.
		this.getRequest().getSession().removeAttribute("cmi_mds");
		this.getRequest().getSession().removeAttribute("cmi_mdMap");
		ContractMortagageInfoVO mdv = (ContractMortagageInfoVO)this.getValueObject();
		IProjectVO project = mdv.getProject();
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(IProjectVO.class);
		paramList.add(param);
		Collection mds = (Collection) this.InvokeCtrlService("findMortagageByProject",paramList);
		//设置到页面
		if(mds!=null && !mds.isEmpty()){
			this.getRequest().getSession().setAttribute("cmi_mds",mds);
			MortagageDocumentVO md;
			// Keys each document by oid so save() can turn the submitted oids back into document
			// objects.
			Map<String,MortagageDocumentVO> mdMap = new HashMap<String,MortagageDocumentVO>();
			for(Iterator it= mds.iterator();it.hasNext();){
				md = (MortagageDocumentVO)it.next();
				mdMap.put(md.getOid(), md);
			}
			this.getRequest().getSession().setAttribute("cmi_mdMap",mdMap);
		}
	}
	
	private void takeMortagageDoc2Session()throws BfpException{
		// Works like addMortagageDoc2Session and also rebuilds the selection. cmi_mdsSelected is
		// set to the record's current documents, but only when the project has documents and the
		// record holds at least one.
		getRequest().getSession().removeAttribute("cmi_mds");
		getRequest().getSession().removeAttribute("cmi_mdMap");
		getRequest().getSession().removeAttribute("cmi_mdsSelected");
		ContractMortagageInfoVO mdv = (ContractMortagageInfoVO)this.getValueObject();
		IProjectVO project = mdv.getProject();
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(IProjectVO.class);
		paramList.add(param);
		Collection mds = (Collection) this.InvokeCtrlService("findMortagageByProject",paramList);
		//设置到页面
		if(mds!=null && !mds.isEmpty()){
			getRequest().getSession().setAttribute("cmi_mds",mds);
			MortagageDocumentVO md;
			Map<String,MortagageDocumentVO> mdMap = new HashMap<String,MortagageDocumentVO>();
			for(Iterator it= mds.iterator();it.hasNext();){
				md = (MortagageDocumentVO)it.next();
				mdMap.put(md.getOid(), md);
			}
			getRequest().getSession().setAttribute("cmi_mdMap",mdMap);
			
			//选中部分
			ContractMortagageInfoVO cmi = (ContractMortagageInfoVO)this.getValueObject();
			Set mdSet = cmi.getMortagageDocument();
			if(mdSet==null || mdSet.isEmpty()) return;

			for(Iterator it= mdSet.iterator();it.hasNext();){
				md = (MortagageDocumentVO)it.next();
				String oid = md.getOid();
				String name = md.getName();
			}
			
			getRequest().getSession().setAttribute("cmi_mdsSelected",mdSet);
		}
	}
	
	/**
	 * 检查是否已办理了贷款的服务流程
	 * @throws BfpException
	 */
	private boolean checkHasLoad(IBfpValueObject vo)throws BfpException{
		ContractMortagageInfoVO cm = (ContractMortagageInfoVO)vo;
		
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(cm.getContract());
		param.setParamType(SaleContractVO.class);
		paramList.add(param);
		
		// The service returns an array whose first element is an Integer count. The result is
		// true, which lets save proceed, only when that count is zero.
		Object[] data = (Object[]) this.InvokeCtrlService("checkHasLoad", paramList);
		
		Integer count = (Integer)data[0];
		if(count!=0){
			return false;
		}
		else{
			return true;
		}
	}
	
	/**
	 * 设置查询参数
	 * @throws BfpException
	 */
	public void setQeruySchemeParam()throws BfpException{
		this.setUiEvent(true);
		
		String component = this.getParameter("component");		
		
		if(component!=null && component.equals("contract")){//只能从当前项目中选择合同
			Map params = new HashMap();
			// The filter takes the record's project as it stands, which is null if none has been
			// chosen yet.
			params.put("project", this.getVO().getProject());
			this.getBfpActivityContext().put("promptParam", params);
		}
		// returnValue is set whichever component asked; only the contract component also gets the
		// project filter.
		this.addInitData("returnValue", "true");
	}
	
	private ContractMortagageInfoVO getVO(){
		return (ContractMortagageInfoVO)getValueObject();
	}
	
	@Override
	protected void initProjectData()throws BfpException{
		super.initProjectData();
		
		// After the base project setup, reloads the document list for the record's project.
		this.addMortagageDoc2Session();
	}
}
