/*
 * Keeps questionnaire results consistent during the framework's voucher save and write steps, and
 * builds a report of member answers. Before save, beforeSave drops lines without an answer and
 * moves each line's question and answer onto the result's own questionnaire, matching by question
 * title and answer name. save then sets the respondent type and, for sale-opportunity results,
 * sends a customer message. writeValidate either resets an activity's received count or removes
 * other results for the same opportunity, and questionnaireResult_update lowers that count. Values
 * inlined into HQL and SQL text go through quoteLiteral.
 */
package org.evlaren.membermanager.surveyactivitymanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.membermanager.membershipmanager.domain.MembershipDomain;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireActivityVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;

public class QuestionnaireResultDomain extends PHdVoucherDomain implements IQuestionnaireResultDomain {
    /* 
     * 去掉没有答案的行，并把题目和答案对应到当前问卷上
     */
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        super.beforeSave(voucherVO);
        
        QuestionnaireResultVO vo = (QuestionnaireResultVO)voucherVO;
        
        Collection lines = vo.getQuestionnaireResultLine();
        if(lines != null) {
            // An explicit iterator is used so that it.remove() can drop lines from the collection
            // while it is being walked.
            Iterator it = lines.iterator();
            QuestionnaireResultLineVO line;
            QuestionnaireLineVO ql;
            QuestionnaireAnswerVO answer;
            while(it.hasNext()) {
                line = (QuestionnaireResultLineVO)it.next();
                ql = line.getQuestion();
                answer = line.getAnswer();
                if(answer == null) { //如果答案为空，不要此行。
                    it.remove();
                }
                else {
                    // A question from another questionnaire is replaced by the first line of the
                    // current questionnaire that has the same title. If there is no match, the
                    // line keeps a null question, and the answer check below is then skipped.
                    if(ql.getParent() != null && !ql.getParent().getOid().equals(vo.getQuestionnaire().getOid())) {
                        List lists = this.getBfpDao().findByHQL(new StringBuilder(" from QuestionnaireLineVO QuestionnaireLineVO where QuestionnaireLineVO.parent.oid='").append(quoteLiteral(vo.getQuestionnaire().getOid())).append("' ")
                            .append("and QuestionnaireLineVO.questionTitle='").append(quoteLiteral(ql.getQuestionTitle())).append("'").toString());
                            if(lists.size() > 0) {
                                ql = (QuestionnaireLineVO) lists.get(0);
                            }
                            else {
                                ql = null;
                            }
                            line.setQuestion(ql);
                    }
                    // This runs when the answer's parent is not the question, which may have just
                    // been remapped. The answer is looked up again by name under that question. If
                    // none is found, the line is kept with a null answer, because only a null
                    // original answer removes a line.
                    if(ql != null && ql.getOid() != null && !(answer.getParent() != null && ql.getOid().equals(answer.getParent().getOid()))) {
                        List lists = this.getBfpDao().findByHQL(
                            new StringBuilder(" from QuestionnaireAnswerVO QuestionnaireAnswerVO where QuestionnaireAnswerVO.name='")
                            .append(quoteLiteral(answer.getName())).append("' ")
                            .append("and QuestionnaireAnswerVO.parent.oid='").append(quoteLiteral(ql.getOid())).append("'")
                            .toString());
                        if(lists.size() > 0) {
                            answer = (QuestionnaireAnswerVO) lists.get(0);
                        }
                        else {
                            answer = null;
                        }
                        line.setAnswer(answer);
                    }
                }
            }
        }
    }
    /**
     * Doubles single quotes so the value stays a single SQL/HQL string literal; for example it's
     * becomes it''s. Because String.valueOf is used, null is inlined as the text null.
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
    /**
     * 更新问卷调查活动中的接收问卷次数（减一）
     *
     * @param size
     * @param list
     */
	public  void  questionnaireResult_update(Integer size, List list)throws BfpException{
    	// Each result that has no sale opportunity and has an activity lowers that activity's
    	// frecorverNumber by one. A result listed twice lowers it twice.
    	if(list != null && list.size() > 0) {
            QuestionnaireResultVO qvo = null;
            for (Object obj : list) {
                qvo = (QuestionnaireResultVO)obj;
                if(qvo.getAnswerSaleOpporunity() != null){
                	// 商机调查问卷不更新接收问卷次数，跳过
                	continue;
                }
                // 其他对象的调查问卷，问卷调查活动中“接收问卷次数”减一
                if(qvo != null && qvo.getAnswerSaleOpporunity() == null) {
                	QuestionnaireActivityVO qa = qvo.getQuestionnaireActivity();
	             	if(qa != null){
	             		String oid = qa.getOid();
	             		String sql = "update tQuestionnaireActivity  set frecorverNumber=frecorverNumber-1 where foid=?";
	             		this.getBfpDao().executeBySQL(sql, new Object[]{oid});
	             	}
                }
            }
		}
    }
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {

        QuestionnaireResultVO vo = (QuestionnaireResultVO)valueObject;

        // A missing questionnaire is rejected unless oprStatus is 3.
        if(vo.getOprStatus() != 3 && vo.getQuestionnaire() == null) {
            throw new BfpException("\u5546\u673a\u8c03\u67e5\u7684\u8c03\u67e5\u95ee\u5377\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }

        // 调查对象类型：3 会员，2 商机，4 相关人员，1 供应商，0 其他
        if(vo.getAnswerMember() != null) {
            vo.setQuestionnaireObjectType((short) 3);
        }
        else if(vo.getAnswerSaleOpporunity() != null){
            vo.setQuestionnaireObjectType((short) 2);
        }
        else if(vo.getAnswerStaff() != null){
            vo.setQuestionnaireObjectType((short) 4);
        }
        else if(vo.getAnswerProvider() != null) {
            vo.setQuestionnaireObjectType((short) 1);
        }
        else {
            vo.setQuestionnaireObjectType(Short.valueOf("0"));
        }
        // _from is read from the incoming object before vo is replaced by the object that
        // super.save returns.
        String _from = (String)vo.getAddInfo("_from");
        vo = (QuestionnaireResultVO)super.save(valueObject);

        // The customer message is sent only for sale-opportunity results whose save did not come
        // from the "saleOpporunity" source.
        if(!"saleOpporunity".equals(_from) && vo.getAnswerSaleOpporunity() != null) {
            SaleOpporunityVO saleOpporunity = vo.getAnswerSaleOpporunity();

            CustomerMessage message = new CustomerMessage(saleOpporunity ,"customer");
            MessageCenter.send(message);
        }
        return vo;
    }
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	QuestionnaireResultVO qvo = (QuestionnaireResultVO)valueObject;
    	if(qvo != null && qvo.getStatus() == 3 ){
    		if(qvo.getAnswerSaleOpporunity() != null) {// 问卷类型来自于商机，那么在"问卷调查活动"中就没有必要更新接收问卷次数
    			return;
    		}
    		else {// 没有商机的话，说明是问卷调查活动中填写，这里更新问卷调查活动中的“接收问卷次数”
 	        	// The count covers all results stored for the activity. It becomes the new
 	        	// absolute frecorverNumber rather than an increment.
 	        	String sql = new StringBuilder("select count(*) from tQuestionnaireResult tqr where tqr.fquestionnaireActivity='").append(quoteLiteral(qvo.getQuestionnaireActivity().getOid())).append("'").toString();
	            List<List> list = this.getBfpDao().findBySQL(sql);
	            int reNum = 0;// 默认为0
	            if(null != list && list.size() > 0){
	            	List listNum = list.get(0);
		            // The count is taken from the first column of the first row. It stays 0 when
		            // the query returns no rows.
		            if(listNum != null && listNum.size()>0){
		                 reNum = ((Number)listNum.get(0)).intValue();
		            }
	            }
	            String sqlAc = new StringBuilder("update tQuestionnaireActivity  set frecorverNumber=").append(reNum).append(" where foid=?").toString();
	            this.getBfpDao().executeBySQL(sqlAc, new Object[]{qvo.getQuestionnaireActivity().getOid()});
    		}
    	}
    	super.writeValidate(valueObject);
        if(qvo.getAnswerSaleOpporunity() != null){// 是商机调查的问卷
            // 删除该商机下同一问卷的其他结果，保证一个商机下同一问卷只保留一张
            this.getBfpDao().executeBySQL("delete from TQuestionnaireResultLine where fparent in (select foid from TQuestionnaireResult where foid<>? and FANSWERSALEOPPORUNITY=? and Fquestionnaire=?)",
                new Object[]{qvo.getOid(), qvo.getAnswerSaleOpporunity().getOid(), qvo.getQuestionnaire().getOid()});
            this.getBfpDao().executeBySQL("delete from TQuestionnaireResult where foid<>? and FANSWERSALEOPPORUNITY=? and Fquestionnaire=?",
                new Object[]{qvo.getOid(), qvo.getAnswerSaleOpporunity().getOid(), qvo.getQuestionnaire().getOid()});
        }
    }
    /**
     * 保留已有的单据编号，不被父类重新赋值
     */
    public void setVoucherProperty(IVoucherVO voucherVO) throws BfpException {
        // The ID is captured before super.setVoucherProperty can reassign it. It is put back only
        // when it was non-empty, so blank IDs still get the assigned value.
        String voucherId = voucherVO.getVoucherID();
        super.setVoucherProperty(voucherVO);
        if(!StringUtils.isEmpty(voucherId)) {
            voucherVO.setVoucherID(voucherId);
        }
    }

	/**
	 * The members' answers to a questionnaire (MemberNaireReportMain): for each question
	 * (dimension, in question order) each answer given (dimensionValue: the option, or the text
	 * typed), cnt and count of the answers, rate their share of the question's answers in percent;
	 * the answers of the company's members that the member conditions choose (projects, levels,
	 * join dates, statuses, dimensions).
	 */
	public List getMemberNaireAnalysisReport(Map<String, String> cond) throws BfpException {
		// chosen holds the oids of the members that match cond, with joinDate_GTE and joinDate_LTE
		// passed as the join-date keys. Answers from any other member are skipped below.
		MembershipDomain members = (MembershipDomain) getDomain("Membership");
		Set<String> chosen = new HashSet<String>();
		for (Object m : members.findMembers(cond, "joinDate_GTE", "joinDate_LTE")) {
			chosen.add(((MembershipVO) m).getOid());
		}
		// Typed text takes precedence over the option name. The left join keeps lines that have no
		// option, so their answer is null. Rows are ordered by question FID, then answer FID.
		List<? extends Map> answers = getBfpDao().findBySQLMap("select r.FANSWERMEMBER member, q.FQUESTIONTITLE question,"
				+ " coalesce(l.FANSWERTEXT, a.FNAME) answer from TQUESTIONNAIRERESULTLINE l inner join TQUESTIONNAIRERESULT r"
				+ " on r.FOID = l.FPARENT inner join TQUESTIONNAIRELINE q on q.FOID = l.FQUESTION left join TQUESTIONNAIREANSWER a"
				+ " on a.FOID = l.FANSWER where r.FQUESTIONNAIRE = ? and r.FANSWERMEMBER is not null order by q.FID, a.FID",
				new Object[] { cond.get("questionnaire") });
		// The LinkedHashMaps keep the query order of questions and answers. Because the grouping
		// key is the question title, questions with the same title are merged.
		Map<String, Map<String, Integer>> counts = new LinkedHashMap<String, Map<String, Integer>>();
		for (Map answer : answers) {
			if (!chosen.contains(answer.get("member"))) {
				continue;
			}
			String question = (String) answer.get("question");
			// A null answer is counted under a fixed not-answered label instead of being dropped.
			String value = answer.get("answer") == null ? "未作答" : (String) answer.get("answer");
			if (!counts.containsKey(question)) {
				counts.put(question, new LinkedHashMap<String, Integer>());
			}
			Map<String, Integer> c = counts.get(question);
			c.put(value, c.containsKey(value) ? c.get(value) + 1 : 1);
		}
		List rows = new ArrayList();
		for (Map.Entry<String, Map<String, Integer>> q : counts.entrySet()) {
			// total is the sum of the counts for the question. For example, if A is chosen twice
			// and B once, total is 3, and the rows are A with cnt 2 and B with cnt 1.
			int total = 0;
			for (Integer n : q.getValue().values()) {
				total += n;
			}
			for (Map.Entry<String, Integer> a : q.getValue().entrySet()) {
				Map row = new LinkedHashMap();
				row.put("dimension", q.getKey());
				row.put("dimensionValue", a.getKey());
				row.put("cnt", a.getValue());
				// cnt and count hold the same value. rate comes from MembershipDomain.rate using
				// that count and the question total.
				row.put("count", a.getValue());
				row.put("rate", MembershipDomain.rate(a.getValue(), total));
				rows.add(row);
			}
		}
		return rows;
	}
}
