/*
 * Turns a finance message into an accounting-voucher JSON document, posts it to an NC web service,
 * and records the payload and the reply in database tables. send does the work: it gathers the
 * source collection lines, indexes them by oid, and builds one row per certificateEditLine with
 * its amounts. Each row also gets auxiliary-accounting entries, which getHsBusinessObject resolves
 * against the source voucher of that line. Property reads go through getProperty, which walks
 * dotted OGNL paths and yields null on any failure. setArgs or setOwner must supply url first,
 * because isEnable and getPort depend on it, and the DAO is cached in a static field shared by all
 * instances.
 */
package org.evlaren.messagecenter.engine.kincang;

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

import nc.ws.intf.NcService.NcServicePortTypeProxy;

import net.sf.json.JSONArray;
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

/**
 * 外部系统 NC 连接
 */
public class NcKincangEngine extends MessageEngine implements IFinanceEngine {
	
	/**
	 * Filled lazily by getBfpDao, which passes the login number current at first use; every later
	 * call and every instance reuses that one DAO.
	 */
	private static IBfpDao bfpDao;
	/**
	 * Reads the reply as JSON with an integer "code" and returns silently on 0. For
	 * {"code":1,"msg":"x"} with isBreak true it throws "向外部系统<msg>失败:x". With isBreak false it
	 * falls through to the final check and returns. Any other code, or a null reply, throws the
	 * generic message only when isBreak is true.
	 */
	private void doResult(String msg, String rs, boolean isBreak) throws MessageException {
		if (rs != null) {
			Map m = Jacksons.toMap(rs);
			int status = (Integer) m.get("code");
			if (status == 0){
				return;
			}else if (status == 1 && isBreak) {
				// 抛出异常，标注错误消息，抛回调用层
				throw new MessageException(new StringBuilder("向外部系统").append(msg).append("失败:")
						.append((String) m.get("msg")).toString());
			}
		}
		if (isBreak) {
			throw new MessageException(new StringBuilder("向外部系统").append(msg).append(
					"失败").toString());
		}
	}
	
	public static IBfpDao getBfpDao() {
		if (bfpDao == null) {
			// The bean is looked up only when the cache is empty, so a DAO obtained under one
			// login number stays in use for all later callers.
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", ServiceContext._singleton().getLogInNo());
		}
		return bfpDao;
	}
	
