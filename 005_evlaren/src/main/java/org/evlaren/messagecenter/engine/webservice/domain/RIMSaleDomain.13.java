package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireDomain;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

public class RIMSaleDomain extends WSBaseDomain {

	public Map uploadImg(String classCode, String uploadKey, String oid) throws BfpException {
		FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
		String value = null;
		if (beanStatus != null) {
			 String fileName = beanStatus.getName();
			 String realName = FileUploadStatus.getRelativePath(beanStatus.getPath(), null);
			 value = new StringBuilder(String.valueOf(realName)).append(":").append(fileName).toString();
		}

		Map result = new HashMap();
		String sql = null;
		if (value != null) {
			if ("Customer".equals(classCode)) {
				sql = new StringBuilder("update TCUSTOMER set FCUSTOMERPHOTO ='").append(value).append("' where fOid ='").append(oid).append("'").toString();
			} else if ("Staff".equals(classCode)) {
				sql = new StringBuilder("update TSYSCORESTAFF set FPICTURE ='").append(value).append("' where tOid ='").append(oid).append("'").toString();
			}
			getBfpDao().executeBySQL(sql, null);
			result.put("success", true);
			result.put("newPath", value);
		} else {
			result.put("success", false);
		}
		return result;
	}

	public Map getStaffType() throws BfpException {
		Map result = new HashMap();
		List<String> saleGroups =  new ArrayList<String>();
		String type = "个人";
		String sql = new StringBuilder("select distinct sale.fleader as leader,sale.fparent as saleGroup,grou.fname as saleGroupName from tsalegroupmemberline sale left join tsaleGroup grou on grou.foid=sale.fparent where fprojectstaff='").append(getUser().getStaff().getOid()).append("' ")
					 .append("group by sale.fleader,sale.fparent,sale.fprojectstaff,grou.fname").toString();
		List res = getBfpDao().findBySQL(sql, true);
		if(res != null && res.size() > 0) {
			Iterator<Map> it = res.iterator();
			while(it.hasNext()) {
				Map lm = (Map)it.next();
				String leader = String.valueOf(lm.get("leader"));
				if("1".equals(leader)) {
					type = "业务组";
					String saleGroup = (String)lm.get("saleGroup");
					if(!org.evlaren.common.util.StringUtils.isEmpty(saleGroup)) {
						saleGroups.add(saleGroup);
					}
					
				}
			}
		} else {
			type = "项目";
		}
		result.put("type",type);
		result.put("saleGroups", saleGroups);
		return result;
	}

