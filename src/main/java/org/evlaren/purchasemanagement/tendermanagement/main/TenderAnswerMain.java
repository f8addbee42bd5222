/*
 * Runs the tender-answer voucher screens for one purchase programme and round (version): it builds
 * new answer vouchers, prepares an information page with the answer deadline and version list,
 * feeds the answer, supplier-question and cancel-history grids, and notifies suppliers of answers.
 * Most lookups key on the programme oid plus version, taken either from request parameters or from
 * the current value object. The answer list also checks download logs per supplier user to show
 * who already fetched each attachment. send() records recipients in the answer's sended field in
 * its own transaction before messaging them, so repeated sends skip suppliers already recorded.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderAnswerVO;
import org.evlaren.web.taglib.data.TableTitle;

@SuppressWarnings("rawtypes")
public class TenderAnswerMain extends PHdVoucherMain implements ITenderAnswerMain {
	public TenderAnswerMain() {
		super();
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The two information actions map to result names equal to their codes; every other action
		// code falls through to the base mapping.
		if ("showInformationPage".equals(action.getCode())) {
			return "showInformationPage";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		addInitData("title", "答疑");
		// 清单数据
		if (hasInitData("oprValueObject")) {
			TenderAnswerVO vo = (TenderAnswerVO) getValueObject();
			OutMarkedContorlVO ovo = getOutMarkedContorlVO(vo
							.getPurchaseProgramme().getOid(), vo.getVersion());
			if (ovo != null) {
				addInitData("answerTime", ovo.getAnswerTime());
				addInitData("outTime", ovo.getValidTime());
			}
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		// The programme oid is required, so an empty parameter throws before any value object is
		// created.
		if (StringUtils.isEmpty(purchaseProgramme)) {
			throw new BfpException("采购方案不能为空!");
		}
		
		TenderAnswerVO vo = (TenderAnswerVO) super.createNewValueObject();
		// The new voucher is stamped with the programme's latest version from the settings helper,
		// so answers attach to the current round.
		int version = PurchaseSettingUtil.getInstance().getLastVersion(purchaseProgramme);
		
		addInitData("purchaseProgrammeOid", purchaseProgramme);
		// The oid must resolve to a PurchaseProgrammeVO, because its company and project are read
		// right after the lookup.
		PurchaseProgrammeVO p = (PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
		
		vo.setPurchaseProgramme(p);	
		vo.setCompany(p.getCompany());
		setCompany(p.getCompany());
		vo.setProject(p.getProject());
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setVersion(version);
		return vo;
	}
	
	public void showInformationPage() throws BfpException {
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		// When the programme is not found, only purchaseProgrammeOid is added and the rest of the
		// page data is left unset.
		PurchaseProgrammeVO p = (PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
		addInitData("purchaseProgrammeOid", purchaseProgramme);
		if (p != null) {
			int version = NumberUtils.getInt(getParameter("version"));
			// A parsed version of 0 is replaced by the latest version; for example a version
			// parameter of 2 keeps round 2, while 0 uses getLastVersion.
			version = version == 0 ? PurchaseSettingUtil.getInstance().getLastVersion(purchaseProgramme) : version; 
			OutMarkedContorlVO ovo = getOutMarkedContorlVO(purchaseProgramme, version);
			// answerTime is null when there is no control record or no answer time; otherwise it
			// is an HTML label with the time formatted as yyyy-MM-dd HH:mm inside a red span.
			addInitData("answerTime",
					ovo == null || ovo.getAnswerTime() == null ? null
							: "答疑截至时间："
								+ "<span style=\"color:red\">"
								+ HDateTime.format(ovo.getAnswerTime(), "yyyy-MM-dd HH:mm")
								+ "</span>");
			addInitData("purchaseProgrammeOid", purchaseProgramme);
			// A transient voucher carrying programme, version, company and project is registered
			// both as init data and through enrollOprValueObject before the information UI is
			// initialised.
			TenderAnswerVO vo = new TenderAnswerVO();
			vo.setPurchaseProgramme(p);
			vo.setVersion(version);
			vo.setCompany(p.getCompany());
			vo.setProject(p.getProject());
			setCompany(vo.getCompany());
			initialData();
			addInitData("oprValueObject", vo);
			enrollOprValueObject(vo);
			initInformationUI();
			// usePortal is null when no control record exists; otherwise it comes from the control
			// record's programme.
			addInitData("usePortal", ovo == null ? null : ovo
					.getPurchaseProgramme().isUsePortal());
			List versions = PurchaseSettingUtil.getInstance().getVersions(
					purchaseProgramme);
			// The version list is serialised to JSON for the page.
			addInitData("versions", Jacksons.toJson(versions));
			addInitData("version", version);
			// 按钮
			List actionList = getCurrentMActionList(null, null);
			// 查看清单,去除业务操作
			if (StringUtils.isNotEmpty(getParameter("showInformationPage"))) {
				// Pruning goes through the iterator so entries can be removed from the list while
				// it is walked; only actions whose code is view survive.
				Iterator it = actionList.iterator();
				while (it.hasNext()) {
					MActivityAction ma = (MActivityAction) it.next();
					if (!"view".equals(ma.getMAction().getCode())) {
						it.remove();
					}
				}
			}
			addInitData("actionList", actionList);
		}
	}
	
	/**
	 * Returns null for every UI and property.
	 */
	protected List getBaseActions(MUI mui, String property) {
		return null;
	}
	
	/**
	 * Fetches the first control record for the programme and version by paging from 0 with size 1;
	 * an empty oid returns null without querying, and no match also returns null.
	 */
	private OutMarkedContorlVO getOutMarkedContorlVO(String purchaseProgramme,
			int version) throws BfpException {
		if (StringUtils.isEmpty(purchaseProgramme)) {
			return null;
		}
		String hql = "from OutMarkedContorlVO where purchaseProgramme.oid=? and version=?";
		List rs = PurchaseSettingUtil.getInstance().query().findByHQLPage(
						hql, new Object[] { purchaseProgramme, version }, 0, 1);
		return rs != null && rs.size() > 0 ? (OutMarkedContorlVO) rs.get(0)
				: null;
	}
	
	/**
	 * Loads answers with status 1, 2 or 3 for the current programme and version in creation order,
	 * then tags each one with the suppliers that downloaded its attachments; returns null when
	 * there is no value object.
	 */
	public List getTenderAnswerList() throws BfpException {
		TenderAnswerVO tvo = (TenderAnswerVO) getValueObject();
		if (tvo == null) {
			return null;
		}
		String hql = "from TenderAnswerVO where status in(1,2,3) and purchaseProgramme.oid=? and version=? order by createTime";
		List rs = findByHQL(hql, new Object[] {
				tvo.getPurchaseProgramme().getOid(), tvo.getVersion() });
		// 判断附件是否被供应商下载过
		if (CollectionUtils.isEmpty(rs)) {
			return rs;
		}
		PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
		// 查找采购方案的所有供应商
		List<ProviderDirectoryVO> providerList = helper.getProviderDirectoryList(
				tvo.getPurchaseProgramme().getOid(), tvo.getVersion(), (short) 4);
		if (CollectionUtils.isEmpty(providerList)) {
			// Without suppliers for the programme, the answers are returned untagged.
			return rs;
		}
		// 这些附件是否被下载过
		for (int i = 0; i< rs.size(); i++) {
			TenderAnswerVO vo = (TenderAnswerVO) rs.get(i);
			if (!StringUtils.isEmpty(vo.getFile())) {
                // The file field holds pipe-separated entries whose text before the first colon is
                // the MD5; for example a1:x.pdf|b2:y.doc yields MD5s a1 and b2.
                String[] arr = vo.getFile().split("\\|");
                // 附件的MD5
                List<String> names = new ArrayList<String>();
                List<String> md5List = new ArrayList<String>();
                for (String file : arr) {
                	md5List.add(file.split(":")[0]);
                }
                String md5 = "'" + CollectionUtils.toString(md5List, "", null, "','") + "'";
                // For each supplier with users, download logs are counted whose MD5 is in the
                // list, whose creator is one of that supplier's users, and whose download time is
                // after the answer's valid time; suppliers without users are skipped.
                for (ProviderDirectoryVO pd : providerList) {
                	List<String> users = helper.getProviderUserOid(pd.getOid());
                	if (CollectionUtils.isNotEmpty(users)) {
                		String oids = "'" + CollectionUtils.toString(users,	"", null, "','") + "'";
                    	String sql = "select count(*) from tdownloadlog where fmd5 in(" + md5 + ") and fcreator in(" + oids + ") and fdownloadTime>?";
						List list = helper.query().findBySQL(sql, new Object[] { vo.getValidTime() });
                    	// The count is read from the first cell of the first row, and an empty
                    	// result counts as 0.
                    	long count = CollectionUtils.isEmpty(list) ? 0 : NumberUtils.getLong(((List) list.get(0)).get(0));
                    	if (count > 0) {
                    		names.add(pd.getName());
                    	}
                	}
                }
                // Names are deduplicated and joined into addInfo downloaded, which the answer grid
                // shows through its addInfo.downloaded column; answers with no downloads get no
                // entry.
                if (CollectionUtils.isNotEmpty(names)) {
                	CollectionUtils.unique(names);
                	vo.setAddInfo("downloaded", CollectionUtils.toString(names, ""));
                }
			}
		}
		return rs;
	}
	
	/**
	 * Column definitions for the answer grid: a hidden oid, status rendered through the
	 * enumeration with code status, the file, handler, voucher date, downloaded suppliers and
	 * remark.
	 */
	public List getTenderAnswerTitle() {
		List tts = new ArrayList();
		// 对象标识
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		// 状态
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short) 11);
		// If the enumeration lookup fails, the stack trace is printed and the status column is
		// still added without an MProperty.
		try {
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
		tt.setName("file");
		tt.setDisplay("答疑文件");
		tt.setWidth(250);
		tt.setDataType((short) 8);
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
		tt.setName("addInfo.downloaded");
		tt.setExpression("addInfo.downloaded");
		tt.setDisplay("已下载供应商");
		tt.setWidth(350);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("答疑说明");
		tt.setWidth(250);
		tts.add(tt);
		
		return tts;
	}
	
	/**
	 * Loads supplier questions with status 1, 2 or 3 for the same programme and version as the
	 * current voucher, in creation order; returns null when there is no value object.
	 */
	public List getTenderQuestionList() throws BfpException {
		TenderAnswerVO vo = (TenderAnswerVO) getValueObject();
		if (vo == null) {
			return null;
		}
		String hql = "from ProviderTenderQuestionVO where status in(1,2,3) and purchaseProgramme.oid=? and version=? order by createTime";
		return findByHQL(hql, new Object[] { vo.getPurchaseProgramme().getOid(), vo.getVersion() });
	}
	
	/**
	 * Column definitions for the question grid: a hidden oid, the file, uploading supplier, upload
	 * time and remark.
	 */
	public List getTenderQuestionTitle() {
		List tts = new ArrayList();
		// 对象标识
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("file");
		tt.setDisplay("质疑文件");
		tt.setWidth(250);
		tt.setDataType((short) 8);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("providerDirectory");
		tt.setDisplay("上传供应商");
		tt.setWidth(150);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("createTime");
		tt.setDisplay("上传时间");
		tt.setDataType((short) 5);
		tt.setWidth(80);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("质疑说明");
		tt.setWidth(250);
		tts.add(tt);
		
		return tts;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		params = super.getJqGridModel(params);
		// Only the grid named tenderQuestion gets row numbers; every other grid model is returned
		// as the base built it.
		if ("tenderQuestion".equals(params.get("name"))) {
			params.put("rownumbers", true);
		}
		return params;
	}
	
	/**
	 * 拟制设置选择器的一些参数
	 * 
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		String component = getParameter("component");
		// 发送的供应商
		if ("providerDirectory".equals(component)) {
			int version = NumberUtils.getInt(getParameter("version"));
			String purchaseProgramme = getParameter("purchaseProgrammeOid");
			OutMarkedContorlVO ovo = getOutMarkedContorlVO(purchaseProgramme, version);
			// The default clause matches no rows, so the supplier selector is empty when there is
			// no control record or no in-marked list.
			String where = " and 1=2 ";
			if (ovo != null && ovo.getInMarkedList() != null) {
				String programmeOid = ovo.getPurchaseProgramme().getOid();
				// Limits suppliers to those in the control record's in-marked list, keyed by
				// outMarkedProvider.oid, that have no ProviderTenderVO with status 3 and
				// tenderState 3 for this programme and version.
				String oids = "'" + CollectionUtils.toString(ovo.getInMarkedList(),
						"outMarkedProvider.oid", null, "','") + "'";
				// 当前供应商没有参加当前采购方案
				where = " and ProviderDirectoryVO.oid in(" + oids + ") "
					  + "and (select count(*) from ProviderTenderVO "
					  + "where status=3"
					  + " and tenderState=" + 3
					  + " and providerDirectory=ProviderDirectoryVO "
					  + "and purchaseProgramme.oid='" + programmeOid + "' and version=" + version + ")=0 ";
			}
			// The clause is handed to the selector query through the activity context key
			// promptParamCustomWhere.
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
	}
	
	public void send() throws BfpException {
		// Ajax reply: false when either parameter is empty, otherwise true once every listed
		// answer has been processed.
		setAjaxEvent(true);
		String providers = this.getParameter("providers");
		String oids = this.getParameter("oids");
		
		if (StringUtils.isEmpty(providers) || StringUtils.isEmpty(oids)) {
			write("false");
			return;
		}
		PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
		// The comma-separated answer oids are bound as the named list parameter alist.
		List rs = helper.query().findByHQL("from TenderAnswerVO where oid in(:alist)",
				new Object[]{new KeyValue("alist", CollectionUtils.list(oids.split(",")))});
		for (int k = 0; rs != null && k < rs.size(); k++) {
			TenderAnswerVO vo = (TenderAnswerVO) rs.get(k);
			final String oid = vo.getOid();
			if (StringUtils.isNotEmpty(vo.getFile())) {
				// 已经发送的供应商
				List providerIds = StringUtils.isNotEmpty(vo.getSended()) ? CollectionUtils.list(vo.getSended().split(",")) : new ArrayList();
				String[] arr = providers.split(",");
				// 剔除发送的供应商
				List<String> send = new ArrayList<String>();
				for (int i = 0; i < arr.length; i++) {
					if (!providerIds.contains(arr[i])) {
						send.add(arr[i]);
					}
				}
				if (CollectionUtils.isNotEmpty(send)) {
					providerIds.addAll(send);
					final String sended = CollectionUtils.toString(providerIds, null);
					// The update is committed in its own transaction before any message goes out,
					// and the in-memory voucher is updated to match; oid and sended are final so
					// the anonymous service can capture them.
					TransactionManager.commit(new TransactionManager.TService() {
						public Object invoke(IBfpDao dao, Object... args)
								throws BfpException {
							dao.executeByHQL("update TenderAnswerVO set sended=? where oid=?", new Object[]{sended, oid});
							return null;
						}	
					});
					vo.setSended(sended);
					// 发送消息中心
					for (String provider : send) {
						// A supplier without users gets no message but stays recorded as sent.
						List receivers = helper.getProviderUser(provider);
						if (CollectionUtils.isNotEmpty(receivers)) {
							// content
							String ver = "";
							// Round label: version 1 reads as the first round, any other version
							// uses a Chinese numeral from NumberUtils.intToHanSmall.
							if (vo.getVersion() == 1) {
								ver = "首轮";
							} else {
								ver = "第"
										+ NumberUtils.intToHanSmall(vo.getVersion())
										+ "轮";
							}
							// The file name shown is the text after the first colon of the first
							// pipe entry; for example a1:x.pdf|b2:y.doc gives x.pdf.
							String content = "您收到一条招标答疑回复，请进入供应商门户-招投标管理查看<br>"
									+ "招标编号（" + ver + "）："
									+ vo.getPurchaseProgramme().getVoucherID()
									+ "<br>" + "项目名称："
									+ vo.getPurchaseProgramme().getNeedName()
									+ "<br>" + "文件名称："
									+ vo.getFile().split("\\|")[0].split(":")[1];
							// url
							String url = ServiceContext._singleton().getHost() + "/em/index.html";
							MessageCenter.sendBiz(getUser(), receivers, content, url, PushRange.InsideMessage);
						}
					}
				}
			}
		}
		write("true");
	}
	
	@Override
	public void checkActivityModified() throws BfpException {
		super.checkActivityModified();
		// 撤回或随机时在流程中检查节点
		String returnValue = (String) findValue("model.returnValue");
		// On CANCALLBACK or RANDOM returns, the node check runs only while the activity is in a
		// process.
		if (("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)) && getMActivity().isInProcess()) {
			PurchaseSettingUtil.getInstance().checkNode(getValueObject());
		}
	}
	
	@Override
	public void checkStatusModified() throws BfpException {
		super.checkStatusModified();
		// 撤回或随机时检查节点
		String returnValue = (String) findValue("model.returnValue");
		// Unlike the activity check, the node check here runs for CANCALLBACK or RANDOM regardless
		// of process state.
		if ("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)) {
			PurchaseSettingUtil.getInstance().checkNode(getValueObject());
		}
	}
	
	/**
	 * Column definitions for the cancel-history grid; the version expression renders version 2 as
	 * V2.0.
	 */
	public List getCancelHistoryTitle() {
		List tts = new ArrayList();
		// 对象标识
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		// 状态
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short) 11);
		try {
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
		tt.setDisplay("备注");
		tt.setWidth(520);
		tts.add(tt);
		return tts;
	}
	
	/**
	 * Lists answers with status 7 for the programme across all versions, since no version filter
	 * is applied; returns null when there is no value object.
	 */
	public List getCancelHistoryData() throws BfpException {
		TenderAnswerVO vo = (TenderAnswerVO) getValueObject();
		if (vo == null) {
			return null;
		}
		String hql = "from TenderAnswerVO where status=7 and purchaseProgramme.oid=?";
		return findByHQL(hql, new Object[] { vo.getPurchaseProgramme().getOid() });
	}
}
