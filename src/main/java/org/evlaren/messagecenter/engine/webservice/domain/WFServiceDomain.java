/*
 * Serves the workflow task box, which lists approval mails, through the web-service layer.
 * WfBizMail query schemes are cloned and given extra conditions and result columns.
 * setCustomParams then reads auditStatus and picks one of three builders. Each builder turns
 * client conditions into query fragments stored as the scheme's customWhere and customFrom values,
 * and replaces the client's status params with fixed ones. findDataListByCond runs these queries,
 * and getPageInitData adds status, audit history, handle type and back nodes to each mail, using
 * checkHandleType to parse the pipe-delimited reply of checkAndHandleTask. The remaining entry
 * points hand forward, plus-sign, audit submit and reply actions to workflow domains, which are
 * fetched from the bean factory and given the current login number.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfProcessorDecision;
import org.evlaren.workflow.domain.WfAuditDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.domain.WfProcessDomain;
import org.evlaren.workflow.engine.WorkFlowDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 工作流基础服务接口domain
 */
public class WFServiceDomain extends WSBaseDomain {

	@Override
	protected MQueryScheme getMQueryScheme(String schemeCode) throws BfpException {
		// The parent's scheme is loaded by code and then passed through the WfBizMail decoration
		// below. A task-box scheme fetched by code therefore always carries the appended
		// conditions and result columns, including the one checkAndHandleTask loads.
		MQueryScheme mqs = super.getMQueryScheme(schemeCode);
		mqs = getMQueryScheme(mqs);
		return mqs;
	}

	@Override
	protected MQueryScheme getMQueryScheme(MClass mclass) throws BfpException {
		// Same decoration as the code-based lookup, for callers that already hold the MClass.
		// checkAndHandleTask goes through here with getMClass("WfBizMail").
		MQueryScheme mqs = super.getMQueryScheme(mclass);
		mqs = getMQueryScheme(mqs);
		return mqs;
	}

	/**
	 * 任务箱查询方案追加查询条件和查询结果
	 */
	protected MQueryScheme getMQueryScheme(MQueryScheme mqs) throws BfpException {
		// Only schemes whose class code is WfBizMail are changed. A null scheme, or one of another
		// class, is returned as given. getMClass() is dereferenced inside the check, so a non-null
		// scheme must have a class. Each call works on a fresh clone, so the appended items appear
		// once per returned scheme and do not pile up across calls.
		if (mqs != null && "WfBizMail".equals(mqs.getMClass().getCode())) {
			// The scheme is cloned before extra conditions and results are appended, so the scheme
			// returned by the parent is not mutated.
			mqs = (MQueryScheme) getClone(mqs);
			// The literals below use unquoted keys and single-quoted strings, and this Jacksons
			// instance turns them into MQueryCondition and MQueryResult objects.
			Jacksons jackson = Jacksons.instanceNormal();

			//追加查询条件
			String cond = "{addInfo:{where:''},mproperty:{code:'auditStatus',name:'审批状态',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'待办'},{id:2,name:'已办理'},{id:3,name:'我发起'}]}}},propertyPath:'auditStatus',operatorType:1}";
			String activityName = "{mproperty:{code:'activityName',name:'业务工作'},propertyPath:'activityName',operatorType:8}";
			// encyclicMan and transmitMan are relations to Staff shown by name. The value the
			// client sends back is therefore a staff oid, which the tab builders splice into
			// staff-oid comparisons.
			String encyclicMan = "{mproperty:{code:'encyclicMan',name:'转发人',mrelation:{massociationKindCon:1,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'encyclicMan',operatorType:1}";
			String transmitMan = "{mproperty:{code:'transmitMan',name:'委托人',mrelation:{massociationKindCon:1,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'transmitMan',operatorType:1}";
			String mailType = "{addInfo:{where:''},mproperty:{code:'mailType',name:'邮件类型',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'正常'},{id:2,name:'转发和抄送'},{id:3,name:'委托'},{id:4,name:'关注'}]}}},propertyPath:'mailType',operatorType:1}";
			String statusStr = "{addInfo:{where:''},mproperty:{code:'statusStr',name:'邮件状态',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'已完结'},{id:2,name:'审批中'}]}}},propertyPath:'statusStr',operatorType:1}";
			// The six conditions are appended in a fixed order: auditStatus, activityName,
			// encyclicMan, transmitMan, mailType, statusStr. All except auditStatus come back as
			// query params whose property paths the tab builders pick out and remove. auditStatus
			// is read from the conds map instead.
			MQueryCondition condition = jackson.json2Obj(cond, MQueryCondition.class);
			mqs.getMQueryConditionList().add(condition);

			MQueryCondition condition1 = jackson.json2Obj(activityName, MQueryCondition.class);
			mqs.getMQueryConditionList().add(condition1);

			MQueryCondition condition2 = jackson.json2Obj(encyclicMan, MQueryCondition.class);
			mqs.getMQueryConditionList().add(condition2);

			MQueryCondition condition3 = jackson.json2Obj(transmitMan, MQueryCondition.class);
			mqs.getMQueryConditionList().add(condition3);

			MQueryCondition condition4 = jackson.json2Obj(mailType, MQueryCondition.class);
			mqs.getMQueryConditionList().add(condition4);

			MQueryCondition condition5 = jackson.json2Obj(statusStr, MQueryCondition.class);
			mqs.getMQueryConditionList().add(condition5);

			//查询结果中显示委托和来源单据
			String result0 = "{mproperty:{code:'advice',name:'委托建议'},propertyPath:'advice',display:true}";
			String result1 = "{mproperty:{code:'destNodeOid',name:'目标节点'},propertyPath:'destNodeOid',display:true}";
			String result2 = "{mproperty:{code:'srcNodeOid',name:'来源节点'},propertyPath:'srcNodeOid',display:true}";
			// Only the two metaClass columns set seqNum, 120 for code and 121 for name, which
			// places the class code just before the class name.
			String result3 = "{mproperty:{code:'code',name:'编码'},seqNum:120,propertyPath:'metaClass.code',display:true}";
			String result6 = "{mproperty:{code:'name',name:'名称'},seqNum:121,propertyPath:'metaClass.name',display:true}";
			String result4 = "{mproperty:{code:'srcOid',name:'来源单据'},propertyPath:'srcOid',display:true}";
			String result5 = "{addInfo:{where:''},mproperty:{code:'statusStr',name:'审批状态'},propertyPath:'statusStr',display:true}";
			MQueryResult r0 = jackson.json2Obj(result0, MQueryResult.class);
			MQueryResult r1 = jackson.json2Obj(result1, MQueryResult.class);
			MQueryResult r2 = jackson.json2Obj(result2, MQueryResult.class);
			MQueryResult r3 = jackson.json2Obj(result3, MQueryResult.class);
			MQueryResult r4 = jackson.json2Obj(result4, MQueryResult.class);
			MQueryResult r5 = jackson.json2Obj(result5, MQueryResult.class);
			MQueryResult r6 = jackson.json2Obj(result6, MQueryResult.class);
			// Results are appended in variable order r0 to r6, not in declaration order. So r6,
			// the metaClass.name column, lands last even though its literal is declared before
			// result4.
			mqs.getMQueryResultList().add(r0);
			mqs.getMQueryResultList().add(r1);
			mqs.getMQueryResultList().add(r2);
			mqs.getMQueryResultList().add(r3);
			mqs.getMQueryResultList().add(r4);
			mqs.getMQueryResultList().add(r5);
			mqs.getMQueryResultList().add(r6);

			// Only advice, destNodeOid, srcNodeOid and srcOid are added as class properties. The
			// metaClass paths and statusStr are left as result-only columns.
			mqs.getMClass().getMPropertyList().add(r0.getMProperty());
			mqs.getMClass().getMPropertyList().add(r1.getMProperty());
			mqs.getMClass().getMPropertyList().add(r2.getMProperty());
			mqs.getMClass().getMPropertyList().add(r4.getMProperty());
		}
		return mqs;
	}

	@Override
	public Map findQuerySchemeDataByCode(String schemeCode, String menuStruId) throws BfpException {
		Map map = super.findQuerySchemeDataByCode(schemeCode, menuStruId);
		return map;
	}

	/**
	 * 设置任务箱查询条件
	 */
	@Override
	protected void setCustomParams(MQueryData queryData, Map conds) throws BfpException {
		super.setCustomParams(queryData, conds);
		// The same WfBizMail class check as in the scheme decoration. Other schemes keep only the
		// parent's custom params and get no tab-specific filtering.
		if (queryData.getMQueryScheme().getMClass() != null && "WfBizMail".equals(queryData.getMQueryScheme().getMClass().getCode())) {
			// auditStatus comes from the raw conds map, not from the appended condition.
			// findDataListByCond rewrites this entry for each tab it tries, so the value seen here
			// is the tab of the current attempt.
			String auditStatus = (String) conds.get("auditStatus");
			// An empty auditStatus is treated as "1", the unhandled tab. Any value other than "2"
			// or "3" also falls to unhandled.
			auditStatus = StringUtils.isEmpty(auditStatus) ? "1" : auditStatus;
			if ("2".equals(auditStatus))
				setHandledCustonParams(queryData, conds);
			else if ("3".equals(auditStatus))
				setSendedCustonParams(queryData, conds);
			else
				setUnhandledCustonParams(queryData, conds);
		}
	}

