/*
 * Turns finance value objects into bill maps and sends them as XML to an external SOAP vendor
 * service, and checks codes against that service before sending. Callers pass a FinanceMessage to
 * send, which dispatches on its type: to a bill builder followed by an insert call, to a withdraw
 * call for each comma-separated bill number, or to checkCondition, which calls checkDataCode for
 * each code. Every value is read through getProperty, which returns null instead of throwing. The
 * SOAP port is created once from the url that setArgs (or setOwner) stores, so arguments must be
 * set before the first remote call.
 */
package org.evlaren.messagecenter.engine.fushikang;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.xml.XMLSerializer;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.messagecenter.engine.finance.IFinanceEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.system.user.vo.UserVO;
import org.tempuri.VendorServiceSoap;
import org.tempuri.VendorServiceSoapProxy;

public class Engine extends MessageEngine implements IFinanceEngine {
	/**
	 * Reads "xml" and "billno" from the map. A failing port call never throws here: rs becomes an
	 * error label followed by the exception message, so the caller always gets text. The result is
	 * "success" only on an exact match, otherwise the service's raw reply, which may be null.
	 */
	private Object insertAp(Map map) throws MessageException{
		String rs=null;
		
		try {
			String xml = (String) map.get("xml");
			String billno = (String) map.get("billno");
			System.out.println(xml+"\n"+billno);
			rs=getPort().insertAp(xml, billno);
		} catch (Exception e) {
			e.printStackTrace();
			rs="抛转接口出现异常:"+e.getMessage();
		}
		System.out.println("insertAp result==>>" + rs);
		System.err.println("insertAp result==>>" + rs);
		if("success".equals(rs)){
			return "success";
		}else{
			return rs;
		}
	}
	/**
	 * Unlike insertAp, an exception leaves rs null. The reply is then reduced to "success" or
	 * "fail" by a substring test, so "success:ok" gives "success" and a null reply gives "fail".
	 */
	private Object backFrmAp(Map map) throws MessageException{
		String rs=null;
		
		try {
			String corpno = (String) map.get("corpno");
			String billno = (String) map.get("billno");
			System.out.println(corpno+"\n"+billno);
			rs=getPort().backFrmAp(corpno, billno);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("backFrmAp result==>>" + rs);
		System.err.print("backFrmAp result==>>" + rs);
		if(rs != null && rs.contains("success")){
			return "success";
		}else{
			return "fail";
		}
	}
	
	/**
	 * Same flow as insertAp, but the bill number is read under "oga01", the key that send fills
	 * for receivable bills.
	 */
	private Object insertAR(Map map) throws MessageException{
		String rs=null;
		
		try {
			String xml = (String) map.get("xml");
			String billno = (String) map.get("oga01");
			System.out.println(xml+"\n"+billno);
			rs=getPort().insertAR(xml, billno);
		} catch (Exception e) {
			e.printStackTrace();
			rs="抛转接口出现异常:"+e.getMessage();
		}
		System.out.println("insertAR result==>>" + rs);
		System.err.println("insertAR result==>>" + rs);
		if("success".equals(rs)){
			return "success";
		}else{
			return rs;
		}
	}
	/**
	 * Same flow as backFrmAp, with the bill number read under "oga01"; any reply not containing
	 * "success" becomes "fail".
	 */
	private Object backFrmAR(Map map) throws MessageException{
		String rs=null;
		
		try {
			String corpno = (String) map.get("corpno");
			String billno = (String) map.get("oga01");
			System.out.println(corpno+"\n"+billno);
			rs=getPort().backFrmAR(corpno, billno);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("backFrmAR result==>>" + rs);
		System.err.print("backFrmAR result==>>" + rs);
		if(rs != null && rs.contains("success")){
			return "success";
		}else{
			return "fail";
		}
	}
	/**
	 * Parses rs as JSON. A code of 0 returns quietly. A code of 1 with isBreak throws and carries
	 * the service's "msg" text. Any other code, or a null rs, throws a generic failure only when
	 * isBreak is set; otherwise the method returns without effect.
	 */
	private void doResult(String msg, String rs, boolean isBreak)
	throws MessageException {
		if (rs != null) {
			Map m = Jacksons.toMap(rs);
			int status = (Integer) m.get("code");
			if (status == 0)
				return;
			else if (status == 1 && isBreak)
				throw new MessageException("向外部系统" + msg + "失败:" + (String) m.get("msg"));
		}
		if (isBreak) {
			throw new MessageException("向外部系统" + msg + "失败");
		}
			
			
	}
	
	/**
	 * Every exception inside the dispatch, including a ClassCastException when the message is not
	 * a FinanceMessage, is caught and turned into an error string. A type that matches no branch
	 * returns null.
	 */
	@Override
	public Object send(IMessage message) throws MessageException {
		String res = null;
		try {
			FinanceMessage fm = (FinanceMessage) message;
			// The builder is chosen by the exact runtime class name of the info object. Any other
			// class returns a prompt text without calling the port, so nothing is sent.
			if ("insertAp".equals(fm.getType())) {
				
				BfpValueObject vo = (BfpValueObject) fm.getInfo();
				String billno = (String) this.getProperty("credentialsCode", vo);
				Map map=new LinkedHashMap<String, String>();
				map.put("billno", billno);
				map.put("corpno", "A086340");//写死的
				Map result=null;
				if ("org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO".equals(vo.getClass().getName())) {
					result =(Map) this.createContractPaymentPlanBill(fm.getInfo());
				}else if ("org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO".equals(vo.getClass().getName())) {
					result =(Map) this.createNoContractPaymentPlanBill(fm.getInfo());
				}else {
					return "请定义抛转对象!";
				}
				// The builders return a NewDataSet that is cast to Map here; it holds "Master" and
				// "Detail" entries.
				String xml = Jacksons.toXml(result);
				map=new LinkedHashMap<String, String>();
				// Jacksons.toXml output gets an XML declaration prepended before it is passed to
				// the port together with the bill number.
				xml="<?xml version=\"1.0\" encoding=\"utf-8\"?>"+xml;
				map.put("xml", xml);
				map.put("billno", billno);
				System.err.println(xml);
				res = (String) this.insertAp(map);
			}
			
			else if ("backFrmAp".equals(fm.getType())) {
				
				BfpValueObject vo = (BfpValueObject) fm.getInfo();
				Map map=new LinkedHashMap<String, String>();
				String billno = (String) this.getProperty("credentialsCode", vo);
				// credentialsCode may hold several bill numbers joined by commas; each is sent
				// separately. res keeps the first "fail", so a later success does not hide an
				// earlier failure.
				if(!StringUtils.isEmpty(billno)){
					// The split does not trim, so "A, B" sends " B" as the second bill number. An
					// empty credentialsCode skips the loop and leaves res null.
					String[] billnos=billno.split(",");
					if(billnos.length>0){
						for(int i=0;i<billnos.length;i++){
							billno=billnos[i];
							map=new LinkedHashMap<String, String>();
							map.put("billno", billno);
							map.put("corpno", "A086340");//写死的
							String r = (String) this.backFrmAp(map);
							if(!"fail".equals(res)){
								res = r;
							}
						}
					}
					
				}
				
			}
			
			else if ("checkCondition".equals(fm.getType())) {
				// res becomes the first validation message, or null when every check passes.
				BfpValueObject vo = (BfpValueObject) fm.getInfo();
				res = this.checkCondition(vo);
			}else if ("supplyDeptCode"==fm.getType() || "supplyVendorCode"==fm.getType() || "supplyAccountTypeCode" == fm.getType()) {
				// 不做处理
			}
			
			else if ("insertAR".equals(fm.getType())) {
				
				// No class check is made here; every insertAR message goes through
				// createFinanceCollectBill, and the bill number travels under "oga01".
				BfpValueObject vo = (BfpValueObject) fm.getInfo();
				String billno = (String) this.getProperty("credentialsCode", vo);
				Map result=null;
				result =(Map) this.createFinanceCollectBill(vo);
				String xml = Jacksons.toXml(result);
				Map map=new LinkedHashMap<String, String>();
				xml="<?xml version=\"1.0\" encoding=\"utf-8\"?>"+xml;
				map.put("xml", xml);
				map.put("oga01", billno);
				res = (String) this.insertAR(map);
			}
			
			else if ("backFrmAR".equals(fm.getType())) {
				
				// Mirrors the backFrmAp branch: each comma-separated number is sent on its own
				// under "oga01", and the first "fail" is kept.
				BfpValueObject vo = (BfpValueObject) fm.getInfo();
				Map map=new LinkedHashMap<String, String>();
				String billno = (String) this.getProperty("credentialsCode", vo);
				if(!StringUtils.isEmpty(billno)){
					String[] billnos=billno.split(",");
					if(billnos.length>0){
						for(int i=0;i<billnos.length;i++){
							billno=billnos[i];
							map=new LinkedHashMap<String, String>();
							map.put("oga01", billno);
							map.put("corpno", "A086340");//写死的
							String r = (String) this.backFrmAR(map);
							if(!"fail".equals(res)){
								res = r;
							}
						}
					}
					
				}
			}
			
		
		} catch (Exception e) {
			e.printStackTrace();
			res="抛转接口send方法出现异常:"+e.getMessage();
		}
		return res;
	}
	
	/**
	 * Picks one of three port calls by type, each with the fixed corpno value. An unknown type
	 * leaves result null and skips the remote call.
	 */
	public String checkDataCode(String code,String type) throws BfpException {
		String result = null;
		XMLSerializer xmlSerializer = new XMLSerializer();
		try {
			
			if (type.equals("supplyDeptCode")) {
				result = getPort().supplyDeptCode(code, "A086340");
			} else if (type.equals("supplyVendorCode")) {
				result = getPort().supplyVendorCode(code, "A086340");
			} else if (type.equals("supplyAccountTypeCode")) {
				result = getPort().supplyAccountTypeCode(code, "A086340");
			}
			
			System.out.println(result);
		} catch (RemoteException e)
		 {
			// The fixed interface-error text returned here is matched by checkCondition to tell a
			// service failure apart from an invalid code.
			e.printStackTrace();
			System.out.println("财务接口地址:"+getProperty("_endpoint", getPort())+" ,校验接口出现异常!,可能是地址配置不正确!");
			return "财务接口出现异常,请核实!";
		}
		// XMLSerializer reads the XML reply into JSON. A first element that is a JSONObject with a
		// "code" entry means "success"; one without it, or any other kind of element, means
		// "fail"; an empty or null array returns null.
		JSONArray arr = (JSONArray) xmlSerializer.read(result);

		if (arr != null && arr.size() > 0) {
			Object item = arr.get(0);
			System.out.print(item.getClass());
			if (item instanceof JSONObject) {
				if (((JSONObject) item).get("code") == null) {
					return "fail";
				} else {
					return "success";
				}
			} else {
				return "fail";
			}
		}
		
		return null;

	}
	
	/**
	 * Validation depends on the runtime class name, and three classes are handled. Each check
	 * returns its message at the first failure. A class outside the three skips every check and
	 * returns null, the same as a pass.
	 */
	public String checkCondition(Object vo) throws BfpException {
		if ("org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO".equals(vo.getClass()
				.getName())) {
			// getProperty also returns null when the OGNL path cannot be resolved, so a broken
			// path reads as an empty field.
			if (this.getProperty("costCode", vo) == null) {
				return "费用代码不可为空,请核实!";
			}
			String code = (String)this.getProperty("costCode", vo);
			// Only this first lookup passes the interface-error text through unchanged; later
			// checks map every non-success reply to an invalid-code message.
			String res = checkDataCode(code, "supplyDeptCode");
			if (!"success".equals(res)) {
				if ("财务接口出现异常,请核实!".equals(res)) {
					return "财务接口出现异常,请核实!";
				}
				return "费用代码无效,请核实!";
			}
			
			if (this.getProperty("costCode", vo) == null) {
				return "费用代码不可为空,请核实!";
			}
			String code1 = (String)this.getProperty("costCode", vo);
			String res1 = checkDataCode(code1, "supplyDeptCode");
			if (!"success".equals(res1)) {
				return "费用代码无效,请核实!";
			}

			if (this.getProperty("contract.partB.code", vo) == null) {
				return "供应商编码不可为空,请核实!";
			}
			String code2 = (String)this.getProperty("contract.partB.code", vo);
			String res2 = checkDataCode(code2, "supplyVendorCode");
			if (!"success".equals(res2)) {
				return "供应商编码无效,请核实!";
			}
			
			// Lines with oprStatus 3 are skipped. On every other line the account type and the
			// name come from projectSubject when it is set, otherwise from companySubject. Each
			// such line needs a non-empty account type that the service accepts and a non-null
			// taxs.
			Collection lines = (Collection)this.getProperty("contractPaymentPlanVSubjectLine", vo);
			if(lines==null || lines.isEmpty()){ 
				return "科目明细行不能为空!";
			}
			Iterator it=lines.iterator();
			String acctType = null;
			BfpValueObject line=null;
			
			while(it.hasNext()){
				line=(BfpValueObject)it.next();
				if(line.getOprStatus()==3){
					continue;
				}
				acctType=(String)(this.getProperty("projectSubject", line)!=null?
						this.getProperty("projectSubject.shareTypeID.acctCode", line):
							this.getProperty("companySubject.shareTypeID.acctCode", line));
				String name = (String)(this.getProperty("projectSubject", line)!=null?
						this.getProperty("projectSubject.name", line):
							this.getProperty("companySubject.name", line));
				if(StringUtils.isEmpty(acctType)){
					return "明细行中的"+name+"科目的账款类别编码不可为空,请核实!";
				}else{
					String res3 = checkDataCode(acctType, "supplyAccountTypeCode");
					if (!"success".equals(res3)) {
						return "明细行中的"+name+"科目的账款类别编码无效,请核实!";
					}
				}
				if (this.getProperty("taxs", line) == null) {
					return "科目明细行中的"+name+"科目的税种不能为空!";
				}
			}
		}else if ("org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO".equals(vo.getClass()
				.getName())) {
			// Same checks as the contract payment plan branch, but the vendor comes from
			// supplier.code and the lines come from staffApplyLine, using subjectP and subjectC.
			if (this.getProperty("costCode", vo) == null) {
				return "费用代码不可为空,请核实!";
			}
			String code = (String)this.getProperty("costCode", vo);
			String res = checkDataCode(code, "supplyDeptCode");
			if (!"success".equals(res)) {
				if ("财务接口出现异常,请核实!".equals(res)) {
					return "财务接口出现异常,请核实!";
				}
				return "费用代码无效,请核实!";
			}
			
			
			if (this.getProperty("costCode", vo) == null) {
				return "费用代码不可为空,请核实!";
			}
			String code1 = (String)this.getProperty("costCode", vo);
			String res1 = checkDataCode(code1, "supplyDeptCode");
			if (!"success".equals(res1)) {
				return "费用代码无效,请核实!";
			}
			
			if (this.getProperty("supplier.code", vo) == null) {
				return "供应商编码不可为空,请核实!";
			}
			String code2 = (String)this.getProperty("supplier.code", vo);
			String res2 = checkDataCode(code2, "supplyVendorCode");
			if (!"success".equals(res2)) {
				return "供应商编码无效,请核实!";
			}
			
			Collection lines = (Collection)this.getProperty("staffApplyLine", vo);
			if(lines==null || lines.isEmpty()){ 
				return "科目明细行不能为空!";
			}
			Iterator it=lines.iterator();
			String acctType = null;
			BfpValueObject line=null;
			
			while(it.hasNext()){
				line=(BfpValueObject)it.next();
				if(line.getOprStatus()==3){
					continue;
				}
				acctType=(String)(this.getProperty("subjectP", line)!=null?
						this.getProperty("subjectP.shareTypeID.acctCode", line):
							this.getProperty("subjectC.shareTypeID.acctCode", line));
				String name = (String)(this.getProperty("subjectP", line)!=null?
						this.getProperty("subjectP.name", line):
							this.getProperty("subjectC.name", line));
				if(StringUtils.isEmpty(acctType)){
					return "明细行中的  "+name+" 科目的账款类别编码不可为空,请核实!";
				}else{
					String res3 = checkDataCode(acctType, "supplyAccountTypeCode");
					if (!"success".equals(res3)) {
						return "明细行中的"+name+"科目的账款类别编码无效,请核实!";
					}
				}
				if (this.getProperty("taxs", line) == null) {
					return "科目明细行中的"+name+"科目的税种不能为空!";
				}
			}
		}else if ("org.evlaren.contractmanagement.contractregister.vo.ContractVO".equals(vo.getClass()
				.getName())) {
			// Here a missing vendor code throws BfpException with the message instead of returning
			// it.
			if (this.getProperty("partB.code", vo) == null) {
				throw new BfpException("供应商编码不可为空,请核实!");
			}
			String code = (String)this.getProperty("partB.code", vo);
			String res = checkDataCode(code, "supplyVendorCode");
			if (!"success".equals(res)) {
				if ("财务接口出现异常,请核实!".equals(res)) {
					return "财务接口出现异常,请核实!";
				}
				return "供应商编码无效,请核实!";
			}	
			Collection lines = (Collection)this.getProperty("subjectLine", vo);
			if(lines==null || lines.isEmpty()){ 
				return "科目明细行不能为空!";
			}
			Iterator it=lines.iterator();
			String acctType = null;
			BfpValueObject line=null;
			while(it.hasNext()){
				line=(BfpValueObject)it.next();
				if(line.getOprStatus()==3){
					continue;
				}
				acctType=(String)(this.getProperty("projectSubject", line)!=null?
						this.getProperty("projectSubject.shareTypeID.acctCode", line):
							this.getProperty("companySubject.shareTypeID.acctCode", line));
				String name = (String)(this.getProperty("projectSubject", line)!=null?
						this.getProperty("projectSubject.name", line):
							this.getProperty("companySubject.name", line));
				if(StringUtils.isEmpty(acctType)){
					return "明细行中的  "+name+" 科目的账款类别编码不可为空,请核实!";
				}else{
					String res3 = checkDataCode(acctType, "supplyAccountTypeCode");
					if (!"success".equals(res3)) {
						return "明细行中的"+name+"科目的账款类别编码无效,请核实!";
					}
				}
				if (this.getProperty("taxs", line) == null) {
					return "科目明细行中的"+name+"科目的税种不能为空!";
				}
			}
		}

		// return null说明前台提交
		return null;
	}
	
	/**
	 * 生成内部订单付款计划 ContractPaymentPlanVVO -> 应付账款对象
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public Object createContractPaymentPlanBill(Object vo) throws BfpException {
		// Builds the payable bill. The Master map starts with BillNo, then takes codes[i] from the
		// VO path codeValues[i]; for example SettleDeptNo comes from costCode and Payables from
		// noTaxAmount. The fixed finalValues come after. The paired arrays must keep the same
		// length and order. LinkedHashMap keeps keys in insertion order.
		NewDataSet newDataSet = new NewDataSet();
		// 生成主表信息
		Map info = new LinkedHashMap<String,Object>();
		// 临时代码变量
		String[] codes = new String[] { "SettleDeptNo", "BillDate", "Settler", "ReqVendorCode",
				"TaxNo", "TaxRate", "Comments", "CreateUser", "CreaterDept", "ModifyTime",
				"InsTipTopUser", "InsTipTopTime", "Modifier", "Payables", "PayablesTax" };
		String[] codeValues = new String[] { "costCode", "applyDate", "creator.code",
				"contract.partB.code",  "addInfo.tax.code",
				"addInfo.tax.incomeRates", 
				"voucherID",  "creator.code",
				"costCode", "lastUpdTime", "creator.code",
				"lastUpdTime", "creator.code", "noTaxAmount", "inputTax"};

		// 非源单数据,给默认值
		String[] finalCodes = new String[] { "CorpNo", "ExchRate", "Type", "SettleMarker",
				"DdctTaxRate", "OtherDdct", "AdjustDdct", "AdjustAmt", "PayConditions",
				"BillType", "SettleNo", "EffectFlag", "InsTiptop", "WirterFrmVendor"};
		// 非源单数据
		Object[] finalValues = new Object[] { "A086340", 1, "T", "N", 0D, 0D, 0D, 0D,"220", "H",
				null, "N", "Y", "N" };
		
		// 生成抬头信息
		info.put("BillNo", getProperty("credentialsCode", vo));

		for (int i = 0; i < codes.length; i++) {
			info.put(codes[i], getProperty(codeValues[i], vo));
		}

		for (int i = 0; i < finalCodes.length; i++) {
			info.put(finalCodes[i], finalValues[i]);
		}

		//CurrencyPayables的生成,原币合计金额实例
		info.put("Currency", getProperty("addInfo.Currency.name", vo)==null?"RMB":getProperty("addInfo.Currency.name", vo));
		// ExchRate is the fixed 1, so CurrencyPayables is Payables rounded half-up to 2 places;
		// 1234.565 becomes 1234.57. A null Payables becomes the text "null", and BigDecimal
		// rejects it with a NumberFormatException that send catches.
		BigDecimal exchRate = new BigDecimal(info.get("ExchRate")+"");
		BigDecimal payables = new BigDecimal(info.get("Payables")+"");
		BigDecimal result=payables.multiply(exchRate).setScale(2,BigDecimal.ROUND_HALF_UP);
		info.put("CurrencyPayables", result);
		//币别合计乘算出金额
		BigDecimal PayablesTax = new BigDecimal(info.get("PayablesTax")+"");
		BigDecimal currencyTaxNo=PayablesTax.multiply(exchRate).setScale(2,BigDecimal.ROUND_HALF_UP);
		info.put("CurrencyTaxNo", currencyTaxNo);
		//获取明细行中的科目项目账款类别
		Collection lines=(Collection)getProperty("contractPaymentPlanVSubjectLine", vo);
		Iterator it=null;
		String acctType = null;
		BfpValueObject line=null;
		
		// The first pass over a copy of the lines takes the account type of the first line that is
		// not deleted and has a non-empty code. If there is none, the master AcctType is null.
		if(lines!=null && !lines.isEmpty()){
			List  l=new ArrayList(lines);
			it=l.iterator();
			while(it.hasNext()){
				line=(BfpValueObject)it.next();
				if(line.getOprStatus()==3){
					continue;
				}
				acctType=(String)(this.getProperty("projectSubject", line)!=null?
						this.getProperty("projectSubject.shareTypeID.acctCode", line):
							this.getProperty("companySubject.shareTypeID.acctCode", line));
				if(!StringUtils.isEmpty(acctType)){
					break;
				}
			}
		}
		info.put("AcctType", acctType);
		// 生成明细信息
		List lineMaps = new ArrayList();
		// 先设定默认值
		String[] lineFinalCodes = new String[] { "BrandOrSize", "Unit", "ExAcctNo",
				"OtherDdct", "TaxDdct", "PjCode", "SourceItem", "Qty"};
		// Defaults are put first so that the later puts of Unit and Qty replace the values in
		// place; LinkedHashMap keeps a key's original position when it is put again.
		Object[] lineFinalCodeValues =  new Object[] { null, "项", null, 0, 0, null, 0, 1};
		Map lm = null;
		// 直接从1开始
		int index = 1;
		String contractName=(String)getProperty("contract.title", vo);
		String contractCode = (String)getProperty("contract.voucherID", vo);
		
		//获取合同明细行科目项目对象
		Map contractSubjectInfoMap = new HashMap<String,BfpValueObject>();
		// Indexes the contract's subject lines by project or company subject oid so each payment
		// line can find its contract line. When oids repeat, the last line wins.
		Collection contractSubjectLines=(Collection)getProperty("contract.subjectLine", vo);
		it=contractSubjectLines.iterator();
		while(it.hasNext()){
			line=(BfpValueObject)it.next();
			String subjectOid =(String)(this.getProperty("projectSubject", line)!=null?
					this.getProperty("projectSubject.oid", line):
						this.getProperty("companySubject.oid", line));
			contractSubjectInfoMap.put(subjectOid, line);
		}
		it=lines.iterator();
		while (it.hasNext()) {
			line=(BfpValueObject)it.next();
			if(line.getOprStatus()==3){
				continue;
			}
			lm = new LinkedHashMap<String,Object>();
			acctType=(String)(this.getProperty("projectSubject", line)!=null?
					this.getProperty("projectSubject.shareTypeID.acctCode", line):
						this.getProperty("companySubject.shareTypeID.acctCode", line));
			
			// Lines without an account type are skipped before Item is assigned, so numbering
			// stays consecutive: codes [X, empty, Y] give Items 1 and 2.
			if(StringUtils.isEmpty(acctType)){
				continue;
			}
			lm.put("AcctType", acctType);
			lm.put("Item", index);
			index++;
			for (int i = 0; i < lineFinalCodes.length; i++) {
				lm.put(lineFinalCodes[i], lineFinalCodeValues[i]);
			}
			// 合同单号
			lm.put("CollarNo", contractCode);
			// 合同名称
			lm.put("ServiceContract", contractName);
			// 订单单号
			lm.put("BillNo", getProperty("BillNo", info));
			// 成本部门单号
			lm.put("CostDeptNo", getProperty("SettleDeptNo", info));
			// 品名
			lm.put("Product", this.getProperty("projectSubject", line)!=null?
					this.getProperty("projectSubject.name", line):
						this.getProperty("companySubject.name", line));
			// 币别,取头上面的资料
			lm.put("Currency", getProperty("Currency", info));
			// 原币合计金额,取noTaxAmount字段
			BigDecimal noTaxAmount = (BigDecimal) (getProperty("noTaxAmount", line)==null?
					BigDecimal.ZERO:getProperty("noTaxAmount", line));
			lm.put("OriginalAmt",noTaxAmount);
			// 税额
			lm.put("TaxAmt", getProperty("inputTax", line));
			//获取该订单行对应合同的科目行金额
			String subjectOid = (String)(this.getProperty("projectSubject", line)!=null?
					this.getProperty("projectSubject.oid", line):
						this.getProperty("companySubject.oid", line));
			BfpValueObject contractSubjectLine = (BfpValueObject)contractSubjectInfoMap.get(subjectOid);
			// Unit price is the contract line's amount divided by its number (default 1), at 2
			// places half-up; for example 3000 over 3 gives 1000.00. Without a matching contract
			// line the price is the line's own amount.
			BigDecimal price=noTaxAmount;
			//不为null的情况之下,再去计算单价
			if(null!=contractSubjectLine){
				BigDecimal money= (BigDecimal) (getProperty("noTaxAmount", contractSubjectLine)==null?
						BigDecimal.ZERO: getProperty("noTaxAmount", contractSubjectLine));
				BigDecimal number=(BigDecimal) (getProperty("number", contractSubjectLine)==null?
						BigDecimal.ONE: getProperty("number", contractSubjectLine));
				price=money.divide(number, 2, BigDecimal.ROUND_HALF_UP);
			}
			lm.put("Price",price);
			
			// 如果原币合计金额大于单价,那么数量=原币合计金额 除以 单价,如果原币合计金额小于单价,那么,数量=1
			int count=price.signum()==0?1:noTaxAmount.divide(price, 0, BigDecimal.ROUND_HALF_UP).intValue();
			// With no matching contract line, getProperty returns null for the unit, so the
			// default unit stays.
			String unit = (String) (getProperty("measureUnit.name", contractSubjectLine));
			// 如果合同科目行有计量单位,那么取该单位
			if(!StringUtils.isEmpty(unit)){
				lm.put("Unit", unit);
			} 
			lm.put("Qty", count);
			// A count of 0 or 1, such as 400 against 1000.00 (which rounds to 0), is sent as Qty 1
			// with Price set to the full line amount.
			if(count<=1){
				lm.put("Qty", 1);
				lm.put("Price", noTaxAmount);
			}

			lineMaps.add(lm);
		}
		newDataSet.put("Master", info);
		newDataSet.put("Detail", lineMaps);

		return newDataSet;

	}
	
	
	public Object createNoContractPaymentPlanBill(Object vo) throws BfpException {
		
		
		// Same master and detail layout as the contract builder, with different sources: BillDate
		// comes from handleDate, ReqVendorCode from supplier.code, and Comments from voucherID,
		// which moves up to index 4 in both arrays.
		NewDataSet newDataSet = new NewDataSet();
		// 生成主表信息
		Map info = new LinkedHashMap<String,Object>();
		// 临时代码变量
		String[] codes = new String[] { "SettleDeptNo", "BillDate", "Settler", "ReqVendorCode",
				 "Comments", "TaxNo", "TaxRate", "CreateUser", "CreaterDept", "ModifyTime",
				"InsTipTopUser", "InsTipTopTime", "Modifier", "Payables", "PayablesTax" };
		String[] codeValues = new String[] { "costCode", "handleDate", "creator.code",
				"supplier.code",  "voucherID",
				 "addInfo.tax.code", "addInfo.tax.incomeRates",  "creator.code",
				"costCode", "lastUpdTime", "creator.code",
				"lastUpdTime", "creator.code", "noTaxAmount", "inputTax"};

		// 非源单数据,给默认值
		String[] finalCodes = new String[] { "CorpNo", "ExchRate", "Type", "SettleMarker",
				"DdctTaxRate", "OtherDdct", "AdjustDdct", "AdjustAmt", "PayConditions",
				"BillType", "SettleNo", "EffectFlag", "InsTiptop", "WirterFrmVendor"};
		// 非源单数据
		Object[] finalValues = new Object[] { "A086340", 1, "T", "N", 0D, 0D, 0D, 0D,"220", "H",
				null, "N", "Y", "N" };
		
		// 生成抬头信息
		info.put("BillNo", getProperty("credentialsCode", vo));

		for (int i = 0; i < codes.length; i++) {
			info.put(codes[i], getProperty(codeValues[i], vo));
		}

		for (int i = 0; i < finalCodes.length; i++) {
			info.put(finalCodes[i], finalValues[i]);
		}

		// 币别 CurrencyPayables 币别合计金额取表单上的金额
		info.put("Currency",getProperty("addInfo.Currency.name", vo));
		info.put("CurrencyPayables",info.get("Payables"));
		info.put("CurrencyTaxNo",info.get("PayablesTax"));
		
		
		//获取明细行中的科目项目账款类别
		Collection lines=(Collection)getProperty("staffApplyLine", vo);
		Iterator it=null;
		String acctType = null;
		BfpValueObject line=null;
		
		if(lines!=null && !lines.isEmpty()){
			List  l=new ArrayList(lines);
			it=l.iterator();
			while(it.hasNext()){
				line=(BfpValueObject)it.next();
				if(line.getOprStatus()==3){
					continue;
				}
				// This looks up subjectP and subjectC, as the detail loop below does on the
				// same lines.
				acctType=(String)(this.getProperty("subjectP", line)!=null?
						this.getProperty("subjectP.shareTypeID.acctCode", line):
							this.getProperty("subjectC.shareTypeID.acctCode", line));
				if(!StringUtils.isEmpty(acctType)){
					break;
				}
			}
		}
		info.put("AcctType", acctType);
		
		
		// 生成明细信息
		List lineMaps = new ArrayList();
		// 先设定默认值
		String[] lineFinalCodes = new String[] { "BrandOrSize", "Unit", "ExAcctNo",
				"OtherDdct", "TaxDdct", "PjCode", "SourceItem", "Qty"};
		Object[] lineFinalCodeValues =  new Object[] { null, "项", null, 0, 0, null, 0, 1};
		Map lm = null;
		// 直接从1开始
		int index = 1;

		// Each line keeps Qty 1 and the default unit. Price and OriginalAmt both take the line's
		// noTaxAmount, and CollarNo takes the header voucherID.
		it=lines.iterator();
		while (it.hasNext()) {
			line=(BfpValueObject)it.next();
			if(line.getOprStatus()==3){
				continue;
			}
			lm = new LinkedHashMap<String,Object>();
			acctType=(String)(this.getProperty("subjectP", line)!=null?
					this.getProperty("subjectP.shareTypeID.acctCode", line):
						this.getProperty("subjectC.shareTypeID.acctCode", line));
			
			if(StringUtils.isEmpty(acctType)){
				continue;
			}
			lm.put("AcctType", acctType);
			lm.put("Item", index);
			index++;
			for (int i = 0; i < lineFinalCodes.length; i++) {
				lm.put(lineFinalCodes[i], lineFinalCodeValues[i]);
			}
			// 合同单号
			lm.put("CollarNo", getProperty("voucherID", vo));
			// 合同名称
			lm.put("ServiceContract",  getProperty("moneyName.name", line));
			// 订单单号
			lm.put("BillNo", getProperty("BillNo", info));
			// 成本部门单号
			lm.put("CostDeptNo", getProperty("SettleDeptNo", info));
			// 品名
			lm.put("Product", this.getProperty("subjectP", line)!=null?
					this.getProperty("subjectP.name", line):
						this.getProperty("subjectC.name", line));
			// 币别,取头上面的资料
			lm.put("Currency", getProperty("Currency", info));
			// 原币合计金额,取noTaxAmount字段
			lm.put("OriginalAmt",  getProperty("noTaxAmount", line));
			// 税额
			lm.put("TaxAmt", getProperty("inputTax", line));
			// 单价取noTaxAmount字段
			lm.put("Price",getProperty("noTaxAmount", line));

			lineMaps.add(lm);
		}
		newDataSet.put("Master", info);
		newDataSet.put("Detail", lineMaps);

		return newDataSet;

	}

	/**
	 * 生成财务应收账款 FinanceCollectVO -> 财务模块中的应收账款单
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public Object createFinanceCollectBill(Object vo) throws BfpException {
		// Builds the receivable bill in the same way from paired arrays. The header number goes
		// under "oga01", matching the key send uses for the bill number, and the fixed values
		// follow.
		NewDataSet newDataSet = new NewDataSet();
		// 生成主表信息
		Map info = new LinkedHashMap<String,Object>();
		// 临时代码变量
		String[] codes = new String[] { "oga14", "ogauser", "ogadatetime", "oga011",
				"oga02", "oga03", "oga11", "oga12", "oga15",
				"oga50", "oga53", "ogagrup" };
		String[] codeValues = new String[] { "creator.code", "creator.code", "lastUpdTime",
				"voucherID", "voucherDate", "currentAccount.code","voucherDate","voucherDate",
				"costCode", "sumAmount", "sumAmount",  "costCode"};

		// 非源单数据,给默认值
		String[] finalCodes = new String[] { "oga21", "oga211", "corpno", "oga00",
				"oga161", "oga162", "oga163", "oga31", "oga32", "ogaconf",
				"oga212", "oga213", "oga49", "oga52", "oga54", "Currency", "oga13"};
		// 非源单数据
		Object[] finalValues = new Object[] {null,null,"A086340","14",0,100,0,"CIF","220","Y","X","Y",0,0,0,"RMB","A006"};
		
		// 生成抬头信息
		info.put("oga01", getProperty("credentialsCode", vo));

		for (int i = 0; i < codes.length; i++) {
			info.put(codes[i], getProperty(codeValues[i], vo));
		}

		for (int i = 0; i < finalCodes.length; i++) {
			info.put(finalCodes[i], finalValues[i]);
		}

		// 生成明细信息
		List lineMaps = new ArrayList();
		// 先设定默认值
		String[] lineFinalCodes = new String[] { "ogb04", "ogb05", "ogb05_fac", "ogb12",
				"ogb15_fac", "ogb16", "ogb18", "ogb22", "ogb31",
				"ogb32", "ogb60", "ogb63", "ogb64"};
		Object[] lineFinalCodeValues =  new Object[] { null, "32", 1, 1, 1, 0, 1, null, null, 1, 0, 0, 0};
		//获取收款明细行
		Collection lines=(Collection)getProperty("financeCollectMakeLine", vo);
		Map lm = null;
		// 直接从1开始
		int index = 1;
		// Every line is included, with no oprStatus filter and no skip. ogb03 numbers lines from
		// 1, ogb01 repeats the header number, and ogb13, ogb14 and ogb14t all take nowPayment.
		Iterator it=lines.iterator();
		while (it.hasNext()) {
			Object line=it.next();
			
			lm = new LinkedHashMap<String,Object>();
			lm.put("ogb03",index);
			index++;
			for (int i = 0; i < lineFinalCodes.length; i++) {
				lm.put(lineFinalCodes[i], lineFinalCodeValues[i]);
			}
			
			lm.put("ogb01",getProperty("oga01", info));
			lm.put("ogb06", getProperty("hourseId.code", line));
			lm.put("ogb13", getProperty("nowPayment", line));
			lm.put("ogb14", getProperty("nowPayment", line));
			lm.put("ogb14t", getProperty("nowPayment", line));
			
			lineMaps.add(lm);
		}
		newDataSet.put("Master", info);
		newDataSet.put("Detail", lineMaps);

		return newDataSet;

	}

	/**
	 * Resolves a dotted path one segment at a time, each segment an OGNL expression on the
	 * previous result. For example, "contract.partB.code" reads contract, then partB, then code.
	 * It also works on the bill maps, where OGNL reads map keys.
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");
		try {
			for (String srcstr : srcPropertys) {
				srcVO = Ognl.getValue(srcstr, srcVO);
			}
			srcp = srcVO;
		} catch (OgnlException e1) {
			if (srcVO != null)
				System.out
						.println(this.getClass().getName() + "中" + "getProperty方法出现异常" + "-->"+srcVO.getClass().getName()+"--" + srcProperty);
		} catch (Throwable e) {
		}
		return srcp;

	}

	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);
	}

	public String sendMessage(IMessage message) throws MessageException {
		return null;
	}

	/**
	 * The port is cached after its first creation. A later setArgs that changes url does not
	 * replace it.
	 */
	private VendorServiceSoap service = null;

	private VendorServiceSoap getPort() {
		if (service == null)
			service = new VendorServiceSoapProxy(this.url);
		return service;
	}

	/**
	 * Sending is enabled only while a url has been set.
	 */
	public boolean isEnable() {
		if (this.url != null)
			return true;
		return false;
	}

	/**
	 * sysname defaults to "RIM" unless the "sysname" argument overrides it. services is filled
	 * from the comma-separated "services" argument.
	 */
	private String url = null;
	private String sysname = "RIM";
	private List services = null;

	private Map<String, String> args = null;

	private IFinanceEngine owner = null;

	/**
	 * Copies the owner's arguments only when this engine has none yet. When that copy happens,
	 * owner must be non-null.
	 */
	public void setOwner(IFinanceEngine owner) {
		this.owner = owner;
		if (this.getArgs() == null)
			this.setArgs(this.owner.getArgs());
	}

	/**
	 * The map must be non-null. A missing "url" leaves url null and disables the engine. An empty
	 * "services" leaves the previous list in place.
	 */
	public void setArgs(Map<String, String> map) {
		this.args = map;
		url = args.get("url");
		sysname = args.get("sysname") == null ? sysname : args.get("sysname");
		if (!StringUtils.isEmpty(args.get("services")))
			services = Arrays.asList(args.get("services").split(","));
	}

	@Override
	public Map<String, String> getArgs() {
		return this.args;
	}

	public IMessage saveMessage(IMessage message) throws MessageException {
		return message;
	}

	public void removeMessage(IMessage message) throws MessageException {
		message.isPersistence();
	}

	/**
	 * Receiving is not supported in this engine; both receive forms return null.
	 */
	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	public IMessage receive(IMessage dest, long timeout)
			throws MessageException {
		return null;
	}

	public void receiveAsyn(IMessageListener listener) throws MessageException {

	}

	public void closeReceiver() {

	}
	/**
	 * Accepts any IMessage, but send still casts to FinanceMessage, so passing this check does not
	 * ensure send's cast succeeds.
	 */
	public void checkMessageClass(Object message) throws MessageException {
		if (!(message instanceof IMessage))
			throw new MessageException("消息接口类型不匹配");
	}
	/**
	 * Always throws, so no listener is ever accepted.
	 */
	public void checkListenerClass(Object listener) throws MessageException {
		throw new MessageException("消息集成不支持异步监听");
	}
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	public Object InvokeCtrlService(String serviceCode,List paramList) throws MessageException {
		return InvokeCtrlService(null,serviceCode, paramList);
	}

	/**
	 * Wraps the invoker's BfpException in MessageException, so callers deal with a single
	 * exception type.
	 */
	public Object InvokeCtrlService(String activityCode,String serviceCode, List paramList) throws MessageException {
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode,serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	/**
	 * Installs a default admin user under a fixed login number only when the current context has
	 * none. An existing login is left alone, so repeated calls have no further effect.
	 */
	public  void initThreadLocal(){
			String logInNo=ServiceContext._singleton().getLogInNo();
			if(logInNo==null){
				logInNo="admin:financeMessage";
				UserVO user=new UserVO();
				user.setOid("_DefaultUserOID001");
				user.setCode("admin");
				user.setName("admin");
				ServiceContext._singleton().setLogInNo(logInNo);
				ServiceContext._singleton().setUser(logInNo,user);
			}
	}
}
