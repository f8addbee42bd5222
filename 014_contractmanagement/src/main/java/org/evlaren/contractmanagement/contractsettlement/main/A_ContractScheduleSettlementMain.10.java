package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.webwork.ServletActionContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class A_ContractScheduleSettlementMain extends ContractBaseMain
		implements IA_ContractScheduleSettlementMain, IPHdVoucherEditMain, IAssignMain {

	public BigDecimal calContractPlanSurplus(ContractSettlementVVO vo, BigDecimal settlementadjustMoney)
			throws BfpException {
		BigDecimal surplus = BigDecimal.ZERO;
		settlementadjustMoney = settlementadjustMoney == null ? BigDecimal.ZERO : settlementadjustMoney;
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if (bookVO != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(bookVO.getOid(), String.class));
			paramList.add(new ServiceParam(null, String.class));
			// contractAmount is not null-guarded here, unlike alterAmount, so a null result from
			// the service stops the subtraction with an exception.
			BigDecimal contractAmount = (BigDecimal) InvokeCtrlService("getContractSignMoneyByContractPlan", paramList);
			List paramList2 = new ArrayList();
			paramList2.add(new ServiceParam(bookVO.getOid(), String.class));
			paramList2.add(new ServiceParam(null, String.class));
			BigDecimal alterAmount = (BigDecimal) InvokeCtrlService("getContractALterVMoneyByContractPlan", paramList2);
			alterAmount = alterAmount == null ? BigDecimal.ZERO : alterAmount;
			BigDecimal contractPlanAmount = (vo.getContractPlan().getAmount() == null)
					? BigDecimal.ZERO
					: vo.getContractPlan().getAmount();

			BigDecimal currAmount = BigDecimal.ZERO;
			String contractOid = vo.getContract().getOid();
			// Single quotes are doubled because the id is concatenated into the HQL literal.
			if (contractOid != null)
				contractOid = contractOid.replace("'", "''");
			String hql = new StringBuilder(
					"select originalAmount from ContractAlterationVVO vo where vo.contract.oid='")
							.append(contractOid)
							.append("' and vo.duty='合同结算' and vo.status<>7")
							.toString();
			// Only the first row is used. If no non-voided settlement alteration exists,
			// currAmount stays zero.
			List rs = (List) InvokeCtrlService("findByHQL", hql, String.class);
			if (rs != null && !rs.isEmpty()) {
				currAmount = (BigDecimal) rs.get(0);
				currAmount = currAmount != null ? currAmount : BigDecimal.ZERO;
			}
			// The plan remainder is plan amount minus (signed money + alteration money excluding
			// this contract's settlement alteration + the adjustment). For example, 1000 - (600 +
			// (150 - 50) + 20) = 280.
			surplus = contractPlanAmount
					.subtract(
							(contractAmount.add(alterAmount.subtract(currAmount)).add(settlementadjustMoney)));

			vo.setContractPlanRemainder(surplus);
		}
		return surplus;
	}

	public void filterContractPlan() throws BfpException, CloneNotSupportedException {
		parseModeal();
		ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
		ContractVO contract = vo.getContract();
		vo.getContractPlan();
		BigDecimal total = BigDecimal.ZERO;

		BigDecimal totalOriginalAmount = BigDecimal.ZERO;
		if (vo != null) {
			clearSubjectAndProAssignLine(vo);
			BigDecimal sumChangeMoney = getTotalOriginalAmount(contract);
			addInitData("totalOriginalAmount", sumChangeMoney);
			BigDecimal contractMoney = (contract.getOriginalEffectiveAmount() == null) ? BigDecimal.ZERO
					: contract.getOriginalEffectiveAmount();
			// Subject lines are rebuilt from the contract's effective amount plus the summed
			// change money.
			BigDecimal sum = sumChangeMoney.add(contractMoney);
			setSubjectLineByContract(vo, sum);
			setPageMoney(vo, sumChangeMoney, contractMoney);

			// This value replaces the sum stored just above. Then, after the branch,
			// "totalOriginalAmount" is set again to zero, so the zero from the last call is what
			// remains in the init data.
			totalOriginalAmount = getContractAmount(contract, (short) 2);
			addInitData("totalOriginalAmount", totalOriginalAmount);
		} else {
			setPageMoney(vo, null, null);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("totalOriginalAmount", total);
		initEditUI();
	}

	public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice,
			BigDecimal number, BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
			throws BfpException {
		assignMoney = (assignMoney == null) ? BigDecimal.ZERO : assignMoney;
		incomeRates = (incomeRates == null) ? BigDecimal.ZERO : incomeRates;
		inputTax = (inputTax == null) ? BigDecimal.ZERO : inputTax;
		// Rounding mode 4 is BigDecimal.ROUND_HALF_UP. The no-tax total is fixed at 2 places
		// before it is shared out.
		BigDecimal noTaxAmount = assignMoney.subtract(inputTax).setScale(2, 4);
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();

		ContractSettlementVVO settle = (ContractSettlementVVO) vo;
		ContractVO contract = settle.getContract();
		ContractSettlementVSubjectLineVO _subject = null;
		Collection<ContractSettlementVSubjectLineVO> subjectLines = settle.getContractSettlementVSubjectLine();
		for (ContractSettlementVSubjectLineVO subject : subjectLines) {
			if (subject.getOid().equals(subjectOid)) {
				_subject = subject;
				break;
			}
		}

		int productNum = 0;
		// productNum counts the comma-separated entries. If it is larger than the number of
		// matched products, n never reaches it and no product takes the remainder.
		productNum = productOids.split(",").length;
		Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationVSubjectLineDataByContract(
				contract, 1);

		Map<String, Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines, _subject);
		if (productData.size() > 0) {
			BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
			Set<Map.Entry<String, Object[]>> set = productData.entrySet();
			Iterator<Map.Entry<String, Object[]>> it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO) objs[2];
				// Products are matched by substring containment of the product name in the
				// comma-joined productOids, so a name that is contained in another selected name
				// also matches.
				if (productOids.contains(product.getName())) {
					totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal) objs[1]);
				}

			}

			int n = 1;
			BigDecimal sumAssignMoney = BigDecimal.ZERO;
			BigDecimal sumContractAssignMoney = BigDecimal.ZERO;
			BigDecimal sumNoTax = BigDecimal.ZERO;
			it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				String productOid = entry.getKey();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO) objs[2];

				if (productOids.contains(product.getName())) {
					BigDecimal _assignMoney = BigDecimal.ZERO;
					BigDecimal price = BigDecimal.ZERO;
					BigDecimal newNumber = (BigDecimal) objs[0];
					BigDecimal noTax = BigDecimal.ZERO;

					// Share in proportion; the last product takes the remainder
					if (n != productNum && isBigDecimalZERO(totalProductAssignMoney)) {

						// Each share is rounded half-up to 2 places, and the last product absorbs
						// the rounding difference. For example, 100.00 split over weights 1,1,1
						// gives 33.33 and 33.33, then 33.34 for the last one.
						_assignMoney = assignMoney
								.multiply((BigDecimal) objs[1])
								.divide(totalProductAssignMoney, 2, 4);
						sumAssignMoney = sumAssignMoney.add(_assignMoney);

						noTax = noTaxAmount
								.multiply((BigDecimal) objs[1])
								.divide(totalProductAssignMoney, 2, 4);
						sumNoTax = sumNoTax.add(noTax);
					} else {
						_assignMoney = assignMoney.subtract(sumAssignMoney);
						noTax = noTaxAmount.subtract(sumNoTax);
					}

					Map map = new HashMap();
					// Tax is derived per product as money minus the no-tax part. Because both are
					// rounded on their own, the per-product tax need not equal inputTax times the
					// weight.
					BigDecimal tax = _assignMoney.subtract(noTax);
					map.put("inputTax", tax);
					map.put("noTaxAmount", noTax);

					if (newNumber != null && newNumber.compareTo(BigDecimal.ZERO) != 0) {
						// The unit price is left at zero when the quantity is null or zero, which
						// avoids dividing by zero.
						price = _assignMoney.divide(newNumber, 2, 4);
					}

					map.put("productStruct", product.getOid());
					map.put("number", newNumber);
					map.put("unitPrice", price);
					map.put("money", _assignMoney);
					comboboxList.add(map);
					n++;
				}
			}
		}
		jsonArray = JSONArray.fromObject(comboboxList);
		// When no product line matched, the generic sharing in the superclass handles the request
		// under the settlement product-assign path.
		if (jsonArray.size() == 0) {
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,
					"contractSettlementVSubjectLine.contractSettlementVProductAssign");
		} else {
			addInitData("returnValue", jsonArray.toString());
		}
	}

	// Returns true when b is non-null and not zero
	public boolean isBigDecimalZERO(BigDecimal b) {
		if (b != null) {
			if (b.compareTo(BigDecimal.ZERO) != 0) {
				return true;
			}
		}
		return false;
	}

	public void checkSubjectByContract() throws BfpException {
		setUiEvent(true);
		parseModeal();
		String info = "";
		ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
				(ProjectVO) vo.getProject());
		// The subject check runs only for settlement types other than 1, and only when unit-price
		// costing is enabled for the company and project. Otherwise an empty string is returned.
		if (vo.getContractSettlementType() != 1 && enableUnitpriceCost) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(vo.getContract(), ContractVO.class);
			paramList.add(param);
			param = new ServiceParam(vo, ContractSettlementVVO.class);
			paramList.add(param);
			info = (String) InvokeCtrlService("checkContractSubjectOther", paramList);
		}
		addInitData("returnValue", info);
	}

	public void changeSettAmount() throws BfpException {
		initEditUI();
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		String exportFileHome = topconfig.getConfigProperty("bfp.transferFileHome");
		String excelFileDir = ServletActionContext.getServletContext().getRealPath("/");
		String grid = getParameter("grid");
		// The "row" grid uses a fixed template file name. Other grids fall back to the superclass
		// export.
		if ("row".equals(grid)) {
			addInitData("exportFilePath", "ContractSettlementTemplate.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}

	public void importDataFromExcelHDGridRows() {
		MClass mClass = getMClass();
		Map uniqueKeys = new HashMap();

		if (StringUtils.isEmpty(getParameter("uniqueKey"))) {
			addInitData("errLog", "请设置主表主键,请核实!");
			return;
		}
		// Each uniqueKey entry has the form "class.property". The part after the last dot becomes
		// the value, keyed by the class path, and entries without a dot are ignored.
		String[] keys = getParameter("uniqueKey").split(",");
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].contains(".")) {
				int pos = keys[i].lastIndexOf(".");
				String k = keys[i].substring(0, pos);
				String v = keys[i].substring(pos + 1);
				uniqueKeys.put(k, v);
			}
		}
		uniqueKeys.put("_alertType_", getParameter("alertType"));

		// If no uniqueKey entry names the main class code, pUniqueKey is null and the replace call
		// throws here, outside the try block.
		String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
		// A '^' inside the main class key separates several key properties.
		pUniqueKey = pUniqueKey.replaceAll("\\^", ",");

		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");
			if ((fileItemList != null) && (fileItemList.size() > 0)) {
				Map dm = getGridData(mClass, fileItemList);
				List rows = (List) dm.get(mClass.getCode());
				Map dataMap = new HashMap();
				String[] linePs = getEditDetailProperty().split(",");
				if (rows != null) {
					Map infos = new HashMap();
					Map parentMap = new HashMap();
					// Column layout is taken from the first row only, so every row is expected to
					// share the same headers.
					Map item = (Map) rows.get(0);
					Set<String> keys1 = item.keySet();
					for (String k : keys1) {
						// Column names of the form line_property_index describe detail-line cells.
						// The highest index for each line is kept under "<line>Max", and every
						// other column is a main-table property.
						String[] ks = k.split("_");
						if (ks.length == 3) {
							Map lm = (Map) infos.get(ks[0]);
							if (lm == null) {
								lm = new HashMap();
								lm.put("parent", new ArrayList());
								lm.put("index", new ArrayList());
								infos.put(ks[0], lm);
							}
							List lps = (List) lm.get(ks[1]);
							if (lps == null) {
								lm.put(ks[1], new ArrayList());
							}

							Integer maxC = (Integer) infos.get(new StringBuilder(String.valueOf(ks[0])).append("Max")
									.toString());
							if (maxC == null) {
								maxC = Integer.valueOf(0);
							}
							if (Integer.valueOf(ks[2]).intValue() > maxC.intValue()) {
								infos.put(new StringBuilder(String.valueOf(ks[0])).append("Max").toString(),
										Integer.valueOf(ks[2]));
							}
						} else {
							List lps = (List) parentMap.get(k);
							if (lps == null) {
								parentMap.put(k, new ArrayList());
							}
						}

					}

					String[] pks = pUniqueKey.split(",");
					pUniqueKey = "addInfo.parent";
					parentMap.put(pUniqueKey, new ArrayList());

					Iterator it = rows.iterator();
					while (it.hasNext()) {
						item = (Map) it.next();

						StringBuilder isb = new StringBuilder();
						for (String pk : pks) {
							isb.append(item.get(pk)).append("-");
						}
						// Each row gets a synthetic parent key, "IMPORT" followed by its key
						// values joined with '-'. Detail lines store this key under "parent" to
						// link back to their row.
						item.put(pUniqueKey,
								new StringBuilder("IMPORT").append(isb.substring(0, isb.length() - 1)).toString());

						Set<String> parentPs = parentMap.keySet();
						String improtDataInfo = "";

						for (String p : parentPs) {
							List list = (List) parentMap.get(p);
							if ("contract".equals(p)) {
								String str = (String) item.get(p);
								if (!StringUtils.isEmpty(str))
									str = str.trim().replace("'", "''");
								// A contract voucher id is resolved to the title of a contract
								// with status 3. When no match is found, the raw cell value is
								// kept.
								String sql = new StringBuilder(
										"select ftitle title from tcontract where fvoucherid='")
												.append(str)
												.append("' and fstatus=3")
												.toString();
								List cons = findBySQLMap(sql);
								if (CollectionUtils.isEmpty(cons)) {
									list.add(item.get(p));
								} else {
									Map con = (Map) cons.get(0);
									String title = (String) con.get("title");
									list.add(title);
								}

							} else {
								list.add(item.get(p));
							}
						}

						for (String l : linePs) {
							Integer maxC = (Integer) infos.get(new StringBuilder(String.valueOf(l)).append("Max")
									.toString());
							if ((maxC != null) && (maxC.intValue() > 0)) {
								Map psm = (Map) infos.get(l);
								Set<String> ps = psm.keySet();
								for (int i = 1; i <= maxC.intValue(); i++) {
									// A detail slot is imported only if at least one of its cells,
									// other than "parent", is non-empty.
									boolean allEmpty = true;
									for (String p : ps) {
										String k = new StringBuilder(String.valueOf(l)).append("_").append(p).append("_")
												.append(i).toString();
										if (("parent".equals(p)) || (item.get(k) == null)
												|| (StringUtils.isEmpty(item.get(k).toString())))
											continue;
										allEmpty = false;
										break;
									}

									if (!allEmpty) {
										for (String p : ps) {
											List list = (List) psm.get(p);
											if ("index".equals(p)) {
												list.add(Integer.valueOf(i));
											} else {
												String k = new StringBuilder(String.valueOf(l)).append("_").append(p)
														.append("_").append(i).toString();
												if ("parent".equals(p))
													list.add(item.get(pUniqueKey));
												else
													list.add(item.get(k));
											}
										}
									}
								}
							}
						}
					}
					// The map keys prefixed with '_' carry metadata for the import service: row
					// count, class, and foreign-key link.
					parentMap.put("_dataRowCount", Integer.valueOf(rows.size()));
					parentMap.put("_MClassVO", mClass);
					parentMap.put("_fkCode", null);
					parentMap.put("_fkDataType", Short.valueOf((short) 2));
					parentMap.put("_fkMClass", null);
					dataMap.put(mClass.getCode(), parentMap);

					for (String l : linePs) {
						Map psm = (Map) infos.get(l);
						if (psm != null) {
							MClass mcl = getMClass(l);
							List pss = (List) psm.get("parent");
							psm.put("_dataRowCount", Integer.valueOf(pss.size()));
							psm.put("_MClassVO", mcl);
							psm.put("_fkCode", pUniqueKey);
							psm.put("_fkDataType", Short.valueOf((short) 2));
							psm.put("_fkMClass", mClass);
							dataMap.put(new StringBuilder(String.valueOf(mClass.getCode())).append(".")
									.append(mcl.getCode()).toString(), psm);
						}
					}
				}

				handleGetImportDataMap(dataMap);
				String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
				dataMap.put("importDataFile", fileItemList);
				dataMap.put("importDataFileRealName", importDataFileRealName);

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(dataMap, Map.class));
				paramList.add(new ServiceParam(uniqueKeys, Map.class));
				Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
				if (rs != null)
					sb.append(rs.get("_info"));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		super.handleGetImportDataMap(dataMap);
		if (dataMap != null) {
			// Imported settlement rows that have no "handlDate" column reuse the "reportDate"
			// values.
			Map map = (Map) dataMap.get("ContractSettlementV");
			if ((map != null) && (!map.containsKey("handlDate"))) {
				List lst = (List) map.get("reportDate");
				map.put("handlDate", lst);
			}
		}
	}
}
