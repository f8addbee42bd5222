/*
 * Turns a cost estimate for a measure scheme (a CostMVO with its costMLine detail lines) into an
 * editable jqGrid and writes grid edits back into the lines. getTableMUIItem and
 * getJqGridEditModel build the columns and the grouped headers from getJqGridCustomTitles, based
 * on the scheme's stage count and the project's operation scope. getJqGridJsonData swaps the base
 * rows for constructCostMLineJSON. That method lays out one row per subject plus rows for its
 * products, calls summaryDatailRow and then summaryParentRow to fill totals, and ends with
 * formatprecision, which divides amounts by 10000. analysisFormula goes the other way: it
 * multiplies edited values by 10000, writes them to the matching lines and recomputes tax through
 * setTax, or passes ratio edits to the control service. A stage count of 1 is turned into 0 in
 * most places here, so a single stage is laid out like an unstaged scheme.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * Voucher controller whose only customised detail property is costMLine; the grid, row building
 * and edit handling below all test for that name.
 */
@SuppressWarnings("all")
public class CostMMain extends HdVoucherMain implements ICostMMain {

	/**
	 * Must stay equal to the property that getJqGridEditModel, getTableMUIItem and
	 * getJqGridJsonData compare against, or their costMLine handling would no longer apply.
	 */
	public String getDetailProperty() {
		return "costMLine";
	}

	public String getEditDetailProperty() {
		return "costMLine";
	}

	/**
	 * Reports only failures: when a check fails it puts returnValue in the form "true^message",
	 * and when every check passes it adds no returnValue at all. The checks are that the scheme
	 * named by the measureSchemeOid parameter exists with status 3 and, for some projects, that
	 * its income estimate exists with status 3.
	 */
	public void measureVerify() throws BfpException {
		this.setUiEvent(true);
		String measureSchemeOid = this.getParameter("measureSchemeOid");
		// 转义单引号，防止 HQL 注入
		String safeSchemeOid = measureSchemeOid == null ? null : measureSchemeOid.replace("'", "''");
		String hql = " from MeasureSchemeVO vo where vo.oid='" + safeSchemeOid + "'";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		// findbyHql takes the HQL as its only String parameter, and only the first element of the
		// result is examined.
		List<MeasureSchemeVO> schemeList = (List<MeasureSchemeVO>) InvokeCtrlService("findbyHql", paramList);
		// A scheme that is missing and a scheme with a status other than 3 produce the same
		// message.
		if (schemeList == null || schemeList.size() == 0) {
			addInitData("returnValue", "true^该测算方案尚未建立完成，不允许开始开发成本测算！");
		} else {
			MeasureSchemeVO scheme = schemeList.get(0);
			if (scheme.getStatus() != 3) {
				addInitData("returnValue", "true^该测算方案尚未建立完成，不允许开始开发成本测算！");
			} else {
				// 判断 销售收入测算已经完成
				boolean exist1 = false, exist2 = false;
				// Looks up the income estimate by the oid of the loaded scheme, not by the raw
				// request parameter.
				String hql1 = " from IncomeMVO vo where vo.measureScheme.oid='" + scheme.getOid() + "'";
				List paramList1 = new ArrayList();
				paramList1.add(new ServiceParam(hql1, String.class));
				List list = (List) InvokeCtrlService("findbyHql", paramList1);
				if (list.size() == 0 && list != null) {
					// 当前方案的销售收入测算不存在
					exist1 = true;
				} else {
					// exist1 flags a missing income estimate and exist2 flags one whose first
					// entry does not have status 3; neither blocks anything unless the project
					// test below also holds.
					IncomeMVO incomeVO = (IncomeMVO) list.get(0);
					if (incomeVO.getStatus() != 3) {
						// 当前方案的销售收入测算尚未建立完成
						exist2 = true;
					}
				}
				InvestmentProjectVO projectVo = scheme.getInvestProject();
				// The income check only blocks projects whose land type is 2 and whose operation
				// scope is not 2. For any other project a missing or unfinished income estimate
				// does not stop the cost estimate.
				if (projectVo.getLandType() == 2 && projectVo.getOperationScope() != 2 && (exist1 || exist2)) {
					addInitData("returnValue", "true^该测算方案的销售收入测算尚未完成，不允许开始开发成本测算！");
				}
			}
		}
	}

