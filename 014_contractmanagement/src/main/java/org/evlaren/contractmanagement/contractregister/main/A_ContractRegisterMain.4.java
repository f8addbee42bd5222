package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.InquiryPricePurchasingLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseApplyVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.InquiryPurchasingLineVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchaseSubjectLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain,
		IAssignMain, IPHdVoucherEditMain {
	/**
	 * 生成采购计划科目行的XML
	 * 
	 * @return
	 */
	private String getPurchasePlanSubjectXMl(PurchasePlanVO purchasePlan) {
		// Each subject line becomes a SubjectLine holding one oid. The oid comes from the project
		// account when the plan has a project, and from the company account otherwise. The
		// matching account must be non-null on every line.
		Element subjectLines = new Element("subjectLines"); // subjectLines
		Iterator<PurchaseSubjectLineVO> it = purchasePlan.getSubjectLines()
				.iterator();
		while (it.hasNext()) {
			PurchaseSubjectLineVO subject = it.next();
			Element subjectLine = new Element("SubjectLine"); // subjectLine
			// oid
			Element oid = new Element("oid");
			if (purchasePlan.getProject() != null) {
				oid.addContent(new Text(subject.getProAccount().getOid()));
			} else {
				oid.addContent(new Text(subject.getCmpAccount().getOid()));
			}
			subjectLine.addContent(oid);
			subjectLines.addContent(subjectLine);
		}

		// The XML is pretty-printed with tab indents and "\n" line ends. The result looks like
		// "<subjectLines>\n\t<SubjectLine>\n\t\t<oid>…".
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8"); // xml头及编码方式
		format.setIndent("	"); // 设置缩进，为制表符
		format.setLineSeparator("\n"); // 设置换行符
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(subjectLines);
	}

	/**
	 * 生成合同产品行的XML
	 * 
	 * @return
	 */
	private Object getProductLineXMl() {
		ContractVO contract = (ContractVO) getValueObject();
		Element productLines = new Element("productLines"); // productLines

		// A null contract or an empty product line set still yields an empty <productLines/>
		// element, not null.
		if (contract != null && contract.getContractProductLine() != null
				&& !contract.getContractProductLine().isEmpty()) {
			Iterator<ContractProductLineVO> it = contract
					.getContractProductLine().iterator();
			while (it.hasNext()) {
				ContractProductLineVO productLineVO = it.next();
				Element productLine = new Element("productLine"); // productLine

				// product
				Element product = new Element("product"); // product
				// A line without a product writes an empty product oid. It also writes "false" for
				// specifyBrand and checkPrice.
				product.addContent(new Text(productLineVO.getProduct() == null ? ""
						: productLineVO.getProduct().getOid()));
				productLine.addContent(product);

				// specifyBrand
				Element specifyBrand = new Element("specifyBrand"); // specifyBrand
				specifyBrand
						.addContent(new Text(
								String.valueOf(productLineVO.getProduct() == null ? false
										: productLineVO.getProduct()
												.isSpecifyBrand())));
				productLine.addContent(specifyBrand);

				// checkPrice
				Element checkPrice = new Element("checkPrice"); // checkPrice
				checkPrice.addContent(new Text(String
						.valueOf(productLineVO.getProduct() == null ? false
								: productLineVO.getProduct().isCheckPrice())));
				productLine.addContent(checkPrice);

				// measureUnits
				Element measureUnits = new Element("measureUnits"); // measureUnits
				// 获取计量单位
				MeasureUnitVO unit = productLineVO.getUnit() == null ? (productLineVO
						.getProduct() == null ? null : productLineVO
						.getProduct().getMeasureUnits())
						: productLineVO.getUnit();
				// 加入属性
				measureUnits.setAttribute("scale",
						String.valueOf(unit == null ? "" : unit.getScale()));
				measureUnits.addContent(new Text(String.valueOf(unit == null ? ""
						: unit.getOid())));
				productLine.addContent(measureUnits);

				productLines.addContent(productLine);
			}
		}

		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8"); // xml头及编码方式
		format.setIndent("	"); // 设置缩进，为制表符
		format.setLineSeparator("\n"); // 设置换行符
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(productLines);
	}

	/**
	 * Puts the summed settlement money of the contract under "settlement". If the lookup returns
	 * null or an empty list, the entry is null rather than a zero-amount object.
	 */
	private void initialSettlementInfo() throws BfpException {
		ContractVO contract = (ContractVO) getValueObject();
		ContractSettlementVVO settlement = null;
		List list = getSettlementByContract(contract, 0);
		if (list != null && !list.isEmpty()) {
			settlement = new ContractSettlementVVO();
			BigDecimal settlementMoney = BigDecimal.ZERO;
			Iterator it = list.iterator();
			while (it.hasNext()) {
				ContractSettlementVVO columns = (ContractSettlementVVO) it
						.next();
				if (columns != null) {
					// A row with no settlement money counts as zero, so one blank row does not
					// break the total. Rows 100, null, 50 give 150.
					BigDecimal c = columns.getSettlementMoney() == null ? BigDecimal.ZERO
							: columns.getSettlementMoney();
					settlementMoney = settlementMoney.add(c);
				}
			}
			settlement.setSettlementMoney(settlementMoney);
		}
		addInitData("settlement", settlement);
	}

	@Override
	public void checkContract() throws BfpException {
		setUiEvent(true);
		String result = "true";
		ContractVO contractVO = (ContractVO) getCurrentValueObject();
		if (contractVO != null) {
			// 判断合同状态是否是作废.
			if (contractVO.getStatus() == 7) {
				result = "当前合同已经作废，不能修改！";
			}

			// 判断是否有进度结算
			if (getProgressSettlementList(contractVO) != null) {
				result = "当前合同已经进度结算，不能修改！";
			}

			// 判断是否有付款计划
			if (getPaymentPlanList(contractVO) != null) {
				result = "当前合同已经申请付款，不能修改！";
			}

			// 判断是否有结算
			if (getSettlementByContract(contractVO) != null) {
				result = "当前合同已经结算，不能修改！";
			}
		}
		addInitData("returnValue", result);
	}

	/**
	 * 改变合同类别时,带出相关的方法
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeContractType() throws BfpException {
		// Writes "oid^name^code" of the contract type's purchase department straight to the
		// response. The body is empty when the type has no department. OGNL failures are printed
		// and leave the part unset.
		BfpValueObject department = null;
		ContractVO vo = (ContractVO) getValueObject();
		try {
			// 获取当前选中的合同类别的采购部门.
			if (vo.getContractType() != null) {
				// The department is read from the contract type only when a type is chosen. With
				// no type, the purchase department on the contract is left unchanged.
				department = (BfpValueObject) Ognl.getValue(
						"contractType.purchaseDept", vo);
			}
		} catch (OgnlException e) {
			e.printStackTrace();
		}
		// 如果当前合同类别的采购部门不为空,设置当前部门数据到合同VO中.
		if (department != null) {
			try {
				Ognl.setValue("purchaseDept", getValueObject(), department);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		// 拼接当前部门数据.
		StringBuilder sb = new StringBuilder();
		if (department != null) {
			try {
				sb.append(Ognl.getValue("oid", department)).append("^").append(
						Ognl.getValue("name", department)).append("^").append(
						Ognl.getValue("code", department));
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(sb.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 改变采购计划方法
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changePurchaseProgramme() throws BfpException {
		setUiEvent(true);
		parseModeal();
		ContractVO vo = (ContractVO) getValueObject();
		if (vo != null) {
			PurchaseProgrammeVO purchaseProgramme = vo.getPurchaseProgramme();
			if (purchaseProgramme != null
					&& purchaseProgramme.getPurchasePlan() != null) {
				vo.setPartB(purchaseProgramme.getSupplier());
				vo
						.setContractSource(purchaseProgramme.getPurchasePlan()
								.getPurchaseForm());
				vo.setPurchaseDept(purchaseProgramme.getPurchasePlan()
						.getPurchaseDepartment());
				vo.setPurchaseForm(purchaseProgramme.getPurchasePatternD());
				// This overwrites the contract source set from the plan's purchase form a few
				// lines above. The value from the pattern object, or the raw pattern number, is
				// the one that sticks.
				vo.setContractSource(purchaseProgramme.getPurchasePatternD() == null ? purchaseProgramme
						.getPurchasePattern()
						: purchaseProgramme.getPurchasePatternD().getType());
				// Only patterns 4 and 3 require isWhetherContract before party A and the amount
				// are copied. Every other pattern copies the amount unconditionally and never sets
				// party A.
				if (purchaseProgramme.getPurchasePattern() == 4) {
					if (purchaseProgramme.isWhetherContract()) {
						vo.setPartA(purchaseProgramme.getPurchasePlan()
								.getConstructionUnit());
						vo.setOriginalEffectiveAmount(purchaseProgramme
								.getPurchasePlan().getGetAmount());
					}
				} else if (purchaseProgramme.getPurchasePattern() == 3) {
					if (purchaseProgramme.isWhetherContract()) {
						vo.setPartA(purchaseProgramme.getPurchasePlan()
								.getConstructionUnit());
						vo.setOriginalEffectiveAmount(purchaseProgramme
								.getPurchasePlan().getGetAmount());
					}
					// Lines are copied only when the direct purchase apply has both a supplier and
					// at least one inquiry line. Otherwise the contract's existing inquiry price
					// lines are left as they were.
					Collection<InquiryPricePurchasingLineVO> inquiryPricePurchasingLine = vo
							.getInquiryPricePurchasingLine();
					if (inquiryPricePurchasingLine == null) {
						inquiryPricePurchasingLine = new HashSet<InquiryPricePurchasingLineVO>();
					}
					DirectPurchaseApplyVO directPurchaseApplyVO = getDirectPurchaseApplyByPurchasePlan(purchaseProgramme
							.getPurchasePlan());
					if (directPurchaseApplyVO != null
							&& directPurchaseApplyVO.getSupplier() != null
							&& directPurchaseApplyVO
									.getInquiryPurchasingLine() != null
							&& !directPurchaseApplyVO
									.getInquiryPurchasingLine().isEmpty()) {
						vo.removeAllLine("inquiryPricePurchasingLine");
						Collection<InquiryPurchasingLineVO> coll = directPurchaseApplyVO
								.getInquiryPurchasingLine();

						for (InquiryPurchasingLineVO inquityP : coll) {
							// Each copied line gets a fresh oid from the current login's
							// connection and status 1. Its parent is this contract, so it is
							// handled as a newly added detail row.
							InquiryPricePurchasingLineVO line = (InquiryPricePurchasingLineVO) createNewDetailValueObject(getDetailMClass("inquiryPricePurchasingLine"));
							line
									.setOid(ObjectIdGenerator
											.generateId(ServiceContext
													._singleton()
													.getConnection(getLoginNo())));
							line.setParent(vo);
							line.setOprStatus((short) 1);
							line.setIndex(inquityP.getIndex());
							line.setSupplier(inquityP.getSupplier());
							line.setEnquiryDate(inquityP.getEnquiryDate());
							line.setQuotationAmount(inquityP
									.getQuotationAmount());
							line.setCommitment(inquityP.getCommitment());
							line.setRemarks(inquityP.getRemarks());
							inquiryPricePurchasingLine.add(line);
						}
						vo.setInquiryPricePurchasingLine(inquiryPricePurchasingLine);
					}
				} else {
					vo.setOriginalEffectiveAmount(purchaseProgramme
							.getPurchasePlan().getGetAmount());
				}
				// These components are re-registered after the programme fills in the contract.
				// This lets the UI pick up the new company, project and party B.
				enrollComponentStatus("model.oprValueObject.company", true,
						true);
				enrollComponentStatus("model.oprValueObject.project", true,
						true);
				enrollComponentStatus(
						"model.oprValueObject.partB.name", true, true);
				vo.setProject(purchaseProgramme.getPurchasePlan().getProject());
			}
		}
		// Whether automatic voucher numbering is on decides the second argument for the voucher ID
		// field. It is set on every call, even when no programme or plan is chosen.
		if (isAutoGenVoucherID()) {
			enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		} else {
			enrollComponentStatus("model.oprValueObject.voucherID", false, true);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	/**
	 * 根据采购计划抓取中标的信息
	 * 
	 * @param purchasePlanVO
	 * @return
	 * @throws BfpException
	 */
	public DecideMarkedVO getDecideMarkedByPurchasePlan(
			PurchasePlanVO purchasePlanVO) throws BfpException {
		if (purchasePlanVO == null) {
			return null;
		}
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(purchasePlanVO);
		param.setParamType(PurchasePlanVO.class);
		paramList.add(param);
		DecideMarkedVO decideMarkedVO = (DecideMarkedVO) InvokeCtrlService(
				"findDecideMarkedByPurchasePlan", paramList);
		return decideMarkedVO;
	}

	/**
	 * 根据采购计划抓取直接询价的信息
	 * 
	 * @param purchasePlanVO
	 * @return
	 * @throws BfpException
	 */
	public DirectPurchaseApplyVO getDirectPurchaseApplyByPurchasePlan(
			PurchasePlanVO purchasePlanVO) throws BfpException {
		if (purchasePlanVO == null) {
			return null;
		}
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(purchasePlanVO);
		param.setParamType(PurchasePlanVO.class);
		paramList.add(param);
		DirectPurchaseApplyVO directPurchaseApplyVO = (DirectPurchaseApplyVO) InvokeCtrlService(
				"findDirectPurchaseApplyByPurchasePlan", paramList);
		return directPurchaseApplyVO;
	}

	/**
	 * 选择采购申请单，自动带出乙方，投标人的信息.
	 * 
	 * @throws BfpException
	 */
	public void getPartBByPurchaseApply() throws BfpException {
		PurchasePlanVO purchaseApply = (PurchasePlanVO) BfpBeanUtils
				.getValueByProperty(getValueObject(), "purchaseApply");
		StringBuilder sb = new StringBuilder();

		// Purchase form 2 takes party B from the direct purchase apply. Any other form takes it
		// from the tender decision's winning provider. Either way, the response is
		// "oid^name^code^price", e.g. "P1^Name^C01^1000". It is empty when no supplier is found.
		if (purchaseApply.getPurchaseForm() == 2) {
			DirectPurchaseApplyVO directPurchaseApplyVO = getDirectPurchaseApplyByPurchasePlan(purchaseApply);
			if (directPurchaseApplyVO != null
					&& directPurchaseApplyVO.getSupplier() != null) {
				ProviderDirectoryVO providerDirectory = directPurchaseApplyVO
						.getSupplier();
				BfpBeanUtils.setValue(getValueObject(), "partB",
						providerDirectory, new Class[0]);
				// 拼接乙方数据.
				sb
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "oid")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "name")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "code")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										directPurchaseApplyVO, "budgetcost"));
			}
		} else {
			DecideMarkedVO decideMarkedVO = getDecideMarkedByPurchasePlan(purchaseApply);
			if (decideMarkedVO != null
					&& decideMarkedVO.getPitchProvider() != null) {
				ProviderDirectoryVO providerDirectory = decideMarkedVO
						.getPitchProvider();
				BfpBeanUtils.setValue(getValueObject(), "partB",
						providerDirectory, new Class[0]);
				sb
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "oid")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "name")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "code")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										decideMarkedVO, "pitchProviderPrice"));
			}
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(sb.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 改变非关联项目合同的方法.
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeUnProjectContract() throws BfpException {
		// Clears project and develop process, then replaces the edit object with a new ContractVO.
		// The new object keeps only the unProjectContract flag and a null project.
		initEditUI();
		ContractVO vo = (ContractVO) getValueObject();
		if (vo != null) {
			vo.setProject(null);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			vo.setDevelopProcess(null);
			enrollComponentStatus("model.oprValueObject.developProcess", true,
					true);
		}
		// Company is re-enabled only for status 2.
		if (vo.getOprStatus() == 2) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		addInitData("oprValueObject", vo);
		// The project was cleared just above, so this branch runs whenever the contract exists.
		if (vo.getProject() == null) {
			ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(vo,
					"project");
			ContractVO bfpObject = (ContractVO) createNewValueObject();
			if (project != null) {
				BfpBeanUtils.setValue(bfpObject, "project", project,
						new Class[] { IProjectVO.class });
			} else {
				BfpBeanUtils.setValue(bfpObject, "project", null,
						new Class[] { IProjectVO.class });
			}
			bfpObject.setUnProjectContract(vo.isUnProjectContract());
			addInitData("oprValueObject", bfpObject);
			enrollOprValueObject(bfpObject);
		}
	}

	/**
	 * 检查超长,超值提示方法.
	 * 
	 * @throws BfpException
	 */
	@Override
	public void checkWarnInfo() throws BfpException {

		setUiEvent(true);
		parseModeal();

		// parseModeal runs first so the warning check sees the values just submitted from the
		// page.
		addInitData("returnValue", super.checkWarnInfo((ContractVO) getValueObject()));
	}

	/*
	 * 公司的会计科目
	 */
	@Override
	public Map getCompanySubjectPromptpicker() {
		// Company subjects apply only to contracts without a project. With a project, an empty map
		// is returned so no filter is offered.
		Map map = new HashMap();
		if (this.getValueObject() != null
				&& ((IPDataVO) this.getValueObject()).getProject() != null) {
			return map;
		}
		ContractVO contract = (ContractVO) this.getValueObject();

		// Builds the picker query. For example, company C1 and duty department D1 give
		// "&company=C1&depart=D1&subjectType=2". The depart part is dropped when the department is
		// missing or its oid is empty.
		String param = new StringBuilder("&company=").append(
				this.getCompany().getOid()).toString();

		if (contract != null) {
			String depOid = contract.getDutyDepartment() == null ? ""
					: contract.getDutyDepartment().getOid();
			if (!depOid.equals("")) {
				param = new StringBuilder(param).append("&depart=").append(
						depOid).toString();
			}
			param = new StringBuilder(param).append("&subjectType=").append(
					2).toString();
		} else if (this.getUser() != null && this.getUser().getStaff() != null) {
			if (this.getUser().getStaff().getDepartment() != null) {
				param = new StringBuilder(param).append("&depart=").append(
						this.getUser().getStaff().getDepartment().getOid())
						.toString();
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			} else {
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			}
		}// 归属部门

		map.put("subjectLine.companySubject", param);
		return map;
	}

	/*
	 * 项目的会计科目
	 */
	@Override
	public Map getProjectSubjectPromptpicker() {
		// The mirror of the company picker: project subjects are offered only when the contract
		// has a project. The query carries no company part, e.g. "&depart=D1&subjectType=2".
		Map map = new HashMap();
		if (this.getValueObject() == null
				|| ((IPDataVO) this.getValueObject()).getProject() == null) {
			return map;
		}
		ContractVO contract = (ContractVO) this.getValueObject();

		String param = "";

		if (contract != null) {
			String depOid = contract.getDutyDepartment() == null ? ""
					: contract.getDutyDepartment().getOid();
			if (!depOid.equals("")) {
				param = new StringBuilder(param).append("&depart=").append(
						depOid).toString();
			}
			param = new StringBuilder(param).append("&subjectType=").append(
					2).toString();
		} else if (this.getUser() != null && this.getUser().getStaff() != null) {
			if (this.getUser().getStaff().getDepartment() != null) {
				param = new StringBuilder(param).append("&depart=").append(
						this.getUser().getStaff().getDepartment().getOid())
						.toString();
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			} else {
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			}
		}// 归属部门

		map.put("subjectLine.projectSubject", param);
		return map;
	}
}
