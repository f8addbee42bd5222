/*
 * Holds one editable line of an accounting voucher, with its summary, subject and base-currency
 * debit and credit amounts, and builds its auxiliary-accounting text on demand. getAuxiliaryName
 * hands off to getAuxiliaryValue whenever a subject is set. That method gathers source voucher
 * lines from the parent CertificateEditVO, either from its loaded finance vouchers or by oids
 * fetched through the shared DAO, and picks the business object behind this line. It then calls
 * getHsBusinessObject once per auxiliary setting of the subject and joins the resulting names into
 * one string. Every property read goes through getProperty, which walks dotted OGNL paths and
 * turns failures into null.
 */
package org.evlaren.salemangement.financeinterface.vo;

import java.math.BigDecimal;
import java.util.ArrayList;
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
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;

/**
 * 凭证编辑表体
 */ 



public class CertificateEditLineVO extends HdVoucherDetailVO {

	/**
     * 摘要名称	S	VARCHAR	30		Y		
     */

    public static final String ABSTRACTNAME = "abstractName";

	
    private String	abstractName;
	/**
     * 科目（标准总帐科目）	R	NUMBER	19		Y		
     */

    public static final String ACCOUNTSUBJECT = "accountSubject";

	
    private AccountantSubjectSettingVO	accountSubject;
	/**
     * 借方金额（本位币）	R	NUMBER	19		Y		
     */

    public static final String BROAMOUNTLENDER = "broAmountLender";

	
    /**
     * Starts at zero, and the getter also maps a stored null to zero, so the comparisons in
     * getAuxiliaryValue never see null.
     */
    private BigDecimal	broAmountLender = BigDecimal.ZERO;
	/**
     * 贷方金额（本位币）	R	NUMBER	19		Y		
     */

    public static final String LOANAMOUNTLENDER = "loanAmountLender";

	
    private BigDecimal	loanAmountLender = BigDecimal.ZERO;
	/**
     * 辅助核算	S	VARCHAR	255		Y		
     */
    public static final String AUXILIARYNAME = "auxiliaryName";
	private String auxiliaryName;
	 /**
	 * 对应主表editVO
	 */
	private CertificateEditVO parent;
	/**
	 * Static, so one DAO instance is shared by every line; getBfpDao fills it lazily.
	 */
	private static IBfpDao bfpDao;


    
    public String getAbstractName (){
        return abstractName;
    }

    public void setAbstractName (String abstractName){
        this.abstractName = abstractName;
    }


	
    public AccountantSubjectSettingVO getAccountSubject(){
		return this.accountSubject;
	}
	
	public void setAccountSubject (AccountantSubjectSettingVO accountSubjectSettingVO){ 
		this.accountSubject=accountSubjectSettingVO;
	}
	
	
    
    public BigDecimal getBroAmountLender (){
        return broAmountLender==null ? BigDecimal.ZERO : broAmountLender;
    }

    public void setBroAmountLender (BigDecimal broAmountLender){
        this.broAmountLender = broAmountLender;
    }


    
    public BigDecimal getLoanAmountLender (){
        return loanAmountLender==null ? BigDecimal.ZERO : loanAmountLender;
    }

    public void setLoanAmountLender (BigDecimal loanAmountLender){
        this.loanAmountLender = loanAmountLender;
    }