	public List getSalesByPermission(String projectOid,Map conds) throws BfpException {
		List result = new ArrayList();
		String saleGroup = null;
		if(conds != null) {
			saleGroup = (String)conds.get("saleGroup");	
		}
		
		String sql = new StringBuilder("select distinct sale.fleader as leader,sale.fparent as saleGroup,grou.fname as saleGroupName from tsalegroupmemberline sale left join tsaleGroup grou on grou.foid=sale.fparent where grou.fproject='").append(projectOid).append("' and fprojectstaff='").append(getUser().getStaff().getOid()).append("' ")
					 .append("group by sale.fleader,sale.fparent,sale.fprojectstaff,grou.fname").toString();
		List res = getBfpDao().findBySQL(sql, true);
		if(res != null && res.size() > 0) {
			Iterator<Map> it = res.iterator();
			while(it.hasNext()) {
				Map lm = (Map)it.next();
				if(saleGroup != null && saleGroup.equals(lm.get("saleGroup")) == false) {
					continue;
				}
				
				String leader = String.valueOf(lm.get("leader"));
				if("1".equals(leader)) {//业务组长
					 sql = new StringBuilder("select  distinct FPROJECTSTAFF as oid,staff.tname as name,staff.fpicture as picture from TSALEGROUPMEMBERLINE line left join TSALEGROUP grou on grou.fOid=line.fParent left join TSYSCORESTAFF staff on staff.toid=line.fprojectstaff where grou.FPROJECT='").append(projectOid).append("' and grou.fOid='").append(lm.get("saleGroup")).append("'").toString();
					 List sales = getBfpDao().findBySQL(sql,true);
					 lm.put("sales",sales);
				} else {//营销员
					 sql = new StringBuilder("select  distinct toid as oid ,tname as name ,fpicture as picture from TSYSCORESTAFF where toid='").append(getUser().getStaff().getOid()).append("'").toString();
					 List sales = getBfpDao().findBySQL(sql,true);
					 lm.put("sales",sales);
				 }
				 result.add(lm);
			}
			return result;
		}
		sql = new StringBuilder("select  distinct foid as saleGroup ,fName as saleGroupName from TSALEGROUP where fproject='").append(projectOid).append("'").toString();
		res = getBfpDao().findBySQL(sql, true);

		Iterator<Map> it = res.iterator();
		while(it.hasNext()) {
			Map lm = (Map)it.next();
			if(saleGroup != null && saleGroup.equals(lm.get("saleGroup")) == false) {
				continue;
			}
			
			sql = new StringBuilder("select  distinct FPROJECTSTAFF as oid,staff.tname as name,staff.fpicture as picture from TSALEGROUPMEMBERLINE line left join TSALEGROUP grou on grou.fOid=line.fParent left join TSYSCORESTAFF staff on staff.toid=line.fprojectstaff where grou.FPROJECT='").append(projectOid).append("' and grou.fOid='").append(lm.get("saleGroup")).append("'").toString();
			List sales = getBfpDao().findBySQL(sql,true);
			lm.put("sales",sales);
			result.add(lm);
		}
		return result;
	}

	public void getSalesByPermission(String projectOid,StringBuilder sale) throws BfpException {
		String sql = new StringBuilder("select sale.fleader as leader,sale.fparent as saleGroup,sale.fprojectstaff as sale from tsalegroupmemberline sale left join tsaleGroup grou on grou.foid=sale.fparent where grou.fproject='").append(projectOid).append("' and fprojectstaff='").append(getUser().getStaff().getOid()).append("' ")
					 .append("group by sale.fleader,sale.fparent,sale.fprojectstaff").toString();
		List res = getBfpDao().findBySQL(sql, true);
		if(res != null && res.size() > 0) {
			Iterator<Map> it = res.iterator();
			while(it.hasNext()) {
				Map lm = (Map)it.next();
				String leader = String.valueOf(lm.get("leader"));
				if("1".equals(leader)) {//业务组长
					 sql = new StringBuilder("select FPROJECTSTAFF as oid from TSALEGROUPMEMBERLINE line left join TSALEGROUP grou on grou.fOid=line.fParent where grou.FPROJECT='").append(projectOid).append("' and grou.fOid='").append(lm.get("saleGroup")).append("'").toString();
					 List ls = getBfpDao().findBySQL(sql,true);
					 if(ls != null) {
						Iterator<Map> lineIt = ls.iterator();
						while(lineIt.hasNext()) {
					 		Map lineMap = (Map)lineIt.next();
							if(lineMap.get("oid") != null) {
					 			sale.append(lineMap.get("oid")).append(",");
						}
					}
				} 
			} else {//营销员
					 sale.append(getUser().getStaff().getOid()).append(",");
				 }
			}
		}
	}


