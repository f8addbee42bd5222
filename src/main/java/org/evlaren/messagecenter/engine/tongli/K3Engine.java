/*
 * Pushes accounting vouchers from this application to an external finance system's web API and
 * removes them from it, through K3WebService. A "remove" message looks up the posted voucher by
 * its outside id and cancels or deletes it by its review status. Any other message builds a
 * voucher model from the certificate's lines and their source collection lines, and records the
 * JSON in a history table before saving it. Auxiliary-accounting values are resolved per line;
 * customer and room records are looked up locally, then remotely, or created remotely, and the id
 * mapping is stored back. Configuration arrives through setArgs, which must run before the web
 * service is first built.
 */
package org.evlaren.messagecenter.engine.tongli;

import com.kingdee.bos.webapi.entity.RepoRet;
import com.kingdee.bos.webapi.entity.SuccessEntity;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.messagecenter.engine.finance.IFinanceEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.system.user.vo.UserVO;

public class K3Engine extends MessageEngine implements IFinanceEngine {

	/**
	 * Static, so one DAO is looked up once and then shared by every instance, whatever login is
	 * current on later calls.
	 */
	private static IBfpDao bfpDao;

	/**
	 * Held per instance and lazily built from this instance's arguments on the first call to
	 * getWebService.
	 */
	private K3WebService webService;

	/**
	 * Treats a JSON reply with "code" 0 as success and returns quietly. When isBreak is set, a
	 * reply with code 1 throws with the reply's "msg" appended, and any other failure, including a
	 * null reply, throws the plain failure message. With isBreak false, failures are ignored.
	 */
	private void doResult(String msg, String rs, boolean isBreak) throws MessageException {
		if(rs!=null){
			Map m = Jacksons.toMap(rs);
			int status = (int) m.get("code");
			if(status==0) {
				return;
			}else {
				if(status==1 && isBreak) {
					throw new MessageException("向外部系统" + msg + "失败:"+ ((String) m.get("msg")));
				}
			}
		}
		if (isBreak) {
			throw new MessageException("向外部系统" + msg + "失败");
		}
	}
	
