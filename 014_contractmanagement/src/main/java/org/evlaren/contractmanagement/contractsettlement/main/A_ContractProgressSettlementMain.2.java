package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * 进度款结算 客户化Main
 */
public class A_ContractProgressSettlementMain extends ContractBaseMain implements IA_ContractProgressSettlementMain, IAssignMain {

	/**
	 * 将OID转换为HQL字符串常量内容(单引号成对转义)
	 */
	private static String hqlOid(Object oid) {
		// Doubles every single quote so the OID can sit inside a quoted HQL string literal without
		// ending it early; for example, an OID of a'b becomes a''b. Non-string OIDs go through
		// String.valueOf first.
		return String.valueOf(oid).replace("'", "''");
	}

	/**
	 * 设置分配行中金额,数量,均价
	 */
	private void setProductASLineSumMoneyNumberPrice(ContractProcessProductAssignLineVO contracProcess_PALine, Map productASLineMap) {
		BigDecimal sumMoney = BigDecimal.ZERO;
		BigDecimal sumNumber = BigDecimal.ZERO;
		BigDecimal[] productAS_datas = null;
		if (contracProcess_PALine.getParent() != null && contracProcess_PALine.getProduct() != null) {
			ContractVO contract = contracProcess_PALine.getParent().getParent().getContract();
			if (contract != null) {
				if (contract.getProjectVO() != null) {
					if (contracProcess_PALine.getParent().getProjectSubject() != null) {
						// The lookup key is the subject OID followed directly by the product OID,
						// with no separator, so productASLineMap must be keyed the same way.
						// Project-bound contracts use the project subject and others use the
						// company subject.
						productAS_datas = (BigDecimal[]) productASLineMap.get(String.valueOf(contracProcess_PALine.getParent().getProjectSubject().getOid())
								+ contracProcess_PALine.getProduct().getOid());
					}
				} else {
					if (contracProcess_PALine.getParent().getCompanySubject() != null) {
						productAS_datas = (BigDecimal[]) productASLineMap.get(String.valueOf(contracProcess_PALine.getParent().getCompanySubject().getOid())
								+ contracProcess_PALine.getProduct().getOid());
					}
				}
			}
		}
		// Only a two-element array counts as data: index 0 is the summed money and index 1 is the
		// summed quantity. A null element counts as zero.
		if (productAS_datas != null && productAS_datas.length == 2) {
			if (productAS_datas[0] != null) {
				sumMoney = productAS_datas[0];
			}
			if (productAS_datas[1] != null) {
				sumNumber = productAS_datas[1];
			}
			contracProcess_PALine.setSumSettleMoney(sumMoney);
			contracProcess_PALine.setSumSettleCount(sumNumber);
			// The average price is set only when the quantity is non-zero, so a zero quantity
			// leaves the previous average untouched and avoids division by zero. Example: 1000 / 3
			// gives 333.33 at two places, rounding half up.
			if (sumNumber.compareTo(BigDecimal.ZERO) != 0) {
				contracProcess_PALine.setAveragePrice(sumMoney.divide(sumNumber, 2, BigDecimal.ROUND_HALF_UP));
			}
		}
	}

	@Override
	protected void setBFPEditTableActions() throws BfpException {
		super.setBFPEditTableActions();
		// On the read-only query card, the subject-line and product-line edit tables lose their
		// actions, so they cannot be edited.
		if ("showInformation".equals(getAction().getCode())) { // 查询功能卡片界面
			Map actions = (Map) ((Map) getModel()).get("editTableActions");
			actions.remove("contractProgressSubjectLine");
			actions.remove("contractProgressSettleProductLine");
			addInitData("editTableActions", actions);
		}
	}

