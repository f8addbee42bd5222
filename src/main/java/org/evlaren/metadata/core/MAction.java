/*
 * Describes a metadata action: display settings (a picture, normal and hover CSS style strings, a
 * picture-only flag), an asynchronism flag, and the MBusinessService it is linked to. Accessors
 * store and return fields directly without validation.
 */
package org.evlaren.metadata.core;




public class MAction extends MNameElement {
    private String picture = null;
    private String styleCss = null;
    private String styleCssHover = null;
    /**
     * showPicOnly starts false explicitly and asynchronism starts false by default; the String
     * fields and mBusinessService start null.
     */
    private boolean showPicOnly = false;
    private boolean asynchronism;
    private MBusinessService mBusinessService;
    public boolean isShowPicOnly() {
        return showPicOnly;
    }

    public void setShowPicOnly(boolean showPicOnly) {
        this.showPicOnly = showPicOnly;
    }

    public MAction() {
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setStyleCss(String styleCss) {
        this.styleCss = styleCss;
    }

    public String getStyleCss() {
        return styleCss;
    }

    public void setStyleCssHover(String styleCssHover) {
        this.styleCssHover = styleCssHover;
    }

    public String getStyleCssHover() {
        return styleCssHover;
    }

    public boolean isAsynchronism() {
        return asynchronism;
    }



    public void setAsynchronism(boolean asynchronism) {
        this.asynchronism = asynchronism;
    }

    public MBusinessService getMBusinessService() {
        return mBusinessService;
    }

    public void setMBusinessService(MBusinessService mBusinessService) {
        this.mBusinessService = mBusinessService;
    }
}
