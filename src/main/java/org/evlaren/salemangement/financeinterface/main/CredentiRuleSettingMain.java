/*
 * Controller for a voucher-rule settings form with two detail grids, built on the HdVoucherMain
 * template. New, modified and copied value objects keep the menuOid request parameter in their
 * add-info map, and abstractLineInfo later reads it back from there to choose which abstract types
 * to offer. The value object's finBusinessType drives most of the UI. It sets the subtitles after
 * each action, the options offered in the lender-direction and money-name grid columns, which grid
 * columns get width 0, and whether an extra paper-type column is appended. Enum lookups in this
 * class all go through findEnumByCode, and the two move methods reorder grid lines by swapping
 * index values.
 */
package org.evlaren.salemangement.financeinterface.main;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.constant.financeinterface.AbstractTypeCon;
import org.evlaren.salemangement.financeinterface.vo.AccountantSubjectSettingVO;
import org.evlaren.salemangement.financeinterface.vo.CredentiRuleSettingLineVO;
import org.evlaren.salemangement.financeinterface.vo.CredentiRuleSettingVO;
import org.evlaren.salemangement.financeinterface.vo.FinanceInterfaceSettingVO;
import org.evlaren.salemangement.financeinterface.vo.TransferCreRuleSettingLineVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class CredentiRuleSettingMain extends HdVoucherMain implements
		ICredentiRuleSettingMain {

	/**
	 * The two property codes here are the same codes that getJqGridEditModel and getTableMUIItem
	 * branch on, so renaming one means changing those checks as well.
	 */
	public String getDetailProperty() {
		return "credentiRuleSettingLine,transferCreRuleSettingLine";
	}

	/**
	 * Editing reuses the same list, so both detail grids are loaded in edit mode too.
	 */
	public String getEditDetailProperty() {// 表单变单据
		return getDetailProperty();
	}

	/**
	 * Routes action codes to result views: changeParper and refresh both re-render mntInput,
	 * abstractLineInfo and showInformation each have a view of the same name, and any other code
	 * falls back to the template's mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeParper"))
			return "mntInput";
		else if ("refresh".equals(action.getCode())) {
			return "mntInput";
		} else if (action.getCode().equals("abstractLineInfo")) {
			return "abstractLineInfo";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Builds a new rule from the template and assigns the current user's staff as gestor. When the
	 * accountBook parameter matches a FinanceInterfaceSettingVO, the book's company is applied
	 * both to the value object and to this controller.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CredentiRuleSettingVO vo = (CredentiRuleSettingVO) super
				.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		// A missing finType gives -1, which matches none of the business-type branches elsewhere
		// in this class.
		String inBusType = this.getParameter("finType") == null ? "-1"
				: this.getParameter("finType");
		String accountBook = this.getParameter("accountBook");
		// Parsing goes through BigDecimal and shortValue, so "5" gives 5 and "5.7" is truncated to
		// 5; a non-numeric value throws NumberFormatException.
		vo.setFinBusinessType(new BigDecimal(inBusType).shortValue());
		if (!StringUtils.isEmpty(accountBook)) {
			// Doubling single quotes keeps the oid inside the HQL string literal, so O'x is
			// written as O''x.
			String hql = new StringBuilder(" from FinanceInterfaceSettingVO ")
					.append("where oid='").append(accountBook.replace("'", "''")).append("'")
					.toString();
			@SuppressWarnings("unchecked")
			List<FinanceInterfaceSettingVO> list = this.findByHQL(hql);
			// Only the first match is used; with no match, the book and company stay unset.
			if (!CollectionUtils.isEmpty(list)) {
				FinanceInterfaceSettingVO acc = list.get(0);
				vo.setAccountBook(acc);
				vo.setCompany(acc.getCompany());
				this.setCompany(acc.getCompany());
				this.enrollCompany(acc.getCompany());
			}
		}
		// 增加，多功能菜单
		String menuOid = this.getParameter("menuOid");
		// menuOid is kept on the value object so that later UI events such as abstractLineInfo can
		// read it without the request parameter.
		if (!StringUtils.isEmpty(menuOid)) {
			vo.setAddInfo("menuOid", menuOid);
		}
		return vo;
	}

	/**
	 * Re-applies menuOid after the template's modify; when the parameter is absent, this method
	 * leaves the add-info untouched.
	 */
	public void modify() throws BfpException {
		super.modify();
		String menuOid = this.getParameter("menuOid");
		if (!StringUtils.isEmpty(menuOid)) {
			CredentiRuleSettingVO vo = (CredentiRuleSettingVO) this
					.getValueObject();
			vo.setAddInfo("menuOid", menuOid);
		}
	}

	// 复制
	@Override
	public void copy() throws BfpException {
		// Same menuOid handling as modify, applied to the copied value object.
		super.copy();
		String menuOid = this.getParameter("menuOid");
		if (!StringUtils.isEmpty(menuOid)) {
			CredentiRuleSettingVO vo = (CredentiRuleSettingVO) this
					.getValueObject();
			vo.setAddInfo("menuOid", menuOid);
		}
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Sets fenable on every tCredentiRuleSetting row whose foid is in the comma-separated oid
	 * parameter. A failed service call reports "false" and returns early. An empty oid, or a type
	 * that is not an optional minus followed by digits, skips the update but still reports "true".
	 * A missing type appends the SQL literal null.
	 */
	public void changeEnable() throws BfpException {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String type = getParameter("type");
		String sql = "";
		// type 直接拼入 SQL，只接受数字
		if (!StringUtils.isEmpty(oid) && (type == null || type.matches("-?\\d+"))) {
			sql = new StringBuilder(
					"update tCredentiRuleSetting set fenable=").append(type)
					.append(" where foid in ")
					.append(StringUtils.commaStrToSqlInValue(oid)).toString();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			try {
				this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
				this.addInitData("returnValue", "false");
				return;
			}
		}
		// Reached after a successful update or when no update was run.
		this.addInitData("returnValue", "true");
	}

	/**
	 * Rebuilds the edit UI; getExecActionResult sends this action to mntInput.
	 */
	public void changeParper() throws BfpException {
		initEditUI();
	}

	/**
	 * 摘要选择
	 * 
	 * @throws BfpException 
	 * @throws UnsupportedEncodingException 
	 * */
	public void abstractLineInfo() throws BfpException,
			UnsupportedEncodingException {
		// menuOid comes from the value object's add-info rather than the request, so it is only
		// set if create, modify or copy received it. abstractName is URL-decoded as UTF-8, so
		// "a%20b" becomes "a b".
		this.setUiEvent(true);
		CredentiRuleSettingVO vo = (CredentiRuleSettingVO) this
				.getValueObject();
		String menuOid = (String) vo.getAddInfo("menuOid");

		String abstractName = this.getParameter("abstractName");
		if (!StringUtils.isEmpty(abstractName)) {
			abstractName = URLDecoder.decode(abstractName, "utf-8");
			this.addInitData("abstractName", abstractName);
		}

		// 根据菜单List
		List actValue = new ArrayList();
		// For any menuOid other than these three constants, actValue stays empty. The filter below
		// then adds no nodes, abstractType becomes an empty list, and abstractTypeArrays is never
		// set.
		if ("012007281754295602".equals(menuOid)) {// 费用转账
			// The same comma-separated menu string is split into the allow list and also passed to
			// getAllName for the display names.
			actValue = Arrays.asList(AbstractTypeCon.getMenuByCost().split(","));

			this.addInitData("abstractTypeArrays", AbstractTypeCon
					.getAllName(AbstractTypeCon.getMenuByCost()));
		} else if ("682005281913351701".equals(menuOid)) {// 销售计提
			actValue = Arrays.asList(AbstractTypeCon.getMenuBySale().split(","));

			this.addInitData("abstractTypeArrays", AbstractTypeCon
					.getAllName(AbstractTypeCon.getMenuBySale()));
		} else if ("002308011126839004".equals(menuOid)) {// 租金转账
			actValue = Arrays.asList(AbstractTypeCon.getMenuByRent().split(","));

			this.addInitData("abstractTypeArrays", AbstractTypeCon
					.getAllName(AbstractTypeCon.getMenuByRent()));
		}

		// Each enum key is compared by its toString against the allow list. When the enum lookup
		// returns null, abstractType is not added at all.
		Map map = this.findEnumByCode("AbstractType");// 摘要类型
		List comboboxList = new ArrayList();
		if (map != null) {
			Iterator it = map.keySet().iterator();
			Object key, value;
			while (it.hasNext()) {
				key = it.next();
				value = map.get(key);
				// 摘要筛选
				if (actValue.contains(key.toString())) {
					Node node = new Node(key.toString(), value.toString());
					comboboxList.add(node);
				}
			}
			this.addInitData("abstractType", comboboxList);
		}

	}

	/**
	 * 设置查询参数
	 * */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);

		String component = this.getParameter("component");

		if ("accountSubject".equals(component)) {
			CredentiRuleSettingVO vo = (CredentiRuleSettingVO) this
					.getValueObject();
			if (vo.getAccountBook() != null) {
				getBfpActivityContext().put(
						"paramCustomWhere",
						new StringBuilder(
								" and AccountantSubjectSettingVO.parent.oid='")
								.append(vo.getAccountBook().getOid()).append(
										"'").toString());

			}
		}

		super.setQeruySchemeParam();
	}

	/**
	 * Returns the auxName of the subject with the given oid. An empty oid or no match adds no
	 * returnValue.
	 */
	public void changeAccountSubject() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");

		if (!StringUtils.isEmpty(oid)) {
			String hql = new StringBuilder(" from AccountantSubjectSettingVO ")
					.append("where oid='").append(oid.replace("'", "''")).append("'").toString();
			List<AccountantSubjectSettingVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)) {
				AccountantSubjectSettingVO line = list.get(0);
				this.addInitData("returnValue", line.getAuxName());
			}
		}
	}

	/**
	 * 执行动作之后的处理
	 * */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (this.hasInitData("oprValueObject") || (this.getValueObject() != null)) {
			CredentiRuleSettingVO vo = (CredentiRuleSettingVO) this
					.getValueObject();
			// 1. 转账 。 5，6
			if (vo.getFinBusinessType() == 1 || vo.getFinBusinessType() == 5
					|| vo.getFinBusinessType() == 6) {
				this.addInitData("subTitle", "现金");
			} else {
				this.addInitData("subTitle", "明细");
				if (vo.getFinBusinessType() == 4) {
					this.addInitData("subTitle", "收发票 ");
				}
			}
			this.addInitData("subTitlez", "转账");
			if (vo.getFinBusinessType() == 5 || vo.getFinBusinessType() == 6) {
				this.addInitData("subTitlez", "银行");
			}

		}
	}

	/**
	 * initComData runs after the template's initialData, so the paperTypeStr options are added on
	 * top of whatever the template has loaded.
	 */
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		this.initComData();

	}

	/**
	 * 页面加载初始化,查询数据
	 * */
	public void initComData() throws BfpException {

		// Reads menuOid from the request here, not from the value object. For the one matching
		// constant, only BillType keys "1" and "3" are kept; every other menu gets all keys.
		Map map = this.findEnumByCode("BillType");// 单据类型，只有费用转账，才过滤
		List comboboxList = new ArrayList();
		Object key, value;
		if (map != null) {
			Node node;

			String menuOid = this.getParameter("menuOid");
			Iterator it = map.keySet().iterator();
			while (it.hasNext()) {
				key = it.next();
				value = map.get(key);

				if ("012007281754295602".equals(menuOid)) {// 1-费用转账，
																		// 只有承租人、物业公司
					if (!"1".equals(key.toString())
							&& !"3".equals(key.toString())) {
						continue;
					}
					node = new Node(key.toString(), value.toString());
					comboboxList.add(node);
				} else {// 核定和收费核定
					node = new Node(key.toString(), value.toString());
					comboboxList.add(node);
				}
			}
			this.addInitData("paperTypeStr", comboboxList);
		}
	}

	/**
	 * 明细表格列编辑模型：按业务类型设置借贷方向和款项名称的下拉选项
	 * */
	@SuppressWarnings("unchecked")
	protected Map getJqGridEditModel(String property, JSONObject params)
			throws BfpException {

		CredentiRuleSettingVO vo = (CredentiRuleSettingVO) getValueObject();

		if ("credentiRuleSettingLine".equals(property)
				|| "transferCreRuleSettingLine".equals(property)) {

			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null) {
				for (int i = 0, j; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					if ("broAmountLender".equals(jsonObject.get("name"))
							|| "loanAmountLender".equals(jsonObject.get("name"))) {  
						JSONObject sales = (JSONObject) jsonObject
								.get("editoptions");

						List finData = new ArrayList();
						// 收费核定
						String str = "";
						// For type 1, each listed paper type overwrites str, so the last
						// recognised value decides. For example, paperTypeStr "0,3" ends with "3"
						// and yields "1,2,3,4,5". Unrecognised values leave str as it was.
						if (vo.getFinBusinessType() == 1) {// 转账
							String typeStr = vo.getPaperTypeStr();
							if (!StringUtils.isEmpty(typeStr)) {
								// 目前只支持单张单据类型，给模板，计费开=》5张单据类型，合同=》3张
								String[] finData1 = typeStr.split(",");
								for (j = 0; j < finData1.length; j++) {
									String value = finData1[j];
									if("0".equals(value) || "2".equals(value)) {
										str = "1,2,3";	
									}else if("1".equals(value) || "3".equals(value)) {
										str = "1,2,3,4,5";	
									}
								}

								if (!StringUtils.isEmpty(str)) {
									finData = Arrays.asList(str.split(","));
								}
							}

						} else if (vo.getFinBusinessType() == 2
								|| vo.getFinBusinessType() == 3) {// 核定
							str = "14,7,8,6,9,10";
							finData = Arrays.asList(str.split(","));

						} else if (vo.getFinBusinessType() == 4) {// 收发票
							str = "11,12,13";
							finData = Arrays.asList(str.split(","));
						} else if (vo.getFinBusinessType() == 5
								|| vo.getFinBusinessType() == 6
								|| vo.getFinBusinessType() == 9
								|| vo.getFinBusinessType() == 8
								|| vo.getFinBusinessType() == 10) {// 现金,银行，专票，代借，付款

							// 付款
							str = "11,12,13";
							finData = Arrays.asList(str.split(","));
						}

						// The options are built in jqGrid select form, starting with an empty
						// choice, as in ":;11:A;12:B". AmountLender is looked up with Short keys,
						// so "11" becomes Short 11; an id missing from the enum is written as
						// "11:null".
						Map emLen = this.findEnumByCode("AmountLender");
						String value;
						if (emLen != null) {
							StringBuffer options = new StringBuffer(":;");
							for (String key : (List<String>) finData) {
								value = (String) emLen.get(Short.valueOf(key));
								options.append(key).append(":").append(value)
										.append(";");
							}
							// A length above 2 means at least one option was appended after ":;".
							// The trailing semicolon is then dropped. Business types with no list,
							// such as 7, keep the template's options.
							if (options.length() > 2) {
								options = options.deleteCharAt(options.length() - 1);
								sales.put("value", options.toString());
							}
						}

					} else if ("moneyName".equals(jsonObject.get("name"))) {
						JSONObject moneyNames = (JSONObject) jsonObject
								.get("editoptions");
						// Lists active (fstatus=3) money names belonging to the default company or
						// the rule's company, with finExpenseType 2. Business types 4 to 6 switch
						// the query to finExpenseType -2.
						String sql = new StringBuilder("select foid oid ,fname name from tmoneyName where fstatus=3")
								.append(" and finExpenseType=2 ")
								 
								.append("and fcompanyOid in('_DefaultCompanyOId','")
								.append(vo.getCompany().getOid()).append("') ")
								.toString();

						// 付款才能选择非费用的身份
						if (vo.getFinBusinessType() > 3
								&& vo.getFinBusinessType() < 7) {
							sql = new StringBuilder(
									"select foid oid ,fname name from tmoneyName where fstatus=3")
									.append(" and finExpenseType=-2 ")
									 
									.append("and fcompanyOid in('_DefaultCompanyOId','")
									.append(vo.getCompany().getOid()).append(
											"') ").toString();
						}

						List list = this.findBySQLMap(sql);
						if (list != null && !list.isEmpty()) {
							Map moneyName;
							StringBuffer options = new StringBuffer("");
							for (j = 0; j < list.size(); j++) {
								moneyName = (Map) list.get(j);
								moneyName.get("name");

								// Pairs are written as "oid:name;" under the key "options", not
								// "value" as in the lender columns. The last semicolon is removed
								// afterwards.
								options.append(moneyName.get("oid")).append(":")
										.append(moneyName.get("name")).append(
												";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("options", options.toString());
							}
						}

					}
				}
			}
			return map;
		}
		return super.getJqGridEditModel(property, params);
	}

	public void showInformation() throws BfpException {
		super.showInformation();

	}

	/**
	 * 根据业务类型过滤返回信息
	 * */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);

		CredentiRuleSettingVO vo = (CredentiRuleSettingVO) getValueObject();

		if ("credentiRuleSettingLine".equals(property)) {
			try {
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) tableItem)
						.getMSubPropertyItemList();
				MSubPropertyItem item;
				String valueName;
				// 过滤掉不必要属性
				for (int i = 0; subPropertyItemList != null
						&& i < subPropertyItemList.size(); i++) {
					item = (MSubPropertyItem) subPropertyItemList.get(i);
					if (item != null) {
						valueName = item.getMProperty().getCode();
						// moneyName is first widened to 500. The else-if chain below can still set
						// it to 0, so type 4 ends with width 0.
						if ("moneyName".equals(valueName)) {
							item.setWidth(500);
						}
						if ("paperType".equals(valueName)) {// 费用类型-
							// 现金,银行
							if (vo.getFinBusinessType() == 2
									|| vo.getFinBusinessType() == 3) {
								item.setWidth(100);
							}
						} else if ("index".equals(valueName)) {// 序号
							item.setWidth(0);
						} else if ("moneyName".equals(valueName)) {// 款项名称
							// 发票
							if (vo.getFinBusinessType() == 4) {
								item.setWidth(0);
							}
						} else if ("cashFlow".equals(valueName)
								|| "cashFlowMainCode".equals(valueName)
								|| "cashFlowSubCode".equals(valueName)) {// 现金流量,字段
							item.setWidth(0);
						}
					}
				}

				// Business types 2 and 3 also get a paperTypeStr column appended to the cloned
				// column list.
				if (vo.getFinBusinessType() == 2
						|| vo.getFinBusinessType() == 3) {
					autoSubPropertyItem(subPropertyItemList);
				}

			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}

		} else if ("transferCreRuleSettingLine".equals(property)) {// 银行
			// The transfer grid follows the same steps as the detail grid above, but it sets
			// abstractExpression and index to width 0 and leaves paperType and the cash-flow
			// columns unchanged.
			try {
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) tableItem)
						.getMSubPropertyItemList();
				MSubPropertyItem item;
				String valueName;
				// 过滤掉不必要属性
				for (int i = 0; subPropertyItemList != null
						&& i < subPropertyItemList.size(); i++) {
					item = (MSubPropertyItem) subPropertyItemList.get(i);
					if (item != null) {
						valueName = item.getMProperty().getCode();
						if ("moneyName".equals(valueName)) {
							item.setWidth(500);
						}

						if ("abstractExpression".equals(valueName)) {// 摘要
							item.setWidth(0);
						} else if ("index".equals(valueName)) {// 序号
							item.setWidth(0);
						} else if ("moneyName".equals(valueName)) {// 款项名称
							// 发票
							if (vo.getFinBusinessType() == 4) {
								item.setWidth(0);
							}
						}
					}
				}

				if (vo.getFinBusinessType() == 2
						|| vo.getFinBusinessType() == 3) {
					autoSubPropertyItem(subPropertyItemList);
				}

			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		return tableItem;
	}

	/**
	 * 自定义添加票据类型
	 * */
	private void autoSubPropertyItem(List subPropertyItemList)
			throws BfpException {

		MSubPropertyItem item = Jacksons
				.toObj(
						"{name:'paperTypeStr',label:'票据类型',width:80,tableSeqNo:45,readOnly:false,muicomponentTypeCon:2,mproperty:{oid:'dfOid',code:'paperTypeStr',mrelation:{mMultiplicityTypeCon:2} }}",
						MSubPropertyItem.class);

		List<MEnumerationLiteral> mtLine = new ArrayList<MEnumerationLiteral>();
		Map map = this.findEnumByCode("BillType");// 单据类型
		if (map != null) {
			Iterator it = map.keySet().iterator();
			Object key, value;
			while (it.hasNext()) {
				key = it.next();
				value = map.get(key);

				MEnumerationLiteral me = new MEnumerationLiteral();
				// Enum keys must parse as short values; a non-numeric key throws
				// NumberFormatException.
				me.setId(Short.parseShort(key.toString()));
				me.setName(value.toString());
				mtLine.add(me);
			}
		}
		MDataType mtype = new MDataType();
		MEnumerationType menuType = new MEnumerationType();
		menuType.setMEnumerationLiteralList(mtLine);
		mtype.setMEnumerationType(menuType);

		item.getMProperty().setNullity(false);
		item.setWidth(150);
		item.getMProperty().setMDataType(mtype);
		item.getMProperty().getMRelation().setMMultiplicityTypeCon(
				(short) 2);

		subPropertyItemList.add(item);
	}

	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	/**
	 * Sends the code as a single String parameter to the "findEnumByCode" control service and
	 * returns the map as received, so callers must handle null.
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);

		paramList.add(param);
		Map map = (Map) this.InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}

	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity)
			throws BfpException {

		return super.getJqGridJsonData(params, dataList, page, property,
				mActivity);
	}

	/**
	 * 上移，下移操作
	 * */
	public void moveCredentiRuleSettingLineNode() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		CredentiRuleSettingVO vo = (CredentiRuleSettingVO) getValueObject();
		Collection<?> coll = vo.getCredentiRuleSettingLine();

		CredentiRuleSettingLineVO line = null, ml;

		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		if (coll != null && oid != null) {
			for (Object o : coll) {
				CredentiRuleSettingLineVO l = (CredentiRuleSettingLineVO) o;
				if (l != null && oid.equals(l.getOid())) {
					line = l;
					break;
				}
			}
		}

		List linesList = CollectionUtils.fetch(coll, "oprStatus!=3");
		CollectionUtils.sort(linesList, "index");
		int i = 1;
		for (Iterator it = linesList.iterator(); it.hasNext(); ) {
			CredentiRuleSettingLineVO l = (CredentiRuleSettingLineVO) it.next();
			l.setIndex(i++);
		}

		int index = linesList.indexOf(line);
		// Any moveType other than moveUp or moveDown returns after the renumbering without
		// swapping and without setting returnValue.
		if ("moveUp".equals(moveType)) {
			if (index == 0) {
				throw new BfpException("该明细行已是第一行，不可上移！");
			}
			ml = (CredentiRuleSettingLineVO) linesList.get(index - 1);
		} else if ("moveDown".equals(moveType)) {
			if (index == linesList.size() - 1) {
				throw new BfpException("该明细行已是最后一行，不可下移！");
			}
			ml = (CredentiRuleSettingLineVO) linesList.get(index + 1);
		} else {
			return;
		}
		int temp = ml.getIndex();
		ml.setIndex(line.getIndex());
		line.setIndex(temp);
		// 1-新增 2-修改 3-删除
		if (ml.getOprStatus() != 1
				&& line.getOprStatus() != 3) {
			ml.setOprStatus((short) 2);
		}
		if (line.getOprStatus() != 1
				&& line.getOprStatus() != 3) {
			line.setOprStatus((short) 2);
		}
		this.addInitData("returnValue", true);

	}

	/**
	 * Uses the same find, renumber and swap steps as moveCredentiRuleSettingLineNode, applied to
	 * transferCreRuleSettingLine.
	 */
	public void moveTransferCreRuleSettingLineNode() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		CredentiRuleSettingVO vo = (CredentiRuleSettingVO) getValueObject();
		Collection<?> coll = vo.getTransferCreRuleSettingLine();

		TransferCreRuleSettingLineVO line = null, ml;

		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		if (coll != null && oid != null) {
			for (Object o : coll) {
				TransferCreRuleSettingLineVO l = (TransferCreRuleSettingLineVO) o;
				if (l != null && oid.equals(l.getOid())) {
					line = l;
					break;
				}
			}
		}

		List linesList = CollectionUtils.fetch(coll, "oprStatus!=3");
		CollectionUtils.sort(linesList, "index");
		int i = 1;
		for (Iterator it = linesList.iterator(); it.hasNext(); ) {
			TransferCreRuleSettingLineVO l = (TransferCreRuleSettingLineVO) it
					.next();
			l.setIndex(i++);
		}

		// Boundary moves throw a BfpException with a message for the user instead of wrapping
		// around.
		int index = linesList.indexOf(line);
		if ("moveUp".equals(moveType)) {
			if (index == 0) {
				throw new BfpException("该明细行已是第一行，不可上移！");
			}
			ml = (TransferCreRuleSettingLineVO) linesList.get(index - 1);
		} else if ("moveDown".equals(moveType)) {
			if (index == linesList.size() - 1) {
				throw new BfpException("该明细行已是最后一行，不可下移！");
			}
			ml = (TransferCreRuleSettingLineVO) linesList.get(index + 1);
		} else {
			return;
		}
		int temp = ml.getIndex();
		ml.setIndex(line.getIndex());
		line.setIndex(temp);
		// 1-新增 2-修改 3-删除
		if (ml.getOprStatus() != 1
				&& line.getOprStatus() != 3) {
			ml.setOprStatus((short) 2);
		}
		if (line.getOprStatus() != 1
				&& line.getOprStatus() != 3) {
			line.setOprStatus((short) 2);
		}
		this.addInitData("returnValue", true);

	}

}