	/**
	 * Resolves the "bfpDao" bean for the login number in ServiceContext on the first call only, so
	 * a login must be present by then.
	 */
	public static IBfpDao getBfpDao() {
		if (bfpDao == null) {
			bfpDao = (IBfpDao) (BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					ServiceContext._singleton().getLogInNo()));
		}
		return bfpDao;
	}
	
	/**
	 * Captures the six connection fields at first use; a later setArgs call does not rebuild an
	 * existing service.
	 */
	public K3WebService getWebService() {
		if (webService == null) {
			webService = new K3WebService(appid, secret, acctid, lcid, username, url);
		}
		return webService;
	}

	/**
	 * 同步发送
	 */
	@Override
	public Object send(IMessage message) throws MessageException {
		// An engine with no "url" argument is disabled, so nothing is sent and null comes back.
		if(!isEnable()) return null;
		FinanceMessage financeMessage = (FinanceMessage) message;
		IBfpValueObject certificateEdit = (IBfpValueObject) financeMessage.getInfo();
		if ("remove".equals(financeMessage.getType())) {
			//执行取消/删除凭证
			String ids = (String) getProperty("outId", certificateEdit);
			String voucherOid = (String) getProperty("oid", certificateEdit);
			try {
				List filters = new ArrayList<>();
				// The filter template has one equality condition; FieldName and Value are filled
				// below to match FVOUCHERID against the outside id.
				HashMap ps = (HashMap) Jacksons.toMap("{\"Left\":\"(\",\"FieldName\":\"\",\"Compare\":\"=\",\"Value\":\"\",\"Right\":\")\",\"Logic\":\"AND\"}");
				ps.put("FieldName", "FVOUCHERID");
				ps.put("Value", ids);
				filters.add(ps);
				// Each row holds the requested columns in order, so column 1 is FDocumentStatus.
				// If no row matches, nothing is removed and the method still returns null.
				List queryLists = getWebService().query("GL_VOUCHER", "FVOUCHERID,FDocumentStatus", filters);
				if (queryLists != null && queryLists.size() > 0) {
					List item = (List) queryLists.get(0);
					String ds = (String) item.get(1);
					RepoRet ret = null;
					// A reviewed voucher ("C") goes through remove; any other status goes through
					// delete.
					if ("C".equals(ds)) { // 已审核
						ret = getWebService().remove("GL_VOUCHER", ids, voucherOid);
					} else {// 未审核
						ret = getWebService().delete("GL_VOUCHER", ids, voucherOid);
					}
					
					if(ret==null||!ret.isSuccessfully()) {
						// Thrown inside the try, so the catch below rewraps it as a
						// MessageException with the same text.
						throw new BfpException("财务进行删除凭证失败,请核实!");
					}
				}
			} catch (Exception e) {
				throw new MessageException(e.getMessage());
			}
			return null;
		}
		
		//执行生成新凭证
		String res = null;
		try {
			// Source lines come from one of two places. Either the attached financeVoucher
			// collection, whose first element seeds financeVoucher, or, when that is empty, each
			// comma-separated oid in voucherOids loaded as "<voucherClassCode>VO". In the second
			// case financeVoucher ends as the last one loaded.
			Collection financeVouchers = (Collection) getProperty("financeVoucher", certificateEdit);
			String voucherOids = (String) getProperty("voucherOids", certificateEdit);
			IBfpValueObject financeVoucher = null;
			Collection voucherLines = new ArrayList<>();
			if (financeVouchers != null && financeVouchers.size() > 0) {
				List fs = new ArrayList<>(financeVouchers);
				financeVoucher = (IBfpValueObject) fs.get(0);
				Iterator it = fs.iterator();
				while (it.hasNext()) {
					IBfpValueObject parent = (IBfpValueObject) it.next();
					Collection lines = (Collection) getProperty("saleFinanceCollectMakeLine", parent);
					if(lines!=null) {
						voucherLines.addAll(lines);
					}
				}
			}else {
				if(!StringUtils.isEmpty(voucherOids)) {
					String voucherClassCode = (String) getProperty("voucherClassCode", certificateEdit);
					String[] vs = voucherOids.split(",");
					for(String oid : vs) {
						financeVoucher = getBfpDao().findByPrimaryKey(voucherClassCode + "VO", oid);
						Collection lines = (Collection) getProperty("certificatePayVoucherLines", financeVoucher);
						if(lines!=null) {
							voucherLines.addAll(lines);
						}
					}
				}
			}
			// Indexes source lines by oid so srcVoucherLineOid lookups below skip the database.
			// Rows fetched later are added here too, including null results.
			Map voucherLinesMap = new HashMap<>();
			Iterator it = voucherLines.iterator();
			while (it.hasNext()) {
				IBfpValueObject vline = (IBfpValueObject) it.next();
				voucherLinesMap.put(vline.getOid(), vline);
			}
			Date voucherDate = (Date) getProperty("voucherDate", certificateEdit);
			Collection ls = (Collection) getProperty("certificateEditLine", certificateEdit);
			List lines = new ArrayList<>();
			if (ls != null) {
				lines.addAll(ls);
				// Entries are sorted on their "index" property, which is also the row number
				// quoted in the missing-subject error.
				CollectionUtils.sort(lines, "index",false);
			}
			JSONObject jsonObject = new JSONObject();
			// Header template. The empty fields are filled only for a CertificateEdit; other class
			// codes post the template with blank header fields and no FEntity.
			Map model = Jacksons.toMap("{\n" + 
					"    \"FAccountBookID\": {\n" + 
					"      \"FNumber\": \"\"\n" + 
					"    },\n" + 
					"    \"FDate\": \"\",\n" + 
					"    \"FVOUCHERGROUPID\": {\n" + 
					"      \"FNumber\": \"\"\n" + 
					"    },\n" + 
					"    \"FVOUCHERGROUPNO\": \"\",\n" + 
					"    \"FDocumentStatus\": \"\"\n" + 
					"  }");

			// 凭证单据
			if ("CertificateEdit".equals(certificateEdit.getMClassCode())) {
				Map FAccountBookID = (Map) model.get("FAccountBookID");
				FAccountBookID.put("FNumber", getProperty("financeInterface.name", certificateEdit));
				
				Map FVOUCHERGROUPID = (Map) model.get("FVOUCHERGROUPID");
				FVOUCHERGROUPID.put("FNumber", getProperty("certificateCategory.code", certificateEdit));
				
				model.put("FVOUCHERGROUPNO", getProperty("voucherID", certificateEdit));
				// A null voucherDate throws here and ends up in the error string returned by the
				// catch below.
				model.put("FDate", new  SimpleDateFormat("yyyy-MM-dd").format(voucherDate));
				model.put("FDocumentStatus", "已审核");
				int detailindex = 1;
				// 第四步( 凭证单据)：填充分录信息字段
				if (lines != null && !lines.isEmpty()) {
					List detailItemLists = new ArrayList<>();
					Iterator it1 = lines.iterator();
					while (it1.hasNext()) {
						// A fresh row map for every line keeps values from one entry from leaking
						// into the next. Currency and rate type keep the template's fixed numbers.
						Map row = Jacksons.toMap("{\n" + 
								"        \"FEXPLANATION\": \"\",\n" + 
								"        \"FACCOUNTID\": {\n" + 
								"          \"FNumber\": \"\"\n" + 
								"        },\n" + 
								"        \"FCURRENCYID\": {\n" + 
								"          \"FNumber\": \"PRE001\"\n" + 
								"        },\n" + 
								"        \"FEXCHANGERATETYPE\": {\n" + 
								"          \"FNumber\": \"HLTX01_SYS\"\n" + 
								"        },\n" + 
								"        \"FAMOUNTFOR\": 0,\n" + 
								"        \"FDEBIT\": 0,\n" + 
								"        \"FCREDIT\": 0\n" + 
								"      }");
						
						IBfpValueObject line = (IBfpValueObject) it1.next();
						// 第五步：填充 (分录信息)的-> 【基本信息】
						IBfpValueObject accountSubject = (IBfpValueObject) getProperty("accountSubject", line);
						if (accountSubject == null) {
							throw new BfpException("第" + getProperty("index", line) + "行会计科目不可为空，请核实！");
						}
						
						Map FACCOUNTID = (Map) row.get("FACCOUNTID");
						FACCOUNTID.put("FNumber", getProperty("code", accountSubject));
						// 摘要
						row.put("FEXPLANATION", getProperty("abstractName", line));
						
						BigDecimal credit = (BigDecimal) getProperty("loanAmountLender", line);
						BigDecimal debit = (BigDecimal) getProperty("broAmountLender", line);
						
						//原币金额取凭证行的借贷金额
						
						row.put("FAMOUNTFOR", BigDecimal.ZERO);
						
						// The original-currency amount is the credit if positive, else the debit
						// if positive, else zero. Example: credit 0 and debit 150 give 150; credit
						// -20 with no debit gives 0. FCREDIT and FDEBIT are still copied as they
						// are, nulls and negatives included.
						if(credit!=null && credit.compareTo(BigDecimal.ZERO)>0) {
							row.put("FAMOUNTFOR", credit);
						}else if(debit!=null && debit.compareTo(BigDecimal.ZERO)>0){
							row.put("FAMOUNTFOR", debit);
						}
						
						row.put("FCREDIT", credit);
						// 借方金额  //凭证行金额
						row.put("FDEBIT", debit);
						
						// When a line points at a source line, financeVoucher is replaced below by
						// that line's parent. A line without one keeps the financeVoucher left by
						// the previous line or by the gathering step.
						String srcVoucherLineOid = (String) getProperty("srcVoucherLineOid", line);
						if(!StringUtils.isEmpty(srcVoucherLineOid)) {
							BfpValueObject sl = (BfpValueObject) voucherLinesMap.get(srcVoucherLineOid);
							if(sl==null) {
								// Cached even when null, so a missing row is only queried once per
								// send.
								sl = (BfpValueObject) getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcVoucherLineOid);
								voucherLinesMap.put(srcVoucherLineOid, sl);
							}
							// For a nonzero debit or a negative credit on a sale collect line,
							// follow one more srcVoucherLineOid hop to reach the original
							// deduction line that carries the payment details. A null debit or
							// credit does not count as nonzero or negative.
							if(((debit!=null&&debit.compareTo(BigDecimal.ZERO)!=0)||(credit!=null&&credit.compareTo(BigDecimal.ZERO)<0))
									&&sl!=null&&"SaleFinanceCollectMakeLine".equals(sl.getMClassCode())) {
								//查出原始扣款行,以找到款项信息
								String srcLine = (String) getProperty("srcVoucherLineOid", sl);
								if(!StringUtils.isEmpty(srcLine)) {
									sl = (BfpValueObject) voucherLinesMap.get(srcLine);
									if(sl==null) {
										sl = (BfpValueObject) getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcLine);
										voucherLinesMap.put(srcLine, sl);
									}
								}
							}
							// getProperty returns null on a null sl, so financeVoucher can become
							// null here. The auxiliary lookups below then find none of their
							// objects.
							financeVoucher = (BfpValueObject) getProperty("parent", sl);
							if(financeVoucher!=null) {
								//sl是当前原始明细行
								financeVoucher.setAddInfo("currentSaleFinanceCollectMakeLine", sl);
								financeVoucher.setAddInfo("currentDetailLine", sl);
								// These two properties are what auxiliary types 4 and 5 read in
								// getHsBusinessObject, so they must be set before the auxiliary
								// loop runs.
								setProperty(financeVoucher, "firstBankAccount", getProperty("bankAccount", sl));
								setProperty(financeVoucher, "firstMoneyName", getProperty("moneyName", sl));
							}
						}
						// 辅助核算
						Collection fzs = (Collection) getProperty("accountSubject.auxiliaryLine", line);// 辅助核算
						if (fzs != null && !fzs.isEmpty()) {
							Map FDetailID = new HashMap<>();
							Iterator itt = fzs.iterator();
							while (itt.hasNext()) {
								IBfpValueObject auxiliaryAccountingSetting = (IBfpValueObject) itt.next();
								// 所有辅助项都处理
								Map m = getHsBusinessObject(financeVoucher, auxiliaryAccountingSetting, certificateEdit);
								Map fzz = new HashMap<>();
								fzz.put("FNumber", m.get("code")==null?"":m.get("code"));
								// Keys are the auxiliary settings' codes, so two settings with the
								// same code leave only the later value.
								FDetailID.put(getProperty("code", auxiliaryAccountingSetting), fzz);
							}

							row.put("FDetailID", FDetailID);
						}

						detailItemLists.add(row);
					}
					model.put("FEntity", detailItemLists);
				}
			}

			Map postData = new HashMap<>();
			
			postData.put("Model", model);
			String json = Jacksons.toJson(postData);
			System.out.println("财务接口抛转数据:"+json);
			//记录抛转过的数据
			getBfpDao().executeBySQL("INSERT INTO TCERTIFICATE_TO_HISTORY ([fvoucherOid], [fdata], [fcreateTime]) VALUES (?, ?, ?);", new Object[] {certificateEdit.getOid(),json.toString(),voucherDate});
			
			RepoRet result = getWebService().save("GL_VOUCHER", postData, certificateEdit.getOid());
			System.out.println("财务接口抛转数据结果:"+result);
			JSONObject tag = new JSONObject();
			if(result.isSuccessfully()) {
				tag.put("tag", "抛转凭证成功!");
				// The id of the first saved entity is returned as outId. A later "remove" message
				// reads it back to find this voucher.
				tag.put("outId", result.getResult().getResponseStatus().getSuccessEntitys().get(0).getId());
				res = tag.toString();
			}else{
				tag.put("tag", "抛转凭证失败!");
				res = tag.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Failures are returned as text instead of thrown, so on this path callers see the
			// error only in the return value.
			res = "财务凭证抛转接口出现异常:"+e.getMessage() +",请联系管理员!";
		}
		return res;
	}


	/**
	 * 从一个对象取值
	 */
	protected Object getProperty(String srcProperty,Object srcVO){
		// Walks a dotted path one segment at a time. For example "financeInterface.name" first
		// reads financeInterface from the object, then name from that result. Any failure yields
		// null, including a null object partway along.
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");
		try {
			for(String srcstr : srcPropertys){
				srcVO = Ognl.getValue(srcstr, srcVO);
			}
			srcp = srcVO;
		} catch (OgnlException e) {
			if(srcVO!=null){
				// srcVO has been reassigned by then, so the logged class is that of the object
				// where evaluation stopped.
				System.out.println(getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+srcProperty);
			}
		}catch (Throwable e) {
		}
		return srcp;
	}
	
	public void setProperty(Object object, String property, Object value) {
		try {
			// The property is a single OGNL expression. OGNL errors are only logged, so a failed
			// set leaves the object unchanged without telling the caller.
			Ognl.setValue(property, object, value);
		} catch (OgnlException e) {
			if (object != null) {
				System.out.println(getClass().getName() + "中setProperty方法出现异常-->" + object.getClass().getName() + "--" + property);
			}
		}
	}
	
	/**
	 * 处理不同辅助项的key-value
	 */
	public Map getHsBusinessObject(IBfpValueObject finance, IBfpValueObject auxiliaryAccountingSetting,IBfpValueObject certificateEdit) throws BfpException, Exception {
		// Builds {code, name} for one auxiliary setting by its numeric hsBusinessObject type. Most
		// types read an object from finance, take its code and name, and prefer a matching
		// auxiliaryAccountingLine entry when that entry has a non-empty code. The cast unboxes
		// hsBusinessObject, so the setting must carry one.
		Map m = new HashMap<>();
		String fzCode = (String) getProperty("code", auxiliaryAccountingSetting);
		short hsBusinessObject = (short) getProperty("hsBusinessObject", auxiliaryAccountingSetting);
		// 直接按不同的核算对象处理
		Collection ps = (Collection) getProperty("auxiliaryAccountingLine", auxiliaryAccountingSetting);
		if (hsBusinessObject == Short.valueOf("1").shortValue()) {// 项目
			IBfpValueObject project = (IBfpValueObject) getProperty("project", finance);
			if (project != null) {
				m.put("code", getProperty("code", project));
				m.put("name", getProperty("name", project));
				// 通过值综合处理
				if (ps != null) {
					// Picks the first mapping line whose project.oid equals this project's oid.
					// Only a non-empty code on that line replaces the defaults.
					IBfpValueObject l = (IBfpValueObject) CollectionUtils.fetchFirst(ps, "'" + project.getOid() + "'.equals(project.oid)");
					String code = (String) getProperty("code", l);
					if (l != null && !StringUtils.isEmpty(code)) {
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		} else if (hsBusinessObject == Short.valueOf("2").shortValue()) {// 楼盘
			IBfpValueObject building = (IBfpValueObject) getProperty("room.building", finance);
			if (building != null) {
				m.put("code", getProperty("code", building));
				m.put("name", getProperty("name", building));
				if (ps != null) {
					IBfpValueObject l = (IBfpValueObject) CollectionUtils.fetchFirst(ps, "'" + building.getOid() + "'.equals(building.oid)");
					String code = (String) getProperty("code", l);
					if (l != null && !StringUtils.isEmpty(code)) {
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		} else if (hsBusinessObject == Short.valueOf("3").shortValue()) {// 房号
			IBfpValueObject room = (IBfpValueObject) getProperty("room", finance);
			if (room != null) {
				m.put("code", getProperty("code", room));
				m.put("name", getProperty("name", room));
				if (ps != null) {
					IBfpValueObject l = (IBfpValueObject) CollectionUtils.fetchFirst(ps, "'" + room.getOid() + "'.equals(room.oid)");
					String code = (String) getProperty("code", l);
					if (l != null && !StringUtils.isEmpty(code)) {
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		} else if (hsBusinessObject == Short.valueOf("4").shortValue()) {
			// 银行结算账户
			IBfpValueObject bankAccount = (IBfpValueObject) getProperty("firstBankAccount", finance);
			if (bankAccount != null) {
				// Both code and name take the account number here.
				m.put("code", getProperty("account", bankAccount));
				m.put("name", getProperty("account", bankAccount));
				// 通过值综合处理
				if (ps != null) {
					IBfpValueObject l = (IBfpValueObject) CollectionUtils.fetchFirst(ps, "'" + bankAccount.getOid() + "'.equals(bank.oid)");
					String code = (String) getProperty("code", l);
					if (l != null && !StringUtils.isEmpty(code)) {
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		} else if (hsBusinessObject == Short.valueOf("5").shortValue()) {
			// 币别
			IBfpValueObject moneyName = (IBfpValueObject) getProperty("firstMoneyName", finance);
			if (moneyName != null) {
				m.put("code", getProperty("code", moneyName));
				m.put("name", getProperty("name", moneyName));
				// 通过值综合处理
				if (ps != null) {
					IBfpValueObject l = (IBfpValueObject) CollectionUtils.fetchFirst(ps, "'" + moneyName.getOid() + "'.equals(moneyName.oid)");
					String code = (String) getProperty("code", l);
					if (l != null && !StringUtils.isEmpty(code)) {
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		} else if (hsBusinessObject == Short.valueOf("6").shortValue()) {
			// 业务往来的辅助核算,其他就用业务往来表达键值对即可
			if("FDETAILID__FFLEX6".equals(fzCode)) {//业务往来 
				//优先判断当前行款项是否有支付单位信息
				short collectType = (short) getProperty("collectType", finance);
				String voucherClassCode = getVoucherClassCode(collectType);
				List lists = getBfpDao().findBySQL(
						"select fvoucherOid oid ,'" + voucherClassCode
								+ "' classCode,fpayer name,fpayerId ownerId  "
								+ "from TFINANCECOLLECTVOUCHER_PAY_INFO where fvoucherOid='"
								+ sqlValue(getProperty("voucherOid", finance)) + "' and fpayer='"
								+ sqlValue(getProperty("payer", finance)) + "'", true);
				// The fallback runs only on an empty list, not a null one.
				if (lists != null && lists.isEmpty()) {
					lists = getBfpDao().findBySQL(
							"select oid oid ,classCode classCode,OwnerNames name,ownerIds ownerId  from TFINANCECOLLECTVOUCHER_VIEW where oid='"
									+ sqlValue(getProperty("voucherOid", finance)) + "'",
							true);
				}
				
				if (lists != null && lists.size() > 0) {
					Map item = (Map) lists.get(0);
					//同步到NC系统的客商管理中
					String id = getNcCustomerId(item.get("oid").toString(),item.get("classCode").toString(), 
							getProperty("payer", finance).toString(), 
							item.get("ownerId").toString(),
							certificateEdit);
					m.put("code", id);
				} else {
					throw new BfpException("收款单未关联业务单据，没有找到对应的客商数据不可抛转！");
				}
				
			}else if("FDETAILID__FF100013".equals(fzCode)){// 购方实体
				IBfpValueObject room =(IBfpValueObject) getProperty("room", finance);
				if(room!=null) {
					//房源同步到NC系统中
					String id = getNcRoomId(room,certificateEdit);
					m.put("code", id);
				}else {
					throw new BfpException("收款单未关联业务单据，没有找到对应的客商数据不可抛转！");
				}
			}else {
				// Other type-6 codes take the first configured mapping line's code and name, or
				// empty strings when there are none.
				if (ps.size() > 0) {
					List list = new ArrayList<>(ps);
					String code = (String) getProperty("code", list.get(0));
					m.put("code", getProperty("code", list.get(0)));
					m.put("name", getProperty("name", list.get(0)));
				}else {
					m.put("code", "");
					m.put("name", "");
				}
			}
		}else if (hsBusinessObject == Short.valueOf("9").shortValue()) {// 权属单位
			IBfpValueObject collectUnit = (IBfpValueObject) getProperty("collectUnit", finance);
			if(collectUnit!=null) {
				// Only auxiliary code "0004" is handled for this type; other codes leave the map
				// empty. The party is searched in the provider table first, then in the staff
				// table, where a phone number stands in the taxNo column.
				if("0004".equals(fzCode)) {
					List lists = getBfpDao().findBySQL("SELECT fname name,FREVENUEWORD taxNo from TPROVIDERDIRECTORY where foid='"+sqlValue(collectUnit.getOid())+"'", true);
					if(lists.isEmpty()) {
						lists = getBfpDao().findBySQL("SELECT tname name,fcellPhone taxNo from TSYSCORESTAFF where toid='"+sqlValue(collectUnit.getOid())+"'", true);
					}
					if(lists!=null&&lists.size()>0) {
						Map item = (Map) lists.get(0);
						String taxNo = (String) item.get("taxNo");
						String name = (String) getProperty("name", collectUnit);
						if(StringUtils.isEmpty(taxNo)) {
							throw new BfpException("【"+name + "】客商数据的税号不可为空,请核实！");
						}
						//同步到NC系统的客商管理中
						String id = getNcCustomerId(collectUnit.getOid(),"ProviderDirectory", 
								name, 
								taxNo,
								certificateEdit);
						m.put("code", id);
					} else {
						throw new BfpException("没有找到对应的客商数据不可抛转！");
					}
				}
			}
		} else if (hsBusinessObject == Short.valueOf("10").shortValue()) {// 客商
			/**
			 * 	0001 组织管理 0002 银行管理:这2个是系统级 
			 * 0003 收款依据 0004 款项来源
			 * 	0005收取人 0006票据号
			 */
			m.put("code", getProperty("payer", finance));
			m.put("name", getProperty("payer", finance));
			if("0004".equals(fzCode)) {
				//优先判断当前行款项是否有支付单位信息
				short collectType = (short) getProperty("collectType", finance);
				String voucherClassCode = getVoucherClassCode(collectType);
				List lists = getBfpDao().findBySQL(
						"select fvoucherOid oid ,'" + voucherClassCode
								+ "' classCode,fpayer name,fpayerId ownerId  "
								+ "from TFINANCECOLLECTVOUCHER_PAY_INFO where fvoucherOid='"
								+ sqlValue(getProperty("voucherOid", finance)) + "' and fpayer='"
								+ sqlValue(getProperty("payer", finance)) + "'", true);
				if (lists != null && lists.isEmpty()) {
					lists = getBfpDao().findBySQL(
							"select oid oid ,classCode classCode,OwnerNames name,ownerIds ownerId  from TFINANCECOLLECTVOUCHER_VIEW where oid='"
									+ sqlValue(getProperty("voucherOid", finance)) + "'",
							true);
				}
				
				if (lists != null && lists.size() > 0) {
					Map item = (Map) lists.get(0);
					IBfpValueObject room =(IBfpValueObject) getProperty("room", finance);
					String name = (String) getProperty("payer", finance);
					if(room!=null) {
						//有房源时名称前加房号
						name = getProperty("room.code", finance) + name;
					}
					String id = getNcCustomerId(item.get("oid").toString(),item.get("classCode").toString(), 
							name, 
							item.get("ownerId").toString(),
							certificateEdit);
					m.put("code", id);
				} else {
					throw new BfpException("收款单未关联业务单据，没有找到对应的客商数据不可抛转！");
				}
			}
		} else if (hsBusinessObject == Short.valueOf("11").shortValue()) {// 部门
			IBfpValueObject project = (IBfpValueObject) getProperty("department", finance);
			if (project != null) {
				m.put("code", getProperty("code", project));
				m.put("name", getProperty("name", project));
				// 通过值综合处理
				if (ps != null) {
					IBfpValueObject l = (IBfpValueObject) CollectionUtils.fetchFirst(ps, "'" + project.getOid() + "'.equals(department.oid)");
					String code = (String) getProperty("code", l);
					if (l != null && !StringUtils.isEmpty(code)) {
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		} else if (hsBusinessObject == Short.valueOf("12").shortValue()) {// 业务员

			IBfpValueObject staff = (IBfpValueObject) getProperty("staff", finance);
			if (staff != null) {
				m.put("code", getProperty("code", staff));
				m.put("name", getProperty("name", staff));
				// 通过值综合处理
				if (ps != null) {
					IBfpValueObject l = (IBfpValueObject) CollectionUtils.fetchFirst(ps, "'" + staff.getOid() + "'.equals(staff.oid)");
					String code = (String) getProperty("code", l);
					if (l != null && !StringUtils.isEmpty(code)) {
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}
		// 以exp开头的值按表达式从单据取值
		try {
			// A code such as "exp[room.code]" that is also one of the settings' own codes is
			// turned into "room.code" and evaluated on finance. The name is treated the same way.
			// When no branch filled the map, code is null, the call below throws, and the catch
			// returns the map unchanged.
			String code = (String)m.get("code");
			String name = (String)m.get("name");;
			List settingCodes = CollectionUtils.fetchValues(ps, "code");
			if (code.startsWith("exp") && settingCodes != null && settingCodes.contains(code)) {
				code = code.substring(3).replaceAll("\\[", "").replaceAll("\\]", "");
				m.put("code", Ognl.getValue(code, finance));
				if (name != null) {
					name = (name.startsWith("exp") ? name.substring(3) : name).replaceAll("\\[", "").replaceAll("\\]", "");
					m.put("name", Ognl.getValue(name, finance));
				}
			} else {
				m.put("code", code);
				m.put("name", name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return m;
	}

	/**
	 * Maps collect types to a voucher class name: 1 gives CentralizedChooseHouse, 2 gives
	 * RowNumber, and every other value, 5 to 7 included, gives SubscribeV.
	 */
	public static String getVoucherClassCode(short type) {
		String name = "SubscribeV";
		switch (type) {
		case 1:
			name = "CentralizedChooseHouse";
			break;
		case 2:
			name = "RowNumber";
			break;
		case 5:
			name = "SubscribeV";
			break;
		case 6:
			name = "SubscribeV";
			break;
		case 7:
			name = "SubscribeV";
			break;

		default:
			break;
		}
		return name;
	}
	
	public String getNcCustomerId(String oid,String classCode,String name,String taxPayerId,IBfpValueObject certificateEdit) throws Exception {
		
		// The local mapping is matched on both tax id and name and returns the stored customer
		// code.
		List lists = getBfpDao().findBySQL(
				"select ncCustomerId ncCustomerId,ncCustomerCode ncCustomerCode from TCUSTOMER_NC_HWT where code='" + sqlValue(taxPayerId) + "' and name='"+sqlValue(name)+"'",
				true);
		String ncId = null;
		if (lists != null && lists.size() > 0) {
			Map item = (Map) lists.get(0);
			ncId = (String)item.get("ncCustomerCode");
		}else {
			// Every field of this template is overwritten just below with the certificate's org
			// code, the tax id and the name.
			Map params = Jacksons.toMap("{\n" + 
					"  \"Model\": {\n" + 
					"    \"FCreateOrgId\": {\n" + 
					"      \"FNumber\": \"200\"\n" + 
					"    },\n" + 
					"    \"FDescription\": \"3755\",\n" + 
					"    \"FName\": \"示例客户\"\n" + 
					"   }\n" + 
					"}");
			Map model = (Map) params.get("Model");
			Map FCreateOrgId = (Map) model.get("FCreateOrgId");
			FCreateOrgId.put("FNumber", getProperty("financeInterface.orgCode", certificateEdit));
			model.put("FDescription", taxPayerId);
			model.put("FName", name);
			//查客商,是否存在相同的纳税人识别号，存在用它的，不存在就创建
			List filters = new ArrayList<>();
			HashMap ps = (HashMap) Jacksons.toMap("{\"Left\":\"(\",\"FieldName\":\"\",\"Compare\":\"=\",\"Value\":\"\",\"Right\":\")\",\"Logic\":\"AND\"}");
			ps.put("FieldName", "FDescription");
			ps.put("Value", taxPayerId);
			filters.add(ps);
			
			String number = null;
			// The remote search matches on tax id alone, so a customer with another name but the
			// same id is reused. Its first column, FNumber, becomes the id.
			List queryLists = getWebService().query("BD_Customer", "FNumber,FName,FDescription", filters);
			if (queryLists != null && queryLists.size() > 0) {
				List data = (List) queryLists.get(0);
				ncId = (String) data.get(0);
				number = ncId;
			} else {
				RepoRet result = getWebService().save("BD_Customer", params, oid);
				if(result.isSuccessfully()) {
					List<SuccessEntity> list = result.getResult().getResponseStatus().getSuccessEntitys();
					ncId = list.get(0).getNumber();
					number = ncId;
				}
			}
			if(!StringUtils.isEmpty(ncId)) {
				// 保存对应的收款单业务数据对查询出来的客商数据
				getBfpDao().executeBySQL("INSERT INTO TCUSTOMER_NC_HWT ([voucherOid], [name], [code], [classCode], [ncCustomerCode], [ncCustomerId]) VALUES (?, ?, ?, ?, ?, ?);", new Object[] {oid, name, taxPayerId, classCode, number, ncId});
			}
			
		}
		if (!StringUtils.isEmpty(ncId)) {
			return ncId;
		} else {
			// Raised when neither the search nor the save produced a number, which stops the whole
			// voucher transfer.
			throw new BfpException("客商数据未能同步成功,不可抛转数据,请核实!");
		}
	}

	public String getNcRoomId(IBfpValueObject room , IBfpValueObject certificateEdit) throws Exception {
		// Looks up a stored mapping first, then searches remotely by exact room name, and only
		// then creates a record. A found or created id is stored against the room oid for later
		// calls.
		List lists = getBfpDao().findBySQL(
				"select fncId ncId from TROOM_NC_HWT where froom='" + sqlValue(room.getOid()) + "'",
				true);
		String ncId = null;
		Map item = null;
		if (lists != null && lists.size() > 0) {
			item = (Map) lists.get(0);
			ncId = (String)item.get("ncId");
		}else {
			//本地没有对应记录时,按名字精确查找NC端是否存在,存在以NC端为准,没有的话，同步一份新的到NC端，
			//使用的接口是基础资料通用接口，需要配置NC端对应接口的资料
			List filters = new ArrayList<>();
			HashMap ps = (HashMap) Jacksons.toMap("{\"Left\":\"(\",\"FieldName\":\"\",\"Compare\":\"=\",\"Value\":\"\",\"Right\":\")\",\"Logic\":\"AND\"}");
			ps.put("FieldName", "FName");
			ps.put("Value", getProperty("name", room));
			filters.add(ps);
			
			List queryLists = getWebService().query("BAS_PreBaseDataTwo", "FNumber,FName", filters);
			if (queryLists != null && queryLists.size() > 0) {
				List data = (List) queryLists.get(0);
				ncId = (String) data.get(0);
				
			} else {
				//不存在,保存原始数据到NC系统
				Map params = Jacksons.toMap("{\n" + 
						"  \"Model\": {\n" + 
						"    \"FCreateOrgId\": {\n" + 
						"      \"FNumber\": \"\"\n" + 
						"    },\n" + 
						"    \"FUseOrgId\": {\n" + 
						"      \"FNumber\": \"\"\n" + 
						"    },\n" + 
						"    \"FDescription\": \"\",\n" + 
						"    \"FName\": \"\"\n" + 
						"  }\n" + 
						"}");
				Map model = (Map) params.get("Model");
				Map FCreateOrgId = (Map) model.get("FCreateOrgId");
				FCreateOrgId.put("FNumber", getProperty("financeInterface.orgCode", certificateEdit));
				model.put("FName", getProperty("name",room));
				// Only the create-org number and the name are filled; FUseOrgId and FDescription
				// are posted empty.
				RepoRet result = getWebService().save("BAS_PreBaseDataTwo", params, room.getOid());
				if(result.isSuccessfully()) {
					List<SuccessEntity> list = result.getResult().getResponseStatus().getSuccessEntitys();
					ncId = list.get(0).getNumber();
				}
			}
			//保存对应关系到本地表,后面直接从中取
			
			if(StringUtils.isNotEmpty(ncId)) {
				getBfpDao().executeBySQL("INSERT INTO TROOM_NC_HWT ([froom], [fncId], [fname], [fcode]) VALUES (?, ?, ?, ?);", new Object[] {room.getOid(), ncId, getProperty("name",room), getProperty("code",room)});
			}
		}
		
		if (!StringUtils.isEmpty(ncId)) {
			return ncId;
		} else {
			throw new BfpException("房源数据未能同步成功,不可抛转数据,请核实!");
		}
	}

	/**
	 * 转义拼接到SQL字符串常量中的值
	 */
	private static String sqlValue(Object value) {
		// Doubles each single quote so the value stays inside a quoted SQL literal, e.g. a'b
		// becomes a''b. A null becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);
	}
	
	/**
	 * Always null; synchronous work goes through send.
	 */
	public String sendMessage(IMessage message) throws MessageException {
		return null;
	}

	/**
	 * Only the presence of url is checked, not the credentials.
	 */
	public boolean isEnable() {
		if (url != null) {
			return true;
		}
		return false;
	}
	/**
	 * The connection fields are filled by setArgs and read once when the web service is created.
	 */
	private String url = null;
	private String appid = null;
	private String secret = null;
	private String acctid = null;
	private String lcid = null;
	private String username = null;
	
	/**
	 * Kept at "RIM" when the arguments have no "sysname".
	 */
	private String sysname = "RIM";
	
	/**
	 * Comma-split "services" argument; left unchanged when that argument is empty or missing.
	 */
	private List services = null;
	
	private Map<String, String> args = null;
	
	/**
	 * Another finance engine whose arguments are borrowed when this one has none.
	 */
	private IFinanceEngine owner = null;
	
	/**
	 * Copies the owner's arguments only if none were set before, so explicit arguments win. The
	 * owner must be non-null in that case.
	 */
	public void setOwner(IFinanceEngine owner) {
		this.owner = owner;
		if (getArgs() == null) {
			setArgs(this.owner.getArgs());
		}
	}

	/**
	 * The map must be non-null; each listed key overwrites its field, missing keys included,
	 * except sysname and services.
	 */
	public void setArgs(Map<String, String> args) {
		this.args = args;
		this.url = args.get("url");
		this.appid = args.get("appid");
		this.secret = args.get("secret");
		this.acctid = args.get("acctid");
		this.lcid = args.get("lcid");
		this.username = args.get("username");
		this.sysname = args.get("sysname") == null ? this.sysname : args.get("sysname");
		if (!StringUtils.isEmpty(args.get("services"))) {
			this.services = Arrays.asList(args.get("services").split(","));
		}
	}

	@Override
	public Map<String, String> getArgs() {
		return args;
	}	
	

	/**
	 * Nothing is stored; the message is handed back as given.
	 */
	public IMessage saveMessage(IMessage message) throws MessageException {
		return message;
	}

	public void removeMessage(IMessage message) throws MessageException {
		// Returns early for non-persistent messages; persistent ones are not acted on either.
		if (message.isPersistence() == false)
			return;
	}

	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	public void receiveAsyn(IMessageListener listener) throws MessageException {
		
	}

	public void closeReceiver() {
		
	}
	
	public void checkMessageClass(Object message) throws MessageException {
		if (!(message instanceof IMessage))
			throw new MessageException("消息接口类型不匹配");
	}

	public void checkListenerClass(Object listener) throws MessageException {
		// Always throws, so no listener can be registered with this engine.
		throw new MessageException("消息集成不支持异步监听");
	}
	/**
	 * One invoker per engine, used by both InvokeCtrlService overloads.
	 */
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	/**
	 * Wraps the invoker's BfpException so callers only handle MessageException.
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}
	
	/**
	 * 初始化线程上下文
	 */
	public void initThreadLocal() {
		// Runs without a login on background threads, so a fixed admin user is installed. Calling
		// this before the first getBfpDao gives the bean lookup a login number.
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {// 如果用户不存在，初始化此后台用户
			logInNo = "admin:lcMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}
	
}
