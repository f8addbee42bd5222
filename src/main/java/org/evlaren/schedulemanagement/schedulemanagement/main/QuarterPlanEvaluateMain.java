/*
 * Drives the screen for assessing quarter plans, which are a header record plus its task lines.
 * The two query actions and find run with the closeDefaultMClassPermission flag set. The evaluate
 * action allows assessment only for an approved plan that is not voided and not under adjustment.
 * modify stamps the assessor and the date. Lines go to the page as compact XML built by
 * getTableDataXML, ordered by index, and come back as posted XML that parseBfpTableDatas matches
 * by oid and binds through the OGNL key model.Temp; both treat a line whose oid is not exactly 18
 * characters as new. Lines can also be exported to an Excel file under the web root.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * <p> Description: 季度计划任务考核</p>
 *
 */
public class QuarterPlanEvaluateMain extends HdVoucherMain implements IQuarterPlanEvaluateMain{

    public QuarterPlanEvaluateMain() {
    }
    /**
     * Both this and getEditDetailProperty name the header's single detail collection.
     * displayInformationProjectPlan splits the edit value on commas, so listing several names
     * there would render one table per name.
     */
    public String getDetailProperty(){
         return "quarterPlanEditLine";
    }
    public String getEditDetailProperty() {
        return "quarterPlanEditLine";
    }
    /**
     * Sets the closeDefaultMClassPermission flag in the activity context before delegating, so the
     * inherited search sees it on this call. The flag is left in the context afterwards.
     */
    public List find(MQueryScheme queryScheme) throws BfpException {
        getBfpActivityContext().put("closeDefaultMClassPermission",true);
        return super.find(queryScheme);
    }
    /**
     * Only queryData and commonQuery set the closeDefaultMClassPermission flag first. Every other
     * action code goes straight to the inherited handler, and after that both branches delegate
     * the same way.
     */
    public void execAction(MAction action) throws BfpException {
        if (("queryData").equals(action.getCode())
                || "commonQuery".equals(action.getCode())) {
              getBfpActivityContext().put("closeDefaultMClassPermission",true);
              super.execAction(action);
          }else{
            super.execAction(action);
          }
  }

  /**
   * Both information actions share the information result name. Any other action code falls back
   * to the inherited result mapping.
   */
  public String getExecActionResult(MAction action) {
      if ("showInformation".equals(action.getCode())
              ||"displayInformationProjectPlan".equals(action.getCode())) {
          return "information";
      }
          else
              return super.getExecActionResult(action);
  }
  /**
   * parseModeal must run first so the value object carries the posted changes. The header is then
   * sent to the quarterPlanEdit_save controller service as a single parameter typed as
   * QuarterPlanEditVO.
   */
  public void quarterPlanEdit_save() throws BfpException {
        parseModeal();
        QuarterPlanEditVO bfpValueObject=(QuarterPlanEditVO)getValueObject();
              List serviceParamList=new ArrayList();
              ServiceParam serviceParam1=new ServiceParam();
              serviceParam1.setParam(bfpValueObject);
              serviceParam1.setParamType(QuarterPlanEditVO.class);
              serviceParamList.add(serviceParam1);
             bfpValueObject=(QuarterPlanEditVO)this.InvokeCtrlService("quarterPlanEdit_save",serviceParamList);
             // The header returned by the service replaces its entry in the queryList item, so the
             // list reflects what was saved rather than what was posted.
             getBfpActivityContext().updateItem("queryList", bfpValueObject);
  }
  public void modify() throws BfpException{
       super.modify();
       QuarterPlanEditVO edit=(QuarterPlanEditVO)getValueObject();
       // The assessor is set after super.modify, so it overrides whatever the inherited modify
       // loaded with the current user's staff record.
       edit.setEvaluate(getUser().getStaff());
       // Formatting now as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf keeps the day
       // and drops the time: a call in the afternoon stores midnight of that same day.
       edit.setEvaluateDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
  }


