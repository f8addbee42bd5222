/*
 * Builds the approval history of a workflow business record. Audit records are loaded through
 * named controller services, delegation records for pending mails are merged in, and the result is
 * rendered as an HTML table plus inline JavaScript that opens flowchart and offline-approval-sheet
 * dialogs. The record comes from the OGNL value stack when present, otherwise from request
 * parameters and the cached activity context. The rendered table can also pull in the audits of a
 * linked source or generated voucher. Row text comes from getAuditInfoMap, approver names from the
 * handler and participator helpers, and result labels from getResult; the map-returning methods
 * expose the same formatting to callers that render their own views.
 */
package org.evlaren.web.utils;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.dispatcher.RequestMap;
import com.opensymphony.xwork.ActionContext;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.filter.XSSHelper;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.workflow.core.WfBizFunction;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecPartVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * Holds only static helpers; the private constructor keeps it from being instantiated.
 */
public class AuditInfoUtils{
	private AuditInfoUtils() {

	}

	/**
	 * Uses the record on the OGNL value stack first and rebuilds it from the request only when
	 * that is absent. Returns null when neither yields a record, so callers must handle a null
	 * list.
	 */
	public static List getAllAuditInfoList(BfpMain main) throws BfpException {
		IBfpValueObject vo = getValueObject(main);
		if (vo == null) {
			vo = getCurrentValueObject(main);
		}
		if (vo == null) {
			return null;
		}
		return getAllAuditInfoList(main, vo);
	}

	/**
	 * Requests audit info without all replies.
	 */
	public static List getAllAuditInfoList(BfpMain main, IBfpValueObject vo)
			throws BfpException {
		return getAllAuditInfoList(main, vo, false);
	}

	/**
	 * Fixes allInfo to true and passes allReply through.
	 */
	public static List getAllAuditInfoList(BfpMain main, IBfpValueObject vo,
			boolean allReply) throws BfpException {
		return getAllAuditInfoList(main, vo, true, allReply);
	}

	/**
	 * Asks the "findAuditByVO" service for the record's audits, turns each unread mail's
	 * delegation records into extra audit entries, and merges them in. The merged list is sorted
	 * ascending by create time, so delegations fall among the approvals in time order and the last
	 * entry is the newest. Every entry must be a WfAuditVO with a non-null create time for the
	 * comparator to work. Returns null when the service gives null and no delegations are found.
	 */
	public static List getAllAuditInfoList(BfpMain main, IBfpValueObject vo,
			boolean allInfo, boolean allReply) throws BfpException {
		List allAuditInfoList = null;
		List paramList = new ArrayList();
		new ServiceParam();
		paramList.add(new ServiceParam(vo, IBfpValueObject.class));
		paramList.add(new ServiceParam(allInfo, boolean.class));
		paramList.add(new ServiceParam(allReply, boolean.class));
		allAuditInfoList = (List) main.InvokeCtrlService("findAuditByVO",
				paramList);
		// Unread mails are attached by getCurrentValueObject; a record taken from the value stack
		// may carry none, and then no delegation entries are added.
		List<WfBizMailVO> curUnReadMail = vo.getCurUnReadMail();
		if ((curUnReadMail != null) && (curUnReadMail.size() > 0)) {
			for (WfBizMailVO mail : curUnReadMail) {
				List ress = findTransmitRecInfoByMails(main, mail);
				if ((ress == null) || (ress.size() <= 0))
					continue;
				for (int i = 0; i < ress.size(); i++) {
					IBfpValueObject m = (IBfpValueObject) ress.get(i);
					// Tagging each synthetic entry with its mail lets getAuditInfoMap read the
					// node name, times and overtime flag from it.
					m.setAddInfo("bizMail", mail);
				}

				// A null or empty service result is replaced by a new ArrayList before the
				// delegation entries are added.
				if ((allAuditInfoList == null) || (allAuditInfoList.size() == 0))
					allAuditInfoList = new ArrayList();
				allAuditInfoList.addAll(ress);
			}

		}

		if ((allAuditInfoList != null) && (allAuditInfoList.size() > 0))
			Collections.sort(allAuditInfoList, new Comparator<WfAuditVO>() {
				public int compare(WfAuditVO o1, WfAuditVO o2) {
					return o1.getCreateTime().compareTo(o2.getCreateTime());
				}
			});
		return allAuditInfoList;
	}

	/**
	 * Reads the record held by the action's model; may return null.
	 */
	public static IBfpValueObject getValueObject(BfpMain main) {
		return (IBfpValueObject) main.getOgnlValueStack().findValue(
				"model.oprValueObject");
	}

