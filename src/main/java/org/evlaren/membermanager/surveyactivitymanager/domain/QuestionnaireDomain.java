/*
 * Guards the saving of a questionnaire and picks which questionnaires apply in a sales context.
 * Before save it rejects a name used by another row, and for satisfaction questionnaires it
 * requires line weights that total 100. The query starts from the project's sale settings, falling
 * back to the company's. It combines their default questionnaires, their rules keyed by follow
 * type and customer category, and questionnaires already answered for the opportunity or customer,
 * then returns them sorted by name with no repeats.
 */
package org.evlaren.membermanager.surveyactivitymanager.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.projectmanagement.crm.vo.OtherQuestionnaireLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;

/**
 * 类说明：问卷调查 <br>
 * 功能说明：F_SALE_ASK_SURVEYLIB 问卷调查编辑 <br>
 *        OPR_QUESTIONNAIREEDITOR 问卷编辑 <br>
 */
public class QuestionnaireDomain extends HdVoucherDomain implements IQuestionnaireDomain
{
  public static final String QUERYQUESTIONAIRES = "queryQuestionaires";
  
  /**
   * 功能说明：转义SQL字符串常量中的单引号
   */
  private static String escapeSql(String value)
  {
    // Doubles each single quote so the value stays inside its quoted SQL literal, e.g. a'b becomes
    // a''b; null passes through as null.
    return value == null ? null : value.replace("'", "''");
  }
  
  @SuppressWarnings({
      "rawtypes", "unchecked"
  })
  protected void beforeSave(IVoucherVO voucherVO) throws BfpException
  {
    QuestionnaireVO vo = (QuestionnaireVO)voucherVO;
    // Only a row with the same name and a different oid counts as a duplicate, so re-saving a
    // questionnaire under its own name passes.
    String sql = "select foid  from tQuestionnaire where fname='" + escapeSql(vo.getName()) + "' and foid<>'"
        + escapeSql(vo.getOid()) + "'";
    List list = getBfpDao().findBySQL(sql);
    if (list.size() > 0)
    {
      throw new BfpException(new StringBuilder().append("【").append(vo.getName()).append("】调查问卷已存在,请核实!")
          .toString());
    }
    // Weights matter only for satisfaction questionnaires: lines weighted 40, 30, 30 sum to 100
    // and pass, while 40, 30, 20 sum to 90 and fail; a null line collection skips the check.
    if (vo.getQuestionnairType()!=null && vo.getQuestionnairType().isSatisfaction())
    {
      Collection<QuestionnaireLineVO> coll = vo.getQuestionnaireLine();
      if (coll != null)
      {
        int sum = 0;
        for (QuestionnaireLineVO line : coll)
        {
          sum = sum + line.getWeight();
        }
        if (sum != 100)
        {
          throw new BfpException("问卷主题,权重之和不等于100,请核实!");
        }
      }
    }else {
		// For any other type, including a null type, each line weight is forced to 0 before the
		// base save runs.
		Collection<QuestionnaireLineVO> coll = vo.getQuestionnaireLine();
	      if (coll != null)
	      {   
	        for (QuestionnaireLineVO line : coll)
	        {
	          line.setWeight(0);
	        }
	      }
	}
    
    super.beforeSave(vo);
  }
  
  /**
   * Calls the base relation check directly, so statuses 2 and 7 are not short-circuited here as
   * they are in isRelated below.
   */
  public boolean checkObjectRelated(IBfpValueObject valueObject) throws BfpException
  {
   return super.isRelated(valueObject); 
  }
  
  public boolean isRelated(IBfpValueObject valueObject) throws BfpException
  {
    // Operation status 2 or 7 reports no relation without asking the base class; every other
    // status defers to it.
    if (valueObject.getOprStatus() == 2  || valueObject.getOprStatus() == 7)
    {
      return false;
    }
    return super.isRelated(valueObject);
  }
  
  /**
   * 功能说明：调用queryQuestionaires(String companyOid, String projectOid, String
   * obtainTypeOid, String categoryOid, Map cond)
   */
  public List<QuestionnaireVO> queryQuestionaires(String companyOid, String projectOid, String obtainTypeOid,
      String categoryOid) throws BfpException
  {
    return queryQuestionaires(companyOid, projectOid, obtainTypeOid, categoryOid, new HashMap());
  }
  
