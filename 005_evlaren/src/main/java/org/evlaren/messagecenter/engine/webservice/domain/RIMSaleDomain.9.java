package org.evlaren.messagecenter.engine.webservice.domain;
import cn.hutool.json.JSONUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.metadata.core.MActivity;

public class RIMSaleDomain extends WSBaseDomain {
   
   @Override
   protected void setInitData(IBfpValueObject valueObject,
			MActivity activity, Map initData) throws BfpException {
		if (valueObject instanceof QuestionnaireResultVO) {
			if(initData!=null) {
			QuestionnaireResultVO item = (QuestionnaireResultVO) valueObject;
			
			
			item.setYunkeCustomerId(initData.get("yunkeCustomerId") == null ? null : initData.get("yunkeCustomerId").toString());
			
			}
		}
		super.setInitData(valueObject, activity, initData);
	}
	
    
    @Override
    public Map saveVO(String mClassCode, Map data) throws BfpException {
        if ("CustomerSaleOpporunity".equals(mClassCode)) {
            Map customer = (Map) data.get("Customer");
            Map saleOpporunity = (Map) data.get("SaleOpporunity");
            if (!saleOpporunity.containsKey("company")) {
                saleOpporunity.put("company", customer.get("company"));
            }
            Map saleOpporunityTrace = (Map) data.get("SaleOpporunityTrace");
            List questionNaire = (List) data.get("SaleOpporunityQuestionNaire");
            
            Object oldopr1 = customer.get("oprStatus");
            Object oldopr2 = saleOpporunity.get("oprStatus");
            Object oldopr3 = saleOpporunityTrace.get("oprStatus");
            
            try {
                customer = super.saveVO("Customer", customer);
                saleOpporunity.put("customer", customer.get("oid"));
                saleOpporunity = super.saveVO("SaleOpporunity", saleOpporunity);
                saleOpporunityTrace.put("saleOpporunity", saleOpporunity.get("oid"));
                String traceContent = (String) saleOpporunityTrace.get("traceContent");
                //跟进内容没有值时不保存跟进信息
                if (!StringUtils.isEmpty(traceContent)) {
                    saleOpporunityTrace.put("company", saleOpporunity.get("company"));//公司
                    saleOpporunityTrace.put("project", saleOpporunity.get("project"));//项目
                    //跟进方式
        			saleOpporunityTrace.put("traceType",saleOpporunity.get("obtainType"));
        			saleOpporunityTrace.put("traceTypeNew",saleOpporunity.get("obtainType"));
        			//联系时间
        			String traceDate = (String)saleOpporunity.get("firstDate");
        			saleOpporunityTrace.put("traceDate",traceDate+" "+new SimpleDateFormat("HH:mm:ss").format(new Date()));
        			//名称/编号后台默认生成
        			saleOpporunityTrace.put("name", "RIMSaleDomain商机保存反写");
        			saleOpporunityTrace.put("code", "RIMSaleDomain商机保存反写");
        			//跟进人
        			String staffOid = (String)saleOpporunity.get("sales");
        			saleOpporunityTrace.put("tracePeople",staffOid);
        			saleOpporunityTrace = super.saveVO("SaleOpporunityTrace", saleOpporunityTrace);
                }
                if (questionNaire != null && questionNaire.size() > 0) {
                    Iterator it = questionNaire.iterator();
                    while (it.hasNext()) {
                        Map question = (Map) it.next();
                        question.put("project", saleOpporunity.get("project"));
                        this.saveVO("QuestionnaireResult", question);
                    }
                }
            }
            catch (Exception e) {
            	//异常时还原已经处理的数据的状态
            	oldopr1 = Short.valueOf(oldopr1.toString());
            	if(Short.valueOf(customer.get("oprStatus").toString())!=(Short)oldopr1) {
            		IBfpValueObject vo = this.getCurrentValueObject((String)customer.get("oid"));
            		if(vo!=null) {
            			vo.setOprStatus((Short)oldopr1);
            		}
            	}
            	
            	oldopr2 = Short.valueOf(oldopr2.toString());
            	if(Short.valueOf(saleOpporunity.get("oprStatus").toString())!=(Short)oldopr2) {
            		IBfpValueObject vo = this.getCurrentValueObject((String)saleOpporunity.get("oid"));
            		if(vo!=null) {
            			vo.setOprStatus((Short)oldopr2);
            		}
            	}
            	
            	oldopr3 = Short.valueOf(oldopr3.toString());
            	if(Short.valueOf(saleOpporunityTrace.get("oprStatus").toString())!=(Short)oldopr3) {
            		IBfpValueObject vo = this.getCurrentValueObject((String)saleOpporunityTrace.get("oid"));
            		if(vo!=null) {
            			vo.setOprStatus((Short)oldopr3);
            		}
            	}
            	
                throw new BfpException(e);
            }

            Map map = new HashMap();
            map.put("SaleOpporunity", saleOpporunity);
            map.put("Customer", customer);
            map.put("SaleOpporunityTrace", saleOpporunityTrace);
            Map c = new HashMap();
            c.put("company", saleOpporunity.get("company"));
            c.put("project", saleOpporunity.get("project"));
            c.put("saleOpporunity", saleOpporunity.get("oid"));
            c.put("obtainType", saleOpporunity.get("obtainType"));
            c.put("customerCategory", customer.get("customerCategory"));
            c.put("opporunityType", saleOpporunity.get("opporunityType"));
            if (questionNaire == null || questionNaire.size() == 0) {
                List questionNaires = this.getQuestionNaire(c);
                if (questionNaires != null && questionNaires.size() > 0) {
                    if (!(questionNaires.get(0) instanceof String)) {
                        map.put("questionNaires", questionNaires);
                    }
                }
            }
            return map;
        } else if (mClassCode.equals("SaleOpporunity")) {
            Map result = super.saveVO(mClassCode, data);
            List questionNaire = (List) data.get("SaleOpporunityQuestionNaire");
            if (questionNaire != null && questionNaire.size() > 0) {
                Iterator it = questionNaire.iterator();
                while (it.hasNext()) {
                    Map question = (Map) it.next();
                    question.put("project", data.get("project"));
                    this.saveVO("QuestionnaireResult", question);
                }
            }
            return result;
        } else if (mClassCode.equals("Customer")) {
            //客户保存
            Map result = super.saveVO(mClassCode, data);
            List questionNaire = (List) data.get("SaleOpporunityQuestionNaire");
            if (questionNaire != null && questionNaire.size() > 0) {
                Iterator it = questionNaire.iterator();
                while (it.hasNext()) {
                    Map question = (Map) it.next();
                    question.put("project", data.get("project"));
                    this.saveVO("QuestionnaireResult", question);
                }
            }
            return result;
        } else if ("SaleOpporunityDistribute".equals(mClassCode)) {
            //移动端分配批量
        	Map result = new HashMap();
            String saleOpporunitys = (String)data.get("saleOpporunitys");//被分配商机数组
        	String[] oids = null;
        	if(!StringUtils.isEmpty(saleOpporunitys)){
        		oids = saleOpporunitys.split(",");
        	}
            String oid = null;
        	if(oids!=null && oids.length>0){
        		oid = (String)data.get("oid");
                IBfpValueObject bfpValueObject = getCurrentValueObject(oid);
                IBfpValueObject vo = null;
                List<String> cloneOids = new ArrayList<String>();
                for(int i=0;i<oids.length;i++){
					//每个被分配商机生成新的oid
                    vo = null;
                	oid = ObjectIdGenerator.generateId(this.getConnection());
                	if(getCurrentValueObject(oid)==null){
                		//获取一份商机分配的克隆的vo
                        try {
							vo = (IBfpValueObject)bfpValueObject.clone();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
                	}
                	vo.setOid(oid);
                	//状态变为新增
        			vo.setOprStatus((short)1);
                    cloneOids.add(oid);
        			updateValueObjectItem(vo);
        		}
                //清空必要参数
        		data.remove("SaleOpporunitys");
                for (int i = 0; i < oids.length; i++) {
                	String saleOppoOid = oids[i];
                	oid = cloneOids.get(i);
					//查询商机信息反写
					String sql = "select FPROJECT,FSALEGROUP,FSALES from TSALEOPPORUNITY where foid='"+String.valueOf(saleOppoOid).replace("'", "''")+"'";
					List ls = getBfpDao().findBySQL(sql);
					if(ls!=null&&!ls.isEmpty()){
						List line = (List)ls.get(0);
	                   	data.put("oid", oid);
	                   	data.put("code", "手机端分配批量-"+oid);
	                    data.put("name", "手机端分配批量-"+oid);
	                    data.put("saleOpporunity", saleOppoOid);
	                    data.put("oldProject", line.get(0));
	                    data.put("oldSaleGroup", line.get(1));
	                    data.put("oldSalesMan", line.get(2));
	       				Map res = super.saveVO("SaleOpporunityDistribute", data);
	       				if(res==null){
		       				result.put("state", false);
		           			result.put("saveResult", "分配失败!");
		       				return result;
	       				}
					}
	            }
	   			result.put("state", true);
	       			result.put("saveResult", "分配成功!");
		   			return result;
        	}else{
        		return super.saveVO(mClassCode, data);
        	}
        } else if("QuestionnaireResult".equals(mClassCode)){
        	String s = JSONUtil.toJsonStr(data);
        	System.out.println(s);
        	int oprStatus = (int)data.get("oprStatus");
        	String questionNaire = (String)data.get("questionnaire");
        	String questResult = (String)data.get("questResult");
        	//主键字段为空时取备用字段
        	if(StringUtils.isEmpty(questionNaire)){
        		questionNaire = (String)data.get("questionNaireOid");
        	}
        	if(StringUtils.isEmpty(questResult)){
        		questResult = (String)data.get("oid");
        	}
        	String sql = "select foid as oid,fname as name from TQUESTIONNAIRE where foid='"+String.valueOf(questionNaire).replace("'", "''")+"'";
        	List questions = getBfpDao().findBySQL(sql,true);
        	if(questions!=null&&!questions.isEmpty()){
        		Map qm = (Map)questions.get(0);
        		data.put("activityName", qm.get("name"));
        		data.put("questionnaireObjectType", 6);
        		data.put("gestor", getUser().getStaff() != null ? getUser().getStaff().getOid() : null);
        		data.put("handler", getUser().getName());
        		data.put("releaseDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				data.put("voucherDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        		if(oprStatus==1){
            		/*
            		 * 新增流程 begin
            		 */
            		Map newVO = new HashMap();
            		newVO.remove("addInfo");
    		        Set keys = data.keySet();
    		        Iterator<String> it = keys.iterator();
    		        while(it.hasNext()){
    		        	String key = it.next();
    		        	newVO.put(key,data.get(key));
    		        }
        		    newVO.put("questionnaire",questionNaire);
        		    newVO.put("oprStatus", 1);
        		    Map isSuccess = new HashMap();
        			Map state = super.saveVO("QuestionnaireResult", newVO);
        			if("0".equals(state.get("oprStatus")+"")){
        				isSuccess.put("success", true);
        				isSuccess.put("msg", "保存成功!");
        			}else{
        				isSuccess.put("success", false);
        				isSuccess.put("msg", "保存失败!");
        			}
            		return isSuccess;
            		/*
            		 * 新增流程 end
            		 */
        		}else if(oprStatus==2){
        			/*
            		 * 修改流程 begin
            		 */
            		Map newVO = new HashMap();
            		
            		Set keys = data.keySet();
    		        Iterator<String> it = keys.iterator();
    		        while(it.hasNext()){
    		        	String key = it.next();
    		        	newVO.put(key,data.get(key));
    		        }
    		        newVO.remove("addInfo");
        		    Collection valueLs = (Collection)data.get("questionnaireResultLine");
    		        List<Map> deleteLs = new ArrayList<Map>();
        		    /*
        		     * 原有的问卷结果明细全部置为删除状态，与传入的明细一并保存
        		     * tQuestionnaireResultLine表中：fparent是父id、fquestion是对应的问题项，fanswer是选的答案项、fanswerText是答案对应文本
        		     */
    		        sql = "select distinct fquestion as question from tQuestionnaireResultLine where fparent='"+String.valueOf(questResult).replace("'", "''")+"'";
    		        List qLs = getBfpDao().findBySQL(sql,true);
    		        Iterator<Map> qIt = qLs.iterator();
    		        while(qIt.hasNext()){
    		        	Map item = qIt.next();
    		        	sql = "select foid as oid,fanswer as answer,fanswerText as answerText,fquestion as question from TQUESTIONNAIRERESULTLine where fparent='"+String.valueOf(questResult).replace("'", "''")+"' and fquestion='"+String.valueOf(item.get("question")).replace("'", "''")+"'";//查出该问题项的所有选择项
    		        	List dxRes = getBfpDao().findBySQL(sql,true);
    		        	if(dxRes!=null){
	    		        	Iterator<Map> dxIt = dxRes.iterator();
	    		        	while(dxIt.hasNext()){
	    		        		Map temp = dxIt.next();
	    		        		temp.put("oprStatus", 3);
	    		        		deleteLs.add(temp);
	    		        	}
    		        	}
    		        }
    		        valueLs.addAll(deleteLs);
    		        newVO.put("questionnaireResultLine", valueLs);
        		    newVO.put("oprStatus", 2);
        		    Map isSuccess = new HashMap();
        			Map state = super.saveVO("QuestionnaireResult", newVO);
        			if("0".equals(state.get("oprStatus")+"")){
        				isSuccess.put("success", true);
        				isSuccess.put("msg", "保存成功!");
        			}else{
        				isSuccess.put("success", false);
        				isSuccess.put("msg", "保存失败!");
        			}
            		return isSuccess;
            		/*
            		 * 修改流程 end
            		 */
        		}
        	}else{
        		throw new BfpException("调查问卷未找到，请核实!");
        	}
            return super.saveVO("QuestionnaireResult", data);
        } else if("SaleOpporunityTrace".equals(mClassCode)){
        	String tt = (String) data.get("traceTypeNew");
        	if("BFPID000000M4400QZ".equals(tt)){
        		//新增短信跟进方式
        		String visitTypeSql = " from FollowTypeVO vo where vo.oid='"
        				+ "BFPID000000M4400QZ" + "'";
        		List visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
        		if (visitTypeList == null || visitTypeList.size() == 0) {
        			getBfpDao()
        			.executeBySQL(
        					"INSERT INTO TFOLLOWTYPE ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], "
        							+ "[fCreator], [fStatus], [fCompanyOid], [FGETOPPORTUNITYTYPE]) "
        							+ "VALUES ('BFPID000000M4400QZ', 'gjfs_0009',"
        							+ " '短信', null, '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097'"
        							+ ", '_DefaultUserOID001', '3', '_DefaultCompanyOId'"
        							+ ", '3');", null);
        		}
        	}
        	Map m = super.saveVO(mClassCode, data);
        	//取出附带的调查问卷
			BfpValueObject bfp = (BfpValueObject) getCurrentValueObject(data.get("oid")+"");
			if(bfp!=null && bfp.getAddInfo("questionNaires")!=null){
				m.put("questionNaires", bfp.getAddInfo("questionNaires"));
			}
        	return m;
        }
        return super.saveVO(mClassCode, data);
    }
    
}
