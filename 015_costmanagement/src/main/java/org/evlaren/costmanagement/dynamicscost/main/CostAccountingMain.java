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

public class CostAccountingMain extends HdMain implements IVirtualMain,IAssignMain {

	/**
	 * 分摊相关工作交给assignMain业务逻辑处理类处理, 虚拟main相关工作交给VirtualMainDecorator
	 */
	protected VirtualMainDecorator virtualDecorator = new VirtualMainDecorator(this);
	protected IAssignMain assignMain;
	private boolean assignIsInitial = false;//标识assignMain是否已初始化

	@Override
	public String getEditDetailProperty() {
		String assignSubject = this.getParameter("assignSubject");
		String assignProduct = this.getParameter("assignProduct");
		// Both parameters must be present; the result is "subject,product".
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
		// Resolved once per instance. The activitycode parameter names an action config, whose
		// class is created reflectively and must implement IAssignMain.
		if(!assignIsInitial){
			String beanName = this.getParameter("activitycode");
			Iterator it = ConfigurationManager.getConfiguration().getPackageConfigs().values().iterator();
			while(it.hasNext()){
				PackageConfig pc = (PackageConfig)it.next();
				ActionConfig ac = (ActionConfig)pc.getActionConfigs().get(beanName);
				if(ac!=null){
					try {
						this.assignMain = (IAssignMain)Class.forName(ac.getClassName()).newInstance();
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException("action不存在或者未继承分摊接口！");
					}
					break;
				}
			}
			// If no package has that action, assignMain stays null, unless it was set through
			// setAssignMain, and these calls throw.
			this.assignMain.setModel(this.getModel());
			this.assignMain.setCompany(this.getCompany());
			this.assignMain.setBfpActivityContext(this.getBfpActivityContext());
			this.assignMain.setQueryMain(this.getQueryMain());
			// The flag is set only after the model, company, context and query main have been
			// copied, so a failed lookup is tried again on the next call.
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
		// For these classes saveInMatter is true only when the afterEvent parameter holds the
		// literal "afterEvent".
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
		
		// costAccount and typeChange both choose the product input page when currentType is
		// "product".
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
		this.getAssignMain().parsePromptData();
		
		//-----表格查询要求把计量单位也查询出来
		String oid = this.getParameter("oid");
		String comProperty = this.getParameter("comProperty");
		if(oid==null||"".equals(oid))
			return;
		if("projectSubject".equals(comProperty)){//是项目科目参照
			Map promptDataSource = (Map)this.getBfpActivityContext().get(
					"PromptDataSource");
			if (promptDataSource == null)
			{
				promptDataSource = new HashMap();
				this.getBfpActivityContext().put("PromptDataSource",
						promptDataSource);
			}
			// The cached prompt entry for this oid may be a collection or a single object; each
			// element is cast to ProjectAccountLineVO.
			Object promptVO = promptDataSource.get(comProperty)==null?null:((Map)promptDataSource.get(comProperty)).get(oid);
			String property = "measureUnit";
			Map propertyValue = (Map) promptDataSource.get(property);
			// Measure units are cached by oid under "measureUnit" in the shared prompt data map,
			// so repeated prompts overwrite entries with the same key.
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
		
		StringBuffer path = new StringBuffer("jsp");
		String[]  dir = StringUtils.split(this.getAssignMain().getClass().getName(), ".");
		// Skips the first two package segments and the last two names. For example, a.b.c.d.e.F
		// gives "jsp/c/d".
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
		// In detail mode the contract plan info and the value object are not loaded; only the UI
		// and its actions are.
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
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
		}

//		处理界面相关内容	
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("ui", mui);

		List actionList = this.getCurrentMActionList(mui, this.getParameter("assignSubject"));
		this.addInitData("actionList", actionList);
	}
	
	@Override
	public Map getProjectSubjectPromptpicker() {
		return this.getAssignMain().getProjectSubjectPromptpicker();
	}

	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		this.parseModeal();//解析界面信息
		// Marks the object so later save logic can tell this save came from cost accounting;
		// parseModeal runs first so the checks see the submitted dialog data.
		vo.getAddInfo().put("costAccount", true);//标记为成本计算保存
		// Status 1 is saved through the assign main's tempSave and bypasses the duplicate and
		// amount checks.
		if(vo.getStatus()==1){
			return this.getAssignMain().tempSave(vo);
		}
		this.checkSubjectRepeat((IAssignObject)vo);
		this.checkProjectParamRepeat((IAssignObject)vo);		
		
		Boolean showEst = (Boolean) this.getBfpActivityContext().get("showEstimate");
		boolean showEstimate = false;
		if(showEst!=null){
			showEstimate = showEst.booleanValue();
		}
		
		IBfpValueObject valueObject=null;
		String mClassCode = vo.getMClassCode();
		if ("Contract".equals(mClassCode)) {// 合同
			// 將合同總不含稅、含稅金額進行累加，並將累加後的數值保存至合同
			ContractVO contract = (ContractVO) vo;
			Collection collSubs = contract.getSubjectLines();
			if (collSubs != null && collSubs.size() > 0) {
				BigDecimal sumNoTax = BigDecimal.ZERO;
				BigDecimal sumInPut = BigDecimal.ZERO;
				for (Iterator itsub = collSubs.iterator(); itsub.hasNext();) {
					SubjectLineVO subjectLine = (SubjectLineVO) itsub.next();
					// Lines with oprStatus 3 are left out of the totals. When there are no lines,
					// the contract's existing totals stay as they are.
					if (subjectLine.getOprStatus() == 3) {
						continue;
					}
					// A line with a null no-tax amount or input tax would make add throw.
					sumNoTax = sumNoTax.add(subjectLine.getNoTaxAmount());
					sumInPut = sumInPut.add(subjectLine.getInputTax());
				}
				contract.setNoIncomeTaxRateMoney(sumNoTax);
				contract.setIncomeTaxRateMoney(sumInPut);
			}

			valueObject = super.saveInMatter(contract);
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
		// Warnings are produced only when the assign main implements ISubjectVoucherMain;
		// otherwise returnValue is the empty string.
		if(this.getAssignMain() instanceof ISubjectVoucherMain){
			this.parseModeal();
//			校验数据

			IShareObject vo =(IShareObject) this.getValueObject();
			// The flag set here is what save later strips from the saved object's add-info.
			vo.setAddInfo("noForbidden", true);
			boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProject()==null?null:(ProjectVO)vo.getProject());
			boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),(ProjectVO)vo.getProject());
			if(enableSubject){
				if("ContractPaymentPlanV".equals(vo.getMClassCode())){
					// 启用时没有未删除的科目行则不校验
					boolean fl = true;
					// With both settings on, an empty or fully deleted subject list clears fl and
					// skips the service call; with either setting off, the call always runs.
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
					rs += (String)this.InvokeCtrlService("checkContractSubjectOther", paramList);
					}
				}else if("ContractAlterationV".equals(vo.getMClassCode())){
					boolean fl = true;
					if(enableSubject && enableSubjectNot){
						if( vo.getSubjectLines() !=null && !vo.getSubjectLines().isEmpty()){
							boolean flag = true;
                    		// A line with oprStatus 3 counts as deleted; the cross-contract check
                    		// runs only when at least one line is not deleted, or when the
                    		// unit-price and subject-not settings are not both on.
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
				// Payment plans get only the cross-contract check above; every other class,
				// including alterations, also gets the assign main's own warning check, and the
				// texts are concatenated into rs.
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
		Collection<IAssignSubject> subjectLines = vo.getAssignSubjectLines();
		if (subjectLines != null && !subjectLines.isEmpty()) {
			Set<String> repeats = new HashSet<String>();
			List<BfpException> exceptions = new ArrayList<BfpException>();
			// With a project the project subject is compared; without one the company subject is
			// compared. Every live line without the relevant subject adds its own error.
			if(vo.getProject()!=null){
				for (IAssignSubject subjectLine : subjectLines ) {
					if(subjectLine.getOprStatus() == 3){
						continue;
					}
					// Counts matching live lines including this one, so i reaches 2 only when the
					// subject and tax pair appears at least twice. For example, three lines with
					// the same subject and tax each count 3, but the repeats set reports the
					// subject once.
					int i = 0;
					if (subjectLine.getProjectSubject() != null) {
						// A missing tax maps to the empty string, so two lines that both lack a
						// tax match each other.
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
							if (!repeats.contains(subjectLine.getProjectSubject()
									.getOid())) {
								repeats.add(subjectLine.getProjectSubject()
										.getOid());
								exceptions.add(new BfpException("科目【"+ subjectLine.getProjectSubject().getCode() + ":" + subjectLine.getProjectSubject().getName()+ "】"+ "重复"));
							}
						}
					}else{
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
			
			BigDecimal sum = BigDecimal.ZERO;
			BigDecimal assignMoney = vo.getAssignMoney()==null?BigDecimal.ZERO:vo.getAssignMoney();
			//是否启用单价成本设置
			boolean enableCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO) vo.getProject());
			boolean contractEnable = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),(ProjectVO) vo.getProject());
			boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(),(ProjectVO) vo.getProject());
			
			Collection<IAssignSubject> subjectlines =vo.getAssignSubjectLines();
			// An object with no subject lines skips the amount check even when assignMoney is
			// nonzero.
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
				if(contractEnable&&enableUnitProduct){
					// A live line with any unassigned remainder fails at once, but only if it has
					// the subject that matches the project or company case; a line without that
					// subject is not stopped here.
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
			
			// Example: assignMoney 100 with live line amounts 60 and 30 gives a sum of 90, which
			// throws when both the unit-price and subject-not settings are on. Missing amounts
			// count as zero.
			if(enableCost&&contractEnable&&assignMoney.compareTo(sum)!=0){//启用合同项目时才进行更进一步的控制.
				throw new BfpException("待分摊总金额不等于科目金额合计，请核实！");
			}
		}

	
	
}
