/*
 * Saves a review record and, when the review refers to a project feedback, pushes it to the
 * push-enabled staff named as that feedback's gestor. Recipients are sent in batches of up to
 * 1000, one push call per batch, with the review remark as the body.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.push.PushMessageVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ReviewVO;

/**
 * 点评
 */
public class ReviewDomain extends GeneralBasicDataDomain implements IReviewDomian {
	
	@Override
	public  IBfpValueObject save(IBfpValueObject valueObject) throws BfpException{
		ReviewVO vo = (ReviewVO) valueObject ;
		getBfpDao().insert(vo);
		if(vo.getProjectFeedBackOid()!=null){
			// The feedback oid has single quotes doubled before quoting; staff need FPUSHABLE=1
			// and a non-null push id.
			String sql = "select fpush_id as oid from TSYSCORESTAFF"
					+ " where FPUSHABLE=1 and toid in (SELECT fgestor from TPROJECTPLANEXECUTEFEEDBACK where foid='"+String.valueOf(vo.getProjectFeedBackOid()).replace("'", "''")+"')"
					+ " and fpush_id is not null ";
			List ls = getBfpDao().findBySQL(sql, true);
              List<String> alias = null;
              Map map = null;
              // Push in batches of 1000 recipients
              for (int i = 0; i * 1000 < ls.size(); i++) {
                      alias = new ArrayList<String>();
                      // The upper bound is the smaller of (i+1)*1000 and the row count; e.g. 2500
                      // rows give batches 0–999, 1000–1999 and 2000–2499.
                      for (int j = i * 1000; j < (ls.size() > (i + 1) * 1000 ? (i + 1) * 1000
                                      : ls.size()); j++) {
                              // Rows come back as maps keyed by the column alias oid.
                              map = (Map) ls.get(j);
                              alias.add(map.get("oid").toString());
                      }
                      // The title is fixed text for a plan feedback review; the feedback oid and
                      // the type FeedBack travel with the message.
                      PushMessageApi.pushMessage(new PushMessageVO("计划反馈点评",
              				vo.getCommentRemark(), vo.getProjectFeedBackOid(), "FeedBack", alias));
              }
			
		}
		// Callers get null rather than the inserted object.
		return null;
	}
	

}