	@SuppressWarnings("unused")
	public void insertRequestLogDate(String request, String result,
			String voucherOid) throws BfpException {
		try {
			String type = "财务凭证接口";
			// Request and result are each cut to their first 7800 characters before the insert. A
			// null value makes length() throw inside the try, so no row is written.
			if (request.length() > 7800) {
				request = request.substring(0, 7800);
			}
			if (result.length() > 7800) {
				result = result.substring(0, 7800);
			}
			// java.sql.Date keeps the full millisecond value, so the hours, minutes and seconds in
			// this string are the real current time.
			String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date(System.currentTimeMillis()));
			// Every failure here is caught and only printed, so a logging problem never changes
			// what send returns.
			getBfpDao()
					.executeBySQL(
							"INSERT INTO TINTERFACE_REQUEST_RESULT_LOG ([FOID], [FREQUEST], [FRESULT],"
									+ "[FTYPE], [fcreateTime], [fvoucherOid]) VALUES (?, ?, ?,"
									+ "?, ?,?);",
							new Object[] { StringUtils.gennerateCode(), request,
									result, type, createTime, voucherOid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object send(IMessage message) throws MessageException {
		// An engine without a url sends nothing and returns null. A "remove" message also returns
		// null. Every other path returns a text result, and exceptions become text too rather than
		// being thrown.
		if (!isEnable()) {
			return null;
		}
		String res = null;
		try {
			FinanceMessage financeMessage = (FinanceMessage) message;
			if ("remove".equals(financeMessage.getType())) {
				return null;
			}
			IBfpValueObject certificateEdit = (IBfpValueObject) financeMessage.getInfo();

			Collection financeVouchers = (Collection) getProperty("financeVoucher",
					certificateEdit);
			String voucherOids = (String) getProperty("voucherOids", certificateEdit);

			IBfpValueObject financeVoucher = null;
			Collection voucherLines = new ArrayList();
			// Source lines come either from the financeVoucher collection or, when that is empty,
			// from the comma-separated voucherOids. The first element is only a starting value for
			// financeVoucher; the line loop below replaces it.
			if (financeVouchers != null && financeVouchers.size() > 0) {
				List fs = new ArrayList(financeVouchers);
				financeVoucher = (IBfpValueObject) fs.get(0); // 随便找一个赋值
				for (Iterator it = fs.iterator(); it.hasNext();) {
					IBfpValueObject parent = (IBfpValueObject) it.next(); // 财务托收托收凭证
					Collection lines = (Collection) getProperty(
							"saleFinanceCollectMakeLine", parent);
					if (lines != null) {
						voucherLines.addAll(lines);
					}
				}
			} else if (!StringUtils.isEmpty(voucherOids)) {
				String voucherClassCode = (String) getProperty("voucherClassCode",
						certificateEdit);
				// With voucherClassCode "X" and voucherOids "a,b", this loads "XVO" a, then "XVO"
				// b. financeVoucher ends as the last voucher loaded, and the lines of both
				// vouchers are merged.
				String[] vs = voucherOids.split(",");
				for (String oid : vs) {
					financeVoucher = getBfpDao()
							.findByPrimaryKey(
									new StringBuilder(String.valueOf(voucherClassCode))
											.append("VO").toString(), oid);
					Collection lines = (Collection) getProperty("certificatePayVoucherLines",
							financeVoucher);
					if (lines != null) {
						voucherLines.addAll(lines);
					}
				}
			}

			// Indexes the source lines by oid. The lookups below also store lines they load from
			// the DAO here, so a line shared by several rows is fetched only once unless the load
			// returned null.
			Map voucherLinesMap = new HashMap();
			for (Iterator it = voucherLines.iterator(); it.hasNext();) {
				IBfpValueObject vline = (IBfpValueObject) it.next();
				voucherLinesMap.put(vline.getOid(), vline);
			}

			Date voucherDate = (Date) getProperty("voucherDate", certificateEdit);

			/* 凭证数据 */
			Collection lines = (Collection) getProperty("certificateEditLine", certificateEdit);
			String[] codes = new String[] { "pk_org", "pk_accountingbook", "YEAR",
					"PERIOD", "ATTACHMENT", "PREPAREDDATE", "PK_PREPARED",
					"pk_accountingbook" };
			// The two arrays are matched by index: output key lcodes[i] takes property lcodes2[i].
			// Both debit keys therefore read broAmountLender, and both credit keys read
			// loanAmountLender.
			String[] lcodes = new String[] { "explanation", "pk_accasoa","debitamount","localdebitamount","creditamount","localcreditamount" };
			String[] lcodes2 = new String[] { "abstractName", "accountSubject.code" ,"broAmountLender","broAmountLender","loanAmountLender","loanAmountLender"};
			JSONObject json = new JSONObject();
			Map m2 = new HashMap(); // 辅助核算属性值
			// For any other class code the JSON stays empty, and "{}" is still stored in the
			// history table and sent.
			if ("CertificateEdit".equals(certificateEdit.getMClassCode())) {
				json.put("token","YOUR_NC_TOKEN");
				Collection partAs = (Collection) getProperty("financeInterface.partA",certificateEdit);
				json.put("pk_org",CollectionUtils.toString(partAs,"code"));
				json.put("pk_accountingbook",getProperty("financeInterface.name",certificateEdit));
				json.put("YEAR", new SimpleDateFormat("yyyy").format(voucherDate));
				json.put("PERIOD", new SimpleDateFormat("MM").format(voucherDate));
				json.put("ATTACHMENT","0");//附单据数暂时为0
				json.put("PREPAREDDATE",new SimpleDateFormat("yyyy-MM-dd").format(voucherDate));						
				json.put("PK_PREPARED",getProperty("gestor.code",certificateEdit));//制单人代码
				json.put("PK_VOUCHERTYPE", "01");//记账凭证
				// The lines are copied into a new list before sorting, so the collection held by
				// certificateEdit keeps its own order.
				lines=new ArrayList(lines);
				CollectionUtils.sort((List) lines, "broAmountLender",true);
				if (lines != null && !lines.isEmpty()) {
					JSONArray array = new JSONArray();
					for (Iterator it1 = lines.iterator(); it1.hasNext();) {
						JSONObject row = new JSONObject();
						IBfpValueObject line = (IBfpValueObject) it1.next();
						// These amounts are used only to decide whether to follow a second source
						// link below.
						BigDecimal credit = (BigDecimal) getProperty("loanAmountLender", line);
						BigDecimal debit = (BigDecimal) getProperty("broAmountLender", line);
						String srcVoucherLineOid = (String) getProperty("srcVoucherLineOid", line); // 查找收款分录
						// Finds the collection line this row came from, first in the map and
						// otherwise through the DAO. If debit is non-zero or credit is negative,
						// one more srcVoucherLineOid hop is taken from that line. For example,
						// debit 100 follows the hop, debit 0 with credit -50 follows it, and debit
						// 0 with credit 50 stops.
						if (!StringUtils.isEmpty(srcVoucherLineOid)) {
							BfpValueObject sl = (BfpValueObject)voucherLinesMap.get(srcVoucherLineOid);
							if(sl==null){
								sl = (BfpValueObject) getBfpDao().findByPrimaryKey(
										"SaleFinanceCollectMakeLineVO", srcVoucherLineOid);
								voucherLinesMap.put(srcVoucherLineOid,sl);
							}
							if((debit.compareTo(BigDecimal.ZERO)!=0 || credit.compareTo(BigDecimal.ZERO)<0) && sl!=null && "SaleFinanceCollectMakeLine".equals(sl.getMClassCode())){
								String srcLine = (String) getProperty("srcVoucherLineOid", sl);
								if (!StringUtils.isEmpty(srcLine)) {
									sl = (BfpValueObject)voucherLinesMap.get(srcLine);
									if(sl==null){
										sl = (BfpValueObject) getBfpDao().findByPrimaryKey(
												"SaleFinanceCollectMakeLineVO", srcLine);
										voucherLinesMap.put(srcLine,sl);
									}
								}
							}
							// The parent of the resolved line becomes the voucher used for
							// auxiliary lookups, and the line is attached to it under two keys. A
							// row with no srcVoucherLineOid keeps whatever financeVoucher the
							// previous row or the setup left behind.
							financeVoucher = (BfpValueObject) getProperty("parent", sl); // 查找是哪个收款凭证
							if (financeVoucher != null) {
								financeVoucher.setAddInfo("currentSaleFinanceCollectMakeLine", sl);
								financeVoucher.setAddInfo("currentDetailLine", sl);
							}
						}
						for (int i = 0; i < lcodes.length; i++) {
							row.put(lcodes[i], getProperty(lcodes2[i], line));
						}
						row.put("pk_currtype", "CNY");
						
						/* 辅助核算属性设置 */
						Collection fzss = (Collection) getProperty("accountSubject.auxiliaryLine", line);
						List fzs = new ArrayList(fzss);
						CollectionUtils.sort(fzs, "code", true); // 按核算大类排序
						if (fzs != null && !fzs.isEmpty()) {
							JSONArray arr = new JSONArray();
							for (Iterator itt = fzs.iterator(); itt.hasNext();) {
								IBfpValueObject auxiliaryAccountingSetting = (IBfpValueObject) itt.next();
								Map m = getHsBusinessObject(financeVoucher,auxiliaryAccountingSetting);
								JSONObject fz = new JSONObject();
								fz.put("pk_Checktype", getProperty("code",auxiliaryAccountingSetting));
								fz.put("pk_Checkvalue",m.get("code") == null ? "" : m.get("code"));
								fz.put("name",m.get("name") == null ? "" : m.get("name"));
								arr.add(fz);
							}
							row.put("ass", arr);
						}
						array.add(row);
					}
					json.put("Item", array);
				}
			}
			System.out.println("财务接口抛转数据:" + json.toString());
			// The history row is written before the service call, so it exists even if the call
			// throws. Its time column receives voucherDate.
			getBfpDao().executeBySQL(
					"INSERT INTO TCERTIFICATE_TO_HISTORY ([fvoucherOid], [fdata], [fcreateTime]) VALUES (?, ?, ?);",
					new Object[] { certificateEdit.getOid(), json.toString(),voucherDate });
			// getPort builds the proxy on first use, so url must already be set.
			String result = getPort().ncVoucher(json.toString());
			res = result;
			System.out.println("财务接口返回结果:" + result);
			insertRequestLogDate("财务接口抛转数据-->" + json, result,
					certificateEdit.getOid());
			// A reply that starts with "<" or "fail" and ends with ">" is read as XML: the first
			// "fail" is removed and sendresult.resultdescription becomes the result. Any other
			// reply is returned as it came.
			if (result != null
					&& (result.startsWith("<") || result.startsWith("fail"))
					&& result.endsWith(">")) {
				result = result.replaceFirst("fail", "");
				Map m = Jacksons.xmlToMap(result);
				Map sendresult = (Map) m.get("sendresult");
				res = (String) sendresult.get("resultdescription");
			}
			// Only the exact text "Success" is turned into the local success message.
			if ("Success".equals(res)) {
				res = "抛转凭证成功!";
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a null-pointer error while building the JSON, becomes this
			// message, which holds e.getMessage().
			res = new StringBuilder("财务凭证抛转接口出现异常:").append(e.getMessage())
					.append(",请联系管理员!").toString();
		}
		return res;
	}

	/**
	 * 封装的取值方法
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	protected Object getProperty(String srcProperty, Object srcVO) {
		// "accountSubject.code" is evaluated as getValue("accountSubject", line) and then
		// getValue("code", result). A failure returns null; for an OgnlException it also logs the
		// path and the class of the object at which the walk stopped, since srcVO has been
		// advanced by then.
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");
		try {
			for (String srcstr : srcPropertys) {
				srcVO = Ognl.getValue(srcstr, srcVO);
			}
			srcp = srcVO;
		} catch (OgnlException e) {
			if (srcVO != null) {
				System.out.println(new StringBuilder(String.valueOf(this.getClass().getName()))
						.append("中getProperty方法出现异常-->").append(srcVO.getClass().getName())
						.append("--").append(srcProperty).toString());
			}
		} catch (Throwable e) {
		}
		return srcp;
	}
	
	/**
	 * 获取对应的本利对象 如果是组合对象自动拼接
	 */
	@SuppressWarnings({ "unchecked" })
	public Map getHsBusinessObject(IBfpValueObject finance,
			IBfpValueObject auxiliaryAccountingSetting) throws BfpException {
		// Returns a map with "code" and "name". The map is empty unless finance is a
		// SaleFinanceCollectMake and the type matches a branch. Branches 1 to 5 share one pattern:
		// take the defaults from the related object, then replace them with those of the first
		// auxiliaryAccountingLine whose related oid matches, but only if that line has a non-empty
		// code.
		Map m = new HashMap();
		short hsBusinessObject = (Short) getProperty("hsBusinessObject",
				auxiliaryAccountingSetting);
		Collection ps = (Collection) getProperty(
				"auxiliaryAccountingLine", auxiliaryAccountingSetting);
		if (finance != null && "SaleFinanceCollectMake".equals(finance.getMClassCode())){ // 判断为财务托收凭证
			if (hsBusinessObject == Short.valueOf("1").shortValue()) { // 核算项目
				IBfpValueObject project = (IBfpValueObject) getProperty(
						"project", finance);
				if (project != null) {
					m.put("code", getProperty("code", project));
					m.put("name", getProperty("name", project));
					if (ps != null) {
						// fetchFirst receives a filter expression text such as
						// "'<oid>'.equals(project.oid)", with the oid of the related object put
						// between the quotes.
						IBfpValueObject l = (IBfpValueObject) CollectionUtils
								.fetchFirst(ps,new StringBuilder("'")
												.append(project.getOid())
												.append("'.equals(project.oid)")
												.toString());
						String code = (String) NcKincangEngine.this.getProperty("code",l);
						String name = (String) NcKincangEngine.this.getProperty("name",l);
						if (l != null && !StringUtils.isEmpty(code)) {
							try {
								// A code of "exp[project.code]" becomes "project.code" and is
								// evaluated against finance. Without the prefix the code is used
								// as given. The name is handled the same way, and a null name is
								// stored as null.
								if (code.startsWith("exp")) {
									code = code.substring(3)
											.replaceAll("\\[", "")
											.replaceAll("\\]", "");
									m.put("code", Ognl.getValue(code, finance));
								} else {
									m.put("code", code);
								}
								if (name != null && name.startsWith("exp")) {
									name = name.substring(3)
											.replaceAll("\\[", "")
											.replaceAll("\\]", "");
									m.put("name", Ognl.getValue(name, finance));
								} else {
									m.put("name", name);
								}
							} catch (OgnlException e) {
								e.printStackTrace();
							}
						}
					}
				}
			} else if (hsBusinessObject == Short.valueOf("2").shortValue()) { // 楼宇
				// The building is reached through the room, so a voucher without a room leaves the
				// map empty for this type.
				IBfpValueObject building = (IBfpValueObject) getProperty(
						"room.building", finance);
				if (building != null) {
					m.put("code", getProperty("code", building));
					m.put("name", getProperty("name", building));
					if (ps != null) {
						IBfpValueObject l = (IBfpValueObject) CollectionUtils
								.fetchFirst(ps,new StringBuilder("'")
												.append(building.getOid())
												.append("'.equals(building.oid)")
												.toString());
						String code = (String) NcKincangEngine.this.getProperty("code",l);
						// If the matching line is missing or its code is empty, the building's own
						// code and name stay in the map.
						if (l != null && !StringUtils.isEmpty(code)) {
							m.put("code", NcKincangEngine.this.getProperty("code",l));
							m.put("name", NcKincangEngine.this.getProperty("name",l));
						}
					}
				}
			} else if (hsBusinessObject == Short.valueOf("3").shortValue()) { // 房间
				IBfpValueObject room = (IBfpValueObject) getProperty(
						"room", finance);
				if (room != null) {
					m.put("code", getProperty("code", room));
					m.put("name", getProperty("name", room));
					if (ps != null) {
						IBfpValueObject l = (IBfpValueObject) CollectionUtils
								.fetchFirst(ps, new StringBuilder("'")
												.append(room.getOid())
												.append("'.equals(room.oid)")
												.toString());
						String code = (String) NcKincangEngine.this.getProperty("code",l);
						if (l != null && !StringUtils.isEmpty(code)) {
							m.put("code", NcKincangEngine.this.getProperty("code",l));
							m.put("name", NcKincangEngine.this.getProperty("name",l));
						}
					}
				}
			} else if (hsBusinessObject == Short.valueOf("5").shortValue()) { // 往来户名称
				IBfpValueObject moneyName = (IBfpValueObject) getProperty(
						"firstMoneyName", finance);
				if (moneyName != null) {
					m.put("code", getProperty("code", moneyName));
					m.put("name", getProperty("name", moneyName));
					if (ps != null) {
						IBfpValueObject l = (IBfpValueObject) CollectionUtils
								.fetchFirst(ps,new StringBuilder("'")
												.append(moneyName
														.getOid())
												.append("'.equals(moneyName.oid)")
												.toString());
						String code = (String) NcKincangEngine.this.getProperty("code",l);
						if (l != null && !StringUtils.isEmpty(code)) {
							m.put("code", NcKincangEngine.this.getProperty("code",l));
							m.put("name", NcKincangEngine.this.getProperty("name",l));
						}
					}
				}
			} else if (hsBusinessObject == Short.valueOf("4").shortValue()) {// 取对应的银行账号
				IBfpValueObject bankAccount = (IBfpValueObject) getProperty(
						"firstBankAccount", finance);
				// Both code and name carry the account number unless a matching configured line
				// overrides them.
				if (bankAccount != null) { // 暂定只取第一个银行账号送
					m.put("code", getProperty("account", bankAccount));
					m.put("name", getProperty("account", bankAccount));
					if (ps != null) {
						IBfpValueObject l = (IBfpValueObject) CollectionUtils
								.fetchFirst(ps,new StringBuilder("'")
												.append(bankAccount.getOid())
												.append("'.equals(bank.oid)")
												.toString());
						String code = (String) NcKincangEngine.this.getProperty("code",l);
						if (l != null && !StringUtils.isEmpty(code)) {
							m.put("code", NcKincangEngine.this.getProperty("code",l));
							m.put("name", NcKincangEngine.this.getProperty("name",l));
						}
					}
				}
			}else if (hsBusinessObject == Short.valueOf("6").shortValue()) {// 自定义查找
				// Uses the first configured line without any matching. When its code has the "exp"
				// prefix, the name has brackets stripped and is always evaluated as OGNL, prefix
				// or not, so name "[c]" evaluates "c". Otherwise both are used literally.
				if(ps.size()>0){
					List list = new ArrayList(ps);
					String code = (String) NcKincangEngine.this.getProperty("code",list.get(0));
					String name = (String) NcKincangEngine.this.getProperty("name",list.get(0));
					try{
						if (code.startsWith("exp")) {
							code = code.substring(3).replaceAll("\\[", "").replaceAll("\\]", "");
							m.put("code", Ognl.getValue(code, finance));
							if (name != null) {
								name = (name.startsWith("exp") ? name.substring(3) : name).replaceAll("\\[", "").replaceAll("\\]", "");
								m.put("name", Ognl.getValue(name, finance));
							}
						}else{
							m.put("code", code);
							m.put("name", name);
						}
					}catch(OgnlException e){
						e.printStackTrace();
					}
				}else{
					m.put("code", "");
					m.put("name", "");
				}
			}else if (hsBusinessObject == Short.valueOf("10").shortValue()) {// 往来户,取电话（座机）+“-”+付款人
				// Looks up the office phone in the collect-voucher view by voucherOid, with single
				// quotes doubled. If none is found it tries the customer of the sales opportunity,
				// first through OGNL and then through a join query.
				List lists = getBfpDao().findBySQL("select oid oid ,classCode classCode,OwnerNames name,ownerIds ownerId,officeTel officeTel  from TFINANCECOLLECTVOUCHER_VIEW where oid='"+String.valueOf(NcKincangEngine.this.getProperty("voucherOid",finance)).replace("'", "''")+"'",true);
				String officeTel = null;
				if(lists!=null && lists.size()>0){
					Map item = (Map) lists.get(0);
					officeTel = (String) item.get("officeTel");
				}
				if(StringUtils.isEmpty(officeTel)){
					officeTel = (String) getProperty("saleOpporunity.customer.officeTel", finance);
				}
				if(StringUtils.isEmpty(officeTel)){
					lists = getBfpDao().findBySQL("select c.fofficeTel officeTel  from TSaleOpporunity s left join TCustomer c on c.foid=s.fcustomer where s.foid='"+String.valueOf(NcKincangEngine.this.getProperty("saleOpporunity.oid",finance)).replace("'", "''")+"'",true);
					if(lists!=null && lists.size()>0){
						Map item = (Map) lists.get(0);
						officeTel = (String) item.get("officeTel");
					}
				}
				// The phone text is split on the full-width comma, so "123，456" keeps "123".
				if(officeTel!=null && officeTel.contains("，")){//多个电话取第一个
					officeTel = officeTel.split("，")[0];
				}
				// Code and name are the same text: phone "123" with payer "P" gives "123-P". A
				// missing phone turns into "null" through String.valueOf.
				m.put("code", new StringBuilder(String.valueOf(officeTel)).append("-").append(NcKincangEngine.this.getProperty("payer",finance)).toString());
				m.put("name", new StringBuilder(String.valueOf(officeTel)).append("-").append(NcKincangEngine.this.getProperty("payer",finance)).toString());
			}
		} 
		return m;
	}
	
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);
	}

	public String sendMessage(IMessage message) throws MessageException {
		return null;
	}

	/**
	 * Created once from the url current at first use; a later setArgs with another url does not
	 * rebuild it.
	 */
	private NcServicePortTypeProxy service = null;

	private NcServicePortTypeProxy getPort() {
		if (service == null) {
			service = new NcServicePortTypeProxy(url);
		}
		return service;
	}

	/**
	 * A non-null url alone enables the engine, even an empty one.
	 */
	public boolean isEnable() {
		if (url != null) {
			return true;
		}
		return false;
	}

	private String url = null;
	private String sysname = "RIM";
	private List services = null;
	private Map<String, String> args = null;
	private IFinanceEngine owner = null;

	/**
	 * Borrows the owner's arguments only when this engine has none of its own.
	 */
	public void setOwner(IFinanceEngine owner) {
		this.owner = owner;
		if (getArgs() == null) {
			setArgs(this.owner.getArgs());
		}
	}

	/**
	 * args must not be null. A missing "url" disables the engine, "sysname" falls back to its
	 * current value, and "services" is replaced only when its entry is non-empty.
	 */
	public void setArgs(Map<String, String> args) {
		this.args = args;
		this.url = args.get("url");
		this.sysname = (args.get("sysname") == null ? sysname : args
				.get("sysname"));
		if (!StringUtils.isEmpty(args.get("services"))) {
			this.services = Arrays.asList(args.get("services").split(","));
		}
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
	 * Receiving is not supported: both receive overloads return null, and the listener methods
	 * below do nothing.
	 */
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

	/**
	 * Any IMessage is accepted; any other object, null included, is rejected.
	 */
	public void checkMessageClass(Object message) throws MessageException {
		if (message instanceof IMessage)
			return;
		throw new MessageException("消息接口类型不匹配");
	}

	public void checkListenerClass(Object listener) throws MessageException {
		throw new MessageException("消息集成不支持异步监听");
	}

	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	/**
	 * Passes a null activity code to the full overload.
	 */
	public Object InvokeCtrlService(String serviceCode, List paramList)
			throws MessageException {
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	public Object InvokeCtrlService(String activityCode, String serviceCode,
			List paramList) throws MessageException {
		// A BfpException from the invoker is wrapped so callers only deal with MessageException.
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode,
					paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	/**
	 * Installs a default admin login and user only when the context has no login yet. A DAO first
	 * created by getBfpDao after this call receives that login number instead of null.
	 */
	public void initThreadLocal() {
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			logInNo = "admin:kincangMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}

}
