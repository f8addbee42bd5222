/*
 * Serves discussion topics. It sets canEdit, stamps new topics with the user's staff as gestor,
 * and maps save, tempSave and remove to saveSuccess. cancel and unCancel set status 7 or 3 on a
 * comma-separated list of oids through the controller "update" service. showInformation builds
 * escaped attachment links and raises a topic's click count at most once per session, remembering
 * counted oids in the session set "BbsTopic_Click_". The list comes from a lazily built
 * BfpQueryMain that filters by curStatus and search and then fills the clickAndReply and lastReply
 * values that the two columns added in getTableTitle display.
 */
package org.evlaren.officesystem.exchange.main;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.exchange.vo.BbsTopicVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralHdMain;

public class BbsTopicMain extends GeneralHdMain implements IBbsTopicMain {
	@Override
	public void execAction(MAction action) throws BfpException {
		// canEdit is true only when the user has a staff record, set before super.execAction runs
		// the action.
		this.addInitData("canEdit", this.getUser().getStaff()!=null);
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if ("save".equals(action.getCode())
				|| "tempSave".equals(action.getCode())
				|| "remove".equals(action.getCode())) {
			// tempSave and remove report the same result as save.
			return "saveSuccess";
		} 
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BbsTopicVO vo = (BbsTopicVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		return vo;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		bfpValueObject = super.tempSave(bfpValueObject);
		// After super.tempSave the operation status is set to 2, and the object is enrolled again
		// and exposed as oprValueObject.
		bfpValueObject.setOprStatus((short) 2);
		this.enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		return bfpValueObject;
	}
	
	public void cancel() throws BfpException{
		setUiEvent(true);
		String oid = this.getParameter("oid");
		if (!StringUtils.isEmpty(oid)){
			// one bound parameter per comma-separated oid, after the status
			String[] oids = oid.split(",", -1);
			StringBuilder marks = new StringBuilder();
			// Slot 0 holds the status and the oids follow from slot 1; e.g. oid "a,b" gives "in
			// (?,?)" with values [7,"a","b"]. Splitting with -1 keeps trailing empties, so "a,"
			// yields a second, empty oid.
			Object[] values = new Object[oids.length + 1];
			// Status 7 is the value the list requires for curStatus 6.
			values[0] = (short) 7;
			for (int i = 0; i < oids.length; i++) {
				marks.append(i == 0 ? "?" : ",?");
				values[i + 1] = oids[i];
			}
			String hql = "update BbsTopicVO set status=? where oid in ("+marks+")";
			List paramList = new ArrayList();
			// The update service takes the entity name, then the HQL, then the bound values, in
			// that order.
			paramList.add(new ServiceParam("BbsTopic", String.class));
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(values, Object[].class));
			this.InvokeCtrlService("update", paramList);
		}
		// returnValue is set even when no oid parameter was given.
		this.addInitData("returnValue", true);	
	}
	
