/*
 * Runs the contract planning book screens. It builds new and revised plan books and fills each
 * subject line with the amount still open for planning. It answers small UI checks through the
 * returnValue init data, and it imports books with their subject and product share lines from
 * Excel. The open amount comes from getOutConMoney, which surPlus and intoSubjectByOid call per
 * line. Books in one revision chain share a discCode: a new book uses its own oid, and a clone
 * keeps its source's. That chain is left out of the "already planned" deduction and is listed as
 * modification history.
 */
package org.evlaren.costmanagement.contractplan.main;

import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 合约规划簿（合约策规）解析
 *
 */
public class ContractPlanBookMain extends ProductAssignPSubjectHdvoucherMain implements IContractPlanBookMain, IAssignMain{

	/**
	 * Detail paths loaded with the book: subject lines, pay plan lines, and product share lines
	 * nested under subject lines. Only the first and third are edited and imported (see
	 * getEditDetailProperty).
	 */
	public String getDetailProperty() {
		return "contractPlanBookSubjectLine,contractPlanBookPayPlanLine,contractPlanBookSubjectLine.contractPlanBookProductShareLine";
	}

	/**
	 * Maps this screen's extra actions to their result views; any other action code falls through
	 * to the parent mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("ProductAssign".equals(action.getCode())){
			return "mntDetailInputFinancePayMakeLine";
		}else if("refresh".equals(action.getCode())){
			return "mntInput";
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Builds a blank book with a fresh oid and adjustType 1. When a project parameter is given, it
	 * presets and locks project and company. For a non-"create" type, it copies the contract
	 * catalog of the source book named by srcOid.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		//重新生成oid
		ContractPlanBookVO vo = (ContractPlanBookVO)super.createNewValueObject();
		vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		vo.setAdjustType((short) 1);
		// A missing type parameter means a plain creation; the value is kept in addInfo
		// "createType" so later steps can tell creation from derivation.
		String type = (getParameter("type")==null ? "create" : getParameter("type"));
		String projectOid = (getParameter("project")==null ? "" : getParameter("project"));
		if(!StringUtils.isEmpty(projectOid)){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("ProjectVO", String.class));
			paramList.add(new ServiceParam(projectOid, String.class));
			// Loads the project by primary key through the control service. The project's company
			// then becomes the book's company and the screen's current company.
			ProjectVO project = (ProjectVO)InvokeCtrlService("findByPrimaryKey", paramList);
			vo.setProject(project);
			vo.setCompany(project.getCompany());
			this.setCompany(vo.getCompany());
			enrollCompany(vo.getCompany());
			// Replaces the project drop-down choices with just this project, so the locked field
			// can only show it.
			List projects = (List)this.findValue("model.project");
			projects.clear();
			projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
			
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}

		vo.setAddInfo("createType",type);
		if(!"create".equals(type)){
			String struId = getParameter("struId");
			vo.setAddInfo("struId",struId);
			String srcOid = getParameter("srcOid");
			if(StringUtils.isNotEmpty(srcOid)){
				// Quotes in srcOid are doubled before being placed in the HQL literal. Only the
				// first matching catalog is used.
				String hql = new StringBuilder(" select contractCatalog from ContractPlanBookVO vo where vo.oid='").append(srcOid.replace("'", "''")).append("'").toString();
				List list = this.findByHQL(hql);
				if(list!=null && !list.isEmpty()){
					ContractCatalogVO catalog = (ContractCatalogVO)list.get(0);
					vo.setContractCatalog(catalog);
					this.enrollComponentStatus("model.oprValueObject.contractCatalog", true, true);
				}
			}
		}
		// A new book starts its own revision chain: discCode equals its oid. cloneObj passes this
		// code on unchanged to later versions.
		vo.setDiscCode(vo.getOid());
		return vo;
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		
		ContractPlanBookVO vo = (ContractPlanBookVO)getValueObject();
		surPlus(vo);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("ContractPlanBookVO", String.class));
		paramList.add(new ServiceParam(vo.getOid(), String.class));
		// This reload replaces vo, so the branches below work on the persisted state rather than
		// on the object surPlus just updated.
		vo = (ContractPlanBookVO)InvokeCtrlService("findByPrimaryKey", paramList);
		if(!StringUtils.isEmpty(vo.getApprovOid())){
			// The clone gets new oids and keeps discCode, so surPlus on it still excludes the
			// whole chain from the planned-elsewhere deduction.
			vo = cloneObj(vo);
			surPlus(vo);
			vo.setAdjustType((short) 2);
			// Clearing approvOid and resetting createType to "create" makes the clone behave as a
			// fresh, unapproved version when saved.
			vo.setApprovOid(null);
			vo.setAddInfo("createType","create");
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			enrollCompany(getUser().getCompany());
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}else{
			Collection<ContractPlanBookSubjectLineVO> subs = vo.getContractPlanBookSubjectLine();
			if(subs!=null && !subs.isEmpty()){
				for(ContractPlanBookSubjectLineVO line : subs){
					line.setOprStatus((short) 2);
				}
			}
		}
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		ContractPlanBookVO vo = (ContractPlanBookVO)getValueObject();
		surPlus(vo);
	}
	
	/**
	 * For every subject line whose oprStatus is not 3, this stores the open amount as subAmount
	 * and subNoAmount and stores surplus as open minus planned. For example, with 650 open and
	 * planAmount 400, costSurplus is 250.
	 */
	public void surPlus(ContractPlanBookVO vo) throws BfpException{
		
		Collection<ContractPlanBookSubjectLineVO> subs = vo.getContractPlanBookSubjectLine();
		if(subs!=null && !subs.isEmpty()){
			for(ContractPlanBookSubjectLineVO line : subs){
				if(line.getOprStatus()!=3){
					// The subject is the company account when one is set, otherwise the project
					// account; a line with neither would fail here. The cost project oid falls
					// back to "".
					String obj = ((line.getCompanyAccount()==null) ? line.getProjectAccount().getOid() : line.getCompanyAccount().getOid());
					String pro = ((line.getCostproject()==null) ? "" : line.getCostproject().getOid());
					// Passes the book oid and discCode so that this book and its own revision
					// chain are not counted as other plans using the subject.
					Map mm = getOutConMoney(obj,vo.getOid(),pro,vo.getDiscCode());
					BigDecimal taxs = (BigDecimal)mm.get("taxs");
					BigDecimal noTaxs = (BigDecimal)mm.get("noTaxs");
					line.setSubAmount(taxs);
					line.setSubNoAmount(noTaxs);
					line.setCostSurplus(line.getSubAmount().subtract(line.getPlanAmount()));//得到合约剩余
					line.setCostNoSurplus(line.getSubNoAmount().subtract(line.getPlanNoAmount()));//得到合约无稅剩余
				}
			}
		}
	}

