package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.messagecenter.MessageCenter;

public class RIMSaleDomain extends WSBaseDomain{

	public Map loanFormulaInfo(String classCode, Map conds) throws BfpException{
		Map result = new HashMap();
		Map yearMap = null;
		List infos = new ArrayList();
		List yearInfos = new ArrayList();
		DecimalFormat df = new DecimalFormat("0.00");
		double amount = Double.parseDouble((conds.get("amount")==null?"0":conds.get("amount").toString()));
		int year = Integer.parseInt((conds.get("year")==null?"0":conds.get("year").toString()));
		double rate = Double.parseDouble((conds.get("interestRate")==null?"0":conds.get("interestRate").toString()));
		if("0".equals(classCode)){//等额本息
			// 	每月月供额(还款月数,月利率，贷款本金)=贷款本金*月利率*[(1+月利率)^还款月数]÷[(1+月利率)^还款月数-1]
			double yn = Math.pow((1 + rate / 12 / 100),year * 12);
			double interest_total = 10000*(amount * rate / 12 / 100 * (yn / (yn - 1))*year*12 - amount); //还款总利息
			double amount1 = 10000*amount*rate/12/100*yn/(yn-1); //每月还款金额
			double amount4 = 10000*amount; //剩余本金
			result.put("interestTotal", df.format(interest_total));
			for(int i = 0;i < year*12;i++){
				int fmonth = i+1;
				double amount2 = amount4 * rate / 12 / 100;//每月偿还利息=贷款本金×月利率×[(１＋月利率)^还款月数-(1+月利率)^(还款月序号-1)]÷[(１＋月利率)^还款月数－1]
				double amount3 = amount1 - amount2;//每月偿还本金=贷款本金×月利率×(1+月利率)^(还款月序号-1)÷[(１＋月利率)^还款月数－1]
				amount4 = amount4 - amount3;
				if(fmonth == year*12){
					amount4 = 0;
				}
				Map map = new HashMap();
				map.put("month",i%12+1+"月");//月份
				map.put("chbx",df.format(amount1));//偿还本息
				map.put("chlx",df.format(amount2));//偿还利息
				map.put("chbj",df.format(amount3));//偿还本金
				map.put("sybj",df.format(amount4));//剩余本金
				yearInfos.add(map);
			    if(fmonth%12 ==0){
			    	yearMap = new HashMap();
			    	yearMap.put("year", fmonth/12);
			    	yearMap.put("infos", yearInfos);
			    	infos.add(yearMap);
			    	yearInfos = new ArrayList();
			    }
			}
		}else if("1".equals(classCode)){//等额本金
			// 每月月供额=(贷款本金÷还款月数)+(贷款本金-累计已还本金)×月利率
		    double yn = year*12*(1+year*12)/2;
		    double interest_total = 10000*yn*amount*rate/12/100/(year*12); //还款总利息
		    double amount4 = 10000*amount; //剩余本金
			result.put("interestTotal", df.format(interest_total));
			for(int i = 0;i < year*12;i++){
			    double amount1 = 10000*amount/(year*12)+10000*amount*rate/12/100-10000*amount*rate/12/100/(year*12)*i; //每月还款额
				int fmonth = i+1;
				double amount3 = 10000*amount/(year*12);//每月偿还本金=贷款本金÷还款月数
				double amount2 = amount1 - amount3; //每月偿还利息=每月还款额-每月偿还本金
				amount4 = amount4 - amount3;
				if(fmonth == year*12){
					amount4 = 0;
				}
				Map map = new HashMap();
				map.put("month",i%12+1+"月");//月份
				map.put("chbx",df.format(amount1));//偿还本息
				map.put("chlx",df.format(amount2));//偿还利息
				map.put("chbj",df.format(amount3));//偿还本金
				map.put("sybj",df.format(amount4));//剩余本金
				yearInfos.add(map);
			    if(fmonth%12 ==0){
			    	yearMap = new HashMap();
			    	yearMap.put("year", fmonth/12);
			    	yearMap.put("infos", yearInfos);
			    	infos.add(yearMap);
			    	yearInfos = new ArrayList();
			    }
			}
		}
		result.put("infos", infos);
		return result;
	}
	