	/**
	 * 设置任务箱中未处理事项的查询条件
	 */
	protected void setUnhandledCustonParams(MQueryData queryData, Map conds) throws BfpException {
		// Sets the task-box query flag on the query data for the base query builder. The sent tab
		// sets it false instead.
		queryData.setWfBizMailQuery(true);
		// Each filter is kept as its own fragment starting with " and ", so fragments can be
		// joined onto customWhere in any order. Fragments built with += collect every param of
		// their path. Those built with = (transmitMan, mailType, statusStr) keep only the last
		// param seen.
		String startTimeWhere = "";
		String startManWhere = "";
		String overTimeWhere = "";
		String overTimeFrom = "";
		String activityNameWhere = "";
		String encyclicManWhere = "";
		String transmitManWhere = "";
		String mailTypeWhere = "";
		String statusStrWhere = "";
		String oidStrWhere = "";
		String projectNameWhere = "";
		String auditTagWhere = "";
		// Removing through the iterator is required. Every recognised param must leave the list so
		// the base builder does not also emit a plain property test on a path like overTime.
		// Params with other paths stay and are handled normally.
		for (Iterator it = queryData.getMQueryDataParams().iterator(); it.hasNext(); ) {
			MQueryDataParam param = (MQueryDataParam) it.next();
			// Status and handler params from the client are always dropped. The status params are
			// re-added below with the values this tab requires.
			if (param.getMQueryCondition().getPropertyPath().trim().equals("status") || param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
				it.remove();
				continue;
			}
			if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
				// Operator 5 adds a >= bound and operator 3 a <= bound on the flow's first record
				// time, which is the minimum createTime over records of the same srcOid. Two
				// startTime params therefore give a closed range. Any other operator adds nothing,
				// but the param is still removed.
				if (param.getOperator() == 5)
					startTimeWhere += " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='" + escapeLiteral(param.getValue()) + "' ";
				else if (param.getOperator() == 3)
					startTimeWhere += " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='" + escapeLiteral(param.getValue()) + "' ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
				// The WfProcessor alias "node" joined here is referenced by overTimeWhere, so both
				// parts must be appended together.
				overTimeFrom += " ,WfProcessor node ";
				// The overdue test is in seconds. Time unit 2 counts maxWorkTime in days and unit
				// 1 in hours. For example, maxWorkTime 2 with unit 2 allows 2*24*60*60 = 172800 s
				// after receiveTime. Any other unit yields null, which matches neither >0 nor <0.
				overTimeWhere += " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
				if ("1".equals(param.getValue())) overTimeWhere += ">0 ";
				else overTimeWhere += "<0 ";
				// Excludes mails whose flow has already reached a node of nodeType 4.
				overTimeWhere += " and (select count(distinct rec) from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
				// Matches when the given staff created a record at the flow's earliest createTime.
				// If several records share that minimum time, the creator of any of them matches.
				String staffoid = escapeLiteral((String) param.getValue());
				startManWhere += " and '" + staffoid + "' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("activityName")) {
				String activityName = escapeLiteral((String) param.getValue());
				// A substring match on activityName. For example, "Pay" matches any activity name
				// containing Pay.
				activityNameWhere += " and WfBizMailVO.activityName like '%" + activityName + "%' ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("encyclicMan")) {
				// Matches mails whose addresser equals the name of a user bound to the given
				// staff, and whose subject carries the forward or copy prefix. Plain mails from
				// that person are excluded.
				String staffoid = escapeLiteral((String) param.getValue());
				encyclicManWhere += " and WfBizMailVO.addresser in (select name from UserVO u where u.staff='" + staffoid + "') and (WfBizMailVO.subject like '转发-%' or WfBizMailVO.subject like '抄送-%') ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("transmitMan")) {
				String staffoid = escapeLiteral((String) param.getValue());
				// Compares the staff oid with the creator of the mail's transmit record. The
				// comparison is against a scalar subquery, so it expects at most one transmit
				// record per mail.
				transmitManWhere = " and '" + staffoid + "'=(select trec.creator.staff.oid from WfBizMailTransmitRecVO trec where trec.bizMail.oid=WfBizMailVO.oid) ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("mailType")) {
				String mailType = (String) param.getValue();
				// Value 1 keeps subjects without the forward or copy prefix. Value 2 keeps only
				// those with it. Value 3 keeps mails that have a transmit record, and value 4
				// keeps mails whose source document the current staff follows. Any other value, or
				// value 4 for a user with no staff, adds no fragment.
				if ("1".equals(mailType)) {
					mailTypeWhere = " and WfBizMailVO.subject not like '转发-%' and WfBizMailVO.subject not like '抄送-%' ";
				} else if ("2".equals(mailType)) {
					mailTypeWhere = " and (WfBizMailVO.subject like '转发-%' or WfBizMailVO.subject like '抄送-%') ";
				} else if ("3".equals(mailType)) {
					mailTypeWhere = " and (select count(trec1.oid) from WfBizMailTransmitRecVO trec1 where trec1.bizMail.oid=WfBizMailVO.oid)>0 ";
				} else if ("4".equals(mailType)) {
					if (this.getUser().getStaff() != null)
						mailTypeWhere = " and (select count(attrel.key.voucherOid) from WfVoucherAttentionRelVO attrel where attrel.key.voucherOid=WfBizMailVO.srcOid and attrel.key.attentionOid='" + this.getUser().getStaff().getOid() + "')>0 ";
				}
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("statusStr")) {
				String statusStr = (String) param.getValue();
				// Value "1" requires that no mail of the same srcOid is still at status 1. Every
				// other value, including null, requires at least one. getPageInitData uses the
				// same status-1 count to pick the status text it shows.
				if ("1".equals(statusStr)) {
					statusStrWhere = " and (select count(m1.oid) from WfBizMailVO m1 where m1.srcOid=WfBizMailVO.srcOid and m1.status=1)=0 ";
				} else {
					statusStrWhere = " and (select count(m1.oid) from WfBizMailVO m1 where m1.srcOid=WfBizMailVO.srcOid and m1.status=1)>0 ";
				}
				it.remove();
			}
		}
		//转发-，抄送
		String mailType = (String) conds.get("mailType");
		if ("1".equals(mailType)) {
			mailTypeWhere = " and WfBizMailVO.subject not like '转发-%' and WfBizMailVO.subject not like '抄送-%' ";
		} else if ("2".equals(mailType)) {
			mailTypeWhere = " and (WfBizMailVO.subject like '转发-%' or WfBizMailVO.subject like '抄送-%') ";
		} else if ("3".equals(mailType)) {
			mailTypeWhere = " and (select count(trec1.oid) from WfBizMailTransmitRecVO trec1 where trec1.bizMail.oid=WfBizMailVO.oid)>0 ";
		} else if ("4".equals(mailType)) {
			if (this.getUser().getStaff() != null) {
				mailTypeWhere = " and (select count(attrel.key.voucherOid) from WfVoucherAttentionRelVO attrel where attrel.key.voucherOid=WfBizMailVO.srcOid and attrel.key.attentionOid='" + this.getUser().getStaff().getOid() + "')>0 ";
			}
		}
		//唯一oid，用于邮件打开 指定打开
		String oid = (String) conds.get("oid");
		// An oid pins the result to that one mail, on top of the tab's status params.
		// findDataListByCond relies on this when it tries each tab for a single mail.
		if (!StringUtils.isEmpty(oid)) {
			oidStrWhere = " and (WfBizMailVO.oid='" + escapeLiteral(oid) + "' )";
		}
		// projectName and auditTag have their quotes doubled before they are split, so each part
		// carries the doubled quotes into its LIKE pattern.
		String projectName = escapeLiteral((String) conds.get("projectName"));
		String auditTag = escapeLiteral((String) conds.get("auditTag"));
		String defaultAuditTag = "房屋价格,认购,签约,增减权益人,退房,换房,价格变更,收款";
		if (StringUtils.isNotEmpty(projectName)) {
			// String.split drops trailing empty parts, so "A," yields just A. A leading comma, as
			// in ",A", yields an empty first part, whose pattern '%%' matches any subject.
			String[] ks = projectName.split(",");
			// The whole comma-joined text is matched as well as each part. So "A,B" matches
			// subjects containing "A,B", "A" or "B".
			projectNameWhere = " and (WfBizMailVO.subject like '%" + projectName + "%' ";
			for (String str : ks)
				projectNameWhere += " or WfBizMailVO.subject like '%" + str + "%' ";
			projectNameWhere += ")";
		}
		if (StringUtils.isNotEmpty(auditTag)) {
			// Each selected tag adds an OR branch that matches the tag in either the subject or
			// the business class name. For example, "签约" adds one branch testing both columns for
			// that text.
			String[] ks = auditTag.split(",");
			// "1=0" seeds the group so every selected tag can be added with a leading "or". If no
			// tag produces a clause, the group matches nothing.
			auditTagWhere = " and (1=0 ";
			for (String str : ks) {
				//选择其它时排除未选中的默认标签
				if (str.equals("其它")) {
					// "其它" matches mails that contain none of the default tags the user did not
					// select. For example, "认购,其它" excludes the other seven defaults and leaves 认购
					// to its own clause. The check is a substring test on the whole selection
					// string.
					auditTagWhere += " or (1=1 ";
					String[] datList = defaultAuditTag.split(",");
					for (String dTagStr : datList) {
						if (!auditTag.contains(dTagStr))
							auditTagWhere += " and (WfBizMailVO.subject not like '%" + dTagStr + "%' and WfBizMailVO.metaClass.name not like '%" + dTagStr + "%') ";
					}
					auditTagWhere += ")";
				} else
					auditTagWhere += " or (WfBizMailVO.subject like '%" + str + "%' or WfBizMailVO.metaClass.name like '%" + str + "%') ";
			}
			auditTagWhere += ")";
		}
		//**********************追加status查询条件**********************//
		MQueryCondition condition = new MQueryCondition();
		condition.setPropertyPath("status");
		MQueryDataParam dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		// The same status path is added twice, with the values 2 and 3. How operator 2 and the
		// repeated path are turned into SQL is up to the base builder.
		dataParam.setOperator((short) 2);
		// Adds status params with values 2 and 3 for the unhandled tab. How multiple params on one
		// path combine is decided by the base query builder.
		dataParam.setValue(new Short((short) 2));
		queryData.getMQueryDataParams().add(dataParam);