  /**
   * 功能说明：根据条件获取问卷
   */
  @SuppressWarnings("rawtypes")
  public List<QuestionnaireVO> queryQuestionaires(String companyOid, String projectOid, String obtainTypeOid,
      String categoryOid, Map cond) throws BfpException
  {
    String saleOpporunity = (String)cond.get("saleOpporunity");
    String yunkeCustomerId = (String)cond.get("yunkeCustomerId");
    // Project-level settings are used unless they exist but list neither default questionnaires
    // nor rule lines; in that case the company-level settings (null project) replace them. A null
    // project result gets no fallback.
    ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(companyOid, projectOid);
    if (ps != null && CollectionUtils.isEmpty(ps.getQuestionnAire())
        && CollectionUtils.isEmpty(ps.getOtherQuestionnaireLine()))
    {
      ps = SaleManagementUtils.getParameterSetting(companyOid, null);
    }
    List<QuestionnaireVO> list = new ArrayList<QuestionnaireVO>();
    // Finds questionnaires already answered for this sale opportunity or for this customer id; a
    // match on either one is enough.
    List lists = this
        .getBfpDao()
        .findBySQL(
            "select fquestionNaire oid from TQuestionnaireResult where (fanswerSaleOpporunity='"
                + escapeSql(saleOpporunity) + "' or fyunkeCustomerId='" + escapeSql(yunkeCustomerId) + "')", true);
    String oids = "";
    if (lists != null)
    {
      // The oid column is flattened to one string, which the rule loop tests with contains.
      oids = CollectionUtils.toString(lists, "oid");
    }
    // When neither a follow type nor a category is given, only the default questionnaires are
    // returned, and each is reloaded by key.
    if ((StringUtils.isEmpty(obtainTypeOid)) && (StringUtils.isEmpty(categoryOid)) && (ps != null)
        && (CollectionUtils.isNotEmpty(ps.getQuestionnAire())))
    {
      if (ps.getQuestionnAire() != null)
      {
        for (Iterator iterator = ps.getQuestionnAire().iterator(); iterator.hasNext();)
        {
          QuestionnaireVO qa = (QuestionnaireVO)iterator.next();
          QuestionnaireVO q = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", qa.getOid());
          list.add(q);
        }
        
      }
    }
    else if (ps != null)
    {
      Collection<OtherQuestionnaireLineVO> coll = ps.getOtherQuestionnaireLine();
      if (coll != null && !coll.isEmpty())
      {
        for (OtherQuestionnaireLineVO line : coll)
        {
          FollowTypeVO follow = line.getFollowType();
          CustomerCategoryVO cate = line.getCustomerCategory();
          // A rule whose questionnaire was already answered is taken, whatever its follow type or
          // category.
          if (oids.contains(line.getQuestionnAire().getOid()))
          {
            QuestionnaireVO qa = line.getQuestionnAire();
            // A questionnaire flagged with allInfo true is used as held; otherwise it is reloaded
            // in full by its oid.
            if (qa.getAddInfo("allInfo") == null || !((Boolean)qa.getAddInfo("allInfo")))
              qa = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", qa.getOid());
            list.add(qa);
          }
          else if (!StringUtils.isEmpty(obtainTypeOid) && !StringUtils.isEmpty(categoryOid) && follow != null
              && cate != null)
          {// 跟进方式和客户类别都不为空
            // Both filters must equal the rule's follow type and its category.
            if (follow != null && cate != null && obtainTypeOid.equals(follow.getOid())
                && categoryOid.equals(cate.getOid()))
            {
              QuestionnaireVO qa = line.getQuestionnAire();
              if (qa.getAddInfo("allInfo") == null || !((Boolean)qa.getAddInfo("allInfo")))
                qa = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", qa.getOid());
              
              list.add(qa);
            }
          }
          else if (!StringUtils.isEmpty(obtainTypeOid) && follow != null)
          { // 客户类别为空，跟进方式不为空
            // Also reached when both filters are given but the rule has no category: with
            // obtainTypeOid A, categoryOid B and a rule with follow type A and no category, the
            // rule matches on follow type alone.
            if (cate == null && obtainTypeOid.equals(follow.getOid()))
            {
              QuestionnaireVO qa = line.getQuestionnAire();
              if (qa.getAddInfo("allInfo") == null || !((Boolean)qa.getAddInfo("allInfo")))
                qa = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", qa.getOid());
              list.add(qa);
            }
          }
          else if (!StringUtils.isEmpty(categoryOid) && cate != null && follow == null)
          { // 客户类别不为空跟进方式为空
            // A rule with a category and no follow type matches on category alone.
            if (categoryOid.equals(cate.getOid()))
            {
              QuestionnaireVO qa = line.getQuestionnAire();
              if (qa.getAddInfo("allInfo") == null || !((Boolean)qa.getAddInfo("allInfo")))
                qa = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", qa.getOid());
              list.add(qa);
            }
          }
          
        }
        // If no rule matched, the defaults are used instead, just as they are when no rule lines
        // exist.
        if (list.isEmpty() && ps.getQuestionnAire() != null)
        {// 当列表为空时取默认的
          for (Iterator iterator = ps.getQuestionnAire().iterator(); iterator.hasNext();)
          {
            QuestionnaireVO qa = (QuestionnaireVO)iterator.next();
            QuestionnaireVO q = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", qa.getOid());
            list.add(q);
          }
          
        }
      }
      else
      {
        if (ps.getQuestionnAire() != null)
        {
          for (Iterator iterator = ps.getQuestionnAire().iterator(); iterator.hasNext();)
          {
            QuestionnaireVO qa = (QuestionnaireVO)iterator.next();
            QuestionnaireVO q = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", qa.getOid());
            list.add(q);
          }
        }
      }
    }
    
    // If the list is still empty, every previously answered questionnaire that can still be loaded
    // is returned.
    if (list.isEmpty() && !lists.isEmpty())
    {
      for (Iterator iterator = lists.iterator(); iterator.hasNext();)
      {
        Map item = (Map)iterator.next();
        QuestionnaireVO q = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", (String)item.get("oid"));
        if (q != null)
        {
          list.add(q);
        }
      }
      
    }
    CollectionUtils.sort(list, "name");
    // Sorting first and then passing through a LinkedHashSet drops equal entries while keeping the
    // name order, so a questionnaire added by two rules appears once.
    List<QuestionnaireVO> result = new ArrayList<QuestionnaireVO>((new LinkedHashSet(list)));
    return result;
  }
}
