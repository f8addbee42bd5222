/*
 * Runs task execution records, which are created from project plan lines. It also maintains their
 * detail collections: execution lines, comments, and attachments hung under each execution line.
 * Action codes arrive through execAction and are mapped to view names by getExecActionResult. That
 * mapping depends on the "fflag" request value, which create and modify store in the activity
 * context. Detail saves and removals validate entries and push progress and file flags back onto
 * the owning records. Backend work goes through InvokeCtrlService with ServiceParam lists, and
 * results are shared with later requests via the activity context key "queryList".
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskCommentVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskExecuteLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskExecuteVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralHdMain;

/**
 * Header/detail controller for task execution, built on GeneralHdMain; most lifecycle and
 * persistence steps run in the superclass, and this class adjusts them around task-specific rules.
 */
public class TaskExecuteMain extends GeneralHdMain implements ITaskExecuteMain {
	/**
	 * The logger is bound to MntMain's class, so its messages appear under that category rather
	 * than under this class.
	 */
	private Logger logger = Logger.getLogger(MntMain.class);

	private List<TaskExecuteVO> taskExecuteList;

	/**
	 * Detail property paths are comma separated; the dotted entry addresses a collection nested
	 * inside each taskExecuteLine rather than one on the header.
	 */
	public String getDetailProperty() {
		return "taskExecuteLine,taskComment,taskExecuteLine.projessFile";
	}