    /**
     * 获取数据库操作ibfpdao
     * @return IBfpDao
     */
    public static IBfpDao getBfpDao() {
    	// The bean is looked up once, with the login number current at that first call; later
    	// calls reuse the same instance.
    	if(bfpDao==null){
    		bfpDao =(IBfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
    	}
    	return bfpDao;
	}
    
    /**
     * 核算类别拼接
     * @return
     */
    public String getAuxiliaryName(){
    	// With a subject set, the computed text replaces the stored field, even when that text is
    	// null; the stored value is returned only when there is no subject or when the computation
    	// throws BfpException.
    	if(this.getAccountSubject()!=null){
    		try {
    			return getAuxiliaryValue();
			} catch (BfpException e) {
				e.printStackTrace();
			}
    	}
    	return auxiliaryName;
    }
    
    public void setAuxiliaryName(String auxiliaryName) {
    	this.auxiliaryName = auxiliaryName;
    }
    
    /**
     * 核算类别拼接返回
     */
    @SuppressWarnings("unchecked")
	public String getAuxiliaryValue() throws BfpException{
    	// When a subject is set, a parent must already be set, because its vouchers and oids are
    	// read without a null check.
    	if(this.getAccountSubject()!=null){
    		// Loaded vouchers are preferred; the comma-separated oid string is used only when that
    		// collection is null or empty.
    		Collection financeVouchers = this.getParent().getFinanceVoucher();
			String voucherOids = this.getParent().getVoucherOids();
			 IBfpValueObject financeVoucher=null;
			 Collection voucherLines=new ArrayList();
			if(financeVouchers!=null && financeVouchers.size()>0){
				List fs =new ArrayList(financeVouchers);
				// The first loaded voucher serves as the business object unless a source line
				// later supplies another one.
				financeVoucher = (IBfpValueObject)fs.get(0);
				for (Iterator iterator = fs.iterator();iterator.hasNext();) {
	    			IBfpValueObject parent = (IBfpValueObject)iterator.next();
					Collection lines = (Collection) getProperty("saleFinanceCollectMakeLine", parent);
					if(lines!=null){
						voucherLines.addAll(lines);
					}
				}
			}else if(!org.evlaren.common.util.StringUtils.isEmpty(voucherOids)){
				String voucherClassCode = this.getParent().getVoucherClassCode();
				// The class code picks both the entity name (class code plus "VO") and the line
				// property to read. With oids "a,b" two lookups run, and financeVoucher ends up as
				// the last voucher fetched.
				if(voucherClassCode.equals("FinanceCollectMake")){
					for (String oid:voucherOids.split(",")) {
						financeVoucher = getBfpDao().findByPrimaryKey(voucherClassCode+"VO", oid);
						Collection lines = (Collection) getProperty("financeCollectMakeLine", financeVoucher);
						if(lines!=null){
							voucherLines.addAll(lines);
						}
					}
				}else{
					for (String oid:voucherOids.split(",")) {
						financeVoucher = getBfpDao().findByPrimaryKey(voucherClassCode+"VO", oid);
						Collection lines = (Collection) getProperty("certificatePayVoucherLines", financeVoucher);
						if(lines!=null){
							voucherLines.addAll(lines);
						}
					}
				}
			}
			
    		// Settings are sorted by oid so the joined text keeps a stable order.
    		List fzs = new ArrayList( getAccountSubject().getAuxiliaryLine());
    		CollectionUtils.sort(fzs, "oid");
			 if(fzs!=null && !fzs.isEmpty()){
				 // Lines are indexed by oid so that source-line lookups hit memory first; any miss
				 // is fetched by primary key and cached in the same map.
				 Map voucherLinesMap = new HashMap();
				 for(Iterator it=voucherLines.iterator();it.hasNext();){
					IBfpValueObject vline = (IBfpValueObject) it.next();
					voucherLinesMap.put(vline.getOid(), vline);
				}
				 JSONArray huis = new JSONArray();//辅助核算明细
				 JSONObject zhuanghuis = new JSONObject();//辅助核算存在的
				 //接下来根据财务凭证明细行的经济业务对象，查找凭证的辅助核算信息
				JSONArray itemLists = new JSONArray();
				String srcVoucherLineOid = this.getSrcVoucherLineOid();
				if(!StringUtils.isEmpty(srcVoucherLineOid)){
					BfpValueObject sl = (BfpValueObject) voucherLinesMap.get(srcVoucherLineOid);
					if(sl==null){
						sl = (BfpValueObject) getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcVoucherLineOid);
						voucherLinesMap.put(srcVoucherLineOid, sl);
					}
					// For a line with a nonzero debit or a negative credit whose source is a
					// SaleFinanceCollectMakeLineVO, one more hop follows that line's own
					// srcVoucherLineOid. A debit of 100 follows the hop; a debit of 0 with a
					// credit of 50 stays on the direct line.
					if ((this.getBroAmountLender().compareTo(BigDecimal.ZERO) != 0 || this.getLoanAmountLender().compareTo(BigDecimal.ZERO) < 0) && sl!=null && sl instanceof SaleFinanceCollectMakeLineVO) {
						String srcLine = (String) getProperty("srcVoucherLineOid", sl);
						if(!StringUtils.isEmpty(srcLine)){
							sl = (BfpValueObject) voucherLinesMap.get(srcLine);
							if(sl==null){
								sl = (BfpValueObject) getBfpDao().findByPrimaryKey("SaleFinanceCollectMakeLineVO", srcLine);
								voucherLinesMap.put(srcLine, sl);
							}
						}
					}
					// The parent of whichever line was chosen replaces financeVoucher as the
					// object the settings read from.
					financeVoucher = (BfpValueObject) getProperty("parent", sl);
					if(financeVoucher!=null && financeVoucher instanceof SaleFinanceCollectMakeVO && sl!=null){
						SaleFinanceCollectMakeVO sp=(SaleFinanceCollectMakeVO)financeVoucher;
						SaleFinanceCollectMakeLineVO sll=(SaleFinanceCollectMakeLineVO)sl;
						// The chosen line is recorded under two addInfo keys, and its bank account
						// and money name are copied to the voucher, where types 4 and 5 in
						// getHsBusinessObject read them as firstBankAccount and firstMoneyName.
						financeVoucher.setAddInfo("currentSaleFinanceCollectMakeLine", sl);
						financeVoucher.setAddInfo("currentDetailLine", sl);
						sp.setFirstBankAccount(sll.getBankAccount());
						sp.setFirstMoneyName(sll.getMoneyName());
					}
				}
				for (Iterator itt = fzs.iterator();itt.hasNext();) {
					IBfpValueObject auxiliaryAccountingSetting = (IBfpValueObject)itt.next();
					Map m = getHsBusinessObject(financeVoucher, auxiliaryAccountingSetting,this.getParent());
					itemLists.add(m);
				}
				// Joins the name values of the maps with single spaces; each name is already
				// wrapped as a bracketed label.
				return CollectionUtils.toString(itemLists, "name", null, " ");
			 }
    	}
    	// Reached when there is no subject or the subject has no auxiliary settings.
    	return null;
    	
    }
    
