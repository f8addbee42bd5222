/*
 * Drives the edit, view, validation and save actions for a settlement of a contract alteration,
 * working on the value object returned by getValueObject and answering the page through
 * addInitData and the activity context. Choosing an alteration (workflow create,
 * changeContractAlterationV) copies its header and subject lines into the settlement, and
 * changeContractAlterationV and the non-amount branch of
 * setContractAlterationSettlementSubjectLines scale line money by settlement amount over
 * alteration amount. countDifferenceValue later rescales those lines, and product assignment lines
 * are split the same way, with the last line taking the rounding remainder so totals match
 * exactly. initContractASettlementProductAssign caches the project's product structure under
 * "list_ProductStructLineVO", which saveDetail reads, so the tree must be loaded before product
 * lines are saved. save re-checks the alteration status, plan ceiling, tax and per-line totals
 * before delegating to the base save.
 */
package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.domain.ContractAlterationSettlementDomain;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractASettlementProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.contractplan.vo.TargetResolveVO;
import org.evlaren.costmanagement.contractplan.vo.TargetVO;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.workflow.vo.WfBizMailVO;

public class A_ContractAlterationSettlementMain extends ContractBaseMain implements
		IA_ContractAlterationSettlementMain, IAssignMain {

	/**
	 * Names the subject-line collection as the detail that detail edit actions work on; the same
	 * code is used with getLine and getDetailMClass elsewhere in this class.
	 */
	public String getEditDetailProperty() {
		return "contractAlterationSettlementSubjectLine";
	}

	/**
	 * Doubles each single quote so an oid can sit inside a quoted SQL or HQL literal, for example
	 * O'B becomes O''B; a null input returns null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Names the product assignment lines, which sit under subject lines, as the path
	 * "contractAlterationSettlementSubjectLine.contractASettlementProductAssignLine" used by
	 * getDetailMClass shows.
	 */
	public String getDetailProperty() {
		return "contractASettlementProductAssignLine";
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);

	}

	/**
	 * After the base processing, publishes the amounts the edit page shows; the full set is built
	 * only when an "oprValueObject" is already in the init data, otherwise only sumAlterAmount is
	 * sent as 0.0.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			// The income-tax switch is read for the settlement's company and the project taken
			// reflectively from its "project" property, and decides whether tax columns are
			// editable.
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, getValueObject().getCompany(),
							(IProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project"));
			addInitData("enditIncomeTax", enditIncomeTax);
			// 处理附件显示名称
			addInitData("subTitle",getSubTitleName((ContractAlterationSettlementVO) getValueObject()));
			
			//变更后合同金额＋变更金额
			ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
			// Amounts are only computed when the settlement links to an alteration that has a
			// contract; the subtitle call made just before also publishes the unit-price flags and
			// the alteration list as a side effect.
			if(vo != null && vo.getContractAlteration() != null && vo.getContractAlteration().getContract() != null){						
				if(vo.getContractAlteration().getContract().getTaxs() != null){
					addInitData("incomeRates", vo.getContractAlteration().getContract().getTaxs().getIncomeRates());
				}
				// totalOriginalAmount is derived from the settlement's contract, and useAmounting
				// asks the control service for the submitted alteration sum of that contract,
				// passing this settlement's oid.
				BigDecimal totalOriginalAmount = getTotalOriginalAmount(vo.getContract()); 
				addInitData("totalOriginalAmount", totalOriginalAmount);
				//计算已批准变更单合计
				BigDecimal useAmounting = getSumAletertionMoneyByContractAndOid(vo.getContract(),vo.getOid());
				addInitData("useAmounting", useAmounting);
				//合同金额＋其他有效变更单金额
				BigDecimal sumAlterAmount = NumberUtils.getBD(vo
						.getContractAlteration().getContract()
						.getOriginalEffectiveAmount());
				// Sums the original amount of every alteration of the same contract with status 3,
				// leaving out the alteration this settlement points at; isnull makes an empty
				// match return 0. Example: contract 1,000,000 plus other valid alterations of
				// 20,000 and -5,000 gives 1,015,000.
				String sql = new StringBuilder(
						"select isnull(sum(FORIGINALAMOUNT),0) amount from TCONTRACTALTERATIONV v where v.fcontract='")
						.append(escapeLiteral(vo.getContractAlteration().getContract()
								.getOid()))
						.append("' and v.fstatus=3 and v.foid<>'").append(
								escapeLiteral(vo.getContractAlteration().getOid())).append("'")
						.toString();
				List lst = findBySQL(sql);
				// The query returns one row whose first column is the sum, so only row 0, column 0
				// is read.
				if (!CollectionUtils.isEmpty(lst)) {
					sumAlterAmount = sumAlterAmount.add(NumberUtils
							.getBD(((List) lst.get(0)).get(0)));
				}
				addInitData("sumAlterAmount", sumAlterAmount);			
				
			}else{
				// Without a linked contract both totals are sent as 0.0 so the page still finds
				// the keys.
				addInitData("totalOriginalAmount", 0.0);
				addInitData("sumAlterAmount", 0.0);					
			}	
		}else{
			// No operating object yet, so only the alteration total is defaulted.
			addInitData("sumAlterAmount", 0.0);
			
		}
	}

	/**
	 * Builds the comma-joined list of extra tab titles and, along the way, publishes the
	 * unit-price switches and the alteration history for the page. Example: cost collection
	 * enabled and an alteration with a contract gives "成本归集,变更记录,附件"; neither gives ",附件", trimmed
	 * to "附件".
	 */
	public String getSubTitleName(ContractAlterationSettlementVO settlement) throws BfpException {
		ProjectVO project = null;
		if (settlement != null) {
			project = (ProjectVO) settlement.getProject();
		}
		// Whether unit-price contracts are enabled for this company and project is sent to the
		// page as enableUnitpriceContract.
		boolean enable = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract,
						settlement.getCompany(), settlement.getProject());// 启用单价合同
		addInitData("enableUnitpriceContract", enable);

		boolean enableUnitpriceCost = CostSettingsUtil
				.getInstance().enableUnitpriceCost(settlement.getCompany(),
						(ProjectVO)settlement.getProject());

		enableUnitpriceCost = enableUnitpriceCost && settlement.getProject() != null; // 只有当成本的单价合同开关启用，并且该合同结算关联到项目上时，成本才会归集

		addInitData("enableUnitpriceCost", enableUnitpriceCost);
		// The subject-not switch is published for the page and also drives the unassigned-amount
		// and total checks in checkTotalAmount and save.
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(settlement.getCompany(),(ProjectVO)settlement.getProject());
		addInitData("enableSubjectNot", enableSubjectNot);
        
        // Sections are appended with a leading comma and the ends are trimmed afterwards, so a
        // missing first section leaves no stray separator.
        StringBuffer sb = new StringBuffer();
		if (enableUnitpriceCost) {
			sb.append("成本归集");
		}

		// Reads the object being edited rather than the parameter, so the change-record tab
		// reflects the current alteration.
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) getValueObject();
		if (vo != null
				&& vo.getContractAlteration() != null
				&& vo.getContractAlteration().getContract() != null) {
			sb.append(",变更记录");
			ContractAlterationVVO alteration = vo.getContractAlteration();
			// The contract's alteration list and its column titles are stored in the activity
			// context for the change-record tab.
			List alterations = getAlterationList(alteration.getContract());
			getBfpActivityContext().put("alterationsList", alterations);
			getBfpActivityContext().put("alterationsTitle", getAlterationTitle());
		}
		sb.append(",附件");
        
        String str = sb.toString();
        if(str.startsWith(","))
        	str = str.substring(1, str.length());
        if(str.endsWith(","))
        	str = str.substring(0, str.length()-1);
        	
		return str.toString();
	}
	
	/**
	 * Maps action codes to result views; amount and alteration changes re-render the main input,
	 * product assignment actions open the subject-line detail page, and unknown codes fall back to
	 * the base mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		
		if ("changeContractAlterationV".equals(action.getCode())) {
			return "mntInput";
		} else if ("countDifferenceValue".equals(action.getCode())) {
			return "mntInput";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if ("modifyDetail".equals(action.getCode())) {
			return "mntDetailInputContractAlterationSettlementSubjectLine";
		} else if ("ProductAssign".equals(action.getCode())) {
			return "mntDetailInputContractAlterationSettlementSubjectLine";
		} else if ("initialDetail".equals(action.getCode())) {
			// The detail initial view name is built from the "property" request parameter, e.g.
			// property=X gives "mntDetailInitialX".
			return "mntDetail" + "Initial"
					+ getParameter("property");
		} else if ("initContractASettlementProductAssign".equals(action
				.getCode())) {
			// "none" because initContractASettlementProductAssign writes its JSON straight to the
			// response.
			return "none";
		}
		else if ("refreshContactAlterationSettlement".equals(action.getCode())) {
			return "mntInput";
		}
		else
			return super.getExecActionResult(action);
	}
	
	/**
	 * Shows the tax-rate, input-tax and no-tax columns in list views only when the company's
	 * income-tax switch is on; the setting is read with no project.
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> list = super.getTableTitle(queryScheme);
		
		// 根据是否需要每行的税种
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, getCompany(), null);
		
		// Only titles with one of the three tax column names are touched; all other columns keep
		// their visibility.
		if(list!=null && !list.isEmpty()) {
			for ( TableTitle tableTitle : list) {
				if(tableTitle!=null) {
					if("taxs.incomeRates".equals(tableTitle.getName()) || "inputTax".equals(tableTitle.getName()) || "noTaxAmount".equals(tableTitle.getName()) ) {
						if(enditIncomeTax) {
							tableTitle.setHidden(false);
						} else {
							tableTitle.setHidden(true);
						}
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * 当项目发生改变时
	 */
public void changeProject() throws BfpException {
	// Handles a project change: the old object's detail lines are dropped or marked deleted, and a
	// fresh settlement carrying only the new project replaces it, so every line must be entered
	// again.
	ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
	//删除之前的环境数据
	removeAllDetail(vo);
	IProjectVO project = vo.getProject();
	// The new project is kept in the activity context before the new object is created.
	getBfpActivityContext().put("project", project);
	
		//重新创建值
		ContractAlterationSettlementVO bfpValueObject = (ContractAlterationSettlementVO)createNewValueObject();
		bfpValueObject.setProject(project);
		removeAllDetail(vo);
		// The fresh object is enrolled and published as oprValueObject, then saving is allowed to
		// continue and the edit UI is rebuilt.
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject",bfpValueObject);
		setContinueSave();
		initEditUI();
	}

/**
 * Clears every detail collection of a value object: lines with status 1 (created in this session,
 * as intoDetailsAltre and saveDetail set it) are removed from the collection, while other lines
 * and their nested lines are marked with status 3, which this class skips as deleted in totals,
 * trees and validation.
 */
private void removeAllDetail(IBfpValueObject valueobject) {
	Map lines = ((IHdVO)valueobject).getAllDetail();
	if(lines!=null) {
		for(Iterator it = lines.entrySet().iterator();it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			Collection line = (Collection)entry.getValue();
			if(line!=null) {
				for(Iterator iter = line.iterator();iter.hasNext();) {
					IDetailValueObject valueObject1 = (IDetailValueObject)iter.next();
					if(valueObject1.getOprStatus()==1) {
						iter.remove();
					} else {
						deleteOprStatus(valueObject1);
					}
				}
			}
		}
	}
}
/**
 * Marks a line deleted (status 3) and walks every nested collection returned by getLines, applying
 * the same mark to each descendant.
 */
