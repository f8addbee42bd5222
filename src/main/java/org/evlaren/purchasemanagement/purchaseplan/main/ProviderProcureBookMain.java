/*
 * Voucher screen over PurchaseProgrammeVO records kept as supplier book entries. New records get
 * bookLogo true, and modify tags the VO with addInfo ProviderBook before the base save.
 * showInformation publishes the record's product type names, comma-joined, as "productTypes". A
 * lazily built query main adds each listed row's supply type names under addInfo "productType",
 * and getTableTitle inserts a column for that value after the "采购人" column.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * ProviderProcureBookMain 类型采购前提供应商台账
 *
 */

public class ProviderProcureBookMain extends PVoucherWithAttachmentMain implements IProviderProcureBookMain{
		
	@Override
	protected IBfpValueObject createNewValueObject()throws BfpException{
		// The cast assumes the base method creates a PurchaseProgrammeVO.
		PurchaseProgrammeVO vo=(PurchaseProgrammeVO)super.createNewValueObject();
		vo.setBookLogo(true);
		return vo;
	}
	
	@Override
    public void setQeruySchemeParam() throws BfpException {
		
		super.setQeruySchemeParam();
	}
    
	@Override
	public String getExecActionResult(MAction action) {
		// Only the showInformation action gets a result of its own name; every other code goes to
		// the base method.
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	public Map<String, String[]> getExcelIncludeMap() {  		 		
		// Excel export for PurchaseProgramme is limited to these 19 fields, in this order.
		String[] include = new String[] { "company","project","voucherID","needName","partA","gestor","voucherDate","applyDepartment","purchaseChargeMan","purchasePattern","procureDepartment","purcureAmount","amount","checkSupplier","executionStatus","amountDifference","differenceRate","productType","remark"};  		
		Map map = new HashMap(); 
		map.put("PurchaseProgramme", include);  		 		
		return map;  		 	
		}
	@Override
	public void modify() throws BfpException {
    	PurchaseProgrammeVO vo=(PurchaseProgrammeVO) getCurrentValueObject();
		// Set before super.modify() so the flag is already on the VO when the base modify runs.
		vo.setAddInfo("ProviderBook", "true");
    	super.modify();
	}
	
	@Override
	public void showInformation() throws BfpException{
		super.showInformation();
		PurchaseProgrammeVO vo = (PurchaseProgrammeVO)this.getValueObject();
		String name  =  "";
		// Types A and B build "A,B,", and the trailing comma is trimmed to "A,B". With no types,
		// an empty string is still published.
		if(vo.getProductType()!=null){

			for(Iterator it=vo.getProductType().iterator();it.hasNext();){
				SupplyTypeVO supply = (SupplyTypeVO)it.next();
				name = name+supply.getName()+",";
			}	
			 
			if(name != null && !("").equals(name)){
				name = name.substring(0,name.length()-1);
			}

		}
		this.addInitData("productTypes", name);
	}
	/**
	 * Cached query main, built once per instance on the first getQueryMain call.
	 */
	IBfpQueryMain queryMain = null ;
	@Override
	public IBfpQueryMain getQueryMain() {
		if(queryMain==null){			
				queryMain = new BfpQueryMain(){

					@Override
					public List getQueryDataList(MQueryData mQueryData)throws BfpException {
						List rs = super.getQueryDataList(mQueryData);
						// Null or empty results are returned as they are.
						if(rs==null||rs.isEmpty()){
							return rs;
						}
						// Each row gets its own lookup of supply type names. The first column of
						// every non-empty result row is joined with commas and the trailing comma
						// removed. addInfo is set only when at least one name was found.
						for(int i=0;i<rs.size();i++){
							PurchaseProgrammeVO vo = 	(PurchaseProgrammeVO)rs.get(i);
							String sql = "select supply.fName from TPurchaseProsProductsType  proType left join TSUPPLYTYPE supply on proType.fSupplyTypeOid=supply.fOid where 1=1 and proType.fpurchaseprogrammeoid='"+vo.getOid()+"'";
							List coms= (List)InvokeCtrlService("findBySQL", sql, String.class);
							if(coms!=null){
								String productType="";
								for(int j=0;j<coms.size();j++){
									List com =  (List)coms.get(j);
									if(com==null||com.isEmpty()){
										continue;
									}
									Object obj = com.get(0);
									productType +=(obj.toString()+",");
								}
								if(!"".equals(productType)){
									productType =  productType.substring(0, productType.length()-1);
									vo.setAddInfo("productType", productType);
								}
							}
						}
					
						return rs;
					}};
				
		}
		return queryMain;
	}
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tts = super.getTableTitle(queryScheme);		
		// index ends one past the last title displayed as "采购人", e.g. found at 3 gives 4. If none
		// matches, it stays 0 and the new column goes first.
		int index = 0;
		for(int i=0;i<tts.size();i++){
			TableTitle t = (TableTitle)tts.get(i);
			if("采购人".equals(t.getDisplay())){
				index = i+1;
			}
		}	
		TableTitle tt = new TableTitle();
		tt.setDisplay("产品服务与分类"); 
		tt.setName("addInfo.productType");
		tt.setWidth(260);
		tts.add(index, tt);
		
		return tts;		
   }
	
}