    /**
	 * 辅助核算
	 * @param finance
	 * @param auxiliaryAccountingSetting
	 * @param certificateEdit
	 * @return
	 * @throws BfpException
	 */
	public Map getHsBusinessObject( IBfpValueObject finance, IBfpValueObject auxiliaryAccountingSetting, IBfpValueObject certificateEdit) throws BfpException{
		// Always returns a map whose "name" is rewritten at the end into a label; the branches
		// only decide the raw code and name.
		Map m = new HashMap();
		String fzCode =(String)getProperty("code", auxiliaryAccountingSetting);//核算编码
		String fzName =(String)getProperty("name", auxiliaryAccountingSetting);//核算名称
		// This value selects which part of the finance object supplies the item. A type with no
		// branch (7, 8, or anything above 12) leaves the map empty, so the label ends as "null".
		short hs =  (Short) getProperty("hsBusinessObject", auxiliaryAccountingSetting);
		Collection ps = (Collection) getProperty("auxiliaryAccountingLine", auxiliaryAccountingSetting);
		try {
		// Types 1, 2, 3, 11 and 12 share one pattern: take the object's own code and name, then,
		// if a setting line references the same oid and has a non-empty code, use that line's code
		// and name instead.
		if(hs == Short.valueOf("1").shortValue()){
			IBfpValueObject project =(IBfpValueObject) getProperty("project", finance);
			if(project!=null){
				m.put("code", getProperty("code", project));
				m.put("name", getProperty("name", project));
				if(ps!=null){
					// The filter expression is built with the project's oid as a quoted literal
					// and compared against each setting line's project.oid.
					IBfpValueObject l =(IBfpValueObject) CollectionUtils.fetchFirst(ps, "'"+project.getOid()+"'.equals(project.oid)");
					String code =(String)getProperty("code", l);
					if(l!=null && !StringUtils.isEmpty(code)){
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}else if(hs == Short.valueOf("2").shortValue()){
			// The building is reached through the room, so a finance object without a room yields
			// no building item.
			IBfpValueObject building =(IBfpValueObject)getProperty("room.building", finance);
			if(building!=null){
				m.put("code", getProperty("code", building));
				m.put("name", getProperty("name", building));
				if(ps!=null){
					IBfpValueObject l =(IBfpValueObject) CollectionUtils.fetchFirst(ps, "'"+building.getOid()+"'.equals(building.oid)");
					String code =(String)getProperty("code", l);
					if(l!=null && !StringUtils.isEmpty(code)){
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}else if(hs == Short.valueOf("3").shortValue()){
			IBfpValueObject room =(IBfpValueObject) getProperty("room", finance);
			if(room!=null){
				m.put("code", getProperty("code", room));
				m.put("name", getProperty("name", room));
				if(ps!=null){
					IBfpValueObject l =(IBfpValueObject) CollectionUtils.fetchFirst(ps, "'"+room.getOid()+"'.equals(room.oid)");
					String code =(String)getProperty("code", l);
					
					if(l!=null && !StringUtils.isEmpty(code)){
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}else if(hs == Short.valueOf("4").shortValue()){
			// The firstBankAccount copied in getAuxiliaryValue wins; bankAccount is the fallback.
			// Both code and name start as the account number.
			IBfpValueObject bankAccount =(IBfpValueObject) getProperty("firstBankAccount", finance);
			if(bankAccount==null){
				bankAccount =(IBfpValueObject) getProperty("bankAccount", finance);
			}
			if(bankAccount!=null){
				m.put("code", getProperty("account", bankAccount));
				m.put("name", getProperty("account", bankAccount));
				if(ps!=null){
					IBfpValueObject l =(IBfpValueObject) CollectionUtils.fetchFirst(ps, "'"+bankAccount.getOid()+"'.equals(bank.oid)");
					String code =(String)getProperty("code", l);
					
					if(l!=null && !StringUtils.isEmpty(code)){
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}else if(hs == Short.valueOf("5").shortValue()){
			IBfpValueObject moneyName =(IBfpValueObject) getProperty("firstMoneyName", finance);
			if(moneyName!=null){
				m.put("code", getProperty("code", moneyName));
				m.put("name", getProperty("name", moneyName));
				if(ps!=null){
					IBfpValueObject l =(IBfpValueObject) CollectionUtils.fetchFirst(ps, "'"+moneyName.getOid()+"'.equals(moneyName.oid)");
					String code =(String)getProperty("code", l);
					if(l!=null && !StringUtils.isEmpty(code)){
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}else if(hs == Short.valueOf("6").shortValue()){
			//客户对象  
			if("客户".equals(fzCode) || "客商".equals(fzCode) || "0004".equals(fzCode)||"FDETAILID__FFLEX6".equals(fzCode)){
				short collectType =(Short) getProperty("collectType", finance);
	    		String voucherClassCode = CollectTypeCon.getVoucherClassCode(collectType);
	    		List lists = getBfpDao().findBySQL("select fvoucherOid oid ,'"+voucherClassCode+"' classCode,fpayer name,fpayerId ownerId  from TFINANCECOLLECTVOUCHER_PAY_INFO where fvoucherOid='"+sqlValue(getProperty("voucherOid", finance))+"' and fpayer='"+sqlValue(getProperty("payer", finance))+"'",true); 
	    		// The view query runs only when the first query returned a non-null, empty list.
	    		if(lists!=null && lists.isEmpty()){
	    			lists = getBfpDao().findBySQL("select oid oid ,classCode classCode,OwnerNames name,ownerIds ownerId  from TFINANCECOLLECTVOUCHER_VIEW where oid='"+sqlValue(getProperty("voucherOid", finance))+"'",true); 
	    		}
	    		if(lists!=null && lists.size()>0){
	    			Map item = (Map) lists.get(0);
	    			m.putAll(item);
	    		}
			}else if("房屋".equals(fzName) || "房源".equals(fzName)){//业务房屋辅助核算项目
				m.put("code", getProperty("room.code",finance));
				m.put("name", getProperty("room.name",finance));
			}else{
				// Otherwise the first setting line supplies both values, and with no lines both
				// become empty strings.
				if(ps!=null && ps.size()>0){
					List li = new ArrayList(ps);
					String code =(String)getProperty("code", li.get(0));
					m.put("code", getProperty("code", li.get(0)));
					m.put("name", getProperty("name", li.get(0)));
				}else{
					m.put("code", "");
					m.put("name", "");
				}
			}
		}else if(hs == Short.valueOf("9").shortValue()){//收款单位：先查供应商，再查员工
			IBfpValueObject collectUnit =(IBfpValueObject) getProperty("collectUnit", finance);
			if(collectUnit!=null){
				 // Supplier records are searched first and staff second, with columns aliased to
				 // name and code; for staff the code is the cell phone value.
				 List lists = getBfpDao().findBySQL("SELECT fname name,FREVENUEWORD code from TPROVIDERDIRECTORY where foid='"+sqlValue(collectUnit.getOid())+"'",true);
				 if(lists.isEmpty()){
					 lists = getBfpDao().findBySQL("SELECT tname name,fcellPhone code from TSYSCORESTAFF where toid='"+sqlValue(collectUnit.getOid())+"'",true);
				 }
				 if(lists!=null && lists.size()>0){
		    			Map item = (Map) lists.get(0);
		    			m.putAll(item);
		    	 }
			}
		}else if(hs == Short.valueOf("10").shortValue()){
			// The payer value is used as both code and name.
			m.put("code", getProperty("payer", finance));
			m.put("name", getProperty("payer", finance));
		}else if(hs == Short.valueOf("11").shortValue()){
			IBfpValueObject department =(IBfpValueObject) getProperty("department", finance);
			if(department!=null){
				m.put("code", getProperty("code", department));
				m.put("name", getProperty("name", department));
				if(ps!=null){
					IBfpValueObject l =(IBfpValueObject) CollectionUtils.fetchFirst(ps, "'"+department.getOid()+"'.equals(department.oid)");
					String 	code =(String)getProperty("code", l);
					if(l!=null && !StringUtils.isEmpty(code)){
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}else if(hs == Short.valueOf("12").shortValue()){
			IBfpValueObject staff =(IBfpValueObject) getProperty("staff", finance);
			if(staff!=null){
				m.put("code", getProperty("code", staff));
				m.put("name", getProperty("name", staff));
				if(ps!=null){
					IBfpValueObject l =(IBfpValueObject) CollectionUtils.fetchFirst(ps, "'"+staff.getOid()+"'.equals(staff.oid)");
					String code =(String)getProperty("code", l);
					if(l!=null && !StringUtils.isEmpty(code)){
						m.put("code", getProperty("code", l));
						m.put("name", getProperty("name", l));
					}
				}
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty name falls back to the code.
		String name = (String) m.get("name");
		if(StringUtils.isEmpty(name))
			name = (String) m.get("code");
		List settingNames = CollectionUtils.fetchValues(ps, "name"), settingCodes = CollectionUtils.fetchValues(ps, "code");
		// A name that starts with "exp" and also appears as a setting line's name or code is
		// evaluated as OGNL against the finance object. For example, "exp[payer]" loses its prefix
		// and brackets, becomes "payer", and is replaced by finance.payer.
		if(!StringUtils.isEmpty(name) && name.startsWith("exp") && ((settingNames != null && settingNames.contains(name)) || (settingCodes != null && settingCodes.contains(name)))){
			try {
				name = name.substring(3);
				name= name.replaceAll("\\[", "");
				name= name.replaceAll("\\]", "");
				// Appending "" turns a null result into the text "null".
				name = Ognl.getValue(name, finance)+"";
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		// The final label has the form 【setting name：value】, using full-width brackets and a
		// full-width colon.
		m.put("name", "【"+getProperty("name", auxiliaryAccountingSetting)+"："+name+"】");
		return m;
	}

	/**
	 * 将值转为可放入SQL单引号字符串中的文本
	 */
	private static String sqlValue(Object value) {
		// String.valueOf turns null into "null", and each single quote is doubled so the text sits
		// inside a quoted SQL literal.
		return String.valueOf(value).replace("'", "''");
	}
    
    /**通过属性名称srcProperty获取对应属性的值
     * @param srcProperty
     * @param srcVO
     * @return
     */
    protected Object getProperty(String srcProperty,Object srcVO ){
    	Object srcp = null;
    	// Each dot-separated segment is evaluated as OGNL on the previous result, so
    	// "room.building" reads room and then that room's building. An OgnlException is printed
    	// with the class name (only while the current object is non-null), and any other Throwable
    	// is ignored; in both cases null is returned.
    	String[] srcPropertys = srcProperty.split("\\.");
    	try{
    		for (String srcstr:srcPropertys) {
        		srcVO =  Ognl.getValue(srcstr, srcVO);
    		}  
    		srcp=srcVO;
    	}catch (OgnlException ognle){
    		if(srcVO!=null)
    			System.out.println(this.getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+srcProperty);
    	}catch (Throwable e) {
		}
    	return  srcp;

    }

	public CertificateEditVO getParent() {
		return parent;
	}

	public void setParent(CertificateEditVO parent) {
		this.parent = parent;
	}
}