	/**
	 * 按类型读取或修改员工的推送、微信绑定、计划跟进及销售参数设置
	 */
	public Map settingInfo(String type,Map conds) throws BfpException{
		Map result= new HashMap();
		String staff =(String)conds.get("staff");//自然人员工
		conds.remove("staff");
		String sql = null;
		if("wxBindUserId".equals(type)){
			String openid =(String)conds.get("openid");
			sql = "update TSYSCORESTAFF set fwechatNumber='"+sqlText(openid)+"' where toid='"+sqlText(staff)+"'";
			getBfpDao().executeBySQL(sql, null);
			result.put("oprStatus", "success");
		}else{
			if("init".equals(type)){
				sql = "select top(1) FPUSHABLE as pushable,FPUSHMSG as pushMsg,FPUSHNEWS as pushNews,FPUSHNOTICE as pushNotice,FPUSHWORKFLOWER as pushWorkFlower from TSYSCORESTAFF where toid ='"+sqlText(staff)+"'";
				List ls= getBfpDao().findBySQL(sql, true);
				result.put("pushSetting", ls.get(0));
			}else if("modifyPushId".equals(type)){
				sql = "UPDATE  TSYSCORESTAFF SET FPUSH_ID=null where FPUSH_ID='"+sqlText(conds.get("pushId"))+"'";
				getBfpDao().executeBySQL(sql, null);
				sql = "UPDATE TOP(1) TSYSCORESTAFF SET FPUSH_ID="+(MessageCenter.isPushEnable()?"'"+sqlText(conds.get("pushId"))+"'":null)+",fphoneSystemInfo='"+sqlText(conds.get("systemInfo")==null?"iphone":conds.get("systemInfo"))+"' where TOID='"+sqlText(staff)+"'";
				getBfpDao().executeBySQL(sql, null);
				result.put("oprStatus", "success");
			
			}else if("PlanFollow".equals(type)){
				String oid =(String)conds.get("oid");
				String status = conds.get("status") + "";
				String tableName = (String)conds.get("tableName");
				int s = Integer.valueOf(status);
				if("月度计划".equals(tableName)){
					sql = "UPDATE TOP(1) TMonthPlanAdjustLine SET ffollow="+s+" where fOID='"+sqlText(oid)+"'";
				}else{
					sql = "UPDATE TOP(1) TProjectPlanLine SET ffollow="+s+" where fOID='"+sqlText(oid)+"'";
				}
				getBfpDao().executeBySQL(sql, null);
				result.put("oprStatus", "success");
			}else if("modify".equals(type)){
				Set<String> keys = conds.keySet();
				for(String key:keys){
					if(!isColumnName(key)){
						continue;
					}
					sql = "UPDATE TOP(1) TSYSCORESTAFF SET F"+key+"="+sqlValue(conds.get(key))+" where TOID='"+sqlText(staff)+"'";
					getBfpDao().executeBySQL(sql, null);
				}
				result.put("oprStatus", "success");
			}
			else if("company".equals(type) || "project".equals(type)){
				String opporunityType =(String)conds.get("opporunityType");
				String comOid =(String)conds.get("company");
				String proOid =(String)conds.get("project");
				String paramsTable = "TPROJECTSALEPARAMETER";
				List ls=null;	
				String oppoType = "1";//获得机会类型
				String customerType = "1";//获得默认的客户级别
				if("2".equals(opporunityType)){
					paramsTable = "TRentPropertyConfig";
					if("company".equals(type)){
						sql = "select TOP(1) fallowProjectAccrossCompany as allowSalesMultProject,2 as opporunityType, 0 startDay,1 monthType,CAST(FrentOpporunity AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, fenableMobileNotModify enableMobileNotModify , fenableObtainTypeNotModify enableObtainTypeNotModify"
							+" from TRentPropertyConfig where fCompanyOid ='"+sqlText(comOid)+"' and FPROJECT is null";
					}else{
						sql = "select TOP(1) fallowProjectAccrossCompany as allowSalesMultProject,2 as opporunityType,CAST(FrentOpporunity AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, CAST(fenableMobileNotModify AS INTEGER) enableMobileNotModify , "
							+"CAST(fenableObtainTypeNotModify AS INTEGER) enableObtainTypeNotModify from TRentPropertyConfig where fCompanyOid is not null and FPROJECT ='"+sqlText(proOid)+"'";
					}
				}else{
					if("company".equals(type)){
						sql = "select TOP(1) FALLOWSALEMULTIPROJECT as allowSalesMultProject,FOPPORUNITYTYPE as opporunityType, fsaleReportUpToDay startDay,1 monthType,CAST(FDEFAULTCUSTOMERTYPE AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, fenableMobileNotModify enableMobileNotModify , fenableObtainTypeNotModify enableObtainTypeNotModify"
							+" from TPROJECTSALEPARAMETER where fCompanyOid ='"+sqlText(comOid)+"' and FPROJECT is null";
					}else{
						sql = "select TOP(1) FALLOWSALEMULTIPROJECT as allowSalesMultProject,CAST(FOPPORUNITYTYPE AS INTEGER) as opporunityType,CAST(FDEFAULTCUSTOMERTYPE AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, CAST(fenableMobileNotModify AS INTEGER) enableMobileNotModify , "
							+"CAST(fenableObtainTypeNotModify AS INTEGER) enableObtainTypeNotModify from TPROJECTSALEPARAMETER where fCompanyOid is not null and FPROJECT ='"+sqlText(proOid)+"'";
					}
				}
				
				ls= getBfpDao().findBySQL(sql, true);
				if(ls!=null&&ls.size()>0){
					Map ms = (Map)ls.get(0);
					result.put("isSalesMultProject", "1".equals(""+ms.get("allowSalesMultProject"))?true:false);//是否允许关注多个项目）
					result.put("allowAddOpporunityWhenCustomerIsRepeat", "1".equals(""+ms.get("allowAddOpporunityWhenCustomerIsRepeat"))?true:false);
					result.put("enableMobileNotModify", "1".equals(""+ms.get("enableMobileNotModify"))?true:false);
					result.put("enableObtainTypeNotModify", "1".equals(""+ms.get("enableObtainTypeNotModify"))?true:false);
					oppoType = ms.get("opporunityType")+"";
					customerType =ms.get("customerType")+"";
					Map monthStartDay = new HashMap();
					monthStartDay.put("startDay", ms.get("startDay"));
					monthStartDay.put("monthType", ms.get("monthType"));
					result.put("monthStartDay", monthStartDay);
				}else{
					result.put("isSalesMultProject", false);//是否允许关注多个项目）
					result.put("allowAddOpporunityWhenCustomerIsRepeat", false);
				}
				
				//默认客户级别
				sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='890806241645085302' and fid='"+sqlText(customerType)+"'";
				ls= getBfpDao().findBySQL(sql, true);
				if(ls!=null&&ls.size()>0){
					Map m = (Map)ls.get(0);
					result.put("customerType", m);
				}else{
					sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='890806241645085302' and fid='1'";
					ls= getBfpDao().findBySQL(sql, true);
					result.put("customerType",ls.get(0));
				}
				
				sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='641702211004243701' and fid='"+sqlText(oppoType)+"'";
				ls= getBfpDao().findBySQL(sql, true);
				if(ls!=null&&ls.size()>0){
					Map m = (Map)ls.get(0);
					result.put("opporunityType", m);
				}else{
					sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='641702211004243701' and fid='1'";
					ls= getBfpDao().findBySQL(sql, true);
					result.put("opporunityType",ls.get(0));
				}
				
				//首次到访修改时长
				List firstDateModifys = null;
				if(!StringUtils.isEmpty(proOid)){
					firstDateModifys = getBfpDao().findBySQL("select FALLOWMODIFYCUSTOMERFIRSTDATEOFFSET days from "+paramsTable+" where FPROJECT='"+sqlText(proOid)+"'", true);
				} 
				
				if((firstDateModifys == null || firstDateModifys.isEmpty()) &&  !StringUtils.isEmpty(comOid)){
					firstDateModifys = getBfpDao().findBySQL("select FALLOWMODIFYCUSTOMERFIRSTDATEOFFSET days from "+paramsTable+" where fcompanyOid='"+sqlText(comOid)+"' and FPROJECT is null ", true);
				} 
				
				if(firstDateModifys!= null && !firstDateModifys.isEmpty()){
					Map it = (Map)firstDateModifys.get(0);
					Integer days = (Integer)it.get("days");
					result.put("firstDateModify", days>0);
					//设置天数
					result.put("firstDateModifyDayRange", it.get("days"));
				}else{
					result.put("firstDateModify", false);
					result.put("firstDateModifyDayRange", 0);
				}
			}
		}
		return result;
	}
	
