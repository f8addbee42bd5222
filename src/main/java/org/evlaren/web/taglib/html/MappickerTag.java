/*
 * Renders a map location picker as a text input plus a marker icon. Clicking the icon builds a
 * JavaScript settings object and opens a modal dialog at prompt.action with operation mappicker,
 * passing the settings in. The dialog's callback stores the chosen result on the input.
 * createScript first runs prepareMetaData, then prepareValue, so the input name is settled before
 * its value is looked up by that name. The lng, lat and city attributes are tried as expressions
 * through getStack().findValue at render time and fall back to their literal text.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;

/**
 * BfpBaseHandleTag的子类，负责生成地图选点控件
 */
public class MappickerTag extends BfpBaseHandleTag
{

    /** 经度 */
    private String lng = null;

    /** 纬度 */
    private String lat = null;

    /** 城市 */
    private String city = null;

    /** 地图缩放度 */
    private int zoom = 12;

    /** 启用鼠标滚轮缩放地图 */
    private boolean enableScrollWheelZoom = true;

    /** 显示地图类型控件 */
    private boolean mapTypeControl = false;

    /** 显示城市列表控件 */
    private boolean cityListControl = true;

    /** 加载 */
    private String onload = null;

    /**
     * Name of a global window object whose properties are merged over the generated settings when
     * the icon is clicked.
     */
    private String setting = null;

    /** 输入框值 */
    private String value;

    public String getLng()
    {
        String v = lng;
        if (lng != null)
        {
            // A non-null stack result replaces the attribute; otherwise the literal text stays, so
            // "116.4" is used as written.
            Object o = getStack().findValue(lng);
            if (o != null)
            {
                v = o.toString();
            }
        }
        // Text that StringUtils.checkNumber rejects becomes null, and StringBuffer.append then
        // writes the word null, so the settings get lng:null.
        if (!StringUtils.checkNumber(v))
        {
            return null;
        }
        return v;
    }

    public void setLng(String lng)
    {
        this.lng = lng;
    }

    public String getLat()
    {
        String v = lat;
        if (lat != null)
        {
            Object o = getStack().findValue(lat);
            if (o != null)
            {
                v = o.toString();
            }
        }
        // Same rule as getLng: a non-numeric latitude reaches the settings as lat:null.
        if (!StringUtils.checkNumber(v))
        {
            return null;
        }
        return v;
    }

    public void setLat(String lat)
    {
        this.lat = lat;
    }