	/**
	 * 设置用于搜索过滤的参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		if (properties != null) for (int i = 0; i < properties.length; i++) {
			parseBfpTableDatas(properties[i]);
		}
		String component = getParameter("component");
		ContractProgressSettlementVO settlementVVO = (ContractProgressSettlementVO) getValueObject();
		// Each component value sets a different promptParamCustomWhere fragment for the picker.
		// Every fragment begins with " and " because it is appended to an existing where clause.
		if (component != null && component.equals("contract")) {
			Map viewSchemeParam = (Map) getBfpMainContext().getContext(String.valueOf(getLoginNo()) + getParameter("activitycode"))
					.get("viewschemeparamcontract");
			if (viewSchemeParam == null) viewSchemeParam = new HashMap();
			viewSchemeParam.put("project", settlementVVO.getProject());
			getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
			// Contract picker: it keeps contracts of the same company and the same project, or
			// with no project when the bill has none. It excludes contracts that have a stop
			// application whose status is not 1 or 7, and contracts that have a settlement of type
			// 2 or 3 whose status is not 1 or 7.
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ContractVO.company.oid = '" + hqlOid(settlementVVO.getCompany().getOid()) + "'"
							+ (settlementVVO.getProject() == null ? " and ContractVO.project is null" : (" and ContractVO.project.oid = '" + hqlOid(settlementVVO.getProject().getOid()) + "'"))
							+ " and ContractVO.oid not in(select ContractStopApplyVO.contract.oid from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )"
							+ " and ContractVO.oid not in(select ContractSettlementVVO.contract from ContractSettlementVVO ContractSettlementVVO "
							+ " where ContractSettlementVVO.status !=" + 1 + " and ContractSettlementVVO.status !=" + 7 + " "
							+ " and ContractSettlementVVO.contractSettlementType in (" + 2 + ","
							+ 3 + ") )");
		} // 产品分配库存与成本归集部分
		else if (component != null && "product".equals(component)) {
			// Only the string "true" enables the filter; a missing parameter leaves the product
			// picker unfiltered.
			boolean isContract = "true".equals(getParameter("isContract"));
			if (isContract) {
				ContractVO contract = ((ContractProgressSettlementVO) getValueObject()).getContract();
				if (contract != null) {
					// 过滤合同的产品明细行
					getBfpActivityContext().put("promptParamCustomWhere", " and ContractProductLineVO.parent='" + hqlOid(contract.getOid()) + "'");
				}
			}
		} else if (component != null && "payMoneyLine".equals(component)) {
			// A company and a contract are both required before payment items can be offered. The
			// contract check throws BfpException, while the company check throws BizException.
			if (settlementVVO.getCompany() == null) {
				throw new BizException("请选择公司!");
			}
			ContractVO contract = settlementVVO.getContract();
			if (contract == null) {
				throw new BfpException("请选择合同!");
			}
			// Payment item picker: it keeps items from approved (status 3) contracts, with a
			// payment-type money nature (102) and a computation basis of 1 or 2. A basis-1 item
			// already used by another settlement is hidden, unless its payment period is 2.
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ContractPaymentItemsVO.parent.company.oid='" + hqlOid(settlementVVO.getCompany().getOid()) + "'"
							+ (settlementVVO.getProject() == null ? "" : (" and ContractPaymentItemsVO.parent.project.oid='" + hqlOid(settlementVVO.getProject().getOid()) + "'"))
							+ (settlementVVO.getContract() == null ? "" : (" and ContractPaymentItemsVO.parent.oid='" + hqlOid(settlementVVO.getContract().getOid()) + "'"))
							+ " and ContractPaymentItemsVO.parent.status=3"
							+ " and ContractPaymentItemsVO.moneyName.inExpenseProperty=102" // 资金性质是付款的.
							+ " and ContractPaymentItemsVO.computationBasis in("
							+ 1
							+ ","
							+ 2 // 计价依据是数额或比例
							+ ")"
							+ " and "
							+ " ( not exists "
							+ "(select 1 from ContractProgressSettlementVO settle"
							+ " where settle.payMoneyLine=ContractPaymentItemsVO"
							+ " and settle.payMoneyLine.computationBasis="
							+ 1
							// 收款行的计价依据是按数额,并且不是本单,则不进行过滤
							+ " and settle.oid!='"
							+ hqlOid(settlementVVO.getOid())
							+ "'"
							+ ") or ContractPaymentItemsVO.paymentPeriod="
							+ 2
							// 或者是一次付款
							+ ")");
		} // 补充合同变更
		else if (component != null && component.equals("alterName")) {
			if (settlementVVO != null) {
				ContractVO contract = settlementVVO.getContract();
				// With no contract chosen, only alterations with no contract match. Otherwise it
				// keeps alterations that either do not need settlement, or need settlement and
				// already have a settlement date.
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						(contract == null ? " and ContractAlterationVVO.contract.oid is null"
								: ((" and ContractAlterationVVO.contract.oid='" + hqlOid(contract.getOid()) + "'")))
								+ " and ((ContractAlterationVVO.settlementDate is not null and ContractAlterationVVO.needSettlement=" + 1 + ")"
								+ " or ContractAlterationVVO.needSettlement=" + 0 + ")");
			}
		}
		// 已审批的合同变更 补充合同变更
		else if (component != null && component.equals("alterAtion")) {
			if (settlementVVO.getCompany() == null) {
				throw new BizException("请选择公司!");
			}
			String hql = "";
			// Alteration picker: it is limited to the company and to status 3. The contract and
			// project conditions are added only when those fields are set.
			hql += " and ContractAlterationVVO.company.oid = '" + hqlOid(settlementVVO.getCompany().getOid()) + "'";
			hql += " and ContractAlterationVVO.status = " + 3 + " ";

			if (settlementVVO.getContract() != null) {
				hql += " and ContractAlterationVVO.contract.oid = '" + hqlOid(settlementVVO.getContract().getOid()) + "' ";
			}
			if (settlementVVO.getProject() != null) {
				hql += " and ContractAlterationVVO.project.oid = '" + hqlOid(settlementVVO.getProject().getOid()) + "' ";
			}

			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 返回 公司科目选择的过滤参数
	 */
	public Map getCompanySubjectPromptpicker() {
		Map map = new HashMap();
		// 公司
		if (getValueObject() == null || ((IPDataVO) getValueObject()).getProject() == null) {
			ContractProgressSettlementVO settlementVVO = (ContractProgressSettlementVO) getValueObject();
			String param = "&company=" + getCompany().getOid();
			if (settlementVVO != null) {
				// A settlement department whose OID is null would fail on equals.
				String depOid = settlementVVO.getSettlementDept() == null ? "" : settlementVVO.getSettlementDept().getOid();
				if (!depOid.equals("")) {
					param += "&depart=" + depOid;
				}
				param += "&subjectType=" + 2;
			} else {
				if (getUser() != null && getUser().getStaff() != null) {
					if (getUser().getStaff().getDepartment() != null) {
						param += "&depart=" + getUser().getStaff().getDepartment().getOid();
						param += "&subjectType=" + 2;
					} else {
						param += "&subjectType=" + 2;
					}
				}
			}
			map.put("subjectLine.companySubject", param);
		}

		return map;
	}

