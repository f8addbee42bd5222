package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class A_SubscribeVMain extends PHdVoucherMain implements
		IA_SubscribeVMain {
	/**
	 * 根据销售团队名称，取销售团队对象
	 * 
	 * @throws BfpException
	 * @throws UnsupportedEncodingException
	 */
	public void updateSaleByGroup() throws UnsupportedEncodingException,
			BfpException {
		{
			this.setUiEvent(true);

			// 解析模型
			this.parseModeal();
			SubscribeVVO vo = (SubscribeVVO) getValueObject();

			String currentAccount = URLDecoder.decode(this
					.getParameter("name"), "UTF-8");
			if (currentAccount.indexOf("[") != -1) {
				// Takes the text between the first "[" and the last character, so "Name[GroupA]"
				// gives "GroupA". The value is assumed to end with "]".
				String groupName = currentAccount.substring(currentAccount
						.indexOf("[") + 1, currentAccount.length() - 1);

				String projectC = "";
				// Groups that belong to the voucher's project, to no project, or to that project's
				// total project all qualify. Without a project, only groups with no project
				// qualify.
				if (vo.getProject() != null)
					projectC = " and (vo.project.oid='"
							+ vo.getProject().getOid().replace("'", "''")
							+ "' or vo.project is null or vo.project.oid in (select totalProject.oid from ProjectVO where oid='"
							+ vo.getProject().getOid().replace("'", "''") + "'))";
				else
					projectC = " and vo.project is null ";

				String staffOid = this.getParameter("oid");

				if (!StringUtils.isEmpty(staffOid)) {
					String hql = "from  StaffVO  vo where vo.oid='"
							+ staffOid.replace("'", "''") + "' ";
					Collection coll = vo.getSubscribeSalesLine();
					SubscribeSalesLineVO curVO = null;
					String rowid = "" + getParameter("rowid");
					if (coll != null) {
						Iterator rowIt = coll.iterator();
						while (rowIt.hasNext()) {
							SubscribeSalesLineVO line = (SubscribeSalesLineVO) rowIt.next();
							// The row is matched by oid. rowid becomes "null" when the parameter
							// is missing, and then no row matches.
							if (line != null && rowid.equals(line.getOid())) {
								curVO = line;
								break;
							}
						}
					}
					if (curVO != null) {
						List list = (List) InvokeCtrlService("findByHQL", hql,
								String.class);
						// Assumes the staff oid returns at least one record. An empty result
						// throws here.
						StaffVO gro = (StaffVO) list.get(0);
						curVO.setSale(gro);
					}
				}

				String hql = "from  SaleGroupVO  vo where vo.publicGroup=0 and vo.name='"
						+ groupName.replace("'", "''") + "' " + projectC;

				List list = (List) InvokeCtrlService("findByHQL", hql,
						String.class);

				if (list != null && !list.isEmpty()) {
					SaleGroupVO gro = (SaleGroupVO) list.get(0);
					// Returns "name,code,oid" for the first matching non-public group. When
					// nothing matches, no returnValue is set.
					addInitData("returnValue", "" + gro.getName() + ","
							+ gro.getCode() + "," + gro.getOid() + "");
					return;
				}

			}

		}
	}

	/**
	 * 设置子表编辑列的下拉选项
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)
			throws BfpException {
		if ("subscribeSalesLine".equals(property)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);

					if ("sale".equals(jsonObject.get("name"))) {
						JSONObject sales = (JSONObject) jsonObject
								.get("editoptions");

						StringBuffer options = new StringBuffer(":;");
						SubscribeVVO vo = (SubscribeVVO) getValueObject();
						if (vo != null) {
							String projectCon = "";
							if (vo.getProject() != null) {
								projectCon = " and (par.fproject='"
										+ vo.getProject().getOid().replace("'", "''")
										+ "' or par.fproject is null or par.fproject in (select ftotalProject from TProject where foid='"
										+ vo.getProject().getOid().replace("'", "''") + "'))";
							} else {
								projectCon = " and par.fproject is null ";
							}
							String companyCon = "";
							if (vo.getCompany() != null)
								companyCon = " and par.fcompanyOid='"
										+ vo.getCompany().getOid().replace("'", "''") + "'";
							else
								companyCon = " and par.fcompanyOid='"
										+ this.getCompany().getOid() + "'";

							// Each option label has the form "staff name[group name]".
							// updateSaleByGroup reads the group name back from inside the
							// brackets.
							String sql = "  select line.fprojectStaff,sysc.Tname+'['+par.fname+']'  "
									+ " from tSaleGroupMemberLine line "
									+ " left join TSysCoreStaff sysc on line.fprojectStaff=sysc.TOID  "
									+ " left join tSaleGroup  par on line.fParent=par.foid  "
									+ " where 1=1 and par.fpublicGroup=0 "
									+ companyCon + projectCon;
							List staffs = (List) InvokeCtrlService("findBySQL",
									sql, String.class);
							List staffoids = CollectionUtils.backListbyCode(
									staffs, new String[] { "oid", "name" });

							if (staffoids != null && !staffoids.isEmpty()) {
								for (int j = 0; j < staffoids.size(); j++) {
									Map map1 = (Map) staffoids.get(j);
									String oid = (String) map1.get("oid");
									String name = (String) map1.get("name");
									options.append(oid).append(":").append(
											name).append(";");
								}
							}
							// The options string always holds at least ":;", so it is never empty.
							// Removing the last character drops the trailing ";", or the ";" after
							// the empty entry when no staff are found, leaving ":".
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
								sales.put("value", options.toString());
							}
						}

					}
				}

			return map;
		}
		
		if ("subscribeVLine".equals(property)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);

					if ("moneyName".equals(jsonObject.get("name"))) {
						JSONObject moneyNames = (JSONObject) jsonObject
								.get("editoptions");

						SubscribeVVO vo = (SubscribeVVO) getValueObject();
						ProjectSaleParameterVO projectSale=getProjectSaleParameter(vo);
					     String where="";
					     // The fit-amount and side-price flags build the where string, but the
					     // query below does not use it.
					     if(projectSale.isEnableFitAmount()) {
					    	  where=where+",105";
					     }
					     if(projectSale.isEnableSidePrice()) {
					    	  where=where+",106";
					     }
						// Money names are taken from the default company and from the voucher's
						// company. vo and its company must not be null here.
						String sql = "select foid oid ,fname name from tmoneyName where fstatus=3 and fcompanyOid in('_DefaultCompanyOId','"+vo.getCompany().getOid().replace("'", "''")+"') and finExpenseType="+2+" "
								+" and finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomType()+") order by fcode asc";
						List list = findBySQLMap(sql);

						if (list != null && !list.isEmpty()) {
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++) {
								Map moneyName = (Map) list.get(j);
								moneyName.get("name");
								 options.append(moneyName.get("oid")).append(":").append(
										moneyName.get("name")).append(";");
							}
							// The list is non-empty here, so the last character is always the
							// trailing ";".
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("value", options.toString());
							}
						}

					}
				}

			return map;
		}

		if ("addDiscountLine".equals(property)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);

					if ("baseRow".equals(jsonObject.get("name"))) {
						JSONObject baseRow = (JSONObject) jsonObject
								.get("editoptions");
						String value = ":";
						// Builds ":;0:0;1:1;...;19:19", an empty choice followed by rows 0 to 19.
						for (int c = 0; c < 20; c++) {
							value += ";" + c + ":" + c;
						}
						baseRow.put("value", value);

					}
				}
			return map;
		}

		else

			return super.getJqGridEditModel(property, params);
	}

	/**
	 * 根据收款方式处理优惠列表中的数据(包括清空以及对应的优惠金额重新计算)
	 */
	public void changePaymentMode() throws BfpException {
		this.setUiEvent(true);

		// 解析模型
		this.parseModeal();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		
		Collection lines = vo.getAddDiscountLine();
		// With oprStatus 1 all discount lines are cleared first, so the loop below does nothing.
		// Room-based discounts are then added afresh further down.
		if (vo.getOprStatus() == 1 && lines != null)
			lines.clear();

		if (lines != null) {
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			engine.setLoginNo(getLoginNo());

			Iterator it = lines.iterator();
			while (it.hasNext()) {
				AddDiscountLineVO item = (AddDiscountLineVO) it.next();
				String calculFormula = item.getDiscountName() != null ? item
						.getDiscountName().getCalculFormulaStr() : item
						.getCalculFormula();
				// A formula of exactly "0" is skipped and the line is kept unchanged.
				if ("0".equals(calculFormula))
					continue;

				Number o = null;
				try {
					Map param = CollectionUtils.map().put("roomVO",
							vo.getRoom()).put("subscribeVVO", vo).put(
							"customerVO",
							vo.getSaleOpporunity() == null ? null : vo
									.getSaleOpporunity().getCustomer()).put(
							"saleOpporunityVO", vo.getSaleOpporunity()).get();
					o = (Number) engine.calExpression(calculFormula, param);

				} catch (Exception e) {
					o = null;
				}

				// A formula that fails or evaluates to zero drops the discount. Lines with
				// oprStatus 2 are flipped to 3 and lines with 3 are flipped back to 2. All other
				// lines are removed from the collection through the iterator, which avoids a
				// concurrent modification error.
				if (o == null || o.doubleValue() == 0
						) {
					if (item.getOprStatus() == 2) {
						item.setOprStatus((short) 3);
					} else if (item.getOprStatus() == 3) {
						item.setOprStatus((short) 2);
					} else {
						it.remove();
					}

				}
			}

		}
		Map map = new HashMap();
		map.put("col", "false");

		// Payment-mode types 2, 3 and 4 turn the extra column on. Any other type, or no payment
		// mode at all, leaves it off.
		if (vo.getPaymentMode() != null
				&& (vo.getPaymentMode().getType() == 2
						|| vo.getPaymentMode().getType() == 3 || vo
						.getPaymentMode().getType() == 4)) {

			map.put("col", "true");

		}
		// Room-based discounts are applied after the recalculation above, so lines removed there
		// can be added back here.
		autoIntoDiscountByRoom(vo, vo.getRoom());
		addInitData("returnValue", Jacksons.toJson(map));
	}
	
	public void showLoanInfoColumn() throws BfpException {
		this.setUiEvent(true);

		// 解析模型
		this.parseModeal();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();

		Map map = new HashMap();
		map.put("col", "false");

		if (vo.getPaymentMode() != null
				&& (vo.getPaymentMode().getType() == 2
						|| vo.getPaymentMode().getType() == 3 || vo
						.getPaymentMode().getType() == 4))

			map.put("col", "true");
		
		// 系统参数ChengduSaveCheck为1时也显示该列
		String ChengduSaveCheck = SystemParametersUtil.getInstance()
				.getValue("ChengduSaveCheck");
		// The column is also shown when the ChengduSaveCheck parameter is "1", whatever the
		// payment mode.
		if (StringUtils.isNotEmpty(ChengduSaveCheck) && ChengduSaveCheck.equals("1")) {
			map.put("col", "true");
		}

		addInitData("returnValue", Jacksons.toJson(map));
	}
	
	// 根据日期类型转换日期
	public Date getDateTypeBySaleType(SubscribeVVO vo, int type)
			throws BfpException {

		// 根据认购单的单据类型转换日期
		String sql = "";

		// Voucher type 2 takes the deposit date from the room's active type-1 voucher and falls
		// back to its own date. Its subscription date is its own date, and there is no handling
		// date.
		if (vo.getSaleVoucherType() == 2) {
			if (type == 1) {// 开定金日期
				sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"
						+ vo.getRoom().getOid().replace("'", "''") + "'";

				List list = findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {
					Map map = (Map) list.get(0);
					Date date = (Date) map.get("voucherDate");
					return date;
				} else {
					return vo.getVoucherDate();
				}

			} else if (type == 2) {// 认购日期
				return vo.getVoucherDate();
			} else if (type == 3) {// 签约日期
				return vo.getShouldHandleDate();
			} else if (type == 4) {// 办理日期
				return null;
			}
		} else if (vo.getSaleVoucherType() == 3) {
			if (type == 1) {// 开定金日期
				sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"
						+ vo.getRoom().getOid().replace("'", "''") + "'";
				List list = findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {
					Map map = (Map) list.get(0);
					Date date = (Date) map.get("voucherDate");
					return date;

				} else {
					return vo.getVoucherDate();
				}
			} else if (type == 2) {// 认购日期
				sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=2  and fstatus in (2,3) and froom ='"
						+ vo.getRoom().getOid().replace("'", "''") + "'";
				List list = findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {
					Map map = (Map) list.get(0);
					Date date = (Date) map.get("voucherDate");
					return date;

				} else {
					return vo.getVoucherDate();
				}
			} else if (type == 3) {// 签约日期
				return vo.getVoucherDate();
			} else if (type == 4) {// 办理日期
				return vo.getShouldHandleDate();
			}
		}

		// Any other voucher type, or any type outside 1 to 4, gives null.
		return null;
	}
	
	/**
	 * 计算付款明细的批量调整比例
	 * 
	 * @throws BfpException
	 */
	public void calculPaymentLineRate() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();

		if (this.getValueObject() == null)
			return;

		if (!(this.getValueObject() instanceof SubscribeVVO))
			return;

		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		PaymentModeVO payMode = vo.getPaymentMode();
		if (payMode == null) {
			return;
		}
		

		// 重新计算付款明细金额
		List listParam = new ArrayList();
		listParam.add(new ServiceParam(vo.getSubscribeVLine(),
				Collection.class));
		listParam.add(new ServiceParam(vo, SubscribeVVO.class));
		// The payment lines are recalculated first and written back to vo, so the rate calculation
		// below works on the new amounts.
		Collection colls = (Collection) this.InvokeCtrlService(
				"calSubscribevAmount", listParam);
		vo.setSubscribeVLine(colls);		
		
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo, BfpValueObject.class));
		serviceParamList.add(new ServiceParam(payMode,
				PaymentModeVO.class));

		Map map = (Map) this.InvokeCtrlService("calculPaymentLineRate",
				serviceParamList);
		//遍历认购的子线，按oid设置比例
		if (colls != null) {
			Iterator it = colls.iterator();
			while (it.hasNext()) {
				SubscribeVLineVO line = (SubscribeVLineVO) it.next();
				// Each line's rate is looked up in the service result by its oid. A line whose oid
				// is not in the map gets a null rate.
				line.setRate((BigDecimal) map.get(line.getOid()));
			}
		}

		Map returnMap = new HashMap();
		returnMap.put("rateLine", map);//百分比
		returnMap.put("newBankName", vo.getBankName());//银行
		addInitData("returnValue", Jacksons.toJson(returnMap));
	}
	
	/**
	 * 根据编辑行重新计算付款明细，总额与房屋总额的差异自动加到分期的款项中
	 * 
	 * @throws BfpException
	 */
	public void calSubscribevAfterEdit() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();

		if (this.getValueObject() == null) {
			return;
		}

		if (!(this.getValueObject() instanceof SubscribeVVO)) {
			return;
		}

		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		PaymentModeVO payMode = vo.getPaymentMode();
		if (payMode == null) {
			return;
		}
		String editRowOid = this.getParameter("editRowOid");
		
		if (StringUtils.isEmpty(editRowOid)) {
			return;
		}
		String autoCalPayPlan = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("autoCalPayPlan"))?"":SystemParametersUtil.getInstance().getValue("autoCalPayPlan");
		// The whole rebalancing runs only when the system parameter autoCalPayPlan is exactly "1".
		// For any other value the method just returns true.
		if(autoCalPayPlan.equals("1")){
			//数据准备：累计计划金额，找出编辑行及最大序号
			BigDecimal sumPlan=BigDecimal.ZERO;
			int maxIndex=1;
			boolean planIsLoan=false;
			String diffOid="";
			SubscribeVLineVO editItem=null;
			Collection<SubscribeVLineVO> planList=vo.getSubscribeVLine();
			if(planList!=null&&!planList.isEmpty()) {
				//遍历付款明细，求出最大的序号及计划总额
				for(SubscribeVLineVO planItem:planList) {
					// Lines with oprStatus 3 are skipped here and in every later loop, so they
					// take no part in the total, the index or the adjustment.
					if(planItem.getOprStatus()!=3) {
						// Only active lines with money-name property 1, 2, 3, 4 or 81 count toward
						// the plan total. The commas on both sides stop a property such as 8 from
						// matching inside 81.
						if(",1,2,3,4,81,".contains(","+planItem.getMoneyName().getInExpenseProperty()+",")) {
							sumPlan=sumPlan.add(planItem.getAmount());
						}
						if(editRowOid.equals(planItem.getOid())) {
							editItem=planItem;
							if(",2,3,".contains(","+planItem.getMoneyName().getInExpenseProperty()+",")) {
								planIsLoan=true;
							}
						}
						if(planItem.getIndex()>maxIndex) {
							maxIndex=planItem.getIndex();
						}
					}
				}
				// When the edited line has property 2 or 3, the gap is absorbed by an existing
				// line. Otherwise a new line may be added to hold any shortfall.
				if(planIsLoan) {
					for(SubscribeVLineVO planItem:planList) {
						if(planItem.getOprStatus()!=3) {
							// If several active lines have property 1 or 4, the last one in
							// iteration order gets the difference. If none does, diffOid stays
							// empty and no line is adjusted.
							if(",1,4,".contains(","+planItem.getMoneyName().getInExpenseProperty()+",")) {
								diffOid=planItem.getOid();
							}
						}
					}
					//从选出的款项中扣减差额
					for(SubscribeVLineVO planItem:planList) {
						if(planItem.getOprStatus()!=3) {
							if(planItem.getOid().equals(diffOid)) {
								// Moves the gap between the plan total and the room amount onto
								// the chosen down-payment or instalment line. With a plan total of
								// 1,050,000 and a room amount of 1,000,000, 50,000 is subtracted
								// from that line, so the active lines again add up to the room
								// amount.
								planItem.setAmount(planItem.getAmount().subtract(sumPlan.subtract(vo.getSaleRoomAmount())));
							}
						}
					}
				}else {
					// A line is added only when the room amount exceeds the plan total and the
					// edited row was found among the active lines. An overshoot on a non-loan edit
					// is left as it is.
					if(vo.getSaleRoomAmount().compareTo(sumPlan)==1&&editItem!=null) {
						//增加新的行
						SubscribeVLineVO line=(SubscribeVLineVO)this.createNewDetailValueObject(getMClass(new SubscribeVLineVO().getMClassCode()));
						line.setOid(ObjectIdGenerator.generateId(org.evlaren.core.controller.ServiceContext._singleton().getConnection(this.getLoginNo())));
						// The new line takes the current highest index among active lines.
						// maxIndex starts at 1, so with no higher index the new line gets index 1.
						line.setIndex(maxIndex++);
						line.setPeriods("");
						line.setMoneyName(editItem.getMoneyName());
						line.setOprStatus((short) 1);
						line.setStatus((short) 3);
						line.setCreateTime(new Timestamp(System.currentTimeMillis()));
						line.setEditStatus("新建");
						line.setPlanDate(editItem.getPlanDate());
						line.setAmount(vo.getSaleRoomAmount().subtract(sumPlan));
						vo.getSubscribeVLine().add(line);
					}
				}
			}
		}

		addInitData("returnValue", true);
	}

}
