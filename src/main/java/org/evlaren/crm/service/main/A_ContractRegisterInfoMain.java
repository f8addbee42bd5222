/*
 * Drives the create, modify, view and save screens for a contract registration record that is tied
 * to a sale contract and a service-flow step. A new record gets its gestor and transactor from the
 * logged-in staff, may be bound to a contract found by room or contract oid, and takes the first
 * schedule step with type 1 and child type 3 as its service flow. Modify, view and
 * setDataBySaleContract rebuild the read-only history lines with a SQL query over every
 * registration row of the same contract. Saving requires extra fields when the step's child type
 * is 3, and refuses a second registration of that kind whose status is not 7 for the same
 * contract; signRegis runs the same check and reports it back to the UI.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.ContractRegisterInfoLineVO;
import org.evlaren.crm.service.vo.ContractRegisterInfoVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;

public class A_ContractRegisterInfoMain extends PVoucherWithAttachmentMain
		implements IA_ContractRegisterInfoMain {

	

	/**
	 * createNewValueObject splits this name on commas and builds one table title entry and one
	 * table data entry for each part, so a comma-separated value would add more tables.
	 */
	public String getEditDetailProperty() {
		return "contractRegisterInfoLine";
	}

	/******************************************
	 * 事件处理函数
	 ******************************************
	 */

	@Override
	public void execAction(final MAction action) throws BfpException {
		final String code = action.getCode();
		if (code.equals("create")) {
			super.execAction(action);
		} else if (code.equals("modify")) {
			super.execAction(action);
		} else if (code.equals("showInformation")) {
			super.execAction(action);
			
		} else {
			super.execAction(action);
		}
	}

	/**
	 * For initialDetail, the request's property parameter is appended to the view name, so
	 * property "contractRegisterInfoLine" gives "mntDetailInitialcontractRegisterInfoLine".
	 */
	@Override
	public String getExecActionResult(final MAction action) {
		if (action.getCode().equals("getCustom")) {
			return "mntInput";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if(action.getCode().equals("setDataBySaleContract")){
			return "mntInput";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (action.getCode().equals("initialDetail")) {
			return new StringBuilder("mntDetailInitial").append(
					getParameter("property")).toString();
		} else 
			return super.getExecActionResult(action);
	}

	@Override
	public void initData(final MAction action) throws BfpException {
		super.initData(action);
		final String actionCode = action.getCode();
		if (actionCode.equals("create"))
			;
	}

	/**
	 * For the contract picker, once a project is set, this adds an extra HQL where fragment to the
	 * prompt. The fragment allows only status 3 contracts of that project that are not yet
	 * referenced by a status 3 registration whose service flow has child type 3. Single quotes in
	 * the project oid are doubled so the value stays inside its quoted literal. Other components
	 * use the parent's scheme, and in both cases returnValue "true" is sent back.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		final String component = getParameter("component");
		ContractRegisterInfoVO crivo  = (ContractRegisterInfoVO)this.getValueObject();
		if (component != null && component.equals("contract") && crivo.getProject()!=null) {
			getBfpActivityContext()
			.put(
					"promptParamCustomWhere",
					" and SaleContractVO.oid not in" +
					"(select crv.contract from ContractRegisterInfoVO crv " +
					"where crv.status=3 and crv.contract is not null and crv.serviceFlow.childType=3) " +
					"  and SaleContractVO.status=3  " +
					" and SaleContractVO.project.oid = '" + (crivo.getProject().getOid() == null ? null : crivo.getProject().getOid().replace("'", "''")) + "'"
					);
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
			ContractRegisterInfoVO vo = (ContractRegisterInfoVO)super.createNewValueObject();
			vo.setGestor(this.getUser().getStaff());
			vo.setTransactor(this.getUser().getStaff());
			
			// Builds the three arguments for the findByProperties control service: the schedule
			// class code, then empty property-name and value arrays, so no property filter is
			// applied.
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam sp1 = new ServiceParam();
			sp1.setParamType(String.class);
			sp1.setParam(new ScheduleMaintainVO().getMClassValueObjectCode());
			paramList.add(sp1);
			
			sp1 = new ServiceParam();
			sp1.setParamType(String[].class);
			sp1.setParam(new String[0]);
			paramList.add(sp1);
			
			sp1 = new ServiceParam();
			sp1.setParamType(Object[].class);
			sp1.setParam(new Object[0]);
			paramList.add(sp1);
			
			List result = (List) InvokeCtrlService("findByProperties", paramList);
			// The company, continue-save mode and editable detail tables are registered only when
			// at least one schedule exists.
			if (result != null && result.size()>0){
				this.enrollCompany(this.getUser().getCompany());
				this.setContinueSave();
				final String[] properties = StringUtils.split(
						this.getEditDetailProperty(), ",");
				if (properties != null) {
					for (int i = 0; i < properties.length; i++) {
						addInitData(new StringBuilder("tableTitle_")
								.append(properties[i]).toString(),
								this.getTableTitleXML(properties[i]));
						addInitData(new StringBuilder("tableData_").append(
								properties[i]).toString(), this
								.getTableDataXML(this.getValueObject(),
										properties[i]));
					}
				}
				this.setBFPEditTableActions();
			}
			// roomOid selects the status 3 sale contract for that room, and when several match,
			// the first one returned is used. The contract's project is copied, and the company
			// and project fields are registered with both status flags set to true.
			String roomOid = this.getParameter("roomOid");
			
			if(!StringUtils.isEmpty(roomOid)){
				String hql = "from SaleContractVO vo where vo.room.oid='"+roomOid.replace("'", "''")+"' and status=3";
				
				BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
				List lst = bfpDao.findByHQL(hql);
				if(lst!=null && lst.size()>0){
					vo.setContract((SaleContractVO)lst.get(0));
					vo.setProject(vo.getContract().getProject());
					enrollComponentStatus("model.oprValueObject.company", true, true);
					enrollComponentStatus("model.oprValueObject.project", true, true);
				}
			}
			
			// This runs after the room lookup, so a contractOid parameter replaces any contract
			// chosen from roomOid.
			String contractOid = this.getParameter("contractOid");
			if(!StringUtils.isEmpty(contractOid)){
				String hql = "from SaleContractVO vo where vo.oid='"+contractOid.replace("'", "''")+"'";
				
				BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
				List lst = bfpDao.findByHQL(hql);
				if(lst!=null && lst.size()>0){
					vo.setContract((SaleContractVO)lst.get(0));
					vo.setProject(vo.getContract().getProject());
					enrollComponentStatus("model.oprValueObject.company", true, true);
					enrollComponentStatus("model.oprValueObject.project", true, true);
				}
			}
			
			// The default service flow is the first schedule with type 1 and child type 3. If
			// there is none, the field stays unset and save rejects the record.
			String hql = "from ScheduleMaintainVO vo where vo.type=1 and childType =3";
			
			BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			List lst = bfpDao.findByHQL(hql);
			if(lst!=null && lst.size()>0){
				vo.setServiceFlow((ScheduleMaintainVO)lst.get(0));
			}
			
		return vo;
	}
	
	
	/**
	 * Called after the user picks a contract; parseModeal loads the posted form into the value
	 * object first. With no contract the lines are cleared. With a contract but no history rows,
	 * the previous lines stay, because a null result is not assigned. oprStatus 2 registers the
	 * company and project field status again.
	 */
	public void setDataBySaleContract() throws BfpException {
		
		parseModeal();
		ContractRegisterInfoVO vo = (ContractRegisterInfoVO) this.getValueObject();
		if(vo.getContract()==null){
			vo.setLine("contractRegisterInfoLine", null);
		}else{
			SaleContractVO sale = vo.getContract();
			Collection col = new ArrayList();
			col = setContractRegisterInfoLine(vo);
			if(col != null){
				vo.setContractRegisterInfoLine(col);
			}
		}
		this.initEditUI();
		if(vo.getOprStatus()==2){
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
	}
	

	/**
	 * Rebuilds the lines the same way as setDataBySaleContract, but after the parent's modify. The
	 * value object is enrolled again before the edit UI is built, so the view gets the rebuilt
	 * lines.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		parseModeal();
		ContractRegisterInfoVO vo = (ContractRegisterInfoVO) this.getValueObject();
		if(vo.getContract()==null){
			vo.setLine("contractRegisterInfoLine", null);
		}else{
			SaleContractVO sale = vo.getContract();
			Collection col = new ArrayList();
			col = setContractRegisterInfoLine(vo);
			if(col != null){
				vo.setContractRegisterInfoLine(col);
			}
		}
		enrollOprValueObject(vo);
		this.initEditUI();
	}

	/**
	 * Same line rebuild as modify, applied after the parent's read-only view.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		parseModeal();
		ContractRegisterInfoVO vo = (ContractRegisterInfoVO) this.getValueObject();
		if(vo.getContract()==null){
			vo.setLine("contractRegisterInfoLine", null);
		}else{
			SaleContractVO sale = vo.getContract();
			Collection col = new ArrayList();
			col = setContractRegisterInfoLine(vo);
			if(col != null){
				vo.setContractRegisterInfoLine(col);
			}
		}
		enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ContractRegisterInfoVO vo = (ContractRegisterInfoVO) bfpValueObject;
		// The history lines are built from other rows for display only, so they are cleared before
		// the object reaches the parent save.
		vo.setLines(null);
		if(vo.getServiceFlow()==null) 
			throw new BfpException("办理进度不能为空,请核实!");
		// When the step's child type is 3, both the voucher ID and the finish date must be filled
		// in.
		if(vo.getServiceFlow().getChildType() == 3) {
			if(StringUtils.isEmpty(vo.getVoucherID()))
				throw new BfpException("备案登记号不能为空,请核实!");
			if(vo.getFinishDate()==null)
				throw new BfpException("完成日期不能为空,请核实!");
		}
		
		// Any other registration of the same contract whose status is not 7 and whose service flow
		// has child type 3 blocks the save.
		if(vo!=null && vo.getContract()!=null && vo.getContract().getOid()!=null && !"".equals(vo.getContract().getOid())) {
			BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			
			String sql = "select reg.foid oid,reg.fstatus status from TCONTRACTREGISTERINFO reg,TSCHEDULEMAINTAIN jd " +
					" where reg.FCONTRACT='"+vo.getContract().getOid().replace("'", "''")+"' and reg.fstatus<>7 and reg.fserviceFlow=jd.foid and jd.FchildType=3 ";
			// On an update, the record's own oid is excluded so that resaving it does not match
			// itself.
			if(vo.getOid() != null)
				sql+=" and reg.fOid != '"+vo.getOid().replace("'", "''")+"'";
			List listSub = bfpDao.findBySQL(sql,true);
			if(listSub!=null && listSub.size()>0){
				throw new BfpException("该合同的备案登记已完成，请核实!");
			}
		}
		return super.save(bfpValueObject);
	}
	
	/*
	 * 设置合同办理信息行
	 */
	public Collection setContractRegisterInfoLine(ContractRegisterInfoVO vo) {
		// Each result row holds, in order: the row number, the step name, the handle date, the
		// gestor's name and the remark. CONVERT style 23 renders the date as yyyy-MM-dd, which is
		// the format Date.valueOf parses. The query selects every registration of the contract,
		// including the current one once it is stored.
		ContractRegisterInfoLineVO lineVo = null;
		Collection lineList = null;
		if(lineVo == null){
			lineList = new ArrayList();
		}
		/*获取合同vo对象和属性*/
		String contractOid = vo.getContract().getOid();
		String voucherOid = vo.getOid();
		List paramList = new ArrayList();
		String hql = "SELECT ROW_NUMBER () OVER (ORDER BY t1.foid ASC) AS ROWNU, t3.fname as serviceFlow,CONVERT (VARCHAR (100),t1.FHANDLDATE,23) AS ftranDate, t2.TNAME AS transactor,t1.fremark as remark "+
						  " FROM TCONTRACTREGISTERINFO t1 LEFT JOIN TSYSCORESTAFF t2 ON t1.FGESTOR = t2.TOID  "+ 
						  " LEFT JOIN TSCHEDULEMAINTAIN t3 ON t1.fserviceFlow = t3.fOid "+
						  " WHERE t1.FCONTRACT = '"+(contractOid == null ? null : contractOid.replace("'", "''"))+"'";
		try {
			ServiceParam param = new ServiceParam(hql, String.class);
			paramList.add(param);
			List list = (List) InvokeCtrlService("findBySql", paramList);
			if(list.size() > 0){
				for(int i = 0;i < list.size();i++){
					lineVo = new ContractRegisterInfoLineVO();
					List lineVoList = (List)list.get(i);
						if(lineVoList.get(0) != null){
							lineVo.setIndex(Integer.parseInt(lineVoList.get(0).toString()));
						}
						if (lineVoList.get(1) != null) {
							lineVo.setServiceFlowLine(lineVoList.get(1).toString());
						}
						if (lineVoList.get(2) != null) {
							lineVo.setProcessDate(Date.valueOf(lineVoList.get(2).toString()));
						}
						if (lineVoList.get(3) != null) {
							lineVo.setHandleUser(lineVoList.get(3).toString());
						}
						if (lineVoList.get(4) != null) {
							lineVo.setRemark(lineVoList.get(4).toString());
						}
						lineList.add(lineVo);
				}
			}
			// Returns null both for no rows and after any exception (the stack trace is printed),
			// so callers keep the lines they already had.
			if(lineList != null && lineList.size() > 0){
				return lineList;
			}else{
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/******************************************
	 * 处理函数
	 ******************************************
	 */

	@SuppressWarnings("unused")
	private ContractRegisterInfoVO getVO() {
		return (ContractRegisterInfoVO) this.getValueObject();
	}
	
	
	/**
	 * Only builds the edit UI again for the current value object; getExecActionResult maps this
	 * action to the mntInput view.
	 */
	public void getCustom() throws BfpException {
			ContractRegisterInfoVO vo = (ContractRegisterInfoVO) this.getValueObject();
			this.initEditUI();
	}
	
	/**
	 * Passes the class code and the oid to the findByPrimaryKey control service as two String
	 * arguments.
	 */
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
	throws BfpException {
	List<ServiceParam> paramList = new ArrayList<ServiceParam>();
	ServiceParam param = new ServiceParam();
	param.setParam(mClassCode);
	param.setParamType(String.class);
	paramList.add(param);

	param = new ServiceParam();
	param.setParam(oid);
	param.setParamType(String.class);
	paramList.add(param);

	BfpValueObject result = (BfpValueObject) InvokeCtrlService(
			"findByPrimaryKey", paramList);
	return result;
	}
	
	/**
	 * Starts over with a fresh value object, including every default and lookup from
	 * createNewValueObject, and carries across only the selected project. The new object is then
	 * sent back as oprValueObject and enrolled.
	 */
	@Override
	public void changeProject() throws BfpException {
		//欲改为的业务单元
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		
		IBfpValueObject bfpObject = this.createNewValueObject();
		if (project != null)
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}
	
	/**
	 * 检查合同是否已完成备案登记
	 * @throws BfpException
	 */
	public void signRegis() throws BfpException {
		// Uses the same query as the duplicate check in save, but without excluding any oid.
		// returnValue is the message when a match exists and an empty string otherwise.
		this.setUiEvent(true);
		String errCode="";
		String errMsg = "";
		String resId = "";
		String contractOid = this.getParameter("contractOid");
		
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		String sql = "select reg.foid oid,reg.fstatus status from TCONTRACTREGISTERINFO  reg,TSCHEDULEMAINTAIN jd " +
				" where reg.FCONTRACT='"+(contractOid == null ? null : contractOid.replace("'", "''"))+"' and reg.fstatus<>7 and reg.fserviceFlow=jd.foid and jd.FchildType=3 ";
		List listSub = bfpDao.findBySQL(sql,true);
		if(listSub!=null && listSub.size()>0){
			Map m = (Map)listSub.get(0);
			int status = (Integer)m.get("status");
			errMsg="该合同已完成备案登记，请核实！";
		}
		
		this.addInitData("returnValue",errMsg);
	}
	
	
}
