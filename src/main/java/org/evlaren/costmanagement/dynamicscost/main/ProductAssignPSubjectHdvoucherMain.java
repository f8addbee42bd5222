/*
 * Splits a cost voucher's subject amounts across a project's product structure lines and drives
 * the jqGrid screen for editing that split. When the currentType request parameter is
 * productAssign, the grid methods switch to a tree of product lines ordered by struId, where
 * parent rows show sums of their leaf rows. Automatic splitting runs productAutoShare into
 * subjectProductShare, which takes per-product amounts from subjectAutoShare and then updates or
 * creates IAssignProduct lines. saveProductAssignInfo writes edited rows back and rejects
 * unbalanced subjects. getJqGridModel must run before getJqGridData, which reads the parameters
 * the former stores in the activity context.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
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
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.main.PSubjectHdVoucherMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.JqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * Abstract, so it is used only through subclasses; value objects are handled through the
 * IAssignObject, IAssignSubject and IAssignProduct views they are cast to.
 */
public abstract class ProductAssignPSubjectHdvoucherMain extends
		PSubjectHdVoucherMain {

	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * 按产品重新分摊科目金额，并以JSON返回各产品行
	 */
	public void productAutoShare(Object vo, String subjectOid,
			String productOids, BigDecimal unitPrice, BigDecimal number,
			BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax,String assignProductCode)
			throws BfpException {
		JSONArray jsonArray = new JSONArray();
		java.util.List comboboxList = new ArrayList();
		// The vo is cast to IAssignObject; its subject lines hold the product lines that this
		// method recalculates and reports.
		IAssignObject settle = (IAssignObject) vo;
		IAssignSubject _subject = null;
		Collection<IAssignSubject> subjectLines = settle.getAssignSubjectLines();

		// Picks the first subject line whose oid equals subjectOid; the steps that follow
		// dereference the result, so subjectOid has to name a line of this voucher.
		for (IAssignSubject subject : subjectLines) {
			if (subject.getOid().equals(subjectOid)) {
				_subject = subject;
				break;
			}
		}
		// These values are set before splitting because subjectProductShare reads the money and
		// rate back from the subject; unless it returns early, it then recomputes the no-tax
		// amount and input tax from them and overwrites the assignMoney minus inputTax value set
		// here.
		_subject.setAssignMoney(assignMoney);
		_subject.setInputTax(inputTax);
		_subject.setNoTaxAmount(assignMoney.subtract(inputTax));
		_subject.setIncomeRates(incomeRates);

		subjectProductShare(_subject, productOids,settle,assignProductCode);

		// Builds one map per product line that has a product structure, with struct oid, quantity,
		// unit price and money, for the client to refill its grid.
		Collection<IAssignProduct> pls = _subject.getAssignProductLines();
		if (pls != null) {
			Map map = null;
			for (IAssignProduct pl : pls) {
				if (pl.getProductStruct() != null) {
					map = new HashMap();
					map.put("inputTax", pl.getInputTax());
					map.put("noTaxAmount", pl.getNoTaxAmount());
					map.put("productStruct", pl.getProductStruct().getOid());
					map.put("number", pl.getNumber());
					map.put("unitPrice", pl.getUnitPrice());
					map.put("money", pl.getAssignMoney());
					// For a parent structure the tax figures are replaced by sums over leaf lines
					// whose struId starts with the parent's struId, while money stays the parent
					// line's own value. Example: parent 0001 with leaves 00010001 (tax 13, no-tax
					// 100) and 00010002 (tax 26, no-tax 200) reports inputTax 39 and noTaxAmount
					// 300.
					if (!pl.getProductStruct().isLeaf()) {
						String parentStruid = pl.getProductStruct().getStruId();
						BigDecimal sumInput = BigDecimal.ZERO;
						BigDecimal sumTaxAmount = BigDecimal.ZERO;
						for (IAssignProduct pll : pls) {
							if (pll.getProductStruct() != null && pll.getProductStruct().isLeaf()&& pll.getProductStruct().getStruId().startsWith(parentStruid)) {
								sumInput=sumInput.add(NumberUtils.getBD(pll.getInputTax()));
								sumTaxAmount=sumTaxAmount.add(NumberUtils.getBD(pll.getNoTaxAmount()));
							}
						}
						map.put("inputTax",sumInput);
						map.put("noTaxAmount",sumTaxAmount);
					}
					comboboxList.add(map);
				}
			}
		}
		// An empty list sends null as returnValue instead of the string of an empty array.
		jsonArray = JSONArray.fromObject(comboboxList);
		if (jsonArray.size() == 0) {
			addInitData("returnValue", null);
		} else {
			addInitData("returnValue", jsonArray.toString());
		}
	}

	/**
	 * Request entry point: reads the split inputs from request parameters and delegates to the
	 * overload with the current value object.
	 */
	public void productAutoShare() throws BfpException {

		setUiEvent(true);

		String subjectOid = getParameter("subjectOid");
		String productOids = getParameter("productOids");
		String assignProductCode=getParameter("assignProduct");
		// incomeRates and inputTax treat both an empty parameter and the text NaN as zero; number,
		// unitPrice and assignMoney treat only an empty parameter as zero, and any other
		// non-numeric text makes new BigDecimal throw NumberFormatException.
		BigDecimal incomeRates = StringUtils.isEmpty(getParameter("incomeRates"))
				|| "NaN".equals(getParameter("incomeRates"))?BigDecimal.ZERO:new BigDecimal(getParameter("incomeRates"));
		BigDecimal inputTax =  StringUtils.isEmpty(getParameter("inputTax"))
				|| "NaN".equals(getParameter("inputTax"))?BigDecimal.ZERO:new BigDecimal(getParameter("inputTax"));
		BigDecimal number = StringUtils.isEmpty(getParameter("number"))?BigDecimal.ZERO:new BigDecimal(
				getParameter("number"));
		BigDecimal unitPrice = StringUtils.isEmpty(getParameter("unitPrice"))?BigDecimal.ZERO:new BigDecimal(
				getParameter("unitPrice"));
		BigDecimal assignMoney = StringUtils.isEmpty(getParameter("assignMoney"))?BigDecimal.ZERO:new BigDecimal(
				getParameter("assignMoney"));
		IBfpValueObject vo = this.getValueObject();
		productAutoShare(vo, subjectOid, productOids, unitPrice, number,
				assignMoney, incomeRates, inputTax,assignProductCode);
	}

	/**
	 * 科目分摊时设置不含税金额 在设置产品分摊
	 * @throws BfpException
	 */
	public void productAutoShareNoTaxAmount() throws BfpException {
		setUiEvent(true);
		JSONArray jsonArray = new JSONArray();
		java.util.List comboboxList = new ArrayList();
		String subjectOid = getParameter("subjectOid");
		// info is a JSON array of row objects; each is indexed by its product value, which the
		// loop below matches against product line oids.
		String info=getParameter("info");
		JSONArray arr=JSONArray.fromObject(info);
		Map rowInfo=new HashMap();
		for(int i=0;i<arr.size();i++){
			Map m=(Map)arr.getJSONObject(i);
			rowInfo.put(m.get("product"), m);
		}
		// A missing assignMoney parameter counts as zero; any other non-numeric text throws.
		BigDecimal assignMoney = new BigDecimal(getParameter("assignMoney")==null?"0":getParameter("assignMoney"));
		IAssignObject settle = (IAssignObject) getValueObject();
		IAssignSubject _subject = null;
		Collection<IAssignSubject> subjectLines = settle.getAssignSubjectLines();

		for (IAssignSubject subject : subjectLines) {
			if (subject.getOid().equals(subjectOid)) {
				_subject = subject;
				break;
			}
		}
		_subject.setAssignMoney(assignMoney);
		// Splits the new subject amount into a no-tax part, money times 100 over 100 plus the rate
		// rounded half-up to two places, and input tax as the difference. Example: 226.00 at rate
		// 13 gives 22600/113 = 200.00 no-tax and 26.00 tax.
		BigDecimal incomeRates=_subject.getIncomeRates()==null?BigDecimal.ZERO:_subject.getIncomeRates();
		BigDecimal noTaxAmount=assignMoney.multiply(
				new BigDecimal(100)).divide(
				new BigDecimal(100).add(incomeRates), 2,BigDecimal.ROUND_HALF_UP);
		BigDecimal inputTax=assignMoney.subtract(noTaxAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
		_subject.setNoTaxAmount(noTaxAmount);
		_subject.setInputTax(inputTax);
		
		Collection coll=_subject.getAssignProductLines();
		// Accumulates the no-tax amounts given to earlier lines so the last line can take the
		// remainder.
		BigDecimal noTaxAmountSum=BigDecimal.ZERO;
		if(coll!=null){
			int i=0;
			Map map=null;
			for(Iterator it=coll.iterator();it.hasNext();){
				IAssignProduct l=(IAssignProduct)it.next();
				// Only lines present in info are updated and reported; others keep their values. i
				// counts every line in the collection, so the remainder branch applies only when
				// the last line in iteration order is one of those in info.
				if(rowInfo.get(l.getOid())!=null){
					Map m=(Map)rowInfo.get(l.getOid());
					BigDecimal money=new BigDecimal(m.get("assignMoney")==null?"0":m.get("assignMoney")+"");
					BigDecimal noTax=BigDecimal.ZERO;
					// The last line gets the subject's no-tax amount minus what earlier lines
					// took, so line no-tax amounts add up to the subject's despite rounding.
					// Example: subject 226.00 at rate 13 (no-tax 200.00) with lines of 113.00
					// each: the first gets 100.00, the last 200.00 minus 100.00 = 100.00.
					if(i==coll.size()-1){
						noTax=noTaxAmount.subtract(noTaxAmountSum).setScale(2,BigDecimal.ROUND_HALF_UP);
					}else{
						noTax = money.multiply(new BigDecimal(100)).divide(
								new BigDecimal(100).add(incomeRates), 2,
								BigDecimal.ROUND_HALF_UP);
						noTaxAmountSum=noTaxAmountSum.add(noTax);
					}
					// Each matched line's input tax is its money minus its no-tax amount, and the
					// reported row carries the product name rather than the struct oid that
					// productAutoShare sends.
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
				i++;
			}
		}
		// As in productAutoShare, an empty result sends null instead of an empty array string.
		jsonArray = JSONArray.fromObject(comboboxList);
		if (jsonArray.size() == 0) {
			addInitData("returnValue", null);
		} else {
			addInitData("returnValue", jsonArray.toString());
		}
	}

	public void saveProductAssignInfo(IDetailValueObject detailValueObject)
			throws BfpException {
		if (detailValueObject instanceof IAssignSubject) {
			IAssignSubject s = (IAssignSubject) detailValueObject;
			BigDecimal rate = s.getIncomeRates() == null ? BigDecimal.ZERO : s
					.getIncomeRates();
			BigDecimal money = s.getAssignMoney() == null ? BigDecimal.ZERO : s
					.getAssignMoney();
			BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(
					new BigDecimal(100).add(rate), 2, BigDecimal.ROUND_HALF_UP);
			BigDecimal diffTax = money.subtract(noTax).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			String taxType = getParameter("property");
		}

		// Edited grid rows arrive as a JSON array in JsonDataSrc_assignSubject; without it nothing
		// below runs. With it, the detail object is treated as an IAssignSubject.
		String datas = getParameter("JsonDataSrc_assignSubject");
		if (!StringUtils.isEmpty(datas)) {
			JSONArray ja = JSONArray.fromObject(datas);

			IAssignSubject assignSubject = (IAssignSubject) detailValueObject;

			// The project's product structure lines are loaded once so each row can be linked to
			// its structure by struId below.
			List<ProductStructLineVO> list_Product = getProductStructLineVOs(assignSubject
					.getCostproject());
			for (Iterator it = ja.iterator(); it.hasNext();) {
				JSONObject json = (JSONObject) it.next();
				IAssignProduct assignProduct = null;

				// An existing product line is reused when its oid equals the row's oid; otherwise
				// a new one is created further down.
				if (assignSubject.getAssignProductLines() != null) {
					for (Iterator it1 = assignSubject.getAssignProductLines()
							.iterator(); it1.hasNext();) {
						IAssignProduct cp = (IAssignProduct) it1.next();
						if (cp.getOid().equals(json.getString("oid"))) {
							assignProduct = cp;
							break;
						}
					}
				}

				// 只保留叶子节点的产品行
				if (!"true".equals(json.getString("leaf_field"))) {
					// A parent row's line, if one is stored under the same oid, is removed from
					// the subject, since parent totals are rebuilt from leaf lines when the
					// product grid loads.
					if (assignProduct != null) {
						assignSubject.getAssignProductLines().remove(
								assignProduct);
					}
					continue;
				}

				double assignMon = Double.valueOf(
						json.getString("assignMoney")).doubleValue();
				// New rows take their detail class from the assignProduct parameter, or from
				// property when assignProduct is absent, keep the grid's oid and get the subject
				// set as parent through BeanUtils.
				if (assignProduct == null) {
					String code = "";
                    if (getParameter("assignProduct") == null) {
                        code = getParameter("property");
                    } else {
                        code = getParameter("assignProduct");
                    }
					assignProduct = (IAssignProduct) createNewDetailValueObject(getDetailMClass(code));
					assignProduct.setOid(json.getString("oid"));
					BeanUtils.setValue(assignProduct, "parent", assignSubject);
				}

				// Numeric cells are parsed as double and turned into BigDecimal with
				// BigDecimal.valueOf; a missing number, unitPrice, area, inputTax or noTaxAmount
				// cell becomes 0, while assignMoney must be present and numeric.
				assignProduct.setAssignMoney(BigDecimal.valueOf(Double.valueOf(
						json.getString("assignMoney")).doubleValue()));

				assignProduct
						.setNumber(BigDecimal
								.valueOf(json.get("number") == null ? 0.00
										: Double.valueOf(
												json.getString("number"))
												.doubleValue()));
				assignProduct
						.setUnitPrice(BigDecimal
								.valueOf(json.get("unitPrice") == null ? 0.00
										: Double.valueOf(
												json.getString("unitPrice"))
												.doubleValue()));

				assignProduct.setArea(BigDecimal.valueOf(json.get("area") == null ? 0.00:Double.valueOf(
		    			json.getString("area")).doubleValue()));
				// An oprStatus of -1 from the grid is stored as 1; any other value must parse as a
				// short.
				String opts = json.getString("oprStatus");
				short opr = 1;
				opr = opts.equals("-1") ? 1 : Short.valueOf(
						json.getString("oprStatus")).shortValue();
				assignProduct.setOprStatus(opr);
				assignProduct.setInputTax(BigDecimal.valueOf(json.get("inputTax") == null ? 0.00
						: Double.valueOf(json.getString("inputTax"))
								.doubleValue()));
				assignProduct.setNoTaxAmount(BigDecimal.valueOf(json.get("noTaxAmount") == null ? 0.00
						: Double.valueOf(json.getString("noTaxAmount"))
								.doubleValue()));

				// The row's productStruct.struId picks the matching structure line; a line left
				// without any structure is removed in the check below.
				if (list_Product != null) {
					for (Iterator<ProductStructLineVO> it2 = list_Product
							.iterator(); it2.hasNext();) {
						ProductStructLineVO productStructLine = it2.next();
						if (productStructLine.getStruId().equals(
								json.getString("productStruct.struId"))) {
							assignProduct.setProductStruct(productStructLine);
							break;
						}
					}
				}

				assignSubject.addAssignProductLine(assignProduct);
			}

			// After all rows are merged, lines without a structure are removed and the unassigned
			// amount is the subject money minus leaf lines whose oprStatus is not 3. Example:
			// subject 1000 with leaves 600 and 400 leaves 0 and saves; leaves 600 and 300 leave
			// 100.
			if (assignSubject.getAssignProductLines() != null) {
				BigDecimal unAssignMoney = assignSubject.getAssignMoney();
				unAssignMoney = unAssignMoney == null ? BigDecimal.ZERO
						: unAssignMoney;
				for (Iterator it1 = assignSubject.getAssignProductLines()
						.iterator(); it1.hasNext();) {
					IAssignProduct assignProduct = (IAssignProduct) it1.next();
					if (assignProduct.getProductStruct() == null) {
						it1.remove();
						continue;
					}
					if (assignProduct.getOprStatus() != 3
							&& assignProduct.getProductStruct().isLeaf()) {
						BigDecimal am = assignProduct.getAssignMoney() == null ? BigDecimal.ZERO
								: assignProduct.getAssignMoney();

						unAssignMoney = unAssignMoney.subtract(am);
					}
				}
				assignSubject.setUnAssignMoney(unAssignMoney);

				// A nonzero remainder aborts the save with a BfpException naming the project
				// subject; a subject without a project subject is saved even when unbalanced.
				if (unAssignMoney.compareTo(BigDecimal.ZERO) != 0
						&& assignSubject.getProjectSubject() != null) {
					throw new BfpException(
							assignSubject.getProjectSubject().getName()
									+ "科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
				}
			}
		}

	}

	protected List<TableTitle> getTableTitle(String property)
			throws BfpException {
		// Only productAssign gets columns; any other property yields an empty list, which is still
		// stored in the activity context under property_titleKey, the key getJqGridCustomModel
		// passes as titleKey.
		List<TableTitle> tts = new ArrayList();
		// Columns run: oid, struId and struct oid hidden, product name and area read-only,
		// editable assignMoney and addInfo.ratio, then four hidden area columns; area, assignMoney
		// and ratio use data type 7.
		if ("productAssign".equals(property)) {
			TableTitle tt = new TableTitle();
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
			tt.setWidth(400);
			tt.setEditable(false);
			tts.add(tt);

			tt = new TableTitle();
			tt.setName("area");
			tt.setDisplay("面积");
			tt.setDataType((short) 7);
			tt.setWidth(80);
			tt.setEditable(false);
			tts.add(tt);

			tt = new TableTitle();
			tt.setName("assignMoney");
			tt.setDisplay("产品分摊金额");
			tt.setDataType((short) 7);
			tt.setWidth(80);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("addInfo.ratio");
			tt.setDisplay("占比%");
			tt.setDataType((short) 7);
			tt.setWidth(80);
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
		this.getBfpActivityContext().put(property + "_titleKey", tts);
		return tts;
	}

	protected Map getJqGridCustomModel(String property, JSONObject params)
			throws BfpException {
		// The grid is read-only when the request carries any isShowInformation parameter, whatever
		// its value, or when checkCostSettings returns false.
		boolean isShowInformation = (getParameter("isShowInformation")!=null) || !checkCostSettings();
		params.put("readOnly", isShowInformation);
		String currentType = getParameter("currentType");

		IAssignObject vo = (IAssignObject) getValueObject();

		// Project vouchers show a tree expanding on the subject path; productAssign replaces that
		// with a product tree expanding on the product name and swaps the property so
		// getTableTitle builds product columns.
		if (vo.getProject() != null) {
			params.put("treeGrid", true);
			params.put("ExpandColumn", "addInfo.subjectPath");
		}
		if ("productAssign".equals(currentType)) {
			property = currentType;
			params.put("width", "100%");
			params.put("treeGrid", true);
			params.put("ExpandColumn", "productStruct.name");
		}

		/**
		 * 将titlekey放入params
		 */
		params.put("titleKey", property + "_titleKey");

		// getTableTitle stores the title list in the activity context, and titleKey tells the grid
		// utilities which context key holds it.
		Map map = getJqGridUtils().getJqGridEditModel(getTableTitle(property),
				params);
		return map;
	}

	protected Map getJqGridEditModel(String property, JSONObject params)
			throws BfpException {
		// Starts from the parent's column model and changes it only for the productAssign view;
		// other views are returned as the parent built them.
		Map map = super.getJqGridEditModel(property, params);
		String currentType = getParameter("currentType");
		if (!"productAssign".equals(currentType)) {
			return map;
		}
		IAssignObject vo = (IAssignObject) getValueObject();
		String classCode = vo.getMClassValueObjectCode();
		// Unlike getJqGridCustomModel, here isShowInformation counts only when its value parses as
		// true.
		boolean isShowInformation = Boolean
				.valueOf(getParameter("isShowInformation"))
				|| !checkCostSettings();
		JSONArray colModel = (JSONArray) map.get("colModel");
		boolean nomodify = false;
		// A project voucher tied to a contract plan locks the project subject column later in the
		// loop.
		if (vo != null && vo.getProject() != null
				&& vo.getContractPlan() != null) {
			nomodify = true;
		}
		// Each column is adjusted by name; because currentType is productAssign by this point,
		// companySubject, projectSubject, unAssignMoney, measureUnit and unPlanAmount all end up
		// hidden, and plan columns are hidden when the voucher has no contract plan.
		for (Iterator it = colModel.iterator(); it.hasNext();) {
			JSONObject model = (JSONObject) it.next();
			String key = model.getString("name");
			if ("referOid".equals(key)) {
				model.put("hidden", true);
			} else if ("companySubject".equals(key)) {
				if (((IAssignObject) getValueObject()).getProject() == null) {
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null) {
						editrules = new JSONObject();
					}
					model.put("editrules", editrules);
				} else {
					model.put("hidden", true);
				}
				if ("productAssign".equals(currentType)) {
					model.put("hidden", true);
				}
			} else if ("projectSubject".equals(key)) {
				if (((IAssignObject) getValueObject()).getProject() == null) {
					model.put("hidden", true);
				} else {
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null) {
						editrules = new JSONObject();
					}
					model.put("editrules", editrules);
				}
				if ("productAssign".equals(currentType)) {
					model.put("hidden", true);
				}
			} else if ("assignMoney".equals(key)) {
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				if (editoptions == null) {
					editoptions = new JSONObject();
				}
				editoptions.put("style", "width:30"); // 样式
				model.put("editoptions", editoptions);
			} else if ("unAssignMoney".equals(key)
					|| "measureUnit".equals(key)) {
				if ("product".equals(currentType)) {
					model.put("hidden", true);
				}
				if ("productAssign".equals(currentType)) {
					model.put("hidden", true);
				}

			} else if ("planAmount".equals(key)
					|| "unPlanAmount".equals(key) || "planSurplus".equals(key)) {
				if (((IAssignObject) getValueObject()).getContractPlan() == null
						|| "product".equals(currentType)) {
					model.put("hidden", true);
				}
			}

			if ("unPlanAmount".equals(key)) {
				model.put("hidden", true);
			}

			// Columns outside this list are disabled, yet every column is then marked editable;
			// later steps re-enable money and remark unless read-only, plus moneyName, findDate
			// and, for FinancePayMake vouchers, shouldPayDate.
			String[] cols = { "companySubject", "projectSubject", "number",
					"measureUnit", "unitPrice", "assignMoney",
					"unPlanAmount", "taxs", "remark", "oprStatus" };

			if (!StringUtils.contains(cols, key)) {
				model.put("disabled", true);
			}

			model.put("editable", true);
			
			if("projectSubject".equals(key)&&nomodify){
				model.put("disabled", true);
			}
			if ("productAssign".equals(currentType) && !isShowInformation) {
				if ("money".equals(key) || "remark".equals(key)) {
					model.put("readOnly", false);
					model.put("disabled", false);
					model.put("editable", true);
					JSONObject editoptions = (JSONObject) model
							.get("editoptions");
					if (editoptions == null) {
						editoptions = new JSONObject();
					}
					editoptions.put("disabled", false);
					model.put("editoptions", editoptions);
				}
			}
			if ("moneyName".equals(key) || "findDate".equals(key)) {
				model.put("readOnly", false);
				model.put("disabled", false);
				model.put("editable", true);
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				if (editoptions == null) {
					editoptions = new JSONObject();
				}
				editoptions.put("disabled", false);
				model.put("editoptions", editoptions);
			}
			if ("FinancePayMake".equals(classCode) && "shouldPayDate".equals(key)) {
				model.put("readOnly", false);
				model.put("disabled", false);
				model.put("editable", true);
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				if (editoptions == null) {
					editoptions = new JSONObject();
				}
				editoptions.put("disabled", false);
				model.put("editoptions", editoptions);
			}
		}
		// Keeps only the product columns named in array, collecting their names in grid order so
		// colNames can be built in the same order from the caption map m; money is widened to 150.
		if ("productAssign".equals(currentType)) {
			String[] array = { "productStruct", "productStructOid", "area", "number",
					"unitPrice", "money", "noTaxAmount", "inputTax", "remark", "oprStatus",
					"id_field", "oid"};
			List<String> cols = new ArrayList();
			Map m = new HashMap();
			m.put("productStructOid", "产品Oid");
			m.put("productStruct", "产品");
			m.put(
					"chk_row",
					"<input type=\"checkbox\" id=\"chk_all\" style=\"vertical-align:middle\">&nbsp;&nbsp;</input>");
			m.put("area", "面积");
			m.put("number", "数量");
			m.put("unitPrice", "单价");
			m.put("money", "金额");
			m.put("noTaxAmount", "不含税金额");
			m.put("inputTax", "进项税额");
			m.put("remark", "备注");
			m.put("oprStatus", "操作");
			m.put("id_field", "id_field");
			m.put("oid", "oid");
			m.put("architectureArea", "architectureArea");
			m.put("coverArea", "coverArea");
			m.put("salableArea", "salableArea");
			m.put("comprisingConstructionArea", "comprisingConstructionArea");
			for (Iterator it = colModel.iterator(); it.hasNext();) {
				JSONObject model = (JSONObject) it.next();
				if (StringUtils.contains(array, model.getString("name"))) {
					cols.add(model.getString("name"));
					if ("money".equals(model.getString("name"))) {
						model.put("width", 150);
					}
					continue;
				}
				it.remove();
				cols.remove(model.getString("name"));
			}
			JSONArray colNames = new JSONArray();
			for (Iterator it = cols.iterator(); it.hasNext();) {
				String col = (String) it.next();
				colNames.add(m.get(col));
			}

			// Columns the parent model lacks are inserted at the front at the running index,
			// giving the order productStruct, productStructOid, chk_row, area, then the hidden
			// id_field key; each insert puts an entry in colNames at the same index to keep both
			// arrays aligned.
			JSONObject model = null;
			int index = 0;
			if (!cols.contains("productStruct")) {
				model = new JSONObject();
				model.put("name", "productStruct");
				model.put("index", "productStruct");
				model.put("expression", "productStruct.name");
				model.put("width", 200);
				model.put("align", "left");
				colModel.add(index, model);
				colNames.add(index, m.get("productStruct"));
				index++;
			}
			if (!cols.contains("productStructOid")) {
				model = new JSONObject();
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
			// The formatter draws a checkbox carrying the row oid only on rows whose leaf_field is
			// true, matching the save step that keeps only leaf lines.
			model = new JSONObject();
			model.put("name", "chk_row");
			model.put("index", "chk_row");
			model.put("expression", "false");
			model.put("width", 60);
			model.put(
					"formatter",
					"function(cellvalue, options, rowdata){return rowdata.leaf_field==true||rowdata.leaf_field=='true' ? '<input type=\"checkbox\" name=\"chk_row\" value='+rowdata.oid+' style=\"margin-left:7px;\"/>' : '&nbsp;';}");
			colModel.add(index, model);
			colNames.add(index, m.get("chk_row"));
			index++;
			if (!cols.contains("area")) {
				model = new JSONObject();
				model.put("name", "area");
				model.put("index", "area");
				model.put("expression", "area");
				model.put("width", 100);
				model.put("align", "right");
				colModel.add(index, model);
				colNames.add(index, m.get("area"));
				index++;
			}

			// id_field, read from productStruct.struId, is the row key, so grid rows are
			// identified by structure id while the line oid travels in its own hidden column.
			map.put("keyName", "id_field");
			model = new JSONObject();
			model.put("name", "id_field");
			model.put("index", "id_field");
			model.put("expression", "productStruct.struId");
			model.put("width", 0);
			model.put("key", true);
			model.put("hidden", true);

			colModel.add(index, model);
			colNames.add(index, m.get("area"));
			
			// The four area columns are appended hidden at the end, so each row also carries the
			// structure's building, occupied, saleable and usable areas beside the visible area.
			model = new JSONObject();
			model.put("name", "architectureArea");
			model.put("index", "architectureArea");
			model.put("expression", "productStruct.buildingArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("architectureArea"));
			
			model = new JSONObject();
			model.put("name", "coverArea");
			model.put("index", "coverArea");
			model.put("expression", "productStruct.occupyArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("coverArea"));
			
			model = new JSONObject();
			model.put("name", "salableArea");
			model.put("index", "salableArea");
			model.put("expression", "productStruct.saleableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("salableArea"));
			
			model = new JSONObject();
			model.put("name", "comprisingConstructionArea");
			model.put("index", "comprisingConstructionArea");
			model.put("expression", "productStruct.usableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("comprisingConstructionArea"));

			map.put("colNames", colNames);
		}
		Object o = map.get("colNames");
		return map;
	}

	 public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		String currentType = getParameter("currentType");
		if ("productAssign".equals(currentType)) {
			// initialDetail is called before the detail table data is read from the value stack
			// path model.detailTableData.
			initialDetail();
			currentType = StringUtils
					.isEmpty(currentType) ? "subject"
					: currentType;
			// The params come from the activity context entry that getJqGridModel stored under
			// jqgridParams_ plus property plus currentType, so that call has to come first.
			JSONObject params = (JSONObject) getBfpActivityContext().get(
					"jqgridParams_" + property + currentType);
			Collection dataList = (Collection) ActionContext.getContext()
					.getValueStack().findValue("model.detailTableData");
			JSONObject tb = getJqGridJsonData(params, dataList, null,
					property, getMActivity());
			HttpServletResponse rep = getResponse();
			// Writes the JSON itself with a GBK text/json content type, turning each <\/ sequence
			// in the output back into </. An IOException is printed and otherwise ignored.
			rep.setContentType("text/json;charset=gbk");
			try {
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			super.getJqGridData();
		}
	}

	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		// Dispatches on currentType: the product view gets a tree built from product lines, every
		// other view the parent's data.
		String currentType = getParameter("currentType");
		if ("productAssign".equals(currentType)) {
			return getJqGridJsonData_productAssign(params, dataList, page,
					property, mActivity);
		} else {
			return super.getJqGridJsonData(params, dataList, page, property,
					mActivity);
		}
	}

	protected JSONObject getJqGridJsonData_productAssign(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		// Works on the current detail object as the subject; rows are built only when its cost
		// project has product structures and the assignProduct parameter is set, otherwise the
		// grid receives null data.
		IAssignSubject assignSubject = (IAssignSubject) this
				.getDetailValueObject();
		List<ProductStructLineVO> list_Product = getProductStructLineVOs(assignSubject
				.getCostproject());
		if (list_Product != null
				&& !StringUtils.isEmpty(getParameter("assignProduct"))) {
			int index = 0;
			for (Iterator<ProductStructLineVO> it = list_Product.iterator(); it
					.hasNext();) {
				ProductStructLineVO productStruct = it.next();
				// Structures without a struId are dropped from the list, since struId is the tree
				// key.
				if (productStruct == null || productStruct.getStruId() == null) {
					it.remove();
					continue;
				}

				// An existing line with the same struId (status 3 lines are ignored by the lookup)
				// is marked 2; otherwise a new line of the assignProduct class is created, marked
				// 1 and attached to the subject.
				IAssignProduct assignProduct = getIAssignProductByStruId(
						assignSubject, productStruct.getStruId());
				if (assignProduct == null) {
					assignProduct = (IAssignProduct) createNewDetailValueObject(getDetailMClass(getParameter("assignProduct")));

					assignProduct.setOprStatus((short) 1);
					// New oids are the current time in milliseconds with the running index
					// appended, so lines created in the same millisecond still differ.
					assignProduct.setOid(String.valueOf(System
							.currentTimeMillis())
							+ index++);
					BeanUtils.setValue(assignProduct, "parent", assignSubject);
					assignSubject.addAssignProductLine(assignProduct);
				}else{
					assignProduct.setOprStatus((short) 2);
				}

				assignProduct.setProductStruct(productStruct);
				// The area shown is chosen by the subject's assignType through getAssignTypeArea.
				BigDecimal area = getAssignTypeArea(assignSubject
						.getAssignType(), productStruct);
				assignProduct.setArea(area);
				// Parent structures get money, tax and no-tax totals of all descendant lines whose
				// productStruct.leaf evaluates true, so parent rows reflect leaf entries. Example:
				// leaves with 300 and 700 make the parent show 1000.
				if (!productStruct.isLeaf()) {
					BigDecimal tassignMoney=BigDecimal.ZERO;
					BigDecimal tax=BigDecimal.ZERO;
					BigDecimal notax=BigDecimal.ZERO;
					List<IAssignProduct> list =getIAssignProductsByStruId(assignSubject, productStruct.getStruId(), 2, "productStruct.leaf");
					if(list!=null){
						for(Iterator it1=list.iterator();it1.hasNext();){
							IAssignProduct scp =(IAssignProduct)it1.next();
							tassignMoney=tassignMoney.add(scp.getAssignMoney()==null?BigDecimal.ZERO:scp.getAssignMoney());
							tax=tax.add(scp.getInputTax()==null?BigDecimal.ZERO:scp.getInputTax());
							notax=notax.add(scp.getNoTaxAmount()==null?BigDecimal.ZERO:scp.getNoTaxAmount());
						}
					}
					assignProduct.setAssignMoney(tassignMoney);
					assignProduct.setInputTax(tax);
					assignProduct.setNoTaxAmount(notax);
				}

			}

			// Lines without a structure id are removed from the subject itself, status 3 lines are
			// left out of the rows, and the rows are sorted by struId so each parent, whose id is
			// a prefix of its children's ids, comes before them.
			dataList = new ArrayList();
			if (assignSubject.getAssignProductLines() != null) {
				for (Iterator it1 = assignSubject.getAssignProductLines()
						.iterator(); it1.hasNext();) {
					IAssignProduct cp = (IAssignProduct) it1.next();
					if (cp.getProductStruct() == null
							|| cp.getProductStruct().getStruId() == null) {
						it1.remove();
						continue;
					}
					if (cp.getOprStatus() != 3) {
						dataList.add(cp);
					}
				}

			}
			
			//排序--使结构有序
			Collections.sort((List)dataList, new Comparator<IAssignProduct>(){

				public int compare(IAssignProduct o1, IAssignProduct o2) {
					if(o1.getProductStruct()!=null&&o2.getProductStruct()!=null){
						return o1.getProductStruct().getStruId().compareTo(o2.getProductStruct().getStruId());
					}
					return -1;
				}});
		} else {
			dataList = null;
		}

		// The tree model uses productStruct.struId as the node id and productStruct.leaf as the
		// leaf flag; userdata carries the totals from getUserData_productAssign.
		JqGridTreeModel treeModel = JqGridTreeModel.instance(params, dataList,
				"productStruct.struId", "productStruct.leaf");

		JSONObject jsonData = super.getJqGridJsonData(params, dataList, page,
				property, mActivity, treeModel);
		//设置jqgrid中userdata内容
		jsonData.put("userdata", getUserData_productAssign());
		return jsonData;
	}

	/**
	 * Totals for the grid's userdata: the subject's money, the sum over leaf lines that have money
	 * and status other than 3, and their difference. Example: total 1000 with leaves 600 and 300
	 * gives shared 900 and unShare 100; with no current subject an empty object is returned.
	 */
	public JSONObject getUserData_productAssign() throws BfpException {

		IAssignSubject shareSubject = (IAssignSubject) this
				.getDetailValueObject();
		JSONObject userData = new JSONObject();
		if (shareSubject == null) {
			return userData;
		}
		BigDecimal totalAmount = shareSubject.getAssignMoney() == null ? BigDecimal.ZERO
				: shareSubject.getAssignMoney();
		BigDecimal sharedAmount = BigDecimal.ZERO;
		BigDecimal unShareAmount = BigDecimal.ZERO;

		Collection dataList = shareSubject.getAssignProductLines();
		if (dataList != null) {
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				IAssignProduct line = (IAssignProduct) it.next();
				if (line.getOprStatus() != 3 && line.getAssignMoney()!=null
						&& line.getProductStruct() != null && line.getProductStruct().isLeaf()) {
					sharedAmount = sharedAmount.add(line.getAssignMoney());
				}
			}
		}
		unShareAmount = totalAmount.subtract(sharedAmount);
		userData.put("totalAmount", totalAmount);
		userData.put("sharedAmount", sharedAmount);
		userData.put("unShareAmount", unShareAmount);
		return userData;
	}

	/**
	 * Returns the first line whose structure has exactly this struId, skipping lines without a
	 * structure or with status 3; null when none matches or the subject has no lines.
	 */
	public IAssignProduct getIAssignProductByStruId(IAssignSubject assignSubject,String struId) {
		

			if (assignSubject.getAssignProductLines() == null
					|| assignSubject.getAssignProductLines().size()<=0) {
				return null;
			}
			for (Iterator<IAssignProduct> iter = assignSubject
					.getAssignProductLines().iterator(); iter.hasNext();) {
				IAssignProduct linevo = iter.next();

				if (linevo.getProductStruct() == null
						|| linevo.getOprStatus() == 3)
					continue;
				if (linevo.getProductStruct().getStruId().equals(struId)) {
 
					return  linevo;

				}
				
			}
			return null;
	}
	
	/**
	 * 取得该结构下所有的产品信息
	 * 
	 * @param level
	 *            0表示本身,1表示直接下级,2表示所有下级,3表示本身及所有下级
	 * @param condition
	 *            判断条件
	 * @return
	 */
	public List<IAssignProduct> getIAssignProductsByStruId(IAssignSubject assignSubject,String struId,int level,String condition) {
		// Level selects by struId: 0 the id itself, 1 ids exactly four characters longer that
		// start with it, 2 any longer id starting with it, 3 the id and all ids starting with it.
		// Example for 0001: level 1 takes 00010002 but not 000100020001, which level 2 takes.
		final int self=0;
		final int children=1;
		final int allChildren=2;
		final int all=3;
			List<IAssignProduct> assignProducts=new ArrayList();
			if (assignSubject.getAssignProductLines() == null
					|| assignSubject.getAssignProductLines().size()<=0) {
				return assignProducts;
			}
			for (Iterator<IAssignProduct> iter = assignSubject
					.getAssignProductLines().iterator(); iter.hasNext();) {
				IAssignProduct linevo = iter.next();

				if (linevo.getOprStatus() == 3){
					continue;
				}
				boolean flag =false;
				if (linevo.getProductStruct() == null
						|| linevo.getProductStruct().getStruId()==null){
					continue;
				}
				switch(level){
					case self:flag =  linevo.getProductStruct().getStruId().equals(struId);break;
					case children:flag =  linevo.getProductStruct().getStruId().startsWith(struId)
					&& linevo.getProductStruct().getStruId().length()==(4+struId.length());break;
					case allChildren:flag =  linevo.getProductStruct().getStruId().startsWith(struId)
					&& linevo.getProductStruct().getStruId().length()!=struId.length();break;
					case all:flag =  linevo.getProductStruct().getStruId().startsWith(struId);break;
				}
				// A non-empty condition is an OGNL expression evaluated on the line that must
				// yield a Boolean; an OgnlException excludes the line. A level outside 0 to 3
				// matches nothing.
				if(!StringUtils.isEmpty(condition)){
					try {
						flag = flag&&(Boolean)Ognl.getValue(condition, linevo);
					} catch (OgnlException e) {
						flag=false;
					}
				}
				if(flag){
					assignProducts.add(linevo);
					// Level 0 stops at the first match, so it returns at most one line.
					if(level==0){
						return assignProducts;
					}
				}

			}
			return assignProducts;
	}

	public boolean checkCostSettings() {
		boolean enable = false;
		// Vouchers without a project are enabled; project vouchers ask CostSettingsUtil whether
		// unit-price costing is on for the company and project, and a BfpException there is
		// printed and treated as disabled.
		if (((IAssignObject) getValueObject()).getProject() == null) {
			enable = true;
		} else {
			try {
				enable = CostSettingsUtil.getInstance().enableUnitpriceCost(
						getValueObject().getCompany(),
						(ProjectVO) ((IAssignObject) getValueObject())
								.getProject());
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return enable;
	}

	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property");
		// A property given in params overrides the request's property parameter.
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		String currentType = getParameter("currentType");
		// In the product view every row goes on one page (rowNum -1); an edit grid builds its
		// columns through getJqGridEditModel, while a read-only grid builds from the detail table
		// list.
		if ("productAssign".equals(currentType)) {
			this.initialDetail();
			params.put("rowNum", -1);
			boolean edit = params.getBoolean("edit");
			if (edit) {
				params.put("property", property);
				params.put("rowNum", -1);
				params.put("paper", null);
				this.getJqGridEditModel(property, params);
			} else {
				List dataList = getDetailTableList();
				getJqGridNormalModel(dataList, params);
			}
		} else {
			params = super.getJqGridModel(params);
		}
		// The params are stored under jqgridParams_ plus property plus currentType, the key
		// getJqGridData reads back.
		getBfpActivityContext().put(
				"jqgridParams_" + property + (StringUtils.isEmpty(currentType)?"":currentType),
				params);
		return params;
	}

	/** 获取关联产品结构 */
	public List<ProductStructLineVO> getProductStructLineVOs(IProjectVO project)
			throws BfpException {
		// Asks the control service findProductByProject for the project's structure lines; a null
		// project gives null instead of a list.
		if (project != null) {
			List<ServiceParam> splist = new ArrayList();
			splist.add(new ServiceParam((project == null) ? null
					: project, ProjectVO.class));
			List<ProductStructLineVO> list = (List) InvokeCtrlService("findProductByProject", splist);
			return list;
		} else {
			return null;
		}
	}

	/**
	 * Any assignType outside 1 to 5, including 0 or -1, falls back to the building area, the same
	 * column as type 1.
	 */
	public BigDecimal getAssignTypeArea(short assignType,
			ProductStructLineVO pslvo) {
		BigDecimal area = BigDecimal.ZERO;
		if (assignType == 1) {// 以建筑面积分摊
			area = pslvo.getBuildingArea();
		} else if (assignType == 2) {// 以占地面积分摊
			area = pslvo.getOccupyArea();
		} else if (assignType == 3) {// 以可销售面积分摊
			area = pslvo.getSaleableArea();
		} else if (assignType == 4) {// 以可用户面积分摊
			area = pslvo.getUsableArea();
		} else if (assignType == 5) {// 以地下面积分摊
			area = pslvo.getUndergroundArea();
		} else {
			area = pslvo.getBuildingArea();
		}
		return area;
	}

	public void changeSubjectAssignMoney() throws BfpException {
		setUiEvent(true);
		IAssignObject vo = (IAssignObject) getValueObject();
		String subjectOid = getParameter("subjectOid");
		// A missing assignMoney parameter counts as zero.
		BigDecimal money = getParameter("assignMoney") == null ? BigDecimal.ZERO
				: new BigDecimal(getParameter("assignMoney"));
		Collection<IAssignSubject> coll = vo.getAssignSubjectLines();
		String result = "";
		if (coll != null) {
			for (Iterator iterator = coll.iterator(); iterator.hasNext();) {
				IAssignSubject s = (IAssignSubject) iterator.next();
				if (s.getOid().equals(subjectOid)) {
					// For the subject with this oid, splits the money at its rate, stores the
					// three amounts and returns no-tax and tax as one comma-separated string; 113
					// at rate 13 returns 100.00,13.00. With no matching subject returnValue is an
					// empty string.
					BigDecimal rate = s.getIncomeRates() == null ? BigDecimal.ZERO
							: s.getIncomeRates();
					BigDecimal noTax = money.multiply(new BigDecimal(100))
							.divide(new BigDecimal(100).add(rate), 2,
									BigDecimal.ROUND_HALF_UP);
					BigDecimal tax = money.subtract(noTax).setScale(2,
							BigDecimal.ROUND_HALF_UP);
					result = noTax + "," + tax;
					s.setAssignMoney(money);
					s.setNoTaxAmount(noTax);
					s.setInputTax(tax);
					break;
				}

			}
		}
		addInitData("returnValue", result);
	}

	public Map subjectAutoShare(ProjectAccountLineVO _subject,
			String productOids, BigDecimal unitPrice, BigDecimal number,
			BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
			throws BfpException {
			// Returns a map from product structure oid to a map with shareRate, productStructOid,
			// productStruct (the name), number, unitPrice, money, inputTax and noTaxAmount; a null
			// subject gives an empty map.
			Map result=new HashMap();
			if (_subject != null) {
				incomeRates=incomeRates==null?BigDecimal.ZERO:incomeRates;
				List<ServiceParam> paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				// Checks whether the subject's project, reached through its parent, has a cost
				// measure gather with fstatus 3; quotes in the oid are doubled by escapeSqlLiteral
				// before concatenation.
				param.setParam("select * from TCOSTMEASUREGATHER where fproject='"
						+ escapeSqlLiteral(_subject.getParent()
								.getProject().getOid()) + "' and fstatus=3");
				param.setParamType(String.class);
				paramList.add(param);
				List costMeasureGathers = (List) InvokeCtrlService("findBySql", paramList);
	
				boolean isHaveCostGather = true;
	
				if (costMeasureGathers == null || costMeasureGathers.isEmpty()) {
					isHaveCostGather = false;
				}
	
				BigDecimal productSUM = BigDecimal.ZERO;
	
				List productRecords = null;
				
				// shareCount is the number of comma-separated selected product oids, 0 when none
				// are selected.
				int shareCount=StringUtils.isEmpty(productOids)?0:productOids.split(",").length;
				// Without such a gather, weights are each structure line's building area, the
				// third selected column; only selected products, or all when productOids is empty,
				// add to productSUM. Selection is tested with String.contains on the comma-joined
				// oid list.
				if (!isHaveCostGather) {
					List<ServiceParam> paramList2 =new ArrayList();
					ServiceParam param2=new ServiceParam();
					param2
							.setParam("SELECT psl.fcode,psl.foccupyArea,psl.fbuildingArea,psl.foid,psl.fname from TProductStructLine psl LEFT JOIN TPRODUCTSTRUCT ps on ps.foid=psl.fparent where ps.fproject='"
									+ escapeSqlLiteral(_subject
											.getParent().getProject()
											.getOid()) + "'");
					param2.setParamType(String.class);
					paramList2.add(param2);
					productRecords = (List) InvokeCtrlService("findBySql", paramList2);
					productSUM = BigDecimal.ZERO;
					for (int i = 0; i < productRecords.size(); i++) {
						List list = (List) productRecords.get(i);
						BigDecimal productPrice = (list.get(2) == null) ? BigDecimal.ZERO
								: (BigDecimal) list.get(2);
						String poid = (String) list.get(list.size() - 2);
						if (StringUtils.isEmpty(productOids)||productOids.contains(poid)){
							productSUM = productSUM.add(productPrice);
						}
					}
				} else {
					// With a gather, weights come from the subject's product records ordered by
					// FFINALCOST ascending, taking the third column of each row and the joined
					// structure oid from the second-to-last column.
					List<ServiceParam> paramList1=new ArrayList();
					ServiceParam param1=new ServiceParam();
					param1
							.setParam("select * from tcostrecords where fsubject='"
									+ escapeSqlLiteral(_subject.getOid()) + "' ");
					param1.setParamType(String.class);
					paramList1.add(param1);
					List costrecords = (List) InvokeCtrlService("findBySql", paramList1);
					List<ServiceParam> paramList2 =new ArrayList();
					ServiceParam param2=new ServiceParam();
					param2
							.setParam("select pr.*,pl.foid,pl.FNAME from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid  where fsubject='"
									+ escapeSqlLiteral(_subject.getOid())
									+ "' order by FFINALCOST asc ");
					param2.setParamType(String.class);
					paramList2.add(param2);
					
					productRecords = (List) InvokeCtrlService("findBySql", paramList2);
					
					if (productRecords == null || productRecords.size() == 0) {
					}else{
						for (int i = 0; i < productRecords.size(); i++) {
							List list = (List) productRecords.get(i);
							String poid = (String) list.get(list.size() - 2);
							if (StringUtils.isEmpty(productOids)||productOids.contains(StringUtils.isEmpty(poid)?"":poid)){
								productSUM = productSUM.add(((BigDecimal) list.get(2)));
							}
						}
					}
				}
				// 无产品成本记录时按科目分摊方式对应的产品面积分摊
	
				if (productRecords == null || productRecords.isEmpty()) {
					List<ServiceParam> paramList2=new ArrayList();
					ServiceParam param2=new ServiceParam();
					param2
							.setParam("SELECT psl.fcode,psl.foccupyArea,psl."
									+ getProductAreaType(_subject)
									+ ",psl.foid,psl.fname from TProductStructLine psl "
									+ "LEFT JOIN TPRODUCTSTRUCT ps on ps.foid=psl.fparent where ps.fproject='"
									+ escapeSqlLiteral(_subject
											.getParent().getProject()
											.getOid()) + "'");
					param2.setParamType(String.class);
					paramList2.add(param2);
					
					productRecords = (List) InvokeCtrlService("findBySql", paramList2);
					
					productSUM = BigDecimal.ZERO;
					for (int i = 0; i < productRecords.size(); i++) {
						List list = (List) productRecords.get(i);
						BigDecimal productPrice = list.get(2) == null ? BigDecimal.ZERO
								: (BigDecimal) list.get(2);
						String poid = (String) list.get(list.size() - 2);
						if (StringUtils.isEmpty(productOids)||productOids.contains(poid)){
							productSUM = productSUM.add(productPrice);
						}
					}
				}
	
				BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
				BigDecimal sumInputTaxs = BigDecimal.ZERO;
				BigDecimal productPrice = BigDecimal.ZERO;
				BigDecimal productNums = BigDecimal.ZERO;
				String productName = "";
				String prodcutOid = "";
				
				// Every row is read the same way: weight at index 2, product oid second to last,
				// name last and, when a row has more than nine columns, a quantity at index 9.
				if (productRecords != null && productRecords.size()!=0) {
					int n = 0;
					BigDecimal sumNotaxAmount=BigDecimal.ZERO;
					BigDecimal notaxAmount =BigDecimal.ZERO;
					// notaxAmount is the subject's no-tax total used for the last product's
					// remainder; it stays zero when assignMoney is zero.
					if (assignMoney.compareTo(BigDecimal.ZERO) != 0) {
						notaxAmount = assignMoney.subtract(inputTax);
					}
					BigDecimal rateSum=BigDecimal.ZERO;
					int count=0;
					// sizeNo is the number of selected oids, or the number of rows when none are
					// selected, and is the divisor for the equal split.
					int sizeNo=StringUtils.isNotEmpty(productOids)?productOids.split(",").length:productRecords.size();
					for (int i = 0; i < productRecords.size(); i++) {
						List list = (List) productRecords.get(i);
						productPrice = list.get(2) == null ? BigDecimal.ZERO
								: (BigDecimal) list.get(2);
						productNums = list.size()>9? (BigDecimal) list.get(9) : BigDecimal.ZERO;
						productName = (String) list.get(list.size() - 1);
						prodcutOid = (String) list.get(list.size() - 2);
						if (StringUtils.isNotEmpty(prodcutOid)&&(StringUtils.isEmpty(productOids)||productOids.contains(prodcutOid))) {
							count++;
							// With no weight total the money is split equally: each product but
							// the last takes money times 1/sizeNo rounded to two places, and the
							// last takes what remains. Example: 100.00 over three products at rate
							// 0 uses share 0.33, giving 33.00, 33.00 and 34.00.
							if (productSUM == null
									|| productSUM.compareTo(BigDecimal.ZERO) == 0) {// 平均分摊
								BigDecimal _assignMoney=null;
								BigDecimal _noTaxAmount=BigDecimal.ZERO;
								BigDecimal _inputTax=BigDecimal.ZERO;
								BigDecimal shareRate=BigDecimal.ONE.divide(new BigDecimal(sizeNo),2, BigDecimal.ROUND_HALF_UP);
								if (n != sizeNo - 1) {
									_assignMoney = assignMoney.multiply(shareRate).setScale(2, BigDecimal.ROUND_HALF_UP);
									_noTaxAmount=_assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal("100").add(incomeRates), 2,BigDecimal.ROUND_HALF_UP);
									rateSum=rateSum.add(shareRate);
								}else{
									shareRate=BigDecimal.ONE.subtract(rateSum);
									_assignMoney=assignMoney.subtract(sumProduductAssignMoney);
									_noTaxAmount=notaxAmount.subtract(sumNotaxAmount);
								}
								_inputTax=_assignMoney.subtract(_noTaxAmount);
								BigDecimal price = BigDecimal.ZERO;
								if (productNums != null
										&& productNums.compareTo(BigDecimal.ZERO) != 0) {
									price = _assignMoney.divide(productNums, 2, BigDecimal.ROUND_HALF_UP);
								}
	
								Map map = new HashMap();
								map.put("shareRate", shareRate);
								map.put("productStructOid", prodcutOid);
								map.put("productStruct", productName);
								map.put("number", productNums == null ? BigDecimal.ZERO	: productNums);
								map.put("unitPrice", price);
								map.put("money", _assignMoney);
								map.put("inputTax", _inputTax);
								map.put("noTaxAmount", _noTaxAmount);
								result.put(prodcutOid, map);
								n++;
								sumProduductAssignMoney=sumProduductAssignMoney.add(_assignMoney);
								sumNotaxAmount=sumNotaxAmount.add(_noTaxAmount);
							} else {// 按金额分摊
								BigDecimal _assignMoney=null;
								BigDecimal _noTaxAmount=BigDecimal.ZERO;
								BigDecimal _inputTax=BigDecimal.ZERO;
								// Otherwise a product's share is its weight over productSUM to six
								// places; a product counts as last when it is the final row or the
								// shareCount-th selected one, and then takes the remaining money
								// and no-tax amount. Example: weights 30 and 70, both selected,
								// splitting 50.00 give 15.00 and then 35.00.
								BigDecimal shareRate=productPrice.divide(productSUM, 6, BigDecimal.ROUND_HALF_UP);
								if (n != productRecords.size() - 1&&count!=shareCount) {
									_assignMoney = assignMoney.multiply(shareRate).setScale(2, BigDecimal.ROUND_HALF_UP);
									_noTaxAmount=_assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal("100").add(incomeRates), 2,BigDecimal.ROUND_HALF_UP);
									rateSum=rateSum.add(shareRate);
								}else{
									shareRate=BigDecimal.ONE.subtract(rateSum);
									_assignMoney=assignMoney.subtract(sumProduductAssignMoney);
									_noTaxAmount=notaxAmount.subtract(sumNotaxAmount);
								}
								// Input tax per product is its money minus its no-tax amount; the
								// unit price is money over quantity at two places, or zero when
								// there is no quantity.
								_inputTax=_assignMoney.subtract(_noTaxAmount);
								
								BigDecimal price = BigDecimal.ZERO;
								if (productNums != null
										&& productNums.compareTo(BigDecimal.ZERO) != 0) {
									price = _assignMoney.divide(productNums, 2, BigDecimal.ROUND_HALF_UP);
								}
								Map map = new HashMap();
								map.put("shareRate", shareRate);
								map.put("productStructOid", prodcutOid);
								map.put("productStruct", productName);
								map.put("number", productNums == null ? BigDecimal.ZERO	: productNums);
								map.put("unitPrice", price);
								map.put("money", _assignMoney);
								map.put("inputTax", _inputTax);
								map.put("noTaxAmount", _noTaxAmount);
								result.put(prodcutOid, map);
								n++;
								sumProduductAssignMoney=sumProduductAssignMoney.add(_assignMoney);
								sumNotaxAmount=sumNotaxAmount.add(_noTaxAmount);
							}
							
						}else if(StringUtils.isNotEmpty(prodcutOid)){
							// Unselected products with an oid are still listed with zero share and
							// amounts, so the result covers every structure line returned by the
							// query.
							Map map = new HashMap();
							map.put("shareRate",0);
							map.put("productStructOid", prodcutOid);
							map.put("productStruct", productName);
							map.put("number", productNums == null ? BigDecimal.ZERO	: productNums);
							map.put("unitPrice", BigDecimal.ZERO);
							map.put("money", BigDecimal.ZERO);
							map.put("inputTax", BigDecimal.ZERO);
							map.put("noTaxAmount", BigDecimal.ZERO);
							result.put(prodcutOid, map);
						}
					}
					return result;
				}
			}
			
		return result;
	}

	/**
	 * Doubles single quotes so a value fits inside a quoted SQL literal, for example a'b becomes
	 * a''b; null stays null and, when concatenated, appears as the text null.
	 */
	private static String escapeSqlLiteral(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}

	/**
	 * Apportion types 1 to 5 name the TProductStructLine area column used as weight; any other
	 * type yields an empty string.
	 */
	public String getProductAreaType(ProjectAccountLineVO sub) {
		String result = "";
		switch (sub.getApportionType()) {
		case 1:
			result = "fbuildingArea";
			break;
		case 2:
			result = "foccupyArea";
			break;
		case 3:
			result = "fsaleableArea";
			break;
		case 4:
			result = "fusableArea";
			break;
		case 5:
			result = "fundergroundArea";
			break;
		}
		return result;
	}

	public void subjectProductShare(IAssignSubject l, String productOids,IAssignObject parent,String assginProductCode)
			throws BfpException {
		Collection<IAssignProduct> pls = l.getAssignProductLines();
		// A line on a project voucher that has no project subject is left untouched.
		if (parent.getProject() != null && l.getProjectSubject() == null) {
//			not subject not product 
			return;
		}
		// With no products given, the selection is built from the existing lines' structure oids,
		// or else from leaf products recorded for the line's project or company subject, joined
		// with commas and the trailing comma cut off.
		if (StringUtils.isEmpty(productOids)) {
			productOids = "";
			if (pls != null && !pls.isEmpty()) {
				for (IAssignProduct p : pls) {
					if (p.getProductStruct() != null) {
						productOids += p.getProductStruct().getOid() + ",";
					}
				}
				productOids = productOids.substring(0, productOids.length() - 1);
			} else {
				String cpstr = "";
				if (l.getProjectSubject() != null) {
					cpstr = " and pr.fsubject='" + escapeSqlLiteral(l.getProjectSubject().getOid()) + "'";
				} else if (l.getCompanySubject() != null) {
					cpstr = " and pr.fsubject='" + escapeSqlLiteral(l.getCompanySubject().getOid()) + "'";
				}
				List<ServiceParam> paramList2 =new ArrayList();
				ServiceParam param2=new ServiceParam();
				param2
						.setParam("select pr.fproduct from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid where pl.fleaf=1 "+cpstr);
				param2.setParamType(String.class);
				paramList2.add(param2);
				List list = (List) InvokeCtrlService("findBySql", paramList2);
				if (list != null && !list.isEmpty()) {
					for (Iterator it = list.iterator(); it.hasNext();) {
						List ls = (List) it.next();
						productOids +=  ls.get(0) + ",";
					}
					productOids = productOids.substring(0, productOids
							.length() - 1);
				}
			}
		}
		// The subject's money is split at its rate, for example 113 at rate 13 into 100.00 no-tax
		// and 13.00 tax, and that tax goes to subjectAutoShare so the last product's remainder
		// adds up to the subject's no-tax total.
		BigDecimal money = l
				.getAssignMoney() == null ? BigDecimal.ZERO : l
				.getAssignMoney();
		BigDecimal rate = l.getIncomeRates() == null ? BigDecimal.ZERO : l
				.getIncomeRates();
		BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(
				new BigDecimal(100).add(rate), 2, BigDecimal.ROUND_HALF_UP);
		BigDecimal tax = money.subtract(noTax).setScale(2,
				BigDecimal.ROUND_HALF_UP);

		l.setAssignMoney(money);
		l.setNoTaxAmount(noTax);
		l.setInputTax(tax);

		// 产品分摊
		Map map = subjectAutoShare(l.getProjectSubject(), productOids,
				BigDecimal.ZERO, BigDecimal.ZERO, money, rate, tax);
		
		// Without lines a new HashSet is used, and it is set on the subject at the end.
		if (pls == null || pls.isEmpty()) {
			pls = new HashSet();
		}
		Map existMap = new HashMap();
		// Existing lines for selected structures are refreshed from the result; their oprStatus
		// becomes 2 when the oid has exactly 18 characters and 1 otherwise, and they are indexed
		// by structure oid so they are not created again.
		for (Iterator it = pls.iterator(); it.hasNext();) {
			IAssignProduct p = (IAssignProduct) it.next();
			if (p.getProductStruct() != null
					&& productOids.contains(p.getProductStruct().getOid())) {
				existMap.put(p.getProductStruct().getOid(), p);
				if (p.getOid()!=null&&p.getOid().length() == 18) {
					p.setOprStatus((short) 2);
				} else {
					p.setOprStatus((short) 1);
				}
				Map info = (Map) map.get(p.getProductStruct().getOid());
				if(info!=null){
					p.setAssignMoney(NumberUtils.getBD(info.get("money")));
					p.setNoTaxAmount(NumberUtils.getBD(info.get("noTaxAmount")));
					p.setInputTax(NumberUtils.getBD(info.get("inputTax")));
					p.setAddInfo("shareRate",info.get("shareRate"));
				}
			}
		}
		// Result products with no existing line get a new line of the assginProductCode class,
		// linked to the leaf structure with that oid, parented through OGNL and marked 1;
		// unselected products are skipped when a selection exists.
		List<ProductStructLineVO> list_Product = getProductStructLineVOs(l.getCostproject());
		Set<String> keys = map.keySet();
		for (String pOid : keys) {
			if (!StringUtils.isEmpty(productOids)&&!productOids.contains(pOid)){
				continue;
			}
			
			if (existMap.get(pOid) == null) {
				Map info = (Map) map.get(pOid);
				IAssignProduct caspalvo = (IAssignProduct) createNewDetailValueObject(getDetailMClass(assginProductCode));
				caspalvo.setProductStruct(getProductStructLine(list_Product, pOid));
				if(info!=null){
					caspalvo.setAssignMoney((BigDecimal) info.get("money"));
					caspalvo.setNoTaxAmount((BigDecimal) info.get("noTaxAmount"));
					caspalvo.setInputTax((BigDecimal) info.get("inputTax"));  
					caspalvo.setAddInfo("shareRate",info.get("shareRate"));
				}
				try {
					Ognl.setValue("parent", caspalvo, l);
				} catch (OgnlException e) {
					e.printStackTrace();
				}
				caspalvo.setOprStatus((short) 1);
				pls.add(caspalvo);
			}
		}
		l.setAssignProductLines(pls);
	}

	/**
	 * Returns the leaf structure line with this oid, the last one if several match; non-leaf
	 * lines, a null or empty oid and an empty list give null.
	 */
	public ProductStructLineVO getProductStructLine(
			List<ProductStructLineVO> list_products, String oid) {
		ProductStructLineVO vo = null;
		if (list_products != null && !list_products.isEmpty() && oid != null
				&& !"".equals(oid)) {
			for (ProductStructLineVO pslvo : list_products) {
				if (pslvo.isLeaf() && pslvo.getOid().equals(oid)) {
					vo = pslvo;
				}
			}
		}
		return vo;
	}

	public void refresh() throws BfpException {

		IAssignObject vo = (IAssignObject) getValueObject();
		Collection<IAssignSubject> subjects = vo.getAssignSubjectLines();

		// Unless the activitycode parameter is ContractPlanBook, the voucher's money and no-tax
		// totals are the sums over its subject lines rounded half-up to two places, and input tax
		// is their difference: subjects of 113.00/100.00 and 226.00/200.00 give 339.00, 300.00 and
		// 39.00.
		if (!"ContractPlanBook".equals(this.getParameter("activitycode"))) {
			BigDecimal money = BigDecimal.ZERO;
			BigDecimal noTaxMoney = BigDecimal.ZERO;
			for (IAssignSubject s : subjects) {
				money = NumberUtils.add(new BigDecimal[] { money,
						s.getAssignMoney() });
				noTaxMoney = NumberUtils.add(new BigDecimal[] { noTaxMoney,
						s.getNoTaxAmount() });
			}
			vo.setAssignMoney(money.setScale(2, BigDecimal.ROUND_HALF_UP));
			vo.setNoTaxAmount(noTaxMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
			vo.setInputTax(money.subtract(noTaxMoney).setScale(2,
					BigDecimal.ROUND_HALF_UP));
		}

		// The voucher is then published as oprValueObject, registered and the edit UI rebuilt.
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}

	public void setHdVOValueObject() throws BfpException {
		setUiEvent(true);
		// 解析模型的结果，并将解析后的值保存到相关对象中！
		parseModeal();
		enrollOprValueObject(getValueObject());
	}

	// 产品分摊用
	public void ProductAssign() throws BfpException {

		// viewProduct is false only when the voucher's oprStatus is 0.
		IAssignObject vo = (IAssignObject) getValueObject();
		if (vo.getOprStatus() == 0) {
			this.addInitData("viewProduct", false);
		} else {
			this.addInitData("viewProduct", true);
		}

		// A current subject line is required, else BfpException. A voucher with status 1 sets its
		// line to 1; a voucher with status 2 sets the line to 2 unless the line is already 1.
		IAssignSubject linevo = (IAssignSubject) getCurrentDetailValueObject();
		if (linevo == null)
			throw new BfpException("科目分摊行不能为空！");
		if (vo.getOprStatus() == 1) {
			linevo.setOprStatus((short) 1);
		} else if (vo.getOprStatus() == 2
				&& linevo.getOprStatus() != 1) {
			linevo.setOprStatus((short) 2);
		}
		String shareTypeName = "";
		String name = "";
		// 公司合同
		if (vo.getProject() == null) {
			// Vouchers without a project take the assign type from the company subject each time
			// and label the line as code:name.
			if (linevo.getCompanySubject() != null) {
				name = linevo.getCompanySubject().getCode() + ":"
						+ linevo.getCompanySubject().getName();
				linevo.setAssignType(linevo.getCompanySubject()
						.getApportionType());
			}
		}
		// 项目合同
		else {
			// 默认存项目科目分摊方式
			if (linevo.getProjectSubject() != null
					&& (linevo.getAssignType() == -1 || linevo.getAssignType() == 0)) {
				// Project vouchers keep an assign type already chosen and fill it from the project
				// subject only when it is -1 or 0.
				linevo.setAssignType(linevo.getProjectSubject()
						.getApportionType());
			}
			if (linevo.getProjectSubject() != null) {
				name = linevo.getProjectSubject().getCode() + ":"
						+ linevo.getProjectSubject().getName();
			}
		}
		// The label for the assign type chosen above comes from ApportionTypeCon.
		shareTypeName = ApportionTypeCon.getEnumString(linevo
				.getAssignType());
		addInitData("shareTypeName", shareTypeName);

		// Null unit price, quantity, money and unassigned money become zero before the line is
		// shown.
		linevo.setUnitPrice(linevo.getUnitPrice() == null ? BigDecimal.ZERO
				: linevo.getUnitPrice());
		linevo.setNumber(linevo.getNumber() == null ? BigDecimal.ZERO : linevo
				.getNumber());

		linevo.setAssignMoney(linevo.getAssignMoney() == null ? BigDecimal.ZERO
				: linevo.getAssignMoney());
		linevo
				.setUnAssignMoney(linevo.getUnAssignMoney() == null ? BigDecimal.ZERO
						: linevo.getUnAssignMoney());
		addInitData("subjectPath", name);
		productAssginRefreshDataBefore(vo, linevo);

		// jxs is the enditIncomeTax contract setting for this company and project, unboxed to a
		// boolean for the page.
		boolean jxs = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,
						vo.getCompany(), vo.getProject());
		addInitData("jxs", jxs);
		enrollOprDetailValueObject(linevo);

		// 设置细单的数据
		addInitData("oprDetailValueObject", linevo);
		// The edit UI, its action list, constants and property map all come from the detail class
		// before initialData runs.
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	/**
	 * Empty here; ProductAssign calls it after the line's defaults and labels are set and before
	 * the line is registered, so subclasses can adjust the line at that point.
	 */
	public void productAssginRefreshDataBefore(IAssignObject vo,
			IAssignSubject linevo) throws BfpException {
	}
}
