/*
 * Turns a finance voucher-edit object into a JSON voucher, posts it to an external ledger service
 * over HTTP, and returns the created voucher's key or the raw reply. send gathers the source
 * business documents and their lines, builds one voucher header with numbered detail lines, and
 * calls getHsBusinessObject for each auxiliary accounting setting on a line's account subject.
 * That lookup may first register a customer or supplier remotely through getNcCustomerId or
 * getU8CProviderCodeByName. Connection settings come from setArgs, directly or through setOwner,
 * and must be set first, because isEnable is false while url is null. Remote exchanges are written
 * to log tables through a lazily created static DAO, and a local mapping table remembers customer
 * codes between calls.
 */
package org.evlaren.messagecenter.engine.huahong;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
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

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Digits;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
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
 * Message engine for finance messages. Only send does real work; the receive methods return null
 * or do nothing, and checkListenerClass refuses every listener.
 */
public class U8CHuaHongEngine extends MessageEngine implements IFinanceEngine{
	/**
	 * Reads a JSON reply whose integer "code" is 0 on success. Code 0 returns at once. Code 1 with
	 * isBreak throws with the reply's "msg". A null reply or any other code throws a generic
	 * message, but only when isBreak is true; otherwise it returns quietly.
	 */
	private  void doResult(String msg,String rs,boolean isBreak) throws MessageException{
		if(rs!=null){
			Map m=Jacksons.toMap(rs);
			int status=(Integer)m.get("code");
			if(status==0){
				return;
			}else if(status==1){
				if(isBreak){
					throw new MessageException("向外部系统"+msg+"失败:"+(String)m.get("msg"));
				}
			}
		}
		if(isBreak){
			throw new MessageException("向外部系统"+msg+"失败");			
		}

	}
	 /**
	  * Static, so one DAO is shared by every engine instance once the first call has created it.
	  */
	 private static IBfpDao bfpDao;
		/**
		 * Creates the DAO on first use from the bean factory, keyed by the current login number,
		 * and then returns the cached instance.
		 */
		public static IBfpDao getBfpDao(){
			if(bfpDao==null){
				bfpDao=(IBfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
						ServiceContext._singleton().getLogInNo());
			}
			return bfpDao;
		}
		
