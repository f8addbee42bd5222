package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.taglib.data.TableTitle;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {
    public List getQueryTableProjectPlanTemplateLineTitle()throws BfpException{

        List titleList=new ArrayList();
        StringBuffer colorNames=new StringBuffer();
        TableTitle tt = new TableTitle();
        //单据oid
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        ////单据序号
        tt = new TableTitle();
        tt.setName("index");
        tt.setDisplay("序号");
        tt.setWidth(35);
        tt.setAlign("center");
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        
        //状态
        tt = new TableTitle();
        tt.setName("statuse");
        tt.setDisplay("状态");
        tt.setWidth(0);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        
        tt = new TableTitle();
        tt.setName("statusName");
        tt.setDisplay("状态");
        tt.setWidth(40);
        tt.setAlign("center");
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        /////任务编码
        tt = new TableTitle();
        tt.setName("taskCode");
        tt.setDisplay("任务编码");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////任务名称
        tt = new TableTitle();
        tt.setName("taskName");
        tt.setDisplay("任务名称");
        tt.setWidth(250);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////工作标准
        tt = new TableTitle();
        tt.setName("workStandard");
        tt.setDisplay("工作标准");
        tt.setWidth(250);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////标准工期
        tt = new TableTitle();
        tt.setName("durationText");
        tt.setDisplay("标准工期");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");

        tt = new TableTitle();
        tt.setName("beforeTaxkCode");
        tt.setDisplay("前置任务");
        tt.setWidth(100);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ////// 管控级别
        tt = new TableTitle();
        tt.setName("controlLevel");
        tt.setDisplay("管控级别");
        tt.setWidth(70);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ///// 任务分类
        tt = new TableTitle();
        tt.setName("specializedPlanType");
        tt.setDisplay("任务分类");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        ///// 集团管控节点
        tt = new TableTitle();
        tt.setName("groupManagementNode");
        tt.setDisplay("集团管控节点");
        tt.setWidth(120);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //责任人
        tt = new TableTitle();
        tt.setName("responsePeople");
        tt.setDisplay("责任人");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //责任部门
        tt = new TableTitle();
        tt.setName("responseDepart");
        tt.setDisplay("责任部门");
        tt.setWidth(100);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //检查人
        tt = new TableTitle();
        tt.setName("checkPerson");
        tt.setDisplay("检查人");
        tt.setWidth(80);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        //配合部门
        tt = new TableTitle();
        tt.setName("checkDepart");
        tt.setDisplay("配合部门");
        tt.setWidth(150);
        titleList.add(tt);
        colorNames.append(tt.getName()+",");
        if(colorNames!=null){
            getBfpActivityContext().put("colorNames",colorNames.toString().substring(0,colorNames.toString().length()-1));
        }
        // 为每个可见列追加隐藏的颜色列
        for(int i=0;i<titleList.size();i++){
            TableTitle title=(TableTitle)titleList.get(i);
             if(!title.isHidden()){
                 tt = new TableTitle();
                 tt.setName(title.getName()+"Color");
                 tt.setHidden(true);
                 titleList.add(tt);
             }
        }
        return titleList;
    }
    public List getQueryTableProjectPlanTemplateLineList()throws BfpException{
        parseModeal();
        List list =new ArrayList();
        String parentOid=getBfpActivityContext().get(getLoginNo()+"parentOidStr")==null?"":getBfpActivityContext().get(getLoginNo()+"parentOidStr").toString();
        String customWhere="  and mx.fmasterORspecial in(-1,1)  ";
        ProjectPlanVO vo=(ProjectPlanVO)getValueObject();

        if(getPlanTypeValue()==2){
            customWhere=" and mx.fmasterORspecial in(-1,2) ";
            if(vo!=null&&vo.getResponseDepart()!=null&&StringUtils.isNotEmpty(vo.getResponseDepart().getOid())){
                SpecializedPlanTypeVO specializedPlanType=ScheduleManagerSettingsUtil.getInstance().getSpecialSpecializedPlanTypeSettingDepartValue(vo.getCompany(),vo.getProject(),vo.getResponseDepart().getOid());
                if(specializedPlanType!=null){
                    customWhere+=" and mx.fspecializedPlanType ='"+specializedPlanType.getOid()+"' ";
                }else{
                    customWhere+=" and mx.fresponseDepart ='"+vo.getResponseDepart().getOid()+"' ";
                }
            }
        }


        if(StringUtils.isEmpty(parentOid)){
            List datalist=getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList")==null?null:(List)getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList");
            if(CollectionUtils.isNotEmpty(datalist)){
                ProjectPlanTemplateVO p=(ProjectPlanTemplateVO)datalist.get(0);
                parentOid=p.getOid();

                List<ServiceParam> splist=new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(customWhere+" and mx.fparent ='"+parentOid+"' ",String.class));
                splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
                list=(List)InvokeCtrlService("findQueryTableProjectPlanTemplateLineList",splist);
                getBfpActivityContext().put(getLoginNo()+"QueryTableProjectPlanTemplateLineList",list);
            }
        }else{
            if(getBfpActivityContext().get(getLoginNo()+"datalineList")!=null){
                list=(List)getBfpActivityContext().get(getLoginNo()+"datalineList");
            }else{
                List<ServiceParam> splist=new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(customWhere+" and mx.fparent ='"+parentOid+"' ",String.class));
                splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
                list=(List)InvokeCtrlService("findQueryTableProjectPlanTemplateLineList",splist);
                getBfpActivityContext().put(getLoginNo()+"QueryTableProjectPlanTemplateLineList",list);
            }

        }
        List arraylist= new ArrayList();
        //导入节点数量
        int impNodeNum=0;
        if(CollectionUtils.isNotEmpty(list)){
            //不显示管控级别的数据;
             for(Iterator it=list.iterator();it.hasNext();){
		       Map line =(Map)it.next();
               int masterORspecial=(Integer)line.get("fmasterORspecial");
               if(masterORspecial!=-1){
                   arraylist.add(line);
               }
             }

            //设置状态
            if(vo!=null&&CollectionUtils.isNotEmpty(vo.getProjectPlanLine())&&vo.getAddInfo("WhetherTemplateOid")!=null&&StringUtils.isNotEmpty(vo.getAddInfo("WhetherTemplateOid").toString())
                 &&vo.getAddInfo("WhetherTemplateOid").toString().equals(parentOid) ){
                //ProjectPlanLineVO     通过planTypeOid 获取是否在任务计划行中
                //{taskSingleOid:oidStr};   新入任务code 是否在修改

                String[] propertCodes={"taskName","workStandard","durationText","line_controlLevel","specializedPlanType","groupManagementNode","responsePeople","responseDepart","checkPerson","checkDepart"};
                String colorNames=getBfpActivityContext().get("colorNames")==null?"":getBfpActivityContext().get("colorNames").toString();
                Map map=ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"planTypeOid");
                Map oldTemplateList=null;
                //用于记录原基准版本的;
                if(StringUtils.isNotEmpty(vo.getOrginRelease())&& !vo.getOrginRelease().equals(parentOid)) {
                    customWhere="  and mx.fmasterORspecial=1  ";

                    if(getPlanTypeValue()==2){
                        customWhere=" and mx.fmasterORspecial=2 ";
                       if(vo!=null&&vo.getResponseDepart()!=null&&StringUtils.isNotEmpty(vo.getResponseDepart().getOid())){
                            SpecializedPlanTypeVO specializedPlanType=ScheduleManagerSettingsUtil.getInstance().getSpecialSpecializedPlanTypeSettingDepartValue(vo.getCompany(),vo.getProject(),vo.getResponseDepart().getOid());
                            if(specializedPlanType!=null){
                                customWhere+=" and mx.fspecializedPlanType ='"+specializedPlanType.getOid()+"' ";
                            }else{
                                customWhere+=" and mx.fresponseDepart ='"+vo.getResponseDepart().getOid()+"' ";
                            }
                     }
                    }

                    List<ServiceParam> splist=new ArrayList<ServiceParam>();
                    splist.add(new ServiceParam(customWhere+" and mx.fparent ='"+vo.getOrginRelease()+"' ",String.class));
                    splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
                    List tasklist=(List)InvokeCtrlService("findQueryTableProjectPlanTemplateLineList",splist);
                    if(CollectionUtils.isNotEmpty(tasklist)){
                        oldTemplateList=ScheduleManagerHelper.ListToMap(tasklist,"taskSingleOid");
                    }
                }
                 //判断是否引入
                 for(Iterator it=arraylist.iterator();it.hasNext();){
		                Map line =(Map)it.next();
                        short status=1;
                        String statusName="新增";
                        if(map.get(line.get("taskSingleOid"))!=null){
                             status=2;
                             statusName="引入";
                             if(StringUtils.isNotEmpty(colorNames)){
                                 String[] colorName=colorNames.split(",");
                                 for(int i=0;i<colorName.length;i++){
                                     line.put(colorName[i]+"Color", "#C1FFC1");
                                 }
                             }
                            impNodeNum++;
                             //判断任务属性是否修改
                             if(oldTemplateList!=null){
                                 String propertyColor="#F08080";
                                 Map upline=(Map)oldTemplateList.get(line.get("taskSingleOid"));
                                 boolean flag=false;
                                 for(int i=0;i<propertCodes.length;i++){
                                    String property=propertCodes[i];
                                    Object  obj=(line==null)?null:line.get(property);
                                    Object upobj=(upline==null)?null:upline.get(property);
                                    String o1 = (obj==null)?"":obj.toString();
                                    String o2 = (upobj==null)?"":upobj.toString();
                                     if(!o1.equals(o2)){
                                         flag=true;
                                         line.put(property+"Color",propertyColor);
                                     }
                                 }
                                 if(flag){
                                     status=3;
                                     statusName="修改";
                                     line.put("statusNameColor",propertyColor);
                                 }
                             }
                         }else{
                              if(StringUtils.isNotEmpty(colorNames)){
                                 String[] colorName=colorNames.split(",");
                                 for(int i=0;i<colorName.length;i++){
                                     line.put(colorName[i]+"Color", "");
                                 }
                             }
                         }
                         line.put("status",status);
                         line.put("statusName",statusName);
                 }


            }
        }
        getBfpActivityContext().put(getLoginNo()+"impNodeNum_info",impNodeNum);
        return arraylist;
    }
    public void UnselectClickTemplateProjectPlanLineInfo()throws BfpException{
           setUiEvent(true);
           String rs="";
           ProjectPlanVO vo=(ProjectPlanVO)getValueObject();
           List list=(List)getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
           if(CollectionUtils.isNotEmpty(list)&&vo!=null&&CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
               Map map=ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"planTypeOid");
               for(Iterator it=list.iterator();it.hasNext();){
		            Map line =(Map)it.next();
                    if(line!=null&&map.get(line.get("taskSingleOid"))==null){
                         rs+=(String)line.get("oid")+",";
                    }
               }
           }else if(list!=null){
                 for(Iterator it=list.iterator();it.hasNext();){
		            Map line =(Map)it.next();
                    if(line!=null){
                         rs+=(String)line.get("oid")+",";
                    }
               }
           }
           if(StringUtils.isNotEmpty(rs)){
               rs=rs.substring(0,rs.length()-1);
           }
            addInitData("returnValue",rs);
    }

    public void CheckTemplateSaveProjectPlanLineValue()throws BfpException{
          setUiEvent(true);
          String result="";
          String selOid=getParameter("selOid");
          String poids=getParameter("poids");
          String type=getParameter("type");
          if(StringUtils.isNotEmpty(selOid)&&type.equals("1")){
                boolean flag=false;
                ProjectPlanVO vo=(ProjectPlanVO)getValueObject();
                if(vo!=null&&vo.isWhetherTemplate()){
                      String parentStr="";
                    List datalist=getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList")==null?null:(List)getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
                    if(CollectionUtils.isNotEmpty(datalist)){
                        Map ptlvo=(Map)datalist.get(0);
                        parentStr=ptlvo.get("parentStr")==null?"":ptlvo.get("parentStr").toString();
                        if(!parentStr.equals(selOid)){
                            flag=true;
                        }
                    }
                    if(StringUtils.isEmpty(result)){
                          if(StringUtils.isNotEmpty(vo.getOrginRelease())){
                              String sql="select ProjectPlanTemplate.foid as oid from tProjectPlanTemplate ProjectPlanTemplate  where ProjectPlanTemplate.fname = ( select fname from tProjectPlanTemplate where foid ='"+selOid.replace("'","''")+"')"+" order by ProjectPlanTemplate.fversionNum desc";
                              List list =findBySQL(sql);
                              if(CollectionUtils.isEmpty(list)&&!vo.getOrginRelease().equals(selOid)){
                                   flag=true;
                              }else if(CollectionUtils.isNotEmpty(list)){
                                   for(Iterator it=list.iterator();it.hasNext();){
		                                List l =(List)it.next();
                                        String oidStr=l.get(0).toString();
                                        if(StringUtils.isNotEmpty(oidStr)){
                                            if(vo.getOrginRelease().equals(oidStr)){
                                                flag=true;
                                                 break;
                                            }
                                        }
                                   }
                                   flag= !flag;
                              }
                          }

                         }

                    }
                result=flag+"";

          }else if(StringUtils.isNotEmpty(poids)&&type.equals("2")&&StringUtils.isNotEmpty(poids)){
              ProjectPlanVO vo=(ProjectPlanVO)getValueObject();
              if(vo!=null&&CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
                   List datalist=getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList")==null?null:(List)getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
                   if(CollectionUtils.isNotEmpty(datalist)){
                      Map coll=ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"struid");

                      String[] lineOids=poids.split(",");
                      for(int i=0;i<lineOids.length;i++){
                          Map ptlvo=findLineByOid(datalist,lineOids[i]);
                          if(ptlvo!=null&& !ptlvo.isEmpty()){
                               boolean leaf="1".equals(ptlvo.get("FISLEAF")+"");
                               String struid=(String)ptlvo.get("struid");
                               if(leaf&&StringUtils.isNotEmpty(struid)){
                                   String pstruid =struid.substring(0,struid.length()-4);
                                  ProjectPlanLineVO ptlv_o=(ProjectPlanLineVO)coll.get(pstruid);
                                  if(ptlv_o!=null&&(ptlv_o.getProgressStatus()==7||ptlv_o.getProgressStatus()==5||ptlv_o.getProgressStatus()==1)){
                                      result+=ptlvo.get("index")+",";
                                  }
                               }
                          }
                      }
                   }

              }
          }
         addInitData("returnValue",result);
    }

    private static Map findLineByOid(List datalist,String oid){
        for(Iterator it=datalist.iterator();it.hasNext();){
            Object o=it.next();
            if(o instanceof Map&&oid.equals(((Map)o).get("oid"))){
                return (Map)o;
            }
        }
        return null;
    }


    }
