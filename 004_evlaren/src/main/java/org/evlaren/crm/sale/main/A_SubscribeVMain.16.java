package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MClass;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;

public class A_SubscribeVMain extends PHdVoucherMain implements
		IA_SubscribeVMain {

	@Override
	public void importDataFromExcelHDGridRows() { // 普通导入
		MClass mClass = getMClass();
		Map uniqueKeys = new HashMap();
		String saleVoucherType=getParameter("otherPar");
		if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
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
			String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
			pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				if (fileItemList != null && fileItemList.size() > 0) {
					// 组织成对应的数据
					Map dm = getGridData(mClass, fileItemList);
					if (dm != null) {
						List rows = (List) dm.get(mClass.getCode());
						if (rows != null && !rows.isEmpty()) {//导入模板验证
							Map data = null;
							Iterator it = null;
							String key = null;
							Map templateTypeMap=new HashMap();
							for (int i = 0; i < rows.size(); i++) {
								data = (Map) rows.get(i);
								it = data.keySet().iterator();
								while(it.hasNext()){
									key=(String)it.next();
									if("orderVoucher".equals(key)){
										if(!"1".equals(saleVoucherType)){
											throw new BfpException("请选择小订模板！");
										}
									}else if("subVoucher".equals(key)){
										if(!"2".equals(saleVoucherType)){
											throw new BfpException("请选择认购模板！");
										}
									}else if("saleVoucher".equals(key)){
										if(!"3".equals(saleVoucherType)){
											throw new BfpException("请选择签约模板！");
										}
									}
								}
							}
						}
						if (rows != null && !rows.isEmpty()) { // 识别销售商机
							Map data = null;
							Iterator it = null;
							String key = null;
							String value = null;
							Map rooms = new HashMap();
							String company,project,officeTel,outID,room,voucherId,createTime;
							
							for (Iterator i = rows.iterator(); i.hasNext();) {
								data = (Map) i.next();
								company=(String)data.get("company");
								if(StringUtils.isEmpty(company)){
									i.remove();
									continue;
								}
								
								project=(String)data.get("project");
								officeTel=(String)data.get("officeTel");
								room=(String)data.get("room");
								createTime=(String)data.get("createTime");
								if(!StringUtils.isEmpty(createTime) && createTime.trim().length()< 11){
									data.put("createTime", createTime.trim()+" 00:00:00");
								}
								if(rooms.get(project+"-"+room)!=null){
									throw new BfpException("("+project+"-"+room+")  项目+房号不能重复,请核实!");
								}
								rooms.put(project+"-"+room, project+"-"+room);
								
								String saleOpporunity = (String) data.get("saleOpporunity");
								// 识别销售商机
								outID = data.get("outID") == null ? "" : data.get("outID").toString();
								voucherId = null;
								if (!StringUtils.isEmpty(outID)&& outID.contains(";")) {
									
									voucherId = SaleManagementUtils.getSaleOppVoucherID(outID.split(";")[1]);
								}
								if (StringUtils.isEmpty(voucherId)) {//根据公司、项目和客户名称识别销售商机
									// 单引号转义，防止导入内容破坏SQL
									String sql="select sale.fVoucherId voucherId from tsaleopporunity sale left join TCUSTOMER cus on sale.FCUSTOMER=cus.fOid "
											+" left join tproject project on project.fOid=sale.FPROJECT "
											+"\tleft join TORGUNIT org on org.FOID=sale.fCompanyOid "
											+" where org.fname='"+String.valueOf(company).replace("'", "''")+"' and (project.fname='"+String.valueOf(project).replace("'", "''")+"' or project.FSIMPLENAME='"+String.valueOf(project).replace("'", "''")+"' or sale.fproject is null) "
											+" and cus.fname='"+saleOpporunity.trim().replace("'", "''")+"'"
											+(StringUtils.isEmpty(officeTel)?"":(" and cus.fofficeTel='"+officeTel.replace("'", "''")+"'"));
									List names = findBySQLMap(sql);
									if (names != null && !names.isEmpty()) {
										Map name = (Map) names.get(0);
										if (name != null) {
											voucherId = (String) name.get("voucherId");
										}
									}else{
										System.out.println(project);
									}
								}
								data.put("saleOpporunity", voucherId);
								// 识别营业额1归属
								String staff = "";
								String staffGroup = "";
								Map groups = new HashMap();
								
								int num=0;
								for(it = data.keySet().iterator(); it.hasNext();){
									key=(String)it.next();
									if(key.trim().startsWith("subscribeSalesLine_sale") 
											&& !key.trim().startsWith("subscribeSalesLine_saleGroup")){
										num++;
									}
								}
								for(it = data.keySet().iterator(); it.hasNext();){
									key=(String)it.next();
									if(key.trim().startsWith("subscribeSalesLine_sale")
										&& !key.trim().startsWith("subscribeSalesLine_saleGroup")){
										value = (String) data.get(key);
										if (value != null && !StringUtils.isEmpty(value)) {
											staff = staff + value.trim();
											key = key.replace("subscribeSalesLine_sale","subscribeSalesLine_rate");
											String rate = (String) data.get(key);
											staff=staff+" "
												+ (num>1?(rate+"%,"):"");
										}
									}
									if(key.trim().startsWith("subscribeSalesLine_saleGroup")){
										value = (String) data.get(key);
										if (value != null && !StringUtils.isEmpty(value)) {
											String groupName=value.trim();
											key = key.replace("subscribeSalesLine_saleGroup","subscribeSalesLine_rate");
											String rate = (String) data.get(key);
											if(rate!=null){
												rate=rate.replaceAll("%", "");
											}
											if (StringUtils.isEmpty(rate)) {
												rate = "0";
											}
											if (groups.get(groupName) == null && StringUtils.isNotEmpty(rate)) {
												groups.put(groupName, new BigDecimal(rate));
											}else{
												BigDecimal ra=(BigDecimal)(groups.get(groupName)==null
														?BigDecimal.ZERO:groups.get(groupName));
												ra=ra.add(new BigDecimal(rate));
												groups.put(groupName, ra);
											}
										}
									}
								}
								if (groups != null && !groups.isEmpty()) {
									for(it = groups.keySet().iterator(); it.hasNext();){
										key=(String)it.next();
										BigDecimal value1 = (BigDecimal) groups.get(key);
										staffGroup= staffGroup + key +( groups.keySet().size()>1?(value1+"%,"):"");
									}
								}
								if(!"".equals(staff)){
									if(staff.endsWith(",")){
										staff=staff.substring(0, staff.length()-1);
									}
									data.put("salesDesc", staff);
								}
								if(!"".equals(staffGroup)){
									if(staffGroup.endsWith(",")){
										staffGroup=staffGroup.substring(0, staffGroup.length()-1);
									}
									data.put("saleGroupDesc", staffGroup);
								}
								//根据模板填入业务类型
								data.put("saleVoucherType", SaleVoucherTypeCon.getName(Short.parseShort(saleVoucherType)));
							}
						}
						Map dataMap = new HashMap();
						String editDetailProperty = getEditDetailProperty()
								+ ",propertyOwnerLine";
						String[] linePs = editDetailProperty.split(",");
						if (rows != null) { // 获取每一明细的行数
							Map infos = new HashMap();
							Map parentMap = new HashMap();
							Map item = (Map) rows.get(0);

							Set<String> keys1 = item.keySet();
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
									Integer maxC = (Integer) infos.get(ks[0]
											+ "Max");
									if (maxC == null) {
										maxC = 0;
									}
									if (Integer.valueOf(ks[2]) > maxC) {
										infos.put(ks[0] + "Max",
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
							for (Iterator it = rows.iterator(); it.hasNext();) {
								item = (Map) it.next();

								StringBuilder isb = new StringBuilder();
								for (String pk : pks) {
									isb.append(item.get(pk)).append("-");
								}
								item.put(pUniqueKey, "IMPORT"
										+ isb.substring(0, isb.length() - 1));

								Set<String> parentPs = parentMap.keySet();
								for (String p : parentPs) {
									List list = (List) parentMap.get(p);
									list.add(item.get(p));
								}
								for (String l : linePs) {
									Integer maxC = (Integer) infos.get(l
											+ "Max");
									int isnull = 0;
									if (maxC != null && maxC > 0) {
										Map psm = (Map) infos.get(l);
										Set<String> ps = psm.keySet();
										for (int i = 1; i <= maxC; i++) {
											boolean allEmpty = true;
											for (String p : ps) {
												String k = l + "_" + p + "_"
														+ i;
												if (!"parent".equals(p)
														&& item.get(k) != null
														&& !StringUtils
																.isEmpty(item.get(
																		k)
																		.toString())) {
													allEmpty = false;
													break;
												}
											}
											// 存在真实行
											if (!allEmpty) {
												isnull++;
												for (String p : ps) {
													List list = (List) psm
															.get(p);
													if ("index".equals(p)) {
														list.add(i);
														continue;
													}
													String k = l + "_" + p
															+ "_" + i;
													if ("parent".equals(p)) {
														list.add(item
																.get(pUniqueKey));
														continue;
													}
													list.add(item.get(k));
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
									MClass mcl = getMClass(l);
									List pss = (List) psm.get("parent");
									psm.put("_dataRowCount", pss.size());
									psm.put("_MClassVO", mcl);
									psm.put("_fkCode", pUniqueKey);
									psm.put("_fkDataType", (short) 2);
									psm.put("_fkMClass", mClass);
									dataMap.put(mClass.getCode() + "."
											+ mcl.getCode(), psm);
								}
							}
						}
						handleGetImportDataMap(dataMap);
						String importDataFileRealName = (String) getBfpActivityContext()
								.get("importDataFileRealName");
						dataMap.put("importDataFile", fileItemList);
						dataMap.put("importDataFileRealName",
								importDataFileRealName);
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(dataMap, Map.class));
						paramList.add(new ServiceParam(uniqueKeys, Map.class));
						Map rs = (Map) getServiceInvoker().servcieInvoker(
								getMActivity().getCode(), "importData",
								paramList);
						if (rs != null) {
							sb.append(rs.get("_info"));
						}
					}
				} else {
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
		} else {
			addInitData("errLog", "请设置主表主键,请核实!");
		}
	}
}
