/*
 * Serves the cost-apportionment pages, where a document's amount is split over cost subjects and
 * each subject's amount over product-structure nodes, for contracts, alterations, settlements,
 * payment plans and staff applications. Request handlers read parameters, change the document's
 * subject and product lines, and answer with jqGrid models, row JSON or init data.
 * Document-specific work goes to an IAssignMain built from the action configuration named by
 * activitycode. Grid parameters and column titles are kept in the activity context between
 * requests, and plan and target figures are cached in the document's addInfo map. getJqGridModel
 * has to run before the grid-data and row-edit handlers that read the parameters it stores.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.opensymphony.xwork.config.ConfigurationManager;
import com.opensymphony.xwork.config.entities.ActionConfig;
import com.opensymphony.xwork.config.entities.PackageConfig;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.main.ISubjectVoucherMain;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.main.VirtualMainDecorator;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;
import java.util.LinkedHashMap;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import com.opensymphony.xwork.ActionContext;
import java.io.IOException;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.utils.Page;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import java.util.Collections;
import java.util.Comparator;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.JqGridTreeModel;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractregister.main.A_ContractRegisterMain;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MClass;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.common.util.Jacksons;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.CompanyAccountVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;

/**
 * Plays two roles: the page action that the framework calls, and an IAssignMain whose assignment
 * methods mostly forward to the delegate from getAssignMain. Metadata lookups for the virtual
 * class go through virtualDecorator, which is built around this same instance.
 */
public class CostAccountingMain extends HdMain implements IVirtualMain,IAssignMain {

	/**
	 * 分摊相关工作交给assignMain业务逻辑处理类处理, 虚拟main相关工作交给VirtualMainDecorator
	 */
	protected VirtualMainDecorator virtualDecorator = new VirtualMainDecorator(this);
	/**
	 * Delegate that does the document-specific assignment work; it is either injected through
	 * setAssignMain or created by getAssignMain from the action configuration.
	 */
	protected IAssignMain assignMain;
	/**
	 * Becomes true once getAssignMain has built and wired the delegate. setAssignMain leaves it
	 * unchanged, so the first getAssignMain call still performs the configuration lookup and
	 * replaces an injected delegate.
	 */
	private boolean assignIsInitial = false;//标识assignMain是否已初始化

	@Override
	public String getEditDetailProperty() {
		// Both parameters name detail properties: the subject grid and the product grid. The
		// result joins them with a comma, for example "subjectLine,productLine", and is null when
		// either one is missing or empty.
		String assignSubject = this.getParameter("assignSubject");
		String assignProduct = this.getParameter("assignProduct");
		if (StringUtils.isEmpty(assignSubject) ||  StringUtils.isEmpty(assignProduct)){
			return null;
		}else{
			return assignSubject + "," + assignProduct;
		}
	}
	
	
	@Override
	public String execute() throws Exception {
		MAction action = this.getAction();
		action.getCode();
		return super.execute();
	}
	public IAssignMain getAssignMain()
	{
		// The lookup runs once per action instance; later calls return the same delegate.
		if(!assignIsInitial){
			String beanName = this.getParameter("activitycode");
			// Every package in the xwork configuration is scanned. The first package that defines
			// an action under the activitycode name supplies the class, so the delegate matches
			// the page's own action class.
			Iterator it = ConfigurationManager.getConfiguration().getPackageConfigs().values().iterator();
			while(it.hasNext()){
				PackageConfig pc = (PackageConfig)it.next();
				ActionConfig ac = (ActionConfig)pc.getActionConfigs().get(beanName);
				if(ac!=null){
					try {
						// The configured class needs a public no-argument constructor and must
						// implement IAssignMain. A failure to load, construct or cast it is turned
						// into a RuntimeException that stops the request.
						this.assignMain = (IAssignMain)Class.forName(ac.getClassName()).newInstance();
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException("action不存在或者未继承分摊接口！");
					}
					break;
				}
			}
			// The delegate is a separate instance, so it is given this action's model, company,
			// activity context and query main. Without them it would work on empty state instead
			// of the document being edited.
			this.assignMain.setModel(this.getModel());
			this.assignMain.setCompany(this.getCompany());
			this.assignMain.setBfpActivityContext(this.getBfpActivityContext());
			this.assignMain.setQueryMain(this.getQueryMain());
			assignIsInitial = true;
		}
		return assignMain;
	}

	public void setAssignMain(IAssignMain assignMain) {
		this.assignMain = assignMain;
	}
	/**
	 * 该方法中的信息以及相关功能对应于前台的命令.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		IAssignObject vo = (IAssignObject)this.getValueObject();
		// For these six document classes the page is told whether the save is part of an
		// after-event flow, meaning the afterEvent parameter equals "afterEvent". Other classes
		// get no saveInMatter entry at all.
		if(vo!=null
				&&("Contract".equals(vo.getMClassCode())
						||"ContractAlterationV".equals(vo.getMClassCode())
						||"ContractPaymentPlanV".equals(vo.getMClassCode())
						||"SupplyUnsubscribe".equals(vo.getMClassCode())
						||"StaffApply".equals(vo.getMClassCode())
						||"SupplyDepositBill".equals(vo.getMClassCode())
				)){
			String str=this.getParameter("afterEvent");
			if ("afterEvent".equals(str)) {     //根据afterEvent参数传递判断是否保存后操作
				this.addInitData("saveInMatter", true);
			}else {
				this.addInitData("saveInMatter", false);
			}
		}
		
		// costAccount and typeChange open the input page, or its product variant when currentType
		// is "product". ProductAssign opens the product-assign dialog, and every other action
		// falls back to the base mapping.
		if(action.getCode().equals("costAccount")||action.getCode().equals("typeChange")){
			if("product".equals(this.getParameter("currentType")))
				return "mntInputproduct";
			else
				return "mntInput";
			
		}else if("ProductAssign".equals(action.getCode())){
			return "mntDetailInputAssignSubjectInfo";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Marks the request as a UI event before handing it to the delegate; the other delegating
		// handlers in this class follow the same pattern.
		this.setUiEvent(true);
		this.getAssignMain().setQeruySchemeParam();
	}

	@Override
	public void parseJqGridDatas() throws BfpException {
		this.setUiEvent(true);
		this.getAssignMain().parseJqGridDatas();
	}

	@Override
	public void parsePromptData() throws BfpException {
		this.setUiEvent(true);
		// The delegate fills the prompt data first; the code below only adds the measure units of
		// the chosen project-subject lines.
		this.getAssignMain().parsePromptData();
		
		//-----表格查询要求把计量单位也查询出来
		String oid = this.getParameter("oid");
		String comProperty = this.getParameter("comProperty");
		// Without an oid there is no chosen item, so nothing more is added.
		if(oid==null||"".equals(oid))
			return;
		if("projectSubject".equals(comProperty)){//是项目科目参照
			// PromptDataSource in the activity context maps a property name to a map from oid to
			// value object. It is created on first use so that the measure units have somewhere to
			// go.
			Map promptDataSource = (Map)this.getBfpActivityContext().get(
					"PromptDataSource");
			if (promptDataSource == null)
			{
				promptDataSource = new HashMap();
				this.getBfpActivityContext().put("PromptDataSource",
						promptDataSource);
			}
			// The chosen prompt value may be a collection of project account lines or a single
			// one. Each line's measure unit is stored under "measureUnit", keyed by the unit's
			// oid, so a unit column in the grid can resolve it. Lines without a unit are skipped,
			// and a repeated unit oid overwrites the same entry.
			Object promptVO = promptDataSource.get(comProperty)==null?null:((Map)promptDataSource.get(comProperty)).get(oid);
			String property = "measureUnit";
			Map propertyValue = (Map) promptDataSource.get(property);
			if (propertyValue == null) {
				propertyValue = new HashMap();
				promptDataSource.put(property, propertyValue);
			}
			if(promptVO instanceof Collection){//集合
				Iterator it = ((Collection)promptVO).iterator();
				while(it.hasNext()){
					Object o = it.next();
					MeasureUnitVO unit = ((ProjectAccountLineVO)o).getUnit();
					if (unit == null) {continue;}
					String key = unit.getOid();
					propertyValue.put(key, unit);
				}
				
			}else if(promptVO instanceof IBfpValueObject){//单个对象
				MeasureUnitVO unit = ((ProjectAccountLineVO)promptVO).getUnit();
				if (unit == null) {return;}
				String key = unit.getOid();
				propertyValue.put(key, unit);
			}
			
		}
	}

	
	
	/**
	 * 根据分摊业务类的包名获得页面路径
	 * @return
	 */
	protected String getMUIPath() {
		
		// The path starts at "jsp" and adds the delegate's package segments, leaving out the first
		// two and the last two parts of the class name. For a class a.b.cost.share.main.ShareMain
		// the result is "jsp/cost/share".
		StringBuffer path = new StringBuffer("jsp");
		String[]  dir = StringUtils.split(this.getAssignMain().getClass().getName(), ".");
		for(int i=2; dir!=null && i< dir.length-2; i++){
			path.append("/").append(dir[i]);
		}
		return path.toString();
	}
	
	/**
	 * 返回公司科目参照
	 * 
	 * @return
	 */
	@Override
	public Map getCompanySubjectPromptpicker(){
		return this.getAssignMain().getCompanySubjectPromptpicker();
	}
	public void typeChange() throws BfpException {
		Map map;
		// With isDetail set, the page is only flagged as a detail view and the document is not
		// re-registered. Otherwise the contract-plan info and the document itself are published to
		// the page.
		if(!StringUtils.isEmpty(this.getParameter("isDetail"))){
			this.addInitData("isDetail", true);
		}else{

			//首先更新合同交付计划信息
			map = getContractPlanInfo();
			if(map!=null){
				this.addInitData("enableContractPlan",map.get("enableContractPlan"));
				this.addInitData("contractPlanName",map.get("contractPlanName"));
				this.addInitData("contractPlanOid",map.get("contractPlanOid"));
				this.addInitData("source",map.get("source")); 
			}
	//		处理value object 实例相关	

			IAssignObject vo = (IAssignObject)this.getValueObject();
			// Registering the document as the operated value object lets later requests on this
			// page find it; the same object is also handed to the page as oprValueObject.
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
		}

//		处理界面相关内容	
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("ui", mui);

		// The assignSubject parameter is passed as the property, so the overridden
		// getCurrentMActionList filters and renames the actions for the subject grid.
		List actionList = this.getCurrentMActionList(mui, this.getParameter("assignSubject"));
		this.addInitData("actionList", actionList);
	}
	
	@Override
	public Map getProjectSubjectPromptpicker() {
		return this.getAssignMain().getProjectSubjectPromptpicker();
	}

	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		// The modal form is parsed first, so the document carries the values the user entered
		// before any check runs.
		this.parseModeal();//解析界面信息
		// The costAccount flag in addInfo tells later save processing that this save comes from
		// the cost-accounting page.
		vo.getAddInfo().put("costAccount", true);//标记为成本计算保存
		// Status 1 goes to the delegate's tempSave and skips the duplicate and amount checks
		// below.
		if(vo.getStatus()==1){
			return this.getAssignMain().tempSave(vo);
		}
		// Both checks throw BfpException, so a document with duplicate subjects or unbalanced
		// amounts is never saved.
		this.checkSubjectRepeat((IAssignObject)vo);
		this.checkProjectParamRepeat((IAssignObject)vo);		
		
		Boolean showEst = (Boolean) this.getBfpActivityContext().get("showEstimate");
		boolean showEstimate = false;
		if(showEst!=null){
			showEstimate = showEst.booleanValue();
		}
		