	/**
	 * 返回 项目科目选择的过滤参数
	 */
	public Map getProjectSubjectPromptpicker() {
		Map map = new HashMap();
		// 项目
		if (getValueObject() != null && ((IPDataVO) getValueObject()).getProject() != null) {
			ContractProgressSettlementVO settlementVVO = (ContractProgressSettlementVO) getValueObject();
			String param = "";
			if (settlementVVO != null) {
				String depOid = settlementVVO.getSettlementDept() == null ? "" : settlementVVO.getSettlementDept().getOid();
				if (!depOid.equals("")) {
					param += "&depart=" + depOid;
				}
				param += "&subjectType=" + 2;
			} else {
				if (getUser() != null && getUser().getStaff() != null) {
					if (getUser().getStaff().getDepartment() != null) {
						param += "&depart=" + getUser().getStaff().getDepartment().getOid();
						param += "&subjectType=" + 2;
					} else {
						param += "&subjectType=" + 2;
					}
				}
			}
			map.put("subjectLine.projectSubject", param);
		}

		return map;
	}

	/**
	 * 切换项目
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		// Switching project resets the value object to a new one that carries only the project;
		// the edit tables are then rebuilt to match.
		enrollComponentStatus("model.oprValueObject.voucherID", true, true);

		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		ContractProgressSettlementVO settlementVO = (ContractProgressSettlementVO) createNewValueObject();

		if (project != null) BfpBeanUtils.setValue(settlementVO, "project", project, new Class[] { IProjectVO.class });
		else
			BfpBeanUtils.setValue(settlementVO, "project", null, new Class[] { IProjectVO.class });

		addInitData("oprValueObject", settlementVO);
		// 刷新编辑子表
		initEditTable();
	}

	/**
	 * 设置隐藏页签的index
	 * 
	 * @throws BfpException
	 */
	public void setHaddenIndex() throws BfpException {
		setUiEvent(true);
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO) getValueObject();
		// A value already stored in the activity context takes precedence over reading the
		// settings again.
		Boolean enableUnitpriceCost = (Boolean) getBfpActivityContext().get("enableUnitpriceCost");
		if (enableUnitpriceCost == null) {
			enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(settlement.getCompany(), (ProjectVO) settlement.getProject());
		}

