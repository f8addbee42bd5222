package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.io.IOException;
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

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.POpreationMeasureSubjectVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain{
	protected List getDevelopmentMeasureLineList() throws BfpException{
		List list = new ArrayList();
		MeasureSchemeVO msvo = (MeasureSchemeVO)getValueObject();
		Collection coll = msvo.getLine("pMeasureSubject");
		if(coll!=null&&!coll.isEmpty()){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				Map map = new HashMap();
				List mapList = new ArrayList();
				PMeasureSubjectVO pv = (PMeasureSubjectVO)it.next();
				if(pv.getSubjectType()==4){
					if(!"销售所得税".equals(pv.getName())&&!"项目收益".equals(pv.getName())){
						continue;
					}
				}
				map.put("oid", pv.getOid());
				map.put("code", pv.getCode());
				map.put("name", pv.getName());
				if(pv.getSubjectType()==1){
					map.put("subjectType", "成本");
				}else if(pv.getSubjectType()==3){
					map.put("subjectType", "收入");
				}else if(pv.getSubjectType()==4){
					map.put("subjectType", "损益");
				}else if(pv.getSubjectType()==2){
					map.put("subjectType", "税金");
				}
				map.put("structid", pv.getStructId());
				if(pv.isLeaf()){
					map.put("leaf", "是");
				}else{
					map.put("leaf", "否");
				}
				if(pv.getComputingMethod()==0){
					map.put("computingMethod", "");
				}else if(pv.getComputingMethod()==1){
					map.put("computingMethod", "总金额录入");
				}else if(pv.getComputingMethod()==2){
					map.put("computingMethod", "系数*基数");
				}else if(pv.getComputingMethod()==3){
					map.put("computingMethod", "公式");
				}
				mapList.add(map);
				list.add(map);
			}
		}
		if(list!=null){
			Collections.sort(list,new Comparator(){
				public int compare(Object obj1,Object obj2){
					String code1 = (String)((Map)obj1).get("structid");
					String code2 = (String)((Map)obj2).get("structid");
					return code1.compareTo(code2);
				}
				
			});
		}
	  return list;
	}
	protected List getOperationMeasureLineList() throws BfpException{
		List list = new ArrayList();
		MeasureSchemeVO msvo = (MeasureSchemeVO)getValueObject();
		Collection coll = msvo.getLine("pOpreationMeasureSubject");
		if(coll!=null&&!coll.isEmpty()){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				POpreationMeasureSubjectVO pv = (POpreationMeasureSubjectVO)it.next();
				if(pv.getSubjectType()==4){
					if(!"所得税".equals(pv.getName())&&!"资产折旧".equals(pv.getName())){
						continue;
					}
				}
				Map map = new HashMap();
				List mapList = new ArrayList();
				map.put("oid", pv.getOid());
				map.put("code", pv.getCode());
				map.put("name", pv.getName());
				if(pv.getSubjectType()==1){
					map.put("subjectType", "成本");
				}else if(pv.getSubjectType()==3){
					map.put("subjectType", "收入");
				}else if(pv.getSubjectType()==4){
					map.put("subjectType", "损益");
				}else if(pv.getSubjectType()==2){
					map.put("subjectType", "税金");
				}
				map.put("structid", pv.getStructId());
				if(pv.isLeaf()){
					map.put("leaf", "是");
				}else{
					map.put("leaf", "否");
				}
				if(pv.getComputingMethod()==0){
					map.put("computingMethod", "");
				}else if(pv.getComputingMethod()==1){
					map.put("computingMethod", "总金额录入");
				}else if(pv.getComputingMethod()==2){
					map.put("computingMethod", "系数*基数");
				}else if(pv.getComputingMethod()==3){
					map.put("computingMethod", "公式");
				}
				mapList.add(map);
				list.add(map);
			}
		}
		if(list!=null){
			Collections.sort(list,new Comparator(){
				public int compare(Object obj1,Object obj2){
					String code1 = (String)((Map)obj1).get("structid");
					String code2 = (String)((Map)obj2).get("structid");
					return code1.compareTo(code2);
				}
				
			});
		}
	  return list;
	}
	private void openExpressionDefineGuide() throws BfpException{
		
		MeasureSchemeVO msvo =(MeasureSchemeVO)getValueObject();
		JSONArray ja = new  JSONArray(); 
		Collection coll = msvo.getLine("pMeasureSubject");
		if (coll!= null) {
			Iterator sub = coll.iterator();
			while(sub.hasNext()){
				Object menu = sub.next();
				if(menu instanceof ISimpleTreeVO){
					String struId = "";
					struId = ((ISimpleTreeVO)menu).getStruId();
					JSONObject jo = parseZTreeNode(menu,"");
					if(null!=jo){
						ja.add(jo);
					}
				}
			}
		}
		addInitData("treeDatas", ja);
		addInitData("activitycode", "MeasureScheme");
		
	}
	/**根据当前对象创建树对象结构**/
	public JSONObject parseZTreeNode(Object menu,String textName){
		JSONObject jo = new JSONObject();
		if(menu instanceof ISimpleTreeVO){
			String struId = "";
			String oid = "";
			struId = ((ISimpleTreeVO)menu).getStruId();
			oid = ((ISimpleTreeVO)menu).getOid();
			String pstruId = struId.length() > 4 ? struId.substring(0,struId.length()-4) : "";
			String name = struId;
			try{
				textName = StringUtils.isEmpty(textName) ? "name":textName;
				// only a plain property path is evaluated
				if(textName.matches("[\\w$]+(\\.[\\w$]+)*")){
					name = (String)Ognl.getValue(textName, menu);
				}
			}catch(OgnlException ox){};
			jo.put("id", struId);
			jo.put("pId", pstruId);
			jo.put("name", name);
			jo.put("oid", oid);
			jo.put("struId", struId);
			jo.put("isParent", !((ISimpleTreeVO)menu).isLeaf());
		}
		return jo;
	}
	/**是否包含上级节点**/
	public boolean hasParentNode(List treeDatas,String struId){
		boolean hasPNode = true;
		if(!StringUtils.isEmpty(struId) && struId.length() > 4){
			Set nodes = new HashSet();
			for(int i = 0;;i++){
				if(i >= treeDatas.size()) break;
				ISimpleTreeVO tree = (ISimpleTreeVO)treeDatas.get(i);
				if(tree.getStruId().length() < struId.length()
						&& struId.startsWith(tree.getStruId()) 
						){
					nodes.add(tree.getStruId());
				}
			}
			if(nodes.size() > 0){
				for(int i = 0;;i++){
					if(i >= (struId.length()/4-1)) break;
					int self = 4*(i+1);
					String pStru = struId.substring(0, self);
					if(!nodes.contains(pStru)){
						hasPNode =false;
						break;
					}
				}
			}else{
				hasPNode = false;
			}
		}
		return hasPNode;
	}
	
	public JSONArray  getZTreeNodes(String textName)throws BfpException{
		MeasureSchemeVO msvo = (MeasureSchemeVO)getValueObject();
		String struId = getParameter("struId");
		String type=getParameter("type");
		
		Collection coll = null;
		if("1".equals(type)||"2".equals(type)){
			coll = msvo.getLine("pMeasureSubject");
		}else if("3".equals(type)){
			coll = msvo.getLine("pOpreationMeasureSubject");
		}
		if(null==coll){return null;}
		List treeDatas = new ArrayList();
		treeDatas.addAll(coll);
		sortTreeDatas(treeDatas);
		JSONArray ja = new  JSONArray(); 
		if (treeDatas!= null) {
			Iterator sub = treeDatas.iterator();
			while(sub.hasNext()){
				Object menu = sub.next();
				if(menu instanceof ISimpleTreeVO){
					String node = "";
					node = ((ISimpleTreeVO)menu).getStruId();
					if(node.equals(struId) ||
							(menu instanceof MenuVO||menu instanceof OrgUnitVO) && "false".equals(this.getParameter("async"))
  						    && !hasParentNode(treeDatas,node)
  						    ){
						continue;
					}
					
					JSONObject jo = parseZTreeNode(menu,textName);
					if(null!=jo){
						ja.add(jo);
					}
				}
			}
		}
		return ja;
	}
	public void getZTreeNodes() throws BfpException{
	   JSONArray ja =	getZTreeNodes(getParameter("textName"));
		try {
			setAjaxEvent(true);
			if(null!=ja){
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(ja.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void verificationExpress() throws BfpException{
		setUiEvent(true);
		String returnValue="true";
		String express = getParameter("express");
		String productMeasure=getParameter("productMeasure");
		express = express.replace("|", "+");
		Map testMap =new HashMap();
		String type=getParameter("type");
		Collection coll=null;
		
		MeasureSchemeVO msvo =(MeasureSchemeVO)getValueObject();
		
		if("1".equals(type)||"2".equals(type)){
			coll = msvo.getLine("pMeasureSubject");
		}else{
			coll = msvo.getLine("pOpreationMeasureSubject");
		}
		String exps[] = express.trim().split(" ");
		for (int j = 0; j < exps.length; j++) {
			String t = exps[j];
			if("".equals(t)){
				continue;
			}
			//---------------规划指标----------------------
			if(t.startsWith("Ⅰ.")){
				express=express.replace("Ⅰ.建筑面积", "buildArea");
				testMap.put("buildArea",1);
				express=express.replace("Ⅰ.占地面积", "landArea");
				testMap.put("landArea",1);
				
				if("3".equals(type)){
					throw new BizException("运营科目无规划指标："+t);
				}
				else if("2".equals(type)||"1".equals(type)){
					if(t.equals("Ⅰ.建筑面积")||t.equals("Ⅰ.占地面积")){
						if(!StringUtils.isEmpty(productMeasure)&&!productMeasure.equals("1")&&(t.equals("Ⅰ.占地面积"))){
							throw new BizException("无此规划指标："+t);
						}
					}else{
						throw new BizException("无此规划指标："+t);
					}
				}
				
			}
			
			//---------------测算科目----------------------
			if(t.startsWith("Ⅲ.")){
				String t1=t.replace("Ⅲ.", "");
				if(findByName(coll, t1)==null){
					throw new BizException(t+"不是合法的测算科目！");
				}else{
					express=express.replace(t, t1);
					IDetailValueObject idrvo = (IDetailValueObject)findByName(coll, t1);
					if(idrvo!=null){
						String  num=idrvo.getOid();
						List list =  StringUtils.fetchAllString(express, "(^|[\\+\\-\\*\\/\\(\\)\\s])"+t1+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
						Iterator<String> its = list.iterator();
						while(its.hasNext()){
							String testString = its.next();
							String testString2 =testString.replace(t1, num);
							express =express.replace(testString, testString2);
						}
						testMap.put(num,1);
					}
				}
				
			}
			//-----标准参数---------
			if(t.startsWith("Ⅱ.")){
				
				String t1=t.replace("Ⅱ.", "");
				Map map =getInvestpara(type);
				String key=getKeyByValue(map, t1);
				if(StringUtils.isEmpty(key)){
					throw new BizException(t+"不是合法的标准参数！");
				}else{

					List list =  StringUtils.fetchAllString(express, "(^|[\\+\\-\\*\\/\\(\\)\\s])"+t+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
					Iterator<String> its = list.iterator();
					while(its.hasNext()){
						String testString = its.next();
						String testString2 = testString.replace(t, key);
						express =express.replace(testString, testString2);
					}
					
					testMap.put(key,1);
				}
				
			}
		}
		
		//表示百分之
		express=express.replace("%", "/100");
		
		try{
			// only arithmetic over the substituted values may be evaluated
			if(express.matches("(?s).*([@#'\"]|[\\p{L}_$][\\p{L}\\p{N}_$]*\\s*\\().*")){
				throw new IllegalArgumentException("unsupported expression");
			}
			Object obj =  Ognl.getValue(express, testMap);
			if(obj==null){
				returnValue="false";
			}
			if(obj instanceof Boolean){
				returnValue="false";
			}
			
		}catch(Exception e){
			e.printStackTrace();
			returnValue="error";
		}
		if(returnValue.equals("true")){
			if(getParameter("express").contains("Ⅲ.")&&checkIsCycle(coll,this.getDetailValueObject(),getParameter("express"))){
				returnValue="cycleError";
				
			}
		}
		
		
		addInitData("returnValue", returnValue);
		
	}
	private boolean checkIsCycle(Collection<IDetailValueObject> coll, IDetailValueObject idrvo, String formula) throws BfpException {
		
		String exps[] = formula.trim().split(" ");
		
		
		String baseName="";
		String baseOid="";
		String baseExcuteFormular="";
		String struId="";
		
		if(idrvo.getMClassCode().equals("PMeasureSubject")){
			baseName=((PMeasureSubjectVO)idrvo).getName();
			baseOid=((PMeasureSubjectVO)idrvo).getOid();
			struId=((PMeasureSubjectVO)idrvo).getStructId();
		}else{
			baseName=((POpreationMeasureSubjectVO)idrvo).getName();
			baseOid=((POpreationMeasureSubjectVO)idrvo).getOid();
			struId=((POpreationMeasureSubjectVO)idrvo).getStructId();
		}
		
		for (int j = 0; j < exps.length; j++) {
			String t = exps[j];
			if(t.startsWith("Ⅲ.")){
				t=t.replace("Ⅲ.", "");
				if(findByName(coll, t)!=null){
					IDetailValueObject idrvo2 = (IDetailValueObject)findByName(coll, t);
					if(idrvo2!=null){
						if(idrvo2.getOid().equals(baseOid)){
							throw new BizException("该科目计算公式中的科目对应的计算公式包含当前科目，请核实！");
						}
						String struid2=((ISimpleTreeVO)idrvo2).getStruId();
						if(struId.startsWith(struid2)){
							throw new BizException("该科目计算公式中的科目对应的计算公式包含当前科目的父科目，请核实！");
						}
						//继续递归检查引用科目的公式
						
						if(idrvo2.getMClassCode().equals("PMeasureSubject")){
							baseExcuteFormular=((PMeasureSubjectVO)idrvo2).getBaseFormula();
						}else{
							baseExcuteFormular=((POpreationMeasureSubjectVO)idrvo2).getBaseFormula();
						}
						if(baseExcuteFormular!=null){
							if(baseExcuteFormular.contains("Ⅲ.")){
								checkIsCycle(coll, idrvo, baseExcuteFormular);
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	private static Object findByName(Collection coll, String name) {
		if(coll==null){
			return null;
		}
		for(Object o : coll){
			try{
				if(o!=null&&name.equals(Ognl.getValue("name", o))){
					return o;
				}
			}catch(OgnlException e){
			}
		}
		return null;
	}
	public Map getInvestpara(String type) {
		Map map = new HashMap();
		if("1".equals(type)){
			map.put("landCostAmount", "可纳入土地成本金额");
			map.put("premium", "项目溢价");
			map.put("developmentCycle", "开发年度");
			map.put("addedTax", "增值税率");
			map.put("inputTax", "开发成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("a_LevelofPercentageOfCosts", "一级开发收入占成本比例");
			map.put("capital", "资本金");
			map.put("shareholderLoan", "股东借款");
		}else if("2".equals(type)){
			map.put("landCostAmount", "可纳入土地成本金额");
			map.put("premium", "项目溢价");
			map.put("developmentCycle", "开发年度");
			map.put("addedTax", "增值税率");
			map.put("landAddedTax", "土地增值税率");
			map.put("landQuickFactor", "土增税速算扣除系数");
			
			map.put("inputTax", "开发成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("capital", "资本金");
			map.put("shareholderLoan", "股东借款");
			
			map.put("selfHoldingTotalCost", "自持总开发成本");
		}else if("3".equals(type)){
			
			
			map.put("operationCycle", "运营年度");
			
			map.put("addedTax", "增值税率");
			map.put("selfHoldingTotalCost", "自持总开发成本");
			
			map.put("operatingCostEntryTax", "运营成本进项税");
			map.put("financialInterest", "财务利息");
			map.put("residualValue", "房产折旧残值率");
		}
	
		return map;
	}
	public void getInvestmentPara() throws BfpException{
		setUiEvent(true);
		
		String coefficientType=getParameter("coefficientType");
		String result=null;
		
		
		if(coefficientType==null){
		
			addInitData("returnValue", "0.00");
			return;
		}
		if(coefficientType.equals("4")){
			
			result=InvestmentParaUtils.getInstance().deedTax().toString();
		}else if(coefficientType.equals("5")){
			result=InvestmentParaUtils.getInstance().addedTaxAdded().toString();
		}else if(coefficientType.equals("6")){
			result=InvestmentParaUtils.getInstance().propertyTax().toString();
		}else if(coefficientType.equals("7")){
			result=InvestmentParaUtils.getInstance().incomeTax().toString();
		}
		
		if(result==null){
			result="0.00";
		}
		addInitData("returnValue", result);
		
	}
	public static String  getKeyByValue(Map map,Object value ){
		String keys ="";
		for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
			    Map.Entry entry = (Map.Entry) it.next();    
			    Object obj=entry.getValue();
			    if(obj!=null &&obj.equals(value)) {
			      keys=(String) entry.getKey();    
			      break;
			    }    
		}
		
		return keys;
	}
}
