package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain  {

	 /**
	  * Column layout for the owner-line grid. The first column is the hidden primary oid; the
	  * others set each field's label and width.
	  */
	 public List getOwnerLineTitle(){
		 List titleList = new ArrayList();
		   TableTitle tt = new TableTitle();
		   tt.setName("primary_oid");tt.setDisplay("hidden");
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("name");tt.setDisplay("名称");tt.setWidth(80);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("customerType");tt.setDisplay("类型");tt.setWidth(50);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("certificateType");tt.setDisplay("证件类型");tt.setWidth(80);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("certificate");tt.setDisplay("证件号码");tt.setWidth(120);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("mobile");tt.setDisplay("手机");tt.setWidth(90);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("linkTel");tt.setDisplay("备用电话");tt.setWidth(80);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("license");tt.setDisplay("社会信用编码");tt.setWidth(150);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("artificialPerson");tt.setDisplay("法人");tt.setWidth(80);
		   titleList.add(tt);
		 return titleList;
	 }
	 
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// A non-empty "property" in params overrides the request parameter. A missing request
		// parameter falls back to "".
		String property = getParameter("property") == null ? "" :
				(String) getParameter("property");
		property = StringUtils.isEmpty(params.getString("property")) ?
				property : params.getString("property");
		// For most properties the title list is built only once for each titleKey and then reused
		// from the activity context. "payMentRecord" rebuilds it on every call, because its
		// columns depend on the "payVoucher" request parameter.
		if("ownerLineList".equals(property)){
			List titles = (List)getBfpActivityContext()
					.get(params.getString("titleKey"));
			if (titles == null) {
				titles = getOwnerLineTitle();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}else if("selectDiscountLine".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				 titles = getDiscountTitle();
				 getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}else if("payMentRecord".equals(property)){
			List titles = this.getShowDetaileTitle("payMentRecord");
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}else if("saleTransactionRecord".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				 titles = getShowDetaileTitle("saleTransactionRecord");
				 getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}else if("customerTransRecord".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				 titles = getShowDetaileTitle("customerTransRecord");
				 getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}     
		// The row-number column is always turned on, whichever property was requested.
		params.put("rownumbers", true);
		return super.getJqGridModel(params);
	}
	
	/**
     *  client request: get  detail list,
     */
	private List getShowDetaileList(String type) throws BfpException{
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		// A null room or sale opportunity becomes "", so the query below still runs.
		String roomOid =  vo.getRoom()==null?"":vo.getRoom().getOid();
	    String saleOid = vo.getSaleOpporunity()==null?"":vo.getSaleOpporunity().getOid();
		if("payMentRecord".equals(type)){
			boolean payVoucher  = "payVoucher".equals(this.getParameter("payMentType"));
			
		}else if("saleTransactionRecord".equals(type)){
			// Sale transaction rows come from querySaleTransactionRecord instead, and
			// getJqGridData calls that method for this type.
			return null;
		}else if("customerTransRecord".equals(type)){
			String sql = new StringBuilder()
					.append("select")
					.append(" (case when sale.fstatus=2 then '提交' else '有效' end) status,")
					.append("sale.foid oid,")
					.append("ROW_NUMBER() over(order by sale.fvoucherDate ) ind,")
					.append("isnull(sale.fLoanType,0) loanType,")
					.append(" case sale.FSERVICESTATUS when 1 then '备案登记' when 2 then '预告登记' when 3 then '商业贷款' when 4 then '公积金贷款' when 5 then '房屋入住' when 6 then '产权办理'  end name,")
					.append(" case sale.FSERVICESTATUS when 1 then 'RecordCustomerService' when 2 then 'NoticeCustomerService' when 3 then 'LoanCustomerService' when 4 then 'LoanCustomerService' when 5 then 'CheckInCustomerService' when 6 then 'PropertCustomerService'  end activityCode,")
					.append(" sch.fname as scheduleName,")
					.append("case sch.fchildType when 1 then '未办理' when 2  then '办理中' when 3  then '已完成' end baProgress  ,")
					.append("sale.fVoucherDate voucherDate,")
					.append("staff.tname gestor,")
					.append("sale.fremark remark")
					.append(" from  TCustomerServiceForm sale ")
					.append(" left join tSaleOpporunity oppor on oppor.fOid=sale.FSALEOPPORUNITY ")
					.append(" left join TCUSTOMER cus on cus.fOid=oppor.FCUSTOMER ")
					.append(" left join tScheduleMaintain sch on sale.fschedule=sch.foid ")
					.append(" left join TSYSCORESTAFF staff on staff.TOID = sale.fgestor ")
					.append(" where sale.fStatus in (2,3) and sale.FROOM='").append(quoteLiteral(roomOid))
					.append("' and sale.fsaleOpporunity='").append(quoteLiteral(saleOid)).append("' ")
					.toString();
			List list  = this.findBySQLMap(sql);
			if(list==null||list.isEmpty()){
				return list;
			}
			Iterator it  = list.iterator();
			while(it.hasNext()){
				Map map  =(Map)it.next();
				// The SQL uses isnull to map a null loan type to 0. Any type other than 1 then
				// falls through to the provident-fund label below.
				Integer loanType  = (map.get("loanType")==null?0:(Integer)map.get("loanType"));
				String name =(String)(map.get("name")==null?"":(String)map.get("name"));
				// Both service statuses 3 and 4 yield a name containing "贷款". The label is
				// replaced here from the row's loan type, so the status alone does not decide
				// which loan label is shown.
				if(name.contains("贷款")){
					if(loanType.intValue()==1){
						map.put("name","商业贷款");
						continue;
					}
					 map.put("name","公积金贷款");
				}
				
			}
			return list;
		}
		return null;
		 
	}

	/**
	 * Passes the "oid" and "type" request parameters, in that order, to the controller service
	 * "removeVoucherType". It then reports "true" to the client through the init data.
	 */
	public void removeVoucherType() throws BfpException{
		setUiEvent(true);
		 String oid = (String)this.getParameter("oid");
		 String type = (String)this.getParameter("type");
		 List serviceParamList = new ArrayList() ;
		 serviceParamList.add(new ServiceParam(oid,String.class));
		 serviceParamList.add(new ServiceParam(type,String.class));
		 this.InvokeCtrlService("removeVoucherType",serviceParamList);
		 this.addInitData("returnValue","true");
		 
	}
	
	
	
	/**
	 * Escapes a value for use inside a single-quoted SQL string literal.
	 */
	private static String quoteLiteral(Object value){
		// Doubles each single quote, so "O'Neil" becomes "O''Neil". A null value becomes the text
		// "null".
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Loads the sale transaction records of this voucher and numbers them.
	 */
	private List querySaleTransactionRecord() throws BfpException{
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		String sql = new StringBuilder().append("select")
		.append(" sale.foid oid,")
		.append("ROW_NUMBER() over(order by sale.fvoucherDate ) ind,")
		.append(" (case when sale.fStatus=2 then '提交' else '有效' end) status,")
		.append("sale.fVoucherId voucherId,")
		.append(" sale.fVoucherDate alterDate,")
		.append("case sale.ftransactionType when 1 then '退房' when 2 then '换房' when 3 then '价格变更' when 4 then '增减权益人' ")
		.append(" when 5 then '延期签约' when 6 then '延期付款' end alterType,") 
		.append(" reason.fName becauseCla,")
		.append(" sale.fRemark remark,")
		.append(" staff.TNAME gestor,")
		.append(" sale.fVoucherDate voucherDate")
		.append(" from tSaleTransaction sale")
		.append(" left join TSaleVoucherChangeReason reason on reason.fOid = sale.FCHANGEREASON")
		.append(" left join TSYSCORESTAFF staff on staff.TOID = sale.fgestor")
		.append(" where sale.fStatus in (2,3) and (sale.FSALEVOUCHEROID = '").append(quoteLiteral(vo.getOid()))
		.append("' or sale.foid='").append(quoteLiteral(vo.getSrcVoucherOid())).append("') order by sale.fVoucherDate desc").toString();
		List result  = this.findBySQLMap(sql);
		// A null or empty result is returned unchanged, without numbering.
		if(result==null||result.isEmpty()){
			return result;
		}
		// Adds a 1-based "index" string to every row, following the result's date-descending
		// order. This is separate from the SQL "ind" column, which numbers rows by ascending date.
		for(int i=0;i<result.size();i++){
			Map item = (Map)result.get(i);
			item.put("index",(i+1)+"");
		}
		return result;
	}
	
	
	
	/**
	 * Every list starts with the hidden oid column and the "ind" sequence column. The rest depends
	 * on the type. An unknown type gets only those two columns.
	 */
	private List getShowDetaileTitle(String type){
		List titleList  = new ArrayList();
	    TableTitle tt  = new TableTitle();
	    tt  = new TableTitle();
	    tt.setDisplay("primary_oid");tt.setName("oid");tt.setHidden(true);
	    titleList.add(tt);
	    tt = new TableTitle();
		tt.setName("ind");tt.setDisplay("序号");tt.setWidth(40);
		titleList.add(tt);
		if("payMentRecord".equals(type)){
			tt = new TableTitle();
		    tt.setName("status");tt.setDisplay("状态");tt.setWidth(80);
		    titleList.add(tt);
			tt = new TableTitle();
		    tt.setName("payDate");tt.setDisplay("收款日期");tt.setWidth(80);
		    titleList.add(tt);
			// A "sskx" payVoucher parameter shows the item, settlement and fee columns. Any other
			// value shows the payer, payee and receipt columns.
			if("sskx".equals(this.getParameter("payVoucher"))){
				tt = new TableTitle();
			    tt.setName("moneyName");tt.setDisplay("款项名称");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("attsetType");tt.setDisplay("结算方式");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("sxf");tt.setDisplay("手续费");tt.setFormat("##,###.00");
			    tt.setWidth(80);
			    titleList.add(tt);
			}else{
				tt = new TableTitle();
			    tt.setName("payStaff");tt.setDisplay("收款人");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("joinStaff");tt.setDisplay("交款人");tt.setWidth(80);
			    titleList.add(tt);
				tt = new TableTitle();
			    tt.setName("voucherType");tt.setDisplay("单据类型");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("piInfo");tt.setDisplay("票据信息");tt.setWidth(150);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("payAmount");tt.setDisplay("收款金额");tt.setFormat("##,###.00");
			    tt.setWidth(80);
			    titleList.add(tt);
			}
			tt = new TableTitle();
		    tt.setName("amount");tt.setDisplay("金额");tt.setFormat("##,###.00");
		    tt.setWidth(80);
		    titleList.add(tt);

		    tt = new TableTitle();
		    tt.setName("remark");tt.setDisplay("备注");tt.setWidth(200);
		    titleList.add(tt);
		}else if("saleTransactionRecord".equals(type)){
			tt = new TableTitle();
		    tt.setName("status");tt.setDisplay("状态");tt.setWidth(40);
		    titleList.add(tt);
			tt = new TableTitle();
			tt.setName("voucherId");tt.setDisplay("变更单号");tt.setWidth(100);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterDate");tt.setDisplay("变更日期");tt.setWidth(80);
			tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterType");tt.setDisplay("变更类型");tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("becauseCla");tt.setDisplay("原因分类");tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("gestor");tt.setDisplay("经办人");tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("voucherDate");tt.setDisplay("经办日期");tt.setWidth(80);
			tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("remark");tt.setDisplay("原因说明");tt.setWidth(400);
			titleList.add(tt);
			
		}else if("customerTransRecord".equals(type)){
			tt = new TableTitle();
			// Width 0 keeps the activity code in the row data without giving it visible space.
			tt.setName("activityCode");tt.setDisplay("业务工作编码");tt.setWidth(0);
			titleList.add(tt);
			
			tt = new TableTitle();
		    tt.setName("status");tt.setDisplay("状态");tt.setWidth(40);
		    titleList.add(tt);
			tt = new TableTitle();
			tt.setName("name");tt.setDisplay("客服名称");tt.setWidth(100);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("scheduleName");tt.setDisplay("详细进度");tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("baProgress");tt.setDisplay("办理进度");tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("voucherDate");tt.setDisplay("经办日期");tt.setWidth(100);
			tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("gestor");tt.setDisplay("经办人");tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("remark");tt.setDisplay("办理说明");tt.setWidth(400);
			titleList.add(tt);
		}
		
		return titleList;
	}
	
	/**
	 * client request: get data
	 * 
	 */
	@Override
	public Map getJqGridData(String property) throws BfpException {
		// Each branch stores its rows in the activity context under its own key before the
		// superclass builds the grid data. An unrecognised property stores nothing.
		if ("ownerLineList".equals(property)) {
			// get data
			Collection dataList = getOwnerLineList(property, null);
			getBfpActivityContext().put("showOwnerLineList", dataList);
		}else if ("selectDiscountLine".equals(property)) {
			// get data
			Collection dataList = getOwnerLineList(property, null);
			getBfpActivityContext().put("plansList", dataList);
		}else if ("payMentRecord".equals(property)) {
			Collection dataList =getShowDetaileList(property);
			getBfpActivityContext().put("payMentList", dataList);
		}else if ("saleTransactionRecord".equals(property)) {
			Collection dataList =querySaleTransactionRecord();
			getBfpActivityContext().put("saleTransactionList", dataList);
		}else if ("customerTransRecord".equals(property)) {
			Collection dataList =getShowDetaileList(property);
			getBfpActivityContext().put("customerTransList", dataList);
		}
		return super.getJqGridData(property);
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		JSONObject jsonObject  = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		//subsribe
		if("subscribeSalesLine".equals(property)){
			JSONArray jsonArray  = (JSONArray)jsonObject.get("rows");
			if(jsonArray==null||jsonArray.isEmpty()){
				return jsonObject;
			}
			for(int i=0;i<jsonArray.size();i++){
				JSONObject obj = (JSONObject)jsonArray.get(i);
				String sale =(String) obj.get("sale");
				String saleGroup = (String)obj.get("saleGroup");
				// Rows missing either value are left as they are.
				if(StringUtils.isEmpty(sale)||StringUtils.isEmpty(saleGroup)){
					continue;
				}
				String[] saleGs = saleGroup.split(",");
				obj.remove("sale");
				 // The cell then reads as the sale followed by the first group in brackets. For
				 // example, sale "Li" with saleGroup "East,West" becomes "Li[East]". The old value
				 // is removed first so that accumulate stores one string and does not build an
				 // array.
				 obj.accumulate("sale", sale+"["+saleGs[0]+"]");
			}
		}
		return jsonObject;
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List list =super.getTableTitle(queryScheme);
		TableTitle tt = null;
		TableTitle customerTitle= null;
		TableTitle voucherDateTitle = null;
		TableTitle saleVoucherType = null;
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		Iterator it  = list.iterator();
		while(it.hasNext()){
			 tt = (TableTitle)it.next();
			 if("saleOpporunity.customer".equals(tt.getName())){
				 customerTitle = tt;
			 }
			 if( "saleVoucherType".equals(tt.getName())){
				 saleVoucherType = tt;
			 }
			 // The "putCustomerResult" column is widened only when the "wangxiaobao.url" property
			 // is set.
			 if(!StringUtils.isEmpty(url)&&  "putCustomerResult".equals(tt.getName())){
				 tt.setWidth(200);
			 }
		}
		int index1 = list.indexOf(customerTitle);
		tt = new TableTitle();
		tt.setDisplay("权益人");tt.setName("addInfo.propertyOwner");
		tt.setAlign("left");
		tt.setWidth(0);
		// Placed directly after the customer column; if no title is named
		// "saleOpporunity.customer", indexOf gives -1 and the column goes in at position 0.
		list.add((index1+1),tt);
		index1 = list.indexOf(saleVoucherType);
		tt = new TableTitle();
		tt.setDisplay("附属套数");tt.setName("addInfo.atthNum");
		tt.setAlign("right");tt.setWidth(60);
		// Placed directly after the voucher-type column, or first in the list when that column is
		// absent (indexOf -1 plus one is 0).
		list.add((index1+1),tt);
		 it  = list.iterator();
		while(it.hasNext()){
			 tt = (TableTitle)it.next();
			 if("voucherDate".equals(tt.getName())){
				 voucherDateTitle=tt;
				 break;
			 }
			 if("salesDesc".equals(tt.getName())){
				 tt.setWidth(140);
				 continue;
			 }
			 if( "saleVoucherType".equals(tt.getName())){
				 saleVoucherType = tt;
			 }
		}
		// The amount columns below go in one after another right after "voucherDate", in the order
		// shown. If no title is named "voucherDate", index starts at 0 and they lead the list. The
		// second scan stops at "voucherDate", so "salesDesc" gets width 140 only when it comes
		// before that column.
		int index = list.indexOf(voucherDateTitle);
		index++;tt = new TableTitle();
		tt.setDisplay("销售面积");tt.setName("addInfo.saleArea");tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("房屋成交单价");tt.setName("addInfo.contactPrice");tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("房屋成交总价A");tt.setName("addInfo.saleRoomAmount");
		tt.setFormat("##,###.00");tt.setWidth(100);
		// The group settings here tie this column to a header "成交总价" that spans four columns: A,
		// B, C and D=A+B+C. Moving or inserting a column inside that run changes what the header
		// covers.
		tt.setGroupNumber2(4);tt.setGroupText2("成交总价");
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("附属总价B");tt.setName("addInfo.attachAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("装修总价C");tt.setName("addInfo.fitAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("合计D=A+B+C");tt.setName("addInfo.totalAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("补充协议总价E");tt.setName("addInfo.sideAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("协议总价F=E+D");tt.setName("addInfo.agreeAmount");tt.setFormat("##,###.00");
		tt.setWidth(120);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("已付金额");tt.setName("addInfo.surplusAmount");tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(index, tt);
		return list;
	}

}