    public String getCity()
    {
        String v = city;
        if (city != null)
        {
            Object o = getStack().findValue(city);
            if (o != null)
            {
                v = o.toString();
            }
        }
        // City is not validated here; createScript escapes it before putting it in a quoted
        // string.
        return v;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public int getZoom()
    {
        return zoom;
    }

    public void setZoom(int zoom)
    {
        this.zoom = zoom;
    }

    public boolean isEnableScrollWheelZoom()
    {
        return enableScrollWheelZoom;
    }

    public void setEnableScrollWheelZoom(boolean enableScrollWheelZoom)
    {
        this.enableScrollWheelZoom = enableScrollWheelZoom;
    }

    public boolean isMapTypeControl()
    {
        return mapTypeControl;
    }

    public void setMapTypeControl(boolean mapTypeControl)
    {
        this.mapTypeControl = mapTypeControl;
    }

    public boolean isCityListControl()
    {
        return cityListControl;
    }

    public void setCityListControl(boolean cityListControl)
    {
        this.cityListControl = cityListControl;
    }

    public String getOnload()
    {
        return onload;
    }

    public void setOnload(String onload)
    {
        this.onload = onload;
    }

    public String getSetting()
    {
        return setting;
    }

    public void setSetting(String setting)
    {
        this.setting = setting;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    protected StringBuffer createScript() throws JspException
    {
        StringBuffer handlers = new StringBuffer();
        prepareMetaData();
        prepareValue();

        handlers.append("<div class='mappicker c-danger'>");
        // text 段
        handlers.append("<input type='text' name='").append(getName()).append("' id='").append(getName()).append("'");
        // The input always has class "text", with any given class after it, so "wide" becomes
        // "text wide".
        setStyleClass(getStyleClass() == null ? "text" : "text " + getStyleClass());
        handlers.append(" class='").append(getStyleClass()).append("'");
        if (getStyle() != null)
        {
            handlers.append(" style='").append(getStyle()).append("'");
        }
        prepareFocusEvents(handlers);
        prepareKeyEvents(handlers);
        prepareMouseEvents(handlers);
        prepareAttribute(handlers, "onselect", getOnselect());
        prepareAttribute(handlers, "onchange", getOnchange());
        // Holds what prepareValue read from the stack, or the tag's own value attribute when the
        // name resolved to nothing.
        prepareAttribute(handlers, "value", getValue());
        handlers.append("/>");

        // action 段
        handlers.append("<i class='map-marker' name='img_").append(getName()).append("' id='img_").append(getName())
                .append("' onclick=\"");

        // model.mActivity must resolve to a non-null MActivity, because its code is read
        // immediately and goes into the dialog URL.
        MActivity activity = (MActivity) getStack().findValue("model.mActivity");
        String activitycode = activity.getCode();

        // target finds the input through document.all by the name also used as its id. lng and lat
        // are appended unquoted as numbers or null. city is escaped because it sits inside a
        // single-quoted string within the double-quoted onclick attribute.
        handlers.append("var _setting_={")
                .append("target:").append("document.all('" + getName() + "')").append(",")
                .append("lng:").append(getLng()).append(",")
                .append("lat:").append(getLat()).append(",")
                .append("city:'").append(escapeJsString(getCity())).append("',")
                .append("zoom:").append(getZoom()).append(",")
                .append("enableScrollWheelZoom:").append(isEnableScrollWheelZoom()).append(",")
                .append("mapTypeControl:").append(isMapTypeControl()).append(",")
                .append("cityListControl:").append(isCityListControl()).append("};");

        // 合并自定义设置
        if (getSetting() != null)
        {
            // The merge happens at click time and only when that global exists, so the page may
            // define it after the tag renders.
            handlers.append("if(window['" + getSetting() + "']){")
                    .append("_setting_=$.extend(_setting_,window['" + getSetting() + "']);}");
        }
        // A falsy rs means the dialog was dismissed and the input is left alone. Otherwise the
        // whole result is kept under data key 'data', rs.address is shown in the input, and change
        // is triggered so onchange handlers run.
        handlers.append("window.showModalDialog('prompt.action?operation=mappicker&activitycode=")
                .append(activitycode).append("',_setting_,'width:800px;height:600px;',function(rs){")
                .append("if(!rs){return};var $ele=$(document.all('")
                .append(getName()).append("'));$ele.data('data',rs);$ele.val(rs.address);$ele.trigger('change');")
                .append("},{title:'定位'});");

        // Closes both the onclick attribute's double quote and the opening i tag.
        handlers.append("\">");// i标签结束
        handlers.append("</i>");
        handlers.append("</div>");
        return handlers;
    }

    /**
     * 将文本转义为可放入HTML属性内JavaScript单引号字符串的形式
     */
    private static String escapeJsString(String s)
    {
        if (s == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if ((c < 128 && !Character.isLetterOrDigit(c) && c != ' ' && c != '-' && c != '_' && c != '.')
                    || c == '\u2028' || c == '\u2029')
            {
                sb.append(String.format("\\u%04x", (int) c));
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 处理meta模式
     */
    protected void prepareMetaData()
    {
        String voExpression = (String) getStack().findValue("model.property.voExpression");
        // Falls back to oprValueObject when the model gives no value-object expression.
        voExpression = (voExpression == null) ? "oprValueObject" : voExpression;

        // 启用元数据且property不为空时，name为空则按属性元数据生成name
        if (doMetaData && getProperty() != null)
        {
            MProperty property = (MProperty) getStack().findValue("model.property." + getProperty());
            if (property != null && getName() == null)
            {
                // A property code of addr yields the name model.oprValueObject.addr, but only when
                // no name was given.
                setName("model." + voExpression + "." + property.getCode());
            }
        }
        else if (getProperty() == null && getName() != null && getName().contains("."))
        {
            // This is the reverse case, which drops the last segment of the name. Name
            // model.oprValueObject.addr.x gives property addr. Name model.oprValueObject.addr
            // leaves model.oprValueObject, which lacks the trailing dot prefix, so no property is
            // set.
            String expression = getName().substring(0, getName().lastIndexOf("."));
            if (expression.startsWith("model." + voExpression + "."))
            {
                String p = expression.substring(("model." + voExpression + ".").length());
                this.setProperty(p);
            }
        }
    }

    /**
     * 处理值
     */
    protected void prepareValue()
    {
        String expression = this.getName();
        // Overwrites value only when the name resolves to something non-null, so a literal value
        // attribute survives otherwise.
        if (getStack().findValue(expression) != null)
        {
            Object o = getStack().findValue(expression);
            this.setValue(o == null ? "" : o.toString());
        }
    }

    /**
     * 标签的释放方法
     */
    @Override
    public void release()
    {
        // Restores the same defaults as the field initializers, so a reused tag instance starts
        // from them.
        this.lng = null;
        this.lat = null;
        this.city = null;
        this.zoom = 12;
        this.enableScrollWheelZoom = true;
        this.mapTypeControl = false;
        this.cityListControl = true;
        this.onload = null;
        this.value = null;
        this.setting = null;
    }
}
