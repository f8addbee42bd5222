/*
 * Handles the page actions for editing an accounting certificate. When a certificate is created,
 * the request "type" parameter chooses the certificate type and which source vouchers are loaded
 * by oid. A finance interface setting is then attached: either the one named in the request or,
 * for pay vouchers, the newest one matching the first voucher's company and project. create() asks
 * the calCertificateEditData control service for the entry lines, sorts them and renumbers them
 * from 1. Pay vouchers are expanded recursively through getOtherCertificatePayVoucherLists, and
 * the line actions work on the lines parsed from the posted page, while customRemove deletes
 * certificates and their links by SQL.
 */
package org.evlaren.salemangement.financeinterface.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.financeinterface.vo.AccountantSubjectSettingVO;
import org.evlaren.salemangement.financeinterface.vo.CertificateEditLineVO;
import org.evlaren.salemangement.financeinterface.vo.CertificateEditVO;
import org.evlaren.salemangement.financeinterface.vo.FinanceInterfaceSettingVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class CertificateEditMain extends HdVoucherMain  
	implements ICertificateEditMain{
	
	/**
	 * Names the detail collection that holds the entry lines; getEditDetailProperty returns the
	 * same name.
	 */
	public String getDetailProperty() {
		return "certificateEditLine";
	}

	public String getEditDetailProperty() {
		return this.getDetailProperty();
	}

	
	@Override
	public String getExecActionResult(MAction action) {
		// The showInformation action gets a result code of the same name; every other action keeps
		// the superclass's result.
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();

        CertificateEditVO vo = (CertificateEditVO)getValueObject();
        String component = this.getParameter("component");
        // Only the accountSubject prompt is filtered, to leaf subjects whose parent is the
        // certificate's finance interface; with no interface an empty where clause is stored.
        if (component != null && component.equals("accountSubject")) {
        	String customWhere=""; 
        	if(vo.getFinanceInterface()!=null){
        		customWhere=" and AccountantSubjectSettingVO.leaf=1 and AccountantSubjectSettingVO.parent.oid='"+vo.getFinanceInterface().getOid()+"' " ;
        	}
        	 this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
        }
	}
	
	//得到辅助核算项名称
	public void getAuxiliaryName() throws BfpException{
		// The line whose oid equals rowid has its account subject replaced by the one keyed by
		// accountSubject, and its auxiliary name is then sent back as returnValue; when no line
		// matches, the returnValue is an empty string.
		setUiEvent(true);
		parseModeal();
		CertificateEditVO vo = (CertificateEditVO)getValueObject();
		String accountSubject = this.getParameter("accountSubject");
		String rowid = this.getParameter("rowid");
		
		String auxName = "";
		Collection lines = vo.getCertificateEditLine();
		if(lines != null){
			for(Iterator it=lines.iterator(); it.hasNext();){
				CertificateEditLineVO line = (CertificateEditLineVO)it.next();
				if(rowid!=null && rowid.equals(line.getOid())){
					AccountantSubjectSettingVO as = (AccountantSubjectSettingVO) 
						this.findByPrimaryKey("AccountantSubjectSettingVO", accountSubject);
					
					line.setAccountSubject(as);
					
					// The name is read after setAccountSubject, so any part of it that depends on
					// the subject sees the new one.
					auxName = line.getAuxiliaryName();
				}
			}
		}
		addInitData("returnValue", auxName);	
	}

	//当新建凭证时设置默认值
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CertificateEditVO vo = (CertificateEditVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		String type = this.getParameter("type");
		String financeInter = this.getParameter("financeInter");
		String oid = this.getParameter("oid");
		// The raw type parameter is stored on the certificate's addInfo, including null when it is
		// absent.
		vo.setAddInfo("type", type);
		// Types 1, 2 and 3 make certificate type 1 from sale finance collect vouchers, type 11
		// makes type 3 from collect vouchers, and any other value, a missing one included, makes
		// type 2 from pay vouchers.
		if("1".equals(type) || "2".equals(type) || "3".equals(type)){
			vo.setCertiType("1");
			if(StringUtils.isEmpty(oid)==false){
				// oid holds comma-separated keys that commaStrToSqlInValue turns into an IN list;
				// the LinkedHashSet keeps the query's order.
				String hql = " from SaleFinanceCollectMakeVO where oid in " + StringUtils.commaStrToSqlInValue(oid) ;
				Collection list = findByHQL(hql);
				vo.setFinanceVoucher(new LinkedHashSet(list));
			}
		}else if("11".equals(type)){
			//收款单生成凭证
			vo.setCertiType("3");
			String voucherClassCode = getParameter("voucherClassCode");
			// Without voucherClassCode the collect make class is used. The code is spliced into
			// the HQL entity name, so checkVoucherClassCode has to run before the query.
			if (StringUtils.isEmpty(voucherClassCode)){
				voucherClassCode = "FinanceCollectMake";
			}
			checkVoucherClassCode(voucherClassCode);
			vo.setVoucherClassCode(voucherClassCode);
			// The oid string is stored unchanged, and showInformation later reads it back to
			// reload the same vouchers.
			vo.setVoucherOids(oid);
			if(StringUtils.isEmpty(oid) == false){
				String hql = " from " + voucherClassCode + "VO where oid in " + StringUtils.commaStrToSqlInValue(oid) ;
				Collection list = findByHQL(hql);
				vo.setFinanceCollectMakeVouchers(new LinkedHashSet(list));//收款分录
			}
		}else{
			//付款分录生成凭证
			vo.setCertiType("2");
			String voucherClassCode = getParameter("voucherClassCode");
			if (StringUtils.isEmpty(voucherClassCode)){
				voucherClassCode = "FinancePayMake";
			}
			checkVoucherClassCode(voucherClassCode);
			vo.setVoucherClassCode(voucherClassCode);
			vo.setVoucherOids(oid);
			if(StringUtils.isEmpty(oid) == false){
				String hql = " from " + voucherClassCode + "VO where oid in " + StringUtils.commaStrToSqlInValue(oid) ;
				Collection list = findByHQL(hql);
			
			// Each pay voucher is expanded with its unrecorded linked vouchers placed first, so
			// sumLists can hold more entries than list.
			List sumLists = new ArrayList();
			if(list!=null ){
						for(Iterator ss = list.iterator(); ss.hasNext();){
							ICertificatePayVoucherVO item = (ICertificatePayVoucherVO)ss.next();
							getOtherCertificatePayVoucherLists(sumLists, item);
						}
			}
				String hintMsg="";
				// Warns about vouchers that offset a borrowing and whose assigned amount differs
				// from the unverified amount. The actual payment shown is assignMoney minus
				// unVerification, floored at zero; for example, 100 assigned and 130 unverified
				// shows 0.
				List verificationBorrows=CollectionUtils.fetch(sumLists, "verificationBorrow==true&&assignMoney!=unVerification");
				if(verificationBorrows!=null && verificationBorrows.size()>0){
					for(Iterator ss = verificationBorrows.iterator(); ss.hasNext();){
						ICertificatePayVoucherVO item = (ICertificatePayVoucherVO)ss.next();
						BigDecimal act= (BigDecimal)getProperty("assignMoney-unVerification", item);
						if(act.compareTo(BigDecimal.ZERO)<0)
							act=BigDecimal.ZERO;
						hintMsg+="【"+item.getVoucherID()+"】本次申请付款金额<font color='red'>【"+getProperty("assignMoney", item)+"】</font>，"
								+ "核销金额<font color='red'>【"+ getProperty("unVerification", item)+"】</font>，"
										+ "实付金额<font color='red'>【"+act+"】</font>,请检查核实生成的财务凭证分录!<br>";
					}
				}
				// A second warning covers vouchers with a deduction and shows assignMoney minus
				// cutAmount as the actual payment; for example, 500 assigned with 80 deducted
				// shows 420.
				List cutAmounts=CollectionUtils.fetch(sumLists, "cutAmount>0");
				if(cutAmounts!=null && cutAmounts.size()>0){
					for(Iterator ss = cutAmounts.iterator(); ss.hasNext();){
						ICertificatePayVoucherVO item = (ICertificatePayVoucherVO)ss.next();
						hintMsg+="【"+item.getVoucherID()+"】本次申请付款金额<font color='red'>【"+getProperty("assignMoney", item)+"】</font>，"
								+ "扣款金额<font color='red'>【"+ getProperty("cutAmount", item)+"】</font>，"
										+ "实付金额<font color='red'>【"+getProperty("assignMoney-cutAmount", item)+"】</font>,请检查核实生成的财务凭证分录!<br>";
					}
				}
				// hintMsg is HTML with one <br>-ended entry per warning, so it stays empty when
				// nothing matched and lists a voucher twice when both conditions hold.
				vo.setAddInfo("hintMsg", hintMsg);
				vo.setCertificatePayVouchers(new LinkedHashSet(sumLists));//付款分录
			}
		}
		//财务接口设置
		
		
		if(StringUtils.isEmpty(financeInter)==false){
			// Only the first setting returned is used, even if financeInter lists several keys.
			// The certificate, this page and the enrolled company all take that setting's company.
			String hql = " from FinanceInterfaceSettingVO where oid in " + StringUtils.commaStrToSqlInValue(financeInter) ;
			List list = findByHQL(hql);
			FinanceInterfaceSettingVO acc = (FinanceInterfaceSettingVO)list.get(0);
			vo.setFinanceInterface(acc);
			vo.setCompany(acc.getCompany());
			this.setCompany(acc.getCompany());
			this.enrollCompany(acc.getCompany());
		}
		//无指定接口
		if(vo.getFinanceInterface()==null && vo.getCertificatePayVouchers()!=null){
			List lists=new ArrayList(vo.getCertificatePayVouchers());
			ICertificatePayVoucherVO pay=(ICertificatePayVoucherVO)lists.get(0);
			lists=this.findBySQLMap("select top 1 foid oid from TFINANCEINTERFACESETTING fs where fcompanyOid='"+pay.getCompany().getOid()+"' "+
									"and ((select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID=fs.foid)=0 "+
									"or (select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID=fs.foid and fprojectOid='"+pay.getProject().getOid()+"')=1) order by fcreateTime desc");
			// When no setting matches, creation stops with an error rather than leaving the
			// interface empty.
			if(lists.size()<=0)
				throw new BfpException("未找到对应的财务接口设置无法生成凭证,请核实！");
			Map item=(Map)lists.get(0);
			String financeInterOid=(String)item.get("oid");
			// The SQL yields only the key, so the full setting is loaded by primary key before
			// use.
			FinanceInterfaceSettingVO acc = (FinanceInterfaceSettingVO)this.findByPrimaryKey("FinanceInterfaceSettingVO",financeInterOid);
			vo.setFinanceInterface(acc);
			vo.setCompany(acc.getCompany());
			this.setCompany(acc.getCompany());
			this.enrollCompany(acc.getCompany());
		}
		
		return vo;
	}
	/**查看凭证明细*/
	public void showInformation() throws BfpException{
		super.showInformation();
		
		CertificateEditVO vo = (CertificateEditVO)getValueObject();
		// Once the superclass has shown the certificate, its source vouchers are reloaded from the
		// stored class code and oid string. The collect make class is read directly, while any
		// other class is first checked and then expanded with linked vouchers, as on creation.
		// With no class code, nothing is loaded.
		if(StringUtils.isEmpty(vo.getVoucherClassCode())==false){
			if(vo.getVoucherClassCode().equals("FinanceCollectMake")){
				String hql = " from FinanceCollectMakeVO where oid in " + StringUtils.commaStrToSqlInValue(vo.getVoucherOids()) ;
				Collection list = findByHQL(hql);
				vo.setFinanceCollectMakeVouchers(new LinkedHashSet(list));
			}else{
				checkVoucherClassCode(vo.getVoucherClassCode());
				String hql = " from "+vo.getVoucherClassCode()+"VO where oid in " + StringUtils.commaStrToSqlInValue(vo.getVoucherOids()) ;
				List lists = findByHQL(hql);
				List sumLists = new ArrayList();
				if(lists!=null ){
							for(Iterator ss = lists.iterator(); ss.hasNext();){
								ICertificatePayVoucherVO item = (ICertificatePayVoucherVO)ss.next();
								getOtherCertificatePayVoucherLists(sumLists, item);
							}
				}
				vo.setCertificatePayVouchers(sumLists);
			}
		}
	}
	/**
	 * Accepts only a non-empty Java identifier such as FinancePayMake, so that appending VO forms
	 * an entity name; a code such as "Pay Make" throws.
	 */
	private static void checkVoucherClassCode(String code) throws BfpException {
		boolean valid = code.length() > 0 && Character.isJavaIdentifierStart(code.charAt(0));
		for (int i = 1; valid && i < code.length(); i++) {
			valid = Character.isJavaIdentifierPart(code.charAt(i));
		}
		if (!valid) {
			throw new BfpException("无效的单据类型：" + code);
		}
	}

	/**
	 * Returns the first line with the given oid; it returns null when the collection or oid is
	 * null or no line matches.
	 */
	private static CertificateEditLineVO findLineByOid(Collection coll, String oid) {
		if (coll != null) {
			for (Iterator it = coll.iterator(); it.hasNext();) {
				CertificateEditLineVO item = (CertificateEditLineVO) it.next();
				if (oid != null && oid.equals(item.getOid())) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Depth-first: each linked voucher not yet recorded in TCertificateEdit_voucher_result is
	 * expanded with its own links before the given voucher is appended last. For example, A
	 * linking B, which links C, yields C, B, A. A recorded voucher is skipped together with
	 * everything it links.
	 */
	public void getOtherCertificatePayVoucherLists(List sumLists,ICertificatePayVoucherVO cert) throws BfpException{
 		List others=cert.getOtherCertificatePayVoucherLists();
 		if(others!=null){
 			ICertificatePayVoucherVO item;
 			for(Iterator it=others.iterator();it.hasNext();){
 				item=(ICertificatePayVoucherVO)it.next();
 				// One query runs per linked voucher to check whether it already appears in a
 				// certificate result.
 				List counts=this.findBySQLMap("select fvoucherOid from TCertificateEdit_voucher_result where fvoucherOid='"+item.getOid()+"'");
 				if(counts.isEmpty()){
 					getOtherCertificatePayVoucherLists(sumLists,item);
 				}
 			}
 		}
 		sumLists.add(cert);
 	}
	
	/**
	 * 凭证生成分录
	 */
	@Override
	public void create() throws BfpException {
		// After the superclass's create, the lines are replaced by those that
		// calCertificateEditData computes from this certificate.
		super.create();
		CertificateEditVO vo=(CertificateEditVO)getValueObject();
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo, CertificateEditVO.class));
		Collection lines=(Collection)InvokeCtrlService("calCertificateEditData", serviceParamList);
		vo.setCertificateEditLine(lines);
		
		 lines = vo.getCertificateEditLine();
		if(lines != null){
			
			// sorts holds the same line objects, so the addInfo values set in the loop below are
			// visible when sorting.
			List sorts = new ArrayList(lines);
			
			for(Iterator it=lines.iterator(); it.hasNext();){
				CertificateEditLineVO line = (CertificateEditLineVO)it.next();
				// direction is 1 when broAmountLender is above zero (getBD is applied before the
				// comparison) and 2 otherwise, and amount is the larger of the two amount fields;
				// for example, 0 and 250 give direction 2 and amount 250.
				line.setAddInfo("direction", NumberUtils.getBD(line.getBroAmountLender()).compareTo(BigDecimal.ZERO)>0?1:2);
				line.setAddInfo("amount", NumberUtils.max(line.getBroAmountLender(),line.getLoanAmountLender()));
			}
			
			// The sort keys are compared in the order listed. settingIndex is not set in this
			// method.
			CollectionUtils.sort3(sorts, new String[]{"abstractName","srcVoucherLineOid", "addInfo.direction", "addInfo.settingIndex", "addInfo.amount"}, false);
			
			//重新排索引
			int index = 1;

			// Indexes run from 1 to n in sorted order, and each line's parent is set to the
			// certificate being created.
			for(Iterator it=sorts.iterator(); it.hasNext();){
				CertificateEditLineVO line = (CertificateEditLineVO)it.next();
				line.setParent(vo);
				line.setIndex(index++);
			}
			
			// The lines end up in a HashSet, so their order is kept only in each line's index.
			lines = new HashSet(sorts);
			vo.setCertificateEditLine(lines);
		}
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// For the line table, the metadata item is cloned before its widths are changed, so the
		// widths 30, 340 and 230 for index, abstractName and auxiliaryName apply only to the
		// returned copy. Other properties get the superclass item unchanged, and if cloning fails
		// the stack trace is printed and the uncloned item is returned.
		MUIItem tableItem = super.getTableMUIItem(property);
		if ("certificateEditLine".equals(property)){
			try {
				
				tableItem = (MUIItem)tableItem.clone();
				
				List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
				
				for(int i=0; subPropertyItemList!=null && i<subPropertyItemList.size(); i++){
					MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
					if(item == null) continue;
					
					String valueName = item.getMProperty().getCode();
					if("index".equals(valueName)){
						item.setWidth(30);
					}else if("abstractName".equals(valueName)){
						item.setWidth(340);	
					}else if("auxiliaryName".equals(valueName)){
						item.setWidth(230);	
					}
				}
				
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		return tableItem;
		
	}
	/**
	 * Removes each certificate in the comma-separated oid parameter through the remove service
	 * with status 3. It then clears the vouchers' certificate reference and deletes lines, link
	 * rows, certificates and result rows. The update statements read the link tables, so they must
	 * run before those link rows are deleted.
	 */
	public void customRemove() throws BfpException {
		setUiEvent(true);
		String oids=getParameter("oid");
		//转义单引号，防止拼接语句被注入
		if(oids!=null) oids=oids.replace("'", "''");
		// Each comma becomes ',' so a1,b2 turns into IN ('a1','b2').
		List lists = findByHQL(" from CertificateEditVO CertificateEditVO where CertificateEditVO.oid in ('"+oids.replaceAll(",", "','")+"')");
		if(lists!=null){
			for(Iterator it=lists.iterator();it.hasNext();){
				 CertificateEditVO item=(CertificateEditVO)it.next();
				 // Status 3 is the value that the line filters further down exclude.
				 item.setOprStatus((short)3);
				 List paramList = new ArrayList();
				 ServiceParam param = new ServiceParam();
				 param.setParam(item);
				 param.setParamType(IBfpValueObject.class);
				 paramList.add(param);
				 InvokeCtrlService("remove", paramList);
			}
		}
		this.executeBySQL("update tSaleFinanceCollectMake set fcertificateVoucher=null where foid in(select fsaleOid from TCertificateEditByCollectMake where ffinanceVoucher in ('"+oids.replaceAll(",", "','")+"')"+")", null);
		this.executeBySQL("update  tFinancePayMake set fcertificateVoucher=null where foid in(select fsaleOid from TCertificateEditByPayMake where ffinanceVoucher in ('"+oids.replaceAll(",", "','")+"')"+")", null);
		this.executeBySQL("delete from TCertificateEditLine where fparent in ('"+oids.replaceAll(",", "','")+"')", null);
		this.executeBySQL("delete from TCertificateEditByCollectMake where ffinanceVoucher in ('"+oids.replaceAll(",", "','")+"')", null);
		this.executeBySQL("delete from TCertificateEditByPayMake where ffinanceVoucher in ('"+oids.replaceAll(",", "','")+"')", null);
		this.executeBySQL("delete from TCertificateEdit where foid in ('"+oids.replaceAll(",", "','")+"')", null);
		this.executeBySQL("delete from TCertificateEdit_voucher_result where fCertificateEditOid in('"+oids.replaceAll(",", "','")+"')", null);
		addInitData("returnValue", true);
	}
	
	public void getMActivityByVoucherOid() throws BfpException{
		this.setUiEvent(true);
		// Returns as returnValue the activity code that VIEW_COSTAPPLYREPORT holds for voucherOid.
		// The value is null when no row matches or the query throws, since the exception is only
		// printed.
		String voucherOid=this.getParameter("voucherOid");
		//转义单引号，防止拼接语句被注入
		if(voucherOid!=null) voucherOid=voucherOid.replace("'", "''");
		String activityCode=null;
		try {
			List lists=this.findBySQLMap("SELECT activityCode activityCode from VIEW_COSTAPPLYREPORT where oid='"+voucherOid+"'");
			if(lists.size()>0){
				Map item=(Map)lists.get(0);
				activityCode=(String)item.get("activityCode");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		addInitData("returnValue",activityCode);
	}
	
	/*
	 * 核对分录上下移动
	 * */
	public void moveLineNode() throws BfpException{
		// Swaps the index of the line named by oid with its neighbour among the lines whose status
		// is not 3, taken in index order. moveUp uses the previous line and moveDown the next one;
		// any other moveType returns without a change.
		this.setUiEvent(true);
		this.parseModeal();
		CertificateEditVO vo = (CertificateEditVO)getValueObject();
		Collection coll  = vo.getCertificateEditLine();
		
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		
		CertificateEditLineVO line = findLineByOid(coll, oid);
		List linesList = CollectionUtils.fetch(coll, "oprStatus!=3");
		CollectionUtils.sort(linesList, "index");
		int index = linesList.indexOf(line);
		
		CertificateEditLineVO ml = null;
		
		if("moveUp".equals(moveType)){
			// Moving the first line up or the last line down throws instead of swapping.
			if(index == 0){
				throw new BfpException("该明细行已是第一行，不可上移！");
			}
			ml = (CertificateEditLineVO)linesList.get(index - 1);
		}else if("moveDown".equals(moveType)){
			if(index == linesList.size()-1){
				throw new BfpException("该明细行已是最后一行，不可下移！");
			}
			ml = (CertificateEditLineVO)linesList.get(index + 1);
		}else{
			return ;
		}
		
		// Only the index values are exchanged, so lines at 4 and 5 become 5 and 4 while the
		// collection itself stays unordered.
		int temp = ml.getIndex();
		ml.setIndex(line.getIndex());
		line.setIndex(temp);
		
		if(ml.getOprStatus()!=1 && line.getOprStatus()!=3){ml.setOprStatus((short)2);}
		// The chosen line gets status 2 unless its status is 1 or 3.
		if(line.getOprStatus()!=1 && line.getOprStatus()!=3){line.setOprStatus((short)2);}
		
		addInitData("returnValue", true);
	}
	
	/**
	 * 插入凭证分录
	 * @throws BfpException 
	 */
	public void insertLine() throws BfpException{
		// Parses the posted page and locates the line named by oid among the lines whose status is
		// not 3, sorted by index, then reports true through returnValue; the line collection is
		// left unchanged.
		this.setUiEvent(true);
		this.parseModeal();
		CertificateEditVO vo = (CertificateEditVO)getValueObject();
		Collection coll  = vo.getCertificateEditLine();
		
		getParameter("type");
		String oid = this.getParameter("oid");
		
		CertificateEditLineVO line = findLineByOid(coll, oid);
		List linesList = CollectionUtils.fetch(coll, "oprStatus!=3");
		CollectionUtils.sort(linesList, "index");
		linesList.indexOf(line);
		
		addInitData("returnValue", true);
	}
}
