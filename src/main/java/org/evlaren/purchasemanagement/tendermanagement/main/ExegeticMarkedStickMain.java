/*
 * Drives the bid-evaluation result voucher screen. It adds two actions, showInformationPage and
 * correct, to the parent voucher handling. It shapes the "outMarkedProvidera" provider grid in two
 * steps: getTableMUIItem rebuilds the column list, adding per-evaluator and per-round columns, and
 * getJqGridJsonData fills the matching addInfo keys on each row, then computes averages, composite
 * scores and a rank. Further methods build the online-evaluation and cancellation-history tables,
 * and correct/correctSubmit edit a tender's corrected prices. getCurrentValueObject keeps one
 * clone of the voucher in the ServiceContext slot "_cloned", so later calls that load an equal
 * object reuse that same copy.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.ExegeticMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedProvideraVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ExegeticMarkedStickMain extends PVoucherWithAttachmentMain implements IExegeticMarkedStickMain {
	
	/**
	 * The detail property name that getTableMUIItem, getJqGridJsonData and getCurrentMActionList
	 * all compare against; renaming it here alone would stop their special handling.
	 */
	public String getEditDetailProperty() {
		return "outMarkedProvidera";
	}
	
	@Override
	public String getExecActionResult(MAction action){
		// Each of the two custom actions resolves to a result named after its own code; any other
		// code falls back to the parent's mapping.
		if ("showInformationPage".equals(action.getCode()))
			return "showInformationPage";
		else if ("correct".equals(action.getCode()))
			return "correct";
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// Only showInformationPage is dispatched here; "correct" goes through super.execAction
		// like any other code.
		if ("showInformationPage".equals(action.getCode())) {
			showInformationPage();
		} else
			super.execAction(action);
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Title and subtitle are added only when "oprValueObject" is already in the init data,
		// which showInformationPage and correct both add.
		if (hasInitData("oprValueObject")) {
			ExegeticMarkedVO vo = (ExegeticMarkedVO)getValueObject();
			// Type 1 gets the technical-evaluation title, type 2 the commercial one, and any other
			// value a generic title.
			if (vo.getTenderExegeticType() == (short)1) {
				addInitData("title", "技术评标结果");
			} else if (vo.getTenderExegeticType() == (short)2){
				addInitData("title", "商务评标结果");
			} else
				addInitData("title", "评标结果");
			String subTitle = "";
			// The subtitle is a comma-separated list of tab labels: evaluation type 1 adds an
			// online-record tab, and the showInformationPage operation appends a void-record tab.
			// For example, type 1 with that operation yields four labels.
			if (vo.getEvaluationType() == (short)1)
				subTitle = "投标单位,在线评标记录,附件";
			else
				subTitle = "投标单位,附件";
			if ("showInformationPage".equals(getParameter("operation")))
				subTitle += ",作废记录";
			addInitData("subTitle", subTitle);
		}
	}
	
	/**
	 * Returns without adding any init data when no voucher matches the "oid" parameter; otherwise
	 * it registers the voucher, builds the information UI and trims the action list the page will
	 * show.
	 */
	public void showInformationPage() throws BfpException {	
		//初始化mui
		ExegeticMarkedVO vo = (ExegeticMarkedVO)getCurrentValueObject();
		if (vo == null)
			return;
		String purchaseProgramme = vo.getPurchaseProgramme().getOid();
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initInformationUI();
		vo.setOprStatus((short)0);
		// With a null property the override below does not clear anything, so this is the parent's
		// list.
		List actionList = getCurrentMActionList(null, null);
		// A non-empty "showInformationPage" parameter keeps only view actions.
		if (StringUtils.isNotEmpty(getParameter("showInformationPage"))) {
			addInitData("showInformationPage", "true");
			for (Iterator it = actionList.iterator();it.hasNext();) {
				MActivityAction ma = (MActivityAction)it.next();
				if (!"view".equals(ma.getMAction().getCode()))
					it.remove();
			}
		}
		if (vo.getOprStatus() == (short)1) {
			for (Iterator it = actionList.iterator();it.hasNext();) {
				it.remove();
			}
		} else {
			for (Iterator it = actionList.iterator();it.hasNext();) {
				// A modify action gets a new MAction coded "modify" but named with confirm text,
				// so the button dispatches modify while reading as confirm, and the MAction
				// previously held is not renamed. Every code other than modify, remove, view and
				// cancel is then dropped.
				MActivityAction ma = (MActivityAction)it.next();
				if (ma.getMAction().getCode().equals("modify")) {
					MAction a = new MAction();
					a.setCode("modify");
					a.setName("确认");
					ma.setMAction(a);
				}
				if (!ma.getMAction().getCode().equals("modify")
					&& !ma.getMAction().getCode().equals("remove")
					&& !ma.getMAction().getCode().equals("view")
					&& !ma.getMAction().getCode().equals("cancel"))
					it.remove();
			}
		}
		// Null oids become empty strings so the page always receives a string.
		addInitData("primary_oid", vo.getOid()==null?"":vo.getOid());
		addInitData("purchaseProgrammeOid", purchaseProgramme==null?"":purchaseProgramme);
		addInitData("actionList", actionList);
	}
	
	@Override
	protected IBfpValueObject getCurrentValueObject()throws BfpException{
		// The voucher is looked up by the "oid" request parameter and flagged with addInfo
		// "allInfo" before it is cloned.
		String oid = getParameter("oid");
		IBfpValueObject valueObject = findByPrimaryKey("ExegeticMarkedVO", oid);
		try{
			if (valueObject != null){
				valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				// _singleton is called before each ServiceContext.local access, both for the read
				// and for the write.
				ServiceContext._singleton();
				Object cloned = ServiceContext.local("_cloned");
				// When the loaded object equals the cached clone, the clone is returned as is, so
				// changes made to it earlier are kept instead of being replaced by a fresh copy.
				if (valueObject.equals(cloned)){
					return (IBfpValueObject)cloned;
				}
				valueObject = (IBfpValueObject)valueObject.clone();
				ServiceContext._singleton();
				ServiceContext.local("_cloned", valueObject);
			}
		}
		catch(CloneNotSupportedException ex){
			// A clone failure is rethrown as a BfpException that keeps the cause.
			throw new BfpException(ex.getMessage(), ex);
		}
		
		// Only an object with an oid refreshes its entry in "queryList" and gets its unread-mail
		// count; a missing or oid-less object leaves the result to the parent.
		if (valueObject != null && valueObject.getOid()!=null){
			getBfpActivityContext().updateItem("queryList",
					valueObject);
			valueObject.setCurUnReadMail(getCurrentValueObjectUnBizMail(valueObject.getOid()));
			return valueObject;
		}
		return super.getCurrentValueObject();
	}
	
	@Override
	public void initialDetail()throws BfpException{
		super.initialDetail();
	}
	
	protected MUIItem getTableMUIItem(String property)throws BfpException{
		MUIItem tableItem = super.getTableMUIItem(property);
		if (tableItem != null && "outMarkedProvidera".equals(property)) {
			// The first column list seen is stored under "oldlist". Each call restores from it, so
			// per-evaluator and per-round columns added below do not pile up across calls.
			if (tableItem.getAddInfo("oldlist") == null) {
				tableItem.setAddInfo("oldlist", ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList());
			}
			// A fresh ArrayList is installed on the item so the additions below leave the stored
			// original list untouched; the item objects inside it are still shared and get their
			// width and read-only flag set on each call.
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldlist"));
			((MSubClassItem)(Object)tableItem).setMSubPropertyItemList(subPropertyItemList);
			
			ExegeticMarkedVO vo = (ExegeticMarkedVO)getValueObject();
			if (vo == null)
				return tableItem;
			
			// A missing evaluation method counts as 2, which the code's own comments call the
			// composite scoring method.
			short evaluationMethod = vo.getEvaluationMethod() != null?vo.getEvaluationMethod().getType():(short)2;
			MSubPropertyItem item = null;
			MSubPropertyItem resultItem = null;
			MSubPropertyItem artExegeticItem = null;
			String hql = "select sendMarkedFile from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=?";
			List rs = findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(), vo.getVersion()});
			// Taken from the first matching control record, or 0 when there is none. In commercial
			// evaluation, only the value 3 makes the technical score and result columns editable.
			short sendMarkedFile = rs != null && !rs.isEmpty()?NumberUtils.getShort(rs.get(0)):(short)0;
			short seq = 0;
			for (int i=0;subPropertyItemList != null && i<subPropertyItemList.size();i++) {
				item = (MSubPropertyItem)subPropertyItemList.get(i);
				if ("exegeticMarkedResult".equals(item.getPropertyPath())) {
					resultItem = item;
				} else if ("artExegetic".equals(item.getPropertyPath())) {
					artExegeticItem = item;
				}
				
				// seq ends as the highest existing table sequence number; the round columns are
				// numbered after it.
				seq = item.getTableSeqNo()>seq?item.getTableSeqNo():seq;
				
				// In technical evaluation the provider column is widened, failMarked keeps its
				// configured width, only the column matching the method (artExegetic for 2,
				// exegeticMarkedResult for 1) is shown, and width 0 hides every other column.
				if (vo.getTenderExegeticType() == (short)1) {
					//技术评标
					if ("outMarkedProvider".equals(item.getPropertyPath())) {
						item.setWidth(200);
					} else if ("failMarked".equals(item.getPropertyPath())) {
						//显示废标
					} else {
						if ("artExegetic".equals(item.getPropertyPath()) && evaluationMethod == (short)2) {
							//综合评分法
							item.setWidth(80);
							// Evaluation type 1 takes scores from per-evaluator online records, so
							// the averaged column is read-only there.
							item.setReadOnly(vo.getEvaluationType() == (short)1?true:false);
						} else if ("exegeticMarkedResult".equals(item.getPropertyPath()) && evaluationMethod == (short)1) {
							//经评审的最低投标价法
							item.setWidth(80);
							item.setReadOnly(false);
						} else {
							item.setWidth(0);
						}
					}
				} else {
					//商务评标
					if ("outMarkedProvider".equals(item.getPropertyPath())) {
						item.setWidth(200);
					} else if ("failMarked".equals(item.getPropertyPath())) {
						//显示废标
					} else {
						if ("artExegetic".equals(item.getPropertyPath()) && evaluationMethod == (short)2) {
							//综合评分法
							item.setWidth(80);
							item.setReadOnly(sendMarkedFile != (short)3?true:false);
						} else if ("businessExegetic".equals(item.getPropertyPath()) && evaluationMethod == (short)2) {
							//综合评分法
							item.setWidth(80);
							item.setReadOnly(vo.getEvaluationType() == (short)1?true:false);
						} else if ("bizRate".equals(item.getPropertyPath()) && evaluationMethod == (short)2) {
							//综合评分法
							item.setWidth(80);
						} else if ("colligateExegetic".equals(item.getPropertyPath()) && evaluationMethod == (short)2) {
							//综合评分法
							item.setWidth(80);
						} else if ("exegeticMarkedResult".equals(item.getPropertyPath()) && evaluationMethod == (short)1) {
							//经评审的最低投标价法
							item.setWidth(80);
							item.setReadOnly(sendMarkedFile != (short)3?true:false);
						} else if ("indexForm".equals(item.getPropertyPath())) {
							// The label switches between score rank and quote rank, matching the
							// ranking that getJqGridJsonData applies for each method.
							item.setWidth(60);
							if (evaluationMethod == (short)2) {
								item.setLabel("得分排名");
							} else {
								item.setLabel("报价排名");
							}
						}else {
							item.setWidth(0);
						}
					}
				}
			}
			// For technical evaluation, one column per evaluator record is cloned from the
			// artExegetic or result template. It is bound to addInfo.score_<gestor oid> or
			// addInfo.result_<gestor oid>, the keys that getJqGridJsonData writes on each row.
			if (vo.getTenderExegeticType() == (short)1) {
				//读取所有技术的评标记录
				hql = "select gestor.oid,gestor.name from TenderExegeticOnlineVO where status in(1,2,3) and purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
				rs = findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(), vo.getVersion(), vo.getTenderExegeticType()});
				for (int i=0;rs != null && i<rs.size();i++) {
					Object[] row = (Object[])rs.get(i);
					String oid = (String)row[0];
					String name = (String)row[1];
					try {
						if (evaluationMethod == (short)2) {
							item = (MSubPropertyItem)artExegeticItem.clone();
							item.setLabel(name);
							MProperty mp = (MProperty)artExegeticItem.getMProperty().clone();
							mp.setCode(new StringBuilder("addInfo.score_").append(oid).toString());
							item.setMProperty(mp);
							item.setPropertyPath(mp.getCode());
							item.setWidth(80);
							item.setReadOnly(vo.getEvaluationType() == (short)1?true:false);
							subPropertyItemList.add(item);
						} else {
							item = (MSubPropertyItem)resultItem.clone();
							item.setLabel(name);
							MProperty mp = (MProperty)resultItem.getMProperty().clone();
							mp.setCode(new StringBuilder("addInfo.result_").append(oid).toString());
							mp.setMDataType(item.getMProperty().getMDataType());
							item.setMProperty(mp);
							item.setPropertyPath(mp.getCode());
							item.setWidth(80);
							item.setReadOnly(vo.getEvaluationType() == (short)1?true:false);
							subPropertyItemList.add(item);
						}
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
			} else {
				// For commercial evaluation, each configured round whose version is at or below
				// the voucher's gets two read-only amount columns (quoted and
				// arithmetic-corrected), grouped under a round header.
				List list = PurchaseSettingUtil.getInstance().getVersions(vo.getPurchaseProgramme().getOid());
				List versions = CollectionUtils.fetchValues(list, "version");
				if (versions != null && !versions.isEmpty()) {
					CollectionUtils.sort(versions, true);
					int version = 0;
					for (int i=0;i<versions.size();i++) {
						version = NumberUtils.getInt(versions.get(i));
						if (version <= vo.getVersion()) {
							item = new MSubPropertyItem();
							MProperty mp = new MProperty();
							mp.setCode(new StringBuilder("addInfo.amount_").append(version).toString());
							MDataType md = new MDataType();
							md.setMPrimitiveTypeCon((short)7);
							mp.setMDataType(md);
							item.setMProperty(mp);
							item.setPropertyPath(mp.getCode());
							item.setLabel("回标含税报价");
							item.setWidth(100);
							item.setDataType((short)7);
							item.setReadOnly(true);
							item.setAddInfo("groupNumber2", "2");
							String groupText2 = "";
							// Version 1 is labelled as the first round; other versions use
							// NumberUtils.intToHanSmall for the round number.
							if (version == 1)
								groupText2 = "首轮（元）";
							else
								groupText2 = new StringBuilder("第").append(NumberUtils.intToHanSmall(version)).append("轮（元）").toString();
							item.setAddInfo("groupText2", groupText2);
							// The sequence follows the list position i: with seq 10, position 0
							// gets 12 and 13, and position 1 gets 14 and 15.
							item.setTableSeqNo(NumberUtils.getShort(seq+((i+1)*2)));
							subPropertyItemList.add(item);
							
							item = new MSubPropertyItem();
							mp = new MProperty();
							mp.setCode(new StringBuilder("addInfo.amount2_").append(version).toString());
							md = new MDataType();
							md.setMPrimitiveTypeCon((short)7);
							mp.setMDataType(md);
							item.setMProperty(mp);
							item.setPropertyPath(mp.getCode());
							item.setLabel("修正算术误差报价");
							item.setWidth(110);
							item.setDataType((short)7);
							item.setReadOnly(true);
							item.setTableSeqNo(NumberUtils.getShort(seq+((i+1)*2)+1));
							subPropertyItemList.add(item);
						}
					}
				}
				
				// A hidden zero-width column carries the ProviderTenderVO oid that
				// getJqGridJsonData stores for the current version; correct reads a request
				// parameter of the same name.
				item = new MSubPropertyItem();
				MProperty mp = new MProperty();
				mp.setCode("providerTenderOid");
				item.setMProperty(mp);
				item.setPropertyPath("addInfo.providerTenderOid");
				item.setWidth(0);
				subPropertyItemList.add(item);
			}
		}
		return tableItem;
	}
	
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)throws BfpException{
		return super.getJqGridEditModel(property, params);
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity)throws BfpException{
		// Only non-empty data for the provider grid is enriched. Every pass below skips rows with
		// oprStatus 3.
		if ("outMarkedProvidera".equals(params.get("property")) && CollectionUtils.isNotEmpty(dataList)) {
			ExegeticMarkedVO vo = (ExegeticMarkedVO)getValueObject();
			List versions = null;
			short evaluationMethod = vo.getEvaluationMethod() != null?vo.getEvaluationMethod().getType():(short)2;
			short tenderExegeticType = vo.getTenderExegeticType();
			String hql = "from TenderExegeticOnlineLineVO where parent.purchaseProgramme.oid=? and parent.version=? and parent.tenderExegeticType=?";
			// Evaluation type 1 reads only status-3 records of evaluation type 1; any other type
			// reads status 1, 2, 3 or 8 records of evaluation type 2.
			if (vo.getEvaluationType() == (short)1)
				hql += " and parent.status=3 and parent.evaluationType=1";
			else
				hql += " and parent.status in(1,2,3,8) and parent.evaluationType=2";
			List rs = findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(), vo.getVersion(), tenderExegeticType});
			Map scoreMap = new HashMap();
			
			CollectionUtils.sort((List)dataList, "outMarkedProvider.code");
			for (Iterator it = dataList.iterator();it.hasNext();) {
				OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
				if (line.getOprStatus() == (short)3)
					continue;
				// scoreMap groups each provider's evaluator scores by provider oid, for averaging
				// later.
				List scores = (List)scoreMap.get(line.getOutMarkedProvider().getOid());
				if (scores == null) {
					scores = new ArrayList();
					scoreMap.put(line.getOutMarkedProvider().getOid(), scores);
				}
				for (int i=0;rs != null && i<rs.size();i++) {
					TenderExegeticOnlineLineVO oline = (TenderExegeticOnlineLineVO)rs.get(i);
					// Each online line for the same provider writes score_ or result_ keyed by the
					// evaluator's oid, the names the columns from getTableMUIItem bind to.
					if (oline.getProviderDirectory().equals(line.getOutMarkedProvider())) {
						if (evaluationMethod == (short)2) {
							line.setAddInfo(new StringBuilder("score_").append(oline.getParent().getGestor().getOid()).toString(), oline.getScore());
							scores.add(oline.getScore());
						} else {
							line.setAddInfo(new StringBuilder("result_").append(oline.getParent().getGestor().getOid()).toString(), oline.getExegeticMarkedResult());
						}
					}
				}
			}
			if (evaluationMethod == (short)2) {
				for (Iterator it = dataList.iterator();it.hasNext();) {
					OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
					if (line.getOprStatus() == (short)3)
						continue;
					List scores = (List)scoreMap.get(line.getOutMarkedProvider().getOid());
					if (scores != null && !scores.isEmpty()) {
						BigDecimal[] arr = new BigDecimal[scores.size()];
						scores.toArray(arr);
						// The average goes to the technical score for type 1 and to the business
						// score otherwise; for example 80, 85 and 90 sum to 255 and give 85.00 at
						// scale 2.
						BigDecimal sum = NumberUtils.add(arr);
						BigDecimal score = NumberUtils.div(sum, BigDecimal.valueOf(scores.size()), 2);
						if (tenderExegeticType == (short)1)
							line.setArtExegetic(score);
						else
							line.setBusinessExegetic(score);
					}
				}
				
				for (Iterator it = dataList.iterator();it.hasNext();) {
					OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
					if (line.getOprStatus() == (short)3)
						continue;
					if (tenderExegeticType == (short)1) {
						line.setColligateExegetic(NumberUtils.getBD(line.getArtExegetic()));
					} else {
						// bizRate is the business weight in percent and the rest goes to the
						// technical score: technical 80, business 90 and rate 40 give 80 × 0.6 +
						// 90 × 0.4 = 84.00, rounded half-up to 2 places.
						BigDecimal rate2 = NumberUtils.div(line.getBizRate(), new BigDecimal(100));
						BigDecimal rate1 = NumberUtils.sub(BigDecimal.ONE, rate2);
						BigDecimal score = NumberUtils.add(
								NumberUtils.mul(line.getArtExegetic(), rate1),
								NumberUtils.mul(line.getBusinessExegetic(), rate2));
						line.setColligateExegetic(score.setScale(2, BigDecimal.ROUND_HALF_UP));
					}
				}
			}
			
			if (vo.getTenderExegeticType() == (short)2) {
				//读取技术标得分
				String oids = new StringBuilder("'").append(CollectionUtils.toString(vo.getOutMarkedProvidera(), "outMarkedProvider.oid", null, "','")).append("'").toString();
				hql = new StringBuilder("select line from OutMarkedProvideraVO line inner join line.parent vo where vo.status in(3,8) and vo.purchaseProgramme.oid=? and vo.version=(select max(v.version) from OutMarkedProvideraVO l inner join l.parent v where v.status in(3,8) and v.version<=? and v.purchaseProgramme=vo.purchaseProgramme and v.tenderExegeticType=vo.tenderExegeticType and l.outMarkedProvider=line.outMarkedProvider) and vo.tenderExegeticType=? and line.outMarkedProvider.oid in(")
						.append(oids).append(")").toString();
				rs = findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(), vo.getVersion(), (short)1});
				if (rs != null) {
					for (Iterator it = dataList.iterator();it.hasNext();) {
						OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
						if (line.getOprStatus() == (short)3)
							continue;
						// The match is an expression string comparing the quoted row provider oid
						// with each result's outMarkedProvider.oid.
						OutMarkedProvideraVO techline = (OutMarkedProvideraVO)CollectionUtils.fetchFirst(rs, new StringBuilder("'").append(line.getOutMarkedProvider().getOid()).append("'.equals(outMarkedProvider.oid)").toString());
						if (techline != null) {
							if (evaluationMethod == (short)2)
								line.setArtExegetic(techline.getArtExegetic());
							else
								line.setExegeticMarkedResult(techline.getExegeticMarkedResult());
						}
					}
				}
			}
			// Technical evaluation uses only the voucher's own version; commercial evaluation uses
			// every version that has a status-3 opening record.
			if (tenderExegeticType == (short)1)
				versions = CollectionUtils.list(vo.getVersion());
			else {
					hql = "select version from TenderOpenningVO where status=3 and purchaseProgramme.oid=? group by version";
					versions = findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
			}
					for (Iterator it = dataList.iterator();it.hasNext();) {
						OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
						if (line.getOprStatus() == (short)3)
							continue;
						if (versions != null && !versions.isEmpty()) {
							CollectionUtils.sort(versions, true);
							int version = 0;
							for (int i=0;i<versions.size();i++) {
								version = NumberUtils.getInt(versions.get(i));
								// Each round's amounts are stored under amount_<v> and
								// amount2_<v>. For the current version the row also gets
								// providerTenderOid and outMarkedPrice, which prefers amount2
								// unless it is null or zero: amount 1000 with amount2 980 gives
								// 980, and amount2 0 gives 1000.
								if (version <= vo.getVersion()) {
									hql = "from ProviderTenderVO where purchaseProgramme.oid=? and version=? and providerDirectory.oid=?";
									rs = findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(), version, line.getOutMarkedProvider().getOid()});
									if (CollectionUtils.isNotEmpty(rs)) {
										ProviderTenderVO ptvo = (ProviderTenderVO)rs.get(0);
										line.setAddInfo(new StringBuilder("amount_").append(version).toString(), ptvo.getAmount());
										line.setAddInfo(new StringBuilder("amount2_").append(version).toString(), ptvo.getAmount2());
										if (version == vo.getVersion()) {
											line.setAddInfo("providerTenderOid", ptvo.getOid());
											BigDecimal amount = ptvo.getAmount2();
											if (NumberUtils.isNullOrZero(amount))
												amount = ptvo.getAmount();
											line.setOutMarkedPrice(amount);
										}
									}
								}
							}
						}
					}
			if (evaluationMethod == (short)2) {
				//计算得分排名
				List<BigDecimal> scores = CollectionUtils.fetchValues(dataList,"colligateExegetic");
				CollectionUtils.unique(scores);
				CollectionUtils.sort(scores, true);
				for (Iterator it = dataList.iterator();it.hasNext();) {
					OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
					if (line.getOprStatus() == (short)3)
						continue;
					BigDecimal colligateExegetic = NumberUtils.getBD(line.getColligateExegetic());
					for (int i=0;i<scores.size();i++) {
						BigDecimal score = scores.get(i);
						// BigDecimal.equals also compares scale; every list entry comes from the
						// rows themselves, so each row finds its own value.
						if (colligateExegetic.equals(score)) {
							line.setIndexForm(i+1);
							break;
						}
					}
				}
			} else {
				//读取报价排名
				List<BigDecimal> prices = CollectionUtils.fetchValues(dataList,"outMarkedPrice");
				CollectionUtils.unique(prices);
				CollectionUtils.sort(prices);
				for (Iterator it = dataList.iterator();it.hasNext();) {
					OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
					if (line.getOprStatus() == (short)3)
						continue;
					BigDecimal oprice = NumberUtils.getBD(line.getOutMarkedPrice());
					for (int i=0;i<prices.size();i++) {
						BigDecimal score = prices.get(i);
						if (oprice.equals(score)) {
							line.setIndexForm(i+1);
							break;
						}
					}
				}
			}
			List<OutMarkedProvideraVO> list = (List)dataList;
			// Rows end up ordered by the computed rank before the parent renders them.
			CollectionUtils.sort(list, "indexForm");
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	
	public void correct() throws BfpException {
		String providerTenderOid = getParameter("providerTenderOid");
		// The voucher is registered for the page before the tender lookup, and a missing tender
		// throws.
		ExegeticMarkedVO vo = (ExegeticMarkedVO)getCurrentValueObject();
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		
		ProviderTenderVO ptvo = (ProviderTenderVO)findByPrimaryKey("ProviderTenderVO", providerTenderOid);
		if (ptvo == null)
			throw new BfpException("供应商投标单不存在！");
		addInitData("ptvo", ptvo);
	}
	
	/**
	 * Ajax call that writes the four corrected values straight to the ProviderTenderVO row by oid
	 * and answers "true". Once a non-zero amount2 is stored, it takes precedence over amount in
	 * outMarkedPrice and in getProviderTenderIndex.
	 */
	public void correctSubmit() throws BfpException {
		setAjaxEvent(true);
		String oid = getParameter("oid");
		BigDecimal amount2 = NumberUtils.getBD(getParameter("amount2"));
		BigDecimal noTaxAmount2 = NumberUtils.getBD(getParameter("noTaxAmount2"));
		BigDecimal taxAmount2 = NumberUtils.getBD(getParameter("taxAmount2"));
		BigDecimal taxRate2 = NumberUtils.getBD(getParameter("taxRate2"));
		String hql = "update ProviderTenderVO set amount2=?,noTaxAmount2=?,taxRate2=?,taxAmount2=? where oid=?";
		executeByHQL(hql, new Object[]{amount2, noTaxAmount2, taxRate2, taxAmount2, oid});
		write("true");
	}
	
	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList = super.getCurrentMActionList(mui, property);
		if ("outMarkedProvidera".equals(property)) {
			ExegeticMarkedVO vo = (ExegeticMarkedVO)getValueObject();
			// The provider grid loses every action when there is no voucher, in technical
			// evaluation, or in evaluation type 1.
			if (vo == null
					|| vo.getTenderExegeticType() == (short)1 
					|| vo.getEvaluationType() == (short)1)
				actionList.clear();
		}
		return actionList;
	}
	
	/**
	 * Three hidden columns are followed by evaluator and attachment columns, then one
	 * provider_<oid> column per provider in this programme and version, ordered by provider code;
	 * these are the keys getOnlineData fills.
	 */
	public List getOnlineTitle()throws BfpException {
		List tts = new ArrayList();
		TableTitle tt = null;
		tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("status");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("opt");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("评标人");
		tt.setWidth(120);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("attachment");
		tt.setDisplay("评标附件");
		tt.setWidth(80);
		tts.add(tt);
		
		ExegeticMarkedVO vo = (ExegeticMarkedVO)getValueObject();
		if (vo == null)
			return tts;
		String purchaseProgramme = vo.getPurchaseProgramme().getOid();
		int version = vo.getVersion();
		String hql = "select providerDirectory.oid,providerDirectory.name from TenderExegeticOnlineLineVO where parent.status in(1,2,3) and parent.evaluationType=1 and parent.purchaseProgramme.oid=? and parent.version=? group by providerDirectory.oid,providerDirectory.name,providerDirectory.code order by providerDirectory.code";
		List rs = PurchaseSettingUtil.getInstance().query().findByHQL(hql, new Object[]{purchaseProgramme, version});
		if (rs != null) {
			for (int i=0;i<rs.size();i++) {
				Object[] row = (Object[])rs.get(i);
				String oid = (String)row[0];
				String name = (String)row[1];
				tt = new TableTitle();
				tt.setName(new StringBuilder("provider_").append(oid).toString());
				tt.setDisplay(name);
				tt.setWidth(200);
				tts.add(tt);
			}
			return tts;
		}
		return tts;
	}
	
	public List getOnlineData()throws BfpException {
		ExegeticMarkedVO vo = (ExegeticMarkedVO)getValueObject();
		if (vo == null)
			return null;
		String purchaseProgramme = vo.getPurchaseProgramme().getOid();
		int version = vo.getVersion();
		// The tender type filter is added only for technical vouchers, so a commercial voucher
		// lists online records of both types.
		String hql = "from TenderExegeticOnlineVO where status in(1,2,3,8) and evaluationType=1 and purchaseProgramme.oid=? and version=?";
		List params = CollectionUtils.list(purchaseProgramme, version);
		if (vo.getTenderExegeticType() == (short)1) {
			hql += " and tenderExegeticType=?";
			params.add(vo.getTenderExegeticType());
		}
		List rs = PurchaseSettingUtil.getInstance().query().findByHQL(hql, params.toArray());
		List list = new ArrayList();
		for (int i=0;rs != null && i<rs.size();i++) {
			TenderExegeticOnlineVO olvo = (TenderExegeticOnlineVO)rs.get(i);
			Map data = new HashMap();
			list.add(data);
			data.put("oid", olvo.getOid());
			data.put("status", olvo.getStatus());
			String type = olvo.getTenderExegeticType() == (short)1?"(技术标)":"(商务标)";
			data.put("gestor", new StringBuilder(String.valueOf(olvo.getGestor().getName())).append(type).toString());
			// Only status-3 records get the download marker and per-provider cells.
			if (olvo.getStatus() == (short)3) {
				data.put("attachment", "下载");
				if (olvo.getTenderExegeticOnlineLine() != null) {
					Map<String, Integer> providerIndex = new HashMap<String, Integer>();
					if (olvo.getTenderExegeticType() != (short)1) {
						String providers = CollectionUtils.toString(olvo.getTenderExegeticOnlineLine(), "providerDirectory.oid");
						providerIndex = getProviderTenderIndex(purchaseProgramme, version, providers);
					}
					List lines = new ArrayList(olvo.getTenderExegeticOnlineLine());
					CollectionUtils.sort(lines, "providerDirectory.code");
					for (Iterator it = lines.iterator();it.hasNext();) {
						TenderExegeticOnlineLineVO line = (TenderExegeticOnlineLineVO)it.next();
						if (line.getOprStatus() == (short)3)
							continue;
						String key = new StringBuilder("provider_").append(line.getProviderDirectory().getOid()).toString();
						// Method 2 shows the score. Method 1 shows the result name for technical
						// records and, for commercial records, the provider's price rank from
						// getProviderTenderIndex.
						if (olvo.getEvaluationMethod().getType() == (short)2) {
							data.put(key, NumberUtils.getBD(line.getScore()));
						} else {
							if (olvo.getTenderExegeticType() == (short)1)
								data.put(key, line.getExegeticMarkedResult()==null?"":line.getExegeticMarkedResult().getName());
							else
								data.put(key, NumberUtils.getInt(providerIndex.get(line.getProviderDirectory().getOid())));
						}
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Builds a provider oid to price rank map from status-3 tenders. An empty provider string
	 * gives an empty map.
	 */
	private Map<String, Integer> getProviderTenderIndex(String purchaseProgramme, int version, String providers)throws BfpException {
		Map<String, Integer> map = new HashMap<String, Integer>();
		if (StringUtils.isEmpty(providers))
			return map;
		// A comma list such as a,b becomes 'a','b' for the IN clause.
		providers = new StringBuilder("'").append(providers.replace(",", "','")).append("'").toString();
		// The effective price is computed in HQL: amount2 unless it is null or zero, otherwise
		// amount.
		String hql = new StringBuilder("select case when amount2 is null or amount2=0 then amount else amount2 end,providerDirectory.oid from ProviderTenderVO where status=3 and purchaseProgramme.oid=? and version=? and providerDirectory.oid in(")
					.append(providers).append(")").toString();
		List rs = findByHQL(hql, new Object[]{purchaseProgramme, version});
		List<BigDecimal> amountList = new ArrayList<BigDecimal>();
		for (int i=0;rs != null && i<rs.size();i++) {
			Object[] row = (Object[])rs.get(i);
			BigDecimal amount = NumberUtils.getBD(row[0]);
			amountList.add(amount);
		}
		CollectionUtils.unique(amountList);
		CollectionUtils.sort(amountList);
		for (int i=0;rs != null && i<rs.size();i++) {
			Object[] row = (Object[])rs.get(i);
			BigDecimal amount = NumberUtils.getBD(row[0]);
			String oid = (String)row[1];
			// Ranks are dense positions in the de-duplicated sorted list, so equal amounts such as
			// 100, 120 and 100 give only two distinct ranks.
			int index = amountList.indexOf(amount);
			map.put(oid, index+1);
		}
		return map;
	}
	
	public void checkActivityModified()throws BfpException{
		super.checkActivityModified();
		// After the parent check, a returnValue of CANCALLBACK or RANDOM runs checkNode on the
		// voucher; this activity variant also requires the activity to be in process.
		String returnValue = (String)findValue("model.returnValue");
		if (("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)) 
				&& getMActivity().isInProcess())
			PurchaseSettingUtil.getInstance().checkNode(getValueObject());
	}
	
	public void checkStatusModified()throws BfpException{
		super.checkStatusModified();
		String returnValue = (String)findValue("model.returnValue");
		if ("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue))
			PurchaseSettingUtil.getInstance().checkNode(getValueObject());
	}
	
	public List getCancelHistoryTitle() {
		List tts = new ArrayList();
		TableTitle tt = null;
		tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short)11);
		try {
			// Binding the enumeration through a new MProperty lets status codes display as names;
			// a failed lookup is printed and leaves the column without a property.
			MEnumerationType mt = getMEnumerationTypeByCode("status");
			MProperty mp = new MProperty();
			MDataType md = new MDataType();
			md.setMEnumerationType(mt);
			mp.setMDataType(md);
			mp.setCode("status");
			tt.setMProperty(mp);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("version");
		tt.setDisplay("版本号");
		// Renders, for example, version 2 as V2.0.
		tt.setExpression("'V'+version+'.0'");
		tt.setWidth(60);
		tts.add(tt);

		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		tts.add(tt);

		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setWidth(80);
		tts.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("评标说明");
		tt.setWidth(520);
		tts.add(tt);

		return tts;
	}
	
	public List getCancelHistoryData() throws BfpException {
		ExegeticMarkedVO vo = (ExegeticMarkedVO) getValueObject();
		if (vo == null)
			return null;
		// Lists status-7 vouchers for the same programme and tender type across all versions;
		// returns null when there is no current voucher.
		String hql = "from ExegeticMarkedVO where status=7 and purchaseProgramme.oid=? and tenderExegeticType=?";
		return findByHQL(hql,
				new Object[]{vo.getPurchaseProgramme().getOid(), vo.getTenderExegeticType()});
	}
}
