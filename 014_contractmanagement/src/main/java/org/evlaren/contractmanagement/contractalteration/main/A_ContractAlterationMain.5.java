package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain, IA_ContractAlterationMain,IAssignMain,IPHdVoucherEditMain {

	/**
	 * @Function checkTotalAmount
	 * @Description 合价分摊时，判断工程，判断合同，合价+变更金额是否超过合同指标书金额
	 * @throws BfpException
	 */
	public void checkTotalAmount() throws BfpException {
		setUiEvent(true);
		boolean contractCheck = false;//合同是否为空
		boolean contractPlan = false;//金额是否超出指标书金额
		boolean contractAmountAndsubject = false;//合价分摊时，合同复核总金额是否等于各科目分摊金额的合计
		boolean unStanfAmountisZero = false;//科目是否存在未分摊金额
		BigDecimal sum = BigDecimal.ZERO;
		String contractPlanName = "";
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		//判断合同总价+变更责任引起的合同调整
		ContractVO contract = vo.getContract();
		if (contract == null) {
			contractCheck = true;
		} else {
			// A missing contract amount, earlier alteration amount or current alteration amount
			// counts as zero, so the sum never meets a null.
			BigDecimal contractAmount = contract.getOriginalEffectiveAmount() == null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();
			sum = sum.add(contractAmount);
			List listParam1 = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(contract);
			param1.setParamType(ContractVO.class);
			listParam1.add(param1);
			BigDecimal alterAmount = (BigDecimal) InvokeCtrlService("getAlterationVAmount", listParam1);
			if (alterAmount != null) {
				sum = sum.add(alterAmount);
			}
		}
		//判断本次合同变更金额
		BigDecimal contractAlterAmount = vo.getAlterstion() == null?BigDecimal.ZERO:vo.getAlterstion();
		sum = sum.add(contractAlterAmount);
		//通过指标书控制
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if (bookVO != null) {
			contractPlanName = bookVO.getName();
			BigDecimal amount = bookVO.getAmount()== null ? BigDecimal.ZERO : bookVO.getAmount();
			// A total of zero skips the plan check entirely. Example: a contract of 100 plus
			// earlier alterations of 20 plus this alteration of 10 gives 130, which exceeds a plan
			// of 120 and sets the flag.
			if(sum!=null&&(sum.compareTo(BigDecimal.ZERO)!=0)&&!sum.equals("undifined")&&(sum.compareTo(amount)>0)){
				contractPlan = true;
			}
		}
		BigDecimal subjectsum = BigDecimal.ZERO;// 科目金额合计
		String subjectName = "";// 科目名称
		String costpname="";
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), vo.getProjectVO());
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO());
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), vo.getProjectVO());
		Collection<ContractAlterationVSubjectLineVO> subjectlines = vo.getContractAlterationVSubjectLine();
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), vo.getProjectVO());
		if (subjectlines != null && ! subjectlines.isEmpty()) {
			Iterator iterator = subjectlines.iterator();
			while (iterator.hasNext()) {
				ContractAlterationVSubjectLineVO subjectline = (ContractAlterationVSubjectLineVO) iterator.next();
				// Status 3 marks a detail as deleted, as set by deleteOprStatus. Deleted lines add
				// nothing to the totals.
				if(subjectline.getOprStatus() == 3){
					continue;
				}
				if(vo.getProject()!=null){
					subjectName = subjectline.getProjectSubject() == null?"":subjectline.getProjectSubject().getName();
					costpname=subjectline.getCostproject()==null?"":subjectline.getCostproject().getName();
				} else {
					subjectName = subjectline.getCompanySubject() == null?"":subjectline.getCompanySubject().getName();
				}
				BigDecimal subjectamount = subjectline.getAmount() == null?BigDecimal.ZERO:subjectline.getAmount();
				subjectsum = subjectsum.add(subjectamount);
				//单价成本启用且不考核科目时，检查科目是否还有未分摊金额
				BigDecimal unStanfAmount = subjectline.getUnAssianMoney()==null?BigDecimal.ZERO:subjectline.getUnAssianMoney();//未分摊金额
				if(enableUnitpriceCost && enableSubjectNot){
					if(unStanfAmount.compareTo(BigDecimal.ZERO)!=0){
						unStanfAmountisZero = true;
					}
				}
			}
			//单价成本启用且不考核科目时，合同复核金额须等于科目金额合计
			if(enableUnitpriceCost&&enableSubjectNot&&vo.getAlterationEffect()==1&&subjectsum.compareTo(vo.getOriginalAmount())!=0){
				contractAmountAndsubject = true;
				throw new BfpException("合同复核金额不等于科目金额合计，请核实！");
			}
		}
		if(subjectlines != null && !subjectlines.isEmpty()){//若明细有为空则不验证
			Iterator<ContractAlterationVSubjectLineVO> iterator = subjectlines.iterator();
			while(iterator.hasNext()){
				ContractAlterationVSubjectLineVO line = iterator.next();
				if(line.getOprStatus() != 3 && line.getCostproject()!=null){
					//合同计开控制设置
					Boolean unitpricecost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), line.getCostproject());
					// This overwrites the project-level enableContractPlan read above with the
					// setting for each line's own cost project.
					enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), line.getCostproject());
					if(unitpricecost&&enableContractPlan){
						Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
						// A missing mode counts as 2, so the amount comes from getPlanSurplus.
						// Only mode 1 reads the savingsTax add-info.
						balanceHandleMode=balanceHandleMode==null?(short)2:balanceHandleMode;
						BigDecimal amount = balanceHandleMode==1?(BigDecimal)line.getAddInfo("savingsTax"):line.getPlanSurplus();
						short balanceHandleModeJC = (Short)(line.getAddInfo("balanceHandleModeJC")==null?(short)0:line.getAddInfo("balanceHandleModeJC"));
						// A line passes when the amount is not below zero and balanceHandleModeJC
						// is not 1. A line with no contract plan oid is skipped whatever its
						// amount is.
						if((!NumberUtils.lessZero(amount)&&balanceHandleModeJC!=1)||StringUtils.isEmpty(line.getContractPLanoid())){
							continue;
						}
						// Single quotes in the oid are doubled before the oid is concatenated into
						// the literal.
						String sql = new StringBuilder().append("select book.fname name from tContractPlanBook book where book.fOid='").append(line.getContractPLanoid().replace("'", "''")).append("'").toString();
						List list = this.findBySQLMap(sql);
						String name = "";
						if(list!=null&&!list.isEmpty()){
							Map map = (Map) list.get(0);
							name = (String) map.get("name");
						}
						String costpName=line.getCostproject() == null?"":line.getCostproject().getName();
						// The first active line with a cost project that has both unit-price cost
						// and contract-plan control, and that fails the balance test, decides the
						// result, and the method returns here. Later lines are not examined. The
						// leading segment is "-name-(costproject subject)^checkLevel", and the
						// third field is always true.
						this.addInitData("returnValue", new StringBuilder().append("-").append(name).append("-(").append(costpName).append(subjectName).
								append(")^").append(conSet.getContractPlanCheckLevel()).append(",").append(subjectName).append(",").append(true)
								.append(",").append(unStanfAmountisZero).append(",").append(contractAmountAndsubject).append(",").append(contractCheck)
								.append(",").append(costpname).toString());
						return;
					}
				}
			}
		}
		// The client reads this comma-separated value by position: plan name, subject name,
		// over-plan flag, unassigned flag, amount-mismatch flag, missing-contract flag, cost
		// project name. Keep the order and the count in step with the early return above.
		this.addInitData("returnValue", new StringBuilder().append(contractPlanName).append(",").append(subjectName).append(",").append(contractPlan)
				.append(",").append(unStanfAmountisZero).append(",").append(contractAmountAndsubject).append(",").append(contractCheck)
				.append(",").append(costpname).toString());
	}
	public void viewDetail() throws BfpException {
		
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		String oid = this.getParameter("oid");
		
		if (oid != null && oid != "") {
			
			List listParam = new ArrayList();
			
			ServiceParam param = new ServiceParam();
			param.setParam(new ContractAlterationVSubjectLineVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			listParam.add(param);
			
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			listParam.add(param);
			
			ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) InvokeCtrlService("findByPrimaryKey", listParam);
			
			if(linevo == null){
				linevo = new ContractAlterationVSubjectLineVO();
			}
			
			// A new header forces the line to status 1. An edited header marks the line 2 unless
			// the line is itself new, so new lines still get inserted.
			if(vo.getOprStatus() == 1){
				linevo.setOprStatus((short) 1);
			}else if(vo.getOprStatus() == 2){
				if(linevo.getOprStatus() != 1){
					linevo.setOprStatus((short) 2);
				}
			}
			// Without a project, the subject comes from the company subject. Otherwise it comes
			// from the project subject. The code, name and apportion type are copied only if that
			// subject is present.
			if(vo.getProject() == null){
				if(linevo.getCompanySubject() != null){
					linevo.setSubjectCode(linevo.getCompanySubject().getCode());
					linevo.setSubjectName(linevo.getCompanySubject().getName());
					linevo.setAssignType(linevo.getCompanySubject().getApportionType());
				}
			}else{
				if(linevo.getProjectSubject() != null){
					linevo.setSubjectCode(linevo.getProjectSubject().getCode());
					linevo.setSubjectName(linevo.getProjectSubject().getName());
					linevo.setAssignType(linevo.getProjectSubject().getApportionType());
				}
			}
			
			// Null numeric fields are shown as zero so that the edit form never receives empty
			// amounts.
			linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO:linevo.getUnit());// 单价
			linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO:linevo.getSum());// 数量
			linevo.setAmount(linevo.getAmount() == null?BigDecimal.ZERO:linevo.getAmount());// 合价
			linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO:linevo.getUnAssianMoney());// 未分摊金额
			
			this.enrollOprDetailValueObject(linevo);
			this.addInitData("oprDetailValueObject", linevo);
			
			MUI mui = getCurrentEditMUI(getDetailMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui,
					null));
			this.addInitData("ui", mui);
			
			setConstantData(getDetailMClass());
			setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		}
	}
	/**新增的明细直接移除，其余明细标记为删除**/
	private void removeAllDetail(IBfpValueObject valueobject){
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if(lines!=null){
			Iterator it = lines.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry =(Map.Entry) it.next();
				Collection line = (Collection) entry.getValue();
				if(line!=null){
					Iterator iter = line.iterator();
					while(iter.hasNext()){
						IDetailValueObject valueObject1 = (IDetailValueObject) iter.next();
						// A detail still in status 1 was never stored, so it is dropped from the
						// collection. Any other detail is kept and marked 3, together with all of
						// its sub-details, so that the save can delete it.
						if(valueObject1.getOprStatus()== 1){
							iter.remove();
						}else{
							deleteOprStatus(valueObject1);
						}
					}
				}
			}
		}
	}
	/**将明细及其下级明细的oprStatus设为删除**/
	private void deleteOprStatus(IDetailValueObject valueObject){
		// Marking is recursive over every line property, so a whole subtree is flagged at once.
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if(lines!=null&&!lines.isEmpty()){
			Iterator it = lines.keySet().iterator();
			while(it.hasNext()){
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if(detail!=null&&!detail.isEmpty()){
					Iterator iter = detail.iterator();
					while (iter.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
	}
	/**
	 * 保存科目明细及其产品分摊
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)throws BfpException{
		
		ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) detailValueObject;
		
		if(linevo != null){
			//清除原有的分摊明细
			removeAllDetail(linevo);
			
			//获取之前加载的产品结构
			@SuppressWarnings("unchecked")
			List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) this.getBfpActivityContext().get("list_ProductStructLineVO");
				
			String datas = this.getParameter("datas");
			if(datas != null && !"".equals(datas)){
				// Rows are split on "@" and fields on ",": oid, unit price, quantity, money, then
				// an optional remark. For example, "A1,10,2,20@B2,5,1,5,note" gives two
				// assignments, and only the second has a remark. A row with fewer than four
				// fields, or with a number that does not parse, makes the save fail.
				String[] row_products = datas.split("@");
				if(row_products != null && row_products.length > 0){
					for(int i = 0; i < row_products.length ; i++){
						String[] data_prodcut = row_products[i].split(",");
						String oid = data_prodcut[0] == null?"":data_prodcut[0];
						BigDecimal unit = data_prodcut[1] == null?BigDecimal.ZERO:new BigDecimal(data_prodcut[1]);
						BigDecimal sum = data_prodcut[2] == null?BigDecimal.ZERO:new BigDecimal(data_prodcut[2]);
						BigDecimal money = data_prodcut[3] == null?BigDecimal.ZERO:new BigDecimal(data_prodcut[3]);
						String remark = "";
						if(data_prodcut.length > 4){
							remark = data_prodcut[4] == null ? "" : data_prodcut[4].toString();
						}else{
							remark = "";
						}
						
						ContractAlterationVProductAssignVO caspalvo = (ContractAlterationVProductAssignVO) createNewDetailValueObject(getDetailMClass(
								"contractAlterationVSubjectLine.contractAlterationVProductAssign"));
						
						// The product list is the one cached in the activity context by
						// initContractAlterationVProductAssign. If that method has not run, the
						// list is absent and no product is set.
						caspalvo.setProduct(this.getProductStructLine(list_products, oid));
						caspalvo.setUnit(unit);
						caspalvo.setSum(sum);
						caspalvo.setMoney(money);
						caspalvo.setRemark(remark);
						caspalvo.setParent(linevo);
						caspalvo.setOprStatus((short) 1);
						// Each new assignment gets a fresh oid from the current connection and
						// status 1, so a later removeAllDetail drops it instead of marking it
						// deleted.
						caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						
						linevo.addLine("contractAlterationVProductAssign", caspalvo);
					}
				}
			}
		}
		super.saveDetail(linevo);
	}
	/**
	 * 刷新变更单并重新初始化编辑界面
	 * @throws BfpException
	 */
	public void refreshContactAlterationV() throws BfpException{
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		
		this.addInitData("oprValueObject", vo);
		// The total is computed from the alteration's contract and sent alongside the refreshed
		// value object before the edit UI is rebuilt.
		this.addInitData("totalOriginalAmount", getTotalOriginalAmount(vo.getContract()));
		
		this.enrollOprValueObject(vo);
		
		this.initEditUI();
		
		this.addInitData("from", this.getParameter("from"));
	}
	/**
	 * 获取产品结构明细
	 * @param list_products产品结构明细
	 * @param oid产品结构oid
	 */
	@Override
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products, String oid){
		ProductStructLineVO vo = null;
		if(list_products != null && !list_products.isEmpty() && oid != null && !"".equals(oid)){
			for(ProductStructLineVO pslvo : list_products){
				// Only leaf products can match. If several leaves share the oid, the last one in
				// the list wins.
				if(pslvo.isLeaf() && pslvo.getOid().equals(oid)){
					vo = pslvo;
				}
			}
		}
		return vo;
	}
	/**
	 * 获取自动生成的oid
	 * @throws BfpException
	 */
	public void createLineOid() throws BfpException {
		setUiEvent(true);
		// The generated id is handed back to the page as returnValue and is not stored here.
		String result = (String) InvokeCtrlService("getAutoGenerateId", null);
		addInitData("returnValue", result);
	}
	/**
	 * 解析页面数据并登记当前值对象
	 * @throws BfpException
	 */
	public void setHdvoValueObject() throws BfpException {
		setUiEvent(true);
		// Page fields are parsed into the value object before it is registered, so the registered
		// state reflects the form.
		parseModeal();
		enrollOprValueObject(getValueObject());
	}
	
	/**
	 * 科目分摊
	 * @throws BfpException
	 */
	public void ProductAssign() throws BfpException {
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) this.getCurrentDetailValueObject();
		if (linevo == null) {
			linevo = new ContractAlterationVSubjectLineVO();
		}
		// This uses the same status rules as viewDetail, applied here to the current detail
		// instead of one looked up by oid.
		if(vo.getOprStatus() == 1){
			linevo.setOprStatus((short) 1);
		}else if(vo.getOprStatus() == 2){
			if(linevo.getOprStatus() != 1){
				linevo.setOprStatus((short) 2);
			}
		}
		if(vo.getProject() == null){
			if(linevo.getCompanySubject() != null){
				linevo.setSubjectCode(linevo.getCompanySubject().getCode());
				linevo.setSubjectName(linevo.getCompanySubject().getName());
				linevo.setAssignType(linevo.getCompanySubject().getApportionType());
			}
		}else{
			if(linevo.getProjectSubject() != null){
				linevo.setSubjectCode(linevo.getProjectSubject().getCode());
				linevo.setSubjectName(linevo.getProjectSubject().getName());
				linevo.setAssignType(linevo.getProjectSubject().getApportionType());
			}
		}
		
		linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO:linevo.getUnit());// 单价
		linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO:linevo.getSum());// 数量
		// This view initialises the money field, while viewDetail initialises amount.
		linevo.setMoney(linevo.getMoney() == null?BigDecimal.ZERO:linevo.getMoney());// 分摊总额
		linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO:linevo.getUnAssianMoney());// 未分摊金额
		
		this.enrollOprDetailValueObject(linevo);
		this.addInitData("oprDetailValueObject", linevo);
		
		MUI mui = getCurrentEditMUI(getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,
				null));
		this.addInitData("ui", mui);
		
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		
		this.addInitData("viewStatus", true);
		this.initialData();
	}
	/**
	 * 加载产品分摊明细，以JSON写回页面
	 * @throws BfpException
	 */
	public void initContractAlterationVProductAssign() throws BfpException{
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractAlterationVVO casvo = (ContractAlterationVVO) this.getValueObject();
		ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) this.getDetailValueObject();
		
		if(linevo == null){
			linevo = new ContractAlterationVSubjectLineVO();
		}
		List<ProductStructLineVO> list_Product = this.getProductStructLineVOs((ProjectVO) casvo.getProject());
		// The list is cached here so that saveDetail can resolve product oids without querying
		// again.
		this.getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if(list_Product != null){ 
			Collection lines = list_Product;
			// The rows must be built before countLines and the footer, because the JSON is
			// assembled strictly in order: total, rows, then the subject-line part.
			this.parseProductStructLineHtml(handlers, linevo, lines, "", "");
			int total = this.countLines(lines);
			treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
			if(!handlers.toString().equals("")){
				// Every row appended to handlers ends with a comma. Cutting at the last comma
				// drops the trailing one so the rows array stays valid JSON.
				treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			}
			treeJson.append("],");
			
			treeJson.append(this.parseContractAlterationVSubjectLines(linevo));
			
			treeJson.append("}");
			
			
		}else{
			// With no project, or no product structure, the response is an empty grid with a zero
			// total footer.
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"sum\":\"0.00\",\"money\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			
			this.addInitData("viewStatus", true);
			HttpServletResponse rep = this.getResponse();
			// The response is written directly as GBK text. The parsing page must use the same
			// charset.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取和工程关联的所有产品结构
	 * @param project
	 * 		项目对象值对象
	 * @return
	 * 		产品结构明细List
	 * @throws BfpException
	 */
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{ 
		if(project != null){
			List<ServiceParam> splist=new ArrayList<ServiceParam>();
			// project is known to be non-null at this point, so it is always passed through.
			splist.add(new ServiceParam(project==null?null:project,ProjectVO.class));
			@SuppressWarnings("unchecked")
			List<ProductStructLineVO> list = (List<ProductStructLineVO>) this.InvokeCtrlService("findProductByProject", splist);
			return list;
		}
		return null;
	}
	/**
	 * 拼接科目分摊的主从表格
	 * @param handlers父对象内容
	 * @param subject_line合同复核科目
	 * @param lines总分摊明细
	 * @param struId父结构编码
	 * @param parentOid父分摊OID
	 */
	private void parseProductStructLineHtml(StringBuffer handlers, ContractAlterationVSubjectLineVO subject_line, Collection lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = this.findTreeLinesNextLayer(lines, struId);
		// Siblings are ordered by struId so that the rows come out in structure order.
		list = this.sortTreeDatas(list, new Comparator<Object>() {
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
				
				ContractAlterationVProductAssignVO linevo = getContractAlterationVProductAssignVO(subject_line, pslvo);
				if (linevo == null) {
					linevo = new ContractAlterationVProductAssignVO();
				}
				// i is the one-based position among siblings, which resets on each level. Where no
				// saved assignment exists, an empty one stands in so that every product still gets
				// a row.
				handlers.append(parseSubjectTreeToOpenNode(linevo, subject_line.getAssignType(), pslvo, parentOid, i)).append(",");
				// The walk is depth-first, so each node's children follow it directly in the rows,
				// and a child receives its parent's assignment oid.
				this.parseProductStructLineHtml(handlers, subject_line, lines, pslvo.getStruId(), linevo.getOid());
			}
		}
	}
	
	protected List findTreeLinesNextLayer(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
				// Each tree level adds exactly four characters to the struId, so the children of
				// "0001" are ids like "00010002". The empty root id selects the four-character top
				// level. Lines in status 3 are left out.
				if (lineVO.getOprStatus() != 3
						&& (lineVO.getStruId().length() - 4) == struid.length()
						&& lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
					list.add(lineVO);
				}
			}
		}
		return list;
	}
	
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null)
			return treeDatas;
		// Sorting happens in place, and the same list is returned.
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
}
