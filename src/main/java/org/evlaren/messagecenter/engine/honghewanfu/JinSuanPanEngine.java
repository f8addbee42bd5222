/*
 * Pushes accounting vouchers from a CertificateEdit value object to a remote HTTP service as JSON,
 * and registers customers there when needed. send passes every message not of type "remove" to
 * sendVoucher. sendVoucher calls checkInfo, which copies the endpoint, data center, login name and
 * token from the object's financeInterface into instance fields, and then process, which builds
 * rows with buildDatas and posts them to addressStr + "/voucher". buildDatas resolves each line's
 * account, amounts, organization and auxiliary codes, calling getHsBusinessObject for each
 * auxiliary setting, and that method may call importCustomerInfo, which posts to "/customer" and
 * writes back an outid column. checkInfo must run before process or importCustomerInfo, because
 * both read the fields it sets, and every property read goes through the OGNL-based getProperty.
 */
package org.evlaren.messagecenter.engine.honghewanfu;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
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
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class JinSuanPanEngine extends MessageEngine implements IFinanceEngine{

	protected static final String LANG = "l2";

	/**
	 * Base endpoint set by checkInfo; "/voucher" and "/customer" are appended to it, and isEnable
	 * reports true once it holds any non-null value.
	 */
	protected String addressStr = null;//WebService地址

	/**
	 * Sent as the "account" field of every request body, and also compared in buildDatas to select
	 * one data center's special account mapping.
	 */
	protected String dcName = null;//数据中心

	/**
	 * Default operator code for every row in buildDatas, used when the logged-in staff member has
	 * no email.
	 */
	protected String userName = null;//登录名

	protected String password = null;//登录密码

	/**
	 * Sent as the "token" field of every request body; checkInfo loads it from
	 * financeInterface.correspondingFinanceAccounts.
	 */
	protected String token = null;

	/**
	 * Filled from the owner by setOwner when it has not been set directly.
	 */
	private Map<String, String> args = null;

	private IFinanceEngine owner = null;

	/**
	 * Static, so one DAO is shared by every instance; getBfpDao fills it on first use.
	 */
	private static IBfpDao bfpDao = null;

	/**
	 * Returns null without posting anything when checkInfo fails; checkInfo also stores the
	 * connection settings that process reads.
	 */
	protected String sendVoucher(IMessage message) throws Exception {
		String res = null;
		if(!checkInfo(message)) return res;
		res = process(message);
		return res;
	}

	/**
	 * Builds the body {timestamp, token, account, data} and posts all rows in one request. Returns
	 * null when buildDatas yields no rows, which includes the case where buildDatas caught an
	 * error and cleared its list.
	 */
	protected String process(IMessage message) throws Exception {
		String res = null;
		FinanceMessage financeMessage = (FinanceMessage) message;
		IBfpValueObject certificateEdit = (IBfpValueObject) financeMessage.getInfo();
		Map infos = new HashMap();
		infos.put("timestamp", System.currentTimeMillis());
		infos.put("token", token);
		infos.put("account", dcName);
		List dataList = buildDatas(certificateEdit);
		if(dataList == null || dataList.isEmpty()) {
			return res;
		}
		infos.put("data", dataList);
		Map json = new HashMap(infos);
		String url = addressStr+"/voucher";
		String jsonResult = HttpUtils.sendPost(url,json);
		System.out.println("凭证信息["+json+"]");
		Map result = JSON.parseObject(jsonResult, Map.class);
		// The response "code" must be an Integer. Only 200 counts as success; any other code gives
		// the failure text and prints the raw response.
		String resultCode = String.valueOf(((Integer)result.get("code")).intValue());
		if(StringUtils.isNotEmpty(resultCode) && resultCode.equals("200")) {
			res = "抛转凭证成功!";
		}else {
			String resultMsg = (String)result.get("msg");
			res = "抛转凭证失败";
			System.out.println("抛转凭证失败["+jsonResult+"]");
		}

		return res;
	}

	/**
	 * 构建凭照信息
	 * @param certificateEdit
	 * @return
	 */
	protected List buildDatas(IBfpValueObject certificateEdit) {
		// Produces one map per certificate line. Objects other than CertificateEdit yield an empty
		// list, and any exception anywhere is printed and clears the rows, so the caller never
		// gets a partial voucher.
		List rows = new ArrayList();
		if (certificateEdit == null) {
			return rows;
		}
		try {
			if("CertificateEdit".equals(certificateEdit.getMClassCode())){
				//减少多重查询对象 先取出所有的凭证
				Collection financeVouchers = (Collection)getProperty("financeVoucher",certificateEdit);
				// Comma-separated voucher oids, read only when the object carries no
				// financeVoucher collection.
				String voucherOids = (String)getProperty("voucherOids", certificateEdit);
				IBfpValueObject financeVoucher = null;
				Collection voucherLines = new ArrayList();
				// Source lines are gathered from the saleFinanceCollectMakeLine collection of
				// every attached voucher, and financeVoucher keeps the first voucher as the
				// default for auxiliary lookups.
				if(financeVouchers != null && financeVouchers.size() > 0){
					List fs = new ArrayList(financeVouchers);
					financeVoucher = (IBfpValueObject)fs.get(0);
					for(Iterator it = fs.iterator(); it.hasNext();)
					{
						IBfpValueObject parent = (IBfpValueObject)it.next();
						Collection lines = (Collection)getProperty("saleFinanceCollectMakeLine",parent);
						if(lines != null){
							voucherLines.addAll(lines);
						}
					}
				} else if(!StringUtils.isEmpty(voucherOids)){
					// Each oid is loaded as voucherClassCode + "VO" and its
					// certificatePayVoucherLines are collected, so financeVoucher ends up as the
					// last voucher loaded.
					String voucherClassCode = (String)getProperty("voucherClassCode",certificateEdit);
					String[] vs = voucherOids.split(",");
					for(String oid : vs){
						financeVoucher = getBfpDao().findByPrimaryKey(voucherClassCode+"VO", oid);
						Collection lines = (Collection)getProperty("certificatePayVoucherLines",financeVoucher);
						if(lines != null){
							voucherLines.addAll(lines);
						}
					}
				}
				// Source lines are indexed by oid, so srcVoucherLineOid lookups below check memory
				// first. A miss is loaded from the DAO and then added, which caches it for later
				// lines.
				Map voucherLinesMap = new HashMap();
				for(Iterator it = voucherLines.iterator(); it.hasNext();){
					IBfpValueObject vline = (IBfpValueObject)it.next();
					voucherLinesMap.put(vline.getOid(), vline);
				}
				Calendar ca = Calendar.getInstance();
				// voucherDate is required: a null date makes setTime throw, and the catch below
				// then empties the result.
				ca.setTime((Date)getProperty("voucherDate",certificateEdit));
				String companyNumber = (String)getProperty("financeInterface.financeCompanyName",certificateEdit);
				String solution = (String)getProperty("financeInterface.solution",certificateEdit);
				String periodYear = String.valueOf(ca.get(Calendar.YEAR));
				// Calendar months are zero-based, so adding one gives 1 to 12; a date in March
				// yields periodNumber "3".
				String periodNumber = String.valueOf(ca.get(Calendar.MONTH) + 1);
				String voucherDate = new SimpleDateFormat("yyyy-MM-dd").format((Date)getProperty("voucherDate",certificateEdit));
				String voucherType = (String)getProperty("certificateCategory.code",certificateEdit);
				// The operator code starts as the configured login name and is replaced by the
				// logged-in staff member's email when one is present.
				String creator = userName;
				UserVO logInUser = ServiceContext._singleton().getUser(ServiceContext._singleton().getLogInNo());
				if(logInUser.getStaff() != null && StringUtils.isNotEmpty(logInUser.getStaff().getEmail())){
					creator = logInUser.getStaff().getEmail();
				}
				Collection ls = (Collection)getProperty("certificateEditLine",certificateEdit);
				List lines = new ArrayList();
				// A missing line collection throws, and the catch below prints it and discards
				// the rows, so the caller gets an empty list.
				if(ls == null) {
					throw new BfpException("凭证明细缺失，请核实！");
				}
				lines.addAll(ls);
				// The lines are ordered by their "index" property before rows are built, so
				// lngrowid values follow that order.
				CollectionUtils.sort(lines, "index", false);
				if(lines == null || lines.isEmpty()) return rows;
				for (Iterator it = lines.iterator(); it.hasNext();) {
					IBfpValueObject line = (IBfpValueObject) it.next();
					IBfpValueObject accountSubject = (IBfpValueObject)getProperty("accountSubject",line);
					if(accountSubject == null){
						// A line without an account subject aborts the whole voucher. The message
						// includes the line's index, and the exception is caught below, where the
						// rows are discarded.
						throw new BfpException("第"+(getProperty("index",line))+"行会计科目不可为空，请核实！");
					}
					Map lineMap = new HashMap();
					// index must be a non-null Integer; otherwise the cast or unboxing throws and
					// the voucher is dropped.
					String entrySeq = String.valueOf(((Integer)getProperty("index", line)).intValue());
					String accountNumber = (String)getProperty("code",accountSubject);
					String voucherAbstract = (String)getProperty("abstractName",line);
					// loanAmountLender supplies the credit amount and broAmountLender the debit
					// amount of the payload.
					BigDecimal credit = (BigDecimal)getProperty("loanAmountLender", line);
					BigDecimal debit = (BigDecimal)getProperty("broAmountLender", line);
					String originalAmount = "";//原币金额
					String creditStr = "";//贷方金额
					String debitStr = "";//借方金额
					// For one specific data center, account 1001 is replaced by sub-account
					// 1001-01 or 1001-02, chosen by the logged-in staff member's name; any other
					// name keeps 1001.
					if(dcName.equals("GADATA0008") && accountNumber.equals("1001") && logInUser.getStaff() != null) {
						if(logInUser.getStaff().getName().equals("张三")) {
							accountNumber = "1001-01";
						}else if(logInUser.getStaff().getName().equals("李四")) {
							accountNumber = "1001-02";
						}
					}
					// A non-zero credit wins, and debit is used only when credit is null or zero.
					// For credit 150.00 and debit 0, the row gets currency amount "150.00", credit
					// "150.00" and debit "0". When both are null or zero, all three amounts stay
					// empty strings.
					if(credit != null && credit.compareTo(BigDecimal.ZERO) != 0)
					{
						originalAmount = credit.toString();
						creditStr = credit.toString();
						debitStr = "0";
					}else if(debit != null && debit.compareTo(BigDecimal.ZERO) != 0){
						originalAmount = debit.toString();
						debitStr = debit.toString();
						creditStr = "0";
					}
					// 设置凭证信息
					lineMap.put("intyear",periodYear);	// 凭证会计年度
					lineMap.put("bytperiod",periodNumber);	// 凭证会计期间
					lineMap.put("strdate",voucherDate);	// 凭证日期
					lineMap.put("strvouchertypecode",voucherType);	// 凭证类型
					lineMap.put("strvoucherno","0");	// 凭证号
					lineMap.put("strremark",voucherAbstract);	// 摘要
					lineMap.put("straccountcode",accountNumber);	// 会计科目编码
					lineMap.put("strcurrencycode","RMB");	// 币种
					lineMap.put("dblrate",1);	// 汇率
					lineMap.put("dblcurrencyamount",originalAmount);	// 原币金额
					lineMap.put("dbldebitamount",debitStr);	// 借方金额
					lineMap.put("dblcreditamount",creditStr);	// 贷方金额
					lineMap.put("dblquantity",0);	// 数量
					lineMap.put("dblprice",0);	// 单价
					lineMap.put("stroperatorcode",creator);	// 操作员编码
					lineMap.put("intnumber",0);	// 附件数量
					lineMap.put("blnisposted",0);	// 是否已过账
					lineMap.put("strtemplatecode",solution);	// 模版编码
					lineMap.put("lngrowid",entrySeq);	// 凭证行号
					lineMap.put("lngvouchersourceid","1");	// 凭证外部来源id
					lineMap.put("strsourcevouchercode"," ");	// 外部来源凭证号
					lineMap.put("strcheckercode"," ");	// 审核人编码
					lineMap.put("strpostcode"," ");	// 登账人编码
					lineMap.put("strtellercode"," ");	// 出纳编码
					lineMap.put("blnisprint","0");	// 是否已打印
					lineMap.put("blnisvoid","0");	// 是否作废
					lineMap.put("blniserror","0");	// 是否错误
					lineMap.put("strvolume","00");	// 卷
					lineMap.put("strcheckdate"," ");	// 审核日期
					lineMap.put("strcustomercode"," ");	// 客户编码
					lineMap.put("strdepartmentcode"," ");	// 部门编码
					lineMap.put("stremployeecode"," ");	// 员工编码
					lineMap.put("strclasscode"," ");	// 分类一编码
					lineMap.put("strclasscode2"," ");	// 分类二编码
					lineMap.put("strpaymentmethodcode"," ");	// 付款方式编码
					lineMap.put("strchecknumber"," ");	// 支票号
					lineMap.put("dblcurrpaymentamount","0");	// 原币付款金额
					// Both organization codes default to the interface's company name; the source
					// voucher project's outID below may overwrite them.
					lineMap.put("strsourceorganizationcode",companyNumber);	// 单据所属组织编码
					lineMap.put("strorganizationcode",companyNumber);	// 核算单位编码
					// When a line traces back to a source line, that line's parent voucher
					// replaces financeVoucher. It is then used for this line's auxiliary lookups
					// and stays in place for later lines.
					String srcVoucherLineOid = (String)getProperty("srcVoucherLineOid",line);
					if(!StringUtils.isEmpty(srcVoucherLineOid)){
						BfpValueObject sl = (BfpValueObject)voucherLinesMap.get(srcVoucherLineOid);
						if(sl == null){
							sl = (BfpValueObject) getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcVoucherLineOid);
							voucherLinesMap.put(srcVoucherLineOid, sl);
						}
						// For a non-zero debit or a negative credit, a SaleFinanceCollectMakeLine
						// source is followed one hop further through its own srcVoucherLineOid, so
						// the parent taken below is that further line's voucher.
						if(((debit != null && debit.compareTo(BigDecimal.ZERO) != 0) || (credit != null && credit.compareTo(BigDecimal.ZERO) < 0))
								&& sl != null && "SaleFinanceCollectMakeLine".equals(sl.getMClassCode())){
							String srcLine = (String)getProperty("srcVoucherLineOid",sl);
							if(!StringUtils.isEmpty(srcLine)){
								sl = (BfpValueObject)voucherLinesMap.get(srcLine);
								if(sl == null){
									sl = (BfpValueObject) getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcLine);
									voucherLinesMap.put(srcLine, sl);
								}
							}
						}
						// If no source line was found, sl is null, getProperty yields null, and
						// this line's auxiliary lookups receive a null voucher.
						financeVoucher = (BfpValueObject)getProperty("parent",sl);
						if(financeVoucher != null){
							// The current source line is stored on the voucher under two add-info
							// keys before the auxiliary lookups read that voucher.
							financeVoucher.setAddInfo("currentSaleFinanceCollectMakeLine",sl);//记录当前行
							financeVoucher.setAddInfo("currentDetailLine",sl);//记录当前行
							BfpValueObject voucherProject = (BfpValueObject)getProperty("project",financeVoucher);
							if(voucherProject != null){
								String voucherCompanyNumber = (String)getProperty("outID",voucherProject);
								if(StringUtils.isNotEmpty(voucherCompanyNumber)){
									lineMap.put("strsourceorganizationcode",voucherCompanyNumber);
									lineMap.put("strorganizationcode",voucherCompanyNumber);
								}
							}
						}
					}
					//构建辅助核算信息
					Collection fzs = (Collection) getProperty("accountSubject.auxiliaryLine",line);
					// Each auxiliary setting of the account subject is resolved against
					// financeVoucher. Project accounting fills strclasscode2 from the resolved
					// code, and customer or unit accounting fills strcustomercode from outID; any
					// other setting code leaves the row unchanged.
					if(fzs != null && !fzs.isEmpty()) {
						for (Iterator itt = fzs.iterator(); itt.hasNext();) {
							IBfpValueObject auxiliaryAccountingSetting = (IBfpValueObject) itt.next();
							String fzCode = (String)getProperty("code",auxiliaryAccountingSetting);
							Map m = getHsBusinessObject(financeVoucher,auxiliaryAccountingSetting,certificateEdit);
							if(fzCode.equals("项目核算")) {
								lineMap.put("strclasscode2", m.get("code"));
							}else if(fzCode.equals("客户核算") || fzCode.equals("单位核算")) {
								lineMap.put("strcustomercode", m.get("outID"));
							}
						}
					}
					rows.add(lineMap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			rows.clear();
		}
		return rows;
	}

	protected boolean checkInfo(IMessage message) throws Exception {
		// Copies the endpoint, data center, login name and token from financeInterface into the
		// instance fields. An empty value throws inside the try, is printed, and makes the method
		// return false, and so does a null info object. Objects other than CertificateEdit return
		// true and leave the fields as they were.
		try {
			FinanceMessage financeMessage = (FinanceMessage)message;
			IBfpValueObject certificateEdit = (IBfpValueObject)financeMessage.getInfo();
			if("CertificateEdit".equals(certificateEdit.getMClassCode())){
				addressStr = (String)getProperty("financeInterface.webServiceAddress", certificateEdit);
				if(StringUtils.isEmpty(addressStr)){
					throw new BfpException("WebService地址不可为空, 请检查！");
				}
				dcName = (String)getProperty("financeInterface.dataCenter", certificateEdit);//数据中心
				if(StringUtils.isEmpty(dcName)){
					throw new BfpException("数据中心不可为空, 请检查！");
				}
				userName = (String)getProperty("financeInterface.kingdeeUserName", certificateEdit);//登录名
				if(StringUtils.isEmpty(userName)){
					throw new BfpException("登录名称不可为空, 请检查！");
				}
				token = (String)getProperty("financeInterface.correspondingFinanceAccounts", certificateEdit);//对应财务账套
				if(StringUtils.isEmpty(token)){
					throw new BfpException("对应财务账套不可为空, 请检查！");
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 *
	 * @param signVO
	 * @param type  业务类型-- 1认购主体,
	 * <br/> 2提供商名录
	 * <br/> 3公共基础资料--人员档案
	 * @throws Exception
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	protected Map importCustomerInfo(IBfpValueObject signVO,Map pdMap,int type) throws Exception, RemoteException, ServiceException {
		// Registers one customer with the remote "/customer" endpoint and, on response code 200,
		// writes the customer code into the foutid column of the table chosen by type. Any
		// failure, including a non-200 reply, is rethrown as the same BfpException, so callers
		// cannot tell the causes apart.
		Map res = new HashMap();
		try {

			String customerCode = "";//客户代码
			String customerName = "";//客户名称
			String customerOutID = "";//客户外部ID
			List rows = new ArrayList();
			if(type == 1) {
				IBfpValueObject opporVO = (IBfpValueObject)getProperty("saleOpporunity",signVO);
				IBfpValueObject roomVO = (IBfpValueObject)getProperty("room",signVO);
				customerCode = opporVO.getOid();//取机会ID
				// Type 1 takes the opportunity oid as the code and joins the opportunity
				// description and the room code with a space; "Desc" and "A-101" give "Desc
				// A-101". A null opportunity throws and ends as the import failure.
				customerName = (String)getProperty("saleOpporunityDesc",signVO)+' '+(String)getProperty("code",roomVO);//取机会昵称
			}else if(type == 2 || type == 3) {
				customerCode = (String)pdMap.get("code");
				customerName = (String)pdMap.get("name");
			}

			Map infos = new HashMap();
			infos.put("timestamp", System.currentTimeMillis());
			infos.put("token", token);
			infos.put("account", dcName);
			//设置客户信息
			Map customerData = new HashMap();
			customerData.put("customercode", customerCode);
			customerData.put("customername", customerName);
			rows.add(customerData);
			infos.put("data", rows);
			Map json = new HashMap(infos);
			String url = addressStr+"/customer";
			String jsonResult = HttpUtils.sendPost(url,json);
			System.out.println("客户信息["+json+"]");
			Map result = JSON.parseObject(jsonResult, Map.class);
			String resultCode = String.valueOf(((Integer)result.get("code")).intValue());
			if(StringUtils.isNotEmpty(resultCode) && resultCode.equals("200")) {
				if(type == 1) {
					// outid is set equal to the row's own oid, which is why the returned outID
					// equals code.
					getBfpDao().executeBySQL("update TSALEOPPORUNITY set foutid = ? where foid = ? ", new Object[]{customerCode, customerCode});
				}else if(type == 2) {
					getBfpDao().executeBySQL("update TPROVIDERDIRECTORY set foutid = ? where foid = ? ", new Object[]{customerCode, customerCode});
				}else if(type == 3) {
					getBfpDao().executeBySQL("update TSYSCORESTAFF set foutid = ? where TOID = ? ", new Object[]{customerCode, customerCode});
				}
			}else {
				throw new BfpException("客户信息导入失败！");
			}
			    // The returned map carries the code, the name and an outID equal to the code;
			    // getHsBusinessObject replaces its own result with this map.
			    res.put("code", customerCode);
				res.put("name", customerName);
				res.put("outID", customerCode);
				System.out.println(jsonResult);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException("客户信息导入失败！");
		}
		return res;
	}

	protected String sendMessage(IMessage message) throws MessageException {
		// Returns null; vouchers are sent through send instead.
		return null;
	}

	/**获取属性值
	 * @param srcProperty
	 * @param srcVO
	 * @return
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
			// Splits a dotted path and evaluates each segment with OGNL on the previous result;
			// "financeInterface.dataCenter" reads financeInterface and then dataCenter on it.
			// Every failure returns null. An OgnlException also prints the class and path when the
			// current object is non-null, and any other Throwable is swallowed silently.
			Object srcp = null;
			String srcPropertys[] = srcProperty.split("\\.");
			try {
				try {
					String parts[];
					int length = (parts = srcPropertys).length;
					for (int i = 0; i < length; i++) {
						String srcstr = parts[i];
						srcVO = Ognl.getValue(srcstr, srcVO);
					}

					srcp = srcVO;
				} catch (OgnlException e) {
					if (srcVO != null)
						System.out.println((new StringBuilder(String.valueOf(getClass().getName())))
								.append("中getProperty方法出现异常-->").append(srcVO.getClass().getName()).append("--").append(srcProperty).toString());
				}
			} catch (Throwable e) {}

			return srcp;
	}

	private static String escapeSqlLiteral(String value) {
		// Doubles each single quote, so a'b becomes a''b, for the quoted SQL literals built in
		// getHsBusinessObject; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/** 获取系统DAO层
	 * @return
	 */
	public static IBfpDao getBfpDao(){
		// Fetched on the first call with the login number current at that moment, then reused by
		// every instance.
		if(bfpDao == null) {
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",ServiceContext._singleton().getLogInNo());
		}
		return bfpDao;
	}

	/*
	 * 业务对象 1项目 2楼栋 3房产 4银行账户 5收款对象 9单位 10定单对象 11部门 12员工
	 */
	public Map getHsBusinessObject(IBfpValueObject finance,IBfpValueObject auxiliaryAccountingSetting, IBfpValueObject certificateEdit)
			throws BfpException, Exception {
		// Resolves code, name and outID for one auxiliary-accounting setting according to its
		// hsBusinessObject number, reading the related object from the finance voucher. Where the
		// setting has auxiliaryAccountingLine entries, the first entry that refers to the same
		// object and has a non-empty code overrides the defaults. Numbers without a branch leave
		// the map empty. A BfpException propagates; any other exception is printed, and the partly
		// filled map is returned.
		Map m = new HashMap();
		try {
			String fzCode = (String)getProperty("code",auxiliaryAccountingSetting);
			// hsBusinessObject must be a non-null Short; otherwise unboxing throws, and the empty
			// map is returned.
			short hsBusinessObject = (Short)getProperty("hsBusinessObject",auxiliaryAccountingSetting);
			Collection ps = (Collection) getProperty("auxiliaryAccountingLine",auxiliaryAccountingSetting);
			if(hsBusinessObject == Short.valueOf("1").shortValue()) {
				//*核算类型为项目核算
				IBfpValueObject project = (IBfpValueObject)getProperty("project",finance);
				if(project != null) {
					m.put("code",getProperty("code",project));
					m.put("name",getProperty("name",project));
					m.put("outID",getProperty("outID",project));
					if(ps != null) {
						// fetchFirst takes a condition string that quotes the project's oid, so
						// oid P1 gives 'P1'.equals(project.oid).
						IBfpValueObject l = (IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+project.getOid()+"'.equals(project.oid)");
						String code = (String)getProperty("code",l);
						if(l != null && !StringUtils.isEmpty(code)) {
							m.put("code",getProperty("code",l));
							m.put("name",getProperty("name",l));
							// For projects, a matching setting line's code also becomes the outID.
							m.put("outID",getProperty("code",l));
						}
					}
				}
			}else if(hsBusinessObject == Short.valueOf("2").shortValue()) {
				//*核算类型为楼栋核算
				IBfpValueObject building = (IBfpValueObject)getProperty("room.building",finance);
				if(building != null) {
					m.put("code",getProperty("code",building));
					m.put("name",getProperty("name",building));
					if(ps != null) {
						IBfpValueObject l = (IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+building.getOid()+"'.equals(building.oid)");
						String code = (String)getProperty("code",l);
						if(l != null && !StringUtils.isEmpty(code)) {
							m.put("code",getProperty("code",l));
							m.put("name",getProperty("name",l));
						}
					}
				}
			}else if(hsBusinessObject == Short.valueOf("3").shortValue()) {
				//*核算类型为房产
				IBfpValueObject room = (IBfpValueObject)getProperty("room",finance);
				if(room != null) {
					m.put("code",getProperty("code",room));
					m.put("name",getProperty("name",room));
					m.put("outID",getProperty("outID",room));
					System.out.println("房屋:"+m.toString());
				}
			}else if(hsBusinessObject == Short.valueOf("4").shortValue()) {
				//*核算类型为银行账号
				IBfpValueObject bankAccount = (IBfpValueObject)getProperty("firstBankAccount",finance);
				// firstBankAccount is preferred and bankAccount is the fallback. The account
				// number fills code, name and outID until a matching setting line overrides them.
				if(bankAccount == null){
					bankAccount = (IBfpValueObject)getProperty("bankAccount",finance);
				}
				if(bankAccount != null) {
					m.put("code",getProperty("account",bankAccount));
					m.put("name",getProperty("account",bankAccount));
					m.put("outID",getProperty("account",bankAccount));
					if(ps != null) {
						IBfpValueObject l = (IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+bankAccount.getOid()+"'.equals(bank.oid)");
						String code = (String)getProperty("code",l);
						if(l != null && !StringUtils.isEmpty(code)) {
							m.put("code",getProperty("code",l));
							m.put("name",getProperty("name",l));
							m.put("outID",getProperty("code",l));
						}
					}
				}
			}else if(hsBusinessObject == Short.valueOf("5").shortValue()) {
				//设置收款对象
				IBfpValueObject moneyName = (IBfpValueObject)getProperty("firstMoneyName",finance);
				if(moneyName != null) {
					m.put("code",getProperty("code",moneyName));
					m.put("name",getProperty("name",moneyName));
					if(ps != null) {
						IBfpValueObject l = (IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+moneyName.getOid()+"'.equals(moneyName.oid)");
						String code = (String)getProperty("code",l);
						if(l != null && !StringUtils.isEmpty(code)) {
							m.put("code",getProperty("code",l));
							m.put("name",getProperty("name",l));
						}
					}
				}
			}else if(hsBusinessObject == Short.valueOf("6").shortValue()) {

			}else if(hsBusinessObject == Short.valueOf("9").shortValue()) {
				//设置 供应商
				IBfpValueObject collectUnit = (IBfpValueObject)getProperty("collectUnit",finance);
				// Only unit accounting applies here. The collectUnit is looked up first in the
				// provider directory as customer type 2 and, if it is not there, in the staff
				// table as type 3; when neither has it, the method throws.
				if(collectUnit != null  && "单位核算".equals(fzCode)) {
					int customerType = 2;
					List lists = getBfpDao().findBySQL("SELECT fname name,fOid oid,foutid as outid from TPROVIDERDIRECTORY where foid='"+escapeSqlLiteral(collectUnit.getOid())+"'", true);
					if(lists.isEmpty()) {
						//公共基础资料--人员档案
						customerType = 3;
						lists = getBfpDao().findBySQL("SELECT tname name,TOid oid,foutid as outid from TSYSCORESTAFF where toid='"+escapeSqlLiteral(collectUnit.getOid())+"'", true);
					}

					if(lists != null && lists.size() > 0) {
						Map item = (Map)lists.get(0);
						String oid = (String)item.get("oid");
						String name = (String)getProperty("name",collectUnit);
						String outid = (String)item.get("outid");
						// A unit without an outid is registered remotely first, and the import's
						// map, whose outID equals the oid, replaces m.
						if(StringUtils.isEmpty(outid)) {
							m.put("code",oid);
							m.put("name",name);
							m = importCustomerInfo(collectUnit,m,customerType);
						}else {
							m.put("code",oid);
							m.put("name",name);
							m.put("outID",outid);
						}
					}else {
						throw new BfpException("没有找到对应的客商数据不可抛转！");
					}
				}
			}else if(hsBusinessObject == Short.valueOf("10").shortValue()) {
				//*核算类型为定单对象
				m.put("code",getProperty("payer",finance));
				m.put("name",getProperty("payer",finance));

				//如果是 客户核算 先用主体SQL查询一把
				if("客户核算".equals(fzCode)) {
					String sql = "select sj.foutid,skd.FVOUCHEROID,xsd.fsaleOpporunityDesc from TSALEFINANCECOLLECTMAKE skd "
							+" Inner Join TSALEOPPORUNITY sj On skd.FSALEOPPORUNITY = sj.fOid"
							+" Inner Join TSubscribeV xsd On skd.FVOUCHEROID = xsd.fOid"
							+" Where skd.fOid ='"+escapeSqlLiteral(String.valueOf(getProperty("oid",finance)))+"'";
					List lists = getBfpDao().findBySQL(sql, true);
					if(lists != null && lists.size() > 0) {
						Map item = (Map)lists.get(0);
						String outid = (String)item.get("foutid");
						String saleOpporunityDesc = (String)item.get("fsaleOpporunityDesc");
						// An opportunity without an outid is imported as type 1 from the
						// subscription found by FVOUCHEROID. If no subscription exists, signVO
						// stays null and importCustomerInfo fails with BfpException.
						if(StringUtils.isEmpty(outid)) {
							//认购主体不存在 先导入一遍
				    		String voucherOid = (String)item.get("FVOUCHEROID");
				    		List signList = getBfpDao().findByHQL("from SubscribeVVO Where oid = ? ", new Object[]{voucherOid});
				    		IBfpValueObject signVO = null;
				    		if(signList != null && signList.size() > 0) {
				    			signVO = (IBfpValueObject)signList.get(0);
				    		}
				    		m = importCustomerInfo(signVO,null,1);
						}else {
							m.put("code",outid);
							m.put("name",saleOpporunityDesc);
							m.put("outID",outid);

						}
					}
				}
			}else if(hsBusinessObject == Short.valueOf("11").shortValue()) {
				//*核算类型为部门
				IBfpValueObject project = (IBfpValueObject)getProperty("department",finance);
				if(project != null) {
					m.put("code",getProperty("code",project));
					m.put("name",getProperty("name",project));
					if(ps != null) {
						IBfpValueObject l = (IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+project.getOid()+"'.equals(department.oid)");
						String code = (String)getProperty("code",l);
						if(l != null && !StringUtils.isEmpty(code)) {
							m.put("code",getProperty("code",l));
							m.put("name",getProperty("name",l));
						}
					}
				}
			}else if(hsBusinessObject == Short.valueOf("12").shortValue()) {
				//核算类型为员工
				IBfpValueObject staff = (IBfpValueObject)getProperty("staff",finance);
				if(staff != null) {
					m.put("code",getProperty("code",staff));
					m.put("name",getProperty("name",staff));
					if(ps != null) {
						IBfpValueObject l = (IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+staff.getOid()+"'.equals(staff.oid)");
						String code = (String)getProperty("code",l);
						if(l != null && !StringUtils.isEmpty(code)) {
							m.put("code",getProperty("code",l));
							m.put("name",getProperty("name",l));
						}
					}
				}
			}

			String code = (String)m.get("code");
			String name = (String)m.get("name");
			// A setting line's code starting with "exp" is treated as an expression. "exp[payer]" becomes "payer"
			// and is evaluated with OGNL on the voucher, and the name gets the same treatment.
			List settingCodes = CollectionUtils.fetchValues(ps, "code");
			// The expression path applies only when the resolved code is itself one of the setting
			// lines' codes; otherwise code and name are written back unchanged. For the name, the
			// "exp" prefix is optional, and only the brackets are removed.
			if(StringUtils.isNotEmpty(code) && code.startsWith("exp") && settingCodes != null && settingCodes.contains(code)) {
				code = code.substring(3).replaceAll("\\[", "").replaceAll("\\]", "");
				m.put("code", Ognl.getValue(code,finance));

				if(name != null) {
					name = (name.startsWith("exp") ? name.substring(3) : name).replaceAll("\\[", "").replaceAll("\\]", "");
					m.put("name", Ognl.getValue(name,finance));
				}
			}else {
				m.put("code", code);
				m.put("name", name);
			}
		}catch (BfpException e) {
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return m;
	}

	@Override
	public Object send(IMessage message) throws MessageException {
		// Messages of type "remove" are ignored. Exceptions are printed rather than thrown, so a
		// null result means nothing was sent or an error occurred.
		String res = null;
		try {
			FinanceMessage financeMessage = (FinanceMessage) message;
			if(financeMessage.getType().equals("remove")){
				;
			}else{
				res = sendVoucher(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);

	}

	public boolean isEnable() {
		// addressStr is assigned only inside checkInfo, so this is false until a voucher has been
		// checked.
		if(addressStr != null){
			return true;
		}
		return false;
	}

	public IMessage saveMessage(IMessage message) throws MessageException {
		return message;
	}

	public void removeMessage(IMessage message) throws MessageException {
		message.isPersistence();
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

	public void initThreadLocal() {
		// When no login number is bound, installs a default admin login and user in
		// ServiceContext, so that later getLogInNo and getUser calls in buildDatas and getBfpDao
		// find one.
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			logInNo = "admin:lcMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}

	public void checkMessageClass(Object message) throws MessageException {
		// Only IMessage implementations are accepted.
		if (!(message instanceof IMessage))
			throw new MessageException("消息接口类型不匹配");
		else
			return;
	}

	public void checkListenerClass(Object listener) throws MessageException {
		// Rejects every listener, because this engine has no asynchronous receiving.
		throw new MessageException("消息集成不支持异步监听");
	}

	/**
	 * Created in the constructor and used by both InvokeCtrlService overloads.
	 */
	private ServiceInvoker seriviceInvoker;

	public JinSuanPanEngine() {
		seriviceInvoker = new ServiceInvoker();
	}

	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	/**
	 * A BfpException from the invoker is wrapped in a MessageException; the two-argument form
	 * passes a null activity code.
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);

		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	@Override
	public Map<String, String> getArgs() {
		return args;
	}

	public void setArgs(Map<String, String> args) {
		this.args = args;
	}

	public void setOwner(IFinanceEngine owner) {
		// The owner's args are adopted only when none were set, so calling setArgs first keeps
		// custom args; owner must be non-null when args are still null.
		this.owner = owner;
		if(this.getArgs() == null){
			this.setArgs(this.owner.getArgs());
		}
	}

	public static Map<String, Object> getValueByNode(
	            String xml, List<String> nodes,String charsetName)
	            throws DocumentException, UnsupportedEncodingException {
	        // Decodes xml with charsetName and returns, for each requested node name, the string
	        // value of the first element matching //name anywhere in the document; names with no
	        // match are left out of the map.
	        SAXReader reader = new SAXReader();
	        // If the parser rejects any of these features, the failure is rethrown as a
	        // DocumentException before any parsing happens.
	        try {
	            // 禁止加载外部实体
	            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        } catch (SAXException e) {
	            throw new DocumentException(e);
	        }
	        Document document = reader.read(new ByteArrayInputStream(xml.getBytes(charsetName)));
	        Map<String, Object> result = new HashMap();
	        for (String node : nodes) {
	            // A node name is used verbatim as an XPath step, so "code" becomes //code;
	            // repeated names collapse to a single key.
	            String xpath = "//" + node;
	            Node singleNode = document.selectSingleNode(xpath);
	            if (singleNode != null) {
	                result.put(node, singleNode.getStringValue());
	            }
	        }
	        return result;
	 }

}