	/**
	 * Writes one row to the interface log table. Any failure, including a null request or result,
	 * is caught and printed, so logging never stops the caller.
	 */
	public void insertRequestLogDate(String request ,String result,String voucherOid) throws BfpException {
		try{
		    String type="财务凭证接口";
		    // Request and result are each cut to their first 7800 characters before the insert;
		    // shorter text is stored as is.
		    if( request.length()>7800){
		    	request=request.substring(0,7800);
		    }
		    if( result.length()>7800){
		    	result=result.substring(0,7800);
		    }
			String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
			getBfpDao().executeBySQL("INSERT INTO TINTERFACE_REQUEST_RESULT_LOG ([FOID], [FREQUEST], [FRESULT],[FTYPE], [fcreateTime], [fvoucherOid]) VALUES (?, ?, ?,?, ?,?);",
					new Object[]{StringUtils.gennerateCode(),request,result,type, createTime,voucherOid});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Builds the voucher JSON, records it in the history table, posts it, logs the exchange and
	 * reads the reply. Failures inside the try are turned into a returned error string instead of
	 * a thrown exception. A disabled engine or a "remove" message returns null before any lookup
	 * or request.
	 */
	@Override
	public Object send(IMessage message) throws MessageException {
		if(!isEnable()){
			return null;
		}
		FinanceMessage financeMessage=(FinanceMessage)message;
		Map<String,String> header=new HashMap<String,String>();
		header.put("Content-Type","application/json");
		header.put("usercode",usercode);//账号
		header.put("password",password);//密码
		header.put("trantype",trantype);
		header.put("system", system);
		// The key is present but null, so it goes out as an empty header value or is dropped,
		// depending on HttpUtils.
		header.put("uniquekey", null);
		

		IBfpValueObject certificateEdit=(IBfpValueObject)financeMessage.getInfo();
		// Checked after the header is built but before any property lookup, so removals cause no
		// database or HTTP work.
		if("remove".equals(financeMessage.getType())){
			return null;
		}
		String res=null;
		try{
			// The source documents arrive either as a collection of collect vouchers or as a
			// comma-separated oid list; the collection wins when it is non-empty.
			Collection financeVouchers=(Collection)getProperty("financeVoucher",certificateEdit);
			String voucherOids=(String)getProperty("voucherOids",certificateEdit);
			//取第一张业务单据作为请求数据
			IBfpValueObject financeVoucher=null;
			Collection voucherLines=new ArrayList();
			if(financeVouchers!=null&&financeVouchers.size()>0){
				//单据数量大于1的,先取款总
				List fs=new ArrayList(financeVouchers);
				// The first collect voucher becomes the default document for auxiliary lookups,
				// while lines are gathered from every voucher in the list.
				financeVoucher=(IBfpValueObject)fs.get(0);
				//取款总的凭证行
				
				Iterator it=fs.iterator();
				while(it.hasNext()){
					IBfpValueObject parent=(IBfpValueObject)it.next();
					Collection lines=(Collection)getProperty("saleFinanceCollectMakeLine",parent);
					if(lines!=null){
						voucherLines.addAll(lines);
					}
					
				}
			}else if(!StringUtils.isEmpty(voucherOids)){
				// The class code plus "VO" names the value-object type to load, so "X" with oids
				// "a,b" loads two XVO records. After the loop financeVoucher holds the last one
				// loaded.
				String voucherClassCode=(String)getProperty("voucherClassCode",certificateEdit);
				String[] vs=voucherOids.split(",");
				//加载所有的业务单据对象
				for(String oid:vs){
					financeVoucher=getBfpDao().findByPrimaryKey(voucherClassCode+"VO", oid);
					Collection lines=(Collection)getProperty("certificatePayVoucherLines",financeVoucher);
					if(lines!=null){
						voucherLines.addAll(lines);
					}
				}
			}
			// Indexes every gathered source line by oid, so detail lines can find their source
			// line without a database round trip. Lines loaded later in the loop are added here
			// too.
			Map voucherLinesMap=new HashMap();
			Iterator it=voucherLines.iterator();
			while(it.hasNext()){
				IBfpValueObject vline=(IBfpValueObject)it.next();
				voucherLinesMap.put(vline.getOid(), vline);
			}
			Date voucherDate=(Date)getProperty("voucherDate",certificateEdit);
			
			//取凭证明细
			Collection ls=(Collection)getProperty("certificateEditLine",certificateEdit);
			// Detail lines are copied before sorting, so the voucher's own collection keeps its
			// order; the sort on "index" decides the detailindex numbering below.
			List lines=new ArrayList();
			if(ls!=null){
				lines.addAll(ls);
				CollectionUtils.sort(lines, "index", false);
			}
			JSONObject body=new JSONObject();
			JSONArray vouchers=new JSONArray(); 
			JSONObject voucher = new JSONObject();
			// Only a CertificateEdit object produces a voucher. For any other class the "voucher"
			// array is sent empty.
			if("CertificateEdit".equals(certificateEdit.getMClassCode())){
				//分录头
					Collection partAs=(Collection)getProperty("financeInterface.partA",certificateEdit);
					voucher.put("pk_corp",CollectionUtils.toString(partAs, "code"));
					voucher.put("pk_glorgbook",getProperty("financeInterface.correspondingFinanceAccounts",certificateEdit));
					voucher.put("pk_prepared",getProperty("gestor.code",certificateEdit));// 制单人code
					// The pattern has a space after the day, so the date goes out as for example
					// "2024-03-05 " with that space.
					voucher.put("prepareddate",new SimpleDateFormat("yyyy-MM-dd ").format(voucherDate));// 制单日期
					voucher.put("pk_vouchertype",getProperty("certificateCategory.name",certificateEdit));
					voucher.put("explanation",getProperty("voucherID",certificateEdit));// 摘要,注意长度
					voucher.put("attachment",getProperty("attachment",certificateEdit));// 附件,必输,int
				int detailindex=1;//分录行号，惟一， int,必输
                if(lines!= null && lines.isEmpty() == false){  
                    BigDecimal totalcredit = BigDecimal.ZERO;  
                    BigDecimal totaldebit = BigDecimal.ZERO;  
                    JSONArray details = new JSONArray();  
                    Iterator it1 = lines.iterator();  
                    while (it1.hasNext())  
                    {  
                        JSONObject detail = new JSONObject();  
                        detail.put("detailindex", detailindex+"");
                        
                        IBfpValueObject line = (IBfpValueObject) it1.next();  
                        // Credit and debit must both be non-null; a null amount throws at add,
                        // which the outer catch turns into the error string.
                        BigDecimal credit = (BigDecimal) getProperty("loanAmountLender",line);  
                        BigDecimal debit = (BigDecimal) getProperty("broAmountLender",line);  
                        totalcredit = totalcredit.add(credit);  
                        totaldebit = totaldebit.add(debit);  
                        
                        IBfpValueObject accountSubject=(IBfpValueObject)getProperty("accountSubject",line);
                        
                        // A line without an account subject stops the whole send, and the returned
                        // message names that line's index.
                        if(accountSubject==null){
                        	throw new BfpException("第"+getProperty("index",line)+"行会计科目不可为空，请核实！");
                        }
                        detail.put("creditamount", credit.toString());// 贷方金额,必输,string
                        detail.put("debitamount", debit.toString());// 借方金额,必输,string
                        detail.put("pk_accsubj", getProperty("accountSubject.code",line));// 科目code
                        detail.put("pk_currtype", "CNY");// 币种code
                        detail.put("explanation",getProperty("abstractName",line));//摘要,注意长度
                        // Only the first detail line prefixes its summary to the header's summary.
                        // For example "Rent" and voucher ID "V001" give "Rent V001".
                        if(detailindex==1){
                        	voucher.put("explanation",detail.get("explanation")+" "+voucher.get("explanation"));//摘要,注意长度
                        }
                        detailindex++;
                        // A line that points at a source line switches financeVoucher to that
                        // source line's parent. The change carries over to later lines that have
                        // no source oid of their own.
                        String srcV=(String)getProperty("srcVoucherLineOid",line);
                        if(!StringUtils.isEmpty(srcV)){
                        	BfpValueObject sl=(BfpValueObject)voucherLinesMap.get(srcV);
                            // A miss is loaded by primary key and cached, null included, so each
                            // source oid is fetched at most once per send.
                            if(sl==null){
                            	sl=(BfpValueObject)getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcV);
                            	voucherLinesMap.put(srcV, sl);
                            }
                            // A non-zero debit or a negative credit on a collect make-line source
                            // follows one more link, to that source line's own source line, before
                            // its parent is taken.
                            if((debit.compareTo(BigDecimal.ZERO)!=0
                            		||credit.compareTo(BigDecimal.ZERO)<0)
                            		&&sl!=null&&"SaleFinanceCollectMakeLine".equals(sl.getMClassCode())
                            		){
                            	String srcLine=(String)getProperty("srcVoucherLineOid",sl);
                            	if(!StringUtils.isEmpty(srcLine)){
                            		sl=(BfpValueObject)voucherLinesMap.get(srcLine);
                                    if(sl==null){
                                    	sl=(BfpValueObject)getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcLine);
                                    	voucherLinesMap.put(srcLine, sl);
                                    }
                            	}
                            }
                        	// getProperty returns null when sl is null, so financeVoucher may
                        	// become null here. getHsBusinessObject then receives null for this
                        	// line.
                        	financeVoucher=(BfpValueObject)getProperty("parent",sl);
                        	if(financeVoucher!=null){
                        		// The chosen source line is attached to the parent under two keys,
                        		// so later property lookups on the parent can reach the line being
                        		// posted.
                        		financeVoucher.setAddInfo("currentSaleFinanceCollectMakeLine", sl);
                        		financeVoucher.setAddInfo("currentDetailLine", sl);
                        	}
                        }
                        // Each auxiliary setting of the subject adds one {checktypecode,
                        // checkvaluecode} entry to the detail's "ass" array. A subject without
                        // settings sends no "ass" key.
                        Collection fzs=(Collection)getProperty("accountSubject.auxiliaryLine",line);
                        if(fzs!=null&&!fzs.isEmpty()){
	                        JSONArray fs=new JSONArray();
	                        JSONObject fz=new JSONObject();
	                        JSONArray itemLists=new JSONArray();
	
	                        Iterator itt=fzs.iterator();
	                        while (itt.hasNext())  
	                        {  
	                        	IBfpValueObject auxiliaryAccountingSetting=(IBfpValueObject)itt.next();
	                        	
	                        	// Resolves this setting's value against the current
	                        	// financeVoucher. This may create a customer or supplier remotely,
	                        	// or throw when the needed source data is missing.
	                        	Map m=getHsBusinessObject(financeVoucher,auxiliaryAccountingSetting,certificateEdit);
	                        	fz=new JSONObject();
	                        	fz.put("checktypecode",getProperty("code",auxiliaryAccountingSetting));//辅助类型编码
	                            // A null resolved code is sent as an empty string, not as JSON
	                            // null.
	                            fz.put("checkvaluecode",m.get("code")==null?"":m.get("code"));// 辅助项值编码                  
	                        	itemLists.add(fz); 
	                        }
	                        detail.put("ass", itemLists);  
                        }
                        details.add(detail);
                    }  
                    voucher.put("details", details);  
                }  
                vouchers.add(voucher);
			}
			// The request body has the form {"voucher":[ {header fields..., "details":[...]} ]}.
			body.put("voucher", vouchers);
			// The JSON object is converted to a plain Map because HttpUtils.sendPost takes map
			// data.
			Map postData =Jacksons.toMap(body.toString());
			System.out.println("财务接口抛转数据请求:"+body.toString());
			 // The history row is written before the POST, so it exists even when the request
			 // later fails. It stores the voucher date, not the current time.
			 getBfpDao().executeBySQL("INSERT INTO TCERTIFICATE_TO_HISTORY ([fvoucherOid], [fdata], [fcreateTime]) VALUES (?, ?, ?);",
					new Object[]{ certificateEdit.getOid(),body.toString(),voucherDate});
			//发送请求
			String result=HttpUtils.sendPost(url+"/gl/voucher/insert",postData,header);
			System.out.println("财务接口抛转数据结果:"+result);
			//记录请求日志
			insertRequestLogDate(Jacksons.toJson(postData),result,certificateEdit.getOid());
			//处理响应
			 Map  r=Jacksons.toMap(result);
			 System.out.println(r);
			 // The string concatenation makes a missing status read as "null", which takes the
			 // non-success path and returns the raw reply.
			 String status=r.get("status")+"";
			 JSONObject tag=new JSONObject();
			 // On success "data" is itself a JSON string holding an array. The first element's
			 // pk_voucher is returned as outId inside a small JSON string.
			 if("success".equals(status)){
		             String resData=(String)r.get("data");
		             List l=Jacksons.toList(resData);
		             //data是个数组,取第一笔,做为返回结果.
		             Map mdata=(Map)l.get(0);
		             String pk_voucher=(String)mdata.get("pk_voucher");
		             tag.put("outId", pk_voucher);
		             tag.put("tag", "抛转凭证成功!");
		             res=tag.toString();
		             return res;
		             }
			 	// Any non-success reply is handed back unchanged, so callers tell success apart by
			 	// parsing for outId.
			 	res=result;
			 	return res;
			 }catch(Exception e){
				 	// Covers lookup, database, HTTP and parse errors alike; the caller gets a
				 	// readable message rather than an exception.
				 	e.printStackTrace();
				 	res="财务凭证抛转接口出现异常:"+e.getMessage()+",请联系管理员!";
		 }
		return res;
	}
	
	
	