	@Override
	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}

	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		Map m = null;
		if ("costMLine".equals(property)) {
			// The old edit flag is removed and set to true, and readOnly is set to false, before
			// the base model is built, so the model is always created as editable.
			params.remove("edit");
			params.put("edit", true);
			params.put("readOnly", false);
			m = super.getJqGridEditModel(property, params);
			CostMVO vo = (CostMVO) this.getValueObject();
			BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme());
			// A stage count below 1 is raised to 1 here so the header loops run at least once;
			// other methods map 1 to 0 instead.
			int stages = basicParavo.getStages();
			if (stages < 1) {
				stages = 1;
			}
			short operationScope = vo.getMeasureScheme().getInvestProject().getOperationScope();
			// Scope 3 shows sale and self-held figures side by side, so it gets a three-level
			// header. The "整体" group starts at ratio and spans 15 columns: ratio, unit, number,
			// amount, incomeTax, incomeTaxAmount and amountNo, then four _saleSum and four
			// _operateSum columns. Each stage group spans 12 columns: sum, sale and operate, four
			// each.
			if (operationScope == 3) {
				// 双层表头 只有operator = 3 需要
				Map complexHeader = new HashMap();
				Map complexHeaders = new HashMap();
				complexHeaders.put("defaultStyle", true);
				List t = new ArrayList();
				Map threeLevelInfo = new HashMap();
				threeLevelInfo.put("startColumnName", "ratio");
				threeLevelInfo.put("numberOfColumns", 3 * 5);
				threeLevelInfo.put("titleText", "<div style='text-align:center'>整体</div>");
				t.add(threeLevelInfo);
				// 1.1分期(3 级)
				for (int i = 1; i <= stages; i++) {
					Map threeLevel = new HashMap();
					threeLevel.put("startColumnName", "number_stage_sum_" + i);
					threeLevel.put("numberOfColumns", 3 * 4);
					threeLevel.put("titleText", "<div style='text-align:center'>" + i + "期</div>");
					t.add(threeLevel);
				}
				complexHeaders.put("threeLevel", t);
				List t2 = new ArrayList();
				Map twoLevel = new HashMap();
				twoLevel.put("startColumnName", "ratio");
				// The 7 columns of "合计" run from ratio to amountNo, in the order
				// getJqGridCustomTitles adds them.
				twoLevel.put("numberOfColumns", 7);
				twoLevel.put("titleText", "<div style='text-align:center'>合计</div>");
				t2.add(twoLevel);
				Map twoLevelSale = new HashMap();
				twoLevelSale.put("startColumnName", "number_saleSum");
				twoLevelSale.put("numberOfColumns", 4);
				twoLevelSale.put("titleText", "<div style='text-align:center'>销售</div>");
				t2.add(twoLevelSale);
				Map twoLevelOperate = new HashMap();
				twoLevelOperate.put("startColumnName", "number_operateSum");
				twoLevelOperate.put("numberOfColumns", 4);
				twoLevelOperate.put("titleText", "<div style='text-align:center'>自持</div>");
				t2.add(twoLevelOperate);
				// 2.2分期(2级)
				for (int i = 1; i <= stages; i++) {
					Map twoLevelStatesSum = new HashMap();
					twoLevelStatesSum.put("startColumnName", "number_stage_sum_" + i);
					twoLevelStatesSum.put("numberOfColumns", 4);
					twoLevelStatesSum.put("titleText", "<div style='text-align:center'>合计</div>");
					t2.add(twoLevelStatesSum);
					Map twoLevelStates = new HashMap();
					twoLevelStates.put("startColumnName", "number_stage_sale_" + i);
					twoLevelStates.put("numberOfColumns", 4);
					twoLevelStates.put("titleText", "<div style='text-align:center'>销售</div>");
					t2.add(twoLevelStates);
					Map twoLevelStates1 = new HashMap();
					twoLevelStates1.put("startColumnName", "number_stage_operate_" + i);
					twoLevelStates1.put("numberOfColumns", 4);
					twoLevelStates1.put("titleText", "<div style='text-align:center'>自持</div>");
					t2.add(twoLevelStates1);
				}
				complexHeaders.put("twoLevel", t2);
				complexHeader.put("complexHeaders", complexHeaders);
				params.put("complexHeader", complexHeader);
			} else if (stages > 1) {
				// Header for scopes other than 3 with more than one stage: a 7-column total, then
				// one 4-column group per stage. That group starts at the sale columns for scope 1
				// and at the operate columns for scope 2.
				Map groupHeader = new HashMap();
				Map groupHeaders = new HashMap();
				groupHeader.put("useColSpanStyle", true);
				List t = new ArrayList();
				Map twoLevel = new HashMap();
				twoLevel.put("startColumnName", "ratio");
				twoLevel.put("numberOfColumns", 7);
				twoLevel.put("titleText", "<div style='text-align:center'>合计</div>");
				t.add(twoLevel);
				for (int i = 1; i <= stages; i++) {
					String pre = "";
					if (operationScope == 1) {
						pre = "number_stage_sale_" + i;
					} else if (operationScope == 2) {
						pre = "number_stage_operate_" + i;
					}
					Map twoLevelStates = new HashMap();
					twoLevelStates.put("startColumnName", pre);
					twoLevelStates.put("numberOfColumns", 4);
					twoLevelStates.put("titleText", "<div style='text-align:center'>" + i + "期</div>");
					t.add(twoLevelStates);
				}
				groupHeader.put("groupHeaders", t);
				params.put("groupHeader", groupHeader);
			}

		} else {
			// Other detail properties keep the base edit model untouched.
			m = super.getJqGridEditModel(property, params);
		}
		return m;

	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// For costMLine the base column list is thrown away and rebuilt from
		// getJqGridCustomTitles, so the columns come from code rather than from the UI metadata.
		MUIItem muiItem = super.getTableMUIItem(property);
		if ("costMLine".equals(property)) {
			// The numeric format gets one zero after the point per unit of precision. For example,
			// precision 2 gives "###,##0.00" and precision 0 leaves "###,##0".
			String format = "###,##0";
			short p = (short) InvestmentParaUtils.getInstance().precision();
			if (p > 0) {
				format = format + ".";
				for (short i = 1; i <= p; i++) {
					format = format + "0";
				}
			}
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			List subPropertyItemList = new ArrayList();
			List<Map> titles = this.getJqGridCustomTitles(property, null);
			for (Map it : titles) {
				// Each title map is written as a JSON text and parsed into an MSubPropertyItem.
				// Width defaults to 120 and the type code defaults to 7, tableSeqNo is 150 for
				// every column, and readOnly:true is added whenever the map has a readOnly key.
				MSubPropertyItem item = Jacksons.toObj("{name:'" + it.get("code") + "',label:'" + it.get("name") + "'," + "width:" + (it.get("width") == null ? 120 : it.get("width")) + ",tableSeqNo:" + 150 + "," + (it.get("readOnly") == null ? "" : "readOnly:true,") + "mproperty:{"
						+ "oid:'" + it.get("name") + "',code:'" + it.get("code") + "'," + " mdataType:{mprimitiveTypeCon:" + (it.get("mprimitiveTypeCon") == null ? 7 : it.get("mprimitiveTypeCon")) + "}}}", MSubPropertyItem.class);
				// Columns with type code 7, which every numeric title in getJqGridCustomTitles
				// uses, get the cost format and scale. ratio is excluded so that coefficients keep
				// their own precision.
				if (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7 && !item.getName().equals("ratio")) {
					item.getMProperty().setFormat(format);
					item.getMProperty().setScale(p);
				}
				subPropertyItemList.add(item);
			}
			tableItem.setMSubPropertyItemList(subPropertyItemList);
			return muiItem;
		} else {
			return muiItem;
		}

	}

	/**
	 * Returns the ordered column list. The order matters because the header groups in
	 * getJqGridEditModel locate their columns by start column and column count. Layout: 11 fixed
	 * columns, then 8 sale/operate sum columns for scope 3, then per stage 4 columns (scope 1 or
	 * 2) or 12 columns (scope 3) when there is more than one stage, then remark. For example,
	 * scope 3 with 2 stages gives 11 + 8 + 24 + 1 = 44 columns.
	 */
	public List getJqGridCustomTitles(String property, Map conds) throws BfpException {
		CostMVO vo = (CostMVO) this.getValueObject();
		BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme());
		int stages = basicParavo.getStages();
		if (stages < 1) {
			stages = 1;
		}
		short operationScope = vo.getMeasureScheme().getInvestProject().getOperationScope();
		// When addedTaxType is 2 the tax columns stay in the list with width 0 instead of being
		// removed, so the column count and header spans match in both tax modes.
		boolean showIncomeTax = true;
		if (MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme()).getAddedTaxType() == 2) {
			showIncomeTax = false;
		}
		List titles = new ArrayList();
		Map tt = new HashMap();
		tt.put("name", "编码");
		tt.put("code", "subjectCode");
		tt.put("width", 60);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "名称");
		tt.put("code", "subjectName");
		tt.put("width", 110);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		tt = new HashMap();
		// The oid and product columns have width 0: they carry row identity to the page without
		// showing it. analysisFormula reads them back as the oid and product parameters.
		tt.put("name", "primary_oid");
		tt.put("code", "oid");
		tt.put("width", 0);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "产品");
		tt.put("code", "product");
		tt.put("width", 0);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		// ratio, amount, remark and every amount-type stage or sum column have no readOnly key, so
		// getTableMUIItem leaves them editable. Which cells can actually be edited is then decided
		// by the Color keys in constructCostMLineJSON.
		tt = new HashMap();
		tt.put("name", "系数");
		tt.put("code", "ratio");
		tt.put("mprimitiveTypeCon", (short) 7);
		tt.put("width", 80);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "单位");
		tt.put("code", "unit");
		tt.put("mprimitiveTypeCon", (short) 2);
		tt.put("width", 30);
		tt.put("align", "center");
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "基数");
		tt.put("code", "number");
		tt.put("mprimitiveTypeCon", (short) 7);
		tt.put("width", 80);
		tt.put("readOnly", true);
		titles.add(tt);
		tt = new HashMap();
		// Amount labels are in units of 10000 to match formatScale, which divides stored amounts
		// by 10000 before display.
		tt.put("name", "金额(万)");
		tt.put("code", "amount");
		tt.put("width", 80);
		tt.put("mprimitiveTypeCon", (short) 7);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "进项税率%");
		tt.put("code", "incomeTax");
		tt.put("width", 65);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 7);
		if (!showIncomeTax) {
			tt.put("width", 0);
		}
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "进项税额(万)");
		tt.put("code", "incomeTaxAmount");
		tt.put("width", 80);
		tt.put("mprimitiveTypeCon", (short) 7);
		tt.put("readOnly", true);
		if (!showIncomeTax) {
			tt.put("width", 0);
		}
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "不含税金额(万)");
		tt.put("code", "amountNo");
		tt.put("width", 85);
		tt.put("mprimitiveTypeCon", (short) 7);
		tt.put("readOnly", true);
		if (!showIncomeTax) {
			tt.put("width", 0);
		}
		titles.add(tt);

		// t1 and t2 are empty, so sale and self-held columns share the same labels; only the
		// two-level header groups tell them apart.
		if (operationScope == 3) {
			String preSale = "_saleSum";
			String preOperate = "_operateSum";
			String t1 = "", t2 = "";
			tt = new HashMap();
			tt.put("name", "基数" + t1);
			tt.put("code", "number" + preSale);
			tt.put("mprimitiveTypeCon", (short) 7);
			tt.put("width", 80);
			tt.put("readOnly", true);
			titles.add(tt);
			tt = new HashMap();
			tt.put("name", "金额(万)" + t1);
			tt.put("code", "amount" + preSale);
			tt.put("width", 80);
			tt.put("mprimitiveTypeCon", (short) 7);
			titles.add(tt);
			tt = new HashMap();
			tt.put("name", "进项税额(万)" + t1);
			tt.put("code", "incomeTaxAmount" + preSale);
			tt.put("width", 80);
			tt.put("mprimitiveTypeCon", (short) 7);
			tt.put("readOnly", true);
			if (!showIncomeTax) {
				tt.put("width", 0);
			}
			titles.add(tt);
			tt = new HashMap();
			tt.put("name", "不含税金额(万)" + t1);
			tt.put("code", "amountNo" + preSale);
			tt.put("width", 85);
			tt.put("mprimitiveTypeCon", (short) 7);
			tt.put("readOnly", true);
			if (!showIncomeTax) {
				tt.put("width", 0);
			}
			titles.add(tt);
			tt = new HashMap();
			tt.put("name", "基数" + t2);
			tt.put("code", "number" + preOperate);
			tt.put("mprimitiveTypeCon", (short) 7);
			tt.put("readOnly", true);
			tt.put("width", 80);
			titles.add(tt);
			tt = new HashMap();
			tt.put("name", "金额(万)" + t2);
			tt.put("code", "amount" + preOperate);
			tt.put("width", 80);
			tt.put("mprimitiveTypeCon", (short) 7);
			titles.add(tt);
			tt = new HashMap();
			tt.put("name", "进项税额(万)" + t2);
			tt.put("code", "incomeTaxAmount" + preOperate);
			tt.put("width", 80);
			tt.put("readOnly", true);
			tt.put("mprimitiveTypeCon", (short) 7);
			if (!showIncomeTax) {
				tt.put("width", 0);
			}
			titles.add(tt);
			tt = new HashMap();
			tt.put("name", "不含税金额(万)" + t2);
			tt.put("code", "amountNo" + preOperate);
			tt.put("width", 85);
			tt.put("readOnly", true);
			tt.put("mprimitiveTypeCon", (short) 7);
			if (!showIncomeTax) {
				tt.put("width", 0);
			}
			titles.add(tt);
		}

		// Per-stage columns appear only for more than one stage, which agrees with the 1-to-0
		// mapping elsewhere that treats a single stage as unstaged.
		if (stages > 1) {
			for (int i = 1; i <= stages; i++) {
				if (operationScope == 1) {
					String pre = "_stage_sale_" + i;
					tt = new HashMap();
					tt.put("name", "基数");
					tt.put("code", "number" + pre);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("width", 80);
					tt.put("readOnly", true);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "金额(万)");
					tt.put("code", "amount" + pre);
					tt.put("width", 80);
					tt.put("mprimitiveTypeCon", (short) 7);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "进项税额(万)");
					tt.put("code", "incomeTaxAmount" + pre);
					tt.put("width", 80);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("readOnly", true);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "不含税金额(万)");
					tt.put("code", "amountNo" + pre);
					tt.put("width", 85);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("readOnly", true);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
				} else if (operationScope == 2) {
					String pre = "_stage_operate_" + i;
					tt = new HashMap();
					tt.put("name", "基数");
					tt.put("code", "number" + pre);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("width", 150);
					tt.put("readOnly", true);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "金额(万)");
					tt.put("code", "amount" + pre);
					tt.put("width", 80);
					tt.put("mprimitiveTypeCon", (short) 7);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "进项税额(万)");
					tt.put("code", "incomeTaxAmount" + pre);
					tt.put("width", 80);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("readOnly", true);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "不含税金额(万)");
					tt.put("code", "amountNo" + pre);
					tt.put("width", 85);
					tt.put("readOnly", true);
					tt.put("mprimitiveTypeCon", (short) 7);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
				} else if (operationScope == 3) {
					String preSale = "_stage_sale_" + i;
					String preOperate = "_stage_operate_" + i;
					String prestageSum = "_stage_sum_" + i;
					String t1 = "", t2 = "";
					tt = new HashMap();
					tt.put("name", "基数" + t1);
					tt.put("code", "number" + prestageSum);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("width", 80);
					tt.put("readOnly", true);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "金额(万)" + t1);
					tt.put("code", "amount" + prestageSum);
					tt.put("width", 80);
					tt.put("mprimitiveTypeCon", (short) 7);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "进项税额(万)" + t1);
					tt.put("code", "incomeTaxAmount" + prestageSum);
					tt.put("width", 80);
					tt.put("readOnly", true);
					tt.put("mprimitiveTypeCon", (short) 7);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "不含税金额(万)" + t1);
					tt.put("code", "amountNo" + prestageSum);
					tt.put("width", 85);
					tt.put("readOnly", true);
					tt.put("mprimitiveTypeCon", (short) 7);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "基数" + t1);
					tt.put("code", "number" + preSale);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("width", 80);
					tt.put("readOnly", true);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "金额(万)" + t1);
					tt.put("code", "amount" + preSale);
					tt.put("width", 80);
					tt.put("mprimitiveTypeCon", (short) 7);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "进项税额(万)" + t1);
					tt.put("code", "incomeTaxAmount" + preSale);
					tt.put("width", 80);
					tt.put("readOnly", true);
					tt.put("mprimitiveTypeCon", (short) 7);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "不含税金额(万)" + t1);
					tt.put("code", "amountNo" + preSale);
					tt.put("width", 85);
					tt.put("readOnly", true);
					tt.put("mprimitiveTypeCon", (short) 7);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "基数" + t2);
					tt.put("code", "number" + preOperate);
					tt.put("mprimitiveTypeCon", (short) 7);
					tt.put("width", 80);
					tt.put("readOnly", true);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "金额(万)" + t2);
					tt.put("code", "amount" + preOperate);
					tt.put("width", 80);
					tt.put("mprimitiveTypeCon", (short) 7);
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "进项税额(万)" + t2);
					tt.put("code", "incomeTaxAmount" + preOperate);
					tt.put("width", 80);
					tt.put("readOnly", true);
					tt.put("mprimitiveTypeCon", (short) 7);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
					tt = new HashMap();
					tt.put("name", "不含税金额(万)" + t2);
					tt.put("code", "amountNo" + preOperate);
					tt.put("width", 85);
					tt.put("readOnly", true);
					tt.put("mprimitiveTypeCon", (short) 7);
					if (!showIncomeTax) {
						tt.put("width", 0);
					}
					titles.add(tt);
				}
			}

		}
		// Remark is always last and has no readOnly key.
		tt = new HashMap();
		tt.put("name", "备注");
		tt.put("code", "remark");
		tt.put("mprimitiveTypeCon", (short) 2);
		tt.put("width", 250);
		titles.add(tt);

		return titles;
	}


	@Override
	public void modify() throws BfpException {
		// Runs the base modify first, then reloads the CostMVO named by the oid parameter through
		// findByPrimaryKey and publishes it as oprValueObject with operation status 2.
		super.modify();
		String oid = getParameter("oid");
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("CostMVO", String.class));
		paramList.add(new ServiceParam(oid, String.class));
		CostMVO vo = (CostMVO) InvokeCtrlService("findByPrimaryKey", paramList);
		vo.setOprStatus((short) 2);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		int stages = MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme()).getStages();
		// A single stage is reported to the page as 0, the same value as no stages; a stored 0
		// passes through unchanged.
		if (stages == 1) {
			stages = 0;
		}
		Collection lines = vo.getLine("costMLine");
		if (lines == null || lines.isEmpty()) {

		} else {
			// Every detail line gets status 2 as well, the same as the header object.
			for (Iterator<IDetailValueObject> it = lines.iterator(); it.hasNext();) {
				IDetailValueObject dvo = it.next();
				dvo.setOprStatus((short) 2);
			}
		}
		this.addInitData("stages", stages);
	}

	@Override
	public void showInformation() throws BfpException {
		// When a scheme oid is given, the object saved in the session under login number + "CostM"
		// + scheme oid is moved to detailData, and the keyed entry is removed so it is used once.
		// Without a scheme oid, detailData is cleared. This happens before super.showInformation
		// so the session is ready when it runs.
		String measureSchemeOid = getParameter("measureSchemeOid");
		if (measureSchemeOid != null) {
			String key = getLoginNo() + "CostM" + measureSchemeOid;
			BfpValueObject temp = (BfpValueObject) this.getSession().get(key);
			this.getSession().remove(key);
			this.getSession().put("detailData", temp);
		} else {
			this.getSession().remove("detailData");
		}
		super.showInformation();
		CostMVO vo = (CostMVO) this.getValueObject();
		int stages = MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme()).getStages();
		if (stages == 1) {
			stages = 0;
		}
		this.addInitData("stages", stages);

	}

	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		super.saveDetail(detailValueObject);
	}

	@Override
	public void removeDetail() throws BfpException {
		super.removeDetail();
	}

	public void calculate() throws BfpException {

	}

	@SuppressWarnings("unused")
	public void constructCostMLine(IBfpValueObject bfpValueObject) throws BfpException {
		CostMVO costM = (CostMVO) bfpValueObject;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(costM, CostMVO.class);
		paramList.add(param);
		Collection lines = (Collection) this.InvokeCtrlService("constructCostMLines", paramList);
		costM.setLine("costMLine", lines);
	}

	@SuppressWarnings("unused")
	public JSONArray constructCostMLineJSON(Map conds) throws BfpException {
		long t1 = System.currentTimeMillis();
		logger().debug("开始 " + t1);
		JSONArray listSubjects = new JSONArray();
		CostMVO costM = (CostMVO) this.getValueObject();
		MeasureSchemeVO measureScheme = costM.getMeasureScheme();
		BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(measureScheme);
		int stages = basicParavo.getStages();
		if (stages == 1) {
			stages = 0;
		}
		// 成本精度
		int precision = 0;
		// Cost precision is read from the company's InvestmentParaVO; when there is no row, or its
		// first value is null, precision stays 0.
		String sql = "SELECT precision from InvestmentParaVO vo where vo.company.oid='" + costM.getCompany().getOid() + "'";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List lst = dao.findByHQL(sql, new Object[0]);
		if (lst != null && !lst.isEmpty() && lst.get(0) != null) {
			precision = (int) lst.get(0);
		}
		/* 获取土地出让金 */
		boolean landCostPrecision = false;
		BigDecimal landCost = new BigDecimal(0);
		// When obtainingLand is not 1 and a positive land cost is set, the land cost is computed
		// from the scheme. The row for the "土地价款" subject then shows that value as its ratio in
		// unit 万, and formatprecision treats that row's numbers differently.
		if (basicParavo.getObtainingLand() != 1 && basicParavo.getLandCost() != null && basicParavo.getLandCost().compareTo(new BigDecimal(0)) > 0) {
			landCostPrecision = true;
			landCost = MeasureSchemeUtils.getInstance().landCost(measureScheme);
		}
		short operationScope = costM.getMeasureScheme().getInvestProject().getOperationScope();
		Collection pMeasureSubjects = MeasureSchemeUtils.getInstance().getpMeasureSubject(measureScheme);
		Collection costMLines = costM.getCostMLine();
		HashMap<String, CostMLineVO> mapSubject = new HashMap<String, CostMLineVO>();

		if (costMLines == null || costMLines.isEmpty()) {
			//
		} else {

			// Saved lines are indexed as subjectOid^stage^productOid, with an empty product part
			// when there is no product. For example, subject S1 at stage 0 without a product gives
			// "S1^0^", and stage 2 with product P9 gives "S1^2^P9". A later line with the same key
			// replaces an earlier one.
			for (Iterator<CostMLineVO> itl = costMLines.iterator(); itl.hasNext();) {
				CostMLineVO t = itl.next();
				String poid = t.getProduct() == null ? "" : t.getProduct().getOid();
				mapSubject.put(t.getSubject().getOid() + "^" + t.getStage() + "^" + poid, t);
			}
		}

		List list = new ArrayList(pMeasureSubjects);
		if (pMeasureSubjects == null || pMeasureSubjects.isEmpty()) {

		} else {
			// Sorting on structId orders the rows by subject structure; summaryParentRow relates
			// rows through structId prefixes.
			CollectionUtils.sort(list, "structId");
		}

		// productMeasure 2 expands over all products, 3 over the overground set and 4 over the
		// underground set.
		Collection<ProductSchemeVO> products = measureScheme.getProductScheme();
		Collection overground = MeasureSchemeUtils.getInstance().getProductSchemeOverground(measureScheme);
		Collection underground = MeasureSchemeUtils.getInstance().getProductSchemeUnderGround(measureScheme);

		// Column key prefixes, each followed by the stage number, for example
		// "amount_stage_sale_2". They must match the codes from getJqGridCustomTitles and the
		// prefixes in summaryDatailRow.
		String preOperateNumber = "number_stage_operate_";
		String preOperateAmount = "amount_stage_operate_";
		String preSaleNumber = "number_stage_sale_";
		String preSaleAmount = "amount_stage_sale_";
		String preSaleInputtaxAmount = "incomeTaxAmount_stage_sale_";
		String preSaleInputtaxNo = "amountNo_stage_sale_";
		String preOperateInputtaxAmount = "incomeTaxAmount_stage_operate_";
		String preOperateInputtaxNo = "amountNo_stage_operate_";
		String preStageNumberSum = "number_stage_sum_";
		String preStageAmountSum = "amount_stage_sum_";

		String preStageInputtaxAmountSum = "incomeTaxAmount_stage_sum_";
		String preStageAmountNoSum = "amountNo_stage_sum_";
		// index numbers rows in output order and counts product rows too, so it is not a subject
		// count.
		int index = 1;
		if (pMeasureSubjects == null || pMeasureSubjects.size() <= 0) {

		} else {
			for (Iterator it = list.iterator(); it.hasNext();) {
				PMeasureSubjectVO subject = (PMeasureSubjectVO) it.next();
				if (subject.getType() == 3) {

				} else {
					if (subject.getSubjectType() == 1) {
						Map row = new HashMap();
						row.put("index", index);
						row.put("oid", subject.getOid());
						row.put("subjectCode", subject.getCode());
						row.put("subjectName", subject.getName());
						row.put("baseFormula", subject.getBaseFormula());
						row.put("ratio", subject.getDefaultValue());
						// The unit is set only for leaves with computing method 2: coefficient
						// type 1 shows 元, type 3 shows nothing and any other type shows %.
						if (subject.isLeaf() && subject.getComputingMethod() == 2) {
							if (subject.getCoefficientType() == 1) {
								row.put("unit", "&nbsp;&nbsp;元");
							} else if (subject.getCoefficientType() == 3) {
								row.put("unit", "");
							} else {
								row.put("unit", "&nbsp;&nbsp;%");
							}
						}
						row.put("incomeTax", subject.getInputTax());
						row.put("product", "");
						row.put("structId", subject.getStructId());
						row.put("leaf", subject.isLeaf());
						row.put("hasProduct", false);
						// 初始化不需输入的值
						row.put("number", new BigDecimal(0));
						row.put("amount", new BigDecimal(0));
						row.put("incomeTaxAmount", new BigDecimal(0));
						row.put("amountNo", new BigDecimal(0));
						row.put("number" + "_saleSum", new BigDecimal(0));
						row.put("amount" + "_saleSum", new BigDecimal(0));
						row.put("incomeTaxAmount" + "_saleSum", new BigDecimal(0));
						row.put("amountNo" + "_saleSum", new BigDecimal(0));
						row.put("number" + "_operateSum", new BigDecimal(0));
						row.put("amount" + "_operateSum", new BigDecimal(0));
						row.put("incomeTaxAmount" + "_operateSum", new BigDecimal(0));
						row.put("amountNo" + "_operateSum", new BigDecimal(0));
						// Leaves computed by coefficient (method 2, coefficient type 1 to 3) get
						// an editable ratio. The exception is the land-price subject when a land
						// cost was computed: its ratio is replaced by landCost, shown in 万, and
						// stays locked.
						if (subject.isLeaf() && subject.getComputingMethod() == 2 && (subject.getCoefficientType() == 2 || subject.getCoefficientType() == 3 || subject.getCoefficientType() == 1)) {
							if (!landCostPrecision && subject.getName().equals("土地价款") || !subject.getName().equals("土地价款")) {
								row.put("ratioColor", "#FAFAD2");
							}
							if (landCostPrecision && subject.getName().equals("土地价款")) {
								row.put("unit", "&nbsp;&nbsp;万");
								row.put("ratio", landCost);
							}
						}
						// Leaves computed by amount (method 1) get editable amount cells. Unstaged
						// scope 3 edits only the sale and self-held sums, so its total amount is
						// not marked. Staged schemes edit the per-stage sale and operate amounts.
						if (subject.isLeaf() && subject.getComputingMethod() == 1) {
							// 金额
							if (stages == 0) {
								if (operationScope != 3) {
									row.put("amountColor", "#FAFAD2");
								}
								row.put("amount_saleSumColor", "#FAFAD2");
								row.put("amount_operateSumColor", "#FAFAD2");
							}
							if (stages > 0) {
								for (int i = 1; i <= stages; i++) {
									row.put(preSaleAmount + i + "Color", "#FAFAD2");
									row.put(preOperateAmount + i + "Color", "#FAFAD2");
								}
							}
						}
						if (stages > 0) {
							for (int i = 1; i <= stages; i++) {
								row.put(preSaleNumber + i, new BigDecimal(0));
								row.put(preSaleAmount + i, new BigDecimal(0));
								row.put(preSaleInputtaxAmount + i, new BigDecimal(0));
								row.put(preSaleInputtaxNo + i, new BigDecimal(0));
								row.put(preOperateNumber + i, new BigDecimal(0));
								row.put(preOperateAmount + i, new BigDecimal(0));
								row.put(preOperateInputtaxAmount + i, new BigDecimal(0));
								row.put(preOperateInputtaxNo + i, new BigDecimal(0));
								row.put(preStageNumberSum + i, new BigDecimal(0));
								row.put(preStageAmountSum + i, new BigDecimal(0));
								row.put(preStageInputtaxAmountSum + i, new BigDecimal(0));
								row.put(preStageAmountNoSum + i, new BigDecimal(0));
							}
						}
						// 构造 1 产品树
						List productList = null;
						// When a leaf has a non-empty product set, its own row loses its edit
						// marks and gets hasProduct true. summaryDatailRow skips it, and its
						// amount totals are filled later by summaryParentRow from its product
						// rows.
						if (subject.isLeaf()) {
							if (subject.getProductMeasure() == 2
									&& !(products == null || products.isEmpty())) {
								productList = new ArrayList(products);
								// 展开产品 设为不可编辑
								row.remove("ratioColor");
								row.remove("amountColor");
								row.put("hasProduct", true);
								row.remove("remarkColor");
							} else if (subject.getProductMeasure() == 3
									&& !(overground == null || overground.isEmpty())) {
								productList = new ArrayList(overground);
								// 展开产品 设为不可编辑
								row.remove("ratioColor");
								row.remove("amountColor");
								row.put("hasProduct", true);
								row.remove("remarkColor");
							} else if (subject.getProductMeasure() == 4
									&& !(underground == null || underground.isEmpty())) {
								productList = new ArrayList(underground);
								row.remove("ratioColor");
								row.remove("amountColor");
								row.put("hasProduct", true);
								row.remove("remarkColor");
							} else {
								// Leaves without products read their stage-0 line: ratio, number,
								// amount and remark, with remark made editable. In unstaged mode
								// this also fills tax and amountNo, and for scope 3 the breakdown,
								// where the 1-suffixed getters (Number1, Amount1, InputTax1,
								// Amount11) feed the sale columns and the 2-suffixed ones feed the
								// operate columns.
								CostMLineVO line = mapSubject.get(subject.getOid() + "^0^");
								if (line != null) {
									// 合计
									row.put("ratio", line.getRatio());
									row.put("number", formatBigDecimal(line.getNumber()));
									row.put("amount", formatBigDecimal(line.getAmount()));
									row.put("remark", line.getRemark());
									// 备注可输入
									row.put("remarkColor", "#FAFAD2");
									if (stages == 0) {
										row.put("incomeTaxAmount", formatBigDecimal(line.getInputTax()));
										row.put("amountNo", formatBigDecimal(line.getAmountNo()));
										if (operationScope == 3) {
											row.put("number" + "_saleSum", formatBigDecimal(line.getNumber1()));
											row.put("amount" + "_saleSum", formatBigDecimal(line.getAmount1()));
											row.put("incomeTaxAmount" + "_saleSum", formatBigDecimal(line.getInputTax1()));
											row.put("amountNo" + "_saleSum", formatBigDecimal(line.getAmount11()));
											row.put("number" + "_operateSum", formatBigDecimal(line.getNumber2()));
											row.put("amount" + "_operateSum", formatBigDecimal(line.getAmount2()));
											row.put("incomeTaxAmount" + "_operateSum", formatBigDecimal(line.getInputTax2()));
											row.put("amountNo" + "_operateSum", formatBigDecimal(line.getAmount21()));
										}
									}
								}
								// 整体+分摊+合计
								if (stages > 0) {
									for (int i = 1; i <= stages; i++) {
										// For each stage the sale and operate cells come from that
										// stage's line. The stage total columns add number,
										// amount, input tax and amountNo over every line with this
										// subject and stage. For example, a single stage-2 line
										// with number 5 and amount 300 gives number_stage_sum_2 =
										// 5 and amount_stage_sum_2 = 300.
										CostMLineVO stageLine = mapSubject.get(subject.getOid() + "^" + i + "^");
										if (stageLine != null) {
											row.put(preSaleNumber + i, formatBigDecimal(stageLine.getNumber1()));
											row.put(preSaleAmount + i, formatBigDecimal(stageLine.getAmount1()));
											row.put(preSaleInputtaxAmount + i, formatBigDecimal(stageLine.getInputTax1()));
											row.put(preSaleInputtaxNo + i, formatBigDecimal(stageLine.getAmount11()));
											row.put(preOperateNumber + i, formatBigDecimal(stageLine.getNumber2()));
											row.put(preOperateAmount + i, formatBigDecimal(stageLine.getAmount2()));
											row.put(preOperateInputtaxAmount + i, formatBigDecimal(stageLine.getInputTax2()));
											row.put(preOperateInputtaxNo + i, formatBigDecimal(stageLine.getAmount21()));
											// 计算合计
											BigDecimal stageNumberSum = new BigDecimal(0), stageAmountSum = new BigDecimal(0), stageInputtaxAmountSum = new BigDecimal(0), stageAmountNoSum = new BigDecimal(0);
											for (Iterator itS = costMLines.iterator(); itS.hasNext();) {
												CostMLineVO m = (CostMLineVO) itS.next();
												if (m.getSubject().getOid().equals(subject.getOid()) && m.getStage() == i) {
													stageNumberSum = stageNumberSum.add(formatBigDecimal(m.getNumber()));
													stageAmountSum = stageAmountSum.add(formatBigDecimal(m.getAmount()));
													stageInputtaxAmountSum = stageInputtaxAmountSum.add(formatBigDecimal(m.getInputTax()));
													stageAmountNoSum = stageAmountNoSum.add(formatBigDecimal(m.getAmountNo()));
												}
											}
											row.put(preStageNumberSum + i, stageNumberSum);
											row.put(preStageAmountSum + i, stageAmountSum);
											row.put(preStageInputtaxAmountSum + i, stageInputtaxAmountSum);
											row.put(preStageAmountNoSum + i, stageAmountNoSum);
										}
									}
								}
							}
						}
						listSubjects.add(row);
						index++;
						// 存在产品 展开多个row
						if (!(productList == null || productList.isEmpty())) {
							// Product rows follow their subject row, sorted by id. Their oid is
							// subjectOid_productOid, which analysisFormula splits on "_" to get
							// the subject back.
							CollectionUtils.sort(productList, "id");
							for (Iterator<ProductSchemeVO> itp = productList.iterator(); itp.hasNext();) {
								ProductSchemeVO pvo = itp.next();
								Map prow = new HashMap();
								prow.put("index", index);
								prow.put("number", new BigDecimal(0));
								prow.put("amount", new BigDecimal(0));
								prow.put("incomeTaxAmount", new BigDecimal(0));
								prow.put("amountNo", new BigDecimal(0));
								prow.put("number" + "_saleSum", new BigDecimal(0));
								prow.put("amount" + "_saleSum", new BigDecimal(0));
								prow.put("incomeTaxAmount" + "_saleSum", new BigDecimal(0));
								prow.put("amountNo" + "_saleSum", new BigDecimal(0));
								prow.put("number" + "_operateSum", new BigDecimal(0));
								prow.put("amount" + "_operateSum", new BigDecimal(0));
								prow.put("incomeTaxAmount" + "_operateSum", new BigDecimal(0));
								prow.put("amountNo" + "_operateSum", new BigDecimal(0));
								// Product rows look up their stage-0 line with the product oid as
								// the third key part. When none is found, every value stays at its
								// zero default.
								CostMLineVO line = mapSubject.get(subject.getOid() + "^0^" + pvo.getOid());
								if (line != null) {
									prow.put("oid", subject.getOid() + "_" + pvo.getOid());
									prow.put("ratio", line.getRatio());
									if (subject.getComputingMethod() == 2) {
										if (subject.getCoefficientType() == 1) {
											prow.put("unit", "&nbsp;&nbsp;元");
										} else if (subject.getCoefficientType() == 3) {
											prow.put("unit", "");

										} else {
											prow.put("unit", "&nbsp;&nbsp;%");
										}
									}
									prow.put("number", formatBigDecimal(line.getNumber()));
									prow.put("amount", formatBigDecimal(line.getAmount()));
									prow.put("remark", "");
									prow.put("remarkColor", "#FAFAD2");
									if (stages == 0) {
										prow.put("incomeTaxAmount", formatBigDecimal(line.getInputTax()));
										prow.put("amountNo", formatBigDecimal(line.getAmountNo()));
										if (operationScope == 3) {
											prow.put("number" + "_saleSum", formatBigDecimal(line.getNumber1()));
											prow.put("amount" + "_saleSum", formatBigDecimal(line.getAmount1()));
											prow.put("incomeTaxAmount" + "_saleSum", formatBigDecimal(line.getInputTax1()));
											prow.put("amountNo" + "_saleSum", formatBigDecimal(line.getAmount11()));
											prow.put("number" + "_operateSum", formatBigDecimal(line.getNumber2()));
											prow.put("amount" + "_operateSum", formatBigDecimal(line.getAmount2()));
											prow.put("incomeTaxAmount" + "_operateSum", formatBigDecimal(line.getInputTax2()));
											prow.put("amountNo" + "_operateSum", formatBigDecimal(line.getAmount21()));
										}
									}
								} else {
									prow.put("oid", subject.getOid() + "_" + pvo.getOid());
									prow.put("remark", "");
								}
								// 以下部分 各个行一致
								prow.put("subjectCode", "");// 产品行编码不返回
								prow.put("subjectName", pvo.getName());
								prow.put("baseFormula", subject.getBaseFormula());
								prow.put("incomeTax", subject.getInputTax());
								prow.put("product", pvo.getOid());
								prow.put("structId", subject.getStructId());
								// Product rows are leaves with hasProduct false. summaryDatailRow
								// therefore totals them like plain leaves, and summaryParentRow
								// counts them as children of the expanded subject row.
								prow.put("leaf", true);
								prow.put("hasProduct", false);
								if (subject.isLeaf() && subject.getComputingMethod() == 2 && (subject.getCoefficientType() == 2 || subject.getCoefficientType() == 3 || subject.getCoefficientType() == 1)) {
									prow.put("ratioColor", "#FAFAD2");
								}
								if (subject.isLeaf() && subject.getComputingMethod() == 1) {
									prow.put("amountColor", "#FAFAD2");
								}

								if (stages > 0) {
									for (int i = 1; i <= stages; i++) {

										// Stage lines for a product row are keyed with the
										// product, and the stage total loop below also matches on
										// product, so totals stay per product.
										CostMLineVO stageLine = mapSubject.get(subject.getOid() + "^" + i + "^" + pvo.getOid());
										if (stageLine != null) {
											prow.put(preSaleNumber + i, formatBigDecimal(stageLine.getNumber1()));
											prow.put(preSaleAmount + i, formatBigDecimal(stageLine.getAmount1()));
											prow.put(preSaleInputtaxAmount + i, formatBigDecimal(stageLine.getInputTax1()));
											prow.put(preSaleInputtaxNo + i, formatBigDecimal(stageLine.getAmount11()));
											prow.put(preOperateNumber + i, formatBigDecimal(stageLine.getNumber2()));
											prow.put(preOperateAmount + i, formatBigDecimal(stageLine.getAmount2()));
											prow.put(preOperateInputtaxAmount + i, formatBigDecimal(stageLine.getInputTax2()));
											prow.put(preOperateInputtaxNo + i, formatBigDecimal(stageLine.getAmount21()));
											// 计算合计
											BigDecimal stageNumberSum = new BigDecimal(0), stageAmountSum = new BigDecimal(0), stageInputtaxAmountSum = new BigDecimal(0), stageAmountNoSum = new BigDecimal(0);
											for (Iterator itS = costMLines.iterator(); itS.hasNext();) {
												CostMLineVO m = (CostMLineVO) itS.next();
												if (m.getSubject().getOid().equals(subject.getOid()) && m.getStage() == i && m.getProduct().getOid().equals(pvo.getOid())) {
													stageNumberSum = stageNumberSum.add(formatBigDecimal(m.getNumber()));
													stageAmountSum = stageAmountSum.add(formatBigDecimal(m.getAmount()));
													stageInputtaxAmountSum = stageInputtaxAmountSum.add(formatBigDecimal(m.getInputTax()));
													stageAmountNoSum = stageAmountNoSum.add(formatBigDecimal(m.getAmountNo()));
												}
											}
											prow.put(preStageNumberSum + i, stageNumberSum);
											prow.put(preStageAmountSum + i, stageAmountSum);
											prow.put(preStageInputtaxAmountSum + i, stageInputtaxAmountSum);
											prow.put(preStageAmountNoSum + i, stageAmountNoSum);
										} else {
											// A product with no line for a stage is only logged;
											// its stage cells keep their zero defaults.
											logger().error("未找到科目：" + subject.getOid() + "^" + i + "^" + pvo.getOid());
										}
									}
								}

								listSubjects.add(prow);
								index++;
							}
						}
					}
				}
			}
		}

		if (listSubjects != null && !listSubjects.isEmpty() && costMLines != null && !costMLines.isEmpty()) {
			// Detail totals are filled before parent totals so that parents add up leaf totals
			// that are already complete. With no saved lines, both steps are skipped and the rows
			// keep their defaults.
			summaryDatailRow(listSubjects, stages, operationScope);
		}

		// 统计父节点 金额项
		if (listSubjects == null || listSubjects.isEmpty() || costMLines == null || costMLines.isEmpty()) {

		} else {
			summaryParentRow(listSubjects);
		}

		// 格式化 费用、基数精度
		formatprecision(listSubjects, landCostPrecision, precision);
		long t2 = System.currentTimeMillis();
		logger().debug("构造json时间： " + (t2 - t1));
		return listSubjects;
	}
	
	/**
	 * Parents are rows with hasProduct true or leaf false. For each parent, every key starting
	 * with amount or incomeTaxAmount, except Color keys, is replaced by the sum over leaf rows
	 * whose structId starts with the parent's. Because amountNo also starts with amount, pre-tax
	 * totals are summed too, while number columns are not summed. For example, parent "01" adds up
	 * leaves "0101" and "0102".
	 */
	private void summaryParentRow(JSONArray listSubjects) {
		List listParent = CollectionUtils.fetch(listSubjects, "hasProduct==true || leaf==false");
		for (Iterator p = listParent.iterator(); p.hasNext();) {
			Map pmap = (Map) p.next();
			String oid = (String) pmap.get("oid");
			String structId = (String) pmap.get("structId");
			String express = "leaf==true && structId.startsWith('" + structId + "')";
			List listChild = CollectionUtils.fetch(listSubjects, express);
			if (listChild == null || listChild.isEmpty()) {

			} else {
				Iterator iter = pmap.keySet().iterator();
				while (iter.hasNext()) {
					String key = ((String) iter.next()).trim();
					// 含amount 统计金额项 不包含颜色
					if (!(key.startsWith("amount") || key.startsWith("incomeTaxAmount")) || key.contains("Color")) {
						continue;
					}
					// 合计子节点的值
					BigDecimal sum = new BigDecimal(0);
					for (int i = 0; i < listChild.size(); i++) {
						Map child = (Map) listChild.get(i);

						BigDecimal val = new BigDecimal(0);
						Object o = child.get(key);
						// A child without the key counts as zero.
						if (o == null) {
							logger().debug(333);
						} else {
							val = (BigDecimal) child.get(key);
						}
						sum = sum.add(formatBigDecimal(val));
					}
					pmap.put(key, sum);
				}
			}
		}
	}

	/**
	 * Fills a leaf's total columns from its per-stage or sale/operate cells, depending on stage
	 * count and scope; expanded subject rows and parent rows are skipped. Unstaged scopes 1 and 2
	 * are not touched because their totals were already read from the stage-0 line. Example for
	 * scope 3 with 2 stages: sale amounts 100 and 200 and operate amounts 50 and 0 give
	 * amount_saleSum 300, amount_operateSum 50 and amount 350.
	 */
	private void summaryDatailRow(JSONArray listSubjects, int stages, short operationScope) {
		// 自持和销售 费用合计
		String preOperateNumber = "number_stage_operate_";
		String preOperateAmount = "amount_stage_operate_";
		String preSaleNumber = "number_stage_sale_";
		String preSaleAmount = "amount_stage_sale_";
		String preSaleInputtaxAmount = "incomeTaxAmount_stage_sale_";
		String preSaleInputtaxNo = "amountNo_stage_sale_";
		String preOperateInputtaxAmount = "incomeTaxAmount_stage_operate_";
		String preOperateInputtaxNo = "amountNo_stage_operate_";
		String preStageNumberSum = "number_stage_sum_";
		String preStageAmountSum = "amount_stage_sum_";
		String preStageInputtaxAmountSum = "incomeTaxAmount_stage_sum_";
		String preStageAmountNoSum = "amountNo_stage_sum_";

		if (stages > 0 && operationScope == 3) {
			// 详情 整体和自持 金额 计算
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				Map map = (Map) m.next();
				if ((boolean) map.get("leaf")) {
					if ((boolean) map.get("hasProduct")) {
						// 存在产品 展开的 不做计算
					} else {
						BigDecimal saleNumberSum = new BigDecimal(0), saleAmountSum = new BigDecimal(0), saleIncomeTaxAmount = new BigDecimal(0), saleIncomeTaxAmountNo = new BigDecimal(0);
						BigDecimal operateNumberSum = new BigDecimal(0), operateAmountSum = new BigDecimal(0), operateIncomeTaxAmount = new BigDecimal(0), operateIncomeTaxAmountNo = new BigDecimal(0);
						for (int i = 1; i <= stages; i++) {
							// 1.1 分摊合计
							saleNumberSum = saleNumberSum.add((BigDecimal) map.get(preSaleNumber + i));
							saleAmountSum = saleAmountSum.add((BigDecimal) map.get(preSaleAmount + i));
							saleIncomeTaxAmount = saleIncomeTaxAmount.add((BigDecimal) map.get(preSaleInputtaxAmount + i));
							saleIncomeTaxAmountNo = saleIncomeTaxAmountNo.add((BigDecimal) map.get(preSaleInputtaxNo + i));
							operateNumberSum = operateNumberSum.add((BigDecimal) map.get(preOperateNumber + i));
							operateAmountSum = operateAmountSum.add((BigDecimal) map.get(preOperateAmount + i));
							operateIncomeTaxAmount = operateIncomeTaxAmount.add((BigDecimal) map.get(preOperateInputtaxAmount + i));
							operateIncomeTaxAmountNo = operateIncomeTaxAmountNo.add((BigDecimal) map.get(preOperateInputtaxNo + i));
						}

						// 1.2 销售合计 自持合计
						map.put("number" + "_saleSum", saleNumberSum);
						map.put("amount" + "_saleSum", saleAmountSum);
						map.put("incomeTaxAmount" + "_saleSum", saleIncomeTaxAmount);
						map.put("amountNo" + "_saleSum", saleIncomeTaxAmountNo);
						map.put("number" + "_operateSum", operateNumberSum);
						map.put("amount" + "_operateSum", operateAmountSum);
						map.put("incomeTaxAmount" + "_operateSum", operateIncomeTaxAmount);
						map.put("amountNo" + "_operateSum", operateIncomeTaxAmountNo);
						// 1.3
						// 销售+自持
						BigDecimal totalNumber = saleNumberSum.add(operateNumberSum);
						BigDecimal totalAmout = saleAmountSum.add(operateAmountSum);
						BigDecimal totalIncomeTaxAmount = saleIncomeTaxAmount.add(operateIncomeTaxAmount);
						BigDecimal totalIncomeTaxAmountNo = saleIncomeTaxAmountNo.add(operateIncomeTaxAmountNo);
						map.put("number", totalNumber);
						map.put("amount", totalAmout);
						map.put("incomeTaxAmount", totalIncomeTaxAmount);
						map.put("amountNo", totalIncomeTaxAmountNo);

					}
				} else {
					// 不需统计
					continue;
				}
			}
		} else if (stages > 0 && operationScope == 1) {
			// 详情 销售 统计分摊数据到整体
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				Map map = (Map) m.next();
				if ((boolean) map.get("leaf")) {
					if ((boolean) map.get("hasProduct")) {
						// 存在产品 展开的 不做计算
					} else {

						// Scope 1 has only sale columns, so the total columns are the sums of the
						// per-stage sale cells.
						BigDecimal saleNumberSum = new BigDecimal(0), saleAmountSum = new BigDecimal(0), saleIncomeTaxAmount = new BigDecimal(0), saleIncomeTaxAmountNo = new BigDecimal(0);
						for (int i = 1; i <= stages; i++) {
							// 1.1 分摊合计
							saleNumberSum = saleNumberSum.add((BigDecimal) map.get(preSaleNumber + i));
							saleAmountSum = saleAmountSum.add((BigDecimal) map.get(preSaleAmount + i));
							saleIncomeTaxAmount = saleIncomeTaxAmount.add((BigDecimal) map.get(preSaleInputtaxAmount + i));
							saleIncomeTaxAmountNo = saleIncomeTaxAmountNo.add((BigDecimal) map.get(preSaleInputtaxNo + i));
						}
						map.put("number", saleNumberSum);
						map.put("amount", saleAmountSum);
						map.put("incomeTaxAmount", saleIncomeTaxAmount);
						map.put("amountNo", saleIncomeTaxAmountNo);
					}
				} else {
					// 不需统计
					continue;
				}
			}
		} else if (stages > 0 && operationScope == 2) {
			// 详情 自持 统计分摊数据到整体
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				Map map = (Map) m.next();
				if ((boolean) map.get("leaf")) {
					if ((boolean) map.get("hasProduct")) {
						// 存在产品 展开的 不做计算
					} else {
						// Scope 2 has only operate columns, so the total columns are the sums of
						// the per-stage operate cells.
						BigDecimal operateNumberSum = new BigDecimal(0), operateAmountSum = new BigDecimal(0), operateIncomeTaxAmount = new BigDecimal(0), operateIncomeTaxAmountNo = new BigDecimal(0);
						for (int i = 1; i <= stages; i++) {
							// 1.1 分摊合计
							operateNumberSum = operateNumberSum.add((BigDecimal) map.get(preOperateNumber + i));
							operateAmountSum = operateAmountSum.add((BigDecimal) map.get(preOperateAmount + i));
							operateIncomeTaxAmount = operateIncomeTaxAmount.add((BigDecimal) map.get(preOperateInputtaxAmount + i));
							operateIncomeTaxAmountNo = operateIncomeTaxAmountNo.add((BigDecimal) map.get(preOperateInputtaxNo + i));
						}
						map.put("number", operateNumberSum);
						map.put("amount", operateAmountSum);
						map.put("incomeTaxAmount", operateIncomeTaxAmount);
						map.put("amountNo", operateIncomeTaxAmountNo);
					}
				} else {
					// 不需统计
					continue;
				}
			}
		} else if (stages == 0 && operationScope == 3) {
			// 详情 自持和销售 金额 整体计算数据
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				Map map = (Map) m.next();
				if ((boolean) map.get("leaf")) {
					if ((boolean) map.get("hasProduct")) {
						// 存在产品 展开的 不做计算
					} else {
						BigDecimal saleNumberSum = new BigDecimal(0), saleAmountSum = new BigDecimal(0), saleIncomeTaxAmount = new BigDecimal(0), saleIncomeTaxAmountNo = new BigDecimal(0);
						BigDecimal operateNumberSum = new BigDecimal(0), operateAmountSum = new BigDecimal(0), operateIncomeTaxAmount = new BigDecimal(0), operateIncomeTaxAmountNo = new BigDecimal(0);
						// Unstaged scope 3 has no stage columns; the totals are sale sum plus
						// operate sum, both read from the stage-0 line earlier.
						saleNumberSum = (BigDecimal) map.get("number" + "_saleSum");
						saleAmountSum = (BigDecimal) map.get("amount" + "_saleSum");
						saleIncomeTaxAmount = (BigDecimal) map.get("incomeTaxAmount" + "_saleSum");
						saleIncomeTaxAmountNo = (BigDecimal) map.get("amountNo" + "_saleSum");
						operateNumberSum = (BigDecimal) map.get("number" + "_operateSum");
						operateAmountSum = (BigDecimal) map.get("amount" + "_operateSum");
						operateIncomeTaxAmount = (BigDecimal) map.get("incomeTaxAmount" + "_operateSum");
						operateIncomeTaxAmountNo = (BigDecimal) map.get("amountNo" + "_operateSum");
						// 1.3 销售+自持
						BigDecimal totalNumber = saleNumberSum.add(formatBigDecimal(operateNumberSum));
						BigDecimal totalAmout = saleAmountSum.add(formatBigDecimal(operateAmountSum));
						BigDecimal totalIncomeTaxAmount = saleIncomeTaxAmount.add(formatBigDecimal(operateIncomeTaxAmount));
						BigDecimal totalIncomeTaxAmountNo = saleIncomeTaxAmountNo.add(formatBigDecimal(operateIncomeTaxAmountNo));
						map.put("number", totalNumber);
						map.put("amount", totalAmout);
						map.put("incomeTaxAmount", totalIncomeTaxAmount);
						map.put("amountNo", totalIncomeTaxAmountNo);
					}
				} else {
					// 不需统计
					continue;
				}
			}
		}
	}

	/**
	 * Rescales values for display. Every amount or incomeTaxAmount key, including amountNo, is
	 * divided by 10000 and rounded to the cost precision, and a null becomes 0. Number keys are
	 * rescaled only on the land-price row when a land cost was computed and its base formula is
	 * one of the two area formulas, or on any other row whose base formula is neither of them.
	 * Otherwise numbers stay as stored. For example, with precision 2 an amount of 25000 becomes
	 * 2.50.
	 */
	private void formatprecision(JSONArray listSubjects, boolean landCostPrecision, int precision) {
		// 基数、金额 成本精度 不输出科目
		for (Iterator itF = listSubjects.iterator(); itF.hasNext();) {
			Map cmap = (Map) itF.next();
			Iterator iter = cmap.keySet().iterator();
			while (iter.hasNext()) {
				String key = ((String) iter.next()).trim();
				if ((key.startsWith("amount") || key.startsWith("incomeTaxAmount")) && !key.contains("Color")) {
					Object o = cmap.get(key);
					if (o == null) {
						cmap.put(key, new BigDecimal(0));
					} else {
						BigDecimal c = (BigDecimal) o;
						cmap.put(key, formatScale(c, precision));
					}
				}
				if (key.startsWith("number")) {
					if (!cmap.get("subjectName").equals("土地价款") || !landCostPrecision || (!cmap.get("baseFormula").equals("Ⅰ.占地面积") && !cmap.get("baseFormula").equals("Ⅰ.建筑面积") && cmap.get("subjectName").equals("土地价款"))) {

					} else {
						Object o = cmap.get(key);
						if (o == null) {
							cmap.put(key, new BigDecimal(0));
						} else {
							BigDecimal c = (BigDecimal) o;
							cmap.put(key, formatScale(c, precision));
						}
					}
					if (cmap.get("subjectName").equals("土地价款") || cmap.get("baseFormula").equals("Ⅰ.占地面积") || (cmap.get("baseFormula").equals("Ⅰ.建筑面积"))) {

					} else {
						Object o = cmap.get(key);
						if (o == null) {
							cmap.put(key, new BigDecimal(0));
						} else {
							BigDecimal c = (BigDecimal) o;
							cmap.put(key, formatScale(c, precision));
						}
					}
				}
			}
		}
	}

	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		return super.createNewDetailValueObject();
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CostMVO vo = (CostMVO) super.createNewValueObject();
		String oid = getParameter("measureSchemeOid");
		vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		if (StringUtils.isEmpty(oid)) {

		} else {
			// 对象关联 测算方案 用于构造科目树
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam("MeasureSchemeVO", String.class);
			paramList.add(param);
			param = new ServiceParam(oid, String.class);
			paramList.add(param);
			MeasureSchemeVO msVO = (MeasureSchemeVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			if (msVO == null) {
				// 不存在
			} else {
				vo.setMeasureScheme(msVO);
			}
			// showIncomeTax follows the same addedTaxType 2 rule that hides the tax columns in
			// getJqGridCustomTitles.
			if (MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme()).getAddedTaxType() == 2) {
				this.addInitData("showIncomeTax", false);
			} else {
				this.addInitData("showIncomeTax", true);
			}
			int stages = MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme()).getStages();
			if (stages == 1) {
				stages = 0;
			}
			this.addInitData("stages", stages);
			constructCostMLine(vo);
		}

		return vo;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		// For costMLine the base rows are replaced by constructCostMLineJSON, so dataList and page
		// have no effect on the rows; only the other keys of the base result are kept.
		JSONObject data = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		if ("costMLine".equals(property)) {
			JSONArray listSubjects = new JSONArray();
			data.remove("rows");
			listSubjects = constructCostMLineJSON(null);
			data.put("rows", listSubjects);
		}
		return data;

	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * Recalculates the whole estimate on the server. The seven typed null parameters fill the
	 * remaining positions of the service's parameter list, and the returned CostMVO becomes the
	 * page's operating object.
	 */
	public void calculationProfitLoss() throws BfpException {
		long t1 = System.currentTimeMillis();
		CostMVO vo = (CostMVO) getValueObject();
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, CostMVO.class);
		spList.add(sp);
		spList.add(new ServiceParam(null, IncomeMVO.class));
		spList.add(new ServiceParam(null, List.class));
		spList.add(new ServiceParam(null, List.class));
		spList.add(new ServiceParam(null, List.class));
		spList.add(new ServiceParam(null, BigDecimal.class));
		spList.add(new ServiceParam(null, BigDecimal.class));
		spList.add(new ServiceParam(null, BigDecimal.class));
		vo = (CostMVO) InvokeCtrlService("calculationProfitLoss", spList);
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		long t2 = System.currentTimeMillis();
		System.out.println("计算用时：" + (t2 - t1));

	}

	/**
	 * Handles one grid cell edit. The parameters are rowData (the row as JSON), oid, type (amount,
	 * ratio or remark), value and product. It changes lines in memory and sets returnValue to
	 * "true" only after a ratio edit has gone through the analysisFormula service and a new object
	 * was published; in every other case, including no stage-0 line, it is "false".
	 */
	public void analysisFormula() throws BfpException {
		this.setUiEvent(true);
		CostMVO vo = (CostMVO) this.getValueObject();
		BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(vo.getMeasureScheme());
		int stages = basicParavo.getStages();
		if (stages == 1) {
			stages = 0;
		}
		short operationScope = vo.getMeasureScheme().getInvestProject().getOperationScope();
		short addedTaxType = basicParavo.getAddedTaxType();
		String rowData = getParameter("rowData");
		String subjectoid = getParameter("oid");
		String type = getParameter("type");
		String value = getParameter("value");
		String productoid = getParameter("product");
		if (StringUtils.isEmpty(productoid)) {
			// 科目 无产品
		} else {
			// 当前修改值是产品科目行 取出科目oid
			subjectoid = subjectoid.split("_")[0];
		}
		ProductSchemeVO product = null;
		// 查询对应stage为0的 CostMLineVO
		if (StringUtils.isEmpty(productoid)) {
			// 科目没有产品
		} else {
			// 有产品的情况下 追加产品条件
			Collection<ProductSchemeVO> productSchemes = vo.getMeasureScheme().getProductScheme();
			if (productSchemes != null) {
				for (ProductSchemeVO ps : productSchemes) {
					if (ps != null && ps.getOid() != null && ps.getOid().equals(productoid)) {
						product = ps;
						break;
					}
				}
			}
		}
		// The stage-0 line identifies the edited subject; its subject oid is then used to collect
		// the lines of every stage into lines.
		CostMLineVO line = findLineByStage(filterLines(vo.getCostMLine(), subjectoid, productoid), 0);
		if (line == null) {
			// 后台不存在的情况
			this.addInitData("returnValue", "false");
			return;
		}
		// 查找 当前科目的所有 CostMLineVO
		List lines = filterLines(vo.getCostMLine(), line.getSubject().getOid(), productoid);
		Map obj = Jacksons.toMap(rowData);// 当前行的值
		if ("amount".equals(type)) {
			// The grid shows amounts in units of 10000 (see formatScale), so entered values are
			// multiplied by 10000 before they are stored. For example, "12.5" becomes 125000, and
			// an empty cell counts as 0.
			if (stages != 0) {// 分期 输入框
				// 分期
				String preSaleAmount = "amount_stage_sale_";
				String preOperateAmount = "amount_stage_operate_";
				for (int i = 1; i <= stages; i++) {
					// 按分期 取值 ，查找 对应 lineVO 设置
					String saleText = (String) obj.get(preSaleAmount + i);
					if (StringUtils.isEmpty(saleText)) {
						saleText = "0.0";
					}
					BigDecimal saleAmount = new BigDecimal(saleText);
					saleAmount = saleAmount.multiply(BigDecimal.valueOf(10000));
					String opText = (String) obj.get(preOperateAmount + i);
					if (StringUtils.isEmpty(opText)) {
						opText = "0.0";
					}
					BigDecimal opAmount = new BigDecimal(opText);
					opAmount = opAmount.multiply(BigDecimal.valueOf(10000));

					// Each stage line gets the sale amount in amount1 and the operate amount in
					// amount2, with amount as their sum. setTax must run after that because it
					// reads these fields, and the base numbers are reset to zero on every amount
					// edit. A stage without a line is skipped.
					CostMLineVO lineVO = findLineByStage(lines, i);
					if (lineVO == null) {
					} else {
						lineVO.setAmount1(formatBigDecimal(saleAmount));
						lineVO.setAmount2(formatBigDecimal(opAmount));
						lineVO.setAmount(formatBigDecimal(saleAmount).add(formatBigDecimal(opAmount)));
						// inputTax
						this.setTax(lineVO, addedTaxType);
						// 基数置为0
						lineVO.setNumber(new BigDecimal(0));
						lineVO.setNumber1(new BigDecimal(0));
						lineVO.setNumber2(new BigDecimal(0));
					}
				}
			} else if (operationScope == 3) {
				String preSale = "amount_saleSum";
				String preOperate = "amount_operateSum";
				BigDecimal saleAmount = new BigDecimal(StringUtils.isEmpty((String) obj.get(preSale)) ? "0.0" : (String) obj.get(preSale));
				saleAmount = saleAmount.multiply(BigDecimal.valueOf(10000));
				BigDecimal opAmount = new BigDecimal(StringUtils.isEmpty((String) obj.get(preOperate)) ? "0.0" : (String) obj.get(preOperate));
				opAmount = opAmount.multiply(BigDecimal.valueOf(10000));
				// Unstaged scope 3 writes the two sums into the stage-0 line found by subject
				// alone, without a product filter.
				CostMLineVO line0 = findLineByStage(filterLines(lines, subjectoid, null), 0);
				if (line0 == null) {

				} else {
					line0.setAmount1(saleAmount);
					line0.setAmount2(opAmount);
					line0.setAmount(formatBigDecimal(saleAmount).add(formatBigDecimal(opAmount)));
					this.setTax(line0, addedTaxType);
					line0.setNumber(new BigDecimal(0));
					line0.setNumber1(new BigDecimal(0));
					line0.setNumber2(new BigDecimal(0));
				}
			} else {// 不分期 相应的 运行方式
				// stage=0^
				CostMLineVO line0 = findLineByStage(filterLines(lines, subjectoid, null), 0);
				BigDecimal amount1 = new BigDecimal(StringUtils.isEmpty((String) obj.get("amount")) ? "0.0" : (String) obj.get("amount"));
				amount1 = amount1.multiply(BigDecimal.valueOf(10000));
				if (operationScope == 1) {
					line0.setAmount1(amount1);
					line0.setAmount(amount1);
				} else {
					line0.setAmount2(amount1);
					line0.setAmount(amount1);
				}
				line0.setNumber(new BigDecimal(0));
				line0.setNumber1(new BigDecimal(0));
				line0.setNumber2(new BigDecimal(0));
				this.setTax(line0, addedTaxType);
			}

			this.addInitData("returnValue", "false");
		} else if ("ratio".equals(type)) {

			// lines 为科目 下所有 产品
			if (lines == null || lines.isEmpty()) {

			} else {
				// new BigDecimal(value) throws NumberFormatException for text that is not a
				// number. Every line of the subject, over all stages and filtered by product when
				// one is given, gets the new ratio, and the service then recomputes the derived
				// values.
				for (Iterator it1 = lines.iterator(); it1.hasNext();) {
					CostMLineVO cline = (CostMLineVO) it1.next();
					cline.setRatio(new BigDecimal(value));
				}
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(vo, CostMVO.class);
				spList.add(sp);
				spList.add(new ServiceParam(line.getSubject().getOid(), String.class));
				spList.add(new ServiceParam(product, ProductSchemeVO.class));
				vo = (CostMVO) InvokeCtrlService("analysisFormula", spList);
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
				this.addInitData("returnValue", "true");
				return;
			}
		} else if ("remark".equals(type)) {
			// A remark is stored only on the stage-0 line, which is the line
			// constructCostMLineJSON reads remarks from.
			line.setRemark(value);
			this.addInitData("returnValue", "false");
		}
	}

	/**
	 * Keeps lines whose subject oid equals subjectOid; the product test applies only when
	 * productOid is not empty. Null lines and lines without a subject are skipped, and the result
	 * is an empty list rather than null when source is null.
	 */
	private List filterLines(Collection source, String subjectOid, String productOid) {
		List result = new ArrayList();
		if (source == null) {
			return result;
		}
		for (Iterator it = source.iterator(); it.hasNext();) {
			CostMLineVO l = (CostMLineVO) it.next();
			if (l == null || l.getSubject() == null) {
				continue;
			}
			String soid = l.getSubject().getOid();
			if (soid == null || !soid.equals(subjectOid)) {
				continue;
			}
			if (!StringUtils.isEmpty(productOid) && (l.getProduct() == null || !productOid.equals(l.getProduct().getOid()))) {
				continue;
			}
			result.add(l);
		}
		return result;
	}

	/**
	 * Returns the first line with the given stage in iteration order, or null when there is none.
	 */
	private CostMLineVO findLineByStage(List lines, int stage) {
		for (Iterator it = lines.iterator(); it.hasNext();) {
			CostMLineVO l = (CostMLineVO) it.next();
			if (l.getStage() == stage) {
				return l;
			}
		}
		return null;
	}

	/**
	 * Recomputes tax and the gross or net amounts of a line. Input tax is computed only when
	 * addedTaxType is 1 and the subject has subjectType 1; otherwise the stored tax values are
	 * reused.
	 */
	public void setTax(CostMLineVO line, short addedTaxType) {
		if (line.getSubject().getName().equals("土地价款")) {
			logger().debug(1);
		}
		if (addedTaxType == 1 && line.getSubject().getSubjectType() == 1) {
			// 计算进项税
			BigDecimal inputTaxRate = formatBigDecimal(line.getSubject().getInputTax()).divide(new BigDecimal(100));// 税率
			if (line.getSubject().isTax()) {
				// 按金额进行 反算=1*r/(1+r)
				line.setInputTax1(formatBigDecimal(line.getAmount1()).multiply(inputTaxRate).divide(BigDecimal.ONE.add(inputTaxRate), 2, RoundingMode.HALF_UP));
				line.setInputTax2(formatBigDecimal(line.getAmount2()).multiply(inputTaxRate).divide(BigDecimal.ONE.add(inputTaxRate), 2, RoundingMode.HALF_UP));
				line.setInputTax(formatBigDecimal(line.getInputTax1()).add(formatBigDecimal(line.getInputTax2())));
			} else {
				// When the subject's amounts exclude tax, tax is the net amount (Amount11 or
				// Amount21) times the rate, with no rounding.
				line.setInputTax1(formatBigDecimal(line.getAmount11()).multiply(inputTaxRate));
				line.setInputTax2(formatBigDecimal(line.getAmount21()).multiply(inputTaxRate));
				line.setInputTax(formatBigDecimal(line.getInputTax1()).add(formatBigDecimal(line.getInputTax2())));
			}
		}
		// With tax included, net = gross − tax for each part, and amountNo is the sum of the two
		// nets. Without tax included, gross = net + tax for each part and amount is rebuilt from
		// the two grosses.
		if (line.getSubject().isTax()) {
			line.setAmount11(formatBigDecimal(line.getAmount1()).subtract(formatBigDecimal(line.getInputTax1())));
			line.setAmount21(formatBigDecimal(line.getAmount2()).subtract(formatBigDecimal(line.getInputTax2())));
			line.setAmountNo(formatBigDecimal(line.getAmount11()).add(formatBigDecimal(line.getAmount21())));
		} else {
			line.setAmount1(formatBigDecimal(line.getAmount11()).add(formatBigDecimal(line.getInputTax1())));
			line.setAmount2(formatBigDecimal(line.getAmount21()).add(formatBigDecimal(line.getInputTax2())));
			line.setAmount(formatBigDecimal(line.getAmount1()).add(formatBigDecimal(line.getAmount2())));
			line.setAmountNo(formatBigDecimal(line.getAmount11()).add(formatBigDecimal(line.getAmount21())));
		}
	}

	@Override
	protected void parseJqGridDatas(String tblProperty) throws BfpException {

	}

	/**
	 * Treats a missing value as zero so that sums and tax arithmetic never receive null.
	 */
	public BigDecimal formatBigDecimal(BigDecimal value) {
		if (value == null) {
			return new BigDecimal(0);
		} else {
			return value;
		}
	}

	public BigDecimal formatScale(BigDecimal c, int scale) {
		// Divides by 10000 with 10 decimal places and then rounds HALF_UP to the requested scale.
		// For example, 125000 at scale 2 becomes 12.5000000000 and then 12.50.
		c = formatBigDecimal(c).divide(new BigDecimal(10000), 10, RoundingMode.HALF_UP);
		c = c.setScale(scale, RoundingMode.HALF_UP);
		return c;
	}
}