	public List getMemberQuestionNaire(Map conds) throws BfpException {
		String membership = (String) conds.get("membership");
		List<QuestionnaireVO> result = getBfpDao().findByHQL(" from QuestionnaireVO QuestionnaireVO where QuestionnaireVO.questionnairType.quesType=3 and QuestionnaireVO.status=3");
		List resultList = new ArrayList();
		if(result == null || result.isEmpty()) {
			return resultList;
		} else {
			for(QuestionnaireVO quesVO : result) {
				Map item = new HashMap();
				item.put("questOid",quesVO.getOid());
				item.put("questionNaireOid",quesVO.getOid());
				item.put("questionnaire",quesVO.getOid());
				item.put("questName",quesVO.getName());

				String sql = new StringBuilder("select foid as oid from TQUESTIONNAIRERESULT where fanswerMember='").append(membership).append("' and fquestionnaire='").append(quesVO.getOid()).append("'").toString();
	
				List cl = getBfpDao().findBySQL(sql, true);
				if(cl != null && cl.size() > 0) {
					Map cm = (Map)cl.get(0);
					item.put("isWrite",cm.get("oid") != null);
					item.put("resultParent",cm.get("oid"));
				} else {
					item.put("isWrite",false);
					item.put("resultParent","");
				}

				item.put("membership",membership);
				item.put("answerMember",membership);

				sql = new StringBuilder("select COUNT(foid) count from tQuestionnaireLine where fstatus <> 7 and FMANDATORY = 1 and fparent = '").append(quesVO.getOid()).append("'").toString();
				cl = getBfpDao().findBySQLMap(sql, null);
				if(CollectionUtils.isNotEmpty(cl)) {
					Map lineItem = (Map)cl.get(0);
					 item.put("required",NumberUtils.getInt(lineItem.get("count")).intValue() > 0);
				}
				resultList.add(item);
			}
			return resultList;
		}
	}


	public List getQuestionNaire(Map conds) throws BfpException {
		String mc = (String) conds.get("mc");
		if("Membership".equals(mc)) {
			return getMemberQuestionNaire(conds);
		}
		List resultList = new ArrayList();
		
		String pro = (String) conds.get("project");
		String obtainType = (String) conds.get("obtainType");
		String customerCategory = (String) conds.get("customerCategory");
		String opporunity = (String) conds.get("saleOpporunity");
		String opporunityType = (String) conds.get("opporunityType");
		String yunkeCustomerId = (String) conds.get("yunkeCustomerId");
		String yunkeCustomerIdSQL = "";
		if (StringUtils.isNotEmpty(yunkeCustomerId) && !yunkeCustomerId.equals("null")) { //按云客客户ID限定意向客户
			yunkeCustomerIdSQL = new StringBuilder(" and yunkeId='").append(yunkeCustomerId).append("' ").toString();
		}
		QuestionnaireDomain quesDomain = (QuestionnaireDomain)this.getDomain("Questionnaire");
		if(!org.evlaren.common.util.StringUtils.isEmpty(opporunity) ){
			List lists = getBfpDao().findByHQL(new StringBuilder("from SaleOpporunityVO where oid='")
			.append(opporunity).append("' ").append(yunkeCustomerIdSQL).toString());
			SaleOpporunityVO s = (SaleOpporunityVO) (lists.size()>0? lists.get(0):null);
			if(s!=null) {
				obtainType = (String)getProperty("obtainType.oid",s);
				customerCategory = (String)getProperty("customer.customerCategory.oid",s);
				pro = (String)getProperty("project.oid",s);
				opporunityType =new StringBuilder(s.getOpporunityType()+"").toString() ;
			}
		}
		// 类型为2时不返回问卷
		if("2".equals(opporunityType)) {
			return new ArrayList();
		}
		List<QuestionnaireVO> result = quesDomain.queryQuestionaires(getUser().getCompany().getOid(),pro,obtainType,customerCategory,conds);
		
		if(result == null || result.isEmpty()) {
			return resultList;
		} else {
			for(QuestionnaireVO quesVO : result) {
				Map item = new HashMap();
				item.put("questOid",quesVO.getOid());
				item.put("questionNaireOid",quesVO.getOid());
				item.put("questionnaire",quesVO.getOid());
				item.put("questName",quesVO.getName());
				String sql = new StringBuilder("select foid as oid from TQUESTIONNAIRERESULT where (fanswersaleopporunity='").append(opporunity).append("' or fyunkeCustomerId='").append(yunkeCustomerId).append("' )and fquestionnaire='").append(quesVO.getOid()).append("'").toString();
				
				List cl = getBfpDao().findBySQL(sql, true);
				if(cl != null && cl.size() > 0) {
					Map cm = (Map)cl.get(0);
					item.put("isWrite",cm.get("oid") != null);
					item.put("resultParent",cm.get("oid"));
				} else {
					item.put("isWrite",false);
					item.put("resultParent","");
				}
				item.put("saleOpporunity",opporunity);
				item.put("yunkeCustomerId",yunkeCustomerId);
				sql = new StringBuilder("select COUNT(foid) count from tQuestionnaireLine where fstatus <> 7 and FMANDATORY = 1 and fparent = '").append(quesVO.getOid()).append("'").toString();
				cl = getBfpDao().findBySQLMap(sql, null);
				if(CollectionUtils.isNotEmpty(cl)) {
					Map lineItem = (Map)cl.get(0);
					item.put("required",NumberUtils.getInt(lineItem.get("count")).intValue() > 0);
				}
				resultList.add(item);
			}
			return resultList;
		}
	}

