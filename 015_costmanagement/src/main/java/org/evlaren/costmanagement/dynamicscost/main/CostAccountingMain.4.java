package org.evlaren.costmanagement.dynamicscost.main;
import com.opensymphony.util.BeanUtils;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;

public class CostAccountingMain extends HdMain implements IVirtualMain, IAssignMain {
	
	public JSONArray detailRowEdit(Map rowdata, String property)
			throws BfpException {
		String currentType = getParameter("currentType");
		// An empty currentType means "subject".
		currentType = StringUtils.isEmpty(currentType)?"subject":currentType;
		// Product rows are handled by productEdit only when a product structure is selected.
		// Without one they fall through to the subject edit.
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
		// Grid settings were stored by getJqGridModel under property plus current type, so both
		// calls must build the same key.
		JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property+currentType);
		String oid = (String)rowdata.get("oid");
		String oprStatus=(String)rowdata.get("oprStatus");
		// The property argument is used only for the grid-params key. From here on the current
		// property is used instead.
		property = this.getCurrentProperty();
		IHdVO vo = this.getParentValueObject();
		JSONArray result = new JSONArray();
		result.add(Boolean.valueOf(true));
		result.add("");
		// oprStatus "-1" marks a row added on the client. The detail object is created before the
		// lookup below so that it can be found.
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
					// For a document tied to a contract plan, the subject's plan amount is taken
					// from the plan's book line whose project account matches. It is zero if none
					// matches.
					if(((IAssignObject)vo).getContractPlan() != null && line instanceof IAssignSubject){
						IAssignSubject assignSubject = (IAssignSubject)line;
						BigDecimal amount=rowdata.get("assignMoney")==null?BigDecimal.ZERO:new BigDecimal((String)rowdata.get("assignMoney"));
						BigDecimal planAmount = null;
						String projectSubjectOid = "";
						if(rowdata.get("projectSubject") != null){
							try {
								String value = URLDecoder.decode((String)rowdata.get("projectSubject"),"UTF-8");
								// The decoded projectSubject is a comma list. Its third field is
								// the oid, and fewer than three fields leave it empty.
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
					this.getJqGridUtils().setJqGridRowData(params, line, rowdata);
					// An untouched line (status 0) becomes 2 once edited. New or deleted lines
					// keep their status.
					if(line.getOprStatus() == 0){
						line.setOprStatus((short)2);
					}
					JSONObject data = this.getJqGridRowData(params, line, null, this.getTableTitle(property));
					result.add(data);
					break;
				}
			}
		}
		// Three entries mean a row was found and edited: flag, message, row data. Only then are
		// the unassigned money and plan surplus refreshed.
		if(result.size() >= 3){
			IAssignObject avo = (IAssignObject)this.getParentValueObject();
			if(avo.getAssignSubjectLines() != null){
				String id = this.getParameter("oid");
				Iterator it = avo.getAssignSubjectLines().iterator();
				while(it.hasNext()){
					IAssignSubject assignSubject = (IAssignSubject)it.next();
					if(!assignSubject.getOid().equals(id))continue;
					// Unassigned money is the subject amount less every live product line, e.g.
					// 1000 - 300 - 200 = 500.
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
						// Plan surplus = plan - assigned - unplanned - amount already planned
						// elsewhere. The last part comes from the "getSubjectHavePlan" service
						// with subject oid, row oid and plan oid. For example 1000 - 400 - 100 -
						// 200 = 300.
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
		property = StringUtils.isEmpty(params.getString("property")) ? property : params.getString("property");
		String currentType = this.getParameter("currentType");
		currentType = StringUtils.isEmpty(currentType)?"subject":currentType;
		if(!StringUtils.isEmpty(property))
		{
			this.initialDetail();
			// -1 shows all rows on one page.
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
		if("subjectLine".equals(property)){
			// These columns get grid footer totals.
			params.put("footerCols", JSONArray.fromObject("[\"assignMoney\",\"unAssignMoney\",\"unAssignMoney\",\"planAmount\",\"unPlanAmount\",\"planSurplus\"]"));
		}
		// Cached for the row edits, which look it up under the same key.
		this.getBfpActivityContext().put("jqgridParams_"+property+currentType, params);
		return params;
	}
	
	public JSONArray productEdit() throws BfpException {
		String property = this.getParameter("property");
		if(property==null){
			return super.detailRowEdit(this.getParameterMap(), null);
		}
		String currentType = this.getParameter("currentType");
		currentType = StringUtils.isEmpty(currentType)?"subject":currentType;
		JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property+currentType);
		String id = (String)this.getParameter("oid");
		String oprStatus=(String)this.getParameter("oprStatus");
		IAssignSubject assignSubject = null;
		IAssignObject pvo = (IAssignObject)this.getParentValueObject();
		String subjectOid = null;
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
			// The posted value may be a comma list. Only its last field is used as the subject
			// oid.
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
		if(pvo.getAssignSubjectLines()!=null){
			Iterator<IAssignSubject> it = pvo.getAssignSubjectLines().iterator();
			while(it.hasNext()){
				IAssignSubject cs = it.next();
				if (cs.getOprStatus() == 3) {
					continue;
				}
				IBfpValueObject subject = pvo.getProject()!=null?cs.getProjectSubject():cs.getCompanySubject();
				// A subject matches by row oid, or by the chosen subject oid when one was posted,
				// so a product edit can reuse an existing subject line.
				if((cs.getOid().equals(id)) || (subject!=null&&!StringUtils.isEmpty(subjectOid)&&subjectOid.equals(subject.getOid()))){
					assignSubject = cs;
					assignProduct = this.getIAssignProductByStruId(assignSubject, currentProductStruId);
					// With no subject posted, subjectOid takes the matched subject's oid.
					// Otherwise a posted but unmatched subject makes a new line whose subject is
					// unset.
					if(StringUtils.isEmpty(subjectOid) && subject!=null){
						subjectOid = subject.getOid();
					}
					break;
				}
			}
		}
		if(assignSubject == null){
			assignSubject = (IAssignSubject)this.createNewDetailValueObject();
			assignSubject.setOid(id);
			assignSubject.setAssignMoney(BigDecimal.ZERO);
			((HdVO)pvo).addLine(property, assignSubject);
			BeanUtils.setValue(assignSubject, "parent", pvo);
		}
		if(assignProduct == null){
			assignProduct = (IAssignProduct)this.createNewDetailValueObject(this.getDetailMClass(this.getParameter("assignProduct")));
			// Product lines get an id generated from a database connection, not the posted oid.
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
			if(assignSubject.getAssignProductLines()!=null && assignSubject.getAssignProductLines().size() > 1){
				IBfpValueObject subject = pvo.getProject()!=null?assignSubject.getProjectSubject():assignSubject.getCompanySubject();
				// The posted subject differs from the one this product sits under, so the product
				// and its amount move to the subject matching subjectOid. A new subject line is
				// made if none matches. This is done only when the old subject holds more than one
				// product line.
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
			try {
				// The form values are written onto a clone, so the subject's own totals are not
				// overwritten before the product's old and new amounts are compared.
				temp = (IAssignSubject)assignSubject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			MUIItem tableItem = this.getTableMUIItem(property);
			// temp stays null if clone throws, and this call then receives null.
			this.getJqGridUtils().setJqGridRowData(params, temp, tableItem, this.getParameterMap());
			JSONObject rowdata = this.getJqGridUtils().getJqGridRowData(params, temp, tableItem, null);
			assignProduct.setAssignMoney(temp.getAssignMoney());
			assignProduct.setNumber(temp.getNumber());
			assignProduct.setUnitPrice(temp.getUnitPrice());
			if(temp.getTaxs()!=null){
				// Net amount from a gross amount and a percent rate, kept at 2 places, half up:
				// 113 at rate 13 gives 113 / 1.13 = 100.00, input tax 13.00.
				BigDecimal _noTaxAmount = temp.getAssignMoney().divide(temp.getTaxs().getIncomeRates().divide(new BigDecimal("100")).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
				BigDecimal _inputTax = temp.getAssignMoney().subtract(_noTaxAmount);
				assignProduct.setInputTax(_inputTax);
				assignProduct.setNoTaxAmount(_noTaxAmount);
			}
			BeanUtils.setValue(assignProduct, "remark", BeanUtils.getValue(temp, "remark"));
			BigDecimal cuassignMoney = temp.getUnAssignMoney()==null?BigDecimal.ZERO:temp.getUnAssignMoney();
			// New subject total = old total minus the unassigned amount the form sent, plus this
			// product's change in amount. For example old 500, unassigned 0, product moved from
			// 100 to 150 gives 550.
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
			BigDecimal csassignMoney = assignSubject.getAssignMoney()==null?BigDecimal.ZERO:assignSubject.getAssignMoney();
			// Unassigned = subject total minus the amounts of all product lines not marked deleted
			// (status 3). With no product lines it is zero, not the total.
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
		// Only "product" goes to productDel here, while detailRowEdit also sends "productAssign"
		// to the product path.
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
		String id = (String)this.getParameter("id");
		String currentProductStruId = this.getParameter("currentProductStruId");
		IAssignObject vo = (IAssignObject)this.getParentValueObject();
		JSONArray result = new JSONArray();
		result.add(Boolean.valueOf(true));
		result.add("");
		if(vo != null && vo.getAssignSubjectLines() != null){
			Iterator it = vo.getAssignSubjectLines().iterator();
			while(it.hasNext()){
				IAssignSubject assignsubject = (IAssignSubject)it.next();
				// Here id comes from the "id" request parameter, while productEdit reads "oid".
				if(!assignsubject.getOid().equals(id))continue;
				else{
					if(assignsubject.getAssignProductLines()!=null){
						Iterator it1 = assignsubject.getAssignProductLines().iterator();
						while(it1.hasNext()){
							IAssignProduct cp = (IAssignProduct)it1.next();
							if(cp.getOprStatus() == 3)continue;
							if(cp.getProductStruct().getStruId().equals(currentProductStruId)){
								// Lines still in status 1 are dropped from the list. Other lines
								// are kept and marked 3 so that the delete is recorded. The
								// subject total loses the product's amount in either case.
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
						// A subject left with no live product lines is removed or marked deleted
						// by the same rule.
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
		// One context per login and activity code, created on first use.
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
			// With a current type set, the value object itself is returned rather than the
			// parent's lookup.
			if(StringUtils.isEmpty(currentType)){
				return super.getCurrentValueObject();
			}
			return this.getValueObject();
		}
}