	public void approvalRecords() throws BfpException {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
	}
	
	/**
	 * Reports whether the selected book can be restored, and writes only one message. Only the
	 * first current value object is checked, because the loop always leaves after it.
	 */
	public void restoreRemove() throws BfpException{
		this.setUiEvent(true);
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		List<ContractPlanBookVO> list = this.getCurrentValueObjects();
		if(list!=null && !list.isEmpty()){
			for(ContractPlanBookVO vo : list){
				// adjustType 3 marks a removed book here. Any other type means it was never
				// removed, and restoring is refused.
				if(vo.getAdjustType()!=3){
					this.addInitData("returnValue", "该合约规划没有被删除，请核实！");
					return;
				}else if(vo.getAdjustType()==3 && StringUtils.isNotEmpty(vo.getApprovOid())){
					this.addInitData("returnValue", "该合约规划上一版本已经删除，不可以恢复！");
					return;
				}else{
					this.addInitData("returnValue", "remove");
				}
				break;
			}
		}else{
			// With no current value objects the check passes and returns "true".
			this.addInitData("returnValue", "true");
		}
	}
	
	/**
	 * Blocks the action with a message naming the project when two things hold. The current user
	 * takes part in a status-2 workflow mail of one fixed class, and a status-2 approval exists
	 * for a project of the selected books. Otherwise it returns "true".
	 */
	public void checkVerify() throws BfpException{
		this.setUiEvent(true);
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		String sql = new StringBuilder("select factivityName from TWfBizMail mail left join TMCLASS mclass on mail.FMCLASS=mclass.FOID  where FMCLASS='D91405081146137809' and mail.FSTATUS=2  AND (SELECT COUNT (*) FROM TWfMailParticipator mailPart WHERE mail.foid = mailPart.fWfBizMail AND (mailPart.entityOId IN ('")
										.append(getUser().getOid()).append("'))) > 0").toString();
		List list = findBySQLMap(sql);
		// flag records whether the user has any such pending mail. The second query's result
		// counts only when flag is true.
		boolean flag =true;
		if(list==null || list.isEmpty() ){
			flag=false;
		}
		sql= new StringBuilder("select pro.fname name  from  tContractPlanApproval apr  left join tproject pro on pro.foid=apr.fproject  where apr.fproject in (select fproject from tcontractPlanbook where foid in ")
				.append(StringUtils.commaStrToSqlInValue(oid)).append(") ").append(" and apr.fStatus=2 ").toString();
		list = findBySQLMap(sql);
		if(list!=null && !list.isEmpty() && flag){
			Map map = (Map)list.get(0);
			String name = (String)(map.get("name")==null ? "" : map.get("name"));
			this.addInitData("returnValue", new StringBuilder(name).append("的合约规划正在审批中，请核实!").toString());
			return;
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Import is allowed only for a project that has no plan book yet. Any existing row for the
	 * project yields the refusal message.
	 */
	public void checkVerifyByImport() throws BfpException{
		this.setUiEvent(true);
		String project = getParameter("project");
		if(StringUtils.isEmpty(project)){
			return;
		};
		String sql = new StringBuilder("select foid oid from tcontractPlanbook where fproject='").append(project.replace("'", "''")).append("'").toString();
		List list  = findBySQLMap(sql);
		if(list!=null && !list.isEmpty()){
			this.addInitData("returnValue", "当前项目已经存在数据,不允许导入，请核实!");
			return;
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Returns the plain average of the incomeRates of all selected tax records, rounded half-up to
	 * 6 places. For example, 0.09 and 0.13 give 0.22 / 2 = 0.110000. If no tax record matches, no
	 * returnValue is written.
	 */
	public void changeTaxs() throws BfpException{
		this.setUiEvent(true);
		String taxOid = getParameter("taxOid");
		String hql = new StringBuilder(" from TaxsVO where oid in ").append(StringUtils.commaStrToSqlInValue(taxOid)).toString();
		List lists  = findByHQL(hql);
		if(lists!=null && !lists.isEmpty()){
			int index = 0;
			BigDecimal sum = BigDecimal.ZERO;
			for(Iterator it = lists.iterator();it.hasNext();){
				TaxsVO taxs = (TaxsVO)it.next();
				sum = sum.add(taxs.getIncomeRates());
				index++;
			}
			this.addInitData("returnValue",NumberUtils.div(sum,new BigDecimal(index+"")).setScale(6,BigDecimal.ROUND_HALF_UP));
			return;
		}
	}
	
	/**
	 * Builds the next version of a book. It gets a new oid, the current user as gestor and
	 * creator, oprStatus 1 and cleared timestamps. srcVoucherOid points to the source, oldAmount
	 * holds the source amount, and discCode is kept so the version stays in the same chain.
	 */
	public ContractPlanBookVO cloneObj(ContractPlanBookVO vo) throws BfpException{
		ContractPlanBookVO copy = null;
		try {
			copy = (ContractPlanBookVO)vo.clone(0);
			copy.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			copy.setGestor(getUser().getStaff());
			copy.setOprStatus((short) 1);
			copy.setCreateTime(null);
			copy.setLastUpdTime(null);
			copy.setCreator(this.getUser());

			copy.setSrcVoucherOid(vo.getOid());
			copy.setDiscCode(vo.getDiscCode());
			copy.setOldAmount(vo.getAmount());
			if(copy instanceof IHdVO){
				cloneAllDetail(copy);
			}
			// Every subject line and nested product share line gets its own new oid and oprStatus
			// 1, and its parent reference is cleared. This way the lines are stored as new rows of
			// the copy rather than as the source book's rows.
			Collection<ContractPlanBookSubjectLineVO> subs = copy.getContractPlanBookSubjectLine();
			if(subs!=null && !subs.isEmpty()){
				for(ContractPlanBookSubjectLineVO line : subs){
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					line.setOprStatus((short) 1);
					line.setParent(null);
					Collection<ContractPlanBookProductShareLineVO> pros = line.getContractPlanBookProductShareLine();
					if(pros!=null && !pros.isEmpty()){
						for(ContractPlanBookProductShareLineVO pro : pros){
							pro.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							pro.setOprStatus((short) 1);
							pro.setParent(null);
						}
					}
				}
			}
			
		}catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}
	
	/**
	 * Product assignment info is saved before the generic detail save runs.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		this.saveProductAssignInfo(detailValueObject);
		super.saveDetail(detailValueObject);
	}
	/**
	 * 修改指定科目行的规划金额，返回未拆分金额
	 * @throws BfpException
	 */
	public void changeLineAssignMoney() throws BfpException{
		this.setUiEvent(true);
		String rs = "";
		ContractPlanBookVO vo   = (ContractPlanBookVO)getValueObject();
		if(vo.getProject()!=null){
			String oid = this.getParameter("oid");
			Collection<ContractPlanBookSubjectLineVO> lines = vo.getContractPlanBookSubjectLine();
			for(ContractPlanBookSubjectLineVO l : lines){
				if(l!=null && l.getOprStatus()!=3){
					if(oid.equals(l.getOid())){
						BigDecimal money = NumberUtils.getBD(this.getParameter("money"));
						l.setPlanAmount(money);
						BigDecimal unAssignMoney = BigDecimal.ZERO;
						if(l.getContractPlanBookProductShareLine()!=null && !l.getContractPlanBookProductShareLine().isEmpty()){
							for (Iterator iter = l.getContractPlanBookProductShareLine().iterator(); iter
									.hasNext();) {
								ContractPlanBookProductShareLineVO line = (ContractPlanBookProductShareLineVO) iter
										.next();
								if(line!=null  && line.getMoney()!=null){
									unAssignMoney = unAssignMoney.add(line.getMoney());
								}
							}
						}
						unAssignMoney = money.subtract(unAssignMoney);
						l.setUnAssignMoney(unAssignMoney);
						rs = unAssignMoney+"";
						break;
					}
				}
			}
		}
		this.addInitData("returnValue",rs);
	}
	/**
	 * Delegates automatic product sharing to the parent, naming the nested share line path of this
	 * book.
	 */
	@Override
	public void productAutoShare(Object vo, String subjectOid,
			String productOids, BigDecimal unitPrice, BigDecimal number,
			BigDecimal assignMoney,BigDecimal incomeRates,BigDecimal inputTax) throws BfpException {
		super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney,incomeRates,inputTax, "contractPlanBookSubjectLine.contractPlanBookProductShareLine");
	}
	
	/**
	 * Builds a lookup of the subject lines that are already present, skipping lines with oprStatus
	 * 3. The key is the cost project oid ("" when absent) followed by the account oid; for
	 * example, project P1 and account A7 give "P1A7".
	 */
	public Map getDetailInfo(ContractPlanBookVO vo){
		Collection<ContractPlanBookSubjectLineVO> coll = vo.getContractPlanBookSubjectLine();
		Map map = new HashMap();
		if(coll!=null && !coll.isEmpty()){
			//取引科目做唯一条件
			for(ContractPlanBookSubjectLineVO line : coll){
				if(line.getOprStatus()!=3){
					String obj = ((line.getCompanyAccount()==null) ? line.getProjectAccount().getOid() : line.getCompanyAccount().getOid());
					String pro = ((line.getCostproject()==null) ? "" : line.getCostproject().getOid());
					map.put(pro+obj,pro+obj);
				}
			}
			return map;
		}
		return map;
	}
	
	/**
	 * Adds subject lines for the picked accounts in the JSON rows, skipping any account already
	 * present for the same cost project. With a project parameter the oids are read as project
	 * account lines and the project becomes the lines' cost project. Without one, they are read as
	 * company-and-project account lines.
	 */
	public void intoSubjectByOid() throws BfpException{
		this.setUiEvent(true);
		String projectOid = getParameter("project");
		String json=getParameter("rows");
		ContractPlanBookVO vo = (ContractPlanBookVO)getValueObject();
		Map deMap = getDetailInfo(vo);
		
		String oids = "";
		if(StringUtils.isNotEmpty(json)){
			List rows=Jacksons.toList(json);
			if((rows!=null)&&(!rows.isEmpty())){
				for (int i=0;i<rows.size();i++) {
					Map row=(Map)rows.get(i);
					String oid = (String)row.get("oid");
					// The key is built like getDetailInfo's, so an account already planned under
					// this project is not added twice.
					if(deMap.get(projectOid+oid)==null){
						oids = oids+oid+",";
					}
				}
			}
		}
		// Nothing new to add: the method returns without writing a returnValue.
		if(StringUtils.isEmpty(oids)){
			return ;
		}
		ProjectVO project=null;
		List coll = new ArrayList();
		String hql = "";
		if(StringUtils.isNotEmpty(projectOid)){
			hql = new StringBuilder(" from ProjectAccountLineVO where  oid in  ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
			coll = findByHQL(hql);
			hql = new StringBuilder("from ProjectVO where oid='").append(projectOid.replace("'", "''")).append("'").toString();
			List<ProjectVO> pro = findByHQL(hql);
			if(pro!=null && !pro.isEmpty()){
				project = pro.get(0);
			}
		}else{
			hql = new StringBuilder(" from CmpAndProAccountLineVO where  oid in  ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
			coll = findByHQL(hql);
		}
		
		// A LinkedHashSet keeps the query order of the new lines when they are appended to the
		// book.
		LinkedHashSet set=new LinkedHashSet();
		if(coll!=null){
			for (int i = 0; i < coll.size(); i++) {
				BfpValueObject obj = (BfpValueObject) coll.get(i);
				// Each new line comes from the metadata class of the subject line VO, so metadata
				// defaults apply before fields are set.
				ContractPlanBookSubjectLineVO dLine=(ContractPlanBookSubjectLineVO)createNewDetailValueObject(getMClass(new ContractPlanBookSubjectLineVO().getMClassCode()));
				dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				dLine.setOprStatus((short) 1);
				dLine.setCostproject(project);
				if(obj instanceof ProjectAccountLineVO){
					dLine.setProjectSubject((ProjectAccountLineVO)obj);
				}else{
					dLine.setCompanySubject((CmpAndProAccountLineVO)obj);
				}
				//取科目可用金额
				Map mm = getOutConMoney(obj.getOid(),vo.getOid(),project==null ? "" : project.getOid(),vo.getDiscCode());
				BigDecimal taxs = (BigDecimal)mm.get("taxs");
				BigDecimal noTaxs = (BigDecimal)mm.get("noTaxs");
				dLine.setSubAmount(taxs);
				dLine.setSubNoAmount(noTaxs);
				
				dLine.setCostSurplus(dLine.getSubAmount().subtract(dLine.getPlanAmount()));//得到合约剩余
				dLine.setCostNoSurplus(dLine.getSubNoAmount().subtract(dLine.getPlanNoAmount()));//得到合约无稅剩余
				set.add(dLine);
			}
			if(vo.getContractPlanBookSubjectLine()!=null){
				vo.getContractPlanBookSubjectLine().addAll(set);
			}else{
				vo.setContractPlanBookSubjectLine(set);
			}
		}
		this.addInitData("returnValue",true);
	}
	/**
	 * 得到金额
	 * @param subjectOid  科目的oid
	 * @return
	 */
	public Map getOutConMoney(String subjectOid,String oid,String projectOid,String srcOid)throws BfpException{
		BigDecimal taxs = BigDecimal.ZERO;
		BigDecimal noTaxs = BigDecimal.ZERO;
		//科目最新一版成本测算金额加上已生效的差异调整金额
		String adjust = " SELECT " +
						"\tISNULL(SUM(adjustLine.fadjustMentCost),0) " +
						"\tFROM tFinalCostAdjustLine adjustLine " +
						" " +
						"\tLEFT JOIN TFINALCOSTADJUST adjust ON adjust.foid = adjustLine.fparent  " +
						"\tLEFT JOIN TCOSTMEASUREGATHER hz ON hz.fOid = adjust.FPLANPHASE " +
						" " +
						"\tWHERE adjustLine.fsubject = l.FSUBJECT AND hz.fstage = p.FSTAGE and adjust.fstatus=3 ";
		String adjustTax = " SELECT " +
						"\tISNULL(SUM(adjustLine.fcostTax),0) " +
						"\tFROM tFinalCostAdjustLine adjustLine " +
						" " +
						"\tLEFT JOIN TFINALCOSTADJUST adjust ON adjust.foid = adjustLine.fparent  " +
						"\tLEFT JOIN TCOSTMEASUREGATHER hz ON hz.fOid = adjust.FPLANPHASE " +
						" " +
						"\tWHERE adjustLine.fsubject = l.FSUBJECT AND hz.fstage = p.FSTAGE and adjust.fstatus=3 ";
			// Only leaf project accounts are read, and only the most recent status-3 cost measure
			// of the project (ordered by creation time) is used. The two figures come from the
			// costAmount and costAmountTax columns.
			String sql = new StringBuilder("SELECT l.FSUBJECT oid, tax.fincomeRates inRate,costAmount = ISNULL(l.FCOST, 0) + ( ").append(adjust).append(
						" ),").append(
						" costAmountTax=ISNULL(l.fcostTax, 0) + ( ").append(adjustTax).append(
				" )").append(						
						" FROM \tTCOSTMEASURELINE l ").append(
	 					" LEFT JOIN TCOSTMEASURE p ON l.fParent = p.fOid ").append(
	 					" LEFT JOIN TPROJECTACCOUNTLINE acct ON acct.fOid = l.FSUBJECT ").append(
						" left join tTaxs tax on tax.foid=acct.fincomeTax ").append(
	 					" WHERE p.FSTATUS =3 ").append(
				        " AND acct.FLEAF = 1  and l.FSUBJECT='").append(escapeSqlLiteral(subjectOid)).append("'").append(
				        " and p.foid in (select top 1 foid from TCOSTMEASURE where FPROJECT = '").append(escapeSqlLiteral(projectOid)).append("' and fstatus =3  order by fcreateTime desc) ").toString();
			List cost = this.findBySQLMap(sql);
			// With no cost measure line found, both figures start from zero, so the deductions
			// below can make them negative.
			if(cost!=null && !cost.isEmpty()){
				Map map = (Map)cost.get(0);
				taxs = (BigDecimal)(map.get("costAmount")==null ? BigDecimal.ZERO : map.get("costAmount"));
				noTaxs = (BigDecimal)(map.get("costAmountTax")==null ? BigDecimal.ZERO : map.get("costAmountTax"));
			}
		
		//减去其他已提交或已生效的合约规划占用的规划金额
		String hygh = new StringBuilder("select ISNULL(sum(line.fplanNoAmount),0) planNoAmount, sum(line.fplanamount) planAmount  from tcontractPlanBookSubjectLine line ")
		.append(" left join tProjectAccountLine subp on subp.fOid=line.fprojectAccount ")
		.append(" left join tCmpAndProAccountLine subc on subc.fOid=line.fcompanyAccount ")
		.append(" left join tContractPlanBook book on line.fParent=book.fOid ")
		.append(" where book.fStatus in (2,3) and book.fversion=1 and subp.foid='").append(escapeSqlLiteral(subjectOid)).append("' and book.foid<>'")
		.append(escapeSqlLiteral(oid)).append("'")
		.append(" and book.fdiscCode<>'")
		.append(escapeSqlLiteral(srcOid)).append("' and book.fadjustType<>3")
				.toString();
		// Books are excluded when they are this book or share its discCode, so earlier versions of
		// the same chain do not reduce its own open amount. Books with adjustType 3 are not
		// counted either.
		cost = this.findBySQLMap(hygh);
		if(cost!=null && !cost.isEmpty()){
			Map map = (Map)cost.get(0);
			BigDecimal planAmount = (BigDecimal)(map.get("planAmount")==null ? BigDecimal.ZERO : map.get("planAmount"));
			BigDecimal planNoAmount = (BigDecimal)(map.get("planNoAmount")==null ? BigDecimal.ZERO : map.get("planNoAmount"));
			taxs = taxs.subtract(planAmount);
			noTaxs = noTaxs.subtract(planNoAmount);
		}
		
		//减去当前已生效规划中结余处理方式为1的结余金额
		String select = "select top 1 isNull(fsavingsTax,0) planAmount, isNull(fsavingsNoTax,0) planNoAmount ";
		String from = "from tContractPlanBookSubjectLine sl inner join TContractPlanBook c on sl.fParent=c.fOid and c.fStatus in(3) ";
		String where = new StringBuilder("where sl.FPROJECTACCOUNT='").append(escapeSqlLiteral(subjectOid))
						.append("' and c.fOID='").append(escapeSqlLiteral(oid)).append("' and sl.fbalanceHandleMode=1").toString();
		// Only savings on lines with balance handling mode 1 in this approved book are subtracted;
		// at most one row is read.
		cost = this.findBySQLMap(select+from+where);
		if(cost!=null && !cost.isEmpty()){
			Map map = (Map)cost.get(0);
			BigDecimal planAmount = (BigDecimal)(map.get("planAmount")==null ? BigDecimal.ZERO : map.get("planAmount"));
			BigDecimal planNoAmount = (BigDecimal)(map.get("planNoAmount")==null ? BigDecimal.ZERO : map.get("planNoAmount"));
			taxs = taxs.subtract(planAmount);
			noTaxs = noTaxs.subtract(planNoAmount);
		}
		Map result = new HashMap();
		result.put("taxs", taxs);
		result.put("noTaxs", noTaxs);
		return result;

	}
	
	/**
	 * Doubles single quotes for use inside a SQL string literal. A null stays null, which
	 * StringBuilder writes as the text "null".
	 */
	private static String escapeSqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	 /** 
     * 根据查询条件组装查询串，返回JqgGrid需要的数据格式JSON
     * @return
     * @throws BfpException
     */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		 String property = (getParameter("property")==null ? "" : getParameter("property"));
		 property = (StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property"));
		 if("contractBookModifyLine".equals(property)){
			 List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			 if(titles==null){
				 titles = geOtherDataTitle();
				 getBfpActivityContext().put(params.getString("titleKey"), titles);
			 }
		 }
		 return super.getJqGridModel(params);

	}
	
	/**
	 * For the modification-history grid, the rows are placed in the activity context under
	 * "showApprLineList" before the generic data lookup runs.
	 */
	public Map getJqGridData(String property) throws BfpException{
		if("contractBookModifyLine".equals(property)){
			Collection dataList =getOtherDataList();
			getBfpActivityContext().put("showApprLineList", dataList);
		}
		return super.getJqGridData(property);
	}
	
	/**
	 * Lists every book in the current book's discCode chain, newest update first. fmodifyOpen 1, 2
	 * and 3 map to the three entry labels; any other value yields no label.
	 */
	private Collection getOtherDataList() throws BfpException{
		ContractPlanBookVO vo = (ContractPlanBookVO)getValueObject();
		String codeOid = vo.getDiscCode();
		String sql = new StringBuilder(" select foid oid,fLastUpdTime modifyTime,fmodifyPerson modifyP ,case fmodifyOpen when 1 then '合约规划/新增' when 2 then '合约规划/修改' when 3 then '合同/新增' end modifyK ,fmodifyCon modifyC  from TCONTRACTPLANBOOK where fdiscCode='").append(escapeSqlLiteral(codeOid)).append("' order by fLastUpdTime desc ").toString();
		List list = findBySQLMap(sql);
		return list;
	}
	
	/**
	 * Column definitions for the history grid. The first, primary_oid, carries the row oid and is
	 * hidden with width 0; the rest match the aliases selected in getOtherDataList.
	 */
	private List geOtherDataTitle()
	{
	  List tts = new ArrayList();

	  TableTitle tt = new TableTitle();
	  tt.setName("primary_oid");
	  tt.setDisplay("hidden");
	  tt.setWidth(0);
	  tts.add(tt);
	  
	  tt = new TableTitle();
	  tt.setName("modifyTime");
	  tt.setDisplay("修改时间");
	  tt.setFormat("yyyy-MM-dd HH:mm:ss");
	  tt.setWidth(140);
	  tts.add(tt);
	  
	  tt = new TableTitle();
	  tt.setName("modifyP");
	  tt.setDisplay("修改人");
	  tt.setWidth(80);
	  tts.add(tt);
	  
	  tt = new TableTitle();
	  tt.setName("modifyK");
	  tt.setDisplay("修改入口");
	  tt.setWidth(100);
	  tts.add(tt);
	  
	  tt = new TableTitle();
	  tt.setName("modifyC");
	  tt.setDisplay("修改内容");
	  tt.setWidth(430);
	  tts.add(tt);
	  
	  return tts;
	}
	private String getDetailLineOid(BudgetPlanMDLineVO detail){
		
		return null;
	}
	
	public Map getContractPlanInfo() throws BfpException{
		return null;
	}
	
	/**
	 * The row grid gets the fixed workbook name as its export path; other grids use the generic
	 * template export.
	 */
	@Override
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		topconfig.getConfigProperty("bfp.transferFileHome");
		ServletActionContext.getServletContext().getRealPath("/");
		if("row".equals(getParameter("grid"))){
			this.addInitData("exportFilePath", "ContractPlanBook.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}
	
	/**
	 * 不用影响其他导入。
	 */
	public void importDataFromExcelHDGridRows(){
		//将导入的数据转化为Map
		//例如<property,List>
		MClass mClass = this.getMClass();
		//Excel中列名称与key的对应关系
		Map uniqueKeys = new HashMap();
		// otherPar carries the project oid from the list view. Its name and company name are
		// filled into every imported header.
		String project = getParameter("otherPar");
		if(StringUtils.isEmpty(project)){
			this.addInitData("errLog", "列表界面,项目不能为空，请核实！");
			return;
		}
		String sql = new StringBuilder("select pro.fname projectName,org.FNAME orgName from tproject pro left join TORGUNIT org on pro.fCompanyOid=org.FOID where pro.foid='").append(project.replace("'", "''")).append("'").toString();
		String projectName = "";
		String companyName = "";
		try {
			List projectInfo = findBySQLMap(sql);
			if(!CollectionUtils.isEmpty(projectInfo)){
				Map proInfo = (Map)projectInfo.get(0);
				projectName = (String)proInfo.get("projectName");
				companyName = (String)proInfo.get("orgName");
			}
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		// Each uniqueKey entry "class.fields" is split at its last dot. For example,
		// "ContractPlanBook.name^code" maps "ContractPlanBook" to "name^code", and the caret
		// becomes a comma so pks is {name, code}.
		if(!StringUtils.isEmpty(getParameter("uniqueKey"))){
			String[] keys = getParameter("uniqueKey").split(",");
			for(int i=0;i<keys.length;i++){
				if(keys[i].contains(".")){
					int pos = keys[i].lastIndexOf(".");
					String k = keys[i].substring(0,pos);
					String v = keys[i].substring(pos+1);
					uniqueKeys.put(k, v);
				}
			}
				uniqueKeys.put("_alertType_", getParameter("alertType"));
				//将其他参数传入map
				String pUniqueKey = (String)uniqueKeys.get(mClass.getCode());
				if(pUniqueKey == null){
					this.addInitData("errLog", "请设置主表主键,请核实!");
					return;
				}
				pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
				StringBuffer sb = new StringBuffer();
				try{
					List fileItemList = (List) getBfpActivityContext().get("importDataFile");
					if(fileItemList!=null && fileItemList.size()>0){
						Map dm = getGridData(mClass,fileItemList);
						//得到行的数据
						List rows = (List)dm.get(mClass.getCode());
						//入库信息map
						Map dataMap = new HashMap();
						//需要管理的明细行
						String[] linePs = getEditDetailProperty().split(",");
						// Each spreadsheet row is flat. Header fields use plain column keys, and
						// line fields use "line_field_n", where n is a repeated line slot in the
						// same row. The loop below builds an empty list per header field and, per
						// line table, a map of field lists plus "parent" and "index" lists and a
						// "<line>Max" count of slots.
						if(rows!=null){
							//第一层key为行字段的名称，第二层为当前行字段的key
							Map infos = new HashMap();
							//第二层的key为当前表头字段的名称
							Map parentMap = new HashMap();
							//表头值遍历头信息
							Map item = (Map)rows.get(0);
							//生成头信息模版相关联的map，考虑到导入的数据不完整提前拼装好数据
							Set<String> keys1 = item.keySet();
							for(String k : keys1){
								//如果是行上的数据
								String[] ks = k.split("_");
								if(ks.length==3){
									Map lm = (Map)infos.get(ks[0]);
									if(lm==null){
										lm = new HashMap();
										lm.put("parent",new ArrayList());
										lm.put("index",new ArrayList());
										//是费用科目表
										if(k.indexOf("contractPlanBookSubjectLine_")!=-1){
											lm.put("addInfo.parent", new ArrayList());
										}
										infos.put(ks[0], lm);
									}
									//提前生成好列 例如 xxx_id_1
									List lps = (List)lm.get(ks[1]);
									if(lps==null){
										lm.put(ks[1], new ArrayList());
									}
									Integer maxC = (Integer)infos.get(ks[0]+"Max");
									if(maxC==null){
										maxC = 0;
									}
									// Tracks the highest slot number seen per line table. For
									// example, columns …_planAmount_1 and …_planAmount_3 give a
									// Max of 3.
									if(Integer.valueOf(ks[2])>maxC){
										infos.put(ks[0]+"Max", Integer.valueOf(ks[2]));
									}
								}else{
									//表头字段
									List lps = (List)parentMap.get(k);
									if(lps==null){
										parentMap.put(k, new ArrayList());
									}
									
								}
							}
							parentMap.put("company", new ArrayList());
							parentMap.put("project", new ArrayList());
							//主表的key
							String[] pks = pUniqueKey.split(",");
							// From here the header's parent id travels in the "addInfo.parent"
							// field, and line rows link to it by that value.
							pUniqueKey="addInfo.parent";
							parentMap.put(pUniqueKey,new ArrayList());
							//父id的容器
							Map parIdMap = new HashMap();
							Map indexMap = new HashMap();
							//生成父id
							int index = 0; 
							String key = "";
							for(Iterator it = rows.iterator();it.hasNext();){
								Map itemP = (Map)it.next();
								// Every row is stamped with the project name so the grouping key
								// below includes it.
								itemP.put("project", projectName);
							}
							for(Iterator it = rows.iterator();it.hasNext();){
								item = (Map)it.next();
								String name = (String)item.get("name");
								String code = (String)item.get("code");
								String projectC = (String)item.get("project");
								// A row with a new name+code+project starts a header. Its parent
								// id is "IMPORT" plus the unique key values joined by "-", for
								// example "IMPORTA-01", and one value is appended to each header
								// list. company and project come from the looked-up project, not
								// from the sheet.
								if(parIdMap.get(name+code+projectC)==null && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(code)){
									key = name+code+projectC;
									index=1;
									StringBuilder isb = new StringBuilder();
									for(String pk : pks){
										isb.append(item.get(pk)).append("-");
									}
									//组成名称
									item.put(pUniqueKey,"IMPORT"+isb.substring(0, isb.length()-1));
									Set<String> parentPs = parentMap.keySet();
									for(String p : parentPs){
										List list = (List)parentMap.get(p);
										if("company".equals(p)){
											list.add(companyName);
										}else if("project".equals(p)){
											list.add(projectName);
										}else{
											list.add(item.get(p));
										}
									}
									//组成父的头层
									parIdMap.put(name+code+projectC,item.get(pUniqueKey));
									indexMap.put(key, index);
								}else{
									//取父
									if(parIdMap.get(name+code+projectC)!=null){
										key = name+code+projectC;
									}
									String pp = (String)parIdMap.get(key);
									item.put(pUniqueKey, pp);
									if(indexMap.get(key)!=null){
										index = (Integer)indexMap.get(key);
									}
									index++;
									indexMap.put(key, index);
								}
								for(String l : linePs){
									//如果是明细行的二级以及以上的行
									if(l.split("\\.").length>1){
										Integer maxC = (Integer)infos.get(l+"Max");
										if(maxC!=null && maxC>0){
											Map psm = (Map)infos.get(l);
											Set<String> ps = psm.keySet();
											for(int i=1;i<=maxC;i++){
												boolean allEmpty = true;
												for(String p : ps){
													String k = l+"_"+p+"_"+i;
													//全是空的
													//有些属性需要特殊处理
													if("parent".equals(p)){
														continue;
													}
													if(item.get(k)==null || StringUtils.isEmpty(item.get(k).toString())){
														continue;
													}else{
														allEmpty=false;
														break;
													}
												}
												if(allEmpty==false){
													for(String p : ps){
														List list = (List)psm.get(p);
														if("index".equals(p)){
															list.add(index);
														}else{
															String k = l+"_"+p+"_"+i;
															if("parent".equals(p)){
																list.add(item.get(pUniqueKey));
															}else{
																list.add(item.get(k));
															}
															String costProject = (String)item.get("costProject");
															String s =(String) item.get("projectAccount");
														}
													}
												}
											}
										}
									}else{
										//如果是一级行的
										Integer maxC = (Integer)infos.get(l+"Max");
										if(maxC!=null && maxC>0){
											Map psm = (Map)infos.get(l);
											Set<String> ps = psm.keySet();
											for(int i=1;i<=maxC;i++){
												boolean allEmpty = true;
												for(String p : ps){
													String k = l+"_"+p+"_"+i;
													//全是空的
													//有些属性需要特殊处理
													if("parent".equals(p)){
														continue;
													}
													if(item.get(k)==null || StringUtils.isEmpty(item.get(k).toString())){
														continue;
													}else{
														allEmpty=false;
														break;
													}
												}
												// For first-level lines, addInfo.parent becomes
												// parent id plus "-" plus the row index, for example
												// "IMPORTA-01-2". The row's own parent value is
												// overwritten with it, so nested share lines
												// processed next link to this subject line.
												if(allEmpty==false){
													for(String p : ps){
														List list = (List)psm.get(p);
														if("index".equals(p)){
															list.add(index);
														}else if("addInfo.parent".equals(p)){
															list.add(item.get(pUniqueKey)+"-"+index);
															item.put(pUniqueKey,item.get(pUniqueKey)+"-"+index);
														}else{
															String k = l+"_"+p+"_"+i;
															if("parent".equals(p)){
																list.add(item.get(pUniqueKey));
															}else{
																list.add(item.get(k));
															}
														}
													}
												}
											}
										}
									}
								}
							}
							// The header row count is the number of distinct header keys, not the
							// number of spreadsheet rows.
							parentMap.put("_dataRowCount", parIdMap.keySet().size());
							parentMap.put("_MClassVO",mClass);
							parentMap.put("_fkCode", null);
							parentMap.put("_fkDataType", (short) 2);
							parentMap.put("_fkMClass", null);
							dataMap.put(mClass.getCode(), parentMap);
							//行的数据放入
							for(String l : linePs){
								Map psm = (Map)infos.get(l);
								if(psm!=null){
									// The nested share line table is stored under the parent class
									// code plus the fixed subject-line path. Every other line
									// table uses the parent class code plus its own metadata code.
									if("contractPlanBookSubjectLine.contractPlanBookProductShareLine".equals(l)){
										//table的信息
										MClass mcl = getMClass("contractPlanBookProductShareLine");
										List pss = (List)psm.get("parent");
										psm.put("_dataRowCount", pss.size());
										psm.put("_MClassVO",mcl);
										psm.put("_fkCode", pUniqueKey);
										psm.put("_fkDataType", (short) 2);
										psm.put("_fkMClass", mClass);
										dataMap.put(mClass.getCode()+".ContractPlanBookSubjectLine.contractPlanBookProductShareLine", psm);
									}else{
										//table的信息
										MClass mcl = getMClass(l);
										List pss = (List)psm.get("parent");
										psm.put("_dataRowCount", pss.size());
										psm.put("_MClassVO",mcl);
										psm.put("_fkCode", pUniqueKey);
										psm.put("_fkDataType", (short) 2);
										psm.put("_fkMClass", mClass);
										dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
									}
								}
							}
						}
						// Validation runs before the service call; its BfpException is caught
						// below and its message ends up in errLog.
						handleGetImportDataMap(dataMap);
						String importDataFileRealName = (String) this.getBfpActivityContext().get("importDataFileRealName");
						dataMap.put("importDataFile", fileItemList);
						dataMap.put("importDataFileRealName", importDataFileRealName);
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(dataMap, Map.class));
						paramList.add(new ServiceParam(uniqueKeys, Map.class));
						// The reshaped data, the source file and the unique keys go to the
						// activity's importData service; its "_info" text is reported back.
						Map rs = (Map)this.getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
						if(rs != null) {
							sb.append(rs.get("_info"));
						}
					}else{
						sb.append("上传的文件为空,或者上传的过程中出错！*");
					}
				}catch(Exception e){
					e.printStackTrace();
					sb.append(e.getMessage());
				}
				this.addInitData("errLog", sb==null ? "" : StringUtils.convertSpecialChar(sb.toString()));
				return;
			}else{
				this.addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}
	}
	
	
	/**
	 * Checks each imported header: the sum of planAmount over subject lines whose parent equals
	 * the header's addInfo.parent must equal the header amount. Both sides are rounded half-up to
	 * 2 places. For example, 100.004 + 50 gives 150.00, which equals a header amount of "150".
	 * Each mismatch adds a "*"-terminated message, and all messages are thrown together as one
	 * BfpException.
	 */
	public void handleGetImportDataMap(Map dataMap) throws BfpException{
		if(dataMap!=null){
			Map data = (Map)dataMap.get("ContractPlanBook.ContractPlanBookSubjectLine");
			Map conBooks = (Map)dataMap.get("ContractPlanBook");
			StringBuilder info = new StringBuilder();
			if(data!=null){
				List codes = (List)data.get("userData.subjectCode");
				List names = (List)data.get("projectAccount");
				List projects = (List)data.get("costproject");
				List parents = (List)data.get("parent");
				List planAmounts = (List)data.get("planAmount");
				List cons = (List)data.get("userData.contracts");
				// The company comes from the first header row; getOutConMoney is not involved. All
				// headers of one import share the same project and company.
				String company = conBooks==null ? "" : (String)((List)conBooks.get("company")).get(0);
				if(conBooks!=null){
					List parOids = (List)conBooks.get("addInfo.parent");
					List amounts = (List)conBooks.get("amount");
					List namePs = (List)conBooks.get("name");
					for(int i=0;i<parOids.size();i++){
						String parOid = (String)(parOids.get(i)==null ? "" : parOids.get(i));
						// Empty or missing amounts count as zero on both sides of the comparison.
						String amount = (String)(amounts.get(i)==null || StringUtils.isEmpty(amounts.get(i).toString()) ? "0" : amounts.get(i));
						BigDecimal subAmount = BigDecimal.ZERO;
						if(CollectionUtils.isNotEmpty(parents)){
							for(int j=0;j<parents.size();j++){
								String parent = (String)parents.get(j);
								if(parOid.equals(parent)){
									Object obj = planAmounts.get(j);
									String planAmount = (String)(obj==null || StringUtils.isEmpty(obj.toString()) ? "0" : planAmounts.get(j));
									subAmount = subAmount.add(new BigDecimal(planAmount));
								}
							}
						}
						subAmount=subAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
						BigDecimal amountN = new BigDecimal(amount).setScale(2,BigDecimal.ROUND_HALF_UP);
						if(subAmount.compareTo(amountN)!=0){
							info.append("合同规划(").append(namePs.get(i)).append(")-规划金额(含税)不等于科目金额合计,请核实!*");
						}
					}
				}
				if(CollectionUtils.isNotEmpty(cons)){
					StringBuilder conOid = new StringBuilder();
					List newData = new ArrayList();
					for(int i=0;i<cons.size();i++){
						String con = (String)(cons.get(i)==null ? "" : cons.get(i));
						String code = (String)(codes.get(i)==null ? "" : codes.get(i));
						String name = (String)(names.get(i)==null ? "" : names.get(i));
						String project = (String)(projects.get(i)==null ? "" : projects.get(i));
						if(StringUtils.isNotEmpty(con)){
							conOid.append(con+",");
							String[] conVous = con.split(",");
							for(int j=0;j<conVous.length;j++){
								String vou = conVous[j];
								newData.add(vou+"^"+code+"^"+name+"^"+project);
							}							
						}
					}
					if(StringUtils.isNotEmpty(conOid.toString())){
						String sql = new StringBuilder("select con.fvoucherId voucherId,isnull(subp.FACCTCODE,'')+'^'+isnull(subp.FACCTNAME,'')+'^'+isnull(pro.fName,'') name from TSUBJECTLINE sub left join TPROJECTACCOUNTLINE subP on sub.FPROJECTSUBJECT=subp.fOid left join tcontract con on sub.fparent=con.foid  left join tproject pro on pro.fOid=sub.Fcostproject  left join TORGUNIT org on org.FOID=sub.fCompanyOid  where org.fname='")
													 .append(escapeSqlLiteral(company)).append("' and con.fvoucherId in ").append(StringUtils.commaStrToSqlInValue(conOid.toString())).toString();
						List datas = this.findBySQLMap(sql);
						CollectionUtils.isNotEmpty(datas);
					}
				}
				if(StringUtils.isNotEmpty(info.toString())){
					throw new BfpException(info.toString());
				}
			}
		}		
	}
	/**
	 * Only subject lines and their nested product share lines are edited on screen and handled by
	 * the Excel import.
	 */
	@Override
	public String getEditDetailProperty() {
		return "contractPlanBookSubjectLine,contractPlanBookSubjectLine.contractPlanBookProductShareLine";
	}
	
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	/**
	 * For the subject line table, the savings columns are shown or hidden by the plan surplus
	 * setting. Type 1 shows savingsTax at width 100, type 2 shows savingsNoTax, and width 0 hides
	 * a column, so any other type hides both.
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem item = super.getTableMUIItem(property);
		short type = getPlanSurplusType();
		if("contractPlanBookSubjectLine".equals(property)){
			
			MSubClassItem it = (MSubClassItem)item;
			for(int i=0;i<it.getMSubPropertyItemList().size();i++){
				MSubPropertyItem classItem = (MSubPropertyItem)it.getMSubPropertyItemList().get(i);
				if(classItem.getMProperty().getCode().equals("savingsTax")){
					classItem.setWidth(type==1 ? 100 : 0);
				}else if(classItem.getMProperty().getCode().equals("savingsNoTax")){
					classItem.setWidth(type==2 ? 100 : 0);
				}
			}
			return item;
		}
		
		return item;
	}
	
	/**
	 * Reads the plan surplus type configured for the book's company and project; a BfpException
	 * falls back to type 1.
	 */
	private short getPlanSurplusType(){
		IAssignObject vo = (IAssignObject)getValueObject();
		try {
			return (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.planSurplusType,vo.getCompany(),vo.getProject());
		} catch (BfpException e) {
			return 1;
		}
	}
	
	/**
	 * Node codes ending in either ContractPlanBookCon or ContractPlanBookSub are mapped to the one
	 * fixed ContractPlanBook node code. Every other code passes through unchanged.
	 */
	@Override
	public String getNodeCode() {
		String nodeCode =  super.getNodeCode();
		if(nodeCode.endsWith("$ContractPlanBookCon") || nodeCode.endsWith("$ContractPlanBookSub")){
			nodeCode = "012005201259893902$ContractPlanBook";
		}
		return nodeCode;
	}

	
}