	private static String sqlText(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	
	private static String sqlValue(Object value){
		if(value==null){
			return "null";
		}
		if(value instanceof Number){
			return value.toString();
		}
		return "'"+sqlText(value)+"'";
	}
	
	private static boolean isColumnName(String key){
		if(key==null||key.length()==0){
			return false;
		}
		for(char c:key.toCharArray()){
			if(!((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||c=='_')){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 员工的兼职岗位及任职岗位
	 * @param staffOid String 自然人员工
	 * @return List
	 * @throws BfpException
	 */
	public List selectFirmPosition(String staffOid) throws BfpException{
		List firmPositions = new ArrayList();

		if(!StringUtils.isEmpty(staffOid)){
			String hql = "select partTime.partTimePosition from EmployeeVO EmployeeVO left join EmployeeVO.partTimeInformation partTime"
						 +" where EmployeeVO.oid=? ";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[]{staffOid}, Object[].class));
			List rs = (List)InvokeCtrlService("findByHQL", paramList);
			if(rs!=null)
				firmPositions.addAll(rs);
			
			hql = "select EmployeeVO.firmPosition from EmployeeVO EmployeeVO"
				   +" where EmployeeVO.oid=? ";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[]{staffOid}, Object[].class));
			rs = (List)InvokeCtrlService("findByHQL", paramList);
			if(rs!=null)
				firmPositions.addAll(rs);
		}
		return firmPositions;
	}
	
	
	/**
	 * 查询交易列表，并补充收款信息、交易组及状态颜色
	 */
	public Map findTranscationListData(String schemeCode,
			int currentPage, int pageSize, Map conds) throws BfpException {
		conds.put("_NoDetail", true);
		Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
		Map colors = (Map)uiConfig.get("statusColors");
		if("RowNumberQuery".equals(schemeCode)&&conds.get("sale")!=null){
			conds.put("sales", conds.get("sale"));
		}
		Map result = findDataListByCond(schemeCode, currentPage, pageSize, conds,true,true,true);
		List ls = (List) result.get("dataList");
		if(ls!=null){
			
			for(Iterator<Map> it = ls.iterator();it.hasNext();){
				Map m = it.next();
				if("RowNumberQuery".equals(schemeCode)){
					DecimalFormat   df   =new   DecimalFormat("###,##0.00");
					RowNumberVO vo = new RowNumberVO();
					vo.setOid((String)m.get("oid"));
					List serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(vo,BfpValueObject.class));
					serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
					Map temp = (Map)InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
					BigDecimal surplusAmount = (BigDecimal)(temp.get("surplusAmount"));
					m.put("rowNumberFees", "应收:"+m.get("rowNumberFees")+" 实收:"+surplusAmount);
					/*-----显示交易组------*/
					String saleGroup = (String)m.get("salesGroup");
					if(StringUtils.isEmpty(saleGroup)){
						saleGroup =(String)m.get("saleGroupDesc");
					}
					m.put("batchNumber", m.get("saleDesc")+"("+saleGroup+")"+"    "+m.get("batchNumber"));
				}
				
					if(m.get("saleOpporunityDesc")!=null){
						m.put("saleOpporunity$$customer", m.get("saleOpporunityDesc"));
						m.put("customer$$customer$$name", m.get("saleOpporunityDesc"));
						m.put("customer$$customer", m.get("saleOpporunityDesc"));
					}
					m.put("color", colors.get(m.get("status")));
			}
		}
		return result;
	}
	
	
	/**
	 * 获取工程造价信息
	 */
	public Map getProjectCostData(Map conds) throws BfpException{
		Map result = new HashMap();
		int currentPage =1;
		int pageSize =Integer.MAX_VALUE;
		List ls = findProjectSubjectCostList(currentPage, pageSize, conds);
		double cbAmount =0d;
		double czAmount =0d;
		double planAmount =0d;
		double payAmount =0d;
		for(Iterator it =ls.iterator();it.hasNext();){
			Map m = (Map)it.next();
			BigDecimal cb =(BigDecimal) m.get("cbAmount");
			if(cb==null){
				m.put("cbAmount",BigDecimal.ZERO);
			}else{
				cbAmount=cbAmount+cb.doubleValue();
			}
			BigDecimal cz =(BigDecimal) m.get("czAmount");
			if(cz==null){
				m.put("czAmount",BigDecimal.ZERO);
			}else{
				czAmount=czAmount+cz.doubleValue();
			}
			BigDecimal plan =(BigDecimal) m.get("planAmount");
			if(plan==null){
				m.put("planAmount",BigDecimal.ZERO);
			}else{
				planAmount=planAmount+plan.doubleValue();
			}
			
			BigDecimal pay =(BigDecimal) m.get("payAmount");
			if(pay==null){
				m.put("payAmount",BigDecimal.ZERO);
			}else{
				payAmount=payAmount+pay.doubleValue();
			}
		}
		
		List<String> colors =new ArrayList<String>();
		try {
			Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
			if(uiConfig!=null&&uiConfig.get("subjectColors")!=null){
				colors = (List<String>)uiConfig.get("subjectColors");
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
		int i = 0;
		for(Iterator it =ls.iterator();it.hasNext();){
			Map m = (Map)it.next();
			m.put("color",colors.isEmpty()?null:colors.get(i%colors.size()));
			i++;
			
			BigDecimal cb =(BigDecimal) m.get("cbAmount");
			if(cb.doubleValue()==0d){
				m.put("cbAmount",BigDecimal.ZERO);
				m.put("rate",0);
			}else{
				m.put("cbAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(cb.doubleValue()/10000).setScale(2, 4).doubleValue()));
				m.put("rate",new BigDecimal(cb.doubleValue()*100/cbAmount).setScale(2, 4).doubleValue());
			}
			BigDecimal cz =(BigDecimal) m.get("czAmount");
			if(cz.doubleValue()==0d){
				m.put("czAmount",BigDecimal.ZERO);
			}else{
				m.put("czAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(cz.doubleValue()/10000).setScale(2, 4).doubleValue()));
			}
			BigDecimal plan =(BigDecimal) m.get("planAmount");
			if(plan.doubleValue()==0d){
				m.put("planAmount",BigDecimal.ZERO);
			}else{
				m.put("planAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(plan.doubleValue()/10000).setScale(2, 4).doubleValue()));
			}
			
			BigDecimal pay =(BigDecimal) m.get("payAmount");
			if(pay.doubleValue()==0d){
				m.put("payAmount",BigDecimal.ZERO);
			}else{
				m.put("payAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(pay.doubleValue()/10000).setScale(2, 4).doubleValue()));
			}
		}
		result.put("cbAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(cbAmount/10000).setScale(2, 4).doubleValue())+"万");//成本
		result.put("czAmount", DecimalFormat.getNumberInstance().format(new BigDecimal(czAmount/10000).setScale(2, 4).doubleValue())+"万");//测算
		result.put("planAmount", DecimalFormat.getNumberInstance().format(new BigDecimal(planAmount/10000).setScale(2, 4).doubleValue())+"万");//计划
		result.put("payAmount", DecimalFormat.getNumberInstance().format(new BigDecimal(payAmount/10000).setScale(2, 4).doubleValue())+"万");//已付款
		result.put("subjectList", ls);
		return result;
	}
}
