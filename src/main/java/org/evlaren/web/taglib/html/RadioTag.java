/*
 * Extends the WebWork radio tag to read its setup from metadata on the value stack. populateParams
 * runs prepareMetaData, then prepareComponentStatus, then the parent's own setup, so the name,
 * list, listKey and listValue filled in here are in place before the parent reads them. After the
 * parent writes the radios, doEndTag appends a script that checks the radios matching the bound
 * value, then calls release. The fields set by the tag attributes or by prepareMetaData are shared
 * across these steps and are reset in release.
 */
package org.evlaren.web.taglib.html;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import org.evlaren.common.util.PropertiesConfig;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.data.Node;

/** 
 * 单选框标签类

<br>
扩展RadioTag，加入元数据处理
 */
public class RadioTag
    extends com.opensymphony.webwork.views.jsp.ui.RadioTag {

  /** 属性 */
  protected String property = null;
  /** 是否进行元数据处理(默认进行元数据操作) */
  protected boolean doMetaData = true;
  /** 操作值对象表达式,在多数结构中,需要确定值对象的表达式,以便生成正确的name表达式 */
  protected String voExpression = null;
  /** 查询条件的编码,不设置的情况下在相应元数据中查询 */
  protected String schemeCode = null;
  /** 编码 */
  protected String classCode = null;
  
  /** 显示条件 */
  protected boolean setParam = false;
  
  public void setProperty( String property ) {
    this.property = property;
  }

  /**
   * When false, prepareMetaData skips the metadata lookup and only picks defaults for listKey and
   * listValue from classCode.
   */
  public void setDoMetaData( boolean doMetaData ) {
    this.doMetaData = doMetaData;
  }

  public void setVoExpression( String voExpression ) {
    this.voExpression = voExpression;
  }
  
  public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

  
	public void setSetParam(boolean setParam) {
		this.setParam = setParam;
	}

  /**
   * Each value is filled only when it is still null, so a value given as a tag attribute always
   * wins over the metadata.
   */
  protected void prepareMetaData() {

    // With metadata, a related property lists the related objects keyed by oid, and any other
    // property lists key/value pairs from model.<code>. Without metadata, the classCode decides
    // between oid/toString() and key/value.
    if ( this.doMetaData && this.property != null ) {
      MProperty mproperty = (MProperty) this.getStack().findValue( "model.property." + this.property );
      this.voExpression = this.voExpression == null ? (String) this.getStack().findValue( "model.property.voExpression" ) : this.voExpression;

      // If the property is not found in metadata, nothing else is set here, not even the default
      // listKey and listValue, because the fallback branch below runs only when metadata is off or
      // no property was given.
      if ( mproperty != null ) {

    	  // Example: property dept with no voExpression gives model.oprValueObject.dept, and with
    	  // voExpression budget it gives model.budget.dept.
    	  if ( this.name == null ) {
					if ( this.voExpression == null ) {
						// Unlike the picker, the name stops at the property, because the radio
						// value is the oid or key itself.
						this.setName("model.oprValueObject." + this.property);
					}
					else {
						this.setName("model." + this.voExpression + "." + this.property);
					}
				}
					
				if (mproperty.getMRelation()!=null){
					//同样还要处理一次关联关系的schemaCode
					if ( schemeCode == null ) {
  					List list = (List)getStack().findValue("model.ui.mUIItemList");					
            MPropertyItem propertyItem = null;
  					for (int i=0;list!=null&&i<list.size();i++){
              // Uses the first UI item of type 1 bound to this property, and takes its query
              // scheme code as the default schemeCode.
              if ((((MUIItem)list.get(i)).getMUIItemTypeCon()==1)
                  &&((MPropertyItem)list.get(i)).getMProperty().getCode().equals(this.property)){
                propertyItem = (MPropertyItem)list.get(i);
                break;
              }
            }
					  if (propertyItem!=null&&propertyItem.getMQueryScheme()!=null){
					    this.setSchemeCode(propertyItem.getMQueryScheme().getCode());
					  }
  				}
  				
        if ( this.listKey == null ) {
          this.setListKey( "oid" );
        }

        if ( this.listValue == null ) {
          // The radio label shows the related class's display property, and the oid is the
          // submitted value.
          this.setListValue( mproperty.getMRelation().getMProperty().getCode() );
        }

        if ( this.classCode == null ) {
          this.setClassCode( mproperty.getMRelation().getMClass().getCode() );
        }
          //这里设置了预取的内容
        if ( this.list == null ) {
					List datas = null;
					// The activity context may hold prefetched lists keyed by MProperty. They are
					// used as the choices instead of a query.
					Map initialData = (Map) getStack().findValue("bfpActivityContext.get('initialData')");

					if (initialData != null) {
						Iterator it = initialData.entrySet().iterator();
						// Matching is by oid rather than by equals, so a different MProperty
						// instance for the same property still finds its prefetched list.
						for (Map.Entry<MProperty, List> entry; it.hasNext();) {
							entry = (Map.Entry<MProperty, List>) it.next();
							MProperty p = entry.getKey();
							if (p.getOid().equals(mproperty.getOid())) {
								datas = entry.getValue();
								break;
							}
						}
					}
					// An empty list is stored when nothing was prefetched, so the list expression
					// always resolves to a list.
					getStack().setValue(mproperty.getCode() + "_list", datas == null ? new ArrayList() : datas);

					// The list attribute is the name of the stack value set just above; for
					// example, property dept gives dept_list.
					this.setList(mproperty.getCode() + "_list");
				}
        }
        else {

          if ( this.listKey == null ) {
            this.setListKey( "key" );
          }

          if ( this.listValue == null ) {
            this.setListValue( "value" );
          }

          if ( this.list == null ) {
            // A property with no relation takes its key/value pairs from model.<code>, for example
            // model.dept.
            this.setList( "model." + mproperty.getCode() );
          }
        }
      }

    }
    else {
    	
    	if (this.classCode!=null){
  			if ( this.listKey == null ) {
  				this.setListKey( "oid" );
  			}
  			if ( this.listValue == null ) {
  				this.setListValue( "toString()" );
  			}
    	}
    	else{
	  		if ( this.listKey == null ) {
					this.setListKey( "key" );
				}
	
				if ( this.listValue == null ) {
					this.setListValue( "value" );
				}
    	}
    }      
  }
  
  /**
   * Builds a script that checks each radio whose value matches a bound key, oid or string; an
   * empty or null value writes nothing.
   */
  protected StringBuffer createScript() throws JspException{
	    // Builds a JavaScript array body of quoted and escaped values, each followed by a comma.
	    String oids = "";
	    // The bound value is read from the stack by the tag's name, so the name must already be
	    // set by the attribute or by prepareMetaData.
	    Object value = this.getStack().findValue( this.name );

		// A collection gives several checked values, and null elements are skipped, so a
		// collection that is empty or holds only nulls writes no script.
		if ( value instanceof Collection ) {
			Iterator it = ( (Collection) value ).iterator();
			for ( Object v; it.hasNext(); ) {
				v = it.next();
				if ( v instanceof Node ) {
					oids += "'" + escapeScriptString( ( (Node) v ).getKey() ) + "',";
				}
				else if(v instanceof IBfpValueObject){
					oids += "'" + escapeScriptString( ((IBfpValueObject) v).getOid() ) + "',";
				}
				else if(v!=null){
					oids += "'" + escapeScriptString( v.toString() ) + "',";				
				}
			}
		}
		else if ( value instanceof Node ) {
			oids += "'" + escapeScriptString( ( (Node) value ).getKey() ) + "',";
		}
		else if(value instanceof IBfpValueObject) {
			oids += "'" + escapeScriptString( ((IBfpValueObject) value).getOid() ) + "',";
		}
		else if(value!=null){
			oids += "'" + escapeScriptString( value.toString() ) + "',";
		}
	    StringBuffer handlers = new StringBuffer();
	    if(oids.length()>0){
		    // Drops the trailing comma: 'a','b', becomes 'a','b'.
		    oids = oids.substring( 0, oids.length() - 1 );
		    handlers.append( "<script>" );
		    handlers.append( "var lists=[" + oids + "];" );
		    // Every radio with this name is set explicitly, so a radio whose value is not in the
		    // list is left unchecked even if the parent rendered it checked.
		    handlers.append( "for(var i=0;i<document.getElementsByName('" + escapeScriptString( this.name ) + "').length;i++){" )
		        .append( "var o=document.getElementsByName('" + escapeScriptString( this.name ) + "')[i];" )
		        .append( "var checked=false;" )
		        .append( "for(var j=0;j<lists.length;j++){if(lists[j]==o.value){checked=true;break;}}" )
		        .append( "o.checked=checked;" )
		        .append( "}" )
		        .append( "</script>" );
	    }
	    return handlers;
  }

  private static String escapeScriptString( Object value ) {
    String s = String.valueOf( value );
    StringBuffer out = new StringBuffer( s.length() );
    for ( int i = 0; i < s.length(); i++ ) {
      char c = s.charAt( i );
      if ( c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029 ) {
        // toHexString gives lowercase digits with no leading zeros, so the loop below pads the
        // result to four digits.
        String hex = Integer.toHexString( c );
        out.append( "\\u" );
        for ( int k = hex.length(); k < 4; k++ ) {
          out.append( '0' );
        }
        out.append( hex );
      }
      else {
        out.append( c );
      }
    }
    return out.toString();
  }

  protected String getAppPath() {
    String hostable = PropertiesConfig._sigleton( "bfpweb.properties" ).getPropertyValue( "bfp.proxyable" );

    // Proxying is used only for the exact text true after trimming, because equals is
    // case-sensitive.
    if ( hostable != null && hostable.trim().equals( "true" ) ) {
      String host = PropertiesConfig._sigleton( "bfpweb.properties" ).getPropertyValue( "bfp.proxydomain" );
      return host + ( (HttpServletRequest) this.pageContext.getRequest() ).getContextPath();
    }

    StringBuffer path = new StringBuffer();
    path.append( pageContext.getRequest().getScheme() ).append( "://" ).append( pageContext.getRequest().getServerName() ).append( ":" )
        .append( pageContext.getRequest().getServerPort() )
        .append( ( (HttpServletRequest) this.pageContext.getRequest() ).getContextPath() );
    return path.toString();
  }

  /**
   * Null values are omitted, so an unset attribute writes nothing at all rather than an empty
   * attribute.
   */
  protected void prepareAttribute( StringBuffer handlers, String name, Object value ) {
    if ( value != null ) {
      handlers.append( " " );
      handlers.append( name );
      handlers.append( "=" );
      handlers.append( "\"" );
      handlers.append( value );
      handlers.append( "\"" );
    }
  }

  public void printHtml( StringBuffer handlers ) throws JspException {
    try {
      pageContext.getOut().write( handlers.toString() );
    }
    catch ( IOException ex ) {
      // Only the message of the IOException is kept in the JspException.
      throw new JspException( ex.getMessage() );
    }
  }
  
  /** 获得组件的状态 */
  protected void prepareComponentStatus(){
    if (this.getStack().findValue("model.componentStatus")!=null){      
      Map statusMap = (Map)getStack().findValue("model.componentStatus");
      // An empty map means no status is set for this page; the first entry of the component's list
      // is used as the disabled flag.
      if (statusMap.size()==0)
        return;
      
      // The lookup uses the component name, so this must run after prepareMetaData has settled the
      // name, which is the order populateParams keeps.
      List statusList = (List)statusMap.get(this.name);
      if (statusList!=null){
        // The string form of the first entry is passed as the disabled flag.
        this.setDisabled(statusList.get(0).toString());
      }
    }
  }

  
  protected void populateParams() {
    //重写
    prepareMetaData();
    this.prepareComponentStatus();
    super.populateParams();
  }
  
  public int doStartTag() throws JspException{
    return super.doStartTag();
  }
  
  public int doEndTag() throws JspException {
	  int rs = super.doEndTag();
	  // Printed after the parent writes the radios, because the script looks them up by name when
	  // it runs.
	  this.printHtml( this.createScript() );
	  // Reset here as well, so a pooled instance starts each use with the defaults.
	  this.release();
	  return rs;
  }

  /**
   * The inherited list, listKey, listValue and name are cleared too, so values that
   * prepareMetaData derived for one use do not stop the next use from deriving its own.
   */
  public void release() {
    super.release();
    this.list = null;
    this.listKey = null;
    this.listValue = null;
    this.name = null;
    this.property = null;
    this.doMetaData = true;
    this.voExpression = null;
    this.schemeCode = null;
    this.classCode = null;
    this.setParam = false;
  }

}
