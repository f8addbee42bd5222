package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.utils.JqGridTreeModel;
import org.evlaren.web.utils.Page;

// Builds product-structure trees and grids, manages product assignment lines under a cost subject,
// and adjusts the action list shown for cost accounting.
public class CostAccountingMain extends HdMain implements IVirtualMain,IAssignMain {

    public JSONArray getZTreeNodes() throws BfpException {
		return getProductStructLineJson();
	}

	public List<ProductStructLineVO> getProductStructLineVOs(IProjectVO project)
			throws BfpException {
		if (project != null) {
			// The product list is cached in the activity context under the project oid. A list
			// loaded from the service is returned but never stored here.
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
				// Structure ids grow by four characters per level, so the parent id is the id
				// minus its last four characters; ids of four characters or fewer are roots with
				// an empty parent. Example: "00010002" has parent "0001".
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

	/**
	 * Builds the subject grid for the selected product node. Each subject becomes one cloned row
	 * whose amount is the sum of its matching product lines; the originals are never changed.
	 */
	protected JSONObject getJqGridJsonData_product(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		params.getJSONArray("colModel");
		String currentProductStruId = getParameter("currentProductStruId");
		// Without a selected product node the grid is shown empty.
		if(StringUtils.isEmpty(currentProductStruId)){
			dataList=null;
		}else if (dataList != null) {
			Collection subjectLines = new ArrayList();
			boolean isParent = (StringUtils
					.isEmpty(getParameter("currentProductIsParent")) == false && getParameter(
					"currentProductIsParent").equals("true"));
			Iterator<IAssignSubject> it = dataList.iterator();
			while (it.hasNext()) {
				IAssignSubject assignSubject = it.next();
				// Status 3 marks a deleted row; deleted subjects are left out of the grid.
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
					// The labeled block lets the search break out once the existing clone for this
					// subject is found. That clone then keeps accumulating amounts from further
					// product lines.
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
							// The clone starts with zero amount, number and price so only the
							// matching product amounts are summed into it, and the subject's own
							// figures are never added.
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
						
						// Number, unit price and remark are only meaningful for a single node; for
						// a parent view the row covers several products, so these stay zero.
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

	/**
	 * Builds the product-assignment grid for the current subject line: ensures each product
	 * structure node has a line, rolls leaf amounts up into non-leaf nodes, and returns the lines
	 * sorted by structure id as a tree.
	 */
	protected JSONObject getJqGridJsonData_productAssign(JSONObject params,Collection dataList, Page page,String property, MActivity mActivity)throws BfpException {
		params.getJSONArray("colModel");
		IAssignSubject assignSubject = (IAssignSubject) getDetailValueObject();
		List<ProductStructLineVO> list_Product = getProductStructLineVOs(assignSubject.getCostproject());
		if (list_Product != null &&! StringUtils.isEmpty(getParameter("assignProduct"))) {
			int index = 0;
			for (Iterator<ProductStructLineVO> it = list_Product.iterator(); it.hasNext();) {
				ProductStructLineVO productStruct = it.next();
				if (productStruct != null && productStruct.getStruId() != null) {
					IAssignProduct assignProduct = getIAssignProductByStruId(assignSubject, productStruct.getStruId());
					if (assignProduct == null) {
						// Missing lines are created as new (status 1). The oid is the current time
						// in milliseconds plus a running index, which keeps ids created in the
						// same loop distinct.
						assignProduct = (IAssignProduct) createNewDetailValueObject(getDetailMClass(getParameter("assignProduct")));
						assignProduct.setOprStatus((short) 1);
						assignProduct.setOid(new StringBuilder(String.valueOf(System.currentTimeMillis())).append(index++).toString());
						BeanUtils.setValue(assignProduct, "parent", assignSubject);
						assignSubject.addAssignProductLine(assignProduct);
					}else if(assignProduct.getOprStatus() == 0){
						assignProduct.setOprStatus((short) 2);
					}
					assignProduct.setProductStruct(productStruct);
					BigDecimal area = getAssignTypeArea(assignSubject.getAssignType(), productStruct);
					assignProduct.setArea(area);
					// A non-leaf node's amount, tax and tax-exclusive amount are always the sums
					// over its leaf descendants. Any value entered on the parent line is
					// overwritten.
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
					// Structure entries without a struId are dropped from the list itself, which
					// may be a cached list shared with other callers.
					it.remove();
				}
			}
			dataList = new ArrayList();
			if(assignSubject.getAssignProductLines()!=null){
			for (Iterator it1 = assignSubject.getAssignProductLines()
					.iterator(); it1.hasNext();) {
				IAssignProduct cp = (IAssignProduct) it1.next();
				if (cp.getProductStruct() != null && cp.getProductStruct().getStruId() != null) {
					if (cp.getOprStatus() != 3) {
						dataList.add(cp);
					}
				} else {
					// Product lines whose structure or struId is missing are removed from the
					// subject itself, not just left out of the grid.
					it1.remove();
				}
			}}
			// Sorting by struId puts each parent before its children, which the tree model needs;
			// entries with a missing structure compare as smaller.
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
		JqGridTreeModel treeModel = JqGridTreeModel.instance(params, dataList,"productStruct.struId", "productStruct.leaf");
		// New documents are rendered directly with the tree model and the current type's title;
		// saved ones go through the superclass.
		if(isNew()){
			jsonData = getJqGridUtils()
			.getJqGridData(params, dataList, null, getTableTitle(getParameter("currentType")),page,treeModel);
		}else{
			jsonData = super.getJqGridJsonData(params, dataList, page,property, mActivity,treeModel);
		}
		jsonData.put("userdata", getUserData_productAssign());
		return jsonData;
	}

	/**
	 * Returns the first line that is not deleted and whose struId equals the given id, or null if
	 * there is none.
	 */
	public IAssignProduct getIAssignProductByStruId(IAssignSubject assignSubject,String struId) {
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

	/**
	 * Level selects by structure id prefix: 0 means the exact id and stops at the first match, 1
	 * means direct children only (id exactly four characters longer), 2 means all descendants
	 * excluding the node itself, and 3 means the node and all descendants. Lines without a
	 * structure or with status 3 are skipped. A non-empty condition is an OGNL expression
	 * evaluated on each line, and an evaluation error excludes that line.
	 */
	public List<IAssignProduct> getIAssignProductsByStruId(IAssignSubject assignSubject,String struId, int level,String condition) {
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
				if(StringUtils.isEmpty(condition)==false){
					try {
						flag=flag&&(Boolean)Ognl.getValue(condition, linevo);
					} catch (OgnlException e) {
						flag=false;
					}
				}
				if(flag){
					assignProducts.add(linevo);
					if(level==self ){
						break;
					}
				}
			}
		}
		return assignProducts;
	}

	/**
	 * Counts lines whose status is not 3, the deleted marker.
	 */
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
	 * Settings are cached in a shared map keyed by project oid, or "project" when there is no
	 * project. The first lookup for a key calls the service and caches its result, even when that
	 * result is null.
	 */
	private ContractSettingsVO getContractSettings(CompanyVO company,
			IProjectVO project) throws BfpException {
		String key = project == null ? "project" : project.getOid();
		ContractSettingsVO setting = (ContractSettingsVO) ContractSettingsUtil.getInstance()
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

	/**
	 * Prepares the product-assignment dialog for the current subject line. Throws if no line is
	 * selected.
	 */
	public void ProductAssign() throws BfpException {
		IAssignObject vo = (IAssignObject) getValueObject();
		IAssignSubject linevo = (IAssignSubject) getCurrentDetailValueObject();
		if (linevo == null) {
			throw new BfpException("科目分摊行不能为空！");
		}
		String shareTypeName = "";
		if (vo.getProject() == null) {
			if (linevo.getCompanySubject() != null) {
				linevo.setAssignType(linevo.getCompanySubject()
						.getApportionType());
			}
		} else {
			if (linevo.getProjectSubject() != null) {
				// For project documents the assignment type is only taken from the project subject
				// when it is unset (-1 or 0), so a type the user has chosen is kept.
				if (linevo.getAssignType() == -1 || linevo.getAssignType()==0) {
					linevo.setAssignType(linevo.getProjectSubject()
							.getApportionType());
				}
			}
		}
		shareTypeName = ApportionTypeCon.getEnumString(linevo.getAssignType());
		addInitData("shareTypeName", shareTypeName);
		// Null amounts are turned into zero so later arithmetic on the line cannot fail on null.
		linevo.setUnitPrice(linevo.getUnitPrice() == null? BigDecimal.ZERO: linevo.getUnitPrice());
		linevo.setNumber(linevo.getNumber() == null ? BigDecimal.ZERO : linevo.getNumber());
		linevo.setAssignMoney(linevo.getAssignMoney() == null ? BigDecimal.ZERO : linevo.getAssignMoney());
		linevo.setUnAssignMoney(linevo.getUnAssignMoney() == null ? BigDecimal.ZERO : linevo.getUnAssignMoney());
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
		// This replaces the project oid from the document with the subject line's cost project, so
		// the subject path follows the line.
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

	/**
	 * Filters and renames the actions offered for the current object. When a property is given,
	 * actions are cloned and their codes rewritten to subjectLine_* for the subject-line grid.
	 */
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
		// Documents tied to a project and a contract plan cannot create or delete subject lines.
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
				// Missing settings count as unit-price contracts being enabled, which hides create
				// and delete when there is a project.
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
		if (actionList != null && mui != null && property != null) {
			List list = new ArrayList();
			// In information-only mode, or when cost settings fail their check, only product
			// assignment and budget detail stay available.
			boolean isShowInformation=getParameter("isShowInformation")!=null||checkCostSettings()==false;
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction maction = (MActivityAction) it.next();
				if(!(("汇总".equals(maction.getMAction().getName()) && !"product".equals(getParameter("currentType")))||("product".equals(getParameter("currentType")) && "产品分摊".equals(maction.getMAction().getName())) || (isShowInformation&&"产品分摊".equals(maction.getMAction().getName()) == false && "预算执行明细".equals(maction.getMAction().getName())==false))){
					try {
						MActivityAction temp = (MActivityAction)maction.clone(1);
						String code=maction.getMAction().getCode();
						// The code is prefixed with "subjectLine" and keeps the part from the
						// first underscore onward, for example "a_b" becomes "subjectLine_b" and
						// "x" becomes "subjectLine_x".
						code="subjectLine"+(code.contains("_")?code.substring(code.indexOf("_"), code.length()):"_"+code);
						if("产品分摊".equals(maction.getMAction().getName())){
							// Product assignment needs a project; without one the action is
							// dropped from the original list.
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
						// After an event, create and delete are forced visible on the cloned
						// actions.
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

}