      /**
   * 方法名称: evaluate
   * 方法功能: 任务考核<br>
   * 输入参数: 无
   * 返回数值: 无
   */
  public void evaluate() throws BfpException {
      // Runs as a UI event and answers only through the returnValue init data; every refusal is
      // thrown as a BfpException carrying its message.
      this.setUiEvent(true);
      String oid = getParameter("oid");
      List serviceParamList = new ArrayList();
      ServiceParam serviceParam1 = new ServiceParam();
      // The HQL selects the header whose oid equals the oid request parameter, bound positionally
      // through the Object[] parameter that follows.
      serviceParam1.setParam("select mpe from QuarterPlanEditVO as mpe where "
              + " mpe.oid=?");
      serviceParam1.setParamType(String.class);
      serviceParamList.add(serviceParam1);
      ServiceParam serviceParam2 = new ServiceParam();
      serviceParam2.setParam(new Object[] { oid });
      serviceParam2.setParamType(Object[].class);
      serviceParamList.add(serviceParam2);
      List<QuarterPlanEditVO> list=(List)this.getServiceInvoker().servcieInvoker(null,"findByHQL", serviceParamList);
      if(list!=null&&list.size()>0){
          List planServiceParamList = new ArrayList();
          planServiceParamList.add(new ServiceParam(list.get(0),QuarterPlanEditVO.class));
          // Any adjustment record found for this plan blocks assessment. This check runs before
          // the status checks, so a plan that is both voided and under adjustment reports the
          // adjustment message.
          List listII = (List) InvokeCtrlService("findQuarterAdjustByEdit",
                  planServiceParamList);
          if(listII!=null&&listII.size()>0){
              throw new BfpException("当前季度计划处于调整中，不允许考核。");
          }
      }
      // Status 7 is refused as voided, and any status other than 3 is refused as not yet approved,
      // so only status 3 reaches returnValue true. When no header matches the oid, none of the
      // checks fire and returnValue is still set to true.
      if(list!=null&&list.size()>0&&list.get(0).getStatus()==7){
          throw new BfpException("单据已经作废不能考核");
      }
      else if(list!=null&&list.size()>0&&list.get(0).getStatus()!=3){
          throw new BfpException("季度计划尚未审批，不能考核。");
      }else{
          addInitData("returnValue", "true");
      }
  }
  public void displayInformationProjectPlan() throws BfpException {
      // Snapshots the lines held before parseModeal rebinds the model, then unions them with the
      // bound lines, so lines the page did not send back are kept.
      Collection oldCollection = ((QuarterPlanEditVO) getValueObject()).getQuarterPlanEditLine();
      HashSet temp=new HashSet();
      Iterator iter=oldCollection==null?null:oldCollection.iterator();
      while(iter!=null&&iter.hasNext()){
          temp.add(iter.next());
      }
      this.parseModeal();
      Collection newCollection = ((QuarterPlanEditVO) getValueObject()).getQuarterPlanEditLine();
      Iterator iter1=newCollection==null?null:newCollection.iterator();
      while(iter1!=null&&iter1.hasNext()){
          QuarterPlanEditLineVO obj=(QuarterPlanEditLineVO)iter1.next();
          // A line whose oid is not exactly 18 characters is treated as new and gets an id from
          // ObjectIdGenerator on the business connection. getConnection throws if there is no
          // login number.
          if(obj.getOid().length()!=18)
              obj.setOid(ObjectIdGenerator.generateId(getConnection()));
          // Set membership is decided by the line class's equals and hashCode; a bound line equal
          // to an old one leaves the old instance in the set.
          if(!temp.contains(obj))
              temp.add(obj);
      }
      ((QuarterPlanEditVO) getValueObject()).setQuarterPlanEditLine(temp);
         // For each edit detail property (only quarterPlanEditLine here) the page receives the
         // column titles as tableTitle_ and the row XML as tableData_ init data.
         String[] properties = StringUtils.split(getEditDetailProperty(), ",");
             if (properties != null) {
                 for (int i = 0; i
                         < properties.length; i++) {
                     addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
                     addInitData("tableData_" + properties[i], getTableDataXML(getValueObject(),
                             properties[i]));
                 }
             }
  this.initEditUI();
  this.setBFPEditTableActions();
  // The display parameter is handed back to the page. When it is none, getTableDataXML has already
  // left out the lines not marked for assessment.
  this.addInitData("display",getParameter("display"));
  }
   /**
    * Builds a Records document with one Record per visible line; each Record has oid and poid
    * attributes and one child per column of the table's UI item, named by property code. A missing
    * table item or line collection yields an empty Records element. Any exception is printed, and
    * the records built so far are still returned.
    */
   protected String getTableDataXML(final IBfpValueObject valueObject, final String property) throws BfpException {
         Element root = new Element("Records");
           Document doc = new Document(root);
           MUIItem tableItem = this.getTableMUIItem(property);
           try {
               if (tableItem != null) {
                   Collection detailList = ( (IHdVO) valueObject).getLine(property);
                  if (detailList != null) {
                     // Copies the lines into a list and sorts it by ascending index, the 1-based
                     // position parseBfpTableDatas writes from the posted row order.
                     // Collections.sort is stable, so lines with equal indexes keep their copy
                     // order.
                     List detailDataList=new ArrayList(detailList);
	                 Collections.sort(detailDataList,new Comparator() {
	                 public int compare(Object arg0, Object arg1) {
	                	 	if(((IDetailValueObject)arg0).getIndex()>((IDetailValueObject)arg1).getIndex())
	                	 		   return 1;
                            else if(((IDetailValueObject)arg0).getIndex()<((IDetailValueObject)arg1).getIndex())
                            	       return -1;
                            else
                                 return  0;
                            }
                        });
                       String display=getParameter("display");
                       for(Iterator it=detailDataList.iterator();it.hasNext();){
                                  IDetailValueObject  detailValueObject = (IDetailValueObject)it.next();
                          //只输出未标记删除的
                          if(detailValueObject.getOprStatus()!=3&&!("none".equals(display)&&!((QuarterPlanEditLineVO)detailValueObject).isAssess())){
                           Element record = new Element("Record");
                           //构造record节点的属性
                           record.setAttribute("oid",detailValueObject.getOid() == null?"":detailValueObject.getOid());
                           record.setAttribute("poid",valueObject.getOid() == null?"":valueObject.getOid());
                           //遍历行对象属性
                           List subPropertyItemList = ((MSubClassItem) tableItem).
                                   getMSubPropertyItemList();
                           // Each line is put into the model as Temp so column values can be read
                           // with OGNL paths such as model.Temp.code. The key is removed once the
                           // record is finished.
                           addInitData("Temp",detailValueObject);
                           for (int i = 0;
                                subPropertyItemList != null && i <
                                subPropertyItemList.size(); i++) {
                               MSubPropertyItem item = (MSubPropertyItem)
                                       subPropertyItemList.get(i);
                               //当为对象为参照数据源对象时，获取的是OID
                               if (item.getMProperty().getMDataType() == null) {
                                   if(item.getMProperty().getMRelation().getMMultiplicityTypeCon()==2){//多对多
                                     Collection obj=(Collection)findValue("model.Temp."+item.getMProperty().getCode());
                                     String val="";
                                     if(obj!=null){
                                       for(Iterator it1=obj.iterator();it1.hasNext();){
                                          IBfpValueObject o=(IBfpValueObject)it1.next();
                                          // For component type 1 each entry is display,hidden,oid.
                                          // Display is the related object's configured display
                                          // property. Hidden is its code property when the related
                                          // class declares one, and otherwise repeats the display
                                          // value. Example: two objects with display values North
                                          // and South, codes n1 and s1, and oids X and Y give
                                          // North,n1,X|South,s1,Y.
                                          if(item.getMUIComponentTypeCon()==1){
                                              String oid=o.getOid();
                                                String value = BfpBeanUtils.getValueByProperty(o,item.getMProperty().getMRelation().getMProperty().getCode()).toString();
                                                 String hiddenValue="";
                                                 List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                                                 boolean hasCode=false;
                                                 MProperty ppt;
                                                          // Scans the related class's property list for one
                                                          // coded exactly code; only its presence decides
                                                          // where the hidden value comes from.
                                                          for(int j=0;propertyList!=null&&j<propertyList.size();j++){
                                                          ppt=(MProperty)propertyList.get(j);
                                                          if(ppt.getCode().equals("code")){
                                                               hasCode=true;
                                                               break;
                                                            }
                                                      }
                                                      if(hasCode){
                                                           hiddenValue=BfpBeanUtils.getValueByProperty(o, "code").toString();
                                                      }
                                                     else{
                                                         hiddenValue=value;
                                                      }
                                                     if(StringUtils.isEmpty(val))
                                                       val=value+","+hiddenValue+","+oid;
                                                     else
                                                       val=val+"|"+value+","+hiddenValue+","+oid;
                                          }else{
                                              // Other component types send only the oids joined by
                                              // pipes, e.g. X|Y. A null or empty collection gives
                                              // an empty element.
                                              if(StringUtils.isEmpty(val))
                                                 val=o.getOid();
                                              else
                                                  val=val+"|"+o.getOid();
                                          }
                                       }
                                     }
                                     //创建Element节点
                                     Element eleItem = new Element(item.getMProperty().getCode());
                                     Text txtName = new Text(val);
                                     eleItem.addContent(txtName);
                                     record.addContent(eleItem);
                                   }else{
                                   // A single reference is rendered the same way:
                                   // display,hidden,oid for component type 1 and the bare oid for
                                   // any other type. A null reference gives an empty element.
                                   Object obj = findValue("model.Temp." +
                                                          item.getMProperty().getCode());
                                  String val="";
                                  if(obj!=null){
                                      if(item.getMUIComponentTypeCon()==1){
                                           String oid = (String)findValue("model.Temp." +
                                                          item.getMProperty().getCode()+".oid");
                                              String value = (String)findValue("model.Temp." +
                                                      item.getMProperty().getCode() + "." +
                                                      item.getMProperty().getMRelation().getMProperty().getCode());
                                              String hiddenValue="";
                                                List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                                                boolean hasCode=false;
                                                MProperty ppt;
                                                          for(int j=0;propertyList!=null&&j<propertyList.size();j++){
                                                          ppt=(MProperty)propertyList.get(j);
                                                          if(ppt.getCode().equals("code")){
                                                               hasCode=true;
                                                               break;
                                                            }
                                                      }
                                                      if(hasCode){
                                                          hiddenValue=(String) findValue("model.Temp." +
                                                              item.getMProperty().getCode()+".code");
                                                      }
                                                     else{
                                                          hiddenValue=value;
                                                      }
                                               val=value+","+hiddenValue+","+oid;
                                      }
                                       else{//标准
                                                 val=(String)findValue("model.Temp." +
                                                          item.getMProperty().getCode()+".oid");
                                      }
                                  }
                                     Element eleItem = new Element(item.
                                             getMProperty().getCode());
                                     Text txtName = new Text(val);
                                     eleItem.addContent(txtName);
                                     record.addContent(eleItem);
                                   }
                               } else {
                                   // Primitive columns are formatted by type code. Code 3 is read
                                   // as Boolean and null becomes false; codes 4 and 5 are a date
                                   // and a timestamp formatted with the property's own pattern;
                                   // code 7 is a BigDecimal; anything else is written with
                                   // toString, or as empty when null.
                                   switch (item.getMProperty().getMDataType().
                                           getMPrimitiveTypeCon()) {
                                   case 3: // 布尔型,直接转换
                                       Boolean value = (Boolean)
                                               findValue("model.Temp." +
                                                         item.getMProperty().
                                                         getCode());
                                       Element eleItem = new Element(item.
                                               getMProperty().getCode());
                                       Text txtName = new Text(value == null ?
                                               "false" : value.toString());
                                       eleItem.addContent(txtName);
                                       record.addContent(eleItem);

                                       break;
                                   case 4:
                                       java.sql.Date value1 = (java.sql.Date)
                                                              findValue("model.Temp." +
                                               item.getMProperty().getCode());
                                       Element eleItem1 = new Element(item.
                                               getMProperty().getCode());
                                       //需要格式化
                                       Text txtName1 = new Text(value1 == null ? "" :
                                               new SimpleDateFormat(item.
                                               getMProperty().
                                               getFormat()).format(value1));
                                       eleItem1.addContent(txtName1);
                                       record.addContent(eleItem1);
                                       break;
                                   case 5:
                                       Timestamp value2 = (Timestamp)
                                                          findValue(
                                               "model.Temp." +
                                               item.getMProperty().getCode());
                                       // Timestamps are formatted with Locale.CHINA, so pattern
                                       // letters for month or weekday names come out in that
                                       // locale. Dates in case 4 use the default locale.
                                       Element eleItem2 = new Element(item.
                                               getMProperty().getCode());
                                       //需要格式化
                                       Text txtName2 = new Text(value2 == null ? "" :
                                               new SimpleDateFormat(item.
                                               getMProperty().
                                               getFormat(), Locale.CHINA).
                                               format(value2));
                                       eleItem2.addContent(txtName2);
                                       record.addContent(eleItem2);
                                       break;
                                   case 7:
                                       BigDecimal value3 = (BigDecimal)
                                                           findValue(
                                               "model.Temp." +
                                               item.getMProperty().getCode());
                                       Element eleItem3 = new Element(item.
                                               getMProperty().getCode());
                                       // Grouping commas are stripped from the pattern before
                                       // formatting: #,##0.00 becomes #0.00, and 12345.6 is
                                       // written as 12345.60 with no thousands separator.
                                       Text txtName3 = new Text(value3 == null ? "" :
                                               new DecimalFormat(item.
                                               getMProperty().
                                               getFormat().replaceAll(",",
                                               "")).format(value3));
                                       eleItem3.addContent(txtName3);
                                       record.addContent(eleItem3);
                                       break;
                                   default:
                                       Element eleItem4 = new Element(item.
                                               getMProperty().getCode());
                                       Object value4 = findValue("model.Temp." +
                                                                 item.
                                               getMProperty().getCode());
                                       Text txtName4 = new Text(value4 == null ? "" :
                                               value4.
                                               toString());
                                       eleItem4.addContent(txtName4);
                                       record.addContent(eleItem4);
                                       break;
                                   }
                               }
                           }
                          ((Map)getModel()).remove("Temp");
                           //追加行数据
                           root.addContent(record);
                       }
                   }
               }
               }
           }catch (Exception ex) {
               // Failures are only printed. The caller still receives the document built up to the
               // failing line, and Temp may remain in the model if the failure happened
               // mid-record.
               ex.printStackTrace();
           }
         // A pretty format with an empty indent and an empty line separator puts the whole
         // document on one line, declared UTF-8.
         Format format = Format.getPrettyFormat();
         format.setEncoding("UTF-8");
         format.setIndent("");
         format.setLineSeparator("");
         XMLOutputter XMLOut = new XMLOutputter(format);
         return XMLOut.outputString(doc);
   }
    /**
     * Rebuilds the tblProperty lines from the posted InnerDataSrc_ XML, which has the same
     * Records/Record shape getTableDataXML emits. It first prunes lines whose oid is missing or
     * not 18 characters, marking them deleted with status 3, and stops there if nothing was
     * posted. Each posted Record is then matched to a remaining line by oid or becomes a new line,
     * gets index i+1, and has each child written onto the property with the same code.
     */
    protected void parseBfpTableDatas(String tblProperty) throws BfpException {
         IBfpValueObject valueObject = getValueObject();
         if (valueObject == null) {
             return;
         }
         Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);
         // Keeps every line, pruned ones included, as a fallback source when resolving reference
         // oids further down.
         Collection oldDetailList=new ArrayList();
         if (detailList != null) {
             Iterator it = detailList.iterator();
             while (it.hasNext()) {
                 IDetailValueObject detailValueObject = (IDetailValueObject) it.
                         next();
                 oldDetailList.add(detailValueObject);
                 if (detailValueObject.getOid() != null &&
                     detailValueObject.getOid().length() == 18) {
                     ;
                 } else {
                     // Removal goes through the iterator of the collection getLine returned, so
                     // the matching below sees only lines with 18-character oids.
                     it.remove();
                     //标记删除
                     detailValueObject.setOprStatus((short) 3);
                 }
             }
         }
         String innerDataSrcXML = getParameter("InnerDataSrc_" + tblProperty);
         if(innerDataSrcXML == null){
           return;
         }
         SAXBuilder builder = new SAXBuilder();
         //禁止加载外部实体和外部DTD
         builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
         builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
         try{
           Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
           Element root = doc.getRootElement();
           List recordlist = root.getChildren();
           // The detail class metadata supplies the property list that posted column names are
           // matched against.
           MClass detailMClass = getDetailMClass(tblProperty);
           List retainDetailList = new ArrayList();
           for(int i = 0; recordlist != null && i < recordlist.size(); i++) {
               Element record = (Element) recordlist.get(i);
               IDetailValueObject detailValueObject = null;
               // A row is matched by its oid attribute against the remaining lines. A row with no
               // match, including one with an empty oid, becomes a new line from
               // createNewDetailValueObject.
               if(detailList != null){
                  for(Iterator it = detailList.iterator(); it.hasNext();){
                          IDetailValueObject object = (IDetailValueObject) it.next();
                          //跳过OID为空的行对象
                          if(object.getOid()!=null&&!object.getOid().equals("")&&object.getOid().equals(record.getAttributeValue("oid"))){
                             detailValueObject = object;
                             break;
                         }

                   }
               }
               if(detailValueObject == null){
                  detailValueObject = createNewDetailValueObject(detailMClass);
               }
               // Index follows the row's position: the third posted Record gets index 3 whatever
               // index it had before, which is the order getTableDataXML sorts by.
               retainDetailList.add(detailValueObject);
               //设置顺序号
               detailValueObject.setIndex(i + 1);
               // The line is exposed as model.Temp so each column can be set through the OGNL
               // value stack with type conversion. The oid attribute is then copied on, so a new
               // line takes the posted oid.
               addInitData("Temp",detailValueObject);
               //设置OID
               detailValueObject.setOid(record.getAttributeValue("oid"));
               List collumns = record.getChildren();
               // Each column element is applied to the first property whose code equals the
               // element name; elements with no matching property are ignored.
               for(int k = 0; collumns != null && k < collumns.size(); k++){//为对象属性赋值
                   Element collumn = (Element) collumns.get(k);
                   for(int j = 0; detailMClass.getMPropertyList() != null && j < detailMClass.getMPropertyList().size(); j++){
                       MProperty property = detailMClass.getMPropertyList().get(j);
                       if(property.getCode().equals(collumn.getName())){
                            //如果为参照对象
                        if(property.getMDataType() == null){
                            // An empty reference cell clears the property to null.
                            if (collumn.getText() == null||collumn.getText().equals("")) {
                            getOgnlValueStack().setValue("model.Temp." + property.getCode(), null, false);
                            break;
                            }
                            // Many-to-many cells are pipe-separated. An entry containing a comma
                            // is a display,hidden,oid triple resolved by its third part; an entry
                            // without one is a bare oid.
                            if(property.getMRelation().getMMultiplicityTypeCon()==2){
                                String[] values = collumn.getText().split("\\|");
                                Collection newList = new HashSet();
                                 for(int n=0;n<values.length;n++){
                                    if(values[n].indexOf(",")>-1){
                                       String[] promptValues=values[n].split(",");
                                       Map prompt = (Map)getBfpActivityContext().get("PromptDataSource");
                                       // The prompt data source maps a column name to a map from
                                       // oid to object. When it misses, the old lines' collections
                                       // for the same property are searched for that oid.
                                       Object promptObj=prompt==null?null:(prompt.get(collumn.getName())==null?null:((Map)prompt.get(collumn.getName())).get(promptValues[2]));
                                       if(promptObj==null&&oldDetailList!=null&&oldDetailList.size()>0){
                                           for(Iterator it=oldDetailList.iterator();it.hasNext();){
                                              IDetailValueObject detailObj=(IDetailValueObject)it.next();
                                              Object obj=PropertyUtils.getProperty(detailObj, property.getCode());
                                              if(obj instanceof Collection){
                                                 for(Iterator it2=((Collection)obj).iterator();it2.hasNext();){
                                                    IBfpValueObject o = (IBfpValueObject)it2.next();
                                                    if(promptValues[2].equals(o.getOid())){
                                                       promptObj=o;
                                                       break;
                                                    }
                                                 }
                                              }
                                            }
                                       }
                                        // An entry that nothing resolves is still added, as null.
                                        newList.add(promptObj);
                                    }
                                   else{
                                    String oidtext=values[n];
                                    // A bare oid is looked up first in initialData, in the list
                                    // stored under the MProperty key with this property's oid,
                                    // comparing trimmed oid values. Next come the old lines'
                                    // collections, then the prompt data source.
                                    Map initailData=(Map)getBfpActivityContext().get("initialData");
                                    Object oprObj=null;
                                    Iterator it=initailData.entrySet().iterator();
                                    while(it.hasNext()){
                                        Map.Entry e=(Map.Entry)it.next();
                                        if(e.getKey() instanceof MProperty&&((MProperty)e.getKey()).getOid().equals(property.getOid())){
                                            List list=(List)e.getValue();
                                            for(int s=0;list!=null&&s<list.size();s++){
                                                String oid=BeanUtils.getProperty(list.get(s), "oid");
                                                if(oid.trim().equals(oidtext.trim())){
                                                   oprObj=list.get(s);
                                                   break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                   if(oprObj==null&&oldDetailList!=null&&oldDetailList.size()>0){
                                       for(Iterator it1=oldDetailList.iterator();it1.hasNext();){
                                             IDetailValueObject detailObj=(IDetailValueObject)it1.next();
                                             Object obj=PropertyUtils.getProperty(detailObj, property.getCode());
                                             if(obj instanceof Collection){
                                                for(Iterator it2=((Collection)obj).iterator();it2.hasNext();){
                                                    IBfpValueObject o = (IBfpValueObject)it2.next();
                                                    if(oidtext.equals(o.getOid())){
                                                       oprObj=o;
                                                       break;
                                                    }
                                                }
                                             }
                                       }
                                   }
                                   if(oprObj==null){
                                      Map prompt = (Map)getBfpActivityContext().get("PromptDataSource");
                                      oprObj=prompt==null?null:(prompt.get(collumn.getName())==null?null:((Map)prompt.get(collumn.getName())).get(values[n]));

                                   }
                                   newList.add(oprObj);
                                  }
                                }
                                // The existing collection is cleared and refilled in place; a new
                                // HashSet is created only when the property is null. newList is a
                                // HashSet, so repeated oids, or several unresolved nulls, collapse
                                // to one element each.
                                Collection c = (Collection) getOgnlValueStack().findValue("model.Temp." +  property.getCode());
                                if (c == null) {
                                    c = new HashSet();
                                    getOgnlValueStack().setValue("model.Temp." + property.getCode(),c, false);
                                } else {
                                    c.clear();
                                }
                                c.addAll(newList);
                            }//end 多对多
                              else {
                                  // A single reference containing a comma is a display,hidden,oid
                                  // triple. The property is reassigned only when that oid differs
                                  // from the current reference's oid, so X-labelled text on a line
                                  // already pointing at X keeps the loaded object.
                                  if(collumn.getText().indexOf(",")>-1){//手工新增
                                      String[] promptValues=collumn.getText().split(",");
                                      String oldOid=(String)getOgnlValueStack().findValue("model.Temp." + property.getCode()+".oid");
                                      if(!promptValues[2].equals(oldOid)){
                                         Map prompt = (Map)getBfpActivityContext().get("PromptDataSource");
                                         Object promptObj=prompt==null?null:(prompt.get(collumn.getName())==null?null:((Map)prompt.get(collumn.getName())).get(promptValues[2]));
                                         // Unlike the many-to-many path, this searches the old
                                         // lines for a property that is itself the referenced
                                         // object carrying this oid.
                                         if(promptObj==null&&oldDetailList!=null){
                                             for(Iterator it=oldDetailList.iterator();it.hasNext();){
                                                IDetailValueObject detailObj=(IDetailValueObject)it.next();
                                                Object obj=PropertyUtils.getProperty(detailObj, property.getCode());
                                                if(obj instanceof IBfpValueObject&&promptValues[2].equals(((IBfpValueObject)obj).getOid())){
                                                      promptObj=obj ;
                                                      break;
                                                  }
                                               }
                                         }
                                         getOgnlValueStack().setValue("model.Temp." + property.getCode() ,promptObj, false);
                                      }
                                  }else{
                                                 // A bare oid is resolved in the same order as in the
                                                 // many-to-many case: initialData, then the old
                                                 // lines, then the prompt data source. It is assigned
                                                 // only when it differs from the current oid, and
                                                 // null is assigned if nothing matches.
                                                 String oldOid=(String)getOgnlValueStack().findValue("model.Temp." + property.getCode()+".oid");
                                                   if(!collumn.getText().equals(oldOid)){
                                                        Map initailData=(Map)getBfpActivityContext().get("initialData");
                                                        Object oprObj=null;
                                                 Iterator it=initailData.entrySet().iterator();
                                                 while(it.hasNext()){
                                                     Map.Entry e=(Map.Entry)it.next();
                                                     if(e.getKey() instanceof MProperty&&((MProperty)e.getKey()).getOid().equals(property.getOid())){
                                                         List list=(List)e.getValue();
                                                         for(int s=0;list!=null&&s<list.size();s++){
                                                             String oid=BeanUtils.getProperty(list.get(s), "oid");
                                                             if(oid.trim().equals(collumn.getText().trim())){
                                                                oprObj=list.get(s);
                                                                break;
                                                             }
                                                         }
                                                         break;
                                                     }
                                                 }
                                                        if(oprObj==null&&oldDetailList!=null){
                                  for(Iterator it1=oldDetailList.iterator();it1.hasNext();){
                                      IDetailValueObject detailObj=(IDetailValueObject)it1.next();
                                      Object obj=PropertyUtils.getProperty(detailObj, property.getCode());
                                      if(obj instanceof IBfpValueObject&&collumn.getText().equals(((IBfpValueObject)obj).getOid())){
                                          oprObj=obj ;
                                          break;
                                        }
                                  }
                              }
                                                 if(oprObj==null){
                                                       Map prompt = (Map)getBfpActivityContext().get("PromptDataSource");
                                                       oprObj=prompt==null?null:(prompt.get(collumn.getName())==null?null:((Map)prompt.get(collumn.getName())).get(collumn.getText()));
                                                 }
                                                 getOgnlValueStack().setValue("model.Temp." + property.getCode() ,oprObj, false);
                                          }
                                  }
                              }
                       }else{
                           switch(property.getMDataType().getMPrimitiveTypeCon()){//如果是日期或时间戳类型，需要转换(从页面传上来的为字符串型)
                           case 4:
                               java.sql.Date date = null;
                               if(collumn.getText() != null && !collumn.getText().equals("")){
                                  // Dates must be in yyyy-mm-dd form for java.sql.Date.valueOf;
                                  // any other text throws and aborts the whole parse as a
                                  // BfpException.
                                  date = java.sql.Date.valueOf(collumn.getText());
                               }
                               getOgnlValueStack().setValue("model.Temp." + property.getCode(), date, false);
                               break;
                           case 5:
                               java.sql.Timestamp timestamp = null;
                               if(collumn.getText() != null && !collumn.getText().equals("")){
                                  // Appending .0 turns text in yyyy-mm-dd hh:mm:ss form into what
                                  // Timestamp.valueOf accepts. Text that already carries
                                  // fractional seconds would not parse.
                                  timestamp = java.sql.Timestamp.valueOf(collumn.getText()+".0");
                              }
                               getOgnlValueStack().setValue("model.Temp." + property.getCode(), timestamp, false);
                               break;
                           default://直接赋值即可
                               // Other types are assigned as raw text and left to the value
                               // stack's type conversion.
                               getOgnlValueStack().setValue("model.Temp." + property.getCode(), collumn.getText(), false);
                           }
                       }
                       // Stops after the first property matching this element, so a duplicate
                       // property code is never written twice.
                       break;
                     }
                 }
           }
           // Parent is set through model.Temp to the header before Temp is removed. The line is
           // then added to the header's collection with addLine.
           getOgnlValueStack().setValue("model.Temp.parent", valueObject);
           ((Map)getModel()).remove("Temp");
           IHdVO hdVO = (IHdVO)valueObject;
            hdVO.addLine(tblProperty, detailValueObject);
         }
      } catch(Exception ex){
             ex.printStackTrace();
            // Any failure, including a malformed document or a bad date, is printed and rethrown
            // as a BfpException carrying the message and ex.getCause().
            throw new BfpException(ex.getMessage(),ex.getCause());
      }
      }
        /**
      * 方法名称: getConnection
      * 方法功能: 获取当前业务数据库连接
      * 异常说明: 如果用户的登录名为空
      * @return Connection
      * @throws BfpException
      */
     protected Connection getConnection() throws BfpException {
         // Throws IllegalArgumentException, not BfpException, when the login number is null or
         // empty. The connection is looked up per login number through the ServiceContext
         // singleton.
         if (getLoginNo() == null || getLoginNo().length() == 0)
             throw new IllegalArgumentException("the login number must not be null!");
         return  ServiceContext._singleton().getConnection(this.getLoginNo());
     }


    public void exportTemplateFile() throws BfpException {
        // Binds the posted form first, so the export reflects what is on screen, then writes the
        // header's lines to an Excel file whose name is returned as exportFilePath.
        this.setUiEvent(true);
        try { 
            this.parseModeal();
            String fileName = "bfpweb";
            BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
            // The target directory comes from bfp.transferFileHome in the bfpweb configuration and
            // is joined directly onto the web root's real path.
            String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
            //获取Web应用根目录的实际路径
            String realPath = ServletActionContext.getServletContext().getRealPath("/");
            // The export writes to a file name that carries the login number under the configured
            // transfer directory inside the web root; each export overwrites that user's last one.
            File excelFile = new File(realPath+templateFilePath+File.separator+"QuarterPlanEvaluate_"+getLoginNo()+"_data.xls");
            if (!excelFile.exists()) {
                // createNewFile runs only when the file is missing; an existing file is reused and
                // written over by the export.
                excelFile.createNewFile();

            }
            List exportData = new ArrayList();
            QuarterPlanEditVO mpev=(QuarterPlanEditVO)getValueObject();
            // The first export row is a title: the responsible department's name followed by a
            // space, or nothing when there is no department, then the fixed heading.
            exportData.add((mpev.getResponseDepart()==null?"":mpev.getResponseDepart().getName()+" ") +"季度计划任务信息");
            Collection<QuarterPlanEditLineVO> col=mpev.getLine("quarterPlanEditLine");
            // There are nineteen column headers, and each detail row below adds exactly nineteen
            // values in the same order. A column added here needs a matching value there.
            String[] titles = new String[19];
            titles[0] = "主办";
            titles[1] = "计划类型";
            titles[2] = "集团";
            titles[3] = "部门";
            titles[4] = "考核";
            titles[5] = "项目";
            titles[6] = "任务编码";
            titles[7] = "工作项内容";
            titles[8] = "工作成果标准";
            titles[9] = "责任人";
            titles[10]="权重";
            titles[11] = "计划开始日期";
            titles[12] = "计划完成日期";
            titles[13] = "实际开始日期";
            titles[14] = "实际完成日期";
            titles[15] = "完成率自评%";
            titles[16]="完成情况说明";
            titles[17]="评价分数";
            titles[18]="考核分数";
            exportData.add(titles); 
            // The loop body runs once per non-null line; for an empty list it simply does not run,
            // and only the title and header rows are exported.
            List<QuarterPlanEditLineVO> pcllist=getPCountLines(col);
            if(pcllist.size()!=0||!pcllist.isEmpty()){
                for(int i=0;i<pcllist.size();i++){
                    List detailList = new ArrayList();
                    QuarterPlanEditLineVO pclvo=pcllist.get(i);
                    // Lines marked deleted with status 3 are left out of the export.
                    if(pclvo.getOprStatus()!=3){
                        // Boolean flags are written as the characters 是 and 否, and the plan type
                        // is written as the name MonthPlanTypeCon.getName gives for its code.
                        detailList.add(pclvo.isIsHost()?"是":"否");
                        detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
                        detailList.add(pclvo.isGroupImport()?"是":"否");
                        detailList.add(pclvo.isDepartImport()?"是":"否");
                        detailList.add(pclvo.isAssess()?"是":"否");
                        detailList.add(pclvo.getProject()==null?"":pclvo.getProject().getName());
                        detailList.add(pclvo.getCode()==null?"":pclvo.getCode());
                        detailList.add(pclvo.getTaskContent()==null?"":pclvo.getTaskContent());
                        detailList.add(pclvo.getStandard()==null?"":pclvo.getStandard());
                        // Responsible people are joined with commas in the set's iteration order,
                        // so two staff give Name1,Name2. A null or empty set gives an empty cell.
                        String responsePeoples="";
                        Set responsePeopleSet=pclvo.getResponsePeople();
                        if(responsePeopleSet!=null&&responsePeopleSet.size()>0){
                            for(Iterator itTemp=responsePeopleSet.iterator();itTemp.hasNext();){
                                 StaffVO staff=(StaffVO)itTemp.next();
                                 responsePeoples+=staff.getName();
                                 if(itTemp.hasNext()){
                                     responsePeoples+=",";
                                 }
                            }
                        }
                        detailList.add(responsePeoples);
                        // Weight, dates, the completion percentage and both grades are passed as
                        // their raw objects, leaving their cell formatting to exportToExcel.
                        detailList.add(pclvo.getWeight());
                        detailList.add(pclvo.getPlanBeginDate());
                        detailList.add(pclvo.getPlanEndDate());
                        detailList.add(pclvo.getRealBeginDate());
                        detailList.add(pclvo.getRealEndDate());
                        detailList.add(pclvo.getFinallyPercent());
                        detailList.add(pclvo.getFinallyRemark());
                        detailList.add(pclvo.getGrade());
                        detailList.add(pclvo.getEvaluateGrade());
                        exportData.add(detailList);
                     } 
                 }
             }                                 
            TransferDataUtils._singleton().exportToExcel("季度计划任务信息",exportData, excelFile);
            // Only the file name is handed back, not its directory.
            this.addInitData("exportFilePath", excelFile.getName());
         }catch(IOException e){
             // Only IOException is caught and wrapped with its cause; any other exception from the
             // export propagates unchanged.
             e.printStackTrace();
            throw new BfpException(e.getMessage(),e);
        }

    }
    /**
     * Copies the non-null lines of the collection into a new list in iteration order. A null
     * collection yields an empty list, so callers never get null.
     */
    public List<QuarterPlanEditLineVO> getPCountLines(Collection<QuarterPlanEditLineVO> col){
        List<QuarterPlanEditLineVO> list=new ArrayList<QuarterPlanEditLineVO>();
        if(col!=null){
            Iterator iters=col.iterator();
            QuarterPlanEditLineVO pslvo=new QuarterPlanEditLineVO();
            while(iters.hasNext()){
                pslvo=(QuarterPlanEditLineVO)iters.next();
                if(pslvo!=null){
                    list.add(pslvo);
                }
            }
            return list;
        }
        return list;
    }
}
