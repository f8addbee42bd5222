/*
 * Controller logic for a contract alteration estimate voucher: a header naming a contract and an
 * estimated amount, subject lines that each charge an account, and product assign lines that
 * spread a subject line's money over the leaf products of the project's product structure. UI
 * actions parse the submitted model, recompute contract and plan figures, and reply through
 * addInitData("returnValue", ...), usually as fields joined by "@#$".
 * initContractEstimateProductAssign writes a tree-grid JSON straight to the response and caches
 * the product structure in the activity context under "list_ProductStructLineVO". saveDetail reads
 * that cache back, so the tree must be loaded before a product allocation is saved. Lines with
 * oprStatus 3 are marked deleted, and every sum, count and check here skips them.
 */
package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationEstSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationEstimateVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Extends ContractBaseMain for the common voucher behavior and overrides the actions, detail
 * handling and validation specific to alteration estimates; the public no-argument methods serve
 * as action handlers picked by action code.
 */
public class A_ContractAlterationEstimateMain 
		extends ContractBaseMain implements IA_ContractAlterationEstimateMain,IPHdVoucherEditMain {

	public A_ContractAlterationEstimateMain(){	
	}
	
	/**
	 * Nested detail paths use a dot, so product assign lines are reached through their parent
	 * subject lines.
	 */
	public String getDetailProperty() {
		return "contractAlterationEstimateLine,contractAlterationEstSubjectLine,contractAlterationEstSubjectLine.contractAlterationProductAssignLine";
	}

	public String getEditDetailProperty() {
		return "contractAlterationEstimateLine,contractAlterationEstSubjectLine,contractAlterationEstSubjectLine.contractAlterationProductAssignLine";
	}
	
	
	/**
	 * Maps an action code to the result the framework renders; detail results append the request's
	 * property parameter, e.g. property contractAlterationEstSubjectLine gives
	 * mntDetailInputcontractAlterationEstSubjectLine.
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("createDetail") 
				|| action.getCode().equals("modifyDetail")){
			// Creating or modifying a detail on the attachments property falls through to the
			// inherited result.
			if(!"attachments".equals(getParameter("property"))){
				return "mntDetailInput" + getParameter("property");
			}
		} else if("displayContractInfo".equals(action.getCode())
				|| "refreshContactAlterationEstimate".equals(action.getCode())){
			return "mntInput";
		} else if("initialDetail".equals(action.getCode())){
			return "mntDetailInitial" + getParameter("property");
		} else if("contractAlterationEstSubjectLine_assign".equals(action.getCode())){
			return "mntDetailInput" + getParameter("property");
		} else if("initContractEstimateProductAssign".equals(action.getCode())){
			// This action writes its JSON to the response itself, so no page result is rendered.
			return "none";
		}
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		// Modifying a detail parses the posted model first, so the inherited handler sees the
		// values now on the form.
		if("modifyDetail".equals(action.getCode())){
			super.parseModeal();
		}
		super.execAction(action);		
	}

	/**
	 * Pushes the posted form state into the value object and answers true without any checks.
	 */
	public void synValueObject() throws BfpException {
		setUiEvent(true);
		super.parseModeal();
		enrollOprValueObject(getValueObject());
		addInitData("returnValue",true);
	}

	public void refreshContactAlterationEstimate()throws BfpException{
		getValueObject();
		addInitData("oprValueObject",getValueObject());
		enrollOprValueObject(getValueObject());
		initEditUI();			
	}
	
	/**
	 * Rebuilds a subject line's product allocation from the datas parameter. Rows are split on "@"
	 * and fields on ",", read as oid, unit, sum, money and an optional remark, so
	 * "p1,2,5,10@p2,1,3,3,note" yields two assign lines with indexes 1 and 2. Each row needs at
	 * least four fields, and a non-numeric amount makes the BigDecimal constructor throw
	 * NumberFormatException.
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {		
		ContractAlterationEstSubjectLineVO linevo = (ContractAlterationEstSubjectLineVO)detailValueObject;
		// Clears the current allocation first: lines with oprStatus 1 are dropped, and the rest
		// are marked 3 but stay in the collection, so the save carries them as deletions next to
		// the rebuilt rows.
		removeAllDetail(linevo);
		if(linevo != null) {
			Collection col_product = linevo.getContractAlterationProductAssignLine();
			if(col_product == null){
				col_product = new HashSet();
			} 
			// Filled by initContractEstimateProductAssign; when it is absent, getProductStructLine
			// returns null and the new line gets no product.
			List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) getBfpActivityContext().get("list_ProductStructLineVO");
			String datas = getParameter("datas");
			if(datas != null && !"".equals(datas)) {
				String[] row_products = datas.split("@");
				if(row_products != null && row_products.length > 0) {
					for(int i=0; i < row_products.length; i++) {
						String[] data_prodcut = row_products[i].split(",");
						String oid = data_prodcut[0] == null ? "" : data_prodcut[0];
						BigDecimal unit = data_prodcut[1] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[1]); 
						BigDecimal sum = data_prodcut[2] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[2]); 
						BigDecimal money = data_prodcut[3] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[3]); 
						String remark = "";
						// The remark is optional; a row with exactly four fields gets an empty
						// remark.
						if(data_prodcut.length > 4) {							
							remark = data_prodcut[4] == null ? "" : data_prodcut[4].toString();
						} else {
							remark = "";
						}
						ContractAlterationProductAssignLineVO caspalvo = new ContractAlterationProductAssignLineVO();
						caspalvo.setProduct(getProductStructLine(list_products, oid));
						caspalvo.setUnit(unit);
						caspalvo.setSum(sum);
						caspalvo.setMoney(money);
						caspalvo.setRemark(remark);
						caspalvo.setParent(linevo);
						// Status 1 is the one removeAllDetail drops outright on the next rebuild.
						caspalvo.setOprStatus((short) 1);
						
						// Each row gets a fresh id from the control service, so resubmitting the
						// same rows produces new oids rather than reusing old ones.
						caspalvo.setOid(InvokeCtrlService("getAutoGenerateId",null).toString());
						caspalvo.setIndex(i+1);
						col_product.add(caspalvo);	
					}					
				}
			}
			
			linevo.setContractAlterationProductAssignLine(col_product);
		}
		super.saveDetail(linevo);
	}


	/**
	 * 从产品结构清单中，取出指定的产品
	 * @param list_products
	 * @param oid
	 * @return
	 */
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String oid) {
		
		// Scans the whole list and considers only leaf nodes, so a branch node with a matching oid
		// is ignored; if several leaves share the oid, the last one wins. A null or empty list, or
		// a null or empty oid, gives null.
		ProductStructLineVO vo = null;
		if(list_products != null && !list_products.isEmpty() && oid != null && !"".equals(oid)) {
			for(ProductStructLineVO pslvo : list_products){
				if(pslvo.isLeaf()){
					if(pslvo.getOid().equals(oid)){
						vo = pslvo;
					}
				}
			}
			return vo;
		}
		
		return vo;
	}
		
		public void createDetail() throws BfpException {
			super.createDetail();
		}

		public void createLineOid() throws BfpException {
			// Hands the page a freshly generated id so that a line created on the client side can
			// be given its oid.
			setUiEvent(true);
			String result = (String)InvokeCtrlService("getAutoGenerateId",null);
			addInitData("returnValue",result);					
		}

		 /**
	     * Detail新建初始化操作
	     * @throws BfpException
	     */
	    public void initialDetail() throws BfpException{
			super.initialDetail();
		}
		
		public void initial() throws BfpException {
			super.initial();
		}
		
		public void modify() throws BfpException {
				// After loading for edit, refills the contract-derived amounts and plan surplus
				// from the current contract through initContractInfo.
				super.modify();
				initContractInfo(getValueObject());	
		}
	    
	    public void showInformation() throws BfpException{
	    	super.showInformation();
	    	initContractInfo(getValueObject());	
	    }

		public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
			return super.save(bfpValueObject);
		}
		
		/**
		 * 保存前校验
		 */
		public void submitValidate() throws BfpException{
			// Validation runs in three stages, each entered only while validateResult is still
			// true: required fields and line checks, then a plan-overrun question, then money
			// reconciliation. The reply is validateResult@#$messageType@#$messages. messageType 1
			// means nothing was found, 2 goes with error messages, and 3 with messages that end by
			// asking whether to continue. For example, a missing contract gives "false@#$2@#$"
			// followed by its message.
			setUiEvent(true);
			try{
				super.parseModeal();
				ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)getValueObject();
				boolean validateResult = true;
				int messageType = 1;
				StringBuffer messageBuffer = new StringBuffer();
				// validateResult starts true, so stage one always runs.
				if(validateResult){
					if(contractAlterationEstimateVO.getContract() == null){
						messageBuffer.append("·合同不能为空！</br>");
						messageType = 2;
						validateResult = false; 
					} 
					if(contractAlterationEstimateVO.getEstimateAmount() == null){
						messageBuffer.append("·预估金额不能为空！</br>");
						messageType = 2;
						validateResult = false; 
					}
					// Both collections are the same subject lines. The inner loop compares each
					// live line with every other live line, so a repeated account is reported once
					// from each line that holds it.
					Collection collection = contractAlterationEstimateVO.getLine("contractAlterationEstSubjectLine");
					Collection collectionII = contractAlterationEstimateVO.getLine("contractAlterationEstSubjectLine");
					if(collection != null && collection.size() > 0){
						Iterator it = collection.iterator();
						StringBuffer tempBuffer = new StringBuffer();
						while (it.hasNext()) {
							ContractAlterationEstSubjectLineVO object = (ContractAlterationEstSubjectLineVO) it.next();
							if(object.getOprStatus() == 3) continue;
							IDetailValueObject tempDetailValueObject = null;
							// The header's project decides which account a line uses: the project
							// account when a project is set, otherwise the company account.
							if(contractAlterationEstimateVO.getProject() != null){
								tempDetailValueObject = object.getProAccount();
							} else {
								tempDetailValueObject = object.getCmpAccount();
							}
							// A line with no account is reported and skips the remaining checks,
							// since those read the account's name.
							if(tempDetailValueObject == null){
								tempBuffer.append("·第"+object.getIndex()+"行中科目不能为空,请核实!</br>");
								continue;
							}
							// Money is compared as a double, so null, 0 and 0.00 are all rejected.
							if (object.getMoney() == null
									|| object.getMoney().doubleValue() == 0) {
								tempBuffer
										.append("·"
												+ BeanUtils.getProperty(tempDetailValueObject,
														"name") + "科目金额不应该为0，请核实!</br>");
							}
							// A negative unit price fails; zero is allowed.
							if (object.getUnit() == null
									|| object.getUnit().doubleValue() < 0) {
								tempBuffer
										.append("·"
												+ BeanUtils.getProperty(tempDetailValueObject,
														"name") + "科目单价应该大于等于0，请核实!</br>");
							}
							Iterator itII = collectionII.iterator();
							while (itII.hasNext()) {
								ContractAlterationEstSubjectLineVO objectII = (ContractAlterationEstSubjectLineVO) itII.next();
								if(objectII.getOprStatus() == 3) continue;
								IDetailValueObject tempDetailValueObjectII = null;
								if(contractAlterationEstimateVO.getProject() != null){
									tempDetailValueObjectII = objectII.getProAccount();
								} else {
									tempDetailValueObjectII = objectII.getCmpAccount();
								}
								if(tempDetailValueObject != null && tempDetailValueObjectII != null 
										&& tempDetailValueObject.getOid().equals(tempDetailValueObjectII.getOid()) && 
										(!object.getOid().equals(objectII.getOid())))
								{
									tempBuffer.append("·当前所选科目: "+BeanUtils.getProperty(tempDetailValueObject, "name")+" 已经在成本归集行中存在,请核实!</br>");
								}
							}
						}
						// Line problems are collected separately and merged only if any were
						// found; they then fail the whole result with messageType 2.
						if(! "".equals(tempBuffer.toString())){
							messageType = 2;
							messageBuffer.append(tempBuffer);
							validateResult = false; 
						}
					}
					// Surplus minus estimate below zero means the estimate exceeds what is left of
					// the plan. For example, surplus 100.00 and estimate 120.00 give -20.00 and an
					// error. compareTo ignores scale, so the setScale(2) on zero does not change
					// the outcome.
					if(contractAlterationEstimateVO.getEstimateAmount() != null 
							&& contractAlterationEstimateVO.getContractPlanSurplus() != null){
						BigDecimal tempBigDecimal = contractAlterationEstimateVO.getContractPlanSurplus().
								subtract(contractAlterationEstimateVO.getEstimateAmount());
						if(tempBigDecimal.compareTo(new BigDecimal(0).setScale(2) ) < 0){
							messageBuffer.append("·预估金额不能大于规划余量,请核实！</br>");
							messageType = 2;
							validateResult = false;
						}
					}
					// Asks the service for alterations of the same contract dated after this
					// estimate's date; any hit fails validation.
					List serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(contractAlterationEstimateVO.getEstimateDate(),Date.class));
					serviceParamList.add(new ServiceParam(contractAlterationEstimateVO.getContract(),ContractVO.class));
					List list = (List)InvokeCtrlService("findContractAlterationAfterDate",serviceParamList);
					if(list != null && list.size() > 0){
						messageBuffer.append("·该合同变更预估日期之后存在合同变更单，请核实！</br>");
						messageType = 2;
						validateResult = false;
					}
					// Stage one's result is published now; later stages publish again, and the
					// write at the end carries the final state.
					addInitData("returnValue",validateResult+"@#$"+messageType+"@#$"+messageBuffer.toString());
				}
				// Stage two reruns the plan-surplus comparison with messageType 3, so an overrun
				// here is posed as a question naming the plan rather than as an error.
				if(validateResult){
					//合同总额超出合同规划金额确认 
					if(contractAlterationEstimateVO.getEstimateAmount() != null 
							&& contractAlterationEstimateVO.getContractPlanSurplus() != null){
						BigDecimal tempBigDecimal = contractAlterationEstimateVO.getContractPlanSurplus().
							subtract(contractAlterationEstimateVO.getEstimateAmount());
						if(tempBigDecimal.compareTo(new BigDecimal(0).setScale(2)) < 0){
							messageBuffer.append("·当前合同的合同总额超出了"+
									(contractAlterationEstimateVO.getContractPlan() == null?"":contractAlterationEstimateVO.getContractPlan().getName())
									+"的规划金额，是否继续？");
							messageType = 3;
							validateResult = false;
						}
					}
					addInitData("returnValue",validateResult+"@#$"+messageType+"@#$"+messageBuffer.toString());	
				}
				if(validateResult){
					// The cost setting for the company and project decides whether the
					// reconciliation mismatches below are errors (type 2) or questions (type 3).
					boolean contractEnable =  CostSettingsUtil.getInstance().enableSubjectNot(contractAlterationEstimateVO.getCompany(),(ProjectVO)contractAlterationEstimateVO.getProject());
					BigDecimal sumAmountBigDecimal = new BigDecimal(0).setScale(2);
					Collection collectionIII = contractAlterationEstimateVO.getLine("contractAlterationEstSubjectLine");
					if(collectionIII != null && collectionIII.size() > 0){
						Iterator it = collectionIII.iterator();
						StringBuffer tempBuffer = new StringBuffer();
						while (it.hasNext()) {
							ContractAlterationEstSubjectLineVO object = (ContractAlterationEstSubjectLineVO) it.next();
							if(object.getOprStatus() == 3) continue;
							// Totals the money of every live line, including lines without an
							// account, for the comparison with the estimate further down.
							sumAmountBigDecimal = sumAmountBigDecimal.add(object.getMoney());
							IDetailValueObject tempDetailValueObject = null;
							if(contractAlterationEstimateVO.getProject() != null){
								tempDetailValueObject = object.getProAccount();
							} else {
								tempDetailValueObject = object.getCmpAccount();
							}
							if(tempDetailValueObject == null) continue;
							//科目金额与产品合计金额不相等 
							if(object.getUnAssianMoney() != null
								&&object.getUnAssianMoney().doubleValue() != 0){
								if(contractEnable){
									tempBuffer.append(BeanUtils.getProperty(tempDetailValueObject, "name")+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！</br>");
									messageType = 2;
								} else {
									tempBuffer.append(BeanUtils.getProperty(tempDetailValueObject, "name")+"科目金额不等于科目产品金额合计，是否继续？");
									messageType = 3;
								}
							}
							Collection productCollection = object.getLine("contractAlterationEstSubjectLine.contractAlterationProductAssignLine");
							if(productCollection != null && productCollection.size() > 0){
								Iterator productIterator = productCollection.iterator();
								while (productIterator.hasNext()) {
									ContractAlterationProductAssignLineVO contractAlterationProductAssignLineVO = (ContractAlterationProductAssignLineVO) productIterator.next();
									if(contractAlterationProductAssignLineVO.getOprStatus() == 3) continue;
									// A negative product amount fails validation regardless of the
									// cost setting.
									if(contractAlterationProductAssignLineVO.getMoney().doubleValue() < 0){
										validateResult = false;
										messageBuffer.append(BeanUtils.getProperty(tempDetailValueObject, "name")+"科目"+
															contractAlterationProductAssignLineVO.getProduct().getName()
															+"产品金额应该大于等于0，请核实！</br>");
									}
								}
							}
						}
						// Reconciliation messages fail the check, and messageType keeps the last
						// value set inside the loop.
						if(! "".equals(tempBuffer.toString())){
							validateResult = false;
							messageBuffer.append(tempBuffer);
						}
					}
					//调整的科目金额不等于预估金额
					if(validateResult && sumAmountBigDecimal.doubleValue() != contractAlterationEstimateVO.getEstimateAmount().doubleValue()){
						StringBuffer tempBuffer = new StringBuffer("预估金额不等于科目金额合计，请核实！");
						// With the setting on, the message stays a plain statement marked as an
						// error by messageType 2. Otherwise a continue question is appended and
						// messageType is 3.
						if(contractEnable){
							tempBuffer.append("");
							messageType = 2;
						} else {
							tempBuffer.append("预估金额不等于科目金额合计，是否继续？");
							messageType = 3;
						}
						if(! "".equals(tempBuffer.toString())){
							validateResult = false;
							messageBuffer.append(tempBuffer);
						}
					}
				}
				addInitData("returnValue",validateResult+"@#$"+messageType+"@#$"+messageBuffer.toString());
			}  catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}

		public IBfpValueObject createNewValueObject() throws BfpException {
			// New vouchers default the estimate and voucher dates to today as java.sql.Date. They
			// take the current user's staff as estimator and gestor, along with that staff's
			// department, and start with no project.
			ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)super.createNewValueObject();
			contractAlterationEstimateVO.setEstimateDate((new Date(System.currentTimeMillis())));
			contractAlterationEstimateVO.setEstimateMan(this.getUser().getStaff());
			contractAlterationEstimateVO.setEstimateDepartment(getUser().getStaff().getDepartment());
			contractAlterationEstimateVO.setGestor(this.getUser().getStaff());
			contractAlterationEstimateVO.setVoucherDate((new Date(System.currentTimeMillis())));			
			contractAlterationEstimateVO.setProject(null);		
			return contractAlterationEstimateVO;
		}

		public Map getCompanySubjectPromptpicker() {
			// Only when there is no value object or no project, the company subject picker
			// receives the company oid and subject type as "&company=<oid>&subjectType=2";
			// otherwise the map is empty.
			Map map = new HashMap();
			if(this.getValueObject() == null ||  ((IPDataVO)this.getValueObject()).getProject() == null){
			   ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)this.getValueObject();			
			   String param = "&company="+this.getCompany().getOid()
			   				+"&subjectType="+2;
			   map.put("contractAlterationEstSubjectLine.companySubject", param);   
		   	}
			return map;
		}

		public Map getProjectSubjectPromptpicker() {
			// Mirror of the company picker: with a project set, the project subject picker
			// receives "&project=<oid>&subjectType=2".
			Map map = new HashMap();
			if((this.getValueObject() != null && ((IPDataVO)this.getValueObject()).getProject() != null)){
			   ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)this.getValueObject();			
			   String param = "&project="+contractAlterationEstimateVO.getProject().getOid()
			   				+"&subjectType="+2;
			   map.put("contractAlterationEstSubjectLine.projectSubject", param);  
			}
			return map;
		}

		/**
		 * 科目分摊
		 */
	    public void contractAlterationEstSubjectLine_assign() throws BfpException {
			// Opens the allocation form for the current subject line. Null unit, sum, money and
			// unassigned money become zero so the form shows numbers. The line is then registered
			// as the detail being edited, and the detail UI, actions, constants and property map
			// are set up.
			ContractAlterationEstimateVO vo = (ContractAlterationEstimateVO) getValueObject();
			ContractAlterationEstSubjectLineVO linevo = (ContractAlterationEstSubjectLineVO) getCurrentDetailValueObject();
			Collection collection = linevo.getLine("contractAlterationEstSubjectLine.contractAlterationProductAssignLine");
			linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO : linevo.getUnit());
			linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO : linevo.getSum());
			linevo.setMoney(linevo.getMoney() == null?BigDecimal.ZERO : linevo.getMoney());
			linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO :  linevo.getUnAssianMoney());
			enrollOprDetailValueObject(linevo);			
			addInitData("oprDetailValueObject", linevo);
			MUI mui = getCurrentEditMUI(getDetailMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getDetailMClass());
			setPropertyMap(getDetailMClass(),"oprDetailValueObject");
			initialData();
		}
	    
	    /**
	     * 调整金额自动计算金额合计
	     */
	    public void contractAlterationEstSubjectLine_summy() throws BfpException {
	    	// Sums the money of live subject lines, treating null as 0.00, and returns it as text;
	    	// e.g. 100.00 and 50.50 give "150.50".
	    	setUiEvent(true);
	    	super.parseModeal();
	    	BigDecimal summy = new BigDecimal(0).setScale(2);
	    	ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)this.getValueObject();
	    	if(contractAlterationEstimateVO !=null){
	    		Collection collection = contractAlterationEstimateVO.getLine("contractAlterationEstSubjectLine");
	    		if(collection != null && collection.size() > 0){
	    			Iterator it = collection.iterator();
	    			while (it.hasNext()) {
						ContractAlterationEstSubjectLineVO object = (ContractAlterationEstSubjectLineVO) it.next();
						if(object.getOprStatus() == 3) continue;
						BigDecimal money = object.getMoney();						
						summy = summy.add(money==null?new BigDecimal(0).setScale(2):money);
					}
	    		}
	    	}
	    	addInitData("returnValue", summy.toString());	    	
	    }
	    
		/**
		 * 合同变更预估--新建产品分摊初始化树表
		 */
		public void initContractEstimateProductAssign() throws BfpException {		
			// Builds the tree-grid reply {"total":n,"rows":[...],"footer":[...]} for the current
			// subject line's allocation and writes it straight to the response.
			StringBuffer handlers = new StringBuffer();
			StringBuffer treeJson = new StringBuffer();		
			ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)this.getValueObject();
			ContractAlterationEstSubjectLineVO contractAlterationEstSubjectLineVO = (ContractAlterationEstSubjectLineVO)this.getDetailValueObject();
			// With no current subject line an empty one is used, so every product row shows zero
			// amounts.
			if(contractAlterationEstSubjectLineVO == null){
				contractAlterationEstSubjectLineVO = new ContractAlterationEstSubjectLineVO();
			}
			// 查询指定工程的产品结构信息
			List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO)contractAlterationEstimateVO.getProject());
			// Cached for saveDetail, which resolves posted product oids against this list.
			getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
			if(list_Product != null){
				Collection lines = list_Product;
				// 递归拼装节点信息
				parseProductStructLineHtml(handlers, contractAlterationEstSubjectLineVO, lines, "", "");
				
				// total counts every live product line in the list, not only the rows reached from
				// the root.
				int total = countLines(lines);
				treeJson.append("{\"total\":").append(total)
						.append(",\"rows\":[");
				// Each node was appended with a trailing comma; cutting at the last comma removes
				// it, and an empty tree leaves rows empty.
				if (!handlers.toString().equals("")) {
					treeJson.append(handlers.toString().substring(0,
							handlers.toString().lastIndexOf(",")));
				}
				treeJson.append("],");
				treeJson.append(parseContractAlterationEstimateSubjectLines(contractAlterationEstSubjectLineVO));
				treeJson.append("}");
			} else {
				// Without a product structure, the reply is an empty grid with a footer of zero
				// totals.
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"" +
						"合计\",\"sum\":\"0.00\",\"money\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
			
			try {	
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/html;charset=gbk");
				rep.getWriter().println(treeJson.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * 拼装产品分摊合计行
		 * @param linevo
		 * @return
		 */
		private String parseContractAlterationEstimateSubjectLines(ContractAlterationEstSubjectLineVO linevo) {
			// Footer totals over the subject line's live product allocations, rounded half up to
			// two places, with null amounts counted as zero; e.g. sums of 1.005 and 2 give "3.01".
			StringBuffer buffer = new StringBuffer();
			
			BigDecimal totalUnit = BigDecimal.ZERO;
			BigDecimal totalSum = BigDecimal.ZERO;
			BigDecimal totalMoney = BigDecimal.ZERO;
			if(linevo != null) {
				Collection<ContractAlterationProductAssignLineVO> lines = linevo.getLine("contractAlterationProductAssignLine");
				if(lines != null && lines.size() > 0) {
					Iterator iter = lines.iterator();
					while(iter.hasNext()) {
						ContractAlterationProductAssignLineVO line = (ContractAlterationProductAssignLineVO)iter.next();
						if(line != null && line.getOprStatus() != 3) {
							BigDecimal unit = line.getUnit() == null ? BigDecimal.ZERO : line.getUnit();
							BigDecimal sum = line.getSum() == null ? BigDecimal.ZERO : line.getSum();
							BigDecimal moeny = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
							
							totalSum = totalSum.add(sum);
							totalMoney = totalMoney.add(moeny);		
						}
					}
				}
			}

			buffer.append("\"footer\":[{\"productName\":\"" +
					"合计\"").append(",\"sum\":\"").append(totalSum.setScale(2,RoundingMode.HALF_UP)).append("\"")
								   .append(",\"money\":\"").append(totalMoney.setScale(2,RoundingMode.HALF_UP)).append("\"")
								   .append(",\"iconCls\":\"icon-sum\"}]");
			return buffer.toString();
		}
		
		/**
		 * 查看当前所属工程存在的产品结构信息
		 * @param project
		 * @return
		 */
		public List<ProductStructLineVO> getProductStructLineVOs(
				ProjectVO project) throws BfpException {
			// Delegates to the findProductByProject control service; the project is null when the
			// voucher has none.
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project, ProjectVO.class));
			List<ProductStructLineVO> list = (List<ProductStructLineVO>)this.InvokeCtrlService("findProductByProject", splist);
			
			return list;
		}
		
		/**
		 * 科目分摊--拆分单位分摊中递归构造产品结构明细树节点
		 * @param handlers
		 * @param casslvo
		 * @param lines
		 * @param struId
		 * @param parentOid
		 * @throws BfpException
		 */
		private void parseProductStructLineHtml(StringBuffer handlers,ContractAlterationEstSubjectLineVO casslvo, 
				Collection lines, String struId, String parentOid) throws BfpException {
			// Walks the product structure depth first, where each struId level adds four
			// characters. From the root prefix "" the children are four characters long, and the
			// children of "0001" are eight characters long and start with "0001". Siblings are
			// ordered by struId string comparison, and every node is emitted, followed by a comma,
			// before its subtree. Each step scans the whole list again.
			List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
			list = sortTreeDatas(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
				}
			});
			if(list != null && list.size() > 0) {
				int i = 0;
				for(ISimpleTreeVO gavo : list) {
					i++;
					ProductStructLineVO pslvo = (ProductStructLineVO)gavo;
					// Reuses the subject line's existing allocation for this product so the row
					// shows the saved amounts; products without one get an empty line and zero
					// amounts.
					ContractAlterationProductAssignLineVO linevo = getContractAlterationProductAssignLineVO(casslvo,pslvo);  
					if(linevo == null) {
						linevo = new ContractAlterationProductAssignLineVO();
					}
					handlers.append(parseSubjectTreeToOpenNode(linevo, casslvo.getAssignType(), pslvo, parentOid, i)).append(",");
					parseProductStructLineHtml(handlers, casslvo, lines, pslvo.getStruId(), linevo.getOid());
				}
			}
		}
		
		/**
		 * 查找当前struId的下一层节点
		 * @param lines
		 * @param struid
		 * @return
		 */
		protected List findTreeLinesNextLayer(Collection lines, String struid){
			// Keeps live lines whose struId is exactly four characters longer than struid and
			// begins with it. With struid "0001", "00010003" is kept, while "0002" and
			// "000100030001" are not. A null or empty collection gives an empty list.
			List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
			if(lines != null && lines.size() > 0){
				Iterator it = lines.iterator();
				while(it.hasNext()){
					ProductStructLineVO lineVO = (ProductStructLineVO)it.next();
					if((lineVO.getOprStatus()!= 3) && ((lineVO.getStruId().length()-4) == struid.length())
							&&(lineVO.getStruId().substring(0, struid.length()).equals(struid))){
						list.add(lineVO);
					}
				}
				return list;
			}
			return list;
		}
		
		/**
		 * 按比较器对树数据排序
		 * @param treeDatas
		 * @param compare
		 * @return
		 */
		protected List sortTreeDatas(List treeDatas,Comparator compare){
			// Sorts in place and returns the same list; null passes through.
			if(treeDatas==null) return treeDatas;
			Collections.sort(treeDatas, compare);
			return treeDatas;
		}
		
		private ContractAlterationProductAssignLineVO getContractAlterationProductAssignLineVO(ContractAlterationEstSubjectLineVO casslvo,
				ProductStructLineVO pslvo) {
			// Returns the first live allocation whose product oid equals the structure line's oid,
			// or null when there is none.
			ContractAlterationProductAssignLineVO lineVO = null;
			Collection contractASLines = casslvo.getLine("contractAlterationProductAssignLine");
			if(contractASLines != null && contractASLines.size() > 0) {
				Iterator iter = contractASLines.iterator();
				while(iter.hasNext()) {
					ContractAlterationProductAssignLineVO linevo = (ContractAlterationProductAssignLineVO)iter.next();
					if(linevo.getOprStatus() != 3) {
						if(linevo.getProduct().getOid().equals(pslvo.getOid())) {
							lineVO = linevo;
							break;
						}					
					}
				}
			}
			
			return lineVO;
		}
		
		/**
		 * 拼装树表节点
		 * @param casslvo
		 * @param assignType
		 * @param pslvo
		 * @param oid
		 * @param i
		 * @throws BfpException 
		 */
		private String parseSubjectTreeToOpenNode(ContractAlterationProductAssignLineVO casslvo, short assignType,
				ProductStructLineVO pslvo, String oid, int i) throws BfpException {
			// Serializes one product row. Strings pass through escapeJson, amounts are scaled to
			// two places half up, and a missing allocation value prints as 0.00.
			StringBuilder node = new StringBuilder();
			
			BigDecimal unit = casslvo.getUnit() == null ? BigDecimal.ZERO : casslvo.getUnit();
			BigDecimal sum = casslvo.getSum() == null ? BigDecimal.ZERO : casslvo.getSum();
			BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO : casslvo.getMoney();
			String remark = casslvo.getRemark();		
			node.append("{\"id\":\"").append(escapeJson(String.valueOf(pslvo.getOid()))).append("\",");
			node.append("\"struId\":\"").append(pslvo.getStruId() == null ? "" : escapeJson(pslvo.getStruId())).append("\",");
			node.append("\"productName\":\"").append(pslvo.getName() == null ? "" : escapeJson(pslvo.getName())).append("\",");
			
			// check is the leaf flag as the text "true" or "false".
			node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
			if(pslvo.isLeaf()){
				// The area column comes from the subject line's assign type (see
				// getAssignTypeArea); branch rows always show 0.00.
				BigDecimal area = this.getAssignTypeArea(assignType, pslvo);
				if(area == null){
					area = BigDecimal.ZERO;
				}
				node.append("\"area\":\"").append(area.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");				
			} else {
				node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
			}
			// These four area columns print "0" without decimals when the value is null; otherwise
			// they print two rounded places.
			node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea()==null?BigDecimal.ZERO : pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");				
			node.append("\"coverArea\":\"").append(pslvo.getOccupyArea()==null?BigDecimal.ZERO : pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");				
			node.append("\"salableArea\":\"").append(pslvo.getSaleableArea()==null?BigDecimal.ZERO : pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");				
			node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea()==null?BigDecimal.ZERO : pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
			
			node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
			node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
			node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
			node.append("\"remark\":\"").append(remark == null ? "" : escapeJson(remark)).append("\",");			
			// The parent id is the struId without its last four characters, so "00010002" points
			// to "0001" and top-level rows get "", matching how the tree is walked.
			node.append("\"_parentId\":\"").append(escapeJson(pslvo.getStruId().substring(0,(pslvo.getStruId().length()-4)))).append("\"}");
			
			return node.toString();
		}
		
		/**
		 * 转义JSON字符串值中的特殊字符
		 * @param value
		 * @return
		 */
		private String escapeJson(String value) {
			// Null becomes the empty string.
			if(value == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder(value.length());
			for(int k = 0; k < value.length(); k++) {
				char c = value.charAt(k);
				// Quotes and backslashes get backslash escapes, and angle brackets and the
				// ampersand are written as unicode escapes.
				switch(c) {
					case '"': sb.append("\\\""); break;
					case '\\': sb.append("\\\\"); break;
					case '<': sb.append("\\u003c"); break;
					case '>': sb.append("\\u003e"); break;
					case '&': sb.append("\\u0026"); break;
					default:
						// Control characters below 0x20 and the separators U+2028 and U+2029
						// become four-digit hex unicode escapes; e.g. a tab (0x09) is written as a
						// backslash followed by u0009.
						if(c < 0x20 || c == 0x2028 || c == 0x2029) {
							sb.append(String.format("\\u%04x", (int) c));
						} else {
							sb.append(c);
						}
				}
			}
			return sb.toString();
		}
		
		/**
		 * 计算行集合的数目
		 * @param lines
		 * @return
		 */
		private int countLines(Collection lines){
			// Counts elements whose oprStatus is not 3; a null or empty collection gives 0, and
			// each element must be an IBfpValueObject.
			int i = 0;
			if(lines !=null && lines.size() > 0){
				Iterator iter = lines.iterator();
				while(iter.hasNext()){
					IBfpValueObject valueObject = (IBfpValueObject)iter.next();
					if(valueObject.getOprStatus() != 3) i++;
				}
			} else {
				return i;
			}
			return i;
		}
		
		/**
		 * 根据合同拆分单位的属性值取到相对应的pslvo中建筑面积,占地面积,可销售面积, 可用面积 
		 * @param assignType
		 * @param pslvo
		 * @return
		 */
		public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo){
			// Assign type 1 reads the building area, 2 the occupied area, 3 the saleable area and
			// 4 the usable area; any other type gives zero. The result is null when the chosen
			// area is null, which parseSubjectTreeToOpenNode turns into zero.
			BigDecimal area = BigDecimal.ZERO;
			if(assignType == 1){
				area = pslvo.getBuildingArea();	
			} else if(assignType == 2){
				area = pslvo.getOccupyArea();
			}else if(assignType == 3){
				area = pslvo.getSaleableArea();
			}else if(assignType == 4){
				area = pslvo.getUsableArea();
			}else {
				area = BigDecimal.ZERO;
			}
			return area;		
		}

		/**
		 * 根据所选合同显示合同相应的信息
		 */
		public void displayContractInfo() throws BfpException {			
			// Choosing a contract clears the existing details: status-1 lines are removed and the
			// others are marked deleted. It then recomputes contract and plan figures and
			// re-renders the form.
			super.parseModeal();
			IBfpValueObject bfpValueObject = getValueObject();
			removeAllDetail(bfpValueObject);
			initContractInfo(bfpValueObject);
			// When the header's oprStatus is 2, the company and project components are given a
			// status through enrollComponentStatus.
			if(bfpValueObject.getOprStatus() == 2){
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
			}
			addInitData("oprValueObject", bfpValueObject);
			enrollOprValueObject(bfpValueObject);
			initEditUI();			
		}
		
		/**
		 * 初始化所选合同
		 * @param bfpValueObject
		 * @throws BfpException
		 */
		public void initContractInfo(IBfpValueObject bfpValueObject) throws BfpException {
			// Fills the contract-derived header fields: the alteration total from the
			// getAlterationVAmount service, the original effective amount, and their sum with
			// nulls as zero (e.g. 1000 plus 200 gives 1200). It also sets the contract's party B
			// as supplier and takes over its plan. With no contract, all five fields are cleared.
			ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)bfpValueObject;
			ContractVO contractVO = contractAlterationEstimateVO.getContract();
			if(contractVO != null){
				BigDecimal alterationAmount = new BigDecimal(0).setScale(2);
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(contractVO,ContractVO.class));
				alterationAmount = (BigDecimal)InvokeCtrlService("getAlterationVAmount",serviceParamList);
				contractAlterationEstimateVO.setAlterationAmount(alterationAmount);
				contractAlterationEstimateVO.setContractAmount(contractVO.getOriginalEffectiveAmount());
				contractAlterationEstimateVO.setContractAndAlterationSum((contractVO.getOriginalEffectiveAmount() == null?new BigDecimal(0):contractVO.getOriginalEffectiveAmount()).
						add(alterationAmount==null?new BigDecimal(0):alterationAmount));
				contractAlterationEstimateVO.setSupplier(contractVO.getPartB());
				contractAlterationEstimateVO.setContractPlan(contractVO.getContractPlan());
			} else {
				contractAlterationEstimateVO.setAlterationAmount(null);
				contractAlterationEstimateVO.setContractAmount(null);
				contractAlterationEstimateVO.setContractAndAlterationSum(null);
				contractAlterationEstimateVO.setSupplier(null);
				contractAlterationEstimateVO.setContractPlan(null);
			}
			// Runs last because the plan surplus subtracts the contract-and-alteration sum set
			// just above.
			initContractPlanInfo(contractAlterationEstimateVO,contractVO);
		}
		
		/**
		 * 初始化合同规划金额
		 * @param bfpValueObject
		 * @param contractVO
		 */
		public void initContractPlanInfo(IBfpValueObject bfpValueObject,ContractVO contractVO){
			// The estimate's own plan takes precedence over the contract's. Surplus is the plan
			// amount minus the contract-and-alteration sum, with nulls as zero; e.g. 1500 minus
			// 1200 leaves 300, which submitValidate then compares with the estimate amount.
			// Without a plan, both fields are null and that check is skipped.
			ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)bfpValueObject;
			ContractPlanBookVO ContractPlanBookVO = null;
			if(contractAlterationEstimateVO.getContractPlan() != null){
				ContractPlanBookVO = contractAlterationEstimateVO.getContractPlan();
			} else if(contractVO != null){
				ContractPlanBookVO = contractVO.getContractPlan();
			}
			if(ContractPlanBookVO != null){
				contractAlterationEstimateVO.setContractPlanAmount(ContractPlanBookVO.getAmount());
				contractAlterationEstimateVO.setContractPlanSurplus((ContractPlanBookVO.getAmount()==null?new BigDecimal(0):ContractPlanBookVO.getAmount()).
																subtract(contractAlterationEstimateVO.getContractAndAlterationSum() == null?
																		new BigDecimal(0):contractAlterationEstimateVO.getContractAndAlterationSum()));
			} else {
				contractAlterationEstimateVO.setContractPlanAmount(null);
				contractAlterationEstimateVO.setContractPlanSurplus(null);
			}
		}	
		
		
		public void changeProject() throws BfpException {	
			// Switching project discards the current voucher: its details are cleared, and a fresh
			// value object with the createNewValueObject defaults and the new project replaces it.
			super.changeProject();
			ContractAlterationEstimateVO contractAlterationEstimateVO=(ContractAlterationEstimateVO)getValueObject();
			removeAllDetail(contractAlterationEstimateVO);
			IProjectVO project = contractAlterationEstimateVO.getProject();
			// The project is also put into the activity context under "project".
			getBfpActivityContext().put("project", project);
			ContractAlterationEstimateVO bfpValueObject = (ContractAlterationEstimateVO)createNewValueObject();
			bfpValueObject.setProject(project);
			removeAllDetail(contractAlterationEstimateVO);
			enrollOprValueObject(bfpValueObject);
			// The voucherID component is given a status and setContinueSave is called before the
			// new object is handed to the form.
			this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
			addInitData("oprValueObject", bfpValueObject);	
			this.setContinueSave();
		}
		
		public void setQeruySchemeParam() throws BfpException {
			// Sets the extra where clause used by the prompt picker named in the component
			// parameter, and always answers "true".
			setUiEvent(true);
			super.parseModeal();
			String component = getParameter("component");
			ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)getValueObject();
			if(component != null && component.equals("contract")){
				// Contracts offered are those with status 3 on the same project, or with no
				// project when the voucher has none.
				if(contractAlterationEstimateVO.getProject() != null){
					// 转义单引号，防止拼接查询条件被注入
					String projectOid = String.valueOf(contractAlterationEstimateVO.getProject().getOid()).replace("'", "''");
					String hql = " and ContractVO.project.oid = '" + projectOid + "' " +
							 	 " and ContractVO.status = "+3+" ";
					getBfpActivityContext().put("promptParamCustomWhere", hql);
				} else {
					String hql = " and ContractVO.project is null  and ContractVO.status = 3 ";
					getBfpActivityContext().put("promptParamCustomWhere", hql);
				}
			} else if(component != null && component.equals("projectSubject")){
				ContractPlanBookVO ContractPlanBookVO = contractAlterationEstimateVO.getContractPlan();
				if(ContractPlanBookVO != null){
					// Subject pickers are limited to the accounts of the plan's subject lines,
					// with closeDefaultMClassPermission set to true; without a plan, no clause is
					// set.
					String subjectOidsString = getSubjectOidsByContractPlan(ContractPlanBookVO,"projectSubject");
					getBfpActivityContext().put("closeDefaultMClassPermission", true);
					getBfpActivityContext().put("promptParamCustomWhere", " and ProjectAccountLineVO.oid in ("+subjectOidsString+")");
				}
			} else if(component != null && component.equals("companySubject")){
				ContractPlanBookVO ContractPlanBookVO = contractAlterationEstimateVO.getContractPlan();
				if(ContractPlanBookVO != null){
					String subjectOidsString = getSubjectOidsByContractPlan(ContractPlanBookVO,"companySubject");
					getBfpActivityContext().put("closeDefaultMClassPermission", true);
					getBfpActivityContext().put("promptParamCustomWhere", " and CmpAndProAccountLineVO.oid in ("+subjectOidsString+")");
				}
			} else {
				// Any other component uses the inherited query settings.
				super.setQeruySchemeParam();
			}
			addInitData("returnValue", "true");
		}
		
		/**
		 * 根据规划获得各个科目的条件oid
		 * @param ContractPlanBookVO
		 * @param subjectType
		 * @return
		 */
		public String getSubjectOidsByContractPlan(ContractPlanBookVO ContractPlanBookVO,String subjectType){
			// Builds a quoted IN list of the plan's account oids for the given type; e.g. oids a
			// and b give 'a','b'. An empty plan gives '', and a line without the account adds an
			// empty entry.
			StringBuffer subjectOids = new StringBuffer("'");
			Collection targetCollection = ContractPlanBookVO.getLine("contractPlanBookSubjectLine");
			if(targetCollection != null && targetCollection.size() > 0){
				Iterator targetIterator = targetCollection.iterator();
				while (targetIterator.hasNext()) {
					ContractPlanBookSubjectLineVO targetVO = (ContractPlanBookSubjectLineVO) targetIterator.next();
					if(subjectType.equals("projectSubject")){
						subjectOids.append(targetVO.getProjectAccount()==null?"":targetVO.getProjectAccount().getOid());
					} else if(subjectType.equals("companySubject")){
						subjectOids.append(targetVO.getCompanyAccount()==null?"":targetVO.getCompanyAccount().getOid());
					}
					if(targetIterator.hasNext()){
						subjectOids.append("','");
					}
				}
			}
			subjectOids.append("'");
			return subjectOids.toString();
		}
		
		/**
		 * 校验列表中是否有选择相同的科目
		 * @throws BfpException
		 */
		public void validateSubjectSignl() throws BfpException {			
			// Called with the parameters lineOid and subjectOid. It reports whether another live
			// line already uses that account, then looks up a default price and measure unit for
			// the account. The reply is result@#$message@#$data, where data is price:name,code,oid
			// of the unit.
			setUiEvent(true);
			super.parseModeal();
			ContractAlterationEstimateVO contractAlterationEstimateVO = (ContractAlterationEstimateVO)this.getValueObject();
			ContractAlterationEstSubjectLineVO currentAlterationEstSubjectLineVO=new ContractAlterationEstSubjectLineVO();
			boolean validateResult = true;
			StringBuffer message = new StringBuffer();
			StringBuffer data=new StringBuffer();
			try{
				String lineOid = getParameter("lineOid");
				String subjectOid = getParameter("subjectOid");
				Collection subjectCollection = contractAlterationEstimateVO.getLine("contractAlterationEstSubjectLine");
				if(subjectCollection != null && subjectCollection.size() > 0){
					Iterator iterator = subjectCollection.iterator();
					while (iterator.hasNext()) {
						ContractAlterationEstSubjectLineVO contractAlterationEstSubjectLine = (ContractAlterationEstSubjectLineVO) iterator.next();
						if(contractAlterationEstSubjectLine.getOprStatus() == 3) continue;
						HdVoucherDetailVO hdVoucherDetailVO = null;
						if(contractAlterationEstimateVO.getProject() != null){
							// Account objects are cast to HdVoucherDetailVO to read their oid and
							// name.
							hdVoucherDetailVO = (HdVoucherDetailVO)contractAlterationEstSubjectLine.getProAccount();
						} else {
							hdVoucherDetailVO = (HdVoucherDetailVO)contractAlterationEstSubjectLine.getCmpAccount();
						}
						
						// Remembers the line being edited so it can receive the measure unit found
						// below; if no line matches, the unit goes to a new line that is in no
						// collection.
						if(contractAlterationEstSubjectLine.getOid().equals(lineOid)){
							currentAlterationEstSubjectLineVO = contractAlterationEstSubjectLine;
						}
						if(hdVoucherDetailVO != null && hdVoucherDetailVO.getOid().equals(subjectOid)
								&&(!contractAlterationEstSubjectLine.getOid().equals(lineOid))) {
							validateResult = false;
							message.append("当前所选科目: "+BeanUtils.getProperty(hdVoucherDetailVO, "name")+" 已经在成本归集行中存在,请核实!");
						}
					}
				}
				
				BigDecimal price = new BigDecimal(0).setScale(2);
				MeasureUnitVO measureUnitVO  =  null;
				SubjectLineVO subjectLineVO = null;
				
				// The contract's own subject line for the account is preferred; the plan's subject
				// line is used only when the contract has none.
				if(contractAlterationEstimateVO.getContract() != null){
					Collection subjectLineCollection = contractAlterationEstimateVO.getContract().getLine("subjectLine");
					if(subjectLineCollection != null && subjectLineCollection.size() > 0){
						Iterator iterator = subjectLineCollection.iterator();
						while (iterator.hasNext()) {
							SubjectLineVO tempSubjectLineVO = (SubjectLineVO) iterator.next();
							HdVoucherDetailVO hdVoucherDetailVO = null;
							if(contractAlterationEstimateVO.getProject() != null){
								hdVoucherDetailVO = (HdVoucherDetailVO)tempSubjectLineVO.getProAccount();
							} else {
								hdVoucherDetailVO = (HdVoucherDetailVO)tempSubjectLineVO.getCmpAccount();
							}
							if(hdVoucherDetailVO != null && hdVoucherDetailVO.getOid().equals(subjectOid)){
								subjectLineVO = tempSubjectLineVO;
								break;
							}
						}
					}
				}
				ContractPlanBookSubjectLineVO targetVO = null;
				if(contractAlterationEstimateVO.getContractPlan() != null){
					Collection targetCollection = contractAlterationEstimateVO.getContractPlan().getLine("contractPlanBookSubjectLine");
					if(targetCollection != null && targetCollection.size() > 0){
						Iterator targetIterator = targetCollection.iterator();
						while (targetIterator.hasNext()) {
							ContractPlanBookSubjectLineVO tempTargetVO = (ContractPlanBookSubjectLineVO) targetIterator.next();
							HdVoucherDetailVO hdVoucherDetailVO = null;
							if(contractAlterationEstimateVO.getProject() != null){
								hdVoucherDetailVO = (HdVoucherDetailVO)tempTargetVO.getProjectAccount();
							} else {
								hdVoucherDetailVO = (HdVoucherDetailVO)tempTargetVO.getCompanyAccount();
							}
							if(hdVoucherDetailVO != null && hdVoucherDetailVO.getOid().equals(subjectOid)){
								targetVO = tempTargetVO;
								break;
							}
						}
					}
				}
				
				if(subjectLineVO != null) {
					price = subjectLineVO.getUnit();
					measureUnitVO = subjectLineVO.getMeasureUnit();	
				} else if(targetVO != null) {
					price = targetVO.getPrice();
					measureUnitVO = targetVO.getUnit();
				}
				
				// A null price leaves data without the price and colon. With price 12.50 and a
				// unit, data is "12.50:" followed by the unit's name, code and oid.
				data.append(price == null?"":price+":");
				if(measureUnitVO !=null){
					data.append(measureUnitVO.getName()+","+measureUnitVO.getCode()+","+measureUnitVO.getOid());
					currentAlterationEstSubjectLineVO.setMeasureUnit(measureUnitVO);
				}else {
					data.append("");
				}
			}  catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} finally {
				// finally makes sure the page always gets a reply, even after a reflection error.
				addInitData("returnValue", validateResult+"@#$"+message.toString()+"@#$"+data.toString());
			}
		}
		
		
		/**
		 * 删除ValueObject中的所有Detail
		 * 
		 */
		private void removeAllDetail(IBfpValueObject valueobject){
			// Lines with status 1 are removed through the iterator, which avoids a
			// ConcurrentModificationException; all other lines are kept and marked deleted
			// together with their children.
			Map lines = ((IHdVO) valueobject).getAllDetail();
			if (lines != null) {
				Iterator it = lines.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					Collection line = (Collection) entry.getValue();
					if (line != null) {
						Iterator iter = line.iterator();
						while (iter.hasNext()) {
							IDetailValueObject valueObject1 = (IDetailValueObject) iter.next();
							if (valueObject1.getOprStatus() == 1) {
								iter.remove();
							} else { // 标记为删除
								deleteOprStatus(valueObject1);
							}
						}
					}
				}
			}
		}
		
		/**
		 * 递归Detail删除标记
		 * @param valueObject
		 */
		private void deleteOprStatus(IDetailValueObject valueObject){				
			valueObject.setOprStatus((short) 3);	
			Map lines = valueObject.getLines();
			if(lines != null && !lines.isEmpty()){
				Iterator it = lines.keySet().iterator();
				while (it.hasNext()) {
					String linePropertyCode = (String)it.next();
					Collection detail = valueObject.getLine(linePropertyCode);
					if(detail != null && !detail.isEmpty()) {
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
		 * 修改科目行的金额时,返回科目金额减去产品分摊金额合计后的值
		 * @throws BfpException
		 */
		public void subjectLineMoneyChange() throws BfpException {
			// Finds the subject line by lineOid and returns its money minus the money of its live
			// product allocations, with nulls as zero; e.g. 100 minus 30 and 50 gives 20. Without
			// allocations, the money itself is returned. With no lines, an empty lineOid or no
			// match, no returnValue is set.
			setUiEvent(true);
			super.parseModeal();
			ContractAlterationEstimateVO vo = (ContractAlterationEstimateVO)getValueObject();
			Collection<ContractAlterationEstSubjectLineVO> subjectLines = vo.getLine("contractAlterationEstSubjectLine");
			String lineOid = getParameter("lineOid");
			if(subjectLines == null || StringUtils.isEmpty(lineOid)) {
				return;
			} else {
				Iterator iterator = subjectLines.iterator();
				while (iterator.hasNext()) {
					ContractAlterationEstSubjectLineVO subjectLine = (ContractAlterationEstSubjectLineVO) iterator.next();
					if(subjectLine.getOid().equals(lineOid)) {
						BigDecimal subjectMoney = subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney();
						Collection<ContractAlterationProductAssignLineVO> productAssignLines = subjectLine.getLine("contractAlterationProductAssignLine");
						if(productAssignLines != null && productAssignLines.size() > 0) {
							BigDecimal totalUnAssignMoney = BigDecimal.ZERO;
							for(ContractAlterationProductAssignLineVO productAssignLine : productAssignLines) {
								if(productAssignLine.getOprStatus() == 3) {
									continue;
								}
								totalUnAssignMoney = totalUnAssignMoney.add(productAssignLine.getMoney() == null ? BigDecimal.ZERO : productAssignLine.getMoney());
							}
							addInitData("returnValue", subjectMoney.subtract(totalUnAssignMoney));
						} else {
							addInitData("returnValue", subjectMoney);
						}
						return;
					}
				}
			}
		}
}
