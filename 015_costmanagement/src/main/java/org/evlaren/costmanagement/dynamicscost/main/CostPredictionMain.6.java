package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * Main class behind the cost prediction voucher. It customises the two grids "costPredictionLine"
 * (subject lines) and "costPredictionProductLine" (product lines). Every other property goes
 * straight to PHdVoucherMain.
 */
public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain {

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		long start = System.currentTimeMillis();

		// The tree grids need parent rows ahead of their children, so the rows are sorted by
		// structure code before the base class builds the JSON. The list is sorted in place, which
		// reorders the caller's collection too. A null list is left unsorted.
		if (("costPredictionLine".equals(property) || "costPredictionProductLine".equals(property)) && dataList != null) {
			CollectionUtils.sort((List) dataList, "struId", false);// 按结构码排序
		}

		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		return json;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, IJqGridTreeModel treeModel) throws BfpException {

		JSONObject jo = super.getJqGridJsonData(params, dataList, page, treeModel);

		return jo;
	}

	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<>();
		ServiceParam param = null;
		param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		// The key is passed as two String parameters, class code then oid, in the order the remote
		// "findByPrimaryKey" service expects.
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}

	@Override
	public List findByHQL(String hql) throws BfpException {

		List<ServiceParam> paramList = new ArrayList<>();
		ServiceParam param = null;
		param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		// The query text is forwarded unchanged to the control service.
		List result = (List) InvokeCtrlService("findByHQL", paramList);
		return result;
	}

	@Override
	public List findBySQL(String sql) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<>();
		ServiceParam param = null;
		param = new ServiceParam();
		param.setParam(sql);
		param.setParamType(String.class);
		paramList.add(param);
		List result = (List) InvokeCtrlService("findBySQL", paramList);
		return result;
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem muiItem = super.getTableMUIItem(property);
		// For other properties the base item is fetched a second time and returned unchanged.
		if (!"costPredictionLine".equals(property) && !"costPredictionProductLine".equals(property))
			return super.getTableMUIItem(property);

		String format = "###,##0.00";
		MSubClassItem tableItem = (MSubClassItem) muiItem;
		List subPropertyItemList = new ArrayList<>();

		List<Map> titles = getJqGridCustomTitles(property); // 获取数据表列表

		// 动态注入的表格列MSubPropertyItem（无属性类型定义）转换为完全实体类型
		for (Map it : titles) {
			// This builds a loose JSON text that Jacksons turns into an MSubPropertyItem, because
			// injected columns have no declared property type. Names and codes are concatenated
			// unescaped, so a single quote in a title would break the parsing. Width defaults to
			// 120 when absent.
			String json = new StringBuilder("{name:'").append(it.get("code")).append("',label:'").append(it.get("name")).append("',")
					.append("width:").append(it.get("width") == null ? 120 : it.get("width")).append(",tableSeqNo:").append(150).append(",")
					.append(it.get("readOnly") == null ? "" : "readOnly:true,").append("mproperty:{oid:'").append(it.get("name")).append("',code:'")
					.append(it.get("code")).append("',").append("mdataType:{mprimitiveTypeCon:")
					// 未指定类型时默认为7
					.append(it.get("mprimitiveTypeCon") == null ? (short) 7 : it.get("mprimitiveTypeCon"))
					.append("}}}").toString();

			MSubPropertyItem item = (MSubPropertyItem) Jacksons.toObj(json, MSubPropertyItem.class);

			// Type 7 columns show as "###,##0.00" with scale 2, for example 1234567.8 shows as
			// 1,234,567.80. The "ratio" column is left unformatted.
			if (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7) {
				// 增加数值列显示格式
				// ratio 列不设置format：
				if (!item.getName().equals("ratio")){
					item.getMProperty().setFormat(format);
					item.getMProperty().setScale(Short.valueOf("2"));
				}

			}

			subPropertyItemList.add(item);
		}

		// This replaces the whole column list of the table item with the generated columns.
		tableItem.setMSubPropertyItemList(subPropertyItemList);

		return muiItem;
	}

	private List getJqGridCustomTitles(String property) {

		List titles = new ArrayList();

		Map m = null;
		// The first three columns are structure code, leaf flag and name. Both grids get them with
		// type "2". The first two have width "0", so they take no visible space.
		String[] titleNames = new String[] { "结构码", "leaf", "科目名称" };

		if ("costPredictionProductLine".equals(property))
			titleNames = new String[] { "结构码", "leaf", "产品名称" };

		String[] titleCodes = new String[] { "struId", "leaf", "name" };
		String[] titleWidths = new String[] { "0", "0", "260" };
		for (int i = 0; i < titleNames.length; i++) {
			m = new HashMap<>();
			m.put("name", titleNames[i]);
			m.put("code", titleCodes[i]);
			m.put("width", titleWidths[i]);
			m.put("mprimitiveTypeCon", "2");
			titles.add(m);
		}

		if ("costPredictionProductLine".equals(property)) {
			// 产品表格标题：
			titleNames = new String[] { "面积", "目标成本", "动态成本", "已发生成本", "未发生成本", "预测调整", "实际成本", "实付成本" };
			titleCodes = new String[] { "area", "finalCost", "dynamicCost", "happenCost", "unHappenCost", "intendCost", "paymentCost", "paymentedCost" };

			for (int i = 0; i < titleNames.length; i++) {
				m = new HashMap<>();
				m.put("name", titleNames[i]);
				m.put("code", titleCodes[i]);
				m.put("width", 100);
				titles.add(m);
			}

			return titles;
		}

		if ("costPredictionLine".equals(property)) {
			// 分录表格标题：
			titleNames = new String[] { "subjectId", "isPlan", "bookOid", "subjectLeaf", "planAmount", "planAmountNoTax", "sumRate", "原目标成本(含税)<br>(A1)",
					"原目标成本(税额)(A1)", "原目标成本(不含税)<br>(A1)", "调整成本(含税)<br>(A2)", "调整成本(税额)<br>(A2)", "调整成本(不含税)<br>(A2)",
					"目标成本(含税)<br>(A=A1+A2)", "目标成本(税额)<br>(A=A1+A2)", "目标成本(不含税)<br>(A=A1+A2)", "建筑单方", "可售单方", "动态成本(含税)<br>(B=C+D+F)",
					"动态成本(税额)<br>(B=C+D+F)", "动态成本(不含税)<br>(B=C+D+F)", "与目标偏差金额/偏差率(含税)<br>(B1=B-A)/(B2=B1/A)", "建筑单方", "可售单方",
					"累计已发生(含税)<br>(C=C1+C2)", "累计已发生(税额)<br>(C=C1+C2)", "累计已发生(不含税)<br>(C=C1+C2)", "已发生合同成本(含税)<br>(C1)",
					"已发生合同成本(税额)<br>(C1)", "已发生合同成本(不含税)<br>(C1)", "实际合同成本(含税)<br>(C3)", "实际合同成本(税额)<br>(C3)",
					"实际合同成本(不含税)<br>(C3)", "已发生非合同成本(含税)<br>(C2)", "已发生非合同成本(税额)<br>(C2)", "已发生非合同成本(不含税)<br>(C2)",
					"实付金额(含税)<br>(C4)", "实付金额(税额)<br>(C4)", "实付金额(不含税)<br>(C4)", "节余金额/比例(含税)<br>(E)", "节余金额/比例(不含税)<br>(E)",
					"与目标差异说明", "预测调整(含税)(F)", "预测调整(不含税(F)", "待发生成本(含税)<br>(D=A-C-E,\"IF,E>0\")", "待发生成本(税额)<br>(D=A-C-E,\"IF,E>0\")",
					"待发生成本(不含税)<br>(D=A-C-E,\"IF,E>0\")", "上期动态成本<br>(G1)", "本期动态与上期偏差<br>(G2=B-G1)", "本期动态与上期偏差率%<br>(G3=G2/G1)",
					"本期动态与上期差异说明" };

			titleCodes = new String[] { "addInfo.subjectId", "addInfo.isPlan", "addInfo.bookOid", "addInfo.subjectLeaf", "addInfo.planAmount",
					"addInfo.planAmountNoTax", "addInfo.sumRate", "origFinalCost", "addInfo.origFinalCost_tax", "origFinalCost_noTax", "chageCost",
					"addInfo.chageCost_tax", "chageCost_noTax", "finalCost", "addInfo.finalCost_tax", "finalCost_noTax", "costBuildUnit", "costSaleUnit",
					"dynamicCost", "addInfo.dynamicCost_tax", "dynamicCost_noTax", "addInfo.diff", "dCostBuildUnit", "dCostSaleUnit", "happenCost",
					"addInfo.happenCost_tax", "happenCost_noTax", "contractCost", "addInfo.contractCost_tax", "contractCost_noTax", "paymentCost",
					"addInfo.paymentCost_tax", "paymentCost_noTax", "noContractCost", "addInfo.noContractCost_tax", "noContractCost_noTax", "paymentedCost",
					"addInfo.paymentedCost_tax", "paymentedCost_noTax", "addInfo.expectOutBalance", "addInfo.expectOutBalance_noTax", "expectFinalDiffRemark",
					"intendCost", "intendCost_noTax", "unHappenCost", "addInfo.unHappenCost_tax", "unHappenCost_noTax", "upDynamicFinal", "thisFinalUpDiff",
					"thisFinalUpDiffRate", "thisFinalUpDiffRemark" };

			String[] titleWidths2 = new String[] { "0", "0", "0", "0", "0", "0", "0", "110", "110", "115", "120", "120", "120", "120", "120", "120", "80",
					"80", "120", "120", "120", "100", "80", "80", "80", "120", "120", "120", "120", "120", "120", "120", "120", "120", "120", "120", "120",
					"120", "120", "120", "150", "150", "200", "120", "120", "110", "110", "110", "95", "120", "125", "200" };

			// titleNames, titleCodes and titleWidths2 are parallel arrays and must stay the same
			// length, 51 entries each. If one array is shorter, this loop throws
			// ArrayIndexOutOfBoundsException. If one array gets out of step, labels and widths
			// land on the wrong fields.
			for (int i = 0; i < titleNames.length; i++) {
				m = new HashMap<>();
				m.put("name", titleNames[i]);
				m.put("code", titleCodes[i]);
				m.put("width", titleWidths2[i]);

				// These are text columns, so they get primitive type "2". Every other line column
				// has no type and falls back to 7 further down, which also gives it the number
				// format.
				if (titleCodes[i].toString().equals("expectFinalDiffRemark") || titleCodes[i].toString().equals("addInfo.expectOutBalance")
						|| titleCodes[i].toString().equals("addInfo.expectOutBalance_noTax") || titleCodes[i].toString().equals("thisFinalUpDiffRemark")
						|| titleCodes[i].toString().equals("addInfo.subjectId") || titleCodes[i].toString().equals("addInfo.bookOid")
						|| titleCodes[i].toString().equals("addInfo.isPlan") || titleCodes[i].toString().equals("addInfo.subjectLeaf")
						|| titleCodes[i].toString().equals("addInfo.diff")) {
					m.put("mprimitiveTypeCon", "2");
				}

				titles.add(m);
			}

			return titles;
		}
		return titles;
	}

	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {

		Map m = null;
		if (!"costPredictionLine".equals(property) && !"costPredictionProductLine".equals(property))
			m = super.getJqGridEditModel(property, params);
		else {
			params.remove("edit");// 移除原始设置
			// The product grid is editable and the line grid is not. "edit" is removed first so
			// the new value replaces the caller's setting. params is changed in place.
			params.put("edit", !"costPredictionLine".equals(property));
			params.put("readOnly", false);

			m = super.getJqGridEditModel(property, params);
			// 分录表格的二级表头
			if ("costPredictionLine".equals(property)) {
				Map groupHeader = new HashMap<>();
				Map map2 = new HashMap<>();
				groupHeader.put("useColSpanStyle", true);

				ArrayList groupHeaders = new ArrayList();
				Map twoLevel = new HashMap<>();
				// The group spans count consecutive columns from the start column in titleCodes
				// order. Here 11 covers origFinalCost through costSaleUnit, 6 covers dynamicCost
				// through dCostSaleUnit, 15 covers happenCost through paymentedCost_noTax, 3
				// covers the two expectOutBalance columns plus expectFinalDiffRemark, and 4 covers
				// upDynamicFinal through the remark. If columns are reordered or added, these
				// counts must be updated to match.
				twoLevel.put("startColumnName", "origFinalCost");
				twoLevel.put("numberOfColumns", 11);
				twoLevel.put("titleText", "<div style='text-align:center'>目标成本(A)</div>");
				groupHeaders.add(twoLevel);
				
				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "dynamicCost");
				twoLevel.put("numberOfColumns", 6);
				twoLevel.put("titleText", "<div style='text-align:center'>动态成本(B)</div>");
				groupHeaders.add(twoLevel);

				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "happenCost");
				twoLevel.put("numberOfColumns", 15);
				twoLevel.put("titleText", "<div style='text-align:center'>已发生成本(C)</div>");
				groupHeaders.add(twoLevel);

				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "addInfo.expectOutBalance");
				twoLevel.put("numberOfColumns", 3);
				twoLevel.put("titleText", "<div style='text-align:center'>超支节余(E)</div>");
				groupHeaders.add(twoLevel);
				
				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "upDynamicFinal");
				twoLevel.put("numberOfColumns", 4);
				twoLevel.put("titleText", "<div style='text-align:center'>本期动态成本变动情况(G)</div>");
				groupHeaders.add(twoLevel);
				
				groupHeader.put("groupHeaders", groupHeaders);
				params.put("groupHeader", groupHeader);
				// Per-column "hidden" and "width" overrides come from
				// CostPredictionLineTitles.json. A match on "name" overwrites those two keys on
				// the colModel entry.
				List<Map> config = (List<Map>) Jacksons.FileToObj("ui_app/**/CostPredictionLineTitles.json", List.class);
				JSONArray colModel = (JSONArray) params.get("colModel");

				for (Iterator it = colModel.iterator(); it.hasNext();) {
					JSONObject model = (JSONObject) it.next();
					String key = model.getString("name");
					if (config != null && !config.isEmpty()) {
						for (Map map : config) {
							// A config entry without "name" throws NullPointerException here.
							if (map.get("name").equals(key)) {
								model.put("hidden", map.get("hidden"));
								// A matched config entry must carry an integer "width". Otherwise
								// the cast throws ClassCastException, or the unboxing throws
								// NullPointerException.
								model.put("width", ((Integer) map.get("width")).intValue());
								break;
							}
						}
					}
				}
			}
		}

		return m;
	}

	@Override
	protected void parseModeal() throws BfpException {
		super.parseModeal();
	}

}