private void deleteOprStatus(IDetailValueObject valueObject) {
	valueObject.setOprStatus((short) 3);
	Map lines = valueObject.getLines();
	if(lines!=null && !lines.isEmpty()) {
		for(Iterator it = lines.keySet().iterator();it.hasNext();) {
			String linePropertyCode = (String)it.next();
			Collection detail = valueObject.getLine(linePropertyCode);
			if(detail!=null && !detail.isEmpty()) {
				for(Iterator iter = detail.iterator();iter.hasNext();) {
					IDetailValueObject detailVO = (IDetailValueObject)iter.next();
					deleteOprStatus(detailVO);
				}
			}
		}
	}
}
	
	


	/**
	 * New settlements get the current user's staff as both handler and settlement person, or null
	 * when there is no user, and the page is told a contract plan applies.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)super.createNewValueObject();
		vo.setGestor(getUser()==null?null:getUser().getStaff());
		vo.setSettlementMan(getUser()==null?null:getUser().getStaff());
		addInitData("whetherContractPlan", true);
		return vo;
	}
	/**
	 * 从工作流传过来的合同变更单获取明细等值
	 */
	public void create() throws BfpException {
		super.create();
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) getValueObject();
		// The mail is carried in the value object's add-info map under "bizMail"; without it the
		// plain base create result stands.
		HashMap map = vo.getAddInfo();
		if (map != null) {
			WfBizMailVO wfBiz = (WfBizMailVO) map.get("bizMail");
			if (wfBiz != null && wfBiz.getBizData() != null) {
				String mClassCode = wfBiz.getBizData().getMClassCode();
				if ("ContractAlterationV".equals(mClassCode)) {
					ContractAlterationVVO contractAlteration = (ContractAlterationVVO) wfBiz
							.getBizData();
					// A project already on the settlement is kept; the alteration's project is
					// used only when none is set.
					if (vo.getProject() == null
							&& contractAlteration.getProject() != null) {
						vo.setProject(contractAlteration
								.getProject());
					}
					vo.setContractAlteration(contractAlteration);
					vo.setPresenter(contractAlteration.getPresenter());
					vo.setType(contractAlteration.getType());
					vo.setNaturalAmount(contractAlteration.getNaturalAmount());
					// The settlement amount starts equal to the alteration amount, so the
					// difference value starts at zero.
					vo.setSettlementAmount(contractAlteration.getAlterstion());
					vo.setGuaranteeDate(contractAlteration.getGuaranteeDate());
					vo.setMarginRatio(contractAlteration.getMarginRatio());
					vo.setMarginMoney(contractAlteration.getMarginMoney());
					// Subject and product lines are copied one to one, without rescaling, since
					// both amounts start equal.
					intoDetailsAltre(contractAlteration,vo);
					
					// The project selector list is reduced to just this settlement's project so
					// the pre-filled value is shown.
					List comboboxList = (List)findValue("model.project");
					Node node = new Node(vo.getProject().getOid(),vo.getProject().toString());
					if(comboboxList != null){
						comboboxList.clear();
						comboboxList.add(0, node);
					}

					
					//把项目加入模型初始数据中的项目列表
					Map initialData = (Map)getBfpActivityContext().get("initialData");
					if(initialData != null){
						for(Iterator it = initialData.entrySet().iterator();it.hasNext();){
							Map.Entry entry = (Map.Entry) it.next();
							if(entry.getKey() instanceof MProperty && ((MProperty)entry.getKey()).getCode().equals("project")){
								if(entry.getValue() == null){
									entry.setValue(new ArrayList());		
								}
								if(!((List)entry.getValue()).contains(vo.getProject())){
									vo.getProject().setAddInfo("tmp_initialData",true); //标记为临时加入初始数据的项目
									((List)entry.getValue()).add(vo.getProject());
								}
							}
						}
					}
					
					
				}
			}
		}
	}
	
	/**
	 * Deep-copies each alteration subject line and its product assignment lines into new
	 * settlement lines with fresh oids, status 1 and parent links; amounts are copied unchanged.
	 * The settlement's subject collection is replaced only when the alteration has at least one
	 * subject line.
	 */
	private void intoDetailsAltre(ContractAlterationVVO contractAlteration,ContractAlterationSettlementVO vo) throws BfpException
	{
		Collection collSubject = contractAlteration.getSubjectLines();
		if(collSubject != null && collSubject.size()!=0)
		{
			Set payMentSubject = new HashSet();
			Iterator<ContractAlterationVSubjectLineVO> itSubject = collSubject.iterator();
			while(itSubject.hasNext())
			{
				ContractAlterationVSubjectLineVO SetSubjectLine = itSubject.next();
				ContractAlterationSettlementSubjectLineVO subjectLine = new ContractAlterationSettlementSubjectLineVO();
				// Every copied line gets its own generated oid from a connection for the current
				// login.
				subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				subjectLine.setOprStatus((short) 1);
				// 公司科目
				subjectLine.setCompanySubject(SetSubjectLine.getCompanySubject());
				subjectLine.setProjectSubject(SetSubjectLine.getProjectSubject());
				subjectLine.setAssignMoney(SetSubjectLine.getAssignMoney());
				
				subjectLine.setUnitPrice(SetSubjectLine.getUnitPrice());
				subjectLine.setNumber(SetSubjectLine.getNumber());
				subjectLine.setParent(vo);
				subjectLine.setUnAssignMoney(SetSubjectLine.getUnAssignMoney());
				subjectLine.setAssignType(SetSubjectLine.getAssignType());

				subjectLine.setIndex(SetSubjectLine.getIndex());

				subjectLine.setCostproject(SetSubjectLine.getCostproject());

				subjectLine.setContractPLanoid(SetSubjectLine.getContractPLanoid());
				
				// 税率
				if(SetSubjectLine.getTaxs()!=null) {
					TaxsVO taxs = SetSubjectLine.getTaxs();
					subjectLine.setTaxs(taxs);
					subjectLine.setIncomeRates(taxs.getIncomeRates());
				}
				subjectLine.setInputTax(SetSubjectLine.getInputTax());
				subjectLine.setNoTaxAmount(SetSubjectLine.getNoTaxAmount());

				Collection collProduct = SetSubjectLine
						.getProductSubjectLines();

				// Product lines are rebuilt only when the source subject line has some; otherwise
				// the new subject line keeps its default product collection.
				if (collProduct != null && collProduct.size() != 0) {
					// 复制产品分摊明细
					Set payMentProduct = new HashSet();
					Iterator<ContractAlterationVProductAssignVO> itProduct = collProduct
							.iterator();
					while (itProduct.hasNext()) {
						ContractAlterationVProductAssignVO setProductLine = itProduct
								.next();

						ContractASettlementProductAssignLineVO productAssign = new ContractASettlementProductAssignLineVO();
						productAssign.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton()
										.getConnection(getLoginNo())));
						productAssign.setIndex(setProductLine.getIndex());
						productAssign.setProduct(setProductLine.getProduct());
						productAssign.setArea(setProductLine.getArea());
						productAssign.setAssignMoney(setProductLine.getAssignMoney());
						productAssign.setOprStatus((short) 1);
						productAssign.setRemark(setProductLine.getRemark());

						productAssign.setNumber(setProductLine.getNumber());
						productAssign.setUnitPrice(setProductLine.getUnitPrice());
						productAssign.setInputTax(setProductLine.getInputTax());
						productAssign.setNoTaxAmount(setProductLine.getNoTaxAmount());
						productAssign.setParent(subjectLine);
						payMentProduct.add(productAssign);
					}

					subjectLine
							.setContractASettlementProductAssignLine(payMentProduct);
				}
				payMentSubject.add(subjectLine);
			}
			vo.setContractAlterationSettlementSubjectLine(payMentSubject);
		}
	}
	
	/**
	 * 当结算表头修改的时候
	 */
	public void modify() throws BfpException {
		super.modify();
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
		if(vo != null){
			ContractAlterationVVO contractAlterationvo = vo.getContractAlteration();
			if(contractAlterationvo != null){
				setchangeContractAlterationVInfo(contractAlterationvo,vo);
			}
			if(vo.getSubjectLines() != null && vo.getSubjectLines().size() != 0){
				addInitData("subjectSize", "true");
			}else{
				addInitData("subjectSize", "false");
			}
		}
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	
	
	/**
	 * The view page refreshes the alteration-derived amounts the same way as modify, then adds
	 * view-only metadata.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) getValueObject();
		if (vo != null) {
			ContractAlterationVVO contractAlterationvo = vo
					.getContractAlteration();
			if (contractAlterationvo != null) {
				setchangeContractAlterationVInfo(contractAlterationvo, vo);
			}
		}

		boolean enableUnitpriceCost = CostSettingsUtil
				.getInstance().enableUnitpriceCost(vo.getCompany(),
						(ProjectVO)vo.getProject());
		addInitData("enableSubject", enableUnitpriceCost);
		// hiddenIndex "0" is sent only when unit-price cost collection is off for the company and
		// project.
		if (!enableUnitpriceCost)
			addInitData("hiddenIndex", "0");

		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initInformationUI();
		
		//遍历模板,将变更原因，变更影响遍历出来
		Map propertyMap = (Map)findValue("model.property");
		// The alteration reason and effect properties of the ContractAlterationV class are added
		// to the model's property map so the view can render those alteration fields beside the
		// settlement.
		if(propertyMap!=null){
			
			  MClass mc = getMClass("ContractAlterationV");
			  for(Iterator it=mc.getMPropertyList().iterator();it.hasNext();){
					MProperty mproperty = (MProperty)it.next();
						if("alterationReason".equals(mproperty.getCode()) ||  
								"alterationEffect".equals(mproperty.getCode()) ){
							propertyMap.put(mproperty.getCode(), mproperty);
						}
				}
		}
	}
	
	/**
	 * Parses the posted form, then returns the base share warning check for this settlement as
	 * returnValue.
	 */
	public void checkWarnInfo() throws BfpException
	{
		setUiEvent(true);
		parseModeal();
		addInitData("returnValue",super.checkWarnInfo((IShareObject)getValueObject()));
	}
	/**
	 * Pre-save check answering with returnValue as seven comma-joined fields: plan name, subject
	 * name, plan exceeded, unassigned amount non-zero, settlement/subject mismatch, no alteration
	 * chosen, cost project name. With cost collection and subject-not both on, a settlement amount
	 * differing from the subject total throws a BfpException instead of answering.
	 */
	public void checkTotalAmount() throws BfpException
	{
		setUiEvent(true);
		//是否未选择合同变更单
		boolean contractCheck = false;
		//合同金额是否超出合同规划金额
		boolean contractPlan = false;
		//合同金额与科目金额是否不等
		boolean contractAmountAndsubject = false;
		//未分摊金额是否不为0
		boolean unStanfAmountisZero = false;
		// The projected total is contract amount plus alteration amount from getAlterationVAmount
		// plus the difference value. Example: 500,000 + 30,000 - 2,000 = 528,000, which exceeds a
		// plan of 520,000, so the plan-exceeded flag is true.
		BigDecimal sum = BigDecimal.ZERO;
		String contractPlanName = "";
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
		ContractAlterationVVO contractA = vo.getContractAlteration();
		if(contractA == null)
		{
			contractCheck = true;
		}
		else
		{
			ContractVO contract = contractA.getContract();
			BigDecimal contractAmount = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO :contract.getOriginalEffectiveAmount();
			sum = sum.add(contractAmount);
			List listParam1 = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(contract);
			param1.setParamType(ContractVO.class);
			listParam1.add(param1);
			BigDecimal alterAmount = (BigDecimal)InvokeCtrlService("getAlterationVAmount",listParam1);
			if(alterAmount != null){
				sum = sum.add(alterAmount);
			}
		}
		// A null difference value counts as zero.
		BigDecimal DifferenceValue = vo.getDifferenceValue() == null ? BigDecimal.ZERO : vo.getDifferenceValue();
		sum=sum.add(DifferenceValue);
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if(bookVO != null){
			contractPlanName = bookVO.getName();
			BigDecimal amount = bookVO.getAmount() == null ? BigDecimal.ZERO : bookVO.getAmount();
			// A zero total is never reported as exceeding the plan.
			if(sum != null && sum.compareTo(BigDecimal.ZERO) != 0 && !sum.equals("undifined") && sum.compareTo(amount)>0)
			{
				contractPlan = true;
			}	
		}
		BigDecimal subjectsum = BigDecimal.ZERO;
		String subjectName = "";
		String costpname = "";
		boolean enableCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO)vo.getProject());
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),(ProjectVO)vo.getProject());
		CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(),(ProjectVO)vo.getProject());	
		Collection<ContractAlterationSettlementSubjectLineVO> subjectlines = vo.getContractAlterationSettlementSubjectLine();
		if(subjectlines != null && subjectlines.size() > 0)
		{
			for(Iterator iterator = subjectlines.iterator();iterator.hasNext();)
			{
				ContractAlterationSettlementSubjectLineVO subjectline = (ContractAlterationSettlementSubjectLineVO)iterator.next();
				// Subject and cost project names come from the project subject when a project is
				// set, otherwise from the company subject; only the last line's names reach the
				// answer.
				if(vo.getProject()!=null){						
					subjectName = subjectline.getProjectSubject() == null?"":subjectline.getProjectSubject().getName();
					costpname = subjectline.getCostproject() == null ? "" : subjectline.getCostproject().getName();
				}
				else{
					subjectName = subjectline.getCompanySubject() == null?"":subjectline.getCompanySubject().getName();
				}
				BigDecimal subjectamount = subjectline.getMoney() == null?BigDecimal.ZERO:subjectline.getMoney();
				subjectsum = subjectsum.add(subjectamount);
				//未分摊金额是否不为0
				BigDecimal unStanfAmount = subjectline.getUnAssianMoney() == null ? BigDecimal.ZERO : subjectline.getUnAssianMoney();
				// A non-zero unassigned amount is flagged only when cost collection is on and
				// subject-not is off.
				if(enableCost){
					if(!enableSubjectNot && unStanfAmount.compareTo(BigDecimal.ZERO)!=0){
						unStanfAmountisZero = true;
					}
				}
				
			}
			// Here the settlement amount must equal the sum of all subject line money, e.g. 10,000
			// against 6,000 + 3,999.99 throws.
			if(enableCost && enableSubjectNot){
				//合同变更确认金额须等于科目金额合计
				BigDecimal settlementAmount = vo.getSettlementAmount() == null ? BigDecimal.ZERO : vo.getSettlementAmount();
				if(settlementAmount.compareTo(subjectsum)!=0){
					contractAmountAndsubject = true;
					throw new BfpException("合同变更确认金额不等于科目金额合计，请核实！");
				}
			}
		}
		
		addInitData("returnValue",contractPlanName+","+subjectName+","+contractPlan+","+unStanfAmountisZero+","+contractAmountAndsubject+","+contractCheck+","+costpname);
	}
	/**
	 * Validates and persists: contract status, alteration status, plan ceiling and per-line rules
	 * must all pass before the base save runs; any failure throws a BfpException and nothing is
	 * saved.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		parseModeal();
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) bfpValueObject;
		
		// 检查合同状态
		ContractVO contract = vo.getContract();
        // The contract is checked against status codes 2 and 1 with the base helper before
        // anything else.
        checkContractStatus(contract, (short) 2, true);
        checkContractStatus(contract, (short) 1, true);
		
		if(vo != null){
			ContractAlterationVVO alterationVVO = vo.getContractAlteration();
			if(alterationVVO != null){		
				// Only an alteration in status 3 may be settled; the settlement's contract is then
				// reset to the alteration's contract.
				if(alterationVVO.getStatus() != 3)
				{
					throw new BfpException("该单据关联的合同变更单必须为有效状态，请核实！");
				}
				vo.setContract(alterationVVO.getContract());
			}
		}
		
		// Contract-plus-alteration total plus this settlement must not exceed the plan amount.
		// Example: 980,000 + 30,000 = 1,010,000 against a plan of 1,000,000 throws.
		if(contract != null && contract.getContractPlan() != null)
		{
			BigDecimal contractPlanAmount = vo.getContractPlanAmount() == null ? BigDecimal.ZERO :vo.getContractPlanAmount(); 
			BigDecimal amount = (vo.getContractAndAlterationSum() == null ? BigDecimal.ZERO : vo.getContractAndAlterationSum()).add(vo.getSettlementAmount() == null ? BigDecimal.ZERO : vo.getSettlementAmount());
			if(amount.compareTo(contractPlanAmount) > 0)
			{
				throw new BfpException("变更后合同签约+变更金额大于规划金额，请核实！");
			}
		}
		
		// Per-line checks run only for settlements linked to a project.
		if(vo.getProject() != null) {
			boolean enableCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO)vo.getProject());
			boolean contractEnable = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),(ProjectVO)vo.getProject());
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(),
							vo.getProjectVO());
			
			BigDecimal moneysum = BigDecimal.ZERO;
			BigDecimal settlementAmount = vo.getSettlementAmount() == null ? BigDecimal.ZERO : vo.getSettlementAmount();
			
			Collection<ContractAlterationSettlementSubjectLineVO> subjectlines = vo.getContractAlterationSettlementSubjectLine();
			if(subjectlines != null && subjectlines.size()>0) {
				for(Iterator iterator = subjectlines.iterator();iterator.hasNext();){
					ContractAlterationSettlementSubjectLineVO subjectline = (ContractAlterationSettlementSubjectLineVO)iterator.next();
					// Deleted lines (status 3) are neither checked nor summed.
					if(subjectline==null || subjectline.getOprStatus()==3) {
						continue;
					}
					
					// When the header itself is being modified, every remaining line is set to
					// status 2 before validation.
					if(vo.getOprStatus() == 2 ){
						subjectline.setOprStatus((short) 2);
					}
					
					// 如果需要录入税率，税种不能为空
					if(enditIncomeTax && subjectline.getTaxs()==null) {
						throw new BfpException("税种不能为空，请核实!");
					}
					
					String subjectName = "";
					String costpname = "";
					if(vo.getProject() != null){
						subjectName = subjectline.getProjectSubject() == null ? "" : subjectline.getProjectSubject().getName();
						costpname = subjectline.getCostproject() == null ? "" : subjectline.getCostproject().getName();
					}else{						
						subjectName = subjectline.getCompanySubject() == null ? "" : subjectline.getCompanySubject().getName();
					}
					
					// Null unit price, quantity and money count as zero, so a missing value passes
					// the non-negative checks below.
					BigDecimal unit = subjectline.getUnit()==null?BigDecimal.ZERO:subjectline.getUnit();
					BigDecimal sum = subjectline.getSum()==null?BigDecimal.ZERO:subjectline.getSum();
					BigDecimal money = subjectline.getMoney()==null?BigDecimal.ZERO:subjectline.getMoney();
					
					moneysum = moneysum.add(money);
					
					// 启用成本归集时，检查未分摊金额、单价和数量
					BigDecimal unAssianMoney = subjectline.getUnAssianMoney() == null ? BigDecimal.ZERO : subjectline.getUnAssianMoney();
					// With cost collection on, negative unit price or quantity fails, and with
					// subject-not also on, any unassigned product amount fails.
					if(enableCost) {
						if(contractEnable && unAssianMoney.compareTo(BigDecimal.ZERO)!=0){
							throw new BfpException(costpname+"项目 "+ subjectName +"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
						}
						if(unit.compareTo(BigDecimal.ZERO)== -1){
							throw new BfpException(costpname+"项目 "+ subjectName +"科目单价应该大于等于0，请核实！");
						}
						if(sum.compareTo(BigDecimal.ZERO)== -1){
							throw new BfpException(costpname+"项目 "+ subjectName +"科目数量应该大于等于0，请核实！");
						}
					}
				}
				
				// Under both switches the settlement amount must equal the summed money of the
				// remaining lines.
				if(enableCost && contractEnable)  {
					// 结算金额须等于科目金额合计
					if(settlementAmount.compareTo(moneysum)!=0){
						throw new BfpException("结算金额不等于科目金额合计，请核实！");
					}
				}
			}
		}
		return super.save(vo);
	}
	
	
	
	
	/**
	 * Prepares the alteration picker filter: only valid (status 3), unsettled alterations that
	 * need settlement and belong to the same project, or have no project when the settlement has
	 * none. Other components use the base behavior; returnValue is "true" either way.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) getValueObject();
		String component = getParameter("component");
		if (component != null && component.equals("contractAlteration")) {
			
			// The node-derived reason adds an alterationReason filter, for example reason 1
			// appends "and ContractAlterationVVO.alterationReason=1".
			short reason= getCurrentReason();

			String where = "";
			if (reason > 0) {
				where = new StringBuilder(" and ContractAlterationVVO.alterationReason=")
						.append(reason).append(" ").toString();
			}
			String hql = " and  ContractAlterationVVO.settlementDate is  null and ContractAlterationVVO.needSettlement=1 and ContractAlterationVVO.status = 3 ";

			if (vo.getProject() != null) {
				hql += " and ContractAlterationVVO.project.oid = '"
						+ escapeLiteral(vo.getProject().getOid()) + "'";
			} else {
				hql += " and ContractAlterationVVO.project is null ";
			}

			// The combined filter is passed to the picker through the activity context key
			// promptParamCustomWhere.
			getBfpActivityContext().put("promptParamCustomWhere", hql + where);
			
			
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * 当合同变更单发生改变时
	 */
	public void changeContractAlterationV() throws BfpException
	{
		// Reacts to a new alteration choice: copies its header data, recomputes the derived
		// amounts and tax split, and rebuilds the subject lines scaled to the settlement amount;
		// clearing the choice resets every amount and empties the lines.
		parseModeal(); 
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) getValueObject();
		if(vo != null ){
			
			Collection<ContractAlterationSettlementSubjectLineVO> col_subjectlinevos = new HashSet<ContractAlterationSettlementSubjectLineVO>();
			
			ContractAlterationVVO contractAlterationvo = vo.getContractAlteration();

			if ( contractAlterationvo != null)
			{
				vo.setNaturalAmount(contractAlterationvo.getNaturalAmount());
				vo.setPresenter(contractAlterationvo.getPresenter());
				vo.setType(contractAlterationvo.getType());
				// A null alteration amount makes the settlement amount zero, which also keeps the
				// later scaling from running.
				vo.setSettlementAmount(contractAlterationvo.getAlterstion() == null ? BigDecimal.ZERO : contractAlterationvo.getAlterstion());

					// Must run before the old guarantee values are read, because it sets the
					// settlement's contract from the alteration.
					setchangeContractAlterationVInfo(contractAlterationvo,vo);

					vo.setOldGuaranteeDate(vo.getContract().getEnsureDate());
					vo.setOldMarginRatio(vo.getContract().getMarginRatio());
					vo.setOldMarginMoney(vo.getContract().getMarginMoney());

					if(contractAlterationvo.getContract().getTaxs() != null){
						TaxsVO taxs = contractAlterationvo.getContract().getTaxs();
						addInitData("taxs", taxs.getName());
						// Splits the settlement into no-tax and input tax: rate/100 rounded to two
						// places, plus one, then dividing. Example: 11,300 at 13 gives divisor
						// 1.13, no-tax 10,000.00, tax 1,300.00; a rate of 6.5 becomes a divisor of
						// 1.07.
						BigDecimal _noTaxAmount = vo.getSettlementAmount().divide(taxs.getIncomeRates().divide(new BigDecimal("100"), 2,BigDecimal.ROUND_HALF_UP).add(new BigDecimal("1")),2,BigDecimal.ROUND_HALF_UP);
				        BigDecimal _inputTax = vo.getSettlementAmount().subtract(_noTaxAmount);
				        vo.setNoTaxAmount(_noTaxAmount);
				        vo.setInputTax(_inputTax);
					}
					
					vo.setMarginMoney(contractAlterationvo.getMarginMoney() == null ? BigDecimal.ZERO : contractAlterationvo.getMarginMoney());
					vo.setGuaranteeDate(contractAlterationvo.getGuaranteeDate());
					vo.setMarginRatio(contractAlterationvo.getMarginRatio() == null ? BigDecimal.ZERO : contractAlterationvo.getMarginRatio());
					
					//按合同变更单创建科目明细
					setContractAlterationSettlementSubjectLines(vo,contractAlterationvo,col_subjectlinevos,false);
				}
				else
				{	
					// Without an alteration every derived amount is zeroed, contract and plan
					// links are cleared, and an empty line collection replaces the old lines.
					vo.setAlterationName("");
					vo.setAlterationAmount(BigDecimal.ZERO);
					vo.setContract(null);
					vo.setSupplier(null);
					vo.setContractAmount(BigDecimal.ZERO);
					vo.setContractPlan(null);
					vo.setContractPlanAmount(BigDecimal.ZERO);
					vo.setContractPlanSurplus(BigDecimal.ZERO);					
					vo.setStayContractPlanAmount(BigDecimal.ZERO);
					vo.setContractAlterationSum(BigDecimal.ZERO);
					vo.setContractAndAlterationSum(BigDecimal.ZERO);
					vo.setDifferenceValue( BigDecimal.ZERO);
					vo.setSettlementAmount( BigDecimal.ZERO);
					vo.setGuaranteeDate(null);
					vo.setMarginMoney(BigDecimal.ZERO);
					vo.setMarginRatio(BigDecimal.ZERO);
					
					vo.setOldGuaranteeDate(null);
					vo.setOldMarginRatio(null);					
					vo.setOldMarginMoney(null);
					vo.setContractAlterationSettlementSubjectLine(col_subjectlinevos);
					addInitData("whetherContractPlan", false);
				}
			
			
		}
				
		// subjectSize tells the page, as a string, whether any subject lines remain after the
		// change.
		if( vo.getSubjectLines() != null && vo.getSubjectLines().size() != 0)
		{
			addInitData("subjectSize", "true");
		}
		else
		{
			addInitData("subjectSize", "false");
		}
		
		
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	/**
	 * Fills the settlement's derived header fields from the given alteration, but only when the
	 * settlement already points at an alteration: name, amount, contract, supplier, plan figures
	 * and the contract-plus-alterations total.
	 */
	public void setchangeContractAlterationVInfo(ContractAlterationVVO cavo,ContractAlterationSettlementVO vo) throws BfpException
	{
		if (vo.getContractAlteration() != null) {
			vo.setAlterationName(cavo.getAlterationName());
			//合同变更金额
			vo
					.setAlterationAmount(cavo.getAlterstion() == null ? BigDecimal.ZERO
							: cavo.getAlterstion()); 
			vo.setContract(cavo.getContract());
			vo.setSupplier(cavo.getImplementPartB());
			// With no contract, every plan and contract amount is zeroed and the page is told no
			// plan applies.
			if (vo.getContract() != null) {			
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(vo.getContract(),
						ContractVO.class);
				spList.add(sp);
				sp = new ServiceParam(cavo.getOid(), String.class);
				spList.add(sp);
				// The alteration total for the contract is fetched from the control service with
				// the contract and this alteration's oid.
				BigDecimal totalAlteratironMoney = (BigDecimal) InvokeCtrlService(
						"getSumAletertionMoneyByContractAndOid", spList);				
				// A contract without a plan clears the plan fields and tells the page no plan
				// applies.
				if ( vo.getContract().getContractPlan() == null) {
					vo.setContractPlan(null);
					vo.setContractPlanAmount(BigDecimal.ZERO);
					vo.setContractPlanSurplus(BigDecimal.ZERO);
					vo.setStayContractPlanAmount(BigDecimal.ZERO);
					addInitData("whetherContractPlan", false);
				} else {
					vo.setContractPlan(cavo.getContract().getContractPlan());
					BigDecimal contractPlanMoney = cavo.getContract()
							.getContractPlan().getAmount();
					vo.setContractPlanAmount(contractPlanMoney);
					vo.setStayContractPlanAmount(cavo.getContract().getUnContPlanAmount());
					
					// The plan surplus is computed only when the plan has an amount; otherwise it
					// is zero.
					if (contractPlanMoney == null) {
						vo.setContractPlanSurplus(BigDecimal.ZERO);
					} else {
						calContractPlanSurplus(vo);
					}
									
					addInitData("whetherContractPlan", true);
				}
	
				BigDecimal contractAmount = cavo.getContract()
						.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO  : cavo.getContract()
						.getOriginalEffectiveAmount();
				vo.setContractAmount(contractAmount);
				
				// The contract-plus-alterations total is contract amount plus the fetched sum,
				// e.g. 500,000 + 40,000 = 540,000; when the service returns null both totals are
				// set to zero rather than to the contract amount.
				if (totalAlteratironMoney != null) {
					vo.setContractAlterationSum(totalAlteratironMoney);
					vo.setContractAndAlterationSum(contractAmount
							.add(totalAlteratironMoney));
				} else {
					vo.setContractAlterationSum(BigDecimal.ZERO);
					vo.setContractAndAlterationSum(BigDecimal.ZERO);
				}
			} else {	
				vo.setContractPlan(null);
				vo.setContractPlanAmount(BigDecimal.ZERO);
				vo.setContractPlanSurplus(BigDecimal.ZERO);
				vo.setContractAmount(BigDecimal.ZERO);
				vo.setContractAlterationSum(BigDecimal.ZERO);
				vo.setContractAndAlterationSum(BigDecimal.ZERO);
				vo.setStayContractPlanAmount(BigDecimal.ZERO);
				addInitData("whetherContractPlan", false);
			}
		}
	}
	public BigDecimal findContractAlterationSum(ContractAlterationSettlementVO vo)
	{
		List< ServiceParam> splist =new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(vo.getProject(), ProjectVO.class));
		splist.add(new ServiceParam(vo.getContract(), ContractVO.class));
		return BigDecimal.ZERO;
	}
	
	/**
	 * Builds the settlement's subject lines from the alteration. With isChangeAmount false the old
	 * lines are cleared and one new line is made per alteration line; with true the existing lines
	 * are rescaled in place. In both modes the passed collection ends up as the settlement's
	 * lines.
	 */
	public void setContractAlterationSettlementSubjectLines(ContractAlterationSettlementVO vo,ContractAlterationVVO contractAlterationvo,Collection<ContractAlterationSettlementSubjectLineVO> col_subjectlinevos,boolean isChangeAmount) throws BfpException
	{	
		if(contractAlterationvo != null)
		{
			Collection<ContractAlterationVSubjectLineVO> col_contractAlteractionSubs = contractAlterationvo.getContractAlterationVSubjectLine();
			if(col_contractAlteractionSubs != null && !col_contractAlteractionSubs.isEmpty())
			{		
				if(isChangeAmount)
				{
					int count = 1;
					BigDecimal sumSubjectMoney = BigDecimal.ZERO;
					for(ContractAlterationSettlementSubjectLineVO subjectLine :col_subjectlinevos)
					{
						for(ContractAlterationVSubjectLineVO contractA_subjectLine : col_contractAlteractionSubs)
						{
							// Existing lines are paired with alteration lines by project subject
							// oid, so lines without a project subject cannot be matched.
							if(contractA_subjectLine.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid()))
							{
								BigDecimal money = BigDecimal.ZERO;
								if(vo.getSettlementAmount() != null  && contractAlterationvo.getAlterstion() != null)
								{
									// The scaling base is the line's old money when present,
									// otherwise the alteration line's money, and null counts as
									// zero.
									BigDecimal tempD = subjectLine.getOldMoney() == null ? contractA_subjectLine.getMoney() : subjectLine.getOldMoney();
									// 如果确认数为空转为0
									tempD = tempD == null ? BigDecimal.ZERO : tempD ;
									// A zero alteration amount leaves the money at zero instead of
									// dividing.
									if(contractAlterationvo.getAlterstion().compareTo(BigDecimal.ZERO) !=0){
										money = vo.getSettlementAmount().multiply(tempD).divide(contractAlterationvo.getAlterstion() ,2,BigDecimal.ROUND_HALF_UP);
									}
									// All lines but the last get settlement × base ÷ alteration
									// amount rounded to cents; the last gets the settlement minus
									// the others, so lines sum exactly. Example: settlement 1,000,
									// alteration 3,000, three bases of 1,000 give 333.33, 333.33,
									// 333.34.
									if(count != col_subjectlinevos.size())
									{
										sumSubjectMoney = sumSubjectMoney.add(money);
									}
									if(count != col_subjectlinevos.size())
									{
										subjectLine.setMoney(money);
									}else
									{
										subjectLine.setMoney(vo.getSettlementAmount().subtract(sumSubjectMoney));
									}
									// The tax split is recomputed from the new money whenever the
									// line has a rate, using the same rounded divisor as the
									// header.
									if(subjectLine.getIncomeRates()!=null){
										BigDecimal _noTaxAmount = subjectLine.getMoney().divide(subjectLine.getIncomeRates().divide(new BigDecimal("100"), 2,BigDecimal.ROUND_HALF_UP).add(new BigDecimal("1")),2,BigDecimal.ROUND_HALF_UP);
								        BigDecimal _inputTax = subjectLine.getMoney().subtract(_noTaxAmount);
								        subjectLine.setNoTaxAmount(_noTaxAmount);
								        subjectLine.setInputTax(_inputTax);
									}
									
								}
								
								// Unit price is re-derived as money ÷ quantity when quantity is
								// non-zero, rounded to cents.
								if(subjectLine.getMoney() != null && subjectLine.getSum() != null && subjectLine.getSum().compareTo(BigDecimal.ZERO) != 0)
								{
									subjectLine.setUnit(subjectLine.getMoney().divide((subjectLine.getSum()),2,BigDecimal.ROUND_HALF_UP));
								}
								subjectLine.setUnAssianMoney(BigDecimal.ZERO);
								// Unchanged lines (status 0) are marked modified (status 2) so the
								// new amounts are saved; new lines keep status 1.
								if(subjectLine.getOprStatus() == 0)
								{
									subjectLine.setOprStatus((short) 2);
								}
								// Product lines under the rescaled subject are reallocated from
								// the alteration's product amounts.
								setContractASettlementProductAssignLines(contractA_subjectLine,subjectLine,true);
								count++;
							}
						}						
					}
				}
				else
				{
					//删除之前的环境数据
					removeAllDetail(vo);
					int count = 1;
					BigDecimal sumSubjectMoney = BigDecimal.ZERO;
					// The rebuild mode creates lines from the subject-line detail class and fills
					// them from each non-null alteration line.
					MClass subjectMClass = getDetailMClass("contractAlterationSettlementSubjectLine");
					for(ContractAlterationVSubjectLineVO contractA_subjectLine : col_contractAlteractionSubs)
					{
						if(contractA_subjectLine != null)
						{
							ContractAlterationSettlementSubjectLineVO subjectLine = (ContractAlterationSettlementSubjectLineVO)createNewDetailValueObject(subjectMClass);
							// 公司科目
							subjectLine.setCompanySubject(contractA_subjectLine
									.getCompanySubject());
							// 项目科目
							subjectLine.setProjectSubject(contractA_subjectLine
									.getProjectSubject());
	
							subjectLine.setCostproject(contractA_subjectLine.getCostproject());
							// 序号
							subjectLine.setIndex(contractA_subjectLine.getIndex());
							// 计量单位
							subjectLine.setMeasureUnit(contractA_subjectLine
									.getMeasureUnit());
							// 数量
							subjectLine
									.setSum(contractA_subjectLine.getSum() == null ? BigDecimal.ZERO : contractA_subjectLine.getSum());
							// 分摊类型
							subjectLine.setAssignType(contractA_subjectLine
									.getAssignType());
							// 合同计划的临时字段
							subjectLine.setContractPLanoid(contractA_subjectLine.getContractPLanoid());					
							BigDecimal money = BigDecimal.ZERO;
							// Money is scaled only when settlement and alteration amounts are
							// present and the alteration amount is non-zero; otherwise the line
							// stays at zero and tax data is not copied.
							if(vo.getSettlementAmount() != null && contractAlterationvo.getAlterstion() != null && contractAlterationvo.getAlterstion().compareTo(BigDecimal.ZERO) != 0)
							{
								money = vo.getSettlementAmount().multiply(contractA_subjectLine.getMoney() == null ? BigDecimal.ZERO : contractA_subjectLine.getMoney()).divide(contractAlterationvo.getAlterstion(),2,BigDecimal.ROUND_HALF_UP);
								
								
								// Same last-line remainder rule as above, here counted over the
								// alteration's lines, so whichever line the iteration reaches last
								// absorbs the rounding.
								if(count != col_contractAlteractionSubs.size())
								{								
									sumSubjectMoney = sumSubjectMoney.add(money);
								}
								
								if(count != col_contractAlteractionSubs.size())
								{
									subjectLine.setMoney(money);
								}else
								{
									subjectLine.setMoney(vo.getSettlementAmount().subtract(sumSubjectMoney));
								}
								
								// 税率
								if(contractA_subjectLine.getTaxs()!=null) {
									// Tax type, rate, no-tax amount and input tax are copied from
									// the alteration line as they are, not recomputed from the
									// scaled money.
									TaxsVO taxs = contractA_subjectLine.getTaxs();
									subjectLine.setTaxs(taxs);
									subjectLine.setIncomeRates(taxs.getIncomeRates());
									
									subjectLine.setNoTaxAmount(contractA_subjectLine.getNoTaxAmount());
							        subjectLine.setInputTax(contractA_subjectLine.getInputTax());
								}
								
							}
													
							// Unit price follows from scaled money and quantity when quantity is
							// non-zero.
							if(subjectLine.getMoney() != null && subjectLine.getSum() != null && subjectLine.getSum().compareTo(BigDecimal.ZERO) != 0)
							{
								subjectLine.setUnit(subjectLine.getMoney().divide((subjectLine.getSum()),2,BigDecimal.ROUND_HALF_UP));
							}
							//分摊产品责任明细
							setContractASettlementProductAssignLines(contractA_subjectLine,subjectLine,false);
							subjectLine.setUnAssianMoney(BigDecimal.ZERO);
							subjectLine.setRemark(contractA_subjectLine.getRemark());
							// Each rebuilt line gets a fresh oid and the settlement as parent
							// before joining the collection.
							subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext
									._singleton().getConnection(getLoginNo())));
							subjectLine.setParent(vo);
							col_subjectlinevos.add(subjectLine);						
							count++;
						}
					}			
				}	
			}				
		}
		vo.setContractAlterationSettlementSubjectLine(col_subjectlinevos);
	}
	
	/**
	 * Fills a subject line's product assignment lines from the matching alteration subject line:
	 * in amount-change mode the existing lines are reallocated, otherwise they are cleared and
	 * rebuilt. A null alteration line leaves the subject untouched.
	 */
	public void setContractASettlementProductAssignLines(ContractAlterationVSubjectLineVO contractA_subjectLine,ContractAlterationSettlementSubjectLineVO subjectLine,boolean changeAmount) throws BfpException
	{
		if(contractA_subjectLine != null)
		{
			if(changeAmount )
			{
				//更改金额时重新分摊产品金额
				ChangeSetAmountProductShare( subjectLine);
			}
			else
			{// 删除当前科目原有的产品分摊明细
				removeAllDetail(subjectLine);
				
				Collection<ContractASettlementProductAssignLineVO> col_contractAlterationSettlementProducts = new HashSet<ContractASettlementProductAssignLineVO>();
				
				Collection<ContractAlterationVProductAssignVO> col_ContractAlterationVProducts = contractA_subjectLine.getContractAlterationVProductAssign();				
			
				if(col_ContractAlterationVProducts != null && !col_ContractAlterationVProducts.isEmpty())
				{
					int count = 1;
					BigDecimal sumSubjectMoney = BigDecimal.ZERO;
					// New product lines are created from the nested product-assignment detail
					// class.
					MClass subjectMClass = getDetailMClass("contractAlterationSettlementSubjectLine.contractASettlementProductAssignLine");
					for(ContractAlterationVProductAssignVO contractAlterationVProductAssignvo : col_ContractAlterationVProducts)
					{
						if(contractAlterationVProductAssignvo != null)
						{
							// Each product line takes its product, the area chosen by the
							// alteration line's assign type, and its quantity, with null quantity
							// as zero.
							ContractASettlementProductAssignLineVO contractASettlementProductAssignLinevo = 
								(ContractASettlementProductAssignLineVO)createNewDetailValueObject(subjectMClass);
						
							//产品结构
							contractASettlementProductAssignLinevo.setProduct( contractAlterationVProductAssignvo.getProduct());
							//按分摊类型取分摊面积
							contractASettlementProductAssignLinevo.setArea(getAssignTypeArea(contractA_subjectLine.getAssignType(),contractAlterationVProductAssignvo.getProduct()));					
							//数量
							contractASettlementProductAssignLinevo.setSum(contractAlterationVProductAssignvo.getSum()==null?BigDecimal.ZERO:contractAlterationVProductAssignvo.getSum());
							//金额
							BigDecimal money = BigDecimal.ZERO;
							// Product money is subject money × product's alteration money ÷
							// alteration subject money, rounded to cents; a null subject money
							// gives zero.
							if(contractA_subjectLine.getMoney() != null)
							{
								money = subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney().multiply(contractAlterationVProductAssignvo.getMoney() == null ? BigDecimal.ZERO : contractAlterationVProductAssignvo.getMoney()).divide(contractA_subjectLine.getMoney(),2,BigDecimal.ROUND_HALF_UP);
							}
							
							// The last product takes subject money minus the earlier products,
							// e.g. 1,000 over weights 1:1:1 gives 333.33, 333.33, 333.34.
							if(count != col_ContractAlterationVProducts.size())
							{								
								sumSubjectMoney = sumSubjectMoney.add(money);
							}
							if(count != col_ContractAlterationVProducts.size())
							{
								contractASettlementProductAssignLinevo.setMoney(money);
							}else
							{
								contractASettlementProductAssignLinevo.setMoney(subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney().subtract(sumSubjectMoney));
							}
							
							//单价
							if(contractASettlementProductAssignLinevo.getMoney() != null && contractASettlementProductAssignLinevo.getSum() != null && contractASettlementProductAssignLinevo.getSum().compareTo(BigDecimal.ZERO) != 0)
							{
								contractASettlementProductAssignLinevo.setUnit(contractASettlementProductAssignLinevo.getMoney().divide(contractASettlementProductAssignLinevo.getSum(),2,BigDecimal.ROUND_HALF_UP));
							}
							
							// 不含税金额
							contractASettlementProductAssignLinevo
									.setNoTaxAmount(contractAlterationVProductAssignvo.getNoTaxAmount() == null ? BigDecimal.ZERO
											: contractAlterationVProductAssignvo.getNoTaxAmount());
							contractASettlementProductAssignLinevo
									.setInputTax(contractAlterationVProductAssignvo.getInputTax() == null ? BigDecimal.ZERO
											: contractAlterationVProductAssignvo.getInputTax());
							// 备注
							contractASettlementProductAssignLinevo.setRemark(contractA_subjectLine.getRemark());
							contractASettlementProductAssignLinevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							contractASettlementProductAssignLinevo.setParent(subjectLine);
							//加入产品分摊明细
							col_contractAlterationSettlementProducts.add(contractASettlementProductAssignLinevo);
							count++;
						}
					}
				}
				// The rebuilt set replaces the subject's product lines even when it is empty.
				subjectLine.setContractASettlementProductAssignLine(col_contractAlterationSettlementProducts);
			}
		}
	}
	
	/**
	 * Reallocates a subject line's assign money across its current product lines in proportion to
	 * each product's alteration amount returned by the domain query, and recomputes each line's
	 * tax split.
	 */
	public void ChangeSetAmountProductShare(ContractAlterationSettlementSubjectLineVO subjectLine) throws BfpException
	{
		ContractAlterationSettlementVO settle = (ContractAlterationSettlementVO)getValueObject();
		BigDecimal assignMoney = subjectLine.getAssignMoney();
		int productNum = 0;
		String productOids = "";
		// Product names of the current lines are joined with commas; query rows whose third column
		// matches one of these names count toward the total.
		Collection collProduct = subjectLine.getProductSubjectLines();
		if(subjectLine.getProductSubjectLines() != null){
			productNum = subjectLine.getProductSubjectLines().size();
			Iterator<ContractASettlementProductAssignLineVO> itPro=collProduct.iterator();
			while(itPro.hasNext()){
				ContractASettlementProductAssignLineVO productProduct=itPro.next();
				productOids = new StringBuilder(productOids).append(productProduct.getProduct().getName()).append(",").toString();
			}
			if(productOids.length() != 0){
				productOids = productOids.substring(0,productOids.length()-1);					
			}
		}
		BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
		BigDecimal totalAlter = BigDecimal.ZERO;
		
		List paramListAlter = new ArrayList();
		paramListAlter.add(new ServiceParam(settle,ContractAlterationSettlementVO.class));
		paramListAlter.add(new ServiceParam(subjectLine.getProjectSubject().getOid(),String.class));			
		// Each returned row is read with column 1 as the money and column 2 as the product value
		// matched against the names.
		List rsALter = (List)this.InvokeCtrlService(ContractAlterationSettlementDomain.GETCONTRACT_ALTERPRODUCTASSIGNMONEY, paramListAlter);
		if(rsALter != null && rsALter.size() > 0)
		{
			for(int i=0;i<rsALter.size();i++)
			{
				List temp = (List)rsALter.get(i);
				String productSturct = (String)temp.get(2);
				// Wrapping both sides in commas makes the match whole-item, so "A" does not match
				// inside "AB".
				if(("," + productOids + ",").contains("," + productSturct + ","))
				{
					BigDecimal money = temp.get(1)==null?BigDecimal.ZERO :(BigDecimal)temp.get(1);	
					totalAlter = totalAlter.add(money);
				}						
			}
			// n counts matched lines so the one reaching productNum takes the remainder.
			int n = 1;
			BigDecimal sumInputTaxs =BigDecimal.ZERO;
			for(int i=0;i<rsALter.size();i++)
			{
				List temp = (List)rsALter.get(i);
				String productSturct = (String)temp.get(2);
				collProduct = subjectLine.getProductSubjectLines();
				Iterator<ContractASettlementProductAssignLineVO> itPro=collProduct.iterator();
				while(itPro.hasNext()){
					ContractASettlementProductAssignLineVO productProducts=itPro.next();
					if(productSturct.equals(productProducts.getProduct().getName()))
					{
						BigDecimal money = temp.get(1)==null?BigDecimal.ZERO :(BigDecimal)temp.get(1);
						BigDecimal _assignMoney = BigDecimal.ZERO;
						BigDecimal _noTaxAmount = BigDecimal.ZERO;
						BigDecimal _inputTax = BigDecimal.ZERO;
						TaxsVO taxs = subjectLine.getTaxs();						
						// Each product before the last gets assign money × its amount ÷ total,
						// rounded to cents, and a tax split from the subject's rate. Example:
						// 1,000 over 600 and 400 gives 600.00; at 13, no-tax 530.97 and tax 69.03.
						if(n != productNum){
							_assignMoney = assignMoney.multiply(money).divide(totalAlter,2,BigDecimal.ROUND_HALF_UP);
							sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
							if(taxs != null){
								if(taxs.getIncomeRates().compareTo(BigDecimal.ZERO) >0){
									_noTaxAmount = _assignMoney.divide(taxs.getIncomeRates().divide(new BigDecimal("100"), 2,BigDecimal.ROUND_HALF_UP).add(new BigDecimal("1")),2,BigDecimal.ROUND_HALF_UP);
							        _inputTax = _assignMoney.subtract(_noTaxAmount);
							        sumInputTaxs = sumInputTaxs.add( _inputTax);
								}else{
									_noTaxAmount = _assignMoney;
								}
							}
							
						}else{
							// The last product takes the remaining assign money, and its input tax
							// is the subject's input tax minus the taxes already given out, so
							// both totals match the subject.
							_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
							if(taxs != null){
								if(taxs.getIncomeRates().compareTo(BigDecimal.ZERO) >0){
									// A zero or negative rate makes no-tax equal the share and
									// leaves input tax at zero.
									_inputTax = subjectLine.getInputTax().subtract(sumInputTaxs);
									_noTaxAmount = _assignMoney.subtract(_inputTax);
								}else{
									_noTaxAmount = _assignMoney;
								}
							}
						}
						productProducts.setInputTax(_inputTax);
						productProducts.setNoTaxAmount(_noTaxAmount);
						productProducts.setAssignMoney(_assignMoney);
						
						if(productProducts.getMoney() != null && productProducts.getSum() != null && productProducts.getSum().compareTo(BigDecimal.ZERO)!=0){
							productProducts.setUnit(productProducts.getMoney().divide(productProducts.getSum(),2,BigDecimal.ROUND_HALF_UP));
						}
							
						productProducts.setRemark(subjectLine.getRemark());
						// Unchanged product lines (status 0) are marked modified (status 2) so the
						// reallocation is saved.
						if(productProducts.getOprStatus()== 0)
						{
							productProducts.setOprStatus((short) 2);
						}
						n++;
					}
				}
			}
		}		
	}
	
	/**
	 * 计算差异值
	 */
	public void countDifferenceValue() throws BfpException
	{
		// Recomputes the difference as settlement amount minus alteration amount, e.g. 95,000 -
		// 100,000 = -5,000, refreshes the derived header amounts, then rescales the existing
		// subject and product lines to the new settlement amount.
		parseModeal();
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
		if(vo != null)
		{
			BigDecimal differenceValue = BigDecimal.ZERO;
			BigDecimal settlementAmount = vo.getSettlementAmount();
			if(settlementAmount == null)
			{
				settlementAmount = BigDecimal.ZERO;
			}
			BigDecimal AlterationAmount = vo.getAlterationAmount();
			if(AlterationAmount == null)
			{
				AlterationAmount = BigDecimal.ZERO;
			}
			differenceValue = settlementAmount.subtract(AlterationAmount);
			vo.setDifferenceValue(differenceValue);
			if(vo.getContractAlteration() != null){
				this.setchangeContractAlterationVInfo(vo.getContractAlteration(),vo);
			}
			// The current subject lines are handed to the amount-change mode so they are updated
			// rather than rebuilt.
			Collection<ContractAlterationSettlementSubjectLineVO> col_subjectlinevos = vo.getLine("contractAlterationSettlementSubjectLine");
			ContractAlterationVVO contractAlterationvo = vo.getContractAlteration();
			if(contractAlterationvo !=null){
				setContractAlterationSettlementSubjectLines(vo,contractAlterationvo, col_subjectlinevos, true);
			}
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	/**
	 * 当结算责任人发生改变时
	 */
	public void changeSettlementMan() throws BfpException
	{
		// Derives the settlement department from the chosen person and answers "oid,name" of that
		// department, or an empty string when none is found.
		setUiEvent(true);
		String result = "";
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
		if (vo != null) {
			if(vo.getSettlementMan() != null)
			{
				StaffVO svo = vo.getSettlementMan();
				//如果有兼岗的处理
				String firmPostionOid = getParameter("model.oprValueObject.settlementMan_firmPosition");
				if(!StringUtils.isEmpty(firmPostionOid)) {
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
					paramList.add(param);
					param = new ServiceParam(firmPostionOid, String.class);
					paramList.add(param);
					FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
									"findByPrimaryKey", paramList);
					if(firmPositionVO!=null) {
						OrgUnitVO org1 = firmPositionVO.getSuperOrgUnit();
						// 向上查找岗位所属的部门
						for(int i=50;(Object) org1 instanceof FirmPositionVO && i>0;i--,org1=((FirmPositionVO)(Object) org1).getSuperOrgUnit()) {}
						if(org1!=null && (Object) org1 instanceof DepartmentVO) {
							DepartmentVO dept = (DepartmentVO)(Object) org1;
							vo.setSettlementDepartment(dept);
							result += dept.getOid() + "," + dept.getName();
						}
					}
				} else if(svo.getDepartment() != null)
				{					
					// Without a post parameter the person's own department is used; a cleared
					// person clears the department.
					vo.setSettlementDepartment(svo.getDepartment());
					result = result + svo.getDepartment().getOid() + "," + svo.getDepartment().getName();			
				}						
			}
			else
			{							
				vo.setSettlementDepartment(null);
			}
		}
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	
	/**
	 * Builds the query string for the company subject picker, used only when the settlement has no
	 * project.
	 */
	public Map getCompanySubjectPromptpicker()
	{
		Map map = new HashMap();
		if(getValueObject() == null || ((IPDataVO)getValueObject()).getProject() == null)
		{
			ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
			// Parameters are the company, the settlement person's department when known, and
			// subjectType=2, e.g. "&company=C&depart=D&subjectType=2".
			String param = "&company=" +getCompany().getOid();
			if(vo != null)
			{
				if(vo.getSettlementMan() != null)
				{
					String depOid = vo.getSettlementMan().getDepartment() == null ? "" : vo.getSettlementMan().getDepartment().getOid();
					if(!depOid.equals(""))
					{
						param = param + "&depart=" +depOid;
					}
				}
				// Without a settlement object the current user's department is used instead, when
				// the user has one.
				param = param +"&subjectType="+2;
			}else if(getUser() != null && getUser().getStaff() != null)
			{
				if(getUser().getStaff().getDepartment() != null)
				{
					param = param + "&depart=" + getUser().getStaff().getDepartment().getOid();
					param = param +"&subjectType="+2;
				}else
				{
					param = param +"&subjectType="+2;
				}
			}
			map.put("contractAlterationSettlementSubjectLine.companySubject",param);			
		}
		return map;
	}


	/**
	 * Builds the project subject picker's query string, only when the settlement has a project; it
	 * carries the settlement person's department and subjectType=2 but no company.
	 */
	public Map getProjectSubjectPromptpicker()
	{
		Map map = new HashMap();
		if(getValueObject() != null && ((IPDataVO)getValueObject()).getProject() != null)
		{
		
			ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
			String param = "";
			if(vo != null)
			{
				if(vo.getSettlementMan() != null)
				{
					String depOid = vo.getSettlementMan().getDepartment() == null ? "" : vo.getSettlementMan().getDepartment().getOid();
					if(!depOid.equals(""))
					{
						param = param + "&depart=" +depOid;
					}
				}
					param = param + "&subjectType="+2;
			}else if(getUser() != null && getUser().getStaff() != null)
			{
				if(getUser().getStaff().getDepartment() != null)
				{
					param = param + "&depart=" +getUser().getStaff().getDepartment().getOid();
					param = param + "&subjectType="+2;
				}else
				param = param + "&subjectType="+2;
			} 
			map.put("contractAlterationSettlementSubjectLine.projectSubject",param);
			
		}
		return map;
	}
	
	public void modifyDetail() throws BfpException
	{
		super.modifyDetail();
	}	

	/**
	 * Rebuilds the subject line's product assignment lines from the posted grid before the base
	 * detail save.
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		ContractAlterationSettlementSubjectLineVO linevo = (ContractAlterationSettlementSubjectLineVO) detailValueObject;
		if(linevo!=null) {
			// 添加分摊产品明细
			//删除之前的环境数据
			removeAllDetail(linevo);
			// 保存分摊产品明细
			List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) getBfpActivityContext().get("list_ProductStructLineVO");
			// The "datas" parameter holds rows split by "@" and fields split by ",": product oid,
			// unit price, quantity, money and an optional remark, e.g.
			// "p1,10,5,50,note@p2,20,1,20".
			String datas = getParameter("datas");
			if (datas != null && !"".equals(datas)) {
				String[] row_products = datas.split("@");
				if (row_products != null && row_products.length > 0) {
					for (int i = 0; i < row_products.length; i++) {
						String[] data_prodcut = row_products[i].split(",");
						String oid = data_prodcut[0] == null ? "" : data_prodcut[0];
						BigDecimal unit = data_prodcut[1] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[1]);
						BigDecimal sum = data_prodcut[2] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[2]);
						BigDecimal money = data_prodcut[3] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[3]);
						String remark = "";
						// A row with only four fields gets an empty remark.
						if (data_prodcut.length > 4)
							remark = data_prodcut[4] == null ? "" : data_prodcut[4].toString();
						else
							remark = "";
						ContractASettlementProductAssignLineVO caspalvo = (ContractASettlementProductAssignLineVO) createNewDetailValueObject(getDetailMClass("contractAlterationSettlementSubjectLine.contractASettlementProductAssignLine"));
						// The product is looked up in the structure list cached by
						// initContractASettlementProductAssign; an oid not found there gives a
						// line with a null product.
						caspalvo.setProduct(getProductStructLine(list_products, oid));
						caspalvo.setUnit(unit);
						caspalvo.setSum(sum);
						caspalvo.setMoney(money);
						caspalvo.setRemark(remark);
						caspalvo.setParent(linevo);
						caspalvo.setOprStatus((short) 1);
						caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						// Each parsed row becomes a new line with status 1, the subject as parent
						// and a fresh oid.
						linevo.addLine("contractASettlementProductAssignLine", caspalvo);
					}
				}
			}
		}
		super.saveDetail(linevo);
	}

	
	public void initData(MAction action) throws BfpException {
		super.initData(action);
		
	}

	/**
	 * Re-enrolls the current object unchanged and rebuilds the edit UI.
	 */
	public void refreshContactAlterationSettlement() throws BfpException {
		getValueObject();
		addInitData("oprValueObject",getValueObject());
		enrollOprValueObject(getValueObject());
		initEditUI();
	}
	
	/**
	 * Returns the leaf structure line with the given oid, the last such if several match; non-leaf
	 * lines, an empty list or an empty oid give null.
	 */
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products, String oid) {
		ProductStructLineVO vo = null;
		if (list_products != null && !list_products.isEmpty() && oid != null && !"".equals(oid)) {
			for (ProductStructLineVO pslvo : list_products) {
				if (pslvo.isLeaf() && pslvo.getOid().equals(oid))
					vo = pslvo;
			}
		}
		return vo;
	}
	
	/**
	 * Returns a generated id from the control service so the page can assign oids to new lines.
	 */
	public void createLineOid() throws BfpException {
		setUiEvent(true);
		String result = (String) this.InvokeCtrlService("getAutoGenerateId", null);
		addInitData("returnValue", result);
	}
	
	/**
	 * Parses the posted form into the current object and enrolls it, without rebuilding the UI.
	 */
	public void setCASVOValueObject() throws BfpException {
		setUiEvent(true);
		parseModeal();
		enrollOprValueObject(getValueObject()); 	
	}
	
	/**
	 * Prepares the subject line being edited for the product assignment page: aligns its status
	 * with the header, copies code, name and assign type from its subject, zeroes null numbers,
	 * then sets up the detail UI metadata.
	 */
	public void ProductAssign() throws BfpException     { 	
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
		ContractAlterationSettlementSubjectLineVO linevo = (ContractAlterationSettlementSubjectLineVO)getCurrentDetailValueObject();
		if(linevo == null){
			linevo = new ContractAlterationSettlementSubjectLineVO();
		}
		
		// A new header makes the line new; a modified header makes the line modified unless it is
		// already new.
		if(vo.getOprStatus() == 1) {
			linevo.setOprStatus((short) 1);
		} else if ( vo.getOprStatus() == 2) {
			if(linevo.getOprStatus() != 1 ) {
				linevo.setOprStatus((short) 2);
			}
		}

		// Project settlements take subject data from the project subject, others from the company
		// subject.
		if ( vo.getProject() == null ) {
			if(linevo.getCompanySubject() != null ){
				linevo.setSubjectCode(linevo.getCompanySubject().getCode());
				linevo.setSubjectName(linevo.getCompanySubject().getName());
				// 科目的分摊类型
				linevo.setAssignType(linevo.getCompanySubject().getApportionType());
			}
		} else {
			if(linevo.getProjectSubject() != null ){
				linevo.setSubjectCode(linevo.getProjectSubject().getCode());
				linevo.setSubjectName(linevo.getProjectSubject().getName());
				// 科目的分摊类型
				linevo.setAssignType(linevo.getProjectSubject().getApportionType());
			}
		}
		
		// Null unit price, quantity, money and unassigned money are set to zero so the page shows
		// numbers.
		linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO:linevo.getUnit());
		linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO:linevo.getSum());
		linevo.setMoney(linevo.getMoney() == null?BigDecimal.ZERO:linevo.getMoney());
		linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO:linevo.getUnAssianMoney());
		enrollOprDetailValueObject(linevo);
		addInitData("oprDetailValueObject", linevo);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList",getCurrentMActionList(mui,null));
		//加入当前编辑对象的UI
		addInitData("ui", mui);					
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(),"oprDetailValueObject");
		initialData();  
	}
	
	/**
	 * Writes the product assignment tree grid JSON straight to the response:
	 * {"total":n,"rows":[...],"footer":[...]}. Without a project the answer is an empty grid with
	 * a zero total footer.
	 */
	public void initContractASettlementProductAssign() throws BfpException
	{
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractAlterationSettlementVO casvo = (ContractAlterationSettlementVO)getValueObject();
		ContractAlterationSettlementSubjectLineVO linevo = (ContractAlterationSettlementSubjectLineVO)getDetailValueObject();
		if(linevo == null){
			linevo = new ContractAlterationSettlementSubjectLineVO();
		}
		// The project's product structure is cached in the activity context because saveDetail
		// later resolves posted oids against it.
		List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO)casvo.getProject());
		//save ProductStructLineVO to temp
		getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if(list_Product != null)
		{						
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers,linevo,lines,"","");
			// total counts every non-deleted structure line, not just the top level.
			int total = countLines(lines);
			treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
			// Every node is followed by a comma, so everything up to the last comma is kept to
			// drop the trailing one.
			if(!handlers.toString().equals("")) {
				treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			}
			treeJson.append("],");
			// The footer row carries the quantity and money totals of the subject's product lines.
			treeJson.append(parseContractAlterationSettlementSubjectLines(linevo));
			treeJson.append("}");

		}
		else
		{
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"sum\":\"0.00\",\"money\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		
		// The JSON is sent as text/html in gbk; a write failure is only printed.
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException {
		// A null project gives null, which initContractASettlementProductAssign turns into the
		// empty grid.
		if (project != null) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam((project == null ? null : project),
									ProjectVO.class));
			List<ProductStructLineVO> list = (List<ProductStructLineVO>) InvokeCtrlService(
					"findProductByProject", splist);
			return list;
		} else {
			return null;
		}
	}
	
	/**
	 * Depth-first walk of the structure tree: takes the children of struId sorted by struId,
	 * appends each as a node, then recurses into it, so each parent is emitted before its
	 * children.
	 */
	@SuppressWarnings("unchecked")
	private void parseProductStructLineHtml(StringBuffer handlers, ContractAlterationSettlementSubjectLineVO casslvo, Collection lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO) gavo;
				ContractASettlementProductAssignLineVO linevo = getContractASettlementProductAssignLineVO(casslvo, pslvo);
				// A product without an assignment line gets a blank line so its node shows zero
				// amounts.
				if (linevo == null) {
					linevo = new ContractASettlementProductAssignLineVO();
				}
				handlers.append(parseSubjectTreeToOpenNode(linevo, casslvo.getAssignType(), pslvo, parentOid, i)).append(",");
				parseProductStructLineHtml(handlers, casslvo, lines, pslvo.getStruId(), linevo.getOid());
			}
		}
	}
	/*
	 * 根据struId(树结点id) 获取所有下一级树节点
	 */
	@SuppressWarnings("unchecked")
	protected List findTreeLinesNextLayer(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
				if (lineVO.getOprStatus() == 3)
					continue;
				else {
					// A child's struId is its parent's plus exactly four characters. Example:
					// under "0001", "00010003" qualifies but "000100030001" and "0002" do not; the
					// empty struId selects four-character top-level nodes. Deleted lines are
					// skipped.
					if ((lineVO.getStruId().length() - 4) == struid.length() && lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
						((List) list).add(lineVO);
					}
				}
			}
		}
		return list;
	}
	/**
	 * 对树对象进行排序
	 */
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the list in place and returns it; null is returned unchanged.
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	/**
	 * Finds the first non-deleted assignment line whose product oid equals the structure line's
	 * oid, or null when none does.
	 */
	private ContractASettlementProductAssignLineVO getContractASettlementProductAssignLineVO(ContractAlterationSettlementSubjectLineVO casslvo, ProductStructLineVO pslvo) {
		ContractASettlementProductAssignLineVO lineVO = null;
		Collection contractASLines = casslvo.getContractASettlementProductAssignLine();
		if (contractASLines != null && contractASLines.size() > 0) {
			for (Iterator iter = contractASLines.iterator(); iter.hasNext();) {
				ContractASettlementProductAssignLineVO linevo = (ContractASettlementProductAssignLineVO) iter.next();
				if (linevo.getOprStatus() == 3)
					continue;
				else {
					if (linevo.getProduct().getOid().equals(pslvo.getOid())) {
						lineVO = linevo;
						break;
					}
				}
			}
		}
		return lineVO;
	}
	/**
	 * Renders one tree node as a JSON object with areas, unit price, quantity and money at two
	 * decimals; names and remarks go through string2Json.
	 */
	private String parseSubjectTreeToOpenNode(ContractASettlementProductAssignLineVO casslvo, short assignType, ProductStructLineVO pslvo, String oid, int i) throws BfpException {
		StringBuilder node = new StringBuilder();
		BigDecimal unit = casslvo.getUnit() == null ? BigDecimal.ZERO : casslvo.getUnit();
		BigDecimal sum = casslvo.getSum() == null ? BigDecimal.ZERO : casslvo.getSum();
		BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO : casslvo.getMoney();
		String remark = casslvo.getRemark();
		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append(pslvo.getStruId() == null ? "" : pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append(pslvo.getName() == null ? "" : StringUtils.string2Json(pslvo.getName())).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		// Only leaves can be checked and carry the area matching the subject's assign type; other
		// nodes show 0.00.
		if (pslvo.isLeaf()) {
			// 获取分摊类型对应的面积
			BigDecimal area = getAssignTypeArea(assignType, pslvo);
			node.append("\"area\":\"").append((area == null ? BigDecimal.ZERO : area).setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		} else {
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea() == null ? BigDecimal.ZERO : pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea() == null ? BigDecimal.ZERO : pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea() == null ? BigDecimal.ZERO : pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea() == null ? BigDecimal.ZERO : pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"remark\":\"").append(remark == null ? "" : StringUtils.string2Json(remark)).append("\",");
		// The parent id is the struId minus its last four characters, so a top-level node such as
		// "0001" gets "".
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0, pslvo.getStruId().length() - 4)).append("\"}");
		return node.toString();
	}
	
	/**
	 * Picks the area used for assignment: 1 building, 2 occupied, 3 saleable, 4 usable; any other
	 * type gives zero. A missing area on the product comes back as null.
	 */
	public BigDecimal getAssignTypeArea(short assignType, ProductStructLineVO pslvo) {
		BigDecimal area = BigDecimal.ZERO;
		if (assignType == 1) {
			area = pslvo.getBuildingArea();
		} else if (assignType == 2) {
			area = pslvo.getOccupyArea();
		} else if (assignType == 3) {
			area = pslvo.getSaleableArea();
		} else if (assignType == 4) {
			area = pslvo.getUsableArea();
		} else {
			area = BigDecimal.ZERO;
		}
		return area;
	}
	/**
	 * Counts the lines not marked deleted (status 3).
	 */
	private int countLines(Collection lines) {
		int i = 0;
		if (lines != null && lines.size() > 0) {
			for (Iterator iter = lines.iterator(); iter.hasNext();) {
				IBfpValueObject valueObject = (IBfpValueObject) iter.next();
				if (valueObject.getOprStatus() == 3)
					continue;
				else {
					i++;
				}
			}
		}
		return i;
	}
	/**
	 * Builds the footer row with totals of quantity and money over the non-deleted product lines,
	 * at two decimals; no lines gives 0.00.
	 */
	private String parseContractAlterationSettlementSubjectLines(ContractAlterationSettlementSubjectLineVO linevo) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalUnit = BigDecimal.ZERO;
		BigDecimal totalSum = BigDecimal.ZERO;
		BigDecimal totalMoney = BigDecimal.ZERO;
		if (linevo != null) {
			Collection<ContractASettlementProductAssignLineVO> lines = linevo
					.getContractASettlementProductAssignLine();
			if (lines != null && lines.size() > 0) {
				for (Iterator iter = lines.iterator(); iter.hasNext();) {
					ContractASettlementProductAssignLineVO line = (ContractASettlementProductAssignLineVO) iter.next();
					if (line != null && line.getOprStatus() != 3) {
						BigDecimal unit = line.getUnit() == null ? BigDecimal.ZERO : line.getUnit();
						BigDecimal sum = line.getSum() == null ? BigDecimal.ZERO : line.getSum();
						BigDecimal moeny = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
						totalSum = totalSum.add(sum);
						totalMoney = totalMoney.add(moeny);
					}
				}
			}
		}
		// 合计行
		buffer.append("\"footer\":[{\"productName\":\"合计\"").append(
				new StringBuilder(",\"sum\":\"")
						.append(totalSum.setScale(2, RoundingMode.HALF_UP))
						.append("\"").toString()).append(
				new StringBuilder(",\"money\":\"")
						.append(totalMoney.setScale(2, RoundingMode.HALF_UP))
						.append("\"").toString())
				.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	public void collect() throws BfpException {
	}
	
	/**
	 * Checks a subject chosen on a line and looks up its default price and unit; answers
	 * "valid@#$message@#$price:unitName,code,oid", written in the finally block so the page always
	 * gets an answer.
	 */
	public void validateSubjectSignl() throws BfpException {
		setUiEvent(true);
		parseModeal();
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) getValueObject();
		ContractAlterationSettlementSubjectLineVO contractAlterationSettlementSubjectLineVO = null;
		boolean validateResult = true;
		StringBuffer message = new StringBuffer();
		StringBuffer data = new StringBuffer();
		try {
			String lineOid = getParameter("lineOid");
			String subjectOid = getParameter("subjectOid");
			// 找到当前编辑的科目明细
			Collection subjectCollection = vo.getContractAlterationSettlementSubjectLine();
			if (subjectCollection != null && subjectCollection.size() > 0) {
				for (Iterator iterator = subjectCollection.iterator(); iterator.hasNext();) {
					ContractAlterationSettlementSubjectLineVO contractAlterationSettlementSubjectLine = (ContractAlterationSettlementSubjectLineVO) iterator.next();
					if (contractAlterationSettlementSubjectLine.getOprStatus() == 3) {
						continue;
					}
					Object proAccount;
					if (vo.getProject() != null) {
						proAccount = contractAlterationSettlementSubjectLine.getProAccount();
					} else {
						proAccount = contractAlterationSettlementSubjectLine.getCmpAccount();
					}
					// The edited line is found by lineOid; any other live line with the same
					// account makes the choice invalid.
					if (contractAlterationSettlementSubjectLine.getOid().equals(lineOid)) {
						contractAlterationSettlementSubjectLineVO = contractAlterationSettlementSubjectLine;
					}
					// The account compared is the project account when a project is set, otherwise
					// the company account.
					if (proAccount != null && ((HdVoucherDetailVO) proAccount).getOid().equals(subjectOid)) {
						if (!contractAlterationSettlementSubjectLine.getOid().equals(lineOid)) {
							validateResult = false;
							message.append("该科目已存在，请核实！");
						}
					}
				}
			}
			// Price defaults to 0.00 when neither the contract nor the plan has the subject.
			BigDecimal price = new BigDecimal(0).setScale(2);
			MeasureUnitVO measureUnitVO = null;
			SubjectLineVO subjectLineVO = null;
			TargetResolveVO targetResolveVO = null;
			// 在合同科目明细中查找该科目
			if (vo.getContract() != null) {
				// The contract's subject lines are searched first, and they win over the plan.
				Collection subjectLineCollection = vo.getContract().getLine("subjectLine");
				if (subjectLineCollection != null && subjectLineCollection.size() > 0) {
					for (Iterator iterator = subjectLineCollection.iterator(); iterator.hasNext();) {
						SubjectLineVO subjectLine = (SubjectLineVO) iterator.next();
						Object proAccount;
						if (vo.getProject() != null) {
							proAccount = subjectLine.getProAccount();
						} else {
							proAccount = subjectLine.getCmpAccount();
						}
						if (proAccount != null && ((HdVoucherDetailVO) proAccount).getOid().equals(subjectOid)) {
							subjectLineVO = subjectLine;
							break;
						}
					}
				}
			}
			// 在合同规划的目标分解中查找该科目
			if (vo.getContractPlan() != null) {
				Collection targetCollection = vo.getContractPlan().getLine("target");
				if (targetCollection != null && targetCollection.size() > 0) {
					// The target loop stops once a target resolve line has been found.
					for (Iterator targetIterator = targetCollection.iterator(); targetIterator.hasNext() && targetResolveVO == null;) {
						TargetVO targetVO = (TargetVO) targetIterator.next();
						Collection targetResolveCollection = targetVO.getLine("targetResolve");
						if (targetResolveCollection != null && targetResolveCollection.size() > 0) {
							for (Iterator targetResolveIterator = targetResolveCollection.iterator(); targetResolveIterator.hasNext();) {
								TargetResolveVO targetResolve = (TargetResolveVO) targetResolveIterator.next();
								Object projectAccount;
								if (vo.getProject() != null) {
									projectAccount = targetResolve.getProjectAccount();
								} else {
									projectAccount = targetResolve.getCompantAccount();
								}
								if (projectAccount != null && ((HdVoucherDetailVO) projectAccount).getOid().equals(subjectOid)) {
									targetResolveVO = targetResolve;
									break;
								}
							}
						}
					}
				}
			}
			if (subjectLineVO != null) {
				price = subjectLineVO.getUnit();
				measureUnitVO = subjectLineVO.getMeasureUnit();
			} else if (targetResolveVO != null) {
				price = targetResolveVO.getPrice();
				measureUnitVO = targetResolveVO.getUnit();
			}
			// A found source with a null price adds neither price nor colon; otherwise the price
			// is followed by ":".
			data.append(price == null ? "" : price + ":");
			if (measureUnitVO != null) {
				data.append(measureUnitVO.getName() + "," + measureUnitVO.getCode() + "," + measureUnitVO.getOid());
				// The found unit is also written onto the edited line.
				if (contractAlterationSettlementSubjectLineVO != null) {
					contractAlterationSettlementSubjectLineVO.setMeasureUnit(measureUnitVO);
				}
			} else {
				data.append("");
			}
		} finally {
			addInitData("returnValue", validateResult + "@#$" + message.toString() + "@#$" + data.toString());
		}
	}
	
	/**
	 * Answers "true" when the control service finds settlements for this alteration, passing the
	 * current settlement too; otherwise no returnValue is set.
	 */
	public void checkContractAlter()throws BfpException{
		setUiEvent(true);
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO)getValueObject();
		if(vo != null){
			ContractAlterationVVO alterationVVO = vo.getContractAlteration();
			if(alterationVVO!=null){
				List listParam = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(alterationVVO);
				param.setParamType(ContractAlterationVVO.class);
				listParam.add(param);
				param = new ServiceParam();
				param.setParam(vo);
				param.setParamType(ContractAlterationSettlementVO.class);
				listParam.add(param);
				List list = (List) InvokeCtrlService("findSettlementByAlteration", listParam);
				if(null != list && list.size() >0)
				{
					addInitData("returnValue", "true");
					return;
				}				
			}
		}			
	}	
	/**
	 * 计算科目金额与产品分摊金额合计之差
	 */
	public void getProductTotal() throws BfpException
	{
		// Answers the subject line's money minus the summed money of its non-deleted product
		// lines, e.g. 10,000 - 9,800 = 200; no line gives zero.
		setUiEvent(true);
		parseModeal();
		ContractAlterationSettlementSubjectLineVO lineVO = (ContractAlterationSettlementSubjectLineVO)getCurrentDetailValueObject();
		BigDecimal sum = BigDecimal.ZERO;
		if(lineVO != null)
		{
			Collection<ContractASettlementProductAssignLineVO> collection = lineVO.getContractASettlementProductAssignLine();
			if(collection != null && collection.size() > 0)
			{
				for(Iterator iterator = collection.iterator();iterator.hasNext();)
				{
					ContractASettlementProductAssignLineVO contractProductAssignLineVO = (ContractASettlementProductAssignLineVO)iterator.next(); 
					if(contractProductAssignLineVO != null && contractProductAssignLineVO.getOprStatus() != 3)
					{
						BigDecimal amount = contractProductAssignLineVO.getMoney() == null ? BigDecimal.ZERO : contractProductAssignLineVO.getMoney();
						sum = sum.add(amount);
					}
				}
			}
		}
		addInitData("returnValue",(lineVO == null || lineVO.getMoney() == null ? BigDecimal.ZERO : lineVO.getMoney()).subtract(sum));	
	}
	
	/**
	 * Sums submitted alterations of a contract through the "getSubmitSumAletertionByContractOid"
	 * service, passing the contract and the given oid.
	 */
	private BigDecimal getSumAletertionMoneyByContractAndOid(ContractVO contract,
			String oid) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(contract, ContractVO.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (BigDecimal) InvokeCtrlService("getSubmitSumAletertionByContractOid",
				spList);
	}
	
	/**
	 * Created once on first use and then reused for this instance.
	 */
	IBfpQueryMain queryMain=null;

	public IBfpQueryMain getQueryMain() {
		if(queryMain==null){
			queryMain = new BfpQueryMain(){	
				// 按当前变更原因过滤查询结果
				public List getQueryDataList(MQueryData mQueryData)throws BfpException {
					// A positive reason from the current node is appended to the scheme's
					// customWhere before the base query runs; reason 0 leaves the query as is.
					short reason = A_ContractAlterationSettlementMain.this.getCurrentReason();
					if(reason > 0 ){
						String customWhere = (String) mQueryData.getMQueryScheme().getValue("customWhere");
						customWhere = null == customWhere ? "" : customWhere;
						customWhere += " and ContractAlterationSettlementVO.contractAlteration.type.alterationReason="+reason+" ";
						mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
					}
					return super.getQueryDataList(mQueryData);
												
				}
			};
		}		
		return queryMain;
	}
	
	// 根据节点编码取变更原因
	public short getCurrentReason() {
		// The reason comes from the part of the node code after the first "$": "X$DesignConfirm"
		// gives 1, "X$CurrentVisaConfirm" gives 2, anything else or no "$" gives 0.
		String nodeCode = getNodeCode();
		nodeCode = nodeCode != null && nodeCode.indexOf('$') >= 0 ? nodeCode.split("\\$")[1] : null;
		if ("DesignConfirm".equals(nodeCode)) {
			return 1;
		}
		if ("CurrentVisaConfirm".equals(nodeCode)) {
			return 2;
		}
		return 0;
	}
	
	public Map getContractPlanInfo()throws BfpException{
		return null;
	}
	
	// 获取合同规划剩余
	public BigDecimal calContractPlanSurplus(ContractAlterationSettlementVO SettlementVO) throws BfpException {

		// Plan surplus is computed only when the settlement has both a contract and a plan;
		// otherwise zero is returned and the field is not touched.
		ContractAlterationVVO alterationVO = SettlementVO.getContractAlteration();
		if(SettlementVO!=null && SettlementVO.getContract()!=null && SettlementVO.getContractPlan()!=null) {
						
			ContractPlanBookVO contractPlan = SettlementVO.getContractPlan();
			List paramList = new ArrayList();
			
			// 合同已签约
			paramList.add(new ServiceParam(contractPlan.getOid(), String.class));
			// Signed amount under the plan is fetched with a null second parameter.
			paramList.add(new ServiceParam(null, String.class));
			BigDecimal contractAmount = (BigDecimal) this.InvokeCtrlService("getContractSignMoneyByContractPlan", paramList);
			
			// 合同变更
			List paramList2 = new ArrayList();
			paramList2.add(new ServiceParam(contractPlan.getOid(), String.class));
			paramList2.add(new ServiceParam(alterationVO.getOid(), String.class));
			// Alteration amount under the plan is fetched with the linked alteration's oid; null
			// counts as zero.
			BigDecimal alterAmount = (BigDecimal) this.InvokeCtrlService("getContractALterVMoneyByContractPlan", paramList2);
			alterAmount = alterAmount==null ? BigDecimal.ZERO : alterAmount;
				
			// 本次结算
			BigDecimal currAmount = SettlementVO.getSettlementAmount();
			currAmount = currAmount==null ? BigDecimal.ZERO : currAmount;
				
			// Surplus = plan - signed - alterations - this settlement. Example: 1,000,000 -
			// 800,000 - 50,000 - 30,000 = 120,000, stored on the settlement and returned.
			BigDecimal contractPlanAmount = SettlementVO.getContractPlan().getAmount()==null ? BigDecimal.ZERO : SettlementVO.getContractPlan().getAmount();
			
			// 规划金额 - 合同已签约 - 合同变更 - 本次结算
			BigDecimal surplus = contractPlanAmount.subtract(contractAmount.add(alterAmount).add(currAmount));	
			SettlementVO.setContractPlanSurplus(surplus);
			return surplus;
		}
		
		return BigDecimal.ZERO;
	}
	
	/**
	 * 查找资金计划明细 和 合同付款条件明细
	 * @throws BfpException
	 */
    public void checkPaymentApplication() throws BfpException{
		// Asks the control service about fund plan and payment condition lines for this
		// settlement, under the code "contractAlterationSettlement", and returns its text as
		// returnValue.
		setUiEvent(true);
		parseModeal();
		ContractAlterationSettlementVO vo = (ContractAlterationSettlementVO) getValueObject();
		String info = "";
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("contractAlterationSettlement");
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(vo);
		// The settlement is passed typed as BfpValueObject.
		param.setParamType(new BfpValueObject().getClass());
		listParam.add(param);
		info = (String) InvokeCtrlService("findPaymentpalnMet", listParam);
		addInitData("returnValue", info);
	}
	
    /**
	 * 根据科目产品结构自动分摊，产品的自动分摊算法
	 * @param vo
	 * @param subjectOid 科目OID
	 * @param productOids 产品OIDS
	 * @param unitPrice 单价
	 * @param number 数量
	 */
	public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice,
			BigDecimal number, BigDecimal assignMoney ,BigDecimal incomeRates, BigDecimal inputTax
		) throws BfpException
	{
		// Auto-splits a subject's assign money over the chosen products in proportion to their
		// alteration amounts and answers a JSON array with quantity, unit price, money, input tax
		// and no-tax amount per product; with no matching rows the base split runs instead.
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();
		ContractAlterationSettlementVO settle = (ContractAlterationSettlementVO)vo;
		ContractAlterationSettlementSubjectLineVO _subject = null;
		
		Collection<ContractAlterationSettlementSubjectLineVO> subjectLines = settle.getContractAlterationSettlementSubjectLine();
		// The subject line is found by oid among the settlement's lines.
		for(ContractAlterationSettlementSubjectLineVO subject : subjectLines)
		{		
			if(subject.getOid().equals(subjectOid)){
				_subject = subject;
				break;
			}
		}
		int productNum = 0;
		// productNum is the number of comma-separated product values, used to recognise the last
		// product.
		productNum = productOids.split(",").length;
		BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
		BigDecimal totalAlter = BigDecimal.ZERO;
		
		List paramListAlter = new ArrayList();
		paramListAlter.add(new ServiceParam(settle,ContractAlterationSettlementVO.class));
		paramListAlter.add(new ServiceParam(_subject.getProjectSubject().getOid(),String.class));			
		// Rows come from the same domain query as ChangeSetAmountProductShare: column 1 money,
		// column 2 the product value matched against productOids.
		List rsALter = (List)this.InvokeCtrlService(ContractAlterationSettlementDomain.GETCONTRACT_ALTERPRODUCTASSIGNMONEY, paramListAlter);
		if(rsALter != null && rsALter.size() > 0)
		{
			for(int i=0;i<rsALter.size();i++)
			{
				List temp = (List)rsALter.get(i);
				String productSturct = (String)temp.get(2);
				if(("," + productOids + ",").contains("," + productSturct + ","))
				{
					BigDecimal money = temp.get(1)==null?BigDecimal.ZERO :(BigDecimal)temp.get(1);	
					totalAlter = totalAlter.add(money);
				}						
			}
			int n = 1;
			BigDecimal sumNotaxAmount =BigDecimal.ZERO;
			BigDecimal notaxAmount = BigDecimal.ZERO;
			// Overall no-tax amount is assign money minus input tax, only when assign money is
			// non-zero.
			if(assignMoney.compareTo(BigDecimal.ZERO)!=0){
				notaxAmount = assignMoney.subtract( inputTax);
			}
			BigDecimal sumInputTaxs = BigDecimal.ZERO;
			for(int i=0;i<rsALter.size();i++)
			{
				List temp = (List)rsALter.get(i);
				String productSturct = (String)temp.get(2);
				if(("," + productOids + ",").contains("," + productSturct + ","))
				{
					BigDecimal money = temp.get(1)==null?BigDecimal.ZERO :(BigDecimal)temp.get(1);
					BigDecimal _assignMoney = BigDecimal.ZERO;
					BigDecimal _noTaxAmount = BigDecimal.ZERO;
					BigDecimal _inputTax = BigDecimal.ZERO;
					// Each product before the last gets assign money × its amount ÷ total, rounded
					// to cents, and a rate-based no-tax amount. Example: 1,130 with tax 130 at 13,
					// products 600 and 400: the first gets 678.00, no-tax 600.00, tax 78.00.
					if(n != productNum){
						_assignMoney = assignMoney.multiply(money).divide(totalAlter,2,BigDecimal.ROUND_HALF_UP);
						sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
						if(incomeRates.compareTo(BigDecimal.ZERO) >0){
							_noTaxAmount = _assignMoney.divide(incomeRates.divide(new BigDecimal("100"), 2,BigDecimal.ROUND_HALF_UP).add(new BigDecimal("1")),2,BigDecimal.ROUND_HALF_UP);
					        _inputTax = _assignMoney.subtract(_noTaxAmount);
					        sumNotaxAmount = sumNotaxAmount.add( _noTaxAmount);
						}else{
							_noTaxAmount = _assignMoney;
						}
						
					}else{
						// The last product takes the remaining money and the remaining no-tax
						// amount, with tax as the difference; in the example 452.00, no-tax
						// 400.00, tax 52.00.
						_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
						if(incomeRates.compareTo(BigDecimal.ZERO) >0){
							_noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
					        _inputTax = _assignMoney.subtract(_noTaxAmount);
						}else{
							_noTaxAmount = _assignMoney;
						}
					}
					BigDecimal price = BigDecimal.ZERO;
					// With a non-zero unit price the quantity is re-derived as share ÷ price,
					// rounded to cents; otherwise the passed quantity is reported.
					if(null != unitPrice && unitPrice.compareTo(BigDecimal.ZERO)!= 0){
						number = _assignMoney.divide(unitPrice,2,BigDecimal.ROUND_HALF_UP);
					}
					Map map = new HashMap();
					map.put("productStruct", productSturct);
					map.put("number", number);//数量				
					map.put("unitPrice", unitPrice);//单价
					map.put("money", _assignMoney);
					map.put("inputTax", _inputTax);//增值税
		        	map.put("noTaxAmount", _noTaxAmount);//不含增值税				  
					comboboxList.add(map);
					n++;		
				}
			}
		}
		jsonArray = JSONArray.fromObject(comboboxList);
		// An empty array means no query row matched, so the base split runs with the nested
		// product line path.
		if(jsonArray.size() == 0){
			 super.productAutoShare( vo, subjectOid,productOids, unitPrice,
					 number,assignMoney,incomeRates,inputTax,"contractAlterationSettlementSubjectLine.contractASettlementProductAssignLine");
		}else{
			addInitData("returnValue", jsonArray.toString());
		}
	}
}