	/**
	 * Walks a dotted path one segment at a time, each segment evaluated by OGNL against the result
	 * of the previous one. For example "gestor.code" reads gestor from the root, then code from
	 * that. Any failure returns null.
	 */
	protected Object getProperty(String srcProperty,Object srcVO){
		Object srcp=null;
		String[] srcPropertys=srcProperty.split("\\.");
		try {
			// srcp is assigned only after every segment succeeds, so a failure partway through
			// never returns a partial value.
			for(String srcstr:srcPropertys){
				srcVO=Ognl.getValue(srcstr, srcVO);
			}
			srcp = srcVO;		
		} catch (OgnlException ex) {
			// OGNL errors are printed only when the current object is non-null; every other
			// Throwable is swallowed without output.
			if(srcVO!=null){
				System.out.println(this.getClass().getName()+"中getProperty方法出现异常-->"+(srcVO.getClass().getName())+"--"+srcProperty);
			}
		}catch(Throwable ex){
			
		}
		return srcp;
	}
	
	/**
	 * Returns a map with "code" and "name" for one auxiliary setting, chosen by the setting's
	 * hsBusinessObject type. Most types take the matching entity from the finance document as the
	 * default, then prefer the first setting line that refers to the same entity and has a
	 * non-empty code. An unlisted type leaves both keys null.
	 */
	public Map getHsBusinessObject(IBfpValueObject finance,IBfpValueObject auxiliaryAccountingSetting,
			IBfpValueObject certificateEdit) throws BfpException{
		Map m=new HashMap();
		String fzCode=(String)getProperty("code",auxiliaryAccountingSetting);
		// The Short is unboxed, so a setting without hsBusinessObject throws here.
		short hsBusinessObject =(Short)getProperty("hsBusinessObject",auxiliaryAccountingSetting);
		Collection ps=(Collection)getProperty("auxiliaryAccountingLine",auxiliaryAccountingSetting);
		// The branches follow the types named in their comments: 1 project, 2 building, 3 room, 4
		// bank account, 5 currency, 6 and 10 customer-supplier, 9 collecting unit, 11 department,
		// 12 staff.
		if(hsBusinessObject==Short.valueOf("1").shortValue()){ 
			//辅助项项目
			IBfpValueObject project=(IBfpValueObject)getProperty("project",finance);
			if(project!=null){
				m.put("code", getProperty("code",project));
				m.put("name", getProperty("name",project));
				if(ps!=null){
					// fetchFirst is given an expression string such as "'P1'.equals(project.oid)",
					// built from the entity's oid, to pick the first setting line for that entity.
					IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+project.getOid()+"'.equals(project.oid)");
					String code=(String)getProperty("code",l);
					// The override applies only when a line matched and its code is non-empty;
					// otherwise the entity's own code and name stay.
					if(l!=null&&!StringUtils.isEmpty(code)){
						m.put("code", getProperty("code",l));
						m.put("name", getProperty("name",l));
					}
				}
			}
		}else if(hsBusinessObject==Short.valueOf("2").shortValue()){
			//楼栋
			IBfpValueObject building=(IBfpValueObject)getProperty("room.building",finance);
			if(building!=null){
				m.put("code", getProperty("code",building));
				m.put("name", getProperty("name",building));
				if(ps!=null){
					IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+building.getOid()+"'.equals(building.oid)");
					String code=(String)getProperty("code",l);
					if(l!=null&&!StringUtils.isEmpty(code)){
						m.put("code", getProperty("code",l));
						m.put("name", getProperty("name",l));		
					}
				}
			}
		}else if(hsBusinessObject==Short.valueOf("3").shortValue()){
			//房号
			IBfpValueObject room=(IBfpValueObject)getProperty("room",finance);
			if(room!=null){
				m.put("code", getProperty("code",room));
				m.put("name", getProperty("name",room));
				if(ps!=null){
					IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+room.getOid()+"'.equals(room.oid)");
					String code=(String)getProperty("code",l);
					if(l!=null&&!StringUtils.isEmpty(code)){
						m.put("code", getProperty("code",l));
						m.put("name", getProperty("name",l));
					}
				}
			}
		}else if(hsBusinessObject==Short.valueOf("4").shortValue()){
			//银行帐户
			IBfpValueObject bankAccount=(IBfpValueObject)getProperty("firstBankAccount",finance);
			if(bankAccount!=null){
				// A bank account has no separate name here, so its account number fills both code
				// and name.
				m.put("code", getProperty("account",bankAccount));
				m.put("name", getProperty("account",bankAccount));
				if(ps!=null){
					IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+bankAccount.getOid()+"'.equals(bank.oid)");
					String code=(String)getProperty("code",l);
					if(l!=null&&!StringUtils.isEmpty(code)){
						m.put("code", getProperty("code",l));
						m.put("name", getProperty("name",l));
					}
				}
			}
		}else if(hsBusinessObject==Short.valueOf("5").shortValue()){
			//币种
			IBfpValueObject moneyName=(IBfpValueObject)getProperty("firstMoneyName",finance);
			if(moneyName!=null){
				m.put("code", getProperty("code",moneyName));
				m.put("name", getProperty("name",moneyName));	
				if(ps!=null){
					IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+moneyName.getOid()+"'.equals(moneyName.oid)");
					String code=(String)getProperty("code",l);
					if(l!=null&&!StringUtils.isEmpty(code)){
						m.put("code", getProperty("code",l));
						m.put("name", getProperty("name",l));
					}
				}
			}
		}else if(hsBusinessObject==Short.valueOf("6").shortValue()){
			//客商
			String code="";
			// Type 6 takes code and name from the first setting line, in the collection's
			// iteration order.
			if(ps.size()>0){
				//客商多值,取第一个
				List list=new ArrayList(ps);
				code=(String)getProperty("code",list.get(0));
				m.put("code", getProperty("code",list.get(0)));
				m.put("name", getProperty("name",list.get(0)));
				//同步客商到NC系统.
				if("0004".equals(fzCode)){
					// Single quotes in the voucher oid are doubled before it is placed inside the
					// SQL literal.
					List lists=getBfpDao().findBySQL("select oid oid ,classCode classCode,OwnerNames name,ownerIds ownerId  from TFINANCECOLLECTVOUCHER_VIEW where oid='"+String.valueOf(getProperty("voucherOid",finance)).replace("'", "''")+"'", true);
					if(lists!=null&&lists.size()>0){
						Map item=(Map)lists.get(0);
						 String id=getNcCustomerId(item.get("oid").toString(),item.get("classCode").toString(),
								 getProperty("payer",finance).toString(),item.get("ownerId").toString(),certificateEdit);
						 m.put("code", id);
					}else{
						throw new BfpException("收款单未关联业务单据，没有找到对应的客商数据不可抛转！");
					}
				}
				
			}else{
				m.put("code", "");
				m.put("name", "");
			}			
		}else if(hsBusinessObject==Short.valueOf("9").shortValue()){
			//收款单位
			IBfpValueObject agency=(IBfpValueObject)getProperty("collectUnit",finance);
			if(agency!=null){
				// The collecting unit's provider-directory row supplies the code and tax number;
				// the name comes from the unit object itself.
				List lists=getBfpDao().findBySQL("SELECT fname name,FREVENUEWORD taxNo,fcode code from TPROVIDERDIRECTORY where foid='"+String.valueOf(agency.getOid()).replace("'", "''")+"'", true);
				if(lists!=null&&lists.size()>0){
					Map item=(Map)lists.get(0);
					 String taxNo=(String)item.get("taxNo");
					 String name=(String)getProperty("name",agency);
					 String code=(String)item.get("code");
					 // The resolved supplier code replaces the code only, so "name" stays absent
					 // for this type.
					 String id=getU8CProviderCodeByName(agency.getOid(),"ProviderDirectory",code,name,taxNo,certificateEdit);
					 m.put("code", id); 
				}else{
					throw new BfpException("没有找到对应的客商数据,不可抛转！");
				}				
			}
		}else if(hsBusinessObject==Short.valueOf("10").shortValue()){
			//客商取收款单上的付款单位，要同步到NC
			m.put("code", getProperty("payer",finance));
			m.put("name", getProperty("payer",finance));
			if("0004".equals(fzCode)){
				List lists=getBfpDao().findBySQL("select oid oid ,classCode classCode,saleOpporunityDesc name,ownerIds ownerId  from TFINANCECOLLECTVOUCHER_VIEW where oid='"+String.valueOf(getProperty("voucherOid",finance)).replace("'", "''")+"'", true);
				if(lists!=null&&lists.size()>0){
					Map item=(Map)lists.get(0);
					 IBfpValueObject room=(IBfpValueObject)getProperty("room",finance);
					 String name=(String)getProperty("payer",finance);
					 // With a room, the registered name is the room code followed by the payer,
					 // for example "A101" and "buyer" give "A101buyer".
					 if(room!=null){//房源不为空时,客户名称按房源客户组合同步
						 name=getProperty("room.code",finance)+name;
					 }
					 String id=getNcCustomerId(item.get("oid").toString(),item.get("classCode").toString(),
							 name,item.get("ownerId").toString(),certificateEdit);
					 m.put("code", id);
				}else{
					throw new BfpException("收款单未关联业务单据，没有找到对应的客商数据不可抛转！");
				}
			}
		}else if(hsBusinessObject==Short.valueOf("11").shortValue()){
			//部门
			IBfpValueObject project=(IBfpValueObject)getProperty("department",finance);
			if(project!=null){
				m.put("code", getProperty("code",project));
				m.put("name", getProperty("name",project));
				if(ps!=null){
					IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+project.getOid()+"'.equals(department.oid)");
					String code=(String)getProperty("code",l);
					if(l!=null&&!StringUtils.isEmpty(code)){
						m.put("code", getProperty("code",l));
						m.put("name", getProperty("name",l));
					}
				}
			}
		}else if(hsBusinessObject==Short.valueOf("12").shortValue()){
			//人员
			IBfpValueObject staff=(IBfpValueObject)getProperty("staff",finance);
			if(staff!=null){
				m.put("code", getProperty("code",staff));
				m.put("name", getProperty("name",staff));
				if(ps!=null){
					IBfpValueObject l=(IBfpValueObject)CollectionUtils.fetchFirst(ps, "'"+staff.getOid()+"'.equals(staff.oid)");
					String code=(String)getProperty("code",l);
					if(l!=null&&!StringUtils.isEmpty(code)){
						m.put("code", getProperty("code",l));
						m.put("name", getProperty("name",l));
					}
				}
			}
		}
		// A setting line's code beginning with "exp" is an OGNL expression on finance once that leading "exp" and
		// every "[" and "]" are removed, e.g. "exp[room.code]" becomes "room.code". The name is then
		// expected to be in the same form, since it is evaluated the same way.
		try{
			// Code and name are read once here, and the branch below writes them back, so the map
			// always ends with both keys after this point.
			String code=(String)m.get("code");
			String name=(String)m.get("name");
			List settingCodes = CollectionUtils.fetchValues(ps, "code");
			// Expression mode applies only when the resolved code starts with "exp" and equals one
			// of the setting lines' own codes, so codes coming from entities are never evaluated.
			if(code!=null&&code.startsWith("exp")&&settingCodes!=null&&settingCodes.contains(code)){
				code=code.substring(3).replaceAll("\\[", "").replaceAll("\\]", "");
				
				m.put("code", Ognl.getValue(code, finance));
				
				if(name!=null){
					name=(name.startsWith("exp")?name.substring(3):name).replaceAll("\\[", "").replaceAll("\\]", "");
					
					m.put("name", Ognl.getValue(name, finance));
				}
			}else{
				// Writes the same values back; a missing key becomes an explicit null entry.
				m.put("code", code);
				m.put("name", name);
			}
		}catch(OgnlException ex){
			ex.printStackTrace();
		}
		return m;
	}
	//获取NC客商编码
	public String getNcCustomerId(String oid,String classCode,String name,String taxPayerId,
			IBfpValueObject certificateEdit) throws BfpException{
		// Looks up a cached mapping by taxpayer id (the code column) and name. A hit returns the
		// stored code without contacting the remote system.
		List lists=getBfpDao().findBySQL("select ncCustomerId ncCustomerId,ncCustomerCode ncCustomerCode from TCUSTOMER_NC_HWT where code='"+String.valueOf(taxPayerId).replace("'", "''")+"' and name='"+String.valueOf(name).replace("'", "''")+"'", true);
		String ncCustomerCode=null;
			// When several rows match, the first row the query returns is used.
			if(lists!=null&&lists.size()>0){
				Map item=(Map)lists.get(0);
				ncCustomerCode=(String)item.get("ncCustomerCode");
				System.out.println(ncCustomerCode);
			}else{
				//分配组织,登记编码
				String url_=url+"/ncService/addCustomer";
				Map postData = new HashMap();
				Map body=new HashMap();
				body.put("name", name);
				Collection partAs=(Collection)getProperty("financeInterface.partA",certificateEdit);
				body.put("pk_org",CollectionUtils.toString(partAs, "code"));
				body.put("addDirection", "2");//1:从集团向下分配,2:有哪些权限给哪些分配,
				body.put("distributeType", "0");// 0全部分配,1指定分配,2按下级组织分配
				body.put("distributeOrg", "");
				// Only the class code "ProviderDirectory" switches the request to the supplier
				// endpoint with a supplier class; every other class registers a customer class.
				if(!"ProviderDirectory".equals(classCode)){
					body.put("pk_custclass", "02");// 01 客商 / 02 客商 / +03,逗号分隔多种类型
					
				}else{
					url_=url+"/ncService/addSupplier";
					body.put("pk_supplierclass", "02");// 01 客商 / 02 客商 / +03,逗号分隔多种类型
					
					// With syncGroup on (the default), suppliers are created at a fixed group
					// organisation and handed down to the partA organisations instead.
					if(syncGroup){
						body.put("pk_org", "LICRISY");
						body.put("addDirection", "1");//1:从集团向下分配,2:有哪些权限给哪些分配,
						body.put("distributeType", "2");// 0全部分配,1指定分配,2按下级组织分配
						body.put("distributeOrg", CollectionUtils.toString(partAs, "code"));
					}					
				}
						
				body.put("taxpayerid", taxPayerId);//纳税人识别号
				body.put("creator", getProperty("gestor.code",certificateEdit));//制单人的code,注意长度
				List data=new ArrayList();
				data.add(body);
				postData.put("sid", "10001");
				postData.put("data", data);
				
				System.out.println("addCustomer客户:"+Jacksons.toJson(postData));
				// This call passes no header map, unlike the voucher and custdoc requests.
				String res=HttpUtils.sendPost(url_, postData);
				System.out.println("addCustomer客户结果:"+res);
				//记录请求日志
				insertRequestLogDate(Jacksons.toJson(postData),res,oid);
				Map result=Jacksons.toMap(res);
				// A missing "success" key throws on unboxing. "ncCode" is read before the check,
				// so a failed reply that still carries ncCode is used as is.
				int success =(Integer)result.get("success");
				String ncCustomerId=null;
				ncCustomerCode=(String)result.get("ncCode");
				if(success==1){
					//添加客户成功!
					ncCustomerCode=(String)result.get("ncCode");
				}else{
					List errors=(List)result.get("errorInfo");
					if(errors!=null&&errors.size()>0){
						Map	error=(Map)errors.get(0);
						String info=(String)error.get("info");
						// A failed reply can still name an existing record. The text after the
						// last "编码是：" marker becomes the code, for example "...编码是：C0012" gives
						// "C0012".
						if(info!=null&&info.contains("编码是：")){
							String[] str=info.split("编码是：");
							ncCustomerCode=str[str.length-1];
						}
					}
				}
				if(!StringUtils.isEmpty(ncCustomerCode)){
					 // Only a non-empty code is cached, and it is stored in both the code and id
					 // columns, so the next call with the same taxpayer id and name hits the
					 // cache.
					 getBfpDao().executeBySQL("INSERT INTO TCUSTOMER_NC_HWT ([voucherOid], [name], [code], [classCode], [ncCustomerCode], [ncCustomerId]) VALUES (?, ?, ?, ?, ?, ?);",
							 new Object[]{oid,name,taxPayerId,classCode,ncCustomerCode,ncCustomerCode});
				}
			}
			// Both the cache path and the remote path end here; an empty result always throws, so
			// callers never get an empty code.
			if(StringUtils.isEmpty(ncCustomerCode)){
				 throw new BfpException("客商数据未能同步成功,不可抛转数据,请核实!");
			 }
		return ncCustomerCode;
	}
	/**
	 * Returns the cached supplier code for a taxpayer id and name, or creates the supplier
	 * remotely, assigns it to a fixed list of four corp codes, caches the mapping and returns the
	 * given code. A failed create throws with the reply's errormsg.
	 */
	public String getU8CProviderId(String oid,String classCode,String code,String name,String taxPayerId
			,IBfpValueObject certificateEdit) throws BfpException{
		List lists=getBfpDao().findBySQL("select ncCustomerId ncCustomerId,ncCustomerCode ncCustomerCode from TCUSTOMER_NC_HWT where code='"+String.valueOf(taxPayerId).replace("'", "''")+"' and name='"+String.valueOf(name).replace("'", "''")+"'", true);
		String ncCustomerCode=null;
		// Remote creation happens only when the mapping query finds no row.
		if(lists==null||lists.size()<=0){
			//分配组织,登记编码
			String url_=url+"/uapbd/custdoc/insert";
			Map header = new HashMap();
			header.put("Content-Type","application/json");
			header.put("usercode",usercode);//账号
			header.put("password",password);//密码
			header.put("trantype",trantype);
			header.put("system", system);
			Map data= new LinkedHashMap();
			Map cbdocvo= new LinkedHashMap();
			Map parentvo= new LinkedHashMap();
			parentvo.put("creator", getProperty("gestor.code",certificateEdit));
			parentvo.put("custcode", code);
			parentvo.put("custname", name);
			parentvo.put("custprop", 0);
			parentvo.put("custshortname", name);
			parentvo.put("pk_areacl", "01");
			parentvo.put("taxpayerid", taxPayerId);
			List banks = new ArrayList();
			List addrs = new ArrayList();
			cbdocvo.put("parentvo", parentvo);
			cbdocvo.put("addrs", addrs);
			cbdocvo.put("banks", banks);
			data.put("cbdocvo", cbdocvo);
			System.out.println("u8c添加供应商请求:"+Jacksons.toJson(data));
			String res=HttpUtils.sendPost(url_, data,header);
			System.out.println("u8c添加供应商响应:"+res);
			//记录请求日志
			insertRequestLogDate(Jacksons.toJson(data),res,oid);
			Map result=Jacksons.toMap(res);
			String status =(String)result.get("status");
			String ncCustomerId=null;
			// The same four corp codes are used for every supplier; one assignment item is built
			// for each.
			String[] corps = {"01", "02","03","0202"};
			if(status.equals("success")){
				ncCustomerCode=code;
				String resData=(String)result.get("data");
				List dls=Jacksons.toList(resData);
				Map mData=(Map)dls.get(0);
				Map parent=(Map)mData.get("parentvo");
				// The created record's key comes from the first element of the "data" array
				// string, under parentvo.pk_cubasdoc, and is sent with each assignment item.
				ncCustomerId=(String)parent.get("pk_cubasdoc");
				String url2=url+"/uapbd/custdoc/assign";
				Map custbasvo=new LinkedHashMap();
				List items=new ArrayList();
				for(int i=0;i<corps.length;i++){
					Map item=new LinkedHashMap();
					item.put("custprop", "1");
					item.put("pk_corp", corps[i]);
					item.put("pk_cubasdoc", ncCustomerId);
					items.add(item);
				}
				custbasvo.put("custbasvo", items);
				System.out.println("u8c分配供应商请求:"+Jacksons.toJson(custbasvo));
				String res2=HttpUtils.sendPost(url2, custbasvo,header);
				System.out.println("u8c分配供应商响应:"+res2);
				Map re =Jacksons.toMap(res2);
				String status2=(String)re.get("status");
				if(!status2.equals("success")){
					String s=(String)result.get("errormsg");
				}
				//增加供应商同步记录
				 getBfpDao().executeBySQL("INSERT INTO TCUSTOMER_NC_HWT ([voucherOid], [name], [code], [classCode], [ncCustomerCode], [ncCustomerId]) VALUES (?, ?, ?, ?, ?, ?)",
						 new Object[]{oid,name,taxPayerId,classCode,code,ncCustomerId});
			}else{
				// A missing errormsg shows as "null" in the thrown message.
				String errormsg=(String)result.get("errormsg");
				throw new BfpException("RIM-->U8C供应商数据同步失败,提示信息:"+errormsg);
			}
		}else{
			Map item=(Map)lists.get(0);
			ncCustomerCode=(String)item.get("ncCustomerCode");
			System.out.println(ncCustomerCode);
		}
		return ncCustomerCode;
	}
	/**
	 * Asks the remote system for a supplier with this exact name before creating one. An existing
	 * match returns the first result's parentvo.custcode. With no match it creates and assigns the
	 * supplier as getU8CProviderId does and returns the given code.
	 */
	public String getU8CProviderCodeByName(String oid,String classCode,String code,String name,String taxPayerId
			,IBfpValueObject certificateEdit) throws BfpException{
		List lists=getBfpDao().findBySQL("select ncCustomerId ncCustomerId,ncCustomerCode ncCustomerCode from TCUSTOMER_NC_HWT where code='"+String.valueOf(taxPayerId).replace("'", "''")+"' and name='"+String.valueOf(name).replace("'", "''")+"'", true);
		String ncCustomerCode=null;
			//需求:先查询系统中有没有这个供应商,没有的话再同步供应商
			String url_query=url+"/uapbd/custdoc/query";
			String url_=url+"/uapbd/custdoc/insert";
			Map header = new HashMap();
			header.put("Content-Type","application/json");
			header.put("usercode",usercode);//账号
			header.put("password",password);//密码
			header.put("trantype",trantype);
			header.put("system", system);
			//查询供应商
			Map query= new LinkedHashMap();
			query.put("custname", name);//u8c供应商名称
			System.out.println("u8c查询供应商请求:"+Jacksons.toJson(query));
			String resQuery=HttpUtils.sendPost(url_query, query,header);
			System.out.println("u8c查询供应商结果:"+resQuery);
			
			Map mQuery =Jacksons.toMap(resQuery);
			String statusQ=(String)mQuery.get("status");
			if(statusQ.equals("success")){
				String dataQ=(String)mQuery.get("data");
				Map dataQm=Jacksons.toMap(dataQ);
				int allcount=NumberUtils.getInt(dataQm.get("allcount"));
				// NumberUtils.getInt reads the reply's allcount; zero or less means no supplier
				// with that name exists yet.
				if(allcount<=0){
					//无法查询到供应商,需要同步新增
					Map data= new LinkedHashMap();
					Map cbdocvo= new LinkedHashMap();
					Map parentvo= new LinkedHashMap();
					parentvo.put("creator", getProperty("gestor.code",certificateEdit));
					parentvo.put("custcode", code);
					parentvo.put("custname", name);
					parentvo.put("custprop", 0);
					parentvo.put("custshortname", name);
					parentvo.put("pk_areacl", "01");
					parentvo.put("taxpayerid", taxPayerId);
					List banks = new ArrayList();
					List addrs = new ArrayList();
					cbdocvo.put("parentvo", parentvo);
					cbdocvo.put("addrs", addrs);
					cbdocvo.put("banks", banks);
					data.put("cbdocvo", cbdocvo);
					System.out.println("u8c添加供应商请求:"+Jacksons.toJson(data));
					String res=HttpUtils.sendPost(url_, data,header);
					System.out.println("u8c添加供应商响应:"+res);
					//记录请求日志
					insertRequestLogDate(Jacksons.toJson(data),res,oid);
					Map result=Jacksons.toMap(res);
					String status =(String)result.get("status");
					String ncCustomerId=null;
					String[] corps = {"01", "02","03","0202"};
					if(status.equals("success")){
						// After a successful create the caller's own code is returned, not a code
						// read from the reply.
						ncCustomerCode=code;
						String resData=(String)result.get("data");
						List dls=Jacksons.toList(resData);
						Map mData=(Map)dls.get(0);
						Map parent=(Map)mData.get("parentvo");
						ncCustomerId=(String)parent.get("pk_cubasdoc");
						String url2=url+"/uapbd/custdoc/assign";
						Map custbasvo=new LinkedHashMap();
						List items=new ArrayList();
						for(int i=0;i<corps.length;i++){
							Map item=new LinkedHashMap();
							item.put("custprop", "1");
							item.put("pk_corp", corps[i]);
							item.put("pk_cubasdoc", ncCustomerId);
							items.add(item);
						}
						custbasvo.put("custbasvo", items);
						System.out.println("u8c分配供应商请求:"+Jacksons.toJson(custbasvo));
						String res2=HttpUtils.sendPost(url2, custbasvo,header);
						System.out.println("u8c分配供应商响应:"+res2);
						Map re =Jacksons.toMap(res2);
						String status2=(String)re.get("status");
						if(!status2.equals("success")){
							String s=(String)result.get("errormsg");
						}
						//增加供应商同步记录
						 getBfpDao().executeBySQL("INSERT INTO TCUSTOMER_NC_HWT ([voucherOid], [name], [code], [classCode], [ncCustomerCode], [ncCustomerId]) VALUES (?, ?, ?, ?, ?, ?)",
								 new Object[]{oid,name,taxPayerId,classCode,code,ncCustomerId});
					}else{
						String errormsg=(String)result.get("errormsg");
						throw new BfpException("RIM-->U8C供应商数据同步失败,提示信息:"+errormsg);
					}
					
				}else{
					//已经存在供应商,直接获取datas[0].parentvo.custcode 作为使用的数据
					List datas=(List)dataQm.get("datas");
					// With several matches, the first entry of "datas" is used.
					Map item=(Map)datas.get(0);
					Map parentvoQ=(Map)item.get("parentvo");
					ncCustomerCode=(String)parentvoQ.get("custcode");
					return ncCustomerCode;
				}
			}else{
				// A failed query throws before any supplier is created.
				String errormsg=(String)mQuery.get("errormsg");
				throw new BfpException("RIM-->U8C查询供应商数据失败,提示信息:"+errormsg);	
			}
			
		return ncCustomerCode;
	}
	/**
	 * Asynchronous sending is left to the base engine.
	 */
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);
	}

	/**
	 * Returns null without sending; send is the method that posts vouchers.
	 */
	public String sendMessage(IMessage message) throws MessageException {
		
		return null;
	}

	/**
	 * The engine counts as enabled as soon as a url is configured, whatever the other settings
	 * hold.
	 */
	public boolean isEnable() {
		if(url!=null){
			return true;
		}
		return false;
	}
	
	/**
	 * Base address that every endpoint path in this class is appended to.
	 */
	private String url=null;
	private String usercode=null;
	private String password=null;
	/**
	 * Sent as the "system" header. It stays "RIM" unless args supply a value.
	 */
	private String system="RIM";
	/**
	 * Sent as the "trantype" header. An args map without the key keeps the current value.
	 */
	private String trantype="code";
	/**
	 * Read only when registering a supplier in getNcCustomerId. No setter is shown, so it keeps
	 * its default of true.
	 */
	private Boolean syncGroup=true;//是否同步到集团级
	private List services = null; 
	private Map<String,String> args = null;
	private IFinanceEngine owner =null;
	/**
	 * Takes the owner's args only when this engine has none yet, so args set earlier are kept.
	 */
	public void setOwner(IFinanceEngine owner) {
		this.owner=owner;
		if(this.getArgs()==null){
			this.setArgs(this.owner.getArgs());
		}
	}

	/**
	 * Copies connection settings out of the map; the map must be non-null, since every field read
	 * uses it.
	 */
	public void setArgs(Map<String, String> args) {
		this.args=args;
		url=args.get("url");
		usercode=args.get("usercode");
		password=args.get("password");
		// The password is kept only as the output of Digits.getMD5, and that value is what the
		// request headers carry.
		password=Digits.getMD5(password);
		system=args.get("system")==null?"RIM":args.get("system");
		trantype=args.get("trantype")==null?trantype:args.get("trantype");
		// services is set only for a non-empty entry, split on commas; otherwise it keeps its
		// previous value.
		if(!StringUtils.isEmpty(args.get("services"))){
			 services = Arrays.asList(args.get("services").split(","));
		 }
		
		
	}
	@Override
	public Map<String, String> getArgs() {
		return args;
	}
	/**
	 * Nothing is persisted; the same message object is returned.
	 */
	public IMessage saveMessage(IMessage message) throws MessageException {
		return message;
	}
	/**
	 * Does nothing, whether or not the message is persistent.
	 */
	public void removeMessage(IMessage message) throws MessageException {
		if(message.isPersistence()){
			
		}
	}

	/**
	 * Receiving is not supported; both overloads return null.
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
	 * Accepts any IMessage; send then casts it to FinanceMessage, so other message types fail
	 * there.
	 */
	public void checkMessageClass(Object message) throws MessageException {
		if(!(message instanceof IMessage)){
			throw new MessageException("消息接口类型不匹配");
		}
		
	}
	/**
	 * Always throws, so this engine can never be given an asynchronous listener.
	 */
	public void checkListenerClass(Object listener) throws MessageException {
		throw new MessageException("消息集成不支持异步监听");
		
	}
	/**
	 * Every control-service call goes through this one invoker instance.
	 */
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();
	/**
	 * Calls the three-argument form with a null activity code.
	 */
	public Object InvokeCtrlService(String serviceCode, List paramList)
			throws MessageException {
		
		return 	InvokeCtrlService(null,serviceCode,paramList);
	}

	/**
	 * Passes the call to the invoker and rewraps a BfpException as a MessageException.
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode,
			List paramList) throws MessageException {
		try{
			return 	seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		 }catch(BfpException e){
		   throw new MessageException(e);
		}
	}
	/**
	 * Ensures the current thread has a login number and user in the service context, which
	 * getBfpDao reads when it first creates the DAO.
	 */
	public void initThreadLocal(){
		String logInNo=ServiceContext._singleton().getLogInNo();
		// Only a thread without a login number gets the fixed admin login and default admin user;
		// an existing login is left alone.
		if(logInNo==null){
			logInNo="admin:lcMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}

}