	/**
	 * Rebuilds the record named by the "oid" request parameter from one of three places. With
	 * "mail=true" it uses the console task list, taking the mail's business data or a stub
	 * carrying the mail's source oid and class. With "optType=random" it makes a fresh stub;
	 * otherwise it reads the activity's cached "queryList". A record not yet flagged "allInfo" is
	 * reloaded by primary key and flagged, then written back to "queryList". The result is a clone
	 * carrying freshly loaded unread mails; with no oid it returns null.
	 */
	public static IBfpValueObject getCurrentValueObject(BfpMain main)
			throws BfpException {
		String oid = main.getParameter("oid");
		IBfpValueObject valueObject = null;
		WfBizMailVO mailVO = null;
		if (oid != null) {
			if ((main.getParameter("mail") != null)
					&& (main.getParameter("mail").equals("true"))) {
				// The console context is keyed per login by the login number followed by
				// "BFP_Console", and the mail is looked up by oid in its "UserTaskList".
				mailVO = (WfBizMailVO) main
						.getBfpMainContext()
						.getContext(
								String.valueOf(main.getLoginNo())
										+ "BFP_Console")
						.get("UserTaskList", oid);
				valueObject = mailVO == null ? null : mailVO.getBizData();
				if (valueObject == null && mailVO != null) {
					valueObject = new BfpValueObject();
					((BfpValueObject) valueObject)
							.setOid(mailVO.getSrcOid());
					((BfpValueObject) valueObject).setMClass(mailVO
							.getMetaClass());
				}
			} else if ((main.getParameter("optType") != null)
					&& (main.getParameter("optType").equals("random"))) {
				valueObject = new BfpValueObject();
				((BfpValueObject) valueObject).setOid(oid);
				((BfpValueObject) valueObject).setMClass(main.getMClass());
			} else {
				valueObject = (IBfpValueObject) main.getBfpActivityContext()
						.get("queryList", oid);
			}
			// The "allInfo" flag marks a fully loaded record, so a cached entry that was already
			// reloaded here is not loaded again.
			if ((valueObject == null)
					|| (valueObject.getAddInfo() == null)
					|| (valueObject.getAddInfo().get("allInfo") == null)) {
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				// The entity name passed to "findByPrimaryKey" is the activity class code with
				// "VO" appended, e.g. class code "Order" gives "OrderVO".
				param1.setParam(main.getMClass().getCode() + "VO");
				param1.setParamType(String.class);
				paramList.add(param1);
				ServiceParam param2 = new ServiceParam();
				param2.setParam(oid);
				param2.setParamType(String.class);
				paramList.add(param2);
				// If the service throws, valueObject keeps its earlier value. If it returns null,
				// valueObject ends up null, because the flag write then fails and that failure is
				// caught too.
				try {
					valueObject = (IBfpValueObject) main.InvokeCtrlService(
							"findByPrimaryKey", paramList);
					valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				} catch (Exception e) {
				}
			}
			if (valueObject == null) {
				return null;
			}
			if (mailVO != null) {
				// Attaching the mail lets later rendering read its node and timing data.
				valueObject.setAddInfo("bizMail", mailVO);
			}

			// Writes the possibly reloaded record back to the cache, so the next request finds it
			// with the "allInfo" flag set.
			main.getBfpActivityContext().updateItem("queryList", valueObject);
		}
		// Cloning keeps the unread-mail list set below off the cached record.
		try {
			valueObject = null == valueObject ? null
					: (IBfpValueObject) valueObject.clone();
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		// A record without an oid is returned as it is, without unread mails.
		if ((valueObject == null) || (valueObject.getOid() == null))
			return valueObject;
		List paramList = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam(valueObject.getOid());
		p.setParamType(String.class);
		paramList.add(p);
		// Loads the mails still pending for this record; getAllAuditInfoList and the table
		// renderer read them through getCurUnReadMail.
		List unMail = (List) main.InvokeCtrlService(
				"findNnReadWfBizMailBySrcOid", paramList);
		valueObject.setCurUnReadMail(unMail);
		return valueObject;
	}

	/**
	 * Emits the lazy-loading placeholder for the current request.
	 */
	public static String getAllAuditInfoHtml(BfpMain main) throws BfpException {
		return getAllAuditInfoHtml(main, null);
	}

	/**
	 * With a non-empty list the table is rendered at once through the ajax overload, so it is also
	 * written to the response. Otherwise it returns a placeholder div with a loading image; its
	 * script posts back to the same action with operation=getAllAuditInfoHtmlTable and swaps the
	 * reply into the div. The activity code falls back to the current activity when the request
	 * parameter is empty.
	 */
	public static String getAllAuditInfoHtml(BfpMain main, List list)
			throws BfpException {
		if ((list != null) && (list.size() > 0)) {
			return getAllAuditInfoHtmlTable(main, list);
		}
		String activitycode = main.getParameter("activitycode");
		if (StringUtils.isEmpty(activitycode)) {
			activitycode = main.getMActivity().getCode();
		}
		ActionContext ac = ActionContext.getContext();
		RequestMap reqMap = (RequestMap) ac.get("request");
		String acPath = (String) reqMap.get("webwork.request_uri");
		// Takes the action name between the leading slash and ".action": "/OrderMnt.action" gives
		// substring(1, 9), i.e. "OrderMnt". The URI must contain ".action", otherwise indexOf
		// returns -1 and substring throws.
		String action = acPath.substring(1, acPath.indexOf(".action"));
		StringBuilder rs = new StringBuilder("");
		rs.append("<div width=\"100%\" id=\"auditCover\" >")
				.append("<img src=\"images/loading.gif\"/>正在加载审批信息")
				.append("<script type=\"text/javascript\">")
				.append("$.ajax({")
				.append("url:\"" + escapeJs(action)
						+ ".action?operation=getAllAuditInfoHtmlTable&activitycode="
						+ escapeJs(activitycode) + "&oid=" + escapeJs(main.getParameter("oid"))
						+ "\",").append("type:'post',")
				.append("success:function(data){")
				.append("$('#auditCover').html(data);").append("}")
				.append("});").append("</script>").append("</div>");
		return rs.toString();
	}

	/**
	 * Renders with no preset list and writes the result to the response.
	 */
	public static String getAllAuditInfoHtmlTable(BfpMain main)
			throws BfpException {
		return getAllAuditInfoHtmlTable(main, null);
	}

	/**
	 * Resolves the record itself, since no value object is passed.
	 */
	public static String getAllAuditInfoHtmlTable(BfpMain main, List list)
			throws BfpException {
		return getAllAuditInfoHtmlTable(main, list, null);
	}

	/**
	 * Renders in ajax mode, writing the HTML to the response as well as returning it.
	 */
	public static String getAllAuditInfoHtmlTable(BfpMain main, List list,
			IBfpValueObject valueObject) throws BfpException {
		return getAllAuditInfoHtmlTable(main, list, valueObject, true);
	}

	/**
	 * Resolves the record, collects its audits and adds those of a linked voucher. It then writes
	 * one row per audit and one per pending mail, and appends two buttons and a script defining
	 * _showWfProcessInfo and _showAuditImage. When ajax is true the HTML is also written to the
	 * response as GBK text and the action is marked as an ajax event; the string is returned
	 * either way. Returns an empty string when no record can be resolved.
	 */
	public static String getAllAuditInfoHtmlTable(BfpMain main, List list,
			IBfpValueObject valueObject, boolean ajax) throws BfpException {
		StringBuilder rs = new StringBuilder("");
		// Script text is gathered separately and appended after the table; _auditData holds
		// per-row approval points that the row icons look up.
		StringBuilder script = new StringBuilder("<script>var _auditData={};");
		String color = "";
		String img = "";

		if (valueObject == null) {
			valueObject = getValueObject(main);
		}
		if (valueObject == null) {
			valueObject = getCurrentValueObject(main);
		}
		if (valueObject == null) {
			return "";
		}
		String srcOid = valueObject.getOid();
		// The oid is escaped because it is later embedded in JavaScript strings and URLs.
		srcOid = null == srcOid ? "" : escapeJs(srcOid);
		String mClassOid = (valueObject.getMClass() == null) ? ""
				: valueObject.getMClass().getOid();
		String mClassCode = (valueObject.getMClass() == null) ? ""
				: valueObject.getMClass().getCode();
		String srcMClassOid = "";
		String srcVoucherOid = "";
		String tarOid = null;
		boolean isRelation = false;
		// A voucher whose source class oid and source voucher oid both trim to 18 characters is
		// treated as derived from another voucher, and that source voucher's audits are shown
		// before its own.
		if ((valueObject instanceof IVoucherVO)) {
			String smoid = ((IVoucherVO) valueObject).getSrcMClassOid();
			String svoid = ((IVoucherVO) valueObject).getSrcVoucherOid();
			if ((smoid != null) && (svoid != null)
					&& (smoid.trim().length() == 18)
					&& (svoid.trim().length() == 18)) {
				srcVoucherOid = svoid;
				srcMClassOid = smoid;
				isRelation = true;

				tarOid = srcVoucherOid;
			}
		}

		rs.append(
				"<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\">")
				.append("<tr height='30'>")
				.append("<td>")
				.append(
						"<div id=\"auditRecords\" style=\"overflow:auto;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">")
				.append("<table class=\"tal th-b-main\" width=\"100%\">");
		rs
				.append("<thead><tr height='30'>")
				.append(
						"<th height=\"20\" align=\"center\"><span style='width:120px;display:inline-block'>流程节点<span></th>")
				.append(
						"<th height=\"20\" align=\"center\"><span style='width:120px;display:inline-block'>审批人</th>")
				.append(
						"<th height=\"20\" align=\"center\"><span style='width:65px;display:inline-block'>审批结论</th>")
				.append(
						"<th width=\"100%\" height=\"20\" align=\"center\"><span style='width:100px;display:inline-block'>审批说明</th>")
				.append(
						"<th height=\"20\" align=\"center\"><span style='width:120px;display:inline-block'>审批时间</th>")
				.append(
						"<th height=\"20\" align=\"center\"><span style='width:80px;display:inline-block'>标准用时</th>")
				.append(
						"<th height=\"20\" align=\"center\"><span style='width:60px;display:inline-block'>耗时</th>")
				.append(
						"<th height=\"20\" align=\"center\"><span style='width:75px;display:inline-block'>回复</th>")
				.append("</tr></thead>");

		// An explicit list is used as given and is then modified in place when linked audits are
		// added below.
		List<WfAuditVO> auditInfoList = new ArrayList();
		if (list != null) {
			auditInfoList = list;
		} else if (valueObject != null) {
			auditInfoList = getAllAuditInfoList(main, valueObject);
		} else {
			auditInfoList = getAllAuditInfoList(main);
		}

		// find the process of the last audit and the voucher generated from this one
		String processOid = null;
		// For a voucher not derived from another, this looks for one generated from it. It finds
		// the process of the last audit's source mail and takes the first processor node (type 2)
		// that has business functions. It then queries that function's target class for a voucher
		// whose srcVoucherOid is this record's oid.
		if (!isRelation) {
			if ((auditInfoList != null) && (!auditInfoList.isEmpty())) {
				// When the list came from getAllAuditInfoList it is sorted by create time, so this
				// is the newest audit.
				WfAuditVO audit = auditInfoList
						.get(auditInfoList.size() - 1);
				List l = (List) main.InvokeCtrlService("findBySQL",
						"select p.FOID from TWFBIZMAIL mail "
								+ "left join TWFNODE n on n.FOID=mail.FCURNODE "
								+ "left join TWFPROCESS p on p.FOID=n.FWFPROCESS "
								+ "where mail.FOID='"
								+ audit.getSrcBizMailOid() + "'", String.class);
				if ((l != null) && l.size() > 0) {
					// findBySQL returns rows as lists, and the process oid is the first column of
					// the first row. processOid also decides which flowchart script is emitted
					// below.
					processOid = (String) ((List) l.get(0)).get(0);
					List paramList = new ArrayList();
					paramList.add(new ServiceParam("WfProcess", String.class));
					paramList.add(new ServiceParam(processOid, String.class));
					WfProcess process = (WfProcess) main.InvokeCtrlService(
							"findByPrimaryKey", paramList);
					if (process != null) {
						for (Iterator it = process.getNodes().iterator(); it
								.hasNext();) {
							WfNode node = (WfNode) it.next();
							boolean flag = false;
							// Type 2 nodes are cast to WfProcessor, so every node of that type
							// must be one.
							if ((node.getNodeType() == 2)
									&& (((WfProcessor) node).getWfBizFunction() != null)) {
								// only the first business function is looked at
								Iterator it2 = ((WfProcessor) node)
										.getWfBizFunction().iterator();
								// Only the first business function of the first matching node is
								// used, and flag stops the node scan even when the query finds no
								// target voucher.
								if (it2.hasNext()) {
									WfBizFunction wbf = (WfBizFunction) it2
											.next();
									MClass targetMClass = wbf
											.getWfVoucherRelation()
											.getTargetClass();
									String hql = "select oid from "
											+ targetMClass.getCode()
											+ "VO where srcVoucherOid=?";
									paramList = new ArrayList();
									paramList.add(new ServiceParam(hql,
											String.class));
									paramList.add(new ServiceParam(
											new Object[] { valueObject.getOid() },
											Object[].class));
									List r = (List) main.InvokeCtrlService(
											"findByHQL", paramList);
									if ((r != null) && (r.size() > 0)) {
										// When several generated vouchers match, only the first is
										// used.
										tarOid = (String) r.get(0);
									}
									flag = true;
								}
							}
							if (flag) {
								break;
							}
						}
					}
				}
			}
		}

		// Audits of the linked voucher are fetched with a stub that carries only its oid. A
		// derived voucher gets them prepended, so the source history comes first; a generating
		// voucher gets them appended.
		if (!StringUtils.isEmpty(tarOid)) {
			IBfpValueObject tar = new BfpValueObject();
			tar.setOid(tarOid);
			List al = getAllAuditInfoList(main, tar);
			if (auditInfoList == null) {
				auditInfoList = al;
			} else if (isRelation) {
				auditInfoList.addAll(0, al);
			} else {
				auditInfoList.addAll(al);
			}

		}

		if ((auditInfoList != null) && (auditInfoList.size() > 0)) {
			SystemParametersUtil.getInstance().getValue("auditInfo_firmPosition");
			Iterator iterator = auditInfoList.iterator();
			while (iterator.hasNext()) {
				WfAuditVO vo = (WfAuditVO) iterator.next();
				// Each row's cells come from getAuditInfoMap, whose values are already HTML,
				// including "&nbsp;" placeholders.
				Map<String, String> infoMap = getAuditInfoMap(main, vo);
				String points = infoMap.get("审批要点");
				img = "";
				// When approval points exist, an icon opens them in a dialog, and the points are
				// assigned into _auditData under "point_" plus the audit oid. The points text is
				// written into the script as a JavaScript expression, so it must already be a
				// valid literal.
				if (!StringUtils.isEmpty(points)) {
					img = "<img width=\"15px\" height=\"15px\" style=\"margin-right:5px;cursor:hand;vertical-align:middle;\" src=\"images/white/ico06.png\" title=\"审批要点\" "
							+ "onclick=\"showPoints(_auditData['point_"
							+ vo.getOid()
							+ "'],'"
							+ infoMap.get("流程节点") + "--要点',null,'width:800px;height:600px;');\"/>";
					script.append("_auditData['point_").append(vo.getOid())
							.append("']=").append(points).append(";");
				}
				// The colour entry is either empty or a style attribute with a leading space,
				// placed straight into each cell tag.
				color = infoMap.get("颜色");

				rs
						.append("<tr height='30'>")
						.append(
								"<td align=\"center\" class=\"\""
										+ color + ">")
						.append(img + infoMap.get("流程节点")).append("</td>")
						.append(
								"<td align=\"center\" class=\"aNoLink1\""
										+ color + ">").append(
								infoMap.get("审批人")).append("</td>")
						.append(
								"<td align=\"center\" class=\"aNoLink1\""
										+ color + ">").append(
								infoMap.get("审批结论")).append("</td>")
						.append(
								"<td align=\"center\" class=\"aNoLink1 textarea\""
										+ color
										+ " style='word-wrap:break-word;word-break:break-all;'>");

				// Attachments listed in opinionPathList are rendered as clickable icons after the
				// opinion text; without them only the opinion is written.
				if (!StringUtils.isEmpty(infoMap
						.get("opinionPathList"))) {
					rs.append("<p>");
					if ((!StringUtils.isEmpty(infoMap.get("审批说明")))
							&& (!"&nbsp;".equals(infoMap.get("审批说明")))) {
						rs.append(infoMap.get("审批说明")).append("&nbsp;");
					}
					// Entries are comma-separated, each "path:title". The path is resolved against
					// the host URL, and a missing title falls back to the full URL.
					String[] opl = infoMap.get("opinionPathList")
							.split(",");
					String host = ServiceContext._singleton().getHostUrl()
							+ "/";

					for (int i = 0; i < opl.length; i++) {
						String[] sv = opl[i].split(":");
						String src = host + sv[0];
						String ext = null;
						String title = sv.length > 1 ? sv[1] : src;
						ext = FileUtils.getExtension(title);
						ext = ext == null ? "" : ext.toLowerCase();
						// "aac" and "mp4" are played as "m4a". For example "memo.aac" gets ext
						// "m4a" and the player icon, while "scan.png" falls through to the image
						// branch.
						ext = "aac".equalsIgnoreCase(ext) ? "m4a" : "mp4"
								.equalsIgnoreCase(ext) ? "m4a" : ext;
						if ("m4a".equalsIgnoreCase(ext)
								|| "ogg".equalsIgnoreCase(ext)
								|| "wav".equalsIgnoreCase(ext)
								|| "mp3".equalsIgnoreCase(ext)) {
							// 音频
							rs
									.append(
											"<img width=\"12px\" height=\"12px\" style=\"margin-right:5px;cursor:hand;\" src=\"images/lb_03.gif\" title=\""
													+ XSSHelper.escapeXSS(title) + "\" ")
									.append(
											" onclick=\"showPlayerDlg('"
													+ infoMap.get("审批人")
													+ "','"
													+ ext
													+ "','"
													+ src
													+ "',true,'width:424px;height:146px;',null,{title:'审批说明'});\" onerror=\"this.src='images/zhanwei.png'\"/>");

						} else {
							// 图片
							rs
									.append(
											"<img width=\"12px\" height=\"12px\" style=\"margin-right:5px;cursor:hand;\" src=\""
													+ src + "\" title=\""
													+ XSSHelper.escapeXSS(title) + "\" ")
									.append(
											" onclick=\"showImgDlg('"
													+ escapeJs(title)
													+ "','"
													+ src
													+ "',null,'width:800px;height:600px;');\" "
													+ "onerror=\"this.src='images/zhanwei.png'\"/>");
						}
					}

					rs.append("</p>");
				} else {
					rs.append(infoMap.get("审批说明"));
				}
				rs
						.append("</td>")
						.append(
								"<td align=\"center\" class=\"aNoLink1\""
										+ color + ">").append(
								infoMap.get("审批时间")).append("</td>")
						.append(
								"<td align=\"center\" class=\"aNoLink1\""
										+ color + ">").append(
								infoMap.get("标准用时")).append("</td>")
						.append(
								"<td align=\"center\" class=\"aNoLink1\""
										+ color + ">").append(
								infoMap.get("耗时")).append("</td>")
						.append("<td class=\"aNoLink1\"" + color + ">&nbsp;&nbsp;");

				// The reply button needs the creator's staff oid as the reply target. The expand
				// button appears only when "findAuditReplyByAuidtOid" reports true for this audit.
				if ((vo.getCreator() != null) && (vo.getCreator().getStaff() != null)) {
					rs.append("<input type=\"button\" class=\"button1\" value=\"回复\" oid=\""
							+ vo.getOid()
							+ "\" replyed=\""
							+ vo.getCreator().getStaff().getOid()
							+ "\" onclick=\"audit_reply();\" />");
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam(vo.getOid(), String.class);
					spList.add(sp );
					Boolean auditReplyAmounts = (Boolean)main.InvokeCtrlService("findAuditReplyByAuidtOid", spList);
					if(auditReplyAmounts){
						rs.append("<input type=\"button\" class='button1' id=\"extendB_"+vo.getOid()+"\" value=\"展开\" onclick=\"audit_reply_ex();\" style=\"margin-left:6px;\"/>");
					}
				}
				rs.append("</td></tr>");
			}
		}

		// Pending mails become extra rows, and they are reloaded only when the record carries
		// none. With tarOid set they are loaded for the linked voucher; otherwise they are loaded
		// for the record itself, and only when the list is null, so an empty list triggers no
		// query.
		List<WfBizMailVO> curUnReadMail = valueObject
				.getCurUnReadMail();
		if (curUnReadMail == null || curUnReadMail.size() == 0) {
			if (!StringUtils.isEmpty(tarOid)) {
				curUnReadMail = (List) main.InvokeCtrlService(
						"findNnReadWfBizMailBySrcOid", tarOid, String.class);
			} else if (curUnReadMail == null) {
				curUnReadMail = (List) main.InvokeCtrlService(
						"findNnReadWfBizMailBySrcOid", valueObject
								.getOid(), String.class);
			}
		}
		if ((curUnReadMail != null) && (curUnReadMail.size() > 0)) {

			Iterator it = curUnReadMail.iterator();
			while (it.hasNext()) {
				WfBizMailVO mail = (WfBizMailVO) it.next();
				String destNodeName = null;
				if ((mail.getDestNode() != null)
						&& (mail.getDestNode().getParent() != null)
						&& (destNodeName == null)) {
					// A pending mail's destination node overrides processOid, so the flowchart
					// opens the process of the last pending mail that has one.
					processOid = mail.getDestNode().getParent().getOid();
					destNodeName = mail.getDestNode().getName();
				}

				// Pending rows show only the node and the participants; the remaining six of the
				// eight columns are blank.
				destNodeName = destNodeName == null ? "&nbsp;" : destNodeName;
				rs
						.append("<tr height='30'>")
						.append(
								"<td width=\"120\" align=\"center\" class=\"aNoLink1\">"
										+ destNodeName + "</td>")
						.append(
								"<td width=\"120\" align=\"center\" class=\"aNoLink1\">");

				rs.append(getMailParticipator(main, mail));
				rs.append("</td>");

				rs.append("<td class=\"aNoLink1\">&nbsp;</td>")
						.append("<td class=\"aNoLink1\">&nbsp;</td>")
						.append("<td class=\"aNoLink1\">&nbsp;</td>")
						.append("<td class=\"aNoLink1\">&nbsp;</td>")
						.append("<td class=\"aNoLink1\">&nbsp;</td>")

						.append("<td class=\"aNoLink1\">&nbsp;</td>")
						.append("</tr>");
			}

		}

		rs.append("</table></div></td></tr></table>");
		
		// This can be null when the request has no activitycode; the default below applies only
		// when processOid is null, and the reassigned value is also used by _showAuditImage.
		String srcactivitycode = escapeJs(main.getParameter("activitycode"));
		script.append("function _showWfProcessInfo(){");
		// With a known process oid the flowchart URL is built directly. Query separators are
		// written as %26 so the whole inner URL travels as the single url parameter of
		// mainFrame.action.
		if (processOid != null) {

			script
					.append(
							"\t\tvar vArguments = window.frameElement ? window.frameElement : \"\";")
					.append(
							"\t\tvar sFeatures = \"status:no;dialogHeight:620px;dialogwidth:1024px;scroll=no;\";")
					.append(
							" \t\tvar url = \"WfProcessMnt.action?operation=processView%26activitycode=WfProcessMnt%26wfSimulation=true%26srcactivitycode="
									+ srcactivitycode
									+ "%26oid="
									+ processOid
									+ "%26srcOid=" + srcOid + "%26mClassCode="+mClassCode+"\";")
					.append(
							" \t\tvar result = window.showModalDialog(\"mainFrame.action?url=\"+url,vArguments,sFeatures);");
		} else {
			// Without a process oid the script first calls "getWfProcessInfo" on UnhandledTask and
			// splits the reply on commas into process oid, source oid and class code. An empty
			// first field makes it show a message instead of the dialog.
			srcactivitycode = StringUtils.isEmpty(srcactivitycode) ? "WfProcessMnt"
					: srcactivitycode;
			script
					.append(
							"\tvar srcOid = \"" + srcOid + "\";var mClassOid=\"" + mClassOid + "\";var mClassCode=\"" + mClassCode + "\";")
					.append(
							"var srcMClassOid=\"" + srcMClassOid + "\";var srcVoucherOid=\"" + srcVoucherOid + "\";")
					.append(
							"if(!srcOid){showMessageDlg(\"源单据未进入流程，无法查看流程图\");return;};")
					.append(
							"\tresponseEvent(\"UnhandledTask\",null,\"getWfProcessInfo\",\"&srcOid=\"+srcOid+\"&mClassOid=\"+mClassOid+\"&mClassCode=\"+mClassCode+\"&srcMClassOid=\"+srcMClassOid+\"&srcVoucherOid=\"+srcVoucherOid,function(rs){")
					.append("\tif(rs){")
					.append("\t\tvar array = rs.split(\",\");")
					.append(
							"\t\tif(array[0]==\"\"){showMessageDlg(\"源单据未进入流程，无法查看流程图\");return;}")
					.append(
							"\t\tvar vArguments = window.frameElement ? window.frameElement : \"\";")
					.append(
							"\t\tvar sFeatures = \"status:no;dialogHeight:620px;dialogwidth:1024px;scroll=no;\";")
					.append(
							" \t\tvar url = \"WfProcessMnt.action?operation=processView%26activitycode=WfProcessMnt%26wfSimulation=true%26srcactivitycode="
									+ srcactivitycode
									+ "%26oid=\" + array[0] + \"%26srcOid=\" + array[1]+\"%26mClassCode=\" + array[2];")
					.append(
							" \t\tvar result = window.showModalDialog(\"mainFrame.action?url=\"+url,vArguments,sFeatures);")
					.append("\t}});");
		}
		script.append("}");
		
		// Opens the offline approval sheet for this record. When the dialog closes, it reloads the
		// attachments list from the "attachments" iframe or from the current window.
		script
		.append("function _showAuditImage(){")
		.append("var url='" + srcactivitycode+".action?operation=showAuditImage%26activitycode="+srcactivitycode+"%26oid="+srcOid+"';")
		.append("window.showModalDialog('mainFrame.action?url='+url,null,'width:1024px;height:768px;',function(rs){")
		.append("var attachments;if($(\"iframe[name='attachments']\").length){attachments=$(\"iframe[name='attachments']\").get(0).contentWindow.attachments;}else{attachments=window.attachments;}")
		.append("if(attachments){attachments.reload();}")
		.append("});}");
		
		script.append("</script>");

		rs
		.append("<div style=\"text-align:left\"><a name='showWorkFlow' href='#' onclick='_showWfProcessInfo();' class='button' style='width:116px;display:inline-block;text-align:center;margin:0 5px 0 1px;'>查看流程图</a>" +
				"<a name='showAuditImage' href='#' onclick='_showAuditImage();' class='button' style='width:116px;display:inline-block;text-align:center;margin:0 5px 0 1px;'>线下审批表</a>" +
						"</div>");	
		rs.append(script);

		String result = rs.toString();
		// The response is flushed after printing; an IOException while writing is ignored and the
		// string is still returned.
		if (ajax) {
			main.setAjaxEvent(true);
			HttpServletResponse response = main.getResponse();
			response.setHeader("Content-type", "text/html;charset=GBK");
			try {
				response.getWriter().print(result);
				response.flushBuffer();
			} catch (IOException e) {
			}
		}
		return result;
	}

	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9') || c == '_' || c == '-'
					|| c == '.' || c == '/') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", Integer.valueOf(c)));
			}
		}
		return sb.toString();
	}

	/**
	 * Formats one audit as display strings keyed by column label for the HTML table. Opinions are
	 * XSS-escaped, blanks become "&nbsp;" and the colour key holds a style attribute. Node name
	 * and timing come from the attached mail when there is one; otherwise the node name is the
	 * activity's. It also adds the signature keys and, when present, the opinion paths and
	 * approval points, and it rewrites vo's opinion path as a side effect.
	 */
	public static Map<String, String> getAuditInfoMap(BfpMain main, WfAuditVO vo) {
		String handler = "";
		WfBizMailVO mail = (WfBizMailVO) vo.getAddInfo("bizMail");
		String color = "";
		String standardTime = "&nbsp;";
		String handleTime = "&nbsp;";
		String receiveTime = "&nbsp;";
		String destNodeName = "&nbsp;";
		if (mail != null) {
			// Mails flagged overtime (value 1) are highlighted orange.
			if (mail.getOverTime() == 1) {
				color = " style=\"background-color:#FF9900\" ";
			}
			// An empty standard or handling time is shown as "&nbsp;".
			standardTime = StringUtils.isEmpty(mail.getStandardTime()) ? "&nbsp;"
					: mail.getStandardTime();
			handleTime = StringUtils.isEmpty(mail.getHandleTime()) ? "&nbsp;"
					: mail.getHandleTime();
			Date tt = mail.getReceiveTime() == null ? mail.getEncyclicTime()
					: mail.getReceiveTime();
			receiveTime = DateTime.format(tt, "yyyy-MM-dd hh:mm:ss");
			destNodeName = mail.getDestNodeName() == null ? "&nbsp;" : mail
					.getDestNodeName();
		} else if (vo.getActivity() != null) {
			destNodeName = vo.getActivity().getName();
		}
		String opinion = StringUtils.isEmpty(vo.getOpinion()) ? "&nbsp;" : XSSHelper.escapeXSS(vo
				.getOpinion());
		// For a rejection (result 2), the "info" text from getBackInfo about where it was sent
		// back goes on its own line above the opinion.
		Map info = getBackInfo(vo);
		if ((info != null) && (StringUtils.isNotEmpty((String) info.get("info")))) {
			opinion = info.get("info") + "<br>" + opinion;
		}
		SystemParametersUtil spu = SystemParametersUtil.getInstance();
		String firmPosition = spu.getValue("auditInfo_firmPosition");
		// Approver name: the staff name, then the login name in parentheses if it differs, then
		// the firm position in brackets unless the "auditInfo_firmPosition" parameter is exactly
		// "false". Staff "Li", user "li01" and position "Manager" give "Li(li01)[Manager]".
		// Without staff it is the user name; without a creator, "&nbsp;".
		if (vo.getCreator() == null) {
			handler = "&nbsp;";
		} else if (vo.getCreator().getStaff() == null) {
			handler = vo.getCreator().getName();
		} else {
			handler = vo.getCreator().getStaff().getName();
			if (!handler.equals(vo.getCreator().getName())) {
				handler = handler + "("
						+ vo.getCreator().getName() + ")";
			}
			if ((vo.getCreator().getStaff().getFirmPosition() != null)
					&& ((firmPosition == null) || (!"false".equals(firmPosition)))) {
				handler = handler
						+ "["
						+ vo.getCreator().getStaff().getFirmPosition()
								.getName() + "]";
			}
		}
		// For result 5, the audit creator's name moves into the opinion as "<name> 意见: <opinion>".
		// The handler column then shows the mail creator, formatted the same way, or "&nbsp;" when
		// the mail has no creator; with no mail it stays the audit creator. Result 2 rows get a
		// light background.
		if (vo.getResult() == 5) {
			vo.setOpinion(vo.getOpinion());
			opinion = handler + " 意见: " + opinion;
			if (mail != null) {
				if (mail.getCreator() == null) {
					handler = "&nbsp;";
				} else if (mail.getCreator().getStaff() == null) {
					handler = mail.getCreator().getName();
				} else {
					handler = mail.getCreator().getStaff().getName();
					if (!handler.equals(mail.getCreator().getName())) {
						handler = handler + "("
								+ mail.getCreator().getName() + ")";
					}
					if ((mail.getCreator().getStaff().getFirmPosition() != null)
							&& ((firmPosition == null) || (!"false".equals(firmPosition)))) {
						handler = handler
								+ "["
								+ mail.getCreator().getStaff()
										.getFirmPosition().getName() + "]";
					}
				}
			}
		} else if (vo.getResult() == 2) {
			color = " style=\"background-color:#FDF5E6\" ";
		}
		List resultList = null;
		// A failed lookup of the activity's result labels is printed and leaves resultList null,
		// so getResult falls back to the built-in labels.
		try {
			resultList = getAuditResult(main, vo.getActivity());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String result = getResult(resultList, vo.getResult());

		Map<String,String> map = new HashMap<String,String>();
		map.put("流程节点", destNodeName);
		map.put("审批人", handler);
		map.put("审批结论", result);
		map.put("审批说明", opinion);
		map.put("审批时间",
				vo.getCreateTime() == null ? "" : new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss").format(vo.getCreateTime()));
		map.put("标准用时", standardTime);
		map.put("耗时", handleTime);
		map.put("颜色", color);

		// The signature is the staff's stored signature when non-empty, otherwise the handler
		// text.
		String signature = handler;
		if (vo.getCreator() != null && vo.getCreator().getStaff()!=null && StringUtils.isNotEmpty(vo.getCreator().getStaff().getSignature())) {
			signature = vo.getCreator().getStaff().getSignature();
		}
		map.put("signature", signature);//电子签章
		map.put("电子签章", signature);

		// The rewritten path is stored back on vo before getOpinionPathList is read, so the
		// caller's audit object is changed.
		String ops = vo.getOpinionPath();
		if (!StringUtils.isEmpty(ops)) {
			ops = StringUtils.replaceAll(ops, "/", "\\\\");

			vo.setOpinionPath(ops);
			map.put("opinionPathList", StringUtils.kvListToString(vo
					.getOpinionPathList()));
		}
		if (vo.getPoints() != null) {
			map.put("审批要点", vo.getPoints());
		}
		return map;
	}

	/**
	 * Only for rejections (result 2): finds the first workflow mail whose source voucher is this
	 * audit's oid and reports its current node and a participant, preferring the staff name over
	 * the user name. Returns a map whose "info" text is "退回：<node>(<user>)", together with the
	 * node oid, code, name and type and the participants. Returns null for other results, for no
	 * rows, or when the DAO fails (the failure is printed).
	 */
	public static Map getBackInfo(WfAuditVO vo) {
		if (vo.getResult() == 2) {
			try {
				IBfpDao bfpDao = (IBfpDao) BeanFactoryUtil._singleton()
						.getBean("bfpDao");
				// The DAO is given the current login number before querying.
				bfpDao.setLoginNo(ServiceContext._singleton().getLogInNo());
				String sql = "select distinct top 1 n.fnodetype,n.fcode,n.fname,isnull(staff.tname,u.fname),m.FCURNODE from TWFBIZMAIL m left join TWFNODE n on n.foid=m.FCURNODE left join TWFMAILPARTICIPATOR p on p.FWFBIZMAIL=m.foid left join TUSER u on p.entityoid=u.foid left join TSYSCORESTAFF staff on staff.toid=u.fstaff where m.FSRCVOUCHEROID=?";
				List rs = bfpDao.findBySQL(sql, new Object[] { vo
						.getOid() });
				if ((rs == null) || (rs.isEmpty())) {
					return null;
				}
				// Columns in order: node type, node code, node name, participant name, current
				// node oid.
				List row = (List) rs.get(0);
				int type = NumberUtils.getInt(row.get(0));
				String code = (String) row.get(1);
				String node = (String) row.get(2);
				String user = (String) row.get(3);
				String oid = (String) row.get(4);
				String info = new StringBuilder("退回：").append(node).append("(")
						.append(user).append(")").toString();
				Map backInfo = new HashMap();
				backInfo.put("oid", oid);
				backInfo.put("handled", "true");
				backInfo.put("participators", new StringBuilder("[")
						.append(user).append("]").toString());
				backInfo.put("opinion", "");
				backInfo.put("name", node);
				backInfo.put("code", code);
				backInfo.put("nodeType", Integer.valueOf(type));
				backInfo.put("info", info);
				return backInfo;
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same audit formatting as the other overload, but as plain values for non-HTML views: empty
	 * strings instead of "&nbsp;", bare colour codes, the unescaped opinion, and English keys. It
	 * adds the audit oid, the creator's staff as "gestor" and the parsed opinion path list. For
	 * rejections it adds a "backInfo" flag, plus "nextProcessor" when the sent-back node code is
	 * "manpower". The create time must be non-null here, since SimpleDateFormat.format rejects
	 * null.
	 */
	public static Map<String, Object> getAuditInfoMap(WfAuditVO vo, List resultList) {
		String handler = "";
		WfBizMailVO mail = (WfBizMailVO) vo.getAddInfo("bizMail");
		String color = "";
		String standardTime = "";
		String handleTime = "";
		String receiveTime = "";
		String destNodeName = "";
		if (mail != null) {
			if (mail.getOverTime() == 1) {
				color = "#FF9900";
			}
			standardTime = StringUtils.isEmpty(mail.getStandardTime()) ? ""
					: mail.getStandardTime();
			handleTime = StringUtils.isEmpty(mail.getHandleTime()) ? ""
					: mail.getHandleTime();
			Date tt = mail.getReceiveTime() == null ? mail.getEncyclicTime()
					: mail.getReceiveTime();
			receiveTime = DateTime.format(tt, "yyyy-MM-dd hh:mm:ss");
			destNodeName = mail.getDestNodeName() == null ? "" : mail
					.getDestNodeName();
		} else if (vo.getActivity() != null) {
			destNodeName = vo.getActivity().getName();
		}
		String opinion = StringUtils.isEmpty(vo.getOpinion()) ? "" : vo
				.getOpinion();

		SystemParametersUtil spu = SystemParametersUtil.getInstance();
		String firmPosition = spu.getValue("auditInfo_firmPosition");
		if (vo.getCreator() == null) {
			handler = "";
		} else if (vo.getCreator().getStaff() == null) {
			handler = vo.getCreator().getName();
		} else {
			handler = vo.getCreator().getStaff().getName();
			if (!handler.equals(vo.getCreator().getName())) {
				handler = handler + "("
						+ vo.getCreator().getName() + ")";
			}
			if ((vo.getCreator().getStaff().getFirmPosition() != null)
					&& ((firmPosition == null) || (!"false".equals(firmPosition)))) {
				handler = handler
						+ "["
						+ vo.getCreator().getStaff().getFirmPosition()
								.getName() + "]";
			}
		}
		if (vo.getResult() == 5) {
			vo.setOpinion(vo.getOpinion());
			opinion = handler + " 意见: " + opinion;
			if (mail != null) {
				if (mail.getCreator() == null) {
					handler = "";
				} else if (mail.getCreator().getStaff() == null) {
					handler = mail.getCreator().getName();
				} else {
					handler = mail.getCreator().getStaff().getName();
					if (!handler.equals(mail.getCreator().getName())) {
						handler = handler + "("
								+ mail.getCreator().getName() + ")";
					}
					if ((mail.getCreator().getStaff().getFirmPosition() != null)
							&& ((firmPosition == null) || (!"false".equals(firmPosition)))) {
						handler = handler
								+ "["
								+ mail.getCreator().getStaff()
										.getFirmPosition().getName() + "]";
					}
				}
			}
		} else if (vo.getResult() == 2) {
			color = "#FDF5E6";
		}
		// resultList is supplied by the caller instead of being loaded for each audit.
		String result = getResult(resultList, vo.getResult());

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oid", vo.getOid());
		map.put("nodeName", destNodeName);
		map.put("handler", handler);
		map.put("result", result);
		map.put("opinion", opinion);
		map.put("auditTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(vo.getCreateTime()));
		map.put("standardTime", standardTime);
		map.put("handleTime", handleTime);
		map.put("color", color);
		Map info = getBackInfo(vo);
		if (info != null) {
			map.put("backInfo", "不同意退回");
			// The back-info map itself, with its opinion set to "经办", becomes the next processor.
			if ("manpower".equals(info.get("code"))) {
				info.put("opinion", "经办");
				map.put("nextProcessor", info);
			}
		}

		String ops = vo.getOpinionPath();
		if (!StringUtils.isEmpty(ops)) {
			ops = StringUtils.replaceAll(ops, "/", "\\\\");
			vo.setOpinionPath(ops);
			map.put("opinionPathList", vo.getOpinionPathList());
		}
		if ((vo.getCreator() != null) && (vo.getCreator().getStaff() != null)) {
			map.put("gestor", vo.getCreator().getStaff());
		}

		String signature = handler;
		if (vo.getCreator() != null && vo.getCreator().getStaff()!=null && StringUtils.isNotEmpty(vo.getCreator().getStaff().getSignature())) {
			signature = vo.getCreator().getStaff().getSignature();
		}
		map.put("signature", signature);//电子签章
		map.put("电子签章", signature);

		return map;
	}

	/**
	 * Walks a chain of property names, calling each one's public no-argument getter on the
	 * previous result. A null along the way ends the walk with null, and a getter that is missing
	 * or throws yields null too, with the stack trace printed.
	 */
	public static Object getValueByProperty(Object obj, String propertyList) {
		String[] propertys = propertyList.split("\\u002E");
		Object result = obj;
		String[] fields = propertys;
		int length = propertys.length;
		for (int i = 0; i < length; i++) {
			String field = fields[i];
			if (result == null) {
				return result;
			}
			result = getDetailFieldValue(result, field);
		}
		return result;
	}

	private static Object getDetailFieldValue(Object obj, String field) {
		Object valObj = null;
		boolean error = false;
		String methodName = getGetterMethodNameByfield(field);
		if (methodName == null) {
			error = true;
		}
		if (!error) {
			try {
				// getMethod finds public methods only, inherited ones included; the null argument
				// array means no parameters.
				Method method = obj.getClass().getMethod(methodName, null);
				valObj = method.invoke(obj, null);
			} catch (Exception e) {
				e.printStackTrace();
				error = true;
			}
		}
		return valObj;
	}

	/**
	 * Builds "get" plus the field with its first ASCII letter upper-cased by subtracting 32, so
	 * "name" gives "getName" and "Name" also gives "getName". A field starting with any other char
	 * yields just "get", and an empty field throws from charAt.
	 */
	private static String getGetterMethodNameByfield(String field) {
		StringBuilder methodName = new StringBuilder();
		methodName.append("get");
		char firstChar = field.charAt(0);

		if (('A' <= firstChar) && (firstChar <= 'Z'))
			methodName.append(field);
		else if (('a' <= firstChar) && (firstChar <= 'z')) {
			firstChar = (char) (firstChar - ' ');
			methodName.append(firstChar).append(field.substring(1));
		}
		return methodName.toString();
	}

	/**
	 * Drops audits the current user may not see and attaches mail header info to the rest. For
	 * each audit with a source mail it loads that mail's fields by HQL. The audit is kept if it is
	 * public, was created by the current user, or its mail was created by the current user, and is
	 * removed otherwise. Audits with no source mail, or whose mail is not found, stay unchanged.
	 */
	private static void auditInfoFilter(BfpMain main, List<WfAuditVO> auditInfoList)
			throws BfpException {
		if ((auditInfoList != null) && (auditInfoList.size() > 0)) {
			Iterator it = auditInfoList.iterator();
			while (it.hasNext()) {
				WfAuditVO vo = (WfAuditVO) it.next();
				if (vo.getSrcBizMailOid() != null) {
					List paramList = new ArrayList();
					ServiceParam p = null;
					p = new ServiceParam(
							"select mail.oid,mail.activityName,mail.srcOid,mail.receiveTime,mail.status,mail.creator.oid,mail.subject from WfBizMailVO mail where mail.oid=?",
							String.class);

					paramList.add(p);
					p = new ServiceParam(
							new Object[] { vo.getSrcBizMailOid() },
							Object[].class);
					paramList.add(p);
					List mailRows = (List) main.InvokeCtrlService("findByHQL",
							paramList);
					String oid = null;
					if ((mailRows != null) && (mailRows.size() > 0)) {
						// The row array follows the select order: oid, activity name, source oid,
						// receive time, status, creator oid, subject.
						Object[] os = (Object[]) mailRows.get(0);
						WfBizMailVO mail = new WfBizMailVO();
						mail.setOid((String) os[0]);
						mail.setActivityName((String) os[1]);
						mail.setSrcOid((String) os[2]);
						mail.setReceiveTime((Timestamp) os[3]);
						mail.setStatus(((Short) os[4]).shortValue());
						UserVO user = new UserVO();
						user.setOid((String) os[5]);
						mail.setCreator(user);
						mail.setSubject((String) os[6]);

						oid = mail.getCreator().getOid();

						if ((vo.isPublic())
								|| (main.getUser().getOid()
										.equals(vo.getCreator().getOid()))
								|| (main.getUser().getOid().equals(oid))) {
							// The stub mail is expanded by "getWfBizMailHeaderInfo" in
							// "HandledTask" mode and attached as "bizMail" for later formatting.
							paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(mail);
							param.setParamType(WfBizMailVO.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam("HandledTask");
							param.setParamType(String.class);
							paramList.add(param);
							mail = (WfBizMailVO) main.InvokeCtrlService(
									"getWfBizMailHeaderInfo", paramList);
							vo.setAddInfo("bizMail", mail);
						} else {
							// Removing through the iterator avoids a
							// ConcurrentModificationException during the scan.
							it.remove();
						}
					}
				}
			}
		}
	}

	/**
	 * Lists who a pending mail waits on as a comma-separated string. A user participant counts as
	 * its staff when it has one; a role participant expands through findUserByRole into staff
	 * (when a staff oid is present) or bare users. Entries are deduplicated by oid, names get
	 * "[position]" unless the "auditInfo_firmPosition" parameter is "false", and the trailing
	 * comma is cut. Order follows HashSet iteration, so it is unspecified; with no participants
	 * the result is "".
	 */
	public static String getMailParticipator(BfpMain main, WfBizMailVO mail)
			throws BfpException {
		String participator = "";
		Set rs = new HashSet();
		Set participators = mail.getMailParticipators();

		if ((participators != null) && (participators.size() > 0)) {
			for (Iterator pIt = participators.iterator(); pIt.hasNext();) {
				WfMailParticipatorVO pvo = (WfMailParticipatorVO) pIt.next();

				Object vo = pvo.getWfMailParticipator();
				if ((vo instanceof UserVO)) {
					UserVO u = (UserVO) vo;
					rs.add(null == u.getStaff() ? u : u.getStaff());
				} else if ((vo instanceof RoleVO)) {
					Collection c = findUserByRole(main, (RoleVO) vo);
					if ((c != null) && (c.size() > 0)) {
						// The loop's update clause adds row to rs after each body, so every role
						// row is collected.
						Object row;
						for (Iterator it = c.iterator(); it.hasNext(); rs
								.add(row)) {
							List row2 = (List) it.next();

							// Row columns: user oid, user name, staff oid, staff name, position
							// name.
							if (row2.get(2) != null) {
								row = new StaffVO();
								((StaffVO) row).setOid((String) row2.get(2));
								((StaffVO) row).setName((String) row2.get(3));
								if (row2.get(4) != null) {
									FirmPositionVO fp = new FirmPositionVO();
									fp.setName((String) row2.get(4));
									((StaffVO) row).setFirmPosition(fp);
								}
							} else {
								UserVO u = new UserVO();
								u.setOid((String) row2.get(0));
								u.setName((String) row2.get(1));
								row = u;
							}

						}

					}

				}

			}

		}

		if (rs.size() > 0) {
			SystemParametersUtil spu = SystemParametersUtil.getInstance();
			String firmPosition = spu.getValue("auditInfo_firmPosition");
			// rs holds a new object per role row, so a person reached through two roles can appear
			// twice there; this oid set keeps only the first.
			Set set = new HashSet();
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Object o = it.next();
				String oid = ((IBfpValueObject) o).getOid();
				if (set.contains(oid)) {
					continue;
				}
				set.add(oid);
				if ((o instanceof StaffVO)) {
					StaffVO staff = (StaffVO) o;
					if ((staff.getFirmPosition() != null)
							&& ((firmPosition == null) || (!"false"
									.equals(firmPosition)))) {
						participator = participator + staff.getName() + "["
								+ staff.getFirmPosition().getName() + "],";
					} else {
						participator = participator + staff.getName() + ",";
					}
				} else if ((o instanceof UserVO)) {
					participator = participator + ((UserVO) o).getName() + ",";
				}
			}
			if (!StringUtils.isEmpty(participator)) {
				participator = participator.substring(0, participator.length() - 1);
			}

			return participator;
		}

		return participator;
	}

	/**
	 * Same as the BfpMain overload, but role members are read through the given DAO.
	 */
	public static String getMailParticipator(WfBizMailVO mail, IBfpDao dao)
			throws BfpException {

		String participator = "";
		Set rs = new HashSet();
		Set participators = mail.getMailParticipators();

		if ((participators != null) && (participators.size() > 0)) {
			for (Iterator pIt = participators.iterator(); pIt.hasNext();) {
				WfMailParticipatorVO pvo = (WfMailParticipatorVO) pIt.next();

				Object vo = pvo.getWfMailParticipator();
				if ((vo instanceof UserVO)) {
					UserVO u = (UserVO) vo;
					rs.add(null == u.getStaff() ? u : u.getStaff());
				} else if ((vo instanceof RoleVO)) {
					Collection c = findUserByRole((RoleVO) vo, dao);
					if ((c != null) && (c.size() > 0)) {
						Object row;
						for (Iterator it = c.iterator(); it.hasNext(); rs
								.add(row)) {
							List row2 = (List) it.next();

							if (row2.get(2) != null) {
								row = new StaffVO();
								((StaffVO) row).setOid((String) row2.get(2));
								((StaffVO) row).setName((String) row2.get(3));
								if (row2.get(4) != null) {
									FirmPositionVO fp = new FirmPositionVO();
									fp.setName((String) row2.get(4));
									((StaffVO) row).setFirmPosition(fp);
								}
							} else {
								UserVO u = new UserVO();
								u.setOid((String) row2.get(0));
								u.setName((String) row2.get(1));
								row = u;
							}

						}

					}

				}

			}

		}

		if (rs.size() > 0) {
			SystemParametersUtil spu = SystemParametersUtil.getInstance();
			String firmPosition = spu.getValue("auditInfo_firmPosition");
			Set set = new HashSet();
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Object o = it.next();
				String oid = ((IBfpValueObject) o).getOid();
				if (set.contains(oid)) {
					continue;
				}
				set.add(oid);
				if ((o instanceof StaffVO)) {
					StaffVO staff = (StaffVO) o;
					if ((staff.getFirmPosition() != null)
							&& ((firmPosition == null) || (!"false"
									.equals(firmPosition)))) {
						participator = participator + staff.getName() + "["
								+ staff.getFirmPosition().getName() + "],";
					} else {
						participator = participator + staff.getName() + ",";
					}
				} else if ((o instanceof UserVO)) {
					participator = participator + ((UserVO) o).getName() + ",";
				}
			}
			if (!StringUtils.isEmpty(participator)) {
				participator = participator.substring(0, participator.length() - 1);
			}

			return participator;
		}

		return participator;
	}

	/**
	 * Turns a mail's delegation records into audit entries with result 6, skipping records without
	 * recipients. Each entry takes the record's oid, creator and create time. Its opinion is "委托给
	 * " plus the distinct recipient names, then the record's advice appended directly: recipients
	 * Zhang[Mgr] and Wang with advice "urgent" give "委托给 Zhang[Mgr],Wangurgent".
	 */
	private static List findTransmitRecInfoByMails(BfpMain main, WfBizMailVO mail)
			throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mail, WfBizMailVO.class));
		paramList.add(new ServiceParam(Boolean.valueOf(true), boolean.class));
		List ress = new ArrayList();
		List transmitRecs = (List) main.InvokeCtrlService(
				"findTransmitWfBizMailTransmitRec", paramList);
		if ((transmitRecs != null) && (transmitRecs.size() > 0)) {
			SystemParametersUtil spu = SystemParametersUtil.getInstance();
			String firmPosition = spu.getValue("auditInfo_firmPosition");
			for (Iterator recIt = transmitRecs.iterator(); recIt.hasNext();) {
				WfBizMailTransmitRecVO rec = (WfBizMailTransmitRecVO) recIt
						.next();
				if ((rec.getToParticipators() == null)
						|| (rec.getToParticipators().size() == 0))
					continue;
				WfAuditVO audit = new WfAuditVO();
				audit.setOid(rec.getOid());
				audit.setCreator(rec.getCreator());
				audit.setResult((short) 6);
				audit.setCreateTime(rec.getCreateTime());
				String opinion = "委托给 ";
				// Each display name is added once, so a recipient listed twice is named once.
				Set names = new HashSet();

				for (Iterator partIt = rec.getToParticipators().iterator(); partIt
						.hasNext();) {
					WfBizMailTransmitRecPartVO part = (WfBizMailTransmitRecPartVO) partIt
							.next();
					// Recipients are cast to UserVO, so each must be a user or null; null ones are
					// skipped.
					UserVO u = (UserVO) part.getWfMailParticipator();
					if (u == null) {
						continue;
					}
					if (u.getStaff() == null) {
						if (names.contains(u.getName())) {
							continue;
						}
						names.add(u.getName());
						opinion = opinion + u.getName() + ",";
						continue;
					}
					String name = u.getStaff().getName();
					if ((u.getStaff().getFirmPosition() != null)
							&& ((firmPosition == null) || (!"false"
									.equals(firmPosition)))) {
						name = name + "["
								+ u.getStaff().getFirmPosition().getName()
								+ "]";
					}
					if (names.contains(name)) {
						continue;
					}
					names.add(name);
					opinion = opinion + name + ",";

				}

				// When no name was added the prefix is dropped too, leaving only the advice.
				opinion = (opinion.endsWith(",")) ? opinion.substring(0, opinion
						.length() - 1) : "";
				audit.setOpinion(opinion + (rec.getAdvice() == null ? "" : rec.getAdvice()));
				ress.add(audit);
			}

		}

		return ress;
	}

	/**
	 * Lists the users granted the role, joined to their staff and position. Columns are user oid,
	 * user name, staff oid, staff name, position name, which getMailParticipator reads in that
	 * order.
	 */
	private static Collection findUserByRole(BfpMain main, RoleVO role)
			throws BfpException {
		String sql = "select u.foid,u.fname,staff.toid,staff.tname,p.fname from tuser u left join tsyscorestaff staff on u.fstaff=staff.toid left join TORGUNIT p on staff.FFIRMPOSITION=p.FOID left join TPERMISSIONAUTHORIZE per on u.foid=per.entityoid and per.entitymetavalue='UserVO' left join TPERMISSIONAUTHORIZEROLEREL rel on rel.FPERMISSIONAUTHORIZEOID=per.FOID where rel.FROLEOID='"
				+ role.getOid() + "'";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List rs = (List) main
				.InvokeCtrlService("guidefindbysql", paramList);
		return rs;
	}

	/**
	 * Same query as the BfpMain overload, run directly on the DAO.
	 */
	private static Collection findUserByRole(RoleVO role, IBfpDao dao)
			throws BfpException {
		String sql = "select u.foid,u.fname,staff.toid,staff.tname,p.fname from tuser u left join tsyscorestaff staff on u.fstaff=staff.toid left join TORGUNIT p on staff.FFIRMPOSITION=p.FOID left join TPERMISSIONAUTHORIZE per on u.foid=per.entityoid and per.entitymetavalue='UserVO' left join TPERMISSIONAUTHORIZEROLEREL rel on rel.FPERMISSIONAUTHORIZEOID=per.FOID where rel.FROLEOID='"
				+ role.getOid() + "'";

		return dao.findBySQL(sql);
	}

	/**
	 * Loads the result labels defined for the activity; a null activity gives null, which
	 * getResult treats as having no custom labels.
	 */
	private static List getAuditResult(BfpMain main, MActivity activity)
			throws BfpException {
		if (activity != null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(activity.getOid(), String.class);
			paramList.add(param);
			return (List) main.InvokeCtrlService(
					"getResultByActivity", paramList);
		}
		return null;
	}

	/**
	 * Looks up the label whose Node key equals the numeric result as a string, e.g. result 2
	 * matches key "2". With no list, or no non-empty match, it falls back to built-in labels for
	 * codes 1 to 8, and "&nbsp;" for any other code.
	 */
	public static String getResult(List resultList, short resultType) {
		String result = null;
		if ((resultList != null) && (resultList.size() > 0)) {
			for (int i = 0; i < resultList.size(); i++) {
				Node node = (Node) resultList.get(i);
				if (node.getKey().equals(String.valueOf(resultType))) {
					result = node.getValue();
					break;
				}
			}
		}

		if ((StringUtils.isEmpty(result))) {
			switch (resultType) {
			case 1:
				result = "同意";
				break;
			case 2:
				result = "不同意";
				break;
				case 3:
				result = "待处理";
				break;
				case 4:
				result = "其他";
				break;
				case 5:
				result = "加签";
				break;
				case 6:
				result = "委托";
				break;
				case 7:
				result = "转发";
				break;
				case 8:
				result = "抄送";
				break;
				default:
				result = "&nbsp;";
			}
		}
		return result;
	}

	/**
	 * Returns "&nbsp;" without an activity. A list cached under "_resultByActivity" is used first,
	 * and a freshly loaded list is not stored back.
	 */
	public static String getResult(BfpMain main, WfAuditVO vo) throws BfpException {
		if ((vo == null) || (vo.getActivity() == null)) {
			return "&nbsp;";
		}
		List rs = (List) vo.getAddInfo("_resultByActivity");
		if (rs == null) {
			rs = getAuditResult(main, vo.getActivity());
		}
		return getResult(rs, vo.getResult());
	}

	/**
	 * Formats a name from a user, a staff, or any other record's creator. It gives the staff name
	 * with "[position]" unless the parameter is "false", else the user name, else "". Unlike
	 * getAuditInfoMap it never adds the login name.
	 */
	public static String getHandler(IBfpValueObject vo) {
		SystemParametersUtil spu = SystemParametersUtil.getInstance();
		String firmPosition = spu.getValue("auditInfo_firmPosition");
		String handler = "";
		UserVO user = null;
		StaffVO staff = null;
		if ((vo instanceof UserVO)) {
			user = (UserVO) vo;
			staff = user.getStaff();
		} else if ((vo instanceof StaffVO)) {
			staff = (StaffVO) vo;
		} else {
			user = vo.getCreator();

			staff = user == null ? null : user.getStaff();
		}

		if (staff != null) {
			handler = staff.getName();
			if ((staff.getFirmPosition() != null)
					&& ((firmPosition == null) || ((firmPosition != null) && (!"false"
							.equals(firmPosition))))) {
				handler = handler + "[" + staff.getFirmPosition().getName()
						+ "]";
			}
		} else if (user != null) {
			handler = user.getName();
		}
		return handler;
	}

	/**
	 * Converts the "replys" add-info list into ordered maps with "from", "to", "time", "content"
	 * and a combined "reply" text: "<from> 回复 <to> 回复时间：<time>", then CRLF and the content.
	 * Properties are read with OGNL, and a reply that fails is printed and skipped. Returns an
	 * empty list when there are no replies.
	 */
	public static List<Map> getReplys(IBfpValueObject vo) {
		List replys = (List) vo.getAddInfo("replys");

		List rs = new ArrayList();
		if ((replys == null) || (replys.isEmpty())) {
			return rs;
		}
		for (Iterator<IBfpValueObject> it = replys.iterator(); it.hasNext();) {
			IBfpValueObject r = it.next();
			Map m = new LinkedHashMap();
			try {
				m.put("from", getHandler((IBfpValueObject) Ognl.getValue(
						"replyPesron", r)));
				m.put("to", getHandler((IBfpValueObject) Ognl.getValue(
						"replyedPesron", r)));
				m.put("time", HDateTime.format(r.getCreateTime()));
				m.put("content", Ognl.getValue("replyContent", r));

				String str = m.get("from") + " 回复 " + m.get("to") + " 回复时间："
						+ m.get("time") + "\r\n";
				str = str + m.get("content");

				m.put("reply", str);
				rs.add(m);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

}
