/*
 * Extends MActivity with a url string and an sso flag that starts false; both accessors store
 * values as given.
 */
package org.evlaren.metadata.core;



public class MCallActivity extends MActivity {
    public MCallActivity() {
    }

    private String url;


    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    private boolean sso;

    public boolean isSSO() {
        return sso;
    }

    public void setSSO(boolean sso) {
        this.sso = sso;
    }
}
