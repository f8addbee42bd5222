/*
 * Maintains a per-user tree of mail accounts and their mailboxes, together with the mail list
 * shown for the selected node. All state lives in one activity context keyed by login number.
 * "treeData" holds the account and box nodes, "queryList" holds the rows shown, and "MailType"
 * records the kind of node last clicked: "1" for an account, "2" for the inbox, "3" for the
 * sendbox and "4" for the delbox. initial loads the tree, and clickNode sets MailType and
 * queryList. fresh, initData and getActivityActionList then read those values back to build the
 * table columns and the action buttons. Fetching, receiving and saving mail, and creating
 * accounts, go through named control services.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_mail.main;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class MailAccountMntMain extends TreeBasicDataMain implements
		IMailAccountMntMain {

	/**
	 * Holds the request's "oid" parameter; it is set on each execute and stays "" until the first
	 * one.
	 */
	private String oid = "";

	/**
	 * @return Returns the oid.
	 */
	public String getOid() {
		return oid;
	}

	/**
	 * @param oid
	 *            The oid to set.
	 */
	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * execute
	 * 
	 * @return String
	 * @throws Exception
	 */
	public String execute() throws Exception {
		// The parameter is read before the base execute runs, so the action dispatched from it
		// already sees the value.
		this.oid = this.getParameter("oid");
		return super.execute();
	}

	/**
	 * Builds treeData from the top layer, then appends only the direct children of nodes whose
	 * struId has four characters, one level down. queryList and valueObjectList keep just the top
	 * layer.
	 */
	public void initial() throws BfpException {
		MActivity activity = this.getMActivity();
		/** 本节点的本层的节点信息 **/
		List list = findNextLayer("");
		this.getBfpActivityContext().put("treeData", this.getListClone(list));
		// 如果treeData中有子节点的，继续加载，知道最后一级
		for (int i = 0; list != null && i < list.size(); i++) {
			MailAccountVO accountVO = (MailAccountVO) list.get(i);

			if (accountVO.getStruId() != null
					&& accountVO.getStruId().length() == 4) {
				List treeList = findNextLayer(accountVO.getStruId());
				for (int j = 0; treeList != null && j < treeList.size(); j++) {
					this.getBfpActivityContext().addItem("treeData",
							treeList.get(j));
				}
			}
		}

		/**
		 * 组装信息列表
		 */
		this.getBfpActivityContext().put("queryList", list);

		// This runs after the loop so that the tree widgets include the appended child nodes.
		List treeDatas = this.getTreeDatas((List) this.getBfpActivityContext()
				.get("treeData"));
		this.getBfpActivityContext().put("structId", "");
		this.addInitData("treeDatas", treeDatas);

		// 按照treeDatas的编号进行排序
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((TreeData) o1).getId().compareTo(((TreeData) o2).getId());
			}
		});

		this.addInitData("tableTitle", this.getTableTitle(activity
				.getMQueryScheme()));

		this.addInitData("valueObjectList", list);

	}

	/**
	 * The action buttons are chosen from the MailType current at this point, so clickNode has to
	 * run before initData to change them.
	 */
	public void initData(MAction action) throws BfpException {
		super.initData(action);
		this.addInitData("actionList", this.getActivityActionList());
	}

	/**
	 * Sets MailType and queryList for the node named by the "struId" parameter. A missing
	 * parameter lists all accounts, and a four-character struId lists only that account. Any
	 * longer struId is treated as a box and loads its mails. A box struId must match a node,
	 * because its code is read without a null check.
	 */
	public void clickNode() throws BfpException {

		String struId = getParameter("struId");

		if (struId == null) {// 初始化
			List list = this.findNextLayer("");
			this.getBfpActivityContext().put("queryList", list);
			this.getBfpActivityContext().put("MailType", "1");
		} else if (struId.length() == 4) {// 用户节点
			List list = this.findNextLayer("");
			this.getBfpActivityContext().put("queryList", list);
			Iterator it;
			if (list != null) {
				it = list.iterator();
				while (it.hasNext()) {
					ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) it.next();
					// Removing through the iterator filters the list in place without a
					// ConcurrentModificationException. It leaves at most the one account whose
					// struId equals the clicked id.
					if (!simpleTreeVO.getStruId().equals(struId)) {
						it.remove();
					}
				}
			}

			this.getBfpActivityContext().put("MailType", "1");
		} else {
			MailAccountVO mailAccountVO = (MailAccountVO) getValueObjectByStruId(struId);

			/** 添加"MailType"的判读 **/
			if (mailAccountVO.getCode().indexOf("receiveBox") > -1) {// 收件箱
				this.getBfpActivityContext().put("MailType", "2");
			} else if (mailAccountVO.getCode().indexOf("sendBox") > -1) {// 发件箱
				this.getBfpActivityContext().put("MailType", "3");
			} else if (mailAccountVO.getCode().indexOf("delBox") > -1) {// 垃圾箱
				this.getBfpActivityContext().put("MailType", "4");
			}

			MailAccountVO parentAcount = (MailAccountVO) getValueObjectByStruId(struId);
			this.setUpMailTable(parentAcount);
		}
	}

	/**
	 * Rebuilds the view from context state and sets the query scheme's columns first. For MailType
	 * "2", "3" or "4", the mail columns are added afterwards under the same "tableTitle" key. For
	 * "1" or null, only the scheme columns are added.
	 */
	public void fresh() throws BfpException {
		MActivity activity = this.getMActivity();
		this.getQueryMain()
				.setCurrentScheme(activity.getMQueryScheme());

		this.addInitData("tableTitle", this.getTableTitle(activity
				.getMQueryScheme()));
		this.addInitData("valueObjectList", this.getBfpActivityContext().get(
				"queryList"));
		List list = this.getTreeDatas(this.sortTreeDatas((List) this
				.getBfpActivityContext().get("treeData")));
		this.addInitData("treeDatas", list);
		// 按照treeDatas的编号进行排序
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((TreeData) o1).getId().compareTo(((TreeData) o2).getId());
			}
		});
		String mailType = (String) this.getBfpActivityContext().get("MailType");// 邮件类型
		if (mailType != null) {
			if (mailType.equals("2")) {// 收件箱Table
				this.setUpMailsTableTitle("2");
			} else if (mailType.equals("3")) {// 发件箱Table
				this.setUpMailsTableTitle("3");
			} else if (mailType.equals("4")) {// 垃圾箱Table
				this.setUpMailsTableTitle("4");
			}
		}
	}

	/**
	 * Stamps the current user's oid on the account before saving. OprStatus 1 takes the
	 * account-creation service path; any other status goes through the base save and refreshes the
	 * matching treeData item. The argument is returned in both branches, not the service result.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {

		((MailAccountVO) bfpValueObject).setUser(this.getUser().getOid());

		if (bfpValueObject.getOprStatus() == 1) {
			String struId = ((ISimpleTreeVO) bfpValueObject).getStruId();
			// For a new account, a struId of four or more characters, such as one carried over
			// from the selected node, is blanked before the service call. The struId must not be
			// null here.
			if (struId.length() >= 4) {
				((ISimpleTreeVO) bfpValueObject).setStruId("");
			}

			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bfpValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			List list = (List) this.InvokeCtrlService("createMailAccount",
					paramList);
			// Every returned node is appended to treeData. A four-character node replaces
			// queryList with a one-element list, so when several are returned the last one wins.
			for (int i = 0; i < list.size(); i++) {
				if (((ISimpleTreeVO) list.get(i)).getStruId().length() == 4) {
					List queryList = new ArrayList();
					queryList.add(list.get(i));
					getBfpActivityContext().put("queryList", queryList);
				}
				this.getBfpActivityContext().addItem("treeData", list.get(i));
			}

			return bfpValueObject;
		}

		IBfpValueObject valueObject = super.save(bfpValueObject);
		this.getBfpActivityContext().updateItem("treeData",
				valueObject);
		return bfpValueObject;
	}

	/**
	 * Fetches new mail for the account that owns the clicked node. A box struId is cut to its
	 * first four characters, the account's id, and one of four characters or fewer is used as is.
	 * The attachment directory is passed to the service through the account's add-info. Fetched
	 * mails are appended to an existing queryList or become it.
	 */
	public void receiveMail() throws BfpException {
		String struId = getParameter("struId");
		struId = struId.length() > 4 ? struId.substring(0, 4) : struId;
		MailAccountVO mailAccountVO = (MailAccountVO) this
				.getValueObjectByStruId(struId);
		mailAccountVO.setAddInfo("FilesDirPath", this.getFilesDirPath());
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mailAccountVO);
		param.setParamType(MailAccountVO.class);
		paramList.add(param);

		List mailList = (List) this.InvokeCtrlService("receiveMails", paramList);
		List queryList = (List) this.getBfpActivityContext().get("queryList");
		if (queryList != null) {
			queryList.addAll(mailList);
		} else {
			this.getBfpActivityContext().put("queryList", mailList);
		}
	}

	/**
	 * 获取动作列表
	 * 
	 * @return
	 */
	protected List getActivityActionList() {
		List activityActionList = new ArrayList();

		if (this.getBfpActivityContext().get("MailType") == null
				|| this.getBfpActivityContext().get("MailType").equals("1")) {
			// 帐户结点动作
			MActivityAction activityAction = new MActivityAction();
			activityAction.setPermission(true);
			MAction action = new MAction();
			action.setCode("createAccount");
			action.setName("增加帐户");
			activityAction.setMAction(action);
			activityActionList.add(activityAction);

			activityAction = new MActivityAction();
			activityAction.setPermission(true);
			action = new MAction();
			action.setCode("modifyAccount");
			action.setName("修改帐户");
			activityAction.setMAction(action);
			activityActionList.add(activityAction);

			activityAction = new MActivityAction();
			activityAction.setPermission(true);
			action = new MAction();
			action.setCode("removeAccount");
			action.setName("删除帐户");
			activityAction.setMAction(action);
			activityActionList.add(activityAction);
		} else {
			if (this.getBfpActivityContext().get("MailType").equals("2")) {
				// 收件箱动作
				MActivityAction activityAction = new MActivityAction();
				activityAction.setPermission(true);
				MAction action = new MAction();
				action.setCode("receiveMail");
				action.setName("收取");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);

				activityAction = new MActivityAction();
				activityAction.setPermission(true);
				action = new MAction();
				action.setCode("queryMail");
				action.setName("查看");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);

				activityAction = new MActivityAction();
				activityAction.setPermission(true);
				action = new MAction();
				action.setCode("writeMail");
				action.setName("撰写");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);

				activityAction = new MActivityAction();
				activityAction.setPermission(true);
				action = new MAction();
				action.setCode("replyMail");
				action.setName("回复");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);

				activityAction = new MActivityAction();
				activityAction.setPermission(true);
				action = new MAction();
				action.setCode("removeMail");
				action.setName("删除");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);

			} else if (this.getBfpActivityContext().get("MailType").equals("3")) {
				// 发件箱动作
				MActivityAction activityAction = new MActivityAction();
				activityAction.setPermission(true);
				MAction action = new MAction();
				action.setCode("writeMail");
				action.setName("撰写");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);

				activityAction = new MActivityAction();
				activityAction.setPermission(true);
				action = new MAction();
				action.setCode("removeMail");
				action.setName("删除");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);

			} else if (this.getBfpActivityContext().get("MailType").equals("4")) {
				// 垃圾箱动作
				MActivityAction activityAction = new MActivityAction();
				activityAction.setPermission(true);
				MAction action = new MAction();
				action.setCode("removeMail");
				action.setName("删除");
				activityAction.setMAction(action);
				activityActionList.add(activityAction);
			}
		}

		return activityActionList;
	}

	/**
	 * Scans treeData for the first node whose struId equals the argument exactly, and returns null
	 * when none matches. If the context has no treeData yet, it loads every MailAccountVO through
	 * "findAll" for this lookup only and does not store the list.
	 */
	public IBfpValueObject getValueObjectByStruId(String struId)
			throws BfpException {
		List treeList =  (List)this.getBfpActivityContext()
		.get("treeData");
		if (treeList == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new MailAccountVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);

			treeList = (List) this.InvokeCtrlService("findAll",
					paramList);
		}

		for (int i = 0; treeList != null && i < treeList.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) treeList.get(i);
			if (simpleTreeVO.getStruId().equals(struId)) {
				return simpleTreeVO;
			}
		}

		return null;
	}

	/**
	 * 组装邮件表消息体
	 */
	protected void setUpMailsTableTitle(String mailType) {
		List tableTitleList = new ArrayList();
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setDisplay("hidden");
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("readed");
		tableTitle.setDisplay("已读");
		tableTitle.setAlign("center");
		tableTitle.setWidth(40);
		tableTitleList.add(tableTitle);
		if (mailType.equals("2") || mailType.equals("4")) {
			tableTitle = new TableTitle();
			tableTitle.setName("fromUser");
			tableTitle.setDisplay("发件人");
			tableTitle.setAlign("center");
			tableTitle.setWidth(180);
			tableTitleList.add(tableTitle);
		} else if (mailType.equals("3")) {
			tableTitle = new TableTitle();
			tableTitle.setName("receiver");
			tableTitle.setDisplay("收件人");
			tableTitle.setAlign("center");
			tableTitle.setWidth(180);
			tableTitleList.add(tableTitle);
		}
		tableTitle = new TableTitle();
		tableTitle.setName("subject");
		tableTitle.setDisplay("邮件主题");
		tableTitle.setAlign("center");
		tableTitle.setWidth(300);
		tableTitle.setLinkKey("primary_oid");
		tableTitle.setKeyType(tableTitle.getName());
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("sendDate");
		tableTitle.setDisplay("日期");
		tableTitle.setAlign("center");
		tableTitle.setWidth(100);
		tableTitle.setFormat("yyyy-MM-dd HH:mm");
		tableTitleList.add(tableTitle);

		this.addInitData("tableTitle", tableTitleList);
	}

	/**
	 * 查找邮件
	 * 
	 * @param account
	 * @param mailType
	 *            1-收件箱 2-发件箱 3-垃圾箱
	 * @return
	 * @throws BfpException
	 */
	protected List findMails(MailAccountVO account, short mailType)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(account);
		param.setParamType(MailAccountVO.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(new Short(mailType));
		param.setParamType(short.class);
		paramList.add(param);

		return (List) this.InvokeCtrlService("findMails",
				paramList);
	}

	/**
	 * 组装邮件table信息
	 * 
	 * @param account
	 * @throws BfpException
	 */
	protected void setUpMailTable(MailAccountVO account) throws BfpException {
		MailAccountVO parentAccount = (MailAccountVO) getValueObjectByStruId(account
				.getStruId().substring(0, 4));
		List mailList = null;
		if (account.getCode().indexOf("receiveBox") > -1) {// 收件箱
			mailList = this.findMails(parentAccount, inbox);
		} else if (account.getCode().indexOf("sendBox") > -1) {// 发件箱
			mailList = this.findMails(parentAccount, sendbox);
		} else if (account.getCode().indexOf("delBox") > -1) {// 垃圾箱
			mailList = this.findMails(parentAccount, delbox);
		}
		this.getBfpActivityContext().put("queryList", mailList);
	}

	/**
	 * Saves the selected rows of the box named by "struId". Inbox rows are saved with mailStatus 3
	 * and oprStatus 2, while delbox and sendbox rows are saved with oprStatus 3. Each mail the
	 * "saveMails" service returns is then removed from queryList. An empty or null selection makes
	 * no service call.
	 */
	public void removeMail() throws BfpException {
		String struId = getParameter("struId");
		MailAccountVO mailAccountVO = (MailAccountVO) getValueObjectByStruId(struId);
		if (mailAccountVO.getCode().indexOf("receiveBox") > -1) {// 收件箱
			List mailList = this.getCurrentValueObjects();
			if (mailList != null && mailList.size() > 0) {
				for (int i = 0; i < mailList.size(); i++) {
					MailVO mail = (MailVO) mailList.get(i);
					mail.setMailStatus((short) 3);
					mail.setOprStatus((short) 2);
				}
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(mailList);
				param.setParamType(List.class);
				paramList.add(param);
				mailList = (List) this.InvokeCtrlService(
						"saveMails", paramList);
				for (int i = 0; i < mailList.size(); i++) {
					MailVO mail = (MailVO) mailList.get(i);
					this.getBfpActivityContext().removeItem("queryList",
							mail);
				}

			}
		} else if (mailAccountVO.getCode().indexOf("delBox") > -1
				|| mailAccountVO.getCode().indexOf("sendBox") > -1) {// 垃圾箱/发件箱
			List mailList = this.getCurrentValueObjects();
			if (mailList != null && mailList.size() > 0) {
				for (int i = 0; i < mailList.size(); i++) {
					MailVO mail = (MailVO) mailList.get(i);
					mail.setOprStatus((short) 3);
				}
				List paramList = new ArrayList();
				ServiceParam param =  new ServiceParam();
				param.setParam(mailList);
				param.setParamType(List.class);
				paramList.add(param);
				mailList = (List)this.InvokeCtrlService(
						"saveMails", paramList);
				for (int i = 0; i < mailList.size(); i++) {
					MailVO mail = (MailVO) mailList.get(i);
					this.getBfpActivityContext().removeItem("queryList",
							mail);
				}
			}
		}
	}

	/**
	 * 按登录号获取邮件帐户的活动上下文，不存在时新建
	 * 
	 * @return
	 */
	public IBfpActivityContext getBfpActivityContext() {
		IBfpActivityContext context = this.getBfpMainContext().getContext(
				this.getLoginNo() + "MailAccountMnt");

		if (context == null) {
			context = new BfpActivityContext();
			this.getBfpMainContext().setContext(
					this.getLoginNo() + "MailAccountMnt", (IBfpContext) context);
		}
		return context;
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		MailAccountVO mavo = (MailAccountVO)super.createNewValueObject();
		mavo.setSendPort("25");
		mavo.setReceivePort("110");
		return mavo;
	}

	/**
	 * Returns the absolute path of the web app's attachment/<activity code>/<user code> folder and
	 * creates any missing directories. For example, activity "mail" and user "u1" give the real
	 * web root + "/attachment/mail/u1" on a "/" separator system.
	 */
	private String getFilesDirPath() throws BfpException {
		HttpServletRequest req = this.getRequest();

		String fileDir = null;

		fileDir = "attachment" + File.separator + this.getMActivity().getCode()
				+ File.separator + this.getUser().getCode();

		String tmppath = req.getSession().getServletContext().getRealPath("")
				+ File.separator + fileDir;
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists()) {
			tmpdir.mkdirs();
		}
		tmpdir = null;
		return tmppath;
	}
}