		IBfpValueObject valueObject=null;
		String mClassCode = vo.getMClassCode();
		// For a contract, the header's no-tax total and input-tax total are rebuilt from the live
		// subject lines, skipping status 3. Lines of 100/13 and 50/6.5 plus a deleted line give
		// 150 and 19.5. When there are no subject lines, the header totals are left as they were.
		if ("Contract".equals(mClassCode)) {// 合同
			// 將合同總不含稅、含稅金額進行累加，並將累加後的數值保存至合同
			ContractVO contract = (ContractVO) vo;
			Collection collSubs = contract.getSubjectLines();
			if (collSubs != null && collSubs.size() > 0) {
				BigDecimal sumNoTax = BigDecimal.ZERO;
				BigDecimal sumInPut = BigDecimal.ZERO;
				for (Iterator itsub = collSubs.iterator(); itsub.hasNext();) {
					SubjectLineVO subjectLine = (SubjectLineVO) itsub.next();
					if (subjectLine.getOprStatus() == 3) {
						continue;
					}
					sumNoTax = sumNoTax.add(subjectLine.getNoTaxAmount());
					sumInPut = sumInPut.add(subjectLine.getInputTax());
				}
				contract.setNoIncomeTaxRateMoney(sumNoTax);
				contract.setIncomeTaxRateMoney(sumInPut);
			}

			valueObject = super.saveInMatter(contract);
			// checkWarnInfo put noForbidden into addInfo. It is removed from the saved result so
			// it does not carry over to later requests on the same object.
			if(valueObject.getAddInfo().containsKey("noForbidden")){
				valueObject.getAddInfo().remove("noForbidden");
			}
		} else {
			valueObject = super.saveInMatter(vo);
			if(valueObject.getAddInfo().containsKey("noForbidden")){
				valueObject.getAddInfo().remove("noForbidden");
			}
		}
		return valueObject;
	}
	
	/**
	 * 校验警告信息，由分摊业务类完成
	 * @throws BfpException
	 */
	public void checkWarnInfo() throws BfpException {
		this.setUiEvent(true);
		String rs = "";
		// Warnings are checked only when the delegate implements ISubjectVoucherMain. Otherwise
		// returnValue is an empty string, which the page reads as no warning.
		if(this.getAssignMain() instanceof ISubjectVoucherMain){
			this.parseModeal();
//			校验数据

			IShareObject vo =(IShareObject) this.getValueObject();
			// noForbidden is set on the document here and removed again by save.
			vo.setAddInfo("noForbidden", true);
			boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProject()==null?null:(ProjectVO)vo.getProject());
			boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),(ProjectVO)vo.getProject());
			// Nothing is checked unless unit-price cost is enabled for the company and project.
			if(enableSubject){
				if("ContractPaymentPlanV".equals(vo.getMClassCode())){
					// 启用时没有未删除的科目行则不校验
					boolean fl = true;
					// When subject-level control is also enabled and the document has no live
					// subject lines (none at all, or all with status 3), fl becomes false and the
					// contract-subject service check is skipped. In every other case the check
					// runs.
					if(enableSubject && enableSubjectNot){
						if( vo.getSubjectLines() !=null && !vo.getSubjectLines().isEmpty()){
							boolean flag = true;
            				Iterator it = vo.getSubjectLines().iterator();
            				while(it.hasNext()){
            					 ContractPaymentPlanVSubjectLineVO su = (ContractPaymentPlanVSubjectLineVO)it.next();
            					if(su.getOprStatus() !=3 ){
            						flag = false;
            						break;
            					}
            				}
            				if(flag){
            					fl = false;
            				}
						}else{
						fl = false;
						}
					}
					if(fl){
					ContractPaymentPlanVVO plan = (ContractPaymentPlanVVO)vo;
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(plan.getContract(), ContractVO.class);
					paramList.add(param);
					param = new ServiceParam(plan, ContractPaymentPlanVVO.class);
					paramList.add(param);
					// The service receives the contract and the payment plan and returns warning
					// text, which is appended to rs.
					rs += (String)this.InvokeCtrlService("checkContractSubjectOther", paramList);
					}
				}else if("ContractAlterationV".equals(vo.getMClassCode())){
					// This applies the same rule as the payment-plan branch, but to alteration
					// subject lines; the service gets the contract and the alteration.
					boolean fl = true;
					if(enableSubject && enableSubjectNot){
						if( vo.getSubjectLines() !=null && !vo.getSubjectLines().isEmpty()){
							boolean flag = true;
                    		Iterator it = vo.getSubjectLines().iterator();
                    		while(it.hasNext()){
                    			ContractAlterationVSubjectLineVO su = (ContractAlterationVSubjectLineVO)it.next();
                    			if(su.getOprStatus() !=3 ){
                    				flag = false;
                    				break;
                    			}
                    		}
                    		if(flag){
                    			fl = false;
                    		}
						}else{
							fl = false;
						}
						
					}
					if(fl){
					ContractAlterationVVO plan = (ContractAlterationVVO)vo;
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(plan.getContract(), ContractVO.class);
					paramList.add(param);
					param = new ServiceParam(plan, ContractAlterationVVO.class);
					paramList.add(param);
					rs += (String)this.InvokeCtrlService("checkContractSubjectOther", paramList);
					}
				}
				// The delegate's own warning check runs for every class except payment plans,
				// which rely only on the service check above.
				if(!"ContractPaymentPlanV".equals(vo.getMClassCode())){
					rs += ((ISubjectVoucherMain)this.getAssignMain()).checkWarnInfo((IShareObject)this.getValueObject());
				}
			}
		}
		this.addInitData("returnValue", rs);
	}
	
	public void dataSync() throws BfpException {
		this.setUiEvent(true);
		//解析模态框数据
		this.parseModeal();
		
		this.addInitData("returnValue", "true");
	}

	/**
	 * 校验科目是否有重复科目的逻辑
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void checkSubjectRepeat(IAssignObject vo) throws BfpException {
		// Each live line is compared with every live line, itself included, so a count of two or
		// more means another line shares its subject and tax. With lines A(S,T1), B(S,T1) and
		// C(S,T2), A and B each count 2 and C counts 1, so S is reported once.
		Collection<IAssignSubject> subjectLines = vo.getAssignSubjectLines();
		if (subjectLines != null && !subjectLines.isEmpty()) {
			Set<String> repeats = new HashSet<String>();
			List<BfpException> exceptions = new ArrayList<BfpException>();
			// A document with a project is keyed by project subject, and one without by company
			// subject. A missing tax counts as the empty oid, so two untaxed lines on the same
			// subject collide.
			if(vo.getProject()!=null){
				for (IAssignSubject subjectLine : subjectLines ) {
					if(subjectLine.getOprStatus() == 3){
						continue;
					}
					int i = 0;
					if (subjectLine.getProjectSubject() != null) {
						String taxOid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();
						for (IAssignSubject subjectLine2 : subjectLines ) {
							if(subjectLine2.getOprStatus() == 3){
								continue;
							}
							String taxOid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();
							if (subjectLine2 != null
									&& subjectLine2.getProjectSubject() != null
									&& subjectLine2.getProjectSubject().getOid()
									.equals(
											subjectLine.getProjectSubject()
											.getOid()) 
											&& taxOid.equals(taxOid2)) {
								i++;
								continue;
							}
						}
						if (i >= 2) {
							// repeats holds the subject oids already reported. A subject therefore
							// gets one message even when several line pairs collide, including
							// pairs with different taxes.
							if (!repeats.contains(subjectLine.getProjectSubject()
									.getOid())) {
								repeats.add(subjectLine.getProjectSubject()
										.getOid());
								exceptions.add(new BfpException("科目【"+ subjectLine.getProjectSubject().getCode() + ":" + subjectLine.getProjectSubject().getName()+ "】"+ "重复"));
							}
						}
					}else{
						// Each live line without a subject adds its own "subject empty" message,
						// so three such lines give three messages.
						exceptions.add(new BfpException("科目不能为空！"));
						continue;
					}
					
				}
			}else{
				for (IAssignSubject subjectLine : subjectLines ) {
					if(subjectLine.getOprStatus() == 3){
						continue;
					}
					int i = 0;
					if (subjectLine.getCompanySubject() != null) {
						String taxOid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();
						for (IAssignSubject subjectLine2 : subjectLines ) {
							if(subjectLine2.getOprStatus() == 3){
								continue;
							}
							String taxOid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();
							if (subjectLine2.getCompanySubject() != null && subjectLine2.getCompanySubject()
									.getOid().equals(subjectLine.getCompanySubject().getOid())
									&& taxOid.equals(taxOid2)	) {
								i++;
								continue;
							}
						}
						if (i >= 2) {
							if (!repeats.contains(subjectLine.getCompanySubject()
									.getOid())) {
								repeats.add(subjectLine.getCompanySubject()
										.getOid());
								exceptions.add(new BfpException("科目【"+ subjectLine.getCompanySubject().getCode() + ":" + subjectLine.getCompanySubject().getName()+ "】"+ "重复"));
							}
						}
					}else{
						exceptions.add(new BfpException("科目不能为空！"));
						continue;
					}
					
				}
			}
			
			//收集异常一并抛出
			if(exceptions.size()!=0){
				// All messages are collected first and thrown together in one BizException, so the
				// user sees every problem after a single save attempt.
				throw getBfpException(exceptions);
			}
		}
	}
	
	/**
	 * 校验页面上各金额的合法性.
	 * @param vo
	 * @throws BfpException
	 */
	public void checkProjectParamRepeat(IAssignObject vo) throws BfpException{
			
			// sum collects the assignMoney of the live lines; a null amount counts as zero on both
			// the header and the lines.
			BigDecimal sum = BigDecimal.ZERO;
			BigDecimal assignMoney = vo.getAssignMoney()==null?BigDecimal.ZERO:vo.getAssignMoney();
			//是否启用单价成本设置
			boolean enableCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO) vo.getProject());
			boolean contractEnable = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),(ProjectVO) vo.getProject());
			boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(),(ProjectVO) vo.getProject());
			
			Collection<IAssignSubject> subjectlines =vo.getAssignSubjectLines();
			// When there are no subject lines there is nothing to check, whatever the settings.
			if (subjectlines == null || subjectlines.size() <= 0)  //没有科目行时不校验
				return;
			
			for (Iterator iterator = subjectlines.iterator(); iterator.hasNext();) {
				IAssignSubject subjectline = (IAssignSubject) iterator.next();
				if(subjectline.getOprStatus() == 3){
					continue;
				}
				BigDecimal amount = subjectline.getAssignMoney()==null?BigDecimal.ZERO:subjectline.getAssignMoney();
				sum = sum.add(amount);
				
				//校验产品分摊是否全部分摊
				BigDecimal unStanfAmount = subjectline.getUnAssignMoney()==null?BigDecimal.ZERO:subjectline.getUnAssignMoney();
				// Only when subject-level control and unit-product cost are both enabled must each
				// live line be fully spread over products. A nonzero unAssignMoney then throws,
				// naming the project subject when the document has a project and the company
				// subject otherwise.
				if(contractEnable&&enableUnitProduct){
					if(contractEnable&&unStanfAmount.compareTo(BigDecimal.ZERO)!=0){
						if (vo.getProject() != null
							&& subjectline.getProjectSubject() != null) {
							throw new BfpException(subjectline.getProjectSubject().getName()+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
						} else if (vo.getProject() == null
							&& subjectline.getCompanySubject() != null) {
							throw new BfpException(subjectline.getCompanySubject().getName()+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
						}
					}
					String subjectName = "";
					if(vo.getProject()!=null){
						subjectName = subjectline.getProjectSubject()==null?"":subjectline.getProjectSubject().getName();
					}else{
						subjectName = subjectline.getCompanySubject()==null?"":subjectline.getCompanySubject().getName();
					}
					BigDecimal unitPrice = subjectline.getUnitPrice()==null?BigDecimal.ZERO:subjectline.getUnitPrice();
					BigDecimal count = subjectline.getNumber()==null?BigDecimal.ZERO:subjectline.getNumber();
					BigDecimal money = subjectline.getAssignMoney()==null?BigDecimal.ZERO:subjectline.getAssignMoney();
					Collection<IAssignProduct> productlines = subjectline.getAssignProductLines();
					if (productlines != null && productlines.size() > 0) {
						for (Iterator iterator1 = productlines.iterator(); iterator1.hasNext();) {
							IAssignProduct productline = (IAssignProduct) iterator1.next();
							if (productline != null) {
								String s = productline.getProductStruct()==null?"":productline.getProductStruct().getName();
							}
						}
					}
				}
			}
			
			// The header total must match the lines only under both unit-price cost and
			// subject-level control. A header of 1000 with lines of 600 and 300 sums to 900 and
			// throws; with either setting off, any difference is accepted.
			if(enableCost&&contractEnable&&assignMoney.compareTo(sum)!=0){//启用合同项目时才进行更进一步的控制.
				throw new BfpException("待分摊总金额不等于科目金额合计，请核实！");
			}
		}



	/**
	 * Merges several exceptions into one BizException. Messages are joined with a literal
	 * backslash-n pair, double quotes become single quotes, and the trailing separator is cut off,
	 * so messages A and B give A\nB. Remarks are joined the same way but keep their trailing
	 * separator. A null or empty collection gives null.
	 */
	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException{
		if(bfpExceptions!=null&&!bfpExceptions.isEmpty()){
			String message = "", remark = "";
			for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
				BfpException bfpException = (BfpException) it.next();
				message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
				remark += bfpException.getRemark() + "\\n";
			}
			BizException bizException = new BizException(message.substring(0, message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		}else{
			return null;
		}
	}

	/**
	 * 是否启用物料成本分摊
	 * @return
	 */
	public boolean checkCostSettings() {
		boolean enable = false;
		// A document without a project always allows editing. With a project, the unit-price cost
		// setting decides, and a failed settings lookup counts as disabled.
		if(((IAssignObject) getValueObject()).getProject()==null){
			enable = true;
		}else{
			try {
				enable = CostSettingsUtil.getInstance().enableUnitpriceCost(getValueObject().getCompany(),
						(ProjectVO)((IAssignObject) getValueObject()).getProject());
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return enable;
	}

	/**
	 * 成本分摊
	 * @throws BfpException 
	 */
	@SuppressWarnings("rawtypes")
	public void costAccount() throws BfpException
	{
		// showEstimate is stored in the activity context, where save reads it, so it lasts for the
		// rest of the activity.
		if(!StringUtils.isEmpty(getParameter("showEstimate"))){
			this.getBfpActivityContext().put("showEstimate", true);
		}else{
			this.getBfpActivityContext().put("showEstimate", false);
		}
	
		
		if(!StringUtils.isEmpty(getParameter("isDetail"))){
			this.addInitData("isDetail", true);
			
		}else{
			// Outside detail mode, the delegate's modify prepares the document before the plan
			// info and the document are published to the page.
			this.getAssignMain().modify();
			
			
			
			Map map=getContractPlanInfo();
			if(map!=null){
				this.addInitData("enableContractPlan",map.get("enableContractPlan"));
				this.addInitData("contractPlanName",map.get("contractPlanName"));
				this.addInitData("contractPlanOid",map.get("contractPlanOid"));
				this.addInitData("source",map.get("source"));
			}
			IAssignObject vo = (IAssignObject)this.getValueObject();
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			// A subjectAdjust value of "true" in the request becomes an addInfo flag on the
			// document.
			if ("true".equals(this.getParameter("subjectAdjust"))){
				vo.setAddInfo("subjectAdjust", true);
			}
			// For an after-event payment plan, this attaches the payments already made against it.
			isPaid(vo);//获取与合同付款计划关联的已支付金额
			
		}
		this.checkCostSettings();
		
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("ui", mui);
		java.util.List  actionList = this.getCurrentMActionList(mui, getParameter("assignSubject"));
		addInitData("actionList", actionList);
	}

	/**
	 * 已支付
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	private boolean isPaid(IBfpValueObject vo) throws BfpException{
		
		// Only payment plans opened from an after-event flow are looked up; everything else
		// returns false without a query.
		if("afterEvent".equals(getParameter("afterEvent"))&&vo instanceof ContractPaymentPlanVVO ){

			// The query joins service book entries to payment lines, to their payment headers
			// (excluding headers with status 7) and to this plan's subject lines, ordered by
			// header creation time and line id. Single quotes in the plan oid are doubled before
			// the oid is placed in the SQL text.
			String sql="select fkmx.foid oid,fkmx.fnowpayment nowPayment,fkmx.fcomment comment,isnull(fkmx.fsubjectC,fkmx.fsubjectP) subject,fk.foid parent,fk.FcurrentAccountName currentAccountName,fk.fVoucherId voucherId,fk.fhandleDate handledDate from TSERVICECOMEGOBOOK book inner join TFinancePayMakeLine fkmx on fkmx.fbookoid=book.foid inner join TFinancePayMake fk on fkmx.fParent=fk.foid and fk.FSTATUS<>7 inner join TCONTRACTPAYMENTPLANVSUBJECTLINE mx on mx.foid=book.fmclassLineOid where mx.fparent='"+ String.valueOf(vo.getOid()).replace("'", "''") + "' order by fk.fcreatetime,fkmx.fid ";
			
			List<Map> list=(List<Map>)InvokeCtrlService("findBySQLMap",sql,String.class);
			
			if(list!=null&&!list.isEmpty()){
				Map financePayMakeAll=new java.util.LinkedHashMap();
				Map financePayMake=null;
				String parent=null;
				List lines=null;
				int i=0;
				// Rows are grouped by payment header oid into a LinkedHashMap, so headers keep the
				// query order. Each group holds the header fields, its rows in lines, and a
				// running sum of nowPayment. Rows (P1,100), (P1,50) and (P2,30) give P1 with sum
				// 150 and two lines, and P2 with 30.
				for(Map line:list){
					//根据付款单分组
					parent=(String)line.get("parent");
					financePayMake=(Map)financePayMakeAll.get(parent);
					if(financePayMake==null){
						i++;
						financePayMake=new LinkedHashMap();
						financePayMakeAll.put(parent, financePayMake);
						
						//收集付款单信息
						financePayMake.put("oid", parent);
						financePayMake.put("currentAccountName",line.get("currentAccountName"));
						financePayMake.put("voucherId", line.get("voucherId"));
						financePayMake.put("handledDate", line.get("handledDate"));
						financePayMake.put("sum", BigDecimal.ZERO);
						lines=new ArrayList();
						financePayMake.put("lines", new ArrayList());
					}
					
					//核算已支付金额
					lines=(List)financePayMake.get("lines");
					 lines.add(line);
					 BigDecimal sum=(BigDecimal)financePayMake.get("sum");
					 sum=NumberUtils.add(sum,NumberUtils.getBD(line.get("nowPayment")));
					 financePayMake.put("sum", sum);
				}
				
				// The grouped payments are stored under financePayMakeAll. An empty result removes
				// any earlier value, so stale payments do not stay on the document.
				vo.setAddInfo("financePayMakeAll", financePayMakeAll);
				return true;
			}else{
				vo.getAddInfo().remove("financePayMakeAll");
			}
		}
		return false;
	}

	
	/**
	 * 保存详细
	 * @param vo
	 * @throws BfpException
	 */
	@Override
	public void saveDetail(IDetailValueObject vo) throws BfpException {
				
		// The product grid sends its rows as a JSON array in the JsonDataSrc_ parameter named
		// after the detail property. Without it, the detail is passed to the base class unchanged.
		String datas = getParameter("JsonDataSrc_" +	getParameter("property"));
		if (!StringUtils.isEmpty(datas)) {
			JSONArray ja = JSONArray.fromObject(datas);
			IDetailValueObject vo2 = vo;
			IAssignSubject assignSubject = (IAssignSubject) vo2;
			// The cost project's product structure is used below to replace each row's product
			// with the full structure line.
			List<ProductStructLineVO> list_Product = getProductStructLineVOs(assignSubject.getCostproject());

			for (Iterator it = ja.iterator(); it.hasNext();) 
			{//遍历前台已分摊产品
				JSONObject json = (JSONObject) it.next();
				IAssignProduct cp=null;
				// Each row is matched to an existing live product line by product-structure oid; a
				// line whose structure has no oid is treated as having the empty oid.
				IAssignProduct aProductMap=null;
				if(assignSubject.getAssignProductLines()!=null)
				{
					for(Iterator itt=assignSubject.getAssignProductLines().iterator();itt.hasNext();)
					{
						aProductMap=(IAssignProduct)itt.next();
						String proStrucOid=aProductMap.getProductStruct().getOid()==null?"":aProductMap.getProductStruct().getOid();
						if(proStrucOid.equals(json.getString("productStruct.oid")) && aProductMap.getOprStatus()!=3){
							cp=aProductMap;
							break;
						}
					}
				}
				//非叶节点的产品不保存
				if(!"true".equals(json.getString("leaf_field"))){
					if(cp!=null){
						assignSubject.getAssignProductLines().remove(cp);
					}
					continue;
				}
			
				//原来已分摊列表中没有该产品构建新的分摊产品
				if(cp==null)
				{
					//确定明细类编码
					String code = "";
					// New lines use the detail class named by assignProduct, or by the property
					// parameter when assignProduct is absent. They keep the client-side oid and
					// take the subject as parent.
					if(this.getParameter("assignProduct")==null){
						code = this.getParameter("property");
					}else{
						code = this.getParameter("assignProduct");
					}
					cp = (IAssignProduct) createNewDetailValueObject(getDetailMClass(code));
					cp.setOid(json.getString("oid"));
					BeanUtils.setValue(cp, "parent", assignSubject);
				}
				// Amounts are parsed as doubles and turned into BigDecimal. assignMoney must be
				// present and numeric, while a missing number, unitPrice, area, inputTax or
				// noTaxAmount becomes 0.
				cp.setAssignMoney(BigDecimal.valueOf(Double.valueOf(json.getString("assignMoney"))));
				cp.setNumber(BigDecimal.valueOf(json.get("number")==null?0:Double.valueOf(json.getString("number"))));
				cp.setUnitPrice(BigDecimal.valueOf(json.get("unitPrice")==null?0:Double.valueOf(json.getString("unitPrice"))));
				cp.setArea(BigDecimal.valueOf(json.get("area")==null? 0: Double.valueOf(json.getString("area"))));
				// An oprStatus of "-1" from the grid marks a row created on the client, and it is
				// stored as status 1, the status of new lines.
				short oprStatus = json.getString("oprStatus").equals("-1")?1:Short.valueOf(json.getString("oprStatus"));
				
				cp.setInputTax(BigDecimal.valueOf(json.get("inputTax")==null?0:Double.valueOf(json.getString("inputTax"))));
				cp.setNoTaxAmount(BigDecimal.valueOf(json.get("noTaxAmount")==null?0:Double.valueOf(json
						.getString("noTaxAmount"))));
				
				if (oprStatus == -1 ||
						oprStatus == 1) {
					cp.setOprStatus((short) 1);
				}
				//按结构ID重新设置产品结构对象
				if (list_Product != null) {
					for (ProductStructLineVO productStructLine : list_Product) {
						if ( productStructLine.getStruId().equals(json.getString("productStruct.struId"))) {
							cp.setProductStruct(productStructLine);
							break;
						}
					}
				}
				assignSubject.addAssignProductLine(cp);
			}//遍历前台已分摊产品结束
								
		
			//============未分摊金额不等于零不能保存，代码开始===========//
			if(assignSubject.getAssignProductLines()!=null)
			{
			
			// unAssignMoney is the subject amount minus its live leaf product amounts. A subject
			// of 1000 with leaves of 600 and 400 gives 0 and passes; leaves of 600 and 300 leave
			// 100 and the save is refused. The remainder is stored on the subject before the
			// check.
			BigDecimal unAssignMoney = assignSubject.getAssignMoney();
			unAssignMoney = unAssignMoney == null ? BigDecimal.ZERO
					: unAssignMoney;
			IAssignProduct  assignProduct =null;
			ProductStructLineVO str=null;
		   
			for(Iterator it=assignSubject.getAssignProductLines().iterator();it.hasNext();)
			{//判断产成品是否分摊完成
				
				assignProduct=(IAssignProduct)it.next();
				str=assignProduct.getProductStruct();
				if(assignProduct.getOprStatus()!=3 && str!=null){//去掉已经标记为删除的
					if(str.isLeaf()){//去掉非叶节点的成品
						BigDecimal am = assignProduct.getAssignMoney() == null ? BigDecimal.ZERO
								: assignProduct.getAssignMoney();
						unAssignMoney = unAssignMoney.subtract(am);
					}
				}
			}
		    assignSubject.setUnAssignMoney(unAssignMoney);
			if (unAssignMoney.compareTo(BigDecimal.ZERO) != 0)
			{
				throw new BfpException(assignSubject.getProjectSubject().getName()+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
			}
			//===================END===================================//
			}
		}
		super.saveDetail(vo);
	}

	/**
	 * 创建表或表格行在UI中显示
	 * 
	 * @param property
	 *            列表的属性
	 * @return
	 * @throws BfpException 
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// The table item comes from the base class and is cloned before its column widths are
		// changed, so the shared definition stays intact. If cloning fails, the original item is
		// changed instead.
		MUIItem tableItem = super.getTableMUIItem(property);		
		try {
			tableItem = (MUIItem) tableItem.clone();			
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		IBfpValueObject vob = getValueObject();
		//是否启用发票进销税
		boolean jxs = (Boolean) ContractSettingsUtil
        	.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,
        			vob.getCompany(), (IProjectVO) BfpBeanUtils.getValueByProperty(vob, "project"));

		// The column rules apply only to these document classes; for any other class the item is
		// returned unchanged.
		if (("Contract".equals(vob.getMClassCode()) ||  "ContractAlterationV".equals(vob.getMClassCode())||
				"ContractProgressSettlement".equals(vob.getMClassCode())|| "ContractAlterationSettlement".equals(vob.getMClassCode()) ||
				"ContractPaymentPlanV".equals(vob.getMClassCode()) || "StaffApply".equals(vob.getMClassCode())
				|| "FinancePayMake".equals(vob.getMClassCode())
				|| "ContractSettlementV".equals(vob.getMClassCode()))
				&& tableItem != null) {
			
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
				.get(i);
				if(item!=null){
					String valueName = item.getMProperty().getCode();		
					if("taxs".equals(valueName)){
						// A width of 0 hides a column. The tax, income-rate, no-tax amount and
						// input-tax columns are hidden when the setting is off, and the two amount
						// columns are also made writable.
						if(!jxs){//隐藏税率
							item.setWidth(0);
						}
					}else if("incomeRates".equals(valueName)){
						if(!jxs){//隐藏进项税率
							item.setWidth(0);
						}
					}else if("noTaxAmount".equals(valueName)){
						if(!jxs){//隐藏未税金额
							item.setWidth(0);
							item.setReadOnly(false);
						}
					}else if("inputTax".equals(valueName)){
						if(!jxs){//隐藏进项税额
							item.setWidth(0);
							item.setReadOnly(false);
						}
					}else if("credentialsCode".equals(item.getMProperty().getCode())){
						// The credentials code column is 100 wide only when the finance engine is
						// enabled and the document has status 0; otherwise it is hidden.
						item.setWidth(MessageCenter.isFinanceEnginEnable()&&vob.getOprStatus() == 0?100:0);
					}
				}
				
				
			}
			
		}
		return tableItem;
	}

	/**
	 * Always returns true. getJqGridEditModel, getJqGridJsonData, getJqGridJsonData_productAssign
	 * and getJqGridRowData branch on it, so returning false would switch them to the base-class
	 * models and drop the plan and target figures.
	 */
	public boolean isNew(){
		return true;
	}

	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException
	{	
		// Because isNew returns true, the edit model comes from getJqGridCustomModel, which builds
		// its columns from getTableTitle.
		if(isNew()){
			return getJqGridCustomModel(property,params);//重载后的getJqGridCustomModel多了property这参数
		}
		
		// In the column-rule path, the grid is read-only when isShowInformation is passed or the
		// cost settings are off.
		boolean isShowInformation = getParameter("isShowInformation") != null  || !checkCostSettings();
		//只显示信息,不允许修改.
		params.put("readOnly",isShowInformation);	
		
		Map map = super.getJqGridEditModel(property, params);
		JSONArray colModel = (JSONArray) map.get("colModel");
		boolean nomodify = false;
		IAssignObject vo = (IAssignObject) getValueObject();
		String currentType = this.getParameter("currentType");//当前子表
		// A project document tied to a contract plan has its projectSubject column locked further
		// down.
		if(vo != null && vo.getProject()!=null&&vo.getContractPlan()!=null){//目标成本，合同计划分摊
			nomodify = true;
		}
		
		
		for (Iterator it = colModel.iterator();it.hasNext();)
		{
			JSONObject model = (JSONObject) it.next();
			String key = model.getString("name");//列名
			//以下控制待处理成本明细各列的权限控制
			if("referOid".equals(key)){
				model.put("hidden", true);//隐藏列
			}else if("companySubject".equals(key)){
				if(((IAssignObject)this.getValueObject()).getProject()==null){
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null)	editrules = new JSONObject();
					model.put("editrules", editrules);
				}else{
					model.put("hidden", true);
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}else if("costproject".equals(key)){
				if(((IAssignObject)this.getValueObject()).getProject()==null){
					model.put("hidden", true);//隐藏列
				}else{
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null)	editrules = new JSONObject();
					model.put("editrules", editrules);
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}else if("projectSubject".equals(key)){
				if(((IAssignObject)this.getValueObject()).getProject()==null){
					model.put("hidden", true);//隐藏列
				}else{
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null)	editrules = new JSONObject();
					model.put("editrules", editrules);
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}
			else if("assignMoney".equals(key)){
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				if (editoptions == null)	editoptions = new JSONObject();
				editoptions.put("style", "width:30");
				model.put("editoptions", editoptions);
				
			}else if("unAssignMoney".equals(key)||"measureUnit".equals(key)){
				
				// Unassigned amount and measure unit are hidden in both product views. The plan
				// columns are hidden when there is no contract plan, and also in the product view.
				if("product".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
				
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}else if("planAmount".equals(key)||"unPlanAmount".equals(key)||"planSurplus".equals(key)){
				if(((IAssignObject)this.getValueObject()).getContractPlan()==null||"product".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}
			if("unPlanAmount".equals(key)){
					model.put("hidden", true);
			}
			// Columns outside this list are disabled, every column is marked editable, and the
			// estimate columns are hidden.
			String[] cols=new String[]{"companySubject","projectSubject","number","measureUnit","unitPrice","assignMoney","unPlanAmount",
					"taxs","remark","oprStatus","estimateAlterAmount","estimateAlterRemark","noTaxAmount"};
				if (!StringUtils.contains(cols, key))
				{
					model.put("disabled", true);
				}
				if("estimateAlterAmount".equals(key)||"estimateAlterRemark".equals(key)){
					model.put("hidden", true);
				}
				model.put("editable", true);
				if("projectSubject".equals(key)){
					if(nomodify){
						model.put("disabled", true);
					}
				}
		}
		
		
		// In the product-assign grid, only the columns listed in array are kept. colNames is
		// rebuilt from the label map m in the order of the remaining columns, so a kept column
		// with no label entry gets a null title.
		if("productAssign".equals(currentType)){
			//----改变相关列名称和列模型的设置-----start
			String[] array=new String[]{"","productStruct","area","number","unitPrice","assignMoney","noTaxAmount","inputTax","remark","oprStatus","id_field","oid"};
			List<String> cols=new ArrayList<String>();
			Map m=new HashMap();
			m.put("productStructOid", "产品oid");
			m.put("productStruct", "产品");
			m.put("chk_row", "<input type=\"checkbox\" id=\"chk_all\" style=\"vertical-align:middle\">&nbsp;&nbsp;全选</input>");
			m.put("area", "面积");
			m.put("number", "数量");
			m.put("unitPrice", "单价");
			m.put("assignMoney", "金额");
			m.put("noTaxAmount", "不含税金额");
			m.put("inputTax", "进项税额");
			m.put("remark", "备注");
			m.put("oprStatus", "操作");
			m.put("id_field","id_field");
			m.put("oid","oid");
			m.put("architectureArea", "architectureArea");
			m.put("coverArea", "coverArea");
			m.put("salableArea", "salableArea");
			m.put("comprisingConstructionArea", "comprisingConstructionArea");
			
			for (Iterator it = colModel.iterator();it.hasNext();)
			{
				JSONObject model = (JSONObject) it.next();
				
				if(!StringUtils.contains(array, model.getString("name"))){
					it.remove();
					cols.remove(model.getString("name"));
				}else{
					cols.add(model.getString("name"));
				}
			}
			JSONArray colNames=new JSONArray();
			for (Iterator it = cols.iterator();it.hasNext();){
				String col= (String) it.next();
				colNames.add(m.get(col));
			}
			JSONObject model=null;
			int index=0;
			
			// Missing columns are inserted at the front in this order: product name, hidden
			// product oid, a checkbox column that draws a box only for leaf rows, then area. index
			// advances after each insert so they keep that order.
			if(!cols.contains("productStruct")){
				model=new JSONObject();
				model.put("name", "productStruct");
				model.put("index", "productStruct");
				model.put("expression", "productStruct.name");
				model.put("width", 200);
				model.put("align", "left");
				colModel.add(index, model);
				colNames.add(index, m.get("productStruct"));
				index++;
			}
			
			if(!cols.contains("productStructOid")){
				model=new JSONObject();
				model.put("name", "productStructOid");
				model.put("index", "productStructOid");
				model.put("expression", "productStruct.oid");
				model.put("width", 0);
				model.put("hidden", true);
				model.put("align", "left");
				colModel.add(index, model);
				colNames.add(index, m.get("productStructOid"));
				index++;
			}
			
			model=new JSONObject();
			model.put("name", "chk_row");
			model.put("index", "chk_row");
			model.put("expression", "false");
			model.put("width", 60);
			model.put("formatter", "function(cellvalue, options, rowdata){return rowdata.leaf_field==true||rowdata.leaf_field=='true' ? '<input type=\"checkbox\" name=\"chk_row\" value='+rowdata.oid+' style=\"margin-left:7px;\"/>' : '&nbsp;';}");
			colModel.add(index, model);
			colNames.add(index, m.get("chk_row"));
			
			index++;
			
			if(!cols.contains("area")){
				model=new JSONObject();
				model.put("name", "area");
				model.put("index", "area");
				model.put("expression", "area");
				model.put("width", 100);
				model.put("align", "right");
				colModel.add(index, model);
				colNames.add(index, m.get("area"));
			}
			
			//id_field
			map.put("keyName", "id_field");
			model=new JSONObject();
			model.put("name", "id_field");
			model.put("index", "id_field");
			model.put("expression", "productStruct.struId");
			model.put("key", true);
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("id_field"));
			
			//architectureArea
			model=new JSONObject();
			model.put("name", "architectureArea");
			model.put("index", "architectureArea");
			model.put("expression", "productStruct.buildingArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("architectureArea"));
			
			model=new JSONObject();
			model.put("name", "coverArea");
			model.put("index", "coverArea");
			model.put("expression", "productStruct.occupyArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("coverArea"));
			
			model=new JSONObject();
			model.put("name", "salableArea");
			model.put("index", "salableArea");
			model.put("expression", "productStruct.saleableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("salableArea"));
			
			model=new JSONObject();
			model.put("name", "comprisingConstructionArea");
			model.put("index", "comprisingConstructionArea");
			model.put("expression", "productStruct.usableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("comprisingConstructionArea"));
			
			map.put("colNames", colNames);
		}
		
		//----改变相关列名称和列模型的设置-----end
		map.get("colNames");
		return map;
	}

	
	
	//加载子表数据
	public void getJqGridData() throws BfpException{
		// currentType defaults to "subject". Together with the property it forms the key under
		// which getJqGridModel stored the grid parameters, so the model request must come first.
		String property = this.getParameter("property");//子表DetailName
		String currentType = this.getParameter("currentType");//当前子表名
		currentType = StringUtils.isEmpty(currentType) ? "subject" : currentType;
		JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property+currentType);
		if (!StringUtils.isEmpty(property))
		{				
			 ((HdMain)this).initialDetail();	
			 Collection dataList=(Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");				
			 JSONObject tb = getJqGridJsonData(params,dataList, null, property, this.getMActivity());
			 HttpServletResponse rep = getResponse();
			 rep.setContentType("text/json;charset=gbk");
             try
             {							
				  // The JSON is written straight to the response in GBK, and every "<\/" sequence
				  // is turned back into "</".
				  rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</")); 
			 }
             catch (IOException e)
             {	
				e.printStackTrace();
			 } 
			
		}
		else
		{
			super.getJqGridData();
		}
		
	}

		
	
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page,String property,MActivity mActivity) throws BfpException{
		
		params.getJSONArray("colModel");
		
		String currentType=this.getParameter("currentType");//当前子表
		// The product view and the product-assign view build their own data; the rest of this
		// method serves the subject grid.
		if("product".equals(currentType)){
			return this.getJqGridJsonData_product(params,dataList,page,property,mActivity);
		}
		if("productAssign".equals(currentType)){
			return this.getJqGridJsonData_productAssign(params,dataList,page,property,mActivity);
		}
		List detailTableData = new ArrayList();
		if(dataList!=null){
			detailTableData=new ArrayList(dataList);
			// Rows with status 3 are removed from a copy, so the document's own collection keeps
			// them for saving.
			if(dataList!=null && !dataList.isEmpty()){
				for(Iterator it=detailTableData.iterator();it.hasNext();){
					DetailValueObject line=(DetailValueObject) it.next();
					if(line!=null&& line.getOprStatus()==3){//删除行不显示
						it.remove();
					}
				}
				// The five subject-line properties are ordered by cost project, company subject
				// and project subject. Lines of one project therefore come together before
				// afterJqGridJsonData builds the tree.
				if("subjectLine".equals(property) || "contractAlterationVSubjectLine".equals(property) || "contractProgressSubjectLine".equals(property) || "contractSettlementVSubjectLine".equals(property) || "contractAlterationSettlementSubjectLine".equals(property)){
					CollectionUtils.sort3(detailTableData, new String []{"costproject", "companySubject", "projectSubject"}, false);
				}
			}
		}
		
		// beforeJqGridJsonData computes the plan and target figures on the lines before the base
		// class serializes them, and afterJqGridJsonData then turns the rows into a tree. userdata
		// carries the totals for the grid footer.
		if(isNew()&&detailTableData!=null&&!detailTableData.isEmpty()){
			beforeJqGridJsonData(detailTableData, property);
		}
		JSONObject jsonData= super.getJqGridJsonData(params, detailTableData , page);
		jsonData.put("userdata", getUserData());	
		
		
		if(isNew()) afterJqGridJsonData(jsonData, params, detailTableData, property);
		
		return jsonData;
	}

	
	public JSONObject getUserData(){	
		// Totals come from the parent document: totalAmount is its assignMoney, sumAssignMoney is
		// the assignMoney of the live lines, and sumUnAssignMoney is the difference. A header of
		// 1000 with live lines of 300 and 200 and a deleted line of 100 gives 500 and 500.
		IAssignObject shareObject=(IAssignObject) getParentValueObject();
		JSONObject userData = new JSONObject();
		if(shareObject==null){return userData;}		
		BigDecimal totalAmount = shareObject.getAssignMoney() == null ? BigDecimal.ZERO : shareObject.getAssignMoney();//总金额
		BigDecimal sumAssignMoney = BigDecimal.ZERO;//已分摊总金额
		BigDecimal sumUnAssignMoney = BigDecimal.ZERO;//未分摊总金额
		
		Collection dataList=shareObject.getAssignSubjectLines();
		if(dataList != null){
			for(Iterator it = dataList.iterator();it.hasNext();){
				IBfpValueObject vo=(IBfpValueObject) it.next();
				IAssignSubject line = (IAssignSubject) vo;
				if(line.getOprStatus()==3){//删除行不计算
					continue;
				}
				if(line.getAssignMoney()!=null)
				sumAssignMoney=sumAssignMoney.add(line.getAssignMoney());	
			}
		}
		
		sumUnAssignMoney=totalAmount.subtract(sumAssignMoney);
		userData.put("totalAmount", totalAmount);
		userData.put("sumAssignMoney", sumAssignMoney);
		userData.put("sumUnAssignMoney", sumUnAssignMoney);
		// taxsMap maps each TaxsVO oid found in the activity's promptData to its income rate, so
		// the page can work out tax without another request.
		List promptData = (List)this.getBfpActivityContext().get("promptData");//基础资料
		Map taxs =new HashMap();
		for(int i=0;promptData!=null&&i<promptData.size();i++){
			Object o3=promptData.get(i);
			if(o3 instanceof TaxsVO){
				TaxsVO o4=(TaxsVO) o3;
				o4.getOid();
				taxs.put(((TaxsVO) o3).getOid(), ((TaxsVO) o3).getIncomeRates());
			}
		}
		userData.put("taxsMap", taxs);
		return userData;
	}

	
	public JSONObject getUserData_productAssign() throws BfpException{
		// Only live leaf products count. A subject of 900 with leaves of 400 and 300, whose parent
		// node shows 700, gives sharedAmount 700 and unShareAmount 200. Parent nodes hold the sum
		// of their leaves, so counting them would count amounts twice.
		IAssignSubject shareSubject=(IAssignSubject) getDetailValueObject();
		JSONObject userData = new JSONObject();
		if(shareSubject==null){return userData;}
		BigDecimal totalAmount = shareSubject.getAssignMoney() == null ? BigDecimal.ZERO : shareSubject.getAssignMoney();
		BigDecimal sharedAmount = BigDecimal.ZERO;
		BigDecimal unShareAmount = BigDecimal.ZERO;
				
		Collection dataList=shareSubject.getAssignProductLines();
		if(dataList != null){
			for(Iterator it = dataList.iterator();it.hasNext();){
				IAssignProduct line = (IAssignProduct) it.next();
				if(line.getOprStatus()==3 || line.getProductStruct()==null || !line.getProductStruct().isLeaf()){//删除行、非末级行不计算
					continue;
				}
				if(line.getAssignMoney()!=null)
				sharedAmount=sharedAmount.add(line.getAssignMoney());	
			}
		}
		
		unShareAmount=totalAmount.subtract(sharedAmount);
		userData.put("totalAmount", totalAmount);
		userData.put("sharedAmount", sharedAmount);
		userData.put("unShareAmount", unShareAmount);
		return userData;
	}

	
	public JSONArray detailRowEdit(Map rowdata, String property)
			throws BfpException {
		String currentType = getParameter("currentType");
		currentType = StringUtils.isEmpty(currentType)?"subject":currentType;
		// In the product and product-assign views, an edit that names a product node goes to
		// productEdit. Without currentProductStruId it is handled as an ordinary subject row.
		if("product".equals(currentType)){
			String currentProductStruId = getParameter("currentProductStruId");
			if(!StringUtils.isEmpty(currentProductStruId)){
				return this.productEdit();
			}
		}
		else if("productAssign".equals(currentType)){
			String currentProductStruId = getParameter("currentProductStruId");
			if(!StringUtils.isEmpty(currentProductStruId)){
				return this.productEdit();
			}
		}
		if(property==null){
			return super.detailRowEdit(rowdata, null);
		}
		JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property+currentType);
		String oid = (String)rowdata.get("oid");
		String oprStatus=(String)rowdata.get("oprStatus");
		// The property argument only decides the null case; from here on, the current detail
		// property is used.
		property = this.getCurrentProperty();
		IHdVO vo = this.getParentValueObject();
		JSONArray result = new JSONArray();
		// The result starts as [true, ""]. The row JSON is added as the third item only when a
		// line with the row's oid is found.
		result.add(Boolean.valueOf(true));
		result.add("");
		// An oprStatus of "-1" marks a row created on the client, so a new detail object with the
		// client oid is attached to the document before the search.
		if("-1".equals(oprStatus)){
			IDetailValueObject detailValueObject = this.createNewDetailValueObject();
			detailValueObject.setOid(oid);
			BeanUtils.setValue(detailValueObject, "parent", vo);
			vo.addLine(property, detailValueObject);
		}
		if(vo != null && vo.getLine(property) != null){
			Iterator it = vo.getLine(property).iterator();
			while(it.hasNext()){
				IDetailValueObject line = (IDetailValueObject)it.next();
				if(!line.getOid().equals(oid))continue;
				else{
					// Under a contract plan, the subject's planAmount is taken from the plan's
					// book line for the same project account. The subject oid comes from the
					// submitted projectSubject value, URL-decoded and read as its third
					// comma-separated field (the oid in "name,code,oid"), or from the line itself
					// when the row sends none. No matching book line gives 0.
					if(((IAssignObject)vo).getContractPlan() != null && line instanceof IAssignSubject){
						IAssignSubject assignSubject = (IAssignSubject)line;
						BigDecimal amount=rowdata.get("assignMoney")==null?BigDecimal.ZERO:new BigDecimal((String)rowdata.get("assignMoney"));
						BigDecimal planAmount = null;
						String projectSubjectOid = "";
						if(rowdata.get("projectSubject") != null){
							try {
								String value = URLDecoder.decode((String)rowdata.get("projectSubject"),"UTF-8");
								if(value.split(",").length >= 3){
									projectSubjectOid = value.split(",")[2];
								}
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
						else if(assignSubject.getProjectSubject() != null){
							projectSubjectOid = assignSubject.getProjectSubject().getOid();
						}
						if(!StringUtils.isEmpty(projectSubjectOid)){
							Collection c = ((IAssignObject)vo).getContractPlan().getContractPlanBookSubjectLine();
							if(c != null){
								Iterator i = c.iterator();
								while(i.hasNext()){
									ContractPlanBookSubjectLineVO book = (ContractPlanBookSubjectLineVO)i.next();
									if(book.getProjectAccount().getOid().equals(projectSubjectOid)){
										planAmount = book.getPlanAmount();
										break;
									}
								}
							}
							planAmount = planAmount==null?BigDecimal.ZERO:planAmount;
							assignSubject.setPlanAmount(planAmount);
						}else{
							planAmount = assignSubject.getPlanAmount()==null?BigDecimal.ZERO:assignSubject.getPlanAmount();
						}
					}
					// The submitted cells are copied onto the line. An unchanged line (status 0)
					// becomes status 2, while new and deleted lines keep their status.
					this.getJqGridUtils().setJqGridRowData(params, line, rowdata);
					if(line.getOprStatus() == 0){
						line.setOprStatus((short)2);
					}
					JSONObject data = this.getJqGridRowData(params, line, null, this.getTableTitle(property));
					result.add(data);
					break;
				}
			}
		}
		// A third item means a row was updated. The subject named by the oid parameter then gets
		// its unassigned amount recomputed and, under a contract plan, its plan surplus as well.
		if(result.size() >= 3){
			IAssignObject avo = (IAssignObject)this.getParentValueObject();
			if(avo.getAssignSubjectLines() != null){
				String id = this.getParameter("oid");
				Iterator it = avo.getAssignSubjectLines().iterator();
				while(it.hasNext()){
					IAssignSubject assignSubject = (IAssignSubject)it.next();
					if(!assignSubject.getOid().equals(id))continue;
					// Here unAssignMoney subtracts every live product line, not only the leaves:
					// 1000 with products of 300 and 200 gives 500.
					BigDecimal cassignMoney = assignSubject.getAssignMoney()==null?BigDecimal.ZERO:assignSubject.getAssignMoney();
					if(assignSubject.getAssignProductLines()!=null&&assignSubject.getAssignProductLines().size()>0){
						Iterator it1 = assignSubject.getAssignProductLines().iterator();
						while(it1.hasNext()){
							IAssignProduct assignProduct = (IAssignProduct)it1.next();
							if(assignProduct.getOprStatus() == 3){
								continue;
							}
							BigDecimal passignMoney = assignProduct.getAssignMoney()==null?BigDecimal.ZERO:assignProduct.getAssignMoney();
							cassignMoney = cassignMoney.subtract(passignMoney);
						}
					}
					assignSubject.setUnAssignMoney(cassignMoney);
					assignSubject.getOprStatus();
					JSONObject data = (JSONObject)result.get(2);
					data.put("unAssignMoney", cassignMoney);
					if(avo.getContractPlan() != null){
						BigDecimal amount=assignSubject.getAssignMoney()==null?BigDecimal.ZERO:assignSubject.getAssignMoney();
						BigDecimal planAmount = assignSubject.getPlanAmount()==null?BigDecimal.ZERO:assignSubject.getPlanAmount();
						BigDecimal unPlanAmount = assignSubject.getUnPlanAmount() == null?BigDecimal.ZERO:assignSubject.getUnPlanAmount();
						// planSurplus is the plan amount minus this amount, minus unPlanAmount,
						// minus what getSubjectHavePlan reports for the same subject, row and
						// plan. Plan 1000, amount 400, unPlanAmount 100 and havePlan 200 give 300.
						BigDecimal planSurplus = planAmount.subtract(amount).subtract(unPlanAmount);
						String projectSubjectOid = assignSubject.getProjectSubject()==null?"":assignSubject.getProjectSubject().getOid();
						List listParam = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(projectSubjectOid);
						param.setParamType(String.class);
						listParam.add(param);
						ServiceParam param2 = new ServiceParam();
						param2.setParam(oid);
						param2.setParamType(String.class);
						listParam.add(param2);
						ServiceParam param3 = new ServiceParam();
						param3.setParam(avo.getContractPlan().getOid());
						param3.setParamType(String.class);
						listParam.add(param3);
						BigDecimal havePlan = (BigDecimal)this.InvokeCtrlService("getSubjectHavePlan", listParam);
						planSurplus = planSurplus.subtract(havePlan);
						assignSubject.setPlanSurplus(planSurplus);
						data.put("planSurplus", planSurplus);
					}
					break;
				}
			}
			// The fourth item holds the footer totals after the edit.
			result.add(this.getUserData());
		}
		return result;
	}

	
	/**
	 * 取得jqgrid的model
	 * @param params jqgrid参数
	 * @return jqgrid的model
	 * @throws BfpException
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = this.getParameter("property");
		// A property inside params takes priority over the request parameter.
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		String currentType = this.getParameter("currentType");
		currentType = StringUtils.isEmpty(currentType)?"subject":currentType;
		if(!StringUtils.isEmpty(property))
		{
			// Every detail grid gets rowNum -1. In edit mode the column settings are added to
			// params through getJqGridEditModel; otherwise the normal model is built from the
			// detail table list.
			this.initialDetail();
			params.put("rowNum", -1);
			boolean edit = params.getBoolean("edit");
			if(edit){
				params.put("property", property);
				params.put("rowNum", -1);
				params.put("paper", null);
				this.getJqGridEditModel(property, params);
			}else{
				this.getJqGridNormalModel(this.getDetailTableList(),params);
			}
		}else{
			params = super.getJqGridModel(params);
		}
		// The subject grid declares the footer columns that the page totals.
		if("subjectLine".equals(property)){
			params.put("footerCols", JSONArray.fromObject("[\"assignMoney\",\"unAssignMoney\",\"unAssignMoney\",\"planAmount\",\"unPlanAmount\",\"planSurplus\"]"));
		}
		// The parameters are stored under jqgridParams_ plus the property plus currentType;
		// getJqGridData, detailRowEdit and productEdit read them back with the same key.
		this.getBfpActivityContext().put("jqgridParams_"+property+currentType, params);
		return params;
	}

	
	/**
	 * Edits one subject row in the product view, where each row shows only the selected node's
	 * share of a subject. The result is [true, "", row, totals].
	 */
	public JSONArray productEdit() throws BfpException {
		String property = this.getParameter("property");
		if(property==null){
			return super.detailRowEdit(this.getParameterMap(), null);
		}
		String currentType = this.getParameter("currentType");
		currentType = StringUtils.isEmpty(currentType)?"subject":currentType;
		JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property+currentType);
		String id = this.getParameter("oid");
		String oprStatus=this.getParameter("oprStatus");
		IAssignSubject assignSubject = null;
		IAssignObject pvo = (IAssignObject)this.getParentValueObject();
		String subjectOid = null;
		// The picked subject arrives URL-encoded as a comma-separated value, and its last field is
		// taken as the oid. The project subject is read when the document has a project, and the
		// company subject otherwise.
		try{
			if(pvo.getProject()!=null){
				if(!StringUtils.isEmpty(this.getParameter("projectSubject"))){
					subjectOid = URLDecoder.decode(this.getParameter("projectSubject"),"utf-8");
				}
			}else{
				if(!StringUtils.isEmpty(this.getParameter("companySubject"))){
					subjectOid = URLDecoder.decode(this.getParameter("companySubject"),"utf-8");
				}
			}
			if(!StringUtils.isEmpty(subjectOid) && subjectOid.contains(",")){
				String[] ar = subjectOid.split(",");
				subjectOid = ar[ar.length-1];
			}
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
		IAssignProduct assignProduct = null;
		JSONArray result = new JSONArray();
		String currentProductStruId = this.getParameter("currentProductStruId");
		String currentProductOid = this.getParameter("currentProductOid");
		// The target subject line is the first live line whose oid equals the row id, or whose
		// subject equals the picked subject. Its product line for the selected node is looked up
		// at the same time.
		if(pvo.getAssignSubjectLines()!=null){
			Iterator<IAssignSubject> it = pvo.getAssignSubjectLines().iterator();
			while(it.hasNext()){
				IAssignSubject cs = it.next();
				if (cs.getOprStatus() == 3) {
					continue;
				}
				IBfpValueObject subject = pvo.getProject()!=null?cs.getProjectSubject():cs.getCompanySubject();
				if((cs.getOid().equals(id)) || (subject!=null&&!StringUtils.isEmpty(subjectOid)&&subjectOid.equals(subject.getOid()))){
					assignSubject = cs;
					assignProduct = this.getIAssignProductByStruId(assignSubject, currentProductStruId);
					if(StringUtils.isEmpty(subjectOid) && subject!=null){
						subjectOid = subject.getOid();
					}
					break;
				}
			}
		}
		// When no subject matches, a new one with zero amount and the row id is attached to the
		// document under the current property.
		if(assignSubject == null){
			assignSubject = (IAssignSubject)this.createNewDetailValueObject();
			assignSubject.setOid(id);
			assignSubject.setAssignMoney(BigDecimal.ZERO);
			((HdVO)pvo).addLine(property, assignSubject);
			BeanUtils.setValue(assignSubject, "parent", pvo);
		}
		// When there is no product line for the node, a new one is made with a generated oid and a
		// structure stub that holds only the node's oid and struId.
		if(assignProduct == null){
			assignProduct = (IAssignProduct)this.createNewDetailValueObject(this.getDetailMClass(this.getParameter("assignProduct")));
			assignProduct.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			assignProduct.setAssignMoney(BigDecimal.ZERO);
			ProductStructLineVO productStructLine = new ProductStructLineVO();
			productStructLine.setOid(currentProductOid);
			productStructLine.setStruId(currentProductStruId);
			assignProduct.setProductStruct(productStructLine);
			assignSubject.addAssignProductLine(assignProduct);
			BeanUtils.setValue(assignProduct, "parent", assignSubject);
		}
		if(assignProduct != null){
			BigDecimal passignMoney = assignProduct.getAssignMoney()==null?BigDecimal.ZERO:assignProduct.getAssignMoney();
			// When the subject has more than one product and the user picked a different subject,
			// the product moves. Its amount leaves the old subject and joins a live line with the
			// picked subject, or a new line with a generated oid when none exists.
			if(assignSubject.getAssignProductLines()!=null && assignSubject.getAssignProductLines().size() > 1){
				IBfpValueObject subject = pvo.getProject()!=null?assignSubject.getProjectSubject():assignSubject.getCompanySubject();
				if(subject!=null && !subjectOid.equals(subject.getOid())){
					BigDecimal cassignMoney = assignSubject.getAssignMoney()==null?BigDecimal.ZERO:assignSubject.getAssignMoney();
					assignSubject.setAssignMoney(cassignMoney.subtract(passignMoney));
					assignSubject.getAssignProductLines().remove(assignProduct);
					assignSubject = null;
					if(pvo.getAssignSubjectLines()!=null){
						Iterator<IAssignSubject> it = pvo.getAssignSubjectLines().iterator();
						while(it.hasNext()){
							IAssignSubject cs = it.next();
							if (cs.getOprStatus() == 3) {
								continue;
							}
							IBfpValueObject cssubject = pvo.getProject()!=null?cs.getProjectSubject():cs.getCompanySubject();
							if(cssubject!=null && subjectOid.equals(cssubject.getOid())){
								assignSubject = cs;
								break;
							}
						}
					}
					if(assignSubject == null){
						assignSubject = (IAssignSubject)this.createNewDetailValueObject();
						assignSubject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						assignSubject.setAssignMoney(BigDecimal.ZERO);
						((HdVO)pvo).addLine(property, assignSubject);
						BeanUtils.setValue(assignSubject, "parent", pvo);
					}
					assignSubject.addAssignProductLine(assignProduct);
					BeanUtils.setValue(assignProduct, "parent", assignSubject);
					assignSubject.setAssignMoney(assignSubject.getAssignMoney().add(passignMoney));
				}
			}
			BigDecimal cassignMoney = assignSubject.getAssignMoney()==null?BigDecimal.ZERO:assignSubject.getAssignMoney();
			IAssignSubject temp = null;
			// The submitted cells are applied to a clone of the subject. This lets the product's
			// values be read without overwriting the subject's own amount, number or price.
			try {
				temp = (IAssignSubject)assignSubject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			MUIItem tableItem = this.getTableMUIItem(property);
			this.getJqGridUtils().setJqGridRowData(params, temp, tableItem, this.getParameterMap());
			JSONObject rowdata = this.getJqGridUtils().getJqGridRowData(params, temp, tableItem, null);
			assignProduct.setAssignMoney(temp.getAssignMoney());
			assignProduct.setNumber(temp.getNumber());
			assignProduct.setUnitPrice(temp.getUnitPrice());
			if(temp.getTaxs()!=null){
				// The amount is split by the income rate: noTax = amount / (1 + rate/100), rounded
				// to two places half-up, and input tax is the rest, so 113 at rate 13 gives 100.00
				// and 13.00. Dividing the rate by 100 always terminates, so the unscaled divide
				// cannot throw.
				BigDecimal _noTaxAmount = temp.getAssignMoney().divide(temp.getTaxs().getIncomeRates().divide(new BigDecimal("100")).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
				BigDecimal _inputTax = temp.getAssignMoney().subtract(_noTaxAmount);
				assignProduct.setInputTax(_inputTax);
				assignProduct.setNoTaxAmount(_noTaxAmount);
			}
			BeanUtils.setValue(assignProduct, "remark", BeanUtils.getValue(temp, "remark"));
			BigDecimal cuassignMoney = temp.getUnAssignMoney()==null?BigDecimal.ZERO:temp.getUnAssignMoney();
			// The subject amount is adjusted by the product's change: a subject of 1000 whose
			// product rises from 200 to 300, with no unassigned amount in the clone, becomes 1100.
			assignSubject.setAssignMoney(cassignMoney.subtract(cuassignMoney).add(temp.getAssignMoney().subtract(passignMoney)));
			assignSubject.setCompanySubject(temp.getCompanySubject());
			assignSubject.setProjectSubject(temp.getProjectSubject());
			if(temp.getTaxs()!=null){
				assignSubject.setTaxs(temp.getTaxs());
				assignSubject.setIncomeRates(temp.getIncomeRates());
				BigDecimal _noTaxAmount = assignSubject.getAssignMoney().divide(assignSubject.getTaxs().getIncomeRates().divide(new BigDecimal("100")).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
				BigDecimal _inputTax = assignSubject.getAssignMoney().subtract(_noTaxAmount);
				assignSubject.setInputTax(_inputTax);
				assignSubject.setNoTaxAmount(_noTaxAmount);
			}
			// The subject's unAssignMoney is its amount minus the live product amounts, or zero
			// when it has no product lines at all.
			BigDecimal csassignMoney = assignSubject.getAssignMoney()==null?BigDecimal.ZERO:assignSubject.getAssignMoney();
			if(assignSubject.getAssignProductLines()!=null&&assignSubject.getAssignProductLines().size()>0){
				Iterator it1 = assignSubject.getAssignProductLines().iterator();
				while(it1.hasNext()){
					IAssignProduct cp = (IAssignProduct)it1.next();
					if (cp.getOprStatus() == 3) {
						continue;
					}
					BigDecimal cpassignMoney = cp.getAssignMoney()==null?BigDecimal.ZERO:cp.getAssignMoney();
					csassignMoney = csassignMoney.subtract(cpassignMoney);
				}
			}else{
				csassignMoney = BigDecimal.ZERO;
			}
			assignSubject.setUnAssignMoney(csassignMoney);
			rowdata.put("unAssignMoney", csassignMoney);
			result.add(Boolean.valueOf(true));
			result.add("");
			result.add(rowdata);
			result.add(this.getUserData());
		}
		else{
			result.add(Boolean.valueOf(false));
			result.add("保存失败！");
		}
		return result;
	}

	
	public JSONArray detailRowDel(Map rowdata, String property)
			throws BfpException {
		String currentType = this.getParameter("currentType");
		// Deleting in the product view removes only the selected node's product line; the other
		// views use the base deletion.
		if("product".equals(currentType)){
			return this.productDel();
		}
		return super.detailRowDel(rowdata, property);
	}

	
	public JSONArray productDel() throws BfpException {
		String property = this.getParameter("property");
		if(property==null){
			return super.detailRowDel(this.getParameterMap(), null);
		}
		// The id parameter names the subject line, and currentProductStruId names the node whose
		// product line is removed.
		String id = this.getParameter("id");
		String currentProductStruId = this.getParameter("currentProductStruId");
		IAssignObject vo = (IAssignObject)this.getParentValueObject();
		JSONArray result = new JSONArray();
		result.add(Boolean.valueOf(true));
		result.add("");
		if(vo != null && vo.getAssignSubjectLines() != null){
			Iterator it = vo.getAssignSubjectLines().iterator();
			while(it.hasNext()){
				IAssignSubject assignsubject = (IAssignSubject)it.next();
				if(!assignsubject.getOid().equals(id))continue;
				else{
					if(assignsubject.getAssignProductLines()!=null){
						Iterator it1 = assignsubject.getAssignProductLines().iterator();
						while(it1.hasNext()){
							IAssignProduct cp = (IAssignProduct)it1.next();
							if(cp.getOprStatus() == 3)continue;
							// The first live product for the node is dropped. A status 1 line,
							// created in this session, leaves the collection; any other line
							// becomes status 3 so the deletion is saved. The subject amount drops
							// by the product amount, so 1000 minus 300 gives 700.
							if(cp.getProductStruct().getStruId().equals(currentProductStruId)){
								if(cp.getOprStatus() == 1){
									it1.remove();
								}else{
									cp.setOprStatus((short)3);
								}
								BigDecimal cassignMoney = assignsubject.getAssignMoney()==null?BigDecimal.ZERO:assignsubject.getAssignMoney();
								BigDecimal passignMoney = cp.getAssignMoney()==null?BigDecimal.ZERO:cp.getAssignMoney();
								assignsubject.setAssignMoney(cassignMoney.subtract(passignMoney));
								break;
							}
						}
						// When no live product remains, the subject line is removed or marked
						// deleted by the same status rule.
						boolean noLines = true;
						if(assignsubject.getAssignProductLines()!=null){
							Iterator it11 = assignsubject.getAssignProductLines().iterator();
							while(it11.hasNext()){
								IAssignProduct cp = (IAssignProduct)it11.next();
								if(cp.getOprStatus() == 3)continue;
								noLines = false;
								break;
							}
						}
						if(noLines){
							if(assignsubject.getOprStatus() == 1){
								it.remove();
								break;
							}
							else{
								assignsubject.setOprStatus((short)3);
								break;
							}
						}
					}
					break;
				}
			}
		}
		return result;
	}

	
	public IBfpActivityContext getBfpActivityContext(String activitycode) {
		// Contexts are keyed by login number followed by activity code, so "u1" and
		// "CostAccounting" give "u1CostAccounting". A missing context is created and registered,
		// so later calls for the same user and activity share it.
		Object context = this.getBfpMainContext().getContext(this.getLoginNo() + activitycode);
		if(context == null){
			context = new BfpActivityContext();
			this.getBfpMainContext().setContext(this.getLoginNo() + activitycode, (IBfpContext)context);
		}
		return (IBfpActivityContext)context;
	}

	
	// 获取可获取到新值的ValueObject
		protected IBfpValueObject getCurrentValueObject() throws BfpException{
			String currentType = this.getParameter("currentType");
			// When currentType is set, the main document itself is returned instead of the base
			// class's choice.
			if(StringUtils.isEmpty(currentType)){
				return super.getCurrentValueObject();
			}
			return this.getValueObject();
		}


    public JSONArray getZTreeNodes() throws BfpException {
		return getProductStructLineJson();
	}

	public List<ProductStructLineVO> getProductStructLineVOs(IProjectVO project)
			throws BfpException {
		if (project != null) {
			// A product list already stored in the activity context under the project oid is used
			// first; otherwise the findProductByProject service supplies it. A null project gives
			// null.
			List<ProductStructLineVO> list = (List<ProductStructLineVO>) getBfpActivityContext().get(project.getOid());
			if (list == null) {
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(project == null ? null : project, ProjectVO.class));
				list = (List<ProductStructLineVO>) InvokeCtrlService("findProductByProject", splist);
			}
			return list;
		}
		return null;
	}

	public JSONArray getProductStructLineJson() throws BfpException {
		IAssignObject casvo = (IAssignObject) getValueObject();
		JSONArray nodes = new JSONArray();
		List<ProductStructLineVO> list_Product = getProductStructLineVOs(casvo
				.getProject());
		if (list_Product != null) {
			Iterator<ProductStructLineVO> it = list_Product.iterator();
			while (it.hasNext()) {
				JSONObject node = new JSONObject();
				ProductStructLineVO line = it.next();
				String id = line.getStruId();
				// struIds grow by four characters per level, so the parent id drops the last four:
				// "10001002" has parent "1000", and a four-character id has the empty parent,
				// which makes it a zTree root.
				String pId = ((id.length() > 4) ? id.substring(0, id.length() - 4) : "");
				node.put("id", id);
				node.put("pId", pId);
				node.put("name",line.getName());
				node.put("oid",line.getOid());
				nodes.add(node);
			}
			return nodes;
		}
		return nodes;
	}

	protected JSONObject getJqGridJsonData_product(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		params.getJSONArray("colModel");
		String currentProductStruId = getParameter("currentProductStruId");
		// Without a selected node, the grid is empty.
		if(StringUtils.isEmpty(currentProductStruId)){
			dataList=null;
		}else if (dataList != null) {
			Collection subjectLines = new ArrayList();
			// A currentProductIsParent value of "true" widens the match from the node itself
			// (level 0) to the node and all its descendants (level 3).
			boolean isParent = (StringUtils
					.isEmpty(getParameter("currentProductIsParent")) == false && getParameter(
					"currentProductIsParent").equals("true"));
			Iterator<IAssignSubject> it = dataList.iterator();
			while (it.hasNext()) {
				IAssignSubject assignSubject = it.next();
				if(assignSubject.getOprStatus()==3){
					continue;
				}
				// 父节点取自身及全部下级，否则只取自身
				List<IAssignProduct> psc = getIAssignProductsByStruId(
						assignSubject,
						currentProductStruId,isParent?3:0,null);
				if(psc==null){
					continue;
				}
				Iterator<IAssignProduct> it1 = psc.iterator();
				while (it1.hasNext()) {
					IAssignProduct assignProduct = it1.next();
					IAssignSubject tempassignSubject = null;
					// The first time a subject appears, a clone with zeroed amount, number, price
					// and remark is added. When the list already holds an equal entry, that entry
					// is reused instead. Matched product amounts are summed into it, so a parent
					// node whose children hold 200 and 300 under subject S shows S with 500.
					figure: if (subjectLines.contains(assignSubject)) {
						Iterator<IAssignSubject> it2 = subjectLines.iterator();
						while (it2.hasNext()) {
							IAssignSubject temp = it2.next();
							if (temp.equals(assignSubject)) {
								tempassignSubject = temp;
								break figure;
							}
						}
					} else {
						try {
							tempassignSubject=(IAssignSubject) assignSubject.clone();
							tempassignSubject.setAssignMoney(BigDecimal.ZERO);
							tempassignSubject.setNumber(BigDecimal.ZERO);
							tempassignSubject.setUnitPrice(BigDecimal.ZERO);
							BeanUtils.setValue(tempassignSubject, "remark", null);
							subjectLines.add(tempassignSubject);
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					}
					if (tempassignSubject != null) {
						BigDecimal assignMoney = (assignProduct
								.getAssignMoney() == null ? BigDecimal.ZERO
								: assignProduct.getAssignMoney());
						tempassignSubject
								.setAssignMoney(tempassignSubject
										.getAssignMoney().add(assignMoney));
						
						// The tax figures on the display row are recomputed from the summed amount
						// using the subject's rate.
						if (assignSubject.getTaxs() != null) {
							tempassignSubject.setTaxs(assignSubject.getTaxs());
							tempassignSubject.setIncomeRates(assignSubject.getTaxs()
									.getIncomeRates());

							// 重新计算不含税金额与进项税额
							BigDecimal _noTaxAmount = tempassignSubject.getAssignMoney().divide(
									(assignSubject.getTaxs().getIncomeRates()
											.divide((new BigDecimal("100")))
											.add(BigDecimal.ONE)), 2,
									BigDecimal.ROUND_HALF_UP);
							BigDecimal _inputTax = tempassignSubject.getAssignMoney()
									.subtract(_noTaxAmount);

							tempassignSubject.setNoTaxAmount(_noTaxAmount);
							tempassignSubject.setInputTax(_inputTax);
						}
						
						// Number, unit price and remark are copied from the product only when a
						// single node is selected. For a parent node, the row keeps the zeroed
						// number and price and shows only the summed amount.
						if (!isParent) {
							tempassignSubject.setNumber(assignProduct
									.getNumber());
							tempassignSubject.setUnitPrice(assignProduct
									.getUnitPrice());
							BeanUtils.setValue(tempassignSubject, "remark",BeanUtils.getValue(assignProduct, "remark"));
						}
					}
				}
			}
			dataList = subjectLines;
		}
		// The base class serializes the display rows without a tree model, and the footer carries
		// the subject totals of the whole document.
		JSONObject jsonData = super.getJqGridJsonData(params, dataList, page,
				property, mActivity,null);
		jsonData.put("userdata", getUserData());
		return jsonData;
	}

	public void getIAssignProductJsonModel() throws BfpException {		
	}

	public JSONObject getIAssignProductJsonData() throws BfpException {
		JSONObject treeJson = new JSONObject();
		return treeJson;
	}

	protected JSONObject getJqGridJsonData_productAssign(JSONObject params,Collection dataList, Page page,String property, MActivity mActivity)throws BfpException {
		params.getJSONArray("colModel");
		IAssignSubject assignSubject = (IAssignSubject) getDetailValueObject();
		List<ProductStructLineVO> list_Product = getProductStructLineVOs(assignSubject.getCostproject());
		// Every node of the cost project's product structure gets a product line on the current
		// subject. This needs the assignProduct parameter; without it, the grid is empty.
		if (list_Product != null &&! StringUtils.isEmpty(getParameter("assignProduct"))) {
			int index = 0;
			for (Iterator<ProductStructLineVO> it = list_Product.iterator(); it.hasNext();) {
				ProductStructLineVO productStruct = it.next();
				if (productStruct != null && productStruct.getStruId() != null) {
					IAssignProduct assignProduct = getIAssignProductByStruId(assignSubject, productStruct.getStruId());
					if (assignProduct == null) {
						assignProduct = (IAssignProduct) createNewDetailValueObject(getDetailMClass(getParameter("assignProduct")));
						assignProduct.setOprStatus((short) 1);
						// New lines get status 1 and an oid made from the current time in
						// milliseconds followed by a running index, so lines created in the same
						// millisecond still get different oids.
						assignProduct.setOid(new StringBuilder(String.valueOf(System.currentTimeMillis())).append(index++).toString());
						BeanUtils.setValue(assignProduct, "parent", assignSubject);
						assignSubject.addAssignProductLine(assignProduct);
					}else if(assignProduct.getOprStatus() == 0){
						assignProduct.setOprStatus((short) 2);
					}
					assignProduct.setProductStruct(productStruct);
					// The area follows the subject's apportion type, as chosen in
					// getAssignTypeArea.
					BigDecimal area = getAssignTypeArea(assignSubject.getAssignType(), productStruct);
					assignProduct.setArea(area);
					// A non-leaf node shows the summed amount, input tax and no-tax amount of its
					// live leaf descendants, found with level 2 and the condition
					// productStruct.leaf.
					if(!  productStruct.isLeaf() ){
						BigDecimal tassignMoney=BigDecimal.ZERO;
						BigDecimal tax=BigDecimal.ZERO;
						BigDecimal notax=BigDecimal.ZERO;
						List<IAssignProduct> list=getIAssignProductsByStruId(assignSubject, productStruct.getStruId(),2,"productStruct.leaf");
						if(list!=null){
							for(Iterator it1 =list.iterator();it1.hasNext();){
								IAssignProduct scp=(IAssignProduct)it1.next();
								tassignMoney=tassignMoney.add(scp.getAssignMoney() ==null?BigDecimal.ZERO:scp.getAssignMoney());
								tax=tax.add(scp.getInputTax() ==null?BigDecimal.ZERO:scp.getInputTax());
								notax=notax.add(scp.getNoTaxAmount() ==null?BigDecimal.ZERO:scp.getNoTaxAmount());
							}
						}
						assignProduct.setAssignMoney(tassignMoney);
						assignProduct.setInputTax(tax);
						assignProduct.setNoTaxAmount(notax);
						}
				} else {
					// Nodes without a struId are removed from the structure list itself.
					it.remove();
				}
			}
			dataList = new ArrayList();
			// Lines without a product structure are removed from the subject, and deleted lines
			// are left out of the grid.
			if(assignSubject.getAssignProductLines()!=null){
			for (Iterator it1 = assignSubject.getAssignProductLines()
					.iterator(); it1.hasNext();) {
				IAssignProduct cp = (IAssignProduct) it1.next();
				if (cp.getProductStruct() != null && cp.getProductStruct().getStruId() != null) {
					if (cp.getOprStatus() != 3) {
						dataList.add(cp);
					}
				} else {
					it1.remove();
				}
			}}
			// Sorting by struId puts each parent before its children, since a parent's id is a
			// prefix of theirs.
			Collections.sort((List) dataList,new Comparator<IAssignProduct>() {
				public int compare(IAssignProduct o1, IAssignProduct o2) {
					if (o1.getProductStruct() != null && o2.getProductStruct() != null) {
						return o1.getProductStruct().getStruId().compareTo(o2.getProductStruct().getStruId());
					} else {
						return -1;
					}
				}
			});
		} else {
			dataList = null;
		}
		JSONObject jsonData = null;
		// The tree model nests rows by productStruct.struId and marks leaves by
		// productStruct.leaf. The footer carries the current subject's shared and unshared totals.
		JqGridTreeModel treeModel = JqGridTreeModel.instance(params, dataList,"productStruct.struId", "productStruct.leaf");
		if(isNew()){
			jsonData = getJqGridUtils()
			.getJqGridData(params, dataList, null, getTableTitle(getParameter("currentType")),page,treeModel);
		}else{
			jsonData = super.getJqGridJsonData(params, dataList, page,property, mActivity,treeModel);
		}
		jsonData.put("userdata", getUserData_productAssign());
		return jsonData;
	}

	public IAssignProduct getIAssignProductByStruId(IAssignSubject assignSubject,String struId) {
		// Returns the first live product line with exactly this struId, or null when there is
		// none.
		if (assignSubject.getAssignProductLines() != null
				&& assignSubject.getAssignProductLines().size() > 0) {
			Iterator<IAssignProduct> iter = assignSubject
					.getAssignProductLines().iterator();
			while (iter.hasNext()) {
				IAssignProduct linevo = iter.next();
				if (linevo.getProductStruct() != null
						&& linevo.getOprStatus() != 3
						&& linevo.getProductStruct().getStruId().equals(
								struId)) {
					return linevo;
				}
			}
		} else {
			return null;
		}
		return null;
	}

	public List<IAssignProduct> getIAssignProductsByStruId(IAssignSubject assignSubject,String struId, int level,String condition) {
		// Level codes are 0 for the node itself, 1 for direct children (struId exactly four
		// characters longer), 2 for all descendants, and 3 for the node and all descendants. For
		// struId "1000": "1000" matches 0 and 3, "10001001" matches 1, 2 and 3, and "100010011000"
		// matches 2 and 3.
		final int self = 0;
		final int children = 1;
		final int allChildren = 2;
		final int all = 3;
		List<IAssignProduct> assignProducts = new ArrayList<IAssignProduct>();
		if (assignSubject.getAssignProductLines() != null&& assignSubject.getAssignProductLines().size() > 0) {
			for(Iterator<IAssignProduct> iter = assignSubject.getAssignProductLines().iterator();iter.hasNext();) {
				IAssignProduct linevo = iter.next();
				if (linevo.getProductStruct() == null|| linevo.getOprStatus() == 3) {
					continue;
				}
				boolean flag=false;
				switch (level){
				case self :
					flag = linevo.getProductStruct().getStruId().equals(struId);
					break;
				case children :
					flag = linevo.getProductStruct().getStruId().startsWith(struId) && (linevo.getProductStruct().getStruId().length() == (struId.length() + 4));
					break;
				case allChildren :
					flag = linevo.getProductStruct().getStruId().startsWith(struId) && (linevo.getProductStruct().getStruId().length() !=struId.length() );
					break;
				case all :
					flag = linevo.getProductStruct().getStruId().startsWith(struId);
					break;
				}
				// The optional condition is an OGNL expression evaluated on each line. It must
				// yield a Boolean, and an evaluation error excludes the line.
				if(StringUtils.isEmpty(condition)==false){
					try {
						flag=flag&&(Boolean)Ognl.getValue(condition, linevo);
					} catch (OgnlException e) {
						flag=false;
					}
				}
				if(flag){
					assignProducts.add(linevo);
					// Level 0 stops at the first match.
					if(level==self ){
						break;
					}
				}
			}
		}
		return assignProducts;
	}

	private int countLines(Collection lines) {
		int i = 0;
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				IBfpValueObject valueObject = (IBfpValueObject) iter.next();
				if (valueObject.getOprStatus() != 3) {
					i++;
				}
			}
		}
		return i;
	}

	/**
	 * Settings are cached in a shared map keyed by project oid, or "project" followed by the
	 * company oid when there is no project. The first lookup for a key calls the service and caches
	 * its result, even when that result is null.
	 */
	private ContractSettingsVO getContractSettings(CompanyVO company,
			IProjectVO project) throws BfpException {
		// When there is no company either, the key is just "project"; with company C1 it is
		// "project_C1".
		String key = project == null ? "project" + (company == null ? "" : "_" + company.getOid()) : project.getOid();
		ContractSettingsVO setting = ContractSettingsUtil.getInstance()
				.getSettingsMap().get(key);
		if (setting == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(company, CompanyVO.class));
			paramList.add(new ServiceParam(project, ProjectVO.class));
			setting = (ContractSettingsVO) InvokeCtrlService(
					"getContractSettings", paramList);
			ContractSettingsUtil.getInstance().getSettingsMap()
					.put(key, setting);
		}
		return setting;
	}

	public void ProductAssign() throws BfpException {
		IAssignObject vo = (IAssignObject) getValueObject();
		// The current detail line is the subject row whose products are to be assigned; the dialog
		// cannot open without one.
		IAssignSubject linevo = (IAssignSubject) getCurrentDetailValueObject();
		if (linevo == null) {
			throw new BfpException("科目分摊行不能为空！");
		}
		String shareTypeName = "";
		// A company document always takes the apportion type from its company subject. A project
		// document takes it from the project subject only while the line's type is -1 or 0, so a
		// type chosen earlier is kept.
		if (vo.getProject() == null) {
			if (linevo.getCompanySubject() != null) {
				linevo.setAssignType(linevo.getCompanySubject()
						.getApportionType());
			}
		} else {
			if (linevo.getProjectSubject() != null) {
				if (linevo.getAssignType() == -1 || linevo.getAssignType()==0) {
					linevo.setAssignType(linevo.getProjectSubject()
							.getApportionType());
				}
			}
		}
		shareTypeName = ApportionTypeCon.getEnumString(linevo.getAssignType());
		addInitData("shareTypeName", shareTypeName);
		// Null amounts become zero so the dialog starts from defined numbers.
		linevo.setUnitPrice(linevo.getUnitPrice() == null? BigDecimal.ZERO: linevo.getUnitPrice());
		linevo.setNumber(linevo.getNumber() == null ? BigDecimal.ZERO : linevo.getNumber());
		linevo.setAssignMoney(linevo.getAssignMoney() == null ? BigDecimal.ZERO : linevo.getAssignMoney());
		linevo.setUnAssignMoney(linevo.getUnAssignMoney() == null ? BigDecimal.ZERO : linevo.getUnAssignMoney());
		// The line is registered as the operated detail, and the page gets the UI, actions,
		// constants and property map for the detail class.
		enrollOprDetailValueObject(linevo);
		addInitData("oprDetailValueObject", linevo);
		boolean jxs = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,vo.getCompany(), vo.getProject());
		addInitData("jxs", jxs);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(),"oprDetailValueObject");
		initialData();
		String project = (vo.getProject() == null ? null
				: vo.getProject().getOid());
		// The subject path uses the line's own cost project and its subject, taking the project
		// subject first and the company subject otherwise. The plan name is added only when isPlan
		// holds.
		project=(linevo.getCostproject()==null?null:linevo.getCostproject().getOid());
		String acctOid = (linevo.getProjectSubject() != null ? linevo
				.getProjectSubject().getOid()
				: (linevo.getCompanySubject() != null ? linevo
						.getCompanySubject().getOid() : null));
		String subjectPath = getSubjectPath(project, acctOid,linevo.getContractPLanoid());
		addInitData("subjectPath", subjectPath);
		if (isPlan(vo)) {
			addInitData("planName", getSubjectPath(project, null,linevo.getContractPLanoid()));
		}
	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList=super.getCurrentMActionList(mui, property);
		IAssignObject vo = (IAssignObject) getValueObject();
		boolean afterEvent = "afterEvent".equals(getParameter("afterEvent"));
		ContractSettingsVO setting =null;
		try {
			setting = getContractSettings(vo.getCompany(), vo.getProject());
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		// A project document under a contract plan cannot add or delete subject lines, so the 新建
		// (new) and 删除 (delete) actions are removed.
		if (vo != null && vo.getProject() != null&& vo.getContractPlan() != null) {
			Iterator it = actionList.iterator();
			while (it.hasNext()) {
				MActivityAction maction = (MActivityAction) it.next();
				if ("新建".equals(maction.getMAction().getName())
						|| "删除".equals(maction.getMAction().getName())) {
					it.remove();
				}
			}
		}
		if (vo instanceof ContractPaymentPlanVVO) {
			CompanyVO company = (vo.getCompany() == null ? getCompany() : vo.getCompany());
			boolean budget=false;
			boolean enableSubject=true;
			boolean limitSubject=false;
			try {
				// For payment plans, enableSubject is true when no contract settings exist. New
				// and delete are also removed from a project plan when unit-price contract
				// control, budgeting or the limitSubject flag is on.
				enableSubject = (setting==null?true:setting.isEnableUnitpriceContract());
				budget = BudgetSettingsUtil.getInstance().enableBudgetSet(company);
				limitSubject=(Boolean)(vo.getAddInfo("limitSubject")==null?false:vo.getAddInfo("limitSubject"));
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if (vo.getProject() != null&&(enableSubject||budget||limitSubject)){
				Iterator it = actionList.iterator();
				while (it.hasNext()) {
					MActivityAction maction = (MActivityAction) it.next();
					if ("新建".equals(maction.getMAction().getName())|| "删除".equals(maction.getMAction().getName())) {
						it.remove();
					}
				}
			}
			//未启用预算或没有科目行时 屏蔽预算执行明细
			if(vo.getCompany()!=null){
				Iterator it = actionList.iterator();
				while (it.hasNext()) {
					MActivityAction maction = (MActivityAction) it.next();
					if ("预算执行明细".equals(maction.getMAction().getName())) {
						if(budget==false||vo.getAssignSubjectLines()==null||vo.getAssignSubjectLines().size()==0){
							it.remove();
						}
					}
				}
			}
		}
		// When a property is given, the actions are cloned and renamed for the subject grid. Left
		// out are 汇总 (summary) outside the product view, 产品分摊 (product assign) inside it, and, in
		// read-only mode, everything except product assign and budget detail.
		if (actionList != null && mui != null && property != null) {
			List list = new ArrayList();
			boolean isShowInformation=getParameter("isShowInformation")!=null||checkCostSettings()==false;
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction maction = (MActivityAction) it.next();
				if(!(("汇总".equals(maction.getMAction().getName()) && !"product".equals(getParameter("currentType")))||("product".equals(getParameter("currentType")) && "产品分摊".equals(maction.getMAction().getName())) || (isShowInformation&&"产品分摊".equals(maction.getMAction().getName()) == false && "预算执行明细".equals(maction.getMAction().getName())==false))){
					try {
						MActivityAction temp = (MActivityAction)maction.clone(1);
						String code=maction.getMAction().getCode();
						// The clone's code becomes subjectLine plus the part from the first
						// underscore, or subjectLine_ plus the whole code, so "x_add" becomes
						// "subjectLine_add" and "save" becomes "subjectLine_save". Product assign,
						// summary and budget detail get fixed codes, and product assign is dropped
						// for documents without a project.
						code="subjectLine"+(code.contains("_")?code.substring(code.indexOf("_"), code.length()):"_"+code);
						if("产品分摊".equals(maction.getMAction().getName())){
							if(vo.getProject()==null){
								it.remove();
								continue;
							}
							code="subjectLine_productAssign";
						}
						if("汇总".equals(maction.getMAction().getName())){
							code="subjectLine_sum";
						}
						if("预算执行明细".equals(maction.getMAction().getName())){
							code="subjectLine_budgetExecuteDetail";
						}
						temp.getMAction().setCode(code);
						// In an after-event flow, the new and delete actions are shown.
						if(afterEvent&&("新建".equals(maction.getMAction().getName())|| "删除".equals(maction.getMAction().getName()))){
							temp.setHide(false);
						}
						list.add(temp);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
			}
			actionList=list;
		}
		return actionList;
	}

  /**
   * 根据分配基准获得相应的pslvo的面积
   * @param assignType short
   * @param pslvo ProductStructLineVO
   * @return BigDecimal
   */
  public BigDecimal getAssignTypeArea(short assignType,
                                      ProductStructLineVO pslvo){
    BigDecimal area = BigDecimal.ZERO;
    // Apportion types 1 to 5 choose the node's building, occupied, saleable, usable or underground
    // area; any other type gives zero.
    if(assignType==1){
      area = pslvo.getBuildingArea();
    }else if(assignType==2){
      area = pslvo.getOccupyArea();
    }else if(assignType==3){
      area = pslvo.getSaleableArea();
    }else if(assignType==4){
      area = pslvo.getUsableArea();
    }else if(assignType==5){
      area = pslvo.getUndergroundArea();
    }else{
      area = BigDecimal.ZERO;
    }
    return area;
  }

  /**
   * <p>Description: 模块编码</p>
   */
  private String mActivityCode="CostAccounting";

  /**
   * <p>Description:  注意：
   * IVIRTUAL的提供者需要明确虚拟对象的编码
   * </p>
   */
  private String mClassCode="IVirtural";

  public String getMActivityCode() {
    return mActivityCode;

  }

  public void setMActivityCode(String activitycode) {

    this.mActivityCode = activitycode;
  }

  public String getMClassCode() {
    return mClassCode;
  }

  public void setMClassCode(String mClassCode) {
    this.mClassCode = mClassCode;
  }

  public MClass getMClass(String mClassCode) {

    // Metadata for a class code is resolved by virtualDecorator.
    return virtualDecorator.getMClass(mClassCode);
  }

  @Override
  public MActivity getMActivity() {
    return super.getMActivity();

  }

  @Override
  public MActivity getMActivity(CompanyVO company) {

    return super.getMActivity(company);
  }

  @Override
  public IBfpActivityContext getBfpActivityContext() {
    return super.getBfpActivityContext();
  }

  public MClass getMClass() {
    return virtualDecorator.getMClass();
  }

  /**
   * The query main also comes from the decorator, and getAssignMain passes it on to the delegate.
   */
  public IBfpQueryMain getQueryMain() {
    return virtualDecorator.getQueryMain();
  }

  /**
   * 得到合同相关信息
   */
  @Override
  public Map getContractPlanInfo() throws BfpException {
    // The plan info comes from the delegate; typeChange and costAccount publish its
    // enableContractPlan, contractPlanName, contractPlanOid and source entries.
    return getAssignMain().getContractPlanInfo();
  }

  /**
   * 筛选合同规划，返回规划金额和余额
   */
  public void filterContractPlan() throws BfpException {
    this.setUiEvent(true);
    String oid = this.getParameter("contractPlanoid");
    // Only a contract-register delegate handles this; for any other delegate nothing is returned.
    if(this.getAssignMain() instanceof A_ContractRegisterMain){
      // An empty plan oid clears the contract's plan before the delegate filters, so the plan
      // amount below comes out as zero.
      if("".equals(oid)){
        ContractVO vo = (ContractVO)this.getValueObject();
        vo.setContractPlan(null);
      }
      ( (A_ContractRegisterMain)this.getAssignMain()).filterContractPlan();
      ContractVO vo = (ContractVO)this.getValueObject();
      BigDecimal contractPlanAmount = vo.getContractPlan() == null ? BigDecimal.
          ZERO : vo.getContractPlan().getAmount();
      BigDecimal ContractPlanSurplus = vo.getContractPlanSurplus() == null ?
          BigDecimal.ZERO : vo.getContractPlanSurplus();
      // The answer is a script literal with unquoted keys, for example
      // {contractPlanAmount:5000,contractPlanSurplus:1200}; a missing plan or surplus shows as 0.
      this.addInitData("returnValue",
                       "{contractPlanAmount:" + contractPlanAmount +
                       ",contractPlanSurplus:" +
                       ContractPlanSurplus + "}");
    }
  }

  /**
   *  产品分摊
   */

  @Override
  public void productAutoShare(Object vo, String subjectOid, String productOids,
                               BigDecimal unitPrice, BigDecimal number,
                               BigDecimal assignMoney, BigDecimal incomeRates,
                               BigDecimal inputTax) throws BfpException{
    // Marks a UI event and passes the explicit arguments straight to the delegate.
    this.setUiEvent(true);
    getAssignMain().productAutoShare(vo, subjectOid, productOids, unitPrice,
                                 number,
                                 assignMoney, incomeRates, inputTax);

  }

  public void productAutoShare() throws BfpException {
    this.setUiEvent(true);
    String subjectOid = this.getParameter("subjectOid");
    String productOids = this.getParameter("productOids");
    // Each numeric parameter that is missing or empty becomes zero before the delegate spreads the
    // amount over the listed products.
    BigDecimal incomeRates = StringUtils.isEmpty(this.getParameter("incomeRates"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("incomeRates"));
    BigDecimal inputTax = StringUtils.isEmpty(this.getParameter("inputTax"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("inputTax"));
    BigDecimal number = StringUtils.isEmpty(this.getParameter("number"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("number"));
    BigDecimal unitPrice = StringUtils.isEmpty(this.getParameter("unitPrice"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("unitPrice"));
    BigDecimal assignMoney = StringUtils.isEmpty(this.getParameter("assignMoney"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("assignMoney"));
    IBfpValueObject vo = getValueObject();
    getAssignMain().productAutoShare(vo, subjectOid, productOids, unitPrice, number,
                                 assignMoney, incomeRates, inputTax);

  }

  /**
   * 按行取消分摊明细，刷新不含税合计
   */
  public void setAllSubjectTax() {
    this.setUiEvent(true);
    // Sums noTaxAmount over every subject line whatever its status, skipping nulls; the total goes
    // back as returnValue.
    BigDecimal sumNoTaxAmount = BigDecimal.ZERO;
    IAssignObject assignObject = (IAssignObject) this.getValueObject();
    Collection<IAssignSubject> subjects = assignObject.getAssignSubjectLines();
    if(subjects != null && subjects.size() != 0){
      Iterator<IAssignSubject> subs = subjects.iterator();
      while (subs.hasNext()) {
        IAssignSubject sub = subs.next();
        if(sub.getNoTaxAmount() != null)
          sumNoTaxAmount = sumNoTaxAmount.add(sub.getNoTaxAmount());
      }
    }
    this.addInitData("returnValue", sumNoTaxAmount);
  }

  /**
   *根据成本科目查询默认值
   */
  public void productSetSujectTax() {
    this.setUiEvent(true);
    String subOid = this.getParameter("subOid");
    // 主对象
    IAssignObject assignObject = (IAssignObject) this.getValueObject();
    // returnValue becomes "name,code,oid^rate" for the tax on the line whose subject matches
    // subOid. When several lines match, the last one wins, and when none of them has a tax,
    // nothing is returned.
    if (subOid == null || "".equals(subOid)) {
      return;
    }
    // 明细
    Collection<IAssignSubject> subjects = assignObject.getAssignSubjectLines();
    if (subjects == null || subjects.size() == 0) {
      return;
    }
    Iterator<IAssignSubject> subs = subjects.iterator();
    while (subs.hasNext()) {
      IAssignSubject sub = subs.next();
      IBfpValueObject subject = assignObject.getProject() != null ? sub.getProjectSubject() : sub.getCompanySubject();
      if (subject != null && subOid.equals(subject.getOid())) {
        if (sub.getTaxs() != null) {
          String str = sub.getTaxs().getName() + "," + sub.getTaxs().getCode() +
              "," + sub.getTaxs().getOid() + "^" +
              sub.getTaxs().getIncomeRates();
          this.addInitData("returnValue", str);
        }
      }
    }
  }

  /**
   * 计算税额，分摊到成本产品
   */
  public void calculTaxsProduct() {
    String rates = this.getParameter("incomeRates");
    String noTaxAmounts = this.getParameter("noTaxAmount");
    String subOid = this.getParameter("subOid");
    // Both numbers are parsed before anything else, so incomeRates and noTaxAmount must be present
    // and numeric.
    BigDecimal incomeRates = new BigDecimal(rates);
    BigDecimal noTaxAmount = new BigDecimal(noTaxAmounts);

    // 主对象
    if (subOid == null || "".equals(subOid)) {
      return;
    }
    IAssignObject assignObject = (IAssignObject) this.getValueObject();
    // 明细
    Collection<IAssignSubject> subjects = assignObject.getAssignSubjectLines();
    if (subjects == null || subjects.size() == 0) {
      return;
    }
    Iterator<IAssignSubject> subs = subjects.iterator();
    while (subs.hasNext()) {
      IAssignSubject sub = subs.next();
      // subOid is the line oid followed by "_projectSubject".
      if (subOid.equals(sub.getOid() + "_projectSubject")) {
        // 明细
        Collection<IAssignProduct> products = sub.getAssignProductLines();
        int n = 1;
        BigDecimal sumNoTaxAmount = BigDecimal.ZERO;//成本科目下各产品不含税合计
        if (products != null) {
          Iterator<IAssignProduct> itp = products.iterator();
          while (itp.hasNext()) {
            IAssignProduct pro = itp.next();
            BigDecimal _noTaxAmount = BigDecimal.ZERO;
            BigDecimal _inputTax = BigDecimal.ZERO;
            // Every product except the last gets noTax = amount / (1 + rate/100), rounded half-up,
            // when its amount is positive. The last gets the given total minus those, so rounding
            // differences end up there. A total of 100.00 at rate 13 with products of 56.50 and
            // 56.50 gives 50.00 and 6.50 for each. Position counts every product line, deleted
            // ones included.
            if(n != products.size()){
              if (pro.getAssignMoney() != null &&
                  pro.getAssignMoney().compareTo(BigDecimal.ZERO) > 0) {
                _noTaxAmount = pro.getAssignMoney().divide(
                    incomeRates.divide(new BigDecimal("100")).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                _inputTax = pro.getAssignMoney().subtract(_noTaxAmount);
                pro.setNoTaxAmount(_noTaxAmount);
                pro.setInputTax(_inputTax);
                sumNoTaxAmount = sumNoTaxAmount.add(_noTaxAmount);
              }
            }else{
              _noTaxAmount = noTaxAmount.subtract(sumNoTaxAmount);
              _inputTax = pro.getAssignMoney().subtract(_noTaxAmount);
              pro.setNoTaxAmount(_noTaxAmount);
              pro.setInputTax(_inputTax);
            }
            n++;
          }

        }

      }

    }
  }

  /**
   * 修改成本科目分摊金额，实时计算不含税金额和进项税额
   * @throws BfpException
   */
  public void changeSubjectAssignMoney() throws BfpException {
    this.setUiEvent(true);
    IAssignObject vo = (IAssignObject)this.getValueObject();
    String subjectOid = this.getParameter("subjectOid");
    // A missing assignMoney is treated as zero.
    BigDecimal money = this.getParameter("assignMoney") == null?BigDecimal.ZERO:new BigDecimal(this.getParameter("assignMoney"));
    Collection<IAssignSubject> coll = vo.getAssignSubjectLines();
    String result = "";
    if(coll != null){
      for (IAssignSubject s : coll) {
        // For the matching line, noTax = money × 100 / (100 + rate), rounded to two places, and
        // tax is the difference. 1130 at rate 13 gives 1000.00 and 130.00, returned as
        // "1000.00,130.00".
        if(s.getOid().equals(subjectOid)){
          //取得税率
          BigDecimal rate = s.getIncomeRates();
          //计算不含税金额
          BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate),2,BigDecimal.ROUND_HALF_UP);
          //计算进项税额
          BigDecimal tax = money.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP);
          //返回
          result = noTax + "," +tax;
          //赋值
          s.setAssignMoney(money);
          s.setNoTaxAmount(noTax);
          s.setInputTax(tax);
          break;
        }
      }
    }
    this.addInitData("returnValue",result);
  }


  /**
   * 分摊金额自动带实金额的分摊，实时计算返回每个产品的不含税金额进项税额
   * @throws BfpException
   */
  public void productAutoShareNoTaxAmount() throws BfpException {
    this.setUiEvent(true);
    JSONArray jsonArray = new JSONArray();
    List comboboxList = new ArrayList();
    String subjectOid = this.getParameter("subjectOid");
    String info = this.getParameter("info");
    // info is a JSON array of the selected rows. Each row is keyed by its product field, which
    // holds the product line oid, and carries the new assignMoney.
    JSONArray  arr = JSONArray.fromObject(info);
    Map rowInfo = new HashMap();
    for(int i = 0 ; i < arr.size();i++){
      Map m = arr.getJSONObject(i);
      rowInfo.put(m.get("product"), m);
    }
    BigDecimal assignMoney = new BigDecimal(this.getParameter("assignMoney") == null?"0":this.getParameter("assignMoney"));
    IAssignObject settle = (IAssignObject)this.getValueObject();
    IAssignSubject _subject = null;
    //统一调整成本科目金额 不含税
    Collection<IAssignSubject> subjectLines = settle.getAssignSubjectLines();
    for (IAssignSubject subject : subjectLines) {
      if(subject.getOid().equals(subjectOid)){
        _subject = subject;
        break;
      }
    }
    // The subject's amount is replaced and split into no-tax and tax with the same formula; a null
    // rate counts as zero.
    _subject.setAssignMoney(assignMoney);
    BigDecimal incomeRates = _subject.getIncomeRates() == null? BigDecimal.ZERO:_subject.getIncomeRates();
    BigDecimal noTaxAmount =assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
    BigDecimal inputTax = assignMoney.subtract(noTaxAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
    _subject.setNoTaxAmount(noTaxAmount);
    _subject.setInputTax(inputTax);
    //grid数据组装
    Collection coll = _subject.getAssignProductLines();
    BigDecimal noTaxAmountSum = BigDecimal.ZERO;//累积不含税金额
    if(coll != null){
      int i = 0 ;
      int last = -1;//最后一个选中行的位置
      int k = 0;
      // In the first pass, last becomes the position of the last selected product, and
      // noTaxAmountSum starts from the no-tax amounts of the unselected live leaf products.
      for (Iterator c = coll.iterator(); c.hasNext(); k++) {
        IAssignProduct p = (IAssignProduct) c.next();
        if (rowInfo.get(p.getOid()) != null) {
          last = k;
        } else if (p.getOprStatus() != 3 && p.getProductStruct() != null && p.getProductStruct().isLeaf()) {
          noTaxAmountSum = noTaxAmountSum.add(NumberUtils.getBD(p.getNoTaxAmount()));
        }
      }
      Map map = null;
      Iterator it = coll.iterator();
      while(it.hasNext()){
        IAssignProduct l = (IAssignProduct)it.next();
        if(rowInfo.get(l.getOid())!= null){   //过滤掉未选行，
          Map m = (Map)rowInfo.get(l.getOid());
          BigDecimal money = new BigDecimal(m.get("assignMoney") == null?"0":m.get("assignMoney")+"");
          BigDecimal noTax = BigDecimal.ZERO;
          // In the second pass, each selected product gets its own split except the last, which
          // takes the subject's no-tax total minus everything else. Subject 339 at rate 13 gives
          // 300.00; an unselected leaf of 100.00 and a selected A of 113 (100.00) leave 100.00 for
          // the last selected B. i advances for every line, matching the first pass.
          if(i == last){ //最后选中行取差额，防止累计误差
            noTax = noTaxAmount.subtract(noTaxAmountSum).setScale(2,BigDecimal.ROUND_HALF_UP);
          }else{
            noTax = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
            noTaxAmountSum = noTaxAmountSum.add(noTax);
          }
          l.setAssignMoney(money);
          l.setNoTaxAmount(noTax);
          l.setInputTax(money.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP));
          map = new HashMap();
          map.put("inputTax", l.getInputTax());
          map.put("noTaxAmount", noTax);
          map.put("productStruct", l.getProductStruct().getName());
          map.put("number", l.getNumber());
          map.put("unitPrice", l.getUnitPrice());
          map.put("money", money);
          comboboxList.add(map);
        }
        i = i + 1;
      }
    }
    // Each selected product returns its tax, no-tax amount, name, number, price and amount; with
    // no selection, returnValue is null.
    jsonArray = JSONArray.fromObject(comboboxList);
    if(jsonArray.size() == 0){
      this.addInitData("returnValue", null);
    }
    else{
      this.addInitData("returnValue", jsonArray.toString());
    }
  }

  /**
   * 成本科目带出合同成本科目税金
   */
  public void folowTaxsCost(){
    this.setUiEvent(true);
    String subjectOid = this.getParameter("subjectOid");
    IAssignObject vo = (IAssignObject) this.getValueObject();
    if(vo != null){
      // For a payment plan the answer is "name,code,oid^rate^contractTotal^applied"; without a
      // matching taxed contract line it starts with "^0.00". When several contract lines match,
      // the last one wins.
      if ("ContractPaymentPlanV".equals(vo.getMClassCode())) {
        ContractPaymentPlanVVO plan = (ContractPaymentPlanVVO) vo;
        if (subjectOid == null || "".equals(subjectOid)) {
          return;
        }
        ContractVO contract = plan.getContract();
        if (contract == null) {
          return;
        }
        //根据锁定的特定成本科目值，找到合同,税率值
        String result = "";
        Collection<SubjectLineVO> subjectLines = contract.getSubjectLine();
        if (subjectLines != null && !subjectLines.isEmpty()) {
          Iterator it = subjectLines.iterator();
          while (it.hasNext()) {
            SubjectLineVO line = (SubjectLineVO) it.next();
            if (line.getProjectSubject() != null &&subjectOid.equals
                (line.getProjectSubject().getOid())) {
              if (line.getTaxs() != null) {
                TaxsVO taxs = line.getTaxs();
                String taxCode = (taxs.getName() == null ? "" : taxs.getName())+ "," +
                    (taxs.getCode() == null ? "" : taxs.getCode()) + "," +
                    (taxs.getOid() == null ? "" : taxs.getOid());
                result = taxCode + "^" + taxs.getIncomeRates();
              }
            }
          }
        }
        //查询合同成本上限
        BfpDao dao =  (BfpDao) BeanFactoryUtil._singleton().
             getBeanBfpDao("bfpDao",this.getLoginNo());
        // 请求参数拼入SQL前转义单引号
        String safeSubjectOid = subjectOid.replace("'", "''");
        // contractSUM is the sum of famount in V_contractAlterSubject for this contract and
        // subject; single quotes in the subject oid are doubled first.
        String sql = "SELECT sum(famount) as sum from V_contractAlterSubject where fcontract='"
            + contract.getOid() + "' and isnull(fprojectsubject,fcompanysubject)='" +safeSubjectOid
            + "'";
        BigDecimal contractSUM = BigDecimal.ZERO;//合同总成本
        try {
          List rs = dao.findBySQLPage(sql, "sum", 1, 1);
          if (rs != null && !rs.isEmpty()) {
            Map p = (Map) rs.get(0);
            contractSUM = (BigDecimal) p.get("sum");
          }
        }
        catch (SysException e) {
          e.printStackTrace();
        }
        //总付款计划申请金额
        BigDecimal sumApplyAmount = BigDecimal.ZERO;
        // sumApplyAmount sums the application amounts of this contract's payment plans with status
        // 3 for the same subject. A null sum is turned into a number by NumberUtils.getBD when the
        // answer is built.
        sql = "SELECT sum(fapplyamount) as sum from TCONTRACTPAYMENTPLANVSUBJECTLINE mx,TCONTRACTPAYMENTPLANV sq where sq.fcontract='" + contract.getOid() +
        "' and sq.foid=mx.fparent "+
        " and sq.fstatus=3 and isnull(fprojectsubject,fcompanysubject)='"+safeSubjectOid+"'";
        try {
           List rs = dao.findBySQLPage(sql, "sum", 1, 1);
           if (rs != null && !rs.isEmpty()) {
             Map p = (Map) rs.get(0);
             sumApplyAmount = (BigDecimal) p.get("sum");
           }
        }
        catch (SysException e) {
          e.printStackTrace();
        }
        if (!StringUtils.isEmpty(result)) {
        this.addInitData("returnValue", result + "^" + NumberUtils.getBD(contractSUM)+"^"+NumberUtils.getBD(sumApplyAmount));
        }
        else {
          this.addInitData("returnValue", "^0.00" + "^" +
                           NumberUtils.getBD(contractSUM)+"^"+
                           NumberUtils.getBD(sumApplyAmount));
        }
      }
      else if ("ContractAlterationV".equals(vo.getMClassCode())) {
        // For an alteration, only "name,code,oid^rate" of the matching contract line's tax is
        // returned.
        ContractAlterationVVO plan = (ContractAlterationVVO) vo;
        if(subjectOid == null || "".equals(subjectOid)){
          return;
        }
        ContractVO contract = plan.getContract();
        Collection<SubjectLineVO> subjectLines = contract.getSubjectLine();
        if (subjectLines != null && !subjectLines.isEmpty()) {
          Iterator it = subjectLines.iterator();
          while (it.hasNext()) {
            SubjectLineVO line = (SubjectLineVO) it.next();
            if (line.getProjectSubject() != null && subjectOid.equals(line.getProjectSubject().getOid())) {
              if (line.getTaxs() != null) {
                TaxsVO taxs = line.getTaxs();
                String taxCode = (taxs.getName() == null ? "" : taxs.getName())+ "," +
                  (taxs.getCode() == null ? "" : taxs.getCode()) + "," +
                  (taxs.getOid() == null ? "" : taxs.getOid());
                this.addInitData("returnValue", taxCode + "^" + taxs.getIncomeRates());
              }
            }
          }
        }
      }
    }
  }

  //变更预估发现已经结算 却录了结算额
  public void checkAlterestimate(ContractAlterationVVO vo)throws BfpException{
    // Any live line with a nonzero estimate change causes the alteration to be refused; deleted
    // lines are ignored.
    Collection<ContractAlterationVSubjectLineVO> subjectlines = vo.getContractAlterationVSubjectLine();
    if(subjectlines == null || subjectlines.size() <= 0)
      return;
    for(ContractAlterationVSubjectLineVO subjectline : subjectlines){
      if(subjectline.getOprStatus() == 3)
        continue;
      BigDecimal estimate = subjectline.getEstimateAlterAmount() == null ? BigDecimal.ZERO :subjectline.getEstimateAlterAmount();
      BigDecimal amount = subjectline.getAmount() == null ? BigDecimal.ZERO :subjectline.getAmount();
      if(estimate.compareTo(BigDecimal.ZERO) != 0){ //变更预估已结算
        throw new BfpException("该合同已结算，不允许进行预估变更，请核实！");
       }
    }
  }

  //合同预估发现已经结算 却录了结算额
  public void checkContractEstimate(ContractVO vo)throws BfpException{
    // The same rule applies to contract subject lines.
    Collection<SubjectLineVO> subjectlines = vo.getSubjectLine();
    if(subjectlines == null || subjectlines.size() <= 0)
      return;
    for(SubjectLineVO subjectline : subjectlines){
      if(subjectline.getOprStatus() == 3)
        continue;
      BigDecimal estimate = subjectline.getEstimateAlterAmount() == null ? BigDecimal.ZERO :subjectline.getEstimateAlterAmount();
      BigDecimal amount = subjectline.getAmount() == null ? BigDecimal.ZERO :subjectline.getAmount();
      if(estimate.compareTo(BigDecimal.ZERO) != 0){ //合同预估已结算
        throw new BfpException("该合同已结算，不允许进行预估变更，请核实！");
       }

    }
  }


	
	protected Map getJqGridCustomModel(String property,JSONObject params) throws BfpException{
		// The grid is read-only when isShowInformation is passed or the cost settings are off.
		boolean isShowInformation = this.getParameter("isShowInformation")!=null||!checkCostSettings();
		params.put("readOnly", isShowInformation);
		String currentType = this.getParameter("currentType");//目前拆解（成本拆解页面上的结构选中状态）
		IAssignObject vo = (IAssignObject)this.getValueObject();
		// Project documents show a tree grid that expands on the subject path column, whose group
		// rows afterJqGridJsonData builds.
		if (vo.getProject()!=null) {
			params.put("treeGrid", true);
			params.put("ExpandColumn", "addInfo.subjectPath");
		}
		// The product-assign view switches the property to "productAssign", so that getTableTitle
		// builds the product columns, and expands the tree on the product name.
		if ("productAssign".equals(currentType)) {
			property = currentType;
			params.put("width", "100%");
			params.put("treeGrid", true);
			params.put("ExpandColumn", "productStruct.name");
			
		}
		
		
		// titleKey matches the activity-context key under which getTableTitle, called as the
		// argument here, stores the column list.
		params.put("titleKey", property+"_titleKey");
		return getJqGridUtils().getJqGridEditModel(this.getTableTitle(property),params);
	}

	
	
	/**
	 * 是否按合同规划显示（业务参数开启合同规划，或已有拆解行关联了合同规划；员工申请除外）
	 */
	private  boolean isPlan(IAssignObject vo) throws BfpException{
		boolean plan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),vo.getProject());
		Collection lines = vo.getAssignSubjectLines();
		// The condition looks for a live line whose contractPLanoid is neither null nor empty.
		if (lines!=null && CollectionUtils.contains(lines, "oprStatus!=3 && null!=contractPLanoid && !''.equals(contractPLanoid)")) {
			//已有未删除的行关联了合同规划
			plan=true;
		}
		if (vo instanceof StaffApplyVO) {
			plan=false;
		}
		return plan;
	}

	private boolean isTaxs(){
		IAssignObject vo = (IAssignObject)this.getValueObject();
		// The enditIncomeTax setting is cached in addInfo under "taxs_" plus the company oid, and
		// a lookup failure is cached as false. The key does not include the project, so the value
		// found for the first project is reused for that company.
		Boolean taxs = (Boolean)this.getCache("taxs",vo.getCompany().getOid());
		if (taxs==null) {
			try {
				taxs = ((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,vo.getCompany(),vo.getProject())).booleanValue();
			} catch (BfpException e) {
				e.printStackTrace();
				taxs = false;
			}
			this.setCache(taxs,"taxs",vo.getCompany().getOid());
		}
		return taxs;
	}

	
	protected List<TableTitle> getTableTitle(String property) throws BfpException{
		List<TableTitle> tts = new ArrayList();
		IAssignObject vo = (IAssignObject)this.getValueObject();
		// The subject grid is built when the property equals the assignSubject parameter, and the
		// product-assign grid when it is "productAssign"; any other property gives an empty list.
		String assignSubject = getParameter("assignSubject");//要分摊的科目
		getParameter("assignProduct");
		getParameter("currentType");
		
		boolean tax = isTaxs();//是否开启增值税业务
		TableTitle tt =null;
		if (property.equals(assignSubject)) {//科目拆解
			boolean target = vo.getProject()!=null;//有项目才显示目标成本
			boolean plan = this.isPlan(vo);//是否计划
			tt = new TableTitle();
			tt.setName("oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    
			tt = new TableTitle();
			//只是树形使用
			tt.setName("addInfo.struId");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    tt = new TableTitle();
			tt.setName("costproject.oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("projectSubject.oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("companySubject.oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("addInfo.lock");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    // Because && binds first, the hidden contractPLanoid column is added for the four
		    // listed properties only in plan mode, but for contractPaymentPlanVSubjectLine and
		    // contractChargeSubjectLine always.
		    if (plan && ("subjectLine".equals(assignSubject) ||
		    		"contractAlterationVSubjectLine".equals(assignSubject) ||
		    		"contractAlterationSettlementSubjectLine".equals(assignSubject) ||
		    		"contractSettlementVSubjectLine".equals(assignSubject)) ||
		    		"contractPaymentPlanVSubjectLine".equals(assignSubject) ||
		    		"contractChargeSubjectLine".equals(assignSubject) ) {//需要合同规划的隐藏列
		    	
			    tt = new TableTitle();
				tt.setName("contractPLanoid");
				tt.setHidden(true);
				tt.setEditable(false);
			    tts.add(tt);
		    }
		    
			tt = new TableTitle();
			tt.setName("addInfo.subjectPath");
			tt.setDisplay("科目");
			tt.setWidth(400);
			tt.setEditable(false);
		    tts.add(tt);
		    // Plan mode shows the plan amount, except on payment-plan and charge lines; otherwise
		    // a project document shows the target cost. When tax is enabled, "(含税)" marks an
		    // amount as tax-inclusive.
		    if (plan) {
		    	if (!"contractPaymentPlanVSubjectLine".equals(assignSubject) && !"contractChargeSubjectLine".equals(assignSubject)) {
			    	tt = new TableTitle();
			    	tt.setName("planAmount");
			    	tt.setDisplay("规划金额"+(tax?"<br>(含税)":""));//不允许编辑
			    	tt.setDataType((short) 7);
			    	tt.setWidth(100);
		    		tt.setEditable(false);
				    tts.add(tt);
		    	}
		    	
		    } else if(target){
			    tt = new TableTitle();
			    tt.setName("costAmount");
			    tt.setDisplay("目标成本"+(tax?"<br>(含税)":""));//不允许编辑
			    tt.setDataType((short) 7);
			    tt.setWidth(100);
		    	tt.setEditable(false);
			    tts.add(tt);
		    }
		    
		    tt = new TableTitle();
		    tt.setName("assignMoney");
		    tt.setDisplay("归集金额"+(tax?"<br>(含税)":""));
		    tt.setDataType((short) 7);
		    tt.setWidth(100);
		    tts.add(tt);
		    // Staff applications add date, money-name picker and remark columns; the money-name
		    // column queries with the MoneyNameQueryForStaffApply scheme.
		    if ("staffApplyLine".equals(assignSubject)) {
		    	tt = new TableTitle();
				tt.setName("findDate");
				tt.setDisplay("发生日期");
				tt.setWidth(100);
				tt.setDataType((short) 4);
			    tts.add(tt);
			    
			    tt = new TableTitle();
				tt.setName("moneyName");
				tt.setDisplay("款项名称");
				tt.setDataType((short) 10);
				tt.setWidth(100);
				{
			    	String p = "{code:'moneyName',name:'款项名称',nullity:1,"
			    			+"mrelation:{"
			    			+"mclass:{code:'MoneyName'},"
			    			+"mproperty:{code:'name'}"
			    			+"}}";
			    	tt.setMProperty(Jacksons.toObj(p,MProperty.class));
			    }
				tt.setSchemeCode("MoneyNameQueryForStaffApply");
			    tts.add(tt);
			    tt = new TableTitle();
				tt.setName("remark");
				tt.setDisplay("付款说明");
				tt.setWidth(300);
			    tts.add(tt);
		    }
		    
		    
		    // With tax enabled, the grid adds a tax-rate picker, a hidden income rate, and
		    // input-tax and no-tax amount columns.
		    if (tax) {
			    tt = new TableTitle();
			    tt.setName("taxs");
			    tt.setDisplay("进项税率");
				tt.setDataType((short) 11);
				tt.setWidth(100);
				{
			    	String p = "{code:'taxs',name:'进项税率',nullity:1,"
			    			+"mrelation:{"
			    			+"mclass:{code:'Taxs'},"
			    			+"mproperty:{code:'name'}"
			    			+"}}";
			    	tt.setMProperty(Jacksons.toObj(p,MProperty.class));
			    }
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("incomeRates");
				tt.setHidden(true);
				tt.setEditable(false);
			    tts.add(tt);
			    tt = new TableTitle();
				tt.setName("inputTax");
				tt.setDisplay("进项税额");
				tt.setDataType((short) 7);
				tt.setReadonly(true);
				tt.setWidth(100);
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("noTaxAmount");
				tt.setDisplay("不含税金额");
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tts.add(tt);
		    }    
		    // Final-settlement lines add read-only settled amount columns, plus tax columns when
		    // tax is enabled; calAssingSubject fills them in.
		    if ("contractSettlementVSubjectLine".equals(assignSubject)) {
		    	tt = new TableTitle();
		   	    tt.setName("settlementMoney");
		   	    tt.setDisplay("金额<br/>(核定)");
		   		tt.setDataType((short) 7);
		   		tt.setWidth(100);
		   		tt.setEditable(true);
				tt.setReadonly(true);
		   		tts.add(tt);
		   		if (tax) {
		   			tt = new TableTitle();
				   	tt.setName("settleInputTax");
				   	tt.setDisplay("进项税额<br/>(核定)");
			   		tt.setDataType((short) 7);
			   		tt.setEditable(true);
					tt.setReadonly(true);
			   		tt.setWidth(100);
			   		tts.add(tt);
			   		tt = new TableTitle();
				   	tt.setName("settleNoTaxAmount");
				   	tt.setDisplay("不含税金额<br/>(核定)");
			   		tt.setDataType((short) 7);
			   		tt.setEditable(true);
					tt.setReadonly(true);
			   		tt.setWidth(100);
			   		tts.add(tt);
		   		}
		   		
		   	}
		    if ("subjectLine".equals(assignSubject) ||
		    		"contractAlterationVSubjectLine".equals(assignSubject) ||
		    		"contractSettlementVSubjectLine".equals(assignSubject) || 
		    		"contractAlterationSettlementSubjectLine".equals(assignSubject)) {
		    	// On contract lines the estimate change can be entered, and its no-tax value and
		    	// residual are shown; alteration and settlement lines show only the residual.
		    	if (!"subjectLine".equals(assignSubject)) {
		    		tt = new TableTitle();
				    tt.setName("estimateAlterAmount");//合同预估变更余量
				    tt.setDisplay("预估变更余量"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(false);
					tt.setWidth(100);
				    tts.add(tt);
		    	} else {
		    		//合同成本拆解
		    		tt = new TableTitle();
				    tt.setName("estimateAlterAmount");//预估变更 编辑栏
				    tt.setDisplay("预估变更"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(true);
					tt.setWidth(100);
				    tts.add(tt);
				    tt = new TableTitle();
				    tt.setName("estimateAlterAmountNoTax");//预估变更 不含税额
				    tt.setDisplay("预估变更"+(tax?"<br>(不含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(false);
					tt.setHidden(true);
				    tts.add(tt);
				   
				    tt = new TableTitle();
				    tt.setName("estimateAlterRest");//预估变更余量
				    tt.setDisplay("预估变更余量"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(false);
					
					tt.setWidth(100);
				    tts.add(tt);
		    	}
		    }
		    // Plan mode shows the plan surplus, except on payment-plan and charge lines; otherwise
		    // a project document shows the cost surplus.
		    if (plan) {
		    	if (!"contractPaymentPlanVSubjectLine".equals(assignSubject) && !"contractChargeSubjectLine".equals(assignSubject)) {
			    	tt = new TableTitle();
					tt.setName("planSurplus");
					tt.setDisplay("规划余量"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setWidth(100);
					tt.setEditable(false);
					tts.add(tt);
		    	}
		    	
		    } else if(target){
		    	tt = new TableTitle();
				tt.setName("costSurplus");
				tt.setDisplay("成本余量"+(tax?"<br>(含税)":""));
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tt.setEditable(false);
				tts.add(tt);
		    }
		    // The balance-handling mode and the two hidden savings columns appear in plan mode for
		    // the four contract-related line properties; the mode's choices come from the
		    // balanceHandleMode enumeration.
		    if ((plan) && (
		    		"subjectLine".equals(assignSubject) ||
		    		"contractAlterationVSubjectLine".equals(assignSubject) ||
		    		"contractSettlementVSubjectLine".equals(assignSubject) || 
		    		"contractAlterationSettlementSubjectLine".equals(assignSubject))) {//结算余额处理方式
				
				tt = new TableTitle();
			    tt.setName("balanceHandleMode");
			    tt.setPropertyPath("addInfo.balanceHandleMode");
			    tt.setDisplay("余额处理方式");
				tt.setDataType((short) 11);
				{
			    	String p = "{code:'taxs',name:'余额处理方式',nullity:1,"
			    			+"mdataType:{"
			    			+"}}";
			    	MProperty p1 = Jacksons.toObj(p,MProperty.class);
			    	MDataType mDataType = p1.getMDataType();
			    	mDataType.setMEnumerationType(this.getMEnumerationTypeByCode("balanceHandleMode"));
			    	tt.setMProperty(p1);
			    }
				tt.setWidth(80);
			    tts.add(tt);
			    
			    tt = new TableTitle();
				tt.setName("savingsTax");//超支节余（含税）
				tt.setPropertyPath("addInfo.savingsTax");
				tt.setDisplay("超支节余<br>(含税)");
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tt.setHidden(true);
				tt.setEditable(false);
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("savingsNoTax");//超支节余（不含税）
				tt.setPropertyPath("addInfo.savingsNoTax");
				tt.setDisplay("超支节余<br>(不含税）");
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tt.setHidden(true);
				tt.setEditable(false);
				tts.add(tt);
		    }
		    
		    // The product-unassigned column is shown whenever there is a plan or a project.
		    if (plan || target) {
		    	tt = new TableTitle();
			    tt.setName("unAssignMoney");
			    tt.setDisplay("产品未分摊金额"+(tax?"<br>(含税)":""));
			    tt.setDataType((short) 7);
			    tt.setWidth(100);
			    tt.setEditable(false);
			    tts.add(tt);
		    }
			
			
		} else if ("productAssign".equals(property)) {
			
			// The product-assign columns are the hidden keys, product name, area, amount, the tax
			// columns when tax is enabled, the ratio, and the hidden area columns.
			tt = new TableTitle();
			tt.setName("oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    tt = new TableTitle();
			tt.setName("productStruct.struId");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("productStruct.oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("productStruct.name");
			tt.setDisplay("产品");
			tt.setWidth(350);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    
			tt = new TableTitle();
			tt.setName("area");
			tt.setDisplay("面积");
			tt.setDataType((short) 7);
			tt.setWidth(70);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    tt = new TableTitle();
			tt.setName("assignMoney");
			tt.setDisplay("产品分摊金额");
			tt.setDataType((short) 7);
			tt.setWidth(100);
			tts.add(tt);
			
			if (tax) {
				tt = new TableTitle();
				tt.setName("inputTax");
				tt.setDisplay("进项税额");
				tt.setDataType((short) 7);
				tt.setReadonly(true);
				tt.setWidth(100);
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("noTaxAmount");
				tt.setDisplay("不含税金额");
				tt.setDataType((short) 7);
				tt.setReadonly(true);
				tt.setWidth(100);
				tts.add(tt);
			}
			
			 tt = new TableTitle();
			 tt.setName("addInfo.ratio");
			 tt.setDisplay("占比%");
			 tt.setDataType((short) 7);
			 tt.setEditable(false);
			 tt.setWidth(60);
			 tts.add(tt);
		    
			tt = new TableTitle();
			tt.setName("architectureArea");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("coverArea");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("salableArea");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("comprisingConstructionArea");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		}
		
		// The list is stored under the property plus "_titleKey" for the grid model to use.
		this.getBfpActivityContext().put(property+"_titleKey", tts);
		return tts;
	}

	
	private String getContactOid(){
		// Returns the contract oid for every contract-related document, going through the
		// alteration for alteration settlements; any other document gives null.
		IAssignObject vo = (IAssignObject)this.getValueObject();
		if (vo instanceof ContractVO) {
			return vo.getOid();
		} else if (vo instanceof ContractAlterationVVO) {
			return  ((ContractAlterationVVO) vo).getContract().getOid();
		} else if (vo instanceof ContractAlterationSettlementVO) {
			return ((ContractAlterationSettlementVO) vo).getContractAlteration().getContract().getOid();
		} else if (vo instanceof ContractSettlementVVO) {
			return ((ContractSettlementVVO) vo).getContract().getOid();
		} else if (vo instanceof ContractProgressSettlementVO) {
			return ((ContractProgressSettlementVO) vo).getContract().getOid();
		} else if (vo instanceof ContractPaymentPlanVVO) {
			return ((ContractPaymentPlanVVO) vo).getContract().getOid();
		}
		return null;
	}

	// 默认分摊的款项字段为assignMoney
	private void calAssingSubject(IAssignSubject line, boolean plan, boolean target) throws BfpException {
		// Works out the plan or target figures of one subject line and writes them to every live
		// line with the same project subject and plan oid, then sets the line's rate and
		// unassigned amount. Lookups are cached in the document's addInfo, so later rows with the
		// same subject reuse them.
		String project = line.getCostproject() == null ? null : line.getCostproject().getOid();

		IAssignObject vo=(IAssignObject)getValueObject();
		String contractOid = null;
		String alterOid = null; // 变更令
		String confirmOid = null; // 变更令结算单
		String settleOid = null; // 商签
		// At most one of these oids is set, depending on the document's class; they are passed to
		// findCostAssignAmount and its no-tax counterpart.
		if (vo instanceof ContractVO) {
			contractOid = vo.getOid();
		}
		if (vo instanceof ContractAlterationVVO) {
			alterOid = vo.getOid();
		}
		if (vo instanceof ContractAlterationSettlementVO) {
			confirmOid = vo.getOid();
		}
		if (vo instanceof ContractSettlementVVO) {
			settleOid = vo.getOid();
		}
		RIMOperationsDomain domain = (RIMOperationsDomain) BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		domain.setLoginNo(this.getLoginNo());

		String contractPLanoid = line.getContractPLanoid();

		String subject = line.getProjectSubject() == null ? null : line.getProjectSubject().getOid();

		String taxsOid = line.getTaxs() == null ? "" : line.getTaxs().getOid();
		BigDecimal taxsRate = line.getTaxs() == null ? BigDecimal.ZERO : line.getTaxs().getIncomeRates();
		
		if(plan || target){
			String cOid = getContactOid();
			String type = "-1";
			// 0:费用 1:合同变更 2:变更结算 3:合同竣工结算
			if (line instanceof SubjectLineVO) {// 费用
				type = "0";
			} else if (line instanceof ContractAlterationVSubjectLineVO) {// 合同变更
				type = "1";
			} else if (line instanceof ContractAlterationSettlementSubjectLineVO) {// 变更结算
				type = "2";
			} else if (line instanceof ContractSettlementVSubjectLineVO) {// 竣工结算
				type = "3";
			}
	
			BigDecimal planAmount;
			BigDecimal planAmountNoTax;
			BigDecimal estimateAlterAmount = BigDecimal.ZERO;
			BigDecimal estimateAlterAmountNoTax = BigDecimal.ZERO;
	
			BigDecimal estimateSurplus = BigDecimal.ZERO; // 概算剩余
			BigDecimal estimateSurplusNoTax = BigDecimal.ZERO; // 概算剩余未税
			BigDecimal alterAssignAmount = null; // 合同变更单已分摊
			BigDecimal alterAssignAmountNoTax = null; // 合同变更单已分摊未税
	
			BigDecimal sumRate = BigDecimal.ZERO;
	
			// sumRate is fetched only when the line has a plan; it is used to convert the plan
			// surplus to its no-tax value below.
			if (StringUtils.isNotEmpty(contractPLanoid)) {
				sumRate = domain.findPlanAmountRateFromBookGroup(project, subject, contractPLanoid); // 预算累计税率
			}
			BigDecimal planSurplus = null;
			BigDecimal planSurplusNoTax = null;
	
			BigDecimal alterAssignAmountEx = null;
			BigDecimal alterAssignAmountNoTaxEx = null;
	
			// FIXME 合同变更单录入变更金额（含税，未税）->对应科目合同分摊中的款项(含税，未税)更新
			// 仅费用 合同变更单具有-概算变更金额字段
			if ("0".equals(type)) {
				// 对于合同变更单修改录入的概算变更金额（缓存中数据）
				estimateAlterAmount = NumberUtils.getBD(((SubjectLineVO) line).getEstimateAlterAmount());
				// For a contract line, the estimate change is the line's own value. It is cached
				// under estimateAlterAmountPre and written to every line with the same subject and
				// plan.
				setCache(estimateAlterAmount, "estimateAlterAmountPre", cOid, subject, contractPLanoid);
				setSubjectValue("estimateAlterAmount", subject, contractPLanoid, estimateAlterAmount);
				
				if(estimateAlterAmount.compareTo(BigDecimal.ZERO)==0){
					estimateAlterAmountNoTax =  BigDecimal.ZERO;
				}else{
					// Converts the estimate change to no-tax once, at the first non-deleted line
					// (status 3 is skipped) with the same subject and plan oid, using the current
					// line's amount and rate.
					Collection subjectEntry = ((IAssignObject)getValueObject()).getAssignSubjectLines();
					if (subjectEntry != null) {
						for (Iterator it = subjectEntry.iterator(); it.hasNext();) {
							IAssignSubject lineT = (IAssignSubject) it.next();
							if (lineT.getOprStatus() == 3)
								continue;
							if (lineT.getProjectSubject().getOid().equals(subject)) {
								if (!(StringUtils.isEmpty(contractPLanoid) && StringUtils.isEmpty(lineT
										.getContractPLanoid()))) {
									if (contractPLanoid == null || !contractPLanoid.equals(lineT.getContractPLanoid()))
										continue;
								}
								BigDecimal incomeRates = BigDecimal.ZERO;
								if(line.getTaxs() != null) {
									incomeRates = line.getTaxs().getIncomeRates();
								}
								BigDecimal nAmount = estimateAlterAmount.multiply(new BigDecimal(100))
										.divide(new BigDecimal(100).add(incomeRates), 2, BigDecimal.ROUND_HALF_UP);
								estimateAlterAmountNoTax = NumberUtils.add(new BigDecimal[] { estimateAlterAmountNoTax, nAmount });
								break;
							}
						}
					}
				}
				// The no-tax estimate is reset to zero here and set again to the no-tax residual
				// further down, once that residual is known.
				setSubjectValue("estimateAlterAmountNoTax", subject, contractPLanoid, BigDecimal.ZERO);	
				// The amount already assigned through alterations is fetched once per contract,
				// subject, plan, type and document, and read from the cache after that.
				alterAssignAmount = (BigDecimal) getCache("alterAssignAmount", cOid, subject, contractPLanoid, type,
						vo.getOid());
				if (alterAssignAmount == null) {
					alterAssignAmount = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type, vo.getOid(),
							true);
					setCache(alterAssignAmount, "alterAssignAmount", cOid, subject, contractPLanoid, type, vo.getOid());
				}
	
				alterAssignAmountNoTax = (BigDecimal) getCache("alterAssignAmountNoTax", cOid, subject,
						contractPLanoid, type, vo.getOid());
				if (alterAssignAmountNoTax == null) {
					alterAssignAmountNoTax = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, type,
							vo.getOid(), true);
					setCache(alterAssignAmountNoTax, "alterAssignAmountNoTax", cOid, subject, contractPLanoid, type,
							vo.getOid());
				}
				// The residual is the estimate minus what alterations have already taken, and
				// never goes below zero. An estimate of 500 with 200 taken gives 300; 100 with 150
				// taken gives 0; 0 with -50 taken also gives 0.
				estimateSurplus = NumberUtils.sub(estimateAlterAmount, new BigDecimal[] { alterAssignAmount });
				if (estimateSurplus.compareTo(BigDecimal.ZERO) < 0
						|| ((estimateAlterAmount.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmount
								.compareTo(BigDecimal.ZERO) < 0)))
					estimateSurplus = BigDecimal.ZERO;
				
				estimateSurplusNoTax = NumberUtils.sub(estimateAlterAmountNoTax,
						new BigDecimal[] { alterAssignAmountNoTax });
				
				if ((estimateSurplusNoTax.compareTo(BigDecimal.ZERO) < 0)
						|| ((estimateAlterAmountNoTax.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmountNoTax
								.compareTo(BigDecimal.ZERO) < 0)))// 概算变更预分摊抛出去
					estimateSurplusNoTax = BigDecimal.ZERO;
				
				setSubjectValue("estimateAlterRest", subject, contractPLanoid, estimateSurplus);
				setSubjectValue("estimateAlterAmountNoTax", subject, contractPLanoid, estimateSurplusNoTax);

				// In plan mode, the Ex amounts, fetched with the last flag false, are the ones
				// subtracted from the plan surplus.
				if (plan) {
					alterAssignAmountEx = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type,
							vo.getOid(), false);
					alterAssignAmountNoTaxEx = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, type,
							vo.getOid(), false);
				}
			} else if (("1".equals(type)) || ("2".equals(type)) || ("3".equals(type))) {
				// 合同变更单获取概算变更金额(缓存没有，就直接从合同付款计划获取)
				estimateAlterAmount = (BigDecimal) getCache("estimateAlterAmountPre", cOid, subject, contractPLanoid);
				if (estimateAlterAmount == null) {
					estimateAlterAmount = domain.getEstimateAlterAmount(cOid, subject, contractPLanoid);
					setCache(estimateAlterAmount, "estimateAlterAmountPre", cOid, subject, contractPLanoid);
				}
	
				alterAssignAmount = (BigDecimal) getCache("alterAssignAmount", cOid, subject, contractPLanoid, type,
						vo.getOid());
	
				alterAssignAmountEx = (BigDecimal) getCache("alterAssignAmountEx", cOid, subject, contractPLanoid, type,
						vo.getOid());
				if (alterAssignAmount == null) {
					// 竣工结算系列，暂不区分税率时，获取当前变更单相关的变更令金额 FIXME
					if ((line instanceof ContractAlterationSettlementSubjectLineVO)) {
						// An alteration settlement counts the amounts of its parent alteration,
						// queried as type 1 with that alteration's oid.
						String bgOid = ((ContractAlterationSettlementVO) vo).getContractAlteration().getOid();
						alterAssignAmount = domain.getContractAlterAmount(cOid, subject, contractPLanoid, "1", bgOid,
								true);
						if (plan) {
							alterAssignAmountEx = domain.getContractAlterAmount(cOid, subject, contractPLanoid, "1",
									bgOid, false);
						}
					} else {
						alterAssignAmount = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type,
								vo.getOid(), true);
						if (plan) {
							alterAssignAmountEx = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type,
									vo.getOid(), false);
						}
					}
	
					setCache(alterAssignAmount, "alterAssignAmount", cOid, subject, contractPLanoid, type, vo.getOid());
	
					setCache(alterAssignAmountEx, "alterAssignAmountEx", cOid, subject, contractPLanoid, type,
							vo.getOid());
				}
	
				alterAssignAmountNoTax = (BigDecimal) getCache("alterAssignAmountNoTax", cOid, subject,
						contractPLanoid, type, vo.getOid());
	
				alterAssignAmountNoTaxEx = (BigDecimal) getCache("alterAssignAmountNoTaxEx", cOid, subject,
						contractPLanoid, type, vo.getOid());
				if (alterAssignAmountNoTax == null) {
					if ((line instanceof ContractAlterationSettlementSubjectLineVO)) {
						String bgOid = ((ContractAlterationSettlementVO) vo).getContractAlteration().getOid();
						alterAssignAmountNoTax = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, "1",
								bgOid, true);
						if (plan) {
							alterAssignAmountNoTaxEx = domain.getContractAlterAmountNoTax(cOid, subject,
									contractPLanoid, "1", bgOid, false);
						}
					} else {
						alterAssignAmountNoTax = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, type,
								vo.getOid(), true);
						if (plan) {
							alterAssignAmountNoTaxEx = domain.getContractAlterAmountNoTax(cOid, subject,
									contractPLanoid, type, vo.getOid(), false);
						}
					}
					setCache(alterAssignAmountNoTax, "alterAssignAmountNoTax", cOid, subject, contractPLanoid, type,
							vo.getOid());
	
					setCache(alterAssignAmountNoTaxEx, "alterAssignAmountNoTaxEx", cOid, subject, contractPLanoid, type,
							vo.getOid());
				}
	
				// 变更 变更结算 结算 累计已分摊数据中包含当前变更单计划分摊数据 FIXME
				alterAssignAmount = NumberUtils.add(new BigDecimal[] { alterAssignAmount,
						sumSubjectAmount("assignMoney", subject, contractPLanoid) });
	
				alterAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { alterAssignAmountNoTax,
						sumSubjectAmount("noTaxAmount", subject, contractPLanoid) });
	
				estimateSurplus = NumberUtils.sub(estimateAlterAmount, new BigDecimal[] { alterAssignAmount });
	
				if (estimateSurplus.compareTo(BigDecimal.ZERO) < 0
						|| ((estimateAlterAmount.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmount
								.compareTo(BigDecimal.ZERO) < 0)))
					estimateSurplus = BigDecimal.ZERO;
				
	
				estimateSurplusNoTax = NumberUtils.sub(estimateAlterAmountNoTax,
						new BigDecimal[] { alterAssignAmountNoTax });
				
				if ((estimateSurplusNoTax.compareTo(BigDecimal.ZERO) < 0)
						|| ((estimateAlterAmountNoTax.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmountNoTax
								.compareTo(BigDecimal.ZERO) < 0)))
					estimateSurplusNoTax = BigDecimal.ZERO;
				
				// On these documents, the estimateAlterAmount column shows the residual rather
				// than the estimate.
				setSubjectValue("estimateAlterAmount", subject, contractPLanoid, estimateSurplus);
				if (plan) {
					alterAssignAmountEx = NumberUtils.add(new BigDecimal[] { alterAssignAmountEx,
							sumSubjectAmount("assignMoney", subject, contractPLanoid) });
	
					alterAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { alterAssignAmountNoTax,
							sumSubjectAmount("noTaxAmount", subject, contractPLanoid) });
				}
			}
	
			if (plan) {
				// addInfo.lock takes the isPlanOutContract answer for this subject, plan and
				// contract.
				Boolean isPlanOutContract = (Boolean) getCache("isPlanOutContract", subject, contractPLanoid,
						contractOid);
				if (isPlanOutContract == null) {
					isPlanOutContract = domain.isPlanOutContract(subject, contractPLanoid, contractOid);
	
					setCache(isPlanOutContract, "isPlanOutContract", subject, contractPLanoid, contractOid);
				}
				setSubjectValue("addInfo.lock", subject, contractPLanoid, isPlanOutContract);
				// Plan amounts, with and without tax, are cached per project, subject and plan.
				planAmount = (BigDecimal) getCache("planAmount", project, subject, contractPLanoid);
				if (planAmount == null) {
					planAmount = domain.findPlanAmountFromBookGroup(project, subject, contractPLanoid);
					setCache(planAmount, "planAmount", project, subject, contractPLanoid);
				}
				planAmountNoTax = (BigDecimal) getCache("planAmountNoTax", project, subject, contractPLanoid);
				if (planAmountNoTax == null) {
					planAmountNoTax = domain.findPlanAmountNoTaxFromBookGroup(project, subject, contractPLanoid);
					setCache(planAmountNoTax, "planAmountNoTax", project, subject, contractPLanoid);
				}
	
				// 费用 变更单 变更结算 结算按余额处理方式计算计划剩余，其他扣除节约金额
				if (("0".equals(type)) || ("1".equals(type)) || ("2".equals(type)) || ("3".equals(type))) {
					// The balance mode comes from the line if it has one, and otherwise from the
					// service, after which it is written to all matching lines.
					Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
					if (balanceHandleMode == null) {
						balanceHandleMode = domain.getBalanceHandleMode(subject, contractPLanoid);
						setSubjectValue("addInfo.balanceHandleMode", subject, contractPLanoid, balanceHandleMode);
					}
					
					BigDecimal contractAssignAmount = (BigDecimal) getCache("contractAssignAmount", subject,
							contractPLanoid, contractOid);
					// A cached contract-assigned amount of zero is looked up again, so only
					// nonzero values are reused.
					if ((contractAssignAmount == null) || (BigDecimal.ZERO.compareTo(contractAssignAmount) == 0)) {
						contractAssignAmount = domain.getContractAssignAmount(subject, contractPLanoid, contractOid);

						setCache(contractAssignAmount, "contractAssignAmount", subject, contractPLanoid, contractOid);
					}
	
					BigDecimal contractAssignAmountNoTax = (BigDecimal) getCache("contractAssignAmountNoTax", subject,
							contractPLanoid, contractOid);

					if (contractAssignAmountNoTax == null) {
						contractAssignAmountNoTax = domain.getContractAssignAmountNoTax(subject, contractPLanoid,
								contractOid);
						setCache(contractAssignAmountNoTax, "contractAssignAmountNoTax", subject, contractPLanoid,
								contractOid);
					}
					
					// 是费用，当前已分摊金额中包含当前费用分摊的款项金额 加上
					if ((line instanceof SubjectLineVO)) {
						contractAssignAmount = NumberUtils.add(new BigDecimal[] { contractAssignAmount,
								sumSubjectAmount("assignMoney", subject, contractPLanoid) });
						contractAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { contractAssignAmountNoTax,
								sumSubjectAmount("noTaxAmount", subject, contractPLanoid) });
					}
				
					// Plan surplus = plan − contract assigned − alteration assigned (Ex) −
					// estimate residual − other reserve, so 10000, 6000, 1000, 500 and 300 give
					// 2200. Its no-tax value is surplus × 100 / (100 + sumRate), which at a
					// sumRate of 10 gives 2000.00.
					BigDecimal otherRest = domain.getEstimateRest(null, subject, contractPLanoid, cOid, true); //合同付款计划剩余预留金额

					domain.getEstimateRest(null, subject, contractPLanoid, cOid, false);
					
					// 计划剩余=计划-合同-(变更单)已分摊合同-(变更单)剩余材机费现金-(剩余)预留, 有概算变更金额时变更单已分摊中已包含概算变更预分摊
					planSurplus = NumberUtils.sub(planAmount, new BigDecimal[] { contractAssignAmount, alterAssignAmountEx,
							estimateSurplus, otherRest });
					planSurplusNoTax = planSurplus.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate), 2,
							BigDecimal.ROUND_HALF_UP);
					
					// The first balance mode seen for a subject, plan and contract is kept as
					// balanceHandleModeJC.
					Short balanceHandleModeJC = (Short) getCache("balanceHandleModeJC", subject,
							contractPLanoid, contractOid);
					if (balanceHandleModeJC == null) {
						setCache(balanceHandleMode, "balanceHandleModeJC", subject,
								contractPLanoid, contractOid);
						setSubjectValue("addInfo.balanceHandleModeJC", subject, contractPLanoid, balanceHandleMode);
					}
					
					// 节约均分
					if (balanceHandleMode == 1) {
						BigDecimal savingsTax = planSurplus;
						BigDecimal savingsNoTax = planSurplusNoTax;
						
						setSubjectValue("addInfo.savingsTax", subject, contractPLanoid, savingsTax);
						setSubjectValue("addInfo.savingsNoTax", subject, contractPLanoid, savingsNoTax);
						setSubjectValue("addInfo.planSurplusNoTax", subject, contractPLanoid, BigDecimal.ZERO);
						
						planSurplus = planSurplusNoTax = BigDecimal.ZERO;
					} else {
						setSubjectValue("addInfo.savingsTax", subject, contractPLanoid, BigDecimal.ZERO);
						setSubjectValue("addInfo.savingsNoTax", subject, contractPLanoid, BigDecimal.ZERO);
						setSubjectValue("addInfo.planSurplusNoTax", subject, contractPLanoid, planSurplusNoTax);
					}
				} else {
					// Other documents subtract the cost assigned elsewhere plus the recorded
					// savings: plan 10000, cost 7000 and savings 500 give 2500, and the no-tax
					// figures are worked out the same way.
					BigDecimal savingsTax = (BigDecimal)line.getAddInfo("savingsTax");
					BigDecimal savingsNoTax = (BigDecimal)line.getAddInfo("savingsNoTax");
					if (savingsTax == null) {
						savingsTax = domain.getSavingsTax(subject, contractPLanoid);
						setSubjectValue("addInfo.savingsTax", subject, contractPLanoid, savingsTax);
					}
					if (savingsNoTax == null) {
						savingsNoTax = domain.getSavingsNoTax(subject, contractPLanoid);
						setSubjectValue("addInfo.savingsNoTax", subject, contractPLanoid, savingsNoTax);
					}
					BigDecimal costAssignAmount = domain.findCostAssignAmount(subject,contractPLanoid, contractOid, alterOid, confirmOid, settleOid, null);
					BigDecimal costAssignAmountNoTax = domain.findCostAssignAmountNoTax(subject, contractPLanoid, contractOid, alterOid, confirmOid, settleOid, null);
					
					BigDecimal planAssignAmount = NumberUtils.add(new BigDecimal[] { costAssignAmount, savingsTax });
					BigDecimal planAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { costAssignAmountNoTax, savingsNoTax });

					planSurplus = NumberUtils.sub(planAmount, new BigDecimal[] { planAssignAmount });
					planSurplusNoTax = NumberUtils.sub(planAmountNoTax, new BigDecimal[] { planAssignAmountNoTax });
				}
				
				setSubjectValue("planAmount", subject, contractPLanoid, planAmount);
				
				setSubjectValue("planSurplus", subject, contractPLanoid, planSurplus);
				// Final-settlement lines show the contract's assigned amount for the same tax plus
				// this line, with input tax as the difference between the two. The values go only
				// to lines with the same tax.
				if ((line instanceof ContractSettlementVSubjectLineVO)) {
					Map<String, BigDecimal> m = domain.getContractAssignAmount(cOid, subject, contractPLanoid,
							line.getTaxs() == null ? null : line.getTaxs().getOid());
					BigDecimal alterAmount = m.get("amount");
					BigDecimal alterAmountNotax = m.get("amountNotax");
					alterAmount = NumberUtils.add(new BigDecimal[] { alterAmount, line.getAssignMoney() });
					alterAmountNotax = NumberUtils.add(new BigDecimal[] { alterAmountNotax, line.getNoTaxAmount() });
					BigDecimal alterAmountTax = NumberUtils.sub(alterAmount, new BigDecimal[] { alterAmountNotax });
					setSubjectValue("settlementMoney", subject, contractPLanoid,
							line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmount);
	
					setSubjectValue("settleNoTaxAmount", subject, contractPLanoid,
							line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountNotax);
	
					setSubjectValue("settleInputTax", subject, contractPLanoid,
							line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountTax);
				}
	
			} else if (target) {
				// The stage of the project's latest cost measure with status 3 is cached per
				// project, but only when one is found.
				String stage = (String) getCache("stage", project);
				if (stage == null) {
					String sql = "select top 1 fStage from TCOSTMEASURE where fProject=? and fStatus=3 order by fCreateTime desc";
					List l = (List) InvokeCtrlService("findBySQL", CollectionUtils.list(new Object[] {
							new ServiceParam(sql, String.class), new ServiceParam(new Object[] { project }, Object[].class) }));
	
					if ((l != null) && (!l.isEmpty())) {
						stage = (String) ((List) l.get(0)).get(0);
	
						setCache(stage, "stage", project);
					}
				}
	
				if (StringUtils.isNotEmpty(stage)) {
					BigDecimal costAmount = (BigDecimal) getCache("costAmount", project, stage, subject);
					if (costAmount == null) {
						costAmount = domain.findCostBySubject(project, stage, subject);
						setCache(costAmount, "costAmount", project, stage, subject);
					}
					// 其他成本的分摊中汇总分摊金额就是其他成本已经分摊的成本
					BigDecimal assignMoney = sumSubjectAmount("assignMoney", subject, null);
					//进度拨款和项目付款计划的预留款项 作为剩余不减去
					if ((line instanceof ContractProgressSubjectLineVO) || (line instanceof ContractPaymentPlanVSubjectLineVO)) {
						assignMoney = BigDecimal.ZERO;
					}
					BigDecimal costAssignAmount = BigDecimal.ZERO;
					if ((line instanceof ContractAlterationSettlementSubjectLineVO)) {
						String bgOid = ((ContractAlterationSettlementVO) vo).getContractAlteration().getOid();
						costAssignAmount = domain.findCostAssignAmount(subject, null, contractOid, bgOid, null,
								settleOid, null);
					} else {
						 costAssignAmount = domain.findCostAssignAmount(subject, null, contractOid, alterOid, confirmOid,
								settleOid, null);
					}
					// Used cost = this document's subject total (zero for progress and
					// payment-plan lines) + other reserve + cost assigned elsewhere + any positive
					// estimate residual of the line. Cost 10000, document 2000, reserve 500,
					// elsewhere 4000 and residual 300 give a surplus of 3200.
					BigDecimal otherEstimateRest = domain.findEstamiteRest(subject, contractPLanoid, cOid);
					assignMoney = NumberUtils.add(new BigDecimal[]{assignMoney, otherEstimateRest, costAssignAmount});// 预留款项
					
					BigDecimal estimateAlterAmountRest = BigDecimal.ZERO;
					try {
						if((line instanceof SubjectLineVO)){
							estimateAlterAmountRest = NumberUtils.getBD(Ognl.getValue("estimateAlterRest", line));
						}else if(line instanceof ContractAlterationVSubjectLineVO){
							estimateAlterAmountRest = NumberUtils.getBD(Ognl.getValue("estimateAlterAmount", line));
						}
					} catch (OgnlException e) {
						e.printStackTrace();
					}
					// 估算剩余存在，且大于0 加上
					if(estimateAlterAmountRest.compareTo(BigDecimal.ZERO) > 0){
						assignMoney = NumberUtils.add(new BigDecimal[] { assignMoney, estimateAlterAmountRest });
					}
					BigDecimal costSurplus = NumberUtils.sub(costAmount, new BigDecimal[] { assignMoney });
					// Target figures are written with no plan oid, so they reach only lines
					// without a plan.
					setSubjectValue("costAmount", subject, null, costAmount);
					setSubjectValue("costSurplus", subject, null, costSurplus);
	
					if ((line instanceof ContractSettlementVSubjectLineVO)) {
						Map<String, BigDecimal> m = domain.getContractAssignAmount(cOid, subject, contractPLanoid,
								line.getTaxs() == null ? null : line.getTaxs().getOid());
	
						BigDecimal alterAmount = m.get("amount");
						BigDecimal alterAmountNotax = m.get("amountNotax");
	
						alterAmount = NumberUtils.add(new BigDecimal[] { alterAmount, line.getAssignMoney() });
						alterAmountNotax = NumberUtils.add(new BigDecimal[] { alterAmountNotax, line.getNoTaxAmount() });
						BigDecimal alterAmountTax = NumberUtils.sub(alterAmount, new BigDecimal[] { alterAmountNotax });
	
						setSubjectValue("settlementMoney", subject, contractPLanoid,
								line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmount);
	
						setSubjectValue("settleNoTaxAmount", subject, contractPLanoid,
								line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountNotax);
	
						setSubjectValue("settleInputTax", subject, contractPLanoid,
								line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountTax);
					}
				}
			}
		}
		
		// A line without a tax gets rate 0, no input tax, and a no-tax amount equal to its amount.
		if (line.getTaxs() != null) {
			BigDecimal incomeRates = line.getTaxs().getIncomeRates();
			line.setIncomeRates(incomeRates);
		} else {
			line.setIncomeRates(BigDecimal.ZERO);
			line.setInputTax(BigDecimal.ZERO);
			line.setNoTaxAmount(line.getAssignMoney());
		}
	
		// 如果当前款项金额为0 清空产品结构上已分摊
		BigDecimal assignMoney = NumberUtils.getBD(line.getAssignMoney());
		// A zero amount clears every live product amount, so no product keeps an amount that its
		// subject no longer has.
		if (assignMoney.compareTo(BigDecimal.ZERO) == 0) {
			if (line.getAssignProductLines() != null) {
				for (Iterator it = line.getAssignProductLines().iterator(); it.hasNext();) {
					IAssignProduct assignProduct = (IAssignProduct) it.next();
					if (assignProduct.getOprStatus() != 3) {
						assignProduct.setAssignMoney(BigDecimal.ZERO);
					}
				}
			}
		}
		// 剩余款项：款项金额-产品结构最底层已分摊合计
		BigDecimal unAssignMoney = line.getAssignMoney();
		// unAssignMoney is the amount minus the live leaf products: 1000 with leaves of 400 and
		// 350 gives 250.
		unAssignMoney = unAssignMoney == null ? BigDecimal.ZERO : unAssignMoney;
		if (line.getAssignProductLines() != null) {
			for (Iterator it = line.getAssignProductLines().iterator(); it.hasNext();) {
				IAssignProduct assignProduct = (IAssignProduct) it.next();
				ProductStructLineVO str = assignProduct.getProductStruct();
				// 只统计底层数据
				if (assignProduct.getOprStatus() != 3 && str != null && str.isLeaf()) {
					BigDecimal am = assignProduct.getAssignMoney() == null ? BigDecimal.ZERO : assignProduct
							.getAssignMoney();
					unAssignMoney = unAssignMoney.subtract(am);
				}
			}
		}
	
		line.setUnAssignMoney(unAssignMoney);
	}

	private BigDecimal getMaxAmount(BigDecimal amount1,BigDecimal amount2){
		BigDecimal m = null;
		if(amount1!=null && amount2!=null){
			m = (amount1.doubleValue() > amount2.doubleValue())?amount1:amount2;
		}else if(amount1!=null){
			m = amount1;
		}else{
			m = amount2;
		}
		return m;
	}

	/**
	 * Sums an OGNL property over the live lines with this project subject and the same plan oid,
	 * where two empty plan oids count as matching; an OGNL error skips the line. For subject S and
	 * plan P, lines (S,P,300), (S,P,200) and (S,none,100) give 500.
	 */
	private BigDecimal sumSubjectAmount(String prop, String subject,String contractPLanoid) {
		  Collection lines = ((IAssignObject) getValueObject()).getAssignSubjectLines();
		   BigDecimal sum = BigDecimal.ZERO;
		   if (lines != null) {
		    Iterator it = lines.iterator();
		    while (it.hasNext()) {
		     IAssignSubject line = (IAssignSubject) it.next();
		     if (line.getOprStatus() == 3||line.getProjectSubject()==null) {
		      continue;
		     }
		     if (line.getProjectSubject().getOid().equals(subject)) {
		      if(!(StringUtils.isEmpty(contractPLanoid) && StringUtils.isEmpty(line.getContractPLanoid())) && 
		    		  !(StringUtils.isNotEmpty(contractPLanoid) && contractPLanoid.equals(line.getContractPLanoid()))
		    		  ) {
		    	    continue;
		       } 
		      try {
		       BigDecimal amount = NumberUtils.getBD(Ognl.getValue(prop, line));
		       sum = NumberUtils.add(sum, amount);
		      } catch (OgnlException e) {
		      }
		     }
		    }
		    return sum;
		   }
		   return sum; 
		 }

 
	/**
	 * Sets an OGNL property on every live line that matches the subject and plan oid in the same
	 * way as sumSubjectAmount; errors are ignored.
	 */
	private void setSubjectValue(String prop, String subject,String contractPLanOid, Object value) {
		  Collection lines = ((IAssignObject) getValueObject()).getAssignSubjectLines();
		   if (lines != null) {
		    Iterator it = lines.iterator();
		    while (it.hasNext()) {
		     IAssignSubject line = (IAssignSubject) it.next();
		     if (line.getOprStatus() == 3||line.getProjectSubject()==null) {
		      continue;
		     }
		     if (line.getProjectSubject().getOid().equals(subject)) {
		    	 if((StringUtils.isEmpty(contractPLanOid) && StringUtils.isEmpty(line.getContractPLanoid())) ||
		    			 (StringUtils.isNotEmpty(contractPLanOid) && contractPLanOid.equals(line.getContractPLanoid()))) {
				      try {
				          Ognl.setValue(prop, line, value);
				         } catch (OgnlException e) { 
				         }
		    	 }
		     }
		    }
		    return;
		   } 
		 }

	/**
	 * The tax must match as well: either both are missing, or both have the same oid.
	 */
	private void setSubjectValue(String prop, String subject,String contractPLanOid,String taxOid, Object value) {
		  Collection lines = ((IAssignObject) getValueObject()).getAssignSubjectLines();
		   if (lines != null) {
		    Iterator it = lines.iterator();
		    while (it.hasNext()) {
		     IAssignSubject line = (IAssignSubject) it.next();
		     if (line.getOprStatus() == 3||line.getProjectSubject()==null) {
		      continue;
		     }
		     
		     if (line.getProjectSubject().getOid().equals(subject)) {
		    	 if((StringUtils.isEmpty(contractPLanOid) && StringUtils.isEmpty(line.getContractPLanoid())) ||
		    			 (StringUtils.isNotEmpty(contractPLanOid) && contractPLanOid.equals(line.getContractPLanoid()))) {
		    		 if((StringUtils.isEmpty(taxOid) && line.getTaxs()==null) ||
				    			(line.getTaxs()!=null && StringUtils.isNotEmpty(taxOid) && taxOid.equals(line.getTaxs().getOid()))) {
						      try {
						          Ognl.setValue(prop, line, value);
						         } catch (OgnlException e) { 
						         }
						}
		    	 }
		     }
		    }
		    return;
		   } 
		 }

	private void setCache(Object value,String ... keys) {
		// Key parts are joined with "_", and null parts become empty, so
		// ("planAmount","P1",null,"C1") gives "planAmount_P1__C1". The value lives in the
		// document's addInfo, so it lasts as long as that document object and shares its key
		// space.
		String key = "";
		for(int i=0;i<keys.length;i++) { 
			if(i>0) key+="_";
			key+=keys[i]==null?"":keys[i];
		}
		getValueObject().setAddInfo(key, value);
	}

	private Object getCache(String ... keys) {
		String key = "";
		for(int i=0;i<keys.length;i++) { 
			if(i>0) key+="_";
			key+=keys[i]==null?"":keys[i];
		}
		return getValueObject().getAddInfo(key);
	}

	private JSONObject getJqGridRowData(JSONObject params,Object detail,MUIItem tableItem,List tableTitle)throws BfpException {
		// Subject rows are recomputed before serialization, and the tree fields saved by
		// afterJqGridJsonData are merged back so an edited row keeps its place in the tree.
		if(!isNew() || !(detail instanceof IAssignSubject )) return getJqGridUtils().getJqGridRowData(params,detail, tableItem, tableTitle);
		IAssignObject vo = (IAssignObject) getValueObject();
		boolean target = vo.getProject()!=null;
		boolean plan = isPlan(vo);
		IAssignSubject line = (IAssignSubject)detail;
		calAssingSubject(line,plan,target);
		JSONObject row = getJqGridUtils().getJqGridRowData(params,detail, tableItem, tableTitle);
		Map treeModel = (Map)line.getAddInfo("treeModel");
		if(treeModel!=null) row.putAll(treeModel); 
		return row;
	}

	protected void beforeJqGridJsonData(Collection lines, String property)throws BfpException {
		 if(lines==null || lines.isEmpty()) return;
		 IAssignObject vo = (IAssignObject) getValueObject();
		String assignSubject = getParameter("assignSubject");
		// Only the subject grid is prepared; other properties are left alone.
		if (assignSubject == null || !assignSubject.equals(property))
			return;
		boolean target = vo.getProject()!=null;
		boolean plan = isPlan(vo);
		// All lines are computed in one transaction. An error is printed and rolled back but not
		// rethrown, so the grid still loads.
		TransactionManager tm = TransactionManager.start();
		try {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				IAssignSubject line = (IAssignSubject) it.next();
				calAssingSubject(line,plan,target);
            }
			tm.commit();
		} catch (Exception e) {
			e.printStackTrace(); 
			tm.rollback();
		} finally {
			tm.release();
		} 
	}

	protected void afterJqGridJsonData(JSONObject data, JSONObject params,Collection dataList, String property) throws BfpException {
		List rows = (List) data.get("rows");
		if(rows==null||rows.isEmpty()) return;
		String assignSubject = getParameter("assignSubject");
		IAssignObject vo = (IAssignObject) getValueObject();
		if (assignSubject == null || !assignSubject.equals(property))
			return;
		String contractOid = (vo instanceof ContractVO) ? vo.getOid() : null;
		String alterOid = (vo instanceof ContractAlterationVVO) ? vo.getOid() : null;
		boolean target = vo.getProject()!=null;
		boolean plan = isPlan(vo); 
		Map map = new HashMap();
		List prows = new ArrayList();
		// The tree uses hierarchical struIds: a project row, in plan mode a plan row below it, and
		// the subject row as the leaf. Each level is a fixed-width segment advanced from the seed
		// "1000" by StringUtils.struIdIncrease.
		String base1 = "1000";
		String base2 = "1000";
		String base3 = "1000";
		Map rowMap = new HashMap();
		String stage = null;
		Iterator it = rows.iterator();
		while (it.hasNext()) {
			Map row = (Map) it.next();
			// Each row's line is found by oid in the data list. The tree fields are also stored on
			// the line so that later row edits keep them.
			IAssignSubject line = (IAssignSubject)CollectionUtils.fetchFirst(dataList, "oid.equals('"+row.get("oid")+"')");  
			String subjectPath = null; 
			if(plan || target) {
				String project = (String)row.get("costproject.oid");
				String projectStruId = (String)map.get("project_"+project);
				String planStruId = "";
				String contractPLanoid = (String)row.get("contractPLanoid");
				// The first row of a cost project creates that project's level-1 row. In plan
				// mode, the row's title gets "(无合约规划)" (no contract plan) when that first row has
				// no plan.
				if(projectStruId == null) {
					base1 = StringUtils.struIdIncrease(base1);
					projectStruId = base1;
					Map prow = new LinkedHashMap();
					prow.put("addInfo.struId", projectStruId);
					prow.put("struId", projectStruId);
					if(plan && StringUtils.isEmpty(contractPLanoid)) {
						prow.put("addInfo.subjectPath", line.getCostproject()!=null?line.getCostproject().getName()+"(无合约规划)":"");
					}else {
						prow.put("addInfo.subjectPath", line.getCostproject()!=null?line.getCostproject().getName():"");
					}			 
					prow.put("oid", projectStruId);
					prow.put("id_field", projectStruId);
					prow.put("leaf_field", false);
					prow.put("parent_id_field", "");
					prow.put("level_field", 1);
					prow.put("expanded_field", true);
					prow.put("loaded", true);
					prows.add(prow); 
					map.put("project_"+project, projectStruId);
					rowMap.put(projectStruId, prow);
				}
				if(plan) {
					planStruId = (String)map.get("plan_"+contractPLanoid+"_"+project);
					// A row without a plan oid hangs directly under its project row. Otherwise
					// there is one level-2 row per plan and project, showing the plan's name.
					if(StringUtils.isEmpty(contractPLanoid))planStruId = projectStruId;
					if(planStruId == null) {
						base2 = StringUtils.struIdIncrease(base2);
						planStruId = base2;
						planStruId = projectStruId + planStruId;
						Map prow = new LinkedHashMap();
						prow.put("addInfo.struId", planStruId);
						prow.put("struId", planStruId);
						prow.put("addInfo.subjectPath", "<font color='#0099FF'>"+getSubjectPath(null, null, contractPLanoid)+"</font>");
						prow.put("oid", planStruId);
						prow.put("id_field", planStruId);
						prow.put("leaf_field", false);
						prow.put("parent_id_field", projectStruId);
						prow.put("level_field", 2);
						prow.put("expanded_field", true);
						prow.put("loaded", true);
						prows.add(prow); 
						map.put("plan_"+contractPLanoid+"_"+project, planStruId); 
						rowMap.put(planStruId, prow);
					}
				}
				
				// Leaf ids continue from the last id used under the same parent; before the first
				// increase they start from the parent id plus "1000".
				String pstruId = plan?planStruId:projectStruId;
				String struId = (String)map.get(pstruId);
				if(struId==null) {
					struId = pstruId+base3;
				}
				struId = StringUtils.struIdIncrease(struId);
				map.put(pstruId, struId);
				Map treeModel = new LinkedHashMap();
				treeModel.put("addInfo.struId", struId);
				treeModel.put("struId", struId);
				treeModel.put("id_field", row.get("oid"));
				treeModel.put("leaf_field", true);
				treeModel.put("parent_id_field", pstruId);
				treeModel.put("level_field", plan?3:2);
				treeModel.put("expanded_field", false);
				treeModel.put("loaded", true);
				row.putAll(treeModel);
				line.setAddInfo("treeModel", treeModel);
				subjectPath = getSubjectPath(project, (String)row.get("projectSubject.oid") , contractPLanoid); 
				rowMap.put(struId, row);
			}else {
				// Without a plan or project, the rows stay flat and only get the company subject
				// path.
				subjectPath = getSubjectPath(null, (String)row.get("companySubject.oid"), null); 
			}
			row.put("addInfo.subjectPath", subjectPath);
		
		}  
		if(plan || target) {
			// Each row's amounts are added to every ancestor row, found by stripping four
			// characters at a time, so a leaf of 300 adds 300 to its plan row and its project row.
			// The stripping relies on each segment keeping the four-character width of the seed.
			for(int i=0;i<rows.size();i++) {
				Map row = (Map)rows.get(i);
				String struId = (String)row.get("struId");
				struId = struId.substring(0,struId.length()-4);
				while(struId.length()>0) {
					Map p = (Map)rowMap.get(struId);
					if(p!=null) {
						p.put("assignMoney", NumberUtils.add(NumberUtils.getBD(p.get("assignMoney")),NumberUtils.getBD(row.get("assignMoney"))));
						p.put("unAssignMoney", NumberUtils.add(NumberUtils.getBD(p.get("unAssignMoney")),NumberUtils.getBD(row.get("unAssignMoney"))));
						p.put("noTaxAmount", NumberUtils.add(NumberUtils.getBD(p.get("noTaxAmount")),NumberUtils.getBD(row.get("noTaxAmount"))));
						p.put("planAmount", NumberUtils.add(NumberUtils.getBD(p.get("planAmount")),NumberUtils.getBD(row.get("planAmount"))));
						p.put("planSurplus", NumberUtils.add(NumberUtils.getBD(p.get("planSurplus")),NumberUtils.getBD(row.get("planSurplus"))));
					}
					struId = struId.substring(0,struId.length()-4);
				}
			}
			// The group rows are appended and everything is sorted by struId, so each parent comes
			// before its children.
			rows.addAll(prows);
			CollectionUtils.sort(rows, "struId");
		}
	}

	private String getProjectName(String project) throws BfpException{
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(getLoginNo());
	    String projectName = null;
		// Returns the project's FNAME, or null when the oid is not found.
		List rs = dao.findBySQL("select FNAME from TPROJECT where FOID=?", new Object[]{project});
		if(rs!=null && !rs.isEmpty()) {
			return (String)((List)rs.get(0)).get(0);
		}
		return null;
	}

	private String getSubjectPath(String project,String acctOid,String planOid) throws BfpException{
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(getLoginNo());
		// A project alone gives the project name. A plan without an account gives the plan book's
		// name, or "" when it is missing. Otherwise the account path is built.
		if (StringUtils.isNotEmpty(project) && StringUtils.isEmpty(acctOid) && StringUtils.isEmpty(planOid)) {
			return getProjectName(project);
		}else if(StringUtils.isEmpty(acctOid) && StringUtils.isNotEmpty(planOid)) {
			String sql = "SELECT FName FROM TCONTRACTPLANBOOK where FOid=?";
			List rs  = dao.findBySQL(sql, new Object[]{planOid});
			if(rs!=null && !rs.isEmpty()) {
				return (String)((List) rs.get(0)).get(0);
			}else
				return "";
		}
		List rs = null;
		if(StringUtils.isNotEmpty(project)) {
			// The path lists the account and its ancestors within the same account set, meaning
			// those whose struId is a prefix of the account's, ordered by struId. Names are joined
			// by "-" and the account's code is added in parentheses, for example
			// "Build-Civil-Concrete(010203)". Company accounts are limited to the current company.
			String sql = "select FACCTNAME,FACCTCODE from TPROJECTACCOUNTLINE where (select FSTRUID from TPROJECTACCOUNTLINE where FOID=?) like FSTRUID+'%'  and fparent =(select fparent from TPROJECTACCOUNTLINE where FOID=?) order by FSTRUID";
			rs = dao.findBySQL(sql, new Object[]{acctOid,acctOid});
		}else {
			String sql = "select FACCTNAME,FACCTCODE from TCMPANDPROACCOUNTLINE where (select FSTRUID from TCMPANDPROACCOUNTLINE where FOID=?) like FSTRUID+'%' and FCOMPANYOID=? and fparent =(select fparent from TCMPANDPROACCOUNTLINE where FOID=?) order by FSTRUID";
			rs = dao.findBySQL(sql, new Object[]{acctOid,getCompany().getOid(),acctOid});
		}
		String path = "";
		if (rs != null) {
			for (int i = 0; i < rs.size(); i++) {
				List row = (List) rs.get(i);
				path += row.get(0);
				if (i < rs.size() - 1)
					path += "-";
				else
					path+="("+row.get(1)+")";
			}
			return path;
		} 
		return path;
	}

	
	public void selectSubject()throws BfpException {
		  IAssignObject vo = (IAssignObject)getValueObject();
		  String project = getParameter("project");
		  String projectName = getProjectName(project);
		  // plan comes from the request, and target means a project oid was passed.
		  boolean plan = "true".equals(getParameter("plan"));
		  boolean target = StringUtils.isNotEmpty(project);
		  String json = getParameter("rows");
		  if (StringUtils.isNotEmpty(json)) {
			  List rows = Jacksons.toList(json);
			  if (rows != null && !rows.isEmpty()) {
				  for (int i = 0; i < rows.size(); i++) {
					  Map row = (Map) rows.get(i);
					  String acctOid = null;
					  String contractPLanoid = null;
					  if (plan) {
						  // In plan mode, each picked oid has the form account_plan; otherwise it
						  // is just the account oid.
						  String[] oid = ((String) row.get("oid")).split("_");
						  acctOid = oid[0];
						  contractPLanoid = oid[1];
					  } else if (target) {
						  acctOid = (String) row.get("oid");
					  } else {
						  acctOid = (String) row.get("oid");
					  }
					  // A subject that is already on the document is not added again.
					  IAssignSubject asl = fetchAssignSubject(project,acctOid,contractPLanoid);
					  if(asl==null) {
						  String property = getParameter("property");
						  MClass detailMClass = getMClass(property);
						  List taxList = new ArrayList();
						  // Under a plan, the plan book's tax items for this account and project
						  // are loaded and one line is created per tax; when there are none, a
						  // single untaxed line is created.
						  if(StringUtils.isNotEmpty(contractPLanoid)) {
							  //获取合约税目
							  String sql = "select ftaxsOid taxsOid from TContractSubjectBookTaxs  where fsubjectLineOid in (select foid from TCONTRACTPLANBOOKSUBJECTLINE where fParent=? and FPROJECTACCOUNT=? and fcostproject=?)";
							  BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
							  dao.setLoginNo(getLoginNo());
							  List list = dao.findBySQL(sql, new Object[]{contractPLanoid, acctOid, project});
							  String taxs  = "";
							  if(list!=null && !list.isEmpty()) {
								  for(int j=0;j<list.size();j++) {
									  List taxsRow = (List)list.get(j);
									  String taxsOid = (String)taxsRow.get(0);
									  taxs = taxs +taxsOid+",";
								  }
							  }
							  if(!StringUtils.isEmpty(taxs)) {
								  String hql = " from TaxsVO where oid in "+StringUtils.commaStrToSqlInValue(taxs);
								  taxList = findByHQL(hql);	
							  }
						  }
						  if(!taxList.isEmpty()) {
							  for(int j=0;j<taxList.size();j++) {
								  TaxsVO taxs = (TaxsVO)taxList.get(j);
								  setSubjectValueByParam(vo,project,projectName,plan,target,acctOid,contractPLanoid,property,detailMClass,taxs);
							  }
						  }else {
							  setSubjectValueByParam(vo,project,projectName,plan,target,acctOid,contractPLanoid,property,detailMClass,null);
						  } 
					  
					  }//end if asl==null
					  // For staff applications, the first earlier line by index that is not new
					  // and has a money name lends its money name, date and remark to the first
					  // new line that has no money name.
					  if(vo instanceof StaffApplyVO) {
						  if(vo.getAssignSubjectLines()==null) continue;
						  StaffApplyLineVO old = null;
						  List lines = new ArrayList();
						  lines.addAll(vo.getAssignSubjectLines());
						  CollectionUtils.sort(lines, "index");
						  Iterator it = lines.iterator();
						  while(it.hasNext()) {
							  StaffApplyLineVO line = (StaffApplyLineVO)it.next();
							  if(line.getOprStatus()==1) continue;
							  if(line.getMoneyName()!=null) {
								  old = line;
								  break;
							  }
						  }
						  if(old==null) continue;
						  it = lines.iterator();
						  while(it.hasNext()) {
							  StaffApplyLineVO line = (StaffApplyLineVO)it.next();
							  if(line.getOprStatus()!=1 || line.getMoneyName()!=null) continue;
							  
							  line.setMoneyName(old.getMoneyName());
							  if(line.getFindDate()==null)line.setFindDate(old.getFindDate());
							  if(line.getRemark()==null)line.setRemark(old.getRemark());
							  break;
						  } 
					  }
				 } 
				
			  }
	  }
	  try {
		  // The picker is answered with the plain text "true".
		  getResponse().setCharacterEncoding("utf-8");
		  getResponse().getWriter().write("true");
	  } catch (IOException e) {
	   e.printStackTrace();
	 } 
	}


	/**
     * 根据条件为实体设置内容
     * @param vo 被操作实体
     * @param project 项目
     * @param projectName 项目名称
     * @param plan 是否是预算
     * @param target 是否是目标
     * @param acct 被分摊科目oid
     * @param contractPLanoid 合同
     * @param property 主类属性
     * @param detailMClass 子类的 元数据
     * @param taxs 税率
     * @throws BfpException
     */
    private void setSubjectValueByParam(IAssignObject vo, String project,
                                        String projectName, boolean plan, boolean target, String acct,
                                        String contractPLanoid, String property, MClass detailMClass,TaxsVO taxs)
                                                                                            throws BfpException {
        // The new line is attached to the document before it is filled in.
        IAssignSubject asl = (IAssignSubject) createNewDetailValueObject(detailMClass);
        ((IHdVO) vo).addLine(property, asl);
        //********************科目信息*************************
        if (plan || target) { //预算或目标
            ProjectVO projectVO = new ProjectVO();
            projectVO.setOid(project);
            projectVO.setName(projectName);
            asl.setCostproject(projectVO);
            ProjectAccountLineVO acct1 = new ProjectAccountLineVO();
            acct1.setOid(acct);
            // getStruIds looks the account up by oid and also fills in its name.
            acct1.setStruId(getStruIds(acct1));
            asl.setProjectSubject(acct1);
            asl.setContractPLanoid(contractPLanoid);
            if (plan) { //是预算，则设置平衡方式
                try {
                	// Plan lines start with balance-handling mode 2.
                	Ognl.setValue("balanceHandleMode", asl, (short) 2);
                } catch (OgnlException e) {
                    e.printStackTrace();
                }
            }
            //************************设置税率**************************
            if(taxs!=null){
            	asl.setTaxs(taxs);
            }
            // The account's apportion type, code, name, and parent account with its project are
            // read by oid; single quotes in the oid are doubled first.
            String sql = new StringBuilder("select p.fproject project,p.foid oid,line.fapportionType apportionType,line.facctcode code,line.facctname name  from TProjectAccountLine line inner join TProjectAccount p on p.fOid=line.fparent where line.fOid='")
                                                                                                                                                                                                                    .append(acct == null ? null : acct.replace("'", "''"))
                                                                                                                                                                                                                    .append("'")
                                                                                                                                                                                                                    .toString();
            List pas = findBySQLMap(sql);

            if ((pas != null) && (!pas.isEmpty())) {
                Map map = (Map) pas.get(0);
                String projectOid = (String) map.get("project");
                String oid = (String) map.get("oid");
                short apportionType = NumberUtils.getShort(map.get(
                        "apportionType"));
                acct1.setApportionType(apportionType);
                ProjectVO parPro = new ProjectVO();
                parPro.setOid(projectOid);

                ProjectAccountVO par = new ProjectAccountVO();
                par.setOid(oid);
                par.setProject(parPro);
                acct1.setParent(par);
                String code = (map.get("code") == null) ? ""
                                                        : (String) map.get(
                        "code");
                String name = (map.get("name") == null) ? ""
                                                        : (String) map.get(
                        "name");

                acct1.setCode(code);
                acct1.setName(name);
            }

        } else { //决算
            // Without a plan or project, the line gets a company account, filled in the same way.
            CmpAndProAccountLineVO acct2 = new CmpAndProAccountLineVO();
            acct2.setOid(acct);
            acct2.setStruId(getStruIds(acct2));
            asl.setCompanySubject(acct2);

            String sql = new StringBuilder("select p.foid oid,line.fapportionType apportionType,line.facctcode code,line.facctname name  from TCmpAndProAccountLine line inner join TCompanyAccount p on p.fOid=line.fparent where line.fOid='")
                                                                                                                                                                             .append(acct == null ? null : acct.replace("'", "''"))
                                                                                                                                                                             .append("'")
                                                                                                                                                                             .toString();
            List pas = findBySQLMap(sql);

            if ((pas != null) && (!pas.isEmpty())) {
                Map map = (Map) pas.get(0);

                String oid = (String) map.get("oid");
                short apportionType = NumberUtils.getShort(map.get(
                        "apportionType"));

                acct2.setApportionType(apportionType);

                CompanyAccountVO par = new CompanyAccountVO();
                par.setOid(oid);
                acct2.setParent(par);

                String code = (map.get("code") == null) ? ""
                                                        : (String) map.get(
                        "code");

                String name = (map.get("name") == null) ? ""
                                                        : (String) map.get(
                        "name");

                acct2.setCode(code);
                acct2.setName(name);
            }
        }

    }

    private String getStruIds(HdVoucherDetailVO accountLine) throws BfpException {
        StringBuffer buff = new StringBuffer();
        String name;
        // Only accounts with an oid and an empty struId are looked up. The row's struId is
        // returned and its name is set through OGNL; when nothing is found, the result is "".
        if ((accountLine != null) &&
                    StringUtils.isNotEmpty(accountLine.getOid())) {
            String struid = "";

            if (accountLine instanceof ProjectAccountLineVO) {
                struid = ((ProjectAccountLineVO) accountLine).getStruId();
            } else {
                struid = ((CmpAndProAccountLineVO) accountLine).getStruId();
            }

            if (StringUtils.isEmpty(struid)) {
                String sql = "";

                if (accountLine instanceof ProjectAccountLineVO) {
                    sql = new StringBuilder(" select fstruid struid,FACCTNAME name from TProjectaccountline accountLine where accountLine.foid='")
                        .append(accountLine.getOid().replace("'", "''"))
                        .append("' ")
                        .toString();
                } else {
                    sql = new StringBuilder(" select fstruid struid,FACCTNAME name from TCmpAndProAccountLine accountLine where accountLine.foid='")
                        .append(accountLine.getOid().replace("'", "''"))
                        .append("' ")
                        .toString();
                }

                List list = findBySQLMap(sql);

                if ((list != null) && (!list.isEmpty())) {
                    Map map = (Map) list.get(0);
                    struid = (String) map.get("struid");
                    name = (String) map.get("name");

                    try {
                        Ognl.setValue("name", accountLine, name);
                    } catch (OgnlException e) {
                        e.printStackTrace();
                    }

                    return struid;
                }
            }
        }

        return "";
    }

	
	
	 private IAssignSubject fetchAssignSubject(String project, String acct,String contractPLanoid) {
	        IAssignObject vo = (IAssignObject) this.getValueObject();
	        IAssignSubject asl = null;
	        this.isTaxs();
	        if (vo.getAssignSubjectLines() != null) {
	            Iterator it = vo.getAssignSubjectLines().iterator();
	            while (it.hasNext()) {
	                IAssignSubject line = (IAssignSubject) it.next();
	                // 跳过已删除的行
	                if (line.getOprStatus() == 3) {
	                    continue;
	                }
	                // With a project, the first live line with the same project subject is taken.
	                // It must also have the same plan oid when one is given, and, when tax is
	                // enabled, no tax. Without a project, the company subject alone decides.
	                if (StringUtils.isNotEmpty(project)) {//项目里联合项目的初始化
	                    if ((line.getProjectSubject() != null) && line.getProjectSubject().getOid().equals(acct)) {
	                    	//主表主要根据合同联合查询
	                    	if(StringUtils.isNotEmpty(contractPLanoid)){
	                    		if(contractPLanoid.equals(line.getContractPLanoid())){
	                    			//如果是税率分摊表头，此处就只需要取税率为null的
	                    			if(!this.isTaxs()||line.getTaxs()==null){
	                    				asl = line;
	                    				break;
	                    			}
	                    			
	                    		}
	                    	}else{
	                    		//如果是税率分摊表头，此处就只需要取税率为null的
	                			if(!this.isTaxs()||line.getTaxs()==null){
	                				asl = line;
	                				break;
	                			}
	                    		
	                    	}
	                    	
	                    }
	                } else {//公司科目
	                    if ((line.getCompanySubject() != null) && line.getCompanySubject().getOid().equals(acct)) {
	                        asl = line;
	                        break;
	                    }
	                }
	            }
	        }
			return asl;
	    }

}
