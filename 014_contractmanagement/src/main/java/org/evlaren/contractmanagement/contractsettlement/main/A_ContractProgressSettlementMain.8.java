package org.evlaren.contractmanagement.contractsettlement.main;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;

public class A_ContractProgressSettlementMain extends ContractBaseMain implements IA_ContractProgressSettlementMain, IAssignMain {

	public void importDataFromExcelHDGridRows() {
		MClass mClass = this.getMClass();
		
		Map uniqueKeys = new HashMap();
		if (!StringUtils.isEmpty(this.getParameter("uniqueKey"))) {
			String[] keys = this.getParameter("uniqueKey").split(",");
			for (int i = 0; i < keys.length; i++) {
				if (keys[i].contains(".")) {
					int pos = keys[i].lastIndexOf(".");
					String k = keys[i].substring(0, pos);
					String v = keys[i].substring(pos + 1);
					uniqueKeys.put(k, v);
				}
			}
			uniqueKeys.put("_alertType_", this.getParameter("alertType"));
			String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
			pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				if (fileItemList != null && fileItemList.size() > 0) {
					Map dm = this.getGridData(mClass, fileItemList);
					List rows = (List) dm.get(mClass.getCode());
					Map dataMap = new HashMap();
					String[] linePs = this.getEditDetailProperty().split(",");
					if (rows != null) {
						Map infos = new HashMap();
						Map parentMap = new HashMap();
						Map item = (Map) rows.get(0);
						Set<String> keys1 = item.keySet();
						// Columns named "line_property_index" belong to detail lines; all others to the main record
						for (String k : keys1) {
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
								Integer maxC = (Integer) infos.get(ks[0] + "Max");
								if (maxC == null) {
									maxC = 0;
								}
								if (Integer.valueOf(ks[2]) > maxC) {
									infos.put(ks[0] + "Max", Integer.valueOf(ks[2]));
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
						for (Iterator it = rows.iterator(); it.hasNext();) {
							item = (Map) it.next();
							StringBuilder isb = new StringBuilder();
							for(String pk : pks){
								isb.append(item.get(pk)).append("-");
							}
							item.put(pUniqueKey, "IMPORT" + isb.substring(0, isb.length()-1));
							
							Set<String> parentPs = parentMap.keySet();
							String improtDataInfo = "";
							
							for (String p : parentPs) {
								List list = (List) parentMap.get(p);
								if("contract".equals(p)){
									String str = (String) item.get(p);
									if(!StringUtils.isEmpty(str)){
										str = str.trim().replace("'", "''");
									}
									String sql = "select ftitle title from tcontract where fvoucherid='"+str+"' and fstatus=3";
									List cons = this.findBySQLMap(sql);
									if (!CollectionUtils.isEmpty(cons)) {
										Map con = (Map) cons.get(0);
										String title = (String) con.get("title");
										list.add(title);
										continue;
									}
								}
								list.add(item.get(p));
							}
							for (String l : linePs) {
								Integer maxC = (Integer) infos.get(l + "Max");
								if (maxC != null && maxC > 0) {
									Map psm = (Map) infos.get(l);
									Set<String> ps = psm.keySet();
									for (int i = 1; i <= maxC; i++) {
										boolean allEmpty = true;
										for (String p : ps) {
											String k = l + "_" + p + "_" + i;
											if (!"parent".equals(p) && item.get(k) != null
													&& !StringUtils.isEmpty(item.get(k).toString())) {
												allEmpty = false;
												break;
											}
										}
										if (allEmpty) {
											continue;
										}
										for (String p : ps) {
											List list = (List) psm.get(p);
											if ("index".equals(p)) {
												list.add(i);
											} else {
												String k = l + "_" + p + "_" + i;
												if ("parent".equals(p)) {
													list.add(item.get(pUniqueKey));
												} else {
													list.add(item.get(k));
												}
											}
										}
									}
								}
							}
						}
						parentMap.put("_dataRowCount", rows.size());
						parentMap.put("_MClassVO", mClass);
						parentMap.put("_fkCode", null);
						parentMap.put("_fkDataType", (short) 2);
						parentMap.put("_fkMClass", null);
						dataMap.put(mClass.getCode(), parentMap);
						for (String l : linePs) {
							
							Map psm = (Map) infos.get(l);
							if (psm != null) {
								MClass mcl = this.getMClass(l);
								List pss = (List) psm.get("parent");
								psm.put("_dataRowCount", pss.size());
								psm.put("_MClassVO", mcl);
								psm.put("_fkCode", pUniqueKey);
								psm.put("_fkDataType", (short) 2);
								psm.put("_fkMClass", mClass);
								dataMap.put(mClass.getCode() + "." + mcl.getCode(), psm);
							}
						}
					}
					handleGetImportDataMap(dataMap);
					String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
					dataMap.put("importDataFile", fileItemList);
					dataMap.put("importDataFileRealName", importDataFileRealName);
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(dataMap, java.util.Map.class));
					paramList.add(new ServiceParam(uniqueKeys, java.util.Map.class));
					Map rs = (Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "importData",
							paramList);
					if (rs != null) {
						sb.append(rs.get("_info"));
					}
				} else {
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				e.printStackTrace();
				
				sb.append(e.getMessage());
			}
			this.addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
			return;
		} else {
			this.addInitData("errLog", "请设置主表主键,请核实!");
		}
	}
}
