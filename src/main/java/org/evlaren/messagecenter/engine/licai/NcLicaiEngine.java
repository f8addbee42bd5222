/*
 * Turns an accounting voucher edit object into a JSON voucher and posts it over HTTP to an
 * external finance service at the configured url, or posts an invalidation request when the
 * message type is "remove". send gathers the source vouchers and their detail lines, builds one
 * detail row per edit line, and calls getHsBusinessObject for each auxiliary accounting setting of
 * a line's account subject to fill in the check values. getHsBusinessObject may in turn call
 * getNcCustomerId, which looks up or creates a customer or supplier remotely and caches the
 * returned code in a local table. Each posted request and its reply are recorded through
 * insertRequestLogDate, and property reads go through getProperty, which walks dotted OGNL paths
 * and yields null on failure. Configuration arrives through setArgs or setOwner, and send does
 * nothing until a url has been set.
 */
package org.evlaren.messagecenter.engine.licai;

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

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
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
 * Implements the finance engine on top of MessageEngine; send and the service invocation methods
 * do the real work, while the receiving methods return null, do nothing or throw.
 */
@SuppressWarnings("unchecked")
public class NcLicaiEngine extends MessageEngine implements IFinanceEngine {
	/**
	 * Shared by all instances and created lazily in getBfpDao; once set it is reused for the life
	 * of the class, whatever the later login numbers are.
	 */
	private static IBfpDao bfpDao;
	/**
	 * Interprets a JSON reply whose integer code field is 0 for success. Code 0 returns quietly,
	 * code 1 with isBreak throws with the reply's msg text, and any other code or a null reply
	 * throws a generic failure only when isBreak is true. With isBreak false every outcome returns
	 * normally.
	 */
	private void doResult(String msg, String rs, boolean isBreak) throws MessageException {
		if (rs != null) {
			Map m = Jacksons.toMap(rs);
			int status = (Integer) m.get("code");
			if (status == 0) {
				return;
			} else if (status == 1 && isBreak) {
				throw new MessageException("向外部系统" + msg + "失败:"
						+ (String) m.get("msg"));
			}
		}
		if (isBreak) {
			throw new MessageException("向外部系统" + msg + "失败");
		}
	}
	/**
	 * Resolves the DAO bean once, passing the login number current at that first call;
	 * initThreadLocal registers a default login number when none exists.
	 */
	public static IBfpDao getBfpDao(){
		if(bfpDao==null){
			bfpDao=(IBfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		}
		return bfpDao;
	}
	/**
	 * Writes one row per external call to the interface log table, with a generated key, the fixed
	 * type label, a second-resolution timestamp string and the voucher oid.
	 */
	public void insertRequestLogDate(String request,String result,String voucherOid) throws BfpException 
	{
		try {
			String type="财务凭证接口";
			// Request and response bodies are cut to their first 7800 characters, so a
			// 9000-character reply is stored as characters 0 to 7799.
			if(request.length()>7800) request=request.substring(0,7800);
			if(result.length()>7800) result=result.substring(0,7800);
			String createTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
			String sql="INSERT INTO TINTERFACE_REQUEST_RESULT_LOG (" +
					"[FOID], [FREQUEST], [FRESULT]," +
					"[FTYPE], [fcreateTime], [fvoucherOid]" +
					") VALUES (?, ?, ?,?, ?,?);";
			getBfpDao().executeBySQL(sql,new Object[]{
				StringUtils.gennerateCode(),request,result,type,createTime,voucherOid
			});
		} catch (Exception e) {
			// An exception while logging, including one from a null request or result, is printed
			// and swallowed, so a logging failure does not abort the send in progress.
			e.printStackTrace();
		}
	}
	@Override
	public Object send(IMessage message) throws MessageException {
		// Without a url the engine is disabled and send returns null, so callers get no response
		// string in that case.
		if(!isEnable()) return null;
		FinanceMessage financeMessage=(FinanceMessage)message;
		IBfpValueObject certificateEdit=(IBfpValueObject)financeMessage.getInfo();
		// A remove message posts only the external voucher key (outId), the preparer code and the
		// current time to the invalid endpoint, logs the exchange and returns null whatever the
		// reply says; a BfpException raised in this block is printed and swallowed.
		if("remove".equals(financeMessage.getType())){
			//作废数据
			Map postData=new HashMap();
			postData.put("sid", "10001");
			postData.put("ncPkId",getProperty("outId",certificateEdit));
			postData.put("billmaker",getProperty("gestor.code",certificateEdit));
			postData.put("submit_time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));//操作时间
			try {
				String res=HttpUtils.sendPost(url+"/ncService/invalid", postData);
				System.out.println("作废凭证结果："+res);
				insertRequestLogDate(Jacksons.toJson(postData),res,certificateEdit.getOid());
			} catch (BfpException e) {
				e.printStackTrace();
			}
			return null;
		}
		String res=null;
		try{
			// Detail lines come from one of two sources: the attached financeVoucher collection,
			// or, when that is null or empty, the comma-separated voucherOids loaded one by one.
			Collection financeVouchers=(Collection)getProperty("financeVoucher", certificateEdit);
			String voucherOids=(String)getProperty("voucherOids", certificateEdit);
			IBfpValueObject financeVoucher=null;
			Collection voucherLines=new ArrayList();
			//主信息统一取第一个，明细为累加和
			if(financeVouchers!=null&&financeVouchers.size()>0){
				List fs=new ArrayList(financeVouchers);
				// The first voucher becomes the header source, while the lines of every voucher
				// are accumulated.
				financeVoucher=(IBfpValueObject)fs.get(0);
				Iterator it=fs.iterator();
				while(it.hasNext()){
					IBfpValueObject parent=(IBfpValueObject)it.next();
					Collection lines=(Collection)getProperty("saleFinanceCollectMakeLine", parent);
					if(lines!=null)
						voucherLines.addAll(lines);
				}
			}else if(!StringUtils.isEmpty(voucherOids)){
				String voucherClassCode=(String)getProperty("voucherClassCode", certificateEdit);
				// Each oid is loaded as the class named voucherClassCode plus "VO", so a class
				// code Foo loads FooVO; after the loop financeVoucher holds the last loaded
				// voucher.
				for(String oid:voucherOids.split(",")){
					financeVoucher=getBfpDao().findByPrimaryKey(voucherClassCode+"VO", oid);
					Collection lines=(Collection)getProperty("certificatePayVoucherLines", financeVoucher);
					if(lines!=null)
						voucherLines.addAll(lines);
				}
			}
			// Indexes the gathered source lines by oid so the srcVoucherLineOid lookups below can
			// skip a database read; lines fetched later are added to the same map.
			Map voucherLinesMap=new HashMap();
			Iterator it=voucherLines.iterator();
			while(it.hasNext()){
				IBfpValueObject vline=(IBfpValueObject)it.next();
				voucherLinesMap.put(vline.getOid(), vline);
			}
			Date voucherDate=(Date)getProperty("voucherDate", certificateEdit);//业务日期
			Collection ls=(Collection)getProperty("certificateEditLine", certificateEdit);
			List lines=new ArrayList();
			if(ls!=null){
				lines.addAll(ls);
				// Edit lines are sorted through CollectionUtils on their index property before
				// numbering, so detailindex follows that order.
				CollectionUtils.sort(lines, "index", false);
			}
			String[] codes={
				"pk_org","pk_accountingbook","YEAR","PERIOD","ATTACHMENT","PREPAREDDATE","PK_PREPARED","pk_accountingbook"
			};
			//明细字段与凭证行属性一一对应，借贷金额为零时不传
			String[] lcodes={
				"explanation","pk_accasoa","debitamount","creditamount",
			};
			// lcodes2 holds the source property for the output key at the same position in lcodes;
			// positions 2 and 3 are the debit and credit amounts, which are handled specially
			// below.
			String[] lcodes2={
				"abstractName","accountSubject.code","broAmountLender","loanAmountLender",
			};
			////////////数据////////////
			JSONObject body=new JSONObject();
			// The request body is {sid, data:[json]}, where json carries the header fields and,
			// when there are lines, the totals and the details array.
			body.put("sid", "10001");
			JSONObject json=new JSONObject();
			// Header and details are filled only for CertificateEdit objects; any other class is
			// still posted, with an empty voucher object.
			if("CertificateEdit".equals(certificateEdit.getMClassCode())){
				//主信息
				Collection partAs=(Collection)getProperty("financeInterface.partA", certificateEdit);
				json.put("pk_org", CollectionUtils.toString(partAs, "code"));
				// year and period both come from voucherDate, so a date in the third month gives
				// period "03".
				json.put("year", new SimpleDateFormat("yyyy").format(voucherDate));
				json.put("period", new SimpleDateFormat("MM").format(voucherDate));
				
				json.put("prepareddate",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(voucherDate));
				json.put("pk_prepared", getProperty("gestor.code", certificateEdit));
				// Line numbers start at 1 and rise by one per edit line across the whole voucher.
				int detailindex=1;
				if(lines!=null&&!lines.isEmpty()){
					BigDecimal totalcredit=BigDecimal.ZERO;
					BigDecimal totaldebit=BigDecimal.ZERO;
					JSONArray detailItemLists=new JSONArray();
					Iterator it1=lines.iterator();
					while(it1.hasNext()){
						// Each line is wrapped as {item:[row]} inside details, so every detail
						// entry holds exactly one row.
						JSONArray array=new JSONArray();
						JSONObject detailRow=new JSONObject();
						JSONObject row=new JSONObject();
						row.put("detailindex", detailindex++);//行号
						IBfpValueObject line=(IBfpValueObject)it1.next();
						BigDecimal credit=(BigDecimal)getProperty("loanAmountLender", line);
						BigDecimal debit=(BigDecimal)getProperty("broAmountLender", line);
						// Totals add the raw amounts of every line, including zero amounts that
						// are left out of the row; a null amount throws here and ends in the error
						// string returned by the outer catch.
						totalcredit=totalcredit.add(credit);
						totaldebit=totaldebit.add(debit);
						IBfpValueObject accountSubject=(IBfpValueObject)getProperty("accountSubject", line);
						// A line without an account subject aborts the whole send; the message
						// names the line's index and is returned through the outer catch.
						if(accountSubject==null) throw new BfpException("第"+getProperty("index",line)+"行会计科目不可为空，请核实！");
						for(int i=0;i<lcodes.length;i++){
							// Amounts that are null or equal to zero are omitted, so a line with
							// debit 100 and credit 0 sends debitamount 100 and no creditamount
							// key.
							if(i==2||i==3){
								BigDecimal v=(BigDecimal)getProperty(lcodes2[i], line);
								if(v!=null&&v.compareTo(BigDecimal.ZERO)!=0)
									row.put(lcodes[i], v);
							}else{
								row.put(lcodes[i], getProperty(lcodes2[i], line));
							}
						}
						// When the edit line points back to a source line, that line's parent
						// voucher replaces financeVoucher for this line's auxiliary lookups, and
						// it stays in effect for following lines that have no source pointer.
						String srcVoucherLineOid=(String)getProperty("srcVoucherLineOid", line);
						if(!StringUtils.isEmpty(srcVoucherLineOid)){
							//按来源行查找对应的收款明细
							BfpValueObject sl=(BfpValueObject)voucherLinesMap.get(srcVoucherLineOid);
							if(sl==null){
								sl=(BfpValueObject)getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO",srcVoucherLineOid);
								voucherLinesMap.put(srcVoucherLineOid, sl);
							}
							// For a non-zero debit or a negative credit, a
							// SaleFinanceCollectMakeLine source is followed one more step to the
							// line it was itself made from, so the auxiliary values come from that
							// earlier collection line.
							if((debit.compareTo(BigDecimal.ZERO)!=0||credit.compareTo(BigDecimal.ZERO)<0)&&sl!=null&&"SaleFinanceCollectMakeLine".equals(sl.getMClassCode())){
								//查找原行
								String srcLine=(String)getProperty("srcVoucherLineOid", sl);
								if(!StringUtils.isEmpty(srcLine)){
									sl=(BfpValueObject)voucherLinesMap.get(srcLine);
									if(sl==null){
										sl=(BfpValueObject)getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO",srcLine);
										voucherLinesMap.put(srcLine, sl);
									}
								}
							}
							// getProperty yields null when sl is null, which leaves financeVoucher
							// null for this line's auxiliary lookups; otherwise the chosen source
							// line is attached to the voucher under both add-info keys.
							financeVoucher=(BfpValueObject)getProperty("parent",sl);
							if(financeVoucher!=null){
								financeVoucher.setAddInfo("currentSaleFinanceCollectMakeLine", sl);
								financeVoucher.setAddInfo("currentDetailLine", sl);
							}
						}
						// Each auxiliary accounting setting of the subject becomes one
						// {pk_checktype, pk_checkvalue} item, all wrapped as ass:[{item:[...]}]; a
						// missing code is sent as an empty string.
						Collection fzs=(Collection)getProperty("accountSubject.auxiliaryLine", line);
						if(fzs!=null&&!fzs.isEmpty()){
							JSONArray arr=new JSONArray();
							JSONObject assRow=new JSONObject();
							JSONArray itemLists=new JSONArray();
							Iterator itt=fzs.iterator();
							while(itt.hasNext()){
								IBfpValueObject auxiliaryAccountingSetting=(IBfpValueObject)itt.next();
								//对应辅助核算值
								Map m=getHsBusinessObject(financeVoucher, auxiliaryAccountingSetting, certificateEdit);
								JSONObject fz=new JSONObject();
								fz.put("pk_checktype", getProperty("code", auxiliaryAccountingSetting));
								fz.put("pk_checkvalue", m.get("code")==null?"":m.get("code"));
								itemLists.add(fz);
							}
							assRow.put("item", itemLists);
							arr.add(assRow);
							row.put("ass", arr);
						}
						array.add(row);
						detailRow.put("item", array);
						detailItemLists.add(detailRow);
					}
					json.put("totalcredit", totalcredit);
					json.put("totaldebit", totaldebit);
					json.put("details",detailItemLists);
				}
			}
			JSONArray datas=new JSONArray();
			datas.add(json);
			body.put("data", datas);
			System.out.println("财务接口抛转数据:"+body.toString());
			Map postData=Jacksons.toMap(body.toString());
			String sql="INSERT INTO TCERTIFICATE_TO_HISTORY (" +
					  "[fvoucherOid], [fdata], [fcreateTime]" +
					") VALUES (?, ?, ?);";
			// The header JSON is saved to the history table with the voucher date before the post,
			// so the row exists even when the remote call fails.
			getBfpDao().executeBySQL(sql,new Object[]{certificateEdit.getOid(),json.toString(),voucherDate});
			// postData is the body re-read into a Map for HttpUtils to post.
			String result=HttpUtils.sendPost(url+"/ncService/addVoucher", postData);
			System.out.println("财务接口抛转数据结果:"+result);
			insertRequestLogDate(Jacksons.toJson(postData),result,certificateEdit.getOid());
			Map r=Jacksons.toMap(result);
			System.out.println(r);
			// success is compared as text, so both a numeric 1 and a string "1" count, and a
			// missing field becomes "null" and falls to the else branch.
			String success=r.get("success")+"";
			JSONObject tag=new JSONObject();
			// On success the caller receives a small JSON string with a message and outId set to
			// the remote ncPkId; otherwise the raw reply is returned unchanged.
			if("1".equals(success)){
				tag.put("tag", "抛转凭证成功!");
				tag.put("outId",r.get("ncPkId"));
				res=tag.toString();
			}else{
				res=result;
			} 
		}catch(Exception e){
			// Every exception in the build-and-post path, including the BfpExceptions thrown for
			// missing data, becomes a returned error string instead of propagating.
			e.printStackTrace();
			res="财务凭证抛转接口出现异常:"+e.getMessage()+",请联系管理员!";
		}
		return res;
	}
	
	/**
	 * Walks a dotted path one segment at a time, using each OGNL result as the root for the next,
	 * so "gestor.code" reads gestor and then its code. Any failure along the way returns null; an
	 * OgnlException is also printed with the class and path when the current object is non-null.
	 */
	protected Object getProperty(String srcProperty,Object srcVO){
		Object srcp=null;
		String[] srcPropertys=srcProperty.split("\\.");
		try {
			try{
				for(String srcstr:srcPropertys){
					srcVO=Ognl.getValue(srcstr, srcVO);
				}
				srcp=srcVO;
			}catch (OgnlException e) {
				if(srcVO!=null)
					System.out.println(getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+srcProperty);
			}
		} catch (Throwable e) {
		}
		return srcp;
	}
	
	/**
	 * Returns a map with code and name for one auxiliary setting. The source is chosen by the
	 * setting's hsBusinessObject type, and the setting's auxiliaryAccountingLine entries can
	 * override the default values; an unrecognised type leaves the map empty.
	 */
	public Map getHsBusinessObject(IBfpValueObject finance,IBfpValueObject auxiliaryAccountingSetting,IBfpValueObject certificateEdit) throws BfpException{
		Map m=new HashMap();
		String fzCode = (String)getProperty("code", auxiliaryAccountingSetting);
		// hsBusinessObject is unboxed to short, and each comparison below also unboxes
		// Short.valueOf, so the tests are numeric.
		short hsBusinessObject=(Short)getProperty("hsBusinessObject", auxiliaryAccountingSetting);
		Collection ps=(Collection)getProperty("auxiliaryAccountingLine", auxiliaryAccountingSetting);
		        // Types 1, 2, 3, 4, 5, 11 and 12 share a pattern: take the related object from the
		        // voucher, default to its code and name, then replace both with the first mapping
		        // line whose matching oid equals that object's oid and whose code is non-empty.
		        if(hsBusinessObject==Short.valueOf("1")){
		        	//项目
		        	IBfpValueObject project=(IBfpValueObject)getProperty("project", finance);
		        	if(project!=null){
				    	m.put("code", getProperty("code",project));
				    	m.put("name", getProperty("name", project));
				    	if(ps!=null){
				    		IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+project.getOid()+"'.equals(project.oid)");
				    		String code=(String)getProperty("code", l);
				    		if(l!=null&&!StringUtils.isEmpty(code)){
				    			m.put("code", getProperty("code", l));
				    			m.put("name", getProperty("name", l));
				    		}
				    	}
		        	}
		        }else if(hsBusinessObject==Short.valueOf("2")){ 
		        	IBfpValueObject building=(IBfpValueObject)getProperty("room.building", finance);
		        	if(building!=null){
				    	m.put("code", getProperty("code",building));
				    	m.put("name", getProperty("name", building));
				    	if(ps!=null){
				    		IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+building.getOid()+"'.equals(building.oid)");
				    		String code=(String)getProperty("code", l);
				    		if(l!=null&&!StringUtils.isEmpty(code)){
				    			m.put("code", getProperty("code", l));
				    			m.put("name", getProperty("name", l));
				    		}
				    	}
		        	}
		        }else if(hsBusinessObject==Short.valueOf("3")){
		        	IBfpValueObject room=(IBfpValueObject)getProperty("room", finance);
		        	if(room!=null){
				    	m.put("code", getProperty("code",room));
				    	m.put("name", getProperty("name", room));
				    	if(ps!=null){
				    		IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+room.getOid()+"'.equals(room.oid)");
				    		String code=(String)getProperty("code", l);
				    		if(l!=null&&!StringUtils.isEmpty(code)){
				    			m.put("code", getProperty("code", l));
				    			m.put("name", getProperty("name", l));
				    		}
				    	}
		        	}
		        }else if(hsBusinessObject==Short.valueOf("4")){
		        	IBfpValueObject bankAccount=(IBfpValueObject)getProperty("firstBankAccount", finance);
		        	if(bankAccount!=null){
				    	// A bank account has no code or name read here; its account number fills
				    	// both values.
				    	m.put("code", getProperty("account",bankAccount));
				    	m.put("name", getProperty("account", bankAccount));
				    	if(ps!=null){
				    		IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+bankAccount.getOid()+"'.equals(bank.oid)");
				    		String code=(String)getProperty("code", l);
				    		if(l!=null&&!StringUtils.isEmpty(code)){
				    			m.put("code", getProperty("code", l));
				    			m.put("name", getProperty("name", l));
				    		}
				    	}
		        	}
		        }else if(hsBusinessObject==Short.valueOf("5")){ 
		        	IBfpValueObject moneyName=(IBfpValueObject)getProperty("firstMoneyName", finance);
		        	if(moneyName!=null){
				    	m.put("code", getProperty("code",moneyName));
				    	m.put("name", getProperty("name", moneyName));
				    	
				    	if(ps!=null){
				    		IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+moneyName.getOid()+"'.equals(moneyName.oid)");
				    		String code=(String)getProperty("code", l);
				    		if(l!=null&&!StringUtils.isEmpty(code)){
				    			m.put("code", getProperty("code", l));
				    			m.put("name", getProperty("name", l));
				    		}
				    	}
		        	}
		        }else if(hsBusinessObject==Short.valueOf("6")){ 
		        	// Type 6 takes the first mapping line as a fixed value; for setting code 0004
		        	// the code is instead resolved as a customer from the collection voucher view.
		        	if(ps.size()>0){
		        		List list=new ArrayList(ps);
		        		String code=(String)getProperty("code", list.get(0));
		        		
				    	m.put("code", getProperty("code", list.get(0)));
				    	m.put("name", getProperty("name", list.get(0)));
				    	//只有给收款方自定义是动态的，需要映射关系
				    	if("0004".equals(fzCode)){
				    		String sql="select oid oid ,classCode classCode,OwnerNames name,ownerIds ownerId  from TFINANCECOLLECTVOUCHER_VIEW where oid='"+escapeSql(String.valueOf(getProperty("voucherOid", finance)))+"'";
							List lists=getBfpDao().findBySQL(sql,true);
							if(lists!=null&&lists.size()>0){
								Map item=(Map)lists.get(0);
								// The view's ownerId is passed as the taxpayer id and the
								// voucher's payer as the name, so the customer mapping is keyed on
								// that pair.
								String id=getNcCustomerId(item.get("oid").toString(),item.get("classCode").toString(),getProperty("payer", finance).toString(),item.get("ownerId").toString(),certificateEdit);
								m.put("code", id);
							}else{
								//未关联业务对象，不允许抛转数据
								throw new BfpException("收款单未关联业务单据，没有找到对应的客商数据不可抛转！");
							}
				    	}
		        	}else{
		        		// With no mapping lines, type 6 sends an empty code and name.
		        		m.put("code", "");
		        		m.put("name", "");
		        	}
		        }else if(hsBusinessObject==Short.valueOf("9")){
		        	IBfpValueObject collectUnit=(IBfpValueObject)getProperty("collectUnit", finance);//业主
		        	// Type 9 resolves only when the setting code is 0004 and a collect unit
		        	// exists; otherwise the map stays empty.
		        	if(collectUnit!=null&&"0004".equals(fzCode)){
		        		String sql="SELECT fname name,FREVENUEWORD taxNo from TPROVIDERDIRECTORY where foid='"+escapeSql(collectUnit.getOid())+"'";
						List lists=getBfpDao().findBySQL(sql,true);
						// The unit is looked up first in the provider directory and, when absent
						// there, in the staff table, whose cell phone column then serves as the
						// tax number.
						if(lists.isEmpty()){
							sql="SELECT tname name,fcellPhone taxNo from TSYSCORESTAFF where toid='"+escapeSql(collectUnit.getOid())+"'";
							lists=getBfpDao().findBySQL(sql,true);
						}
						if(lists!=null&&lists.size()>0){
							Map item=(Map)lists.get(0);
							String taxNo=(String)item.get("taxNo");
							String name=(String)getProperty("name", collectUnit);
							//有税号根据税号找，如果没找到则需要同步；
							if(StringUtils.isEmpty(taxNo)){
								// An empty tax number stops the send, because that number is the
								// key used to match or create the supplier.
								throw new BfpException("【"+name+"】客商数据的税号不可为空,请核实！");
							}
							// Passing ProviderDirectory as the class code makes getNcCustomerId
							// create a supplier rather than a customer.
							String id=getNcCustomerId(collectUnit.getOid(),"ProviderDirectory",name,taxNo,certificateEdit);
							m.put("code", id);
						}else{
							//未关联业务对象，不允许抛转数据
							throw new BfpException("没有找到对应的客商数据不可抛转！");
						}
		        	}
		        } else if(hsBusinessObject==Short.valueOf("10")){
		        	// Type 10 uses the payer for both values; with setting code 0004 the code is
		        	// replaced by a customer code.
		        	m.put("code", getProperty("payer",finance));//客商
		        	m.put("name", getProperty("payer", finance));
		        	if("0004".equals(fzCode)){
			        	//以房号+业主 保存到客商表
			        	String sql="select oid oid ,classCode classCode,saleOpporunityDesc name,ownerIds ownerId  from TFINANCECOLLECTVOUCHER_VIEW where oid='"+escapeSql(String.valueOf(getProperty("voucherOid", finance)))+"'";
						List lists=getBfpDao().findBySQL(sql,true);
						if(lists!=null&&lists.size()>0){
							Map item=(Map)lists.get(0);
							IBfpValueObject room=(IBfpValueObject)getProperty("room", finance);
							String name=(String)getProperty("payer", finance);
							if(room!=null){
								// The customer name is the room code prefixed to the payer, so
								// room A101 and payer Owner give A101Owner.
								name=getProperty("room.code", finance)+name;
							}
							String id=getNcCustomerId(item.get("oid").toString(),item.get("classCode").toString(),name,item.get("ownerId").toString(),certificateEdit);
							m.put("code", id);
						}else{
							//未关联业务对象，不允许抛转数据
							throw new BfpException("收款单未关联业务单据，没有找到对应的客商数据不可抛转！");
						}
		        	}
		        }else if(hsBusinessObject==Short.valueOf("11")){
		        	IBfpValueObject project=(IBfpValueObject)getProperty("department", finance);
		        	if(project!=null){
				    	m.put("code", getProperty("code",project));
				    	m.put("name", getProperty("name", project));
				    	if(ps!=null){
				    		IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+project.getOid()+"'.equals(department.oid)");
				    		String code=(String)getProperty("code", l);
				    		if(l!=null&&!StringUtils.isEmpty(code)){
				    			m.put("code", getProperty("code", l));
				    			m.put("name", getProperty("name", l));
				    		}
				    	}
		        	}
		        }else if(hsBusinessObject==Short.valueOf("12")){
		        	// Type 12 uses the voucher's staff.
		        	IBfpValueObject staff=(IBfpValueObject)getProperty("staff", finance);
		        	if(staff!=null){
				    	m.put("code", getProperty("code",staff));
				    	m.put("name", getProperty("name", staff));
				    	if(ps!=null){
				    		IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+staff.getOid()+"'.equals(staff.oid)");
				    		String code=(String)getProperty("code", l);
				    		if(l!=null&&!StringUtils.isEmpty(code)){
				    			m.put("code", getProperty("code", l));
				    			m.put("name", getProperty("name", l));
				    		}
				    	}
		        	}
		        }
		        try {
		        	String code=(String)m.get("code");
		        	String name=(String)m.get("name");
		        	//以exp开头的编码为取值表达式
		        	List settingCodes = CollectionUtils.fetchValues(ps, "code");
		        	// A code that starts with exp and is one of this setting's own mapping codes
		        	// is an OGNL expression against the voucher: exp[room.code] becomes room.code,
		        	// and its value replaces the code. The name is evaluated the same way, with
		        	// the exp prefix removed only when present.
		        	if(code!=null&&code.startsWith("exp")&&settingCodes!=null&&settingCodes.contains(code)){
		        		code=code.substring(3).replaceAll("\\[", "").replaceAll("\\]", "");
		        		m.put("code",Ognl.getValue(code, finance));
		        		if(name!=null){
		        			name=(name.startsWith("exp")?name.substring(3):name).replaceAll("\\[", "").replaceAll("\\]", "");
		        			m.put("name",Ognl.getValue(name, finance));
		        		}
		        	}else{
		        		m.put("code",code);
		        		m.put("name",name);
		        	}
				} catch (OgnlException e) {
					// A failing expression is printed, and the map keeps whatever was stored
					// before the failing evaluation.
					e.printStackTrace();
				}
		return m;
	}
	//转义SQL字符串中的单引号
	private static String escapeSql(String value){
		// Doubling each quote keeps a value such as a'b inside the literal as a''b; null passes
		// through and is then concatenated into the query as the text null.
		return value==null?null:value.replace("'", "''");
	}
	/**
	 * Returns the remote customer or supplier code for a name and taxpayer id pair. It reads the
	 * local mapping table first and calls the remote add endpoint only when no row matches; a
	 * newly obtained code is stored so later calls find it locally. It throws when no code can be
	 * obtained.
	 */
	public String getNcCustomerId(String oid,String classCode,String name,String taxPayerId,IBfpValueObject certificateEdit) throws BfpException{
		String sql="select ncCustomerId ncCustomerId,ncCustomerCode ncCustomerCode from TCUSTOMER_NC_HWT where code='"+escapeSql(taxPayerId)+"' and name='"+escapeSql(name)+"'";
		List lists=getBfpDao().findBySQL(sql,true);
		String ncCustomerCode=null;
		// On a match the stored code is used; if that stored code is empty, the method still
		// throws below.
		if(lists!=null&&lists.size()>0){
			Map item=(Map)lists.get(0);
			ncCustomerCode=(String)item.get("ncCustomerCode");
			System.out.println(ncCustomerCode);
		}else{
			//调用NC接口创建客户/供商
			String url_=url+"/ncService/addCustomer";
			Map postData=new HashMap();
			//整理数据
			Map body=new HashMap();
			body.put("name", name);
			Collection partAs=(Collection)getProperty("financeInterface.partA", certificateEdit);
			body.put("pk_org", CollectionUtils.toString(partAs, "code"));
			body.put("addDirection", "2");
			body.put("distributeType", "0");
			body.put("distributeOrg", "");
			// The defaults above apply to customers; a ProviderDirectory class switches to the
			// supplier endpoint and class key, and with syncGroup it also replaces pk_org,
			// addDirection and the distribution fields.
			if(!"ProviderDirectory".equals(classCode)){
				body.put("pk_custclass", "02");
			}else{
				url_=url+"/ncService/addSupplier";
				body.put("pk_supplierclass", "02");
				
				if(syncGroup){
					body.put("pk_org", "LICRISY");
					body.put("addDirection", "1");
					body.put("distributeType", "2");
					body.put("distributeOrg", CollectionUtils.toString(partAs, "code"));
				}
			}
			body.put("taxpayerid", taxPayerId);
			body.put("creator", getProperty("gestor.code", certificateEdit));
			List data=new ArrayList();
			data.add(body);
			postData.put("sid", "10001");
			postData.put("data", data);
			System.out.println("addCustomer客户:"+Jacksons.toJson(postData));
			String res=HttpUtils.sendPost(url_, postData);
			System.out.println("addCustomer客户结果:"+res);
			insertRequestLogDate(Jacksons.toJson(postData),res,oid);
			Map result=Jacksons.toMap(res);
			// success is read here as an integer, unlike send, where it is compared as text.
			int success=(Integer)result.get("success");
			String ncCustomerId=null;
			// ncCode is read before the branch, so a failure reply that carries ncCode still
			// supplies a code unless errorInfo overrides it.
			ncCustomerCode=(String)result.get("ncCode");
			if(success==1){
				//获取编码
				ncCustomerCode=(String)result.get("ncCode");
			}else{
				//从错误信息中获取已存在的编码
				List errors=(List)result.get("errorInfo");
				if(errors!=null&&errors.size()>0){
					Map error=(Map)errors.get(0);
					String info=(String)error.get("info");
					// On failure the first errorInfo entry is searched for the marker 编码是：, and
					// the text after its last occurrence is taken, so an info ending in 编码是：C001
					// gives C001.
					if(info!=null&&info.contains("编码是：")){
						String[] str=info.split("编码是：");
						ncCustomerCode=str[str.length-1];
					}
				}
			}
			if(!StringUtils.isEmpty(ncCustomerCode)){
				sql="INSERT INTO TCUSTOMER_NC_HWT (" +
						"[voucherOid], [name], [code], [classCode], [ncCustomerCode], [ncCustomerId]" +
						") VALUES (?, ?, ?, ?, ?, ?);";
				// The same code is stored in both the ncCustomerCode and ncCustomerId columns,
				// keyed by the taxpayer id in code and by the name, matching the lookup at the
				// top.
				getBfpDao().executeBySQL(sql,new Object[]{oid,name,taxPayerId,classCode,ncCustomerCode,ncCustomerCode});
			}
		}
		if(StringUtils.isEmpty(ncCustomerCode)) throw new BfpException("客商数据未能同步成功,不可抛转数据,请核实!");
		return ncCustomerCode;
	}
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		// Asynchronous sending is left entirely to MessageEngine.
		super.sendAsyn(message);
	}

	public String sendMessage(IMessage message) throws MessageException {
		return null;
	}

	public boolean isEnable() {
		// Enabled exactly when a url has been configured.
		if(url!=null)
			return true;
		return false;
	}
	////////////////Args////////////////
	private String url=null;
	/**
	 * Default system name, kept when args give no sysname.
	 */
	private String sysname="RIM";
	/**
	 * Starts true, but setArgs sets it from args, and any value other than "true", including a
	 * missing one, turns it off.
	 */
	private Boolean syncGroup=true;
	/**
	 * Filled from a comma-separated services argument, and only when that argument is non-empty.
	 */
	private List services=null;
	private Map<String,String> args=null;
	private IFinanceEngine owner=null;
	public void setOwner(IFinanceEngine owner) {
		this.owner = owner;
		// Copies the owner's args only when this engine has none yet, so args set directly take
		// precedence.
		if(this.getArgs()==null) this.setArgs(this.owner.getArgs());
	}
	public void setArgs(Map<String,String> args) {
		this.args = args;
		// Reading url here is what enables the engine; an args map without url leaves it disabled.
		url=args.get("url");
		syncGroup="true".equals(args.get("syncGroup"));
		sysname=args.get("sysname")==null?sysname:args.get("sysname");
		if(!StringUtils.isEmpty(args.get("services")))
			services=Arrays.asList(args.get("services").split(","));
	}
	
	@Override
	public Map<String, String> getArgs() {
		return this.args;
	}

	public IMessage saveMessage(IMessage message) throws MessageException {
		// Messages are not stored; the same object is returned.
		return message;
	}

	public void removeMessage(IMessage message) throws MessageException {
		if(message.isPersistence()){//持久化数据
			
		}
	}

	/**
	 * The engine does not receive; both receive variants return null.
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

	public void checkMessageClass(Object message) throws MessageException {
		// Any IMessage passes this check, though send additionally casts it to FinanceMessage.
		if (!(message instanceof IMessage)) {
			throw new MessageException("消息接口类型不匹配");
		}
	}
	public void checkListenerClass(Object listener) throws MessageException {
		// Always throws, because listeners are not supported.
		throw new MessageException("消息集成不支持异步监听");
	}
	//服务集成
	private ServiceInvoker seriviceInvoker=new ServiceInvoker();
	public Object InvokeCtrlService(String serviceCode, List paramList)
			throws MessageException {
		// Delegates with a null activity code.
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	public Object InvokeCtrlService(String activityCode, String serviceCode,
			List paramList) throws MessageException {
		try {
			// A BfpException from the invoker is rethrown wrapped in MessageException, so callers
			// see a single exception type.
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}
	
	
	public void initThreadLocal()
	{
		// When the thread has no login number, a default admin user is registered under a fixed
		// login number, and an existing login is left untouched; getBfpDao passes this number when
		// it first creates the DAO.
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
	
}