	/**
	 * Runs the superclass setup first, then registers constant data and the "oprValueObject"
	 * property map. This is the same sequence fresh() repeats before its own superclass call.
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
	}

	/**
	 * Handles the extra action codes this controller adds; any other code falls through to the
	 * superclass handler.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		String property = this.getParameter("property");
		if (action.getCode().equals("initial")) {
			this.initial();
		} else if (action.getCode().equals("saveDetail")) {
			IDetailValueObject detailvalueobject = this.getDetailValueObject();
			saveDetail(detailvalueobject);
		} else if (action.getCode().equals("getLastdata")) {
			getLastdata();
		} else if ("isExistExecute".equals(action.getCode())) {
			isExistExecute();
		} else if ("showTaskDetail".equals(action.getCode())) {
			this.showTaskDetail();
		} else if (action.getCode().equals("initDetails")) {
			this.initDetails();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Maps an action code to the name of the view to render; "none" means nothing further is
	 * rendered after the action.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		String property = this.getParameter("property");
		if (action.getCode().equals("save")) {
			PrintWriter wr;
			try {
				wr = this.getResponse().getWriter();
				// After a save, the response carries only a script that closes the browser window,
				// which is why "none" is returned.
				wr.write("<script type='text/javascript'>window.closeWindow();</script>");
				wr.flush();
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return "none";
		}
		if (action.getCode().equals("download"))
			return "none";
		else if (action.getCode().equals("searchInitail")) {
			return "none";
		} else if ("showTaskDetail".equals(action.getCode())) {
			return "showTaskDetail";
		} else if (action.getCode().equals("search")) {
			return "none";
		} else if (action.getCode().equals("initDetails")) {
			return "mntDetailsInitial";
		} else if ("modify".equals(action.getCode())) {
			// "fflag" was copied from the request into the activity context by modify() or
			// create(); the value "1" routes to the comment input view instead of the superclass
			// view.
			String aaflag = (String) this.getBfpActivityContext().get("fflag");
			if (aaflag.equals("1")) {
				return "mntCommentInput";
			} else {
				return super.getExecActionResult(action);
			}
		} else if ("create".equals(action.getCode())) {
			String aaflag = (String) this.getBfpActivityContext().get("fflag");
			if (aaflag.equals("1")) {
				return "mntCommentInput";
			} else {
				return super.getExecActionResult(action);
			}
		} else if (action.getCode().equals("removeDetail")) {
			// Attachment requests go to the reference view before "fflag" is read, so that flag
			// plays no part for them.
			if (property.equals("attachments"))
				return "mntRefenceInitial";
			// Flag "0" shows the editable line view for taskExecuteLine and a read view for other
			// properties. Flag "1" blocks taskExecuteLine edits but allows the rest, flag "2"
			// blocks everything, and any other value gets the default detail view. For example,
			// fflag "1" with property "taskComment" yields "mntDetailInitial".
			String aaflag = (String) this.getBfpActivityContext().get("fflag");
			if (aaflag.equals("0")) {
				String aa = this.getCurrentProperty();
				if (aa.equals("taskExecuteLine")) {
					return "mntDetailInitialtaskExecuteLine";
				}
				return "taskExecuteLineView";
			} else if (aaflag.equals("1")) {
				String aa = this.getCurrentProperty();
				if (aa.equals("taskExecuteLine")) {
					return "mntCannotdoDetailInitial";
				}
				return "mntDetailInitial";
			} else if (aaflag.equals("2")) {
				return "mntCannotdoDetailInitial";
			}
			return "mntDetailInitial";
		} else if ("initialDetail".equals(action.getCode())) {
			// Same flag and property matrix as removeDetail, except that a missing "property"
			// parameter is tolerated here before the attachment test.
			if ((property != null) && (property.equals("attachments")))
				return "mntRefenceInitial";
			String aaflag = (String) this.getBfpActivityContext().get("fflag");
			if (aaflag.equals("0")) {
				String aa = this.getCurrentProperty();
				if (aa.equals("taskExecuteLine")) {
					return "mntDetailInitialtaskExecuteLine";
				}
				return "taskExecuteLineView";
			} else if (aaflag.equals("1")) {
				String aa = this.getCurrentProperty();
				if (aa.equals("taskExecuteLine")) {
					return "mntCannotdoDetailInitial";
				}
				return "mntDetailInitial";
			} else if (aaflag.equals("2")) {
				return "mntCannotdoDetailInitial";
			}
			return "mntDetailInitial";

		}

		else {
			return super.getExecActionResult(action);
		}

	}

	/**
	 * Streams one attachment file to the response. The execution line is located by the "parent"
	 * parameter and the attachment within it by "oid". If either lookup finds nothing, the method
	 * returns without writing any body.
	 */
	public void download() throws BfpException {
		try {
			String oid = this.getParameter("oid");
			String parent = this.getParameter("parent");
			if (oid != null) {
				TaskExecuteVO dataWithAttachmentVO = (TaskExecuteVO) this
						.getValueObject();
				TaskExecuteLineVO planTempalte = null;
				Collection templateLines = dataWithAttachmentVO
						.getTaskExecuteLine();
				if (templateLines != null) {
					Iterator it = templateLines.iterator();
					while (it.hasNext()) {
						IDetailValueObject valueObject = (IDetailValueObject) it
								.next();
						if (valueObject.getOid().equals(parent)) {
							planTempalte = (TaskExecuteLineVO) valueObject;
							break;
						}
					}
				}
				if (planTempalte != null) {
					Collection attachments = (Collection) BfpBeanUtils
							.getValueByProperty(planTempalte, "attachments");
					if (attachments != null) {
						Iterator it = attachments.iterator();
						while (it.hasNext()) {
							AttachmentVO attachmentVO = (AttachmentVO) it
									.next();
							if (attachmentVO.getOid().equals(oid)) {
								HttpServletResponse response = this
										.getResponse();
								// The file name is encoded to GBK bytes and those bytes are
								// re-wrapped as ISO-8859-1, so each byte passes into the header
								// unchanged.
								response
										.setHeader(
												"Content-Disposition",
												"attachment; filename="
														+ new String(
																attachmentVO
																		.getFileName()
																		.getBytes(
																				"GBK"),
																"ISO-8859-1"));
								String srcFile = attachmentVO.getRealName();
								// The 1024-byte heap buffer is reused for every read: flip sets
								// the limit to the bytes just read, the write sends exactly that
								// many, and clear resets it for the next read.
								ByteBuffer buf = ByteBuffer.allocate(1024);
								RandomAccessFile raf = new RandomAccessFile(
										srcFile, "r");
								try {
								FileChannel fc = raf.getChannel();
								while (fc.read(buf) != -1) {
									buf.flip();
									if (buf.hasArray()) {
										response.getOutputStream().write(
												buf.array(), 0, buf.limit());
									}

									buf.clear();
								}
								} finally {
								// Closing in finally releases the file handle even when writing to
								// the response fails partway.
								raf.close();
								}
								// Only the first attachment with a matching oid is sent.
								return;
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// Every failure, including I/O errors, is rethrown as BfpException with the exception
			// itself as its cause.
			throw new BfpException(ex.getMessage(), ex);
		}
	}

	/**
	 * With property "attachments", this builds an HTML strip of the parent execution line's
	 * attachments. Otherwise it prepares the action list, UI, titles and sorted rows for a detail
	 * table. Both paths end with fresh().
	 */
	public void initialDetail() throws BfpException {
		if (this.getParameter("property").equals("attachments")) {
			if (this.getParameter("show") != null)
				this.addInitData("show", true);
			this.addInitData("parent", this.getParameter("parent"));

			// The table opens here and is closed after the loop, so an empty attachment set still
			// yields a well-formed one-cell table.
			StringBuffer attachmentHTML = new StringBuffer(
					"<table name='attachment_table'><tr>");
			Collection attachments = (Collection) BfpBeanUtils
					.getValueByProperty(this.getParentValueObject(),
							"attachments");
			// The parent here is the execution line picked by the "parent" parameter, as resolved
			// in getParentValueObject.
			if (attachments != null && attachments.size() > 0) {
				List list = new ArrayList();
				list.addAll(attachments);
				// Sorting a copy orders attachments by ascending index without reordering the
				// underlying collection; equal indexes keep their original order because
				// Collections.sort is stable.
				Collections.sort(list, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
								.getIndex()) {
							return 1;
						} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
								.getIndex()) {
							return -1;
						}
						return 0;
					}
				});
				Iterator it = list.iterator();
				while (it.hasNext()) {
					AttachmentVO attachmentVO = (AttachmentVO) it.next();
					// The voucher back-reference is set before the status check, so even skipped
					// entries point at their execution line; saveDetail and removeDetail read this
					// voucher.
					attachmentVO.setVoucher((HdVO) this.getParentValueObject());
					// Entries with status 3 are left out, matching the filtering used for detail
					// rows, getLastdata and removeDetail.
					if (attachmentVO.getOprStatus() == 3)
						continue;
					attachmentHTML
							.append("<td width='70' align='center'><a name='")
							.append(attachmentVO.getOid())
							.append("' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"attachment_select('")
							.append(attachmentVO.getOid())
							.append("');\" ondblclick=\"attachment_review('")
							.append(attachmentVO.getOid())
							.append("');\" ><img name='img_").append(
									attachmentVO.getOid()).append(
									"' border=0 src='images\\file.gif'><br>")
							.append(escapeHtml(attachmentVO.getFileName())).append(
									"</a></td>");
				}
			} else {
				// With no attachments, a single red notice cell is emitted instead of file links.
				attachmentHTML.append("<td><span style='color: red'>没有附件信息</span></td>");
			}

			attachmentHTML.append("</tr></table>");
			this.addInitData("attachments", attachmentHTML);
		}

		else {

			long startTime = System.currentTimeMillis();

			MUI mui = this.getCurrentEditMUI(this.getMClass());
			// When the session flag "showDetailData" is true, the action list is sent as null, so
			// the detail view gets no actions.
			if (this.getSession().get("showDetailData") != null
					&& (Boolean) this.getSession().get("showDetailData"))
				this.addInitData("actionList", null);
			else
				this.addInitData("actionList", getMyCurrentMActionList(mui,
						this.getCurrentProperty()));
			this.addInitData("ui", this.getCurrentEditMUI(this
					.getDetailMClass()));
			this.addInitData("detailTableTitle", getDetailTableList());
			// The owner of the current detail collection is resolved from the "property" and
			// "parent" parameters, so nested lines use their own parent rather than the header.
			IHdVO hdVO = this.getParentValueObject();
			if (hdVO != null)
				if (hdVO.getLine(this.getCurrentProperty()) != null) {
					List detailTableData = new ArrayList();
					Collection lines = hdVO.getLine(this.getCurrentProperty());
					// Rows with status 3 are dropped, and the rest are sorted by ascending index;
					// for example, indexes 3, 1, 2 display as 1, 2, 3.
					Iterator it = (lines == null) ? null : lines.iterator();
					while (it != null && it.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) it
								.next();
						if (detailVO.getOprStatus() != 3)
							detailTableData.add(detailVO);
					}
					Collections.sort(detailTableData, new Comparator() {
						public int compare(Object arg0, Object arg1) {
							if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
									.getIndex()) {
								return 1;
							} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
									.getIndex()) {
								return -1;
							}
							return 0;
						}
					});
					this.addInitData("detailTableData", detailTableData);
				}
			// The elapsed time is computed only when info logging is enabled, so the timing costs
			// nothing otherwise.
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info("started at " + startTime + " ended at " + endTime
						+ " total process " + (endTime - startTime) + "ms.");
			}

		}
		// Both branches end by reloading constant data and the property map through the overridden
		// fresh().
		this.fresh();
	}

	// Escapes text for use inside HTML markup
	private static String escapeHtml(String text) {
		// Null passes through unchanged.
		if (text == null)
			return null;
		// Ampersands are replaced first so that the entities produced by later replacements are
		// not escaped again; "a<b" becomes "a&lt;b", whereas replacing "&" last would turn it into
		// "a&amp;lt;b".
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	/**
	 * Chooses the activity actions that apply to a UI and property, setting permission on each one
	 * chosen. A null UI selects general-list actions, and UI type 1 selects maintenance actions.
	 * UI type 2 selects detail actions bound to that same UI, and any other type yields an empty
	 * list.
	 */
	protected List getMyCurrentMActionList(MUI mui, String property) {
		List actionList = new ArrayList();
		List mActivityActionList = this.getMActivity()
				.getMActivityActionList();

		// Sorts the list returned by the activity in place by ascending sequence number, so the
		// chosen actions come out in that order.
		if (mActivityActionList != null)
			Collections.sort(mActivityActionList, new Comparator() {
				public int compare(Object o1, Object o2) {
					if (((MActivityAction) o1).getSeqNo() > ((MActivityAction) o2)
							.getSeqNo()) {
						return 1;
					} else if (((MActivityAction) o1).getSeqNo() == ((MActivityAction) o2)
							.getSeqNo()) {
						return 0;
					} else {
						return -1;
					}
				}
			});

		// Without a UI, only general-list actions qualify.
		if (mui == null) {
			for (int i = 0; mActivityActionList != null
					&& i < mActivityActionList.size(); i++) {
				MActivityAction action = (MActivityAction) mActivityActionList
						.get(i);
				if (action.getMActivityActionCon() == MActivityActionTypeCon.GENERALLIST) {
					action.setPermission(true);
					actionList.add(action);
				}
			}
		} else if (mui.getMUITypeCon() == 1) {
			for (int i = 0; mActivityActionList != null
					&& i < mActivityActionList.size(); i++) {
				MActivityAction action = (MActivityAction) mActivityActionList
						.get(i);
				if (action.getMActivityActionCon() == MActivityActionTypeCon.MAINTENANCE) {

					// With no property, only maintenance actions not bound to a UI item apply.
					// With a property, only actions whose property item's code equals it apply.
					if (property == null) {
						if (action.getMUIItem() == null) {
							action.setPermission(true);
							actionList.add(action);
						}
					} else {
						if (action.getMUIItem() != null) {
							MPropertyItem propertyItem = (MPropertyItem) action
									.getMUIItem();
							if (propertyItem.getMProperty().getCode().equals(
									property)) {
								action.setPermission(true);
								actionList.add(action);
							}
						} // end if (action.getMUIItem() != null)
					} // end else
				} // end if
			} // end for
		} else if (mui.getMUITypeCon() == 2) {
			// Detail actions are matched by comparing the oid of their UI with the oid of the
			// given UI.
			for (int i = 0; mActivityActionList != null
					&& i < mActivityActionList.size(); i++) {
				MActivityAction action = (MActivityAction) mActivityActionList
						.get(i);
				if (action.getMActivityActionCon() == MActivityActionTypeCon.DETAIL) {
					if (action.getMUI() != null) {
						if (action.getMUI().getOid().equals(mui.getOid())) {
							action.setPermission(true);
							actionList.add(action);
						}
					}
				}
			}
		}

		return actionList;

	}

	public void initDetails() throws BfpException {

		String oid = this.getParameter("oid");
		TaskExecuteLineVO taskeLine = this.getTaskExecuteLineby(oid);

		// Copies the header's status onto the selected execution line. A line already at status 1
		// keeps it when the header is at status 2, because only lines not at 1 are raised to 2.
		if (this.getValueObject().getOprStatus() == 1) {
			taskeLine.setOprStatus((short) 1);

		} else if (this.getValueObject().getOprStatus() == 2) {
			if (taskeLine.getOprStatus() != 1)
				taskeLine.setOprStatus((short) 2);
		}
		// The line is placed both in the activity context and in the init data under the same key,
		// so it is available to later requests as well as the current view.
		this.getBfpActivityContext().put("tempObj_TaskExecute", taskeLine);
		addInitData("tempObj_TaskExecute", taskeLine);

	}

	/**
	 * Linear search over the header's execution lines by oid; returns null when no line matches.
	 */
	private TaskExecuteLineVO getTaskExecuteLineby(String oid) {

		TaskExecuteLineVO taskExecuteLine = null;
		TaskExecuteVO taskE = (TaskExecuteVO) this.getValueObject();

		Collection tempExcuteLine = taskE.getTaskExecuteLine();
		Iterator it = tempExcuteLine.iterator();
		while (it.hasNext()) {
			TaskExecuteLineVO Templine = (TaskExecuteLineVO) it.next();

			if (Templine.getOid().equals(oid)) {
				taskExecuteLine = Templine;
				break;
			}

		}
		return taskExecuteLine;
	}

	/**
	 * Reloads the current record through the backend "update" service, marks it for full
	 * information and sets status 2. It then enrolls its company and registers it as the operated
	 * value object. Only the superclass initial() runs here, not this class's extra setup.
	 */
	public void modify() throws BfpException {
		super.initial();
		this.getBfpActivityContext().put("fflag",
				this.getParameter("fflag"));

		long startTime = System.currentTimeMillis();

		IBfpValueObject bfpValueObject = this
				.getCurrentValueObject();
		// Inside a workflow process, the record is first swapped for its workflow version before
		// being sent to the backend.
		if (this.getMActivity().isInProcess())
			bfpValueObject = getRelationMain().getCurrVOWithWF(bfpValueObject);

		// 后台取出
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		bfpValueObject = (IBfpValueObject) this.InvokeCtrlService("update",
				paramList);
		// The "allInfo" flag is set on the object returned by the service, so beforeModify and
		// afterModify both see it.
		bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);

		beforeModify(bfpValueObject);

		bfpValueObject.setOprStatus((short) 2);
		// The company is enrolled, and the company field's component status is set, before the
		// object becomes the operated value object.
		this.enrollCompany(bfpValueObject
				.getCompany());
		enrollComponentStatus("model.oprValueObject.company", true, true);
		this.enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);

		afterModify(bfpValueObject);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + bfpValueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}

	}

	/**
	 * Finds the live execution line with the highest progress and returns its progress, handling
	 * text, description and task status as a comma-terminated string in "returnValue".
	 */
	private void getLastdata() throws BfpException {
		this.setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		TaskExecuteVO taskvo = (TaskExecuteVO) this.getValueObject();
		Collection tempExcuteLine = taskvo.getTaskExecuteLine();
		if (tempExcuteLine != null) {
			Iterator it = tempExcuteLine.iterator();
			BigDecimal progress = new BigDecimal("0.0");
			BigDecimal maxProgress = new BigDecimal("0.0");
			TaskExecuteLineVO highestLine = new TaskExecuteLineVO();
			while (it.hasNext()) {
				TaskExecuteLineVO Templine = (TaskExecuteLineVO) it.next();
				// Status-3 lines are ignored, and the comparison is strict, so among progresses
				// 30, 50, 50 the first 50 line wins. A line with zero or null progress is never
				// chosen.
				if (Templine.getOprStatus() != 3) {
					progress = Templine.getProgress();
					if (progress != null && progress.compareTo(maxProgress) > 0) {
						maxProgress = progress;
						highestLine = Templine;
					}
				}
			}
			// When no line qualified, highestLine is still the freshly constructed one, so its
			// defaults fill the fields. Null fields become empty slots, giving for example
			// "50,,,2,".
			if (highestLine.getProgress() != null)
				sb.append((highestLine.getProgress()).toString()).append(",");
			else
				sb.append(",");
			if (highestLine.getHandleDes() != null)
				sb.append((highestLine.getHandleDes()).toString()).append(",");
			else
				sb.append(",");
			if (highestLine.getDescribe() != null)
				sb.append((highestLine.getDescribe()).toString()).append(",");
			else
				sb.append(",");
			// A task status of -1 is reported as 0.
			if (highestLine.getTaskStatus() != -1) {
				sb.append(String.valueOf(highestLine.getTaskStatus())).append(
						",");
			} else {
				sb.append((Integer.valueOf("0"))).append(",");
			}
			// Nothing is returned when the header has no execution line collection.
			this.addInitData("returnValue", sb.toString());
		}
	}

	/**
	 * Looks up existing execution records for the plan line given by "oid". It replies
	 * "1,<execution oid>" if the first result is non-null, otherwise "0,<plan oid>", and also
	 * stores the whole result list in "queryList".
	 */
	private void isExistExecute() throws BfpException {
		this.setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		String planid = this.getParameter("oid");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(planid);
		param.setParamType(planid.getClass());
		paramList.add(param);
		List taskEparamList = new ArrayList();
		taskEparamList = (List) this.InvokeCtrlService("findTaskExecuteByTaskid",
				paramList);
		if (taskEparamList != null && taskEparamList.size() > 0) {
			TaskExecuteVO dpo = (TaskExecuteVO) taskEparamList.get(0);
			if (dpo != null)
				sb.append(1).append(",").append(dpo.getOid());
			else
				sb.append(0).append(",").append(planid);
		} else {
			sb.append(0).append(",").append(planid);
		}

		this.addInitData("returnValue", sb.toString());
		this.getBfpActivityContext().put("queryList", taskEparamList);

	}

	public List getAllProjectPlanLine() throws BfpException {
		List allProjectPlanLineList = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// The class code of ProjectPlanLineVO is taken from a fresh instance and passed as the
		// single "findAll" argument.
		param
				.setParam(new ProjectPlanLineVO()
						.getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		allProjectPlanLineList = (List) this.InvokeCtrlService("findAll",
				paramList);
		return allProjectPlanLineList;
	}

	@Override
	public void create() throws BfpException {
		this.getBfpActivityContext().put("fflag",
				this.getParameter("fflag"));
		// "fflag" is stored before the superclass create runs, so getExecActionResult can read it
		// afterwards.
		super.create();
		// 取出当前的project,plan,task;
		String curprojectLineid = this.getParameter("taskoid");
		TaskExecuteVO taskvo = (TaskExecuteVO) this.getValueObject();
		// Task, plan and project are derived in a chain: the plan is the line's parent and the
		// project is that plan's project.
		ProjectPlanLineVO plaVO = getTasklineByOid(curprojectLineid);
		taskvo.setTask(plaVO);
		taskvo.setPlan(plaVO.getParent());
		taskvo.setProject((ProjectVO) plaVO.getParent().getProject());
		// 将任务的属性值赋给任务执行
		taskvo.setTask(plaVO);
		// The execution record takes the task line's oid, as search() does for each row it builds.
		taskvo.setOid(plaVO.getOid());
		taskvo.setCurProjess(plaVO.getProgress());// 当前进度等于任务计划的进度
		taskvo.setPlanStartDate(plaVO.getPlanBeginDate()); // 设置任务计划的预计开始时间
		taskvo.setPlanEndDate(plaVO.getPlanEndDate());// 设置任务计划的预计结束时间
		taskvo.setWorkamount(new BigDecimal(plaVO.getDuration()));// 设置任务计划的预计工作量时长
		taskvo.setProjessStatus(plaVO.getProgressStatus());// 设置当前任务计划的进度状态
		taskvo.setRealStartDate(plaVO.getRealBeginDate());// 设置新建任务计划的实际开始时间
		taskvo.setRealEndDate(plaVO.getRealEndDate()); // 设置任务计划的实际结束时间

	}

	private ProjectPlanLineVO getTasklineByOid(String oid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// findByPrimaryKey gets two arguments in order: the class code as a literal string, then
		// the oid.
		param.setParam("ProjectPlanLineVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(oid.getClass());
		paramList.add(param);
		// 根据key（uid）得到属性值
		ProjectPlanLineVO projectplanline = null;
		projectplanline = (ProjectPlanLineVO) this.InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return projectplanline;
	}

	/**
	 * Constant data and the property map are set up again before the superclass refresh runs.
	 */
	@Override
	public void fresh() throws BfpException {
		/* [1]设置常量MClass */
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		super.fresh();
	}

	@Override
	protected IDetailValueObject createNewDetailValueObject()
			throws BfpException {
		// A new execution line starts from the header's current progress, or from 0.0 when none is
		// set; for a header at 40, the new line starts at 40.
		IDetailValueObject vo = super.createNewDetailValueObject();
		if (vo instanceof TaskExecuteLineVO) {
			TaskExecuteVO tvo = (TaskExecuteVO) this.getValueObject();
			if (tvo.getCurProjess() != null)
				((TaskExecuteLineVO) vo).setProgress(tvo.getCurProjess());
			else
				((TaskExecuteLineVO) vo)
						.setProgress(new BigDecimal("0.0"));
		}
		return vo;
	}

	/**
	 * Validates execution lines and comments before they are stored and propagates their effects.
	 * A status-1 execution line becomes the header's current progress and status. Saving an
	 * attachment marks its execution line as having a file.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		String property = this.getParameter("property");
		if (detailValueObject != null
				&& detailValueObject instanceof TaskExecuteLineVO) {

			TaskExecuteLineVO vo = (TaskExecuteLineVO) detailValueObject;
			// Registration time, registrant and completed work amount are required. The work
			// amount must be zero or more; BigDecimal.compareTo returns only -1, 0 or 1, so the
			// equality tests here are exact.
			if (vo.getRegTime() == null || vo.getRegTime().toString() == "")
				throw new BfpException("登记日期不能为空！");
			if (vo.getRegPerson() == null || vo.getRegPerson().toString() == "")
				throw new BfpException("登记人不能为空！");
			if (vo.getWorkAmount() == null || vo.getWorkAmount().toString() == "")
				throw new BfpException("完成工作量不能为空！");
			if (vo.getWorkAmount().compareTo(BigDecimal.valueOf(0)) == -1)
				throw new BfpException("完成工作量不能为负数！");
			BigDecimal process = vo.getProgress();
			if (process == null)
				throw new BfpException("完成进度不能为空！");
			// Progress must lie between 0 and 100 inclusive: 100 passes, while 100.5 or -1 throws.
			// compareTo ignores scale, so 100.0 and 100 compare equal.
			if (process.compareTo(BigDecimal.valueOf(100.0)) == 1)
				throw new BfpException("完成进度超出100%！");

			if (process.compareTo(BigDecimal.valueOf(0)) == -1)
				throw new BfpException("完成进度不能为负数！");
			short oprStatus = vo.getOprStatus();
			// Only a line with status 1 updates the header, and it also returns "fprogress" for
			// the page.
			if (oprStatus == 1) {
				// 更新任务执行的进度
				TaskExecuteVO tvo = (TaskExecuteVO) this.getValueObject();

				tvo.setCurProjess(vo.getProgress());
				tvo.setProjessStatus(vo.getTaskStatus());
				this.addInitData("fprogress", vo.getProgress().toString());
			}
			super.saveDetail(detailValueObject);
		} else if (detailValueObject instanceof IAttachmentVO) {
			super.saveDetail(detailValueObject);
			TaskExecuteLineVO telvo = (TaskExecuteLineVO) BfpBeanUtils
					.getValueByProperty(detailValueObject, "voucher");
			if (!telvo.isFile())
				telvo.setFile(true);
			if (telvo.getOprStatus() != 1)
				telvo.setOprStatus((short) 2);
		} else if (detailValueObject instanceof TaskCommentVO) {
			// A comment requires both a commenter and a date before it is stored.
			TaskCommentVO cvo = (TaskCommentVO) detailValueObject;
			if (cvo.getCommentPerson() == null
					|| cvo.getCommentPerson().toString() == "")
				throw new BfpException("评论人不能为空！");
			if (cvo.getCommentDate() == null
					|| cvo.getCommentDate().toString() == "")
				throw new BfpException("评论日期不能为空！");
			super.saveDetail(detailValueObject);
		} else {
			super.saveDetail(detailValueObject);
		}
	}

	private TaskExecuteLineVO getParentTask(String oid) {
		TaskExecuteLineVO planTempalte = null;
		IHdVO hdVO = (IHdVO) this.getValueObject();
		// Searches only the header's "taskExecuteLine" collection; returns null if the oid is
		// absent.
		Collection lines = hdVO.getLine("taskExecuteLine");
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				if (valueObject.getOid().equals(oid)) {
					planTempalte = (TaskExecuteLineVO) valueObject;
					break;
				}
			}
		}
		return planTempalte;
	}

	/**
	 * Resolves the record that owns the current detail collection from the "property" and "parent"
	 * request parameters. For attachments, this is the execution line named by "parent". Otherwise
	 * it walks the dotted property path from the header.
	 */
	public IHdVO getParentValueObject() {
		Object valueObject = (IHdVO) this
				.getValueObject();
		String property = this.getParameter("property");
		if ((property != null) && (property.equals("attachments"))) {
			TaskExecuteLineVO paentData = this.getParentTask(this
					.getParameter("parent"));
			valueObject = paentData;
		}

		else {
			// All segments but the last are walked. For "taskExecuteLine.projessFile" with parent
			// "L1", the execution line with oid "L1" is returned. A single-segment property such
			// as "taskComment" leaves the header itself.
			String propertys[] = StringUtils.split(property, ".");
			if (propertys != null) {
				String parents[] = StringUtils.split(this
						.getParameter("parent"), ".");
				// The walk stops as soon as a step yields null, which happens when a collection is
				// missing or no detail matches.
				for (int i = 0; valueObject != null && i < propertys.length - 1; i++) {
					Collection details = ((IHdVO) valueObject)
							.getLine(propertys[i]);
					if (details == null) {
						valueObject = null;
					} else {
						if (parents != null) {
							IHdVO temp = null;
							Iterator it = details.iterator();
							while (it.hasNext()) {
								IDetailValueObject detailVO = (IDetailValueObject) it
										.next();
								// When fewer parent oids than path levels are given, the first
								// detail at that level is taken; the same happens when no parent
								// parameter exists at all.
								if (parents.length <= i) {
									temp = detailVO;
									break;
								} else if (detailVO.getOid()
										.equals(parents[i])) {
									temp = detailVO;
									break;
								}
							}
							valueObject = temp;
						} else {
							valueObject = (IDetailValueObject) details
									.iterator().next();
						}
					}
				}
			}
		}
		return (IHdVO) valueObject;
	}

	@Override
	public void removeDetail() throws BfpException {

		// For an attachment, the execution line's file flag is cleared when this attachment is its
		// last live one. In every case the superclass then performs the removal.
		IDetailValueObject curDetail = this.getCurrentDetailValueObject();
		if (curDetail instanceof AttachmentVO) {
			AttachmentVO pfvo = (AttachmentVO) curDetail;
			TaskExecuteLineVO telvo = (TaskExecuteLineVO) pfvo.getVoucher();
			TaskExecuteVO tevo = (TaskExecuteVO) this.getValueObject();
			Collection lines = tevo.getTaskExecuteLine();
			Iterator it = lines.iterator();
			List list = new ArrayList();
			// Counts the attachments on the voucher line that are not at status 3, so it counts
			// those still live before this removal.
			Collection tasks = (Collection) BfpBeanUtils.getValueByProperty(
					telvo, "attachments");
			if (tasks != null && tasks.size() > 0) {

				Iterator iter = tasks.iterator();
				while (iter.hasNext()) {
					BfpValueObject valueObejct = (BfpValueObject) iter.next();
					if (valueObejct.getOprStatus() != 3) {
						list.add(valueObejct);
					}
				}

			}
			// Only with exactly one live attachment, the one being removed, is the matching line
			// in the header searched and its file flag cleared. With two live attachments the flag
			// stays set.
			while (list.size() == 1 && it.hasNext()) {
				TaskExecuteLineVO elvo = (TaskExecuteLineVO) it.next();
				if (elvo.getOid().equals(telvo.getOid())) {
					// A line whose flag changes is raised to status 2 unless it is already at
					// status 1, as in saveDetail.
					if (elvo.isFile()) {
						elvo.setFile(false);
						if (elvo.getOprStatus() != 1)
							elvo.setOprStatus((short) 2);
					}
					break;
				}
			}
			super.removeDetail();
		} else {
			super.removeDetail();
		}

	}

	@Override
	public void taskExecuteLine_attack() throws BfpException {
	}

	/**
	 * Prepares the query page: installs the activity's scheme, and refreshes custom conditions on
	 * every scheme. It builds the scheme chooser list, runs the default scheme when it auto-shows,
	 * and supplies the table title.
	 */
	public void searchInitail() throws BfpException {

		long startTime = System.currentTimeMillis();

		MActivity activity = this.getMActivity();
		this.getQueryMain().setCurrentScheme(activity.getMQueryScheme());
		List list = this.getQueryMain().getQuerySchemeList();
		List conditions = this.getCustomQuerySchemaConditions();
		// Old custom conditions are removed before the current ones are appended, so repeated
		// calls do not pile up duplicates. The same condition objects are added to every scheme.
		for (int i = 0; list != null && i < list.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) list.get(i);
			if (queryScheme.getMQueryConditionList() != null) {
				Iterator it = queryScheme.getMQueryConditionList().iterator();
				while (it.hasNext()) {
					MQueryCondition condition = (MQueryCondition) it.next();
					if (condition.isCustom()) {
						it.remove();
					}
				}
			}
			for (int j = 0; (conditions != null) && (j < conditions.size()); j++) {
				if (queryScheme.getMQueryConditionList() == null)
					queryScheme.setMQueryConditionList(new ArrayList());
				MQueryCondition condition = (MQueryCondition) conditions.get(j);
				condition.setCustom(true);
				queryScheme.getMQueryConditionList().add(condition);
			}
		}

		List schemalist = new ArrayList();
		// Unless the activity is limited to its own scheme, every scheme except prompt schemes is
		// offered. When limited, only the activity's scheme is listed.
		if (activity.isUseOnlyQS() == false) {
			for (int i = 0; i < list.size(); i++) {
				MQueryScheme mQueryScheme = (MQueryScheme) list.get(i);

				if (mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT) {
					Node
							node = new Node(mQueryScheme.getOid(), mQueryScheme
									.getName());
					schemalist.add(node);
				}
			}
		} else {
			Node node = new Node(activity.getMQueryScheme().getOid(), activity
					.getMQueryScheme().getName());
			schemalist.add(node);
		}
		this.addInitData("querySchema", schemalist);

		MQueryScheme queryScheme = activity.getMQueryScheme();
		// The activity's scheme gets the same remove-then-append treatment before find runs, so
		// the query uses the current custom conditions.
		if (queryScheme != null && queryScheme.isAutoShow()) {
			if (queryScheme.getMQueryConditionList() != null) {
				Iterator it = queryScheme.getMQueryConditionList().iterator();
				while (it.hasNext()) {
					MQueryCondition condition = (MQueryCondition) it.next();
					if (condition.isCustom()) {
						it.remove();
					}
				}
			}
			for (int i = 0; (conditions != null) && (i < conditions.size()); i++) {
				if (queryScheme.getMQueryConditionList() == null)
					queryScheme.setMQueryConditionList(new ArrayList());
				MQueryCondition condition = (MQueryCondition) conditions.get(i);
				condition.setCustom(true);
				queryScheme.getMQueryConditionList().add(condition);
			}
			this.find(queryScheme);
		}
		this.addInitData("tableTitle", this.getTableTitle(queryScheme));
	}

	/**
	 * Runs a free-text search for plan lines and turns each hit into an unsaved execution record,
	 * with the same field mapping as create. The results go to "queryList" and "valueObjectList".
	 */
	public void search() throws BfpException {
		this.setUiEvent(true);
		String strConditionge = this.getParameter("condition");

		if (strConditionge != null && !strConditionge.equals("")) {
			try {
				// Re-decodes the parameter by taking its ISO-8859-1 bytes as GBK text. If the
				// encoding is unsupported, the raw parameter is kept.
				strConditionge = new String(strConditionge.getBytes("iso-8859-1"), "GBK");
			} catch (UnsupportedEncodingException unEncodeEx) {
				strConditionge = this.getParameter("condition");
			}
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param = new ServiceParam();
		param.setParam(strConditionge);
		param.setParamType(strConditionge.getClass());
		paramList.add(param);
		List projectplanlineList = new ArrayList();
		projectplanlineList = (List) this
				.InvokeCtrlService("findbySearchCondition", paramList);
		List newist = new ArrayList();
		for (int i = 0; i < projectplanlineList.size(); i++) {
			ProjectPlanLineVO plaVO = (ProjectPlanLineVO) projectplanlineList
					.get(i);
			TaskExecuteVO newtevo = new TaskExecuteVO();
			newtevo.setPlan(plaVO.getParent());
			newtevo.setProject((ProjectVO) plaVO.getParent().getProject());
			newtevo.setTask(plaVO);
			newtevo.setOid(plaVO.getOid());
			// Unlike create(), a missing plan progress is replaced here by 0.0.
			if (plaVO.getProgress() != null)
				newtevo.setCurProjess(plaVO.getProgress());
			else
				newtevo.setCurProjess(new BigDecimal("0.0"));
			newtevo.setPlanStartDate(plaVO.getPlanBeginDate());
			newtevo.setPlanEndDate(plaVO.getPlanEndDate());
			newtevo.setWorkamount(new BigDecimal(plaVO.getDuration()));
			newtevo.setProjessStatus(plaVO.getProgressStatus());
			newtevo.setRealStartDate(plaVO.getRealBeginDate());
			newtevo.setRealEndDate(plaVO.getRealEndDate());
			// Inserting at index i appends, because i always equals the list's current size.
			newist.add(i, newtevo);
		}
		this.getBfpActivityContext().put("queryList", newist);
		this.addInitData("valueObjectList", newist);
	}

	/**
	 * Loads the plan line named by "oid" and exposes it as the operated value object for the
	 * "showTaskDetail" view.
	 */
	private void showTaskDetail() throws BfpException {

		String planid = this.getParameter("oid");
		IBfpValueObject valueObject = null;
		valueObject = this.getTasklineByOid(planid);
		this.addInitData("oprValueObject", valueObject);
	}

	@Override
	public void initData(MAction action) throws BfpException {
		String planid = this.getParameter("oid");
		// When an "oid" is given, existing execution records for that plan line are placed in
		// "queryList" before the superclass initialisation runs.
		if (planid != null) {
			List aparamList = new ArrayList();
			ServiceParam aparam = new ServiceParam();
			aparam.setParam(planid);
			aparam.setParamType(planid.getClass());
			aparamList.add(aparam);
			List taskEparamList = new ArrayList();
			taskEparamList = (List) this.InvokeCtrlService(
					"findTaskExecuteByTaskid", aparamList);
			this.getBfpActivityContext().put("queryList", taskEparamList);
		}
		super.initData(action);
	}

}