		Boolean enables = (Boolean) getBfpActivityContext().get("enableUnitpriceContract");
		if (enables == null)
			enables = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(),
					settlement.getProject());
		// These four branches cover every combination of the two Boolean flags. haddenIndex lists
		// the tab indexes to hide and select is the index of the tab to open; -1 means hide none.
		// Both flags are unboxed here, so a null setting value would throw.
		if (!enableUnitpriceCost && !enables) { // 都不启用
			addInitData("haddenIndex", "0,1");
			addInitData("select", "2");
		} else if (enableUnitpriceCost && !enables) { // 启用单价成本
			addInitData("haddenIndex", "1");
			addInitData("select", "0");
		} else if (!enableUnitpriceCost && enables) { // 启用单价合同
			addInitData("haddenIndex", "0");
			addInitData("select", "1");
		} else if (enableUnitpriceCost && enables) { // 都启用
			addInitData("haddenIndex", "-1");
			addInitData("select", "0");
		}

	}

	/**
	 * 通过合同查询所有的进度结算
	 */
	@SuppressWarnings("unchecked")
	public List<ContractProgressSettlementVO> getContractProgressSettlements(ContractVO contract) throws BfpException {
		ContractProgressSettlementVO settlementVO = (ContractProgressSettlementVO) getValueObject();
		if (settlementVO == null) {
			return null;
		}
		if (contract == null) {
			return null;
		}
		BigDecimal totalOriginalAmount = BigDecimal.ZERO;
		List<ContractProgressSettlementVO> allAlterationsList = (List<ContractProgressSettlementVO>) getBfpActivityContext().get(
				String.valueOf(contract.getOid()) + settlementVO.getOid() + "findAllContractProSettles");
		if (allAlterationsList == null) {
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(settlementVO);
			param.setParamType(ContractProgressSettlementVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractProgressSettlementVO> rs = (List<ContractProgressSettlementVO>) InvokeCtrlService("findAllContractProSettles", paramList);
			// An empty service result is cached as null, so a later call with the same key will
			// invoke the service again.
			if (rs != null && !rs.isEmpty()) allAlterationsList = rs;
			getBfpActivityContext().put(String.valueOf(contract.getOid()) + settlementVO.getOid() + "findAllContractProSettles", allAlterationsList);
		}
		// Null entries are skipped. The total uses the reviewed amount (settlementMoney), with a
		// null amount counted as zero, and is published only when the list is non-empty.
		if (allAlterationsList != null && allAlterationsList.size() > 0) {
			for (ContractProgressSettlementVO alteration : allAlterationsList) {
				if (alteration != null) {
					alteration.setStatusName(StatusCon.getName(alteration.getStatus()));
					BigDecimal alterAmount = alteration.getSettlementMoney() == null ? BigDecimal.ZERO : alteration.getSettlementMoney();
					totalOriginalAmount = totalOriginalAmount.add(alterAmount);
				}
			}
			addInitData("totalOriginalAmount", totalOriginalAmount);
			return allAlterationsList;
		}
		return allAlterationsList;

	}

	/**
	 * 返回进度结算明细的表头
	 */
	public List getProgressSettlementsTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("statusName");
		tt.setDisplay("状态");
		tt.setWidth(40);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("申请单号");
		tt.setWidth(130);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("申请日期");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("进度结算名称");
		tt.setWidth(210);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementApplyMoney");
		tt.setDisplay("申请金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementMoney");
		tt.setDisplay("复核金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("pressContractMoney");
		tt.setDisplay("按合同应付款");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementman");
		tt.setDisplay("申请人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementDept");
		tt.setDisplay("申请部门");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;

	}

	public String getSubTitleName(ContractProgressSettlementVO settlement) throws BfpException {
		StringBuilder titles = new StringBuilder();
		if (settlement != null) {
			boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(settlement.getCompany(), (ProjectVO) settlement.getProject());
			if (enableUnitpriceCost) {
				titles.append("成本归集");
			}
			// enableUnitpriceCost is published so setHaddenIndex can read it back later without
			// recomputing.
			addInitData("enableUnitpriceCost", enableUnitpriceCost);
			titles.append(",合同变更");
			ContractVO contract = settlement.getContract();
			if (contract != null) {
				List contractProgressSettlements = getContractProgressSettlements(contract);
				if (contractProgressSettlements != null && !contractProgressSettlements.isEmpty()) {
					addInitData("contractProgressSettlements", true);
					getBfpActivityContext().put("contractProgressSettlementsList", contractProgressSettlements);
					getBfpActivityContext().put("contractProgressSettlementsTitle", getProgressSettlementsTitle());
					titles.append(",进度结算明细");
				}
			}
			boolean enables = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(),
					settlement.getProject());
			if (enables) {
				titles.append(",产品与服务");
				addInitData("enableUnitpriceContract", enables);
			}
			/** 物资设备对账单生成 **/
			boolean enable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(),
					settlement.getProject());
			// This repeats the unit-price contract setting lookup. Order and check lists are added
			// only when that setting is on and a contract is present.
			if (enable && settlement != null && settlement.getContract() != null) {
				List orderList = getStuffDeviceOrderProductList(settlement.getContract());
				if (orderList != null && !orderList.isEmpty()) {
					addInitData("orderList", true);
					titles.append(",订货清单");
					getBfpActivityContext().put("orderListList", orderList);
					getBfpActivityContext().put("orderListTitle", getStuffDeviceOrderProductTitle());
				}
				List checkList = getStuffDeviceCheckProductList(settlement.getContract());
				if (checkList != null && !checkList.isEmpty()) {
					addInitData("checkList", true);
					titles.append(",订货验收清单");
					getBfpActivityContext().put("checkListList", checkList);
					getBfpActivityContext().put("checkListTitle", getStuffDeviceCheckProductTitle());
				}
			}
		}
		titles.append(",附件");
		// Drops the leading comma that is left when unit-price cost is disabled, so the result
		// starts with "合同变更" rather than ",合同变更".
		if (titles.charAt(0) == ',') {
			titles.deleteCharAt(0);
		}
		// This guards a trailing comma; every appended segment starts with a comma, so after ",附件"
		// the last character is never a comma in the code as it stands.
		if (titles.charAt(titles.length() - 1) == ',') {
			titles.deleteCharAt(titles.length() - 1);
		}
		return titles.toString();
	}

}