		condition = new MQueryCondition();
		condition.setPropertyPath("status");
		dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 2);
		dataParam.setValue(new Short((short) 3));
		queryData.getMQueryDataParams().add(dataParam);

		//**********************增加条件控制**********************//
		String customWhere = "";
		String customFrom = "";
		// Any customWhere and customFrom already on the scheme are read first and appended to, so
		// conditions placed there earlier stay in force.
		if (queryData.getMQueryScheme().getValue("customWhere") != null) {
			customWhere = (String) queryData.getMQueryScheme().getValue("customWhere");
		}
		if (queryData.getMQueryScheme().getValue("customFrom") != null) {
			customFrom = (String) queryData.getMQueryScheme().getValue("customFrom");
		}
		String keyword = (String) conds.get("keyword");
		// For example, the keyword a*b becomes like '%a%b%'. A keyword with a quote, such as it's,
		// is stored as it''s before the star replacement.
		if (StringUtils.isNotEmpty(keyword)) {
			// A '*' typed by the user acts as a SQL '%' wildcard. Quotes are doubled before the
			// replacement.
			customWhere += " and WfBizMailVO.subject like '%" + escapeLiteral(keyword).replaceAll("\\*", "%") + "%' ";
		}
		String mClassOid = (String) conds.get("mClassOid");
		// For example, "c1,c2_x" gives ( 1<>1 or metaClass.oid='c1' or( metaClass.oid='c2' and
		// subject like '%x%') ). An entry with nothing after its underscore, such as "c3_", splits
		// to one element, so reading its text part throws.
		if (StringUtils.isNotEmpty(mClassOid)) {
			// "1<>1" seeds an OR group, the same way "1=0" does for tags.
			customWhere += " and ( 1<>1 ";
			String[] mcs = escapeLiteral(mClassOid).split(",");
			for (String mc : mcs) {
				if (mc.contains("_")) {
					// An entry "classOid_text" restricts that class to subjects containing the
					// text. Anything after a second underscore is ignored.
					String[] vs = mc.split("_");
					customWhere += " or( WfBizMailVO.metaClass.oid ='" + vs[0] + "' and WfBizMailVO.subject like '%" + vs[1] + "%') ";
				} else {
					customWhere += " or WfBizMailVO.metaClass.oid ='" + mc + "' ";
				}
			}
			customWhere += " )";
		}

		// Each part is either the empty literal or a freshly concatenated string, so reference
		// comparison is enough to tell whether a filter was added. Appending empty parts would not
		// change the result either way.
		if (startTimeWhere != "" || overTimeWhere != "" || startManWhere != "" || activityNameWhere != "" || encyclicManWhere != "" || transmitManWhere != "" || mailTypeWhere != "" || statusStrWhere != "" ||
				oidStrWhere != "" || projectNameWhere != "" || auditTagWhere != "") {
			customWhere += startTimeWhere;
			customWhere += overTimeWhere;
			customWhere += startManWhere;
			// overTimeFrom is joined in the same block as overTimeWhere, because the node alias in
			// that condition only exists once the WfProcessor join is in customFrom.
			customFrom += overTimeFrom;
			customWhere += activityNameWhere;
			customWhere += encyclicManWhere;
			customWhere += transmitManWhere;
			customWhere += mailTypeWhere;
			customWhere += statusStrWhere;
			customWhere += oidStrWhere;
			customWhere += projectNameWhere;
			customWhere += auditTagWhere;
		}
		// Both values are written back even when nothing was added, so the base builder always
		// finds strings here, possibly empty.
		queryData.getMQueryScheme().setValue("customFrom", customFrom);
		queryData.getMQueryScheme().setValue("customWhere", customWhere);

		List orderbylist = queryData.getMQueryScheme().getMOrderByList();
		if (orderbylist == null) {
			orderbylist = new ArrayList();
			queryData.getMQueryScheme().setMOrderByList(orderbylist);
		}
		MQueryOrderBy ob = new MQueryOrderBy();
		ob.setPropertyPath("status");
		MProperty mProperty = new MProperty();
		mProperty.setCode("status");
		ob.setMProperty(mProperty);
		// Ascending status order, inserted ahead of the scheme's own ordering.
		ob.setDesc(false);
		// Inserted at index 0 so ordering by status precedes any ordering the scheme already has.
		orderbylist.add(0, ob);
	}

	/**
	 * 设置任务箱中已处理事项的查询条件
	 */
	protected void setHandledCustonParams(MQueryData queryData, Map conds) throws BfpException {
		// Follows the unhandled tab step for step, with three differences. The conds mailType is
		// not applied, the status params added are 1, 2 and 4, and ordering is by lastUpdTime
		// descending rather than by status.
		queryData.setWfBizMailQuery(true);
		String startTimeWhere = "";
		String startManWhere = "";
		String overTimeWhere = "";
		String overTimeFrom = "";
		String activityNameWhere = "";
		String encyclicManWhere = "";
		String transmitManWhere = "";
		String mailTypeWhere = "";
		String statusStrWhere = "";
		String projectNameWhere = "";
		String auditTagWhere = "";
		// Read before the loop, unlike the unhandled tab, so they are already escaped and ready
		// when the fragments are built after the loop.
		String projectName = escapeLiteral((String) conds.get("projectName"));
		String auditTag = escapeLiteral((String) conds.get("auditTag"));
		for (Iterator it = queryData.getMQueryDataParams().iterator(); it.hasNext(); ) {
			MQueryDataParam param = (MQueryDataParam) it.next();
			if (param.getMQueryCondition().getPropertyPath().trim().equals("status") || param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
				it.remove();
				continue;
			}
			if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
				if (param.getOperator() == 5)
					startTimeWhere += " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='" + escapeLiteral(param.getValue()) + "' ";
				else if (param.getOperator() == 3)
					startTimeWhere += " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='" + escapeLiteral(param.getValue()) + "' ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
				overTimeFrom += " ,WfProcessor node ";
				overTimeWhere += " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
				if ("1".equals(param.getValue())) overTimeWhere += ">0 ";
				else overTimeWhere += "<0 ";
				overTimeWhere += " and (select count(distinct rec) from WfMailFlowRecVO rec , WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
				String staffoid = escapeLiteral((String) param.getValue());
				// Same earliest-creator test as the other tabs, with the inner minimum subquery
				// aliased rec3.
				startManWhere += " and '" + staffoid + "' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(rec3.createTime) from WfMailFlowRecVO rec3 where rec3.srcOid=WfBizMailVO.srcOid)) ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("activityName")) {
				String activityName = escapeLiteral((String) param.getValue());
				activityNameWhere += " and WfBizMailVO.activityName like '%" + activityName + "%' ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("encyclicMan")) {
				String staffoid = escapeLiteral((String) param.getValue());
				encyclicManWhere += " and WfBizMailVO.addresser in (select name from UserVO u where u.staff='" + staffoid + "') and (WfBizMailVO.subject like '转发-%' or WfBizMailVO.subject like '抄送-%') ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("transmitMan")) {
				String staffoid = escapeLiteral((String) param.getValue());
				transmitManWhere = " and '" + staffoid + "'=(select trec.creator.staff.oid from WfBizMailTransmitRecVO trec where trec.bizMail.oid=WfBizMailVO.oid) ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("mailType")) {
				String mailType = (String) param.getValue();
				if ("1".equals(mailType)) {
					mailTypeWhere = " and WfBizMailVO.subject not like '转发-%' and WfBizMailVO.subject not like '抄送-%' ";
				} else if ("2".equals(mailType)) {
					mailTypeWhere = " and (WfBizMailVO.subject like '转发-%' or WfBizMailVO.subject like '抄送-%') ";
				} else if ("3".equals(mailType)) {
					mailTypeWhere = " and (select count(trec1.oid) from WfBizMailTransmitRecVO trec1 where trec1.bizMail.oid=WfBizMailVO.oid)>0 ";
				} else if ("4".equals(mailType)) {
					if (this.getUser().getStaff() != null)
						mailTypeWhere = " and (select count(attrel.key.voucherOid) from WfVoucherAttentionRelVO attrel where attrel.key.voucherOid=WfBizMailVO.srcOid and attrel.key.attentionOid='" + this.getUser().getStaff().getOid() + "')>0 ";
				}
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("statusStr")) {
				String statusStr = (String) param.getValue();
				if ("1".equals(statusStr)) {
					statusStrWhere = " and (select count(m1.oid) from WfBizMailVO m1 where m1.srcOid=WfBizMailVO.srcOid and m1.status=1)=0 ";
				} else {
					statusStrWhere = " and (select count(m1.oid) from WfBizMailVO m1 where m1.srcOid=WfBizMailVO.srcOid and m1.status=1)>0 ";
				}
				it.remove();
			}
		}
		String defaultAuditTag = "房屋价格,认购,签约,增减权益人,退房,换房,价格变更,收款";
		if (StringUtils.isNotEmpty(projectName)) {
			String[] ks = projectName.split(",");
			projectNameWhere = " and (WfBizMailVO.subject like '%" + projectName + "%' ";
			for (String str : ks)
				projectNameWhere += " or WfBizMailVO.subject like '%" + str + "%' ";
			projectNameWhere += ")";
		}
		if (StringUtils.isNotEmpty(auditTag)) {
			String[] ks = auditTag.split(",");
			auditTagWhere = " and (1=0 ";
			for (String str : ks) {
				//选择其它时排除未选中的默认标签
				if (str.equals("其它")) {
					auditTagWhere += " or (1=1 ";
					String[] datList = defaultAuditTag.split(",");
					for (String dTagStr : datList) {
						if (!auditTag.contains(dTagStr))
							auditTagWhere += " and (WfBizMailVO.subject not like '%" + dTagStr + "%' and WfBizMailVO.metaClass.name not like '%" + dTagStr + "%') ";
					}
					auditTagWhere += ")";
				} else
					auditTagWhere += " or (WfBizMailVO.subject like '%" + str + "%' or WfBizMailVO.metaClass.name like '%" + str + "%') ";
			}
			auditTagWhere += ")";
		}
		//**********************追加status查询条件**********************//
		MQueryCondition condition = new MQueryCondition();
		condition.setPropertyPath("status");
		MQueryDataParam dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 2);
		// Three status params, with the values 1, 2 and 4, are added for this tab. The client's
		// own status params were removed in the loop.
		dataParam.setValue(new Short((short) 1));
		queryData.getMQueryDataParams().add(dataParam);
		condition = new MQueryCondition();
		condition.setPropertyPath("status");
		dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 2);
		dataParam.setValue(new Short((short) 2));
		queryData.getMQueryDataParams().add(dataParam);
		condition = new MQueryCondition();
		condition.setPropertyPath("status");
		dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 2);
		dataParam.setValue(new Short((short) 4));
		queryData.getMQueryDataParams().add(dataParam);

		//**********************增加条件控制**********************//
		String customWhere = "";
		String customFrom = "";
		if (queryData.getMQueryScheme().getValue("customWhere") != null) {
			customWhere = (String) queryData.getMQueryScheme().getValue("customWhere");
		}
		if (queryData.getMQueryScheme().getValue("customFrom") != null) {
			customFrom = (String) queryData.getMQueryScheme().getValue("customFrom");
		}
		//唯一oid，用于邮件打开 指定打开
		String oid = (String) conds.get("oid");
		String oidStrWhere = "";
		if (!StringUtils.isEmpty(oid)) {
			oidStrWhere = " and (WfBizMailVO.oid='" + escapeLiteral(oid) + "' )";
		}
		String keyword = (String) conds.get("keyword");
		if (StringUtils.isNotEmpty(keyword)) {
			customWhere += " and WfBizMailVO.subject like '%" + escapeLiteral(keyword).replaceAll("\\*", "%") + "%' ";
		}
		String mClassOid = (String) conds.get("mClassOid");
		if (StringUtils.isNotEmpty(mClassOid)) {
			customWhere += " and ( 1<>1 ";
			String[] mcs = escapeLiteral(mClassOid).split(",");
			for (String mc : mcs) {
				if (mc.contains("_")) {
					String[] vs = mc.split("_");
					customWhere += " or( WfBizMailVO.metaClass.oid ='" + vs[0] + "' and WfBizMailVO.subject like '%" + vs[1] + "%') ";
				} else {
					customWhere += " or WfBizMailVO.metaClass.oid ='" + mc + "' ";
				}
			}
			customWhere += " ) ";
		}

		if (startTimeWhere != "" || overTimeWhere != "" || startManWhere != "" || activityNameWhere != "" || encyclicManWhere != "" || transmitManWhere != "" || mailTypeWhere != "" || statusStrWhere != "" ||
				oidStrWhere != "" || projectNameWhere != "" || auditTagWhere != "") {
			customWhere += startTimeWhere;
			customWhere += overTimeWhere;
			customWhere += startManWhere;
			customFrom += overTimeFrom;
			customWhere += activityNameWhere;
			customWhere += encyclicManWhere;
			customWhere += transmitManWhere;
			customWhere += mailTypeWhere;
			customWhere += statusStrWhere;
			customWhere += oidStrWhere;
			customWhere += projectNameWhere;
			customWhere += auditTagWhere;
		}
		queryData.getMQueryScheme().setValue("customFrom", customFrom);
		queryData.getMQueryScheme().setValue("customWhere", customWhere);
		List orderbylist = queryData.getMQueryScheme().getMOrderByList();
		if (orderbylist == null) {
			orderbylist = new ArrayList();
			queryData.getMQueryScheme().setMOrderByList(orderbylist);
		}
		MQueryOrderBy ob = new MQueryOrderBy();
		ob.setPropertyPath("lastUpdTime");
		MProperty mProperty = new MProperty();
		mProperty.setCode("lastUpdTime");
		ob.setMProperty(mProperty);
		ob.setDesc(true);
		// Newest-updated first, ahead of the scheme's own ordering.
		orderbylist.add(0, ob);
	}

	/**
	 * 设置任务箱中我发起事项的查询条件
	 */
	protected void setSendedCustonParams(MQueryData queryData, Map conds) throws BfpException {
		// The sent tab does not use the mail-box query mode that the other two tabs enable.
		queryData.setWfBizMailQuery(false);
		// Builds the filters as the other tabs do. What differs is the suffix: the prefix
		// exclusions, the creator restriction, a newest-mail-per-flow subquery and, for the count
		// service, a finished-today test. No ordering is added here.
		String startTimeWhere = "";
		String startManWhere = "";
		String overTimeWhere = "";
		String overTimeFrom = "";
		String activityNameWhere = "";
		String encyclicManWhere = "";
		String transmitManWhere = "";
		String mailTypeWhere = "";
		String statusStrWhere = "";
		String projectNameWhere = "";
		String auditTagWhere = "";
		// Escaped up front, as in the handled tab.
		String projectName = escapeLiteral((String) conds.get("projectName"));
		String auditTag = escapeLiteral((String) conds.get("auditTag"));
		for (Iterator it = queryData.getMQueryDataParams().iterator(); it.hasNext(); ) {
			MQueryDataParam param = (MQueryDataParam) it.next();
			if (param.getMQueryCondition().getPropertyPath().trim().equals("status") || param.getMQueryCondition().getPropertyPath().trim().equals(WfBizMailVO.HANDLER)) {
				it.remove();
				continue;
			}
			if (param.getMQueryCondition().getPropertyPath().trim().equals("startTime")) {
				if (param.getOperator() == 5)
					startTimeWhere += " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) >='" + escapeLiteral(param.getValue()) + "' ";
				else if (param.getOperator() == 3)
					startTimeWhere += " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) <='" + escapeLiteral(param.getValue()) + "' ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("overTime")) {
				overTimeFrom += " ,WfProcessor node ";
				overTimeWhere += " and WfBizMailVO.destNodeOid=node.oid and (case node.timeUnit when 2 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*24*60*60) when 1 then (dateDiff(s,WfBizMailVO.receiveTime,getDate())-node.maxWorkTime*60*60) end) ";
				if ("1".equals(param.getValue())) overTimeWhere += ">0 ";
				else overTimeWhere += "<0 ";
				overTimeWhere += " and (select count(distinct rec) from WfMailFlowRecVO rec,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=WfBizMailVO.srcOid and toNode.nodeType=4)=0 ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("startMan")) {
				String staffoid = escapeLiteral((String) param.getValue());
				startManWhere += " and '" + staffoid + "' in (select rec2.creator.staff.oid from WfMailFlowRecVO rec2 where rec2.createTime=(select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid)) ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("activityName")) {
				String activityName = escapeLiteral((String) param.getValue());
				activityNameWhere += " and WfBizMailVO.activityName like '%" + activityName + "%' ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("encyclicMan")) {
				String staffoid = escapeLiteral((String) param.getValue());
				encyclicManWhere += " and WfBizMailVO.addresser in (select name from UserVO u where u.staff='" + staffoid + "') and (WfBizMailVO.subject like '转发-%' or WfBizMailVO.subject like '抄送-%') ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("transmitMan")) {
				String staffoid = escapeLiteral((String) param.getValue());
				transmitManWhere = " and '" + staffoid + "'=(select trec.creator.staff.oid from WfBizMailTransmitRecVO trec where trec.bizMail.oid=WfBizMailVO.oid) ";
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("mailType")) {
				String mailType = (String) param.getValue();
				if ("1".equals(mailType)) {
					mailTypeWhere = " and WfBizMailVO.subject not like '转发-%' and WfBizMailVO.subject not like '抄送-%' ";
				} else if ("2".equals(mailType)) {
					mailTypeWhere = " and (WfBizMailVO.subject like '转发-%' or WfBizMailVO.subject like '抄送-%') ";
				} else if ("3".equals(mailType)) {
					mailTypeWhere = " and (select count(trec1.oid) from WfBizMailTransmitRecVO trec1 where trec1.bizMail.oid=WfBizMailVO.oid)>0 ";
				} else if ("4".equals(mailType)) {
					if (this.getUser().getStaff() != null)
						mailTypeWhere = " and (select count(attrel.key.voucherOid) from WfVoucherAttentionRelVO attrel where attrel.key.voucherOid=WfBizMailVO.srcOid and attrel.key.attentionOid='" + this.getUser().getStaff().getOid() + "')>0 ";
				}
				it.remove();
			} else if (param.getMQueryCondition().getPropertyPath().trim().equals("statusStr")) {
				String statusStr = (String) param.getValue();
				if ("1".equals(statusStr)) {
					statusStrWhere = " and (select count(m1.oid) from WfBizMailVO m1 where m1.srcOid=WfBizMailVO.srcOid and m1.status=1)=0 ";
				} else {
					statusStrWhere = " and (select count(m1.oid) from WfBizMailVO m1 where m1.srcOid=WfBizMailVO.srcOid and m1.status=1)>0 ";
				}
				it.remove();
			}
		}
		String defaultAuditTag = "房屋价格,认购,签约,增减权益人,退房,换房,价格变更,收款";
		if (StringUtils.isNotEmpty(projectName)) {
			String[] ks = projectName.split(",");
			projectNameWhere = " and (WfBizMailVO.subject like '%" + projectName + "%' ";
			for (String str : ks)
				projectNameWhere += " or WfBizMailVO.subject like '%" + str + "%' ";
			projectNameWhere += ")";
		}
		if (StringUtils.isNotEmpty(auditTag)) {
			String[] ks = auditTag.split(",");
			auditTagWhere = " and (1=0 ";
			for (String str : ks) {
				//选择其它时排除未选中的默认标签
				if (str.equals("其它")) {
					auditTagWhere += " or (1=1 ";
					String[] datList = defaultAuditTag.split(",");
					for (String dTagStr : datList) {
						if (!auditTag.contains(dTagStr))
							auditTagWhere += " and (WfBizMailVO.subject not like '%" + dTagStr + "%' and WfBizMailVO.metaClass.name not like '%" + dTagStr + "%') ";
					}
					auditTagWhere += ")";
				} else
					auditTagWhere += " or (WfBizMailVO.subject like '%" + str + "%' or WfBizMailVO.metaClass.name like '%" + str + "%') ";
			}
			auditTagWhere += ")";
		}
		//**********************追加status查询条件**********************//
		MQueryCondition condition = new MQueryCondition();
		condition.setPropertyPath("status");
		MQueryDataParam dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 2);
		// The status params for this tab have the values 4 and 2.
		dataParam.setValue(new Short((short) 4));
		queryData.getMQueryDataParams().add(dataParam);
		condition = new MQueryCondition();
		condition.setPropertyPath("status");
		dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 2);
		dataParam.setValue(new Short((short) 2));
		queryData.getMQueryDataParams().add(dataParam);
		//**********************增加条件控制**********************//
		String customFrom = "";
		// customFrom and customWhere start from the scheme's existing values, as in the other
		// tabs.
		String customWhere = "";
		if (queryData.getMQueryScheme().getValue("customWhere") != null) {
			customWhere = (String) queryData.getMQueryScheme().getValue("customWhere");
		}
		if (queryData.getMQueryScheme().getValue("customFrom") != null) {
			customFrom = (String) queryData.getMQueryScheme().getValue("customFrom");
		}
		//唯一oid，用于邮件打开 指定打开
		String oid = (String) conds.get("oid");
		String oidStrWhere = "";
		if (!StringUtils.isEmpty(oid)) {
			oidStrWhere = " and (WfBizMailVO.oid='" + escapeLiteral(oid) + "' )";
		}
		String keyword = (String) conds.get("keyword");
		// Same keyword wildcard rule as the other tabs, so a*b becomes like '%a%b%'.
		if (StringUtils.isNotEmpty(keyword)) {
			customWhere += " and WfBizMailVO.subject like '%" + escapeLiteral(keyword).replaceAll("\\*", "%") + "%' ";
		}
		String mClassOid = (String) conds.get("mClassOid");
		if (StringUtils.isNotEmpty(mClassOid)) {
			customWhere += " and ( 1<>1 ";
			String[] mcs = escapeLiteral(mClassOid).split(",");
			for (String mc : mcs) {
				if (mc.contains("_")) {
					String[] vs = mc.split("_");
					customWhere += " or( WfBizMailVO.metaClass.oid ='" + vs[0] + "' and WfBizMailVO.subject like '%" + vs[1] + "%') ";
				} else {
					customWhere += " or WfBizMailVO.metaClass.oid ='" + mc + "' ";
				}
			}
			customWhere += " ) ";
		}

		// The filter fragments are joined before the fixed suffix below, so the suffix's copy of
		// customWhere inside the newest-mail subquery includes them too.
		if (startTimeWhere != "" || overTimeWhere != "" || startManWhere != "" || activityNameWhere != "" || encyclicManWhere != "" || transmitManWhere != "" || mailTypeWhere != "" || statusStrWhere != "" ||
				oidStrWhere != "" || projectNameWhere != "" || auditTagWhere != "") {
			customWhere += startTimeWhere;
			customWhere += overTimeWhere;
			customWhere += startManWhere;
			customFrom += overTimeFrom;
			customWhere += activityNameWhere;
			customWhere += encyclicManWhere;
			customWhere += transmitManWhere;
			customWhere += mailTypeWhere;
			customWhere += statusStrWhere;
			customWhere += oidStrWhere;
			customWhere += projectNameWhere;
			customWhere += auditTagWhere;
		}
		// The sent view omits forwarded, copied and plus-sign mails, matching on the subject
		// prefix.
		customWhere += " and WfBizMailVO.subject not like '转发%' and WfBizMailVO.subject not like '抄送%' and WfBizMailVO.subject not like '加签%' ";
		// Restricts results to flows where the current user created a mail from the node coded
		// "manpower".
		customWhere += " and WfBizMailVO.srcOid in (select mail1.srcOid from mailvo_temp mail1,WfNode node1 where node1.oid=mail1.srcNodeOid and node1.code='manpower' and mail1.creator='" + this.getUser().getOid() + "') ";
		// The inner copy of the filters must bind to the subquery alias. So every WfBizMailVO
		// reference becomes tempMail and node1 becomes tempNode. The mailvo_temp placeholder
		// contains neither name, so it survives this rewrite unchanged.
		String tempWhere = customWhere.replace("WfBizMailVO", "tempMail");
		// For example, " and WfBizMailVO.activityName like '%x%' " becomes " and
		// tempMail.activityName like '%x%' " in the inner copy. The outer customWhere keeps the
		// WfBizMailVO names.
		tempWhere = tempWhere.replace("node1", "tempNode");
		// Keeps only the newest mail per srcOid among the mails that pass the same filters. The
		// correlated subquery repeats the outer conditions under the tempMail alias.
		customWhere += " and WfBizMailVO.createTime in (select max(tempMail.createTime) from WfBizMailVO tempMail where 1=1 " + tempWhere + " group by tempMail.srcOid)";
		// Must run after the alias rewrite. Had the placeholder been written as WfBizMailVO from
		// the start, line 727 would have turned it into tempMail as well.
		customWhere = customWhere.replace("mailvo_temp", "WfBizMailVO");

		//今日完成条件
		String currentService = WebServiceContext.instance().getCurrentService();
		// Extra filter applied only for the count service: flows with no pending mail whose last
		// flow record falls today.
		if ("findDataListCountsByCond".equals(currentService)) {
			// statusStrWhere is overwritten after its client value was already joined above, so a
			// client statusStr filter and this one both apply to the count.
			statusStrWhere = " and (select count(m1.oid) from WfBizMailVO m1 where m1.srcOid=WfBizMailVO.srcOid and m1.status=1)=0 ";

			Calendar cd = Calendar.getInstance();
			int year = cd.get(Calendar.YEAR);
			int month = cd.get(Calendar.MONTH);
			int date = cd.get(Calendar.DATE);
			cd.clear();
			// Clearing and setting only year, month and day yields local midnight. The window is
			// then [today, tomorrow), so records exactly at next midnight are excluded.
			cd.set(year, month, date);
			// For example, on day D dt is D and dt2 is D+1, both as yyyy-MM-dd. Calendar.add rolls
			// over month and year ends, so on the last day of a month dt2 is the first of the next
			// month.
			String dt = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
			cd.add(Calendar.DATE, 1);
			String dt2 = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
			String today = " and (select max(rec.createTime) from WfMailFlowRecVO rec where rec.srcOid=WfBizMailVO.srcOid)>='" + dt + "' ";
			today += "and (select max(rec.createTime) from WfMailFlowRecVO rec where rec.srcOid=WfBizMailVO.srcOid)<'" + dt2 + "' ";
			customWhere += statusStrWhere + today;
		}

		// The sent tab writes its values back only at the end, after the count-only clauses have
		// been added.
		queryData.getMQueryScheme().setValue("customWhere", customWhere);
		queryData.getMQueryScheme().setValue("customFrom", customFrom);
	}

	@Override
	public MQueryData getMQueryData(int currentPage, int pageSize, MQueryScheme queryScheme, Collection conditions) throws BfpException {
		MQueryData queryData = super.getMQueryData(currentPage, pageSize, queryScheme, conditions);
		return queryData;
	}

	@Override
	public Map findDataListByCond(String schemeCode, int currentPage, int pageSize, Map conds) throws BfpException {
		// The scheme comes through the WfBizMail decoration and is cloned once more, so the
		// add-info set below is tied to this request's copy.
		MQueryScheme queryScheme = this.getMQueryScheme(schemeCode);
		queryScheme = (MQueryScheme) this.getClone(queryScheme);
		// getPageInitData reads both values back. mailConds decides whether a handle type is
		// computed, and queryAuditList decides whether audit history and back nodes are loaded.
		queryScheme.setAddInfo("mailConds", conds);
		String auditStatus = null;
		auditStatus = (String) conds.get("auditStatus");
		// When a single mail is opened by oid, the tabs 1, 2 and 3 are tried in that order. The
		// first one that returns rows wins. If none returns rows, m holds the last attempt.
		if (conds.get("oid") != null) auditStatus = "1,2,3";
		//单邮件查询
		queryScheme.setAddInfo("queryAuditList", conds.get("oid") != null);
		Map m = null;
		String[] as = null;
		// Any comma in auditStatus starts the try-each-tab loop, whether it came from the oid case
		// or from the client, and empty parts are skipped. For example, "2,3" queries tab 2 and
		// queries tab 3 only if tab 2 returned no rows.
		if (!StringUtils.isEmpty(auditStatus) && auditStatus.contains(",")) {
			as = auditStatus.split(",");
			for (int i = 0; i < as.length; i++) {
				if (StringUtils.isEmpty(as[i])) continue;
				// The conds map is written in place, so after the loop the caller's map holds the
				// last tab that was tried.
				conds.put("auditStatus", as[i]);
				m = super.findDataListByCond(queryScheme, currentPage, pageSize, conds);
				if (m.get("dataList") == null || ((Collection) m.get("dataList")).size() <= 0) continue;
				break;
			}
			List dataList = (List) m.get("dataList");
			// A missing row, or a row without handleType, pushes an "openUnHandleException"
			// message to the current user only.
			if (dataList == null || dataList.isEmpty()) { //如果没有数据，则进行邮件未找到错误追加
				WfBizMailVO mail = new WfBizMailVO();
				mail.setOid((String) conds.get("oid"));
				Set mailParticipators = new HashSet();
				mailParticipators.add(this.getUser());
				mail.setMailParticipators(mailParticipators);
				MessageCenter.sendAsyn(new OutsideMessage("openUnHandleException", mail),
						PushRange.UnhandledTask);
			} else {
				// Only the first row is checked, for a handleType entry in its addInfo, which
				// getPageInitData sets while building the row.
				Map item = (Map) dataList.get(0);
				item = (Map) item.get("addInfo");
				if (item != null && item.get("handleType") != null) { //已取得处理类型，无需追加
				} else {
					WfBizMailVO mail = new WfBizMailVO();
					mail.setOid((String) conds.get("oid"));
					Set mailParticipators = new HashSet();
					mailParticipators.add(this.getUser());
					mail.setMailParticipators(mailParticipators);
					MessageCenter.sendAsyn(new OutsideMessage("openUnHandleException", mail),
							PushRange.UnhandledTask);
				}
			}
			return m;
		} else {
			// Without a comma the query runs once, with the single auditStatus or none.
			m = super.findDataListByCond(queryScheme, currentPage, pageSize, conds);

			// 指定打开邮件，如果当前数据被作废
			// 报错
			if (pageSize == 1 && m.get("dataList") == null && conds.get("oid") != null) {
				String oid = (String) conds.get("oid");
				WfBizMailVO bvObject = null;
				if (bvObject == null) {
					bvObject = this.getWfBizDomain().findWfBizMailByPrimaryKey(oid);
				}
				if (bvObject != null) {
					// A mail that came back without its business data is fetched again by its own
					// oid.
					if (bvObject.getBizData() == null) {
						bvObject = this.getWfBizDomain().findWfBizMailByPrimaryKey(bvObject.getOid());
					}
					String serviceName = "findByPrimaryKey";

					IBfpValueObject bfpValueObject = bvObject.getBizData();

					// The source document is reloaded through the findByPrimaryKey control service
					// with two string params. The first is the class code plus "VO", so class Foo
					// gives "FooVO", and the second is the srcOid. The reload is skipped when the
					// document is already marked allInfo.
					if (bfpValueObject == null || bfpValueObject.getAddInfo() == null || bfpValueObject.getAddInfo().get("allInfo") == null) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(bvObject.getMetaClass().getCode() + "VO");
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(bvObject.getSrcOid());
						param.setParamType(String.class);
						paramList.add(param);
						bfpValueObject = (IBfpValueObject) this.InvokeCtrlService(serviceName, paramList);

						if (bfpValueObject == null) {
							throw new BfpException("未找到源单据，请联系管理员!");
						} else {
							// Marks the document as fully loaded, so the next check skips the
							// reload.
							bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
							bvObject.setBizData(bfpValueObject);
						}
					}
					// A source document with status 7 ends the request with the error in the
					// message, even though the query itself returned nothing.
					if (bfpValueObject.getStatus() == 7) {
						throw new BfpException("当前数据已经作废不能查看!");
					}
				}
			}
		}

		return m;
	}

	/**
	 * 任务箱邮件的页面数据
	 */
	@Override
	protected Map getPageInitData(IBfpValueObject valueObject, MQueryScheme queryScheme) throws BfpException {
		// Objects that are not mails go straight to the parent. Only the plan-feedback class has
		// its taskSingleOid result column removed first, and only the first matching column is
		// removed.
		if ((valueObject instanceof WfBizMailVO) == false) {
			//处理现场接口项目计划反馈
			if ("org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO".equals(valueObject.getClass().getName())) {
				// Cloned so that removing taskSingleOid does not affect the shared scheme.
				queryScheme = (MQueryScheme) getClone(queryScheme);
				if (queryScheme.getMQueryResultList() != null) {
					for (Iterator it = queryScheme.getMQueryResultList().iterator(); it.hasNext(); ) {
						MQueryResult mr = (MQueryResult) it.next();
						// A result column is matched by its property code when it has an
						// MProperty, and by its property path otherwise.
						String p = mr.getMProperty() == null ? mr.getPropertyPath() : mr.getMProperty().getCode();
						if (!"taskSingleOid".equals(p))
							continue;
						//去除taskSingleOid结果字段
						it.remove();
						break;
					}
				}
			}
			return super.getPageInitData(valueObject, queryScheme);
		}
		WfBizMailVO mail = (WfBizMailVO) valueObject;
		//计算状态完结还是审批中
		Timestamp endtime = null;
		StringBuilder sql2 = new StringBuilder();
		// Runs as native SQL on the physical tables, not on the VO names used by the query
		// fragments.
		sql2.append("select max(rec.fcreateTime) from tWfMailFlowRec rec left join tWfNode node on rec.fToNode=node.foid ,tWfBizMail mail");
		// The flow counts as finished only when no mail of the same srcOid still has status 1.
		// Then a max flow record time exists.
		sql2.append(" where mail.fsrcoid=rec.fsrcoid and mail.fOid='" + escapeLiteral(mail.getOid()) + "'" +
				" and (select count(*) from twfbizmail m where m.fsrcoid=mail.fsrcoid and m.fstatus=1)=0 ");
		List rs2 = this.getBfpDao().findBySQL(sql2.toString());
		// A max() without grouping still returns one row, so a null endtime, not an empty list,
		// marks a flow that is still running.
		if (rs2 != null && rs2.size() > 0) {
			List vs2 = (List) rs2.get(0);
			endtime = (Timestamp) vs2.get(0);
		}
		mail.setStatusStr(endtime != null ? "已完结" : "审批中");
		WfBizDomain domain = getWfBizDomain();
		// Builds the mail's workflow data before the node checks below, which read destNode and
		// srcNode.
		domain.constructWfData(mail);

		WfAuditDomain wfAuditDomain = getWfAuditDomain();

		// This add-info is set by findDataListByCond. Calling this method with a scheme that lacks
		// it fails when the value is unboxed.
		boolean queryAuditList = (Boolean) queryScheme.getAddInfo("queryAuditList");
		// The audit history is loaded only when a single mail is opened by oid, and only when the
		// mail has a source document.
		if (queryAuditList && !StringUtils.isEmpty(mail.getSrcOid())) {
			List l = getAllAuditInfoList(mail.getSrcOid());
			mail.setAddInfo("auditInfoList", l);
		}

		// The activity's result list is added only for single-mail queries whose target is a
		// processor node, so the client can offer that activity's results.
		if (queryAuditList && mail.getDestNode() != null && mail.getDestNode() instanceof WfProcessor) {
			List l = wfAuditDomain.getResultByActivity(((WfProcessor) mail.getDestNode()).getActivity().getOid());
			mail.setAddInfo("_resultByActivity", l);
		}

		//获取当前邮件处理意见类型，是否能加签等
		Map conds = (Map) queryScheme.getAddInfo("mailConds");
		//若未指定认为未办理
		if (conds == null || conds.get("auditStatus") == null || "1".equals(conds.get("auditStatus"))) {
			try {
				Map m = checkHandleType(mail.getOid(), mail);
				mail.setAddInfo("handleType", m);
				// Back nodes are loaded only when the task opens as Audit_Create and the query is
				// for a single mail.
				if (queryAuditList && "Audit_Create".equals(m.get("auditType"))) {
					mail.setAddInfo("backNodes", getBackNodes(mail));
				}
			} catch (Exception e) {
				Map m = new HashMap();
				m.put("auditType", "error");
				m.put("info", e.getMessage());
				mail.setAddInfo("handleType", m);
			}
			// Plus-sign is offered only for mails that are not plus-sign, copy or forward mails
			// and whose status is not 2.
			if (!mail.getSubject().startsWith("加签:") && !mail.getSubject().startsWith("抄送-") && !mail.getSubject().startsWith("转发")//转发不能加签
					&& mail.getStatus() != 2)
				mail.setAddInfo("canPlusSign", true);
			else
				mail.setAddInfo("canPlusSign", false);
		}

		//只保留节点的oid、编码和名称
		if (mail.getDestNode() != null) {
			WfNode curNode = new WfNode();
			curNode.setOid(mail.getDestNode().getOid());
			curNode.setCode(mail.getDestNode().getCode());
			curNode.setName(mail.getDestNode().getName());
			mail.setDestNode(curNode);
		}
		if (mail.getSrcNode() != null) {
			WfNode srcNode = new WfNode();
			srcNode.setOid(mail.getSrcNode().getOid());
			srcNode.setCode(mail.getSrcNode().getCode());
			srcNode.setName(mail.getSrcNode().getName());
			mail.setSrcNode(srcNode);
		}

		// Calls the parent's page-view builder directly. Calling this class's getPageViewData
		// would lead straight back into this method.
		return super.getPageViewData(mail, queryScheme);
	}


	/**
	 * Lists the nodes a mail may be sent back to. These are the start node, with the sender of its
	 * latest mail, plus every other node audited between that mail and the first arrival at the
	 * current node. The list is empty unless an exclusive decision (type 2) is marked as a back
	 * node.
	 */
	private List getBackNodes(WfBizMailVO mail) throws BfpException {
		List backNodes = new ArrayList();
		boolean isBackNode = false;

		// The start processor is read from the "startmanpower" add-info of the target node's
		// process. Without a process, or without that entry, the list stays empty.
		WfProcess pro = mail.getDestNode().getParent();
		WfProcessor startNode = pro != null ? (WfProcessor) pro.getAddInfo("startmanpower") : null;

		// Only the current processor's decisions are scanned, and the first decision with type 2
		// and the back-node flag ends the scan.
		for (Iterator it = ((WfProcessor) mail.getDestNode()).getWfProcessorDecision().iterator(); it.hasNext(); ) {
			WfProcessorDecision dec = (WfProcessorDecision) it.next();
			if (dec.getDecisionType().shortValue() == 2 && dec.isBackNode()) { //排它
				isBackNode = true;
				break;
			}
		}

		if (isBackNode && startNode != null) {
			// The latest mail this flow sent from the start node supplies both the user for the
			// first entry and the start of the time window.
			String sql = "select top 1 mail.freceivetime,u.foid,u.fname from twfbizmail mail left join tuser u on u.foid=mail.fcreator where mail.fsrcoid=? and mail.fsrcnode=? order by mail.freceivetime desc";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam(new Object[]{
					mail.getSrcOid(),
					startNode.getOid()
			}, Object[].class));
			List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
			if (rs == null || rs.isEmpty()) return new ArrayList();
			List row = (List) rs.get(0);
			Date start = (Date) row.get(0);
			// Each entry is a map with key and value. The key is nodeOid|userOid and the value is
			// node name(user name), for example n1|u7 and Start(u7name).
			backNodes.add(CollectionUtils.map()
					.put("key", startNode.getOid() + "|" + row.get(1))
					.put("value", startNode.getName() + "(" + row.get(2) + ")").get());

			// The earliest arrival at the current node at or after the start time closes the
			// window.
			sql = "select top 1 mail.freceivetime from twfbizmail mail where mail.fsrcoid=? and mail.fcurnode=? and mail.freceivetime>=? order by mail.freceivetime";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam(new Object[]{
					mail.getSrcOid(),
					mail.getDestNodeOid(),
					start
			}, Object[].class));
			rs = (List) this.InvokeCtrlService("findBySQL", paramList);
			// Assumes the current node received a mail at or after the start mail. An empty result
			// fails here.
			Date end = (Date) ((List) rs.get(0)).get(0);

			// Audits strictly inside the window, on nodes other than the current one, give more
			// entries in the same key and value shape. distinct drops repeats of the same node and
			// creator.
			sql = "select distinct node.foid+'|'+audit.fcreator [key], node.fname+'('+audit.handler+')' [value] from twfaudit audit left join twfbizmail mail on audit.fsrcbizmailoid=mail.foid left join twfNode node on node.foid=mail.fcurnode where node.foid is not null and mail.fsrcoid=? and node.foid!=? and audit.fcreatetime>? and audit.fcreatetime<?";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam(new Object[]{
					mail.getSrcOid(),
					mail.getDestNodeOid(),
					start,
					end
			}, Object[].class));
			rs = (List) this.InvokeCtrlService("findBySQLMap", paramList);
			if (rs != null)
				backNodes.addAll(rs);

		}
		return backNodes;
	}

	@Override
	protected Map getPageViewData(IBfpValueObject valueObject, MQueryScheme queryScheme) throws BfpException {
		// Page view and page init return the same data, so detail views also get the mail status
		// and handle type.
		return getPageInitData(valueObject, queryScheme);
	}

	@Override
	public Map getDetailList(IHdVO hdVO) throws BfpException {
		return super.getDetailList(hdVO);
	}

	@Override
	protected void doJacksonFilter(Class c, MQueryScheme queryScheme) throws BfpException {
		super.doJacksonFilter(c, queryScheme);
	}

	/**
	 * 将邮件转发给指定人员
	 */
	public void bizMailEncyclic(String mailOid, List<String> staffoids) throws BfpException {
		// The mail and staff objects passed on carry only their oids.
		WfBizDomain domain = this.getWfBizDomain();
		WfBizMailVO bizMail = new WfBizMailVO();
		bizMail.setOid(mailOid);
		List<StaffVO> staffs = new ArrayList<StaffVO>();
		for (Iterator<String> it = staffoids.iterator(); it.hasNext(); ) {
			StaffVO staff = new StaffVO();
			staff.setOid(it.next());
			staffs.add(staff);
		}
		domain.encyclic(bizMail, staffs);
	}

	/**
	 * 事务处理中加签的入口方法
	 */
	public void bizMailPlusSign(String mailOid, List<String> staffoids, boolean isPublic, String remark) throws BfpException {
		// The raw staff oid list, the public flag and the remark go unchanged to the workflow
		// domain.
		WfBizDomain domain = this.getWfBizDomain();
		WfBizMailVO bizMail = new WfBizMailVO();
		bizMail.setOid(mailOid);
		domain.plusSign(bizMail, staffoids, isPublic, remark);
	}

	/**
	 * 事务处理--查看转发信息的入口方法
	 */
	public Map findEncyclicInfo(String mailOid) throws BfpException {
		Map map = new HashMap();
		// If the domain returns null, staffs is stored as null rather than as an empty list.
		List participators = this.getWfBizDomain().findEncyclicParticipator(mailOid);
		List staffs = null;
		if (participators != null) {
			staffs = new ArrayList();
			// Each participant is shaped through the staffQuery scheme by the parent's page-view
			// builder, and only its valueObject entry is kept.
			MQueryScheme qs = getMQueryScheme("staffQuery");
			for (Iterator it = participators.iterator(); it.hasNext(); ) {
				IBfpValueObject staff = (IBfpValueObject) it.next();
				Map m = super.getPageViewData(staff, qs);
				if (m.get("valueObject") != null)
					staffs.add(m.get("valueObject"));
			}
		}
		map.put("staffs", staffs);
		// The extra StaffVO fields are included only while this response is serialized. The after
		// event removes them again.
		final Jacksons jackson = WebServiceConfig.instance().getJacksons("findEncyclicInfo");
		jackson.addBeforeEvent(new Jacksons.Event() {
			@Override
			public void invoke(String method, Object... args) {
				jackson.include(StaffVO.class, new String[]{"addInfo", "firmPosition"});
			}
		});
		jackson.addAfterEvent(new Jacksons.Event() {
			@Override
			public void invoke(String method, Object... args) {
				jackson.removeInclude(StaffVO.class, new String[]{"addInfo", "firmPosition"});
			}
		});
		return map;
	}

	/**
	 * 事务处理--查看加签信息的入口方法
	 */
	public Map findPlusSignInfo(String mailOid) throws BfpException {
		WfBizDomain domain = this.getWfBizDomain();
		Map map = domain.findPlusSignParticipator(mailOid);
		// Internal staff oid list, dropped from the reply.
		map.remove("allStaffOid");
		// The reply lists unhandled staff first, each tagged handled=false, followed by handled
		// staff tagged true. The flag is set before shaping, so it travels inside the staff's
		// addInfo.
		List<StaffVO> unHandled = (List) map.get("unHandled");
		List<StaffVO> handled = (List) map.get("handled");
		List staffs = new ArrayList();
		MQueryScheme qs = getMQueryScheme("staffQuery");
		if (unHandled != null) {
			for (Iterator<StaffVO> it = unHandled.iterator(); it.hasNext(); ) {
				StaffVO staff = it.next();
				staff.setAddInfo("handled", false);
				Map m = super.getPageViewData(staff, qs);
				if (m.get("valueObject") != null)
					staffs.add(m.get("valueObject"));
			}
		}
		if (handled != null) {
			for (Iterator<StaffVO> it = handled.iterator(); it.hasNext(); ) {
				StaffVO staff = it.next();
				staff.setAddInfo("handled", true);
				Map m = super.getPageViewData(staff, qs);
				if (m.get("valueObject") != null)
					staffs.add(m.get("valueObject"));
			}
		}
		// The two source lists are dropped once merged, so the reply carries one staffs list plus
		// whatever other keys the domain returned.
		map.remove("unHandled");
		map.remove("handled");
		map.put("staffs", staffs);
		final Jacksons jackson = WebServiceConfig.instance().getJacksons("findPlusSignInfo");
		jackson.addBeforeEvent(new Jacksons.Event() {
			@Override
			public void invoke(String method, Object... args) {
				jackson.include(StaffVO.class, new String[]{"addInfo", "firmPosition"});
			}
		});
		jackson.addAfterEvent(new Jacksons.Event() {
			@Override
			public void invoke(String method, Object... args) {
				jackson.removeInclude(StaffVO.class, new String[]{"addInfo", "firmPosition"});
			}
		});
		return map;
	}

	/**
	 * 事务处理--流程模拟
	 *
	 * @param wfBizMailOid
	 * @return
	 */
	public Map bizMailWfSimulation(String wfBizMailOid) throws BfpException {
		// Quotes are doubled because the oid is placed inside a quoted literal. A null oid yields
		// the literal 'null', which matches no row.
		String safeOid = wfBizMailOid == null ? null : wfBizMailOid.replace("'", "''");
		String sql = "select node.FWFPROCESS,mail.FSRCOID,mc.FCODE from twfbizmail mail left join TWFNODE node on mail.FCURNODE=node.FOID left join TMCLASS mc on mail.FMCLASS=mc.FOID where mail.FOID='" + safeOid + "'";
		// Returns null when the mail oid matches no row. Because of the left joins, a row can
		// still carry a null process or class code.
		List rs = this.getBfpDao().findBySQL(sql);
		if (rs != null && rs.size() > 0) {
			List<String> row = (List) rs.get(0);
			BfpValueObject bizData = new BfpValueObject(row.get(1));
			// Row columns are process, srcOid and class code, in that order.
			return getWorkFlowDomain().wfSimulation(row.get(0), bizData, row.get(2));
		}
		return null;
	}

	/**
	 * 获取邮件的处理类型
	 *
	 * @param oid
	 * @param mail
	 * @return
	 */
	public Map checkHandleType(String oid, WfBizMailVO mail) throws BfpException {
		// Returns null when checkAndHandleTask returns null, or a reply that starts with neither
		// ERROR| nor OK|.
		String rs = checkAndHandleTask(oid);
		if (rs != null) {
			if (rs.startsWith("ERROR|")) {
				// "ERROR|view|" means read-only access, not a failure. Every other ERROR reply
				// becomes an exception carrying the text after the first '|'.
				if (rs.startsWith("ERROR|view|")) {
					Map map = new HashMap();
					map.put("auditType", "view");
					return map;
				} else
					throw new BfpException(rs.split("\\|")[1]);
			} else if (rs.startsWith("OK|")) {
				// The reply format is "OK|type|activityCode|muiCode|oids||features". Splitting on
				// "||" first drops the dialog features. For example,
				// "OK|Audit_Create|act|AuditMain|o1,o2||dialogHeight:768px;..." gives ss = [OK,
				// Audit_Create, act, AuditMain, "o1,o2"], so ss has length 5 and no mclassCode is
				// set.
				rs = rs.split("\\|\\|")[0];
				String[] ss = rs.split("\\|");
				String error = null;
				Map map = new HashMap();
				map.put("auditType", ss[1]);
				// Audit_Modify, the two Generate types and an unlisted Mnt_Modify each set an
				// error label. The request is refused with that label after the branch, and the
				// map built so far is dropped.
				if ("Audit_Modify".equals(ss[1])) {
					error = "审批修改";
				} else if ("Mnt_Modify".equals(ss[1])) {
					// A configured value replaces only the first class code. The fixed list is
					// always appended.
					String modifyClassCode = PropertiesUtil.getHwtwebParameter("workflow.modifyClassCode");
					// For example, with no configured value the list is ProjectPlanExecuteFeedBack
					// followed by the seven fixed codes. ss[2], the activity code from the reply,
					// must equal one of them for the check to pass.
					if (modifyClassCode == null) modifyClassCode = "ProjectPlanExecuteFeedBack";
					modifyClassCode = modifyClassCode + ",OutAppManage,HolidayAppManage,RowNumber,SaleRoomReserve,ChooseHouse,BookingVoucher,EmployeeSignInAbnormalManage";
					List ccs = new ArrayList();
					if (!StringUtils.isEmpty(modifyClassCode))
						Collections.addAll(ccs, modifyClassCode.split(","));
					// Classes in the list can be maintained from here, so the source document is
					// returned. Other Mnt_Modify cases are rejected.
					if (!ccs.isEmpty() && ccs.contains(ss[2])) {
						try {
							map.put("srcOid", mail.getSrcOid());
							map.put("classCode", mail.getMetaClass().getCode());
						} catch (Exception ex) {
							//邮件信息不全时不返回源单据信息
						}
					} else {
						error = "退回修改";
					}
				} else if ("Generate_DisplayMUI".equals(ss[1]) || "Generate_NoneMUI".equals(ss[1])) {
					error = "开单模式";
				} else if ("PlusSign".equals(ss[1])) { //加签任务
					// The plus-sign info is matched by a substring test of the mail oid against
					// the fwfbizmail column.
					String hql = " select fremark,fpublic from TPLUSSIGNINFO where fwfbizmail like '%" + escapeLiteral(oid) + "%'";
					List l = this.getBfpDao().findBySQL(hql);
					String remark = "";
					int isPublic = 1;
					if (l != null && l.size() > 0) {
						// Only the first plus-sign info row is used. If there is no row, the mail
						// is public and the remark is empty.
						remark += ((List) l.get(0)).get(0);
						isPublic = StringUtils.ObjectToInteger(((List) l.get(0)).get(1));
					}
					WfAuditVO wfAuditVO = new WfAuditVO();
					wfAuditVO.setPublic(isPublic == 0 ? false : true);
					wfAuditVO.setRemark(remark);
					map.put("wfAuditVO", wfAuditVO);
				} else if ("PlusSignParent".equals(ss[1])) { //加签的父邮件
					String hql = "select count(mail.oid) from WfBizMailVO mail,WfBizMailVO mail1 where mail.srcOid=mail1.srcOid and mail.destNodeOid=mail1.destNodeOid and mail.flowRecOid=mail1.flowRecOid and mail1.oid=? and mail.status=? and mail.subject like ?";
					// Counts the pending plus-sign mails of the same flow, node and flow record as
					// the given mail. The pending status is passed as the short 1 and the subject
					// prefix as the pattern 加签:%.
					List l = this.getBfpDao().findByHQL(hql, new Object[]{oid, (short) 1, "加签:%"});
					int count = 0;
					if (l != null && l.size() > 0) {
						count = ((Number) l.get(0)).intValue();//未处理的加签子邮件个数
					}
					// Once no plus-sign child mail is pending, the parent mail is handled as an
					// ordinary audit.
					if (count == 0) //没有未处理的加签子邮件时按普通审批处理
						map.put("auditType", "Audit_Create");
				}
				if (error != null)
					throw new BfpException("暂不支持" + error + "，请使用浏览器登录系统处理！");

				// For example, "OK|CopyTo|act|AuditMain|o1,o2||features" gives auditType CopyTo,
				// activityCode act, action AuditMain and oid o1.
				map.put("activityCode", ss[2]);
				map.put("action", ss[3]);
				// Only the first oid of a comma list is returned as the mail to open.
				map.put("oid", ss[4].split(",")[0]);
				// Only Audit_Parallel replies carry the class code at index 5, because that format
				// has no "||" before the features.
				if (ss.length > 5)
					map.put("mclassCode", ss[5]);

				return map;

			}
		}
		return null;
	}

	/**
	 * 检查任务并返回处理方式
	 *
	 * @param oid
	 * @return
	 */
	public String checkAndHandleTask(String oid) throws BfpException {
		// oid is a comma list of task oids. Each task is loaded through the decorated WfBizMail
		// scheme and checked in order, and the first failed check returns its ERROR reply.
		String mClassCode = null;
		MActivity activity = null;
		String[] taskOid = oid.split(",");
		List srcVOList = new ArrayList();
		MQueryScheme queryScheme = getMQueryScheme(this.getMClass("WfBizMail"));
		// The default dialog size. Only the Mnt_Modify branch replaces it, with the size of the
		// activity's first type-1 MUI.
		String sFeatures = "dialogHeight:768px;dialogwidth:1024px;";  //默认弹出页面大小
		WfBizMailVO bizMail1 = null;
		// Every selected task must share the business class and activity, and must not be status
		// 3. The checks return at the first violation.
		for (int i = 0; taskOid != null && i < taskOid.length; i++) {
			WfBizMailVO bizMail = (WfBizMailVO) this.findValueObjectByQueryScheme(queryScheme, taskOid[i]);
			if (bizMail == null)
				return "ERROR|邮件不存在!";
			this.getWfBizDomain().constructWfData(bizMail);
			// A missing target or source node gives a reply starting with ERROR|view|, which
			// checkHandleType turns into the read-only view type instead of an exception.
			if (bizMail.getStatus() == 3) {
				return "ERROR|工作已经收回或转交下一步或结束，你不能处理!";
			} else if (bizMail.getDestNode() == null) {
				return "ERROR|view|邮件目标节点已删除，不能处理!";
			} else if (bizMail.getSrcNode() == null) {
				return "ERROR|view|邮件来源节点已删除，不能处理!";
			}
			// The first task fixes the class code, and each later task must match it.
			if (mClassCode == null) {
				mClassCode = bizMail.getMetaClass().getCode();
			} else if (!mClassCode.equals(bizMail.getMetaClass().getCode())) {
				return "ERROR|请检查，多条任务必须是同一种业务数据类型!";
			}
			// Parallel-sign tasks return immediately with their own format, which includes the
			// class code. These tasks must be handled one at a time.
			if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("会签")) { //会签任务需要单条处理
				if (taskOid.length > 1)
					return "ERROR|请检查，不能同时会签多条数据！";
				StringBuffer rs = new StringBuffer();
				// The parallel-sign reply uses the source node's activity and main MUI, not the
				// target node's. It has the form
				// OK|Audit_Parallel|activity|mui|oid|classCode|features.
				MActivity srcActivity = ((WfProcessor) bizMail.getSrcNode()).getActivity();
				rs.append("OK|Audit_Parallel|").append(srcActivity.getCode()).append("|").
						append(srcActivity.getMUIMain().getCode()).append("|").append(taskOid[0]).append("|").append(mClassCode).append("|").
						append(sFeatures);
				return rs.toString();
			} else if (bizMail.getSubject() != null && (bizMail.getSubject().startsWith("加签:") || bizMail.getSubject().startsWith("正在加签:"))) { //加签任务需要单条处理
				if (taskOid.length > 1)
					return "ERROR|请检查，不能同时加签处理多条数据！";
			}
			if (activity == null) {
				// The first task's target processor fixes the activity. Later tasks are compared
				// against it by oid.
				activity = bizMail.getDestNode() instanceof WfProcessor ? ((WfProcessor) bizMail.getDestNode()).getActivity() : null;
				// A target node without a business activity is handled as a router. The activity
				// code "router" is used.
				if (activity == null) { //目标节点没有业务工作时按路由处理
					StringBuffer rs = new StringBuffer();
					// For example, with task oid t1 the router reply is
					// "OK|Audit_Modify|router|AuditMain|t1||" followed by the default features.
					rs.append("OK|Audit_Modify|").append("router").append("|AuditMain|").append(taskOid[0]).append("||").
							append(sFeatures);
					if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("加签:")) {
						// The prefix swap replaces exactly the length of the original prefix, so
						// the rest of the reply keeps its positions.
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|PlusSign|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("正在加签:")) {
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|PlusSignParent|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("抄送-")) {
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|CopyTo|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("转发-")) {
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|CopyTo|");
					}
					return rs.toString();
				}
			} else if (!activity.getOid().equals((((WfProcessor) bizMail.getDestNode()).getActivity().getOid())))
				return "ERROR|请检查，多条任务必须是位于同一个业务工作的记录！";

			int count = 0;
			// For example, class code Foo gives the HQL select count(oid) from FooVO where oid=?,
			// which is bound to the mail's srcOid.
			String hql = "select count(oid) from " + bizMail.getMetaClass().getCode() + "VO where oid=?";
			List rs = this.getBfpDao().findByHQL(hql, new Object[]{bizMail.getSrcOid()});
			if (rs != null && !rs.isEmpty()) {
				count = NumberUtils.getInt(rs.get(0));
			}
			// The source document must still exist for every task.
			if (count <= 0) return new StringBuilder("ERROR|邮件[").append(bizMail.getSubject()).append("]源单据不存在！").toString();
			// The first task stands for the whole batch in the branches below. Its subject and
			// nodes choose the reply type.
			if (i == 0) bizMail1 = bizMail;
		}
		//抄送直接转到抄送界面
		if (bizMail1 != null && bizMail1.getSubject() != null && bizMail1.getSubject().startsWith("抄送-")) {
			String oids = "";
			for (int i = 0; i < taskOid.length; i++)
				oids += "," + taskOid[i];
			oids = oids.substring(1);
			StringBuffer rs = new StringBuffer();
			rs.append("OK|Audit_Create|").append(activity.getCode()).append("|AuditMain|").append(oids).append("||").
					append(sFeatures);
			rs.replace(0, "OK|Audit_Create|".length(), "OK|CopyTo|");
			return rs.toString();
		}
		// Function type 3 activities go to the audit screen. Parallel (3) and exclusive (2) nodes
		// always take the multi-task Audit_Create path.
		if (activity != null && activity.getMFunctionTypeCon() == 3) {
			WfBizMailVO bizMail = bizMail1;
			if (bizMail.getDestNode().getWfAuditType() == 3 ||
					bizMail.getDestNode().getWfAuditType() == 2  //排他也返回会签界面处理
					) { //会签节点或者是排他
				String oids = "";
				for (int i = 0; i < taskOid.length; i++)
					oids += "," + taskOid[i];
				oids = oids.substring(1);
				StringBuffer rs = new StringBuffer();
				rs.append("OK|Audit_Create|").append(activity.getCode()).append("|AuditMain|").append(oids).append("||").
						append(sFeatures);
				if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("加签:")) { //加签任务需要特殊处理
					rs.replace(0, "OK|Audit_Create|".length(), "OK|PlusSign|");
				} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("正在加签:")) { //加签任务父邮件需要特殊处理
					rs.replace(0, "OK|Audit_Create|".length(), "OK|PlusSignParent|");
				} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("抄送-")) { //抄送任务需要特殊处理
					rs.replace(0, "OK|Audit_Create|".length(), "OK|CopyTo|");
				} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("转发-")) { //转发任务需要特殊处理
					rs.replace(0, "OK|Audit_Create|".length(), "OK|CopyTo|");
				}
				return rs.toString();
			} else { //普通节点或者加签任务
				// A mail sent from a node to itself opens as a modify task and allows only one
				// task.
				if (bizMail.getDestNode().getOid().equals(bizMail.getSrcNode().getOid())) { //自己回退给自己的任务
					if (taskOid.length > 1)
						return "ERROR|请检查，不能同时修改多条审核单数据！";
					StringBuffer rs = new StringBuffer();
					rs.append("OK|Audit_Modify|").append(activity.getCode()).append("|AuditMain|").append(taskOid[0]).append("||").
							append(sFeatures);
					if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("加签:")) { //加签任务需要特殊处理
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|PlusSign|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("正在加签:")) { //加签任务父邮件需要特殊处理
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|PlusSignParent|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("抄送-")) { //抄送任务需要特殊处理
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|CopyTo|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("转发-")) { //转发任务需要特殊处理
						rs.replace(0, "OK|Audit_Modify|".length(), "OK|CopyTo|");
					}
					return rs.toString();
				} else {
					String oids = "";
					for (int i = 0; i < taskOid.length; i++)
						oids += "," + taskOid[i];
					oids = oids.substring(1);
					StringBuffer rs = new StringBuffer();
					rs.append("OK|Audit_Create|").append(activity.getCode()).append("|AuditMain|").append(oids).append("||").
							append(sFeatures);
					if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("加签:")) { //加签任务需要特殊处理
						rs.replace(0, "OK|Audit_Create|".length(), "OK|PlusSign|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("正在加签:")) { //加签任务父邮件需要特殊处理
						rs.replace(0, "OK|Audit_Create|".length(), "OK|PlusSignParent|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("抄送-")) { //抄送任务需要特殊处理
						rs.replace(0, "OK|Audit_Create|".length(), "OK|CopyTo|");
					} else if (bizMail.getSubject() != null && bizMail.getSubject().startsWith("转发-")) { //转发任务需要特殊处理
						rs.replace(0, "OK|Audit_Create|".length(), "OK|CopyTo|");
					}
					return rs.toString();
				}
			}
		} else if (activity.getMClass().getCode().equals(mClassCode)) {
			if (taskOid.length > 1) return "ERROR|请检查，不能同时修改多条数据！";

			MUI mui = null;
			List muiList = activity.getMUIMain().getMUIList();
			// The first MUI of type 1 sets the dialog size. For example, height 600 and width 800
			// give dialogHeight:600px;dialogwidth:800px;.
			for (int i = 0; muiList != null && i < muiList.size(); i++) {
				MUI ui = (MUI) muiList.get(i);
				if (ui.getMUITypeCon() == 1) {
					mui = ui;
					break;
				}
			}
			if (mui != null) sFeatures = "dialogHeight:" + mui.getHeight() + "px;dialogwidth:" + mui.getWidth() + "px;";
			StringBuffer rs = new StringBuffer();
			rs.append("OK|Mnt_Modify|").append(activity.getCode()).append("|").
					append(activity.getMUIMain().getCode()).append("|").append(taskOid[0]).append("||").append(sFeatures);
			return rs.toString();
		} else if (srcVOList != null && srcVOList.size() > 0) { //源子表对象
			IBfpValueObject bfpValueObject = (IBfpValueObject) srcVOList.get(0);

			MUI splitMUI = getWorkFlowDomain().getSplitBillUI(activity, bfpValueObject.getMClass());
			StringBuffer rs = new StringBuffer();
			rs.append("OK|");
			try {
				if (splitMUI != null) { //需要生成拆单界面
					List muiList = activity.getMUIMain().getMUIList();
					MUI ui = (MUI) muiList.get(muiList.indexOf(splitMUI));
					ui.setWfVoucherRelation(splitMUI.getWfVoucherRelation());
					rs.append("Generate_DisplayMUI|");
					sFeatures = "dialogHeight:" + splitMUI.getHeight() + "px;dialogwidth:" + splitMUI.getWidth() + "px;";

					srcVOList = (List) getWorkFlowDomain().dealSelExpression(this.getLoginNo(), splitMUI.getWfVoucherRelation(), srcVOList);
				} else { //直接生成单据
					this.getWorkFlowDomain().generateVoucher(this.getLoginNo(), bfpValueObject.getMClass(), activity.getMClass(), srcVOList, activity);
					rs.append("Generate_NoneMUI|");
				}
			} catch (BfpException ex) {
				return "ERROR|" + ex.getMessage();
			}
			String mntFeatures = "dialogHeight:600px;dialogwidth:800px;";
			MUI mui = null;
			List muiList = activity.getMUIMain().getMUIList();
			for (int i = 0; muiList != null && i < muiList.size(); i++) {
				MUI ui = (MUI) muiList.get(i);
				if (ui.getMUITypeCon() == 1) {
					mui = ui;
					break;
				}
			}
			if (mui != null)
				mntFeatures = "dialogHeight:" + mui.getHeight() + "px;dialogwidth:" + mui.getWidth() + "px;";

			String oids = "";
			for (int i = 0; i < taskOid.length; i++)
				oids += "," + taskOid[i];
			oids = oids.substring(1);
			rs.append(activity.getCode()).append("|").append(activity.getMUIMain().getCode()).append("|").append(oids).append("||").append(sFeatures).append("|").append(mntFeatures);
			return rs.toString();
		} else {
			return "ERROR|生成的目标单据为空";
		}
	}

	/**
	 * 处理邮件并回写邮件状态
	 *
	 * @param oid
	 */
	public void bizMailRemove(String oid) throws BfpException {
		// The message is marked handled for the current user before the status check, then the
		// mail status moves on and insertHaveToDo is sent for the reloaded mail.
		String mClassCode = "WfBizMail";
		short status = 0;
		String handler = this.getUser().getOid();
		// An oid with no matching row does nothing, not even the message handling.
		List l = this.getBfpDao().findPropertiesByPrimaryKey(mClassCode + "VO", new String[]{"status"}, oid);
		if (l != null && l.size() > 0) {
			MessageDomain messageDomain = (MessageDomain) this.getDomain("message");
			messageDomain.handleMessage(oid, this.getUser());

			status = ((Number) l.get(0)).shortValue();

			// Status 1 becomes 2 and status 4 becomes 3. Any other status leaves the mail
			// unchanged, although the message has already been marked handled above.
			if (status == 1) {
				status = 2;
			} else if (status == 4) {
				status = 3;
			} else return;
			// The handler recorded here is the current user's oid, while bizMailAuditSubmit stores
			// the user's name as the audit handler.
			this.getBfpDao().updatePropertiesByPrimaryKey(mClassCode + "VO", new String[]{"status", "handler"}, new Object[]{status, handler}, oid);
			WfBizDomain wfBizDomain = (WfBizDomain) this.getDomain("wfBizMail");
			WfBizMailVO bizMailVO = wfBizDomain.findWfBizMailByPrimaryKey(oid);
			MessageCenter.sendBiz(bizMailVO, "insertHaveToDo");
		}
	}

	/**
	 * 提交邮件的审批
	 *
	 * @param oid
	 * @param auditVO
	 */
	public void bizMailAuditSubmit(String oid, Map auditVO) throws BfpException {
		WfAuditVO wfAuditVO = new WfAuditVO();
		wfAuditVO.setMClass(this.getMClass("WfAudit"));
		wfAuditVO.setCompany(this.getCompany());
		wfAuditVO.setOprStatus((short) 1);
		wfAuditVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		wfAuditVO.setCreator(this.getUser());
		wfAuditVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
		wfAuditVO.setHandler(this.getUser().getName());
		// A missing result counts as 1, approve. 2 means disagree.
		short result = auditVO.get("result") == null ? (short) 1 : NumberUtils.getInt(auditVO.get("result")).shortValue();//1通过2不同意
		String opinion = auditVO.get("opinion") == null ? "" : (String) auditVO.get("opinion");
		String backNode = (String) auditVO.get("backNode");
		wfAuditVO.setResult(result);
		wfAuditVO.setOpinion(opinion);
		if (StringUtils.isNotEmpty(backNode)) {
			wfAuditVO.setAddInfo("backNode", backNode);
		}

		WfBizDomain domain = this.getWfBizDomain();

		WfBizMailVO mail = domain.findWfBizMailByPrimaryKey(oid);
		// checkHandleType throws for unsupported handle types, which stops the submit before any
		// audit is built on the mail or sent.
		Map map = checkHandleType(oid, mail);
		String auditType = (String) map.get("auditType");

		IBfpValueObject bizData = mail.getBizData();

		wfAuditVO.setBizData(bizData);
		wfAuditVO.setAddInfo("bizMail", mail);
		// The isWorkFlow flag and the firm position below are set on the business data, so the
		// control service receives them with the audit.
		wfAuditVO.getBizData().setAddInfo("isWorkFlow", new Boolean(true));
		wfAuditVO.setMetaClass(bizData.getMClass());
		wfAuditVO.setBizDataInfo(bizData.toString());

		wfAuditVO.setSrcBizMailOid(mail.getOid());
		wfAuditVO.setSrcOid(bizData.getOid());
		wfAuditVO.setCompany(bizData.getCompany());

		// The audit's activity comes from the mail's target processor, and its code later names
		// the controller that receives the submit.
		wfAuditVO.setActivity(((WfProcessor) mail.getDestNode()).getActivity());
		wfAuditVO.getBizData().setAddInfo("addInfo_wfFirmPosition", auditVO.get("addInfo_wfFirmPosition"));

		List participators = (List) auditVO.get("participator");

		if (participators == null || participators.size() == 0) {
			boolean isMntNextJoin = this.getWorkFlowDomain().checkWfProcessorType(wfAuditVO);
			// A manual node needs participators unless the task is plus-sign.
			if (isMntNextJoin && !"PlusSign".equals(auditType)) { //手动节点，加签情况不用进行参与者验证
				throw new BfpException("MntNextJoin:手工节点，请先选择参与者！");
			}
		} else {
			String participator = "";
			// For example, the participator oids a, b and c are joined into "a,b,c" and stored on
			// the business data.
			for (Iterator<String> it = participators.iterator(); it.hasNext(); ) {
				participator += it.next();
				if (it.hasNext())
					participator += ",";
			}
			wfAuditVO.getBizData().setAddInfo("participator", participator);
		}
		//设置审批意见附件
		String uploadKey = auditVO.get("uploadKey") == null ? "" : (String) auditVO.get("uploadKey");
		if (!StringUtils.isEmpty(uploadKey)) {
			FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
			if (beanStatus != null) {
				// The attachment is stored as relative path, a colon, then file name. An unknown
				// upload key leaves the opinion path unset.
				String opinionPath = FileUploadStatus.getRelativePath(beanStatus.getPath(), null) + ":" + beanStatus.getName();
				wfAuditVO.setOpinionPath(opinionPath);
			}
		}
		// Disagreeing requires either an opinion text or an attached file.
		if (result == 2 && StringUtils.isEmpty(opinion) && StringUtils.isEmpty(wfAuditVO.getOpinionPath())) {
			throw new BfpException("审批不同意，必须填写审批意见！");
		}
		this.getWfAuditDomain();

		String service = null;

		if ("PlusSign".equals(auditType)) { //加签任务
			int isPublic = 1;
			String remark = null;
			if (auditVO != null && auditVO.size() > 0) {
				remark = (String) auditVO.get("remark");
				// "public" must be an Integer if present. A value of 0 means private, and anything
				// else means public.
				isPublic = auditVO.get("public") == null ? 1 : ((Integer) auditVO.get("public")).intValue();
			}
			wfAuditVO.setPublic(isPublic == 0 ? false : true);
			wfAuditVO.setRemark(remark);
			// Plus-sign audits are submitted with result 5.
			result = 5; //加签标记为5
			wfAuditVO.setResult(result);
			service = "auditSubmit";
		} else if ("Audit_Parallel".equals(auditType)) { //会签使用plusSignSubmit提交
			service = "plusSignSubmit";
		} else {
			service = "auditSubmit";
		}
		wfAuditVO.setResult(result);
		if (service != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(wfAuditVO, WfAuditVO.class));
			// The service is called on the controller named by the activity code, with the audit
			// as its only param.
			this.InvokeCtrlService(wfAuditVO.getActivity().getCode(), service, paramList);
		}
	}

	/**
	 * 保存审批回复
	 *
	 * @param reply
	 * @return
	 */
	public IBfpValueObject bizMailAuditReply(Map reply) throws BfpException {
		IBfpValueObject replyVO = null;
		try {
			replyVO = this.createNewValueObject(this.getMClass("AuditReply"));
			// publish defaults to true. When present it must be a Boolean.
			Ognl.setValue("publish", replyVO, reply.get("publish") == null ? true : ((Boolean) reply.get("publish")).booleanValue());
			Ognl.setValue("replyPesron", replyVO, this.getUser().getStaff());
			StaffVO replyedPesron = null;
			WfAuditVO auditVO = null;
			if (StringUtils.isEmpty((String) reply.get("audit"))) {
				throw new BfpException("未指定目标审批记录!");
			} else {
				// When the audit record exists, its creator's staff becomes the default reply
				// target. Otherwise the raw audit oid is stored and the target must be given
				// through replyedPersonOid.
				auditVO = (WfAuditVO) this.findByPrimaryKey("WfAuditVO", (String) reply.get("audit"));
				if (auditVO != null) {
					Ognl.setValue("audit", replyVO, auditVO.getOid());
					replyedPesron = auditVO.getCreator().getStaff();
				} else {
					Ognl.setValue("audit", replyVO, (String) reply.get("audit"));
				}

			}
			// An explicit replyedPersonOid always replaces the default target taken from the
			// audit.
			if (!StringUtils.isEmpty((String) reply.get("replyedPersonOid"))) {
				StaffVO staff = new StaffVO();
				staff.setOid((String) reply.get("replyedPersonOid"));
				replyedPesron = staff;
			}
			if (replyedPesron == null) {
				throw new BfpException("未指定目标人员!");
			}
			Ognl.setValue("replyedPesron", replyVO, replyedPesron);

			boolean hasContent = false;
			if (!StringUtils.isEmpty((String) reply.get("replyContent"))) {
				Ognl.setValue("replyContent", replyVO, (String) reply.get("replyContent"));
				hasContent = true;
			}
			String uploadKey = (String) reply.get("uploadKey");
			if (!StringUtils.isEmpty(uploadKey)) {
				FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
				if (beanStatus != null) {
					String replyContentPath = FileUploadStatus.getRelativePath(beanStatus.getPath(), null) + ":" + beanStatus.getName();
					Ognl.setValue("replyContentPath", replyVO, replyContentPath);
					if (!StringUtils.isEmpty(replyContentPath)) {
						hasContent = true;
						// An attachment alone counts as content. A single space fills the required
						// text field.
						if (StringUtils.isEmpty((String) reply.get("replyContent")))
							Ognl.setValue("replyContent", replyVO, " ");
					}
				}
			}
			if (!hasContent) {
				throw new BfpException("回复内容不能为空!");
			}

		} catch (OgnlException e) {
			throw new BfpException(e);
		}

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(replyVO, IBfpValueObject.class));
		// The AuditReply controller's save service persists the reply, and this method returns the
		// object that service returns.
		replyVO = (IBfpValueObject) this.InvokeCtrlService("AuditReply", "save", paramList);
		return replyVO;
	}

	/**
	 * 审批记录的回复列表
	 *
	 * @param auditOid
	 * @return
	 */
	public List findAuditReplysByAuditNoparent(String auditOid) throws BfpException {
		// Lists the replies to one audit, oldest first, that the current staff may see. These are
		// the published replies and those the staff sent or received.
		String hql = "select vo.oid,vo.code,vo.name,vo.createTime,vo.creator,vo.company,vo.status,vo.remark,vo.replyPesron,vo.replyedPesron,vo.publish,vo.replyContent,vo.audit,vo.replyContentPath from AuditReplyVO vo where vo.audit=? and (vo.publish=1 or vo.replyPesron.oid=? or vo.replyedPesron.oid=?) order by vo.createTime";
		List rs = null;
		// A user without a staff record gets an empty list, because no query is run.
		if (this.getUser().getStaff() != null)
			rs = this.getBfpDao().findByHQL(hql, new Object[]{auditOid, this.getUser().getStaff().getOid(), this.getUser().getStaff().getOid()});
		List replys = new ArrayList();
		if (rs != null) {
			final Jacksons jackson = Jacksons.instance(new Class[0]);
			Map m = null;
			Object[] row = null;
			String json = null;
			for (Iterator it = rs.iterator(); it.hasNext(); ) {
				row = (Object[]) it.next();
				m = new HashMap();
				// Each row is copied by index into a map, turned into JSON and read back as an
				// AuditReplyVO class loaded by name.
				m.put("oid", row[0]);
				m.put("createTime", row[3]);
				m.put("creator", row[4]);
				m.put("company", row[5]);
				m.put("status", row[6]);
				m.put("replyPesron", row[8]);
				m.put("replyedPesron", row[9]);
				m.put("publish", row[10]);
				m.put("replyContent", row[11]);
				m.put("audit", row[12]);
				m.put("replyContentPath", row[13]);
				json = jackson.obj2Json(m);
				try {
					//转化得到对象
					IBfpValueObject obj = (IBfpValueObject) jackson.json2Obj(json, Class.forName("org.evlaren.groupmanagement.groupdata.vo.AuditReplyVO"));
					replys.add(obj);
				} catch (ClassNotFoundException e) {
					// If that class cannot be loaded, the stack trace is printed and the row is
					// skipped.
					e.printStackTrace();
				}
			}
		}
		return replys;
	}

	@Override
	protected List getAllAuditInfoList(String srcOid) throws BfpException {
		// A bare value object carrying only the srcOid is enough for the audit lookup below.
		IBfpValueObject vo = new BfpValueObject();
		vo.setOid(srcOid);

		WfAuditDomain domain = getWfAuditDomain();
		List list = domain.findAuditByVO(vo, true);
		List audits = new ArrayList();
		if (list != null && list.size() > 0) {
			// Sorted ascending by createTime, so the audit history reads oldest first. A null
			// createTime on the left side fails.
			Collections.sort(list, new Comparator<WfAuditVO>() {

				@Override
				public int compare(WfAuditVO o1, WfAuditVO o2) {
					return o1.getCreateTime().compareTo(o2.getCreateTime());
				}
			});
			WfAuditVO audit = null;
			Map auditMap = null;
			List rs = null;
			for (Iterator it = list.iterator(); it.hasNext(); ) {
				audit = (WfAuditVO) it.next();
				List resultList = null;
				// The activity result list is read before the addInfo is cleared, because the
				// audit map is built from it.
				if (audit.getAddInfo() != null)
					resultList = (List) audit.getAddInfo("_resultByActivity");
				auditMap = AuditInfoUtils.getAuditInfoMap(audit, resultList);
				if (audit.getAddInfo() != null)
					audit.getAddInfo().clear();
				int count = 0;
				if (this.getUser().getStaff() != null) {
					// The reply count uses the same visibility rule as
					// findAuditReplysByAuditNoparent, so the number shown matches the list the
					// user can open.
					rs = this.getBfpDao().findBySQL("select count(*) from TAuditReply where faudit='" + audit.getOid() + "' and (fpublish=1 or freplyPesron='" + this.getUser().getStaff().getOid() + "' or freplyedPesron='" + this.getUser().getStaff().getOid() + "')");
					if (rs != null && rs.size() > 0) {
						List row = (List) rs.get(0);
						count = ((Number) row.get(0)).intValue();
					}
				}
				auditMap.put("reply", count);
				audits.add(auditMap);
			}
		}
		WfBizDomain bizDomain = this.getWfBizDomain();
		// Pending unread mails are appended after the audits as "待办" rows.
		List<WfBizMailVO> curUnReadMail = bizDomain.findNnReadWfBizMailBySrcOid(srcOid);
		if (curUnReadMail != null) {
			WfBizMailVO mail = null;
			String destNodeName = null;
			for (Iterator<WfBizMailVO> it = curUnReadMail.iterator(); it.hasNext(); ) {
				mail = it.next();
				destNodeName = "";
				if (mail.getDestNode() != null) {
					destNodeName = mail.getDestNode().getName();
					destNodeName = StringUtils.isEmpty(destNodeName) ? "" : destNodeName;
				}
				// Each pending mail's handler text is built from its participators, and its node
				// name defaults to empty when the node or its name is missing.
				String handler = AuditInfoUtils.getMailParticipator(mail, this.getBfpDao());
				Map auditMap = new HashMap();
				auditMap.put("result", "待办");
				auditMap.put("nodeName", destNodeName);
				auditMap.put("handler", handler);
				audits.add(auditMap);
			}
			return audits;
		} else
			return audits;
	}

	@Override
	protected WfBizDomain getWfBizDomain() {
		// The bean may be shared, so the login number is set on every fetch before use.
		WfBizDomain domain = (WfBizDomain) BeanFactoryUtil._singleton().getBean("wfBizMailDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}

	@Override
	protected WfAuditDomain getWfAuditDomain() {
		// Fetched fresh and given the login number each time, as with the other domain getters.
		WfAuditDomain domain = (WfAuditDomain) BeanFactoryUtil._singleton().getBean("wfAuditDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}

	protected WfProcessDomain getWfProcessDomain() {
		// Same fetch-and-set pattern, for the process domain.
		WfProcessDomain domain = (WfProcessDomain) BeanFactoryUtil._singleton().getBean("wfProcessDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}

	protected WorkFlowDomain getWorkFlowDomain() {
		// Same fetch-and-set pattern. This domain also serves simulation, split-bill lookup and
		// voucher generation.
		WorkFlowDomain domain = (WorkFlowDomain) BeanFactoryUtil._singleton().getBean("workFlowDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}

	/**
	 * Doubles each single quote so the value stays inside a quoted literal when spliced into a
	 * query string. A null input returns null, not the text "null".
	 */
	private static String escapeLiteral(Object value) {
		// For example, O'Neil becomes O''Neil. Any non-string value is turned into text with
		// toString first.
		return value == null ? null : value.toString().replace("'", "''");
	}

}
