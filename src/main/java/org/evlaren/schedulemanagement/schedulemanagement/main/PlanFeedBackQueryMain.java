/*
 * Runs the plan-execution feedback query screen. It keeps the actions of
 * ProjectPlanExecuteFeedBackMain but swaps in a query object that adds its own where clause. That
 * clause hides status 7 unless the user filtered on status, and always limits rows to those with a
 * null srcVoucherID. The scheme and parameter set are copied before being changed.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

/**
 * 计划执行反馈查询
 */
public class PlanFeedBackQueryMain extends ProjectPlanExecuteFeedBackMain {

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * 根据操作处理的结果（视图未定），进行处理
	 */
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	/**
	 * 覆写父类方法，修改默认查询，不查送的关联工作回报单据
	 */
	BfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain() {

		// Built once per instance and cached in queryMain, so later calls reuse the same anonymous
		// query object.
		if (queryMain == null) {

			queryMain = new BfpQueryMain() {
				@SuppressWarnings("rawtypes")
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {

					MQueryScheme ms = null;
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the parameter set copied, so the scheme held by
						// mQueryData is not edited in place. If clone throws, both ms and mdp stay
						// null.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());

					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					Iterator iter = null;
					if (ms != null) {
						iter = ms.getMQueryConditionList() == null ? null : ms
								.getMQueryConditionList().iterator();
					}
					String customWhere = "";
					boolean flag = true;
					// Any user condition on the "status" property turns off the status-7
					// exclusion, so an explicit status filter can still find those rows.
					if (mdp != null && !mdp.isEmpty()) {
						for (Iterator it = mdp.iterator(); it.hasNext();) {
							MQueryDataParam p = (MQueryDataParam) it.next();
							if ("status".equals(p.getMQueryCondition()
									.getPropertyPath())) {
								flag = false;
								break;
							}
						}
					}

					if (flag) {
						customWhere += " and ProjectPlanExecuteFeedBackVO.status <> 7";
					}
					customWhere += " and ProjectPlanExecuteFeedBackVO.srcVoucherID is null ";

					// 用于分页时使用
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					if (getBfpActivityContext().get("jqGridInitial_"+property)==null) {
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					
					ms.getMQueryConditionList(); 
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}

}