	public void unCancel() throws BfpException{
		setUiEvent(true);
		String oid = this.getParameter("oid");
		if (!StringUtils.isEmpty(oid)){
			// one bound parameter per comma-separated oid, after the status
			String[] oids = oid.split(",", -1);
			StringBuilder marks = new StringBuilder();
			Object[] values = new Object[oids.length + 1];
			// Status 3 is the value the list filters for curStatus 1, 2 and 3 require, so this
			// puts topics back into those lists.
			values[0] = (short) 3;
			for (int i = 0; i < oids.length; i++) {
				marks.append(i == 0 ? "?" : ",?");
				values[i + 1] = oids[i];
			}
			String hql = "update BbsTopicVO set status=? where oid in ("+marks+")";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("BbsTopic", String.class));
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(values, Object[].class));
			this.InvokeCtrlService("update", paramList);
		}
		this.addInitData("returnValue", true);	
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		// vo is the object loaded by super.showInformation.
		BbsTopicVO vo = (BbsTopicVO) this.getValueObject();
		StringBuffer attachmentHTML = new StringBuffer();
		if (vo.getAttachments()!=null){
			Iterator it = vo.getAttachments().iterator();
			while(it.hasNext()){
				AttachmentVO attachmentVO = (AttachmentVO) it.next();
				// Each md5 and file name is escaped; a null value comes out as the text "null"
				// from escapeHtml.
				attachmentHTML.append(
						"<a href='javascript:void(0)' md5='"+
						escapeHtml(attachmentVO.getMd5())+"' filename='"+
						escapeHtml(attachmentVO.getFileName())+"'>")
						.append(escapeHtml(attachmentVO.getFileName())).append("</a><br>");
			}
		}
		this.addInitData("attachmentHTML", attachmentHTML.toString());
		
		//浏览主题
		Set clicks = (Set) this.getSession().get("BbsTopic_Click_");
		if (clicks==null){
			clicks = new HashSet();
			this.getSession().put("BbsTopic_Click_", clicks);
		}
		// Only the first view of a topic in a session increments click; later views leave both the
		// database and vo unchanged.
		if (!clicks.contains(vo.getOid())){
			clicks.add(vo.getOid());
			String hql = "update BbsTopicVO set click=click+1 where oid=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("BbsTopic", String.class));
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[]{vo.getOid()}, Object[].class));
			this.InvokeCtrlService("update", paramList);
			// click is read back after the update so that vo shows the stored value, which
			// includes increments from other sessions.
			hql = "select vo.click from BbsTopicVO vo where vo.oid=?";
			paramList.clear();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[]{vo.getOid()}, Object[].class));
			List l = (List) this.InvokeCtrlService("findByHQL", paramList);
			if (l!=null&&l.size()>0){
				int click = ((Number)l.get(0)).intValue();
				vo.setClick(click);
			}
		}
	}
	
	/**
	 * Replaces & < > " and ' with entities, e.g. a'b<c becomes a&#39;b&lt;c; a null argument
	 * returns the four-letter text "null".
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tts = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();
		tt.setName("clickAndReply");
		tt.setPropertyPth("addInfo.clickAndReply");
		tt.setDisplay("点击/回复");
		tt.setWidth(80);
		// clickAndReply is inserted at index 5, so the inherited list needs at least five entries
		// or add throws IndexOutOfBoundsException; lastReply is appended at the end.
		tts.add(5,tt);
		tt = new TableTitle();
		tt.setName("lastReply");
		tt.setPropertyPth("addInfo.lastReply");
		tt.setDisplay("最后回复");
		tt.setWidth(150);
		tts.add(tt);
		
		Iterator it = tts.iterator();
		while(it.hasNext()){
			tt = (TableTitle) it.next();
			// Every column except subject is centered, including the two added here.
			if (!"subject".equals(tt.getName())){
				tt.setAlign("center");
			}
		}
		return tts;
	}
	
	private IBfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain() {
		// Built on the first call and reused on later calls.
		if (queryMain==null){
			queryMain = new BfpQueryMain(){
				@SuppressWarnings({ "rawtypes", "unchecked" })
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					String curStatus = this.getParameter("curStatus");
					// curStatus defaults to "1"; a non-numeric value makes Short.parseShort throw
					// NumberFormatException.
					curStatus = StringUtils.isEmpty(curStatus)?"1":curStatus;
					String customWhere = null;
					short stat = Short.parseShort(curStatus);
					// 1 gives status 3 from any creator; 5 gives the user's status-1 topics; 2
					// gives the user's status-3 topics; 6 gives the user's status-7 topics; 3
					// gives status-3 topics with a posting by the user; any other value adds
					// "1<>1", which matches nothing.
					switch (stat) {
						case 1 : //可阅主题
							customWhere = " and BbsTopicVO.status=3";
							break;
						case 5 : //草稿
							customWhere = " and BbsTopicVO.status=1 and BbsTopicVO.creator.oid='"+this.getUser().getOid()+"'"; 
							break;
						case 2 : //发表主题
							customWhere = " and BbsTopicVO.status=3 and BbsTopicVO.creator.oid='"+this.getUser().getOid()+"'"; 
							break;
						case 6 : //已撤销
							customWhere = " and BbsTopicVO.status=7 and BbsTopicVO.creator.oid='"+this.getUser().getOid()+"'"; 
							break;
						case 3 : //参与回复
							customWhere = " and BbsTopicVO.status=3 and (select count(p.oid) " +
									"from BbsPostingVO p where p.topic.oid=BbsTopicVO.oid and " +
									"p.creator.oid='"+this.getUser().getOid()+"')>0";
							break;
						default:
							customWhere = " and 1<>1 ";
							break;
					}
					
					String search = this.getParameter("search");
					if (!StringUtils.isEmpty(search)){
						// escape quotes so the search text stays inside the literal
						search = search.replace("'", "''");
						customWhere = customWhere==null?"":customWhere;
						// The search text is matched against either the gestor name or the
						// subject, e.g. "ab" gives like '%ab%'.
						customWhere+=" and (BbsTopicVO.gestor.name like '%"+
								search+"%' or BbsTopicVO.subject like '%"+
								search+"%') ";
					}
					// These scheme values are set before the super call that runs the query.
					mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
					mQueryData.getMQueryScheme().setValue("noCompany", true);
					mQueryData.getMQueryScheme().setValue("commonPermission", false);
					mQueryData.getMQueryScheme().setValue("userPermission", false);
					List rs = super.getQueryDataList(mQueryData);
					if (rs!=null){
						Iterator it = rs.iterator();
						while(it.hasNext()){
							BbsTopicVO vo = (BbsTopicVO) it.next();
							//回复数
							String hql = "select count(vo.oid) from BbsPostingVO vo where vo.topic.oid=? and vo.status=?";
							List paramList = new ArrayList();
							paramList.add(new ServiceParam(hql, String.class));
							// This runs one count query per row, plus one more query for each row
							// that has replies.
							paramList.add(new ServiceParam(new Object[]{vo.getOid(),(short) 3}, Object[].class));
							List l = (List) InvokeCtrlService("findByHQL",
									paramList);
							int count = 0;
							if (l != null && l.size() > 0) {
								count = ((Number) l.get(0)).intValue();
							}
							String lastReply = "";
							if (count>0){
								// Ordering by createTime descending with start 0 and size 1
								// returns only the newest reply.
								hql = "select vo.creator.staff.name,vo.createTime from BbsPostingVO vo where vo.topic.oid=? and vo.status=? order by vo.createTime desc";
								paramList.clear();
								paramList.add(new ServiceParam(hql, String.class));
								paramList.add(new ServiceParam(new Object[]{vo.getOid(),(short) 3}, Object[].class));
								paramList.add(new ServiceParam(0, int.class));
								paramList.add(new ServiceParam(1, int.class));
								l = (List) InvokeCtrlService("findByHQLPage",
										paramList);
								if (l != null && l.size() > 0) {
									Object[] row = (Object[]) l.get(0);
									// lastReply joins the poster's staff name and createTime with
									// a space, and stays "" when there are no replies.
									lastReply = row[0]+" "+row[1];
								}
							}
							// clickAndReply reads like "12/3" for 12 clicks and 3 replies.
							vo.setAddInfo("clickAndReply",vo.getClick()+"/"+count);
							vo.setAddInfo("lastReply",lastReply);
						}
					}
					return rs;
				}
			};
		}
		return queryMain;
	}
}