	public Map initQuestNaire(Map conds) throws BfpException {
		String membership = (String) conds.get("membership");
		String yunkeCustomerId = (String) conds.get("yunkeCustomerId");
		String resultParent = (String) conds.get("resultParent");
		Map m = new HashMap();
		m.putAll(conds);
		if(org.evlaren.common.util.StringUtils.isEmpty(resultParent)) {//新建结果
			Map vo = this.createVO("QuestionnaireResult");
			vo.remove("addInfo");
			m.put("oid",vo.get("oid"));
			m.put("oprStatus",vo.get("oprStatus"));
			if(org.evlaren.common.util.StringUtils.isNotEmpty(membership)) {
				m.put("answerMember",membership);
			} else {
				m.put("answerSaleOpporunity",conds.get("saleOpporunity"));
				m.put("yunkeCustomerId",yunkeCustomerId);
			}
		} else {//修改结果
			Map vo = this.modifyVO("QuestionnaireResult",resultParent);	
			m.put("oid",vo.get("oid"));
			m.put("oprStatus",2);
			if(org.evlaren.common.util.StringUtils.isNotEmpty(membership)) {
				m.put("answerMember",membership);
			} else {
				m.put("answerSaleOpporunity",vo.get("answerSaleOpporunity"));
				m.put("yunkeCustomerId",vo.get("yunkeCustomerId"));
			}
		}
		m.put("questionLists",this.initQuest(conds));
		Set<String> keys = m.keySet();
		for(String k :keys) {
			if(m.get(k) == null) 
				m.put(k,"");
		}
		return m;
	}

	public List initQuest(Map conds) throws BfpException {
		List result =  new ArrayList();
		String questionNaireOid = (String) conds.get("questionNaireOid");
		String resultParent = (String) conds.get("resultParent");
		String sql = new StringBuilder("select fid sid,foid as questOid,fquestionContent as questName,fselecttype as selectType, FMANDATORY required from TQUESTIONNAIRELINE where fstatus<>7 and fparent='").append(questionNaireOid).append("' order by fid asc").toString();
		result = getBfpDao().findBySQL(sql, true);
		if(result != null) {
			Iterator<Map> it = result.iterator();
			while(it.hasNext()) {
				Map m = it.next();
				
				sql = new StringBuilder("select distinct fid sid,foid as answerOid,fcode as code,fname as answerText,fparent as questOid,ftextAnswer textAnswer from TQUESTIONNAIREANSWER where fparent='").append(m.get("questOid")).append("'  order by fid asc").toString();
				List res = getBfpDao().findBySQL(sql, true);
				m.put("answer",res);
				
				if(resultParent != null) {
					sql = new StringBuilder("select distinct fid sid,foid as oid,fanswer as answerOid,fanswerText as answerText,fquestion as questOid from tQuestionnaireResultLine where fparent='").append(resultParent).append("' and fquestion='").append(m.get("questOid")).append("' and fanswer is not null  order by fid asc").toString();
				List selectLs = getBfpDao().findBySQL(sql, true);
					m.put("result", selectLs);
				}
			}
			return result;
		}
		return result;
	}

}
