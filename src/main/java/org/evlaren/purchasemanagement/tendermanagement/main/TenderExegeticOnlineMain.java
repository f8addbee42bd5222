/*
 * Drives the online bid evaluation screen for one purchase programme version, which is split into
 * technical evaluation (type 1) and commercial evaluation (type 2). The list view goes through
 * getQueryMain, whose query is limited to the logged-in staff member. Opening a voucher runs
 * onExecute, which loads the matching template and title. The detail grid is shaped in two linked
 * steps: getTableMUIItem adds columns whose property paths end in the voucher's version, and
 * getJqGridJsonData fills the same addInfo keys on each line from the provider's tender, then
 * derives scores and price ranks. correct and correctSubmit let the user view and overwrite a
 * provider tender's corrected figures, and getTemplate and getTenderFiles serve Ajax data cached
 * in the voucher's addInfo.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class TenderExegeticOnlineMain extends PHdVoucherMain implements
		ITenderExegeticOnlineMain {
	
	/**
	 * Built lazily by getQueryMain and then reused for the life of this instance.
	 */
	IBfpQueryMain queryMain;
	/**
	 * Names the line collection edited as the detail; the same property string selects the special
	 * handling in getCurrentMActionList, getTableMUIItem and getJqGridJsonData.
	 */
	public String getEditDetailProperty() {
		return "tenderExegeticOnlineLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Both action codes map to a result of the same name; every other code falls through to
		// the inherited mapping.
		if ("correct".equals(action.getCode()))
			return "correct";
		else if ("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}
	
	public IBfpQueryMain getQueryMain(){
		// Created once, so later calls return the same object; its filter is still rebuilt from
		// the current user on every query rather than fixed at creation.
		if(queryMain==null){
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					// A user with no staff record gets the always-false 1=2, so the list comes
					// back empty; otherwise rows are limited to evaluationType 1 and to vouchers
					// whose gestor is this staff member.
					String where = getUser().getStaff()==null?" and 1=2 ":new StringBuilder(" and TenderExegeticOnlineVO.evaluationType=1 and TenderExegeticOnlineVO.gestor.oid='").append(getUser().getStaff().getOid()).append("' ").toString();
					// The filter is handed over as the scheme's customWhere value before the
					// inherited query runs, so it has to be set first.
					mQueryData.getMQueryScheme().setValue("customWhere",where);
					return super.getQueryDataList(mQueryData);
				}
				
			};
		}
		return queryMain;
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Runs only when an operated voucher was put into the init data, as correct does; other
		// actions leave the page as the parent set it up.
		if (hasInitData("oprValueObject")) {
			TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) getValueObject();
			String template = getTemplate(vo.getPurchaseProgramme().getOid(),
					vo.getVersion(), vo.getTenderExegeticType());
			vo.setAddInfo("template", template);
			// Type 1 gets the technical title and type 2 the commercial one; any other type keeps
			// the generic online evaluation title.
			String title="在线评标";
			if(vo.getTenderExegeticType()==1)
				title="技术评标";
			else if(vo.getTenderExegeticType()==2)
				title="商务评标";
			
			addInitData("title",title);
			//填充空文件明细
			if(CollectionUtils.isEmpty(vo.getAttachments())&&(vo.getOprStatus()==1||vo.getOprStatus()==2)){
				AttachmentVO line = new AttachmentVO();
				line.setOprStatus((short)1);
				line.setUpload(true);
				line.setSource(title);
				line.setCreator(getUser());
				vo.addLine("attachments", line);
			}
		}
	}
	
	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList = super.getCurrentMActionList(mui, property);
		// The inherited list is changed in place; for the line table it is emptied for type 1
		// vouchers or when evaluationType is 2, which leaves that grid without actions.
		if ("tenderExegeticOnlineLine".equals(property)) {
			TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) getValueObject();
			if (vo != null
					&& (vo.getTenderExegeticType() == 1 || vo
							.getEvaluationType() == 2))
				actionList.clear();
		}
		return actionList;
	}

	public void getTemplate() throws BfpException{
		// Ajax handler: the template is cached under the same template key that onExecute fills,
		// and is then written to the response.
		setAjaxEvent(true);
		TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) getCurrentValueObject();
		String template = (String)vo.getAddInfo("template");
		// An empty cache triggers a fresh lookup; when no TenderExegeticVO matches, the lookup
		// yields null and the cache stays empty, so the next call queries again.
		if(StringUtils.isEmpty(template)){
			template = getTemplate(vo.getPurchaseProgramme().getOid(),
					vo.getVersion(), vo.getTenderExegeticType());
			vo.setAddInfo("template", template);
		}
		write(template);
	}
	
	/**
	 * 方法说明：获取投标文件
	 */
	@SuppressWarnings("unchecked")
	public void getTenderFiles() throws BfpException{
		// Ajax handler that writes a JSON array of provider name and file list pairs, cached under
		// tenderFiles in the voucher's addInfo.
		setAjaxEvent(true);
		TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) getCurrentValueObject();
		String tenderFiles= (String)vo.getAddInfo("tenderFiles");
		// Type 1 selects technical bid documents and every other type selects commercial ones; the
		// remark text and the documentType value are two ways the query below recognises the same
		// kind of attachment.
		String remark = vo.getTenderExegeticType()==1?"技术标投标文件":"商务标投标文件";
		String documentType = vo.getTenderExegeticType()==1?"1":"2";
		if(StringUtils.isEmpty(tenderFiles)&&vo.getTenderExegeticOnlineLine()!=null){
			List<KeyValue> list = new ArrayList<KeyValue>();
			for(Iterator iter = vo.getTenderExegeticOnlineLine().iterator();iter.hasNext();){
				TenderExegeticOnlineLineVO line = (TenderExegeticOnlineLineVO)iter.next();
				// Lines with oprStatus 3 are left out, as they are in the grid code.
				if(line.getOprStatus()==3)continue;
				// Each row is one string made of the attachment's MD5, a colon and its file name,
				// taken from this provider's tenders with status 3 in the same programme and
				// version, matched either by remark or by a documentType dynamic column.
				String sql = "select a.FMD5+':'+a.FFILENAME from TAttachment a where a.FMD5 is not null and (a.fRemark=? or 0<(select count(*) from TDYNAMICCOLUMNS where fParent=a.foid and fname='documentType' and fvalue=?)) and a.fVoucherOid in(select foid from TProviderTender where fstatus=3 and fpurchaseProgramme=? and fversion=? and fproviderDirectory=?) ";
				List rs = PurchaseSettingUtil.getInstance().query().findBySQL(sql,new Object[]{remark,documentType,vo.getPurchaseProgramme().getOid(),vo.getVersion(),line.getProviderDirectory().getOid()});
				if(CollectionUtils.isNotEmpty(rs)){
					List l = new ArrayList();
					for(int i=0;i<rs.size();i++){
						String file = (String)((List)rs.get(i)).get(0);
						l.add(file);
					}
					//去掉重复
					CollectionUtils.unique(l);
					// The distinct entries are joined with '|', so two files give
					// 'md5a:a.pdf|md5b:b.doc', and are stored under the provider's name.
					String files = CollectionUtils.toString(l,"",null,"|");
					list.add(new KeyValue(line.getProviderDirectory().getName(),files));
				}
			}
			// Only a non-empty result is cached, so a voucher without files queries again on every
			// call and gets '[]' each time.
			if(!list.isEmpty()){
				tenderFiles=Jacksons.toJson(list);
				vo.setAddInfo("tenderFiles", tenderFiles);
			}
		}
		write(StringUtils.isEmpty(tenderFiles)?"[]":tenderFiles);
	}

	
	/**
	 * 方法说明：找到模板
	 */
	private String getTemplate(String purchaseProgramme,int version,short tenderExegeticType) throws BfpException{
		// Only the first matching row's template is used, and no match returns null.
		String hql = "select template from TenderExegeticVO where purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		List rs = findByHQL(hql, new Object[]{purchaseProgramme,version,tenderExegeticType});
		return CollectionUtils.isNotEmpty(rs)?(String)rs.get(0):null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> tts = super.getTableTitle(queryScheme);
		for(Iterator iter=tts.iterator();iter.hasNext();){
			TableTitle tt = (TableTitle)iter.next();
			// The version column is recomputed by expression, so version 2 displays as V2.0, and
			// its MProperty is cleared.
			if("version".equals(tt.getName())){
				tt.setDataType((short)2);
				tt.setMProperty(null);
				tt.setExpression("'V'+version+'.0'");
			}
		}
		// Two fixed columns are appended after the metadata columns, each showing the literal text
		// 下载 (download); their names match the tenderFiles and template keys served by
		// getTenderFiles and getTemplate.
		TableTitle tt = new TableTitle();
		tt.setName("tenderFiles");
		tt.setDisplay("投标文件");
		tt.setExpression("'下载'");
		tt.setWidth(80);
		tt.setAlign("center");
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("template");
		tt.setDisplay("评标模板");
		tt.setExpression("'下载'");
		tt.setWidth(80);
		tt.setAlign("center");
		tts.add(tt);
		
		return tts;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		// A missing table item is passed back unchanged.
		if(tableItem==null){
			return tableItem;
		}
		if ("tenderExegeticOnlineLine".equals(property)&&tableItem!=null) {
			// The metadata's own column list is kept under oldlist the first time, and each call
			// works on a fresh copy of it, so the columns added below do not pile up across
			// requests; the copy is shallow, so width, label and sequence changes land on the
			// shared item objects.
			if(tableItem.getAddInfo("oldlist")==null){
				tableItem.setAddInfo("oldlist", ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList());
			}
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldlist"));
			((MSubClassItem)(Object)tableItem).setMSubPropertyItemList(subPropertyItemList);
			TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO)getValueObject();
			if(vo==null){
				return tableItem;
			}
			// A voucher with no evaluation method is treated as method 2, both here and in
			// getJqGridJsonData.
			short evaluationMethod = vo.getEvaluationMethod()!=null?vo.getEvaluationMethod().getType():(short)2;
			MSubPropertyItem item;
			// seq ends as the largest table sequence number among non-remark columns; remark is
			// excluded because the loop moves it to 100, which would push every added column past
			// it.
			short seq = 0;
			for(int i=0;subPropertyItemList!=null&&i<subPropertyItemList.size();i++){
				item = (MSubPropertyItem)subPropertyItemList.get(i);
				if(!"remark".equals(item.getPropertyPath()))
					seq=item.getTableSeqNo()>seq?item.getTableSeqNo():seq;
				// For type 1, only these stay visible: provider, score for method 2 and
				// exegeticMarkedResult for method 1; remark is widened and moved to sequence 100,
				// and every other column is hidden with width 0.
				if(vo.getTenderExegeticType()==1){
					//初始化宽度
					if("providerDirectory".equals(item.getPropertyPath())){
						item.setWidth(200);
					}else if("score".equals(item.getPropertyPath())&&evaluationMethod==2){
						item.setWidth(80);
						item.setLabel("技术标得分");
					}else if("exegeticMarkedResult".equals(item.getPropertyPath())&&evaluationMethod==1){
						item.setWidth(80);
						item.setLabel("技术评审");
					}
					else if("remark".equals(item.getPropertyPath())){
						item.setWidth(620);
						item.setTableSeqNo((short)100);
					}else{
						item.setWidth(0);
					}
				}else{
					// For other types, only these stay visible: provider, score for method 2, the
					// price rank scoreIndex for any other method, and a narrower remark; the rest
					// get width 0.
					if("providerDirectory".equals(item.getPropertyPath())){
						item.setWidth(200);
					}else if("score".equals(item.getPropertyPath())&&evaluationMethod==2){
						item.setWidth(80);
						item.setLabel("商务标得分");
					}else if("scoreIndex".equals(item.getPropertyPath())&&evaluationMethod!=2){
						item.setWidth(45);
						item.setLabel("报价<br>排名");
					}else if("remark".equals(item.getPropertyPath())){
						item.setWidth(250);
						item.setTableSeqNo((short)100);
					}else{
						item.setWidth(0);
					}
				}
			}
			// Type 1 vouchers stop here, with no price columns.
			if(vo.getTenderExegeticType()==1){
				return tableItem;
			}
			// Method 2 adds the system score column, which reads addInfo.amount3 as filled by
			// getJqGridJsonData; it takes the current seq, which then moves up by one.
			if(evaluationMethod==2){
				item = new MSubPropertyItem();
				MProperty mp = new MProperty();
				mp.setCode("amount3");
				MDataType md = new MDataType();
				md.setMPrimitiveTypeCon((short)7);
				mp.setMDataType(md);
				item.setMProperty(mp);
				item.setPropertyPath("addInfo.amount3");
				item.setLabel("系统得分");
				item.setWidth(80);
				item.setReadOnly(true);
				item.setTableSeqNo(seq++);
				subPropertyItemList.add(item);
			}
			
			// Added columns get seq+2, seq+3 and so on, because i starts at 1 and is
			// pre-incremented; with method 1 and a largest seq of 5, the original-price group runs
			// 7 to 10, the corrected rank is 11, the corrected-price group runs 12 to 15 and the
			// difference is 16.
			int i = 1;
			// Paths carry the voucher's version as a suffix, such as addInfo.amount_2 for version
			// 2, and must match the keys set on each line in getJqGridJsonData.
			int version = vo.getVersion();
			item = new MSubPropertyItem();
			MProperty mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.amount_").append(version).toString());
			MDataType md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.amount_").append(version).toString());
			item.setLabel("含税");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			// The header group settings sit only on the first column of each price group.
			item.setAddInfo("groupNumber2","4");
			item.setAddInfo("groupText2","回标报价(元)");
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.taxAmount_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.taxAmount_").append(version).toString());
			item.setLabel("增值税");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			
			
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.taxRate_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.taxRate_").append(version).toString());
			item.setLabel("综合税率%");
			item.setWidth(70);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.noTaxAmount_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.noTaxAmount_").append(version).toString());
			item.setLabel("不含税");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			// The corrected rank column reads addInfo.index0, which getJqGridJsonData fills only
			// for methods other than 2, matching this condition.
			if(evaluationMethod!=2){
				item = new MSubPropertyItem();
				mp = new MProperty();
				mp.setCode("addInfo.index0");
				md = new MDataType();
				md.setMPrimitiveTypeCon((short)1);
				mp.setMDataType(md);
				item.setMProperty(mp);
				item.setPropertyPath("addInfo.index0");
				item.setLabel("修正后<br>排名");
				item.setWidth(45);
				item.setDataType((short)1);
				item.setReadOnly(true);
				item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
				subPropertyItemList.add(item);
			}
			
			
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.amount2_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.amount2_").append(version).toString());
			item.setLabel("含税");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setAddInfo("groupNumber2","4");
			item.setAddInfo("groupText2","修正算术误差报价(元)");
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.taxAmount2_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.taxAmount2_").append(version).toString());
			item.setLabel("增值税");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			
			
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.taxRate2_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.taxRate2_").append(version).toString());
			item.setLabel("综合税率%");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.noTaxAmount2_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.noTaxAmount2_").append(version).toString());
			item.setLabel("不含税");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			// Difference column: getJqGridJsonData sets amount3_ plus the version only when the
			// tender has a nonzero corrected amount.
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode(new StringBuilder("addInfo.amount3_").append(version).toString());
			md = new MDataType();
			md.setMPrimitiveTypeCon((short)7);
			mp.setMDataType(md);
			item.setMProperty(mp);
			item.setPropertyPath(new StringBuilder("addInfo.amount3_").append(version).toString());
			item.setLabel("含税");
			item.setWidth(80);
			item.setDataType((short)7);
			item.setReadOnly(true);
			item.setAddInfo("groupNumber2","1");
			item.setAddInfo("groupText2","差值");
			item.setTableSeqNo(NumberUtils.getShort(seq+(++i)));
			subPropertyItemList.add(item);
			
			// Hidden column with no sequence number that carries each line's ProviderTenderVO oid
			// under the same name as the parameter that correct reads.
			item = new MSubPropertyItem();
			mp = new MProperty();
			mp.setCode("providerTenderOid");
			item.setMProperty(mp);
			item.setPropertyPath("addInfo.providerTenderOid");
			item.setWidth(0);
			subPropertyItemList.add(item);
		}
		
		return tableItem;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(final JSONObject params, Collection dataList, Page page,
			String property,MActivity mActivity)
			throws BfpException {
		// Runs only for the line grid when it has data; the lines are sorted by provider code
		// first and each one is enriched in place before the inherited method renders them.
		if("tenderExegeticOnlineLine".equals(params.get("property"))&&CollectionUtils.isNotEmpty(dataList)){
			TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO)getValueObject();
			short evaluationMethod = vo.getEvaluationMethod()!=null?vo.getEvaluationMethod().getType():(short)2;
			BigDecimal min = null;
			CollectionUtils.sort((List)dataList, "providerDirectory.code");
			for(Iterator iter = dataList.iterator();iter.hasNext();){
				TenderExegeticOnlineLineVO line = (TenderExegeticOnlineLineVO)iter.next();
				// Lines with oprStatus 3 are skipped and get no figures or ranks.
				if(line.getOprStatus()==3)continue;
				int version = vo.getVersion();
				String hql = "from ProviderTenderVO where purchaseProgramme.oid=? and version=? and providerDirectory.oid=?";
				// Only the first tender found for this programme, version and provider is used; a
				// provider without one gets no figures.
				List rs = findByHQL(hql,new Object[]{vo.getPurchaseProgramme().getOid(),version,line.getProviderDirectory().getOid()});
				if(CollectionUtils.isEmpty(rs)){
					continue;
				}
				ProviderTenderVO ptvo = (ProviderTenderVO)rs.get(0);
				line.setAddInfo(new StringBuilder("amount_").append(version).toString(), ptvo.getAmount());
				line.setAddInfo(new StringBuilder("noTaxAmount_").append(version).toString(), ptvo.getNoTaxAmount());
				line.setAddInfo(new StringBuilder("taxAmount_").append(version).toString(), ptvo.getTaxAmount());
				line.setAddInfo(new StringBuilder("taxRate_").append(version).toString(), ptvo.getTaxRate());
				
				
				line.setAddInfo(new StringBuilder("amount2_").append(version).toString(), ptvo.getAmount2());
				line.setAddInfo(new StringBuilder("noTaxAmount2_").append(version).toString(), ptvo.getNoTaxAmount2());
				line.setAddInfo(new StringBuilder("taxAmount2_").append(version).toString(), ptvo.getTaxAmount2());
				line.setAddInfo(new StringBuilder("taxRate2_").append(version).toString(), ptvo.getTaxRate2());
				line.setAddInfo("providerTenderOid", ptvo.getOid());
				// amount0, the price used for scoring and the corrected rank, is the corrected
				// amount when nonzero and the original otherwise; an original of 120 and a
				// corrected 118 give amount0 118 and a difference amount3_ of -2.
				BigDecimal amount = ptvo.getAmount2();
				if(NumberUtils.isNullOrZero(amount)){
					amount = ptvo.getAmount();
				}else{
					BigDecimal amount3 = NumberUtils.sub(ptvo.getAmount2(), ptvo.getAmount());
					line.setAddInfo(new StringBuilder("amount3_").append(version).toString(), amount3);
				}
				amount = NumberUtils.getBD(amount);
				//用于打分计算
				line.setAddInfo("amount0", amount);
				//用于排名
				line.setAddInfo("amounta", ptvo.getAmount());
				// min ends as the smallest nonzero amount0, because zero or null prices are
				// skipped and a price replaces min only when strictly lower; for example, 120, 0,
				// 100 gives min 100.
				if(NumberUtils.isNullOrZero(amount)
						||(min!=null&&!(min.doubleValue()>amount.doubleValue())))
					continue;
				min = amount;
			}
			// The system score is 100 minus the relative excess over min times 100: with min 100,
			// a price of 120 gives a rate of 0.20 and a score of 80, the cheapest price scores
			// 100, and a line with no price scores 0.
			if(vo.getTenderExegeticType()==2&&evaluationMethod==2
					&&!NumberUtils.isNullOrZero(min)){
				for(Iterator iter = dataList.iterator();iter.hasNext();){
					TenderExegeticOnlineLineVO line = (TenderExegeticOnlineLineVO)iter.next();
					if(line.getOprStatus()==3)continue;
					BigDecimal amount = (BigDecimal)line.getAddInfo("amount0");
					if(NumberUtils.isNullOrZero(amount)){
						line.setAddInfo("amount3",BigDecimal.ZERO);
						continue;
					}
					BigDecimal rate = NumberUtils.div(NumberUtils.sub(amount,min), min, 2); 
					BigDecimal amount3 = NumberUtils.sub(new BigDecimal(100), NumberUtils.mul(rate,new BigDecimal(100)));
					line.setAddInfo("amount3", amount3);
				}
			}
			List<TenderExegeticOnlineLineVO> list = (List<TenderExegeticOnlineLineVO>)dataList;
			// For methods other than 2, index0 is a rank by amount0 computed on a sorted copy, and
			// the line list itself is then re-sorted by the original amount for scoreIndex below.
			if(evaluationMethod!=2){
				List<TenderExegeticOnlineLineVO> l = new ArrayList<TenderExegeticOnlineLineVO>(list);
				l.sort(new Comparator<TenderExegeticOnlineLineVO>() {

					@Override
					public int compare(TenderExegeticOnlineLineVO o1, TenderExegeticOnlineLineVO o2) {
						
						BigDecimal a1 = NumberUtils.getBD(o1.getAddInfo("amount0"));
						BigDecimal a2 = NumberUtils.getBD(o2.getAddInfo("amount0"));
						return a1.compareTo(a2);
					}
				});
				int i=0;
				BigDecimal prev=null;
				for(Iterator iter = l.iterator();iter.hasNext();){
					TenderExegeticOnlineLineVO line = (TenderExegeticOnlineLineVO)iter.next();
					if(line.getOprStatus()==3)continue;
					BigDecimal amount = NumberUtils.getBD(line.getAddInfo("amount0"));
					// Equal prices share a rank and the next distinct price takes the following
					// number, so 100, 100, 120 rank 1, 1, 2.
					if(prev!=null&&prev.equals(amount)){
						line.setAddInfo("index0", i);
					}else{
						i++;
						line.setAddInfo("index0", i);
					}
					prev = amount;
				}
				list.sort(new Comparator<TenderExegeticOnlineLineVO>() {

					@Override
					public int compare(TenderExegeticOnlineLineVO o1, TenderExegeticOnlineLineVO o2) {
						
						BigDecimal a1 = NumberUtils.getBD(o1.getAddInfo("amounta"));
						BigDecimal a2 = NumberUtils.getBD(o2.getAddInfo("amounta"));
						return a1.compareTo(a2);
					}
				});
			}
			// scoreIndex is ranked the same way over the original amounts in the list's current
			// order, which is price order only after the re-sort above; with method 2 the list
			// stays in provider-code order.
			int i=0;
			BigDecimal prev=null;
			for(Iterator iter = list.iterator();iter.hasNext();){
				TenderExegeticOnlineLineVO line = (TenderExegeticOnlineLineVO)iter.next();
				if(line.getOprStatus()==3)continue;
				BigDecimal amount = NumberUtils.getBD(line.getAddInfo("amounta"));
				if(prev!=null&&prev.equals(amount)){
					line.setScoreIndex(i);
				}else{
					i++;
					line.setScoreIndex(i);
				}
				prev = amount;
			}
		}
		
		
		// Because dataList was sorted in place, the parent renders the rows in the order left
		// here.
		return super.getJqGridJsonData(params, dataList, page, property,
				mActivity);
	}
	
	/**
	 * Puts the current voucher into init data as oprValueObject and the tender chosen by
	 * providerTenderOid as ptvo; an unknown oid throws before ptvo is set.
	 */
	public void correct() throws BfpException{
		String providerTenderOid = this.getParameter("providerTenderOid");
		TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) getCurrentValueObject();
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		
		ProviderTenderVO ptvo = (ProviderTenderVO)findByPrimaryKey("ProviderTenderVO", providerTenderOid);
		if(ptvo==null)
			throw new BfpException("供应商投标单不存在！");
		addInitData("ptvo",ptvo);
	}
	
	/**
	 * Ajax handler that writes the four corrected figures straight onto the ProviderTenderVO named
	 * by oid and answers with the text true.
	 */
	public void correctSubmit() throws BfpException {
		setAjaxEvent(true);
		String oid = getParameter("oid");
		BigDecimal amount2 = NumberUtils.getBD(this.getParameter("amount2")); 
		BigDecimal noTaxAmount2 = NumberUtils.getBD(this.getParameter("noTaxAmount2")); 
		BigDecimal taxAmount2 = NumberUtils.getBD(this.getParameter("taxAmount2")); 
		BigDecimal taxRate2 = NumberUtils.getBD(this.getParameter("taxRate2")); 
		
		String hql = "update ProviderTenderVO set amount2=?,noTaxAmount2=?,taxRate2=?,taxAmount2=? where oid=?";
		// The parameter array must follow the placeholder order of the HQL, where taxRate2 comes
		// before taxAmount2.
		executeByHQL(hql,new Object[]{amount2,noTaxAmount2,taxRate2,taxAmount2,oid});
		write("true");
	}
}
