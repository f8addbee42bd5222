/*
 * Builds and maintains material supply return vouchers. It derives return lines from a chosen
 * deposit bill, works out how much of each material can still be returned from checked and earlier
 * returned quantities, and splits a subject line's assigned money over product structures.
 * orderNumberChanged is the main path: it copies header fields from the bill, takes subject lines
 * from the material contract or the bill, then uses findBillLineByOid and findBillLineVO to pick
 * still-returnable materials and getTotal to fill their running totals. productAutoShare splits
 * money by the contract's product data from getProductAssignLineData and falls back to
 * subjectProductShare. UI handlers report to the page through init data keys such as returnValue
 * and oprValueObject.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * 物供退单Main类
 */
public class SupplyUnsubscribeMain extends PSubjectVoucherWithAttachmentMain
		implements ISupplyUnsubscribeMain, IPHdVoucherEditMain,IAssignMain{
	/**
	 * Names the voucher's two detail properties as one comma-separated string: the material return
	 * lines and the subject lines.
	 */
	public String getDetailProperty() {
		return "supplyUnsubscribeLine,supplyUnsubscribeSubjectLine";
	}

	/**
	 * Returns the same two properties as getDetailProperty, so the edit view works on the same
	 * details. A new detail collection has to be added to both strings to be handled in both
	 * views.
	 */
	public String getEditDetailProperty() {
		return "supplyUnsubscribeLine,supplyUnsubscribeSubjectLine";
	}
	
	

	/**
	 * Only the showInformation action changes anything here. It puts showInfo=true into the
	 * activity context before delegating, so the flag is already in the context while the
	 * inherited execution runs.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("showInfo", true);
		}
		super.execAction(action);
	}

	/**
	 * Runs the inherited execution first and acts only when oprValueObject is among the init data.
	 * It then publishes enableUnitpriceCost for the voucher's company and project, so the page
	 * knows whether unit-price cost control applies.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
	        // The cast assumes the current value object is a return voucher. The project is cast
	        // to ProjectVO for the settings lookup.
	        SupplyUnsubscribeVO vo = (SupplyUnsubscribeVO) super.getValueObject();
	        boolean enableUnitpriceCost;
	        // The flag is true only when unit-price cost is enabled for the company and project.
	        // The next line leaves it unchanged, so the second addInitData is redundant.
	        enableUnitpriceCost = enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO) vo.getProject());
	        enableUnitpriceCost = (enableUnitpriceCost && (enableUnitpriceCost || vo.getProject() != null));
			this.addInitData("enableUnitpriceCost", enableUnitpriceCost);
	        if(enableUnitpriceCost ){//启用单价控制
				this.addInitData("enableUnitpriceCost", true);
	        }
		}
	}

	/**
	 * Chooses the result view: showInformation goes to its own result, orderNumberChanged goes
	 * back to the input view mntInput, and every other action takes the inherited result.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode()))
			return "showInformation";
		if ("orderNumberChanged".equals(action.getCode()))// 采购令变化
			return "mntInput";
		return super.getExecActionResult(action);
	}

	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	public void create() throws BfpException {
		super.create();
	}

	/**
	 * 保存
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * 是否系统退单
	 */
	public void isSupplyAdjustment() throws BfpException {
		setUiEvent(true);
		boolean result = false;
		SupplyUnsubscribeVO bfpValueObject = (SupplyUnsubscribeVO) getCurrentValueObject();
		if (bfpValueObject != null) {
			result = bfpValueObject.isMaterialTransferList();
		}
		this.enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject", bfpValueObject);
		this.addInitData("returnValue", result + "");
	}

	/**
	 * 修改
	 */
	public void modify() throws BfpException {
		// The inherited modify runs first, so the value object read next is the one being edited.
		super.modify();

		SupplyUnsubscribeVO supplyUnsubscribeVO = (SupplyUnsubscribeVO) getValueObject();
		// For each line, refreshes the checked and earlier-returned totals with getTotal and
		// rebuilds the header totalAmount as the sum of line return money, with null money counted
		// as zero. For example, lines of 100.00, null and 50.00 give 150.00. With no lines,
		// totalAmount is left as it was.
		Collection<SupplyUnsubscribeLineVO> supplyUnsubscribeLinelist = supplyUnsubscribeVO
				.getSupplyUnsubscribeLine();
		// Without a deposit bill the order oid is the empty string. getTotal quotes it as '' so it
		// matches no stored order.
		String orderNumber = supplyUnsubscribeVO.getOrderNumber() == null ? ""
				: supplyUnsubscribeVO.getOrderNumber().getOid();
		String purchaseOrderNumber = "''";
		if (supplyUnsubscribeVO.getPurchaseOrderNumber() != null) {
			// Without a purchase order the literal '' is used. getTotal then compares against an
			// empty string and finds no matching rows.
			purchaseOrderNumber = sqlLiteral(supplyUnsubscribeVO.getPurchaseOrderNumber().getOid());
		}
		if (supplyUnsubscribeLinelist != null) {
			BigDecimal sumUnsubscribeMoney=BigDecimal.ZERO;
			for (SupplyUnsubscribeLineVO vo : supplyUnsubscribeLinelist) {
				// getTotal leaves this line's own oid out of the earlier-returns sum, so a saved
				// line being edited does not count its own quantity as already returned.
				getTotal(orderNumber, purchaseOrderNumber, vo);
				sumUnsubscribeMoney=sumUnsubscribeMoney.add(vo.getUnsubscribeMoney()==null?BigDecimal.ZERO:vo.getUnsubscribeMoney());
			}
			supplyUnsubscribeVO.setTotalAmount(sumUnsubscribeMoney);
		}
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {

		// Starts from the inherited new object and then fills in the handler and today's dates.
		SupplyUnsubscribeVO vo = (SupplyUnsubscribeVO) super
				.createNewValueObject();
		// The current user's staff becomes the handler when there is a user. Both dates are set to
		// today.
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setUnsubscribeDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	public void initialDetail() throws BfpException {
		super.initialDetail();
		// A missing property parameter is treated as the empty string, so no filtering happens.
		String propertyStr = getParameter("property") == null ? "" : getParameter("property").toString();
		if (StringUtils.isNotEmpty(propertyStr)){
			if ("supplyUnsubscribeLine".equals(propertyStr)) {
				// Reads the rows the page already holds from the WebWork value stack under
				// model.detailTableData. The collection is cast without a null check, so it has to
				// be present for this property.
				Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
				// The rows are copied into a new list, so removing hidden rows through the
				// iterator leaves the collection on the value stack untouched.
				List detailTableData = new ArrayList(dataList);
				Iterator it = detailTableData.iterator();
				while(it.hasNext()){
					SupplyUnsubscribeLineVO line = (SupplyUnsubscribeLineVO)it.next();
					// Lines with zero return money are hidden when the parent status is 2 or 3.
					// Lines marked deleted (3) are always hidden. The && binds tighter than ||, so
					// the deleted check stands on its own.
					if(line.getUnsubscribeMoney() != null && line.getUnsubscribeMoney().compareTo(BigDecimal.ZERO) == 0 
							&& (line.getParent().getStatus() == 3 || line.getParent().getStatus() == 2) || line.getOprStatus() == 3){
						it.remove();
					}
				}
				// The filtered copy is published as detailTableData. For any other property, the
				// inherited detail data stays as it is.
				addInitData("detailTableData", detailTableData);
			} 
		}
	}

	/**
	 * 选择项目过滤物资信息
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		// The component parameter has to be present, because equals is called on it directly. Its
		// value selects which prompt is filtered: Supply, orderNumber, or the inherited behaviour
		// for anything else.
		String component = getParameter("component");
		if(component.equals("Supply")){
			// The Supply prompt is limited to materials already on the return lines. A voucher
			// with no project is rejected first.
			SupplyUnsubscribeVO vo = (SupplyUnsubscribeVO) getValueObject();
			if (vo.getProject() == null)
				throw new BfpException("项目不能为空,请核实!");
			Collection<SupplyUnsubscribeLineVO> lVoList = vo.getSupplyUnsubscribeLine();
			String poids = "";
			if (lVoList != null){
				for (SupplyUnsubscribeLineVO lVo : lVoList) {
					// Each line needs a material code, since its oid is read without a null check.
					// For example, lines with codes A and B give the where clause and SupplyVO.oid
					// in ('A','B').
					poids += sqlLiteral(lVo.getCode().getOid()) + ",";
				}
			}
			// With no lines there is nothing to match, so 1=0 makes the prompt return no rows at
			// all.
			String where_oid ="and 1=0";
			if (StringUtils.isNotEmpty(poids))
				where_oid = "  and  SupplyVO.oid in ("+  poids.substring(0, poids.length()-1)+")";
			getBfpActivityContext().put("promptParamCustomWhere", where_oid);
		}else if(component.equals("orderNumber")){
			String oids = "";
			// Only deposit bills in status 3 with supplyBillStatus 1 or 2 are offered, and only if
			// they still have lines left to return.
			List<SupplyDepositBillVO> supplyDepositBillList = this.findByHQL(" from SupplyDepositBillVO a where a.status=3"
					+"and (a.supplyBillStatus=2"
					+"or a.supplyBillStatus=1)");
			if(CollectionUtil.isNotEmpty(supplyDepositBillList)){
				for (SupplyDepositBillVO supplyDepositBil : supplyDepositBillList) {
					// findBillLineVO returns the materials of this bill whose ordered quantity is
					// still above checked plus returned. A bill with no such row is left out of
					// the prompt. One query runs per candidate bill.
					List BillLine = this.findBillLineVO(supplyDepositBil.getOid());
					if(CollectionUtils.isNotEmpty(BillLine)){
						oids += sqlLiteral(supplyDepositBil.getOid()) + ",";
					}
				}
			}
			// An empty in () list is not valid SQL, so the literal '' is used in its place and it
			// matches nothing.
			if(StringUtils.isEmpty(oids)){
				oids="''";
			} else {
				oids = oids.substring(0,oids.length()-1);
			}
			// The filter is passed to the prompt through promptParamCustomWhere in the activity
			// context, the same key the Supply branch uses.
			String where = "and SupplyDepositBillVO.oid in (" + oids + ")";
			getBfpActivityContext().put("promptParamCustomWhere", where);
		} else
			super.setQeruySchemeParam();
		// returnValue is "true" after every branch, including the inherited one.
		addInitData("returnValue", "true");
	}

	/**
	 * 请购单发生改变
	 * 
	 * @throws BfpException
	 */
	public void orderNumberChanged() throws BfpException {
		// Rebuilds the voucher from the chosen deposit bill. Header fields are copied, or set to
		// null when no bill is chosen, and subject lines and return lines are then generated. All
		// existing return lines are replaced, so edits made on the old lines are lost.
		SupplyUnsubscribeVO supplyUnsubscribeVO = (SupplyUnsubscribeVO) getValueObject();
		// The subject lines are cleared first, so a changed order never keeps lines copied from
		// the previous one.
		CollectionUtils.clearAllDetailebyProperty(supplyUnsubscribeVO, "supplyUnsubscribeSubjectLine");
		SupplyDepositBillVO supplyDepositBillVO = supplyUnsubscribeVO
				.getOrderNumber();
		// A null bill gives a null order oid. That value is only used inside the bill branch
		// below, where the bill is present.
		String orderNumber=(supplyDepositBillVO!=null)?supplyDepositBillVO.getOid():null;
		supplyUnsubscribeVO
				.setOrderDate(supplyDepositBillVO != null ? supplyDepositBillVO
						.getDepositDate() : null);
		supplyUnsubscribeVO
				.setMaterialContractTxt(supplyDepositBillVO != null ? supplyDepositBillVO
						.getSupplyContract() : null);
		supplyUnsubscribeVO
				.setMaterialSupplier(supplyDepositBillVO != null ? supplyDepositBillVO
						.getContractPartA() : null);
		supplyUnsubscribeVO
				.setPurchaseOrderNumber(supplyDepositBillVO != null ? supplyDepositBillVO
						.getSupplyVoucherID() : null);
		supplyUnsubscribeVO
				.setPurchaseDemandName(supplyDepositBillVO != null ? supplyDepositBillVO
						.getSupplyName() : null);
		supplyUnsubscribeVO
				.setApplicationSite(supplyDepositBillVO != null ? supplyDepositBillVO
						.getEmployPosition() : null);
		supplyUnsubscribeVO
				.setApplicationDate(supplyDepositBillVO != null ? supplyDepositBillVO
						.getApplyDate() : null);
		supplyUnsubscribeVO
				.setApplicant(supplyDepositBillVO != null ? supplyDepositBillVO
						.getApplyMan() : null);
		// With no deposit bill, the contract flag falls back to true and the no-contract flag to
		// false.
		supplyUnsubscribeVO
				.setMaterialContract(supplyDepositBillVO != null ? supplyDepositBillVO
						.isContract() : true);
		supplyUnsubscribeVO
				.setNoMaterialContract(supplyDepositBillVO != null ? supplyDepositBillVO
						.isUnContract() : false);
		supplyUnsubscribeVO
				.setApplicationDepartment(supplyDepositBillVO != null ? supplyDepositBillVO
						.getApplyDepart() : null);
		supplyUnsubscribeVO
				.setConstructionContract(supplyDepositBillVO != null ? supplyDepositBillVO
						.getConstruction() : null);
		supplyUnsubscribeVO
				.setConstructionName(supplyDepositBillVO != null ? supplyDepositBillVO
						.getConstructionName() : null);
		supplyUnsubscribeVO
				.setMaterialTransferList(supplyDepositBillVO != null ? supplyDepositBillVO
						.isSupplyAdjustment() : false);
		// Return reasons are cleared on every change, so a reason typed for one bill never carries
		// over to another.
		supplyUnsubscribeVO.setUnsubscribeReasons(null);
		// The return type defaults to 1, which means return everything, when none is chosen. Any
		// other code means a partial return.
		short unsubscribeType = (supplyUnsubscribeVO.getUnsubscribeType() == null) ? 1
				: supplyUnsubscribeVO.getUnsubscribeType()
						.getUnsubscribeType();
		if (supplyDepositBillVO != null) {
			// findBillLineByOid returns only lines whose materials still have a returnable
			// quantity, sorted by the bill's own line index.
			List<SupplyDepositBillLineVO> SupplyDepositBillVOList = this
					.findBillLineByOid(supplyDepositBillVO.getOid());
			// The lines go into a HashSet, so the order of the collection is not the insertion
			// order. The index set below keeps the bill's order.
			Collection<SupplyUnsubscribeLineVO> supplyUnsubscribeLinelist = new HashSet();
			// The purchase order number stays the literal '' when the bill has none, the same
			// convention modify uses.
			String purchaseOrderNumber = "''";
			if (supplyDepositBillVO.getSupplyVoucherID() != null) {
				purchaseOrderNumber = sqlLiteral(supplyDepositBillVO.getSupplyVoucherID().getOid());
			}
			//物供退单带出合同分摊的额度
            Collection<SupplyUnsubscribeSubjectLineVO> subjectLineVOs = new HashSet<SupplyUnsubscribeSubjectLineVO>();
            // When a material contract is present, its subject lines are the source. Otherwise the
            // deposit bill's own subject lines are copied, with every assigned, tax and price
            // amount reset to zero.
            if(supplyUnsubscribeVO.getMaterialContractTxt()!=null){
            	// Contract subject lines are found by their parent oid, which is the contract oid.
            	List<SubjectLineVO> subjectLineList = this.findByHQL(" from SubjectLineVO a where a.parent="+sqlLiteral(supplyUnsubscribeVO.getMaterialContractTxt().getOid()));
            	if(CollectionUtil.isNotEmpty(subjectLineList)){
            		// Existing subject lines are removed before the copies are built. This only
            		// happens when the contract has subject lines.
            		supplyUnsubscribeVO.removeAllLine("supplyUnsubscribeSubjectLine");
            		for (SubjectLineVO subjectLineVO : subjectLineList) {
                		// packageSupplyDepositBillSubjectLine copies the descriptive and plan
                		// values and resets the money fields to zero, just as the else branch does
                		// for bill subject lines.
                		SupplyUnsubscribeSubjectLineVO supplyUnsubscribeSubjectLineVO = this.packageSupplyDepositBillSubjectLine(supplyUnsubscribeVO, subjectLineVO);
                		subjectLineVOs.add(supplyUnsubscribeSubjectLineVO);
					}			
            	}
            }else{
            	Collection<SupplyDepositBillSubjectLineVO> lvo = supplyDepositBillVO.getSupplyDepositBillSubjectLine();
                if(CollectionUtils.isNotEmpty(lvo)){
                	for (SupplyDepositBillSubjectLineVO sourceVO : lvo) {
    					SupplyUnsubscribeSubjectLineVO lineVO = new SupplyUnsubscribeSubjectLineVO();
    					lineVO.setUnAssianMoney(BigDecimal.ZERO);
    					lineVO.setAssignType(sourceVO.getAssignType());
    					lineVO.setMeasureUnit(sourceVO.getMeasureUnit());
    					lineVO.setUnit(sourceVO.getUnit());
    					lineVO.setSum(sourceVO.getSum());
    					lineVO.setCompanySubject(sourceVO.getCompanySubject());
    					lineVO.setProjectSubject(sourceVO.getProjectSubject());
    					lineVO.setYear(sourceVO.getYear());
    					lineVO.setMonth(sourceVO.getMonth());
    					lineVO.setSubjectName(sourceVO.getSubjectName());
    					lineVO.setAmount(sourceVO.getAmount());
    					lineVO.setRemark(sourceVO.getRemark());
    					lineVO.setParent(supplyUnsubscribeVO);
    					lineVO.setReferOid(sourceVO.getReferOid());
    					lineVO.setSubjectCode(sourceVO.getSubjectCode());
    					lineVO.setAssignProductLines(null);
    					lineVO.setAssignMoney(BigDecimal.ZERO);
    					lineVO.setPlanAmount(sourceVO.getPlanAmount());
    					lineVO.setUnPlanAmount(BigDecimal.ZERO);
    					lineVO.setPlanSurplus(sourceVO.getPlanSurplus());
    					lineVO.setUnAssignMoney(BigDecimal.ZERO);
    					lineVO.setUnitPrice(BigDecimal.ZERO);
    					lineVO.setNumber(sourceVO.getNumber());
    					lineVO.setTaxs(sourceVO.getTaxs());
    					lineVO.setIncomeRates(sourceVO.getIncomeRates());
    					lineVO.setNoTaxAmount(BigDecimal.ZERO);
    					lineVO.setInputTax(BigDecimal.ZERO);
    					lineVO.setEstimateAlterRemark(sourceVO.getEstimateAlterRemark());
    					lineVO.setEstimateAlterAmount(sourceVO.getEstimateAlterAmount());
    					lineVO.setCostproject(sourceVO.getCostproject());
    					lineVO.setContractPLanoid(sourceVO.getContractPLanoid());
    					lineVO.setTotalAlterationAmount(sourceVO.getTotalAlterationAmount());
    					lineVO.setAlterationOccupyAmout(sourceVO.getAlterationOccupyAmout());
    					lineVO.setCostAmount(sourceVO.getCostAmount());
    					lineVO.setCostSurplus(sourceVO.getCostSurplus());
    					lineVO.setEstimateAlterRest(sourceVO.getEstimateAlterRest());
    					lineVO.setEstimateAlterAmountNoTax(sourceVO.getEstimateAlterAmountNoTax());
    					subjectLineVOs.add(lineVO);
    				}
                }
            }
            // The new set replaces the subject lines in both branches. It is an empty set when
            // neither source supplied any line.
            supplyUnsubscribeVO.setSupplyUnsubscribeSubjectLine(subjectLineVOs);
            BigDecimal zero = BigDecimal.ZERO;
			// i numbers the generated lines from 1 in the order returned by findBillLineByOid.
			int i = 0;
			for (SupplyDepositBillLineVO vo : SupplyDepositBillVOList) {
				SupplyUnsubscribeLineVO line = new SupplyUnsubscribeLineVO();
				// Line oids are generated before getTotal runs, because its second query leaves
				// out the line's own oid from the returned total.
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				i++;
				line.setIndex(i);
				line.setParent(supplyUnsubscribeVO);
				line.setMaterialCode(vo.getCode());
				line.setMaterialName(vo.getName());
				line.setSupplyType(vo.getSupplyType());
				line.setModel(vo.getSpecification());
				line.setUnit(vo.getMeasureUnits());
				// Null prices, amounts and quantities from the bill become zero, so later
				// subtraction and multiplication on the line have values to work with.
				line.setContractPrice(vo.getPrice() == null ? zero : vo
						.getPrice());
				line.setOrderPrice(vo.getBillPrice() == null ? zero : vo
						.getBillPrice());
				line.setOrderMoney(vo.getBillAmount() == null ? zero : vo
						.getBillAmount());
				line.setOrderNumber(vo.getBillSum() == null ? zero : vo
						.getBillSum());
				// Status 1 is the new-record marker, the same one subjectProductShare gives to
				// lines it creates.
				line.setOprStatus((short) 1);
				// The material (supply) reference has to be set before getTotal, which reads its
				// oid for both queries.
				line.setCode(vo.getSupply());
				getTotal(orderNumber, purchaseOrderNumber, line);
				// Type 1, which is also the default when no type is chosen, returns the whole
				// ordered quantity.
				if (unsubscribeType == 1) {
					line.setThisUnsubscribeNumber(line.getOrderNumber());
				} else {
					BigDecimal thisUnsubscribeNumber = line.getOrderNumber()
							.subtract(line.getCheckNumber())
							.subtract(line.getUnsubscribeNumber());
					// In partial mode the quantity to return is ordered minus checked minus
					// already returned. For example, 10 - 4 - 3 gives 3. A zero or negative result
					// leaves the quantity unset, and the money below then works out to zero.
					if (thisUnsubscribeNumber.compareTo(BigDecimal.ZERO) > 0) {
						line.setThisUnsubscribeNumber(thisUnsubscribeNumber);
					}
				}
				// Return money is the quantity to return times the order price. For example, 3 ×
				// 12.50 gives 37.50, and an unset quantity gives 0.
				line.setUnsubscribeMoney((line.getThisUnsubscribeNumber() == null ? BigDecimal.ZERO
								: line.getThisUnsubscribeNumber())
								.multiply(line.getOrderPrice() == null ? BigDecimal.ZERO
										: line.getOrderPrice()));
				supplyUnsubscribeLinelist.add(line);
			}
			supplyUnsubscribeVO.setSupplyUnsubscribeLine(supplyUnsubscribeLinelist);
		} else {
			// When no bill is chosen, return lines are cleared to null, not to an empty set.
			supplyUnsubscribeVO
					.setSupplyUnsubscribeLine(null);
		}
		// The rebuilt voucher is published and enrolled, and the edit UI is then initialised
		// again, so the page reloads with the new lines.
		addInitData("oprValueObject", supplyUnsubscribeVO);
        enrollOprValueObject(supplyUnsubscribeVO);
		initEditUI();
	
	}

	/**
	 * 克隆物供合同主子表之间的数据
	 * @param vo
	 * @param sourceVO
	 * @return
	 */
	private  SupplyUnsubscribeSubjectLineVO packageSupplyDepositBillSubjectLine(SupplyUnsubscribeVO vo,SubjectLineVO sourceVO){
		// Builds one return subject line from a contract subject line. Descriptive, plan, tax-rate
		// and estimate fields are copied. Assigned, unassigned, unit price, no-tax and input tax
		// amounts start at zero, and product lines start as null. The field list matches the
		// bill-copy branch in orderNumberChanged, so a field added to one copy has to be added to
		// the other as well.
		SupplyUnsubscribeSubjectLineVO lineVO = new SupplyUnsubscribeSubjectLineVO();
		// Both setUnAssianMoney here and setUnAssignMoney below are set to zero.
		lineVO.setUnAssianMoney(BigDecimal.ZERO);
		lineVO.setAssignType(sourceVO.getAssignType());
		lineVO.setMeasureUnit(sourceVO.getMeasureUnit());
		lineVO.setUnit(sourceVO.getUnit());
		lineVO.setSum(sourceVO.getSum());
		lineVO.setCompanySubject(sourceVO.getCompanySubject());
		lineVO.setProjectSubject(sourceVO.getProjectSubject());
		lineVO.setYear(sourceVO.getYear());
		lineVO.setMonth(sourceVO.getMonth());
		lineVO.setSubjectName(sourceVO.getSubjectName());
		lineVO.setAmount(sourceVO.getAmount());
		lineVO.setRemark(sourceVO.getRemark());
		// The new line's parent is the voucher being built, not the contract the values came from.
		lineVO.setParent(vo);
		lineVO.setReferOid(sourceVO.getReferOid());
		lineVO.setSubjectCode(sourceVO.getSubjectCode());
		lineVO.setAssignProductLines(null);
		lineVO.setAssignMoney(BigDecimal.ZERO);
		lineVO.setPlanAmount(sourceVO.getPlanAmount());
		lineVO.setUnPlanAmount(BigDecimal.ZERO);
		lineVO.setPlanSurplus(sourceVO.getPlanSurplus());
		lineVO.setUnAssignMoney(BigDecimal.ZERO);
		lineVO.setUnitPrice(BigDecimal.ZERO);
		lineVO.setNumber(sourceVO.getNumber());
		lineVO.setTaxs(sourceVO.getTaxs());
		lineVO.setIncomeRates(sourceVO.getIncomeRates());
		lineVO.setNoTaxAmount(BigDecimal.ZERO);
		lineVO.setInputTax(BigDecimal.ZERO);
		lineVO.setEstimateAlterRemark(sourceVO.getEstimateAlterRemark());
		lineVO.setEstimateAlterAmount(sourceVO.getEstimateAlterAmount());
		lineVO.setCostproject(sourceVO.getCostproject());
		lineVO.setContractPLanoid(sourceVO.getContractPLanoid());
		lineVO.setTotalAlterationAmount(sourceVO.getTotalAlterationAmount());
		lineVO.setAlterationOccupyAmout(sourceVO.getAlterationOccupyAmout());
		lineVO.setCostAmount(sourceVO.getCostAmount());
		lineVO.setCostSurplus(sourceVO.getCostSurplus());
		lineVO.setEstimateAlterRest(sourceVO.getEstimateAlterRest());
		lineVO.setEstimateAlterAmountNoTax(sourceVO.getEstimateAlterAmountNoTax());
		return lineVO;
	}
	

	/**
	 * 累计退单数量/累计验收退单数量
	 * 
	 * @param orderNumber
	 * @param purchaseOrderNumber
	 * @param line
	 * @throws BfpException
	 */
	private void getTotal(String orderNumber, String purchaseOrderNumber,
			SupplyUnsubscribeLineVO line) throws BfpException {
		// Fills the line's checkNumber and unsubscribeNumber with two aggregate queries. The first
		// sums checked quantities for this material on approved (status 3) check vouchers of the
		// same purchase order and order. The second sums quantities on other approved return lines
		// for the same material, order and purchase order. For example, checks of 3 and 1 and one
		// earlier return of 3 give checkNumber 4 and unsubscribeNumber 3. A line with no material
		// uses '' and so matches nothing.
		String code = "''";
		if (line.getCode() != null) {
			code = sqlLiteral(line.getCode().getOid());
		}
		String oid = line.getOid();
		// 累计验收退单数量
		String sql = "select isnull(sum(tsl.fcheckNumber),0) checkNumber  from TSupplyMaterialsCheckLine tsl "
				+ " left join TSupplyMaterialsCheck tsc "
				+ " on tsc.fOid = tsl.fparent  where  tsl.fsupplyinfo = "
				+ code
				+ " and tsc.foddNumber="
				+ purchaseOrderNumber
				+ " and tsl.foddNumber= "
				+ sqlLiteral(orderNumber)
				+ " and tsc.fStatus =" + 3;
		// isnull turns an empty sum into 0, so normally one row comes back. The size and null
		// checks still leave zero if the query returns nothing.
		List ranks = this.findBySQLMap(sql);
		BigDecimal checkNumber = BigDecimal.ZERO;
		if (ranks.size() > 0) {
			Map row = (Map) ranks.get(0);
			if (row.get("checkNumber") != null) {
				// The value is converted through its text form, so whatever numeric type the
				// driver returns becomes a BigDecimal.
				checkNumber = new BigDecimal(row.get("checkNumber").toString());
			}
		}
		line.setCheckNumber(checkNumber);
		// 累计退单数量
		String sql1 = "select isnull(sum(tsl.FTHISUNSUBSCRIBENUMBER),0) thisUnsubscribeNumber "
				+ "from TSupplyUnsubscribeLine tsl left join TSupplyUnsubscribe tsc on tsc.fOid = tsl.fparent"
				+ " where tsl.fcode = "
				+ code
				+ "and tsc.forderNumber= "
				+ sqlLiteral(orderNumber)
				+ "and tsc.fpurchaseOrderNumber="
				+ purchaseOrderNumber
				+ "and tsc.fStatus ="
				+ 3
				+ " and tsl.foid !=" + sqlLiteral(oid);
		// The line's own oid is excluded, which is why orderNumberChanged gives each new line an
		// oid before this call.
		List list = this.findBySQLMap(sql1);
		BigDecimal unsubscribeNumber = BigDecimal.ZERO;
		if (list.size() > 0) {
			Map row = (Map) list.get(0);
			if (row.get("thisUnsubscribeNumber") != null) {
				unsubscribeNumber = new BigDecimal(row.get(
						"thisUnsubscribeNumber").toString());
			}
		}
		line.setUnsubscribeNumber(unsubscribeNumber);
	}

	/**
	 * 选择物资后联动生成明细数据
	 * @throws BfpException
	 */
	public void setSupplyVO() throws BfpException {
		// Adds one new detail line for each selected material and publishes the voucher.
		// returnValue is always "true", even when there is no voucher.
		this.setUiEvent(true);
		 
	    SupplyUnsubscribeVO vo = (SupplyUnsubscribeVO) getValueObject();
	    if (vo != null) {
	      Collection<SupplyUnsubscribeLineVO> coll = vo.getSupplyUnsubscribeLine();
	      // When the voucher has no lines yet, a fresh ordered set is used as the local collection
	      // for the new lines.
	      if (coll == null) {
	        coll = new LinkedHashSet();
	      }
	  
	      String oid = getParameter("oid");
	      if ((oid != null) && (!"".equals(oid))) {
	        // The posted oid list ends with a trailing comma, which is cut off here before
	        // splitting. For example, "a,b," becomes "a,b".
	        oid = oid.substring(0, oid.length() - 1);
	        // Each selected oid is split out and quoted with its inner single quotes doubled. For
	        // example, a,b gives 'a','b', the form findSupplyVOByOids accepts.
	        String[] selectoids = oid.split(",");
	        String oids = "";
	        for (int i = 0; i < selectoids.length; i++) {
	          // 转义单引号，防止拼接查询被注入
	          oids = oids + "'" + selectoids[i].replace("'", "''") + "',";
	        }
	        // The trailing comma of the built list is removed before the query.
	        oids = oids.substring(0, oids.length() - 1);
	        List<SupplyVO> supplyList = this.findSupplyVOByOids(oids);
	        if (supplyList != null) {
	        	for (SupplyVO supply : supplyList) {
					SupplyUnsubscribeLineVO line = null;
					// line is always null at this point, so every selected supply adds one fresh
					// detail line. Its fields are not filled from the supply.
					if(line == null){ 
						// New lines come from the detail MClass through
						// createNewDetailValueObject, so their defaults are whatever that creation
						// sets.
						line = (SupplyUnsubscribeLineVO)createNewDetailValueObject(getDetailMClass());
						line.setParent(vo);
					}
					coll.add(line);
					
				}
	        
	        }
	      }
	    }
	    String result = "true";
	    this.addInitData("oprValueObject", vo);
	    this.enrollOprValueObject(vo);
	    this.addInitData("returnValue", result);
	}

	/**
	 * 根据物资OID查询物资信息
	 * @param selectoids
	 * @return
	 */
	public List<SupplyVO> findSupplyVOByOids(String selectoids) {
		// Returns null for a null or empty list, with no query run. Otherwise it returns the
		// SupplyVO rows whose oid is in the list.
		if ((selectoids != null) && (!"".equals(selectoids))) {
			// Accepts only a comma-separated list of single-quoted literals whose inner quotes are
			// doubled, for example 'a','b''c'. The list is pasted straight into the HQL in clause
			// below, so anything else is rejected before it reaches the query.
			if (!selectoids.matches("'(?:[^']|'')*'(?:\\s*,\\s*'(?:[^']|'')*')*")) {
				throw new IllegalArgumentException("Invalid oid list");
			}
			// The DAO is fetched per login from the bean factory, and the query runs through it,
			// not through the inherited findByHQL.
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			String hql = " from SupplyVO vo where vo.oid in (" + selectoids
					+ ") ";
			List<SupplyVO> list = dao.findByHQL(hql);
			return list;
		} else {
			return null;
		}
	}

	private List<SupplyDepositBillLineVO> findBillLineByOid(String fOid)
			throws BfpException {
		// Loads the bill's line objects, limited to materials that findBillLineVO says can still
		// be returned, sorted by the bill's line index. For example, supplies s1 and s2 qualifying
		// gives the clause in ('s1','s2').
		List BillLine = this.findBillLineVO(fOid);
		String supplyoid = "";
		if (BillLine.size() > 0) {
			for (int i = 0; i < BillLine.size(); i++) {
				Map row = (Map) BillLine.get(i);
				if (row.get("supplyoid") != null) {
					// Each supply oid is quoted through sqlLiteral before it is joined into the
					// list.
					supplyoid = supplyoid + sqlLiteral(row.get("supplyoid")) + ",";
				}
			}
		}
		// If no supply qualifies, '' is used so the in clause stays valid and the query returns no
		// lines.
		if (supplyoid != null && !"".equals(supplyoid)) {
			supplyoid = supplyoid.substring(0, supplyoid.length() - 1);
		} else {
			supplyoid = "''";
		}
		String hql = " from SupplyDepositBillLineVO billLineVO where  billLineVO.parent.oid="
				+ sqlLiteral(fOid)
				+ " and billLineVO.supply.oid in ("
				+ supplyoid
				+ ") order by billLineVO.index";
		List<SupplyDepositBillLineVO> list = this.findByHQL(hql);
		return list;
	}

	/**
	 * 请购查询子表必须符合验收子表中对应物资的差异标记不为1 且订单数量大于验收累计数量+退单累计数量
	 * 
	 * @param fOid
	 * @return
	 * @throws BfpException
	 */
	private List findBillLineVO(String fOid) throws BfpException {
		// Returns one row per (bill, supply) for the given bill, with columns boid and supplyoid.
		// A row is kept only when no matching check line has differentNumber 1 and the ordered
		// bill sum exceeds checked plus returned. For example, ordered 10 with checked 4 and
		// returned 3 is kept (10 > 7). With returned 6 it is dropped (10 > 10 is false). Here,
		// returned counts return lines of every status, while getTotal counts only status 3.
		String sql = "SELECT billLineVO.fparent AS boid, billLineVO.fsupply as supplyoid "
				+ "from  TSupplyDepositBillLine billLineVO "
				+ "LEFT JOIN TSupplyMaterialsCheckLine CheckLineVO "
				+ "ON billLineVO.fparent=CheckLineVO.foddNumber "
				+ "AND billLineVO.fsupply=CheckLineVO.fsupplyInfo AND CheckLineVO.fcheckNumber>0 "
				+ "LEFT JOIN (SELECT CheckLineVO.foddNumber as boid, CheckLineVO.fsupplyInfo as soid,isnull(sum(CheckLineVO.fcheckNumber),0) AS checkNum "
				+ "from TSupplyMaterialsCheckLine CheckLineVO "
				+ "GROUP BY CheckLineVO.fsupplyInfo, CheckLineVO.foddNumber) AS checkNumber "
				+ "ON billLineVO.fparent=checkNumber.boid AND billLineVO.fsupply=checkNumber.soid "
				+ "LEFT JOIN (SELECT u.forderNumber as boid, uLine.fcode AS soid,isnull(sum(uLine.fthisUnsubscribeNumber),0) AS uNumber "
				+ "from TSupplyUnsubscribeLine uLine "
				+ " LEFT JOIN TSupplyUnsubscribe u ON u.foid=uLine.fparent "
				+ "GROUP BY u.forderNumber,uLine.fcode) AS uNum "
				+ "ON uNum.boid=billLineVO.fparent AND billLineVO.fsupply=uNum.soid "
				+ "where isnull(CheckLineVO.fdifferentNumber,0)<>1 "
				+ " AND "
				+ " billLineVO.fbillSum>(isnull(checkNumber.checkNum,0)+isnull(uNum.uNumber,0))"
				+ " and " 
				+ "billLineVO.fparent=" + sqlLiteral(fOid) + " "
				+ "GROUP BY billLineVO.fparent, billLineVO.fsupply ";
		List ranks = this.findBySQLMap(sql);
		return ranks;
	}

	/**
	 * Wraps any value as a quoted SQL string literal, doubling each single quote so the value
	 * cannot close the literal early. For example, O'Brien becomes 'O''Brien'. A null value
	 * becomes the four-letter literal 'null', not SQL NULL, so a null lookup matches nothing
	 * instead of failing.
	 */
	private static String sqlLiteral(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * 退单类型
	 */
	public void unsubscribeTypeChanged() throws BfpException {
		SupplyUnsubscribeVO supply = (SupplyUnsubscribeVO) getValueObject();
		// The voucher has to have a return type, since its code is read without a null check. Code
		// 1 returns the whole ordered quantity, and any other code returns ordered minus checked
		// minus earlier returned.
		short unsubscribeType = supply.getUnsubscribeType().getUnsubscribeType();
		Collection<SupplyUnsubscribeLineVO> vo = supply.getSupplyUnsubscribeLine();
		if (vo != null) {
			for (SupplyUnsubscribeLineVO supplyUnsubscribeLineVO : vo) {
				if(unsubscribeType == 1){
					supplyUnsubscribeLineVO.setThisUnsubscribeNumber(supplyUnsubscribeLineVO.getOrderNumber());
				}else {
					// Unlike orderNumberChanged, a negative remainder is stored as it is here. A
					// missing order or check number fails on the subtraction.
					BigDecimal thisUnsubscribeNumber = supplyUnsubscribeLineVO.getOrderNumber()
							.subtract(supplyUnsubscribeLineVO.getCheckNumber())
							.subtract(supplyUnsubscribeLineVO
									.getUnsubscribeNumber());
					supplyUnsubscribeLineVO
							.setThisUnsubscribeNumber(thisUnsubscribeNumber);
				}
				// Money is recomputed as quantity times order price for every line. A null
				// quantity or price fails here, unlike in orderNumberChanged, where nulls count as
				// zero.
				supplyUnsubscribeLineVO.setUnsubscribeMoney(supplyUnsubscribeLineVO
							.getThisUnsubscribeNumber().multiply(
									supplyUnsubscribeLineVO.getOrderPrice()));
			}
			supply.setSupplyUnsubscribeLine(vo);
		}
		// returnValue carries the numeric return type code, not a "true"/"false" text.
		this.addInitData("returnValue", supply.getUnsubscribeType()
				.getUnsubscribeType());
		this.setUiEvent(true);
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	
	/** 基于物资的合同分摊好做后，做按税率比例分摊到配置下，分摊到属性下 **/
	@Override
	public void productAutoShare(Object vo, String subjectOid, String productOids,
			BigDecimal unitPrice, BigDecimal number, BigDecimal assignMoney,
			BigDecimal incomeRates, BigDecimal inputTax) throws BfpException {
		// Null amounts become zero, so the arithmetic below always has values.
		assignMoney = (assignMoney==null) ? BigDecimal.ZERO : assignMoney;
		incomeRates = (incomeRates==null) ? BigDecimal.ZERO : incomeRates;
		inputTax = (inputTax==null) ? BigDecimal.ZERO : inputTax;

		// The amount without tax is the assigned money minus input tax, rounded half-up to 2
		// places. For example, 113.00 - 13.00 gives 100.00.
		BigDecimal noTaxAmount = (assignMoney.subtract(inputTax)).setScale(2,BigDecimal.ROUND_HALF_UP);
		
		// comboboxList collects one map per product share. The JSON form of that list becomes
		// returnValue.
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();
		SupplyUnsubscribeVO settle = (SupplyUnsubscribeVO) vo;
		ContractVO contract = settle.getMaterialContractTxt();
		SupplyUnsubscribeSubjectLineVO _subject = null;
		Collection<SupplyUnsubscribeSubjectLineVO> subjectLines =settle.getSupplyUnsubscribeSubjectLine();
		// Finds the voucher's subject line whose oid equals subjectOid. The subject line
		// collection has to be present. If no line matches, _subject stays null.
		for (SupplyUnsubscribeSubjectLineVO subject : subjectLines) {
			if(subject.getOid().equals(subjectOid)){
				_subject = subject;
				break;
			}
		}
		
		int productNum = 0;
		// The product count comes from splitting productOids on commas. A null productOids makes
		// this fail.
		productNum = productOids.split(",").length;
			
	    // alteration_subjectLines is always null here, so getProductAssignLineData reads only the
	    // contract's own product assign lines.
	    Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = null;
		if(contract != null){
			Map<String, Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines, _subject);
			if(productData.size() > 0){
				//获取选择属性的金额
				BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
				int selectedCount = 0;
				Set<Map.Entry<String, Object[]>> set = productData.entrySet();
				for (Iterator<Map.Entry<String, Object[]>> it = set.iterator(); it.hasNext();) {
					Map.Entry<String, Object[]> entry = it.next();
					Object[] objs = entry.getValue();
					ProductStructLineVO product = (ProductStructLineVO)objs[2];
					// Selection is tested by whole product name against the comma list, not by
					// exact match of an oid.
					if(("," + productOids + ",").contains("," + product.getName() + ",")){
						totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal)objs[1]);
						selectedCount++;
					}
				}
				//总分摊
				int n = 1;
				BigDecimal sumAssignMoney = BigDecimal.ZERO;
				BigDecimal sumContractAssignMoney = BigDecimal.ZERO;   //分摊金额
				BigDecimal sumNoTax = BigDecimal.ZERO;
				for(Iterator<Map.Entry<String, Object[]>> it = set.iterator();it.hasNext();){
					Map.Entry<String, Object[]> entry = it.next();
					String productOid = entry.getKey();   
					Object[] objs = entry.getValue();
					ProductStructLineVO product = (ProductStructLineVO)objs[2];
					if(("," + productOids + ",").contains("," + product.getName() + ",")){
						BigDecimal _assignMoney = BigDecimal.ZERO;
						BigDecimal price = BigDecimal.ZERO;
						// The quantity for each share is the merged contract quantity of that
						// product, taken as it is, not scaled.
						BigDecimal newNumber = (BigDecimal)objs[0];
						BigDecimal noTax = BigDecimal.ZERO;
						// The remainder branch, for the last selected product, makes the parts add up
						// exactly to assignMoney and noTaxAmount despite rounding.
						if(n == selectedCount){
							_assignMoney = assignMoney.subtract(sumAssignMoney);
							//计算不含税金额
							noTax = noTaxAmount.subtract(sumNoTax);
						}else{
							// The proportional share is assignMoney times this product's contract
							// money over the total contract money, rounded to 2 places. For
							// example, 100.00 * 30 / 90 gives 33.33. When the selected products total
							// zero, the split is equal among them.
							BigDecimal shareBase = isBigDecimalZERO(totalProductAssignMoney) ? (BigDecimal)objs[1] : BigDecimal.ONE;
							BigDecimal shareTotal = isBigDecimalZERO(totalProductAssignMoney) ? totalProductAssignMoney : new BigDecimal(selectedCount);
							_assignMoney = assignMoney.multiply(shareBase).divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
							sumAssignMoney = sumAssignMoney.add(_assignMoney);
							//计算不含税金额
							noTax = noTaxAmount.multiply(shareBase).divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
							sumNoTax = sumNoTax.add(noTax);
						}
						
						Map map = new HashMap();
						// Input tax per product is its share minus its no-tax share. For example,
						// 37.67 - 33.34 gives 4.33. The per-product taxes then add up to
						// assignMoney minus noTaxAmount.
						BigDecimal tax = _assignMoney.subtract(noTax);
						map.put("inputTax", tax);//分摊进项税金额
						map.put("noTaxAmount", noTax);//不含税金额
						// Unit price stays zero when the quantity is zero or missing, which avoids
						// dividing by zero.
						if(newNumber != null && newNumber.compareTo(BigDecimal.ZERO)!=0){
							// The unit price is the share divided by the quantity, rounded to 2
							// places. For example, 33.34 / 4 gives 8.34.
							price = _assignMoney.divide(newNumber, 2, BigDecimal.ROUND_HALF_UP);
						}
						map.put("productStruct", product.getOid());//配置产品结构
						map.put("number", newNumber);//工程量
						map.put("unitPrice", price);//单价
						map.put("money", _assignMoney);//分摊金额
						comboboxList.add(map);
						n++ ;	
					}
				}
			}
		}
		jsonArray = JSONArray.fromObject(comboboxList);
		// An empty array means there was no contract, or its data gave no selected product. Only
		// then is the fallback share run.
		if(jsonArray.size() == 0){
			// If the contract yields no product data, the subject line is shared again through
			// subjectProductShare and its resulting product lines are returned instead.
			subjectProductShare(_subject,productOids, settle,"SupplyUnsubscribeSubjectLineVO");
			// subjectProductShare stores its result on the subject line, so the product lines are
			// read back from _subject. Lines without a product structure are skipped.
			Collection<IAssignProduct> pls = _subject.getAssignProductLines();
			if (pls != null && !pls.isEmpty()) {
				Map map = null;
				for (IAssignProduct assignProduct : pls) {
					if(assignProduct.getProductStruct() != null){
						map = new HashMap();
						map.put("inputTax", assignProduct.getInputTax());
						map.put("noTaxAmount", assignProduct.getNoTaxAmount()); //不含税金额
						map.put("productStruct", assignProduct.getProductStruct().getOid()); //产品结构OID
						map.put("number",assignProduct.getNumber());//工程量
						map.put("unitPrice",assignProduct.getUnitPrice());//单价
						map.put("money", assignProduct.getAssignMoney());//分摊金额
						comboboxList.add(map);
					}
				}
			}
			jsonArray = JSONArray.fromObject(comboboxList);
			if(jsonArray.size() == 0){
				// The return value is null when neither path produces any product share.
				addInitData("returnValue", null);
			}else{
				this.addInitData("returnValue", jsonArray.toString());
			}
		}else{
			// In the contract path the JSON list is returned as it is.
			this.addInitData("returnValue", jsonArray.toString());
		}
	}
	
	/**配置产品结构根据税目子表上一级存在配置，分摊数据不变，其他情况根据税率分摊**/
	public void subjectProductShare(IAssignSubject assignSubject,String productOids,IAssignObject parent, String mclasscode) throws BfpException{
		// Redistributes a subject line's assigned money over product structures and reconciles the
		// line's product lines with the result. Matching existing lines are updated, unselected
		// ones are dropped or flagged deleted, and missing ones are created. A new
		// ContractBaseMain is created on every call to compute the shares.
		ContractBaseMain contractBase = new ContractBaseMain();
		Collection<IAssignProduct> pls = assignSubject.getAssignProductLines();
		// When no products are given, the list comes from the structures on the line's existing
		// product lines. If it has none, it comes from the leaf structures recorded for its
		// project subject.
		if(StringUtils.isEmpty(productOids)){
			productOids = "";
			if(pls != null && !pls.isEmpty()){
				for (IAssignProduct assignProduct : pls) {
					if(assignProduct != null && assignProduct.getProductStruct() != null){
						productOids += assignProduct.getProductStruct().getOid() +",";
					}
				}
			}else{
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>();
				ServiceParam param2 = new ServiceParam();
				param2.setParam("select pr.fproduct from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid where pl.fleaf=1 and pr.fsubject="
						+sqlLiteral(assignSubject.getProjectSubject().getOid()));
				param2.setParamType(String.class);
				paramList2.add(param2);
				// findBySql rows come back as lists, and the first column holds the product oid.
				List list = (List) InvokeCtrlService("findBySql", paramList2);
				if(list!=null && !list.isEmpty()){
					for (Iterator it = list.iterator(); it.hasNext();) {
						List row = (List)it.next();
						if(row != null && row.get(0)!=null){
							productOids += row.get(0) +",";
						}
					}
				}
			}
			// The trailing comma is cut off. For example, p1,p2, becomes p1,p2. An empty list
			// stays empty.
			if (StringUtils.isNotEmpty(productOids))
				productOids = productOids.substring(0, productOids.length()-1);
		}
		
		BigDecimal money = assignSubject.getAssignMoney() == null ? BigDecimal.ZERO : assignSubject.getAssignMoney();
		BigDecimal rate = assignSubject.getIncomeRates() == null ? BigDecimal.ZERO : assignSubject.getIncomeRates();
		
		//计算金额不变，计算进项税和不含税金额重新分摊
		BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate), 2, BigDecimal.ROUND_HALF_UP);
		BigDecimal tax = money.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP);
		assignSubject.setAssignMoney(money);
		assignSubject.setNoTaxAmount(noTax);
		assignSubject.setInputTax(tax);
		// The result map is keyed by product structure oid. Each entry is a map read below for
		// money, noTaxAmount, inputTax, shareRate and struid.
		Map map = contractBase.subjectAutoShare(assignSubject.getProjectSubject(), productOids, BigDecimal.ZERO, BigDecimal.ZERO, money, rate, tax);
        
		// A subject line with no product lines gets a new set. That set is stored on the subject
		// at the end.
		if(pls == null || pls.isEmpty() )
			pls = new HashSet<IAssignProduct>();
		
		Map existMap = new HashMap();
		Map addInfoMap = new HashMap();
		for (Iterator it = pls.iterator(); it.hasNext();) {
			IAssignProduct assignProduct = (IAssignProduct)it.next();
			if(assignProduct.getProductStruct() != null){
				// Membership is a substring test on the oid list, not an exact match of one
				// element.
				if(productOids.contains(assignProduct.getProductStruct().getOid())){
					existMap.put(assignProduct.getProductStruct().getOid(), assignProduct);
					// An existing product line with an 18-character oid is marked as updated (2)
					// with a fresh update time. Any other oid is treated as new (1).
					if(assignProduct.getOid() != null && assignProduct.getOid().length()==18){
						assignProduct.setOprStatus((short)2);
						assignProduct.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					}else{
						assignProduct.setOprStatus((short)1);
					}
					// A selected structure missing from the share result is given zero amounts.
					Map info = (Map)map.get(assignProduct.getProductStruct().getOid());
					assignProduct.setAssignMoney(info==null ? BigDecimal.ZERO : (BigDecimal)info.get("money"));
					assignProduct.setNoTaxAmount(info==null ? BigDecimal.ZERO : (BigDecimal)info.get("noTaxAmount"));
					assignProduct.setInputTax(info==null ? BigDecimal.ZERO : (BigDecimal)info.get("inputTax"));
					assignProduct.setAddInfo("shareRate", info==null ? BigDecimal.ZERO : info.get("shareRate")); //分摊系数
					if(!assignProduct.getProductStruct().isLeaf()){  //非叶子节点求和属性
						if(map != null){
							Set set = map.keySet();
							BigDecimal sum = BigDecimal.ZERO;
							BigDecimal sumNo = BigDecimal.ZERO;
							BigDecimal sumTax = BigDecimal.ZERO;
							for (Iterator np = set.iterator();np.hasNext();) {
								String key = (String)np.next();
								Map nmap = (Map)map.get(key);
								String struid = (String) (nmap.get("struid")==null?"":nmap.get("struid"));
								// A non-leaf structure takes the sums of every shared entry whose
								// struid begins with its own struId, so its totals are the sums of
								// its subtree.
								if(struid.startsWith(assignProduct.getProductStruct().getStruId())){
									sum = sum.add(nmap.get("money")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("money"));
									sumNo = sumNo.add(nmap.get("noTaxAmount")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("noTaxAmount"));
									sumTax = sumTax.add(nmap.get("inputTax")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("inputTax"));
								}
							}
							
							assignProduct.setAssignMoney(sum);
							assignProduct.setNoTaxAmount(sumNo);
							assignProduct.setInputTax(sumTax);
						}
					}
				}else{
					// A line that is no longer selected is dropped outright if it was only ever
					// new (1). Otherwise it is flagged deleted (3) so the stored row can be
					// removed.
					if(assignProduct.getOprStatus() == 1){
						it.remove();
					}else
						assignProduct.setOprStatus((short) 3);
				}
			}
		}
		
		// Only SupplyUnsubscribeSubjectLineVO gets a product-line class code, which comes from the
		// deposit bill assign line metadata.
		String assginProductCode = "";
		if(mclasscode.equals("SupplyUnsubscribeSubjectLineVO"))
			assginProductCode =new SupplyDepositBillAssignLineVO().getMClassCode();
		
		// The cost project's product structures are loaded once, and each new line's structure is
		// resolved from them by oid.
		List<ProductStructLineVO> list_Product = contractBase.getProductStructLineVOs(assignSubject.getCostproject());
		Set<String> keys = map.keySet(); 
		for (String pOid : keys) {
			// A struct gets a new assign line only when no line exists for it already. If
			// productOids is empty, every struct returned by subjectAutoShare gets one.
			if(StringUtils.isEmpty(productOids) || productOids.contains(pOid)){
				// existMap holds structures that already have a line, so each structure ends up
				// with at most one product line.
				if(existMap.get(pOid) == null){
					Map info = (Map)map.get(pOid);
					
					//根据配置路径动态生成VO
					MClass clazz = getMClass(assginProductCode);
					IDetailValueObject detailValueObject = null;
					try {
						// The detail class name is built from the metadata package and code as
						// <package>.vo.<code>VO. If mclasscode is not
						// SupplyUnsubscribeSubjectLineVO, the code stays empty.
						detailValueObject = (IDetailValueObject) Class.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
						detailValueObject.setMClass(clazz);
						BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
						detailValueObject.setOprStatus((short)1);
					} catch (ClassNotFoundException ex) {
						throw new BfpException(clazz.getCode() + "VO class not found!", ex);
					} catch (Exception ex) {
						throw new BfpException(clazz.getCode() + "VO class initial error!", ex);
					}
					// Each new line gets a generated oid, the current user as creator, and create
					// and update times of now.
					detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
					detailValueObject.setCreator(getUser());
					detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
						
					IAssignProduct caspalvo = (IAssignProduct)detailValueObject;
					caspalvo.setProductStruct(contractBase.getProductStructLine(list_Product, pOid));
					// Amounts and shareRate are taken straight from the share result for this
					// structure.
					caspalvo.setAssignMoney((BigDecimal)info.get("money"));
					caspalvo.setNoTaxAmount((BigDecimal)info.get("noTaxAmount"));
					caspalvo.setInputTax((BigDecimal)info.get("inputTax"));
					caspalvo.setAddInfo("shareRate", info.get("shareRate")); //分摊系数
					try {
						// parent is set through OGNL because IAssignProduct has no typed setter
						// for it. A failure is only printed and does not stop the save.
						Ognl.setValue("parent", caspalvo, assignSubject);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
					caspalvo.setOprStatus((short)1);
					pls.add(caspalvo);
				}
			}
		}
		// The reconciled set, including lines flagged deleted with status 3, is stored back on the
		// subject line.
		assignSubject.setAssignProductLines(pls);
	}
	
	//判断BigDecimal是否不为空且不为0
	public boolean isBigDecimalZERO(BigDecimal value){
		if(value != null && value.compareTo(BigDecimal.ZERO)!=0){
			return true;
		}
		return false;
	}
	
	//根据选择的税目找到合同SubjectLine下的属性数据
	@SuppressWarnings("unchecked")
	private Map<String, Object[]> getProductAssignLineData(ContractVO contract,
			Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines,
			SupplyUnsubscribeSubjectLineVO subjectLine) {
		// Collects the product assign lines of every contract subject line, and every alteration
		// subject line, that matches the given subject line. Matching is on the project subject,
		// or on the company subject when no contract is given. Lines are merged by product oid
		// into {quantity, money, product}.
		Map<String, Object[]> productData = new HashMap<String, Object[]>();//<属性OID,<工程量，金额,属性>>
		Collection<SubjectLineVO> contract_subjectLines = null;
		
		boolean isProjectAccount = true; //按项目科目匹配，否则按公司科目匹配
		// With no contract, matching uses the company subject instead of the project subject.
		// contract.getLine below still fails on null, though, so in practice callers pass a
		// contract.
		if(contract == null)
			isProjectAccount = false;
		
		Collection<ContractProductAssignLineVO> contractProductAssignLines = null;
		Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines = null;
		
		// Reads the contract's subject lines under the detail name subjectLine. The contract has
		// to be non-null at this point.
		contract_subjectLines = contract.getLine("subjectLine");
		if (contract_subjectLines != null && contract_subjectLines.size() > 0) {
			for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
				if(isProjectAccount){
					if (contract_subjectLine != null
							&& subjectLine != null
							&& contract_subjectLine.getProjectSubject() != null
							&& subjectLine.getProjectSubject() != null
							&& contract_subjectLine.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
						Collection<ContractProductAssignLineVO> contractProductAssignLines2 = (Collection<ContractProductAssignLineVO>) contract_subjectLine.getLine("contractProductAssignLine");
						if(contractProductAssignLines2 != null){
							// The first matching collection is reused directly and later matches
							// are added into it. That means the contract line's own collection can
							// grow.
							if(contractProductAssignLines == null)
								contractProductAssignLines = contractProductAssignLines2;
							else
								contractProductAssignLines.addAll(contractProductAssignLines2);
						}
					}
				}else{
					if (contract_subjectLine != null
							&& subjectLine != null
							&& contract_subjectLine.getCompanySubject() != null
							&& subjectLine.getCompanySubject() != null
							&& contract_subjectLine.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
						Collection<ContractProductAssignLineVO> contractProductAssignLines2 = (Collection<ContractProductAssignLineVO>) contract_subjectLine.getLine("contractProductAssignLine");
						if(contractProductAssignLines2 != null){
							if(contractProductAssignLines == null)
								contractProductAssignLines = contractProductAssignLines2;
							else
								contractProductAssignLines.addAll(contractProductAssignLines2);
						}
					}
				}
			}
		}

		// Alteration subject lines are matched the same way, but read their product lines under
		// contractAlterationVProductAssign.
		if (alteration_subjectLines != null && alteration_subjectLines.size() > 0) {
			for (ContractAlterationVSubjectLineVO alterationSubject : alteration_subjectLines) {
				if(isProjectAccount){
					if (alterationSubject != null
							&& subjectLine != null
							&& alterationSubject.getProjectSubject() != null
							&& subjectLine.getProjectSubject() != null
							&& alterationSubject.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
						Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = (Collection<ContractAlterationVProductAssignVO>) alterationSubject.getLine("contractAlterationVProductAssign");
						if(alterationProductAssignLines2 != null){
							if(alterationProductAssignLines == null)
								alterationProductAssignLines = alterationProductAssignLines2;
							else
								alterationProductAssignLines.addAll(alterationProductAssignLines2);
						}
					}
				}else{
					if (alterationSubject != null
							&& subjectLine != null
							&& alterationSubject.getCompanySubject() != null
							&& subjectLine.getCompanySubject() != null
							&& alterationSubject.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
						Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = (Collection<ContractAlterationVProductAssignVO>) alterationSubject.getLine("contractAlterationVProductAssign");
						if(alterationProductAssignLines2 != null){
							if(alterationProductAssignLines == null)
								alterationProductAssignLines = alterationProductAssignLines2;
							else
								alterationProductAssignLines.addAll(alterationProductAssignLines2);
						}
					}
				}
			}
		}

		//<属性OID,<工程量，金额,属性>>
		if (contractProductAssignLines != null && contractProductAssignLines.size() > 0) {
			for (ContractProductAssignLineVO contractProductLine : contractProductAssignLines) {
				ProductStructLineVO product = contractProductLine.getProduct();
				if (product != null) {
					BigDecimal money = (contractProductLine.getMoney()==null) ? BigDecimal.ZERO : contractProductLine.getMoney();
					BigDecimal number = (contractProductLine.getSum()==null) ? BigDecimal.ZERO : contractProductLine.getSum();
					
					// Entries for the same product from several lines are merged. Each value array
					// holds quantity at 0, money at 1 and the ProductStructLineVO at 2.
					Object[] objs = productData.get(product.getOid());
					if (objs == null) {
						productData.put(product.getOid(), new Object[]{ number, money, product });
					} else {
						objs[0] = ((BigDecimal)objs[0]).add(number);
						objs[1] = ((BigDecimal)objs[1]).add(money);
					}
				}
			}
		}

		// Alteration product lines merge into the same map, so one product's contract and
		// alteration amounts add up. For example, 2 units for 20.00 plus 3 units for 30.00 gives
		// {5, 50.00}.
		if (alterationProductAssignLines != null && alterationProductAssignLines.size() > 0) {
			for (ContractAlterationVProductAssignVO alterationProductLine : alterationProductAssignLines) {
				ProductStructLineVO product = alterationProductLine.getProduct();
				if (product != null) {
					BigDecimal money = (alterationProductLine.getMoney()==null) ? BigDecimal.ZERO : alterationProductLine.getMoney();
					BigDecimal number = (alterationProductLine.getSum()==null) ? BigDecimal.ZERO : alterationProductLine.getSum();
					
					Object[] objs = productData.get(product.getOid());
					if (objs == null) {
						productData.put(product.getOid(), new Object[]{ number, money, product });
					} else {
						objs[0] = ((BigDecimal)objs[0]).add(number);
						objs[1] = ((BigDecimal)objs[1]).add(money);
					}
				}
			}
		}
		return productData;
	}

	
}
