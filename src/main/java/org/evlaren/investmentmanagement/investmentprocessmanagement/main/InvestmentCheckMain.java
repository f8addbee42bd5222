/*
 * Drives the investment review form: it links the review to an investment project and a measure
 * scheme, fills the economic-behavior and behavior-line dropdowns, and answers UI events that
 * reload lines or check calculation results. Every lookup goes through the control service's
 * findByHql or findByPrimaryKey, and request parameters are quoted into HQL through escapeHql.
 * create, changeInvestProject and initialData all read and change the same value object held by
 * the base voucher class, so create must run super.create before touching it.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorLineVO;
import org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CalculationResultVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentCheckVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

/**
* 描述：投资检讨表 Main类
*/

public class InvestmentCheckMain extends HdVoucherMain implements IInvestmentCheckMain
{
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Stamps the current user's staff and that staff's department as gestor and department. If
		// the base returns null, the base factory is called again and its result is returned
		// unchanged.
		InvestmentCheckVO investmentCheckVO = (InvestmentCheckVO)super.createNewValueObject();
		if(investmentCheckVO!=null){
			StaffVO staff = getUser().getStaff();
			investmentCheckVO.setGestor(staff);
			investmentCheckVO.setDepartment(staff==null?null:staff.getDepartment());
			return investmentCheckVO;
		}
		return super.createNewValueObject();
	}
	public String getDetailProperty() {
		return "attachments";
	}
	public void execAction(MAction maction)
			throws BfpException
	{
		super.execAction(maction);
	}
	public String getExecActionResult(MAction action) {
		// changeInvestProject reuses the edit page. showInformation and modify both publish the
		// linked project's oid when the project and its oid are present, but only showInformation
		// picks its own result; modify and any other action fall through to the base result.
		if("changeInvestProject".equals(action.getCode())){
			return "mntInput";
		}else if(action.getCode().equals("showInformation")){
			InvestmentCheckVO vo = (InvestmentCheckVO)this.getValueObject();
			if(vo != null && vo.getInvestProject()!=null && vo.getInvestProject().getOid()!=null)
				this.addInitData("investProjectOid", vo.getInvestProject().getOid());
			return "showInformation";
		}else if(action.getCode().equals("modify")) {
			InvestmentCheckVO vo = (InvestmentCheckVO)this.getValueObject();
			if (vo != null && vo.getInvestProject()!=null && vo.getInvestProject().getOid()!=null)
				this.addInitData("investProjectOid", vo.getInvestProject().getOid());
		}
		return super.getExecActionResult(action);
	}

	public void initialData() throws BfpException {
		// The behavior dropdown lists every EconomicBehaviorVO. The behavior-line dropdown is
		// filled only when the record already has a behavior, so a new record starts with no
		// behaviorLine data.
		String hql = " from EconomicBehaviorVO ";
		this.querySql("behavior", hql);

		//页面编辑状态获取 行为子列表信息
		InvestmentCheckVO vo =(InvestmentCheckVO) this.getValueObject();
		if(vo!=null && vo.getBehavior()!=null){
			String behaviorOid = vo.getBehavior().getOid();
			String hql1 = " from EconomicBehaviorLineVO EconomicBehaviorLineVO where EconomicBehaviorLineVO.parent = '"
					+ escapeHql(behaviorOid) + "'";
			this.querySql("behaviorLine", hql1);
		}


		super.initialData();
	}

	/**
	 * Runs the HQL and turns each row's oid and name into a dropdown Node published under code. A
	 * non-empty result gets a leading empty-valued --请选择-- entry, an empty or null result
	 * publishes an empty list, and a code other than behavior or behaviorLine publishes nothing.
	 */
	public void querySql(String code,String hql) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List comboboxList = new ArrayList();
		List list = (List) this.InvokeCtrlService("findByHql", paramList);
		if (list != null && list.size() > 0) {
			Node node = new Node("", "--请选择--");
			comboboxList.add(node);
			for (int i = 0; i < list.size(); i++) {
				if("behavior".equals(code)){
					EconomicBehaviorVO projectType = (EconomicBehaviorVO) list.get(i);
					String strOid = projectType.getOid();
					String strName = projectType.getName();
					node = new Node(strOid, strName);
					comboboxList.add(node);
				}else if("behaviorLine".equals(code)){
					EconomicBehaviorLineVO projectType = (EconomicBehaviorLineVO) list.get(i);
					String strOid = projectType.getOid();
					String strName = projectType.getName();
					node = new Node(strOid, strName);
					comboboxList.add(node);
				}
			}
		}

		if("behavior".equals(code)){
			this.addInitData("behavior",comboboxList);
		}else if("behaviorLine".equals(code)){
			this.addInitData("behaviorLine",comboboxList);
		}
	}

	//HQL字符串字面量中的单引号转义
	private static String escapeHql(String value) {
		// For example, O'Brien becomes O''Brien, so the value stays inside the surrounding quotes.
		return value == null ? null : value.replace("'", "''");
	}

	public void loadBehaviorLine() throws BfpException {
		this.setUiEvent(true);
		String lineOid = this.getParameter("behaviorOid");
		String hql = " from EconomicBehaviorLineVO EconomicBehaviorLineVO where EconomicBehaviorLineVO.parent = '"
				+ escapeHql(lineOid) + "'";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List list = (List) this.InvokeCtrlService("findByHql", paramList);
		StringBuilder builder = new StringBuilder();
		if (list != null && list.size() > 0) {
			builder.append("&--请选择--");

			for (int i = 0; i < list.size(); i++) {
				EconomicBehaviorLineVO projectType =(EconomicBehaviorLineVO) list.get(i);
				String strOid = projectType.getOid();
				String strName = projectType.getName();

				builder.append("@" + strOid + "&" + strName);
			}
		}

		InvestmentCheckVO vo =(InvestmentCheckVO) this.getValueObject();
		// The same behaviorOid parameter is matched against EconomicBehaviorVO ids, and the first
		// match becomes the record's behavior, so a later changeBehaviorLine can combine both
		// names.
		String hqlS =" from EconomicBehaviorVO vo where vo.id='" +escapeHql(lineOid) +"'";
		List paramList1 = new ArrayList();
		paramList1.add(new ServiceParam(hqlS, String.class));
		List list1 = (List) this.InvokeCtrlService("findByHql", paramList1);
		if (list1 != null && list1.size() > 0) {
			EconomicBehaviorVO shi =(EconomicBehaviorVO) list1.get(0);
			vo.setBehavior(shi);
		}

		this.addInitData("returnValue", builder.toString());
	}

	public void changeBehaviorLine() throws BfpException {

		InvestmentCheckVO vo =(InvestmentCheckVO) this.getValueObject();
		// Sets the line whose id matches behaviorLineOid; when nothing matches, the previous line
		// is kept.
		String lineOid = this.getParameter("behaviorLineOid");
		String hqlS =" from EconomicBehaviorLineVO vo where vo.id='" +escapeHql(lineOid) +"'";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hqlS, String.class));
		List list = (List) this.InvokeCtrlService("findByHql", paramList);
		if (list != null && list.size() > 0) {
			EconomicBehaviorLineVO lineVO =(EconomicBehaviorLineVO) list.get(0);
			vo.setBehaviorLine(lineVO);
		}

		// The info is rebuilt only when both behavior and line are set.
		if (vo.getBehavior() != null && vo.getBehaviorLine() != null) {
			// The names are joined with no separator, so behavior A and line B give AB.
			String behaviorName  =(vo.getBehavior().getName()) +(vo.getBehaviorLine().getName());
			vo.setBehaviorInfo(behaviorName);
		}
	}

	/**
	 * Rebuilds the edit UI around the current record. The project oid is published only when
	 * investProjectOid is non-empty, and the oprStatustr flag is set for any status other than 3.
	 * The record is then enrolled and published as oprValueObject before initEditUI runs.
	 */
	public void changeInvestProject() throws BfpException {
		this.setUiEvent(true);

		String editOid = this.getParameter("investProjectOid");
		InvestmentCheckVO vo = (InvestmentCheckVO)this.getValueObject();
		if(vo!=null && editOid!=null && !"".equals(editOid)){
			InvestmentProjectVO investmentProject = vo.getInvestProject();
			vo.setInvestProject(investmentProject);
			addInitData("investProjectOid", investmentProject.getOid());
		}

		if(vo.getStatus()!=3){
			this.addInitData("oprStatustr", true);
		}

		enrollOprValueObject(vo);
		this.addInitData("oprValueObject",vo);
		this.initEditUI();
	}
	/**
	 * Links the project and the measure scheme named by request parameters, skipping each one
	 * whose parameter is empty. It then runs changeInvestProject so the edit page opens with those
	 * links shown.
	 */
	public void create() throws BfpException
	{
		super.create();
		InvestmentCheckVO vo = (InvestmentCheckVO)getValueObject();
		String investmentProjectOid = getParameter("investmentProjectOid");
		if(!StringUtils.isEmpty(investmentProjectOid)){
			InvestmentProjectVO investmentProject = (InvestmentProjectVO)this.findByPrimaryKey("InvestmentProjectVO", investmentProjectOid);
			vo.setInvestProject(investmentProject);
		}
		String measureSchemeOid = getParameter("measureSchemeOid");
		if(!StringUtils.isEmpty(measureSchemeOid)){
			MeasureSchemeVO MeasureScheme = (MeasureSchemeVO) this.findByPrimaryKey("MeasureSchemeVO",measureSchemeOid);
			vo.setMeasureScheme(MeasureScheme);
		}
		changeInvestProject();
		addInitData("returnValue", "true");
	}
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(oid, String.class));
		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",
				paramList);
	}

	//如未生成测算结果或者测算结果状态不为3的，不允许发起业务评审。
	public void measureVerify() throws BfpException{
		this.setUiEvent(true);
		String measureSchemeOid = this.getParameter("measureSchemeOid");
		// Only the first CalculationResultVO for the scheme is checked. No rows, or a first row
		// with a status other than 3, yields "true^" plus the message; status 3 yields "false".
		String hql = " from CalculationResultVO vo where vo.measureScheme.oid='" + escapeHql(measureSchemeOid) +"'";
		boolean exist1 = false;
		boolean exist2 = false;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List list = (List) this.InvokeCtrlService("findByHql", paramList);
		if(list.size()!=0){
			CalculationResultVO calculationVO = (CalculationResultVO)list.get(0);
			if(calculationVO.getStatus()!=3){
				exist2 = true;
			}
		}else
			exist1 = true;

		if(exist1|| exist2)
			this.addInitData("returnValue", "true^该测算方案尚未得出项目测算结果，不允许发起业务评审！");
		else
			this.addInitData("returnValue","false");
	}
}
